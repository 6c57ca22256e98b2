/*
 * Shows a paged list of expense reviews for a chosen branch and date range, fetched from a remote
 * service using the ip and db arguments. Setup loads the branch list first. Picking a branch, or
 * picking a period once a result is showing, resets the paging state and requests page 1. Results
 * come back through the PassBranchData and passExpensesReview overrides. The first page builds the
 * adapter, and every page of 15 or more rows requests the next one at once, so pages load back to
 * back until a shorter page arrives. The spinners, swipe refresh, retry snackbar and net_fail
 * panel share the page, state and flag fields, and the reset paths set these back together.
 */
package com.dorrora.dorrora_one.dexefonefragments.reviewfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.dorrora.dorrora_one.adapters.reviewadapters.ExpensesReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.ExpensesReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own listener for swipe refresh, for selections on both spinners and for the net_fail
 * click, so the handlers below branch on the view id.
 */
public class ExpensesReviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener {
    View view;
    ViewGroup container;
    String[] Date;
    ExpensesReviewAdapter adapter;
    LinearLayout net_fail, no_data;
    ArrayAdapter<String> period_adapter;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<StoreDataModel> store_adapter;
    /**
     * expensesReviewModels1 holds the page from the latest callback, and expensesReviewModels
     * holds the accumulated list. After the first page both fields point to the same list object
     * until the next callback replaces expensesReviewModels1.
     */
    ArrayList<ExpensesReviewModel> expensesReviewModels1, expensesReviewModels;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreDataModel> store_data;
    ArrayList<DateModel> all_date;
    LinearLayoutManager linearLayoutManager;
    /**
     * page starts at 1 and goes back to 1 on every reset. It only advances inside
     * getRestExpensesReview, after a successful response.
     */
    int page = 1, branch_id, store_id, current_year, current_year1;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recycler_view;
    CustomSearchableSpinner branch_spinner, period_spinner;
    /**
     * state holds the status string from the latest branch or expense callback, and
     * getRestExpensesReview reads it. from and to are the date range sent with every expense
     * request.
     */
    String branch_name, period, from, to, state, store_state;
    SpannableString bar_text, bar_button, toast_msg;
    Snackbar bar;
    /**
     * data_loaded marks that the last page has arrived. connection_failed stays true while the
     * retry snackbar is up. spinner_failed and recycler_failed choose what a net_fail tap retries.
     * first_time sends the next page to the handler that builds the adapter.
     */
    boolean data_loaded, recycler_failed, spinner_failed, connection_failed, first_time = true;
    String max_dt, min_dt;
    Bundle bundle;
    String ip, db;
    Typeface typeface;
    CallingOrangeService callingOrangeService;
    PassDataInterface passDataInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is kept so it can anchor the snackbar and give the window token used to
        // hide the keyboard.
        this.container = container;
        bundle = getArguments();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        passDataInterface = this;
        // The service is given this fragment, whose PassBranchData and passExpensesReview
        // overrides receive its results.
        callingOrangeService = new CallingOrangeService(this);
        // With no arguments, ip and db stay null and are passed to the service as null.
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
        }
        view = inflater.inflate(R.layout.fragment_expenses_review, container, false);
        setExpensesReview();
        return view;
    }

    private void setExpensesReview() {
        // The refresh layout comes from the host activity's layout, not from this fragment's view,
        // and this fragment registers itself on it every time the view is built.
        swipeRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.border, R.color.foreground);
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
        // Both spinners stay disabled until passExpensesReview enables them again after an expense
        // response.
        branch_spinner.setEnabled(false);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // The period branch of onItemSelected turns the selected position into from and to.
        period_spinner.setSelection(11);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        net_fail.setOnClickListener(this);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Returning false hides the keyboard but still passes the touch on, so the list can
        // scroll.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
        // When offline, net_fail is shown with spinner_failed set, so tapping it retries the
        // branch load and not a page load.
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
    public void PassBranchData(ArrayList<BranchDataModel> branch_data, String state) {
        // The null check drops a response that arrives after the fragment has been detached.
        if (getActivity() != null) {
            this.state = state;
            this.branch_data = branch_data;
            setBranchDataResponse();
        }
    }

    private void setBranchDataResponse() {
        if (getActivity() != null) {
            // The adapter is built from whatever list arrived, even when the state reports a
            // failure.
            branch_adapter = new CollapseCode().setbranchDataResponce(branch_spinner, state, getActivity(), branch_data);
            // With branches present, the refresh indicator is left on here. The branch selection
            // handler or the first-page handler turns it off later.
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipeRefreshLayout.setRefreshing(false);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed = true;
                recycler_failed = false;
            } else if (branch_data.size() == 0) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() != null) {
                    toast_msg = new SpannableString(getString(R.string.no_branches));
                    toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void passExpensesReview(ArrayList<ExpensesReviewModel> expensesReviewData, String state) {
        if (getActivity() != null) {
            this.state = state;
            this.expensesReviewModels1 = expensesReviewData;
            // The progress bar and spinner locks are released before the state is checked, so they
            // are released on failure as well as on success.
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            // On failure state is not "success", so the snackbar retry asks for the same page
            // number again.
            if (state.equals("unsuccess") || state.equals("failed")) showSnackBar();
            else {
                if (first_time) setExpensesReviewAdapterFirstTime();
                else setExpensesReviewAdapter();
            }
        }
    }

    private void setExpensesReviewAdapter() {
        // A page with fewer than 15 rows counts as the last one. A 15-row page is appended and
        // then page+1 is requested. A page with 0 rows adds nothing and ends the loading.
        if (expensesReviewModels1.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
        } else if (expensesReviewModels1.size() < 15) {
            expensesReviewModels.addAll(expensesReviewModels1);
            data_loaded = true;
            // The insert start is the list size before this page was added, and the count is the
            // size of the page just added.
            adapter.notifyItemRangeInserted(expensesReviewModels.size() - expensesReviewModels1.size(), expensesReviewModels1.size());
        } else {
            expensesReviewModels.addAll(expensesReviewModels1);
            adapter.notifyItemRangeInserted(expensesReviewModels.size() - expensesReviewModels1.size(), expensesReviewModels1.size());
            // The next page is requested straight away, not when the user scrolls.
            getRestExpensesReview();
        }
    }

    private void setExpensesReviewAdapterFirstTime() {
        // first_time is cleared first, so every later page goes to setExpensesReviewAdapter.
        first_time = false;
        swipeRefreshLayout.setRefreshing(false);
        // Both fields now point to one list object, so clearing either one empties both until the
        // next page replaces expensesReviewModels1.
        expensesReviewModels = expensesReviewModels1;
        if (expensesReviewModels.size() != 0) {
            adapter = new ExpensesReviewAdapter(getActivity(), expensesReviewModels);
            recycler_view.setAdapter(adapter);
            new CollapseCode().setAnimation(1000, 7, recycler_view);
            // onLoadMore only shows the progress bar while pages are still expected and no failure
            // is pending. The fetching itself is driven by getRestExpensesReview.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (expensesReviewModels.size() < 15) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
            } else {
                getRestExpensesReview();
            }
        } else if (expensesReviewModels.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    private void showSnackBar() {
        if (getActivity() != null) {
            // Setting connection_failed keeps the scroll listener from showing the progress bar
            // until the user taps retry.
            connection_failed = true;
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The bar is indefinite. It stays until its retry action runs, or until onRefresh or
            // Reset dismisses it through dismiss_bar.
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    connection_failed = false;
                    progressBar.setVisibility(View.VISIBLE);
                    getRestExpensesReview();
                }
            });
            if (getActivity() != null) bar.show();
        }
    }

    private void getRestExpensesReview() {
        // Example: page 1 returns with state "success", so page becomes 2 and page 2 is requested.
        // If page 2 fails, state changes, and the retry sends page 2 again.
        if (state.equals("success")) {
            page++;
            callingOrangeService.getExpensesReview(ip, db, branch_id, from, to, page);
        } else
            callingOrangeService.getExpensesReview(ip, db, branch_id, from, to, page);
    }

    @Override
    public void onRefresh() {
        period_spinner.setEnabled(false);
        // Removing the branch adapter leaves the spinner empty until the new branch response
        // builds a fresh one.
        branch_spinner.setAdapter(null);
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        // Both pending requests are cancelled before the fields are cleared.
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.expensesReviewReturnCall != null) {
            CallingOrangeService.expensesReviewReturnCall.cancel();
        }
        data_loaded = false;
        connection_failed = false;
        if (branch_data != null) branch_data.clear();
        page = 1;
        recycler_view.setAdapter(null);
        data_loaded = false;
        connection_failed = false;
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // Setting first_time again makes the next page rebuild the adapter instead of appending to
        // the cleared list.
        first_time = true;
        if (expensesReviewModels1 != null) expensesReviewModels1.clear();
        if (expensesReviewModels != null) expensesReviewModels.clear();
        dismiss_bar();
        // Offline refresh sets spinner_failed, so a net_fail tap reloads branches.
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
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Both spinners share this listener, so the view id decides which one changed.
        switch (((Spinner) parent).getId()) {
            case R.id.branch_spinner:
                // Reset cancels any pending calls and sets page back to 1 before the request for
                // the new branch.
                Reset();
                // pos is used directly as an index into branch_data, so the spinner's items must
                // match that list one to one.
                branch_id = branch_data.get(pos).getId();
                branch_name = branch_data.get(pos).getName();
                branch_spinner.setEnabled(false);
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.VISIBLE);
                    // from and to come from the latest period selection. They are still null if no
                    // period selection has been handled yet.
                    callingOrangeService.getExpensesReview(ip, db, branch_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    recycler_failed = true;
                    spinner_failed = false;
                }
                break;
            case R.id.period_spinner:
                period_spinner.setEnabled(false);
                // Position 0 gives a wide range. For current year Y, from is (Y-10)-1-1 and to is
                // (Y+10)-12-31. Any other position is turned into the range by
                // CollapseCode.setPeriod.
                if (pos != 0) {
                    period = parent.getItemAtPosition(pos).toString();
                    Date = new CollapseCode().setPeriod(period, getActivity());
                    from = Date[0];
                    to = Date[1];
                } else {
                    current_year = Calendar.getInstance().get(Calendar.YEAR);
                    current_year = current_year + 10;
                    to = current_year + "-12-31";
                    current_year1 = Calendar.getInstance().get(Calendar.YEAR);
                    current_year1 = current_year1 - 10;
                    from = current_year1 + "-1-1";
                }
                // The list is only reloaded when a previous result is showing: rows, no_data or
                // net_fail. Otherwise, for example while a first page is still loading, only from
                // and to change and the pending request keeps its old range.
                if (expensesReviewModels != null && (expensesReviewModels.size() != 0 || no_data.getVisibility() == View.VISIBLE || net_fail.getVisibility() == View.VISIBLE)) {
                    if (CallingOrangeService.expensesReviewReturnCall != null) {
                        CallingOrangeService.expensesReviewReturnCall.cancel();
                    }
                    page = 1;
                    recycler_view.setAdapter(null);
                    data_loaded = false;
                    connection_failed = false;
                    no_data.setVisibility(View.GONE);
                    net_fail.setVisibility(View.GONE);
                    first_time = true;
                    if (expensesReviewModels1 != null) expensesReviewModels1.clear();
                    if (expensesReviewModels != null) expensesReviewModels.clear();
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getExpensesReview(ip, db, branch_id, from, to, page);
                    } else {
                        net_fail.setVisibility(View.VISIBLE);
                        recycler_failed = true;
                        spinner_failed = false;
                        // Offline, nothing will call passExpensesReview, so the period spinner is
                        // enabled again here.
                        period_spinner.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Used for a branch change. Unlike the period reload, it also cancels a pending branch request
     * and dismisses the snackbar.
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
        if (expensesReviewModels != null) expensesReviewModels.clear();
        if (expensesReviewModels1 != null) expensesReviewModels1.clear();
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.expensesReviewReturnCall != null) {
            CallingOrangeService.expensesReviewReturnCall.cancel();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void dismiss_bar() {
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.net_fail:
                // The two flags never hold together: every place that sets one clears the other.
                if (spinner_failed) {
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        net_fail.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(true);
                        branch_spinner.setAdapter(null);
                        callingOrangeService.getBranchName(ip, db);
                    } else if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                } else if (recycler_failed) {
                    // Page 1 is retried without clearing the list or setting first_time, because
                    // the branch and period handlers did that before setting recycler_failed.
                    page = 1;
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        net_fail.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getExpensesReview(ip, db, branch_id, from, to, page);
                    } else if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
