/*
 * Holds one reg_num value as a double, exposed through a single getter.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class RegNumDataModel {

   double reg_num;

    public double getReg_num() {
        return reg_num;
    }
}
