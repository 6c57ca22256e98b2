/*
 * Wraps a list of ReceivableDealingsModel items behind one getter; the field has no initializer,
 * so it reads null until something assigns it.
 */
package com.dorrora.dorrora_one.model.cashreturn;

import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;

import java.util.ArrayList;

public class ReceivableDealingReturn {
    ArrayList<ReceivableDealingsModel> receivable_dealings_data;

    public ArrayList<ReceivableDealingsModel> getReceivable_dealings_data() {
        return receivable_dealings_data;
    }
}
