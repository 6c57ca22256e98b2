/*
 * Holds one list of ProduceCompanyModel rows; the getter returns the held list itself, or null if
 * nothing set it.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;

import java.util.ArrayList;

public class ProduceCompanyReturn {
    ArrayList<ProduceCompanyModel> produce_company_data;

    public ArrayList<ProduceCompanyModel> getProduce_company_data() {
        return produce_company_data;
    }
}
