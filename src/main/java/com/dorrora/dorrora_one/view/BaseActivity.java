/*
 * Gives screens a base activity that implements the callbacks of PassDataInterface with empty
 * bodies, so a concrete screen can extend it and override only the callbacks it needs. Each
 * callback receives one or more ArrayLists of model objects plus a trailing String. No body reads
 * any argument, so nothing flows onward from here and no state is kept between calls. The class
 * has no fields and no method calls another, so it imposes no call order; any ordering rule
 * belongs to the subclasses that override these methods. Activity lifecycle behavior is inherited
 * unchanged from AppCompatActivity.
 */
package com.dorrora.dorrora_one.view;

import androidx.appcompat.app.AppCompatActivity;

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
 * Works as a no-op adapter: because every interface method already has a body here, a subclass
 * compiles even when it overrides just one callback, and any callback it leaves alone drops its
 * data silently. Overriding code never needs to call super, since each inherited body does
 * nothing. The bodies never dereference their arguments, so a null list or null status passed in
 * does not fail at this level. A subclass that reads them must do its own null and empty checks.
 */
public class BaseActivity extends AppCompatActivity implements PassDataInterface {
    /**
     * Both list parameters share the type VerifyModel, so the compiler cannot tell them apart. An
     * override must read verify_data as the first argument and compCurData as the second, by
     * position. Swapping them still compiles but mixes the two data sets.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> verify_data, ArrayList<VerifyModel> compCurData,String status) {

    }

    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String status) {

    }

    /**
     * The parameter type is written fully qualified because the simple name StoreDataModel is
     * already bound by the import from the invoicesettings package. Writing the short name here
     * would refer to that other class and the signature would no longer match the interface.
     */
    @Override
    public void passStoreData(ArrayList<com.dorrora.dorrora_one.model.StoreDataModel> store_data, String status) {

    }

    /**
     * Takes five lists of the same SimpleNotificationModel type. Their names line up with the five
     * detailed callbacks that follow: minimum, maximum, recession, expiration and negative
     * balance. Because the types are identical, only argument position tells an override which
     * list is which.
     */
    @Override
    public void PassSimpleNotificationData(ArrayList<SimpleNotificationModel> minimum_categories,
                                           ArrayList<SimpleNotificationModel> maximum_categories,
                                           ArrayList<SimpleNotificationModel> recession_categories,
                                           ArrayList<SimpleNotificationModel> expiration_categories,
                                           ArrayList<SimpleNotificationModel> negative_balance_data,
                                           String status) {

    }

    /**
     * This callback and the four after it all receive a list of DetailedNotificationModel and a
     * status. Only the method name separates minimum, maximum, recession, expiration and
     * negative-balance data. An override placed on the wrong one of the five still compiles but
     * shows the wrong category of records.
     */
    @Override
    public void passDetailedMinimumCategories(ArrayList<DetailedNotificationModel> minimum_categories,
                                              String status) {

    }

    @Override
    public void passDetailedMaximumCategories(ArrayList<DetailedNotificationModel> maximum_categories,
                                              String status) {

    }

    @Override
    public void passDetailedRecessionCategories(ArrayList<DetailedNotificationModel> recession_categories,
                                                String status) {

    }

    @Override
    public void passDetailedExpirationCategories(ArrayList<DetailedNotificationModel> expiration_categories,
                                                 String status) {

    }

    @Override
    public void passDetailedNegativeBalanceCategories(ArrayList<DetailedNotificationModel> negative_balance_categories,
                                                      String status) {

    }

    /**
     * Receives customer rows typed as CustinInvoiceModel from the invoicemodel package. This is a
     * different type from the SimpleCustSuppModel list that the next callback takes, so the two
     * cannot be passed to each other's handler.
     */
    @Override
    public void passCustinInvoiceData(ArrayList<CustinInvoiceModel> simpleCustomer_data,
                                      String status) {

    }

    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> array, String status) {

    }

    @Override
    public void passSimpleCategoryData(ArrayList<SimpleCategoryDataModel> array, String status) {

    }

    /**
     * All five parameters share one type and carry only numbered names, array1 through array5.
     * Order is the sole contract: for example, an override that treats array3 as if it were array2
     * compiles without warning.
     */
    @Override
    public void PassStatisticCategoryData(ArrayList<StatisticsCategoryModel> array1,
                                          ArrayList<StatisticsCategoryModel> array2,
                                          ArrayList<StatisticsCategoryModel> array3,
                                          ArrayList<StatisticsCategoryModel> array4,
                                          ArrayList<StatisticsCategoryModel> array5,
                                          String status) {

    }

    /**
     * Month transitions arrive as DetailedCategoryTransitionModel. The sale and purchase callbacks
     * that follow share DetailedCategorySalePurchaseModel with each other instead, so those two
     * are told apart only by name.
     */
    @Override
    public void passDetailedCategoryMonthTransition(ArrayList<DetailedCategoryTransitionModel> trans_month, String status) {

    }

    @Override
    public void passDetailedCategoryMonthSale(ArrayList<DetailedCategorySalePurchaseModel> array1, String status) {

    }

    @Override
    public void passDetailedCategoryMonthPurchase(ArrayList<DetailedCategorySalePurchaseModel> array1, String status) {

    }

    /**
     * This callback and PassDetailedCategoryCustomerProfit both take DetailedCategoryProfitModel.
     * Invoice-level and customer-level category profit are therefore distinguished by which method
     * the data arrives through, not by type.
     */
    @Override
    public void PassDetailedCategoryInvoiceProfit(ArrayList<DetailedCategoryProfitModel> array1, String status) {

    }

    @Override
    public void PassDetailedCategoryCustomerProfit(ArrayList<DetailedCategoryProfitModel> array1, String status) {

    }

    /**
     * Eight same-typed StatisticCustomerModel lists precede the status, making this the longest
     * run of interchangeable parameters in the class. A subclass must map array1 through array8
     * strictly by position.
     */
    @Override
    public void passStatisticsCustomerData(ArrayList<StatisticCustomerModel> array1,
                                           ArrayList<StatisticCustomerModel> array2,
                                           ArrayList<StatisticCustomerModel> array3,
                                           ArrayList<StatisticCustomerModel> array4,
                                           ArrayList<StatisticCustomerModel> array5,
                                           ArrayList<StatisticCustomerModel> array6,
                                           ArrayList<StatisticCustomerModel> array7,
                                           ArrayList<StatisticCustomerModel> array8,
                                           String status) {

    }

    /**
     * All eight detailed-customer callbacks from here through PassDetaildCustomerCategories take
     * DetailedCustomerModel lists. Each override must go on the exact method whose name matches
     * the data it expects, using the names exactly as they are declared.
     */
    @Override
    public void PassDetailedCustomerSalesInvoices(ArrayList<DetailedCustomerModel> cust_sale_invoice_data, String status) {

    }

    @Override
    public void PassDetailedCustomerRefundInvoices(ArrayList<DetailedCustomerModel> cust_refund_invoice, String status) {

    }

    @Override
    public void PassDetailedCustomerInvoiceProfit(ArrayList<DetailedCustomerModel> cust_invoice_profit, String status) {

    }

    @Override
    public void PassDetailedCustomerCategoryProfit(ArrayList<DetailedCustomerModel> detailed_customer_category_profit, String status) {

    }

    /**
     * The trailing String is named msg here rather than status, but it sits in the same position
     * and has the same type. Parameter names are not part of a Java signature, so an override may
     * use either name.
     */
    @Override
    public void PassDetailedCustomerOutstandingInvoices(ArrayList<DetailedCustomerModel> detailed_customer_outstanding_inv, String msg) {

    }

    @Override
    public void PassDetailedCustomerReceipts(ArrayList<DetailedCustomerModel> detailed_customer_reciepts, String status) {

    }

    @Override
    public void PassDetailedCustomerInstallments(ArrayList<DetailedCustomerModel> detailed_customer_installments, String status) {

    }

    @Override
    public void PassDetaildCustomerCategories(ArrayList<DetailedCustomerModel> detailed_cust_category, String status) {

    }

    /**
     * Seven StatisticSuppModel lists, one fewer than the customer statistics callback above. A
     * subclass that shares handling code between the two must not assume they have the same number
     * of lists.
     */
    @Override
    public void passStatisticsSuppData(ArrayList<StatisticSuppModel> array1,
                                       ArrayList<StatisticSuppModel> array2,
                                       ArrayList<StatisticSuppModel> array3,
                                       ArrayList<StatisticSuppModel> array4,
                                       ArrayList<StatisticSuppModel> array5,
                                       ArrayList<StatisticSuppModel> array6,
                                       ArrayList<StatisticSuppModel> array7,
                                       String status) {

    }

    /**
     * The six detailed-supplier callbacks from here through PassDetailedSuppCategories all take
     * DetailedSuppModel. Apart from this first one, they name the trailing String msg.
     */
    @Override
    public void PassDetailedSuppPurchaseInvoice(ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice, String status) {

    }

    @Override
    public void PassDetailedSuppRefundInvoice(ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, String msg) {

    }

    @Override
    public void PassDetailedSuppPayableInvoice(ArrayList<DetailedSuppModel> detailed_supp_payable_invoice, String msg) {

    }

    @Override
    public void PassDetailedSuppReciepts(ArrayList<DetailedSuppModel> detailed_supp_reciepts, String msg) {

    }

    @Override
    public void PassDetailedSuppInstallments(ArrayList<DetailedSuppModel> detailed_supp_installments, String msg) {

    }

    @Override
    public void PassDetailedSuppCategories(ArrayList<DetailedSuppModel> detailed_supp_categories, String msg) {

    }

    /**
     * Unit data arrives as UniteDataModel from the invoicemodel package, and the trailing
     * parameter is named msg.
     */
    @Override
    public void passUnitesData(ArrayList<UniteDataModel> unite_data, String msg) {

    }

    @Override
    public void passCustBalanceData(ArrayList<CustBalanceModel> array, String status) {

    }

    @Override
    public void passSuppBalanceData(ArrayList<SuppBalanceModel> array, String status) {

    }

    /**
     * Shares SuppBalanceModel with passSuppBalanceData just above, so consignment balances and
     * ordinary supplier balances look identical by type. Only the receiving method tells them
     * apart.
     */
    @Override
    public void passSuppConsignmentBalanceData(ArrayList<SuppBalanceModel> array, String status) {

    }

    @Override
    public void passCustomersCauseLosses(ArrayList<CustomersCauseLossesModel> array, String status) {

    }

    @Override
    public void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel> array, String status) {

    }

    @Override
    public void passLateInstallments(ArrayList<LateInstallmentsModel> array, String status) {

    }

    @Override
    public void passTotalPayableInstallments(ArrayList<TotalPayableInstallmentsModel> array, String status) {

    }

    @Override
    public void passTotalCustomersProfit(ArrayList<TotalCustomersProfitModel> array, String status) {

    }

    @Override
    public void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel> array, String status) {

    }

    /**
     * The parameter name simpleStoreTransData does not match the NetPurchaseModel element type.
     * The type is what an override must match, so go by NetPurchaseModel.
     */
    @Override
    public void passNetPurchases(ArrayList<NetPurchaseModel> simpleStoreTransData, String status) {

    }

    @Override
    public void passPurchaseTrans(ArrayList<PurchaseTransModel> array, String status) {

    }

    @Override
    public void passNetSales(ArrayList<NetSaleModel> array, String status) {

    }

    @Override
    public void passSaleTrans(ArrayList<SaleTransModel> array, String status) {

    }

    @Override
    public void passRevenueTransData(ArrayList<RevenueTransModel> array, String status) {

    }

    @Override
    public void passExpensesTransData(ArrayList<ExpensesTransModel> array, String status) {

    }

    @Override
    public void passCollectiveTransData(ArrayList<CollectiveTransModel> array, String status) {

    }

    @Override
    public void passPaymentsTransData(ArrayList<PaymentsTransModel> array, String status) {

    }

    @Override
    public void passTreasureTransData(ArrayList<TreasureTransModel> array, String status) {

    }

    /**
     * StorageDataModel here is the one imported from the recievingexchangemodel package, not the
     * invoicesettings storage model used by passInvoiceSettingsData.
     */
    @Override
    public void passStorageData(ArrayList<StorageDataModel> array, String status) {

    }

    /**
     * passStoreTrans and passStoreInventory both take StoreTransStoreInventoryModel. Handling
     * transactions versus inventory depends entirely on which of the two a subclass overrides.
     */
    @Override
    public void passStoreTrans(ArrayList<StoreTransStoreInventoryModel> array, String status) {

    }

    @Override
    public void passStoreInventory(ArrayList<StoreTransStoreInventoryModel> array, String status) {

    }

    @Override
    public void passConsignmentSuppSummaryData(ArrayList<ConsignmentSuppSummaryDataModel> array, String status) {

    }

    @Override
    public void passConsignmentSuppSummaryDia(ArrayList<ConsignmnetSuppModel> array, String status) {

    }

    /**
     * The customer list and the customer-group list have different types, so the compiler rejects
     * any reordering of them. The same holds for the supplier pair in passSuppBalanceDia.
     */
    @Override
    public void passCustBalanceDia(ArrayList<CustDataModel> array1, ArrayList<CustGroupDataModel> array2, String status) {

    }

    @Override
    public void passCustSuppTransData(ArrayList<CustSuppTransModel> array, String status) {

    }

    @Override
    public void passCustProfitTrans(ArrayList<CustomerProfitTransModel> array, String status) {

    }

    @Override
    public void passSuppBalanceDia(ArrayList<SuppDataModel> array1, ArrayList<SuppGroupDataModel> array2, String status) {

    }

    @Override
    public void passCategoryTrans(ArrayList<CategoryTransModel> array, String status) {

    }

    @Override
    public void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> array, String status) {

    }

    @Override
    public void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel> array, String status) {

    }

    @Override
    public void passCategoryDeficiencies(ArrayList<CategoriesDeficienciesModel> array, String status) {

    }

    /**
     * The four lists are of four distinct types: producers, customers or suppliers, kind groups
     * and category kinds. Any argument mix-up is caught at compile time. The second list reuses
     * SimpleCustSuppModel, the same type that passSimpleCustSuppData receives.
     */
    @Override
    public void passCategoryDeficienciesDialog(ArrayList<ProduceCompanyModel> array1, ArrayList<SimpleCustSuppModel> array2,
                                               ArrayList<KindGroupModel> array3, ArrayList<CategoryKindModel> array4, String status) {

    }

    /**
     * Ten filter lists, each of a distinct type, so their order is enforced by the compiler even
     * though the names are only numbered. BankDataModel, VisaDataModel and TaxDataModel here are
     * the reportmodel imports, not the invoicesettings classes of the same simple names.
     */
    @Override
    public void passAllAccountTransWithDia(ArrayList<DuringDealingModel> array1, ArrayList<StorageDataFilterModel> array2,
                                           ArrayList<CustSuppFilterModel> array3, ArrayList<BankDataModel> array4, ArrayList<VisaDataModel> array5, ArrayList<CategoriesDataFilterModel> array6,
                                           ArrayList<UserDataModel> array7, ArrayList<ShiftsDataModel> array8, ArrayList<AssetsDataModel> array9, ArrayList<TaxDataModel> array10, String status) {

    }

    @Override
    public void passAccountData(ArrayList<AccountsDataModel> array, String status) {

    }

    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> array, String status) {

    }

    @Override
    public void passTotalAccountTrans(ArrayList<TotalAccountTransModel> array, String status) {

    }

    @Override
    public void passAccountTrans(ArrayList<AccountTransModel> array, String status) {

    }

    @Override
    public void passKindGroup(ArrayList<KindGroupModel> array, String status) {

    }

    @Override
    public void passCategoryKindData(ArrayList<CategoryKindModel> array, String status) {

    }

    @Override
    public void passProduceCompany(ArrayList<ProduceCompanyModel> array, String status) {

    }

    /**
     * Two of the five parameter types are written fully qualified from the invoicesettings
     * package. The short names BranchDataModel and VisaDataModel are already taken by imports from
     * other packages. StoreDataModel here resolves to the imported invoicesettings class.
     */
    @Override
    public void passInvoiceSettingsData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> array1, ArrayList<StoreDataModel> array2,
                                        ArrayList<StorageDataInvoiceSettingsModel> array3, ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.VisaDataModel> array4, ArrayList<BankDataInvoiceSettingsModel> array5, String status) {

    }

    /**
     * This method and passInvoiceNumWithPrefix have the same four parameter types in the same
     * order and differ only in name. An override on the wrong one compiles and would receive the
     * other form of invoice numbers.
     */
    @Override
    public void passInvoiceNum(ArrayList<SaleInvoiceNumModel> array1, ArrayList<ResaleInvoiceNumModel> array2,
                               ArrayList<PurchaseInvoiceNumModel> array3, ArrayList<RepurchaseInvoiceNumModel> array4, String status) {

    }

    @Override
    public void passInvoiceNumWithPrefix(ArrayList<SaleInvoiceNumModel> array1, ArrayList<ResaleInvoiceNumModel> array2, ArrayList<PurchaseInvoiceNumModel> array3, ArrayList<RepurchaseInvoiceNumModel> array4, String status) {

    }

    @Override
    public void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> array, String status) {

    }

    @Override
    public void passCategoryDataInvoice(ArrayList<CategoryDataInvoiceModel> array, String status) {

    }

    @Override
    public void passBankData(ArrayList<BankDataInvoiceModel> array, String status) {

    }

    @Override
    public void passVisaData(ArrayList<VisaDataInvoiceModel> array, String status) {

    }

    /**
     * Task numbers, registration numbers and bill indexes arrive as three distinctly typed lists,
     * in that fixed order, before the status.
     */
    @Override
    public void passTaskNumRegNum(ArrayList<TaskDataModel> array1, ArrayList<RegNumDataModel> array2,
                                  ArrayList<BillIndexDataModel> array3, String status) {

    }

    /**
     * Fully qualified because TaxDataModel is already imported from reportmodel for
     * passAllAccountTransWithDia. The shorter name would point at that report type and break the
     * override.
     */
    @Override
    public void passTaxData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> array, String status) {

    }

    /**
     * Each invoice-review callback from here on uses its own review model type. For example,
     * refund sale reviews cannot be delivered to this sale-review handler.
     */
    @Override
    public void passSaleInvoicesReview(ArrayList<SaleInvoiceReviewModel> saleInvoiceReviewData, String status) {

    }

    @Override
    public void passInvoiceResult(ArrayList<InvoiceResultModel> invoiceResultData, String status) {

    }

    @Override
    public void passRefundSaleInvoiceReview(ArrayList<RefundSaleInvoiceReviewModel> refundSaleInvoiceReviewData, String status) {

    }

    @Override
    public void passPurchaseInvoiceReview(ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReviewData, String status) {

    }

    @Override
    public void passRefundPurchaseInvoiceReview(ArrayList<RefundPurchaseInvoiceReviewModel> refundPurchaseInvoiceReviewData, String status) {

    }

    @Override
    public void passContractData(ArrayList<ContractDataModel> contractData, String status) {

    }

    @Override
    public void passRevenueReview(ArrayList<RevenueReviewModel> revenueReviewData, String status) {

    }

    @Override
    public void passExpensesReview(ArrayList<ExpensesReviewModel> expensesReviewData, String status) {

    }

    @Override
    public void passDebtCollectionReview(ArrayList<DebtCollectionReviewModel> revenueReviewData, String status) {

    }

    /**
     * Both lists are DateModel, so the general dates and installments_dates are told apart only by
     * position: the first argument, then the second.
     */
    @Override
    public void passDate(ArrayList<DateModel> dateModelData, ArrayList<DateModel> installments_dates, String status) {

    }

    @Override
    public void passCashCustData(ArrayList<CashCustData> cashCustData, String status) {

    }

    @Override
    public void passCashSuppData(ArrayList<CashSuppData> cashSuppData, String status) {

    }

    @Override
    public void passCashZemamData(ArrayList<CashZemamData> cashZemamData, String status) {

    }

    /**
     * Cash received numbers come in two callbacks. Unlike the invoice-number pair, this one and
     * the prefixed one use different model types, CashReceivedNumModel and
     * CashReceivedNumWIthPrefixModel, so the compiler keeps them apart. The paid-number pair that
     * follows works the same way.
     */
    @Override
    public void passCashReceivedNum(ArrayList<CashReceivedNumModel> cashReceivedNumData, String status) {

    }

    @Override
    public void passCashReceivedNumWithPrefix(ArrayList<CashReceivedNumWIthPrefixModel> cashReceivedNumWIthPrefixData, String status) {

    }

    @Override
    public void passCashPaidNum(ArrayList<CashPaidNumModel> cashPaidNumData, String status) {

    }

    @Override
    public void passCashPaidNumWithPrefix(ArrayList<CashPaidNumWithPrefixModel> cashPaidNumWithPrefixData, String status) {

    }

    @Override
    public void passCashReceivableDealings(ArrayList<ReceivableDealingsModel> receivableDealingsData, String status) {

    }

    /**
     * Takes the same ReceivableDealingsModel list type as passCashReceivableDealings. Dealings and
     * invoice-payment data are separated only by the callback name.
     */
    @Override
    public void passCashReceivableInvoicePayment(ArrayList<ReceivableDealingsModel> receivableDealingsData, String status) {

    }

    @Override
    public void passCashReceivedResponse(ArrayList<CashReceivedResponseModel> cashReceivedResponseData, String status) {

    }

    /**
     * The response for invoice payments uses InvoicePaymentResponseModel, separate from the
     * CashReceivedResponseModel of the callback above. Each response kind must be handled in its
     * own override.
     */
    @Override
    public void passInvoicePaymentResponse(ArrayList<InvoicePaymentResponseModel> cashReceivedInvoicePaymentData, String status) {

    }

    @Override
    public void passInvoicePaymentReview(ArrayList<InvoicePaymentReviewModel> invoicePaymentReview, String status) {

    }

    /**
     * The last of the no-op callbacks. Consignment sales data reaching a subclass that does not
     * override it is dropped here without error.
     */
    @Override
    public void passConsignmentSalesReport(ArrayList<ConsignmentSalesModel> consignmentSalesData, String status) {

    }

}
