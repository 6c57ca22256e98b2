/*
 * Holds one list of plain StorageDataModel rows; the getter returns the list as held, with no copy
 * made.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;

import java.util.ArrayList;

public class StorageDataReturn {
    ArrayList<StorageDataModel> storage_data;

    public ArrayList<StorageDataModel> getStorage_data() {
        return storage_data;
    }
}
