/*
 * Wraps the revenue review entries under revenue_review_data; the getter returns that list without
 * a copy.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.RevenueReviewModel;

import java.util.ArrayList;

public class RevenueReviewReturn {
    ArrayList<RevenueReviewModel> revenue_review_data;

    public ArrayList<RevenueReviewModel> getRevenue_review_data() {
        return revenue_review_data;
    }

}
