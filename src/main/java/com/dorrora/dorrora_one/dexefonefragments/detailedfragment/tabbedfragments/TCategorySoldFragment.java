/*
 * Shows the sold-items list for one category over a date range, fetched page by page from a remote
 * service and kept in step with two sibling tab fragments. The range comes from a period spinner,
 * two date pickers, the creation arguments, or a min/max date answer in passDate, and every path
 * resets paging and calls getDetailedCategoryMonthSale with page 1. Each answer arrives in
 * passDetailedCategoryMonthSale. The first answer builds the adapter, and later answers are
 * appended. While a batch has at least 15 rows the next page is requested at once, so the whole
 * range is loaded in a chain. Range and period changes made here are forwarded to
 * TCategoryTransactionsFragment and TCategoryPurchasedFragment after a 500 ms delay.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.DetailedCategoryAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as click listener, date-set listener and spinner listener for its own views, and receives
 * service results through the overridden pass callbacks.
 */
public class TCategorySoldFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {

    /**
     * Instance shared through the static newInstance and getInstance methods, so sibling fragments
     * can reach this tab without holding a reference.
     */
    public static TCategorySoldFragment fragment;
    View view;
    CustomSearchableSpinner period_spinner;
    TextView from_date;
    TextView to_date;
    LinearLayout period_layout;
    DatePickerDialog datepickerdialog;
    TextView category_name_text;
    RecyclerView recycler_view;
    RelativeLayout retry_layout;
    ProgressBar progress_bar;
    LinearLayout net_fail;
    LinearLayout no_data;
    CardView show;
    SpannableString refresh_item;
    DetailedCategoryAdapter adapter;
    SharedPreference shared_preference;
    HashMap<String, Object> user;
    String lang;
    String currency;
    LinearLayoutManager linearLayoutManager;
    String category_name;
    int category_id;
    ViewGroup container;
    String ip;
    String db;
    String from;
    String to;
    String custom_from;
    String custom_to;
    String period;
    /**
     * Spinner position restored by passDate when the date lookup fails. It is set by the preset
     * branches and by the custom position 0, but not by the custom position 1.
     */
    int period_index;
    boolean with_custom;
    /**
     * Tells onDateSet which field the picked date goes to: 0 means the from field, 1 means the to
     * field.
     */
    int flag_date;
    String myFormat;
    /**
     * Set once the options menu exists. Guards the code that touches the refresh item, which is
     * null before that point.
     */
    boolean menu_inflated;
    Typeface typeface;
    MenuItem refresh;
    SearchView searchView;
    TextView searchText;
    ImageView search_icon;
    /**
     * While true, the next service answer replaces the list and builds a new adapter; after the
     * first answer it is false, and answers are appended instead.
     */
    boolean first_time = true;
    /**
     * Page number sent with each request. It restarts at 1 whenever the range changes or the list
     * is reloaded.
     */
    int page = 1;
    /**
     * True once a batch shorter than 15 rows has arrived, meaning no more pages are left for the
     * current range.
     */
    boolean data_loaded;
    /**
     * True after a failed page request until the user taps retry. It keeps the scroll listener
     * from showing the progress bar.
     */
    boolean connection_failed;
    String state;
    /**
     * Accumulated list that the adapter displays. After the first answer it is the same list
     * object as that first batch.
     */
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale;
    /**
     * Most recent batch from the service, whether it is the first page or a later one.
     */
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale1;
    CallingOrangeService calling_orange_service;
    SpannableString msg;
    PassDataInterface passDataInterface;
    CardView show_card;
    ArrayList<DateModel> date_data;
    Bundle bundle;
    String[] Date;
    ArrayAdapter<String> period_adapter;
    Calendar myCalendar = Calendar.getInstance();
    SimpleDateFormat sdf;
    int current_year;

    int position;

    /**
     * Stores the range and connection arguments in a Bundle so they survive re-creation. It also
     * records the new instance in the static field that getInstance returns.
     */
    public static TCategorySoldFragment newInstance(String category_name, int category_id, String ip, String db,
                                                    String from, String to, boolean with_custom)
    {
        fragment = new TCategorySoldFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_name", category_name);
        bundle.putInt("category_id", category_id);
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putBoolean("with_custom", with_custom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its loaded lists and paging state, across configuration
        // changes. onConfigurationChanged then only toggles the period row.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Arguments are read on every view creation. An instance made by getInstance has none, so
        // the range fields stay null until a spinner choice or sync call fills them.
        bundle          = getArguments();
        this.container  = container;
        setHasOptionsMenu(true);
        shared_preference = new SharedPreference(getActivity().getApplicationContext());
        // Currency is picked from the stored user map by language, and only for "ar" and "en". Any
        // other language leaves currency null for the adapter.
        if(shared_preference.Loged_In())
        {
            user    = shared_preference.getUserData();
            lang    = (String) user.get("ar");
            if(lang.equals("ar"))
            {
                currency    = (String) user.get("Egp");
            }
            else if(lang.equals("en"))
            {
                currency    =(String) user.get("Egpp");
            }
        }
        // The bundled font is applied to the refresh title, search text and every toast message
        // through CustomTypefaceSpan.
        typeface    = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        refresh_item    = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface),0,
                refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if(bundle != null)
        {
            category_name   = bundle.getString("category_name");
            category_id     = bundle.getInt("category_id");
            ip              = bundle.getString("ip");
            db              = bundle.getString("db");
            from            = bundle.getString("from");
            to              = bundle.getString("to");
            // The argument range is kept twice: from/to change with later choices, while
            // custom_from/custom_to keep the original range for the custom spinner position 0.
            custom_from     = bundle.getString("from");
            custom_to       = bundle.getString("to");
            with_custom     = bundle.getBoolean("with_custom");
        }

        // The fragment passes itself as the callback, so service results come back through
        // passDetailedCategoryMonthSale and passDate.
        passDataInterface   = TCategorySoldFragment.this;
        calling_orange_service = new CallingOrangeService(passDataInterface);
        // Views are looked up and the spinner listener is attached in setDetailedCategory. That
        // listener can fire and start a request before the date picker and formatter below are set
        // up.
        view = inflater.inflate(R.layout.detailed_category_fragment,container,false);
        setDetailedCategory();
        // The date picker opens on today's date at first, and afterwards on the last date picked,
        // because onDateSet writes into the same myCalendar.
        datepickerdialog    = new DatePickerDialog(getActivity(),TCategorySoldFragment.this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat    = "yyyy-MM-dd";
        // Locale.US keeps ASCII digits in yyyy-MM-dd. This matches the fixed range strings built
        // elsewhere and the text later sent to the service.
        sdf         = new SimpleDateFormat(myFormat, Locale.US);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Recorded before the menu is built so that result callbacks know the refresh item can be
        // enabled.
        menu_inflated   = true;
        getActivity().getMenuInflater().inflate(R.menu.main_menu,menu);
        refresh         = menu.findItem(R.id.refresh_item).setTitle(refresh_item);
        // mutate gives this item its own drawable, so the color filter does not tint other users
        // of the same icon resource.
        refresh.getIcon().mutate().setColorFilter(getResources().
                getColor(R.color.border), PorterDuff.Mode.SRC_IN);
        SearchManager searchManager = (SearchManager) getActivity().
                getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Opens the search field expanded. clearFocus then keeps the soft keyboard from popping up
        // when the menu is created.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        search_icon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // The close button is disabled and has no image, so the search field cannot be collapsed
        // from inside it.
        search_icon.setEnabled(false);
        search_icon.setImageDrawable(null);
        searchText.setTypeface(typeface);
        // Filtering is wired here because the SearchView exists only after the menu is inflated.
        search(searchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.refresh_item)
        {
            Refresh();
        }
        return super.onOptionsItemSelected(item);
    }

    void Refresh()
    {
        // Cancels a request still in flight before the list is reset, so a late page from the old
        // load is not appended to the new one.
        cancelPendingPageCalls();

        // Detaching the adapter first lets the lists be cleared without the RecyclerView reading
        // items that have been removed.
        recycler_view.setAdapter(null);
        refresh.setEnabled(false); searchText.setText("");
        period_spinner.setEnabled(false);
        show_card.setEnabled(false);
        from_date.setEnabled(false);
        to_date.setEnabled(false);
        if(detailed_category_month_sale != null)
        {
            detailed_category_month_sale.clear();
        }

        if(detailed_category_month_sale1 != null )
        {
            detailed_category_month_sale1.clear();
        }

        refresh.setEnabled(false);
        // Resets paging so the next answer is handled as a fresh first page with the current
        // from/to range.
        first_time          = true;
        page                = 1;
        data_loaded         = false;
        connection_failed   = false;

        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);

        // With no network the list stays empty and only a toast is shown. Refresh is enabled again
        // so the user can retry.
        boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
        if(connected)
        {
            progress_bar.setVisibility(View.VISIBLE);
            // The refresh item stays disabled until a result callback enables it again.
            calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from, to, page);
        }
        else
        {
            if(getActivity() != null)
            {
                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                msg.setSpan(new CustomTypefaceSpan("", typeface),0,msg.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            }
            refresh.setEnabled(true);
        }
    }

    private void search(SearchView searchView)
    {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                // An adapter exists only after a non-empty first page, so filtering is skipped
                // while the list is empty or not yet loaded.
                if(detailed_category_month_sale != null && detailed_category_month_sale.size() != 0)
                {
                    adapter.getFilter().filter(s);
                }

                return true;
            }
        });
    }

    private void setDetailedCategory()
    {
        period_spinner  = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));
        from_date       = (TextView)view.findViewById(R.id.from_date);
        to_date         = (TextView)view.findViewById(R.id.to_date);
        show_card       = (CardView)view.findViewById(R.id.show);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show_card.setOnClickListener(this);
        period_layout = (LinearLayout)view.findViewById(R.id.period_layout);
        // Both branches differ only in the adapter. In the with_custom adapter, position 0 is the
        // range from the arguments and position 1 is the full range, which
        // CategorySoldPeriodSpinnerWithCustom relies on.
        if(with_custom)
        {
            period_adapter = new CollapseCode().InitializePeriodAdapterWithCustom(getActivity());
            period_spinner.setAdapter(period_adapter);
            // Selecting position 0 lets the spinner listener run the first load of this fragment;
            // nothing else in onCreateView starts one.
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }
        else
        {
            period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
            period_spinner.setAdapter(period_adapter);
            period_spinner.setSelection(0);
            period_spinner.setOnItemSelectedListener(this);
        }
        category_name_text  = (TextView)view.findViewById(R.id.category_name_text);
        recycler_view       = (RecyclerView)view.findViewById(R.id.recycler_view);
        retry_layout        = (RelativeLayout)view.findViewById(R.id.retry_layout);
        retry_layout.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Any touch on the list hides the keyboard that the search field may have opened.
        recycler_view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                InputMethodManager input_method = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                input_method.hideSoftInputFromWindow(container.getWindowToken(), 0);
                // Returning false lets the RecyclerView still handle the touch, so scrolling keeps
                // working.
                return false;
            }
        });
        category_name_text.setText(category_name);
        progress_bar    = (ProgressBar)view.findViewById(R.id.progress_bar);
        net_fail        = (LinearLayout)view.findViewById(R.id.net_fail);
        no_data         = (LinearLayout)view.findViewById(R.id.no_data);
        net_fail.setOnClickListener(this);
    }

    @Override
    public void passDetailedCategoryMonthSale( ArrayList<DetailedCategorySalePurchaseModel> month_sale, String state)
    {
        // Inputs are enabled again on every answer, success or failure, since each request path
        // disables them before calling the service.
        progress_bar.setVisibility(View.GONE);
        this.state              = state;
        detailed_category_month_sale1 = month_sale;
        show_card.setEnabled(true);
        period_spinner.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);
        // Only "unsuccess" and "failed" count as errors. Any other state is treated as data, and
        // page advancing in getRestDetailedCategoryData further requires "success".
        if(state.equals("unsuccess") || state.equals("failed"))
        {
            showRetryLayout();
        }
        else
        {
            // first_time picks between building the adapter and appending to it. Each range change
            // or reload sets it back to true.
            if(first_time)
            {
                setDetailed_category_dataFirstTime();
            }
            else
            {
                setDetailedCategoryData();
            }
        }
    }

    /**
     * Marks the failure so the scroll listener shows no spinner. The retry layout's click then
     * re-requests the same page.
     */
    private void showRetryLayout()
    {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed   = true;
        if(menu_inflated)
        {
            refresh.setEnabled(true);
        }
    }

    private void setDetailedCategoryData()
    {
        // Handles a later page. Fewer than 15 rows means it is the last one; exactly 15 or more
        // means another page is fetched right away.
        if(detailed_category_month_sale1.size() == 0)
        {
            data_loaded = true;
            if(menu_inflated)
            {
                refresh.setEnabled(true);
            }
        }
        else if(detailed_category_month_sale1.size() < 15)
        {
            // The start index is taken before addAll so the insert notice matches the new rows.
            // With 15 rows shown and a batch of 8, rows 15 to 22 are reported.
            int start = detailed_category_month_sale.size();
            detailed_category_month_sale.addAll(detailed_category_month_sale1);
            data_loaded         = true;
            adapter.notifyItemRangeInserted(start, detailed_category_month_sale1.size());
            if(menu_inflated)
            {
                refresh.setEnabled(true);
            }
        }
        else
        {
            int start = detailed_category_month_sale.size();
            detailed_category_month_sale.addAll(detailed_category_month_sale1);
            adapter.notifyItemRangeInserted(start, detailed_category_month_sale1.size());
            // Chains the next request without waiting for a scroll. A range with 40 rows loads as
            // pages of 15, 15 and 10, and data_loaded is set on the third.
            getRestDetailedCategoryData();
        }
    }

    private void setDetailed_category_dataFirstTime()
    {
        first_time  = false;
        // The first batch becomes the displayed list itself, and later batches are appended into
        // it.
        detailed_category_month_sale = detailed_category_month_sale1;
        if(detailed_category_month_sale.size() != 0)
        {
            // A new adapter is built only for a non-empty first page. An empty one shows the
            // no-data view and leaves the adapter null, which the search filter checks for.
            adapter = new DetailedCategoryAdapter(detailed_category_month_sale,"detailed_category_month_sale",getActivity(),
                    currency);
            recycler_view.setAdapter(adapter);
            // A new scroll listener is added on every first load. Its onLoadMore only shows the
            // progress bar, because the pages are already fetched by the chain in
            // getRestDetailedCategoryData.
            recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager)
            {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
                {
                    if(!data_loaded && !connection_failed)
                    {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A first page shorter than 15 rows is the whole result, so loading ends here.
            // Otherwise the chain of page requests starts.
            if(detailed_category_month_sale.size() < 15)
            {
                data_loaded = true;
                if(menu_inflated)
                {
                    refresh.setEnabled(true);
                }
                progress_bar.setVisibility(View.GONE);
            }
            else
            {
                getRestDetailedCategoryData();
            }
        }
        else if(detailed_category_month_sale.size() == 0)
        {
            data_loaded     = true;
            no_data.setVisibility(View.VISIBLE);
            if(menu_inflated)
            {
                refresh.setEnabled(true);
            }
        }
    }

    private void getRestDetailedCategoryData()
    {
        // After a success the page number is advanced before sending. After a failure the same
        // page is sent again, so a retry does not skip rows.
        if(this.state.equals("success"))
        {
            calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from, to, ++page);
        }
        else
        {
            calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from, to, page);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Retained instances get this callback instead of being rebuilt. Landscape hides the
        // period and date row, and portrait shows it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            period_layout.setVisibility(View.GONE);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            period_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.from_date:
            {
                // The dialog is not modal for this code, so flag_date is already set by the time
                // onDateSet runs.
                datepickerdialog.show();
                flag_date  = 0;
                break;
            }

            case R.id.net_fail:
            {
                // Retries the failed first load from page 1 with the current from/to. first_time
                // is not changed here.
                boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
                if(connected)
                {
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    net_fail.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    // Page is reset because the network-failure view only appears when a range
                    // load could not start.
                    page = 1;
                    calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from, to, page);
                }
                else
                {
                    if(getActivity() != null)
                    {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case R.id.retry_layout:
            {
                // Retries after a failed page. getRestDetailedCategoryData resends the same page,
                // because the stored state is not "success".
                boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
                if(connected)
                {
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    show_card.setEnabled(false);
                    period_spinner.setEnabled(false);
                    retry_layout.setVisibility(View.GONE);
                    connection_failed   = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    getRestDetailedCategoryData();
                }
                else
                {
                    if(getActivity() != null)
                    {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case R.id.to_date:
            {

                datepickerdialog.show();
                flag_date   = 1;
                break;
            }

            case R.id.show:
            {
                // Applies the picked dates to this tab and then to both sibling tabs.
                showButton();

                break;
            }
        }
    }

    /**
     * Cancels a page request still in flight, so its late answer is not taken as the first page
     * of a new range.
     */
    private void cancelPendingPageCalls() {
        if (CallingOrangeService.month_sale_call != null)
            CallingOrangeService.month_sale_call.cancel();
    }

    /**
     * Reloads this tab using the text in the date fields. After 500 ms it pushes the same text to
     * both sibling tabs through their anotherShowButton.
     */
    public void showButton()
    {
        page        = 1;
        cancelPendingPageCalls();
        first_time  = true;
        // Resets the list and every status view before the network check, so the no-network view
        // replaces whatever was shown.
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
        if(connected)
        {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            // The range is read from the field text. onDateSet has already copied picked dates
            // into from/to, so both hold the same range.
            calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from_date.getText().toString(),
                    to_date.getText().toString(), page);
        }
        else
        {
            net_fail.setVisibility(View.VISIBLE);
        }

        // The delay runs even without a network, so sibling tabs still get the range and show
        // their own network state.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                TCategoryTransactionsFragment.getInstance().anotherShowButton(from_date.getText().toString(),
                        to_date.getText().toString());
                TCategoryPurchasedFragment.getInstance().anotherShowButton(from_date.getText().toString(),
                        to_date.getText().toString());
            }
        },500);
    }

    /**
     * Entry point for sibling tabs: it applies their range to this tab and reloads it. Unlike
     * showButton it stores the range in from/to and does not pass it on to other tabs.
     */
    public void anotherShowButton(String another_from, String another_to)
    {
        page        = 1;
        cancelPendingPageCalls();
        first_time  = true;
        // recycler_view can be null when the view of this instance has not been created yet. In
        // that case nothing is applied here.
        if(recycler_view == null)
        {
            return;
        }
        recycler_view.setAdapter(null);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        net_fail.setVisibility(View.GONE);
        // The fields are updated too, so a later showButton on this tab sends the synced range.
        from_date.setText(another_from);
        to_date.setText(another_to);
        from        = another_from;
        to          = another_to;
        boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
        if(connected)
        {
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            show_card.setEnabled(false);
            period_spinner.setEnabled(false);
            progress_bar.setVisibility(View.VISIBLE);
            calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, another_from,
                    another_to, page);
        }
        else
        {
            net_fail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a min/max date answer. On success it sets the range from the first element and loads
     * page 1; on failure it restores the previous spinner position and shows a toast.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> installment_date, String state)
    {
        this.date_data  = date_data;
        this.state      = state;
        if(state.equals("success"))
        {
            // A null max date falls back to the end of the year ten years ahead. An empty string
            // leaves the previous to value unchanged.
            if(date_data.get(0).getMax_dt() != null)
            {
                if(!date_data.get(0).getMax_dt().equals(""))
                {
                    // The first 10 characters keep only the yyyy-MM-dd part, so the value must be
                    // at least 10 characters long.
                    to = date_data.get(0).getMax_dt().substring(0,10).trim();
                    to_date.setText(to);
                }
            }
            else
            {
                Calendar calendar       = Calendar.getInstance();
                current_year            = calendar.get(Calendar.YEAR);
                current_year            += 10;
                to                      = current_year + "-12-31";
                to_date.setText(to);
            }

            // A null min date falls back to the same fixed start date the full-range choice uses.
            // An empty string keeps the old from value.
            if(date_data.get(0).getMin_dt() != null)
            {
                if(!date_data.get(0).getMin_dt().equals(""))
                {
                    from    = date_data.get(0).getMin_dt().substring(0,10).trim();
                    from_date.setText(from);
                }
            }
            else
            {
                from    = "2008-01-01";
                from_date.setText(from);
            }

            net_fail.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            page    = 1;
            // Page 1 is sent directly. first_time is not reset here, so the answer is handled
            // according to its current value.
            calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from, to,1);
        }
        else
        {
            // Restoring the spinner fires onItemSelected again unless the position is unchanged,
            // which reloads that period's range.
            progress_bar.setVisibility(View.GONE);
            period_spinner.setSelection(period_index);
            if(getActivity() != null)
            {
                msg = new SpannableString(getResources().getString(R.string.failed));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only updates the field and from/to. Nothing is loaded until the show card is tapped.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        // The month from the picker is zero-based, the same as Calendar.MONTH, so it is stored
        // without adjustment.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if(flag_date == 0)
        {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from                = from_date.getText().toString();
        }
        else
        {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to                  = to_date.getText().toString();
        }
    }

    /**
     * Any period choice cancels the in-flight call, clears the list and resets paging before the
     * period helper sets the range and loads page 1.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        Spinner spinner = (Spinner)parent;
        if(spinner.getId() == R.id.period_spinner)
        {
            this.position = position;
            period_spinner.setEnabled(false);
            show_card.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            cancelPendingPageCalls();
            first_time  = true;
            // The adapter is detached so the old rows vanish while the new range loads.
            recycler_view.setAdapter(null);
            page        = 1;
            net_fail.setVisibility(View.GONE);
            retry_layout.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            // The item's text is what CollapseCode.setPeriod turns into a from/to pair.
            period  = parent.getItemAtPosition(position).toString();
            if(with_custom)
            {
                CategorySoldPeriodSpinnerWithCustom(position, period);
            }
            else
            {
                CategorySoldPeriodSpinner(position, period);
            }

            // The sibling tabs receive the same spinner position after 500 ms.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    setAnotherPeriodSpinner();
                }
            }, 500);
        }
    }

    /**
     * Uses getInstance, so a sibling that has no view yet is skipped by the null check in its
     * setPeriodSpinner.
     */
    private void setAnotherPeriodSpinner()
    {
        TCategoryTransactionsFragment.getInstance().setPeriodSpinner(position);
        TCategoryPurchasedFragment.getInstance().setPeriodSpinner(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    /**
     * Handles the preset spinner. Position 0 is the full range, from the fixed start to the end of
     * the current year plus ten (in year Y, that gives (Y+10)-12-31). Any other position asks
     * setPeriod for a two-element from/to array.
     */
    private void CategorySoldPeriodSpinner(int position, String period)
    {
        // Only non-zero positions are stored in period_index, so a failed passDate returns to the
        // last preset period chosen.
        if(position != 0)
        {
            period_index        = position;
            Date                = new CollapseCode().setPeriod(period, getActivity());
            from                = Date[0];
            to                  = Date[1];
            from_date.setText(from);
            to_date.setText(to);
            boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
            if(connected)
            {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from,
                        to, page);
            }
            else
            {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            from    = "2008-01-01";
            from_date.setText(from);
            Calendar calendar       = Calendar.getInstance();
            current_year            = calendar.get(Calendar.YEAR);
            current_year            += 10;
            to                      = current_year + "-12-31";
            to_date.setText(to);
            // from is set again to the same value, so the request always starts at the fixed date.
            from                = "2008-01-01";
            boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
            if(connected)
            {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from,
                        to, page);
            }
            else
            {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles the custom spinner. Position 0 restores the range passed at creation, position 1 is
     * the full range, and higher positions map through setPeriod the same way as the preset
     * spinner.
     */
    private void CategorySoldPeriodSpinnerWithCustom(int position, String period)
    {
        if(position == 0 || position == 1)
        {
            if(position == 0)
            {
                // Position 0 is stored so that a failed passDate falls back to the range from the
                // arguments.
                this.period_index   = position;
                from_date.setText(custom_from);
                to_date.setText(custom_to);
                from                = custom_from;
                to                  = custom_to;
                boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
                if(connected)
                {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from,
                            to, page);
                }
                else
                {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
            else if(position == 1)
            {
                // Position 1 does not update period_index, so a later failed passDate restores the
                // position chosen before it.
                from_date.setText("2008-01-01");
                from        = "2008-01-01";
                Calendar calendar       = Calendar.getInstance();
                current_year            = calendar.get(Calendar.YEAR);
                current_year            += 10;
                to                      = current_year + "-12-31";
                to_date.setText(to);
                boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
                if(connected)
                {
                    progress_bar.setVisibility(View.VISIBLE);
                    calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from,
                            to, page);
                }
                else
                {
                    net_fail.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            // Same as a non-zero preset: setPeriod gives from in element 0 and to in element 1.
            this.period_index   = position;
            Date                = new CollapseCode().setPeriod(period, getActivity());
            from                = Date[0];
            to                  = Date[1];
            from_date.setText(from);
            to_date.setText(to);
            boolean connected   = new CollapseCode().isNetworkAvailable(getActivity());
            if(connected)
            {
                progress_bar.setVisibility(View.VISIBLE);
                calling_orange_service.getDetailedCategoryMonthSale(ip, db, category_id, from,
                        to, page);
            }
            else
            {
                net_fail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the shared instance, creating one with no arguments and no view if none exists.
     * Callers must expect its view fields to be null until onCreateView runs.
     */
    public static TCategorySoldFragment getInstance()
    {
        if(fragment == null)
        {
            fragment = new TCategorySoldFragment();
        }

        return fragment;
    }

    /**
     * Called by sibling tabs. The null check skips instances whose view has not been created yet.
     * When the position changes, the selection fires onItemSelected and reloads this tab.
     */
    public void setPeriodSpinner(int position)
    {
        if(period_spinner != null)
        {
            period_spinner.setSelection(position);
        }
    }

}
