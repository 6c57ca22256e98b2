/*
 * Read-only record of one account transaction line: dealing date, number and name, debit and
 * credit, several balances, cash amount, rate, currency and account details. It implements
 * Android's Parcelable so it can be flattened into a Parcel and rebuilt from one. writeToParcel
 * and the Parcel constructor are a matched pair: they must handle the sixteen fields in the same
 * order and with the same types. There is no public constructor or setter, so instances come only
 * from a Parcel, from code in the same package, or through reflection.
 */
package com.dorrora.dorrora_one.model.reportmodel.accountsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountTransModel implements Parcelable {


     String dealing_dt,dealing_num,ship,dealing_name;
    double debit,credit,previous_balance, dealing_balance,
    current_balance,regnum,cash_amount,rate;

    String currency;
    double account_num;
    String account_name;
    int show;

    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, eight doubles,
     * currency, account number, account name, then show. Adding, removing or reordering a field
     * here without the same change there shifts every later value into the wrong field.
     */
    protected AccountTransModel(Parcel in) {
        dealing_dt = in.readString();
        dealing_num = in.readString();
        ship = in.readString();
        dealing_name = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
        previous_balance = in.readDouble();
        dealing_balance = in.readDouble();
        current_balance = in.readDouble();
        regnum = in.readDouble();
        cash_amount = in.readDouble();
        rate = in.readDouble();
        currency = in.readString();
        account_num = in.readDouble();
        account_name = in.readString();
        show = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and typed arrays when the object is
     * read back from a Parcel.
     */
    public static final Creator<AccountTransModel> CREATOR = new Creator<AccountTransModel>() {
        @Override
        public AccountTransModel createFromParcel(Parcel in) {
            return new AccountTransModel(in);
        }

        @Override
        public AccountTransModel[] newArray(int size) {
            return new AccountTransModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealing_dt);
        dest.writeString(dealing_num);
        dest.writeString(ship);
        dest.writeString(dealing_name);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
        dest.writeDouble(previous_balance);
        dest.writeDouble(dealing_balance);
        dest.writeDouble(current_balance);
        dest.writeDouble(regnum);
        dest.writeDouble(cash_amount);
        dest.writeDouble(rate);
        dest.writeString(currency);
        dest.writeDouble(account_num);
        dest.writeString(account_name);
        dest.writeInt(show);
    }

    public String getDealing_dt() {
        return dealing_dt;
    }

    public String getDealing_num() {
        return dealing_num;
    }

    public String getShip() {
        return ship;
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

    public double getRegnum() {
        return regnum;
    }

    public double getCash_amount() {
        return cash_amount;
    }

    public double getRate() {
        return rate;
    }

    public String getCurrency() {
        return currency;
    }

    public double getAccount_num() {
        return account_num;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getShow() {
        return show;
    }
}
