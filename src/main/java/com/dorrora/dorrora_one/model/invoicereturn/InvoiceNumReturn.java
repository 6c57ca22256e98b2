/*
 * Carries four separate lists of invoice number entries, one each for sale, resale, purchase and
 * repurchase invoices, each with its own element type and getter.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.RepurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.ResaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceNumModel;

import java.util.ArrayList;

public class InvoiceNumReturn {
    /**
     * The four lists are independent fields with no shared invariant, so one can be null or empty
     * while the others hold entries.
     */
    ArrayList<SaleInvoiceNumModel> sale_invoice;
    ArrayList<ResaleInvoiceNumModel> resale_invoice;
    ArrayList<PurchaseInvoiceNumModel> purchase_invoice;
    ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice;

    public ArrayList<SaleInvoiceNumModel> getSale_invoice() {
        return sale_invoice;
    }

    public ArrayList<ResaleInvoiceNumModel> getResale_invoice() {
        return resale_invoice;
    }

    public ArrayList<PurchaseInvoiceNumModel> getPurchase_invoice() {
        return purchase_invoice;
    }

    public ArrayList<RepurchaseInvoiceNumModel> getRepurchase_invoice() {
        return repurchase_invoice;
    }
}
