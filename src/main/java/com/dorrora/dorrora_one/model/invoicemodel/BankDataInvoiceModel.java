/*
 * Holds one bank entry's bank_id, balance, rate, bank_name, num and currency, all set only by the
 * constructor and read through getters. It implements Serializable, so it can be written with Java
 * object serialization. toString returns only bank_name, so anything that displays these objects
 * through toString shows just the name.
 */
package com.dorrora.dorrora_one.model.invoicemodel;

import java.io.Serializable;

public class BankDataInvoiceModel implements Serializable {
    double bank_id;
    double balance;
    double rate;
    String bank_name;
    String num;
    String currency;

    public double getBank_id() {
        return bank_id;
    }

    public double getBalance() {
        return balance;
    }

    public double getRate() {
        return rate;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getNum() {
        return num;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Stores each argument as given, with no checks; the first three parameters are all doubles,
     * so swapping them would still compile but store wrong values.
     */
    public BankDataInvoiceModel(double bank_id, double balance, double rate, String bank_name, String num, String currency) {
        this.bank_id = bank_id;
        this.balance = balance;
        this.rate = rate;
        this.bank_name = bank_name;
        this.num = num;
        this.currency = currency;
    }

    /**
     * A null bank_name makes this return null.
     */
    @Override
    public String toString() {
        return bank_name;
    }
}
