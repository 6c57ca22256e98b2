/*
 * Keeps five lists of DetailedNotificationModel entries, one field per list, each exposed through
 * a getter that returns the stored list as is. The getters follow the same order as the fields,
 * and no list is created here, so a list that outside code never assigns reads as null.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.DetailedNotificationModel;

import java.util.ArrayList;

public class DetailedNotificationReturn {
    ArrayList<DetailedNotificationModel> minimum_category_data;
    ArrayList<DetailedNotificationModel> maximum_category_data;
    ArrayList<DetailedNotificationModel> negative_balance_category_data;
    ArrayList<DetailedNotificationModel> expiration_category_data;
    ArrayList<DetailedNotificationModel> recession_category_data;

    public ArrayList<DetailedNotificationModel> getMinimum_category_data() {
        return minimum_category_data;
    }

    public ArrayList<DetailedNotificationModel> getMaximum_category_data() {
        return maximum_category_data;
    }

    public ArrayList<DetailedNotificationModel> getNegative_balance_category_data() {
        return negative_balance_category_data;
    }

    public ArrayList<DetailedNotificationModel> getExpiration_category_data() {
        return expiration_category_data;
    }

    public ArrayList<DetailedNotificationModel> getRecession_category_data() {
        return recession_category_data;
    }
}
