/*
 * Shows the invoice profit rows of one category for a date range, fetched page by page through
 * CallingOrangeService and listed in a RecyclerView with a search filter. The range comes from the
 * fragment arguments, the period spinner, the two date pickers or the sibling customer tab. Show,
 * the spinner, Refresh and anotherShowButton cancel the running call, reset page and first_time,
 * and request page 1. Replies land in PassDetailedCategoryInvoiceProfit: the first page builds the
 * adapter, later pages are appended, and each page of 15 or more rows requests the next at once,
 * so one range loads as a chain of calls that a short page ends. Show and spinner changes are
 * passed to TCategoryCustProfitFragment after a 500 ms delay, while anotherShowButton and
 * setPeriodSpinner take the same kind of values from outside.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.DatePickerDialog;
import android.app.SearchManager;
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
import com.dorrora.dorrora_one.model.DateModel;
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
 * The fragment is its own click, date-set and spinner listener; onClick and onItemSelected tell
 * the source apart by view id, and onDateSet relies on flag_date.
 */
public class TCategoryInvoiceProfitFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        AdapterView.OnItemSelectedListener
{
    View view;
    RecyclerView recycler_view;
    TextView category_name_text;
    LinearLayoutManager linearLayoutManager;
    DetailedCategoryAdapter adapter;
    /**
     * detailed_category_invoice_profit is the list the adapter shows, and it grows as pages are
     * appended; detailed_category_invoice_profit1 is only the latest reply, and after the first
     * page both point to the same list object until the next reply replaces the second.
     */
    ArrayList<DetailedCategoryProfitModel> detailed_category_invoice_profit,detailed_category_invoice_profit1;
    ProgressBar progress_bar;
    LinearLayout net_fail,no_data;
    SharedPreference shared_preference;
    HashMap<String, Object> user;
    Typeface typeface;
    String currency,ip,db,category_name,lang;
    int category_id;
    RelativeLayout retry_layout;
    /**
     * page is the number of the last page requested; it goes back to 1 for a new range and only
     * advances in getRestDetailedCategoryInvoiceProfit after a "success" reply.
     */
    int page = 1;
    /**
     * state holds the status of the last reply from either callback and decides whether the next
     * request advances the page; from and to are the range sent with every request.
     */
    String state,from,to;
    /**
     * first_time sends the next reply down the first-page path that creates the adapter;
     * data_loaded marks that a short or empty page ended the chain, connection_failed marks a
     * failed page, and the scroll listener shows the progress bar only while neither is set.
     */
    boolean first_time = true,data_loaded,connection_failed;
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;
    SpannableString  msg,refresh_item;
    ViewGroup container;
    MenuItem refresh;
    CardView show;
    CustomSearchableSpinner period_spinner;
    ArrayAdapter<String> period_adapter;
    TextView from_date,to_date;
    /**
     * One Calendar is reused for every pick; onDateSet overwrites only its year, month and day.
     */
    Calendar myCalendar = Calendar.getInstance();
    int current_year;
    String[] Date;
    /**
     * custom_from and custom_to keep the range from the arguments, so spinner position 0 can bring
     * it back after other choices overwrite from and to.
     */
    String myFormat,custom_from,custom_to,period;
    DatePickerDialog datepickerdialog;
    SimpleDateFormat sdf;
    /**
     * flag_date tells onDateSet which field the shared dialog is editing, 0 for from and 1 for to;
     * period_index is the last spinner position stored by onItemSelected and is restored when a
     * date-range lookup fails; position is the latest selection handed to the customer tab.
     */
    int flag_date,period_index,position;
    ArrayList<DateModel> date_data;
    /**
     * Guards the uses of the refresh item in the reply paths, because refresh stays null until
     * onCreateOptionsMenu runs.
     */
    boolean menu_inflated;
    Bundle  bundle;
    SearchView searchView;
    TextView searchText;
    ImageView search_icon;

    /**
     * Being static, it points at one instance at a time: the latest one made by newInstance or
     * getInstance.
     */
    public static TCategoryInvoiceProfitFragment fragment;

    /**
     * Puts the range and connection values into the arguments that onCreateView reads back, and
     * records the new fragment in the static field so getInstance returns this same object
     * afterwards.
     */
    public static  TCategoryInvoiceProfitFragment newInstance(String category_name, int category_id, String ip,String db,String from,String to,String lang){

        fragment = new TCategoryInvoiceProfitFragment();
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

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why the values travel in the arguments bundle instead.
     */
    public TCategoryInvoiceProfitFragment(){

        //Required Constructor
    }

    /**
     * Returns the recorded instance, or a fresh one with no arguments and no view; the public
     * methods called from outside check for a missing view before touching widgets.
     */
    public static TCategoryInvoiceProfitFragment getInstance(){
        if(fragment == null){
            fragment = new TCategoryInvoiceProfitFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as page, from and to
        // survive while onCreateView rebuilds the view.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads settings and builds the widgets but sends no request itself; loading starts from
        // the spinner callback, Show, Refresh or a retry.
        bundle = getArguments();
        this.container = container;
        setHasOptionsMenu(true);
        shared_preference  = new SharedPreference(getActivity().getApplicationContext());
        if (shared_preference.Loged_In()) {

            user = shared_preference.getUserData();
            // lang comes from the saved user data and picks the currency label; for any value
            // other than "ar" or "en", currency keeps its previous value.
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
        // The span applies the app font to the whole refresh title.
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (bundle != null)
        {
            this.category_name= bundle.getString("category_name");
            this.category_id = bundle.getInt("category_id");
            this.ip = bundle.getString("ip");
            this.db = bundle.getString("db");
            this.from = bundle.getString("from");
            this.to = bundle.getString("to");
            // A second copy of the argument range, kept apart from from and to, which later steps
            // overwrite.
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
        }
        passDataInterface = this;
        // The service is given this fragment; the overridden PassDetailedCategoryInvoiceProfit and
        // passDate below are where its replies are handled.
        calling_orange_service = new CallingOrangeService(TCategoryInvoiceProfitFragment.this);
        view = inflater.inflate(R.layout.detailed_category_fragment, container, false);
        setDetailedCategoryInvoiceProfit();
        // One dialog, opened on today's date, serves both date fields.
        datepickerdialog = new DatePickerDialog(getActivity(),this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device language, so the yyyy-MM-dd text
        // copied into from and to has one fixed form.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        refresh = menu.findItem(R.id.refresh_item);
        refresh.setTitle(refresh_item);
        // mutate gives this item its own drawable, so the color filter does not tint other users
        // of the same icon resource.
        refresh.getIcon().mutate().setColorFilter(getResources().getColor(R.color.border), PorterDuff.Mode.SRC_IN);
        SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem search_item = menu.findItem(R.id.action_search);
        searchView = (SearchView) search_item.getActionView();
        // setIconified(false) opens the field at once, and clearFocus keeps it from taking focus
        // and raising the keyboard.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchText = searchView.findViewById(R.id.search_src_text);
        search_icon =  searchView.findViewById(R.id.search_close_btn);
        searchText.setTypeface(typeface);
        // Disabling the close button and removing its image leaves the field with no clear
        // control; Refresh empties it in code.
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);
        search(searchView);
    }

    private void search(SearchView searchView) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // The adapter field is assigned only when a first page has rows, so filtering is
                // skipped while the list is missing or empty.
                if ( detailed_category_invoice_profit != null &&  detailed_category_invoice_profit.size() != 0 )
                {
                    adapter.getFilter().filter(newText);
                }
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

    /**
     * Reloads the current range from page 1. The controls stay disabled while the request runs;
     * every reply re-enables the date controls, but refresh waits until the chain ends or fails.
     */
    private void Refresh()
    {
        // Cancelling first keeps a reply still in flight from being handled as the new first page
        // once first_time is reset.
        if (CallingOrangeService.detailed_cate_invoice_profit_call != null) {
            CallingOrangeService.detailed_cate_invoice_profit_call.cancel();
        }
        recycler_view.setAdapter(null);
        searchText.setText("");
        // The lists are still null when no reply has arrived yet.
        if ( detailed_category_invoice_profit != null)
        {
            detailed_category_invoice_profit.clear();
        }
        if (detailed_category_invoice_profit1 != null)
        {
            detailed_category_invoice_profit1.clear();
        }
        first_time = true;
        page  = 1;
        data_loaded = false;
        connection_failed = false;
        refresh.setEnabled(false);
        period_spinner.setEnabled(false);
        show.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        CollapseCode collapse_code = new CollapseCode();
        Boolean network_ok = collapse_code.isNetworkAvailable(getActivity());
        if (network_ok)
        {
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
        }
        else
        {
            if (getActivity() != null)
            {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            // Without a network nothing was requested, so no reply will re-enable the controls; it
            // is done here right away.
            refresh.setEnabled(true);
            period_spinner.setEnabled(true);
            show.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
        }
    }

    /**
     * Finds and wires the widgets of the inflated view; it must run before any reply, because the
     * reply paths use these fields.
     */
    private void setDetailedCategoryInvoiceProfit()
    {
        category_name_text = view.findViewById(R.id.category_name_text);
        recycler_view = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        retry_layout = view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(TCategoryInvoiceProfitFragment.this);
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touching the list hides the keyboard; returning false leaves the touch to the
                // list so it still scrolls.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        from_date.setOnClickListener(TCategoryInvoiceProfitFragment.this);
        to_date.setOnClickListener(TCategoryInvoiceProfitFragment.this);
        show = view.findViewById(R.id.show);
        show.setOnClickListener(TCategoryInvoiceProfitFragment.this);
        period_spinner = view.findViewById(R.id.period_spinner);
        // Position 0 and 1 of these items have fixed meanings in onItemSelected; the other items
        // are labels that CollapseCode.setPeriod turns into ranges.
        period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(0);
        period_spinner.setOnItemSelectedListener(TCategoryInvoiceProfitFragment.this);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        category_name_text.setText(category_name);
        progress_bar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(TCategoryInvoiceProfitFragment.this);
        no_data = view.findViewById(R.id.no_data);
    }

    @Override
    public void PassDetailedCategoryInvoiceProfit(ArrayList<DetailedCategoryProfitModel> detailed_category_invoice_profit1, String state)
    {
        // Handles one page reply. The date controls are re-enabled on every reply, failed or not;
        // "unsuccess" and "failed" show the retry layout and leave page unchanged, and any other
        // state goes to the first-page or next-page path according to first_time.
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        this.detailed_category_invoice_profit1 = detailed_category_invoice_profit1;
        show.setEnabled(true);
        period_spinner.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        if (state.equals("unsuccess") || state.equals("failed"))
        {
            showRetryLayout();
        }
        else
        {
            if (first_time)
            {
                setDetailed_category_invoice_profitFirstTime();
            }
            else
            {
                setDetailedCategory_Invoice_Profit_Response();
            }
        }
    }

    private void setDetailedCategory_Invoice_Profit_Response() {

        // Handles a page after the first. An empty page, or one under 15 rows, ends the chain and
        // re-enables refresh; a page of 15 or more is appended and the next one is requested at
        // once. For instance, replies of 15, 15 and 10 rows with state "success" request pages 1,
        // 2 and 3 and leave 40 rows shown.
        if (detailed_category_invoice_profit1.size() == 0)
        {
            data_loaded = true;
            if (menu_inflated)
            {
                refresh.setEnabled(true);
            }
        }
        else if (detailed_category_invoice_profit1.size() < 15)
        {
            int start = detailed_category_invoice_profit.size();
            this.detailed_category_invoice_profit.addAll(detailed_category_invoice_profit1);
            data_loaded = true;
            // Pages are appended to the same list the adapter holds, so new rows start at the
            // list size before appending; the second argument is the size of the new page.
            adapter.notifyItemRangeInserted(start, detailed_category_invoice_profit1.size());
            if (menu_inflated)
            {
                refresh.setEnabled(true);
            }

        }
        else
        {
            int start = detailed_category_invoice_profit.size();
            this.detailed_category_invoice_profit.addAll(detailed_category_invoice_profit1);
            adapter.notifyItemRangeInserted(start, detailed_category_invoice_profit1.size());
            getRestDetailedCategoryInvoiceProfit();
        }
    }

    private void setDetailed_category_invoice_profitFirstTime()
    {

        // The first reply list itself becomes the adapter's data, so later addAll calls on
        // detailed_category_invoice_profit change what the adapter shows and only need range
        // notifications.
        first_time = false;
        this.detailed_category_invoice_profit = detailed_category_invoice_profit1;
        if (detailed_category_invoice_profit.size() != 0)
        {
            adapter = new DetailedCategoryAdapter(detailed_category_invoice_profit,currency,"detailed_category_invoice_profit",getActivity());
            recycler_view.setAdapter(adapter);
            // This listener fetches nothing; pages come from the reply chain, and it only shows
            // the progress bar while loading is neither finished nor failed.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener((linearLayoutManager)) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);

                }
            });
            // A first page under 15 rows means no further page is requested.
            if (detailed_category_invoice_profit.size() < 15)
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
                getRestDetailedCategoryInvoiceProfit();
            }
        }
        else if (detailed_category_invoice_profit.size() == 0)
        {
            no_data.setVisibility(View.VISIBLE);
            data_loaded = true;
            if (menu_inflated)
            {
                refresh.setEnabled(true);
            }

        }
    }


    private void getRestDetailedCategoryInvoiceProfit()
    {
        // Advances page only after a "success" reply; for any other state it asks again for the
        // same page. After a failure the retry layout lands here with state "failed" or
        // "unsuccess", so a page 3 that failed is requested again as page 3.
        if (state.equals("success"))
        {
            page++;
            calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
        }
        else
        {
            calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
        }
    }

    private void showRetryLayout()
    {
        // Marks the chain as stopped by a failure; rows already appended stay shown, and a retry
        // resumes from the failed page.
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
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
            // Retry continues the chain at the failed page and keeps the rows shown, while
            // net_fail below starts over at page 1.
            case R.id.retry_layout:
            {
                CollapseCode collapse_code = new CollapseCode();
                Boolean network_ok = collapse_code.isNetworkAvailable(getActivity());
                if(network_ok)
                {
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show.setEnabled(false);
                    period_spinner.setEnabled(false);
                    retry_layout.setVisibility(View.GONE);
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    getRestDetailedCategoryInvoiceProfit();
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
                // show returns without waiting for a pick, so flag_date is set before the user can
                // choose and onDateSet reads the right value.
                datepickerdialog.show();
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
            // net_fail appears when a new range could not be requested without a network, so this
            // request starts the current range again from page 1.
            case R.id.net_fail:
            {
                CollapseCode collapse_code = new CollapseCode();
                Boolean network_ok = collapse_code.isNetworkAvailable(getActivity());
                if (network_ok)
                {
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show.setEnabled(false);
                    period_spinner.setEnabled(false);
                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    page = 1;
                    calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,1,lang);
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

        // Loads the range now held in from and to, such as dates just picked in onDateSet, from
        // page 1, then hands the date texts to the customer tab; the hand-off is posted even when
        // there is no network.
        if (CallingOrangeService.detailed_cate_invoice_profit_call != null) {
            CallingOrangeService.detailed_cate_invoice_profit_call.cancel();
        }
        page = 1;
        first_time = true;
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        CollapseCode collapse_code =new CollapseCode();
        Boolean network_ok = collapse_code.isNetworkAvailable(getActivity());
        if (network_ok)
        {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
        }
        else
        {
            net_fail.setVisibility(View.VISIBLE);
        }
        //important call for setting values in other daterangepicker spinner in customer fragment ==================////
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TCategoryCustProfitFragment.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
            }
        },500);

    }


    //applies the dates chosen in the other tab and reloads the data for them
    public void anotherShowButton(String from,String to)
    {
        // Called from the customer tab; it uses the passed dates and stores them as this tab's
        // from and to, so later pages use the same range.
        this.from = from;
        this.to = to;
        page = 1;
        // from, to, page and first_time are set before the view check, so an instance with no view
        // still keeps the range even though no request is sent.
        if (CallingOrangeService.detailed_cate_invoice_profit_call != null) {
            CallingOrangeService.detailed_cate_invoice_profit_call.cancel();
        }
        first_time = true;
        if (recycler_view == null)
            return;
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // The dates arrive as text from outside, so the fields are filled here; nothing is
        // forwarded back to the other tab, which keeps this call from echoing the range back.
        from_date.setText(from);
        to_date.setText(to);
        CollapseCode collapse_code =new CollapseCode();
        Boolean network_ok = collapse_code.isNetworkAvailable(getActivity());
        if (network_ok)
        {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
        }
        else
        {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    //receives the available date range, shows it and reloads the data for it
    @Override
    public void passDate(ArrayList<DateModel> date_data,ArrayList<DateModel> instalment_date, String state) {

        this.date_data = date_data;
        this.state = state;
        if (state.equals("success"))
        {
            // Only the first DateModel is read, with max becoming to and min becoming from. A null
            // date falls back to the wide default range, while an empty string leaves the previous
            // value in place.
            if (date_data.get(0).getMax_dt() != null)
            {
                if (!date_data.get(0).getMax_dt().equals(""))
                {
                    // The value needs at least ten characters for substring; the first ten are the
                    // length of the yyyy-MM-dd form used by sdf.
                    to = date_data.get(0).getMax_dt().substring(0,10).trim();
                    to_date.setText(to);
                }

            }
            else
            {
                current_year  = Calendar.getInstance().get(Calendar.YEAR);
                // The upper bound is the last day of December ten years after the current year,
                // the same bound spinner position 1 uses.
                current_year = current_year + 10;
                to = current_year + "-12-31";
                to_date.setText(to);
            }
            if (date_data.get(0).getMin_dt() != null)
            {
                if (!date_data.get(0).getMin_dt().equals(""))
                {
                    from = date_data.get(0).getMin_dt().substring(0,10).trim();
                    from_date.setText(from);
                }
            }
            else
            {
                // This is the same fixed start that spinner position 1 uses.
                from = "2008-01-01";
                from_date.setText(from);
            }
            net_fail.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            page  = 1;
            calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,1,lang);
        }
        else
        {
            progress_bar.setVisibility(View.GONE);
            // On failure the spinner returns to the last stored period position and no new request
            // is sent.
            period_spinner.setSelection(period_index);
            if (getActivity() != null)
            {
                msg = new SpannableString(getResources().getString(R.string.failed));
                msg.setSpan(new CustomTypefaceSpan("",typeface),0,msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePicker months are 0-based, the same convention as Calendar.MONTH, so the value is
        // set without adjustment; no request is sent until Show is pressed.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (flag_date == 0)
        {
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


        // A selection cancels the running call, clears the list and starts again at page 1.
        // Position 0 restores the argument range, position 1 runs from a fixed start to ten years
        // ahead, and any other position turns its label into a range through
        // CollapseCode.setPeriod.
        Spinner spinner = (Spinner) adapterView;
        int selected_Spinner_Id = spinner.getId();
        switch (selected_Spinner_Id)
        {
            case  R.id.period_spinner:
                this.position = position;
                if (CallingOrangeService.detailed_cate_invoice_profit_call != null) {
                    CallingOrangeService.detailed_cate_invoice_profit_call.cancel();
                }
                period_spinner.setEnabled(false);
                show.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                first_time = true;
                recycler_view.setAdapter(null);
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                if (position != 0 && position != 1)
                {

                    // period_index is stored for position 0 and positions from 2 up; position 1
                    // leaves it as it was, so a failed passDate restores the earlier choice.
                    this.period_index = position;
                    period = adapterView.getItemAtPosition(position).toString();
                    Date = new CollapseCode().setPeriod(period,getActivity());
                    from = Date[0];
                    to = Date[1];
                    from_date.setText(from);
                    to_date.setText(to);
                    CollapseCode collapseCode = new CollapseCode();
                    boolean ok = collapseCode.isNetworkAvailable(getActivity());
                    if (ok)
                    {
                        progress_bar.setVisibility(View.VISIBLE);

                        calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
                    }
                    else
                    {
                        net_fail.setVisibility(View.VISIBLE);
                    }
                }
                else if (position == 1)
                {
                    // Without an activity the network cannot be checked, so only net_fail is
                    // shown.
                    if (getActivity() != null)
                    {
                        from = "2008-01-01";
                        from_date.setText(from);
                        current_year  = Calendar.getInstance().get(Calendar.YEAR);
                        current_year = current_year + 10;
                        to = current_year + "-12-31";
                        to_date.setText(to);
                        CollapseCode collapseCode = new CollapseCode();
                        boolean ok = collapseCode.isNetworkAvailable(getActivity());
                        if (ok)
                        {
                            progress_bar.setVisibility(View.VISIBLE);
                            calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
                        }
                        else
                        {
                            net_fail.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        net_fail.setVisibility(View.VISIBLE);
                    }

                }
                else if (position == 0)
                {
                    this.period_index = position;
                    from_date.setText(custom_from);
                    to_date.setText(custom_to);
                    from = custom_from;
                    to = custom_to;
                    CollapseCode collapseCode = new CollapseCode();
                    boolean ok = collapseCode.isNetworkAvailable(getActivity());
                    if (ok)
                    {
                        progress_bar.setVisibility(View.VISIBLE);
                        calling_orange_service.getDetailedCategoryInvoiceProfit(ip,db,category_id,from,to,page,lang);
                    }
                    else
                    {
                        net_fail.setVisibility(View.VISIBLE);
                    }
                }
                //to get some time to load data and then call method of another tabbed fragment with delay of some time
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
        TCategoryCustProfitFragment.getInstance().setPeriodSpinner(position);
    }


    public void setPeriodSpinner(int previous_spinner_position) {
        if(period_spinner!= null) {
            // Moving this spinner to a different position triggers onItemSelected above, which
            // reloads this tab and posts its own position back; the null check covers an instance
            // whose view was never created.
            period_spinner.setSelection(previous_spinner_position);
        }
    }

    /**
     * Left empty: losing the selection keeps the current range and list.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
