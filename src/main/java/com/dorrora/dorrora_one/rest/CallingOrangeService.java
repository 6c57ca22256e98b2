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

/**
 * Every Call field here is public static, so one instance of each is shared by the whole process,
 * and assigning a new request replaces the previous one for every reader. A Retrofit Call can be
 * executed or enqueued only once, so a repeat request needs a fresh Call from the service
 * interface or clone() of the stored one. Because these fields are static, any Call still stored
 * here keeps its request and callback reachable until the field is reassigned or set to null.
 */
public class CallingOrangeService {
    /**
     * Null until some screen assigns it. Code that cancels or checks this field must handle null,
     * because nothing in this class initializes it.
     */
    public static Call<VerifyReturn> verify_call;
    public static Call<SimpleSuppReturn> simple_supp;
    public static Call<DateReturn> date_returnCall;
    public static Call<BranchDataReturn> call_branch;
    public static Call<StoreDataReturn> call_store;
    public static Call<SimpleCategoryDataReturn> simple_category;
    public static Call<CustDataReturn> cust_data_returnCall;
    /**
     * Same type as supp_data_returnCall below but a separate field, so the two requests can be in
     * flight or cancelled independently. Cancelling one does not affect the other.
     */
    public static Call<SuppDataReturn> supp_data_returnCall1;
    public static Call<BankDataReturn> bank_data_returnCall;
    public static Call<VisaDataReturn> visa_data_returnCall;
    public static Call<StorageDataReturn> storage_data_returnCall;
    //get Data Sale Invoices
    public static Call<AccountDataReturn> account_data_returnCall;
    public static Call<CategoryDataInvoiceReturn> category_data_invoice_returnCall;
    public static Call<TaxDataReturn> taxDataReturnCall;
    public static Call<UniteDataReturn> uniteDataReturnCall;
    public static Call<ProduceCompanyReturn> produce_company_returnCall;
    //SimpleCustReturn
    public static Call<SimpleCustReturn> simple_cust;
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
     * The same response type is used from review screens and payment flows, but only the request
     * stored in this field is reachable through it.
     */
    public static Call<InvoicePaymentResponseReturn> invoicePaymentResponseReturnCall;
    //Cash Receive
    public static Call<CashReceivedNumWithPrefixReturn> cashReceivedNumWithPrefixReturnCall;
    /**
     * Paired with cashReceivedNumWithPrefixReturnCall above. They are separate Calls with
     * different response types, so each must be created and cancelled on its own.
     */
    public static Call<CashReceivedNumReturn> cashReceivedNumReturnCall;
    public static Call<CashReceivedResponseReturn> cashReceivedResponseReturnCall;
    //PaymentsCash
    public static Call<CashPaidNumReturn> cashPaidNumReturnCall;
    /**
     * Paired with cashPaidNumReturnCall, and kept separate for the same reason as the
     * received-number pair.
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
     * The fields in this group hold only the latest request of each report. Starting the same
     * report again should cancel or replace the stored Call, because a Call that has already
     * executed cannot be reused.
     */
    public static Call<CollectiveTransReturn> collective_trans_returnCall;
    public static Call<AccountTransWithDiaReturn> account_trans_with_dia_returnCall;
    public static Call<CustSuppTransReturn> cust_supp_trans_returnCall;
    public static Call<AccountTransReturn> account_trans_returnCall;
    public static Call<TotalAccountTransReturn> total_account_trans_returnCall;
    public static Call<PurchaseTransReturn> purchase_trans_returnCall;
    public static Call<TreasureTransReturn> treasure_trans_returnCall;
    public static Call<ExpensesTransReturn> expenses_trans_returnCall;
    public static Call<RevenueTransReturn> revenue_trans_returnCall;
    public static Call<PaymentsTransReturn> payments_trans_returnCall;
    /**
     * netSaleReturnCall and netPurchaseReturnCall have distinct response types, so their results
     * cannot be swapped between the two fields.
     */
    public static Call<NetSaleReturn> netSaleReturnCall;
    public static Call<NetPurchaseReturn> netPurchaseReturnCall;
    //Stores Screen
    public static Call<StoreTransStoreInventoryReturn> store_trans_returnCall;
    public static Call<CategoriesAboutExpireReturn> categories_about_expire_returnCall;
    public static Call<CategoriesDeficienciesReturn> category_deficeincies_returnCall;
    /**
     * This field has the same type as store_trans_returnCall, so the compiler will not catch
     * assigning one request to the other's field.
     */
    public static Call<StoreTransStoreInventoryReturn> store_inventory_returnCall;
    public static Call<KindGroupReturn> kind_group_returnCall;
    public static Call<CategoryProfitTransactionReturn> category_profit_transaction_returnCall;
    public static Call<CategoryCauseLossesReturn> category_cause_losses_returnCall;
    public static Call<TotalCategoriesProfitReturn> total_categories_profit_returnCall;
    public static Call<CategoryKindReturn> category_kind_returnCall;
    public static Call<CategoryDeficienciesDialogReturn> category_deficiencies_dialog_returnCall;
    /**
     * The consignment Calls use their own response types from the consignment package, unlike the
     * supplier-screen fields below.
     */
    public static Call<ConsignmentSalesReturn> consignmentSalesReturnCall;
    public static Call<ConsignmentSuppSummaryReturn> consignmentSuppSummaryReturnCall;
    //Customers Screen
    public static Call<TotalCustomersProfitReturn> total_customers_profit_returnCall;
    public static Call<CustBalanceReturn> cust_balance_returnCall;
    public static Call<CustomerCauseLossesReturn> customer_cause_losses_returnCall;
    public static Call<CustomerProfitTransReturn> customer_profit_trans_returnCall;

    //Supplier Screen
    public static Call<SuppDataReturn> supp_data_returnCall;
    public static Call<SuppBalanceReturn> supp_balance_returnCall;
    /**
     * This field holds ConsignmentSuppDataReturn, not SuppDataReturn, so its results are not
     * interchangeable with supp_data_returnCall or supp_data_returnCall1.
     */
    public static Call<ConsignmentSuppDataReturn> supp_data_returnCall2;
    /**
     * This field is a second SuppBalanceReturn slot next to supp_balance_returnCall, and each can
     * be cancelled without touching the other.
     */
    public static Call<SuppBalanceReturn> supp_balance_returnCall1;
    //Calling
    public static Call<DetailedAccountInfoReturn> account_inf_call;
    /**
     * Six fields from here on share DetailedSuppRetrun. Each detail tab needs its own field so
     * that cancelling or replacing one tab's request leaves the others running.
     */
    public static Call<DetailedSuppRetrun> detailed_supp_purchase_invoice_call;
    public static Call<DetailedSuppRetrun> detailed_supp_payable_invoice_call;
    public static Call<DetailedSuppRetrun> detailed_supp_installments_call;
    public static Call<DetailedSuppRetrun> detailed_supp_reciepts_call;
    public static Call<DetailedSuppRetrun> detailed_supp_refund_invoice_call;
    public static Call<DetailedSuppRetrun> detailed_supp_category_call;
    /**
     * The four detailed notification fields, together with
     * detailed_recession_notification_returnCall, share DetailedNotificationReturn, so only the
     * field name tells the notification kinds apart.
     */
    public static Call<DetailedNotificationReturn> detailed_negative_balance_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_minimum_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_maximum_notification_returnCall;
    public static Call<DetailedNotificationReturn> detailed_expiration_notification_returnCall;
    public static Call<SimpleNotificationReturn> simple_notification_call;
    public static Call<StatisticsCategoryReturn> statistics_category_call;
    public static Call<DetailedCategoryMonthSaleReturn> month_sale_call;
    public static Call<DetailedCategoryPurchaseMonthReturn> month_purchase_call;
    public static Call<DetailedCategoryProfitReturn> detailed_cate_invoice_profit_call;
    /**
     * Many customer detail requests share DetailedCustomerReturn. Keeping them in separate fields
     * lets several tabs load at once without overwriting each other.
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
     * This field's type is DetailedMonthTransitionReturn, while category_trans_returnCall above
     * holds Category_Trans_Return. The two similar names refer to different responses.
     */
    public static Call<DetailedMonthTransitionReturn> category_trans_call;

    /**
     * The lists from here on are instance fields with package-private access and no initializer,
     * so each is null in a new CallingOrangeService until assigned. Call sites must create the
     * list before adding to it, or check it for null before iterating. Unlike the Call fields, the
     * lists belong to a single instance and are not shared between instances.
     */
    ArrayList<CurrencyDataInvoiceModel> currency_data_invoice;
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
     * The assets and bank report lists are separate from bank_data_invoice, which uses the
     * invoice-side BankDataInvoiceModel type.
     */
    ArrayList<AssetsDataModel> assets_data;
    ArrayList<BankDataModel> bank_data;
    /**
     * Several lists, including cust_refund_invoices, cust_tax_credit,
     * cust_sale_invoices_discount_cash, cash_receipts_number_cash and cust_categories, share the
     * element type StatisticCustomerModel. Only the field name separates their contents, so the
     * compiler will not catch adding rows to the wrong list.
     */
    ArrayList<StatisticCustomerModel> cust_tax_credit;
    //Categories Card
    ArrayList<CategoriesDeficienciesModel> category_deficiencies_data;
    //Customer Sale invoices
    ArrayList<StatisticCustomerModel> cust_sale_invoices_discount_cash;
    /**
     * This list has the same element type as the list above it, and the two are filled separately.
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
}
