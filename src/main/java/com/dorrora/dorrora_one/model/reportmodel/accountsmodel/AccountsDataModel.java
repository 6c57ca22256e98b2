/*
 * Account entry with id, numeric code, name, parent flag, balance and currency, made Parcelable so
 * it can travel in a Parcel. The public constructor fills only code and name. The Parcel
 * constructor and writeToParcel restore and write all six fields, so they must keep the same field
 * order.
 */
package com.dorrora.dorrora_one.model.reportmodel.accountsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountsDataModel implements Parcelable {

    int account_id;
    double account_code;
    String account_name;

    boolean isparent ;

    double balance;
    String currency;

    /**
     * Sets only code and name, so account_id stays 0, isparent false, balance 0.0 and currency
     * null until another path fills them.
     */
    public AccountsDataModel(double account_code, String account_name) {
        this.account_code = account_code;
        this.account_name = account_name;
    }

    protected AccountsDataModel(Parcel in) {
        account_id = in.readInt();
        account_code = in.readDouble();
        account_name = in.readString();
        // The boolean is carried as a byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte is read back as true.
        isparent = in.readByte() != 0;
        balance = in.readDouble();
        currency = in.readString();
    }

    /**
     * Android uses this CREATOR to build instances and typed arrays from a Parcel.
     */
    public static final Creator<AccountsDataModel> CREATOR = new Creator<AccountsDataModel>() {
        @Override
        public AccountsDataModel createFromParcel(Parcel in) {
            return new AccountsDataModel(in);
        }

        @Override
        public AccountsDataModel[] newArray(int size) {
            return new AccountsDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(account_id);
        dest.writeDouble(account_code);
        dest.writeString(account_name);
        dest.writeByte((byte) (isparent ? 1 : 0));
        dest.writeDouble(balance);
        dest.writeString(currency);
    }

    public int getAccount_id() {
        return account_id;
    }

    public double getAccount_code() {
        return account_code;
    }

    public String getAccount_name() {
        return account_name;
    }

    public boolean isIsparent() {
        return isparent;
    }

    public double getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the account name, so an object shown through toString displays that name.
     */
    @Override
    public String toString() {
        return account_name;
    }
}
