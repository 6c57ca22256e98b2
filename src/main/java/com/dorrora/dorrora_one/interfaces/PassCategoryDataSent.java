/*
 * Callback that hands an implementer an ArrayList of CategorySentInvoiceModel by reference, so
 * caller and implementer share that list.
 */
package com.dorrora.dorrora_one.interfaces;

import com.dorrora.dorrora_one.model.invoicemodel.CategorySentInvoiceModel;

import java.util.ArrayList;

public interface PassCategoryDataSent {
    void passCategorySentInvoiceModel(ArrayList<CategorySentInvoiceModel> categoryList);
}
