package com.dorrora.dorrora_one.rest;

import android.content.Context;

import com.dorrora.dorrora_one.categorymodels.DetailedCategoryProfitModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryTransitionModel;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.categorymodels.StatisticsCategoryModel;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedNotificationModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.SimpleNotificationModel;
import com.dorrora.dorrora_one.model.StatisticCustomerModel;
import com.dorrora.dorrora_one.model.StatisticSuppModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.cashmodel.InvoicePaymentResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.ExpensesReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoicePaymentReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoiceResultModel;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundPurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundSaleInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RegNumDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.RepurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.ResaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.RevenueReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.TaskDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.UniteDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.VisaDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel;
import com.dorrora.dorrora_one.model.reportmodel.ShiftsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.UserDataModel;
import com.dorrora.dorrora_one.model.reportmodel.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmnetSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.model.returnmodels.BranchDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.DateReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedAccountInfoReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCustomerReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleCategoryDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.StoreDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.VerifyReturn;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// Holds the field declarations and the constructors, plus the methods that start
// verification, account, date, branch, store and simple category requests and hand
// their results to the pass interface.
public class CallingOrangeService {

    Retrofit retrofit;
    DorroraOneInterface dorroraOne_interface;
    PassDataInterface passDataInterface;
    public static Call<VerifyReturn> verify_call;
    public static Call<DetailedAccountInfoReturn> account_inf_call;
    public static Call<DateReturn> date_returnCall;
    public static Call<BranchDataReturn> call_branch;
    public static Call<StoreDataReturn> call_store;
    public static Call<SimpleCategoryDataReturn> simple_category;
    VerifyReturn verify_return;
    ArrayList<VerifyModel> verify_data;
    ArrayList<VerifyModel> CompanyCurrency;
    ArrayList<DetailedAccountInfoModel> account_info;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreDataModel> store_data;
    ArrayList<DateModel> date_date;
    ArrayList<DateModel> installment_dt;
    SimpleCategoryDataReturn simple_return;

    ArrayList<SimpleCategoryDataModel> simple_category_data;

    ArrayList<DetailedCategoryProfitModel> detailed_cate_cust_profit;
    ArrayList<DetailedCategoryProfitModel> detailed_cate_invoice_profit;
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale_purchase;
    ArrayList<DetailedCategoryTransitionModel> detailed_category_trans_month;
    ArrayList<DetailedCustomerModel> detailed_cust_category;
    ArrayList<DetailedCustomerModel> detailed_cust_installments;
    ArrayList<DetailedCustomerModel> detailed_cust_outstanding_invoice;
    ArrayList<DetailedCustomerModel> detailed_cust_reciepts;
    ArrayList<DetailedCustomerModel> detailed_customer_category_profits;
    ArrayList<DetailedCustomerModel> detailed_customer_invoice_profits;
    ArrayList<DetailedCustomerModel> detailed_customer_refund_invoice;
    DetailedCustomerReturn detailed_customer_return;
    ArrayList<DetailedCustomerModel> detailed_customer_sale_invoice;
    ArrayList<DetailedNotificationModel> detailed_expiration_categories;
    ArrayList<DetailedNotificationModel> detailed_maximum_categories;
    ArrayList<DetailedNotificationModel> detailed_minimum_categories;
    ArrayList<DetailedNotificationModel> detailed_negative_balance_categories;
    ArrayList<DetailedNotificationModel> detailed_recession_categories;
    ArrayList<DetailedSuppModel> detailed_supp_categories;
    ArrayList<DetailedSuppModel> detailed_supp_installments;
    ArrayList<DetailedSuppModel> detailed_supp_payable_invoice;
    ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice;
    ArrayList<DetailedSuppModel> detailed_supp_receipts;
    ArrayList<DetailedSuppModel> detailed_supp_refund_invoice;
    ArrayList<ExpensesReviewModel> expensesReviewModels;
    ArrayList<ExpensesTransModel> expenses_trans_data;
    ArrayList<SimpleNotificationModel> expiration_notifications;
    ArrayList<StatisticCustomerModel> installments_number_cash;
    ArrayList<InvoicePaymentResponseModel> invoicePaymentResponseData;
    ArrayList<InvoicePaymentReviewModel> invoicePaymentReviewModel;
    ArrayList<InvoiceResultModel> invoiceResultData;
    ArrayList<KindGroupModel> kind_group_data;
    ArrayList<LateInstallmentsModel> late_installments_data;
    ArrayList<SimpleNotificationModel> maximum_notifications;
    ArrayList<SimpleNotificationModel> minimum_notifications;
    ArrayList<SimpleNotificationModel> negative_balance_notifications;
    ArrayList<NetPurchaseModel> netPurchaseModel;
    ArrayList<NetSaleModel> netSaleModels;
    ArrayList<StatisticsCategoryModel> number_of_transaction;
    ArrayList<StatisticCustomerModel> out_standing_invoices_cash;
    ArrayList<PaymentsTransModel> payments_trans_data;
    ArrayList<ProduceCompanyModel> produce_company_data;
    ArrayList<StatisticCustomerModel> profit_from_cust;
    ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReview;
    ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num_data;
    ArrayList<PurchaseTransModel> purchase_trans_data;
    ArrayList<StatisticsCategoryModel> quantity_purchased;
    ArrayList<ReceivableDealingsModel> receivableDealingsModel;
    ArrayList<ReceivableDealingsModel> receivableDealingsModelInvoicePayment;
    ArrayList<SimpleNotificationModel> recession_notifications;
    ArrayList<RefundPurchaseInvoiceReviewModel> refundPurchaseInvoiceReviewModels;
    ArrayList<RefundSaleInvoiceReviewModel> refundSaleInvoiceReviewModels;
    ArrayList<RegNumDataModel> regNumData;
    ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num_data;
    ArrayList<ResaleInvoiceNumModel> resale_invoice_num_data;
    ArrayList<RevenueReviewModel> revenueReviewModels;
    ArrayList<RevenueTransModel> revenue_trans_data;
    ArrayList<SaleInvoiceReviewModel> saleInvoiceReview;
    ArrayList<SaleInvoiceNumModel> sale_invoice_num_data;
    ArrayList<SaleTransModel> sale_trans_data;
    ArrayList<ShiftsDataModel> shift_data;
    ArrayList<SimpleCustSuppModel> simple_cust_supp_data;
    ArrayList<StorageDataModel> storage_data;
    ArrayList<StorageDataFilterModel> storage_data_dia;
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data;
    ArrayList<SuppBalanceModel> supp_balance_data;
    ArrayList<SuppBalanceModel> supp_balance_data1;
    ArrayList<StatisticSuppModel> supp_categories;
    ArrayList<SuppDataModel> supp_data;
    ArrayList<SuppDataModel> supp_data1;
    ArrayList<ConsignmnetSuppModel> supp_data2;
    ArrayList<SuppGroupDataModel> supp_group_data;
    ArrayList<SuppGroupDataModel> supp_group_data1;
    ArrayList<StatisticSuppModel> supp_installments_number_cash;
    ArrayList<StatisticSuppModel> supp_out_standing_invoices_cash;
    ArrayList<StatisticSuppModel> supp_purchase_invoices_discount_cash;
    ArrayList<StatisticSuppModel> supp_receipt_paid_number_cash;
    ArrayList<StatisticSuppModel> supp_refund_invoices;
    ArrayList<StatisticSuppModel> supp_tax_credit;
    ArrayList<TaskDataModel> taskData;
    ArrayList<TaxDataModel> taxData;
    ArrayList<com.dorrora.dorrora_one.model.reportmodel.TaxDataModel> tax_data;
    ArrayList<TotalAccountTransModel> total_account_trans_data;
    ArrayList<TotalCategoriesProfitModel> total_categories_profit;
    ArrayList<TotalCustomersProfitModel> total_customers_profit_data;
    ArrayList<StatisticsCategoryModel> total_month_sales;
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data;
    ArrayList<TreasureTransModel> treasure_trans_data;
    ArrayList<UniteDataModel> uniteDataModel;
    ArrayList<UserDataModel> users_data;
    ArrayList<VisaDataModel> visa_data;
    ArrayList<VisaDataInvoiceModel> visa_data_invoice;

    public CallingOrangeService(PassDataInterface passDataInterface) {

        this.passDataInterface = passDataInterface;

    }
    Context context;

    public CallingOrangeService(Context context, PassDataInterface passDataInterface) {

        this.passDataInterface = passDataInterface;
        this.context = context;

    }

    public void Verification(String ip_text, String db_text, String username_text,String lang) {

        retrofit = RetrofitClient.getClient("http://ws.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        verify_call = dorroraOne_interface.Verify(ip_text, db_text, username_text,lang);

        verify_call.enqueue(new Callback<VerifyReturn>() {
            @Override
            public void onResponse(Call<VerifyReturn> call, Response<VerifyReturn> response) {

                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {

                        verify_return = response.body();
                        verify_data = verify_return.getVerification();
                        CompanyCurrency = verify_return.getCompanyCurrency();

                        passDataInterface.passVerify(verify_data, CompanyCurrency, "success");

                    } else {

                        passDataInterface.passVerify(verify_data, CompanyCurrency, "unsuccess");
                    }

                }

            }

            @Override
            public void onFailure(Call<VerifyReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passVerify(verify_data, CompanyCurrency, "failed");
                }
            }
        });


    }


    public void getAccountInfo(String ip_text, String db_text, String type, int account_id) {

        retrofit = RetrofitClient.getClient("http://ws.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        account_inf_call = dorroraOne_interface.getAccountInfo(ip_text, db_text, type, account_id);

        account_inf_call.enqueue(new Callback<DetailedAccountInfoReturn>() {
            @Override
            public void onResponse(Call<DetailedAccountInfoReturn> call, Response<DetailedAccountInfoReturn> response) {

                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {

                        DetailedAccountInfoReturn detailed_account_info_return = response.body();
                        account_info = detailed_account_info_return.getAccount_info();
                        passDataInterface.passAccountInfo(account_info, "success");

                    } else
                        passDataInterface.passAccountInfo(account_info, "unsuccess");
                }
            }

            @Override
            public void onFailure(Call<DetailedAccountInfoReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passAccountInfo(account_info, "failed");
                }

            }
        });

    }

    public void getAlldate(String ip_text, String db_text) {
        retrofit = RetrofitClient.getClient("http://ws.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        date_returnCall = dorroraOne_interface.getALlDate(ip_text, db_text);

        date_returnCall.enqueue(new Callback<DateReturn>() {
            @Override
            public void onResponse(Call<DateReturn> call, Response<DateReturn> response) {

                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DateReturn dr = response.body();
                        date_date = dr.getAll_date();
                        installment_dt = dr.getInstallment_dt();
                        passDataInterface.passDate(date_date, installment_dt, "success");

                    } else {
                        passDataInterface.passDate(date_date, installment_dt, "unsuccess");
                    }
                }

            }

            @Override
            public void onFailure(Call<DateReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passDate(date_date, installment_dt, "failed");
                }

            }
        });

    }


    public void getBranchName(String ip,String db){

        branch_data = new ArrayList<>();

        retrofit = RetrofitClient.getClient("http://ws.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        call_branch = dorroraOne_interface.getBranchData(ip,db);
        call_branch.enqueue(new Callback<BranchDataReturn>() {
            @Override
            public void onResponse(Call<BranchDataReturn> call, Response<BranchDataReturn> response) {

                if(!call.isCanceled()){
                    if(response.isSuccessful()){

                        BranchDataReturn bdr = response.body();
                        branch_data = bdr.getBranch_data();
                        passDataInterface.PassBranchData(branch_data,"success");

                    }else if (!call.isCanceled()){

                        passDataInterface.PassBranchData(branch_data,"unsuccess");

                    }
                }

            }

            @Override
            public void onFailure(Call<BranchDataReturn> call, Throwable t) {

                if(!call.isCanceled()){

                    passDataInterface.PassBranchData(branch_data,"failed");

                }

            }
        });

    }


    public void getStoreData(String ip,String db,int branch_id){
        store_data = new ArrayList<>();
        retrofit = RetrofitClient.getClient("http://ws.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        call_store = dorroraOne_interface.getStoreData(ip,db,branch_id);

        call_store.enqueue(new Callback<StoreDataReturn>() {
            @Override
            public void onResponse(Call<StoreDataReturn> call, Response<StoreDataReturn> response) {

                if(!call.isCanceled()){
                    if(response.isSuccessful()){

                        StoreDataReturn sdr = response.body();
                        store_data = sdr.getStore_data();
                        passDataInterface.passStoreData(store_data,"success");

                    }else if (!call.isCanceled()){

                        passDataInterface.passStoreData(store_data,"unsuccess");

                    }
                }

            }

            @Override
            public void onFailure(Call<StoreDataReturn> call, Throwable t) {

                if(!call.isCanceled()){

                    passDataInterface.passStoreData(store_data,"failed");

                }

            }
        });

    }

    public void getSimplpeCategoryData(String ip_text, String db_text, int store_id,int page){

        retrofit = RetrofitClient.getClient("http://ws.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        simple_category = dorroraOne_interface.getSimpleCategoryData(ip_text, db_text, store_id,page);

        simple_category.enqueue(new Callback<SimpleCategoryDataReturn>() {
            @Override
            public void onResponse(Call<SimpleCategoryDataReturn> call, Response<SimpleCategoryDataReturn> response) {

                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {

                        simple_return = response.body();
                        simple_category_data = simple_return.getSimple_category_data();
                        passDataInterface.passSimpleCategoryData(simple_category_data, "success");

                    } else
                        passDataInterface.passSimpleCategoryData(simple_category_data,"unsuccess");
                }

            }

            @Override
            public void onFailure(Call<SimpleCategoryDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passSimpleCategoryData(simple_category_data,"failed");
                }

            }
        });

    }

}
