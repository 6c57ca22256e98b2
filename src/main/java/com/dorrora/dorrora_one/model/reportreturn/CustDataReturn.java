/*
 * Carries customer rows and customer group rows as two independent lists. This class keeps no link
 * between them, so matching rows to groups happens elsewhere.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;

import java.util.ArrayList;

public class CustDataReturn {
    /**
     * Either list may be null on its own, since the class assigns neither.
     */
    ArrayList<CustDataModel> cust_data;
    ArrayList<CustGroupDataModel> cust_group;

    public ArrayList<CustDataModel> getCust_data() {
        return cust_data;
    }
    public ArrayList<CustGroupDataModel> getCust_group() {
        return cust_group;
    }
}
