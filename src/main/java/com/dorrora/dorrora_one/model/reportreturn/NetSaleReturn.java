/*
 * Holds one list of NetSaleModel rows in the capitalised field NetSales, and the getter returns it
 * as held.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;

import java.util.ArrayList;

public class NetSaleReturn {
    ArrayList<NetSaleModel> NetSales;

    public ArrayList<NetSaleModel> getNetSales() {
        return NetSales;
    }
}
