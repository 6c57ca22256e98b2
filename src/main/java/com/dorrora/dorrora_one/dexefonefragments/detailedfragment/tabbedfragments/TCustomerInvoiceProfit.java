/*
 * Shows a customer's invoice profits for a date range as a list that loads page by page through
 * CallingOrangeService, which answers each request by calling PassDetailedCustomerInvoiceProfit
 * with one page of rows and a state string. The range comes from the fragment arguments, the
 * period spinner or the two date pickers plus the show card. Every new query cancels the static
 * detailed_cust_invoice_profit_call, resets page to 1 and sets first_time, so the next response
 * builds a fresh adapter. After that, each full page of 15 rows requests the next one at once,
 * until a shorter or empty page ends the chain. Period and date choices are passed to
 * TCustomerCategoryProfit after 500 ms, and that tab calls back through setPeriodSpinner and
 * anotherShowButton.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.DatePickerDialog;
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
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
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
 * Invoice profit tab of the customer profit screen. It pages through
 * getDetailedCustomerInvoiceProfits and keeps its dates and period in step with the category
 * profit tab (TCustomerCategoryProfit).
 */
public class TCustomerInvoiceProfit extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {

    /**
     * from_date and to_date both show the chosen dates and open the picker when tapped; searchText
     * is the SearchView's text field, found only in onCreateOptionsMenu.
     */
    TextView from_date, to_date, searchText;
    DatePickerDialog datepickerdialog;
    Calendar myCalendar = Calendar.getInstance();
    String myFormat, from, to;
    SimpleDateFormat sdf;
    CustomSearchableSpinner period_spinner;
    /**
     * Tells onDateSet which field the picker is editing: 0 for from_date, any other value for
     * to_date.
     */
    int flag_date;
    HashMap<String, Object> user;
    String lang, currency;
    SharedPreference shared_preference;
    ArrayAdapter<String> period_adapter;
    RecyclerView recyclerView;
    ProgressBar progress_bar;
    /**
     * One-based page number sent with every request; new queries reset it to 1 and only
     * getRestCustomerInvoiceProfit moves it forward.
     */
    int page = 1;
    /**
     * data_loaded becomes true once a short or empty page ends the chain; connection_failed is
     * true while the retry layout is shown; the scroll listener checks both before showing the
     * progress bar.
     */
    boolean data_loaded, connection_failed;
    /**
     * State of the last response; the code compares it with "success", "unsuccess" and "failed".
     */
    String state;
    /**
     * detailed_cust_invoice_profit is the list the adapter shows and grows;
     * detailed_cust_invoice_profit1 holds only the page that arrived last.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_invoice_profit, detailed_cust_invoice_profit1;
    LinearLayoutManager linearLayoutManager;
    LinearLayout net_fail, no_data;
    RelativeLayout retry_layout;
    ViewGroup container;
    DetailedCustomerAdapter adapter;
    CallingOrangeService calling_orange_service;
    /**
     * position is the last period spinner position, passed on to the sibling tab by
     * setAnotherPeriodSpinner.
     */
    int current_year, period_index, position;
    String[] Date;
    LinearLayout period_spinner_layout;
    String ip, db, period;
    int customer_id, branch_id;
    /**
     * The range from the arguments, kept apart from from and to so that spinner position 0 can
     * bring it back after other choices have overwritten them.
     */
    String custom_from, custom_to;
    ImageView general_img, search_icon;
    TextView general_name;
    CardView show_card;
    Bundle bundle;
    View view;
    String customer_name;
    /**
     * While true, the next successful response replaces the list and builds a new adapter instead
     * of appending; each new query sets it back to true.
     */
    boolean first_time = true;
    /**
     * The last created instance; the category profit tab reaches this tab through getInstance.
     */
    public static TCustomerInvoiceProfit fragment;
    /**
     * refresh stays null until onCreateOptionsMenu runs, and responses can arrive before that, so
     * this flag guards each refresh.setEnabled call outside Refresh.
     */
    boolean menu_inflated;
    MenuItem refresh;
    SearchView searchView;
    Typeface typeface;
    /**
     * Menu title and toast texts, spanned with the custom font.
     */
    SpannableString refresh_item, msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps its fields when the activity is recreated, but onCreateView
        // still runs again and rebuilds every view.
        setRetainInstance(true);
    }

    public static TCustomerInvoiceProfit newInstance(String customer_name, int branch_id, int customer_id, String ip, String db, String from, String to) {
        // The static field makes this instance the one that getInstance returns to the sibling
        // tab.
        fragment = new TCustomerInvoiceProfit();

        // onCreateView reads the values back under these same keys.
        Bundle bundle = new Bundle();
        bundle.putString("customer_name", customer_name);
        bundle.putInt("customer_id", customer_id);
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putInt("branch_id", branch_id);

        fragment.setArguments(bundle);

        return fragment;
    }

    public TCustomerInvoiceProfit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, the fields keep their defaults: null strings and id 0.
        bundle = getArguments();
        this.container = container;

        setHasOptionsMenu(true);

        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        if (shared_preference.Loged_In()) {
            user = shared_preference.getUserData();
            // The language code is read from the "ar" key; it is also sent with every request,
            // as this report's rows carry language-dependent texts.
            lang = (String) user.get("ar");
            // currency is only set for "ar" or "en"; for any other language it stays null when the
            // adapter is built.
            if (lang.equals("ar")) {
                currency = (String) user.get("Egp");
            } else if (lang.equals("en")) {
                currency = (String) user.get("Egpp");
            }
        }

        // The font is loaded once per view creation and used for the menu title, the toasts and
        // the search text.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (bundle != null) {
            customer_name = bundle.getString("customer_name");
            customer_id = bundle.getInt("customer_id");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            // A missing branch id is sent as 0.
            branch_id = bundle.getInt("branch_id", 0);
        }

        calling_orange_service = new CallingOrangeService(this);

        // The view has to be inflated first, because setDetailedCustomerInvoiceProfits looks up
        // all its widgets in it.
        view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
        // onCreateView sends no request itself; the first load starts when the spinner reports its
        // selection to onItemSelected.
        setDetailedCustomerInvoiceProfits();

        datepickerdialog = new DatePickerDialog(getActivity(), this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";

        // Locale.US keeps the "yyyy-MM-dd" output in ASCII digits whatever the device language, so
        // the server always gets the same format.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        return view;
    }

    /**
     * Finds the widgets, hooks the click, touch and selection listeners to this fragment and fills
     * the header with the customer name.
     */
    private void setDetailedCustomerInvoiceProfits() {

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

        period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
        period_spinner.setAdapter(period_adapter);
        // Position 0 means the range passed in the arguments.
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

        // Touching the list hides the keyboard opened by the search field; returning false lets
        // the touch still scroll the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        net_fail.setOnClickListener(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Set first so that responses handled from now on may enable the refresh item.
        menu_inflated = true;

        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);

        refresh = menu.findItem(R.id.refresh_item).setTitle(refresh_item);
        // mutate keeps the tint on this menu's copy of the icon and off other users of the same
        // drawable.
        refresh.getIcon().mutate().setColorFilter(getResources().getColor(R.color.cust), PorterDuff.Mode.SRC_IN);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // Not iconified keeps the search field expanded, and clearFocus stops the keyboard from
        // opening with the menu.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setEnabled(false);

        searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(typeface);

        // The close button is disabled and gets no image, so the query can only be cleared by
        // editing the text.
        search_icon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);

        search(searchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.refresh_item) {
            // Refresh uses searchText and refresh, which exist here because this handler only runs
            // once the menu is built.
            Refresh();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the current from and to range from page 1, with every input disabled until the
     * response arrives.
     */
    private void Refresh() {

        first_time = true;
        page = 1;
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        recyclerView.setAdapter(null);

        // The query is cleared while the old list still backs the adapter, so the filter runs on
        // data that is about to be emptied.
        searchText.setText("");

        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);

        data_loaded = false;
        connection_failed = false;

        refresh.setEnabled(false);

        retry_layout.setVisibility(View.GONE);

        // A late page of the old query must not be appended to the cleared list.
        if (CallingOrangeService.detailed_cust_invoice_profit_call != null) {
            CallingOrangeService.detailed_cust_invoice_profit_call.cancel();
        }

        // The adapter was detached above, so these lists can be emptied in place; after the first
        // page both fields may point to the same list.
        if (detailed_cust_invoice_profit != null) {
            detailed_cust_invoice_profit.clear();
        }

        if (detailed_cust_invoice_profit1 != null) {
            detailed_cust_invoice_profit1.clear();
        }

        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
        } else {
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                refresh.setEnabled(true);
            }
        }
    }

    /**
     * Filters the loaded rows through the adapter's Filter on every change of the query text.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit to the SearchView's own handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // adapter is only created once a first page with rows has arrived, so filtering
                // waits until the list has rows.
                if (detailed_cust_invoice_profit != null && detailed_cust_invoice_profit.size() != 0) {
                    adapter.getFilter().filter(s);
                }

                return true;
            }
        });
    }

    /**
     * connection_failed keeps the scroll listener from showing the progress bar while the retry
     * layout is up.
     */
    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;

        if (menu_inflated) {
            refresh.setEnabled(true);
        }
    }

    @Override
    public void PassDetailedCustomerInvoiceProfit(ArrayList<DetailedCustomerModel> detailed_customer_invoice_profit, String state) {
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_cust_invoice_profit1 = detailed_customer_invoice_profit;

        show_card.setEnabled(true);
        period_spinner.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        // Only "unsuccess" and "failed" count as failures; any other state is treated as data, but
        // getRestCustomerInvoiceProfit moves to the next page only after "success".
        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_Customer_Invoice_Profit_FirstTime();
            } else {
                setDetailed_Customer_Invoice_Profit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.from_date:
                // flag_date can be set after show() because onDateSet only runs later, when the
                // user confirms a date.
                datepickerdialog.show();
                flag_date = 0;
                break;

            case R.id.to_date:
                datepickerdialog.show();
                flag_date = 1;
                break;

            case R.id.show:
                showButton();
                break;

            case R.id.net_fail:
                // Starts over from page 1 with the current from and to; first_time is left as the
                // failed query set it, so the response still builds the adapter.
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    page = 1;
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.retry_layout:
                // Asks again for the page that failed: the stored state is a failure state, so
                // getRestCustomerInvoiceProfit keeps the page number, e.g. if page 3 failed, page
                // 3 is requested again.
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    retry_layout.setVisibility(View.GONE);
                    connection_failed = false;

                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);

                    progress_bar.setVisibility(View.VISIBLE);
                    getRestCustomerInvoiceProfit();
                } else {
                    if (getActivity() != null) {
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
     * Runs the query for the current from and to, then gives the same dates to the category profit
     * tab.
     */
    private void showButton() {

        // Cancelling first keeps a late page of the old range from reaching the callback after
        // page has been reset.
        if (CallingOrangeService.detailed_cust_invoice_profit_call != null) {
            CallingOrangeService.detailed_cust_invoice_profit_call.cancel();
        }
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
            calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
        } else {
            // Offline, the list stays cleared and net_fail offers the retry.
            net_fail.setVisibility(View.VISIBLE);
        }

        // Keep the sibling category-profit tab on the same date range
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dates are read from the TextViews, and the sibling gets them even when this
                // tab could not send its own request.
                TCustomerCategoryProfit.getInstance().anotherShowButton(from_date.getText().toString(), to_date.getText().toString());
            }
        }, 500);
    }

    /**
     * Called from the sibling tab with the dates chosen there.
     */
    public void anotherShowButton(String from, String to) {
        // Unlike showButton, this path never calls the sibling, so the two tabs don't keep calling
        // each other.
        if (CallingOrangeService.detailed_cust_invoice_profit_call != null) {
            CallingOrangeService.detailed_cust_invoice_profit_call.cancel();
        }
        page = 1;
        first_time = true;
        // An instance whose view has not been created yet only resets page and first_time here;
        // the dates passed in are not stored.
        if (recyclerView == null)
            return;
        recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        from_date.setText(from);
        to_date.setText(to);
        // Later pages and retries use these fields, so they follow the new range too.
        this.from = from;
        this.to = to;

        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages forward only after a "success"; after a failure the same page is requested again.
     */
    private void getRestCustomerInvoiceProfit() {
        // state belongs to the last response, so this runs only after one has arrived: from the
        // retry layout or from the two list builders.
        if (state.equals("success")) {
            page++;
            calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
        } else {
            calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
        }
    }

    /**
     * Appends a later page to the adapter's list and decides whether the chain goes on.
     */
    private void setDetailed_Customer_Invoice_Profit() {

        // A page shorter than 15 rows is the last one; a full page asks for the next at once.
        if (detailed_cust_invoice_profit1.size() == 0) {
            data_loaded = true;
            if (menu_inflated) {
                refresh.setEnabled(true);
            }
        } else if (detailed_cust_invoice_profit1.size() < 15) {
            detailed_cust_invoice_profit.addAll(detailed_cust_invoice_profit1);
            data_loaded = true;
            // The inserted range starts at the old size, e.g. 15 rows plus a page of 7 gives size
            // 22, so 7 rows are inserted from index 15.
            adapter.notifyItemRangeInserted(detailed_cust_invoice_profit.size() - detailed_cust_invoice_profit1.size(), detailed_cust_invoice_profit1.size());

            if (menu_inflated) {
                refresh.setEnabled(true);
            }
        } else {
            detailed_cust_invoice_profit.addAll(detailed_cust_invoice_profit1);
            adapter.notifyItemRangeInserted(detailed_cust_invoice_profit.size() - detailed_cust_invoice_profit1.size(), detailed_cust_invoice_profit1.size());

            // data_loaded stays false here, as further pages are still on the way.
            getRestCustomerInvoiceProfit();

        }
    }

    private void setDetailed_Customer_Invoice_Profit_FirstTime() {

        // Cleared first so that the following pages of this query go to
        // setDetailed_Customer_Invoice_Profit.
        first_time = false;

        // The first page's list becomes the adapter's backing list; later pages are appended to it.
        detailed_cust_invoice_profit = detailed_cust_invoice_profit1;

        if (detailed_cust_invoice_profit.size() != 0) {

            // The adapter is only created when the first page has rows, so it stays null after an
            // empty first result.
            adapter = new DetailedCustomerAdapter("detailed_customer_invoice_profit", currency, getActivity(), detailed_cust_invoice_profit);
            recyclerView.setAdapter(adapter);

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

            // A first page of fewer than 15 rows is all there is; e.g. 9 rows ends loading and
            // enables refresh.
            if (detailed_cust_invoice_profit.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated) {
                    refresh.setEnabled(true);
                }
            } else {
                // A full first page of 15 rows requests page 2 right away.
                getRestCustomerInvoiceProfit();
            }
        } else if (detailed_cust_invoice_profit.size() == 0) {
            data_loaded = true;
            // An empty first page shows the no data view and requests nothing more.
            no_data.setVisibility(View.VISIBLE);
            if (menu_inflated) {
                refresh.setEnabled(true);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        // Calendar months count from 0, so a picked month index of 2 is formatted as "03".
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
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Only the period spinner is handled; any other spinner id falls through to default.
        switch (((Spinner) parent).getId()) {
            case R.id.period_spinner:
                // Every selection, including a repeat of the same period, clears the list and
                // cancels any running call before CustomerInvoiceProfitPeriodSpinnerWithCustom
                // starts a new query from page 1.
                position = pos;
                period_spinner.setEnabled(false);
                show_card.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                first_time = true;
                recyclerView.setAdapter(null);
                if (CallingOrangeService.detailed_cust_invoice_profit_call != null) {
                    CallingOrangeService.detailed_cust_invoice_profit_call.cancel();
                }
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                // The item text is what CollapseCode.setPeriod turns into dates for positions 2
                // and above.
                period = parent.getItemAtPosition(pos).toString();
                CustomerInvoiceProfitPeriodSpinnerWithCustom(pos, period);
                // After 500 ms the sibling tab's spinner is moved to the same position.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnotherPeriodSpinner();
                    }
                }, 500);

                break;

            default:
                break;
        }
    }

    private void setAnotherPeriodSpinner() {
        TCustomerCategoryProfit.getInstance().setPeriodSpinner(position);
    }

    /**
     * Sets from and to for the chosen position, shows them in the date fields and sends the page 1
     * request, or shows net_fail when offline.
     */
    private void CustomerInvoiceProfitPeriodSpinnerWithCustom(int pos, String period) {

        // Position 0 restores the range passed in the arguments, position 1 is the open-ended
        // range from 2008 to ten years ahead, and the others come from CollapseCode.setPeriod.
        if (pos != 0 && pos != 1) {
            period_index = pos;
            // setPeriod returns the start date at index 0 and the end date at index 1.
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
            } else {
                // When offline, the new from and to are already stored, so a tap on net_fail
                // retries with this period.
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
                calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }

        } else if (pos == 1) {
            from_date.setText("2008-01-01");
            from = "2008-01-01";

            Calendar cal = Calendar.getInstance();
            // If the current year is Y, to becomes "(Y+10)-12-31".
            current_year = cal.get(Calendar.YEAR);
            current_year = current_year + 10;
            to = current_year + "-12-31";
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerInvoiceProfits(ip, db, branch_id, customer_id, from, to, page, lang);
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
        // Landscape hides the period spinner row and portrait shows it again; any other
        // orientation leaves it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            period_spinner_layout.setVisibility(View.GONE);
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            period_spinner_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the instance saved by newInstance; if there is none, it creates one with no
     * arguments and no view, which then ignores the sibling's calls because of the null checks.
     */
    public static TCustomerInvoiceProfit getInstance() {
        if (fragment == null) {
            fragment = new TCustomerInvoiceProfit();
        }
        return fragment;
    }

    /**
     * Called by the sibling tab; period_spinner is null until onCreateView has run, so the call
     * does nothing before that.
     */
    public void setPeriodSpinner(int pos) {
        if (period_spinner != null) {
            // A change of selection reaches onItemSelected and reloads this tab for that period.
            period_spinner.setSelection(pos);
        }
    }
}
