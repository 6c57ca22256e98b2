/*
 * Holds a category's totals in a profit summary: its name, profit, quantity sold, cost, sales cash
 * and profit-or-loss contribution. It is Parcelable, with the constructor and writeToParcel using
 * one order, one string then five doubles. The getters hand the stored values back without
 * computing anything, so category_profit is not derived from sale_cash minus category_cost here.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalCategoriesProfitModel implements Parcelable {
    String category_name;
    double category_profit;
    double quantity_sold;
    double category_cost;
    double sale_cash;
    double profit_lose_contribution;

    /**
     * Order must stay in step with writeToParcel. Since all five numbers are doubles, a mismatch
     * would silently swap values such as quantity_sold and category_cost instead of failing.
     */
    protected TotalCategoriesProfitModel(Parcel in) {
        category_name = in.readString();
        category_profit = in.readDouble();
        quantity_sold = in.readDouble();
        category_cost = in.readDouble();
        sale_cash = in.readDouble();
        profit_lose_contribution = in.readDouble();
    }

    public static final Creator<TotalCategoriesProfitModel> CREATOR = new Creator<TotalCategoriesProfitModel>() {
        @Override
        public TotalCategoriesProfitModel createFromParcel(Parcel in) {
            return new TotalCategoriesProfitModel(in);
        }

        @Override
        public TotalCategoriesProfitModel[] newArray(int size) {
            return new TotalCategoriesProfitModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_name);
        dest.writeDouble(category_profit);
        dest.writeDouble(quantity_sold);
        dest.writeDouble(category_cost);
        dest.writeDouble(sale_cash);
        dest.writeDouble(profit_lose_contribution);
    }

    public String getCategory_name() {
        return category_name;
    }

    public double getCategory_profit() {
        return category_profit;
    }

    public double getQuantity_sold() {
        return quantity_sold;
    }

    public double getCategory_cost() {
        return category_cost;
    }

    public double getSale_cash() {
        return sale_cash;
    }

    public double getProfit_lose_contribution() {
        return profit_lose_contribution;
    }
}
