/*
 * Wraps the list of currency entries under currency_data, returned as-is by its only getter.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;

import java.util.ArrayList;

public class CurrencyDataInvoiceReturn {
    ArrayList<CurrencyDataInvoiceModel> currency_data;

    public ArrayList<CurrencyDataInvoiceModel> getCurrency_data() {
        return currency_data;
    }
}
