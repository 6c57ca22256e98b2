/*
 * Wraps the list of TaxDataModel entries from the invoice settings package in Taxes_data, returned
 * as-is.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel;

import java.util.ArrayList;

public class TaxDataReturn {
    ArrayList<TaxDataModel> Taxes_data;

    public ArrayList<TaxDataModel> getTaxes_data() {
        return Taxes_data;
    }
}
