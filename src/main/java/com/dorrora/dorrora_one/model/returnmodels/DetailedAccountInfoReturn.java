/*
 * Holds one list of DetailedAccountInfoModel entries and returns that same list object from
 * getAccount_info without copying it.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;

import java.util.ArrayList;

public class DetailedAccountInfoReturn {
    ArrayList<DetailedAccountInfoModel> account_info ;

    public ArrayList<DetailedAccountInfoModel> getAccount_info() {
        return account_info;
    }


}
