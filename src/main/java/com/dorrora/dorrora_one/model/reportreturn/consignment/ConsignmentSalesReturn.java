/*
 * Holds a single list of ConsignmentSalesModel entries behind one getter; the class itself never
 * assigns the list, so it reads null until outside code sets it.
 */
package com.dorrora.dorrora_one.model.reportreturn.consignment;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;

import java.util.ArrayList;

public class ConsignmentSalesReturn {
    ArrayList<ConsignmentSalesModel> consignment_sales_data;

    public ArrayList<ConsignmentSalesModel> getConsignment_sales_data() {
        return consignment_sales_data;
    }
}
