/*
 * Carries one customer's total profit figures as a Parcelable: name, profit, sale cash, cost,
 * quantity sold, a contribution figure and the number of deals. The Parcel constructor and
 * writeToParcel walk the same seven fields in one order, which is also the order
 * CustomersCauseLossesModel uses.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalCustomersProfitModel implements Parcelable {

    String cust_name ;
    double profit ;
    double sale_cash ;
    double cost ;
    double qunatity_sold ;
    double profit_lose_contribution ;
    int dealing_count ;


    /**
     * Reads one string, five doubles and then the int dealing_count. Any new field must be
     * inserted at the same spot in writeToParcel.
     */
    protected TotalCustomersProfitModel(Parcel in) {
        cust_name = in.readString();
        profit = in.readDouble();
        sale_cash = in.readDouble();
        cost = in.readDouble();
        qunatity_sold = in.readDouble();
        profit_lose_contribution = in.readDouble();
        dealing_count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cust_name);
        dest.writeDouble(profit);
        dest.writeDouble(sale_cash);
        dest.writeDouble(cost);
        dest.writeDouble(qunatity_sold);
        dest.writeDouble(profit_lose_contribution);
        dest.writeInt(dealing_count);
    }

    /**
     * Android reads this field by its exact name. newArray returns null slots for the caller to
     * fill.
     */
    public static final Creator<TotalCustomersProfitModel> CREATOR = new Creator<TotalCustomersProfitModel>() {
        @Override
        public TotalCustomersProfitModel createFromParcel(Parcel in) {
            return new TotalCustomersProfitModel(in);
        }

        @Override
        public TotalCustomersProfitModel[] newArray(int size) {
            return new TotalCustomersProfitModel[size];
        }
    };

    public String getCust_name() {
        return cust_name;
    }

    public double getProfit() {
        return profit;
    }

    public double getSale_cash() {
        return sale_cash;
    }

    public double getCost() {
        return cost;
    }

    public double getQunatity_sold() {
        return qunatity_sold;
    }

    public double getProfit_lose_contribution() {
        return profit_lose_contribution;
    }

    public int getDealing_count() {
        return dealing_count;
    }

    /**
     * Returns 0 because nothing in this parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
