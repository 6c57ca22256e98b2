/*
 * Holds a list of ContractDataModel records behind one getter; it is null until assigned.
 */
package com.dorrora.dorrora_one.model.contract;

import java.util.ArrayList;

public class ContractDataReturn {
    ArrayList<ContractDataModel> contract_data;

    public ArrayList<ContractDataModel> getContract_data() {
        return contract_data;
    }
}
