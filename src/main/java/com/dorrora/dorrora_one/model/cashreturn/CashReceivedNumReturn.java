/*
 * Holds a list of CashReceivedNumModel items and exposes it through one getter; the field is null
 * until something assigns it.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumModel;

import java.util.ArrayList;

public class CashReceivedNumReturn {
    ArrayList<CashReceivedNumModel> cash_received_num;

    public ArrayList<CashReceivedNumModel> getCash_received_num() {
        return cash_received_num;
    }
}
