/*
 * Binds server-loaded lists and string-array resources to Spinner widgets through ArrayAdapter
 * subclasses that restyle each row, and adds small UI helpers: view animations, Snackbar messages,
 * button coloring, date-range calculation, first-run and privacy flags in SharedPreferences, and a
 * network check. Most spinner-setting methods take a status string from an earlier load.
 * "unsuccess", "failed" or an empty list detach the spinner's adapter, and any other status with
 * data builds a styled adapter through an Initialize helper and attaches it. Every adapter helper
 * loads the Cairo semi-bold font asset into the shared typeface field, and the row overrides read
 * that field each time they draw. Because state lives in fields (typeface, bar, bar_text, the
 * policy handles), one instance carries the last font and Snackbar from one call to the next.
 */
package com.dorrora.dorrora_one.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CustinInvoiceModel;
import com.dorrora.dorrora_one.model.reportmodel.AssetsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.BankDataModel;
import com.dorrora.dorrora_one.model.reportmodel.DuringDealingModel;
import com.dorrora.dorrora_one.model.reportmodel.ShiftsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.TaxDataModel;
import com.dorrora.dorrora_one.model.reportmodel.UserDataModel;
import com.dorrora.dorrora_one.model.reportmodel.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmnetSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Has no explicit constructor, so callers create an instance with no arguments and call its
 * helpers. Fields below carry state between calls on that same instance, so sharing one instance
 * shares the last Snackbar and font.
 */
public class CollapseCode {
    /**
     * Last Snackbar built by showBar. The delayed Runnable and the action listeners read this
     * field when they run, not when they were created, so a newer showBar call replaces the bar
     * they show or dismiss.
     */
    public Snackbar bar;
    /**
     * Styled message for bar. showBar reassigns it only in matched cases, so an unmatched key
     * leaves the text from the previous call in place.
     */
    SpannableString bar_text;
    /**
     * Cairo semi-bold font shared by every adapter this instance creates. Each Initialize helper
     * reloads it from assets, and the anonymous row overrides read the field at draw time rather
     * than capturing a copy.
     */
    Typeface typeface;

    /**
     * Handles to the app-wide "privacy" preference file. AcceptPrivacyPolicy and
     * CheckIfPrivacyPolicyAccepted fill them, and they stay public so callers can reach them
     * afterwards.
     */
    public SharedPreferences policy_preferences;
    public SharedPreferences.Editor policy_editor;

    /**
     * Reports true once per key per activity. activity.getPreferences opens a private file tied to
     * that activity's class, so the same view_name used in two activities is tracked separately.
     * The first call with a key finds the default false, stores true and returns true. Every later
     * call reads true and returns false, and this survives restarts because the flag is persisted.
     */
    public boolean isFirstTime(Activity activity , String view_name)
    {
        SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
        boolean ranBefore = pref.getBoolean(view_name, false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(view_name, true);
            // commit writes synchronously, so the flag is on disk before the method returns true.
            // A second call made straight after returns false.
            editor.commit();

            return true;
        }
        else {return false;
        }
    }

    /**
     * Returns true only when the system reports an active default network that is connected.
     * getActiveNetworkInfo yields null when there is none, and the null check turns that into
     * false. This checks connection state only, not whether any server can be reached.
     */
    public boolean isNetworkAvailable(Activity a) {
        ConnectivityManager cm =
                ((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    //0)TakingOff 1)Landing 2)BounceInRight 3)SlideInUp 4)DropOut 5)BounceIn 6)RollIn 7)BounceInLeft 8)ZoomInUp
    public void setAnimation(int time , int lock_type , View ... view)
    {
        // Starts the chosen YoYo technique on each passed view, playing once (repeat 0) for time
        // milliseconds. All views animate together rather than one after another. A lock_type
        // outside 0 to 8 matches no branch, so nothing plays, and an empty view list also does
        // nothing.
        for (int i = 0 ;i<view.length;i++)
        {
            if (lock_type == 1) //Landing
            {
                YoYo.with(Techniques.Landing)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 2) // BounceInRight
            {
                YoYo.with(Techniques.BounceInRight)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 3) // SlideInUp
            {
                YoYo.with(Techniques.SlideInUp)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 5) //BounceIn
            {
                YoYo.with(Techniques.BounceIn)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 6) // RollIn
            {
                YoYo.with(Techniques.RollIn)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 7) // BounceInLeft
            {
                YoYo.with(Techniques.BounceInLeft)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 8) // ZoomInUp
            {
                YoYo.with(Techniques.ZoomInUp)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 4) //DropOut
            {
                YoYo.with(Techniques.DropOut)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }
            else if (lock_type == 0) //TakingOff
            {
                YoYo.with(Techniques.TakingOff)
                        .duration(time)
                        .repeat(0)
                        .playOn(view[i]);
            }

        }
    }

    /**
     * Status "unsuccess" or "failed" detaches the spinner's adapter. Any other status with a
     * non-empty list attaches a white-text branch adapter from InitializeBranchAdapter. The
     * returned adapter is never null: on a detach it is a fresh empty adapter not attached to the
     * spinner, so callers can test getCount() instead of null. status must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    public ArrayAdapter<BranchDataModel> setbranchDataResponce (Spinner searchable_branch_name , String status, Activity activity ,ArrayList<BranchDataModel> branch_data){
        // Loads the font before the dispatch, so the field is set even on the detach paths.
        // InitializeBranchAdapter loads the same asset again on the success path.
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        // Default result for the detach paths: an empty adapter with no backing list, returned
        // without being attached.
        ArrayAdapter<BranchDataModel> adapter = new ArrayAdapter<BranchDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                searchable_branch_name.setAdapter(null);

                break;
            case "failed":
                searchable_branch_name.setAdapter(null);

                break;
            default:
                // An empty list is handled like a failed load: the spinner is cleared rather than
                // given an adapter with zero rows.
                if (branch_data.size()!=0) {

                    adapter = InitializeBranchAdapter(activity,branch_data);
                    searchable_branch_name.setAdapter(adapter);
                }
                else {
                    searchable_branch_name.setAdapter(null);

                }
                break;
        }
        return  adapter;
    }

    /**
     * Same status dispatch as setbranchDataResponce, for SimpleCustSuppModel rows styled by
     * InitializeCustSuppAdapter. Unlike setCustSuppWithEditResponse it appends nothing, so the
     * spinner holds exactly the loaded rows and index i matches supp_data.get(i).
     */
    public ArrayAdapter<SimpleCustSuppModel> setCustSuppResponse(Spinner supp_spinner , String status, Activity activity , ArrayList<SimpleCustSuppModel> supp_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<SimpleCustSuppModel> adapter = new ArrayAdapter<SimpleCustSuppModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                supp_spinner.setAdapter(null);
                break;
            case "failed":
                supp_spinner.setAdapter(null);
                break;
            default:
                if (supp_data.size()!=0) {
                    adapter = InitializeCustSuppAdapter(activity,supp_data);
                    supp_spinner.setAdapter(adapter);
                } else {
                    supp_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Binds SuppDataModel rows through InitializeSuppForSuppBalanceAdapter. A failure status or an
     * empty list detaches the adapter and returns an unattached empty one, so the caller's count
     * check sees zero.
     */
    public ArrayAdapter<SuppDataModel> setSuppInSuppBalanceResponse(Spinner supp_spinner , String status, Activity activity , ArrayList<SuppDataModel> supp_data)
    {
        ArrayAdapter<SuppDataModel> adapter = new ArrayAdapter<SuppDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                supp_spinner.setAdapter(null);
                break;
            case "failed":
                supp_spinner.setAdapter(null);
                break;
            default:
                if (supp_data.size()!=0) {
                    adapter = InitializeSuppForSuppBalanceAdapter(activity,supp_data);
                    supp_spinner.setAdapter(adapter);
                } else {
                    supp_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Customer counterpart of setSuppInSuppBalanceResponse: CustDataModel rows go through
     * InitializeCustForCustBalanceAdapter. No selection is set here, so the spinner shows whatever
     * position it resolves to after setAdapter.
     */
    public ArrayAdapter<CustDataModel> setCustInCustBalanceResponse(Spinner cust_spinner , String status, Activity activity , ArrayList<CustDataModel> cust_data)
    {
        ArrayAdapter<CustDataModel> adapter = new ArrayAdapter<CustDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                cust_spinner.setAdapter(null);
                break;
            case "failed":
                cust_spinner.setAdapter(null);
                break;
            default:
                if (cust_data.size()!=0) {
                    adapter = InitializeCustForCustBalanceAdapter(activity,cust_data);
                    cust_spinner.setAdapter(adapter);
                } else {
                    cust_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Builds an adapter backed by cust_data itself, so later changes to that list appear once
     * notifyDataSetChanged is called. Closed text is centered at 12sp in the layout's default
     * color, and dropdown rows are centered at 13sp in R.color.super_color1. The casts rely on
     * simple_spinner_item being a single TextView, which is also used for dropdown rows because no
     * separate dropdown resource is set.
     */
    private ArrayAdapter<CustDataModel> InitializeCustForCustBalanceAdapter(final Activity activity, ArrayList<CustDataModel> cust_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CustDataModel> adapter = new ArrayAdapter<CustDataModel>(activity,android.R.layout.simple_spinner_item,cust_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the row and binds the item's toString text. The
                // override only restyles it, and restyles on every call because convertView may be
                // a recycled row.
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Customer-group rows follow the same status rules. On success
     * InitializeCustGroupForCustBalanceAdapter styles them, and the returned adapter is the
     * attached one.
     */
    public ArrayAdapter<CustGroupDataModel> setCustGroupInCustBalanceResponse(Spinner cust_group_spinner , String status, Activity activity , ArrayList<CustGroupDataModel> cust_group_data)
    {
        ArrayAdapter<CustGroupDataModel> adapter = new ArrayAdapter<CustGroupDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                cust_group_spinner.setAdapter(null);
                break;
            case "failed":
                cust_group_spinner.setAdapter(null);
                break;
            default:
                if (cust_group_data.size()!=0) {
                    adapter = InitializeCustGroupForCustBalanceAdapter(activity,cust_group_data);
                    cust_group_spinner.setAdapter(adapter);
                } else {
                    cust_group_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Same styling as the customer-balance adapter for CustGroupDataModel rows: 12sp centered
     * closed text in the default color, 13sp centered dropdown text in super_color1.
     */
    private ArrayAdapter<CustGroupDataModel> InitializeCustGroupForCustBalanceAdapter(final Activity activity, ArrayList<CustGroupDataModel> cust_group_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CustGroupDataModel> adapter = new ArrayAdapter<CustGroupDataModel>(activity,android.R.layout.simple_spinner_item,cust_group_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Text comes from each CustGroupDataModel's toString, so what the spinner shows is
                // whatever that class returns.
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Supplier-group rows follow the same status rules as the other balance spinners and are
     * styled by InitializeSuppGroupForSuppBalanceAdapter on success.
     */
    public ArrayAdapter<SuppGroupDataModel> setSuppGroupInSuppBalanceResponse(Spinner supp_group_spinner , String status, Activity activity , ArrayList<SuppGroupDataModel> supp_group_data)
    {
        ArrayAdapter<SuppGroupDataModel> adapter = new ArrayAdapter<SuppGroupDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                supp_group_spinner.setAdapter(null);
                break;
            case "failed":
                supp_group_spinner.setAdapter(null);
                break;
            default:
                if (supp_group_data.size()!=0) {
                    adapter = InitializeSuppGroupForSuppBalanceAdapter(activity,supp_group_data);
                    supp_group_spinner.setAdapter(adapter);
                } else {
                    supp_group_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Styles SuppGroupDataModel rows centered, 12sp in the closed spinner and 13sp in super_color1
     * in the dropdown. The list is used directly as the backing store.
     */
    private ArrayAdapter<SuppGroupDataModel> InitializeSuppGroupForSuppBalanceAdapter(final Activity activity, ArrayList<SuppGroupDataModel> supp_group_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<SuppGroupDataModel> adapter = new ArrayAdapter<SuppGroupDataModel>(activity,android.R.layout.simple_spinner_item,supp_group_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Adapter for SuppDataModel rows on the supplier-balance spinner, styled the same way as the
     * group adapters. It is called only after the caller has checked that the list is non-empty.
     */
    private ArrayAdapter<SuppDataModel> InitializeSuppForSuppBalanceAdapter(final Activity activity, ArrayList<SuppDataModel> supp_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<SuppDataModel> adapter = new ArrayAdapter<SuppDataModel>(activity,android.R.layout.simple_spinner_item,supp_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Like setCustSuppResponse, but on success it appends an entry built from 0 and two empty
     * strings to the end of supp_data before building the adapter. The append changes the caller's
     * list: three loaded rows become four, with the added one at index 3, and calling again with
     * the same list adds a second one.
     */
    public ArrayAdapter<SimpleCustSuppModel> setCustSuppWithEditResponse(Spinner supp_spinner , String status, Activity activity , ArrayList<SimpleCustSuppModel> supp_data)
    {
        ArrayAdapter<SimpleCustSuppModel> adapter = new ArrayAdapter<SimpleCustSuppModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                supp_spinner.setAdapter(null);
                break;
            case "failed":
                supp_spinner.setAdapter(null);
                break;
            default:
                if (supp_data.size()!=0) {
                    supp_data.add(new SimpleCustSuppModel(0,"",""));
                    adapter = InitializeCustSuppAdapter(activity,supp_data);
                    supp_spinner.setAdapter(adapter);

                } else {
                    supp_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }


    /**
     * Consignment counterpart of setCustSuppWithEditResponse. A ConsignmnetSuppModel built from 0,
     * "" and "" is added after the loaded rows, which changes supp_data, and then
     * InitializeConsignmentSuppAdapter styles the whole list.
     */
    public ArrayAdapter<ConsignmnetSuppModel> setConsignmentSuppWithEditResponse(Spinner supp_spinner , String status, Activity activity , ArrayList<ConsignmnetSuppModel> supp_data)
    {
        ArrayAdapter<ConsignmnetSuppModel> adapter = new ArrayAdapter<ConsignmnetSuppModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                supp_spinner.setAdapter(null);
                break;
            case "failed":
                supp_spinner.setAdapter(null);
                break;
            default:
                if (supp_data.size()!=0) {
                    // Appended last so the loaded rows keep their positions 0 to size-2. The extra
                    // entry is always the final index.
                    supp_data.add(new ConsignmnetSuppModel(0,"",""));
                    adapter = InitializeConsignmentSuppAdapter(activity,supp_data);
                    supp_spinner.setAdapter(adapter);

                } else {
                    supp_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Styles consignment supplier rows, including any appended entry, with the shared font. Closed
     * text is 12sp centered and dropdown text is 13sp centered in super_color1.
     */
    private ArrayAdapter<ConsignmnetSuppModel> InitializeConsignmentSuppAdapter(final Activity activity, ArrayList<ConsignmnetSuppModel> supp_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<ConsignmnetSuppModel> adapter = new ArrayAdapter<ConsignmnetSuppModel>(activity,android.R.layout.simple_spinner_item,supp_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds ProduceCompanyModel rows through InitializeProduceCompanyAdapter under the usual
     * status rules. Nothing is appended and no selection is forced.
     */
    public ArrayAdapter<ProduceCompanyModel> setProduceCompanyResponse(Spinner produce_company , String status, Activity activity , ArrayList<ProduceCompanyModel> produce_company_data)
    {
        ArrayAdapter<ProduceCompanyModel> adapter = new ArrayAdapter<ProduceCompanyModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                produce_company.setAdapter(null);
                break;
            case "failed":
                produce_company.setAdapter(null);
                break;
            default:
                if (produce_company_data.size()!=0) {
                    adapter = InitializeProduceCompanyAdapter(activity,produce_company_data);
                    produce_company.setAdapter(adapter);
                } else {
                    produce_company.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Binds CategoryKindModel rows through InitializeCategoryKindAdapter. A failure status or an
     * empty list clears the spinner and returns an empty unattached adapter.
     */
    public ArrayAdapter<CategoryKindModel> setCategoryKindResponse(Spinner category_kind_spinner , String status, Activity activity , ArrayList<CategoryKindModel> category_kind_data)
    {
        ArrayAdapter<CategoryKindModel> adapter = new ArrayAdapter<CategoryKindModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                category_kind_spinner.setAdapter(null);
                break;
            case "failed":
                category_kind_spinner.setAdapter(null);
                break;
            default:
                if (category_kind_data.size()!=0) {
                    adapter = InitializeCategoryKindAdapter(activity,category_kind_data);
                    category_kind_spinner.setAdapter(adapter);

                } else {
                    category_kind_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Invoice customer spinner: CustinInvoiceModel rows styled by InitializeCustinInvoiceAdapter.
     * It uses the same detach-on-failure and detach-on-empty rules as the report spinners.
     */
    public ArrayAdapter<CustinInvoiceModel> setCustDataInInvoice(Spinner cust_spinner , String status, Activity activity , ArrayList<CustinInvoiceModel> cust_data)
    {
        ArrayAdapter<CustinInvoiceModel> adapter = new ArrayAdapter<CustinInvoiceModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                cust_spinner.setAdapter(null);
                break;
            case "failed":
                cust_spinner.setAdapter(null);
                break;
            default:
                if (cust_data.size()!=0) {
                    adapter = InitializeCustinInvoiceAdapter(activity,cust_data);
                    cust_spinner.setAdapter(adapter);
                } else {
                    cust_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Adapter for invoice customers, backed by cust_data. Closed view is 12sp centered in the
     * default color, and dropdown rows are 13sp centered in super_color1.
     */
    private ArrayAdapter<CustinInvoiceModel> InitializeCustinInvoiceAdapter(final Activity activity , ArrayList<CustinInvoiceModel> cust_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CustinInvoiceModel> adapter = new ArrayAdapter<CustinInvoiceModel>(activity,android.R.layout.simple_spinner_item,cust_data)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }
        };
        return  adapter;
    }

    /**
     * Styles CategoryKindModel rows: 12sp centered closed text and 13sp super_color1 dropdown
     * text. Each item's label is its toString result.
     */
    private ArrayAdapter<CategoryKindModel> InitializeCategoryKindAdapter(final Activity activity, ArrayList<CategoryKindModel> category_kind_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CategoryKindModel> adapter =  new ArrayAdapter<CategoryKindModel>(activity,android.R.layout.simple_spinner_item,category_kind_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);



                return v;
            }


        };
        return  adapter;
    }

    /**
     * Styles ProduceCompanyModel rows the same way as the category-kind adapter. Because the list
     * is the backing store, clearing it and notifying the adapter would empty the spinner.
     */
    private ArrayAdapter<ProduceCompanyModel> InitializeProduceCompanyAdapter(final Activity activity, ArrayList<ProduceCompanyModel> produce_company_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<ProduceCompanyModel> adapter = new ArrayAdapter<ProduceCompanyModel>(activity,android.R.layout.simple_spinner_item,produce_company_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Shared by setCustSuppResponse and setCustSuppWithEditResponse, so the appended entry in the
     * edit variant gets the same font, size and colors as the loaded rows.
     */
    private ArrayAdapter<SimpleCustSuppModel> InitializeCustSuppAdapter(final Activity activity, ArrayList<SimpleCustSuppModel> supp_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<SimpleCustSuppModel> adapter = new ArrayAdapter<SimpleCustSuppModel>(activity,android.R.layout.simple_spinner_item,supp_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Dialog variant of setbranchDataResponce with the same status handling. Rows come from
     * InitializeBranchAdapterforDialog, whose closed text keeps the default color instead of
     * white.
     */
    public ArrayAdapter<BranchDataModel> setbranchDataResponceforDialog (Spinner searchable_branch_name , String status ,Activity activity ,ArrayList<BranchDataModel> branch_data){
        ArrayAdapter<BranchDataModel> adapter = new ArrayAdapter<BranchDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                searchable_branch_name.setAdapter(null);
                break;
            case "failed":
                searchable_branch_name.setAdapter(null);
                break;
            default:
                if (branch_data.size()!=0) {
                    adapter = InitializeBranchAdapterforDialog(activity,branch_data);
                    searchable_branch_name.setAdapter(adapter);
                }
                else {
                    searchable_branch_name.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * On success it appends an AccountsDataModel built from 0.0 and an empty string to
     * account_data, which changes the caller's list, attaches InitializeAccountAdapter and selects
     * index 0. The first loaded account is therefore shown, not the appended entry, which sits
     * last. Example: five accounts loaded give six rows, with the added one at index 5.
     */
    public ArrayAdapter<AccountsDataModel> setAccountDataResponse(Spinner account_spinner , String status, Activity activity , ArrayList<AccountsDataModel> account_data){
        ArrayAdapter<AccountsDataModel> adapter = new ArrayAdapter<AccountsDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                account_spinner.setAdapter(null);
                break;
            case "failed":
                account_spinner.setAdapter(null);
                break;
            default:
                if (account_data.size()!=0) {
                    account_data.add(new AccountsDataModel(0.0,""));
                    adapter = InitializeAccountAdapter(activity,account_data);
                    account_spinner.setAdapter(adapter);
                    // Forces position 0, the first loaded account, to be the displayed choice
                    // after the adapter swap.
                    account_spinner.setSelection(0);
                } else {
                    account_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter variant of setAccountDataResponse. It is identical except that nothing is appended,
     * so the spinner holds only the loaded accounts and index 0 is the first of them.
     */
    public ArrayAdapter<AccountsDataModel> setAccountDataResponseInFilter(Spinner account_spinner , String status, Activity activity , ArrayList<AccountsDataModel> account_data){
        ArrayAdapter<AccountsDataModel> adapter = new ArrayAdapter<AccountsDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                account_spinner.setAdapter(null);
                break;
            case "failed":
                account_spinner.setAdapter(null);
                break;
            default:
                if (account_data.size()!=0) {
                    adapter = InitializeAccountAdapter(activity,account_data);
                    account_spinner.setAdapter(adapter);
                    account_spinner.setSelection(0);
                } else {
                    account_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Account rows are drawn with black 12sp centered text in the closed spinner and 13sp
     * super_color1 text in the dropdown. The black color is set explicitly, unlike the invoice and
     * balance adapters that keep the layout default.
     */
    private ArrayAdapter<AccountsDataModel> InitializeAccountAdapter(final Activity activity,ArrayList<AccountsDataModel> account_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<AccountsDataModel> adapter = new ArrayAdapter<AccountsDataModel>(activity,android.R.layout.simple_spinner_item,account_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds StorageDataFilterModel rows for a filter spinner and selects position 0 after
     * attaching. A failure status or an empty list detaches instead.
     */
    public ArrayAdapter<StorageDataFilterModel> setStorageDataFilter (Spinner storage_spinner, String status, Activity activity ,ArrayList<StorageDataFilterModel> storage_data){
        ArrayAdapter<StorageDataFilterModel> adapter = new ArrayAdapter<StorageDataFilterModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                storage_spinner.setAdapter(null);
                break;
            case "failed":
                storage_spinner.setAdapter(null);
                break;
            default:
                if (storage_data.size()!=0) {
                    adapter = InitializeStorageFilterSpinner(activity,storage_data);
                    storage_spinner.setAdapter(adapter);
                    storage_spinner.setSelection(0);

                }
                else {
                    storage_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter-row styling shared by the report filter helpers below: black 12sp centered closed
     * text and 13sp super_color1 centered dropdown text.
     */
    private ArrayAdapter<StorageDataFilterModel> InitializeStorageFilterSpinner(final Activity activity,ArrayList<StorageDataFilterModel> storage_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<StorageDataFilterModel> adapter = new ArrayAdapter<StorageDataFilterModel>(activity,android.R.layout.simple_spinner_item,storage_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds DuringDealingModel rows through InitializeDuringDealFilterSpinner and then selects the
     * first row, so a listener fires for index 0 once layout runs.
     */
    public ArrayAdapter<DuringDealingModel> setDuringDealFilter (Spinner spinner, String status, Activity activity , ArrayList<DuringDealingModel> during_deal_data){
        ArrayAdapter<DuringDealingModel> adapter = new ArrayAdapter<DuringDealingModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (during_deal_data.size()!=0) {
                    adapter = InitializeDuringDealFilterSpinner(activity,during_deal_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Styles DuringDealingModel rows with the black closed text used by the filter adapters. The
     * font field is reloaded first so getView finds it set.
     */
    private ArrayAdapter<DuringDealingModel> InitializeDuringDealFilterSpinner(final Activity activity, ArrayList<DuringDealingModel> during_deal_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<DuringDealingModel> adapter = new ArrayAdapter<DuringDealingModel>(activity,android.R.layout.simple_spinner_item,during_deal_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds CustSuppFilterModel rows and selects position 0. status and cust_supp_data must be
     * non-null, because the switch and the size check dereference them.
     */
    public ArrayAdapter<CustSuppFilterModel> setCustSuppFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<CustSuppFilterModel> cust_supp_data){
        ArrayAdapter<CustSuppFilterModel> adapter = new ArrayAdapter<CustSuppFilterModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (cust_supp_data.size()!=0) {
                    adapter = InitializeCustSuppFilterSpinner(activity,cust_supp_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter styling for CustSuppFilterModel rows. Each row shows its model's toString text,
     * centered in both the closed and dropdown views.
     */
    private ArrayAdapter<CustSuppFilterModel> InitializeCustSuppFilterSpinner(final Activity activity, ArrayList<CustSuppFilterModel> cust_supp_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CustSuppFilterModel> adapter = new ArrayAdapter<CustSuppFilterModel>(activity,android.R.layout.simple_spinner_item,cust_supp_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds report BankDataModel rows into a filter spinner and selects position 0 on success. The
     * invoice bank spinner uses setBankDataResponseInvoice instead.
     */
    public ArrayAdapter<BankDataModel> setBankFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<BankDataModel> bank_data){
        ArrayAdapter<BankDataModel> adapter = new ArrayAdapter<BankDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (bank_data.size()!=0) {
                    adapter = InitializeBankFilterSpinner(activity,bank_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Styles bank filter rows with black 12sp closed text and super_color1 13sp dropdown text,
     * backed directly by bank_data.
     */
    private ArrayAdapter<BankDataModel> InitializeBankFilterSpinner(final Activity activity, ArrayList<BankDataModel> bank_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<BankDataModel> adapter = new ArrayAdapter<BankDataModel>(activity,android.R.layout.simple_spinner_item,bank_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds VisaDataModel rows for a filter spinner, selecting index 0 on success and clearing the
     * spinner on a failure status or an empty list.
     */
    public ArrayAdapter<VisaDataModel> setVisaFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<VisaDataModel> visa_data){
        ArrayAdapter<VisaDataModel> adapter = new ArrayAdapter<VisaDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (visa_data.size()!=0) {
                    adapter = InitializeVisaFilterSpinner(activity,visa_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter styling for VisaDataModel rows. The anonymous subclass overrides both views so the
     * closed spinner and the open list share the Cairo font.
     */
    private ArrayAdapter<VisaDataModel> InitializeVisaFilterSpinner(final Activity activity, ArrayList<VisaDataModel> visa_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<VisaDataModel> adapter = new ArrayAdapter<VisaDataModel>(activity,android.R.layout.simple_spinner_item,visa_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds CategoriesDataFilterModel rows and selects index 0. It is separate from
     * setCategoryDataInInvoice, which takes invoice category models and sets no selection.
     */
    public ArrayAdapter<CategoriesDataFilterModel> setCategoryFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<CategoriesDataFilterModel> category_data){
        ArrayAdapter<CategoriesDataFilterModel> adapter = new ArrayAdapter<CategoriesDataFilterModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (category_data.size()!=0) {
                    adapter = InitializeCategoryFilterSpinner(activity,category_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter styling for category rows: black closed text at 12sp and super_color1 dropdown text
     * at 13sp, both centered.
     */
    private ArrayAdapter<CategoriesDataFilterModel> InitializeCategoryFilterSpinner(final Activity activity, ArrayList<CategoriesDataFilterModel> category_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CategoriesDataFilterModel> adapter = new ArrayAdapter<CategoriesDataFilterModel>(activity,android.R.layout.simple_spinner_item,category_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds UserDataModel rows into a filter spinner and selects index 0 after attaching the
     * adapter from InitializeUserFilterSpinner.
     */
    public ArrayAdapter<UserDataModel> setUserFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<UserDataModel> user_data){
        ArrayAdapter<UserDataModel> adapter = new ArrayAdapter<UserDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (user_data.size()!=0) {
                    adapter = InitializeUserFilterSpinner(activity,user_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter styling for user rows. Text sizes are in scaled pixels, the unit setTextSize(float)
     * uses, so they follow the device font scale.
     */
    private ArrayAdapter<UserDataModel> InitializeUserFilterSpinner(final Activity activity, ArrayList<UserDataModel> user_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<UserDataModel> adapter = new ArrayAdapter<UserDataModel>(activity,android.R.layout.simple_spinner_item,user_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds ShiftsDataModel rows and selects the first one on success. A failure status or an
     * empty list returns an unattached empty adapter.
     */
    public ArrayAdapter<ShiftsDataModel> setShiftsFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<ShiftsDataModel> shifts_data){
        ArrayAdapter<ShiftsDataModel> adapter = new ArrayAdapter<ShiftsDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (shifts_data.size()!=0) {
                    adapter = InitializeShiftsFilterSpinner(activity,shifts_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter styling for shift rows, identical to the other report filter adapters apart from the
     * model type.
     */
    private ArrayAdapter<ShiftsDataModel> InitializeShiftsFilterSpinner(final Activity activity, ArrayList<ShiftsDataModel> shifts_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<ShiftsDataModel> adapter = new ArrayAdapter<ShiftsDataModel>(activity,android.R.layout.simple_spinner_item,shifts_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds AssetsDataModel rows into a filter spinner, then selects position 0 so the first asset
     * is shown.
     */
    public ArrayAdapter<AssetsDataModel> setAssetsFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<AssetsDataModel> assets_data){
        ArrayAdapter<AssetsDataModel> adapter = new ArrayAdapter<AssetsDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (assets_data.size()!=0) {
                    adapter = InitializeAssetsFilterSpinner(activity,assets_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter styling for asset rows: centered black 12sp closed text and centered super_color1
     * 13sp dropdown text.
     */
    private ArrayAdapter<AssetsDataModel> InitializeAssetsFilterSpinner(final Activity activity, ArrayList<AssetsDataModel> assets_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<AssetsDataModel> adapter = new ArrayAdapter<AssetsDataModel>(activity,android.R.layout.simple_spinner_item,assets_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds report TaxDataModel rows and selects index 0. The invoice-settings tax spinner uses a
     * different TaxDataModel class through setTaxDataResponseInvoiceSettings.
     */
    public ArrayAdapter<TaxDataModel> setTaxFilterSpinner (Spinner spinner, String status, Activity activity , ArrayList<TaxDataModel> tax_data){
        ArrayAdapter<TaxDataModel> adapter = new ArrayAdapter<TaxDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;
            case "failed":
                spinner.setAdapter(null);
                break;
            default:
                if (tax_data.size()!=0) {
                    adapter = InitializeTaxFilterSpinner(activity,tax_data);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(0);

                }
                else {
                    spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Filter styling for tax rows, backed by tax_data so the list and the adapter share one set of
     * items.
     */
    private ArrayAdapter<TaxDataModel> InitializeTaxFilterSpinner(final Activity activity, ArrayList<TaxDataModel> tax_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<TaxDataModel> adapter = new ArrayAdapter<TaxDataModel>(activity,android.R.layout.simple_spinner_item,tax_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);
                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds StoreDataModel rows through Initializestoreadapter, whose closed text is white. It
     * follows the usual status rules and forces no selection.
     */
    public ArrayAdapter<StoreDataModel> setStoreDataResponse (Spinner spinner, String status, final View view  , Activity activity , ArrayList<StoreDataModel> store_data)
    {
        ArrayAdapter<StoreDataModel> adapter = new ArrayAdapter<StoreDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (store_data.size()!=0) {
                    adapter = Initializestoreadapter(activity,store_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * On success it appends a StorageDataModel built from 0, 0.0, "" and 0.0 after the loaded
     * rows, which changes storage_data, before styling. With two storages loaded the spinner has
     * three rows and the added one is index 2.
     */
    public ArrayAdapter<StorageDataModel> setStorageDataResponse (Spinner spinner, String status, Activity activity , ArrayList<StorageDataModel> storage_data)
    {
        ArrayAdapter<StorageDataModel> adapter = new ArrayAdapter<StorageDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (storage_data.size()!=0) {
                   storage_data.add(new StorageDataModel(0,0.0,"",0.0));
                    adapter = InitializeStorageadapter(activity,storage_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Invoice variant of setStorageDataResponse. It appends nothing, so rows match storage_data
     * one for one.
     */
    public ArrayAdapter<StorageDataModel> setStorageDataResponseInInvoice (Spinner spinner, String status, Activity activity , ArrayList<StorageDataModel> storage_data)
    {
        ArrayAdapter<StorageDataModel> adapter = new ArrayAdapter<StorageDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (storage_data.size()!=0) {

                    adapter = InitializeStorageadapter(activity,storage_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Shared by both storage setters. Closed text is centered 12sp in the default color, and
     * dropdown text is centered 13sp in super_color1.
     */
    private ArrayAdapter<StorageDataModel> InitializeStorageadapter(final Activity activity , ArrayList<StorageDataModel> storage_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<StorageDataModel> adapter = new ArrayAdapter<StorageDataModel>(activity, android.R.layout.simple_spinner_item, storage_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(13);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                return v;
            }
        };
        return adapter;
    }


    /**
     * Binds store rows for a dialog. When kind is "with_edit", a StoreDataModel built from 0, -1.0
     * and "" is appended to store_data first, which changes the caller's list. Any other kind
     * leaves the list as loaded. kind must be non-null once a non-empty list reaches the equals
     * call.
     */
    public ArrayAdapter<StoreDataModel> setStoreDataResponseforDialog (Spinner spinner, String status, Activity activity , ArrayList<StoreDataModel> store_data,String kind)
    {
        ArrayAdapter<StoreDataModel> adapter = new ArrayAdapter<StoreDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (store_data.size()!=0) {

                    if(kind.equals("with_edit"))
                    {
                        // The appended entry becomes the last index, after every loaded store.
                        store_data.add(new StoreDataModel(0, -1.0 , ""));
                    }
                    adapter = InitializestoreadapterforDialog(activity,store_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Binds KindGroupModel rows through InitializeKindGroupData under the usual status and
     * empty-list rules. It adds no entry and sets no selection.
     */
    public ArrayAdapter<KindGroupModel> setKindGroupDataResponse (Spinner spinner, String status, Activity activity , ArrayList<KindGroupModel> kind_group_data)
    {
        ArrayAdapter<KindGroupModel> adapter = new ArrayAdapter<KindGroupModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (kind_group_data.size()!=0) {

                    adapter = InitializeKindGroupData(activity,kind_group_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Styles kind-group rows centered, 12sp closed and 13sp super_color1 in the dropdown, backed
     * by kind_group_data.
     */
    private ArrayAdapter<KindGroupModel> InitializeKindGroupData(final Activity activity , ArrayList<KindGroupModel> kind_group_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<KindGroupModel> adapter = new ArrayAdapter<KindGroupModel>(activity, android.R.layout.simple_spinner_item, kind_group_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(13);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));

                return v;
            }
        };
        return adapter;
    }

    /**
     * On success it appends a SimpleCategoryDataModel built from "", 0 and "" after the loaded
     * categories, changing category_data, and attaches InitializeCategoryDataforDialog. Four
     * categories give five rows, with the added one at index 4.
     */
    public ArrayAdapter<SimpleCategoryDataModel> setCategoryDataforDialog (Spinner spinner, String status, Activity activity , ArrayList<SimpleCategoryDataModel> category_data)
    {
        ArrayAdapter<SimpleCategoryDataModel> adapter = new ArrayAdapter<SimpleCategoryDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (category_data.size()!=0) {

                    category_data.add(new SimpleCategoryDataModel("",0,""));
                    adapter = InitializeCategoryDataforDialog(activity,category_data);
                    spinner.setAdapter(adapter);

                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Dialog styling for category rows, applied to the appended entry as well. Closed text keeps
     * the layout's default color.
     */
    private ArrayAdapter<SimpleCategoryDataModel> InitializeCategoryDataforDialog(final Activity activity , ArrayList<SimpleCategoryDataModel> category_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<SimpleCategoryDataModel> adapter = new ArrayAdapter<SimpleCategoryDataModel>(activity, android.R.layout.simple_spinner_item, category_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(13);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));

                return v;
            }
        };
        return adapter;
    }

    /**
     * Dialog store adapter: closed text keeps the default color, so it reads on a light dialog
     * background. Dropdown rows are 13sp super_color1.
     */
    private ArrayAdapter<StoreDataModel> InitializestoreadapterforDialog(final Activity activity , ArrayList<StoreDataModel> store_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<StoreDataModel> adapter = new ArrayAdapter<StoreDataModel>(activity, android.R.layout.simple_spinner_item, store_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Store adapter for non-dialog screens. Closed text is white at 12sp, while dropdown rows keep
     * the super_color1 13sp styling.
     */
    private ArrayAdapter<StoreDataModel> Initializestoreadapter(final Activity activity , ArrayList<StoreDataModel> store_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<StoreDataModel> adapter = new ArrayAdapter<StoreDataModel>(activity, android.R.layout.simple_spinner_item, store_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                
                vv.setTextColor(Color.WHITE);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Public so callers can build a branch adapter without the status dispatch. Closed text is
     * white 12sp and dropdown text is super_color1 13sp, both centered.
     */
    public ArrayAdapter<BranchDataModel> InitializeBranchAdapter(final Activity activity , ArrayList<BranchDataModel> branch_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<BranchDataModel> adapter = new ArrayAdapter<BranchDataModel>(activity, android.R.layout.simple_spinner_item, branch_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.WHITE);
                vv.setTextSize(12);
                
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Public dialog branch adapter: same as InitializeBranchAdapter except that the closed text
     * keeps the default color instead of white.
     */
    public ArrayAdapter<BranchDataModel> InitializeBranchAdapterforDialog(final Activity activity , ArrayList<BranchDataModel> branch_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<BranchDataModel> adapter = new ArrayAdapter<BranchDataModel>(activity, android.R.layout.simple_spinner_item, branch_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }


    /**
     * Rows come from R.array.period_spinner, the same array setPeriod compares against, so a
     * selected row's text can be passed straight to setPeriod. Closed text is super_color1 12sp,
     * and dropdown text uses R.color.super_color at 13sp.
     */
    public ArrayAdapter<String> InitializePeriodAdapter(final Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.period_spinner)) {
            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                
                vv.setTextColor(activity.getResources().getColor(R.color.super_color));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Dialog period adapter over the same period_spinner array. Closed text keeps the default
     * color, and dropdown text is super_color1.
     */
    public ArrayAdapter<String> InitializePeriodAdapterforDialog(final Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.period_spinner)) {
            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Uses R.array.period_spinner_with_custom rather than period_spinner. setPeriod matches only
     * entries of period_spinner, so an entry found only in this array returns two empty strings
     * there. Closed text uses R.color.border.
     */
    public ArrayAdapter<String> InitializePeriodAdapterWithCustom(final Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.period_spinner_with_custom)) {
            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.border));
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }


    /**
     * Sort choices from R.array.sort_spinner at 11sp in both views. Closed text is super_color1
     * and dropdown text is border, the reverse of the custom period adapter's pairing.
     */
    public ArrayAdapter<String> InitializeSortAdapter(final Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.sort_spinner)) {
            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                
                vv.setTextSize(11);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.border));
                
                vv.setTextSize(11);
                return v;
            }
        };
        return adapter;
    }


    /**
     * Turns a period label into {from, to} date strings. The label is compared with entries 1 to
     * 13 of R.array.period_spinner in the current locale, so it must be the exact text of one of
     * them. Entry 0 or any other text matches nothing and both strings stay empty. Hand-built
     * dates are not zero-padded (Y-1-1), while format_to_db output is (yyyy-MM-dd), so one result
     * can mix the two styles.
     */
    public String[] setPeriod(String period, Activity activity )
    {
        Calendar c ;
        int year , month ;
        // Current moment, read only by the this-month branch.
        Date d = new Date();

        // from date
        String from_day = "";

        // to date
        String to_day = "";

        // Locale.US keeps the digits in Western form even when the device locale would print
        // another numeral system.
        SimpleDateFormat format_to_db = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[1]))     // from start of last year to today
        {
            c  = Calendar.getInstance();

            year  = c.get(Calendar.YEAR);
            // If the current year is Y, from_day is (Y-1)-1-1 and to_day is today's padded date,
            // so the range spans all of last year plus this year so far.
            from_day=(year-1)+"-1-1";

            Calendar c2 = GregorianCalendar.getInstance();
            Date date = c2.getTime();
            to_day = format_to_db.format(date);
        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[2])) // last_year
        {
            c  = Calendar.getInstance();
            year  = c.get(Calendar.YEAR)-1;
            // Both ends use Y-1, giving the whole previous calendar year from the 1st of month 1
            // to the 31st of month 12.
            from_day=year+"-1-1";
            to_day=year+"-12-31";

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[3])) // this_year
        {
            c  = Calendar.getInstance();
            year  = c.get(Calendar.YEAR);
            from_day=year+"-1-1";
            to_day=year+"-12-31";

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[4])) // first_quarter
        {
            c  = Calendar.getInstance();
            year  = c.get(Calendar.YEAR);
            from_day=year+"-1-1";
            // to_day is the 1st of the next quarter's first month, so the first quarter of year Y
            // yields Y-1-1 to Y-4-1. The second and third quarters below follow the same pattern.
            to_day=year+"-4-1";

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[5])) // second_quarter
        {
            c  = Calendar.getInstance();
            year  = c.get(Calendar.YEAR);
            from_day=year+"-4-1";
            to_day=year+"-7-1";

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[6])) // third_quarter
        {
            c  = Calendar.getInstance();
            year  = c.get(Calendar.YEAR);
            from_day=year+"-7-1";
            to_day=year+"-10-1";

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[7])) // fourth_quarter
        {
            c  = Calendar.getInstance();
            year  = c.get(Calendar.YEAR);
            from_day=year+"-10-1";
            // year+1 is summed as ints before the string is concatenated, because Java evaluates +
            // left to right. Year Y becomes (Y+1)-1-1, the first day of the next year, not Y
            // followed by the digit 1.
            to_day=year+1+"-1-1";

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[8])) // from three months back to today
        {
            c = Calendar.getInstance();
            // Calendar.add rolls the year back when needed. At month index 1 (February),
            // subtracting 3 gives index 10 (November) of the previous year, so month becomes 11,
            // year becomes Y-1, and from_day is (Y-1)-11-1.
            c.add(Calendar.MONTH, -3);
            // Calendar.MONTH is zero-based, so +1 gives the 1 to 12 month number written into the
            // string.
            month = c.get(Calendar.MONTH)+1;
            year  = c.get(Calendar.YEAR);

            from_day=year+"-"+month+"-1";

            Calendar c2 = GregorianCalendar.getInstance();
            Date date = c2.getTime();
            to_day = format_to_db.format(date);

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[9])) // from two months back to today
        {
            c = Calendar.getInstance();
            // Same as the three-month case with a two-month step. from_day is the 1st of that
            // month, so the range covers the whole starting month through today.
            c.add(Calendar.MONTH, -2);
            month = c.get(Calendar.MONTH)+1;
            year  = c.get(Calendar.YEAR);

            from_day=year+"-"+month+"-1";

            Calendar c2 = GregorianCalendar.getInstance();
            Date date = c2.getTime();
            to_day = format_to_db.format(date);

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[10])) // last_month
        {
            c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1); // previous month
            int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);    // number of days in that month
            // Calendar.add already clamps a day that does not exist in the earlier month, and this
            // set then moves to that month's last day in every case.
            c.set(Calendar.DAY_OF_MONTH, maxDay); // set last day of month
            month = c.get(Calendar.MONTH)+1;
            year  = c.get(Calendar.YEAR);

            from_day=year+"-"+month+"-1"; //first day
            // c.get(Calendar.DATE) reads back the day just set. In month 3 of a non-leap year the
            // previous month is month 2 with 28 days, so the range is Y-2-1 to Y-2-28.
            to_day=year+"-"+month+"-"+c.get(Calendar.DATE);

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[11])) // this_month
        {
            c = Calendar.getInstance();
            c.setTime(d);
            month = c.get(Calendar.MONTH)+1;
            year  = c.get(Calendar.YEAR);

            from_day=year+"-"+month+"-1"; //first day
            // A fresh Calendar is also in the current month, so its maximum is the month's length.
            // In month 4 that is 30, giving to_day Y-4-30.
            to_day=year+"-"+month+"-"+Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[12])) // last seven days
        {
            Calendar gc = GregorianCalendar.getInstance();

            gc.setFirstDayOfWeek(Calendar.SATURDAY);

            String text;

            // startOfWeek holds the current moment and becomes to_day. The calendar is then moved
            // back 6 days for from_day, so the range holds 7 calendar days including today.
            Date startOfWeek = gc.getTime();
            text = format_to_db.format(startOfWeek);
            to_day =  text;


            gc.add(Calendar.DATE, -6);
            Date endOfWeek = gc.getTime();
            text = format_to_db.format(endOfWeek);
            from_day =  text;
        }else if (period.equals(activity.getResources().getStringArray(R.array.period_spinner)[13])) // today
        {
            Calendar c2 = GregorianCalendar.getInstance();

            Date date = c2.getTime();

            // Both ends are the same padded date, a one-day range.
            String text = format_to_db.format(date);
            from_day =  text;
            to_day =  text;
        }

        // Index 0 is the start date and index 1 the end date. Both are empty strings when no
        // branch matched.
        String[] period_results = new String[2];
        period_results[0] = from_day;
        period_results[1] = to_day;
        return  period_results;
    }

    /**
     * Shows a Snackbar on view, after a 600 ms delay, with a message picked by the exact key in
     * from. A 1-second bar with the bar_color background is built first. "success" and "No Data to
     * Show !" replace it with an indefinite bar that stays until its OK action is pressed, and the
     * other keys keep the 1-second bar. An unlisted key sets no new text and reuses bar_text from
     * the previous call.
     */
    public void showBar(String from , View view,Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        // Snackbar accepts a custom duration in milliseconds, so 1000 makes this default bar
        // disappear after one second.
        bar = Snackbar.make(view, "", 1000)
                .setActionTextColor(Color.WHITE);
        View sbView = bar.getView();
        sbView.setBackgroundColor( ContextCompat.getColor(activity ,R.color.bar_color));

        switch (from) {
            case "success":
                // LENGTH_INDEFINITE keeps the bar until it is dismissed, so the OK action below is
                // what closes it. The new bar needs its own background, which is set again on the
                // next lines.
                bar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(Color.WHITE);

                sbView = bar.getView();
                sbView.setBackgroundColor( ContextCompat.getColor(activity ,R.color.bar_color));

                bar_text = new SpannableString(activity.getResources().getString(R.string.data_loaded));
                // The span runs from 0 to the full length, so every character of the message uses
                // the loaded Cairo font.
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                bar.setAction(activity.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bar.dismiss();
                    }
                });
                break;

            case "failed":
                bar_text = new SpannableString(activity.getResources().getString(R.string.failed));
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The failed bar keeps the 1-second duration. Its retry action only dismisses the
                // bar and starts no reload here.
                bar.setAction(activity.getResources().getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bar.dismiss();
                    }
                });
                break;

            // No action button is added, so this bar and the no-branch, no-category, no-employee
            // and Arabic-key bars below close when their 1-second duration ends.
            case "unsuccess":
                bar_text = new SpannableString(activity.getResources().getString(R.string.unsuccess));
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                break;



            case "No Data to Show !":
                // The no-data bar follows the success pattern: indefinite, recolored and closed by
                // its OK action.
                bar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(Color.WHITE);

                sbView = bar.getView();
                sbView.setBackgroundColor( ContextCompat.getColor(activity ,R.color.bar_color));

                bar_text = new SpannableString(activity.getResources().getString(R.string.no_data));
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                bar.setAction(activity.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bar.dismiss();
                    }
                });
                break;

            case "No Branches Found !":
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_branch));
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                break;

            case "No Categories for this Branch.":
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_category));
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                break;

            case "No Employees for this Branch.":
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_employee));
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                break;

            // These Arabic keys map to literal text instead of string resources, so their messages
            // do not change with the app language.
            case "تحت الإنشاء!":
                bar_text = new SpannableString("تحت الإنشاء !");
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                break;

            case "لا يوجد بنود":
                bar_text = new SpannableString("لا يوجد بنود");
                bar_text.setSpan (new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                break;

                
        }

        // Applies whatever text the switch left in bar_text to the current bar, which is the one
        // the delayed show will display.
        bar.setText(bar_text);

        // new Handler() binds to the calling thread's Looper, so showBar must run on a thread that
        // has one, normally the main thread.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                // run reads the bar field when it fires 600 ms later. If showBar is called again
                // within that window, both delayed runs show the newer bar.
                bar.show();
            }
        };

        handler.postDelayed(r, 600);

    }

    /**
     * Gives btn[0] a solid blue fill (alpha 255, RGB 68, 186, 236) and gives each remaining button
     * the R.drawable.bottom background. At least one button is required, because an empty call
     * throws ArrayIndexOutOfBoundsException at btn[0].
     */
    public void setColor(Button    ... btn)
    {
        btn[0].setBackgroundColor(Color.argb(255, 68, 186, 236));
        for (int i = 1 ; i<btn.length;i++)
        {
            btn[i].setBackgroundResource(R.drawable.bottom);
        }

    }

    /**
     * Applies one half of setColor to a single button: "selected" gives the same blue fill and
     * "unselected" the bottom drawable. Any other type leaves the button unchanged, and a null
     * type throws from the String switch.
     */
    public void setSingleColor(Button    btn , String type)
    {
        switch (type)
        {
            case "selected":
                btn.setBackgroundColor(Color.argb(255, 68, 186, 236));
                break;
            case "unselected":
                btn.setBackgroundResource(R.drawable.bottom);
                break;
        }

    }

    /**
     * "enable" sets the button drawable, white text and enabled state. "disable" sets
     * in_active_button, gray text (158, 158, 158) and disabled state, so taps are ignored. Any
     * other string changes nothing and the previous look and state remain.
     */
    public void ButtonState(Button btn , String enable)
    {
        switch (enable) {
            case "enable":
                btn.setBackgroundResource(R.drawable.button);
                btn.setTextColor(Color.argb(255, 255, 255, 255));
                btn.setEnabled(true);
                break;
            case "disable":
                btn.setBackgroundResource(R.drawable.in_active_button);
                btn.setTextColor(Color.argb(255, 158, 158, 158));
                btn.setEnabled(false);
                break;
        }
    }

    /**
     * Stores true under "privacy policy" in the private, app-wide "privacy" file, unlike the
     * per-activity file used by isFirstTime. commit writes synchronously, so
     * CheckIfPrivacyPolicyAccepted called straight after sees true.
     */
    public void AcceptPrivacyPolicy(Context context)
    {
        policy_preferences = context.getSharedPreferences("privacy",Context.MODE_PRIVATE);
        policy_editor = policy_preferences.edit();
        policy_editor.putBoolean("privacy policy",true);
        policy_editor.commit();
    }

    /**
     * Returns the "privacy policy" flag from the file AcceptPrivacyPolicy writes, or false when
     * the key is absent. It also refreshes both public policy fields as a side effect.
     */
    public boolean CheckIfPrivacyPolicyAccepted(Context context)
    {
        policy_preferences = context.getSharedPreferences("privacy",Context.MODE_PRIVATE);
        policy_editor = policy_preferences.edit();
        if (policy_preferences.getBoolean("privacy policy",false))
        {
            return true;
        }else
        {
            return false;
        }
    }

    /**
     * Payment-type choices from R.array.pay_type. Closed text keeps the default color at 12sp, and
     * dropdown text is super_color1 at 13sp.
     */
    public ArrayAdapter<String> InitializePayTypeAdapter(final Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.pay_type)) {
            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Uses R.array.pay_type1. The closed view aligns text to START, which follows layout direction
     * and so sits on the right in right-to-left layouts, while dropdown rows stay centered.
     */
    public ArrayAdapter<String> InitializePayMethodAdapter(final Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.pay_type1)) {
            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.START);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Discount choices from R.array.discount_array, with black 12sp closed text and super_color1
     * 13sp dropdown text.
     */
    public ArrayAdapter<String> InitializeDiscountMethodAdapter(final Activity activity)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.discount_array)) {
            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
               
                vv.setTextSize(12);
                vv.setTextColor(Color.BLACK);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Invoice bank spinner. When type is "dialog", a BankDataInvoiceModel built from three 0.0
     * values and three empty strings is appended to bank_data first, which changes the caller's
     * list. Any other type leaves it unchanged. type must be non-null when a non-empty list
     * reaches the equals call.
     */
    public ArrayAdapter<BankDataInvoiceModel> setBankDataResponseInvoice (Spinner spinner, String status, Activity activity , ArrayList<BankDataInvoiceModel> bank_data,String type)
    {
        ArrayAdapter<BankDataInvoiceModel> adapter = new ArrayAdapter<BankDataInvoiceModel>(activity,android.R.layout.simple_spinner_item);

        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);
                break;

            case "failed":
                spinner.setAdapter(null);
                break;

            default:
                if (bank_data.size()!=0)
                {
                    if(type.equals("dialog"))
                    {
                        // The extra entry lands at index bank_data.size()-1, after every loaded
                        // bank.
                        bank_data.add(new BankDataInvoiceModel(0.0,0.0,0.0, "" ,"" ,""));
                    }
                    adapter = InitializeBankadapter(activity,bank_data);
                    spinner.setAdapter(adapter);
                }
                else
                {
                    spinner.setAdapter(null);
                }
                break;
        }

        return  adapter;
    }

    /**
     * Styles invoice bank rows with black 12sp closed text and super_color1 13sp dropdown text,
     * including any appended entry.
     */
    private ArrayAdapter<BankDataInvoiceModel> InitializeBankadapter(final Activity activity, ArrayList<BankDataInvoiceModel> bank_data)
    {

        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<BankDataInvoiceModel> adapter = new ArrayAdapter<BankDataInvoiceModel>(activity, android.R.layout.simple_spinner_item, bank_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(13);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                return v;
            }
        };

        return adapter;
    }

    /**
     * Binds invoice CategoryDataInvoiceModel rows through InitializeCategoryinInvoiceAdapter. It
     * appends nothing and forces no selection, unlike setCategoryFilterSpinner.
     */
    public ArrayAdapter<CategoryDataInvoiceModel> setCategoryDataInInvoice(Spinner category_spinner , String status, Activity activity , ArrayList<CategoryDataInvoiceModel> category_data)
    {
        ArrayAdapter<CategoryDataInvoiceModel> adapter = new ArrayAdapter<CategoryDataInvoiceModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                category_spinner.setAdapter(null);
                break;
            case "failed":
                category_spinner.setAdapter(null);
                break;
            default:
                if (category_data.size()!=0) {
                    adapter = InitializeCategoryinInvoiceAdapter(activity,category_data);
                    category_spinner.setAdapter(adapter);

                } else {
                    category_spinner.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Invoice category styling: centered 12sp closed text in the default color and centered 13sp
     * super_color1 dropdown text.
     */
    private ArrayAdapter<CategoryDataInvoiceModel> InitializeCategoryinInvoiceAdapter(final Activity activity, ArrayList<CategoryDataInvoiceModel> category_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CategoryDataInvoiceModel> adapter =  new ArrayAdapter<CategoryDataInvoiceModel>(activity,android.R.layout.simple_spinner_item,category_data){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView jj = (TextView) v;
                jj.setGravity(Gravity.CENTER);
                jj.setTextColor(activity.getResources().getColor(R.color.super_color1));
                jj.setTextSize(13);



                return v;
            }


        };
        return  adapter;
    }

    /**
     * Binds CurrencyDataInvoiceModel rows through InitializeCurrencyadapter under the usual status
     * rules. Its failure path returns an empty unattached adapter.
     */
    public ArrayAdapter<CurrencyDataInvoiceModel> setCurrencyDataResponseInvoice (Spinner spinner, String status, Activity activity , ArrayList<CurrencyDataInvoiceModel> currency_data)
    {
        ArrayAdapter<CurrencyDataInvoiceModel> adapter = new ArrayAdapter<CurrencyDataInvoiceModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (currency_data.size()!=0) {

                    adapter = InitializeCurrencyadapter(activity,currency_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Currency rows are centered at 12sp in the closed spinner and at 13sp in super_color1 in the
     * dropdown, backed by currency_data.
     */
    private ArrayAdapter<CurrencyDataInvoiceModel> InitializeCurrencyadapter(final Activity activity , ArrayList<CurrencyDataInvoiceModel> currency_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<CurrencyDataInvoiceModel> adapter = new ArrayAdapter<CurrencyDataInvoiceModel>(activity, android.R.layout.simple_spinner_item, currency_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextSize(13);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                return v;
            }
        };
        return adapter;
    }

            /////////////////////////////////////// InvoiceSettings //////////////////////////////////////////

            public ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> setbranchDataResponceInvoiceSettings (Spinner searchable_branch_name , String status , Activity activity ,ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> branch_data){
        // Uses the BranchDataModel from the invoicesettings package, a different class from the
        // imported BranchDataModel, which is why the names are fully qualified. The status
        // handling is the same as setbranchDataResponce.
        ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel>  adapter = new ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                searchable_branch_name.setAdapter(null);

                break;
            case "failed":
                searchable_branch_name.setAdapter(null);

                break;
            default:
                if (branch_data.size()!=0) {

                    adapter = InitializeBranchAdapterSettings(activity,branch_data);
                    searchable_branch_name.setAdapter(adapter);
                }
                else {
                    searchable_branch_name.setAdapter(null);
                }
                break;
        }
        return  adapter;
    }

    /**
     * Invoice-settings branch rows have black 12sp closed text, unlike InitializeBranchAdapter's
     * white, and super_color1 13sp dropdown text.
     */
    private ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> InitializeBranchAdapterSettings(final Activity activity , ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> branch_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> adapter = new ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel>(activity, android.R.layout.simple_spinner_item, branch_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Binds invoice-settings StoreDataModel rows, again a separate class from the imported
     * StoreDataModel, through InitializestoreadapterInvoiceSettings. Nothing is appended.
     */
    public ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel> setStoreDataResponseInvoiceSettings (Spinner spinner, String status, Activity activity , ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel> store_data)
    {
        ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel> adapter = new ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (store_data.size()!=0) {

                    adapter = InitializestoreadapterInvoiceSettings(activity,store_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Invoice-settings store styling: black closed text at 12sp and super_color1 dropdown text at
     * 13sp, both centered.
     */
    private ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel> InitializestoreadapterInvoiceSettings(final Activity activity , ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel> store_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel> adapter = new ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel>(activity, android.R.layout.simple_spinner_item, store_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

    /**
     * Binds invoice-settings TaxDataModel rows through InitializetaxadapterInvoiceSettings. A
     * failure status or an empty list detaches the spinner's adapter.
     */
    public ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> setTaxDataResponseInvoiceSettings (Spinner spinner, String status, Activity activity , ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> tax_data)
    {
        ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> adapter = new ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel>(activity,android.R.layout.simple_spinner_item);
        switch (status) {
            case "unsuccess":
                spinner.setAdapter(null);

                break;
            case "failed":
                spinner.setAdapter(null);

                break;
            default:
                if (tax_data.size()!=0) {

                    adapter = InitializetaxadapterInvoiceSettings(activity,tax_data);
                    spinner.setAdapter(adapter);
                }
                else {
                    spinner.setAdapter(null);
                }

                break;
        }
        return  adapter;
    }

    /**
     * Invoice-settings tax styling, matching the store adapter: black 12sp closed text and
     * centered super_color1 13sp dropdown rows.
     */
    private ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> InitializetaxadapterInvoiceSettings(final Activity activity , ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> tax_data)
    {
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo_semi_bold.ttf");
        ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> adapter = new ArrayAdapter<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel>(activity, android.R.layout.simple_spinner_item, tax_data) {

            // get each item
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);

                vv.setTextColor(Color.BLACK);
                vv.setTextSize(12);
                return v;
            }
            // each dropdown item
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                TextView vv = (TextView) v;
                vv.setGravity(Gravity.CENTER);
                vv.setTextColor(activity.getResources().getColor(R.color.super_color1));
                vv.setTextSize(13);
                return v;
            }
        };
        return adapter;
    }

}
