/*
 * Pages through the categories sold to one customer or bought from one supplier, with report_name
 * choosing which. setDetailedLayout binds the views and sends the page-1 request through
 * CallingOrangeService, and the answer comes back through PassDetaildCustomerCategories or
 * PassDetailedSuppCategories. Each successful answer goes to checkPage, which either ends the load
 * or asks getRestDetailedCategories for the next page, so pages arrive as a chain until one is
 * shorter than 15 rows. Refresh, the swipe gesture and the retry and net_fail views reset or
 * resume that chain. data_loaded, connection_failed and menu_inflated decide when the refresh item
 * is enabled.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.DetailedCustomerAdapter;
import com.dorrora.dorrora_one.adapters.DetailedSuppAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Categories sold to a customer ("detailed_customers_category") or bought from a supplier
 * ("detailed_supp_category") over the from/to range and branch chosen on the statistics screen,
 * as a paged list. Hosted by SuperDetailedReportScreen, which supplies R.id.swipe_refresh and the
 * toolbar the search/refresh menu goes into.
 */
public class NDetailedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    Bundle bundle;

    /**
     * Kept so the list's touch listener can get a window token for hiding the keyboard.
     */
    ViewGroup container;

    View view;

    /**
     * Exactly one of these is set in onCreateView, from report_name.
     */
    boolean cust_category;
    boolean supp_category;

    /**
     * Copied from the arguments and passed unchanged to every request, so each page uses the same
     * server, database, range and branch.
     */
    String report_name;
    String ip;
    String db;
    String from;
    String to;
    int branch_id;
    /**
     * Only the id and name matching report_name are read; the other pair stays at its default.
     */
    int customer_id;
    int supp_id;
    String customer_name;
    String supp_name;
    /**
     * Passed to the adapter; stays null when the user is not logged in or the stored language is
     * neither "ar" nor "en".
     */
    String currency;

    RecyclerView recyclerView;
    DetailedCustomerAdapter adapter;
    DetailedSuppAdapter supp_adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * The plain list holds everything shown so far and backs the adapter; the "1" list holds only
     * the page most recently received.
     */
    ArrayList<DetailedCustomerModel> detailed_cust_categories;
    ArrayList<DetailedCustomerModel> detailed_cust_categories1;
    ArrayList<DetailedSuppModel> detailed_supp_categories;
    ArrayList<DetailedSuppModel> detailed_supp_categories1;

    /**
     * The status of the last callback; the page only moves on after a "success".
     */
    String state;

    CallingOrangeService calling_orange_service;
    SharedPreference shared_preference;
    HashMap<String, Object> user;

    /**
     * first_time decides whether a successful response builds the adapter or appends to it; page
     * is the page last requested, starting at 1; data_loaded marks that a short page ended the
     * chain.
     */
    boolean first_time = true;
    int page = 1;
    boolean data_loaded;
    /**
     * Set while the retry view shows; together with data_loaded it keeps onLoadMore from showing
     * the progress bar.
     */
    boolean connection_failed;
    /**
     * refresh and searchText exist only after onCreateOptionsMenu, so every later use of them is
     * guarded by this flag.
     */
    boolean menu_inflated;

    ProgressBar progress_bar;
    LinearLayout no_data;
    LinearLayout net_fail;
    RelativeLayout retry_layout;
    LinearLayout period_spinner_layout;
    TextView general_name;
    ImageView general_img;
    SwipeRefreshLayout swipe_refresh;

    MenuItem refresh;
    SearchView searchView;
    TextView searchText;
    ImageView search_icon;
    Typeface typeface;
    SpannableString refresh_item;
    SpannableString msg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments no layout is inflated and onCreateView returns null.
        bundle = this.getArguments();

        setHasOptionsMenu(true);

        this.container = container;

        // The service is handed this fragment and reports each page through the Pass callbacks
        // below.
        calling_orange_service = new CallingOrangeService(NDetailedFragment.this);

        // Loaded once and reused for the menu title, the search text and the toasts.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        // As a span over the whole title, the font shows in the menu item's text.
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The currency label follows the stored language: "Egp" for "ar", "Egpp" for "en".
        shared_preference = new SharedPreference(getActivity());
        if (shared_preference.Loged_In()) {
            user = shared_preference.getUserData();
            String lang = (String) user.get("ar");
            if ("ar".equals(lang))
                currency = (String) user.get("Egp");
            else if ("en".equals(lang))
                currency = (String) user.get("Egpp");
        }

        if (bundle != null) {
            // report_name must be non-null, because switching on a null String throws
            // NullPointerException; any name other than the two cases leaves view null.
            report_name = bundle.getString("report_name");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            // Bundle.getInt gives 0 when the key is missing.
            branch_id = bundle.getInt("branch_id");

            // Both reports inflate the same layout; the flag selects the data path later.
            switch (report_name) {
                case "detailed_customers_category":
                    cust_category = true;
                    customer_name = bundle.getString("customer_name");
                    customer_id = bundle.getInt("customer_id");
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    // The first request goes out from here, before onCreateView returns.
                    setDetailedLayout(customer_name, R.color.cust);
                    break;
                case "detailed_supp_category":
                    supp_category = true;
                    supp_name = bundle.getString("supp_name");
                    supp_id = bundle.getInt("supp_id");
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    setDetailedLayout(supp_name, R.color.supp);
                    break;
            }
        }

        return view;
    }

    /**
     * Binds the views and sends the page-1 request. The date range comes from the statistics
     * screen, so the period row is hidden.
     */
    private void setDetailedLayout(String name, int color) {

        period_spinner_layout = (LinearLayout) view.findViewById(R.id.period_spinner_layout);
        period_spinner_layout.setVisibility(View.GONE);

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);
        general_name.setText(" " + name);
        general_img.setImageResource(R.drawable.clients_suppliers);
        general_img.setColorFilter(getResources().getColor(color));

        // The swipe layout belongs to the hosting activity, not to this fragment's view.
        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(NDetailedFragment.this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.super_color);

        retry_layout = view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(NDetailedFragment.this);

        recyclerView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        progress_bar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);

        // Any touch on the list hides the keyboard; returning false lets scrolling go on.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        net_fail.setOnClickListener(NDetailedFragment.this);
        // The progress bar stays visible until a callback or the offline branch hides it.
        progress_bar.setVisibility(View.VISIBLE);

        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            getDetailedCategories(page);
        } else {
            // Offline, net_fail offers a fresh start from page 1 in onClick.
            net_fail.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of the customer's or the supplier's categories.
     */
    private void getDetailedCategories(int page) {
        // When neither flag is set, no request is sent.
        if (cust_category)
            calling_orange_service.getDetailedCustomerCategory(ip, db, branch_id, customer_id, from, to, page);
        else if (supp_category)
            calling_orange_service.getDetailedSuppCategoryData(ip, db, branch_id, supp_id, from, to, page);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Set first, so that from now on the callbacks and checkPage may touch refresh.
        menu_inflated = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        refresh = menu.findItem(R.id.refresh_item).setTitle(refresh_item);

        // Refresh stays off until the current load ends.
        refresh.setEnabled(data_loaded || connection_failed);
        Drawable icon = refresh.getIcon();
        // mutate gives this item its own drawable state, so tinting it with the report's colour
        // does not change the shared icon elsewhere.
        icon.mutate().setColorFilter(getResources().getColor(cust_category ? R.color.cust : R.color.supp), PorterDuff.Mode.SRC_IN);

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Opened at once but without focus, so the keyboard does not pop up when the menu is
        // built.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(typeface);

        search_icon = searchView.findViewById(R.id.search_close_btn);
        // Disabled and blanked, the close button can neither be seen nor collapse the search.
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);

        search(searchView);
    }

    /**
     * Filtering only starts once the list has items; before the first page the adapter is null.
     */
    private void search(SearchView searchView) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (cust_category) {
                    if (detailed_cust_categories != null && detailed_cust_categories.size() != 0)
                        adapter.getFilter().filter(newText);
                } else if (supp_category) {
                    if (detailed_supp_categories != null && detailed_supp_categories.size() != 0)
                        supp_adapter.getFilter().filter(newText);
                }
                // Returning true tells SearchView the change was handled.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to SearchView's default handling.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh_item)
            Refresh();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts the list from page 1. The call in flight is cancelled first, so a late response
     * cannot be appended to the cleared list.
     */
    private void Refresh() {
        if (CallingOrangeService.detailed_cust_category_call != null)
            CallingOrangeService.detailed_cust_category_call.cancel();

        if (CallingOrangeService.detailed_supp_category_call != null)
            CallingOrangeService.detailed_supp_category_call.cancel();

        // Refresh can run from the swipe gesture before the menu exists, hence the guard.
        if (menu_inflated) {
            refresh.setEnabled(false);
            searchText.setText("");
        }

        // Back to the state of a first load, so the next successful response builds a new adapter
        // from page 1.
        first_time = true;
        page = 1;
        data_loaded = false;
        connection_failed = false;
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        // The adapter is detached before the lists it may hold are cleared below.
        recyclerView.setAdapter(null);

        if (detailed_cust_categories != null)
            detailed_cust_categories.clear();
        if (detailed_cust_categories1 != null)
            detailed_cust_categories1.clear();
        if (detailed_supp_categories != null)
            detailed_supp_categories.clear();
        if (detailed_supp_categories1 != null)
            detailed_supp_categories1.clear();

        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            // The swipe spinner stays on until a callback turns it off.
            swipe_refresh.setRefreshing(true);
            getDetailedCategories(page);
        } else {
            // No request was sent, so refresh is turned back on at once.
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);

            // getResources needs an attached fragment, hence the getActivity check.
            if (getActivity() != null) {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void PassDetaildCustomerCategories(ArrayList<DetailedCustomerModel> detailed_customer_categories, String state) {
        // state is compared with equals here and in getRestDetailedCategories, so it must be
        // non-null.
        this.state = state;
        // Undoes the lock that getRestDetailedCategories set before the request.
        swipe_refresh.setEnabled(true);
        swipe_refresh.setRefreshing(false);
        progress_bar.setVisibility(View.GONE);

        detailed_cust_categories1 = detailed_customer_categories;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else if (first_time) {
            first_time = false;
            // The first page becomes the adapter's backing list; later pages are appended to it.
            detailed_cust_categories = detailed_cust_categories1;
            if (detailed_cust_categories.size() != 0) {
                adapter = new DetailedCustomerAdapter("detailed_customers_category", detailed_cust_categories, getActivity(), currency);
                recyclerView.setAdapter(adapter);
                addScrollListener();
            }
            // Worked through: a first page of 15 rows asks for page 2, a page of 7 rows ends the
            // load, and a page of 0 rows builds no adapter and shows no_data.
            checkPage(detailed_cust_categories1.size(), detailed_cust_categories.size() == 0);
        } else {
            // Reached only after a first page of 15 or more rows, so the adapter exists.
            detailed_cust_categories.addAll(detailed_cust_categories1);
            // Example: with 15 rows shown, a second page of 15 makes 30, so 15 rows are announced
            // from position 15.
            adapter.notifyItemRangeInserted(detailed_cust_categories.size() - detailed_cust_categories1.size(), detailed_cust_categories1.size());
            checkPage(detailed_cust_categories1.size(), false);
        }
    }

    /**
     * Same steps as the customer callback; the parameter hides the field of the same name, hence
     * the this. prefix.
     */
    @Override
    public void PassDetailedSuppCategories(ArrayList<DetailedSuppModel> detailed_supp_categories, String state) {
        this.state = state;
        swipe_refresh.setEnabled(true);
        swipe_refresh.setRefreshing(false);
        progress_bar.setVisibility(View.GONE);

        detailed_supp_categories1 = detailed_supp_categories;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else if (first_time) {
            first_time = false;
            this.detailed_supp_categories = detailed_supp_categories1;
            if (this.detailed_supp_categories.size() != 0) {
                supp_adapter = new DetailedSuppAdapter("detailed_supp_category", this.detailed_supp_categories, getActivity(), currency);
                recyclerView.setAdapter(supp_adapter);
                addScrollListener();
            }
            checkPage(detailed_supp_categories1.size(), this.detailed_supp_categories.size() == 0);
        } else {
            this.detailed_supp_categories.addAll(detailed_supp_categories1);
            supp_adapter.notifyItemRangeInserted(this.detailed_supp_categories.size() - detailed_supp_categories1.size(), detailed_supp_categories1.size());
            checkPage(detailed_supp_categories1.size(), false);
        }
    }

    /**
     * The page size is 15: a shorter page is the last one and ends the load, a full page asks for
     * the next one at once. An empty first page shows no_data.
     */
    private void checkPage(int page_size, boolean empty_list) {
        if (page_size < 15) {
            data_loaded = true;
            if (menu_inflated)
                refresh.setEnabled(true);
            // Only a first page can pass true, so an empty later page keeps the rows already
            // shown.
            if (empty_list)
                no_data.setVisibility(View.VISIBLE);
        } else {
            // A full page keeps the chain going without waiting for a scroll.
            getRestDetailedCategories();
        }
    }

    /**
     * onLoadMore only shows the progress bar; the pages are fetched in a chain from each response.
     */
    private void addScrollListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // onLoadMore fires from scrolling, but it sends no request.
                if (!data_loaded && !connection_failed)
                    progress_bar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the next request and locks refresh and swipe while it runs. After a failure the same
     * page is requested again.
     */
    private void getRestDetailedCategories() {
        if (menu_inflated)
            refresh.setEnabled(false);
        // A pull cannot restart the list mid-chain; each callback enables the swipe again.
        swipe_refresh.setEnabled(false);
        if (state.equals("success"))
            page++;
        getDetailedCategories(page);
    }

    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        // Stops onLoadMore from showing the progress bar while the retry view waits.
        connection_failed = true;
        if (menu_inflated)
            refresh.setEnabled(true);
        swipe_refresh.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        Refresh();
    }

    /**
     * retry_layout continues from the page that failed; net_fail starts again from page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_layout:
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    retry_layout.setVisibility(View.GONE);
                    // Cleared before the request so a later scroll may show the progress bar
                    // again; since state is not "success", the failed page is requested again.
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    getRestDetailedCategories();
                } else {
                    showNoNetwork();
                }
                break;

            case R.id.net_fail:
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progress_bar.setVisibility(View.VISIBLE);
                    net_fail.setVisibility(View.GONE);
                    // first_time is left alone; net_fail appears only before any response, so
                    // first_time is still true.
                    page = 1;
                    getDetailedCategories(page);
                } else {
                    showNoNetwork();
                }
                break;
        }
    }

    private void showNoNetwork() {
        // The toast is built only while the fragment is attached, since getResources needs that.
        if (getActivity() != null) {
            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
