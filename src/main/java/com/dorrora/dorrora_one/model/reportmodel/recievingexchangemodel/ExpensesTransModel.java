/*
 * Holds one row of an expenses transaction report: dealing date and number, item kind, note,
 * statement and explanation texts, cash amount with tax, currency and rate, the expense name, and
 * an account entry with its parent account, debit and credit. writeToParcel and the Parcel
 * constructor move all 17 fields in one fixed order of their own. CREATOR rebuilds instances from
 * that stream, and the getters expose the values read-only.
 */
package com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpensesTransModel implements Parcelable {
    /**
     * dealing_num is kept as a String here, so it is parcelled with readString/writeString rather
     * than as a number.
     */
    String dealing_dt,dealing_num,item_kind,note,statement,currency,explain,expenses_name;
    /**
     * regnum is a double, and it is parcelled with readDouble/writeDouble.
     */
    double  cash_amount,tax,rate,total_cash_amount,regnum;
    String account_name,parent_name;
    double debit,credit;

    /**
     * The read order must match writeToParcel: note comes before cash_amount here, unlike
     * RevenueTransModel, where cash_amount comes first. Each class's layout is its own, and a
     * single mismatch between read and write shifts all later fields.
     */
    protected ExpensesTransModel(Parcel in) {
        dealing_dt = in.readString();
        dealing_num = in.readString();
        item_kind = in.readString();
        note = in.readString();
        cash_amount = in.readDouble();
        statement = in.readString();
        tax = in.readDouble();
        currency = in.readString();
        rate = in.readDouble();
        total_cash_amount = in.readDouble();
        explain = in.readString();
        expenses_name = in.readString();
        regnum = in.readDouble();
        account_name = in.readString();
        parent_name = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
    }

    /**
     * flags is ignored, since every field is a plain string or double.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealing_dt);
        dest.writeString(dealing_num);
        dest.writeString(item_kind);
        dest.writeString(note);
        dest.writeDouble(cash_amount);
        dest.writeString(statement);
        dest.writeDouble(tax);
        dest.writeString(currency);
        dest.writeDouble(rate);
        dest.writeDouble(total_cash_amount);
        dest.writeString(explain);
        dest.writeString(expenses_name);
        dest.writeDouble(regnum);
        dest.writeString(account_name);
        dest.writeString(parent_name);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the name CREATOR and called by the platform to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<ExpensesTransModel> CREATOR = new Creator<ExpensesTransModel>() {
        @Override
        public ExpensesTransModel createFromParcel(Parcel in) {
            return new ExpensesTransModel(in);
        }

        @Override
        public ExpensesTransModel[] newArray(int size) {
            return new ExpensesTransModel[size];
        }
    };

    public String getExpenses_name() {
        return expenses_name;
    }

    public double getRegnum() {
        return regnum;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getParent_name() {
        return parent_name;
    }

    public double getDebit() {
        return debit;
    }

    public double getCredit() {
        return credit;
    }

    public String getStatement() {
        return statement;
    }

    public double getTax() {
        return tax;
    }

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }

    public double getTotal_cash_amount() {
        return total_cash_amount;
    }

    public String getExplain() {
        return explain;
    }

    public String getDealing_dt() {
        return dealing_dt;
    }

    public String getDealing_num() {
        return dealing_num;
    }

    public String getItem_kind() {
        return item_kind;
    }

    public String getNote() {
        return note;
    }

    public double getCash_amount() {
        return cash_amount;
    }
}
