/*
 * Shows one sales report in a fragment, choosing a net-sales layout or a sales-transaction layout
 * by the report name in its arguments. The first page of rows comes in the arguments; when it
 * holds at least 15 rows, the fragment asks CallingOrangeService for the next page. Each batch of
 * 15 or more returned through passNetSales or passSaleTrans triggers the following request, until
 * a shorter batch ends the chain. The fields page, state, data_loaded and connection_failed carry
 * this paging state between the request methods, the callbacks and the retry snackbar, and new
 * rows are appended to the list the adapter already holds.
 */
package com.dorrora.dorrora_one.dexefonefragments.actualreportfragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.dorrora.dorrora_one.adapters.reportadapters.SaleReportsAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements View.OnClickListener for the collapse toggle; passSaleTrans and passNetSales are the
 * callbacks the service invokes, since the fragment hands itself to CallingOrangeService as its
 * PassDataInterface.
 */
public class SaleReportActualReport extends BaseFragment implements View.OnClickListener {

    View view;
    /**
     * sale_trans_data is the list the adapter displays and keeps growing; sale_trans_data1 holds
     * only the most recently received batch.
     */
    ArrayList<SaleTransModel> sale_trans_data,sale_trans_data1;
    /**
     * Same pairing for net sales: netSalesData is shown and grows, netSales1 is the latest batch.
     */
    ArrayList<NetSaleModel> netSalesData,netSales1;
    /**
     * Mark which report kind is active; the retry action checks sale_trans first, then net_sales.
     */
    boolean sale_trans,net_sales;
    /**
     * Parent passed to onCreateView, reused as the snackbar anchor and as the source of the window
     * token for hiding the keyboard.
     */
    ViewGroup container;
    CallingOrangeService calling_orange_service;
    PassDataInterface passDataInterface;
    TextView from_period_text,to_period_text,branch_name_text,store_name_text,title;
    TextView from_date,to_date;
    /**
     * Number of the last page asked for; page 1 is the one delivered in the arguments, and every
     * request pre-increments it.
     */
    int branch_id,page=1;
    LinearLayout collapsed_layout;
    ImageView collapse;
    Bundle bundle;
    ProgressBar progress_bar;
    /**
     * state is the status string of the last response and starts as "success" so the first request
     * is allowed to go out.
     */
    String store_name,ip,db,report_name,branch_name,from,to,myFormat="yyyy-MM-dd",state="success";
    Snackbar bar;
    /**
     * Static, so one value is shared by every instance of this class; true once a short or empty
     * page shows there is nothing left to load.
     */
    public static boolean data_loaded;
    /**
     * True while the retry snackbar is pending; it keeps scrolling from showing the progress bar.
     */
    boolean connection_failed;
    RecyclerView recycler_view;
    SaleReportsAdapter adapter;
    LinearLayoutManager layout;
    SimpleDateFormat sdf;
    Typeface typeface;
    SpannableString bar_text,bar_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here because the static field still holds whatever a previous instance left in it.
        data_loaded=false;
        passDataInterface = this;
        bundle = getArguments();
        this.container=container;
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        calling_orange_service = new CallingOrangeService(passDataInterface);
        if (bundle != null) {
            ip=bundle.getString("ip");
            db=bundle.getString("db");
            report_name=bundle.getString("report_name");
            branch_name=bundle.getString("branch_name");
            store_name=bundle.getString("store_name");
            from=bundle.getString("from");
            to=bundle.getString("to");
            branch_id = bundle.getInt("branch_id");

                // Switching on a null String throws NullPointerException; a name matching none of
                // the eight cases inflates nothing, and the null view is returned.
                switch (report_name) {
                    case "weekly":
                    case "daily":
                    case "monthly":
                    case "yearly":
                        net_sales=true;
                        netSalesData = bundle.getParcelableArrayList("netSalesData");
                        view=inflater.inflate(R.layout.sales_net_report, container, false);
                        new CollapseCode().setAnimation(500,1,view);
                        sdf = new SimpleDateFormat(myFormat, Locale.US);
                        setSaleNetTrans();
                        break;
                    case "detailed_sale_trans":
                    case "general_sale_trans":
                    case "explaining_currency_sale_trans":
                    case "explaining_enrollment_sale_trans":
                        sale_trans=true;
                        sale_trans_data = bundle.getParcelableArrayList("sale_trans_data");
                        view=inflater.inflate(R.layout.purchase_sale_trans_report, container, false);
                        new CollapseCode().setAnimation(500,1,view);
                        sdf = new SimpleDateFormat(myFormat, Locale.US);
                        setSaleTrans();
                        break;
                }

        }
        return view;
    }

    private void setSaleNetTrans() {
        // A first page of fewer than 15 rows is taken as the whole report, e.g. 9 rows sets
        // data_loaded and no further request is made.
        if (netSalesData.size() < 15){
            data_loaded=true;
        }

        from_date = (TextView) view.findViewById(R.id.from_period_text);
        to_date = (TextView) view.findViewById(R.id.to_period_text);
        branch_name_text = (TextView) view.findViewById(R.id.branch_name_text);

        from_date.setText(from);
        to_date.setText(to);
        branch_name_text.setText(branch_name);

        collapse = (ImageView) view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = (LinearLayout) view.findViewById(R.id.collapsed_layout);

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);

        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        adapter = new SaleReportsAdapter(netSalesData,getActivity(),report_name);
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300,1,recycler_view);

        // Only fetch more while pages may remain; without network the retry snackbar is shown
        // instead.
        if (!data_loaded){
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestNetSale();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }

        // onLoadMore only shows the progress bar; the actual requests are chained from the
        // response handlers, not from scrolling.
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
                if (!data_loaded&&!connection_failed) {
                    progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Hides the soft keyboard on any touch; returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    private void getRestNetSale() {
        // The page is incremented before the call, so the first request after the arguments' page
        // asks for page 2; after a failed response no request is sent and the snackbar offers a
        // retry.
        if (state.equals("success")){
            calling_orange_service.getNetSale(ip,db,branch_id,from,to,report_name,++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Mirrors setSaleNetTrans for transaction reports, but also sets the title and builds the
     * adapter through its other constructor.
     */
    private void setSaleTrans() {
        if (sale_trans_data.size() < 15){
            data_loaded=true;
        }

        from_date = (TextView) view.findViewById(R.id.from_period_text);
        to_date = (TextView) view.findViewById(R.id.to_period_text);
        branch_name_text = (TextView) view.findViewById(R.id.branch_name_text);

        from_date.setText(from);
        to_date.setText(to);
        branch_name_text.setText(branch_name);

        collapse = (ImageView) view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);
        collapsed_layout = (LinearLayout) view.findViewById(R.id.collapsed_layout);

        title = (TextView) view.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.sales_trans));

        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);

        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);
        adapter = new SaleReportsAdapter(sale_trans_data,report_name,getActivity());
        recycler_view.setAdapter(adapter);
        new CollapseCode().setAnimation(1300,1,recycler_view);

        if (!data_loaded){
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestSaleTrans();
            } else {
                if (getActivity() != null)
                    showSnackBar();
            }
        }

        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
                if (!data_loaded&&!connection_failed) {
                    progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });

        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Same gating as getRestNetSale, for the transaction endpoint.
     */
    private void getRestSaleTrans() {
        if (state.equals("success")){
            calling_orange_service.getSaleTrans(ip,db,branch_id,from,to,report_name,++page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    private void showSnackBar() {
        if (getActivity() != null) {
            // Set first so the scroll listener stops showing the progress bar while the snackbar
            // waits.
            connection_failed=true;
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            // Applies the asset font over the whole message; the retry label gets the same span
            // below.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Indefinite length keeps the bar up until the user taps retry.
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);

            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            bar.setActionTextColor(getResources().getColor(R.color.Source));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View viewe) {
                    bar.dismiss();
                    connection_failed=false;
                    progress_bar.setVisibility(View.VISIBLE);
                    // After a success the retry moves to the next page; after a failure page was
                    // never advanced, so the same page is asked again, e.g. page 2 failed, retry
                    // requests page 2.
                    if (sale_trans){
                        if (state.equals("success")){
                            page++;
                            calling_orange_service.getSaleTrans(ip,db,branch_id,from,to,report_name,page);
                        } else {
                            calling_orange_service.getSaleTrans(ip,db,branch_id,from,to,report_name,page);
                        }
                    } else if (net_sales){
                        if (state.equals("success")){
                            page++;
                            calling_orange_service.getNetSale(ip,db,branch_id,from,to,report_name,page);
                        } else {
                            calling_orange_service.getNetSale(ip,db,branch_id,from,to,report_name,page);
                        }
                    }
                }
            });
            if (getActivity() != null) {
                bar.show();
            }
        }
    }


    @Override
    public void passSaleTrans(ArrayList<SaleTransModel> sale_trans_data,String state){
        // Responses arriving after the fragment is detached are dropped.
        if (getActivity() != null){
            sale_trans_data1=sale_trans_data;
            this.state=state;
            progress_bar.setVisibility(View.GONE);
            setSaleTransResponse();
        }
    }

    private void setSaleTransResponse() {
        if (getActivity() != null) {
            // "unsuccess" or "failed" go to getRestSaleTrans, which, because state is no longer
            // "success", shows the retry snackbar instead of sending a request.
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                // An empty batch ends paging without touching the list.
                if (sale_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (sale_trans_data1.size() < 15) {
                    data_loaded = true;
                    sale_trans_data.addAll(sale_trans_data1);
                    // The inserted range starts at the old size, e.g. 30 rows plus a batch of 7
                    // gives 37 and notifyItemRangeInserted(30, 7).
                    adapter.notifyItemRangeInserted(sale_trans_data.size() - sale_trans_data1.size(), sale_trans_data1.size());
                } else {
                    sale_trans_data.addAll(sale_trans_data1);
                    adapter.notifyItemRangeInserted(sale_trans_data.size() - sale_trans_data1.size(), sale_trans_data1.size());
                    // A batch of 15 or more means more may follow, so the next page is requested
                    // immediately.
                    getRestSaleTrans();
                }
            } else {
                getRestSaleTrans();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Toggles the collapsible header section and swaps the arrow icon to match its new
        // visibility.
        if (view.getId() == R.id.collapse) {
            if (collapsed_layout.getVisibility() == View.VISIBLE) {
                collapse.setImageResource(R.drawable.right);
                collapsed_layout.setVisibility(View.GONE);
            } else {
                collapse.setImageResource(R.drawable.down);
                collapsed_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void passNetSales(ArrayList<NetSaleModel> netSales1, String state) {
        // Same detach guard as passSaleTrans, for net-sales batches.
        if (getActivity() != null){
            this.netSales1=netSales1;
            this.state=state;
            progress_bar.setVisibility(View.GONE);
            setSaleNetResponse();
        }
    }

    /**
     * Same three-way handling as setSaleTransResponse: empty ends paging, fewer than 15 appends
     * and ends, otherwise appends and requests the next page.
     */
    private void setSaleNetResponse() {
        if (getActivity() != null) {
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                if (netSales1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (netSales1.size() < 15) {
                    data_loaded = true;
                    netSalesData.addAll(netSales1);
                    adapter.notifyItemRangeInserted(netSalesData.size() - netSales1.size(), netSales1.size());
                } else {
                    netSalesData.addAll(netSales1);
                    adapter.notifyItemRangeInserted(netSalesData.size() - netSales1.size(), netSales1.size());
                    getRestNetSale();
                }
            } else {
                getRestNetSale();
            }
        }
    }
}
