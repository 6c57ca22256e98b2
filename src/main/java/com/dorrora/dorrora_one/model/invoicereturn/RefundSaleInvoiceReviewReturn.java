/*
 * Wraps the refund sale invoice review entries in refund_sales_invoice_review, whose getter
 * returns the same list reference, or null if it is unset.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.RefundSaleInvoiceReviewModel;

import java.util.ArrayList;

public class RefundSaleInvoiceReviewReturn {
    ArrayList<RefundSaleInvoiceReviewModel> refund_sales_invoice_review;

    public ArrayList<RefundSaleInvoiceReviewModel> getRefund_sales_invoice_review() {
        return refund_sales_invoice_review;
    }
}
