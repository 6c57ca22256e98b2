/*
 * Shows one category's profit per customer, fetched page by page over a range set by the date
 * pickers and show button, or by the period spinner. PassDetailedCategoryCustomerProfit builds the
 * adapter from the first page or appends later ones. A full page of 15 rows requests the next at
 * once, so pages arrive as a chain until a shorter one. A new range, period or refresh cancels the
 * call in flight and restarts at page 1. Through the static field, this tab and the invoice profit
 * tab pass a changed range or period to each other after 500 ms.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.DatePickerDialog;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.DetailedCategoryAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryProfitModel;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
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
 * Customer profit tab of the category profit screen. It pages through
 * getDetailedCategoryCustProfit and keeps its dates and period in step with the invoice profit
 * tab (TCategoryInvoiceProfitFragment).
 */
public class TCategoryCustProfitFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        AdapterView.OnItemSelectedListener
{
    View view;
    RecyclerView recycler_view;
    TextView category_name_text;
    LinearLayoutManager linearLayoutManager;
    DetailedCategoryAdapter adapter;
    /**
     * The first list backs the adapter and gathers every page; the second holds only the page last
     * received.
     */
    ArrayList<DetailedCategoryProfitModel> detailed_category_cust_profit,detailed_category_cust_profit1;
    ProgressBar progress_bar;
    LinearLayout net_fail,no_data;
    SharedPreference shared_preference;
    HashMap<String, Object> user;
    Typeface typeface;
    String currency,ip,db,category_name,lang;
    int category_id;
    RelativeLayout retry_layout;
    /**
     * The page last requested, starting at 1.
     */
    int page = 1;
    /**
     * state is the status of the last callback; from and to are the range sent with each request.
     */
    String state,from,to;
    /**
     * first_time picks between building the adapter and appending; data_loaded marks the end of
     * the chain; connection_failed is set while retry shows, and with data_loaded it stops
     * onLoadMore from showing the progress bar.
     */
    boolean first_time = true,data_loaded,connection_failed;
    CallingOrangeService calling_orange_service;
    SpannableString  msg,refresh_item;
    ViewGroup container;
    MenuItem refresh;
    CardView show;
    CustomSearchableSpinner period_spinner;
    ArrayAdapter<String> period_adapter;
    TextView from_date,to_date;
    /**
     * Holds the last date picked; onDateSet writes the chosen day into it before formatting.
     */
    Calendar myCalendar = Calendar.getInstance();
    int current_year;
    /**
     * Receives the from and to strings of a named period.
     */
    String[] Date;
    /**
     * custom_from and custom_to keep the range from the arguments, so spinner position 0 can
     * restore it after from and to have changed.
     */
    String myFormat,custom_from,custom_to,period;
    DatePickerDialog datepickerdialog;
    SimpleDateFormat sdf;
    /**
     * flag_date tells onDateSet which field to fill, 0 for from and 1 for to; position is the last
     * spinner position, sent on to the other tab.
     */
    int flag_date,period_index,position;
    /**
     * Set in onCreateOptionsMenu; guards the uses of refresh made by the paging callbacks.
     */
    boolean menu_inflated;
    Bundle  bundle;
    SearchView searchView;
    TextView searchText;
    ImageView search_icon;

    /**
     * Holds the instance last made by newInstance or getInstance; the invoice profit tab uses it
     * to reach this tab.
     */
    public static TCategoryCustProfitFragment fragment;

    /**
     * Each call replaces the static instance with the new fragment.
     */
    public static  TCategoryCustProfitFragment newInstance(String category_name, int category_id, String ip,String db,String from,String to){

        fragment = new TCategoryCustProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_name",category_name);
        bundle.putInt("category_id",category_id);
        bundle.putString("ip",ip);
        bundle.putString("db",db);
        bundle.putString("from",from);
        bundle.putString("to",to);

        fragment.setArguments(bundle);
        return fragment;
    }

    public TCategoryCustProfitFragment(){

        //Required Constructor
    }

    /**
     * An instance made here has no arguments, so onCreateView leaves its ip, db, category and
     * dates unset.
     */
    public static TCategoryCustProfitFragment getInstance(){
        if(fragment == null){
            fragment = new TCategoryCustProfitFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is kept when the activity is recreated, so its fields, and the
        // object the static field points at, stay the same.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundle = getArguments();
        this.container = container;
        setHasOptionsMenu(true);
        shared_preference  = new SharedPreference(getActivity().getApplicationContext());
        // Currency stays null when the user is not logged in or the stored language is neither
        // "ar" nor "en".
        if (shared_preference.Loged_In()) {

            user = shared_preference.getUserData();
            lang = (String) user.get("ar");

            if (lang.equals("ar")) {
                this.currency = (String) user.get("Egp");
            }
            else if (lang.equals("en")) {
                this.currency = (String) user.get("Egpp");
            }
        }
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (bundle != null)
        {
            this.category_name= bundle.getString("category_name");
            this.category_id = bundle.getInt("category_id");
            this.ip = bundle.getString("ip");
            this.db = bundle.getString("db");
            this.from = bundle.getString("from");
            this.to = bundle.getString("to");
            // Kept apart from from and to, which the pickers and the spinner overwrite.
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
        }
        calling_orange_service = new CallingOrangeService(TCategoryCustProfitFragment.this);
        // The views must exist before setDetailedCategoryCustProfit binds them; no request is sent
        // during this setup.
        view = inflater.inflate(R.layout.detailed_category_fragment, container, false);
        setDetailedCategoryCustProfit();
        // One dialog serves both date fields and opens on the current day; flag_date tells
        // onDateSet which field was tapped.
        datepickerdialog = new DatePickerDialog(getActivity(),this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits Western in any device language, so the strings sent to the
        // server keep the yyyy-MM-dd form.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        refresh = menu.findItem(R.id.refresh_item);
        refresh.setTitle(refresh_item);
        // mutate gives this item its own drawable state before tinting, so the shared icon is not
        // recoloured.
        refresh.getIcon().mutate().setColorFilter(getResources().getColor(R.color.border), PorterDuff.Mode.SRC_IN);
        MenuItem search_item = menu.findItem(R.id.action_search);
        searchView = (SearchView) search_item.getActionView();
        // Opened at once but without focus, so the keyboard stays hidden.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchText = searchView.findViewById(R.id.search_src_text);
        search_icon =  searchView.findViewById(R.id.search_close_btn);
        searchText.setTypeface(typeface);
        // Disabled and blanked, the close button can neither be seen nor collapse the search.
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);
        search(searchView);
    }

    private void search(SearchView searchView) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // False lets SearchView handle a submit as it would by default.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only once a non-empty first page has arrived.
                if ( detailed_category_cust_profit != null &&  detailed_category_cust_profit.size() != 0 )
                {
                    adapter.getFilter().filter(newText);
                }
                // True marks each change as handled.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.refresh_item)
        {
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    private void Refresh()
    {
        // A late page of the old query must not be appended to the list cleared below.
        if (CallingOrangeService.detailed_cate_cust_profit_call != null) {
            CallingOrangeService.detailed_cate_cust_profit_call.cancel();
        }
        // The adapter is detached before its backing list is cleared below.
        recycler_view.setAdapter(null);
        // Refresh is reached only from the menu item, so refresh and searchText exist here without
        // a menu_inflated check.
        searchText.setText("");
        if ( detailed_category_cust_profit != null)
        {
            detailed_category_cust_profit.clear();
        }
        if (detailed_category_cust_profit1 != null)
        {
            detailed_category_cust_profit1.clear();
        }
        first_time = true;
        page  = 1;
        data_loaded = false;
        connection_failed = false;
        // These controls stay off until the callback turns them on again.
        refresh.setEnabled(false);
        period_spinner.setEnabled(false);
        show.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        if (new CollapseCode().isNetworkAvailable(getActivity()))
        {
            progress_bar.setVisibility(View.VISIBLE);
            // The range on screen, held in from and to, is reloaded from page 1.
            calling_orange_service.getDetailedCategoryCustProfit(ip,db,category_id,from,to,page);
        }
        else
        {
            if (getActivity() != null)
            {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            // No request went out, so refresh is enabled again at once.
            refresh.setEnabled(true);
        }
    }

    private void setDetailedCategoryCustProfit()
    {
        category_name_text = view.findViewById(R.id.category_name_text);
        recycler_view = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        retry_layout = view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(TCategoryCustProfitFragment.this);
        // Any touch on the list hides the keyboard; returning false lets the list still scroll.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        // Both fields open the same dialog; onClick records which one through flag_date.
        from_date.setOnClickListener(TCategoryCustProfitFragment.this);
        to_date.setOnClickListener(TCategoryCustProfitFragment.this);
        show = view.findViewById(R.id.show);
        show.setOnClickListener(TCategoryCustProfitFragment.this);
        period_spinner = view.findViewById(R.id.period_spinner);
        // Position 0 is the custom range passed in and position 1 is the whole range; other
        // positions are named periods.
        period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(0);
        period_spinner.setOnItemSelectedListener(TCategoryCustProfitFragment.this);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        category_name_text.setText(category_name);
        progress_bar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(TCategoryCustProfitFragment.this);
        no_data = view.findViewById(R.id.no_data);
    }

    @Override
    public void PassDetailedCategoryCustomerProfit(ArrayList<DetailedCategoryProfitModel> detailed_category_cust_profit1, String state)
    {
        // Every callback, success or failure, turns the range controls back on.
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        // Kept as received; on a first page this same list becomes the backing list.
        this.detailed_category_cust_profit1 = detailed_category_cust_profit1;
        show.setEnabled(true);
        period_spinner.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        // state must be non-null, since it is compared with equals here and in
        // getRestDetailedCategoryCustProfit.
        if (state.equals("unsuccess") || state.equals("failed"))
        {
            showRetryLayout();
        }
        else
        {
            if (first_time)
            {
                setDetailed_category_cust_profitFirstTime();
            }
            else
            {
                setDetailedCategory_Cust_Profit_Response();
            }
        }
    }

    private void setDetailedCategory_Cust_Profit_Response() {

        // A page shorter than 15 rows is the last one; a full page asks for the next at once.
        if (detailed_category_cust_profit1.size() == 0)
        {
            // An empty later page means the previous page held exactly 15 rows: with 45 rows
            // shown, page 4 returns 0 and the load ends with nothing appended.
            data_loaded = true;
            if (menu_inflated)
            {
                refresh.setEnabled(true);
            }
        }
        else if (detailed_category_cust_profit1.size() < 15)
        {
            this.detailed_category_cust_profit.addAll(detailed_category_cust_profit1);
            data_loaded = true;
            // Example: with 30 rows shown, a page of 8 makes 38, so 8 rows are announced from
            // position 30 and the chain stops.
            adapter.notifyItemRangeInserted(detailed_category_cust_profit.size() - detailed_category_cust_profit1.size(), detailed_category_cust_profit1.size());
            if (menu_inflated)
            {
                refresh.setEnabled(true);
            }

        }
        else
        {
            this.detailed_category_cust_profit.addAll(detailed_category_cust_profit1);
            adapter.notifyItemRangeInserted(detailed_category_cust_profit.size() - detailed_category_cust_profit1.size(), detailed_category_cust_profit1.size());
            // The next page is asked for at once, without waiting for a scroll.
            getRestDetailedCategoryCustProfit();
        }
    }

    private void setDetailed_category_cust_profitFirstTime()
    {

        first_time = false;
        // The first page's list becomes the adapter's backing list; later pages are appended to it.
        this.detailed_category_cust_profit = detailed_category_cust_profit1;
        if (detailed_category_cust_profit.size() != 0)
        {
            adapter = new DetailedCategoryAdapter(getActivity(),detailed_category_cust_profit,currency,"detailed_category_cust_profit");
            recycler_view.setAdapter(adapter);
            // onLoadMore only shows the progress bar; the pages come from the callback chain.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener((linearLayoutManager)) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);

                }
            });
            // The same 15-row rule as for later pages: 15 or more asks for page 2, fewer ends the
            // load.
            if (detailed_category_cust_profit.size() < 15)
            {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated)
                {
                    refresh.setEnabled(true);
                }
            }
            else
            {
                getRestDetailedCategoryCustProfit();
            }
        }
        else if (detailed_category_cust_profit.size() == 0)
        {
            // An empty first page builds no adapter, so search filtering stays off.
            no_data.setVisibility(View.VISIBLE);
            data_loaded = true;
            if (menu_inflated)
            {
                refresh.setEnabled(true);
            }

        }
    }

    /**
     * After a successful page the page number is advanced; after a failure the same page is
     * requested again.
     */
    private void getRestDetailedCategoryCustProfit()
    {
        if (state.equals("success"))
        {
            page++;
            calling_orange_service.getDetailedCategoryCustProfit(ip,db,category_id,from,to,page);
        }
        else
        {
            calling_orange_service.getDetailedCategoryCustProfit(ip,db,category_id,from,to,page);
        }
    }

    private void showRetryLayout()
    {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        // Keeps onLoadMore from showing the progress bar while the retry view waits.
        connection_failed = true;
        if (menu_inflated)
        {
            refresh.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.retry_layout:
            {
                if(new CollapseCode().isNetworkAvailable(getActivity()))
                {
                    // The failed page is requested again because state is not "success";
                    // first_time is unchanged, so a failed first page still builds the adapter
                    // when it arrives.
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show.setEnabled(false);
                    period_spinner.setEnabled(false);
                    retry_layout.setVisibility(View.GONE);
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    getRestDetailedCategoryCustProfit();
                }
                else
                {
                    if (getActivity()!=null)
                    {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.from_date:
            {
                datepickerdialog.show();
                // show() does not block, and flag_date is set before the user can pick a date, so
                // onDateSet sees it.
                flag_date = 0;
                break;
            }
            case R.id.to_date:
            {
                datepickerdialog.show();
                flag_date = 1;
                break;
            }
            case R.id.show:
            {
                showButton();
                break;
            }
            case R.id.net_fail:
            {
                if (new CollapseCode().isNetworkAvailable(getActivity()))
                {
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show.setEnabled(false);
                    period_spinner.setEnabled(false);
                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    // Starts over at page 1 with the current from and to.
                    page = 1;
                    calling_orange_service.getDetailedCategoryCustProfit(ip,db,category_id,from,to,1);
                }
                else
                {
                    if (getActivity() != null)
                    {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void showButton()
    {

        // Cancelled first, so a late page of the old range is not shown under the new one.
        if (CallingOrangeService.detailed_cate_cust_profit_call != null) {
            CallingOrangeService.detailed_cate_cust_profit_call.cancel();
        }
        // Only the adapter is detached; first_time makes the next response replace the backing
        // list instead of appending.
        page = 1;
        first_time = true;
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        if (new CollapseCode().isNetworkAvailable(getActivity()))
        {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryCustProfit(ip,db,category_id,from,to,page);
        }
        else
        {
            // Offline, the controls are left as they are and net_fail offers a page-1 start.
            net_fail.setVisibility(View.VISIBLE);
        }
        // Keep the invoice profit tab on the same date range
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field texts are read when the runnable runs, 500 ms after the click, and
                // they are sent even when this tab was offline.
                TCategoryInvoiceProfitFragment.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
            }
        },500);

    }

    //applies the dates chosen in the other tab and reloads the data for them
    public void anotherShowButton(String from,String to)
    {
        if (CallingOrangeService.detailed_cate_cust_profit_call != null) {
            CallingOrangeService.detailed_cate_cust_profit_call.cancel();
        }
        page = 1;
        first_time = true;
        // When this instance's views were never created, only the cancel and the reset above take
        // effect.
        if (recycler_view == null)
            return;
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        from_date.setText(from);
        to_date.setText(to);
        // Later pages and retries use these fields, so they follow the new range too.
        this.from = from;
        this.to = to;
        if (new CollapseCode().isNetworkAvailable(getActivity()))
        {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            // This method does not pass the range on, so the exchange between the tabs ends here.
            calling_orange_service.getDetailedCategoryCustProfit(ip,db,category_id,from,to,page);
        }
        else
        {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePicker and Calendar both count months from 0, so month is stored as given.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (flag_date == 0)
        {
            // Picking a date only stores it; the show button sends the request.
            from_date.setText(sdf.format(myCalendar.getTime()));
            from = from_date.getText().toString();
        }
        else
        {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to = to_date.getText().toString();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        Spinner spinner = (Spinner) adapterView;
        switch (spinner.getId())
        {
            // Only this tab's spinner is handled; any other id does nothing.
            case  R.id.period_spinner:
                this.position = position;
                // The range controls stay off until the callback enables them.
                period_spinner.setEnabled(false);
                show.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                if (CallingOrangeService.detailed_cate_cust_profit_call != null) {
                    CallingOrangeService.detailed_cate_cust_profit_call.cancel();
                }
                first_time = true;
                // The list is reset as for a new range; first_time makes the next response replace
                // it.
                recycler_view.setAdapter(null);
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                // Positions 2 and up are named periods: their label goes to
                // CollapseCode.setPeriod, whose first and second results become from and to.
                if (position != 0 && position != 1)
                {
                    this.period_index = position;
                    period = adapterView.getItemAtPosition(position).toString();
                    Date = new CollapseCode().setPeriod(period,getActivity());
                    from = Date[0];
                    to = Date[1];
                    from_date.setText(from);
                    to_date.setText(to);
                }
                else if (position == 1)
                {
                    // Position 1 runs from the fixed start in the code to December 31 of the year
                    // ten years after the current one.
                    from = "2008-01-01";
                    from_date.setText(from);
                    current_year  = Calendar.getInstance().get(Calendar.YEAR);
                    current_year = current_year + 10;
                    to = current_year + "-12-31";
                    to_date.setText(to);
                }
                else
                {
                    // Position 0 restores the range received as arguments.
                    this.period_index = position;
                    from_date.setText(custom_from);
                    to_date.setText(custom_to);
                    from = custom_from;
                    to = custom_to;
                }
                if (new CollapseCode().isNetworkAvailable(getActivity()))
                {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryCustProfit(ip,db,category_id,from,to,page);
                }
                else
                {
                    // Offline, nothing is requested and net_fail offers a page-1 start.
                    net_fail.setVisibility(View.VISIBLE);
                }
                // After 500 ms the invoice profit tab's spinner is moved to the same position.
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
        // Moves the other tab's spinner to the position chosen here.
        TCategoryInvoiceProfitFragment.getInstance().setPeriodSpinner(position);
    }

    public void setPeriodSpinner(int previous_spinner_position) {
        // Null while this tab's views have not been created, so the position is dropped then.
        if(period_spinner!= null) {
            period_spinner.setSelection(previous_spinner_position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
