/*
 * Wraps the expense review entries in expenses_review_data and returns that same list from its
 * getter.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.ExpensesReviewModel;

import java.util.ArrayList;

public class ExpensesReviewReturn {
    ArrayList<ExpensesReviewModel> expenses_review_data;

    public ArrayList<ExpensesReviewModel> getExpenses_review_data() {
        return expenses_review_data;
    }
}
