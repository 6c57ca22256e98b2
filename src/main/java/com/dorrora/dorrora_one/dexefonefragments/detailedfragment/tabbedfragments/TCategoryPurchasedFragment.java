/*
 * Shows one category's purchase rows in a paged list for a date range, which comes from the
 * fragment arguments, the period spinner, the two date pickers, or a sibling fragment. Each
 * request goes through CallingOrangeService, which is built with this fragment and answers through
 * passDetailedCategoryMonthPurchase or passDate. The first page builds the adapter. Any page with
 * 15 or more rows makes the next page be requested at once, and this repeats until a shorter page
 * sets data_loaded. The fields page, first_time, data_loaded, connection_failed and state carry
 * this paging across callbacks, and every range change resets them and cancels the pending call
 * before asking for page 1. Range and period changes are also passed on after 500 ms to the sold
 * and transactions fragments through their static getInstance.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.DetailedCategoryAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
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
 * One class handles the date-field, show, retry and network-failure clicks, both DatePickerDialog
 * results and the period spinner selection, so each handler tells its source apart by view id or
 * by flag_date.
 */
public class TCategoryPurchasedFragment extends BaseFragment implements View.OnClickListener,DatePickerDialog.OnDateSetListener,AdapterView.OnItemSelectedListener {

    TextView category_name_text;
    RecyclerView recycler_view;
    LinearLayout no_data,period_layout;
    ProgressBar progress_bar;

    CallingOrangeService calling_orange_service;
    String category_name,ip,db,from,to,state,currency,period;
    // page is the first parameter of the rest api and is incremented when data exceeds 15 rows
    int category_id,page = 1,period_index;
    DetailedCategoryAdapter adapter;
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_purchase;
    /**
     * data_loaded turns true after an empty or short page, which means no more pages. first_time
     * tells the next result to rebuild the adapter instead of appending. connection_failed is set
     * by showRetryLayout and stops the scroll listener from showing the progress bar.
     * menu_inflated guards refresh1, because results can arrive before onCreateOptionsMenu has
     * run.
     */
    boolean data_loaded,first_time = true,with_custom,menu_inflated,connection_failed;
    TextView from_date, to_date;
    ArrayAdapter<String> period_adapter;
    LinearLayoutManager linearLayoutManager;
    LinearLayout net_fail;
    private SearchView searchView;
    RelativeLayout retry_layout;
    SpannableString refresh_item;
    Typeface typeface;
    CardView show, show_card;
    DatePickerDialog DatePickerDialog;

    Bundle bundle;
    PassDataInterface passDataInterface;
    View view;
    ViewGroup container;
    Calendar c = Calendar.getInstance();
    String myFormat;
    SimpleDateFormat sdf;
    CustomSearchableSpinner period_spinner;
    String Date[];
    /**
     * Holds the instance most recently made by newInstance or getInstance, so the sibling
     * fragments can reach this one without a reference of their own.
     */
    public static TCategoryPurchasedFragment fragment;
    /**
     * The latest page as delivered by the service. After the first page,
     * detailed_category_month_purchase is that same list object, and later pages are appended to
     * it.
     */
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_purchase1;
    ArrayList<DateModel> date_data;
    HashMap<String, Object> user;
    SharedPreference shared_preference;
    String lang;
    /**
     * 0 sends the next picked date to from_date, 1 sends it to to_date; it is set when a date
     * field is clicked.
     */
    int flag_date;

    SpannableString msg;

    TextView searchText;
    ImageView search_icon;
    int position;

    /**
     * The range from the arguments, kept apart from from and to so that spinner position 0 in
     * custom mode can restore it after other periods have overwritten them.
     */
    String custom_from,custom_to;

    private int current_year;
    MenuItem refresh1;

    public TCategoryPurchasedFragment() {
    }

    /**
     * Packs the values into the argument bundle read in onCreateView, and also stores the new
     * instance in the static field that getInstance returns.
     */
    public static TCategoryPurchasedFragment newInstance(String category_name, int category_id, String ip ,String db, String from, String to,boolean with_custom) {
        fragment = new TCategoryPurchasedFragment();
        Bundle args = new Bundle();
        args.putString("category_name",category_name);
        args.putInt("category_id",category_id);
        args.putString("ip",ip);
        args.putString("db",db);
        args.putString("from",from);
        args.putString("to",to);
        args.putBoolean("with_custom",with_custom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, the fields survive activity recreation, while onCreateView
        // still inflates and wires fresh views each time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        bundle = this.getArguments();// to retrieve passed category_name and category_id
        this.container = container;
        setHasOptionsMenu(true);

        // The currency label is read only for a logged-in user and is chosen by the language code;
        // for any other code it keeps its previous value.
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        if(shared_preference.Loged_In()){
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            if(lang.equals("ar"))
                currency = (String) user.get("Egp");
            else if(lang.equals("en"))
                currency = (String) user.get("Egpp");
        }

        // This typeface is applied to the refresh title, the search text and every toast this
        // class shows.
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan (new CustomTypefaceSpan("", typeface), 0, refresh_item.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if(bundle != null){
            category_name = bundle.getString("category_name");
            category_id = bundle.getInt("category_id");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            // The same from and to values are copied into custom_from and custom_to so the passed
            // range can be restored later.
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            with_custom = bundle.getBoolean("with_custom");
        }

        passDataInterface = this;
        // Results for the requests made through this service come back into this fragment's pass
        // methods.
        calling_orange_service = new CallingOrangeService(this);

        view = inflater.inflate(R.layout.detailed_category_fragment,container,false);
        setDetailedCategory();

        // One dialog serves both date fields and starts on the date held in c when the view is
        // created; flag_date decides which field gets the result.
        DatePickerDialog = new DatePickerDialog(getActivity(),TCategoryPurchasedFragment.this ,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the formatted digits and separators independent of the device locale,
        // which matters because the text of these fields is sent as the request range.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Set before refresh1 is assigned; the result handlers test it before touching refresh1.
        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem item = menu.findItem(R.id.refresh_item);
        // setTitle returns the same item, which is kept so loads can disable it and results can
        // enable it again.
        refresh1 = item.setTitle(refresh_item);
        // mutate gives this item its own drawable state, so the color filter does not change other
        // users of the same icon resource.
        refresh1.getIcon().mutate().setColorFilter(getResources().getColor(R.color.border), PorterDuff.Mode.SRC_IN);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView1 = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView = searchView1;
        // The search view starts expanded but without focus, so no keyboard opens, and it filters
        // as text changes rather than on submit.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(3);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setEnabled(false);

        searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        search_icon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        searchText.setTypeface(typeface);
        // With its image removed and clicks disabled, the close button cannot clear or collapse
        // the search field.
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);

        search(searchView);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.refresh_item){
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads page 1 for the current from and to. The pending call is cancelled first so a late
     * page cannot be appended to the fresh list, and the controls stay disabled until a result
     * arrives.
     */
    void Refresh()
    {

        cancelPendingPageCalls();

        refresh1.setEnabled(false);
        searchText.setText("");
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);

        // The adapter is detached before the lists are cleared, and both lists are cleared because
        // after the first page they may be the same object.
        recycler_view.setAdapter(null);

        if (detailed_category_month_purchase != null)
        {
            detailed_category_month_purchase.clear();
        }

        if (detailed_category_month_purchase1 != null)
        {
            detailed_category_month_purchase1.clear();
        }

        first_time = true;// because we need to do the steps done in first opening the application again
        page = 1;
        data_loaded = false;
        connection_failed = false;

        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);

        // Without a network no request is made; only the refresh item is re-enabled and a toast is
        // shown.
        if(new CollapseCode().isNetworkAvailable(getActivity())){
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
        }
        else{
            if(getActivity() != null){
                String no_netwrok = getResources().getString(R.string.no_netwrok);
                msg = new SpannableString(no_netwrok);
                msg.setSpan (new CustomTypefaceSpan("", typeface), 0, msg.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
            }

            refresh1.setEnabled(true);
        }
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already runs on every change.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is only created when a first page has rows, so this guard keeps an
                // empty or not yet loaded list away from it.
                if(detailed_category_month_purchase != null && detailed_category_month_purchase.size() != 0)
                    adapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    /**
     * Finds the views, wires the listeners and gives the period spinner one of two adapters; it
     * must run before any handler that uses these view fields.
     */
    private void setDetailedCategory() {
        period_layout = view.findViewById(R.id.period_layout);
        period_spinner = view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        show_card = (CardView) view.findViewById(R.id.show);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);

        // with_custom decides both the adapter and, in onItemSelected, which handler reads the
        // positions, so the two must stay matched.
        if(with_custom){
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }
        else{
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }

        category_name_text = view.findViewById(R.id.category_name_text);
        recycler_view = view.findViewById(R.id.recycler_view);
        retry_layout = view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Any touch on the list hides the keyboard, and returning false lets the list still
        // scroll.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        category_name_text.setText(category_name);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        net_fail.setOnClickListener(this);
    }

    /**
     * Re-enables the range controls on every answer. A failed answer shows the retry layout; any
     * other state is treated as data and goes either to the first-page path or to the append path,
     * depending on first_time.
     */
    @Override
    public void passDetailedCategoryMonthPurchase(ArrayList<DetailedCategorySalePurchaseModel> detailed_category_model, String state) {
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_category_month_purchase1 = detailed_category_model;

        show_card.setEnabled(true);
        period_spinner.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);

        // Any state other than these two strings is treated as data.
        if(state.equals("unsuccess") ||  state.equals("failed")){
            showRetryLayout();
        }
        else{
            if(first_time)
                setDetailed_category_dataFirstTime();
            else
                setDetailedCategoryData();
        }
    }

    /**
     * Only the progress bar and retry layout change; the current page number is left as it is so a
     * retry can ask for the same page again.
     */
    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;
        if(menu_inflated)
            refresh1.setEnabled(true);
    }

    /**
     * Appends a later page. An empty or short page ends the paging, while a full page requests the
     * next one right away.
     */
    private void setDetailedCategoryData() {
        if(detailed_category_month_purchase1.size() == 0){
            data_loaded = true;
            if(menu_inflated)
                refresh1.setEnabled(true);
        }
        else{
            if(detailed_category_month_purchase1.size() < 15) {
                detailed_category_month_purchase.addAll(detailed_category_month_purchase1);
                data_loaded = true;
                // The insert range starts at the old size. For example, a second full page turns
                // 15 rows into 30 and notifies 15 rows from position 15; a third page of 7 then
                // notifies 7 rows from position 30 and sets data_loaded.
                adapter.notifyItemRangeInserted(detailed_category_month_purchase.size() - detailed_category_month_purchase1.size(), detailed_category_month_purchase1.size());
                if(menu_inflated)
                    refresh1.setEnabled(true);
            }
            else{
                detailed_category_month_purchase.addAll(detailed_category_month_purchase1);
                adapter.notifyItemRangeInserted(detailed_category_month_purchase.size() - detailed_category_month_purchase1.size(), detailed_category_month_purchase1.size());
                // A full page of 15 rows may not be the last, so loading goes on without waiting
                // for a scroll.
                getRestDetailedCategoryData();
            }
        }
    }

    private void setDetailed_category_dataFirstTime() {
        // first time method is called here because if the number of data exceeds 15 it will call rest api but if not it is not needed
        first_time = false;
        // The shown list is the first page's own list object, and later pages are appended into
        // it.
        detailed_category_month_purchase = detailed_category_month_purchase1;
        if(detailed_category_month_purchase.size() != 0){
            adapter = new DetailedCategoryAdapter(detailed_category_month_purchase,"detailed_category_month_purchase",getActivity(),currency);
            recycler_view.setAdapter(adapter);

            // This listener only shows the progress bar while pages are still expected; the
            // requests themselves are chained from results. Its page parameter hides the field of
            // the same name.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if(!data_loaded && !connection_failed){
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });

            // A first page under 15 rows holds all the data, so paging stops here.
            if(detailed_category_month_purchase.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if(menu_inflated)
                    refresh1.setEnabled(true);
            }
            else{
                getRestDetailedCategoryData();
            }
        }
        else{
            // An empty first page shows the no-data layout and ends paging.
            if(detailed_category_month_purchase.size() == 0){
                data_loaded = true;
                no_data.setVisibility(View.VISIBLE);
                if(menu_inflated)
                    refresh1.setEnabled(true);
            }
        }
    }

    /**
     * After a success the page number moves forward before the request. After a failure the same
     * page is asked for again, so a retry after page 3 failed requests page 3 once more, and a
     * failed first page is retried as page 1 while first_time is still true.
     */
    private void getRestDetailedCategoryData() {
        if(state.equals("success"))
            calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,++page);
        else
            calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.from_date:
                // The dialog opens before flag_date is set, which still works because the date
                // arrives later in onDateSet.
                DatePickerDialog.show();
                flag_date = 0;
                break;

            case R.id.to_date:
                DatePickerDialog.show();
                flag_date = 1;
                break;

            case R.id.show:
                showButton();
                break;

            // Restarts from page 1 with the current from and to, and disables the range controls
            // until the answer arrives.
            case R.id.net_fail:
                if(new CollapseCode().isNetworkAvailable(getActivity())){
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);

                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    page = 1;
                    calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
                }
                else{
                    if(getActivity() != null){
                        String no_netwrok = getResources().getString(R.string.no_netwrok);
                        msg = new SpannableString(no_netwrok);
                        msg.setSpan (new CustomTypefaceSpan("", typeface), 0, msg.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Resumes paging through getRestDetailedCategoryData, so the page that failed is asked
            // for again.
            case R.id.retry_layout:
                if(new CollapseCode().isNetworkAvailable(getActivity())){
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);

                    retry_layout.setVisibility(View.GONE);
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    getRestDetailedCategoryData();
                }
                else{
                    if(getActivity() != null){
                        String no_netwrok = getResources().getString(R.string.no_netwrok);
                        msg = new SpannableString(no_netwrok);
                        msg.setSpan (new CustomTypefaceSpan("", typeface), 0, msg.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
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
        // The call is a static field on the service and is null until a request has been made.
        if (CallingOrangeService.month_purchase_call != null)
            CallingOrangeService.month_purchase_call.cancel();
    }

    /**
     * Unlike the other loaders, this one reads the range from the text of the date fields. It
     * resets paging, requests page 1, and after 500 ms sends the same range to the sold and
     * transactions fragments.
     */
    public void showButton(){

        page = 1;
        cancelPendingPageCalls();
        first_time = true;// because we need to do the steps done in first opening the application again

        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        if (new CollapseCode().isNetworkAvailable(getActivity())){
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);

            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from_date.getText().toString(),to_date.getText().toString(),page);
        }
        else{
            net_fail.setVisibility(View.VISIBLE);
        }

        //to make request to another 2 fragments (sold and transaction)
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This also runs when the network check failed, so the sibling fragments receive
                // the range and decide for themselves.
                TCategorySoldFragment.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
                TCategoryTransactionsFragment.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
            }
        },500);
    }

    /**
     * Called by sibling fragments with their range. The paging state is reset even when this
     * fragment has no view yet, and the range is not sent on again, so the siblings do not call
     * each other in a loop.
     */
    public void anotherShowButton(String from , String to){
        page = 1;
        cancelPendingPageCalls();
        first_time = true;

        if (recycler_view == null)
            return;
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        // from and to are set along with the field text so that a later refresh or retry uses this
        // range.
        from_date.setText(from);
        to_date.setText(to);
        this.from = from;
        this.to = to;

        if (new CollapseCode().isNetworkAvailable(getActivity())){
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);

            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
        }
        else{
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In landscape the period controls are hidden to give the list more room; other orientations
     * leave the layout as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            period_layout.setVisibility(View.GONE);
        }
        else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            period_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the answer holding the minimum and maximum dates, read from the first element only,
     * so a success needs a non-empty list. It fills in whichever bounds it can and then requests
     * page 1.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
        this.date_data = date_data;
        this.state = state;

        if(state.equals("success")){
            if(date_data.get(0).getMax_dt() != null){
                if(!date_data.get(0).getMax_dt().equals("")){
                    // substring keeps the first 10 characters, the yyyy-MM-dd part of a longer
                    // timestamp, so the value must be at least that long. An empty string leaves
                    // to unchanged.
                    to = date_data.get(0).getMax_dt().substring(0,10).trim();
                    to_date.setText(to);
                }
            }
            else{
                // With no maximum, the end becomes the last day of the year ten years ahead; for a
                // current year Y, to becomes Y plus 10 followed by -12-31.
                current_year = Calendar.getInstance().get(Calendar.YEAR);
                current_year = current_year + 10;
                to = "" + current_year;
                to = to + "-12-31";
                to_date.setText(to);
            }

            if(date_data.get(0).getMin_dt() != null){
                if(!date_data.get(0).getMin_dt().equals("")){
                    from = date_data.get(0).getMin_dt().substring(0,10).trim();
                    from_date.setText(from);
                }
            }
            else{
                // With no minimum, the same fixed start date used for the full-range period is
                // applied.
                from = "2008-01-01";
                from_date.setText(from);
            }

            net_fail.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            page = 1;
            calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
        }
        else{
            // On failure no rows are requested; the spinner is moved to a fixed position and the
            // date fields and show button are enabled again.
            progress_bar.setVisibility(View.GONE);
            period_spinner.setSelection(11);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            show_card.setEnabled(true);

            if(getActivity() != null){
                String failed = getResources().getString(R.string.failed);
                msg = new SpannableString(failed);
                msg.setSpan (new CustomTypefaceSpan("", typeface), 0, msg.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void passVerify(ArrayList<VerifyModel> verify, ArrayList<VerifyModel> companies_currency, String state) {

    }

    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> detailed_account_info_model, String state) {

    }

    /**
     * Only stores the picked date in the chosen field and in from or to; no request is made until
     * show is pressed. c keeps the last picked date, while the dialog still opens on the date it
     * was created with.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        c.set(Calendar.YEAR,year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if(flag_date == 0){
            from_date.setText(sdf.format(c.getTime()));
            from = from_date.getText().toString();
        }// this because we have two date fields
        else{
            to_date.setText(sdf.format(c.getTime()));
            to = to_date.getText().toString();
        }
    }

    /**
     * Every selection resets paging, cancels the pending call and clears the list before the
     * handler for the current spinner mode loads the new range. The position is then passed to the
     * sibling fragments 500 ms later.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.period_spinner:
                this.position = position;
                period_spinner.setEnabled(false);
                show_card.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                cancelPendingPageCalls();
                first_time = true;// because we need to do the steps done in first opening the application again

                recycler_view.setAdapter(null);
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);

                // The item's text is what CollapseCode.setPeriod turns into a range.
                period = parent.getItemAtPosition(position).toString();

                if(with_custom)
                    CategoryPurchasedPeriodSpinnerWithCustom(position,period);
                else
                    CategoryPurchasedPeriodSpinner(position,period);

                // apply the same period to the sold and transactions fragments
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnotherPeriodSpinner();
                    }
                },500);

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Both siblings receive the same position. In this class, setPeriodSpinner ignores such a call
     * until its spinner exists.
     */
    private void setAnotherPeriodSpinner(){
        TCategorySoldFragment.getInstance().setPeriodSpinner(position);
        TCategoryTransactionsFragment.getInstance().setPeriodSpinner(position);
    }

    /**
     * Without the custom entry, position 0 means the full range from the fixed start date to the
     * end of the year ten years ahead, and any other position is resolved by setPeriod into a from
     * and to pair.
     */
    private void CategoryPurchasedPeriodSpinner(int position, String period) {
        if(position != 0){
            period_index = position;

            Date = new CollapseCode().setPeriod(period,getActivity());
            from = Date[0];
            to = Date[1];

            from_date.setText(from);
            to_date.setText(to);

            // When offline, only this branch enables the date fields and show button again, so a
            // range can still be entered by hand.
            if (new CollapseCode().isNetworkAvailable(getActivity())){
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
            }
            else{
                net_fail.setVisibility(View.VISIBLE);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
                show_card.setEnabled(true);
            }
        }
        else{
            from_date.setText("2008-01-01");
            current_year = Calendar.getInstance().get(Calendar.YEAR);
            current_year = current_year + 10;
            to = "" + current_year;
            to = to + "-12-31";
            to_date.setText(to);
            from = "2008-01-01";
            if (new CollapseCode().isNetworkAvailable(getActivity())){
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
            }
            else{
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With the custom entry, position 0 restores the range from the arguments, position 1 is the
     * full range, and position 2 or higher is resolved by setPeriod. So position numbers mean
     * different ranges than in the non-custom handler.
     */
    private void CategoryPurchasedPeriodSpinnerWithCustom(int position, String period) {
        if(position == 0 || position == 1){
            if(position == 0){
                period_index = position;
                from_date.setText(custom_from);
                to_date.setText(custom_to);
                from = custom_from;
                to = custom_to;

                if (new CollapseCode().isNetworkAvailable(getActivity())){
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
                }
                else{
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
            else if(position == 1){
                from_date.setText("2008-01-01");
                current_year = Calendar.getInstance().get(Calendar.YEAR);
                current_year = current_year + 10;
                to = "" + current_year;
                to = to + "-12-31";
                to_date.setText(to);
                from = "2008-01-01";

                if (new CollapseCode().isNetworkAvailable(getActivity())){
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
                }
                else{
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
        }
        else{
            period_index = position;
            Date = new CollapseCode().setPeriod(period,getActivity());
            from = Date[0];
            to = Date[1];

            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())){
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCategoryMonthPurchase(ip,db,category_id,from,to,page);
            }
            else{
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * If no instance exists, one is created without arguments, so its bundle values stay unset
     * until newInstance is used; callers must check for views, as setPeriodSpinner does.
     */
    public static TCategoryPurchasedFragment getInstance() {
        if (fragment == null)
        {
            fragment = new TCategoryPurchasedFragment();
        }

        return fragment;
    }

    /**
     * The null check lets sibling fragments send a position before this fragment's view is
     * created; a selection made here goes through onItemSelected like one made by the user.
     */
    public void setPeriodSpinner(int position){
        if(period_spinner != null)
            period_spinner.setSelection(position);
    }
}
