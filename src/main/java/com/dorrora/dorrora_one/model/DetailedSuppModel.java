/*
 * Read-only record of one supplier detail row with date, invoice, category, receipt and
 * installment figures plus invoice totals, each behind a getter. Fields are package-private with
 * no setters or constructor, so same-package code or reflection fills them, and anything unset
 * reads 0 or null.
 */
package com.dorrora.dorrora_one.model;

public class DetailedSuppModel {

    String dt;
    double category_number;
    int invoice_num;
    String category_name;
    double total_invoice_discount;
    double total_invoice_cash;
    double total_pay_cash;
    double total_remain_cash;
    double category_qty;
    /**
     * purchased_cash takes the place that sold_cash has in DetailedCustomerModel; this class has
     * no dealing, invoice_n, invoice_dt, kindid or profit fields.
     */
    double purchased_cash;
    double discount_cash;
    /**
     * Receipt and installment counts are int and their cash amounts double.
     */
    int receipt_num;
    double receipt_cash;
    int installment_num;
    double installment_cash;

    public String getCategory_name() {
        return category_name;
    }

    public double getCategory_qty() {
        return category_qty;
    }

    public double getPurchased_cash() {
        return purchased_cash;
    }

    public double getDiscount_cash() {
        return discount_cash;
    }

    public String getDt() {
        return dt;
    }

    public int getInvoice_num() {
        return invoice_num;
    }

    public double getCategory_number() {
        return category_number;
    }

    public double getTotal_invoice_discount() {
        return total_invoice_discount;
    }

    public double getTotal_invoice_cash() {
        return total_invoice_cash;
    }

    public double getTotal_pay_cash() {
        return total_pay_cash;
    }

    public double getTotal_remain_cash() {
        return total_remain_cash;
    }

    public int getReceipt_num() {
        return receipt_num;
    }

    public int getInstallment_num() {
        return installment_num;
    }

    public double getReceipt_cash() {
        return receipt_cash;
    }

    public double getInstallment_cash() {
        return installment_cash;
    }
}
