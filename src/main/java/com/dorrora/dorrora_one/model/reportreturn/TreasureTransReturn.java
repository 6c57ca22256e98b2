/*
 * Holds one list of TreasureTransModel rows; the getter returns that same list, with no copy made.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;

import java.util.ArrayList;

public class TreasureTransReturn {
    ArrayList<TreasureTransModel> treasure_trans;

    public ArrayList<TreasureTransModel> getTreasure_trans() {
        return treasure_trans;
    }
}
