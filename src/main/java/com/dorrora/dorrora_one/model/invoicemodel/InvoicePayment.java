/*
 * Holds one payment recorded against an invoice: the account, the amount in its own currency and
 * rate, the total, and the invoice's currency and rate.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

public class InvoicePayment {
    String DT, Name, Currency, InvoiceCurrency, Dealing;
    int PaymentID, AccountID, RegNum;
    double Amount, Rate, Total, InvoiceRate, TaskID;

    /**
     * Arguments are positional and several share a type (int IDs, double amounts and rates), so
     * swapping two of them still compiles but stores them in the wrong fields. With no getters,
     * only code in the same package reads the fields.
     */
    public InvoicePayment(String DT, int paymentID, int accountID, String name, double amount, String currency, double rate, double total, String invoiceCurrency, double invoiceRate, String dealing, double taskID, int regNum) {
        this.DT = DT;
        PaymentID = paymentID;
        AccountID = accountID;
        Name = name;
        Amount = amount;
        Currency = currency;
        Rate = rate;
        Total = total;
        InvoiceCurrency = invoiceCurrency;
        InvoiceRate = invoiceRate;
        Dealing = dealing;
        TaskID = taskID;
        RegNum = regNum;
    }

}
