/*
 * Holds one row of a payments transaction report: dealing date and number, supplier, cash amount
 * with rate, extra and discount, the total, the currency, the payment name, and an account entry
 * with debit and credit. The Parcel constructor and writeToParcel move all 16 fields in one fixed
 * order, and CREATOR rebuilds instances from a Parcel. The getters expose the values with no
 * setters.
 */
package com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentsTransModel implements Parcelable {
    String dealing_dt,supp_name,currency,dealing_num_text,payment_name,account_name;
    /**
     * dealing_num is the only int field, so it alone uses readInt/writeInt. regnum and accountnum
     * are doubles here, unlike CollectiveTransModel, where regnum is an int.
     */
    int dealing_num;
    double cash_amount,rate,extra,discount,total_cash_amount,regnum,accountnum,debit,credit;

    /**
     * The read order must mirror writeToParcel: the int dealing_num comes second, directly after
     * the date and before supp_name. Moving a field in only one of the two methods misaligns every
     * value after it.
     */
    protected PaymentsTransModel(Parcel in) {
        dealing_dt = in.readString();
        dealing_num = in.readInt();
        supp_name = in.readString();
        cash_amount = in.readDouble();
        rate = in.readDouble();
        extra = in.readDouble();
        discount = in.readDouble();
        total_cash_amount = in.readDouble();
        currency = in.readString();
        dealing_num_text = in.readString();
        payment_name = in.readString();
        regnum = in.readDouble();
        accountnum = in.readDouble();
        account_name =in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
    }

    /**
     * flags is not consulted, because all fields are strings or primitives written the same way in
     * every context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealing_dt);
        dest.writeInt(dealing_num);
        dest.writeString(supp_name);
        dest.writeDouble(cash_amount);
        dest.writeDouble(rate);
        dest.writeDouble(extra);
        dest.writeDouble(discount);
        dest.writeDouble(total_cash_amount);
        dest.writeString(currency);
        dest.writeString(dealing_num_text);
        dest.writeString(payment_name);
        dest.writeDouble(regnum);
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
     * The platform finds this by the name CREATOR to rebuild instances and typed arrays.
     */
    public static final Creator<PaymentsTransModel> CREATOR = new Creator<PaymentsTransModel>() {
        @Override
        public PaymentsTransModel createFromParcel(Parcel in) {
            return new PaymentsTransModel(in);
        }

        @Override
        public PaymentsTransModel[] newArray(int size) {
            return new PaymentsTransModel[size];
        }
    };

    public String getDealing_dt() {
        return dealing_dt;
    }

    public int getDealing_num() {
        return dealing_num;
    }

    public String getSupp_name() {
        return supp_name;
    }

    public double getCash_amount() {
        return cash_amount;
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

    public String getCurrency() {
        return currency;
    }

    public String getDealing_num_text() {
        return dealing_num_text;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public double getRegnum() {
        return regnum;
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
}
