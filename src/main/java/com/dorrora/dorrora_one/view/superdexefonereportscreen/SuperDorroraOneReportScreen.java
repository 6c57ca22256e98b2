/*
 * Shows one report at a time. The activity reads the report name, connection details, date range,
 * filter values and already-loaded result lists from the Intent that launched it. It then chooses
 * one of six report fragment types by that name and passes the values on. onCreate first checks
 * the login state, applies the saved language and copies every extra into fields; its switch on
 * report_name then calls at most one inflate method. Each inflate method builds a new fragment and
 * a new Bundle holding the shared keys plus the keys its report case needs, then puts that
 * fragment into actual_report_container. Pressing back cancels any pending request held in
 * CallingOrangeService's static call fields before the activity closes.
 */
package com.dorrora.dorrora_one.view.superdexefonereportscreen;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.AccountsReportActualReport;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.CustSuppActualReport;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.PurchaseReportActualReport;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.SaleReportActualReport;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.StoreReportActualReport;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.TakingExchangeReportActualReport;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All report state lives in package-private fields that onCreate fills once from the Intent. The
 * inflate methods only read those fields, so they produce correct arguments only after onCreate
 * has copied the extras.
 */
public class SuperDorroraOneReportScreen extends BaseActivity {
    /**
     * Set in onCreate from getSupportFragmentManager before any inflate method runs. Each inflate
     * method starts its transaction from it, so calling one earlier would throw a
     * NullPointerException.
     */
    FragmentManager fragmentManager;
    /**
     * Every inflate method assigns a new transaction here. A FragmentTransaction can be committed
     * only once, so each report needs a fresh one.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Arguments for the fragment being created. Each inflate call builds a new Bundle, so keys
     * added for one report never carry over into another.
     */
    Bundle bundle;
    /**
     * Language code taken from the stored user data under the key "ar". When it is null, no locale
     * is set, both in onCreate and in onConfigurationChanged.
     */
    String lang;
    /**
     * Map returned by SharedPreference.getUserData in onCreate; only the language entry is read
     * from it here.
     */
    HashMap<String, Object> shared_data;
    /**
     * Used for the login check in onCreate and for the logout when that check fails.
     */
    SharedPreference shared_preference;
    /**
     * Created in onCreate only after a successful login check; onConfigurationChanged makes its
     * own local instance instead of using this field.
     */
    Localization localization;

    /**
     * Each field holds the fragment most recently created by its inflate method. Every call
     * overwrites the field with a new instance.
     */
    StoreReportActualReport storeReportActualReport;
    CustSuppActualReport custSuppActualReport;
    PurchaseReportActualReport purchaseReportActualReport;
    SaleReportActualReport saleReportActualReport;
    TakingExchangeReportActualReport takingExchangeReportActualReport;
    AccountsReportActualReport accountsReportActualReport;

    /**
     * Copied from Intent extras in onCreate. getStringExtra returns null for an absent key, and
     * that null goes into the fragment Bundle as it is. report_name must be present, because a
     * switch on a null String throws a NullPointerException.
     */
    String ip, db, from, to, branch_name, category_name, store_name, report_name;

    /**
     * Read with getIntExtra and a default of 0. An extra the caller did not send is therefore put
     * into the Bundle as 0; the key is still present.
     */
    int branch_id,from_supp_id1,to_supp_id2,supp_filter,supp_id,supp_group_filter,group_id,cust_group_filter,currency;

    /**
     * Customer-side versions of the supplier range and group filters, sent only by the
     * cust_balance case. The remaining ids select the treasure, customer/supplier and account for
     * their transaction reports.
     */
    int from_cust_id1,to_cust_id2,cust_filter,cust_id,treasure_id,cust_supp_id,account_id;
    int cust_code_filter;

    /**
     * Names and codes shown for the selected treasure, customer/supplier, account, customer or
     * supplier. Each one is sent only by the report cases that put it into the Bundle.
     */
    String treasure_name, cust_supp_code, cust_supp_name, account_name, cust_name, supp_name;
    int category_id;
    /**
     * Result lists the caller has already loaded, passed through the Intent as Parcelable lists. A
     * list whose extra is absent stays null, and putParcelableArrayList passes that null on as it
     * is.
     */
    ArrayList<CategoryTransModel> category_trans_data;
    ArrayList<CustBalanceModel> cust_balance_data;
    ArrayList<SuppBalanceModel> supp_balance_data;
    ArrayList<CategoryProfitTransactionModel> category_profit_transaction;
    ArrayList<PurchaseTransModel>  purchase_trans_data;
    ArrayList<SaleTransModel> sale_trans_data;
    ArrayList<TreasureTransModel> treasure_trans_data;
    ArrayList<TotalAccountTransModel> total_account_trans_data;
    ArrayList<TotalCategoriesProfitModel> total_categories_profit_data;
    ArrayList<CustomersCauseLossesModel> cust_cause_losses_data;
    ArrayList<LateInstallmentsModel> late_installments_data;
    ArrayList<TotalCustomersProfitModel> total_customers_profit_data;
    ArrayList<CustomerProfitTransModel> cust_profit_trans_data;
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data;
    ArrayList<CollectiveTransModel> collective_trans_data;
    ArrayList<PaymentsTransModel> payments_trans_data;
    ArrayList<ExpensesTransModel> expenses_trans_data;
    ArrayList<RevenueTransModel> revenue_trans_data;
    ArrayList<AccountTransModel> account_trans_data;
    ArrayList<CustSuppTransModel> cust_supp_trans_data;

/**
 * Cut-off date string, sent by the store inventory cases and by late_installments.
 */
String until_date;

/**
 * Storage place text, sent only by the store transaction and store inventory cases.
 */
String storage_place;

/**
 * Unit choice for the store transaction and inventory reports. It is sent together with the sort
 * and filter values below by those four cases only.
 */
int unit_store_trans_store_inventory;
int filter_value;
/**
 * These three doubles must be put into the Intent as doubles. getDoubleExtra returns the 0 default
 * when the key holds an int or another type, so an id sent as an int would arrive here as 0.0.
 */
double common_id;
double from_value;
double to_value;
int sort_value;

    /**
     * Labels for the four expiry periods, sent unchanged by each categories_about_expire case.
     */
    String first_period, second_period, third_period, fourth_period;

    /**
     * Settings for the deficiencies_category report. Each *_filter_deficiencies_cate value travels
     * with the id or value it qualifies; for example, category_kind_filter_deficiencies_cate goes
     * with category_kind_id.
     */
    int category_group_id;
    int category_kind_id;
    int last_period_filter_deficiencies_cate;
    int category_kind_filter_deficiencies_cate;
    int show_exceed_demand_limit_filter_deficiencies_cate;
    int category_group_filter_deficiencies_cate;
    int supp_filter_deficiencies_cate;
    int balance_filter_value;
    int balance_filter_deficiencies_cate;
    int show_no_balance_categories_filter_deficiencies_cate;
    int produce_company_id;
    int produce_company_filter;
    int store_id;
    /**
     * branch_filter and period_filter are shared by the customer and supplier balance reports,
     * which read the same two Intent keys.
     */
    int branch_filter;
    int period_filter;
    int supp_code_filter;
    /**
     * These two lists arrive as Serializable extras rather than Parcelable ones. onCreate casts
     * them back to ArrayList, and inflateStoreReports sends them with putSerializable under the
     * same keys.
     */
    ArrayList<ConsignmentSalesModel> consignmentSalesData;
    ArrayList<ConsignmentSuppSummaryDataModel> supp_summary_data;
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data;
    ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data;
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data;

    /**
     * Period totals for the daily, weekly, monthly and yearly reports. netPurchase decides which
     * of the two lists is used.
     */
    ArrayList<NetSaleModel>  netSalesData;
    ArrayList<NetPurchaseModel>  netPurchaseData;
   /**
    * Decides where the four period names go. 0, which is also the value when the extra is absent,
    * selects the sale report; any other value selects the purchase report.
    */
   int netPurchase;
   /**
    * Sent only by the category_causes_lose case, under the key category_cause_losses_data.
    */
   ArrayList<CategoryCauseLossesModel> category_cause_lose_data;

    /**
     * Creates a StoreReportActualReport. Its arguments start with the values every store report
     * gets: connection, date range, category, branch and store names, plus the report name. The
     * switch then adds the values the named case needs. A name that matches no case still gets
     * those common keys, just no list. The new fragment then takes over actual_report_container.
     */
    private void inflateStoreReports(String reportName) {
        // A new transaction for each call. This must run after onCreate has assigned
        // fragmentManager.
        fragmentTransaction = fragmentManager.beginTransaction();
        storeReportActualReport = new StoreReportActualReport();
        bundle = new Bundle();
        // ip and db go into every report's Bundle, so every fragment type gets the same connection
        // target.
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putString("category_name", category_name);
        // Uses the parameter rather than the report_name field, so the Bundle always names the
        // case the switch below handled.
        bundle.putString("report_name", reportName);
        bundle.putString("branch_name", branch_name);
        bundle.putString("store_name", store_name);
        // Each case adds only the keys for its own report; keys a case leaves out are simply
        // missing from the Bundle. Putting a key again replaces the earlier value with the same
        // field. For example, store_trans_with_great_unit adds store_id, the unit, sort and filter
        // settings, common_id, the from/to range, storage_place and store_trans_data.
        switch (reportName) {
            case "store_trans_with_great_unit":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putInt("unit_store_trans_store_inventory", unit_store_trans_store_inventory);
                bundle.putInt("sort_value", sort_value);
                bundle.putInt("filter_value", filter_value);
                bundle.putDouble("common_id", common_id);
                bundle.putDouble("from_value", from_value);
                bundle.putDouble("to_value", to_value);
                bundle.putString("storage_place", storage_place);
                bundle.putParcelableArrayList("store_trans_data", store_trans_data);
                break;
            // The minor-unit transaction view sends the same keys as the great-unit one;
            // unit_store_trans_store_inventory and report_name carry the difference.
            case "store_trans_with_minor_unit":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putInt("unit_store_trans_store_inventory", unit_store_trans_store_inventory);
                bundle.putInt("sort_value", sort_value);
                bundle.putInt("filter_value", filter_value);
                bundle.putDouble("common_id", common_id);
                bundle.putDouble("from_value", from_value);
                bundle.putDouble("to_value", to_value);
                bundle.putString("storage_place", storage_place);
                bundle.putParcelableArrayList("store_trans_data", store_trans_data);
                break;

                // The inventory cases send the same keys as the transaction cases, plus
                // until_date, and send store_inventory_data instead of store_trans_data.
                case "store_inventory_with_great_unit":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putInt("unit_store_trans_store_inventory", unit_store_trans_store_inventory);
                bundle.putInt("sort_value", sort_value);
                bundle.putInt("filter_value", filter_value);
                bundle.putDouble("common_id", common_id);
                bundle.putString("until_date", until_date);
                bundle.putDouble("from_value", from_value);
                bundle.putDouble("to_value", to_value);
                bundle.putString("storage_place", storage_place);
                bundle.putParcelableArrayList("store_inventory_data", store_inventory_data);
                break;
            case "store_inventory_with_minor_unit":


                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putInt("unit_store_trans_store_inventory", unit_store_trans_store_inventory);
                bundle.putInt("sort_value", sort_value);
                bundle.putInt("filter_value", filter_value);
                bundle.putDouble("common_id", common_id);
                bundle.putString("until_date", until_date);
                bundle.putDouble("from_value", from_value);
                bundle.putDouble("to_value", to_value);
                bundle.putString("storage_place", storage_place);
                bundle.putParcelableArrayList("store_inventory_data", store_inventory_data);
                break;

            // All four expiry windows send the same store and period keys and
            // categories_about_expire_data. Only report_name tells them apart.
            case "categories_about_expire_within_month":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putString("first_period", first_period);
                bundle.putString("second_period", second_period);
                bundle.putString("third_period", third_period);
                bundle.putString("fourth_period", fourth_period);
                bundle.putParcelableArrayList("categories_about_expire_data", categories_about_expire_data);
                break;
            case "categories_about_expire_within_year":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putString("first_period", first_period);
                bundle.putString("second_period", second_period);
                bundle.putString("third_period", third_period);
                bundle.putString("fourth_period", fourth_period);
                bundle.putParcelableArrayList("categories_about_expire_data", categories_about_expire_data);
                break;
            case "categories_about_expire_within_eight_month":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putString("first_period", first_period);
                bundle.putString("second_period", second_period);
                bundle.putString("third_period", third_period);
                bundle.putString("fourth_period", fourth_period);

                bundle.putParcelableArrayList("categories_about_expire_data", categories_about_expire_data);
                break;
                case "categories_about_expire_within_four_month":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putString("first_period", first_period);
                bundle.putString("second_period", second_period);
                bundle.putString("third_period", third_period);
                bundle.putString("fourth_period", fourth_period);

                bundle.putParcelableArrayList("categories_about_expire_data", categories_about_expire_data);
                break;
            // Each filter flag is sent next to the id or value it applies to.
            // last_period_filter_deficiencies_cate is sent without a paired value.
            case "deficiencies_category":
                bundle.putString("store_name", store_name);
                bundle.putInt("store_id", store_id);
                bundle.putInt("show_no_balance_categories_filter_deficiencies_cate", show_no_balance_categories_filter_deficiencies_cate);
                bundle.putInt("show_exceed_demand_limit_filter_deficiencies_cate", show_exceed_demand_limit_filter_deficiencies_cate);
                bundle.putInt("produce_company_filter", produce_company_filter);
                bundle.putInt("produce_company_id", produce_company_id);
                bundle.putInt("supp_filter_deficiencies_cate", supp_filter_deficiencies_cate);
                bundle.putInt("supp_id", supp_id);
                bundle.putInt("category_group_filter_deficiencies_cate", category_group_filter_deficiencies_cate);
                bundle.putInt("category_group_id", category_group_id);
                bundle.putInt("category_kind_filter_deficiencies_cate", category_kind_filter_deficiencies_cate);
                bundle.putInt("category_kind_id", category_kind_id);
                bundle.putInt("balance_filter_deficiencies_cate", balance_filter_deficiencies_cate);
                bundle.putInt("balance_filter_value", balance_filter_value);
                bundle.putInt("last_period_filter_deficiencies_cate", last_period_filter_deficiencies_cate);
                bundle.putParcelableArrayList("categories_deficiencies_data", categories_deficiencies_data);
                break;
            // Consignment lists are sent as Serializable under the same keys onCreate read them
            // from. This matches the way they arrived in the Intent.
            case "consignment_sales":
                bundle.putInt("branch_id", branch_id);
                bundle.putSerializable("consignemnt_sales_data", consignmentSalesData);
                break;
            // vendor_summary also identifies the supplier by supp_id and supp_name, alongside
            // branch_id and the summary list.
            case "vendor_summary":
                bundle.putInt("branch_id", branch_id);
                bundle.putSerializable("consignemnt_supp_summary_data", supp_summary_data);
                bundle.putInt("supp_id", supp_id);
                bundle.putString("supp_name", supp_name);
                break;
            // Profit transactions are limited to one category, so this case sends category_id. The
            // two cases below are branch totals and send branch_id instead.
            case "category_profit_transaction":
                bundle.putInt("category_id", category_id);
                bundle.putParcelableArrayList("category_profit_trans_data", category_profit_transaction);
             break;
            case "total_category_profit":
                bundle.putInt("branch_id", branch_id);
                bundle.putParcelableArrayList("total_category_profit_data", total_categories_profit_data);
          break;

            case "category_causes_lose":
                bundle.putInt("branch_id", branch_id);
                bundle.putParcelableArrayList("category_cause_losses_data", category_cause_lose_data);
                break;


             // The four category transaction views share one list and category_id; only
             // report_name separates the general, detailed, price and cost variants.
             case "general_category_trans":
                bundle.putInt("category_id", category_id);
                bundle.putParcelableArrayList("category_trans_data", category_trans_data);
                 break;
               case "detailed_category_trans":
                bundle.putInt("category_id", category_id);
                bundle.putParcelableArrayList("category_trans_data", category_trans_data);
                 break;
               case "explaining_price_category_trans":
                bundle.putInt("category_id", category_id);
                bundle.putParcelableArrayList("category_trans_data", category_trans_data);
                 break;
                case "explaining_cost_category_trans":
                bundle.putInt("category_id", category_id);
                bundle.putParcelableArrayList("category_trans_data", category_trans_data);
                 break;

        }
        // Arguments are attached while the new fragment is not yet added, before the transaction
        // commits.
        storeReportActualReport.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // replace removes any fragment already in actual_report_container and adds this one. No
        // addToBackStack call is made, so pressing back reaches onBackPressed and leaves the
        // activity instead of returning to an earlier report.
        fragmentTransaction.replace(R.id.actual_report_container, storeReportActualReport);
        // commit schedules the change on the main thread rather than running it at once. Every
        // inflate method is called from onCreate, before instance state is saved, so commit does
        // not throw IllegalStateException here.
        fragmentTransaction.commit();
    }

    /**
     * Same steps for customer and supplier reports with a CustSuppActualReport. The common part
     * leaves out the store and category keys that the store reports add.
     */
    private void inflateCustSuppReports(String reportName) {
        fragmentTransaction = fragmentManager.beginTransaction();
        custSuppActualReport = new CustSuppActualReport();
        bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putString("report_name", reportName);

        bundle.putString("branch_name", branch_name);
        // For customers and suppliers alike, the six transaction views all send
        // cust_supp_trans_data with the full customer/supplier identity: id, name and code. They
        // differ only by report_name.
        switch (reportName) {
            case "explaining_currency_cust_trans":
                bundle.putParcelableArrayList("cust_supp_trans_data", cust_supp_trans_data);
                bundle.putInt("branch_id", branch_id);
                bundle.putString("branch_name", branch_name);
                bundle.putInt("cust_supp_id", cust_supp_id);
                bundle.putString("cust_supp_name", cust_supp_name);
                bundle.putString("cust_supp_code", cust_supp_code);
                break;
            case "explaining_enrollment_cust_trans":
                bundle.putParcelableArrayList("cust_supp_trans_data", cust_supp_trans_data);
                bundle.putInt("branch_id", branch_id);
                bundle.putString("branch_name", branch_name);
                bundle.putInt("cust_supp_id", cust_supp_id);
                bundle.putString("cust_supp_name", cust_supp_name);
                bundle.putString("cust_supp_code", cust_supp_code);

                break;

               case "general_cust_trans":
                bundle.putParcelableArrayList("cust_supp_trans_data", cust_supp_trans_data);
                bundle.putInt("branch_id", branch_id);
                bundle.putString("branch_name", branch_name);
                bundle.putInt("cust_supp_id", cust_supp_id);
                bundle.putString("cust_supp_name", cust_supp_name);
                bundle.putString("cust_supp_code", cust_supp_code);
                break;
            case "explaining_currency_supp_trans":
                bundle.putParcelableArrayList("cust_supp_trans_data", cust_supp_trans_data);
                bundle.putInt("branch_id", branch_id);
                bundle.putString("branch_name", branch_name);
                bundle.putInt("cust_supp_id", cust_supp_id);
                bundle.putString("cust_supp_name", cust_supp_name);
                bundle.putString("cust_supp_code", cust_supp_code);
                break;

                case "general_supp_trans":
                bundle.putParcelableArrayList("cust_supp_trans_data", cust_supp_trans_data);
                bundle.putInt("branch_id", branch_id);
                bundle.putString("branch_name", branch_name);
                bundle.putInt("cust_supp_id", cust_supp_id);
                bundle.putString("cust_supp_name", cust_supp_name);
                bundle.putString("cust_supp_code", cust_supp_code);
                break;

                case "explaining_enrollment_supp_trans":
                bundle.putParcelableArrayList("cust_supp_trans_data", cust_supp_trans_data);
                bundle.putInt("branch_id", branch_id);
                bundle.putString("branch_name", branch_name);
                bundle.putInt("cust_supp_id", cust_supp_id);
                bundle.putString("cust_supp_name", cust_supp_name);
                bundle.putString("cust_supp_code", cust_supp_code);

                break;


            // Branch-level totals: only branch_id and the profit list are added.
            case "total_custs_profits":
                bundle.putInt("branch_id", branch_id);
                bundle.putParcelableArrayList("total_custs_profit_data", total_customers_profit_data);
                break;
            // supp_balance and consignment_vendors_balance fall through to one case, so both send
            // identical supplier filters and supp_balance_data. For example, a range query sends
            // supp_code_filter together with from_supp_id1 and to_supp_id2.
            case "supp_balance":
            case "consignment_vendors_balance":
                bundle.putInt("branch_filter", branch_filter);
                bundle.putInt("branch_id", branch_id);
                bundle.putInt("period_filter", period_filter);
                bundle.putInt("supp_code_filter", supp_code_filter);
                bundle.putInt("from_supp_id1", from_supp_id1);
                bundle.putInt("to_supp_id2", to_supp_id2);
                bundle.putInt("supp_filter", supp_filter);
                bundle.putInt("supp_id", supp_id);
                bundle.putInt("supp_group_filter", supp_group_filter);
                bundle.putInt("group_id", group_id);
                bundle.putInt("currency", currency);

                bundle.putParcelableArrayList("supp_balance_data", supp_balance_data);

                break;
            // The list goes out under custs_cause_lose_data, the same key onCreate used to read
            // it.
            case "cust_cause_loses":
                bundle.putInt("branch_id", branch_id);
                bundle.putParcelableArrayList("custs_cause_lose_data", cust_cause_losses_data);
                break;
            // late_installments is the only customer/supplier case that sends until_date.
            case "late_installments":
                bundle.putInt("branch_id", branch_id);
                bundle.putString("until_date", until_date);
                bundle.putString("branch_name", branch_name);
                bundle.putParcelableArrayList("late_installments_data", late_installments_data);
                break;
            // Sent under the key total_payable_installments_data, the same key onCreate read the
            // list from.
            case "total_receivable_installments":
                bundle.putInt("branch_id", branch_id);
                bundle.putString("branch_name", branch_name);
                bundle.putParcelableArrayList("total_payable_installments_data", total_payable_installments_data);
                break;
            // cust_profit_trans identifies the customer by cust_id and cust_name and sends no
            // branch_id.
            case "cust_profit_trans":
                bundle.putInt("cust_id", cust_id);
                bundle.putString("cust_name", cust_name);
                bundle.putParcelableArrayList("cust_profit_trans_data", cust_profit_trans_data);
                break;
            // Customer version of the supplier balance case. group_id and currency are single
            // fields shared by both balance reports, so whichever balance report is shown gets the
            // values the Intent carried.
            case "cust_balance":
                bundle.putInt("branch_filter", branch_filter);
                bundle.putInt("branch_id", branch_id);
                bundle.putInt("period_filter", period_filter);
                bundle.putInt("cust_code_filter", cust_code_filter);
                bundle.putInt("from_cust_id1", from_cust_id1);
                bundle.putInt("to_cust_id2", to_cust_id2);
                bundle.putInt("cust_filter", cust_filter);
                bundle.putInt("cust_id", cust_id);
                bundle.putInt("cust_group_filter", cust_group_filter);
                bundle.putInt("group_id", group_id);
                bundle.putInt("currency", currency);

                bundle.putParcelableArrayList("cust_balance_data", cust_balance_data);
                break;
        }


        // Arguments are complete at this point; the same commit rules as the store reports apply.
        custSuppActualReport.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.actual_report_container, custSuppActualReport);
        fragmentTransaction.commit();
    }

    /**
     * Handles the treasure, expenses, payments, revenue and collective transaction reports.
     * branch_id and branch_name are common to all of them, and each family of four names sends one
     * list.
     */
    private void infalteTake_Exchange_Reports(String reportName) {

        fragmentTransaction = fragmentManager.beginTransaction();
        takingExchangeReportActualReport = new TakingExchangeReportActualReport();
        bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putString("report_name", reportName);
        bundle.putString("branch_name", branch_name);
        bundle.putInt("branch_id", branch_id);
        // Only the treasure names add an entity name and id; the other four families send just
        // their list.
        switch (reportName) {
            case "general_treasure_trans":
            case "detailed_treasure_trans":
            case "explaining_enrollment_treasure_trans":
            case "explaining_currency_treasure_trans":
                bundle.putParcelableArrayList("treasure_trans_data", treasure_trans_data);
                bundle.putString("treasure_name", treasure_name);
                bundle.putInt("treasure_id", treasure_id);


                break;
            case "detailed_expenses_trans":
            case "explaining_enrollment_expenses_trans":
            case "explaining_currency_expenses_trans":
            case "general_expenses_trans":
                bundle.putParcelableArrayList("expenses_trans_data", expenses_trans_data);

                break;
                case "detailed_payments_trans":
            case "explaining_enrollment_payments_trans":
            case "explaining_currency_payments_trans":
            case "general_payments_trans":
                bundle.putParcelableArrayList("payments_trans_data", payments_trans_data);

                break;
                case "detailed_revenue_trans":
            case "explaining_enrollment_revenue_trans":
            case "explaining_currency_revenue_trans":
            case "general_revenue_trans":
                bundle.putParcelableArrayList("revenue_trans_data", revenue_trans_data);

                break;

            case "general_collective_trans":
            case "detailed_collective_trans":
            case "explaining_currency_collective_trans":
            case "explaining_enrollment_collective_trans":
                bundle.putParcelableArrayList("collective_trans_data", collective_trans_data);

                break;

        }
        // A name outside the five families gets only the common keys before the fragment is shown.
        takingExchangeReportActualReport.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // As in the other inflate methods, the fragment replaces the container without a back
        // stack entry.
        fragmentTransaction.replace(R.id.actual_report_container, takingExchangeReportActualReport);
        fragmentTransaction.commit();
    }

    /**
     * Sale reports. The four period names send netSalesData and the four transaction views send
     * sale_trans_data.
     */
    private void inflateSaleReports(String reportName) {
        fragmentTransaction = fragmentManager.beginTransaction();
        saleReportActualReport = new SaleReportActualReport();
        bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putString("report_name", reportName);
        bundle.putString("branch_name", branch_name);
        bundle.putInt("branch_id", branch_id);

        // The period names reach this method only when netPurchase is 0, because onCreate sends
        // them to inflatePurchaseReports otherwise.
        switch (reportName) {
            case  "weekly":
            case "yearly":
            case "daily":
            case "monthly":
                bundle.putParcelableArrayList("netSalesData", netSalesData);
                break;
            case "detailed_sale_trans":
            case "general_sale_trans":
            case "explaining_currency_sale_trans":
            case "explaining_enrollment_sale_trans":
                bundle.putParcelableArrayList("sale_trans_data", sale_trans_data);

                break;
        }
        // The Bundle holds either netSalesData or sale_trans_data, never both, because each name
        // matches exactly one case group.
        saleReportActualReport.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.actual_report_container, saleReportActualReport);
        fragmentTransaction.commit();
    }

    /**
     * Purchase version of inflateSaleReports, sending netPurchaseData or purchase_trans_data under
     * their own keys.
     */
    private void inflatePurchaseReports(String reportName) {
        fragmentTransaction = fragmentManager.beginTransaction();
        purchaseReportActualReport = new PurchaseReportActualReport();
        bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putString("report_name", reportName);
        bundle.putString("branch_name", branch_name);
        bundle.putInt("branch_id", branch_id);

        // The period names reach here only when netPurchase is non-zero. A name outside both case
        // groups leaves only the common keys.
        switch (reportName) {
            case  "weekly":
            case "yearly":
            case "daily":
            case "monthly":
                bundle.putParcelableArrayList("netPurchaseData", netPurchaseData);
                break;

            case "detailed_purchase_trans":
            case "general_purchase_trans":
            case "explaining_enrollment_purchase_trans":
            case "explaining_currency_purchase_trans":
                bundle.putParcelableArrayList("purchase_trans_data", purchase_trans_data);

                break;
        }
        purchaseReportActualReport.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.actual_report_container, purchaseReportActualReport);
        fragmentTransaction.commit();
    }
    /**
     * Account reports. The transaction views send account_trans_data and the daily to yearly
     * totals send total_account_trans_data. Both groups also send account_name and account_id.
     */
    private void inflateAccountReports(String reportName) {

        fragmentTransaction = fragmentManager.beginTransaction();
        accountsReportActualReport = new AccountsReportActualReport();
        bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putString("report_name", reportName);
        bundle.putString("branch_name", branch_name);
        bundle.putInt("branch_id", branch_id);

        // The two groups differ only in which list they add; the account identity is the same for
        // both.
        switch (reportName) {
            case "explaining_currency_account_trans":
            case "detailed_account_trans":
            case "explaining_enrollment_account_trans":
            case "general_account_trans":
                bundle.putParcelableArrayList("account_trans_data", account_trans_data);
                bundle.putString("account_name", account_name);
                bundle.putInt("account_id", account_id);
                break;
            case "yearly_total_account_trans":
            case "daily_total_account_trans":
            case "monthly_total_account_trans":
            case "weekly_total_account_trans":
                bundle.putParcelableArrayList("total_account_trans_data", total_account_trans_data);
                bundle.putString("account_name", account_name);
                bundle.putInt("account_id", account_id);
                break;


        }
        // The same argument and commit steps as the other inflate methods, so the account fragment
        // also replaces the container without a back stack entry.
        accountsReportActualReport.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.actual_report_container, accountsReportActualReport);
        fragmentTransaction.commit();
    }


    /**
     * Setup runs in this order: layout, fragment manager, stored user data, login check, locale,
     * Intent extras, and finally the report switch. The fragment is created only after every field
     * is filled, because the inflate methods read the fields directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide actual_report_container before any inflate method runs, since
        // replace targets that id.
        setContentView(R.layout.activity_super_dorrora_one_report_screen);
        fragmentManager = getSupportFragmentManager();
        shared_preference = new SharedPreference(this);
        // Loaded before the login check because the language entry is read from it right after.
        shared_data = shared_preference.getUserData();

        // A user who is not logged in gets no extras read and no fragment shown; the else branch
        // logs out and closes the activity.
        if (shared_preference.Loged_In()) {

            // Cast to String. A missing entry leaves lang null, which skips the locale call below
            // and the one in onConfigurationChanged.
            lang = (String) shared_data.get("ar");
            // Set local Lang
            localization = new Localization();

            if (lang != null) {
                localization.simple_setLocale(lang, SuperDorroraOneReportScreen.this);
            }

            // Every extra is copied whatever the report is; extras the chosen report does not use
            // stay null or 0 and are never sent.
            report_name = getIntent().getStringExtra("report_name");
            ip = getIntent().getStringExtra("ip");
            db = getIntent().getStringExtra("db");
            from = getIntent().getStringExtra("from");
            to = getIntent().getStringExtra("to");
            branch_name = getIntent().getStringExtra("branch_name");
            store_name = getIntent().getStringExtra("store_name");
            branch_id = getIntent().getIntExtra("branch_id", 0);
            category_id = getIntent().getIntExtra("category_id", 0);
            category_name = getIntent().getStringExtra("category_name");

            category_trans_data = getIntent().getParcelableArrayListExtra("category_trans_data");
            category_profit_transaction = getIntent().getParcelableArrayListExtra("category_profit_trans_data");
            category_id = getIntent().getIntExtra("category_id", 0);
            category_name = getIntent().getStringExtra("category_name");
            total_categories_profit_data = getIntent().getParcelableArrayListExtra("total_category_profit_data");
            category_cause_lose_data = getIntent().getParcelableArrayListExtra("category_cause_losses_data");
            netPurchaseData = getIntent().getParcelableArrayListExtra("netPurchaseData");
            // Read before the switch, so the period cases below can use it to choose between sale
            // and purchase.
            netPurchase = getIntent().getIntExtra("netPurchase", 0);
            categories_deficiencies_data = getIntent().getParcelableArrayListExtra("categories_deficiencies_data");

            store_id = getIntent().getIntExtra("store_id", 0);
            show_no_balance_categories_filter_deficiencies_cate = getIntent().getIntExtra("show_no_balance_categories_filter_deficiencies_cate", 0);
            show_exceed_demand_limit_filter_deficiencies_cate = getIntent().getIntExtra("show_exceed_demand_limit_filter_deficiencies_cate", 0);
            produce_company_filter = getIntent().getIntExtra("produce_company_filter", 0);
            produce_company_id = getIntent().getIntExtra("produce_company_id", 0);
            supp_filter_deficiencies_cate = getIntent().getIntExtra("supp_filter_deficiencies_cate", 0);
            supp_id = getIntent().getIntExtra("supp_id", 0);
            category_group_filter_deficiencies_cate = getIntent().getIntExtra("category_group_filter_deficiencies_cate", 0);
            category_group_id = getIntent().getIntExtra("category_group_id", 0);
            category_kind_filter_deficiencies_cate = getIntent().getIntExtra("category_kind_filter_deficiencies_cate", 0);

            category_kind_id = getIntent().getIntExtra("category_kind_id", 0);
            balance_filter_deficiencies_cate = getIntent().getIntExtra("balance_filter_deficiencies_cate", 0);
            balance_filter_value = getIntent().getIntExtra("balance_filter_value", 0);
            last_period_filter_deficiencies_cate = getIntent().getIntExtra("last_period_filter_deficiencies_cate", 0);

            categories_about_expire_data = getIntent().getParcelableArrayListExtra("categories_about_expire_data");
            store_id = getIntent().getIntExtra("store_id", 0);
            first_period = getIntent().getStringExtra("first_period");
            second_period = getIntent().getStringExtra("second_period");
            third_period = getIntent().getStringExtra("third_period");
            fourth_period = getIntent().getStringExtra("fourth_period");

            store_id = getIntent().getIntExtra("store_id", 0);
            unit_store_trans_store_inventory = getIntent().getIntExtra("unit_store_trans_store_inventory", 0);
            sort_value = getIntent().getIntExtra("sort_value", 0);
            filter_value = getIntent().getIntExtra("filter_value", 0);
            common_id = getIntent().getDoubleExtra("common_id", 0);
            from_value = getIntent().getDoubleExtra("from_value", 0);
            to_value = getIntent().getDoubleExtra("to_value", 0);
            storage_place = getIntent().getStringExtra("storage_place");
            until_date = getIntent().getStringExtra("until_date");
            store_trans_data = getIntent().getParcelableArrayListExtra("store_trans_data");
            store_inventory_data = getIntent().getParcelableArrayListExtra("store_inventory_data");

            // The balance filters for both supplier and customer reports are read here; the shared
            // keys give the same value each time they are read.
            branch_filter = getIntent().getIntExtra("branch_filter", 0);
            branch_id = getIntent().getIntExtra("branch_id", 0);
            period_filter = getIntent().getIntExtra("period_filter", 0);
            supp_code_filter = getIntent().getIntExtra("supp_code_filter", 0);
            from_supp_id1 = getIntent().getIntExtra("from_supp_id1", 0);
            to_supp_id2 = getIntent().getIntExtra("to_supp_id2", 0);
            supp_filter = getIntent().getIntExtra("supp_filter", 0);
            supp_id = getIntent().getIntExtra("supp_id", 0);
            supp_group_filter = getIntent().getIntExtra("supp_group_filter", 0);
            group_id = getIntent().getIntExtra("group_id", 0);
            currency = getIntent().getIntExtra("currency", 0);
            supp_balance_data = getIntent().getParcelableArrayListExtra("supp_balance_data");

            branch_filter = getIntent().getIntExtra("branch_filter", 0);
            branch_id = getIntent().getIntExtra("branch_id", 0);
            period_filter = getIntent().getIntExtra("period_filter", 0);
            cust_code_filter = getIntent().getIntExtra("cust_code_filter", 0);
            from_cust_id1 = getIntent().getIntExtra("from_cust_id1", 0);
            to_cust_id2 = getIntent().getIntExtra("to_cust_id2", 0);
            cust_filter = getIntent().getIntExtra("cust_filter", 0);
            cust_id = getIntent().getIntExtra("cust_id", 0);
            cust_group_filter = getIntent().getIntExtra("cust_group_filter", 0);
            group_id = getIntent().getIntExtra("group_id", 0);
            currency = getIntent().getIntExtra("currency", 0);
            cust_balance_data = getIntent().getParcelableArrayListExtra("cust_balance_data");

            cust_id = getIntent().getIntExtra("cust_id", 0);
            cust_name = getIntent().getStringExtra("cust_name");

            cust_profit_trans_data = getIntent().getParcelableArrayListExtra("cust_profit_trans_data");
            total_customers_profit_data = getIntent().getParcelableArrayListExtra("total_custs_profit_data");
            cust_cause_losses_data = getIntent().getParcelableArrayListExtra("custs_cause_lose_data");
            until_date = getIntent().getStringExtra("until_date");
            late_installments_data = getIntent().getParcelableArrayListExtra("late_installments_data");
            total_payable_installments_data = getIntent().getParcelableArrayListExtra("total_payable_installments_data");
            purchase_trans_data = getIntent().getParcelableArrayListExtra("purchase_trans_data");
            sale_trans_data = getIntent().getParcelableArrayListExtra("sale_trans_data");
            treasure_trans_data = getIntent().getParcelableArrayListExtra("treasure_trans_data");
            treasure_id = getIntent().getIntExtra("treasure_id", 0);
            treasure_name = getIntent().getStringExtra("treasure_name");
            collective_trans_data = getIntent().getParcelableArrayListExtra("collective_trans_data");

            payments_trans_data = getIntent().getParcelableArrayListExtra("payments_trans_data");
            expenses_trans_data = getIntent().getParcelableArrayListExtra("expenses_trans_data");
            revenue_trans_data = getIntent().getParcelableArrayListExtra("revenue_trans_data");
            cust_supp_trans_data = getIntent().getParcelableArrayListExtra("cust_supp_trans_data");
            cust_supp_id = getIntent().getIntExtra("cust_supp_id", 0);
            cust_supp_code = getIntent().getStringExtra("cust_supp_code");
            cust_supp_name = getIntent().getStringExtra("cust_supp_name");

            account_trans_data = getIntent().getParcelableArrayListExtra("account_trans_data");
            account_id = getIntent().getIntExtra("account_id", 0);
            account_name = getIntent().getStringExtra("account_name");

            total_account_trans_data = getIntent().getParcelableArrayListExtra("total_account_trans_data");
            account_id = getIntent().getIntExtra("account_id", 0);
            account_name = getIntent().getStringExtra("account_name");

            // getSerializableExtra returns a Serializable. The cast checks only that it is an
            // ArrayList, so a value of another class would throw ClassCastException here.
            consignmentSalesData = (ArrayList<ConsignmentSalesModel>) getIntent().getSerializableExtra("consignemnt_sales_data");
            supp_summary_data =(ArrayList<ConsignmentSuppSummaryDataModel>) getIntent().getSerializableExtra("consignemnt_supp_summary_data");
            supp_id = getIntent().getIntExtra("supp_id", 0);
            supp_name = getIntent().getStringExtra("supp_name");


            // Read last, but like every other field it is set before the switch below calls any
            // inflate method.
            netSalesData = getIntent().getParcelableArrayListExtra("netSalesData");






            // Sends each name to one inflate method. A name not listed matches no case, so no
            // fragment is added and the container shows only what the layout defines.
            switch (report_name) {
                // The store group is split across three case lists that all call
                // inflateStoreReports; each name must also appear in that method's switch for its
                // own extras to be added.
                case "detailed_category_trans":

                case "general_category_trans":
                case "explaining_price_category_trans":

                case "explaining_cost_category_trans":

                    inflateStoreReports(report_name);
                    break;
                case "vendor_summary":
                case "consignment_sales":
                case "deficiencies_category":
                case "categories_about_expire_within_year":
                case "categories_about_expire_within_four_month":
                case "store_inventory_with_great_unit":
                case "store_inventory_with_minor_unit":
                case "categories_about_expire_within_month":
                case "categories_about_expire_within_eight_month":
                case "store_trans_with_minor_unit":
                case "store_trans_with_great_unit":
                    inflateStoreReports(report_name);
                    break;
                case "category_causes_lose":
                case "total_category_profit":
                case "category_profit_transaction":

                    inflateStoreReports(report_name);
                    break;

                // Customer and supplier names go to inflateCustSuppReports, including both
                // supplier balance names, which share a case there.
                case "general_cust_trans":
                case "general_supp_trans":
                case "explaining_enrollment_supp_trans":
                case "supp_balance":
                case "consignment_vendors_balance":
                case "explaining_currency_supp_trans":
                case "cust_cause_loses":
                case "explaining_enrollment_cust_trans":
                case "explaining_currency_cust_trans":
                case "total_custs_profits":
                case "late_installments":
                case "total_receivable_installments":
                case "cust_profit_trans":
                case "cust_balance":
                    inflateCustSuppReports(report_name);
                    break;
                // Purchase transaction views; the period names reach the purchase method only
                // through the netPurchase check further down.
                case "explaining_currency_purchase_trans":
                case "explaining_enrollment_purchase_trans":
                case "detailed_purchase_trans":
                case "general_purchase_trans":
                    inflatePurchaseReports(report_name);
                    break;
                case "detailed_sale_trans":
                case "general_sale_trans":
                case "explaining_currency_sale_trans":
                case "explaining_enrollment_sale_trans":
                    inflateSaleReports(report_name);
                    break;

                // All twenty treasure, revenue, payments, expenses and collective names fall
                // through to a single call. The inflate method picks the list by family.
                case "general_treasure_trans":
                case "explaining_enrollment_treasure_trans":
                case "explaining_currency_treasure_trans":
                case "detailed_treasure_trans":


                case "detailed_revenue_trans":
                case "explaining_enrollment_revenue_trans":
                case "explaining_currency_revenue_trans":
                case "general_revenue_trans":

                case "detailed_payments_trans":
                case "explaining_enrollment_payments_trans":

                case "explaining_currency_payments_trans":
                case "general_payments_trans":

                case "explaining_enrollment_expenses_trans":
                case "explaining_currency_expenses_trans":
                case "detailed_expenses_trans":
                case "general_expenses_trans":

                case "general_collective_trans":

                case "detailed_collective_trans":
                case "explaining_currency_collective_trans":

                case "explaining_enrollment_collective_trans":
                    infalteTake_Exchange_Reports(report_name);
                    break;
                // For example, report_name "monthly" with no netPurchase extra gives netPurchase 0
                // and opens the sale report with netSalesData. The same name with netPurchase 1
                // opens the purchase report with netPurchaseData.
                case "yearly":
                case "daily":
                case "monthly":
                case "weekly":
                    // period reports: netPurchase flag chooses purchase over sale
                    if(netPurchase==0){
                        inflateSaleReports(report_name);
                    }else {
                        inflatePurchaseReports(report_name);
                    }

                    break;

                // All eight account names, both the totals and the transaction views, go to
                // inflateAccountReports.
                case "yearly_total_account_trans":
                case "daily_total_account_trans":
                case "monthly_total_account_trans":
                case "weekly_total_account_trans":

                case "explaining_enrollment_account_trans":
                case "explaining_currency_account_trans":
                case "detailed_account_trans":
                case "general_account_trans":
                    inflateAccountReports(report_name);
                    break;


            }
        } else {
            // Clears the stored session, then finish closes the activity without reading any
            // extras or showing a report.
            shared_preference.logoutUser();
            finish();
        }
    }

    /**
     * Uses the toolbar from the layout as the action bar and hides its title. findViewById only
     * finds it after setContentView has inflated the layout.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * Sets the stored language again whenever the system delivers a configuration change to this
     * activity, applying it on top of the new configuration. When lang is null, nothing is
     * changed.
     */
    @Override
    public void onConfigurationChanged(Configuration conf) {
        super.onConfigurationChanged(conf);
        if (lang != null)
        {
            Localization localization = new Localization();
            localization.simple_setLocale(lang, this);
        }
    }
    /**
     * Cancels every pending report request held in CallingOrangeService's static call fields, then
     * lets the default back handling close the activity. Each field is checked for null first,
     * because calling cancel on a null field would throw a NullPointerException.
     */
    @Override
    public void onBackPressed() {

        if (CallingOrangeService.treasure_trans_returnCall!=null){
            CallingOrangeService.treasure_trans_returnCall.cancel();
        }
        if (CallingOrangeService.category_trans_call!=null){
            CallingOrangeService.category_trans_call.cancel();
        }
        if (CallingOrangeService.category_profit_transaction_returnCall!=null){
            CallingOrangeService.category_profit_transaction_returnCall.cancel();
        }
        if (CallingOrangeService.category_deficeincies_returnCall!=null){
            CallingOrangeService.category_deficeincies_returnCall.cancel();
        }
        if (CallingOrangeService.store_trans_returnCall!=null){
            CallingOrangeService.store_trans_returnCall.cancel();
        }
        if (CallingOrangeService.store_inventory_returnCall!=null){
            CallingOrangeService.store_inventory_returnCall.cancel();
        }
        if (CallingOrangeService.category_cause_losses_returnCall!=null){
            CallingOrangeService.category_cause_losses_returnCall.cancel();
        }
        if (CallingOrangeService.categories_about_expire_returnCall!=null){
            CallingOrangeService.categories_about_expire_returnCall.cancel();
        }
        if (CallingOrangeService.cust_balance_returnCall!=null){
            CallingOrangeService.cust_balance_returnCall.cancel();
        }
        if (CallingOrangeService.supp_balance_returnCall!=null){
            CallingOrangeService.supp_balance_returnCall.cancel();
        }
        if (CallingOrangeService.cust_supp_trans_returnCall!=null){
            CallingOrangeService.cust_supp_trans_returnCall.cancel();
        }
        if (CallingOrangeService.total_customers_profit_returnCall!=null){
            CallingOrangeService.total_customers_profit_returnCall.cancel();
        }
        if (CallingOrangeService.customer_cause_losses_returnCall!=null){
            CallingOrangeService.customer_cause_losses_returnCall.cancel();
        }
        if (CallingOrangeService.late_installment_returnCall!=null){
            CallingOrangeService.late_installment_returnCall.cancel();
        }
        if (CallingOrangeService.total_payable_installments_returnCall!=null){
            CallingOrangeService.total_payable_installments_returnCall.cancel();
        }
        if (CallingOrangeService.purchase_trans_returnCall!=null){
            CallingOrangeService.purchase_trans_returnCall.cancel();
        }
        if (CallingOrangeService.sale_trans_returnCall!=null){
            CallingOrangeService.sale_trans_returnCall.cancel();
        }
        if (CallingOrangeService.treasure_trans_returnCall!=null){
            CallingOrangeService.treasure_trans_returnCall.cancel();
        }
        if (CallingOrangeService.collective_trans_returnCall!=null){
            CallingOrangeService.collective_trans_returnCall.cancel();
        }
        if (CallingOrangeService.payments_trans_returnCall!=null){
            CallingOrangeService.payments_trans_returnCall.cancel();
        }
        if (CallingOrangeService.expenses_trans_returnCall!=null){
            CallingOrangeService.expenses_trans_returnCall.cancel();
        }
        if (CallingOrangeService.revenue_trans_returnCall!=null){
            CallingOrangeService.revenue_trans_returnCall.cancel();
        }
        if (CallingOrangeService.total_account_trans_returnCall!=null){
            CallingOrangeService.total_account_trans_returnCall.cancel();
        }

        // The net sale call is cancelled the same way as the other report calls.
        if (CallingOrangeService.netSaleReturnCall!=null){
            CallingOrangeService.netSaleReturnCall.cancel();
        }

        // Runs last so the cancels happen before the activity finishes. With no fragment back
        // stack, this closes the report screen.
        super.onBackPressed();
    }
}
