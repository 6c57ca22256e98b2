/*
 * Defines a base Android Dialog that implements PassDataInterface with an empty body for each of
 * its callbacks. A concrete dialog can extend it and override only the callbacks it needs. Each
 * callback receives one or more ArrayLists of model objects and a trailing String named state or
 * status. Here each of them returns at once without reading its arguments, so data delivered to a
 * dialog that does not override the matching method is dropped. The class has no fields and keeps
 * nothing between calls. Several callbacks share a model type, so a subclass tells those
 * deliveries apart by which method is invoked, not by element type.
 */
package com.dorrora.dorrora_one.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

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
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.cashmodel.CashCustData;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumWithPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumWIthPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
import com.dorrora.dorrora_one.model.cashmodel.InvoicePaymentResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;
import com.dorrora.dorrora_one.model.contract.ContractDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.BillIndexDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CustinInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.DebtCollectionReviewModel;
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
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BankDataInvoiceSettingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StorageDataInvoiceSettingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel;
import com.dorrora.dorrora_one.model.reportmodel.AssetsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.BankDataModel;
import com.dorrora.dorrora_one.model.reportmodel.DuringDealingModel;
import com.dorrora.dorrora_one.model.reportmodel.ShiftsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.TaxDataModel;
import com.dorrora.dorrora_one.model.reportmodel.UserDataModel;
import com.dorrora.dorrora_one.model.reportmodel.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmnetSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.rest.PassDataInterface;

import java.util.ArrayList;

/**
 * The class is concrete and sets no content view itself, so an instance created directly has no
 * layout of its own. A subclass supplies its content and overrides whichever data callbacks it
 * consumes.
 */
public class BaseDialog extends Dialog implements PassDataInterface {
    /**
     * Only forwards to Dialog.onCreate. A subclass that overrides onCreate to build its view
     * should still call super so this chain keeps running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes the context straight to Dialog(Context), which applies the context's default dialog
     * theme. No no-argument constructor exists, so every subclass must call super with a Context.
     */
    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * The body never touches array or state, so a null for either is accepted without a
     * NullPointerException and the branch list goes nowhere.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {

    }

    @Override
    public void PassDetaildCustomerCategories(ArrayList<DetailedCustomerModel> detailed_cust_category, String state) {

    }

    /**
     * Takes the same element type as PassDetailedCategoryInvoiceProfit, so the two deliveries can
     * only be told apart by which method is called. This one discards its list.
     */
    @Override
    public void PassDetailedCategoryCustomerProfit(ArrayList<DetailedCategoryProfitModel> cate_cust_profit, String state) {

    }

    /**
     * Shares DetailedCategoryProfitModel with the customer-profit callback above. A subclass
     * overriding one of them gets nothing from the other unless it overrides that one too.
     */
    @Override
    public void PassDetailedCategoryInvoiceProfit(ArrayList<DetailedCategoryProfitModel> cate_invoice_profit, String state) {

    }

    /**
     * One of several callbacks carrying DetailedCustomerModel lists. The element type alone does
     * not say which customer view the data is for; the method does.
     */
    @Override
    public void PassDetailedCustomerCategoryProfit(ArrayList<DetailedCustomerModel> detailed_customer_category_profit, String state) {

    }

    /**
     * Ignores the installments list. A subclass that shows installments overrides only this
     * method, and the other customer callbacks stay no-ops.
     */
    @Override
    public void PassDetailedCustomerInstallments(ArrayList<DetailedCustomerModel> detailed_customer_installments, String state) {

    }

    /**
     * Same DetailedCustomerModel element type as the category-profit callback. A list passed here
     * is never merged with one passed there.
     */
    @Override
    public void PassDetailedCustomerInvoiceProfit(ArrayList<DetailedCustomerModel> detailed_customer_invoice_profit, String state) {

    }

    /**
     * Outstanding-invoice data is discarded unless a subclass overrides this method.
     */
    @Override
    public void PassDetailedCustomerOutstandingInvoices(ArrayList<DetailedCustomerModel> detailed_customer_outstanding_inv, String state) {

    }

    /**
     * Returns without reading the receipts list or the state string, so an empty or null list
     * behaves the same as a full one.
     */
    @Override
    public void PassDetailedCustomerReceipts(ArrayList<DetailedCustomerModel> detailed_customer_reciepts, String state) {

    }

    /**
     * Refund-invoice data for a customer arrives as DetailedCustomerModel, like the sales-invoice
     * callback that follows. Here it is dropped.
     */
    @Override
    public void PassDetailedCustomerRefundInvoices(ArrayList<DetailedCustomerModel> detailed_cust_refund_invoice, String state) {

    }

    /**
     * Last of the DetailedCustomerModel callbacks. It does nothing with its arguments.
     */
    @Override
    public void PassDetailedCustomerSalesInvoices(ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice, String state) {

    }

    /**
     * Opens the supplier group, each carrying DetailedSuppModel lists. The method chosen, not the
     * element type, identifies which supplier view the data belongs to.
     */
    @Override
    public void PassDetailedSuppCategories(ArrayList<DetailedSuppModel> detailed_supp_categories, String state) {

    }

    /**
     * Ignores the supplier installments list.
     */
    @Override
    public void PassDetailedSuppInstallments(ArrayList<DetailedSuppModel> detailed_supp_installments, String state) {

    }

    /**
     * Payable-invoice data is dropped unless a subclass overrides this method.
     */
    @Override
    public void PassDetailedSuppPayableInvoice(ArrayList<DetailedSuppModel> detailed_supp_payable_invoice, String state) {

    }

    /**
     * Does nothing with the purchase-invoice list or its state.
     */
    @Override
    public void PassDetailedSuppPurchaseInvoice(ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice, String state) {

    }

    /**
     * Receipts for a supplier share DetailedSuppModel with the other supplier callbacks. The list
     * is not read here.
     */
    @Override
    public void PassDetailedSuppReciepts(ArrayList<DetailedSuppModel> detailed_supp_reciepts, String state) {

    }

    /**
     * Discards the supplier refund-invoice list.
     */
    @Override
    public void PassDetailedSuppRefundInvoice(ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, String state) {

    }

    /**
     * Five lists of the same SimpleNotificationModel type arrive in one call, so the compiler
     * cannot catch swapped arguments. An override must read them by position: minimum, maximum,
     * recession, expiration, then negative balance.
     */
    @Override
    public void PassSimpleNotificationData(ArrayList<SimpleNotificationModel> minimum_notifications,
                                           ArrayList<SimpleNotificationModel> maximum_notifications,
                                           ArrayList<SimpleNotificationModel> recession_notifications,
                                           ArrayList<SimpleNotificationModel> expiration_notifications,
                                           ArrayList<SimpleNotificationModel> negative_balance_notifications,
                                           String state) {

    }

    /**
     * Like the notification callback, all five lists share StatisticsCategoryModel. Positional
     * order is the only thing separating cost, monthly sales, transaction count, quantity
     * purchased and profit, and a caller that swaps two of them still compiles.
     */
    @Override
    public void PassStatisticCategoryData(ArrayList<StatisticsCategoryModel> category_cost,
                                          ArrayList<StatisticsCategoryModel> total_month_sales,
                                          ArrayList<StatisticsCategoryModel> number_of_transaction,
                                          ArrayList<StatisticsCategoryModel> quantity_purchased,
                                          ArrayList<StatisticsCategoryModel> category_profit,
                                          String state) {

    }

    /**
     * The last parameter is named status rather than state. Only parameter types and order decide
     * whether a method overrides, so the name difference has no effect.
     */
    @Override
    public void passSimpleCategoryData(ArrayList<SimpleCategoryDataModel> array, String status) {

    }

    /**
     * Takes SimpleCustSuppModel, the same type that passCategoryDeficienciesDialog uses for its
     * supplier list.
     */
    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> array, String status) {

    }

    /**
     * Account list and state are ignored.
     */
    @Override
    public void passAccountData(ArrayList<AccountsDataModel> accounts_data, String state) {

    }

    /**
     * Receives DetailedAccountInfoModel entries. Nothing is read here.
     */
    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

    /**
     * Drops the account transaction list. The totals variant, passTotalAccountTrans, is a separate
     * callback with its own model type.
     */
    @Override
    public void passAccountTrans(ArrayList<AccountTransModel> account_trans_data, String state) {

    }

    /**
     * Ten lists of distinct element types arrive together with one state string. Because every
     * type differs, the compiler rejects any caller that puts a list in the wrong position. None
     * of them are read here.
     */
    @Override
    public void passAllAccountTransWithDia(ArrayList<DuringDealingModel> dealing_data,
                                           ArrayList<StorageDataFilterModel> storage_data,
                                           ArrayList<CustSuppFilterModel> cust_supp_data,
                                           ArrayList<BankDataModel> bank_data,
                                           ArrayList<VisaDataModel> visa_data,
                                           ArrayList<CategoriesDataFilterModel> category_data,
                                           ArrayList<UserDataModel> user_data,
                                           ArrayList<ShiftsDataModel> shift_data,
                                           ArrayList<AssetsDataModel> assets_data,
                                           ArrayList<TaxDataModel> tax_data,
                                           String state) {

    }

    /**
     * Uses BankDataInvoiceModel. The bank list in passAllAccountTransWithDia uses BankDataModel,
     * and invoice settings use BankDataInvoiceSettingsModel, so the three bank shapes cannot be
     * passed interchangeably.
     */
    @Override
    public void passBankData(ArrayList<BankDataInvoiceModel> bank_data, String state) {

    }

    /**
     * Cash customer data is discarded.
     */
    @Override
    public void passCashCustData(ArrayList<CashCustData> cashCustData, String state) {

    }

    /**
     * Paid-number list is ignored. The prefixed form comes through the separate callback below
     * with its own model type.
     */
    @Override
    public void passCashPaidNum(ArrayList<CashPaidNumModel> cashPaidNumModels, String state) {

    }

    /**
     * Takes CashPaidNumWithPrefixModel rather than CashPaidNumModel, so a subclass wanting both
     * forms overrides both methods.
     */
    @Override
    public void passCashPaidNumWithPrefix(ArrayList<CashPaidNumWithPrefixModel> cashPaidNumWithPrefixModels, String state) {

    }

    /**
     * Shares ReceivableDealingsModel with passCashReceivableInvoicePayment. The two are told apart
     * only by the method invoked.
     */
    @Override
    public void passCashReceivableDealings(ArrayList<ReceivableDealingsModel> receivableDealingsData, String state) {

    }

    /**
     * Same element type as passCashReceivableDealings. An override of one does not receive calls
     * made to the other.
     */
    @Override
    public void passCashReceivableInvoicePayment(ArrayList<ReceivableDealingsModel> receivableDealingsData, String state) {

    }

    /**
     * Ignores the received-number list.
     */
    @Override
    public void passCashReceivedNum(ArrayList<CashReceivedNumModel> cashReceivedNumModels, String state) {

    }

    /**
     * Prefixed received numbers use their own model type. Nothing here reads them.
     */
    @Override
    public void passCashReceivedNumWithPrefix(ArrayList<CashReceivedNumWIthPrefixModel> cashReceivedNumWIthPrefixModels, String state) {

    }

    /**
     * Does nothing with the cash-received response list or its state.
     */
    @Override
    public void passCashReceivedResponse(ArrayList<CashReceivedResponseModel> cashReceivedResponseData, String state) {

    }

    /**
     * Supplier cash data is dropped.
     */
    @Override
    public void passCashSuppData(ArrayList<CashSuppData> cashSuppData, String state) {

    }

    /**
     * Receives CashZemamData entries and discards them.
     */
    @Override
    public void passCashZemamData(ArrayList<CashZemamData> cashZemamData, String state) {

    }

    /**
     * Ignores the list of categories passed in.
     */
    @Override
    public void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel> categories_about_expire_data, String state) {

    }

    /**
     * Category loss data is discarded.
     */
    @Override
    public void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel> category_cause_losses, String state) {

    }

    /**
     * CategoryDataInvoiceModel is the invoice-side category type, distinct from
     * SimpleCategoryDataModel and the report category filter model.
     */
    @Override
    public void passCategoryDataInvoice(ArrayList<CategoryDataInvoiceModel> category_data, String state) {

    }

    /**
     * Does nothing with the deficiencies list.
     */
    @Override
    public void passCategoryDeficiencies(ArrayList<CategoriesDeficienciesModel> category_deficiencies_data, String state) {

    }

    /**
     * Four lists arrive at once. Their types match the single-list callbacks passProduceCompany,
     * passSimpleCustSuppData, passKindGroup and passCategoryKindData, so an override here gets in
     * one call what those deliver separately.
     */
    @Override
    public void passCategoryDeficienciesDialog(ArrayList<ProduceCompanyModel> produce_company_data, ArrayList<SimpleCustSuppModel> supplier_data,
                                               ArrayList<KindGroupModel> category_group_data, ArrayList<CategoryKindModel> category_kind_data, String state) {

    }

    /**
     * Category kind data is dropped. The same type also appears as the fourth list of
     * passCategoryDeficienciesDialog.
     */
    @Override
    public void passCategoryKindData(ArrayList<CategoryKindModel> category_kind_data, String state) {

    }

    /**
     * Ignores the category profit transactions.
     */
    @Override
    public void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> category_profit_trans, String state) {

    }

    /**
     * Discards the category transaction list.
     */
    @Override
    public void passCategoryTrans(ArrayList<CategoryTransModel> category_trans, String state) {

    }

    /**
     * Collective transaction data is not read.
     */
    @Override
    public void passCollectiveTransData(ArrayList<CollectiveTransModel> collective_trans_data, String state) {

    }

    /**
     * Consignment sales list is ignored.
     */
    @Override
    public void passConsignmentSalesReport(ArrayList<ConsignmentSalesModel> consignmentSalesData, String state) {

    }

    /**
     * Summary rows use ConsignmentSuppSummaryDataModel, while the supplier picker callback below
     * uses ConsignmnetSuppModel. The two cannot be swapped.
     */
    @Override
    public void passConsignmentSuppSummaryData(ArrayList<ConsignmentSuppSummaryDataModel> supp_summary_data, String state) {

    }

    /**
     * Receives the supplier list for the consignment summary and drops it.
     */
    @Override
    public void passConsignmentSuppSummaryDia(ArrayList<ConsignmnetSuppModel> supp_data, String state) {

    }

    /**
     * Contract data is discarded.
     */
    @Override
    public void passContractData(ArrayList<ContractDataModel> contract_data, String state) {

    }

    /**
     * Does nothing with the currency list.
     */
    @Override
    public void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> currency_data, String state) {

    }

    /**
     * Customer balance rows are ignored. The lists used to filter them arrive through
     * passCustBalanceDia.
     */
    @Override
    public void passCustBalanceData(ArrayList<CustBalanceModel> cust_balance_data, String state) {

    }

    /**
     * Two lists of different types, customers and customer groups, arrive together, so a reversed
     * argument order fails to compile. Neither is read here.
     */
    @Override
    public void passCustBalanceDia(ArrayList<CustDataModel> cust_data, ArrayList<CustGroupDataModel> cust_group_data, String state) {

    }

    /**
     * Drops the customer profit transactions.
     */
    @Override
    public void passCustProfitTrans(ArrayList<CustomerProfitTransModel> cust_profit_trans_data, String state) {

    }

    /**
     * Customer and supplier transaction data share one model type and are ignored here.
     */
    @Override
    public void passCustSuppTransData(ArrayList<CustSuppTransModel> cust_supp_trans_data, String state) {

    }

    /**
     * CustinInvoiceModel list is not read.
     */
    @Override
    public void passCustinInvoiceData(ArrayList<CustinInvoiceModel> cust_data, String state) {

    }

    /**
     * Ignores the customer losses list.
     */
    @Override
    public void passCustomersCauseLosses(ArrayList<CustomersCauseLossesModel> custs_cause_losses_data, String state) {

    }

    /**
     * Both lists are DateModel, so the compiler cannot catch date_data and instalment_date being
     * swapped. An override must rely on their position.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {

    }

    /**
     * Debt collection review data is discarded.
     */
    @Override
    public void passDebtCollectionReview(ArrayList<DebtCollectionReviewModel> debtCollectionReview, String state) {

    }

    /**
     * Month purchase and month sale share DetailedCategorySalePurchaseModel. The method name is
     * the only thing marking which one a list is.
     */
    @Override
    public void passDetailedCategoryMonthPurchase(ArrayList<DetailedCategorySalePurchaseModel> month_purchase, String state) {

    }

    /**
     * Same element type as the purchase callback above. This one drops the sales list.
     */
    @Override
    public void passDetailedCategoryMonthSale(ArrayList<DetailedCategorySalePurchaseModel> month_sale, String state) {

    }

    /**
     * Monthly transition data uses DetailedCategoryTransitionModel and is ignored.
     */
    @Override
    public void passDetailedCategoryMonthTransition(ArrayList<DetailedCategoryTransitionModel> trans_month, String state) {

    }

    /**
     * Opens the five detailed-notification callbacks that share DetailedNotificationModel. The
     * expiration list is dropped.
     */
    @Override
    public void passDetailedExpirationCategories(ArrayList<DetailedNotificationModel> expiration_categories, String state) {

    }

    /**
     * Maximum-category details are not read.
     */
    @Override
    public void passDetailedMaximumCategories(ArrayList<DetailedNotificationModel> maximum_categories, String state) {

    }

    /**
     * Minimum-category details are ignored.
     */
    @Override
    public void passDetailedMinimumCategories(ArrayList<DetailedNotificationModel> minimum_categories, String state) {

    }

    /**
     * Negative-balance details are discarded.
     */
    @Override
    public void passDetailedNegativeBalanceCategories(ArrayList<DetailedNotificationModel> negative_balance_categories, String state) {

    }

    /**
     * Recession details are dropped, completing the DetailedNotificationModel group.
     */
    @Override
    public void passDetailedRecessionCategories(ArrayList<DetailedNotificationModel> recession_categories, String state) {

    }

    /**
     * Expenses review data is not read.
     */
    @Override
    public void passExpensesReview(ArrayList<ExpensesReviewModel> expensesReviewData, String state) {

    }

    /**
     * Expenses transaction list is ignored.
     */
    @Override
    public void passExpensesTransData(ArrayList<ExpensesTransModel> expenses_trans_data, String state) {

    }

    /**
     * Four invoice-number lists of distinct types arrive in one call. The signature matches
     * passInvoiceNumWithPrefix exactly, so a subclass must override the specific method whose
     * deliveries it expects.
     */
    @Override
    public void passInvoiceNum(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> resale_invoice_num,
                               ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num, ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num, String state) {


    }

    /**
     * Same parameter list as passInvoiceNum. A subclass overriding only passInvoiceNum still sees
     * nothing from this prefixed variant.
     */
    @Override
    public void passInvoiceNumWithPrefix(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> resale_invoice_num,
                                         ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num, ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num, String state) {

    }

    /**
     * Invoice payment response data is discarded.
     */
    @Override
    public void passInvoicePaymentResponse(ArrayList<InvoicePaymentResponseModel> cashReceivedInvoicePaymentData, String state) {

    }

    /**
     * Ignores the invoice payment review list.
     */
    @Override
    public void passInvoicePaymentReview(ArrayList<InvoicePaymentReviewModel> invoicePaymentReview, String state) {

    }

    /**
     * Invoice result list is not read.
     */
    @Override
    public void passInvoiceResult(ArrayList<InvoiceResultModel> invoice_result, String state) {

    }

    /**
     * Uses fully qualified names for BranchDataModel and VisaDataModel because the simple names
     * already refer to the imported model and reportmodel classes. An override must repeat these
     * exact invoicesettings types or it will not match.
     */
    @Override
    public void passInvoiceSettingsData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> branch_data, ArrayList<StoreDataModel> store_data,
                                        ArrayList<StorageDataInvoiceSettingsModel> storage_data, ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.VisaDataModel> visa_data,
                                        ArrayList<BankDataInvoiceSettingsModel> bank_data, String state) {

    }

    /**
     * Kind-group data is ignored. The same type is the third list of
     * passCategoryDeficienciesDialog.
     */
    @Override
    public void passKindGroup(ArrayList<KindGroupModel> kind_group, String state) {

    }

    /**
     * Drops the late installments list.
     */
    @Override
    public void passLateInstallments(ArrayList<LateInstallmentsModel> late_installments, String state) {

    }

    /**
     * Net purchase rows are not read.
     */
    @Override
    public void passNetPurchases(ArrayList<NetPurchaseModel> netPurchases, String state) {

    }

    /**
     * Net sale rows are ignored.
     */
    @Override
    public void passNetSales(ArrayList<NetSaleModel> netSales, String state) {

    }

    /**
     * Payments transaction data is discarded.
     */
    @Override
    public void passPaymentsTransData(ArrayList<PaymentsTransModel> payments_trans_data, String state) {

    }

    /**
     * Producing-company list is dropped. The same type is the first list of
     * passCategoryDeficienciesDialog.
     */
    @Override
    public void passProduceCompany(ArrayList<ProduceCompanyModel> produce_company, String state) {

    }

    /**
     * Does nothing with the purchase invoice review.
     */
    @Override
    public void passPurchaseInvoiceReview(ArrayList<PurchaseInvoiceReviewModel> purchase_invoice_review, String state) {

    }

    /**
     * Purchase transactions are ignored.
     */
    @Override
    public void passPurchaseTrans(ArrayList<PurchaseTransModel> purchase_trans_data, String state) {

    }

    /**
     * Refund purchase review data is discarded.
     */
    @Override
    public void passRefundPurchaseInvoiceReview(ArrayList<RefundPurchaseInvoiceReviewModel> refund_purchase_invoice_review, String state) {

    }

    /**
     * Refund sale review data is not read.
     */
    @Override
    public void passRefundSaleInvoiceReview(ArrayList<RefundSaleInvoiceReviewModel> refund_sale_invoice_review, String state) {

    }

    /**
     * Revenue review list is dropped.
     */
    @Override
    public void passRevenueReview(ArrayList<RevenueReviewModel> revenueReviewData, String state) {

    }

    /**
     * Ignores the revenue transactions.
     */
    @Override
    public void passRevenueTransData(ArrayList<RevenueTransModel> revenue_trans_data, String state) {

    }

    /**
     * Sale invoice review is discarded.
     */
    @Override
    public void passSaleInvoicesReview(ArrayList<SaleInvoiceReviewModel> sale_invoice_review, String state) {

    }

    /**
     * Sale transactions are not read.
     */
    @Override
    public void passSaleTrans(ArrayList<SaleTransModel> sale_trans_data, String state) {

    }

    /**
     * Eight StatisticCustomerModel lists arrive positionally, from tax credit through
     * profit_from_cust. Since they share one type, an override must keep exactly this order to
     * read the right list.
     */
    @Override
    public void passStatisticsCustomerData(ArrayList<StatisticCustomerModel> cust_tax_credit, ArrayList<StatisticCustomerModel> cust_categories,
                                           ArrayList<StatisticCustomerModel> cust_refund_invoices, ArrayList<StatisticCustomerModel> cust_sale_invoices_discount_cash,
                                           ArrayList<StatisticCustomerModel> out_standing_invoices_cash, ArrayList<StatisticCustomerModel> cash_receipts_number_cash,
                                           ArrayList<StatisticCustomerModel> installments_number_cash, ArrayList<StatisticCustomerModel> profit_from_cust, String state) {

    }

    /**
     * Seven StatisticSuppModel lists, with no profit list unlike the customer variant, so the two
     * signatures are not parallel and cannot share one override.
     */
    @Override
    public void passStatisticsSuppData(ArrayList<StatisticSuppModel> supp_tax_credit, ArrayList<StatisticSuppModel> supp_categories,
                                       ArrayList<StatisticSuppModel> supp_refund_invoices, ArrayList<StatisticSuppModel> supp_purchase_invoices_discount_cash,
                                       ArrayList<StatisticSuppModel> supp_out_standing_invoices_cash, ArrayList<StatisticSuppModel> supp_receipt_paid_number_cash,
                                       ArrayList<StatisticSuppModel> supp_installments_number_cash, String state) {

    }

    /**
     * StorageDataModel here is the recievingexchangemodel class, not
     * StorageDataInvoiceSettingsModel from invoice settings.
     */
    @Override
    public void passStorageData(ArrayList<StorageDataModel> storage_data, String state) {

    }

    /**
     * Qualified as model.StoreDataModel because the simple name StoreDataModel refers to the
     * imported invoicesettings class.
     */
    @Override
    public void passStoreData(ArrayList<com.dorrora.dorrora_one.model.StoreDataModel> array, String state) {

    }

    /**
     * Shares StoreTransStoreInventoryModel with passStoreTrans. Only the method called separates
     * inventory from transactions.
     */
    @Override
    public void passStoreInventory(ArrayList<StoreTransStoreInventoryModel> store_inventory_data, String state) {

    }

    /**
     * Same element type as passStoreInventory. This one drops the transaction list.
     */
    @Override
    public void passStoreTrans(ArrayList<StoreTransStoreInventoryModel> store_trans_data, String state) {

    }

    /**
     * Shares SuppBalanceModel with passSuppConsignmentBalanceData. The ordinary balance list is
     * ignored here.
     */
    @Override
    public void passSuppBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String state) {

    }

    /**
     * Supplier and supplier-group lists have different types, so a caller cannot swap them
     * unnoticed. Neither is read.
     */
    @Override
    public void passSuppBalanceDia(ArrayList<SuppDataModel> supp_data, ArrayList<SuppGroupDataModel> supp_group_data, String state) {

    }

    /**
     * Consignment balance rows use the same SuppBalanceModel as passSuppBalanceData and are
     * dropped.
     */
    @Override
    public void passSuppConsignmentBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String state) {

    }

    /**
     * Task, registration-number and bill-index lists arrive together. Each has its own type, and
     * none is read.
     */
    @Override
    public void passTaskNumRegNum(ArrayList<TaskDataModel> task_data, ArrayList<RegNumDataModel> reg_num_data, ArrayList<BillIndexDataModel> bill_index_data, String state) {

    }

    /**
     * TaxDataModel is qualified to the invoicesettings class because the simple name refers to the
     * reportmodel import used by passAllAccountTransWithDia.
     */
    @Override
    public void passTaxData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> tax_data, String state) {

    }

    /**
     * Total account transactions are ignored.
     */
    @Override
    public void passTotalAccountTrans(ArrayList<TotalAccountTransModel> total_account_trans_data, String state) {

    }

    /**
     * Drops the total category profit rows.
     */
    @Override
    public void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel> category_profit, String state) {

    }

    /**
     * Total customer profit data is not read.
     */
    @Override
    public void passTotalCustomersProfit(ArrayList<TotalCustomersProfitModel> total_customers_profit_data, String state) {

    }

    /**
     * Payable installment totals are discarded.
     */
    @Override
    public void passTotalPayableInstallments(ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data, String state) {

    }

    /**
     * Treasure transaction data is ignored.
     */
    @Override
    public void passTreasureTransData(ArrayList<TreasureTransModel> treasure_trans_data, String state) {

    }

    /**
     * Does nothing with the unit list.
     */
    @Override
    public void passUnitesData(ArrayList<UniteDataModel> unite_data, String state) {

    }

    /**
     * Both lists are VerifyModel, so swapping them compiles. An override must read orange_response
     * first and CompanyCurrency second.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    /**
     * VisaDataInvoiceModel differs from the reportmodel and invoicesettings visa types, so each
     * visa list reaches only the callback declared for it.
     */
    @Override
    public void passVisaData(ArrayList<VisaDataInvoiceModel> visa_data, String state) {

    }

}
