/*
 * Read-only unit record: a kind id, quantity, unit name, currency and sale price, exposed through
 * getters with no setters or constructor.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class UniteDataModel {
    int kindid;
    double qty, sale_price;
    String unite, currency;

    public int getKindid() {
        return kindid;
    }

    public double getQty() {
        return qty;
    }

    public String getUnite() {
        return unite;
    }

    public String getCurrency() {
        return currency;
    }

    public double getSale_price() {
        return sale_price;
    }
}
