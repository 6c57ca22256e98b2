/*
 * Parcelable summary row for account transactions: a dealing date, a dealing count, debit and
 * credit totals, three balances, and start and end strings for a week and a month. The Parcel
 * constructor and writeToParcel handle all eleven fields in one fixed order, and each side must
 * match the other. No public constructor or setters exist, so values come from a Parcel, from
 * same-package code, or through reflection.
 */
package com.dorrora.dorrora_one.model.reportmodel.accountsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalAccountTransModel implements Parcelable {

    String dealing_dt;
    int dealing_count;
    double debit , credit , balance ,current_balance ,previous_balance;

    String start_of_week,end_of_week,start_of_month,end_of_month;

    /**
     * The order is date, count as an int, five doubles, then four period strings. Reading count as
     * a double or moving it would misalign every field after it.
     */
    protected TotalAccountTransModel(Parcel in) {
        dealing_dt = in.readString();
        dealing_count = in.readInt();
        debit = in.readDouble();
        credit = in.readDouble();
        balance = in.readDouble();
        current_balance = in.readDouble();
        previous_balance = in.readDouble();
        // The week and month bounds stay plain strings; they are neither parsed nor checked as
        // dates.
        start_of_week = in.readString();
        end_of_week = in.readString();
        start_of_month = in.readString();
        end_of_month = in.readString();
    }

    /**
     * This CREATOR is the entry point Android calls to turn Parcel data back into this type.
     */
    public static final Creator<TotalAccountTransModel> CREATOR = new Creator<TotalAccountTransModel>() {
        @Override
        public TotalAccountTransModel createFromParcel(Parcel in) {
            return new TotalAccountTransModel(in);
        }

        @Override
        public TotalAccountTransModel[] newArray(int size) {
            return new TotalAccountTransModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealing_dt);
        dest.writeInt(dealing_count);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
        dest.writeDouble(balance);
        dest.writeDouble(current_balance);
        dest.writeDouble(previous_balance);
        dest.writeString(start_of_week);
        dest.writeString(end_of_week);
        dest.writeString(start_of_month);
        dest.writeString(end_of_month);
    }

    public String getDealing_dt() {
        return dealing_dt;
    }

    public int getDealing_count() {
        return dealing_count;
    }

    public double getDebit() {
        return debit;
    }

    public double getCredit() {
        return credit;
    }

    public double getBalance() {
        return balance;
    }

    public double getCurrent_balance() {
        return current_balance;
    }

    public double getPrevious_balance() {
        return previous_balance;
    }

    public String getStart_of_week() {
        return start_of_week;
    }

    public String getEnd_of_week() {
        return end_of_week;
    }

    public String getEnd_of_month() {
        return end_of_month;
    }

    public String getStart_of_month() {
        return start_of_month;
    }
}
