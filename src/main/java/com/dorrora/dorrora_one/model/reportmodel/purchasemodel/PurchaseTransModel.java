/*
 * Holds one line of a purchase transaction report as a single flat Parcelable. It combines invoice
 * header values (date, number, supplier, cash totals), item line values (category, unit, quantity,
 * price), an accounting entry (account, debit, credit) and a currency with its rate. writeToParcel
 * and the Parcel constructor move all 21 fields in one fixed order, and CREATOR rebuilds instances
 * from that stream. The getters expose the values read-only.
 */
package com.dorrora.dorrora_one.model.reportmodel.purchasemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseTransModel implements Parcelable {

    String invoice_dt ,invoice_num,supp_name;
    /**
     * regnum is held as a double like the cash amounts, so a stored 12 comes back from getRegnum
     * as 12.0.
     */
    double total_cash,discount_cash,tax,net_cash,cash_paid,remain,regnum;

    String category_name,unite;
    double qunatity,price,total_price,discount;

    String account_name;
    double debit,credit;

    String currency;
    double rate;


    /**
     * The read order must mirror writeToParcel field for field: 3 strings, 7 doubles, 2 strings, 4
     * doubles, 1 string, 2 doubles, 1 string, 1 double. A Parcel has no tags, so one swapped pair
     * shifts every value after it. For example, reading qunatity before unite would treat string
     * bytes as a double and misalign everything that follows.
     */
    protected PurchaseTransModel(Parcel in) {
        invoice_dt = in.readString();
        invoice_num = in.readString();
        supp_name = in.readString();
        total_cash = in.readDouble();
        discount_cash = in.readDouble();
        tax = in.readDouble();
        net_cash = in.readDouble();
        cash_paid = in.readDouble();
        remain = in.readDouble();
        regnum = in.readDouble();
        category_name = in.readString();
        unite = in.readString();
        qunatity = in.readDouble();
        price = in.readDouble();
        total_price = in.readDouble();
        discount = in.readDouble();
        account_name = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
        currency = in.readString();
        rate = in.readDouble();
    }

    /**
     * flags is not consulted, because every field is written as a plain string or primitive
     * whatever the write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoice_dt);
        dest.writeString(invoice_num);
        dest.writeString(supp_name);
        dest.writeDouble(total_cash);
        dest.writeDouble(discount_cash);
        dest.writeDouble(tax);
        dest.writeDouble(net_cash);
        dest.writeDouble(cash_paid);
        dest.writeDouble(remain);
        dest.writeDouble(regnum);
        dest.writeString(category_name);
        dest.writeString(unite);
        dest.writeDouble(qunatity);
        dest.writeDouble(price);
        dest.writeDouble(total_price);
        dest.writeDouble(discount);
        dest.writeString(account_name);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
        dest.writeString(currency);
        dest.writeDouble(rate);
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform, and found by the name CREATOR, to rebuild single instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<PurchaseTransModel> CREATOR = new Creator<PurchaseTransModel>() {
        @Override
        public PurchaseTransModel createFromParcel(Parcel in) {
            return new PurchaseTransModel(in);
        }

        @Override
        public PurchaseTransModel[] newArray(int size) {
            return new PurchaseTransModel[size];
        }
    };

    public String getInvoice_dt() {
        return invoice_dt;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public String getSupp_name() {
        return supp_name;
    }

    public double getTotal_cash() {
        return total_cash;
    }

    public double getDiscount_cash() {
        return discount_cash;
    }

    public double getTax() {
        return tax;
    }

    public double getNet_cash() {
        return net_cash;
    }

    public double getCash_paid() {
        return cash_paid;
    }

    public double getRemain() {
        return remain;
    }

    public double getRegnum() {
        return regnum;
    }

    public String getCategory_name() {
        return category_name;
    }

    public double getQunatity() {
        return qunatity;
    }

    public double getPrice() {
        return price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public double getDiscount() {
        return discount;
    }

    public String getUnite() {
        return unite;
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

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }
}
