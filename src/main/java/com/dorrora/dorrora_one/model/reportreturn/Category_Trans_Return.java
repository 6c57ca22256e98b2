/*
 * Holds one list of CategoryTransModel rows; the getter returns the same list object, not a copy
 * of it.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;

import java.util.ArrayList;

public class Category_Trans_Return {
    ArrayList<CategoryTransModel> category_trans;

    public ArrayList<CategoryTransModel> getCategory_trans() {
        return category_trans;
    }
}
