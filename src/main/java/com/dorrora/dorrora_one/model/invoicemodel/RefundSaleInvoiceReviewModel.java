/*
 * Read-only row for a refund sale invoice review list: bill number, date, currency, ship, amount
 * paid, remainder and bill sum, exposed through getters only.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class RefundSaleInvoiceReviewModel {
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
