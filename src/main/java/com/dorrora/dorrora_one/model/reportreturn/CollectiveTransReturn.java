/*
 * Holds one list of CollectiveTransModel rows; the getter returns the held list itself, or null if
 * the list was never set.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;

import java.util.ArrayList;

public class CollectiveTransReturn {
    ArrayList<CollectiveTransModel> collective_trans;

    public ArrayList<CollectiveTransModel> getCollective_trans() {
        return collective_trans;
    }
}
