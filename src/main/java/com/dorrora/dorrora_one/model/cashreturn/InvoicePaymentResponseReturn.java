/*
 * Wraps a list of InvoicePaymentResponseModel items in the capitalized field PaidMoneyData and
 * exposes it through one getter; the field stays null until assigned.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.InvoicePaymentResponseModel;

import java.util.ArrayList;

public class InvoicePaymentResponseReturn {
    ArrayList<InvoicePaymentResponseModel> PaidMoneyData;

    public ArrayList<InvoicePaymentResponseModel> getPaidMoneyData() {
        return PaidMoneyData;
    }
}
