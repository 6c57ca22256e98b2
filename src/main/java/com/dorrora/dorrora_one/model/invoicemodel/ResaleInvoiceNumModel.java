/*
 * Holds one int, resale_maximum, exposed through a getter with no setter.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class ResaleInvoiceNumModel {
   int resale_maximum;

    public int getResale_maximum() {
        return resale_maximum;
    }
}
