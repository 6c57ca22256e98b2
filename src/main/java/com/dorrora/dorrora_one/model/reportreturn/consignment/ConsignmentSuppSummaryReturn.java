/*
 * Carries one list of ConsignmentSuppSummaryDataModel entries; the getter returns the same list
 * object the field holds, so callers that modify it change this holder.
 */
package com.dorrora.dorrora_one.model.reportreturn.consignment;

import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;

import java.util.ArrayList;

public class ConsignmentSuppSummaryReturn {
    ArrayList<ConsignmentSuppSummaryDataModel> supp_summary_data;

    public ArrayList<ConsignmentSuppSummaryDataModel> getSupp_summary_data() {
        return supp_summary_data;
    }
}
