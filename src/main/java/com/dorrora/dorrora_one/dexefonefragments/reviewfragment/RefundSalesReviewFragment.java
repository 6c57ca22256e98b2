/*
 * Shows a paged list of refund sale invoices filtered by branch, store and period, driving a chain
 * of requests through CallingOrangeService whose answers come back through the PassBranchData,
 * passStoreData and passRefundSaleInvoiceReview callbacks. Loading starts with the branch list;
 * picking a branch requests that branch's stores, and picking a store (or changing the period once
 * a store is chosen) requests page 1 of the invoices for the current from/to range. Later pages
 * are requested in a chain as soon as a page of 15 or more items arrives. Failures show either the
 * net_fail panel, whose retry depends on the spinner_failed/recycler_failed pair, or a snackbar
 * whose retry repeats the failed page. Swipe refresh, the back key and each new selection cancel
 * the service's static in-flight calls before starting over.
 */
package com.dorrora.dorrora_one.dexefonefragments.reviewfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.reviewadapters.RefundSalesReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundSaleInvoiceReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

public class RefundSalesReviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemSelectedListener,View.OnClickListener {

    String ip;
    String db;
    Bundle bundle;
    Typeface typeface;
    View view;
    ViewGroup container;
    CustomSearchableSpinner branch_spinner, store_spinner,period_spinner;
    ArrayAdapter<StoreDataModel> store_adapter;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<String> period_adapter;
    LinearLayoutManager linearLayoutManager;
    ArrayList<StoreDataModel> store_data;
    ArrayList<BranchDataModel> branch_data;
    /**
     * Ids of the chosen branch and store, sent with every invoice request.
     */
    int store_id,branch_id;
    /**
     * refundSaleInvoiceReviewModels is the list the adapter shows; refundSaleInvoiceReviewModels1
     * holds the latest page from the service and is appended to it.
     */
    ArrayList<RefundSaleInvoiceReviewModel> refundSaleInvoiceReviewModels,refundSaleInvoiceReviewModels1;
    ProgressBar progressBar;
    LinearLayout net_fail,no_data;
    RefundSalesReviewAdapter adapter;
    RecyclerView recycler_view;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * state is overwritten by every callback and read by getRestRefundSaleInvoiceReview to decide
     * whether to advance the page; from and to are the date range sent with invoice requests.
     */
    String state,branch_name,from,to,max_dt,min_dt,store_state,period;
    int current_year,current_year1;
    String[] Date;
    ArrayList<DateModel> all_date;
    Snackbar bar;
    PassDataInterface passDataInterface;
    CallingOrangeService callingOrangeService;
    SpannableString toast_msg,bar_text,bar_button;
    /**
     * first_time picks between building the adapter and appending; data_loaded marks that the last
     * page was reached; connection_failed marks a failed page; spinner_failed and recycler_failed
     * pick what the net_fail panel retries.
     */
    boolean first_time=true,data_loaded,connection_failed,recycler_failed,spinner_failed;
    /**
     * Page number of the next invoice request, starting at 1 and set back to 1 whenever the list
     * is rebuilt.
     */
    int       page=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for hiding the keyboard from the list's touch handler and as the parent of the
        // failure snackbar.
        this.container = container;
        this.bundle = this.getArguments();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        passDataInterface = this;
        // The service is given this fragment; its answers arrive through the pass callbacks
        // further down.
        callingOrangeService = new CallingOrangeService(RefundSalesReviewFragment.this);
        if (this.bundle != null) {
            // ip and db are read once here and passed to every service request.
            ip = bundle.getString("ip");
            db = bundle.getString("db");
        }
        view = inflater.inflate(R.layout.fragment_refund_sales_review, container, false);
        // Setup must follow inflation because it looks up its views in view.
        setRefundSalesReview();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focus is requested so the root view receives key events and the back key handler below
        // can run.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is handled: the three static calls are cancelled
                // before leaving the screen, and returning true consumes the event so it is not
                // handled a second time.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (CallingOrangeService.call_branch != null) {
                            CallingOrangeService.call_branch.cancel();
                        }
                        if (CallingOrangeService.call_store != null) {
                            CallingOrangeService.call_store.cancel();
                        }
                        if (CallingOrangeService.refundSaleInvoiceReviewReturnCall != null) {
                            CallingOrangeService.refundSaleInvoiceReviewReturnCall.cancel();
                        }
                        getActivity().onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void setRefundSalesReview() {
        // The swipe refresh layout belongs to the activity, not to this fragment's layout, so it
        // is looked up there.
        swipeRefreshLayout = getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.border, R.color.foreground);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        store_spinner = view.findViewById(R.id.store_spinner);
        period_spinner = view.findViewById(R.id.period_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        store_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
        // All three spinners start disabled; passStoreData enables them once a store answer comes
        // back.
        branch_spinner.setEnabled(false);
        store_spinner.setTitle(getActivity().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(getActivity().getString(R.string.close));
        store_spinner.setEnabled(false);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // Position 11 is preselected; when the spinner reports it, the period case fills from/to
        // while no store is chosen, so no request is made yet.
        period_spinner.setSelection(11);
        progressBar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);
        net_fail.setOnClickListener(this);
        recycler_view = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(RefundSalesReviewFragment.this.getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hides the keyboard when the list is touched; returning false lets the list still
                // receive the touch and scroll.
                InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });


        // Without network the net_fail panel is shown with spinner_failed set, so tapping it
        // retries the branch request.
        if(new CollapseCode().isNetworkAvailable(getActivity())){
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip, db);
        } else {
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed=true;
            recycler_failed=false;
        }

    }

    @Override
    public void onRefresh() {
        // Clears everything and restarts from the branch list: spinners and list are emptied,
        // in-flight calls cancelled, flags reset and page set back to 1.
        period_spinner.setEnabled(false);
        branch_spinner.setAdapter(null);
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        store_spinner.setAdapter(null);
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.call_store != null) {
            CallingOrangeService.call_store.cancel();
        }
        if(CallingOrangeService.refundSaleInvoiceReviewReturnCall!=null){
            CallingOrangeService.refundSaleInvoiceReviewReturnCall.cancel();
        }
        data_loaded=false;
        connection_failed=false;
        if(branch_data!=null){
            branch_data.clear();
        } if(store_data!=null){
            store_data.clear();
        }

        page=1;
        recycler_view.setAdapter(null);
        data_loaded=false;
        connection_failed=false;
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        first_time=true;
        if(refundSaleInvoiceReviewModels1!=null){
            refundSaleInvoiceReviewModels1.clear();
        } if(refundSaleInvoiceReviewModels!=null){
            refundSaleInvoiceReviewModels.clear();
        }
        dismiss_bar();
        if(new CollapseCode().isNetworkAvailable(getActivity())){
            no_data.setVisibility(View.GONE);
            net_fail.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip, db);
        } else {
            // Unlike first setup, the indicator started by the swipe gesture must be stopped here
            // when there is no network.
            swipeRefreshLayout.setRefreshing(false);
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed=true;
            recycler_failed=false;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // One listener serves all three spinners, told apart by view id.
        switch (((Spinner) parent).getId()) {
            case R.id.branch_spinner:
                // Reset drops the shown invoices and cancels pending calls before the new branch's
                // stores are requested.
                Reset();
                branch_id = branch_data.get(pos).getId();
                branch_name = branch_data.get(pos).getName();
                // Branch and period spinners stay disabled until passStoreData enables them;
                // without network only the branch spinner is re-enabled at once.
                branch_spinner.setEnabled(false);
                store_spinner.setAdapter(null);
                period_spinner.setEnabled(false);
                if(new CollapseCode().isNetworkAvailable(getActivity())){
                    swipeRefreshLayout.setRefreshing(true);
                    callingOrangeService.getStoreData(ip, db, branch_id);
                } else {
                    branch_spinner.setEnabled(true);
                    spinner_failed=true;
                    recycler_failed=false;
                    net_fail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.store_spinner:
                Reset();
                // pos indexes store_data, so the store adapter must be built from that same list
                // in the same order.
                store_id = store_data.get(pos).getId();
                if(new CollapseCode().isNetworkAvailable(getActivity())){
                    progressBar.setVisibility(View.VISIBLE);
                    // from and to come from the last period selection; page is 1 after Reset.
                    callingOrangeService.getRefundSaleInvoiceReview(ip,db, branch_id, store_id,from,to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    recycler_failed=true;
                    spinner_failed=false;
                }
                break;
            // The period spinner sets the from/to range and refetches page 1 whenever a store is
            // selected. Before that it just stores the dates for the next store selection.
            case R.id.period_spinner:
                period_spinner.setEnabled(false);
                // Any position other than 0 is turned into a from/to pair by
                // CollapseCode.setPeriod; position 0 gives a wide window around the current year.
                if(pos!=0){
                    period = parent.getItemAtPosition(pos).toString();
                    Date =  new CollapseCode().setPeriod(period,getActivity());
                    from=Date[0];
                    to=Date[1];
                } else {
                    // For current year Y, to becomes (Y+10)-12-31 and from becomes (Y-10)-1-1, so
                    // the window spans 21 calendar years.
                    current_year = Calendar.getInstance().get(Calendar.YEAR) ;
                    current_year= current_year + 10;
                    to = current_year + "-12-31"; // last day of year
                    current_year1 = Calendar.getInstance().get(Calendar.YEAR) ;
                    current_year1= current_year1 - 10;
                    from = current_year1 + "-1-1"; } // first day of year
                // With a store chosen, the list is cleared as in Reset but the branch and store
                // calls are left running, then page 1 is requested for the new range.
                if(store_spinner.getSelectedItem()!=null) {
                        page=1;
                        recycler_view.setAdapter(null);
                        data_loaded=false;
                        connection_failed=false;
                        no_data.setVisibility(View.GONE);
                        net_fail.setVisibility(View.GONE);
                        first_time=true;
                        dismiss_bar();
                        if(CallingOrangeService.refundSaleInvoiceReviewReturnCall!=null){
                            CallingOrangeService.refundSaleInvoiceReviewReturnCall.cancel();
                        }
                        if(refundSaleInvoiceReviewModels1!=null){
                            refundSaleInvoiceReviewModels1.clear();
                        } if(refundSaleInvoiceReviewModels!=null){
                            refundSaleInvoiceReviewModels.clear();
                        }
                        if(new CollapseCode().isNetworkAvailable(getActivity())){
                            progressBar.setVisibility(View.VISIBLE);
                            callingOrangeService.getRefundSaleInvoiceReview(ip,db, branch_id, store_id,from,to, page);
                        } else {
                            net_fail.setVisibility(View.VISIBLE);
                            recycler_failed=true;
                            spinner_failed=false;
                            period_spinner.setEnabled(true);
                        }
                } else {
                    // No store yet: the period spinner is simply re-enabled and the new range
                    // waits for the next store selection.
                    period_spinner.setEnabled(true);
                }
                break;
        }
    }


    /**
     * Returns the invoice list to its empty state before a new branch or store: page 1, first_time
     * true, bar and panels hidden, both lists cleared and all three static calls cancelled. When
     * the shown list and the latest page are the same object, clearing either empties both.
     */
    private void Reset() {
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        first_time=true;
        page=1;
        dismiss_bar();
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        data_loaded=false;
        connection_failed=false;
        if(refundSaleInvoiceReviewModels!=null){
            refundSaleInvoiceReviewModels.clear();
        } if(refundSaleInvoiceReviewModels1!=null){
            refundSaleInvoiceReviewModels1.clear();
        }
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.call_store != null) {
            CallingOrangeService.call_store.cancel();
        }
        if(CallingOrangeService.refundSaleInvoiceReviewReturnCall!=null){
            CallingOrangeService.refundSaleInvoiceReviewReturnCall.cancel();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Does nothing when no snackbar has been made yet or it is already hidden.
     */
    private void dismiss_bar() {
        if(bar!=null) {
            if (bar.isShown()) {
                bar.dismiss();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.net_fail:
                // Each failure sets spinner_failed and recycler_failed as a pair with one true, so
                // at most one retry path runs: the branch list, or page 1 of invoices for the
                // current branch, store and range.
                if(spinner_failed){
                    if(new CollapseCode().isNetworkAvailable(getActivity())){
                        net_fail.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(true);
                        branch_spinner.setAdapter(null);
                        callingOrangeService.getBranchName(ip, db);
                    } else {
                        if (getActivity() != null) {
                            toast_msg = new SpannableString(getString(R.string.no_netwrok));
                            toast_msg.setSpan(new CustomTypefaceSpan("",typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if(recycler_failed){
                    // The invoice retry goes back to page 1.
                    page=1;
                    if(new CollapseCode().isNetworkAvailable(getActivity())){
                        net_fail.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getRefundSaleInvoiceReview(ip,db, branch_id, store_id,from,to, page);
                    } else {
                        if (getActivity() != null) {
                            toast_msg = new SpannableString(getString(R.string.no_netwrok));
                            toast_msg.setSpan(new CustomTypefaceSpan("",typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        // Answers arriving after the fragment is detached are dropped.
        if (getActivity() != null) {
            this.state = state;
            branch_data = array;
            setBranchDataResponse();
        }
    }


    private void setBranchDataResponse() {
        if (getActivity() != null) {
            // The helper builds the branch spinner's adapter from branch_data; "unsuccess" and
            // "failed" are both treated as failure.
            branch_adapter = new CollapseCode().setbranchDataResponce(branch_spinner,state,getActivity(),branch_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipeRefreshLayout.setRefreshing(false);
                store_spinner.setAdapter(null);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed=true;
                recycler_failed=false;
            } else {
                // An empty successful list stops the refresh and shows a toast; a non-empty one
                // leaves the refresh indicator on, and passStoreData is what turns it off.
                if (branch_data.size() == 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    store_spinner.setAdapter(null);
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_branches));
                        toast_msg.setSpan(new CustomTypefaceSpan("",typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }

    }


    @Override
    public void passStoreData(ArrayList<StoreDataModel> array, String state) {
        if (getActivity() != null) {
            this.state = state;
            store_state = state;
            store_data = array;
            store_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
            setStoreDateResponse();
        }
    }

    private void setStoreDateResponse() {
        if (getActivity() != null) {
            store_adapter = new CollapseCode().setStoreDataResponse(store_spinner,state,view,getActivity(),store_data);
            // A store failure sets spinner_failed, so tapping net_fail reloads the branch list,
            // not only the stores.
            if (state.equals("unsuccess") || state.equals("failed")) {
                spinner_failed=true;
                recycler_failed=false;
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                net_fail.setVisibility(View.VISIBLE);
            } else {
                if (store_data.size() == 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_stores));
                        toast_msg.setSpan(new CustomTypefaceSpan("",typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                    store_spinner.setAdapter(null);
                }
            }
        }
    }




    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {

    }

    @Override
    public void passRefundSaleInvoiceReview(ArrayList<RefundSaleInvoiceReviewModel> refund_sale_invoice_review, String state) {
        // Each page answer re-enables the spinners; a failure keeps the page counter and shows the
        // retry snackbar, otherwise first_time decides between building the adapter and appending.
        if (getActivity() != null) {
            this.state = state;
            refundSaleInvoiceReviewModels1 = refund_sale_invoice_review;
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            store_spinner.setEnabled(true);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showSnackBar();
            } else {
                if (first_time) {
                    setRefundSaleReviewAdapterFirstTime();
                } else{
                    setRefundSaleReviewAdapter();
                }

            }
        }
    }

    /**
     * Appends a later page, with 15 as the full-page threshold. Example: with 30 rows shown and a
     * page of 7, insert_start is 30, rows 30 to 36 are announced as inserted and data_loaded
     * becomes true; a page of 15 is appended the same way and the next page is requested at once.
     */
    private void setRefundSaleReviewAdapter() {
        if (refundSaleInvoiceReviewModels1.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
        } else if (refundSaleInvoiceReviewModels1.size() < 15) {
            // insert_start is taken before addAll so the notified range starts at the first new
            // row.
            int insert_start = refundSaleInvoiceReviewModels.size();
            refundSaleInvoiceReviewModels.addAll(refundSaleInvoiceReviewModels1);
            data_loaded = true;
            adapter.notifyItemRangeInserted(insert_start, refundSaleInvoiceReviewModels1.size());
        } else {
            int insert_start = refundSaleInvoiceReviewModels.size();
            refundSaleInvoiceReviewModels.addAll(refundSaleInvoiceReviewModels1);
            adapter.notifyItemRangeInserted(insert_start, refundSaleInvoiceReviewModels1.size());
            getRestRefundSaleInvoiceReview();
        }
    }

    /**
     * Runs for the first page after a reset. The shown list becomes the very list the service
     * passed and the adapter wraps it, so later addAll calls on that list reach the adapter
     * without building a new one.
     */
    private void setRefundSaleReviewAdapterFirstTime() {
        first_time = false;
        swipeRefreshLayout.setRefreshing(false);
        refundSaleInvoiceReviewModels = refundSaleInvoiceReviewModels1;
        if (refundSaleInvoiceReviewModels.size() != 0) {
            adapter = new RefundSalesReviewAdapter(getActivity(), refundSaleInvoiceReviewModels);
            recycler_view.setAdapter(adapter);
            new CollapseCode().setAnimation(1000, 7, recycler_view);
            // onLoadMore only shows the progress bar while more data is expected and no failure is
            // pending; the fetching itself is chained from getRestRefundSaleInvoiceReview.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A first page below 15 items is complete; 15 or more starts the chain of page
            // requests.
            if (refundSaleInvoiceReviewModels.size() < 15) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
            } else {
                getRestRefundSaleInvoiceReview();
            }
        } else {
            // No rows at all: the no_data panel is shown in place of the list.
            if (refundSaleInvoiceReviewModels.size() == 0) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * connection_failed set here keeps onLoadMore from showing the progress bar until the snackbar
     * retry clears it. The bar is indefinite, so it stays until its retry or dismiss_bar hides it.
     */
    private void showSnackBar() {
        if (getActivity() != null) {
            connection_failed = true;
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("",typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            View snackbarView = bar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("",typeface), 0, bar_button.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // state still holds the failure value here, so getRestRefundSaleInvoiceReview
                    // re-requests the same page; if page 1 failed, first_time is still true and
                    // the answer builds the adapter.
                    bar.dismiss();
                    connection_failed = false;
                    progressBar.setVisibility(View.VISIBLE);
                    getRestRefundSaleInvoiceReview();
                }
            });
            if (getActivity() != null) {
                bar.show();
            }
        }
    }

    private void getRestRefundSaleInvoiceReview() {
        // The page advances only after a successful answer. Example: page 2 arrives with 15 items
        // and state "success", so page 3 is requested; if page 3 then fails, the snackbar retry
        // finds state "failed" and requests page 3 again.
        if (state.equals("success")) {
            page = page + 1;
            callingOrangeService.getRefundSaleInvoiceReview(ip,db, branch_id, store_id, from, to, page);
        } else {
            callingOrangeService.getRefundSaleInvoiceReview(ip,db, branch_id, store_id, from, to, page);
        }
    }
}
