/*
 * Supplier entry whose constructor sets only supp_name, so supp_id reads 0 and supp_code and
 * prefix stay null unless set elsewhere; toString yields supp_name.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashSuppData {
    int supp_id;
    String supp_code;
    String supp_name;
    String prefix;

    public String getPrefix() {
        return prefix;
    }

    public int getSupp_id() {
        return supp_id;
    }

    public String getSupp_code() {
        return supp_code;
    }

    public String getSupp_name() {
        return supp_name;
    }

    public CashSuppData(String supp_name) {
        this.supp_name = supp_name;
    }

    @Override
    public String toString() {
        return supp_name;
    }
}
