/*
 * Wraps a list of supplier balance rows in one field.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import java.util.ArrayList;

public class SuppBalanceReturn {
    /**
     * Stays null until assigned, since nothing in this class sets it.
     */
    ArrayList<SuppBalanceModel> supp_balance_data ;

    public ArrayList<SuppBalanceModel> getSupp_balance_data() {
        return supp_balance_data;
    }
}
