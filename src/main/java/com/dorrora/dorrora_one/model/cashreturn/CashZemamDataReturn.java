/*
 * Holds a list of CashZemamData items and exposes it through one getter; nothing in this class
 * assigns the list.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;

import java.util.ArrayList;

public class CashZemamDataReturn {
    ArrayList<CashZemamData> zemam_data;

    public ArrayList<CashZemamData> getZemam_data() {
        return zemam_data;
    }
}
