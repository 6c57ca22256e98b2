/*
 * Carries one deal line of a customer profit report: customer, deal number, date and name as
 * strings, then quantity, price, total, item cost, profit and a contribution figure as doubles.
 * Because it is Parcelable, it can cross Android component boundaries. The Parcel constructor
 * reads exactly what writeToParcel wrote, in the same order.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerProfitTransModel implements Parcelable {

    String cust_name ;
    String dealing_num ;
    String dealing_date ;
    String dealing_name ;
    double qunatity ;
    double dealing_price ;
    double total_price ;
    double item_cost ;
    double profit ;
    double profit_lose_contribution ;

    /**
     * Makes four readString calls and then six readDouble calls. This layout must stay identical
     * to writeToParcel, or values land in the wrong fields.
     */
    protected CustomerProfitTransModel(Parcel in) {
        cust_name = in.readString();
        dealing_num = in.readString();
        dealing_date = in.readString();
        dealing_name = in.readString();
        qunatity = in.readDouble();
        dealing_price = in.readDouble();
        total_price = in.readDouble();
        item_cost = in.readDouble();
        profit = in.readDouble();
        profit_lose_contribution = in.readDouble();
    }

    /**
     * flags is not used. Every field is written unconditionally, strings first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cust_name);
        dest.writeString(dealing_num);
        dest.writeString(dealing_date);
        dest.writeString(dealing_name);
        dest.writeDouble(qunatity);
        dest.writeDouble(dealing_price);
        dest.writeDouble(total_price);
        dest.writeDouble(item_cost);
        dest.writeDouble(profit);
        dest.writeDouble(profit_lose_contribution);
    }

    /**
     * Android looks this field up by its exact name, CREATOR, when unparcelling. newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<CustomerProfitTransModel> CREATOR = new Creator<CustomerProfitTransModel>() {
        @Override
        public CustomerProfitTransModel createFromParcel(Parcel in) {
            return new CustomerProfitTransModel(in);
        }

        @Override
        public CustomerProfitTransModel[] newArray(int size) {
            return new CustomerProfitTransModel[size];
        }
    };

    public String getCust_name() {
        return cust_name;
    }

    public String getDealing_num() {
        return dealing_num;
    }

    public String getDealing_date() {
        return dealing_date;
    }

    public String getDealing_name() {
        return dealing_name;
    }

    public double getQunatity() {
        return qunatity;
    }

    public double getDealing_price() {
        return dealing_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public double getItem_cost() {
        return item_cost;
    }

    public double getProfit() {
        return profit;
    }

    public double getProfit_lose_contribution() {
        return profit_lose_contribution;
    }

    /**
     * Returns 0 to signal that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
