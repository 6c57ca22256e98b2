package com.dorrora.dorrora_one.rest;
import com.dorrora.dorrora_one.model.cashmodel.CashCustData;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashreturn.CashCustDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashSuppDataReturn;
import com.dorrora.dorrora_one.model.invoicemodel.DebtCollectionReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.ExpensesReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoicePaymentReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundPurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundSaleInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RevenueReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.UniteDataModel;
import com.dorrora.dorrora_one.model.invoicereturn.DebtCollectionReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.ExpensesReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoicePaymentReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.PurchaseInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RefundPurchaseInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RefundSaleInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RevenueReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.UniteDataReturn;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSalesReturn;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSuppSummaryReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Requests review, report and data lists from the server and hands each result
 * (success, unsuccess or failed) to the pass-data listener.
 */
public class CallingOrangeService {


    DorroraOneInterface dorroraOne_interface;
    Retrofit retrofit;

    public static Call<PurchaseInvoiceReviewReturn> purchaseInvoiceReviewReturnCall;
    public static Call<RefundSaleInvoiceReviewReturn> refundSaleInvoiceReviewReturnCall;
    public static Call<RefundPurchaseInvoiceReviewReturn> refundPurchaseInvoiceReviewReturnCall;
    public static Call<DebtCollectionReviewReturn> debtCollectionReviewReturnCall;
    public static Call<InvoicePaymentReviewReturn> invoicePaymentReviewReturnCall;
    public static Call<ExpensesReviewReturn> expensesReviewReturnCall;
    public static Call<RevenueReviewReturn> revenueReviewReturnCall;
    public static Call<ConsignmentSalesReturn> consignmentSalesReturnCall;
    public static Call<ConsignmentSuppSummaryReturn> consignmentSuppSummaryReturnCall;
    public static Call<UniteDataReturn> uniteDataReturnCall;
    public static Call<CashCustDataReturn> cashCustDataReturnCall;
    public static Call<CashSuppDataReturn> cashSuppDataReturnCall;
    /** saved the data from server to here .*/
    ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReview;
    ArrayList<RefundSaleInvoiceReviewModel> refundSaleInvoiceReviewModels;
    ArrayList<RefundPurchaseInvoiceReviewModel> refundPurchaseInvoiceReviewModels;
    ArrayList<DebtCollectionReviewModel> debtCollectionReviewModels;
    ArrayList<InvoicePaymentReviewModel> invoicePaymentReviewModel;
    ArrayList<ExpensesReviewModel> expensesReviewModels;
    ArrayList<RevenueReviewModel> revenueReviewModels;
    ArrayList<ConsignmentSalesModel> consignmentSalesModels;
    ArrayList<ConsignmentSuppSummaryDataModel> consignmentSuppSummaryDataModels;
    ArrayList<UniteDataModel> uniteDataModel;
    ArrayList<CashCustData> cashCustData;
    ArrayList<CashSuppData> cashSuppData;

    PassDataInterface passDataInterface;

    public void getPurchaseInvoiceReview(String url_Ip,String db,int branch_id,int store_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        purchaseInvoiceReviewReturnCall = dorroraOne_interface.getPurchaseInvoiceReview(url_Ip, db, branch_id, store_id, date_from, date_to, page_number);
        purchaseInvoiceReviewReturnCall.enqueue(new Callback<PurchaseInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<PurchaseInvoiceReviewReturn> call, Response<PurchaseInvoiceReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        PurchaseInvoiceReviewReturn purchaseInvoiceReviewReturn = response.body();
                        purchaseInvoiceReview =  purchaseInvoiceReviewReturn.getPurchase_invoice_review();
                        passDataInterface.passPurchaseInvoiceReview(purchaseInvoiceReview, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passPurchaseInvoiceReview(purchaseInvoiceReview,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PurchaseInvoiceReviewReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passPurchaseInvoiceReview(purchaseInvoiceReview,"failed");
                }
            }
        });
    }
    public void getRefundSaleInvoiceReview(String url_Ip,String db,int branch_id,int store_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        refundSaleInvoiceReviewReturnCall = dorroraOne_interface.getRefundSaleInvoiceReview(url_Ip, db, branch_id, store_id, date_from, date_to,page_number);
        refundSaleInvoiceReviewReturnCall.enqueue(new Callback<RefundSaleInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<RefundSaleInvoiceReviewReturn> call, Response<RefundSaleInvoiceReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        RefundSaleInvoiceReviewReturn refundSaleInvoiceReviewReturn = response.body();
                        refundSaleInvoiceReviewModels =  refundSaleInvoiceReviewReturn.getRefund_sales_invoice_review();
                        passDataInterface.passRefundSaleInvoiceReview(refundSaleInvoiceReviewModels, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passRefundSaleInvoiceReview(refundSaleInvoiceReviewModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RefundSaleInvoiceReviewReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passRefundSaleInvoiceReview(refundSaleInvoiceReviewModels,"failed");
                }
            }
        });
    }
    public void getRefundPurchaseInvoiceReview(String url_Ip,String db,int branch_id,int store_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        refundPurchaseInvoiceReviewReturnCall = dorroraOne_interface.getRefundPurchaseInvoiceReview(url_Ip, db, branch_id, store_id, date_from, date_to,page_number);
        refundPurchaseInvoiceReviewReturnCall.enqueue(new Callback<RefundPurchaseInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<RefundPurchaseInvoiceReviewReturn> call, Response<RefundPurchaseInvoiceReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        RefundPurchaseInvoiceReviewReturn refundPurchaseInvoiceReviewReturn = response.body();
                        refundPurchaseInvoiceReviewModels =  refundPurchaseInvoiceReviewReturn.getRefund_purchases_invoice_review();
                        passDataInterface.passRefundPurchaseInvoiceReview(refundPurchaseInvoiceReviewModels, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passRefundPurchaseInvoiceReview(refundPurchaseInvoiceReviewModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RefundPurchaseInvoiceReviewReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passRefundPurchaseInvoiceReview(refundPurchaseInvoiceReviewModels,"failed");
                }
            }
        });
    }
    public void getDebtCollectionReview(String url_Ip,String db,int branch_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        debtCollectionReviewReturnCall = dorroraOne_interface.getDebtCollectionReview(url_Ip, db, branch_id, date_from, date_to,page_number);
        debtCollectionReviewReturnCall.enqueue(new Callback<DebtCollectionReviewReturn>() {
            @Override
            public void onResponse(Call<DebtCollectionReviewReturn> call, Response<DebtCollectionReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DebtCollectionReviewReturn debtCollectionReviewReturn = response.body();
                        debtCollectionReviewModels =  debtCollectionReviewReturn.getDebt_collection_review();
                        passDataInterface.passDebtCollectionReview(debtCollectionReviewModels, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passDebtCollectionReview(debtCollectionReviewModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DebtCollectionReviewReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passDebtCollectionReview(debtCollectionReviewModels,"failed");
                }
            }
        });
    }
    public void getInvoicePaymentReview(String url_Ip,String db,int branch_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        invoicePaymentReviewReturnCall = dorroraOne_interface.getInvoicePaymentReview(url_Ip, db, branch_id, date_from, date_to,page_number);
        invoicePaymentReviewReturnCall.enqueue(new Callback<InvoicePaymentReviewReturn>() {
            @Override
            public void onResponse(Call<InvoicePaymentReviewReturn> call, Response<InvoicePaymentReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        InvoicePaymentReviewReturn invoicePaymentReviewReturn = response.body();
                        invoicePaymentReviewModel =  invoicePaymentReviewReturn.getInvoice_payment_review();
                        passDataInterface.passInvoicePaymentReview(invoicePaymentReviewModel, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passInvoicePaymentReview(invoicePaymentReviewModel,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InvoicePaymentReviewReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passInvoicePaymentReview(invoicePaymentReviewModel,"failed");
                }
            }
        });
    }
    public void getExpensesReview(String url_Ip,String db,int branch_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        expensesReviewReturnCall = dorroraOne_interface.getExpensesReview(url_Ip, db, branch_id, date_from, date_to,page_number);
        expensesReviewReturnCall.enqueue(new Callback<ExpensesReviewReturn>() {
            @Override
            public void onResponse(Call<ExpensesReviewReturn> call, Response<ExpensesReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ExpensesReviewReturn expensesReviewReturn = response.body();
                        expensesReviewModels =  expensesReviewReturn.getExpenses_review_data();
                        passDataInterface.passExpensesReview(expensesReviewModels, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passExpensesReview(expensesReviewModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpensesReviewReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passExpensesReview(expensesReviewModels,"failed");
                }
            }
        });
    }
    public void getRevenueReview(String url_Ip,String db,int branch_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        revenueReviewReturnCall = dorroraOne_interface.getRevenueReview(url_Ip, db, branch_id, date_from, date_to,page_number);
        revenueReviewReturnCall.enqueue(new Callback<RevenueReviewReturn>() {
            @Override
            public void onResponse(Call<RevenueReviewReturn> call, Response<RevenueReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        RevenueReviewReturn revenueReviewReturn = response.body();
                        revenueReviewModels =  revenueReviewReturn.getRevenue_review_data();
                        passDataInterface.passRevenueReview(revenueReviewModels, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passRevenueReview(revenueReviewModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RevenueReviewReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passRevenueReview(revenueReviewModels,"failed");
                }
            }
        });
    }
    public void getConsignmentSalesReport(String url_Ip,String db,int branch_id,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        consignmentSalesReturnCall = dorroraOne_interface.getConsignmentSalesData(url_Ip, db, branch_id, date_from, date_to,page_number);
        consignmentSalesReturnCall.enqueue(new Callback<ConsignmentSalesReturn>() {
            @Override
            public void onResponse(Call<ConsignmentSalesReturn> call, Response<ConsignmentSalesReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ConsignmentSalesReturn consignmentSalesReturn = response.body();
                        consignmentSalesModels =  consignmentSalesReturn.getConsignment_sales_data();
                        passDataInterface.passConsignmentSalesReport(consignmentSalesModels, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passConsignmentSalesReport(consignmentSalesModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ConsignmentSalesReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passConsignmentSalesReport(consignmentSalesModels,"failed");
                }
            }
        });
    }
    public void getConsignmentSuppSummaryReport(String url_Ip,String db,int branch_id,int supp_id ,String date_from,String date_to,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        consignmentSuppSummaryReturnCall = dorroraOne_interface.getConsignmentSuppSummaryData(url_Ip, db, branch_id,supp_id, date_from, date_to,page_number);
        consignmentSuppSummaryReturnCall.enqueue(new Callback<ConsignmentSuppSummaryReturn>() {
            @Override
            public void onResponse(Call<ConsignmentSuppSummaryReturn> call, Response<ConsignmentSuppSummaryReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ConsignmentSuppSummaryReturn consignmentSuppSummaryReturn = response.body();
                        consignmentSuppSummaryDataModels =  consignmentSuppSummaryReturn.getSupp_summary_data();
                        passDataInterface.passConsignmentSuppSummaryData(consignmentSuppSummaryDataModels, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passConsignmentSuppSummaryData(consignmentSuppSummaryDataModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ConsignmentSuppSummaryReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passConsignmentSuppSummaryData(consignmentSuppSummaryDataModels,"failed");
                }
            }
        });
    }
    public void getUniteData(String url_Ip,String db,int kind_id){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        uniteDataReturnCall = dorroraOne_interface.getUnitesData(url_Ip, db, kind_id);
        uniteDataReturnCall.enqueue(new Callback<UniteDataReturn>() {
            @Override
            public void onResponse(Call<UniteDataReturn> call, Response<UniteDataReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        UniteDataReturn uniteDataReturn = response.body();
                        uniteDataModel =  uniteDataReturn.getUnites_data();
                        passDataInterface.passUnitesData(uniteDataModel, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passUnitesData(uniteDataModel,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UniteDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passUnitesData(uniteDataModel,"failed");
                }
            }
        });
    }
    public void getCashCustData(String url_Ip,String db,int branch_id,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cashCustDataReturnCall = dorroraOne_interface.getCashCustData(url_Ip, db, branch_id,page_number);
        cashCustDataReturnCall.enqueue(new Callback<CashCustDataReturn>() {
            @Override
            public void onResponse(Call<CashCustDataReturn> call, Response<CashCustDataReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CashCustDataReturn cashCustDataReturn = response.body();
                        cashCustData =  cashCustDataReturn.getCust_data();
                        passDataInterface.passCashCustData(cashCustData, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCashCustData(cashCustData,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashCustDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashCustData(cashCustData,"failed");
                }
            }
        });
    }
    public void getCashSuppData(String url_Ip,String db,int branch_id,int page_number){
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        cashSuppDataReturnCall = dorroraOne_interface.getCashSuppData(url_Ip, db, branch_id,page_number);
        cashSuppDataReturnCall.enqueue(new Callback<CashSuppDataReturn>() {
            @Override
            public void onResponse(Call<CashSuppDataReturn> call, Response<CashSuppDataReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CashSuppDataReturn cashSuppDataReturn = response.body();
                        cashSuppData =  cashSuppDataReturn.getSupp_data();
                        passDataInterface.passCashSuppData(cashSuppData, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCashSuppData(cashSuppData,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashSuppDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashSuppData(cashSuppData,"failed");
                }
            }
        });
    }

}
