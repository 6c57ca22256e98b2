/*
 * Read-only supplier statistics: tax number, credit limit, purchase discount, and counts with
 * money totals for refund and outstanding invoices, cash receipts, installments and categories.
 * Package-private fields with no setters or constructor are filled by same-package code or
 * reflection, and any left unset read 0 or null.
 */
package com.dorrora.dorrora_one.model;

public class StatisticSuppModel {


    String tax_num;
    double total_purchase_invoices_discount;
    /**
     * Money amounts here are doubles and the matching counts below are ints; they are paired only
     * by name, and nothing checks that they agree.
     */
    double supp_outstanding_invoices_cash;
    double supp_cash_receipts_money;
    double supp_installments_cash;
    int supp_refund_invoices_number;
    int purchase_invoices_number;
    int supp_outstanding_invoices_number;
    int supp_cash_receipts_number;
    int supp_installments_number;
    int categories_number;
    double cateogries_quantity;
    double categories_cash;
    /**
     * creditlimit is stored as a double with no comparison against outstanding amounts in this
     * class.
     */
    double creditlimit;

    public double getCreditlimit() {
        return creditlimit;
    }

    public double getCateogries_quantity() {
        return cateogries_quantity;
    }

    public double getCategories_cash() {
        return categories_cash;
    }

    public double getTotal_purchase_invoices_discount() {
        return total_purchase_invoices_discount;
    }

    public double getSupp_outstanding_invoices_cash() {
        return supp_outstanding_invoices_cash;
    }

    public double getSupp_cash_receipts_money() {
        return supp_cash_receipts_money;
    }

    public double getSupp_installments_cash() {
        return supp_installments_cash;
    }

    public int getSupp_refund_invoices_number() {
        return supp_refund_invoices_number;
    }

    public String getTax_num() {
        return tax_num;
    }

    public int getCategories_number() {
        return categories_number;
    }

    public int getPurchase_invoices_number() {
        return purchase_invoices_number;
    }

    public int getSupp_outstanding_invoices_number() {
        return supp_outstanding_invoices_number;
    }

    public int getSupp_cash_receipts_number() {
        return supp_cash_receipts_number;
    }

    public int getSupp_installments_number() {
        return supp_installments_number;
    }
}
