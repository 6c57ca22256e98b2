/*
 * Holds one int cash_received_maximum_num, which reads 0 until assigned.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashReceivedNumModel {
    int cash_received_maximum_num;

    public int getCash_received_maximum_num() {
        return cash_received_maximum_num;
    }
}
