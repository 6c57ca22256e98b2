/*
 * Holds one stock entry with id, num and name, read-only through getters; toString yields
 * stock_name, so the object prints as that name.
 */
package com.dorrora.dorrora_one.model.invoicemodel.invoicesettings;

public class StoreDataModel {
    int stock_id;
    double num;
    String stock_name;

    public int getStock_id() {
        return stock_id;
    }

    public double getNum() {
        return num;
    }

    public String getStock_name() {
        return stock_name;
    }
    @Override
    public String toString() {
        return stock_name;
    }
}
