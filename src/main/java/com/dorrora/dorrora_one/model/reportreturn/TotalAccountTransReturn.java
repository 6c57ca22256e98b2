/*
 * Holds one list of TotalAccountTransModel rows; the getter returns the held list itself, or null
 * if the list was never set.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;

import java.util.ArrayList;

public class TotalAccountTransReturn {
    ArrayList<TotalAccountTransModel> total_account_trans;

    public ArrayList<TotalAccountTransModel> getTotal_account_trans() {
        return total_account_trans;
    }
}
