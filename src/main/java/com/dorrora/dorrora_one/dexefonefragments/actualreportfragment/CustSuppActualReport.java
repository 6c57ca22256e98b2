/*
 * Displays a paged customer or supplier report. The first page comes in the fragment arguments,
 * and later pages are fetched through CallingOrangeService. onCreateView picks one of nine setup
 * paths from the report_name argument and sets a matching boolean flag. The setup method then
 * fills the header and binds a RecyclerView adapter to the same list that later pages are appended
 * to. Each fetch asks for the next page number, and the service answers through a pass… callback.
 * The matching response handler appends the rows and, when the page held 15 or more rows, at once
 * requests the following page, so loading chains on until a short or empty page arrives. The
 * shared fields state, page, data_loaded and connection_failed tie this chain together. A failed
 * reply stops the chain with a snackbar whose retry button repeats the request for the flagged
 * report kind.
 */
package com.dorrora.dorrora_one.dexefonefragments.actualreportfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.dorrora.dorrora_one.adapters.reportadapters.CustSuppReportsAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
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
 * Serves as the PassDataInterface handed to CallingOrangeService in onCreateView, so every page
 * reply lands in one of the pass… methods below. It also serves as the click listener for the
 * collapse arrow in the layouts that have one.
 */
public class CustSuppActualReport extends BaseFragment implements View.OnClickListener {

    /**
     * Header views, reused across layouts under different ids. For example, from_date points at
     * R.id.from_date in the balance layouts but at R.id.from_period_text in the transaction, loss
     * and profit layouts.
     */
    TextView until_date_text, from_period_text, to_period_text, cust_supp_title,
            cust_supp_name_text, current_balance_text, previous_balance_text, branch_name_text,
            store_name_text, cust_name_text, from_date, to_date;
    LinearLayout collapsed_layout, linear_until_period, linear_period, linear_branch;
    ProgressBar progress_bar;
    /**
     * Values copied from the arguments. state holds the status string of the latest service reply
     * and starts as "success" so that the first page request is actually sent. myFormat is the
     * pattern used to print today's date in the balance headers.
     */
    String branch_name, ip, db, report_name, from, to, until_date, cust_supp_code,
            store_name, cust_supp_name, cust_name, today_date, myFormat = "yyyy-MM-dd", state = "success";

    /**
     * page starts at 1 because the list from the arguments counts as the first page, and every
     * request pre-increments it, so the first network request asks for page 2. The *_filter values
     * and id ranges are forwarded unchanged to the balance requests; period_filter and
     * branch_filter also choose which header rows are shown.
     */
    int page = 1, cust_supp_id, branch_id, cust_id, group_id, currency, period_filter,
            branch_filter, cust_filter, cust_group_filter, supp_filter, supp_id,
            supp_group_filter, supp_code_filter, cust_code_filter, from_cust_id1, to_cust_id2,
            from_supp_id1, to_supp_id2;

    /**
     * Report kind flags. Each switch branch in onCreateView sets one of them, and the snackbar
     * retry checks them in a fixed order to decide which request to repeat.
     */
    boolean
            supp_balance, cust_profit_trans, cust_balance, cust_supp_trans, late_installments_boolean,
            total_custs_profits, custs_cause_loses, total_payable_installment, consignment_supp_balance;

    RecyclerView recycler_view;
    LinearLayoutManager layout;
    ViewGroup container;
    /**
     * Becomes true once no further page is expected: when the initial list or a fetched page has
     * fewer than 15 rows, or a fetched page is empty. Being static, it is shared by every instance
     * of this class, so onCreateView resets it to false before setting up a new report.
     */
    public static boolean data_loaded;
    /**
     * Set by showSnackBar and cleared by the retry button; while it is true, reaching the end of
     * the list does not show the progress bar.
     */
    boolean connection_failed;
    Snackbar bar;
    SpannableString bar_text, bar_button;
    ImageView collapse;
    View view;
    CallingOrangeService calling_orange_service;
    Typeface typeface;
    Bundle bundle;
    PassDataInterface passDataInterface;
    SimpleDateFormat sdf;
    /**
     * Each report kind has two lists. The first is the list the adapter displays; it starts with
     * the rows from the arguments and grows as pages are appended. The one ending in 1 holds only
     * the most recent page delivered by the service, and the response handler copies it into the
     * first.
     */
    ArrayList<SuppBalanceModel> supp_balance_data, supp_balance_data1;
    ArrayList<CustBalanceModel> cust_balance_data, cust_balance_data1;
    ArrayList<CustomerProfitTransModel> cust_profit_trans_data, cust_profit_trans_data1;
    ArrayList<CustomersCauseLossesModel> customer_cause_lose_data, customer_cause_lose_data1;
    ArrayList<LateInstallmentsModel> late_installments_data, late_installments_data1;
    ArrayList<TotalCustomersProfitModel> total_custs_profit_data, total_custs_profit_data1;
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data, total_payable_installments_data1;
    ArrayList<CustSuppTransModel> cust_supp_trans_data, cust_supp_trans_data1;

    /**
     * Built by whichever setup method runs, around that report's display list; the response
     * handlers notify it of the positions they append.
     */
    CustSuppReportsAdapter adapter;

    /**
     * Reads the connection values, report name, header strings, period bounds and branch id from
     * the arguments, then dispatches on report_name to inflate the matching layout and run its
     * setup. Returns whatever the view field holds, which is null on a fresh instance when there
     * are no arguments or no case matches.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        data_loaded = false;
        // This fragment becomes the callback object, so CallingOrangeService delivers each page
        // back through the pass… methods of this class.
        passDataInterface = this;
        bundle = getArguments();
        this.container = container;
        // The bundled font is loaded here and later applied by showSnackBar to the snackbar
        // message and its retry button.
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
            // A switch on a String throws NullPointerException on null, so report_name must be
            // present whenever arguments are supplied.
            switch (report_name) {
                // All six transaction names share one flag, one layout and one loader; the name
                // itself is passed on for the title choice, the adapter and the server request.
                case "general_cust_trans":
                case "general_supp_trans":
                case "explaining_currency_cust_trans":
                case "explaining_enrollment_cust_trans":
                case "explaining_currency_supp_trans":
                case "explaining_enrollment_supp_trans":
                    cust_supp_trans = true;
                    cust_supp_trans_data = bundle.getParcelableArrayList("cust_supp_trans_data");
                    cust_supp_id = bundle.getInt("cust_supp_id");
                    cust_supp_name = bundle.getString("cust_supp_name");
                    view = inflater.inflate(R.layout.new_cust_supp_trans_report, container, false);
                    // Each branch applies the same CollapseCode animation to the freshly inflated
                    // root before filling it.
                    new CollapseCode().setAnimation(500, 1, view);
                    setCustSuppTrans();
                    break;
                case "cust_profit_trans":
                    cust_profit_trans = true;
                    cust_id = bundle.getInt("cust_id", 0);
                    cust_name = bundle.getString("cust_name");
                    cust_profit_trans_data = bundle.getParcelableArrayList("cust_profit_trans_data");
                    view = inflater.inflate(R.layout.new_cust_profit_trans_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    setCustProfitTrans();
                    break;
                case "cust_cause_loses":
                    custs_cause_loses = true;
                    customer_cause_lose_data = bundle.getParcelableArrayList("custs_cause_lose_data");
                    view = inflater.inflate(R.layout.customers_cause_losses_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    setCustomersCauseLoses();
                    break;
                case "cust_balance":
                    cust_balance = true;
                    // The balance branches read these filter values with a default of 0, so a
                    // missing key sends 0 for that filter in every page request.
                    branch_filter = bundle.getInt("branch_filter", 0);
                    period_filter = bundle.getInt("period_filter", 0);
                    cust_code_filter = bundle.getInt("cust_code_filter", 0);
                    from_cust_id1 = bundle.getInt("from_cust_id1", 0);
                    to_cust_id2 = bundle.getInt("to_cust_id2", 0);
                    cust_filter = bundle.getInt("cust_filter", 0);
                    cust_id = bundle.getInt("cust_id", 0);
                    cust_group_filter = bundle.getInt("cust_group_filter", 0);
                    // The default here is the field's current value, 0 on a fresh instance, so an
                    // absent key leaves group_id unchanged.
                    group_id = bundle.getInt("group_id", group_id);
                    currency = bundle.getInt("currency", 0);
                    cust_balance_data = bundle.getParcelableArrayList("cust_balance_data");
                    view = inflater.inflate(R.layout.cust_balance_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    // Only the balance branches create sdf, because only their setup methods print
                    // today's date. Locale.US keeps the digits and pattern output independent of
                    // the device locale.
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setCustBalance();
                    break;
                case "late_installments":
                    late_installments_boolean = true;
                    until_date = bundle.getString("until_date");
                    late_installments_data = bundle.getParcelableArrayList("late_installments_data");
                    view = inflater.inflate(R.layout.late_installments_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    setLateInstallment();
                    break;
                case "supp_balance":
                    supp_balance = true;
                    branch_filter = bundle.getInt("branch_filter", 0);
                    period_filter = bundle.getInt("period_filter", 0);
                    supp_code_filter = bundle.getInt("supp_code_filter", 0);
                    from_supp_id1 = bundle.getInt("from_supp_id1", 0);
                    to_supp_id2 = bundle.getInt("to_supp_id2", 0);
                    supp_filter = bundle.getInt("supp_filter", 0);
                    supp_id = bundle.getInt("supp_id", 0);
                    supp_group_filter = bundle.getInt("supp_group_filter", 0);
                    group_id = bundle.getInt("group_id", group_id);
                    currency = bundle.getInt("currency", 0);
                    supp_balance_data = bundle.getParcelableArrayList("supp_balance_data");
                    view = inflater.inflate(R.layout.supp_balance_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setSuppBalance();
                    break;
                // The total_receivable_installments name is served by the payable-installment
                // flag, data key, layout, adapter and loader.
                case "total_receivable_installments":
                    total_payable_installment = true;
                    total_payable_installments_data = bundle.getParcelableArrayList("total_payable_installments_data");
                    view = inflater.inflate(R.layout.total_payable_installment_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    setTotalPayableInstallments();
                    break;
                case "total_custs_profits":
                    total_custs_profits = true;
                    total_custs_profit_data = bundle.getParcelableArrayList("total_custs_profit_data");
                    view = inflater.inflate(R.layout.total_custs_profit_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    setTotalCustsProfits();
                    break;
                // Consignment vendor balances reuse the supplier balance layout, list fields and
                // adapter constructor. Later pages, though, come through
                // getConsignmentSuppBalanceData and arrive in passSuppConsignmentBalanceData.
                case "consignment_vendors_balance": {
                    consignment_supp_balance = true;
                    branch_filter = bundle.getInt("branch_filter", 0);
                    period_filter = bundle.getInt("period_filter", 0);
                    supp_code_filter = bundle.getInt("supp_code_filter", 0);
                    from_supp_id1 = bundle.getInt("from_supp_id1", 0);
                    to_supp_id2 = bundle.getInt("to_supp_id2", 0);
                    supp_filter = bundle.getInt("supp_filter", 0);
                    supp_id = bundle.getInt("supp_id", 0);
                    supp_group_filter = bundle.getInt("supp_group_filter", 0);
                    group_id = bundle.getInt("group_id", group_id);
                    currency = bundle.getInt("currency", 0);
                    // Unlike the other branches, which use getParcelableArrayList, this one reads
                    // the list with getSerializable and an unchecked cast; the result is treated
                    // as the first page like the others.
                    supp_balance_data = (ArrayList<SuppBalanceModel>) bundle.getSerializable("supp_balance_data");
                    view = inflater.inflate(R.layout.supp_balance_report, container, false);
                    new CollapseCode().setAnimation(500, 1, view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setConsignmentSuppBalance();
                    break;
                }
            }
        }
        return view;
    }

    /**
     * Fills the consignment balance header from the period and branch filters, binds the first
     * page to the list, and starts fetching page 2 when the first page was full.
     */
    private void setConsignmentSuppBalance() {
        linear_until_period = view.findViewById(R.id.linear_until_period);
        linear_period = view.findViewById(R.id.linear_period);
        linear_branch = view.findViewById(R.id.linear_branch);
        until_date_text = view.findViewById(R.id.until_date_text);
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        Calendar calendar = GregorianCalendar.getInstance();
        // Today's date comes from the device clock each time the header is built, and is shown
        // only when no explicit period was chosen.
        today_date = sdf.format(calendar.getTime());
        // A period_filter of 0 shows the until-row with today's date, and 1 shows the from/to row.
        // Any other value leaves both rows as the layout defines them.
        if (period_filter == 0) {
            linear_until_period.setVisibility(View.VISIBLE);
            until_date_text.setText(today_date);
        } else if (period_filter == 1) {
            linear_period.setVisibility(View.VISIBLE);
            from_date.setText(from);
            to_date.setText(to);
        }
        // The branch row is revealed only when branch_filter is 1; otherwise its layout visibility
        // is kept.
        if (branch_filter == 1) {
            linear_branch.setVisibility(View.VISIBLE);
            branch_name_text.setText(branch_name);
        }
        // A first page shorter than 15 rows is also the last. For example, 9 rows sets data_loaded
        // and no request is made, while exactly 15 rows leaves it false and page 2 is requested
        // below.
        if (supp_balance_data.size() < 15) {
            data_loaded = true;
        }
        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        // The layout manager is kept in a field because the endless scroll listener below is
        // constructed from it.
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        adapter = new CustSuppReportsAdapter(report_name, getActivity(), supp_balance_data);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        // The next page is requested only when more may exist. Without a network, the snackbar is
        // shown instead, and its retry button makes the request later.
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestConsignmentSuppBalance();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        // On reaching the end of the list, this listener only shows the progress bar, unless
        // loading is finished or the last attempt failed. The pages themselves are requested by
        // the response handlers, which chain one request after another.
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Hides the soft keyboard on any touch of the list, using the container's window token.
        // Returning false lets the RecyclerView still receive the touch for scrolling.
        recycler_view.setOnTouchListener((v, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    /**
     * Sends all balance filters with page+1. Because page is incremented before the call, it
     * already names the page in flight when the reply arrives. When the previous reply's state was
     * not "success", no request is sent and the retry snackbar is shown instead.
     */
    private void getRestConsignmentSuppBalance() {
        if (state.equals("success")) {
            calling_orange_service.getConsignmentSuppBalanceData(ip, db, branch_filter, branch_id,
                    period_filter, from, to, supp_code_filter, from_supp_id1, to_supp_id2, supp_filter,
                    supp_id, supp_group_filter, group_id, currency, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Sets up the six transaction reports: it picks the title from report_name, shows the party
     * name, both balances, the period and the branch, wires the collapse arrow, then binds the
     * list and starts paging.
     */
    private void setCustSuppTrans() {
        if (cust_supp_trans_data.size() < 15) {
            data_loaded = true;
        }
        cust_supp_title = view.findViewById(R.id.cust_supp_title);
        // The title is chosen per name; a name outside these six cases would keep whatever title
        // the layout sets.
        switch (report_name) {
            case "general_cust_trans":
                cust_supp_title.setText(R.string.general_cust_trans);
                break;
            case "general_supp_trans":
                cust_supp_title.setText(R.string.general_supp_trans);
                break;
            case "explaining_currency_cust_trans":
                cust_supp_title.setText(R.string.explaining_currency_cust_trans);
                break;
            case "explaining_enrollment_cust_trans":
                cust_supp_title.setText(R.string.explaining_enrollment_cust_trans);
                break;
            case "explaining_currency_supp_trans":
                cust_supp_title.setText(R.string.explaining_currency_supp_trans);
                break;
            case "explaining_enrollment_supp_trans":
                cust_supp_title.setText(R.string.explaining_enrollment_supp_trans);
                break;
        }
        cust_supp_name_text = view.findViewById(R.id.cust_supp_name_text);
        current_balance_text = view.findViewById(R.id.current_balance_text);
        previous_balance_text = view.findViewById(R.id.previous_balance_text);
        setSelected(view.findViewById(R.id.cust_supp_name), view.findViewById(R.id.cust_supp_name_text),
                view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text),
                view.findViewById(R.id.current_balance), view.findViewById(R.id.current_balance_text),
                view.findViewById(R.id.previous_balance), view.findViewById(R.id.previous_balance_text));
        cust_supp_name_text.setText(cust_supp_name);
        // Both balances are read from the first row of the first page, so this path needs at least
        // one row. A negative value is shown as its absolute value in brackets: -1250.456 becomes
        // " [ 1250.46 ] ", while 300.0 becomes "300" because #.## drops trailing zeros.
        if (cust_supp_trans_data.get(0).getCurrent_balance() < 0) {
            current_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(cust_supp_trans_data.get(0).getCurrent_balance())) + " ] ");
        } else
            current_balance_text.setText(new DecimalFormat("#.##").format(Math.abs(cust_supp_trans_data.get(0).getCurrent_balance())));
        if (cust_supp_trans_data.get(0).getPrevious_balance() < 0) {
            previous_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(cust_supp_trans_data.get(0).getPrevious_balance())) + " ] ");
        } else
            previous_balance_text.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(0).getPrevious_balance()));
        // In this layout the period texts carry the ids from_period_text and to_period_text, but
        // they are stored in the from_date and to_date fields.
        from_date = view.findViewById(R.id.from_period_text);
        to_date = view.findViewById(R.id.to_period_text);
        from_date.setText(from);
        to_date.setText(to);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        // onClick reads collapse and collapsed_layout, so both must be looked up here before the
        // arrow can be tapped.
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);

        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        // Auto-measure lets the layout manager size the RecyclerView from its children; it is
        // enabled here and in the profit and customer balance setups.
        layout.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layout);
        // The order of the arguments picks which CustSuppReportsAdapter constructor is used. Each
        // report kind calls a different overload, distinguished by parameter types and order.
        adapter = new CustSuppReportsAdapter(0, cust_supp_trans_data, getActivity(), report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCustSuppTrans();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycler_view.setOnTouchListener((v, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });


    }

    /**
     * Requests the next transaction page for cust_supp_id and passes report_name, so one service
     * call serves all six transaction kinds.
     */
    private void getRestCustSuppTrans() {
        if (state.equals("success")) {
            calling_orange_service.getCustSuppTransData(ip, db, branch_id, cust_supp_id, from, to, report_name, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Makes the root view focusable and focused so it receives key events, then handles the back
     * key on key-down. It cancels any of the seven pending report calls held in static fields of
     * CallingOrangeService and then runs the activity's back action.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without focus in touch mode, the OnKeyListener on the root would not receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press triggers one back action; the matching
                // key-up, like every other key, returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Each call reference is static and stays null when no request of that
                        // kind was made, hence the null check before every cancel.
                        if (CallingOrangeService.cust_balance_returnCall != null) {
                            CallingOrangeService.cust_balance_returnCall.cancel();
                        }
                        if (CallingOrangeService.supp_balance_returnCall != null) {
                            CallingOrangeService.supp_balance_returnCall.cancel();
                        }
                        if (CallingOrangeService.customer_profit_trans_returnCall != null) {
                            CallingOrangeService.customer_profit_trans_returnCall.cancel();
                        }
                        if (CallingOrangeService.total_customers_profit_returnCall != null) {
                            CallingOrangeService.total_customers_profit_returnCall.cancel();
                        }
                        if (CallingOrangeService.customer_cause_losses_returnCall != null) {
                            CallingOrangeService.customer_cause_losses_returnCall.cancel();
                        }
                        if (CallingOrangeService.late_installment_returnCall != null) {
                            CallingOrangeService.late_installment_returnCall.cancel();
                        }
                        if (CallingOrangeService.total_payable_installments_returnCall != null) {
                            CallingOrangeService.total_payable_installments_returnCall.cancel();
                        }
                        getActivity().onBackPressed();
                        // Returning true consumes the key-down, so the back press is not handled a
                        // second time by the default dispatch.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sets up the installments report: only the branch name goes in the header, and no collapse
     * listener is registered, so onClick never runs for this report.
     */
    private void setTotalPayableInstallments() {
        if (total_payable_installments_data.size() < 15) {
            data_loaded = true;
        }
        branch_name_text = view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        // The list comes first and the int last, which selects the installments overload of the
        // adapter.
        adapter = new CustSuppReportsAdapter(total_payable_installments_data, getActivity(), report_name, 0);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestTotalPayableInstallments();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycler_view.setOnTouchListener((v, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    /**
     * Only the branch and page number are sent, because this report has no period bounds or party
     * filter.
     */
    private void getRestTotalPayableInstallments() {
        if (state.equals("success")) {
            calling_orange_service.getTotalPayableInstallments(ip, db, branch_id, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Shows the until_date from the arguments rather than today's date, together with the branch.
     * It wires the collapse arrow, binds the first page and starts paging when that page was full.
     */
    private void setLateInstallment() {
        if (late_installments_data.size() < 15) {
            data_loaded = true;
        }
        until_date_text = view.findViewById(R.id.until_date_text);
        until_date_text.setText(until_date);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        branch_name_text.setText(branch_name);
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        adapter = new CustSuppReportsAdapter(getActivity(), late_installments_data, report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestLateInstallments();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycler_view.setOnTouchListener((v, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    private void getRestLateInstallments() {
        if (state.equals("success")) {
            // until_date is forwarded exactly as received from the arguments, with no
            // reformatting.
            calling_orange_service.getLateInstallments(ip, db, branch_id, until_date, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Sets up the loss-causing customers report with the period and branch in a collapsible
     * header, then binds the first page and starts paging.
     */
    private void setCustomersCauseLoses() {
        if (customer_cause_lose_data.size() < 15) {
            data_loaded = true;
        }
        from_date = view.findViewById(R.id.from_period_text);
        to_date = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        from_date.setText(from);
        to_date.setText(to);
        branch_name_text.setText(branch_name);
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);

        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        adapter = new CustSuppReportsAdapter(customer_cause_lose_data, getActivity(), report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCustomerCauseLoses();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The lambda parameter named view shadows the view field; the body uses only container, so
        // the shadowing has no effect here.
        recycler_view.setOnTouchListener((view, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    private void getRestCustomerCauseLoses() {
        if (state.equals("success")) {
            // Sends branch, period bounds and the pre-incremented page; on a non-success state the
            // snackbar replaces the request.
            calling_orange_service.getCustomerCauseLosses(ip, db, branch_id, from, to, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Sets up the total customer profits report with the period and branch in a collapsible
     * header, auto-measured list sizing, and paging from page 2.
     */
    private void setTotalCustsProfits() {
        if (total_custs_profit_data.size() < 15) {
            data_loaded = true;
        }
        from_date = view.findViewById(R.id.from_period_text);
        to_date = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        from_date.setText(from);
        to_date.setText(to);
        branch_name_text.setText(branch_name);
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        layout.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layout);
        adapter = new CustSuppReportsAdapter(total_custs_profit_data, report_name, getActivity());
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestTotalCustProfitData();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycler_view.setOnTouchListener((view, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    /**
     * Same paging step as the other loaders, written as page += 1. It logs the page number under
     * the PageLoad tag just before the request.
     */
    private void getRestTotalCustProfitData() {
        if (state.equals("success")) {
            page += 1;
            Log.i("PageLoad", page + "");
            calling_orange_service.getTotalCustomersProfit(ip, db, branch_id, from, to, page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Shows the branch and customer names with the period in a collapsible header, binds the first
     * page, and pages by cust_id alone, since getRestCustProfitTrans sends no branch id.
     */
    private void setCustProfitTrans() {
        if (cust_profit_trans_data.size() < 15) {
            data_loaded = true;
        }
        setSelected(view.findViewById(R.id.branch_name), view.findViewById(R.id.branch_name_text),
                view.findViewById(R.id.cust_name), view.findViewById(R.id.cust_name_text));
        from_date = view.findViewById(R.id.from_period_text);
        to_date = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        cust_name_text = view.findViewById(R.id.cust_name_text);
        from_date.setText(from);
        to_date.setText(to);
        branch_name_text.setText(branch_name);
        cust_name_text.setText(cust_name);
        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        adapter = new CustSuppReportsAdapter(report_name, cust_profit_trans_data, getActivity());
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCustProfitTrans();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycler_view.setOnTouchListener((view, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    private void getRestCustProfitTrans() {
        if (state.equals("success")) {
            // The request carries the customer id and period bounds; page is bumped before
            // sending, exactly as in the other loaders.
            calling_orange_service.getCustProfitTransData(ip, db, cust_id, from, to, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Fills the customer balance header from the period and branch filters, binds the first page,
     * and starts fetching page 2 when the first page was full.
     */
    private void setCustBalance() {
        linear_until_period = view.findViewById(R.id.linear_until_period);
        linear_period = view.findViewById(R.id.linear_period);
        linear_branch = view.findViewById(R.id.linear_branch);
        until_date_text = view.findViewById(R.id.until_date_text);
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        Calendar calendar = GregorianCalendar.getInstance();
        today_date = sdf.format(calendar.getTime());
        if (period_filter == 0) {
            linear_until_period.setVisibility(View.VISIBLE);
            until_date_text.setText(today_date);
        } else if (period_filter == 1) {
            linear_period.setVisibility(View.VISIBLE);
            from_date.setText(from);
            to_date.setText(to);
        }
        if (branch_filter == 1) {
            linear_branch.setVisibility(View.VISIBLE);
            branch_name_text.setText(branch_name);
        }
        // The size check runs after the header is filled but before the adapter is bound, so the
        // request decision below sees it.
        if (cust_balance_data.size() < 15) {
            data_loaded = true;
        }
        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        layout.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layout);
        adapter = new CustSuppReportsAdapter(getActivity(), report_name, cust_balance_data);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestCustBalance();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycler_view.setOnTouchListener((view, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    private void getRestCustBalance() {
        if (state.equals("success")) {
            // Sends the customer code, id range, customer, group and currency filters unchanged
            // with page+1; the server applies them.
            calling_orange_service.getCustBalanceData(ip, db, branch_filter, branch_id,
                    period_filter, from, to, cust_code_filter, from_cust_id1, to_cust_id2, cust_filter,
                    cust_id, cust_group_filter, group_id, currency, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Same header and paging logic as setConsignmentSuppBalance, but later pages come from
     * getSuppBalanceData and arrive in passSuppBalanceData.
     */
    private void setSuppBalance() {
        linear_until_period = view.findViewById(R.id.linear_until_period);
        linear_period = view.findViewById(R.id.linear_period);
        linear_branch = view.findViewById(R.id.linear_branch);
        until_date_text = view.findViewById(R.id.until_date_text);
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        branch_name_text = view.findViewById(R.id.branch_name_text);
        Calendar calendar = GregorianCalendar.getInstance();
        today_date = sdf.format(calendar.getTime());
        if (period_filter == 0) {
            linear_until_period.setVisibility(View.VISIBLE);
            until_date_text.setText(today_date);
        } else if (period_filter == 1) {
            linear_period.setVisibility(View.VISIBLE);
            from_date.setText(from);
            to_date.setText(to);
        }
        if (branch_filter == 1) {
            linear_branch.setVisibility(View.VISIBLE);
            branch_name_text.setText(branch_name);
        }
        if (supp_balance_data.size() < 15) {
            data_loaded = true;
        }
        progress_bar = view.findViewById(R.id.progress_bar);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        adapter = new CustSuppReportsAdapter(report_name, getActivity(), supp_balance_data);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300, 1, recycler_view);
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestSuppBalance();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded) {
                    if (!connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycler_view.setOnTouchListener((view, event) -> {
            // Hide the keyboard.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
            return false;
        });
    }

    private void getRestSuppBalance() {
        if (state.equals("success")) {
            // Mirrors getRestCustBalance with the supplier filters and id range in place of the
            // customer ones.
            calling_orange_service.getSuppBalanceData(ip, db, branch_filter, branch_id,
                    period_filter, from, to, supp_code_filter, from_supp_id1, to_supp_id2, supp_filter,
                    supp_id, supp_group_filter, group_id, currency, ++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Marks the connection as failed and shows an indefinite snackbar on the container, with the
     * failed message and a retry action both styled in the bundled font. It does nothing once the
     * fragment is detached, since getResources needs an attached context.
     */
    private void showSnackBar() {
        if (getActivity() != null) {
            connection_failed = true;
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            // The span covers the whole message, and SPAN_EXCLUSIVE_INCLUSIVE would also stretch
            // over any text appended at its end.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface),
                    0, bar_text.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed, which here happens
            // in the retry handler.
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface),
                    0, bar_button.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.Source));
            // Retry clears the failure flag, shows the progress bar and repeats the request for
            // the first report flag found set. When state is "success", for instance because the
            // bar came from a missing network, it asks for page+1. Otherwise the failed request
            // already used that increment, so the same page is asked for again; for example, page
            // 1, request 2 fails, retry sends 2.
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    // Flags are tested in this order, so if several were set, the earliest in the
                    // chain decides which request is repeated.
                    if (supp_balance) {
                        if (state.equals("success")) {
                            calling_orange_service.getSuppBalanceData(ip, db, branch_filter, branch_id,
                                    period_filter, from, to, supp_code_filter, from_supp_id1, to_supp_id2, supp_filter,
                                    supp_id, supp_group_filter, group_id, currency, ++page);
                        } else {
                            calling_orange_service.getSuppBalanceData(ip, db, branch_filter, branch_id,
                                    period_filter, from, to, supp_code_filter, from_supp_id1, to_supp_id2, supp_filter,
                                    supp_id, supp_group_filter, group_id, currency, page);
                        }
                    } else if (consignment_supp_balance) {
                        if (state.equals("success")) {
                            calling_orange_service.getConsignmentSuppBalanceData(ip, db, branch_filter, branch_id,
                                    period_filter, from, to, supp_code_filter, from_supp_id1, to_supp_id2, supp_filter,
                                    supp_id, supp_group_filter, group_id, currency, ++page);
                        } else {
                            calling_orange_service.getConsignmentSuppBalanceData(ip, db, branch_filter, branch_id,
                                    period_filter, from, to, supp_code_filter, from_supp_id1, to_supp_id2, supp_filter,
                                    supp_id, supp_group_filter, group_id, currency, page);
                        }
                    } else if (cust_balance) {
                        if (state.equals("success")) {
                            calling_orange_service.getCustBalanceData(ip, db, branch_filter, branch_id,
                                    period_filter, from, to, cust_code_filter, from_cust_id1,
                                    to_cust_id2, cust_filter, cust_id, cust_group_filter, group_id,
                                    currency, ++page);
                        } else {
                            calling_orange_service.getCustBalanceData(ip, db, branch_filter, branch_id,
                                    period_filter, from, to, cust_code_filter, from_cust_id1, to_cust_id2,
                                    cust_filter, cust_id, cust_group_filter, group_id, currency, page);
                        }
                    } else if (cust_profit_trans) {
                        if (state.equals("success")) {
                            calling_orange_service.getCustProfitTransData(ip, db, cust_id, from, to, ++page);
                        } else {
                            calling_orange_service.getCustProfitTransData(ip, db, cust_id, from, to, page);
                        }
                    } else if (total_custs_profits) {
                        if (state.equals("success")) {
                            calling_orange_service.getTotalCustomersProfit(ip, db, branch_id, from, to, (++page));
                        } else {
                            calling_orange_service.getTotalCustomersProfit(ip, db, branch_id, from, to, page);
                        }
                    } else if (custs_cause_loses) {
                        if (state.equals("success")) {
                            calling_orange_service.getCustomerCauseLosses(ip, db, branch_id, from, to, (++page));
                        } else {
                            calling_orange_service.getCustomerCauseLosses(ip, db, branch_id, from, to, page);
                        }
                    } else if (late_installments_boolean) {
                        if (state.equals("success")) {
                            calling_orange_service.getLateInstallments(ip, db, branch_id, until_date, ++page);
                        } else {
                            calling_orange_service.getLateInstallments(ip, db, branch_id, until_date, page);
                        }
                    } else if (total_payable_installment) {
                        if (state.equals("success")) {
                            calling_orange_service.getTotalPayableInstallments(ip, db, branch_id, (++page));
                        } else {
                            calling_orange_service.getTotalPayableInstallments(ip, db, branch_id, page);
                        }
                    } else if (cust_supp_trans) {
                        if (state.equals("success")) {
                            calling_orange_service.getCustSuppTransData(ip, db, branch_id, cust_supp_id, from, to, report_name, ++page);
                        } else {
                            calling_orange_service.getCustSuppTransData(ip, db, branch_id, cust_supp_id, from, to, report_name, page);
                        }
                    }
                }
            });
            if (getActivity() != null) {
                bar.show();
            }
        }
    }

    /**
     * Callback for supplier balance pages. It stores the page and its status, hides the progress
     * bar, and hands over to setPassSuppBalanceData; replies arriving after the fragment detached
     * are ignored.
     */
    @Override
    public void passSuppBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String state) {
        if (getActivity() != null) {
            supp_balance_data1 = supp_balance_data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setPassSuppBalanceData();
        }
    }

    @Override
    public void passCustBalanceData(ArrayList<CustBalanceModel> cust_balance_data, String state) {
        // The progress bar is hidden before the handler runs, so a full page that triggers the
        // next request leaves it hidden while that request runs.
        if (getActivity() != null) {
            progress_bar.setVisibility(View.GONE);
            cust_balance_data1 = cust_balance_data;
            this.state = state;
            setCustBalanceData();
        }
    }

    @Override
    public void passCustProfitTrans(ArrayList<CustomerProfitTransModel> cust_profit_trans_data, String state) {
        // Stores the profit transaction page and status for setCustProfitTransResponse, only while
        // the fragment is attached.
        if (getActivity() != null) {
            progress_bar.setVisibility(View.GONE);
            cust_profit_trans_data1 = cust_profit_trans_data;
            this.state = state;
            setCustProfitTransResponse();
        }
    }

    @Override
    public void passTotalCustomersProfit(ArrayList<TotalCustomersProfitModel> total_customers_profit_data, String state) {
        // Stores the total profits page and status for setPassTotalCustomerProfit, only while the
        // fragment is attached.
        if (getActivity() != null) {
            progress_bar.setVisibility(View.GONE);
            total_custs_profit_data1 = total_customers_profit_data;
            this.state = state;
            setPassTotalCustomerProfit();
        }
    }

    @Override
    public void passCustomersCauseLosses(ArrayList<CustomersCauseLossesModel> custs_cause_losses_data, String state) {
        // Stores the loss-causing customers page and status for setCustomersCauseLosesResponse,
        // only while attached.
        if (getActivity() != null) {
            progress_bar.setVisibility(View.GONE);
            customer_cause_lose_data1 = custs_cause_losses_data;
            this.state = state;
            setCustomersCauseLosesResponse();

        }
    }

    @Override
    public void passLateInstallments(ArrayList<LateInstallmentsModel> late_installments, String state) {
        // Stores the late installments page and status for setLateInstallmentResponse, only while
        // attached.
        if (getActivity() != null) {
            progress_bar.setVisibility(View.GONE);
            late_installments_data1 = late_installments;
            this.state = state;
            setLateInstallmentResponse();
        }
    }

    @Override
    public void passTotalPayableInstallments(ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data, String state) {
        // Stores the installments page and status for setTotalPayableInstallmentsResponse, only
        // while attached.
        if (getActivity() != null) {
            progress_bar.setVisibility(View.GONE);
            total_payable_installments_data1 = total_payable_installments_data;
            this.state = state;
            setTotalPayableInstallmentsResponse();
        }
    }

    @Override
    public void passCustSuppTransData(ArrayList<CustSuppTransModel> cust_supp_trans_data, String state) {
        // Stores the transaction page and status for setCustSuppTransResponse, only while
        // attached.
        if (getActivity() != null) {
            cust_supp_trans_data1 = cust_supp_trans_data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setCustSuppTransResponse();
        }
    }

    /**
     * Appends a transaction page or reacts to a failed one. A status of "unsuccess" or "failed"
     * leads into getRestCustSuppTrans, which sees the non-success state and shows the retry
     * snackbar instead of sending; any other status is treated as success.
     */
    private void setCustSuppTransResponse() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestCustSuppTrans();
            } else {
                // An empty page ends paging with nothing appended.
                if (cust_supp_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (cust_supp_trans_data1.size() < 15) {
                    data_loaded = true;
                    cust_supp_trans_data.addAll(cust_supp_trans_data1);
                    adapter.notifyItemRangeInserted(cust_supp_trans_data.size() - cust_supp_trans_data1.size(), cust_supp_trans_data1.size());
                } else {
                    cust_supp_trans_data.addAll(cust_supp_trans_data1);
                    adapter.notifyItemRangeInserted(cust_supp_trans_data.size() - cust_supp_trans_data1.size(), cust_supp_trans_data1.size());
                    getRestCustSuppTrans();
                }
            }
        }
    }

    /**
     * Same handling as the transaction response, applied to the installment lists and their
     * loader.
     */
    private void setTotalPayableInstallmentsResponse() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestTotalPayableInstallments();
            } else {
                if (total_payable_installments_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (total_payable_installments_data1.size() < 15) {
                    data_loaded = true;
                    total_payable_installments_data.addAll(total_payable_installments_data1);
                    adapter.notifyItemRangeInserted(total_payable_installments_data.size() - total_payable_installments_data1.size(), total_payable_installments_data1.size());
                } else {
                    total_payable_installments_data.addAll(total_payable_installments_data1);
                    adapter.notifyItemRangeInserted(total_payable_installments_data.size() - total_payable_installments_data1.size(), total_payable_installments_data1.size());
                    getRestTotalPayableInstallments();
                }
            }
        }
    }

    /**
     * Same status check and append-or-continue logic as the other handlers, for the late
     * installments lists.
     */
    private void setLateInstallmentResponse() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestLateInstallments();
            } else {
                // Zero rows means the previous page was exactly 15 long and there is nothing more;
                // only the flag and the progress bar change.
                if (late_installments_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (late_installments_data1.size() < 15) {
                    data_loaded = true;
                    late_installments_data.addAll(late_installments_data1);
                    adapter.notifyItemRangeInserted(late_installments_data.size() - late_installments_data1.size(), late_installments_data1.size());
                } else {
                    late_installments_data.addAll(late_installments_data1);
                    adapter.notifyItemRangeInserted(late_installments_data.size() - late_installments_data1.size(), late_installments_data1.size());
                    getRestLateInstallments();
                }
            }
        }
    }

    /**
     * Same status check and append-or-continue logic, for the loss-causing customers lists.
     */
    private void setCustomersCauseLosesResponse() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestCustomerCauseLoses();
            } else {
                if (customer_cause_lose_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (customer_cause_lose_data1.size() < 15) {
                    data_loaded = true;
                    customer_cause_lose_data.addAll(customer_cause_lose_data1);
                    adapter.notifyItemRangeInserted(customer_cause_lose_data.size() - customer_cause_lose_data1.size(), customer_cause_lose_data1.size());
                } else {
                    customer_cause_lose_data.addAll(customer_cause_lose_data1);
                    adapter.notifyItemRangeInserted(customer_cause_lose_data.size() - customer_cause_lose_data1.size(), customer_cause_lose_data1.size());
                    getRestCustomerCauseLoses();
                }
            }
        }

    }

    /**
     * Same status check and append-or-continue logic, for the total profits lists, with extra log
     * lines for the last page number and the list size before a full page is appended.
     */
    private void setPassTotalCustomerProfit() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestTotalCustProfitData();
            } else {
                if (total_custs_profit_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (total_custs_profit_data1.size() < 15) {
                    data_loaded = true;
                    total_custs_profit_data.addAll(total_custs_profit_data1);
                    adapter.notifyItemRangeInserted(total_custs_profit_data.size() - total_custs_profit_data1.size(), total_custs_profit_data1.size());
                    Log.i("LastPage", page + "");
                } else {
                    // The logged size is taken before addAll, so it shows the row count before
                    // this page.
                    Log.i("Size is ", total_custs_profit_data.size() + "");
                    total_custs_profit_data.addAll(total_custs_profit_data1);
                    adapter.notifyItemRangeInserted(total_custs_profit_data.size() - total_custs_profit_data1.size(), total_custs_profit_data1.size());
                    getRestTotalCustProfitData();
                }
            }
        }

    }

    /**
     * Same status check and append-or-continue logic, for the profit transaction lists.
     */
    private void setCustProfitTransResponse() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestCustProfitTrans();
            } else {
                if (cust_profit_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (cust_profit_trans_data1.size() < 15) {
                    data_loaded = true;
                    cust_profit_trans_data.addAll(cust_profit_trans_data1);
                    adapter.notifyItemRangeInserted(cust_profit_trans_data.size() - cust_profit_trans_data1.size(), cust_profit_trans_data1.size());
                } else {
                    cust_profit_trans_data.addAll(cust_profit_trans_data1);
                    adapter.notifyItemRangeInserted(cust_profit_trans_data.size() - cust_profit_trans_data1.size(), cust_profit_trans_data1.size());
                    getRestCustProfitTrans();
                }
            }
        }

    }

    /**
     * Same status check and append-or-continue logic, for the customer balance lists.
     */
    private void setCustBalanceData() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestCustBalance();
            } else {
                if (cust_balance_data1.size() == 0) {
                    data_loaded = true;
                    // The progress bar is hidden again here, although the pass… callback already
                    // hid it before calling this handler.
                    progress_bar.setVisibility(View.GONE);
                } else if (cust_balance_data1.size() < 15) {
                    data_loaded = true;
                    cust_balance_data.addAll(cust_balance_data1);
                    adapter.notifyItemRangeInserted(cust_balance_data.size() - cust_balance_data1.size(), cust_balance_data1.size());
                } else {
                    cust_balance_data.addAll(cust_balance_data1);
                    adapter.notifyItemRangeInserted(cust_balance_data.size() - cust_balance_data1.size(), cust_balance_data1.size());
                    getRestCustBalance();
                }
            }
        }

    }

    /**
     * Same status check and append-or-continue logic, for the supplier balance lists, continuing
     * through getRestSuppBalance.
     */
    private void setPassSuppBalanceData() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestSuppBalance();
            } else {
                if (supp_balance_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (supp_balance_data1.size() < 15) {
                    data_loaded = true;
                    supp_balance_data.addAll(supp_balance_data1);
                    adapter.notifyItemRangeInserted(supp_balance_data.size() - supp_balance_data1.size(), supp_balance_data1.size());
                } else {
                    supp_balance_data.addAll(supp_balance_data1);
                    adapter.notifyItemRangeInserted(supp_balance_data.size() - supp_balance_data1.size(), supp_balance_data1.size());
                    getRestSuppBalance();
                }
            }
        }

    }

    /**
     * Toggles the collapsible header section and swaps the arrow. A visible section is hidden and
     * shows the right arrow; otherwise the section is shown with the down arrow. Only setups that
     * look up collapse and collapsed_layout register this listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.collapse) {
            if (collapsed_layout.getVisibility() == View.VISIBLE) {
                collapse.setImageResource(R.drawable.right);
                collapsed_layout.setVisibility(View.GONE);
            } else {
                collapse.setImageResource(R.drawable.down);
                collapsed_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Consignment counterpart of passSuppBalanceData. It writes to the same supp_balance_data1 and
     * state fields but continues through setPassConsignmentSuppBalanceData.
     */
    @Override
    public void passSuppConsignmentBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String state) {
        if (getActivity() != null) {
            supp_balance_data1 = supp_balance_data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setPassConsignmentSuppBalanceData();
        }
    }

    /**
     * Same status check and append-or-continue logic as setPassSuppBalanceData, except that
     * retries and further pages go through getRestConsignmentSuppBalance.
     */
    private void setPassConsignmentSuppBalanceData() {
        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestConsignmentSuppBalance();
            } else {
                if (supp_balance_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (supp_balance_data1.size() < 15) {
                    data_loaded = true;
                    supp_balance_data.addAll(supp_balance_data1);
                    adapter.notifyItemRangeInserted(supp_balance_data.size() - supp_balance_data1.size(), supp_balance_data1.size());
                } else {
                    supp_balance_data.addAll(supp_balance_data1);
                    adapter.notifyItemRangeInserted(supp_balance_data.size() - supp_balance_data1.size(), supp_balance_data1.size());
                    getRestConsignmentSuppBalance();
                }
            }
        }

    }
}
