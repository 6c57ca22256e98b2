/*
 * Holds a dealing name and an English dealing name; toString returns only the first, not the
 * English one.
 */
package com.dorrora.dorrora_one.model.reportmodel;

public class DuringDealingModel {

    String dealing_name ,
    en_dealing_name;

    public String getEn_dealing_name() {
        return en_dealing_name;
    }

    @Override
    public String toString() {
        return dealing_name;
    }

    public String getDealing_name() {
        return dealing_name;
    }
}
