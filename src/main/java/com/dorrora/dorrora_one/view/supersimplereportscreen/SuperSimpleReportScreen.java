package com.dorrora.dorrora_one.view.supersimplereportscreen;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.simplestatisticaccessfragment.SimpleViewFragment;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.HashMap;

/**
 * Hosts SimpleViewFragment for the list chosen by the "report_name" extra (categories_review,
 * customers_review or suppliers_review). The toolbar is the support action bar, so the fragment's
 * search and refresh menu shows in it.
 */
public class SuperSimpleReportScreen extends BaseActivity {

    SharedPreference shared_preference;
    HashMap<String, Object> user;
    String lang, ip, db, currency, report_name;
    Localization local;

    FragmentManager mFragmentManager;
    FragmentTransaction fragmentTransaction;
    SimpleViewFragment simpleViewFragment;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared_preference = new SharedPreference(SuperSimpleReportScreen.this);
        // A user who is not logged in is logged out and the screen closes before any fragment is
        // added.
        if (!shared_preference.Loged_In()) {
            shared_preference.logoutUser();
            finish();
        } else {
            user = shared_preference.getUserData();
            // ip, db and the currency come from the session; the currency label follows the
            // stored language.
            lang = (String) user.get("ar");
            ip = (String) user.get("ip");
            db = (String) user.get("db");
            // Any other stored language leaves currency null, and the fragment receives that null.
            if ("ar".equals(lang))
                currency = (String) user.get("Egp");
            else if ("en".equals(lang))
                currency = (String) user.get("Egpp");

            local = new Localization();
            // The locale is set before setContentView, so the layout inflates with the stored
            // language's strings.
            if (lang != null)
                local.simple_setLocale(lang, SuperSimpleReportScreen.this);

            setContentView(R.layout.activity_super_simple_report_screen);
            // This must follow setContentView, because the toolbar is found in that layout.
            // getSupportActionBar() is non-null only after setSupportActionBar.
            setupToolbar();

            // report_name reaches the fragment as layout_name, and that picks which list it loads.
            report_name = getIntent().getStringExtra("report_name");
            mFragmentManager = getSupportFragmentManager();
            inflateSimpleView();
        }
    }

    /**
     * replace, with no back stack: Back leaves the screen directly. When the activity is
     * recreated, this runs again and replaces whatever fragment the manager restored.
     */
    private void inflateSimpleView() {
        fragmentTransaction = mFragmentManager.beginTransaction();
        simpleViewFragment = new SimpleViewFragment();
        bundle = new Bundle();
        bundle.putString("layout_name", report_name);
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("currency", currency);
        simpleViewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, simpleViewFragment);
        fragmentTransaction.commit();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The requests the list may have in flight are cancelled, so no answer comes back for a
        // screen that is gone (the toolbar's Up arrow comes here too).
        if (CallingOrangeService.call_branch != null)
            CallingOrangeService.call_branch.cancel();
        if (CallingOrangeService.call_store != null)
            CallingOrangeService.call_store.cancel();
        if (CallingOrangeService.simple_category != null)
            CallingOrangeService.simple_category.cancel();
        if (CallingOrangeService.simple_cust != null)
            CallingOrangeService.simple_cust.cancel();
        if (CallingOrangeService.simple_supp != null)
            CallingOrangeService.simple_supp.cancel();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // toolbar home button acts as back
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only for configuration changes the activity handles itself. The new
        // configuration carries the system locale, so the stored language is applied again and the
        // screen does not switch language.
        if (lang != null)
            new Localization().simple_setLocale(lang, this);
    }
}
