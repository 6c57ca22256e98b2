/*
 * Holds a customer entry with id, code, name, price level, tax, credit limit, prefix, currency and
 * flags. Fields are package-private with no setters, so only the constructor's name or
 * same-package code fills them. toString returns cust_name.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

import java.io.Serializable;

public class CustinInvoiceModel implements Serializable {

    int cust_id;
    int price_level;
    String cust_code;
    String cust_name;
    double tax;
    double credit_limit;
    String prefix;
    String currency;
    int default_cash;
    boolean taxable;
    int kind;

    /**
     * Only cust_name is set here. The ints and doubles stay 0, taxable stays false, and cust_code,
     * prefix and currency stay null until code in this package assigns them.
     */
    public CustinInvoiceModel(String cust_name) {
        this.cust_name = cust_name;
    }


    public int getCust_id() {
        return cust_id;
    }

    public int getPrice_level() {
        return price_level;
    }

    public String getCust_code() {
        return cust_code;
    }

    public String getCust_name() {
        return cust_name;
    }

    public double getTax() {
        return tax;
    }

    public double getCredit_limit() {
        return credit_limit;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDefault_cash() {
        return default_cash;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public String toString() {
        return cust_name;
    }
}
