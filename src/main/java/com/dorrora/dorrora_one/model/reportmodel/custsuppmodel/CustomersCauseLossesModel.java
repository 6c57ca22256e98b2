/*
 * Carries one customer's aggregate figures as a Parcelable: name, profit, sale cash, cost,
 * quantity sold, a contribution figure and a deal count. Its fields and parcel order match
 * TotalCustomersProfitModel, yet the two remain separate types, each rebuilt only by its own
 * CREATOR.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomersCauseLossesModel implements Parcelable {

    String cust_name ;
    double profit ;
    double sale_cash ;
    double cost ;
    double qunatity_sold ;
    double profit_lose_contribution ;
    int dealing_count ;

    /**
     * Reads one string, five doubles and then one int. dealing_count comes last and must be read
     * with readInt to match its writeInt.
     */
    protected CustomersCauseLossesModel(Parcel in) {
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
     * Android uses this exact field name to recreate instances. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<CustomersCauseLossesModel> CREATOR = new Creator<CustomersCauseLossesModel>() {
        @Override
        public CustomersCauseLossesModel createFromParcel(Parcel in) {
            return new CustomersCauseLossesModel(in);
        }

        @Override
        public CustomersCauseLossesModel[] newArray(int size) {
            return new CustomersCauseLossesModel[size];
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
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
