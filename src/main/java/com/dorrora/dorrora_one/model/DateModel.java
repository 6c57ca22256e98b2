/*
 * Read-only holder of four date strings with getters but no setters or constructor, so each field
 * stays null unless same-package code or reflection assigns it.
 */
package com.dorrora.dorrora_one.model;

public class DateModel {


    String max_dt;
    String min_dt;
    String installment_from_dt;
    String installment_to_dt;

    public String getInstallment_from_dt() {
        return installment_from_dt;
    }

    public String getInstallment_to_dt() {
        return installment_to_dt;
    }

    public String getMin_dt() {
        return min_dt;
    }

    public String getMax_dt() {
        return max_dt;
    }
}
