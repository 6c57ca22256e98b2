/*
 * Holds a list of CashCustData items and exposes it through one getter; nothing in this class
 * assigns the list.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashCustData;

import java.util.ArrayList;

public class CashCustDataReturn {
    ArrayList<CashCustData> cust_data;

    public ArrayList<CashCustData> getCust_data() {
        return cust_data;
    }
}
