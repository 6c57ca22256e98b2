/*
 * Carries one customer's balance row (code, name, currency, last deal text, balance and a period
 * figure) so Android can pass it between components as a Parcelable. The Parcel constructor and
 * writeToParcel must walk the same six fields in the same order.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CustBalanceModel implements Parcelable {

    String cust_code ;
    String cust_name ;
    String currency ;
    String lastdeal ;
    double balance ;
    double different_period ;

    /**
     * Reads four strings and then two doubles, step for step as writeToParcel writes them. If the
     * order drifts, every later value lands in the wrong field.
     */
    protected CustBalanceModel(Parcel in) {
        cust_code = in.readString();
        cust_name = in.readString();
        currency = in.readString();
        lastdeal = in.readString();
        balance = in.readDouble();
        different_period = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cust_code);
        dest.writeString(cust_name);
        dest.writeString(currency);
        dest.writeString(lastdeal);
        dest.writeDouble(balance);
        dest.writeDouble(different_period);
    }

    /**
     * Android finds this field by its exact name, CREATOR, to rebuild instances. newArray only
     * allocates, so every slot in the array it returns is null.
     */
    public static final Creator<CustBalanceModel> CREATOR = new Creator<CustBalanceModel>() {
        @Override
        public CustBalanceModel createFromParcel(Parcel in) {
            return new CustBalanceModel(in);
        }

        @Override
        public CustBalanceModel[] newArray(int size) {
            return new CustBalanceModel[size];
        }
    };

    public String getCust_code() {
        return cust_code;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLastdeal() {
        return lastdeal;
    }

    public double getBalance() {
        return balance;
    }

    public double getDifferent_period() {
        return different_period;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
