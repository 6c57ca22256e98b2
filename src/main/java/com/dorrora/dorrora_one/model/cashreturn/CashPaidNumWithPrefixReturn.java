/*
 * Wraps a list of CashPaidNumWithPrefixModel items behind a single getter.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumWithPrefixModel;

import java.util.ArrayList;

public class CashPaidNumWithPrefixReturn {
    ArrayList<CashPaidNumWithPrefixModel> cash_paid_num_with_prefix;

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller show up here.
     */
    public ArrayList<CashPaidNumWithPrefixModel> getCash_paid_num_with_prefix() {
        return cash_paid_num_with_prefix;
    }
}
