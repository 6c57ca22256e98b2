/*
 * Plain category holder with id, name and code and no parcelling; toString yields only the name,
 * or null when unset, so lists rendering items by toString show it.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

public class CategoriesDataFilterModel {
    int category_id;
    String category_name;
    String category_code;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_code() {
        return category_code;
    }

    @Override
    public String toString() {
        return this.category_name;
    }
}
