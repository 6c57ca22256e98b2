/*
 * Same single int field as CashReceivedNumModel, kept as its own type.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashReceivedNumWIthPrefixModel {
    int cash_received_maximum_num;

    public int getCash_received_maximum_num() {
        return cash_received_maximum_num;
    }
}
