/*
 * Read-only record of one customer detail row covering date, invoice, category, receipt and
 * installment figures plus invoice totals, each exposed through a plain getter. Fields are
 * package-private and there are no setters or constructor, so only same-package code or reflection
 * can fill them. Any field left unset reads as 0 for numbers or null for strings.
 */
package com.dorrora.dorrora_one.model;

public class DetailedCustomerModel {

    String dt;
    /**
     * category_number is a double while invoice_num and the other counts are int, so its getter
     * can return a fractional value.
     */
    double category_number;
    int invoice_num;
    String category_name;
    String dealing;
    /**
     * Invoice identity is held twice, as int invoice_num and as String invoice_n, each with its
     * own getter; nothing in this class keeps them consistent.
     */
    String invoice_n;
    String invoice_dt;

    public String getInvoice_dt() {
        return invoice_dt;
    }

    public String getInvoice_n() {
        return invoice_n;
    }

    double total_invoice_discount;
    double total_invoice_cash;
    double total_pay_cash;
    double total_remain_cash;
    double category_qty;
    double sold_cash;
    double profit;
    /**
     * kindid is an int with no range check here; when unset it reads 0.
     */
    int kindid;
    double discount_cash;
    int receipt_num;
    double receipt_cash;
    int installment_num;
    double installment_cash;

    public String getDealing() {
        return dealing;
    }

    public int getKindid() {
        return kindid;
    }

    public double getProfit() {
        return profit;
    }

    public int getReceipt_num() {
        return receipt_num;
    }

    public double getReceipt_cash() {
        return receipt_cash;
    }

    public int getInstallment_num() {
        return installment_num;
    }

    public double getInstallment_cash() {
        return installment_cash;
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

    public String getCategory_name() {
        return category_name;
    }

    public double getCategory_qty() {
        return category_qty;
    }

    public double getSold_cash() {
        return sold_cash;
    }

    public double getDiscount_cash() {
        return discount_cash;
    }
}
