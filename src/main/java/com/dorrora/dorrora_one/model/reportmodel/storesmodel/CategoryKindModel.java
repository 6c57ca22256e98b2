/*
 * Serializable category-kind id and name; toString returns only the name, so toString-based list
 * widgets display it, or null if unset.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import java.io.Serializable;

public class CategoryKindModel implements Serializable {
    int category_kind_id;
    String category_kind_name;

    public int getCategory_kind_id() {
        return category_kind_id;
    }

    public String getCategory_kind_name() {
        return category_kind_name;
    }

    @Override
    public String toString() {
        return this.category_kind_name;
    }
}
