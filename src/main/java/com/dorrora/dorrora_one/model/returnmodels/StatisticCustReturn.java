/*
 * Holds eight lists of StatisticCustomerModel entries for Gson. Three are mapped to JSON keys
 * equal to their field names; the other five use @SerializedName because their keys contain a
 * hyphen, which a Java identifier cannot. Each getter returns its field as is, and nothing in the
 * class fills the lists.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.StatisticCustomerModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StatisticCustReturn {
    ArrayList<StatisticCustomerModel>profit_from_cust,cust_categories,cust_refund_invoices;
    /**
     * Each Java name replaces the key's hyphen with an underscore, so
     * cust_sale_invoices-discount_cash becomes cust_sale_invoices_discount_cash; the annotation
     * string must stay exactly as the JSON spells it.
     */
    @SerializedName("cust_sale_invoices-discount_cash")
    ArrayList<StatisticCustomerModel> cust_sale_invoices_discount_cash;
    @SerializedName("out_standing_invoices-cash")
    ArrayList<StatisticCustomerModel> out_standing_invoices_cash;
    @SerializedName("cash_receipts_number-cash")
    ArrayList<StatisticCustomerModel> cash_receipts_number_cash;
    @SerializedName("installments_number-cash")
    ArrayList<StatisticCustomerModel> installments_number_cash;
    @SerializedName("cust_tax-credit")
    ArrayList<StatisticCustomerModel> cust_tax_credit;

    public ArrayList<StatisticCustomerModel> getCust_tax_credit() {
        return cust_tax_credit;
    }

    public ArrayList<StatisticCustomerModel> getCust_categories() {
        return cust_categories;
    }

    public ArrayList<StatisticCustomerModel> getCust_refund_invoices() {
        return cust_refund_invoices;
    }

    public ArrayList<StatisticCustomerModel> getCust_sale_invoices_discount_cash() {
        return cust_sale_invoices_discount_cash;
    }

    public ArrayList<StatisticCustomerModel> getOut_standing_invoices_cash() {
        return out_standing_invoices_cash;
    }

    public ArrayList<StatisticCustomerModel> getCash_receipts_number_cash() {
        return cash_receipts_number_cash;
    }

    public ArrayList<StatisticCustomerModel> getInstallments_number_cash() {
        return installments_number_cash;
    }

    public ArrayList<StatisticCustomerModel> getProfit_from_cust() {
        return profit_from_cust;
    }
}
