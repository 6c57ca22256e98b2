package com.dorrora.dorrora_one.view.superonescreen;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.alarmmanager.AlarmAction;
import com.dorrora.dorrora_one.dexefonefragments.SuperInvoiceSettingsFragment;
import com.dorrora.dorrora_one.dexefonefragments.SuperOneFragment;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.onesplash.OneSplash;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.HashMap;

/**
 * Main screen after login. It hosts SuperOneFragment (the main menu) in R.id.container; every
 * menu step replaces the container and goes on the back stack. Its bar also opens the invoice
 * settings and logs out.
 */
public class SuperOneScreen extends BaseActivity implements View.OnClickListener {

    /**
     * 1 while the main menu is showing (set by SuperOneFragment), 0 once a step away from it is
     * shown. Back leaves the app from the main menu and otherwise returns one step.
     */
    public static int flag;

    SharedPreference shared_preference;
    HashMap<String, Object> user;
    String lang;
    Localization local;

    LinearLayout container;
    TextView invoice_settings, log_out;

    FragmentManager fragmentManager;
    FragmentTransaction ft;
    SuperOneFragment superOneFragment;
    SuperInvoiceSettingsFragment superInvoiceSettingsFragment;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared_preference = new SharedPreference(SuperOneScreen.this);
        // A user who is not logged in is logged out and the screen closes before any fragment is
        // added.
        if (!shared_preference.Loged_In()) {
            // The stale session is cleared, so the next screen starts from a clean state.
            shared_preference.logoutUser();
            // No content view is set on this path; lang stays null, so onConfigurationChanged
            // leaves the locale alone.
            finish();
        } else {
            user = shared_preference.getUserData();
            // "ar" is the key under which SharedPreference stores the language code.
            lang = (String) user.get("ar");
            local = new Localization();
            if (lang != null)
                local.simple_setLocale(lang, SuperOneScreen.this);

            // The content view is set after the locale, so the layout loads in the chosen language.
            setContentView(R.layout.activity_super_one_screen);
            container = (LinearLayout) findViewById(R.id.container);
            invoice_settings = (TextView) findViewById(R.id.invoice_settings);
            log_out = (TextView) findViewById(R.id.log_out);
            invoice_settings.setOnClickListener(this);
            log_out.setOnClickListener(this);

            fragmentManager = getSupportFragmentManager();
            inflateMain();
        }
    }

    private void inflateMain() {
        ft = fragmentManager.beginTransaction();
        superOneFragment = new SuperOneFragment();
        bundle = new Bundle();
        bundle.putString("layout_name", "Main");
        superOneFragment.setArguments(bundle);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The main menu is not put on the back stack, so Back from it goes to onBackPressed with
        // flag 1 rather than to an empty container.
        ft.replace(R.id.container, superOneFragment);
        ft.commit();
    }

    /**
     * Opens the invoice and cash settings as one more step on the back stack, like the menu
     * steps of SuperOneFragment.
     */
    private void inflateInvoiceSettings() {
        // The flag is set before the step shows, so Back pops the step instead of closing the
        // screen.
        flag = 0;
        ft = fragmentManager.beginTransaction();
        superInvoiceSettingsFragment = new SuperInvoiceSettingsFragment();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, superInvoiceSettingsFragment).addToBackStack(null);
        ft.commit();
    }

    /**
     * Stops the background stock alerts, clears the login session and starts the app again from
     * the splash, which routes to the login or demo screen by the saved status.
     */
    private void logOut() {
        AlarmAction.cancelAlarm(getApplicationContext());
        shared_preference.logoutUser();
        Intent intent = new Intent(SuperOneScreen.this, OneSplash.class);
        // The new task replaces this screen's task, so Back from the splash or login can't return
        // to a logged-out main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_settings:
                inflateInvoiceSettings();
                break;
            case R.id.log_out:
                logOut();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // flag is static, so its value is shared by every instance of this screen.
        if (flag == 1)
            finish();
        else
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can bring back the device language, so the saved one is set
        // again.
        if (lang != null)
            new Localization().simple_setLocale(lang, this);
    }
}
