/*
 * Serves as a common parent for the app's fragments. When attached, it installs a process-wide
 * uncaught-exception handler. It falls back to a placeholder text view when a subclass builds no
 * layout, and it offers a helper that marks views selected. The bulk of the class is empty
 * implementations of the PassDataInterface data callbacks, each taking one or more ArrayLists of
 * model objects plus a status string. Every one of those bodies is empty, so a subclass sees a
 * delivery only if it overrides that exact method. The class has no fields, so subclasses share no
 * state through it.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrora.dorrora_one.R;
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
import com.dorrora.dorrora_one.utils.ExceptionHandler;

import java.util.ArrayList;

public class BaseFragment extends Fragment implements PassDataInterface {

    /**
     * Registers the uncaught-exception handler when any fragment is attached, subclasses included.
     */
    @Override
    public void onAttach(Context context) {
        // The superclass call comes first because Android requires lifecycle overrides to call
        // through and throws if they do not; by this point the fragment is attached to its host,
        // so the getActivity() on the next statement refers to the host activity.
        super.onAttach(context);
        // Registers a process-wide handler, not one scoped to this fragment: every thread without
        // its own handler reports through this one. Each attach replaces the previous
        // handler, so the most recently attached fragment's activity is the one handed to
        // ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(getActivity()));
    }

    /**
     * Produces a placeholder TextView. Subclasses that build their own layout override this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() is only non-null while the fragment is attached, which holds during
        // onCreateView. The TextView depends on that.
        TextView tv = new TextView(getActivity());
        // Passing the resource id rather than a literal lets the TextView resolve the text from
        // the app's string resources for the current configuration.
        tv.setText(R.string.hello_blank_fragment);
        // The view is returned without being added to container, because the fragment manager
        // attaches the returned root itself; adding it here as well would give the view a second
        // parent and throw.
        return tv;
    }

    /**
     * Marks each passed view as selected, which changes its drawable state so selector backgrounds
     * or colors switch to their selected variant. It only ever sets true: a view that is already
     * selected stays so, and other views are not cleared, so a caller wanting a single selected
     * item must reset the rest first. With no arguments the loop never runs. Example:
     * setSelected(a, null, b) selects a and b and skips the null.
     */
    protected void setSelected(View... view) {
        for (int i = 0; i < view.length; i++) {
            // Null entries are skipped so callers can pass views that may be absent without
            // checking each one first.
            if (view[i] != null) {
                view[i].setSelected(true);
            }
        }
    }

    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String status) {

    }

    @Override
    public void passSimpleCategoryData(ArrayList<SimpleCategoryDataModel> array, String status) {

    }

    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> array, String status) {

    }

    /**
     * Seven supplier lists arrive in one call, followed by the status. All seven share
     * StatisticSuppModel, so an override that reorders them still compiles, and two swapped lists
     * would go unnoticed; position alone decides which list is which.
     */
    @Override
    public void passStatisticsSuppData(ArrayList<StatisticSuppModel> supp_tax_credit, ArrayList<StatisticSuppModel> supp_categories, ArrayList<StatisticSuppModel> supp_refund_invoices, ArrayList<StatisticSuppModel> supp_purchase_invoices_discount_cash, ArrayList<StatisticSuppModel> supp_out_standing_invoices_cash, ArrayList<StatisticSuppModel> supp_receipt_paid_number_cash, ArrayList<StatisticSuppModel> supp_installments_number_cash, String status) {

    }

    /**
     * Eight StatisticCustomerModel lists plus status. Parameter names in an override need not
     * match these, and only position identifies each list, so reading the third parameter always
     * yields whatever the caller put third.
     */
    @Override
    public void passStatisticsCustomerData(ArrayList<StatisticCustomerModel> cust_tax_credit, ArrayList<StatisticCustomerModel> cust_categories, ArrayList<StatisticCustomerModel> cust_refund_invoices, ArrayList<StatisticCustomerModel> cust_sale_invoices_discount_cash, ArrayList<StatisticCustomerModel> out_standing_invoices_cash, ArrayList<StatisticCustomerModel> cash_receipts_number_cash, ArrayList<StatisticCustomerModel> installments_number_cash, ArrayList<StatisticCustomerModel> profit_from_cust, String status) {

    }

    /**
     * The detailed customer callbacks here and further down all carry
     * ArrayList<DetailedCustomerModel>, so the element type does not tell them apart; which method
     * is called decides what the list means.
     */
    @Override
    public void PassDetaildCustomerCategories(ArrayList<DetailedCustomerModel> detailed_cust_category, String status) {

    }

    @Override
    public void PassDetailedCustomerSalesInvoices(ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice, String status) {

    }

    @Override
    public void PassDetailedCustomerRefundInvoices(ArrayList<DetailedCustomerModel> detailed_cust_refund_invoice, String status) {

    }

    @Override
    public void PassDetailedCustomerOutstandingInvoices(ArrayList<DetailedCustomerModel> detailed_customer_outstanding_inv, String status) {

    }

    /**
     * The detailed supplier callbacks likewise all pass ArrayList<DetailedSuppModel>, and a
     * subclass handling several of them must override each method separately.
     */
    @Override
    public void PassDetailedSuppCategories(ArrayList<DetailedSuppModel> detailed_supp_categories, String status) {

    }

    @Override
    public void PassDetailedSuppPurchaseInvoice(ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice, String status) {

    }

    @Override
    public void PassDetailedSuppRefundInvoice(ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, String status) {

    }

    /**
     * Five lists of one element type come together, so an override that needs only one of them
     * still receives all five plus the status.
     */
    @Override
    public void PassSimpleNotificationData(ArrayList<SimpleNotificationModel> minimum_notifications, ArrayList<SimpleNotificationModel> maximum_notifications, ArrayList<SimpleNotificationModel> recession_notifications, ArrayList<SimpleNotificationModel> expiration_notifications, ArrayList<SimpleNotificationModel> negative_balance_notifications, String status) {

    }

    /**
     * Each notification kind also has its own detailed callback taking
     * ArrayList<DetailedNotificationModel>. These are separate methods from
     * PassSimpleNotificationData, so overriding that one does not capture the detailed lists.
     */
    @Override
    public void passDetailedMinimumCategories(ArrayList<DetailedNotificationModel> minimum_categories, String status) {

    }

    @Override
    public void passDetailedMaximumCategories(ArrayList<DetailedNotificationModel> maximum_categories, String status) {

    }

    @Override
    public void passDetailedRecessionCategories(ArrayList<DetailedNotificationModel> recession_categories, String status) {

    }

    @Override
    public void passDetailedExpirationCategories(ArrayList<DetailedNotificationModel> expiration_categories, String status) {

    }

    @Override
    public void passDetailedNegativeBalanceCategories(ArrayList<DetailedNotificationModel> negative_balance_categories, String status) {

    }

    /**
     * Five StatisticsCategoryModel lists in a fixed order; an override reads them by position, as
     * the compiler attaches no meaning to parameter names.
     */
    @Override
    public void PassStatisticCategoryData(ArrayList<StatisticsCategoryModel> category_cost, ArrayList<StatisticsCategoryModel> total_month_sales, ArrayList<StatisticsCategoryModel> number_of_transaction, ArrayList<StatisticsCategoryModel> quantity_purchased, ArrayList<StatisticsCategoryModel> category_profit, String status) {

    }

    /**
     * Month purchase and month sale share DetailedCategorySalePurchaseModel, while the month
     * transition callback below uses its own type, so one override cannot serve all three.
     */
    @Override
    public void passDetailedCategoryMonthPurchase(ArrayList<DetailedCategorySalePurchaseModel> month_purchase, String status) {

    }

    @Override
    public void passDetailedCategoryMonthSale(ArrayList<DetailedCategorySalePurchaseModel> month_sale, String status) {

    }

    @Override
    public void passDetailedCategoryMonthTransition(ArrayList<DetailedCategoryTransitionModel> trans_month, String status) {

    }

    @Override
    public void PassDetailedSuppPayableInvoice(ArrayList<DetailedSuppModel> detailed_supp_payable_invoice, String status) {

    }

    @Override
    public void PassDetailedSuppReciepts(ArrayList<DetailedSuppModel> detailed_supp_reciepts, String status) {

    }

    @Override
    public void PassDetailedSuppInstallments(ArrayList<DetailedSuppModel> detailed_supp_installments, String status) {

    }

    @Override
    public void PassDetailedCustomerReceipts(ArrayList<DetailedCustomerModel> detailed_customer_reciepts, String status) {

    }

    @Override
    public void PassDetailedCustomerInstallments(ArrayList<DetailedCustomerModel> detailed_customer_installments, String status) {

    }

    /**
     * The profit detail callbacks alternate between DetailedCategoryProfitModel and
     * DetailedCustomerModel lists, so an override must declare the exact list type of the method
     * it replaces.
     */
    @Override
    public void PassDetailedCategoryCustomerProfit(ArrayList<DetailedCategoryProfitModel> cate_cust_profit, String status) {

    }

    @Override
    public void PassDetailedCustomerCategoryProfit(ArrayList<DetailedCustomerModel> detailed_customer_category_profit, String status) {

    }

    @Override
    public void PassDetailedCategoryInvoiceProfit(ArrayList<DetailedCategoryProfitModel> cate_invoice_profit, String status) {

    }

    @Override
    public void PassDetailedCustomerInvoiceProfit(ArrayList<DetailedCustomerModel> detailed_customer_invoice_profit, String status) {

    }

    @Override
    public void passInvoiceResult(ArrayList<InvoiceResultModel> invoice_result, String status) {

    }

    @Override
    public void passTaskNumRegNum(ArrayList<TaskDataModel> task_data, ArrayList<RegNumDataModel> reg_num_data, ArrayList<BillIndexDataModel> bill_index_data, String status) {

    }

    /**
     * passInvoiceNum and passInvoiceNumWithPrefix have identical parameter lists. Overriding one
     * leaves the other empty, so a subclass that may be called through either needs both.
     */
    @Override
    public void passInvoiceNum(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> resale_invoice_num, ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num, ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num, String status) {

    }

    @Override
    public void passInvoiceNumWithPrefix(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> resale_invoice_num, ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num, ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num, String status) {

    }

    /**
     * The type is spelled out because the imported TaxDataModel is the report-model class that
     * passAllAccountTransWithDia takes. These are two distinct types with the same simple name,
     * and the import decides which one an unqualified name means.
     */
    @Override
    public void passTaxData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> tax_data, String status) {

    }

    /**
     * The visa and bank callbacks here take invoice-model types, distinct from the report-model
     * VisaDataModel and BankDataModel used in passAllAccountTransWithDia.
     */
    @Override
    public void passVisaData(ArrayList<VisaDataInvoiceModel> visa_data, String status) {

    }

    @Override
    public void passBankData(ArrayList<BankDataInvoiceModel> bank_data, String status) {

    }

    @Override
    public void passCustinInvoiceData(ArrayList<CustinInvoiceModel> cust_data, String status) {

    }

    /**
     * The report callbacks from here on each carry a single list and the status. The base does
     * nothing with either, so checking the status or handling an empty list is left entirely to
     * the override.
     */
    @Override
    public void passCustomersCauseLosses(ArrayList<CustomersCauseLossesModel> custs_cause_losses_data, String status) {

    }

    @Override
    public void passLateInstallments(ArrayList<LateInstallmentsModel> late_installments, String status) {

    }

    @Override
    public void passTotalCustomersProfit(ArrayList<TotalCustomersProfitModel> total_customers_profit_data, String status) {

    }

    @Override
    public void passTotalPayableInstallments(ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data, String status) {

    }

    @Override
    public void passCategoryTrans(ArrayList<CategoryTransModel> category_trans, String status) {

    }

    /**
     * passStoreTrans and passStoreInventory share StoreTransStoreInventoryModel, so only the
     * method called tells a subclass which of the two reports the rows belong to.
     */
    @Override
    public void passStoreTrans(ArrayList<StoreTransStoreInventoryModel> store_trans_data, String status) {

    }

    @Override
    public void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel> category_cause_losses, String status) {

    }

    @Override
    public void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel> categories_about_expire_data, String status) {

    }

    @Override
    public void passNetSales(ArrayList<NetSaleModel> netSales, String status) {

    }

    @Override
    public void passSaleTrans(ArrayList<SaleTransModel> sale_trans_data, String status) {

    }

    @Override
    public void passNetPurchases(ArrayList<NetPurchaseModel> netPurchases, String status) {

    }

    @Override
    public void passPurchaseTrans(ArrayList<PurchaseTransModel> purchase_trans_data, String status) {

    }

    /**
     * Both lists are ArrayList<DateModel>, so only their position separates the first from the
     * second.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String status) {

    }

    @Override
    public void passContractData(ArrayList<ContractDataModel> contract_data, String status) {

    }

    @Override
    public void passStorageData(ArrayList<StorageDataModel> storage_data, String status) {

    }

    @Override
    public void passUnitesData(ArrayList<UniteDataModel> unite_data, String status) {

    }

    /**
     * Takes the same SuppBalanceModel list type as passSuppBalanceData further down. They remain
     * separate entry points, so handling one does not handle the other.
     */
    @Override
    public void passSuppConsignmentBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String status) {

    }

    @Override
    public void passConsignmentSalesReport(ArrayList<ConsignmentSalesModel> consignmentSalesData, String status) {

    }

    @Override
    public void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> currency_data, String status) {

    }

    @Override
    public void passCategoryDataInvoice(ArrayList<CategoryDataInvoiceModel> category_data, String status) {

    }

    @Override
    public void passCategoryKindData(ArrayList<CategoryKindModel> category_kind_data, String status) {

    }

    /**
     * Uses the fully qualified com.dorrora.dorrora_one.model.StoreDataModel because the imported
     * StoreDataModel is the invoice-settings class used by passInvoiceSettingsData.
     */
    @Override
    public void passStoreData(ArrayList<com.dorrora.dorrora_one.model.StoreDataModel> array, String status) {

    }

    @Override
    public void passTreasureTransData(ArrayList<TreasureTransModel> treasure_trans_data, String status) {

    }

    @Override
    public void passExpensesReview(ArrayList<ExpensesReviewModel> expensesReviewData, String status) {

    }

    @Override
    public void passRevenueReview(ArrayList<RevenueReviewModel> revenueReviewData, String status) {

    }

    /**
     * Each of the four invoice review callbacks uses its own model type, so no single override
     * covers them; each needs its own method even when the handling is alike.
     */
    @Override
    public void passSaleInvoicesReview(ArrayList<SaleInvoiceReviewModel> sale_invoice_review, String status) {

    }

    @Override
    public void passPurchaseInvoiceReview(ArrayList<PurchaseInvoiceReviewModel> purchase_invoice_review, String status) {

    }

    @Override
    public void passRefundSaleInvoiceReview(ArrayList<RefundSaleInvoiceReviewModel> refund_sale_invoice_review, String status) {

    }

    @Override
    public void passRefundPurchaseInvoiceReview(ArrayList<RefundPurchaseInvoiceReviewModel> refund_purchase_invoice_review, String status) {

    }

    @Override
    public void passInvoicePaymentReview(ArrayList<InvoicePaymentReviewModel> invoicePaymentReview, String status) {

    }

    @Override
    public void passCategoryDeficiencies(ArrayList<CategoriesDeficienciesModel> category_deficiencies_data, String status) {

    }

    /**
     * passConsignmentSuppSummaryData and passConsignmentSuppSummaryDia differ only in their list
     * type, so each must be overridden on its own.
     */
    @Override
    public void passConsignmentSuppSummaryData(ArrayList<ConsignmentSuppSummaryDataModel> supp_summary_data, String status) {

    }

    @Override
    public void passConsignmentSuppSummaryDia(ArrayList<ConsignmnetSuppModel> supp_data, String status) {

    }

    @Override
    public void passStoreInventory(ArrayList<StoreTransStoreInventoryModel> store_inventory_data, String status) {

    }

    @Override
    public void passSuppBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String status) {

    }

    @Override
    public void passCustBalanceData(ArrayList<CustBalanceModel> cust_balance_data, String status) {

    }

    @Override
    public void passCustSuppTransData(ArrayList<CustSuppTransModel> cust_supp_trans_data, String status) {

    }

    @Override
    public void passAccountTrans(ArrayList<AccountTransModel> account_trans_data, String status) {

    }

    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String status) {

    }

    @Override
    public void passCashCustData(ArrayList<CashCustData> cashCustData, String status) {

    }

    @Override
    public void passCashZemamData(ArrayList<CashZemamData> cashZemamData, String status) {

    }

    /**
     * The cash number callbacks come in plain and prefixed pairs, for paid and received, each with
     * its own model type. An override must name the type exactly as imported, including
     * CashReceivedNumWIthPrefixModel as written.
     */
    @Override
    public void passCashPaidNum(ArrayList<CashPaidNumModel> cashPaidNumModels, String status) {

    }

    @Override
    public void passCashReceivedNum(ArrayList<CashReceivedNumModel> cashReceivedNumModels, String status) {

    }

    @Override
    public void passCashSuppData(ArrayList<CashSuppData> cashSuppData, String status) {

    }

    @Override
    public void passCashPaidNumWithPrefix(ArrayList<CashPaidNumWithPrefixModel> cashPaidNumWithPrefixModels, String status) {

    }

    @Override
    public void passCashReceivedNumWithPrefix(ArrayList<CashReceivedNumWIthPrefixModel> cashReceivedNumWIthPrefixModels, String status) {

    }

    /**
     * passCashReceivableDealings and passCashReceivableInvoicePayment both take
     * ArrayList<ReceivableDealingsModel>, so the method chosen is the only thing that
     * distinguishes the two deliveries.
     */
    @Override
    public void passCashReceivableDealings(ArrayList<ReceivableDealingsModel> receivableDealingsData, String status) {

    }

    @Override
    public void passCashReceivableInvoicePayment(ArrayList<ReceivableDealingsModel> receivableDealingsData, String status) {

    }

    /**
     * The two response callbacks carry separate types, CashReceivedResponseModel and
     * InvoicePaymentResponseModel, and are overridden independently.
     */
    @Override
    public void passCashReceivedResponse(ArrayList<CashReceivedResponseModel> cashReceivedResponseData, String status) {

    }

    @Override
    public void passInvoicePaymentResponse(ArrayList<InvoicePaymentResponseModel> cashReceivedInvoicePaymentData, String status) {

    }

    @Override
    public void passDebtCollectionReview(ArrayList<DebtCollectionReviewModel> debtCollectionReview, String status) {

    }

    @Override
    public void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel> category_profit, String status) {

    }

    @Override
    public void passTotalAccountTrans(ArrayList<TotalAccountTransModel> total_account_trans_data, String status) {

    }

    @Override
    public void passAccountData(ArrayList<AccountsDataModel> accounts_data, String status) {

    }

    /**
     * Ten lists of ten different types arrive in one call, plus the status. BankDataModel,
     * VisaDataModel and TaxDataModel here are the report-model classes from the imports, not the
     * invoice-model ones that passBankData, passVisaData and passTaxData take.
     */
    @Override
    public void passAllAccountTransWithDia(ArrayList<DuringDealingModel> dealing_data, ArrayList<StorageDataFilterModel> storage_data, ArrayList<CustSuppFilterModel> cust_supp_data, ArrayList<BankDataModel> bank_data, ArrayList<VisaDataModel> visa_data, ArrayList<CategoriesDataFilterModel> category_data, ArrayList<UserDataModel> user_data, ArrayList<ShiftsDataModel> shift_data, ArrayList<AssetsDataModel> assets_data, ArrayList<TaxDataModel> tax_data, String status) {

    }

    @Override
    public void passCustProfitTrans(ArrayList<CustomerProfitTransModel> cust_profit_trans_data, String status) {

    }

    @Override
    public void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> category_profit_trans, String status) {

    }

    @Override
    public void passExpensesTransData(ArrayList<ExpensesTransModel> expenses_trans_data, String status) {

    }

    @Override
    public void passRevenueTransData(ArrayList<RevenueTransModel> revenue_trans_data, String status) {

    }

    @Override
    public void passPaymentsTransData(ArrayList<PaymentsTransModel> payments_trans_data, String status) {

    }

    @Override
    public void passCollectiveTransData(ArrayList<CollectiveTransModel> collective_trans_data, String status) {

    }

    /**
     * BranchDataModel and VisaDataModel are spelled out as the invoice-settings classes because
     * their simple names are imported from other packages. StoreDataModel is unqualified, so it
     * resolves to the invoice-settings import, the reverse of passStoreData.
     */
    @Override
    public void passInvoiceSettingsData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> branch_data, ArrayList<StoreDataModel> store_data, ArrayList<StorageDataInvoiceSettingsModel> storage_data, ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.VisaDataModel> visa_data, ArrayList<BankDataInvoiceSettingsModel> bank_data, String status) {

    }

    @Override
    public void passCustBalanceDia(ArrayList<CustDataModel> cust_data, ArrayList<CustGroupDataModel> cust_group_data, String status) {

    }

    @Override
    public void passSuppBalanceDia(ArrayList<SuppDataModel> supp_data, ArrayList<SuppGroupDataModel> supp_group_data, String status) {

    }

    /**
     * Both lists share VerifyModel, so only their position distinguishes them, and overrides need
     * not copy these parameter names.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String status) {

    }

    /**
     * The four lists use the same element types as passProduceCompany, passSimpleCustSuppData,
     * passKindGroup and passCategoryKindData. A call here still reaches only this method, so a
     * subclass wanting the same handling must wire it up itself.
     */
    @Override
    public void passCategoryDeficienciesDialog(ArrayList<ProduceCompanyModel> produce_company_data, ArrayList<SimpleCustSuppModel> array, ArrayList<KindGroupModel> category_group_data, ArrayList<CategoryKindModel> category_kind_data, String status) {

    }

    @Override
    public void passProduceCompany(ArrayList<ProduceCompanyModel> produce_company, String status) {

    }

    /**
     * Like the rest, this callback returns void, so the caller gets no signal back about whether a
     * subclass handled the data.
     */
    @Override
    public void passKindGroup(ArrayList<KindGroupModel> kind_group, String status) {
    }

}
