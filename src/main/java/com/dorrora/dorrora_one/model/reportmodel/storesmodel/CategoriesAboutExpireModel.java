/*
 * Represents one category row of an expiry report: its code and name, an expired quantity, and
 * four further per-period expired values, all parcelled so the row can be passed between Android
 * components. The Parcel constructor and writeToParcel share one order, two strings followed by
 * five doubles, and the getters read the fields back unchanged.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoriesAboutExpireModel implements Parcelable {
    String category_code;
    String category_name;
    /**
     * The doubles carry no range or sign check; any value received is stored as is.
     */
    double expired;
    double first_period_expired;
    double second_period_expired;
    double third_period_expired;
    double fourth_period_expired;

    /**
     * Order must match writeToParcel. If first_period_expired and second_period_expired were
     * swapped on one side only, each would silently hold the other's value, since both are doubles
     * and no error is raised.
     */
    protected CategoriesAboutExpireModel(Parcel in) {
        category_code = in.readString();
        category_name = in.readString();
        expired = in.readDouble();
        first_period_expired = in.readDouble();
        second_period_expired = in.readDouble();
        third_period_expired = in.readDouble();
        fourth_period_expired = in.readDouble();
    }

    public static final Creator<CategoriesAboutExpireModel> CREATOR = new Creator<CategoriesAboutExpireModel>() {
        @Override
        public CategoriesAboutExpireModel createFromParcel(Parcel in) {
            return new CategoriesAboutExpireModel(in);
        }

        @Override
        public CategoriesAboutExpireModel[] newArray(int size) {
            return new CategoriesAboutExpireModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_code);
        dest.writeString(category_name);
        dest.writeDouble(expired);
        dest.writeDouble(first_period_expired);
        dest.writeDouble(second_period_expired);
        dest.writeDouble(third_period_expired);
        dest.writeDouble(fourth_period_expired);
    }

    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public double getExpired() {
        return expired;
    }

    public double getFirst_period_expired() {
        return first_period_expired;
    }

    public double getSecond_period_expired() {
        return second_period_expired;
    }

    public double getThird_period_expired() {
        return third_period_expired;
    }

    public double getFourth_period_expired() {
        return fourth_period_expired;
    }
}
