/*
 * Read-only invoice row holding a customer name, invoice date, number and type, and two profit
 * figures.
 */
package com.dorrora.dorrora_one.categorymodels;

public class DetailedCategoryProfitModel {

    /**
     * Nothing in this class assigns these fields, so any field never set from outside reads 0.0 or
     * null.
     */
    double profit, invoice_profit;
    String cust_name, invoice_dt, invoice_num, invoice_type;

    public String getCust_name() {
        return cust_name;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public String getInvoice_dt() {
        return invoice_dt;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public double getProfit() {
        return profit;
    }

    public double getInvoice_profit() {
        return invoice_profit;
    }

}
