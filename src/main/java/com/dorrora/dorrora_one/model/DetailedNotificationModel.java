/*
 * Read-only stock alert row: category code and name, dates as strings, a store name, and quantity
 * beside minimum, maximum and alert_limit as doubles. There are no setters or constructor, so
 * values come from same-package code or reflection, and unset ones read 0 or null.
 */
package com.dorrora.dorrora_one.model;

public class DetailedNotificationModel {
    String category_code;
    String category_name;
    String expiration_date;
    String last_sale_dt;
    double quantity;
    double minimum_quantity;
    double maximum_quantity;
    /**
     * No comparison of quantity against these limits happens in this class.
     */
    double alert_limit;
    String store_name;

    public String getStore_name() {
        return store_name;
    }

    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public String getLast_sale_dt() {
        return last_sale_dt;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getMinimum_quantity() {
        return minimum_quantity;
    }

    public double getMaximum_quantity() {
        return maximum_quantity;
    }

    public double getAlert_limit() {
        return alert_limit;
    }
}
