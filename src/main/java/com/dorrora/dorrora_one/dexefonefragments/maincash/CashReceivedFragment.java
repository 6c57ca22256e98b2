/*
 * Records cash received from a customer, supplier or zemam account against that account's open
 * dealings, paid through storage, bank or visa. Opening the view starts a chain of asynchronous
 * service calls whose replies come back through the pass* callbacks. Customers, suppliers and
 * zemam accounts are each paged in, then currencies, then the next receipt number, and only then
 * are the inputs enabled. Choosing an account fetches a receipt number, with or without the
 * account's prefix, and then that account's dealings in pages of up to 100. Typed amounts are
 * summed and spread over the dealings in list order, serialized to JSON and sent with the save
 * request. The shared page counter, the state string and several boolean flags link these steps,
 * so each step relies on fields set by the reply before it.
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
import android.widget.Spinner;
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
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumWIthPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSentModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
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

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CashReceivedFragment extends BaseFragment implements PassCollectedData, DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * The inflated layout. Every view lookup in setCashReceived searches inside it, except the
     * swipe refresh layout, which is taken from the activity.
     */
    View view;
    //state for every response
    String state;
    //selected account type: 0 customers, 1 suppliers, 2 zemam
    int account_type;
    //for check type of spinner account
    int accountType;
    //view that contains the view to cover it
    ViewGroup container;
    //for refresh
    SwipeRefreshLayout swipe_refresh;
    //view layout to hide buttons if keyboard is open
    RelativeLayout relative;
    //for paying all account at once
    CheckBox payment_trans;
    //spinner choose account type like customers or suppliers or zemam
    CustomSearchableSpinner account_type_spinner;
    //choose account name like customer name
    CustomSearchableSpinner account_spinner;
    //choose a currency like EGP or EUR ...
    CustomSearchableSpinner currency_spinner;
    //choose how to pay storage , visa card or bank
    CustomSearchableSpinner payment_method_spinner;
    //edited text prefix for bill
    EditText start_with_edit;
    //edited text last number for bill
    EditText cash_num_edit;
    //edited text amount for storage
    EditText storage_amount_edit;
    //edited text amount for bank
    EditText bank_amount_edit;
    //edited text amount for visa card
    EditText visa_amount_edit;
    //like if user choose cash payment
    LinearLayout storage_amount_layout;
    //like if user choose bank payment
    LinearLayout bank_amount_layout;
    //like if user choose visa card payment
    LinearLayout visa_amount_layout;
    //account name
    String account_name;
    //recycler view for to make list of data for account like customer dealings
    RecyclerView recycler_view;
    /**
     * Shows the receipt date in the "yyyy-MM-dd HH:mm:ss" pattern. saveData reads the date back
     * from this text, so whatever is displayed here is the date that gets sent.
     */
    TextView cash_received_date;
    Calendar calendar;

    /**
     * Both interface fields point back at this fragment. The service reports each request's result
     * through the PassDataInterface methods, and the dealings adapter reports amounts from a row
     * through passCollectedValue.
     */
    PassDataInterface passDataInterface;
    PassCollectedData passCollectedData;
    /**
     * Created once in onCreateView with this fragment as its receiver. Each request returns at
     * once, and its reply later re-enters one of the pass* methods.
     */
    CallingOrangeService calling_orange_service;

    //way to pay
    String paymentName;
    //way to pay
    int paymentId;
    //way to pay
    int paymentIndex;
    ArrayAdapter<String> payment_method_adapter;
    /**
     * Adapters for the account spinner. A fresh one replaces the old one whenever the account type
     * selection changes.
     */
    ArrayAdapter<CashCustData> cashCustDataAdapter;
    ArrayAdapter<CashSuppData> cashSuppDataAdapter;
    ArrayAdapter<CashZemamData> cashZemamDataAdapter;

    String billNum;
    /**
     * dafter and num hold the prefix text and the receipt number text, copied from their fields
     * each time save is pressed.
     */
    String dafter;
    String ip;
    String db;
    String currency;
    String user_name;
    String prefix;
    String num;
    /**
     * Pattern shared by the date text and onDateSet. The formatter built from it uses Locale.US,
     * so the digits stay ASCII whatever the device locale.
     */
    String myFormat;
    String date;

    //amount of money in every way to pay
    double storage_paid_amount, bank_paid_amount, visa_paid_amount, total_amount_paid, spinner_rate = 1.0, from_rate;

    /**
     * Invalid-number message, wrapped in a span that carries the custom font. It is shown whenever
     * an amount or the receipt number fails to parse.
     */
    SpannableString please_enter_valid_number;
    /**
     * Both are rebuilt on each snackbar call and styled with the custom font before being set on
     * the bar.
     */
    SpannableString bar_button, bar_text;

    Typeface typeface;
    Button save;
    Date date1;
    SimpleDateFormat sdf;
    /**
     * Holds the picked date. onDateSet changes only the year, month and day, so the time of day
     * stays at the moment this fragment object was created.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Read from the invoice settings and sent with the customer, supplier and zemam list requests
     * and with the save request.
     */
    int branch_id;
    /**
     * Opened by tapping the date text. It reports back through onDateSet because this fragment is
     * its listener.
     */
    DatePickerDialog datePickerDialog;
    LinearLayoutManager linear_layout_manager;
    CashReceivedAdapter cash_received_adapter;
    /**
     * Hidden text that showRetryText makes visible when a dealings page fails. Tapping it requests
     * that page again.
     */
    TextView retry;

    //storage
    int storage_id;
    String storage_name;
    //bank
    int bank_id;
    String bank_name;
    //visa card
    int visa_id;
    String visa_name;

    /**
     * Built by setCollected with one entry per dealing, in list order. Each entry holds a flag
     * telling whether the dealing is fully covered and the amount applied to it. The list is
     * serialized into saved_data.
     */
    ArrayList<CashSentModel> cashSentData = new ArrayList<>();
    TextView paid_text, left_text;
    /**
     * Index of the last dealing visited by setCollected's loop. addToCashSentData pads
     * cashSentData from the index after it.
     */
    int position;
    /**
     * JSON form of cashSentData, passed as the last argument of the save request.
     */
    String saved_data;
    //position of edit text where collected amount insert
    int posTOSetCollected;
    //request parameters
    int account_id;
    /**
     * One page counter serves the customer, supplier, zemam and dealings requests. Each stage
     * resets it to 1 before its first request, so the stages have to run one after another.
     */
    int page = 1;
    //data model
    ArrayList<CashCustData> cashCustData = new ArrayList<>();
    ArrayList<CashSuppData> cashSuppData = new ArrayList<>();
    ArrayList<CashZemamData> cashZemamData = new ArrayList<>();

    ArrayList<CurrencyDataInvoiceModel> currency_data;
    ArrayAdapter<CurrencyDataInvoiceModel> currency_data_adapter;
    /**
     * Replies of the two receipt-number requests. Only the maximum number in the first element is
     * read.
     */
    ArrayList<CashReceivedNumModel> cashReceivedNumData = new ArrayList<>();
    ArrayList<CashReceivedNumWIthPrefixModel> cashReceivedNumWIthPrefixData = new ArrayList<>();
    /**
     * receivableDealingsData is the list the adapter shows, and receivableDealingsData1 holds the
     * latest page. On an account's first page both names point at the same list object. Each later
     * reply replaces only receivableDealingsData1, and its items are appended to the shown list.
     */
    ArrayList<ReceivableDealingsModel> receivableDealingsData = new ArrayList<>();
    ArrayList<ReceivableDealingsModel> receivableDealingsData1 = new ArrayList<>();

    //bar
    Snackbar bar;

    /**
     * True until the first dealings page of an account arrives. It decides whether a reply builds
     * a new adapter or appends to the existing one. A successful save and a new account selection
     * set it back to true.
     */
    boolean first_time = true;
    /**
     * Set once the last dealings page has arrived, meaning a page of fewer than 100 items or an
     * empty one. The scroll listener and the currency rescale both check it.
     */
    boolean data_loaded = false;
    /**
     * Set by showRetryText when a dealings page fails, so that the scroll listener stops turning
     * on the refresh spinner.
     */
    boolean connection_failed = false;
    /**
     * Becomes true only when the startup chain ends with a receipt number. Until then, selections
     * on the account spinner are ignored.
     */
    boolean all_data_loaded = false;
    /**
     * Marks that the plain receipt-number request came from choosing an account without a prefix.
     * Its reply then loads that account's dealings instead of finishing startup.
     */
    boolean account_pressed;

    /**
     * Mirrors the pay-all checkbox. When true, the total is spread over the dealings; when false,
     * the dealings stay at zero and the whole total shows as left over. It starts true before the
     * checkbox reports anything.
     */
    boolean pay = true;

    SharedPreference shared_preference;
    InvoiceSharedPreference invoiceSharedPreference;
    Gson gson;
    HashMap<String, Object> invoiceSettingsData;
    HashMap<String, Object> users;
    /**
     * Sum of the collected amounts over all dealings after the last distribution. It is used to
     * compute the leftover shown in left_text.
     */
    double sum_collected = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        // Kept because every snackbar is attached to this container.
        container = viewgroup;
        passDataInterface = this;
        passCollectedData = this;
        view = inflater.inflate(R.layout.fragment_cash_received, viewgroup, false);

        // The service is given this fragment, so every reply is delivered to the pass* methods of
        // this class.
        calling_orange_service = new CallingOrangeService(passDataInterface);
        datePickerDialog = new DatePickerDialog(getActivity(), this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd HH:mm:ss";
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        invoiceSharedPreference = new InvoiceSharedPreference(getActivity().getApplicationContext());
        // ip, db and the user name come from the stored login only when a user is logged in;
        // otherwise these fields remain null.
        if (shared_preference.Loged_In()) {
            users = shared_preference.getUserData();
            ip = (String) users.get("ip");
            db = (String) users.get("db");
            user_name = (String) users.get("Admin");

        }
        // Branch, storage, bank and visa ids and names come from the saved invoice settings. A
        // bank or visa id of 0 is later treated as not configured when that payment method is
        // chosen.
        invoiceSettingsData = invoiceSharedPreference.getInvoiceSettingsData();
        branch_id = (Integer) invoiceSettingsData.get("branch_id");
        storage_id = (Integer) invoiceSettingsData.get("storage_id");
        bank_id = (Integer) invoiceSettingsData.get("bank_id");
        visa_id = (Integer) invoiceSettingsData.get("visa_id");

        storage_name = (String) invoiceSettingsData.get("storage_name");
        bank_name = (String) invoiceSettingsData.get("bank_name");
        visa_name = (String) invoiceSettingsData.get("visa_name");

        // Must run after the settings above have been read, because it sends the first request
        // with branch_id.
        setCashReceived();
        return view;
    }

    private void setCashReceived() {

        // for save data
        save = view.findViewById(R.id.save);
        save.setOnClickListener(this);

        relative = (RelativeLayout) view.findViewById(R.id.relative);
        // Detects the soft keyboard by comparing the visible window frame with the root view
        // height. If more than 15% of the screen is covered, save is hidden. For example, a root
        // of 2000 px with a visible bottom of 1200 px gives 800 px, which is above 300 px, so save
        // disappears until the keyboard closes.
        relative.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        relative.getWindowVisibleDisplayFrame(r);
                        int screenHeight = relative.getRootView()
                                .getHeight();

                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) {
                            save.setVisibility(View.GONE);

                        } else {
                            save.setVisibility(View.VISIBLE);
                        }
                    }
                });

        //account_type_spinner
        account_type_spinner = (CustomSearchableSpinner) view.findViewById(R.id.account_type_spinner);
        account_type_spinner.setOnItemSelectedListener(this);
        // Installs the string-array adapter. Its positions 0, 1 and 2 are read in onItemSelected
        // as customers, suppliers and zemam.
        setAccountTypeSpinner();
        account_type_spinner.setTitle(getActivity().getString(R.string.accountType));
        account_type_spinner.setPositiveButton(getActivity().getString(R.string.close));

        //account
        account_spinner = (CustomSearchableSpinner) view.findViewById(R.id.account_spinner);
        account_spinner.setOnItemSelectedListener(this);
        account_spinner.setTitle(getActivity().getString(R.string.choose_account_name));
        account_spinner.setPositiveButton(getActivity().getString(R.string.close));

        //retry
        retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(this);

        //date text view
        cash_received_date = (TextView) view.findViewById(R.id.cash_received_date);
        cash_received_date.setText(sdf.format(Calendar.getInstance().getTime()));
        cash_received_date.setOnClickListener(this);

        //payment_method_spinner
        payment_method_spinner = (CustomSearchableSpinner) view.findViewById(R.id.payment_method_spinner);
        payment_method_spinner.setOnItemSelectedListener(this);
        // The payment method positions 0, 1 and 2 are read in onItemSelected as storage, bank and
        // visa.
        payment_method_adapter = new CollapseCode().InitializePayMethodAdapter(getActivity());
        payment_method_spinner.setAdapter(payment_method_adapter);
        payment_method_spinner.setTitle(getActivity().getString(R.string.payment_method));
        payment_method_spinner.setPositiveButton(getActivity().getString(R.string.close));

        //currency_spinner

        currency_spinner = (CustomSearchableSpinner) view.findViewById(R.id.currency_spinner);
        currency_spinner.setOnItemSelectedListener(this);
        currency_spinner.setTitle(getActivity().getString(R.string.currency_name));
        currency_spinner.setPositiveButton(getActivity().getString(R.string.close));

        //please_enter_valid_number
        please_enter_valid_number = new SpannableString(getString(R.string.please_enter_valid_number));
        please_enter_valid_number.setSpan(new CustomTypefaceSpan("", typeface), 0, please_enter_valid_number.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        // amount edit text
        start_with_edit = view.findViewById(R.id.start_with_edit);
        cash_num_edit = view.findViewById(R.id.cash_num_edit);
        start_with_edit.setTypeface(typeface);
        cash_num_edit.setTypeface(typeface);


        //amount layout
        storage_amount_layout = (LinearLayout) view.findViewById(R.id.storage_amount_layout);
        bank_amount_layout = (LinearLayout) view.findViewById(R.id.bank_amount_layout);
        visa_amount_layout = (LinearLayout) view.findViewById(R.id.visa_amount_layout);

        // recycler_view
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        linear_layout_manager = new LinearLayoutManager(getActivity().
                getApplicationContext());
        recycler_view.setLayoutManager(linear_layout_manager);


        // paid_amount_edit
        storage_amount_edit = (EditText) view.findViewById(R.id.storage_amount_edit);
        bank_amount_edit = (EditText) view.findViewById(R.id.bank_amount_edit);
        visa_amount_edit = (EditText) view.findViewById(R.id.visa_amount_edit);

        // One watcher, this fragment, serves all three amount fields; afterTextChanged tells them
        // apart.
        storage_amount_edit.addTextChangedListener(this);
        bank_amount_edit.addTextChangedListener(this);
        visa_amount_edit.addTextChangedListener(this);

        storage_amount_edit.setTypeface(typeface);
        bank_amount_edit.setTypeface(typeface);
        visa_amount_edit.setTypeface(typeface);

        // The amount fields stay disabled until enableViews runs at the end of startup or when
        // dealings arrive.
        storage_amount_edit.setEnabled(false);
        bank_amount_edit.setEnabled(false);
        visa_amount_edit.setEnabled(false);

        // paid_text
        paid_text = (TextView) view.findViewById(R.id.paid_text);

        //left_text
        left_text = (TextView) view.findViewById(R.id.left_text);

        // Taken from the activity layout rather than from this fragment's view. Its pull gesture
        // reloads this screen through onRefresh.
        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(this);
        // Set the colours to be used in the animation
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.foreground);


        //button check that consider all payment is made at one time
        payment_trans = view.findViewById(R.id.payment_trans);
        payment_trans.setOnCheckedChangeListener(this);
        payment_trans.setTypeface(typeface);

        // Everything stays disabled while the startup chain runs. With no network, no request is
        // sent and only the retry bar appears.
        disableViews();
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipe_refresh.setRefreshing(true);
            calling_orange_service.getCashCustData(ip, db, branch_id, page);
        } else {
            showRetrySnackBar("no_network");
        }
    }


    @Override
    public void passCashCustData(ArrayList<CashCustData> data, String state) {
        // A reply can arrive after the fragment has left its activity; in that case it is dropped.
        if (getActivity() != null) {
            this.state = state;
            if (state.equals("success")) {
                // A blank entry is placed at index 0 on the first page so that spinner row 0 means
                // no account chosen. Pages of 100 keep coming. For example, 230 customers arrive
                // as 100, 100 and 30, and the short last page ends the loop with 231 entries. With
                // exactly 200 customers, a third, empty page ends it.
                if (page == 1) {
                    cashCustData.add(new CashCustData(""));
                }
                cashCustData.addAll(data);
                if (data.size() < 100) {
                    page = 1;
                    setCustDataResponse();
                } else {
                    page++;
                    calling_orange_service.getCashCustData(ip, db, branch_id, page);
                }
            } else {
                // On failure the entries loaded so far stay in the list. The retry action calls
                // Refresh_Retry, which clears them and starts again from page 1.
                showRetrySnackBar("failed");
                swipe_refresh.setRefreshing(false);
            }
        }
    }

    private void setCustDataResponse() {
        if (getActivity() != null) {
            // Customers are shown first, so their adapter is installed here while suppliers and
            // zemam are still loading. Then the supplier chain starts from page 1.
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
     * Clears dealings, account lists, currencies and every text field, disables the inputs and
     * restarts the startup chain from customers page 1. It runs from the retry action of
     * showRetrySnackBar and repeats the steps of onRefresh.
     */
    private void Refresh_Retry() {
        swipe_refresh.setRefreshing(true);

        dismiss_bar();
        all_data_loaded = false;
        page = 1;
        connection_failed = false;
        data_loaded = false;

        recycler_view.setAdapter(null);
        if (receivableDealingsData != null) {
            receivableDealingsData.clear();
        }

        if (receivableDealingsData1 != null) {
            receivableDealingsData1.clear();
        }

        disableViews();
        account_spinner.setAdapter(null);
        if (cashCustData != null) {
            cashCustData.clear();
        }
        if (cashSuppData != null) {
            cashSuppData.clear();
        }
        if (cashZemamData != null) {
            cashZemamData.clear();
        }

        currency_spinner.setAdapter(null);
        if (currency_data != null) {
            currency_data.clear();
        }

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

    @Override
    public void passCashSuppData(ArrayList<CashSuppData> data, String state) {
        if (getActivity() != null) {
            this.state = state;
            if (state.equals("success")) {
                if (page == 1) {
                    cashSuppData.add(new CashSuppData(""));
                }
                cashSuppData.addAll(data);
                if (data.size() < 100) {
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
     * Starts the zemam chain. The supplier adapter is not installed here; setSpinnertoSupp
     * installs it when the account type changes to suppliers.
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

    @Override
    public void passCashZemamData(ArrayList<CashZemamData> data, String state) {
        if (getActivity() != null) {
            this.state = state;
            if (state.equals("success")) {
                if (page == 1) {
                    cashZemamData.add(new CashZemamData(""));
                }
                cashZemamData.addAll(data);
                if (data.size() < 100) {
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

    @Override
    public void passCashReceivedNum(ArrayList<CashReceivedNumModel> data, String state) {
        if (getActivity() != null) {
            cashReceivedNumData = data;
            this.state = state;
            setCashReceivedNum();
        }
    }

    /**
     * Any state other than "unsuccess" or "failed" counts as success. In the startup case the
     * number is shown, all_data_loaded is set and the inputs are enabled, while save stays
     * disabled until dealings load. In the account case the flag is cleared, the prefix field is
     * emptied and dealings page 1 is requested.
     */
    private void setCashReceivedNum() {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
            } else {
                if (!account_pressed) {
                    cash_num_edit.setText("" + cashReceivedNumData.get(0).getCash_received_maximum_num());
                    all_data_loaded = true;
                    enableViews();
                } else {
                    account_pressed = false;
                    cash_num_edit.setText("" + cashReceivedNumData.get(0).getCash_received_maximum_num());
                    start_with_edit.setText("");
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        page = 1;
                        swipe_refresh.setRefreshing(true);
                        calling_orange_service.getReceivableDealingsData(ip, db, account_id, page);
                    }
                }
            }
        }
    }

    /**
     * Leaves save alone. Save is enabled only when the last dealings page arrives or after a
     * failed save.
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
     * Also greys out the save button by swapping its background drawable.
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

    @Override
    public void passCashReceivedNumWithPrefix(ArrayList<CashReceivedNumWIthPrefixModel> data, String state) {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            cashReceivedNumWIthPrefixData = data;
            this.state = state;
            setCashReceivedNumWithPrefixResponse();
        }

    }

    @Override
    public void passCashReceivableDealings(ArrayList<ReceivableDealingsModel> data, String state) {
        if (getActivity() != null) {
            enableViews();

            this.state = state;
            receivableDealingsData1 = data;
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
     * After a successful save the form is cleared, the dealings reload from page 1 and a fresh
     * receipt number is fetched with the same prefix mode. On failure the number is fetched again
     * (with a prefix, its reply reloads the dealings as a fresh list) and save can be pressed again.
     */
    @Override
    public void passCashReceivedResponse(ArrayList<CashReceivedResponseModel> data, String state) {
        if (state.equals("success")) {
            if (data.get(0).getCash_received_val().equals("true")) {
                showOkSnackBar("cash_saved");
                swipe_refresh.setRefreshing(false);
                recycler_view.setAdapter(null);
                swipe_refresh.setRefreshing(true);
                storage_amount_edit.setText("");
                bank_amount_edit.setText("");
                visa_amount_edit.setText("");

                page = 1;
                first_time = true;
                disableViews();


                // For a prefix account, the number is fetched first and its reply requests the
                // dealings. Otherwise the dealings and the number are requested together;
                // account_pressed is false, so the number reply takes the startup branch and
                // enables the inputs.
                if (prefix_flag == 1) {
                    calling_orange_service.getCashReceivedNumWithPrefix(ip, db, account_id);
                } else {
                    calling_orange_service.getReceivableDealingsData(ip, db, account_id, page);
                    calling_orange_service.getCashReceivedNum(ip, db);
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
            // After a failed request with a prefix, first_time is set so that the dealings
            // requested by the number reply rebuild the list. Without a prefix, save is re-enabled
            // at once and only the number is fetched again.
            if (prefix_flag == 1) {
                first_time = true;
                calling_orange_service.getCashReceivedNumWithPrefix(ip, db, account_id);
            } else {
                save.setBackgroundResource(R.drawable.save_shape);
                save.setEnabled(true);
                calling_orange_service.getCashReceivedNum(ip, db);
            }
        }
    }

    /**
     * 1 when the chosen account has a prefix and 0 when it does not. It decides which number
     * request follows a save.
     */
    int prefix_flag;

    /**
     * Handles the dealings pages after the first. For example, 250 dealings arrive as 100, 100 and
     * 50: the first page builds the adapter, the second is appended and triggers another request,
     * and the third, being short, is appended and enables save. An empty page ends loading without
     * appending anything.
     */
    private void setReceivableDealingsResonse() {
        if (receivableDealingsData1.size() == 0) {
            data_loaded = true;
            save.setBackgroundResource(R.drawable.save_shape);
            save.setEnabled(true);
        } else {
            int old_count = receivableDealingsData.size();
            if (receivableDealingsData1.size() < 100) {
                receivableDealingsData.addAll(receivableDealingsData1);
                data_loaded = true;
                cash_received_adapter.notifyItemRangeInserted(old_count, receivableDealingsData1.size());
                save.setBackgroundResource(R.drawable.save_shape);
                save.setEnabled(true);
            } else {
                receivableDealingsData.addAll(receivableDealingsData1);
                cash_received_adapter.notifyItemRangeInserted(old_count, receivableDealingsData1.size());
                getRestReceivableDealings();
            }
        }
    }

    /**
     * Adopts the first page as the shown list and builds the adapter on it. Later pages are
     * requested directly from here, not from scrolling. An empty first page shows the no-data
     * toast and marks loading done, and save stays disabled.
     */
    private void setReceivableDealingsFirstTime() {
        first_time = false;
        receivableDealingsData = receivableDealingsData1;
        if (receivableDealingsData.size() != 0) {

            cash_received_adapter = new CashReceivedAdapter(getActivity(), receivableDealingsData, passCollectedData);
            recycler_view.setAdapter(cash_received_adapter);
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linear_layout_manager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
                    // The page number the listener passes in is ignored; the listener only turns
                    // on the refresh spinner while pages are still pending.
                    if ((!data_loaded) && (!connection_failed)) {
                        swipe_refresh.setRefreshing(true);
                    }
                }
            });
            if (receivableDealingsData.size() < 100) {
                data_loaded = true;
                swipe_refresh.setRefreshing(false);
                save.setBackgroundResource(R.drawable.save_shape);
                save.setEnabled(true);
            } else {
                getRestReceivableDealings();
            }
        } else {
            if (receivableDealingsData.size() == 0) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                data_loaded = true;
            }
        }
    }

    /**
     * After a success the page moves forward. After a failure the stored state is not "success",
     * so the same page is requested again, which is what the retry text relies on.
     */
    private void getRestReceivableDealings() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getReceivableDealingsData(ip, db, account_id, page);
        } else {
            calling_orange_service.getReceivableDealingsData(ip, db, account_id, page);
        }

    }

    /**
     * Marks the connection as failed so the scroll listener stops showing the spinner, and reveals
     * the retry text.
     */
    private void showRetryText() {
        retry.setVisibility(View.VISIBLE);
        swipe_refresh.setRefreshing(false);
        connection_failed = true;
    }

    private void setCashReceivedNumWithPrefixResponse() {
        if (getActivity() != null) {

            // Unlocks the three fields that were locked when the prefix account was chosen,
            // whether the reply succeeded or not.
            account_spinner.setEnabled(true);
            start_with_edit.setEnabled(true);
            cash_num_edit.setEnabled(true);

            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                swipe_refresh.setRefreshing(false);
            } else {
                cash_num_edit.setText("" + cashReceivedNumWIthPrefixData.get(0).getCash_received_maximum_num());
                page = 1;


                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    swipe_refresh.setRefreshing(true);
                    calling_orange_service.getReceivableDealingsData(ip, db, account_id, page);
                }
            }
        }
    }

    /**
     * The last list stage; it requests currencies, whose reply requests the receipt number.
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


    @Override
    public void onClick(View view) {
        // One handler serves the retry text, the date text and the save button, told apart by view
        // id.
        switch (view.getId()) {
            case R.id.retry:
                retry.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(true);
                getRestReceivableDealings();
                break;
            case R.id.cash_received_date:
                datePickerDialog.show();
                break;
            case R.id.save:
                // Disabling first stops a second tap while the save is pending. Every error path
                // in saveData enables the inputs and save again.
                disableViews();
                saveData();
                break;
        }
    }

    private void saveData() {
        date = cash_received_date.getText().toString();
        dafter = start_with_edit.getText().toString();
        num = cash_num_edit.getText().toString();
        billNum = dafter + " " + num;
        // A zero total is refused locally. The number field must hold an integer, otherwise
        // the valid-number toast is shown. The total is passed twice, for two separate parameters
        // of the save request.
        if (total_amount_paid != 0) {
            // With no network the no-network bar is shown and the inputs are enabled again.
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                try {
                    // The receipt number must parse as an int: "00017" becomes 17, while "17a" or
                    // an empty field brings up the invalid-number toast.
                    int cash_num = Integer.parseInt(num);
                    swipe_refresh.setRefreshing(true);

                    // account_type tells which list the account came from, and spinner_rate is the
                    // value of the chosen currency. The payment index, id and name come from the
                    // payment method spinner.
                    calling_orange_service.saveCashReceived(ip, db, dafter, cash_num, date, "", spinner_rate, account_id, account_name, account_type, total_amount_paid, currency, total_amount_paid, paymentIndex, paymentId, paymentName, "", branch_id, user_name, saved_data);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
                    enableViews();
                    save.setBackgroundResource(R.drawable.save_shape);
                    save.setEnabled(true);
                }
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

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // One handler serves all four spinners and switches on the spinner id.
        Spinner spinner = (Spinner) adapterView;
        switch (spinner.getId()) {
            case R.id.account_spinner:
                // Row 0 is the blank placeholder, and selections made before startup finishes are
                // ignored.
                if ((all_data_loaded) && i != 0) {
                    page = 1;
                    first_time = true;
                    data_loaded = false;
                    // A new account resets the currency to the first entry and drops the previous
                    // account's dealings before its own load.
                    currency_spinner.setSelection(0);
                    recycler_view.setAdapter(null);
                    if (receivableDealingsData != null) {
                        receivableDealingsData.clear();
                    }
                    if (receivableDealingsData1 != null) {
                        receivableDealingsData1.clear();
                    }
                    disableViews();

                    // account_type, set by the type spinner, chooses the list that index i points
                    // into. The spinner row and the list index match because each list holds its
                    // blank placeholder at index 0.
                    switch (account_type) {
                        case 0: {
                            accountType = 0;

                            if (cashCustData.size() == 0) {
                                break;
                            } else {
                                account_id = cashCustData.get(i).getCust_id();
                                prefix = cashCustData.get(i).getPrefix();
                                account_name = cashCustData.get(i).getCust_name();
                            }
                            break;
                        }
                        case 1: {
                            accountType = 1;

                            if (cashSuppData.size() == 0) {
                                break;
                            } else {
                                account_id = cashSuppData.get(i).getSupp_id();
                                prefix = cashSuppData.get(i).getPrefix();
                                account_name = cashSuppData.get(i).getSupp_name();
                            }
                            break;
                        }
                        case 2: {
                            accountType = 2;

                            if (cashZemamData.size() == 0) {
                                break;
                            } else {
                                account_id = cashZemamData.get(i).getZemam_id();
                                prefix = cashZemamData.get(i).getPrefix();
                                account_name = cashZemamData.get(i).getZemam_name();
                            }
                            break;
                        }
                    }

                    // With a null or empty prefix, the plain number is requested. Otherwise the
                    // prefix is shown, and the account, prefix and number fields stay locked until
                    // the prefixed number arrives.
                    if (prefix == null || prefix.equals("")) {
                        account_pressed = true;
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            prefix_flag = 0;
                            swipe_refresh.setRefreshing(true);
                            calling_orange_service.getCashReceivedNum(ip, db);
                        } else {
                            showRetrySnackBar("no_network");
                        }
                    } else {
                        start_with_edit.setText(prefix);
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            account_spinner.setEnabled(false);
                            start_with_edit.setEnabled(false);
                            cash_num_edit.setEnabled(false);
                            prefix_flag = 1;
                            swipe_refresh.setRefreshing(true);
                            calling_orange_service.getCashReceivedNumWithPrefix(ip, db, account_id);
                        } else {
                            swipe_refresh.setRefreshing(false);
                            showRetrySnackBar("no_network");
                        }
                    }
                }
                break;
            case R.id.account_type_spinner:
                // Switching the type only swaps the account spinner's adapter; the dealings of a
                // previously chosen account stay on screen.
                switch (i) {
                    case 0: {
                        account_type = 0;
                        setSpinnertoCust();
                        break;
                    }
                    case 1: {
                        account_type = 1;
                        setSpinnertoSupp();
                        break;
                    }
                    case 2: {
                        account_type = 2;
                        setSpinnertoZemam();
                        break;
                    }
                }
                break;
            case R.id.currency_spinner:
                // The paid text is the total multiplied by the new rate. Existing dealings are
                // rescaled only after their loading is complete.
                from_rate = spinner_rate;
                currency = currency_data.get(i).getNum();
                spinner_rate = currency_data.get(i).getValue();
                paid_text.setText("" + total_amount_paid * spinner_rate);
                if (data_loaded && receivableDealingsData.size() > 0) {
                    for (ReceivableDealingsModel obj : receivableDealingsData) {
                        // Each dealing converts from its own stored rate to the new one. For
                        // example, 100 needed at rate 1 becomes 100 × (1 / 4) = 25 at rate 4. The
                        // stored rate then becomes 4, so a later switch converts from 4.
                        obj.setNeededMoney(obj.getNeededMoney() * (obj.getRate() / spinner_rate));
                        obj.setCollected(obj.getCollected() * (obj.getRate() / spinner_rate));
                        obj.setRate(spinner_rate);
                    }
                    cash_received_adapter.notifyDataSetChanged();
                    // After rescaling, the current total is spread again when pay all is checked so
                    // that collected amounts line up with the new needed money.
                    setCollected(pay ? total_amount_paid : 0);
                }
                break;
            case R.id.payment_method_spinner:
                // The chosen index also tells passCollectedValue which amount field receives
                // values coming from the dealing rows.
                posTOSetCollected = i;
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
                        // A bank id of 0 means none is configured. The spinner is then set back to
                        // storage, and that selection runs case 0, which resets the payment
                        // fields.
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
     * The old adapter is removed before the helper installs one built on the loaded zemam list,
     * with the state fixed to "success".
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

    @Override
    public void onRefresh() {
        swipe_refresh.setRefreshing(true);

        dismiss_bar();
        all_data_loaded = false;
        page = 1;
        connection_failed = false;
        data_loaded = false;

        recycler_view.setAdapter(null);
        if (receivableDealingsData != null) {
            receivableDealingsData.clear();
        }

        if (receivableDealingsData1 != null) {
            receivableDealingsData1.clear();
        }

        disableViews();
        account_spinner.setAdapter(null);
        if (cashCustData != null) {
            cashCustData.clear();
        }
        if (cashSuppData != null) {
            cashSuppData.clear();
        }
        if (cashZemamData != null) {
            cashZemamData.clear();
        }

        currency_spinner.setAdapter(null);
        if (currency_data != null) {
            currency_data.clear();
        }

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
        // Dismisses only a bar that is still on screen.
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    /**
     * Builds an indefinite bar for "failed", "unsuccess" or "no_network" whose action restarts
     * loading. The refresh spinner is stopped first.
     */
    private void showRetrySnackBar(String error_message_body) {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);


            if (error_message_body.equals("failed") || (error_message_body.equals("unsuccess"))) {
                bar_text = new SpannableString(getActivity().getString(R.string.failed));
                bar_button = new SpannableString(getActivity().getString(R.string.retry));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            } else if (error_message_body.equals("no_network")) {
                bar_text = new SpannableString(getActivity().getString(R.string.no_netwrok));
                bar_button = new SpannableString(getActivity().getString(R.string.retry));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            }
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The action dismisses the bar and runs Refresh_Retry, which reloads everything rather
            // than only the request that failed.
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

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cash_received_date.setText(sdf.format(myCalendar.getTime()));
        date = sdf.format(myCalendar.getTime());
        try {
            // parse returns a java.util.Date, so its time is wrapped in a java.sql.Date.
            date1 = new Date(sdf.parse(sdf.format(myCalendar.getTime())).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * The closed spinner row uses the custom font at size 12 and centered text; the dropdown rows
     * use size 13 and a fixed color.
     */
    private void setAccountTypeSpinner() {
        ArrayAdapter<String> string_adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item,
                getActivity().getResources().getStringArray(R.array.account_type_spinner)) {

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
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(getActivity().getResources().getColor(R.color.supp));
                return v;
            }
        };
        account_type_spinner.setAdapter(string_adapter);
    }

    @Override
    public void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> data, String state) {
        if (getActivity() != null) {
            currency_data = data;
            this.state = state;
            setCurrencyDataResponse();
        }
    }

    private void setCurrencyDataResponse() {
        if (getActivity() != null) {
            // The adapter is built even when the state reports failure; in that case only the
            // retry bar follows. On success the receipt number is requested.
            currency_data_adapter = new CollapseCode().setCurrencyDataResponseInvoice(currency_spinner, state, getActivity(), currency_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipe_refresh.setRefreshing(false);
                showRetrySnackBar(state);
            } else {
                page = 1;
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    calling_orange_service.getCashReceivedNum(ip, db);
                } else {
                    showRetrySnackBar("no_network");
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An Editable is matched to its field by identity because one watcher instance serves all
        // three amount fields.
        if (editable == bank_amount_edit.getText()) {
            // With no dealings loaded, nothing is distributed and a no-data toast appears, so the
            // totals keep their previous values.
            if (receivableDealingsData.size() > 0) {
                afterAmountPaidChanged();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();

            }
        } else if (editable == storage_amount_edit.getText()) {
            if (receivableDealingsData.size() > 0) {
                afterAmountPaidChanged();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();

            }
        } else if (editable == visa_amount_edit.getText()) {
            if (receivableDealingsData.size() > 0) {
                afterAmountPaidChanged();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Each branch covers one mix of empty and filled amount fields, and an empty field counts as
     * 0. For example, storage "50", bank empty and visa "25" give a total of 75, and at rate 2 the
     * paid text shows 150.0.
     */
    private void afterAmountPaidChanged() {

        if (!bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() && !visa_amount_edit.getText().toString().isEmpty()) {
            try {
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
                paid_text.setText("" + total_amount_paid * spinner_rate);
                // Resetting every dealing first stops old amounts from staying on dealings that
                // lie beyond where the new distribution stops.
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
                total_amount_paid = storage_paid_amount + 0 + visa_paid_amount;
                bank_paid_amount = 0;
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

    // distributes the paid amount over the dealings in order, filling each one's needed money
    private void setCollected(double value) {
        // Worked example: needed amounts 40, 30 and 50 with a value of 100. The first two dealings
        // are filled and recorded as true, leaving 30. The third gets 30, is recorded as false and
        // the loop stops at position 2. The sum is 100, so the leftover is 0. With a value of 200
        // all three are filled and the leftover is 80.
        cashSentData.clear();
        if (value != 0.0) {
            sum_collected = 0.0;
            double collected_so_far = 0.0;
            double total_paid2 = value;
            for (int i = 0; i < receivableDealingsData.size(); i++) {

                position = i;

                // A remainder equal to the needed money fills the dealing fully. The next dealing
                // then meets a remainder of 0, gets 0 recorded as false, and the loop stops there.
                if (total_paid2 < receivableDealingsData.get(i).getNeededMoney()) {
                    receivableDealingsData.get(i).setCollected(total_paid2);
                    cashSentData.add(new CashSentModel(false, total_paid2));
                    break;
                }
                receivableDealingsData.get(i).setCollected(receivableDealingsData.get(i).getNeededMoney());
                cashSentData.add(new CashSentModel(true, receivableDealingsData.get(i).getNeededMoney()));
                collected_so_far += receivableDealingsData.get(i).getCollected();
                total_paid2 = value - collected_so_far;

            }
            // Runs after the loop so that cashSentData has one entry for every dealing, including
            // those the payment did not reach.
            addToCashSentData();
            for (ReceivableDealingsModel c1 : receivableDealingsData) {
                sum_collected += c1.getCollected();
            }

            // The leftover compares total_amount_paid, not the value passed in, with the sum
            // collected, and it never shows a negative number.
            if (total_amount_paid > sum_collected) {
                left_text.setText("" + (total_amount_paid - sum_collected));
            } else {
                left_text.setText("" + 0);
            }
        } else {
            // A zero value clears every dealing and adds one uncovered entry per dealing. The
            // leftover is set to 0 only in pay-all mode, since otherwise the caller shows the
            // total.
            for (ReceivableDealingsModel c1 : receivableDealingsData) {
                c1.setCollected(0.0);
                cashSentData.add(new CashSentModel(false, 0));
            }
            if (pay) {
                left_text.setText("" + 0);
            }
        }

        cash_received_adapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), "" + cashSentData.size(), Toast.LENGTH_SHORT).show();

        gson = new Gson();
        // The TypeToken supplies the generic list type so Gson serializes each CashSentModel
        // entry.
        saved_data = gson.toJson(cashSentData, new TypeToken<ArrayList<CashSentModel>>() {
        }.getType());
        Log.i("CashReceived", saved_data);
    }

    // pads cashSentData with uncollected entries for the dealings after the last filled one
    private void addToCashSentData() {
        // When the loop filled every dealing without breaking, position is the last index and
        // nothing is added.
        for (int j = position + 1; j < receivableDealingsData.size(); j++) {
            cashSentData.add(new CashSentModel(false, 0));
        }
    }

    /**
     * Builds an indefinite bar whose OK action only dismisses it. The text and colors depend on
     * the key: "no_data", "no_network", "failed", "cash_saved", "error" or "no_branch".
     */
    private void showOkSnackBar(String error_message_body) {
        if (getActivity() != null) {
            swipe_refresh.setRefreshing(false);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (error_message_body.equals("no_data")) {
                bar_text = new SpannableString(getActivity().getString(R.string.no_data));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bar_color));
            } else if (error_message_body.equals("no_network")) {
                bar_text = new SpannableString(getActivity().getString(R.string.no_netwrok));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            } else if (error_message_body.equals("failed")) {
                bar_text = new SpannableString(getActivity().getString(R.string.failed));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            } else if (error_message_body.equals("cash_saved")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.process_complete));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cust));
            } else if (error_message_body.equals("error")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.failed));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.retry));
            } else if (error_message_body.equals("no_branch")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack));
            }

            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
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

    @Override
    public void passCollectedValue(double value) {

        if (posTOSetCollected == 0) {
            double amount = storage_amount_edit.getText().toString().isEmpty() ? 0.0 : Double.parseDouble(storage_amount_edit.getText().toString());
            storage_amount_edit.setText("" + (value + amount));
        } else if (posTOSetCollected == 1) {
            double amount = bank_amount_edit.getText().toString().isEmpty() ? 0.0 : Double.parseDouble(bank_amount_edit.getText().toString());
            bank_amount_edit.setText("" + (value + amount));
        } else if (posTOSetCollected == 2) {
            double amount = visa_amount_edit.getText().toString().isEmpty() ? 0.0 : Double.parseDouble(visa_amount_edit.getText().toString());
            visa_amount_edit.setText("" + (value + amount));
        }
    }
}
