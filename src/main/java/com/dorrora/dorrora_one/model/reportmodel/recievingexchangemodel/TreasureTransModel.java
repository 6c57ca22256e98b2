/*
 * Holds one row of a treasury transaction report. The row covers dealing date, number and name,
 * debit and credit, the balance before and after, the dealing balance and value, and currency,
 * rate, regnum and account name. The Parcel constructor and writeToParcel move all 13 fields in
 * one fixed order, and CREATOR rebuilds instances from that stream. The getters expose the values
 * with no setters.
 */
package com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TreasureTransModel implements Parcelable {
    String dealing_dt,dealing_num,dealing_name,currency,account_name;
    /**
     * Every numeric field, regnum included, is a double, so all of them are parcelled with
     * readDouble/writeDouble.
     */
    double debit,credit,previous_balance,current_balance,dealing_balance,value,rate,regnum;


    /**
     * The order must match writeToParcel exactly: three strings, six doubles, currency, two
     * doubles, then account_name. Swapping any two entries in only one method would, for example,
     * read currency's string bytes as a double and shift the rest.
     */
    protected TreasureTransModel(Parcel in) {
        dealing_dt = in.readString();
        dealing_num = in.readString();
        dealing_name = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
        previous_balance = in.readDouble();
        current_balance = in.readDouble();
        dealing_balance = in.readDouble();
        value = in.readDouble();
        currency = in.readString();
        rate = in.readDouble();
        regnum = in.readDouble();
        account_name = in.readString();
    }

    /**
     * flags is not used, because all fields are written as strings or doubles regardless of
     * context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealing_dt);
        dest.writeString(dealing_num);
        dest.writeString(dealing_name);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
        dest.writeDouble(previous_balance);
        dest.writeDouble(current_balance);
        dest.writeDouble(dealing_balance);
        dest.writeDouble(value);
        dest.writeString(currency);
        dest.writeDouble(rate);
        dest.writeDouble(regnum);
        dest.writeString(account_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform locates this by the name CREATOR to build instances and typed arrays when
     * unparcelling.
     */
    public static final Creator<TreasureTransModel> CREATOR = new Creator<TreasureTransModel>() {
        @Override
        public TreasureTransModel createFromParcel(Parcel in) {
            return new TreasureTransModel(in);
        }

        @Override
        public TreasureTransModel[] newArray(int size) {
            return new TreasureTransModel[size];
        }
    };

    public double getRegnum() {
        return regnum;
    }
    public String getAccount_name() {
        return account_name;
    }
    public double getValue() {
        return value;
    }
    public String getCurrency() {
        return currency;
    }
    public double getRate() {
        return rate;
    }
    public double getDealing_balance() {
        return dealing_balance;
    }
    public String getDealing_dt() {
        return dealing_dt;
    }
    public String getDealing_num() {
        return dealing_num;
    }
    public String getDealing_name() {
        return dealing_name;
    }
    public double getDebit() {
        return debit;
    }
    public double getCredit() {
        return credit;
    }
    public double getPrevious_balance() {
        return previous_balance;
    }
    public double getCurrent_balance() {
        return current_balance;
    }
}
