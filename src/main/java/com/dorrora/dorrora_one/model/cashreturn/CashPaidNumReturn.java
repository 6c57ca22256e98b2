/*
 * Wraps a list of CashPaidNumModel items behind one getter; the field has no initializer, so it
 * reads null until assigned.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumModel;

import java.util.ArrayList;

public class CashPaidNumReturn {
    ArrayList<CashPaidNumModel> cash_paid_num;

    public ArrayList<CashPaidNumModel> getCash_paid_num() {
        return cash_paid_num;
    }
}
