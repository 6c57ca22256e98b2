/*
 * Holds one list of RevenueTransModel rows; the getter returns the held reference, and it is null
 * until something assigns it.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;

import java.util.ArrayList;

public class RevenueTransReturn {
    ArrayList<RevenueTransModel> revenue_trans;

    public ArrayList<RevenueTransModel> getRevenue_trans() {
        return revenue_trans;
    }

}
