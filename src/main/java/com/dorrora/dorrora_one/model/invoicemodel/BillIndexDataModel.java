/*
 * Carries a single int bill_index read through its getter; it is 0 until assigned.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class BillIndexDataModel {
    int bill_index;

    public int getBill_index() {
        return bill_index;
    }
}
