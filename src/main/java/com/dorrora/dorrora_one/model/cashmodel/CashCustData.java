/*
 * Customer entry whose constructor sets only cust_name, so cust_id reads 0 and cust_code and
 * prefix stay null unless set elsewhere; toString yields cust_name.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashCustData {
    int cust_id;
    String cust_code;
    String cust_name;
    String prefix;

    public String getPrefix() {
        return prefix;
    }

    public int getCust_id() {
        return cust_id;
    }

    public String getCust_code() {
        return cust_code;
    }

    public String getCust_name() {
        return cust_name;
    }

    public CashCustData(String cust_name) {
        this.cust_name = cust_name;
    }

    @Override
    public String toString() {
        return cust_name;
    }
}
