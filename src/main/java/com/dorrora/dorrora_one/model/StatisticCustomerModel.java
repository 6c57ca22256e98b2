package com.dorrora.dorrora_one.model;

/**
 * Read-only customer statistics: credit limit, tax number, and counts with money totals for sale,
 * refund and outstanding invoices, installments, categories and cash receipts. Fields are
 * package-private with no setters or constructor, so they are filled by same-package code or
 * reflection. An unset field reads 0 or null.
 */
public class StatisticCustomerModel {

    double creditlimit;
    String tax_num;
    /**
     * Counts are int and money amounts are double throughout, and every getter returns the stored
     * value unchanged, with no rounding.
     */
    int Refund_invoices_number;
    double total_sale_invoices_discount;
    int Sale_invoices_number;
    int installments_number;
    double installments_cash;
    int outstanding_invoices_number;
    double outstanding_invoices_cash;
    /**
     * total_sale_cash, refund_cash, purchase_cash and refund_cost are independent fields; no net
     * amount or profit is derived from them here.
     */
    double total_sale_cash;
    double refund_cash;
    double purchase_cash;
    double refund_cost;
    int categories_number;
    double cateogries_quantity;
    double categories_cash;
    /**
     * Cash receipt count and money are kept as separate fields, and no average is computed from
     * them.
     */
    int cash_receipts_number;
    double cash_receipts_money;

    public int getCash_receipts_number() {
        return cash_receipts_number;
    }

    public double getCash_receipts_money() {
        return cash_receipts_money;
    }

    public int getCategories_number() {
        return categories_number;
    }

    public double getCateogries_quantity() {
        return cateogries_quantity;
    }

    public double getCategories_cash() {
        return categories_cash;
    }

    public double getCreditlimit() {
        return creditlimit;
    }

    public String getTax_num() {
        return tax_num;
    }

    public int getRefund_invoices_number() {
        return Refund_invoices_number;
    }

    public double getTotal_sale_invoices_discount() {
        return total_sale_invoices_discount;
    }

    public int getSale_invoices_number() {
        return Sale_invoices_number;
    }

    public int getInstallments_number() {
        return installments_number;
    }

    public double getInstallments_cash() {
        return installments_cash;
    }

    public int getOutstanding_invoices_number() {
        return outstanding_invoices_number;
    }

    public double getOutstanding_invoices_cash() {
        return outstanding_invoices_cash;
    }

    public double getTotal_sale_cash() {
        return total_sale_cash;
    }

    public double getRefund_cash() {
        return refund_cash;
    }

    public double getPurchase_cash() {
        return purchase_cash;
    }

    public double getRefund_cost() {
        return refund_cost;
    }
}
