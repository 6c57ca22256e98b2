/*
 * Carries CompanyName, ContractNum, DBName and IP and exposes each through a getter with no
 * setter. Nothing here assigns them, so the strings read null and ContractNum reads 0 until set.
 */
package com.dorrora.dorrora_one.model.contract;

public class ContractDataModel {
    String CompanyName;
    int ContractNum;
    String DBName;
    String IP;

    public String getIP() {
        return IP;
    }

    public int getContractNum() {
        return ContractNum;
    }

    public String getDBName() {
        return DBName;
    }

    public String getCompanyName() {
        return CompanyName;
    }
}
