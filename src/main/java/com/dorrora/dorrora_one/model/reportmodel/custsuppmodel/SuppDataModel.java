/*
 * Holds a supplier id, code and name as a serializable value, built through its single public
 * constructor.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import java.io.Serializable;

public class SuppDataModel implements Serializable {
    int id ;
    String supp_code ;
    String name ;

    public int getId() {
        return id;
    }

    public String getSupp_code() {
        return supp_code;
    }

    public String getName() {
        return name;
    }

    public SuppDataModel(int id, String supp_code, String name) {
        this.id = id;
        this.supp_code = supp_code;
        this.name = name;
    }

    /**
     * Puts three spaces on each side of the bar, unlike CustDataModel, which uses two after it.
     */
    @Override
    public String toString() {
        return name + "   |   " + supp_code;
    }
}
