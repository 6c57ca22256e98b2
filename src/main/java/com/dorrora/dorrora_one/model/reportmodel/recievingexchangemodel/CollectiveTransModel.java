/*
 * Holds one row of a collective (receipt) transaction report. The row covers the dealing date and
 * number, the customer, cash amounts with currency rate, extra and discount, and an account entry
 * with debit and credit. The Parcel constructor and writeToParcel move all 16 fields in one fixed
 * order, CREATOR rebuilds instances from a Parcel, and the getters expose the values with no
 * setters.
 */
package com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectiveTransModel implements Parcelable {
    String dealing_dt,cust_name,currency,dealing_num_text,collective_name,account_name;
    /**
     * dealing_num and regnum are ints while accountnum is a double, so the Parcel calls must use
     * readInt/writeInt and readDouble/writeDouble to match each field's type.
     */
    int dealing_num,regnum;
    /**
     * dealing_num_text sits next to the int dealing_num, giving the dealing number as text as
     * well.
     */
    double cash_amount,rate,extra,discount,total_cash_amount,accountnum,debit,credit;

    /**
     * The order here must mirror writeToParcel exactly: two strings, then the two ints, and then
     * doubles with currency placed between cash_amount and rate. Inserting or moving a field in
     * only one of the two methods misreads every value after that point.
     */
    protected CollectiveTransModel(Parcel in) {
        dealing_dt = in.readString();
        cust_name = in.readString();
        dealing_num = in.readInt();
        regnum = in.readInt();
        cash_amount = in.readDouble();
        currency = in.readString();
        rate = in.readDouble();
        extra = in.readDouble();
        discount = in.readDouble();
        total_cash_amount = in.readDouble();
        dealing_num_text = in.readString();
        collective_name = in.readString();
        accountnum = in.readDouble();
        account_name = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
    }

    /**
     * flags is not used, because all fields are written as strings or primitives in the same way
     * every time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealing_dt);
        dest.writeString(cust_name);
        dest.writeInt(dealing_num);
        dest.writeInt(regnum);
        dest.writeDouble(cash_amount);
        dest.writeString(currency);
        dest.writeDouble(rate);
        dest.writeDouble(extra);
        dest.writeDouble(discount);
        dest.writeDouble(total_cash_amount);
        dest.writeString(dealing_num_text);
        dest.writeString(collective_name);
        dest.writeDouble(accountnum);
        dest.writeString(account_name);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the name CREATOR and called by the platform to build instances and arrays when
     * unparcelling.
     */
    public static final Creator<CollectiveTransModel> CREATOR = new Creator<CollectiveTransModel>() {
        @Override
        public CollectiveTransModel createFromParcel(Parcel in) {
            return new CollectiveTransModel(in);
        }

        @Override
        public CollectiveTransModel[] newArray(int size) {
            return new CollectiveTransModel[size];
        }
    };

    public int getRegnum() {
        return regnum;
    }

    public String getDealing_num_text() {
        return dealing_num_text;
    }

    public String getCollective_name() {
        return collective_name;
    }

    public double getAccountnum() {
        return accountnum;
    }

    public String getAccount_name() {
        return account_name;
    }

    public double getDebit() {
        return debit;
    }

    public double getCredit() {
        return credit;
    }

    public String getDealing_dt() {
        return dealing_dt;
    }

    public String getCust_name() {
        return cust_name;
    }

    public int getDealing_num() {
        return dealing_num;
    }


    public double getCash_amount() {
        return cash_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }

    public double getExtra() {
        return extra;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTotal_cash_amount() {
        return total_cash_amount;
    }
}
