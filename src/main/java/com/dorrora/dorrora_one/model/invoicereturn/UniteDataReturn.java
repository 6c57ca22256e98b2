/*
 * Wraps the unite entries in unites_data and returns that list itself from its getter.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.UniteDataModel;

import java.util.ArrayList;

public class UniteDataReturn {
    ArrayList<UniteDataModel> unites_data;

    public ArrayList<UniteDataModel> getUnites_data() {
        return unites_data;
    }
}
