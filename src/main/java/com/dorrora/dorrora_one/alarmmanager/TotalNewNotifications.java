/*
 * Holds one row of CountCategoryNumberandNew's result: a notification type with its total row
 * count and the count still flagged new, for one branch and company database.
 */
package com.dorrora.dorrora_one.alarmmanager;

public class TotalNewNotifications {
    String notification_name;
    int total_number,new_number;

    public TotalNewNotifications(String notification_name, int total_number, int new_number) {
        this.notification_name = notification_name;
        this.total_number = total_number;
        this.new_number = new_number;
    }

    public String getNotification_name() {
        return notification_name;
    }

    public int getTotal_number() {
        return total_number;
    }

    public int getNew_number() {
        return new_number;
    }
}
