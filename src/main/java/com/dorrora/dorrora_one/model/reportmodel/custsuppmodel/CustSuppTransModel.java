/*
 * Carries one customer or supplier transaction line: date, number and name strings, debit, credit,
 * three balances, value, currency, rate, an int show, statement, regnum and account name. It
 * implements Parcelable so lines can travel between Android components. The Parcel constructor and
 * writeToParcel share one fixed order of fifteen values, and the two must be kept in step.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CustSuppTransModel implements Parcelable {

    String dealing_dt ;
    String dealing_num ;
    String dealing_name ;
    double debit ;
    double credit ;
    double previous_balance ;
    double dealing_balance ;
    double current_balance ;
    double value ;
    String currency ;
    double rate ;
    int show ;
    String statement ;
    double regnum ;
    String account_name ;

    /**
     * Reads fifteen values in exactly the order writeToParcel writes them. Strings and doubles
     * interleave, so a new field has to be added at the same position in both methods.
     */
    protected CustSuppTransModel(Parcel in) {
        dealing_dt = in.readString();
        dealing_num = in.readString();
        dealing_name = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
        previous_balance = in.readDouble();
        dealing_balance = in.readDouble();
        current_balance = in.readDouble();
        value = in.readDouble();
        currency = in.readString();
        rate = in.readDouble();
        // show is the only int in the record, so this readInt must line up with writeInt in
        // writeToParcel. Reading it as any other type would misread it and every field after it.
        show = in.readInt();
        statement = in.readString();
        // regnum travels as a double, not as a string, matching its writeDouble in writeToParcel.
        regnum = in.readDouble();
        account_name = in.readString();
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

    public double getDealing_balance() {
        return dealing_balance;
    }

    public double getCurrent_balance() {
        return current_balance;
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

    public int getShow() {
        return show;
    }

    public String getStatement() {
        return statement;
    }

    public double getRegnum() {
        return regnum;
    }

    public String getAccount_name() {
        return account_name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dealing_dt);
        parcel.writeString(dealing_num);
        parcel.writeString(dealing_name);
        parcel.writeDouble(debit);
        parcel.writeDouble(credit);
        parcel.writeDouble(previous_balance);
        parcel.writeDouble(dealing_balance);
        parcel.writeDouble(current_balance);
        parcel.writeDouble(value);
        parcel.writeString(currency);
        parcel.writeDouble(rate);
        parcel.writeInt(show);
        parcel.writeString(statement);
        parcel.writeDouble(regnum);
        parcel.writeString(account_name);
    }

    /**
     * Returns 0 because the parcel holds only strings and primitives, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustSuppTransModel> CREATOR = new Creator<CustSuppTransModel>() {
        @Override
        public CustSuppTransModel createFromParcel(Parcel in) {
            return new CustSuppTransModel(in);
        }

        @Override
        public CustSuppTransModel[] newArray(int size) {
            return new CustSuppTransModel[size];
        }
    };
}
