/*
 * Builds the filter dialog for a group of account reports, chosen by the report_name passed to the
 * constructor, and for account_trans and total_account_trans opens SuperDorroraOneReportScreen
 * with the rows that come back. onCreate sets the one mode flag that matches a known report name
 * and calls a setup method. That method inflates the mode's layout and starts a chain of
 * CallingOrangeService requests: first the date range, then branches, then accounts or banks once
 * the branch spinner reports a selection, and for account_trans_with the filter lists too. Each
 * reply arrives through a pass* callback that stores the list and a status string in fields, and a
 * set*Response method then fills spinners and re-enables controls. Clicks, spinner picks and
 * code-field edits update report_name and the selected ids. back_pressed, set by close or back,
 * makes every later callback return without touching the views.
 */
package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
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
import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.reportmodel.AssetsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.BankDataModel;
import com.dorrora.dorrora_one.model.reportmodel.DuringDealingModel;
import com.dorrora.dorrora_one.model.reportmodel.ShiftsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.TaxDataModel;
import com.dorrora.dorrora_one.model.reportmodel.UserDataModel;
import com.dorrora.dorrora_one.model.reportmodel.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDataFilterModel;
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
 * The dialog is its own listener for dates, clicks, spinner selections and text edits. Each
 * handler below therefore switches on the view id, or compares the Editable, to tell its sources
 * apart. It is also handed to CallingOrangeService, which delivers every reply by calling the
 * pass* methods on it.
 */
public class AccountsReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {
    /**
     * Mode flags: onCreate's switch sets the one that matches report_name and nothing clears it,
     * so every later branch tests these flags to know which controls exist.
     * allAccountTransWithDiaLoaded is different: it records whether the account_trans_with filter
     * lists last loaded successfully.
     */
    boolean bank_trans, total_account_trans, portfolio_of_zemam, returned_portfolio, account_trans, portfolio, finance_paper_trans, portfolio_of_bank, account_trans_with, allAccountTransWithDiaLoaded;
    /**
     * Set by the close button and by onBackPressed. Each pass* callback and response method checks
     * it first, so a reply that lands after the dialog goes away neither touches its views nor
     * starts the report screen.
     */
    boolean back_pressed;
    CollapseCode collapseCode = new CollapseCode();
    /**
     * ip and db come from the stored user data and go into every service call. state holds the
     * status of the latest reply of any kind. account_state and bankState keep only the account
     * and bank statuses and stay null until those replies arrive, which makes afterTextChanged
     * skip code lookups until then.
     */
    String ip, db, state, account_state, bankState;
    PassDataInterface passDataInterface;
    ProgressBar progressBar;
    HashMap<String, Object> user;
    CallingOrangeService calling_orange_service;
    /**
     * The activity passed in. It serves as the Context for resources, adapters and the network
     * check, and it starts the report screen.
     */
    Activity c;
    View view;
    /**
     * Texts for snackbars and toasts; the custom typeface is applied to them with
     * CustomTypefaceSpan before they are shown.
     */
    SpannableString bar_text, toast_msg;
    SpannableString bar_button;
    /**
     * The snackbar most recently shown by this dialog, which dismiss_bar hides. collapseCode.bar
     * is a separate snackbar held by the collapseCode instance, and only the date-field clicks
     * dismiss it.
     */
    Snackbar bar;
    SimpleDateFormat sdf;
    String myFormat;
    EditText code_edit, finance_edit;
    DatePickerDialog datepickerdialog;
    /**
     * Shared by both date fields: onDateSet writes the picked day into it and formats it into
     * whichever field flag points at.
     */
    Calendar myCalendar = Calendar.getInstance();
    Typeface typeface;
    LayoutInflater inflator;
    SharedPreference shared_preference;
    TextView title, to_date, from_date;
    /**
     * In bank mode bankSpinner is bound to the account_name_spinner view id, so
     * account_name_spinner stays null there, and the account_name_spinner case of onItemSelected
     * runs its bank branch instead.
     */
    CustomSearchableSpinner period_spinner, account_name_spinner, bankSpinner, branch_spinner;
    Button daily, weekly, monthly, yearly, general, detailed, explaining_currency, explaining_restrictions, show, close;
    String from, to, branch_name, account_name, bankName;
    /**
     * branch_id, account_id and bankId are the current selections sent with requests. selection is
     * the index the setAfter*CodeChanged methods settle on, and code_edit_value is the last typed
     * code cut to an int.
     */
    int branch_id, account_id, selection, code_edit_value, bankId;
    ArrayList<AccountTransModel> account_trans_data;
    /**
     * Both fields point to one list, because passAccountData assigns the same argument to each;
     * the second one feeds the professor account filter in account_trans_with mode.
     */
    ArrayList<AccountsDataModel> account_data, account_data_in_filter;
    /**
     * position is the 1-based choice in show_trans_with_spinner, and common_id and common_name
     * hold the id and name picked in the visible filter spinner. flag is 0 while the from field is
     * being picked and 1 for the to field.
     */
    int position, common_id, flag;
    /**
     * min_dt and max_dt are the yyyy-MM-dd bounds taken from the date reply and used when period
     * index 0 is chosen; period holds the label of the chosen period.
     */
    String max_dt, min_dt, common_name, period;
    /**
     * Starts as the dialog kind from the constructor. The setup methods and variant buttons then
     * overwrite it with the key sent to the service and put into the report intent, such as
     * general_account_trans or weekly_total_account_trans. setAllPortfolio and
     * setFinancePaperTrans keep the original value.
     */
    String report_name;
    /**
     * Two-element result of CollapseCode.setPeriod: index 0 is the from date and index 1 the to
     * date, both written into the date fields.
     */
    String[] Date;
    /**
     * Built once in the constructor and reused for every successful show, so each launch
     * overwrites the same extra keys before startActivity.
     */
    Intent i;
    ArrayAdapter<String> arrayAdapter;
    ArrayAdapter<AccountsDataModel> account_adapter, account_in_filter_adapter;
    ArrayList<BankDataInvoiceModel> bankData;
    ArrayList<BankDataModel> bank_data;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<DateModel> all_date;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<BankDataInvoiceModel> bankDataAdapter;
    ArrayAdapter<BankDataModel> bank_data_adapter;
    ArrayList<TotalAccountTransModel> total_account_trans_data;


    //Account Trans With Variables
    ArrayList<StorageDataFilterModel> storage_data;
    ArrayList<VisaDataModel> visa_data;
    ArrayList<CustSuppFilterModel> cust_supp_data;
    ArrayList<DuringDealingModel> dealing_data;
    ArrayList<AssetsDataModel> assets_data;
    ArrayList<ShiftsDataModel> shift_data;
    ArrayList<UserDataModel> users_data;
    ArrayList<CategoriesDataFilterModel> category_data;
    ArrayList<TaxDataModel> tax_data;
    ArrayAdapter<StorageDataFilterModel> storage_data_adapter;
    ArrayAdapter<VisaDataModel> visa_data_adapter;
    ArrayAdapter<CustSuppFilterModel> cust_supp_data_adapter;
    ArrayAdapter<DuringDealingModel> dealing_adapter;
    ArrayAdapter<AssetsDataModel> assets_data_adapter;
    ArrayAdapter<ShiftsDataModel> shift_data_adapter;
    ArrayAdapter<UserDataModel> users_data_adapter;
    ArrayAdapter<CategoriesDataFilterModel> category_data_adapter;
    ArrayAdapter<TaxDataModel> tax_data_adapter;
    /**
     * Containers for the per-filter spinners in account_trans_with mode; showLayouts keeps one of
     * them visible and hides the rest.
     */
    LinearLayout period_linear, calendar, bank_spinner_layout, visa_spinner_layout, cust_supp_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout, categories_spinner_layout, treasure_spinner_layout, users_spinner_layout, during_trans_spinner_layout;
    LinearLayout all_layout_under_show_trans_with_spinner, professor_account_spinner_layout;
    Spinner show_trans_with_spinner;
    Spinner categories_spinner, cust_supp_spinner, taxes_spinner, users_spinner, work_shifts_spinner, fixed_assets_spinner, bank_spinner, visa_spinner, during_trans_spinner, treasure_spinner, professor_account_spinner;

    /**
     * Only stores the activity and report kind and prepares the report intent; views and network
     * calls wait for onCreate.
     */
    public AccountsReportDialog(Activity a, String report_name) {
        super(a);
        this.c = a;
        this.report_name = report_name;
        i = new Intent(c, SuperDorroraOneReportScreen.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires a window feature to be requested before content is added, so this must
        // run before any setup method calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // This asset font is applied to spinner items and to snackbar and toast texts throughout
        // the dialog.
        typeface = Typeface.createFromAsset(c.getAssets(), "font/dorrora.ttf");
        shared_preference = new SharedPreference(c);
        // The stored user map supplies the ip and db strings that are passed to each
        // CallingOrangeService request.
        user = shared_preference.getUserData();
        ip = (String) user.get("ip");
        db = (String) user.get("db");
        passDataInterface = this;
        // The service calls back into the pass* methods of this dialog, which is why each of them
        // checks back_pressed before touching any view.
        calling_orange_service = new CallingOrangeService(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Picks the mode: each case sets one flag and builds that mode's layout. The four
        // portfolio kinds share setAllPortfolio, which reads report_name again to choose the
        // title. A name missing from this switch sets no flag and builds no layout.
        switch (report_name) {
            case "bank_trans":
                bank_trans = true;
                setBankTrans();
                break;
            //Total Account Trans  .....................................
            case "total_account_trans":
                total_account_trans = true;
                setTotalAccountTrans();
                break;
            //Account Trans With .....................................
            case "account_trans_with":
                account_trans_with = true;
                setAccountTransWith();
                break;
            //Portfolio of bank .....................................
            case "portfolio_of_bank":
                portfolio_of_bank = true;
                setAllPortfolio();
                break;
            //Finance Paper Trans .....................................
            case "finance_paper_trans":
                finance_paper_trans = true;
                setFinancePaperTrans();
                break;
            //Portfolio .....................................
            case "portfolio":
                portfolio = true;
                setAllPortfolio();
                break;
            //Portfolio of Zemam .....................................
            case "portfolio_of_zemam":
                portfolio_of_zemam = true;
                setAllPortfolio();
                break;
            //Returned Portfolio .....................................
            case "returned_portfolio":
                returned_portfolio = true;
                setAllPortfolio();
                break;
            //Account Trans .....................................
            case "account_trans":
                account_trans = true;
                setAccountTrans();
                break;

        }
        // Created after the setup methods have started their network calls; nothing reads it until
        // a date field is tapped. It opens on myCalendar's date at this point, which is the
        // current day.
        datepickerdialog = new DatePickerDialog(c, this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Locale.US keeps digits and separators fixed regardless of the device locale, so picked
        // dates match the yyyy-MM-dd strings cut from the date reply.
        myFormat = "yyyy-MM-dd";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
    }

    /**
     * Builds the account_trans_with dialog. It holds the account controls plus a show-with spinner
     * and eleven filter spinners, one per kind of counterpart, each in its own container that
     * showLayouts toggles. The load chain starts with the date request.
     */
    private void setAccountTransWith() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.account_trans_with_dia, null, false);
        setContentView(view);

        // Looked up on the dialog rather than on view; both search the same tree because view was
        // just set as the content.
        show_trans_with_spinner = (Spinner) findViewById(R.id.show_trans_with_spinner);
        show_trans_with_spinner.setOnItemSelectedListener(this);

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        // The controls start disabled and are enabled only once the load chain has delivered the
        // accounts and then the filter lists.
        branch_spinner.setEnabled(false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        // Default variant; general is passed first to setColor below, which is the order the click
        // handlers use for the chosen variant.
        report_name = "general_account_trans_with";

        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);
        period_spinner.setOnItemSelectedListener(this);
        arrayAdapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(arrayAdapter);
        // Index 11 of the period adapter. When the spinner reports this pick, onItemSelected fills
        // both date fields from CollapseCode.setPeriod, because only index 0 uses min_dt and
        // max_dt.
        period_spinner.setSelection(11);

        branch_spinner.setOnItemSelectedListener(this);

        account_name_spinner = (CustomSearchableSpinner) view.findViewById(R.id.account_name_spinner);
        account_name_spinner.setOnItemSelectedListener(this);
        account_name_spinner.setEnabled(false);

        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);

        general = (Button) view.findViewById(R.id.general);
        detailed = (Button) view.findViewById(R.id.detailed);
        explaining_currency = (Button) view.findViewById(R.id.explaining_currency);
        explaining_restrictions = (Button) view.findViewById(R.id.explaining_restrictions);
        general.setOnClickListener(this);
        detailed.setOnClickListener(this);
        explaining_currency.setOnClickListener(this);
        explaining_restrictions.setOnClickListener(this);
        new CollapseCode().setColor(general, detailed, explaining_restrictions, explaining_currency);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);


        // The show-with adapter is attached one second later, through a Handler on the current
        // thread. Until then the spinner is empty and reports no selection, so no filter container
        // is toggled.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setShowTransWithSpinner();
            }
        }, 1000);

        // These lookups run synchronously, before the delayed adapter is attached, so every
        // container and filter spinner is bound when the first show-with selection arrives.
        all_layout_under_show_trans_with_spinner = (LinearLayout) findViewById(R.id.all_layout_under_show_trans_with_spinner);
        during_trans_spinner_layout = (LinearLayout) findViewById(R.id.during_trans_spinner_layout);
        during_trans_spinner = (Spinner) findViewById(R.id.during_trans_spinner);
        during_trans_spinner.setOnItemSelectedListener(this);

        professor_account_spinner_layout = (LinearLayout) findViewById(R.id.professor_account_spinner_layout);
        professor_account_spinner = (Spinner) findViewById(R.id.professor_account_spinner);
        professor_account_spinner.setOnItemSelectedListener(this);

        treasure_spinner_layout = (LinearLayout) findViewById(R.id.treasure_spinner_layout);
        treasure_spinner = (Spinner) findViewById(R.id.treasure_spinner);
        treasure_spinner.setOnItemSelectedListener(this);

        cust_supp_spinner_layout = (LinearLayout) findViewById(R.id.cust_supp_spinner_layout);
        cust_supp_spinner = (Spinner) findViewById(R.id.cust_supp_spinner);
        cust_supp_spinner.setOnItemSelectedListener(this);

        bank_spinner_layout = (LinearLayout) findViewById(R.id.bank_spinner_layout);
        bank_spinner = (Spinner) findViewById(R.id.bank_spinner);
        bank_spinner.setOnItemSelectedListener(this);

        visa_spinner_layout = (LinearLayout) findViewById(R.id.visa_spinner_layout);
        visa_spinner = (Spinner) findViewById(R.id.visa_spinner);
        visa_spinner.setOnItemSelectedListener(this);

        categories_spinner_layout = (LinearLayout) findViewById(R.id.categories_spinner_layout);
        categories_spinner = (Spinner) findViewById(R.id.categories_spinner);
        categories_spinner.setOnItemSelectedListener(this);

        users_spinner_layout = (LinearLayout) findViewById(R.id.users_spinner_layout);
        users_spinner = (Spinner) findViewById(R.id.users_spinner);
        users_spinner.setOnItemSelectedListener(this);

        work_shifts_spinner_layout = (LinearLayout) findViewById(R.id.work_shifts_spinner_layout);
        work_shifts_spinner = (Spinner) findViewById(R.id.work_shifts_spinner);
        work_shifts_spinner.setOnItemSelectedListener(this);

        fixed_assets_spinner_layout = (LinearLayout) findViewById(R.id.fixed_assets_spinner_layout);
        fixed_assets_spinner = (Spinner) findViewById(R.id.fixed_assets_spinner);
        fixed_assets_spinner.setOnItemSelectedListener(this);

        taxes_spinner_layout = (LinearLayout) findViewById(R.id.taxes_spinner_layout);
        taxes_spinner = (Spinner) findViewById(R.id.taxes_spinner);
        taxes_spinner.setOnItemSelectedListener(this);

        // Starts the load chain with the date range, and passDate continues it. With no network
        // the retry snackbar appears instead, and the title, which acts as a refresh button, is
        // enabled.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


    }

    /**
     * Attaches the options from R.array.show_trans_with_spinner. The anonymous adapter restyles
     * each item with the custom font and centred text: size 12 and black in the closed spinner,
     * size 13 in the theme colour in the drop-down.
     */
    private void setShowTransWithSpinner() {
        ArrayAdapter o = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, c.getResources().getStringArray(R.array.show_trans_with_spinner)) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                // super.getView inflates simple_spinner_item, whose root is a TextView, and the
                // casts below rely on that.
                View view = super.getView(position, convertView, parent);

                ((TextView) view).setTypeface(typeface);
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextColor(Color.BLACK);
                ((TextView) view).setTextSize(12);

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView text = (TextView) view;
                ((TextView) view).setTypeface(typeface);
                ((TextView) view).setGravity(Gravity.CENTER);
                text.setTextSize(13);
                text.setTextColor(c.getResources().getColor(R.color.super_color1));
                return view;
            }
        };
        show_trans_with_spinner.setAdapter(o);
    }

    /**
     * Builds the total_account_trans dialog. It offers a daily, weekly, monthly or yearly grouping
     * instead of the general/detailed variants and starts the same date-first load chain.
     */
    private void setTotalAccountTrans() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.total_account_trans_dia, null, false);
        setContentView(view);

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setEnabled(false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        // Default grouping; daily is passed first to setColor below to match it.
        report_name = "daily_total_account_trans";

        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);
        period_spinner.setOnItemSelectedListener(this);
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        arrayAdapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(arrayAdapter);
        period_spinner.setSelection(11);

        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        account_name_spinner = (CustomSearchableSpinner) view.findViewById(R.id.account_name_spinner);
        account_name_spinner.setOnItemSelectedListener(this);
        account_name_spinner.setEnabled(false);
        account_name_spinner.setTitle(c.getResources().getString(R.string.choose_account_name));
        account_name_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        calendar = (LinearLayout) view.findViewById(R.id.calendar);
        period_linear = (LinearLayout) view.findViewById(R.id.period_linear);

        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);

        daily = (Button) view.findViewById(R.id.daily);
        weekly = (Button) view.findViewById(R.id.weekly);
        monthly = (Button) view.findViewById(R.id.monthly);
        yearly = (Button) view.findViewById(R.id.yearly);
        daily.setOnClickListener(this);
        weekly.setOnClickListener(this);
        monthly.setOnClickListener(this);
        yearly.setOnClickListener(this);
        new CollapseCode().setColor(daily, weekly, monthly, yearly);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


    }

    /**
     * Builds the layout shared by the four portfolio kinds, which has only a branch spinner and
     * the buttons. Unlike the other modes it skips the date request and asks for branches
     * directly, and picking a branch only records its id and name.
     */
    private void setAllPortfolio() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.total_receivable_installments_dia, null, false);
        setContentView(view);

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setEnabled(false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        // report_name still holds the constructor value here, because this setup does not
        // overwrite it.
        switch (report_name) {
            case "returned_portfolio":
                title.setText(c.getResources().getString(R.string.returned_portfolio));
                break;

            case "portfolio":
                title.setText(c.getResources().getString(R.string.portfolio));
                break;

            case "portfolio_of_zemam":
                title.setText(c.getResources().getString(R.string.portfolio_of_zemam));
                break;

            case "portfolio_of_bank":
                title.setText(c.getResources().getString(R.string.portfolio_of_bank));
                break;
        }

        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            // For these modes, setBranchDataResponse enables show, the title and the branch
            // spinner once the branch list arrives.
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    /**
     * Builds the account_trans dialog: branch, account, account code, period, date range and four
     * report variants. Its inputs stay disabled until the account reply arrives.
     */
    private void setAccountTrans() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.account_trans_dia, null, false);
        setContentView(view);

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setEnabled(false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        // Default variant, matching general being passed first to setColor below.
        report_name = "general_account_trans";

        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);
        period_spinner.setOnItemSelectedListener(this);
        arrayAdapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(arrayAdapter);
        period_spinner.setSelection(11);
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        account_name_spinner = (CustomSearchableSpinner) view.findViewById(R.id.account_name_spinner);
        account_name_spinner.setOnItemSelectedListener(this);
        account_name_spinner.setEnabled(false);
        account_name_spinner.setTitle(c.getResources().getString(R.string.choose_account_name));
        account_name_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);

        general = (Button) view.findViewById(R.id.general);
        detailed = (Button) view.findViewById(R.id.detailed);
        explaining_currency = (Button) view.findViewById(R.id.explaining_currency);
        explaining_restrictions = (Button) view.findViewById(R.id.explaining_restrictions);
        general.setOnClickListener(this);
        detailed.setOnClickListener(this);
        explaining_currency.setOnClickListener(this);
        explaining_restrictions.setOnClickListener(this);
        new CollapseCode().setColor(general, detailed, explaining_restrictions, explaining_currency);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


    }

    /**
     * Builds the bank_trans dialog on the account_trans layout, reusing its account spinner and
     * code field for banks. The spinner becomes bankSpinner, and the code field is matched against
     * bank numbers.
     */
    private void setBankTrans() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.account_trans_dia, null, false);
        setContentView(view);

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setEnabled(false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        title.setText(c.getResources().getString(R.string.bank_trans));

        report_name = "general_bank_trans";

        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);
        period_spinner.setOnItemSelectedListener(this);
        arrayAdapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(arrayAdapter);
        period_spinner.setSelection(11);
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        // Same view id as account_name_spinner in account_trans mode; onItemSelected tells the two
        // apart by the bank_trans flag.
        bankSpinner = (CustomSearchableSpinner) view.findViewById(R.id.account_name_spinner);
        bankSpinner.setOnItemSelectedListener(this);
        bankSpinner.setEnabled(false);
        bankSpinner.setTitle(c.getResources().getString(R.string.choose_account_name));
        bankSpinner.setPositiveButton(c.getResources().getString(R.string.close));

        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);
        // Plain text input, because setAfterBankCodeChanged compares bank numbers as strings
        // rather than parsing them as numeric codes.
        code_edit.setInputType(InputType.TYPE_CLASS_TEXT);

        general = (Button) view.findViewById(R.id.general);
        detailed = (Button) view.findViewById(R.id.detailed);
        explaining_currency = (Button) view.findViewById(R.id.explaining_currency);
        explaining_restrictions = (Button) view.findViewById(R.id.explaining_restrictions);
        general.setOnClickListener(this);
        detailed.setOnClickListener(this);
        explaining_currency.setOnClickListener(this);
        explaining_restrictions.setOnClickListener(this);
        new CollapseCode().setColor(general, detailed, explaining_restrictions, explaining_currency);

        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            // In this mode, a branch pick later requests bank data for that branch instead of
            // accounts.
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


    }

    /**
     * Builds the finance paper dialog, which has one text field and the buttons and sends no
     * request at setup. afterTextChanged enables show only while the field holds text.
     */
    private void setFinancePaperTrans() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.finance_paper_trans_dia, null, false);
        setContentView(view);

        finance_edit = (EditText) findViewById(R.id.finance_edit);
        finance_edit.addTextChangedListener(this);

        show = (Button) findViewById(R.id.show);
        close = (Button) findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);


    }

    /**
     * Routes each click by view id. The variant and grouping buttons only change report_name and
     * the button colours; nothing is requested until show is pressed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show:
                // Show dispatches on the mode flag; a mode with no branch here does nothing when
                // show is pressed.
                if (account_trans) {
                    getAccountTrans();

                } else if (total_account_trans) {
                    getTotalAccountTrans();

                } else if (finance_paper_trans) {
                    getFinancePaperTrans();

                }
                break;
            case R.id.close:
                // back_pressed is raised before the calls are cancelled, so a reply already in
                // flight is dropped by its callback. onBackPressed then cancels the remaining
                // calls and closes the dialog through the superclass.
                dismiss();
                back_pressed = true;
                cancelCall();
                onBackPressed();
                break;
            case R.id.title:
                // The title carries a refresh icon and restarts the load chain for the current
                // mode.
                Refresh_Retry();
                break;
            case R.id.from_date:
                // flag records which field the picker will fill. Setting it after show() still
                // works, because onDateSet runs only on a later user action.
                datepickerdialog.show();
                flag = 0;

                if (collapseCode.bar != null && collapseCode.bar.isShown())
                    collapseCode.bar.dismiss();


                break;

            case R.id.to_date:
                datepickerdialog.show();
                flag = 1;

                if (collapseCode.bar != null && collapseCode.bar.isShown())
                    collapseCode.bar.dismiss();


                break;
            //--------------------------------- General Or Account Trans With---------------------------------
            case R.id.general:
                // Each variant button picks the report key for the current mode as a variant
                // prefix plus a mode suffix; in bank_trans mode, for example, detailed gives
                // detailed_bank_trans.
                if (account_trans) {

                    report_name = "general_account_trans";
                } else if (account_trans_with) {

                    report_name = "general_account_trans_with";
                } else if (bank_trans) {
                    report_name = "general_bank_trans";
                }

                dismiss_bar();

                // The clicked button is passed first to setColor and the other three follow; each
                // variant case below keeps that order.
                new CollapseCode().setColor(general, detailed, explaining_restrictions, explaining_currency);
                break;
            //--------------------------------- Detailed---------------------------------
            case R.id.detailed:

                if (account_trans) {

                    report_name = "detailed_account_trans";
                } else if (account_trans_with) {

                    report_name = "detailed_account_trans_with";
                } else if (bank_trans) {

                    report_name = "detailed_bank_trans";
                }

                dismiss_bar();

                new CollapseCode().setColor(detailed, general, explaining_currency, explaining_restrictions);
                break;
            //--------------------------------- Explaining Currecy---------------------------------
            case R.id.explaining_currency:

                if (account_trans) {
                    report_name = "explaining_currency_account_trans";
                } else if (account_trans_with) {

                    report_name = "explaining_currency_account_trans_with";
                } else if (bank_trans) {

                    report_name = "explaining_currency_bank_trans";
                }

                dismiss_bar();

                new CollapseCode().setColor(explaining_currency, detailed, general, explaining_restrictions);
                break;
            //--------------------------------- Explaining Restrictions---------------------------------
            case R.id.explaining_restrictions:

                if (account_trans) {
                    report_name = "explaining_enrollment_account_trans";
                } else if (account_trans_with) {

                    report_name = "explaining_enrollment_account_trans_with";
                } else if (bank_trans) {

                    report_name = "explaining_enrollment_bank_trans";
                }

                dismiss_bar();

                new CollapseCode().setColor(explaining_restrictions, detailed, general, explaining_currency);
                break;
            //--------------------------------- Daily Or Total Account Trans---------------------------------
            case R.id.daily:

                // These four buttons are bound only in total_account_trans mode, so report_name is
                // set here without a mode check.
                report_name = "daily_total_account_trans";

                dismiss_bar();

                new CollapseCode().setColor(daily, weekly, monthly, yearly);
                break;
            //--------------------------------- Weekly---------------------------------
            case R.id.weekly:

                report_name = "weekly_total_account_trans";

                dismiss_bar();

                new CollapseCode().setColor(weekly, daily, monthly, yearly);
                break;
            case R.id.monthly:

                report_name = "monthly_total_account_trans";

                dismiss_bar();

                new CollapseCode().setColor(monthly, daily, weekly, yearly);
                break;
            //--------------------------------- Yearly---------------------------------
            case R.id.yearly:

                report_name = "yearly_total_account_trans";

                dismiss_bar();

                new CollapseCode().setColor(yearly, monthly, daily, weekly);
                break;


        }
    }

    private void getFinancePaperTrans() {
    }

    /**
     * Locks every input while the request runs, so the branch, account, variant and dates cannot
     * change under it; passTotalAccountTrans unlocks them. The dates are sent as the displayed
     * yyyy-MM-dd text, and the trailing 1 is passed unchanged.
     */
    private void getTotalAccountTrans() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            code_edit.setEnabled(false);
            account_name_spinner.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            daily.setEnabled(false);
            weekly.setEnabled(false);
            monthly.setEnabled(false);
            yearly.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            calling_orange_service.getTotalAccountTrans(ip, db, branch_id, account_id, from_date.getText().toString(), to_date.getText().toString(), report_name, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Same locking as getTotalAccountTrans, but over the general/detailed/explaining buttons. It
     * sends the current account report key, and passAccountTrans unlocks everything again.
     */
    private void getAccountTrans() {
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            code_edit.setEnabled(false);
            account_name_spinner.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            general.setEnabled(false);
            detailed.setEnabled(false);
            explaining_restrictions.setEnabled(false);
            explaining_currency.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            calling_orange_service.getAccountTrans(ip, db, branch_id, account_id, from_date.getText().toString(), to_date.getText().toString(), report_name, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Cancels the date, branch, account and bank requests held in CallingOrangeService's static
     * fields, skipping any that was never made. The close path calls onBackPressed right after
     * this, which cancels the report and filter requests as well.
     */
    private void cancelCall() {
        if (CallingOrangeService.call_branch != null)
            CallingOrangeService.call_branch.cancel();

        if (CallingOrangeService.date_returnCall != null)
            CallingOrangeService.date_returnCall.cancel();

        if (CallingOrangeService.account_data_returnCall != null)
            CallingOrangeService.account_data_returnCall.cancel();


        if (CallingOrangeService.bank_data_returnCall != null)
            CallingOrangeService.bank_data_returnCall.cancel();
    }

    /**
     * One handler for every spinner in every mode, switched on the spinner id. Spinners also
     * report their initial pick once an adapter is attached, so filling the branch list leads into
     * the branch case below, which starts the account or bank load.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        switch (((Spinner) adapterView).getId()) {
            //-------------------------------- Show Trans With Spinner------------------------------------
            case R.id.show_trans_with_spinner:

                // Stored 1-based: index 6 gives position 7 and, in the switch below, shows only
                // the bank filter.
                position = pos + 1;
                // Show only the filter layout that belongs to the chosen option
                switch (pos) {
                    // Index 0 shows the during-trans filter, listed first, and hides the other ten
                    // containers.
                    case 0:
                        showLayouts(during_trans_spinner_layout, professor_account_spinner_layout, treasure_spinner_layout, cust_supp_spinner_layout, bank_spinner_layout, visa_spinner_layout, categories_spinner_layout, users_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    // Indices 1 and 2 have no filter spinner, so the whole area below the
                    // show-with spinner is hidden.
                    case 1:
                        all_layout_under_show_trans_with_spinner.setVisibility(View.GONE);
                        break;
                    case 2:
                        all_layout_under_show_trans_with_spinner.setVisibility(View.GONE);
                        break;
                    // From index 3 on, each case lists its own container first and the ten others
                    // after it, so showLayouts shows exactly that one.
                    case 3:
                        showLayouts(professor_account_spinner_layout, during_trans_spinner_layout, treasure_spinner_layout, cust_supp_spinner_layout, bank_spinner_layout, visa_spinner_layout, categories_spinner_layout, users_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 4:
                        showLayouts(treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, cust_supp_spinner_layout, bank_spinner_layout, visa_spinner_layout, categories_spinner_layout, users_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 5:
                        showLayouts(cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, bank_spinner_layout, visa_spinner_layout, categories_spinner_layout, users_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 6:
                        showLayouts(bank_spinner_layout, cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, visa_spinner_layout, categories_spinner_layout, users_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 7:
                        showLayouts(visa_spinner_layout, bank_spinner_layout, cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, categories_spinner_layout, users_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 8:
                        showLayouts(categories_spinner_layout, visa_spinner_layout, bank_spinner_layout, cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, users_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 9:
                        showLayouts(users_spinner_layout, categories_spinner_layout, visa_spinner_layout, bank_spinner_layout, cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, work_shifts_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 10:
                        showLayouts(work_shifts_spinner_layout, users_spinner_layout, categories_spinner_layout, visa_spinner_layout, bank_spinner_layout, cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, fixed_assets_spinner_layout, taxes_spinner_layout);
                        break;
                    case 11:
                        showLayouts(fixed_assets_spinner_layout, work_shifts_spinner_layout, users_spinner_layout, categories_spinner_layout, visa_spinner_layout, bank_spinner_layout, cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout, taxes_spinner_layout);
                        break;
                    case 12:
                        showLayouts(taxes_spinner_layout, fixed_assets_spinner_layout, work_shifts_spinner_layout, users_spinner_layout, categories_spinner_layout, visa_spinner_layout, bank_spinner_layout, cust_supp_spinner_layout, treasure_spinner_layout, professor_account_spinner_layout, during_trans_spinner_layout);
                        break;
                }
                break;


            //-------------------------------- During Deal Spinner------------------------------------
            case R.id.during_trans_spinner:
                // Only the name is recorded for this filter; common_id keeps whatever an earlier
                // filter set.
                common_name = dealing_data.get(pos).getEn_dealing_name();
                break;

            //-------------------------------- Professor Account Spinner------------------------------------
            case R.id.professor_account_spinner:
                // Reads the shared account list, the same list that feeds account_name_spinner.
                common_id = account_data.get(pos).getAccount_id();
                common_name = account_data.get(pos).getAccount_name();
                break;
            //-------------------------------- Treasure Spinner------------------------------------
            case R.id.treasure_spinner:
                common_id = storage_data.get(pos).getStorage_id();
                common_name = storage_data.get(pos).getStorage_name();
                break;

            //-------------------------------- Cust Supp Spinner------------------------------------
            case R.id.cust_supp_spinner:
                common_id = cust_supp_data.get(pos).getCust_supp_id();
                common_name = cust_supp_data.get(pos).getCust_supp_name();
                break;

            //-------------------------------- Bank Spinner------------------------------------
            case R.id.bank_spinner:
                // The bank id is cast to int before storing; the visa case below does the same.
                common_id = (int) bank_data.get(pos).getBank_id();
                common_name = bank_data.get(pos).getBank_name();

                break;

            //-------------------------------- Visa Spinner------------------------------------
            case R.id.visa_spinner:
                common_id = (int) visa_data.get(pos).getVisa_id();
                common_name = visa_data.get(pos).getVisa_name();

                break;
            //-------------------------------- Categories Spinner------------------------------------
            case R.id.categories_spinner:
                common_id = category_data.get(pos).getCategory_id();
                common_name = category_data.get(pos).getCategory_name();

                break;

            //-------------------------------- User Spinner------------------------------------
            case R.id.users_spinner:
                // As with the during-trans filter, only the name is stored and common_id is left
                // unchanged.
                common_name = users_data.get(pos).getUser_name();

                break;

            //-------------------------------- Shift Spinner------------------------------------
            case R.id.work_shifts_spinner:
                common_id = shift_data.get(pos).getShift_id();
                common_name = shift_data.get(pos).getShift_name();

                break;

            //-------------------------------- Assets Spinner------------------------------------
            case R.id.fixed_assets_spinner:
                common_id = assets_data.get(pos).getAsset_id();
                common_name = assets_data.get(pos).getAsset_name();

                break;

            //-------------------------------- Taxes Spinner------------------------------------
            case R.id.taxes_spinner:
                common_id = tax_data.get(pos).getTax_id();
                common_name = tax_data.get(pos).getTax_name();

                break;

            //-------------------------------- Get Branch Name Or Total Account Trans Or Account Trans------------------------------------
            case R.id.branch_spinner:

                // Clears any open snackbar, since a new branch begins a fresh load.
                dismiss_bar();

                // Portfolio modes only record the branch, in the else branch below. Every other
                // mode locks its form, clears the dependent spinners and reloads them for the new
                // branch.
                if (!portfolio && !portfolio_of_bank && !portfolio_of_zemam && !returned_portfolio) {
                    branch_name = branch_data.get(pos).getName();
                    branch_id = branch_data.get(pos).getId();
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        if (!bank_trans) {

                            progressBar.setVisibility(View.VISIBLE);
                            // Resets the period to index 11 and removes the account adapter, so
                            // accounts from the previous branch cannot be picked while the new
                            // list loads.
                            period_spinner.setSelection(11);
                            period_spinner.setEnabled(false);
                            title.setEnabled(false);
                            new CollapseCode().ButtonState(show, "disable");
                            code_edit.setEnabled(false);
                            account_name_spinner.setEnabled(false);
                            account_name_spinner.setAdapter(null);
                            branch_spinner.setEnabled(false);
                            from_date.setEnabled(false);
                            to_date.setEnabled(false);

                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            period_spinner.setSelection(11);
                            period_spinner.setEnabled(false);
                            title.setEnabled(false);
                            new CollapseCode().ButtonState(show, "disable");
                            code_edit.setEnabled(false);
                            bankSpinner.setEnabled(false);
                            bankSpinner.setAdapter(null);
                            branch_spinner.setEnabled(false);
                            from_date.setEnabled(false);
                            to_date.setEnabled(false);

                        }

                        // In account_trans_with mode the filter spinners are emptied too;
                        // setAllAccountTransWithDiaResponse refills them after the accounts
                        // arrive.
                        if (account_trans_with) {
                            show_trans_with_spinner.setEnabled(false);
                            during_trans_spinner.setAdapter(null);
                            professor_account_spinner.setAdapter(null);
                            treasure_spinner.setAdapter(null);
                            cust_supp_spinner.setAdapter(null);
                            bank_spinner.setAdapter(null);
                            visa_spinner.setAdapter(null);
                            categories_spinner.setAdapter(null);
                            users_spinner.setAdapter(null);
                            work_shifts_spinner.setAdapter(null);
                            fixed_assets_spinner.setAdapter(null);
                            taxes_spinner.setAdapter(null);
                        }

                        // account_trans_with loads its accounts here too; its filter lists follow
                        // in setAccountDataResponse.
                        if (account_trans || total_account_trans || account_trans_with)
                            calling_orange_service.getAccountData(ip, db);
                        else if (bank_trans)
                            calling_orange_service.getBankData(ip, db, branch_id);

                    } else {
                        // With no network the form stays locked; the retry action reloads through
                        // Refresh_Retry.
                        showRetrySnackBar("no_network");
                    }
                } else {
                    branch_name = branch_data.get(pos).getName();
                    branch_id = branch_data.get(pos).getId();
                }
                break;

            //-------------------------------- GetAccount Name||Bank Name------------------------------------
            case R.id.account_name_spinner:

                dismiss_bar();
                // In account_trans and total_account_trans the pick is mirrored into the code
                // field; the bank_trans branch below does the same with bank numbers.
                if (account_trans || total_account_trans) {

                    account_id = account_data.get(pos).getAccount_id();
                    account_name = account_data.get(pos).getAccount_name();
                    // The code treats the last list entry as no account chosen, so picking it
                    // disables show.
                    if (pos == (account_data.size() - 1)) {
                        new CollapseCode().ButtonState(show, "disable");
                    } else if (!code_edit.getText().toString().equals("")) {
                        // Rewrites the code field only when the typed code, cut to an int, differs
                        // from this account's code. For example, typed 105 with an account coded
                        // 230 becomes 230. That setText runs afterTextChanged, which looks up 230
                        // and lands on this same entry.
                        if ((int) Double.parseDouble(code_edit.getText().toString()) != account_data.get(pos).getAccount_code()) {
                            code_edit.setText((int) account_data.get(pos).getAccount_code() + "");
                            code_edit.setSelection(code_edit.getText().length());
                        }

                    } else if (!account_data.get(pos).getAccount_name().equals("")) {
                        // An empty code field is filled with the account's code when the entry has
                        // a non-empty name.
                        code_edit.setText((int) account_data.get(pos).getAccount_code() + "");
                        code_edit.setSelection(code_edit.getText().length());
                    }
                    // Moves the cursor to the end in every branch, including when the text was
                    // left as it was.
                    code_edit.setSelection(code_edit.getText().length());
                } else if (bank_trans) {

                    dismiss_bar();
                    // Bank mode compares the code text with the bank's number as strings. Show is
                    // enabled when the field already held text, or when an empty field was filled
                    // from a bank with a name.
                    bankId = (int) bankData.get(pos).getBank_id();
                    bankName = bankData.get(pos).getBank_name();

                    // As with accounts, the last bank entry counts as no bank chosen and disables
                    // show.
                    if (pos == (bankData.size() - 1)) {

                        new CollapseCode().ButtonState(show, "disable");

                    } else if (!code_edit.getText().toString().equals("")) {

                        if (!code_edit.getText().toString().equals(bankData.get(pos).getNum())) {
                            code_edit.setText(bankData.get(pos).getNum());
                            code_edit.setSelection(code_edit.getText().length());
                            new CollapseCode().ButtonState(show, "enable");

                        } else {
                            new CollapseCode().ButtonState(show, "enable");
                        }

                    } else if (!bankData.get(pos).getBank_name().equals("")) {
                        code_edit.setText(bankData.get(pos).getNum());
                        code_edit.setSelection(code_edit.getText().length());
                        new CollapseCode().ButtonState(show, "enable");
                    }
                    code_edit.setSelection(code_edit.getText().length());

                }

                break;
            //-------------------------------- Period------------------------------------
            case R.id.period_spinner:

                // Index 0 restores the full range from the date reply. Any other index asks
                // CollapseCode.setPeriod for a from/to pair for that label, and both texts are
                // what show later sends.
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
                }

                break;
        }
    }

    /**
     * Called for both code_edit and finance_edit, so each branch compares the Editable with the
     * field's own to find the source. In account_trans_with mode none of these branches is taken.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        if (account_trans || total_account_trans) {
            if (editable == code_edit.getEditableText()) {
                dismiss_bar();
                // account_state is null until passAccountData runs, and typing before that does
                // nothing.
                if (account_state == null || account_state.equals("failed") || account_state.equals("unsuccess") || account_data.size() == 0) {
                } else {
                    // Runs only after a successful, non-empty account reply.
                    setAfterCodeChanged();
                }
            }
        } else if (finance_paper_trans) {
            if (editable == finance_edit.getEditableText()) {
                // Show is enabled exactly while the finance field holds text.
                if (finance_edit.getText().toString().isEmpty()) {
                    new CollapseCode().ButtonState(show, "disable");
                } else {
                    new CollapseCode().ButtonState(show, "enable");
                }
            }
        } else if (bank_trans) {

            if (editable == code_edit.getEditableText()) {

                dismiss_bar();

                // Same guard as for accounts: no lookup happens until a successful, non-empty bank
                // reply.
                if (bankState == null || bankState.equals("failed") || bankState.equals("unsuccess") || bankData.size() == 0) {

                } else {

                    setAfterBankCodeChanged();
                }
            }
        }

    }

    /**
     * Selects the bank whose number equals the typed text exactly; an empty field or no match
     * selects the last entry and disables show. For example, with numbers A1, B2 and a last entry,
     * typing B2 selects index 1 and enables show, while typing B selects the last entry. If
     * numbers repeat, the last match wins.
     */
    private void setAfterBankCodeChanged() {
        selection = bankData.size() - 1;
        if (code_edit.getText().toString().equals("")) {
            bankSpinner.setSelection(selection);
            new CollapseCode().ButtonState(show, "disable");
        } else {
            for (int i = 0; i < bankData.size(); i++) {
                if ((bankData.get(i).getNum()).equals(code_edit.getText().toString())) {
                    selection = i;
                    new CollapseCode().ButtonState(show, "enable");
                }
            }
        }

        // Applied after the search, so the check below sets the show state from the index actually
        // chosen.
        bankSpinner.setSelection(selection);
        if (selection == bankData.size() - 1) {
            bankSpinner.setSelection(selection);
            new CollapseCode().ButtonState(show, "disable");
        } else {
            new CollapseCode().ButtonState(show, "enable");
        }
    }

    /**
     * Maps the typed code to an account by parsing it as a double, cutting it to an int and
     * comparing it with each code cut the same way. With codes 101, 205 and a last entry, typing
     * 205 or 205.7 selects index 1 and enables show, while typing 20 matches nothing and selects
     * the last entry. If codes repeat, the last match is kept.
     */
    private void setAfterCodeChanged() {
        selection = account_data.size() - 1;
        if (code_edit.getText().toString().equals("")) {
            account_name_spinner.setSelection(selection);
            new CollapseCode().ButtonState(show, "disable");
        } else {
            // A non-numeric text such as "-" or "." selects the last entry and disables show.
            try {
                code_edit_value = (int) Double.parseDouble(code_edit.getText().toString());
            } catch (NumberFormatException e) {
                account_name_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show, "disable");
                return;
            }
            // Scans the whole list rather than stopping at the first match, so selection ends on
            // the last account with that code.
            for (int i = 0; i < account_data.size(); i++) {
                if (((int) account_data.get(i).getAccount_code()) == code_edit_value) {
                    selection = i;
                    account_name_spinner.setSelection(i);
                    // account_trans enables show at once; the other modes need total_account_trans
                    // or account_trans_with filters that loaded successfully.
                    if (account_trans) {
                        new CollapseCode().ButtonState(show, "enable");
                    } else if ((account_trans_with && allAccountTransWithDiaLoaded) || total_account_trans) {
                        new CollapseCode().ButtonState(show, "enable");
                    }
                }
            }
        }
        // Final decision from the settled index, repeating the enable rules used inside the loop.
        if (selection == account_data.size() - 1) {
            account_name_spinner.setSelection(selection);
            new CollapseCode().ButtonState(show, "disable");
        } else {
            if (account_trans) {
                new CollapseCode().ButtonState(show, "enable");
            } else if ((account_trans_with && allAccountTransWithDiaLoaded) || total_account_trans) {
                new CollapseCode().ButtonState(show, "enable");
            }
        }

    }

    /**
     * Hides only this dialog's own snackbar field, not collapseCode.bar.
     */
    private void dismiss_bar() {
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Required by TextWatcher; nothing is done while text changes.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * When a spinner loses its selection, the last picked ids stay in their fields.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * First step of the load chain. instalment_date is not kept; only date_data is stored for
     * setAllDateResponse.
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
                // Only the first element is read, and each bound is cut to its first ten
                // characters, the yyyy-MM-dd part, so a timestamp with a time suffix keeps just
                // its date. If either bound is missing, a fixed wide range is used instead.
                if (all_date.get(0).getMax_dt() != null && all_date.get(0).getMin_dt() != null) {
                    min_dt = (all_date.get(0).getMin_dt().substring(0, 10)).trim();
                    max_dt = (all_date.get(0).getMax_dt().substring(0, 10)).trim();
                } else {

                    min_dt = "2008-01-01";
                    max_dt = "2028-12-31";
                }

                // Continues the chain with the branch list only while the network is up; otherwise
                // the chain stops here.
                if (new CollapseCode().isNetworkAvailable(c)) {
                    calling_orange_service.getBranchName(ip, db);
                }
            } else {
                // A failed date reply stops the chain and offers a retry.
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }

    /**
     * Branch callback: stores the list and status and passes control to setBranchDataResponse.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        if (!back_pressed) {
            this.state = state;
            this.branch_data = array;
            setBranchDataResponse();
        }
    }

    private void setBranchDataResponse() {
        if (!back_pressed) {
            // The adapter is attached before the status check. Attaching it leads to the branch
            // case of onItemSelected, which starts the account or bank load for the first branch.
            branch_adapter = new CollapseCode().setbranchDataResponceforDialog(branch_spinner, state, c, branch_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                title.setEnabled(true);
            } else {
                // An empty branch list hides the progress bar and shows a toast, and the branch
                // spinner stays disabled.
                if (branch_data.size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    toast_msg = new SpannableString(c.getString(R.string.no_branches));
                    toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(c, toast_msg, Toast.LENGTH_SHORT).show();
                } else {
                    // Portfolio modes finish their load here; the other modes enable their form
                    // later, after the account or bank reply.
                    if (portfolio || portfolio_of_bank || portfolio_of_zemam || returned_portfolio) {

                        new CollapseCode().ButtonState(show, "enable");
                        title.setEnabled(true);
                        branch_spinner.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * Stores the account list under both account fields and the status under both state and
     * account_state. The title is re-enabled even when the reply failed, so a refresh is possible.
     */
    @Override
    public void passAccountData(ArrayList<AccountsDataModel> accounts_data, String state) {
        if (!back_pressed) {
            title.setEnabled(true);
            this.account_data = accounts_data;
            this.account_data_in_filter = accounts_data;
            this.state = state;
            this.account_state = state;
            setAccountDataResponse();
        }
    }

    /**
     * Report reply: unlocks every input that getAccountTrans locked before deciding what to show,
     * so the form works again after success, failure or an empty result.
     */
    @Override
    public void passAccountTrans(ArrayList<AccountTransModel> account_trans_data, String state) {
        if (!back_pressed) {
            this.account_trans_data = account_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            title.setEnabled(true);
            code_edit.setEnabled(true);
            account_name_spinner.setEnabled(true);
            general.setEnabled(true);
            detailed.setEnabled(true);
            explaining_currency.setEnabled(true);
            explaining_restrictions.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);

            new CollapseCode().ButtonState(show, "enable");
            setAccountTransResponse();
        }
    }

    /**
     * Total report reply: unlocks the inputs that getTotalAccountTrans locked, including the four
     * grouping buttons, then hands the rows to setTotalAccountTransResponse.
     */
    @Override
    public void passTotalAccountTrans(ArrayList<TotalAccountTransModel> total_account_trans_data, String state) {
        if (!back_pressed) {
            this.total_account_trans_data = total_account_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            title.setEnabled(true);
            code_edit.setEnabled(true);
            account_name_spinner.setEnabled(true);
            daily.setEnabled(true);
            weekly.setEnabled(true);
            monthly.setEnabled(true);
            yearly.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);

            new CollapseCode().ButtonState(show, "enable");
            setTotalAccountTransResponse();
        }
    }

    /**
     * Last step of the account_trans_with chain: stores all ten filter lists, re-enables the
     * show-with spinner and title, then lets setAllAccountTransWithDiaResponse fill the spinners.
     */
    @Override
    public void passAllAccountTransWithDia(ArrayList<DuringDealingModel> dealing_data, ArrayList<StorageDataFilterModel> storage_data, ArrayList<CustSuppFilterModel> cust_supp_data,
                                           ArrayList<BankDataModel> bank_data, ArrayList<VisaDataModel> visa_data, ArrayList<CategoriesDataFilterModel> category_data,
                                           ArrayList<UserDataModel> user_data, ArrayList<ShiftsDataModel> shift_data, ArrayList<AssetsDataModel> assets_data,
                                           ArrayList<TaxDataModel> tax_data, String state) {
        if (!back_pressed) {
            title.setEnabled(true);
            this.state = state;
            this.dealing_data = dealing_data;
            this.storage_data = storage_data;
            this.cust_supp_data = cust_supp_data;
            this.bank_data = bank_data;
            this.visa_data = visa_data;
            this.category_data = category_data;
            this.users_data = user_data;
            this.shift_data = shift_data;
            this.assets_data = assets_data;
            this.tax_data = tax_data;

            show_trans_with_spinner.setEnabled(true);
            setAllAccountTransWithDiaResponse();
        }
    }

    private void setAllAccountTransWithDiaResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            // On failure, allAccountTransWithDiaLoaded is cleared and show is disabled. On success
            // the form unlocks and each filter spinner gets its own adapter from CollapseCode.
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                new CollapseCode().ButtonState(show, "disable");
                allAccountTransWithDiaLoaded = false;
            } else {
                code_edit.setEnabled(true);
                account_name_spinner.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);

                new CollapseCode().ButtonState(show, "enable");
                // setAfterCodeChanged checks this flag before it enables show in this mode.
                allAccountTransWithDiaLoaded = true;
                dealing_adapter = new CollapseCode().setDuringDealFilter(during_trans_spinner, state, c, dealing_data);
                storage_data_adapter = new CollapseCode().setStorageDataFilter(treasure_spinner, state, c, storage_data);
                cust_supp_data_adapter = new CollapseCode().setCustSuppFilterSpinner(cust_supp_spinner, state, c, cust_supp_data);
                bank_data_adapter = new CollapseCode().setBankFilterSpinner(bank_spinner, state, c, bank_data);
                visa_data_adapter = new CollapseCode().setVisaFilterSpinner(visa_spinner, state, c, visa_data);
                category_data_adapter = new CollapseCode().setCategoryFilterSpinner(categories_spinner, state, c, category_data);
                users_data_adapter = new CollapseCode().setUserFilterSpinner(users_spinner, state, c, users_data);
                shift_data_adapter = new CollapseCode().setShiftsFilterSpinner(work_shifts_spinner, state, c, shift_data);
                assets_data_adapter = new CollapseCode().setAssetsFilterSpinner(fixed_assets_spinner, state, c, assets_data);
                tax_data_adapter = new CollapseCode().setTaxFilterSpinner(taxes_spinner, state, c, tax_data);
            }
        }
    }

    /**
     * A failed call or an empty list shows an OK snackbar. Otherwise the data and current filter
     * values are passed to SuperDorroraOneReportScreen.
     */
    private void setTotalAccountTransResponse() {
        if (!back_pressed) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (total_account_trans_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("account_id", account_id);
                    i.putExtra("account_name", account_name);
                    // The list goes under total_account_trans_data, a different key from the one
                    // setAccountTransResponse uses, and report_name carries the chosen grouping to
                    // the report screen.
                    i.putParcelableArrayListExtra("total_account_trans_data", total_account_trans_data);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("report_name", report_name);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Same flow as setTotalAccountTransResponse for the account report: failed or unsuccess shows
     * an OK snackbar, an empty list shows no_data, and otherwise the filters and rows go to the
     * report screen.
     */
    private void setAccountTransResponse() {
        if (!back_pressed) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (account_trans_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("account_id", account_id);
                    i.putExtra("account_name", account_name);
                    // Rows go under account_trans_data; report_name tells the screen which of the
                    // four variants was chosen.
                    i.putParcelableArrayListExtra("account_trans_data", account_trans_data);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    i.putExtra("report_name", report_name);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Shows an indefinite snackbar whose button only dismisses it. Callers in this file pass
     * no_network, no_data and failed, and the state picks the text, button label and colours.
     */
    public void showOkSnackBar(String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            // Created with the previous bar_text; the text chosen below replaces it through
            // setText just before show.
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
            // Applies the font to the chosen text and button label. For states whose branch
            // already set a span on bar_text, this adds a second span with the same font.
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
     * Fills the account spinner before checking the status; in account_trans_with it also fills
     * the professor account filter from the same list. It then either unlocks the form or, in
     * account_trans_with, requests the filter lists for the selected branch.
     */
    private void setAccountDataResponse() {
        if (!back_pressed) {
            if (account_trans_with)
                account_in_filter_adapter = new CollapseCode().setAccountDataResponseInFilter(professor_account_spinner, state, c, account_data_in_filter);

            account_adapter = new CollapseCode().setAccountDataResponse(account_name_spinner, state, c, account_data);

            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                progressBar.setVisibility(View.GONE);
            } else {
                // An empty account list shows the same toast text as an empty branch list and
                // leaves the form locked.
                if (account_data.size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    toast_msg = new SpannableString(c.getString(R.string.no_branches));
                    toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(c, toast_msg, Toast.LENGTH_SHORT).show();
                } else {
                    if (account_trans || total_account_trans) {
                        new CollapseCode().ButtonState(show, "enable");
                        code_edit.setEnabled(true);
                        account_name_spinner.setEnabled(true);
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                    } else if (account_trans_with) {
                        // The progress bar stays visible because the account_trans_with form
                        // unlocks only after the filter lists arrive.
                        progressBar.setVisibility(View.VISIBLE);
                        calling_orange_service.getAllAccountTransWithDia(ip, db, branch_id);
                    }
                }
            }
        }
    }

    /**
     * Like showOkSnackBar, but the action button reruns Refresh_Retry after dismissing. failed and
     * unsuccess share one message, and no_network has its own.
     */
    public void showRetrySnackBar(String state) {
        if (!back_pressed) {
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
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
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
     * Restarts the load for the current mode. Account, total and bank modes clear their spinners
     * and begin again with the date request, and account_trans_with also clears its filters before
     * the same request. Portfolio modes only reload branches, and finance_paper_trans matches none
     * of these branches. With no network, another retry snackbar is shown.
     */
    private void Refresh_Retry() {
        dismiss_bar();
        if (new CollapseCode().isNetworkAvailable(c)) {

            if (account_trans || total_account_trans) {
                progressBar.setVisibility(View.VISIBLE);
                // The branch adapter is cleared as well, so the next branch list is attached fresh
                // and its selection leads into the branch case again.
                period_spinner.setSelection(11);
                period_spinner.setEnabled(false);
                title.setEnabled(false);
                new CollapseCode().ButtonState(show, "disable");
                code_edit.setEnabled(false);
                account_name_spinner.setEnabled(false);
                account_name_spinner.setAdapter(null);
                branch_spinner.setEnabled(false);
                branch_spinner.setAdapter(null);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                calling_orange_service.getAlldate(ip, db);
            } else if (bank_trans) {
                progressBar.setVisibility(View.VISIBLE);
                period_spinner.setSelection(11);
                period_spinner.setEnabled(false);
                title.setEnabled(false);
                new CollapseCode().ButtonState(show, "disable");
                code_edit.setEnabled(false);
                bankSpinner.setEnabled(false);
                bankSpinner.setAdapter(null);
                branch_spinner.setEnabled(false);
                branch_spinner.setAdapter(null);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                calling_orange_service.getAlldate(ip, db);
            }
            // A separate if, because account_trans_with is not covered by the chain above; the
            // mode flags are exclusive, so each mode issues a single date request.
            if (account_trans_with) {
                show_trans_with_spinner.setEnabled(false);
                during_trans_spinner.setAdapter(null);
                professor_account_spinner.setAdapter(null);
                treasure_spinner.setAdapter(null);
                cust_supp_spinner.setAdapter(null);
                bank_spinner.setAdapter(null);
                visa_spinner.setAdapter(null);
                categories_spinner.setAdapter(null);
                users_spinner.setAdapter(null);
                work_shifts_spinner.setAdapter(null);
                fixed_assets_spinner.setAdapter(null);
                taxes_spinner.setAdapter(null);
                calling_orange_service.getAlldate(ip, db);
            } else if (portfolio || portfolio_of_bank || portfolio_of_zemam || returned_portfolio) {
                branch_spinner.setAdapter(null);
                new CollapseCode().ButtonState(show, "disable");
                progressBar.setVisibility(View.VISIBLE);
                calling_orange_service.getBranchName(ip, db);
            }
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    /**
     * Cancels the date, branch, account, report and filter requests held in CallingOrangeService's
     * static fields, raises back_pressed and lets the superclass close the dialog.
     */
    @Override
    public void onBackPressed() {
        if (CallingOrangeService.date_returnCall != null)
            CallingOrangeService.date_returnCall.cancel();

        if (CallingOrangeService.call_branch != null)
            CallingOrangeService.call_branch.cancel();

        if (CallingOrangeService.account_data_returnCall != null)
            CallingOrangeService.account_data_returnCall.cancel();


        if (CallingOrangeService.account_trans_returnCall != null)
            CallingOrangeService.account_trans_returnCall.cancel();

        if (CallingOrangeService.total_account_trans_returnCall != null)
            CallingOrangeService.total_account_trans_returnCall.cancel();

        if (CallingOrangeService.account_trans_with_dia_returnCall != null)
            CallingOrangeService.account_trans_with_dia_returnCall.cancel();

        // Raised before super.onBackPressed, so any reply delivered after this point is dropped.
        back_pressed = true;
        super.onBackPressed();
    }


    /**
     * Writes the picked day into myCalendar and shows it in yyyy-MM-dd form in the field chosen by
     * flag. The month argument is zero-based as in Calendar, so month 0 formats as 01.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        if (flag == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
        }
    }

    /**
     * Shows the area under the show-with spinner, makes the first argument visible and hides every
     * other argument; callers pass the wanted layout first and all the others after it.
     */
    private void showLayouts(LinearLayout... linearLayouts) {
        all_layout_under_show_trans_with_spinner.setVisibility(View.VISIBLE);
        linearLayouts[0].setVisibility(View.VISIBLE);
        for (int i = 1; i < linearLayouts.length; i++) {
            linearLayouts[i].setVisibility(View.GONE);
        }
    }

    /**
     * Bank callback for bank_trans mode; it stores the status and list under the bank fields
     * rather than in state.
     */
    @Override
    public void passBankData(ArrayList<BankDataInvoiceModel> bank_data, String state) {
        if (!back_pressed) {
            bankState = state;
            bankData = bank_data;
            setBankDataResponse();
        }
    }

    private void setBankDataResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            // The bank adapter is attached before the status check, with the dialog form requested
            // from CollapseCode.
            bankDataAdapter = new CollapseCode().setBankDataResponseInvoice(bankSpinner, bankState, c, bankData, "dialog");
            if (bankState.equals("unsuccess") || bankState.equals("failed")) {
                showRetrySnackBar(bankState);
            } else {
                if (bankData.size() != 0) {
                    new CollapseCode().ButtonState(show, "enable");
                    code_edit.setEnabled(true);
                    bankSpinner.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    title.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                }
            }
            // An empty bank list leaves the bank controls locked but re-enables the branch spinner
            // and title, so another branch or a refresh can be tried.
            if (bankData.size() == 0) {
                branch_spinner.setEnabled(true);
                title.setEnabled(true);
            }
        }
    }
}
