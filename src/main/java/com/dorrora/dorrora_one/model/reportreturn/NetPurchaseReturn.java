/*
 * Holds one list of NetPurchaseModel rows in the capitalised field NetPurchase; the getter returns
 * that list as held.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;

import java.util.ArrayList;

public class NetPurchaseReturn {
    ArrayList<NetPurchaseModel> NetPurchase;

    public ArrayList<NetPurchaseModel> getNetPurchase() {
        return NetPurchase;
    }
}
