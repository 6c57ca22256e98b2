/*
 * Wraps the app's remote requests: each public method calls one DorroraOneInterface endpoint and
 * reports the outcome to the PassDataInterface listener given to the constructor. A method gets a
 * Retrofit instance from RetrofitClient for a fixed base URL, creates the interface proxy, stores
 * the new Call in a public static field and enqueues it, so the method returns before any data
 * arrives. On a 2xx reply the body's lists are copied into instance fields and passed on with
 * "success". A non-2xx reply passes "unsuccess" and a transport or conversion error passes
 * "failed", both with the fields' earlier values; a canceled call reports nothing.
 */
package com.dorrora.dorrora_one.rest;

import com.dorrora.dorrora_one.categorymodels.StatisticsCategoryModel;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.StatisticCustomerModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.cashmodel.CashCustData;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumWithPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumWIthPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
import com.dorrora.dorrora_one.model.cashreturn.CashCustDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashPaidNumReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashPaidNumWithPrefixReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedNumReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedNumWithPrefixReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashReceivedResponseReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashSuppDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.CashZemamDataReturn;
import com.dorrora.dorrora_one.model.cashreturn.InvoicePaymentResponseReturn;
import com.dorrora.dorrora_one.model.cashreturn.ReceivableDealingReturn;
import com.dorrora.dorrora_one.model.contract.ContractDataModel;
import com.dorrora.dorrora_one.model.contract.ContractDataReturn;
import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.BillIndexDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CustinInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.DebtCollectionReviewModel;
import com.dorrora.dorrora_one.model.invoicereturn.BankDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.CategoryDataInvoiceReturn;
import com.dorrora.dorrora_one.model.invoicereturn.CurrencyDataInvoiceReturn;
import com.dorrora.dorrora_one.model.invoicereturn.DebtCollectionReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.ExpensesReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoiceNumReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoicePaymentReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.InvoiceResultReturn;
import com.dorrora.dorrora_one.model.invoicereturn.PurchaseInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RefundPurchaseInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RefundSaleInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.RevenueReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.SaleInvoiceReviewReturn;
import com.dorrora.dorrora_one.model.invoicereturn.TaskDataRegNumBillIndexReturn;
import com.dorrora.dorrora_one.model.invoicereturn.TaxDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.UniteDataReturn;
import com.dorrora.dorrora_one.model.invoicereturn.VisaDataReturn;
import com.dorrora.dorrora_one.model.reportmodel.AssetsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.BankDataModel;
import com.dorrora.dorrora_one.model.reportmodel.DuringDealingModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceReturn;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;
import com.dorrora.dorrora_one.model.reportreturn.AccountDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.AccountTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.AccountTransWithDiaReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoriesAboutExpireReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoriesDeficienciesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryCauseLossesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryDeficienciesDialogReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryKindReturn;
import com.dorrora.dorrora_one.model.reportreturn.CategoryProfitTransactionReturn;
import com.dorrora.dorrora_one.model.reportreturn.Category_Trans_Return;
import com.dorrora.dorrora_one.model.reportreturn.CollectiveTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustBalanceReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustSuppTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustomerCauseLossesReturn;
import com.dorrora.dorrora_one.model.reportreturn.CustomerProfitTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.ExpensesTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.KindGroupReturn;
import com.dorrora.dorrora_one.model.reportreturn.LateInstallmentReturn;
import com.dorrora.dorrora_one.model.reportreturn.NetPurchaseReturn;
import com.dorrora.dorrora_one.model.reportreturn.NetSaleReturn;
import com.dorrora.dorrora_one.model.reportreturn.PaymentsTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.ProduceCompanyReturn;
import com.dorrora.dorrora_one.model.reportreturn.PurchaseTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.RevenueTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.SaleTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.StorageDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.StoreTransStoreInventoryReturn;
import com.dorrora.dorrora_one.model.reportreturn.SuppDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalAccountTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalCategoriesProfitReturn;
import com.dorrora.dorrora_one.model.reportreturn.TotalCustomersProfitReturn;
import com.dorrora.dorrora_one.model.reportreturn.Total_Payable_Installments_Return;
import com.dorrora.dorrora_one.model.reportreturn.TreasureTransReturn;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSalesReturn;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSuppDataReturn;
import com.dorrora.dorrora_one.model.reportreturn.consignment.ConsignmentSuppSummaryReturn;
import com.dorrora.dorrora_one.model.returnmodels.BranchDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.CustinInvoiceReturn;
import com.dorrora.dorrora_one.model.returnmodels.DateReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedAccountInfoReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryMonthSaleReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryProfitReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCategoryPurchaseMonthReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedCustomerReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedMonthTransitionReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedNotificationReturn;
import com.dorrora.dorrora_one.model.returnmodels.DetailedSuppRetrun;
import com.dorrora.dorrora_one.model.returnmodels.SimpleCategoryDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleCustReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleNotificationReturn;
import com.dorrora.dorrora_one.model.returnmodels.SimpleSuppReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticCustReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticSuppReturn;
import com.dorrora.dorrora_one.model.returnmodels.StatisticsCategoryReturn;
import com.dorrora.dorrora_one.model.returnmodels.StoreDataReturn;
import com.dorrora.dorrora_one.model.returnmodels.VerifyReturn;

import java.util.ArrayList;

import retrofit2.Call;
import android.content.Context;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryProfitModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryTransitionModel;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedNotificationModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.SimpleNotificationModel;
import com.dorrora.dorrora_one.model.StatisticSuppModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds two kinds of state: static Call references, one per request kind and shared by every
 * instance, and instance list fields that keep each request's last successful result for this
 * object only. Nothing here synchronizes. Several requests can be in flight at once, and each
 * callback writes only its own fields, except for the few fields noted below that more than one
 * method writes.
 */
public class CallingOrangeService {
    /**
     * Each method assigns its static Call field just before enqueueing, so the field names the
     * most recent request of that kind started by any instance. Canceling through the field stops
     * only that newest request. An earlier request of the same kind, even one started by another
     * instance, is no longer reachable here, and its callback still runs.
     */
    public static Call<VerifyReturn> verify_call;
    /**
     * Set by getSimplpeSuppData. Its result reaches the listener through passSimpleCustSuppData,
     * the same listener method that the customer request uses.
     */
    public static Call<SimpleSuppReturn> simple_supp;
    /**
     * Set by getAlldate. One reply carries both the general date list and the installment date
     * list.
     */
    public static Call<DateReturn> date_returnCall;
    /**
     * Set by getBranchName, which sends only the server address and the database name.
     */
    public static Call<BranchDataReturn> call_branch;
    /**
     * Set by getStoreData, which asks for the stores of one branch_id.
     */
    public static Call<StoreDataReturn> call_store;
    /**
     * Set by getSimplpeCategoryData. Each call asks for one page of categories for one store.
     */
    public static Call<SimpleCategoryDataReturn> simple_category;
    /**
     * Set by getCust_Balance_Dia. One reply carries both the customer list and the customer group
     * list.
     */
    public static Call<CustDataReturn> cust_data_returnCall;
    /**
     * Set by getSupp_Balance_Dia_Consignment. The plain supplier dialog uses supp_data_returnCall
     * instead, and both fields hold the same SuppDataReturn type.
     */
    public static Call<SuppDataReturn> supp_data_returnCall1;
    /**
     * Set by getBankData on the invoice side. Its result goes to bank_data_invoice, not to the
     * report list bank_data.
     */
    public static Call<BankDataReturn> bank_data_returnCall;
    /**
     * Set by getVisaData, which asks for the cards of one bank_id.
     */
    public static Call<VisaDataReturn> visa_data_returnCall;
    /**
     * Set by getStorageData. Its list goes to storage_data, while the storage list from the
     * account dialog goes to storage_data_dia.
     */
    public static Call<StorageDataReturn> storage_data_returnCall;
    //get Data Sale Invoices
    public static Call<AccountDataReturn> account_data_returnCall;
    /**
     * Set by getCategoryDataInvoice, which asks for one page of categories for one store id.
     */
    public static Call<CategoryDataInvoiceReturn> category_data_invoice_returnCall;
    /**
     * Set by getTaxData. The tax list goes to taxData, which uses the invoice-settings model, not
     * to the report-model list tax_data.
     */
    public static Call<TaxDataReturn> taxDataReturnCall;
    /**
     * Set by getUniteData, which sends a kind_id to choose the units.
     */
    public static Call<UniteDataReturn> uniteDataReturnCall;
    /**
     * Set by getProduceCompany. The deficiencies dialog request writes the same
     * produce_company_data list through its own call.
     */
    public static Call<ProduceCompanyReturn> produce_company_returnCall;
    //SimpleCustReturn
    public static Call<SimpleCustReturn> simple_cust;
    /**
     * Set by getCurrencyDataInvoice, which sends only the server address and the database name.
     */
    public static Call<CurrencyDataInvoiceReturn> currency_data_invoice_returnCall;
    //ExpensesReviewModelReturn
    public static Call<ExpensesReviewReturn> expensesReviewReturnCall;
    //RevenueReviewReturn
    public static Call<RevenueReviewReturn> revenueReviewReturnCall;
    //PurchaseInvoiceReviewReturn
    public static Call<PurchaseInvoiceReviewReturn> purchaseInvoiceReviewReturnCall;
    //SaleInvoiceReviewReturn
    public static Call<SaleInvoiceReviewReturn> saleInvoiceReviewReturnCall;
    //RefundPurchaseInvoiceReviewReturn
    public static Call<RefundPurchaseInvoiceReviewReturn> refundPurchaseInvoiceReviewReturnCall;
    //RefundSaleInvoiceReviewReturn
    public static Call<RefundSaleInvoiceReviewReturn> refundSaleInvoiceReviewReturnCall;
    //InvoiceResultReturn
    public static Call<InvoiceResultReturn> invoiceResultReturnCall;
    //Category_Trans_Return
    public static Call<Category_Trans_Return> category_trans_returnCall;
    //invoice_num_returnCall
    public static Call<InvoiceNumReturn> invoice_num_returnCall;
    //Contract
    public static Call<ContractDataReturn> contractDataReturnCall;
    //TaskDataRegNumBillIndexReturn
    public static Call<TaskDataRegNumBillIndexReturn> taskDataReturnCall;
    //CustinInvoiceReturn
    public static Call<CustinInvoiceReturn> custinInvoiceReturnCall;
    //Cash Screen
    //DebtCollectionReviewReturn
    public static Call<DebtCollectionReviewReturn> debtCollectionReviewReturnCall;
    //InvoicePaymentReviewReturn
    public static Call<InvoicePaymentReviewReturn> invoicePaymentReviewReturnCall;
    /**
     * Set by saveInvoicePayment. That request writes a payment instead of reading a list, and the
     * server's reply list is kept in invoicePaymentResponseData.
     */
    public static Call<InvoicePaymentResponseReturn> invoicePaymentResponseReturnCall;
    //Cash Receive
    public static Call<CashReceivedNumWithPrefixReturn> cashReceivedNumWithPrefixReturnCall;
    /**
     * Set by getCashReceivedNum. The prefixed call above is set by getCashReceivedNumWithPrefix,
     * which also sends an account_id.
     */
    public static Call<CashReceivedNumReturn> cashReceivedNumReturnCall;
    /**
     * Set by saveCashReceived. That request posts a receipt with twenty arguments and gets back
     * cashReceivedResponseData.
     */
    public static Call<CashReceivedResponseReturn> cashReceivedResponseReturnCall;
    //PaymentsCash
    public static Call<CashPaidNumReturn> cashPaidNumReturnCall;
    /**
     * Set by getCashPaidNumWithPrefix. Unlike cashPaidNumReturnCall, this request also sends an
     * account_id.
     */
    public static Call<CashPaidNumWithPrefixReturn> cashPaidNumWithPrefixReturnCall;
    //CashCustData
    public static Call<CashCustDataReturn> cashCustDataReturnCall;
    //CashSuppData
    public static Call<CashSuppDataReturn> cashSuppDataReturnCall;
    //CashZemamData
    public static Call<CashZemamDataReturn> cashZemamDataReturnCall;
    //Dealing
    //late_installment_returnCall
    public static Call<LateInstallmentReturn> late_installment_returnCall;
    //total_payable_installments_returnCall
    public static Call<Total_Payable_Installments_Return> total_payable_installments_returnCall;
    //receivableDealingReturnCall
    public static Call<ReceivableDealingReturn> receivableDealingReturnCall;
    //receivableDealingReturnCall1
    public static Call<ReceivableDealingReturn> receivableDealingReturnCall1;
    //statistic_cust_returnCall
    public static Call<StatisticCustReturn> statistic_cust_returnCall;
    //StatisticSuppReturn
    public static Call<StatisticSuppReturn> statistic_supp_data_call;
    //Accounts Screen
    public static Call<SaleTransReturn> sale_trans_returnCall;
    /**
     * Set by getCollectiveTransData. Each page of collective transactions replaces the previous
     * one in collective_trans_data.
     */
    public static Call<CollectiveTransReturn> collective_trans_returnCall;
    /**
     * Set by getAllAccountTransWithDia. One reply from it fills ten separate filter lists at once.
     */
    public static Call<AccountTransWithDiaReturn> account_trans_with_dia_returnCall;
    /**
     * Set by getCustSuppTransData. It takes one cust_supp_id and uses the same parameter for
     * customers and suppliers.
     */
    public static Call<CustSuppTransReturn> cust_supp_trans_returnCall;
    /**
     * Set by getAccountTrans. Its list is read back into account_trans_data.
     */
    public static Call<AccountTransReturn> account_trans_returnCall;
    /**
     * Set by getTotalAccountTrans. It takes the same arguments as getAccountTrans but calls a
     * different endpoint and gets a different result type.
     */
    public static Call<TotalAccountTransReturn> total_account_trans_returnCall;
    /**
     * Set by getPurchaseTrans, which sends a report_name string as well as the branch and the
     * dates.
     */
    public static Call<PurchaseTransReturn> purchase_trans_returnCall;
    /**
     * Set by getTreasureTransData, the only transaction report here that is keyed by a
     * treasure_id.
     */
    public static Call<TreasureTransReturn> treasure_trans_returnCall;
    /**
     * Set by getExpensesTransData. It takes the same branch, date, report name and page filter as
     * the other transaction reports.
     */
    public static Call<ExpensesTransReturn> expenses_trans_returnCall;
    /**
     * Set by getRevenueTransData. It takes the same filter as the expenses report.
     */
    public static Call<RevenueTransReturn> revenue_trans_returnCall;
    /**
     * Set by getPaymentsTransData. It takes the same filter as the expenses and revenue reports.
     */
    public static Call<PaymentsTransReturn> payments_trans_returnCall;
    /**
     * Set by getNetSale. The NetSaleReturn list goes to netSaleModels.
     */
    public static Call<NetSaleReturn> netSaleReturnCall;
    /**
     * Set by getNetPurchase, the purchase side of netSaleReturnCall, with the same argument shape.
     */
    public static Call<NetPurchaseReturn> netPurchaseReturnCall;
    //Stores Screen
    public static Call<StoreTransStoreInventoryReturn> store_trans_returnCall;
    /**
     * Set by getCategoriesAboutExpire. That request sends a start date and four period strings for
     * one store.
     */
    public static Call<CategoriesAboutExpireReturn> categories_about_expire_returnCall;
    /**
     * Set by getCategoryDeficiencies, the request with nineteen positional arguments.
     */
    public static Call<CategoriesDeficienciesReturn> category_deficeincies_returnCall;
    /**
     * Shares the StoreTransStoreInventoryReturn type with store_trans_returnCall.
     * getStoreInventory reads getStore_inventory from the reply, whereas getStoreTrans reads
     * getStore_trans.
     */
    public static Call<StoreTransStoreInventoryReturn> store_inventory_returnCall;
    /**
     * Set by getKindgroup. The deficiencies dialog request also overwrites kind_group_data.
     */
    public static Call<KindGroupReturn> kind_group_returnCall;
    /**
     * Set by getCategoryProfitTransaction for one category_id.
     */
    public static Call<CategoryProfitTransactionReturn> category_profit_transaction_returnCall;
    /**
     * Set by getCategoryCauseLosses for one branch and one date range.
     */
    public static Call<CategoryCauseLossesReturn> category_cause_losses_returnCall;
    /**
     * Set by getTotalCategoriesProfit, which takes the same branch, range and page filter as the
     * cause-losses report.
     */
    public static Call<TotalCategoriesProfitReturn> total_categories_profit_returnCall;
    /**
     * Set by getCategoryKind. Its result list is also written by the deficiencies dialog request.
     */
    public static Call<CategoryKindReturn> category_kind_returnCall;
    /**
     * Set by getAllCategoryDeficienciesDialog. One reply from it refills four lists that other
     * methods also fill.
     */
    public static Call<CategoryDeficienciesDialogReturn> category_deficiencies_dialog_returnCall;
    /**
     * Set by getConsignmentSalesReport, which sends a branch, a date range and a page.
     */
    public static Call<ConsignmentSalesReturn> consignmentSalesReturnCall;
    /**
     * Set by getConsignmentSuppSummaryReport, which adds a supp_id to the branch and date filter.
     */
    public static Call<ConsignmentSuppSummaryReturn> consignmentSuppSummaryReturnCall;
    //Customers Screen
    public static Call<TotalCustomersProfitReturn> total_customers_profit_returnCall;
    /**
     * Set by getCustBalanceData, the customer balance filter with sixteen arguments.
     */
    public static Call<CustBalanceReturn> cust_balance_returnCall;
    /**
     * Set by getCustomerCauseLosses for one branch and one date range.
     */
    public static Call<CustomerCauseLossesReturn> customer_cause_losses_returnCall;
    /**
     * Set by getCustProfitTransData for one cust_id.
     */
    public static Call<CustomerProfitTransReturn> customer_profit_trans_returnCall;

    //Supplier Screen
    public static Call<SuppDataReturn> supp_data_returnCall;
    /**
     * Set by getSuppBalanceData. The consignment version uses supp_balance_returnCall1, which has
     * the same response type.
     */
    public static Call<SuppBalanceReturn> supp_balance_returnCall;
    /**
     * Set by getConsignment_Supp_Summary_Dia. Unlike the other supplier dialog calls, it carries a
     * ConsignmentSuppDataReturn.
     */
    public static Call<ConsignmentSuppDataReturn> supp_data_returnCall2;
    /**
     * Set by getConsignmentSuppBalanceData, whose result goes to supp_balance_data1.
     */
    public static Call<SuppBalanceReturn> supp_balance_returnCall1;
    //Calling
    public static Call<DetailedAccountInfoReturn> account_inf_call;
    /**
     * The six detailed supplier calls from here share DetailedSuppRetrun, and each method reads a
     * different getter from it. The response type alone therefore does not say which list came
     * back; the method that started the call does.
     */
    public static Call<DetailedSuppRetrun> detailed_supp_purchase_invoice_call;
    public static Call<DetailedSuppRetrun> detailed_supp_payable_invoice_call;
    public static Call<DetailedSuppRetrun> detailed_supp_installments_call;
    public static Call<DetailedSuppRetrun> detailed_supp_reciepts_call;
    public static Call<DetailedSuppRetrun> detailed_supp_refund_invoice_call;
    public static Call<DetailedSuppRetrun> detailed_supp_category_call;
    /**
     * The five detailed notification calls share DetailedNotificationReturn and differ only by
     * endpoint and getter: negative balance, minimum, maximum, expiration, and recession further
     * down.
     */
    public static Call<DetailedNotificationReturn> detailed_negative_balance_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_minimum_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_maximum_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_expiration_notification_returnCall;
    /**
     * Set by getSimpleNotification. One reply from it carries all five notification summaries.
     */
    public static Call<SimpleNotificationReturn> simple_notification_call;
    /**
     * Set by getStatisticCategory. One reply fills five statistic lists for a category and a date
     * range.
     */
    public static Call<StatisticsCategoryReturn> statistics_category_call;
    /**
     * Set by getDetailedCategoryMonthSale. month_purchase_call fills the same result field.
     */
    public static Call<DetailedCategoryMonthSaleReturn> month_sale_call;
    public static Call<DetailedCategoryPurchaseMonthReturn> month_purchase_call;
    /**
     * Set by getDetailedCategoryInvoiceProfit. detailed_cate_cust_profit_call has the same type
     * but reads the customer-profit getter.
     */
    public static Call<DetailedCategoryProfitReturn> detailed_cate_invoice_profit_call;
    /**
     * The customer detail calls from here share DetailedCustomerReturn, and each method reads its
     * own getter from the reply.
     */
    public static Call<DetailedCustomerReturn> detailed_cust_category_profit_call;
    public static Call<DetailedCustomerReturn> detailed_cust_invoice_profit_call;
    public static Call<DetailedCustomerReturn> detailed_cust_receipts_call;
    public static Call<DetailedCustomerReturn> detailed_cust_installments_call;
    public static Call<DetailedCustomerReturn> detailed_cust_sale_invoice_call;
    public static Call<DetailedCustomerReturn> detailed_cust_outstanding_invoices_call;
    public static Call<DetailedNotificationReturn> detailed_recession_notification_returnCall;
    public static Call<DetailedCustomerReturn> detailed_cust_category_call;
    public static Call<DetailedCustomerReturn> detailed_cust_refund_invoice_call;
    public static Call<DetailedCategoryProfitReturn> detailed_cate_cust_profit_call;
    /**
     * Set by getDetailedCategoryMonthTransition. It is separate from category_trans_returnCall,
     * which getCategoryTrans sets.
     */
    public static Call<DetailedMonthTransitionReturn> category_trans_call;

    /**
     * The instance fields from here on keep the last list that each request received on this
     * object. Each one starts null and is replaced, not appended to, on every successful reply. It
     * is handed unchanged to the listener on "unsuccess" or "failed". So after one success, a
     * later failed request of the same kind reports the older list. Before any success, it reports
     * null.
     */
    ArrayList<CurrencyDataInvoiceModel> currency_data_invoice;
    /**
     * Filled by getCategoryDataInvoice. Page 2's rows replace page 1's rows here instead of being
     * added to them.
     */
    ArrayList<CategoryDataInvoiceModel> category_data_invoice;
    //AccountTransModel
    ArrayList<AccountTransModel> account_trans_data;
    //CashReceivedResponseModel
    ArrayList<CashReceivedResponseModel> cashReceivedResponseData;
    //DuringDealingModel
    ArrayList<DuringDealingModel> dealing_data;
    //CustSuppFilterModel
    ArrayList<CustSuppFilterModel> cust_supp_data;
    //detailed account
    ArrayList<DetailedAccountInfoModel> account_info;
    //CustomersCauseLossesModel
    ArrayList<CustomersCauseLossesModel> customers_cause_losses_data;
    //CustomerProfitTransModel
    ArrayList<CustomerProfitTransModel> cust_profit_trans_data;
    //cash received model
    ArrayList<CashReceivedNumWIthPrefixModel> cashReceivedNumWIthPrefixModel;
    //AccountsDataModel
    ArrayList<AccountsDataModel> accounts_data;
    //custInInvoice
    ArrayList<CustinInvoiceModel> cust_in_invoice_data;
    //debtCollection
    ArrayList<DebtCollectionReviewModel> debtCollectionReviewModels;
    //CashPaidNumWithPrefixModel
    ArrayList<CashPaidNumWithPrefixModel> cashPaidNumWithPrefixModel;
    //CashPaidNumModel
    ArrayList<CashPaidNumModel> cashPaidNumModel;
    //CashReceivedNumModel
    ArrayList<CashReceivedNumModel> cashReceivedNumModel;
    //CashCustData
    ArrayList<CashCustData> cashCustData;
    //CashSuppData
    ArrayList<CashSuppData> cashSuppData;
    //CashZemamData
    ArrayList<CashZemamData> cashZemamData;
    //BankDataInvoiceModel
    ArrayList<BankDataInvoiceModel> bank_data_invoice;
    //CollectiveTransModel
    ArrayList<CollectiveTransModel> collective_trans_data;
    //date_model_invoice
    ArrayList<DateModel> date_date;
    //branch data
    ArrayList<BranchDataModel> branch_data;
    //BillIndexDataModel
    ArrayList<BillIndexDataModel> billIndexData;
    //verifyModel
    ArrayList<VerifyModel> CompanyCurrency;
    //Customer Refund invoice
    ArrayList<StatisticCustomerModel> cust_refund_invoices;
    /**
     * Filled by getAllAccountTransWithDia, together with nine other dialog lists from the same
     * reply.
     */
    ArrayList<AssetsDataModel> assets_data;
    /**
     * The report-model bank list from the account dialog. The bank list for the invoice screen
     * goes to bank_data_invoice instead.
     */
    ArrayList<BankDataModel> bank_data;
    /**
     * The first of the eight lists that getStatisticCustomerData fills from one reply. All eight
     * are always passed to the listener together.
     */
    ArrayList<StatisticCustomerModel> cust_tax_credit;
    //Categories Card
    ArrayList<CategoriesDeficienciesModel> category_deficiencies_data;
    //Customer Sale invoices
    ArrayList<StatisticCustomerModel> cust_sale_invoices_discount_cash;
    /**
     * Another getStatisticCustomerData list. It is filled in the same step as
     * cust_sale_invoices_discount_cash, so both always come from the same reply.
     */
    ArrayList<StatisticCustomerModel> cash_receipts_number_cash;
    //Customer categories
    ArrayList<StatisticCustomerModel> cust_categories;
    //Fragment category_kind
    ArrayList<CategoryKindModel> category_kind_data;
    //Fragment category_profit_transactions
    ArrayList<CategoryProfitTransactionModel> category_profit_transaction;
    //Fragment categories about expire
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data;
    //Fragment Category cost
    ArrayList<StatisticsCategoryModel> category_cost;
    // categories_data
    ArrayList<CategoriesDataFilterModel> category_data;
    //Fragment Category profit
    ArrayList<StatisticsCategoryModel> category_profit;
    //Category cause losses
    ArrayList<CategoryCauseLossesModel> category_cause_losses;
    //consignmentSalesModels
    ArrayList<ConsignmentSalesModel> consignmentSalesModels;
    //consignmentSuppSummaryDataModels
    ArrayList<ConsignmentSuppSummaryDataModel> consignmentSuppSummaryDataModels;
    //contract data
    ArrayList<ContractDataModel> contractDataModels;
    //cust_balance
    ArrayList<CustBalanceModel> cust_balance_data;
    //cust_group
    ArrayList<CustGroupDataModel> cust_group_data;
    //cust_trans
    ArrayList<CustSuppTransModel> cust_supp_trans_data;
    //cust_data
    ArrayList<CustDataModel> cust_data;
    //category trans data
    ArrayList<CategoryTransModel> category_trans_data;

// Holds the field declarations and the constructors, plus the methods that start
// verification, account, date, branch, store and simple category requests and hand
// their results to the pass interface.


    Retrofit retrofit;
    /**
     * Built again by every request from the Retrofit instance made just before it, so it reflects
     * the base URL of whichever method ran last. The callbacks never read it.
     */
    DorroraOneInterface dorroraOne_interface;
    /**
     * Set once by a constructor. Every callback calls it directly with no null check, so it must
     * be non-null before any request completes.
     */
    PassDataInterface passDataInterface;
    
    
    
    
    
    
    /**
     * The whole verification body kept after a success. Only its verification list and currency
     * list are passed on.
     */
    VerifyReturn verify_return;
    /**
     * The verification list from the last successful Verification on this instance. It is always
     * passed together with CompanyCurrency.
     */
    ArrayList<VerifyModel> verify_data;
    
    
    
    /**
     * Reset to an empty list at the start of each getStoreData. A failure therefore reports an
     * empty list, not the stores of the branch asked for earlier.
     */
    ArrayList<StoreDataModel> store_data;
    
    /**
     * The second list from getAlldate. It is passed to the listener after date_date.
     */
    ArrayList<DateModel> installment_dt;
    /**
     * The last successful simple category body, kept as a field even though only its list is
     * passed on.
     */
    SimpleCategoryDataReturn simple_return;

    /**
     * One page of simple categories. Each successful page replaces the previous one.
     */
    ArrayList<SimpleCategoryDataModel> simple_category_data;

    /**
     * Filled by getDetailedCategoryCustProfit.
     */
    ArrayList<DetailedCategoryProfitModel> detailed_cate_cust_profit;
    /**
     * Filled by getDetailedCategoryInvoiceProfit. It has the same element type as
     * detailed_cate_cust_profit but is kept separate from it.
     */
    ArrayList<DetailedCategoryProfitModel> detailed_cate_invoice_profit;
    /**
     * Shared by getDetailedCategoryMonthSale and getDetailedCategoryMonthPurchase, and holds
     * whichever of them succeeded last. For example, after a sale request succeeds, a failed
     * purchase request passes those sale rows to passDetailedCategoryMonthPurchase with "failed".
     */
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale_purchase;
    /**
     * Filled by getDetailedCategoryMonthTransition, one page at a time.
     */
    ArrayList<DetailedCategoryTransitionModel> detailed_category_trans_month;
    ArrayList<DetailedCustomerModel> detailed_cust_category;
    ArrayList<DetailedCustomerModel> detailed_cust_installments;
    ArrayList<DetailedCustomerModel> detailed_cust_outstanding_invoice;
    ArrayList<DetailedCustomerModel> detailed_cust_reciepts;
    ArrayList<DetailedCustomerModel> detailed_customer_category_profits;
    ArrayList<DetailedCustomerModel> detailed_customer_invoice_profits;
    ArrayList<DetailedCustomerModel> detailed_customer_refund_invoice;
    /**
     * Only getDetailedCustomerCategory keeps its whole reply here. The other customer detail
     * methods unpack their reply from a local variable.
     */
    DetailedCustomerReturn detailed_customer_return;
    /**
     * Filled by getDetailedCustomerSaleInvoice, one page at a time.
     */
    ArrayList<DetailedCustomerModel> detailed_customer_sale_invoice;
    ArrayList<DetailedNotificationModel> detailed_expiration_categories;
    ArrayList<DetailedNotificationModel> detailed_maximum_categories;
    ArrayList<DetailedNotificationModel> detailed_minimum_categories;
    ArrayList<DetailedNotificationModel> detailed_negative_balance_categories;
    /**
     * Filled by getDetailedRecessionCategoriesNotification.
     */
    ArrayList<DetailedNotificationModel> detailed_recession_categories;
    /**
     * Filled by getDetailedSuppCategoryData from the purchased-from-supplier getter.
     */
    ArrayList<DetailedSuppModel> detailed_supp_categories;
    ArrayList<DetailedSuppModel> detailed_supp_installments;
    ArrayList<DetailedSuppModel> detailed_supp_payable_invoice;
    ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice;
    ArrayList<DetailedSuppModel> detailed_supp_receipts;
    ArrayList<DetailedSuppModel> detailed_supp_refund_invoice;
    ArrayList<ExpensesReviewModel> expensesReviewModels;
    ArrayList<ExpensesTransModel> expenses_trans_data;
    /**
     * One of the five notification summaries that getSimpleNotification fills together from one
     * reply.
     */
    ArrayList<SimpleNotificationModel> expiration_notifications;
    ArrayList<StatisticCustomerModel> installments_number_cash;
    /**
     * The reply list from saveInvoicePayment. It holds what the server returned after the payment
     * was posted.
     */
    ArrayList<InvoicePaymentResponseModel> invoicePaymentResponseData;
    ArrayList<InvoicePaymentReviewModel> invoicePaymentReviewModel;
    ArrayList<InvoiceResultModel> invoiceResultData;
    ArrayList<KindGroupModel> kind_group_data;
    ArrayList<LateInstallmentsModel> late_installments_data;
    ArrayList<SimpleNotificationModel> maximum_notifications;
    ArrayList<SimpleNotificationModel> minimum_notifications;
    ArrayList<SimpleNotificationModel> negative_balance_notifications;
    /**
     * Filled by getNetPurchase.
     */
    ArrayList<NetPurchaseModel> netPurchaseModel;
    ArrayList<NetSaleModel> netSaleModels;
    /**
     * One of the five statistic lists that getStatisticCategory fills together.
     */
    ArrayList<StatisticsCategoryModel> number_of_transaction;
    ArrayList<StatisticCustomerModel> out_standing_invoices_cash;
    ArrayList<PaymentsTransModel> payments_trans_data;
    /**
     * Written both by getProduceCompany and by getAllCategoryDeficienciesDialog. The value passed
     * on a failure is whatever the last of the two wrote.
     */
    ArrayList<ProduceCompanyModel> produce_company_data;
    ArrayList<StatisticCustomerModel> profit_from_cust;
    ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReview;
    ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num_data;
    ArrayList<PurchaseTransModel> purchase_trans_data;
    ArrayList<StatisticsCategoryModel> quantity_purchased;
    /**
     * Filled by getReceivableDealingsData.
     */
    ArrayList<ReceivableDealingsModel> receivableDealingsModel;
    /**
     * Filled by getReceivableDealingsInvoicePaymentData. It has the same element type as
     * receivableDealingsModel but is kept apart, so neither request overwrites the other's list.
     */
    ArrayList<ReceivableDealingsModel> receivableDealingsModelInvoicePayment;
    ArrayList<SimpleNotificationModel> recession_notifications;
    ArrayList<RefundPurchaseInvoiceReviewModel> refundPurchaseInvoiceReviewModels;
    ArrayList<RefundSaleInvoiceReviewModel> refundSaleInvoiceReviewModels;
    /**
     * Filled by getTaskData, together with taskData and billIndexData from the same reply.
     */
    ArrayList<RegNumDataModel> regNumData;
    /**
     * The repurchase number list. Both getInvoiceNum and getInvoiceNumWithPrefix write it.
     */
    ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num_data;
    ArrayList<ResaleInvoiceNumModel> resale_invoice_num_data;
    ArrayList<RevenueReviewModel> revenueReviewModels;
    ArrayList<RevenueTransModel> revenue_trans_data;
    /**
     * Filled by getSaleInvoiceReview, one page at a time.
     */
    ArrayList<SaleInvoiceReviewModel> saleInvoiceReview;
    ArrayList<SaleInvoiceNumModel> sale_invoice_num_data;
    ArrayList<SaleTransModel> sale_trans_data;
    ArrayList<ShiftsDataModel> shift_data;
    /**
     * Written by getSimplpeCustData, by getSimplpeSuppData and by getAllCategoryDeficienciesDialog
     * (its supplier list). A failure in any of them reports whatever the last writer stored. For
     * example, a failed customer request after a successful supplier request passes the supplier
     * rows.
     */
    ArrayList<SimpleCustSuppModel> simple_cust_supp_data;
    ArrayList<StorageDataModel> storage_data;
    /**
     * Storage list from the account transaction dialog. storage_data above comes from
     * getStorageData and is not touched by that dialog.
     */
    ArrayList<StorageDataFilterModel> storage_data_dia;
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data;
    /**
     * Filled by getStoreTrans. store_inventory_data above is filled by getStoreInventory from the
     * same response type.
     */
    ArrayList<StoreTransStoreInventoryModel> store_trans_data;
    ArrayList<SuppBalanceModel> supp_balance_data;
    /**
     * Consignment supplier balances from getConsignmentSuppBalanceData, kept separate from
     * supp_balance_data.
     */
    ArrayList<SuppBalanceModel> supp_balance_data1;
    ArrayList<StatisticSuppModel> supp_categories;
    /**
     * Supplier list from getSupp_Balance_Dia.
     */
    ArrayList<SuppDataModel> supp_data;
    /**
     * Supplier list from getSupp_Balance_Dia_Consignment, kept separate from supp_data.
     */
    ArrayList<SuppDataModel> supp_data1;
    /**
     * Consignment supplier summary list from getConsignment_Supp_Summary_Dia.
     */
    ArrayList<ConsignmnetSuppModel> supp_data2;
    ArrayList<SuppGroupDataModel> supp_group_data;
    /**
     * Group list from getSupp_Balance_Dia_Consignment. It is always replaced together with
     * supp_data1.
     */
    ArrayList<SuppGroupDataModel> supp_group_data1;
    ArrayList<StatisticSuppModel> supp_installments_number_cash;
    ArrayList<StatisticSuppModel> supp_out_standing_invoices_cash;
    ArrayList<StatisticSuppModel> supp_purchase_invoices_discount_cash;
    ArrayList<StatisticSuppModel> supp_receipt_paid_number_cash;
    ArrayList<StatisticSuppModel> supp_refund_invoices;
    /**
     * One of the seven lists that getStatisticSuppData fills together from one reply.
     */
    ArrayList<StatisticSuppModel> supp_tax_credit;
    ArrayList<TaskDataModel> taskData;
    /**
     * Tax list from getTaxData, typed with the imported invoice-settings TaxDataModel.
     */
    ArrayList<TaxDataModel> taxData;
    /**
     * Uses the fully qualified report-model TaxDataModel because the simple name is already bound
     * by the invoice-settings import. getAllAccountTransWithDia fills it.
     */
    ArrayList<com.dorrora.dorrora_one.model.reportmodel.TaxDataModel> tax_data;
    ArrayList<TotalAccountTransModel> total_account_trans_data;
    ArrayList<TotalCategoriesProfitModel> total_categories_profit;
    ArrayList<TotalCustomersProfitModel> total_customers_profit_data;
    ArrayList<StatisticsCategoryModel> total_month_sales;
    /**
     * Filled by getTotalPayableInstallments.
     */
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data;
    ArrayList<TreasureTransModel> treasure_trans_data;
    ArrayList<UniteDataModel> uniteDataModel;
    ArrayList<UserDataModel> users_data;
    /**
     * Report-model visa list from the account dialog. The visa list for the invoice screen is
     * visa_data_invoice.
     */
    ArrayList<VisaDataModel> visa_data;
    ArrayList<VisaDataInvoiceModel> visa_data_invoice;

    /**
     * Builds a service without a Context, so context stays null for this instance.
     */
    public CallingOrangeService(PassDataInterface passDataInterface) {

        this.passDataInterface = passDataInterface;

    }
    /**
     * Set only by the two-argument constructor.
     */
    Context context;

    /**
     * Works like the one-argument constructor but also keeps the given Context.
     */
    public CallingOrangeService(Context context, PassDataInterface passDataInterface) {

        this.passDataInterface = passDataInterface;
        this.context = context;

    }

    /**
     * Sends the server address, the database name, the user name and the language to the verify
     * endpoint. It reports the verification list and the company currency list together through
     * passVerify.
     */
    public void Verification(String ip_text, String db_text, String username_text,String lang) {

        // The base URL for the verification and basic lookup requests in this group. The ip and db
        // values travel as request arguments, not as part of this URL.
        retrofit = RetrofitClient.getClient("http://ws.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // The four strings go in the order that Verify declares them. A swap on either side would
        // still compile, because all four are String.
        verify_call = dorroraOne_interface.Verify(ip_text, db_text, username_text,lang);

        // enqueue returns at once, and the callback runs later, after Verification has already
        // returned to its caller.
        verify_call.enqueue(new Callback<VerifyReturn>() {
            @Override
            public void onResponse(Call<VerifyReturn> call, Response<VerifyReturn> response) {

                // A canceled call produces no listener call at all, even if its reply had already
                // arrived.
                if (!call.isCanceled()) {
                    // isSuccessful is true only for status codes 200 to 299. A 401 or a 500 takes
                    // the else branch and reports "unsuccess".
                    if (response.isSuccessful()) {

                        verify_return = response.body();
                        verify_data = verify_return.getVerification();
                        // Both lists come from the same body, so on success they always arrive as
                        // a matching pair.
                        CompanyCurrency = verify_return.getCompanyCurrency();

                        passDataInterface.passVerify(verify_data, CompanyCurrency, "success");

                    } else {

                        // The fields still hold the lists from the previous success, or null if
                        // Verification has never succeeded on this instance. The error body is not
                        // read.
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


    /**
     * Asks for detailed information on one account, identified by the account type string and
     * account_id, and reports it through passAccountInfo.
     */
    public void getAccountInfo(String ip_text, String db_text, String type, int account_id) {

        retrofit = RetrofitClient.getClient("http://ws.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // type is a String and account_id an int, forwarded in the order that the interface
        // declares.
        account_inf_call = dorroraOne_interface.getAccountInfo(ip_text, db_text, type, account_id);

        account_inf_call.enqueue(new Callback<DetailedAccountInfoReturn>() {
            @Override
            public void onResponse(Call<DetailedAccountInfoReturn> call, Response<DetailedAccountInfoReturn> response) {

                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {

                        DetailedAccountInfoReturn detailed_account_info_return = response.body();
                        // The list replaces account_info even when the server returns zero rows.
                        // The listener then gets "success" with an empty list.
                        account_info = detailed_account_info_return.getAccount_info();
                        passDataInterface.passAccountInfo(account_info, "success");

                    } else
                        passDataInterface.passAccountInfo(account_info, "unsuccess");
                }
            }

            @Override
            public void onFailure(Call<DetailedAccountInfoReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    // A failure reports the previous account_info, which may belong to a different
                    // account_id requested earlier.
                    passDataInterface.passAccountInfo(account_info, "failed");
                }

            }
        });

    }

    /**
     * Fetches the date lists for the given server and database. One reply supplies both date_date
     * and installment_dt.
     */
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
                        // Set in the same step as date_date, so after a success both come from the
                        // same reply.
                        installment_dt = dr.getInstallment_dt();
                        passDataInterface.passDate(date_date, installment_dt, "success");

                    } else {
                        // On a non-2xx reply both fields keep their earlier values, and those
                        // values are passed.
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


    /**
     * Loads the branches of the given server and database and passes them through PassBranchData.
     */
    public void getBranchName(String ip,String db){

        // Resetting here means an "unsuccess" or "failed" report carries an empty list, not the
        // branches from an earlier call.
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
                        // Replaces the empty list from the start of the method with the server's
                        // list.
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

                    // Reports the empty list set at the start of this method, unless a reply to an
                    // earlier request has replaced it in the meantime.
                    passDataInterface.PassBranchData(branch_data,"failed");

                }

            }
        });

    }


    /**
     * Loads the stores of one branch. Like getBranchName, it resets its list first, so failures
     * report an empty list.
     */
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
                        // The next call, for example with a different branch_id, resets the list
                        // again before its request goes out.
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

    /**
     * Asks for one page of the simple category list for a store. The page number goes straight to
     * the endpoint, and this method keeps only that page's rows.
     */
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
                        // If page 2 succeeds after page 1, only page 2's rows remain in the field
                        // and reach the listener.
                        simple_category_data = simple_return.getSimple_category_data();
                        passDataInterface.passSimpleCategoryData(simple_category_data, "success");

                    } else
                        passDataInterface.passSimpleCategoryData(simple_category_data,"unsuccess");
                }

            }

            @Override
            public void onFailure(Call<SimpleCategoryDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    // A failed page reports the page that loaded last, or null if none has loaded
                    // yet.
                    passDataInterface.passSimpleCategoryData(simple_category_data,"failed");
                }

            }
        });

    }


// Network methods that request customer, supplier, category and statistics data and pass
// the results to the PassDataInterface listener.


    
    
    
    //This variable for get simple customer method
    
    //This Array list is common in get simple customer and supplier data.
    

    public void getSimplpeCustData (String ip, String db_account, int user_branch, String kind, final int page) {

        // The base URL for the customer, supplier, category and statistic requests in this group.
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // kind and page go to the endpoint unchanged, and the result is one page of customers for
        // user_branch.
        simple_cust = dorroraOne_interface.getSimpleCustData(ip, db_account, user_branch, kind , page);
        simple_cust.enqueue(new Callback<SimpleCustReturn>() {
            @Override
            public void onResponse(Call<SimpleCustReturn> call, Response<SimpleCustReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SimpleCustReturn scr = response.body();
                        // Writes the shared list that getSimplpeSuppData and the deficiencies
                        // dialog also write.
                        simple_cust_supp_data = scr.getSimple_customer_data();
                        passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "success");
                    } else {
                        // Can report supplier rows if getSimplpeSuppData has succeeded more
                        // recently on this instance.
                        passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleCustReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSimpleCustSuppData(simple_cust_supp_data, "failed");
                }
            }
        });
    }
    //This variable for get simple supplier method.
    
    public void getSimplpeSuppData (String ip, String db_account, int user_branch, String kind, final int page)
    {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Takes the same arguments as the customer request but calls a supplier endpoint.
        simple_supp = dorroraOne_interface.getSimpleSuppData(ip, db_account, user_branch, kind , page);
        simple_supp.enqueue(new Callback<SimpleSuppReturn>() {
            @Override
            public void onResponse(Call<SimpleSuppReturn> call, Response<SimpleSuppReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SimpleSuppReturn ssr = response.body();
                        // Suppliers arrive through the same listener method as customers, so the
                        // listener cannot tell them apart by which method is called.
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
    
    // this array list is common in method getStatisticCategory
    
    //this call gets :
    //category cost - total month sales - number of transactions - quantity purchased - category profit
    public void getStatisticCategory (String ip , String db_acc, int category_id, String sDate, String eDate) {

        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends one category_id with start and end date strings. There is no page, so the whole
        // statistic comes back in one reply.
        statistics_category_call = dorroraOne_interface.getStatisticCatgeoryData(ip, db_acc, category_id, sDate, eDate);
        statistics_category_call.enqueue(new Callback<StatisticsCategoryReturn>() {
            @Override
            public void onResponse(Call<StatisticsCategoryReturn> call, Response<StatisticsCategoryReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        StatisticsCategoryReturn scr = response.body();
                        // All five lists are replaced together. They are passed in this order:
                        // cost, month sales, transaction count, quantity purchased, profit.
                        category_cost = scr.getCategory_cost();
                        total_month_sales = scr.getTotal_month_sales();
                        number_of_transaction = scr.getNumber_of_transaction();
                        quantity_purchased = scr.getQuantity_purchased();
                        category_profit = scr.getCategory_profit();
                        passDataInterface.PassStatisticCategoryData(category_cost, total_month_sales,
                                number_of_transaction, quantity_purchased,category_profit ,"success");
                    } else {
                        // Passes the five lists from the last successful statistic, which may
                        // belong to another category or date range.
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
    
    //This call is used in getDetailedCategoryMonthPurchase method
    
    //this array list is common in both method getDetailedCategoryMonthSale  and
    // getDetailedCategoryMonthPurchase
    
    public void getDetailedCategoryMonthSale(String ip , String db_acc, int category_id, String sDate, String eDate, final int page) {


        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Asks for one page of monthly sales for the category between sDate and eDate.
        month_sale_call = dorroraOne_interface.getDetailedCatgeoryMonthSaleData(ip, db_acc, category_id, sDate, eDate, page);
        month_sale_call.enqueue(new Callback<DetailedCategoryMonthSaleReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryMonthSaleReturn> call, Response<DetailedCategoryMonthSaleReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedCategoryMonthSaleReturn dcmsr = response.body();
                        // Writes into the list shared with the purchase request.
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
                    // Passes whatever the shared list holds, which may be purchase rows.
                    passDataInterface.passDetailedCategoryMonthSale(detailed_category_month_sale_purchase, "failed");
                }
            }
        });
    }
    //This call is used in getDetailedCategoryMonthTransition Method
    
    //This Array list is common in method getDetailedCategoryMonthTransition
    
    public void getDetailedCategoryMonthTransition(String ip , String db_acc, int category_id,
                                                   String sDate, String eDate, final int page, String lang) {

        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Adds a lang argument to the category, date and page filter. The result goes to
        // detailed_category_trans_month.
        category_trans_call = dorroraOne_interface.getDetailedCategoryMonthTransactionData
                (ip, db_acc, category_id, sDate, eDate, page, lang);
        category_trans_call.enqueue(new Callback<DetailedMonthTransitionReturn>() {
            @Override
            public void onResponse(Call<DetailedMonthTransitionReturn> call,
                                   Response<DetailedMonthTransitionReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedMonthTransitionReturn dmtr = response.body();
                        // Each page replaces the previous one. Earlier pages are not kept.
                        detailed_category_trans_month = dmtr.getDetailed_category_transation();
                        passDataInterface.passDetailedCategoryMonthTransition
                                (detailed_category_trans_month, "success");
                    } else {
                        passDataInterface.passDetailedCategoryMonthTransition
                                (detailed_category_trans_month, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedMonthTransitionReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    // A failed page reports the last page loaded by this method on this instance.
                    passDataInterface.passDetailedCategoryMonthTransition(detailed_category_trans_month, "failed");
                }
            }
        });
    }
    // getDetailedCategoryMonthPurchase method
    public void getDetailedCategoryMonthPurchase(String ip , String db_acc, int category_id, String sDate, String eDate, final int page) {


        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same filter as the sale request but calls a purchase endpoint.
        month_purchase_call = dorroraOne_interface.getDetailedCategoryMonthPurchaseData(ip, db_acc, category_id, sDate, eDate, page);
        month_purchase_call.enqueue(new Callback<DetailedCategoryPurchaseMonthReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryPurchaseMonthReturn> call,
                                   Response<DetailedCategoryPurchaseMonthReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedCategoryPurchaseMonthReturn dcpmr = response.body();
                        // Overwrites any sale rows that the sale request left in the shared list.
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
    
    //this Array List is used in getDetailedCategoryInvoiceProfit method
    
    public void getDetailedCategoryInvoiceProfit(String ip , String db_acc, int category_id, String sDate, String eDate, final int page, String lang) {


        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends category, dates, page and lang. The customer-profit variant below takes no lang.
        detailed_cate_invoice_profit_call = dorroraOne_interface.getDetailedCategoryInvoiceProfit
                (ip, db_acc, category_id, sDate, eDate, page, lang);
        detailed_cate_invoice_profit_call.enqueue(new Callback<DetailedCategoryProfitReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryProfitReturn> call,
                                   Response<DetailedCategoryProfitReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        DetailedCategoryProfitReturn dcpr = response.body();
                        // Each page replaces detailed_cate_invoice_profit completely.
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
                    // Reports the last page that loaded successfully, or null if none has.
                    passDataInterface.PassDetailedCategoryInvoiceProfit(detailed_cate_invoice_profit, "failed");}
            }
        });
    }
    //This call variable used in getDetailedCategoryCustProfit method
    
    //this Array List is used in getDetailedCategoryCustProfit method
    
    public void getDetailedCategoryCustProfit(String ip , String db_acc, int category_id, String sDate, String eDate, final int page) {


        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Has no lang argument, unlike the invoice-profit request.
        detailed_cate_cust_profit_call = dorroraOne_interface.getDetailedCategoryCustomerProfit(ip, db_acc, category_id, sDate, eDate, page);
        detailed_cate_cust_profit_call.enqueue(new Callback<DetailedCategoryProfitReturn>() {
            @Override
            public void onResponse(Call<DetailedCategoryProfitReturn> call, Response<DetailedCategoryProfitReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        DetailedCategoryProfitReturn dcpr = response.body();
                        // Reads the customer-profit getter from the same response type used by the
                        // invoice-profit request.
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
                    // A failure passes the previous customer-profit page.
                    passDataInterface.PassDetailedCategoryCustomerProfit(detailed_cate_cust_profit, "failed");}
            }
        });
    }
    //This variable used in getStatisticCustomerData method.
    
    //These ArrayList are used in getStatisticCustomerData method.
    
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
        // The base URL for this statistic request, the same one the other requests in this group
        // use.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // The endpoint takes branch_id before customer_id, the reverse of this method's own
        // parameter order. Both are ints, so the compiler cannot catch a swap on either side.
        // start_amount and end_amount are strings and are passed as given.
        statistic_cust_returnCall = dorroraOne_interface.getStatisticCustomerData
                (ip, db_acc, branch_id, customer_id, start_date, end_date , start_amount , end_amount);
        statistic_cust_returnCall.enqueue(new Callback<StatisticCustReturn>() {
            @Override
            public void onResponse(Call<StatisticCustReturn> call, Response<StatisticCustReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        StatisticCustReturn scr = response.body();
                        // The eight lists are replaced together, so after a success they all
                        // describe the same customer, branch, date range and amount range.
                        cust_tax_credit = scr.getCust_tax_credit();
                        cust_categories = scr.getCust_categories();
                        cust_refund_invoices = scr.getCust_refund_invoices();
                        cust_sale_invoices_discount_cash = scr.getCust_sale_invoices_discount_cash();
                        out_standing_invoices_cash = scr.getOut_standing_invoices_cash();
                        cash_receipts_number_cash = scr.getCash_receipts_number_cash();
                        installments_number_cash = scr.getInstallments_number_cash();
                        profit_from_cust = scr.getProfit_from_cust();
                        // The lists are passed in the numbered order of the comment at the top of
                        // the method, with profit last and the status after it.
                        passDataInterface.passStatisticsCustomerData(cust_tax_credit,
                                cust_categories, cust_refund_invoices, cust_sale_invoices_discount_cash,
                                out_standing_invoices_cash, cash_receipts_number_cash,
                                installments_number_cash, profit_from_cust, "success");
                    } else {
                        // On a non-2xx reply all eight lists from the previous success are passed,
                        // or eight nulls if none has succeeded.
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
    
    //This object is used in method getDetailedCustomerCategory
    
    //this ArrayList is used also in getDetailedCustomerCategory method
    
    public void getDetailedCustomerCategory(String ip, String db_acc, int branch_id, int customer_id, String sDate, String eDate, final int page) {
        // This service get category records.
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends branch_id then customer_id, the same order as this method's parameters.
        detailed_cust_category_call = dorroraOne_interface.getDetaildCustomerCategories
                (ip, db_acc, branch_id, customer_id, sDate, eDate, page);
        detailed_cust_category_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        // The whole body is kept in detailed_customer_return, but only the
                        // sold-to-customer categories are passed on.
                        detailed_customer_return = response.body();
                        detailed_cust_category = detailed_customer_return.getDetailed_category_sold_to_cust();
                        passDataInterface.PassDetaildCustomerCategories(detailed_cust_category, "success");
                    } else {
                        passDataInterface.PassDetaildCustomerCategories(detailed_cust_category, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    // Reports the previous category page for whichever customer last succeeded.
                    passDataInterface.PassDetaildCustomerCategories(detailed_cust_category, "failed");
                }
            }
        });
    }

// Remote calls that load detailed customer, detailed supplier and supplier statistics data,
// and the callbacks that store the results and pass them on to the listener.


    
    

    
    

    
    

    
    

    
    

    
    

    
    

    
    

    
    
    
    
    
    
    
    

    
    

    
    

    
    


    

    public void getDetailedCustomerSaleInvoice(String ip_text, String db_text, int branch_id,
                                               int customer_id, String from, String to, int page) {
        // The base URL shared by the customer and supplier detail requests in this group.
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // from and to are date strings passed as given, and page selects one page of invoices.
        detailed_cust_sale_invoice_call = dorroraOne_interface.getDetailedCustomerSalesInvoices(ip_text,
                db_text, branch_id, customer_id, from, to, page);
        detailed_cust_sale_invoice_call.enqueue(new Callback<DetailedCustomerReturn>() {
            @Override
            public void onResponse(Call<DetailedCustomerReturn> call, Response<DetailedCustomerReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedCustomerReturn dcr = response.body();
                        // Each successful page replaces detailed_customer_sale_invoice completely.
                        detailed_customer_sale_invoice = dcr.getDetailed_customer_sales_invoice();
                        passDataInterface.PassDetailedCustomerSalesInvoices(detailed_customer_sale_invoice, "success");
                    }else {
                        passDataInterface.PassDetailedCustomerSalesInvoices(detailed_customer_sale_invoice, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedCustomerReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    // A failure passes the last successful page, which may be for another customer
                    // or range.
                    passDataInterface.PassDetailedCustomerSalesInvoices(detailed_customer_sale_invoice, "failed");
                }
            }
        });
    }

    /**
     * Uses the same filter as the sales invoice request but calls the refund endpoint.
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
                        // Each page replaces detailed_customer_refund_invoice.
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
     * Lists the customer's outstanding invoices for the range, one page per call.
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
                        // Each page replaces detailed_cust_outstanding_invoice.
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
     * Lists the receipts of one customer and branch for the range, one page per call.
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
                        // Each page replaces detailed_cust_reciepts.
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
     * Lists the installments of one customer, with the same filter shape as the other customer
     * detail requests.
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
                        // Each page replaces detailed_cust_installments.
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
     * The only customer detail request that also sends lang, placed after page.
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
                        // Each page replaces detailed_customer_invoice_profits.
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
     * Asks for per-category profit for the customer. It sends no lang argument.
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
                        // Each page replaces detailed_customer_category_profits.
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
     * Unlike the customer statistic, this request takes two separate date ranges: one for invoices
     * and one for installments. They are sent in that order after supp_id.
     */
    public void getStatisticSuppData(String ip_text, String db_text, int branch_id, int supp_id,
                                     String inv_date_from, String inv_date_to, String inst_date_from,
                                     String inst_date_to) {
        retrofit = RetrofitClient.getClient("http://api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Here branch_id comes before supp_id both in this method and in the endpoint call.
        statistic_supp_data_call = dorroraOne_interface.getStatisticSuppData(ip_text, db_text, branch_id,
                supp_id, inv_date_from, inv_date_to, inst_date_from, inst_date_to);
        statistic_supp_data_call.enqueue(new Callback<StatisticSuppReturn>() {
            @Override
            public void onResponse(Call<StatisticSuppReturn> call, Response<StatisticSuppReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        StatisticSuppReturn ssr = response.body();
                        // The seven lists are replaced together. There is no profit list on the
                        // supplier side.
                        supp_tax_credit = ssr.getSupp_tax_credit();
                        supp_categories = ssr.getSupp_categories();
                        supp_refund_invoices = ssr.getSupp_refund_invoices();
                        supp_purchase_invoices_discount_cash = ssr.getSupp_purchase_invoices_discount_cash();
                        supp_out_standing_invoices_cash = ssr.getSupp_out_standing_invoices_cash();
                        supp_receipt_paid_number_cash = ssr.getSupp_receipt_paid_number_cash();
                        supp_installments_number_cash = ssr.getSupp_installments_number_cash();
                        passDataInterface.passStatisticsSuppData(supp_tax_credit, supp_categories,
                                supp_refund_invoices, supp_purchase_invoices_discount_cash, supp_out_standing_invoices_cash,
                                supp_receipt_paid_number_cash, supp_installments_number_cash, "success");

                    }else{
                        // On a non-2xx reply the seven lists from the last success are passed, or
                        // nulls if none has succeeded.
                        passDataInterface.passStatisticsSuppData(supp_tax_credit, supp_categories,
                                supp_refund_invoices, supp_purchase_invoices_discount_cash, supp_out_standing_invoices_cash,
                                supp_receipt_paid_number_cash, supp_installments_number_cash, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<StatisticSuppReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passStatisticsSuppData(supp_tax_credit, supp_categories,
                            supp_refund_invoices, supp_purchase_invoices_discount_cash, supp_out_standing_invoices_cash,
                            supp_receipt_paid_number_cash, supp_installments_number_cash, "failed");
                }
            }
        });
    }

    /**
     * Lists the categories bought from one supplier, one page per call.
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
                        // Reads the purchased-from-supplier getter of DetailedSuppRetrun.
                        detailed_supp_categories = retrun.getDetailed_category_purchased_from_supp();
                        passDataInterface.PassDetailedSuppCategories(detailed_supp_categories, "success");
                    }else {
                        passDataInterface.PassDetailedSuppCategories(detailed_supp_categories, "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.PassDetailedSuppCategories(detailed_supp_categories, "failed");
                }
            }
        });
    }

    /**
     * Lists the purchase invoices of one supplier for the range, one page per call.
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
                        // Each page replaces detailed_supp_purchase_invoice.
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
     * Uses the same filter as the purchase invoice request but calls the refund endpoint.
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
                        // Each page replaces detailed_supp_refund_invoice.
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


// Request methods for supplier details, notifications, account data, kind groups and category
// transactions; each result is delivered to the pass-data callback with a status string.


    
    
    

    
    
    

    
    
    
    
    

    
    
    
    
    

    
    
    

    
    
    
    

    
    
    
    
    

    
    
    

    public void getDetailedSuppPayableInvoice(String ip , String db , int branch_id , int supp_id , String
            from , String to  , int page)
    {
        // The base URL for this group of supplier, notification, account and category requests.
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends seven positional arguments, with branch_id before supp_id and then the two date
        // strings and page.
        detailed_supp_payable_invoice_call = dorroraOne_interface.getDetailedSuppPayableInvoice(ip,db,branch_id,supp_id,from,to,page);
        detailed_supp_payable_invoice_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        // Each page replaces detailed_supp_payable_invoice.
                        detailed_supp_payable_invoice = retrun.getDetailed_supp_payable_invoice();
                        passDataInterface.PassDetailedSuppPayableInvoice(detailed_supp_payable_invoice , "success");
                    }else {
                        passDataInterface.PassDetailedSuppPayableInvoice(detailed_supp_payable_invoice , "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassDetailedSuppPayableInvoice(detailed_supp_payable_invoice , "failed");

                }
            }
        });


    }


    public void getDetailedSuppReceipts(String ip , String db , int branch_id , int supp_id , String
            from , String to  , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same seven arguments as the payable invoice request but calls the receipts
        // endpoint.
        detailed_supp_reciepts_call = dorroraOne_interface.getDetailedSuppReceipts(ip,db,branch_id,supp_id,from,to,page);
        detailed_supp_reciepts_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        // Each page replaces detailed_supp_receipts.
                        detailed_supp_receipts = retrun.getDetailed_supp_receipts();
                        passDataInterface.PassDetailedSuppReciepts(detailed_supp_receipts , "success");
                    }else {
                        passDataInterface.PassDetailedSuppReciepts(detailed_supp_receipts , "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassDetailedSuppReciepts(detailed_supp_receipts , "failed");

                }
            }
        });


    }


    public void getDetailedSuppInstallments(String ip , String db , int branch_id , int supp_id , String
            from , String to  , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same seven arguments again, sent to the installments endpoint.
        detailed_supp_installments_call = dorroraOne_interface.getDetailedSuppInstallments(ip,db,branch_id,supp_id,from,to,page);
        detailed_supp_installments_call.enqueue(new Callback<DetailedSuppRetrun>() {
            @Override
            public void onResponse(Call<DetailedSuppRetrun> call, Response<DetailedSuppRetrun> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedSuppRetrun retrun = response.body();
                        // Each page replaces detailed_supp_installments.
                        detailed_supp_installments = retrun.getDetailed_supp_installments();
                        passDataInterface.PassDetailedSuppInstallments(detailed_supp_installments , "success");
                    }else {
                        passDataInterface.PassDetailedSuppInstallments(detailed_supp_installments , "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedSuppRetrun> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassDetailedSuppInstallments(detailed_supp_installments , "failed");

                }
            }
        });


    }


    /**
     * Loads all five notification summaries in one request that sends only the server and the
     * database.
     */
    public void getSimpleNotification(String ip , String db)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        simple_notification_call = dorroraOne_interface.getSimpleNotificationData(ip,db);
        simple_notification_call.enqueue(new Callback<SimpleNotificationReturn>() {
            @Override
            public void onResponse(Call<SimpleNotificationReturn> call, Response<SimpleNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        SimpleNotificationReturn snr = response.body();
                        // The five fields are replaced together and passed in this order: minimum,
                        // maximum, recession, expiration, negative balance.
                        minimum_notifications = snr.getMinimum_notifications();
                        maximum_notifications = snr.getMaximum_notifications();
                        recession_notifications = snr.getRecession_notifications();
                        expiration_notifications = snr.getExpiration_notifications();
                        negative_balance_notifications = snr.getNegative_balance_notifications();

                        passDataInterface.PassSimpleNotificationData(minimum_notifications , maximum_notifications ,
                                recession_notifications , expiration_notifications , negative_balance_notifications ,
                                "success");
                    }else {
                        // A non-2xx reply passes the five lists from the last success in the same
                        // order.
                        passDataInterface.PassSimpleNotificationData(minimum_notifications , maximum_notifications ,
                                recession_notifications , expiration_notifications , negative_balance_notifications ,
                                "unsuccess");
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){

                    passDataInterface.PassSimpleNotificationData(minimum_notifications , maximum_notifications ,
                            recession_notifications , expiration_notifications , negative_balance_notifications ,
                            "failed");
                }
            }
        });
    }

    /**
     * categories_id is a String, not an int. It is sent with branch_id and page to list the
     * categories behind the minimum notification.
     */
    public void getDetailedMinimumCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        detailed_minimum_notification_returnCall = dorroraOne_interface.getDetailedMinimumCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_minimum_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        detailed_minimum_categories = dnr.getMinimum_category_data();
                        // Each page replaces detailed_minimum_categories.
                        passDataInterface.passDetailedMinimumCategories(detailed_minimum_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedMinimumCategories(detailed_minimum_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedMinimumCategories(detailed_minimum_categories , "failed");

                }
            }
        });
    }

    public void getDetailedMaximumCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same argument shape as the minimum request, sent to the maximum endpoint.
        detailed_maximum_notification_returnCall = dorroraOne_interface.getDetailedMaximumCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_maximum_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        // Each page replaces detailed_maximum_categories.
                        detailed_maximum_categories = dnr.getMaximum_category_data();
                        passDataInterface.passDetailedMaximumCategories(detailed_maximum_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedMaximumCategories(detailed_maximum_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedMaximumCategories(detailed_maximum_categories , "failed");

                }
            }
        });
    }

    public void getDetailedRecessionCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same argument shape again, for the recession endpoint.
        detailed_recession_notification_returnCall = dorroraOne_interface.getDetailedRecessionCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_recession_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        // Each page replaces detailed_recession_categories.
                        detailed_recession_categories = dnr.getRecession_category_data();
                        passDataInterface.passDetailedRecessionCategories(detailed_recession_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedRecessionCategories(detailed_recession_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedRecessionCategories(detailed_recession_categories , "failed");

                }
            }
        });
    }

    public void getDetailedExpirationCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same argument shape, for the expiration endpoint.
        detailed_expiration_notification_returnCall = dorroraOne_interface.getDetailedExpirationCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_expiration_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        // Each page replaces detailed_expiration_categories.
                        detailed_expiration_categories = dnr.getExpiration_category_data();
                        passDataInterface.passDetailedExpirationCategories(detailed_expiration_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedExpirationCategories(detailed_expiration_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedExpirationCategories(detailed_expiration_categories , "failed");

                }
            }
        });
    }

    public void getDetailedNegativeBalanceCategoriesNotification(String ip , String db , int branch_id ,
                                                         String categories_id , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same argument shape, for the negative balance endpoint.
        detailed_negative_balance_notification_returnCall = dorroraOne_interface.getDetailedNegativeBalanceCategoriesData(ip,db,branch_id,categories_id,page);
        detailed_negative_balance_notification_returnCall.enqueue(new Callback<DetailedNotificationReturn>() {
            @Override
            public void onResponse(Call<DetailedNotificationReturn> call, Response<DetailedNotificationReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        DetailedNotificationReturn dnr = response.body();
                        // Each page replaces detailed_negative_balance_categories.
                        detailed_negative_balance_categories = dnr.getNegative_balance_category_data();
                        passDataInterface.passDetailedNegativeBalanceCategories(detailed_negative_balance_categories , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passDetailedNegativeBalanceCategories(detailed_negative_balance_categories , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailedNotificationReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passDetailedNegativeBalanceCategories(detailed_negative_balance_categories , "failed");

                }
            }
        });
    }

    /**
     * Loads the account list for the given server and database, with no paging and no filter.
     */
    public void getAccountData(String ip , String db)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        account_data_returnCall = dorroraOne_interface.getAccountData(ip,db);
        account_data_returnCall.enqueue(new Callback<AccountDataReturn>() {
            @Override
            public void onResponse(Call<AccountDataReturn> call, Response<AccountDataReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        AccountDataReturn adr = response.body();
                        // The whole list arrives in one reply and replaces accounts_data.
                        accounts_data = adr.getAccounts_data();
                        passDataInterface.passAccountData(accounts_data , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passAccountData(accounts_data , "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountDataReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passAccountData(accounts_data , "failed");

                }
            }
        });
    }


    /**
     * Loads the kind groups. The deficiencies dialog request writes the same field.
     */
    public void getKindgroup(String ip , String db)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        kind_group_returnCall = dorroraOne_interface.getKindgroup(ip,db);
        kind_group_returnCall.enqueue(new Callback<KindGroupReturn>() {
            @Override
            public void onResponse(Call<KindGroupReturn> call, Response<KindGroupReturn> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        KindGroupReturn kgr = response.body();
                        // After this line, the deficiencies dialog can still overwrite
                        // kind_group_data before the next kind group request.
                        kind_group_data = kgr.getKind_group_data();
                        passDataInterface.passKindGroup(kind_group_data , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passKindGroup(kind_group_data , "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KindGroupReturn> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passKindGroup(kind_group_data , "failed");

                }
            }
        });
    }

    /**
     * Asks for the transactions of one category over a date range. report_name is sent before the
     * dates.
     */
    public void getCategoryTrans(String ip , String db , int category_id , String report_name ,
                                 String from , String to , int page)
    {
        retrofit = RetrofitClient.getClient("http://api.service.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // The seven arguments keep the order category_id, report_name, from, to, page.
        category_trans_returnCall = dorroraOne_interface.getCategoryTrans(ip,db,category_id,report_name,from,to,page);
        category_trans_returnCall.enqueue(new Callback<Category_Trans_Return>() {
            @Override
            public void onResponse(Call<Category_Trans_Return> call, Response<Category_Trans_Return> response) {
                if (!call.isCanceled()){
                    if (response.isSuccessful()){
                        Category_Trans_Return ctr = response.body();
                        // Each page replaces category_trans_data.
                        category_trans_data = ctr.getCategory_trans();
                        passDataInterface.passCategoryTrans(category_trans_data , "success");
                    }else {
                        if (!call.isCanceled()){
                            passDataInterface.passCategoryTrans(category_trans_data , "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Category_Trans_Return> call, Throwable t) {
                if (!call.isCanceled()){
                    passDataInterface.passCategoryTrans(category_trans_data , "failed");
                }
            }
        });
    }

/**
 * Request methods for profit, losses, deficiencies, expiry, store movement,
 * inventory and supplier balances.
 * Each method sends a request and passes the result on through the
 * pass-data interface.
 */


    
    
    
    //arraylist
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    //for supplier
    
    
    


    public void getCategoryProfitTransaction(String ip, String db, int category_id, String from, String to, int page) {
        // The base URL for the profit, loss, stock and balance reports in this group.
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends one category_id with a date range and a page.
        category_profit_transaction_returnCall = dorroraOne_interface.getCategoryProfitTransaction(ip,db,category_id,from,to,page);
        category_profit_transaction_returnCall.enqueue(new Callback<CategoryProfitTransactionReturn>() {
            @Override
            public void onResponse(Call<CategoryProfitTransactionReturn> call, Response<CategoryProfitTransactionReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryProfitTransactionReturn cptr = response.body();
                        // Each page replaces category_profit_transaction.
                        category_profit_transaction = cptr.getCategory_profit_trans();
                        passDataInterface.passCategoryProfitTrans(category_profit_transaction, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryProfitTrans(category_profit_transaction, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryProfitTransactionReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryProfitTrans(category_profit_transaction, "failed");
                }

            }
        });
    }

    /**
     * Asks for profit totals of all categories of a branch, one page at a time.
     */
    public void getTotalCategoriesProfit(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        total_categories_profit_returnCall = dorroraOne_interface.getTotalCategoriesProfit(ip,db,branch_id,from,to,page);
        total_categories_profit_returnCall.enqueue(new Callback<TotalCategoriesProfitReturn>() {
            @Override
            public void onResponse(Call<TotalCategoriesProfitReturn> call, Response<TotalCategoriesProfitReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        TotalCategoriesProfitReturn tcpr = response.body();
                        // Each page replaces total_categories_profit.
                        total_categories_profit = tcpr.getTotal_categories_profit();
                        passDataInterface.passTotalCategoriesProfit(total_categories_profit, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passTotalCategoriesProfit(total_categories_profit, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TotalCategoriesProfitReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passTotalCategoriesProfit(total_categories_profit, "failed");
                }
            }
        });
    }


    public void getCategoryCauseLosses(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same branch, range and page shape as the total profit request.
        category_cause_losses_returnCall = dorroraOne_interface.getCategoryCauseLosses(ip,db,branch_id,from,to,page);
        category_cause_losses_returnCall.enqueue(new Callback<CategoryCauseLossesReturn>() {
            @Override
            public void onResponse(Call<CategoryCauseLossesReturn> call, Response<CategoryCauseLossesReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryCauseLossesReturn cclr = response.body();
                        // Each page replaces category_cause_losses.
                        category_cause_losses = cclr.getCategory_cause_losses();
                        passDataInterface.passCategoryCauseLosses(category_cause_losses, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryCauseLosses(category_cause_losses, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryCauseLossesReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryCauseLosses(category_cause_losses, "failed");
                }
            }
        });
    }

    /**
     * Loads the producing companies with only the server and the database.
     */
    public void getProduceCompany(String ip, String db) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        produce_company_returnCall = dorroraOne_interface.getProduceCompany(ip,db);
        produce_company_returnCall.enqueue(new Callback<ProduceCompanyReturn>() {
            @Override
            public void onResponse(Call<ProduceCompanyReturn> call, Response<ProduceCompanyReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ProduceCompanyReturn pcr = response.body();
                        // Writes the list that the deficiencies dialog request also writes.
                        produce_company_data = pcr.getProduce_company_data();
                        passDataInterface.passProduceCompany(produce_company_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passProduceCompany(produce_company_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProduceCompanyReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passProduceCompany(produce_company_data, "failed");
                }
            }
        });
    }

    /**
     * Loads the category kinds with only the server and the database.
     */
    public void getCategoryKind(String ip, String db) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        category_kind_returnCall = dorroraOne_interface.getCategoryKind(ip,db);
        category_kind_returnCall.enqueue(new Callback<CategoryKindReturn>() {
            @Override
            public void onResponse(Call<CategoryKindReturn> call, Response<CategoryKindReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryKindReturn ckr = response.body();
                        // Writes the list that the deficiencies dialog request also writes.
                        category_kind_data = ckr.getCategory_kind_data();
                        passDataInterface.passCategoryKindData(category_kind_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryKindData(category_kind_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryKindReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryKindData(category_kind_data, "failed");
                }
            }
        });
    }

    /**
     * Loads, in one request for one branch, the four filter lists that the deficiencies report
     * uses: producing companies, suppliers, kind groups and category kinds.
     */
    public void getAllCategoryDeficienciesDialog(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        category_deficiencies_dialog_returnCall = dorroraOne_interface.getCategoryDificienciesDialog(ip,db,branch_id);
        category_deficiencies_dialog_returnCall.enqueue(new Callback<CategoryDeficienciesDialogReturn>() {
            @Override
            public void onResponse(Call<CategoryDeficienciesDialogReturn> call, Response<CategoryDeficienciesDialogReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoryDeficienciesDialogReturn cddr = response.body();
                        // These four assignments overwrite lists that getProduceCompany, the
                        // simple customer and supplier requests, getKindgroup and getCategoryKind
                        // also fill.
                        produce_company_data = cddr.getProduce_company_data();
                        // The supplier list goes to the shared simple customer and supplier field,
                        // using the same element type.
                        simple_cust_supp_data = cddr.getSupplier_data();
                        kind_group_data = cddr.getKind_group_data();
                        category_kind_data = cddr.getCategory_kind_data();
                        // All four lists are passed together, so on success they come from the
                        // same reply.
                        passDataInterface.passCategoryDeficienciesDialog(produce_company_data, simple_cust_supp_data, kind_group_data, category_kind_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryDeficienciesDialog(produce_company_data, simple_cust_supp_data, kind_group_data, category_kind_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryDeficienciesDialogReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryDeficienciesDialog(produce_company_data, simple_cust_supp_data, kind_group_data, category_kind_data, "failed");
                }
            }
        });
    }

    /**
     * Asks for the deficient categories of one store. Most flags are followed by the value named
     * after them, for example produce_com_filter then produce_com_id, and the request ends with a
     * last-transaction value, a date range and a page.
     */
    public void getCategoryDeficiencies(String ip, String db, int store_id, int cate_no_balance_filter, int deficiencies_cate_filter, int produce_com_filter, int produce_com_id, int supp_filter, int supp_id, int cate_group_filter, int cate_group_id, int cate_kind_filter, int cate_kind_id, int cate_balance_filter, int cate_balance_value, int cate_last_trans, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Arguments are passed by position. Their order must match the DorroraOneInterface method
        // exactly, because many of them share the int type, so a swap would still compile.
        category_deficeincies_returnCall = dorroraOne_interface.getCategoriesDeficiencies(ip,db,store_id,cate_no_balance_filter,deficiencies_cate_filter,produce_com_filter,produce_com_id,supp_filter,supp_id,cate_group_filter,cate_group_id,cate_kind_filter,cate_kind_id,cate_balance_filter,cate_balance_value,cate_last_trans,from,to,page);
        category_deficeincies_returnCall.enqueue(new Callback<CategoriesDeficienciesReturn>() {
            @Override
            public void onResponse(Call<CategoriesDeficienciesReturn> call, Response<CategoriesDeficienciesReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoriesDeficienciesReturn cdr = response.body();
                        // Each page replaces category_deficiencies_data.
                        category_deficiencies_data = cdr.getDeficiencies_category();
                        passDataInterface.passCategoryDeficiencies(category_deficiencies_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategoryDeficiencies(category_deficiencies_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoriesDeficienciesReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategoryDeficiencies(category_deficiencies_data, "failed");
                }

            }
        });
    }

    /**
     * Sends a start date and four period strings for one store, passed in order from first to
     * fourth, then the page.
     */
    public void getCategoriesAboutExpire(String ip, String db, int store_id, String from, String first_period, String second_period, String third_period, String fourth_period, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        categories_about_expire_returnCall = dorroraOne_interface.getCategoriesaboutExpire(ip,db,store_id,from,first_period,second_period,third_period,fourth_period,page);
        categories_about_expire_returnCall.enqueue(new Callback<CategoriesAboutExpireReturn>() {
            @Override
            public void onResponse(Call<CategoriesAboutExpireReturn> call, Response<CategoriesAboutExpireReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CategoriesAboutExpireReturn caer = response.body();
                        // Each page replaces categories_about_expire_data.
                        categories_about_expire_data = caer.getCategories_about_expire();
                        passDataInterface.passCategorieAboutExpire(categories_about_expire_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passCategorieAboutExpire(categories_about_expire_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoriesAboutExpireReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passCategorieAboutExpire(categories_about_expire_data, "failed");
                }
            }
        });
    }

    /**
     * The store movement report. It sends dates, then unit, sort and filter_val as ints, then id,
     * from_value and to_value as doubles, then the addresse string and the page. The id here is a
     * double, not an int.
     */
    public void getStoreTrans(String ip, String db, int store_id, String from, String to, int unit, int sort, int filter_val, double id, double from_value, double to_value, String addresse, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Forwarded in the same order as this method's parameters. Three adjacent doubles mean a
        // swap would still compile.
        store_trans_returnCall = dorroraOne_interface.getStoreTrans(ip,db,store_id,from,to,unit,sort,filter_val,id,from_value,to_value,addresse,page);
        store_trans_returnCall.enqueue(new Callback<StoreTransStoreInventoryReturn>() {
            @Override
            public void onResponse(Call<StoreTransStoreInventoryReturn> call, Response<StoreTransStoreInventoryReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        StoreTransStoreInventoryReturn stsir = response.body();
                        // Reads the transactions getter, and each page replaces store_trans_data.
                        store_trans_data = stsir.getStore_trans();
                        passDataInterface.passStoreTrans(store_trans_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passStoreTrans(store_trans_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreTransStoreInventoryReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passStoreTrans(store_trans_data, "failed");
                }
            }
        });
    }

    /**
     * Uses the same filter as getStoreTrans without the date range.
     */
    public void getStoreInventory(String ip, String db, int store_id, int unit, int sort, int filter_val, double id, double from_value, double to_value, String addresse, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        store_inventory_returnCall = dorroraOne_interface.getStoreInventory(ip,db,store_id,unit,sort,filter_val,id,from_value,to_value,addresse,page);
        store_inventory_returnCall.enqueue(new Callback<StoreTransStoreInventoryReturn>() {
            @Override
            public void onResponse(Call<StoreTransStoreInventoryReturn> call, Response<StoreTransStoreInventoryReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        StoreTransStoreInventoryReturn stsir = response.body();
                        // Reads the inventory getter, not the transactions getter, from the shared
                        // response type.
                        store_inventory_data = stsir.getStore_inventory();
                        passDataInterface.passStoreInventory(store_inventory_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passStoreInventory(store_inventory_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreTransStoreInventoryReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passStoreInventory(store_inventory_data, "failed");
                }
            }
        });
    }

    /**
     * Loads the supplier list and the supplier group list for the balance filter dialog of one
     * branch.
     */
    public void getSupp_Balance_Dia(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        supp_data_returnCall = dorroraOne_interface.getSuppBalanceDia(ip,db,branch_id);
        supp_data_returnCall.enqueue(new Callback<SuppDataReturn>() {
            @Override
            public void onResponse(Call<SuppDataReturn> call, Response<SuppDataReturn> response) {

                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppDataReturn sdr = response.body();
                        supp_data = sdr.getSupp_data();
                        // Both lists come from one body and are always passed together.
                        supp_group_data = sdr.getSupp_group();
                        passDataInterface.passSuppBalanceDia(supp_data, supp_group_data, "success");
                    } else {
                        if (!call.isCanceled()) {
                            passDataInterface.passSuppBalanceDia(supp_data, supp_group_data, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SuppDataReturn> call, Throwable t) {
                if(!call.isCanceled()) {
                    passDataInterface.passSuppBalanceDia(supp_data, supp_group_data, "failed");
                }

            }
        });
    }


    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    


//    /////<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Consignment Supplier >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public void getConsignment_Supp_Summary_Dia(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Loads the consignment supplier list for one branch. It goes to supp_data2 and to
        // passConsignmentSuppSummaryDia.
        supp_data_returnCall2 = dorroraOne_interface.getSuppSummaryDiaDataConsignment(ip, db, branch_id);
        supp_data_returnCall2.enqueue(new Callback<ConsignmentSuppDataReturn>() {
            @Override
            public void onResponse(Call<ConsignmentSuppDataReturn> call, Response<ConsignmentSuppDataReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ConsignmentSuppDataReturn cons_Supp_return = response.body();
                        // Only the supplier list is read, because this response type is not used
                        // here for a group list.
                        supp_data2 = cons_Supp_return.getSupp_data();

                        passDataInterface.passConsignmentSuppSummaryDia(supp_data2, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passConsignmentSuppSummaryDia(supp_data2, "unsuccess");
                    }

                }
            }

            @Override
            public void onFailure(Call<ConsignmentSuppDataReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passConsignmentSuppSummaryDia(supp_data2, "failed");
                }
            }
        });
    }


//    /////<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Consignment Supplier >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public void getSupp_Balance_Dia_Consignment(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // The consignment variant of the supplier balance dialog.
        supp_data_returnCall1 = dorroraOne_interface.getSuppBalanceDiaDataConsignment(ip, db, branch_id);
        supp_data_returnCall1.enqueue(new Callback<SuppDataReturn>() {
            @Override
            public void onResponse(Call<SuppDataReturn> call, Response<SuppDataReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppDataReturn supp_return = response.body();
                        supp_data1 = supp_return.getSupp_data();
                        supp_group_data1 = supp_return.getSupp_group();

                        // Reported through passSuppBalanceDia, the same listener method as
                        // getSupp_Balance_Dia, though it fills supp_data1 and supp_group_data1.
                        passDataInterface.passSuppBalanceDia(supp_data1, supp_group_data1, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passSuppBalanceDia(supp_data1, supp_group_data1, "unsuccess");
                    }

                }
            }

            @Override
            public void onFailure(Call<SuppDataReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSuppBalanceDia(supp_data1, supp_group_data1, "failed");
                }
            }
        });
    }
//    /////<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Customer >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public void getCust_Balance_Dia(String ip, String db, int branch_id) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Loads the customer list and the customer group list for the balance dialog of one
        // branch.
        cust_data_returnCall = dorroraOne_interface.getCustBalanceDia(ip, db, branch_id);
        cust_data_returnCall.enqueue(new Callback<CustDataReturn>() {
            @Override
            public void onResponse(Call<CustDataReturn> call, Response<CustDataReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustDataReturn cust_return = response.body();
                        cust_data = cust_return.getCust_data();
                        // Replaced in the same step as cust_data, so both come from one reply.
                        cust_group_data = cust_return.getCust_group();


                        passDataInterface.passCustBalanceDia(cust_data, cust_group_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustBalanceDia(cust_data, cust_group_data, "unsuccess");

                    }
                }

            }

            @Override
            public void onFailure(Call<CustDataReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustBalanceDia(cust_data, cust_group_data, "failed");
                }
            }
        });
    }

    /**
     * The supplier balance report. Its parameters come in groups by name: branch_filter and
     * branch_id, period_filter with from and to, supp_code1_filter with supp_id1 and supp_id2,
     * supp_code2_filter with supp_id, supp_grp_filter with supp_grb_id, then currency and page.
     */
    public void getSuppBalanceData(String ip, String db, int branch_filter, int branch_id, int period_filter,
                                   String from, String to, int supp_code1_filter, int supp_id1, int supp_id2,
                                   int supp_code2_filter, int supp_id, int supp_grp_filter, int supp_grb_id, int currency,
                                   int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // All sixteen arguments are forwarded in the same order. Twelve of them are ints, so the
        // compiler cannot catch a transposition.
        supp_balance_returnCall = dorroraOne_interface.getSuppBalanceData(ip, db, branch_filter, branch_id, period_filter,
                from, to, supp_code1_filter, supp_id1, supp_id2, supp_code2_filter, supp_id, supp_grp_filter, supp_grb_id,
                currency, page);

        supp_balance_returnCall.enqueue(new Callback<SuppBalanceReturn>() {
            @Override
            public void onResponse(Call<SuppBalanceReturn> call, Response<SuppBalanceReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppBalanceReturn supp_return = response.body();
                        // Each page replaces supp_balance_data.
                        supp_balance_data = supp_return.getSupp_balance_data();

                        passDataInterface.passSuppBalanceData(supp_balance_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passSuppBalanceData(supp_balance_data, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<SuppBalanceReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSuppBalanceData(supp_balance_data, "failed");
                }
            }
        });


    }


    public void getConsignmentSuppBalanceData(String ip, String db, int branch_filter, int branch_id, int period_filter,
                                              String from, String to, int supp_code1_filter, int supp_id1, int supp_id2,
                                              int supp_code2_filter, int supp_id, int supp_grp_filter, int supp_grb_id, int currency,
                                              int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Uses the same sixteen arguments in the same order, sent to the consignment balance
        // endpoint.
        supp_balance_returnCall1 = dorroraOne_interface.getConsignmentSuppBalanceData(ip, db, branch_filter, branch_id, period_filter,
                from, to, supp_code1_filter, supp_id1, supp_id2, supp_code2_filter, supp_id, supp_grp_filter, supp_grb_id,
                currency, page);

        supp_balance_returnCall1.enqueue(new Callback<SuppBalanceReturn>() {
            @Override
            public void onResponse(Call<SuppBalanceReturn> call, Response<SuppBalanceReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SuppBalanceReturn supp_return = response.body();
                        supp_balance_data1 = supp_return.getSupp_balance_data();

                        // Uses its own listener method, so its result does not arrive through
                        // passSuppBalanceData.
                        passDataInterface.passSuppConsignmentBalanceData(supp_balance_data1, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passSuppConsignmentBalanceData(supp_balance_data1, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<SuppBalanceReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passSuppConsignmentBalanceData(supp_balance_data1, "failed");
                }
            }
        });


    }

    public void getCustBalanceData(String ip, String db, int branch_filter, int branch_id, int period_filter,
                                   String from, String to, int cust_code1_filter, int cust_id1, int cust_id2,
                                   int cust_code2_filter, int cust_id, int cust_grp_filter, int cust_grb_id, int currency,
                                   int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Sends the customer filters in the same grouped order as the supplier balance report,
        // again with twelve ints.
        cust_balance_returnCall = dorroraOne_interface.getCustBalanceData(ip, db, branch_filter, branch_id, period_filter,
                from, to, cust_code1_filter, cust_id1, cust_id2, cust_code2_filter, cust_id, cust_grp_filter, cust_grb_id,
                currency, page);

        cust_balance_returnCall.enqueue(new Callback<CustBalanceReturn>() {
            @Override
            public void onResponse(Call<CustBalanceReturn> call, Response<CustBalanceReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustBalanceReturn cust_return = response.body();
                        // Each page replaces cust_balance_data.
                        cust_balance_data = cust_return.getCust_balance_data();

                        passDataInterface.passCustBalanceData(cust_balance_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustBalanceData(cust_balance_data, "unsuccess");

                    }
                }
            }

            @Override
            public void onFailure(Call<CustBalanceReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustBalanceData(cust_balance_data, "failed");
                }
            }
        });
    }

    public void getCustProfitTransData(String ip, String db, int cust_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends one cust_id with a date range and a page.
        customer_profit_trans_returnCall = dorroraOne_interface.getCustomerProfitTrans(ip,db,cust_id,from,to,page);
        customer_profit_trans_returnCall.enqueue(new Callback<CustomerProfitTransReturn>() {
            @Override
            public void onResponse(Call<CustomerProfitTransReturn> call, Response<CustomerProfitTransReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustomerProfitTransReturn cust_profit_trans_return = response.body();
                        // Each page replaces cust_profit_trans_data.
                        cust_profit_trans_data = cust_profit_trans_return.getCustomer_profit_trans();

                        passDataInterface.passCustProfitTrans(cust_profit_trans_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustProfitTrans(cust_profit_trans_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<CustomerProfitTransReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustProfitTrans(cust_profit_trans_data, "failed");
                }
            }
        });
    }
    public void getTotalCustomersProfit(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends a branch, a date range and a page.
        total_customers_profit_returnCall = dorroraOne_interface.getTotalCustomersProfit(ip,db,branch_id,from,to,page);
        total_customers_profit_returnCall.enqueue(new Callback<TotalCustomersProfitReturn>() {
            @Override
            public void onResponse(Call<TotalCustomersProfitReturn> call, Response<TotalCustomersProfitReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        TotalCustomersProfitReturn total_customers_profit_return = response.body();
                        // Each page replaces total_customers_profit_data.
                        total_customers_profit_data = total_customers_profit_return.getTotal_customer_profit();

                        passDataInterface.passTotalCustomersProfit(total_customers_profit_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passTotalCustomersProfit(total_customers_profit_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<TotalCustomersProfitReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passTotalCustomersProfit(total_customers_profit_data, "failed");
                }
            }
        });
    }

    public void getCustomerCauseLosses(String ip, String db, int branch_id, String from, String to, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same branch, range and page shape as the customer profit totals.
        customer_cause_losses_returnCall = dorroraOne_interface.getCustomersCauseLosses(ip,db,branch_id,from,to,page);
        customer_cause_losses_returnCall.enqueue(new Callback<CustomerCauseLossesReturn>() {
            @Override
            public void onResponse(Call<CustomerCauseLossesReturn> call, Response<CustomerCauseLossesReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CustomerCauseLossesReturn customer_cause_losses_return = response.body();
                        // Each page replaces customers_cause_losses_data.
                        customers_cause_losses_data = customer_cause_losses_return.getCustomer_cause_losses();

                        passDataInterface.passCustomersCauseLosses(customers_cause_losses_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passCustomersCauseLosses(customers_cause_losses_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<CustomerCauseLossesReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passCustomersCauseLosses(customers_cause_losses_data, "failed");
                }
            }
        });
    }

    /**
     * Lists the late installments up to until_date for one branch. There is no start date.
     */
    public void getLateInstallments(String ip, String db, int branch_id, String until_date, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        late_installment_returnCall = dorroraOne_interface.getLateInstallments(ip,db,branch_id,until_date,page);
        late_installment_returnCall.enqueue(new Callback<LateInstallmentReturn>() {
            @Override
            public void onResponse(Call<LateInstallmentReturn> call, Response<LateInstallmentReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                         LateInstallmentReturn late_installment_return = response.body();
                        // Each page replaces late_installments_data.
                        late_installments_data = late_installment_return.getLate_installments();

                        passDataInterface.passLateInstallments(late_installments_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passLateInstallments(late_installments_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<LateInstallmentReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passLateInstallments(late_installments_data, "failed");
                }
            }
        });
    }

    /**
     * Has no date filter at all, only the branch and the page.
     */
    public void getTotalPayableInstallments(String ip, String db, int branch_id, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        total_payable_installments_returnCall = dorroraOne_interface.getTotalPayableInstallments(ip,db,branch_id,page);
        total_payable_installments_returnCall.enqueue(new Callback<Total_Payable_Installments_Return>() {
            @Override
            public void onResponse(Call<Total_Payable_Installments_Return> call, Response<Total_Payable_Installments_Return> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        Total_Payable_Installments_Return total_payable_installments_return = response.body();
                        // Each page replaces total_payable_installments_data.
                        total_payable_installments_data = total_payable_installments_return.getTotal_payable_installments();

                        passDataInterface.passTotalPayableInstallments(total_payable_installments_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passTotalPayableInstallments(total_payable_installments_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<Total_Payable_Installments_Return> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passTotalPayableInstallments(total_payable_installments_data, "failed");
                }
            }
        });
    }
    public void getPurchaseTrans(String ip, String db, int branch_id, String from, String to, String report_name, int page) {
        retrofit = RetrofitClient.getClient("http://reports.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends branch, dates, report_name and page, in the order the endpoint declares.
        purchase_trans_returnCall = dorroraOne_interface.getPurchaseTrans(ip,db,branch_id,from,to,report_name,page);
        purchase_trans_returnCall.enqueue(new Callback<PurchaseTransReturn>() {
            @Override
            public void onResponse(Call<PurchaseTransReturn> call, Response<PurchaseTransReturn> response) {
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        PurchaseTransReturn purchase_trans_return = response.body();
                        // Each page replaces purchase_trans_data.
                        purchase_trans_data = purchase_trans_return.getPurchase_trans();

                        passDataInterface.passPurchaseTrans(purchase_trans_data, "success");

                    } else if (!call.isCanceled()) {
                        passDataInterface.passPurchaseTrans(purchase_trans_data, "unsuccess");
                    }

                }
            }
            @Override
            public void onFailure(Call<PurchaseTransReturn> call, Throwable t) {
                if (!call.isCanceled()) {
                    passDataInterface.passPurchaseTrans(purchase_trans_data, "failed");
                }
            }
        });
    }

/*
 * Fetches report data from the server and passes the results on to the listener.
 */

    
    

    

    
    
    

    
    

    
    

    
    

    
    

    
    

    
    

    
    
    

    
    

    
    

    
    
    
    
    
    
    
    
    


    public void getSaleTrans(String ip, String db, int branch_id, String from, String to,
                             String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Sends branch, date range, report name and page in the endpoint's order, the same shape
        // as the purchase transaction report.
        sale_trans_returnCall = dorroraOne_interface.getSaleTrans(ip, db, branch_id, from,
                to, report_name, page);

        sale_trans_returnCall
                .enqueue(new Callback<SaleTransReturn>() {
                    @Override
                    public void onResponse(Call<SaleTransReturn> call,
                                           Response<SaleTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                SaleTransReturn str = response.body();
                                // Each page replaces sale_trans_data.
                                sale_trans_data = str.getSale_trans();

                                passDataInterface.passSaleTrans(sale_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passSaleTrans(sale_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaleTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passSaleTrans(sale_trans_data, "failed");
                        }
                    }
                });
    }


    public void getStorageData(String ip, String db, int branch_id) {

        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Has no date or page, so the whole storage list for the branch comes back in one reply.
        storage_data_returnCall = dorroraOne_interface.getStorageData(ip, db, branch_id);

        storage_data_returnCall
                .enqueue(new Callback<StorageDataReturn>() {
                    @Override
                    public void onResponse(Call<StorageDataReturn> call,
                                           Response<StorageDataReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                StorageDataReturn sdr = response.body();
                                // Writes storage_data only. The account dialog's storage list
                                // stays in storage_data_dia.
                                storage_data = sdr.getStorage_data();

                                passDataInterface.passStorageData(storage_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passStorageData(storage_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StorageDataReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passStorageData(storage_data, "failed");
                        }
                    }
                });
    }


    public void getTreasureTransData(String ip, String db, int branch_id, int treasure_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // treasure_id follows branch_id, and then come the dates, the report name and the page.
        treasure_trans_returnCall = dorroraOne_interface.getTreasureTrans(ip, db, branch_id,
                treasure_id, from, to, report_name, page);

        treasure_trans_returnCall
                .enqueue(new Callback<TreasureTransReturn>() {
                    @Override
                    public void onResponse(Call<TreasureTransReturn> call,
                                           Response<TreasureTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                TreasureTransReturn ttr = response.body();
                                // Each page replaces treasure_trans_data.
                                treasure_trans_data = ttr.getTreasure_trans();

                                passDataInterface.passTreasureTransData(treasure_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passTreasureTransData(treasure_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TreasureTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passTreasureTransData(treasure_trans_data, "failed");
                        }
                    }
                });
    }


    public void getCollectiveTransData(String ip, String db, int branch_id,
                                       String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Sends branch, dates, report name and page, like the other transaction reports.
        collective_trans_returnCall = dorroraOne_interface.getCollectiveTrans(ip, db,
                branch_id, from, to, report_name, page);

        collective_trans_returnCall
                .enqueue(new Callback<CollectiveTransReturn>() {
                    @Override
                    public void onResponse(Call<CollectiveTransReturn> call,
                                           Response<CollectiveTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                CollectiveTransReturn ctr = response.body();
                                // Each page replaces collective_trans_data.
                                collective_trans_data = ctr.getCollective_trans();

                                passDataInterface.passCollectiveTransData(collective_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passCollectiveTransData(collective_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectiveTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passCollectiveTransData(collective_trans_data, "failed");
                        }
                    }
                });
    }


    public void getPaymentsTransData(String ip, String db, int branch_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Uses the same argument shape as the collective report, for the payments endpoint.
        payments_trans_returnCall = dorroraOne_interface.getPaymentsTrans(ip, db,
                branch_id, from, to, report_name, page);

        payments_trans_returnCall
                .enqueue(new Callback<PaymentsTransReturn>() {
                    @Override
                    public void onResponse(Call<PaymentsTransReturn> call,
                                           Response<PaymentsTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                PaymentsTransReturn ptr = response.body();
                                // Each page replaces payments_trans_data.
                                payments_trans_data = ptr.getPayments_trans();

                                passDataInterface.passPaymentsTransData(payments_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passPaymentsTransData(payments_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentsTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passPaymentsTransData(payments_trans_data, "failed");
                        }
                    }
                });
    }


    public void getExpensesTransData(String ip, String db, int branch_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Uses the same argument shape, for the expenses endpoint.
        expenses_trans_returnCall = dorroraOne_interface.getExpensesTrans(ip, db,
                branch_id, from, to, report_name, page);

        expenses_trans_returnCall
                .enqueue(new Callback<ExpensesTransReturn>() {
                    @Override
                    public void onResponse(Call<ExpensesTransReturn> call,
                                           Response<ExpensesTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                ExpensesTransReturn etr = response.body();
                                // Each page replaces expenses_trans_data.
                                expenses_trans_data = etr.getExpenses_trans();

                                passDataInterface.passExpensesTransData(expenses_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passExpensesTransData(expenses_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpensesTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passExpensesTransData(expenses_trans_data, "failed");
                        }
                    }
                });
    }


    public void getRevenueTransData(String ip, String db, int branch_id,
                                    String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Uses the same argument shape, for the revenue endpoint.
        revenue_trans_returnCall = dorroraOne_interface.getRevenueTrans(ip, db, branch_id,
                from, to, report_name, page);

        revenue_trans_returnCall
                .enqueue(new Callback<RevenueTransReturn>() {
                    @Override
                    public void onResponse(Call<RevenueTransReturn> call,
                                           Response<RevenueTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                RevenueTransReturn rtr = response.body();
                                // Each page replaces revenue_trans_data.
                                revenue_trans_data = rtr.getRevenue_trans();

                                passDataInterface.passRevenueTransData(revenue_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passRevenueTransData(revenue_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RevenueTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passRevenueTransData(revenue_trans_data, "failed");
                        }
                    }
                });
    }


    public void getCustSuppTransData(String ip, String db, int branch_id, int cust_supp_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // cust_supp_id follows branch_id. The same id parameter serves customers and suppliers.
        cust_supp_trans_returnCall = dorroraOne_interface.getCustSuppTrans(ip, db, branch_id,
                cust_supp_id, from, to, report_name, page);

        cust_supp_trans_returnCall
                .enqueue(new Callback<CustSuppTransReturn>() {
                    @Override
                    public void onResponse(Call<CustSuppTransReturn> call,
                                           Response<CustSuppTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                CustSuppTransReturn cstr = response.body();
                                // Each page replaces cust_supp_trans_data.
                                cust_supp_trans_data = cstr.getCust_supp_trans();

                                passDataInterface.passCustSuppTransData(cust_supp_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passCustSuppTransData(cust_supp_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CustSuppTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passCustSuppTransData(cust_supp_trans_data, "failed");
                        }
                    }
                });
    }


    public void getAccountTrans(String ip, String db, int branch_id, int account_id,
                                String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // account_id follows branch_id, and then come the dates, the report name and the page.
        account_trans_returnCall = dorroraOne_interface.getAccountTrans(ip, db, branch_id,
                account_id, from, to, report_name, page);

        account_trans_returnCall
                .enqueue(new Callback<AccountTransReturn>() {
                    @Override
                    public void onResponse(Call<AccountTransReturn> call,
                                           Response<AccountTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                AccountTransReturn atr = response.body();
                                // Each page replaces account_trans_data.
                                account_trans_data = atr.getAccount_trans();

                                passDataInterface.passAccountTrans(account_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passAccountTrans(account_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passAccountTrans(account_trans_data, "failed");
                        }
                    }
                });
    }


    public void getTotalAccountTrans(String ip, String db, int branch_id, int account_id,
                                     String from, String to, String report_name, int page) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Uses the same arguments as getAccountTrans, sent to the totals endpoint.
        total_account_trans_returnCall = dorroraOne_interface.getTotalAccountTrans(ip, db, branch_id,
                account_id, from, to, report_name, page);

        total_account_trans_returnCall
                .enqueue(new Callback<TotalAccountTransReturn>() {
                    @Override
                    public void onResponse(Call<TotalAccountTransReturn> call,
                                           Response<TotalAccountTransReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                TotalAccountTransReturn tatr = response.body();
                                // Each page replaces total_account_trans_data.
                                total_account_trans_data = tatr.getTotal_account_trans();

                                passDataInterface.passTotalAccountTrans(total_account_trans_data,"success");
                            } else {
                                if (!call.isCanceled()) {
                                    passDataInterface.passTotalAccountTrans(total_account_trans_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TotalAccountTransReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passTotalAccountTrans(total_account_trans_data, "failed");
                        }
                    }
                });
    }


    /**
     * Loads, in one request for a branch, every list that the account transaction filter dialog
     * uses.
     */
    public void getAllAccountTransWithDia(String ip, String db, int branch_id) {


        // Create a very simple REST adapter which points the url API.
        retrofit = RetrofitClient.getClient("http://reports.service.example");

        // Create an instance of our DorroraOneInterface API interface.
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        account_trans_with_dia_returnCall = dorroraOne_interface.getAllAccountTransWithDia(ip, db, branch_id);

        account_trans_with_dia_returnCall
                .enqueue(new Callback<AccountTransWithDiaReturn>() {
                    @Override
                    public void onResponse(Call<AccountTransWithDiaReturn> call,
                                           Response<AccountTransWithDiaReturn> response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                AccountTransWithDiaReturn atwdr = response.body();

                                // The ten assignments replace all ten lists at once. They are
                                // passed in this order, with the status last.
                                dealing_data = atwdr.getDealing_data();
                                storage_data_dia = atwdr.getStorage_data();
                                cust_supp_data = atwdr.getCust_supp_data();
                                bank_data = atwdr.getBank_data();
                                visa_data = atwdr.getVisa_data();
                                category_data = atwdr.getCategory_data();
                                users_data = atwdr.getUsers_data();
                                shift_data = atwdr.getShift_data();
                                assets_data = atwdr.getAssets_data();
                                tax_data = atwdr.getTax_data();

                                passDataInterface.passAllAccountTransWithDia(dealing_data, storage_data_dia, cust_supp_data,
                                        bank_data, visa_data, category_data, users_data, shift_data,
                                        assets_data, tax_data,"success");
                            } else {
                                // On a non-2xx reply all ten lists from the last success are
                                // passed together.
                                if (!call.isCanceled()) {
                                    passDataInterface.passAllAccountTransWithDia(dealing_data, storage_data_dia, cust_supp_data,
                                            bank_data, visa_data, category_data, users_data, shift_data, assets_data, tax_data, "unsuccess");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountTransWithDiaReturn> call, Throwable t) {
                        if (!call.isCanceled()) {
                            passDataInterface.passAllAccountTransWithDia(dealing_data, storage_data_dia, cust_supp_data,
                                    bank_data, visa_data, category_data, users_data, shift_data, assets_data, tax_data, "failed");
                        }
                    }
                });
    }

/**
 * Requests invoice, bank, category, currency, visa, task, tax and sale review
 * data over Retrofit, and passes each result (or failure) on to the
 * PassDataInterface callback.
 */

    
    


    
    
    
    
    
    
    
    
    
    


    


    

    
    
    
    

    
    
    
    
    
    
    
    
    
    

    public void getCustinInvoiceData(String ip, String db, int branch_id, int page) {

        // The base URL for the invoice screen requests in this group.
        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Sends a branch and a page, and the result is one page of customers for the invoice
        // screen.
        custinInvoiceReturnCall = dorroraOne_interface.getCustinInvoiceData(ip,db,branch_id,page);

        custinInvoiceReturnCall.enqueue(new Callback<CustinInvoiceReturn>() {
            @Override
            public void onResponse(Call<CustinInvoiceReturn> call, Response<CustinInvoiceReturn> response) {


                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        CustinInvoiceReturn cir = response.body();

                        // Each page replaces cust_in_invoice_data.
                        cust_in_invoice_data = cir.getCust_data();
                        passDataInterface.passCustinInvoiceData(cust_in_invoice_data,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passCustinInvoiceData(cust_in_invoice_data,"unsuccess");}
                }
            }
            @Override
            public void onFailure(Call<CustinInvoiceReturn> call, Throwable t) {

                if (!call.isCanceled())
                    passDataInterface.passCustinInvoiceData(cust_in_invoice_data,"failed" );

            }
        });
    }

    /**
     * Fetches the next numbers for sale, purchase, resale and repurchase invoices in one request.
     */
    public void getInvoiceNum(String ip,String db) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        invoice_num_returnCall = dorroraOne_interface.getInvoiceNum(ip,db);

        invoice_num_returnCall.enqueue(new Callback<InvoiceNumReturn>() {
            @Override
            public void onResponse(Call<InvoiceNumReturn> call, Response<InvoiceNumReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        InvoiceNumReturn inr = response.body();

                        // The lists are stored in the order sale, purchase, resale, repurchase but
                        // passed to passInvoiceNum as sale, resale, purchase, repurchase. A
                        // listener must follow the passed order.
                        sale_invoice_num_data = inr.getSale_invoice();
                        purchase_invoice_num_data = inr.getPurchase_invoice();
                        resale_invoice_num_data = inr.getResale_invoice();
                        repurchase_invoice_num_data = inr.getRepurchase_invoice();
                        passDataInterface.passInvoiceNum(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passInvoiceNum(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"unsuccess");}
                }

            }

            @Override
            public void onFailure(Call<InvoiceNumReturn> call, Throwable t) {

                if (!call.isCanceled())
                    passDataInterface.passInvoiceNum(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"failed");

            }
        });
    }

    /**
     * Returns the same four number lists as getInvoiceNum but for a custid, stored in the same
     * four fields. It also reuses invoice_num_returnCall, so the static field holds whichever of
     * the two ran last.
     */
    public void getInvoiceNumWithPrefix(String ip, String db, int custid) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        invoice_num_returnCall = dorroraOne_interface.getInvoiceNumWithPrefix(ip, db, custid);

        invoice_num_returnCall.enqueue(new Callback<InvoiceNumReturn>() {
            @Override
            public void onResponse(Call<InvoiceNumReturn> call, Response<InvoiceNumReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        InvoiceNumReturn inr = response.body();

                        sale_invoice_num_data = inr.getSale_invoice();
                        purchase_invoice_num_data = inr.getPurchase_invoice();
                        resale_invoice_num_data = inr.getResale_invoice();
                        repurchase_invoice_num_data = inr.getRepurchase_invoice();
                        // Passed in the same sale, resale, purchase, repurchase order as
                        // getInvoiceNum, through the prefixed listener method.
                        passDataInterface.passInvoiceNumWithPrefix(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passInvoiceNumWithPrefix(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"unsuccess");}
                }

            }

            @Override
            public void onFailure(Call<InvoiceNumReturn> call, Throwable t) {

                if (!call.isCanceled())
                    passDataInterface.passInvoiceNumWithPrefix(sale_invoice_num_data,resale_invoice_num_data,purchase_invoice_num_data,repurchase_invoice_num_data,"failed");

            }
        });
    }

    public void getBankData(String ip,String db, int branch_id) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Asks for the banks of one branch.
        bank_data_returnCall = dorroraOne_interface.getBankData(ip,db,branch_id);

        bank_data_returnCall.enqueue(new Callback<BankDataReturn>() {
            @Override
            public void onResponse(Call<BankDataReturn> call, Response<BankDataReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        BankDataReturn bdr = response.body();

                        // Writes bank_data_invoice, which is kept separate from the report-model
                        // bank_data.
                        bank_data_invoice = bdr.getBanks_data();
                        passDataInterface.passBankData(bank_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passBankData(bank_data_invoice,"unsuccess");}
                }

            }

            @Override
            public void onFailure(Call<BankDataReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passBankData(bank_data_invoice,"failed");
            }
        });
    }

    public void getCategoryDataInvoice(String ip,String db, int storeid,int page) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Sends a store id and a page, in that order after the database.
        category_data_invoice_returnCall = dorroraOne_interface.getCategoryDataInvoice(ip,db,storeid,page);

        category_data_invoice_returnCall.enqueue(new Callback<CategoryDataInvoiceReturn>() {
            @Override
            public void onResponse(Call<CategoryDataInvoiceReturn> call, Response<CategoryDataInvoiceReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        CategoryDataInvoiceReturn cdir = response.body();

                        category_data_invoice = cdir.getCategory_data();

                        passDataInterface.passCategoryDataInvoice(category_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passCategoryDataInvoice(category_data_invoice,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<CategoryDataInvoiceReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passCategoryDataInvoice(category_data_invoice,"failed");
            }
        });
    }

    public void getCurrencyDataInvoice(String ip,String db) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        currency_data_invoice_returnCall = dorroraOne_interface.getCurrencyDataInvoice(ip,db);

        currency_data_invoice_returnCall.enqueue(new Callback<CurrencyDataInvoiceReturn>() {
            @Override
            public void onResponse(Call<CurrencyDataInvoiceReturn> call, Response<CurrencyDataInvoiceReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {

                        CurrencyDataInvoiceReturn cdir = response.body();

                        // The whole currency list arrives in one reply and replaces
                        // currency_data_invoice.
                        currency_data_invoice = cdir.getCurrency_data();

                        passDataInterface.passCurrencyDataInvoice(currency_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passCurrencyDataInvoice(currency_data_invoice,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<CurrencyDataInvoiceReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passCurrencyDataInvoice(currency_data_invoice,"failed");
            }
        });
    }

    public void getVisaData(String ip,String db, int bank_id) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // bank_id selects which bank's cards come back.
        visa_data_returnCall = dorroraOne_interface.getVisaData(ip,db,bank_id);

        visa_data_returnCall.enqueue(new Callback<VisaDataReturn>() {
            @Override
            public void onResponse(Call<VisaDataReturn> call, Response<VisaDataReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {

                        VisaDataReturn vdr = response.body();

                        // Writes visa_data_invoice, which is kept separate from the report-model
                        // visa_data.
                        visa_data_invoice = vdr.getVisa_data();

                        passDataInterface.passVisaData(visa_data_invoice,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passVisaData(visa_data_invoice,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<VisaDataReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passVisaData(visa_data_invoice,"failed");
            }
        });
    }

    /**
     * Submits an invoice: three flags (isNew, storedelete, IsUpdated), the invoice type, and three
     * strings for header, payment and entry, all passed unchanged.
     */
    public void getInvoiceResult(String ip, String db, boolean  isNew, boolean storedelete, boolean  IsUpdated, String InvoiceType, String Invoice_Header, String invoice_payment, String _Invoice_Entry) {
        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // The three booleans are adjacent, so their order must match the interface exactly.
        invoiceResultReturnCall = dorroraOne_interface.getInvoiceResult(ip, db, isNew, storedelete, IsUpdated, InvoiceType, Invoice_Header, invoice_payment, _Invoice_Entry);

        invoiceResultReturnCall.enqueue(new Callback<InvoiceResultReturn>() {
            @Override
            public void onResponse(Call<InvoiceResultReturn> call, Response<InvoiceResultReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        InvoiceResultReturn irr = response.body();
                        // The server's reply to the submission is kept in invoiceResultData and
                        // passed with "success".
                        invoiceResultData = irr.getInvoiceData();
                        passDataInterface.passInvoiceResult(invoiceResultData, "success") ;
                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passInvoiceResult(invoiceResultData, "unsuccess");}

                }


            }

            @Override
            public void onFailure(Call<InvoiceResultReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passInvoiceResult(invoiceResultData, "failed");
            }
        });
    }

    /**
     * Calls the getTaskNum endpoint. One reply carries the task, registration and bill index
     * lists.
     */
    public void getTaskData(String ip,String db) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        taskDataReturnCall = dorroraOne_interface.getTaskNum(ip,db);

        taskDataReturnCall.enqueue(new Callback<TaskDataRegNumBillIndexReturn>() {
            @Override
            public void onResponse(Call<TaskDataRegNumBillIndexReturn> call, Response<TaskDataRegNumBillIndexReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {


                        TaskDataRegNumBillIndexReturn tdrnbir = response.body();
                        // The three lists are replaced together and passed in the same order.
                        taskData = tdrnbir.getTask_data();
                        regNumData = tdrnbir.getReg_data();
                        billIndexData = tdrnbir.getBill_index_data();
                        passDataInterface.passTaskNumRegNum(taskData,regNumData,billIndexData,"success");

                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passTaskNumRegNum(taskData,regNumData,billIndexData,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<TaskDataRegNumBillIndexReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passTaskNumRegNum(taskData,regNumData,billIndexData,"failed");
            }
        });
    }

    public void getTaxData(String ip,String db) {
        retrofit = RetrofitClient.getClient("http://invoice-api.example");

        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);

        // Sends only the server and the database, and gets the whole tax list.
        taxDataReturnCall = dorroraOne_interface.getTaxData(ip, db);

        taxDataReturnCall.enqueue(new Callback<TaxDataReturn>() {
            @Override
            public void onResponse(Call<TaxDataReturn> call, Response<TaxDataReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        TaxDataReturn tdr  = response.body();
                        taxData = tdr.getTaxes_data();
                        passDataInterface.passTaxData(taxData,"success") ;
                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passTaxData(taxData,"unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<TaxDataReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passTaxData(taxData,"failed");
            }
        });
    }

    public void getSaleInvoiceReview(String ip, String db, int branch_id, int store_id, String from,String to,int page) {

        retrofit = RetrofitClient.getClient("http://invoice-api.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends branch, store, date range and page, in that order.
        saleInvoiceReviewReturnCall = dorroraOne_interface.getSaleInvoiceReview(ip, db, branch_id,store_id,from,to,page);

        saleInvoiceReviewReturnCall.enqueue(new Callback<SaleInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<SaleInvoiceReviewReturn> call, Response<SaleInvoiceReviewReturn> response) {

                if (!call.isCanceled()){
                    if (response.isSuccessful()) {
                        SaleInvoiceReviewReturn sirr = response.body();
                        // Each page replaces saleInvoiceReview.
                        saleInvoiceReview = sirr.getSales_invoice_review();
                        passDataInterface.passSaleInvoicesReview(saleInvoiceReview, "success") ;
                    }else {
                        if (!call.isCanceled())
                            passDataInterface.passSaleInvoicesReview(saleInvoiceReview, "unsuccess");}
                }


            }

            @Override
            public void onFailure(Call<SaleInvoiceReviewReturn> call, Throwable t) {
                if (!call.isCanceled())
                    passDataInterface.passSaleInvoicesReview(saleInvoiceReview, "failed");
            }
        });
    }


/**
 * Requests review, report and data lists from the server and hands each result
 * (success, unsuccess or failed) to the pass-data listener.
 */


    
    

    
    
    
    
    
    
    
    
    
    
    
    
    /** saved the data from server to here .*/
    
    
    
    
    
    
    
    
    
    
    
    

    

    public void getPurchaseInvoiceReview(String url_Ip,String db,int branch_id,int store_id,String date_from,String date_to,int page_number){
        // The base URL for the review, consignment, unit and cash lookup requests in this group.
        retrofit = RetrofitClient.getClient("http://ws.vendor.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // url_Ip and page_number take the same argument positions that ip and page take in the
        // other methods.
        purchaseInvoiceReviewReturnCall = dorroraOne_interface.getPurchaseInvoiceReview(url_Ip, db, branch_id, store_id, date_from, date_to, page_number);
        purchaseInvoiceReviewReturnCall.enqueue(new Callback<PurchaseInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<PurchaseInvoiceReviewReturn> call, Response<PurchaseInvoiceReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        PurchaseInvoiceReviewReturn purchaseInvoiceReviewReturn = response.body();
                        // Each page replaces purchaseInvoiceReview.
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
        // Uses the same branch, store, date and page shape as the purchase review.
        refundSaleInvoiceReviewReturnCall = dorroraOne_interface.getRefundSaleInvoiceReview(url_Ip, db, branch_id, store_id, date_from, date_to,page_number);
        refundSaleInvoiceReviewReturnCall.enqueue(new Callback<RefundSaleInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<RefundSaleInvoiceReviewReturn> call, Response<RefundSaleInvoiceReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        RefundSaleInvoiceReviewReturn refundSaleInvoiceReviewReturn = response.body();
                        // Each page replaces refundSaleInvoiceReviewModels.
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
        // Uses the same shape again, for the refund purchase endpoint.
        refundPurchaseInvoiceReviewReturnCall = dorroraOne_interface.getRefundPurchaseInvoiceReview(url_Ip, db, branch_id, store_id, date_from, date_to,page_number);
        refundPurchaseInvoiceReviewReturnCall.enqueue(new Callback<RefundPurchaseInvoiceReviewReturn>() {
            @Override
            public void onResponse(Call<RefundPurchaseInvoiceReviewReturn> call, Response<RefundPurchaseInvoiceReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        RefundPurchaseInvoiceReviewReturn refundPurchaseInvoiceReviewReturn = response.body();
                        // Each page replaces refundPurchaseInvoiceReviewModels.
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
    /**
     * Has no store_id, unlike the invoice reviews above. It sends only branch, dates and page.
     */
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
                        // Each page replaces debtCollectionReviewModels.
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
        // Uses the same branch, date and page shape as the debt collection review.
        invoicePaymentReviewReturnCall = dorroraOne_interface.getInvoicePaymentReview(url_Ip, db, branch_id, date_from, date_to,page_number);
        invoicePaymentReviewReturnCall.enqueue(new Callback<InvoicePaymentReviewReturn>() {
            @Override
            public void onResponse(Call<InvoicePaymentReviewReturn> call, Response<InvoicePaymentReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        InvoicePaymentReviewReturn invoicePaymentReviewReturn = response.body();
                        // Each page replaces invoicePaymentReviewModel.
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
        // Uses the same shape, for the expenses review endpoint.
        expensesReviewReturnCall = dorroraOne_interface.getExpensesReview(url_Ip, db, branch_id, date_from, date_to,page_number);
        expensesReviewReturnCall.enqueue(new Callback<ExpensesReviewReturn>() {
            @Override
            public void onResponse(Call<ExpensesReviewReturn> call, Response<ExpensesReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ExpensesReviewReturn expensesReviewReturn = response.body();
                        // Each page replaces expensesReviewModels.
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
        // Uses the same shape, for the revenue review endpoint.
        revenueReviewReturnCall = dorroraOne_interface.getRevenueReview(url_Ip, db, branch_id, date_from, date_to,page_number);
        revenueReviewReturnCall.enqueue(new Callback<RevenueReviewReturn>() {
            @Override
            public void onResponse(Call<RevenueReviewReturn> call, Response<RevenueReviewReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        RevenueReviewReturn revenueReviewReturn = response.body();
                        // Each page replaces revenueReviewModels.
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
        // Sends branch, dates and page to the consignment sales endpoint.
        consignmentSalesReturnCall = dorroraOne_interface.getConsignmentSalesData(url_Ip, db, branch_id, date_from, date_to,page_number);
        consignmentSalesReturnCall.enqueue(new Callback<ConsignmentSalesReturn>() {
            @Override
            public void onResponse(Call<ConsignmentSalesReturn> call, Response<ConsignmentSalesReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ConsignmentSalesReturn consignmentSalesReturn = response.body();
                        // Each page replaces consignmentSalesModels.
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
        // supp_id comes between branch_id and the dates.
        consignmentSuppSummaryReturnCall = dorroraOne_interface.getConsignmentSuppSummaryData(url_Ip, db, branch_id,supp_id, date_from, date_to,page_number);
        consignmentSuppSummaryReturnCall.enqueue(new Callback<ConsignmentSuppSummaryReturn>() {
            @Override
            public void onResponse(Call<ConsignmentSuppSummaryReturn> call, Response<ConsignmentSuppSummaryReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        ConsignmentSuppSummaryReturn consignmentSuppSummaryReturn = response.body();
                        // Each page replaces consignmentSuppSummaryDataModels.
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
        // Sends only kind_id after the server and the database, with no page.
        uniteDataReturnCall = dorroraOne_interface.getUnitesData(url_Ip, db, kind_id);
        uniteDataReturnCall.enqueue(new Callback<UniteDataReturn>() {
            @Override
            public void onResponse(Call<UniteDataReturn> call, Response<UniteDataReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        UniteDataReturn uniteDataReturn = response.body();
                        // The whole unit list for that kind replaces uniteDataModel.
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
        // Sends a branch and a page for the customers of the cash screen.
        cashCustDataReturnCall = dorroraOne_interface.getCashCustData(url_Ip, db, branch_id,page_number);
        cashCustDataReturnCall.enqueue(new Callback<CashCustDataReturn>() {
            @Override
            public void onResponse(Call<CashCustDataReturn> call, Response<CashCustDataReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CashCustDataReturn cashCustDataReturn = response.body();
                        // Each page replaces cashCustData.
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
        // Sends a branch and a page for the suppliers of the cash screen.
        cashSuppDataReturnCall = dorroraOne_interface.getCashSuppData(url_Ip, db, branch_id,page_number);
        cashSuppDataReturnCall.enqueue(new Callback<CashSuppDataReturn>() {
            @Override
            public void onResponse(Call<CashSuppDataReturn> call, Response<CashSuppDataReturn> response) {
                if(!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        CashSuppDataReturn cashSuppDataReturn = response.body();
                        // Each page replaces cashSuppData.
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




    

    
    
    
    
    public void getCashZemamData(String ip,String db, int branch_id,int page){

        // The base URL for the cash screen requests from here to the end, using https unlike the
        // groups above.
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends a branch and a page, so the result is one page of zemam data.
        cashZemamDataReturnCall = dorroraOne_interface.getCashZemamData(ip,db,branch_id,page);
        cashZemamDataReturnCall.enqueue(new Callback<CashZemamDataReturn>() {
            @Override
            public void onResponse(Call<CashZemamDataReturn> call, Response<CashZemamDataReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashZemamDataReturn czdr = response.body();
                        // Each page replaces cashZemamData.
                        cashZemamData = czdr.getZemam_data();
                        passDataInterface.passCashZemamData(cashZemamData, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashZemamData(cashZemamData, "unsuccess");

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashZemamDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashZemamData(cashZemamData, "failed");
                }
            }
        });
    }

    
    
    public void getCashReceivedNum(String ip,String db){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends only the server and the database to get the next cash receipt number.
        cashReceivedNumReturnCall = dorroraOne_interface.getCashReceivedNum(ip, db);
        cashReceivedNumReturnCall.enqueue(new Callback<CashReceivedNumReturn>() {
            @Override
            public void onResponse(Call<CashReceivedNumReturn> call, Response<CashReceivedNumReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashReceivedNumReturn crnr = response.body();
                        // Replaces cashReceivedNumModel, which is separate from the prefixed list.
                        cashReceivedNumModel = crnr.getCash_received_num();
                        passDataInterface.passCashReceivedNum(cashReceivedNumModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivedNum(cashReceivedNumModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashReceivedNumReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivedNum(cashReceivedNumModel, "failed");
                }
            }
        });
    }

    
    
    public void getCashReceivedNumWithPrefix(String ip, String db, int account_id){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // account_id selects the account whose prefixed receipt number comes back.
        cashReceivedNumWithPrefixReturnCall = dorroraOne_interface.getCashReceivedNumWithPrefix(ip,db,account_id);
        cashReceivedNumWithPrefixReturnCall.enqueue(new Callback<CashReceivedNumWithPrefixReturn>() {
            @Override
            public void onResponse(Call<CashReceivedNumWithPrefixReturn> call, Response<CashReceivedNumWithPrefixReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashReceivedNumWithPrefixReturn crnwpr = response.body();
                        // Writes cashReceivedNumWIthPrefixModel, which the unprefixed request does
                        // not touch.
                        cashReceivedNumWIthPrefixModel = crnwpr.getCash_received_num_with_prefix();
                        passDataInterface.passCashReceivedNumWithPrefix(cashReceivedNumWIthPrefixModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivedNumWithPrefix(cashReceivedNumWIthPrefixModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashReceivedNumWithPrefixReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivedNumWithPrefix(cashReceivedNumWIthPrefixModel, "failed");
                }
            }
        });

    }


    
    
    public void getReceivableDealingsData(String ip, String db, int account_id, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends account_id and page to the receivable dealings endpoint.
        receivableDealingReturnCall = dorroraOne_interface.getCashReceivableDealings(ip, db, account_id, page);
        receivableDealingReturnCall.enqueue(new Callback<ReceivableDealingReturn>() {
            @Override
            public void onResponse(Call<ReceivableDealingReturn> call, Response<ReceivableDealingReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        ReceivableDealingReturn rdr = response.body();
                        // Each page replaces receivableDealingsModel and leaves the
                        // invoice-payment list alone.
                        receivableDealingsModel = rdr.getReceivable_dealings_data();
                        passDataInterface.passCashReceivableDealings(receivableDealingsModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivableDealings(receivableDealingsModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivableDealingReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivableDealings(receivableDealingsModel, "failed");
                }
            }
        });
    }

    
    
    /**
     * Posts a cash receipt: document fields, the account, the amount, the currency and the total,
     * the payment method, a note, the branch, the author, and AllLines as a single string. Nothing
     * is checked here, and every value goes straight to the endpoint.
     */
    public void saveCashReceived(String ip, String db,String Dafter ,int Num ,String DtNow
                    ,String HijriDT,double Rate,int accountID,String accountName,
                                 int accountType,double value,String currency,
                                 double Total,int PaymentIndex,int PaymentID
                                 ,String PaymentName,String Note,int BranchID
                                 ,String WrittenBy,String AllLines){

        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Parameter order here must match the order declared in
        // DorroraOneInterface.saveCashReceived. Reordering either side without the other would send
        // values under the wrong names.
        cashReceivedResponseReturnCall = dorroraOne_interface.saveCashReceived(ip, db, Dafter, Num, DtNow, HijriDT, Rate,
                accountID, accountName, accountType, value, currency, Total, PaymentIndex, PaymentID,
                PaymentName, Note, BranchID, WrittenBy, AllLines);
        cashReceivedResponseReturnCall.enqueue(new Callback<CashReceivedResponseReturn>() {
            @Override
            public void onResponse(Call<CashReceivedResponseReturn> call, Response<CashReceivedResponseReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashReceivedResponseReturn crrr = response.body();
                        // The server's reply to the posted receipt replaces
                        // cashReceivedResponseData.
                        cashReceivedResponseData = crrr.getCashReceivedData();
                        passDataInterface.passCashReceivedResponse(cashReceivedResponseData, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivedResponse(cashReceivedResponseData, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashReceivedResponseReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    // "failed" means the reply never arrived or could not be read. It does not
                    // show whether the server stored the receipt.
                    passDataInterface.passCashReceivedResponse(cashReceivedResponseData, "failed");
                }
            }
        });
    }

    
    
    public void getCashPaidNum(String ip, String db){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends only the server and the database to get the next cash payment number.
        cashPaidNumReturnCall = dorroraOne_interface.getCashPaidNum(ip, db);
        cashPaidNumReturnCall.enqueue(new Callback<CashPaidNumReturn>() {
            @Override
            public void onResponse(Call<CashPaidNumReturn> call, Response<CashPaidNumReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashPaidNumReturn cpnr = response.body();
                        // Replaces cashPaidNumModel, which is separate from the prefixed list.
                        cashPaidNumModel = cpnr.getCash_paid_num();
                        passDataInterface.passCashPaidNum(cashPaidNumModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashPaidNum(cashPaidNumModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashPaidNumReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashPaidNum(cashPaidNumModel, "failed");
                }

            }
        });
    }

    
    
    public void getCashPaidNumWithPrefix(String ip, String db, int account_id){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // account_id selects the account whose prefixed payment number comes back.
        cashPaidNumWithPrefixReturnCall = dorroraOne_interface.getCashPaidNumWithPrefix(ip, db, account_id);
        cashPaidNumWithPrefixReturnCall.enqueue(new Callback<CashPaidNumWithPrefixReturn>() {
            @Override
            public void onResponse(Call<CashPaidNumWithPrefixReturn> call, Response<CashPaidNumWithPrefixReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        CashPaidNumWithPrefixReturn cpnwpr = response.body();
                        // Writes cashPaidNumWithPrefixModel, which the unprefixed request does not
                        // touch.
                        cashPaidNumWithPrefixModel = cpnwpr.getCash_paid_num_with_prefix();
                        passDataInterface.passCashPaidNumWithPrefix(cashPaidNumWithPrefixModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashPaidNumWithPrefix(cashPaidNumWithPrefixModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CashPaidNumWithPrefixReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashPaidNumWithPrefix(cashPaidNumWithPrefixModel, "failed");
                }
            }
        });

    }

    
    
    public void getReceivableDealingsInvoicePaymentData(String ip, String db, int account_id, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Takes the same arguments as getReceivableDealingsData but calls the invoice-payment
        // endpoint and sets receivableDealingReturnCall1.
        receivableDealingReturnCall1 = dorroraOne_interface.getCashReceivableInvoicePayment(ip, db, account_id, page);
        receivableDealingReturnCall1.enqueue(new Callback<ReceivableDealingReturn>() {
            @Override
            public void onResponse(Call<ReceivableDealingReturn> call, Response<ReceivableDealingReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        ReceivableDealingReturn rdr = response.body();
                        // Stores into its own list and reports through
                        // passCashReceivableInvoicePayment, so it does not disturb the dealings
                        // list.
                        receivableDealingsModelInvoicePayment = rdr.getReceivable_dealings_data();
                        passDataInterface.passCashReceivableInvoicePayment(receivableDealingsModelInvoicePayment, "success");
                    }
                    else {
                        if(!call.isCanceled()){
                            passDataInterface.passCashReceivableInvoicePayment(receivableDealingsModelInvoicePayment, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivableDealingReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passCashReceivableInvoicePayment(receivableDealingsModelInvoicePayment, "failed");
                }
            }
        });

    }

    
    

    /**
     * Takes exactly the parameters of saveCashReceived but calls saveCashReceivedInvoicePayment
     * and reports through passInvoicePaymentResponse.
     */
    public void saveInvoicePayment(String ip, String db,String Dafter ,int Num ,String DtNow
            ,String HijriDT,double Rate,int accountID,String accountName,
                                 int accountType,double value,String currency,
                                 double Total,int PaymentIndex,int PaymentID
            ,String PaymentName,String Note,int BranchID
            ,String WrittenBy,String AllLines){

        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Rate, value and Total are doubles, and Num, accountID, accountType, PaymentIndex,
        // PaymentID and BranchID are ints. All are sent in the interface's order.
        invoicePaymentResponseReturnCall = dorroraOne_interface.saveCashReceivedInvoicePayment(ip, db, Dafter, Num, DtNow, HijriDT, Rate,
                accountID, accountName, accountType, value, currency, Total, PaymentIndex, PaymentID,
                PaymentName, Note, BranchID, WrittenBy, AllLines);
        invoicePaymentResponseReturnCall.enqueue(new Callback<InvoicePaymentResponseReturn>() {
            @Override
            public void onResponse(Call<InvoicePaymentResponseReturn> call, Response<InvoicePaymentResponseReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        InvoicePaymentResponseReturn iprr = response.body();
                        // The server's payment reply replaces invoicePaymentResponseData.
                        invoicePaymentResponseData = iprr.getPaidMoneyData();
                        passDataInterface.passInvoicePaymentResponse(invoicePaymentResponseData, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passInvoicePaymentResponse(invoicePaymentResponseData, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InvoicePaymentResponseReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    // As with receipts, "failed" does not show whether the server stored the
                    // payment.
                    passDataInterface.passInvoicePaymentResponse(invoicePaymentResponseData, "failed");
                }
            }
        });
    }

    
    
    public void getContractData(String ip, String db, int contract_no){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // contract_no selects one contract, and there is no paging.
        contractDataReturnCall = dorroraOne_interface.getContractData(ip, db, contract_no);
        contractDataReturnCall.enqueue(new Callback<ContractDataReturn>() {
            @Override
            public void onResponse(Call<ContractDataReturn> call, Response<ContractDataReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        ContractDataReturn cdr = response.body();
                        // Replaces contractDataModels with the rows for that contract number.
                        contractDataModels = cdr.getContract_data();
                        passDataInterface.passContractData(contractDataModels, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passContractData(contractDataModels, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractDataReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passContractData(contractDataModels, "failed");
                }

            }
        });
    }

    
    
    public void getNetSale(String ip, String db, int BranchID, String From, String To, String ReportName, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Sends branch, dates, report name and page, in that order.
        netSaleReturnCall = dorroraOne_interface.getNetsales(ip, db, BranchID, From, To, ReportName, page);
        netSaleReturnCall.enqueue(new Callback<NetSaleReturn>() {
            @Override
            public void onResponse(Call<NetSaleReturn> call, Response<NetSaleReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        NetSaleReturn nsr = response.body();
                        // Each page replaces netSaleModels.
                        netSaleModels = nsr.getNetSales();
                        passDataInterface.passNetSales(netSaleModels,"success");
                    }
                    else {
                        if(!call.isCanceled()){
                            passDataInterface.passNetSales(netSaleModels,"unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NetSaleReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    passDataInterface.passNetSales(netSaleModels,"failed");
                }

            }
        });
    }

    
    
    public void getNetPurchase(String ip, String db, int BranchID, String From, String To, String ReportName, int page){
        retrofit = RetrofitClient.getClient("https://api.backend.example/");
        dorroraOne_interface = retrofit.create(DorroraOneInterface.class);
        // Uses the same argument shape as getNetSale, for the purchase endpoint.
        netPurchaseReturnCall = dorroraOne_interface.getNetPurchase(ip, db, BranchID, From, To, ReportName, page);
        netPurchaseReturnCall.enqueue(new Callback<NetPurchaseReturn>() {
            @Override
            public void onResponse(Call<NetPurchaseReturn> call, Response<NetPurchaseReturn> response) {
                if(!call.isCanceled()){
                    if(response.isSuccessful()){
                        NetPurchaseReturn npr = response.body();
                        // Each page replaces netPurchaseModel.
                        netPurchaseModel = npr.getNetPurchase();
                        passDataInterface.passNetPurchases(netPurchaseModel, "success");
                    }else {
                        if(!call.isCanceled()){
                            passDataInterface.passNetPurchases(netPurchaseModel, "unsuccess");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NetPurchaseReturn> call, Throwable t) {
                if(!call.isCanceled()){
                    // Reports the last successful page, or null if none has loaded on this
                    // instance.
                    passDataInterface.passNetPurchases(netPurchaseModel, "failed");
                }
            }
        });
    }
}
