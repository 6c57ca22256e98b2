/*
 * Holds one list of DetailedCategorySalePurchaseModel entries; DetailedCategoryPurchaseMonthReturn
 * uses the same element type and differs only in its field and getter name.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;

import java.util.ArrayList;

public class DetailedCategoryMonthSaleReturn {
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale ;

    public ArrayList<DetailedCategorySalePurchaseModel> getDetailed_category_month_sale() {
        return detailed_category_month_sale;
    }
}
