/*
 * Shows one category's transactions for a date range as a searchable list, fetching every page
 * from the service one after another. A query starts from a period choice, a date search, the
 * refresh item, a retry click or a call from another tab. Each reply reaches
 * passDetailedCategoryMonthTransition, which builds the adapter from the first page, appends later
 * pages and asks for the next page while replies keep coming back with 15 or more rows. The fields
 * first_time, page and state carry this paging between calls, and every new query resets them and
 * cancels the shared in-flight call first. Period choices and searched dates are passed to
 * TCategorySoldFragment and TCategoryPurchasedFragment half a second later through their static
 * instances, and this class offers the same hooks through its own.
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
import com.dorrora.dorrora_one.adapters.DetailedCategoryAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryTransitionModel;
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
 * Receives service replies through the pass... overrides, the picked date through onDateSet and
 * period choices through onItemSelected. The controls it disables before a request are enabled
 * again in passDetailedCategoryMonthTransition.
 */
public class TCategoryTransactionsFragment extends BaseFragment implements View.OnClickListener,
         DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener{



    /**
     * The first list is the one the adapter shows and grows page by page; the second holds only
     * the batch from the latest reply. After the first page of a query both point to the same
     * list, because the first-page path assigns one to the other.
     */
    ArrayList<DetailedCategoryTransitionModel> detailed_category_month_transaction,detailed_category_month_transaction1;
    DatePickerDialog datepickerdialog;
    TextView from_date, to_date ;
    CardView show,show_card;
    LinearLayoutManager linearLayoutManager;
    Calendar myCalendar = Calendar.getInstance();
    SimpleDateFormat sdf;
    String myFormat;
    RecyclerView recycler_view;
    String from,to;
    int category_id;
    String category_name;
    ArrayList<DateModel> date_data ;
    DetailedCategoryAdapter adapter;
    String ip, db;
    CustomSearchableSpinner period_spinner;
    ArrayAdapter<String> period_adapter;
    String[] Date;
    /**
     * The range from the arguments, kept apart from from and to so position 0 of the with-custom
     * period list can restore it after other ranges were used.
     */
    String custom_from,custom_to;
    String period;
    /**
     * Status of the latest reply; getRestDetailedCategoryData moves to the next page only when it
     * is "success", so a retry after a failure asks for the same page again.
     */
    String state;
    Bundle bundle;
    TextView category_name_text;
    /**
     * Latest instance made by newInstance or getInstance; the other tab fragments reach this one
     * through it.
     */
    public static  TCategoryTransactionsFragment fragment;
    ViewGroup container;
    LinearLayout no_data, net_fail, period_layout;
    RelativeLayout retry_layout;
    /**
     * True until the first reply of a query is handled; it decides whether a reply creates the
     * adapter or is appended to the list.
     */
    boolean first_time = true;
    /**
     * flag_date tells onDateSet which field the open picker fills (0 is from, any other value is
     * to); page is the page number of the current query and starts at 1.
     */
    int current_year,flag_date,page = 1;
    ProgressBar progress_bar;

    PassDataInterface passDataInterface;
    CallingOrangeService calling_orange_service;

    /**
     * data_loaded marks that the last page has arrived and connection_failed that a page failed;
     * either one stops the scroll listener from showing the progress bar. menu_inflated guards
     * uses of refresh, which is null until the options menu is built.
     */
    boolean data_loaded, connection_failed, menu_inflated;
    View view;
    SharedPreference shared_preference;
    String currency;
    HashMap<String,Object> user;
    String lang;
    Typeface typeface;
    SpannableString refresh_item,msg;
    MenuItem refresh;
    SearchView searchView;
    TextView searchText;
    ImageView search_icon;
    /**
     * period_index is the last period whose range was applied and is put back on the spinner when
     * passDate fails; position is the latest selected index, forwarded to the other tabs.
     */
    int period_index,position;
    boolean with_custom;
    /**
     * Each call replaces the static instance, so getInstance afterwards returns the fragment built
     * by the most recent call.
     */
    public  static  TCategoryTransactionsFragment newInstance(String category_name,int category_id, String ip, String db, String from, String to, boolean with_custom)
    {
        fragment = new TCategoryTransactionsFragment();
        Bundle args = new Bundle();
        args.putString("category_name", category_name);
        args.putInt("category_id", category_id);
        args.putString("ip", ip);
        args.putString("db", db);
        args.putString("from", from);
        args.putString("to", to);
        args.putBoolean("with_custom", with_custom);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its lists and paging state, when the activity is re-created,
        // for example on rotation.
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        bundle = this.getArguments();
        this.container = container;
        setHasOptionsMenu(true);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        if(shared_preference.Loged_In())
        {
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            if(lang.equals("ar"))
                currency = (String) user.get("Egp");
            else if(lang.equals("en"))
                currency = (String) user.get("Egpp");
        }
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan (new CustomTypefaceSpan("" , typeface), 0, refresh_item.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Arguments are read before setDetailedCategory runs below, because it needs with_custom
        // to choose the period list and category_name for the header.
        if(bundle != null)
        {
            category_name = bundle.getString("category_name");
            category_id = bundle.getInt("category_id");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            // The passed range is stored twice: from and to change with every query, while
            // custom_from and custom_to keep the passed range for the custom period entry.
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            with_custom = bundle.getBoolean("with_custom");
        }
        passDataInterface = this;
        // The service is given this fragment, whose pass... overrides handle what it sends back.
        calling_orange_service = new CallingOrangeService(this);

        view = inflater.inflate(R.layout.detailed_category_fragment, container, false);
        setDetailedCategory();
        // The picker is built once and opens on the date myCalendar held when the view was
        // created.
        datepickerdialog = new DatePickerDialog(getActivity(),
                this, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the formatted digits in ASCII even under an Arabic device locale, since
        // these strings are shown in the date fields and sent as query bounds.
        sdf = new SimpleDateFormat(myFormat, Locale.US);


        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Set first, so later replies know the refresh item exists before they enable it.
        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        refresh = menu.findItem(R.id.refresh_item);
        refresh.setTitle(refresh_item);
        refresh.getIcon().mutate().setColorFilter(getResources().getColor(R.color.border),PorterDuff.Mode.SRC_IN);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Expanded so the text field is shown at once, then unfocused so the keyboard does not
        // open when the menu appears.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchText = (TextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        search_icon = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchText.setTypeface(typeface);
        // The close button is disabled and its image removed, so the field cannot be collapsed or
        // cleared through it.
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);
        search(searchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.refresh_item)
        {
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts the current from and to range at page 1, clearing both lists and the search text.
     * The controls stay disabled until a reply reaches passDetailedCategoryMonthTransition;
     * without a network only the refresh item is enabled again.
     */
    void Refresh() {

        if (CallingOrangeService.category_trans_call != null)
            CallingOrangeService.category_trans_call.cancel();
        // The adapter is detached before its list is cleared below, so the view does not keep
        // showing rows that are gone.
        recycler_view.setAdapter(null);
        refresh.setEnabled(false);
        searchText.setText("");
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        if (detailed_category_month_transaction != null)
            detailed_category_month_transaction.clear();
        if (detailed_category_month_transaction1 != null)
            detailed_category_month_transaction1.clear();
        first_time = true;
        page = 1;
        refresh.setEnabled(false);
        data_loaded = false;
        connection_failed = false;
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
        } else
        {
            if(getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            refresh.setEnabled(true);
        }
    }
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling; filtering
                // happens as the text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after a non-empty first page, so filtering is skipped
                // while the list is empty or missing; returning true marks the change as handled.
                if(detailed_category_month_transaction != null && detailed_category_month_transaction.size() != 0)
                    adapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    /**
     * Binds the views, wires click, touch and selection listeners and fills the period spinner. No
     * request is sent here; data loads only from later events such as a period selection, a date
     * search, a refresh or a call from another tab.
     */
    private void setDetailedCategory() {

        period_layout = view.findViewById(R.id.period_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);

        show_card = (CardView) view.findViewById(R.id.show);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);
        // The with-custom list is handled with position 0 as the passed range and position 1 as
        // the whole range; the two branches differ only in which adapter they build.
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
        // 2 is Configuration.ORIENTATION_LANDSCAPE; when the view is created in landscape the
        // period controls are hidden 600 ms later, as onConfigurationChanged does on rotation.
        if(getActivity().getResources().getConfiguration().orientation == 2)
        {
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    period_layout.setVisibility(View.GONE);
                }
            }, 600);
        }

        category_name_text = (TextView) view.findViewById(R.id.category_name_text);


        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);

        retry_layout = (RelativeLayout) view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(this);
        // Hides the keyboard on any touch of the list; returning false lets the list still receive
        // the touch and scroll.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // hide keyboard
                InputMethodManager imm =  (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        category_name_text.setText(category_name);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(this);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);

    }

    /**
     * Replies of this kind are ignored on this screen.
     */
    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

    /**
     * Replies of this kind are ignored on this screen.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response,ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    /**
     * Receives one page of results. Controls are enabled again on every reply; "unsuccess" and
     * "failed" show the retry layout, and any other status goes to the first-page or append path
     * depending on first_time.
     */
    @Override
    public void passDetailedCategoryMonthTransition(ArrayList<DetailedCategoryTransitionModel> trans_month , String state) {
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_category_month_transaction1 = trans_month;
        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);
        if(state.equals("unsuccess") || state.equals("failed"))
        {
            showRetryLayout();
        }
        else
        {
              if(first_time)
                setDetailed_category_dataFirstTime();
            else
                setDetailedCategoryData();
        }
    }

    /**
     * connection_failed keeps the scroll listener from showing the progress bar until a retry
     * clears it, and refresh is enabled so the user can start over.
     */
    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;
        if(menu_inflated)
            refresh.setEnabled(true);
    }

    /**
     * Appends a later page. A batch under 15 rows is taken as the last; 15 or more asks for the
     * next page. Example: replies of 15, 15 and 7 rows give the adapter on page 1, then 15 rows
     * inserted at position 15, then 7 rows inserted at position 30, after which data_loaded is
     * set. An empty batch means the page before it already held the last rows.
     */
    private void setDetailedCategoryData() {

        if (detailed_category_month_transaction1.size() == 0) {
            data_loaded = true;
            if(menu_inflated)
                refresh.setEnabled(true);

        }
        else if (detailed_category_month_transaction1.size() < 15)
        {
            // Adding to the adapter's own list is what makes the new rows show once the insert is
            // notified.
            detailed_category_month_transaction.addAll(detailed_category_month_transaction1);
            data_loaded = true;
            // Both calls pass the position where the newly added batch starts and the size of
            // that batch.
            adapter.notifyItemRangeInserted(detailed_category_month_transaction.size() - detailed_category_month_transaction1.size(), detailed_category_month_transaction1.size());
            if(menu_inflated)
                refresh.setEnabled(true);

        } else
        {
            detailed_category_month_transaction.addAll(detailed_category_month_transaction1);
            adapter.notifyItemRangeInserted(detailed_category_month_transaction.size() - detailed_category_month_transaction1.size(), detailed_category_month_transaction1.size());
            getRestDetailedCategoryData();
        }
    }

    /**
     * Handles the first page of a query; the batch list itself becomes the adapter's list, which
     * later pages extend. An empty first page shows the no-data view instead of an adapter.
     */
    private void setDetailed_category_dataFirstTime() {
        first_time = false;
        detailed_category_month_transaction = detailed_category_month_transaction1;
        if(detailed_category_month_transaction.size() != 0) {
            adapter = new DetailedCategoryAdapter(detailed_category_month_transaction,getActivity(),"detailed_category_month_transaction",currency);
            recycler_view.setAdapter(adapter);
            // Paging does not depend on scrolling: pages are requested back to back from the reply
            // handlers, and this listener only shows the progress bar while more pages are still
            // due.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                    if (!data_loaded && !connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (detailed_category_month_transaction.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if(menu_inflated)
                    refresh.setEnabled(true);
            } else {
                getRestDetailedCategoryData();
            }

        } else {
            if (detailed_category_month_transaction.size() == 0) {
                no_data.setVisibility(View.VISIBLE);
                data_loaded = true;
                if(menu_inflated)
                    refresh.setEnabled(true);
            }

        }
    }

    /**
     * Reads the latest reply's state: after "success" it moves to the next page, otherwise it
     * sends the current page again. Example: a failure on page 3 leaves page at 3, so a click on
     * the retry layout asks for page 3 again and its rows are appended.
     */
    private void getRestDetailedCategoryData() {

        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
        } else {
            calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
        }
    }

    @Override
    public void onClick(View v) {
    switch (v.getId())
    {
        // show() does not block, so flag_date is set before the user can pick a date and onDateSet
        // reads the right value.
        case (R.id.from_date):
            datepickerdialog.show();
            flag_date = 0;
            break;
        case (R.id.to_date):
            datepickerdialog.show();
            flag_date = 1;
            break;
        case (R.id.show):
            showButton();
            break;
        // Retry after an offline query: restarts at page 1 with the stored from and to; first_time
        // was already set by the query that showed this view.
        case (R.id.net_fail):
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                show_card.setEnabled(false);
                period_spinner.setEnabled(false);
                net_fail.setVisibility(View.GONE);
                progress_bar.setVisibility(View.VISIBLE);
                page = 1;
                calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
            } else
            {
                if(getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
            break;

        // Retry after a failed reply: clears connection_failed and resumes through
        // getRestDetailedCategoryData, so a failed first page is fetched again as a first page and
        // a failed later page is appended.
        case (R.id.retry_layout):
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                show_card.setEnabled(false);
                period_spinner.setEnabled(false);
                retry_layout.setVisibility(View.GONE);
                connection_failed = false;
                progress_bar.setVisibility(View.VISIBLE);
                getRestDetailedCategoryData();
            } else
            {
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
     * Queries the range shown in the date fields; onDateSet and the period handlers keep from and
     * to equal to that text, and later pages of the query use those fields. Whether or not a
     * request went out, the same range is passed to the other two tabs 500 ms later.
     */
    public void showButton() {

        // A request still in flight is cancelled first, so its late page is not taken as the
        // first page of this query.
        if (CallingOrangeService.category_trans_call != null)
            CallingOrangeService.category_trans_call.cancel();
        page = 1;
        first_time = true;
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from_date.getText().toString(), to_date.getText().toString(), page, lang);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                TCategorySoldFragment.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());
                TCategoryPurchasedFragment.getInstance().anotherShowButton(from_date.getText().toString(),to_date.getText().toString());

            }
        }, 500);
    }

    /**
     * Applies a range chosen in another tab. from and to are set before the request so later pages
     * of this query use the same range.
     */
    public void anotherShowButton(String from,String to) {

        // This method may be called on an instance whose view was never created. The views and
        // the service are only set up in onCreateView, so nothing is done in that case.
        if(recycler_view == null)
            return;
        page = 1;
        if (CallingOrangeService.category_trans_call != null)
            CallingOrangeService.category_trans_call.cancel();
        first_time = true;
        this.from = from;
        this.to = to;
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        from_date.setText(from);
        to_date.setText(to);
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Applies a reply carrying the data's date bounds. On success each bound comes from the first
     * record, or from a fixed fallback when it is null, while a blank bound keeps the current
     * value; then page 1 of the new range is requested. On failure the spinner goes back to
     * period_index and a toast is shown.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {


            this.date_data = date_data;
            this.state = state;
            if (state.equals("success")) {
                if (date_data.get(0).getMax_dt() != null) {
                    if(!date_data.get(0).getMax_dt().equals(""))
                    {
                        to = date_data.get(0).getMax_dt().substring(0,10).trim();
                        to_date.setText(to);
                    }

                } else {
                    // With no upper bound the range ends on December 31 ten years after the
                    // current year.
                    current_year = Calendar.getInstance().get(Calendar.YEAR);
                    current_year += 10;
                    to = current_year+"-12-31";
                    to_date.setText(to);
                }

                if (date_data.get(0).getMin_dt() != null) {
                    if(!date_data.get(0).getMin_dt().equals(""))
                    {
                        from = date_data.get(0).getMin_dt().substring(0,10).trim();
                        from_date.setText(from);
                    }
                } else {
                    from = "2008-01-01";
                    from_date.setText(from);
                }

                net_fail.setVisibility(View.GONE);
                progress_bar.setVisibility(View.VISIBLE);
                // page is reset because page 1 is requested below and later pages count on from
                // it.
                page = 1;
                calling_orange_service.getDetailedCategoryMonthTransition(ip,db,category_id ,from, to, 1,lang);
            } else {
                progress_bar.setVisibility(View.GONE);
                period_spinner.setSelection(period_index);
                if(getActivity() != null)
                {
                    msg = new SpannableString(getResources().getString(R.string.failed));
                    msg.setSpan (new CustomTypefaceSpan("" , typeface), 0, msg.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                }

                }
        }

    /**
     * The month argument is zero-based, as Calendar.MONTH expects, so it is set unchanged. Picking
     * a date only fills a field and from or to; nothing is fetched until show is pressed.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        if(flag_date == 0)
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

    /**
     * A selection cancels the in-flight call and starts a fresh query at page 1, with controls
     * disabled until a reply arrives. 500 ms later the selected index is passed to the other tabs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
     if (((Spinner) parent).getId() == R.id.period_spinner)
        {
            this.position = pos;
            period_spinner.setEnabled(false);
            show_card.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);

            if (CallingOrangeService.category_trans_call != null)
                CallingOrangeService.category_trans_call.cancel();
            first_time = true;
            recycler_view.setAdapter(null);
            page = 1;
            net_fail.setVisibility(View.GONE);
            retry_layout.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            // The item's label is kept because CollapseCode.setPeriod works out the range from it.
            period = parent.getItemAtPosition(pos).toString();
            if (with_custom)
                CategoryTransactionPeriodSpinnerWithCustom(pos, period);
            else
                CategoryTransactionPeriodSpinner(pos, period);

         new Handler().postDelayed(new Runnable() {
             public void run() {
                 setAnotherPeriodSpinner();
             }
         }, 500);
        }

    }
    private void setAnotherPeriodSpinner()
    {
        TCategorySoldFragment.getInstance().setPeriodSpinner(position);
        TCategoryPurchasedFragment.getInstance().setPeriodSpinner(position);
    }
    /**
     * Without the custom entry, position 0 is the whole range, from a fixed start date to December
     * 31 ten years after the current year; any other position takes its range from
     * CollapseCode.setPeriod, whose array holds from and then to.
     */
    private void CategoryTransactionPeriodSpinner(int pos,String period) {
        {
            if (pos != 0) {
                period_index = pos;
                Date = new CollapseCode().setPeriod(period, getActivity());
                from = Date[0];
                to = Date[1];
                from_date.setText(from);
                to_date.setText(to);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }// end if condition
            else {// else in  case all period

                from_date.setText("2008-01-01");
                from = "2008-01-01";
                current_year = Calendar.getInstance().get(Calendar.YEAR);
                current_year += 10;
                to = current_year+"-12-31";
                to_date.setText(to);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }

            }


        }
    }
    /**
     * With the custom entry, position 0 restores the range passed in the arguments, position 1 is
     * the whole range and higher positions go through CollapseCode.setPeriod. Only position 0 and
     * positions above 1 update period_index.
     */
    private void CategoryTransactionPeriodSpinnerWithCustom(int pos,String period) {
        {
            if (pos != 0 && pos != 1)
            {
                period_index = pos;
                Date = new CollapseCode().setPeriod(period, getActivity());
                from = Date[0];
                to = Date[1];
                from_date.setText(from);
                to_date.setText(to);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }// end if condition
            else if(pos == 0)
            {
                period_index = pos;
                from_date.setText(custom_from);
                to_date.setText(custom_to);
                from = custom_from;
                to = custom_to;

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
            else if( pos == 1)
            {   from_date.setText("2008-01-01");
                from = "2008-01-01";
                current_year = Calendar.getInstance().get(Calendar.YEAR);
                current_year += 10;
                to = current_year+"-12-31";
                to_date.setText(to);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthTransition(ip, db, category_id, from, to, page, lang);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Hides the period controls in landscape and shows them in portrait; any other orientation
     * value leaves them as they are.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            period_layout.setVisibility(View.GONE);
        }else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            period_layout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Returns the latest instance, or makes a bare one without arguments whose view is never
     * created; anotherShowButton and setPeriodSpinner check their views for null for that case.
     */
    public static TCategoryTransactionsFragment getInstance() {
        if(fragment == null)
            fragment = new TCategoryTransactionsFragment();
        return fragment;
    }
    /**
     * The null check skips instances whose view was never created, such as one made by getInstance
     * alone.
     */
    public void setPeriodSpinner(int pos){
        if(period_spinner != null)
            period_spinner.setSelection(pos);
    }
}
