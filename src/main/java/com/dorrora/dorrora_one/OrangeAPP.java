/*
 * Application subclass that starts TooLargeTool logging when created and reapplies the locale of a
 * logged-in user after each configuration change.
 */
package com.dorrora.dorrora_one;

import android.app.Application;
import android.content.res.Configuration;

import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.gu.toolargetool.TooLargeTool;

import java.util.HashMap;
import java.util.Locale;

public class OrangeAPP extends Application {
    Localization local;
    SharedPreference shared_preference;

    String lang;
    @Override
    public void onCreate() {
        super.onCreate();
        TooLargeTool.startLogging(this);

    }


    /**
     * Does nothing unless logged in; the language comes from the saved user data under key "ar",
     * or from the device default language when that entry is null.
     */
    void setLang(){

        shared_preference = new SharedPreference(this);
        HashMap<String, Object> user_data = shared_preference.getUserData();
        if(shared_preference.Loged_In()){
            lang = (String) user_data.get("ar");
            local = new Localization();
            if(lang!=null){
                local.simple_setLocale(lang,this);
            }else {
                // This local shadows the field, so the field keeps null here.
                String lang = Locale.getDefault().getLanguage();
                local.simple_setLocale(lang,this);
            }


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super on every configuration change.
        setLang();
    }
}
