package com.dorrora.dorrora_one.view.superscreens;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Whether this install is used as a "client" or for the "demo". Kept in its own preferences file,
 * so it survives SharedPreference.logoutUser() and the splash screen can send a logged-out user
 * to the matching login screen.
 */
public class StatusSharedPreference {
    private static final String PREF_NAME = "status_session";
    private static final String KEY_STATUS = "non";

    private final SharedPreferences preferences;

    public StatusSharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createStatusSession(String status) {
        // commit() writes before it returns, so the status is on disk before the next screen reads
        // it. A null status removes the key, and isHasStatus() then turns false.
        preferences.edit().putString(KEY_STATUS, status).commit();
    }

    /**
     * The status under the key "non"; null while none was saved.
     */
    public HashMap<String, String> getStatusData() {
        HashMap<String, String> status = new HashMap<>();
        status.put(KEY_STATUS, preferences.getString(KEY_STATUS, null));
        return status;
    }

    /**
     * True once a status has been saved.
     */
    public boolean isHasStatus() {
        return preferences.contains(KEY_STATUS);
    }
}
