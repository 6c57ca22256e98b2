/*
 * Carries a read-only row of customer name, date, bill number, writer and total. The no-argument
 * constructor leaves every field at its default, and only getters are provided.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class DebtCollectionReviewModel {

    String cust_name;
    String Dt;
    String BillNum;
    String written_by;
    double total;

    public DebtCollectionReviewModel() {
    }

    public String getCust_name() {
        return cust_name;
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
