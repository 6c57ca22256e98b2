/*
 * Shows a paged revenue review for a chosen branch and period. Creating the view asks
 * CallingOrangeService for the branch list, and the service answers through the pass… callbacks
 * below. Choosing a branch, or choosing a period once a branch result is on screen, clears the
 * list and requests page 1 with the from and to dates taken from the period spinner. The first
 * revenue response builds the adapter, later ones append to it, and every full page of 15 rows at
 * once triggers the request for the next page. The boolean flags and the shared state string
 * decide what the failure view, the snackbar retry and pull-to-refresh reload.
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
import com.dorrora.dorrora_one.adapters.reviewadapters.RevenueReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.invoicemodel.RevenueReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

public class RevenueReviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * data_loaded marks that a short or empty page ended paging, and connection_failed holds while
     * the retry snackbar is pending. spinner_failed and recycler_failed tell the failure view
     * whether a tap retries the branch list or revenue page 1. Only first_time starts true, so the
     * first revenue response builds the adapter.
     */
    boolean data_loaded,
            connection_failed, recycler_failed, spinner_failed, first_time = true;
    ViewGroup container;
    Typeface typeface;
    Bundle bundle;
    /**
     * state holds the status string of whichever service response arrived last, branch or revenue,
     * and getRestRevenueReview reads it to decide whether to advance the page. from and to are the
     * date bounds sent with every revenue request.
     */
    String ip, db, period, from, to, branch_name,
            min_dt, max_dt, state, store_state;
    View view;
    CallingOrangeService callingOrangeService;
    PassDataInterface passDataInterface;
    LinearLayout no_data, net_fail;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    CustomSearchableSpinner branch_spinner, period_spinner;
    RecyclerView recycler_view;
    ArrayList<BranchDataModel> branch_data;
    /**
     * revenueReviewModels1 is the page just received. revenueReviewModels is the list the adapter
     * shows: it is the first page's list object itself, and later pages are appended to it.
     */
    ArrayList<RevenueReviewModel> revenueReviewModels, revenueReviewModels1;
    ArrayList<DateModel> all_date;
    ArrayList<StoreDataModel> store_data;
    /**
     * page is the 1-based page number sent to the service, and every reset puts it back to 1.
     */
    int branch_id, page = 1, current_year, current_year1,store_id;
    LinearLayoutManager linearLayoutManager;
    String[] Date;
    ArrayAdapter<String> period_adapter;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<StoreDataModel> store_adapter;
    RevenueReviewAdapter adapter;
    Snackbar bar;
    SpannableString bar_button, toast_msg, bar_text;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The container is kept as the parent view for the snackbar and as the source of the
        // window token used to hide the keyboard.
        this.container = container;
        bundle = getArguments();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        passDataInterface = this;
        // The service is given this fragment and reports its results back through the pass…
        // callbacks.
        callingOrangeService = new CallingOrangeService(this);
        // Without arguments, ip and db stay null and are passed that way to every request.
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
        }
        view = inflater.inflate(R.layout.fragment_revenue_review, container, false);
        setRevenueReview();
        return view;
    }

    private void setRevenueReview() {
        // The refresh layout is looked up on the activity rather than in this fragment's inflated
        // view.
        swipeRefreshLayout = getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.border, R.color.foreground);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        period_spinner = view.findViewById(R.id.period_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
        // Both spinners stay disabled until a revenue response reaches passRevenueReview.
        branch_spinner.setEnabled(false);
        period_spinner.setTitle((getActivity().getString(R.string.choose_period)));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);
        period_adapter=new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // Position 11 is the initial period. The period branch of onItemSelected turns the chosen
        // entry into from and to.
        period_spinner.setSelection(11);
        progressBar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);
        net_fail.setOnClickListener(this);
        recycler_view = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow
                        (container.getWindowToken(), 0);
                // Returning false lets the touch go on to the recycler view, so scrolling still
                // works after the keyboard is hidden.
                return false;
            }
        });
        //calling branches from database
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip, db);
        } else {
            // When offline, the failure view is shown with spinner_failed set, so tapping it
            // retries the branch list.
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed = true;
            recycler_failed = false;
        }

    }

    @Override
    public void PassBranchData(ArrayList<BranchDataModel> branch_data, String state) {
        // A response can arrive after the fragment has lost its activity; in that case it is
        // dropped.
        if (getActivity() != null) {
            this.state = state;
            this.branch_data = branch_data;
            setBranchDataResponse();
        }

    }

    private void setBranchDataResponse() {
        if (getActivity() != null) {
            branch_adapter = new CollapseCode().
                    setbranchDataResponce(branch_spinner, state, getActivity(), branch_data); //setting adapters returned from service class
            // A failed branch call shows the failure view flagged for a branch retry. An empty
            // successful list only stops the refresh indicator and shows a toast. Otherwise the
            // indicator stays on until a branch is chosen, which turns it off.
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipeRefreshLayout.setRefreshing(false);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed = true;
                recycler_failed = false;
            } else if (branch_data.size() == 0) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() != null) {
                    toast_msg = new SpannableString(getString(R.string.no_branches));
                    // The span covers the whole text so the toast uses the app's font; the
                    // snackbar texts below are styled the same way.
                    toast_msg.setSpan(new CustomTypefaceSpan("" , typeface ),
                            0 , toast_msg.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                }

            }
        }

    }

    @Override
    public void passRevenueReview(ArrayList<RevenueReviewModel> revenueReviewModels, String state) {
        if (getActivity() != null) {
            this.state = state;
            this.revenueReviewModels1 = revenueReviewModels;
            // Every revenue response, good or bad, hides the loader and unlocks both spinners,
            // which were locked while the request ran.
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            if (state.equals("unsuccess") || state.equals("failed")) showSnackBar();
            else {
                // first_time is true only for the first response after a reset, so only that
                // response creates the adapter.
                if (first_time) {
                    setRevenueReviewAdapterFirstTime();
                } else {
                    setRevenueReviewAdapter();
                }
            }
        }

    }

    /**
     * Appends a later page. A page under 15 rows is taken as the last, and data_loaded stops the
     * loader. A full page is appended and the next page is requested at once, so pages load back
     * to back until a short one arrives. Example: 15 rows are shown and page 2 brings 7; the list
     * grows to 22, and 7 rows are inserted from position 15.
     */
    private void setRevenueReviewAdapter() { //setting revenue adapter when scrolling
        if (revenueReviewModels1.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
        } else if (revenueReviewModels1.size() < 15) {
            revenueReviewModels.addAll(revenueReviewModels1);
            data_loaded = true;
            // The inserted range starts at the list size before this page was appended and
            // covers the rows of this page.
            adapter.notifyItemRangeInserted(
                    revenueReviewModels.size() - revenueReviewModels1.size(), revenueReviewModels1.size());
        } else {
            revenueReviewModels.addAll(revenueReviewModels1);
            adapter.notifyItemRangeInserted(
                    revenueReviewModels.size() - revenueReviewModels1.size(), revenueReviewModels1.size());
            getRestRevenueReview();
        }
    }

    /**
     * first_time is cleared first so that later responses take the append path in
     * setRevenueReviewAdapter.
     */
    private void setRevenueReviewAdapterFirstTime() { //setting revenue adapter when loading first time
        first_time = false;
        swipeRefreshLayout.setRefreshing(false);
        revenueReviewModels = revenueReviewModels1;
        if (revenueReviewModels.size() != 0) {
            adapter = new RevenueReviewAdapter(getActivity(), revenueReviewModels);
            recycler_view.setAdapter(adapter);
            new CollapseCode().setAnimation(1000, 7, recycler_view);
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    //show the loader while more pages are still expected
                    if (!data_loaded && !connection_failed) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (revenueReviewModels.size() < 15) { //no more pages to load
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
            } else getRestRevenueReview();
        } else if (revenueReviewModels.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    private void showSnackBar() {
        if (getActivity() != null) {
            // Setting connection_failed keeps the scroll listener from showing the loader while
            // this indefinite snackbar waits for a retry.
            connection_failed = true;
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("" , typeface ),
                    0 , bar_text.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            View snackView = bar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            bar_button= new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("" , typeface ),
                    0 , bar_button.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    connection_failed = false;
                    progressBar.setVisibility(View.VISIBLE);
                   // Retry goes through getRestRevenueReview. Because state then holds a failure
                   // value, the same page number is requested again instead of the next one.
                   getRestRevenueReview();
                }
            });
            if (getActivity() != null) {
                bar.show();
            }
        }

    }

    /**
     * Requests the next revenue page. After a success the counter is incremented first, so once
     * page 1 is done, page 2 is asked for. After a failure the unchanged page is asked for again,
     * which is how a retry repeats the page that failed.
     */
    private void getRestRevenueReview() {
        if (state.equals("success")) {
            callingOrangeService.getRevenueReview(ip, db, branch_id, from, to, ++page);
        } else
            callingOrangeService.getRevenueReview(ip, db, branch_id, from, to, page);
    }


    /**
     * Pull-to-refresh starts over from the branch list. The pending branch and revenue requests
     * held by the service are cancelled so that late answers cannot land in the cleared lists. All
     * paging flags return to their start values, and then the branches are fetched again.
     */
    @Override
    public void onRefresh() {
        //resetting widgets
        period_spinner.setEnabled(false);
        // Removing the branch adapter empties the spinner until the next branch response sets a
        // new one.
        branch_spinner.setAdapter(null);
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        if(CallingOrangeService.call_branch!=null){
            CallingOrangeService.call_branch.cancel();
        }
        if(CallingOrangeService.revenueReviewReturnCall!=null){
            CallingOrangeService.revenueReviewReturnCall.cancel();
        }
         data_loaded = false;
        connection_failed = false;
        if(branch_data!=null) {
            branch_data.clear();
        }
        page = 1;
        recycler_view.setAdapter(null);
        data_loaded = false;
        connection_failed = false;
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        first_time = true;
        if (revenueReviewModels1 != null)
            revenueReviewModels1.clear();
        if (revenueReviewModels != null) revenueReviewModels.clear();
        dismiss_bar();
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

    /**
     * Both spinners share this listener. The view id tells which one changed, and i is the
     * position in that spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int id = ((Spinner) adapterView).getId();
        if (id == R.id.branch_spinner) {
            // Choosing a branch discards the previous result and requests page 1 for that branch
            // with the current from and to.
            Reset();
            // The spinner position is used directly as an index into branch_data, so the spinner
            // entries must be in the same order as that list.
            branch_id = branch_data.get(i).getId();
            branch_name = branch_data.get(i).getName();
            branch_spinner.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.VISIBLE);
                callingOrangeService.getRevenueReview(ip, db, branch_id, from, to, page);
            } else {
                net_fail.setVisibility(View.VISIBLE);
                recycler_failed = true;
                spinner_failed = false;
            }
        } else if (id == R.id.period_spinner) {
            period_spinner.setEnabled(false);
            // Any other position is converted to from and to by CollapseCode.setPeriod. Position 0
            // spans ten years back to ten years ahead: from is January 1 of the current year minus
            // 10, and to is December 31 of the current year plus 10. Month and day are not
            // zero-padded, so the month and day of from appear as 1-1.
            if (i != 0) {
                period = adapterView.getItemAtPosition(i).toString();
                Date = new CollapseCode().setPeriod(period, getActivity());
                from = Date[0];
                to = Date[1];
            } else {
                current_year = Calendar.getInstance().get(Calendar.YEAR);
                current_year = current_year + 10;
                to = current_year + "-" + 12 + "-" + 31;
                current_year1 = Calendar.getInstance().get(Calendar.YEAR);
                current_year1 = current_year1 - 10;
                from = current_year1 + "-" + 1 + "-" + 1;
            }
            // The list reloads only when a branch result is already on screen, shown as rows, the
            // no-data view or the failure view. Otherwise the new from and to are only stored for
            // the next branch request.
            if (revenueReviewModels != null && (revenueReviewModels.size() != 0 ||
                    no_data.getVisibility() == View.VISIBLE
                    || net_fail.getVisibility() == View.VISIBLE)) {
                page = 1;
                recycler_view.setAdapter(null);
                data_loaded = false;
                connection_failed = false;
                no_data.setVisibility(View.GONE);
                net_fail.setVisibility(View.GONE);
                first_time = true;
                if(CallingOrangeService.revenueReviewReturnCall!=null){
                    CallingOrangeService.revenueReviewReturnCall.cancel();
                }
                if (revenueReviewModels1 != null) revenueReviewModels1.clear();
                if (revenueReviewModels != null) revenueReviewModels.clear();
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progressBar.setVisibility(View.VISIBLE);
                    callingOrangeService.getRevenueReview(ip, db, branch_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    recycler_failed = true;
                    spinner_failed = false;
                    // When offline, the period spinner is re-enabled so another period can be
                    // chosen; the failure view's tap retries page 1.
                    period_spinner.setEnabled(true);
                }

            }

        }


    }

    /**
     * Returns paging to page 1, hides the status views and the snackbar, and cancels both pending
     * requests, including the branch call.
     */
    private void Reset() { //when spinner changes
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        first_time = true;
        page=1;
        dismiss_bar();
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        data_loaded = false;
        connection_failed = false;
        if (revenueReviewModels != null) revenueReviewModels.clear();
        if (revenueReviewModels1 != null) revenueReviewModels1.clear();
        if(CallingOrangeService.call_branch!=null){
            CallingOrangeService.call_branch.cancel();
        }
        if(CallingOrangeService.revenueReviewReturnCall!=null){
            CallingOrangeService.revenueReviewReturnCall.cancel();
        }

    }

    /**
     * Dismisses the snackbar only if one was created and is still shown.
     */
    private void dismiss_bar() {
        if (bar != null) {
            if (bar.isShown()) bar.dismiss();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * This screen does nothing with date, verify or account-info results; these overrides exist
     * only to complete the callback interface.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {

    }

    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

  
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.net_fail) {
            // spinner_failed retries the branch list. recycler_failed restarts the revenue list
            // from page 1 for the current branch and period. When there is still no network, the
            // failure view stays and a toast is shown.
            if (spinner_failed) {
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    net_fail.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(true);
                    branch_spinner.setAdapter(null);
                    callingOrangeService.getBranchName(ip, db);
                } else {
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("" , typeface ),
                                0 , toast_msg.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }

                }
            } else if (recycler_failed) {
                page = 1;
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    net_fail.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    callingOrangeService.getRevenueReview(ip, db, branch_id
                            , from, to, page);
                } else if (getActivity() != null) {
                    toast_msg = new SpannableString(getString(R.string.no_netwrok));
                    toast_msg.setSpan(new CustomTypefaceSpan("" , typeface ),
                            0 , toast_msg.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
