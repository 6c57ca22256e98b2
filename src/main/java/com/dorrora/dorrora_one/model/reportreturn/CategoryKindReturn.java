/*
 * Holds one list of CategoryKindModel rows; the getter returns that list itself, so edits made
 * through it change the held list.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;

import java.util.ArrayList;

public class CategoryKindReturn {
    ArrayList<CategoryKindModel> category_kind_data;

    public ArrayList<CategoryKindModel> getCategory_kind_data() {
        return category_kind_data;
    }
}
