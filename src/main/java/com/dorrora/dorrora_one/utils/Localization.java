package com.dorrora.dorrora_one.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Sets the app language.
 */
public class Localization {

    /**
     * Makes lang ("ar", "en", or a device language code) the default locale and updates the
     * configuration of the context's resources at once, so strings and layouts loaded through that
     * context afterwards come in that language (Arabic also turns the layout direction to
     * right-to-left). A null lang changes nothing, so the current locale stays.
     */
    public void simple_setLocale(String lang, Context context) {
        if (lang == null)
            return;
        // A language code alone, with no country; "ar" and "en" give those languages' defaults.
        Locale locale = new Locale(lang);
        // The JVM default also changes formatting and case conversion everywhere in the process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy is edited so the Configuration held by the resources isn't changed in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
