/*
 * Describes one dealing in a per-category profit report: the category name and the dealing's
 * number, date and name as text, then quantity, unit price, total price, cost, profit and a
 * profit-or-loss contribution as doubles. It is Parcelable so rows can be handed between
 * components, and the getters return the stored values. No figure is computed here;
 * total_dealing_price, for instance, is stored as received rather than derived from quantity times
 * dealing_price.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryProfitTransactionModel implements Parcelable {
    String category_name;
    String dealing_num;
    String dealing_dt;
    String dealing_name;
    double quantity;
    double dealing_price;
    double total_dealing_price;
    double cost;
    double profit;
    double profit_lose_contribution;

    /**
     * Reads four strings and six doubles in writeToParcel's order. A field added to one method
     * must be added at the same spot in the other, or every value after it shifts.
     */
    protected CategoryProfitTransactionModel(Parcel in) {
        category_name = in.readString();
        dealing_num = in.readString();
        dealing_dt = in.readString();
        dealing_name = in.readString();
        quantity = in.readDouble();
        dealing_price = in.readDouble();
        total_dealing_price = in.readDouble();
        cost = in.readDouble();
        profit = in.readDouble();
        profit_lose_contribution = in.readDouble();
    }

    public static final Creator<CategoryProfitTransactionModel> CREATOR = new Creator<CategoryProfitTransactionModel>() {
        @Override
        public CategoryProfitTransactionModel createFromParcel(Parcel in) {
            return new CategoryProfitTransactionModel(in);
        }

        @Override
        public CategoryProfitTransactionModel[] newArray(int size) {
            return new CategoryProfitTransactionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: nothing needs special parcel flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_name);
        dest.writeString(dealing_num);
        dest.writeString(dealing_dt);
        dest.writeString(dealing_name);
        dest.writeDouble(quantity);
        dest.writeDouble(dealing_price);
        dest.writeDouble(total_dealing_price);
        dest.writeDouble(cost);
        dest.writeDouble(profit);
        dest.writeDouble(profit_lose_contribution);
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDealing_num() {
        return dealing_num;
    }

    public String getDealing_dt() {
        return dealing_dt;
    }

    public String getDealing_name() {
        return dealing_name;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getDealing_price() {
        return dealing_price;
    }

    public double getTotal_dealing_price() {
        return total_dealing_price;
    }

    public double getCost() {
        return cost;
    }

    public double getProfit() {
        return profit;
    }

    public double getProfit_lose_contribution() {
        return profit_lose_contribution;
    }
}
