/*
 * Holds six lists of DetailedSuppModel entries, each returned unchanged by a getter named after
 * its field. Only the first field carries a Gson @SerializedName, so its JSON key differs from its
 * Java name, while the other five are matched to JSON by field name under Gson's default naming.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DetailedSuppRetrun {

    /**
     * Gson reads and writes this list under the key detailed_category_purchased_to_supp; renaming
     * the field leaves that key intact, but dropping the annotation would make Gson expect
     * detailed_category_purchased_from_supp instead.
     */
    @SerializedName("detailed_category_purchased_to_supp")
    ArrayList<DetailedSuppModel> detailed_category_purchased_from_supp;
    ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice;
    ArrayList<DetailedSuppModel> detailed_supp_refund_invoice;
    ArrayList<DetailedSuppModel> detailed_supp_payable_invoice;
    ArrayList<DetailedSuppModel>detailed_supp_receipts ;
    ArrayList<DetailedSuppModel> detailed_supp_installments;

    public ArrayList<DetailedSuppModel> getDetailed_category_purchased_from_supp() {
        return detailed_category_purchased_from_supp;
    }

    public ArrayList<DetailedSuppModel> getDetailed_supp_purchase_invoice() {
        return detailed_supp_purchase_invoice;
    }

    public ArrayList<DetailedSuppModel> getDetailed_supp_refund_invoice() {
        return detailed_supp_refund_invoice;
    }

    public ArrayList<DetailedSuppModel> getDetailed_supp_payable_invoice() {
        return detailed_supp_payable_invoice;
    }

    public ArrayList<DetailedSuppModel> getDetailed_supp_receipts() {
        return detailed_supp_receipts;
    }

    public ArrayList<DetailedSuppModel> getDetailed_supp_installments() {
        return detailed_supp_installments;
    }
}
