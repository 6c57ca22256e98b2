/*
 * Supplier record with id, code and name, set once in the constructor; toString returns the name.
 */
package com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel;

public class ConsignmnetSuppModel {

    int id;
    String supp_code , name;

    public int getId() {
        return id;
    }

    public String getSupp_code() {
        return supp_code;
    }

    public String getName() {
        return name;
    }

    public ConsignmnetSuppModel(int id, String supp_code, String name) {
        this.id = id;
        this.supp_code = supp_code;
        this.name = name;
    }

    @Override
    public String toString() {
        return  name ;
    }
}
