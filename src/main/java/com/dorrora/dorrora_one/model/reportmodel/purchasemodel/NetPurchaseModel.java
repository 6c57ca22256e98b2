/*
 * Holds one row of a net purchase report (a transaction name and date, an invoice count and
 * several money totals) and carries it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel move the same eight fields in the same order, CREATOR is what the
 * platform calls to rebuild an instance from a Parcel, and the getters expose the values with no
 * setters.
 */
package com.dorrora.dorrora_one.model.reportmodel.purchasemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class NetPurchaseModel implements Parcelable {

    String TransactionName;
    String TransactionDate;
    int InvoiceCount;
    double Total;
    double TotalPay;
    double Remain;
    double TotalDiscount;

    double BillTax;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two strings, one int, then
     * five doubles. A Parcel carries no field names, so a new field must go at the same position
     * in both methods or every later value shifts.
     */
    protected NetPurchaseModel(Parcel in) {
        TransactionName = in.readString();
        TransactionDate = in.readString();
        InvoiceCount = in.readInt();
        Total = in.readDouble();
        TotalPay = in.readDouble();
        Remain = in.readDouble();
        TotalDiscount = in.readDouble();
        BillTax = in.readDouble();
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this field up by the name CREATOR, so it must stay public, static and
     * named this way.
     */
    public static final Creator<NetPurchaseModel> CREATOR = new Creator<NetPurchaseModel>() {
        @Override
        public NetPurchaseModel createFromParcel(Parcel in) {
            return new NetPurchaseModel(in);
        }

        @Override
        public NetPurchaseModel[] newArray(int size) {
            return new NetPurchaseModel[size];
        }
    };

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
