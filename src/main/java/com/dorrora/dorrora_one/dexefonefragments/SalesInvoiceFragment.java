/*
 * Builds and submits a sale invoice. It loads customers, currencies, categories, the next invoice
 * number and the task and registration numbers from the server one after another, lets the user
 * add items, discounts, tax and payments, and posts the whole invoice as JSON. Each pass* callback
 * stores its result in fields and the matching set*Response method starts the next request; the
 * chain ends in passTaskNumRegNum, which sets all_invoice_data_loaded and enables the inputs.
 * Added items live in actual_category_sent_data, and the two calculateTotalAmount_* methods
 * rebuild category_data_after_discount_to_tax in the same order before calculateClientTax writes
 * tax back by index and refreshes the grand total. The storage, bank and visa amount fields feed
 * afterAmountPaidChanged, and saving freezes the form until passInvoiceResult restarts the
 * invoice-number request.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.ItemAddedAdapter;
import com.dorrora.dorrora_one.interfaces.PassCategoryDataSent;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.BillIndexDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataSentInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDatatoCalculateTax;
import com.dorrora.dorrora_one.model.invoicemodel.CategorySentInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CustinInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoicePayment;
import com.dorrora.dorrora_one.model.invoicemodel.InvoiceResultModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoiceTable;
import com.dorrora.dorrora_one.model.invoicemodel.PrintedCategories;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.RegNumDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.RepurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.ResaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.TaskDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.UniteDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.UniteModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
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

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The fragment is its own listener for clicks, date picks, spinner selections, pull-to-refresh,
 * text changes, the tax checkbox and touches on the unit spinner, so each handler first works out
 * which view or Editable fired it. CallingOrangeService is constructed with this fragment, and its
 * server results arrive in the pass* overrides further down.
 */
public class SalesInvoiceFragment extends BaseFragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, TextWatcher, PassCategoryDataSent, CompoundButton.OnCheckedChangeListener
, View.OnTouchListener, View.OnKeyListener{
    /**
     * One summary row per added item is appended here by addItems, holding code, name, unit,
     * quantity, price, a zero and the line total.
     */
    ArrayList<PrintedCategories> printedCategories=new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment class; saveData sets it true when
     * a save request starts, and passInvoiceResult and Refresh_Retry set it back to false.
     */
    public static boolean saveButtonPressed;
    Gson gson;
    String saved_data;
    int numberToIncreaseInvoiceNum;
    double converted_price, converted_total_price;
    /**
     * Line items of the invoice in the order they were added. Both calculate methods rebuild
     * category_data_after_discount_to_tax in this same order, and calculateClientTax writes tax
     * back into these items by index, so the two lists must stay the same length and order.
     */
    ArrayList<CategorySentInvoiceModel> actual_category_sent_data = new ArrayList<>();
    Calendar calendar;
    /**
     * all_invoice_data_loaded gates adding items and tax recalculation; it becomes true only in
     * passTaskNumRegNum at the end of the load chain and false again on refresh and on every save
     * result.
     */
    boolean isPaid,all_invoice_data_loaded;
    Button save,add_item;
    String expr_date;
    EditText bank_amount_edit, storage_amount_edit, visa_amount_edit;
    String invoice_currency_name;
    double invoice_currency_rate;
    LinearLayout storage_amount_layout, bank_amount_layout, visa_amount_layout;
    double item_cost;
    /**
     * Taken from the first BillIndexDataModel that comes with the task data and copied into every
     * item and into the invoice header.
     */
    int bill_index;
    /**
     * from_currency_rate is read from the first item just before a currency change and used to
     * rescale a typed discount into the new currency.
     */
    double price, qty, from_currency_rate;
    /**
     * num holds the invoice number text and billnum the start_with_edit text followed by it; both
     * are captured in addItems, so the header uses the values current at the last item added.
     */
    String billnum, num;
    /**
     * Tax percent from the saved invoice settings; onCheckedChanged copies it into tax_perc when
     * the use_tax box is checked.
     */
    float same_tax_perc;
    /**
     * prefix comes from the selected customer and is turned into an empty string before saving
     * when null; ship_due carries the due date only when isCash is 1.
     */
    String ip, db,prefix,ship_due;
    ProgressBar progress_bar;
    SharedPreference shared_preference;
    InvoiceSharedPreference invoiceSharedPreference;
    HashMap<String, Object> users, invoiceSettingsData;
    String user_name;
    /**
     * Attributes of the category last chosen in category_spinner; addItems copies them into each
     * new line item, so a category must be selected before an item is added.
     */
    String category_name, category_code, category_unite, category_currency;
    double category_currency_rate;
    int category_kind;
    int pricing_mode;
    int minimum, maximum;
    boolean price_has_tax;
    boolean is_exp;
    int identityUnite;
    boolean hasEquation;
    boolean isOperate;
    int exprFormat;
    int exprMin;
    int store_id;
    int branch_id;
    /**
     * invoiceTable and invoicePayment hold the JSON strings that saveData builds and posts.
     */
    String cust_name, invoiceTable, invoicePayment;
    /**
     * 0 stands for the cash-dealing entry at position 0 of cust_spinner; the save checks then
     * forbid dealing type 1 and any partial payment.
     */
    int cust_id;
    /**
     * Used only to derive item_cost as kind_cost divided by total_val for the selected category.
     */
    double kind_cost, total_val;
    Typeface typeface;
    int bank_id;
    int visa_id;
    String bank_currency, visa_currency, storage_currency;
    /**
     * Exchange rates of the storage, bank and visa accounts from settings; saveData multiplies
     * each paid amount by its rate for the converted amount of its payment row.
     */
    float bank_rate, visa_rate, storage_rate;
    int category_id;
    String bank_name;
    String storage_name;
    /**
     * Invoice date text captured in addItems and reused for every payment row and for the header
     * in saveData.
     */
    String invoice_dt_value;
    String visa_name;
    int sale_maximum;
    int item_id;
    /**
     * True while the position-0 customer is selected; calculateClientTax then uses either the
     * checkbox percent or each item's own tax percent instead of the customer's.
     */
    boolean cash_dealing;
    LinearLayoutManager layoutManager;
    Snackbar bar;
    View view;
    /**
     * These messages get the custom typeface in setSaleInvoice before they are shown in toasts.
     */
    SpannableString naqdy_agel, naqdy_less;
    SpannableString naqdy_bigger,empty_invoice;
    SpannableString please_wait, enter_all_category_data;
    SpannableString bar_button;
    SpannableString bar_text;
    SpannableString please_enter_valid_number;
    /**
     * Issues every server request; its answers come back through this fragment's pass* methods.
     */
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view has to be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down of back is handled: the pending requests are cancelled first,
                // then the activity goes back, and true stops the event from being handled again.
                if( event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK ) {
                    cancelCalls();
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        } );


    }
    /**
     * Cancels whichever of six shared static request handles on CallingOrangeService are set:
     * invoice result, customers, currencies, categories, invoice number and task data.
     */
    private  void cancelCalls(){

        if (CallingOrangeService.invoiceResultReturnCall!=null){
            CallingOrangeService.invoiceResultReturnCall.cancel();
        }
        if (CallingOrangeService.custinInvoiceReturnCall!=null){
            CallingOrangeService.custinInvoiceReturnCall.cancel();
        }
        if (CallingOrangeService.currency_data_invoice_returnCall!=null){
            CallingOrangeService.currency_data_invoice_returnCall.cancel();
        }

        if (CallingOrangeService.category_data_invoice_returnCall!=null){
            CallingOrangeService.category_data_invoice_returnCall.cancel();
        }

        if (CallingOrangeService.invoice_num_returnCall!=null){
            CallingOrangeService.invoice_num_returnCall.cancel();
        }

        if (CallingOrangeService.taskDataReturnCall!=null){
            CallingOrangeService.taskDataReturnCall.cancel();
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    ImageView add, clear_all, show_hide_views;
    Spinner unite_spinner;
    /**
     * Points at this fragment and is handed to each ItemAddedAdapter, which reports list changes
     * back through passCategorySentInvoiceModel.
     */
    PassCategoryDataSent passCategoryDataSent;
    TextView currency_text, discount_amount_edit, tax_amount_edit, total_big_text, total_edit, left_text;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayList<BranchDataModel> branch_data;
    CheckBox use_tax;
    ViewGroup container;
    ArrayList<BankDataInvoiceModel> bank_data;
    ArrayAdapter<BankDataInvoiceModel> bank_data_adapter;
    EditText invoice_num_edit, start_with_edit, total_price_edit,discount_edit,price_edit,quantity_edit;
    TextView expiration_date, invoice_date, invoice_due_date, pay;
    LinearLayout save_layout, due_date_layout, hidden_content;
    ArrayList<CurrencyDataInvoiceModel> currency_data;
    CustomSearchableSpinner dealing_type_spinner, payment_method_spinner,currency_spinner;

    CustomSearchableSpinner category_spinner, cust_spinner;
    ArrayAdapter<String> dealing_type_adapter, payment_method_adapter, discount_adapter;
    ArrayAdapter<CurrencyDataInvoiceModel> currency_data_adapter;

    MediaPlayer add_media;
    DatePickerDialog datePickerDialog;
    Calendar myCalendar = Calendar.getInstance();
    int id;
    /**
     * Tells onDateSet which field the shared date dialog fills: 0 invoice date, 1 expiration date,
     * 2 due date.
     */
    int flag;
    String myFormat;
    SimpleDateFormat sdf;
    int entry_tax_id;
    /**
     * Mirrors the use_tax checkbox and decides, in calculateClientTax, whether tax_perc overrides
     * the customer or item percent.
     */
    boolean tax_checked;
    RecyclerView recycler_view;
    double discount_sale_value;
    boolean isdiscountperc;
    boolean discountable;
    SwipeRefreshLayout swipe_refresh;
    double total_amount_paid;
    /**
     * Cleared along with the other lists; updateCategoryPrice converts the price and total of its
     * rows.
     */
    ArrayList<CategoryDataSentInvoiceModel> category_sent_data = new ArrayList<>();
    /**
     * 1 means a fixed bill discount and 2 a percentage in calculateTotalAmount_DiscountByUser; it
     * starts from the settings value and the discount spinner case can change it.
     */
    int discount_type = 0;
    double sumBill;
    /**
     * Grand total of the last calculation, sent in the invoice header.
     */
    double sent_sumBill;
    double sent_discount_amount;
    String convertedTaskNum;
    double taskID;
    double total_price;
    double total_before_discount;
    String state;
    /**
     * Set to 1 when dealing type position 1 is chosen; it then requires a real customer and makes
     * saveData send the due date.
     */
    int isCash;
    String addfilename;
    boolean client_taxable;
    /**
     * Entry 0 is the cash-dealing placeholder added on the first customer page, so spinner
     * positions index this list directly.
     */
    ArrayList<CustinInvoiceModel> cust_data = new ArrayList<>();
    ArrayAdapter<CustinInvoiceModel> cust_data_adapter;
    double total, tax_amount, discount_amount;
    /**
     * Percent applied by calculateClientTax to a taxable customer when the use_tax box is
     * unchecked.
     */
    double client_tax;
    double credit_limit;
    /**
     * Shared page counter for customer and category paging; each list resets it to 1 when its last
     * page arrives, so the next list starts from the first page.
     */
    int page = 1;
    /**
     * Percent used when use_tax is checked: same_tax_perc while checked, 0 otherwise.
     */
    float tax_perc;
    ArrayList<UniteDataModel> webUniteData;
    ArrayAdapter<UniteModel> unite_adapter;

    ItemAddedAdapter adapter;
    boolean category_taxable;
    double category_tax;
    double single_discount_amount, single_tax_amount, single_item_total;
    ArrayList<UniteModel> unite_data = new ArrayList<>();
    ArrayList<CategoryDataInvoiceModel> category_data = new ArrayList<>();
    ArrayAdapter<CategoryDataInvoiceModel> category_data_adapter;
    /**
     * unite_qunatity is the quantity of the unit chosen in unite_spinner; addItems multiplies it
     * by the typed quantity.
     */
    double default_category_price, category_price, unite_qunatity;
    int default_cash;

    int discount_id;
    ArrayAdapter<StoreDataModel> store_adapter;
    ArrayList<StoreDataModel> store_data;
    /**
     * Rebuilt by each calculate method with one after-discount total per item in item order;
     * calculateClientTax reads it to tax each item.
     */
    ArrayList<CategoryDatatoCalculateTax> category_data_after_discount_to_tax = new ArrayList<>();
    ArrayList<InvoicePayment> invoice_payment = new ArrayList<>();
    ArrayList<InvoiceTable> invoice_table = new ArrayList<>();
    ArrayList<StorageDataModel> storage_data;
    ArrayAdapter<StorageDataModel> storage_adapter;
    ArrayList<TaskDataModel> task_data;
    ArrayList<RegNumDataModel> reg_num_data;
    ArrayList<BillIndexDataModel> bill_index_data;
    ArrayList<SaleInvoiceNumModel> sale_invoice_num_data;
    /**
     * RegNum comes from the first registration row of the task data and is sent as an int in every
     * payment row and the header.
     */
    double RegNum, after_currency_convert_discount_amount;
    int taskNum;
    boolean isBillDiscountPerc;
    int tax_id;
    String tax_name;
    int storage_id;
    double bank_paid_amount, visa_paid_amount, storage_paid_amount;
    /**
     * Position of the payment method spinner: 0 storage, 1 bank, 2 visa; the pay button uses it to
     * pick the field to fill.
     */
    int paymentPosition;
    double discount_amount_after_change_currency, tax_amount_after_change_currency;
    double discount_value_by_user;
    /**
     * These keep the total and discount of the last calculation so calculateClientTax can rebuild
     * the grand total when it runs alone after a checkbox change.
     */
    double discountAmountToCalculateTax;
    double discount_perc_value;
    double totalToCalculateTax;

    public SalesInvoiceFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout and prepares the service, the date dialog and the date format, then
     * reads login and invoice settings before setSaleInvoice starts the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.container = container;
        passCategoryDataSent = this;
        view = inflater.inflate(R.layout.sales_invoice_layout, container, false);
        passDataInterface = this;
        // Because the service is built around this fragment, every request answers through one of
        // the pass* overrides below.
        calling_orange_service = new CallingOrangeService(this);
        // One dialog serves three date fields; onClick sets flag first, so onDateSet knows which
        // field to fill.
        datePickerDialog = new DatePickerDialog(getActivity(), this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd HH:mm:ss";
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        // Locale.US keeps the formatted dates in ASCII digits whatever the device locale is.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        invoiceSharedPreference = new InvoiceSharedPreference(getActivity().getApplicationContext());

        // ip, db and the user name are read only when logged in; every later request passes ip and
        // db.
        if (shared_preference.Loged_In()) {
            users = shared_preference.getUserData();

            ip = (String) users.get("ip");
            db = (String) users.get("db");
            user_name = (String) users.get("Admin");
        }

        // Each setting is cast straight to its type, so the settings map has to hold every key
        // with a boxed value of that exact type.
        invoiceSettingsData = invoiceSharedPreference.getInvoiceSettingsData();
        branch_id = (int) invoiceSettingsData.get("branch_id");
        store_id = (int) invoiceSettingsData.get("store_id");
        storage_id = (int) invoiceSettingsData.get("storage_id");
        bank_id = (int) invoiceSettingsData.get("bank_id");
        visa_id = (int) invoiceSettingsData.get("visa_id");
        discount_id = (int) invoiceSettingsData.get("discount_id");
        storage_name = (String) invoiceSettingsData.get("storage_name");
        bank_name = (String) invoiceSettingsData.get("bank_name");
        visa_name = (String) invoiceSettingsData.get("visa_name");
        tax_name = (String) invoiceSettingsData.get("tax_name");
        tax_id = (int) invoiceSettingsData.get("tax_id");
        same_tax_perc = (float) invoiceSettingsData.get("tax_perc");
        entry_tax_id=(int)invoiceSettingsData.get("entry_tax_id");
        // discount_type starts from discount_id: 1 is a fixed bill discount, so isBillDiscountPerc
        // is false; every other value marks the bill discount as a percentage.
        discount_type = discount_id;

        if (discount_type == 1) {
            isBillDiscountPerc = false;
        } else {
            isBillDiscountPerc = true;
        }

        storage_currency=(String)invoiceSettingsData.get("storage_currency");
        bank_currency=(String)invoiceSettingsData.get("bank_currency");
        visa_currency=(String)invoiceSettingsData.get("visa_currency");
        storage_rate=(float)invoiceSettingsData.get("storage_rate");
        bank_rate=(float)invoiceSettingsData.get("bank_rate");
        visa_rate=(float)invoiceSettingsData.get("visa_rate");

        setSaleInvoice();
        return view;
    }


    /**
     * Builds the styled messages, finds and configures every view, leaves the inputs disabled
     * until the load chain finishes, and starts that chain with page 1 of the customer list.
     */
    private void setSaleInvoice() {





        please_wait = new SpannableString(getString(R.string.please_wait));
        please_wait.setSpan(new CustomTypefaceSpan("", typeface), 0, please_wait.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        naqdy_agel = new SpannableString(getString(R.string.naqdy_agl));
        naqdy_agel.setSpan(new CustomTypefaceSpan("", typeface), 0, naqdy_agel.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        naqdy_less = new SpannableString(getString(R.string.naqdy_less));
        naqdy_less.setSpan(new CustomTypefaceSpan("", typeface), 0, naqdy_less.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        naqdy_bigger = new SpannableString(getString(R.string.naqdy_bigger));
        naqdy_bigger.setSpan(new CustomTypefaceSpan("", typeface), 0, naqdy_bigger.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        empty_invoice = new SpannableString(getString(R.string.empty_invoice));
        empty_invoice.setSpan(new CustomTypefaceSpan("", typeface), 0, empty_invoice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        enter_all_category_data = new SpannableString(getString(R.string.enter_all_category_data));
        enter_all_category_data.setSpan(new CustomTypefaceSpan("", typeface), 0, enter_all_category_data.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        please_enter_valid_number = new SpannableString(getString(R.string.please_enter_valid_number));
        please_enter_valid_number.setSpan(new CustomTypefaceSpan("", typeface), 0, please_enter_valid_number.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        save_layout = (LinearLayout) view.findViewById(R.id.save_layout);

        // The SwipeRefreshLayout belongs to the host activity rather than this layout, so it is
        // looked up through getActivity().
        swipe_refresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.retry);


        cust_spinner = (CustomSearchableSpinner) view.findViewById(R.id.cust_spinner);
        cust_spinner.setOnItemSelectedListener(this);
        cust_spinner.setTitle(getActivity().getString(R.string.choose_cust_name));
        cust_spinner.setPositiveButton(getActivity().getString(R.string.close));

        // Inputs start disabled; enableViews turns them on once passTaskNumRegNum reports the task
        // data.
        cust_spinner.setEnabled(false);

        dealing_type_spinner = (CustomSearchableSpinner) view.findViewById(R.id.dealing_type_spinner);
        // Position 1 of this adapter is the dealing type that shows the due date and sets isCash
        // to 1 in onItemSelected.
        dealing_type_adapter = new CollapseCode().InitializePayTypeAdapter(getActivity());
        dealing_type_spinner.setAdapter(dealing_type_adapter);
        dealing_type_spinner.setTitle(getActivity().getString(R.string.dealing));
        dealing_type_spinner.setPositiveButton(getActivity().getString(R.string.close));
        dealing_type_spinner.setOnItemSelectedListener(this);
        dealing_type_spinner.setEnabled(false);

        // The player is created here, but addItems resets it and loads addfilename again before
        // each play.
        add_media = MediaPlayer.create(getActivity().getApplicationContext(), R.raw.add);

        add = (ImageView) view.findViewById(R.id.add);
        add.setOnClickListener(this);
        add.setEnabled(false);
        invoice_date = (TextView) view.findViewById(R.id.invoice_date);
        invoice_date.setOnClickListener(this);
        invoice_date.setEnabled(false);
        expiration_date = (TextView) view.findViewById(R.id.expiration_date);
        expiration_date.setOnClickListener(this);
        expiration_date.setEnabled(false);
        due_date_layout = (LinearLayout) view.findViewById(R.id.due_date_layout);

        currency_text = (TextView) view.findViewById(R.id.currency_text);
        calendar = Calendar.getInstance();
        // All three dates start at the current time in the yyyy-MM-dd HH:mm:ss format; expr_date
        // keeps the expiration text for items whose category expires.
        invoice_date.setText(sdf.format(Calendar.getInstance().getTime()));
        expiration_date.setText(sdf.format(calendar.getTime()));
        expr_date = expiration_date.getText().toString();


        save = (Button) view.findViewById(R.id.save);
        save.setOnClickListener(this);
        save.setEnabled(false);
        save.setBackgroundResource(R.drawable.inactive_save_shape);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Resource URI of the same raw sound, needed because addItems resets the player and sets
        // its data source again.
        addfilename = "android.resource://" + getActivity().getPackageName() + "/raw/add";

        currency_spinner = (CustomSearchableSpinner) view.findViewById(R.id.currency_spinner);
        currency_spinner.setOnItemSelectedListener(this);
        currency_spinner.setTitle(getActivity().getString(R.string.currency_name));
        currency_spinner.setPositiveButton(getActivity().getString(R.string.close));
        currency_spinner.setEnabled(false);

        invoice_due_date = (TextView) view.findViewById(R.id.invoice_due_date);
        invoice_due_date.setOnClickListener(this);
        invoice_due_date.setText(sdf.format(calendar.getTime()));
        invoice_due_date.setEnabled(false);

        clear_all = (ImageView) view.findViewById(R.id.clear_all);
        clear_all.setOnClickListener(this);
        clear_all.setEnabled(false);

        use_tax = (CheckBox) view.findViewById(R.id.use_tax);
        use_tax.setOnCheckedChangeListener(this);
        use_tax.setTypeface(typeface);
        use_tax.setEnabled(false);

        start_with_edit = (EditText) view.findViewById(R.id.start_with_edit);

        start_with_edit.setTypeface(typeface);
        start_with_edit.setEnabled(false);
        invoice_num_edit = (EditText) view.findViewById(R.id.invoice_num_edit);
        invoice_num_edit.setTypeface(typeface);
        invoice_num_edit.setEnabled(false);

        total_edit = (TextView) view.findViewById(R.id.total_edit);
        total_edit.setTypeface(typeface);
        discount_amount_edit = (TextView) view.findViewById(R.id.discount_amount_edit);
        discount_amount_edit.setTypeface(typeface);
        discount_amount_edit.setEnabled(false);
        tax_amount_edit = (TextView) view.findViewById(R.id.tax_amount_edit);
        tax_amount_edit.setTypeface(typeface);

        storage_amount_layout = (LinearLayout) view.findViewById(R.id.storage_amount_layout);
        bank_amount_layout = (LinearLayout) view.findViewById(R.id.bank_amount_layout);
        visa_amount_layout = (LinearLayout) view.findViewById(R.id.visa_amount_layout);
        storage_amount_edit = (EditText) view.findViewById(R.id.storage_amount_edit);
        storage_amount_edit.setEnabled(false);
        bank_amount_edit = (EditText) view.findViewById(R.id.bank_amount_edit);
        bank_amount_edit.setEnabled(false);
        visa_amount_edit = (EditText) view.findViewById(R.id.visa_amount_edit);
        visa_amount_edit.setEnabled(false);
        storage_amount_edit.setTypeface(typeface);
        bank_amount_edit.setTypeface(typeface);
        visa_amount_edit.setTypeface(typeface);
        // One TextWatcher, this fragment, serves the three payment fields, discount, quantity and
        // price; afterTextChanged tells them apart by their Editable.
        bank_amount_edit.addTextChangedListener(this);
        storage_amount_edit.addTextChangedListener(this);
        visa_amount_edit.addTextChangedListener(this);

        add_item = (Button) view.findViewById(R.id.add_item);
        add_item.setOnClickListener(this);
        add_item.setEnabled(false);
        show_hide_views = (ImageView) view.findViewById(R.id.show_hide_views);
        show_hide_views.setOnClickListener(this);
        show_hide_views.setEnabled(false);
        hidden_content = (LinearLayout) view.findViewById(R.id.hidden_content);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setEnabled(false);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layoutManager);

        recycler_view.setNestedScrollingEnabled(false);
        discount_edit=(EditText)view.findViewById(R.id.discount_edit);
        discount_edit.setTypeface(typeface);

        discount_edit.addTextChangedListener(this);
        discount_edit.setEnabled(false);


        payment_method_spinner = (CustomSearchableSpinner) view.findViewById(R.id.payment_method_spinner);
        payment_method_spinner.setOnItemSelectedListener(this);

        // Positions 0, 1 and 2 of this adapter select the storage, bank and visa amount fields in
        // onItemSelected and in the pay button.
        payment_method_adapter = new CollapseCode().InitializePayMethodAdapter(getActivity());
        payment_method_spinner.setAdapter(payment_method_adapter);
        payment_method_spinner.setTitle(getActivity().getString(R.string.payment_method));
        payment_method_spinner.setPositiveButton(getActivity().getString(R.string.close));
        payment_method_spinner.setEnabled(false);


        category_spinner = (CustomSearchableSpinner) view.findViewById(R.id.category_spinner);
        category_spinner.setOnItemSelectedListener(this);
        category_spinner.setTitle(getActivity().getString(R.string.choose_category_name));
        category_spinner.setPositiveButton(getActivity().getString(R.string.close));
        category_spinner.setEnabled(false);



        unite_spinner = (Spinner) view.findViewById(R.id.unite_spinner);
        unite_spinner.setOnItemSelectedListener(this);
        // Touching the unit spinner fetches the units of the selected category; see onTouch.
        unite_spinner.setOnTouchListener(this);

        price_edit=(EditText)view.findViewById(R.id.price_edit);
        price_edit.setEnabled(false);

        quantity_edit=(EditText)view.findViewById(R.id.quantity_edit);
        quantity_edit.setTypeface(typeface);
        quantity_edit.setEnabled(false);
        price_edit.setTypeface(typeface);
        total_price_edit=(EditText)view.findViewById(R.id.total_price_edit);
        total_price_edit.setEnabled(false);

        price_edit = (EditText) view.findViewById(R.id.price_edit);
        total_price_edit.setTypeface(typeface);

        price_edit.setTypeface(typeface);
        quantity_edit.addTextChangedListener(this);
        price_edit.addTextChangedListener(this);


        total_big_text = (TextView) view.findViewById(R.id.total_big_text);
        left_text = (TextView) view.findViewById(R.id.left_text);
        pay = (TextView) view.findViewById(R.id.pay);
        pay.setOnClickListener(this);

        // Offline, the retry snackbar is shown instead, and its retry action runs Refresh_Retry,
        // which starts the same request.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipe_refresh.setRefreshing(true);
            calling_orange_service.getCustinInvoiceData(ip, db, branch_id, page);
        } else {
            showRetrySnackBar("no_network");
        }

    }

    /**
     * Add buttons, clear, the three date fields, pay, save and the show/hide toggle share this
     * handler, which switches on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
            case R.id.add_item:
                // Items can be added only after the whole load chain has finished, because each
                // item copies bill_index, RegNum and the invoice currency set by that chain.
                if (all_invoice_data_loaded) {
                    try {
                        if (!quantity_edit.getText().toString().equals("") && !price_edit.getText().toString().equals("")
                                && !total_price_edit.getText().toString().equals("")) {
                            dismiss_bar();
                            // The typed price is converted into the invoice currency first,
                            // because addItems reads the converted category_price rather than the
                            // price field.
                            converttoInvoiceCurrency();

                            addItems();
                        } else {
                            Toast.makeText(getActivity(), enter_all_category_data, Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), please_wait, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.clear_all:
                // Clearing drops every item and the adapter, zeroes the totals and the displays,
                // and recomputes the remaining amount against the new zero total.
                if (actual_category_sent_data != null) {
                    actual_category_sent_data.clear();
                }

                if (category_sent_data != null) {
                    category_sent_data.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                recycler_view.setAdapter(null);


                total = 0;
                discount_amount = 0;
                total_before_discount = 0;
                total_big_text.setText("" + (total - discount_amount));
                total_edit.setText("0.0");
                afterAmountPaidChanged();
                tax_amount = 0;
                tax_amount_edit.setText("" + (tax_amount));
                discount_amount_edit.setText("0.0");

                break;
            // Each date field sets flag before opening the shared dialog: 1 expiration, 0 invoice
            // date, 2 due date.
            case R.id.expiration_date:
                flag = 1;
                datePickerDialog.show();
                break;

            case R.id.invoice_date:
                flag = 0;
                datePickerDialog.show();
                break;
            case R.id.invoice_due_date:
                flag = 2;
                datePickerDialog.show();
                break;


            case R.id.pay:
                // Fills the payment field of the current method with what is still unpaid. With a
                // total of 152.6, 100 already in storage and 52.6 left, position 0 makes storage
                // 152.6, and the watcher then brings left down to 0. Nothing happens when left is
                // exactly 0.
                if (Double.parseDouble(left_text.getText().toString()) != 0) {
                    switch (paymentPosition) {
                        case 0:
                            if (!storage_amount_edit.getText().toString().isEmpty()) {
                                storage_amount_edit.setText("" + (Double.parseDouble(left_text.getText().toString()) + Double.parseDouble(storage_amount_edit.getText().toString())));
                            } else {
                                storage_amount_edit.setText("" + (Double.parseDouble(left_text.getText().toString())));
                            }
                            break;
                        case 1:
                            if (!bank_amount_edit.getText().toString().isEmpty()) {
                                bank_amount_edit.setText("" + (Double.parseDouble(left_text.getText().toString()) + Double.parseDouble(bank_amount_edit.getText().toString())));
                            } else {
                                bank_amount_edit.setText("" + (Double.parseDouble(left_text.getText().toString())));
                            }
                            break;

                        case 2:
                            if (!visa_amount_edit.getText().toString().isEmpty()) {
                                visa_amount_edit.setText("" + (Double.parseDouble(left_text.getText().toString()) + Double.parseDouble(visa_amount_edit.getText().toString())));
                            } else {
                                visa_amount_edit.setText("" + (Double.parseDouble(left_text.getText().toString())));
                            }
                            break;


                    }
                }
                break;
            case R.id.save:
                // The checks run in order: a cash-dealing invoice (cust_id 0) may not use dealing
                // type 1 and has to be paid in full, and overpayment is rejected for every
                // customer.
                if (cust_id == 0 && isCash == 1) {
                    Toast.makeText(getActivity(), naqdy_agel, Toast.LENGTH_LONG).show();
                } else if (cust_id == 0 && (storage_paid_amount + bank_paid_amount + visa_paid_amount) < Double.parseDouble(total_big_text.getText().toString())) {
                    Toast.makeText(getActivity(), naqdy_less, Toast.LENGTH_LONG).show();
                } else if (total_amount_paid > Double.parseDouble(total_big_text.getText().toString())) {
                    Toast.makeText(getActivity(), naqdy_bigger, Toast.LENGTH_LONG).show();
                } else {
                    // isPaid marks a fully paid invoice; a partial payment, possible only for a
                    // real customer, leaves it false.
                    if (total_amount_paid == Double.parseDouble(total_big_text.getText().toString())) {
                        isPaid = true;


                    } else {
                        if (total_amount_paid < Double.parseDouble(total_big_text.getText().toString())) {
                            isPaid = false;

                        }
                    }

                    saveData();
                }

                break;
            case R.id.show_hide_views:
                showHideContent();
                break;
        }
    }

    /**
     * Freezes the form, turns the payments, the header and the items into JSON with Gson, and
     * posts them; passInvoiceResult unfreezes it. Offline nothing happens, and an empty item list
     * only shows the empty_invoice message.
     */
    private void saveData() {
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            if (actual_category_sent_data.size() != 0) {
                saveButtonPressed = true;
                dismiss_bar();
                save.setEnabled(false);
                recycler_view.setEnabled(false);
                save.setBackgroundResource(R.drawable.inactive_save_shape);
                cust_spinner.setEnabled(false);
                currency_spinner.setEnabled(false);
                show_hide_views.setEnabled(false);
                dealing_type_spinner.setEnabled(false);
                invoice_date.setEnabled(false);
                start_with_edit.setEnabled(false);
                invoice_num_edit.setEnabled(false);

                invoice_due_date.setEnabled(false);
                payment_method_spinner.setEnabled(false);
                storage_amount_edit.setEnabled(false);
                bank_amount_edit.setEnabled(false);
                visa_amount_edit.setEnabled(false);

                discount_edit.setEnabled(false);
                clear_all.setEnabled(false);
                expiration_date.setEnabled(false);
                add.setEnabled(false);
                category_spinner.setEnabled(false);
                quantity_edit.setEnabled(false);
                unite_spinner.setEnabled(false);
                price_edit.setEnabled(false);
                use_tax.setEnabled(false);
                // Payment rows are rebuilt on each save, one per non-empty amount field, with kind
                // 0, 1 or 2 for storage, bank or visa; the converted amount is the paid amount
                // times the account rate, so 100 paid at rate 1.5 gives 150.
                invoice_payment.clear();
                sent_discount_amount = Double.parseDouble(discount_amount_edit.getText().toString());
                if (!storage_amount_edit.getText().toString().isEmpty()) {
                    invoice_payment.add(new InvoicePayment(invoice_dt_value, 0, storage_id, storage_name, storage_paid_amount,
                            storage_currency, storage_rate, storage_rate * storage_paid_amount, invoice_currency_name, invoice_currency_rate,
                            "Sale", taskID, (int) RegNum));
                }
                if (!bank_amount_edit.getText().toString().isEmpty()) {
                    invoice_payment.add(new InvoicePayment(invoice_dt_value, 1, bank_id, bank_name, bank_paid_amount,
                            bank_currency, bank_rate, bank_rate * bank_paid_amount, invoice_currency_name, invoice_currency_rate,
                            "Sale", taskID, (int) RegNum));
                }
                if (!visa_amount_edit.getText().toString().isEmpty()) {
                    invoice_payment.add(new InvoicePayment(invoice_dt_value, 2, visa_id, visa_name, visa_paid_amount,
                            visa_currency, visa_rate, visa_rate * visa_paid_amount, invoice_currency_name, invoice_currency_rate,
                            "Sale", taskID, (int) RegNum));
                }

                // Only dealing type 1 sends a due date; every other type sends an empty string.
                if (isCash == 1) {
                    ship_due = invoice_due_date.getText().toString();
                } else {
                    ship_due = "";
                }


                invoice_table.clear();

                if (prefix == null) {
                    prefix = "";
                }
                // Integer.parseInt(num) needs num to be the digits captured by the last addItems
                // call. The discount is rounded to two decimals, and the remaining amount is read
                // back from left_text.
                invoice_table.add(new InvoiceTable(prefix, Integer.parseInt(num), billnum, branch_id,
                        invoice_dt_value, bill_index, store_id, cust_id, 0, isCash, "", invoice_currency_name, invoice_currency_rate, tax_id, tax_amount, tax_perc, 0, 0, 0, tax_amount, 0, cust_name, "", "", "", "", "", 0,
                        ship_due, 0, false, 0.0, "", "", "", "", "", "", "", "", 0.0, actual_category_sent_data.size(),
                        total_before_discount, Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.2f", sent_discount_amount)),
                        0, total_amount_paid, 0, 0, Double.parseDouble(left_text.getText().toString()), sent_sumBill, discount_amount, 0,
                        0, 0, storage_id, 0, isBillDiscountPerc, discount_perc_value, discount_amount, 0.0, "", isPaid, 1, 1, (int) RegNum, taskID,
                        user_name, "", "", 0, "sale_payment",
                        false, 0, "", false, "", 0, 0, visa_paid_amount, storage_paid_amount, bank_paid_amount, 0, 0, 0, 0, 0, 0));

                // A TypeToken keeps the generic element type so Gson writes each list as a JSON
                // array of that model.
                gson = new Gson();
                Type invoice_payment_Type = new TypeToken<ArrayList<InvoicePayment>>() {
                }.getType();
                invoicePayment = gson.toJson(invoice_payment, invoice_payment_Type);
                Log.i("invoice_payment", invoicePayment);


                gson = new Gson();
                Type invoice_table_Type = new TypeToken<ArrayList<InvoiceTable>>() {
                }.getType();
                invoiceTable = gson.toJson(invoice_table, invoice_table_Type);
                Log.i("invoiceTable", invoiceTable);

                progress_bar.setVisibility(View.VISIBLE);

                gson = new Gson();
                Type entry_Type = new TypeToken<ArrayList<CategorySentInvoiceModel>>() {
                }.getType();
                saved_data = gson.toJson(actual_category_sent_data, entry_Type);
                Log.i("sale_entry",saved_data);

                // The answer comes back through passInvoiceResult.
                calling_orange_service.getInvoiceResult(ip, db, true, false, false, "Sale", invoiceTable, invoicePayment, saved_data);
            } else {
                Toast.makeText(getActivity(), empty_invoice, Toast.LENGTH_LONG).show();
            }

        }


    }

    /**
     * Plays the add sound, appends one line item built from the selected category at the converted
     * category_price, then recomputes discount, tax, the grand total and the remaining amount.
     */
    private void addItems() throws IOException {
        if (!quantity_edit.getText().toString().equals("") &&
                !price_edit.getText().toString().equals("") && !total_price_edit.getText().toString().equals("")) {
            // reset, setDataSource and the blocking prepare run on every call to replay the sound;
            // an IOException from them reaches onClick's catch before any item is added.
            add_media.reset();
            add_media.setDataSource(getActivity(), Uri.parse(addfilename));
            add_media.prepare();
            add_media.start();

            // With start_with_edit holding INV- and invoice_num_edit holding 105, billnum becomes
            // INV-105.
            num = invoice_num_edit.getText().toString();
            billnum = start_with_edit.getText().toString() + num;
            // The line total uses category_price, already converted by converttoInvoiceCurrency,
            // rather than the price field: 3 units at 12.5 give 37.5, which is also added to
            // total_before_discount.
            qty = Double.parseDouble(quantity_edit.getText().toString());
            price = category_price;
            total_price = qty * price;
            total_before_discount += total_price;
            invoice_dt_value = invoice_date.getText().toString();


            // Besides the typed quantity, the item carries qty multiplied by unite_qunatity, the
            // quantity of the chosen unit, along with the invoice currency, RegNum and the current
            // customer.
            actual_category_sent_data.add(new CategorySentInvoiceModel(category_kind, pricing_mode, minimum, maximum, price_has_tax,
                    is_exp, identityUnite, hasEquation, isOperate, exprFormat, exprMin, id, bill_index, billnum, invoice_dt_value, category_code, store_id,
                    item_id, category_id, item_cost, "", cust_name, category_name, qty, 0.0, 0.0, category_unite, price, 0.0, 0.0, total_price, 0.0, false, 0.0, 0.0, 0.0, 0.0,
                    isdiscountperc, 0.0, discount_sale_value, discountable, 0.0, 0.0, 0.0, 0.0, entry_tax_id, category_taxable, category_tax, category_tax, false, 0.0, 0.0
                    , "", expr_date, 0.0, 0.0, price, "", 0.0, invoice_currency_name, invoice_currency_rate, RegNum, 0.0, cust_id, qty * unite_qunatity, branch_id,
                    false, 1.0, 0.0, 0, unite_qunatity, "", "", "", "", "", "", "", "", "", 0.0, "", 0.0, 0, "", 0, false, 0.0, 0, 0, 0.0,
                    false, 0.0, 0.0, 1, 0.0, 0, price_has_tax, 0, false, "Sale", "OUT", "S"));

            printedCategories.add(new PrintedCategories(category_code,category_name,category_unite,qty,price,0,total_price));
            // An empty discount field applies each item's own default discount; otherwise the
            // typed bill discount is spread over the items.
            if (discount_edit.getText().toString().isEmpty()) {
                calculateTotalAmount_DiscountByDefault();
            } else {
                calculateTotalAmount_DiscountByUser();
            }
            // total is summed again from the items for the grand total display, then it and
            // discount_amount are zeroed so the next calculation starts from zero.
            total = 0;
            for (CategorySentInvoiceModel category:actual_category_sent_data) {
                total += category.getTotal();
            }
            total_big_text.setText("" + (total-discount_amount+tax_amount));
            afterAmountPaidChanged();

            total=0;
            discount_amount=0;
            // A new adapter is built on each add; with more than one item the list scrolls to the
            // newest.
            adapter = new ItemAddedAdapter(actual_category_sent_data, getActivity(), "sale_invoice", passCategoryDataSent);

            if (actual_category_sent_data.size() == 1) {
                recycler_view.setAdapter(adapter);
            } else if (actual_category_sent_data.size() > 1) {
                recycler_view.setAdapter(adapter);
                recycler_view.scrollToPosition(actual_category_sent_data.size() - 1);
            }

        } else {
            Toast.makeText(getActivity(), enter_all_category_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the extra section and swaps the arrow icon to match.
     */
    private void showHideContent() {
        if (hidden_content.getVisibility() == View.VISIBLE) {

            hidden_content.setVisibility(View.GONE);
            show_hide_views.setImageResource(R.drawable.right);


        } else {
            hidden_content.setVisibility(View.VISIBLE);
            show_hide_views.setImageResource(R.drawable.down);

        }
    }

    //Spinner OnItemSelectedListener
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the id of the spinner that fired; customer, currency, dealing type,
        // payment method, category and unit selections each update the matching fields.
        switch (parent.getId()) {

            // Changing branch drops the customer, currency, store, category, storage and bank
            // lists and their fields and takes the new branch_id; no request is made here.
            case R.id.branch_spinner:
                dismiss_bar();
                if (cust_data != null) {
                    cust_data.clear();
                }
                if (currency_data != null) {
                    currency_data.clear();
                }
                if (store_data != null) {
                    store_data.clear();
                }
                if (category_data != null) {
                    category_data.clear();
                }
                start_with_edit.setText("");
                invoice_num_edit.setText("");
                currency_text.setText("");
                if (storage_data != null) {
                    storage_data.clear();
                }
                if (bank_data != null) {
                    bank_data.clear();
                }
                bank_amount_edit.setText("");
                storage_amount_edit.setText("");
                cust_spinner.setAdapter(null);
                category_spinner.setAdapter(null);
                branch_id = branch_data.get(position).getId();
                break;

            case R.id.cust_spinner:
                dismiss_bar();

                // Position 0 is the cash-dealing entry that passCustinInvoiceData puts first.
                if (position != 0) {
                    cust_name = cust_data.get(position).getCust_name();
                    cash_dealing = false;
                    cust_id = cust_data.get(position).getCust_id();
                    default_cash = cust_data.get(position).getDefault_cash();
                    // Selecting the customer's default dealing type fires the dealing_type_spinner
                    // case, which shows or hides the due date.
                    dealing_type_spinner.setSelection(default_cash);
                    prefix = cust_data.get(position).getPrefix();
                    client_taxable = cust_data.get(position).isTaxable();
                    currency_text.setText("");
                    credit_limit = cust_data.get(position).getCredit_limit();
                    client_tax = cust_data.get(position).getTax();
                    if (cust_data.get(position).getCurrency() != null) {
                        currency_text.setText(cust_data.get(position).getCurrency());
                    }

                    // Items already on the invoice are re-tagged with the new customer id.
                    if (actual_category_sent_data != null) {
                        if (actual_category_sent_data.size() != 0) {
                            for (CategorySentInvoiceModel category : actual_category_sent_data) {
                                category.setCustid(cust_id);
                            }
                        }
                    }

                    // When the customer's currency code matches a loaded currency, that currency
                    // is selected, which fires the currency_spinner case and converts the items.
                    if (currency_data != null) {
                        if (cust_data.size() > 1) {
                            if (cust_data != null) {
                                if (currency_data.size() > 0) {
                                    for (int i = 0; i < currency_data.size(); i++) {
                                        if (cust_data.get(position).getCurrency() != null && cust_data.get(position).getCurrency().equals(currency_data.get(i).getNum())) {
                                            currency_spinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    }

                    // With no customer prefix the plain next number is requested, and that path
                    // continues to the task data. With a prefix, the prefix fills start_with_edit
                    // and the number is requested for this customer, which sets only the number.
                    if (prefix == null || prefix.equals("")) {
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            swipe_refresh.setRefreshing(true);

                            calling_orange_service.getInvoiceNum(ip, db);
                        } else {
                            swipe_refresh.setRefreshing(false);
                            showRetrySnackBar("no_network");
                        }
                    } else {
                        start_with_edit.setText(prefix);
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            swipe_refresh.setRefreshing(true);

                            calling_orange_service.getInvoiceNumWithPrefix(ip, db, cust_id);
                        } else {
                            swipe_refresh.setRefreshing(false);
                            showRetrySnackBar("no_network");
                        }
                    }

                } else {
                    // Cash dealing clears the prefix text and requests a plain invoice number;
                    // offline, no request is made and no snackbar is shown.
                    cust_id = 0;
                    start_with_edit.setText("");
                    cash_dealing = true;

                    cust_name = "تعامل نقدي";
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        swipe_refresh.setRefreshing(true);

                        calling_orange_service.getInvoiceNum(ip, db);
                    }
                }


                break;

            // from_currency_rate has to be read from the first item before updateCategorySentPrice
            // rewrites the items' rates to the new invoice rate.
            case R.id.currency_spinner:
                dismiss_bar();
                if (actual_category_sent_data != null) {
                    if (actual_category_sent_data.size() != 0) {
                        from_currency_rate = actual_category_sent_data.get(0).getRate();
                    }
                }

                invoice_currency_rate = currency_data.get(position).getValue();
                invoice_currency_name = currency_data.get(position).getNum();
                updateCategorySentPrice();
                updateDiscountAmount();

                break;

            case R.id.dealing_type_spinner:

                // Position 1 shows the due date and sets isCash to 1; every other position hides
                // it and sets 0.
                switch (position) {
                    case 1:
                        due_date_layout.setVisibility(View.VISIBLE);
                        isCash = 1;
                        break;
                    default:
                        due_date_layout.setVisibility(View.GONE);
                        isCash = 0;
                        break;
                }

                break;
            // A new discount type reruns the discount calculation, then the paid and remaining
            // amounts.
            case R.id.discount_spinner:
                discount_type = position;
                afterDiscountEditChanged();
                afterAmountPaidChanged();
                break;
            case R.id.payment_method_spinner:
                paymentPosition = position;
                switch (position) {
                    case 0:
                        bank_amount_layout.setVisibility(View.GONE);
                        visa_amount_layout.setVisibility(View.GONE);
                        storage_amount_layout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Bank is accepted only when the settings name a bank account (bank_id not
                        // 0); otherwise the spinner falls back to position 0, which fires this
                        // case again and shows the storage field. Visa follows the same rule with
                        // visa_id.
                        if (bank_id != 0) {
                            bank_amount_layout.setVisibility(View.VISIBLE);
                            visa_amount_layout.setVisibility(View.GONE);
                            storage_amount_layout.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.no_banks), Toast.LENGTH_SHORT).show();
                            payment_method_spinner.setSelection(0);
                        }

                        break;
                    case 2:
                        if (visa_id != 0) {
                            bank_amount_layout.setVisibility(View.GONE);
                            visa_amount_layout.setVisibility(View.VISIBLE);
                            storage_amount_layout.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.no_visa), Toast.LENGTH_SHORT).show();
                            payment_method_spinner.setSelection(0);
                        }
                        break;
                }
                break;

            // A new store restarts category paging from page 1.
            case R.id.store_spinner:
                dismiss_bar();
                store_id = store_data.get(position).getId();
                page = 1;
                calling_orange_service.getCategoryDataInvoice(ip, db, store_id, page);
                break;

            case R.id.category_spinner:
                dismiss_bar();
                category_name = category_data.get(position).getCategory_name();
                category_id = category_data.get(position).getCategory_id();
                item_id = category_data.get(position).getItem_id();
                kind_cost = category_data.get(position).getKind_cost();
                total_val = category_data.get(position).getTotal_val();
                // item_cost is the unit cost: kind_cost 500 over total_val 20 gives 25, and a zero
                // total_val gives 0 instead of a division.
                if (total_val != 0) {
                    item_cost = kind_cost / total_val;
                } else {
                    item_cost = 0.0;
                }
                discountable = category_data.get(position).isDiscountable();
                category_code = category_data.get(position).getCategory_code();
                category_kind = category_data.get(position).getCategory_kind();
                pricing_mode = category_data.get(position).getPricing_mode();
                price_has_tax = category_data.get(position).isPrice_has_tax();
                is_exp = category_data.get(position).isIs_exp();
                // Only expiring categories carry the expiration date chosen so far; the others
                // send an empty date.
                if (is_exp) {
                    expr_date = expiration_date.getText().toString();
                } else {
                    expr_date = "";
                }
                minimum = (int) category_data.get(position).getMinimum();
                maximum = (int) category_data.get(position).getMaximum();
                identityUnite = category_data.get(position).getIdentityUnite();
                hasEquation = category_data.get(position).isHasEquation();
                isOperate = category_data.get(position).isOperate();
                exprFormat = category_data.get(position).getExprFormat();
                exprMin = category_data.get(position).getExprMin();
                category_data.get(position).getId();
                category_taxable = category_data.get(position).isTaxable();
                category_tax = category_data.get(position).getTax_amount();
                discount_sale_value = category_data.get(position).getDiscount_sale_value();
                isdiscountperc = category_data.get(position).isIsdiscountperc();
                category_unite = category_data.get(position).getCategory_unite();


                // Until onTouch fetches the real units, the unit list holds a single entry: the
                // category's own unit at its sale price with quantity 1.
                unite_data.clear();
                unite_data.add(new UniteModel(category_unite, category_data.get(position).getSale_price(), 1, category_data.get(position).getCurrency()));
                unite_adapter = new Collapse().setUniteDataResponse(unite_spinner, "success", getActivity(), unite_data);
                price_edit.setText("" + category_data.get(position).getSale_price());
                category_price = category_data.get(position).getSale_price();
                category_currency = category_data.get(position).getCurrency();
                default_category_price = category_price;
                // Setting the quantity to 1 triggers afterTextChanged, which fills
                // total_price_edit with the price times 1.
                quantity_edit.setText("1");
                break;

            case R.id.unite_spinner:

                // A unit choice replaces the price text and unit quantity and resets the quantity
                // to 1; converttoInvoiceCurrency later reads this price.
                category_unite = unite_data.get(position).getUnite();
                price_edit.setText("" + unite_data.get(position).getPrice());
                unite_qunatity = unite_data.get(position).getQuantity();
                quantity_edit.setText("1");
                break;
        }
    }

    /**
     * After a currency change, an empty discount field reruns the default per-item discounts. A
     * typed discount is rescaled by from_currency_rate / invoice_currency_rate, so 50 at old rate
     * 1 into rate 2 becomes 25, and writing it back reruns the user-discount calculation through
     * afterTextChanged.
     */
    private void updateDiscountAmount() {
        if (actual_category_sent_data != null) {
            if (actual_category_sent_data.size() != 0) {
                if (discount_edit.getText().toString().isEmpty()) {
                    calculateTotalAmount_DiscountByDefault();
                } else {
                    discount_amount_after_change_currency = Double.parseDouble(discount_edit.getText().toString()) * (from_currency_rate / invoice_currency_rate);
                    discount_edit.setText("" + discount_amount_after_change_currency);
                }

            }
        }
    }

    /**
     * Converts each item not already in the invoice currency by multiplying price and total by its
     * rate over the invoice rate, so a price of 10 at rate 2 into rate 1 becomes 20, then stamps
     * the new currency and rate. total_before_discount is summed again over all items and a new
     * adapter shows them.
     */
    private void updateCategorySentPrice() {
        if (actual_category_sent_data != null) {
            if (actual_category_sent_data.size() != 0) {
                total_before_discount = 0;
                for (CategorySentInvoiceModel sentCategory : actual_category_sent_data) {
                    if (!sentCategory.getCurrency().equals(invoice_currency_name)) {
                        sentCategory.setPrice(sentCategory.getPrice() * (sentCategory.getRate() / invoice_currency_rate));
                        sentCategory.setTotal(sentCategory.getTotal() * (sentCategory.getRate() / invoice_currency_rate));
                        sentCategory.setCurrency(invoice_currency_name);
                        sentCategory.setRate(invoice_currency_rate);
                    }
                    total_before_discount += sentCategory.getTotal();
                }
                adapter = new ItemAddedAdapter(actual_category_sent_data, getActivity(), "sale_invoice", passCategoryDataSent);
                recycler_view.setAdapter(adapter);
            }
        }
    }


    /**
     * Reads the price field into category_price and, when the category currency differs from the
     * invoice currency, rescales it by the category rate over the invoice rate and rounds to three
     * decimals: 10 at rate 2 into rate 1 gives 20.000. When no loaded currency matches, the rate
     * found on an earlier call is used.
     */
    private void converttoInvoiceCurrency() {
        category_price = Double.parseDouble(price_edit.getText().toString());
        if (!category_currency.equals(invoice_currency_name)) {
            for (CurrencyDataInvoiceModel currency : currency_data) {
                if (currency.getNum().equals(category_currency)) {
                    category_currency_rate = currency.getValue();
                    break;
                }
            }

            category_price = category_price * (category_currency_rate / invoice_currency_rate);
            category_price = Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.3f", category_price));
        }

    }

    /**
     * Divides each category_sent_data row's price and total by invoice_currency_rate, rounding to
     * two decimals (20 at rate 4 gives 5.00), and notifies adapter for each row, so adapter has to
     * be set.
     */
    private void updateCategoryPrice() {
        if (category_sent_data.size() != 0) {
            for (CategoryDataSentInvoiceModel category : category_sent_data) {
                converted_price = Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.2f", category.getPrice() * (1 / invoice_currency_rate)));
                converted_total_price = Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.2f", category.getTotal_price() * (1 / invoice_currency_rate)));
                category.setPrice(converted_price);
                category.setTotal_price(converted_total_price);
                adapter.notifyDataSetChanged();
            }

        }
    }

    // Snackbar
    public void showRetrySnackBar(String state) {
        // Shows an indefinite snackbar for failed, unsuccess or no_network whose retry action
        // reloads everything through Refresh_Retry; nothing is shown once the fragment is
        // detached.
        if (getActivity() != null) {

            progress_bar.setVisibility(View.GONE);
            swipe_refresh.setRefreshing(false);
            // The snackbar is created with the previous bar_text and gets its new text from
            // setText below; any other state keeps the previous text and button label.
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
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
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
     * Hides the current snackbar, if one is showing, before a new action starts.
     */
    private void dismiss_bar() {
        if (bar != null) {
            if (bar.isShown()) {
                bar.dismiss();
            }
        }
    }

    /**
     * Puts the screen back to its starting state: cancels pending requests, disables the inputs,
     * clears every list, field and total, and restarts the load chain from page 1 of the
     * customers.
     */
    private void Refresh_Retry() {
        cancelCalls();
        dismiss_bar();
        disableViews();
        saveButtonPressed=false;
        all_invoice_data_loaded=false;
        page=1;
        dealing_type_spinner.setSelection(0);

        if (branch_data!=null){
            branch_data.clear();
        }

        if (cust_data!=null){
            cust_data.clear();
        }

        if (currency_data!=null){
            currency_data.clear();
        }

        if (actual_category_sent_data!=null){
            actual_category_sent_data.clear();
        }
        currency_spinner.setAdapter(null);

        if (store_data!=null){
            store_data.clear();
        }

        if (category_data!=null){
            category_data.clear();
        }
        category_spinner.setAdapter(null);
        quantity_edit.setText("");
        price_edit.setText("");
        total_price_edit.setText("");
        start_with_edit.setText("");
        invoice_num_edit.setText("");
        currency_text.setText("");
        discount_edit.setText("");
        discount_amount_edit.setText("0");
        total_big_text.setText("0.0");
        total_edit.setText("0");

        visa_amount_edit.setText("");
        bank_amount_edit.setText("");
        storage_amount_edit.setText("");

        total_before_discount=0;
        if (storage_data!=null){
            storage_data.clear();
        }
        if (bank_data!=null){
            bank_data.clear();
        }
        bank_amount_edit.setText("");
        storage_amount_edit.setText("");
        cust_spinner.setAdapter(null);

        recycler_view.setAdapter(null);
        if (category_sent_data!=null){
            category_sent_data.clear();
        }

        if (category_data_after_discount_to_tax!=null){
            category_data_after_discount_to_tax.clear();
        }

        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipe_refresh.setRefreshing(true);

            calling_orange_service.getCustinInvoiceData(ip,db,branch_id,page);
        } else {
            showRetrySnackBar("no_network");
        }


    }

    /**
     * Disables the form's inputs and greys the save button while data is reloaded.
     */
    private void disableViews() {
        save.setEnabled(false);
        save.setBackgroundResource(R.drawable.inactive_save_shape);
        add.setEnabled(false);
        cust_spinner.setEnabled(false);
        dealing_type_spinner.setEnabled(false);
        invoice_date.setEnabled(false);
        expiration_date.setEnabled(false);
        save.setEnabled(false);
        currency_spinner.setEnabled(false);
        invoice_due_date.setEnabled(false);
        clear_all.setEnabled(false);
        use_tax.setEnabled(false);
        start_with_edit.setEnabled(false);
        invoice_num_edit.setEnabled(false);
        discount_amount_edit.setEnabled(false);
        storage_amount_edit.setEnabled(false);
        bank_amount_edit.setEnabled(false);
        visa_amount_edit.setEnabled(false);
        add_item.setEnabled(false);
        show_hide_views.setEnabled(false);
        recycler_view.setEnabled(false);
        payment_method_spinner.setEnabled(false);
        discount_edit.setEnabled(false);
        category_spinner.setEnabled(false);
        unite_spinner.setEnabled(false);
        price_edit.setEnabled(false);
        total_price_edit.setEnabled(false);


    }

    /**
     * Informational snackbar for the given state whose OK action only dismisses it; invoice_saved
     * uses the cust colour and error the retry colour.
     */
    private void showOkSnackBar(String state) {
        if (getActivity() != null) {
            progress_bar.setVisibility(View.GONE);
            swipe_refresh.setRefreshing(false);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("no_branch")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack));
            } else if (state.equals("invoice_saved")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.invoice_saved));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cust));
            } else if (state.equals("error")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.failed));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.retry));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack));
            } else if (state.equals("no_category")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.no_category));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(getActivity().getString(R.string.no_netwrok));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            } else if (state.equals("no_store")) {
                bar_text = new SpannableString(getActivity().getResources().getString(R.string.no_stores_in_this_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(getActivity().getResources().getColor(R.color.Source));
                bar_button = new SpannableString(getActivity().getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack));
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
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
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
     * No request made in this fragment asks for storage, store or tax lists, so these three
     * callbacks do nothing.
     */
    @Override
    public void passStorageData(ArrayList<StorageDataModel> data, String state) {

    }

    @Override
    public void passStoreData(ArrayList<StoreDataModel> array, String state) {

    }

    @Override
    public void passTaxData(ArrayList<TaxDataModel> tax_data, String state) {

    }

    /**
     * Keeps only the sale numbers; the resale, purchase and repurchase lists are ignored, and a
     * detached fragment ignores the call.
     */
    @Override
    public void passInvoiceNum(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> resale_invoice_num,
                               ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num,
                               ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num, String state) {
        if (getActivity() != null) {
            sale_invoice_num_data = sale_invoice_num;
            this.state = state;
            setInvoiceNumResponse();
        }
    }

    /**
     * Appends each page of categories and keeps requesting pages until a short page arrives.
     */
    @Override
    public void passCategoryDataInvoice(ArrayList<CategoryDataInvoiceModel> cat_data, String state) {
        if (getActivity()!=null){
            this.state=state;
            if (state.equals("success")){
                category_data.addAll(cat_data);

                // A page with fewer than 50 rows ends the paging: with 120 categories, pages 1 and
                // 2 bring 50 each and page 3 brings 20 and stops; exactly 100 would need a third
                // page that comes back empty.
                if (cat_data.size()<50){
                    progress_bar.setVisibility(View.GONE);
                    page=1;
                    setCategoryDataResponse();

                }else {
                    page=page+1;
                    calling_orange_service.getCategoryDataInvoice(ip,db,store_id,page);

                }

            }
            else {
                // A failed page stops the paging and offers a retry.
                showRetrySnackBar("failed");
            }
        }



    }

    /**
     * Replaces currency_data with the new list instead of appending to it, unlike customers and
     * categories.
     */
    @Override
    public void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> curr_data, String state) {
        if (getActivity() != null) {
            this.state = state;
            currency_data = curr_data;
            setCurrencyDataResponse();
        }

    }

    /**
     * Fills the currency spinner, then starts category paging for store_id; a failure stops the
     * chain with a retry snackbar.
     */
    private void setCurrencyDataResponse() {
        if (getActivity() != null) {
            currency_data_adapter = new CollapseCode().setCurrencyDataResponseInvoice(currency_spinner, state, getActivity(), currency_data);
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                page = 1;
                calling_orange_service.getCategoryDataInvoice(ip, db, store_id, page);
            } else {
                progress_bar.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);

                showRetrySnackBar(state);
            }
        }
    }

    /**
     * Fills the category spinner and asks for the next invoice number.
     */
    private void setCategoryDataResponse() {
        if (getActivity()!=null){

            category_data_adapter = new CollapseCode().setCategoryDataInInvoice(category_spinner, state, getActivity(), category_data);
            if (!state.equals("unsuccess") && !state.equals("failed")){
                calling_orange_service.getInvoiceNum(ip,db);

            }else {
                showRetrySnackBar(state);
            }
        }

    }

    /**
     * Shows the first sale maximum as the invoice number, clears start_with_edit and asks for the
     * task data, the last step of the load chain.
     */
    private void setInvoiceNumResponse() {
        if (getActivity() != null) {
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                invoice_num_edit.setText("" + sale_invoice_num_data.get(0).getSale_maximum());
                start_with_edit.setText("");
                calling_orange_service.getTaskData(ip, db);


            } else {
                showRetrySnackBar(state);
                progress_bar.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);
            }

        }

    }

    /**
     * Appends each page of customers, using the same 50-row paging as the categories, then hands
     * the full list to setCustDataResponse.
     */
    @Override
    public void passCustinInvoiceData(ArrayList<CustinInvoiceModel> custData, String state) {
        if (getActivity()!=null){
            this.state=state;
            if (state.equals("success")){
                // the first entry is the cash-dealing pseudo customer
                if (page==1){
                    cust_data.add(new CustinInvoiceModel("تعامل نقدي"));
                }
                // The placeholder is added only on page 1, so it stays at position 0 however many
                // pages follow.
                cust_data.addAll(custData);

                if (custData.size()<50){
                    progress_bar.setVisibility(View.GONE);
                    page=1;
                    setCustDataResponse();
                }else {
                    page=page+1;
                    calling_orange_service.getCustinInvoiceData(ip,db,branch_id,page);
                }



            }else {
                showRetrySnackBar("failed");
            }
        }

    }

    /**
     * Fills the customer spinner and moves on to the currency list.
     */
    private void setCustDataResponse() {
        if (getActivity()!=null){
            cust_data_adapter = new CollapseCode().setCustDataInInvoice(cust_spinner, state, getActivity(), cust_data);
            if (state.equals("unsuccess") || state.equals("failed")){
                showRetrySnackBar(state);
            }else {
                page=1;
                calling_orange_service.getCurrencyDataInvoice(ip,db);
            }
        }

    }

    /**
     * flag 0 fills the invoice date, 1 the expiration date (also kept in expr_date), 2 the due
     * date; only the day changes, so the time part stays that of myCalendar's creation.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (flag == 0) {
            invoice_date.setText(sdf.format(myCalendar.getTime()));

        } else if (flag == 1) {
            expiration_date.setText(sdf.format(myCalendar.getTime()));
            expr_date = expiration_date.getText().toString();


        } else if (flag == 2) {
            invoice_due_date.setText(sdf.format(myCalendar.getTime()));
        }
    }

    /**
     * Pull-to-refresh performs the same full reset as the retry action.
     */
    @Override
    public void onRefresh() {
        swipe_refresh.setRefreshing(true);
        Refresh_Retry();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves six fields, so the changed Editable is compared by identity with each
     * field's text.
     */
    @Override
    public void afterTextChanged(Editable s) {

        // A quantity or price change recomputes the displayed line total, so 3 times 12.5 shows
        // 37.5; text that is not a number shows please_enter_valid_number and leaves the total as
        // it was.
        if(s == quantity_edit.getText()){
            if (!quantity_edit.getText().toString().equals("") &&
                    !price_edit.getText().toString().equals("")) {
                try {
                    qty = Double.parseDouble(quantity_edit.getText().toString());
                    price = Double.parseDouble(price_edit.getText().toString());
                    total_price_edit.setText("" + (qty * price));
                } catch (Exception e) {
                    Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
                }
            }

        }else if(s == price_edit.getText()){
            if (!quantity_edit.getText().toString().equals("") &&
                    !price_edit.getText().toString().equals("")) {
                try {
                    qty = Double.parseDouble(quantity_edit.getText().toString());
                    price = Double.parseDouble(price_edit.getText().toString());
                    total_price_edit.setText("" + (qty * price));
                } catch (Exception e) {
                    Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
                }
            }

        }

       else if (s == discount_edit.getText()) {
            // The calculation reads the discount field text itself; discount_perc_value keeps the
            // same number, or 0 when the field is empty, for the invoice header.
            try {
                afterDiscountEditChanged();
                afterAmountPaidChanged();
                if (!discount_edit.getText().toString().isEmpty()) {
                    discount_perc_value = Double.parseDouble(discount_edit.getText().toString());
                } else {
                    discount_perc_value = 0;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }
        }


       else if (s == bank_amount_edit.getText()) {
            // Any payment field change recomputes the remaining amount and the total paid.
            afterAmountPaidChanged();
        } else if (s == storage_amount_edit.getText()) {
            afterAmountPaidChanged();
        } else if (s == visa_amount_edit.getText()) {
            afterAmountPaidChanged();
        }
    }

    /**
     * Handles each of the eight empty or filled combinations of the storage, bank and visa fields:
     * an empty field counts as 0, left_text becomes the grand total minus the amounts paid, and
     * total_amount_paid their sum. With a total of 152.6, storage 100, bank empty and visa 50,
     * left is 2.6 and paid is 150; with no total text, left is minus the paid sum.
     */
    private void afterAmountPaidChanged() {

        if (!bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() &&
                !visa_amount_edit.getText().toString().isEmpty()) {
            try{
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + (0 - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                }
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }


        } else if (bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() &&
                !visa_amount_edit.getText().toString().isEmpty()) {
            try{
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                bank_paid_amount = 0;
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + (0 - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                }
                total_amount_paid = storage_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }

        } else if (!bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() &&
                !visa_amount_edit.getText().toString().isEmpty()) {
            try{
                storage_paid_amount = 0;
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + (0 - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                }
                total_amount_paid = bank_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }


        } else if (bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() &&
                visa_amount_edit.getText().toString().isEmpty()) {
            try{
                bank_paid_amount = 0;
                storage_paid_amount = 0;
                visa_paid_amount = 0;
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + 0);
                }
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }


        } else if (!bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() &&
                visa_amount_edit.getText().toString().isEmpty()) {
            try{
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = 0;
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + (0 - (storage_paid_amount + bank_paid_amount)));
                }
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }


        } else if (bank_amount_edit.getText().toString().isEmpty() && !storage_amount_edit.getText().toString().isEmpty() &&
                visa_amount_edit.getText().toString().isEmpty()) {
            try{
                storage_paid_amount = Double.parseDouble(storage_amount_edit.getText().toString());
                bank_paid_amount = 0;
                visa_paid_amount = 0;
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + (0 - storage_paid_amount));
                }
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }


        } else if (bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() &&
                !visa_amount_edit.getText().toString().isEmpty()) {
            try{
                storage_paid_amount = 0;
                bank_paid_amount = 0;
                visa_paid_amount = Double.parseDouble(visa_amount_edit.getText().toString());
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + (0 - visa_paid_amount));
                }
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }


        } else if (!bank_amount_edit.getText().toString().isEmpty() && storage_amount_edit.getText().toString().isEmpty() &&
                visa_amount_edit.getText().toString().isEmpty()) {
            try{
                storage_paid_amount = 0;
                bank_paid_amount = Double.parseDouble(bank_amount_edit.getText().toString());
                visa_paid_amount = 0;
                if (!total_big_text.getText().toString().isEmpty()) {
                    left_text.setText("" + (Double.parseDouble(total_big_text.getText().toString()) - (bank_paid_amount + storage_paid_amount + visa_paid_amount)));
                } else {
                    left_text.setText("" + (0 - bank_paid_amount));
                }
                total_amount_paid = storage_paid_amount + bank_paid_amount + visa_paid_amount;
            }catch (Exception e){
                Toast.makeText(getActivity(), please_enter_valid_number, Toast.LENGTH_SHORT).show();
            }


        }
    }




    /**
     * Reruns the user or default discount calculation when items exist, then zeroes total and
     * discount_amount so the next calculation, which may add onto discount_amount, starts from
     * zero.
     */
    private void afterDiscountEditChanged() {
        if (!discount_edit.getText().toString().equals("")) {

            if (actual_category_sent_data != null) {
                if (actual_category_sent_data.size() != 0) {
                    calculateTotalAmount_DiscountByUser();
                    total = 0;
                    discount_amount = 0;
                }
            }

        } else {
            if (actual_category_sent_data != null) {
                if (actual_category_sent_data.size() != 0) {
                    calculateTotalAmount_DiscountByDefault();
                    total = 0;
                    discount_amount = 0;
                }
            }

        }
    }

    /**
     * Called through the PassCategoryDataSent interface handed to each ItemAddedAdapter. It reruns
     * the discount and tax calculation over the items, shows the new grand total and remaining
     * amount, and rebuilds total_before_discount from the list it receives.
     */
    @Override
    public void passCategorySentInvoiceModel(ArrayList<CategorySentInvoiceModel> categoryDataSentInvoiceModels) {
        if (discount_edit.getText().toString().isEmpty()) {
            calculateTotalAmount_DiscountByDefault();
        } else {
            calculateTotalAmount_DiscountByUser();
        }
        total = 0;
        for (CategorySentInvoiceModel category:actual_category_sent_data) {
            total += category.getTotal();
        }
        total_big_text.setText("" + (total-discount_amount+tax_amount));
        afterAmountPaidChanged();
        total_before_discount=0;
        for (CategorySentInvoiceModel sent_total_before_discount: categoryDataSentInvoiceModels){
            total_before_discount += sent_total_before_discount.getTotal();
        }
        total=0;
        discount_amount=0;
    }


    /**
     * Unfreezes the form whether the save worked or not, and every branch requests a fresh invoice
     * number, which leads on to new task data; the save button itself becomes clickable again only
     * when passTaskNumRegNum runs.
     */
    @Override
    public void passInvoiceResult(ArrayList<InvoiceResultModel> invoiceResult, String state) {

        progress_bar.setVisibility(View.GONE);
        recycler_view.setEnabled(true);
        save.setBackgroundResource(R.drawable.save_shape);
        cust_spinner.setEnabled(true);
        currency_spinner.setEnabled(true);
        show_hide_views.setEnabled(true);
        dealing_type_spinner.setEnabled(true);
        invoice_date.setEnabled(true);
        start_with_edit.setEnabled(true);
        invoice_num_edit.setEnabled(true);
        invoice_due_date.setEnabled(true);
        payment_method_spinner.setEnabled(true);
        storage_amount_edit.setEnabled(true);
        bank_amount_edit.setEnabled(true);
        visa_amount_edit.setEnabled(true);
        discount_edit.setEnabled(true);
        clear_all.setEnabled(true);
        expiration_date.setEnabled(true);
        add.setEnabled(true);
        category_spinner.setEnabled(true);
        quantity_edit.setEnabled(true);
        unite_spinner.setEnabled(true);
        price_edit.setEnabled(true);
        use_tax.setEnabled(true);
        total=0;
        discount_amount=0;
        tax_amount=0;
        total_before_discount=0;
        saveButtonPressed=false;

        if (state.equals("success")) {
            // The server reports success with the text true, and only then are the items, discount
            // and payment fields cleared; any other text is shown as a toast and the items stay.
            if (invoiceResult.get(0).getInvoice_val().equals("true")) {
                showOkSnackBar("invoice_saved");




                recycler_view.setAdapter(null);
                actual_category_sent_data.clear();
                category_data_after_discount_to_tax.clear();
                total_edit.setText("0");
                tax_amount_edit.setText("0");
                discount_edit.setText("");
                total_big_text.setText("0");
                discount_amount_edit.setText("0");
                visa_amount_edit.setText("");
                bank_amount_edit.setText("");
                storage_amount_edit.setText("");
                total=0;
                discount_amount=0;
                tax_amount=0;
                total_before_discount=0;

                all_invoice_data_loaded=false;
                swipe_refresh.setRefreshing(true);
                calling_orange_service.getInvoiceNum(ip,db);


            } else {
                Toast.makeText(getActivity(), invoiceResult.get(0).getInvoice_val(), Toast.LENGTH_LONG).show();
                all_invoice_data_loaded=false;
                swipe_refresh.setRefreshing(true);
                calling_orange_service.getInvoiceNum(ip,db);


            }

        } else {
            showOkSnackBar("error");
            all_invoice_data_loaded=false;
            swipe_refresh.setRefreshing(true);
            calling_orange_service.getInvoiceNum(ip,db);

        }

    }

    /**
     * Last step of the load chain: takes the first registration number, task number and bill
     * index, derives taskID, marks the data as loaded, enables the form and resets the invoice
     * date to now.
     */
    @Override
    public void passTaskNumRegNum(ArrayList<TaskDataModel> task_data, ArrayList<RegNumDataModel> reg_num_data,
                                  ArrayList<BillIndexDataModel> bill_index_data, String state) {
        swipe_refresh.setRefreshing(false);

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetrySnackBar(state);
            progress_bar.setVisibility(View.GONE);
            swipe_refresh.setRefreshing(false);
        } else {
            this.task_data = task_data;
            this.reg_num_data = reg_num_data;
            this.bill_index_data = bill_index_data;
            RegNum = reg_num_data.get(0).getReg_num();
            taskNum = (int) task_data.get(0).getNum();
            bill_index = bill_index_data.get(0).getBill_index();
            taskID = generateTaskID(taskNum);
            all_invoice_data_loaded = true;
            save.setEnabled(true);
            enableViews();
            invoice_date.setText(sdf.format(Calendar.getInstance().getTime()));

        }

    }

    /**
     * Enables the form's inputs and the save button with its active background.
     */
    private void enableViews() {
        save.setBackgroundResource(R.drawable.save_shape);
        add.setEnabled(true);
        cust_spinner.setEnabled(true);
        dealing_type_spinner.setEnabled(true);
        invoice_date.setEnabled(true);
        expiration_date.setEnabled(true);
        save.setEnabled(true);
        currency_spinner.setEnabled(true);
        invoice_due_date.setEnabled(true);
        clear_all.setEnabled(true);
        use_tax.setEnabled(true);
        start_with_edit.setEnabled(true);
        invoice_num_edit.setEnabled(true);
        discount_amount_edit.setEnabled(true);
        storage_amount_edit.setEnabled(true);
        bank_amount_edit.setEnabled(true);
        visa_amount_edit.setEnabled(true);
        add_item.setEnabled(true);
        show_hide_views.setEnabled(true);
        recycler_view.setEnabled(true);
        payment_method_spinner.setEnabled(true);
        discount_edit.setEnabled(true);
        category_spinner.setEnabled(true);
        unite_spinner.setEnabled(true);
        price_edit.setEnabled(true);
        total_price_edit.setEnabled(true);
        quantity_edit.setEnabled(true);

    }


    /**
     * Keeps only the sale numbers returned for the customer's prefix.
     */
    @Override
    public void passInvoiceNumWithPrefix(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> resale_invoice_num, ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num, ArrayList<RepurchaseInvoiceNumModel> repurchase_invoice_num, String state) {
        if (getActivity()!=null){
            sale_invoice_num_data=sale_invoice_num;
            this.state=state;
            setInvoiceNumWithPrefixResponse();
        }
    }

    /**
     * Sets only the invoice number; unlike setInvoiceNumResponse, it neither clears the prefix
     * text nor requests task data.
     */
    private void setInvoiceNumWithPrefixResponse() {
        if (getActivity()!=null){
            if (!state.equals("unsuccess") && !state.equals("failed")){
                invoice_num_edit.setText(""+sale_invoice_num_data.get(0).getSale_maximum());
            }else {
                showRetrySnackBar(state);
                progress_bar.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);
            }
        }
    }

    /**
     * Puts the task number after the text 5586. and parses the result, so task 12 gives 5586.12;
     * the value is also shown in a toast.
     */
    double generateTaskID(int taskNum) {
        convertedTaskNum = "5586." + taskNum;
        taskID = Double.parseDouble(convertedTaskNum);
        Toast.makeText(getActivity(), "" + taskID, Toast.LENGTH_SHORT).show();


        return taskID;

    }






    /**
     * Applies each item's own default discount, converts and rounds the total discount, shows
     * total and discount, then hands off to calculateClientTax for tax and the grand total.
     */
    void calculateTotalAmount_DiscountByDefault() {
        discount_amount=0;
        single_discount_amount = 0;
        single_item_total = 0;
        total=0;
        // category_currency_rate is looked up for the currency of the currently selected category
        // and used below to convert the whole discount.
        for (CurrencyDataInvoiceModel currencyData : currency_data) {
            if (currencyData.getNum().equals(category_currency)) {

                category_currency_rate = currencyData.getValue();
                break;

            }
        }

        category_data_after_discount_to_tax.clear();

        // Each discountable item adds a percentage of its stored net total or a fixed amount per
        // unit times qty: 10 percent of a net total of 100 gives 10, and a fixed 2 on 5 units
        // gives 10.
        for (CategorySentInvoiceModel category:actual_category_sent_data){
            single_item_total = category.getTotal();
            total += category.getTotal();

            if (category.isDiscountable()) {

                if (category.isdiscountperc) {

                    single_discount_amount = category.getNetTotal() * (category.getDiscount() / 100);
                    discount_amount += category.getNetTotal() * (category.getDiscount() / 100);

                    // Each item's after-discount total goes into
                    // category_data_after_discount_to_tax at the same index as the item, for
                    // calculateClientTax.
                    category_data_after_discount_to_tax.add(new CategoryDatatoCalculateTax(category.isTaxable(), category.isHasZeroTax(), category.getTaxPerc(), category.getTotal() - single_discount_amount));



                } else {
                    if (!category.isdiscountperc) {

                        single_discount_amount = category.getQty() * category.getDiscount();
                        discount_amount += category.getQty() * category.getDiscount();

                        category_data_after_discount_to_tax.add(new CategoryDatatoCalculateTax(category.isTaxable(), category.isHasZeroTax(), category.getTaxPerc(), category.getTotal() - single_discount_amount));

                    }

                }
                // The item's whole discount is subtracted from its unit price for
                // priceAfterDiscount and netPrice, net total is net price times qty, and the
                // discount is kept as discountCash.
                category.setPriceAfterDiscount(category.getPrice() - single_discount_amount);
                category.setNetPrice(category.getPrice() - single_discount_amount);
                category.setNetTotal(category.getNetPrice() * category.getQty());
                category.setDiscountCash(single_discount_amount);
            } else {

                // A non-discountable item still gets an entry with zero discount, so the tax list
                // keeps the item order.
                single_discount_amount=0.0;

                category_data_after_discount_to_tax.add(new CategoryDatatoCalculateTax(category.isTaxable(), category.isHasZeroTax(), category.getTaxPerc(), category.getTotal() - single_discount_amount));
                category.setPriceAfterDiscount(category.getPrice() - single_discount_amount);
                category.setNetPrice(category.getPrice() - single_discount_amount);
                category.setNetTotal(category.getNetPrice() * category.getQty());
                category.setDiscountCash(single_discount_amount);
            }


        }

        // The summed discount is multiplied by category rate over invoice rate and rounded to two
        // decimals: 10 at rate 2 into rate 1 becomes 20.0.
        after_currency_convert_discount_amount = discount_amount * (category_currency_rate / invoice_currency_rate);


        discount_amount = Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.2f", after_currency_convert_discount_amount));

        total_edit.setText("" + total);
        discount_amount_edit.setText("" + discount_amount);

        // Total and discount are kept for calculateClientTax, which also runs on its own when the
        // tax checkbox changes.
        totalToCalculateTax = total;
        discountAmountToCalculateTax = discount_amount;

        calculateClientTax();

        // The grand total is total minus discount plus tax, so 150 - 10 + 12.6 gives 152.6;
        // sumBill and sent_sumBill keep the same number.
        total_big_text.setText("" + ((total - discount_amount) + (tax_amount)));
        sent_sumBill = sumBill = (total - discount_amount) + (tax_amount);


    }

    /**
     * Chooses the tax percent and writes each item's tax back. For cash dealing it uses the
     * checkbox percent when checked, else each item's own percent; for a customer it uses the
     * checkbox percent, else the customer's percent when taxable, else no tax. Only taxable items
     * whose isPriceHasTAx flag is false are taxed, on their after-discount total.
     */
    private void calculateClientTax() {
        if (cash_dealing) {

            tax_amount = 0;
            // position walks actual_category_sent_data in step with the tax list, so both lists
            // need the same order and length.
            int position = 0;
            for (CategoryDatatoCalculateTax category : category_data_after_discount_to_tax) {

                if (tax_checked) {

                    if (category.isTaxable()) {
                        if (!category.isPriceHasTAx()) {
                            // 14 percent on an after-discount total of 90 gives 12.6.
                            single_tax_amount = (tax_perc / 100) * category.getTotal_price();
                            actual_category_sent_data.get(position).setTax(single_tax_amount);
                            actual_category_sent_data.get(position).setTaxPerc(tax_perc);
                            tax_amount += single_tax_amount;
                        }

                    }


                } else {
                    if (category.isTaxable()) {
                        if (!category.isPriceHasTAx()) {
                            // getTax_amount is treated as a percentage here, so 5 on 200 gives 10.
                            single_tax_amount = (category.getTax_amount() / 100.0) * category.getTotal_price();
                            actual_category_sent_data.get(position).setTax(single_tax_amount);
                            actual_category_sent_data.get(position).setTaxPerc(category.getTax_amount());
                            tax_amount += single_tax_amount;
                        }

                    }

                }



                position++;
            }

        } else {

            if (tax_checked) {

                tax_amount = 0;
                int position = 0;
                for (CategoryDatatoCalculateTax category : category_data_after_discount_to_tax) {

                    if (category.isTaxable()) {
                        if (!category.isPriceHasTAx()) {
                            single_tax_amount = (tax_perc / 100) * category.getTotal_price();
                            actual_category_sent_data.get(position).setTax(single_tax_amount);
                            actual_category_sent_data.get(position).setTaxPerc(tax_perc);
                            tax_amount = tax_amount + (tax_perc / 100) * category.getTotal_price();
                        }

                    }

                    position++;
                }


            } else {
                // A taxable customer's own percent applies when use_tax is unchecked.
                if (client_taxable) {

                    tax_amount = 0;
                    int position_for_client = 0;
                    for (CategoryDatatoCalculateTax category : category_data_after_discount_to_tax) {

                        if (category.isTaxable()) {
                            if (!category.isPriceHasTAx()) {
                                single_tax_amount = (client_tax / 100) * category.getTotal_price();
                                actual_category_sent_data.get(position_for_client).setTax(single_tax_amount);
                                actual_category_sent_data.get(position_for_client).setTaxPerc((float) client_tax);
                                tax_amount = tax_amount + (client_tax / 100) * category.getTotal_price();
                            }

                        }

                        position_for_client++;
                    }


                } else {

                    // A non-taxable customer with the box unchecked pays no tax, and tax_perc is
                    // cleared as well.
                    tax_amount = 0;
                    tax_perc = 0.0f;
                }


            }
        }

        tax_amount_after_change_currency = tax_amount * (from_currency_rate / invoice_currency_rate);

        // The summed tax is rounded to two decimals before it is shown and added to the grand
        // total.
        tax_amount = Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.2f", tax_amount));

        tax_amount_edit.setText("" + tax_amount);

        // Uses the total and discount saved by the last calculation, so a checkbox change alone
        // still produces a correct grand total.
        total_big_text.setText("" + ((totalToCalculateTax- discountAmountToCalculateTax)+tax_amount));
        sent_sumBill = sumBill = ((totalToCalculateTax - discountAmountToCalculateTax)+tax_amount);

        // The remaining amount follows the new grand total.
        afterAmountPaidChanged();
    }


    /**
     * Spreads the typed bill discount over the items according to discount_type, 1 for a fixed
     * amount and 2 for a percentage, then computes tax and the grand total.
     */
    void calculateTotalAmount_DiscountByUser() {


            single_discount_amount = 0;
            single_item_total = 0;
            for (CurrencyDataInvoiceModel currencyData : currency_data) {
                if (currencyData.getNum().equals(category_currency)) {


                    category_currency_rate = currencyData.getValue();
                    break;

                }
            }

        // Called with the discount field filled; when it comes from the discount field's watcher,
        // a NumberFormatException is caught there and shown as a message.
        discount_value_by_user = Double.parseDouble(discount_edit.getText().toString());


        category_data_after_discount_to_tax.clear();



        // Any other discount_type matches no case, so total and discount_amount keep what they
        // held before this call.
        switch (discount_type) {
            case 1:
                total=0;
                discount_amount=0;

                for (CategorySentInvoiceModel category:actual_category_sent_data){
                    total+=category.getTotal();
                }


                // share of the bill-level discount per unit of item total
                double magmo_temp = discount_value_by_user / total;
                // A fixed discount of 30 over item totals 100 and 50 gives a ratio of 0.2, so 20
                // and 10; this case neither converts currency nor rounds.
                for (CategorySentInvoiceModel category:actual_category_sent_data){
                    discount_amount += category.getTotal() * magmo_temp;
                    single_discount_amount = category.getTotal() * magmo_temp;
                    single_item_total = category.getTotal();


                    category_data_after_discount_to_tax.add(new CategoryDatatoCalculateTax(category.isTaxable(), category.isHasZeroTax(), category.getTaxPerc(), category.getTotal() - single_discount_amount));

                    category.setPriceAfterDiscount(category.getPrice() - single_discount_amount);
                    category.setNetPrice(category.getPrice() - single_discount_amount);
                    category.setNetTotal(category.getNetPrice() * category.getQty());
                    category.setDiscountCash(single_discount_amount);
                }


                total_edit.setText("" + total);

                discount_amount_edit.setText("" + (discount_amount));

                break;
            // Percentage: 10 percent of item totals 100 and 50 gives 10 and 5. discount_amount is
            // not cleared here and adds onto its current value; callers zero it after each
            // calculation so this sum starts from 0.
            case 2:
                total=0;
                for (CategorySentInvoiceModel category:actual_category_sent_data){
                    single_discount_amount = (discount_value_by_user / 100) * category.getTotal();
                    single_item_total = category.getTotal();
                    total += category.getTotal();



                    discount_amount += (discount_value_by_user / 100) * category.getTotal();

                    category_data_after_discount_to_tax.add(new CategoryDatatoCalculateTax(category.isTaxable(), category.isHasZeroTax(), category.getTaxPerc(), category.getTotal() - single_discount_amount));

                    category.setPriceAfterDiscount(category.getPrice() - single_discount_amount);
                    category.setNetPrice(category.getPrice() - single_discount_amount);
                    category.setNetTotal(category.getNetPrice() * category.getQty());
                    category.setDiscountCash(single_discount_amount);
                }


                // Converts the summed discount by category rate over invoice rate and rounds to
                // two decimals, as the default calculation does.
                after_currency_convert_discount_amount = discount_amount * (category_currency_rate / invoice_currency_rate);


                discount_amount = Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.2f", after_currency_convert_discount_amount));

                total_edit.setText("" + total);
                discount_amount_edit.setText("" + discount_amount);


                break;


        }


        // Saved for calculateClientTax, which rebuilds the grand total from these two values.
        totalToCalculateTax = total;
        discountAmountToCalculateTax = discount_amount;



        calculateClientTax();

        total_big_text.setText(""+((total -discount_amount) + (tax_amount)));

        sent_sumBill = sumBill = ((total - discount_amount) + (tax_amount));


    }





    /**
     * Checking use_tax applies the settings percent same_tax_perc to taxable items and unchecking
     * clears it; tax is recomputed only after the load chain and with items present, and before
     * loading ends a please-wait message is shown instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tax_checked = true;
            tax_perc = same_tax_perc;
            if (all_invoice_data_loaded) {
                if (actual_category_sent_data.size() != 0) {
                    calculateClientTax();
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            }

        } else {
            tax_checked = false;
            tax_perc = 0.0f;

            if (all_invoice_data_loaded) {
                if (actual_category_sent_data.size() != 0) {

                    calculateClientTax();
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Stores the units of the selected category and hands them to setUniteDataResponse; a detached
     * fragment ignores the call.
     */
    @Override
    public void passUnitesData(ArrayList<UniteDataModel> unites, String state) {
        if (getActivity() != null) {
            webUniteData = unites;
            this.state = state;
            setUniteDataResponse();
        }
    }

    /**
     * Replaces the unit list in place so the existing unite_adapter sees the change; that adapter
     * is created when a category is selected, so units can be shown only after one has been
     * chosen.
     */
    private void setUniteDataResponse() {
        if (getActivity() != null) {
            if (state.equals("success")) {
                unite_data.clear();
                unite_adapter.notifyDataSetChanged();
                for (UniteDataModel uniteData : webUniteData) {
                    unite_data.add(new UniteModel(uniteData.getUnite(), uniteData.getSale_price(), uniteData.getQty(),
                            uniteData.getCurrency()));
                }
                unite_adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.failed), Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * On finger up, requests the selected category's units when online; returning false lets the
     * spinner still open.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                calling_orange_service.getUniteData(ip, db, category_id);
            }
        }


        return false;
    }



    /**
     * Returns false so key events pass on; the back key is handled by the listener set in
     * onViewCreated.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

}
