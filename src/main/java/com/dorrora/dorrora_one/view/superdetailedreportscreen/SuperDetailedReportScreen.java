/*
 * Shows one detailed report fragment, chosen by the "report_name" intent extra. For a logged-in
 * session, onCreate sets the locale from the user data's "ar" entry and copies ip, db, from, to
 * and branch_id from the intent. It then sends the customer and supplier category reports to
 * NDetailedFragment and five notification reports to NDNFragment, each placed in R.id.container
 * with its values in an argument Bundle. The notification path first loads "new" and "old" id
 * lists from DorroraDB. Going back, by the toolbar arrow or the back key, cancels any request held
 * in CallingOrangeService's static call fields before the screen closes.
 */
package com.dorrora.dorrora_one.view.superdetailedreportscreen;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.NDNFragment;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.NDetailedFragment;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

public class SuperDetailedReportScreen extends BaseActivity {
    SharedPreference shared;
    HashMap<String, Object> user;
    FragmentTransaction fragmentTransaction;
    FragmentManager mFragmentManager;
    NDetailedFragment nDetailed_fragment;
    NDNFragment ndnFragment;
    Bundle bundle;
    String report_name;
    String ip;
    String db;
    int branch_id;
    int supp_id;
    LinearLayout container;
    String from;
    String to;
    String supp_name;
    String customer_name;
    int customer_id;
    String lang;
    Localization local;
    DorroraDB dorroraDB;

    /**
     * Id lists read from DorroraDB. They are copied into new_id_array and old_id_array because
     * Bundle.putIntArray takes a primitive int array, not a list.
     */
    ArrayList<Integer> new_id;
    ArrayList<Integer> old_id;
    int[] new_id_array;
    int[] old_id_array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        report_name = getIntent().getStringExtra("report_name");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_detailed_report_screen);
        setupToolbar();
        container = (LinearLayout) findViewById(R.id.container);
        shared = new SharedPreference(getApplicationContext());
        mFragmentManager = getSupportFragmentManager();
        user = shared.getUserData();

        // When the session is not logged in, logoutUser is called and no intent values are read,
        // so no fragment is inflated.
        if (!shared.Loged_In())
            shared.logoutUser();

        else {
            //set app language
            lang = (String) user.get("ar");
            local = new Localization();

            if (lang != null) {
                local.simple_setLocale(lang, SuperDetailedReportScreen.this);
            }


            report_name = getIntent().getStringExtra("report_name");
            ip = getIntent().getStringExtra("ip");
            db = getIntent().getStringExtra("db");
            from = getIntent().getStringExtra("from");
            to = getIntent().getStringExtra("to");
            // A missing branch_id extra falls back to 0, which is then passed on to the query and
            // the fragment as is.
            branch_id = getIntent().getIntExtra("branch_id", 0);

            // report_name must be present, since a switch on a null String throws
            // NullPointerException. A name outside the listed cases inflates nothing.
            switch (report_name) {

                case "detailed_customers_category":

                    customer_name = getIntent().getStringExtra("customer_name");
                    // A missing customer_id falls back to 0; supp_id on the supplier branch
                    // behaves the same way.
                    customer_id = getIntent().getIntExtra("customer_id", 0);
                    inflate_NDtailedCustomer_Supp();
                    break;
                // The five notification names share one branch by falling through to
                // inflate_Notifications. report_name itself is passed on, so the query and the
                // fragment receive which of the five was asked for.
                case "maximum":

                case "minimum":

                case "recession":

                case "expiration":

                case "negative_balance":

                    inflate_Notifications();
                    break;
                case "detailed_supp_category":

                    supp_name = getIntent().getStringExtra("supp_name");
                    supp_id = getIntent().getIntExtra("supp_id", 0);
                    inflate_NDtailedCustomer_Supp();
                    break;


            }
        }

    }

    private void inflate_Notifications() {

        // Both queries use the same report_name, db and branch_id and differ only in the "new" or
        // "old" selector.
        dorroraDB = DorroraDB.getInstance(this);
        new_id = dorroraDB.getNew_Old_Id("new", report_name, db, branch_id);
        old_id = dorroraDB.getNew_Old_Id("old", report_name, db, branch_id);

        new_id_array = new int[new_id.size()];
        old_id_array = new int[old_id.size()];

        // Unboxes each Integer into the primitive array, so a null element would throw
        // NullPointerException. For example, a list [4, 9] becomes int[]{4, 9}, and an empty list
        // gives a zero-length array.
        for (int i = 0; i < new_id_array.length; i++) {

            new_id_array[i] = new_id.get(i);
        }
        for (int i = 0; i < old_id_array.length; i++) {

            old_id_array[i] = old_id.get(i);
        }


        fragmentTransaction = mFragmentManager.beginTransaction();
        ndnFragment = new NDNFragment();
        bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("report_name", report_name);

        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putInt("branch_id", branch_id);
        // The arrays go under the keys "new" and "old", the same words used as selectors for the
        // two queries.
        bundle.putIntArray("new", new_id_array);
        bundle.putIntArray("old", old_id_array);
        ndnFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        fragmentTransaction.replace(R.id.container, ndnFragment);
        fragmentTransaction.commit();
    }

    private void inflate_NDtailedCustomer_Supp() {
        fragmentTransaction = mFragmentManager.beginTransaction();
        nDetailed_fragment = new NDetailedFragment();
        bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("report_name", report_name);
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putInt("branch_id", branch_id);
        // Only the id and name pair that matches the report is added. The other pair was never
        // read from the intent for this report, so it is left out.
        switch (report_name) {

            case "detailed_customers_category":
                bundle.putInt("customer_id", customer_id);
                bundle.putString("customer_name", customer_name);
                break;
            case "detailed_supp_category":
                bundle.putInt("supp_id", supp_id);
                bundle.putString("supp_name", supp_name);
                break;
        }
        nDetailed_fragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        fragmentTransaction.replace(R.id.container, nDetailed_fragment);
        fragmentTransaction.commit();

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the title and shows the up arrow; clicks on the arrow arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the language from the stored user data again on each configuration change handled
        // by this activity, instead of using the lang field.
        new Localization().simple_setLocale((String) user.get("ar"), this);

    }

    @Override
    public void onBackPressed() {


        // Each check cancels a call held in a static field of CallingOrangeService, and a null
        // field is skipped. All seven fields are checked whichever report this screen shows, so a
        // request started for any of them is cancelled.
        if (CallingOrangeService.detailed_cust_category_call != null)

            CallingOrangeService.detailed_cust_category_call.cancel();

        if (CallingOrangeService.detailed_supp_category_call != null)
            CallingOrangeService.detailed_supp_category_call.cancel();

        if (CallingOrangeService.detailed_minimum_notification_returnCall != null)
            CallingOrangeService.detailed_minimum_notification_returnCall.cancel();


        if (CallingOrangeService.detailed_maximum_notification_returnCall != null)
            CallingOrangeService.detailed_maximum_notification_returnCall.cancel();


        if (CallingOrangeService.detailed_recession_notification_returnCall != null)
            CallingOrangeService.detailed_recession_notification_returnCall.cancel();

        if (CallingOrangeService.detailed_expiration_notification_returnCall != null)
            CallingOrangeService.detailed_expiration_notification_returnCall.cancel();
        if (CallingOrangeService.detailed_negative_balance_notification_returnCall != null)
            CallingOrangeService.detailed_negative_balance_notification_returnCall.cancel();

        super.onBackPressed();
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through the same path as the back key, so its pending requests are
            // cancelled too.
            case android.R.id.home:
                // toolbar home button acts as back
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
