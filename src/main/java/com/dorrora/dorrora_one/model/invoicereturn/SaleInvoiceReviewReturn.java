/*
 * Wraps the sale invoice review entries in sales_invoice_review and hands back that same list from
 * its getter.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceReviewModel;

import java.util.ArrayList;

public class SaleInvoiceReviewReturn {
    ArrayList<SaleInvoiceReviewModel> sales_invoice_review;

    public ArrayList<SaleInvoiceReviewModel> getSales_invoice_review() {
        return sales_invoice_review;
    }
}
