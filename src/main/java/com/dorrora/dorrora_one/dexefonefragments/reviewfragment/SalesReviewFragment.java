/*
 * Shows a paged list of sale invoices filtered by branch, store and period, driven by a chain of
 * asynchronous CallingOrangeService requests whose results come back to this fragment through the
 * pass* callbacks. Loading runs from the branch list to a branch selection, then the store list, a
 * store selection and the invoice pages, with each spinner's selection handler starting the next
 * request. Invoice pages are requested one after another until a page holds fewer than 15 rows,
 * and are appended to one list that backs the adapter. Shared flags (first_time, page,
 * data_loaded, connection_failed, spinner_failed, recycler_failed) and the static call handles on
 * CallingOrangeService tie the steps together. Reset and refresh cancel those calls and clear the
 * flags before a new chain starts.
 */
package com.dorrora.dorrora_one.dexefonefragments.reviewfragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.reviewadapters.SalesReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The fragment is its own refresh, spinner and click listener, so each handler dispatches on the
 * id of the view that fired it.
 */
public class SalesReviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    View view;
    LinearLayout net_fail, no_data;
    ProgressBar progressBar;
    int current_year1, current_year;

    /**
     * state holds the state string of the most recent response from any callback;
     * getRestSaleInvoiceReview reads it to decide whether to advance the page or repeat it. from
     * and to are the date range sent with every invoice request.
     */
    String ip, db, from, to, min_dt, max_dt, state;

    String[] Date;
    /**
     * These flags tell onClick which step to repeat when net_fail is tapped; every path that shows
     * net_fail sets exactly one of them true and the other false.
     */
    boolean spinner_failed, recycler_failed;
    ViewGroup container;
    SpannableString toast_msg, bar_button, bar_text;

    SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreDataModel> store_data;
    /**
     * saleInvoiceReviewModels is the accumulated list the adapter shows, and
     * saleInvoiceReviewModels1 is the page from the latest response. After the first page they are
     * the same list object until the next response arrives, because setSaleReviewAdapterFirstTime
     * assigns one to the other.
     */
    ArrayList<SaleInvoiceReviewModel> saleInvoiceReviewModels, saleInvoiceReviewModels1;
    ArrayList<DateModel> all_date;
    CustomSearchableSpinner branch_spinner, store_spinner, period_spinner;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<StoreDataModel> store_adapter;
    ArrayAdapter<String> period_adapter;

    RecyclerView recycler_view;
    PassDataInterface passDataInterface;
    CallingOrangeService callingOrangeService;
    String period, store_state;
    /**
     * page is the 1-based page number sent with each invoice request; it goes back to 1 whenever
     * the branch, store or period changes.
     */
    int branch_id, store_id, page = 1;
    LinearLayoutManager linearLayoutManager;
    /**
     * data_loaded means the last page has arrived, and connection_failed means a page request
     * failed; while either holds, the scroll listener no longer shows the progress bar.
     */
    boolean data_loaded, connection_failed;
    SalesReviewAdapter adapter;
    /**
     * Decides whether the next successful invoice response builds a new list and adapter or
     * appends to the existing ones.
     */
    boolean first_time = true;
    Snackbar bar;

    Bundle bundle;
    Typeface typeface;
    String branch_name;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept so showSnackBar has a view to attach the Snackbar to.
        this.container = container;
        bundle = getArguments();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        passDataInterface = this;
        // The service is built with this fragment as its receiver, so responses arrive through the
        // pass* methods below rather than as return values.
        callingOrangeService = new CallingOrangeService(this);

        // Without arguments, ip and db stay null and are passed as null to every request.
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
        }

        view = inflater.inflate(R.layout.fragment_sales_review, container, false);
        setSalesReview();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused to receive key events at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Pending requests are cancelled before leaving. Returning true consumes the
                    // back key so the activity handles it only once, through onBackPressed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (CallingOrangeService.call_branch != null) {
                            CallingOrangeService.call_branch.cancel();
                        }

                        if (CallingOrangeService.call_store != null) {
                            CallingOrangeService.call_store.cancel();
                        }

                        if (CallingOrangeService.saleInvoiceReviewReturnCall != null) {
                            CallingOrangeService.saleInvoiceReviewReturnCall.cancel();
                        }

                        getActivity().onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    private void setSalesReview() {
        // The swipe refresh layout is looked up in the activity's layout, not the fragment's, so
        // its indicator and listener are shared with the host activity.
        swipeRefreshLayout = getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.border, R.color.foreground);

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        store_spinner = (CustomSearchableSpinner) view.findViewById(R.id.store_spinner);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);

        branch_spinner.setOnItemSelectedListener(this);
        store_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);

        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
        // The spinners stay disabled until their data has arrived; passStoreData and
        // passSaleInvoicesReview enable them again.
        branch_spinner.setEnabled(false);

        store_spinner.setTitle(getActivity().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(getActivity().getString(R.string.close));
        store_spinner.setEnabled(false);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);

        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // Selecting index 11 triggers the period case of onItemSelected once the spinner is laid
        // out. Because saleInvoiceReviewModels is still null then, that call only records from and
        // to for the first store selection.
        period_spinner.setSelection(11);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);

        net_fail.setOnClickListener(this);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);

        // Starts the chain; PassBranchData receives the result.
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

    private void refresh() {
        period_spinner.setEnabled(false);
        // The branch adapter is removed so the old branches disappear while the new list loads.
        branch_spinner.setAdapter(null);
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        store_spinner.setAdapter(null);

        // Cancels any request still running from the previous chain before a new chain starts.
        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }

        if (CallingOrangeService.call_store != null) {
            CallingOrangeService.call_store.cancel();
        }

        if (CallingOrangeService.saleInvoiceReviewReturnCall != null) {
            CallingOrangeService.saleInvoiceReviewReturnCall.cancel();
        }

        data_loaded = false;
        connection_failed = false;

        if (branch_data != null)
            branch_data.clear();

        if (store_data != null)
            store_data.clear();

        if (saleInvoiceReviewModels != null)
            saleInvoiceReviewModels.clear();

        page = 1;
        recycler_view.setAdapter(null);
        data_loaded = false;
        connection_failed = false;
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // With first_time set, the next invoice page replaces the list instead of being appended
        // to old data.
        first_time = true;

        if (saleInvoiceReviewModels1 != null)
            saleInvoiceReviewModels1.clear();

        if (saleInvoiceReviewModels != null)
            saleInvoiceReviewModels.clear();

        dismiss_bar();

        // Same start as setSalesReview, except that the refresh indicator is turned off when there
        // is no network, since the swipe gesture turned it on.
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
        // One handler serves all three spinners; the parent's id selects the case.
        Spinner spinner = (Spinner) parent;
        switch (spinner.getId()) {
            case R.id.branch_spinner:
                // Reset runs before the new branch is read, so pages and store requests for the
                // old branch are cancelled and cleared.
                Reset();
                branch_id = branch_data.get(pos).getId();
                branch_name = branch_data.get(pos).getName();
                // The branch spinner stays disabled until passStoreData enables it, so no second
                // branch can be picked while stores load.
                branch_spinner.setEnabled(false);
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
            case R.id.period_spinner:
                period_spinner.setEnabled(false);
                // Position 0 means no fixed period, so the range runs from January 1 ten years
                // before the current year to December 31 ten years after it. Any other position is
                // turned by CollapseCode.setPeriod into a two-element array of start and end.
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

                // A new request is made only once an invoice list exists and shows rows, the
                // no_data panel or the net_fail panel. Otherwise, as on the first selection before
                // any store is chosen, only from and to change, and the next store selection uses
                // them.
                if (saleInvoiceReviewModels != null && (saleInvoiceReviewModels.size() != 0 || no_data.getVisibility() == View.VISIBLE || net_fail.getVisibility() == View.VISIBLE)) {
                    if (CallingOrangeService.saleInvoiceReviewReturnCall != null) {
                        CallingOrangeService.saleInvoiceReviewReturnCall.cancel();
                    }
                    page = 1;
                    recycler_view.setAdapter(null);
                    data_loaded = false;
                    connection_failed = false;
                    no_data.setVisibility(View.GONE);
                    net_fail.setVisibility(View.GONE);
                    first_time = true;
                    if (saleInvoiceReviewModels1 != null)
                        saleInvoiceReviewModels1.clear();
                    if (saleInvoiceReviewModels != null)
                        saleInvoiceReviewModels.clear();

                    // The period spinner is enabled again only in the offline branch here;
                    // otherwise passSaleInvoicesReview enables it when the response arrives.
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {

                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getSaleInvoiceReview(ip, db, branch_id, store_id, from, to, page);
                    } else {
                        net_fail.setVisibility(View.VISIBLE);
                        recycler_failed = true;
                        spinner_failed = false;
                        period_spinner.setEnabled(true);
                    }
                }
                break;

            case R.id.store_spinner:
                Reset();
                // Reset has already set page back to 1, so the request starts at the first page of
                // this store's invoices.
                store_id = store_data.get(pos).getId();
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    progressBar.setVisibility(View.VISIBLE);
                    callingOrangeService.getSaleInvoiceReview(ip, db, branch_id, store_id, from, to, page);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    recycler_failed = true;
                    spinner_failed = false;
                }
                break;

        }

    }


    /**
     * Returns the invoice list and its flags to their state before any request and cancels all
     * three calls. The spinner adapters are left as they are, so callers clear those themselves
     * when needed.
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
        if (saleInvoiceReviewModels != null)
            saleInvoiceReviewModels.clear();
        if (saleInvoiceReviewModels1 != null)
            saleInvoiceReviewModels1.clear();

        if (CallingOrangeService.call_branch != null) {
            CallingOrangeService.call_branch.cancel();
        }

        if (CallingOrangeService.call_store != null) {
            CallingOrangeService.call_store.cancel();
        }

        if (CallingOrangeService.saleInvoiceReviewReturnCall != null) {
            CallingOrangeService.saleInvoiceReviewReturnCall.cancel();
        }

    }

    private void dismiss_bar() {
        // The Snackbar is dismissed only if one exists and is showing.
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.net_fail) {
            // A spinner failure restarts the whole chain from the branch list. A list failure
            // repeats the invoice request from page 1 with the current branch, store and range.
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
                page = 1;
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    net_fail.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    callingOrangeService.getSaleInvoiceReview(ip, db, branch_id, store_id, from, to, page);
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
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {

        // Responses that arrive after the fragment has left its activity are dropped; every
        // callback here uses the same guard.
        if (getActivity() != null) {
            this.all_date = date_data;
            this.state = state;
            setAllDateResponse();
        }
    }

    private void setAllDateResponse() {
        if (getActivity() != null) {
            if (state.equals("success")) {
                if (all_date.get(0).getMax_dt() != null && all_date.get(0).getMin_dt() != null) {
                    // On success the first ten characters of the first element's bounds are kept,
                    // which needs a non-empty date_data. If either bound is null, fixed fallback
                    // bounds are used instead.
                    min_dt = all_date.get(0).getMin_dt().substring(0, 10).trim();
                    max_dt = all_date.get(0).getMax_dt().substring(0, 10).trim();
                } else if (all_date.get(0).getMax_dt() == null || all_date.get(0).getMin_dt() == null) {
                    min_dt = "2008-01-01";
                    max_dt = "2028-12-31";
                }

                // A successful date response continues the chain by loading branches.
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    callingOrangeService.getBranchName(ip, db);
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    spinner_failed = true;
                    recycler_failed = false;
                }

            } else {
                progressBar.setVisibility(View.GONE);
                spinner_failed = true;
                recycler_failed = false;
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        if (getActivity() != null) {
            this.state = state;
            branch_data = array;
            setBranchDataResponse();
        }
    }

    private void setBranchDataResponse() {
        if (getActivity() != null) {
            // CollapseCode builds the branch adapter and applies it to branch_spinner. Once it
            // holds branches, the spinner's selection drives the branch case of onItemSelected.
            // "unsuccess" and "failed" are the two failure states checked in every callback.
            branch_adapter = new CollapseCode().setbranchDataResponce(branch_spinner, state, getActivity(), branch_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                swipeRefreshLayout.setRefreshing(false);
                store_spinner.setAdapter(null);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed = true;
                recycler_failed = false;
            } else {
                // An empty branch list ends the chain here with a toast; no store request is made.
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
    }

    @Override
    public void passStoreData(ArrayList<StoreDataModel> array, String state) {
        if (getActivity() != null) {
            this.state = state;
            store_state = state;
            this.store_data = array;
            // Both spinners are enabled whatever the state, so the user can choose again after a
            // failure as well as after a success.
            store_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
            setStoreDateResponse();
        }
    }


    private void setStoreDateResponse() {
        if (getActivity() != null) {
            // Like the branch case, the returned adapter feeds the store spinner, whose selection
            // then starts the invoice request.
            store_adapter = new CollapseCode().setStoreDataResponse(store_spinner, state, view, getActivity(), store_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                spinner_failed = true;
                recycler_failed = false;
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                net_fail.setVisibility(View.VISIBLE);
            } else {
                // An empty store list ends the chain with a toast and no invoice request.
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
    }

    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

    @Override
    public void passSaleInvoicesReview(ArrayList<SaleInvoiceReviewModel> sale_invoice_review, String state) {
        if (getActivity() != null) {
            this.state = state;
            this.saleInvoiceReviewModels1 = sale_invoice_review;
            // Every invoice response hides the progress bar and enables all three spinners. A
            // failure goes to the Snackbar rather than net_fail, so pages already shown stay on
            // screen.
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            store_spinner.setEnabled(true);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showSnackBar();
            } else if (first_time) {
                setSaleReviewAdapterFirstTime();
            } else {
                setSaleReviewAdapter();
            }
        }

    }

    private void setSaleReviewAdapter() {
        // A full page is 15 rows, and a shorter page is taken as the last. For example, with 15
        // rows shown, a second page of 15 makes 30 and requests page 3; a third page of 4 makes
        // 34, sets data_loaded and stops.
        if (saleInvoiceReviewModels1.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
        } else if (saleInvoiceReviewModels1.size() < 15) {
            saleInvoiceReviewModels.addAll(saleInvoiceReviewModels1);
            data_loaded = true;
            // The range starts where the new page begins and covers only the rows just added.
            adapter.notifyItemRangeInserted(saleInvoiceReviewModels.size() - saleInvoiceReviewModels1.size(), saleInvoiceReviewModels1.size());
        } else {
            saleInvoiceReviewModels.addAll(saleInvoiceReviewModels1);
            adapter.notifyItemRangeInserted(saleInvoiceReviewModels.size() - saleInvoiceReviewModels1.size(), saleInvoiceReviewModels1.size());
            getRestSaleInvoiceReview();
        }
    }

    /**
     * Handles the first successful page: the returned list becomes the backing list and a new
     * adapter is attached.
     */
    private void setSaleReviewAdapterFirstTime() {
        first_time = false;
        swipeRefreshLayout.setRefreshing(false);
        saleInvoiceReviewModels = saleInvoiceReviewModels1;
        if (saleInvoiceReviewModels.size() != 0) {
            adapter = new SalesReviewAdapter(getActivity(), saleInvoiceReviewModels);
            recycler_view.setAdapter(adapter);
            new CollapseCode().setAnimation(1000, 7, recycler_view);
            // This listener only shows the progress bar when the user reaches the end while pages
            // are still pending. It never requests pages, because each full page already requests
            // the next one.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed)
                        progressBar.setVisibility(View.VISIBLE);
                }
            });

            // For example, a first page of 9 rows means nothing more to load, while 15 rows
            // requests page 2 at once.
            if (saleInvoiceReviewModels.size() < 15) {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
            } else {
                getRestSaleInvoiceReview();
            }
        } else if (saleInvoiceReviewModels.size() == 0) {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    private void getRestSaleInvoiceReview() {
        // After a success the next page is requested. After a failure, as in a Snackbar retry, the
        // same page is repeated so that none is skipped.
        if (state.equals("success")) {
            page++;
            callingOrangeService.getSaleInvoiceReview(ip, db, branch_id, store_id, from, to, page);
        } else {
            callingOrangeService.getSaleInvoiceReview(ip, db, branch_id, store_id, from, to, page);
        }
    }

    private void showSnackBar() {
        if (getActivity() != null) {
            // Setting connection_failed stops the scroll listener from showing the progress bar
            // while the error is shown. The bar stays until it is retried or dismiss_bar removes
            // it.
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
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    // The retry clears the failure flag and goes through getRestSaleInvoiceReview,
                    // which repeats the failed page as long as state still holds the failure.
                    connection_failed = false;
                    progressBar.setVisibility(View.VISIBLE);
                    getRestSaleInvoiceReview();
                }
            });

            if (getActivity() != null)
                bar.show();
        }
    }

}
