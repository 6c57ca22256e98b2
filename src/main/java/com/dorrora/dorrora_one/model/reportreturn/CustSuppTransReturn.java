/*
 * Holds one list of CustSuppTransModel rows; the getter returns that same list object, with no
 * copy made.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;

import java.util.ArrayList;

public class CustSuppTransReturn {
    ArrayList<CustSuppTransModel> cust_supp_trans;

    public ArrayList<CustSuppTransModel> getCust_supp_trans() {
        return cust_supp_trans;
    }
}
