/*
 * Serializable customer or supplier entry whose constructor sets only id, name and cust_supp_code.
 * The remaining getters then return null for num, kind and currency and 0.0 for balance.
 */
package com.dorrora.dorrora_one.model;

import java.io.Serializable;

public class SimpleCustSuppModel implements Serializable {
    int id;
    String num;
    String cust_supp_code;
    String name;
    String kind;
    String currency;
    double balance;

    public int getId() {
        return id;
    }

    public String getNum() {

        return num;
    }

    public String getCust_supp_code() {
        return cust_supp_code;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getKind() {
        return kind;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * toString returns name, so any code that shows the object through toString shows the name, or
     * null when name is null.
     */
    @Override
    public String toString() {
        return name;
    }

    public SimpleCustSuppModel(int id, String name, String cust_supp_code) {
        this.id = id;
        this.name = name;
        this.cust_supp_code = cust_supp_code;
    }
}
