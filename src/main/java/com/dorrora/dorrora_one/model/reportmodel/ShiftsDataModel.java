/*
 * Holds a shift id and name; with no constructor or setters, values arrive only through package or
 * reflective access.
 */
package com.dorrora.dorrora_one.model.reportmodel;

public class ShiftsDataModel {

    int shift_id;
    String shift_name;

    public int getShift_id() {
        return shift_id;
    }

    public String getShift_name() {
        return shift_name;
    }

    @Override
    public String toString() {
        return shift_name;
    }
}
