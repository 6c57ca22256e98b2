/*
 * Shows one of several store, category and consignment reports in a scrolling list. The report
 * name in the fragment's arguments chooses the layout, the adapter and the service request. The
 * first page of rows arrives in those arguments. When that page holds 15 or more rows, the
 * fragment asks CallingOrangeService for page 2, and each full page that comes back through a pass
 * callback is appended and triggers the next request; this continues until a page with fewer than
 * 15 rows, or none, arrives. The shared fields state, page, data_loaded and connection_failed link
 * the request methods, the response handlers and the retry snackbar. The back key cancels pending
 * service calls before leaving.
 */
package com.dorrora.dorrora_one.dexefonefragments.actualreportfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.reportadapters.ConsignmentReportsAdapter;
import com.dorrora.dorrora_one.adapters.reportadapters.StoreReportsAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.interfaces.OnBottomReachedListener;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The fragment hands itself to the store adapters as their OnBottomReachedListener and to the
 * collapse icon as its click handler. The pass methods it overrides are how CallingOrangeService
 * returns each further page of rows.
 */
public class StoreReportActualReport extends BaseFragment implements OnBottomReachedListener, View.OnClickListener {
    /**
     * Root view inflated in onCreateView. Every set method looks up its children in it, so the
     * matching layout must be inflated before that method is called.
     */
    View view;
    /**
     * Connection values taken from the arguments and passed unchanged as the first two parameters
     * of every service request.
     */
    String ip, db;
    RecyclerView recycler_view;
    /**
     * Each case in onCreateView sets exactly one of these flags, or vendor_summary. The retry
     * action tests them in a fixed order to decide which report to request again, and
     * onBottomReached checks the first four listed here.
     */
    boolean store_trans, store_inventory, category_trans, category_cause_losses_boolean, category_profit_trans, total_category_profit, deficiencies_category_boolean, consignment_sales;
    /**
     * Static, so every instance of this fragment shares it. onCreateView resets it to false. It
     * turns true once the loaded rows fall short of a full 15-row page, and after that no further
     * page is requested and the scroll listener no longer shows the progress bar.
     */
    public static boolean data_loaded;
    LinearLayoutManager layout;
    /**
     * Filter ids read from the arguments and sent with the requests that take them. Only the
     * fields the current report case reads are set; the rest keep 0.
     */
    int store_id, produce_company_id, category_group_id, branch_id, supp_id, category_kind_id, category_id;
    ProgressBar progress_bar;
    OnBottomReachedListener onBottomReachedListener;
    /**
     * Starts true. onBottomReached clears it once, when the last row of a fully loaded list is
     * bound, and after that onBottomReached does nothing.
     */
    boolean show_end = true;
    /**
     * Adapter shared by every report that uses StoreReportsAdapter. The response handlers notify
     * it when rows are appended to the list it was built with.
     */
    StoreReportsAdapter adapter;
    StoreReportsAdapter total_category_profit_adapter;
    /**
     * Key that selects the report branch in onCreateView. It is also handed to the adapters and,
     * for category transactions, to the request itself.
     */
    String report_name;
    TextView store_name_text, total_category_profit_text, branch_name_text, from_period_text, to_period_text, category_name_text, category_transaction_text, previous_balance_text, until_date_text, supp_name_text;
    String branch_name, store_name, from, to, category_name, supp_name;
    Bundle bundle;
    boolean categories_about_expire_boolean;
    /**
     * Deficiency filter settings, mostly pairs of a switch and the value it applies to. They are
     * read from the arguments only in the deficiencies case and are sent together, in this order,
     * in every deficiencies request and retry.
     */
    int produce_company_filter, supp_filter_deficiencies_cate, show_exceed_demand_limit_filter_deficiencies_cate, category_group_filter_deficiencies_cate, category_kind_filter_deficiencies_cate, balance_filter_deficiencies_cate, last_period_filter_deficiencies_cate, balance_filter_value, show_no_balance_categories_filter_deficiencies_cate;
    ImageView search_icon;
    /**
     * Built in onCreateView with passDataInterface, so every page it fetches comes back through
     * this fragment's pass methods.
     */
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;
    /**
     * Outcome string of the last response, starting at "success". The request methods advance page
     * only while it equals "success", and the response handlers treat "unsuccess" and "failed" as
     * errors.
     */
    String state = "success";

    /**
     * Today's date, formatted by sdf, shown as the until date of the deficiencies report.
     */
    String today_date;
    String until_date;
    boolean vendor_summary;
    /**
     * Set by showSnackBar and cleared by the retry action. While it is true, scrolling to the end
     * does not show the progress bar.
     */
    boolean connection_failed;
    int filter_value;
    /**
     * The four expiry period values, in first to fourth order, given to the about-to-expire
     * adapter.
     */
    ArrayList<String> periods_name;
    TextView category_about_to_expire;
    String first_period, second_period, third_period, fourth_period;
    /**
     * Sort choice and unit choice read from the arguments for the store transaction and inventory
     * reports, and sent unchanged with their requests.
     */
    int sort_value, unit_store_trans_store_inventory;
    /**
     * Read from the "common_id" argument as a double and sent with the store transaction and
     * inventory requests.
     */
    double id;
    double from_value, to_value;
    /**
     * Each report keeps two lists. The list without a suffix holds every row shown and is the one
     * the adapter was built with, so it is grown in place. The list ending in 1 holds only the
     * last page returned by the service.
     */
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data;
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data1;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data1;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data;

    /**
     * Number of the last page requested. The rows in the arguments count as page 1, so every
     * request method adds one before calling the service and the first request asks for page 2. A
     * request made while state is not "success" keeps the number, so the same page is asked for
     * again.
     */
    int page = 1;
    ArrayList<CategoryTransModel> category_trans_data;
    ArrayList<CategoryTransModel> category_trans_data1;
    ArrayList<CategoryProfitTransactionModel> category_profit_trans_data;
    ArrayList<CategoryProfitTransactionModel> category_profit_trans_data1;
    ArrayList<TotalCategoriesProfitModel> total_categories_profit_data;
    ArrayList<TotalCategoriesProfitModel> total_categories_profit_data1;
    ArrayList<CategoryCauseLossesModel> category_cause_losses_data;
    ArrayList<CategoryCauseLossesModel> category_cause_losses_data1;
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data;
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data1;
    ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data;
    ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data1;
    /**
     * Snackbar shown by showSnackBar. It is kept in a field so its own retry action can dismiss
     * it.
     */
    Snackbar bar;
    SpannableString bar_text;
    SpannableString bar_button;
    String storage_place;
    /**
     * Font loaded from the app assets in onCreateView and applied through CustomTypefaceSpan to
     * the snackbar message and button text.
     */
    Typeface typeface;
    /**
     * Parent passed to onCreateView. It anchors the snackbar, and its window token is used to hide
     * the keyboard when the list is touched.
     */
    ViewGroup container;
    boolean menu_inflated;
    SpannableString refresh_item;
    ConsignmentReportsAdapter consignmentReportsAdapter;
    ArrayList<ConsignmentSalesModel> consignmentSalesData;
    ArrayList<ConsignmentSalesModel> consignmentSalesData1;
    ArrayList<ConsignmentSuppSummaryDataModel> consignmentSuppSummaryDataModels;
    ArrayList<ConsignmentSuppSummaryDataModel> consignmentSuppSummaryDataModels1;
    TextView searchText;
    SearchView searchView;
    ArrayList<String> stringList;
    /**
     * Created only in the deficiencies case of onCreateView, with Locale.US so the year-month-day
     * digits stay Western whatever the device language.
     */
    SimpleDateFormat sdf;
    /**
     * Header section that the collapse icon shows and hides in onClick.
     */
    LinearLayout collapsed_layout;
    ImageView collapse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is static, so a value left by an earlier instance must be cleared before this
        // report decides whether more pages exist.
        data_loaded = false;
        // This assignment compiles only if the fragment is a PassDataInterface, which it inherits
        // through its base class. The service built below uses it to return pages.
        passDataInterface = this;
        onBottomReachedListener = this;
        bundle = this.getArguments();
        // Lets the fragment take part in the activity's options menu.
        this.setHasOptionsMenu(true);
        refresh_item = new SpannableString(getString(R.string.refresh));
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        this.container = container;
        // Loaded before any set method runs, because showSnackBar, which a set method can reach
        // straight away, uses it to style the snackbar text.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        // Created before the switch because each set method may request page 2 immediately.
        calling_orange_service = new CallingOrangeService(getContext(), passDataInterface);
        if(bundle != null) {
            ip = bundle.getString("ip");
            db = this.bundle.getString("db");
            report_name = this.bundle.getString("report_name");
            branch_name = this.bundle.getString("branch_name");
            store_name = this.bundle.getString("store_name");
            from = this.bundle.getString("from");
            to = this.bundle.getString("to");
            branch_id = this.bundle.getInt("branch_id");
            // Each case reads only the argument keys its report needs; keys that are absent give 0
            // or null through the defaults of Bundle.
            switch (report_name) {
                // Both unit variants follow one path. The report name, passed on to the adapter,
                // is what tells them apart.
                case "store_trans_with_minor_unit":
                case "store_trans_with_great_unit":
                    store_trans = true;
                    store_id = this.bundle.getInt("store_id", 0);
                    filter_value = this.bundle.getInt("filter_value", 0);
                    unit_store_trans_store_inventory = this.bundle.getInt("unit_store_trans_store_inventory", 0);
                    sort_value = this.bundle.getInt("sort_value", 0);
                    // The identifier argument is stored as a double, so it must have been put into
                    // the bundle as a double for this read to return it.
                    id = this.bundle.getDouble("common_id", 0);
                    from_value = this.bundle.getDouble("from_value", 0);
                    to_value = this.bundle.getDouble("to_value", 0);
                    storage_place = this.bundle.getString("storage_place");
                    // First page of rows. It must not be null, because setStoreTrans calls size()
                    // on it and appends further pages to it.
                    store_trans_data = this.bundle.getParcelableArrayList("store_trans_data");
                    view = inflater.inflate(R.layout.new_store_trans_report, container, false);
                    setStoreTrans();
                    break;
                // Both unit variants of the inventory report follow one path. This case reads an
                // until date instead of using a from and to range.
                case "store_inventory_with_minor_unit":
                case "store_inventory_with_great_unit":
                    store_inventory = true;
                    store_id = this.bundle.getInt("store_id", 0);
                    filter_value = this.bundle.getInt("filter_value", 0);
                    unit_store_trans_store_inventory = this.bundle.getInt("unit_store_trans_store_inventory", 0);
                    sort_value = this.bundle.getInt("sort_value", 0);
                    id = this.bundle.getDouble("common_id", 0);
                    // Shown in the header only. The inventory request does not send it.
                    until_date = this.bundle.getString("until_date");
                    from_value = this.bundle.getDouble("from_value", 0);
                    to_value = this.bundle.getDouble("to_value", 0);
                    storage_place = this.bundle.getString("storage_place");
                    store_inventory_data = this.bundle.getParcelableArrayList("store_inventory_data");
                    view = inflater.inflate(R.layout.new_store_inventory_report, container, false);
                    setStoreInventory();
                    break;
                // Only the shared branch and period values plus the first page are needed here;
                // the request filters by branch_id and the date range.
                case "category_causes_lose":
                    category_cause_losses_boolean = true;
                    category_cause_losses_data = this.bundle.getParcelableArrayList("category_cause_losses_data");
                    view = inflater.inflate(R.layout.new_category_cause_losses_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    setCategoryCauseLosses();
                    break;
                case "total_category_profit":
                    total_category_profit = true;
                    view = inflater.inflate(R.layout.total_category_profit_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    total_categories_profit_data = this.bundle.getParcelableArrayList("total_category_profit_data");
                    setTotalCategoryProfit();
                    break;
                // The four expiry windows share one path. setCategoryAboutExpire later maps the
                // name to the matching header text.
                case "categories_about_expire_within_eight_month":
                case "categories_about_expire_within_four_month":
                case "categories_about_expire_within_year":
                case "categories_about_expire_within_month":
                    store_id = this.bundle.getInt("store_id");
                    first_period = this.bundle.getString("first_period");
                    second_period = this.bundle.getString("second_period");
                    third_period = this.bundle.getString("third_period");
                    fourth_period = this.bundle.getString("fourth_period");
                    categories_about_expire_boolean = true;
                    categories_about_expire_data = this.bundle.getParcelableArrayList("categories_about_expire_data");
                    view = inflater.inflate(R.layout.new_categories_about_expire_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    setCategoryAboutExpire();
                    break;
                // Reads every deficiency filter switch and value. Missing keys give 0 through the
                // default of Bundle.getInt.
                case "deficiencies_category":
                    deficiencies_category_boolean = true;
                    categories_deficiencies_data = this.bundle.getParcelableArrayList("categories_deficiencies_data");
                    store_id = this.bundle.getInt("store_id");
                    show_no_balance_categories_filter_deficiencies_cate = this.bundle.getInt("show_no_balance_categories_filter_deficiencies_cate");
                    show_exceed_demand_limit_filter_deficiencies_cate = this.bundle.getInt("show_exceed_demand_limit_filter_deficiencies_cate");
                    produce_company_filter = this.bundle.getInt("produce_company_filter");
                    produce_company_id = this.bundle.getInt("produce_company_id");
                    supp_filter_deficiencies_cate = this.bundle.getInt("supp_filter_deficiencies_cate");
                    supp_id = this.bundle.getInt("supp_id");
                    category_group_filter_deficiencies_cate = this.bundle.getInt("category_group_filter_deficiencies_cate");
                    category_group_id = this.bundle.getInt("category_group_id");
                    category_kind_filter_deficiencies_cate = this.bundle.getInt("category_kind_filter_deficiencies_cate");
                    category_kind_id = this.bundle.getInt("category_kind_id");
                    balance_filter_deficiencies_cate = this.bundle.getInt("balance_filter_deficiencies_cate");
                    balance_filter_value = this.bundle.getInt("balance_filter_value");
                    last_period_filter_deficiencies_cate = this.bundle.getInt("last_period_filter_deficiencies_cate");
                    view = inflater.inflate(R.layout.new_categories_deficiencies_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    // Must be created before setCategoryDeficiencies, which formats today's date
                    // with it. The other reports never create it.
                    sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    setCategoryDeficiencies();
                    break;
                // The four transaction variants share one layout. The report name is sent with
                // each request, so the service returns the matching variant, and it also picks the
                // header suffix.
                case "general_category_trans":
                case "detailed_category_trans":
                case "explaining_price_category_trans":
                case "explaining_cost_category_trans":
                    category_trans = true;
                    view = inflater.inflate(R.layout.new_category_trans_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    category_trans_data = this.bundle.getParcelableArrayList("category_trans_data");
                    category_name = this.bundle.getString("category_name");
                    category_id = this.bundle.getInt("category_id");
                    setCategoryTrans(report_name);
                    break;
                case "category_profit_transaction":
                    category_profit_trans = true;
                    view = inflater.inflate(R.layout.new_category_profit_transaction_report, container, false);
                    category_name = this.bundle.getString("category_name");
                    category_id = this.bundle.getInt("category_id");
                    new CollapseCode().setAnimation(500, 1, view);
                    category_profit_trans_data = this.bundle.getParcelableArrayList("category_profit_trans_data");
                    setCategoryProfitTransaction();
                    break;
                case "vendor_summary":
                    vendor_summary=true;
                    // The supplier summary rows arrive as a Serializable and are cast to a list
                    // without a check. The keys are read exactly as spelled, so the sender must
                    // use the same spelling.
                    consignmentSuppSummaryDataModels = (ArrayList<ConsignmentSuppSummaryDataModel>) this.bundle.getSerializable("consignemnt_supp_summary_data");
                    supp_id = this.bundle.getInt("supp_id", 0);
                    supp_name = this.bundle.getString("supp_name");
                    view = inflater.inflate(R.layout.consignment_supp_summary_report, container, false);
                    setConsignemntSuppSummary();
                    break;
                case "consignment_sales":
                    consignment_sales=true;
                    // The consignment sales rows are read through getSerializable as well, with
                    // the same unchecked cast.
                    consignmentSalesData = (ArrayList<ConsignmentSalesModel>) this.bundle.getSerializable("consignemnt_sales_data");
                    view = inflater.inflate(R.layout.consignment_sales_report, container, false);
                    setConsignmentSalesReport();
                    break;
            }
        }

        // Null when no report case matched or no arguments were given.
        return view;
    }


    /**
     * Sets up the supplier summary report in the same order as the other set methods. It marks the
     * report loaded when the first page is short, fills the header texts, attaches the adapter to
     * the first-page list, requests page 2 when more rows may exist, and then installs the scroll
     * and touch listeners.
     */
    private void setConsignemntSuppSummary() {
        // A page holds at most 15 rows. For example, a first page of 12 rows means nothing more
        // exists, so no request is made. A first page of exactly 15 leaves the flag false, and
        // page 2 is requested below.
        if (consignmentSuppSummaryDataModels.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        supp_name_text = view.findViewById(R.id.supp_name_text);
        supp_name_text.setText(supp_name);
        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Uses the application context, so the layout manager does not hold a reference to the
        // activity.
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // This constructor takes the name first, which selects the supplier summary variant of the
        // adapter. The sales report uses a different argument order.
        consignmentReportsAdapter = new ConsignmentReportsAdapter(report_name, consignmentSuppSummaryDataModels, getActivity());
        recycler_view.setAdapter(consignmentReportsAdapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);

        if (!data_loaded) {
            // When the network check fails, the snackbar is shown instead, with page still at 1.
            // Its retry action then asks for page 2.
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestConsignmentSuppSummary();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        // Does not fetch anything. Further pages are already chained by the response handler, so
        // this only shows the progress bar when more rows are expected and no failure is pending.
        // The page number it receives is not used; the field page is.
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returns false so the RecyclerView still gets the touch and scrolls normally.
        // getActivity() must be non-null when a touch arrives.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Asks for the next supplier summary page only after a successful response. For example, with
     * page 1 loaded, a call here asks for page 2. If that response is "failed", the handler calls
     * this method again; state is not "success", so the snackbar is shown, page stays 2, and its
     * retry action asks for page 2 again.
     */
    private void getRestConsignmentSuppSummary() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getConsignmentSuppSummaryReport(ip, db, branch_id, supp_id, from, to, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Same steps as the supplier summary setup, without a supplier name in the header. It builds
     * the adapter with the activity as the first argument, which selects the sales variant.
     */
    private void setConsignmentSalesReport() {

        if (consignmentSalesData.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);

        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        consignmentReportsAdapter = new ConsignmentReportsAdapter(getActivity(), report_name, consignmentSalesData);
        recycler_view.setAdapter(consignmentReportsAdapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);

        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestConsignmentSales();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Same rule as the other request methods: page is advanced and requested only after success,
     * otherwise the snackbar is shown. The request carries the branch and the date range but no
     * supplier.
     */
    private void getRestConsignmentSales() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getConsignmentSalesReport(ip, db, branch_id, from, to, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to the key-down event keeps one back press from running this block
                // twice. It cancels the eight pending report calls held statically by the service,
                // so their results are not delivered to this fragment after it leaves.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    if(CallingOrangeService.category_trans_returnCall != null)
                        CallingOrangeService.category_trans_returnCall.cancel();
                    if(CallingOrangeService.category_profit_transaction_returnCall != null)
                        CallingOrangeService.category_profit_transaction_returnCall.cancel();
                    if(CallingOrangeService.total_categories_profit_returnCall != null)
                        CallingOrangeService.total_categories_profit_returnCall.cancel();
                    if(CallingOrangeService.category_deficeincies_returnCall != null)
                        CallingOrangeService.category_deficeincies_returnCall.cancel();
                    if(CallingOrangeService.store_trans_returnCall != null)
                        CallingOrangeService.store_trans_returnCall.cancel();
                    if(CallingOrangeService.store_inventory_returnCall != null)
                        CallingOrangeService.store_inventory_returnCall.cancel();
                    if(CallingOrangeService.category_cause_losses_returnCall != null)
                        CallingOrangeService.category_cause_losses_returnCall.cancel();
                    if(CallingOrangeService.categories_about_expire_returnCall != null)
                        CallingOrangeService.categories_about_expire_returnCall.cancel();
                    // Performs the normal back navigation once the calls are cancelled. Returning
                    // true marks the key event as handled.
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Store transactions setup. It follows the shared set-method order and adds the store name and
     * the from and to period to the header.
     */
    private void setStoreTrans() {

        setSelected(view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text), view.findViewById(R.id.store_name_text), view.findViewById(R.id.store_name));
        // The first page from the arguments decides whether page 2 is needed. The list must not be
        // null.
        if (store_trans_data.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        store_name_text = view.findViewById(R.id.store_name_text);
        store_name_text.setText(store_name);

        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // The argument order of this constructor, list then listener then activity then name,
        // selects the store transaction variant of StoreReportsAdapter.
        adapter = new StoreReportsAdapter(store_trans_data, onBottomReachedListener, getActivity(), report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);

        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestStoreTrans();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Sends every store transaction filter read in onCreateView, together with the date range and
     * the next page number. The page is advanced only when the last outcome was "success".
     */
    private void getRestStoreTrans() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getStoreTrans(ip, db, store_id, from, to, unit_store_trans_store_inventory, sort_value, filter_value, id, from_value, to_value, storage_place, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Store inventory setup. The header shows the until date and the store instead of a period,
     * and the rest follows the shared set-method order.
     */
    private void setStoreInventory() {
        setSelected(view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text), view.findViewById(R.id.store_name_text), view.findViewById(R.id.store_name));
        if (store_inventory_data.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        until_date_text = view.findViewById(R.id.until_date_text);
        until_date_text.setText(until_date);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        store_name_text = view.findViewById(R.id.store_name_text);
        store_name_text.setText(store_name);
        branch_name_text.setText(branch_name);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // The same list and name as the transaction report, but a different argument order, which
        // selects the inventory variant of the adapter.
        adapter = new StoreReportsAdapter(store_inventory_data, getActivity(), report_name, onBottomReachedListener);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestStoreInventory();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);

                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * The inventory request carries the same filters as store transactions but no date range. The
     * page rule is the same: advance only after success.
     */
    private void getRestStoreInventory() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getStoreInventory(ip, db, store_id, unit_store_trans_store_inventory, sort_value, filter_value, id, from_value, to_value, storage_place, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Category transaction setup. The parameter shadows the field of the same name but holds the
     * same value, because onCreateView passes the field.
     */
    private void setCategoryTrans(String report_name) {
        // Checked before the previous balance is read below, which needs at least one row in the
        // first page.
        if (category_trans_data.size() < 15) {
            data_loaded = true;
        }
        setSelected(view.findViewById(R.id.category_name), view.findViewById(R.id.previous_balance), view.findViewById(R.id.previous_balance_text), view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text), view.findViewById(R.id.category_name_text), view.findViewById(R.id.category_transaction_text), view.findViewById(R.id.store_name_text), view.findViewById(R.id.store_name));
        category_name_text = view.findViewById(R.id.category_name_text);
        category_name_text.setSelected(true);
        category_transaction_text = view.findViewById(R.id.category_transaction_text);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        store_name_text = view.findViewById(R.id.store_name_text);
        progress_bar = view.findViewById(R.id.progress_bar);
        // The header joins the category transaction title with a bracketed variant name. A report
        // name outside the four cases leaves the header text unchanged.
        switch (report_name) {
            case "general_category_trans":
                category_transaction_text.setText(getResources().getString(R.string.category_trans) + " ( " + getResources().getString(R.string.general) + " )");
                break;
            case "explaining_price_category_trans":
                category_transaction_text.setText(getResources().getString(R.string.category_trans) + " ( " + getResources().getString(R.string.explaining_price) + " )");
                break;
            case "detailed_category_trans":
                category_transaction_text.setText(getResources().getString(R.string.category_trans) + " ( " + getResources().getString(R.string.detailed) + " )");
                break;
            case "explaining_cost_category_trans":
                category_transaction_text.setText(getResources().getString(R.string.category_trans) + " ( " + getResources().getString(R.string.explaining_cost) + " )");
                break;
        }
        previous_balance_text = view.findViewById(R.id.previous_balance_text);
        category_name_text.setText(category_name);
        // The previous balance comes from the first row of the first page, so an empty list throws
        // here. Negative values are shown as their absolute value inside brackets, and "#.##"
        // keeps at most two decimals without grouping. For example, -7.5 becomes " [ 7.5 ] " and
        // 1234.5 becomes "1234.5".
        if(category_trans_data.get(0).getPrevious_balance() >= 0) {
            previous_balance_text.setText(new DecimalFormat("#.##").format(category_trans_data.get(0).getPrevious_balance()));
        } else {
            previous_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(category_trans_data.get(0).getPrevious_balance())) + " ] ");
        }

        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);
        store_name_text.setText(store_name);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // Name first, then activity, then list selects the category transaction variant of the
        // adapter.
        adapter = new StoreReportsAdapter(report_name, getActivity(), category_trans_data, onBottomReachedListener);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCategoryTransData();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);

                }
            }
        });

        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

    }

    /**
     * Category profit transaction setup. The header shows the category, branch and period, and the
     * rest follows the shared set-method order.
     */
    private void setCategoryProfitTransaction() {
        setSelected(view.findViewById(R.id.category_name), view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text), view.findViewById(R.id.category_name_text));
        if (category_profit_trans_data.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        category_name_text = view.findViewById(R.id.category_name_text);
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);
        category_name_text.setText(category_name);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // Name, list, listener, activity is the argument order for the profit transaction variant
        // of the adapter.
        adapter = new StoreReportsAdapter(report_name, category_profit_trans_data, onBottomReachedListener, getActivity());
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);

        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCategoryProfitTrans();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Total categories profit setup. Its header title is fixed from resources instead of being
     * built from the report name.
     */
    private void setTotalCategoryProfit() {
        if (total_categories_profit_data.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        total_category_profit_text = view.findViewById(R.id.total_category_profit_text);
        total_category_profit_text.setText(getResources().getString(R.string.total_catgeories_profit));
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // Name, list, activity, listener selects the total profit variant of the adapter.
        adapter = new StoreReportsAdapter(report_name, total_categories_profit_data, getActivity(), onBottomReachedListener);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);

        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestTotalCategoriesProfit();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });

        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Category cause-of-losses setup. The header shows the branch and period, and the list is
     * filled like the other reports.
     */
    private void setCategoryCauseLosses() {
        if (category_cause_losses_data.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // List, name, listener, activity selects the cause-of-losses variant of the adapter.
        adapter = new StoreReportsAdapter(category_cause_losses_data, report_name, onBottomReachedListener, getActivity());
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);

        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCategoriesCauseLosses();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });

        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Deficiencies setup. Unlike the other reports, the list gets no entry animation here, and the
     * until-date field shows today's date rather than a value from the arguments.
     */
    private void setCategoryDeficiencies() {
        if (categories_deficiencies_data.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);

        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        until_date_text = view.findViewById(R.id.until_date_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        store_name_text = view.findViewById(R.id.store_name_text);
        store_name_text.setText(store_name);
        setSelected(branch_name_text, view.findViewById(R.id.branch_name), store_name_text, view.findViewById(R.id.store_name));
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        // Lets the layout manager measure the list to fit its content.
        layout.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layout);
        adapter = new StoreReportsAdapter(categories_deficiencies_data, onBottomReachedListener, report_name, getActivity());
        recycler_view.setAdapter(adapter);
        // The date is formatted with sdf, which onCreateView created just before this method, in
        // year-month-day form.
        Calendar calendar = GregorianCalendar.getInstance();
        today_date = sdf.format(calendar.getTime());
        until_date_text = view.findViewById(R.id.until_date_text);
        until_date_text.setText(today_date);

        // The deficiencies request sends from and to even though this case does not use them in
        // the header; they come from the shared arguments read at the top of onCreateView.
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCategoriesDeficiencies();
            } else {
                if (getActivity() != null)
                    showSnackBar();

            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

    }

    /**
     * About-to-expire setup. It collects the four period values, sets the header by expiry window,
     * and then fills the list like the other reports.
     */
    private void setCategoryAboutExpire() {
        setSelected(view.findViewById(R.id.store_name), view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text), view.findViewById(R.id.store_name_text));
        if (categories_about_expire_data.size() < 15) {
            data_loaded = true;
        }
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        progress_bar = view.findViewById(R.id.progress_bar);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        store_name_text = view.findViewById(R.id.store_name_text);
        store_name_text.setText(store_name);
        // Built fresh on each setup in fixed first-to-fourth order; the adapter receives this list
        // with the rows.
        periods_name = new ArrayList<>();
        periods_name.add(first_period);
        periods_name.add(second_period);
        periods_name.add(third_period);
        periods_name.add(fourth_period);


        category_about_to_expire = view.findViewById(R.id.category_about_to_expire);
        category_about_to_expire.setSelected(true);
        // Maps each expiry window to its position in the categories_about_expire_array resource:
        // month 0, four months 1, eight months 2, year 3. The array must have at least four
        // entries.
        switch (report_name) {
            case "categories_about_expire_within_month":
                category_about_to_expire.setText(getActivity().getResources().getStringArray(R.array.categories_about_expire_array)[0]);
                break;
            case "categories_about_expire_within_four_month":
                category_about_to_expire.setText(getActivity().getResources().getStringArray(R.array.categories_about_expire_array)[1]);
                break;
            case "categories_about_expire_within_eight_month":
                category_about_to_expire.setText(getActivity().getResources().getStringArray(R.array.categories_about_expire_array)[2]);
                break;
            case "categories_about_expire_within_year":
                category_about_to_expire.setText(getActivity().getResources().getStringArray(R.array.categories_about_expire_array)[3]);
                break;
        }
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        layout.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layout);
        // List, period names, listener, activity, name is the argument order for the expiry
        // variant of the adapter.
        adapter = new StoreReportsAdapter(categories_about_expire_data, periods_name, onBottomReachedListener, getActivity(),report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCategoriesAboutExpire();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed)
                        progress_bar.setVisibility(View.VISIBLE);

                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide keyboard here
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }


    /**
     * Sends the store, the from date and the four period values with the next page number. It
     * advances the page only after a successful response; otherwise it shows the snackbar.
     */
    private void getRestCategoriesAboutExpire() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getCategoriesAboutExpire(ip, db, store_id, from, first_period, second_period, third_period, fourth_period, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Sends every deficiency filter pair in the order onCreateView read them, plus the date range
     * and the next page. It follows the same success-only page rule as the other request methods.
     */
    private void getRestCategoriesDeficiencies() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getCategoryDeficiencies(ip, db, store_id, show_no_balance_categories_filter_deficiencies_cate, show_exceed_demand_limit_filter_deficiencies_cate, produce_company_filter, produce_company_id, supp_filter_deficiencies_cate, supp_id, category_group_filter_deficiencies_cate, category_group_id, category_kind_filter_deficiencies_cate, category_kind_id, balance_filter_deficiencies_cate, balance_filter_value, last_period_filter_deficiencies_cate, from, to, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Requests the next cause-of-losses page by branch and date range, but only after a successful
     * response.
     */
    private void getRestCategoriesCauseLosses() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getCategoryCauseLosses(ip, db, branch_id, from, to, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Requests the next total profit page by branch and date range, but only after a successful
     * response.
     */
    private void getRestTotalCategoriesProfit() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getTotalCategoriesProfit(ip, db, branch_id, from, to, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }

    }

    /**
     * The report name is part of this request, so every page of a category transaction report asks
     * for the same variant as the first page.
     */
    private void getRestCategoryTransData() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getCategoryTrans(ip, db, category_id, report_name, from, to, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Requests the next profit transaction page by category and date range, but only after a
     * successful response.
     */
    private void getRestCategoryProfitTrans() {
        if (state.equals("success")) {
            page = page + 1;
            calling_orange_service.getCategoryProfitTransaction(ip, db, category_id, from, to, page);
        } else {
            if (getActivity() != null)
                showSnackBar();
        }
    }

    /**
     * Shows an indefinite failure snackbar with a retry button. The request methods call it when
     * the network check fails or when the last response was not "success". It does nothing when
     * the fragment is detached.
     */
    private void showSnackBar() {
        if (getActivity() != null) {
            // Set before the bar appears, so the scroll listener stops showing the progress bar
            // while the failure is pending.
            connection_failed = true;
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // LENGTH_INDEFINITE keeps the bar on screen until the retry button dismisses it.
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.Source));
            // Retry clears the failure state, shows the progress bar and repeats the request for
            // whichever report flag is set, testing the flags in this order.
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    // The two branches differ only in the page increment. If no response has
                    // failed yet, state is still "success", so the next page is asked for; for
                    // example, after a network check failure on a full first page, retry asks for
                    // page 2. If the last response was "unsuccess" or "failed", page keeps its
                    // value and the same page is asked for again.
                    if (category_trans) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getCategoryTrans(ip, db, category_id, report_name, from, to, page);
                        } else {
                            calling_orange_service.getCategoryTrans(ip, db, category_id, report_name, from, to, page);
                        }
                    } else if (vendor_summary) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getConsignmentSuppSummaryReport(ip, db, branch_id, supp_id, from, to, page);
                        } else {
                            calling_orange_service.getConsignmentSuppSummaryReport(ip, db, branch_id, supp_id, from, to, page);
                        }
                    } else if (category_profit_trans) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getCategoryProfitTransaction(ip, db, category_id, from, to, page);
                        } else {
                            calling_orange_service.getCategoryProfitTransaction(ip, db, category_id, from, to, page);
                        }
                    } else if (total_category_profit) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getTotalCategoriesProfit(ip, db, branch_id, from, to, page);
                        } else {
                            calling_orange_service.getTotalCategoriesProfit(ip, db, branch_id, from, to, page);
                        }
                    } else if (category_cause_losses_boolean) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getCategoryCauseLosses(ip, db, branch_id, from, to, page);
                        } else {
                            calling_orange_service.getCategoryCauseLosses(ip, db, branch_id, from, to, page);
                        }
                    } else if (deficiencies_category_boolean) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getCategoryDeficiencies(ip, db, store_id, show_no_balance_categories_filter_deficiencies_cate, show_exceed_demand_limit_filter_deficiencies_cate, produce_company_filter, produce_company_id, supp_filter_deficiencies_cate, supp_id, category_group_filter_deficiencies_cate, category_group_id, category_kind_filter_deficiencies_cate, category_kind_id, balance_filter_deficiencies_cate, balance_filter_value, last_period_filter_deficiencies_cate, from, to, page);
                        } else {
                            calling_orange_service.getCategoryDeficiencies(ip, db, store_id, show_no_balance_categories_filter_deficiencies_cate, show_exceed_demand_limit_filter_deficiencies_cate, produce_company_filter, produce_company_id, supp_filter_deficiencies_cate, supp_id, category_group_filter_deficiencies_cate, category_group_id, category_kind_filter_deficiencies_cate, category_kind_id, balance_filter_deficiencies_cate, balance_filter_value, last_period_filter_deficiencies_cate, from, to, page);
                        }
                    } else if (categories_about_expire_boolean) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getCategoriesAboutExpire(ip, db, store_id, from, first_period, second_period, third_period, fourth_period, page);
                        } else {
                            calling_orange_service.getCategoriesAboutExpire(ip, db, store_id, from, first_period, second_period, third_period, fourth_period, page);
                        }
                    } else if (store_trans) {

                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getStoreTrans(ip, db, store_id, from, to, unit_store_trans_store_inventory, sort_value, filter_value, id, from_value, to_value, storage_place, page);
                        } else {
                            calling_orange_service.getStoreTrans(ip, db, store_id, from, to, unit_store_trans_store_inventory, sort_value, filter_value, id, from_value, to_value, storage_place, page);
                        }
                    } else if (store_inventory) {

                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getStoreInventory(ip, db, store_id, unit_store_trans_store_inventory, sort_value, filter_value, id, from_value, to_value, storage_place, page);
                        } else {
                            calling_orange_service.getStoreInventory(ip, db, store_id, unit_store_trans_store_inventory, sort_value, filter_value, id, from_value, to_value, storage_place, page);
                        }
                    } else if (consignment_sales) {
                        if (state.equals("success")) {
                            page = page + 1;
                            calling_orange_service.getConsignmentSalesReport(ip, db, branch_id, from, to, page);
                        } else {
                            calling_orange_service.getConsignmentSalesReport(ip, db, branch_id, from, to, page);
                        }
                    }
                }
            });
            // Checked again because the fragment may have been detached while the bar was being
            // built.
            if (getActivity() != null)
                bar.show();
        }
    }

    /**
     * Called by StoreReportsAdapter with the position of a bound row. When all pages are loaded
     * and that position is the last row of the active list, it clears show_end. For example, with
     * 23 rows the match happens at position 22. Only the category transaction, profit transaction,
     * total profit and cause-of-losses reports are checked here.
     */
    @Override
    public void onBottomReached(int position) {
        if (show_end) {
            if (data_loaded) {
                if (category_trans) {
                    if (position == category_trans_data.size() - 1) {
                        if (getActivity() != null)
                            show_end = false;
                    }
                } else if (category_profit_trans) {
                    if (position == category_profit_trans_data.size() - 1) {
                        if (getActivity() != null)
                            show_end = false;
                    }
                } else if (total_category_profit) {
                    if (position == total_categories_profit_data.size() - 1) {
                        if (getActivity() != null)
                            show_end = false;
                    }
                } else if (category_cause_losses_boolean) {
                    if (position == category_cause_losses_data.size() - 1) {
                        if (getActivity() != null)
                            show_end = false;
                    }
                }
            }
        }
    }

    @Override
    public void passCategoryTrans(ArrayList<CategoryTransModel> category_trans, String state) {

        if (getActivity() != null) {

            progress_bar.setVisibility(View.GONE);
            category_trans_data1 = category_trans;
            // Must be stored before the handler runs, because the handler and the request method
            // it may call both read the field.
            this.state = state;
            setCategTransResponse(category_trans);
        }
    }

    @Override
    public void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel> category_profit, String state) {

        if (getActivity() != null) {

            progress_bar.setVisibility(View.GONE);
            total_categories_profit_data1 = category_profit;
            this.state = state;
            setTotalCategoryProfitResponse(category_profit);
        }
    }

    @Override
    public void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> category_profit_trans, String state) {

        if (getActivity() != null) {

            category_profit_trans_data1 = category_profit_trans;
            this.state = state;
            setCategoryProfitTrans(category_profit_trans);
        }
    }

    @Override
    public void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel> category_cause_losses, String state) {

        if (getActivity() != null) {

            progress_bar.setVisibility(View.GONE);
            category_cause_losses_data1 = category_cause_losses;
            this.state = state;
            setCategoryCauseLossesResponse(category_cause_losses);
        }
    }

    @Override
    public void passCategoryDeficiencies(ArrayList<CategoriesDeficienciesModel> category_deficiencies_data, String state) {
        if (getActivity() != null) {

            progress_bar.setVisibility(View.GONE);
            categories_deficiencies_data1 = category_deficiencies_data;
            this.state = state;
            setCategoryDeficienciesResopnse();
        }
    }

    @Override
    public void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel> categories_about_expire_data, String state) {

        if (getActivity() != null) {

            progress_bar.setVisibility(View.GONE);
            categories_about_expire_data1 = categories_about_expire_data;
            this.state = state;
            setCategoryAboutExpireResponse();
        }
    }

    @Override
    public void passStoreTrans(ArrayList<StoreTransStoreInventoryModel> store_trans_data, String state) {

        if (getActivity() != null) {

            store_trans_data1 = store_trans_data;
            this.state = state;
            setStoreTransResponse();
        }
    }

    @Override
    public void passStoreInventory(ArrayList<StoreTransStoreInventoryModel> store_inventory_data, String state) {

        if (getActivity() != null) {

            store_inventory_data1 = store_inventory_data;
            this.state = state;
            setStoreInventoryResponse();
        }
    }

    /**
     * Handles one inventory page in four cases. An error outcome goes back through the request
     * method, which then shows the snackbar because state is not "success". An empty page ends
     * loading. A short page is appended and ends loading. A full page is appended and the next one
     * is requested at once.
     */
    private void setStoreInventoryResponse() {

        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestStoreInventory();
        } else if (store_inventory_data1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (store_inventory_data1.size() < 15) {
            data_loaded = true;
            store_inventory_data.addAll(store_inventory_data1);
            // The inserted range starts where the old rows ended. For example, 15 rows shown plus
            // a page of 6 makes 21, so the notice covers positions 15 to 20, a range of 6 starting
            // at 15.
            adapter.notifyItemRangeInserted(store_inventory_data.size() - store_inventory_data1.size(), store_inventory_data1.size());
        } else {
            store_inventory_data.addAll(store_inventory_data1);
            adapter.notifyItemRangeInserted(store_inventory_data.size() - store_inventory_data1.size(), store_inventory_data1.size());
            // Chains the next request without waiting for the user to scroll, so loading continues
            // until a short or empty page arrives.
            getRestStoreInventory();
        }
    }

    /**
     * Same four cases as the inventory handler, applied to store transaction pages. For example, a
     * page of 15 after 15 rows grows the list to 30, notifies positions 15 to 29 and asks for the
     * next page.
     */
    private void setStoreTransResponse() {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestStoreTrans();
        } else if (store_trans_data1.size() == 0) {
            data_loaded = true;
            // An empty page ends loading and is the only point in this handler where the progress
            // bar is hidden.
            progress_bar.setVisibility(View.GONE);
        } else if (store_trans_data1.size() < 15) {
            data_loaded = true;

            store_trans_data.addAll(store_trans_data1);
            adapter.notifyItemRangeInserted(store_trans_data.size() - store_trans_data1.size(), store_trans_data1.size());
        } else {
            store_trans_data.addAll(store_trans_data1);
            adapter.notifyItemRangeInserted(store_trans_data.size() - store_trans_data1.size(), store_trans_data1.size());
            getRestStoreTrans();
        }
    }

    /**
     * Same four cases for about-to-expire pages. Rows are appended to the list the adapter holds,
     * so the notice alone refreshes the view.
     */
    private void setCategoryAboutExpireResponse() {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestCategoriesAboutExpire();
        } else if (categories_about_expire_data1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (categories_about_expire_data1.size() < 15) {
            data_loaded = true;
            categories_about_expire_data.addAll(categories_about_expire_data1);
            adapter.notifyItemRangeInserted(categories_about_expire_data.size() - categories_about_expire_data1.size(), categories_about_expire_data1.size());
        } else {
            categories_about_expire_data.addAll(categories_about_expire_data1);
            adapter.notifyItemRangeInserted(categories_about_expire_data.size() - categories_about_expire_data1.size(), categories_about_expire_data1.size());
            getRestCategoriesAboutExpire();
        }
    }

    /**
     * Same four cases for deficiency pages. An error outcome reaches the snackbar through
     * getRestCategoriesDeficiencies, which leaves page unchanged.
     */
    private void setCategoryDeficienciesResopnse() {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestCategoriesDeficiencies();
        } else if (categories_deficiencies_data1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (categories_deficiencies_data1.size() < 15) {
            data_loaded = true;
            categories_deficiencies_data.addAll(categories_deficiencies_data1);
            adapter.notifyItemRangeInserted(categories_deficiencies_data.size() - categories_deficiencies_data1.size(), categories_deficiencies_data1.size());
        } else {
            categories_deficiencies_data.addAll(categories_deficiencies_data1);
            adapter.notifyItemRangeInserted(categories_deficiencies_data.size() - categories_deficiencies_data1.size(), categories_deficiencies_data1.size());
            getRestCategoriesDeficiencies();
        }
    }

    /**
     * The parameter shadows the field of the same name and holds the page just received; the rows
     * are appended to the field list without a suffix.
     */
    private void setCategoryCauseLossesResponse(ArrayList<CategoryCauseLossesModel> category_cause_losses_data1) {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestCategoriesCauseLosses();
        } else if (category_cause_losses_data1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (category_cause_losses_data1.size() < 15) {
            data_loaded = true;
            category_cause_losses_data.addAll(category_cause_losses_data1);
            adapter.notifyItemRangeInserted(category_cause_losses_data.size() - category_cause_losses_data1.size(), category_cause_losses_data1.size());
        } else {
            category_cause_losses_data.addAll(category_cause_losses_data1);
            adapter.notifyItemRangeInserted(category_cause_losses_data.size() - category_cause_losses_data1.size(), category_cause_losses_data1.size());
            getRestCategoriesCauseLosses();
        }
    }

    /**
     * Same four cases for profit transaction pages. The parameter shadows the field that holds the
     * last page.
     */
    private void setCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> category_profit_trans_data1) {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestCategoryProfitTrans();
        } else if (category_profit_trans_data1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (category_profit_trans_data1.size() < 15) {
            data_loaded = true;
            category_profit_trans_data.addAll(category_profit_trans_data1);
            adapter.notifyItemRangeInserted(category_profit_trans_data.size() - category_profit_trans_data1.size(), category_profit_trans_data1.size());
        } else {
            category_profit_trans_data.addAll(category_profit_trans_data1);
            adapter.notifyItemRangeInserted(category_profit_trans_data.size() - category_profit_trans_data1.size(), category_profit_trans_data1.size());
            getRestCategoryProfitTrans();
        }
    }

    /**
     * Same four cases for total profit pages. A full page triggers the next request right after
     * the insert notice.
     */
    private void setTotalCategoryProfitResponse(ArrayList<TotalCategoriesProfitModel> total_categories_profit_data1) {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestTotalCategoriesProfit();
        } else if (total_categories_profit_data1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (total_categories_profit_data1.size() < 15) {
            data_loaded = true;
            total_categories_profit_data.addAll(total_categories_profit_data1);
            adapter.notifyItemRangeInserted(total_categories_profit_data.size() - total_categories_profit_data1.size(), total_categories_profit_data1.size());
        } else {
            total_categories_profit_data.addAll(total_categories_profit_data1);
            adapter.notifyItemRangeInserted(total_categories_profit_data.size() - total_categories_profit_data1.size(), total_categories_profit_data1.size());
            getRestTotalCategoriesProfit();
        }
    }

    /**
     * Same four cases for category transaction pages. The follow-up request reuses the report
     * name, so every page is of the same variant.
     */
    private void setCategTransResponse(ArrayList<CategoryTransModel> category_trans_data1) {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestCategoryTransData();
        } else if (category_trans_data1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (category_trans_data1.size() < 15) {
            data_loaded = true;
            category_trans_data.addAll(category_trans_data1);
            adapter.notifyItemRangeInserted(category_trans_data.size() - category_trans_data1.size(), category_trans_data1.size());
        } else {
            category_trans_data.addAll(category_trans_data1);
            adapter.notifyItemRangeInserted(category_trans_data.size() - category_trans_data1.size(), category_trans_data1.size());
            getRestCategoryTransData();
        }
    }


    @Override
    public void onClick(View item) {
        switch (item.getId()) {
            case R.id.collapse:
                if (collapsed_layout.getVisibility() == View.VISIBLE) {
                    collapse.setImageResource(R.drawable.right);
                    collapsed_layout.setVisibility(View.GONE);
                } else {
                    collapse.setImageResource(R.drawable.down);
                    collapsed_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void passConsignmentSalesReport(ArrayList<ConsignmentSalesModel> consignmentSalesData, String state) {
        if (getActivity() != null) {
            consignmentSalesData1 = consignmentSalesData;
            this.state = state;
            setConsigmentSalesDataResponse();
        }
    }

    /**
     * Same four cases as the store report handlers, but it appends to the sales list and notifies
     * the consignment adapter.
     */
    private void setConsigmentSalesDataResponse() {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestConsignmentSales();
        } else if (consignmentSalesData1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (consignmentSalesData1.size() < 15) {
            data_loaded = true;
            consignmentSalesData.addAll(consignmentSalesData1);
            consignmentReportsAdapter.notifyItemRangeInserted(consignmentSalesData.size() - consignmentSalesData1.size(), consignmentSalesData1.size());
        } else {
            consignmentSalesData.addAll(consignmentSalesData1);
            consignmentReportsAdapter.notifyItemRangeInserted(consignmentSalesData.size() - consignmentSalesData1.size(), consignmentSalesData1.size());
            getRestConsignmentSales();
        }
    }

    @Override
    public void passConsignmentSuppSummaryData(ArrayList<ConsignmentSuppSummaryDataModel> supp_summary_data, String state) {
        if (getActivity() != null) {
            consignmentSuppSummaryDataModels1 = supp_summary_data;
            this.state = state;
            setConsigmentSuppSummaryDataResponse();
        }
    }

    /**
     * Same four cases for supplier summary pages. For example, a page of 15 after 15 rows makes
     * 30, notifies a range of 15 starting at 15 and requests the next page through
     * getRestConsignmentSuppSummary.
     */
    private void setConsigmentSuppSummaryDataResponse() {
        if (state.equals("unsuccess") || state.equals("failed")) {
            getRestConsignmentSuppSummary();
        } else if (consignmentSuppSummaryDataModels1.size() == 0) {
            data_loaded = true;
            progress_bar.setVisibility(View.GONE);
        } else if (consignmentSuppSummaryDataModels1.size() < 15) {
            data_loaded = true;
            consignmentSuppSummaryDataModels.addAll(consignmentSuppSummaryDataModels1);
            consignmentReportsAdapter.notifyItemRangeInserted(consignmentSuppSummaryDataModels.size() - consignmentSuppSummaryDataModels1.size(), consignmentSuppSummaryDataModels1.size());
        } else {
            consignmentSuppSummaryDataModels.addAll(consignmentSuppSummaryDataModels1);
            consignmentReportsAdapter.notifyItemRangeInserted(consignmentSuppSummaryDataModels.size() - consignmentSuppSummaryDataModels1.size(), consignmentSuppSummaryDataModels1.size());
            getRestConsignmentSuppSummary();
        }
    }
}
