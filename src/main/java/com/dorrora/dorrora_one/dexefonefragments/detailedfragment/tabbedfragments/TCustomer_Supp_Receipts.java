/*
 * Shows a paged list of receipts for one customer or one supplier, chosen by the arguments that
 * newInstance stores. onCreateView reads those arguments, inflates the layout and wires the
 * controls. Selecting a period computes from/to and asks CallingOrangeService for page 1. The
 * results come back through PassDetailedCustomerReceipts or PassDetailedSuppReciepts: a failure
 * shows the retry layout, the first page builds the adapter, and later pages are appended. The
 * next page is requested at once while pages stay full. page, first_time, state, data_loaded and
 * connection_failed are shared by every load path, and each reload cancels pending calls before
 * resetting them.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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

import androidx.annotation.NonNull;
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
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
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
 * Receipts tab of the customer / supplier cash screen, between the outstanding (payable) invoices
 * tab and the installments tab. report_name "detailed_customer_cash" pages through
 * getDetailedCustomerReciepts, "detailed_supp_cash" through getDetailedSuppReceipts; dates and
 * period are kept in step with the two sibling tabs.
 */
public class TCustomer_Supp_Receipts extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener , AdapterView.OnItemSelectedListener {
    /**
     * data_loaded marks that the last page (short or empty) has arrived. menu_inflated guards
     * every use of refresh, which stays null until the options menu exists. connection_failed is
     * set by showRetryLayout and cleared by retry and Refresh. supp and cust are set from
     * report_name and decide which service call and callback path are used.
     */
    boolean data_loaded ,menu_inflated,connection_failed,supp,cust;
    /**
     * page is the 1-based page number sent to the service; every reload resets it to 1. position
     * is the last period index, which is mirrored to the sibling tabs. flag_date tells onDateSet
     * which field to write: 0 for from, 1 for to.
     */
    int page = 1,customer_id,current_year,position,period_index,supp_id,flag_date,branch_id;
    /**
     * Holds the instance made last by newInstance or getInstance; the sibling tabs reach this tab
     * through it.
     */
    public static TCustomer_Supp_Receipts fragment;
    RecyclerView recyclerView;
    ImageView general_img,search_icon;
    TextView from_date,to_date,general_name,searchText;
    CardView show_card;
    RelativeLayout retry_layout;
    ViewGroup container;
    LinearLayout net_fail , no_data,period_spinner_layout;
    LinearLayoutManager linearLayoutManager;
    ProgressBar progress_bar;
    /**
     * Reused by onDateSet for every pick, so it keeps the date chosen last while only one field is
     * written.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * from and to are the yyyy-MM-dd bounds sent with each request. custom_from and custom_to keep
     * the range given at creation for the custom period entry. state is the last callback state,
     * read by getRestDetailedReceipts.
     */
    String myFormat ,from,to,period,state,custom_from,custom_to,lang;
    SimpleDateFormat sdf;
    DatePickerDialog datepickerdialog;
    View view;
    HashMap<String ,Object> user;
    SpannableString msg,refresh_item;
    DetailedCustomerAdapter adapter;
    String customer_name,ip,db,supp_name,report_name,currency;
    SearchView searchView;
    SharedPreference shared_preference;
    MenuItem refresh;
    /**
     * While first_time is true, the next successful result installs a new adapter instead of
     * appending. with_custom picks which period list the spinner shows.
     */
    boolean first_time = true,with_custom;
    CustomSearchableSpinner period_spinner;
    /**
     * The lists ending in 1 hold only the newest page. The others are the adapter's backing lists:
     * they start as the first page's list and grow as pages are appended.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_receipts,detailed_cust_receipts1;
    ArrayList<DetailedSuppModel> detailed_supp_receipts,detailed_supp_receipts1;
    ArrayAdapter<String> period_adapter;
    DetailedSuppAdapter supp_adapter;
    CallingOrangeService calling_orange_service;
    Typeface typeface;
    Bundle bundle;
    /**
     * Two-element result of setPeriod: the start at index 0 and the end at index 1.
     */
    String[] Date;

    /**
     * The name and id are stored under supplier or customer keys depending on report_name,
     * matching the keys onCreateView reads back. Assigning the static field makes getInstance
     * return this new instance.
     */
    public static TCustomer_Supp_Receipts newInstance(String report_name, String cust_supp_name,int branch_id,int cust_supp_id, String ip ,String db,
                                                 String from , String to ,boolean with_custom)
    {
        fragment = new TCustomer_Supp_Receipts();
        Bundle bundle=new Bundle();
        bundle.putString("report_name",report_name);
        switch (report_name)
        {
            case "detailed_supp_cash":
                bundle.putString("supp_name",cust_supp_name);
                bundle.putInt("supp_id",cust_supp_id);
                break;
            case "detailed_customer_cash":
                bundle.putString("customer_name",cust_supp_name);
                bundle.putInt("customer_id",cust_supp_id);
                break;
        }
        bundle.putString("ip",ip);
        bundle.putString("db",db);
        bundle.putString("from",from);
        bundle.putString("to",to);
        bundle.putInt("branch_id",branch_id);
        bundle.putBoolean("with_custom",with_custom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its lists and page counter, when the activity is recreated;
        // onCreateView still runs again and rebuilds the views.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        bundle =getArguments();
        this.container = container;
        setHasOptionsMenu(true);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        // currency is read from the stored user data with a different key for each language, and
        // is passed to whichever adapter is built. It stays null when no user is logged in.
        if (shared_preference.Loged_In())
        {
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            if (lang.equals("ar"))
            {
                currency = (String) user.get("Egp");
            }else if (lang.equals("en"))
            {
                currency = (String) user.get("Egpp");
            }
        }
        // The service is given this fragment so it can deliver results through the PassDetailed
        // overrides below.
        calling_orange_service=new CallingOrangeService(TCustomer_Supp_Receipts.this);
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        // The custom font is applied to the whole refresh title so the menu matches the rest of
        // the screen.
        refresh_item.setSpan (new CustomTypefaceSpan("" , typeface), 0 , refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if(bundle != null)
        {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            branch_id = bundle.getInt("branch_id",0);
            report_name = bundle.getString("report_name");
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            with_custom = bundle.getBoolean("with_custom");
            // Both reports inflate the same layout; they differ only in the flag set, the name and
            // id read, and the tint color of the header icon.
            switch (report_name)
            {
                case "detailed_supp_cash":
                    supp = true;
                    supp_name = bundle.getString("supp_name");
                    supp_id = bundle.getInt("supp_id");
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedReceipts(supp_name, R.color.supp);
                    break;
                case "detailed_customer_cash":
                    cust = true;
                    customer_name = bundle.getString("customer_name");
                    customer_id = bundle.getInt("customer_id");
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedReceipts(customer_name, R.color.cust);
                    break;
            }
        }

        // The dialog is created once with today's date. sdf is set after setDetailedReceipts, but
        // onDateSet only runs after a user pick, so the format is ready by then.
        datepickerdialog=new DatePickerDialog(getActivity(), this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        return view;
    }

    /**
     * Binds the views of the inflated layout and installs the period spinner. It must run after
     * view is inflated, and it takes the header name and the tint color that marks supplier or
     * customer.
     */
    private void setDetailedReceipts(String name, int color) {

        period_spinner_layout = (LinearLayout)view.findViewById(R.id.period_spinner_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);

        show_card = view.findViewById(R.id.show);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);

        // Setting the adapter and listener fires onItemSelected for position 0, which starts the
        // first load.
        if (with_custom)
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
        else
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(0);
        period_spinner.setOnItemSelectedListener(this);

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);
        general_name.setText(" " + name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(color));

        retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);

        // Touching the list hides the keyboard opened by the search box. Returning false lets the
        // list still scroll normally.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        net_fail.setOnClickListener(this);
    }

    /**
     * Requests one page of receipts for the customer or the supplier this tab shows.
     */
    private void getDetailedReceipts(int page) {
        // Sends the current from and to fields, so every caller sets them before calling. When
        // neither flag is set, no request is made.
        if (cust)
            calling_orange_service.getDetailedCustomerReciepts(ip, db, branch_id, customer_id, from, to, page);
        else if (supp)
            calling_orange_service.getDetailedSuppReceipts(ip, db, branch_id, supp_id, from, to, page);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Results can arrive before the menu exists; this flag lets those callbacks skip refresh
        // while it is still null.
        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu,menu);
        refresh = menu.findItem(R.id.refresh_item);
        refresh.setTitle(refresh_item);
        Drawable drawable = refresh.getIcon();
        switch (report_name) {
            case "detailed_supp_cash":
                // mutate() gives this menu its own copy of the icon, so the tint does not spread
                // to other users of the same drawable.
                drawable.mutate().setColorFilter(getResources().getColor(R.color.supp), PorterDuff.Mode.SRC_IN);
                break;
            case "detailed_customer_cash":
                drawable.mutate().setColorFilter(getResources().getColor(R.color.cust), PorterDuff.Mode.SRC_IN);
                break;
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // The search box is shown open but without focus, so the keyboard does not pop up. Its
        // close button is disabled and has no image, so the query can only be edited by typing.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setEnabled(false);
        searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(typeface);
        search_icon = (ImageView)searchView.findViewById(R.id.search_close_btn);
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);
        search(searchView);
    }

    private void search(SearchView searchView)  {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // The adapter exists only once a non-empty first page has arrived.
                if (cust)
                {
                    if (detailed_cust_receipts != null && detailed_cust_receipts.size() != 0)
                    {
                        adapter.getFilter().filter(s);
                    }
                }else if (supp)
                {
                    if (detailed_supp_receipts != null && detailed_supp_receipts.size() != 0)
                    {
                        supp_adapter.getFilter().filter(s);
                    }
                }

                // Returning true marks the text change as handled here.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId()==R.id.refresh_item)
        {
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    private void Refresh() {

        // A late page of the old query must not be appended to the lists cleared below.
        cancelReceiptsCalls();

        // The adapter is detached before the lists below are cleared, so the view never draws from
        // a list emptied without a notify call.
        recyclerView.setAdapter(null);
        searchText.setText("");
        // The date and period controls stay disabled until a callback re-enables them. The refresh
        // item comes back on only when loading ends, fails or finds no network.
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        data_loaded = false;
        connection_failed = false;

        if (detailed_cust_receipts != null)
            detailed_cust_receipts.clear();

        if (detailed_cust_receipts1 != null)
            detailed_cust_receipts1.clear();

        if (detailed_supp_receipts != null)
            detailed_supp_receipts.clear();

        if (detailed_supp_receipts1 != null)
            detailed_supp_receipts1.clear();

        // With first_time true and page 1, the next result builds a fresh adapter from page one.
        first_time = true;
        page = 1;

        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);

        refresh.setEnabled(false);

        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            progress_bar.setVisibility(View.VISIBLE);
            getDetailedReceipts(page);
        } else {
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            refresh.setEnabled(true);
        }
    }

    @Override
    public void PassDetailedCustomerReceipts(ArrayList<DetailedCustomerModel> detailed_customer_receipts,String state) {

        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_cust_receipts1 = detailed_customer_receipts;
        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);

        if (state.equals("unsuccess") || state.equals("failed"))
        {
            showRetryLayout();
        } else {
            if (first_time)
            {
                setDetailed_Cust_Receipts_FirstTime();
            }else {
                setDetailedCustomerReceiptsResponse();
            }
        }
    }

    private void setDetailedCustomerReceiptsResponse() {

        // A page shorter than 15 rows is the last one; a full page asks for the next at once.
        if (detailed_cust_receipts1.size() == 0) {

            // An empty page after a full one appends nothing and only ends the loading.
            data_loaded = true;

            if (menu_inflated)
                refresh.setEnabled(true);

        } else {
            if (detailed_cust_receipts1.size() < 15) {
                detailed_cust_receipts.addAll(detailed_cust_receipts1);
                data_loaded = true;
                // Example: 15 rows are shown and the next page brings 7. The list grows to 22 and
                // notifyItemRangeInserted(15, 7) inserts just the new rows.
                adapter.notifyItemRangeInserted(detailed_cust_receipts.size() - detailed_cust_receipts1.size(), detailed_cust_receipts1.size());
                if (menu_inflated)
                    refresh.setEnabled(true);
            } else {
                detailed_cust_receipts.addAll(detailed_cust_receipts1);
                adapter.notifyItemRangeInserted(detailed_cust_receipts.size() - detailed_cust_receipts1.size(), detailed_cust_receipts1.size());
                getRestDetailedReceipts();
            }
        }
    }

    private void setDetailed_Cust_Receipts_FirstTime() {

        first_time = false;
        // The first page's list becomes the adapter's backing list; later pages are appended to it.
        detailed_cust_receipts = detailed_cust_receipts1;
        if (detailed_cust_receipts.size() != 0) {

            adapter = new DetailedCustomerAdapter(getActivity(), currency, "detailed_customer_receipts", detailed_cust_receipts);
            recyclerView.setAdapter(adapter);

            // The scroll listener only shows the progress bar while loading is still running;
            // pages are requested by the callbacks, not by scrolling.
            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Example: a first page of 9 rows ends loading here. With 40 rows in total, pages of
            // 15, 15 and 10 arrive one after another, and the third, shorter page stops the chain.
            if (detailed_cust_receipts.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if(menu_inflated)
                    refresh.setEnabled(true);
            } else {
                getRestDetailedReceipts();
            }
        } else if (detailed_cust_receipts.size() == 0) {

            data_loaded = true;
            // The no-data panel is shown only when the first page is empty; an empty later page
            // leaves the list as it is.
            no_data.setVisibility(View.VISIBLE);
            if (menu_inflated)
                refresh.setEnabled(true);
        }
    }

    @Override
    public void PassDetailedSuppReciepts(ArrayList<DetailedSuppModel> detailed_supp_receipts,String state) {

        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_supp_receipts1 = detailed_supp_receipts;
        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);

        if (state.equals("unsuccess") || state.equals("failed"))
        {
            showRetryLayout();
        } else {
            if (first_time)
            {
                setDetailed_Supp_Receipts_FirstTime();
            }else {
                setDetailedSuppReceiptsResponse();
            }
        }
    }

    /**
     * Same rules as the customer path: an empty page ends loading, fewer than 15 rows appends and
     * ends, and 15 or more appends and asks for the next page.
     */
    private void setDetailedSuppReceiptsResponse() {
        if (detailed_supp_receipts1.size() == 0) {

            data_loaded = true;

            if (menu_inflated)
                refresh.setEnabled(true);

        } else {
            if (detailed_supp_receipts1.size() < 15) {
                detailed_supp_receipts.addAll(detailed_supp_receipts1);
                data_loaded = true;
                supp_adapter.notifyItemRangeInserted(detailed_supp_receipts.size() - detailed_supp_receipts1.size(), detailed_supp_receipts1.size());
                if (menu_inflated)
                    refresh.setEnabled(true);
            } else {
                detailed_supp_receipts.addAll(detailed_supp_receipts1);
                supp_adapter.notifyItemRangeInserted(detailed_supp_receipts.size() - detailed_supp_receipts1.size(), detailed_supp_receipts1.size());
                getRestDetailedReceipts();
            }
        }
    }

    private void setDetailed_Supp_Receipts_FirstTime() {

        first_time = false;
        detailed_supp_receipts = detailed_supp_receipts1;
        if (detailed_supp_receipts.size() != 0) {

            // Unlike the customer adapter, this one takes the currency first and the list before
            // the type key.
            supp_adapter = new DetailedSuppAdapter(currency, getActivity(), detailed_supp_receipts, "detailed_supp_receipts");
            recyclerView.setAdapter(supp_adapter);

            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });

            if (detailed_supp_receipts.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated)
                    refresh.setEnabled(true);
            } else {
                getRestDetailedReceipts();
            }
        } else if (detailed_supp_receipts.size() == 0) {

            data_loaded = true;
            no_data.setVisibility(View.VISIBLE);
            if (menu_inflated)
                refresh.setEnabled(true);
        }
    }

    /**
     * Pages forward only after a "success"; after a failure the same page is requested again,
     * which is what the retry layout relies on.
     */
    private void getRestDetailedReceipts() {
        if (state.equals("success"))
            page++;
        // Example: after page 2 succeeds, page 3 is requested; if page 3 fails, a retry requests
        // page 3 again.
        getDetailedReceipts(page);
    }

    /**
     * connection_failed keeps the scroll listener from showing the progress bar until the user
     * retries.
     */
    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;
        if (menu_inflated)
            refresh.setEnabled(true);
    }

    @Override
    public void onClick(View view) {

        // One handler serves both date fields, the two failure panels and the show button, told
        // apart by view id.
        switch (view.getId()) {

            case R.id.from_date:
                datepickerdialog.show();
                // flag_date tells the later onDateSet call which field to fill; it is set after
                // show() because the pick arrives only on user action.
                flag_date = 0;
                break;

            case R.id.to_date:
                datepickerdialog.show();
                flag_date = 1;
                break;

            case R.id.net_fail:
                // net_fail is made visible only by reload paths that already set first_time, so
                // this page-one result starts a fresh list.
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    // Network-failure retry restarts from page one.
                    page = 1;
                    getDetailedReceipts(page);
                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.retry_layout:
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    retry_layout.setVisibility(View.GONE);
                    // Cleared before the request so the scroll listener can show progress again.
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    // The saved state is a failure here, so the page that failed is requested again.
                    getRestDetailedReceipts();
                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.show:
                showButton();
                break;
        }
    }

    /**
     * Both pending calls held by the service are cancelled, whichever report this tab shows.
     */
    private void cancelReceiptsCalls() {
        if (CallingOrangeService.detailed_cust_receipts_call != null)
            CallingOrangeService.detailed_cust_receipts_call.cancel();
        if (CallingOrangeService.detailed_supp_reciepts_call != null)
            CallingOrangeService.detailed_supp_reciepts_call.cancel();
    }

    /**
     * Reloads with the from and to values already set by onDateSet or the period spinner. The
     * lists are not cleared here, because the first result replaces the backing list anyway.
     */
    private void showButton() {
        cancelReceiptsCalls();
        page = 1;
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
            getDetailedReceipts(page);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }

        // After 500 ms the chosen dates are pushed to the outstanding invoices and installments
        // tabs so all tabs show the same range.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable reads the date texts when it runs, half a second after the click.
                TCustomerSuppOutstandingPayableInvoices.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
                TCustomerSuppInstallments.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
            }
        }, 500);
    }

    //applies the dates chosen in another tab and reloads the data for them
    public void anotherShowButton(String from , String to) {
        // Called by the sibling tabs. Calls are cancelled and the counters reset before the view
        // check, so a tab without views still drops pending work. Unlike showButton, it does not
        // notify the siblings back.
        page = 1;
        cancelReceiptsCalls();
        first_time = true;

        if (recyclerView == null)
            return;
        recyclerView.setAdapter(null);

        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        from_date.setText(from);
        to_date.setText(to);
        this.from = from;
        this.to = to;

        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            getDetailedReceipts(page);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker and Calendar both count months from 0, so the month passes through unchanged.
        // Locale.US keeps the digits ASCII whatever the device language. Only the field and
        // from/to change here; loading waits for the show button.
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
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Only the period spinner is handled; the cast is there only to read its id.
        switch (((Spinner) adapterView).getId()) {
            case R.id.period_spinner:
                position = pos;
                period_spinner.setEnabled(false);
                show_card.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                cancelReceiptsCalls();
                first_time = true;
                recyclerView.setAdapter(null);
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                // The item's label is what setPeriod turns into a date range.
                period = adapterView.getItemAtPosition(pos).toString();

                ReceiptsPeriodSpinner(pos, period);

                // After 500 ms the chosen period index is mirrored to the sibling tabs' spinners.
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
     * Pushes the stored index to the outstanding invoices and installments tabs through their
     * static instances.
     */
    private void setAnotherPeriodSpinner() {
        TCustomerSuppOutstandingPayableInvoices.getInstance().setPeriodSpinner(position);
        TCustomerSuppInstallments.getInstance().setPeriodSpinner(position);
    }

    /**
     * With the custom list, index 0 is the range passed in at creation and index 1 is the
     * unbounded range; without it, index 0 is the unbounded range. Other indexes go through
     * setPeriod.
     */
    private void ReceiptsPeriodSpinner(int pos, String period) {
        // For example, with the custom list, index 0 reloads the creation range and index 1 the
        // unbounded one; without it, index 0 is unbounded and index 2 goes to setPeriod.
        if (with_custom && pos == 0) {
            period_index = pos;
            from = custom_from;
            to = custom_to;
        } else if ((with_custom && pos == 1) || (!with_custom && pos == 0)) {
            from = "2008-01-01";
            // Despite its name, current_year holds the current year plus 10, so the range ends on
            // the last day of that year.
            current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;
            to = current_year + "-12-31";
        } else {
            period_index = pos;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
        }
        from_date.setText(from);
        to_date.setText(to);

        // Callers reset page to 1 before this runs, so this is always a first-page request.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            progress_bar.setVisibility(View.VISIBLE);
            getDetailedReceipts(page);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The period controls are hidden in landscape and shown again in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            period_spinner_layout.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            period_spinner_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When nothing has been created yet, a bare instance without views is returned. That is why
     * setPeriodSpinner and anotherShowButton check their views for null.
     */
    public static TCustomer_Supp_Receipts getInstance()
    {
        if (fragment == null)
        {
            fragment = new TCustomer_Supp_Receipts();
        }
        return fragment;
    }

    /**
     * A changed selection reaches onItemSelected, which reloads this tab for the new period.
     */
    public void setPeriodSpinner(int position) {
        if (period_spinner != null)
        {
            period_spinner.setSelection(position);
        }
    }
}
