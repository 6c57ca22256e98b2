/*
 * Holds one list of TotalCustomersProfitModel rows; the getter returns the held reference, and it
 * is null if never assigned.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;

import java.util.ArrayList;

public class TotalCustomersProfitReturn {
    ArrayList<TotalCustomersProfitModel> total_customer_profit;

    public ArrayList<TotalCustomersProfitModel> getTotal_customer_profit() {
        return total_customer_profit;
    }
}
