/*
 * Holds a list of CashSuppData items and exposes it through one getter; nothing in this class
 * assigns the list.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;

import java.util.ArrayList;

public class CashSuppDataReturn {
    ArrayList<CashSuppData> supp_data;

    public ArrayList<CashSuppData> getSupp_data() {
        return supp_data;
    }
}
