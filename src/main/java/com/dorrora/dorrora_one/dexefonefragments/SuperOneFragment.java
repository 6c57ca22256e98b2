/*
 * Builds the app's home grid and routes each tile either to a separate report activity or to a
 * child fragment that replaces the host's container. onCreateView loads the stored user data, the
 * account status and the language, and it inflates the grid only when its arguments carry the
 * layout name "Main". setMain then retitles the activity header and binds and animates the tiles.
 * The static SuperOneScreen.flag is set to 1 while this grid is built and to 0 just before any
 * child fragment replaces it. Those replacements are added to the back stack, so pressing back
 * restores this fragment.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.maincash.SuperMainCashFragment;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.SuperInvoiceReviewFragment;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.invoicescreen.InvoiceScreen;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;
import com.dorrora.dorrora_one.view.supersimplereportscreen.SuperSimpleReportScreen;
import com.dorrora.dorrora_one.view.superstatisticsaccessreportscreen.SuperStatisticsAccessReportScreen;

import java.util.HashMap;

public class SuperOneFragment extends BaseFragment implements View.OnClickListener {
    LinearLayout categories, customer, suppliers, reports, alert_manage, cash, invoices, invoices_review, companies;
    TextView title, category_desc, customer_desc, supp_desc, noti_manager_desc, main_cash_description, invoice_description, sales_invoice_description, purchase_invoice_desc, invoice_review_description, companies_description, reports_desc;
    ImageView im_bar, category_icon, purchases_invoice_icon, customer_icon, supp_icon, manage_noti_icon, main_cash_icon, invoice_icon, sales_invoice_icon, invoices_review_icon, companies_icon, reports_icon;
    FragmentTransaction ft;
    Typeface typeface;
    LinearLayout purchases_invoice, sales_invoice, container;
    SharedPreference shared_preference;
    HashMap<String, Object> user_data;
    String ip, db, Db_Lang, lang;
    StatusSharedPreference status_shared;
    HashMap<String, String> status_map;
    /**
     * Read from the status preferences under the key "non"; the companies tile compares it with
     * "client" on every tap.
     */
    String status;
    SuperMainCashFragment superMainCashFragment;
    SuperInvoicesFragment super_invoice_fragment;
    SuperInvoiceReviewFragment superInvoiceReviewFragment;
    SuperReportFragment super_report_fragment;
    SuperCompanyFragment superCompanyFragment;
    String report_name, screen_name;
    Intent intent, i;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Makes the fragment take part in the host's options menu.
        setHasOptionsMenu(true);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        Bundle bundle = getArguments();

        shared_preference = new SharedPreference(getActivity());

        status_shared = new StatusSharedPreference(getActivity());
        status_map = status_shared.getStatusData();
        status = status_map.get("non");
        // This field shadows the container parameter: it holds the activity's R.id.container,
        // while inflate below still uses the parameter.
        this.container = (LinearLayout) getActivity().findViewById(R.id.container);
        user_data = shared_preference.getUserData();
        ip = (String) user_data.get("ip");
        db = (String) user_data.get("db");
        // lang comes from the user data key "ar" and is applied as the locale both here and again
        // in setMain.
        lang = (String) user_data.get("ar");
        Db_Lang = (String) user_data.get("ArName");

        // Only arguments whose "layout_name" is "Main" inflate a layout. With no arguments, or
        // with any other name, the view field is returned unchanged, so a first creation returns
        // null and shows no content.
        if (bundle != null) {
            screen_name = bundle.getString("layout_name");
            // The locale is set before inflation so that the string resources in the new layout
            // resolve in the chosen language.
            new Localization().simple_setLocale(lang, getActivity().getApplicationContext());
            switch (screen_name) {
                case "Main":
                    view = inflater.inflate(R.layout.super_fragment, container, false);
                    new CollapseCode().setAnimation(800, 1, view);
                    setMain();

                    break;
            }
        }

        return view;
    }

    /**
     * Binds every tile and its icon and description, and attaches this fragment as the click
     * listener. It reads view, so it must run after inflation.
     */
    private void setMain() {
        title = getActivity().findViewById(R.id.title);
        im_bar = getActivity().findViewById(R.id.im_bar);

        title.setText(R.string.app_name);
        im_bar.setImageResource(R.drawable.home_icon);
        new CollapseCode().setAnimation(1200, 1, title);
        // Back navigation pops a child fragment and recreates this fragment's view, so
        // onCreateView and this method run again and set the flag back to 1 and the header back to
        // the app name.
        SuperOneScreen.flag = 1;

        new Localization().simple_setLocale(lang, getActivity().getApplicationContext());

        categories = (LinearLayout) view.findViewById(R.id.categories);
        customer = (LinearLayout) view.findViewById(R.id.customer);
        suppliers = (LinearLayout) view.findViewById(R.id.suppliers);
        reports = (LinearLayout) view.findViewById(R.id.reports);
        invoices = (LinearLayout) view.findViewById(R.id.invoices);
        invoices_review = (LinearLayout) view.findViewById(R.id.invoices_review);

        invoices.setOnClickListener(this);
        invoices_review.setOnClickListener(this);

        reports.setOnClickListener(this);
        reports_icon = (ImageView) view.findViewById(R.id.reports_icon);
        reports_desc = (TextView) view.findViewById(R.id.reports_desc);

        suppliers.setOnClickListener(this);
        customer.setOnClickListener(this);
        categories.setOnClickListener(this);
        alert_manage = (LinearLayout) view.findViewById(R.id.alert_manage);
        alert_manage.setOnClickListener(this);

        category_desc = (TextView) view.findViewById(R.id.category_desc);
        customer_desc = (TextView) view.findViewById(R.id.customer_desc);
        supp_desc = (TextView) view.findViewById(R.id.supp_desc);
        noti_manager_desc = (TextView) view.findViewById(R.id.noti_manager_desc);
        category_icon = (ImageView) view.findViewById(R.id.category_icon);
        customer_icon = (ImageView) view.findViewById(R.id.customer_icon);
        supp_icon = (ImageView) view.findViewById(R.id.supp_icon);
        manage_noti_icon = (ImageView) view.findViewById(R.id.manage_noti_icon);


        cash = (LinearLayout) view.findViewById(R.id.cash);
        cash.setOnClickListener(this);

        main_cash_description = (TextView) view.findViewById(R.id.main_cash_description);
        main_cash_icon = (ImageView) view.findViewById(R.id.main_cash_icon);

        invoice_review_description = (TextView) view.findViewById(R.id.invoice_review_description);
        invoices_review_icon = (ImageView) view.findViewById(R.id.invoices_review_icon);

        companies = (LinearLayout) view.findViewById(R.id.companies);
        companies.setOnClickListener(this);
        companies_description = (TextView) view.findViewById(R.id.companies_description);
        companies_icon = (ImageView) view.findViewById(R.id.companies_icon);

        // Descriptions and icons are animated in two separate groups, each with its own first and
        // second arguments.
        new CollapseCode().setAnimation(1500, 1, main_cash_description, invoice_review_description, category_desc, customer_desc, supp_desc, reports_desc, noti_manager_desc, companies_description);
        new CollapseCode().setAnimation(900, 8, main_cash_icon, invoices_review_icon, category_icon, customer_icon, supp_icon, reports_icon, manage_noti_icon, companies_icon);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The categories, customers and suppliers tiles all open the same report activity and
            // differ only in the "report_name" extra, for example "customers_review" for the
            // customer tile.
            case R.id.categories:
                report_name = "categories_review";
                i = new Intent(getActivity(), SuperSimpleReportScreen.class);
                i.putExtra("report_name", report_name);
                startActivity(i);

                break;
            case R.id.customer:
                report_name = "customers_review";
                i = new Intent(getActivity(), SuperSimpleReportScreen.class);
                i.putExtra("report_name", report_name);
                startActivity(i);

                break;
            case R.id.suppliers:
                report_name = "suppliers_review";
                i = new Intent(getActivity(), SuperSimpleReportScreen.class);
                i.putExtra("report_name", report_name);
                startActivity(i);
                break;
            case R.id.alert_manage:
                // Unlike the three simple reports, this activity also gets the server address and
                // database name from the stored user data as extras.
                Intent alert_intent = new Intent(getActivity(), SuperStatisticsAccessReportScreen.class);
                alert_intent.putExtra("report_name", "statistics_notifications");
                alert_intent.putExtra("ip", ip);
                alert_intent.putExtra("db", db);
                startActivity(alert_intent);
                break;

            case R.id.cash:
                inflateCash();
                break;
            case R.id.invoices:
                infalteInvoices();
                break;

            case R.id.reports:
                inflateReports();
                break;
            case R.id.invoices_review:
                inflateInvoicesReview();
                break;
            case R.id.companies:
                // Only a "client" status opens the companies fragment; any other value shows the
                // please_client message instead.
                if (status.equals("client"))
                    inflateCompanies();
                else
                    Toast.makeText(getActivity(), getActivity().getString(R.string.please_client), Toast.LENGTH_SHORT).show();
                break;

        }
    }


    /**
     * All of the replacement helpers use the same sequence: clear the flag, replace R.id.container
     * with a new child fragment using the open transition, and add the step to the back stack.
     * They differ only in which fragment they create.
     */
    private void inflateCompanies() {
        SuperOneScreen.flag = 0;
        ft = getFragmentManager().beginTransaction();
        superCompanyFragment = new SuperCompanyFragment();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, superCompanyFragment).addToBackStack(null);
        ft.commit();
    }

    /**
     * Opens the main cash fragment.
     */
    private void inflateCash() {
        SuperOneScreen.flag = 0;
        ft = getFragmentManager().beginTransaction();
        superMainCashFragment = new SuperMainCashFragment();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, superMainCashFragment).addToBackStack(null);
        ft.commit();
    }

    /**
     * Opens the invoice review fragment.
     */
    private void inflateInvoicesReview() {
        SuperOneScreen.flag = 0;
        ft = getFragmentManager().beginTransaction();
        superInvoiceReviewFragment = new SuperInvoiceReviewFragment();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, superInvoiceReviewFragment).addToBackStack(null);
        ft.commit();
    }

    /**
     * Opens SuperInvoicesFragment, which in turn retitles the header to invoices.
     */
    private void infalteInvoices() {
        SuperOneScreen.flag = 0;
        ft = getFragmentManager().beginTransaction();
        super_invoice_fragment = new SuperInvoicesFragment();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, super_invoice_fragment).addToBackStack(null);
        ft.commit();
    }

    private void startInvoiceActivity(String type) {
        intent = new Intent(getActivity(), InvoiceScreen.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Opens the reports menu, SuperReportFragment.
     */
    private void inflateReports() {
        SuperOneScreen.flag = 0;
        ft = getFragmentManager().beginTransaction();
        super_report_fragment = new SuperReportFragment();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, super_report_fragment).addToBackStack(null);
        ft.commit();
    }
}
