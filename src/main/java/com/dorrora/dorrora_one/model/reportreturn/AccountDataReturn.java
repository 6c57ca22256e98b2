/*
 * Holds one list of AccountsDataModel rows, and the getter hands back that same list object rather
 * than a copy.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountsDataModel;

import java.util.ArrayList;

public class AccountDataReturn {
    /**
     * Nothing in this class assigns it, so it stays null until code outside the class sets it.
     */
    ArrayList<AccountsDataModel> accounts_data;

    /**
     * @return The accounts_data
     */
    public ArrayList<AccountsDataModel> getAccounts_data() {
        return accounts_data;
    }
}
