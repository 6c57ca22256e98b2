/*
 * Builds one of six report menus inside the activity's container, chosen by the "layout_name"
 * fragment argument, and opens a report dialog when one of its rows is tapped. onCreateView sets
 * the locale, inflates the chosen layout and calls the matching set…Layout method. That method
 * points the activity's shared title and header image at the menu and registers this fragment as
 * click listener for every row. onClick maps the tapped row's id to a report key string. It then
 * runs a fixed three-step sequence: disable the row group, show the group's dialog for that key,
 * and schedule re-enabling 600 ms later. Barcode scan results arriving in onActivityResult are
 * forwarded to the most recent store report dialog.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.consignment.ConsignmentReportsFragment;
import com.dorrora.dorrora_one.dialogs.AccountsReportDialog;
import com.dorrora.dorrora_one.dialogs.CustSuppReportDialog;
import com.dorrora.dorrora_one.dialogs.PurchaseReportDialog;
import com.dorrora.dorrora_one.dialogs.SalesReportDialog;
import com.dorrora.dorrora_one.dialogs.StoreReportDialog;
import com.dorrora.dorrora_one.dialogs.TakingExchangeReportDialog;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.HashMap;

/**
 * Acts as the single click listener for every row it wires up, so all tap handling goes through
 * onClick rather than per-row listeners.
 */
public class SubReportFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Both header views belong to the activity's layout, not this fragment's view; each set…Layout
     * method overwrites their content, so the last report menu shown decides the header.
     */
    ImageView im_bar;
    TextView title;

    /**
     * Root of the inflated report layout, and the value onCreateView returns; it stays null when
     * there are no arguments or layout_name matches none of the six cases.
     */
    View view;
    /**
     * Holds the transaction built by inflateConsignmentReportsFragment; it is committed
     * immediately, so nothing else reads it.
     */
    FragmentTransaction ft;

    Bundle bundle;
    /**
     * Selects which of the six report layouts is inflated; it is read once from the arguments in
     * onCreateView.
     */
    String layout_name;

    /**
     * Kept as a field, not a local, because onActivityResult later calls searchCode on it; each
     * store row tap replaces it with a new instance.
     */
    StoreReportDialog store_report_dialog;

    /**
     * Each dialog field holds only the most recently opened instance of its type; a new tap
     * creates a fresh dialog and the old reference is dropped.
     */
    PurchaseReportDialog purchase_report_dialog;
    SalesReportDialog sales_report_dialog;
    TakingExchangeReportDialog takingExchange_report_dialog;
    CustSuppReportDialog cust_supp_report_dialog;
    ConsignmentReportsFragment consignmentReportsFragment;

    AccountsReportDialog accounts_report_dialog;

    /**
     * Row groups, one per report layout. Only the group belonging to the inflated layout is ever
     * assigned by its set…Layout method; the others stay null for the fragment's life.
     */
    LinearLayout store_inventory, store_trans, consignment, category_trans, category_profit_trans, total_category_profit,
            categories_deficiencies, category_cause_loses, category_about_to_expire;

    LinearLayout treasury_trans, total_treasury_trans_with, collective_trans, collective_trans_with,
            payments_trans, total_payments_trans, expenses_trans, total_expenses_with,
            revenue_trans, total_revenue_with;

    LinearLayout purchase_trans, net_purchases, sales_trans, net_sales;

    LinearLayout customer_balance, supp_balance, customer_trans, supp_trans,
            cust_profit_trans, cust_cause_loses, late_installments, total_customers_profit, total_recievable_installment;

    LinearLayout account_trans, account_trans_with, total_account_trans, finance_paper_trans, bank_trans,
            portfolio, portfolio_of_bank, portfolio_of_zemam, returned_portfolio;

    /**
     * Source of the stored user map; the language string taken from it is kept in lang so
     * onConfigurationChanged can reapply it.
     */
    SharedPreference sharedPreference;
    HashMap<String, Object> user;
    String lang;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the stored language before the superclass handles the change, so the language
        // chosen in onCreateView is applied again after a configuration change.
        new Localization().simple_setLocale(lang, getActivity());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The locale is set before any layout is inflated so that strings and resources in the
        // inflated views resolve in the stored language.
        sharedPreference = new SharedPreference(getActivity());
        user = sharedPreference.getUserData();
        // The value stored under the "ar" key is cast to String; a non-String value there would
        // throw ClassCastException here.
        lang = (String) user.get("ar");
        new Localization().simple_setLocale(lang, getActivity());

        // Without arguments no layout is inflated and onCreateView returns null, leaving this
        // fragment with no view.
        bundle = getArguments();
        if (bundle != null) {
            layout_name = bundle.getString("layout_name");
            // Header views are looked up on the activity because they sit outside this fragment's
            // layout; they must exist there before any set…Layout method calls setText or
            // setImageResource on them.
            title = getActivity().findViewById(R.id.title);
            im_bar = getActivity().findViewById(R.id.im_bar);

            // Switching on a String throws NullPointerException when layout_name is null, so a
            // caller that passes arguments must include the "layout_name" key; an unknown name
            // falls through and leaves view null.
            switch (layout_name) {
                case "accounts_reports":
                    view = inflater.inflate(R.layout.accounts_report_layout, container, false);
                    // Each set…Layout call must come after inflate, since it looks its rows up in
                    // view and would fail on a null root.
                    setAccountsReportLayout();
                    break;
                case "sales_reports":
                    view = inflater.inflate(R.layout.sales_report_layout, container, false);
                    setSalesReportLayout();
                    break;
                case "purchases_reports":
                    view = inflater.inflate(R.layout.purchases_report_layout, container, false);
                    setPurchaseReportLayout();
                    break;
                case "taking_exchange":
                    view = inflater.inflate(R.layout.taking_exchange_reports_layout, container, false);
                    setTakingExchangeReportLayout();
                    break;
                case "stores_reports":
                    view = inflater.inflate(R.layout.stores_report_layout, container, false);
                    setStoresReportLayout();
                    break;
                case "cust_supp_reports":
                    view = inflater.inflate(R.layout.customers_supp_reports_layout, container, false);
                    setCustomerSuppReportLayout();
                    break;
            }

        }

        // Returns the layout chosen above, or null when no case matched.
        return view;
    }

    /**
     * Wires the ten rows of the taking/exchange menu; every row found here must exist in
     * taking_exchange_reports_layout, or the listener call below fails on a null view.
     */
    private void setTakingExchangeReportLayout() {
        title.setText(R.string.taking_exchange);
        im_bar.setImageResource(R.drawable.account_report_bar);

        treasury_trans = view.findViewById(R.id.treasury_trans);
        total_treasury_trans_with = view.findViewById(R.id.total_treasury_trans_with);
        collective_trans = view.findViewById(R.id.collective_trans);
        collective_trans_with = view.findViewById(R.id.collective_trans_with);
        payments_trans = view.findViewById(R.id.payments_trans);
        total_payments_trans = view.findViewById(R.id.total_payments_trans);
        expenses_trans = view.findViewById(R.id.expenses_trans);
        total_expenses_with = view.findViewById(R.id.total_expenses_with);
        revenue_trans = view.findViewById(R.id.revenue_trans);
        total_revenue_with = view.findViewById(R.id.total_revenue_with);

        // Registering this fragment on each row routes all taps to onClick, where the row id picks
        // the report key passed to TakingExchangeReportDialog.
        treasury_trans.setOnClickListener(this);
        total_treasury_trans_with.setOnClickListener(this);
        collective_trans.setOnClickListener(this);
        collective_trans_with.setOnClickListener(this);
        payments_trans.setOnClickListener(this);
        total_payments_trans.setOnClickListener(this);
        expenses_trans.setOnClickListener(this);
        total_expenses_with.setOnClickListener(this);
        revenue_trans.setOnClickListener(this);
        total_revenue_with.setOnClickListener(this);
    }

    /**
     * Sales menu has two rows; their ids map in onClick to the keys "sales_trans" and "net_sales".
     */
    private void setSalesReportLayout() {
        title.setText(R.string.sales_reports);
        im_bar.setImageResource(R.drawable.sales_report_bar);

        sales_trans = view.findViewById(R.id.sales_trans);
        sales_trans.setOnClickListener(this);
        net_sales = view.findViewById(R.id.net_sales);
        net_sales.setOnClickListener(this);
    }

    /**
     * Purchase menu has two rows, mapped in onClick to "purchase_trans" and "net_purchases".
     */
    private void setPurchaseReportLayout() {
        title.setText(R.string.purchases_reports);
        im_bar.setImageResource(R.drawable.purchase_report_bar);

        purchase_trans = view.findViewById(R.id.purchase_trans);
        purchase_trans.setOnClickListener(this);
        net_purchases = view.findViewById(R.id.net_purchases);
        net_purchases.setOnClickListener(this);
    }

    /**
     * Wires nine customer/supplier rows; note the row ids and the report keys sent in onClick
     * differ, e.g. customer_balance sends "cust_balance" and total_recievable_installment sends
     * "total_receivable_installments".
     */
    private void setCustomerSuppReportLayout() {
        title.setText(R.string.cust_supp_reports);
        im_bar.setImageResource(R.drawable.customer_supp_report_bar);

        customer_balance = view.findViewById(R.id.customer_balance);
        supp_balance = view.findViewById(R.id.supp_balance);
        customer_trans = view.findViewById(R.id.customer_trans);
        supp_trans = view.findViewById(R.id.supp_trans);
        cust_profit_trans = view.findViewById(R.id.cust_profit_trans);
        cust_cause_loses = view.findViewById(R.id.cust_cause_loses);
        late_installments = view.findViewById(R.id.late_installments);
        total_recievable_installment = view.findViewById(R.id.total_recievable_installment);
        total_customers_profit = view.findViewById(R.id.total_customers_profit);

        customer_balance.setOnClickListener(this);
        supp_balance.setOnClickListener(this);
        customer_trans.setOnClickListener(this);
        supp_trans.setOnClickListener(this);
        cust_profit_trans.setOnClickListener(this);
        cust_cause_loses.setOnClickListener(this);
        late_installments.setOnClickListener(this);
        total_recievable_installment.setOnClickListener(this);
        total_customers_profit.setOnClickListener(this);
    }

    /**
     * Wires nine store rows. The consignment row differs from the rest: onClick opens a separate
     * fragment for it instead of a dialog.
     */
    private void setStoresReportLayout() {
        title.setText(R.string.stores_reports);
        im_bar.setImageResource(R.drawable.store_report_bar);

        consignment = view.findViewById(R.id.consignment);
        category_trans = view.findViewById(R.id.category_trans);
        category_profit_trans = view.findViewById(R.id.category_profit_trans);
        total_category_profit = view.findViewById(R.id.total_category_profit);
        categories_deficiencies = view.findViewById(R.id.categories_deficiencies);

        store_trans = view.findViewById(R.id.store_trans);
        store_inventory = view.findViewById(R.id.store_inventory);
        category_cause_loses = view.findViewById(R.id.category_cause_loses);
        category_about_to_expire = view.findViewById(R.id.category_about_to_expire);


        consignment.setOnClickListener(this);
        category_trans.setOnClickListener(this);
        category_profit_trans.setOnClickListener(this);
        total_category_profit.setOnClickListener(this);
        categories_deficiencies.setOnClickListener(this);
        store_trans.setOnClickListener(this);
        store_inventory.setOnClickListener(this);
        category_cause_loses.setOnClickListener(this);
        category_about_to_expire.setOnClickListener(this);


    }

    /**
     * Wires nine account rows in two batches, transaction rows first and then portfolio rows; all
     * nine go to AccountsReportDialog with their own keys.
     */
    private void setAccountsReportLayout() {
        title.setText(R.string.accounts_reports);
        im_bar.setImageResource(R.drawable.branch_financial_report_bar);


        account_trans = view.findViewById(R.id.account_trans);
        account_trans_with = view.findViewById(R.id.account_trans_with);
        total_account_trans = view.findViewById(R.id.total_account_trans);
        finance_paper_trans = view.findViewById(R.id.finance_paper_trans);
        bank_trans = view.findViewById(R.id.bank_trans);


        finance_paper_trans.setOnClickListener(this);
        bank_trans.setOnClickListener(this);
        account_trans.setOnClickListener(this);
        account_trans_with.setOnClickListener(this);
        total_account_trans.setOnClickListener(this);


        // Portfolio rows are looked up after the first batch is wired; any order works as long as
        // each lookup happens before its setOnClickListener call.
        portfolio = view.findViewById(R.id.portfolio);
        portfolio_of_bank = view.findViewById(R.id.portfolio_of_bank);
        portfolio_of_zemam = view.findViewById(R.id.portfolio_of_zemam);
        returned_portfolio = view.findViewById(R.id.returned_portfolio);

        portfolio.setOnClickListener(this);
        portfolio_of_bank.setOnClickListener(this);
        portfolio_of_zemam.setOnClickListener(this);
        returned_portfolio.setOnClickListener(this);


    }

    /**
     * Only rows registered by the set…Layout method that ran in onCreateView can reach this
     * listener, so each case touches only row fields that were assigned; the other groups' fields
     * are null but never used.
     */
    @Override
    public void onClick(View view) {
        // Each dialog case follows the same order: disable the whole group, show the dialog, then
        // schedule re-enabling. Example: a tap on net_sales at 0 ms disables both sales rows and
        // shows the dialog. A second tap at 300 ms does nothing because disabled views do not fire
        // click listeners, and both rows accept taps again at about 600 ms.
        switch (view.getId()) {
            // The consignment row replaces this fragment instead of opening a dialog, so the
            // disable/enable guard is not used for it.
            case R.id.consignment:
                inflateConsignmentReportsFragment();
                break;
            // Store rows send keys such as "store_transaction" to StoreReportDialog; the key
            // strings differ from the view ids, e.g. categories_deficiencies sends
            // "deficiencies_category".
            case R.id.store_trans:
                disableStoresReport();
                loadStoresReportsDialog("store_transaction");
                enableStoreReport();
                break;
            case R.id.category_trans:
                disableStoresReport();
                loadStoresReportsDialog("category_transaction");
                enableStoreReport();
                break;
            case R.id.category_profit_trans:
                disableStoresReport();
                loadStoresReportsDialog("category_profit_transaction");
                enableStoreReport();
                break;
            case R.id.total_category_profit:
                disableStoresReport();
                loadStoresReportsDialog("total_category_profit");
                enableStoreReport();
                break;
            case R.id.categories_deficiencies:
                disableStoresReport();
                loadStoresReportsDialog("deficiencies_category");
                enableStoreReport();
                break;

            case R.id.store_inventory:
                disableStoresReport();
                loadStoresReportsDialog("store_inventory");
                enableStoreReport();
                break;
            case R.id.category_cause_loses:
                disableStoresReport();
                loadStoresReportsDialog("category_causes_lose");
                enableStoreReport();
                break;
            case R.id.category_about_to_expire:
                disableStoresReport();
                loadStoresReportsDialog("category_about_to_expire");
                enableStoreReport();
                break;


            // Taking/exchange rows send their own id names as keys, e.g. treasury_trans sends
            // "treasury_trans".
            case R.id.treasury_trans:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("treasury_trans");
                enableTakingExchangeReport();
                break;
            case R.id.total_treasury_trans_with:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("total_treasury_trans_with");
                enableTakingExchangeReport();
                break;
            case R.id.collective_trans:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("collective_trans");
                enableTakingExchangeReport();
                break;
            case R.id.collective_trans_with:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("collective_trans_with");
                enableTakingExchangeReport();
                break;
            case R.id.payments_trans:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("payments_trans");
                enableTakingExchangeReport();
                break;
            case R.id.total_payments_trans:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("total_payments_trans");
                enableTakingExchangeReport();
                break;
            case R.id.expenses_trans:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("expenses_trans");
                enableTakingExchangeReport();
                break;
            case R.id.total_expenses_with:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("total_expenses_with");
                enableTakingExchangeReport();
                break;
            case R.id.revenue_trans:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("revenue_trans");
                enableTakingExchangeReport();
                break;

            case R.id.total_revenue_with:
                disableTakingExchangeReport();
                loadTakingExchangeReportDialog("total_revenue_with");
                enableTakingExchangeReport();
                break;
            // Purchase and sales rows likewise send keys equal to their id names.
            case R.id.purchase_trans:
                disablePurchaseReport();
                loadPurchaseReportDialog("purchase_trans");
                enablePurchaseReport();
                break;
            case R.id.net_purchases:
                disablePurchaseReport();
                loadPurchaseReportDialog("net_purchases");
                enablePurchaseReport();
                break;
            case R.id.sales_trans:
                disableSalesReport();
                loadSalesReportDialog("sales_trans");
                enableSalesReport();
                break;
            case R.id.net_sales:
                disableSalesReport();
                loadSalesReportDialog("net_sales");
                enableSalesReport();
                break;
            // Customer/supplier keys are shortened or renamed forms of the ids, so a new row needs
            // its key added here, not derived from the id.
            case R.id.customer_balance:
                disableCustSuppReport();
                loadCustSuppReportsDialog("cust_balance");
                enableCustSuppReport();
                break;
            case R.id.supp_balance:
                disableCustSuppReport();
                loadCustSuppReportsDialog("supp_balance");
                enableCustSuppReport();
                break;
            case R.id.customer_trans:
                disableCustSuppReport();
                loadCustSuppReportsDialog("cust_trans");
                enableCustSuppReport();
                break;
            case R.id.supp_trans:
                disableCustSuppReport();
                loadCustSuppReportsDialog("supp_trans");
                enableCustSuppReport();
                break;
            case R.id.cust_profit_trans:
                disableCustSuppReport();
                loadCustSuppReportsDialog("cust_profit_trans");
                enableCustSuppReport();
                break;
            case R.id.cust_cause_loses:
                disableCustSuppReport();
                loadCustSuppReportsDialog("cust_cause_loses");
                enableCustSuppReport();
                break;
            case R.id.late_installments:
                disableCustSuppReport();
                loadCustSuppReportsDialog("late_installments");
                enableCustSuppReport();
                break;
            case R.id.total_recievable_installment:
                disableCustSuppReport();
                loadCustSuppReportsDialog("total_receivable_installments");
                enableCustSuppReport();
                break;
            case R.id.total_customers_profit:
                disableCustSuppReport();
                loadCustSuppReportsDialog("total_custs_profits");
                enableCustSuppReport();
                break;
            // Account rows pass their id names as keys to the accounts dialog loader.
            case R.id.account_trans:
                disableAccountsReports();
                loadِAccountsReportDialog("account_trans");
                enableAccountsReports();
                break;
            case R.id.account_trans_with:
                disableAccountsReports();
                loadِAccountsReportDialog("account_trans_with");
                enableAccountsReports();
                break;
            case R.id.total_account_trans:
                disableAccountsReports();
                loadِAccountsReportDialog("total_account_trans");
                enableAccountsReports();
                break;
            case R.id.finance_paper_trans:
                disableAccountsReports();
                loadِAccountsReportDialog("finance_paper_trans");
                enableAccountsReports();
                break;
            case R.id.bank_trans:
                disableAccountsReports();
                loadِAccountsReportDialog("bank_trans");
                enableAccountsReports();
                break;
            case R.id.portfolio:
                disableAccountsReports();
                loadِAccountsReportDialog("portfolio");
                enableAccountsReports();
                break;
            case R.id.portfolio_of_bank:
                disableAccountsReports();
                loadِAccountsReportDialog("portfolio_of_bank");
                enableAccountsReports();
                break;
            case R.id.portfolio_of_zemam:
                disableAccountsReports();
                loadِAccountsReportDialog("portfolio_of_zemam");
                enableAccountsReports();
                break;
            case R.id.returned_portfolio:
                disableAccountsReports();
                loadِAccountsReportDialog("returned_portfolio");
                enableAccountsReports();
                break;
        }

    }

    /**
     * Swaps the container's content for a new ConsignmentReportsFragment and adds the swap to the
     * back stack, so pressing back pops it and shows this report menu again.
     */
    private void inflateConsignmentReportsFragment() {
        // Resets a static flag on SuperOneScreen before the swap; other screens read this shared
        // static state.
        SuperOneScreen.flag = 0;
        // Uses getFragmentManager(), the manager this fragment is attached through; the replace
        // targets R.id.container, so this fragment must be shown in that container.
        ft = getFragmentManager().beginTransaction();
        consignmentReportsFragment = new ConsignmentReportsFragment();
        // Passing null names no back stack entry; the entry can still be popped by the back
        // button.
        ft.replace(R.id.container, consignmentReportsFragment).addToBackStack(null);
        ft.commit();
    }

    /**
     * Re-enables the sales rows 600 ms after a tap. Dialog.show() returns at once, so this delay,
     * not the dialog's lifetime, decides when the rows accept taps again.
     */
    private void enableSalesReport() {
        // A Handler built with no arguments uses the calling thread's Looper. Clicks arrive on the
        // main thread, so the runnable runs there as well, where view state may be changed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sales_trans.setEnabled(true);
                net_sales.setEnabled(true);
            }
        }, 600);
    }

    /**
     * Disabling both rows at once blocks a second tap on either row from opening a second dialog
     * during the 600 ms window.
     */
    private void disableSalesReport() {
        sales_trans.setEnabled(false);
        net_sales.setEnabled(false);
    }

    /**
     * Same delayed re-enable as the sales group, over the two purchase rows.
     */
    private void enablePurchaseReport() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                purchase_trans.setEnabled(true);
                net_purchases.setEnabled(true);
            }
        }, 600);
    }

    /**
     * Must cover every purchase row that onClick handles, or a row left out could open overlapping
     * dialogs.
     */
    private void disablePurchaseReport() {
        purchase_trans.setEnabled(false);
        net_purchases.setEnabled(false);
    }

    /**
     * Turns all nine store rows back on after 600 ms, consignment included.
     */
    private void enableStoreReport() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                consignment.setEnabled(true);
                category_trans.setEnabled(true);
                category_profit_trans.setEnabled(true);
                total_category_profit.setEnabled(true);
                categories_deficiencies.setEnabled(true);

                store_trans.setEnabled(true);
                store_inventory.setEnabled(true);
                category_cause_loses.setEnabled(true);
                category_about_to_expire.setEnabled(true);

            }
        }, 600);
    }

    /**
     * Runs before each store dialog is shown; the enable counterpart turns the same nine rows back
     * on after the delay.
     */
    private void disableStoresReport() {

        consignment.setEnabled(true);
        category_trans.setEnabled(false);
        category_profit_trans.setEnabled(false);
        total_category_profit.setEnabled(false);
        categories_deficiencies.setEnabled(false);

        store_trans.setEnabled(false);
        store_inventory.setEnabled(false);
        category_cause_loses.setEnabled(false);
        category_about_to_expire.setEnabled(false);
    }

    /**
     * Restores all nine account rows after 600 ms; the list must match the nine rows disabled in
     * disableAccountsReports.
     */
    private void enableAccountsReports() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                account_trans.setEnabled(true);
                account_trans_with.setEnabled(true);
                total_account_trans.setEnabled(true);
                finance_paper_trans.setEnabled(true);
                bank_trans.setEnabled(true);

                portfolio.setEnabled(true);
                portfolio_of_bank.setEnabled(true);
                portfolio_of_zemam.setEnabled(true);
                returned_portfolio.setEnabled(true);

            }
        }, 600);
    }

    /**
     * Blocks all nine account rows during the 600 ms window, so a tap on any of them cannot open a
     * second accounts dialog.
     */
    private void disableAccountsReports() {

        account_trans.setEnabled(false);
        account_trans_with.setEnabled(false);
        total_account_trans.setEnabled(false);
        finance_paper_trans.setEnabled(false);
        bank_trans.setEnabled(false);
        portfolio.setEnabled(false);
        portfolio_of_bank.setEnabled(false);
        portfolio_of_zemam.setEnabled(false);
        returned_portfolio.setEnabled(false);
    }

    /**
     * Disables all nine customer/supplier rows; the set matches the one enableCustSuppReport turns
     * back on.
     */
    private void disableCustSuppReport() {

        customer_balance.setEnabled(false);
        supp_balance.setEnabled(false);
        customer_trans.setEnabled(false);
        supp_trans.setEnabled(false);
        cust_profit_trans.setEnabled(false);
        cust_cause_loses.setEnabled(false);
        late_installments.setEnabled(false);
        total_customers_profit.setEnabled(false);
        total_recievable_installment.setEnabled(false);
    }

    /**
     * Restores the nine customer/supplier rows after 600 ms on the main thread.
     */
    private void enableCustSuppReport() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                customer_balance.setEnabled(true);
                supp_balance.setEnabled(true);
                customer_trans.setEnabled(true);
                supp_trans.setEnabled(true);
                cust_profit_trans.setEnabled(true);
                cust_cause_loses.setEnabled(true);
                late_installments.setEnabled(true);
                total_recievable_installment.setEnabled(true);
                total_customers_profit.setEnabled(true);
            }
        }, 600);
    }

    /**
     * Restores the ten taking/exchange rows after 600 ms.
     */
    private void enableTakingExchangeReport() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                treasury_trans.setEnabled(true);
                total_treasury_trans_with.setEnabled(true);
                collective_trans.setEnabled(true);
                collective_trans_with.setEnabled(true);
                payments_trans.setEnabled(true);
                total_payments_trans.setEnabled(true);
                expenses_trans.setEnabled(true);
                total_expenses_with.setEnabled(true);
                revenue_trans.setEnabled(true);
                total_revenue_with.setEnabled(true);
            }
        }, 600);

    }

    /**
     * Disables all ten taking/exchange rows before a dialog opens.
     */
    private void disableTakingExchangeReport() {
        treasury_trans.setEnabled(false);
        total_treasury_trans_with.setEnabled(false);
        collective_trans.setEnabled(false);
        collective_trans_with.setEnabled(false);
        payments_trans.setEnabled(false);
        total_payments_trans.setEnabled(false);
        expenses_trans.setEnabled(false);
        total_expenses_with.setEnabled(false);
        revenue_trans.setEnabled(false);
        total_revenue_with.setEnabled(false);
    }

    /**
     * Opens AccountsReportDialog with the given report key; like the other loaders it sets up the
     * dialog's window before show().
     */
    private void loadِAccountsReportDialog(String report_name) {
        accounts_report_dialog = new AccountsReportDialog(getActivity(), report_name);
        // Touches outside the dialog no longer dismiss it; it closes only through its own controls
        // or back.
        accounts_report_dialog.setCanceledOnTouchOutside(false);
        // A ColorDrawable of 0 is fully transparent, so the window shows no default background
        // behind the dialog's own layout.
        accounts_report_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The animation style is written into the window attributes before show(), which is when
        // it takes effect for the entry animation.
        accounts_report_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // show() returns at once, so onClick goes on to schedule re-enabling while the dialog is
        // still on screen.
        accounts_report_dialog.show();
    }

    /**
     * The store dialog alone is built with the fragment itself, while the other loaders pass the
     * activity.
     */
    private void loadStoresReportsDialog(String report_name) {
        // Replaces the reference used by onActivityResult, so a scan result always goes to the
        // most recently created store dialog.
        store_report_dialog = new StoreReportDialog(this, report_name);
        store_report_dialog.setCanceledOnTouchOutside(false);
        store_report_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        store_report_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        store_report_dialog.show();

    }

    /**
     * Handles a result delivered to this fragment: a ZXing scan result carrying contents is passed
     * to the current store report dialog's searchCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null when requestCode is not the ZXing integrator's request
        // code, so other activity results are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Contents are null when the scan was cancelled, in which case no search is made.
            if (result.getContents() != null) {
                String barcode = result.getContents();
                // Relies on store_report_dialog having been created by a store row tap before the
                // scan result arrives.
                store_report_dialog.searchCode(barcode);
            }
        }
    }

    /**
     * Opens CustSuppReportDialog for the key chosen in onClick, with the same non-dismissable,
     * transparent, animated window setup.
     */
    private void loadCustSuppReportsDialog(String report_name) {
        cust_supp_report_dialog = new CustSuppReportDialog(getActivity(), report_name);
        cust_supp_report_dialog.setCanceledOnTouchOutside(false);
        cust_supp_report_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        cust_supp_report_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        cust_supp_report_dialog.show();

    }

    /**
     * Opens PurchaseReportDialog for "purchase_trans" or "net_purchases", set up like the other
     * dialogs.
     */
    private void loadPurchaseReportDialog(String report_name) {
        purchase_report_dialog = new PurchaseReportDialog(getActivity(), report_name);
        purchase_report_dialog.setCanceledOnTouchOutside(false);
        purchase_report_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        purchase_report_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        purchase_report_dialog.show();
    }

    /**
     * Opens SalesReportDialog for "sales_trans" or "net_sales", set up like the other dialogs.
     */
    private void loadSalesReportDialog(String report_name) {
        sales_report_dialog = new SalesReportDialog(getActivity(), report_name);
        sales_report_dialog.setCanceledOnTouchOutside(false);
        sales_report_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        sales_report_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        sales_report_dialog.show();
    }

    /**
     * Opens TakingExchangeReportDialog for one of the ten taking/exchange keys, with the same
     * window setup as the other dialogs.
     */
    private void loadTakingExchangeReportDialog(String report_name) {
        takingExchange_report_dialog = new TakingExchangeReportDialog(getActivity(), report_name);
        takingExchange_report_dialog.setCanceledOnTouchOutside(false);
        takingExchange_report_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        takingExchange_report_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        takingExchange_report_dialog.show();
    }


}
