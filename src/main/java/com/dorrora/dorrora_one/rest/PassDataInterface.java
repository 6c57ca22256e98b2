/*
 * Declares a one-way callback contract that hands lists of model objects to an implementing class,
 * each call ending with a status string. The interface holds no state and imposes no call order,
 * and every method returns void, so nothing flows back to the caller through it. Most methods
 * deliver one ArrayList of a single model type. Several deliver two to ten lists in one call, so
 * that related results reach the implementation together. Because every method is abstract, any
 * concrete implementing class must supply a body for each one, so adding, removing or renaming a
 * method here forces a change in every such class.
 */
package com.dorrora.dorrora_one.rest;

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

import java.util.ArrayList;

/**
 * Parameters are typed as ArrayList rather than List, so callers must build or convert to that
 * concrete class before calling. Nothing in the signatures rules out null or empty lists, so each
 * implementation decides how to treat them. The meaning of the trailing status string is not
 * defined here either, so caller and implementation must agree on its values outside this
 * interface.
 */
public interface PassDataInterface {
    /**
     * Passed and failed verification entries arrive as two lists of the same VerifyModel type, so
     * one call reports both outcomes. Which list is which depends only on argument position, and
     * the compiler will not flag a caller that swaps them.
     */
    void passVerify(ArrayList<VerifyModel> verifyModelListReturnPass, ArrayList<VerifyModel> verifyModelListReturnFail, String status);
    /**
     * This BranchDataModel is the one imported from the model package. The invoicesettings class
     * of the same simple name cannot also be imported, which is why passInvoiceSettingsData has to
     * write that one out in full.
     */
    void PassBranchData(ArrayList<BranchDataModel> branchDataModelListResponse, String status);
    void passUnitesData(ArrayList<UniteDataModel> uniteDataModelArrayListResponse, String status);
    /**
     * KindGroupModel, ProduceCompanyModel and CategoryKindModel are delivered singly by this and
     * the next two methods. They also arrive together, with SimpleCustSuppModel, in
     * passCategoryDeficienciesDialog, so an implementation can receive the same kind of data
     * through either path.
     */
    void passKindGroup(ArrayList<KindGroupModel> kindGroupModelArrayListResponse, String status);
    void passProduceCompany(ArrayList<ProduceCompanyModel> produceCompanyModelArrayListResponse, String status);
    void passCategoryKindData(ArrayList<CategoryKindModel> categoryKindModelArrayListResponse, String status);
    void passCustinInvoiceData(ArrayList<CustinInvoiceModel> custinInvoiceModelArrayListResponse, String status);
    void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> currencyDataInvoiceModelArrayListResponse, String status);
    void passCategoryDataInvoice(ArrayList<CategoryDataInvoiceModel> categoryDataInvoiceModelArrayListResponse, String status);
    /**
     * Each invoice-review callback from here through passRevenueReview has its own model type. A
     * caller cannot pass one review's results to another review's method without a compile error.
     */
    void passSaleInvoicesReview(ArrayList<SaleInvoiceReviewModel> saleInvoiceReviewModelArrayListResponse, String status);
    void passPurchaseInvoiceReview(ArrayList<PurchaseInvoiceReviewModel>purchaseInvoiceReviewModelArrayListResponse , String status);
    void passRefundSaleInvoiceReview(ArrayList<RefundSaleInvoiceReviewModel>refundSaleInvoiceReviewModelArrayListResponse , String status);
    void passRefundPurchaseInvoiceReview(ArrayList<RefundPurchaseInvoiceReviewModel>refundPurchaseInvoiceReviewModelArrayListResponse , String status);
    void passInvoicePaymentReview(ArrayList<InvoicePaymentReviewModel>invoicePaymentReviewModelArrayListResponse , String status);
    void passDebtCollectionReview(ArrayList<DebtCollectionReviewModel>debtCollectionReviewModelArrayListResponse , String status);
    /**
     * VisaDataInvoiceModel is one of three separate visa classes in this contract. The others are
     * the reportmodel VisaDataModel used by passAllAccountTransWithDia and the invoicesettings
     * VisaDataModel used by passInvoiceSettingsData, and they are not interchangeable.
     */
    void passVisaData(ArrayList<VisaDataInvoiceModel>visaDataInvoiceModelArrayListResponse , String status);
    void passExpensesReview(ArrayList<ExpensesReviewModel>expensesReviewModelArrayListResponse , String status);
    void passRevenueReview(ArrayList<RevenueReviewModel>revenueReviewModelArrayListResponse , String status);
    /**
     * Bank data likewise comes in three distinct classes: BankDataInvoiceModel here, the
     * reportmodel BankDataModel in passAllAccountTransWithDia, and BankDataInvoiceSettingsModel in
     * passInvoiceSettingsData.
     */
    void passBankData(ArrayList<BankDataInvoiceModel>bankDataInvoiceModelArrayListResponse , String status);
    /**
     * StorageDataModel here comes from the recievingexchangemodel package. A separate
     * StorageDataFilterModel is used only in passAllAccountTransWithDia.
     */
    void passStorageData(ArrayList<StorageDataModel>storageDataModelArrayListREsponse , String status);
    void passContractData(ArrayList<ContractDataModel>contractDataModelArrayListResponse , String status);
    void passCashCustData(ArrayList<CashCustData>cashCustDataArrayListResponse , String status);
    void passCashSuppData(ArrayList<CashSuppData>cashSuppDataArrayListResponse , String status);
    void passInvoiceResult(ArrayList<InvoiceResultModel> invoiceResultModelArrayListResponse , String status);
    /**
     * This method and passCashReceivableDealings take the same ReceivableDealingsModel list type.
     * The method chosen is the only thing that separates invoice-payment results from dealings
     * results, so a caller routing to the wrong one still compiles.
     */
    void passCashReceivableInvoicePayment(ArrayList<ReceivableDealingsModel>receivableDealingsModelArrayListResponse , String status);
    void passCashReceivableDealings(ArrayList<ReceivableDealingsModel>receivableDealingsModelArrayListResponse , String status);
    void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel>simpleCustSuppModelArrayListResponse , String status);
    /**
     * The paid and received numbering callbacks come in plain and WithPrefix pairs, each with its
     * own model class. A prefixed result therefore cannot reach a plain callback by mistake,
     * unlike the passInvoiceNum pair further down, which shares its types.
     */
    void passCashPaidNum(ArrayList<CashPaidNumModel>cashPaidNumModelArrayListResponse , String status);
    void passCashPaidNumWithPrefix(ArrayList<CashPaidNumWithPrefixModel>cashPaidNumWithPrefixModelArrayListResponse , String status);
    void passCashReceivedNum(ArrayList<CashReceivedNumModel>cashReceivedNumModelArrayListResponse , String status);
    void passCashReceivedNumWithPrefix(ArrayList<CashReceivedNumWIthPrefixModel>cashReceivedNumWIthPrefixModelArrayListResponse , String status);
    /**
     * The received-cash response has its own model type, CashReceivedResponseModel. It is kept
     * apart from the numbering callbacks just above even though all of them sit in the cashmodel
     * package.
     */
    void passCashReceivedResponse(ArrayList<CashReceivedResponseModel>cashReceivedResponseModelArrayListResponse , String status);
    void passCashZemamData(ArrayList<CashZemamData>cashZemamDataArrayListResponse , String status);
    /**
     * All five lists share SimpleNotificationModel, so meaning rests purely on position:
     * expiration, out-of-store, recession, minimum, then maximum. Swapping any two compiles
     * silently. This order differs from PassStatisticCategoryData, so arguments cannot be copied
     * across between the two.
     */
    void PassSimpleNotificationData(ArrayList<SimpleNotificationModel>simpleNotificationModelArrayListExpiration ,
                                    ArrayList<SimpleNotificationModel>simpleNotificationModelArrayListOutOfStore ,
                                    ArrayList<SimpleNotificationModel>simpleNotificationModelArrayListRecession ,
                                    ArrayList<SimpleNotificationModel>simpleNotificationModelArrayListMinimum ,
                                    ArrayList<SimpleNotificationModel>simpleNotificationModelArrayListMaximum ,
                                    String status);
    /**
     * The account list and the transaction callbacks that follow through passCollectiveTransData
     * each use their own type. The treasure, payments, revenue, expenses and collective types all
     * come from the recievingexchangemodel package.
     */
    void passAccountData(ArrayList<AccountsDataModel>accountsDataModelArrayListResponse , String status);
    void passTreasureTransData(ArrayList<TreasureTransModel>treasureTransModelArrayListResponse , String status);
    void passPaymentsTransData(ArrayList<PaymentsTransModel>paymentsTransModelArrayListResponse , String status);
    void passRevenueTransData(ArrayList<RevenueTransModel>revenueTransModelArrayListResponse , String status);
    void passExpensesTransData(ArrayList<ExpensesTransModel>expensesTransModelArrayListResponse , String status);
    void passCollectiveTransData(ArrayList<CollectiveTransModel>collectiveTransModelArrayListResponse , String status);
    /**
     * Sales and purchases each get a pair of callbacks: a net figure (NetSaleModel,
     * NetPurchaseModel) and a transaction list (SaleTransModel, PurchaseTransModel). Each of the
     * four uses a distinct type.
     */
    void passNetSales(ArrayList<NetSaleModel>netSaleModelArrayListResponse , String status);
    void passSaleTrans(ArrayList<SaleTransModel>saleTransModelArrayListResponse , String status);
    void passNetPurchases(ArrayList<NetPurchaseModel>netPurchaseModelArrayListResponse , String status);
    void passPurchaseTrans(ArrayList<PurchaseTransModel>purchaseTransModelArrayListResponse , String status);
    void passCustomersCauseLosses(ArrayList<CustomersCauseLossesModel>customersCauseLossesModelArrayListResponse , String status);
    void passCustProfitTrans(ArrayList<CustomerProfitTransModel>customerProfitTransModelArrayListResponse , String status);
    /**
     * The customer list and the customer-group list arrive in one call, so an implementation gets
     * both at the same moment. The two types differ, so their order is checked by the compiler.
     * passSuppBalanceDia has the same shape for suppliers.
     */
    void passCustBalanceDia(ArrayList<CustDataModel>custDataModelArrayListResponse ,
                            ArrayList<CustGroupDataModel> custGroupDataModelArrayList,
                            String status);
    void passTotalCustomersProfit(ArrayList<TotalCustomersProfitModel>totalCustomersProfitModelArrayListResponse , String status);
    void passTotalPayableInstallments(ArrayList<TotalPayableInstallmentsModel>totalPayableInstallmentsModelArrayListResponse , String status);
    void passLateInstallments(ArrayList<LateInstallmentsModel>lateInstallmentsModelArrayListResponse , String status);
    void passSuppBalanceDia(ArrayList<SuppDataModel>suppDataModelArrayListResponse ,
                            ArrayList<SuppGroupDataModel> suppGroupDataModelArrayList,
                            String status);
    /**
     * CustBalanceModel and SuppBalanceModel are separate from the CustDataModel and SuppDataModel
     * lists of the Dia variants, so balance rows and dialog data cannot be mixed up at a call
     * site.
     */
    void passCustBalanceData(ArrayList<CustBalanceModel>custBalanceModelArrayListResponse , String status);
    void passSuppBalanceData(ArrayList<SuppBalanceModel>suppBalanceModelArrayListResponse , String status);
    /**
     * DetailedAccountInfoModel comes from the model package, while AccountTransModel and
     * TotalAccountTransModel come from reportmodel.accountsmodel. The three account callbacks here
     * take three unrelated types.
     */
    void passAccountInfo(ArrayList<DetailedAccountInfoModel>detailedAccountInfoModelArrayListResponse , String status);
    void passAccountTrans(ArrayList<AccountTransModel>accountTransModelArrayListResponse , String status);
    void passTotalAccountTrans(ArrayList<TotalAccountTransModel>totalAccountTransModelArrayListResponse , String status);
    void passCustSuppTransData(ArrayList<CustSuppTransModel>custSuppTransModelArrayListResponse , String status);
    /**
     * The category-profit callbacks pair a totals list with a per-transaction list, mirroring
     * passTotalCustomersProfit and passCustProfitTrans on the customer side. Each of the four uses
     * a distinct type.
     */
    void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel>totalCategoriesProfitModelArrayList , String status);
    void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel>categoryProfitTransactionModelArrayList , String status);
    /**
     * The four lists here all have different element types. Unlike the notification and statistics
     * callbacks, a caller that passes them in the wrong order fails to compile.
     */
    void passCategoryDeficienciesDialog(ArrayList<ProduceCompanyModel>produceCompanyModelList ,
                                        ArrayList<SimpleCustSuppModel>simpleCustSuppModelList,
                                        ArrayList<KindGroupModel>kindGroupModelList ,
                                        ArrayList<CategoryKindModel>categoryKindModelList,
                                        String status);
    void passCategoryTrans(ArrayList<CategoryTransModel>categoryTransModelArrayList , String status);
    void passCategoryDeficiencies(ArrayList<CategoriesDeficienciesModel>categoriesDeficienciesModelArrayList , String status);
    void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel>categoriesAboutExpireModelArrayList , String status);
    void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel>categoryCauseLossesModelArrayList , String status);
    /**
     * passStoreTrans and this method take the same StoreTransStoreInventoryModel list type. Only
     * the method name separates store transactions from store inventory, so an implementation may
     * route both to shared handling but must not confuse the two at call sites.
     */
    void passStoreTrans(ArrayList<StoreTransStoreInventoryModel>storeTransStoreInventoryModelArrayList , String status);
    void passStoreInventory(ArrayList<StoreTransStoreInventoryModel>storeTransStoreInventoryModelArrayList , String status);
    /**
     * Ten lists of ten distinct types arrive in one call, so every position is type-checked. The
     * BankDataModel, VisaDataModel and TaxDataModel here resolve to the reportmodel imports, not
     * the invoicesettings classes of the same names.
     */
    void passAllAccountTransWithDia(ArrayList<DuringDealingModel>duringDealingModelList ,
                                    ArrayList<StorageDataFilterModel>storageDataFilterModelList ,
                                    ArrayList<CustSuppFilterModel>custSuppFilterModelList ,
                                    ArrayList<BankDataModel>bankDataModelList,
                                    ArrayList<VisaDataModel> visaDataModelList ,
                                    ArrayList<CategoriesDataFilterModel>categoriesDataFilterModelList ,
                                    ArrayList<UserDataModel>userDataModelList ,
                                    ArrayList<ShiftsDataModel>shiftsDataModelList ,
                                    ArrayList<AssetsDataModel>assetsDataModelList ,
                                    ArrayList<TaxDataModel>taxDataModelList ,
                                    String status);
    /**
     * Consignment supplier balances reuse SuppBalanceModel from passSuppBalanceData, so the same
     * element type travels through two methods. The consignment summary and sales callbacks that
     * follow each have their own types.
     */
    void passSuppConsignmentBalanceData(ArrayList<SuppBalanceModel>suppBalanceModelArrayListResponse , String status);
    void passConsignmentSuppSummaryData(ArrayList<ConsignmentSuppSummaryDataModel>consignmentSuppSummaryDataModelArrayListResponse , String status);
    void passConsignmentSuppSummaryDia(ArrayList<ConsignmnetSuppModel>consignmnetSuppModelArrayListResponse , String status);
    void passConsignmentSalesReport(ArrayList<ConsignmentSalesModel>consignmentSalesModelArrayListResponse , String status);
    /**
     * Task numbers, registration numbers and bill indexes arrive together in one call with three
     * distinct types. Argument order is therefore enforced by the compiler.
     */
    void passTaskNumRegNum(ArrayList<TaskDataModel>taskDataModelArrayListResponse ,
                           ArrayList<RegNumDataModel>regNumDataModelArrayListResponse ,
                           ArrayList<BillIndexDataModel>billIndexDataModelArrayListResponse ,
                           String status);
    /**
     * Sale, resale, purchase and repurchase numbers come as four lists of distinct types.
     * passInvoiceNumWithPrefix below takes exactly the same four types, so the presence of a
     * prefix is signalled only by which method is called.
     */
    void passInvoiceNum(ArrayList<SaleInvoiceNumModel>saleInvoiceNumModelArrayListResponse ,
                        ArrayList<ResaleInvoiceNumModel>resaleInvoiceNumModelArrayListResponse ,
                        ArrayList<PurchaseInvoiceNumModel>purchaseInvoiceNumModelArrayListResponse ,
                        ArrayList<RepurchaseInvoiceNumModel>repurchaseInvoiceNumModelArrayListResponse ,
                        String status);
    /**
     * The signature is identical to passInvoiceNum apart from the name. A caller that picks the
     * wrong one of the two still compiles, and the implementation receives prefixed numbers in the
     * unprefixed path or the reverse.
     */
    void passInvoiceNumWithPrefix(ArrayList<SaleInvoiceNumModel>saleInvoiceNumModelArrayListResponse ,
                                  ArrayList<ResaleInvoiceNumModel>resaleInvoiceNumModelArrayListResponse ,
                                  ArrayList<PurchaseInvoiceNumModel>purchaseInvoiceNumModelArrayListResponse ,
                                  ArrayList<RepurchaseInvoiceNumModel>repurchaseInvoiceNumModelArrayListResponse ,
                                  String status);
    /**
     * Dates and times both use DateModel, so the first list is the date list and the second the
     * time list purely by position. Reversing them compiles without complaint.
     */
    void passDate(ArrayList<DateModel>dateModelArrayList ,
                  ArrayList<DateModel>timeModelArrayList ,
                  String status);

    void passSimpleCategoryData(ArrayList<SimpleCategoryDataModel>simpleCategoryDataModelArrayListResponse , String status);
    void passInvoicePaymentResponse(ArrayList<InvoicePaymentResponseModel>invoicePaymentResponseModelArrayListResponse , String status);
    /**
     * The eight detailed-customer callbacks through PassDetailedCustomerCategoryProfit all take
     * ArrayList of DetailedCustomerModel. Sales invoices, refunds, receipts, installments,
     * outstanding invoices, categories and the two profit views are told apart only by the method
     * invoked.
     */
    void PassDetailedCustomerSalesInvoices(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    void PassDetailedCustomerRefundInvoices(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    void PassDetailedCustomerReceipts(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    void PassDetailedCustomerInstallments(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    void PassDetailedCustomerOutstandingInvoices(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    void PassDetaildCustomerCategories(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    void PassDetailedCustomerInvoiceProfit(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    void PassDetailedCustomerCategoryProfit(ArrayList<DetailedCustomerModel> detailedCustomerModelArrayListResponse , String status);
    /**
     * Invoice profit and customer profit for a category both use DetailedCategoryProfitModel. As
     * with the customer callbacks above, the method name is the only discriminator between them.
     */
    void PassDetailedCategoryInvoiceProfit(ArrayList<DetailedCategoryProfitModel> detailedCategoryProfitModelArrayListResponse , String status);
    void PassDetailedCategoryCustomerProfit(ArrayList<DetailedCategoryProfitModel> detailedCategoryProfitModelArrayListResponse , String status);
    /**
     * The six detailed-supplier callbacks through PassDetailedSuppCategories share
     * DetailedSuppModel. A caller passing supplier receipts to the installments method, for
     * example, type-checks without error.
     */
    void PassDetailedSuppPurchaseInvoice(ArrayList<DetailedSuppModel> detailedSuppModelArrayListResponse , String status);
    void PassDetailedSuppRefundInvoice(ArrayList<DetailedSuppModel> detailedSuppModelArrayListResponse , String status);
    void PassDetailedSuppReciepts(ArrayList<DetailedSuppModel> detailedSuppModelArrayListResponse , String status);
    void PassDetailedSuppInstallments(ArrayList<DetailedSuppModel> detailedSuppModelArrayListResponse , String status);
    void PassDetailedSuppPayableInvoice(ArrayList<DetailedSuppModel> detailedSuppModelArrayListResponse , String status);
    void PassDetailedSuppCategories(ArrayList<DetailedSuppModel> detailedSuppModelArrayListResponse , String status);
    /**
     * The five detailed-notification callbacks through passDetailedExpirationCategories share
     * DetailedNotificationModel, so maximum, minimum, recession, negative-balance and expiration
     * data are distinguished only by method.
     */
    void passDetailedMaximumCategories(ArrayList<DetailedNotificationModel> detailedNotificationModelArrayListResponse , String status);
    void passDetailedMinimumCategories(ArrayList<DetailedNotificationModel> detailedNotificationModelArrayListResponse , String status);
    void passDetailedRecessionCategories(ArrayList<DetailedNotificationModel> detailedNotificationModelArrayListResponse , String status);
    void passDetailedNegativeBalanceCategories(ArrayList<DetailedNotificationModel> detailedNotificationModelArrayListResponse , String status);
    void passDetailedExpirationCategories(ArrayList<DetailedNotificationModel> detailedNotificationModelArrayListResponse , String status);
    /**
     * Month transition data has its own DetailedCategoryTransitionModel. Month sales and month
     * purchases share DetailedCategorySalePurchaseModel, so only those two can be swapped by
     * mistake.
     */
    void passDetailedCategoryMonthTransition(ArrayList<DetailedCategoryTransitionModel> detailedCategoryTransitionModelArrayListResponse , String status);
    void passDetailedCategoryMonthSale(ArrayList<DetailedCategorySalePurchaseModel> detailedCategorySalePurchaseModelArrayListResponse , String status);
    void passDetailedCategoryMonthPurchase(ArrayList<DetailedCategorySalePurchaseModel> detailedCategorySalePurchaseModelArrayListResponse , String status);
    /**
     * All five lists are StatisticsCategoryModel, in the order maximum, minimum, expiration,
     * no-balance, recession. Position alone carries meaning, and this order does not match
     * PassSimpleNotificationData, which starts with expiration and ends with maximum.
     */
    void PassStatisticCategoryData(ArrayList<StatisticsCategoryModel> statisticsCategoryMaximumArrayList,
                                   ArrayList<StatisticsCategoryModel> statisticsCategoryMinimumArrayList,
                                   ArrayList<StatisticsCategoryModel> statisticsCategoryExpirationArrayList,
                                   ArrayList<StatisticsCategoryModel> statisticsCategoryNoBalanceArrayList,
                                   ArrayList<StatisticsCategoryModel> statisticsCategoryRecessionArrayList,
                                   String status);
    /**
     * BranchDataModel and VisaDataModel are written fully qualified because the simple names are
     * already imported from the model and reportmodel packages. The StoreDataModel here is the
     * imported invoicesettings class, so it needs no qualification.
     */
    void passInvoiceSettingsData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> branchDataModelArrayList,
                                 ArrayList<StoreDataModel> storeDataModelArrayList,
                                 ArrayList<StorageDataInvoiceSettingsModel> storageDataInvoiceSettingsModelArrayList,
                                 ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.VisaDataModel> visaDataModelArrayList,
                                 ArrayList<BankDataInvoiceSettingsModel> bankDataInvoiceSettingsModelArrayList,
                                 String status);
    /**
     * The TaxDataModel import resolves to the reportmodel class, so this invoicesettings tax class
     * must be named in full.
     */
    void passTaxData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> taxDataModelArrayList, String status);
    /**
     * StoreDataModel is imported from invoicesettings, so this model-package class is written out
     * in full. passStoreData and the store list in passInvoiceSettingsData therefore take
     * different classes despite sharing the simple name.
     */
    void passStoreData(ArrayList<com.dorrora.dorrora_one.model.StoreDataModel> storeDataModelArrayList, String status);

    /**
     * Eight StatisticCustomerModel lists arrive in the fixed order maximum, minimum, expiration,
     * out-of-store, recession, late receivable, installments, attach. Every argument has the same
     * type, so a misplaced list goes undetected by the compiler.
     */
    void passStatisticsCustomerData(ArrayList<StatisticCustomerModel> statisticsCustomerMaximumArrayList,
                                    ArrayList<StatisticCustomerModel> statisticsCustomerMinimumArrayList,
                                    ArrayList<StatisticCustomerModel> statisticsCustomerExpirationArrayList,
                                    ArrayList<StatisticCustomerModel> statisticsCustomerOutOfStoreArrayList,
                                    ArrayList<StatisticCustomerModel> statisticsCustomerRecessionArrayList,
                                    ArrayList<StatisticCustomerModel> statisticsCustomerLateReceivableArrayList,
                                    ArrayList<StatisticCustomerModel> statisticsCustomerInstallmentsArrayList,
                                    ArrayList<StatisticCustomerModel> statisticsCustomerAttachArrayList,
                                    String status);
   /**
    * Seven StatisticSuppModel lists follow the order maximum, minimum, expiration, balance,
    * recession, late installments, attach. Only the first three and the fifth line up with the
    * customer version, so positions cannot be mapped one to one between the two methods.
    */
   void passStatisticsSuppData(ArrayList<StatisticSuppModel> statisticsSuppMaximumArrayList,
                               ArrayList<StatisticSuppModel> statisticsSuppMinimumArrayList,
                               ArrayList<StatisticSuppModel> statisticsSuppExpirationArrayList,
                               ArrayList<StatisticSuppModel> statisticsSuppBalanceArrayList,
                               ArrayList<StatisticSuppModel> statisticsSuppRecessionArrayList,
                               ArrayList<StatisticSuppModel> statisticsSuppLateInstallmentsArrayList,
                               ArrayList<StatisticSuppModel> statisticsSuppAttachArrayList,
                               String status);



}
