/*
 * Holds one list of TotalCategoriesProfitModel rows; the getter returns that same list object, so
 * changes made through it show up here.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;

import java.util.ArrayList;

public class TotalCategoriesProfitReturn {
    ArrayList<TotalCategoriesProfitModel> total_categories_profit;

    public ArrayList<TotalCategoriesProfitModel> getTotal_categories_profit() {
        return total_categories_profit;
    }
}
