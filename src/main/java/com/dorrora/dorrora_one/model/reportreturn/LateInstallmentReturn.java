/*
 * Holds one list of LateInstallmentsModel rows; the getter returns the held reference, and it is
 * null if never assigned.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;

import java.util.ArrayList;

public class LateInstallmentReturn {
    ArrayList<LateInstallmentsModel> late_installments;

    public ArrayList<LateInstallmentsModel> getLate_installments() {
        return late_installments;
    }
}
