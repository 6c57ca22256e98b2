/*
 * Read-only row for a refund purchase invoice review list, with the same bill number, date,
 * currency, ship, paid, remainder and sum fields as the other review rows.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class RefundPurchaseInvoiceReviewModel {
    String BillNum,  DT, Currency, Ship;
    double TotalPay,Remain,SumBill;

    public String getBillNum() {
        return BillNum;
    }

    public String getDT() {
        return DT;
    }
    public String getCurrency() {
        return Currency;
    }
    public String getShip() {
        return Ship;
    }

    public double getTotalPay() {
        return TotalPay;
    }

    public double getRemain() {
        return Remain;
    }

    public double getSumBill() {
        return SumBill;
    }
}
