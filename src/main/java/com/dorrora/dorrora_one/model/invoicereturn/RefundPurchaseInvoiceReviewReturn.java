/*
 * Wraps the refund purchase invoice review entries in refund_purchases_invoice_review; its getter
 * returns that list reference as-is, or null if it is unset.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.RefundPurchaseInvoiceReviewModel;

import java.util.ArrayList;

public class RefundPurchaseInvoiceReviewReturn {
    ArrayList<RefundPurchaseInvoiceReviewModel>  refund_purchases_invoice_review;

    public ArrayList<RefundPurchaseInvoiceReviewModel> getRefund_purchases_invoice_review() {
        return refund_purchases_invoice_review;
    }
}
