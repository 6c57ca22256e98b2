/*
 * Carries one line of a sales-transaction report as a Parcelable. It mixes invoice header data
 * (date, number, customer, cash totals, tax, received and remaining amounts), item-line data
 * (category, quantity, unit, price, discount) and account data (account name, debit, credit), plus
 * show, currency and rate. The Parcel constructor and writeToParcel move all twenty-two fields in
 * one fixed order that both must share, and the getters expose each field read-only.
 */
package com.dorrora.dorrora_one.model.reportmodel.salemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleTransModel implements Parcelable{

    String invoice_dt;
    String invoice_num;
    String cust_name;
    double total_cash;
    double discount_cash;
    double tax;
    double net_cash;
    double cash_received;
    double remain;
    double regnum;
    String category_name;
    double qunatity;
    String unite;
    double price;
    double total_price;
    double discount;
    String account_name;
    double debit;
    double credit;
    int show;
    String currency;
    double rate;

    /**
     * The sequence mirrors writeToParcel field for field: three strings, seven doubles, a string,
     * a double, a string, three doubles, a string, two doubles, the int show, a string and the
     * final rate double. A new field must be added at the same position in both methods. A null
     * string written by writeString comes back as null.
     */
    protected SaleTransModel(Parcel in) {
        invoice_dt = in.readString();
        invoice_num = in.readString();
        cust_name = in.readString();
        total_cash = in.readDouble();
        discount_cash = in.readDouble();
        tax = in.readDouble();
        net_cash = in.readDouble();
        cash_received = in.readDouble();
        remain = in.readDouble();
        regnum = in.readDouble();
        category_name = in.readString();
        qunatity = in.readDouble();
        unite = in.readString();
        price = in.readDouble();
        total_price = in.readDouble();
        discount = in.readDouble();
        account_name = in.readString();
        debit = in.readDouble();
        credit = in.readDouble();
        // show is the only int in the stream, read between credit and currency; reading it with a
        // double reader would misalign currency and rate.
        show = in.readInt();
        currency = in.readString();
        rate = in.readDouble();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel;
     * newArray just allocates an array of the requested size with every slot null.
     */
    public static final Creator<SaleTransModel> CREATOR = new Creator<SaleTransModel>() {
        @Override
        public SaleTransModel createFromParcel(Parcel in) {
            return new SaleTransModel(in);
        }

        @Override
        public SaleTransModel[] newArray(int size) {
            return new SaleTransModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoice_dt);
        dest.writeString(invoice_num);
        dest.writeString(cust_name);
        dest.writeDouble(total_cash);
        dest.writeDouble(discount_cash);
        dest.writeDouble(tax);
        dest.writeDouble(net_cash);
        dest.writeDouble(cash_received);
        dest.writeDouble(remain);
        dest.writeDouble(regnum);
        dest.writeString(category_name);
        dest.writeDouble(qunatity);
        dest.writeString(unite);
        dest.writeDouble(price);
        dest.writeDouble(total_price);
        dest.writeDouble(discount);
        dest.writeString(account_name);
        dest.writeDouble(debit);
        dest.writeDouble(credit);
        dest.writeInt(show);
        dest.writeString(currency);
        dest.writeDouble(rate);
    }

    public String getInvoice_dt() {
        return invoice_dt;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public String getCust_name() {
        return cust_name;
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

    public double getCash_received() {
        return cash_received;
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

    public String getUnite() {
        return unite;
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

    public int getShow() {
        return show;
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
