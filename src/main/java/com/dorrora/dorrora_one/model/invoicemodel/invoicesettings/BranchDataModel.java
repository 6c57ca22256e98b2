/*
 * Holds a branch name and id for the invoice settings; being Serializable, both its String and int
 * fields travel with it through Java serialization.
 */
package com.dorrora.dorrora_one.model.invoicemodel.invoicesettings;

import java.io.Serializable;

public class BranchDataModel implements Serializable {
    String branch_name;
    int branch_id;

    public String getBranch_name() {
        return branch_name;
    }
    public int getBranch_id() {
        return branch_id;
    }
    @Override
    public String toString() {
        return branch_name;
    }
}
