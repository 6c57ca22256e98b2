/*
 * Holds one list of SaleTransModel rows; the getter returns that same list object rather than a
 * copy.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;

import java.util.ArrayList;

public class SaleTransReturn {
    ArrayList<SaleTransModel> sale_trans;

    public ArrayList<SaleTransModel> getSale_trans() {
        return sale_trans;
    }

}
