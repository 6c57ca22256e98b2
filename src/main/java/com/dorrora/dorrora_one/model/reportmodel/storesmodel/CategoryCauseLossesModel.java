/*
 * Carries a category's entry in a loss-cause report: its name plus profit, quantity sold, cost,
 * sales cash and a loss-contribution figure, all as doubles. The class only stores and parcels
 * these numbers and does not derive profit from cost and sales, so whatever values arrive are what
 * the getters return.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryCauseLossesModel implements Parcelable {
    String category_name;
    double profit;
    double quantity_sold;
    double cost;
    double sale_cash;
    double lose_contribution;

    /**
     * One string then five doubles, read in the same order writeToParcel writes them; a mismatch
     * would silently swap same-typed numbers such as cost and sale_cash.
     */
    protected CategoryCauseLossesModel(Parcel in) {
        category_name = in.readString();
        profit = in.readDouble();
        quantity_sold = in.readDouble();
        cost = in.readDouble();
        sale_cash = in.readDouble();
        lose_contribution = in.readDouble();
    }

    public static final Creator<CategoryCauseLossesModel> CREATOR = new Creator<CategoryCauseLossesModel>() {
        @Override
        public CategoryCauseLossesModel createFromParcel(Parcel in) {
            return new CategoryCauseLossesModel(in);
        }

        @Override
        public CategoryCauseLossesModel[] newArray(int size) {
            return new CategoryCauseLossesModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero since nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_name);
        dest.writeDouble(profit);
        dest.writeDouble(quantity_sold);
        dest.writeDouble(cost);
        dest.writeDouble(sale_cash);
        dest.writeDouble(lose_contribution);
    }

    public String getCategory_name() {
        return category_name;
    }

    public double getProfit() {
        return profit;
    }

    public double getQuantity_sold() {
        return quantity_sold;
    }

    public double getCost() {
        return cost;
    }

    public double getSale_cash() {
        return sale_cash;
    }

    public double getLose_contribution() {
        return lose_contribution;
    }
}
