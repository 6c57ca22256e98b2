/*
 * Serializable producing-company id and name; toString gives the name alone, so toString-based
 * lists display it, or null if unset.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import java.io.Serializable;

public class ProduceCompanyModel implements Serializable {
    int produce_company_id;
    String produce_company_name;

    public int getProduce_company_id() {
        return produce_company_id;
    }

    public String getProduce_company_name() {
        return produce_company_name;
    }

    @Override
    public String toString() {
        return this.produce_company_name;
    }
}
