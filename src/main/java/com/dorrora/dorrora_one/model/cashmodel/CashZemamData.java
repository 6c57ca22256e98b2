/*
 * Entry whose constructor sets only zemam_name, so zemam_id reads 0 and zemam_code and prefix stay
 * null unless set elsewhere; toString returns zemam_name.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashZemamData {
    int zemam_id;
    String zemam_code;
    String zemam_name;
    String prefix;

    public String getPrefix() {
        return prefix;
    }

    public int getZemam_id() {
        return zemam_id;
    }

    public String getZemam_code() {
        return zemam_code;
    }

    public String getZemam_name() {
        return zemam_name;
    }

    public CashZemamData(String zemam_name) {
        this.zemam_name = zemam_name;
    }

    @Override
    public String toString() {
        return zemam_name;
    }
}
