/*
 * Shows a paged list of refund-purchase invoices filtered by branch, store and date period,
 * fetched through CallingOrangeService using the ip and db arguments. Loading runs as a chain: the
 * fragment asks for branches, a branch selection requests that branch's stores, and a store
 * selection requests page 1 of invoices for the current from/to range. The service answers through
 * the Pass callbacks with a list and a state string, and "unsuccess" or "failed" switch the screen
 * into a retry mode. Each batch of 15 or more triggers the next page at once, while a shorter
 * batch ends the query. Back, refresh and every reset cancel the three pending calls held
 * statically on CallingOrangeService.
 */
package com.dorrora.dorrora_one.dexefonefragments.reviewfragment;

import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.reviewadapters.RefundPurchaseReviewAdapter;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundPurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The fragment is its own refresh, selection and click listener, and it is handed to
 * CallingOrangeService as the receiver of its results.
 */
public class RefundPurchaseReviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemSelectedListener,View.OnClickListener
{
    SwipeRefreshLayout swipeRefreshLayout;
    View view;
    CustomSearchableSpinner branch_spinner,store_spinner,period_spinner;
    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayAdapter<StoreDataModel> store_adapter;
    ArrayAdapter<String> period_adapter;
    ProgressBar progressBar;
    LinearLayout no_data,net_fail;
    RecyclerView recycler_view;
    PassDataInterface passDataInterface;
    LinearLayoutManager linearLayoutManager;
    Snackbar bar;
    ViewGroup container;
    RefundPurchaseReviewAdapter adapter;
    /**
     * refundPurchaseInvoiceReviewModels is the list the adapter shows, while
     * refundPurchaseInvoiceReviewModels1 holds only the latest batch; after a first batch both
     * names refer to the same list object.
     */
    ArrayList<RefundPurchaseInvoiceReviewModel> refundPurchaseInvoiceReviewModels,refundPurchaseInvoiceReviewModels1;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreDataModel> store_data;
    ArrayList<DateModel> all_date;
    SpannableString toast_msg,bar_text,bar_button;
    Typeface typeface;
    CallingOrangeService callingOrangeService;
    /**
     * Set while the failure snackbar is up, so the scroll listener does not show the progress bar
     * during that time.
     */
    boolean connection_failed;
    String state,db,ip,min_dt,max_dt,from,to,period,branch_name;
    int current_year,current_year1,branch_id,store_id;
    Bundle bundle;
    String Date[];
    /**
     * True until the first invoice batch of a query arrives; it decides whether a batch builds a
     * new adapter or is appended to the existing one.
     */
    boolean firstTime=true;
    /**
     * Becomes true once a batch shorter than 15 or an empty batch arrives, after which no further
     * pages are requested for this query.
     */
    boolean data_loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept because the snackbar is attached to it and the recycler touch handler uses its
        // window token to hide the keyboard.
        this.container = container;
        bundle=getArguments();
        typeface= Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        passDataInterface=this;
        // Passing this fragment makes the service's answers arrive in PassBranchData,
        // passStoreData and passRefundPurchaseInvoiceReview.
        callingOrangeService=new CallingOrangeService(this);
        // Without arguments, ip and db stay null and are still passed to every service call.
        if (bundle!=null)
        {
            ip=bundle.getString("ip");
            db=bundle.getString("db");
        }
        view=inflater.inflate(R.layout.fragment_refund_purchase_review,container,false);
        setRefundPurchaseReview();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be focusable and focused for the key listener below to receive the
        // back key.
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
                        // All three pending service calls are cancelled before the activity's back
                        // handling runs; returning true consumes the key event.
                        if (CallingOrangeService.call_branch!=null){CallingOrangeService.call_branch.cancel();}
                        if (CallingOrangeService.call_store!=null){CallingOrangeService.call_store.cancel();}
                        if(CallingOrangeService.refundPurchaseInvoiceReviewReturnCall!=null){CallingOrangeService.refundPurchaseInvoiceReviewReturnCall.cancel();}
                        getActivity().onBackPressed();
                        return true;
                    }

                }

                return false;
            }
        } );
    }

    private void setRefundPurchaseReview()
    {
        // Looked up in the activity, not in this fragment's view, so the hosting activity's layout
        // must contain this view.
        swipeRefreshLayout=getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.border,R.color.foreground);

        branch_spinner=view.findViewById(R.id.branch_spinner);
        store_spinner=view.findViewById(R.id.store_spinner);
        period_spinner=view.findViewById(R.id.period_spinner);

        branch_spinner.setOnItemSelectedListener(this);
        store_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);

        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
        // All three spinners start disabled; passStoreData enables them once stores load, and
        // passRefundPurchaseInvoiceReview enables them again after each invoice answer.
        branch_spinner.setEnabled(false);

        store_spinner.setTitle(getActivity().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(getActivity().getString(R.string.close));
        store_spinner.setEnabled(false);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        period_spinner.setEnabled(false);
        period_adapter=new CollapseCode().InitializePeriodAdapterforDialog(getActivity());
        period_spinner.setAdapter(period_adapter);
        // Preselects entry 11 of the period list; the selection event this produces runs the
        // period case of onItemSelected, which sets from and to before any invoice request.
        period_spinner.setSelection(11);

        progressBar=view.findViewById(R.id.progress_bar);

        net_fail=view.findViewById(R.id.net_fail);
        no_data=view.findViewById(R.id.no_data);

        net_fail.setOnClickListener(this);

        recycler_view=view.findViewById(R.id.recycler_view);

        linearLayoutManager=new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Returning false lets the recycler still handle the touch after the keyboard is hidden.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });


        // Only the branch request starts here; store and invoice requests follow from spinner
        // selections once branch data has arrived.
        if (new CollapseCode().isNetworkAvailable(getActivity()))
        {
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip,db);
        }
        else
        {
            net_fail.setVisibility(View.VISIBLE);
            // spinner_failed makes a tap on the failure view retry the branch request.
            spinner_failed=true;
            recycler_failed=false;
        }

    }


    @Override
    public void onRefresh()
    {
        // Puts the screen back in its starting state: spinners emptied, lists cleared, paging back
        // to page 1, pending calls cancelled and snackbar removed, then branches are requested
        // again.
        period_spinner.setEnabled(false);
        branch_spinner.setAdapter(null);
        recycler_view.setAdapter(null);
        progressBar.setVisibility(View.GONE);
        store_spinner.setAdapter(null);
        if (CallingOrangeService.call_branch!=null){CallingOrangeService.call_branch.cancel();}
        if (CallingOrangeService.call_store!=null){CallingOrangeService.call_store.cancel();}
        if(CallingOrangeService.refundPurchaseInvoiceReviewReturnCall!=null){CallingOrangeService.refundPurchaseInvoiceReviewReturnCall.cancel();}
        data_loaded=false;
        connection_failed=false;
        if (branch_data!=null){branch_data.clear();}
        if (store_data!=null){store_data.clear();}
        page=1;
        recycler_view.setAdapter(null);data_loaded=false;
        connection_failed=false;
        no_data.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        firstTime=true;
        if (refundPurchaseInvoiceReviewModels1!=null){refundPurchaseInvoiceReviewModels1.clear();}
        if (refundPurchaseInvoiceReviewModels!=null){refundPurchaseInvoiceReviewModels.clear();}
        dismiss_bar();
        if (new CollapseCode().isNetworkAvailable(getActivity()))
        {
            no_data.setVisibility(View.GONE);
            net_fail.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
            callingOrangeService.getBranchName(ip,db);
        }
        else
        {
            // Without network no callback will arrive, so the refresh indicator has to be stopped
            // here.
            swipeRefreshLayout.setRefreshing(false);
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed=true;
            recycler_failed=false;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {
        // All three spinners share this handler, so the case is chosen by the spinner's view id.
        switch (((Spinner) parent).getId())
        {
            case R.id.branch_spinner:
                // Clears the current invoice list and cancels pending calls before the chosen
                // branch's stores are fetched.
                Reset();
                branch_id=branch_data.get(pos).getId();
                branch_name=branch_data.get(pos).getName();
               // The branch spinner stays disabled until passStoreData enables it again, and the
               // store spinner is emptied so stores of the previous branch cannot be picked
               // meanwhile.
               branch_spinner.setEnabled(false);
               store_spinner.setAdapter(null);
                if (new CollapseCode().isNetworkAvailable(getActivity()))
                {
                    swipeRefreshLayout.setRefreshing(true);
                    callingOrangeService.getStoreData(ip,db,branch_id);
                }
                else
                {
                    branch_spinner.setEnabled(true);
                    spinner_failed=true;
                    recycler_failed=false;
                    net_fail.setVisibility(View.VISIBLE);
                }


                break;
            case R.id.store_spinner:
                // Reset has set page back to 1, so this asks for the first page for this branch,
                // store and period.
                Reset();
                store_id=store_data.get(pos).getId();
                if (new CollapseCode().isNetworkAvailable(getActivity()))
                {
                    progressBar.setVisibility(View.VISIBLE);
                    callingOrangeService.getRefundPurchaseInvoiceReview(ip,db,branch_id,store_id,from,to,page);
                }
                else
                {
                    net_fail.setVisibility(View.VISIBLE);
                    recycler_failed=true;
                    spinner_failed=false;
                }
                break;
            case R.id.period_spinner:
                // Disabled here and enabled again by the no-network path below or by the next
                // store or invoice callback.
                period_spinner.setEnabled(false);
                // Any entry other than 0 is turned by CollapseCode.setPeriod into a pair whose
                // index 0 becomes from and index 1 becomes to.
                if(pos!=0)
                {
                    period= parent.getItemAtPosition(pos).toString();
                    Date=new CollapseCode().setPeriod(period,getActivity());
                    from = Date[0];
                    to = Date[1];
                }
                else {
                    // first entry: range of ten years before and after the current year
                    current_year=Calendar.getInstance().get(Calendar.YEAR);
                    current_year=current_year+10;
                    // For current year Y, to becomes "(Y+10)-12-31" and from becomes "(Y-10)-1-1",
                    // with month and day in from not zero-padded.
                    to=current_year+"-12-31";
                    current_year1=Calendar.getInstance().get(Calendar.YEAR);
                    current_year1=current_year1-10;
                    from=current_year1+"-1-1";
                }



                // The invoices reload only when a query has already run, shown as results, the
                // no-data view or the failure view; otherwise only from and to change, and the
                // next store selection uses them.
                if(refundPurchaseInvoiceReviewModels !=null && (refundPurchaseInvoiceReviewModels.size() != 0 ||no_data.getVisibility()==View.VISIBLE || net_fail.getVisibility()==View.VISIBLE))
                {
                    page=1;recycler_view.setAdapter(null);data_loaded=false;
                    connection_failed=false;
                    no_data.setVisibility(View.GONE);
                    net_fail.setVisibility(View.GONE);
                    firstTime=true;
                    // Only the invoice call is cancelled, since the chosen branch and store stay
                    // as they are.
                    if(CallingOrangeService.refundPurchaseInvoiceReviewReturnCall!=null){CallingOrangeService.refundPurchaseInvoiceReviewReturnCall.cancel();}
                    if (refundPurchaseInvoiceReviewModels1!=null){refundPurchaseInvoiceReviewModels1.clear();}
                    if (refundPurchaseInvoiceReviewModels!=null){refundPurchaseInvoiceReviewModels.clear();}
                    if(new CollapseCode().isNetworkAvailable(getActivity()))
                    {
                        progressBar.setVisibility(View.VISIBLE);
                        callingOrangeService.getRefundPurchaseInvoiceReview(ip,db,branch_id,store_id,from,to,page);
                    }
                    else
                    {
                        net_fail.setVisibility(View.VISIBLE);
                        // recycler_failed makes the failure view retry the invoice request instead
                        // of the branch request.
                        recycler_failed=true;
                        spinner_failed=false;
                        period_spinner.setEnabled(true);
                    }
                }
                break;
        }
    }



    /**
     * Exactly one of these is set whenever net_fail is shown, and it decides whether a tap on that
     * view reloads branches or reloads invoices.
     */
    boolean spinner_failed;
    boolean recycler_failed;

   /**
    * Clears everything tied to the current invoice query and cancels all three pending calls;
    * branch_id, store_id, from and to keep their values.
    */
   private void  Reset()
   {
       recycler_view.setAdapter(null);
       progressBar.setVisibility(View.GONE);
       // With firstTime true and page 1, the next invoice answer builds a fresh adapter starting
       // from the first page.
       firstTime=true;page=1;
       dismiss_bar();
       no_data.setVisibility(View.GONE);
       net_fail.setVisibility(View.GONE);
       data_loaded=false;connection_failed=false;
       if (refundPurchaseInvoiceReviewModels!=null){refundPurchaseInvoiceReviewModels.clear();}
       if (refundPurchaseInvoiceReviewModels1!=null){refundPurchaseInvoiceReviewModels1.clear();}
       if (CallingOrangeService.call_branch!=null){CallingOrangeService.call_branch.cancel();}
       if (CallingOrangeService.call_store!=null){CallingOrangeService.call_store.cancel();}
       if(CallingOrangeService.refundPurchaseInvoiceReviewReturnCall!=null){CallingOrangeService.refundPurchaseInvoiceReviewReturnCall.cancel();}
   }

    private void dismiss_bar()
    {
        if (bar!=null && bar.isShown())
            bar.dismiss();
    }

    /**
     * Page sent with each invoice request; it starts at 1 and only
     * getRestRefundPurchaseInvoiceReview moves it forward, after a successful batch.
     */
    int page=1;
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.net_fail:
                // The failure view retries either the branch list or the invoice list, depending
                // on which flag the failing path set.
                if(spinner_failed)
                {
                    if(new CollapseCode().isNetworkAvailable(getActivity()))
                    {
                        net_fail.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(true);
                        branch_spinner.setAdapter(null);
                        callingOrangeService.getBranchName(ip,db);
                    }
                    else
                    {
                        if (getActivity()!=null)
                        {
                            toast_msg=new SpannableString(getString(R.string.no_netwrok));
                            // The span applies the app font across the whole toast text.
                            toast_msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , toast_msg.length(), 34);
                            Toast.makeText(getActivity(),toast_msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if (recycler_failed)
                {
                    // Retry starts from page 1, and each path that sets recycler_failed has
                    // already set firstTime back to true, so the answer builds a new adapter.
                    page=1;
                    if (new CollapseCode().isNetworkAvailable(getActivity()))
                    {
                        net_fail.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);callingOrangeService.getRefundPurchaseInvoiceReview(ip,db,branch_id,store_id,from,to,page);
                    }
                    else
                    {
                        if (getActivity()!=null)
                        {
                            toast_msg=new SpannableString(getString(R.string.no_netwrok));
                            toast_msg.setSpan (new CustomTypefaceSpan("" , typeface), 0 , toast_msg.length(), 34);
                            Toast.makeText(getActivity(),toast_msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state)
    {
        // Answers that arrive after the fragment has left its activity are dropped.
        if (getActivity()!=null)
        {
            this.state = state;
            branch_data = array;
            setBranchDataResponse();
        }
    }
    private void setBranchDataResponse()
    {

        if (getActivity()!=null)
        {
            // CollapseCode.setbranchDataResponce receives the spinner, state and branch list and
            // returns the adapter kept in branch_adapter; store loading follows only from a
            // selection on the branch spinner.
            branch_adapter=new CollapseCode().setbranchDataResponce(branch_spinner,state,getActivity(),branch_data);
            // On "unsuccess" or "failed", the refresh indicator stops and the failure view is set
            // to retry the branch request.
            if (state.equals("unsuccess")|| state.equals("failed"))
            {
                swipeRefreshLayout.setRefreshing(false);
                store_spinner.setAdapter(null);
                net_fail.setVisibility(View.VISIBLE);
                spinner_failed=true;
                recycler_failed=false;
            }
            else
            {
                // An empty branch list stops the indicator and shows a toast without the failure
                // view, so only a swipe refresh starts loading again.
                if (branch_data.size() == 0)
                {
                    swipeRefreshLayout.setRefreshing(false);
                    store_spinner.setAdapter(null);
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_branches));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), 34);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void passStoreData(ArrayList<StoreDataModel> array, String state)
    {
        if (getActivity()!=null)
        {

        this.state=state;
        store_state=state;

        store_data=array;


                // Any store answer, including a failed one, enables all three spinners and stops
                // the refresh indicator before it is handled.
                store_spinner.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        setStoreDateResponse();


    }}

    String store_state;
    private void setStoreDateResponse()
    {
        if (getActivity()!=null)
        {
            store_adapter=new CollapseCode().setStoreDataResponse(store_spinner,state,view,getActivity(),store_data);
            // A store failure sets spinner_failed, so tapping the failure view reloads the branch
            // list, and stores follow again through the branch selection.
            if (state.equals("unsuccess")|| state.equals("failed"))
            {
                spinner_failed = true;
                recycler_failed = false;
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                net_fail.setVisibility(View.VISIBLE);
            } else {

                // An empty store list shows a toast and clears the store spinner, so no invoice
                // request is made.
                if (store_data.size() == 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_stores));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), 34);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                    store_spinner.setAdapter(null);
                }
            }
        }
    }



    @Override
    public void passRefundPurchaseInvoiceReview(ArrayList<RefundPurchaseInvoiceReviewModel> refund_purchase_invoice_review, String state)
    {
        if (getActivity()!=null)
        {
            this.state=state;
            // The batch either becomes the shown list, for a first batch, or is appended to it.
            refundPurchaseInvoiceReviewModels1=refund_purchase_invoice_review;

            progressBar.setVisibility(View.GONE);
            // Spinners are enabled again after every invoice answer, whether it succeeded or
            // failed.
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            store_spinner.setEnabled(true);

                // A failed batch leaves page and firstTime unchanged, so the snackbar retry asks
                // for the same page and, when that is page 1, still builds the adapter.
                if (state.equals("unsuccess")|| state.equals("failed"))
                {
                    showSnackBar();
                }
                else
                {
                    if (firstTime)
                    {
                        setRefundPurchaseReviewAdapterFirstTime();
                    }
                    else
                    {
                        setRefundPurchaseReviewAdapter();
                    }
                }


        }
    }




    /**
     * Appends a later batch, using 15 as the full-page size: a batch of 15 is appended and the
     * next page is requested at once, a batch of 7 is appended and ends the query, and an empty
     * batch only ends it.
     */
    private void setRefundPurchaseReviewAdapter()
    {

        if (refundPurchaseInvoiceReviewModels1.size() == 0)
        {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
        }
        else if (refundPurchaseInvoiceReviewModels1.size() < 15)
        {
            int start = refundPurchaseInvoiceReviewModels.size();
            refundPurchaseInvoiceReviewModels.addAll(refundPurchaseInvoiceReviewModels1);
            data_loaded = true;
            // Notifies only the new rows; for example, if the list held 30 items and 7 arrive,
            // positions 30 to 36 are reported as inserted.
            adapter.notifyItemRangeInserted(start, refundPurchaseInvoiceReviewModels1.size());
        }
       else
        {
            int start = refundPurchaseInvoiceReviewModels.size();
            refundPurchaseInvoiceReviewModels.addAll(refundPurchaseInvoiceReviewModels1);
            adapter.notifyItemRangeInserted(start, refundPurchaseInvoiceReviewModels1.size());
            // Each full batch requests the next page straight away, so pages load one after
            // another without waiting for the user to scroll.
            getRestRefundPurchaseInvoiceReview();
        }

    }

    /**
     * Handles the first batch of a query, and the shown list becomes that batch object itself.
     */
    private void setRefundPurchaseReviewAdapterFirstTime()
    {
        firstTime=false;
        swipeRefreshLayout.setRefreshing(false);
       refundPurchaseInvoiceReviewModels = refundPurchaseInvoiceReviewModels1;

        if (refundPurchaseInvoiceReviewModels.size() != 0)
        {
            adapter = new RefundPurchaseReviewAdapter(getActivity(), refundPurchaseInvoiceReviewModels);
            recycler_view.setAdapter(adapter);
            new CollapseCode().setAnimation(1000, 7, recycler_view);
            // onLoadMore only shows the progress bar while more data is expected and no failure is
            // pending; the page requests themselves come from the batch handlers, not from
            // scrolling.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager)
            {

                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
                {
                    if (!data_loaded && !connection_failed)
                        progressBar.setVisibility(View.VISIBLE);

                }
            });
            // The same 15-item rule as for later batches: a shorter first batch ends the query,
            // and a full one requests page 2.
            if (refundPurchaseInvoiceReviewModels.size() < 15)
            {
                data_loaded = true;
                progressBar.setVisibility(View.GONE);
            }
          else
            {
                getRestRefundPurchaseInvoiceReview();
            }

        }
        else if (refundPurchaseInvoiceReviewModels.size() == 0)
        {
            data_loaded = true;
            progressBar.setVisibility(View.GONE);
           no_data.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Shows an indefinite snackbar with a retry action for a failed invoice request, and sets
     * connection_failed so scrolling does not show the progress bar meanwhile.
     */
    private void showSnackBar()
    {
        if (getActivity()!=null)
        {
            connection_failed = true;
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        bar_text = new SpannableString(getResources().getString(R.string.failed));
        bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), 34);
        bar = Snackbar.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);

        View snack = bar.getView();
        snack.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.snack_back));
        bar_button = new SpannableString(getResources().getString(R.string.retry));
        bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), 34);
        bar.setActionTextColor(getResources().getColor(R.color.snack_text_color));

        bar.setAction(bar_button, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The retry clears connection_failed and calls getRestRefundPurchaseInvoiceReview,
                // which, while state still holds the failure, asks for the same page again.
                bar.dismiss();
                connection_failed = false;
                progressBar.setVisibility(View.VISIBLE);
                getRestRefundPurchaseInvoiceReview();

            }
        });
        if (getActivity()!=null)
        {
            bar.show();
        }
        }
    }

    /**
     * Chooses the page from the last state: after "success" it moves to the next page, otherwise
     * it repeats the current one. For example, if page 2 fails, the retry requests page 2 again,
     * and if page 2 then succeeds with 15 items, page 3 is requested.
     */
    private void getRestRefundPurchaseInvoiceReview()
    {
        if (state.equals("success"))
        {
           page++;
            callingOrangeService.getRefundPurchaseInvoiceReview(ip,db,branch_id,store_id,from,to,page);
        }

        else
        {
            callingOrangeService.getRefundPurchaseInvoiceReview(ip,db,branch_id,store_id,from,to,page);
        }
    }



    /**
     * Nothing happens when a spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }


}
