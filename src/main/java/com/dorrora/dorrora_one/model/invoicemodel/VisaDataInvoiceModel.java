/*
 * Serializable record of a visa entry: name, number, currency, rate, a percentage and a bank ID,
 * exposed through getters only.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

import java.io.Serializable;

public class VisaDataInvoiceModel implements Serializable {
  String num, visa_name, currency;
  double visa_id, perc, rate;
  int BankID;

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

    /**
     * Returns the visa name alone, so anything that renders these objects through toString shows
     * only the name. It returns null if visa_name was never set.
     */
    @Override
    public String toString() {
        return visa_name;
    }
}
