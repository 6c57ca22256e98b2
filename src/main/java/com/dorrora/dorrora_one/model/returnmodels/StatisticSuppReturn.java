/*
 * Holds seven lists of StatisticSuppModel entries declared in a single statement, each paired with
 * a getter that returns the stored list unchanged. Unlike StatisticCustReturn, no field carries
 * @SerializedName, so any key mapping by Gson would rely on these exact field names.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.StatisticSuppModel;

import java.util.ArrayList;

public class StatisticSuppReturn {
    /**
     * Adding a list means extending this comma-separated declaration and writing its getter; no
     * constructor or setter exists that would also need updating.
     */
    ArrayList<StatisticSuppModel>
            supp_tax_credit,
            supp_categories ,
            supp_refund_invoices,
            supp_purchase_invoices_discount_cash,
            supp_out_standing_invoices_cash,
            supp_receipt_paid_number_cash,supp_installments_number_cash;

    public ArrayList<StatisticSuppModel> getSupp_tax_credit() {
        return supp_tax_credit;
    }

    public ArrayList<StatisticSuppModel> getSupp_categories() {
        return supp_categories;
    }

    public ArrayList<StatisticSuppModel> getSupp_refund_invoices() {
        return supp_refund_invoices;
    }

    public ArrayList<StatisticSuppModel> getSupp_purchase_invoices_discount_cash() {
        return supp_purchase_invoices_discount_cash;
    }

    public ArrayList<StatisticSuppModel> getSupp_out_standing_invoices_cash() {
        return supp_out_standing_invoices_cash;
    }

    public ArrayList<StatisticSuppModel> getSupp_receipt_paid_number_cash() {
        return supp_receipt_paid_number_cash;
    }

    public ArrayList<StatisticSuppModel> getSupp_installments_number_cash() {
        return supp_installments_number_cash;
    }
}
