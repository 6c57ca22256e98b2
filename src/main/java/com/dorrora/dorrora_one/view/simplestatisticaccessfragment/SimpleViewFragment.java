/*
 * Shows one of three simple reports, picked by the "layout_name" argument: categories of a chosen
 * store, or customers or suppliers of a chosen branch. Opening the screen requests branches.
 * Picking a branch either requests stores (categories review) or loads customer or supplier rows
 * at once, and picking a store loads category rows. Rows arrive through the pass* callbacks in
 * pages. Each callback keeps its batch in a "1" list, appends it to the displayed list, and asks
 * for the next page while a batch holds 100 or more rows. The page counter, the last state string
 * and the boolean flags are shared by every handler, and Reset and Refresh put them back to their
 * starting values.
 */
package com.dorrora.dorrora_one.view.simplestatisticaccessfragment;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.adapters.SimpleAdapter;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.categorymodels.StatisticsCategoryModel;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superstatisticsaccessreportscreen.SuperStatisticsAccessReportScreen;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Serves as the item-selected listener for the branch, store and sort spinners, the click listener
 * for the failure panel and the scanner icon, and the pull-to-refresh listener. Each handler
 * therefore dispatches on the view id or on the report flags.
 */
public class SimpleViewFragment extends BaseFragment implements AdapterView.OnItemSelectedListener , TextWatcher , View.OnClickListener , SwipeRefreshLayout.OnRefreshListener
{
    /**
     * The container passed to onCreateView. It is kept as the anchor for the failure snackbar and
     * as the source of the window token used to hide the keyboard.
     */
    ViewGroup container ;
    /**
     * Root view inflated for the chosen report. It stays null when the arguments are missing or
     * the layout name matches none of the three handled reports.
     */
    View view ;

    // List Used To Calculate data , pass to the adapter or given back to the server to load more data , or filter it from searching house
    ArrayList<StoreDataModel>           store_data ;
    ArrayList<BranchDataModel>          branch_data ;
    /**
     * Each pair splits into an accumulated list (no suffix) that backs the adapter and a "1" list
     * holding only the latest page received. After the first page, each later batch is appended
     * from the "1" list into the accumulated one.
     */
    ArrayList<SimpleCategoryDataModel>  simple_category_data , simple_category_data1 ;
    ArrayList<SimpleCustSuppModel>      simple_cust_supp_data , simple_cust_supp_data1 ; // List to be Passed Data Filled With Customers Or Suppliers

    /**
     * The store spinner is only looked up in the categories setup, so it stays null for the
     * customer and supplier reviews.
     */
    CustomSearchableSpinner searchable_store , searchable_branch , sort ;
    ArrayAdapter<StoreDataModel>            store_adapter ;
    ArrayAdapter<BranchDataModel>           branch_adapter ;
    ArrayAdapter<String>                    sort_adapter ;

    // Values Carry Server Calling Services Upon it's Value
    String ip , db , report_name , state , sort_type , currency ;
    /**
     * page is the 1-based server page requested next; Reset and Refresh set it back to 1.
     * branch_id and store_id hold the ids of the current spinner choices and are sent with every
     * page request.
     */
    int branch_id , store_id , page = 1;

    // Variables To Control Loading And Calling Server Services & Usage Of Adapter & Layout Manager
    boolean recycler_failed , spinner_failed , first_time =  true, categories_review,menu_infalted
            , data_loaded , connection_failed , customer_review , suppliers_review;

    /**
     * Shown while a data page is loading. Branch and store loads use the swipe refresh spinner
     * instead.
     */
    ProgressBar progress_bar ;
    Snackbar bar ; // Snack Bar Used To Show Failure Of Connection To Server When Loading More Data And Give You Option To Load Again
    SimpleAdapter adapter ;
    RecyclerView recycler_view ;
    LinearLayoutManager linearLayoutManager ;
    ImageView search_icon ,scannerIcon;
    TextView searchText , simple_cust_supp_name, simple_description;

    /**
     * header and cust_supp_header hold the column titles of each layout and stay hidden until a
     * first non-empty page arrives. Tapping net_fail retries whatever failed. no_data is shown
     * when the first page is empty.
     */
    LinearLayout header , net_fail ,  no_data , cust_supp_header ;

    // Views and their custom typeface
    Typeface typeface ;
    /**
     * Spans that carry the asset typeface into the snackbar text and button, the toasts and the
     * refresh menu title.
     */
    SpannableString bar_button , toast_msg , bar_text,refresh_item ;
    /**
     * refresh_menu is null until onCreateOptionsMenu runs. For that reason the branch, store and
     * retry handlers check menu_infalted before touching it.
     */
    MenuItem refresh_menu , action_search ;
    SearchView searchView ;
    SwipeRefreshLayout swipe_refresh ;
    Bundle bundle ;

    PassDataInterface passDataInterface ;
    CallingOrangeService calling_orange_service ;


    /**
     * Reads the connection and report parameters from the arguments, creates the service, then
     * inflates and wires the layout for the named report. The service must exist before either
     * setup method runs, because both start the branch request straight away.
     */
    @Override
    public View onCreateView (LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        this.container = container ;
        bundle = getArguments () ;
        setHasOptionsMenu(true) ; // To Used Action Bar In This Fragment

        // Initialize Views and their typeface
        typeface = Typeface.createFromAsset(getActivity ().getAssets () , "font/urw_din_arabic_regular.ttf") ;
        // The refresh menu title is wrapped in a span covering index 0 to its full length, so it
        // uses the same asset font as the rest of the screen.
        refresh_item = new SpannableString(getString(R.string.refresh)) ;
        refresh_item.setSpan (new CustomTypefaceSpan("" , typeface) , 0 , refresh_item.length() , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;

        // If Activity Get The Value Of Layout It Set The View Corresponding To The Passed Value
        if(bundle != null) {
            // report_name later decides the menu icon colors, which list the search filters and
            // which sort runs. Only "categories_review", "customers_review" and "suppliers_review"
            // are handled.
            report_name = bundle.getString("layout_name") ;
            ip = bundle.getString("ip") ;
            db = bundle.getString("db") ;
            currency = bundle.getString("currency") ;
            passDataInterface = this ;
            // The service is given this fragment. Every server request on this screen goes through
            // this one instance.
            calling_orange_service = new CallingOrangeService(SimpleViewFragment.this);
            // Customers and suppliers share one layout and one setup method. The flag is set
            // before the setup call because setCustomerSuppliersReview reads it to choose its
            // texts. Any other name leaves view null.
            switch (report_name) {
                case "categories_review" :
                    categories_review = true ;
                    view = inflater.inflate(R.layout.simple_categories_review , container , false) ;
                    setCategoryReview() ;
                    break ;

                case "customers_review" :
                    customer_review = true ;
                    view = inflater.inflate (R.layout.simple_customers_supp_review , container , false) ;
                    setCustomerSuppliersReview() ;
                    break ;

                case "suppliers_review" :
                    suppliers_review = true ;
                    view = inflater.inflate (R.layout.simple_customers_supp_review , container , false) ;
                    setCustomerSuppliersReview() ;
                    break ;
            }
        }
        // Returns null when no bundle was passed or the report name matched no case.
        return view ;
    }

    /**
     * Makes the root view focusable and gives it focus so that it receives key events, then
     * installs a back-key handler.
     */
    @Override
    public void onViewCreated (View view , Bundle savedInstanceState) {
        super.onViewCreated (view , savedInstanceState) ;
        getView ().setFocusableInTouchMode (true);
        getView ().requestFocus() ;
        getView ().setOnKeyListener (new View.OnKeyListener() {
            @Override
            public boolean onKey(View arg0 , int keyCode , KeyEvent event) {
                // Only the ACTION_DOWN of the back key is consumed. Pending calls held in static
                // fields of the service are cancelled first, so those requests stop before the
                // activity handles the back press. Returning true marks the key as handled; any
                // other key returns false and passes on.
                if(event.getAction () == KeyEvent.ACTION_DOWN) {
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        if(CallingOrangeService.call_branch != null)
                            CallingOrangeService.call_branch.cancel() ;

                        if(CallingOrangeService.call_store != null)
                            CallingOrangeService.call_store.cancel() ;

                        if(CallingOrangeService.simple_category != null)
                            CallingOrangeService.simple_category.cancel() ;

                        if(CallingOrangeService.simple_cust != null)
                            CallingOrangeService.simple_cust.cancel () ;

                        if(CallingOrangeService.simple_supp != null)
                            CallingOrangeService.simple_supp.cancel() ;

                        getActivity ().onBackPressed() ;
                        return true ;
                    }
                }
                return false ;
            }
        } );
    }

    /**
     * Sets up the shared customer and supplier screen. The sort and branch spinners start
     * disabled, the failure, empty and progress views are looked up, and then branches are
     * requested.
     */
    private void setCustomerSuppliersReview() {
        // The pull-to-refresh layout is looked up on the activity, not on the fragment view, so it
        // belongs to the host layout. This fragment registers itself as its listener.
        swipe_refresh = (SwipeRefreshLayout)getActivity ().findViewById(R.id.swipe_refresh) ;
        swipe_refresh.setOnRefreshListener(this) ;
        swipe_refresh.setColorSchemeResources(R.color.border , R.color.foreground) ;

        // Reference Views To It's Ids
        sort = (CustomSearchableSpinner)view.findViewById(R.id.sort) ;
        sort_adapter = new CollapseCode().InitializeSortAdapter(getActivity ()) ;
        sort.setAdapter(sort_adapter) ;
        // Sort stays disabled until data_loaded is set after the last page, so sorting always runs
        // on the full list.
        sort.setEnabled (false) ;
        sort.setOnItemSelectedListener (this) ;
        cust_supp_header = (LinearLayout)view.findViewById(R.id.cust_supp_header) ;
        simple_description = (TextView)view.findViewById(R.id.simple_description) ;
        simple_cust_supp_name = (TextView)view.findViewById(R.id.simple_cust_supp_name) ;
        // Picks the title and description from the flag that onCreateView set just before this
        // call.
        if (customer_review){
            simple_cust_supp_name.setText(getResources().getString(R.string.simple_cust_name) );
            simple_description.setText(getResources().getString(R.string.simple_cust_description));
        }else if (suppliers_review){
            simple_cust_supp_name.setText(getResources().getString(R.string.simple_supp_name) );
            simple_description.setText(getResources().getString(R.string.simple_supp_description));
        }
        searchable_branch = (CustomSearchableSpinner)view.findViewById (R.id.branch_spinner) ;
        // The branch spinner stays disabled until a data callback enables it again.
        searchable_branch.setEnabled(false) ;

        // Titles And Close Buttons Of The Search Dialogs
        searchable_branch.setTitle(getActivity().getString(R.string.choose_branch_name)) ;
        searchable_branch.setPositiveButton(getActivity().getString(R.string.close)) ;
        sort.setTitle(getActivity().getString(R.string.sort_by)) ;
        sort.setPositiveButton(getActivity().getString(R.string.close)) ;

        net_fail = (LinearLayout)view.findViewById(R.id.net_fail) ;
        net_fail.setOnClickListener(this) ;
        no_data = (LinearLayout) view.findViewById(R.id.no_data) ;
        progress_bar = (ProgressBar)view.findViewById(R.id.progress_bar) ;

        // Keep The Keyboard Hidden When The Screen Opens
        getActivity ().getWindow ().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Inflate The Recycler View And It's Relative Layout Manager
        recycler_view = (RecyclerView)view.findViewById(R.id.recycler_view) ;
        linearLayoutManager = new LinearLayoutManager(getActivity ().getApplicationContext ()) ;
        recycler_view.setLayoutManager (linearLayoutManager) ;
        // Any touch on the list hides the keyboard. Returning false lets the same touch still
        // reach the list, so scrolling works.
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v , MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)(getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)) ;
                imm.hideSoftInputFromWindow(container.getWindowToken() , 0) ;
                return false ;
            }
        }) ;

        // Set OnSelectedListener For Every Spinner
        searchable_branch.setOnItemSelectedListener(this) ;

        // With a network, the swipe spinner shows while branches load. Without one, the failure
        // panel is shown and spinner_failed makes the next tap on it retry the branch request.
        if(new CollapseCode ().isNetworkAvailable (getActivity ())) {
            swipe_refresh.setRefreshing (true) ;
            calling_orange_service.getBranchName (ip , db);
        }
        else {
            net_fail.setVisibility(View.VISIBLE) ;
            spinner_failed = true;
        }
    }

    /**
     * Builds the action bar menu, colors its icons to match the report, and sets up the
     * SearchView. Setting menu_infalted tells the other handlers that refresh_menu may now be
     * used.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu , MenuInflater inflater) {
        getActivity().getMenuInflater ().inflate(R.menu.main_menu , menu) ;
        refresh_menu = menu.findItem(R.id.refresh_item).setTitle(refresh_item) ;
        action_search = menu.findItem(R.id.action_search) ;
        menu_infalted = true ;
        // mutate() gives each icon its own drawable state, so the color filter does not spread to
        // other users of the same drawable resource.
        Drawable refresh_img = refresh_menu.getIcon() , search_img = action_search.getIcon() ;
        search_img.mutate().setColorFilter(getResources ().getColor (R.color.border) , PorterDuff.Mode.SRC_IN) ;
        // This Switch Statement To Decide What Color Will Be The Refresh Icon As It Fragment Carry Different Colors
        switch (report_name) {
            case "categories_review" :
                refresh_img.mutate().setColorFilter(getResources ().getColor (R.color.border) , PorterDuff.Mode.SRC_IN) ;
                search_img.mutate().setColorFilter(getResources ().getColor (R.color.border) , PorterDuff.Mode.SRC_IN) ;
                break;

            case "customers_review" :
                refresh_img.mutate().setColorFilter(getResources ().getColor (R.color.cust) , PorterDuff.Mode.SRC_IN) ;
                search_img.mutate().setColorFilter(getResources ().getColor (R.color.cust) , PorterDuff.Mode.SRC_IN) ;
                break;

            case "suppliers_review" :
                refresh_img.mutate().setColorFilter(getResources ().getColor (R.color.supp) , PorterDuff.Mode.SRC_IN) ;
                search_img.mutate().setColorFilter(getResources ().getColor (R.color.supp) , PorterDuff.Mode.SRC_IN) ;
                break;

        }

        SearchManager searchManager = (SearchManager)getActivity ().getSystemService (Context.SEARCH_SERVICE) ;
        // The search field is expanded (not iconified) but its focus is cleared, so the keyboard
        // does not open. A maximum width of Integer.MAX_VALUE lets it fill the action bar.
        searchView = (SearchView)menu.findItem(R.id.action_search).getActionView() ;
        searchView.setIconified(false) ;
        searchView.clearFocus () ;
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH) ;
        searchView.setMaxWidth(Integer.MAX_VALUE) ;
        searchText = (TextView)searchView.findViewById(R.id.search_src_text) ;
        search_icon = (ImageView)searchView.findViewById(R.id.search_close_btn) ;
        // The close button is disabled and its image removed, so the query cannot be cleared from
        // it. The text field stays disabled until all pages have loaded.
        search_icon.setEnabled(false) ;
        search_icon.setImageDrawable(null) ;
        searchText.setTypeface(typeface) ;
        searchText.setEnabled (false) ;

        // Attaches the query listener that filters the adapter as the user types.
        search(searchView) ;
    }

    /**
     * The refresh menu item runs the same Refresh as the pull gesture, then returns the superclass
     * result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId () == R.id.refresh_item)
            Refresh() ;
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each text change filters the adapter of the current report. The adapter is only created when
     * a first page has rows, so the non-null and non-empty checks keep an empty result from
     * reaching a null adapter.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                switch (report_name) {
                    case "categories_review" :
                        if(simple_category_data != null) {
                            if(simple_category_data.size () != 0)
                                adapter.getFilter().filter(newText);
                        }
                        break;

                    case "customers_review" :
                    case "suppliers_review" :
                        if(simple_cust_supp_data != null) {
                            if(simple_cust_supp_data.size () != 0)
                                adapter.getFilter().filter(newText);
                        }
                        break ;
                }
                return true ;
            }

            // Returning false leaves submit to the SearchView's default handling; filtering has
            // already happened on each change.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    /**
     * Sets up the categories screen, which chains three requests: branches, then stores of the
     * picked branch, then category pages of the picked store. It has the same views as the
     * customer setup, plus the store spinner, the scanner icon and the header.
     */
    private void setCategoryReview() {
        // Initializing Views With It's Layers
        // Click Listener On scannerIcon Starts The Camera To Read A One-Dimensional Barcode
        scannerIcon = (ImageView) view.findViewById(R.id.scannerIcon);
        scannerIcon.setOnClickListener(this);
        // The scanner stays disabled until a non-empty first category page arrives, because a
        // scanned code is looked up in the loaded list.
        scannerIcon.setEnabled(false);
        swipe_refresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.foreground);

        // Reference Views To It's Ids
        sort = (CustomSearchableSpinner) view.findViewById(R.id.sort);
        sort_adapter = new CollapseCode().InitializeSortAdapter(getActivity());
        sort.setAdapter(sort_adapter);
        sort.setOnItemSelectedListener(this);
        sort.setEnabled(false);

        searchable_branch = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        searchable_store = (CustomSearchableSpinner) view.findViewById(R.id.store_spinner);
        // Both spinners stay disabled until the store or category callbacks enable them again.
        searchable_branch.setEnabled(false);
        searchable_store.setEnabled(false);

        // Titles And Close Buttons Of The Search Dialogs
        searchable_branch.setTitle(getActivity().getString(R.string.choose_branch_name));
        searchable_branch.setPositiveButton(getActivity().getString(R.string.close));
        searchable_store.setTitle(getActivity().getString(R.string.choose_store_name));
        searchable_store.setPositiveButton(getActivity().getString(R.string.close));
        sort.setTitle(getActivity().getString(R.string.sort_by));
        sort.setPositiveButton(getActivity().getString(R.string.close));

        net_fail = (LinearLayout) view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(this);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // Keep The Keyboard Hidden When The Screen Opens
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Inflate The Recycler View And It's Relative Layout Manager
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        header = (LinearLayout) view.findViewById(R.id.header);
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Set OnSelectedListener For Every Spinner
        searchable_store.setOnItemSelectedListener(this);
        searchable_branch.setOnItemSelectedListener(this);

        // Same network gate as the customer setup: with a network, branches are requested under
        // the swipe spinner; without one, the failure panel is shown and spinner_failed makes a
        // tap retry branches.
        if(new CollapseCode().isNetworkAvailable(getActivity())) {
            swipe_refresh.setRefreshing(true);
            calling_orange_service.getBranchName(ip, db);
        }
        else {
            net_fail.setVisibility(View.VISIBLE);
            spinner_failed = true;
        }
    }
    /**
     * Keeps the branch list and its state string, then lets setBranchDataResponse fill the spinner
     * or show the failure.
     */
    @Override
    public void PassBranchData(ArrayList < BranchDataModel > branch_data, String state) {
        this.state = state ;
        this.branch_data = branch_data ;
        setBranchDataResponse();
    }

    /**
     * Enables both spinners and stops the swipe spinner whatever the state, then handles the list.
     * state is overwritten here, and later page requests read this field.
     */
    @Override
    public void passStoreData ( ArrayList < StoreDataModel > store_data , String state) {
        this.state = state;
        this.store_data = store_data ;
        searchable_store.setEnabled(true);
        searchable_branch.setEnabled(true);
        swipe_refresh.setRefreshing (false) ;
        setStoreDataResponse();
    }

    @Override
    public void PassStatisticCategoryData(ArrayList < StatisticsCategoryModel > category_cost , ArrayList < StatisticsCategoryModel > total_month_sales , ArrayList < StatisticsCategoryModel > number_of_transaction , ArrayList < StatisticsCategoryModel > quantity_purchased , ArrayList < StatisticsCategoryModel > category_profit , String state) {
    }

    /**
     * Keeps the batch in simple_category_data1 and enables the spinners and refresh again. Failure
     * states show the retry snackbar. Otherwise the first batch goes to
     * setSimple_category_dataFirstTime and each later batch goes to setCategoryData.
     */
    @Override
    public void passSimpleCategoryData(ArrayList < SimpleCategoryDataModel > simple_category_data , String state) {
        progress_bar.setVisibility(View.GONE) ;
        this.state = state ;
        this.simple_category_data1 = simple_category_data ;
        searchable_branch.setEnabled(true);
        searchable_store.setEnabled(true);
        refresh_menu.setEnabled(true) ;

        // Only "unsuccess" and "failed" count as failure here. Every other value takes the data
        // path, but the page counter advances only on "success".
        if (state.equals ("unsuccess") || state.equals("failed")) {
            showSnackBar();
        } else {
            if (first_time) {
                setSimple_category_dataFirstTime();
            } else {
                setCategoryData();
            }
        }

    }

    /**
     * Same flow as the category callback, for customer or supplier rows. Only the branch spinner
     * is enabled again, since these reviews have no store spinner.
     */
    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> simple_cust_supp_data, String state) {
        this.state = state ;
        this.simple_cust_supp_data1 = simple_cust_supp_data ;
        progress_bar.setVisibility(View.GONE) ;
        searchable_branch.setEnabled(true);
        refresh_menu.setEnabled(true) ;
        if (state.equals ("unsuccess") || state.equals("failed")) {
            showSnackBar();
        } else {
            if (first_time) {
                setSimple_customer_suppliers_dataFirstTime();
            } else {
                setCustomer_Supp_Data();
            }
        }
    }

    /**
     * Handles every page after the first, by batch size. 0 rows: done. 1 to 99 rows: append and
     * mark done. 100 or more rows: append and request the next page. Example: 100 rows shown, a
     * batch of 40 arrives; the list grows to 140, insertion is notified at position 100 for 40
     * rows, and data_loaded becomes true.
     */
    private void setCustomer_Supp_Data() {
        // An empty page means the previous one was already the last. For example, 200 rows in
        // total come as 100, 100 and then 0, and the 0 ends loading without adding rows.
        if (simple_cust_supp_data1.size() == 0 ) {
            searchText.setEnabled(true);
            data_loaded = true ;
            sort.setEnabled(true);
            progress_bar.setVisibility(View.GONE);
            refresh_menu.setEnabled (true) ;
        } else if ( simple_cust_supp_data1.size() < 100 ) {
            searchText.setEnabled(true);
            simple_cust_supp_data.addAll (simple_cust_supp_data1) ;
            data_loaded = true ;
            sort.setEnabled(true);
            // The start position is taken after addAll, so size minus batch size is the index of
            // the first new row.
            adapter.notifyItemRangeInserted (simple_cust_supp_data.size() - simple_cust_supp_data1.size() , simple_cust_supp_data1.size());
            refresh_menu.setEnabled(true);

        } else{
            simple_cust_supp_data.addAll(simple_cust_supp_data1);
            adapter.notifyItemRangeInserted (simple_cust_supp_data.size () - simple_cust_supp_data1.size () , simple_cust_supp_data1.size ());
            // A full batch may mean more rows, so the next page is requested for whichever review
            // is active.
            if (customer_review){
                getResetSimpleCustomersData();
            }else if (suppliers_review){
                getRestSimpleSuppliersData();
            }

        }
    }

    /**
     * Handles the first page. first_time is cleared so later batches take the append path. The
     * batch list itself becomes the displayed list, and the adapter is built from it with the
     * branch id and currency.
     */
    private void setSimple_customer_suppliers_dataFirstTime() {
        first_time = false ;
        swipe_refresh.setRefreshing(false);
        simple_cust_supp_data = simple_cust_supp_data1;
        if (simple_cust_supp_data.size() != 0) {
            cust_supp_header.setVisibility(View.VISIBLE);
            new CollapseCode().setAnimation(1000, 7, cust_supp_header);
            adapter = new SimpleAdapter(simple_cust_supp_data, report_name, getActivity(), branch_id , currency);
            recycler_view.setAdapter(adapter);
            // onLoadMore only shows the progress bar while pages are still being fetched and no
            // failure is pending. Fetching itself is driven by the callbacks, not by scrolling.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!data_loaded && !connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });
            new CollapseCode().setAnimation(1000, 7, recycler_view);

            // A first page under 100 rows is the only page, so search, sort and refresh open at
            // once. A full page starts the chain of next-page requests.
            if (simple_cust_supp_data.size() < 100) {
                data_loaded = true ;
                sort.setEnabled(true);
                progress_bar.setVisibility(View.GONE);
                searchText.setEnabled(true) ;
                refresh_menu.setEnabled(true);
            }else {
                if (customer_review){
                    getResetSimpleCustomersData();
                }else if (suppliers_review){
                    getRestSimpleSuppliersData();
                }
            }
        } else  if (simple_cust_supp_data.size() == 0){
            data_loaded = true ;
            sort.setEnabled(true);
            progress_bar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            refresh_menu.setEnabled(true) ;
        }

    }

    /**
     * Handles the first category page the same way as the customer and supplier one: it sets the
     * list, the adapter, the scroll listener and the header, then either finishes or requests more
     * pages.
     */
    void setSimple_category_dataFirstTime() {
        first_time = false ;
        swipe_refresh.setRefreshing(false) ;
        simple_category_data = simple_category_data1 ;
        if(simple_category_data.size () != 0) {
            // The scanner opens only now, since a barcode is matched against the rows of this
            // list.
            scannerIcon.setEnabled(true);
            header.setVisibility(View.VISIBLE) ;
            new CollapseCode ().setAnimation (1000 , 7 , header) ;
            adapter = new SimpleAdapter(simple_category_data, getActivity(), "categories_review") ;
            recycler_view.setAdapter (adapter) ;
            new CollapseCode ().setAnimation (1000 , 7 , recycler_view) ;

            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page , int totalItemsCount , RecyclerView view) {
                    if(!data_loaded && !connection_failed) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }) ;
            // Under 100 rows means the store has no further page. Example: 37 rows enable search
            // and sort at once; 100 rows request page 2.
            if (simple_category_data.size() < 100) {
                searchText.setEnabled(true) ;
                data_loaded = true ;
                sort.setEnabled(true) ;
                progress_bar.setVisibility(View.GONE) ;
                refresh_menu.setEnabled(true);
            }
            else
                getRestSimpleCategoryData() ;
        } else if(simple_category_data.size () == 0){
            data_loaded = true ;
            sort.setEnabled(true) ;
            progress_bar.setVisibility(View.GONE) ;
            no_data.setVisibility(View.VISIBLE) ;
            refresh_menu.setEnabled(true);
        }

    }
    /**
     * Appends each later category page using the same three size cases as setCustomer_Supp_Data.
     * Example: 200 rows shown, a batch of 100 arrives; the list grows to 300, insertion is
     * notified at 200 for 100 rows, and page 3 is requested.
     */
    private void setCategoryData() {

        if(simple_category_data1.size () == 0 ) {
            data_loaded = true ;
            sort.setEnabled(true) ;
            progress_bar.setVisibility(View.GONE);
            searchText.setEnabled(true) ;
            refresh_menu.setEnabled(true) ;
        }
        else if( simple_category_data1.size () < 100 ) {
            searchText.setEnabled(true) ;
            simple_category_data.addAll (simple_category_data1) ;
            data_loaded = true ;
            sort.setEnabled(true) ;
            adapter.notifyItemRangeInserted (simple_category_data.size() - simple_category_data1.size() , simple_category_data1.size()) ;
            refresh_menu.setEnabled(true) ;
        }
        else{
            simple_category_data.addAll(simple_category_data1) ;
            adapter.notifyItemRangeInserted (simple_category_data.size () - simple_category_data1.size () , simple_category_data1.size ()) ;
            getRestSimpleCategoryData() ;
        }
    }

    /**
     * Nothing is built once the fragment is detached. connection_failed stops onLoadMore from
     * showing the progress bar, and the indefinite snackbar stays until its retry is tapped or
     * dismiss_bar runs.
     */
    private void showSnackBar() {
        if(getActivity() != null) {
           connection_failed = true ;
           swipe_refresh.setRefreshing (false) ;
           progress_bar.setVisibility(View.GONE) ;
           bar_text = new SpannableString(getResources().getString(R.string.failed)) ;
           bar_text.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , bar_text.length () ,  Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
           bar = Snackbar.make(container , bar_text , Snackbar.LENGTH_INDEFINITE) ;
           bar.getView().setBackgroundColor(ContextCompat.getColor(getActivity() , R.color.snack_back)) ;
           bar_button = new SpannableString(getResources ().getString(R.string.retry)) ;
           bar_button.setSpan (new CustomTypefaceSpan("" , typeface) , 0 , bar_button.length() , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
           bar.setActionTextColor(getResources().getColor(R.color.snack_text_color)) ;
           // Retry clears the failure flag and asks again. state still holds "unsuccess" or
           // "failed" from the failed callback, so the getRest methods request the same page.
           // Example: page 3 fails, and retry asks for page 3 again.
           bar.setAction(bar_button , new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   bar.dismiss() ;
                   connection_failed = false ;
                   // Refresh Loading Of Network
                   progress_bar.setVisibility(View.VISIBLE) ;
                   if (categories_review){
                       getRestSimpleCategoryData();
                   }else if (customer_review){
                       getResetSimpleCustomersData();
                   }else if (suppliers_review){
                       getRestSimpleSuppliersData();
                   }

               }
           }) ;

           if (getActivity() != null) {
               // Show Snack Bar
               bar.show() ;
           }
       }
    }
    /**
     * Advances the page only when the last callback reported "success", then requests supplier
     * rows of the branch with the "vendor" type. Example: page 1 returns 100 rows with "success",
     * so page 2 is requested; after a failure, page 1 is asked for again.
     */
    private void getRestSimpleSuppliersData() {
        if ( state.equals ("success")) {
            page++ ;
            calling_orange_service.getSimplpeSuppData(ip, db, branch_id, "vendor", page);
        } else
            calling_orange_service.getSimplpeSuppData(ip, db, branch_id, "vendor", page);
    }

    /**
     * Same paging rule as the supplier request, for customer rows of the branch with the "cust"
     * type.
     */
    private void getResetSimpleCustomersData() {
        if ( state.equals ("success")) {
            page++ ;
            calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
        } else
            calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
    }

    /**
     * Same paging rule for category rows, keyed by store_id rather than by branch.
     */
    void getRestSimpleCategoryData() {
        if(state.equals ("success")) {
            page++ ;
            calling_orange_service.getSimplpeCategoryData ( ip , db , store_id , page) ;
        } else
            calling_orange_service.getSimplpeCategoryData ( ip , db , store_id , page) ;
    }

    /**
     * The helper builds the store adapter from the list and state. On failure, spinner_failed is
     * set, so a tap on net_fail restarts from branches. An empty list stops the spinners, shows a
     * toast and empties the store spinner.
     */
    private void setStoreDataResponse() {
        if(getActivity() != null) {
            store_adapter = new CollapseCode().setStoreDataResponse(searchable_store , state ,   view  , getActivity() , store_data) ;
            if (state.equals ("unsuccess") || state.equals ("failed")) {
                spinner_failed = true;
                recycler_failed = false;
                swipe_refresh.setRefreshing(false);
                if (menu_infalted) {
                    refresh_menu.setEnabled(true);
                }
                progress_bar.setVisibility (View.GONE) ;
                net_fail.setVisibility(View.VISIBLE) ;
            } else {
                if (store_data.size() == 0) {
                    swipe_refresh.setRefreshing(false) ;
                    if (menu_infalted)
                        refresh_menu.setEnabled(true) ;
                    progress_bar.setVisibility(View.GONE);
                    if(getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_stores));
                        toast_msg.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , toast_msg.length() , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
                        Toast.makeText(getActivity() , toast_msg , Toast.LENGTH_SHORT).show();
                    }
                    searchable_store.setAdapter(null) ;
                }
            }
        }
    }

    /**
     * Fills the branch spinner through the helper. On failure or an empty list, the categories
     * review also empties the store spinner, since its stores depend on the branch.
     */
    private void setBranchDataResponse() {
        if(getActivity() != null) {
            branch_adapter = new CollapseCode().setbranchDataResponce (searchable_branch , state , getActivity () , branch_data) ;

            if (state.equals ("unsuccess") || state.equals ("failed")) {
                    swipe_refresh.setRefreshing(false);
                    progress_bar.setVisibility(View.GONE);
                    if (menu_infalted)
                        refresh_menu.setEnabled(true) ;
                    if (categories_review)
                        searchable_store.setAdapter(null) ;
                    spinner_failed = true;
                    recycler_failed = false;
                    net_fail.setVisibility(View.VISIBLE);

            } else {
                if (branch_data.size() == 0) {
                    progress_bar.setVisibility(View.GONE) ;
                    swipe_refresh.setRefreshing(false) ;
                    if (menu_infalted)
                        refresh_menu.setEnabled(true) ;
                    if (categories_review)
                        searchable_store.setAdapter(null) ;
                    if (getActivity() != null) {
                        toast_msg = new SpannableString(getString(R.string.no_branches));
                        toast_msg.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , toast_msg.length() , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
                        Toast.makeText(getActivity() , toast_msg , Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Runs when a new branch or store is picked. It detaches the adapter, cancels pending page
     * requests, empties the row lists, and restores first_time and page 1. Branch and store lists
     * are kept because onItemSelected reads them right after this call.
     */
    void Reset() {
        recycler_view.setAdapter (null) ;
        progress_bar.setVisibility(View.GONE) ;
        if(CallingOrangeService.simple_category != null)
            CallingOrangeService.simple_category.cancel() ;

        if(CallingOrangeService.simple_cust != null)
            CallingOrangeService.simple_cust.cancel() ;

        if(CallingOrangeService.simple_supp != null)
            CallingOrangeService.simple_supp.cancel() ;

        // After the first page the accumulated list and the batch list may be the same object, so
        // clearing either empties both.
        if(simple_category_data != null )
            simple_category_data.clear () ;

        if(simple_category_data1 != null )
            simple_category_data1.clear () ;

        if(simple_cust_supp_data != null )
            simple_cust_supp_data.clear () ;

        if(simple_cust_supp_data1 != null )
            simple_cust_supp_data1.clear () ;

        first_time = true ;
        page = 1 ;
        dismiss_bar() ;
        no_data.setVisibility (View.GONE) ;
        net_fail.setVisibility (View.GONE) ;
        refresh_menu.setEnabled(false) ;

    }

    /**
     * Dispatches on the spinner id. Picking a branch or store restarts the row loading; picking a
     * sort reorders the rows already loaded.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent , View reference_view , int position , long id) {
        Spinner get_spinner = (Spinner) parent ;
        switch (get_spinner.getId()) {
            case R.id.branch_spinner:
                // Always Set Reference For Recycler View Starting From NULL To The load Doesn't Confuse With The Older Ones
                Reset();
                searchable_branch.setEnabled(false);
                // position indexes branch_data directly, so the spinner entries must stay in the
                // same order as that list.
                branch_id = branch_data.get(position).getId();

                // For categories, a branch pick only loads its stores under the swipe spinner, and
                // rows wait for a store pick. For customers and suppliers, rows of the branch load
                // at once.
                if (categories_review) {
                    searchable_store.setEnabled(false);
                    searchable_store.setAdapter(null);
                    swipe_refresh.setRefreshing(true);
                    header.setVisibility(View.GONE);
                    calling_orange_service.getStoreData(ip, db, branch_data.get(position).getId());

                }else if (customer_review){
                    swipe_refresh.setRefreshing (false) ;
                    cust_supp_header.setVisibility (View.GONE) ;
                    // Check If Internet Was Available
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        progress_bar.setVisibility(View.VISIBLE);
                        calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
                    } else {
                        // recycler_failed with spinner_failed false makes a tap on net_fail retry
                        // the row request instead of the branches.
                        recycler_failed = true;
                        spinner_failed = false;
                        net_fail.setVisibility(View.VISIBLE);
                    }
                }else if (suppliers_review){
                    swipe_refresh.setRefreshing (false) ;
                    cust_supp_header.setVisibility (View.GONE);
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        progress_bar.setVisibility(View.VISIBLE);
                        calling_orange_service.getSimplpeSuppData(ip, db, branch_id, "vendor", page);
                    } else {
                        recycler_failed = true;
                        spinner_failed = false;
                        net_fail.setVisibility(View.VISIBLE);
                    }
                }
                    break ;

            case R.id.store_spinner :
                Reset() ;
                // position indexes store_data, so its order must match the store spinner entries.
                store_id = store_data.get(position).getId();

                // Check If Internet Was Available
                if(new CollapseCode ().isNetworkAvailable (getActivity ())) {
                    header.setVisibility(View.GONE);
                    searchable_branch.setEnabled(false);
                    searchable_store.setEnabled(false);
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getSimplpeCategoryData(ip, db, store_id, page);
                }
                else {
                    recycler_failed = true ;
                    spinner_failed = false ;
                    net_fail.setVisibility(View.VISIBLE);
                }
                break ;

            // Positions 0 to 3 map to A-Z, Z-A, balance ascending and balance descending, and
            // sort_type remembers the choice. Any other position does nothing.
            case R.id.sort :
                switch (position) {
                    case 0 :
                        sort_type = "AZ";
                        if (categories_review) {
                            CategorySort ("AZ");
                        } else if (customer_review || suppliers_review)
                            CustSuppSort("AZ");
                        break ;

                    case 1 :
                        sort_type = "ZA" ;
                        if (categories_review){
                            CategorySort("ZA");
                        }else if (customer_review || suppliers_review)
                            CustSuppSort("ZA") ;
                        break ;

                    case 2 :
                        sort_type = "BalanceASC" ;
                        if (categories_review){
                            CategorySort("BalanceASC");
                        }else if (customer_review || suppliers_review)
                            CustSuppSort("BalanceASC") ;
                        break ;

                    case 3 :
                        sort_type = "BalanceDESC" ;
                        if (categories_review){
                            CategorySort("BalanceDESC");
                        }else if (customer_review || suppliers_review)
                            CustSuppSort("BalanceDESC") ;
                        break ;
                }
                break ;
        }
    }

    @Override
    public void onNothingSelected(AdapterView < ? > parent) {

    }

    /**
     * Dismisses the failure snackbar only if one exists and is showing.
     */
    private void dismiss_bar() {
        if(bar != null) {
            if(bar.isShown ()) {
                bar.dismiss() ;
            }
        }
    }

    /**
     * Configures an integrator built on the activity with one-dimensional formats, camera 0, a
     * beep and no saved image. The scan itself is started from a new integrator bound to this
     * fragment with forSupportFragment, so the result returns to onActivityResult here.
     */
    private void scanCategory(){
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setPrompt("Dorrora Scan");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setBarcodeImageEnabled(false);
        IntentIntegrator.forSupportFragment(this).initiateScan();
    }
    /**
     * parseActivityResult returns null for results that are not from the scanner. Null contents
     * means the scan ended without a code.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode , resultCode , data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                getSelectedCategory(result.getContents());
            }
        }
    }
    /**
     * Searches the loaded categories in their current order for a code equal to the barcode, with
     * flag counting the index. Example: a match on the third row gives flag 2 and opens position
     * 2. If nothing matches, a toast is shown; a null list does nothing.
     */
    private void getSelectedCategory(String barcode) {
        int flag = 0;
        if (simple_category_data != null) {
            for (SimpleCategoryDataModel simpleCategoryDataModel : simple_category_data) {
                if (simpleCategoryDataModel.getCategory_code().equals(barcode)) {
                    startCategoryInfoSCreen(flag);
                    return;
                }
                flag++;
            }
            Toast.makeText(getActivity(), getActivity().getString(R.string.category_not_exist), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * position indexes simple_category_data in its current, possibly sorted, order. The chosen
     * row's name, id, code and balance are passed to the detail screen.
     */
    void startCategoryInfoSCreen(int position) {
        Intent intent = new Intent (getContext(), SuperStatisticsAccessReportScreen.class) ;
        intent.putExtra ("category_name" , simple_category_data.get (position).getCategory_name ()) ;
        intent.putExtra ("category_id" , simple_category_data.get (position).getID ()) ;
        intent.putExtra ("category_code" , simple_category_data.get (position).getCategory_code ());
        intent.putExtra ("category_balance" , simple_category_data.get (position).getBalance ()) ;
        intent.putExtra ("report_name" , "category_view") ;
        getActivity ().startActivity (intent) ;
    }
    @Override
    public void onTextChanged(CharSequence s , int start , int before , int count) {
}

    @Override
    public void beforeTextChanged(CharSequence s , int start , int count , int after) {
    }

    @Override
    public void afterTextChanged (Editable s) {
    }

    /**
     * Handles taps on the failure panel and on the scanner icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If Try To Load The Data In Failure (There May Be Network Failure)
            case R.id.net_fail :
                // Disable The Refresh Item Until The Process Is Completed Or Fails
                refresh_menu.setEnabled(false);
                // Check If Request Failed While Getting The Spinner (Branches Or Stores)
                if (spinner_failed) {
                    // spinner_failed is also set by store failures, so this retry restarts from
                    // branches in either case. The branch spinner is emptied before the new
                    // request.
                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        net_fail.setVisibility(View.GONE);
                        swipe_refresh.setRefreshing(true);
                        searchable_branch.setAdapter(null);
                        calling_orange_service.getBranchName(ip, db);

                    } else {
                        // Without a network, refresh is enabled again and a toast is shown. The
                        // panel stays visible for another try.
                        if (getActivity () != null) {
                            if (menu_infalted)
                                refresh_menu.setEnabled(true);
                            toast_msg = new SpannableString(getString(R.string.no_netwrok)) ;
                            toast_msg.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , toast_msg.length (), Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
                            Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Check If Failed Occurs While Loading Data To RecyclerView
                } else if (recycler_failed) {
                    // Check If Failed Occurs While Loading Categories
                    if (categories_review) {
                        // Check If Network Being Available Or Not
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            net_fail.setVisibility(View.GONE);
                            progress_bar.setVisibility(View.VISIBLE);
                            // Retries the current page of the selected store. page was not
                            // advanced by the failed attempt.
                            calling_orange_service.getSimplpeCategoryData(ip, db, store_id, page);
                        } else {
                            if (getActivity() != null) {
                                if (menu_infalted)
                                    refresh_menu.setEnabled(true);
                                toast_msg = new SpannableString(getString(R.string.no_netwrok));
                                toast_msg.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , toast_msg.length () , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
                                Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (customer_review) {
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            net_fail.setVisibility(View.GONE);
                            progress_bar.setVisibility(View.VISIBLE);
                            calling_orange_service.getSimplpeCustData(ip, db, branch_id, "cust", page);
                        } else {
                            if (getActivity() != null) {
                                if (menu_infalted)
                                    refresh_menu.setEnabled(true);
                                toast_msg = new SpannableString(getString(R.string.no_netwrok));
                                toast_msg.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , toast_msg.length () , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
                                Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (suppliers_review) {
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            net_fail.setVisibility(View.GONE);
                            progress_bar.setVisibility(View.VISIBLE);
                            calling_orange_service.getSimplpeSuppData(ip, db, branch_id, "vendor", page);
                        } else {
                            if (getActivity() != null) {
                                if (menu_infalted)
                                    refresh_menu.setEnabled(true);
                                toast_msg = new SpannableString(getString(R.string.no_netwrok));
                                toast_msg.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , toast_msg.length () , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
                                Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;

            case R.id.scannerIcon :
                scanCategory();
                break ;

        }
    }

    /**
     * The pull-to-refresh gesture runs the same full restart as the menu item.
     */
    @Override
    public void onRefresh() {
        Refresh() ;
    }

    /**
     * Fully restarts the screen: it empties the spinners, list and search text, disables search,
     * sort and refresh, cancels every pending request including branch and store ones, clears all
     * lists and flags, and then requests branches again.
     */
    void Refresh() {
        searchable_branch.setAdapter (null) ;
        recycler_view.setAdapter (null) ;
        searchText.setText("") ;
        searchText.setEnabled(false) ;
        refresh_menu.setEnabled (false) ;
        progress_bar.setVisibility(View.GONE) ;
        sort.setEnabled(false) ;
        // Sort goes back to position 0 (A-Z), ready for the next load.
        sort.setSelection(0) ;

        switch (report_name) {
            case "categories_review" :
                searchable_store.setAdapter (null) ;
                header.setVisibility(View.GONE) ;
                scannerIcon.setEnabled(false);
                break;

            case "customers_review" :
            case "suppliers_review" :
                cust_supp_header.setVisibility(View.GONE);
                break;
        }
        if(CallingOrangeService.call_branch != null)
            CallingOrangeService.call_branch.cancel() ;

        if(CallingOrangeService.call_store != null)
            CallingOrangeService.call_store.cancel() ;

        if(CallingOrangeService.simple_category != null)
            CallingOrangeService.simple_category.cancel() ;

        if(CallingOrangeService.simple_cust != null)
            CallingOrangeService.simple_cust.cancel () ;

        if(CallingOrangeService.simple_supp != null)
            CallingOrangeService.simple_supp.cancel() ;

        // Refresh clears these two flags, which Reset leaves as they are, so loading and retry
        // start fresh.
        data_loaded = false ;
        connection_failed = false ;

        if(branch_data != null )
            branch_data.clear () ;

        if(store_data != null )
            store_data.clear () ;

        if(simple_category_data != null )
            simple_category_data.clear () ;

        if(simple_category_data1 != null )
            simple_category_data1.clear () ;

        if(simple_cust_supp_data != null )
            simple_cust_supp_data.clear () ;

        if(simple_cust_supp_data1 != null )
            simple_cust_supp_data1.clear () ;

        first_time = true ;
        page = 1 ;
        dismiss_bar() ;

        // Without a network, the swipe spinner stops and refresh is enabled again, so the user can
        // try once more.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            no_data.setVisibility(View.GONE);
            net_fail.setVisibility(View.GONE);
            swipe_refresh.setRefreshing(true);
            calling_orange_service.getBranchName(ip, db);
        } else {
            swipe_refresh.setRefreshing (false);
            refresh_menu.setEnabled(true) ;
            toast_msg = new SpannableString(getString(R.string.no_netwrok));
            toast_msg.setSpan(new CustomTypefaceSpan("" , typeface) , 0 , toast_msg.length () , Spannable.SPAN_EXCLUSIVE_INCLUSIVE) ;
            Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sorts the accumulated category list in place, then notifyDataSetChanged rebinds every row.
     * Names are compared ignoring case; balances use Double.compare. Example: balances 5.0, -2.0
     * and 10.0 become -2.0, 5.0, 10.0 ascending and 10.0, 5.0, -2.0 descending.
     */
    void CategorySort ( String sort_type ) {
        switch (sort_type) {
            case "AZ" :
                if (simple_category_data != null) {
                    Collections.sort(simple_category_data, new Comparator<SimpleCategoryDataModel>() {
                        @Override
                        public int compare(SimpleCategoryDataModel s1, SimpleCategoryDataModel s2) {

                            return s1.getCategory_name().compareToIgnoreCase(s2.getCategory_name());

                        }
                    });
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break ;
            case "ZA" :
                if (simple_category_data != null) {
                    Collections.sort(simple_category_data, new Comparator<SimpleCategoryDataModel>() {
                        @Override
                        public int compare(SimpleCategoryDataModel s1, SimpleCategoryDataModel s2) {
                            // Swapping the arguments reverses the order, so "b" sorts before "A".
                            return s2.getCategory_name().compareToIgnoreCase(s1.getCategory_name());
                        }
                    });
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                break ;
            case "BalanceASC" :
                if(simple_category_data != null) {
                    Collections.sort(simple_category_data, new Comparator<SimpleCategoryDataModel>() {
                        @Override
                        public int compare(SimpleCategoryDataModel b1, SimpleCategoryDataModel b2) {
                            return Double.compare(b1.getBalance() , b2.getBalance()) ;
                        }
                    }) ;
                    if(adapter != null)
                        adapter.notifyDataSetChanged() ;
                }

                break ;
            case "BalanceDESC" :
                if(simple_category_data != null) {
                    Collections.sort(simple_category_data, new Comparator<SimpleCategoryDataModel>() {
                        @Override
                        public int compare(SimpleCategoryDataModel b1, SimpleCategoryDataModel b2) {
                            return Double.compare(b2.getBalance() , b1.getBalance()) ;
                        }
                    }) ;
                    if(adapter != null)
                        adapter.notifyDataSetChanged() ;
                }
                break ;
        }

    }
    /**
     * Same four orders as CategorySort, applied to the customer or supplier list and using getName
     * for the name orders.
     */
    void CustSuppSort ( String sort_type ) {
        switch (sort_type) {
            case "AZ" :
                if (simple_cust_supp_data != null) {
                    Collections.sort(simple_cust_supp_data, new Comparator<SimpleCustSuppModel>() {
                        @Override
                        public int compare(SimpleCustSuppModel s1, SimpleCustSuppModel s2) {
                            return s1.getName().compareToIgnoreCase(s2.getName());
                        }
                    });
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break ;
            case "ZA" :
                if (simple_cust_supp_data != null) {
                    Collections.sort(simple_cust_supp_data, new Comparator<SimpleCustSuppModel>() {
                        @Override
                        public int compare(SimpleCustSuppModel s1, SimpleCustSuppModel s2) {
                            // The arguments are swapped here, giving descending name order that
                            // still ignores case.
                            return s2.getName().compareToIgnoreCase(s1.getName());
                        }
                    });
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                break ;
            case "BalanceASC" :
                if(simple_cust_supp_data != null) {
                    Collections.sort(simple_cust_supp_data, new Comparator<SimpleCustSuppModel>() {
                        @Override
                        public int compare(SimpleCustSuppModel b1, SimpleCustSuppModel b2) {
                            return Double.compare(b1.getBalance() , b2.getBalance()) ;
                        }
                    }) ;
                    if(adapter != null)
                        adapter.notifyDataSetChanged() ;
                }
                break ;
            case "BalanceDESC" :
                if(simple_cust_supp_data != null) {
                    Collections.sort(simple_cust_supp_data, new Comparator<SimpleCustSuppModel>() {
                        @Override
                        public int compare(SimpleCustSuppModel b1, SimpleCustSuppModel b2) {
                            return Double.compare(b2.getBalance() , b1.getBalance()) ;
                        }
                    }) ;
                    if(adapter != null)
                        adapter.notifyDataSetChanged() ;
                }
                break ;
        }
    }

    }
