/*
 * Holds a single user name, which toString returns unchanged.
 */
package com.dorrora.dorrora_one.model.reportmodel;

public class UserDataModel {

    String user_name;

    public String getUser_name() {
        return user_name;
    }

    @Override
    public String toString() {
        return user_name;
    }
}
