/*
 * Runs a report filter dialog with two layouts: a treasury layout that needs a branch and a
 * treasury, and a shared layout used by four other transaction reports. Setup first fetches the
 * date bounds and then the branches. In treasury mode, choosing a branch also fetches that
 * branch's treasuries. Each step goes through CallingOrangeService and continues in the matching
 * pass* override, and the inputs stay disabled until their data has arrived. Pressing show locks
 * the inputs and requests rows for the chosen branch, date range and variant name; the reply
 * either shows a snackbar or starts SuperDorroraOneReportScreen with the rows as extras. The
 * fields state, report_name and back_pressed are shared by all of these callbacks.
 */
package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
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
 * Dialog that collects branch, period and date range (plus treasure for the treasury report) and
 * opens SuperDorroraOneReportScreen with the fetched rows. The report_name given to the constructor
 * only picks the mode; it is replaced by a "general_*" name during setup and by the variant
 * buttons afterwards.
 */
public class TakingExchangeReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener,View.OnClickListener,AdapterView.OnItemSelectedListener,TextWatcher {

    /**
     * Hosting activity, used for resources, the font asset, network checks, toasts and for
     * starting the report screen.
     */
    Activity c;
    PassDataInterface passDataInterface;
    /**
     * ip and db are read from the saved user data and sent with every request. min_dt and max_dt
     * hold the full range that period position 0 maps to. state holds the status of whichever
     * response came in last, because each pass* override overwrites it.
     */
    String ip,db,min_dt,max_dt,state,storage_data_state;
    TextView from_date,to_date,title;
    CustomSearchableSpinner branch_spinner,period_spinner,treasure_name_spinner;
    ProgressBar progressBar;
    EditText code_edit;
    /**
     * flag tells onDateSet which field the picker fills: 0 for the from date, any other value for
     * the to date. selection is the treasury spinner position worked out from a typed code.
     * branch_id and treasure_id are the ids sent with the report request.
     */
    int flag,selection,branch_id,treasure_id;
    SpannableString bar_text,bar_button,toast_msg;
    /**
     * show and close exist in both layouts. The four common_* buttons are looked up only in the
     * shared layout, so in treasury mode they are never assigned.
     */
    Button show,close,common_general,common_detailed,common_explaining_enrollment,common_explaining_currency;
    View view;
    LayoutInflater inflator;
    Snackbar bar;
    Typeface typeface;
    SimpleDateFormat sdf;
    /**
     * Set in onBackPressed. Every callback, request method and snackbar method checks it, so a
     * response that arrives after the dialog is closed changes nothing.
     */
    boolean back_pressed;
    /**
     * Variant buttons of the treasury layout, looked up only in setTreasuryTrans.
     */
    Button general_treasure_trans,detailed_treasure_trans,explaining_enrollment_treasure_trans,explaining_currency_treasure_trans;
    /**
     * report_name starts as the constructor argument that picks the mode. After setup it holds the
     * variant name that is sent with the request and passed on to the report screen. from and to
     * mirror the two date fields.
     */
    String from,to,period,treasure_name,branch_name,report_name;
    /**
     * When onCreate recognises report_name, exactly one of these flags is set. If the name is not
     * recognised, none is set and no layout is inflated.
     */
    boolean treasury_trans,collective_trans,payments_trans,expenses_trans,revenue_trans;
    Calendar calendar;
    /**
     * Supplies today's date for building the picker; onDateSet overwrites its year, month and day
     * before formatting the result.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog datepickerdialog;
    String myFormat;
    ArrayAdapter<String>period_adapter;
    ArrayList<DateModel> all_date;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<StorageDataModel> storage_adapter;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StorageDataModel> storage_data;
    ArrayList<TreasureTransModel> treasure_trans_data;
    ArrayList<CollectiveTransModel> collective_trans_data;
    ArrayList<PaymentsTransModel>payments_trans_data;
    ArrayList<ExpensesTransModel> expenses_trans_data;
    ArrayList<RevenueTransModel> revenue_trans_data;
    CallingOrangeService calling_orange_service;
    SharedPreference shared_preference;
    /**
     * Two-element result of CollapseCode.setPeriod: index 0 is the from date and index 1 is the to
     * date.
     */
    String []Date;
    HashMap<String, Object> user;
    /**
     * Intent for the report screen, built once in the constructor and reused. Each successful
     * response writes its extras again under the same keys before starting it, so a later launch
     * replaces the values of an earlier one.
     */
    Intent i;

    /**
     * Stores only the mode name and the intent; no view exists until onCreate runs, so nothing
     * here may touch the layout.
     */
    public TakingExchangeReportDialog(Activity a, String report_name) {
        super(a);
        c = a;
        i= new Intent(c, SuperDorroraOneReportScreen.class);
        this.report_name=report_name;
    }
    /**
     * Loads the font, reads ip and db from the stored user map, builds the service with this
     * dialog as its receiver and prepares the date picker and formatter. It then dispatches on
     * report_name to one of the two setup methods. The formatter must exist before setup, because
     * later date handling depends on it.
     */
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        typeface = Typeface.createFromAsset(c.getAssets(), "font/dorrora.ttf");
        shared_preference=new SharedPreference(c);
        user=shared_preference.getUserData();
        ip= (String) user.get("ip");
        db= (String) user.get("db");
        // The dialog itself serves as the data receiver; the pass* overrides further down are
        // where every request started from here is handled.
        passDataInterface=TakingExchangeReportDialog.this;
        calling_orange_service=new CallingOrangeService(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // One picker serves both date fields and opens on today's date. The flag set in onClick
        // decides which field receives the chosen day.
        datepickerdialog =new DatePickerDialog(c,this,  myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),  myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the yyyy-MM-dd output in ASCII digits whatever the device locale is,
        // which keeps it in the same form as the min_dt and max_dt strings cut from the server
        // dates.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        // The mode flag is set before the setup call, because setup reads it to pick the title and
        // the default "general_*" report name.
        switch (report_name){
            case "treasury_trans":
                treasury_trans=true;
                setTreasuryTrans();
                break;
            case "collective_trans":
                collective_trans=true;
                setCollective_Payments_Expenses_Revenue_Trans();
                break;
            case "payments_trans":
                payments_trans=true;
                setCollective_Payments_Expenses_Revenue_Trans();
                break;
            case "expenses_trans":
                expenses_trans=true;
                setCollective_Payments_Expenses_Revenue_Trans();
                break;
            case "revenue_trans":
                revenue_trans=true;
                setCollective_Payments_Expenses_Revenue_Trans();
                break;

        }
    }
    /**
     * Setup for the collective, payments, expenses and revenue modes, which share one layout.
     * Branch and period spinners start disabled. The method wires every click and selection to
     * this dialog and, if a network is available, starts the date-bounds request that begins the
     * loading chain.
     */
    private void setCollective_Payments_Expenses_Revenue_Trans(){
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.collective_payment_expenses_revenue_trans_dia, null, false);
        setContentView(view);
        title= (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds( R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        // The general variant is the default, so report_name holds the mode's "general_*" name
        // until a variant button is pressed.
        if(collective_trans){
            title.setText(R.string.collective_trans);
            report_name="general_collective_trans";}
        else if(payments_trans){
            title.setText(R.string.payments_trans);
            report_name="general_payments_trans";
        }
        else if(expenses_trans){
            title.setText(R.string.expenses_trans);
            report_name="general_expenses_trans";
        }
        else if(revenue_trans){
            title.setText(R.string.revenue_trans);
            report_name="general_revenue_trans";
        }
        show= (Button) view.findViewById(R.id.show);
        close= (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        common_general = (Button) view.findViewById(R.id.common_general);
        common_detailed = (Button) view.findViewById(R.id.common_detailed);
        common_explaining_enrollment = (Button) view.findViewById(R.id.common_explaining_enrollment);
        common_explaining_currency = (Button) view.findViewById(R.id.common_explaining_currency);
        common_general.setOnClickListener(this);
        common_detailed.setOnClickListener(this);
        common_explaining_enrollment.setOnClickListener(this);
        common_explaining_currency.setOnClickListener(this);
        // The variant buttons are passed with the chosen one first. Every later variant click in
        // onClick calls setColor the same way: the clicked button first, the other three after it.
        new CollapseCode().setColor(common_general,common_detailed,common_explaining_enrollment,common_explaining_currency);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        branch_spinner =(CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        // The branch and period spinners stay disabled until setBranchDataResponse enables them,
        // which happens only after both the date and the branch requests succeed.
        branch_spinner.setEnabled(false);
        period_spinner =(CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setOnItemSelectedListener(this);
        period_spinner.setEnabled(false);
        period_adapter=new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        // The period spinner starts at adapter index 11. In onItemSelected, only index 0 maps to
        // the full min_dt to max_dt range; every other index goes through CollapseCode.setPeriod.
        period_spinner.setSelection(11);
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        // Starts the chain passDate, then setAllDateResponse, then getBranchName, then
        // PassBranchData. The progress bar stays visible until one of those steps hides it.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate (ip,db);
        }
        else {
            // With no network the chain never starts. The retry action and a tap on the title both
            // re-run it through Refresh_Retry.
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }
    /**
     * Setup for treasury mode. It follows the same steps as the shared layout and adds a code
     * field and a treasury spinner. Both stay disabled until the treasuries of a chosen branch
     * arrive in setStorageDataResponse.
     */
    private void setTreasuryTrans(){
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.treasure_trans_dia, null, false);
        setContentView(view);
        title= (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds( R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        show= (Button) view.findViewById(R.id.show);
        close= (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        general_treasure_trans = (Button) view.findViewById(R.id.general_treasure_trans);
        detailed_treasure_trans = (Button) view.findViewById(R.id.detailed_treasure_trans);
        explaining_enrollment_treasure_trans = (Button) view.findViewById(R.id.explaining_enrollment_treasure_trans);
        explaining_currency_treasure_trans = (Button) view.findViewById(R.id.explaining_currency_treasure_trans);
        general_treasure_trans.setOnClickListener(this);
        detailed_treasure_trans.setOnClickListener(this);
        explaining_enrollment_treasure_trans.setOnClickListener(this);
        explaining_currency_treasure_trans.setOnClickListener(this);
        new CollapseCode().setColor(general_treasure_trans,detailed_treasure_trans,explaining_enrollment_treasure_trans,explaining_currency_treasure_trans);
        // Treasury mode has a single default variant name, set here after the button colours.
        report_name="general_treasure_trans";
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        branch_spinner =(CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);
        period_spinner =(CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setOnItemSelectedListener(this);
        period_spinner.setEnabled(false);
        period_adapter=new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        // The code field stays disabled until treasuries load. Its watcher is this dialog, and
        // afterTextChanged keeps the treasury spinner in step with the typed code.
        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.setEnabled(false);
        code_edit.addTextChangedListener(this);
        // The positions of the treasury spinner index storage_data directly, both in
        // onItemSelected and in setAfterCodeChanged.
        treasure_name_spinner =(CustomSearchableSpinner) view.findViewById(R.id.treasure_name_spinner);
        treasure_name_spinner.setEnabled(false);
        treasure_name_spinner.setOnItemSelectedListener(this);
        treasure_name_spinner.setTitle(c.getResources().getString(R.string.choose_treasure_name));
        treasure_name_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate (ip,db);
        }
        else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }
    /**
     * Shows an indefinite snackbar whose action dismisses it and calls Refresh_Retry, which
     * restarts loading from the date request. The message and colours are chosen for "failed",
     * "unsuccess" or "no_network". The method hides the progress bar first, because loading has
     * stopped.
     */
    private void showRetrySnackBar(String state){
        if(!back_pressed) {
            progressBar.setVisibility(View.GONE);
            // The snackbar is built before its message is chosen; the message is applied with
            // setText just before show.
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if ((state.equals("failed")) || (state.equals("unsuccess"))) {
                bar_text = new SpannableString(c.getString(R.string.failed));
                bar_button = new SpannableString(c.getString(R.string.retry));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString( c.getString(R.string.no_netwrok));
                bar_button = new SpannableString(c.getString(R.string.retry));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            }
            // The app font is spanned over the whole message and the whole button text.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The retry action dismisses the bar itself before restarting, so the new chain starts
            // without the old message on screen.
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    Refresh_Retry();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }
    /**
     * Restarts setup from the date request and keeps show disabled until a later response enables
     * it again. It is reached from the retry action and from a tap on the title.
     */
    private void Refresh_Retry() {
        dismiss_bar();
        progressBar.setVisibility(View.VISIBLE);
        new CollapseCode().ButtonState(show,"disable");
        // Runs only when some mode flag is set, that is, when onCreate recognised report_name.
        if(treasury_trans||collective_trans||payments_trans||expenses_trans||revenue_trans){
            if(new CollapseCode().isNetworkAvailable(c)){
                calling_orange_service.getAlldate(ip,db);
            }
            else
                showRetrySnackBar("no_network");
        }
    }
    /**
     * Does nothing when no snackbar has been made yet or when it is already hidden, so any click
     * handler can call it.
     */
    private void dismiss_bar() {
        if (bar != null) {
            if (bar.isShown())
                bar.dismiss();
        }
    }
    /**
     * Dispatches every click by view id. Most branches dismiss an open snackbar first, so an old
     * message does not stay on screen over a new action.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.close:
                dismiss_bar();
                // Close goes through onBackPressed, so pending calls are cancelled and
                // back_pressed is set exactly as with the back key.
                onBackPressed();
                break;
            case R.id.from_date:
                dismiss_bar();
                // flag 0 sends the picked day to the from field; the to_date branch below sets
                // flag 1.
                flag=0;
                datepickerdialog.show();
                break;
            case R.id.to_date:
                dismiss_bar();
                flag=1;
                datepickerdialog.show();
                break;
            // The treasury variant buttons only change report_name and the colour order. The new
            // name takes effect at the next show press, where it is sent with the request.
            case R.id.general_treasure_trans:
                report_name="general_treasure_trans";
                dismiss_bar();
                new CollapseCode().setColor(general_treasure_trans,detailed_treasure_trans,explaining_enrollment_treasure_trans,explaining_currency_treasure_trans);
                break;
            case R.id.detailed_treasure_trans:
                report_name="detailed_treasure_trans";
                dismiss_bar();
                new CollapseCode().setColor(detailed_treasure_trans,general_treasure_trans,explaining_enrollment_treasure_trans,explaining_currency_treasure_trans);
                break;
            case R.id.explaining_enrollment_treasure_trans:
                report_name="explaining_enrollment_treasure_trans";
                dismiss_bar();
                new CollapseCode().setColor(explaining_enrollment_treasure_trans,general_treasure_trans,detailed_treasure_trans,explaining_currency_treasure_trans);
                break;
            case R.id.explaining_currency_treasure_trans:
                report_name="explaining_currency_treasure_trans";
                dismiss_bar();
                new CollapseCode().setColor(explaining_currency_treasure_trans,general_treasure_trans,detailed_treasure_trans,explaining_enrollment_treasure_trans);
                break;
            // Each mode checks the network and then calls its own request method. Without a
            // network only an OK snackbar appears, and no input is locked.
            case R.id.show:
                dismiss_bar();
                if(treasury_trans){
                    if(new CollapseCode().isNetworkAvailable(c))
                        getTreasureTransData();
                    else
                        showOkSanckBar("no_network");
                }
                else if(collective_trans){
                    if(new CollapseCode().isNetworkAvailable(c))
                        getCollectiveTransData();
                    else
                        showOkSanckBar("no_network");
                }
                else if(payments_trans){
                    if(new CollapseCode().isNetworkAvailable(c))
                        getPaymentsTransData();
                    else
                        showOkSanckBar("no_network");
                }
                else if(expenses_trans){
                    if(new CollapseCode().isNetworkAvailable(c))
                        getExpensesTransData();
                    else
                        showOkSanckBar("no_network");
                }
                else if(revenue_trans){
                    if(new CollapseCode().isNetworkAvailable(c))
                        getRevenueTransData();
                    else
                        showOkSanckBar("no_network");
                }
                break;
            // The title works as a refresh. It clears the spinner adapters so an old branch or
            // treasury list cannot be picked, disables the inputs, and then reloads everything
            // through Refresh_Retry.
            case R.id.title:
                if(treasury_trans) {
                    treasure_name_spinner.setEnabled(false);
                    treasure_name_spinner.setAdapter(null);
                    code_edit.setEnabled(false);
                    branch_spinner.setAdapter(null);
                    branch_spinner.setEnabled(false);
                    period_spinner.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    Refresh_Retry();
                }
                else  if(collective_trans||payments_trans||expenses_trans||revenue_trans){
                    // The shared layout has no treasury spinner or code field, so only the branch,
                    // period and date inputs are reset here.
                    branch_spinner.setEnabled(false);
                    branch_spinner.setAdapter(null);
                    period_spinner.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    new CollapseCode().ButtonState(show,"disable");
                    Refresh_Retry();
                }
                break;
            // The same four buttons serve four modes, so the name combines the variant with the
            // active mode. For example, common_detailed pressed in payments mode gives
            // "detailed_payments_trans".
            case R.id.common_general:
                dismiss_bar();
                new CollapseCode().setColor(common_general,common_detailed,common_explaining_enrollment,common_explaining_currency);
                if(collective_trans){
                    report_name="general_collective_trans";
                }
                else   if(payments_trans){
                    report_name="general_payments_trans";
                }
                else if(expenses_trans){
                    report_name="general_expenses_trans";
                }
                else if(revenue_trans){
                    report_name="general_revenue_trans";
                }
                break;
            // Same pattern as common_general, with the detailed prefix; the clicked button is
            // again passed to setColor first.
            case R.id.common_detailed:
                dismiss_bar();
                new CollapseCode().setColor(common_detailed,common_general,common_explaining_enrollment,common_explaining_currency);
                if(collective_trans){
                    report_name="detailed_collective_trans";
                }
                else   if(payments_trans){
                    report_name="detailed_payments_trans";
                }
                else if(expenses_trans){
                    report_name="detailed_expenses_trans";
                }
                else if(revenue_trans){
                    report_name="detailed_revenue_trans";
                }
                break;
            case R.id.common_explaining_enrollment:
                dismiss_bar();
                new CollapseCode().setColor(common_explaining_enrollment,common_detailed,common_general,common_explaining_currency);
                if(collective_trans){
                    report_name="explaining_enrollment_collective_trans";
                }
                else if(payments_trans){
                    report_name="explaining_enrollment_payments_trans";
                }
                else if(expenses_trans){
                    report_name="explaining_enrollment_expenses_trans";
                }
                else if(revenue_trans){
                    report_name="explaining_enrollment_revenue_trans";
                }
                break;
            case R.id.common_explaining_currency:
                dismiss_bar();
                new CollapseCode().setColor(common_explaining_currency,common_explaining_enrollment,common_detailed,common_general);
                if(collective_trans){
                    report_name="explaining_currency_collective_trans";
                }
                else if(payments_trans){
                    report_name="explaining_currency_payments_trans";
                }
                else if(expenses_trans){
                    report_name="explaining_currency_expenses_trans";
                }
                else if(revenue_trans){
                    report_name="explaining_currency_revenue_trans";
                }
                break;

        }
    }
    /**
     * Locks every input and variant button so nothing changes while the request is in flight;
     * setRevenueTransDataResponse unlocks them. The expenses, payments and collective methods
     * below follow the same pattern, each with its own service call.
     */
    private void getRevenueTransData() {
        if(!back_pressed) {
            title.setEnabled(false);
            common_general.setEnabled(false);
            common_detailed.setEnabled(false);
            common_explaining_currency.setEnabled(false);
            common_explaining_enrollment.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            // show is disabled through CollapseCode, not with setEnabled, which is the same way
            // every other place in the dialog switches it.
            new CollapseCode().ButtonState(show,"disable");
            progressBar.setVisibility(View.VISIBLE);
            // The dates are read from the text views, which hold either a picked day or the period
            // range, both in yyyy-MM-dd form. The current report_name picks the variant.
            calling_orange_service.getRevenueTransData(ip,db,branch_id,from_date.getText().toString(),to_date.getText().toString(),report_name,1);
        }
    }
    private void getExpensesTransData() {
        if(!back_pressed) {
            title.setEnabled(false);
            common_general.setEnabled(false);
            common_detailed.setEnabled(false);
            common_explaining_currency.setEnabled(false);
            common_explaining_enrollment.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getExpensesTransData(ip,db,branch_id,from_date.getText().toString(),to_date.getText().toString(),report_name,1);
        }
    }
    private void getPaymentsTransData() {
        if(!back_pressed) {
            title.setEnabled(false);
            common_general.setEnabled(false);
            common_detailed.setEnabled(false);
            common_explaining_currency.setEnabled(false);
            common_explaining_enrollment.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getPaymentsTransData(ip,db,branch_id,from_date.getText().toString(),to_date.getText().toString(),report_name,1);
        }
    }
    private void getCollectiveTransData() {
        if(!back_pressed) {
            title.setEnabled(false);
            common_general.setEnabled(false);
            common_detailed.setEnabled(false);
            common_explaining_currency.setEnabled(false);
            common_explaining_enrollment.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getCollectiveTransData(ip,db,branch_id,from_date.getText().toString(),to_date.getText().toString(),report_name,1);
        }
    }
    /**
     * The treasury request locks the treasury spinner, the code field and the four treasury
     * variant buttons as well, and it also sends treasure_id.
     */
    private void getTreasureTransData() {
        if(!back_pressed) {
            title.setEnabled(false);
            treasure_name_spinner.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            code_edit.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            general_treasure_trans.setEnabled(false);
            detailed_treasure_trans.setEnabled(false);
            explaining_enrollment_treasure_trans.setEnabled(false);
            explaining_currency_treasure_trans.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            // setTreasureTransDateResponse re-enables everything that was locked here.
            calling_orange_service.getTreasureTransData (ip,db,branch_id,treasure_id,from_date.getText().toString(),to_date.getText().toString(),report_name,1);
        }
    }

    /**
     * Dispatches by spinner id. The branch and treasury cases read their lists by position, so
     * each adapter must list items in the same order as its backing list.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (((Spinner)parent).getId()) {
            case R.id.branch_spinner:
                dismiss_bar();
                // branch_id and branch_name are kept for the request and for the report screen
                // extras.
                branch_id=branch_data.get(position).getId();
                branch_name=branch_data.get(position).getName();
                // In treasury mode, a branch change clears and locks the treasury spinner,
                // disables show and fetches that branch's treasuries. setStorageDataResponse
                // unlocks the inputs again when the reply arrives.
                if(treasury_trans) {
                    progressBar.setVisibility(View.VISIBLE);
                    branch_spinner.setEnabled(false);
                    treasure_name_spinner.setAdapter(null);
                    treasure_name_spinner.setEnabled(false);
                    new CollapseCode().ButtonState(show,"disable");
                    if(new CollapseCode().isNetworkAvailable(c))
                        calling_orange_service.getStorageData(ip,db,branch_id);
                    else
                        showRetrySnackBar("no_network");
                }
                break;
            case R.id.period_spinner:
                if (position != 0) {
                    period = parent.getItemAtPosition(position).toString();
                    // setPeriod returns a from/to pair for the chosen label. The from and to
                    // fields are kept equal to the text views.
                    Date = new CollapseCode().setPeriod(period,c);
                    from = Date[0];
                    to = Date[1];
                    from_date.setText(from);
                    to_date.setText(to);
                }
                else {
                    // Position 0 shows the full range taken from the date bounds loaded during
                    // setup.
                    from_date.setText(min_dt);
                    to_date.setText(max_dt);
                    from = min_dt;
                    to = max_dt;
                }
                break;
            case R.id.treasure_name_spinner:
                dismiss_bar();
                // treasure_id and treasure_name follow the spinner even at the last position,
                // which only disables show.
                treasure_id=storage_data.get(position).getId();
                treasure_name=storage_data.get(position).getStorage_name();
                // The last position counts as no treasury chosen, and show is disabled.
                // setAfterCodeChanged also falls back to this position when a typed code matches
                // nothing.
                if(position==storage_data.size()-1)
                    new CollapseCode().ButtonState(show,"disable");
                else {
                    // Assumes the field holds a number, since Double.parseDouble reads it
                    // directly.
                    if (!code_edit.getText().toString().equals("")) {
                        // The code is rewritten only when it differs. The text change re-enters
                        // setAfterCodeChanged, which finds this same position. For example,
                        // picking an entry with code 12.0 while the field shows 7 sets the text to
                        // "12".
                        if (Double.parseDouble(code_edit.getText().toString()) != storage_data.get(position).getCode()) {
                            code_edit.setText(String.valueOf((int) (storage_data.get(position).getCode())));
                            code_edit.setSelection(code_edit.getText().length());
                        }
                    }
                    else{
                        // An empty field is filled only when the chosen entry's code is not zero.
                        if(storage_data.get(position).getCode()!=0){
                            code_edit.setText(String.valueOf((int)(storage_data.get(position).getCode())));
                            code_edit.setSelection(code_edit.getText().length());
                        }
                    }
                }
                // Moves the cursor to the end of the field in every case, including the
                // no-treasury position.
                code_edit.setSelection(code_edit.getText().length());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Stores the date rows and status and continues setup. The instalment dates are not used by
     * this dialog.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
        if(!back_pressed) {
            this.all_date = date_data;
            this.state = state;
            setAllDateResponse();
        }
    }
    /**
     * On success, this sets the date bounds and requests the branches. Any other status hides the
     * progress bar, shows a retry snackbar and enables the title so the user can refresh.
     */
    private void setAllDateResponse() {
        if(!back_pressed) {
            if (state.equals("success")) {
                // If either bound is missing, a fixed fallback range is used instead.
                if((all_date.get(0).getMax_dt()==null)||(all_date.get(0).getMin_dt()==null)){
                    min_dt="2008-01-01";
                    max_dt="2028-12-31";
                }
                else{
                    // Keeps the first ten characters, the yyyy-MM-dd part, so the bounds match the
                    // picker's format. Only the first row is read, so a success reply needs at
                    // least one row.
                    min_dt = all_date.get(0).getMin_dt().substring(0,10).trim();
                    max_dt = all_date.get(0).getMax_dt().substring(0,10).trim();
                }
                // The next step continues in PassBranchData.
                if (new CollapseCode().isNetworkAvailable(c))
                    calling_orange_service.getBranchName(ip,db);
                else
                    showRetrySnackBar("no_network");
            }
            else {
                // The title is enabled again so a tap can restart the chain.
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }

    /**
     * Stores the branch list and status, then applies them.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        if(!back_pressed) {
            this.state = state;
            this.branch_data = array;
            setBranchDataResponse();
        }
    }
    /**
     * Three outcomes. A failure shows a retry snackbar. An empty list shows a toast and leaves
     * show disabled. Otherwise the shared-layout inputs are enabled. Treasury mode matches none of
     * the three, so its inputs stay as they are; it continues through onItemSelected for the
     * branch spinner, which requests the treasuries.
     */
    private void setBranchDataResponse() {
        if(!back_pressed) {
            // The adapter is built for every status, before the status is checked.
            branch_adapter=new CollapseCode().setbranchDataResponceforDialog(branch_spinner,state,c,branch_data);
             if ((state.equals("unsuccess")) || (state.equals("failed"))) {
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
                new CollapseCode().ButtonState(show,"disable");
            } else if (branch_data.size() == 0) {
                // With no branches the progress bar is hidden, but the inputs stay disabled and
                // only a toast explains why.
                progressBar.setVisibility(View.GONE);
                toast_msg=new SpannableString(c.getString(R.string.no_branches));
                toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(c,toast_msg, Toast.LENGTH_SHORT).show();
                new CollapseCode().ButtonState(show,"disable");
            }
            else if(collective_trans||payments_trans||expenses_trans||revenue_trans){
                // For the four shared modes this is where setup ends: the spinners, date fields,
                // title and show all become usable.
                progressBar.setVisibility(View.GONE);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                title.setEnabled(true);
                new CollapseCode().ButtonState(show,"enable");
            }
        }

    }

    /**
     * Hides the progress bar, stores the treasury list and copies the status into
     * storage_data_state. That copy lets afterTextChanged know later that the list loaded, even
     * after another response has overwritten state.
     */
    @Override
    public void passStorageData(ArrayList<StorageDataModel> storage_data, String state) {
        if(!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.storage_data = storage_data;
            this.state = state;
            storage_data_state=state;
            setStorageDataResponse();
        }
    }
    /**
     * Every outcome re-enables the title, the branch and period spinners, the treasury spinner and
     * the date fields. Only the success outcome builds the treasury adapter and unlocks the code
     * field.
     */
    private void setStorageDataResponse() {
        if(!back_pressed) {
            title.setEnabled(true);
            // On failure, a retry snackbar appears and the code is cleared and locked. show stays
            // as the branch selection left it, disabled.
            if ((state.equals("unsuccess")) || (state.equals("failed"))) {
                showRetrySnackBar(state);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                treasure_name_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                code_edit.setText("");
                code_edit.setEnabled(false);
            } else if (storage_data.size() == 0) {
                // An empty list gives an OK snackbar and disables show, because there is no
                // treasury to report on.
                showOkSanckBar("no_treasure");
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                treasure_name_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                code_edit.setEnabled(false);
                code_edit.setText("");
                new CollapseCode().ButtonState(show,"disable");
            } else {
                // The only place the treasury adapter is built. After this, the code field and
                // show are usable.
                storage_adapter=new CollapseCode().setStorageDataResponse(treasure_name_spinner,state,c,storage_data);
                code_edit.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                treasure_name_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                new CollapseCode().ButtonState(show,"enable");
            }
        }
    }
    /**
     * Shows an indefinite snackbar whose OK action only dismisses it. The show button calls it for
     * "no_network", and setStorageDataResponse calls it for "no_treasure". Informational states
     * use the snack background, while network and failure states use snack_back.
     */
    private void showOkSanckBar(String state) {
        if(!back_pressed) {
            progressBar.setVisibility(View.GONE);
            // As in the retry variant, the message is chosen after the bar is built and is applied
            // with setText at the end.
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("no_branch")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString( c.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_cust")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_cust));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_supp")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_supp));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            }  else if (state.equals("no_category")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_category));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_network")) {
                // The no-network message keeps the same colours as the retry bar but offers only
                // OK.
                bar_text = new SpannableString( c.getString(R.string.no_netwrok));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            } else if (state.equals("no_store")) {
                bar_text = new SpannableString( c.getResources().getString(R.string.no_stores_in_this_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            }  else if (state.equals("no_employee")) {
                bar_text = new SpannableString( c.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_data")) {
                bar_text = new SpannableString(c.getString(R.string.no_data));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.bar_color));
            } else if (state.equals("failed")) {
                bar_text = new SpannableString(c.getString(R.string.failed));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            }
            else if (state.equals("no_treasure")) {
                bar_text = new SpannableString(c.getString(R.string.no_treasure));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            }
            // The font span is applied again over the whole message and the whole button, so every
            // state's text ends up in the app font.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }

    /**
     * Writes the picked day, formatted as yyyy-MM-dd, to the field chosen by flag and updates the
     * matching from or to field. The month index is zero-based, as in Calendar, and the
     * formatter's MM prints it as the calendar month.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // flag 0 fills the from field; any other value fills the to field.
        if(flag==0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from=from_date.getText().toString();
        }
        else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to=to_date.getText().toString();
        }
    }

    /**
     * Required by the data interface; the result is not used by this dialog.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    /**
     * Required by the data interface; account info is not used by this dialog.
     */
    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

    /**
     * Required by TextWatcher; the work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
    /**
     * Reacts only to the code field. It acts only in treasury mode, and only when the last
     * treasury response succeeded with at least one row. Otherwise, storage_data could be null or
     * empty when the text changes.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The identity check keeps other editables from reaching the treasury logic.
        if(editable==code_edit.getEditableText()){
            if(treasury_trans){
                if((!storage_data_state.equals("failed"))&&(!storage_data_state.equals("unsuccess"))&&storage_data.size()!=0)
                    setAfterCodeChanged();
            }
        }
    }
    /**
     * Maps the typed code to a treasury spinner position and enables show only when that position
     * is not the last one. An empty field selects the last position and disables show.
     */
    private void setAfterCodeChanged() {
        // The default is the last position, which is kept when no code matches.
        selection = storage_data.size()-1;
        if(code_edit.getText().toString().equals(""))
        {   treasure_name_spinner.setSelection(selection);
            new CollapseCode().ButtonState(show,"disable");}
        else{
            // The loop has no break, so with duplicate codes the last match wins. For example,
            // codes 5, 7, 5 and the text "5" give selection 2.
            for (int j = 0; j< storage_data.size(); j++) {
                // Compares as doubles, so "12" matches a stored 12.0.
                if(storage_data.get(j).getCode()==Double.parseDouble(code_edit.getText().toString())){
                    selection = j;
                    new CollapseCode().ButtonState(show,"enable");
                }
            }
            treasure_name_spinner.setSelection(selection);
            // If no match was found, or the only match is the last entry, show is disabled again,
            // undoing any enable from the loop.
            if(selection==storage_data.size()-1) {
                treasure_name_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show,"disable");
            }
            else
                new CollapseCode().ButtonState(show,"enable");
        }
    }
    /**
     * Marks the dialog closed and cancels every pending call the service keeps in a static field,
     * then closes the dialog through the base class.
     */
    @Override
    public void onBackPressed() {
        // Set before the cancellations, so any callback that still runs is ignored by its
        // back_pressed check.
        back_pressed=true;
        // Each reference is cancelled only when present, because a call exists only after its
        // request has been made.
        if(CallingOrangeService.call_branch != null )
            CallingOrangeService.call_branch.cancel();
        if(CallingOrangeService.date_returnCall != null )
            CallingOrangeService.date_returnCall.cancel();
        if(CallingOrangeService.storage_data_returnCall != null )
            CallingOrangeService.storage_data_returnCall.cancel();
        if(CallingOrangeService.treasure_trans_returnCall != null )
            CallingOrangeService.treasure_trans_returnCall.cancel();
        if(CallingOrangeService.collective_trans_returnCall != null )
            CallingOrangeService.collective_trans_returnCall.cancel();
        if(CallingOrangeService.payments_trans_returnCall != null )
            CallingOrangeService.payments_trans_returnCall.cancel();
        if(CallingOrangeService.expenses_trans_returnCall != null )
            CallingOrangeService.expenses_trans_returnCall.cancel();
        if(CallingOrangeService.revenue_trans_returnCall != null )
            CallingOrangeService.revenue_trans_returnCall.cancel();
        // The base class closes the dialog after the cleanup.
        super.onBackPressed();
    }
    /**
     * Stores the rows and status, hides the progress bar and then handles the outcome. The other
     * four pass* overrides below do the same for their own lists.
     */
    @Override
    public void passTreasureTransData(ArrayList<TreasureTransModel> treasure_trans_data, String state) {
        if(!back_pressed) {
            this.treasure_trans_data = treasure_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setTreasureTransDateResponse();
        }
    }
    /**
     * Collective result, stored for setCollectiveTransDataResponse.
     */
    @Override
    public void passCollectiveTransData(ArrayList<CollectiveTransModel> collective_trans_data, String state) {
        if(!back_pressed) {
            this.collective_trans_data = collective_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setCollectiveTransDataResponse();
        }
    }
    /**
     * Payments result, stored for setPaymentsTransDataResponse.
     */
    @Override
    public void passPaymentsTransData(ArrayList<PaymentsTransModel> payments_trans_data, String state) {
        if(!back_pressed) {
            this.payments_trans_data = payments_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setPaymentsTransDataResponse();
        }
    }
    /**
     * Expenses result. The progress bar is hidden before the fields are stored, which has the same
     * effect as the order above.
     */
    @Override
    public void passExpensesTransData(ArrayList<ExpensesTransModel> expenses_trans_data, String state) {
        if(!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.expenses_trans_data = expenses_trans_data;
            this.state = state;
            setExpensesTransDataResponse();
        }
    }
    /**
     * Revenue result, stored for setRevenueTransDataResponse.
     */
    @Override
    public void passRevenueTransData(ArrayList<RevenueTransModel> revenue_trans_data, String state) {
        if(!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.revenue_trans_data = revenue_trans_data;
            this.state = state;
            setRevenueTransDataResponse();
        }
    }
    /**
     * Unlocks every input before checking the result, so the dialog is usable again whatever the
     * outcome. A failure shows a "failed" bar, an empty list shows "no_data", and rows open the
     * report screen.
     */
    private void setRevenueTransDataResponse() {
        if(!back_pressed) {
            // Re-enables what getRevenueTransData locked.
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            common_explaining_enrollment.setEnabled(true);
            common_explaining_currency.setEnabled(true);
            common_detailed.setEnabled(true);
            common_general.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            // "unsuccess" and "failed" both give the same OK snackbar.
            if (
                    (state.equals("unsuccess")) || (state.equals("failed"))) {
                showOkSnackBar("failed");
            }
            else if (revenue_trans_data.size() == 0) {
                showOkSnackBar("no_data");
            }
            else {
                // The extras carry the connection, the dates as shown in the fields, the branch
                // and the variant name. The dialog stays open behind the report screen.
                i.putExtra("ip",ip);
                i.putExtra("db",db);
                i.putExtra("from", from_date.getText().toString());
                i.putExtra("to", to_date.getText().toString());
                i.putExtra("branch_name", branch_name);
                i.putExtra("branch_id", branch_id);
                i.putExtra("report_name",report_name);
                // Only this mode's row list is added, under a key named after the mode.
                i.putParcelableArrayListExtra("revenue_trans_data",revenue_trans_data);
                c.startActivity(i);
            }
        }
    }
    /**
     * Same handling as the revenue response, for expenses rows under their own key.
     */
    private void setExpensesTransDataResponse() {
        if(!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            common_explaining_enrollment.setEnabled(true);
            common_explaining_currency.setEnabled(true);
            common_detailed.setEnabled(true);
            common_general.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (
                    (state.equals("unsuccess")) || (state.equals("failed"))) {
                showOkSnackBar("failed");
            }
            else if (expenses_trans_data.size() == 0) {
                showOkSnackBar("no_data");
            }
            else {
                i.putExtra("ip",ip);
                i.putExtra("db",db);
                i.putExtra("from", from_date.getText().toString());
                i.putExtra("to", to_date.getText().toString());
                i.putExtra("branch_name", branch_name);
                i.putExtra("branch_id", branch_id);
                i.putExtra("report_name",report_name);
                i.putParcelableArrayListExtra("expenses_trans_data",expenses_trans_data);
                c.startActivity(i);
            }
        }
    }
    /**
     * Same handling as the revenue response, for payments rows under their own key.
     */
    private void setPaymentsTransDataResponse() {
        if(!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            common_explaining_enrollment.setEnabled(true);
            common_explaining_currency.setEnabled(true);
            common_detailed.setEnabled(true);
            common_general.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (
                    (state.equals("unsuccess")) || (state.equals("failed"))) {
                showOkSnackBar("failed");
            }
            else if (payments_trans_data.size() == 0) {
                showOkSnackBar("no_data");
            }
            else {
                i.putExtra("ip",ip);
                i.putExtra("db",db);
                i.putExtra("from", from_date.getText().toString());
                i.putExtra("to", to_date.getText().toString());
                i.putExtra("branch_name", branch_name);
                i.putExtra("branch_id", branch_id);
                i.putExtra("report_name",report_name);
                i.putParcelableArrayListExtra("payments_trans_data",payments_trans_data);
                c.startActivity(i);
            }
        }
    }
    /**
     * Same handling as the revenue response, for collective rows under their own key.
     */
    private void setCollectiveTransDataResponse() {
        if(!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            common_explaining_enrollment.setEnabled(true);
            common_explaining_currency.setEnabled(true);
            common_detailed.setEnabled(true);
            common_general.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (
                    (state.equals("unsuccess")) || (state.equals("failed"))) {
                showOkSnackBar("failed");
            }
            else if (collective_trans_data.size() == 0) {
                showOkSnackBar("no_data");
            }
            else {
                i.putExtra("ip",ip);
                i.putExtra("db",db);
                i.putExtra("from", from_date.getText().toString());
                i.putExtra("to", to_date.getText().toString());
                i.putExtra("branch_name", branch_name);
                i.putExtra("branch_id", branch_id);
                i.putExtra("report_name",report_name);
                i.putParcelableArrayListExtra("collective_trans_data",collective_trans_data);
                c.startActivity(i);
            }
        }
    }
    /**
     * Treasury response. It also re-enables the treasury spinner, the code field and the four
     * treasury variant buttons, and it adds the treasury name and id to the extras.
     */
    private void setTreasureTransDateResponse() {
        if(!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            treasure_name_spinner.setEnabled(true);
            // The code field is unlocked here even though the request locked it, so the typed code
            // can be changed before the next show.
            code_edit.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            general_treasure_trans.setEnabled(true);
            detailed_treasure_trans.setEnabled(true);
            explaining_enrollment_treasure_trans.setEnabled(true);
            explaining_currency_treasure_trans.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (
                    (state.equals("unsuccess")) || (state.equals("failed"))) {
                showOkSnackBar("failed");
            }
            else if (treasure_trans_data.size() == 0) {
                showOkSnackBar("no_data");
            }
            else {
                i.putExtra("ip",ip);
                i.putExtra("db",db);
                i.putExtra("from", from_date.getText().toString());
                i.putExtra("to", to_date.getText().toString());
                i.putExtra("branch_name", branch_name);
                i.putExtra("branch_id", branch_id);
                // The treasury name and id come from the last treasury spinner selection.
                i.putExtra("treasure_name", treasure_name);
                i.putExtra("treasure_id", treasure_id);
                i.putExtra("report_name",report_name);
                i.putParcelableArrayListExtra("treasure_trans_data",treasure_trans_data);
                c.startActivity(i);
            }
        }
    }
    /**
     * An OK-only snackbar used by the report responses for "failed" and "no_data". It has the same
     * branches as showOkSanckBar except "no_treasure", so that state is handled only by the other
     * method.
     */
    private void showOkSnackBar(String state) {
        if(!back_pressed) {
            progressBar.setVisibility(View.GONE);
            // The message is set later with setText, after the state has chosen it.
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            // Each informational branch spans its own message, and the common span below applies
            // the font again over the whole text.
            if (state.equals("no_branch")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString( c.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_cust")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_cust));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_supp")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_supp));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            }  else if (state.equals("no_category")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_category));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString( c.getString(R.string.no_netwrok));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            } else if (state.equals("no_store")) {
                bar_text = new SpannableString( c.getResources().getString(R.string.no_stores_in_this_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            }  else if (state.equals("no_employee")) {
                bar_text = new SpannableString( c.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_data")) {
                bar_text = new SpannableString(c.getString(R.string.no_data));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.bar_color));
            } else if (state.equals("failed")) {
                bar_text = new SpannableString(c.getString(R.string.failed));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            }
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }
}
