/*
 * Wraps the list of category entries; the field is declared after its getter, which returns the
 * list itself or null.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataInvoiceModel;

import java.util.ArrayList;

public class CategoryDataInvoiceReturn {

    public ArrayList<CategoryDataInvoiceModel> getCategory_data() {
        return category_data;
    }

    ArrayList<CategoryDataInvoiceModel> category_data;
}
