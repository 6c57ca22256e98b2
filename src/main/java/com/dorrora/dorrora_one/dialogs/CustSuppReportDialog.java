/*
 * Runs a filter dialog for nine customer and supplier reports. It loads the reference data each
 * report needs from CallingOrangeService, lets the user narrow the query, requests the report
 * rows, and hands them to SuperDorroraOneReportScreen through one reused Intent. Loading is a
 * chain of callbacks: reports with a period spinner fetch the date bounds first (passDate), then
 * branches (PassBranchData). Transaction and profit-transaction reports then page through
 * customers or suppliers after a branch pick (passSimpleCustSuppData), while balance reports load
 * per-branch lists through passSuppBalanceDia or passCustBalanceDia. Controls are disabled while a
 * request runs and re-enabled in the matching response handler, and each working callback checks
 * back_pressed, which onBackPressed sets before cancelling the service's static calls.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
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
 * Dialog that collects the filters for one customer or supplier report, fetches the data through
 * CallingOrangeService and opens SuperDorroraOneReportScreen with the result. Exactly one of the
 * report flags is set in onCreate from report_name, and every later branch in click, selection and
 * response handling is chosen by those flags, so a report_name outside the switch leaves the
 * dialog with no content view.
 */
public class CustSuppReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Containers holding each balance filter's controls. onClick treats their visibility as the
     * on/off state of the filter, so visible means the filter is applied.
     */
    LinearLayout supp_code_linear, period_linear, branch_linear, supp_selection_linear, group_supp_linear;
    Button supp_code_supp_balance, period_supp_balance, branch_name_supp_balance, supp_selection_supp_balance, group_supp_balance;
    CustomSearchableSpinner supp_code_spinner_supp_balance, supp_code1_spinner_supp_balance, supp_spinner_supp_balance, branch_spinner, group_spinner_supp_balance, report_currency_spinner;
    /**
     * Report flags. onCreate turns on one of these, or one of the flags declared further down,
     * from report_name, and every branch in onClick, onItemSelected and the response handlers is
     * chosen by them.
     */
    boolean supp_balance, cust_trans, supp_trans, cust_balance;
    /**
     * Each *_filter is 0 or 1 and is sent with the balance request. currency is the report
     * currency spinner's position, not a label. page is the next customer or supplier page to
     * request and is reset to 1 on every branch pick and refresh.
     */
    int supp_code_filter, period_filter, branch_filter, supp_filter, supp_group_filter, currency, page = 1;
    TextView from_date, to_date;
    /**
     * Ids picked in the supplier balance spinners. from_supp_id1 and to_supp_id2 bound the code
     * range, and group_id is also written by the customer group spinner.
     */
    int from_supp_id1, to_supp_id2, supp_id, group_id;
    /**
     * state holds the status of the latest response and is overwritten by each callback just
     * before its handler reads it. min_dt and max_dt hold the yyyy-MM-dd bounds used when period
     * position 0 is chosen.
     */
    String state, db, ip, period, from, to, min_dt, max_dt, branch_name, report_name, cust_supp_state, cust_supp_name_text;
    /**
     * Spans built for toasts and snackbars so their text is drawn in the dialog's typeface.
     */
    SpannableString toast_msg, bar_text, bar_button;

    /**
     * Built once in the constructor and reused for every successful show. Each putExtra replaces
     * the earlier value under the same key, so a second show sends the current filters.
     */
    Intent i;
    CallingOrangeService calling_orange_service;
    Snackbar bar;

    private DatePickerDialog datepickerdialog;
    Calendar myCalendar;
    Calendar calendar;
    String myFormat;
    SimpleDateFormat sdf;
    /**
     * 0 when from_date opened the shared date picker and 1 when to_date did. onDateSet reads it to
     * decide which field gets the picked day.
     */
    int flag;

    /**
     * Branch list from the last PassBranchData. onItemSelected reads it by spinner position, so it
     * must be the list the branch adapter was built from.
     */
    ArrayList<BranchDataModel> branch_data;
    ArrayList<DateModel> all_date;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ProgressBar progressBar;
    TextView title, date;
    Button show, close, explainig_currency_cust_trans_supp_trans, explaining_enrollment_cust_trans_supp_trans, detailed_cust_trans_supp_trans, general_cust_trans_supp_trans;
    CustomSearchableSpinner period_spinner;
    /**
     * Selected branch id. It is 0 until a branch is reported by onItemSelected and is sent with
     * every branch-scoped request.
     */
    int branch_id;
    String[] Date;
    ArrayAdapter<String> period_adapter;

    ArrayList<SuppGroupDataModel> supp_group_data;
    ArrayAdapter<SuppGroupDataModel> supp_group_adapter;
    ArrayList<CustDataModel> cust_data;
    ArrayList<CustGroupDataModel> cust_group_data;
    ArrayAdapter<SuppDataModel> supp_data_adapter;
    ArrayAdapter<CustDataModel> cust_data_adapter;
    ArrayAdapter<CustGroupDataModel> cust_group_data_adapter;
    SharedPreference shared_preference;
    ArrayList<SuppDataModel> supp_data;
    /**
     * Set by onBackPressed. Every callback and snackbar method returns early once it is true, so
     * responses that arrive after closing leave the views alone.
     */
    boolean back_pressed;
    PassDataInterface passDataInterface;
    CustomSearchableSpinner cust_spinner;
    LinearLayout cust_code_linear, cust_selection_linear, group_cust_linear;
    Button cust_code_cust_balance, cust_selection_cust_balance, branch_name_cust_balance, period_cust_balance, group_cust_balance;
    CustomSearchableSpinner cust_code_spinner_cust_balance, cust_code1_spinner_cust_balance, cust_spinner_cust_balance, group_spinner_cust_balance;
    /**
     * Customer balance ids and filter flags. They mirror the supplier fields above and are sent
     * and passed on the same way.
     */
    int from_cust_id1, to_cust_id2, cust_id, cust_group_filter, cust_filter, cust_code_filter;
    ArrayList<CustSuppTransModel> cust_supp_trans_data;
    /**
     * Id of the entry chosen in the transaction spinner. onItemSelected writes it together with
     * cust_id from the same list element.
     */
    int cust_supp_id;
    EditText code_edit;

    TextView cust_supp_name;

    View view;
    LayoutInflater inflator;

    CustomSearchableSpinner cust_supp_spinner;
    /**
     * Accumulates every page of customers or suppliers for the transaction and profit-transaction
     * forms. It is cleared before a new branch's pages load, and the selection logic in
     * onItemSelected and setAfterCodeChanged relies on its last element.
     */
    ArrayList<SimpleCustSuppModel> cust_supp_data = new ArrayList<>();
    ArrayAdapter<SimpleCustSuppModel> cust_supp_adapter;
    /**
     * The owning activity. It supplies resources, the network check, the typeface asset and
     * startActivity for the report screen.
     */
    Activity c;
    Typeface typeface;

    ArrayList<CustomerProfitTransModel> customer_profit_trans_data;
    ArrayList<TotalCustomersProfitModel> total_customers_profit_data;
    ArrayList<CustomersCauseLossesModel> customers_cause_losses_data;
    ArrayList<LateInstallmentsModel> late_installments_data;
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data;
    ArrayList<CustBalanceModel> cust_balance_data;
    ArrayList<SuppBalanceModel> supp_balance_data;
    /**
     * More report flags. They are set in onCreate in the same way as the four above.
     */
    boolean total_custs_profits, cust_cause_loses, late_installments, total_receivable_installments, cust_profit_trans;

    /**
     * Only stores the activity and the report name and prepares the Intent to the report screen.
     * Building views and sending requests wait for onCreate.
     */
    public CustSuppReportDialog(Activity a, String report_name) {
        super(a);
        c = a;
        i = new Intent(c, SuperDorroraOneReportScreen.class);
        this.report_name = report_name;
    }

    /**
     * Reads the connection settings, builds the shared date picker and formatter, and then hands
     * off to one layout builder chosen by report_name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // This must run before any setContentView, and the switch below triggers one. Android
        // rejects window feature requests made after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The font asset is loaded once here. It is then reused by every span and by the currency
        // adapter's rows.
        typeface = Typeface.createFromAsset(c.getAssets(), "font/dorrora.ttf");

        shared_preference = new SharedPreference(c);
        HashMap<String, Object> user;
        user = shared_preference.getUserData();
        // ip and db come from the saved user map. They are passed unchanged as the first two
        // arguments of every CallingOrangeService request in this dialog.
        ip = (String) user.get("ip");
        db = (String) user.get("db");

        passDataInterface = this;
        // The service is given this dialog, so every result comes back through the pass* callbacks
        // implemented below.
        calling_orange_service = new CallingOrangeService(this);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        myCalendar = Calendar.getInstance();
        // One picker serves from_date, to_date and the single date field. It opens on today's
        // date, and flag tells onDateSet where to write the result.
        datepickerdialog = new DatePickerDialog(c, this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps Western digits in the yyyy-MM-dd text, whatever the device locale. That
        // text is what the requests send as dates.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        switch (report_name) {
            case "cust_trans":
                cust_trans = true;
                setCust_Supp_Trans();
                break;
            case "supp_trans":
                supp_trans = true;
                setCust_Supp_Trans();
                break;
            case "cust_balance":
                cust_balance = true;
                setCustBalance();
                break;
            case "supp_balance":
                supp_balance = true;
                setSuppBalance();
                break;
            case "cust_profit_trans":
                cust_profit_trans = true;
                setCustProfitTrans();
                break;
            case "total_custs_profits":
                total_custs_profits = true;
                setTotalCustsProfits();
                break;
            case "cust_cause_loses":
                cust_cause_loses = true;
                setCustomerCauseLoses();
                break;
            case "late_installments":
                late_installments = true;
                setLateInstallments();
                break;
            case "total_receivable_installments":
                total_receivable_installments = true;
                setTotalReceivableInstallments();
                break;
        }
    }

    /**
     * Builds the branch-and-period form for total customer profits. Both spinners start disabled
     * and stay so until setBranchDataResponse enables them, once the date bounds and branches have
     * both loaded.
     */
    private void setTotalCustsProfits() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.total_cust_profit_dia, null, false);
        setContentView(view);


        title = (TextView) view.findViewById(R.id.title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The title doubles as a refresh control. Its refresh drawable marks it, and a click on
        // R.id.title runs Refresh_Retry.
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The branch spinner is disabled until the branch list arrives, so no position can be read
        // from an empty branch_data.
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);
        period_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);
        // CollapseCode supplies the period names. When one is chosen, onItemSelected turns its
        // name into a from/to pair through setPeriod.
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        // Position 11 is preselected. When the spinner reports a selection other than 0,
        // onItemSelected fills from_date and to_date from setPeriod.
        period_spinner.setSelection(11);
        period_spinner.setOnItemSelectedListener(this);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);


        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        // Starts the chain getAlldate, passDate, getBranchName, PassBranchData. Without a network
        // the retry snackbar's action reruns it through Refresh_Retry, and the title is enabled so
        // a tap can do the same.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);

        }

    }

    /**
     * Branch-only form with no dates, so it requests branches directly. setBranchDataResponse
     * enables show and the title for this report, and onItemSelected re-enables branch_spinner
     * once a branch is reported.
     */
    private void setTotalReceivableInstallments() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.total_receivable_installments_dia, null, false);
        setContentView(view);


        title = (TextView) view.findViewById(R.id.title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Disabled until the branch list arrives. For this report the re-enabling happens in the
        // last branch of the R.id.branch_spinner case.
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setEnabled(false);
        branch_spinner.setOnItemSelectedListener(this);


        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);

        }

    }

    /**
     * Form with a branch and one date, which defaults to today. The date text is sent to
     * getLateInstallments and is passed to the report screen as until_date.
     */
    private void setLateInstallments() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.late_installment_dia, null, false);
        setContentView(view);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        title.setText(c.getString(R.string.late_installments));
        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setEnabled(false);
        branch_spinner.setOnItemSelectedListener(this);


        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        // The single date field also opens the shared picker. onDateSet writes to it whenever
        // late_installments is set, whatever flag holds.
        date = (TextView) view.findViewById(R.id.date);
        date.setOnClickListener(this);

        calendar = Calendar.getInstance();
        // Defaults to today through sdf, so show works without opening the picker and the text is
        // already in the request format.
        date.setText(sdf.format(calendar.getTime()));

        // Requests branches directly because this form has no period spinner that would need the
        // date bounds.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


    }


    /**
     * Same branch-and-period form as the total profits report. It loads the date bounds first so
     * period position 0 can fall back to the server's full range.
     */
    private void setCustomerCauseLoses() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.cust_cause_lose_dia, null, false);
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
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        period_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.period_spinner);

        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);
        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setOnItemSelectedListener(this);

        // A fresh period adapter for this form. The selection below is handled by the same
        // period_spinner case as in the other forms.
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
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


        // Starts with the date bounds. setAllDateResponse then requests branches and
        // setBranchDataResponse enables this form.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);

        }

    }


    /**
     * Adds a customer spinner and a code field to the branch-and-period form. Customers are loaded
     * only after onItemSelected reports a branch, and typing a code selects the matching customer
     * through afterTextChanged.
     */
    private void setCustProfitTrans() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.new_cust_profit_trans_dia, null, false);
        setContentView(view);


        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        title = (TextView) view.findViewById(R.id.title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);

        title.setSelected(true);
        title.setOnClickListener(this);
        code_edit = (EditText) view.findViewById(R.id.code_edit);
        // The code field and the customer spinner keep each other in step. afterTextChanged moves
        // the spinner, and onItemSelected rewrites the text when it differs.
        code_edit.addTextChangedListener(this);
        // Filled from cust_supp_data by setCustSuppResponse. Its selection sets cust_id, which is
        // the id getCustProfitTrans sends.
        cust_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.cust_spinner);
        cust_spinner.setOnItemSelectedListener(this);
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        period_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.period_spinner);

        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setOnItemSelectedListener(this);


        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);

        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        cust_spinner.setTitle(c.getResources().getString(R.string.choose_cust_name));
        cust_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        // Period names come from the same CollapseCode helper as the other forms, so position 0
        // and the setPeriod conversion behave identically.
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);

        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        // Same load chain as the other period forms. After branches load, the customer list waits
        // for a branch selection.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);

        }

    }


    /**
     * Shared form for customer and supplier transactions. cust_trans or supp_trans, already set by
     * onCreate, chooses the labels, the spinner title and which list is fetched after a branch
     * pick.
     */
    private void setCust_Supp_Trans() {

        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.cust_trans_supp_trans_dia, null, false);
        setContentView(view);


        title = (TextView) view.findViewById(R.id.title);
        cust_supp_name = (TextView) view.findViewById(R.id.cust_supp_name);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);


        if (cust_trans) {
            title.setText(c.getString(R.string.customer_trans));
            cust_supp_name.setText(c.getString(R.string.cust_name_dia));
            // report_name is replaced with the general variant here. The four variant buttons
            // change it later, and it goes with both the request and the Intent.
            report_name = "general_cust_trans";
        } else if (supp_trans) {
            title.setText(c.getString(R.string.supp_trans));
            cust_supp_name.setText(c.getString(R.string.supp_name_dia));
            report_name = "general_supp_trans";
        }
        // Lists either customers or suppliers, depending on the flag. The entries come from
        // cust_supp_data, so a selected position maps straight into that list.
        cust_supp_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.cust_supp_spinner);
        cust_supp_spinner.setOnItemSelectedListener(this);
        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);
        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        // Four variant buttons choose which transaction report is requested. onClick highlights
        // the chosen one and sets report_name to match.
        general_cust_trans_supp_trans = (Button) view.findViewById(R.id.general_cust_trans_supp_trans);
        detailed_cust_trans_supp_trans = (Button) view.findViewById(R.id.detailed_cust_trans_supp_trans);
        explaining_enrollment_cust_trans_supp_trans = (Button) view.findViewById(R.id.explaining_enrollment_cust_trans_supp_trans);
        explainig_currency_cust_trans_supp_trans = (Button) view.findViewById(R.id.explainig_currency_cust_trans_supp_trans);

        show.setOnClickListener(this);
        close.setOnClickListener(this);
        general_cust_trans_supp_trans.setOnClickListener(this);
        detailed_cust_trans_supp_trans.setOnClickListener(this);
        explaining_enrollment_cust_trans_supp_trans.setOnClickListener(this);
        explainig_currency_cust_trans_supp_trans.setOnClickListener(this);
        // The general button is passed first, matching the general report_name chosen above. The
        // onClick cases also pass the chosen button first.
        new CollapseCode().setColor(general_cust_trans_supp_trans, detailed_cust_trans_supp_trans, explaining_enrollment_cust_trans_supp_trans, explainig_currency_cust_trans_supp_trans);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setOnItemSelectedListener(this);

        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);

        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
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

        // The spinner title follows the same flag as the labels above, so the search dialog names
        // the right kind of entry.
        if (cust_trans) {
            cust_supp_spinner.setTitle(c.getResources().getString(R.string.choose_cust_name));
        } else if (supp_trans) {
            cust_supp_spinner.setTitle(c.getResources().getString(R.string.choose_supp_name));
        }
        cust_supp_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        // Starts with the date bounds. The customer or supplier list is fetched only after a
        // branch is reported in onItemSelected.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);

        }

    }


    /**
     * Balance form with toggled filters for branch, period, a code range, a single customer and a
     * group, plus a report currency. No date-bounds request is made. The branch list loads first,
     * and each branch pick loads that branch's customers and groups.
     */
    private void setCustBalance() {

        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.cust_balance_dia, null, false);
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

        // Not disabled here, unlike the period forms. Each branch reported still clears and
        // reloads the customer and group spinners through onItemSelected.
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        // Toggle buttons for the five filters. onClick flips each one's container and flag, and
        // code range, single customer and group exclude each other.
        branch_name_cust_balance = (Button) view.findViewById(R.id.branch_name_cust_balance);
        period_cust_balance = (Button) view.findViewById(R.id.period_cust_balance);
        cust_code_cust_balance = (Button) view.findViewById(R.id.cust_code_cust_balance);
        cust_selection_cust_balance = (Button) view.findViewById(R.id.cust_selection_cust_balance);
        group_cust_balance = (Button) view.findViewById(R.id.group_cust_balance);


        branch_name_cust_balance.setOnClickListener(this);
        period_cust_balance.setOnClickListener(this);
        cust_code_cust_balance.setOnClickListener(this);
        cust_selection_cust_balance.setOnClickListener(this);
        group_cust_balance.setOnClickListener(this);


        branch_linear = (LinearLayout) view.findViewById(R.id.branch_linear);
        period_linear = (LinearLayout) view.findViewById(R.id.period_linear);
        cust_code_linear = (LinearLayout) view.findViewById(R.id.cust_code_linear);
        cust_selection_linear = (LinearLayout) view.findViewById(R.id.cust_selection_linear);
        group_cust_linear = (LinearLayout) view.findViewById(R.id.group_cust_linear);

        // The two code spinners bound the customer code range and the third picks one customer.
        // All three are filled from the same cust_data list.
        cust_code_spinner_cust_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.cust_code_spinner_cust_balance);
        cust_code1_spinner_cust_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.cust_code1_spinner_cust_balance);
        cust_spinner_cust_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.cust_spinner_cust_balance);

        group_spinner_cust_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.group_spinner_cust_balance);

        report_currency_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.report_currency_spinner);


        cust_code_spinner_cust_balance.setOnItemSelectedListener(this);
        cust_code1_spinner_cust_balance.setOnItemSelectedListener(this);
        cust_spinner_cust_balance.setOnItemSelectedListener(this);
        report_currency_spinner.setOnItemSelectedListener(this);
        group_spinner_cust_balance.setOnItemSelectedListener(this);


        // Both code spinners use the same title because each picks a customer code, one for each
        // end of the range.
        cust_code_spinner_cust_balance.setTitle(c.getResources().getString(R.string.choose_cust_code));
        cust_code_spinner_cust_balance.setPositiveButton(c.getResources().getString(R.string.close));

        cust_code1_spinner_cust_balance.setTitle(c.getResources().getString(R.string.choose_cust_code));
        cust_code1_spinner_cust_balance.setPositiveButton(c.getResources().getString(R.string.close));

        cust_spinner_cust_balance.setTitle(c.getResources().getString(R.string.choose_cust_name));
        cust_spinner_cust_balance.setPositiveButton(c.getResources().getString(R.string.close));


        group_spinner_cust_balance.setTitle(c.getResources().getString(R.string.choose_group_name));
        group_spinner_cust_balance.setPositiveButton(c.getResources().getString(R.string.close));

        report_currency_spinner.setTitle(c.getResources().getString(R.string.report_currency));
        report_currency_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        calendar = Calendar.getInstance();
        // Both dates start at today, so a period filter left untouched sends a one-day range.
        from_date.setText(sdf.format(calendar.getTime()));
        to_date.setText(sdf.format(calendar.getTime()));

        // The adapter is set before any request, so currency always holds a spinner position when
        // show is pressed.
        setReportCurrencySpinner();


        // Balance forms skip the date bounds and go straight to branches.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


    }

    /**
     * Supplier counterpart of setCustBalance. It has the same five toggled filters, the currency
     * spinner, dates defaulting to today, and a branch-first load that fills the supplier and
     * group spinners per branch.
     */
    private void setSuppBalance() {

        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.supp_balance_dia, null, false);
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

        // Toggle buttons for the supplier filters. onClick keeps code range, single supplier and
        // group mutually exclusive.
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


        // These containers' visibility is read by onClick as each filter's current on/off state.
        supp_code_linear = (LinearLayout) view.findViewById(R.id.supp_code_linear);
        branch_linear = (LinearLayout) view.findViewById(R.id.branch_linear);
        period_linear = (LinearLayout) view.findViewById(R.id.period_linear);
        supp_selection_linear = (LinearLayout) view.findViewById(R.id.supp_selection_linear);
        group_supp_linear = (LinearLayout) view.findViewById(R.id.group_supp_linear);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        calendar = Calendar.getInstance();
        // The period filter sends these values when it is on. Both start at today, giving a
        // one-day range until a date is picked.
        from_date.setText(sdf.format(calendar.getTime()));
        to_date.setText(sdf.format(calendar.getTime()));

        // Code-range and single-supplier spinners. All three are filled from supp_data, so the
        // same position means the same supplier in each.
        supp_code_spinner_supp_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.supp_code_spinner_supp_balance);

        supp_code_spinner_supp_balance.setOnItemSelectedListener(this);
        supp_code1_spinner_supp_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.supp_code1_spinner_supp_balance);
        supp_code1_spinner_supp_balance.setOnItemSelectedListener(this);
        supp_spinner_supp_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.supp_spinner_supp_balance);
        supp_spinner_supp_balance.setOnItemSelectedListener(this);
        branch_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        group_spinner_supp_balance = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.group_spinner_supp_balance);
        group_spinner_supp_balance.setOnItemSelectedListener(this);
        report_currency_spinner = (com.dorrora.dorrora_one.utils.CustomSearchableSpinner) view.findViewById(R.id.report_currency_spinner);
        report_currency_spinner.setOnItemSelectedListener(this);
        // Sets the currency adapter. onItemSelected stores the picked position in currency.
        setReportCurrencySpinner();


        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        supp_code_spinner_supp_balance.setTitle(c.getResources().getString(R.string.choose_supp_code));
        supp_code_spinner_supp_balance.setPositiveButton(c.getResources().getString(R.string.close));

        supp_code1_spinner_supp_balance.setTitle(c.getResources().getString(R.string.choose_supp_code));
        supp_code1_spinner_supp_balance.setPositiveButton(c.getResources().getString(R.string.close));

        supp_spinner_supp_balance.setTitle(c.getResources().getString(R.string.choose_supp_name));
        supp_spinner_supp_balance.setPositiveButton(c.getResources().getString(R.string.close));


        group_spinner_supp_balance.setTitle(c.getResources().getString(R.string.choose_group_name));
        group_spinner_supp_balance.setPositiveButton(c.getResources().getString(R.string.close));

        report_currency_spinner.setTitle(c.getResources().getString(R.string.report_currency));
        report_currency_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        // Requests branches directly, as in the customer balance form.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }

    }

    /**
     * Wraps the report currency string array in an adapter that applies the dialog typeface and
     * centring. The position, not the text, is stored in currency, so the array order decides the
     * number sent: picking the third entry sends 2.
     */
    private void setReportCurrencySpinner() {

        ArrayAdapter<String> currency_adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, c.getResources().getStringArray(R.array.report_currency_array)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner shows the chosen item in the dialog typeface, centred, at
                // 12sp.
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Drop-down rows use 13sp and the super_color1 colour, in the same typeface and
                // centred.
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(c.getResources().getColor(R.color.super_color1));
                return v;
            }
        };
        // Only this spinner gets a locally built adapter. The other spinners' adapters come from
        // CollapseCode after the data loads.
        report_currency_spinner.setAdapter(currency_adapter);
    }


    /**
     * Dispatches every click on the form by view id. Filter buttons toggle their containers,
     * variant buttons set report_name, the date fields open the shared picker, and show starts the
     * current report's request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Code range, single supplier and group are mutually exclusive. Turning one on turns
            // the other two off, so at most one of supp_code_filter, supp_filter and
            // supp_group_filter is 1. Turning on the code filter after the group filter ends with
            // 1, 0, 0.
            case R.id.supp_code_supp_balance:
                dismiss_bar();
                // A visible container means the filter is on, so this click turns it off and sends
                // 0 for it.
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

            // The branch and period filters toggle on their own and do not affect the supplier
            // filters.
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

            // Turning on the single-supplier filter clears the code range and group filters,
            // keeping at most one of the three set.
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


            // Turning on the group filter clears the code range and single-supplier filters.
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


            // Customer balance keeps the same exclusion as the supplier buttons: code range,
            // single customer and group, with at most one flag set to 1.
            case R.id.cust_code_cust_balance:
                dismiss_bar();
                if (cust_code_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(cust_code_cust_balance, "unselected");
                    cust_code_linear.setVisibility(View.INVISIBLE);
                    cust_code_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(cust_code_cust_balance, "selected");
                    cust_code_linear.setVisibility(View.VISIBLE);
                    cust_code_filter = 1;

                    new CollapseCode().setSingleColor(cust_selection_cust_balance, "unselected");
                    cust_selection_linear.setVisibility(View.INVISIBLE);
                    cust_filter = 0;

                    new CollapseCode().setSingleColor(group_cust_balance, "unselected");
                    group_cust_linear.setVisibility(View.INVISIBLE);
                    cust_group_filter = 0;
                }
                break;

            // branch_linear and period_linear are the same fields the supplier buttons use. Each
            // dialog inflates only one balance layout, so the two sets of cases never meet.
            case R.id.branch_name_cust_balance:
                dismiss_bar();
                if (branch_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(branch_name_cust_balance, "unselected");
                    branch_linear.setVisibility(View.INVISIBLE);
                    branch_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(branch_name_cust_balance, "selected");
                    branch_linear.setVisibility(View.VISIBLE);
                    branch_filter = 1;
                }

                break;

            case R.id.period_cust_balance:
                dismiss_bar();
                if (period_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(period_cust_balance, "unselected");
                    period_linear.setVisibility(View.INVISIBLE);
                    period_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(period_cust_balance, "selected");
                    period_linear.setVisibility(View.VISIBLE);
                    period_filter = 1;
                }

                break;

            // Turning on the single-customer filter clears the code range and group filters.
            case R.id.cust_selection_cust_balance:
                dismiss_bar();
                if (cust_selection_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(cust_selection_cust_balance, "unselected");
                    cust_selection_linear.setVisibility(View.INVISIBLE);
                    cust_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(cust_selection_cust_balance, "selected");
                    cust_selection_linear.setVisibility(View.VISIBLE);
                    cust_filter = 1;

                    new CollapseCode().setSingleColor(cust_code_cust_balance, "unselected");
                    cust_code_linear.setVisibility(View.INVISIBLE);
                    cust_code_filter = 0;

                    new CollapseCode().setSingleColor(group_cust_balance, "unselected");
                    group_cust_linear.setVisibility(View.INVISIBLE);
                    cust_group_filter = 0;
                }

                break;


            // Turning on the group filter clears the code range and single-customer filters.
            case R.id.group_cust_balance:
                dismiss_bar();
                if (group_cust_linear.getVisibility() == View.VISIBLE) {
                    new CollapseCode().setSingleColor(group_cust_balance, "unselected");
                    group_cust_linear.setVisibility(View.INVISIBLE);
                    cust_group_filter = 0;
                } else {
                    new CollapseCode().setSingleColor(group_cust_balance, "selected");
                    group_cust_linear.setVisibility(View.VISIBLE);
                    cust_group_filter = 1;

                    new CollapseCode().setSingleColor(cust_selection_cust_balance, "unselected");
                    cust_selection_linear.setVisibility(View.INVISIBLE);
                    cust_filter = 0;

                    new CollapseCode().setSingleColor(cust_code_cust_balance, "unselected");
                    cust_code_linear.setVisibility(View.INVISIBLE);
                    cust_code_filter = 0;
                }

                break;


            // Refresh restarts the whole load chain for the open report and clears any message
            // first.
            case R.id.title:
                dismiss_bar();
                Refresh_Retry();
                break;

            // onCreate set one flag, so one request method runs. The last branch covers both
            // customer and supplier transactions.
            case R.id.show:
                if (supp_balance)
                    getSuppBalance();
                else if (cust_balance)
                    getCustBalance();
                else if (cust_profit_trans)
                    getCustProfitTrans();
                else if (total_custs_profits)
                    getTotalCustsProfit();
                else if (cust_cause_loses)
                    getCustCauseLosses();
                else if (late_installments)
                    getLateInstallments();
                else if (total_receivable_installments)
                    getTotalPayableInstallments();
                else if (supp_trans || cust_trans)
                    getCustSuppTrans();

                break;

            // Close goes through backPressed to onBackPressed, so in-flight calls are cancelled
            // and back_pressed is set.
            case R.id.close:
                dismiss_bar();
                backPressed();
                break;

            // flag records which field the picker serves, and the same DatePickerDialog instance
            // is reused for both dates.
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

            // Choosing a variant only changes report_name and the button colours. No request is
            // sent until show is pressed.
            case R.id.general_cust_trans_supp_trans:
                dismiss_bar();
                if (cust_trans) {
                    report_name = "general_cust_trans";
                } else if (supp_trans) {
                    report_name = "general_supp_trans";
                }
                new CollapseCode().setColor(general_cust_trans_supp_trans, detailed_cust_trans_supp_trans, explaining_enrollment_cust_trans_supp_trans, explainig_currency_cust_trans_supp_trans);
                break;

            // Detailed variant. The customer or supplier form of the name is chosen by the flag.
            case R.id.detailed_cust_trans_supp_trans:
                dismiss_bar();
                if (cust_trans) {
                    report_name = "detailed_cust_trans";
                } else if (supp_trans) {
                    report_name = "detailed_supp_trans";

                }
                new CollapseCode().setColor(detailed_cust_trans_supp_trans, general_cust_trans_supp_trans, explaining_enrollment_cust_trans_supp_trans, explainig_currency_cust_trans_supp_trans);
                break;

            // Currency explanation variant. The button id keeps its own spelling while report_name
            // uses explaining_currency_*.
            case R.id.explainig_currency_cust_trans_supp_trans:
                dismiss_bar();
                if (cust_trans) {
                    report_name = "explaining_currency_cust_trans";
                } else if (supp_trans) {
                    report_name = "explaining_currency_supp_trans";
                }
                new CollapseCode().setColor(explainig_currency_cust_trans_supp_trans, explaining_enrollment_cust_trans_supp_trans, detailed_cust_trans_supp_trans, general_cust_trans_supp_trans);
                break;

            // Enrollment explanation variant. The clicked button is passed first to setColor, as
            // in the cases above.
            case R.id.explaining_enrollment_cust_trans_supp_trans:
                dismiss_bar();
                if (cust_trans) {
                    report_name = "explaining_enrollment_cust_trans";
                } else if (supp_trans) {
                    report_name = "explaining_enrollment_supp_trans";
                }
                new CollapseCode().setColor(explaining_enrollment_cust_trans_supp_trans, detailed_cust_trans_supp_trans, general_cust_trans_supp_trans, explainig_currency_cust_trans_supp_trans);
                break;

            // Used only by the late installments form. onDateSet writes there whenever
            // late_installments is set, so flag is not updated here.
            case R.id.date:
                dismiss_bar();
                datepickerdialog.show();
                break;

        }
    }


    /**
     * Disables branch, title and show while the request runs; setTotalPayableInstallmentsResponse
     * turns them back on. Only the branch is sent. With no network, only an OK snackbar appears
     * and nothing is disabled.
     */
    private void getTotalPayableInstallments() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getTotalPayableInstallments(ip, db, branch_id, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Sends the branch and the date field's yyyy-MM-dd text. The date field is locked too, so the
     * sent value matches the until_date later passed to the report screen.
     */
    private void getLateInstallments() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            title.setEnabled(false);
            date.setEnabled(false);
            branch_spinner.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getLateInstallments(ip, db, branch_id, date.getText().toString(), 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * from_date and to_date are sent as displayed, whichever of the period spinner or the picker
     * last wrote them.
     */
    private void getCustCauseLosses() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getCustomerCauseLosses(ip, db, branch_id, from_date.getText().toString(), to_date.getText().toString(), 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Same inputs and locking as the cause-losses request, sent to the total profit endpoint.
     */
    private void getTotalCustsProfit() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getTotalCustomersProfit(ip, db, branch_id, from_date.getText().toString(), to_date.getText().toString(), 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Sends cust_id, set when a customer is picked, with the dates. branch_id is not sent,
     * although the branch decides which customers are listed.
     */
    private void getCustProfitTrans() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            code_edit.setEnabled(false);
            cust_spinner.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            calling_orange_service.getCustProfitTransData(ip, db, cust_id, from_date.getText().toString(), to_date.getText().toString(), 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Sends the branch, the chosen entry and the current report_name variant. The variant buttons
     * are disabled as well, so report_name cannot change until setCustSuppTransResponse re-enables
     * them.
     */
    private void getCustSuppTrans() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            code_edit.setEnabled(false);
            cust_supp_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            general_cust_trans_supp_trans.setEnabled(false);
            detailed_cust_trans_supp_trans.setEnabled(false);
            explainig_currency_cust_trans_supp_trans.setEnabled(false);
            explaining_enrollment_cust_trans_supp_trans.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getCustSuppTransData(ip, db, branch_id, cust_supp_id, from_date.getText().toString(), to_date.getText().toString(), report_name, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * With the code filter on, an end id below the start id shows a long toast and sends nothing;
     * from 7 to 3 is refused, while from 3 to 7 or equal ids go through. Otherwise both branches
     * lock the same controls and send the same request.
     */
    private void getSuppBalance() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            if (supp_code_filter == 1) {
                if (to_supp_id2 < from_supp_id1) {
                    Toast.makeText(c, "من فضلك اجعل كود المورد من أقل من كود المورد الى", Toast.LENGTH_LONG).show();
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
                    // Every filter flag and id is sent together. A filter whose flag is 0 still
                    // sends its last picked id alongside that 0.
                    calling_orange_service.getSuppBalanceData(ip, db, branch_filter, branch_id, period_filter, from_date.getText().toString(), to_date.getText().toString(), supp_code_filter, from_supp_id1, to_supp_id2, supp_filter, supp_id, supp_group_filter, group_id, currency, 1);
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
                calling_orange_service.getSuppBalanceData(ip, db, branch_filter, branch_id, period_filter, from_date.getText().toString(), to_date.getText().toString(), supp_code_filter, from_supp_id1, to_supp_id2, supp_filter, supp_id, supp_group_filter, group_id, currency, 1);
            }
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Mirrors getSuppBalance with the customer ids and flags. group_id is the shared field,
     * written here only by the customer group spinner because only that one exists in this layout.
     */
    private void getCustBalance() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            if (cust_code_filter == 1) {
                // The range check runs only when the code filter is on. Ids from the code spinners
                // are compared numerically, as read from cust_data.
                if (to_cust_id2 < from_cust_id1) {
                    Toast.makeText(c, "من فضلك اجعل كود العميل من أقل من كود العميل إلى", Toast.LENGTH_LONG).show();
                } else {

                    cust_code_cust_balance.setEnabled(false);
                    branch_name_cust_balance.setEnabled(false);
                    period_cust_balance.setEnabled(false);
                    cust_selection_cust_balance.setEnabled(false);
                    group_cust_balance.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    cust_code_spinner_cust_balance.setEnabled(false);
                    cust_code1_spinner_cust_balance.setEnabled(false);
                    cust_spinner_cust_balance.setEnabled(false);
                    branch_spinner.setEnabled(false);
                    group_spinner_cust_balance.setEnabled(false);
                    report_currency_spinner.setEnabled(false);
                    title.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    new CollapseCode().ButtonState(show, "disable");
                    calling_orange_service.getCustBalanceData(ip, db, branch_filter, branch_id, period_filter, from_date.getText().toString(), to_date.getText().toString(), cust_code_filter, from_cust_id1, to_cust_id2, cust_filter, cust_id, cust_group_filter, group_id, currency, 1);
                }
            } else {
                cust_code_cust_balance.setEnabled(false);
                branch_name_cust_balance.setEnabled(false);
                period_cust_balance.setEnabled(false);
                cust_selection_cust_balance.setEnabled(false);
                group_cust_balance.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                cust_code_spinner_cust_balance.setEnabled(false);
                cust_code1_spinner_cust_balance.setEnabled(false);
                cust_spinner_cust_balance.setEnabled(false);
                branch_spinner.setEnabled(false);
                group_spinner_cust_balance.setEnabled(false);
                report_currency_spinner.setEnabled(false);
                title.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                new CollapseCode().ButtonState(show, "disable");
                calling_orange_service.getCustBalanceData(ip, db, branch_filter, branch_id, period_filter, from_date.getText().toString(), to_date.getText().toString(), cust_code_filter, from_cust_id1, to_cust_id2, cust_filter, cust_id, cust_group_filter, group_id, currency, 1);
            }
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Routes the close button through onBackPressed, so both paths share the cancellation and the
     * back_pressed guard.
     */
    private void backPressed() {
        onBackPressed();

    }


    /**
     * Maps a selection to dialog state by spinner id. Positions index straight into the lists the
     * adapters were built from, so each adapter must come from the list read in its case.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

        switch (adapterView.getId()) {
            // The two code spinners and the supplier spinner share supp_data, so the same position
            // yields the same supplier in each.
            case R.id.supp_code_spinner_supp_balance:
                dismiss_bar();
                from_supp_id1 = supp_data.get(pos).getId();
                break;
            case R.id.supp_code1_spinner_supp_balance:
                dismiss_bar();
                to_supp_id2 = supp_data.get(pos).getId();
                break;

            case R.id.supp_spinner_supp_balance:
                dismiss_bar();
                supp_id = supp_data.get(pos).getId();
                break;

            case R.id.cust_code_spinner_cust_balance:
                dismiss_bar();
                from_cust_id1 = cust_data.get(pos).getId();
                break;

            case R.id.cust_code1_spinner_cust_balance:
                dismiss_bar();
                to_cust_id2 = cust_data.get(pos).getId();
                break;

            case R.id.cust_spinner_cust_balance:
                dismiss_bar();
                cust_id = cust_data.get(pos).getId();
                break;

            // Both group spinners write the one group_id field. Only one of them exists in a given
            // dialog.
            case R.id.group_spinner_supp_balance:
                dismiss_bar();
                group_id = supp_group_data.get(pos).getId();
                break;
            case R.id.group_spinner_cust_balance:
                dismiss_bar();
                group_id = cust_group_data.get(pos).getId();
                break;

            // A branch pick stores the branch, resets paging and locks the branch spinner while
            // dependent lists reload. The matching response handler, or the last branch below,
            // unlocks it.
            case R.id.branch_spinner:
                dismiss_bar();
                branch_id = branch_data.get(pos).getId();
                branch_name = branch_data.get(pos).getName();
                branch_spinner.setEnabled(false);
                page = 1;
                if (supp_balance) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Null adapters drop the previous branch's suppliers and groups, so no stale
                    // position can be read before the new lists arrive.
                    supp_code_spinner_supp_balance.setAdapter(null);
                    supp_code1_spinner_supp_balance.setAdapter(null);
                    supp_spinner_supp_balance.setAdapter(null);
                    group_spinner_supp_balance.setAdapter(null);
                    // Show stays disabled until setSuppBalanceDiaResponse finds suppliers for the
                    // new branch.
                    new CollapseCode().ButtonState(show, "disable");
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        calling_orange_service.getSupp_Balance_Dia(ip, db, branch_id);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                } else if (cust_balance) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Same clearing for the customer balance spinners. setCustBalanceDiaResponse
                    // refills them and decides whether show is enabled.
                    cust_code_spinner_cust_balance.setAdapter(null);
                    cust_code1_spinner_cust_balance.setAdapter(null);
                    cust_spinner_cust_balance.setAdapter(null);
                    group_spinner_cust_balance.setAdapter(null);
                    new CollapseCode().ButtonState(show, "disable");
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        calling_orange_service.getCust_Balance_Dia(ip, db, branch_id);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                } else if (cust_trans) {
                    progressBar.setVisibility(View.VISIBLE);
                    cust_supp_spinner.setAdapter(null);
                    period_spinner.setEnabled(false);
                    // Cleared because passSimpleCustSuppData appends pages. Without this, the new
                    // branch's entries would follow the old ones.
                    if (cust_supp_data != null)
                        cust_supp_data.clear();
                    code_edit.setEnabled(false);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        // page is 1 here. passSimpleCustSuppData raises it after each full page
                        // and requests the next one with the same branch_id.
                        calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                } else if (supp_trans) {
                    progressBar.setVisibility(View.VISIBLE);
                    cust_supp_spinner.setAdapter(null);
                    period_spinner.setEnabled(false);
                    if (cust_supp_data != null)
                        cust_supp_data.clear();
                    code_edit.setEnabled(false);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        // Suppliers are requested with the vendor type, starting at page 1 like
                        // the customer list.
                        calling_orange_service.getSimplpeSuppData(ip, db, branch_id, "vendor", page);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                } else if (cust_profit_trans) {
                    progressBar.setVisibility(View.VISIBLE);
                    branch_spinner.setEnabled(false);
                    period_spinner.setEnabled(false);
                    code_edit.setEnabled(false);
                    // The profit form fills cust_spinner rather than cust_supp_spinner, but from
                    // the same cust_supp_data list.
                    cust_spinner.setAdapter(null);
                    cust_spinner.setEnabled(false);
                    if (cust_supp_data != null)
                        cust_supp_data.clear();
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                } else if (cust_cause_loses || late_installments || total_receivable_installments || total_custs_profits) {
                    branch_spinner.setEnabled(true);
                }


                break;

            // Position 0 uses the full server range from setAllDateResponse. Any other position is
            // a named period turned into a from/to pair by setPeriod, and both dates are shown in
            // the fields.
            case R.id.period_spinner:
                page = 1;
                if (pos != 0) {
                    period = adapterView.getItemAtPosition(pos).toString();
                    Date = new CollapseCode().setPeriod(period, c);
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


            // Stores the position, not the label. Picking the third entry makes currency 2, which
            // is sent with balance requests and put on the Intent.
            case R.id.report_currency_spinner:
                currency = pos;
                break;


            // Both spinners read cust_supp_data, so one case serves transactions and profit
            // transactions. cust_supp_id and cust_id get the same id whichever form is open.
            case R.id.cust_supp_spinner:
            case R.id.cust_spinner:
                dismiss_bar();
                cust_supp_id = cust_supp_data.get(pos).getId();
                cust_id = cust_supp_data.get(pos).getId();
                // The name is kept for the Intent, as cust_supp_name or cust_name depending on the
                // report.
                cust_supp_name_text = cust_supp_data.get(pos).getName();

                // the last entry is the empty placeholder, so no report can be shown for it
                if (pos == (cust_supp_data.size() - 1))
                    new CollapseCode().ButtonState(show, "disable");
                else {
                    // When the field already has text, it is rewritten only if it differs from the
                    // entry's code. This keeps setText from firing afterTextChanged again when the
                    // text already matches.
                    if (code_edit != null && !code_edit.getText().toString().equals("")) {
                        if (!code_edit.getText().toString().equals(cust_supp_data.get(pos).getCust_supp_code()))
                            code_edit.setText(cust_supp_data.get(pos).getCust_supp_code());
                        code_edit.setSelection(code_edit.getText().length());
                    } else {
                        // With an empty field, an entry without a code leaves the field empty
                        // rather than writing a null or empty code into it.
                        if (!(cust_supp_data.get(pos).getCust_supp_code() == null) && !cust_supp_data.get(pos).getCust_supp_code().equals("")) {
                            code_edit.setText(cust_supp_data.get(pos).getCust_supp_code());
                            code_edit.setSelection(code_edit.getText().length());
                        }
                    }
                }


                // Puts the cursor at the end of the code after any of the paths above, including
                // the last-entry case.
                code_edit.setSelection(code_edit.getText().length());
                break;

        }
    }

    /**
     * Nothing is reset, so the ids stored by the last selection stay in use.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Only date_data is used; the instalment dates are ignored here. The state is stored for
     * setAllDateResponse to check.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
        if (!back_pressed) {
            this.all_date = date_data;
            this.state = state;
            setAllDateResponse();
        }
    }

    private void setAllDateResponse() {
        if (!back_pressed) {
            // The bounds are read from the first element only, so a success response is expected
            // to carry at least one element.
            if (state.equals("success")) {
                if (all_date.get(0).getMax_dt() == null || all_date.get(0).getMin_dt() == null) {
                    // If either bound is missing, both are replaced with a fixed wide range, so
                    // period position 0 still has dates to show.
                    min_dt = "2008-01-01";
                    max_dt = "2028-12-31";
                } else {
                    // Keeps the first ten characters, the yyyy-MM-dd part; a value shaped like
                    // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd. trim removes spaces left when a
                    // shorter value is cut.
                    min_dt = all_date.get(0).getMin_dt().substring(0, 10).trim();
                    max_dt = all_date.get(0).getMax_dt().substring(0, 10).trim();
                }
                if (new CollapseCode().isNetworkAvailable(c)) {
                    // Branches are requested only after the dates succeed, keeping the chain in
                    // order. No report request follows passDate directly.
                    calling_orange_service.getBranchName(ip, db);
                } else {
                    showRetrySnackBar("no_network");
                }
            } else {
                // On failure the chain stops here. The retry action and the re-enabled title both
                // restart it through Refresh_Retry.
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }

    /**
     * Stores the branch list and state for setBranchDataResponse. The list is read later by
     * position in onItemSelected.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array_branch_data, String state) {
        if (!back_pressed) {
            this.state = state;
            this.branch_data = array_branch_data;
            setBranchDataResponse();
        }

    }


    /**
     * Builds the branch adapter before checking the state. On success, what is unlocked depends on
     * the report: cause losses, late and receivable installments and total profits are ready now,
     * while balance and transaction forms wait for the per-branch load that onItemSelected starts.
     */
    private void setBranchDataResponse() {
        if (!back_pressed) {
            branch_adapter = new CollapseCode().setbranchDataResponceforDialog(branch_spinner, state, c, branch_data);
            // Either failure status offers a retry that reruns the whole chain, and the title is
            // unlocked so it can do the same.
            if (state.equals("unsuccess") || state.equals("failed")) {

                showRetrySnackBar(state);
                title.setEnabled(true);

            } else {
                // An empty branch list only shows a toast and hides the progress bar. The form's
                // controls are left as they were.
                if (branch_data.size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    toast_msg = new SpannableString(c.getString(R.string.no_branches));
                    // The span covers the whole message so the toast uses the dialog typeface.
                    toast_msg.setSpan(new com.dorrora.dorrora_one.utils.CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(c, toast_msg, Toast.LENGTH_SHORT).show();
                } else if (cust_cause_loses) {
                    progressBar.setVisibility(View.GONE);
                    title.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    new CollapseCode().ButtonState(show, "enable");
                } else if (late_installments) {
                    progressBar.setVisibility(View.GONE);
                    title.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    date.setEnabled(true);
                    new CollapseCode().ButtonState(show, "enable");
                } else if (total_receivable_installments) {
                    progressBar.setVisibility(View.GONE);
                    new CollapseCode().ButtonState(show, "enable");
                    title.setEnabled(true);
                } else if (total_custs_profits) {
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
    }

    /**
     * Appends each page to cust_supp_data and asks for the next page with the same branch until a
     * page comes back short. With 250 entries, pages 1, 2 and 3 bring 100, 100 and 50, and
     * setCustSuppResponse runs once after page 3. A list of exactly 100 needs one more, empty page
     * to finish.
     */
    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> simpleCustSuppModels, String state) {
        if (!back_pressed) {
            this.state = state;
            this.cust_supp_state = state;
            if (state.equals("success")) {
                cust_supp_data.addAll(simpleCustSuppModels);
                // a full page of 100 means more entries may follow
                if (simpleCustSuppModels.size() < 100) {
                    progressBar.setVisibility(View.GONE);
                    title.setEnabled(true);
                    setCustSuppResponse();
                } else {
                    page++;
                    // The next page is requested with the same type as the first one: cust for
                    // both customer forms and vendor for suppliers.
                    if (cust_trans)
                        calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
                    else if (supp_trans)
                        calling_orange_service.getSimplpeSuppData(ip, db, branch_id, "vendor", page);
                    else if (cust_profit_trans)
                        calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
                }
            } else {
                // A failed page keeps whatever was appended so far. The next branch pick or
                // refresh clears the list before loading again.
                showOkSnackBar("failed");
                branch_spinner.setEnabled(true);
                title.setEnabled(true);

            }
        }
    }

    /**
     * Runs once paging has ended. It builds the spinner adapter from the full list and unlocks the
     * form; show stays disabled when the list is empty. For cust_profit_trans the same list feeds
     * cust_spinner instead of cust_supp_spinner.
     */
    private void setCustSuppResponse() {
        if (!back_pressed) {
            if (cust_trans || supp_trans) {
                title.setEnabled(true);
                cust_supp_spinner.setEnabled(true);
                if (state.equals("failed") || state.equals("failed")) {
                    showRetrySnackBar(state);
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    new CollapseCode().ButtonState(show, "disable");
                } else {
                    // An empty list unlocks the branch and date controls but leaves the code field
                    // disabled, since there is nothing to match a code against.
                    if (cust_supp_data.size() == 0) {
                        new CollapseCode().ButtonState(show, "disable");
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                        if (cust_trans)
                            showOkSnackBar("no_cust");
                        else if (supp_trans)
                            showOkSnackBar("no_supp");

                    } else {
                        // The helper receives the spinner and returns the adapter, which is then
                        // set on the spinner explicitly here.
                        cust_supp_adapter = new CollapseCode().setCustSuppWithEditResponse(cust_supp_spinner, state, c, cust_supp_data);
                        cust_supp_spinner.setAdapter(cust_supp_adapter);
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                        code_edit.setEnabled(true);
                        new CollapseCode().ButtonState(show, "enable");
                    }
                }
            } else if (cust_profit_trans) {
                title.setEnabled(true);
                cust_spinner.setEnabled(true);
                if (state.equals("failed") || state.equals("failed")) {
                    showRetrySnackBar(state);
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    new CollapseCode().ButtonState(show, "disable");
                } else {
                    // Same empty-list handling for the profit form, which reports no_cust since
                    // only customers are listed.
                    if (cust_supp_data.size() == 0) {
                        new CollapseCode().ButtonState(show, "disable");
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                        showOkSnackBar("no_cust");
                    } else {
                        // Same adapter building for cust_spinner, which is unlocked again
                        // afterwards together with the rest of the form.
                        cust_supp_adapter = new CollapseCode().setCustSuppWithEditResponse(cust_spinner, state, c, cust_supp_data);
                        cust_spinner.setAdapter(cust_supp_adapter);
                        cust_spinner.setEnabled(true);
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                        code_edit.setEnabled(true);
                        new CollapseCode().ButtonState(show, "enable");
                    }
                }
            }
        }
    }


    /**
     * Writes the picked day into myCalendar and formats it with sdf. For late installments the
     * single date field always gets it. Otherwise flag 0 writes from_date and from, and flag 1
     * writes to_date and to.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int years, int months, int days) {
        // myCalendar keeps the last picked day. Each pick overwrites all three fields, so no part
        // of an earlier pick carries over.
        myCalendar.set(Calendar.YEAR, years);
        myCalendar.set(Calendar.MONTH, months);
        myCalendar.set(Calendar.DAY_OF_MONTH, days);
        if (late_installments)
            date.setText(sdf.format(myCalendar.getTime()));

        else {
            if (flag == 0) {
                from_date.setText(sdf.format(myCalendar.getTime()));
                from = from_date.getText().toString();

            } else {
                to_date.setText(sdf.format(myCalendar.getTime()));
                to = to_date.getText().toString();

            }
        }

    }


    /**
     * Builds an indefinite snackbar whose action reruns Refresh_Retry. The text and button are
     * chosen only for failed, unsuccess and no_network.
     */
    public void showRetrySnackBar(String state) {
        if (!back_pressed) {
            // Hides the progress bar first, so any retry prompt also ends the loading indicator.
            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("failed") || state.equals("unsuccess")) {
                bar_text = new SpannableString(c.getString(R.string.failed));
                bar_button = new SpannableString(c.getString(R.string.retry));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(c.getString(R.string.no_netwrok));
                bar_button = new SpannableString(c.getString(R.string.retry));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            }
            // The typeface span covers the whole message and the whole button label.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses the bar before retrying, so Refresh_Retry starts with no bar on
                    // screen.
                    bar.dismiss();
                    Refresh_Retry();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }


    /**
     * Restarts the load chain from its first request for the open report. Balance and branch-only
     * forms ask for branches again, and period forms ask for the date bounds. Dependent spinners
     * are emptied and controls locked first, and page returns to 1 so customer paging starts over.
     */
    private void Refresh_Retry() {
        dismiss_bar();
        progressBar.setVisibility(View.VISIBLE);
        new CollapseCode().ButtonState(show, "disable");
        page = 1;
        if (supp_balance) {
            progressBar.setVisibility(View.VISIBLE);
            // The branch adapter is cleared too, so every downstream list is rebuilt from the new
            // branch response.
            branch_spinner.setAdapter(null);
            supp_code_spinner_supp_balance.setAdapter(null);
            supp_code1_spinner_supp_balance.setAdapter(null);
            supp_spinner_supp_balance.setAdapter(null);
            group_spinner_supp_balance.setAdapter(null);
            new CollapseCode().ButtonState(show, "disable");
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getBranchName(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (cust_balance) {
            progressBar.setVisibility(View.VISIBLE);
            branch_spinner.setAdapter(null);
            cust_code_spinner_cust_balance.setAdapter(null);
            cust_code1_spinner_cust_balance.setAdapter(null);
            cust_spinner_cust_balance.setAdapter(null);
            group_spinner_cust_balance.setAdapter(null);
            new CollapseCode().ButtonState(show, "disable");
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getBranchName(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (cust_trans || supp_trans) {
            // The list and spinner are emptied here because the new branch response leads to a
            // fresh paged load that appends to cust_supp_data.
            cust_supp_spinner.setAdapter(null);
            cust_supp_spinner.setEnabled(false);
            if (cust_supp_data != null)
                cust_supp_data.clear();
            code_edit.setEnabled(false);
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(c)) {
                // Transaction forms restart from the date bounds, as in setCust_Supp_Trans.
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (cust_profit_trans) {
            cust_spinner.setAdapter(null);
            cust_spinner.setEnabled(false);
            cust_supp_data.clear();
            code_edit.setEnabled(false);
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (cust_cause_loses) {
            // Cause losses restarts from the date bounds. setBranchDataResponse unlocks the form
            // afterwards.
            branch_spinner.setEnabled(false);
            branch_spinner.setAdapter(null);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (late_installments) {
            // Late installments has no period, so it restarts from branches. The date field keeps
            // its text.
            branch_spinner.setEnabled(false);
            branch_spinner.setAdapter(null);
            date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getBranchName(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (total_receivable_installments) {
            // Receivable installments restarts from branches only, with no dates involved.
            branch_spinner.setEnabled(false);
            branch_spinner.setAdapter(null);
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getBranchName(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        } else if (total_custs_profits) {
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        }
    }

    /**
     * Same bar as showRetrySnackBar, but its action only dismisses it. The text depends on state,
     * and this dialog passes no_network, no_cust, no_supp, no_data and failed.
     */
    public void showOkSnackBar(String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("no_branch")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_employee));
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
            } else if (state.equals("no_category")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_category));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(c.getString(R.string.no_netwrok));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            } else if (state.equals("no_store")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_stores_in_this_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_employee));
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

            // The OK action only closes the bar. Nothing is retried.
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
     * Called at the start of most interactions so a message about an earlier action does not stay
     * on screen. It does nothing before the first bar has been created.
     */
    private void dismiss_bar() {
        if (bar != null) {
            if (bar.isShown())
                bar.dismiss();
        }
    }


    /**
     * Sets back_pressed first so any callback that still arrives is ignored. It then cancels each
     * request the service keeps in a static field, skipping those never started, before the
     * dialog's own back handling runs.
     */
    @Override
    public void onBackPressed() {
        back_pressed = true;

        if (CallingOrangeService.date_returnCall != null)
            CallingOrangeService.date_returnCall.cancel();
        if (CallingOrangeService.call_branch != null)
            CallingOrangeService.call_branch.cancel();
        if (CallingOrangeService.supp_data_returnCall != null)
            CallingOrangeService.supp_data_returnCall.cancel();
        if (CallingOrangeService.cust_data_returnCall != null)
            CallingOrangeService.cust_data_returnCall.cancel();
        if (CallingOrangeService.cust_balance_returnCall != null)
            CallingOrangeService.cust_balance_returnCall.cancel();
        if (CallingOrangeService.supp_balance_returnCall != null)
            CallingOrangeService.supp_balance_returnCall.cancel();
        if (CallingOrangeService.customer_profit_trans_returnCall != null) {
            CallingOrangeService.customer_profit_trans_returnCall.cancel();
        }
        if (CallingOrangeService.total_customers_profit_returnCall != null) {
            CallingOrangeService.total_customers_profit_returnCall.cancel();
        }
        if (CallingOrangeService.customer_cause_losses_returnCall != null) {
            CallingOrangeService.customer_cause_losses_returnCall.cancel();
        }
        if (CallingOrangeService.late_installment_returnCall != null) {
            CallingOrangeService.late_installment_returnCall.cancel();
        }
        if (CallingOrangeService.total_payable_installments_returnCall != null) {
            CallingOrangeService.total_payable_installments_returnCall.cancel();
        }
        if (CallingOrangeService.cust_supp_trans_returnCall != null) {
            CallingOrangeService.cust_supp_trans_returnCall.cancel();
        }
        // The inherited back handling runs last, after all cancellations.
        super.onBackPressed();
    }

    /**
     * Left empty, so an account info response changes nothing here.
     */
    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info_data, String state) {

    }

    /**
     * Stores the branch's suppliers and groups and unlocks the branch and title.
     * setSuppBalanceDiaResponse then fills the spinners.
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
     * Stores the branch's customers and groups. Every path of setCustBalanceDiaResponse unlocks
     * branch_spinner again.
     */
    @Override
    public void passCustBalanceDia(ArrayList<CustDataModel> cust_data, ArrayList<CustGroupDataModel> cust_group_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.cust_data = cust_data;
            this.cust_group_data = cust_group_data;
            this.state = state;
            title.setEnabled(true);
            setCustBalanceDiaResponse();
        }
    }

    /**
     * Stores the balance rows and state. The handler unlocks the form and either reports or opens
     * the report screen.
     */
    @Override
    public void passSuppBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.supp_balance_data = supp_balance_data;
            this.state = state;
            setSuppBalanceDataResponse();
        }
    }

    @Override
    public void passCustBalanceData(ArrayList<CustBalanceModel> cust_balance_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.cust_balance_data = cust_balance_data;
            this.state = state;
            setCustDataResponse();
        }

    }

    /**
     * Stores the profit transaction rows. setCustProfitTransResponse unlocks the form and decides
     * what to show.
     */
    @Override
    public void passCustProfitTrans(ArrayList<CustomerProfitTransModel> customer_profit_trans_data, String state) {
        if (!back_pressed) {
            this.customer_profit_trans_data = customer_profit_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setCustProfitTransResponse();
        }
    }

    /**
     * Stores the total profit rows for setTotalCustomersProfitResponse.
     */
    @Override
    public void passTotalCustomersProfit(ArrayList<TotalCustomersProfitModel> total_customers_profit_data, String state) {
        if (!back_pressed) {
            this.total_customers_profit_data = total_customers_profit_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setTotalCustomersProfitResponse();
        }
    }

    /**
     * Stores the cause-losses rows for setCustomersCauseLossesResponse.
     */
    @Override
    public void passCustomersCauseLosses(ArrayList<CustomersCauseLossesModel> custs_cause_losses_data, String state) {
        if (!back_pressed) {
            this.customers_cause_losses_data = custs_cause_losses_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setCustomersCauseLossesResponse();
        }
    }

    /**
     * Stores the late installment rows for setLateInstallmentsResponse.
     */
    @Override
    public void passLateInstallments(ArrayList<LateInstallmentsModel> late_installments, String state) {
        if (!back_pressed) {
            this.late_installments_data = late_installments;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setLateInstallmentsResponse();
        }
    }

    /**
     * Stores the receivable installment rows for setTotalPayableInstallmentsResponse.
     */
    @Override
    public void passTotalPayableInstallments(ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data, String state) {
        if (!back_pressed) {
            this.total_payable_installments_data = total_payable_installments_data;
            progressBar.setVisibility(View.GONE);
            this.state = state;
            setTotalPayableInstallmentsResponse();
        }
    }

    /**
     * Stores the transaction rows for setCustSuppTransResponse.
     */
    @Override
    public void passCustSuppTransData(ArrayList<CustSuppTransModel> cust_supp_trans_data, String state) {
        if (!back_pressed) {
            this.cust_supp_trans_data = cust_supp_trans_data;
            progressBar.setVisibility(View.GONE);
            this.state = state;
            setCustSuppTransResponse();
        }
    }

    /**
     * Unlocks every control that getCustSuppTrans locked. It then shows a failure, shows an empty
     * result, or opens the report screen with the filters and rows.
     */
    private void setCustSuppTransResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            code_edit.setEnabled(true);
            cust_supp_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            general_cust_trans_supp_trans.setEnabled(true);
            detailed_cust_trans_supp_trans.setEnabled(true);
            explaining_enrollment_cust_trans_supp_trans.setEnabled(true);
            explainig_currency_cust_trans_supp_trans.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            // Both failure statuses show the same OK snackbar. The form is already unlocked, so
            // the user can adjust it and press show again.
            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                // An empty result only shows the no_data message. The report screen is opened only
                // when there are rows.
                if (cust_supp_trans_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("report_name", report_name);
                    i.putExtra("cust_supp_id", cust_supp_id);
                    // The code is read from the field, which onItemSelected keeps in step with the
                    // selected entry.
                    i.putExtra("cust_supp_code", code_edit.getText().toString());
                    i.putExtra("cust_supp_name", cust_supp_name_text);
                    // The rows go as a parcelable list extra, so CustSuppTransModel must be
                    // Parcelable for this call to compile.
                    i.putParcelableArrayListExtra("cust_supp_trans_data", cust_supp_trans_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Unlocks the branch, title and show, then opens the report screen with the branch and rows,
     * or shows a message.
     */
    private void setTotalPayableInstallmentsResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);

            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (total_payable_installments_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("report_name", report_name);
                    i.putParcelableArrayListExtra("total_payable_installments_data", total_payable_installments_data);
                    c.startActivity(i);
                }
            }
        }
    }

    private void setLateInstallmentsResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            date.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (late_installments_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    // The date field's text is passed as until_date, the same text that was sent
                    // with the request.
                    i.putExtra("until_date", date.getText().toString());
                    i.putExtra("report_name", report_name);
                    i.putParcelableArrayListExtra("late_installments_data", late_installments_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Unlocks the branch and period controls, then opens the report screen with the date range and
     * rows, or shows a message.
     */
    private void setCustomersCauseLossesResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            period_spinner.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (customers_cause_losses_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("report_name", report_name);
                    i.putParcelableArrayListExtra("custs_cause_lose_data", customers_cause_losses_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Same flow as the cause-losses handler, for the total profit rows.
     */
    private void setTotalCustomersProfitResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            period_spinner.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (total_customers_profit_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("report_name", report_name);
                    i.putParcelableArrayListExtra("total_custs_profit_data", total_customers_profit_data);
                    c.startActivity(i);
                }
            }
        }

    }

    /**
     * Passes cust_id and the selected entry's name. No branch_id is put here, matching the
     * request, which sent none.
     */
    private void setCustProfitTransResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            code_edit.setEnabled(true);
            cust_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (customer_profit_trans_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("cust_id", cust_id);
                    i.putExtra("cust_name", cust_supp_name_text);
                    i.putExtra("report_name", report_name);
                    i.putParcelableArrayListExtra("cust_profit_trans_data", customer_profit_trans_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Unlocks the whole customer balance form, then opens the report screen. Every filter flag and
     * id goes along with the rows.
     */
    private void setCustDataResponse() {
        if (!back_pressed) {
            cust_code_cust_balance.setEnabled(true);
            branch_name_cust_balance.setEnabled(true);
            period_cust_balance.setEnabled(true);
            cust_selection_cust_balance.setEnabled(true);
            group_cust_balance.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            cust_code_spinner_cust_balance.setEnabled(true);
            cust_code1_spinner_cust_balance.setEnabled(true);
            cust_spinner_cust_balance.setEnabled(true);
            branch_spinner.setEnabled(true);
            group_spinner_cust_balance.setEnabled(true);
            report_currency_spinner.setEnabled(true);
            title.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");

            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (cust_balance_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    // The filter flags go with their ids, so a flag of 0 tells the screen to
                    // ignore the id that follows it.
                    i.putExtra("branch_filter", branch_filter);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("period_filter", period_filter);
                    i.putExtra("cust_code_filter", cust_code_filter);
                    i.putExtra("from_cust_id1", from_cust_id1);
                    i.putExtra("to_cust_id2", to_cust_id2);
                    i.putExtra("cust_filter", cust_filter);
                    i.putExtra("cust_id", cust_id);
                    i.putExtra("cust_group_filter", cust_group_filter);
                    i.putExtra("group_id", group_id);
                    i.putExtra("currency", currency);
                    i.putExtra("report_name", report_name);
                    i.putParcelableArrayListExtra("cust_balance_data", cust_balance_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Supplier counterpart of setCustDataResponse, with the supplier ids and flags passed under
     * their own keys.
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

            if (state.equals("unsuccess") || state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (supp_balance_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("branch_filter", branch_filter);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("period_filter", period_filter);
                    i.putExtra("supp_code_filter", supp_code_filter);
                    i.putExtra("from_supp_id1", from_supp_id1);
                    i.putExtra("to_supp_id2", to_supp_id2);
                    i.putExtra("supp_filter", supp_filter);
                    i.putExtra("supp_id", supp_id);
                    i.putExtra("supp_group_filter", supp_group_filter);
                    i.putExtra("group_id", group_id);
                    i.putExtra("currency", currency);
                    i.putExtra("report_name", report_name);
                    i.putParcelableArrayListExtra("supp_balance_data", supp_balance_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Left empty, so a verify response changes nothing here.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> array_verify, ArrayList<VerifyModel> orange_CompanyCurrency, String state) {

    }


    /**
     * Fills the two code spinners and the supplier spinner from the same supp_data, so one
     * position means one supplier in all three; supp_data_adapter ends up holding only the last
     * adapter built. An empty supplier list keeps show disabled, and an empty group list leaves
     * the group spinner with the null adapter set at the branch pick.
     */
    private void setSuppBalanceDiaResponse() {
        if (!back_pressed) {
            // Either failure status offers a retry and unlocks branch_spinner, so the user can
            // also pick another branch.
            if (state.equals("unsuccess") || state.equals("failed")) {

                showRetrySnackBar(state);
                branch_spinner.setEnabled(true);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                if (supp_data.size() == 0) {
                    new CollapseCode().ButtonState(show, "disable");
                    branch_spinner.setEnabled(true);
                    showOkSnackBar("no_supp");
                } else {
                    supp_data_adapter = new CollapseCode().setSuppInSuppBalanceResponse(supp_code_spinner_supp_balance, state, c, supp_data);
                    supp_data_adapter = new CollapseCode().setSuppInSuppBalanceResponse(supp_code1_spinner_supp_balance, state, c, supp_data);
                    supp_data_adapter = new CollapseCode().setSuppInSuppBalanceResponse(supp_spinner_supp_balance, state, c, supp_data);
                    branch_spinner.setEnabled(true);
                    new CollapseCode().ButtonState(show, "enable");
                }

                // The group list is checked separately, so suppliers can load even when a branch
                // has no groups.
                if (supp_group_data.size() == 0) {
                    branch_spinner.setEnabled(true);
                } else {
                    supp_group_adapter = new CollapseCode().setSuppGroupInSuppBalanceResponse(group_spinner_supp_balance, state, c, supp_group_data);
                }


            }

        }
    }

    /**
     * Customer counterpart of setSuppBalanceDiaResponse. The three customer spinners all share
     * cust_data, so a position means the same customer in each.
     */
    private void setCustBalanceDiaResponse() {
        if (!back_pressed) {
            if (state.equals("unsuccess") || state.equals("failed")) {

                showRetrySnackBar(state);
                branch_spinner.setEnabled(true);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                if (cust_data.size() == 0) {
                    new CollapseCode().ButtonState(show, "disable");
                    branch_spinner.setEnabled(true);
                    showOkSnackBar("no_cust");
                } else {
                    cust_data_adapter = new CollapseCode().setCustInCustBalanceResponse(cust_code_spinner_cust_balance, state, c, cust_data);
                    cust_data_adapter = new CollapseCode().setCustInCustBalanceResponse(cust_code1_spinner_cust_balance, state, c, cust_data);
                    cust_data_adapter = new CollapseCode().setCustInCustBalanceResponse(cust_spinner_cust_balance, state, c, cust_data);
                    branch_spinner.setEnabled(true);
                    new CollapseCode().ButtonState(show, "enable");
                }

                // An empty group list leaves the group spinner empty while customers still load.
                if (cust_group_data.size() == 0) {
                    branch_spinner.setEnabled(true);
                } else {
                    cust_group_data_adapter = new CollapseCode().setCustGroupInCustBalanceResponse(group_spinner_cust_balance, state, c, cust_group_data);
                }


            }

        }
    }

    /**
     * Unused. Only afterTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Reacts only to the code field. It leaves the spinner alone until a list has loaded, that is
     * while cust_supp_state is null, failed or unsuccess, or while the list is empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == code_edit.getEditableText()) {
            dismiss_bar();
            if (cust_trans || supp_trans || cust_profit_trans) {
                if (cust_supp_state == null || cust_supp_state.equals("failed") || cust_supp_state.equals("unsuccess") || cust_supp_data.size() == 0) {

                } else {
                    setAfterCodeChanged();
                }
            }
        }
    }

    /**
     * Index chosen by setAfterCodeChanged. It is only read within that method.
     */
    int selection;

    // selects the entry whose code matches the typed code, or the last placeholder entry when none does
    private void setAfterCodeChanged() {
        if (cust_trans || supp_trans) {

            // Starts at the last index. With five entries it is 4, and typing a code found at
            // index 2 moves it to 2 and enables show, while an unknown code leaves it at 4 and
            // show disabled.
            selection = cust_supp_data.size() - 1;
            if (code_edit.getText().toString().equals("")) {
                cust_supp_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                // The loop does not stop at a match, so if codes repeat, the last matching entry
                // wins. Entries with a null code are skipped.
                for (int i = 0; i < cust_supp_data.size(); i++) {
                    if (cust_supp_data.get(i).getCust_supp_code() != null) {
                        if (cust_supp_data.get(i).getCust_supp_code().equals(code_edit.getText().toString())) {
                            selection = i;
                            new CollapseCode().ButtonState(show, "enable");
                        }

                    }
                }
            }

            // The check after setSelection decides the show button from the final index alone,
            // overriding the enable done inside the loop.
            cust_supp_spinner.setSelection(selection);
            if (selection == cust_supp_data.size() - 1) {
                cust_supp_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                new CollapseCode().ButtonState(show, "enable");
            }


        } else if (cust_profit_trans) {
            // Same lookup for cust_spinner in the profit form, comparing each entry's code with
            // the typed text.
            selection = cust_supp_data.size() - 1;
            if (code_edit.getText().toString().equals("")) {
                cust_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                for (int i = 0; i < cust_supp_data.size(); i++) {
                    if (cust_supp_data.get(i).getCust_supp_code().equals(code_edit.getText().toString())) {
                        selection = i;
                        new CollapseCode().ButtonState(show, "enable");
                    }
                }
            }

            // As above, the final index alone decides whether show is enabled.
            cust_spinner.setSelection(selection);
            if (selection == cust_supp_data.size() - 1) {
                cust_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show, "disable");
            } else {
                new CollapseCode().ButtonState(show, "enable");
            }


        }
    }

}
