/*
 * Shows a paged list of purchase invoices filtered by branch, store and date period. Each step is
 * loaded through CallingOrangeService, and the results come back in the Pass/pass callback
 * overrides. Loading runs as a chain: the branch list loads first, choosing a branch loads its
 * stores, and choosing a store requests invoice page 1 for the current from/to range. Each page of
 * 15 or more rows immediately triggers the next page, so pages keep arriving until one comes back
 * with fewer rows. The fields first_time, page, state, data_loaded and connection_failed are
 * shared by all these steps. Reset, refresh and the back key cancel the service's static in-flight
 * calls before that state is rebuilt.
 */
package com.dorrora.dorrora_one.dexefonefragments.reviewfragment;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.reviewadapters.PurchasesReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own swipe-refresh, spinner-selection and click listener, so the three spinners and
 * the net_fail view all route into the same methods and are told apart by view id.
 */
public class PurchaseReviewFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemSelectedListener,View.OnClickListener {
    /**
     * state holds the status string of the most recent service callback of any kind;
     * getRestPurchaseInvoiceReview reads it to decide whether to advance page or repeat it.
     */
    String ip, db, state;

    /**
     * spinner_failed and recycler_failed record which step last failed, so a tap on net_fail
     * retries either the branch list or invoice page 1. data_loaded marks that the last page has
     * arrived and connection_failed that an invoice request failed; both keep the load-more
     * listener from showing the progress bar.
     */
    boolean spinner_failed,data_loaded,recycler_failed, connection_failed;

    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    RecyclerView recycler_view;
    LinearLayoutManager linearLayoutManager;
    CustomSearchableSpinner branch_spinner, store_spinner, period_spinner;
    LinearLayout net_fail, no_data;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreDataModel> store_data;
    /**
     * purchaseInvoiceReviewModels is the list the adapter displays, while
     * purchaseInvoiceReviewModels1 holds only the latest page received. After the first page the
     * two refer to the same list object, and later pages are appended from each new page list.
     */
    ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReviewModels;
    ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReviewModels1;
    ArrayList<DateModel> all_date;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<StoreDataModel> store_adapter;
    ArrayAdapter<String> period_adapter;
    PurchasesReviewAdapter adapter;
    ViewGroup container;
    View view;
    String from, to, store_state,
            period, branch_name, min_dt, max_dt;
    /**
     * page is 1-based and goes back to 1 whenever the branch, store or period changes or the
     * screen is refreshed.
     */
    int branch_id, store_id, page = 1,current_year,current_year1;
    SpannableString bar_text=null, bar_button=null, toast_msg=null;
    Snackbar bar;
    /**
     * first_time decides whether the next invoice response builds a new adapter or appends to the
     * existing one.
     */
    boolean first_time = true;
    String [] Date;

    Bundle bundle;
    Typeface typeface;
    CallingOrangeService callingOrangeService;
    PassDataInterface passDataInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // container is kept as the window-token source for hiding the keyboard and as the Snackbar
        // parent.
        this.container = container;
        this.bundle = getArguments();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        passDataInterface = this;
        // The service is given this fragment, whose Pass/pass overrides below receive its results.
        // ip and db stay null when no arguments were passed.
        callingOrangeService = new CallingOrangeService(this);
        if (bundle != null) {
            ip = this.bundle.getString("ip");
            db = this.bundle.getString("db");
        }
        view = inflater.inflate(R.layout.fragment_purchase_review, container, false);
        // setPurchasesReview looks up its views through view, so it must run after the inflate
        // above.
        setPurchasesReview();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view has to hold focus to receive key events, which is why it is made focusable
        // and given focus before the key listener is attached.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    if( keyCode == KeyEvent.KEYCODE_BACK )
                    {
                        // Each pending service call is cancelled before going back; the callbacks
                        // also check getActivity() in case one still completes afterwards.
                        if (CallingOrangeService.call_branch != null) {
                            CallingOrangeService.call_branch.cancel();
                        }
                        if (CallingOrangeService.call_store != null) {
                            CallingOrangeService.call_store.cancel();
                        }
                        if (CallingOrangeService.purchaseInvoiceReviewReturnCall != null) {
                            CallingOrangeService.purchaseInvoiceReviewReturnCall.cancel();
                        }
                        getActivity().onBackPressed();
                        // Returning true consumes the back key, since the activity's back handling
                        // was already invoked directly; other keys and key-up events fall through
                        // with false.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void setPurchasesReview() {

        // The swipe refresh layout is looked up in the activity, not in this fragment's own view.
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
        // All three spinners start disabled and are enabled again when store data or an invoice
        // response arrives.
        branch_spinner.setEnabled(false);

        store_spinner.setTitle(getActivity().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(getActivity().getString(R.string.close));
        store_spinner.setEnabled(false);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // Selects the entry at index 11 of the period list built by CollapseCode; when that
        // selection is reported, the period case of onItemSelected sets from and to from it.
        period_spinner.setSelection(11);


        progressBar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);
        net_fail.setOnClickListener(this);


        recycler_view = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Hides the soft keyboard when the list is touched; returning false lets the RecyclerView
        // still handle the touch and scroll.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        // Start of the chain: only the branch list is requested here. Without a network, net_fail
        // is shown with spinner_failed set, so tapping it retries the branch request.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip, db);
        } else {
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed = true;
            recycler_failed = false;
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Returns the screen to its initial state and restarts the chain from the branch list. It
     * removes the spinner and invoice adapters, cancels pending calls, empties the lists, sets
     * page to 1 and sets first_time, so the next invoice response builds a fresh adapter.
     */
    private void refresh() {
        period_spinner.setEnabled(false);
        branch_spinner.setAdapter(null);
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        store_spinner.setAdapter(null);
        period_spinner.setEnabled(false);

        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.call_store != null) {
            CallingOrangeService.call_store.cancel();
        }
        if (CallingOrangeService.purchaseInvoiceReviewReturnCall != null) {
            CallingOrangeService.purchaseInvoiceReviewReturnCall.cancel();
        }

        data_loaded = false;
        connection_failed = false;
        if (branch_data!=null) {
            branch_data.clear();
        }
        if (store_data!=null) {
            store_data.clear();
        }
        if (purchaseInvoiceReviewModels!=null) {
            purchaseInvoiceReviewModels.clear();
        }
        page = 1;

        recycler_view.setAdapter(null);

        data_loaded = false;
        connection_failed = false;

        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        first_time = true;
        if (purchaseInvoiceReviewModels1!=null) {
            purchaseInvoiceReviewModels1.clear();
        }
        if (purchaseInvoiceReviewModels!=null) {
            purchaseInvoiceReviewModels.clear();
        }
        dismiss_bar();

        // Without a network the refresh indicator has to be stopped here, because no callback will
        // arrive to stop it.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            no_data.setVisibility(View.GONE);
            net_fail.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip, db);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed = true;
            recycler_failed = false;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int vid = ((Spinner) parent).getId();
        switch (vid) {
            case R.id.branch_spinner:
                // Branch change: Reset clears the invoice list and cancels pending calls. The
                // branch spinner then stays disabled until passStoreData re-enables it, which
                // blocks a second branch pick while stores load.
                Reset();
                branch_id = branch_data.get(position).getId();
                branch_name = branch_data.get(position).getName();
                branch_spinner.setEnabled(false);
                // The old store list is removed so no store of the previous branch can be picked.
                store_spinner.setAdapter(null);
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    swipeRefreshLayout.setRefreshing(true);
                    callingOrangeService.getStoreData(ip, db, branch_id);
                } else {
                    branch_spinner.setEnabled(true);
                    spinner_failed = true;
                    recycler_failed = false;
                    net_fail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.store_spinner:
                Reset();
                // Store change starts invoice page 1 with the current from and to; the progress
                // bar rather than the swipe indicator shows this load.
                store_id = store_data.get(position).getId();
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progressBar.setVisibility(View.VISIBLE);
                    callingOrangeService.getPurchaseInvoiceReview(ip, db, branch_id, store_id, from, to,page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    recycler_failed = true;
                    spinner_failed = false;
                }
                break;

            case R.id.period_spinner:
                // The period spinner is enabled again by the offline branch below or by the next
                // store or invoice response.
                period_spinner.setEnabled(false);
                // Index 0 means the widest range, ten years back to ten years ahead of the current
                // year. For year Y, from becomes (Y-10)-1-1 and to becomes (Y+10)-12-31, with
                // month and day in from not zero-padded. Other entries are turned into a pair by
                // CollapseCode.setPeriod, with from at index 0 and to at index 1 of the returned
                // array.
                if (position != 0) {
                period=parent.getItemAtPosition(position).toString();
                    Date=new CollapseCode().setPeriod(period,getActivity());
                    from=Date[0];
                    to=Date[1];
                } else {
                    current_year=Calendar.getInstance().get(Calendar.YEAR);
                    current_year=current_year+10;
                    to=current_year+"-12-31";
                    current_year1=Calendar.getInstance().get(Calendar.YEAR);
                    current_year1=current_year1-10;
                    from=current_year1+"-1-1";
                }
                // The list is null until the first invoice response, so before that the new from
                // and to are only stored for the next store selection. Afterwards a reload is done
                // when rows are shown or when the no-data or net_fail view is visible.
                if (purchaseInvoiceReviewModels != null && (purchaseInvoiceReviewModels.size() != 0||
                        no_data.getVisibility() == View.VISIBLE||
                        net_fail.getVisibility() == View.VISIBLE))    {
                    page=1;
                    recycler_view.setAdapter(null);

                    data_loaded = false;
                    connection_failed = false;

                    no_data.setVisibility(View.GONE);
                    net_fail.setVisibility(View.GONE);

                    first_time = true;
                    // Only the invoice call is cancelled here; branch_id and store_id are kept, so
                    // the reload uses the same branch and store with the new range.
                    if (CallingOrangeService.purchaseInvoiceReviewReturnCall != null) {
                        CallingOrangeService.purchaseInvoiceReviewReturnCall.cancel();
                    }

                    if (purchaseInvoiceReviewModels1!=null) {
                        purchaseInvoiceReviewModels1.clear();
                    }
                    if (purchaseInvoiceReviewModels!=null) {
                        purchaseInvoiceReviewModels.clear();
                    }
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getPurchaseInvoiceReview(ip, db, branch_id, store_id, from, to, page);
                    } else {
                        period_spinner.setEnabled(true);
                        net_fail.setVisibility(View.VISIBLE);
                        recycler_failed = true;
                        spinner_failed = false;
                    }
                }
                break;
        }
    }

    /**
     * Clears everything tied to the current invoice query and cancels all three pending service
     * calls, including the branch and store requests. It leaves from, to, branch_id and store_id
     * to the caller.
     */
    private void Reset() {
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        first_time = true;
        page = 1;
        dismiss_bar();
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        data_loaded = false;
        connection_failed = false;

        if (purchaseInvoiceReviewModels!=null) {
            purchaseInvoiceReviewModels.clear();
        }
        if (purchaseInvoiceReviewModels1!=null) {
            purchaseInvoiceReviewModels1.clear();
        }

        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.call_store != null) {
            CallingOrangeService.call_store.cancel();
        }
        if (CallingOrangeService.purchaseInvoiceReviewReturnCall != null) {
            CallingOrangeService.purchaseInvoiceReviewReturnCall.cancel();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Hides the failure Snackbar if one is on screen; it is called whenever the query is reset, so
     * its retry action is not left visible for an old query.
     */
    private void dismiss_bar() {
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // net_fail serves two retries: spinner_failed reloads the branch list from scratch, while
        // recycler_failed reloads invoice page 1 for the current branch, store and range. With no
        // network a toast is shown and net_fail stays visible.
        if (view.getId() == R.id.net_fail) {
            if (spinner_failed) {
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    net_fail.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(true);
                    branch_spinner.setAdapter(null);
                    callingOrangeService.getBranchName(ip, db);
                } else {
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (recycler_failed) {
                // page is reset before the network check, so even an offline attempt leaves the
                // next request at page 1.
                page = 1;
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    net_fail.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    callingOrangeService.getPurchaseInvoiceReview(ip, db, branch_id, store_id, from, to, page);
                } else {
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    @Override
    public void PassBranchData(ArrayList<BranchDataModel> branch_array, String state) {
        if (getActivity() != null) {
            this.state = state;
            branch_data = branch_array;
            setBranchDataResponse();
        }
    }

    private void setBranchDataResponse() {
        if (getActivity() != null) {
            // CollapseCode builds and attaches the branch adapter for whatever state came back,
            // and the checks below only handle failure and empty results. On success the refresh
            // indicator is not stopped here; passStoreData stops it.
            branch_adapter = new CollapseCode().setbranchDataResponce(branch_spinner, state, getActivity(), branch_data);
            // "unsuccess" and "failed" both count as failure; state is compared with equals, so
            // the service must pass a non-null value.
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipeRefreshLayout.setRefreshing(false);
                store_spinner.setAdapter(null);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed = true;
                recycler_failed = false;
                return;
            }
            // An empty branch list stops the indicator with a toast as the only feedback; net_fail
            // is not shown, so a pull to refresh is how to try again.
            if (branch_data.size() == 0) {
                swipeRefreshLayout.setRefreshing(false);
                store_spinner.setAdapter(null);
                if (getActivity() != null) {
                    toast_msg = new SpannableString(getString(R.string.no_branches));
                    toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void passStoreData(ArrayList<StoreDataModel> store_array, String state) {
        if (getActivity() != null) {
            this.state = state;
            store_state = state;
            store_data = store_array;
            store_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
            setStoreDateResponse();
        }
    }

    private void setStoreDateResponse() {
        if (getActivity() != null) {
            // As with branches, CollapseCode attaches the store adapter first. A failure sets
            // spinner_failed, so a tap on net_fail reloads from the branch list, not just the
            // stores.
            store_adapter = new CollapseCode().setStoreDataResponse(store_spinner, state, view, getActivity(), store_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                spinner_failed = true;
                recycler_failed = false;
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                net_fail.setVisibility(View.VISIBLE);
                return;
            }
            // An empty store list removes the adapter CollapseCode just set, so no store can be
            // selected and no invoice request starts.
            if (store_data.size() == 0) {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {

                    toast_msg = new SpannableString(getString(R.string.no_stores));
                    toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();

                }
                store_spinner.setAdapter(null);

            }
        }
    }

    @Override
    public void passPurchaseInvoiceReview(ArrayList<PurchaseInvoiceReviewModel> purchase_invoice_review, String state) {
        if (getActivity() != null) {
            this.state = state;
            purchaseInvoiceReviewModels1 = purchase_invoice_review;
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            store_spinner.setEnabled(true);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showSnackBar();
                return;
            }
            // first_time is true only for page 1 of a query, because Reset, refresh and a period
            // reload set it and setPurchaseReviewAdapterFirstTime clears it.
            if (first_time) {
                setPurchaseReviewAdapterFirstTime();
            } else {
                setPurchaseReviewAdapter();
            }
        }
    }

    /**
     * Appends a later page to the displayed list; a page under 15 rows is taken as the last and
     * sets data_loaded, while 15 or more requests the next page. Insert positions come from the
     * sizes after addAll: 15 shown plus a new 15 gives 30, notifying 15 rows from index 15. A
     * final page of 7 after 30 notifies 7 rows from index 30.
     */
    private void setPurchaseReviewAdapter() {
        // An empty page means the previous full page was the last one, so nothing is inserted.
        if (purchaseInvoiceReviewModels1.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (purchaseInvoiceReviewModels1.size() < 15) {
            purchaseInvoiceReviewModels.addAll(purchaseInvoiceReviewModels1);
            data_loaded = true;
            adapter.notifyItemRangeInserted(purchaseInvoiceReviewModels.size() - purchaseInvoiceReviewModels1.size(), purchaseInvoiceReviewModels1.size());
            return;
        }
        purchaseInvoiceReviewModels.addAll(purchaseInvoiceReviewModels1);
        adapter.notifyItemRangeInserted(purchaseInvoiceReviewModels.size() - purchaseInvoiceReviewModels1.size(), purchaseInvoiceReviewModels1.size());
        getRestPurchaseInvoiceReview();
    }

    /**
     * Handles page 1 of a query. The displayed list becomes the very list object the service
     * returned, so later pages can be appended to it and reported to the same adapter.
     */
    private void setPurchaseReviewAdapterFirstTime() {
        first_time = false;
        swipeRefreshLayout.setRefreshing(false);
        purchaseInvoiceReviewModels = purchaseInvoiceReviewModels1;
        if (purchaseInvoiceReviewModels.size() != 0) {
            adapter = new PurchasesReviewAdapter(getActivity(),purchaseInvoiceReviewModels);
            recycler_view.setAdapter(adapter);
            new CollapseCode().setAnimation(1000, 7, recycler_view);

            // The scroll listener does not request data; it only shows the progress bar while
            // pages are still arriving and no request has failed. Further pages are fetched by the
            // chain through getRestPurchaseInvoiceReview, not by scrolling.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Fewer than 15 rows means page 1 is also the last page; otherwise page 2 is requested
            // right away.
            if (purchaseInvoiceReviewModels.size() < 15) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
                return;
            }
            getRestPurchaseInvoiceReview();

        } else if (purchaseInvoiceReviewModels.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows an indefinite Snackbar on container after a failed invoice request. connection_failed
     * keeps the scroll listener from showing the progress bar until the retry button clears it.
     */
    private void showSnackBar() {
        if (getActivity() != null) {
            connection_failed = true;
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));

            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));

            // Retry goes through getRestPurchaseInvoiceReview; unless another callback has changed
            // state since, it still holds the failure value, so the same page is requested again.
            // That includes page 1 when the first request failed, where first_time is still true
            // and the response builds the adapter.
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    connection_failed = false;
                    progressBar.setVisibility(View.VISIBLE);
                    getRestPurchaseInvoiceReview();
                }
            });
            if (getActivity() != null) {
                bar.show();
            }
        }
    }

    /**
     * Requests the next page after a successful response, or repeats the current one otherwise.
     * After page 2 arrives with state "success" and 15 rows, page becomes 3 and page 3 is
     * requested; after a failure on page 3, the retry asks for page 3 again.
     */
    private void getRestPurchaseInvoiceReview() {
        if (state.equals("success")) {
            page++;
            callingOrangeService.getPurchaseInvoiceReview(ip, db, branch_id, store_id, from, to, page);
        } else {
            callingOrangeService.getPurchaseInvoiceReview(ip, db, branch_id, store_id, from, to, page);
        }
    }


}
