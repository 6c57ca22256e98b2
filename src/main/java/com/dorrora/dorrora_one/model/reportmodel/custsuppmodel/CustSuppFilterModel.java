/*
 * Holds a customer or supplier code, name and id. It is neither Serializable nor Parcelable.
 */
package com.dorrora.dorrora_one.model.reportmodel.custsuppmodel;

public class CustSuppFilterModel {
    String cust_supp_code ;
    String cust_supp_name ;
    int cust_supp_id ;

    public String getCust_supp_code() {
        return cust_supp_code;
    }

    public String getCust_supp_name() {
        return cust_supp_name;
    }

    public int getCust_supp_id() {
        return cust_supp_id;
    }

    /**
     * Returns only the name, so the code and the id never appear in its text.
     */
    @Override
    public String toString() {
        return cust_supp_name;
    }
}
