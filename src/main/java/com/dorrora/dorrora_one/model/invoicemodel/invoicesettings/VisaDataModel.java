/*
 * Holds one visa entry's id, name, number, percentage, BankID, rate and currency, and prints as
 * visa_name.
 */
package com.dorrora.dorrora_one.model.invoicemodel.invoicesettings;

public class VisaDataModel {
    double visa_id;
    String visa_name;
    String num;
    double perc;
    /**
     * BankID is an int while bank_id in BankDataInvoiceSettingsModel is a double, so comparing the
     * two widens the int to double.
     */
    int BankID;
    double rate;
    String currency;

    public double getVisa_id() {
        return visa_id;
    }

    public String getVisa_name() {
        return visa_name;
    }

    public String getNum() {
        return num;
    }

    public double getPerc() {
        return perc;
    }

    public int getBankID() {
        return BankID;
    }

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }

    @Override
    public String toString() {
        return visa_name;
    }
}
