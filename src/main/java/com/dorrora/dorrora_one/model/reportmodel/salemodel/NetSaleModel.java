/*
 * Holds one net-sales report row (a transaction name and date, an invoice count, and money totals
 * for total, paid, remaining, discount and bill tax) as a Parcelable so it can pass between
 * Android components. No setters or public constructor are shown, so values come from the Parcel
 * constructor or from code that writes the package-private fields directly, and leave through the
 * read-only getters.
 */
package com.dorrora.dorrora_one.model.reportmodel.salemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class NetSaleModel implements Parcelable {

    String TransactionName;
    String TransactionDate;
    int InvoiceCount;
    double Total;
    double TotalPay;
    double Remain;
    double TotalDiscount;
    double BillTax;

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, one int, then five
     * doubles. Reordering one side without the other shifts every later value, so Total would
     * receive TotalPay's value and nothing would signal the mismatch.
     */
    protected NetSaleModel(Parcel in) {
        TransactionName = in.readString();
        TransactionDate = in.readString();
        InvoiceCount = in.readInt();
        Total = in.readDouble();
        TotalPay = in.readDouble();
        Remain = in.readDouble();
        TotalDiscount = in.readDouble();
        BillTax = in.readDouble();
    }

    public static final Creator<NetSaleModel> CREATOR = new Creator<NetSaleModel>() {
        @Override
        public NetSaleModel createFromParcel(Parcel in) {
            return new NetSaleModel(in);
        }

        @Override
        public NetSaleModel[] newArray(int size) {
            return new NetSaleModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor needing special parcel handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TransactionName);
        dest.writeString(TransactionDate);
        dest.writeInt(InvoiceCount);
        dest.writeDouble(Total);
        dest.writeDouble(TotalPay);
        dest.writeDouble(Remain);
        dest.writeDouble(TotalDiscount);
        dest.writeDouble(BillTax);
    }

    public String getTransactionName() {
        return TransactionName;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public int getInvoiceCount() {
        return InvoiceCount;
    }

    public double getTotal() {
        return Total;
    }

    public double getTotalPay() {
        return TotalPay;
    }

    public double getTotalDiscount() {
        return TotalDiscount;
    }

    public double getBillTax() {
        return BillTax;
    }

    public double getRemain() {
        return Remain;
    }
}
