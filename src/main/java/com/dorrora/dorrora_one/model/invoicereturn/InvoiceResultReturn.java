/*
 * Wraps the invoice result entries in the capitalised InvoiceData field, returned unchanged by
 * getInvoiceData.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.InvoiceResultModel;

import java.util.ArrayList;

public class InvoiceResultReturn {
    ArrayList<InvoiceResultModel> InvoiceData;

    public ArrayList<InvoiceResultModel> getInvoiceData() {
        return InvoiceData;
    }

}
