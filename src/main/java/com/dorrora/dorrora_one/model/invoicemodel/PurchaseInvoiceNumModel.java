/*
 * Holds one int, purchase_maximum, exposed through a getter with no setter.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class PurchaseInvoiceNumModel {


   int purchase_maximum;

    public int getPurchase_maximum() {
        return purchase_maximum;
    }
}
