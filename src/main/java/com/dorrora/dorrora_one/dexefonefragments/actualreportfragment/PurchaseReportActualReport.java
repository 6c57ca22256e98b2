/*
 * Shows a purchase report in a fragment, choosing either a transaction-list layout or a
 * net-purchase layout from the report name in the arguments. It fills a RecyclerView with the
 * first batch of rows passed in those arguments. When that batch holds 15 or more rows, it asks
 * CallingOrangeService for the following pages one after another. Each reply arrives through
 * passPurchaseTrans or passNetPurchases, is appended to the shown list, and triggers the next
 * request until a reply holds fewer than 15 rows. The fields state, page, data_loaded and
 * connection_failed carry this progress between the request, reply and retry code, and a failed
 * reply or missing network shows a snackbar whose retry action resends the request.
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
import com.dorrora.dorrora_one.adapters.reportadapters.PurchaseReportsAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PurchaseReportActualReport extends BaseFragment implements View.OnClickListener {

    View view;
    Bundle bundle;
    PurchaseReportsAdapter adapter;
    PassDataInterface passDataInterface;
    LinearLayoutManager layout;
    CallingOrangeService calling_orange_service;
    SimpleDateFormat sdf;
    Typeface typeface;
    Snackbar bar;
    SpannableString bar_text,bar_button;

    /**
     * At most one of purchase_trans and purchases_net is set in onCreateView, and the snackbar
     * retry uses them to choose which request to resend; connection_failed is set when the failure
     * snackbar is shown and cleared by its retry action.
     */
    boolean connection_failed, purchase_trans, purchases_net;
    String ip, db, from, to, myFormat = "yyyy-MM-dd", report_name, store_name, branch_name;
    int branch_id;
    /**
     * Status of the last reply from the service; "success" lets the next page be requested, while
     * "unsuccess" or "failed" lead to the snackbar. It starts as "success", so the first request
     * and a first retry both move ahead a page.
     */
    String state = "success";
    /**
     * Page number of the last request; it starts at 1 and is incremented before each forward
     * request, so the first request fetches page 2.
     */
    int page = 1;
    TextView branch_name_text, from_date, to_date, title, from_period_text, to_period_text,store_name_text;
    ImageView collapse;
    LinearLayout collapsed_layout;
    ProgressBar progress_bar;

    /**
     * The list without a suffix holds every row the adapter shows; the list suffixed 1 holds only
     * the latest reply.
     */
    ArrayList<PurchaseTransModel> purchase_trans_data,purchase_trans_data1;
    ArrayList<NetPurchaseModel> netPurchaseData,netPurchaseData1;

    /**
     * Static, so it is shared by every instance of this fragment; once true, no further page is
     * requested and the load-more spinner stays hidden.
     */
    public static boolean data_loaded;
    ViewGroup container;
    RecyclerView recycler_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on each view creation because the static flag may still hold the value left by a
        // previous report.
        data_loaded = false;
        // The fragment itself is passed to the service as the receiver of passNetPurchases and
        // passPurchaseTrans replies.
        passDataInterface = this;

        bundle = getArguments();
        this.container = container;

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

            // Transaction report names read a parcelable list and net report names a serializable
            // one; each case inflates its own layout before the matching setup method looks up
            // views in it. Any other name, or missing arguments, leaves view null, so null is
            // returned.
            switch (report_name) {
                case "detailed_purchase_trans":
                case "general_purchase_trans":
                case "explaining_enrollment_purchase_trans":
                case "explaining_currency_purchase_trans":
                    purchase_trans = true;
                    purchase_trans_data = bundle.getParcelableArrayList("purchase_trans_data");
                    view = inflater.inflate(R.layout.purchase_sale_trans_report, container, false);
                    new CollapseCode().setAnimation(500,1,view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setPurchaseTrans();
                    break;
                case "weekly":
                case "yearly":
                case "daily":
                case "monthly":
                    purchases_net = true;
                    netPurchaseData = (ArrayList<NetPurchaseModel>) bundle.getSerializable("netPurchaseData");
                    view = inflater.inflate(R.layout.sales_purchase_net_report, container, false);
                    new CollapseCode().setAnimation(500,1,view);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    setNetPurchase();
                    break;
            }
        }

        return view;
    }

    /**
     * Binds the header texts and the list for the net report; the 15-row check comes first so that
     * a short initial list marks loading as done and no request is sent.
     */
    private void setNetPurchase() {
        title = (TextView) view.findViewById(R.id.title);
        title.setText(getActivity().getString(R.string.purchases_net));
        if (netPurchaseData.size() < 15) {
            data_loaded = true;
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
        layout.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layout);
        adapter = new PurchaseReportsAdapter(getActivity(),report_name, netPurchaseData);
        recycler_view.setAdapter(adapter);

        new CollapseCode().setAnimation(1300,1,recycler_view);

        // Runs only when more pages may exist: with a network the next page is requested,
        // otherwise the failure snackbar appears at once.
        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestPurchasesNet();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        // Scrolling to the end only shows the spinner; pages are fetched by the reply chain, not
        // by this listener.
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded && !connection_failed) {
                    progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Touching the list hides the soft keyboard; returning false lets the RecyclerView still
        // handle the touch as a scroll.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Requests the next net page only when the last reply succeeded; after an "unsuccess" or
     * "failed" reply it shows the snackbar instead and leaves page on the failed number, so retry
     * asks for it again.
     */
    private void getRestPurchasesNet() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getNetPurchase(ip, db, branch_id, from, to, report_name, page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    @Override
    public void passNetPurchases(ArrayList<NetPurchaseModel> new_data, String current_state) {

        // Replies that arrive once the fragment has no activity are dropped, since the handling
        // needs the activity and its views.
        if (getActivity() != null) {
            netPurchaseData1=new_data;
            state=current_state;
            progress_bar.setVisibility(View.GONE);
            setPurchaseNetResponse();
        }
    }

    private void setPurchaseNetResponse() {

        if (getActivity() != null) {
            // A bad status goes through getRestPurchasesNet, which sees the non-success state and
            // shows the snackbar rather than asking again.
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestPurchasesNet();
            } else {
                // An empty reply ends loading without touching the adapter.
                if (netPurchaseData1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (netPurchaseData1.size() < 15) {
                    data_loaded = true;
                    netPurchaseData.addAll(netPurchaseData1);
                    // The start is the list size before this page, and the count is the page's
                    // size.
                    adapter.notifyItemRangeInserted(netPurchaseData.size() - netPurchaseData1.size(), netPurchaseData1.size());
                } else {
                    // A full page of 15 or more rows is appended and followed at once by a request
                    // for the next page, so all pages load in sequence.
                    netPurchaseData.addAll(netPurchaseData1);
                    adapter.notifyItemRangeInserted(netPurchaseData.size() - netPurchaseData1.size(), netPurchaseData1.size());
                    getRestPurchasesNet();
                }
            }
        }
    }

    /**
     * Same flow as setNetPurchase for the four transaction reports, except that the title depends
     * on the report name and the adapter takes its arguments in a different order.
     */
    private void setPurchaseTrans() {

        title = (TextView) view.findViewById(R.id.title);
        switch (report_name) {
            case "detailed_purchase_trans":
                title.setText(R.string.detailed_purchase_trans);
                break;
            case "general_purchase_trans":
                title.setText(R.string.general_purchase_trans);
                break;
            case "explaining_enrollment_purchase_trans":
                title.setText(R.string.explaining_enrollment_purchase_trans);
                break;
            case "explaining_currency_purchase_trans":
                title.setText(R.string.explaining_currency_purchase_trans);
                break;
        }

        // For example, an initial list of 12 rows sets data_loaded, so no request below is made;
        // 15 rows would lead to a request for page 2.
        if (purchase_trans_data.size() < 15) {
            data_loaded = true;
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
        layout.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layout);
        adapter = new PurchaseReportsAdapter(report_name, getActivity(), purchase_trans_data);
        recycler_view.setAdapter(adapter);

        new CollapseCode().setAnimation(1300,1,recycler_view);

        if (!data_loaded) {
            if (new CollapseCode().isNetworkAvailable(getActivity())) {
                getRestPurchaseTrans();
            } else {
                if (getActivity() != null) {
                    showSnackBar();
                }
            }
        }
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!data_loaded && !connection_failed) {
                    progress_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Transaction counterpart of getRestPurchasesNet, following the same state and page rules.
     */
    private void getRestPurchaseTrans() {
        if (state.equals("success")) {
            page++;
            calling_orange_service.getPurchaseTrans(ip, db, branch_id, from, to, report_name, page);
        } else {
            if (getActivity() != null) {
                showSnackBar();
            }
        }
    }

    /**
     * Builds an indefinite snackbar whose message and action text are both set in the custom
     * typeface; setting connection_failed keeps the load-more spinner hidden until retry is
     * pressed.
     */
    private void showSnackBar() {
        if (getActivity() != null) {
            connection_failed=true;
            bar_text=new SpannableString(getResources().getString(R.string.failed));
            bar_text.setSpan ( new CustomTypefaceSpan ( "", typeface ),0, bar_text.length (),Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
            bar = Snackbar.make(container,bar_text, Snackbar.LENGTH_INDEFINITE);
            bar_button=new SpannableString(getResources().getString(R.string.retry));
            bar_button.setSpan ( new CustomTypefaceSpan ( "", typeface ),0, bar_button.length (),Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
            bar.setActionTextColor(getResources().getColor(R.color.Source));
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                    connection_failed=false;
                    progress_bar.setVisibility(View.VISIBLE);
                    // After a success state the next page is requested; after a failure, page was
                    // already incremented before the failed call, so the same number is sent
                    // again. For example, if page 2 fails, retry requests page 2, while with no
                    // network at start the state is still "success" and retry moves page from 1 to
                    // 2.
                    if (purchase_trans) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getPurchaseTrans(ip, db, branch_id, from, to, report_name, page);

                        } else {
                            calling_orange_service.getPurchaseTrans(ip, db, branch_id, from, to, report_name, page);
                        }
                    } else if (purchases_net) {
                        if (state.equals("success")) {
                            page++;
                            calling_orange_service.getNetPurchase(ip, db, branch_id, from, to, report_name, page);

                        } else {
                            calling_orange_service.getNetPurchase(ip, db, branch_id, from, to, report_name, page);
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
    public void passPurchaseTrans(ArrayList<PurchaseTransModel> new_data, String current_state) {

        if (getActivity() != null) {
            purchase_trans_data1=new_data;
            state=current_state;
            progress_bar.setVisibility(View.GONE);
            setPurchaseTransResponse();
        }
    }

    /**
     * Mirrors setPurchaseNetResponse for transaction rows.
     */
    private void setPurchaseTransResponse() {

        if (getActivity() != null) {
            if (state.equals("unsuccess") || state.equals("failed")) {
                getRestPurchaseTrans();
            } else {
                if (purchase_trans_data1.size() == 0) {
                    data_loaded = true;
                    progress_bar.setVisibility(View.GONE);
                } else if (purchase_trans_data1.size() < 15) {
                    data_loaded = true;
                    purchase_trans_data.addAll(purchase_trans_data1);
                    // For example, 30 rows before a 10-row reply give a size of 40, so positions
                    // 30 to 39 are announced as inserted.
                    adapter.notifyItemRangeInserted(purchase_trans_data.size() - purchase_trans_data1.size(), purchase_trans_data1.size());
                } else {
                    purchase_trans_data.addAll(purchase_trans_data1);
                    adapter.notifyItemRangeInserted(purchase_trans_data.size() - purchase_trans_data1.size(), purchase_trans_data1.size());
                    getRestPurchaseTrans();
                }
            }
        }
    }

    /**
     * Toggles the collapsible header area and swaps the arrow icon to match: right when hidden,
     * down when shown.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.collapse:
                if (collapsed_layout.getVisibility() == View.VISIBLE) {
                    collapse.setImageResource(R.drawable.right);
                    collapsed_layout.setVisibility(View.GONE);
                } else {
                    collapse.setImageResource(R.drawable.down);
                    collapsed_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
