/*
 * Wraps the purchase invoice review entries; getPurchase_invoice_review returns the held list
 * itself, or null if it was never set.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceReviewModel;

import java.util.ArrayList;

public class PurchaseInvoiceReviewReturn {
    ArrayList<PurchaseInvoiceReviewModel> purchase_invoice_review;

    public ArrayList<PurchaseInvoiceReviewModel> getPurchase_invoice_review() {
        return purchase_invoice_review;
    }
}
