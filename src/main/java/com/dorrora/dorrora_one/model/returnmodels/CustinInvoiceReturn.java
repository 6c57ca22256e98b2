/*
 * Wraps a list of CustinInvoiceModel entries; the field has no initializer, so getCust_data
 * returns null until it is assigned elsewhere.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.invoicemodel.CustinInvoiceModel;

import java.util.ArrayList;

public class CustinInvoiceReturn {
   ArrayList<CustinInvoiceModel> cust_data;


    public ArrayList<CustinInvoiceModel> getCust_data() {
        return cust_data;
    }
}
