package com.dorrora.dorrora_one.view.superscreens;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The login session, kept in one app-wide preferences file, so an Activity, the Application or a
 * receiver's context all see the same session. The status (client or demo) is kept apart by
 * StatusSharedPreference and outlives a logout.
 */
public class SharedPreference {
    private static final String PREF_NAME = "login_session";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String NOTIFICATION_NUM = "notification_num";

    // Keys of the stored values, the same as the keys of getUserData().
    private static final String KEY_IP = "ip";
    private static final String KEY_DB = "db";
    /**
     * These key strings are the names on disk and in getUserData. Renaming one loses values saved
     * under the old name and breaks readers such as SuperOneScreen's lookup of "ar".
     */
    private static final String KEY_USER_NAME = "Admin";
    private static final String KEY_LANG = "ar";
    private static final String KEY_AR_CURRENCY = "Egp";
    private static final String KEY_EN_CURRENCY = "Egpp";

    private final SharedPreferences preferences;

    public SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the session of a successful login and marks the user logged in. The password is not
     * stored: nothing reads it back from the session.
     */
    public void createLoginSession(String ip, String db, String user_name, String password, String lang,
                                   String ar_currency, String en_currency) {
        // The logged-in flag goes in the same commit as the values, so Loged_In is never true with
        // an unwritten session.
        preferences.edit()
                .putBoolean(IS_LOGGED_IN, true)
                .putString(KEY_IP, ip)
                .putString(KEY_DB, db)
                .putString(KEY_USER_NAME, user_name)
                .putString(KEY_LANG, lang)
                .putString(KEY_AR_CURRENCY, ar_currency)
                .putString(KEY_EN_CURRENCY, en_currency)
                .commit();
    }

    /**
     * Login by contract number; the contract number is not stored, as nothing reads it back.
     */
    public void createLoginSession(String ip, String db, String user_name, String password, String lang,
                                   String ar_currency, String en_currency, int contract_num) {
        // Both logins go through one path, so they store exactly the same fields.
        createLoginSession(ip, db, user_name, password, lang, ar_currency, en_currency);
    }

    /**
     * The stored session: "ip", "db", "Admin" (user name), "ar" (language code), "Egp" (Arabic
     * currency name) and "Egpp" (English currency name), all Strings; a value never stored is null.
     */
    public HashMap<String, Object> getUserData() {
        HashMap<String, Object> user = new HashMap<>();
        user.put(KEY_IP, preferences.getString(KEY_IP, null));
        user.put(KEY_DB, preferences.getString(KEY_DB, null));
        user.put(KEY_USER_NAME, preferences.getString(KEY_USER_NAME, null));
        user.put(KEY_LANG, preferences.getString(KEY_LANG, null));
        user.put(KEY_AR_CURRENCY, preferences.getString(KEY_AR_CURRENCY, null));
        user.put(KEY_EN_CURRENCY, preferences.getString(KEY_EN_CURRENCY, null));
        return user;
    }

    public boolean Loged_In() {
        // This is false before any login and after logoutUser.
        return preferences.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Clears the whole session, the notification count included; callers close their screen
     * themselves.
     */
    public void logoutUser() {
        // Only this file is cleared: invoice_settings and the status kept by
        // StatusSharedPreference remain.
        preferences.edit().clear().commit();
    }

    /**
     * Count of new stock alerts shown on the launcher badge; 0 until one is stored.
     */
    public int getNotificationNum() {
        return preferences.getInt(NOTIFICATION_NUM, 0);
    }

    public void createNotificationSession(int notification_num) {
        // This writes synchronously; the count survives until logoutUser clears it.
        preferences.edit().putInt(NOTIFICATION_NUM, notification_num).commit();
    }
}
