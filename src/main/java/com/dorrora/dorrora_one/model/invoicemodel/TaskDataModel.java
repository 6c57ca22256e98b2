/*
 * Holds one num value as a double, exposed through a single getter.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class TaskDataModel {

    double num;

    public double getNum() {
        return num;
    }
}
