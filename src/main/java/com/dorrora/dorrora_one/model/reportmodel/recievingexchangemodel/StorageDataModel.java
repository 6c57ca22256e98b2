/*
 * Holds a storage entry (id, code, name, balance, plus currency and rate) as a Serializable
 * object. toString returns the storage name for display.
 */
package com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel;

import java.io.Serializable;

public class StorageDataModel implements Serializable {

    String currency;
    double rate;

    int id;

    double code;

    String storage_name;

    double balance;

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }

    public int getId() {
        return id;
    }

    public double getCode() {
        return code;
    }

    public String getStorage_name() {
        return storage_name;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Sets only id, code, storage_name and balance, so currency stays null and rate stays 0.0 on
     * objects built this way.
     */
    public StorageDataModel(int id, double code, String storage_name, double balance) {
        this.id = id;
        this.code = code;
        this.storage_name = storage_name;
        this.balance = balance;
    }

    @Override
    public String toString() {
        return storage_name;
    }
}
