package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;

import java.util.ArrayList;

/**
 * Holds only the category_cause_losses list, named after its response key.
 */
public class CategoryCauseLossesReturn {

    ArrayList<CategoryCauseLossesModel> category_cause_losses;

    /**
     * Returns the stored list itself, or null when nothing was set.
     */
    public ArrayList<CategoryCauseLossesModel> getCategory_cause_losses() {
        return category_cause_losses;
    }
}
