/*
 * Carries a customer's payable installment summary as a Parcelable: min and max date strings,
 * name, total value and count. Unlike LateInstallmentsModel, cust_name comes third and the count
 * is a double.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalPayableInstallmentsModel implements Parcelable {

    String min_dt ;
    String max_dt ;
    String cust_name ;
    double installments_value ;
    double installments_num ;

    /**
     * Reads three strings and then two doubles, matching writeToParcel. installments_num is a
     * double on both sides, so it must stay readDouble.
     */
    protected TotalPayableInstallmentsModel(Parcel in) {
        min_dt = in.readString();
        max_dt = in.readString();
        cust_name = in.readString();
        installments_value = in.readDouble();
        installments_num = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(min_dt);
        dest.writeString(max_dt);
        dest.writeString(cust_name);
        dest.writeDouble(installments_value);
        dest.writeDouble(installments_num);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling. newArray returns an array of
     * nulls.
     */
    public static final Creator<TotalPayableInstallmentsModel> CREATOR = new Creator<TotalPayableInstallmentsModel>() {
        @Override
        public TotalPayableInstallmentsModel createFromParcel(Parcel in) {
            return new TotalPayableInstallmentsModel(in);
        }

        @Override
        public TotalPayableInstallmentsModel[] newArray(int size) {
            return new TotalPayableInstallmentsModel[size];
        }
    };

    public String getMin_dt() {
        return min_dt;
    }

    public String getMax_dt() {
        return max_dt;
    }

    public String getCust_name() {
        return cust_name;
    }

    public double getInstallments_value() {
        return installments_value;
    }

    public double getInstallments_num() {
        return installments_num;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
