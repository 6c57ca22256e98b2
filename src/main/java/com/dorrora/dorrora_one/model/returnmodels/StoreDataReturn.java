/*
 * Holds one list of StoreDataModel entries; its getter returns the stored list, or null when none
 * was assigned.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.StoreDataModel;

import java.util.ArrayList;

public class StoreDataReturn {
    ArrayList<StoreDataModel> store_data ;

    public ArrayList<StoreDataModel> getStore_data() {
        return store_data;
    }
}
