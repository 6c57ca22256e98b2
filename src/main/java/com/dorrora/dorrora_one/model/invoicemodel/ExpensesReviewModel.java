/*
 * Read-only row for an expense review list holding a date, bill number, ship, total and a count,
 * read through getters with no setters or constructor.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class ExpensesReviewModel {
    String dt, BillNum, Ship;
    double Total;
    int bnod_count;

    public String getDt() {
        return dt;
    }

    public String getBillNum() {
        return BillNum;
    }

    public String getShip() {
        return Ship;
    }

    public double getTotal() {
        return Total;
    }

    public int getBnod_count() {
        return bnod_count;
    }
}
