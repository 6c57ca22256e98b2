/*
 * Wraps a single cash_received_val string; the getter returns null until it is assigned.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class CashReceivedResponseModel {
    String cash_received_val;

    public String getCash_received_val() {
        return cash_received_val;
    }
}
