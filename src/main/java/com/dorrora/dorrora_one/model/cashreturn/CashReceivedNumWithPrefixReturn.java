/*
 * Wraps a list of CashReceivedNumWIthPrefixModel items behind one getter; nothing here fills the
 * list, so it stays null until set.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumWIthPrefixModel;

import java.util.ArrayList;

public class CashReceivedNumWithPrefixReturn {
    ArrayList<CashReceivedNumWIthPrefixModel> cash_received_num_with_prefix;

    public ArrayList<CashReceivedNumWIthPrefixModel> getCash_received_num_with_prefix() {
        return cash_received_num_with_prefix;
    }
}
