/*
 * Holds a visa id, stored as a double, and a name; toString returns only the name.
 */
package com.dorrora.dorrora_one.model.reportmodel;

public class VisaDataModel {

    double visa_id;
    String visa_name;

    public double getVisa_id() {
        return visa_id;
    }

    public String getVisa_name() {
        return visa_name;
    }

    @Override
    public String toString() {
        return visa_name;
    }
}
