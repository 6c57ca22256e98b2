/*
 * Holds one list of AccountTransModel rows; the getter returns the held list itself, so changes
 * made through it show up here.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;

import java.util.ArrayList;

public class AccountTransReturn {
    /**
     * The class never assigns this, so it is null until set from outside.
     */
    ArrayList<AccountTransModel> account_trans;

    /**
     * @return The account_trans
     */
    public ArrayList<AccountTransModel> getAccount_trans() {
        return account_trans;
    }

}
