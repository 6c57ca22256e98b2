/*
 * Shows a paged list of detailed invoice rows for one customer or one supplier, fetched from
 * CallingOrangeService, with a period spinner, two date fields and a Show card that choose the
 * date range. The report_name argument picks the mode: "detailed_customer_cash" sets cust and
 * lists rows through DetailedCustomerAdapter, and "detailed_supp_cash" sets supp and uses
 * DetailedSuppAdapter. Each request carries ip, db, branch_id, the customer or supplier id, the
 * from/to range and a page number. Answers arrive in the overridden Pass callbacks, which build
 * the adapter from the first page, append later pages, and ask for the next page at once while a
 * page holds 15 or more rows. Range changes made here are pushed after a 500 ms delay to the
 * sibling tabs TCustomer_Supp_Receipts and TCustomerSuppInstallments, and those tabs reach this
 * one through the static fragment field and getInstance.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

/**
 * The fragment is its own click listener (date fields, Show card, retry and no-network views), its
 * own DatePickerDialog listener for both date fields, and its own item listener for the period
 * spinner. The shared fields hold one paging session at a time: the range in from and to, the next
 * page in page, the first_time switch, and the data_loaded and connection_failed flags that the
 * scroll listener reads.
 */
public class TCustomerSuppOutstandingPayableInvoices extends BaseFragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener  {
    //========================================================================================================
    Bundle bundle;
    //========================================================================================================
    String from,to,report_name;
    //========================================================================================================
    int page=1;
    //========================================================================================================
    int flag_date,period_index;
    //========================================================================================================
    boolean
            cust,supp
            ,detailed_customer_outstanding_invoice_view;
    //========================================================================================================
    boolean
            data_loaded, // if data reach to end that cannot scroll down
            connection_failed
                    // Retryview after response failure
            ,first_time = true // if first time
            ,menu_inflated
            ,detailed_supp_payable_invoice_view
            ,with_custom;
    //========================================================================================================
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;
    //========================================================================================================
    Typeface typeface;
    /**
     * Refresh item of the options menu. It stays null until onCreateOptionsMenu runs, so every use
     * in a response handler is guarded by menu_inflated. Refresh() uses it without a guard because
     * Refresh() is reached only from that menu.
     */
    MenuItem refresh;
    /**
     * refresh_item is the refresh title with the custom font span laid over its whole length. msg
     * is rebuilt the same way, from a string resource plus the span, each time a toast is shown.
     */
    SpannableString refresh_item,msg;
    //========================================================================================================
    LinearLayoutManager linearLayoutManager;
    //========================================================================================================
    DatePickerDialog datepickerdialog;
    /**
     * Holds the date last picked in the dialog. onDateSet overwrites its year, month and day, then
     * formats the result with sdf, so fields other than the date never reach the text.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Uses myFormat with Locale.US, so the digits and separators written into from and to do not
     * follow the device locale.
     */
    SimpleDateFormat sdf;
    String myFormat;
    //========================================================================================================
    DetailedCustomerAdapter adapter;
    /**
     * Adapter for supplier mode. It is created only when a first supplier page has rows; in
     * customer mode adapter is used instead and this one is never created.
     */
    DetailedSuppAdapter  supp_adapter;
    //========================================================================================================
    View view;
    //========================================================================================================
    TextView from_date,to_date,general_name;
    /**
     * search_icon is the SearchView close button. onCreateOptionsMenu disables it and removes its
     * image.
     */
    ImageView general_img,search_icon;
    /**
     * Shared by both modes. Setting its adapter to null is how every range change and Refresh
     * clear the visible rows before page 1 is requested again.
     */
    RecyclerView recyclerView;
    CardView show_card;
    /**
     * net_fail is shown when a range request finds no network. no_data is shown when a first page
     * comes back empty. period_spinner_layout is hidden in landscape by onConfigurationChanged.
     */
    LinearLayout net_fail, no_data,period_spinner_layout;
    ProgressBar progress_bar;
    /**
     * Shown by showRetryLayout after an "unsuccess" or "failed" answer; tapping it asks again for
     * the page that failed.
     */
    RelativeLayout retry_layout;
    CustomSearchableSpinner period_spinner;
    //========================================================================================================
    ArrayAdapter<String> period_adapter;
    //========================================================================================================
    String ip,db,period,currency,state;
    //========================================================================================================
    String [] Date;
    //========================================================================================================
    int current_year
            ,branch_id;
    //========================================================================================================
    ArrayList<DetailedCustomerModel> detailed_cust_outstanding_invoice;
    //========================================================================================================
    ArrayList<DetailedSuppModel> detailed_supp_payable_invoice;
   //========================================================================================================
    HashMap<String,Object> user;
    /**
     * Read from the user map under the key "ar". Its value "ar" or "en" picks which user entry
     * becomes currency, and currency is passed into both adapters.
     */
    String lang;
    /**
     * Built in onCreateView from the application context. User data and currency are read only
     * when Loged_In returns true; otherwise currency keeps its previous value.
     */
    SharedPreference shared_preference;
    //========================================================================================================
    ArrayList<DateModel> date_data;
    //========================================================================================================
    ArrayList<DetailedCustomerModel>detailed_cust_outstanding_invoice1;
    //========================================================================================================
    ArrayList<DetailedSuppModel>detailed_supp_payable_invoice1;
    //========================================================================================================
    SearchView searchView;
    //========================================================================================================
    TextView searchText;
    //========================================================================================================
    int position;
    //========================================================================================================
    String supp_name;
    /**
     * Supplier id from the "supp_id" argument. Bundle.getInt returns 0 when the key is absent, as
     * it is in customer mode.
     */
    int supp_id;
    //========================================================================================================
    String customer_name;
    /**
     * Customer id from the "customer_id" argument. It is read once before the mode switch and
     * again in the customer case; both reads give the same value.
     */
    int customer_id;
    //========================================================================================================
    String custom_from;
    //========================================================================================================
    String custom_to;
    //========================================================================================================
    ViewGroup container;
    //========================================================================================================
    public static TCustomerSuppOutstandingPayableInvoices fragment;
    //========================================================================================================
    public static TCustomerSuppOutstandingPayableInvoices newInstance(String report_name,String cust_supp_name
            ,int branch_id,int cust_supp_id,String ip,String db
            ,String from,String to,boolean with_custom) {
        // Builds the argument bundle. The customer keys are written only for
        // "detailed_customer_cash" and the supplier keys only for "detailed_supp_cash", so any
        // other report_name leaves both unset. The new instance is also stored in the static
        // fragment field, and getInstance returns that field to the sibling tabs.
        Bundle args;

        fragment = new TCustomerSuppOutstandingPayableInvoices();
         args = new Bundle();
         args.putString("report_name", report_name);
         switch (report_name){
             case "detailed_customer_cash":
                 args.putString("customer_name", cust_supp_name);
                 args.putInt("customer_id",cust_supp_id);
                 break;
             case "detailed_supp_cash":
                 args.putString("supp_name", cust_supp_name);
                 args.putInt("supp_id",cust_supp_id);
                 break;
         }
         args.putString("ip",ip);
         args.putString("db",db);
         args.putString("from",from);
         args.putString("to",to);
         args.putInt("branch_id",branch_id);
         args.putBoolean("with_custom",with_custom);
         fragment.setArguments(args);
        return fragment;
    }
    //========================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across activity recreation. onCreateView still runs
        // again and rebinds every view field to the new layout.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments, picks the mode, inflates the layout and wires the views. It sends
        // no request itself: the list is later loaded from onItemSelected, Refresh, showButton,
        // anotherShowButton or passDate. container is kept so the touch listener can hide the
        // keyboard with its window token.
        bundle = getArguments();
        this.container = container;
        setHasOptionsMenu(true);

        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        // The user's currency string is looked up here once and then handed to whichever adapter
        // the first page creates.
        if (shared_preference.Loged_In()) {
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            if (lang.equals("ar")) {
                currency = (String) user.get("Egp");
            } else if (lang.equals("en")) {
                currency = (String) user.get("Egpp");

            }
        }
        //================================================================================================
        passDataInterface = this;
        // The service is built around this fragment; the answers this class handles come back
        // through the overridden PassDetailed... callbacks and passDate.
        calling_orange_service = new CallingOrangeService(this);
        //================================================================================================
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        // The span runs from 0 to the title's full length, so the whole refresh title uses the
        // custom font.
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan (new CustomTypefaceSpan("" , typeface), 0 , refresh_item.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //=======================================================================================================
        if (bundle != null) {
            // from and to seed both the working range and custom_from/custom_to. The custom pair
            // is not changed later, so the custom spinner entry at position 0 can always restore
            // the range the tab was opened with.
            customer_name = bundle.getString("customer_name");
            customer_id = bundle.getInt("customer_id");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            branch_id = bundle.getInt("branch_id",0);
            with_custom = bundle.getBoolean("with_custom");
            report_name = bundle.getString("report_name");
            // Both modes inflate the same layout. They differ in which flag is set (cust or supp,
            // which later picks the request), which name and id are read, and which setup method
            // binds the widgets.
            switch (report_name){
                case "detailed_customer_cash":
                    cust = true;
                    customer_name = bundle.getString("customer_name");
                    customer_id = bundle.getInt("customer_id");
                    detailed_customer_outstanding_invoice_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedCustomerOutstandingInvoice();
                    break;
                case "detailed_supp_cash":
                    supp = true;
                    supp_name = bundle.getString("supp_name");
                    supp_id = bundle.getInt("supp_id");
                    detailed_supp_payable_invoice_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedSuppPayableInvoice();
                    break;
            }

        }
        //================================================================================================
        datepickerdialog = new DatePickerDialog(getActivity(),this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        //================================================================================================
        myFormat = "yyyy-MM-dd";
        // sdf is created after the setup methods run. It is only read in onDateSet, which fires
        // after the user picks a date in the dialog.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        //================================================================================================
        return view;
    }
    /**
     * Binds the supplier-mode widgets. The period spinner gets its list and listener, the date
     * fields and Show card are routed to onClick, the supplier name and the supp tint are applied,
     * and the list gets a vertical LinearLayoutManager, which the endless scroll listener later
     * reuses.
     */
    private void setDetailedSuppPayableInvoice() {
            period_spinner_layout = (LinearLayout) view.findViewById(R.id.period_spinner_layout);
            period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
            period_spinner.setTitle(getActivity().getString(R.string.choose_period));
            period_spinner.setPositiveButton(getActivity().getString(R.string.close));
            from_date = (TextView) view.findViewById(R.id.from_date);
            to_date = (TextView) view.findViewById(R.id.to_date);
            show_card = (CardView) view.findViewById(R.id.show);
            from_date.setOnClickListener(this);
            to_date.setOnClickListener(this);
            show_card.setOnClickListener(this);
            // with_custom only changes which period list CollapseCode builds, with or without the
            // custom entry. Position 0 is selected and this fragment listens in both cases.
            if (with_custom) {
                period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
                period_spinner.setAdapter(period_adapter);
                period_spinner.setSelection(0);
                period_spinner.setOnItemSelectedListener(this);
            } else {
                period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
                period_spinner.setAdapter(period_adapter);
                period_spinner.setSelection(0);
                period_spinner.setOnItemSelectedListener(this);
            }
            general_name = (TextView) view.findViewById(R.id.general_name);
            general_img = (ImageView) view.findViewById(R.id.general_img);
            general_name.setText(" " + supp_name);
            general_img.setImageResource(R.drawable.clients_suppliers);
            general_img.setColorFilter(getResources().getColor(R.color.supp));
            retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);
            retry_layout.setOnClickListener(this);
            recyclerView =  view.findViewById(R.id.recycler_view);
            linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
            net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
            no_data = (LinearLayout) view.findViewById(R.id.no_data);
            // Touching the list hides the soft keyboard through the container's window token.
            // Returning false leaves the touch to the RecyclerView, so scrolling still works.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    InputMethodManager imm_1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm_1.hideSoftInputFromWindow(container.getWindowToken(), 0);
                    return false;
                }
            });
            net_fail.setOnClickListener(this);
    }
    //=======================================================================================================
    private void setDetailedCustomerOutstandingInvoiceResponse() {
        // Handles each customer page after the first. With 15 rows held, a full 15-row page 2
        // makes 30, is notified at positions 15 to 29 and chains page 3. A 6-row page 3 makes 36,
        // is notified from 30 with count 6, and sets data_loaded. An empty page only marks the
        // end.
        if (detailed_cust_outstanding_invoice1.size() == 0) {
            data_loaded = true;
            if (menu_inflated) {
                refresh.setEnabled(true);
            }
        } else if (detailed_cust_outstanding_invoice1.size() < 15) {
            detailed_cust_outstanding_invoice.addAll(detailed_cust_outstanding_invoice1);
            data_loaded = true;
            // Notifies the inserted range after addAll. The start is where the new rows were
            // added and the count is the size of the new page.
            adapter.notifyItemRangeInserted(detailed_cust_outstanding_invoice.size() - detailed_cust_outstanding_invoice1.size(),
                    detailed_cust_outstanding_invoice1.size());
            if (menu_inflated) {
                refresh.setEnabled(true);
            }

        } else {
            detailed_cust_outstanding_invoice.addAll(detailed_cust_outstanding_invoice1);
            adapter.notifyItemRangeInserted(detailed_cust_outstanding_invoice.size() - detailed_cust_outstanding_invoice1.size(),
                    detailed_cust_outstanding_invoice1.size());
            // A full page means more rows may follow, so the next request is chained here rather
            // than started from the scroll listener.
            getRestDetailedCustomerOutStanding();
        }
    }
    //=======================================================================================================
    private void getRestDetailedCustomerOutStanding(){
        // On success fetch the next page, otherwise retry the current one
        if (state.equals("success")) {
            // state is the one stored by the last Pass callback, so it is set before this runs.
            // After a retry tap it still holds the failed value, so the else branch sends the same
            // page number again. page moves forward only here and in the supplier twin; every new
            // range resets it to 1.
            page = page + 1;
            calling_orange_service
                    .getDetailedCustomerOutstandingInvoices
                    (ip, db, branch_id, customer_id,
                            from, to, page);
        } else {
            calling_orange_service
                    .getDetailedCustomerOutstandingInvoices
                    (ip, db, branch_id, customer_id,
                            from, to, page);
        }
    }
    //=======================================================================================================
    private void setDetailedCustomerOutstandingInvoice() {
        // Same wiring as setDetailedSuppPayableInvoice, but with customer_name and the cust tint.
        period_spinner_layout = (LinearLayout) view.findViewById(R.id.period_spinner_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        show_card = (CardView) view.findViewById(R.id.show);
        //=======================================================================================================
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);
        //=======================================================================================================
        if (with_custom) {
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        } else {
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }
        //=======================================================================================================
        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);
        general_name.setText(" "+customer_name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(R.color.cust));
        retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(this);
        //=======================================================================================================
        recyclerView =  view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm_1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm_1.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        net_fail.setOnClickListener(this);


    }
    /**
     * Inflates main_menu through the activity's MenuInflater, not the one passed in. It titles the
     * refresh item with the font span, tints its icon with the mode's color and sets up the search
     * box. menu_inflated is set first so the response handlers know refresh now exists.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem item = menu.findItem(R.id.refresh_item);
        refresh = item.setTitle(refresh_item);
        Drawable icon = refresh.getIcon();
        switch (report_name){
            case "detailed_customer_cash":
                // mutate() gives this icon its own drawable state, so the tint does not spread to
                // other users of the same drawable resource.
                icon.mutate().setColorFilter(getResources().getColor(R.color.cust), PorterDuff.Mode.SRC_IN);
                break;
            case "detailed_supp_cash":
                icon.mutate().setColorFilter(getResources().getColor(R.color.supp), PorterDuff.Mode.SRC_IN);
                break;
        }
        //=======================================================================================================
        SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // The search field is shown expanded (not iconified), without focus, with a search IME
        // action and full width, while the SearchView itself is disabled.
        MenuItem search = menu.findItem(R.id.action_search);
        searchView = (SearchView) search.getActionView();
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setEnabled(false);
        //=======================================================================================================
        searchText = (TextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The query text uses the same custom font as the menu title and the toasts.
        searchText.setTypeface(typeface);
        //=======================================================================================================
        search_icon = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // The close button is disabled and its image removed, so there is no visible control to
        // clear the query.
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);
        //=======================================================================================================
        search(searchView);
    }

    /**
     * Filters the list as the text changes, through the filter of the current mode's adapter. The
     * non-empty check also covers the case where no adapter exists yet: a list is non-empty only
     * after a first page that had rows, and that page created the adapter. Returning false on
     * submit leaves the submit to SearchView's default handling.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (detailed_customer_outstanding_invoice_view) {
                    if (detailed_cust_outstanding_invoice != null && detailed_cust_outstanding_invoice.size() != 0) {
                        adapter.getFilter().filter(newText);
                    }
                }
                else if (detailed_supp_payable_invoice_view) {
                    if (detailed_supp_payable_invoice != null && detailed_supp_payable_invoice.size() != 0) {
                        supp_adapter.getFilter().filter(newText);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Only the refresh item is handled here; the call still goes on to super for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.refresh_item) {
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }
    //========================================================================================================
    private void Refresh() {
        //========================================================================================================
        //=======================================================================================================
        cancelPendingPageCalls();
        //=======================================================================================================
        refresh.setEnabled(false);
        // The range inputs stay disabled until the next Pass callback enables them again. The
        // refresh item is enabled again when the last page arrives, when a first page is empty, or
        // right away when there is no network.
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        // Removing the adapter clears the rows on screen before the lists are emptied. Clearing
        // searchText resets the query, so the next list is not filtered.
        recyclerView.setAdapter(null);
        searchText.setText("");
        data_loaded = false;
        connection_failed = false;
        //=======================================================================================================
        if (detailed_cust_outstanding_invoice != null)
            detailed_cust_outstanding_invoice.clear();
        if (detailed_cust_outstanding_invoice != null)
            detailed_cust_outstanding_invoice.clear();
        //=======================================================================================================
        if (detailed_supp_payable_invoice != null)
            detailed_supp_payable_invoice.clear();
        if (detailed_supp_payable_invoice1 != null)
            detailed_supp_payable_invoice1.clear();
        //=======================================================================================================
        first_time = true;
        // With first_time true and page 1, the next answer rebuilds the adapter from page 1 of the
        // current from and to.
        page = 1;
        //=======================================================================================================
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        //=======================================================================================================
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            // The request goes to the mode chosen in onCreateView, using the range already in from
            // and to; Refresh never recomputes the range.
            progress_bar.setVisibility(View.VISIBLE);
            if (detailed_customer_outstanding_invoice_view) {
                calling_orange_service.getDetailedCustomerOutstandingInvoices(ip, db, branch_id, customer_id, from, to, page);
            } else if (detailed_supp_payable_invoice_view) {
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            refresh.setEnabled(true);
        }
    }

    //=================================================================================================================
    @Override
    public void PassDetailedCustomerOutstandingInvoices(ArrayList<DetailedCustomerModel> detailed_customer_outstanding_inv, String state) {
        // Handles every customer page answer. It stores state for
        // getRestDetailedCustomerOutStanding, keeps the page in the ...1 field and enables the
        // range inputs again. "unsuccess" and "failed" show the retry layout; any other state
        // counts as data and goes to the first-page or next-page handler, chosen by first_time.
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_cust_outstanding_invoice1 = detailed_customer_outstanding_inv;
        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);
        switch (state) {
            case "unsuccess":
            case "failed":
                showRetryLayout();
                break;
            default:
                if (first_time) {
                    setDetailed_Cust_OutstsandingInvoice_FirstTime();
                } else {
                    setDetailedCustomerOutstandingInvoiceResponse();
                }
                break;
        }
    }
    //============================================================================================================
    private void setDetailed_Cust_OutstsandingInvoice_FirstTime() {
         // The first page becomes the backing list itself (the same object), so the adapter reads
         // detailed_cust_outstanding_invoice and later addAll calls extend what it shows. A first
         // page of 15 rows chains page 2, a first page of 9 rows sets data_loaded at once, and an
         // empty page shows no_data.
         first_time = false;
        detailed_cust_outstanding_invoice = detailed_cust_outstanding_invoice1;
        if (detailed_cust_outstanding_invoice.size() != 0) {
            adapter = new DetailedCustomerAdapter(currency,getActivity(),
                    "detailed_customer_outstanding_invoices" , detailed_cust_outstanding_invoice);
            recyclerView.setAdapter(adapter);
            // onLoadMore only shows the progress bar while more pages are expected and no failure
            // is pending. The requests themselves are chained from the response handlers, not from
            // scrolling.
            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount,RecyclerView view) {
                    if (!data_loaded) {
                        if (!connection_failed) {
                            progress_bar.setVisibility(View.VISIBLE);
                        }
                    }
                }

            });

            // Fewer than 15 rows on the first page means the whole range fit in one page, so
            // loading ends here.
            if (detailed_cust_outstanding_invoice.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated) {
                    refresh.setEnabled(true);
                }
            } else {
                    getRestDetailedCustomerOutStanding();
            }
        } else if (detailed_cust_outstanding_invoice.size() == 0) {
                data_loaded = true;
                no_data.setVisibility(View.VISIBLE);
                if (menu_inflated) {
                    refresh.setEnabled(true);
                }
        }
    }

    //============================================================================================================
    @Override
    public void PassDetailedSuppPayableInvoice(ArrayList<DetailedSuppModel> detailed_supp_payable_invoice, String state) {
        // Supplier twin of PassDetailedCustomerOutstandingInvoices. The parameter hides the field
        // of the same name, so the field detailed_supp_payable_invoice is replaced only in
        // setDetailed_Supp_Payable_Invoice_FirstTime; this line stores the page in the ...1 field.
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_supp_payable_invoice1 = detailed_supp_payable_invoice;
        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);
        switch (state) {
            case "unsuccess":
            case "failed":
                showRetryLayout();
                break;
            default:
                if (first_time) {
                    setDetailed_Supp_Payable_Invoice_FirstTime();
                } else {
                    setDetailedSuppPayableInvoiceResponse();
                }
                break;
        }
    }

    /**
     * Supplier twin of setDetailedCustomerOutstandingInvoiceResponse, with the same 15-row rule.
     * With 30 rows held, a 4-row page is appended, notified with start 30 and count 4, and ends
     * loading.
     */
    private void setDetailedSuppPayableInvoiceResponse() {
        if (detailed_supp_payable_invoice1.size() == 0) {
            data_loaded = true;
            if (menu_inflated) {
                refresh.setEnabled(true);
            }

        } else if (detailed_supp_payable_invoice1.size() < 15) {
            detailed_supp_payable_invoice.addAll(detailed_supp_payable_invoice1);
            data_loaded = true;
            supp_adapter.notifyItemRangeInserted(detailed_supp_payable_invoice.size() - detailed_supp_payable_invoice1.size(),
                    detailed_supp_payable_invoice1.size());
            if (menu_inflated) {
                refresh.setEnabled(true);
            }

        } else {
            detailed_supp_payable_invoice.addAll(detailed_supp_payable_invoice1);
            supp_adapter.notifyItemRangeInserted(detailed_supp_payable_invoice.size() - detailed_supp_payable_invoice1.size(),
                    detailed_supp_payable_invoice1.size());
            getRestDetailedSuppPayableInvoice();
        }
    }

    /**
     * Same first-page rules as the customer version. The page list becomes the backing list of a
     * new DetailedSuppAdapter, a full page chains the next request, and an empty page shows
     * no_data.
     */
    private void setDetailed_Supp_Payable_Invoice_FirstTime() {
        first_time = false;
        detailed_supp_payable_invoice = detailed_supp_payable_invoice1;
        if (detailed_supp_payable_invoice.size() != 0) {
            supp_adapter = new DetailedSuppAdapter(detailed_supp_payable_invoice
                   , currency,getActivity() , "detailed_supp_payable_invoice");
            recyclerView.setAdapter(supp_adapter);
            // Like the customer listener, this one only shows the progress bar; the next supplier
            // page is requested from the response chain.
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

            if (detailed_supp_payable_invoice.size() < 15) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                    if (menu_inflated) {
                        refresh.setEnabled(true);
                    }
                } else {
                    getRestDetailedSuppPayableInvoice();
                }
        } else if (detailed_supp_payable_invoice.size() == 0) {
                data_loaded = true;
                no_data.setVisibility(View.VISIBLE);
                if (menu_inflated) {
                    refresh.setEnabled(true);
                }

        }
    }

    /**
     * Called from the supplier response handlers and from the retry tap. It needs state to have
     * been set by an earlier callback, which every path into it ensures. The inner braces only
     * form a nested block.
     */
    private void getRestDetailedSuppPayableInvoice() {
        {
            // On success fetch the next page, otherwise retry the current one
            if (state.equals("success")) {
                page = page + 1;
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        }
    }
    //============================================================================================================
    private void showRetryLayout() {
        // connection_failed keeps onLoadMore from showing the progress bar until the retry tap
        // clears it. Rows already loaded stay in place, so the retry continues from the page that
        // failed.
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;
    }
    //============================================================================================================
    @Override
    public void onClick(View view) {
        // Dispatches by view id. The date fields open the dialog, the net_fail and retry views
        // request again, and the Show card reloads the current range.
        int id = view.getId();
        switch (id) {
            //=========================================================================================================
            case R.id.from_date:
                // show() returns at once, so flag_date is already set when onDateSet fires later.
                // Here 0 sends the picked date to from.
                datepickerdialog.show();
                flag_date = 0;
                break;
            //=========================================================================================================
            case R.id.net_fail:
                // net_fail is shown only by range requests that have already set first_time to
                // true, so this page-1 request rebuilds the list from the current from and to.
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    page = 1;
                    show_card.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    period_spinner.setEnabled(false);
                    if (detailed_customer_outstanding_invoice_view) {
                        calling_orange_service.getDetailedCustomerOutstandingInvoices
                                (ip, db, branch_id, customer_id, from, to, page);
                    } else if (detailed_supp_payable_invoice_view) {
                        calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
                    }
                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            //=========================================================================================================
            case R.id.retry_layout:
                // Repeats the failed page through the mode's getRest method; page stays the same
                // because state still holds the failed value.
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    show_card.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    period_spinner.setEnabled(false);
                    retry_layout.setVisibility(View.GONE);
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    if (detailed_customer_outstanding_invoice_view) {
                        getRestDetailedCustomerOutStanding();
                    } else if (detailed_supp_payable_invoice_view) {
                        getRestDetailedSuppPayableInvoice();
                    }
                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            //============================================================================================================
            case R.id.show:
                showButton();
                break;
            //============================================================================================================
            case R.id.to_date:
                datepickerdialog.show();
                // Here 1 sends the picked date to to.
                flag_date = 1;
                break;
        }
    }
    /**
     * Cancels a page request still in flight, so its late answer is not taken as the first page
     * of a new range.
     */
    private void cancelPendingPageCalls() {
        // Both calls are held in static fields of CallingOrangeService, so each non-null one is
        // cancelled whatever mode this tab is in.
        if (CallingOrangeService.detailed_cust_outstanding_invoices_call != null)
            CallingOrangeService.detailed_cust_outstanding_invoices_call.cancel();
        if (CallingOrangeService.detailed_supp_payable_invoice_call != null)
            CallingOrangeService.detailed_supp_payable_invoice_call.cancel();
    }

    //============================================================================================================
    private void showButton() {
        // Reloads page 1 with the from and to last set by onDateSet, a spinner choice or a
        // sibling. 500 ms later it pushes the dates shown in the TextViews to both sibling tabs.
        // The push is posted even when there is no network.
        page = 1;
        cancelPendingPageCalls();
        first_time = true;
        recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            show_card.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            if (cust) {
                calling_orange_service.getDetailedCustomerOutstandingInvoices(ip, db, branch_id, customer_id, from, to, page);
            }else if (supp) {
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
        // The Handler is tied to the thread that ran onClick, so the delayed run() also touches
        // views on that thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Apply the same date range to the sibling tabs
                TCustomer_Supp_Receipts.getInstance()
                        .anotherShowButton
                                (from_date.getText().toString(),
                                        to_date.getText().toString());
                TCustomerSuppInstallments.getInstance()
                        .anotherShowButton
                                (from_date.getText().toString(),
                                        to_date.getText().toString());

            }
        }, 500);


    }
    /**
     * Called by sibling tabs to apply their date range. It stores the given from and to in the
     * fields and requests page 1 with them.
     */
    public void anotherShowButton(String from  , String to) {
        // Unlike showButton, it does not pass the range on to other tabs. from and to are stored
        // even when the view check below returns early.
        this.from = from;
        this.to = to;
        page = 1;
        cancelPendingPageCalls();
        first_time = true;
        // The view may not exist yet if this tab was never shown. Nothing is applied then.
        if (recyclerView == null)
            return;
        recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // The given strings are shown as they are; no format check is made on them.
        from_date.setText(from);
        to_date.setText(to);
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            show_card.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            if (cust) {
                calling_orange_service.getDetailedCustomerOutstandingInvoices(ip, db, branch_id, customer_id, from, to, page);
            } else if (supp) {
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }
    //============================================================================================================
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
       // On success it applies a min/max date pair from the first DateModel, which must exist.
       // Each date keeps its first ten characters, so a timestamp like yyyy-MM-dd HH:mm:ss becomes
       // yyyy-MM-dd. A null max gives (Y+10)-12-31 for current year Y, and a null min gives the
       // fixed start date. An empty string leaves that end unchanged. Then page 1 is requested for
       // the mode.
       this.date_data = date_data;
       this.state = state;
       switch (state) {
           case "success":
               if (date_data.get(0).getMax_dt()!= null) {
                   if (!date_data.get(0).getMax_dt().equals("")) {
                       to = date_data.get(0).getMax_dt().substring(0,10).trim();
                       to_date.setText(to);
                   }
               } else {
                   Calendar calendar = Calendar.getInstance();
                   current_year = calendar.get(Calendar.YEAR);
                   current_year = current_year + 10;
                   to = current_year + "-12-31";
                   to_date.setText(to);
               }
               if (date_data.get(0).getMin_dt() != null) {
                   if (!date_data.get(0).getMin_dt().equals("")) {
                       from = date_data.get(0).getMin_dt().substring(0,10).trim();
                       from_date.setText(from);
                   }
               } else {
                   from = "2008-01-01";
                   from_date.setText(from);
               }
               net_fail.setVisibility(View.GONE);
               progress_bar.setVisibility(View.VISIBLE);
               page = 1;
               if (cust) {
                   calling_orange_service.getDetailedCustomerOutstandingInvoices(ip, db, branch_id, customer_id, from, to, 1);
               } else if (supp) {
                   calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, 1);
               }

               break;
           default:
               // On any other state, the spinner goes back to the stored period_index and a
               // "failed" toast is shown; from and to keep their earlier values.
               progress_bar.setVisibility(View.GONE);
               period_spinner.setSelection(period_index);
               if (getActivity() != null) {
                   msg = new SpannableString(getResources().getString(R.string.failed));
                   msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                   Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
               }
               break;
       }
    }

    /**
     * DatePicker months are 0-based, like Calendar.MONTH, so the value is set directly. A pick
     * only updates the field and its text; nothing is requested until Show is tapped.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        if (flag_date == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from = from_date.getText().toString();
        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to = to_date.getText().toString();
        }
    }

    /**
     * Each selection stores the position, cancels calls still in flight, sets first_time and page
     * 1, and hides the status views. It then hands pos and the item's label to one of four range
     * methods, chosen by mode and with_custom. 500 ms later the same position is pushed to the
     * sibling tabs' spinners.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        position = pos;
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        cancelPendingPageCalls();
        first_time = true;
        recyclerView.setAdapter(null);
        page = 1;
        net_fail.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        period = adapterView.getItemAtPosition(pos).toString();
        period_spinner.setEnabled(false);
        if (cust) {
            if (with_custom) {
                CustomerOutStandinginvoicePeriodSpinnerWithCustom(pos, period);
            } else {
                CustomerOutStandinginvoicePeriodSpinner(pos, period);
            }
        } else if (supp) {
            if (with_custom) {
                SuppOutStandinginvoicePeriodSpinnerWithCustom(pos, period);
            } else {
                SuppOutStandinginvoicePeriodSpinner(pos, period);
            }
        }
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAnotherPeriodSpinner();

            }
        }, 500);

    }

    /**
     * Uses each sibling's getInstance. The raw index is passed, so it picks the same period only
     * when the siblings list the same entries in the same order.
     */
    private void setAnotherPeriodSpinner() {
        TCustomer_Supp_Receipts.getInstance().setPeriodSpinner(position);
        TCustomerSuppInstallments.getInstance().setPeriodSpinner(position);
    }

    /**
     * Nothing is done; the range already applied stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
//============================================================================================================
    private void SuppOutStandinginvoicePeriodSpinner(int pos, String period) {
        // Without the custom entry, position 0 means the whole span: the fixed start date to
        // (Y+10)-12-31 for current year Y. Any other position asks CollapseCode.setPeriod to turn
        // the label into an array whose first two entries become from and to. Only the non-zero
        // branch records period_index.
        if (pos != 0) {
            //============================================================================================================
            period_index = pos;
            //============================================================================================================
            Date = new CollapseCode().setPeriod(period, getActivity());
            //============================================================================================================
            from = Date[0];
            to = Date[1];
            //============================================================================================================
           from_date.setText(from);
           to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppPayableInvoice
                        (ip, db, branch_id, supp_id, from, to, page);
            } else {
                // With no network, the range is still shown in the date fields, and only net_fail
                // appears; tapping it repeats the request.
                net_fail.setVisibility(View.VISIBLE);
            }
        } else {
            //============================================================================================================
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            //============================================================================================================
            Calendar calendar = Calendar.getInstance();
            current_year = calendar.get(Calendar.YEAR);
            current_year = current_year + 10;
            //============================================================================================================
            to = current_year + "-12-31";
            to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With the custom entry, position 0 restores the range passed in as from/to, position 1 is the
     * whole span, and from position 2 on the label goes through setPeriod. For example, choosing 1
     * in current year Y sets from to the fixed start date and to to (Y+10)-12-31.
     */
    private void SuppOutStandinginvoicePeriodSpinnerWithCustom(int pos, String period) {
        if (pos != 0 && pos != 1) {
            //============================================================================================================
            period_index = pos;
            //============================================================================================================
            Date = new CollapseCode().setPeriod(period, getActivity());
            //============================================================================================================
            from = Date[0];
            to = Date[1];
            //============================================================================================================
            from_date.setText(from);
            to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (pos == 0) {
            period_index = pos;
            from_date.setText(custom_from);
            to_date.setText(custom_to);
            from = custom_from;
            to = custom_to;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
            //============================================================================================================
        } else if (pos == 1) {
            //============================================================================================================
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            //============================================================================================================
            Calendar calendar = Calendar.getInstance();
            current_year = calendar.get(Calendar.YEAR);
            current_year = current_year + 10;
            //============================================================================================================
            to = current_year + "-12-31";
            to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppPayableInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

        //============================================================================================================
    private void CustomerOutStandinginvoicePeriodSpinner(int pos, String period) {
        // Customer twin of SuppOutStandinginvoicePeriodSpinner. Position 0 is the whole span, and
        // any other position is resolved by setPeriod.
        if (pos != 0) {
            //============================================================================================================
            period_index = pos;
            //============================================================================================================
            Date = new CollapseCode().setPeriod(period, getActivity());
            //============================================================================================================
            from = Date[0];
            to = Date[1];
            //============================================================================================================
            from_date.setText(from);
            to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerOutstandingInvoices
                        (ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else {
            //============================================================================================================
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            //============================================================================================================
            Calendar calendar = Calendar.getInstance();
            current_year = calendar.get(Calendar.YEAR);
            current_year = current_year + 10;
            //============================================================================================================
            to = current_year + "-12-31";
            to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerOutstandingInvoices
                        (ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Customer twin of SuppOutStandinginvoicePeriodSpinnerWithCustom, with the same position
     * mapping: 0 custom, 1 whole span, 2 and up from setPeriod.
     */
    private void CustomerOutStandinginvoicePeriodSpinnerWithCustom(int pos, String period) {
        if (pos != 0 && pos != 1) {
            //============================================================================================================
            period_index = pos;
            //============================================================================================================
            Date = new CollapseCode().setPeriod(period, getActivity());
            //============================================================================================================
            from = Date[0];
            to = Date[1];
            //============================================================================================================
            from_date.setText(from);
            to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                // Only the customer branch of onItemSelected calls this method, so cust is true
                // here and this check never skips the request.
                if (cust) {
                    calling_orange_service.getDetailedCustomerOutstandingInvoices
                            (ip, db, branch_id, customer_id, from, to, page);
                }
                //============================================================================================================
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (pos == 0) {
            period_index = pos;
            from_date.setText(custom_from);
            to_date.setText(custom_to);
            from = custom_from;
            to = custom_to;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerOutstandingInvoices
                        (ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
            //======================================================================================================
        } else if (pos == 1) {
            //============================================================================================================
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            //============================================================================================================
            Calendar calendar = Calendar.getInstance();
            current_year = calendar.get(Calendar.YEAR);
            current_year = current_year + 10;
            //============================================================================================================
            to = current_year + "-12-31";
            to_date.setText(to);
            //============================================================================================================
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerOutstandingInvoices
                        (ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }
    //============================================================================================================
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Landscape hides the period spinner row and portrait shows it; any other orientation
        // leaves it as it is. It relies on period_spinner_layout having been bound by a setup
        // method, which happens only for the two known report names.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //============================================================================================================
            this.period_spinner_layout.setVisibility(View.GONE);
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            this.period_spinner_layout.setVisibility(View.VISIBLE);
        }
    }

    //==============================================================================================================
    public static TCustomerSuppOutstandingPayableInvoices getInstance() {
        // Returns the last instance stored by newInstance or here. If there is none, it creates a
        // bare fragment with no arguments.
        if (fragment == null) {
            fragment = new TCustomerSuppOutstandingPayableInvoices();
        }

        return fragment;
    }

    /**
     * Called by sibling tabs. period_spinner is null until this tab's view has been set up, and in
     * that case the position is dropped.
     */
    public void setPeriodSpinner(int pos) {
        if (period_spinner != null)
            period_spinner.setSelection(pos);
    }
    //============================================================================================================
}
