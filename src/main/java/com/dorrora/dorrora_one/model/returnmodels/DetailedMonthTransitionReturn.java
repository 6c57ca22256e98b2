/*
 * Holds one list of DetailedCategoryTransitionModel entries and returns the field's own list
 * object, with no copy and no null check.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.categorymodels.DetailedCategoryTransitionModel;

import java.util.ArrayList;

public class DetailedMonthTransitionReturn {
     ArrayList<DetailedCategoryTransitionModel> detailed_category_transation;

    public ArrayList<DetailedCategoryTransitionModel> getDetailed_category_transation() {
        return detailed_category_transation;
    }
}
