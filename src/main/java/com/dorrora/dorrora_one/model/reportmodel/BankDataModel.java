/*
 * Holds a bank id, stored as a double, and a name; toString returns only the name.
 */
package com.dorrora.dorrora_one.model.reportmodel;

public class BankDataModel {

    double bank_id;
    String bank_name;

    public double getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    @Override
    public String toString() {
        return bank_name;
    }
}
