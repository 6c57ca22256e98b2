/*
 * Holds one int, sale_maximum, exposed through a getter with no setter.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class SaleInvoiceNumModel {
    int sale_maximum;

    public int getSale_maximum() {
        return sale_maximum;
    }
}
