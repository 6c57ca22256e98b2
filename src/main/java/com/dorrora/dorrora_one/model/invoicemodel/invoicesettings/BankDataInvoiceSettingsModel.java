/*
 * Holds one bank entry of the invoice settings, with id, rate, name, number and currency, readable
 * only through getters; the name serves as its text form.
 */
package com.dorrora.dorrora_one.model.invoicemodel.invoicesettings;

public class BankDataInvoiceSettingsModel {
    double bank_id;
    double rate;
    String bank_name;
    String num;
    String currency;

    public double getBank_id() {
        return bank_id;
    }

    public double getRate() {
        return rate;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getNum() {
        return num;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        // Returns null when bank_name was never assigned.
        return bank_name;
    }

}
