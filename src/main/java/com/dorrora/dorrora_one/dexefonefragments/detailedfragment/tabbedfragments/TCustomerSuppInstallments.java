/*
 * Shows a paged list of installment rows for either one supplier or one customer, between a from
 * date and a to date; the report name in the fragment arguments decides which. Dates come from a
 * period spinner, from two date-picker fields, or from anotherShowButton. Show, Refresh, a spinner
 * choice or anotherShowButton each cancel pending installment requests, reset paging and ask
 * CallingOrangeService for page 1. The first page builds the adapter, and each page with at least
 * 15 rows at once requests the next, so the whole range loads without scrolling. The page counter
 * and the flags first_time, data_loaded and connection_failed carry this state between requests
 * and callbacks, and a static instance from getInstance lets other code copy a period or dates
 * into this fragment.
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
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.model.VerifyModel;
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
 * Handles its own clicks, date-picker results and spinner selections, so one onClick, one
 * onDateSet and one onItemSelected switch on the source view.
 */
public class TCustomerSuppInstallments extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener , AdapterView.OnItemSelectedListener {
    /**
     * data_loaded becomes true once a short or empty page shows the range is complete.
     * connection_failed stays true from a failed page until Retry is pressed. Only one of each
     * pair of view flags and supp/cust is set, chosen by report_name. Refresh, network-retry and
     * Retry test the view flags, while Show, the spinner and passDate test supp/cust.
     */
    boolean data_loaded ,menu_inflated,connection_failed,detailed_customer_installment_view = false,detailed_supp_installment_view = false,
        supp,cust;
    /**
     * page is the 1-based page to request next. flag_date is 0 when the date dialog targets the
     * from field and 1 when it targets the to field. period_index is the spinner index restored
     * when a date lookup fails.
     */
    int page = 1,customer_id,current_year,position,period_index,supp_id,flag_date,branch_id;
    /**
     * Holds the last instance made by newInstance or getInstance, so static callers reach that
     * one.
     */
    public static TCustomerSuppInstallments fragment;
    RecyclerView recyclerView;
    ImageView general_img,search_icon;
    TextView from_date,to_date,general_name,searchText;
    CardView show_card;
    RelativeLayout retry_layout;
    ViewGroup container;
    LinearLayout net_fail , no_data,period_spinner_layout;
    LinearLayoutManager linearLayoutManager;
    ProgressBar progress_bar;
    Calendar myCalendar = Calendar.getInstance();
    /**
     * from and to are the yyyy-MM-dd strings sent with every request. custom_from and custom_to
     * keep the argument dates so the custom period entry can restore them. state is the status of
     * the latest callback.
     */
    String myFormat ,from,to,period,state,custom_from,custom_to,lang;
    SimpleDateFormat sdf;
    DatePickerDialog datepickerdialog;
    View view;
    HashMap<String ,Object> user;
    SpannableString msg,refresh_item;
    DetailedCustomerAdapter adapter;
    PassDataInterface passDataInterface;
    String customer_name,ip,db,supp_name,report_name,currency;
    SearchView searchView;
    SharedPreference shared_preference;
    MenuItem refresh;
    boolean first_time = true,with_custom;
    CustomSearchableSpinner period_spinner;
    /**
     * The list without a suffix is the accumulated list the adapter shows. The list ending in 1
     * holds only the page most recently received.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_installments,detailed_cust_installments1;
    ArrayList<DetailedSuppModel> detailed_supp_installments,detailed_supp_installments1;
    ArrayAdapter<String> period_adapter;
    ArrayList<DateModel> installment_dt;
    DetailedSuppAdapter supp_adapter;
    CallingOrangeService calling_orange_service;
    Typeface typeface;
    Bundle bundle;
    String[] Date;

    /**
     * Stores the new instance in the static field before returning it, so a later getInstance
     * returns this one. Name and id go in under supplier keys or customer keys according to
     * report_name; any other report name stores neither.
     */
    public static TCustomerSuppInstallments newInstance(String report_name, String cust_supp_name,int branch_id,int cust_supp_id, String ip ,String db,
                                                 String from , String to ,boolean with_custom)
    {
        fragment = new TCustomerSuppInstallments();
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
        // Keeps this fragment object, with its fields and loaded lists, alive across activity
        // recreation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        bundle =getArguments();
        this.container = container;
        // Without this, onCreateOptionsMenu is never called and the refresh and search items never
        // appear.
        setHasOptionsMenu(true);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        // currency is read only for a logged-in user. The value of lang picks the key, "Egp" or
        // "Egpp"; any other lang leaves currency null, and that null is passed to the adapters.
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
        // The fragment itself is the data receiver, and the service gets this fragment. The Pass…
        // and passDate overrides below handle the lists and status strings for each request.
        passDataInterface = this;
        calling_orange_service=new CallingOrangeService(TCustomerSuppInstallments.this);
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        // Applies the custom font over the whole refresh title, from index 0 to its length.
        refresh_item.setSpan (new CustomTypefaceSpan("" , typeface), 0 , refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if(bundle != null)
        {
            customer_name = bundle.getString("customer_name");
            customer_id = bundle.getInt("customer_id");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            branch_id = bundle.getInt("branch_id",0);
            report_name = bundle.getString("report_name");
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            with_custom = bundle.getBoolean("with_custom");
            // Only the two known report names inflate a layout and wire widgets. For any other
            // name, view stays null and this method returns null. No request is sent here; loading
            // starts from the spinner selection or from later user actions.
            switch (report_name)
            {
                case "detailed_supp_cash":
                    supp = true;
                    supp_name = bundle.getString("supp_name");
                    supp_id = bundle.getInt("supp_id");
                    detailed_supp_installment_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedSuppInstallments();
                    break;
                case "detailed_customer_cash":
                    cust = true;
                    customer_name = bundle.getString("customer_name");
                    customer_id = bundle.getInt("customer_id");
                    detailed_customer_installment_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedCustInstallments();
                    break;
            }
        }

        // The dialog starts on today's date. onDateSet later writes the picked date to whichever
        // field flag_date names.
        datepickerdialog=new DatePickerDialog(getActivity(), this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
         myFormat = "yyyy-MM-dd";
         // Locale.US keeps ASCII digits in the formatted date whatever the device locale is, so
         // the strings sent to the service stay in yyyy-MM-dd form.
         sdf = new SimpleDateFormat(myFormat, Locale.US);

        return view;
    }

    /**
     * Wires the shared layout for supplier mode. This differs from the customer setup only in the
     * name shown and the icon tint colour.
     */
    private void setDetailedSuppInstallments() {

        period_spinner_layout = (LinearLayout)view.findViewById(R.id.period_spinner_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);

        show_card = view.findViewById(R.id.show);

        from_date.setOnClickListener(this); // our from date listener
        to_date.setOnClickListener(this); // our to date listener
        show_card.setOnClickListener(this); // we set our show button listener

        // With custom, the spinner list gains a custom-range entry at index 0, and the full-range
        // entry moves to index 1.
        if (with_custom)
        {
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity()); // we initialize our periods arraylist
            period_spinner.setAdapter(period_adapter); // we set our arraylist to our spinner
            period_spinner.setSelection(0); // we select the first period by default
            period_spinner.setOnItemSelectedListener(this); // we create our period spinner listener for adding our dates

        }else {
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity()); // we initialize our periods arraylist
            period_spinner.setAdapter(period_adapter); // we set our arraylist to our spinner
            period_spinner.setSelection(0); // we select the first period by default
            period_spinner.setOnItemSelectedListener(this); // we create our period spinner listener for adding our dates

        }

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);
        general_name.setText(" " + supp_name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(R.color.supp));

        retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);

        retry_layout.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);

        // Hides the soft keyboard when the list is touched. Returning false lets the RecyclerView
        // still receive the touch for scrolling.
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The response handlers check this before touching refresh, because refresh stays null
        // until the menu is built.
        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu,menu);
        refresh = menu.findItem(R.id.refresh_item);
        refresh.setTitle(refresh_item);
        Drawable drawable = refresh.getIcon();
        switch (report_name) {
            case "detailed_supp_cash":
                // mutate() gives this menu icon its own drawable state, so the tint does not carry
                // over to other users of the same drawable resource.
                drawable.mutate().setColorFilter(getResources().getColor(R.color.supp), PorterDuff.Mode.SRC_IN);
                break;
            case "detailed_customer_cash":
                drawable.mutate().setColorFilter(getResources().getColor(R.color.cust), PorterDuff.Mode.SRC_IN);
                break;
        }
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // Keeps the search field expanded but without focus, so the keyboard does not open when
        // the menu appears. The close button is disabled and its icon removed, so the field cannot
        // be collapsed or cleared from it.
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

                // Filters only when the current list has rows. The adapter is created only when
                // the first page is non-empty, so an empty or missing list means no adapter to
                // filter.
                if (detailed_customer_installment_view)
                {
                    if (detailed_cust_installments != null && detailed_cust_installments.size() != 0)
                    {
                        adapter.getFilter().filter(s);
                    }
                }else if (detailed_supp_installment_view)
                {
                    if (detailed_supp_installments != null && detailed_supp_installments.size() != 0)
                    {
                        supp_adapter.getFilter().filter(s);
                    }
                }

                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int item_id = item.getItemId();
        if (item_id==R.id.refresh_item)
        {
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the current from/to range from page 1. The controls and the refresh item stay
     * disabled until a callback re-enables them, and the refresh item is re-enabled right away
     * only when there is no network.
     */
    private void Refresh() {

        // Cancelling first keeps a response from an older request from arriving after the lists
        // and first_time have been reset.
        cancelPendingInstallmentCalls();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(null);
        searchText.setText("");
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        data_loaded = false;
        connection_failed = false;

        if (detailed_cust_installments != null)
        {
            detailed_cust_installments.clear();
        }

        if (detailed_cust_installments != null)
        {
            detailed_cust_installments.clear();
        }

        if (detailed_supp_installments != null)
        {
            detailed_supp_installments.clear();
        }

        if (detailed_supp_installments1 != null)
        {
            detailed_supp_installments1.clear();
        }

        // first_time makes the next response rebuild the adapter instead of appending to the
        // cleared list.
        first_time = true;
        page = 1;

        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);

        refresh.setEnabled(false);

        if (new CollapseCode().isNetworkAvailable(getActivity())) {

            progress_bar.setVisibility(View.VISIBLE);

            if (detailed_customer_installment_view)
            {
                calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
            }else if (detailed_supp_installment_view)
            {
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            }

        } else {
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            refresh.setEnabled(true);
        }
    }

    /**
     * Customer counterpart of setDetailedSuppInstallments: same widgets and listeners, with the
     * customer name and the customer tint colour.
     */
    private void setDetailedCustInstallments() {
        period_spinner_layout = (LinearLayout)view.findViewById(R.id.period_spinner_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);

        show_card = view.findViewById(R.id.show);


        from_date.setOnClickListener(this); // our from date listener
        to_date.setOnClickListener(this); // our to date listener
        show_card.setOnClickListener(this); // we set our show button listener

        if (with_custom)
        {
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity()); // we initialize our periods arraylist
            period_spinner.setAdapter(period_adapter); // we set our arraylist to our spinner
            period_spinner.setSelection(0); // we select the first period by default
            period_spinner.setOnItemSelectedListener(this); // we create our period spinner listener for adding our dates

        }else {
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity()); // we initialize our periods arraylist
            period_spinner.setAdapter(period_adapter); // we set our arraylist to our spinner
            period_spinner.setSelection(0); // we select the first period by default
            period_spinner.setOnItemSelectedListener(this); // we create our period spinner listener for adding our dates

        }

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);
        general_name.setText(" " + customer_name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(R.color.cust));

        retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);

        retry_layout.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);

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
    
    //we pass detailed customer installment received data from the interface class that communicate between the activity and the fragment

    @Override
    public void PassDetailedCustomerInstallments(ArrayList<DetailedCustomerModel> detailed_customer_installments,String state) {

        // Every response re-enables the date controls and the spinner, whether the page succeeded
        // or not.
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_cust_installments1 = detailed_customer_installments;
        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);

        // "unsuccess" and "failed" both end in the retry panel. Any other status is treated as a
        // valid page.
        if (state.equals("unsuccess") || state.equals("failed"))
        {
            showRetryLayout();
        } else {
            if (first_time)
            {
                setDetailed_Cust_Installments_FirstTime();
            }else {
                setDetailedCustomerInstallmentResponse();
            }
        }
    }

    /**
     * Appends a later page. 15 rows is the page size: a page shorter than 15 ends loading, and a
     * full page requests the next one. With 31 rows the pages hold 15, 15 and 1, so the third ends
     * loading; with 30 rows the pages hold 15, 15 and 0, and the empty third page sets
     * data_loaded.
     */
    private void setDetailedCustomerInstallmentResponse() {

        if (detailed_cust_installments1.size() == 0) {

            data_loaded = true;

            if (menu_inflated)
                refresh.setEnabled(true);

        } else {
            if (detailed_cust_installments1.size() < 15) {
                detailed_cust_installments.addAll(detailed_cust_installments1);
                data_loaded = true;
                // The inserted range starts at the size before the new page and counts the new
                // rows; for example, 15 rows plus 10 new gives start 15 and count 10.
                adapter.notifyItemRangeInserted(detailed_cust_installments.size() - detailed_cust_installments1.size(), detailed_cust_installments1.size());
                if (menu_inflated)
                    refresh.setEnabled(true);
            } else {
                // A full page appends and asks for the next page at once, so pages keep chaining
                // until a short or empty one arrives.
                detailed_cust_installments.addAll(detailed_cust_installments1);
                adapter.notifyItemRangeInserted(detailed_cust_installments.size() - detailed_cust_installments1.size(), detailed_cust_installments1.size());
                getRestDetailedCustomerInstallment();
            }
        }
    }

    /**
     * Handles the first page of a new range. first_time is cleared first so later pages take the
     * append path.
     */
    private void setDetailed_Cust_Installments_FirstTime() {

        first_time = false;
        // Assigns the reference rather than copying it, so the adapter holds this same list and
        // later addAll calls show up once notified.
        detailed_cust_installments = detailed_cust_installments1;
        if (detailed_cust_installments.size() != 0) {

            adapter = new DetailedCustomerAdapter(currency, "detailed_customer_installments", detailed_cust_installments, getActivity());
            recyclerView.setAdapter(adapter);

            // onLoadMore only shows the progress bar while more pages are pending and no failure
            // occurred. The actual requests come from the response chain, not from scrolling.
            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                    if (!data_loaded && !connection_failed) {

                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });

            if (detailed_cust_installments.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if(menu_inflated)
                    refresh.setEnabled(true);
            } else {
                getRestDetailedCustomerInstallment();
            }
        } else if (detailed_cust_installments.size() == 0) {

            data_loaded = true;
            no_data.setVisibility(View.VISIBLE);
            if (menu_inflated)
                refresh.setEnabled(true);
        }
    }

    /**
     * page moves forward only after a successful response. After a failure the same page is asked
     * for again. If page 3 fails, state is "failed", page stays 3, and Retry requests page 3
     * again.
     */
    private void getRestDetailedCustomerInstallment() {

        if (state.equals("success")) {
            page++;
            calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
        } else
            calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
    }

    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        // Setting this stops the scroll listener from showing the progress bar until Retry clears
        // it.
        connection_failed = true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.from_date:

                datepickerdialog.show();
                // The flag is set right after show() but is read only when the user confirms a
                // date in onDateSet, so the order is harmless.
                flag_date = 0;
                break;

            // The network-failure panel starts again from page 1 for the current from/to.
            // first_time is left as it is.
            case R.id.net_fail:
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    page = 1;
                    if (detailed_customer_installment_view)
                    {
                        calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
                    }else if (detailed_supp_installment_view)
                    {
                        calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
                    }

                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Retry resumes where the chain failed: connection_failed is cleared, and getRest…,
            // seeing a failure status, requests the same page again.
            case R.id.retry_layout:
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    retry_layout.setVisibility(View.GONE);
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);

                    if (detailed_customer_installment_view)
                    {
                        getRestDetailedCustomerInstallment();
                    }else if (detailed_supp_installment_view)
                    {
                        getRestDetailedSuppInstallment();
                    }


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

            case R.id.to_date:

                datepickerdialog.show();
                flag_date = 1;
                break;
        }
    }

    private void cancelPendingInstallmentCalls() {
        if (CallingOrangeService.detailed_cust_installments_call != null) {
            CallingOrangeService.detailed_cust_installments_call.cancel();
        }
        if (CallingOrangeService.detailed_supp_installments_call != null) {
            CallingOrangeService.detailed_supp_installments_call.cancel();
        }
    }

    /**
     * Loads the range in from and to, which the spinner and the date picker keep equal to the
     * field texts. Without network, only the network-failure panel is shown and the controls stay
     * enabled.
     */
    private void showButton() {
        cancelPendingInstallmentCalls();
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
            if (cust)
            {
                calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
            }else if (supp)
            {
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }

        // After 500 ms, the current field texts are handed to the receipts and
        // outstanding-invoices fragments through their anotherShowButton methods.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TCustomer_Supp_Receipts.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
                TCustomerSuppOutstandingPayableInvoices.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
            }
        }, 500);
    }

    //this method handles the click of any of the other tabs in case he want to show dates that he selected manually

    public void anotherShowButton(String from , String to) {
        // Page, first_time and the request cancel are reset before the view check, so even an
        // instance without a view drops pending calls.
        page = 1;
        cancelPendingInstallmentCalls();
        first_time = true;

        // recyclerView is null when this instance has no view yet, for example the bare one
        // getInstance creates. Such an instance stops here without touching widgets.
        if (recyclerView == null)
            return;
        recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        from_date.setText(from);
        to_date.setText(to);
        // The fields are updated along with the texts, so a later Show or Refresh reuses these
        // dates.
        this.from = from;
        this.to = to;


        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            if (cust)
            {
                calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
            }else if (supp)
            {
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }
    
    //we pass detailed supplier installment received data from the interface class that communicate between the activity and the fragment

    @Override
    public void PassDetailedSuppInstallments(ArrayList<DetailedSuppModel> detailed_supp_installments,String state) {

        // Supplier counterpart of PassDetailedCustomerInstallments, with the same status handling
        // and the same first_time split.
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_supp_installments1 = detailed_supp_installments;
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
                setDetailed_Supp_Installment_FirstTime();
            }else {
                setDetailedSuppInstallmentsResponse();
            }
        }
    }

    /**
     * Same 15-row paging rule as the customer handler: a short or empty page ends loading, and a
     * full page chains the next request.
     */
    private void setDetailedSuppInstallmentsResponse() {
        if (detailed_supp_installments1.size() == 0) {

            data_loaded = true;

            if (menu_inflated)
                refresh.setEnabled(true);

        } else {
            if (detailed_supp_installments1.size() < 15) {
                detailed_supp_installments.addAll(detailed_supp_installments1);
                data_loaded = true;
                // The inserted range starts at the size before the new page and counts the new
                // rows; for example, 20 rows plus 10 new gives start 20 and count 10.
                supp_adapter.notifyItemRangeInserted(detailed_supp_installments.size() - detailed_supp_installments1.size(), detailed_supp_installments1.size());
                if (menu_inflated)
                    refresh.setEnabled(true);
            } else {
                detailed_supp_installments.addAll(detailed_supp_installments1);
                supp_adapter.notifyItemRangeInserted(detailed_supp_installments.size() - detailed_supp_installments1.size(), detailed_supp_installments1.size());
                getRestDetailedSuppInstallment();
            }
        }
    }

    /**
     * First supplier page. It builds the supplier adapter over the same list object and either
     * finishes or starts the page chain.
     */
    private void setDetailed_Supp_Installment_FirstTime() {

        first_time = false;
        detailed_supp_installments = detailed_supp_installments1;
        if (detailed_supp_installments.size() != 0) {

            supp_adapter=new DetailedSuppAdapter(getActivity(),currency,detailed_supp_installments,"detailed_supp_installments");
            recyclerView.setAdapter(supp_adapter);

            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                    if (!data_loaded && !connection_failed) {

                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });

            if (detailed_supp_installments.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated)
                    refresh.setEnabled(true);
            } else {
                getRestDetailedSuppInstallment();
            }
        } else if (detailed_supp_installments.size() == 0) {

            data_loaded = true;
            no_data.setVisibility(View.VISIBLE);
            if (menu_inflated)
                refresh.setEnabled(true);
        }
    }

    /**
     * As on the customer side, page advances only on a "success" status, so a retry after failure
     * repeats the same page.
     */
    private void getRestDetailedSuppInstallment() {

        if (state.equals("success")) {
            page++;
            calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
        } else
            calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id,from, to, page);
    }

    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date,String state) {
        installment_dt = instalment_date;

        this.state = state;

        if (state.equals("success")) {

            if (instalment_date.get(0).getInstallment_to_dt() != null) {

                if (!instalment_date.get(0).getInstallment_to_dt().equals("")) {
                    // Keeps the first 10 characters, the yyyy-MM-dd part, of a longer value. The
                    // value must hold at least 10 characters. An empty string leaves to unchanged.
                    to = instalment_date.get(0).getInstallment_to_dt().substring(0, 10).trim();
                    to_date.setText(to);
                }

            } else {
                // A null end date means an open range: with current year Y, to becomes
                // (Y+10)-12-31.
                current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;
                to = current_year + "-12-31";
                to_date.setText(to);
            }

            if (instalment_date.get(0).getInstallment_from_dt() != null) {

                if (!instalment_date.get(0).getInstallment_from_dt().equals("")) {
                    from = instalment_date.get(0).getInstallment_from_dt().substring(0, 10).trim();
                    from_date.setText(from);
                }

            } else {
                // A null start date falls back to the same fixed earliest date the full-range
                // spinner entry uses.
                from = "2008-01-01";
                from_date.setText("2008-01-01");
            }

            net_fail.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            // Page is reset to match the literal page 1 sent below, so later getRest… calls
            // continue from 2.
            page=1;
            if (cust)
            {
                calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, 1);
            }else if (supp)
            {
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, 1);
            }
        } else {
            progress_bar.setVisibility(View.GONE);
            // Restoring the last good index keeps the spinner in line with the dates that are
            // still in effect.
            period_spinner.setSelection(period_index);
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.failed));
                msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Formats the picked date as yyyy-MM-dd. The field is read back from the text, so from or
        // to always matches what is shown. Picking a date does not start a request; Show does
        // that.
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
        // Only the period spinner is handled, identified by its view id.
        switch (((Spinner) adapterView).getId()) {
            case R.id.period_spinner:
                position = pos;
                period_spinner.setEnabled(false);
                show_card.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                // Each selection discards any running page chain and clears the list before the
                // new range is loaded.
                cancelPendingInstallmentCalls();
                first_time = true;
                recyclerView.setAdapter(null);
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                // The item's label is what CollapseCode.setPeriod turns into a date pair.
                period = adapterView.getItemAtPosition(pos).toString();

                if (cust)
                {
                    if (with_custom)
                    {
                        CustomerInstallmentsPeriodSpinnerWithCustom(pos,period);
                    }else {
                        CustomerInstallmentsPeriodSpinner(pos,period);
                    }
                }else if (supp)
                {
                    if (with_custom)
                    {
                        SuppInstallmentsPeriodSpinnerWithCustom(pos,period);
                    }else {
                        SuppInstallmentsPeriodSpinner(pos,period);
                    }
                }

                // After 500 ms, the same spinner index is pushed to the two other fragments.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnotherPeriodSpinner();
                    }
                },500);
                break;
        }
    }

    private void setAnotherPeriodSpinner() {
        TCustomerSuppOutstandingPayableInvoices.getInstance().setPeriodSpinner(position);
        TCustomer_Supp_Receipts.getInstance().setPeriodSpinner(position);
    }

    /**
     * Index 0 is the full range: the fixed earliest date to the end of the year ten years ahead.
     * Any other index takes from and to as elements 0 and 1 of the array from setPeriod.
     */
    private void SuppInstallmentsPeriodSpinner(int pos,String period) {
        if (pos != 0) {
            period_index = pos;

            Date = new CollapseCode().setPeriod(period, getActivity());

            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }

        } else {
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;
            to = current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Spinner with the custom entry. Index 0 is the argument dates, index 1 is the full range, and
     * index 2 or higher is a named period resolved by setPeriod.
     */
    private void SuppInstallmentsPeriodSpinnerWithCustom(int pos,String period) {
        if (pos != 0 && pos != 1) {
            period_index = pos;

            Date = new CollapseCode().setPeriod(period, getActivity());

            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }

        } else

            if (pos == 0) {

            period_index = pos;

            // custom_from and custom_to are the from and to passed to newInstance, so this entry
            // restores the caller's range.
            from_date.setText(custom_from);
            to_date.setText(custom_to);
            from = custom_from;
            to = custom_to;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (pos == 1) {
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;
            to = current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppInstallments(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Customer version of the plain spinner rule: index 0 is the full range, and other indexes are
     * resolved through setPeriod.
     */
    private void CustomerInstallmentsPeriodSpinner(int pos,String period) {
        if (pos != 0) {
            period_index = pos;

            Date = new CollapseCode().setPeriod(period, getActivity());

            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                if (cust)
                {
                    calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }

        } else {
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;
            to = current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                if (cust)
                {
                    calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Customer version of the custom-entry spinner rule: 0 is the argument dates, 1 is the full
     * range, and 2 or higher is a named period.
     */
    private void CustomerInstallmentsPeriodSpinnerWithCustom(int pos,String period) {
        if (pos != 0 && pos != 1) {
            period_index = pos;

            Date = new CollapseCode().setPeriod(period, getActivity());

            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                if (cust)
                {
                    calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }

        } else

            if (pos == 0) {

            period_index = pos;

            from_date.setText(custom_from);
            to_date.setText(custom_to);
            from = custom_from;
            to = custom_to;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (pos == 1) {
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;
            to = current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerInstallments(ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing to do when the spinner loses its selection; the last range stays loaded.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Required by the data interface; this fragment takes no action on verify results.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {
    }

    /**
     * Required by the data interface; account info is not used here.
     */
    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The period spinner row is hidden in landscape and shown again in portrait. Other
        // orientation values leave it as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            period_spinner_layout.setVisibility(View.GONE);

        }else
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            period_spinner_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the shared instance. If none exists, it makes a bare one with no arguments and no
     * view, which the null checks in anotherShowButton and setPeriodSpinner allow for.
     */
    public static  TCustomerSuppInstallments getInstance()
    {
        if (fragment == null)
        {
            fragment = new TCustomerSuppInstallments();
        }
        return fragment;
    }


    /**
     * Sets the spinner index only when this instance has a view. Selecting through the listener
     * then reloads the data as in onItemSelected.
     */
    public void setPeriodSpinner(int position) {
        if (period_spinner != null)
        {
            period_spinner.setSelection(position);
        }
    }
}
