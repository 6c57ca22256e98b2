/*
 * Bundles ten separate lists: storage, customer/supplier, bank, visa, category, user, shift,
 * asset, tax and dealing rows. Each field stands alone, and each getter returns its list as held.
 * The class ties no list to another and assigns none, so any list that was never filled reads as
 * null. Callers should check each list on its own rather than assume that one filled list means
 * all of them are. The storage, customer/supplier and category lists hold filter model types,
 * while the other seven hold plain data models.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.AssetsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.BankDataModel;
import com.dorrora.dorrora_one.model.reportmodel.DuringDealingModel;
import com.dorrora.dorrora_one.model.reportmodel.ShiftsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.TaxDataModel;
import com.dorrora.dorrora_one.model.reportmodel.UserDataModel;
import com.dorrora.dorrora_one.model.reportmodel.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDataFilterModel;

import java.util.ArrayList;

public class AccountTransWithDiaReturn {

    /**
     * Filter form of the storage rows; StorageDataReturn carries the plain StorageDataModel form
     * instead.
     */
    ArrayList<StorageDataFilterModel> storage_data;
    ArrayList<CustSuppFilterModel> cust_supp_data;
    ArrayList<BankDataModel> bank_data;
    ArrayList<VisaDataModel> visa_data;
    /**
     * Filter form of the category rows, not the CategoryKindModel type used by the category kind
     * holders.
     */
    ArrayList<CategoriesDataFilterModel> category_data;
    ArrayList<UserDataModel> users_data;
    ArrayList<ShiftsDataModel> shift_data;
    ArrayList<AssetsDataModel> assets_data;
    ArrayList<TaxDataModel> tax_data;
    /**
     * Kept independent of the other nine lists; an empty or null value here says nothing about
     * them.
     */
    ArrayList<DuringDealingModel> dealing_data;

    public ArrayList<StorageDataFilterModel> getStorage_data() {
        return storage_data;
    }

    public ArrayList<CustSuppFilterModel> getCust_supp_data() {
        return cust_supp_data;
    }

    public ArrayList<BankDataModel> getBank_data() {
        return bank_data;
    }

    public ArrayList<VisaDataModel> getVisa_data() {
        return visa_data;
    }

    public ArrayList<CategoriesDataFilterModel> getCategory_data() {
        return category_data;
    }

    public ArrayList<UserDataModel> getUsers_data() {
        return users_data;
    }

    public ArrayList<ShiftsDataModel> getShift_data() {
        return shift_data;
    }

    public ArrayList<AssetsDataModel> getAssets_data() {
        return assets_data;
    }

    public ArrayList<TaxDataModel> getTax_data() {
        return tax_data;
    }

    public ArrayList<DuringDealingModel> getDealing_data() {
        return dealing_data;
    }
}
