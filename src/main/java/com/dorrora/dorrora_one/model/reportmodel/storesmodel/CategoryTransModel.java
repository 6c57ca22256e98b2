/*
 * Models one movement of a category in a transaction report: the category name and the dealing
 * number, date and name, then the moved quantity, balances before and after, price and cost
 * figures, discount, extra cash and a bounce quantity. It is Parcelable; writeToParcel and
 * describeContents sit after the getters, but the read and write sequences list the same fifteen
 * fields in the same order, and the getters return them unchanged.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryTransModel implements Parcelable {
    String category_name;
    String dealing_num;
    String dealing_dt;
    String dealing_name;
    double quantity;
    /**
     * previous_balance and balance are stored separately. Nothing checks that balance equals
     * previous_balance adjusted by quantity, so both come from whoever filled the object.
     */
    double previous_balance;
    double balance;
    double price;
    double total_price;
    double cost_price;
    double total_cost;
    double average_cost;
    double discount_cash;
    double extra_cash;
    double bounce_quantity;

    /**
     * Four strings then eleven doubles, in the order shared with writeToParcel below. Moving
     * average_cost ahead of total_cost in only one method would swap those two values on arrival.
     */
    protected CategoryTransModel(Parcel in) {
        category_name = in.readString();
        dealing_num = in.readString();
        dealing_dt = in.readString();
        dealing_name = in.readString();
        quantity = in.readDouble();
        previous_balance = in.readDouble();
        balance = in.readDouble();
        price = in.readDouble();
        total_price = in.readDouble();
        cost_price = in.readDouble();
        total_cost = in.readDouble();
        average_cost = in.readDouble();
        discount_cash = in.readDouble();
        extra_cash = in.readDouble();
        bounce_quantity = in.readDouble();
    }

    /**
     * The static CREATOR field is what the Android parcel system looks up to rebuild objects;
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<CategoryTransModel> CREATOR = new Creator<CategoryTransModel>() {
        @Override
        public CategoryTransModel createFromParcel(Parcel in) {
            return new CategoryTransModel(in);
        }

        @Override
        public CategoryTransModel[] newArray(int size) {
            return new CategoryTransModel[size];
        }
    };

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

    public double getPrevious_balance() {
        return previous_balance;
    }

    public double getBalance() {
        return balance;
    }

    public double getPrice() {
        return price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public double getCost_price() {
        return cost_price;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    public double getAverage_cost() {
        return average_cost;
    }

    public double getDiscount_cash() {
        return discount_cash;
    }

    public double getExtra_cash() {
        return extra_cash;
    }

    public double getBounce_quantity() {
        return bounce_quantity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(category_name);
        parcel.writeString(dealing_num);
        parcel.writeString(dealing_dt);
        parcel.writeString(dealing_name);
        parcel.writeDouble(quantity);
        parcel.writeDouble(previous_balance);
        parcel.writeDouble(balance);
        parcel.writeDouble(price);
        parcel.writeDouble(total_price);
        parcel.writeDouble(cost_price);
        parcel.writeDouble(total_cost);
        parcel.writeDouble(average_cost);
        parcel.writeDouble(discount_cash);
        parcel.writeDouble(extra_cash);
        parcel.writeDouble(bounce_quantity);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }
}
