/*
 * Holds one int cash_paid_maximum_num, which reads 0 until assigned.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashPaidNumModel {
    int cash_paid_maximum_num;

    public int getCash_paid_maximum_num() {
        return cash_paid_maximum_num;
    }
}
