package com.dorrora.dorrora_one.rest;

import com.dorrora.dorrora_one.categorymodels.DetailedCategoryProfitModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryTransitionModel;
import com.dorrora.dorrora_one.categorymodels.StatisticsCategoryModel;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.StatisticCustomerModel;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryMonthSaleReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryProfitReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryPurchaseMonthReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCustomerReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedMonthTransitionReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleCustReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleSuppReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticCustReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticsCategoryReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// Network methods that request customer, supplier, category and statistics data and pass
// the results to the PassDataInterface listener.
public class CallingOrangeService {

    /**
     * These fields are reassigned on every request, so one instance always holds the client and
     * interface of its most recent call.
     */
    DorroraOneInterface dorroraOne_interface;
    Retrofit retrofit;
    /**
     * This listener receives every result. The calls below dereference it in all branches, so it
     * must be set before any response or failure arrives.
     */
    PassDataInterface passDataInterface;
    //This variable for get simple customer method
    public static Call<SimpleCustReturn> simple_cust;
    //This Array list is common in get simple customer and supplier data.
    ArrayList<SimpleCustSuppModel> simple_cust_supp_data;

    /**
     * This requests one page of simple customer records and reports "success", "unsuccess" or
     * "failed" through passSimpleCustSuppData. A cancelled call reports nothing.
     */
    public void getSimplpeCustData (String ip, String db_account, int user_branch, String kind, final int page) {

        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // The call is kept in a static field so other code can cancel the latest customer request.
        // A new request replaces the reference, leaving any earlier call still running but no
        // longer reachable here.
        simple_cust = dorroraOne_interface.getSimpleCustData(ip, db_account, user_branch, kind , page);
        simple_cust.enqueue(new Callback<SimpleCustReturn>() {
            @Override
            public void onResponse(Call<SimpleCustReturn> call, Response<SimpleCustReturn> response) {
                // A cancelled call reaches onResponse or onFailure but is ignored, so the listener
                // never hears about requests that were cancelled.
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SimpleCustReturn scr = response.body();
                        // The customer and supplier requests share this list. Whichever request
                        // succeeds last decides what the next "unsuccess" or "failed" report
                        // passes.
                        simple_cust_supp_data = scr.getSimple_customer_data();
                        passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "success");
                    } else {
                        // On an HTTP error the list from the last successful customer or supplier
                        // request is passed again, or null if none has succeeded yet. The status
                        // string is the only reliable signal.
                        passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleCustReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    // onFailure covers transport errors and body conversion errors, and it reports
                    // the same stale list as the error branch.
                    passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "failed");
                }
            }
        });
    }
    //This variable for get simple supplier method.
    public static Call<SimpleSuppReturn> simple_supp;
    /**
     * This mirrors getSimplpeCustData for suppliers and reports through the same listener method,
     * so the listener cannot tell supplier results from customer results by the callback alone.
     */
    public void getSimplpeSuppData (String ip, String db_account, int user_branch, String kind, final int page)
    {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        simple_supp = dorroraOne_interface.getSimpleSuppData(ip, db_account, user_branch, kind , page);
        simple_supp.enqueue(new Callback<SimpleSuppReturn>() {
            @Override
            public void onResponse(Call<SimpleSuppReturn> call, Response<SimpleSuppReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SimpleSuppReturn ssr = response.body();
                        // Storing into the shared list means a later customer "unsuccess" will
                        // pass these supplier rows.
                        simple_cust_supp_data = ssr.getSimple_supplier_data();
                        passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "success");
                    } else {
                        passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleSuppReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "failed");
                }
            }
        });
    }
    //This call variable is used with method getStatisticCategory,that get statistic details
    // about category :
    public static Call<StatisticsCategoryReturn> statistics_category_call;
    // this array list is common in method getStatisticCategory
    ArrayList<StatisticsCategoryModel> category_cost ,total_month_sales ,number_of_transaction
            ,quantity_purchased ,category_profit;
    //this call gets :
    //category cost - total month sales - number of transactions - quantity purchased - category profit
    public void getStatisticCategory (String ip , String db_acc, int category_id, String sDate, String eDate) {

        // This request returns five statistic lists in one response for the category and date
        // range.
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        statistics_category_call = dorroraOne_interface.getStatisticCatgeoryData(ip, db_acc, category_id, sDate, eDate);
        statistics_category_call.enqueue(new Callback<StatisticsCategoryReturn>() {
            @Override
            public void onResponse(Call<StatisticsCategoryReturn> call, Response<StatisticsCategoryReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        StatisticsCategoryReturn scr = response.body();
                        // All five lists are replaced together on success, so they always come
                        // from the same response. On error they keep the values from the previous
                        // success, or null.
                        category_cost = scr.getCategory_cost();
                        total_month_sales = scr.getTotal_month_sales();
                        number_of_transaction = scr.getNumber_of_transaction();
                        quantity_purchased = scr.getQuantity_purchased();
                        category_profit = scr.getCategory_profit();
                        // The listener receives the lists in the order cost, sales, transactions,
                        // quantity, profit, and that order must match PassStatisticCategoryData.
                        passDataInterface.PassStatisticCategoryData(category_cost, total_month_sales,
                                number_of_transaction, quantity_purchased,category_profit ,"success");
                    } else {
                        passDataInterface.PassStatisticCategoryData(category_cost, total_month_sales,
                                number_of_transaction, quantity_purchased,category_profit ,"unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<StatisticsCategoryReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.PassStatisticCategoryData(category_cost, total_month_sales,
                            number_of_transaction, quantity_purchased,category_profit ,"failed");
                }
            }
        });

    }

    //This call is used in getDetailedCategoryMonthSale method
    public static Call<DetailedCategoryMonthSaleReturn> month_sale_call;
    //This call is used in getDetailedCategoryMonthPurchase method
    public static Call<DetailedCategoryPurchaseMonthReturn> month_purchase_call;
    //this array list is common in both method getDetailedCategoryMonthSale  and
    // getDetailedCategoryMonthPurchase
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale_purchase;
    /**
     * This requests one page of month sales for a category. Its result list is shared with
     * getDetailedCategoryMonthPurchase.
     */
    public void getDetailedCategoryMonthSale(String ip , String db_acc, int category_id, String sDate, String eDate, final int page) {


        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Only the latest month sale call stays reachable through the static field for cancelling.
        month_sale_call = dorroraOne_interface.getDetailedCatgeoryMonthSaleData(ip, db_acc, category_id, sDate, eDate, page);
        month_sale_call.enqueue(new Callback<DetailedCategoryMonthSaleReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryMonthSaleReturn> call, Response<DetailedCategoryMonthSaleReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedCategoryMonthSaleReturn dcmsr = response.body();
                        // The sale and purchase requests both write this list, so an unsuccessful
                        // sale report may carry purchase rows from an earlier purchase request.
                        detailed_category_month_sale_purchase = dcmsr.getDetailed_category_month_sale();
                        passDataInterface.passDetailedCategoryMonthSale
                                (detailed_category_month_sale_purchase, "success");
                    } else {
                        passDataInterface.passDetailedCategoryMonthSale
                                (detailed_category_month_sale_purchase, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCategoryMonthSaleReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passDetailedCategoryMonthSale(detailed_category_month_sale_purchase, "failed");
                }
            }
        });
    }
    //This call is used in getDetailedCategoryMonthTransition Method
    public static Call<DetailedMonthTransitionReturn> category_trans_call;
    //This Array list is common in method getDetailedCategoryMonthTransition
    ArrayList<DetailedCategoryTransitionModel> detailed_category_trans_month;
    /**
     * This requests one page of month transitions for a category. The lang value is forwarded to
     * the service unchanged.
     */
    public void getDetailedCategoryMonthTransition(String ip , String db_acc, int category_id,
                                                   String sDate, String eDate, final int page, String lang) {

        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // The call is stored statically so it can be cancelled, and each new request overwrites
        // the stored reference.
        category_trans_call = dorroraOne_interface.getDetailedCategoryMonthTransactionData
                (ip, db_acc, category_id, sDate, eDate, page, lang);
        category_trans_call.enqueue(new Callback<DetailedMonthTransitionReturn>() {
            @Override
            public void onResponse(Call<DetailedMonthTransitionReturn> call,
                                   Response<DetailedMonthTransitionReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedMonthTransitionReturn dmtr = response.body();
                        detailed_category_trans_month = dmtr.getDetailed_category_transation();
                        passDataInterface.passDetailedCategoryMonthTransition
                                (detailed_category_trans_month, "success");
                    } else {
                        // The previous successful page is passed again here, or null before the
                        // first success.
                        passDataInterface.passDetailedCategoryMonthTransition
                                (detailed_category_trans_month, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedMonthTransitionReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passDetailedCategoryMonthTransition(detailed_category_trans_month, "failed");
                }
            }
        });
    }
    // getDetailedCategoryMonthPurchase method
    public void getDetailedCategoryMonthPurchase(String ip , String db_acc, int category_id, String sDate, String eDate, final int page) {


        // This is the purchase counterpart of getDetailedCategoryMonthSale and uses the same
        // shared result list.
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        month_purchase_call = dorroraOne_interface.getDetailedCategoryMonthPurchaseData(ip, db_acc, category_id, sDate, eDate, page);
        month_purchase_call.enqueue(new Callback<DetailedCategoryPurchaseMonthReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryPurchaseMonthReturn> call,
                                   Response<DetailedCategoryPurchaseMonthReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedCategoryPurchaseMonthReturn dcpmr = response.body();
                        // Overwriting the shared list here changes what a later failed sale
                        // request reports.
                        detailed_category_month_sale_purchase = dcpmr.getDetailed_category_month_purchase();
                        passDataInterface.passDetailedCategoryMonthPurchase
                                (detailed_category_month_sale_purchase, "success");
                    } else {
                        passDataInterface.passDetailedCategoryMonthPurchase
                                (detailed_category_month_sale_purchase, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCategoryPurchaseMonthReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passDetailedCategoryMonthPurchase
                            (detailed_category_month_sale_purchase, "failed");                }
            }
        });
    }

    //This call variable used in getDetailedCategoryInvoiceProfit method
    public static Call<DetailedCategoryProfitReturn> detailed_cate_invoice_profit_call;
    //this Array List is used in getDetailedCategoryInvoiceProfit method
    ArrayList<DetailedCategoryProfitModel> detailed_cate_invoice_profit;
    /**
     * This requests one page of invoice profit for a category, with lang forwarded to the service.
     */
    public void getDetailedCategoryInvoiceProfit(String ip , String db_acc, int category_id, String sDate, String eDate, final int page, String lang) {


        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_cate_invoice_profit_call = dorroraOne_interface.getDetailedCategoryInvoiceProfit
                (ip, db_acc, category_id, sDate, eDate, page, lang);
        detailed_cate_invoice_profit_call.enqueue(new Callback<DetailedCategoryProfitReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryProfitReturn> call,
                                   Response<DetailedCategoryProfitReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        DetailedCategoryProfitReturn dcpr = response.body();
                        // The invoice profit list is separate from the customer profit list, even
                        // though both come from DetailedCategoryProfitReturn.
                        detailed_cate_invoice_profit = dcpr.getDetailed_category_invoice_profit();
                        passDataInterface.PassDetailedCategoryInvoiceProfit
                                (detailed_cate_invoice_profit, "success");
                    } else {
                        passDataInterface.PassDetailedCategoryInvoiceProfit
                                (detailed_cate_invoice_profit, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCategoryProfitReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetailedCategoryInvoiceProfit(detailed_cate_invoice_profit, "failed");}
            }
        });
    }
    //This call variable used in getDetailedCategoryCustProfit method
    public static Call<DetailedCategoryProfitReturn> detailed_cate_cust_profit_call;
    //this Array List is used in getDetailedCategoryCustProfit method
    ArrayList<DetailedCategoryProfitModel> detailed_cate_cust_profit;
    /**
     * This requests one page of customer profit for a category. It uses the same return type as
     * the invoice profit request but reads a different getter.
     */
    public void getDetailedCategoryCustProfit(String ip , String db_acc, int category_id, String sDate, String eDate, final int page) {


        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // This call has its own static field, so cancelling the invoice profit call does not
        // affect it.
        detailed_cate_cust_profit_call = dorroraOne_interface.getDetailedCategoryCustomerProfit(ip, db_acc, category_id, sDate, eDate, page);
        detailed_cate_cust_profit_call.enqueue(new Callback<DetailedCategoryProfitReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryProfitReturn> call, Response<DetailedCategoryProfitReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedCategoryProfitReturn dcpr = response.body();
                        // Only the customer profit getter is read from the response, and any other
                        // content of the body is ignored here.
                        detailed_cate_cust_profit = dcpr.getDetailed_category_customer_profit();
                        passDataInterface.PassDetailedCategoryCustomerProfit(detailed_cate_cust_profit, "success");
                    } else {
                        passDataInterface.PassDetailedCategoryCustomerProfit(detailed_cate_cust_profit, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCategoryProfitReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.PassDetailedCategoryCustomerProfit(detailed_cate_cust_profit, "failed");}
            }
        });
    }
    //This variable used in getStatisticCustomerData method.
    public static Call<StatisticCustReturn> statistic_cust_returnCall;
    //These ArrayList are used in getStatisticCustomerData method.
    ArrayList<StatisticCustomerModel> cust_tax_credit, cust_categories, cust_refund_invoices,
            cust_sale_invoices_discount_cash, out_standing_invoices_cash, cash_receipts_number_cash,
            installments_number_cash, profit_from_cust;
     /**
      * The amount bounds are passed as strings exactly as given. The eight lists are reported in
      * the order listed below.
      */
     public void getStatisticCustomerData(String ip, String db_acc, int customer_id, int branch_id, String start_date, String end_date , String start_amount , String end_amount) {
        //1- Tax credit
        //2-Categories of the customer
        //3-Refunded Invoices
        //4-discount given to the customer
        //5-cash Out Standing invoices
        //6-Cash Receipts
        //7-Installments
        //8-profit from the customer
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // The interface receives branch_id before customer_id, the reverse of this method's own
        // parameter order, so a change to either signature must keep the two orders in line.
        statistic_cust_returnCall = dorroraOne_interface.getStatisticCustomerData
                (ip, db_acc, branch_id, customer_id, start_date, end_date , start_amount , end_amount);
        statistic_cust_returnCall.enqueue(new Callback<StatisticCustReturn>() {
            @Override
            public void onResponse(Call<StatisticCustReturn> call, Response<StatisticCustReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        StatisticCustReturn scr = response.body();
                        // All eight lists are replaced from one response, so after a success they
                        // are consistent with each other.
                        cust_tax_credit = scr.getCust_tax_credit();
                        cust_categories = scr.getCust_categories();
                        cust_refund_invoices = scr.getCust_refund_invoices();
                        cust_sale_invoices_discount_cash = scr.getCust_sale_invoices_discount_cash();
                        out_standing_invoices_cash = scr.getOut_standing_invoices_cash();
                        cash_receipts_number_cash = scr.getCash_receipts_number_cash();
                        installments_number_cash = scr.getInstallments_number_cash();
                        profit_from_cust = scr.getProfit_from_cust();
                        // The argument order must match passStatisticsCustomerData: tax credit,
                        // categories, refunds, discount, outstanding, receipts, installments,
                        // profit, then status.
                        passDataInterface.passStatisticsCustomerData(cust_tax_credit,
                                cust_categories, cust_refund_invoices, cust_sale_invoices_discount_cash,
                                out_standing_invoices_cash, cash_receipts_number_cash,
                                installments_number_cash, profit_from_cust, "success");
                    } else {
                        // On an HTTP error all eight lists keep their values from the previous
                        // success, or null.
                        passDataInterface.passStatisticsCustomerData(cust_tax_credit,
                                cust_categories, cust_refund_invoices, cust_sale_invoices_discount_cash,
                                out_standing_invoices_cash, cash_receipts_number_cash,
                                installments_number_cash, profit_from_cust,"unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<StatisticCustReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passStatisticsCustomerData(cust_tax_credit,
                            cust_categories, cust_refund_invoices, cust_sale_invoices_discount_cash,
                            out_standing_invoices_cash, cash_receipts_number_cash,
                            installments_number_cash, profit_from_cust ,"failed");
                }
            }
        });
    }
    //This Variable used in method getDetailedCustomerCategory
    public static Call<DetailedCustomerReturn> detailed_cust_category_call;
    //This object is used in method getDetailedCustomerCategory
    DetailedCustomerReturn detailed_customer_return ;
    //this ArrayList is used also in getDetailedCustomerCategory method
    ArrayList<DetailedCustomerModel> detailed_cust_category;
    /**
     * This requests one page of categories sold to a customer in a branch.
     */
    public void getDetailedCustomerCategory(String ip, String db_acc, int branch_id, int customer_id, String sDate, String eDate, final int page) {
        // This service get category records.
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_cust_category_call = dorroraOne_interface.getDetaildCustomerCategories
                (ip, db_acc, branch_id, customer_id, sDate, eDate, page);
        detailed_cust_category_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        // The whole response object is kept in a field, so it survives after this
                        // callback, unlike the locals used by the other requests.
                        detailed_customer_return = response.body();
                        detailed_cust_category = detailed_customer_return.getDetailed_category_sold_to_cust();
                        // Every request reports through its own listener method. The status string
                        // is "success" only when the HTTP response was successful.
                        passDataInterface.PassDetaildCustomerCategories(detailed_cust_category, "success");
                    } else {
                        passDataInterface.PassDetaildCustomerCategories(detailed_cust_category, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.PassDetaildCustomerCategories(detailed_cust_category, "failed");
                }
            }
        });
    }
}
