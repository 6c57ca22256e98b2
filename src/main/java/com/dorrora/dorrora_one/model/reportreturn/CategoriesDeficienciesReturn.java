package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;

import java.util.ArrayList;

/**
 * The field reads deficiencies_category, not the class name order; keep it matching the response
 * key.
 */
public class CategoriesDeficienciesReturn {
    ArrayList<CategoriesDeficienciesModel> deficiencies_category;

    /**
     * Returns the stored list itself, or null when nothing was set.
     */
    public ArrayList<CategoriesDeficienciesModel> getDeficiencies_category() {
        return deficiencies_category;
    }
}
