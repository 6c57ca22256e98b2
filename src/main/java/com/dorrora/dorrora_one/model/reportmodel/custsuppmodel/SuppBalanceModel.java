/*
 * Carries one supplier's balance row as a Parcelable: code, name, currency, last deal text,
 * balance and a period figure. It mirrors CustBalanceModel, except that different_period is an int
 * here rather than a double, so the two parcel layouts are not interchangeable.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SuppBalanceModel implements Parcelable {

    String supp_code;
    String supp_name;
    String currency;
    String lastdeal;
    double balance ;
    int different_period;

    /**
     * Reads four strings, a double and then an int, in writeToParcel's order. Changing the period
     * field's type means changing both methods together.
     */
    protected SuppBalanceModel(Parcel in) {
        supp_code = in.readString();
        supp_name = in.readString();
        currency = in.readString();
        lastdeal = in.readString();
        balance = in.readDouble();
        different_period = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supp_code);
        dest.writeString(supp_name);
        dest.writeString(currency);
        dest.writeString(lastdeal);
        dest.writeDouble(balance);
        dest.writeInt(different_period);
    }

    /**
     * Android finds this field by its exact name when unparcelling. newArray returns an array with
     * every slot empty.
     */
    public static final Creator<SuppBalanceModel> CREATOR = new Creator<SuppBalanceModel>() {
        @Override
        public SuppBalanceModel createFromParcel(Parcel in) {
            return new SuppBalanceModel(in);
        }

        @Override
        public SuppBalanceModel[] newArray(int size) {
            return new SuppBalanceModel[size];
        }
    };

    public String getSupp_code() {
        return supp_code;
    }

    public String getSupp_name() {
        return supp_name;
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

    public int getDifferent_period() {
        return different_period;
    }

    /**
     * Returns 0 because there are no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
