/*
 * Holds one list of CategoryProfitTransactionModel rows; the getter returns the held reference
 * itself, and the value is null if never set.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;

import java.util.ArrayList;

public class CategoryProfitTransactionReturn {
    ArrayList<CategoryProfitTransactionModel> category_profit_trans;

    public ArrayList<CategoryProfitTransactionModel> getCategory_profit_trans() {
        return category_profit_trans;
    }
}
