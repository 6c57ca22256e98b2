/*
 * Holds one int, repurchase_maximum, exposed through a getter with no setter.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class RepurchaseInvoiceNumModel {

   int repurchase_maximum;

    public int getRepurchase_maximum() {
        return repurchase_maximum;
    }
}
