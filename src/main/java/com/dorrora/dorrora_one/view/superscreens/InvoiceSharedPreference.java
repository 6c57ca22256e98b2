/*
 * Saves the invoice settings in their own private preferences file and reads them back.
 * createInvoiceSettingsData writes every value and the saved flag in one edit.
 * getInvoiceSettingsData returns them as a map, and isInserted tells whether a save has happened
 * yet. Reading before any save gives defaults, not an error.
 */
package com.dorrora.dorrora_one.view.superscreens;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The invoice and cash settings chosen in SuperInvoiceSettingsFragment: the branch, store, cash
 * storage, bank, visa, discount kind and taxes the sales invoice and the cash screens work with.
 */
public class InvoiceSharedPreference {
    /**
     * This file is separate from the login session file, so SharedPreference.logoutUser, which
     * clears only its own file, leaves these settings in place.
     */
    private static final String PREF_NAME = "invoice_settings";
    /**
     * The saved flag is written only by createInvoiceSettingsData and is never reset in this
     * class.
     */
    private static final String IS_INSERTED = "is_inserted";

    private final SharedPreferences preferences;

    public InvoiceSharedPreference(Context context) {
        // Any context of the app opens the same named file, so every instance sees the same
        // settings.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True once settings have been saved; until then the sales invoice and cash screens don't open.
     */
    public boolean isInserted() {
        // The default is false when the key has never been written.
        return preferences.getBoolean(IS_INSERTED, false);
    }

    /**
     * Each call overwrites all nineteen values, so callers pass the full set and nothing is merged
     * with earlier values. Passing a null String removes that key, which then reads back as null.
     */
    public void createInvoiceSettingsData(int branch_id, int store_id, int storage_id, int bank_id, int visa_id,
                                          int discount_id, String storage_currency, float storage_rate,
                                          String bank_currency, float bank_rate, String visa_currency,
                                          float visa_rate, String storage_name, String bank_name,
                                          String visa_name, String tax_name, float tax_perc, int tax_id,
                                          int entry_tax_id) {
        // The flag and all values go in one edit, and commit writes them before returning. So a
        // later read sees this whole set at once, never a mix with the previous one.
        preferences.edit()
                .putBoolean(IS_INSERTED, true)
                .putInt("branch_id", branch_id)
                .putInt("store_id", store_id)
                .putInt("storage_id", storage_id)
                .putInt("bank_id", bank_id)
                .putInt("visa_id", visa_id)
                .putInt("discount_id", discount_id)
                .putString("storage_currency", storage_currency)
                .putFloat("storage_rate", storage_rate)
                .putString("bank_currency", bank_currency)
                .putFloat("bank_rate", bank_rate)
                .putString("visa_currency", visa_currency)
                .putFloat("visa_rate", visa_rate)
                .putString("storage_name", storage_name)
                .putString("bank_name", bank_name)
                .putString("visa_name", visa_name)
                .putString("tax_name", tax_name)
                .putFloat("tax_perc", tax_perc)
                .putInt("tax_id", tax_id)
                .putInt("entry_tax_id", entry_tax_id)
                .commit();
    }

    /**
     * The saved settings under the names of createInvoiceSettingsData's parameters: ids as
     * Integer, rates and tax_perc as Float, names and currencies as String. Before any save the
     * numbers are 0 and the Strings null.
     */
    public HashMap<String, Object> getInvoiceSettingsData() {
        // A new map is built on each call, so changing it does not write back to the preferences.
        HashMap<String, Object> settings = new HashMap<>();
        // Ints are boxed as Integer, so callers cast to Integer; a cast to another type throws
        // ClassCastException.
        settings.put("branch_id", preferences.getInt("branch_id", 0));
        settings.put("store_id", preferences.getInt("store_id", 0));
        settings.put("storage_id", preferences.getInt("storage_id", 0));
        settings.put("bank_id", preferences.getInt("bank_id", 0));
        settings.put("visa_id", preferences.getInt("visa_id", 0));
        settings.put("discount_id", preferences.getInt("discount_id", 0));
        settings.put("storage_currency", preferences.getString("storage_currency", null));
        // Rates are stored and returned as Float, not Double. An unsaved rate reads 0f, which
        // callers would have to treat as unset.
        settings.put("storage_rate", preferences.getFloat("storage_rate", 0f));
        settings.put("bank_currency", preferences.getString("bank_currency", null));
        settings.put("bank_rate", preferences.getFloat("bank_rate", 0f));
        settings.put("visa_currency", preferences.getString("visa_currency", null));
        settings.put("visa_rate", preferences.getFloat("visa_rate", 0f));
        settings.put("storage_name", preferences.getString("storage_name", null));
        settings.put("bank_name", preferences.getString("bank_name", null));
        settings.put("visa_name", preferences.getString("visa_name", null));
        settings.put("tax_name", preferences.getString("tax_name", null));
        settings.put("tax_perc", preferences.getFloat("tax_perc", 0f));
        settings.put("tax_id", preferences.getInt("tax_id", 0));
        settings.put("entry_tax_id", preferences.getInt("entry_tax_id", 0));
        // Keys are the parameter names of createInvoiceSettingsData, for example "tax_perc" for
        // tax_perc.
        return settings;
    }
}
