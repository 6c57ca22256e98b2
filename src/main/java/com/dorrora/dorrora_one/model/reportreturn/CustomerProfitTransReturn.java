/*
 * Holds one list of CustomerProfitTransModel rows; the getter returns the held list itself, or
 * null if nothing set it.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;

import java.util.ArrayList;

public class CustomerProfitTransReturn {
    ArrayList<CustomerProfitTransModel> customer_profit_trans;

    public ArrayList<CustomerProfitTransModel> getCustomer_profit_trans() {
        return customer_profit_trans;
    }
}
