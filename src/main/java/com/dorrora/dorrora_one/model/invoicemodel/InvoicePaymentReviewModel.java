/*
 * Read-only row for a payment review list: date, bill number, author, supplier name and total. It
 * has no constructor or setter and exposes only getters.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class InvoicePaymentReviewModel {
    String Dt, BillNum, written_by, supp_name;
    double total;


    public String getSupp_name() {
        return supp_name;
    }
    public String getDt() {
        return Dt;
    }

    public String getBillNum() {
        return BillNum;
    }

    public String getWritten_by() {
        return written_by;
    }

    public double getTotal() {
        return total;
    }
}
