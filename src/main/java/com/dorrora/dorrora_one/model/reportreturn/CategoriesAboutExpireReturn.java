package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;

import java.util.ArrayList;

/**
 * Holds only the categories_about_expire list, named after its response key.
 */
public class CategoriesAboutExpireReturn {
    ArrayList<CategoriesAboutExpireModel> categories_about_expire;

    /**
     * Null if the key was absent; callers should check before use.
     */
    public ArrayList<CategoriesAboutExpireModel> getCategories_about_expire() {
        return categories_about_expire;
    }
}
