package com.dorrora.dorrora_one.rest;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.model.StatisticSuppModel;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCustomerReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedSuppRetrun;
import com.dorrora.dorrora_one.model.returnmodels.StatisticSuppReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// Remote calls that load detailed customer, detailed supplier and supplier statistics data,
// and the callbacks that store the results and pass them on to the listener.
public class CallingOrangeService {

    Retrofit retrofit;
    DorroraOneInterface dorroraOne_interface;

    /**
     * Each call handle is static so other code can reach the request in flight, for example to
     * cancel it, without a reference to this instance. Starting a new request of the same kind
     * overwrites the handle, so only the latest one stays reachable.
     */
    public static Call<DetailedCustomerReturn> detailed_cust_sale_invoice_call;
    /**
     * This list holds the result of the last successful request of its kind. It is reused as the
     * payload when a later request of that kind does not succeed.
     */
    ArrayList<DetailedCustomerModel> detailed_customer_sale_invoice;

    public static Call<DetailedCustomerReturn> detailed_cust_refund_invoice_call;
    ArrayList<DetailedCustomerModel> detailed_customer_refund_invoice;

    public static Call<DetailedCustomerReturn> detailed_cust_receipts_call;
    ArrayList<DetailedCustomerModel> detailed_cust_reciepts;

    public static Call<DetailedCustomerReturn> detailed_cust_outstanding_invoices_call;
    ArrayList<DetailedCustomerModel> detailed_cust_outstanding_invoice;

    public static Call<DetailedCustomerReturn> detailed_cust_installments_call;
    ArrayList<DetailedCustomerModel> detailed_cust_installments;

    public static Call<DetailedCustomerReturn> detailed_cust_invoice_profit_call;
    ArrayList<DetailedCustomerModel> detailed_customer_invoice_profits;

    public static Call<DetailedCustomerReturn> detailed_cust_category_profit_call;
    ArrayList<DetailedCustomerModel> detailed_customer_category_profits;

    /**
     * One statistics request fills all seven lists below. They are only replaced together, in the
     * success branch of getStatisticSuppData.
     */
    public static Call<StatisticSuppReturn> statistic_supp_data_call;
    ArrayList<StatisticSuppModel> supp_tax_credit;
    ArrayList<StatisticSuppModel> supp_categories;
    ArrayList<StatisticSuppModel> supp_refund_invoices;
    ArrayList<StatisticSuppModel> supp_purchase_invoices_discount_cash;
    ArrayList<StatisticSuppModel> supp_out_standing_invoices_cash;
    ArrayList<StatisticSuppModel> supp_receipt_paid_number_cash;
    ArrayList<StatisticSuppModel> supp_installments_number_cash;

    public static Call<DetailedSuppRetrun> detailed_supp_category_call;
    ArrayList<DetailedSuppModel> detailed_supp_categories;

    public static Call<DetailedSuppRetrun> detailed_supp_purchase_invoice_call;
    ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice;

    public static Call<DetailedSuppRetrun> detailed_supp_refund_invoice_call;
    ArrayList<DetailedSuppModel> detailed_supp_refund_invoice;


    /**
     * Every callback in this class reports through this listener, on the thread Retrofit delivers
     * callbacks on. Each report carries one of three status strings: "success", "unsuccess" or
     * "failed".
     */
    PassDataInterface passDataInterface;

    /**
     * Loads one page of sale invoices for a customer in a branch over a date range and reports the
     * rows to the listener. The ip and db text are sent to the service as given.
     */
    public void getDetailedCustomerSaleInvoice(String ip_text, String db_text, int branch_id,
                                               int customer_id, String from, String to, int page) {
        // The client and the service proxy are rebuilt on every request, so the fields always hold
        // those from the most recent call.
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_cust_sale_invoice_call = dorroraOne_interface.getDetailedCustomerSalesInvoices(ip_text,
                db_text, branch_id, customer_id, from, to, page);
        detailed_cust_sale_invoice_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                // Responses that arrive after the call was cancelled through the static handle are
                // dropped, so the listener never hears about a cancelled request.
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        detailed_customer_sale_invoice = dcr.getDetailed_customer_sales_invoice();
                        passDataInterface.PassDetailedCustomerSalesInvoices(detailed_customer_sale_invoice, "success");
                    }else {
                        // On a non-2xx response the stored list is not cleared, so the listener
                        // gets the rows from the last successful sale invoice load on this
                        // instance, or null if none has succeeded yet. The "unsuccess" status is
                        // what tells the listener this list is not fresh.
                        passDataInterface.PassDetailedCustomerSalesInvoices(detailed_customer_sale_invoice, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                // Cancelling a Retrofit call also makes it end in onFailure, so this check keeps a
                // cancel from being reported as "failed".
                if (!call.isCanceled()){
                    // A network or parsing failure reports "failed" rather than "unsuccess", which
                    // lets the listener tell a failed transport apart from a server error reply.
                    // The list passed is the same last-stored value as in the unsuccessful branch.
                    passDataInterface.PassDetailedCustomerSalesInvoices(detailed_customer_sale_invoice, "failed");
                }
            }
        });
    }

    /**
     * Loads one page of refund invoices for a customer and reports them under the same
     * three-status rules as the sale invoice request.
     */
    public void getDetailedCustomerRefundInvoice(String ip_text, String db_text, int branch_id,
                                               int customer_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_cust_refund_invoice_call = dorroraOne_interface.getDetailedCustomerRefundInvoices(ip_text,
                db_text, branch_id, customer_id, from, to, page);
        detailed_cust_refund_invoice_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        detailed_customer_refund_invoice = dcr.getDetailed_customer_refund_invoice();
                        passDataInterface.PassDetailedCustomerRefundInvoices(detailed_customer_refund_invoice, "success");
                    }else {
                        passDataInterface.PassDetailedCustomerRefundInvoices(detailed_customer_refund_invoice, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedCustomerRefundInvoices(detailed_customer_refund_invoice, "failed");
                }
            }
        });
    }

    /**
     * Loads one page of outstanding invoices for a customer. The list passed to the listener keeps
     * its last successful value on any non-success outcome.
     */
    public void getDetailedCustomerOutstandingInvoices(String ip_text, String db_text, int branch_id,
                                               int customer_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_cust_outstanding_invoices_call = dorroraOne_interface.getDetailedCustomerOutstandingInvoices(ip_text,
                db_text, branch_id, customer_id, from, to, page);
        detailed_cust_outstanding_invoices_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        detailed_cust_outstanding_invoice = dcr.getDetailed_customer_outstanding_invoice();
                        passDataInterface.PassDetailedCustomerOutstandingInvoices(detailed_cust_outstanding_invoice, "success");
                    }else {
                        passDataInterface.PassDetailedCustomerOutstandingInvoices(detailed_cust_outstanding_invoice, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedCustomerOutstandingInvoices(detailed_cust_outstanding_invoice, "failed");
                }
            }
        });
    }

    /**
     * Loads one page of receipts for a customer. It stores them in detailed_cust_reciepts and
     * reports them through PassDetailedCustomerReceipts.
     */
    public void getDetailedCustomerReciepts(String ip_text, String db_text, int branch_id,
                                                       int customer_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_cust_receipts_call = dorroraOne_interface.getDetailedCustomerReceipts(ip_text,
                db_text, branch_id, customer_id, from, to, page);
        detailed_cust_receipts_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        detailed_cust_reciepts = dcr.getDetailed_customer_receipts();
                        passDataInterface.PassDetailedCustomerReceipts(detailed_cust_reciepts, "success");
                    }else {
                        passDataInterface.PassDetailedCustomerReceipts(detailed_cust_reciepts, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedCustomerReceipts(detailed_cust_reciepts, "failed");
                }
            }
        });
    }

    /**
     * Loads one page of installments for a customer, under the same cancel and status rules as the
     * other customer requests.
     */
    public void getDetailedCustomerInstallments(String ip_text, String db_text, int branch_id,
                                                         int customer_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_cust_installments_call = dorroraOne_interface.getDetailedCustomerInstallments(ip_text,
                db_text, branch_id, customer_id, from, to, page);
        detailed_cust_installments_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        detailed_cust_installments = dcr.getDetailed_customer_installments();
                        passDataInterface.PassDetailedCustomerInstallments(detailed_cust_installments, "success");
                    }else {
                        passDataInterface.PassDetailedCustomerInstallments(detailed_cust_installments, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedCustomerInstallments(detailed_cust_installments, "failed");
                }
            }
        });
    }

    /**
     * This is the only customer request that also sends a language value. The other customer
     * requests take the same branch, customer, date range and page arguments without it.
     */
    public void getDetailedCustomerInvoiceProfits(String ip_text, String db_text, int branch_id,
                                                int customer_id, String from, String to, int page, String lang) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_cust_invoice_profit_call = dorroraOne_interface.getDetailedCustomerInvoiceProfit(ip_text,
                db_text, branch_id, customer_id, from, to, page, lang);
        detailed_cust_invoice_profit_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        detailed_customer_invoice_profits = dcr.getDetailed_customer_invoice_profit();
                        passDataInterface.PassDetailedCustomerInvoiceProfit(detailed_customer_invoice_profits, "success");
                    }else {
                        passDataInterface.PassDetailedCustomerInvoiceProfit(detailed_customer_invoice_profits, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedCustomerInvoiceProfit(detailed_customer_invoice_profits, "failed");
                }
            }
        });
    }

    /**
     * Loads one page of category profit rows for a customer.
     */
    public void getDetailedCustomerCategoryProfits(String ip_text, String db_text, int branch_id,
                                                int customer_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_cust_category_profit_call = dorroraOne_interface.getDetailedCustomerCategoryProfit(ip_text,
                db_text, branch_id, customer_id, from, to, page);
        detailed_cust_category_profit_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        detailed_customer_category_profits = dcr.getDetailed_customer_category_profit();
                        passDataInterface.PassDetailedCustomerCategoryProfit(detailed_customer_category_profits, "success");
                    }else {
                        passDataInterface.PassDetailedCustomerCategoryProfit(detailed_customer_category_profits, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedCustomerCategoryProfit(detailed_customer_category_profits, "failed");
                }
            }
        });
    }

    /**
     * The invoice date range and the installment date range are separate and go to the server as
     * separate values, so one can be narrowed without changing the other.
     */
    public void getStatisticSuppData(String ip_text, String db_text, int branch_id, int supp_id,
                                     String inv_date_from, String inv_date_to, String inst_date_from,
                                     String inst_date_to) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        statistic_supp_data_call = dorroraOne_interface.getStatisticSuppData(ip_text, db_text, branch_id,
                supp_id, inv_date_from, inv_date_to, inst_date_from, inst_date_to);
        statistic_supp_data_call.enqueue(new Callback<StatisticSuppReturn>() {
            @Override
            public void onResponse(Call<StatisticSuppReturn> call, Response<StatisticSuppReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        StatisticSuppReturn ssr = response.body();
                        supp_tax_credit = ssr.getSupp_tax_credit();
                        supp_categories = ssr.getSupp_categories();
                        supp_refund_invoices = ssr.getSupp_refund_invoices();
                        supp_purchase_invoices_discount_cash = ssr.getSupp_purchase_invoices_discount_cash();
                        supp_out_standing_invoices_cash = ssr.getSupp_out_standing_invoices_cash();
                        supp_receipt_paid_number_cash = ssr.getSupp_receipt_paid_number_cash();
                        supp_installments_number_cash = ssr.getSupp_installments_number_cash();
                        // All seven lists are passed together with a single status, so the
                        // listener always receives one consistent set of supplier statistics from
                        // the same response.
                        passDataInterface.passStatisticsSuppData(supp_tax_credit, supp_categories,
                                supp_refund_invoices, supp_purchase_invoices_discount_cash, supp_out_standing_invoices_cash,
                                supp_receipt_paid_number_cash, supp_installments_number_cash, "success");

                    }else{
                        // None of the seven lists is touched on a non-2xx reply, so each still
                        // holds its value from the last successful statistics load, or null if
                        // none has succeeded.
                        passDataInterface.passStatisticsSuppData(supp_tax_credit, supp_categories,
                                supp_refund_invoices, supp_purchase_invoices_discount_cash, supp_out_standing_invoices_cash,
                                supp_receipt_paid_number_cash, supp_installments_number_cash, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<StatisticSuppReturn> call, Throwable t) {
                // A cancelled statistics request stays silent here too, instead of reporting
                // "failed" with the old lists.
                if (!call.isCanceled()){
                    passDataInterface.passStatisticsSuppData(supp_tax_credit, supp_categories,
                            supp_refund_invoices, supp_purchase_invoices_discount_cash, supp_out_standing_invoices_cash,
                            supp_receipt_paid_number_cash, supp_installments_number_cash, "failed");
                }
            }
        });
    }

    /**
     * Loads one page of categories bought from a supplier over a date range. The rows come from
     * the purchased-from-supplier category list of the reply.
     */
    public void getDetailedSuppCategoryData(String ip_text, String db_text, int branch_id, int supp_id,
                                            String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_supp_category_call = dorroraOne_interface.getDetailedSuppCategoriesData(ip_text, db_text,
                branch_id, supp_id, from, to, page);
        detailed_supp_category_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        detailed_supp_categories = retrun.getDetailed_category_purchased_from_supp();
                        passDataInterface.PassDetailedSuppCategories(detailed_supp_categories, "success");
                    }else {
                        passDataInterface.PassDetailedSuppCategories(detailed_supp_categories, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                // The cancel check applies to supplier requests just as to customer requests, so a
                // cancelled request never reaches the listener.
                if(!call.isCanceled()){
                    passDataInterface.PassDetailedSuppCategories(detailed_supp_categories, "failed");
                }
            }
        });
    }

    /**
     * Loads one page of purchase invoices for a supplier, under the same cancel and status rules
     * as the category request.
     */
    public void getDetailedSuppPurchaseInvoice(String ip_text, String db_text, int branch_id,
                                               int supp_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_supp_purchase_invoice_call = dorroraOne_interface.getDetailedSuppPurchaseInvoice(ip_text,
                db_text, branch_id, supp_id, from, to, page);
        detailed_supp_purchase_invoice_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        detailed_supp_purchase_invoice = retrun.getDetailed_supp_purchase_invoice();
                        passDataInterface.PassDetailedSuppPurchaseInvoice(detailed_supp_purchase_invoice, "success");
                    }else {
                        passDataInterface.PassDetailedSuppPurchaseInvoice(detailed_supp_purchase_invoice, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedSuppPurchaseInvoice(detailed_supp_purchase_invoice, "failed");

                }
            }
        });
    }

    /**
     * Loads one page of refund invoices for a supplier.
     */
    public void getDetailedSuppRefundInvoice(String ip_text, String db_text, int branch_id, int supp_id,
                                             String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        detailed_supp_refund_invoice_call = dorroraOne_interface.getDetailedSuppRefundInvoice(ip_text,
                db_text, branch_id, supp_id, from, to, page);
        detailed_supp_refund_invoice_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        detailed_supp_refund_invoice = retrun.getDetailed_supp_refund_invoice();
                        passDataInterface.PassDetailedSuppRefundInvoice(detailed_supp_refund_invoice, "success");

                    }else {
                        passDataInterface.PassDetailedSuppRefundInvoice(detailed_supp_refund_invoice, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedSuppRefundInvoice(detailed_supp_refund_invoice, "failed");

                }
            }
        });
    }

}
