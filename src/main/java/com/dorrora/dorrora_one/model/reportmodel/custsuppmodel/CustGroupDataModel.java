/*
 * Holds a customer group's id, name and num as a serializable value.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import java.io.Serializable;

public class CustGroupDataModel implements Serializable {
    int id ;
    String cust_group_name ;
    String num ;

    public int getId() {
        return id;
    }

    public String getCust_group_name() {
        return cust_group_name;
    }

    public String getNum() {
        return num;
    }


    /**
     * Puts two spaces on each side of the bar: name Retail and num 5 give "Retail  |  5".
     */
    @Override
    public String toString() {
        return cust_group_name +"  |  "+num;
    }
}
