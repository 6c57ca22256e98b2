/*
 * Read-only notification summary made of an id, an item quantity, a type string, and a branch id
 * and name. With no setters or constructor, only same-package code or reflection sets them.
 */
package com.dorrora.dorrora_one.model;

public class SimpleNotificationModel {
    int id;
    double item_quantity;
    String notification_type;
    int branch_id;
    String branch_name;

    public int getBranch_id() {
        return branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public int getId() {
        return id;
    }

    public double getItem_quantity() {
        return item_quantity;
    }

    public String getNotification_type() {
        return notification_type;
    }
}
