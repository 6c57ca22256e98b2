/*
 * Same single int field as CashPaidNumModel, declared as a separate type.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashPaidNumWithPrefixModel {
    int cash_paid_maximum_num;

    public int getCash_paid_maximum_num() {
        return cash_paid_maximum_num;
    }
}
