/*
 * Holds two separate lists of DetailedCategoryProfitModel entries, declared in one statement and
 * each returned by its own getter; nothing here creates or fills either list, so both read null
 * until assigned from outside.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.categorymodels.DetailedCategoryProfitModel;

import java.util.ArrayList;

public class DetailedCategoryProfitReturn {
    ArrayList<DetailedCategoryProfitModel> detailed_category_customer_profit , detailed_category_invoice_profit ;

    public ArrayList<DetailedCategoryProfitModel> getDetailed_category_customer_profit() {
        return detailed_category_customer_profit;
    }

    public ArrayList<DetailedCategoryProfitModel> getDetailed_category_invoice_profit() {
        return detailed_category_invoice_profit;
    }
}
