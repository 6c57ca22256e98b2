/*
 * Holds one list of CustomersCauseLossesModel rows; the getter returns the held reference
 * directly, and it is null if never set.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;

import java.util.ArrayList;

public class CustomerCauseLossesReturn {
    ArrayList<CustomersCauseLossesModel> customer_cause_losses;

    public ArrayList<CustomersCauseLossesModel> getCustomer_cause_losses() {
        return customer_cause_losses;
    }
}
