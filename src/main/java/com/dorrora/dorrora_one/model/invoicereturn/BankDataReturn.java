/*
 * Wraps the list of bank entries under banks_data; the getter hands back that list itself, or null
 * if it is unset.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;

import java.util.ArrayList;

public class BankDataReturn {
    ArrayList<BankDataInvoiceModel> banks_data;

    public ArrayList<BankDataInvoiceModel> getBanks_data() {
        return banks_data;
    }
}
