/*
 * Plays a bundled completion sound, fills spinners with styled adapters for branch, store, unit,
 * visa, customer, supplier and zemam data, and hashes strings to MD5 hex for password checks. Each
 * public set method checks the server response string. It then either clears the spinner with a
 * null adapter or builds an adapter through its matching Initialize method and attaches it. All
 * adapters draw their rows with one Arabic font kept in the shared typeface field, which every
 * Initialize call reloads. The sound methods need an instance made with the Context constructor.
 */
package com.dorrora.dorrora_one.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.cashmodel.CashCustData;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
import com.dorrora.dorrora_one.model.invoicemodel.UniteModel;
import com.dorrora.dorrora_one.model.invoicemodel.VisaDataInvoiceModel;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class Collapse {
    /**
     * Set only by the Context constructor; runSuccessfully passes it to setDataSource to resolve
     * the sound URI.
     */
    Context context;
    /**
     * Created already prepared by MediaPlayer.create from R.raw.done; stays null when the
     * no-argument constructor is used.
     */
    MediaPlayer loginSuccessfullyMedia;
    String loginSuccessfullyString;
    /**
     * Shared by every adapter this instance builds: the row views read this field each time they
     * render, not a copy, so they use whatever font the latest Initialize call loaded.
     */
    Typeface typeface;

    public Collapse(Context mContext) {
        loginSuccessfullyMedia = MediaPlayer.create(mContext, R.raw.done);
        loginSuccessfullyString = "android.resource://" + mContext.getPackageName() + "/raw/" + "done";
        this.context = mContext;
    }

    /**
     * Leaves context and player null, so only the adapter methods, md5 and isValidPassword can be
     * used; runSuccessfully would fail on the null player.
     */
    public Collapse() {

    }

    /**
     * Plays the done sound from the start on each call. reset returns the player to the idle state
     * that setDataSource requires, so the source is set and prepared again every time.
     */
    public void runSuccessfully() {
        loginSuccessfullyMedia.reset();
        try {
            loginSuccessfullyMedia.setDataSource(context, Uri.parse(loginSuccessfullyString));
        } catch (IOException e) {
            // A failure to set the source is only logged; prepare and start below still run.
            e.printStackTrace();
        }
        try {
            loginSuccessfullyMedia.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // prepare is synchronous, so start can follow it directly with no prepared callback.
        loginSuccessfullyMedia.start();
    }

    /**
     * The spinner is cleared with a null adapter when the response is unsuccess or failed or the
     * list is empty. In those three cases the method returns an empty adapter that is not attached
     * to the spinner; otherwise it returns the attached one. response must be non-null because
     * equals is called on it.
     */
    public ArrayAdapter<BranchDataModel> setbranchDataResponce(Spinner searchable_branch_name, String response, final Activity activity, final ArrayList<BranchDataModel> branchData) {
        // Default result when no data adapter is built, so callers always get a non-null adapter
        // back.
        ArrayAdapter<BranchDataModel> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        /**Branch*/
        if (response.equals("unsuccess")) {
            searchable_branch_name.setAdapter(null);
        } else if (response.equals("failed")) {
            searchable_branch_name.setAdapter(null);
        } else {
            // Reached for any response other than the two failure strings, so here only the list
            // size decides whether rows are shown.
            if (branchData.size() != 0) {
                adapter = InitializeBranchAdapter(activity, branchData);
                searchable_branch_name.setAdapter(adapter);
            } else {
                searchable_branch_name.setAdapter(null);
            }
        }
        return adapter;
    }

    /**
     * Public, unlike the other Initialize methods, so a branch adapter can be built without a
     * response check. Row text comes from each item's toString, as ArrayAdapter does by default.
     */
    public ArrayAdapter<BranchDataModel> InitializeBranchAdapter(final Activity activity, final ArrayList<BranchDataModel> branchData) {

        // The font asset is read again on every call and stored in the shared field that all of
        // this instance's adapters read.
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/urw_din_arabic_regular.ttf");
        ArrayAdapter<BranchDataModel> adapter = new ArrayAdapter<BranchDataModel>(activity, android.R.layout.simple_spinner_item, branchData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds because the root of simple_spinner_item is a TextView. The closed
                // spinner shows centred black text at 12sp.
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows use 13sp and the super_color1 colour, so the open list looks
                // different from the closed selection.
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(activity.getResources().getColor(R.color.super_color1));
                ((TextView) v).setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Clears or fills the store spinner by the same three cases as the branch method.
     */
    public ArrayAdapter<StoreDataModel> setStoreDataResponse(Spinner spinner, String response, View view, final Activity activity, final ArrayList<StoreDataModel> storeData) {
        ArrayAdapter<StoreDataModel> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        /**Store*/
        if (response.equals("unsuccess")) {
            spinner.setAdapter(null);
        } else if (response.equals("failed")) {
            spinner.setAdapter(null);
        } else {
            if (storeData.size() != 0) {
                adapter = Initializestoreadapter(activity, storeData);
                spinner.setAdapter(adapter);
            } else {
                spinner.setAdapter(null);
            }
        }
        return adapter;
    }

    /**
     * Same styling as the branch adapter, for store rows.
     */
    private ArrayAdapter<StoreDataModel> Initializestoreadapter(final Activity activity, final ArrayList<StoreDataModel> storeData) {

        typeface = Typeface.createFromAsset(activity.getAssets(), "font/urw_din_arabic_regular.ttf");
        ArrayAdapter<StoreDataModel> adapter = new ArrayAdapter<StoreDataModel>(activity, android.R.layout.simple_spinner_item, storeData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(activity.getResources().getColor(R.color.super_color1));
                ((TextView) v).setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Clears or fills the unit spinner by the same three cases as the branch method.
     */
    public ArrayAdapter<UniteModel> setUniteDataResponse(Spinner spinner, String response, final Activity activity, final ArrayList<UniteModel> unitData) {
        ArrayAdapter<UniteModel> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        /**unit*/
        if (response.equals("unsuccess")) {
            spinner.setAdapter(null);
        } else if (response.equals("failed")) {
            spinner.setAdapter(null);
        } else {
            if (unitData.size() != 0) {

                adapter = Initializeuniteadapter(activity, unitData);
                spinner.setAdapter(adapter);
            } else {
                spinner.setAdapter(null);
            }
        }
        return adapter;
    }

    /**
     * Differs from the branch adapter only in its dropdown text colour, which is inventory rather
     * than super_color1.
     */
    private ArrayAdapter<UniteModel> Initializeuniteadapter(final Activity activity, final ArrayList<UniteModel> unitData) {

        typeface = Typeface.createFromAsset(activity.getAssets(), "font/urw_din_arabic_regular.ttf");
        ArrayAdapter<UniteModel> adapter = new ArrayAdapter<UniteModel>(activity, android.R.layout.simple_spinner_item, unitData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(activity.getResources().getColor(R.color.inventory));
                ((TextView) v).setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Clears or fills the visa spinner by the same three cases as the branch method.
     */
    public ArrayAdapter<VisaDataInvoiceModel> setVisaDataResponseInvoice(Spinner spinner, String response, final Activity activity, final ArrayList<VisaDataInvoiceModel> visaData) {
        ArrayAdapter<VisaDataInvoiceModel> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        /**Visa*/
        if (response.equals("unsuccess")) {
            spinner.setAdapter(null);
        } else if (response.equals("failed")) {
            spinner.setAdapter(null);
        } else {
            if (visaData.size() != 0) {
                adapter = InitializeVisaadapter(activity, visaData);
                spinner.setAdapter(adapter);
            } else {
                spinner.setAdapter(null);
            }
        }
        return adapter;
    }

    /**
     * Same styling as the branch adapter; size and colour are set in the other order, with the
     * same result.
     */
    private ArrayAdapter<VisaDataInvoiceModel> InitializeVisaadapter(final Activity activity, final ArrayList<VisaDataInvoiceModel> visaData) {

        typeface = Typeface.createFromAsset(activity.getAssets(), "font/urw_din_arabic_regular.ttf");
        ArrayAdapter<VisaDataInvoiceModel> adapter = new ArrayAdapter<VisaDataInvoiceModel>(activity, android.R.layout.simple_spinner_item, visaData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(activity.getResources().getColor(R.color.super_color1));
                return v;
            }
        };
        return adapter;
    }

    /**
     * Clears or fills the customer spinner by the same three cases as the branch method.
     */
    public ArrayAdapter<CashCustData> setCashCustData(Spinner cust_spinner, String response, final Activity activity, final ArrayList<CashCustData> custCashData) {

        ArrayAdapter<CashCustData> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        /**Customer*/
        if (response.equals("unsuccess")) {
            cust_spinner.setAdapter(null);
        } else if (response.equals("failed")) {
            cust_spinner.setAdapter(null);
        } else {
            if (custCashData.size() != 0) {
                adapter = InitializeCustCashAdapter(activity, custCashData);
                cust_spinner.setAdapter(adapter);
            } else {
                cust_spinner.setAdapter(null);
            }
        }
        return adapter;
    }

    /**
     * Closed rows get no text colour here, so they keep the layout's default colour instead of the
     * forced black of the branch, store, unit and visa adapters.
     */
    private ArrayAdapter<CashCustData> InitializeCustCashAdapter(final Activity activity, final ArrayList<CashCustData> custCashData) {

        typeface = Typeface.createFromAsset(activity.getAssets(), "font/urw_din_arabic_regular.ttf");
        ArrayAdapter<CashCustData> adapter = new ArrayAdapter<CashCustData>(activity, android.R.layout.simple_spinner_item, custCashData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(activity.getResources().getColor(R.color.super_color1));
                ((TextView) v).setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Clears or fills the supplier spinner by the same three cases as the branch method.
     */
    public ArrayAdapter<CashSuppData> setCashSuppData(Spinner spinner, String response, final Activity activity, final ArrayList<CashSuppData> suppCashData) {

        ArrayAdapter<CashSuppData> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        /**Supplier*/
        if (response.equals("unsuccess")) {
            spinner.setAdapter(null);
        } else if (response.equals("failed")) {
            spinner.setAdapter(null);
        } else {
            if (suppCashData.size() != 0) {
                adapter = InitializeSuppCashAdapter(activity, suppCashData);
                spinner.setAdapter(adapter);
            } else {
                spinner.setAdapter(null);
            }
        }
        return adapter;
    }

    /**
     * Its list parameter, custCashData, holds the supplier records; styling matches the customer
     * adapter.
     */
    private ArrayAdapter<CashSuppData> InitializeSuppCashAdapter(final Activity activity, final ArrayList<CashSuppData> custCashData) {

        typeface = Typeface.createFromAsset(activity.getAssets(), "font/urw_din_arabic_regular.ttf");
        ArrayAdapter<CashSuppData> adapter = new ArrayAdapter<CashSuppData>(activity, android.R.layout.simple_spinner_item, custCashData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(activity.getResources().getColor(R.color.super_color1));
                ((TextView) v).setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Clears or fills the zemam spinner by the same three cases as the branch method.
     */
    public ArrayAdapter<CashZemamData> setCashZemamData(Spinner zemam_spinner, String response, final Activity activity, final ArrayList<CashZemamData> zemamCashData) {

        ArrayAdapter<CashZemamData> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        if (response.equals("unsuccess")) {
            zemam_spinner.setAdapter(null);
        } else if (response.equals("failed")) {
            zemam_spinner.setAdapter(null);
        } else {
            if (zemamCashData.size() != 0) {
                adapter = InitializeZemamCashAdapter(activity, zemamCashData);
                zemam_spinner.setAdapter(adapter);
            } else {
                zemam_spinner.setAdapter(null);
            }
        }
        return adapter;
    }

    /**
     * Styling matches the customer adapter: no closed-row colour, super_color1 in the dropdown.
     */
    private ArrayAdapter<CashZemamData> InitializeZemamCashAdapter(final Activity activity, final ArrayList<CashZemamData> cashZemamData) {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/urw_din_arabic_regular.ttf");
        ArrayAdapter<CashZemamData> adapter = new ArrayAdapter<CashZemamData>(activity, android.R.layout.simple_spinner_item, cashZemamData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(activity.getResources().getColor(R.color.super_color1));
                ((TextView) v).setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Returns the MD5 digest of the string as 32 lowercase hex characters, or an empty string if
     * the MD5 algorithm is unavailable. getBytes uses the platform default charset, so non-ASCII
     * input hashes according to that charset.
     */
    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255 before formatting: byte -1
                // becomes 255, giving ff.
                String s = Integer.toHexString(bytes[i] & 0xFF);
                // Pads one-digit values so each byte adds exactly two characters: byte 10 gives a,
                // padded to 0a.
                while (s.length() < 2)
                    s = "0" + s;
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    // Accepts the stored password either as plain text or as its MD5 hash
    public boolean isValidPassword(String password,String originalpass){
        // password must be non-null. It matches when it equals originalpass itself or the md5 hex
        // of originalpass.
        return password.equals(originalpass) ||password.equals(md5(originalpass));
    }


}
