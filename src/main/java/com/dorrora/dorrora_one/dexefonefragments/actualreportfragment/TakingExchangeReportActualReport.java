/*
 * Shows one page-by-page transaction report (expenses, payments, collective, treasure or revenue)
 * in a fragment. onCreateView reads the report name, connection values and the first page of rows
 * from the arguments. It inflates that family's layout and hands off to the matching setX method,
 * which fills the header, attaches the adapter and starts fetching more pages if the first page
 * was full. Each fetch goes through CallingOrangeService and comes back through a pass*Data
 * override. That override merges the page and, while full pages keep arriving, asks for the next
 * one. The shared fields page, state, data_loaded and connection_failed tie these steps together,
 * and the retry snackbar reads them.
 */
package com.dorrora.dorrora_one.dexefonefragments.actualreportfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.reportadapters.TakingExchangeReportsAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements View.OnClickListener only for the header collapse arrow. The pass*Data methods below
 * are overrides that take each page of rows and a state string back from the service created in
 * onCreateView.
 */
public class TakingExchangeReportActualReport extends BaseFragment implements View.OnClickListener {

    /**
     * state starts as "success" so that the first getRest call sends a request. Each callback
     * overwrites it with the value the service returns. "unsuccess" and "failed" send the response
     * handlers down the retry path.
     */
    String db, ip, from, to, branch_name, store_name, state = "success", report_name,
            treasure_name;
    int branch_id;
    /**
     * page starts at 1 because the rows passed in the arguments count as the first page. Every
     * getRest call pre-increments it, so the first request asks for page 2.
     */
    int treasure_id, page = 1;
    Typeface typeface;
    CallingOrangeService calling_orange_service;
    SpannableString bar_text, bar_button;
    Snackbar bar;
    TakingExchangeReportsAdapter adapter;
    RecyclerView recycler_view;
    ProgressBar progress_bar;
    ViewGroup container;
    LinearLayout collapsed_layout;
    ImageView collapse;
    TextView title, branch_name_text, treasure_name_text
            , from_period_text, to_period_text, current_balance_text,
            previous_balance_text;
    SimpleDateFormat sdf;
    String myFormat = "yyyy-MM-dd";
    LinearLayoutManager layout;
    PassDataInterface passDataInterface;
    /**
     * Static, so it is shared by every instance of this fragment class; onCreateView resets it to
     * false before any report is set up. Once true, no further pages are requested and onLoadMore
     * stops showing the progress bar.
     */
    public static boolean data_loaded = false;
    /**
     * Set by showSnackBar and cleared by the retry action. While true, scrolling to the end does
     * not show the progress bar, because no request is in flight.
     */
    boolean connection_failed;
    View view;
    Bundle bundle;
    /**
     * At most one of these flags is set in onCreateView, matching the report family. The retry
     * action in showSnackBar tests them in the order treasure, collective, payments, expenses,
     * revenue to pick which request to resend.
     */
    boolean revenue_trans, payments_trans, collective_trans, expenses_trans,
            treasure_trans;

    //tables for expenses trans report
    ArrayList<ExpensesTransModel> expenses_trans_data;
    /**
     * Each "1" list holds only the latest page from a callback. Its rows are appended to the
     * matching main list, whose size the adapter notifications are based on.
     */
    ArrayList<ExpensesTransModel> expenses_trans_data1;
    //tables for payments trans report
    ArrayList<PaymentsTransModel> payments_trans_data;
    ArrayList<PaymentsTransModel> payments_trans_data1;
    //tables for treasure trans report
    ArrayList<TreasureTransModel> treasure_trans_data;
    ArrayList<TreasureTransModel> treasure_trans_data1;
    //tables for Collective trans report
    ArrayList<CollectiveTransModel> collective_trans_data;
    ArrayList<CollectiveTransModel> collective_trans_data1;
    //tables for revenue trans report
    ArrayList<RevenueTransModel> revenue_trans_data;
    ArrayList<RevenueTransModel> revenue_trans_data1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared first because the field is static and may still be true from an earlier report.
        data_loaded = false;
        // This fragment is the callback object given to CallingOrangeService, so every response
        // lands in one of the pass*Data overrides of this instance.
        passDataInterface = this;
        bundle = getArguments();
        this.container = container;
        // Loaded once here and reused by showSnackBar to style both the message and the retry
        // label.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        calling_orange_service = new CallingOrangeService(passDataInterface);
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            report_name = bundle.getString("report_name");
            branch_name = bundle.getString("branch_name");
            store_name = bundle.getString("store_name");
            from = bundle.getString("from");
            to = bundle.getString("to");
            branch_id = bundle.getInt("branch_id");
            // Four report names map to each family, and the family decides the layout, the bundle
            // key of the first page and the setX method. A name outside these twenty cases, or
            // missing arguments, leaves view null, and that null is what onCreateView returns.
            switch (report_name) {
                case "explaining_enrollment_expenses_trans":
                case "explaining_currency_expenses_trans":
                case "detailed_expenses_trans":
                case "general_expenses_trans":
                    // The first page comes from the arguments under a family-specific key. Later
                    // pages are appended to this same list with addAll.
                    expenses_trans_data = bundle.getParcelableArrayList("expenses_trans_data");
                    expenses_trans = true;
                    view = inflater.inflate(R.layout.expenses_trans_report, container, false);
                    // Each branch inflates before calling its setX method, because that method
                    // looks up all of its views inside this view.
                    new CollapseCode().setAnimation(500, 1,
                            view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setExpensesTrans();
                    break;
                case "explaining_enrollment_payments_trans":
                case "explaining_currency_payments_trans":
                case "detailed_payments_trans":
                case "general_payments_trans":
                    payments_trans_data = bundle.getParcelableArrayList("payments_trans_data");
                    payments_trans = true;
                    view = inflater.inflate(R.layout.payments_trans_report, container, false);
                    new CollapseCode().setAnimation(500, 1,
                            view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setPaymentsTrans();
                    break;
                case "general_collective_trans":
                case "detailed_collective_trans":
                case "explaining_currency_collective_trans":
                case "explaining_enrollment_collective_trans":
                    collective_trans_data = bundle.getParcelableArrayList("collective_trans_data");
                    collective_trans = true;
                    view = inflater.inflate(R.layout.collective_trans_report, container, false);
                    new CollapseCode().setAnimation(500, 1,
                            view);

                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setCollectiveTrans();
                    break;
                case "general_treasure_trans":
                case "explaining_enrollment_treasure_trans":
                case "explaining_currency_treasure_trans":
                case "detailed_treasure_trans":
                    // The treasure branch also reads a treasure id and name. The id is sent with
                    // every treasure request, and the name is shown in the header.
                    treasure_trans = true;
                    treasure_id = bundle.getInt("treasure_id");
                    treasure_name = bundle.getString("treasure_name");
                    treasure_trans_data = bundle.getParcelableArrayList("treasure_trans_data");
                    view = inflater.inflate(R.layout.new_treasure_trans_report, container, false);
                    new CollapseCode().setAnimation(500, 1,
                            view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setTreasureTrans();
                    break;
                case "explaining_currency_revenue_trans":
                case "detailed_revenue_trans":
                case "explaining_enrollment_revenue_trans":
                case "general_revenue_trans":
                    revenue_trans_data = bundle.getParcelableArrayList("revenue_trans_data");
                    revenue_trans = true;
                    view = inflater.inflate(R.layout.revenue_trans_report, container, false);
                    new CollapseCode().setAnimation(500, 1,
                            view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setRevenueTrans();
                    break;
            }
        }
        return view;
    }

    /**
     * Fills the revenue header, decides whether more pages are needed, binds the list and adds the
     * scroll and touch listeners. The data_loaded check must come before the fetch so that a short
     * first page never triggers a request.
     */
    private void setRevenueTrans() {
        title = (TextView) view.findViewById(R.id.title);
        // Picks one of four titles from report_name. Any other name leaves the title as the layout
        // defines it.
        switch (report_name) {
            case "general_revenue_trans":
                title.setText(R.string.general_revenue_trans);
                break;
            case "detailed_revenue_trans":
                title.setText(R.string.detailed_revenue_trans);
                break;
            case "explaining_currency_revenue_trans":
                title.setText(R.string.explaining_currency_revenue_trans);
                break;
            case "explaining_enrollment_revenue_trans":
                title.setText(R.string.explaining_enrollment_revenue_trans);
                break;
        }
        branch_name_text = (TextView) view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        collapse = (ImageView) view.findViewById(R.id.collapse);
        // The arrow's clicks go to onClick, which shows or hides collapsed_layout.
        collapse.setOnClickListener(this);
        collapsed_layout = (LinearLayout) view.findViewById(R.id.collapsed_layout);
        from_period_text = (TextView) view.findViewById(R.id.from_period_text);
        from_period_text.setText(from);
        to_period_text = (TextView) view.findViewById(R.id.to_period_text);
        to_period_text.setText(to);

        // A first page with fewer than 15 rows is taken as the whole report. For example, 9 rows
        // set data_loaded and no request is sent, while exactly 15 rows leave it false and page 2
        // is fetched.
        if (revenue_trans_data.size() < 15)
            data_loaded = true;

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Kept in a field because the endless scroll listener below is built from the same layout
        // manager.
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // Each report family passes its list in a different argument position, and that order is
        // what selects the matching TakingExchangeReportsAdapter constructor.
        adapter = new TakingExchangeReportsAdapter(getActivity(), revenue_trans_data, report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1,
                recycler_view);
        // Only a full first page reaches this point. With a network it starts the chain of page
        // requests; without one it shows the retry snackbar, if the fragment is still attached.
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity()))
                getRestRevenueTrans();
            else if (getActivity() != null)
                showSnackBar();
        }
        // Reaching the end of the list only shows the progress bar; the next request itself is
        // sent by the response handlers. The bar is hidden again when a pass*Data callback
        // arrives.
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded && !connection_failed)
                    progress_bar.setVisibility(View.VISIBLE);
            }
        });
        // Hides the soft keyboard with the container's window token whenever the list is touched.
        // Returning false lets the RecyclerView still handle the touch, so scrolling works.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Same setup as setRevenueTrans for the expenses family, with its own titles, adapter
     * constructor and getRestExpensesTrans as the fetch.
     */
    private void setExpensesTrans() {
        title = (TextView) view.findViewById(R.id.title);
        switch (report_name) {
            case "general_expenses_trans":
                title.setText(R.string.general_expenses_trans);
                break;
            case "detailed_expenses_trans":
                title.setText(R.string.detailed_expenses_trans);
                break;
            case "explaining_currency_expenses_trans":
                title.setText(R.string.explaining_currency_expenses_trans);
                break;
            case "explaining_enrollment_expenses_trans":
                title.setText(R.string.explaining_enrollment_expenses_trans);
                break;
        }
        branch_name_text = (TextView) view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        collapse = (ImageView) view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = (LinearLayout) view.findViewById(R.id.collapsed_layout);
        from_period_text = (TextView) view.findViewById(R.id.from_period_text);
        from_period_text.setText(from);
        to_period_text = (TextView) view.findViewById(R.id.to_period_text);
        to_period_text.setText(to);

        // Same 15-row rule: a shorter first page means no further requests.
        if (expenses_trans_data.size() < 15)
            data_loaded = true;

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // List first, then activity, then report name selects the expenses constructor.
        adapter = new TakingExchangeReportsAdapter(expenses_trans_data, getActivity(), report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1,
                recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity()))
                getRestExpensesTrans();
            else if (getActivity() != null)
                showSnackBar();
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded && !connection_failed)
                    progress_bar.setVisibility(View.VISIBLE);
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Same setup as setRevenueTrans for the payments family, fetching through
     * getRestPaymentsTrans.
     */
    private void setPaymentsTrans() {
        title = (TextView) view.findViewById(R.id.title);
        switch (report_name) {
            case "general_payments_trans":
                title.setText(R.string.general_payments_trans);
                break;
            case "detailed_payments_trans":
                title.setText(R.string.detailed_payments_trans);
                break;
            case "explaining_currency_payments_trans":
                title.setText(R.string.explaining_currency_payments_trans);
                break;
            case "explaining_enrollment_payments_trans":
                title.setText(R.string.explaining_enrollment_payments_trans);
                break;
        }
        branch_name_text = (TextView) view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        collapse = (ImageView) view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = (LinearLayout) view.findViewById(R.id.collapsed_layout);
        from_period_text = (TextView) view.findViewById(R.id.from_period_text);
        from_period_text.setText(from);
        to_period_text = (TextView) view.findViewById(R.id.to_period_text);
        to_period_text.setText(to);

        if (payments_trans_data.size() < 15)
            data_loaded = true;

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // List, report name, activity is the argument order for payments.
        adapter = new TakingExchangeReportsAdapter(payments_trans_data, report_name, getActivity());
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1,
                recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity()))
                getRestPaymentsTrans();
            else if (getActivity() != null)
                showSnackBar();
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded && !connection_failed)
                    progress_bar.setVisibility(View.VISIBLE);
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Same setup as setRevenueTrans for the collective family, fetching through
     * getRestCollectiveTrans.
     */
    private void setCollectiveTrans() {
        title = (TextView) view.findViewById(R.id.title);
        switch (report_name) {
            case "general_collective_trans":
                title.setText(R.string.general_collective_trans);
                break;
            case "detailed_collective_trans":
                title.setText(R.string.detailed_collective_trans);
                break;
            case "explaining_currency_collective_trans":
                title.setText(R.string.explaining_currency_collective_trans);
                break;
            case "explaining_enrollment_collective_trans":
                title.setText(R.string.explaining_enrollment_collective_trans);
                break;
        }
        branch_name_text = (TextView) view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        collapse = (ImageView) view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = (LinearLayout) view.findViewById(R.id.collapsed_layout);
        from_period_text = (TextView) view.findViewById(R.id.from_period_text);
        from_period_text.setText(from);
        to_period_text = (TextView) view.findViewById(R.id.to_period_text);
        to_period_text.setText(to);

        if (collective_trans_data.size() < 15)
            data_loaded = true;

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // Activity, report name, list is the argument order for collective.
        adapter = new TakingExchangeReportsAdapter(getActivity(), report_name, collective_trans_data);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1,
                recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity()))
                getRestCollectiveTrans();
            else if (getActivity() != null)
                showSnackBar();
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded && !connection_failed)
                    progress_bar.setVisibility(View.VISIBLE);
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Sends the request for the next revenue page only while the last state was "success",
     * advancing page first: page 2 becomes 3 and 3 is requested. Any other state sends nothing and
     * shows the retry snackbar instead. The response handlers rely on this to turn a failed page
     * into the snackbar.
     */
    private void getRestRevenueTrans() {
        if (state.equals("success"))
            calling_orange_service.getRevenueTransData(ip, db,
                    branch_id, from, to, report_name, ++page);
        else if (getActivity() != null)
            showSnackBar();
    }

    /**
     * Collective version of getRestRevenueTrans, with the same rule on state and page.
     */
    private void getRestCollectiveTrans() {
        if (state.equals("success"))
            calling_orange_service.getCollectiveTransData(ip, db,
                    branch_id, from, to, report_name, ++page);
        else if (getActivity() != null)
            showSnackBar();
    }

    /**
     * Payments version of getRestRevenueTrans, with the same rule on state and page.
     */
    private void getRestPaymentsTrans() {
        if (state.equals("success"))
            calling_orange_service.getPaymentsTransData(ip, db,
                    branch_id, from, to, report_name, ++page);
        else if (getActivity() != null)
            showSnackBar();
    }

    /**
     * Expenses version of getRestRevenueTrans, with the same rule on state and page.
     */
    private void getRestExpensesTrans() {
        if (state.equals("success"))
            calling_orange_service.getExpensesTransData(ip, db,
                    branch_id, from, to, report_name, ++page);
        else if (getActivity() != null)
            showSnackBar();
    }

    /**
     * Treasure setup. It differs from the other families by also showing the treasure name and the
     * current and previous balances, which are read from the first row.
     */
    private void setTreasureTrans() {
        // Passes the eight header label and value views to BaseFragment's setSelected before the
        // header text is filled.
        setSelected(new View[]{view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text), view.findViewById(R.id.treasure_name),
                view.findViewById(R.id.treasure_name_text), view.findViewById(R.id.current_balance), view.findViewById(R.id.current_balance_text),
                view.findViewById(R.id.previous_balance), view.findViewById(R.id.previous_balance_text)});

        title = (TextView) view.findViewById(R.id.title);
        switch (report_name) {
            case "general_treasure_trans":
                title.setText(R.string.general_treasury_trans);
                break;
            case "detailed_treasure_trans":
                title.setText(R.string.detailed_treasury_trans);
                break;
            case "explaining_currency_treasure_trans":
                title.setText(R.string.explaining_currency_treasury_trans);
                break;
            case "explaining_enrollment_treasure_trans":
                title.setText(R.string.explaining_enrollment_treasury_trans);
                break;
        }
        branch_name_text = (TextView) view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        treasure_name_text = (TextView) view.findViewById(R.id.treasure_name_text);
        treasure_name_text.setText(treasure_name);
        collapse = (ImageView) view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = (LinearLayout) view.findViewById(R.id.collapsed_layout);
        from_period_text = (TextView) view.findViewById(R.id.from_period_text);
        from_period_text.setText(from);
        to_period_text = (TextView) view.findViewById(R.id.to_period_text);
        to_period_text.setText(to);
        current_balance_text = (TextView) view.findViewById(R.id.current_balance_text);
        // "#.##" keeps at most two decimals and drops trailing zeros. For example, 1234.567 shows
        // as 1234.57 and 10.0 as 10.
        DecimalFormat decimal = new DecimalFormat("#.##");
        // Both balances come from row 0, so this line needs treasure_trans_data to hold at least
        // one row.
        current_balance_text.setText(
                decimal.format(treasure_trans_data.get(0).getCurrent_balance()));
        previous_balance_text = (TextView) view.findViewById(R.id.previous_balance_text);
        previous_balance_text.setText(
                decimal.format(treasure_trans_data.get(0).getPrevious_balance()));

        // Same 15-row rule as the other families, applied after the balances are read.
        if (treasure_trans_data.size() < 15)
            data_loaded = true;

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // Report name, activity, list is the argument order for treasure.
        adapter = new TakingExchangeReportsAdapter(report_name, getActivity() ,treasure_trans_data);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1,
                recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity()))
                getRestTreasureTrans();
            else if (getActivity() != null)
                showSnackBar();
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded && !connection_failed)
                    progress_bar.setVisibility(View.VISIBLE);
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Treasure version of the getRest methods. It also sends treasure_id, and follows the same
     * rule on state and page.
     */
    private void getRestTreasureTrans() {
        if (state.equals("success"))
            calling_orange_service.getTreasureTransData(ip, db,
                    branch_id, treasure_id, from, to, report_name, ++page);
        else if (getActivity() != null)
            showSnackBar();
    }

    /**
     * Marks the connection as failed and shows a snackbar that stays until its retry action is
     * pressed. The retry resends the request for whichever report family is set, without going
     * through getRest.
     */
    private void showSnackBar() {
        if (getActivity() != null) {
            // Set before the snackbar appears, so onLoadMore stops showing the progress bar while
            // nothing is loading.
            connection_failed = true;
            // The message and the retry label each get a CustomTypefaceSpan over their full length
            // so that they use the font loaded in onCreateView.
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0,
                    bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Anchored to the container passed to onCreateView. LENGTH_INDEFINITE keeps it on
            // screen until bar.dismiss() in the action.
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0,
                    bar_button.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.Source));
            // The retry dismisses the bar, clears connection_failed, shows the progress bar and
            // sends one request directly.
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    // Only the flag set in onCreateView is true, so exactly one branch runs for a
                    // report opened from the arguments.
                    if (treasure_trans) {
                        // If the last state was "success", the failure was only the network check,
                        // so the counter advances as getRest would. Otherwise the page that failed
                        // is requested again with the same number. For example, page 3 failing
                        // with "failed" resends 3, while a success state moves from 3 to 4.
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getTreasureTransData(ip, db,
                                    branch_id, treasure_id, from, to, report_name, page);
                        } else
                            calling_orange_service.getTreasureTransData(ip, db,
                                    branch_id, treasure_id, from, to, report_name, page);
                    } else if (collective_trans) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getCollectiveTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                        } else
                            calling_orange_service.getCollectiveTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                    } else if (payments_trans) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getPaymentsTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                        } else
                            calling_orange_service.getPaymentsTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                    } else if (expenses_trans) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getExpensesTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                        } else
                            calling_orange_service.getExpensesTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                    } else if (revenue_trans) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getRevenueTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                        } else
                            calling_orange_service.getRevenueTransData(ip, db,
                                    branch_id, from, to, report_name, page);
                    }
                }
            });
            // Checked again because the activity may have been lost while the snackbar was built.
            if (getActivity() != null)
                bar.show();
        }
    }

    /**
     * Takes one treasure page and its state, hides the progress bar and merges the rows. Nothing
     * runs if the fragment is no longer attached, so late responses are dropped.
     */
    @Override
    public void passTreasureTransData(ArrayList<TreasureTransModel> data, String state) {
        if (getActivity() != null) {
            treasure_trans_data1 = data;
            // Stored before the handler runs because setTreasureTransResponse and the next getRest
            // call both read it.
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setTreasureTransResponse();
        }
    }

    /**
     * Collective callback, same steps as passTreasureTransData.
     */
    @Override
    public void passCollectiveTransData(ArrayList<CollectiveTransModel> data, String state) {
        if (getActivity() != null) {
            collective_trans_data1 = data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setCollectiveTransResponse();
        }
    }

    /**
     * Payments callback, same steps as passTreasureTransData.
     */
    @Override
    public void passPaymentsTransData(ArrayList<PaymentsTransModel> data, String state) {
        if (getActivity() != null) {
            payments_trans_data1 = data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setPaymentsTransResponse();
        }
    }

    /**
     * Expenses callback, same steps as passTreasureTransData.
     */
    @Override
    public void passExpensesTransData(ArrayList<ExpensesTransModel> data, String state) {
        if (getActivity() != null) {
            expenses_trans_data1 = data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setExpensesTransResponse();
        }
    }

    /**
     * Revenue callback, same steps as passTreasureTransData.
     */
    @Override
    public void passRevenueTransData(ArrayList<RevenueTransModel> data, String state) {
        if (getActivity() != null) {
            revenue_trans_data1 = data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setRevenueTransResponse();
        }
    }

    /**
     * Merges the latest revenue page and decides whether to keep loading. An empty page or a short
     * page ends loading, and a full page appends and requests the next one at once. A state of
     * "unsuccess" or "failed" calls getRestRevenueTrans, which, because state is not "success",
     * shows the retry snackbar instead of sending a request.
     */
    private void setRevenueTransResponse() {
        if (getActivity() != null) {
            if (!state.equals("unsuccess") && !state.equals("failed"))
                if (revenue_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (revenue_trans_data1.size() < 15) {
                    data_loaded = true;
                    revenue_trans_data.addAll(revenue_trans_data1);
                    // The insert starts where the new rows begin. For example, with 15 rows
                    // already shown and 9 arriving, the size becomes 24 and the range is start 24
                    // - 9 = 15, count 9.
                    adapter.notifyItemRangeInserted(revenue_trans_data.size() - revenue_trans_data1.size(), revenue_trans_data1.size());
                } else {
                    revenue_trans_data.addAll(revenue_trans_data1);
                    adapter.notifyItemRangeInserted(revenue_trans_data.size() - revenue_trans_data1.size(), revenue_trans_data1.size());
                    // A full page (15 or more rows) chains the next request right away, so pages
                    // keep loading until a short or empty one arrives.
                    getRestRevenueTrans();
                }
            else
                getRestRevenueTrans();
        }
    }

    /**
     * Expenses version of setRevenueTransResponse, with the same three cases and retry path.
     */
    private void setExpensesTransResponse() {
        if (getActivity() != null) {
            if (!state.equals("unsuccess") && !state.equals("failed"))
                if (expenses_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (expenses_trans_data1.size() < 15) {
                    data_loaded = true;
                    expenses_trans_data.addAll(expenses_trans_data1);
                    adapter.notifyItemRangeInserted(expenses_trans_data.size() - expenses_trans_data1.size(), expenses_trans_data1.size());
                } else {
                    expenses_trans_data.addAll(expenses_trans_data1);
                    adapter.notifyItemRangeInserted(expenses_trans_data.size() - expenses_trans_data1.size(), expenses_trans_data1.size());
                    getRestExpensesTrans();
                }
            else
                getRestExpensesTrans();
        }
    }

    /**
     * Payments version of setRevenueTransResponse, with the same three cases and retry path.
     */
    private void setPaymentsTransResponse() {
        if (getActivity() != null) {
            if (!state.equals("unsuccess") && !state.equals("failed"))
                if (payments_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (payments_trans_data1.size() < 15) {
                    data_loaded = true;
                    payments_trans_data.addAll(payments_trans_data1);
                    adapter.notifyItemRangeInserted(payments_trans_data.size() - payments_trans_data1.size(), payments_trans_data1.size());
                } else {
                    payments_trans_data.addAll(payments_trans_data1);
                    adapter.notifyItemRangeInserted(payments_trans_data.size() - payments_trans_data1.size(), payments_trans_data1.size());
                    getRestPaymentsTrans();
                }
            else
                getRestPaymentsTrans();
        }
    }

    /**
     * Collective version of setRevenueTransResponse, with the same three cases and retry path.
     */
    private void setCollectiveTransResponse() {
        if (getActivity() != null) {
            if (!state.equals("unsuccess") && !state.equals("failed"))
                if (collective_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (collective_trans_data1.size() < 15) {
                    data_loaded = true;
                    collective_trans_data.addAll(collective_trans_data1);
                    adapter.notifyItemRangeInserted(collective_trans_data.size() - collective_trans_data1.size(), collective_trans_data1.size());
                } else {
                    collective_trans_data.addAll(collective_trans_data1);
                    adapter.notifyItemRangeInserted(collective_trans_data.size() - collective_trans_data1.size(), collective_trans_data1.size());
                    getRestCollectiveTrans();
                }
            else
                getRestCollectiveTrans();
        }
    }

    /**
     * Treasure version of setRevenueTransResponse. The appended rows sit after the row the
     * balances were read from.
     */
    private void setTreasureTransResponse() {
        if (getActivity() != null) {
            if (!state.equals("unsuccess") && !state.equals("failed"))
                if (treasure_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (treasure_trans_data1.size() < 15) {
                    data_loaded = true;
                    treasure_trans_data.addAll(treasure_trans_data1);
                    adapter.notifyItemRangeInserted(treasure_trans_data.size() - treasure_trans_data1.size(), treasure_trans_data1.size());
                } else {
                    treasure_trans_data.addAll(treasure_trans_data1);
                    adapter.notifyItemRangeInserted(treasure_trans_data.size() - treasure_trans_data1.size(), treasure_trans_data1.size());
                    getRestTreasureTrans();
                }
            else
                getRestTreasureTrans();
        }
    }

    /**
     * Handles the collapse arrow, the only view that registers this fragment as its click
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collapse:
                // Toggles the header details: a visible layout is hidden and the arrow becomes
                // "right", otherwise the layout is shown and the arrow becomes "down".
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
}
