/*
 * Holds a supplier group's id, name and num as a serializable value.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import java.io.Serializable;

public class SuppGroupDataModel implements Serializable {
    int id ;
    String supp_group_name ;
    String num ;

    public int getId() {
        return id;
    }

    public String getSupp_group_name() {
        return supp_group_name;
    }

    public String getNum() {
        return num;
    }

    /**
     * Gives the name, two spaces, a bar, two spaces and the num. A null name prints as null.
     */
    @Override
    public String toString() {
        return supp_group_name +"  |  "+num;
    }
}
