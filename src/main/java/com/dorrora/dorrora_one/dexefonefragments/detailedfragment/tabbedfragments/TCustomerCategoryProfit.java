/*
 * Shows one customer's category profit rows in a paged list for a date range that the user sets
 * with a period spinner, two date pickers and a show button. newInstance stores the connection
 * values and the default range as arguments, and onCreateView reads them and builds the views.
 * CallingOrangeService is given this fragment, and its results come back through the overridden
 * PassDetailedCustomerCategoryProfit and passDate callbacks. A reply holding 15 or more rows
 * starts the next page request, and a shorter or empty reply ends loading. The fields from, to,
 * page, state, first_time and the two row lists are shared by all these paths. The period and the
 * range are copied to TCustomerInvoiceProfit through static instances after a 500 ms delay.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.DetailedCustomerAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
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
 * Acts as its own click, date-set and spinner listener, so each of those callbacks below checks a
 * view id or the flag_date field to tell its sources apart.
 */
public class TCustomerCategoryProfit extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {

    TextView from_date, to_date,searchText;
    DatePickerDialog datepickerdialog;
    Calendar myCalendar = Calendar.getInstance();
    String myFormat,from,to;
    SimpleDateFormat sdf;
    CustomSearchableSpinner period_spinner;
    /**
     * Records which field the shared date dialog will fill: 0 is the from date and 1 is the to
     * date.
     */
    int flag_date;
    HashMap<String, Object> user;
    String lang, currency;
    SharedPreference shared_preference;
    ArrayAdapter<String> period_adapter;
    RecyclerView recyclerView;
    ProgressBar progress_bar;
    int page = 1;
    /**
     * data_loaded becomes true once a short or empty page arrives. connection_failed is set by
     * showRetryLayout and stops onLoadMore from showing the progress bar.
     */
    boolean data_loaded, connection_failed;
    String state;
    /**
     * The first list is the one bound to the adapter and grows as pages arrive. The second holds
     * only the latest reply. After the first page both refer to the same list until the next reply
     * replaces the second.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_category_profit,detailed_cust_category_profit1;
    LinearLayoutManager linearLayoutManager;
    LinearLayout net_fail, no_data;
    RelativeLayout retry_layout;
    ViewGroup container;
    DetailedCustomerAdapter adapter;
    ArrayList<DateModel> date_data;
    CallingOrangeService calling_orange_service;
    /**
     * period_index is the spinner position restored when passDate fails. position is the latest
     * selection, which is sent to the sibling tab.
     */
    int current_year, period_index, position;
    String[] Date;
    LinearLayout period_spinner_layout;
    String ip,db,period;
    int customer_id,branch_id;
    /**
     * Keeps the range from the arguments so spinner position 0 can restore it after from and to
     * have changed.
     */
    String custom_from,custom_to;
    ImageView general_img,search_icon;
    TextView general_name;
    CardView show_card;
    PassDataInterface passDataInterface;
    Bundle bundle;
    View view;
    String customer_name;
    /**
     * Decides whether a reply builds the adapter (true) or is appended to the existing list
     * (false). Every new range sets it back to true.
     */
    boolean first_time=true;
    /**
     * The latest instance created by newInstance or getInstance. The sibling tab reaches this
     * fragment through it.
     */
    public static TCustomerCategoryProfit fragment;
    /**
     * menu_inflated guards every use of refresh, because refresh stays null until
     * onCreateOptionsMenu has run.
     */
    boolean menu_inflated, detailed_customer_categories_view;
    MenuItem refresh;
    SearchView searchView;
    Typeface typeface;
    SpannableString refresh_item,msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same instance across configuration changes, so the loaded rows, the page
        // counter and the range survive a rotation.
        setRetainInstance(true);
    }

    public static TCustomerCategoryProfit newInstance(String customer_name,int branch_id,int customer_id,String ip,String db,String from,String to) {
        // Also stores the new fragment in the static field, so getInstance returns this same
        // object to the sibling tab.
        fragment=new TCustomerCategoryProfit();

        Bundle bundle=new Bundle();
        bundle.putString("customer_name",customer_name);
        bundle.putInt("customer_id", customer_id);
        bundle.putString("ip",ip);
        bundle.putString("db",db);
        bundle.putString("from",from);
        bundle.putString("to",to);
        bundle.putInt("branch_id",branch_id);

        fragment.setArguments(bundle);

        return fragment;
    }

    public TCustomerCategoryProfit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundle = getArguments();
        this.container = container;

        setHasOptionsMenu(true);

        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        // lang is read from the stored user map. currency is then chosen by it, and stays unset
        // when the user is not logged in or lang is neither ar nor en.
        if (shared_preference.Loged_In()) {
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            if (lang.equals("ar")) {
                currency = (String) user.get("Egp");
            } else if (lang.equals("en")) {
                currency = (String) user.get("Egpp");
            }
        }

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if(bundle != null) {

            customer_name=bundle.getString("customer_name");
            customer_id = bundle.getInt("customer_id");
            ip=bundle.getString("ip");
            db=bundle.getString("db");
            from=bundle.getString("from");
            to=bundle.getString("to");
            // Kept apart from from and to, which later pickers and periods overwrite.
            custom_from=bundle.getString("from");
            custom_to=bundle.getString("to");
            branch_id=bundle.getInt("branch_id",0);

        }


        // The assignment compiles only because the fragment is a PassDataInterface through
        // BaseFragment, since the class itself does not list that interface.
        passDataInterface = this;
        calling_orange_service = new CallingOrangeService(this);

        // The layout must be inflated before setDetaildCustomerCategoryProfits, which looks up
        // every child view in view. No load is started in this method.
        view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
        setDetaildCustomerCategoryProfits();

        // A single dialog, opened at today's date, serves both date fields; flag_date chooses the
        // one it fills.
        datepickerdialog = new DatePickerDialog(getActivity(), this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";

        // Locale.US keeps ASCII digits, so picked dates match the yyyy-MM-dd strings that the rest
        // of the code builds, such as 2008-01-01.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        return view;
    }

    private void setDetaildCustomerCategoryProfits() {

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

        // Position 0 of this adapter restores the argument range, position 1 is a fixed wide
        // range, and every later position goes through setPeriod (see
        // CustomerCategoryProfitPeriodSpinnerWithCustom).
        period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
        period_spinner.setAdapter(period_adapter);
        // The selection is set before the listener is attached.
        period_spinner.setSelection(0);
        period_spinner.setOnItemSelectedListener(this);

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);

        general_name.setText(customer_name);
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

        // Touching the list hides the keyboard. Returning false lets the RecyclerView still handle
        // the touch and scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        net_fail.setOnClickListener(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Set first, so later callbacks know that refresh now exists.
        menu_inflated=true;

        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);

        refresh = menu.findItem(R.id.refresh_item).setTitle(refresh_item);
        // mutate() gives this item its own drawable state, so the tint does not change other users
        // of the same icon.
        refresh.getIcon().mutate().setColorFilter(getResources().getColor(R.color.cust), PorterDuff.Mode.SRC_IN);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // The search view is opened but left without focus, so the keyboard does not pop up when
        // the menu appears.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setEnabled(false);

        searchText = (TextView)searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(typeface);

        // The close button is disabled and its image removed, so the query can only be changed by
        // typing.
        search_icon = (ImageView)searchView.findViewById(R.id.search_close_btn);
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);

        search(searchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.refresh_item) {
            Refresh();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the current from/to range from page 1. Controls and the refresh item are disabled
     * until a reply or a failure turns them back on.
     */
    private void Refresh(){

        first_time=true;
        page = 1;
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        recyclerView.setAdapter(null);

        searchText.setText("");
        
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);

        data_loaded=false;
        connection_failed=false;

        refresh.setEnabled(false);
       
        retry_layout.setVisibility(View.GONE);

        // The pending call is cancelled before the lists are cleared, so a late page cannot land
        // in the emptied list.
        cancelPendingPageCalls();

        // Either list may still be null when no reply has arrived yet.
        if(detailed_cust_category_profit != null) {
            detailed_cust_category_profit.clear();
        }

        if(detailed_cust_category_profit1 != null) {
            detailed_cust_category_profit1.clear();
        }

        if(new CollapseCode().isNetworkAvailable(getActivity())) {
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id, customer_id,from,to, page);
        }
        else {
            if(getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                // Only refresh is turned back on here, because no request was sent.
                refresh.setEnabled(true);
            }
        }
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The adapter exists only after a non-empty first page, so filtering is skipped
                // until there are rows.
                if (detailed_cust_category_profit != null && detailed_cust_category_profit.size() != 0) {
                    adapter.getFilter().filter(s);
                }

                return true;
            }
        });
    }

    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        // Blocks the scroll listener from showing the progress bar while the retry layout is
        // visible.
        connection_failed = true;

        if(menu_inflated) {
            refresh.setEnabled(true);
        }
    }

    @Override
    public void PassDetailedCustomerCategoryProfit(ArrayList<DetailedCustomerModel> detailed_customer_category_profit, String state) {
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        // Only the reference is kept. The first-time path adopts this list as the displayed one,
        // and later pages are appended from it.
        detailed_cust_category_profit1 = detailed_customer_category_profit;
        
        show_card.setEnabled(true);
        period_spinner.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_Customer_Category_Profit_FirstTime();
            }
            else {
                setDetailed_Customer_Category_Profit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.from_date:
                // flag_date is set right after show(), which is safe because the dialog reports
                // its date later through onDateSet.
                datepickerdialog.show();
                flag_date=0;
                break;

            case R.id.to_date:
                datepickerdialog.show();
                flag_date=1;
                break;

            case R.id.show:
                showButton();
                break;

            // Starts over at page 1 with the current range. first_time keeps the value set by the
            // action that showed net_fail.
            case R.id.net_fail:
                if(new CollapseCode().isNetworkAvailable(getActivity())) {

                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    page = 1;
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id, customer_id,from,to, page);
                }else{
                    if(getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // getRestcusomercategoryprofit decides the page here. After a failure the state is not
            // success, so the same page is asked for again: a failure on page 3 retries page 3.
            case R.id.retry_layout:
                if(new CollapseCode().isNetworkAvailable(getActivity())) {
                    retry_layout.setVisibility(View.GONE);
                    connection_failed=false;

                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);

                    progress_bar.setVisibility(View.VISIBLE);
                    getRestcusomercategoryprofit();
                }else{
                    if(getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }
   
    /**
     * Cancels a page request still in flight, so its late answer is not taken as the first page
     * of a new range.
     */
    private void cancelPendingPageCalls() {
        if (CallingOrangeService.detailed_cust_category_profit_call != null)
            CallingOrangeService.detailed_cust_category_profit_call.cancel();
    }

    /**
     * Loads the from/to range that the date pickers or the spinner last set, starting again at
     * page 1 with a fresh adapter.
     */
    private void showButton() {

        page = 1;
        cancelPendingPageCalls();
        first_time = true;
        recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        if(new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            // Controls stay disabled until PassDetailedCustomerCategoryProfit turns them back on.
            calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id, customer_id,from,to, page);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }

        // Keep the sibling invoice-profit tab on the same date range
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sends the text shown in the fields, which matches from and to once a picker or a
                // period has set them.
                TCustomerInvoiceProfit.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
            }
        },500);
    }

    /**
     * Called from the sibling tab. It shows the dates passed in and keeps them in from and to, so
     * later page requests and retries use the same range.
     */
    public void anotherShowButton(String from,String to) {
        page = 1;
        cancelPendingPageCalls();
        first_time = true;
        // The view may not be created yet when the sibling calls in. Nothing is applied then.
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

        if(new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id, customer_id,from,to, page);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances the page only when the last reply's state was success. For example, success on page
     * 2 asks for page 3, and any other state asks for page 2 again.
     */
    private void getRestcusomercategoryprofit() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id, customer_id,from,to, page);
        } else {
            calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id, customer_id,from,to, page);
        }
    }

    /**
     * Appends a later page. A page of 15 or more rows is taken to mean more may follow, and a
     * shorter or empty page ends loading and turns refresh back on.
     */
    private void setDetailed_Customer_Category_Profit() {

        // An empty page adds nothing and only marks loading as finished.
        if (detailed_cust_category_profit1.size() == 0) {
            data_loaded = true;
              if(menu_inflated) {
                refresh.setEnabled(true);
            }
          } else if (detailed_cust_category_profit1.size() < 15) {
            detailed_cust_category_profit.addAll(detailed_cust_category_profit1);
            data_loaded = true;
            // The range starts where the new page begins and counts its rows. For example, with 15
            // rows already shown and 7 arriving, the call is (15, 7).
            adapter.notifyItemRangeInserted(detailed_cust_category_profit.size() - detailed_cust_category_profit1.size(), detailed_cust_category_profit1.size());

            if(menu_inflated) {
                refresh.setEnabled(true);
            }
          } else {
            detailed_cust_category_profit.addAll(detailed_cust_category_profit1);
            adapter.notifyItemRangeInserted(detailed_cust_category_profit.size() - detailed_cust_category_profit1.size(), detailed_cust_category_profit1.size());

            // The next request is chained at once, so pages keep loading in sequence without
            // waiting for the user to scroll.
            getRestcusomercategoryprofit();

        }
    }

    /**
     * Handles the first page of a new range: it builds the adapter, or shows no_data when the page
     * is empty.
     */
    private void setDetailed_Customer_Category_Profit_FirstTime(){

        first_time=false;

        // From here both fields refer to the same list. Later replies replace only the second
        // field, so their rows are appended to this one.
        detailed_cust_category_profit = detailed_cust_category_profit1;

        if (detailed_cust_category_profit.size() != 0) {

            // The adapter is made only when there are rows, so search and append code can rely on
            // it once this list is non-empty.
            adapter = new DetailedCustomerAdapter(currency,detailed_cust_category_profit, "detailed_customer_category_profit",getActivity());
            recyclerView.setAdapter(adapter);

            // This listener only shows the progress bar while loading is still running. Page
            // requests come from the getRestcusomercategoryprofit chain, not from scrolling.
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

            // Fewer than 15 rows means this first page is also the last, so the progress bar is
            // hidden and refresh is enabled.
            if (detailed_cust_category_profit.size() < 15){
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if(menu_inflated) {
                    refresh.setEnabled(true);
                }
            }
            else {
                getRestcusomercategoryprofit();
            }
        }
           else if (detailed_cust_category_profit.size() == 0) {
            data_loaded = true;
            no_data.setVisibility(View.VISIBLE);
              if(menu_inflated) {
                refresh.setEnabled(true);
            }
        }
    }

    @Override
    public void passDate(ArrayList<DateModel> date_data,ArrayList<DateModel> instalment_date,String state) {
      this.date_data = date_data;
        this.state = state;
        if (state.equals("success")) {
            if (date_data.get(0).getMax_dt() != null) {
                if (!date_data.get(0).getMax_dt().equals("")) {
                    // Keeps the first 10 characters, the yyyy-MM-dd part of the returned value. An
                    // empty string leaves the previous to in place.
                    to= date_data.get(0).getMax_dt().substring(0,10).trim();
                    to_date.setText(to);
                }
            } else {
                // With no maximum, to becomes the end of the year ten years after the current one.
                Calendar cal = Calendar.getInstance();
                current_year = cal.get(Calendar.YEAR);
                current_year = current_year +10;
                to = current_year + "-12-31";
                to_date.setText(to);
            }
            if (date_data.get(0).getMin_dt() != null) {
                if (!date_data.get(0).getMin_dt().equals("")) {
                    from= date_data.get(0).getMin_dt().substring(0,10).trim();
                    from_date.setText( from);
                }
            } else {
                from = "2008-01-01";
                from_date.setText(from);
            }
            net_fail.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            page=1;
            // page is reset and page 1 is asked for directly with the new bounds.
            calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id, customer_id,from,to, 1);

        } else {
            progress_bar.setVisibility(View.GONE);
            // On failure the spinner goes back to the last position recorded in period_index.
            period_spinner.setSelection(period_index);
            if(getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.failed));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (flag_date == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from  = from_date.getText().toString();

        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to = to_date.getText().toString();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (((Spinner) parent).getId()) {
            case R.id.period_spinner:
                position = pos;
                period_spinner.setEnabled(false);
                show_card.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                // Cancelled before page and first_time reset, so an earlier page cannot be taken
                // as the first page of the new range.
                cancelPendingPageCalls();
                first_time = true;
                recyclerView.setAdapter(null);
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                period = parent.getItemAtPosition(pos).toString();
                CustomerCategoryProfitPeriodSpinnerWithCustom(pos,period);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnotherPeriodSpinner();
                    }
                },500);

                break;

            default:
                break;
        }
    }

    private void  setAnotherPeriodSpinner() {
        TCustomerInvoiceProfit.getInstance().setPeriodSpinner(position);
    }

    /**
     * Sets from/to for the chosen position and loads page 1. Position 0 restores the argument
     * range, position 1 runs from 2008-01-01 to the end of the year ten years ahead, and any other
     * position uses the two-element array from setPeriod.
     */
    private void CustomerCategoryProfitPeriodSpinnerWithCustom(int pos,String period) {

        // setPeriod returns from at index 0 and to at index 1.
        if(pos != 0 && pos != 1) {
            period_index = pos;
            Date = new CollapseCode().setPeriod(period,getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id,customer_id,from,to,page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
        else if(pos == 0){
            period_index = pos;
            from_date.setText(custom_from);
            to_date.setText(custom_to);
            from = custom_from;
            to = custom_to;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerCategoryProfits(ip,db, branch_id,customer_id,from,to,page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }

        }
        else if(pos == 1){
            from_date.setText("2008-01-01");
            from = "2008-01-01";

            Calendar cal = Calendar.getInstance();
            current_year = cal.get(Calendar.YEAR);
            current_year = current_year + 10;
            to = current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerCategoryProfits(ip,db,branch_id,customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            period_spinner_layout.setVisibility(View.GONE);
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            period_spinner_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the sibling tab this fragment. If none exists, a bare instance without arguments is
     * created and stored.
     */
    public static TCustomerCategoryProfit getInstance() {
        if (fragment==null){
            fragment=new TCustomerCategoryProfit();
        }
        return fragment;
    }

    /**
     * Does nothing before the view exists. Otherwise a changed selection reaches onItemSelected,
     * which loads the range for that position.
     */
    public void setPeriodSpinner(int pos) {
        if(period_spinner != null){
            period_spinner.setSelection(pos);
        }
    }
}
