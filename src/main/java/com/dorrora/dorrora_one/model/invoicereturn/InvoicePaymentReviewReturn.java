/*
 * Wraps the invoice payment review entries; the getter returns the stored list reference, so edits
 * made through it change this object.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.InvoicePaymentReviewModel;

import java.util.ArrayList;

public class InvoicePaymentReviewReturn {
    ArrayList<InvoicePaymentReviewModel> invoice_payment_review;

    public ArrayList<InvoicePaymentReviewModel> getInvoice_payment_review() {
        return invoice_payment_review;
    }

}
