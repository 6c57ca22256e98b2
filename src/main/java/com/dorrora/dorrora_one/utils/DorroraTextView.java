/*
 * A text view that loads the bundled Arabic font from assets and shows a single line, ending text
 * that does not fit with an ellipsis. All three constructors apply the same settings, so the view
 * looks the same whether built in code or inflated from XML.
 */
package com.dorrora.dorrora_one.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DorroraTextView extends AppCompatTextView {


    public DorroraTextView(Context context) {
        super(context);
        // The font file is read from assets each time a view is constructed.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/urw_din_arabic_regular.ttf");

        // Single-line mode is off, but setLines(1) fixes the height at one line, and END
        // ellipsizing shortens text that does not fit.
        this.setSingleLine(false);
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setLines(1);
        this.setTypeface(typeface);

    }

    public DorroraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/urw_din_arabic_regular.ttf");
        this.setSingleLine(false);
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setLines(1);
        this.setTypeface(typeface);
    }

    public DorroraTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/urw_din_arabic_regular.ttf");
        this.setSingleLine(false);
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setLines(1);
        this.setTypeface(typeface);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left entirely to the parent class.
        super.onDraw(canvas);
    }
}
