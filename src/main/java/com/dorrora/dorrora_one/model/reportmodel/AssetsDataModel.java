/*
 * Holds an asset id and name, and toString returns the name, so the object renders as it.
 */
package com.dorrora.dorrora_one.model.reportmodel;

public class AssetsDataModel {

    int asset_id;
    String asset_name;

    public int getAsset_id() {
        return asset_id;
    }

    public String getAsset_name() {
        return asset_name;
    }

    @Override
    public String toString() {
        return asset_name;
    }
}
