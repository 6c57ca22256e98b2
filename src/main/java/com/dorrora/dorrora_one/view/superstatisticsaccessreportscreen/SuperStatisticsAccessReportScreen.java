/*
 * Picks and adds one fragment to R.id.statistics_report_container according to the "report_name"
 * extra, but only after the stored session passes the login check. onCreate fills the fields lang,
 * ip, db, report_name and mFragmentManager before it calls inflateAccess or inflateNotifications,
 * and both helpers read those fields, so that order must be kept. The helpers rename or pass on
 * the caller's extras as fragment arguments. onConfigurationChanged applies the saved language
 * again.
 */
package com.dorrora.dorrora_one.view.superstatisticsaccessreportscreen;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.simplestatisticaccessfragment.AccessFragment;
import com.dorrora.dorrora_one.view.simplestatisticaccessfragment.StatisticsViewFragment;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.HashMap;

/**
 * Hosts, in R.id.statistics_report_container, the hub of one item, customer or supplier
 * (AccessFragment, for report_name category_view / cust_view / supp_view) or the stock alert
 * overview (StatisticsViewFragment, for statistics_notifications). The fragments it leads to are
 * put on the back stack, so Back returns through them before it leaves the screen.
 */
public class SuperStatisticsAccessReportScreen extends BaseActivity {

    SharedPreference shared_preference;
    HashMap<String, Object> user;
    /**
     * Set once in onCreate. lang stays null when the session holds no language, and then no locale
     * is applied here or in onConfigurationChanged.
     */
    String lang, ip, db, report_name;
    Localization local;

    FragmentManager mFragmentManager;
    /**
     * Each helper makes a new transaction and a new Bundle, so these fields only hold the most
     * recent ones.
     */
    FragmentTransaction fragmentTransaction;
    AccessFragment accessFragment;
    StatisticsViewFragment statisticsViewFragment;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session is checked first, so a logged-out user never reaches the layout or the
        // fragment code below.
        super.onCreate(savedInstanceState);
        shared_preference = new SharedPreference(SuperStatisticsAccessReportScreen.this);
        // A user who is not logged in is logged out and the screen closes before any fragment is
        // added.
        if (!shared_preference.Loged_In()) {
            shared_preference.logoutUser();
            finish();
        } else {
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            ip = (String) user.get("ip");
            db = (String) user.get("db");
            local = new Localization();
            // The locale is applied before setContentView, so the layout is inflated after the
            // language change.
            if (lang != null)
                local.simple_setLocale(lang, SuperStatisticsAccessReportScreen.this);

            setContentView(R.layout.activity_super_statistics_access_report_screen);
            mFragmentManager = getSupportFragmentManager();

            report_name = getIntent().getStringExtra("report_name");
            // A switch on a String throws NullPointerException when the extra is missing. Any
            // other unknown name matches no case and leaves the container empty.
            switch (report_name) {
                case "category_view":
                case "cust_view":
                case "supp_view":
                    inflateAccess();
                    break;
                case "statistics_notifications":
                    // The notification and the main menu pass the connection they were made for.
                    ip = getIntent().getStringExtra("ip");
                    db = getIntent().getStringExtra("db");
                    // inflateNotifications reads the ip and db fields, so they are overwritten
                    // first. A missing extra turns them into null instead of the session values.
                    inflateNotifications();
                    break;
            }
        }
    }

    /**
     * The callers' extras are handed on under the names AccessFragment reads: customer_supp_name
     * and customer_supp_id become customer_name / customer_id or supp_name / supp_id.
     */
    private void inflateAccess() {
        fragmentTransaction = mFragmentManager.beginTransaction();
        accessFragment = new AccessFragment();
        bundle = new Bundle();
        // Whatever the hub kind, it always goes on as layout_name.
        bundle.putString("layout_name", report_name);
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        switch (report_name) {
            case "category_view":
                bundle.putString("category_name", getIntent().getStringExtra("category_name"));
                // Missing extras fall back to 0 for ints and 0.0 for doubles, and to null for
                // strings.
                bundle.putInt("category_id", getIntent().getIntExtra("category_id", 0));
                bundle.putString("category_code", getIntent().getStringExtra("category_code"));
                bundle.putDouble("category_balance", getIntent().getDoubleExtra("category_balance", 0));
                break;
            case "cust_view":
                bundle.putString("customer_name", getIntent().getStringExtra("customer_supp_name"));
                bundle.putInt("customer_id", getIntent().getIntExtra("customer_supp_id", 0));
                break;
            case "supp_view":
                bundle.putString("supp_name", getIntent().getStringExtra("customer_supp_name"));
                bundle.putInt("supp_id", getIntent().getIntExtra("customer_supp_id", 0));
                break;
        }
        // These three are copied for every hub kind, category_view included, with the same
        // defaults when absent.
        bundle.putInt("branch_id", getIntent().getIntExtra("branch_id", 0));
        bundle.putString("cust_supp_code", getIntent().getStringExtra("cust_supp_code"));
        bundle.putDouble("cust_supp_balance", getIntent().getDoubleExtra("cust_supp_balance", 0));
        accessFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // replace is used with no addToBackStack, so this first fragment is not on the back stack
        // and Back from it closes the activity.
        fragmentTransaction.replace(R.id.statistics_report_container, accessFragment);
        fragmentTransaction.commit();
    }

    /**
     * Only layout_name, ip and db are passed. Because onCreate runs first, ip and db here are the
     * intent's values.
     */
    private void inflateNotifications() {
        fragmentTransaction = mFragmentManager.beginTransaction();
        statisticsViewFragment = new StatisticsViewFragment();
        bundle = new Bundle();
        bundle.putString("layout_name", report_name);
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        statisticsViewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.statistics_report_container, statisticsViewFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When a configuration change reaches this method, the saved language is applied again.
        // With a null lang the current locale is kept.
        super.onConfigurationChanged(newConfig);
        if (lang != null)
            new Localization().simple_setLocale(lang, this);
    }
}
