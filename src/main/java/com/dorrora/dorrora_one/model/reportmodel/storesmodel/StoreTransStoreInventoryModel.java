/*
 * Holds one category row of a store inventory report: category code, name and unit, then paired
 * max and min figures for previous balance, quantity in, quantity out and current balance. The
 * class is Parcelable, and each pair is read and written max first then min, so the constructor
 * and writeToParcel must keep that exact interleaving. Getters read the values back; nothing
 * enforces that a max field is at least its min.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreTransStoreInventoryModel implements Parcelable {
    String category_code;
    String category_name;
    String unite;
    /**
     * The eight doubles form four max/min pairs in this order: previous balance, qty in, qty out,
     * current balance.
     */
    double max_previous_balance;
    double min_previous_balance;
    double max_qtyin;
    double min_qtyin;
    double max_qtyout;
    double min_qtyout;
    double max_current_balance;
    double min_current_balance;

    /**
     * Reads three strings, then the eight doubles in max-then-min pairs. If writeToParcel wrote
     * min first for one pair, each value of that pair would land in the other's field with no
     * error, since both are doubles.
     */
    protected StoreTransStoreInventoryModel(Parcel in) {
        category_code = in.readString();
        category_name = in.readString();
        unite = in.readString();
        max_previous_balance = in.readDouble();
        min_previous_balance = in.readDouble();
        max_qtyin = in.readDouble();
        min_qtyin = in.readDouble();
        max_qtyout = in.readDouble();
        min_qtyout = in.readDouble();
        max_current_balance = in.readDouble();
        min_current_balance = in.readDouble();
    }

    public static final Creator<StoreTransStoreInventoryModel> CREATOR = new Creator<StoreTransStoreInventoryModel>() {
        @Override
        public StoreTransStoreInventoryModel createFromParcel(Parcel in) {
            return new StoreTransStoreInventoryModel(in);
        }

        @Override
        public StoreTransStoreInventoryModel[] newArray(int size) {
            return new StoreTransStoreInventoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_code);
        dest.writeString(category_name);
        dest.writeString(unite);
        dest.writeDouble(max_previous_balance);
        dest.writeDouble(min_previous_balance);
        dest.writeDouble(max_qtyin);
        dest.writeDouble(min_qtyin);
        dest.writeDouble(max_qtyout);
        dest.writeDouble(min_qtyout);
        dest.writeDouble(max_current_balance);
        dest.writeDouble(min_current_balance);
    }

    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getUnite() {
        return unite;
    }

    public double getMax_previous_balance() {
        return max_previous_balance;
    }

    public double getMin_previous_balance() {
        return min_previous_balance;
    }

    public double getMax_qtyin() {
        return max_qtyin;
    }

    public double getMin_qtyin() {
        return min_qtyin;
    }

    public double getMax_qtyout() {
        return max_qtyout;
    }

    public double getMin_qtyout() {
        return min_qtyout;
    }

    public double getMax_current_balance() {
        return max_current_balance;
    }

    public double getMin_current_balance() {
        return min_current_balance;
    }
}
