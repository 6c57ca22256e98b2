/*
 * Bundles eight lists of DetailedCustomerModel entries, one per field, each handed back unchanged
 * by a matching getter. All eight share one element type, so which kind of row a list contains is
 * known only from the field it sits in. No field is initialized or assigned inside the class, so
 * any list that outside code never sets reads as null.
 */
package com.dorrora.dorrora_one.model.returnmodels;

import com.dorrora.dorrora_one.model.DetailedCustomerModel;

import java.util.ArrayList;

public class DetailedCustomerReturn {
    /**
     * The eight fields are declared in one statement with the commas placed at line starts; adding
     * or removing a list means editing this statement and its getter together.
     */
    ArrayList<DetailedCustomerModel> detailed_category_sold_to_cust
            , detailed_customer_sales_invoice ,
            detailed_customer_refund_invoice
            ,detailed_customer_receipts ,detailed_customer_invoice_profit
            ,detailed_customer_category_profit
            ,detailed_customer_installments
            ,detailed_customer_outstanding_invoice ;

    public ArrayList<DetailedCustomerModel> getDetailed_category_sold_to_cust() {
        return detailed_category_sold_to_cust;
    }

    public ArrayList<DetailedCustomerModel> getDetailed_customer_sales_invoice() {
        return detailed_customer_sales_invoice;
    }

    public ArrayList<DetailedCustomerModel> getDetailed_customer_refund_invoice() {
        return detailed_customer_refund_invoice;
    }

    public ArrayList<DetailedCustomerModel> getDetailed_customer_receipts() {
        return detailed_customer_receipts;
    }

    public ArrayList<DetailedCustomerModel> getDetailed_customer_invoice_profit() {
        return detailed_customer_invoice_profit;
    }

    public ArrayList<DetailedCustomerModel> getDetailed_customer_category_profit() {
        return detailed_customer_category_profit;
    }

    public ArrayList<DetailedCustomerModel> getDetailed_customer_installments() {
        return detailed_customer_installments;
    }

    public ArrayList<DetailedCustomerModel> getDetailed_customer_outstanding_invoice() {
        return detailed_customer_outstanding_invoice;
    }
}
