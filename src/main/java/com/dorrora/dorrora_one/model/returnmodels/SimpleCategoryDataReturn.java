/*
 * Holds one list of SimpleCategoryDataModel entries, exposed by a getter that hands back the field
 * itself, null until it is set.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;

import java.util.ArrayList;

public class SimpleCategoryDataReturn {
    ArrayList<SimpleCategoryDataModel> simple_category_data;

    public ArrayList<SimpleCategoryDataModel> getSimple_category_data() {
        return simple_category_data;
    }
}
