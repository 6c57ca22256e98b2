/*
 * Shows a paged list of refund invoices for one customer or one supplier, with the mode chosen by
 * the report_name argument. The period spinner, the date pickers, Show, refresh, net_fail and
 * retry each reset or resume paging and ask CallingOrangeService for a page. Each page callback
 * either builds a new adapter or appends to the shown list, and asks for the next page whenever a
 * page holds 15 or more rows, so pages chain until a shorter page arrives. The fields page,
 * first_time, data_loaded, connection_failed, state and from/to carry this progress between calls.
 * A static instance lets the TCustomerSalesSuppPurchaseInvoices fragment push dates and period
 * positions here, and this fragment forwards its own Show and period changes there after 500 ms.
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
 * The fragment is its own click, spinner-selection and date-set listener, and onCreateView also
 * assigns it to passDataInterface, so the service answers arrive back on this object.
 */
public class TCustomerSuppRefundInvoices extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {
    /**
     * from/to hold the range sent with every request, while custom_from/custom_to keep the range
     * from the arguments so the custom spinner entry can restore it after other periods overwrite
     * from/to.
     */
    String ip, db, from, to, customer_name, period, state, report_name, supp_name, currency,
            lang, myFormat, custom_from, custom_to;
    /**
     * page is the 1-based page of the latest request, flag_date picks which field the date picker
     * writes (0 for from, anything else for to), and period_index is the last period position
     * applied, restored when passDate fails.
     */
    int branch_id, customer_id, flag_date, page = 1, supp_id, current_year, period_index, position;
    /**
     * first_time makes the next successful page build a fresh adapter instead of appending;
     * data_loaded marks that a short page ended the list; connection_failed is set by
     * showRetryLayout; menu_inflated guards uses of refresh before the options menu exists.
     */
    boolean show, menu_inflated, data_loaded, detailed_customer_refund_invoice_view, with_custom,
            cust, connection_failed, first_time = true, supp, detailed_supp_refund_invoice_view;
    LinearLayoutManager linearLayoutManager;
    /**
     * The unsuffixed list is the one the adapter shows and the list ending in 1 is the last page
     * received; after a first page both fields point to the same list object.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_refund_invoice, detailed_cust_refund_invoice1;
    ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, detailed_supp_refund_invoice1;
    DetailedCustomerAdapter adapter;
    TextView general_name, from_date, to_date;
    ImageView general_img, search_icon;
    ViewGroup container;
    CardView show_card;
    ProgressBar progress_bar;
    RecyclerView recyclerView;
    DatePickerDialog datepickerdialog;
    View view;
    Bundle bundle;
    /**
     * Set by newInstance and by getInstance, so it refers to the most recently created instance,
     * which the sibling fragment reaches through getInstance.
     */
    public static TCustomerSuppRefundInvoices fragment;
    ArrayList<DateModel> date_data;
    RelativeLayout retry_layout;
    LinearLayout period_spinner_layout, net_fail, no_data;
    HashMap<String, Object> user;
    MenuItem refresh;
    /**
     * Holds the two strings returned by CollapseCode.setPeriod, the start at index 0 and the end
     * at index 1.
     */
    String[] Date;
    SharedPreference shared_preference;
    CustomSearchableSpinner period_spinner;
    PassDataInterface passDataInterface;
    CallingOrangeService calling_orange_service;
    ArrayAdapter<String> period_adapter;
    DetailedSuppAdapter supp_adapter;
    /**
     * One calendar is reused for every pick, so after a pick it keeps the last chosen date.
     */
    Calendar myCalendar = Calendar.getInstance();
    SimpleDateFormat sdf;
    SearchView searchView;
    SpannableString msg, refresh_item;
    Typeface typeface;
    TextView searchText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so lists, page and range survive
        // while onCreateView rebuilds and rebinds the views.
        setRetainInstance(true);
    }

    /**
     * Stores the name and id under customer keys or supplier keys depending on report_name; any
     * other report name stores neither, and onCreateView then inflates no view.
     */
    public static TCustomerSuppRefundInvoices newInstance(String report_name, String cust_supp_name, int branch_id, int cust_supp_id,
                                                          String ip, String db, String from, String to, boolean with_custom) {

        fragment = new TCustomerSuppRefundInvoices();
        Bundle b = new Bundle();
        b.putString("report_name", report_name);
        // A switch on a String throws NullPointerException when report_name is null.
        switch (report_name) {
            case "detailed_customer_invoices":
                b.putString("customer_name", cust_supp_name);
                b.putInt("customer_id", cust_supp_id);
                break;
            case "detailed_supp_invoices":
                b.putString("supp_name", cust_supp_name);
                b.putInt("supp_id", cust_supp_id);
                break;
        }
        b.putString("ip", ip);
        b.putString("db", db);
        b.putString("from", from);
        b.putString("to", to);
        b.putInt("branch_id", branch_id);
        b.putBoolean("with_custom", with_custom);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fragment created by getInstance has no arguments, so bundle is null and the view field
        // is not assigned here.
        bundle = getArguments();
        this.container = container;
        setHasOptionsMenu(true);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        // currency is only filled for a logged-in user and depends on the stored language;
        // otherwise it stays null when handed to the adapters.
        if (shared_preference.Loged_In()) {
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            if (lang.equals("ar")) {
                currency = (String) user.get("Egp");
            } else if (lang.equals("en")) {
                currency = (String) user.get("Egpp");
            }
        }

        passDataInterface = this;
        calling_orange_service = new CallingOrangeService(this);

        // The asset font is reused for the refresh title, the search text and every toast message.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        // The custom typeface span covers the whole refresh title from index 0 to its length.
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), 34);
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            // The argument range is copied twice: from/to change with later picks,
            // custom_from/custom_to do not.
            custom_from = bundle.getString("from");
            custom_to = bundle.getString("to");
            with_custom = bundle.getBoolean("with_custom");
            branch_id = bundle.getInt("branch_id", 0);
            report_name = bundle.getString("report_name");
            // Both cases inflate the same layout; they differ only in which flags are set and
            // which setup method binds the views, and that binding must happen before any listener
            // fires.
            switch (report_name) {
                case "detailed_customer_invoices":
                    cust = true;
                    customer_name = bundle.getString("customer_name");
                    customer_id = bundle.getInt("customer_id");
                    detailed_customer_refund_invoice_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedCustomerInvoice();
                    break;
                case "detailed_supp_invoices":
                    supp = true;
                    supp_name = bundle.getString("supp_name");
                    supp_id = bundle.getInt("supp_id");
                    detailed_supp_refund_invoice_view = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedSuppInvoice();
                    break;
            }
        }

        // The dialog is built once with today's date at creation time; later picks do not move its
        // starting date.
        datepickerdialog = new DatePickerDialog(getActivity(), this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        myFormat = "yyyy-MM-dd";
        // Locale.US keeps ASCII digits in the formatted date whatever the device locale, matching
        // the yyyy-MM-dd strings sent as from/to.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        return view;
    }

    /**
     * Binds the shared layout for supplier mode; only the shown name and the icon tint differ from
     * setDetailedCustomerInvoice.
     */
    private void setDetailedSuppInvoice() {

        period_spinner_layout = view.findViewById(R.id.period_spinner_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        show_card = view.findViewById(R.id.show);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);

        // Android spinners report their initial selection to the listener once laid out, so
        // selecting position 0 here is what triggers the first request through onItemSelected.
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
        general_name = view.findViewById(R.id.general_name);
        general_img = view.findViewById(R.id.general_img);
        general_name.setText(" " + supp_name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(R.color.supp));
        retry_layout = view.findViewById(R.id.retry_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progress_bar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);
        retry_layout.setOnClickListener(this);
        net_fail.setOnClickListener(this);
        // Any touch on the list hides the soft keyboard using the container's window token;
        // returning false leaves scrolling to the RecyclerView.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Inflates through the activity's inflater, sets the styled refresh title and tints its icon
     * by report type; mutate() keeps the tint from spreading to other users of the same drawable.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        refresh = menu.findItem(R.id.refresh_item).setTitle(refresh_item);
        Drawable newIcon = refresh.getIcon();
        // From here on the page callbacks may enable or disable the refresh item.
        menu_inflated = true;
        switch (report_name) {
            case "detailed_customer_invoices":
                newIcon.mutate().setColorFilter(getResources().getColor(R.color.cust), PorterDuff.Mode.SRC_IN);
                break;
            case "detailed_supp_invoices":
                newIcon.mutate().setColorFilter(getResources().getColor(R.color.supp), PorterDuff.Mode.SRC_IN);
                break;

        }

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The search view is opened expanded, then focus is cleared so the keyboard does not pop
        // up on entry.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Integer.MAX_VALUE lets the search field use the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setEnabled(false);

        searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(typeface);
        // The close button is disabled and its image removed, so the expanded search view cannot
        // be collapsed with it.
        search_icon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);
        search(searchView);
    }

    /**
     * Text changes filter the current adapter; the null-or-empty check also avoids touching an
     * adapter that has not been created yet, because one is only built once a page with rows
     * arrives.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (detailed_customer_refund_invoice_view) {
                    if (detailed_cust_refund_invoice == null || detailed_cust_refund_invoice.size() == 0) {
                    } else {
                        adapter.getFilter().filter(newText);
                    }
                } else if (detailed_supp_refund_invoice_view) {

                    if (detailed_supp_refund_invoice == null || detailed_supp_refund_invoice.size() == 0) {
                    } else {
                        supp_adapter.getFilter().filter(newText);
                    }
                }
                // Returning true marks every text change as handled; submit returns false and
                // leaves the default action in place.
                return true;
            }
        });
    }

    /**
     * Refresh runs first, then the event still goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh_item) {
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the current from/to range from page 1 and keeps the range itself unchanged.
     */
    private void Refresh() {
        // Cancelling first stops an older answer from being appended to the list that is about to
        // be cleared.
        cancelPendingPageCalls();

        recyclerView.setAdapter(null);
        searchText.setText("");
        // The refresh item and range controls stay disabled until a page callback enables them
        // again.
        refresh.setEnabled(false);
        data_loaded = false;
        connection_failed = false;
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        // With first_time set and page at 1, the next successful answer builds a new adapter
        // instead of appending.
        first_time = true;
        page = 1;
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        // Both lists are cleared because after a first page they are the same object the adapter
        // shows.
        if (detailed_customer_refund_invoice_view) {
            if (detailed_cust_refund_invoice != null) {
                detailed_cust_refund_invoice.clear();
            }
            if (detailed_cust_refund_invoice1 != null) {
                detailed_cust_refund_invoice1.clear();
            }
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), 34);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                // Without a network only the refresh item is enabled again; the range controls
                // stay disabled, and tapping net_fail requests page 1 again.
                refresh.setEnabled(true);
            }
        } else if (detailed_supp_refund_invoice_view) {
            if (detailed_supp_refund_invoice != null) {
                detailed_supp_refund_invoice.clear();
            }
            if (detailed_supp_refund_invoice1 != null) {
                detailed_supp_refund_invoice1.clear();
            }
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), 34);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                refresh.setEnabled(true);
            }
        }
    }


    /**
     * Binds the shared layout for customer mode; only the shown name and the icon tint differ from
     * the supplier setup.
     */
    private void setDetailedCustomerInvoice() {
        period_spinner_layout = view.findViewById(R.id.period_spinner_layout);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        show_card = view.findViewById(R.id.show);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);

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
        general_name = view.findViewById(R.id.general_name);
        general_img = view.findViewById(R.id.general_img);
        general_name.setText(" " + customer_name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(R.color.cust));
        retry_layout = view.findViewById(R.id.retry_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progress_bar = view.findViewById(R.id.progress_bar);
        // Touching the list hides the keyboard and still lets it scroll, as in supplier mode.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);
        retry_layout.setOnClickListener(this);
        net_fail.setOnClickListener(this);
    }

    /**
     * Handles one customer page: it always enables the controls again, stores state for
     * getRestDetailedCustomerRefundInvoice, and only "unsuccess" or "failed" counts as failure;
     * any other state is shown as data.
     */
    @Override
    public void PassDetailedCustomerRefundInvoices(ArrayList<DetailedCustomerModel> detailed_customer_refund_invoice, String state) {

        progress_bar.setVisibility(View.GONE);
        this.state = state;
        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);
        if (menu_inflated) {
            refresh.setEnabled(true);
        }
        // The received page is stored before the state check, so a failed answer also replaces the
        // last-page list.
        detailed_cust_refund_invoice1 = detailed_customer_refund_invoice;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            // After a reset the first answer builds the adapter; later answers append. For
            // example, a successful page 1 of 15 rows builds the adapter and asks for page 2.
            if (first_time) {
                setDetailed_Cust_Refund_InvoiceFirstTime();
            } else {
                setDetailedCustomerRefundInvoice();
            }
        }
    }

    /**
     * Supplier counterpart of the page callback. It re-enables the refresh item once the menu
     * exists, as the customer callback does.
     */
    @Override
    public void PassDetailedSuppRefundInvoice(ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, String state) {

        // Hiding the progress bar here covers both the final page and the pause before the next
        // chained request.
        progress_bar.setVisibility(View.GONE);
        this.state = state;
        detailed_supp_refund_invoice1 = detailed_supp_refund_invoice;

        show_card.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        period_spinner.setEnabled(true);
        if (menu_inflated) {
            refresh.setEnabled(true);
        }
        // A failed page shows the retry layout; a retry then asks for the same page again because
        // state is not "success".
        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_Supp_Refund_InvoiceFirstTime();
            } else {
                setDetailedSuppRefundInvoice();
            }
        }
    }

    /**
     * Appends one supplier page. A page of 0 rows ends loading with nothing inserted; a page under
     * 15 rows is appended and ends loading; a full page is appended and the next page is
     * requested.
     */
    private void setDetailedSuppRefundInvoice() {
        if (detailed_supp_refund_invoice1.size() == 0) {
            data_loaded = true;

        } else if (detailed_supp_refund_invoice1.size() < 15) {
            detailed_supp_refund_invoice.addAll(detailed_supp_refund_invoice1);
            data_loaded = true;
            // The insert start is the old list size. For example, 15 shown rows plus a page of 7
            // gives a size of 22, so 7 rows are inserted at position 15.
            supp_adapter.notifyItemRangeInserted(detailed_supp_refund_invoice.size() - detailed_supp_refund_invoice1.size(),
                    detailed_supp_refund_invoice1.size());
        } else {
            detailed_supp_refund_invoice.addAll(detailed_supp_refund_invoice1);
            supp_adapter.notifyItemRangeInserted(detailed_supp_refund_invoice.size() - detailed_supp_refund_invoice1.size(),
                    detailed_supp_refund_invoice1.size());
            // Chaining continues only from full pages, so loading stops after the first page
            // shorter than 15 rows.
            getRestDetailedSuppRefundInvoice();
        }
    }

    /**
     * first_time is cleared before anything else so that every later answer takes the append path.
     */
    private void setDetailed_Supp_Refund_InvoiceFirstTime() {
        first_time = false;
        // The adapter is given the received list object itself, so later appends to this list are
        // what notifyItemRangeInserted reports.
        detailed_supp_refund_invoice = detailed_supp_refund_invoice1;
        if (detailed_supp_refund_invoice.size() != 0) {
            supp_adapter = new DetailedSuppAdapter(detailed_supp_refund_invoice, currency, "detailed_supp_refund_invoice",
                    getActivity());
            recyclerView.setAdapter(supp_adapter);

            // The scroll listener only shows the progress bar while more pages are expected and no
            // failure is pending; the next request comes from the page chain, not from scrolling.
            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A first page under 15 rows is the whole result; 15 or more asks for page 2 when
            // state is "success".
            if (detailed_supp_refund_invoice.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
            } else {
                getRestDetailedSuppRefundInvoice();
            }
        } else {
            // An empty first page shows the no-data view and creates no adapter, so search
            // filtering stays inactive.
            if (detailed_supp_refund_invoice.size() == 0) {
                data_loaded = true;
                no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    // After a successful page the next one is requested, otherwise the current page is retried
    private void getRestDetailedSuppRefundInvoice() {
        if (state.equals("success")) {
            calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, ++page);
        } else {
            calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
        }

    }

    /**
     * Customer counterpart of the supplier append: 0 rows ends loading, under 15 appends and ends,
     * 15 or more appends and requests the next page; the refresh item is enabled again whenever
     * loading ends.
     */
    private void setDetailedCustomerRefundInvoice() {
        if (detailed_cust_refund_invoice1.size() == 0) {
            data_loaded = true;
            if (menu_inflated) {
                refresh.setEnabled(true);
            }
        } else if (detailed_cust_refund_invoice1.size() < 15) {
            detailed_cust_refund_invoice.addAll(detailed_cust_refund_invoice1);
            data_loaded = true;
            // The insert starts at the old size: 30 shown rows plus a page of 15 inserts 15 rows
            // at position 30.
            adapter.notifyItemRangeInserted(detailed_cust_refund_invoice.size() - detailed_cust_refund_invoice1.size(),
                    detailed_cust_refund_invoice1.size());
            if (menu_inflated) {
                refresh.setEnabled(true);
            }
        } else {
            detailed_cust_refund_invoice.addAll(detailed_cust_refund_invoice1);
            adapter.notifyItemRangeInserted(detailed_cust_refund_invoice.size() - detailed_cust_refund_invoice1.size(),
                    detailed_cust_refund_invoice1.size());
            getRestDetailedCustomerRefundInvoice();
        }
    }

    /**
     * Builds the customer adapter from the first page and decides, by the 15-row threshold,
     * whether to request page 2.
     */
    private void setDetailed_Cust_Refund_InvoiceFirstTime() {
        first_time = false;
        // From here both list fields refer to the same list until the next page callback replaces
        // the one ending in 1.
        detailed_cust_refund_invoice = detailed_cust_refund_invoice1;
        if (detailed_cust_refund_invoice.size() != 0) {
            adapter = new DetailedCustomerAdapter(detailed_cust_refund_invoice, getActivity(),
                    "detailed_customers_refund_invoice", currency);
            recyclerView.setAdapter(adapter);

            // The listener only shows the progress bar; the actual requests come from
            // getRestDetailedCustomerRefundInvoice.
            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (detailed_cust_refund_invoice.size() < 15) {
                data_loaded = true;
                progress_bar.setVisibility(View.GONE);
                if (menu_inflated) {
                    refresh.setEnabled(true);
                }
            } else {
                // The call moves to page 2 only when the stored state is "success".
                getRestDetailedCustomerRefundInvoice();
            }
        } else {
            // An empty first page shows the no-data view and enables the refresh item again.
            if (detailed_cust_refund_invoice.size() == 0) {
                data_loaded = true;
                no_data.setVisibility(View.VISIBLE);
                if (menu_inflated) {
                    refresh.setEnabled(true);
                }
            }
        }
    }

    // After a successful page the next one is requested, otherwise the current page is retried
    private void getRestDetailedCustomerRefundInvoice() {
        if (state.equals("success")) {
            calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, ++page);
        } else {
            calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);
        }

    }


    /**
     * connection_failed keeps the scroll listener from showing the progress bar until a retry
     * clears it.
     */
    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;
    }

    /**
     * Date taps only record which field to fill; a new request happens on Show, a period change,
     * refresh or a retry.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show:
                showButton();
                break;
            case R.id.from_date:
                // show() returns at once, so flag_date is already set when onDateSet runs after
                // the user picks.
                datepickerdialog.show();
                flag_date = 0;
                break;
            case R.id.to_date:
                datepickerdialog.show();
                flag_date = 1;
                break;
            // Every path that shows net_fail has already set first_time and page, so this page 1
            // answer builds a fresh adapter.
            case R.id.net_fail:
                if (detailed_customer_refund_invoice_view) {
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        show_card.setEnabled(false);
                        from_date.setEnabled(false);
                        to_date.setEnabled(false);
                        period_spinner.setEnabled(false);
                        net_fail.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                        // page is reset along with the literal 1 passed to the service, so a later
                        // getRest call counts on from page 1.
                        page = 1;
                        calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, 1);
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), 34);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (detailed_supp_refund_invoice_view) {
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        show_card.setEnabled(false);
                        from_date.setEnabled(false);
                        to_date.setEnabled(false);
                        period_spinner.setEnabled(false);
                        net_fail.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                        page = 1;
                        calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, 1);
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), 34);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // The retry resumes at the failed page: if page 3 failed, state is not "success", so
            // page 3 is requested again and appended on success.
            case R.id.retry_layout:
                if (detailed_customer_refund_invoice_view) {
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        show_card.setEnabled(false);
                        from_date.setEnabled(false);
                        to_date.setEnabled(false);
                        period_spinner.setEnabled(false);
                        retry_layout.setVisibility(View.GONE);
                        connection_failed = false;
                        progress_bar.setVisibility(View.VISIBLE);
                        // connection_failed was cleared just above, so the scroll listener may
                        // show the progress bar again while this request runs.
                        getRestDetailedCustomerRefundInvoice();
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), 34);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (detailed_supp_refund_invoice_view) {
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        show_card.setEnabled(false);
                        from_date.setEnabled(false);
                        to_date.setEnabled(false);
                        period_spinner.setEnabled(false);
                        retry_layout.setVisibility(View.GONE);
                        connection_failed = false;
                        progress_bar.setVisibility(View.VISIBLE);
                        getRestDetailedSuppRefundInvoice();
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), 34);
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
        // Each null check covers the case where no request of that kind has been made yet; both
        // kinds are cancelled whatever the report type.
        if (CallingOrangeService.detailed_cust_refund_invoice_call != null)
            CallingOrangeService.detailed_cust_refund_invoice_call.cancel();
        if (CallingOrangeService.detailed_supp_refund_invoice_call != null)
            CallingOrangeService.detailed_supp_refund_invoice_call.cancel();
    }

    /**
     * Reloads the list for the from/to range last set by the pickers or the period spinner, then
     * passes that range to the sibling fragment.
     */
    private void showButton() {
        // page, the cancellation and first_time are reset before the adapter is detached, so a
        // late page cannot be appended to the new result.
        page = 1;
        cancelPendingPageCalls();
        first_time = true;
        recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // Without a network the controls stay enabled and only net_fail is shown.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            // cust and supp are set from report_name in onCreateView, so exactly one of them is
            // true once a view was built.
            if (cust) {
                calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);

            } else if (supp) {
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
        // The dates are read from the text fields when the delayed task runs, 500 ms after the
        // click, on the looper of the clicking thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TCustomerSalesSuppPurchaseInvoices.getInstance().anotherShowButton(from_date.getText().toString(),
                        to_date.getText().toString());
            }
        }, 500);
    }

    /**
     * Entry point for the sibling fragment: it performs the same reset as showButton, also writes
     * the given range into the fields and text views, and does not forward the range back.
     */
    public void anotherShowButton(String from, String to) {
        page = 1;
        cancelPendingPageCalls();
        first_time = true;
        // An instance from getInstance may have no bound views; page, the cancellation and
        // first_time are reset even then, before this return.
        if (recyclerView == null)
            return;
        recyclerView.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // The range is shown first and then stored, so a later refresh reuses it.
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
            if (cust) {
                calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);

            } else if (supp) {
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            }
        } else {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the date range in date_data: on "success" it takes the first entry's max and min
     * dates, cut to the first 10 characters (the yyyy-MM-dd part), and requests page 1.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
        this.date_data = date_data;
        this.state = state;
        if (state.equals("success")) {
            // A null max date sets the end to the last day of the year ten years after the current
            // one; an empty string leaves to unchanged.
            if (date_data.get(0).getMax_dt() != null) {
                if (!date_data.get(0).getMax_dt().equals("")) {
                    // substring(0, 10) needs at least 10 characters, and get(0) needs a non-empty
                    // list.
                    to = date_data.get(0).getMax_dt().substring(0, 10).trim();
                    to_date.setText(to);
                }
            } else {
                current_year = Calendar.getInstance().get(Calendar.YEAR);
                current_year = current_year + 10;
                to = current_year + "-12-31";
                to_date.setText(to);
            }

            // A null min date falls back to the fixed earliest start date also used by the
            // full-range period; an empty string leaves from unchanged.
            if (date_data.get(0).getMin_dt() != null) {
                if (!date_data.get(0).getMin_dt().equals("")) {
                    from = date_data.get(0).getMin_dt().substring(0, 10).trim();
                    from_date.setText(from);
                }
            } else {
                from = "2008-01-01";
                from_date.setText(from);
            }
            net_fail.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            // Both page and the literal 1 are passed so that later chained calls count on from
            // page 1.
            page = 1;
            if (cust) {
                calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, 1);
            } else if (supp) {
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, 1);

            }
        } else {
            progress_bar.setVisibility(View.GONE);
            // On failure the spinner is moved back to the last applied period position.
            period_spinner.setSelection(period_index);
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.failed));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), 34);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Any period selection disables the controls, cancels pending pages, clears the list and
     * reloads from page 1, using the handler that matches the mode and whether the custom entry
     * exists.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Spinner spinner = (Spinner) parent;
        switch (spinner.getId()) {
            case R.id.period_spinner:
                position = pos;
                period_spinner.setEnabled(false);
                show_card.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                // Cancelling before the adapter is detached keeps an older answer out of the new
                // period's list.
                cancelPendingPageCalls();
                first_time = true;
                recyclerView.setAdapter(null);
                page = 1;
                net_fail.setVisibility(View.GONE);
                retry_layout.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                // The item label is passed on because setPeriod derives the range from it.
                period = parent.getItemAtPosition(pos).toString();
                if (cust) {
                    if (with_custom) {
                        CustomerRefundPeriodSpinnerWithCustom(pos, period);

                    } else {
                        CustomerRefundPeriodSpinner(pos, period);
                    }
                } else if (supp) {
                    if (with_custom) {
                        SuppRefundPeriodSpinnerWithCustom(pos, period);

                    } else {
                        SuppRefundPeriodSpinner(pos, period);
                    }
                }
                // 500 ms later the same position is mirrored to the sibling fragment's spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnotherPeriodSpinner();
                    }
                }, 500);
                break;
        }
    }

    /**
     * Forwards the last selected position to the sibling fragment's setPeriodSpinner.
     */
    private void setAnotherPeriodSpinner() {
        TCustomerSalesSuppPurchaseInvoices.getInstance().setPeriodSpinner(position);
    }

    /**
     * No action is needed when the selection is cleared; the last range stays in from/to.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Without the custom entry, position 0 means the full range and every other position gets its
     * range from setPeriod.
     */
    private void SuppRefundPeriodSpinner(int pos, String period) {
        // Only non-zero positions update period_index, so a failed passDate cannot return the
        // spinner to position 0 through it.
        if (pos != 0) {

            period_index = pos;
            // setPeriod returns the range as a start at index 0 and an end at index 1, which
            // replace from/to and the shown text.
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else {
            // The full range runs from the fixed earliest start date to the last day of the year
            // ten years ahead.
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR);
            current_year = current_year + 10;
            to = current_year + "-12-31";
            to_date.setText(to);
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With the custom entry, position 0 restores the argument range, position 1 is the full range
     * and later positions use setPeriod.
     */
    private void SuppRefundPeriodSpinnerWithCustom(int pos, String period) {
        if (pos != 0 && pos != 1) {

            period_index = pos;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (pos == 0) {
            // position 0 sends the range given to newInstance, kept in custom_from/custom_to.
            period_index = pos;
            from_date.setText(custom_from);
            to_date.setText(custom_to);
            from = custom_from;
            to = custom_to;
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (pos == 1) {
            // position 1 does not update period_index, unlike positions 0 and 2 onwards.
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR);
            current_year = current_year + 10;
            to = current_year + "-12-31";
            to_date.setText(to);
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedSuppRefundInvoice(ip, db, branch_id, supp_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Customer version of the period handler without the custom entry; position 0 is the full
     * range.
     */
    private void CustomerRefundPeriodSpinner(int pos, String period) {
        if (pos != 0) {

            period_index = pos;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                if (cust) {
                    calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);

                }
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else {
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR);
            current_year = current_year + 10;
            to = current_year + "-12-31";
            to_date.setText(to);
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    private void CustomerRefundPeriodSpinnerWithCustom(int pos, String period) {
        // Same position layout as the supplier handler with the custom entry: 0 is the argument
        // range, 1 the full range, and the rest come from setPeriod.
        if (pos != 0 && pos != 1) {
            period_index = pos;
            Date = new CollapseCode().setPeriod(period, getActivity());
            from = Date[0];
            to = Date[1];
            from_date.setText(from);
            to_date.setText(to);

            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                if (cust) {
                    calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);
                }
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
                calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        } else if (pos == 1) {
            // The end year is computed from the current year each time, so the full range moves
            // forward as years pass.
            from_date.setText("2008-01-01");
            from = "2008-01-01";
            current_year = Calendar.getInstance().get(Calendar.YEAR);
            current_year = current_year + 10;
            to = current_year + "-12-31";
            to_date.setText(to);
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCustomerRefundInvoice(ip, db, branch_id, customer_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the picked date in from or to, chosen by flag_date, without requesting anything; Show
     * starts the load.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        myCalendar.set(Calendar.YEAR, year);
        // DatePicker months are 0-based like Calendar.MONTH, so a picked month index of 2 is
        // formatted as 03.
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
     * Hides the period row in landscape and shows it in portrait; any other orientation value
     * leaves it as it is.
     */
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
     * Returns the static instance, creating one without arguments when none exists; such an
     * instance has no bound views, which anotherShowButton and setPeriodSpinner allow for.
     */
    public static TCustomerSuppRefundInvoices getInstance() {
        if (fragment == null) {
            fragment = new TCustomerSuppRefundInvoices();
        }
        return fragment;
    }

    /**
     * Used by the sibling fragment; a changed position runs onItemSelected, which reloads and
     * mirrors the position back after 500 ms.
     */
    public void setPeriodSpinner(int position) {
        // Spinner only reports a selection when the position changes, so repeating the current
        // position causes no reload.
        if (period_spinner != null) {
            period_spinner.setSelection(position);
        }
    }
}
