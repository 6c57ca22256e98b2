/*
 * Wraps one list of ConsignmnetSuppModel entries behind a getter; the package-private field is the
 * only place the list is stored.
 */
package com.dorrora.dorrora_one.model.reportreturn.consignment;

import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmnetSuppModel;

import java.util.ArrayList;

public class ConsignmentSuppDataReturn {
    ArrayList<ConsignmnetSuppModel> supp_data;

    public ArrayList<ConsignmnetSuppModel> getSupp_data() {
        return supp_data;
    }
}
