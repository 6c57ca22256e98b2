/*
 * Holds one list of PaymentsTransModel rows; the getter returns that same list object, with no
 * copy made.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;

import java.util.ArrayList;

public class PaymentsTransReturn {
    ArrayList<PaymentsTransModel> payments_trans;

    public ArrayList<PaymentsTransModel> getPayments_trans() {
        return payments_trans;
    }
}
