/*
 * Holds a customer id, code and name as a serializable value whose text form joins the name and
 * the code.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

import java.io.Serializable;

public class CustDataModel implements Serializable {
    int id ;
    String cust_code ;
    String name ;

    public int getId() {
        return id;
    }

    public String getCust_code() {
        return cust_code;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the name, three spaces, a bar, two spaces and the code: name North and code C01 give
     * "North   |  C01". A null name prints as null.
     */
    @Override
    public String toString() {
        return name + "   |  " + cust_code;
    }
}
