/*
 * Holds one list of CustBalanceModel rows; the getter returns that same list, so edits made
 * through it change the held list.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;

import java.util.ArrayList;

public class CustBalanceReturn {
     ArrayList<CustBalanceModel> cust_balance_data;

    public ArrayList<CustBalanceModel> getCust_balance_data() {
        return cust_balance_data;
    }
}
