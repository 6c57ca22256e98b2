/*
 * Shows a paged list of invoice payment reviews for a branch and a period chosen in two searchable
 * spinners. On creation it reads the server ip and database from the arguments and asks the
 * service for the branch list. The service answers through PassBranchData. Picking a branch then
 * requests page 1 of the review for the from and to dates set by the period spinner. Each review
 * response reaches passInvoicePaymentReview, which builds the adapter for the first page and
 * appends later pages, requesting the next page itself while a page holds 15 or more rows. The
 * shared state string, the page counter and the boolean flags link the callbacks, retries and
 * resets, so that swipe refresh, the snackbar retry and the net_fail panel each restart the right
 * request.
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
import com.dorrora.dorrora_one.adapters.reviewadapters.InvoicePaymentReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoicePaymentReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fragment that is also the refresh listener, the selection listener for both spinners and the
 * click listener for the net_fail panel.
 */
public class InvoicesPaymentReview extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemSelectedListener,View.OnClickListener{

    /**
     * Holds this fragment as the data callback; the service itself receives the fragment through
     * its constructor.
     */
    PassDataInterface passDataInterface;

    //server
    String ip;
    /**
     * Together with ip, read from the arguments bundle and passed unchanged to every service call;
     * both stay null when the fragment has no arguments.
     */
    String db;

    //service
    CallingOrangeService callingOrangeService;

    //bundle data
    Bundle bundle;

    //layout
    View view;
    ViewGroup container;
    //swipe refresh
    SwipeRefreshLayout swipeRefreshLayout;

    //typeface
    Typeface typeface;
    //linear layout manager
    LinearLayoutManager linearLayoutManager;

    //page number
    int page =1;

    //bar
    Snackbar bar;
    //spannable string
    SpannableString bar_button;
    SpannableString bar_text;
    SpannableString toast_msg;

    //spinners
    CustomSearchableSpinner branch_spinner;
    CustomSearchableSpinner period_spinner;

    //progress bar
    ProgressBar progressBar;
    //linear layouts
    LinearLayout net_fail,no_data;

    //recycler
    RecyclerView recycler_view;

    //service states
    String state;

    //Report
    boolean data_loaded;
    /**
     * True while the failure snackbar is up, so the scroll listener does not show the progress bar
     * for a load that is not running.
     */
    boolean connection_failed;
    /**
     * These pick what a tap on net_fail retries: the branch list when spinner_failed is set, page
     * 1 of the review when recycler_failed is set; every failure path sets one to true and the
     * other to false.
     */
    boolean spinner_failed,recycler_failed;

    //branches
    ArrayList<BranchDataModel> branch_data;
    ArrayAdapter<BranchDataModel> branch_adapter;

    //stores
    ArrayList<StoreDataModel> store_data;
    ArrayAdapter<StoreDataModel> store_adapter;

    //period
    ArrayAdapter<String> period_adapter;

    //date and period
    int branch_id,store_id;
    /**
     * Date range sent with every review request; only the period case of onItemSelected assigns
     * it.
     */
    String from,to;
    String period,store_state;
    int current_year,current_year1;
    String[] Date;
    ArrayList<DateModel> all_date;
    String branch_name;

     //Report
    ArrayList<InvoicePaymentReviewModel> invoicePaymentReviewModels,invoicePaymentReviewModels1;
    /**
     * invoicePaymentReviewModels is the list shown on screen, and invoicePaymentReviewModels1
     * holds the latest page from the service; after the first page both fields refer to the same
     * list object.
     */
    InvoicePaymentReviewAdapter adapter;
    /**
     * Tells passInvoicePaymentReview whether an incoming page starts a new list and adapter or
     * extends the shown one; Reset, refresh and a period change set it back to true.
     */
    boolean first_time =true;
    String max_dt,min_dt;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the keyboard-hiding touch listener and as the parent of the failure snackbar.
        this.container = container;
        this.bundle = this.getArguments();

        // Get typeface
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        //data callback
        passDataInterface=InvoicesPaymentReview.this;

        // The service reports its results back through this fragment's PassBranchData and
        // passInvoicePaymentReview.
        callingOrangeService = new CallingOrangeService(InvoicesPaymentReview.this);

        if (bundle != null) {
            //getting server ip and database
            ip = bundle.getString("ip");
            db = bundle.getString("db");
        }

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_invoices_payment_review, container, false);

        // Must run after view, ip and db are set, since it looks up child views and may start the
        // branch request at once.
        setInvoicePaymentReview();

        return view;
    }


    private void setInvoicePaymentReview() {

        // The refresh layout belongs to the activity's layout, not to this fragment's view, so it
        // is looked up through getActivity().
        swipeRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.border, R.color.foreground);

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);

        branch_spinner.setOnItemSelectedListener(InvoicesPaymentReview.this);
        period_spinner.setOnItemSelectedListener(InvoicesPaymentReview.this);


        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
        // Both spinners start disabled; passInvoicePaymentReview enables them again once a review
        // response arrives.
        branch_spinner.setEnabled(false);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);

        //getting period from static list
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // The listener is already attached, so this selection is handled by onItemSelected, the
        // only place that sets from and to for the later branch request.
        period_spinner.setSelection(11);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        // net_fail is the only clickable panel; onClick checks spinner_failed and recycler_failed
        // to decide what to retry.
        net_fail.setOnClickListener(this);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);

        // Hides the soft keyboard whenever the list is touched; returning false leaves the touch
        // to the RecyclerView, so scrolling still works.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        // Fetch data from server
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(true);
            // Starts the chain: the branch list arrives in PassBranchData, and no review is
            // requested until a branch is picked.
            callingOrangeService.getBranchName(ip, db);
        } else {
            net_fail.setVisibility(View.VISIBLE);
            // Without network, a tap on the panel retries the branch request.
            spinner_failed = true;
            recycler_failed = false;

        }


    }

    //1st service =get branch name
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> objects, String state) {
        // Ignores responses that arrive after the fragment has left its activity, because the
        // handlers below use getActivity() and the fragment's views.
        if (getActivity()!=null) {

            //state and branch_data will be pass from service
            this.state = state;

            // state is the same field the review callback writes, so getRestInvoicePaymentReview
            // always reads the state of whichever response came last.
            branch_data = objects;
            setBranchDataResponse();
        }
    }

    private void setBranchDataResponse() {
        if (getActivity()!=null) {
            // onItemSelected reads branch_data.get(pos), so branch_data positions must match the
            // positions of the adapter built here.
            branch_adapter = new CollapseCode().setbranchDataResponce(branch_spinner, state, getActivity(), branch_data);


            // "unsuccess" and "failed" are the two failure states; either one shows net_fail, set
            // to retry the branch list.
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipeRefreshLayout.setRefreshing(false);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed = true;
                recycler_failed = false;
            }

            // Any other state counts as success; an empty branch list only stops the refresh
            // indicator and shows a toast, leaving nothing to select.
            if (!state.equals("unsuccess") && !state.equals("failed"))
                if (branch_data.size() == 0) {
                    swipeRefreshLayout.setRefreshing(false);

                    if (getActivity()!=null) {
                        toast_msg = new SpannableString(getString(R.string.no_branches));
                        // The span draws the toast text in the app font loaded in onCreateView.
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0,toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        Toast.makeText(getActivity(),  toast_msg, Toast.LENGTH_SHORT).show();
                    }

                }
        }
    }


    //2nd service =get invoice payment review
    @Override
    public void passInvoicePaymentReview(ArrayList<InvoicePaymentReviewModel> objects, String state) {
        if (getActivity()!=null) {
            this.state = state;
            invoicePaymentReviewModels1 = objects;

            // Hidden on every response, whether it succeeded or failed.
            progressBar.setVisibility(View.GONE);

            //enabling spinners
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);

            // After a failure the stored state is no longer "success", so the snackbar retry asks
            // for the same page again instead of the next one.
            if (state.equals("unsuccess") || state.equals("failed")) {
                showSnackBar();
            }
            // If data available then set adapter else show no data screen
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                // first_time chooses between building a new adapter from this page and appending
                // it to the rows already shown.
                if (first_time)
                    setInvoicePaymentReviewAdapterFirstTime();
                else
                    setInvoicePaymentReviewAdapter();

            }
        }
    }

    //if old list is not empty then list items will be added to old list and notify adapter
    private void setInvoicePaymentReviewAdapter() {
        // start is the adapter position where the new rows go. Example: with 15 rows shown and a
        // new page of 7, the code calls notifyItemRangeInserted(15, 7) and sets data_loaded to
        // true.
        int start = invoicePaymentReviewModels.size();
        // If next page is empty, so stop load more on scroll
        if (invoicePaymentReviewModels1.size() == 0) {
            // An empty page ends paging without touching the adapter.
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
        }
        // If data in page is less than 15, so stop load more on scroll
        else if (invoicePaymentReviewModels1.size() < 15) {

            invoicePaymentReviewModels.addAll(invoicePaymentReviewModels1);
            data_loaded = true;

            adapter.notifyItemRangeInserted(start, invoicePaymentReviewModels1.size());
        }
        // If data in page is 15 or more, so request next page automatic
        else {

            // A full page means more rows may follow, so the next page is requested at once
            // instead of waiting for a scroll. Example: 40 rows arrive as pages of 15, 15 and 10,
            // and the page of 10 ends the chain.
            invoicePaymentReviewModels.addAll(invoicePaymentReviewModels1);
            adapter.notifyItemRangeInserted(start, invoicePaymentReviewModels1.size());
            getRestInvoicePaymentReview();
        }
    }

    //set adapter with the first page of data
    private void setInvoicePaymentReviewAdapterFirstTime() {
        first_time = false;
        swipeRefreshLayout.setRefreshing(false);
        // From here on, invoicePaymentReviewModels and invoicePaymentReviewModels1 refer to the
        // same list object as this first page.
        invoicePaymentReviewModels =invoicePaymentReviewModels1;
        if (invoicePaymentReviewModels.size() != 0) {
            adapter = new InvoicePaymentReviewAdapter(getActivity(),invoicePaymentReviewModels);
            recycler_view.setAdapter(adapter);

            new CollapseCode().setAnimation(1000,7, recycler_view);
            // RecyclerView on scroll listener for loading more data
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            // A first page of fewer than 15 rows is also the last page, so no further request is
            // made.
            if (invoicePaymentReviewModels.size() < 15) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
            } else {
                getRestInvoicePaymentReview();
            }
        } else {
            // An empty first page shows no_data, and data_loaded keeps the scroll listener from
            // showing the progress bar.
            if (invoicePaymentReviewModels.size() == 0) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);

            }
        }
    }

    // Show snack bar if any server problem
    private void showSnackBar() {
        if (getActivity()!=null) {
            // This flag keeps onLoadMore from showing the progress bar while the snackbar waits
            // for the user.
            connection_failed = true;

            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // LENGTH_INDEFINITE keeps the bar on screen until the retry action, dismiss_bar or
            // refresh removes it.
            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
            bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                    // The retry clears the flag and calls getRestInvoicePaymentReview, which
                    // repeats the current page because the stored state is a failure state.
                    connection_failed = false;
                    progressBar.setVisibility(View.VISIBLE);
                    getRestInvoicePaymentReview();
                }
            });
            if (getActivity()!=null) {
                // show snack bar
                bar.show();
            }
        }
    }

    //getting data from server and pass page
    private void getRestInvoicePaymentReview() {
        // page advances only after a "success" response. Example: page 2 succeeds with 15 rows, so
        // page 3 is requested; if page 3 fails, the retry asks for page 3 again.
        if (state.equals("success")) {
            page++;
            callingOrangeService.getInvoicePaymentReview(ip, db, branch_id,from,to,page);
        } else {
            callingOrangeService.getInvoicePaymentReview(ip, db, branch_id,from,to,page);
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    // Setting refresh after clicking on refresh icon
    private void refresh() {
        //disable period spinner
        period_spinner.setEnabled(false);

        //set null to branch
        branch_spinner.setAdapter(null);

        recycler_view.setAdapter(null);

        progressBar.setVisibility(View.GONE);

        // Cancel service call if is it in progress
        if (CallingOrangeService.call_branch != null)
            CallingOrangeService.call_branch.cancel();
        if (CallingOrangeService.invoicePaymentReviewReturnCall != null)
            CallingOrangeService.invoicePaymentReviewReturnCall.cancel();

        // Clear all existing data
        data_loaded = false;
        connection_failed = false;

        if (branch_data != null)
            branch_data.clear();

        page=1;
        recycler_view.setAdapter(null);
        data_loaded = false;
        connection_failed = false;
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // With first_time set, the next review response builds a new adapter instead of appending
        // to the old list.
        first_time = true;
        if (invoicePaymentReviewModels1 != null)
            invoicePaymentReviewModels1.clear();
        if (invoicePaymentReviewModels != null)
            invoicePaymentReviewModels.clear();

        // Dismiss snack bar on refresh
        dismiss_bar();

        // Only the branch list is reloaded here; the review loads again once a branch is selected.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {

            no_data.setVisibility(View.GONE);
            net_fail.setVisibility(View.GONE);

            // Network available, reload branches
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip, db);

        } else {
            swipeRefreshLayout.setRefreshing(false);
            //set net_fail linear layout is visible
            net_fail.setVisibility(View.VISIBLE);
            // Set boolean values
            spinner_failed = true;
            recycler_failed = false;

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        //parent is the spinner whose item was selected
        //view is the view of the selected item
        //pos is index position of selected items
        //id is the row id of the selected item
        int id_spinner = ((Spinner) parent).getId();
        switch (id_spinner) {

            case R.id.branch_spinner:
                // Reset clears the previous branch's rows, flags and calls, and sets page back to
                // 1 before the new request.
                Reset();
                //getting branch name and fetching id of this name
                branch_id = branch_data.get(pos).getId();
                branch_name = branch_data.get(pos).getName();
                //disabling branch spinner
                branch_spinner.setEnabled(false);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.VISIBLE);
                    // Uses the from and to dates left by the most recent period selection.
                    callingOrangeService.getInvoicePaymentReview(ip, db,branch_id,from,to,page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    recycler_failed = true;
                    spinner_failed = false;
                }
                break;

            case R.id.period_spinner:

                //disabling period spinner
                period_spinner.setEnabled(false);
                // Position 0 picks a wide range instead of a named period: with current year Y,
                // from becomes (Y-10)-1-1 and to becomes (Y+10)-12-31.
                if (pos != 0) {
                    period = parent.getItemAtPosition(pos).toString();
                    //setting period and storing in date array
                    Date = new CollapseCode().setPeriod(period, getActivity());
                    //getting first indexing value which is from[0], to[1]
                    from = Date[0];
                    to = Date[1];

                } else {
                    current_year = Calendar.getInstance().get(Calendar.YEAR) + 10;

                    to = current_year + "-12-31";

                    current_year1 = Calendar.getInstance().get(Calendar.YEAR);
                    current_year1 = current_year1 - 10;

                    from = current_year1 + "-1-1";
                }
                //reload only when data is shown or the no data / net fail screen is visible
                if (invoicePaymentReviewModels != null && (invoicePaymentReviewModels.size() != 0 ||no_data.getVisibility() == 0 || net_fail.getVisibility() == 0)) {

                    //reset util values here
                    page=1;
                    recycler_view.setAdapter(null);
                    data_loaded = false;
                    connection_failed = false;
                    no_data.setVisibility(View.GONE);
                    net_fail.setVisibility(View.GONE);
                    first_time = true;

                    // Only the review call is cancelled; the branch list and its spinner are left
                    // as they are.
                    if (CallingOrangeService.invoicePaymentReviewReturnCall != null)
                        CallingOrangeService.invoicePaymentReviewReturnCall.cancel();

                    if (invoicePaymentReviewModels1 != null)
                        invoicePaymentReviewModels1.clear();

                    if (invoicePaymentReviewModels != null)
                        invoicePaymentReviewModels.clear();

                    // Checking network
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {

                            progressBar.setVisibility(View.VISIBLE);
                            callingOrangeService.getInvoicePaymentReview(ip, db,branch_id,from,to,page);
                    }  else {
                        // The period spinner is enabled again here, because no response will
                        // arrive to enable it.
                        net_fail.setVisibility(View.VISIBLE);
                        recycler_failed = true;
                        spinner_failed = false;
                        //enabling period spinner
                        period_spinner.setEnabled(true);

                    }
                }
                break;

        }
    }

    /**
     * Runs when a branch is picked. Unlike refresh, it keeps branch_data and the spinner adapters,
     * so only the review state is cleared.
     */
    private void Reset() {
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);

        first_time = true;
        page=1;
        dismiss_bar();
        // Set no data, net fail linear layout gone
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);

        // Set boolean values
        data_loaded = false;
        connection_failed = false;

        // Clear all old values
        if (invoicePaymentReviewModels != null)
            invoicePaymentReviewModels.clear();

        if (invoicePaymentReviewModels1 != null)
            invoicePaymentReviewModels1.clear();

        if (CallingOrangeService.call_branch != null)
            CallingOrangeService.call_branch.cancel();
        if (CallingOrangeService.invoicePaymentReviewReturnCall != null)
            CallingOrangeService.invoicePaymentReviewReturnCall.cancel();

    }

    // Dismiss snack bar if it is shown
    private void dismiss_bar() {
        // The null and isShown checks let Reset and refresh call this whether or not a bar was
        // ever created.
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.net_fail) {
            // spinner_failed is checked first, so a failed branch request is retried before any
            // review page.
            if (spinner_failed) {
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    net_fail.setVisibility(View.GONE);
                    // setting refresh indicator visible
                    swipeRefreshLayout.setRefreshing(true);

                    branch_spinner.setAdapter(null);

                    // Calling branch service
                    callingOrangeService.getBranchName(ip, db);
                } else {
                    if (getActivity() != null) {

                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        Toast.makeText(getActivity(),  toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (recycler_failed) {
                //setting page =1
                page =1;

                // The review retry restarts at page 1 with the branch_id, from and to already
                // stored, and shows the progress bar instead of the refresh indicator.
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    net_fail.setVisibility(View.GONE);
                    // setting progress bar visible
                    progressBar.setVisibility(View.VISIBLE);

                    // Calling invoice payment review service
                    callingOrangeService.getInvoicePaymentReview(ip, db,branch_id,from,to,page);
                } else {
                    if (getActivity() != null) {

                        toast_msg = new SpannableString(getString(R.string.no_netwrok));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        Toast.makeText(getActivity(),  toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
        }

        }

    }
}
