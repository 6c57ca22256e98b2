/*
 * Holds a tax id and name; toString returns the name, so the object renders as it.
 */
package com.dorrora.dorrora_one.model.reportmodel;

public class TaxDataModel {

    int tax_id;
    String tax_name;

    public int getTax_id() {
        return tax_id;
    }

    public String getTax_name() {
        return tax_name;
    }

    @Override
    public String toString() {
        return tax_name;
    }
}
