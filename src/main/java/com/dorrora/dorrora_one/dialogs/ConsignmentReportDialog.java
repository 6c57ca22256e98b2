/*
 * Runs a setup dialog for three consignment reports, chosen by the report name given to the
 * constructor: a per-vendor summary, consignment sales, and consignment vendor balances. Each mode
 * inflates its own layout and fills its pick lists through a chain of CallingOrangeService
 * requests. The summary and sales modes load dates and then branches; the balance mode loads
 * branches directly. In the summary and balance modes, picking a branch then loads that branch's
 * suppliers. Each pass... callback stores its data and status string in shared fields and hands
 * off to a set...Response method. Show sends the report request, and a non-empty result opens
 * SuperDorroraOneReportScreen through one reused Intent.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dorrora.dorrora_one.model.cashmodel.CashCustData;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumWithPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumWIthPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
import com.dorrora.dorrora_one.model.cashmodel.InvoicePaymentResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;
import com.dorrora.dorrora_one.model.contract.ContractDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.UniteDataModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmnetSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;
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
 * Acts as its own date-set, click, item-selection and text-change listener, so one onClick and one
 * onItemSelected serve every layout by switching on view ids. Ids such as branch_spinner, show,
 * title, from_date and to_date appear in more than one layout, so the same case handles them in
 * each mode.
 */
public class ConsignmentReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener ,
        View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * At most one of these is set, in onCreate, from report_name. Later methods branch on them to
     * decide which controls exist and which request to send. If the name matches none of them, all
     * three stay false and no layout is inflated.
     */
    boolean vendor_summary , consignment_sales , consignment_vendors_balance ;
    ArrayList<ConsignmnetSuppModel> supp_data1;
    ArrayAdapter<ConsignmnetSuppModel> supp_adapter;
    CustomSearchableSpinner supp_spinner;
    ArrayAdapter<String> period_adapter;
    CustomSearchableSpinner period_spinner;
    ArrayList<SuppDataModel> supp_data;
    CustomSearchableSpinner group_spinner_supp_balance , supp_code1_spinner_supp_balance,
            supp_code_spinner_supp_balance , supp_spinner_supp_balance , report_currency_spinner;
    LinearLayout supp_code_linear, branch_linear , period_linear ,
    supp_selection_linear, group_supp_linear;
    Button supp_code_supp_balance ,
    branch_name_supp_balance , period_supp_balance , supp_selection_supp_balance,
            group_supp_balance;
    TextView to_date;
    /**
     * Filter switches for the vendor balance request. Each is 1 while onClick has its option panel
     * open and 0 otherwise. The supplier-code, single-supplier and group filters exclude one
     * another, while branch and period toggle on their own.
     */
    int period_filter , supp_code_filter , branch_filter , supp_filter ,
            supp_group_filter;
    /**
     * Selections read from spinners in onItemSelected and sent with the requests. from_supp_id1
     * and to_supp_id2 bound the supplier range. currency is the raw position in the currency
     * spinner. supp_id is written both by the summary supplier spinner and by the balance supplier
     * spinner.
     */
    int from_supp_id1, to_supp_id2 , currency , group_id, branch_id, supp_id;
    HashMap<String, Object> user;
    ArrayList<ConsignmentSalesModel> consignmentSalesData;
    ArrayAdapter<SuppDataModel> supp_data_adapter;
    ArrayAdapter<SuppGroupDataModel> supp_group_adapter;
    ArrayList<SuppGroupDataModel> supp_group_data;
    ArrayList<SuppBalanceModel> supp_balance_data;
    SpannableString toast_msg , bar_text;
    Button close, show;
    /**
     * flag tells onDateSet which field the shared date picker writes to (0 for from, 1 for to).
     * selection is the supplier position worked out by setAfterCodeChanged.
     */
    int flag, selection;
    String report_name ;
    Calendar calendar;
    /**
     * Set in onBackPressed and checked first by each callback and handler that does work, and by
     * both snackbar methods. Responses that arrive once the dialog is closing therefore return
     * without touching its views.
     */
    boolean back_pressed;
    View view;
    /**
     * supp_summary_state keeps the outcome of the summary supplier-list load apart from state,
     * which each later response overwrites. afterTextChanged reads it to decide whether supp_data1
     * can be searched.
     */
    String supp_summary_state, state;
    LayoutInflater inflator;
    EditText code_edit;
    TextView  title;
    Calendar myCalendar = Calendar.getInstance();
    Snackbar bar;
    SpannableString bar_button;
    SharedPreference shared_preference;
    CallingOrangeService calling_orange_service;
    Activity activity;
    PassDataInterface passDataInterface;
    /**
     * min_dt and max_dt come from the dates response and fill the date fields when the period
     * spinner is at position 0. from and to are the dates sent by the summary and sales requests;
     * the period spinner and onDateSet both write them. ip and db come from stored user data and
     * go with every request.
     */
    String min_dt, max_dt, to, from, ip, db;
    ArrayList<BranchDataModel> branch_data;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayList<DateModel> all_date;
    CustomSearchableSpinner branch_spinner;
    ArrayList<ConsignmentSuppSummaryDataModel> supp_summary_data;
    ProgressBar progressBar;
    Typeface typeface;
    int page = 1;
    SimpleDateFormat sdf;
    /**
     * Built once in the constructor and reused for each launch, so extras put on it by an earlier
     * show stay there unless a later put uses the same key.
     */
    Intent intent;
    String Date[], period , supp_name , branch_name;
    DatePickerDialog datepickerdialog;
    String myFormat;
    TextView from_date;

    /**
     * Only stores its arguments; nothing is inflated until onCreate reads report_name.
     */
    public ConsignmentReportDialog(Activity activity, String report_name) {
        super(activity);
        this.activity=activity;
        intent = new Intent(activity, SuperDorroraOneReportScreen.class);
        this.report_name = report_name;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
        // Has to run before any setContentView, and the set... methods called below are where that
        // happens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Applied to the snackbar and toast text and to the currency spinner rows built in this
        // dialog.
        typeface=Typeface.createFromAsset(activity.getAssets(), "font/dorrora.ttf");

        // The server address and database name are read once here and passed unchanged to every
        // CallingOrangeService request in this dialog.
        shared_preference=new SharedPreference(activity);
        user = shared_preference.getUserData();
        ip = (String) user.get("ip");
        db = (String) user.get("db");

        // The dialog itself is the PassDataInterface, and the service is built with a reference to
        // it. The overridden pass... methods below are where this dialog handles each kind of
        // response.
        passDataInterface=this;
        calling_orange_service=new CallingOrangeService(ConsignmentReportDialog.this);
        // Keeps the soft keyboard hidden when the window opens, so the summary mode's code field
        // does not raise it on its own.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // One picker serves both date fields, and onClick sets flag before each show() to route
        // the chosen date. It starts at the date myCalendar held when this line ran.
        datepickerdialog =new DatePickerDialog(activity, this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        myFormat = "yyyy-MM-dd";
        // Formats as four-digit year, month and day joined by hyphens. Locale.US keeps the digits
        // ASCII on devices whose locale uses other numerals, which matters because this text is
        // sent to the server.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Each case sets its mode flag before building the layout, because every callback after
        // this point branches on those flags.
        switch (report_name) {
            case "vendor_summary":
                vendor_summary = true;
                setVendorSummary();
                break;
            case "consignment_sales":
                consignment_sales = true;
                setConsignmentSales();
                break;
            case "consignment_vendors_balance":
                consignment_vendors_balance = true;
                setConsignmentVendorBalance();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the sales form: branch and period spinners, two date fields, and show and close
     * buttons. The spinners stay locked until setBranchDataResponse enables them after the
     * branches load.
     */
    private void setConsignmentSales() {
        inflator= getLayoutInflater();
        view = inflator.inflate(R.layout.consignment_sales_dia, null, false);
        setContentView(view);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(activity.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        period_spinner.setTitle(activity.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(activity);
        period_spinner.setAdapter(period_adapter);
        // Sets the starting period entry. Because 11 is not 0, the period_spinner case of
        // onItemSelected fills the dates through CollapseCode.setPeriod rather than the full
        // min/max range.
        period_spinner.setSelection(11);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        show.setOnClickListener(this);
        close.setOnClickListener(this);

        // Starts the chain with the date-range request. When offline, a retry snackbar lets the
        // user restart it through Refresh_Retry, and the enabled title gives a second way to
        // refresh.
        if (new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    /**
     * Builds the vendor balance form. It has five option buttons that open or close filter panels;
     * branch, supplier-range, supplier, group and currency spinners; and two date fields that
     * start at today. Its chain skips the dates request and begins with branches.
     */
    private void setConsignmentVendorBalance() {
        inflator= getLayoutInflater();
        view = inflator.inflate(R.layout.consignment_supp_balance_dia, null, false);
        setContentView(view);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);

        show.setOnClickListener(this);
        close.setOnClickListener(this);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        supp_code_supp_balance = (Button) view.findViewById(R.id.supp_code_supp_balance);
        supp_code_supp_balance.setOnClickListener(this);
        branch_name_supp_balance = (Button) view.findViewById(R.id.branch_name_supp_balance);
        branch_name_supp_balance.setOnClickListener(this);
        period_supp_balance = (Button) view.findViewById(R.id.period_supp_balance);
        period_supp_balance.setOnClickListener(this);
        supp_selection_supp_balance = (Button) view.findViewById(R.id.supp_selection_supp_balance);
        supp_selection_supp_balance.setOnClickListener(this);
        group_supp_balance = (Button) view.findViewById(R.id.group_supp_balance);
        group_supp_balance.setOnClickListener(this);
        supp_code_linear = (LinearLayout) view.findViewById(R.id.supp_code_linear);
        branch_linear = (LinearLayout) view.findViewById(R.id.branch_linear);
        period_linear = (LinearLayout) view.findViewById(R.id.period_linear);
        supp_selection_linear = (LinearLayout) view.findViewById(R.id.supp_selection_linear);
        group_supp_linear = (LinearLayout) view.findViewById(R.id.group_supp_linear);
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        // In this mode the dates come only from the picker and are read straight from these text
        // fields when the request is sent, not from the from and to strings.
        calendar = Calendar.getInstance();
        from_date.setText(sdf.format(calendar.getTime()));
        to_date.setText(sdf.format(calendar.getTime()));

        supp_code_spinner_supp_balance = (CustomSearchableSpinner) view.findViewById(R.id.supp_code_spinner_supp_balance);
        supp_code_spinner_supp_balance.setOnItemSelectedListener(this);
        supp_code1_spinner_supp_balance = (CustomSearchableSpinner) view.findViewById(R.id.supp_code1_spinner_supp_balance);
        supp_code1_spinner_supp_balance.setOnItemSelectedListener(this);
        supp_spinner_supp_balance = (CustomSearchableSpinner) view.findViewById(R.id.supp_spinner_supp_balance);
        supp_spinner_supp_balance.setOnItemSelectedListener(this);
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        group_spinner_supp_balance = (CustomSearchableSpinner) view.findViewById(R.id.group_spinner_supp_balance);
        group_spinner_supp_balance.setOnItemSelectedListener(this);
        report_currency_spinner = (CustomSearchableSpinner) view.findViewById(R.id.report_currency_spinner);
        report_currency_spinner.setOnItemSelectedListener(this);

        // Filled from a local string array, so the currency spinner is usable without any network
        // response.
        setReportCurrencySpinner();

        branch_spinner.setTitle(activity.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        supp_code_spinner_supp_balance.setTitle(activity.getResources().getString(R.string.choose_supp_code));
        supp_code_spinner_supp_balance.setPositiveButton(activity.getResources().getString(R.string.close));
        supp_code1_spinner_supp_balance.setTitle(activity.getResources().getString(R.string.choose_supp_code));
        supp_code1_spinner_supp_balance.setPositiveButton(activity.getResources().getString(R.string.close));
        supp_spinner_supp_balance.setTitle(activity.getResources().getString(R.string.choose_supp_name));
        supp_spinner_supp_balance.setPositiveButton(activity.getResources().getString(R.string.close));
        group_spinner_supp_balance.setTitle(activity.getResources().getString(R.string.choose_group_name));
        group_spinner_supp_balance.setPositiveButton(activity.getResources().getString(R.string.close));
        report_currency_spinner.setTitle(activity.getResources().getString(R.string.report_currency));
        report_currency_spinner.setPositiveButton(activity.getResources().getString(R.string.close));

        // Branch loading starts the chain here. Choosing a branch in onItemSelected then requests
        // that branch's suppliers and groups.
        if (new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    /**
     * Wraps the report currency strings in an adapter that sets the app typeface, centring and
     * text size on both the closed view and the drop-down rows. The adapter is a local variable,
     * so the period_adapter field is not touched. onItemSelected stores the chosen position as
     * currency.
     */
    private void setReportCurrencySpinner() {
        ArrayAdapter<String> period_adapter=new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.report_currency_array)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds because android.R.layout.simple_spinner_item is a single
                // TextView.
                View view=super.getView(position, convertView, parent);
                ((TextView) view).setTypeface(typeface);
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextSize(12.0f);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view= super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTypeface(typeface);
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextSize(13.0f);
                ((TextView) view).setTextColor(activity.getResources().getColor(R.color.super_color1));
                return view;
            }
        };

        report_currency_spinner.setAdapter(period_adapter);
    }

    /**
     * Builds the summary form. A code field and a supplier spinner choose the same supplier two
     * ways, alongside branch, period and date controls. The date fields start disabled and are
     * opened once a branch's supplier list has loaded.
     */
    private void setVendorSummary() {
        inflator= getLayoutInflater();
        view = inflator.inflate(R.layout.consignment_supp_summary_dia, null, false);
        setContentView(view);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        // Each edit runs afterTextChanged, which looks the code up in supp_data1 and moves the
        // supplier spinner to the match.
        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        supp_spinner = (CustomSearchableSpinner) view.findViewById(R.id.supp_spinner);
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);
        supp_spinner.setTitle(activity.getResources().getString(R.string.supp_name_dia));
        supp_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        supp_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(activity.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        period_spinner.setTitle(activity.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(activity);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        from_date.setEnabled(false);
        to_date.setEnabled(false);

        // Same start as the sales mode: dates first, then branches, then the supplier list once a
        // branch is chosen.
        if (new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    /**
     * Shows an indefinite snackbar whose action restarts the current mode's load chain. A state of
     * failed or unsuccess gives the failure text, and no_network gives the offline text. The
     * progress bar is hidden first.
     */
    private void showRetrySnackBar(String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);

            // The bar is attached to the dialog's content view, and setText further down gives it
            // the message chosen for this state.
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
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
            // The app typeface is spanned over the whole text and the whole button label.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The action dismisses this bar and then reruns loading through Refresh_Retry.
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
     * Restarts the load chain. vendor_summary and consignment_sales reload from the dates request;
     * consignment_vendors_balance reloads from the branch request.
     */
    private void Refresh_Retry() {
        // Clears any snackbar, shows progress and turns show off. Show stays off until the last
        // step of the chain enables it again: supplier list for the summary mode, branches for
        // sales, and suppliers for balance.
        dismiss_bar();
        progressBar.setVisibility(View.VISIBLE);
        new CollapseCode().ButtonState(show, "disable");
        page = 1;
        if (vendor_summary) {
            // Clearing adapters drops the lists tied to the old branch, so stale suppliers or
            // branches cannot be picked while the reload runs.
            supp_spinner.setAdapter(null);
            supp_spinner.setEnabled(false);
            code_edit.setEnabled(false);
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(activity)) {
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (consignment_sales) {
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(activity)) {
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }

        } else if (consignment_vendors_balance) {
            // Only the branch spinner is reset here; the supplier and group spinners are cleared
            // when a branch is selected again in onItemSelected.
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(activity)) {
                calling_orange_service.getBranchName(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        }
    }

    /**
     * Writes the picked date into myCalendar and shows it, formatted by sdf, in the field chosen
     * by flag. The picker's month is zero-based, like Calendar.MONTH, so it goes in unchanged. The
     * from or to string is updated too, and those strings are what the summary and sales requests
     * send.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (flag == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from=from_date.getText().toString();
        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to=to_date.getText().toString();
        }

    }

    /**
     * Stores the date rows and status in fields, then lets setAllDateResponse act on them.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
        if (!back_pressed) {
            all_date = date_data;
            this.state = state;
            setAllDateResponse();
        }
    }

    private void setAllDateResponse() {
        if (!back_pressed) {
            if (state.equals("success")) {
                // Only the first row is read. If either bound is missing, fixed fallback bounds
                // are used so that period position 0 still has a range to show.
                if (all_date.get(0).getMax_dt() == null || all_date.get(0).getMin_dt() == null) {
                    min_dt = "2008-01-01";
                    max_dt = "2028-12-31";
                } else {
                    // The first ten characters keep only the year-month-day part of a longer
                    // timestamp, matching the yyyy-MM-dd format used by sdf.
                    min_dt = all_date.get(0).getMin_dt().substring(0, 10).trim();
                    max_dt = all_date.get(0).getMax_dt().substring(0, 10).trim();
                }
                if (new CollapseCode().isNetworkAvailable(activity)) {
                    // A successful dates load goes on to branches, and the progress bar stays
                    // visible into that step.
                    calling_orange_service.getBranchName(ip, db);
                } else {
                    showRetrySnackBar("no_network");
                }
            } else {
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Set before the cancels, so any response delivered afterwards finds the flag and returns
        // without acting.
        back_pressed = true;
        // Each pending call on the service is cancelled only when its field is not null.
        if (calling_orange_service.date_returnCall != null)
            calling_orange_service.date_returnCall.cancel();
        if (calling_orange_service.call_branch != null)
            calling_orange_service.call_branch.cancel();
        if (calling_orange_service.consignmentSalesReturnCall != null)
            calling_orange_service.consignmentSalesReturnCall.cancel();
        if (calling_orange_service.consignmentSuppSummaryReturnCall != null)
            calling_orange_service.consignmentSuppSummaryReturnCall.cancel();
        if (calling_orange_service.supp_data_returnCall2 != null)
            calling_orange_service.supp_data_returnCall2.cancel();
        if (calling_orange_service.supp_balance_returnCall1 != null)
            calling_orange_service.supp_balance_returnCall1.cancel();
        super.onBackPressed();
    }

    /**
     * Stores the branch list and status for setBranchDataResponse.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        if (!back_pressed) {
            this.state = state;
            branch_data = array;
            setBranchDataResponse();
        }
    }

    /**
     * Hands the branch list and branch_spinner to CollapseCode before checking the status, and
     * keeps the adapter it returns. Failure offers a retry and an empty list shows a toast. Only
     * the sales mode unlocks its form here; the summary and balance modes go on when a branch is
     * selected in onItemSelected.
     */
    private void setBranchDataResponse() {
        if (!back_pressed) {
            branch_adapter = new CollapseCode().setbranchDataResponceforDialog(branch_spinner, state, activity, branch_data);
            if (state.equals("failed") || state.equals("unsuccess")) {
                showRetrySnackBar(state);
                title.setEnabled(true);
            } else if (branch_data.size() == 0) {
                progressBar.setVisibility(View.GONE);
                toast_msg = new SpannableString(activity.getString(R.string.no_branches));
                toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(activity, toast_msg, Toast.LENGTH_SHORT).show();
            } else if (consignment_sales) {
                progressBar.setVisibility(View.GONE);
                title.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                new CollapseCode().ButtonState(show, "enable");
            }
        }
    }

    /**
     * Receives the balance mode's supplier and group lists for the chosen branch. The branch
     * spinner, progress bar and title are restored before the result is read, so another branch
     * can be picked whatever the outcome.
     */
    @Override
    public void passSuppBalanceDia(ArrayList<SuppDataModel> supp_data, ArrayList<SuppGroupDataModel> supp_group_data, String state) {
        if (!back_pressed) {
            branch_spinner.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            this.supp_data = supp_data;
            this.supp_group_data = supp_group_data;
            this.state = state;
            title.setEnabled(true);
            setSuppBalanceDiaResponse();
        }
    }

    /**
     * On failure, a retry snackbar appears and show stays off. Otherwise show is enabled only when
     * at least one supplier came back. Groups are handled separately, so an empty group list does
     * not block the suppliers.
     */
    private void setSuppBalanceDiaResponse() {
        if (!back_pressed) {
            if (state.equals("failed") || state.equals("unsuccess")) {
                showRetrySnackBar(state);
                branch_spinner.setEnabled(true);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                if (supp_data.size() == 0) {
                    new CollapseCode().ButtonState(show, "disable");
                    branch_spinner.setEnabled(true);
                    showOkSnackBar("no_supp");
                } else {
                    // The same list backs the range-start, range-end and single-supplier spinners,
                    // so onItemSelected reads ids from supp_data by position for all three.
                    supp_data_adapter = new CollapseCode().setSuppInSuppBalanceResponse(supp_code_spinner_supp_balance, state, activity, supp_data);
                    supp_data_adapter = new CollapseCode().setSuppInSuppBalanceResponse(supp_code1_spinner_supp_balance, state, activity, supp_data);
                    supp_data_adapter = new CollapseCode().setSuppInSuppBalanceResponse(supp_spinner_supp_balance, state, activity, supp_data);
                    branch_spinner.setEnabled(true);
                    new CollapseCode().ButtonState(show, "enable");
                }

                // With no groups, the group spinner keeps the null adapter it was given when the
                // branch was selected.
                if (supp_group_data.size() == 0) {
                    branch_spinner.setEnabled(true);
                } else {
                    supp_group_adapter = new CollapseCode().setSuppGroupInSuppBalanceResponse(group_spinner_supp_balance, state, activity, supp_group_data);
                }
            }
        }
    }

    /**
     * Runs after the balance report response. Every control that getConsignmentVendorsBalance
     * locked is enabled again whatever the outcome. Then a failure or an empty result shows an OK
     * snackbar, and a non-empty result opens the report screen.
     */
    private void setSuppBalanceDataResponse() {
        if (!back_pressed) {
            supp_code_supp_balance.setEnabled(true);
            branch_name_supp_balance.setEnabled(true);
            period_supp_balance.setEnabled(true);
            supp_selection_supp_balance.setEnabled(true);
            group_supp_balance.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);

            supp_code_spinner_supp_balance.setEnabled(true);
            supp_code1_spinner_supp_balance.setEnabled(true);
            supp_spinner_supp_balance.setEnabled(true);
            branch_spinner.setEnabled(true);
            group_spinner_supp_balance.setEnabled(true);
            report_currency_spinner.setEnabled(true);
            title.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (supp_balance_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    // Every filter switch and selection goes along with the rows, so the report
                    // screen gets the same parameters the request used.
                    intent.putExtra("ip", ip);
                    intent.putExtra("db", db);
                    intent.putExtra("branch_name", branch_name);
                    intent.putExtra("from", from_date.getText().toString());
                    intent.putExtra("to", to_date.getText().toString());
                    intent.putExtra("branch_filter", branch_filter);
                    intent.putExtra("branch_id", branch_id);
                    intent.putExtra("period_filter", period_filter);
                    intent.putExtra("supp_code_filter", supp_code_filter);
                    intent.putExtra("from_supp_id1", from_supp_id1);
                    intent.putExtra("to_supp_id2", to_supp_id2);
                    intent.putExtra("supp_filter", supp_filter);
                    intent.putExtra("supp_id", supp_id);
                    intent.putExtra("supp_group_filter", supp_group_filter);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("currency", currency);
                    intent.putExtra("report_name", report_name);
                    // An ArrayList goes through the Serializable overload of putExtra, so
                    // SuppBalanceModel has to be serializable for the launch to succeed.
                    intent.putExtra("supp_balance_data", supp_balance_data);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Stores the sales rows and status for setConsignmentSalesDataResponse.
     */
    @Override
    public void passConsignmentSalesReport(ArrayList<ConsignmentSalesModel> consignmentSalesData, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            this.consignmentSalesData = consignmentSalesData;
            setConsignmentSalesDataResponse();
        }
    }

    /**
     * Unlocks the controls that getConsignmentSales locked. Then it shows failed or no_data, or
     * opens the report screen with the rows, branch and date range.
     */
    private void setConsignmentSalesDataResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (consignmentSalesData.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    intent.putExtra("consignemnt_sales_data", consignmentSalesData);
                    intent.putExtra("report_name", report_name);
                    intent.putExtra("branch_name", branch_name);
                    intent.putExtra("ip", ip);
                    intent.putExtra("db", db);
                    // The dates are read from the visible fields, which hold the same values as
                    // from and to because the period spinner and onDateSet write both.
                    intent.putExtra("from", from_date.getText().toString());
                    intent.putExtra("to", to_date.getText().toString());
                    intent.putExtra("branch_id", branch_id);

                    activity.startActivity(intent);
                }
            }
        }
    }
    /**
     * Does nothing in this dialog; the balance mode's rows arrive through
     * passSuppConsignmentBalanceData below.
     */
    @Override
    public void passSuppBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String state) {

    }

    /**
     * Stores the balance report rows and status for setSuppBalanceDataResponse.
     */
    @Override
    public void passSuppConsignmentBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.supp_balance_data = supp_balance_data;
            this.state = state;
            setSuppBalanceDataResponse();
        }
    }

    @Override
    public void passCustBalanceDia(ArrayList<CustDataModel> cust_data, ArrayList<CustGroupDataModel> cust_group_data, String state) {

    }

    /**
     * Receives the summary mode's supplier list for the chosen branch. Its status goes to
     * supp_summary_state instead of state, so the code field's lookup keeps this outcome after
     * later responses change state.
     */
    @Override
    public void passConsignmentSuppSummaryDia(ArrayList<ConsignmnetSuppModel> supp_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.supp_data1 = supp_data;
            this.supp_summary_state = state;
            setConsignemntSuppSummaryResponse();
        }
    }

    /**
     * Stores the summary report rows and status for setConsignmentSuppSummaryDataResponse.
     */
    @Override
    public void passConsignmentSuppSummaryData(ArrayList<ConsignmentSuppSummaryDataModel> supp_summary_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.supp_summary_data = supp_summary_data;
            this.state = state;
            setConsignmentSuppSummaryDataResponse();
        }
    }
    /**
     * Unlocks the summary form that getSuppSummary locked. Then it reports failure or no data, or
     * opens the report screen with the rows and the chosen supplier's id and name.
     */
    private void setConsignmentSuppSummaryDataResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            code_edit.setEnabled(true);
            supp_spinner.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (supp_summary_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    intent.putExtra("consignemnt_supp_summary_data", supp_summary_data);
                    intent.putExtra("report_name", report_name);
                    intent.putExtra("branch_name", branch_name);
                    intent.putExtra("supp_id", supp_id);
                    intent.putExtra("supp_name", supp_name);
                    intent.putExtra("ip", ip);
                    intent.putExtra("db", db);
                    intent.putExtra("from", from_date.getText().toString());
                    intent.putExtra("to", to_date.getText().toString());
                    intent.putExtra("branch_id", branch_id);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Handles the supplier list. Failure gives a retry snackbar and an empty list an OK snackbar;
     * in both cases show stays off while branch, period and dates remain usable, so another branch
     * can be tried. A non-empty list fills supp_spinner and unlocks the code field, the spinner
     * and show.
     */
    private void setConsignemntSuppSummaryResponse() {
        if (!back_pressed) {
            if (supp_summary_state.equals("failed") || supp_summary_state.equals("unsuccess")) {
                showRetrySnackBar(supp_summary_state);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                if (supp_data1.size() == 0) {
                    new CollapseCode().ButtonState(show, "disable");
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    showOkSnackBar("no_supp");
                } else {
                    supp_adapter = new CollapseCode().setConsignmentSuppWithEditResponse(supp_spinner, state, activity, supp_data1);
                    supp_spinner.setAdapter(supp_adapter);
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    code_edit.setEnabled(true);
                    supp_spinner.setEnabled(true);
                    new CollapseCode().ButtonState(show, "enable");
                }
            }
        }
    }
    /**
     * One handler for every clickable view in the three layouts, chosen by view id. Show calls the
     * request method for the active mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss_bar();
                backPressed();
                break;
            case R.id.show:
                if (vendor_summary) {
                    getSuppSummary();
                } else if (consignment_sales) {
                    getConsignmentSales();
                } else if (consignment_vendors_balance) {
                    getConsignmentVendorsBalance();
                }
                break;
            case R.id.from_date:
                dismiss_bar();
                flag = 0;
                datepickerdialog.show();
                break;
            case R.id.to_date:
                dismiss_bar();
                flag = 1;
                datepickerdialog.show();
                break;
            // Tapping the title does the same as the snackbar's retry action. Each report request
            // disables the title while it runs.
            case R.id.title:
                dismiss_bar();
                Refresh_Retry();
                break;

            // Supplier-code range toggle. Opening its panel sets supp_code_filter and closes the
            // single-supplier and group panels, because the three supplier filters exclude each
            // other. Closing it clears only its own switch. Panels are hidden with INVISIBLE, so
            // they keep their space in the layout.
            case R.id.supp_code_supp_balance:
                dismiss_bar();
                if (supp_code_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(supp_code_supp_balance, "unselected");
                    supp_code_linear.setVisibility(View.INVISIBLE);
                    supp_code_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(supp_code_supp_balance, "selected");
                    supp_code_linear.setVisibility(View.VISIBLE);
                    supp_code_filter = 1;
                    new CollapseCode().setSingleColor(supp_selection_supp_balance, "unselected");
                    supp_selection_linear.setVisibility(View.INVISIBLE);
                    supp_filter = 0;
                    new CollapseCode().setSingleColor(group_supp_balance, "unselected");
                    group_supp_linear.setVisibility(View.INVISIBLE);
                    supp_group_filter = 0;
                }
                break;
            // The branch and period toggles stand alone and leave the other filters as they are.
            case R.id.branch_name_supp_balance:
                dismiss_bar();
                if (branch_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(branch_name_supp_balance, "unselected");
                    branch_linear.setVisibility(View.INVISIBLE);
                    branch_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(branch_name_supp_balance, "selected");
                    branch_linear.setVisibility(View.VISIBLE);
                    branch_filter = 1;
                }
                break;
            case R.id.period_supp_balance:
                dismiss_bar();
                if (period_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(period_supp_balance, "unselected");
                    period_linear.setVisibility(View.INVISIBLE);
                    period_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(period_supp_balance, "selected");
                    period_linear.setVisibility(View.VISIBLE);
                    period_filter = 1;
                }
                break;
            // Single-supplier toggle, with the same exclusive rule: opening it closes the
            // code-range and group panels and clears their switches.
            case R.id.supp_selection_supp_balance:
                dismiss_bar();
                if (supp_selection_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(supp_selection_supp_balance, "unselected");
                    supp_selection_linear.setVisibility(View.INVISIBLE);
                    supp_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(supp_selection_supp_balance, "selected");
                    supp_selection_linear.setVisibility(View.VISIBLE);
                    supp_filter = 1;
                    new CollapseCode().setSingleColor(supp_code_supp_balance, "unselected");
                    supp_code_linear.setVisibility(View.INVISIBLE);
                    supp_code_filter = 0;
                    new CollapseCode().setSingleColor(group_supp_balance, "unselected");
                    group_supp_linear.setVisibility(View.INVISIBLE);
                    supp_group_filter = 0;
                }
                break;
            // Group toggle, with the same exclusive rule: opening it closes the code-range and
            // single-supplier panels.
            case R.id.group_supp_balance:
                dismiss_bar();
                if (group_supp_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(group_supp_balance, "unselected");
                    group_supp_linear.setVisibility(View.INVISIBLE);
                    supp_group_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(group_supp_balance, "selected");
                    group_supp_linear.setVisibility(View.VISIBLE);
                    supp_group_filter = 1;
                    new CollapseCode().setSingleColor(supp_code_supp_balance, "unselected");
                    supp_code_linear.setVisibility(View.INVISIBLE);
                    supp_code_filter = 0;
                    new CollapseCode().setSingleColor(supp_selection_supp_balance, "unselected");
                    supp_selection_linear.setVisibility(View.INVISIBLE);
                    supp_filter = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Locks the summary form and requests the report for branch_id and supp_id between from and
     * to. setConsignmentSuppSummaryDataResponse unlocks the form when the answer comes back.
     */
    private void getSuppSummary() {
        if (new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            new CollapseCode().ButtonState(show, "disable");
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            supp_spinner.setEnabled(false);
            code_edit.setEnabled(false);
            // The trailing argument is the literal 1, as in the other two report requests.
            calling_orange_service.getConsignmentSuppSummaryReport(ip, db, branch_id, supp_id, from, to, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Sends the balance request with every filter switch and selection. When the code range is on,
     * it first checks the order of the range. Both branches lock the same controls and send the
     * same request, so that check is their only difference.
     */
    private void getConsignmentVendorsBalance() {
        if (new CollapseCode().isNetworkAvailable(activity)) {
            if (supp_code_filter == 1) {
                // Compares the supplier ids taken from the two range spinners, not their codes.
                // With from_supp_id1 = 10 and to_supp_id2 = 5, a toast appears and nothing is
                // sent; with 5 and 10, or with equal ids, the request goes out.
                if (to_supp_id2 < from_supp_id1) {
                    Toast.makeText(activity, "من فضلك اجعل كود المورد من أقل من كود المورد الى", Toast.LENGTH_LONG).show();
                } else {
                    supp_code_supp_balance.setEnabled(false);
                    branch_name_supp_balance.setEnabled(false);
                    period_supp_balance.setEnabled(false);
                    supp_selection_supp_balance.setEnabled(false);
                    group_supp_balance.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);

                    supp_code_spinner_supp_balance.setEnabled(false);
                    supp_code1_spinner_supp_balance.setEnabled(false);
                    supp_spinner_supp_balance.setEnabled(false);
                    branch_spinner.setEnabled(false);
                    group_spinner_supp_balance.setEnabled(false);
                    report_currency_spinner.setEnabled(false);
                    title.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    new CollapseCode().ButtonState(show, "disable");
                    // The dates are read straight from the text fields, which hold today's date
                    // unless the picker changed them.
                    calling_orange_service.getConsignmentSuppBalanceData(ip, db, branch_filter, branch_id, period_filter,
                            from_date.getText().toString(), to_date.getText().toString(), supp_code_filter, from_supp_id1, to_supp_id2, supp_filter, supp_id,
                            supp_group_filter, group_id, currency, 1);
                }

            } else {
                supp_code_supp_balance.setEnabled(false);
                branch_name_supp_balance.setEnabled(false);
                period_supp_balance.setEnabled(false);
                supp_selection_supp_balance.setEnabled(false);
                group_supp_balance.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);

                supp_code_spinner_supp_balance.setEnabled(false);
                supp_code1_spinner_supp_balance.setEnabled(false);
                supp_spinner_supp_balance.setEnabled(false);
                branch_spinner.setEnabled(false);
                group_spinner_supp_balance.setEnabled(false);
                report_currency_spinner.setEnabled(false);
                title.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                new CollapseCode().ButtonState(show, "disable");
                calling_orange_service.getConsignmentSuppBalanceData(ip, db, branch_filter, branch_id, period_filter,
                        from_date.getText().toString(), to_date.getText().toString(), supp_code_filter, from_supp_id1, to_supp_id2, supp_filter, supp_id,
                        supp_group_filter, group_id, currency, 1);
            }
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Locks the sales form and requests the sales report for branch_id between from and to.
     * setConsignmentSalesDataResponse unlocks the form.
     */
    private void getConsignmentSales() {
        if (new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            new CollapseCode().ButtonState(show, "disable");
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            calling_orange_service.getConsignmentSalesReport(ip, db, branch_id, from, to, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Close goes through onBackPressed, so the close button also sets back_pressed and cancels
     * pending calls.
     */
    private void backPressed() {
        onBackPressed();
    }
    /**
     * Shows an indefinite snackbar whose OK action only dismisses it, with text and colours chosen
     * by state. A state not listed here keeps whatever bar_text and bar_button already hold.
     */
    public void showOkSnackBar(String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);

            // As in showRetrySnackBar, the bar is created on the dialog's content view and gets
            // its final text from setText further down.
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);

            if (state.equals("no_data")) {
                bar_text = new SpannableString(activity.getString(R.string.no_data));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.bar_color));
            }else if (state.equals("failed")) {
                bar_text = new SpannableString(activity.getString(R.string.failed));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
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

            } else if (state.equals("no_category")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_category));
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
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_branch")) {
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
            }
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
     * Hides the current snackbar only if one exists and is showing, so it does nothing before the
     * first snackbar is made.
     */
    private void dismiss_bar() {
        if(bar!=null)
            if(bar.isShown())
                bar.dismiss();
    }

    /**
     * Routes each spinner selection by the spinner's id. A branch change reloads the lists that
     * depend on it, a period change rewrites the dates, and the other spinners only record an id
     * or a position.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner=(Spinner) parent;
        switch (spinner.getId()) {
            case R.id.branch_spinner:
                page=1;
                dismiss_bar();
                // Reads id and name by position from branch_data, so the spinner's entries must
                // line up one-to-one with that list.
                branch_id=branch_data.get(position).getId();
                branch_name=branch_data.get(position).getName();
                // In the summary and balance modes, the branch spinner stays locked until the
                // dependent supplier load returns. The sales mode has no further load, so its
                // spinner stays usable.
                if (!consignment_sales)
                    branch_spinner.setEnabled(false);
                if(vendor_summary){

                    progressBar.setVisibility(View.VISIBLE);
                    branch_spinner.setEnabled(false);
                    period_spinner.setEnabled(false);
                    period_spinner.setEnabled(false);
                    code_edit.setEnabled(false);
                    // Drops the previous branch's suppliers before the new branch's list is
                    // requested.
                    supp_spinner.setAdapter(null);
                    new CollapseCode().ButtonState(show, "disable");
                    if (new CollapseCode().isNetworkAvailable(activity)) {
                        calling_orange_service.getConsignment_Supp_Summary_Dia(ip, db, branch_id);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                }
                else if (consignment_vendors_balance) {

                    progressBar.setVisibility(View.VISIBLE);
                    // All four supplier and group spinners are emptied so no id from the previous
                    // branch can be chosen while the new lists load.
                    supp_code_spinner_supp_balance.setAdapter(null);
                    supp_code1_spinner_supp_balance.setAdapter(null);
                    supp_spinner_supp_balance.setAdapter(null);
                    group_spinner_supp_balance.setAdapter(null);
                    new CollapseCode().ButtonState(show, "disable");
                    if (new CollapseCode().isNetworkAvailable(activity)) {
                        calling_orange_service.getSupp_Balance_Dia_Consignment(ip, db ,branch_id);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                }
                break;
            case R.id.period_spinner:
                page=1;
                // Position 0 uses the full range from the dates response. Any other entry's text
                // goes to CollapseCode.setPeriod, whose first two results become the from and to
                // dates. Both the text fields and the from and to strings are updated.
                if(position!=0){
                    period=parent.getItemAtPosition(position).toString();
                    Date=new CollapseCode().setPeriod(period,activity);
                    from=Date[0];to=Date[1];
                    from_date.setText(Date[0]);
                    to_date.setText(Date[1]);}
                else{
                    from_date.setText(min_dt);
                    to_date.setText(max_dt);
                    from=min_dt;to=max_dt;
                }

                break;
            case R.id.supp_spinner:
                dismiss_bar();
                // Choosing the last position turns show off, matching setAfterCodeChanged, which
                // uses the last index when no code matches. Otherwise the code field is synced to
                // the chosen supplier's code.
                supp_id=supp_data1.get(position).getId();
                supp_name=supp_data1.get(position).getName();
                if ((position == supp_data1.size() - 1)){
                    new CollapseCode().ButtonState(show, "disable");
                } else {
                    // The text is rewritten only when it differs, so the afterTextChanged lookup
                    // it triggers settles on the same supplier. If the field has text and the
                    // chosen supplier's code is empty, the field is cleared, and
                    // setAfterCodeChanged then moves to the last position.
                    if (!(code_edit.getText().toString().equals(""))) {
                        if (!(code_edit.getText().toString().equals(supp_data1.get(position).getSupp_code()))) {
                            code_edit.setText(supp_data1.get(position).getSupp_code());
                            code_edit.setSelection(code_edit.getText().length());
                        }
                    } else {
                        if (!(supp_data1.get(position).getSupp_code().equals(""))) {
                            code_edit.setText(supp_data1.get(position).getSupp_code());
                            code_edit.setSelection(code_edit.getText().length());
                        }
                    }}
                // Keeps the cursor at the end of the code field after every supplier selection.
                code_edit.setSelection(code_edit.getText().length());
                break;
            case R.id.report_currency_spinner:
                // The raw position in report_currency_array is sent as the currency value.
                currency = position;
                break;
            case R.id.supp_code_spinner_supp_balance:
                dismiss_bar();
                // The range-start, range-end and single-supplier spinners all index into
                // supp_data, the list setSuppBalanceDiaResponse filled them from.
                from_supp_id1 = supp_data.get(position).getId();
                break;
            case R.id.supp_code1_spinner_supp_balance:
                dismiss_bar();
                to_supp_id2 = supp_data.get(position).getId();
                break;
            case R.id.supp_spinner_supp_balance:
                dismiss_bar();
                supp_id = supp_data.get(position).getId();
                break;
            case R.id.group_spinner_supp_balance:
                dismiss_bar();
                group_id = supp_group_data.get(position).getId();
                break;
        }
    }

    /**
     * Nothing is reset when a spinner loses its selection, so ids such as branch_id keep their
     * last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Acts only on edits to the code field, by comparing against that field's own Editable.
        if (s == code_edit.getEditableText()) {
            dismiss_bar();
            // Matching is skipped when the supplier list failed to load or is empty.
            // It is also skipped until passConsignmentSuppSummaryDia has set supp_summary_state.
            if (supp_summary_state != null && supp_data1 != null
                    && !(supp_summary_state.equals("failed") || supp_summary_state.equals("unsuccess") || supp_data1.size() == 0)) {
                setAfterCodeChanged();
            } 
        }
    }

    /**
     * Maps the typed code to a supplier position, starting from the last index, which stands for
     * no match. An empty field selects it and turns show off. Otherwise every code is compared and
     * a later match replaces an earlier one. Example: with codes A, B, B and an empty code at
     * positions 0 to 3, typing B selects 2 and enables show, while typing C leaves 3 and disables
     * show.
     */
    private void setAfterCodeChanged() {
        selection = supp_data1.size() - 1;
        if (code_edit.getText().toString().equals("")) {
            supp_spinner.setSelection(selection);
            new CollapseCode().ButtonState(show, "disable");
        } else {
            for (int i = 0; i < supp_data1.size(); i++) {
                if (supp_data1.get(i).getSupp_code().equals(code_edit.getText().toString())) {
                    selection = i;
                    new CollapseCode().ButtonState(show, "enable");
                }
            }
        }
        supp_spinner.setSelection(selection);

        // This final check decides show from the chosen position alone, overriding the enable set
        // inside the loop: only a match before the last index leaves show on.
        if (selection == supp_data1.size() - 1)  {
            supp_spinner.setSelection(selection);
            new CollapseCode().ButtonState(show, "disable");
        } else {
            new CollapseCode().ButtonState(show, "enable");
        }
    }

    /**
     * The remaining callbacks of the interface do nothing in this dialog.
     */
    @Override
    public void passNetSales(ArrayList<NetSaleModel> netSales, String state) {

    }

    @Override
    public void passUnitesData(ArrayList<UniteDataModel> unite_data, String state) {

    }

    @Override
    public void passContractData(ArrayList<ContractDataModel> contract_data, String state) {

    }

    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    @Override
    public void passCashCustData(ArrayList<CashCustData> cashCustData, String state) {

    }

    @Override
    public void passCashSuppData(ArrayList<CashSuppData> cashSuppData, String state) {

    }

    @Override
    public void passCashZemamData(ArrayList<CashZemamData> cashZemamData, String state) {

    }

    @Override
    public void passCashReceivedResponse(ArrayList<CashReceivedResponseModel> cashReceivedResponseData, String state) {

    }

    @Override
    public void passInvoicePaymentResponse(ArrayList<InvoicePaymentResponseModel> cashReceivedInvoicePaymentData, String state) {

    }

    @Override
    public void passCashReceivedNum(ArrayList<CashReceivedNumModel> cashReceivedNumModels, String state) {

    }

    @Override
    public void passCashPaidNum(ArrayList<CashPaidNumModel> cashPaidNumModels, String state) {

    }

    @Override
    public void passCashPaidNumWithPrefix(ArrayList<CashPaidNumWithPrefixModel> cashPaidNumWithPrefixModels, String state) {

    }

    @Override
    public void passCashReceivedNumWithPrefix(ArrayList<CashReceivedNumWIthPrefixModel> cashReceivedNumWIthPrefixModels, String state) {

    }

    @Override
    public void passCashReceivableDealings(ArrayList<ReceivableDealingsModel> receivableDealingsData, String state) {

    }


    @Override
    public void passCashReceivableInvoicePayment(ArrayList<ReceivableDealingsModel> receivableDealingsData, String state) {

    }
}
