/*
 * Gives list rows alternating backgrounds from a row index: even indexes get white, odd ones a
 * grey. Each of the three methods has its own grey.
 */
package com.dorrora.dorrora_one.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class RecordBackground {

    public void setRecordBackground(int i,View... view){
        // For a negative odd i, i % 2 is -1, which matches neither case, so the views keep their
        // current background.
        switch (i % 2) {
            case 0:
                for (int j=0;j<view.length;j++){
                    view[j].setBackgroundColor(Color.WHITE);
                }
                break;

            case 1:
                for (int j=0;j<view.length;j++){
                    // Odd rows get grey 226 at alpha 100 of 255, so whatever lies behind shows
                    // through partly. For example, i = 5 gives 5 % 2 = 1 and lands here.
                    view[j].setBackgroundColor(Color.argb(100, 226, 226, 226));
                }
                break;

        }
    }

    public void setReviewRecordBackground(int i, View... view){
        switch (i % 2) {
            case 0:
                for (int j=0;j<view.length;j++){
                    view[j].setBackgroundColor(Color.WHITE);
                }
                break;

            case 1:
                for (int j=0;j<view.length;j++){
                    // A lighter grey, 237, at the same partial alpha.
                    view[j].setBackgroundColor(Color.argb(100, 237, 237, 237));
                }
                break;

        }
    }

    public void setLinearLayoutBackground(int i , LinearLayout linearLayout){
        switch (i % 2) {
            case 0:
                linearLayout.setBackgroundColor(Color.WHITE);
                break;

            case 1:
                // A fully opaque near-white, 250, for one layout instead of several views.
                linearLayout.setBackgroundColor(Color.argb(255, 250, 250, 250));
                break;

        }
    }

}
