/*
 * Shows either one customer's sales invoices or one supplier's purchase invoices as a paged list,
 * chosen by the report_name argument that newInstance stores. The list comes with a period
 * spinner, from/to date pickers, a Show button, search filtering and a refresh menu item. Every
 * range change sets page to 1, cancels calls still in flight, marks first_time and asks
 * CallingOrangeService for page 1. The service answers through the PassData callbacks: the first
 * answer builds the adapter, later answers are appended, and the next page is requested at once
 * while pages come back full at 15 rows. A failed page shows a retry panel that asks for the same
 * page again. Show-button and spinner changes are copied to TCustomerSuppRefundInvoices after 500
 * ms through static getInstance handles, and public methods let that fragment set this one's range
 * in the same way.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.DetailedCustomerAdapter;
import com.dorrora.dorrora_one.adapters.DetailedSuppAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class TCustomerSalesSuppPurchaseInvoices extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    /**
     * Arguments written by newInstance; they are read once in onCreateView into the fields below.
     */
    Bundle bundle;
    View view;
    ViewGroup container;

    DetailedCustomerAdapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;

    ProgressBar progress_bar;
    RelativeLayout retry_layout;
    LinearLayout net_fail, no_data,period_spinner_layout;
    SpannableString msg;

    /**
     * first_time makes the next data answer count as page 1 and build a fresh adapter. data_loaded
     * means the last page has arrived, either short or empty. connection_failed is set by
     * showRetryLayout. Either of the last two stops the scroll listener from showing the progress
     * bar. menu_inflated guards refresh, which stays null until onCreateOptionsMenu runs.
     */
    boolean first_time = true, data_loaded, connection_failed,menu_inflated;
    CallingOrangeService calling_orange_service;
    /**
     * ip, db, branch_id and from/to go with every page request; from/to hold the current range as
     * yyyy-MM-dd text. state is the status string of the last callback, and getRestDetailed...
     * reads it to decide whether to advance the page.
     */
    String ip, db, to, from, state;
    /**
     * One-based number of the page being requested; every range change resets it to 1, and only a
     * "success" answer moves it forward.
     */
    int page = 1;
    SearchView searchView;
    TextView searchText;
    ImageView search_icon;
    /**
     * Rows shown by the customer adapter. After the first page it is the very list the first
     * callback delivered, and later pages are appended to it.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice;
    String currency;
    String lang;

    SpannableString refresh_item;
    MenuItem refresh;

    Typeface typeface;
    /**
     * The page delivered by the latest customer callback; its size decides whether another page is
     * requested.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice1;

    /**
     * cust/supp pick which service call is made, and the two *_view flags pick the branch in
     * search, Refresh and the retry clicks. One case in onCreateView sets a matching pair.
     */
    boolean cust, supp, detailed_customer_sale_invoice_view,
            detailed_supp_purchase_invoice_view;

    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog datepickerdialog;
    TextView from_date, to_date;
    CardView show_card;
    /**
     * 0 makes onDateSet write the from field; any other value makes it write the to field. onClick
     * sets it.
     */
    int flag_date;
    String myFormat;
    SimpleDateFormat sdf;

    CustomSearchableSpinner period_spinner;
    ArrayAdapter<String> period_adapter;

    ArrayList<DateModel> date_data;


    String period;
    /**
     * Result of CollapseCode.setPeriod, read as the start at index 0 and the end at index 1.
     */
    String[] Date;
    /**
     * period_index is the spinner position last stored by a period handler; passDate moves the
     * spinner back to it when a date lookup fails. position is the latest selection, which is
     * forwarded to the other fragment.
     */
    int period_index, position;


    TextView general_name;
    ImageView general_img;

    String supp_name;
    int customer_id, supp_id;


    SharedPreference shared_preference;
    /**
     * custom_from/custom_to keep the range given to newInstance unchanged. The custom entry at
     * spinner position 0 can then restore it after other periods have overwritten from and to.
     */
    String custom_from, custom_to, report_name;
    boolean with_custom;
    PassDataInterface passDataInterface;
    int branch_id, current_year;
    /**
     * The instance last made by newInstance or getInstance; other fragments reach this one through
     * it.
     */
    public static TCustomerSalesSuppPurchaseInvoices fragment;
    /**
     * Supplier rows shown by supp_adapter; after the first page it is the list the first supplier
     * callback delivered.
     */
    ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice;
    /**
     * The page delivered by the latest supplier callback; its size decides whether paging goes on.
     */
    ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice1;
    DetailedSuppAdapter supp_adapter;
    String customer_name;
    HashMap<String, Object> user;
    boolean show;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its lists, page number and flags when the activity is
        // recreated, instead of starting over from the arguments.
        setRetainInstance(true);
    }

    /**
     * Builds the arguments and replaces the static fragment handle. report_name decides whether
     * the name and id go under the customer keys or the supplier keys. Any other value stores
     * neither pair, so onCreateView inflates nothing and returns a null view.
     */
    public static TCustomerSalesSuppPurchaseInvoices
    newInstance(String report_name,String cust_supp_name, int branch_id, int cust_supp_id, String ip,
                String db, String from, String to, boolean with_custom) {

        fragment = new TCustomerSalesSuppPurchaseInvoices();

        Bundle bundle = new Bundle();
        bundle.putString("report_name", report_name);

        switch (report_name){
            case "detailed_customer_invoices":
                bundle.putString("customer_name", cust_supp_name);
                bundle.putInt("customer_id", cust_supp_id);
                break;
            case "detailed_supp_invoices":
                bundle.putString("supp_name", cust_supp_name);
                bundle.putInt("supp_id", cust_supp_id);
                break;
        }

        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putInt("branch_id", branch_id);
        bundle.putBoolean("with_custom",with_custom);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments must be read before the set... methods run, because those methods use the
        // name, with_custom and the mode flags gathered here.
        bundle = getArguments();
        this.container = container;
        setHasOptionsMenu(true);

        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        if (shared_preference.Loged_In()) {

            user = shared_preference.getUserData();
            // The value stored under the key "ar" selects the currency entry: "ar" reads Egp and
            // "en" reads Egpp. Any other value, or a logged-out user, leaves currency null, and
            // that null is still handed to the adapters.
            lang = (String) user.get("ar");
            if (lang.equals("ar")) {
                currency = (String) user.get("Egp");
            } else if (lang.equals("en")) {
                currency = (String) user.get("Egpp");
            }
        }

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        // The service keeps this fragment and reports every result back through the PassData
        // callbacks and passDate below.
        passDataInterface = this;
        calling_orange_service = new CallingOrangeService(this);

        // The refresh title is drawn in the custom font by a span over its full length. It is
        // built once here and applied each time the menu is inflated.
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan(new CustomTypefaceSpan
                ("", typeface), 0, refresh_item.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        if (bundle != null){
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            branch_id = bundle.getInt("branch_id", 0);
            report_name = bundle.getString("report_name");
            with_custom = bundle.getBoolean("with_custom");

            // Each case stores the name and id before inflating. The set... method that follows
            // writes that name into general_name and depends on with_custom.
            switch (report_name){
                case "detailed_customer_invoices":
                    cust = true;
                    customer_name = bundle.getString("customer_name");
                    customer_id = bundle.getInt("customer_id");
                    detailed_customer_sale_invoice_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment,container,false);
                    setDetailedCustomerInvoice();
                    break;
                case "detailed_supp_invoices":
                    supp = true;
                    supp_name = bundle.getString("supp_name");
                    supp_id = bundle.getInt("supp_id");
                    detailed_supp_purchase_invoice_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment,container,false);
                    setDetailedSuppInvoice();
                    break;
            }
        }

        // The picker opens on the date of creation. The same dialog serves both fields, and
        // flag_date tells onDateSet which field a pick belongs to.
        datepickerdialog =
                new DatePickerDialog(getActivity(),this,myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));

        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the formatted digits in ASCII on any device locale, so picked dates
        // match the yyyy-MM-dd text the other code builds for from/to.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        return view;
    }


    /*********************
     * Detailed Supp Purchase Invoice
     ********************/
    private void setDetailedSuppInvoice() {
        // Binds the supplier-mode views. It matches setDetailedCustomerInvoice except for the
        // supplier name, the supplier tint and the order in which the two click listeners are set.
        period_spinner_layout = (LinearLayout)view.findViewById(R.id.period_spinner_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        show_card = (CardView) view.findViewById(R.id.show);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);

        // with_custom picks the adapter whose position 0 is the range passed to newInstance, and
        // the period handlers read positions by that layout. Nothing in onCreateView requests
        // data: the first page is fetched when the spinner reports its initial selection to
        // onItemSelected after layout.
        if (with_custom){
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }
        else {
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);
        general_name.setText(" " + supp_name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        // The icon is tinted with the supplier color, the same color the refresh icon gets in this
        // mode.
        general_img.setColorFilter(getResources().getColor(R.color.supp));

        retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);

        // Touching the list hides the soft keyboard using the container's window token. Returning
        // false leaves the event to the RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputmanager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        // net_fail restarts the load from page 1, while retry_layout repeats the page that failed;
        // onClick tells the two apart by view id.
        net_fail.setOnClickListener(this);
        retry_layout.setOnClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Callbacks that arrive before the menu exists test this flag before touching refresh,
        // which stays null until findItem below.
        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        refresh = menu.findItem(R.id.refresh_item);
        refresh = refresh.setTitle(refresh_item);
        // mutate gives this icon its own drawable state, so tinting it does not change other users
        // of the same drawable.
        Drawable icon = refresh.getIcon();
        menu_inflated = true;
        switch (report_name){
            case "detailed_customer_invoices":
                icon.mutate().setColorFilter(getResources().getColor(R.color.cust), PorterDuff.Mode.SRC_IN);
                break;
            case "detailed_supp_invoices":
                icon.mutate().setColorFilter(getResources().getColor(R.color.supp), PorterDuff.Mode.SRC_IN);
                break;
        }
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // The field is shown expanded but without focus, so the keyboard stays closed. The maximum
        // width lets it take the whole bar.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // The close button is disabled and its image removed, so only typing changes the query;
        // Refresh clears the text directly through searchText.
        searchView.setEnabled(false);

        searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        search_icon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        searchText.setTypeface(typeface);

        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);

        search(searchView);
    }

    /**
     * Filtering runs only when the shown list exists and has rows. The adapters are created only
     * when a first page with rows arrives, so in any other state a query change does nothing.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView itself; filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (detailed_customer_sale_invoice_view){
                    if (detailed_cust_sale_invoice != null) {
                        if (detailed_cust_sale_invoice.size() != 0) {
                            adapter.getFilter().filter(newText);
                        }
                    }
                }
                else if (detailed_supp_purchase_invoice_view){
                    if (detailed_supp_purchase_invoice != null) {
                        if (detailed_supp_purchase_invoice.size() != 0) {
                            supp_adapter.getFilter().filter(newText);
                        }
                    }
                }
                // Returning true marks the change as handled, whether or not a filter ran.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the refresh item is handled here; every item, refresh included, is still passed to
        // the superclass.
        switch (item.getItemId()) {
            case R.id.refresh_item:
                Refresh();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void Refresh() {

       // Cancelling comes first because first_time is set back to true below; an answer from the
       // old call arriving later would otherwise be taken as the new page 1.
       cancelPendingPageCalls();


        refresh.setEnabled(false);
        // Removing the adapter clears the screen. Because first_time is now true, a new adapter is
        // built when page 1 arrives.
        recyclerView.setAdapter(null);
        searchText.setText("");

        period_spinner.setEnabled(false);
        show_card.setEnabled(false);

        from_date.setEnabled(false);
        to_date.setEnabled(false);

        data_loaded = false;
        connection_failed = false;
        first_time = true;

        page = 1;

        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);

        if (detailed_customer_sale_invoice_view){
            if (detailed_cust_sale_invoice != null) {
                // After a first page, detailed_cust_sale_invoice and detailed_cust_sale_invoice1
                // are the same list object, so these two clears act on one list.
                detailed_cust_sale_invoice.clear();
            }
            if (detailed_cust_sale_invoice1 != null) {
                detailed_cust_sale_invoice1.clear();
            }
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
            } else {

                // When offline, refresh is enabled again, but the spinner, dates and Show stay
                // disabled until a later callback enables them, for example after a net_fail
                // click.
                net_fail.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                refresh.setEnabled(true);
            }
        }
        else if (detailed_supp_purchase_invoice_view){
            if (detailed_supp_purchase_invoice != null) {
                // Same aliasing as in customer mode: after a first page both supplier fields refer
                // to the list from the first callback.
                detailed_supp_purchase_invoice.clear();
            }
            if (detailed_supp_purchase_invoice1 != null) {
                detailed_supp_purchase_invoice1.clear();
            }
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                refresh.setEnabled(true);
            }
        }
    }


    /*********************
     * Detailed Customer Sales Invoice
     ********************/
    private void setDetailedCustomerInvoice() {

        // Binds the customer-mode views in the same layout the supplier mode uses, with the
        // customer name and the customer tint.
        period_spinner_layout = (LinearLayout)view.findViewById(R.id.period_spinner_layout);

        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        show_card = (CardView) view.findViewById(R.id.show);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);

        // The adapter choice fixes what each spinner position means for CustomerSalesPeriodSpinner
        // and CustomerSalesPeriodSpinnerWithCustom.
        if (with_custom){
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }
        else {
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);
        general_name.setText(" " + customer_name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(R.color.cust));

        retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputmanager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        retry_layout.setOnClickListener(this);
        net_fail.setOnClickListener(this);
    }

    @Override
    public void PassDetailedCustomerSalesInvoices(ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice, String state) {

        progress_bar.setVisibility(View.GONE);
        this.state = state;

        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);

        if (menu_inflated){
            refresh.setEnabled(true);
        }
        // The page is stored in the field before branching because both setters below read
        // detailed_cust_sale_invoice1, not the parameter.
        this.detailed_cust_sale_invoice1 = detailed_cust_sale_invoice;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_Cust_Sale_InvoiceFirstTime();
            } else
                setDetailedCustomerSaleInvoice();
        }
    }

    /**
     * Appends a later page to the shown list and notifies only the inserted range, so the rows
     * already shown stay in place.
     */
    private void setDetailedCustomerSaleInvoice() {
        // An empty page means the previous full page was the last one: paging ends and nothing is
        // inserted.
        if (detailed_cust_sale_invoice1.size() == 0) {
            data_loaded = true;
            if (menu_inflated){
                refresh.setEnabled(true);
            }
        } else {
            // 15 is the full-page size. With 15 rows shown and a page of 7 arriving, the list
            // grows to 22 and notifyItemRangeInserted gets start 22-7=15 and count 7, and paging
            // stops. A page of 15 gives start 15, count 15, and the next page is requested at
            // once.
            if (detailed_cust_sale_invoice1.size() < 15) {
                detailed_cust_sale_invoice.addAll(detailed_cust_sale_invoice1);
                data_loaded = true;
                if (menu_inflated){
                    refresh.setEnabled(true);
                }
                adapter.notifyItemRangeInserted(detailed_cust_sale_invoice.size() - detailed_cust_sale_invoice1.size(), detailed_cust_sale_invoice1.size());
            } else {
                detailed_cust_sale_invoice.addAll(detailed_cust_sale_invoice1);
                adapter.notifyItemRangeInserted(detailed_cust_sale_invoice.size() - detailed_cust_sale_invoice1.size(), detailed_cust_sale_invoice1.size());
                getRestDetailedCustomerSaleInvoice();
            }
        }
    }

    /**
     * first_time is cleared at the start, so every later answer until the next range change is
     * appended instead of rebuilding.
     */
    private void setDetailed_Cust_Sale_InvoiceFirstTime() {
        first_time = false;
        detailed_cust_sale_invoice = detailed_cust_sale_invoice1;

        if (detailed_cust_sale_invoice.size() != 0) {
            // The adapter is built on the delivered list itself, so adding rows to
            // detailed_cust_sale_invoice and notifying the inserted range updates what is shown.
            adapter = new DetailedCustomerAdapter(detailed_cust_sale_invoice, "detailed_customers_sale_invoice", getActivity(), currency);
            recyclerView.setAdapter(adapter);

            // The scroll listener only shows the progress bar at the end of the list while more
            // pages are expected and no failure is pending. Pages are requested one after another
            // from the callbacks, not by this listener.
            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded) {
                        if (!connection_failed) {
                            progress_bar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // A first page with fewer than 15 rows is the only page. For example, 9 rows set
            // data_loaded and make no further call, while exactly 15 rows lead to a request for
            // page 2.
            if (detailed_cust_sale_invoice.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated){
                    refresh.setEnabled(true);
                }
            } else {
                getRestDetailedCustomerSaleInvoice();
            }
        } else {
            // An empty first page shows the no_data panel and ends paging.
            if (detailed_cust_sale_invoice.size() == 0) {
                data_loaded = true;
                no_data.setVisibility(View.VISIBLE);
                if (menu_inflated){
                    refresh.setEnabled(true);
                }
            }
        }
    }

    /**
     * After a "success" answer the page advances before the request: page 1 leads to a request for
     * page 2. With any other state the same page number is sent again, which is how a retry click
     * asks for the page that failed.
     */
    private void getRestDetailedCustomerSaleInvoice() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
        } else
            calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
    }

    /**
     * connection_failed stops the scroll listener from showing the progress bar until a retry
     * clears it.
     */
    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.from_date:
                // Setting flag_date after show() is enough, because onDateSet runs only once the
                // user confirms a date.
                datepickerdialog.show();
                flag_date = 0;
                break;
            case R.id.to_date:
                datepickerdialog.show();
                flag_date = 1;
                break;
            case R.id.show:
                // Show applies the from/to values that onDateSet already wrote into the fields.
                showButton();
                break;
            case R.id.retry_layout:
                if (detailed_customer_sale_invoice_view){
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {

                        period_spinner.setEnabled(false);
                        show_card.setEnabled(false);

                        from_date.setEnabled(false);
                        to_date.setEnabled(false);

                        retry_layout.setVisibility(View.GONE);

                        connection_failed = false;
                        progress_bar.setVisibility(View.VISIBLE);
                        // state still holds the failed status here, so this request repeats the
                        // same page. first_time is unchanged, so a failure on page 1 still builds
                        // the adapter when the retry succeeds.
                        getRestDetailedCustomerSaleInvoice();
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            // The no-network toast uses the custom font, like every other toast in
                            // this fragment.
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if (detailed_supp_purchase_invoice_view){
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {

                        period_spinner.setEnabled(false);
                        show_card.setEnabled(false);

                        from_date.setEnabled(false);
                        to_date.setEnabled(false);

                        retry_layout.setVisibility(View.GONE);

                        connection_failed = false;
                        progress_bar.setVisibility(View.VISIBLE);
                        getRestDetailedSuppPurchaseInvoice();
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.net_fail:
                if (detailed_customer_sale_invoice_view){
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {

                        period_spinner.setEnabled(false);
                        show_card.setEnabled(false);

                        from_date.setEnabled(false);
                        to_date.setEnabled(false);

                        net_fail.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                        // net_fail restarts at page 1 with the current from/to, whatever page was
                        // reached before.
                        page = 1;
                        calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if (detailed_supp_purchase_invoice_view){
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {

                        period_spinner.setEnabled(false);
                        show_card.setEnabled(false);

                        from_date.setEnabled(false);
                        to_date.setEnabled(false);

                        net_fail.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                        page = 1;
                        calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancels a page request still in flight, so its late answer is not taken as the first page
     * of a new range.
     */
    private void cancelPendingPageCalls() {
        // Both handles are static fields of CallingOrangeService, so both are cancelled whichever
        // mode this fragment is showing.
        if (CallingOrangeService.detailed_cust_sale_invoice_call != null)
            CallingOrangeService.detailed_cust_sale_invoice_call.cancel();
        if (CallingOrangeService.detailed_supp_purchase_invoice_call != null)
            CallingOrangeService.detailed_supp_purchase_invoice_call.cancel();
    }

    /**
     * Reloads page 1 for the range already in from/to. first_time makes the next answer replace
     * the list instead of being appended. When offline, only net_fail is shown and the controls
     * stay enabled.
     */
    private void showButton() {

        page = 1;
        cancelPendingPageCalls();
        first_time = true;

        recyclerView.setAdapter(null);

        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        if (new CollapseCode().isNetworkAvailable(getActivity())) {

            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);

            progress_bar.setVisibility(View.VISIBLE);

            if (cust){
                calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
            }else if (supp){
                calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }

        // After 500 ms the text of both date fields is passed to TCustomerSuppRefundInvoices. This
        // happens whether or not a request was made here, so the other fragment receives the same
        // range.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TCustomerSuppRefundInvoices.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
            }
        },500);
    }

    /**
     * Entry point for another fragment to set this range and reload page 1. It does not forward
     * the range again, so the two fragments do not pass the same call back and forth.
     */
    public void anotherShowButton(String from,String to){
        page = 1;
        cancelPendingPageCalls();
        first_time = true;

       // recyclerView is null when this instance never built its view, as with a bare instance
       // from getInstance. The page, cancel and first_time resets above still apply before the
       // early return.
       if (recyclerView == null)
           return;
       recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        from_date.setText(from);
        to_date.setText(to);
        // Both the shown text and the request fields are updated, so a later Show or retry uses
        // the range received here.
        this.from = from;
        this.to = to;

        if (new CollapseCode().isNetworkAvailable(getActivity())) {

            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);

            progress_bar.setVisibility(View.VISIBLE);

            if (cust){
                calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
            }else if (supp){
                calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void PassDetailedSuppPurchaseInvoice(ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice, String state) {

        progress_bar.setVisibility(View.GONE);
        // Stored before branching so both supplier setters can read the latest page from the
        // field.
        this.detailed_supp_purchase_invoice1 = detailed_supp_purchase_invoice;
        this.state = state;

        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_Supp_Sale_InvoiceFirstTime();
            } else
                setDetailedSuppSaleInvoice();
        }
    }

    /**
     * Supplier version of the append step. With 30 rows shown and a page of 4 arriving, the list
     * reaches 34, the range inserted starts at 30 with count 4, and data_loaded is set.
     */
    private void setDetailedSuppSaleInvoice() {
        if (detailed_supp_purchase_invoice1.size() == 0) {
            data_loaded = true;
            if (menu_inflated){
                refresh.setEnabled(true);
            }
        } else {
            if (detailed_supp_purchase_invoice1.size() < 15) {
                detailed_supp_purchase_invoice.addAll(detailed_supp_purchase_invoice1);
                data_loaded = true;
                supp_adapter.notifyItemRangeInserted(detailed_supp_purchase_invoice.size() - detailed_supp_purchase_invoice1.size(), detailed_supp_purchase_invoice1.size());
                if (menu_inflated){
                    refresh.setEnabled(true);
                }
            } else {
                detailed_supp_purchase_invoice.addAll(detailed_supp_purchase_invoice1);
                // A full page of 15 is inserted and page n+1 is requested immediately, because
                // state is "success" at this point.
                supp_adapter.notifyItemRangeInserted(detailed_supp_purchase_invoice.size() - detailed_supp_purchase_invoice1.size(), detailed_supp_purchase_invoice1.size());
                getRestDetailedSuppPurchaseInvoice();
            }
        }
    }

    /**
     * Builds the supplier adapter from the first page and decides, using the 15-row threshold,
     * whether more pages follow.
     */
    private void setDetailed_Supp_Sale_InvoiceFirstTime() {
        first_time = false;
        detailed_supp_purchase_invoice = detailed_supp_purchase_invoice1;

        if (detailed_supp_purchase_invoice.size() != 0) {
            // The adapter keeps a reference to detailed_supp_purchase_invoice, so later addAll
            // calls on that list show up after notifyItemRangeInserted.
            supp_adapter = new DetailedSuppAdapter(detailed_supp_purchase_invoice, getActivity(), currency,"detailed_supp_purchase_invoice");
            recyclerView.setAdapter(supp_adapter);

            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded) {
                        if (!connection_failed) {
                            progress_bar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // A short first page ends paging at once; 15 rows start the chain of page requests.
            if (detailed_supp_purchase_invoice.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated){
                    refresh.setEnabled(true);
                }
            } else {
                getRestDetailedSuppPurchaseInvoice();
            }
        } else {
            // No rows at all: the no_data panel is shown, and search filtering stays inactive
            // because supp_adapter was not built.
            if (detailed_supp_purchase_invoice.size() == 0) {
                data_loaded = true;
                no_data.setVisibility(View.VISIBLE);
                if (menu_inflated){
                    refresh.setEnabled(true);
                }
            }
        }
    }

    /**
     * Same rule as the customer method: only a "success" state advances page, and any other state
     * re-sends the current page.
     */
    private void getRestDetailedSuppPurchaseInvoice() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
        } else
            calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
    }


    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {

        this.date_data = date_data;
        this.state = state;

        if (state.equals("success")) {

            // A non-null maximum is cut to its first ten characters, the yyyy-MM-dd part, which
            // requires at least ten characters. An empty string leaves the previous to unchanged.
            if (date_data.get(0).getMax_dt() != null) {
                if (!date_data.get(0).getMax_dt().equals("")) {
                    to = date_data.get(0).getMax_dt().substring(0, 10).trim();
                    to_date.setText(to);
                }
            } else {
                // With no maximum, the end is year-end ten years ahead: a current year of N gives
                // (N+10)-12-31.
                Calendar c = Calendar.getInstance();
                current_year = c.get(Calendar.YEAR);
                current_year = current_year + 10;
                to = current_year + "-12-31";
                to_date.setText(to);
            }

            if (date_data.get(0).getMin_dt() != null) {
                if (!date_data.get(0).getMin_dt().equals("")) {
                    from = date_data.get(0).getMin_dt().substring(0, 10).trim();
                    from_date.setText(from);
                }
            } else {
                // With no minimum, the same fixed start used by the all-range spinner entries
                // applies.
                from = "2008-01-01";
                from_date.setText(from);
            }

            net_fail.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);

            // The request starts from page 1 with the new bounds.
            page = 1;

            if (cust) {
                calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
            } else if (supp){
                calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
            }

        } else {
            progress_bar.setVisibility(View.GONE);
            // On failure the spinner goes back to period_index. If that differs from the current
            // selection, onItemSelected runs again and reloads that period.
            period_spinner.setSelection(period_index);
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.failed));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (((Spinner) parent).getId()) {
            case R.id.period_spinner:

                this.position = position;
                period_spinner.setEnabled(false);
                show_card.setEnabled(false);
                from_date.setEnabled(false);;
                to_date.setEnabled(false);
                // Cancelling before first_time is set keeps a late answer for the old range from
                // being taken as page 1 of the new one.
                cancelPendingPageCalls();
                first_time =true;
                period_spinner.setEnabled(false);


                recyclerView.setAdapter(null);


                page = 1;

                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);

                // The item text goes to setPeriod, which turns the label into the start and end
                // dates.
                period = parent.getItemAtPosition(position).toString();

                if (cust){
                    if (with_custom){
                        CustomerSalesPeriodSpinnerWithCustom(position,period);
                    }
                    else {
                        CustomerSalesPeriodSpinner(position,period);
                    }
                }
                else if (supp){
                    if (with_custom){
                        SuppPurchasePeriodSpinnerWithCustom(position,period);
                    }
                    else {
                        SuppPurchasePeriodSpinner(position,period);
                    }
                }

                // After 500 ms the same position is sent to the other fragment's spinner, so both
                // tabs show one period.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnotherPeriodSpinner();
                    }
                },500);
                break;
        }
    }
    

    /**
     * Forwards the stored position, not a parameter, so a newer selection made within the 500 ms
     * is the one sent.
     */
    private void setAnotherPeriodSpinner() {
        TCustomerSuppRefundInvoices.getInstance().setPeriodSpinner(position);
    }

    /**
     * Plain adapter layout: position 0 is the full range and every other position goes through
     * setPeriod. page is already 1, set by onItemSelected.
     */
    private void SuppPurchasePeriodSpinner(int position, String period) {
        // Only these positions update period_index; choosing 0 leaves the previous index for
        // passDate to restore.
        if (position != 0) {
            period_index = position;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                if (supp){
                    calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (position == 0) {
            // The full range runs from the fixed start to year-end ten years ahead, the same
            // bounds passDate uses when the server gives none.
            from_date.setText("2008-01-01");
            from = "2008-01-01";

            Calendar c = Calendar.getInstance();
            current_year = c.get(Calendar.YEAR);
            current_year = current_year + 10;
            to =  current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Custom layout: 0 restores the range passed to newInstance, 1 is the full range, and 2 and up
     * go through setPeriod. For example, choosing 3 stores period_index 3 and the range from
     * setPeriod, and choosing 0 afterwards brings back custom_from/custom_to, which never change.
     */
    private void SuppPurchasePeriodSpinnerWithCustom(int position, String period) {
        if (position == 0 || position == 1) {
            if (position == 0) {
                period_index = position;

                from_date.setText(custom_from);
                to_date.setText(custom_to);
                from = custom_from;
                to = custom_to;

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }

            } else if (position == 1) {
                from_date.setText("2008-01-01");
                from = "2008-01-01";

                Calendar c = Calendar.getInstance();
                current_year = c.get(Calendar.YEAR);
                current_year = current_year + 10;
                to =  current_year + "-12-31";
                to_date.setText(to);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
        } else {
            period_index = position;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                if (supp){
                    calling_orange_service.getDetailedSuppPurchaseInvoice(ip, db, branch_id, supp_id, from, to, page);
                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Customer version of the plain layout: position 0 is the full range and other positions go
     * through setPeriod, each followed by a page-1 request when a network is reported available.
     */
    void CustomerSalesPeriodSpinner(int position, String period) {
        if (position != 0) {
            period_index = position;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);

                if (cust){
                    calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (position == 0) {
            // Position 0 leaves period_index untouched and fills both fields with the full-range
            // bounds before the request.
            from_date.setText("2008-01-01");
            from = "2008-01-01";

            Calendar c = Calendar.getInstance();
            current_year = c.get(Calendar.YEAR);
            current_year = current_year + 10;
            to =  current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Customer version of the custom layout, with the same position meanings: 0 custom, 1 full
     * range, the rest through setPeriod.
     */
    void CustomerSalesPeriodSpinnerWithCustom(int position, String period) {
        if (position == 0 || position == 1) {
            if (position == 0) {
                period_index = position;

                from_date.setText(custom_from);
                to_date.setText(custom_to);
                from = custom_from;
                to = custom_to;

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }

            } else if (position == 1) {
                from_date.setText("2008-01-01");
                from = "2008-01-01";

                Calendar c = Calendar.getInstance();
                current_year = c.get(Calendar.YEAR);
                current_year = current_year + 10;
                to =  current_year + "-12-31";
                to_date.setText(to);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
        } else {
            period_index = position;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);

                if (cust){
                    calling_orange_service.getDetailedCustomerSaleInvoice(ip, db, branch_id, customer_id, from, to, page);
                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        if (flag_date == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from = from_date.getText().toString();
        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to = to_date.getText().toString();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            period_spinner_layout.setVisibility(View.GONE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            period_spinner_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the last instance created. If there is none, it makes a bare one without arguments
     * or a view; on that instance anotherShowButton stops at its null check and setPeriodSpinner
     * does nothing.
     */
    public static TCustomerSalesSuppPurchaseInvoices getInstance(){
        if (fragment == null){
            fragment = new TCustomerSalesSuppPurchaseInvoices();
        }

        return fragment;
    }

    /**
     * Moving the selection makes the spinner call onItemSelected, which reloads this list and then
     * sends the same position to TCustomerSuppRefundInvoices. Setting the position already
     * selected does not call the listener again, which ends that exchange.
     */
    public void setPeriodSpinner(int period){
        if (period_spinner != null){
            period_spinner.setSelection(period);
        }
    }

}
