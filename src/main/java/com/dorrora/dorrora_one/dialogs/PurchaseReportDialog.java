/*
 * Lets the user pick a branch, a period and a from/to date range for one of two purchase reports,
 * and requests that report from the server. Loading runs as a chain of callbacks: getAlldate leads
 * to passDate, which calls getBranchName, whose PassBranchData reply enables the inputs. The Show
 * button then calls getPurchaseTrans or getNetPurchase, whose reply goes to passPurchaseTrans or
 * passNetPurchases. The shared state and back_pressed fields decide what each callback does, and a
 * snackbar with Retry restarts the chain from the date request.
 */
package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superdexefonereportscreen.SuperDorroraOneReportScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Dialog that collects branch, period and date range for one of two purchase reports, chosen by
 * report_name in the constructor ("purchase_trans" or "net_purchases"). It loads the date bounds
 * first, then the branch list, and only then enables the inputs; a successful, non-empty report
 * response opens SuperDorroraOneReportScreen with the results as extras.
 */
public class PurchaseReportDialog extends BaseDialog implements
        DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Session data read from SharedPreference in onCreate; its "ip" and "db" entries are cast to
     * String and passed to every service request and to the report screen.
     */
    HashMap<String, Object> user;
    String ip;
    String db;
    SharedPreference shared_preference;
    LayoutInflater inflator;
    View view;
    TextView title, from_date, to_date;
    Button show, close, general_purchase_trans,daily, weekly, monthly, yearly,
            detailed_purchase_trans,explaining_enrollment_purchase_trans,explaining_currency_purchase_trans;
    CustomSearchableSpinner branch_spinner, period_spinner;
    ArrayList<BranchDataModel> branch_data;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<String> period_adapter;
    /**
     * Status string of the latest server reply, shared by all callbacks: each pass method stores
     * it before calling its set*Response method, which compares it with "success", "failed" or
     * "unsuccess".
     */
    String state;
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;
    ProgressBar progressBar;
    /**
     * branch_name and branch_id are filled only by a branch spinner selection; period holds the
     * text of the chosen period spinner entry.
     */
    String branch_name,period;
    int branch_id;
    /**
     * Has two roles: in the constructor it selects the dialog kind, and the setup methods then
     * overwrite it with the selected sub-report, which is sent to the server and passed to the
     * report screen.
     */
    String report_name;
    /**
     * Set once in onBackPressed; every callback and snackbar method checks it, so replies that
     * arrive after the dialog is closed no longer touch its views.
     */
    boolean back_pressed;
    ArrayList<NetPurchaseModel> netPurchases;
    ArrayList<PurchaseTransModel> purchase_trans_data;
    DatePickerDialog datepickerdialog;
    /**
     * Holds the last date picked in the shared DatePickerDialog; onDateSet overwrites its year,
     * month and day before formatting it with sdf.
     */
    Calendar myCalendar = Calendar.getInstance();
    SimpleDateFormat sdf;
    /**
     * Tells onDateSet which field the shared date picker fills: 0 for from_date, any other value
     * for to_date.
     */
    int flag;
    ArrayList<DateModel> all_date;
    /**
     * Bounds of the server's data range as yyyy-MM-dd strings; the period spinner's first entry
     * resets both date fields to them.
     */
    String min_dt, max_dt;
    /**
     * Two-element result of CollapseCode.setPeriod: index 0 is the from date and index 1 is the to
     * date.
     */
    String[] Date;
    String from, to, myFormat;
    Typeface typeface;
    Snackbar bar;
    /**
     * Reused by both snackbar methods and the empty-branch toast; each call rebuilds them before
     * applying the custom typeface span.
     */
    SpannableString bar_text, bar_button, toast_msg;
    /**
     * Built once in the constructor and reused, so each report launch writes its extras onto the
     * same Intent before starting SuperDorroraOneReportScreen.
     */
    Intent intent;
    Activity activity;
    /**
     * Records which dialog kind onCreate built, because report_name is later overwritten; for any
     * other report_name both stay false and most handlers do nothing.
     */
    boolean purchase_trans,net_purchases;


    /**
     * Only stores the activity and report name; the layout, service and date picker are created in
     * onCreate.
     */
    public PurchaseReportDialog(Activity activity,
                                String report_name) {
        super(activity);
        this.activity = activity;
        this.intent = new Intent(activity, SuperDorroraOneReportScreen.class);
        this.report_name = report_name;

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/dorrora.ttf");

        shared_preference = new SharedPreference(activity);
        user = shared_preference.getUserData();
        ip = (String) user.get("ip");
        db = (String) user.get("db");

        // The assignment compiles only because this dialog is a PassDataInterface, which is how
        // CallingOrangeService hands replies back to the pass* overrides below.
        passDataInterface = this;
        calling_orange_service = new CallingOrangeService(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The picker opens on today's date; each choice arrives in onDateSet, and flag decides
        // which field it fills.
        datepickerdialog = new DatePickerDialog(activity, this,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device locale is, so the date text sent to
        // the server stays in yyyy-MM-dd form.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Only "purchase_trans" and "net_purchases" build a layout; any other value leaves the
        // dialog without content views.
        switch (report_name){
            case "purchase_trans":
                purchase_trans = true;
                setPurchaseTrans();
                break;

            case "net_purchases":
                net_purchases = true;
                setNetPurchases();
                break;

        }

    }

    /**
     * Builds the net-purchase layout with daily, weekly, monthly and yearly buttons, and keeps the
     * spinners disabled until the branch list has loaded.
     */
    private void setNetPurchases() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.net_sales_purchase_dia, null, false);
        setContentView(view);

        title = view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        title.setText(activity.getString(R.string.purchases_net));
        show = view.findViewById(R.id.show);
        close = view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        progressBar = view.findViewById(R.id.progress_bar);

        branch_spinner = view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);

        period_spinner = view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);

        branch_spinner.setTitle(activity.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(activity.getResources().getString(R.string.close));

        period_spinner.setTitle(activity.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(activity.getResources().getString(R.string.close));

        daily = view.findViewById(R.id.daily);
        weekly = view.findViewById(R.id.weekly);
        monthly = view.findViewById(R.id.monthly);
        yearly = view.findViewById(R.id.yearly);

        daily.setOnClickListener(this);
        weekly.setOnClickListener(this);
        monthly.setOnClickListener(this);
        yearly.setOnClickListener(this);
        // setColor takes the selected button first and the others after it, the same pattern
        // onClick uses when the selection changes.
        new CollapseCode().setColor(daily, weekly, monthly, yearly);
        // Starts with the daily sub-report selected, which matches the button highlighted just
        // above.
        report_name = "daily";
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(activity);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);
        period_spinner.setOnItemSelectedListener(this);

        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        // With no network the title, which carries a refresh icon and calls Refresh_Retry on
        // click, is enabled so the user can retry later.
        if (new CollapseCode().isNetworkAvailable(activity)) {

            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip,db);

        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    /**
     * Same setup as setNetPurchases, but with the purchase-transaction layout and its four
     * sub-report buttons, defaulting to "general_purchase_trans".
     */
    private void setPurchaseTrans() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.purchase_trans_dia, null, false);
        setContentView(view);

        title = view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        show = view.findViewById(R.id.show);
        close = view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        progressBar = view.findViewById(R.id.progress_bar);

        branch_spinner = view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);

        period_spinner = view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);

        branch_spinner.setTitle(activity.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(activity.getResources().getString(R.string.close));

        period_spinner.setTitle(activity.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(activity.getResources().getString(R.string.close));

        general_purchase_trans = view.findViewById(R.id.general_purchase_trans);
        detailed_purchase_trans = view.findViewById(R.id.detailed_purchase_trans);
        explaining_enrollment_purchase_trans = view.findViewById(R.id.explaining_enrollment_purchase_trans);
        explaining_currency_purchase_trans = view.findViewById(R.id.explaining_currency_purchase_trans);

        general_purchase_trans.setOnClickListener(this);
        detailed_purchase_trans.setOnClickListener(this);
        explaining_enrollment_purchase_trans.setOnClickListener(this);
        explaining_currency_purchase_trans.setOnClickListener(this);
        new CollapseCode().setColor
                (general_purchase_trans, detailed_purchase_trans,
                        explaining_enrollment_purchase_trans,
                        explaining_currency_purchase_trans);
        report_name = "general_purchase_trans";
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(activity);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);
        period_spinner.setOnItemSelectedListener(this);

        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        if (new CollapseCode().isNetworkAvailable(activity)) {

            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip,db);

        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }
    /**
     * Shows a snackbar that stays until dismissed, with a Retry action that reruns the whole load
     * chain through Refresh_Retry.
     */
    private void showRetrySnackBar(String state) {
        if (!back_pressed) {

            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            // "failed" and "unsuccess" share one message; "no_network" gets its own. The typeface
            // span is then applied to whichever text and button label were chosen.
            if (state.equals("failed") || state.equals("unsuccess")) {
                bar_text = new SpannableString(activity.getString(R.string.failed));
                bar_button = new SpannableString(activity.getString(R.string.retry));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(activity.getString(R.string.no_netwrok));
                bar_button = new SpannableString(activity.getString(R.string.retry));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            }
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The action first dismisses the bar so Refresh_Retry starts without the old snackbar
            // on screen.
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                    Refresh_Retry();
                }
            });
            bar.setText(bar_text);
            bar.show();

        }
    }
    /**
     * Restarts loading from the date request: it clears the branch adapter and disables the
     * inputs, which are enabled again only after setBranchDataResponse receives a non-empty branch
     * list.
     */
    private void Refresh_Retry() {

        dismissBar();
        progressBar.setVisibility(View.VISIBLE);
        if(purchase_trans || net_purchases) {
            // Removing the adapter clears the old branch list while the new one loads.
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            to_date.setEnabled(false);
            from_date.setEnabled(false);
            title.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(activity)) {

                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
                title.setEnabled(true);
            }
        }
    }
    /**
     * Hides the current snackbar, if there is one and it is showing; most clicks call this first
     * so an old message does not stay over new input.
     */
    private void dismissBar() {
        if (bar != null) {
            if (bar.isShown()) {
                bar.dismiss();
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                dismissBar();
                Refresh_Retry();
                break;
            case R.id.show:
                dismissBar();
                // Only one of the two flags is true after onCreate, so exactly one report request
                // is sent; with neither set, Show does nothing.
                if(purchase_trans){
                    getPurchaseTrans();
                }if(net_purchases){
                    getNetPurchase();
                }

                break;
            case R.id.close:
                dismissBar();
                backPressed();
                break;
            // These four buttons exist only in the purchase-transaction layout and the next four
            // only in the net-purchase layout, so each group's clicks come only from its own
            // dialog kind.
            case R.id.general_purchase_trans:
                dismissBar();
                report_name = "general_purchase_trans";
                new CollapseCode().setColor
                        (general_purchase_trans, detailed_purchase_trans,
                                explaining_enrollment_purchase_trans,
                                explaining_currency_purchase_trans);
                break;
            case R.id.detailed_purchase_trans:
                dismissBar();
                report_name = "detailed_purchase_trans";
                new CollapseCode().setColor
                        (detailed_purchase_trans, general_purchase_trans,
                                explaining_enrollment_purchase_trans,
                                explaining_currency_purchase_trans);
                break;
            case R.id.explaining_enrollment_purchase_trans:
                dismissBar();
                report_name = "explaining_enrollment_purchase_trans";
                new CollapseCode().setColor
                        (explaining_enrollment_purchase_trans,general_purchase_trans,detailed_purchase_trans,
                                explaining_currency_purchase_trans);
                break;
            case R.id.explaining_currency_purchase_trans:
                dismissBar();
                report_name = "explaining_currency_purchase_trans";
                new CollapseCode().setColor
                        (explaining_currency_purchase_trans,explaining_enrollment_purchase_trans,
                                general_purchase_trans,
                                detailed_purchase_trans);
                break;
            case R.id.daily:
                dismissBar();
                report_name = "daily";
                new CollapseCode().setColor(daily, weekly, monthly, yearly);
                break;
            case R.id.weekly:
                dismissBar();
                report_name = "weekly";
                new CollapseCode().setColor(weekly, daily, monthly, yearly);
                break;
            case R.id.monthly:
                dismissBar();
                report_name = "monthly";
                new CollapseCode().setColor(monthly, daily, weekly, yearly);
                break;
            case R.id.yearly:
                dismissBar();
                report_name = "yearly";
                new CollapseCode().setColor(yearly, daily, weekly, monthly);
                break;
            // The picker is shared by both fields, so flag must be set before show() for onDateSet
            // to write to the right field.
            case R.id.from_date:
                dismissBar();
                flag = 0;
                datepickerdialog.show();
                break;
            case R.id.to_date:
                dismissBar();
                flag = 1;
                datepickerdialog.show();
                break;
        }
    }

    /**
     * Locks all inputs and the Show button so a second request cannot start while one is pending,
     * then sends the date text exactly as it appears in the two fields.
     */
    private void getNetPurchase() {
        if (new CollapseCode().isNetworkAvailable(activity)) {

            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            daily.setEnabled(false);
            weekly.setEnabled(false);
            monthly.setEnabled(false);
            yearly.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getNetPurchase(
                    ip,db,branch_id,
                    from_date.getText().toString(),
                    to_date.getText().toString()
                    ,report_name,1);

        } else {
            // Without network nothing is disabled and no request is sent, so only the OK snackbar
            // appears.
            showOkSnackBar("no_network");
        }
    }

    @Override
    public void passNetPurchases(ArrayList<NetPurchaseModel> netPurchases,
                                 String state) {
        if (!back_pressed) {
            this.netPurchases = netPurchases;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setNetPurchaseResponse();
        }
    }

    /**
     * Enables the inputs again before checking the result, so the user can change the selection
     * after a failure or an empty result as well as after success.
     */
    private void setNetPurchaseResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            daily.setEnabled(true);
            weekly.setEnabled(true);
            monthly.setEnabled(true);
            yearly.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (netPurchases.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    // The extras repeat the request parameters so the report screen can show or
                    // repeat the same query alongside the returned rows.
                    intent.putExtra("ip", ip);
                    intent.putExtra("db", db);
                    intent.putExtra("from",from_date.getText().toString());
                    intent.putExtra("to",to_date.getText().toString());
                    intent.putExtra("branch_name",branch_name);
                    intent.putExtra("branch_id",branch_id);
                    intent.putExtra("report_name",report_name);
                    // Set only on this path; the purchase-transaction path puts
                    // purchase_trans_data instead, and the report screen can use this marker to
                    // tell the two kinds apart.
                    intent.putExtra("netPurchase",1);
                    intent.putParcelableArrayListExtra("netPurchaseData",netPurchases);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Mirrors getNetPurchase for the purchase-transaction layout, locking its four sub-report
     * buttons instead of the period buttons.
     */
    private void getPurchaseTrans() {

        if (new CollapseCode().isNetworkAvailable(activity)) {

            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            general_purchase_trans.setEnabled(false);
            detailed_purchase_trans.setEnabled(false);
            explaining_enrollment_purchase_trans.setEnabled(false);
            explaining_currency_purchase_trans.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getPurchaseTrans
                    (ip,db,branch_id,
                            from_date.getText().toString(),
                            to_date.getText().toString()
                            ,report_name,1);

        } else {
            showOkSnackBar("no_network");
        }

    }
    /**
     * Shows an indefinite snackbar whose OK action only dismisses it; this class itself passes
     * only "no_network", "no_data" and "failed".
     */
    private void showOkSnackBar(String state) {

        if (!back_pressed) {

            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("no_branch")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_cust")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_cust));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_supp")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_supp));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_category")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_category));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(activity.getString(R.string.no_netwrok));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            } else if (state.equals("no_store")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_stores_in_this_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_data")) {
                bar_text = new SpannableString(activity.getString(R.string.no_data));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.bar_color));
            } else if (state.equals("failed")) {
                bar_text = new SpannableString(activity.getString(R.string.failed));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            }
            // Applies the custom typeface to the text and the OK label for every state.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                }
            });
            bar.setText(bar_text);
            bar.show();

        }
    }
    /**
     * Routes the Close button through onBackPressed so it also cancels the pending calls.
     */
    private void backPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        back_pressed = true;
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.date_returnCall != null) {
            CallingOrangeService.date_returnCall.cancel();
        }
        if(CallingOrangeService.purchase_trans_returnCall != null){
            CallingOrangeService.purchase_trans_returnCall.cancel();
        }
        // Lets BaseDialog finish the normal back handling after cleanup.
        super.onBackPressed();

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (((Spinner) adapterView).getId()) {
            case R.id.branch_spinner:
                // Position i indexes branch_data directly, so the adapter must list branches in
                // the same order as branch_data.
                branch_name = branch_data.get(i).getName();
                branch_id = branch_data.get(i).getId();
                break;
            case R.id.period_spinner:
                if (i != 0) {
                    period = adapterView.getItemAtPosition(i).toString();
                    Date = new CollapseCode().setPeriod(period, activity);
                    from = Date[0];
                    to = Date[1];
                    from_date.setText(from);
                    to_date.setText(to);
                } else {
                    from_date.setText(min_dt);
                    to_date.setText(max_dt);
                    from = min_dt;
                    to = max_dt;
                }
                break;
        }
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The from and to fields keep their text in step with the matching from and to fields.
        if (flag == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from = from_date.getText().toString();
        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to = to_date.getText().toString();
        }
    }

    @Override
    public void passDate(ArrayList<DateModel> date_data,
                         ArrayList<DateModel> instalment_date, String state) {
        if (!back_pressed) {
            all_date = date_data;
            this.state = state;
            setDateDataResponse();
        }
    }

    private void setDateDataResponse() {
        if (!back_pressed) {
            if (state.equals("success")) {
                // Fall back to a fixed range when the server returns no dates
                if (all_date.get(0).getMax_dt() == null || all_date.get(0).getMin_dt() == null) {
                    min_dt = "2008-01-01";
                    max_dt = "2028-12-31";
                } else {
                    // Keeps the first ten characters, the length of the yyyy-MM-dd form that sdf
                    // produces. The server strings must be at least that long or substring throws.
                    min_dt = all_date.get(0).getMin_dt().substring(0, 10).trim();
                    max_dt = all_date.get(0).getMax_dt().substring(0, 10).trim();
                }
                // The branch request is the second step of the load chain; its reply arrives in
                // PassBranchData.
                if (new CollapseCode().isNetworkAvailable(activity)) {
                    calling_orange_service.getBranchName(ip,db);
                } else {
                    showRetrySnackBar("no_network");
                }
            } else {
                // On failure the chain stops here, and the title is enabled so the user can retry
                // through Refresh_Retry.
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }

    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            branch_data = array;
            setBranchDataResponse();
        }
    }

    private void setBranchDataResponse() {
        if (!back_pressed) {

            // The CollapseCode helper receives the spinner, status and list, and runs for every
            // status before the checks below.
            branch_adapter = new CollapseCode().setbranchDataResponceforDialog
                    (branch_spinner, state,activity, branch_data);

            // A failed load offers Retry, an empty list shows a toast and leaves the inputs
            // disabled, and a normal list enables the inputs and the Show button.
            if (state.equals("unsuccess") || state.equals("failed")
            ) {
                showRetrySnackBar(state);
                title.setEnabled(true);
            } else if (branch_data.size() == 0) {
                progressBar.setVisibility(View.GONE);
                toast_msg = new SpannableString(activity.getString(R.string.no_branches));
                toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(activity,toast_msg,Toast.LENGTH_SHORT).show();
            } else if(purchase_trans || net_purchases){
                title.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                new CollapseCode().ButtonState(show,"enable");
            }
        }
    }

    @Override
    public void passPurchaseTrans(ArrayList<PurchaseTransModel> purchase_trans_data, String state) {
        if (!back_pressed) {
            this.purchase_trans_data = purchase_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setPurchaseTransResponse();
        }
    }

    /**
     * Enables the inputs and sub-report buttons again, then shows an OK snackbar on failure or an
     * empty list, or opens the report screen with the rows.
     */
    private void setPurchaseTransResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            general_purchase_trans.setEnabled(true);
            detailed_purchase_trans.setEnabled(true);
            explaining_enrollment_purchase_trans.setEnabled(true);
            explaining_currency_purchase_trans.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (purchase_trans_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    intent.putExtra("ip", ip);
                    intent.putExtra("db", db);
                    intent.putExtra("from",from_date.getText().toString());
                    intent.putExtra("to",to_date.getText().toString());
                    intent.putExtra("branch_name",branch_name);
                    intent.putExtra("branch_id",branch_id);
                    intent.putExtra("report_name",report_name);
                    // Unlike the net-purchase path this does not put a "netPurchase" marker, but
                    // the Intent is shared, so a marker from an earlier net-purchase launch would
                    // still be present.
                    intent.putParcelableArrayListExtra("purchase_trans_data",purchase_trans_data);
                    activity.startActivity(intent);
                }
            }
        }
    }

}
