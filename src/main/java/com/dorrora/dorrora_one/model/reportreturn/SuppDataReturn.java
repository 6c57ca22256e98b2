/*
 * Carries supplier rows and supplier group rows as two independent lists. This mirrors
 * CustDataReturn's layout, and neither getter copies its list.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;

import java.util.ArrayList;

public class SuppDataReturn {
    /**
     * The class assigns neither list, so each one can be null on its own.
     */
    ArrayList<SuppDataModel> supp_data;
    ArrayList<SuppGroupDataModel> supp_group;

    public ArrayList<SuppDataModel> getSupp_data() {
        return supp_data;
    }
    public ArrayList<SuppGroupDataModel> getSupp_group() {
        return supp_group;
    }
}
