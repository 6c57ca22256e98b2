/*
 * Records one payment against an account's open dealings: the user picks an account type, an
 * account, a currency and a payment method, then types amounts, and the paid total is spread over
 * the dealings before it is saved. Startup is a chain of service requests, each started from the
 * previous reply callback: customer, supplier and Zemam lists in pages of 100, then currencies,
 * then the next paid number, after which the inputs unlock. Choosing an account fetches its next
 * number, with or without its prefix, and then its dealings page by page into invoicePaymentData,
 * which a CashReceivedAdapter shows. Amount edits, the currency choice and the payment_trans check
 * box all recompute each dealing's collected value through setCollected, which also serialises the
 * split into saved_data for the save request. The steps share one page counter and state string,
 * and each step resets page to 1 before the request that follows it.
 */
package com.dorrora.dorrora_one.dexefonefragments.maincash;

import android.app.DatePickerDialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.cashadapters.CashReceivedAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.interfaces.PassCollectedData;
import com.dorrora.dorrora_one.model.cashmodel.CashCustData;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumWithPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSentModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
import com.dorrora.dorrora_one.model.cashmodel.InvoicePaymentResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.Collapse;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.InvoiceSharedPreference;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class InvoicePaymentFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener, PassCollectedData {
    View view;
    ViewGroup container;
    PassDataInterface passDataInterface;
    CallingOrangeService calling_orange_service;
    Button save;
    RelativeLayout relative;
    CustomSearchableSpinner payment_method_spinner;
    CustomSearchableSpinner account_spinner;
    CustomSearchableSpinner account_type_spinner;
    CustomSearchableSpinner currency_spinner;
    ArrayAdapter<CurrencyDataInvoiceModel> currency_data_adapter;
    ArrayList<CurrencyDataInvoiceModel> currency_data = new ArrayList<CurrencyDataInvoiceModel>();
    SharedPreference shared_preference;
    InvoiceSharedPreference invoiceSharedPreference;
    TextView retry, left_text, paid_text;
    String ip, db, state;
    /**
     * Value of the selected currency. It starts at 1, multiplies the paid total shown in
     * paid_text, and becomes each dealing's rate when the currency changes.
     */
    double spinner_rate = 1;
    Calendar calendar;
    Calendar myCalendar = Calendar.getInstance();
    String myFormat;
    SimpleDateFormat sdf;
    DatePickerDialog datePickerDialog;
    HashMap<String, Object> users;
    HashMap<String, Object> invoiceSettingsData;
    TextView invoice_payment_date;
    ArrayAdapter<String> payment_method_adapter;
    ArrayList<CashSentModel> cashSentData = new ArrayList<CashSentModel>();

    /**
     * Page counter shared by every paged request here, both the account lists and the dealings.
     * Pages hold 100 rows, and each chain step sets it back to 1 before the next request.
     */
    int page = 1;
    /**
     * account_type follows the account type spinner (0 customer, 1 supplier, 2 Zemam) and is sent
     * with the save. branch_id comes from the invoice settings.
     */
    int account_type, branch_id;
    ArrayList<CashCustData> cashCustData = new ArrayList<CashCustData>();
    ArrayList<CashSuppData> cashSuppData = new ArrayList<CashSuppData>();
    ArrayList<CashZemamData> cashZemamData = new ArrayList<CashZemamData>();
    ArrayList<CashPaidNumModel> cashPaidNumData;
    ArrayList<CashPaidNumWithPrefixModel> cashPaidNumWithPrefixData;
    /**
     * invoicePaymentData is the list the adapter shows and setCollected walks. invoicePaymentData1
     * holds only the latest page from the service; it is adopted as the list for a first page and
     * appended to it for later pages.
     */
    ArrayList<ReceivableDealingsModel> invoicePaymentData = new ArrayList<ReceivableDealingsModel>();
    ArrayList<ReceivableDealingsModel> invoicePaymentData1 = new ArrayList<ReceivableDealingsModel>();
    ArrayAdapter<CashCustData> cashCustDataAdapter;
    ArrayAdapter<CashSuppData> cashSuppDataAdapter;
    ArrayAdapter<CashZemamData> cashZemamDataAdapter;
    CashReceivedAdapter adapter;
    PassCollectedData passCollectedData;
    /**
     * first_time: the next dealings reply is a first page that creates the adapter. data_loaded:
     * every page of dealings has arrived. connection_failed: the last dealings request failed.
     * account_pressed: the pending paid-number reply belongs to an account selection, not to
     * startup. all_data_loaded: startup has finished, so account choices are acted on.
     */
    boolean first_time = true;
    boolean data_loaded = false;
    boolean connection_failed = false;
    boolean account_pressed;
    boolean all_data_loaded = false;
    /**
     * Sum of every dealing's collected value after setCollected; the amount left over is the paid
     * total minus this sum.
     */
    double sum_collected = 0;
    /**
     * Per-method amounts parsed from the three fields, and their sum. total_amount_paid is what
     * setCollected spreads and what saveData sends.
     */
    double visa_paid_amount;
    double bank_paid_amount;
    double storage_paid_amount;
    double total_amount_paid;
    int account_id;
    String account_name;
    int bank_id;
    int storage_id;
    int paymentId;
    int visa_id;
    /**
     * paymentIndex is 0 for storage, 1 for bank and 2 for visa, following the payment method
     * spinner. paymentId and paymentName hold the matching id and name from the settings.
     */
    int paymentIndex;
    int accountType;
    /**
     * Set to 1 when the selected account has a prefix, so after a save the next number is fetched
     * with getCashPaidNumWithPrefix; set to 0 otherwise.
     */
    int prefix_flag;
    /**
     * Index of the last dealing setCollected touched. addToCashSentData pads cashSentData from the
     * entry after it.
     */
    int position;
    int posTOSetCollected;
    String prefix;
    CheckBox payment_trans;
    Snackbar bar;
    SwipeRefreshLayout swipe_refresh;
    SpannableString bar_text, bar_button, please_enter_valid_number;
    EditText start_with_edit, cash_num_edit;

    LinearLayout bank_amount_layout, storage_amount_layout, visa_amount_layout;
    RecyclerView recycler_view;
    EditText bank_amount_edit, storage_amount_edit, visa_amount_edit;
    LinearLayoutManager linearLayoutManager;
    String storage_name, visa_name, bank_name, paymentName;
    String user_name;
    Typeface typeface;
    /**
     * date, dafter and num are read from the inputs in saveData. billNum joins dafter and num with
     * a space.
     */
    String date,dafter,num,billNum;
    String rate;
    double from_rate;
    Gson gson;
    /**
     * saved_data holds the JSON of cashSentData written by setCollected and sent with the save.
     * currency holds the chosen currency's number.
     */
    String saved_data,currency;
    /**
     * Mirrors payment_trans. When false, the paid total is not distributed and is shown entirely
     * as left over.
     */
    boolean pay = true;
    /**
     * Inflates the layout, builds the date picker, date format and font, and reads the login and
     * invoice settings. It then hands over to setInvoicePayment, which starts the load chain. The
     * fragment passes itself to CallingOrangeService as PassDataInterface, so each reply comes
     * back through the pass methods below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        passDataInterface = this;
        view = inflater.inflate(R.layout.fragment_invoice_payment, container, false);
        calling_orange_service = new CallingOrangeService(passDataInterface);
        datePickerDialog = new DatePickerDialog(getActivity(), this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd HH:mm:ss";
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        // Locale.US keeps the digits and separators of the date the same whatever the device
        // language. This text is what invoice_payment_date shows and what saveData sends.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        invoiceSharedPreference = new InvoiceSharedPreference(getActivity().getApplicationContext());
        passCollectedData = this;
        // ip, db and the user name are read only from a logged-in session; without one they stay
        // null and are still passed to every request.
        if (shared_preference.Loged_In()) {
            users = shared_preference.getUserData();
            ip = (String) users.get("ip");
            db = (String) users.get("db");
            user_name = (String) users.get("Admin");


        }
        // These keys must hold Integer values, because the (int) casts unbox them and a missing
        // key throws here. A bank_id or visa_id of 0 makes onItemSelected refuse that payment
        // method.
        invoiceSettingsData = invoiceSharedPreference.getInvoiceSettingsData();
        branch_id = (int) invoiceSettingsData.get("branch_id");
        storage_id=(int) invoiceSettingsData.get("storage_id");
        bank_id=(int) invoiceSettingsData.get("bank_id");
        visa_id=(int) invoiceSettingsData.get("visa_id");


         storage_name = (String) invoiceSettingsData.get("storage_name");
         bank_name = (String) invoiceSettingsData.get("bank_name");
         visa_name = (String) invoiceSettingsData.get("visa_name");
        setInvoicePayment();

        return view;
    }

    /**
     * Looks up and wires every view and leaves the inputs disabled. It then starts the load chain
     * with page 1 of the customer list, or shows a retry bar when there is no network.
     */
    private void setInvoicePayment() {
        save = view.findViewById(R.id.save);
        save.setOnClickListener(this);
        relative=view.findViewById(R.id.relative);
        // hide the save button while the soft keyboard takes up the screen
        relative.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();

                        relative.getWindowVisibleDisplayFrame(r);
                        int screenHeight = relative.getRootView().getHeight();
                        int keypadHeight = screenHeight - r.bottom;

                        // Example: with a root height of 2000 px and a visible frame ending at
                        // 1200, the keyboard takes 800 px, which is more than 300 (15 percent), so
                        // the button is hidden.
                        if (keypadHeight > screenHeight * 0.15) {
                            save.setVisibility(View.GONE);
                        } else {
                            save.setVisibility(View.VISIBLE);
                        }
                    }
                });
        account_type_spinner = view.findViewById(R.id.account_type_spinner);
        account_type_spinner.setOnItemSelectedListener(this);
        setAccountTypeSpinner();
        account_type_spinner.setTitle(getActivity().getString(R.string.accountType));
        account_type_spinner.setPositiveButton(getActivity().getString(R.string.close));
        account_spinner = view.findViewById(R.id.account_spinner);
        account_spinner.setOnItemSelectedListener(this);
        account_spinner.setTitle(getActivity().getString(R.string.choose_account_name));
        account_spinner.setPositiveButton(getActivity().getString(R.string.close));
        retry = (TextView) view.findViewById(R.id.retry);
        retry.setOnClickListener(this);
        invoice_payment_date = view.findViewById(R.id.invoice_payment_date);
        // The date field starts with the current time in sdf's format, and saveData sends that
        // text as it stands.
        invoice_payment_date.setText(sdf.format(Calendar.getInstance().getTime()));
        invoice_payment_date.setOnClickListener(this);
        payment_method_spinner = view.findViewById(R.id.payment_method_spinner);
        payment_method_spinner.setOnItemSelectedListener(this);
        // onItemSelected reads this adapter's positions 0, 1 and 2 as storage, bank and visa.
        payment_method_adapter = new CollapseCode().InitializePayMethodAdapter(getActivity());
        payment_method_spinner.setAdapter(payment_method_adapter);
        payment_method_spinner.setTitle(getActivity().getString(R.string.payment_method));
        payment_method_spinner.setPositiveButton(getActivity().getString(R.string.close));

        currency_spinner = view.findViewById(R.id.currency_spinner);
        currency_spinner.setOnItemSelectedListener(this);
        currency_spinner.setTitle(getActivity().getString(R.string.currency_name));
        currency_spinner.setPositiveButton(getActivity().getString(R.string.close));

        //spanable
        please_enter_valid_number = new SpannableString(getString(R.string.please_enter_valid_number));
        please_enter_valid_number.setSpan(new CustomTypefaceSpan("", typeface), 0, please_enter_valid_number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start_with_edit = view.findViewById(R.id.start_with_edit);
        cash_num_edit = view.findViewById(R.id.cash_num_edit);
        start_with_edit.setTypeface(typeface);
        cash_num_edit.setTypeface(typeface);
        storage_amount_layout = view.findViewById(R.id.storage_amount_layout);
        bank_amount_layout = view.findViewById(R.id.bank_amount_layout);
        visa_amount_layout = view.findViewById(R.id.visa_amount_layout);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        storage_amount_edit = view.findViewById(R.id.storage_amount_edit);
        bank_amount_edit = view.findViewById(R.id.bank_amount_edit);
        visa_amount_edit = view.findViewById(R.id.visa_amount_edit);
        // All three amount fields share this fragment as their TextWatcher, and afterTextChanged
        // tells them apart.
        storage_amount_edit.addTextChangedListener(this);
        bank_amount_edit.addTextChangedListener(this);
        visa_amount_edit.addTextChangedListener(this);
        storage_amount_edit.setTypeface(typeface);
        bank_amount_edit.setTypeface(typeface);
        visa_amount_edit.setTypeface(typeface);
        storage_amount_edit.setEnabled(false);
        bank_amount_edit.setEnabled(false);
        visa_amount_edit.setEnabled(false);
        payment_trans = (CheckBox) view.findViewById(R.id.payment_trans);
        paid_text = view.findViewById(R.id.paid_text);
        left_text = view.findViewById(R.id.left_text);
        // swipe_refresh belongs to the host activity, not to this fragment's layout. It serves
        // only as the loading indicator, since onRefresh does nothing.
        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.foreground);
        payment_trans.setOnCheckedChangeListener(this);

        payment_trans.setTypeface(typeface);
        // The inputs stay disabled until setCashPaidNum reports the end of the startup chain.
        disableViews();
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipe_refresh.setRefreshing(true);
            calling_orange_service.getCashCustData(ip, db, branch_id, page);
        } else {
            showRetrySnackBar("no_network");
        }
    }

    /**
     * Locks every input and greys the save button while a request runs. The save button is enabled
     * again only when all of an account's dealings have arrived or when a save attempt fails.
     */
    private void disableViews() {
        save.setBackgroundResource(R.drawable.inactive_save_shape);
        save.setEnabled(false);
        account_type_spinner.setEnabled(false);
        account_spinner.setEnabled(false);
        currency_spinner.setEnabled(false);
        start_with_edit.setEnabled(false);
        cash_num_edit.setEnabled(false);
        payment_method_spinner.setEnabled(false);
        storage_amount_edit.setEnabled(false);
        bank_amount_edit.setEnabled(false);
        visa_amount_edit.setEnabled(false);
        payment_trans.setEnabled(false);
    }

    /**
     * Unlocks the inputs but leaves the save button as it is. Callers that should allow saving
     * restore the save shape and enable the button themselves.
     */
    private void enableViews() {
        account_type_spinner.setEnabled(true);
        account_spinner.setEnabled(true);
        currency_spinner.setEnabled(true);
        start_with_edit.setEnabled(true);
        cash_num_edit.setEnabled(true);
        payment_method_spinner.setEnabled(true);
        storage_amount_edit.setEnabled(true);
        bank_amount_edit.setEnabled(true);
        visa_amount_edit.setEnabled(true);
        payment_trans.setEnabled(true);
    }

    /**
     * Fills the account type spinner from the account_type_spinner string array, using the custom
     * font and centred text. onItemSelected reads positions 0, 1 and 2 as customer, supplier and
     * Zemam.
     */
    private void setAccountTypeSpinner() {
        ArrayAdapter adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getActivity().getResources().getStringArray(R.array.account_type_spinner)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);

                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(typeface);
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(getActivity().getResources().getColor(R.color.supp));
                return v;
            }
        };
        account_type_spinner.setAdapter(adapter2);
    }

    /**
     * Shows an indefinite bar for "failed", "unsuccess" or "no_network". Its retry action runs
     * Refresh_Retry, which restarts the whole load from the customer list. The bar is created with
     * the previous bar_text, and setText further down replaces it with the text chosen here.
     */
    private void showRetrySnackBar(String state) {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("failed") || state.equals("unsuccess")) {
                bar_text = new SpannableString(getActivity().getString(R.string.failed));
                bar_button = new SpannableString(getActivity().getString(R.string.retry));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(getActivity().getString(R.string.no_netwrok));
                bar_button = new SpannableString(getActivity().getString(R.string.retry));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            }
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
     * Returns the screen to its startup state. It resets paging and the loading flags, drops the
     * dealings and adapters, empties the account and currency lists and the text fields, and then
     * reruns the chain from customer page 1.
     */
    private void Refresh_Retry() {
        swipe_refresh.setRefreshing(true);
        dismiss_bar();
        all_data_loaded = false;
        page = 1;
        connection_failed = false;
        data_loaded = false;
        recycler_view.setAdapter(null);
        if (invoicePaymentData != null) invoicePaymentData.clear();
        if (invoicePaymentData1 != null) invoicePaymentData1.clear();
        disableViews();
        account_spinner.setAdapter(null);
        // The account lists must be emptied before reloading, because the pass handlers append to
        // them and add a blank first entry on page 1.
        if (cashCustData != null) cashCustData.clear();
        if (cashSuppData != null) cashSuppData.clear();
        if (cashZemamData != null) cashZemamData.clear();
        currency_spinner.setAdapter(null);
        if (currency_data != null) currency_data.clear();
        start_with_edit.setText("");
        cash_num_edit.setText("");
        storage_amount_edit.setText("");
        bank_amount_edit.setText("");
        visa_amount_edit.setText("");
        left_text.setText("");
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipe_refresh.setRefreshing(true);
            calling_orange_service.getCashCustData(ip, db, branch_id, page);
        } else {
            showRetrySnackBar("no_network");
        }
    }

    private void dismiss_bar() {
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    /**
     * Handles all four spinners by view id. Account type only swaps the cached list shown in
     * account_spinner. Account selects the account and starts loading its number and dealings.
     * Currency converts the loaded dealings. Payment method chooses which amount field is shown.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.account_type_spinner:
                switch (i) {
                    case 0:
                        account_type = 0;
                        setSpinnertoCust();
                        break;

                    case 1:
                        account_type = 1;
                        setSpinnertoSupp();
                        break;
                    case 2:
                        account_type = 2;
                        setSpinnertoZemam();
                        break;
                }

                break;
            case R.id.account_spinner:

                // Position 0 is the blank entry each account list starts with, so it is ignored,
                // as is any choice made before startup has finished. Because of that blank entry,
                // position i indexes the cached list directly.
                if (all_data_loaded && (i != 0)) {
                    page = 1;
                    first_time = true;
                    data_loaded = false;
                    // A new account starts again in the first currency, with its dealings cleared
                    // and the inputs locked until its data arrives.
                    currency_spinner.setSelection(0);
                    recycler_view.setAdapter(null);
                    if (invoicePaymentData != null) invoicePaymentData.clear();
                    if (invoicePaymentData1 != null) invoicePaymentData1.clear();
                    disableViews();
                    switch (account_type) {
                        case 0:
                            accountType = 0;
                            // The size checks skip the lookup when the cached list is empty;
                            // account_id, prefix and account_name then keep their earlier values.
                            if (cashCustData.size() != 0) {
                                account_id = cashCustData.get(i).getCust_id();
                                prefix = cashCustData.get(i).getPrefix();
                                account_name = cashCustData.get(i).getCust_name();
                            }
                            break;
                        case 1:
                            accountType = 1;
                            if (cashSuppData.size() != 0) {
                                account_id = cashSuppData.get(i).getSupp_id();
                                prefix = cashSuppData.get(i).getPrefix();
                                account_name = cashSuppData.get(i).getSupp_name();
                            }
                            break;
                        case 2:
                            accountType = 2;
                            if (cashZemamData.size() != 0) {
                                account_id = cashZemamData.get(i).getZemam_id();
                                prefix = cashZemamData.get(i).getPrefix();
                                account_name = cashZemamData.get(i).getZemam_name();
                            }
                            break;
                    }
                    // An account with a prefix fetches its next number with that prefix, and the
                    // account, prefix and number inputs stay locked until the reply. Otherwise the
                    // general next number is fetched with account_pressed set, so setCashPaidNum
                    // goes on to load the dealings instead of ending startup.
                    if (prefix != null && !prefix.equals("")) {
                        start_with_edit.setText(prefix);
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            account_spinner.setEnabled(false);
                            start_with_edit.setEnabled(false);
                            cash_num_edit.setEnabled(false);
                            prefix_flag = 1;
                            swipe_refresh.setRefreshing(true);
                            calling_orange_service.getCashPaidNumWithPrefix(ip, db, account_id);
                        } else {
                            swipe_refresh.setRefreshing(false);
                            showRetrySnackBar("no_network");
                        }

                    } else {
                        account_pressed = true;
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            prefix_flag = 0;
                            swipe_refresh.setRefreshing(true);
                            calling_orange_service.getCashPaidNum(ip, db);
                        } else {
                            showRetrySnackBar("no_network");
                        }

                    }
                }

                break;
            case R.id.currency_spinner:
                from_rate = spinner_rate;
                // The currency number is sent with the save, and its value becomes the rate used
                // for conversion.
                currency = currency_data.get(i).getNum();
                spinner_rate = currency_data.get(i).getValue();
                // paid_text shows the paid total times the chosen value; total_amount_paid itself
                // is not converted.
                paid_text.setText("" + total_amount_paid * spinner_rate);
                if (data_loaded) {
                    // Each dealing carries the rate it is currently expressed in. Example: a
                    // dealing needing 300 at rate 1 needs 300 * (1 / 3) = 100 after a currency of
                    // value 3 is chosen, and its rate becomes 3. Switching back to value 1 gives
                    // 100 * (3 / 1) = 300.
                    for (ReceivableDealingsModel element : invoicePaymentData) {
                        element.setNeededMoney(element.getNeededMoney() * (element.getRate() / spinner_rate));
                        element.setCollected(element.getCollected() * (element.getRate() / spinner_rate));
                        element.setRate(spinner_rate);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // With pay on, redistributes the paid total against the converted needs so the
                    // collected values stay consistent with the new currency.
                    setCollected(pay ? total_amount_paid : 0);
                }
                break;
            case R.id.payment_method_spinner:
                posTOSetCollected=i;
                switch (i) {
                    case 0:
                        paymentIndex = 0;
                        bank_amount_layout.setVisibility(View.GONE);
                        visa_amount_layout.setVisibility(View.GONE);
                        storage_amount_layout.setVisibility(View.VISIBLE);
                        paymentId = storage_id;
                        paymentName = storage_name;

                        break;
                    case 1:
                        paymentIndex = 1;
                        // Without a bank in the settings, bank is refused. setSelection(0)
                        // switches the spinner back to storage, which fires this listener again
                        // with position 0 and resets paymentIndex to 0.
                        if (bank_id != 0) {
                            bank_amount_layout.setVisibility(View.VISIBLE);
                            visa_amount_layout.setVisibility(View.GONE);
                            storage_amount_layout.setVisibility(View.GONE);
                            paymentId = bank_id;
                            paymentName = bank_name;
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.no_banks), Toast.LENGTH_SHORT).show();
                            payment_method_spinner.setSelection(0);
                        }
                        break;
                    case 2:
                        paymentIndex = 2;
                        if (visa_id != 0) {
                         bank_amount_layout.setVisibility(View.GONE);
                            visa_amount_layout.setVisibility(View.VISIBLE);
                            storage_amount_layout.setVisibility(View.GONE);
                            paymentId = visa_id;
                            paymentName = visa_name;
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.no_visa), Toast.LENGTH_SHORT).show();
                            payment_method_spinner.setSelection(0);
                        }
                        break;
                }

                break;
        }
    }

    /**
     * Rebuilds account_spinner from the Zemam list already loaded during startup, without any
     * request. The supplier and customer versions below differ only in the list they use.
     */
    private void setSpinnertoZemam() {
        account_spinner.setAdapter(null);
        cashZemamDataAdapter = new Collapse().setCashZemamData(account_spinner, "success", getActivity(), cashZemamData);
    }

    private void setSpinnertoSupp() {
        account_spinner.setAdapter(null);
        cashSuppDataAdapter = new Collapse().setCashSuppData(account_spinner, "success", getActivity(), cashSuppData);
    }

    private void setSpinnertoCust() {
        account_spinner.setAdapter(null);
        cashCustDataAdapter = new Collapse().setCashCustData(account_spinner, "success", getActivity(), cashCustData);
    }

    /**
     * retry asks for the failed dealings page again, or for the next one, through
     * getRestReceivableDealings. save locks the inputs before saveData, so the button cannot be
     * pressed again while the request runs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retry:
                retry.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(true);
                getRestReceivableDealings();
                break;
            case R.id.invoice_payment_date:
                datePickerDialog.show();
                break;
            case R.id.save:
                disableViews();
                saveData();
        }
    }
    /**
     * Reads the date, the prefix (dafter) and the number, then sends the payment with the paid
     * total, the currency and its value, the account, the payment method and the saved_data split.
     * Nothing is sent when the total is 0, the network is down or the number is not an integer.
     * Each of those paths re-enables the inputs and the save button so the user can correct the
     * entry and retry.
     */
    private void saveData() {
        date = invoice_payment_date.getText().toString();
        dafter = start_with_edit.getText().toString();
        num = cash_num_edit.getText().toString();
        billNum = dafter + " " + num;
        if (total_amount_paid != 0) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                int cash_num;
                try {
                    // Example: "105" parses to 105, while "10a" or an empty field throws and stops
                    // the save.
                    cash_num = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
                    enableViews();
                    save.setBackgroundResource(R.drawable.save_shape);
                    save.setEnabled(true);
                    return;
                }
                swipe_refresh.setRefreshing(true);

                // The reply arrives in passInvoicePaymentResponse.
                calling_orange_service.saveInvoicePayment(ip, db, dafter, cash_num, date, "", spinner_rate, account_id, account_name, account_type, total_amount_paid, currency, total_amount_paid, paymentIndex, paymentId, paymentName, "", branch_id, user_name,saved_data);
            } else {
                showOkSnackBar("no_network");
                enableViews();
                save.setBackgroundResource(R.drawable.save_shape);
                save.setEnabled(true);
            }
        } else {
            Toast.makeText(getActivity(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
            enableViews();
            save.setBackgroundResource(R.drawable.save_shape);
            save.setEnabled(true);
        }
    }

    /**
     * Receives the currency list, the next-to-last step of startup.
     */
    @Override
    public void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> Data, String state) {
        if (getActivity() != null) {
            currency_data = Data;
            this.state = state;
            setCurrencyDataResponse();
        }
    }

    /**
     * Fills the currency spinner and, on success, asks for the next paid number, the last startup
     * request. When account_pressed is false, setCashPaidNum treats that reply as the end of
     * startup.
     */
    private void setCurrencyDataResponse() {
        if (getActivity() != null) {
            currency_data_adapter =new CollapseCode().setCurrencyDataResponseInvoice(currency_spinner, state, getActivity(), currency_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipe_refresh.setRefreshing(false);
                showRetrySnackBar(state);
            } else {
                page = 1;
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    calling_orange_service.getCashPaidNum(ip, db);
                } else {
                    showRetrySnackBar("no_network");
                }
            }
        }
    }

    /**
     * Collects customer pages of up to 100 rows. Page 1 first adds a blank CashCustData as entry 0
     * of the spinner. A page shorter than 100 is the last: 230 customers arrive as 100, 100 and 30
     * in three requests, and with exactly 200 an empty third page ends the loop.
     * setCustDataResponse then moves on to suppliers.
     */
    @Override
    public void passCashCustData(ArrayList<CashCustData> cashCustData, String state) {

        if (getActivity() != null) {
            this.state = state;
            if (state.equals("success")) {
                if (page == 1) {
                    this.cashCustData.add(new CashCustData(""));
                }
                this.cashCustData.addAll(cashCustData);
                if (cashCustData.size() < 100) {
                    page = 1;
                    setCustDataResponse();
                } else {
                    page++;
                    calling_orange_service.getCashCustData(ip, db, branch_id, page);
                }
            } else {
                showRetrySnackBar("failed");
                swipe_refresh.setRefreshing(false);

            }
        }

    }

    /**
     * Shows the customer list as the default account type and requests supplier page 1.
     */
    private void setCustDataResponse() {
        if (getActivity() != null) {
            cashCustDataAdapter = new Collapse().setCashCustData(account_spinner, state, getActivity(), cashCustData);
            account_type = 0;
            account_type_spinner.setSelection(0);
            page = 1;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                swipe_refresh.setRefreshing(true);
                calling_orange_service.getCashSuppData(ip, db, branch_id, page);
            } else {
                showRetrySnackBar("no_network");
            }
        }

    }

    /**
     * Pages the supplier list the same way as passCashCustData, with a blank first entry; the last
     * page leads to setSuppDataResponse.
     */
    @Override
    public void passCashSuppData(ArrayList<CashSuppData> cashSuppData, String state) {

        if (getActivity() != null) {
            this.state = state;
            if (state.equals("success")) {
                if (page == 1) {
                    this.cashSuppData.add(new CashSuppData(""));
                }
                this.cashSuppData.addAll(cashSuppData);
                if (cashSuppData.size() < 100) {
                    page = 1;
                    setSuppDataResponse();
                } else {
                    page++;
                    calling_orange_service.getCashSuppData(ip, db, branch_id, page);
                }
            } else {
                showRetrySnackBar("failed");
                swipe_refresh.setRefreshing(false);

            }
        }
    }

    /**
     * Requests page 1 of the Zemam list, the next startup step.
     */
    private void setSuppDataResponse() {
        if (getActivity() != null) {
            page = 1;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                swipe_refresh.setRefreshing(true);
                calling_orange_service.getCashZemamData(ip, db, branch_id, page);
            }
        }
    }

    /**
     * Pages the Zemam list the same way, with a blank first entry; the last page leads to
     * setZemamDataResponse.
     */
    @Override
    public void passCashZemamData(ArrayList<CashZemamData> cashZemamData, String state) {

        if (getActivity() != null) {
            this.state = state;
            if (state.equals("success")) {
                if (page == 1) {
                    this.cashZemamData.add(new CashZemamData(""));
                }
                this.cashZemamData.addAll(cashZemamData);
                if (cashZemamData.size() < 100) {
                    page = 1;
                    setZemamDataResponse();
                } else {
                    page++;
                    calling_orange_service.getCashZemamData(ip, db, branch_id, page);
                }
            } else {
                showRetrySnackBar("failed");
                swipe_refresh.setRefreshing(false);

            }
        }
    }

    /**
     * Requests the currency list once all three account lists are complete.
     */
    private void setZemamDataResponse() {
        if (getActivity() != null) {
            page = 1;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                calling_orange_service.getCurrencyDataInvoice(ip, db);
            } else {
                showRetrySnackBar("no_network");
            }
        }
    }

    /**
     * Receives the next paid number. It is requested at the end of startup, after an account
     * without a prefix is chosen, and after a save.
     */
    @Override
    public void passCashPaidNum(ArrayList<CashPaidNumModel> cashPaidNumData, String state) {
        if (getActivity() != null) {
            this.cashPaidNumData = cashPaidNumData;
            this.state = state;
            setCashPaidNum();
        }
    }

    /**
     * The first entry's maximum number fills the number field. Without account_pressed, this reply
     * closes startup: all_data_loaded lets account choices take effect and the inputs unlock. With
     * account_pressed, the flag is cleared, the prefix field is emptied and page 1 of the selected
     * account's dealings is requested.
     */
    private void setCashPaidNum() {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
            } else {

                if (!account_pressed) {
                    cash_num_edit.setText("" + cashPaidNumData.get(0).getCash_paid_maximum_num());
                    all_data_loaded = true;
                    enableViews();
                } else {
                    account_pressed = false;
                    cash_num_edit.setText("" + cashPaidNumData.get(0).getCash_paid_maximum_num());
                    start_with_edit.setText("");
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        page = 1;
                        swipe_refresh.setRefreshing(true);
                        calling_orange_service.getReceivableDealingsInvoicePaymentData(ip, db, account_id, page);
                    }
                }

            }
        }
    }

    /**
     * Receives the next number for an account with a prefix, after a selection or a save;
     * setCashPaidNumWithPrefixResponse continues from there.
     */
    @Override
    public void passCashPaidNumWithPrefix(ArrayList<CashPaidNumWithPrefixModel> cashPaidNumWithPrefixData, String state) {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            this.cashPaidNumWithPrefixData = cashPaidNumWithPrefixData;
            this.state = state;
            setCashPaidNumWithPrefixResponse();

        }

    }

    /**
     * Receives one page of dealings for account_id. A failure shows the retry text instead of a
     * bar. A success either starts the list (first_time) or appends to it.
     */
    @Override
    public void passCashReceivableInvoicePayment(ArrayList<ReceivableDealingsModel> invoicePaymentData, String state) {
        if (getActivity() != null) {
            enableViews();
            this.state = state;
            this.invoicePaymentData1 = invoicePaymentData;
            swipe_refresh.setRefreshing(false);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetryText();
            } else {
                if (first_time) {
                    setReceivableDealingsFirstTime();

                } else {
                    setReceivableDealingsResonse();
                }
            }

        }
    }

    /**
     * Handles the save reply. After a save the server accepts, the amounts are cleared, the
     * dealings reload from page 1 as a new list and a new number is fetched, with or without the
     * prefix.
     */
    @Override
    public void passInvoicePaymentResponse(ArrayList<InvoicePaymentResponseModel> cashReceivedInvoicePaymentData, String state) {
        if (state.equals("success")) {

            // The save counts as successful only when the server returns the text "true". Other
            // replies show an error and re-enable the inputs.
            if (cashReceivedInvoicePaymentData.get(0).getPaid_money_val().equals("true")) {
                showOkSnackBar("cash_saved");
                swipe_refresh.setRefreshing(false);
                recycler_view.setAdapter(null);
                swipe_refresh.setRefreshing(true);
                storage_amount_edit.setText("");
                bank_amount_edit.setText("");
                visa_amount_edit.setText("");
                page = 1;
                first_time=true;
                disableViews();
                // With a prefix, the reply to the prefixed number request itself asks for dealings
                // page 1. Without one, the dealings and the general number are requested together,
                // and while account_pressed is false that number reply unlocks the inputs again.
                if (prefix_flag == 1) {
                    calling_orange_service.getCashPaidNumWithPrefix(ip, db, account_id);
                } else {
                    calling_orange_service.getReceivableDealingsInvoicePaymentData(ip, db, account_id, page);
                    calling_orange_service.getCashPaidNum(ip, db);
                }
            } else {
                showOkSnackBar("error");
                enableViews();
                save.setBackgroundResource(R.drawable.save_shape);
                save.setEnabled(true);
            }
        } else {
            showOkSnackBar("error");
            swipe_refresh.setRefreshing(true);
            save.setBackgroundResource(R.drawable.save_shape);
            save.setEnabled(true);
            // After a failed save the next number is fetched again. With a prefix its reply
            // reloads the dealings from page 1, so they start a fresh list.
            if (prefix_flag == 1) {
                first_time = true;
                calling_orange_service.getCashPaidNumWithPrefix(ip, db, account_id);
            } else {
                calling_orange_service.getCashPaidNum(ip, db);
            }
        }
    }

    /**
     * Shows an indefinite message bar whose action only dismisses it. The state (no_branch,
     * cash_saved, error, no_network, no_data or failed) picks the text and colours. As in
     * showRetrySnackBar, setText replaces the text the bar was created with.
     */
    private void showOkSnackBar(String state) {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("no_branch")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack));
            } else if (state.equals("cash_saved")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.process_complete));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));

                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cust));
            } else if (state.equals("error")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.failed));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.retry));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(getActivity().getString(R.string.no_netwrok));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            } else if (state.equals("no_data")) {
                bar_text = new SpannableString(getActivity().getString(R.string.no_data));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bar_color));
            } else if (state.equals("failed")) {
                bar_text = new SpannableString(getActivity().getString(R.string.failed));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            }
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
     * Appends a later page of dealings. An empty or short page ends loading and allows saving,
     * while a full page of 100 requests the next one. The insert range starts at the old size:
     * with 100 rows shown and 40 arriving, the size becomes 140 and rows 100 to 139 are inserted.
     */
    private void setReceivableDealingsResonse() {
        if (invoicePaymentData1.size() == 0) {
            data_loaded = true;
            save.setBackgroundResource(R.drawable.save_shape);
            save.setEnabled(true);

        } else if (invoicePaymentData1.size() < 100) {
            invoicePaymentData.addAll(invoicePaymentData1);
            data_loaded = true;
            adapter.notifyItemRangeInserted(invoicePaymentData.size() - invoicePaymentData1.size(), invoicePaymentData1.size());
            save.setBackgroundResource(R.drawable.save_shape);
            save.setEnabled(true);
        } else {
            invoicePaymentData.addAll(invoicePaymentData1);
            adapter.notifyItemRangeInserted(invoicePaymentData.size() - invoicePaymentData1.size(), invoicePaymentData1.size());
            getRestReceivableDealings();
        }
    }

    /**
     * Adopts the first page as the shown list and builds the adapter with this fragment as its
     * PassCollectedData. A page under 100 rows completes loading and allows saving, while a full
     * page requests page 2. An empty first page only marks loading as done, so save stays
     * disabled.
     */
    private void setReceivableDealingsFirstTime() {
        first_time = false;
        invoicePaymentData = invoicePaymentData1;
        if (invoicePaymentData.size() != 0) {
            adapter = new CashReceivedAdapter(getActivity(), invoicePaymentData,passCollectedData);
            recycler_view.setAdapter(adapter);
            // This listener only shows the refresh indicator while more pages are due. The pages
            // themselves are requested by the reply chain, not by scrolling.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed)
                        swipe_refresh.setRefreshing(true);
                }
            });

            if (invoicePaymentData.size() < 100) {
                data_loaded = true;
                swipe_refresh.setRefreshing(false);
                save.setBackgroundResource(R.drawable.save_shape);
                save.setEnabled(true);


            } else {
                getRestReceivableDealings();
            }
        } else if (invoicePaymentData.size() == 0) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            data_loaded = true;
        }
    }

    /**
     * Moves to the next page only after a successful reply. After a failure, state is not
     * "success", so the retry text requests the same page again; for example, if page 3 fails,
     * retry asks for page 3.
     */
    private void getRestReceivableDealings() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getReceivableDealingsInvoicePaymentData(ip, db, account_id, page);
        } else {
            calling_orange_service.getReceivableDealingsInvoicePaymentData(ip, db, account_id, page);
        }
    }

    /**
     * Setting connection_failed stops the scroll listener from showing the refresh indicator.
     */
    private void showRetryText() {
        retry.setVisibility(View.VISIBLE);
        swipe_refresh.setRefreshing(false);
        connection_failed = true;
    }

    /**
     * Unlocks the account, prefix and number inputs that were locked while the prefixed number was
     * fetched. On success it fills the number and requests dealings page 1 for the account.
     */
    private void setCashPaidNumWithPrefixResponse() {
        if (getActivity() != null) {
            account_spinner.setEnabled(true);
            start_with_edit.setEnabled(true);
            cash_num_edit.setEnabled(true);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                swipe_refresh.setRefreshing(false);
            } else {
                cash_num_edit.setText("" + cashPaidNumWithPrefixData.get(0).getCash_paid_maximum_num());
                page = 1;
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    swipe_refresh.setRefreshing(true);
                    calling_orange_service.getReceivableDealingsInvoicePaymentData(ip, db, account_id, page);
                }
            }

        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The watcher is shared by three fields. The field is identified by comparing the
        // Editable with each field's current text.
        if (editable == bank_amount_edit.getText()) {
            // Amounts typed before any dealings are loaded only show a no-data message, and
            // nothing is computed.
            if (invoicePaymentData.size() > 0) {
                afterAmountPaidChanged();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }

        } else if (editable == storage_amount_edit.getText()) {
            if (invoicePaymentData.size() > 0) {
                afterAmountPaidChanged();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else if (editable == visa_amount_edit.getText()) {
            if (invoicePaymentData.size() > 0) {
                afterAmountPaidChanged();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Sums the three amount fields, treating an empty field as 0, with one branch for each of the
     * eight empty or filled combinations. The total drives paid_text (times spinner_rate) and,
     * when pay is on, setCollected; with pay off the whole total shows as left over and nothing is
     * collected. Example: storage 50, bank empty and visa 25 give a total of 75. Text that is not
     * a number leaves total_amount_paid unchanged and shows the invalid number message.
     */
    private void afterAmountPaidChanged() {
        if (!bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() && !visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                // Clearing every collected value first matters. setCollected stops at the first
                // dealing the money does not cover, so values left from an earlier, larger total
                // would otherwise remain on later dealings.
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        } else if (bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() && !visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                bank_paid_amount = 0;
                total_amount_paid = storage_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        } else if (!bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() && !visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = 0;
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                total_amount_paid = bank_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        } else if (bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() && visa_amount_edit.getText().toString().isEmpty()) {
            // With all three fields empty the total is 0, so both calls reset every dealing and
            // paid_text shows 0.
            try {
                bank_paid_amount = 0;
                storage_paid_amount = 0;
                visa_paid_amount = 0;
                total_amount_paid = bank_paid_amount + storage_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        } else if (!bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() && visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = 0;
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        } else if (bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() && visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                bank_paid_amount = 0;
                visa_paid_amount = 0;
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        } else if (bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() && !visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = 0;
                bank_paid_amount = 0;
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        } else if (!bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() && visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = 0;
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = 0;
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                setCollected(0);
                if (pay) {
                    setCollected(total_amount_paid);

                } else {
                    left_text.setText("" + total_amount_paid);
                    setCollected(0);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }

        }
    }

    public void passCollectedValue(double collectedValue) {


    }

    // spreads the paid amount over the dealings in order, filling each one's needed money
    private void setCollected(double total_amount_paid) {
        // cashSentData is rebuilt on each call, with one entry per dealing in list order: whether
        // the dealing is fully covered and the amount put on it. Example: needs of 100, 50 and 80
        // with 120 paid give 100 (true), then 20 (false), and the loop stops. addToCashSentData
        // adds (false, 0) for the third, and the left over is 0. With 300 paid, all three are
        // covered and 300 - 230 = 70 is left over.
        cashSentData.clear();
        if (total_amount_paid != 0) {
            sum_collected = 0;
            double collected = 0;
            double total = total_amount_paid;
            for (int i = 0; i < invoicePaymentData.size(); i++) {
                position = i;
                // A remaining amount exactly equal to a need counts as covering it, so the next
                // dealing gets 0 and ends the loop.
                if (total < invoicePaymentData.get(i).getNeededMoney()) {
                    invoicePaymentData.get(i).setCollected(total);
                    cashSentData.add(new CashSentModel(false, total));
                    break;
                } else {
                    invoicePaymentData.get(i).setCollected(invoicePaymentData.get(i).getNeededMoney());
                    cashSentData.add(new CashSentModel(true, invoicePaymentData.get(i).getNeededMoney()));
                    collected += invoicePaymentData.get(i).getCollected();
                    total = total_amount_paid - collected;
                }
            }
            addToCashSentData();
            for (ReceivableDealingsModel ob : invoicePaymentData) {
                sum_collected += ob.getCollected();
            }
            if (total_amount_paid > sum_collected) {
                left_text.setText("" + (total_amount_paid - sum_collected));
            } else {
                left_text.setText("0");
            }

        } else {
            // A total of 0 clears every dealing and gives one (false, 0) entry per dealing. The
            // left over is set to 0 only when pay is on, so with pay off the total the caller
            // wrote stays shown.
            for (ReceivableDealingsModel ob : invoicePaymentData) {
                ob.setCollected(0);
                cashSentData.add(new CashSentModel(false,0));
            }
            if (pay) {
                left_text.setText("0");
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The split is serialised to JSON in saved_data, which saveData sends, so a save uses the
        // split from the most recent recalculation. It is also logged under the devtag tag.
        gson = new Gson();
        String jsonMkh = gson.toJson(cashSentData, new TypeToken<ArrayList<CashSentModel>>() {
        }.getType());
        Log.i("devtag",jsonMkh);
        saved_data=jsonMkh;
    }

    /**
     * Pads cashSentData with (false, 0) for each dealing after position, the one where the loop
     * stopped, so the list holds one entry per dealing. When every dealing was covered, position
     * is the last index and nothing is added.
     */
    private void addToCashSentData() {
        for (int i=position+1;i<invoicePaymentData.size();i++){
            cashSentData.add(new CashSentModel(false, 0));
        }
    }

    /**
     * Copies payment_trans into pay and recomputes. Unticking moves the whole total to the left
     * over and clears the collected values, and ticking spreads the total over the dealings again.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            pay = true;
            afterAmountPaidChanged();

        } else {
            pay = false;
            afterAmountPaidChanged();
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
