/*
 * Groups the lists of branches, banks, storages, visas and stores that make up the invoice
 * settings, each readable through its own getter.
 */
package com.dorrora.dorrora_one.model.invoicemodel.invoicesettings;

import java.util.ArrayList;

public class InvoiceSettingsReturn {
    ArrayList<BranchDataModel> branch_data;
    ArrayList<BankDataInvoiceSettingsModel> bank_data;
    ArrayList<StorageDataInvoiceSettingsModel> storage_data;
    ArrayList<VisaDataModel> visa_data;
    ArrayList<StoreDataModel> store_data;


    /**
     * Each getter returns the list field itself, not a copy, so changes a caller makes to it show
     * in this object; the result is null if the field was never assigned.
     */
    public ArrayList<BranchDataModel> getBranch_data() {
        return branch_data;
    }

    public ArrayList<StoreDataModel> getStore_data() {
        return store_data;
    }

    public ArrayList<StorageDataInvoiceSettingsModel> getStorage_data() {
        return storage_data;
    }

    public ArrayList<VisaDataModel> getVisa_data() {
        return visa_data;
    }


    public ArrayList<BankDataInvoiceSettingsModel> getBank_data() {
        return bank_data;
    }
}
