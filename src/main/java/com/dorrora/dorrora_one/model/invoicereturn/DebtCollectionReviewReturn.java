/*
 * Wraps the list of debt collection review entries; its getter returns that list without copying,
 * or null when it was never assigned.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.DebtCollectionReviewModel;

import java.util.ArrayList;

public class DebtCollectionReviewReturn {

    ArrayList<DebtCollectionReviewModel> debt_collection_review;

    public ArrayList<DebtCollectionReviewModel> getDebt_collection_review() {
        return debt_collection_review;
    }
}
