/*
 * Holds a storage name and id for a filter choice. toString returns only the name, so the object
 * shows as that text wherever it is converted to a string.
 */
package com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel;

public class StorageDataFilterModel {

    String storage_name;

    int storage_id;

    public StorageDataFilterModel() {
    }

    public String getStorage_name() {
        return storage_name;
    }

    public int getStorage_id() {
        return storage_id;
    }

    @Override
    public String toString() {
        return storage_name;
    }
}
