/*
 * Holds one list of TotalPayableInstallmentsModel rows; the getter returns that list as held, so
 * changes made through it show up here, and it reads null if never assigned.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;

import java.util.ArrayList;

public class Total_Payable_Installments_Return {
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments;

    public ArrayList<TotalPayableInstallmentsModel> getTotal_payable_installments() {
        return total_payable_installments;
    }
}
