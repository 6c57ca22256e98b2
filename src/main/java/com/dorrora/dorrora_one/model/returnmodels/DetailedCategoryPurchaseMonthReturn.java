/*
 * Holds one list of DetailedCategorySalePurchaseModel entries, the same element type
 * DetailedCategoryMonthSaleReturn uses; only the field and getter names tell the two holders
 * apart.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;

import java.util.ArrayList;

public class DetailedCategoryPurchaseMonthReturn {
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_purchase;

    public ArrayList<DetailedCategorySalePurchaseModel> getDetailed_category_month_purchase() {
        return detailed_category_month_purchase;
    }
}
