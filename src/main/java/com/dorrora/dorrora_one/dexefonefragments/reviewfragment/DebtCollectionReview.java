/*
 * Lists debt-collection review rows for one branch and period, fetched page by page through
 * CallingOrangeService. The fragment itself is passed in as the callback, so responses arrive in
 * PassBranchData and passDebtCollectionReview. On creation it loads the branch list. Choosing a
 * branch resets state and requests page 1 for the current from/to range, and each page of 15 or
 * more rows triggers a request for the next until a shorter page arrives. Pull-to-refresh restarts
 * from the branch list. Failures show the net_fail panel, whose tap retries the stage that failed,
 * or a Snackbar whose retry asks for the same page again. Pending calls held statically by
 * CallingOrangeService are cancelled on reset, refresh and back.
 */
package com.dorrora.dorrora_one.dexefonefragments.reviewfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.dorrora.dorrora_one.adapters.reviewadapters.DebtCollectionReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.DebtCollectionReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

public class DebtCollectionReview extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    View view;
    SwipeRefreshLayout swipeRefreshLayout;
    CustomSearchableSpinner branch_spinner, period_spinner;
    RecyclerView recycler_view;
    PassDataInterface passDataInterface;
    CallingOrangeService callingOrangeService;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<DebtCollectionReviewModel> debtCollectionReviewModels, debtCollectionReviewModels1;
    ArrayAdapter<BranchDataModel> branch_adapter;
    String state;
    int page = 1, branch_id;
    LinearLayout net_fail, no_data;
    ProgressBar progressBar;
    boolean recycler_failed, spinner_failed;
    SpannableString toast_msg,bar_text,bar_button;
    Typeface typeface;
    Snackbar bar;
    String period, from, to, ip, db;
    boolean data_loaded, first_time = true, connection_failed;
    String[] Date;
    Bundle bundle;
    LinearLayoutManager linearLayoutManager;
    DebtCollectionReviewAdapter adapter;
    ViewGroup container;
    ArrayAdapter<String> period_adapter;
    int current_year, current_year1;
    String max_dt, min_dt;
    ArrayList<DateModel> all_date;
    String branch_name,store_state;
    ArrayList<StoreDataModel> store_data;
    ArrayAdapter<StoreDataModel> store_adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept as a field because the keyboard-hiding touch listener and the Snackbar both need it
        // after onCreateView returns.
        this.container=container;
        // ip and db stay null if no arguments were given, and are passed unchanged to every
        // service call.
        bundle=this.getArguments();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        passDataInterface = this;
        callingOrangeService = new CallingOrangeService(passDataInterface);
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
        }
        view = inflater.inflate(R.layout.fragment_debt_collection_review, container, false);
        setDebtCollectionReview();
        return view;
}

    private void setDebtCollectionReview() {

        // swipe_refresh is found in the activity layout, not in this fragment's view, so the host
        // must contain it.
        swipeRefreshLayout = getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.border, R.color.foreground);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        period_spinner = view.findViewById(R.id.period_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);

        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
        // Both spinners start disabled; passDebtCollectionReview sets both enabled again once a
        // review response arrives.
        branch_spinner.setEnabled(false);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);

        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // When the spinner reports this selection to onItemSelected, no rows exist yet. That case
        // therefore only fills from and to, which the first branch request then uses.
        period_spinner.setSelection(11);

        progressBar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);
        net_fail.setOnClickListener(this);

        recycler_view = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Any touch on the list hides the soft keyboard. Returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        // Being offline at start marks the branch stage as failed, so a tap on net_fail retries
        // getBranchName rather than the review.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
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
        refresh();
    }

    /**
     * Restarts from scratch. It drops both adapters, cancels pending branch and review calls,
     * clears rows and flags, and resets page to 1 and first_time before reloading the branch list.
     * Clearing both row lists matters because after a first page they can be the same list object.
     */
    private void refresh() {
        period_spinner.setEnabled(false);
        branch_spinner.setAdapter(null);
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);

        // These are static fields holding the latest branch and review calls. Cancelling them
        // stops those requests before a new branch request is sent.
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }

        if (CallingOrangeService.debtCollectionReviewReturnCall != null) {
            CallingOrangeService.debtCollectionReviewReturnCall.cancel();
        }
        data_loaded = false;
        connection_failed = false;

        if (branch_data != null) {
            branch_data.clear();
        }
        page = 1;
        recycler_view.setAdapter(null);
        data_loaded = false;
        connection_failed = false;

        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        first_time = true;
        if (debtCollectionReviewModels1 != null) debtCollectionReviewModels1.clear();
        if (debtCollectionReviewModels != null) debtCollectionReviewModels.clear();
        dismiss_bar();
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            no_data.setVisibility(View.GONE);
            net_fail.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip, db);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed=true;
            recycler_failed=false;
        }

    }

    /**
     * bar is null until the first review failure, and it is dismissed only while still shown.
     */
    private void dismiss_bar(){
        if(bar!=null && bar.isShown()) bar.dismiss();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // Both spinners share this listener, so the spinner's id picks the case.
        switch (((Spinner) adapterView).getId()) {

            case R.id.branch_spinner:

                // Reset runs first, so pending calls, old rows and any Snackbar from the previous
                // branch are gone before page 1 is requested.
                Reset();
                // position is used directly as an index into branch_data, so the branch spinner's
                // items must be in the same order as branch_data.
                branch_id = branch_data.get(position).getId();
                branch_name=branch_data.get(position).getName();
                // Stays disabled until passDebtCollectionReview enables it, which blocks a second
                // pick while page 1 is pending.
                branch_spinner.setEnabled(false);
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.VISIBLE);
                    // Uses the from and to last set by the period case; page is 1 after Reset.
                    callingOrangeService.getDebtCollectionReview(ip, db, branch_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    // Being offline here marks the review stage as failed, so tapping net_fail
                    // retries this same branch and range.
                    recycler_failed=true;
                    spinner_failed=false;
                }
                break;

            case R.id.period_spinner:
                // passDebtCollectionReview and the offline path below enable the spinner again.
                period_spinner.setEnabled(false);
                if (position != 0) {
                    period = adapterView.getItemAtPosition(position).toString();
                    Date = new CollapseCode().setPeriod(period,getActivity());
                    from = Date[0];
                    to = Date[1];
                } else {
                    // No period chosen: use a range of ten years around the current year
                    current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;
                    to = current_year + "-12-31";
                    current_year1 = Calendar.getInstance().get(Calendar.YEAR) - 10;
                    from = current_year1 + "-1-1";
                }
                     // Reloads only if an earlier branch load left rows or a no_data or net_fail
                     // panel. Otherwise the new range is just stored for the next branch request.
                     // Example: rows are shown and the user picks another period, so the old call
                     // is cancelled, page returns to 1 and page 1 of the new range is requested
                     // for the same branch_id.
                     if (debtCollectionReviewModels != null && (debtCollectionReviewModels.size() != 0 || no_data.getVisibility() == View.VISIBLE|| net_fail.getVisibility() == View.VISIBLE)) {
                    if (CallingOrangeService.debtCollectionReviewReturnCall != null) {
                        CallingOrangeService.debtCollectionReviewReturnCall.cancel();
                    }
                    page = 1;
                    recycler_view.setAdapter(null);
                    data_loaded = false;
                    connection_failed = false;

                    no_data.setVisibility(View.GONE);
                    net_fail.setVisibility(View.GONE);
                    // first_time makes the next response build a new adapter instead of appending
                    // to the old rows.
                    first_time = true;
                    if (debtCollectionReviewModels1 != null) debtCollectionReviewModels1.clear();
                    if (debtCollectionReviewModels != null) debtCollectionReviewModels.clear();

                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getDebtCollectionReview(ip, db, branch_id, from, to, page);
                    } else {
                        net_fail.setVisibility(View.VISIBLE);
                        recycler_failed=true;
                        spinner_failed=false;
                        period_spinner.setEnabled(true);
                    }
                }

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Clears all per-branch state: adapter, progress bar, paging counters, Snackbar, panels, load
     * flags, both row lists, and pending branch and review calls. Unlike refresh, it keeps
     * branch_data and the branch adapter, so the spinner still lists the branches.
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
        if (debtCollectionReviewModels != null) debtCollectionReviewModels.clear();
        if (debtCollectionReviewModels1 != null) debtCollectionReviewModels1.clear();
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }

        if (CallingOrangeService.debtCollectionReviewReturnCall != null) {
            CallingOrangeService.debtCollectionReviewReturnCall.cancel();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.net_fail:
                // spinner_failed and recycler_failed are set as an opposite pair on every failure
                // path. A tap therefore retries only the stage that failed: the branch list, or
                // page 1 of the review.
                if (spinner_failed) {
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        net_fail.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(true);
                        branch_spinner.setAdapter(null);
                        callingOrangeService.getBranchName(ip, db);
                    }
                    else if(getActivity()!=null){
                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
                else if (recycler_failed) {
                    // A review retry always restarts at page 1 for the current branch_id, from and
                    // to.
                    page = 1;
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        net_fail.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getDebtCollectionReview(ip, db, branch_id, from, to, page);
                    }
                    else if(getActivity()!=null){
                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must hold focus for its key listener to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if( event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    if( keyCode == KeyEvent.KEYCODE_BACK )
                    {
                        // Back cancels every pending call this screen may have started, then hands
                        // control to the activity. Returning true marks the event as handled.
                        if (CallingOrangeService.call_branch != null) {
                            CallingOrangeService.call_branch.cancel();
                        }

                        if(CallingOrangeService.call_store != null){
                            CallingOrangeService.call_store.cancel();
                        }

                        if(CallingOrangeService.debtCollectionReviewReturnCall != null){
                            CallingOrangeService.debtCollectionReviewReturnCall.cancel();
                        }

                        getActivity().onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        if (getActivity() != null) {
            this.state=state;
            branch_data = array;
            setBranchDataResponse();
        }
    }


    private void setBranchDataResponse() {
        if (getActivity() != null) {
            // CollapseCode receives branch_spinner, state and branch_data, and the adapter it
            // returns is stored.
            branch_adapter=new CollapseCode().setbranchDataResponce(branch_spinner,state,getActivity(),branch_data);
            // "unsuccess" and "failed" are the two failure states. They stop the refresh indicator
            // and show net_fail for a branch retry. An empty successful list only shows the
            // no_branches toast and leaves net_fail hidden.
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipeRefreshLayout.setRefreshing(false);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed=true;
                recycler_failed=false;
            }
            else if(branch_data.size()==0){
                swipeRefreshLayout.setRefreshing(false);
                if(getActivity()!=null){
                    toast_msg = new SpannableString(getString(R.string.no_branches));
                    toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


    @Override
    public void passDebtCollectionReview(ArrayList<DebtCollectionReviewModel> debtCollectionReview, String state) {
        if (getActivity() != null) {
            this.state=state;
            debtCollectionReviewModels1 = debtCollectionReview;
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);

            if (state.equals("unsuccess") || state.equals("failed")) {
                showSnackBar();
            } else {
                if (first_time) {
                    setDebtCollectionReviewAdapterFirstTime();
                } else {
                    setDebtCollectionReviewAdapter();
                }
            }

        }
    }

    /**
     * Append path for pages after the first, where a page size of 15 decides the end. With 0 rows
     * or fewer than 15, data_loaded is set; 15 or more are appended and the next page is requested
     * at once. Example: 15 rows are shown and the next page has 7, so the list grows to 22, rows
     * 15 to 21 are notified as inserted, and data_loaded becomes true.
     */
    private void setDebtCollectionReviewAdapter() {
        if (debtCollectionReviewModels1.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
        } else if (debtCollectionReviewModels1.size() < 15) {
            debtCollectionReviewModels.addAll(debtCollectionReviewModels1);
            data_loaded = true;
            // Rows were already appended, so the start index is the new row total minus the page
            // size.
            adapter.notifyItemRangeInserted(debtCollectionReviewModels.size() - debtCollectionReviewModels1.size(), debtCollectionReviewModels1.size());
        } else {
            debtCollectionReviewModels.addAll(debtCollectionReviewModels1);
            adapter.notifyItemRangeInserted(debtCollectionReviewModels.size() - debtCollectionReviewModels1.size(), debtCollectionReviewModels1.size());
            // The next page is requested straight from this callback, so all pages load one after
            // another without waiting for the user to scroll.
            getRestDebtCollectionReview();
        }
    }

    /**
     * First page for a new branch, range or refresh. The response list becomes
     * debtCollectionReviewModels, so later pages are appended to it.
     */
    private void setDebtCollectionReviewAdapterFirstTime() {

        first_time = false;
        swipeRefreshLayout.setRefreshing(false);
        // After this, both fields point to one list until the next response replaces
        // debtCollectionReviewModels1. Clearing either one before then empties the other too.
        debtCollectionReviewModels = debtCollectionReviewModels1;
        if (debtCollectionReviewModels.size() != 0) {
            adapter = new DebtCollectionReviewAdapter(getActivity(), debtCollectionReviewModels);
            recycler_view.setAdapter(adapter);
            new CollapseCode().setAnimation(1000,7,recycler_view);
            // onLoadMore only shows the progress bar while more data is expected and no failure is
            // pending. Fetching is driven by getRestDebtCollectionReview, not by this listener.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Fewer than 15 rows on the first page means there is nothing more to load; 15 or more
            // starts the chain of next-page requests.
            if (debtCollectionReviewModels.size() < 15) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
            } else {
                getRestDebtCollectionReview();
            }
        } else if (debtCollectionReviewModels.size() == 0) {
            // An empty first page marks loading as done and shows no_data instead of the list.
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failure path for a review page. connection_failed stops onLoadMore from showing the progress
     * bar, and an indefinite Snackbar on container offers a retry. After a failed first page,
     * first_time is still true, so the retried response still goes through the first-page path.
     */
    private void showSnackBar() {

        if (getActivity() != null) {
            connection_failed = true;
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            View sbView = bar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.snack_back));
            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    connection_failed = false;
                    progressBar.setVisibility(View.VISIBLE);
                    // state still holds the failure value here, so getRestDebtCollectionReview
                    // asks for the same page number again.
                    getRestDebtCollectionReview();
                }
            });
            if (getActivity() != null) {
                bar.show();
            }
        }
    }

    /**
     * Advances page only when the last response state was "success"; any other state asks for the
     * current page again. Example: page 2 arrives with 15 rows and state success, so page 3 is
     * requested. If page 3 fails, the Snackbar retry asks for page 3 again.
     */
    private void getRestDebtCollectionReview() {
        if (state.equals("success")) {
            page = page + 1;
            callingOrangeService.getDebtCollectionReview(ip, db, branch_id, from, to, page);
        }
        else {
            callingOrangeService.getDebtCollectionReview(ip, db, branch_id, from, to, page);
        }
    }
}
