/*
 * Wraps the visa entries, typed as VisaDataInvoiceModel rather than the settings VisaDataModel,
 * and returns them as-is.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.VisaDataInvoiceModel;

import java.util.ArrayList;

public class VisaDataReturn {
    ArrayList<VisaDataInvoiceModel> visa_data;

    public ArrayList<VisaDataInvoiceModel> getVisa_data() {
        return visa_data;
    }
}
