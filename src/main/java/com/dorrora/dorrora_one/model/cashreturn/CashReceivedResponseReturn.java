/*
 * Wraps a list of CashReceivedResponseModel items in the field CashReceivedData, whose name starts
 * with a capital letter, and exposes it through one getter.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;

import java.util.ArrayList;

public class CashReceivedResponseReturn {
    ArrayList<CashReceivedResponseModel> CashReceivedData;

    public ArrayList<CashReceivedResponseModel> getCashReceivedData() {
        return CashReceivedData;
    }
}
