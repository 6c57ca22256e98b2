/*
 * Carries two lists of the same row type, one for store transactions and one for inventory.
 * Because the element type is shared, only the field a row sits in tells which kind it is.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;

import java.util.ArrayList;

public class StoreTransStoreInventoryReturn {
    ArrayList<StoreTransStoreInventoryModel> store_trans;
    /**
     * Set independently of store_trans, so either list can be null while the other is filled.
     */
    ArrayList<StoreTransStoreInventoryModel> store_inventory;

    public ArrayList<StoreTransStoreInventoryModel> getStore_trans() {
        return store_trans;
    }

    public ArrayList<StoreTransStoreInventoryModel> getStore_inventory() {
        return store_inventory;
    }
}
