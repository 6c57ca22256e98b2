/*
 * Shows a splash screen, applies a saved or system-derived locale, and after a short delay sends
 * the user to the next screen based on stored state. Login data comes from SharedPreference and
 * the app mode from StatusSharedPreference. Both maps are read once in onCreate, and the delayed
 * Runnable decides from those snapshots plus live checks of privacy acceptance, status presence
 * and login. Each route starts one activity and finishes the splash, so back does not return to
 * it.
 */
package com.dorrora.dorrora_one.view.onesplash;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Window;
import android.widget.TextView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.classiclogin.ClassicLogin;
import com.dorrora.dorrora_one.view.clientdemo.ClientDemo;
import com.dorrora.dorrora_one.view.privacypolicy.PrivacyPolicy;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

public class OneSplash extends BaseActivity {

    /**
     * Delay in milliseconds before the routing Runnable runs.
     */
    int time = 500;
    ArrayList<String> items;
    Localization local;
    String lang;
    TextView website,copy_right;
    HashMap<String, Object> data_saved;
    HashMap<String,String> status_saved;

    //====================//
    //Shared Preference
    SharedPreference shared;
    StatusSharedPreference status_shared;
    DorroraDB dorroraDB;
    SpannableString websiteText;

    /**
     * Walks every running service the ActivityManager reports, with Integer.MAX_VALUE as the
     * limit. Returns true at the first one whose class name matches the offline service, and false
     * if none does.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.dorrora.dorrora_one.alarmmanager.OfflineService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        dorroraDB = DorroraDB.getInstance(this);
        shared = new SharedPreference(getApplicationContext());
        status_shared = new StatusSharedPreference(getApplicationContext());
        data_saved = shared.getUserData();
        // The saved language sits under the "ar" key; null means no saved choice, so the system
        // language is used instead.
        lang = (String) data_saved.get("ar");

        //Set the locale from the saved language or the system language
        local = new Localization();
        if (lang != null) {
            local.simple_setLocale(lang, this);
        } else {
            // Both the two-letter codes and the full names map to en or ar; any other language
            // falls back to en, e.g. a French system gives en.
            switch (Resources.getSystem().getConfiguration().locale.getLanguage()) {
                case "en":
                    local.simple_setLocale("en", this);
                    break;
                case "ar":
                    local.simple_setLocale("ar", this);
                    break;
                case "English":
                    local.simple_setLocale("en", this);
                    break;
                case "Arabic":
                    local.simple_setLocale("ar", this);
                    break;
                default:
                    local.simple_setLocale("en", this);
                    break;
            }
        }//end of else

        // The layout is set only after the locale call, so its views are inflated after the
        // language change.
        setContentView(R.layout.new_one_splash_screen);
        status_saved = status_shared.getStatusData();
        website = (TextView)findViewById(R.id.website);
        copy_right = (TextView)findViewById(R.id.copy_right);
        websiteText = new SpannableString(website.getText().toString());
        // Enlarges the first five characters to 1.7 times the base size; the website text must be
        // at least five characters long, or setSpan throws.
        websiteText.setSpan(new RelativeSizeSpan(1.7f), 0, 5, 0);
        website.setText(websiteText);
        // The Handler is created on the main thread, so the routing below runs there once, time
        // milliseconds later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Privacy acceptance is checked first; until it is accepted, every launch goes to
                // PrivacyPolicy regardless of login or status.
                if(new CollapseCode().CheckIfPrivacyPolicyAccepted(getApplicationContext())) {
                    // With no stored status the user goes to ClientDemo; with a status, its "non"
                    // value picks between the client and demo branches.
                    if (status_shared.isHasStatus()) {
                        if (status_saved.get("non").equals("client")) {
                            if (!shared.Loged_In()) {
                                Intent intent = new Intent(OneSplash.this, ClassicLogin.class);
                                startActivity(intent);
                                OneSplash.this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                finish();
                            } else if (!data_saved.get("Admin").equals("")) {
                                Intent intent = new Intent(OneSplash.this, SuperOneScreen.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(OneSplash.this, ClassicLogin.class);
                                startActivity(intent);
                                OneSplash.this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                finish();
                            }
                        } else if (status_saved.get("non").equals("demo")) {
                            // In demo mode login alone decides: a logged-in user goes to
                            // SuperOneScreen, anyone else to ClientDemo.
                            if (shared.Loged_In()) {
                                Intent intent = new Intent(OneSplash.this, SuperOneScreen.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(OneSplash.this, ClientDemo.class);
                                startActivity(intent);
                                OneSplash.this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                                finish();
                            }
                        }
                    } else {
                        Intent intent = new Intent(OneSplash.this, ClientDemo.class);
                        startActivity(intent);
                        OneSplash.this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        finish();
                    }
                }//end of if CheckIfPrivacyPolicyAccepted(getApplicationContext()
                else{
                    Intent intent = new Intent(OneSplash.this, PrivacyPolicy.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, time);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}//end of OneSplash
