/*
 * Wraps one invoice_val string, readable only through its getter.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class InvoiceResultModel {
    String invoice_val;

    public String getInvoice_val() {
        return invoice_val;
    }
}
