/*
 * Holds one list of PurchaseTransModel rows; the getter returns that same list, so edits made
 * through it change the held list.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;

import java.util.ArrayList;

public class PurchaseTransReturn {
    ArrayList<PurchaseTransModel> purchase_trans;

    public ArrayList<PurchaseTransModel> getPurchase_trans() {
        return purchase_trans;
    }

}
