/*
 * Keeps five lists of SimpleNotificationModel entries with one getter each, all returning the
 * stored lists directly. The getters are declared in a different order from the fields, so match
 * each getter to its field by name rather than by position; none of the lists is created in the
 * class.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.SimpleNotificationModel;

import java.util.ArrayList;

public class SimpleNotificationReturn {
    ArrayList<SimpleNotificationModel> minimum_notifications;
    ArrayList<SimpleNotificationModel> maximum_notifications;
    ArrayList<SimpleNotificationModel> negative_balance_notifications;
    ArrayList<SimpleNotificationModel> expiration_notifications;
    ArrayList<SimpleNotificationModel> recession_notifications;

    public ArrayList<SimpleNotificationModel> getMinimum_notifications() {
        return minimum_notifications;
    }

    public ArrayList<SimpleNotificationModel> getMaximum_notifications() {
        return maximum_notifications;
    }

    public ArrayList<SimpleNotificationModel> getRecession_notifications() {
        return recession_notifications;
    }

    public ArrayList<SimpleNotificationModel> getExpiration_notifications() {
        return expiration_notifications;
    }

    public ArrayList<SimpleNotificationModel> getNegative_balance_notifications() {
        return negative_balance_notifications;
    }
}
