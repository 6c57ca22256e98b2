/*
 * Holds one row of a category-shortage report: category code and name, company name, a last-sale
 * value kept as text, the current balance and a demand limit. It is Parcelable, with the
 * constructor and writeToParcel sharing one field order, and exposes the values through getters.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoriesDeficienciesModel implements Parcelable {

    String category_code;
    String category_name;
    String company_name;
    /**
     * Kept as a String, so any date formatting or parsing happens outside this class.
     */
    String last_sale;
    double balance;
    double demand_limit;

    /**
     * Four strings then two doubles, the same order writeToParcel uses; a null string round-trips
     * as null.
     */
    protected CategoriesDeficienciesModel(Parcel in) {
        category_code = in.readString();
        category_name = in.readString();
        company_name = in.readString();
        last_sale = in.readString();
        balance = in.readDouble();
        demand_limit = in.readDouble();
    }

    public static final Creator<CategoriesDeficienciesModel> CREATOR = new Creator<CategoriesDeficienciesModel>() {
        @Override
        public CategoriesDeficienciesModel createFromParcel(Parcel in) {
            return new CategoriesDeficienciesModel(in);
        }

        @Override
        public CategoriesDeficienciesModel[] newArray(int size) {
            return new CategoriesDeficienciesModel[size];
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
        dest.writeString(company_name);
        dest.writeString(last_sale);
        dest.writeDouble(balance);
        dest.writeDouble(demand_limit);
    }

    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getLast_sale() {
        return last_sale;
    }

    public double getBalance() {
        return balance;
    }

    public double getDemand_limit() {
        return demand_limit;
    }
}
