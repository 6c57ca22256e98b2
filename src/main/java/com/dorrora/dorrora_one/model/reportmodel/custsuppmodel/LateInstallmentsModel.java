/*
 * Carries a customer's installment summary as a Parcelable: name, two date strings, total value
 * and a count. Its field order differs from TotalPayableInstallmentsModel, and here the count is
 * an int.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LateInstallmentsModel implements Parcelable {

    String cust_name ;
    String min_dt ;
    String max_dt ;
    double installments_value ;
    int installments_num ;

    /**
     * Reads three strings, one double and one int, matching writeToParcel. installments_num must
     * stay readInt because it is written with writeInt.
     */
    protected LateInstallmentsModel(Parcel in) {
        cust_name = in.readString();
        min_dt = in.readString();
        max_dt = in.readString();
        installments_value = in.readDouble();
        installments_num = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cust_name);
        dest.writeString(min_dt);
        dest.writeString(max_dt);
        dest.writeDouble(installments_value);
        dest.writeInt(installments_num);
    }

    /**
     * Android recreates instances through this field, found by its exact name. newArray gives null
     * slots.
     */
    public static final Creator<LateInstallmentsModel> CREATOR = new Creator<LateInstallmentsModel>() {
        @Override
        public LateInstallmentsModel createFromParcel(Parcel in) {
            return new LateInstallmentsModel(in);
        }

        @Override
        public LateInstallmentsModel[] newArray(int size) {
            return new LateInstallmentsModel[size];
        }
    };

    public String getCust_name() {
        return cust_name;
    }

    public String getMin_dt() {
        return min_dt;
    }

    public String getMax_dt() {
        return max_dt;
    }

    public double getInstallments_value() {
        return installments_value;
    }

    public int getInstallments_num() {
        return installments_num;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
