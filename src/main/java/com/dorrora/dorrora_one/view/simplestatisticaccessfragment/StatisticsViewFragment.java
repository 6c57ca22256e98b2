/*
 * Shows summary statistics for one of four report kinds, picked by the "layout_name" argument: a
 * single category, a customer, a supplier, or per-branch notification counts. For the first three,
 * a date range (a preset period, "all time", or two picked dates) is sent through
 * CallingOrangeService, whose callbacks store the returned lists in fields and fill the text
 * views, writing numbers with the "#.##" pattern and showing negative amounts as " [ x ] ".
 * Tapping a summary card opens a detail screen with the same connection values and range, unless
 * the card's count reads as zero, in which case a "no data" toast appears. Notification mode runs
 * an alarm action in the background, then loads the branch list and fills the counts from the
 * local DorroraDB for the selected branch. All handlers share the mode flags, the from/to and
 * installment ranges, and the last response status in state, so the order of setup, request and
 * callback matters.
 */
package com.dorrora.dorrora_one.view.simplestatisticaccessfragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.alarmmanager.AlarmAction;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.alarmmanager.TotalNewNotifications;
import com.dorrora.dorrora_one.categorymodels.StatisticsCategoryModel;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.StatisticCustomerModel;
import com.dorrora.dorrora_one.model.StatisticSuppModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.tabbed.SuperDetailedTabbedScreen;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superdetailedreportscreen.SuperDetailedReportScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The fragment is its own listener for clicks, spinner selections, picked dates and
 * pull-to-refresh, and it also receives the service callbacks (PassStatisticCategoryData,
 * passStatisticsCustomerData, passStatisticsSuppData, passDate, PassBranchData), which it takes
 * through BaseFragment. Only the views that belong to the inflated report layout are looked up, so
 * any field for another mode stays null.
 */
public class StatisticsViewFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener,
        SwipeRefreshLayout.OnRefreshListener{
    View view;
    Bundle bundle;
    Typeface typeface;
    /**
     * lang starts as the device language but is replaced by the stored user value when logged in;
     * currency is the label written next to every money amount and stays null when no logged-in
     * value applies.
     */
    String lang,currency;

    /**
     * Set to this fragment in onCreateView; the same object is also passed to
     * CallingOrangeService, so responses come back through the overridden pass methods below.
     */
    PassDataInterface passDataInterface;
    /**
     * ip and db come from the arguments and go unchanged into every request and every
     * detail-screen intent. from and to hold the current main range as yyyy-MM-dd text and are
     * rewritten by the period spinner, the date picker and the all-time logic.
     */
    String ip,db,report_name,from,to,category_name,supp_name,category_code,customer_name;
    /**
     * Read with a default of 0 when the argument is absent. branch_id is also rewritten from the
     * branch spinner in notification mode.
     */
    int category_id,customer_id,branch_id,supp_id;

    DorroraDB dorroraDB;

    TextView category_name_text,category_code_text,currency_text,category_balance_text,
             credit_limit_text,category_number_text,category_quantity_text,cash_text,
             total_invoices_discount_text,out_standing_invoice_text,
             out_standing_invoice_cash_text,currency_text1,purchase_invoices_number_text,
            cash_receipt_num_text,cash_receipt_text,
            installment_cash_text,installment_text,
            cash_receipt_amount_text,
            installment_cash_amount_text,supp_name_text,supp_code_text,customer_name_text,
            customer_code_text,tax_num_text,sale_invoices_number_text,return_invoices_number_text,
            category_cost_text,
            category_cost_currency,
            currency_text2,currency_text3,currency_text4,currency_text5, total_earn_text,number_of_transaction_text,quantity_purchase_text,
            total_sale_money_text,total_purchase_money_text,total_sale_text,category_currency_text2,recession_cate_number_text,
            minimum_cate_number_text,maximum_cate_number_text,expiration_cate_number_text,negative_balance_cate_number_text,
            new_recession_cate_number_text,new_maximum_cate_number_text,new_minimum_cate_number_text,new_expiration_cate_number_text,
            new_negative_balance_cate_number_text,supp_category_number_text,supp_category_quantity_text,
            supp_cash_text,supp_currency_text,supp_return_invoices_number_text,
            supp_total_invoice_discount_text,supp_currency_text1,supp_out_standing_invoice_text,supp_out_standing_invoice_cash_text,
            supp_currency_text2,supp_cash_receipt_num_text,supp_cash_receipt_amount_text,supp_currency_text3,supp_installment_cash_text,
            supp_installment_cash_amount_text,supp_currency_text4,supp_tax_num_text,supp_credit_limit_text,total_earning_from_category,
            total_sale_head,total_purchase_head,num_of_trans_head;

    LinearLayout  cash_layout,earn_layout,customer_category_layout,invoices_layout,
            supp_cash_layout,supp_invoices_layout,supp_category_layout,recession_layout,minimum_layout,
            maximum_layout,expiration_layout,negative_balance_layout,category_layout,
            saled_layout,purchased_layout,transaction_layout,category_earn_layout;
    LinearLayout total_statistic_layout;
    LinearLayout net_fail,no_data;

    /**
     * One service instance per fragment, created in onCreateView before the layout setup methods
     * run, so every later request goes through it.
     */
    CallingOrangeService calling_orange_service;

    ProgressBar progress_bar;
    SwipeRefreshLayout swipe_refresh;

    /**
     * Customer lists from passStatisticsCustomerData; only index 0 of each list is ever read, and
     * an empty list makes its fields show "0".
     */
    ArrayList<StatisticCustomerModel> cust_tax_credit,cust_categories,cust_refund_invoices,cust_sale_invoices_discount_cash,
                  out_standing_invoices_cash,cash_receipts_number_cash,installments_number_cash,profit_from_cust;
    /**
     * Supplier lists from passStatisticsSuppData, read the same way as the customer lists: first
     * row only, "0" when empty.
     */
    ArrayList<StatisticSuppModel> supp_tax_credit,supp_categories,supp_refund_invoices,supp_purchase_invoices_discount_cash,
                    supp_out_standing_invoices_cash,supp_receipt_paid_number_cash,supp_installments_number_cash;
    /**
     * Category lists from PassStatisticCategoryData, first row only, with "0" shown for any empty
     * list.
     */
    ArrayList<StatisticsCategoryModel> category_cost,monthly_category_total_sale,monthly_category_num_trans,monthly_category_total_purchase,category_profit;

    /**
     * Status string of the most recent callback of any kind. The response setters treat "failed"
     * and "unsuccess" as errors and any other value as data to show; passDate and
     * setBranchDataResponse also test for "success".
     */
    String state;

    CustomSearchableSpinner period_spinner,branch_spinner;
    ArrayAdapter<String> period_adapter;
    ArrayAdapter<BranchDataModel> branch_adapter;
    /**
     * The label of the chosen preset period, passed to CollapseCode.setPeriod to get its date
     * bounds; period_index keeps its position.
     */
    String period;
    int period_index;
    /**
     * Holds the two bounds returned by setPeriod: index 0 becomes from and index 1 becomes to.
     */
    String[] Date;
    int current_year;

    /**
     * Separate installment range sent to the customer and supplier requests and to their cash
     * detail screens. It copies from/to for presets and the show button, and comes from the
     * server's date rows in all-time mode.
     */
    String installment_from_dt,installment_to_dt;
    /**
     * spinner_inflated turns true once a branch list arrives with "success", and onResume needs it
     * before it reads branch_data. all_date_called turns true after the first successful all-time
     * date lookup, so later all-time picks reuse installment_date instead of asking again.
     */
    boolean spinner_inflated,all_date_called;

    DatePickerDialog datepickerdialog;
    TextView from_date,to_date,installment_from_date,installment_to_date;
    /**
     * Rows from passDate. The all-time logic reads only installment_date.get(0), so it needs at
     * least one row once all_date_called is true.
     */
    ArrayList<DateModel> date_data,installment_date;
    CardView show;
    /**
     * One calendar shared by the dialog's start date and onDateSet, which overwrites its fields
     * with each pick.
     */
    Calendar myCalendar = Calendar.getInstance();
    SimpleDateFormat sdf;
    String myFormat;
    /**
     * 0 means the next picked date goes to from, 1 means it goes to to; set by the from_date and
     * to_date clicks.
     */
    int flag_date;
    SpannableString msg;

    NestedScrollView nested_scroll;

    /**
     * Shared intent field: the click cases and goCategoryTabbedScreen build it here, then
     * startActivity(i) is called on it.
     */
    Intent i;
    String cust_supp_code;

    ArrayList<BranchDataModel> branch_data;
    /**
     * Starts as an empty list so the first clear() in onItemSelected has something to act on;
     * later replaced by the list from the local database.
     */
    ArrayList<TotalNewNotifications> total_new_notifications=new ArrayList<>();

    /**
     * onCreateView sets at most one of these from the report name, and every handler branches on
     * them to choose the request or the views to update.
     */
    boolean categories_review,customer_review,supplier_review,notification_review;
    SharedPreference shared_preference;

    HashMap<String, Object> user;
    SpannableString toast_msg;
    /**
     * Position of the last branch picked; onResume uses it to reload counts for the same branch
     * after returning from a detail screen.
     */
    int branch_selection;

    /**
     * Attaches a key listener to the root view so the hardware back key cancels pending requests
     * before the screen closes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view gets key events only while it has focus, so the root is made focusable in touch
        // mode and asked for focus; without this the listener would not see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacting only to ACTION_DOWN keeps one back press from running the block twice,
                // once for down and once for up.
                if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                    //this is the back button
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Each of the five shared request handles held on CallingOrangeService is
                        // cancelled if it has been set, covering the date, branch, category,
                        // customer and supplier requests this screen can start.
                        if (CallingOrangeService.date_returnCall != null) {
                            CallingOrangeService.date_returnCall.cancel();
                        }
                        if (CallingOrangeService.call_branch != null) {
                            CallingOrangeService.call_branch.cancel();
                        }
                        if (CallingOrangeService.statistics_category_call != null) {
                            CallingOrangeService.statistics_category_call.cancel();
                        }
                        if (CallingOrangeService.statistic_cust_returnCall != null) {
                            CallingOrangeService.statistic_cust_returnCall.cancel();
                        }
                        if (CallingOrangeService.statistic_supp_data_call != null) {
                            CallingOrangeService.statistic_supp_data_call.cancel();
                        }

                        // Returning true marks the back press as consumed, so only the activity's
                        // own onBackPressed handles it.
                        getActivity().onBackPressed();
                        return true;
                    }

                }
                // Any other key or action is left for normal handling.
                return false;
            }
        });
    }


    /**
     * Reads the arguments, picks the layout for the report kind and wires it, then prepares the
     * date picker and its format. If there are no arguments or the report name matches no case,
     * view stays null and null is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        bundle = this.getArguments();
          shared_preference = new SharedPreference(getActivity().getApplicationContext());

        // Device language as the starting value; the logged-in branch below replaces it.
        lang = Locale.getDefault().getLanguage();

        // The font is loaded once and reused for every toast message via CustomTypefaceSpan.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        dorroraDB = DorroraDB.getInstance(getActivity());

        // When logged in, lang is replaced by the value stored under the key "ar", and the
        // currency label is taken from the key "Egp" when lang is "ar" or "Egpp" when it is "en".
        // Any other language leaves currency unset.
        if (shared_preference.Loged_In()) {
            user = shared_preference.getUserData();
            lang = (String) user.get("ar");
            if (lang.equals("ar")) {
                currency = (String) user.get("Egp");

            } else if (lang.equals("en")) {
                currency = (String) user.get("Egpp");
            }
        }


        // All request inputs come from the arguments; the string values are null when absent and
        // the ints fall back to 0.
        if (bundle != null) {
            report_name = bundle.getString("layout_name");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            from = bundle.getString("from");
            to = bundle.getString("to");
            category_name = bundle.getString("category_name");
            category_id=bundle.getInt("category_id",0);
            category_code=bundle.getString("category_code");
            customer_name = bundle.getString("customer_name");
            supp_name = bundle.getString("supp_name");
            customer_id = bundle.getInt("customer_id",0);
            branch_id = bundle.getInt("branch_id", 0);
            supp_id = bundle.getInt("supp_id", 0);
            cust_supp_code = bundle.getString("cust_supp_code");
            passDataInterface=this;
            // The service has to exist before the setup methods run, because
            // setNotificationsReview can start a load that ends in a service call.
            calling_orange_service = new CallingOrangeService(StatisticsViewFragment.this);
            // Each case sets its mode flag before inflating, because the setup method it calls and
            // every later handler read the flags.
            switch (report_name) {
                case "statistics_category_report":
                    categories_review=true;
                    view=inflater.inflate(R.layout.statistics_category_review, container, false);
                    setCategoryReview();
                    break;
                case "statistics_customer_report":
                    customer_review=true;
                    view=inflater.inflate(R.layout.statistic_customer_review, container, false);
                    setCustomerReview();
                    break;
                case "statistics_supplier_report":
                    supplier_review=true;
                    view=inflater.inflate(R.layout.statistic_supp_review, container, false);
                    setSuppReview();
                    break;
                case "statistics_notifications":
                    notification_review=true;
                    view=inflater.inflate(R.layout.statistic_notification, container, false);
                    setNotificationsReview();
                    break;
            }

        }

        // Built with today's date from myCalendar. The same dialog serves both the from and to
        // fields, and flag_date tells onDateSet which one to fill.
        datepickerdialog = new DatePickerDialog(getActivity(), StatisticsViewFragment.this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device locale is, so picked dates match
        // the yyyy-MM-dd text sent to the server.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        return view;
    }

    /**
     * Sets up notification mode: uses the activity's refresh layout and hides its toolbar, wires
     * the five count cards, and starts the first load if the network is up.
     */
    private void setNotificationsReview() {

        // The refresh layout and toolbar belong to the hosting activity, not this fragment's
        // layout, so they are found through getActivity().
        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(StatisticsViewFragment.this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.foreground);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(getActivity().getString(R.string.close));


        nested_scroll = view.findViewById(R.id.nested_scroll);

        // The minimum card uses the id minimum_maximum_layout, and onClick matches that id for the
        // "minimum" report.
        minimum_layout = view.findViewById(R.id.minimum_maximum_layout);
        maximum_layout = view.findViewById(R.id.maximum_layout);
        recession_layout = view.findViewById(R.id.recession_layout);
        expiration_layout = view.findViewById(R.id.expiration_layout);
        negative_balance_layout = view.findViewById(R.id.negative_balance_layout);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);

        minimum_cate_number_text = view.findViewById(R.id.minimum_cate_number_text);
        new_minimum_cate_number_text = view.findViewById(R.id.new_minimum_cate_number_text);
        maximum_cate_number_text = view.findViewById(R.id.maximum_cate_number_text);
        new_maximum_cate_number_text = view.findViewById(R.id.new_maximum_cate_number_text);
        recession_cate_number_text = view.findViewById(R.id.recession_cate_number_text);
        new_recession_cate_number_text = view.findViewById(R.id.new_recession_cate_number_text);
        expiration_cate_number_text = view.findViewById(R.id.expiration_cate_number_text);
        new_expiration_cate_number_text = view.findViewById(R.id.new_expiration_cate_number_text);
        negative_balance_cate_number_text = view.findViewById(R.id.negative_balance_cate_number_text);
        new_negative_balance_cate_number_text = view.findViewById(R.id.new_negative_balance_cate_number_text);

        branch_spinner.setOnItemSelectedListener(StatisticsViewFragment.this);
        minimum_layout.setOnClickListener(StatisticsViewFragment.this);
        maximum_layout.setOnClickListener(StatisticsViewFragment.this);
        recession_layout.setOnClickListener(StatisticsViewFragment.this);
        expiration_layout.setOnClickListener(StatisticsViewFragment.this);
        negative_balance_layout.setOnClickListener(StatisticsViewFragment.this);
        net_fail.setOnClickListener(StatisticsViewFragment.this);

        // When online, the async task refreshes alarms and then asks for the branch list; the
        // counts appear only after a branch is selected from that list. When offline, only the
        // retry view is shown.
        if (new CollapseCode().isNetworkAvailable(getActivity())) {
            DorroraAsyncTask dorrora= new DorroraAsyncTask();
            dorrora.execute();


        } else {
            net_fail.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Sets up supplier mode: date fields, show button, period spinner, the three tappable cards
     * and all the supplier value views. No request is made here; the first one comes from the
     * period spinner's selection callback.
     */
    private void setSuppReview() {

        progress_bar = view.findViewById(R.id.progress_bar);
        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(StatisticsViewFragment.this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.foreground);
        swipe_refresh.setEnabled(true);


        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        from_date.setOnClickListener(StatisticsViewFragment.this);
        to_date.setOnClickListener(StatisticsViewFragment.this);

        show = view.findViewById(R.id.show);
        show.setOnClickListener(StatisticsViewFragment.this);

        period_spinner = view.findViewById(R.id.period_spinner);
        // CollapseCode builds the period choices; position 0 is treated in onItemSelected as the
        // all-time choice and every other position as a preset.
        period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
        period_spinner.setAdapter(period_adapter);
        // The platform Spinner reports its initial selection once it is laid out, so setting
        // position 0 here leads to the all-time branch of onItemSelected running on first display.
        period_spinner.setSelection(0);
        period_spinner.setOnItemSelectedListener(StatisticsViewFragment.this);

        supp_category_layout = view.findViewById(R.id.supp_category_layout);
        supp_invoices_layout = view.findViewById(R.id.supp_invoices_layout);
        supp_cash_layout = view.findViewById(R.id.supp_cash_layout);
        supp_category_layout.setOnClickListener(StatisticsViewFragment.this);
        supp_invoices_layout.setOnClickListener(StatisticsViewFragment.this);
        supp_cash_layout.setOnClickListener(StatisticsViewFragment.this);

        supp_name_text = view.findViewById(R.id.supp_name_text);
        // The name comes straight from the arguments; the supplier code is written later, in
        // setStatisticSuppDataResponse.
        supp_name_text.setText(supp_name);

        supp_code_text = view.findViewById(R.id.supp_code_text);
        supp_tax_num_text = view.findViewById(R.id.supp_tax_num_text);
        supp_credit_limit_text = view.findViewById(R.id.supp_credit_limit_text);

        // These fields only display the installment range; the values sent to requests are
        // installment_from_dt and installment_to_dt.
        installment_from_date=view.findViewById(R.id.installment_from_date);
        installment_to_date=view.findViewById(R.id.installment_to_date);

        total_statistic_layout = view.findViewById(R.id.total_statistic_layout);

        supp_category_number_text=view.findViewById(R.id.supp_category_number_text);
        supp_category_quantity_text=view.findViewById(R.id.supp_category_quantity_text);
        supp_cash_text=view.findViewById(R.id.supp_cash_text);
        supp_currency_text=view.findViewById(R.id.supp_currency_text);
        purchase_invoices_number_text=view.findViewById(R.id.purchase_invoices_number_text);
        supp_return_invoices_number_text=view.findViewById(R.id.supp_return_invoices_number_text);
        supp_total_invoice_discount_text=view.findViewById(R.id.supp_total_invoice_discount_text);
        supp_currency_text1=view.findViewById(R.id.supp_currency_text1);
        supp_out_standing_invoice_text=view.findViewById(R.id.supp_out_standing_invoice_text);
        supp_out_standing_invoice_cash_text=view.findViewById(R.id.supp_out_standing_invoice_cash_text);
        supp_currency_text2=view.findViewById(R.id.supp_currency_text2);
        supp_cash_receipt_num_text=view.findViewById(R.id.supp_cash_receipt_num_text);
        supp_cash_receipt_amount_text=view.findViewById(R.id.supp_cash_receipt_amount_text);
        supp_currency_text3=view.findViewById(R.id.supp_currency_text3);
        supp_installment_cash_text=view.findViewById(R.id.supp_installment_cash_text);
        supp_installment_cash_amount_text=view.findViewById(R.id.supp_installment_cash_amount_text);
        supp_currency_text4=view.findViewById(R.id.supp_currency_text4);

        nested_scroll = view.findViewById(R.id.nested_scroll);
        net_fail= view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(StatisticsViewFragment.this);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));


    }

    /**
     * Sets up customer mode the same way as supplier mode, with a fourth card for profit and six
     * currency labels. The name and code are shown at once from the arguments; the figures arrive
     * through setCustStatisticResponse.
     */
    private void setCustomerReview() {

        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(StatisticsViewFragment.this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.foreground);
        swipe_refresh.setEnabled(true);


        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        from_date.setOnClickListener(StatisticsViewFragment.this);
        to_date.setOnClickListener(StatisticsViewFragment.this);

        show = view.findViewById(R.id.show);
        show.setOnClickListener(StatisticsViewFragment.this);

        installment_from_date=view.findViewById(R.id.installment_from_date);
        installment_to_date=view.findViewById(R.id.installment_to_date);

        total_statistic_layout = view.findViewById(R.id.total_statistic_layout);

        customer_name_text = view.findViewById(R.id.customer_name_text);
        customer_name_text.setText(customer_name);

        customer_code_text = view.findViewById(R.id.customer_code_text);
        // The customer code is taken from cust_supp_code, the same argument the supplier screen
        // uses for its code.
        customer_code_text.setText(cust_supp_code);

        customer_category_layout = view.findViewById(R.id.customer_category_layout);
        invoices_layout = view.findViewById(R.id.invoices_layout);
        cash_layout = view.findViewById(R.id.cash_layout);
        earn_layout = view.findViewById(R.id.earn_layout);

        currency_text=view.findViewById(R.id.currency_text);
        currency_text1=view.findViewById(R.id.currency_text1);
        currency_text2=view.findViewById(R.id.currency_text2);
        currency_text3=view.findViewById(R.id.currency_text3);
        currency_text4=view.findViewById(R.id.currency_text4);
        currency_text5=view.findViewById(R.id.currency_text5);

        customer_category_layout.setOnClickListener(StatisticsViewFragment.this);
        invoices_layout.setOnClickListener(StatisticsViewFragment.this);
        cash_layout.setOnClickListener(StatisticsViewFragment.this);
        earn_layout.setOnClickListener(StatisticsViewFragment.this);

        tax_num_text = view.findViewById(R.id.tax_num_text);
        credit_limit_text = view.findViewById(R.id.credit_limit_text);
        category_number_text = view.findViewById(R.id.category_number_text);
        category_quantity_text = view.findViewById(R.id.category_quantity_text);
        cash_text = view.findViewById(R.id.cash_text);

        sale_invoices_number_text = view.findViewById(R.id.sale_invoices_number_text);
        return_invoices_number_text = view.findViewById(R.id.return_invoices_number_text);
        total_invoices_discount_text = view.findViewById(R.id.total_invoice_discount_text);
        out_standing_invoice_text = view.findViewById(R.id.out_standing_invoice_text);
        out_standing_invoice_cash_text = view.findViewById(R.id.out_standing_invoice_cash_text);

        cash_receipt_num_text = view.findViewById(R.id.cash_receipt_num_text);
        cash_receipt_amount_text = view.findViewById(R.id.cash_receipt_amount_text);
        installment_cash_text = view.findViewById(R.id.installment_cash_text);
        installment_cash_amount_text = view.findViewById(R.id.installment_cash_amount_text);

        total_earn_text = view.findViewById(R.id.total_earn_text);

        progress_bar = view.findViewById(R.id.progress_bar);

        period_spinner = view.findViewById(R.id.period_spinner);
        period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(0);
        period_spinner.setOnItemSelectedListener(StatisticsViewFragment.this);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));

        nested_scroll = view.findViewById(R.id.nested_scroll);
        net_fail= view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(StatisticsViewFragment.this);


    }

    /**
     * Sets up category mode: date controls, period spinner, and four tappable cards (sold,
     * transactions, purchased, earnings) whose values come from setStatisticCategoryDataResponse.
     */
    private void setCategoryReview() {


        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(StatisticsViewFragment.this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.foreground);
        swipe_refresh.setEnabled(true);

        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        from_date.setOnClickListener(StatisticsViewFragment.this);
        to_date.setOnClickListener(StatisticsViewFragment.this);

        show = view.findViewById(R.id.show);
        show.setOnClickListener(StatisticsViewFragment.this);

        total_statistic_layout = view.findViewById(R.id.total_statistic_layout);


        progress_bar = view.findViewById(R.id.progress_bar);

        period_spinner = view.findViewById(R.id.period_spinner);
        period_adapter = new CollapseCode().InitializePeriodAdapter(getActivity());
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(0);
        period_spinner.setOnItemSelectedListener(StatisticsViewFragment.this);

        period_spinner.setTitle(getActivity().getString(R.string.choose_period));
        period_spinner.setPositiveButton(getActivity().getString(R.string.close));

        nested_scroll = view.findViewById(R.id.nested_scroll);

        category_layout = view.findViewById(R.id.category_layout);

        net_fail = view.findViewById(R.id.net_fail);
        net_fail.setOnClickListener(StatisticsViewFragment.this);

        currency_text=view.findViewById(R.id.currency_text);
        currency_text1=view.findViewById(R.id.currency_text1);

        total_earning_from_category=view.findViewById(R.id.total_earning_from_category);
        category_currency_text2=view.findViewById(R.id.category_currency_text2);
        category_cost_currency=view.findViewById(R.id.category_cost_currency);
        total_sale_head=view.findViewById(R.id.total_sale_head);
        total_purchase_head=view.findViewById(R.id.total_purchase_head);
        num_of_trans_head=view.findViewById(R.id.num_of_trans_head);

        no_data=view.findViewById(R.id.no_data);

        category_name_text = view.findViewById(R.id.category_name_text);
        // The name is shown from the arguments at once; the code is written only after a
        // successful response.
        category_name_text.setText(category_name);

        category_code_text = view.findViewById(R.id.category_code_text);
        category_balance_text = view.findViewById(R.id.category_balance_text);
        category_cost_text=view.findViewById(R.id.category_cost_text);
        total_sale_text=view.findViewById(R.id.total_sale_text);

        saled_layout=view.findViewById(R.id.saled_layout);
        saled_layout.setOnClickListener(StatisticsViewFragment.this);

        transaction_layout=view.findViewById(R.id.transaction_layout);
        transaction_layout.setOnClickListener(StatisticsViewFragment.this);

        purchased_layout=view.findViewById(R.id.purchased_layout);
        purchased_layout.setOnClickListener(StatisticsViewFragment.this);


        number_of_transaction_text=view.findViewById(R.id.number_of_transaction_text);
        quantity_purchase_text=view.findViewById(R.id.quantity_purchase_text);
        total_purchase_money_text=view.findViewById(R.id.total_purchase_money_text);
        total_sale_money_text=view.findViewById(R.id.total_sale_money_text);

        category_earn_layout=view.findViewById(R.id.category_earn_layout);
        category_earn_layout.setOnClickListener(StatisticsViewFragment.this);





    }

    /**
     * Fills the category screen from the five stored lists after a response. It first ends the
     * loading state, then either shows the figures or the retry view based on state.
     */
    private void setStatisticCategoryDataResponse() {

        // Loading indicators are cleared and the spinner re-enabled before the state check, so a
        // failed response also leaves the screen usable.
        progress_bar.setVisibility(View.GONE);
        period_spinner.setEnabled(true);
        swipe_refresh.setRefreshing(false);

        // A null state would throw here; any status other than "failed" or "unsuccess" counts as
        // success.
        if (!state.equals("failed") && !state.equals("unsuccess")) {

            total_statistic_layout.setVisibility(View.VISIBLE);
            category_layout.setVisibility(View.VISIBLE);
            nested_scroll.setVisibility(View.VISIBLE);
            category_code_text.setText(category_code);

            // Balance and cost come from the first row of category_cost. With "#.##", a balance of
            // 12.5 shows "12.5" and 3.0 shows "3".
            if (category_cost.size() != 0) {

                category_balance_text.setText(new DecimalFormat("#.##").format(category_cost.get(0).getBalance()));

                // A negative cost is shown as its absolute value in brackets: -7.5 becomes " [ 7.5
                // ] ".
                if (category_cost.get(0).getCategory_cost() < 0) {
                    category_cost_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(category_cost.get(0).getCategory_cost())) + " ] ");
                } else {
                    category_cost_text.setText(new DecimalFormat("#.##").format(category_cost.get(0).getCategory_cost()));
                }

            }else {
                category_balance_text.setText(new DecimalFormat("#.##").format(0));
                category_cost_text.setText(new DecimalFormat("#.##").format(0));
            }

          // The currency label is written on every successful response, since it is not set when
          // the layout is built.
          category_cost_currency.setText(currency);
            currency_text.setText(currency);
            currency_text1.setText(currency);
            category_currency_text2.setText(currency);
            // Quantity and money for sales come from the same first row; an empty list sets both
            // to "0", which also makes the sold card show the no-data toast.
            if (monthly_category_total_sale.size() != 0) {
                total_sale_text.setText(new DecimalFormat("#.##").format(monthly_category_total_sale.get(0).getSale_quantity()));
                total_sale_money_text.setText(new DecimalFormat("#.##").format(monthly_category_total_sale.get(0).getTotal_sale_cash()));
            }else {
                total_sale_text.setText(new DecimalFormat("#.##").format(0));
                total_sale_money_text.setText(new DecimalFormat("#.##").format(0));
            }

            if ( monthly_category_num_trans.size() != 0) {
                number_of_transaction_text.setText(new DecimalFormat("#.##").format(monthly_category_num_trans.get(0).getNumber_of_transaction()));
            }else {
                number_of_transaction_text.setText(new DecimalFormat("#.##").format(0));
            }
            if ( monthly_category_total_purchase.size() != 0) {
                quantity_purchase_text.setText(new DecimalFormat("#.##").format(monthly_category_total_purchase.get(0).getPurchase_quantity()));
                total_purchase_money_text.setText(new DecimalFormat("#.##").format(monthly_category_total_purchase.get(0).getTotal_purchase_cash()));
            }else {
                quantity_purchase_text.setText(new DecimalFormat("#.##").format(0));
                total_purchase_money_text.setText(new DecimalFormat("#.##").format(0));
            }
            // Earnings are worked out on the device from four values of the first profit row; the
            // raw values are logged first.
            if ( category_profit.size() != 0) {

                Log.i("sale", "" +category_profit.get(0).getSale() );
                Log.i("resale", "" + category_profit.get(0).getResale());
                Log.i("salecost", "" +category_profit.get(0).getSalecost() );
                Log.i("resalecost", "" + category_profit.get(0).getResalecost());


                // (sale − resale) − (salecost − resalecost): sale 100, resale 10, salecost 60 and
                // resalecost 5 give 90 − 55 = 35, shown as "35". With salecost 100 the result is
                // 90 − 95 = −5, shown as " [ 5 ] ".
                double total_purchase =category_profit.get(0).getSale()-category_profit.get(0).getResale();
                double sale_cost =category_profit.get(0).getSalecost()-category_profit.get(0).getResalecost();
                double earn=total_purchase-sale_cost;
                if (earn< 0) {
                    total_earning_from_category.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(earn)) + " ] ");
                } else {
                    total_earning_from_category.setText(new DecimalFormat("#.##").format(earn));
                }

            }else {
                total_earning_from_category.setText(new DecimalFormat("#.##").format(0));
            }

        } else {
            total_statistic_layout.setVisibility(View.GONE);
            net_fail.setVisibility(View.VISIBLE);
            nested_scroll.setVisibility(View.GONE);
        }
    }

    /**
     * Handles every tappable view across the four modes. Each detail card first checks whether its
     * displayed count equals the "0" text produced by the same pattern, and toasts "no data"
     * instead of opening a screen when it does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.purchased_layout:

                // The test compares display text, not the number: a quantity of 0.004 formats to
                // "0" under "#.##" and so counts as empty too.
                if (!quantity_purchase_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    // Tab 2 of the tabbed detail screen is used for purchases; transactions use
                    // tab 1 and sales tab 0.
                    goCategoryTabbedScreen("detailed_category_data", 2);
                    startActivity(i);

                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.transaction_layout:

                if (!number_of_transaction_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    goCategoryTabbedScreen("detailed_category_data", 1);
                    startActivity(i);

                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.saled_layout:

                if (!total_sale_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    goCategoryTabbedScreen("detailed_category_data", 0);
                    startActivity(i);

                } else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.category_earn_layout:
                if (!total_earning_from_category.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    // The earnings card opens a different report name, "detailed_category_profit",
                    // at tab 0. Its text may be a bracketed negative, which never equals "0" and
                    // so always opens.
                    goCategoryTabbedScreen("detailed_category_profit",0);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.customer_category_layout:
                // Opens if either the category count or the quantity is non-zero. "#.###" gives
                // the same "0" for zero as the "#.##" used to write these views, so the comparison
                // still matches.
                if (!category_number_text.getText().toString().equals(new DecimalFormat("#.###").format(0)) || !category_quantity_text.getText().toString().equals(new DecimalFormat("#.###").format(0))) {
                    i = new Intent(getActivity(), SuperDetailedReportScreen.class);
                    i.putExtra("report_name", "detailed_customers_category");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("customer_name", customer_name);
                    i.putExtra("customer_id", customer_id);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.supp_category_layout:

                // The supplier category card checks only the category count, not the quantity.
                if (!supp_category_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {

                    i = new Intent(getActivity(), SuperDetailedReportScreen.class);
                    i.putExtra("report_name", "detailed_supp_category");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("supp_name", supp_name);
                    i.putExtra("supp_id", supp_id);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.invoices_layout:

                // Opens the customer invoices screen if either the sale or the return count is
                // non-zero; "with_custom" is sent as true along with the range and customer.
                if (!sale_invoices_number_text.getText().toString().equals(new DecimalFormat("#.###").format(0)) || !return_invoices_number_text.getText().toString().equals(new DecimalFormat("#.###").format(0))) {

                    i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
                    i.putExtra("report_name", "detailed_customer_invoices");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("customer_name", customer_name);
                    i.putExtra("customer_id", customer_id);
                    i.putExtra("with_custom", true);
                    startActivity(i);

                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }


                break;

            case R.id.supp_invoices_layout:

                // Same rule for the supplier: purchase count or return count non-zero.
                if (!purchase_invoices_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0)) || !supp_return_invoices_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {


                    i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
                    i.putExtra("report_name", "detailed_supp_invoices");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("supp_name", supp_name);
                    i.putExtra("supp_id", supp_id);
                    i.putExtra("with_custom", true);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }


                break;

            case R.id.cash_layout:

                // The installment range sent here is the one last set by the period spinner, passDate
                // or the "show" button.
                if (!out_standing_invoice_text.getText().toString().equals(new DecimalFormat("#.###").format(0)) || !cash_receipt_num_text.getText().toString().equals(new DecimalFormat("#.###").format(0)) || !installment_cash_text.getText().toString().equals(new DecimalFormat("#.###").format(0))) {

                    // Unlike the other customer cards, this one also passes the separate
                    // installment range.
                    i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
                    i.putExtra("report_name", "detailed_customer_cash");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("installment_from", installment_from_dt);
                    i.putExtra("installment_to", installment_to_dt);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("customer_name", customer_name);
                    i.putExtra("customer_id", customer_id);
                    i.putExtra("with_custom", true);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }


                break;

            case R.id.supp_cash_layout:

                // Opens if any of the outstanding, receipt or installment counts is non-zero, and
                // passes both ranges like the customer cash card.
                if (!supp_out_standing_invoice_text.getText().toString().equals(new DecimalFormat("#.##").format(0)) || !supp_cash_receipt_num_text.getText().toString().equals(new DecimalFormat("#.##").format(0)) || !supp_installment_cash_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {

                    i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
                    i.putExtra("report_name", "detailed_supp_cash");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("installment_from", installment_from_dt);
                    i.putExtra("installment_to", installment_to_dt);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("supp_name", supp_name);
                    i.putExtra("supp_id", supp_id);
                    i.putExtra("with_custom", true);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }


                break;

            case R.id.earn_layout:

                // Profit text holds either a number or a bracketed negative; only an exact "0"
                // blocks the detail screen.
                if (!total_earn_text.getText().toString().equals(new DecimalFormat("#.###").format(0))) {

                    i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
                    i.putExtra("report_name", "detailed_customer_profit");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("customer_name", customer_name);
                    i.putExtra("customer_id", customer_id);

                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }


                break;

            case R.id.minimum_maximum_layout:
                // Notification cards pass only ip, db and the selected branch_id, with no date
                // range; each card's report name matches a notification name used in
                // setTotal_NewNotiications.
                if (!minimum_cate_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    i = new Intent(getActivity(), SuperDetailedReportScreen.class);
                    i.putExtra("report_name", "minimum");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_id", branch_id);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.maximum_layout:

                if (!maximum_cate_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    i = new Intent(getActivity(), SuperDetailedReportScreen.class);
                    i.putExtra("report_name", "maximum");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_id", branch_id);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.recession_layout:

                if (!recession_cate_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    i = new Intent(getActivity(), SuperDetailedReportScreen.class);
                    i.putExtra("report_name", "recession");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_id", branch_id);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.expiration_layout:

                if (!expiration_cate_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    i = new Intent(getActivity(), SuperDetailedReportScreen.class);
                    i.putExtra("report_name", "expiration");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_id", branch_id);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.negative_balance_layout:

                if (!negative_balance_cate_number_text.getText().toString().equals(new DecimalFormat("#.##").format(0))) {
                    i = new Intent(getActivity(), SuperDetailedReportScreen.class);
                    i.putExtra("report_name", "negative_balance");
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_id", branch_id);
                    startActivity(i);
                }else {
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_data));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The flag is set right after show(), which is early enough because onDateSet runs
            // only once the user confirms a date.
            case R.id.from_date:
                datepickerdialog.show();
                flag_date = 0;
                break;
            case R.id.to_date:
                datepickerdialog.show();
                flag_date = 1;
                break;
            // Runs the request for the typed or picked dates. The controls stay disabled until a
            // pass callback re-enables them, which keeps a second request from starting before the
            // first answers.
            case R.id.show:
                show.setEnabled(false);

                from_date.setEnabled(false);
                to_date.setEnabled(false);
                period_spinner.setEnabled(false);

                // For customers and suppliers, the show button makes the installment range equal
                // to the main range.
                if (customer_review || supplier_review) {
                    installment_from_dt = from;
                    installment_to_dt = to;
                    installment_from_date.setText(from);
                    installment_to_date.setText(to);
                }


                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    progress_bar.setVisibility(View.VISIBLE);

                    net_fail.setVisibility(View.GONE);
                    nested_scroll.setVisibility(View.GONE);
                    if (categories_review) {
                        calling_orange_service.getStatisticCategory(ip, db, category_id, from, to);

                    } else if (customer_review) {
                        // Both the main and installment arguments receive from and to here,
                        // matching the copy made just above.
                        calling_orange_service.getStatisticCustomerData(ip, db, customer_id,branch_id, from, to,
                                from, to);
                    } else if (supplier_review) {
                        calling_orange_service.getStatisticSuppData(ip, db, branch_id, supp_id,from,to,
                                from,to);
                    }

                } else {
                    // Offline, the retry view is shown and the date controls and show button are
                    // re-enabled so the user can try again.
                    if (getActivity() != null) {
                        nested_scroll.setVisibility(View.GONE);
                        net_fail.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                        show.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                    }

                }

                break;

            // Retry tap. Notification mode reloads through onRefresh; the other modes repeat the
            // request with the stored ranges, unlike the show button.
            case R.id.net_fail:
                if (notification_review) {

                    // The branch spinner is disabled during the reload and re-enabled in
                    // PassBranchData.
                    if (new  CollapseCode().isNetworkAvailable(getActivity())){
                        net_fail.setVisibility(View.GONE);
                        branch_spinner.setEnabled(false);
                        onRefresh();
                    }else {
                            if (getActivity() != null) {
                                msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }

                    }

                }else {

                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        net_fail.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                        show.setEnabled(false);
                        from_date.setEnabled(false);
                        to_date.setEnabled(false);
                        period_spinner.setEnabled(false);
                        if (categories_review) {
                            calling_orange_service.getStatisticCategory(ip, db, category_id, from, to);

                        } else if (customer_review) {
                            // The retry sends the current installment range, which may differ from
                            // from/to after an all-time selection.
                            calling_orange_service.getStatisticCustomerData(ip, db, customer_id,branch_id, from, to,
                                    installment_from_dt, installment_to_dt);
                        } else if (supplier_review) {
                            calling_orange_service.getStatisticSuppData(ip, db, branch_id, supp_id,from,to,
                                    installment_from_dt, installment_to_dt);
                        }
                    } else {

                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
        }
    }

    /**
     * Fills the shared intent field i for a tabbed category detail screen but does not start it;
     * the caller must call startActivity(i) afterwards. selection picks the tab to open.
     */
    void goCategoryTabbedScreen(String report_name,int selection) {
        i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
        i.putExtra("category_id", category_id);
        i.putExtra("category_name", category_name);
        i.putExtra("ip", ip);
        i.putExtra("db", db);
        i.putExtra("tab_num", selection);
        i.putExtra("from", from);
        i.putExtra("to", to);
        i.putExtra("report_name", report_name);
        i.putExtra("with_custom", true);
    }

    /**
     * Handles both spinners, telling them apart by view id. Branch picks reload local counts;
     * period picks set the ranges and start a request.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (((Spinner) parent).getId()) {

            // branch_data must hold the list from PassBranchData at this point, since the position
            // is used as an index into it.
            case R.id.branch_spinner:
                branch_selection = position;
                branch_id=branch_data.get(position).getId();

                total_new_notifications.clear();
                // Counts come from the local database for this branch id, so no network request is
                // made here.
                total_new_notifications=dorroraDB.CountCategoryNumberandNew(branch_data.get(position).getId());
                nested_scroll.setVisibility(View.VISIBLE);
                setTotal_NewNotiications();

                break;
            // Controls are disabled and the old results hidden before any new range is chosen, so
            // stale figures are not shown next to the new dates.
            case R.id.period_spinner:
                show.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                nested_scroll.setVisibility(View.GONE);
                total_statistic_layout.setVisibility(View.GONE);


                // Positions other than 0 are presets whose bounds come from
                // CollapseCode.setPeriod; position 0 is the all-time choice handled below.
                if (position != 0) {
                    period_index = position;
                    period = parent.getItemAtPosition(position).toString();

                    CollapseCode helpClass = new CollapseCode();
                    // setPeriod returns the bounds as an array, with from at index 0 and to at
                    // index 1.
                    Date = helpClass.setPeriod(period,getActivity());
                    from = Date[0];
                    to = Date[1];
                    // A preset sets the installment range to the same bounds as the main range.
                    installment_from_dt = Date[0];
                    installment_to_dt = Date[1];

                    from_date.setText(from);
                    to_date.setText(to);
                    if (customer_review || supplier_review) {

                        installment_from_date.setText(from);
                        installment_to_date.setText(to);
                    }

                    if (getActivity() != null) {
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {

                            period_spinner.setEnabled(false);

                            net_fail.setVisibility(View.GONE);
                            progress_bar.setVisibility(View.VISIBLE);
                            if (categories_review) {
                                calling_orange_service.getStatisticCategory(ip, db, category_id, from, to);

                            } else if (customer_review) {
                                calling_orange_service.getStatisticCustomerData(ip, db, customer_id,branch_id, from, to,
                                        installment_from_dt, installment_to_dt);
                            } else if (supplier_review) {
                                calling_orange_service.getStatisticSuppData(ip, db, branch_id, supp_id,from,to,
                                        installment_from_dt, installment_to_dt);
                            }
                        } else {
                            nested_scroll.setVisibility(View.GONE);
                            net_fail.setVisibility(View.VISIBLE);
                            from_date.setEnabled(true);
                            progress_bar.setVisibility(View.GONE);
                            to_date.setEnabled(true);
                            show.setEnabled(true);

                        }
                    }
                } else {

                    // All-time choice. Customers and suppliers need the server's date bounds for
                    // the installment range; categories use a fixed range without asking the
                    // server.
                    if (getActivity() != null) {
                        /*all time*/
                        if (customer_review || supplier_review) {
                            // The first all-time pick fetches the bounds through getAlldate, and
                            // passDate then starts the statistics request itself. Later picks
                            // reuse the stored installment_date.
                            if (all_date_called == false) {
                                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                                    period_spinner.setEnabled(false);

                                    net_fail.setVisibility(View.GONE);
                                    progress_bar.setVisibility(View.VISIBLE);
                                    calling_orange_service.getAlldate(ip, db);

                                } else {
                                    // When offline, the spinner is moved to position 11 and a "no
                                    // data" toast is shown, and the date controls are re-enabled.
                                    period_spinner.setSelection(11);
                                    if (getActivity() != null) {

                                        msg = new SpannableString(getResources().getString(R.string.no_data));
                                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                    nested_scroll.setVisibility(View.GONE);
                                    from_date.setEnabled(true);
                                    to_date.setEnabled(true);
                                    show.setEnabled(true);
                                }

                            } else {
                                // The main range runs from a fixed start date to December 31 of
                                // the current year plus ten; for year Y, to becomes
                                // "(Y+10)-12-31".
                                from = "2008-01-01";
                                from_date.setText("2008-01-01");
                                current_year = Calendar.getInstance().get(Calendar.YEAR);
                                current_year += 10;
                                to = current_year + "-12-31";
                                to_date.setText((CharSequence) to);
                                // Uses the first stored date row. A non-empty start value is cut
                                // to its first ten characters, the length of yyyy-MM-dd, and
                                // trimmed; an empty string leaves the previous installment_from_dt
                                // as it was.
                                if (installment_date.get(0).getInstallment_from_dt() != null) {
                                    if (!installment_date.get(0).getInstallment_from_dt().equals("")) {
                                        installment_from_dt = installment_date.get(0).getInstallment_from_dt().substring(0, 10).trim();
                                        if (customer_review || supplier_review)
                                            installment_from_date.setText((CharSequence) installment_from_dt);
                                    }
                                } else {
                                    if (customer_review || supplier_review) {
                                        installment_from_date.setText("2008-01-01");
                                        installment_from_dt = "2008-01-01";
                                    }
                                }
                                // The end bound is taken the same way; when it is null, the end
                                // falls back to December 31 of the current year plus ten.
                                if (installment_date.get(0).getInstallment_to_dt() != null) {
                                    if (!installment_date.get(0).getInstallment_to_dt().equals("")) {
                                        installment_to_dt = installment_date.get(0).getInstallment_to_dt().substring(0, 10).trim();
                                        if (customer_review || supplier_review)
                                            installment_to_date.setText((CharSequence) installment_to_dt);
                                    }
                                } else {
                                    if (customer_review || supplier_review) {
                                        current_year = Calendar.getInstance().get(Calendar.YEAR);
                                        current_year += 10;
                                        installment_to_dt = current_year + "-12-31";
                                        installment_to_date.setText((CharSequence) installment_to_dt);
                                    }
                                }
                                progress_bar.setVisibility(View.VISIBLE);
                                if (categories_review) {
                                    calling_orange_service.getStatisticCategory(ip, db, category_id, from, to);

                                } else if (customer_review) {
                                    calling_orange_service.getStatisticCustomerData(ip, db, customer_id,branch_id, from, to,
                                            installment_from_dt, installment_to_dt);
                                } else if (supplier_review) {
                                    calling_orange_service.getStatisticSuppData(ip, db, branch_id, supp_id,from,to,
                                            installment_from_dt, installment_to_dt);
                                }
                            }
                        } else if (categories_review) {

                            // Category mode uses the same fixed all-time range as the other modes
                            // but sends it directly, with no date lookup first.
                            from = "2008-01-01";
                            from_date.setText((CharSequence) from);
                            current_year = Calendar.getInstance().get(Calendar.YEAR);
                            current_year += 10;
                            to = current_year + "-12-31";
                            to_date.setText((CharSequence) to);

                            progress_bar.setVisibility(View.VISIBLE);
                            // The progress bar is shown before the network check and hidden again
                            // when offline.
                            if (new CollapseCode().isNetworkAvailable(getActivity())) {

                                calling_orange_service.getStatisticCategory(ip, db, category_id, from, to);

                            } else {
                                net_fail.setVisibility(View.VISIBLE);
                                progress_bar.setVisibility(View.GONE);

                            }


                        }
                    }

                }

                break;
        }
    }

    /**
     * Resets all ten count views to "0" and then fills the ones named in total_new_notifications.
     * A notification type missing from the list keeps "0", which also makes its card show the
     * no-data toast.
     */
    private void setTotal_NewNotiications() {

        // Zeroing first matters because the list may have no row for a type, and values from the
        // previously selected branch would otherwise remain.
        minimum_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        new_minimum_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        maximum_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        new_maximum_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        recession_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        new_recession_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        expiration_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        new_expiration_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        negative_balance_cate_number_text.setText(new DecimalFormat("#.##").format(0));
        new_negative_balance_cate_number_text.setText(new DecimalFormat("#.##").format(0));




        // Each row carries a name plus total and new counts; names outside the five cases are
        // ignored, and a later row with the same name overwrites an earlier one.
        for (TotalNewNotifications count_notifications : total_new_notifications) {

            switch (count_notifications.getNotification_name()) {
                case "minimum":
                    minimum_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getTotal_number()));
                    new_minimum_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getNew_number()));
                    break;
                case "maximum":
                    maximum_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getTotal_number()));
                    new_maximum_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getNew_number()));
                    break;
                case "recession":
                    recession_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getTotal_number()));
                    new_recession_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getNew_number()));
                    break;
                case "expiration":
                    expiration_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getTotal_number()));
                    new_expiration_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getNew_number()));
                    break;
                case "negative_balance":
                    negative_balance_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getTotal_number()));
                    new_negative_balance_cate_number_text.setText(new DecimalFormat("#.##").format(count_notifications.getNew_number()));
                    break;
            }

        }

    }

    /**
     * Category response callback: stores the five lists and the state, re-enables the date inputs,
     * then draws the results. The lists must be stored before setStatisticCategoryDataResponse,
     * which reads the fields.
     */
    @Override
    public void PassStatisticCategoryData(ArrayList<StatisticsCategoryModel> category_cost, ArrayList<StatisticsCategoryModel>
            total_month_sales, ArrayList<StatisticsCategoryModel> number_of_transaction, ArrayList<StatisticsCategoryModel> quantity_purchased, ArrayList<StatisticsCategoryModel> category_profit, String state) {

        this.category_cost = category_cost;
        this.monthly_category_total_sale = total_month_sales;
        this.monthly_category_num_trans = number_of_transaction;
        this.monthly_category_total_purchase = quantity_purchased;
        this.category_profit = category_profit;

        this.state = state;

        // The show button and date fields are re-enabled on every response, success or failure.
        show.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);

        setStatisticCategoryDataResponse();

    }

    /**
     * Customer response callback: hides the progress bar, stores the state and eight lists,
     * re-enables the date inputs, then draws the customer figures.
     */
    @Override
    public void passStatisticsCustomerData(ArrayList<StatisticCustomerModel> cust_tax_credit, ArrayList<StatisticCustomerModel> cust_categories,
                                           ArrayList<StatisticCustomerModel> cust_refund_invoices, ArrayList<StatisticCustomerModel> cust_sale_invoices_discount_cash,
                                           ArrayList<StatisticCustomerModel> out_standing_invoices_cash, ArrayList<StatisticCustomerModel> cash_receipts_number_cash,
                                           ArrayList<StatisticCustomerModel> installments_number_cash, ArrayList<StatisticCustomerModel> profit_from_cust, String state) {

        progress_bar.setVisibility(View.GONE);

        this.state = state;

        this.cust_tax_credit = cust_tax_credit;
        this.cust_categories = cust_categories;
        this.cust_refund_invoices = cust_refund_invoices;
        this.cust_sale_invoices_discount_cash = cust_sale_invoices_discount_cash;
        this.out_standing_invoices_cash = out_standing_invoices_cash;
        this.cash_receipts_number_cash = cash_receipts_number_cash;
        this.installments_number_cash = installments_number_cash;
        this.profit_from_cust = profit_from_cust;

        show.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);

        setCustStatisticResponse();

    }

    /**
     * Supplier response callback, in the same order as the customer one; the progress bar is
     * hidden here because setStatisticSuppDataResponse does not hide it.
     */
    @Override
    public void passStatisticsSuppData(ArrayList<StatisticSuppModel> supp_tax_credit, ArrayList<StatisticSuppModel> supp_categories,
                                       ArrayList<StatisticSuppModel> supp_refund_invoices, ArrayList<StatisticSuppModel> supp_purchase_invoices_discount_cash,
                                       ArrayList<StatisticSuppModel> supp_out_standing_invoices_cash, ArrayList<StatisticSuppModel> supp_receipt_paid_number_cash,
                                       ArrayList<StatisticSuppModel> supp_installments_number_cash, String state) {

        progress_bar.setVisibility(View.GONE);

        this.state = state;

        this.supp_tax_credit = supp_tax_credit;
        this.supp_categories = supp_categories;
        this.supp_refund_invoices = supp_refund_invoices;
        this.supp_purchase_invoices_discount_cash = supp_purchase_invoices_discount_cash;
        this.supp_out_standing_invoices_cash = supp_out_standing_invoices_cash;
        this.supp_receipt_paid_number_cash = supp_receipt_paid_number_cash;
        this.supp_installments_number_cash = supp_installments_number_cash;

        show.setEnabled(true);
        from_date.setEnabled(true);
        to_date.setEnabled(true);

        setStatisticSuppDataResponse();


    }

    /**
     * Fills the supplier screen from the stored lists, showing "0" for each empty list, or shows
     * the retry view on a failed state.
     */
    private void setStatisticSuppDataResponse() {

        period_spinner.setEnabled(true);
        swipe_refresh.setRefreshing(false);

        if (!state.equals("failed") && !state.equals("unsuccess")) {

            nested_scroll.setVisibility(View.VISIBLE);
            total_statistic_layout.setVisibility(View.VISIBLE);

            // The supplier code comes from the arguments, not the response, but is shown only on
            // success.
            supp_code_text.setText(cust_supp_code);

            // The tax number is written as returned; an empty list writes "0" to both the tax
            // number and the credit limit.
            if (supp_tax_credit.size() != 0) {
                supp_tax_num_text.setText(supp_tax_credit.get(0).getTax_num());
                supp_credit_limit_text.setText(new DecimalFormat("#.##").format(supp_tax_credit.get(0).getCreditlimit()));
            } else {
                supp_tax_num_text.setText(new DecimalFormat("#.##").format(0));
                supp_credit_limit_text.setText(new DecimalFormat("#.##").format(0));
            }


            if (supp_categories.size() != 0) {
                supp_category_number_text.setText(new DecimalFormat("#.##").format(supp_categories.get(0).getCategories_number()));
                supp_category_quantity_text.setText(new DecimalFormat("#.##").format(supp_categories.get(0).getCateogries_quantity()));
                // Negative supplier cash appears as its absolute value in brackets, e.g. -20 shows
                // " [ 20 ] ".
                if (supp_categories.get(0).getCategories_cash() < 0) {
                    supp_cash_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(supp_categories.get(0).getCategories_cash())) + " ] ");
                } else {
                    supp_cash_text.setText(new DecimalFormat("#.##").format(supp_categories.get(0).getCategories_cash()));
                }

            } else {
                supp_category_number_text.setText(new DecimalFormat("#.##").format(0));
                supp_category_quantity_text.setText(new DecimalFormat("#.##").format(0));
                supp_cash_text.setText(new DecimalFormat("#.##").format(0));
            }

            // Currency labels are set on each successful response because the layout does not fill
            // them.
            supp_currency_text.setText(currency);

            if (supp_purchase_invoices_discount_cash.size() != 0) {
                purchase_invoices_number_text.setText(new DecimalFormat("#.##").format(supp_purchase_invoices_discount_cash.get(0).getPurchase_invoices_number()));
                if (supp_purchase_invoices_discount_cash.get(0).getTotal_purchase_invoices_discount() < 0) {
                    supp_total_invoice_discount_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(supp_purchase_invoices_discount_cash.get(0).getTotal_purchase_invoices_discount())) + " ] ");
                } else {
                    supp_total_invoice_discount_text.setText(new DecimalFormat("#.##").format(supp_purchase_invoices_discount_cash.get(0).getTotal_purchase_invoices_discount()));
                }
            } else {
                purchase_invoices_number_text.setText(new DecimalFormat("#.##").format(0));
                supp_total_invoice_discount_text.setText(new DecimalFormat("#.##").format(0));
            }

            if (supp_refund_invoices.size() != 0) {
                supp_return_invoices_number_text.setText(new DecimalFormat("#.##").format(supp_refund_invoices.get(0).getSupp_refund_invoices_number()));
            } else {
                supp_return_invoices_number_text.setText(new DecimalFormat("#.##").format(0));
            }

            if (supp_out_standing_invoices_cash.size() != 0) {
                supp_out_standing_invoice_text.setText(new DecimalFormat("#.##").format(supp_out_standing_invoices_cash.get(0).getSupp_outstanding_invoices_number()));
                supp_out_standing_invoice_cash_text.setText(new DecimalFormat("#.##").format(supp_out_standing_invoices_cash.get(0).getSupp_outstanding_invoices_cash()));
            } else {
                supp_out_standing_invoice_text.setText(new DecimalFormat("#.##").format(0));
                supp_out_standing_invoice_cash_text.setText(new DecimalFormat("#.##").format(0));
            }

            supp_currency_text2.setText(currency);
            supp_currency_text1.setText(currency);

            if (supp_receipt_paid_number_cash.size() != 0) {
                supp_cash_receipt_num_text.setText(new DecimalFormat("#.##").format(supp_receipt_paid_number_cash.get(0).getSupp_cash_receipts_number()));
                supp_cash_receipt_amount_text.setText(new DecimalFormat("#.##").format(supp_receipt_paid_number_cash.get(0).getSupp_cash_receipts_money()));
            } else {
                supp_cash_receipt_num_text.setText(new DecimalFormat("#.##").format(0));
                supp_cash_receipt_amount_text.setText(new DecimalFormat("#.##").format(0));
            }

            supp_currency_text3.setText(currency);

            if (supp_installments_number_cash.size() != 0) {
                supp_installment_cash_text.setText(new DecimalFormat("#.##").format(supp_installments_number_cash.get(0).getSupp_installments_number()));
                supp_installment_cash_amount_text.setText(new DecimalFormat("#.##").format(supp_installments_number_cash.get(0).getSupp_installments_cash()));
            } else {
                supp_installment_cash_text.setText(new DecimalFormat("#.##").format(0));
                supp_installment_cash_amount_text.setText(new DecimalFormat("#.##").format(0));
            }

            supp_currency_text4.setText(currency);


        } else {
            total_statistic_layout.setVisibility(View.GONE);
            net_fail.setVisibility(View.VISIBLE);
            nested_scroll.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the customer screen from the stored lists, or shows the retry view when state is
     * "failed" or "unsuccess".
     */
    private void setCustStatisticResponse() {

        progress_bar.setVisibility(View.GONE);
        period_spinner.setEnabled(true);
        swipe_refresh.setRefreshing(false);

        if (!state.equals("failed") && !state.equals("unsuccess")) {

            nested_scroll.setVisibility(View.VISIBLE);
            total_statistic_layout.setVisibility(View.VISIBLE);

            // Only the first row of each list is read; an empty list makes both of its views show
            // "0".
            if (cust_tax_credit.size() != 0) {
                tax_num_text.setText(cust_tax_credit.get(0).getTax_num());
                credit_limit_text.setText(new DecimalFormat("#.##").format(cust_tax_credit.get(0).getCreditlimit()));
            } else {
                tax_num_text.setText(new DecimalFormat("#.##").format(0));
                credit_limit_text.setText(new DecimalFormat("#.##").format(0));
            }

            if (cust_categories.size() != 0) {
                category_number_text.setText(new DecimalFormat("#.##").format(cust_categories.get(0).getCategories_number()));
                category_quantity_text.setText(new DecimalFormat("#.##").format(cust_categories.get(0).getCateogries_quantity()));
                if (cust_categories.get(0).getCategories_cash() < 0) {
                    cash_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(cust_categories.get(0).getCategories_cash())) + " ] ");
                } else {
                    cash_text.setText(new DecimalFormat("#.##").format(cust_categories.get(0).getCategories_cash()));
                }
            } else {
                category_number_text.setText(new DecimalFormat("#.##").format(0));
                category_quantity_text.setText(new DecimalFormat("#.##").format(0));
                cash_text.setText(new DecimalFormat("#.##").format(0));
            }

            // A negative total discount is shown as its absolute value in brackets.
            if (cust_sale_invoices_discount_cash.size() != 0) {
                sale_invoices_number_text.setText(new DecimalFormat("#.##").format(cust_sale_invoices_discount_cash.get(0).getSale_invoices_number()));
                // The return count is filled only when the sale-invoice list is non-empty, and it
                // is read from the refund list's first row, or "0" when that list is empty.
                if (cust_refund_invoices.size() != 0) {
                    return_invoices_number_text.setText(new DecimalFormat("#.##").format(cust_refund_invoices.get(0).getRefund_invoices_number()));
                } else {
                    return_invoices_number_text.setText(new DecimalFormat("#.##").format(0));
                }

                if (cust_sale_invoices_discount_cash.get(0).getTotal_sale_invoices_discount() < 0) {
                    total_invoices_discount_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(cust_sale_invoices_discount_cash.get(0).getTotal_sale_invoices_discount())) + " ] ");
                } else {
                    total_invoices_discount_text.setText(new DecimalFormat("#.##").format(cust_sale_invoices_discount_cash.get(0).getTotal_sale_invoices_discount()));
                }
            } else {
                sale_invoices_number_text.setText(new DecimalFormat("#.##").format(0));
                total_invoices_discount_text.setText(new DecimalFormat("#.##").format(0));
                return_invoices_number_text.setText(new DecimalFormat("#.##").format(0));
            }

            if (out_standing_invoices_cash.size() != 0) {
                out_standing_invoice_text.setText(new DecimalFormat("#.##").format(out_standing_invoices_cash.get(0).getOutstanding_invoices_number()));
                out_standing_invoice_cash_text.setText(new DecimalFormat("#.##").format(out_standing_invoices_cash.get(0).getOutstanding_invoices_cash()));
            } else {
                out_standing_invoice_text.setText(new DecimalFormat("#.##").format(0));
                out_standing_invoice_cash_text.setText(new DecimalFormat("#.##").format(0));
            }

            if (cash_receipts_number_cash.size() != 0) {
                cash_receipt_num_text.setText(new DecimalFormat("#.##").format(cash_receipts_number_cash.get(0).getCash_receipts_number()));
                cash_receipt_amount_text.setText(new DecimalFormat("#.##").format(cash_receipts_number_cash.get(0).getCash_receipts_money()));
            } else {
                cash_receipt_num_text.setText(new DecimalFormat("#.##").format(0));
                cash_receipt_amount_text.setText(new DecimalFormat("#.##").format(0));
            }

            if (installments_number_cash.size() != 0) {
                installment_cash_text.setText(new DecimalFormat("#.##").format(installments_number_cash.get(0).getInstallments_number()));
                installment_cash_amount_text.setText(new DecimalFormat("#.##").format(installments_number_cash.get(0).getInstallments_cash()));
            } else {
                installment_cash_text.setText(new DecimalFormat("#.##").format(0));
                installment_cash_amount_text.setText(new DecimalFormat("#.##").format(0));
            }

            if (profit_from_cust.size() != 0) {


                // Profit is (total sales − refunds) − (purchase cost − refund cost). Sales 200,
                // refunds 20, purchase 150 and refund cost 10 give 180 − 140 = 40, shown as "40";
                // with purchase 210 the result is 180 − 200 = −20, shown as " [ 20 ] ".
                if (profit_from_cust.get(0).getTotal_sale_cash() - profit_from_cust.get(0).getRefund_cash() -
                        (profit_from_cust.get(0).getPurchase_cash() -
                                profit_from_cust.get(0).getRefund_cost()) < 0) {

                    total_earn_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(profit_from_cust.get(0).getTotal_sale_cash() - profit_from_cust.get(0).getRefund_cash() -
                            (profit_from_cust.get(0).getPurchase_cash() -
                                    profit_from_cust.get(0).getRefund_cost()))) + " ] ");

                } else {
                    total_earn_text.setText(new DecimalFormat("#.##").format(profit_from_cust.get(0).getTotal_sale_cash() -
                            profit_from_cust.get(0).getRefund_cash() -
                            (profit_from_cust.get(0).getPurchase_cash() -
                                    profit_from_cust.get(0).getRefund_cost())));
                }

            } else {
                total_earn_text.setText(new DecimalFormat("#.##").format(0));
            }


            // All six currency labels take the same currency text on each successful response.
            currency_text.setText(currency);
            currency_text1.setText(currency);
            currency_text2.setText(currency);
            currency_text3.setText(currency);
            currency_text4.setText(currency);
            currency_text5.setText(currency);

        } else {
            total_statistic_layout.setVisibility(View.GONE);
            net_fail.setVisibility(View.VISIBLE);
            nested_scroll.setVisibility(View.GONE);
        }

    }


    /**
     * All-time date callback. On success it sets the all-time ranges and starts the statistics
     * request for the current mode; on any other state it resets the spinner and re-enables manual
     * dates.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> installment_date, String state) {
        this.date_data = date_data;
        this.installment_date = installment_date;
        this.state = state;
        // Only the exact status "success" continues; any other status, including an empty one,
        // takes the failure path.
        if (state.equals("success")) {

            all_date_called = true;

            // The main range becomes the fixed start date up to December 31 of the current year
            // plus ten, as in the reuse branch of onItemSelected.
            current_year = Calendar.getInstance().get(Calendar.YEAR);
            current_year += 10;
            to = current_year + "-12-31";
            to_date.setText((CharSequence) to);
            from = "2008-01-01";
            from_date.setText("2008-01-01");
            // Needs at least one installment_date row. A non-empty start value keeps its first ten
            // characters, trimmed; null falls back to the fixed start date.
            if (installment_date.get(0).getInstallment_from_dt() != null) {
                if (!installment_date.get(0).getInstallment_from_dt().equals("")) {
                    installment_from_dt = installment_date.get(0).getInstallment_from_dt().substring(0, 10).trim();
                    if (customer_review || supplier_review)
                        installment_from_date.setText(installment_from_dt);
                }
            } else {
                if (customer_review || supplier_review) {
                    installment_from_date.setText("2008-01-01");
                    installment_from_dt = "2008-01-01";
                }
            }
            // A null end falls back to December 31 of the current year plus ten; an empty string
            // keeps the previous installment_to_dt.
            if (installment_date.get(0).getInstallment_to_dt() != null) {
                if (!installment_date.get(0).getInstallment_to_dt().equals("")) {
                    installment_to_dt = installment_date.get(0).getInstallment_to_dt().substring(0, 10).trim();
                    if (customer_review || supplier_review)
                        installment_to_date.setText(installment_to_dt);
                }
            } else {
                if (customer_review || supplier_review) {
                    current_year = Calendar.getInstance().get(Calendar.YEAR);
                    current_year += 10;
                    installment_to_dt = current_year + "-12-31";
                    installment_to_date.setText(installment_to_dt);
                }
            }
            // The request is made from here, so the all-time choice needs no second spinner event
            // to load its data.
            if (categories_review) {
                calling_orange_service.getStatisticCategory(ip, db, category_id, from, to);

            } else if (customer_review) {
                calling_orange_service.getStatisticCustomerData(ip, db, customer_id,branch_id, from, to,
                        installment_from_dt, installment_to_dt);
            } else if (supplier_review) {
                calling_orange_service.getStatisticSuppData(ip, db, branch_id, supp_id,from,to,
                        installment_from_dt, installment_to_dt);
            }


        } else {
            // On failure the spinner moves to position 11, the manual date controls are
            // re-enabled, and the "failed" message is shown.
            progress_bar.setVisibility(View.GONE);
            nested_scroll.setVisibility(View.GONE);
            period_spinner.setSelection(11);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            show.setEnabled(true);
            if (getActivity() != null){
                msg = new SpannableString(getResources().getString(R.string.failed));
                msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Pull-to-refresh and the notification retry both come here. Nothing happens if the fragment
     * is detached from its activity.
     */
    @Override
    public void onRefresh() {
        if (getActivity() != null) {
            // Notification mode clears the branch spinner's adapter and reruns the async task,
            // which reloads the branch list; the counts refresh once a branch is selected again.
            if (notification_review) {
                nested_scroll.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                net_fail.setVisibility(View.GONE);
                // Removing the adapter makes a new branch list necessary before any branch can be
                // picked again.
                branch_spinner.setAdapter(null);

                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    swipe_refresh.setRefreshing(true);
                    branch_spinner.setEnabled(false);

                    DorroraAsyncTask dorrora= new DorroraAsyncTask();
                    dorrora.execute();



                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    swipe_refresh.setRefreshing(false);

                }


        }else {
                // Other modes hide the current figures and repeat the request with the stored main
                // and installment ranges.
                nested_scroll.setVisibility(View.GONE);
                total_statistic_layout.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);


                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    period_spinner.setEnabled(false);
                    show.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                    net_fail.setVisibility(View.GONE);
                    // The swipe indicator stays on until a response setter calls
                    // setRefreshing(false).
                    if (categories_review) {
                        calling_orange_service.getStatisticCategory(ip, db, category_id, from, to);

                    } else if (customer_review) {
                        calling_orange_service.getStatisticCustomerData(ip, db, customer_id,branch_id, from, to,
                                installment_from_dt, installment_to_dt);
                    } else if (supplier_review) {
                        calling_orange_service.getStatisticSuppData(ip, db, branch_id, supp_id,from,to,
                                installment_from_dt, installment_to_dt);
                    }
                } else {
                    swipe_refresh.setRefreshing(false);
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                    nested_scroll.setVisibility(View.GONE);
                    net_fail.setVisibility(View.VISIBLE);
                }



        }
        }
    }

    /**
     * Stores the picked date in the shared calendar and writes it as yyyy-MM-dd into the field
     * chosen by flag_date. Only the text and the from/to fields change; the request waits for the
     * show button.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // flag_date 0 means the from field, any other value the to field.
        if (flag_date == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from=from_date.getText().toString();
        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to=to_date.getText().toString();
        }
    }

    /**
     * Branch list callback: stores the list and state, fills the spinner, then re-enables the
     * branch spinner in notification mode and stops the refresh indicator.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array,String state) {
        this.state=state;
        this.branch_data = array;

        setBranchDataResponse();
        if (notification_review) {
            branch_spinner.setEnabled(true);
        }
        swipe_refresh.setRefreshing(false);
    }

    /**
     * Hands the list to CollapseCode, which fills the branch spinner, then shows the retry view on
     * failure or a toast when the list is empty.
     */
    private void setBranchDataResponse() {
        if (getActivity() != null) {
            // The adapter is built for every state, including failures, so the spinner always
            // reflects the latest response.
            branch_adapter = new CollapseCode().setbranchDataResponce(branch_spinner, state, getActivity(), branch_data);
            if (state.equals("unsuccess") || state.equals("failed")) {

                swipe_refresh.setRefreshing(false);

                net_fail.setVisibility(View.VISIBLE);
            } else {
                // A successful but empty list shows the "no branches" message; spinner_inflated is
                // still set below if the state is "success".
                if (branch_data.size() == 0) {

                    swipe_refresh.setRefreshing(false);

                    if (getActivity() != null) {

                        toast_msg = new SpannableString(getResources().getString(R.string.no_branches));
                        toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), toast_msg, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            // Only "success" lets onResume read branch_data; other non-failure states leave
            // spinner_inflated unchanged.
            if (state.equals("success")) {
                spinner_inflated=true;


            }
        }
    }

    /**
     * On return to the screen in notification mode, the counts are reloaded from the local
     * database for the last selected branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (report_name.equals("statistics_notifications")) {

            // spinner_inflated is checked first so branch_data is not read before a list has
            // arrived, and the size check keeps branch_selection inside the list.
            if (spinner_inflated && branch_selection < branch_data.size()) {
                branch_id=branch_data.get(branch_selection).getId();
                total_new_notifications.clear();
                total_new_notifications = dorroraDB.CountCategoryNumberandNew(branch_data.get(branch_selection).getId());
                nested_scroll.setVisibility(View.VISIBLE);
                setTotal_NewNotiications();

            }
        }
    }

    /**
     * No action when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Account info and verify responses are not used on this screen, so these callbacks do
     * nothing.
     */
    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> account_info, String state) {

    }

    @Override
    public void passVerify(ArrayList<VerifyModel> orange_response, ArrayList<VerifyModel> CompanyCurrency, String state) {

    }

    /**
     * Notification loader: shows the refresh indicator, runs the alarm action on a background
     * thread, then after a 1.5 second delay on the main thread asks for the branch list if still
     * attached and online.
     */
    private class DorroraAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work, so the indicator appears right
            // away.
            swipe_refresh.setRefreshing(true);
        }

        @Override
        protected Void doInBackground(Void... unused) {

            // The alarm action runs off the main thread with false as its second argument.
            new AlarmAction().Alarm(getActivity(),
                    false);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // The 1500 ms delay runs on a Handler made on the main thread; the attachment check
            // inside is needed because the fragment may have left its activity by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        if (new CollapseCode().isNetworkAvailable(getActivity())) {
                            calling_orange_service.getBranchName(ip, db);

                        }
                    }

                }
            }, 1500);

        }
    }


}
