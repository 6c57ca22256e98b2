/*
 * Holds one storage entry of the invoice settings with id, rate, number, currency and name; unlike
 * the bank entry, num here is a double.
 */
package com.dorrora.dorrora_one.model.invoicemodel.invoicesettings;

public class StorageDataInvoiceSettingsModel {
    int storage_id;
    double rate;
    double num;
    String currency;
    String storage_name;

    public int getStorage_id() {
        return storage_id;
    }

    public double getNum() {
        return num;
    }

    public double getRate() {
        return rate;
    }

    public String getStorage_name() {
        return storage_name;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        // Null when storage_name was never set.
        return storage_name;
    }
}
