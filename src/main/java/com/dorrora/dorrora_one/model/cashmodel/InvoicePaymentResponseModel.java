/*
 * Wraps a single paid_money_val string; the getter returns null until it is assigned.
 */
package com.dorrora.dorrora_one.model.cashmodel;

public class InvoicePaymentResponseModel {
    String paid_money_val;

    public String getPaid_money_val() {
        return paid_money_val;
    }
}
