/*
 * Holds five lists of StatisticsCategoryModel entries, all declared on one line and each returned
 * by its own getter without copying. The class has no constructor or setters, so every list stays
 * null until code outside it assigns the package-private field.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.categorymodels.StatisticsCategoryModel;

import java.util.ArrayList;

public class StatisticsCategoryReturn {
    ArrayList<StatisticsCategoryModel> category_profit,category_cost,total_month_sales,number_of_transaction,quantity_purchased;

    public ArrayList<StatisticsCategoryModel> getCategory_profit() {
        return category_profit;
    }

    public ArrayList<StatisticsCategoryModel> getCategory_cost() {
        return category_cost;
    }

    public ArrayList<StatisticsCategoryModel> getTotal_month_sales() {
        return total_month_sales;
    }

    public ArrayList<StatisticsCategoryModel> getNumber_of_transaction() {
        return number_of_transaction;
    }

    public ArrayList<StatisticsCategoryModel> getQuantity_purchased() {
        return quantity_purchased;
    }
}
