/*
 * Shows one account's transaction report, either itemised or totalled by period, as a paged list
 * whose first page comes in through the fragment arguments. onCreateView reads the arguments and
 * picks a layout by report name. For the two account report families it fills the header (period,
 * branch, account, current and previous balance) and attaches an adapter to those rows. If that
 * first page holds 15 or more rows, CallingOrangeService is asked for the next page. Each reply
 * comes back through passAccountTrans or passTotalAccountTrans and is appended, and a further full
 * page starts the next request, so pages load one after another until a short or empty page sets
 * data_loaded. A failed reply raises a persistent snackbar whose retry either repeats the request
 * or moves on, depending on the last state.
 */
package com.dorrora.dorrora_one.dexefonefragments.actualreportfragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.reportadapters.AccountsReportsAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AccountsReportActualReport extends BaseFragment implements View.OnClickListener {

    ViewGroup container;
    View view;

    RecyclerView recycler_view;
    LinearLayoutManager layout;
    AccountsReportsAdapter adapter;

    boolean finance_paper_trans;
    /**
     * Only one of these three flags is set, by the report-name case that runs in onCreateView; the
     * snackbar retry uses account_trans and total_account_trans to choose which service call to
     * make.
     */
    boolean account_trans;
    boolean total_account_trans;

    TextView title;

    Bundle bundle;

    /**
     * Static, so one flag is shared by every instance of this fragment; it becomes true once a
     * page shorter than 15 rows arrives, which stops further requests and keeps the scroll
     * listener from showing the progress bar.
     */
    public static boolean data_loaded = false;
    String ip, db;
    String store_name, branch_name, from, to, report_name;
    int branch_id;
    /**
     * Number of the page last requested; the arguments carry page 1, so the first request asks for
     * page 2, and the number only rises when the previous state was success.
     */
    int page = 1;
    /**
     * Outcome string of the last reply; it starts as success so the first request goes out, while
     * unsuccess or failed sends the next getRest call to the snackbar instead.
     */
    String state = "success";
    int account_id;
    String account_name;

    CallingOrangeService calling_orange_service;

    PassDataInterface passDataInterface;

    ProgressBar progress_bar;

    SimpleDateFormat sdf;
    String myFormat = "yyyy-MM-dd";

    TextView from_period_text, to_period_text;
    TextView branch_name_text, store_name_text;
    ImageView collapse;
    LinearLayout collapsed_layout;
    TextView account_name_text;
    TextView current_balance_text;
    TextView previous_balance_text;

    Snackbar bar;
    SpannableString bar_text;
    SpannableString bar_button;



    /**
     * True while the failure snackbar is showing; it keeps the scroll listener from showing the
     * progress bar until retry clears it.
     */
    boolean connection_failed;
    Typeface typeface;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reset on each view creation because the flag is static and may still be true from an
        // earlier report.
        data_loaded = false;
        // The service delivers its replies back to this fragment through passAccountTrans and
        // passTotalAccountTrans.
        passDataInterface = this;
        bundle = getArguments();
        this.container = container;

        // Loaded once here and used for the snackbar text and action label.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        calling_orange_service = new CallingOrangeService(passDataInterface);

        // Without arguments no case runs, no layout is inflated, and the returned view is whatever
        // the field already holds.
        if (bundle != null) {
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            report_name = bundle.getString("report_name");
            branch_name = bundle.getString("branch_name");
            store_name = bundle.getString("store_name");
            from = bundle.getString("from");
            to = bundle.getString("to");

            branch_id = bundle.getInt("branch_id");

            // The report name chooses the layout and which list is read from the arguments: four
            // itemised names share one branch and four period totals share another, while a name
            // matching no case inflates nothing.
            switch (report_name) {

                case "explaining_enrollment_account_trans":
                case "explaining_currency_account_trans":
                case "detailed_account_trans":
                case "general_account_trans":
                    account_trans = true;
                    // This list becomes the adapter's backing list, and later pages are appended
                    // to it in place.
                    account_trans_data = bundle.getParcelableArrayList("account_trans_data");

                    view = inflater.inflate(R.layout.new_account_trans_report, container, false);

                    account_id = bundle.getInt("account_id", 0);
                    account_name = bundle.getString("account_name");

                    new CollapseCode().setAnimation(500, 1, view);

                    sdf = new SimpleDateFormat(myFormat, Locale.US);

                    setAccountTrans();

                    break;

                case "monthly_total_account_trans":
                case "weekly_total_account_trans":
                case "yearly_total_account_trans":
                case "daily_total_account_trans":

                    total_account_trans = true;
                    total_account_trans_data = bundle.getParcelableArrayList("total_account_trans_data");

                    view = inflater.inflate(R.layout.new_account_trans_report, container, false);

                    account_id = bundle.getInt("account_id", 0);
                    account_name = bundle.getString("account_name");

                    new CollapseCode().setAnimation(500, 1, view);

                    sdf = new SimpleDateFormat(myFormat, Locale.US);

                    setTotalAccountTrans();


                    break;

                // Finance paper reports only get their layout and date format here; no header,
                // list or paging is set up for them.
                case "finance_paper_trans":
                    finance_paper_trans = true;

                    view = inflater.inflate(R.layout.finance_paper_trans_report, container, false);

                    new CollapseCode().setAnimation(500, 1, view);

                    sdf = new SimpleDateFormat(myFormat, Locale.US);

                    break;
            }
        }


        return view;
    }

    /**
     * Fills the header and list for the period-total reports and starts paging; it expects view
     * and total_account_trans_data to be set already by onCreateView.
     */
    private void setTotalAccountTrans() {

        // A first page of fewer than 15 rows is taken as the whole report, so no further page is
        // requested; 15 is the page size every paging check in this class compares against.
        if (total_account_trans_data.size() < 15) {
            data_loaded = true;
        }

        from_period_text = view.findViewById(R.id.from_period_text);
        to_period_text = view.findViewById(R.id.to_period_text);
        branch_name_text = view.findViewById(R.id.branch_name_text);

        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);

        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);

        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        title = view.findViewById(R.id.title);

        account_name_text = view.findViewById(R.id.account_name_text);
        account_name_text.setText(account_name);

        current_balance_text = view.findViewById(R.id.current_balance_text);

        view.findViewById(R.id.account_name).setSelected(true);
        view.findViewById(R.id.current_balance).setSelected(true);

        view.findViewById(R.id.branch_name).setSelected(true);

        view.findViewById(R.id.previous_balance).setSelected(true);
        view.findViewById(R.id.previous_balance_text).setSelected(true);

        branch_name_text.setSelected(true);
        account_name_text.setSelected(true);
        current_balance_text.setSelected(true);


        // The header balances come from the first row, so the list must hold at least one row. A
        // non-negative balance prints with at most two decimals and no grouping, e.g. 1234.567
        // becomes 1234.57; a negative one prints its absolute value in brackets, e.g. -80.5
        // becomes " [ 80.5 ] ".
        if (total_account_trans_data.get(0).getCurrent_balance() >= 0) {
            current_balance_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(0).getCurrent_balance()));
        } else {
            current_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_account_trans_data.get(0).getCurrent_balance())) + " ] ");
        }


        previous_balance_text = view.findViewById(R.id.previous_balance_text);
        if (total_account_trans_data.get(0).getPrevious_balance() >= 0) {
            previous_balance_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(0).getPrevious_balance()));
        } else {
            previous_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_account_trans_data.get(0).getPrevious_balance())) + " ] ");
        }


        title.setText(R.string.total_account_trans);

        progress_bar = view.findViewById(R.id.progress_bar);

        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);

        adapter = new AccountsReportsAdapter(total_account_trans_data, getActivity(), report_name);
        recycler_view.setAdapter(adapter);

        new CollapseCode().setAnimation(1300, 1, recycler_view);

        // Only a full first page starts the request chain; without network the failure snackbar
        // shows straight away and no request is made.
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestTotalAccountTrans();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }


        // This listener only makes the progress bar visible when onLoadMore fires while more data
        // is expected; the next page is requested by the reply handler, not here.
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int p, int totalItemCount, RecyclerView view) {

                if (!data_loaded && !connection_failed) {
                    progress_bar.setVisibility(View.VISIBLE);
                }

            }
        });


        // Hides the soft keyboard on any touch of the list; returning false leaves the event to
        // the RecyclerView, so scrolling still works.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });


    }

    /**
     * Advances page and calls the service only if the last reply succeeded, otherwise shows the
     * failure snackbar; it is called once after setup and again for each full page, so page goes 1
     * to 2, then 3, and so on.
     */
    private void getRestTotalAccountTrans() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getTotalAccountTrans(ip, db, branch_id, account_id, from, to, report_name, page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Same header, list and paging setup as setTotalAccountTrans, but for the itemised reports,
     * with the title depending on which of the four report names was chosen.
     */
    private void setAccountTrans() {

        if (account_trans_data.size() < 15) {
            data_loaded = true;
        }


        view.findViewById(R.id.account_name).setSelected(true);
        view.findViewById(R.id.current_balance).setSelected(true);

        view.findViewById(R.id.branch_name).setSelected(true);

        view.findViewById(R.id.previous_balance).setSelected(true);
        view.findViewById(R.id.previous_balance_text).setSelected(true);

        from_period_text = view.findViewById(R.id.from_period_text);

        to_period_text = view.findViewById(R.id.to_period_text);

        branch_name_text = view.findViewById(R.id.branch_name_text);
        branch_name_text.setSelected(true);

        from_period_text.setText(from);
        to_period_text.setText(to);
        branch_name_text.setText(branch_name);

        collapse = view.findViewById(R.id.collapse);
        collapse.setOnClickListener(this);

        collapsed_layout = view.findViewById(R.id.collapsed_layout);
        title = view.findViewById(R.id.title);

        account_name_text = view.findViewById(R.id.account_name_text);
        account_name_text.setText(account_name);
        account_name_text.setSelected(true);

        current_balance_text = view.findViewById(R.id.current_balance_text);
        current_balance_text.setSelected(true);

        if (account_trans_data.get(0).getCurrent_balance() >= 0) {
            current_balance_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(0).getCurrent_balance()));
        } else {
            current_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(0).getCurrent_balance()))+ " ] ");
        }

        previous_balance_text = view.findViewById(R.id.previous_balance_text);
        previous_balance_text.setSelected(true);

        if (account_trans_data.get(0).getPrevious_balance() >= 0) {
            previous_balance_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(0).getPrevious_balance()));
        } else {
            previous_balance_text.setText(" [ " +  new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(0).getPrevious_balance())) +  " ] ");
        }


        switch (report_name) {

            case "general_account_trans":
                title.setText(R.string.general_account_trans);
                break;

            case "detailed_account_trans":
                title.setText(R.string.detailed_account_trans);
                break;

            case "explaining_currency_account_trans":
                title.setText(R.string.explaining_currency_account_trans);
                break;

            case "explaining_enrollment_account_trans":
                title.setText(R.string.explaining_enrollment_account_trans);
                break;
        }


        progress_bar = view.findViewById(R.id.progress_bar);

        recycler_view = view.findViewById(R.id.recycler_view);
        layout = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(layout);

        adapter = new AccountsReportsAdapter(account_trans_data, report_name, getActivity());
        recycler_view.setAdapter(adapter);

        new CollapseCode().setAnimation(1300, 1, recycler_view);

        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestAccountTrans();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }


        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int p, int totalItemCount, RecyclerView view) {

                if (!data_loaded && !connection_failed) {
                    progress_bar.setVisibility(View.VISIBLE);
                }

            }
        });


        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });


    }

    /**
     * Mirror of getRestTotalAccountTrans for the itemised reports, calling getAccountTrans with
     * the same arguments.
     */
    private void getRestAccountTrans() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getAccountTrans(ip, db, branch_id, account_id, from, to, report_name, page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Builds an indefinite snackbar with the failure text and a retry action, both spanned in the
     * app font; setting connection_failed keeps the scroll listener from showing the progress bar
     * until retry.
     */
    private void showSnackBar() {


        if (getActivity() != null) {
            connection_failed = true;

            bar_text = new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);

            bar_button = new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            bar.setActionTextColor(getResources().getColor(R.color.Source));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);

                    // After a success (e.g. the bar shown because no network was available at
                    // setup) retry moves to the next page; after unsuccess or failed it asks for
                    // the same page again, because page was already advanced for the failed
                    // request.
                    if (account_trans) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getAccountTrans(ip, db, branch_id, account_id, from, to, report_name, page);
                        } else {
                            calling_orange_service.getAccountTrans(ip, db, branch_id, account_id, from, to, report_name, page);
                        }
                    } else if (total_account_trans) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getTotalAccountTrans(ip, db, branch_id, account_id, from, to, report_name, page);
                        } else {
                            calling_orange_service.getTotalAccountTrans(ip, db, branch_id, account_id, from, to, report_name, page);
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
    public void onClick(View v) {

        // Toggles the header details: hides collapsed_layout and shows the right arrow, or shows
        // it again with the down arrow.
        if (v.getId() == R.id.collapse) {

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
     * Backing list of the adapter for itemised reports; it starts as the first page from the
     * arguments and grows with each appended page.
     */
    ArrayList<AccountTransModel> account_trans_data;

    @Override
    public void passAccountTrans(ArrayList<AccountTransModel> account_trans_data, String state) {
        // Replies that arrive after the fragment has left its activity are dropped, so no views
        // are touched then.
        if (getActivity() != null) {
            // The new page is kept apart from the displayed list so the handler can append it and
            // work out the inserted range.
            this.account_trans_data1 = account_trans_data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);

            setAccountTransResponse();
        }
    }

    /**
     * Backing list of the adapter for period-total reports, grown in place by
     * setTotalAccountTransResponse.
     */
    ArrayList<TotalAccountTransModel> total_account_trans_data;

    @Override
    public void passTotalAccountTrans(ArrayList<TotalAccountTransModel> total_account_trans_data, String state) {
        if (getActivity() != null) {
            this.total_account_trans_data1 = total_account_trans_data;
            this.state = state;
            progress_bar.setVisibility(View.GONE);
            setTotalAccountTransResponse();
        }
    }

    /**
     * Latest page returned for the period-total reports; it is replaced on each reply.
     */
    ArrayList<TotalAccountTransModel> total_account_trans_data1;

    private void setTotalAccountTransResponse() {
        if (getActivity() != null) {
            // Any state other than unsuccess or failed counts as success. An empty page ends
            // loading; a short page is appended and ends loading; a full page is appended and the
            // next page is requested at once, so pages load back to back without waiting for
            // scrolling.
            if (!state.equals("unsuccess") && !state.equals("failed")) {

                if (total_account_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);

                } else if (total_account_trans_data1.size() < 15) {
                    data_loaded = true;
                    total_account_trans_data.addAll(total_account_trans_data1);

                    // The inserted range starts at the old size, e.g. 15 rows shown plus 7 new
                    // gives a size of 22, so it starts at 15 with a count of 7.
                    adapter.notifyItemRangeInserted(total_account_trans_data.size() - total_account_trans_data1.size(), total_account_trans_data1.size());

                } else {
                    total_account_trans_data.addAll(total_account_trans_data1);
                    adapter.notifyItemRangeInserted(total_account_trans_data.size() - total_account_trans_data1.size(), total_account_trans_data1.size());
                    getRestTotalAccountTrans();
                }

            } else {
                // On failure getRestTotalAccountTrans finds that state is not success and shows
                // the snackbar instead of requesting.
                getRestTotalAccountTrans();
            }
        }
    }

    /**
     * Latest page returned for the itemised reports; it is replaced on each reply and appended to
     * account_trans_data.
     */
    ArrayList<AccountTransModel> account_trans_data1;

    private void setAccountTransResponse() {
        if (getActivity() != null) {
            // Same rules as setTotalAccountTransResponse applied to the itemised list, e.g. 30
            // rows shown plus a full page of 15 inserts at 30 with a count of 15, then requests
            // the next page.
            if (!state.equals("unsuccess") && !state.equals("failed")) {

                if (account_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);

                } else if (account_trans_data1.size() < 15) {
                    data_loaded = true;
                    account_trans_data.addAll(account_trans_data1);

                    adapter.notifyItemRangeInserted(account_trans_data.size() - account_trans_data1.size(), account_trans_data1.size());

                } else {
                    account_trans_data.addAll(account_trans_data1);
                    adapter.notifyItemRangeInserted(account_trans_data.size() - account_trans_data1.size(), account_trans_data1.size());
                    getRestAccountTrans();
                }

            } else {
                getRestAccountTrans();
            }
        }
    }
}
