/*
 * Collects the filters for one of nine store and category reports and hands the results to a
 * report screen. The key given to the constructor selects, in onCreate, one boolean mode flag and
 * one setup method that inflates that report's layout; the click, selection and response handlers
 * then branch on those flags. Lookup data arrives through a chain of asynchronous service calls,
 * such as date bounds, then branches, then stores, then categories or filter lists, where each
 * pass… callback stores its list, records the shared state string and starts the next request.
 * Controls stay disabled until their data arrives; show disables them again and sends the report
 * request, and the matching response re-enables them and either shows a snackbar for failure or no
 * data, or fills the shared Intent i and starts the report screen. onBackPressed sets back_pressed
 * and cancels pending calls, and each pass… callback checks back_pressed first, so late results
 * change nothing.
 */
package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.view.superdexefonereportscreen.SuperDorroraOneReportScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.utils.CollapseCode;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Spinner;
import com.google.zxing.integration.android.IntentIntegrator;
import android.text.Editable;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.Toast;
import android.text.Spannable;
import androidx.core.content.ContextCompat;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;

/**
 * Filter dialog for the store and category reports. onCreate picks the report type
 * from report_name and sets up the matching screen.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener,
        TextWatcher,AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Host fragment. Its context builds the dialog, its activity becomes c, and scanCategory
     * starts the barcode scan through it with IntentIntegrator.forSupportFragment, so the scan
     * result is delivered to this fragment and not to the dialog.
     */
    Fragment fragment;
    /**
     * Starts as the key the caller passed and picks the mode in onCreate. Each setup method and
     * several buttons then overwrite it with a variant name, which goes with the category
     * transaction request or is passed to the report screen. For example, "store_transaction"
     * selects the store transaction mode, setStoreTrans then sets "store_trans_with_minor_unit",
     * and the great-unit button changes it to "store_trans_with_great_unit".
     */
    String report_name;
    /**
     * Host activity, taken from the fragment in the constructor. It supplies resources and assets,
     * is the context for toasts, network checks and the service object, and starts the report
     * screen.
     */
    Activity c;
    /**
     * Mode flags. onCreate sets at most one of them through its nine-way switch on report_name,
     * and no other code here assigns them. They therefore keep describing the dialog's report for
     * its whole life, even after report_name has been overwritten with a variant name.
     */
    boolean  deficiencies_category,store_trans,category_profit_trans,category_trans,total_category_trans,
            total_category_profit,store_inventory,category_cause_lose,category_about_to_expire;

    /**
     * Visible while a request is in flight. showOkSnackBar and showRetrySnackBar both hide it, so
     * any path that ends in a snackbar also clears the indicator.
     */
    ProgressBar progressBar;

    /**
     * Root of the inflated layout. Every findViewById in the setup methods goes through it, and
     * both snackbar helpers anchor their Snackbar to it.
     */
    View view;
    /**
     * Deficiencies filter rows. The filter buttons in onClick switch each row between VISIBLE and
     * INVISIBLE, and a row's current visibility is how onClick tells whether its filter is on.
     */
    LinearLayout company_spinner_deficiencies_category_layout,group_spinner_deficiencies_category_layout
            ,category_kind_spinner_deficiencies_category_layout,last_transaction_layout,
            supp_spinner_deficiencies_category_layout;
    /**
     * Deficiencies lookup spinners. Their adapters come from setCategoryDeficienciesDialogResponse
     * (or from the company, supplier, kind group and category kind responses), and their
     * selections write the ids sent with the deficiencies request.
     */
    CustomSearchableSpinner company_spinner_deficiencies_category,category_kind_spinner_deficiencies_category,
            group_spinner_deficiencies_category,supp_spinner_deficiencies_category;
    /**
     * Deficiencies filter toggles. Each click flips a 0/1 flag, the visibility of the matching row
     * and the button's color through CollapseCode.setSingleColor.
     */
    Button company_filter_deficiencies_category,group_filter_deficiencies_category,
            supp_filter_deficiencies_category,category_kind_filter_deficiencies_category,last_transaction_period_deficiencies_category;
    /**
     * Upper balance bound for the deficiencies report. It is read only when the balance filter
     * flag is 1, and its value is truncated to an int before it is sent.
     */
    EditText balance_less_than_edit_deficiencies_category;
    /**
     * The within_* buttons pick the expiry window for the about-to-expire report. show sends the
     * request for the current mode, and close leaves through onBackPressed.
     */
    Button within_month,within_four_month,within_eight_month,within_year,balance_filter_deficiencies_category,show,close;
    LinearLayout balance_less_than_layout;

    LayoutInflater inflator;
    SharedPreference shared_preference;
    /**
     * Stored user data. onCreate reads its ip and db entries, and those two strings go with every
     * service request made here.
     */
    HashMap<String,Object> user;
    PassDataInterface passDataInterface;
    /**
     * Created with this dialog as its callback target, so the results of its requests arrive in
     * the pass… methods of this class.
     */
    CallingOrangeService calling_orange_service;
    /**
     * Shared strings. from and to hold the yyyy-MM-dd range sent with requests. state holds the
     * status of the latest response and is overwritten by each callback. category_state starts as
     * "failed", so code lookups stay off until passSimpleCategoryData records a real status.
     * min_dt and max_dt are the date bounds taken from the server.
     */
    String ip,db,myFormat,min_dt,max_dt,state,from,to,period,filter_name,category_state="failed",store_name,branch_name
            ,category_name;
    /**
     * Formatter for every yyyy-MM-dd string in this class. Locale.US keeps the digits and pattern
     * the same whatever language the device uses.
     */
    SimpleDateFormat sdf;
    /**
     * Scratch calendars for getDate. calendar moves to the end of the window, and period_calendar
     * steps through the four period boundaries.
     */
    Calendar calendar,period_calendar;
    /**
     * The snackbar currently or most recently shown. dismiss_bar hides it, and each snackbar
     * helper replaces it with a new one.
     */
    Snackbar bar;
    SpannableString bar_text,bar_button;

    /**
     * Range labels. The date picker and the period spinner write into them, and several responses
     * read the range back from their text when they fill the Intent.
     */
    TextView from_date,to_date;
    /**
     * One picker shared by both labels. flag, set just before show, tells onDateSet which label
     * receives the picked date.
     */
    DatePickerDialog datepickerdialog;
    /**
     * Starts at the current date, which the picker opens on. onDateSet writes each picked date
     * into it before formatting.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * until_date is today's date, formatted when the inventory dialog is built and passed
     * unchanged to the report screen. store_state is the status of the last store list and stays
     * null until a store list arrives.
     */
    String until_date,store_state;
    /**
     * 0/1 flags and values of the deficiencies filters. They are sent unchanged with the
     * deficiencies request and copied to the report screen. A flag of 1 means the filter is on.
     */
    int store_id,balance_filter_value,last_period_filter_deficiencies_cate,balance_filter_deficiencies_cate,supp_filter_deficiencies_cate,
            category_kind_filter_deficiencies_cate,show_exceed_demand_limit_filter_deficiencies_cate,
            show_no_balance_categories_filter_deficiencies_cate;
    /**
     * Range bounds for store filters 4 to 9, parsed from the pair of edit fields that belongs to
     * the chosen filter. They keep their last values when a different filter is chosen later.
     */
    double from_value,to_value;
    /**
     * Loaded from the app assets in onCreate before any setup method runs, because those methods
     * apply it to inputs, checkboxes, spinner rows, toasts and snackbar text.
     */
    Typeface typeface;
    /**
     * Variant buttons. general, explianing_price, explaining_cost and detailed pick the category
     * transaction variant, and the two unit buttons pick minor or great units for the store
     * reports.
     */
    Button explaining_cost,explianing_price,general,detailed,with_great_unity_store_trans_store_inventory,
            with_minor_unity_store_trans_store_inventory;

    /**
     * Store report filter rows. showStoreFilter makes one of them visible inside
     * all_filter_layouts_store_trans_store_inventory and hides the rest.
     */
    LinearLayout filter_spinner_layout_store_trans_store_inventory,sort_spinner_layout,
            rate_method_layout_store_trans_store_inventory,
            category_group_filter_layout_store_trans_store_inventory,supp_filter_layout_store_trans_store_inventory,
            category_kind_filter_layout_store_trans_store_inventory,
            all_filter_layouts_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory,
            sell_discount_layout_store_trans_store_inventory,purchase_price_filter_layout,balance_filter_layout_store_trans_store_inventory,
            sell_price_filter_layout_store_trans_store_inventory;

    /**
     * branch_spinner, store_spinner and category_name_spinner are looked up again by whichever
     * setup method runs. The remaining spinners belong to the store transaction and inventory
     * layouts.
     */
    CustomSearchableSpinner store_spinner,filter_spinner_store_trans_store_inventory,rate_method_spinner_store_trans_store_inventory,sort_spinner_store_trans_store_inventory,category_group_filter_spinner_store_trans_store_inventory,
            supp_filter_spinner_store_trans_store_inventory,category_kind_filter_spinner_store_trans_store_inventory,branch_spinner,
            category_name_spinner;
    /**
     * Sort and filter switches for the store reports. Unchecking one resets sort_value or
     * filter_value to 0, while the spinner position is kept so that rechecking restores the value.
     */
    CheckBox filter_check_store_trans_store_inventory,sort_store_trans_store_inventory_check,
            show_categories_without_balance_store_trans_store_inventory_check;
    /**
     * Paired from/to fields for store filters 4 to 9, plus the storage place text for filter 11.
     * getStoreTransInventoryTransFilterValue reads them when show is pressed.
     */
    EditText tax_from_store_trans_store_inventory,tax_to_store_trans_store_inventory,
            purchase_discount_from_store_trans_store_inventory,purchase_discount_to_store_trans_store_inventory,
            sell_discount_from_store_trans_store_inventory,sell_discount_to_store_trans_store_inventory,purchase_price_from_store_trans_store_inventory,
            purchase_price_to_store_trans_store_inventory,sell_price_from_store_trans_store_inventory,sell_price_to_store_trans_store_inventory,
            balance_from_store_trans_store_inventory,balance_to_store_trans_store_inventory,
            storage_place_edit_store_trans_store_inventory;
    LinearLayout storage_place_layout_store_trans_store_inventory;

    /**
     * The title also works as a refresh button. It carries the refresh drawable, a click runs
     * Refresh_Retry, and it is disabled while a request runs, so a refresh cannot start
     * mid-request.
     */
    TextView title;
    /**
     * Two-element result of CollapseCode.setPeriod. Index 0 becomes from and index 1 becomes to.
     */
    String[] Date;
    /**
     * Date bounds list received in passDate. Only its first element is read.
     */
    ArrayList<DateModel> all_date;

    /**
     * Lookup and report lists. Each pass… callback replaces its list with the one it receives.
     */
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data,store_inventory_data;
    ArrayList<StoreDataModel> store_data;
    ArrayList<ProduceCompanyModel> produce_company_data;
    ArrayList<KindGroupModel> kind_group_data;
    /**
     * Created empty and never reassigned, so it can be cleared and refilled.
     * passSimpleCategoryData appends each page with addAll, which is why every reload clears it
     * first.
     */
    ArrayList<SimpleCategoryDataModel> category_data = new ArrayList<>();
    ArrayList<SimpleCustSuppModel> supp_data;
    ArrayList<CategoryKindModel> category_kind_data;
    ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data;
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data;
    ArrayList<CategoryCauseLossesModel> category_cause_losses_data;
    ArrayList<CategoryProfitTransactionModel> category_profit_transaction_data;
    ArrayList<TotalCategoriesProfitModel> total_category_profit_data;
    ArrayList<CategoryTransModel> category_trans_data;

    ArrayAdapter<StoreDataModel> store_adapter;
    ArrayAdapter<KindGroupModel> kind_group_adapter;
    ArrayAdapter<SimpleCategoryDataModel> category_adapter;
    ArrayAdapter<ProduceCompanyModel> produce_company_adapter;
    ArrayAdapter<SimpleCustSuppModel> supp_adapter;
    ArrayAdapter<CategoryKindModel> category_kind_adapter;
    ArrayAdapter<BranchDataModel> branch_adapter;

    /**
     * sort_spinner_position holds the sort spinner position plus one, and filter_spinner_position
     * holds the filter spinner position. Both are kept while their checkboxes are off, so
     * rechecking restores sort_value and filter_value. branch_id and
     * category_group_filter_deficiencies_cate feed the requests.
     */
    int sort_spinner_position,sort_value,filter_spinner_position,filter_value,rate_method_value,branch_id,
            category_group_filter_deficiencies_cate;
    /**
     * unit_store_trans_store_inventory is 0 for minor units and 1 for great units. The id fields
     * receive the selections of their lookup spinners.
     */
    int unit_store_trans_store_inventory,produce_company_id,category_kind_id,category_id
            ,produce_company_filter,supp_id,category_group_id;
    /**
     * Id for the active store filter. It is written by whichever of the category kind, group,
     * supplier or rate method spinners last reported a selection, and it is sent as common_id with
     * the store requests.
     */
    double common_id;

    /**
     * back_pressed turns every callback into a no-op once the dialog is leaving. The two called
     * flags become true when the filter lists have loaded, and code lookups for the store reports
     * wait until both are set.
     */
    boolean back_pressed,store_group_called,store_supp_called;

    /**
     * Styled text for the toast shown when a branch list comes back empty.
     */
    SpannableString toast_msg;
    /**
     * Boundaries produced by getDate for the about-to-expire report. They are the ends of four
     * consecutive sub-periods counted from today, and the fourth falls on the same date as to.
     */
    String first_period,second_period,third_period,fourth_period;

    ArrayList<String>a;
    /**
     * Period choices from CollapseCode.InitializePeriodAdapterforDialog. Position 0 means the
     * server's full date bounds, and any other position is turned into a range by
     * CollapseCode.setPeriod.
     */
    ArrayAdapter<String>period_adapter;
    CustomSearchableSpinner period_spinner;
    /**
     * show_categories_without_balance and show_categories_reach_demand_limit carry anonymous
     * listeners that turn their checked state into 0/1 request values.
     */
    CheckBox display_with_heterogeneous_unites,show_all_categories,show_categories_without_balance,
            show_required_categories_manually,show_categories_reach_demand_limit;

    /**
     * Category page to request next. It starts at 1 and is reset to 1 whenever the branch or store
     * changes or a refresh runs.
     */
    int page = 1;
    /**
     * flag is 0 while the from date is being picked and 1 for the to date. selection is the
     * spinner index chosen by setAfterCodeChanged. def_count is reset to 0 on a branch change or
     * refresh and decremented when the company filter is turned off.
     */
    int flag,month,selection,def_count,code_edit_value;
    /**
     * Code typed for a store lookup, parsed as a number so it can be compared with each store's
     * numeric code.
     */
    double store_code_edit_value;
    /**
     * show_disabled becomes true when the period spinner reports position 0 and a date bound is
     * empty. After that, a later date or period choice enables show again.
     */
    boolean show_disabled,isKindGroupExist,isSuppExist;
    /**
     * Single Intent to the report screen, built in the constructor and reused for every launch.
     * putExtra replaces values key by key, so keys set by an earlier launch stay on it unless a
     * later launch overwrites them.
     */
    Intent i;

    /**
     * Keeps only the host fragment, its activity, the report Intent and the report key. Layout
     * inflation and data loading wait for onCreate.
     */
    public StoreReportDialog(Fragment fragment, String report_name) {
        super(fragment.getContext());
        this.fragment = fragment;
        c = fragment.getActivity();
        i = new Intent(c,SuperDorroraOneReportScreen.class);
        this.report_name = report_name;
    }

    /**
     * Storage place text sent with every store request. It stays empty until filter 11 has been
     * validated once, and later requests reuse the last value.
     */
    String storage_place="";
    /**
     * Code entry field shared by the store and category layouts. This dialog watches its text, and
     * in category transaction and category profit modes onCreate also hooks its keyboard search
     * action to the scanner.
     */
    EditText code_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the window feature, the font, the user data, the service object, the
        // picker and the date formatter are all prepared before the mode switch, because every
        // setup method relies on them.
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which each setup method
        // called below runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Loaded before the setup methods, which apply it to their views and adapters.
        typeface = Typeface.createFromAsset(c.getAssets(),"font/dorrora.ttf");
        shared_preference = new SharedPreference(c);
        user = shared_preference.getUserData();
        // ip and db come from the stored user data, and every service request in this dialog
        // passes them.
        ip = (String)user.get("ip");
        db = (String)user.get("db");
        passDataInterface = this;
        // Passing this registers the dialog as the receiver of every service callback.
        calling_orange_service = new CallingOrangeService(c,this);

        // Keeps the soft keyboard hidden when the dialog opens. It appears only when the user
        // touches an edit field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The picker opens on the current date from myCalendar, and the same instance serves both
        // the from and the to labels.
        datepickerdialog = new DatePickerDialog(c,StoreReportDialog.this,myCalendar.get(Calendar.YEAR)
                ,myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // The formatter must exist before the switch, because setStoreInventory and getDate format
        // dates during setup.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        // For a known key exactly one case runs. Each case sets its flag before calling its setup
        // method, because setup reads the flags (for example,
        // setTotalCategoryProfit_CategoryCauseLose picks its title from category_cause_lose). An
        // unknown key matches nothing, so no layout is set and no data is requested.
        switch (report_name){
            case "store_transaction":
                store_trans = true;
                setStoreTrans();
                break;
            case "store_inventory":
                store_inventory = true;
                setStoreInventory();
                break;
            case "deficiencies_category":
                deficiencies_category = true;
                setDeficiencies_category();
                break;
            case "category_transaction":
                category_trans = true;
                setCategoryTrans_totalCategoryTrans();
                break;
            case "total_category_transaction":
                total_category_trans = true;
                setCategoryTrans_totalCategoryTrans();
                break;
            case "category_profit_transaction":
                category_profit_trans = true;
                setCategoryProfitTrans();
                break;
            case "total_category_profit":
                total_category_profit = true;
                setTotalCategoryProfit_CategoryCauseLose();
                break;
            case "category_causes_lose":
                category_cause_lose = true;
                setTotalCategoryProfit_CategoryCauseLose();
                break;
            case "category_about_to_expire":
                category_about_to_expire = true;
                setCategoryabouttoexpire();
        }

        // Runs after the switch, because code_edit is assigned by the setup method. Only the
        // category transaction and category profit modes hook the search action. Total category
        // transaction uses the same layout but not this hook.
        if (category_trans || category_profit_trans){
            code_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action opens the scanner. Other editor actions
                    // pass through untouched.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH){
                        scanCategory();
                    }
                    // Returning false lets the editor carry out its default handling after the
                    // scan has been started.
                    return false;
                }
            });
        }
    }



    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    

    
    
    
    

    /**
     * Builds the store inventory layout with its unit buttons, sort and filter sections and branch
     * and store spinners, then starts loading branches. This layout has no date fields, so the
     * code that touches from_date and to_date for the store reports runs only when store_trans is
     * set.
     */
    private void setStoreInventory() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.store_inventory_dia, null, false);
        setContentView(view);
        title = view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia,0,0,0);
        title.setSelected(true);
        title.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress_bar);
        if (store_inventory)
            title.setText(R.string.store_inventory);


        code_edit = view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);
        // The default variant matches the minor-unit highlight applied just below. The unit
        // buttons in onClick switch between the minor and great names.
        report_name = "store_inventory_with_minor_unit";
        calendar = Calendar.getInstance();
        // The inventory report is as of today. This date is passed unchanged to the report screen
        // and is not sent with the request.
        until_date = sdf.format(calendar.getTime());

        store_spinner = view.findViewById(R.id.store_spinner);
        store_spinner.setOnItemSelectedListener(this);
        // Disabled until the branch, store and filter lists arrive.
        // setCategoryDeficienciesDialogResponse or setKindGroupDataResponse enables it again.
        store_spinner.setEnabled(false);
        with_minor_unity_store_trans_store_inventory = view.findViewById(R.id.with_minor_unity_store_trans_store_inventory);
        with_great_unity_store_trans_store_inventory = view.findViewById(R.id.with_great_unity_store_trans_store_inventory);

        with_great_unity_store_trans_store_inventory.setOnClickListener(this);
        with_minor_unity_store_trans_store_inventory.setOnClickListener(this);
        CollapseCode collapseCode = new CollapseCode();
        // onClick always passes the pressed unit button first to setColor. The same order here
        // marks minor units as the starting choice, which matches the report name set above.
        collapseCode.setColor(with_minor_unity_store_trans_store_inventory,with_great_unity_store_trans_store_inventory);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);

        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        store_spinner.setTitle(c.getResources().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        sort_store_trans_store_inventory_check = view.findViewById(R.id.sort_store_trans_store_inventory);
        sort_store_trans_store_inventory_check.setOnCheckedChangeListener(this);
        sort_store_trans_store_inventory_check.setTypeface(typeface);

        // Sort switch. Checking it shows the sort row and restores sort_value from
        // sort_spinner_position. Unchecking hides the row with INVISIBLE, so its space stays
        // reserved, and sets sort_value to 0.
        sort_store_trans_store_inventory_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheceked) {
                dismiss_bar();
                if (sort_store_trans_store_inventory_check != null)
                    if (sort_store_trans_store_inventory_check.isChecked()) {
                        sort_spinner_layout.setVisibility(View.VISIBLE);
                        // Example: if the sort spinner sits at position 2, sort_spinner_position
                        // is 3, so rechecking sets sort_value back to 3.
                        sort_value = sort_spinner_position;
                    } else {
                        sort_spinner_layout.setVisibility(View.INVISIBLE);
                        sort_value = 0;
                    }
            }
        });

        sort_spinner_layout = view.findViewById(R.id.sort_spinner_layout);
        sort_spinner_store_trans_store_inventory = view.findViewById(R.id.sort_spinner_store_trans_store_inventory);
        sort_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        setSortSpinnerAdapter();

        filter_check_store_trans_store_inventory = view.findViewById(R.id.filter_check_store_trans_store_inventory);
        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(this);
        filter_check_store_trans_store_inventory.setTypeface(typeface);

        filter_spinner_layout_store_trans_store_inventory = view.findViewById(R.id.filter_spinner_layout_store_trans_store_inventory);

        // Filter switch. Checking it shows the filter spinner and the row for its last position,
        // then restores filter_value. Unchecking sets filter_value to 0 and hides both the spinner
        // and the whole filter area.
        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheceked) {
                dismiss_bar();
                if (filter_check_store_trans_store_inventory != null)
                    if (filter_check_store_trans_store_inventory.isChecked()){
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.VISIBLE);
                        // Only visibility changes here. filter_value is restored on the next line
                        // from the same remembered position.
                        show_hide_store_trans_filter(filter_spinner_position);
                        filter_value = filter_spinner_position;
                    } else {
                        filter_value = 0;
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.GONE);
                        all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                    }
            }
        });
        filter_spinner_store_trans_store_inventory = view.findViewById(R.id.filter_spinner_store_trans_store_inventory);
        filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        setFilterSpinnerAdapter();

        category_kind_filter_layout_store_trans_store_inventory = view.findViewById(R.id.category_kind_filter_layout_store_trans_store_inventory);
        category_kind_filter_spinner_store_trans_store_inventory = view.findViewById(R.id.category_kind_filter_spinner_store_trans_store_inventory);
        category_kind_filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        supp_filter_layout_store_trans_store_inventory = view.findViewById(R.id.supp_filter_layout_store_trans_store_inventory);
        supp_filter_spinner_store_trans_store_inventory = view.findViewById(R.id.supp_filter_spinner_store_trans_store_inventory);
        supp_filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        category_group_filter_layout_store_trans_store_inventory = view.findViewById(R.id.category_group_filter_layout_store_trans_store_inventory);
        category_group_filter_spinner_store_trans_store_inventory = view.findViewById(R.id.category_group_filter_spinner_store_trans_store_inventory);
        category_group_filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        balance_filter_layout_store_trans_store_inventory = view.findViewById(R.id.balance_filter_layout_store_trans_store_inventory);
        balance_from_store_trans_store_inventory = view.findViewById(R.id.balance_from_store_trans_store_inventory);
        balance_to_store_trans_store_inventory = view.findViewById(R.id.balance_to_store_trans_store_inventory);
        balance_from_store_trans_store_inventory.setTypeface(typeface);
        balance_to_store_trans_store_inventory.setTypeface(typeface);

        purchase_price_filter_layout = view.findViewById(R.id.purchase_price_filter_layout);
        purchase_price_from_store_trans_store_inventory = view.findViewById(R.id.purchase_price_from_store_trans_store_inventory);
        purchase_price_from_store_trans_store_inventory.setTypeface(typeface);
        purchase_price_to_store_trans_store_inventory = view.findViewById(R.id.purchase_price_to_store_trans_store_inventory);
        purchase_price_to_store_trans_store_inventory.setTypeface(typeface);

        sell_price_filter_layout_store_trans_store_inventory = view.findViewById(R.id.sell_price_filter_layout_store_trans_store_inventory);
        sell_price_from_store_trans_store_inventory = view.findViewById(R.id.sell_price_from_store_trans_store_inventory);
        sell_price_from_store_trans_store_inventory.setTypeface(typeface);
        sell_price_to_store_trans_store_inventory = view.findViewById(R.id.sell_price_to_store_trans_store_inventory);
        sell_price_to_store_trans_store_inventory.setTypeface(typeface);

        tax_filter_layout_store_trans_store_inventory = view.findViewById(R.id.tax_filter_layout_store_trans_store_inventory);
        tax_from_store_trans_store_inventory = view.findViewById(R.id.tax_from_store_trans_store_inventory);
        tax_from_store_trans_store_inventory.setTypeface(typeface);
        tax_to_store_trans_store_inventory = view.findViewById(R.id.tax_to_store_trans_store_inventory);
        tax_to_store_trans_store_inventory.setTypeface(typeface);

        purchase_discount_layout_store_trans_store_inventory = view.findViewById(R.id.purchase_discount_layout_store_trans_store_inventory);
        purchase_discount_from_store_trans_store_inventory = view.findViewById(R.id.purchase_discount_from_store_trans_store_inventory);
        purchase_discount_from_store_trans_store_inventory.setTypeface(typeface);
        purchase_discount_to_store_trans_store_inventory = view.findViewById(R.id.purchase_discount_to_store_trans_store_inventory);
        purchase_discount_to_store_trans_store_inventory.setTypeface(typeface);

        sell_discount_layout_store_trans_store_inventory = view.findViewById(R.id.sell_discount_layout_store_trans_store_inventory);
        sell_discount_from_store_trans_store_inventory = view.findViewById(R.id.sell_discount_from_store_trans_store_inventory);
        sell_discount_from_store_trans_store_inventory.setTypeface(typeface);
        sell_discount_to_store_trans_store_inventory = view.findViewById(R.id.sell_discount_to_store_trans_store_inventory);
        sell_discount_to_store_trans_store_inventory.setTypeface(typeface);

        storage_place_layout_store_trans_store_inventory = view.findViewById(R.id.storage_place_layout_store_trans_store_inventory);
        storage_place_edit_store_trans_store_inventory = view.findViewById(R.id.storage_place_edit_store_trans_store_inventory);
        storage_place_edit_store_trans_store_inventory.setTypeface(typeface);
        rate_method_layout_store_trans_store_inventory = view.findViewById(R.id.rate_method_layout_store_trans_store_inventory);
        rate_method_spinner_store_trans_store_inventory = view.findViewById(R.id.rate_method_spinner_store_trans_store_inventory);
        rate_method_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        setRateMethodSpinnerAdapter();

        all_filter_layouts_store_trans_store_inventory = view.findViewById(R.id.all_filter_layouts_store_trans_store_inventory);
        show = view.findViewById(R.id.show);
        close = view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        // Inventory has no date range, so it asks for branches straight away and skips the date
        // bounds step. The branch spinner's selection callback then loads the stores, and the
        // stores lead to the filter lists.
        if (collapseCode.isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


        // Sets the picker title and close label of each searchable spinner.
        sort_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.sort_by));
        sort_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.filter_by));
        filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        supp_filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.choose_supp_name));
        supp_filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        category_group_filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.choose_group_name));
        category_group_filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        rate_method_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.evaluation_method));
        rate_method_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        category_kind_filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.choose_category_kind));
        category_kind_filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));

    }


    /**
     * Builds the about-to-expire layout with four window buttons and the branch and store
     * spinners. It computes the default one-month window with getDate and then loads branches,
     * skipping the date bounds step that other modes use.
     */
    private void setCategoryabouttoexpire() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.categories_about_expire_dia, null, false);
        setContentView(view);
        progressBar = view.findViewById(R.id.progress_bar);
        title = view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia,0,0,0);
        title.setSelected(true);
        title.setOnClickListener(this);
        within_month = view.findViewById(R.id.within_month);
        within_four_month = view.findViewById(R.id.within_four_month);
        within_eight_month = view.findViewById(R.id.within_eight_month);
        within_year = view.findViewById(R.id.within_year);
        within_month.setOnClickListener(this);
        within_four_month.setOnClickListener(this);
        within_eight_month.setOnClickListener(this);
        within_year.setOnClickListener(this);
        CollapseCode collapseCode = new CollapseCode();
        // within_month is passed first, so it starts highlighted. This matches the getDate call
        // and the report name set below.
        collapseCode.setColor(within_month,within_four_month, within_eight_month, within_year);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        store_spinner = view.findViewById(R.id.store_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        store_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);
        store_spinner.setEnabled(false);
        show = view.findViewById(R.id.show);
        close = view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        store_spinner.setTitle(c.getResources().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        // getDate fills from, to and the four period boundaries. The report name must always match
        // the window, and each window button in onClick updates both together.
        getDate("within_month");
        report_name = "categories_about_expire_within_month";

        if (collapseCode.isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            // The branch list comes first. The branch spinner's selection then loads stores, and
            // setStoreDateResponse enables show once a store list with entries arrives.
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }




    
    
    
    // Deficiency Category
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    // Builds the deficiencies category dialog and requests its data, or offers a retry when offline
    private void setDeficiencies_category() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.deficiencies_category_dia, null, false);
        setContentView(view);
        // Dialog Title
        title = (TextView) view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Set branch
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);
        store_spinner = (CustomSearchableSpinner) view.findViewById(R.id.store_spinner);
        store_spinner.setOnItemSelectedListener(this);
        store_spinner.setEnabled(false);
        // set period
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        // The adapter is set and index 11 preselected before the selection listener is attached
        // further down in this method.
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);
        period_spinner.setEnabled(false);
        // Set spinner titles
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        store_spinner.setTitle(c.getResources().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        // filter layouts
        company_spinner_deficiencies_category_layout = (LinearLayout) view.findViewById(R.id.company_spinner_deficiencies_category_layout);
        company_spinner_deficiencies_category_layout.setEnabled(false);
        category_kind_spinner_deficiencies_category_layout = (LinearLayout) view.findViewById(R.id.category_kind_spinner_deficiencies_category_layout);
        balance_less_than_layout = (LinearLayout) view.findViewById(R.id.balance_less_than_layout);
        last_transaction_layout = (LinearLayout) view.findViewById(R.id.last_transaction_layout);
        // set check box
        show_categories_without_balance = (CheckBox) view.findViewById(R.id.show_categories_without_balance);
        show_categories_without_balance.setTypeface(typeface);
        show_categories_reach_demand_limit = (CheckBox) view.findViewById(R.id.show_categories_reach_demand_limit);
        show_categories_reach_demand_limit.setTypeface(typeface);
        // supp_layout
        supp_spinner_deficiencies_category_layout = (LinearLayout) view.findViewById(R.id.supp_spinner_deficiencies_category_layout);
        group_spinner_deficiencies_category_layout = (LinearLayout) view.findViewById(R.id.group_spinner_deficiencies_category_layout);
        company_spinner_deficiencies_category = (CustomSearchableSpinner) view.findViewById(R.id.company_spinner_deficiencies_category);
        company_spinner_deficiencies_category.setOnItemSelectedListener(this);
        company_spinner_deficiencies_category.setTitle(c.getResources().getString(R.string.choose_company_name));
        company_spinner_deficiencies_category.setPositiveButton(c.getResources().getString(R.string.close));
        // The two checkboxes only record 0 or 1. Their values go into the deficiencies request and
        // the report screen Intent, so ticking a box has no effect until show is pressed.
        show_categories_without_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                dismiss_bar();
                if (show_categories_without_balance.isChecked()) {
                    show_no_balance_categories_filter_deficiencies_cate = 1;
                } else {
                    show_no_balance_categories_filter_deficiencies_cate = 0;
                }
            }
        });
        show_categories_reach_demand_limit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                dismiss_bar();
                if (show_categories_reach_demand_limit.isChecked()) {
                    show_exceed_demand_limit_filter_deficiencies_cate = 1;
                } else {
                    show_exceed_demand_limit_filter_deficiencies_cate = 0;
                }
            }
        });

        // company_filter
        company_filter_deficiencies_category = (Button) view.findViewById(R.id.company_filter_deficiencies_category);
        company_filter_deficiencies_category.setOnClickListener(this);
        // supp_filter
        supp_filter_deficiencies_category = (Button) view.findViewById(R.id.supp_filter_deficiencies_category);
        supp_filter_deficiencies_category.setOnClickListener(this);
        supp_spinner_deficiencies_category = (CustomSearchableSpinner) view.findViewById(R.id.supp_spinner_deficiencies_category);
        supp_spinner_deficiencies_category.setOnItemSelectedListener(this);
        supp_spinner_deficiencies_category.setEnabled(false);
        supp_spinner_deficiencies_category.setTitle(c.getResources().getString(R.string.choose_supp_name));
        supp_spinner_deficiencies_category.setPositiveButton(c.getResources().getString(R.string.close));
        // group_filter
        group_filter_deficiencies_category = (Button) view.findViewById(R.id.group_filter_deficiencies_category);
        group_filter_deficiencies_category.setOnClickListener(this);
        group_spinner_deficiencies_category = (CustomSearchableSpinner) view.findViewById(R.id.group_spinner_deficiencies_category);
        group_spinner_deficiencies_category.setOnItemSelectedListener(this);
        group_spinner_deficiencies_category.setEnabled(false);
        group_spinner_deficiencies_category.setTitle(c.getResources().getString(R.string.choose_group_name));
        group_spinner_deficiencies_category.setPositiveButton(c.getResources().getString(R.string.close));
        // category_kind filter
        category_kind_filter_deficiencies_category = (Button) view.findViewById(R.id.category_kind_filter_deficiencies_category);
        category_kind_filter_deficiencies_category.setOnClickListener(this);
        category_kind_spinner_deficiencies_category = (CustomSearchableSpinner) view.findViewById(R.id.category_kind_spinner_deficiencies_category);
        category_kind_spinner_deficiencies_category.setOnItemSelectedListener(this);
        category_kind_spinner_deficiencies_category.setEnabled(false);
        category_kind_spinner_deficiencies_category.setTitle(c.getResources().getString(R.string.choose_category_kind));
        category_kind_spinner_deficiencies_category.setPositiveButton(c.getResources().getString(R.string.close));
        // balance filter
        balance_filter_deficiencies_category = (Button) view.findViewById(R.id.balance_filter_deficiencies_category);
        balance_filter_deficiencies_category.setOnClickListener(this);
        // Read only when the balance filter is on. In that case getCategoriesDefeciencies sends
        // nothing while the field is empty.
        balance_less_than_edit_deficiencies_category = (EditText) view.findViewById(R.id.balance_less_than_edit_deficiencies_category);
        // last transaction filter
        last_transaction_period_deficiencies_category = (Button) view.findViewById(R.id.last_transaction_period_deficiencies_category);
        last_transaction_period_deficiencies_category.setOnClickListener(this);
        // This is the same view as the period spinner prepared above, looked up again. Only at
        // this point does it receive the selection listener, after its adapter and preselection
        // are already in place.
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setOnItemSelectedListener(this);
        from_date = (TextView) view.findViewById(R.id.from_date);
        from_date.setOnClickListener(this);
        to_date = (TextView) view.findViewById(R.id.to_date);
        to_date.setOnClickListener(this);

        // show button
        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        // Unlike inventory, deficiencies start with the date bounds. setAllDateResponse then
        // requests branches, and the branch and store selections lead on to the four lookup lists.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }

    }


    // font
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    //set view for all views relate to get filter info for store transaction report
    private void setStoreTrans() {
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.store_transaction_dia, null, false);
        setContentView(view);
        title = (TextView) view.findViewById(R.id.title);

        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        if (store_inventory)
            title.setText(R.string.store_inventory);
        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);
        // The default variant pairs with the minor-unit highlight below. onClick switches it to
        // the great-unit name when that button is pressed.
        report_name = "store_trans_with_minor_unit";

        // spinners
        store_spinner = (CustomSearchableSpinner) view.findViewById(R.id.store_spinner);
        store_spinner.setOnItemSelectedListener(this);
        store_spinner.setEnabled(false);

        with_minor_unity_store_trans_store_inventory = (Button) view.findViewById(R.id.with_minor_unity_store_trans_store_inventory);
        with_great_unity_store_trans_store_inventory = (Button) view.findViewById(R.id.with_great_unity_store_trans_store_inventory);
        with_great_unity_store_trans_store_inventory.setOnClickListener(this);
        with_minor_unity_store_trans_store_inventory.setOnClickListener(this);
        CollapseCode collapseCode = new CollapseCode();
        collapseCode.setColor(with_minor_unity_store_trans_store_inventory, with_great_unity_store_trans_store_inventory);
        // spinners
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);

        // spinners
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setOnItemSelectedListener(this);
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        // Preselects index 11 of the period list. Position 0 would instead use the server's full
        // date bounds.
        period_spinner.setSelection(11);
        period_spinner.setEnabled(false);
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        store_spinner.setTitle(c.getResources().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        from_date = (TextView) view.findViewById(R.id.from_date);
        to_date = (TextView) view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        // sort part
        sort_store_trans_store_inventory_check = (CheckBox) view.findViewById(R.id.sort_store_trans_store_inventory);
        sort_store_trans_store_inventory_check.setOnCheckedChangeListener(this);

        sort_store_trans_store_inventory_check.setTypeface(typeface);
        // Same sort toggle as in the inventory setup: checking restores sort_value from the
        // remembered position plus one, and unchecking sends 0. This version does not dismiss a
        // visible snackbar.
        sort_store_trans_store_inventory_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (sort_store_trans_store_inventory_check != null) {
                    if (sort_store_trans_store_inventory_check.isChecked()) {
                        sort_spinner_layout.setVisibility(View.VISIBLE);
                        sort_value = sort_spinner_position;
                    } else {
                        sort_spinner_layout.setVisibility(View.INVISIBLE);
                        sort_value = 0;
                    }
                }
            }
        });
        sort_spinner_layout = (LinearLayout) view.findViewById(R.id.sort_spinner_layout);
        sort_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.sort_spinner_store_trans_store_inventory);
        sort_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        setSortSpinnerAdapter();
        sort_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.sort_by));
        sort_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));

        // end of sort part
        // filter parts
        filter_check_store_trans_store_inventory = (CheckBox) view.findViewById(R.id.filter_check_store_trans_store_inventory);
        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(this);
        filter_check_store_trans_store_inventory.setTypeface(typeface);
        filter_spinner_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.filter_spinner_layout_store_trans_store_inventory);

        // Checking restores the row for the last filter spinner position and its filter_value.
        // Unchecking sends filter 0 and hides every filter row.
        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (filter_check_store_trans_store_inventory != null) {
                    if (filter_check_store_trans_store_inventory.isChecked()) {
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.VISIBLE);
                        show_hide_store_trans_filter(filter_spinner_position);
                        filter_value = filter_spinner_position;
                    } else {
                        filter_value = 0;
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.GONE);
                        all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                    }
                }
            }
        });

        filter_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.filter_spinner_store_trans_store_inventory);
        filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        setFilterSpinnerAdapter();
        filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.filter_by));
        filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        category_kind_filter_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.category_kind_filter_layout_store_trans_store_inventory);
        category_kind_filter_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.category_kind_filter_spinner_store_trans_store_inventory);
        category_kind_filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        category_kind_filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.choose_category_kind));
        category_kind_filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));

        supp_filter_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.supp_filter_layout_store_trans_store_inventory);
        supp_filter_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.supp_filter_spinner_store_trans_store_inventory);
        supp_filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        supp_filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.choose_supp_name));
        supp_filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));

        category_group_filter_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.category_group_filter_layout_store_trans_store_inventory);

        category_group_filter_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.category_group_filter_spinner_store_trans_store_inventory);
        category_group_filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        category_group_filter_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.choose_group_name));
        category_group_filter_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));

        balance_filter_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.balance_filter_layout_store_trans_store_inventory);
        balance_from_store_trans_store_inventory = (EditText) view.findViewById(R.id.balance_from_store_trans_store_inventory);
        balance_to_store_trans_store_inventory = (EditText) view.findViewById(R.id.balance_to_store_trans_store_inventory);
        balance_from_store_trans_store_inventory.setTypeface(typeface);
        balance_to_store_trans_store_inventory.setTypeface(typeface);

        purchase_price_filter_layout = (LinearLayout) view.findViewById(R.id.purchase_price_filter_layout);
        purchase_price_from_store_trans_store_inventory = (EditText) view.findViewById(R.id.purchase_price_from_store_trans_store_inventory);
        purchase_price_from_store_trans_store_inventory.setTypeface(typeface);
        purchase_price_to_store_trans_store_inventory = (EditText) view.findViewById(R.id.purchase_price_to_store_trans_store_inventory);
        purchase_price_to_store_trans_store_inventory.setTypeface(typeface);

        sell_price_filter_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.sell_price_filter_layout_store_trans_store_inventory);
        sell_price_from_store_trans_store_inventory = (EditText) view.findViewById(R.id.sell_price_from_store_trans_store_inventory);
        sell_price_from_store_trans_store_inventory.setTypeface(typeface);
        sell_price_to_store_trans_store_inventory = (EditText) view.findViewById(R.id.sell_price_to_store_trans_store_inventory);
        sell_price_to_store_trans_store_inventory.setTypeface(typeface);

        tax_filter_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.tax_filter_layout_store_trans_store_inventory);
        tax_from_store_trans_store_inventory = (EditText) view.findViewById(R.id.tax_from_store_trans_store_inventory);
        tax_from_store_trans_store_inventory.setTypeface(typeface);
        tax_to_store_trans_store_inventory = (EditText) view.findViewById(R.id.tax_to_store_trans_store_inventory);
        tax_to_store_trans_store_inventory.setTypeface(typeface);

        purchase_discount_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.purchase_discount_layout_store_trans_store_inventory);
        purchase_discount_from_store_trans_store_inventory = (EditText) view.findViewById(R.id.purchase_discount_from_store_trans_store_inventory);
        purchase_discount_from_store_trans_store_inventory.setTypeface(typeface);
        purchase_discount_to_store_trans_store_inventory = (EditText) view.findViewById(R.id.purchase_discount_to_store_trans_store_inventory);
        purchase_discount_to_store_trans_store_inventory.setTypeface(typeface);

        sell_discount_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.sell_discount_layout_store_trans_store_inventory);
        sell_discount_from_store_trans_store_inventory = (EditText) view.findViewById(R.id.sell_discount_from_store_trans_store_inventory);
        sell_discount_from_store_trans_store_inventory.setTypeface(typeface);
        sell_discount_to_store_trans_store_inventory = (EditText) view.findViewById(R.id.sell_discount_to_store_trans_store_inventory);
        sell_discount_to_store_trans_store_inventory.setTypeface(typeface);

        storage_place_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.storage_place_layout_store_trans_store_inventory);
        storage_place_edit_store_trans_store_inventory = (EditText) view.findViewById(R.id.storage_place_edit_store_trans_store_inventory);
        storage_place_edit_store_trans_store_inventory.setTypeface(typeface);

        rate_method_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.rate_method_layout_store_trans_store_inventory);
        rate_method_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.rate_method_spinner_store_trans_store_inventory);
        rate_method_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        setRateMethodSpinnerAdapter();
        rate_method_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.evaluation_method));
        rate_method_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        all_filter_layouts_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.all_filter_layouts_store_trans_store_inventory);

        // buttons
        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);

        show.setOnClickListener(this);
        close.setOnClickListener(this);


        // get data
        if (new CollapseCode().isNetworkAvailable(c)) {

            progressBar.setVisibility(View.VISIBLE);
            // Store transactions need date bounds, so this chain starts with getAlldate. passDate
            // and setAllDateResponse then request branches.
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    //show selected filter sub filter
    private void showStoreFilter(LinearLayout... layouts) {
        // Needs at least one argument. It makes the whole filter area visible, shows the first
        // layout and hides every other argument with GONE. The callers here pass all eleven filter
        // rows each time with the wanted row first, so no row from an earlier filter stays
        // visible.
        all_filter_layouts_store_trans_store_inventory.setVisibility(View.VISIBLE);
        layouts[0].setVisibility(View.VISIBLE);
        for (int i = 1; i < layouts.length; i++)
            layouts[i].setVisibility(View.GONE);
    }

    //create rate method spinner apdapter
    private void setRateMethodSpinnerAdapter() {

        // The closed spinner shows centered, font-styled text at size 12. The drop-down rows use
        // size 13 with the accent color. The chosen position becomes both rate_method_value and
        // common_id in onItemSelected.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, c.getResources().getStringArray(R.array.store_trans_method)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);

                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(c.getResources().getColor(R.color.super_color1));

                return v;

            }
        };

        rate_method_spinner_store_trans_store_inventory.setAdapter(adapter1);

    }

    //create category kind spinner apdapter
    private void setCategoryKindFilterAdapter(Spinner category_kind_filter_spinner_store_trans_store_inventory) {

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, c.getResources().getStringArray(R.array.category_kind_filter)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);

                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(c.getResources().getColor(R.color.super_color1));

                return v;

            }
        };

        category_kind_filter_spinner_store_trans_store_inventory.setAdapter(adapter1);

    }

    //create filter spinner apdapter
    private void setFilterSpinnerAdapter() {
        // onItemSelected maps positions 0 to 12 of this list one to one onto filter_value.
        // Reordering the string array therefore changes which filter number is sent.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, c.getResources().getStringArray(R.array.store_trans_filter)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(Color.BLACK);

                ((TextView) v).setTextSize(12);

                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(c.getResources().getColor(R.color.super_color1));

                return v;

            }
        };


        filter_spinner_store_trans_store_inventory.setAdapter(adapter1);

    }

    //create sort spinner apdapter
    private void setSortSpinnerAdapter() {

        // onItemSelected turns position p of this list into sort value p + 1, leaving 0 for the
        // unchecked sort box.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, c.getResources().getStringArray(R.array.store_trans_sort)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(12);

                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                ((TextView) v).setTypeface(typeface);

                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextSize(13);
                ((TextView) v).setTextColor(c.getResources().getColor(R.color.super_color1));

                return v;

            }
        };

        sort_spinner_store_trans_store_inventory.setAdapter(adapter1);

    }




    

    
    
    
    


    
    

    
    

    

    

    
    
    
    
    
    
    
    
    
    
    


    /**
     * Shared setup for the total category profit and category cause-losses reports: one layout
     * with branch and period spinners and the two date labels. Both reports start with date bounds
     * and need no store. setBranchDataResponse enables their inputs, and show when both dates are
     * filled, once branches load.
     */
    private void setTotalCategoryProfit_CategoryCauseLose(){
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.total_category_profit_dia_category_cause_lose_dia, null,false);
        setContentView(view);

        title =  (TextView)  view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // Only the cause-losses mode replaces the layout's title. The total category profit mode
        // keeps the layout's own title.
        if(category_cause_lose){
            title.setText(R.string.category_make_losses);

        }

        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        period_spinner= (CustomSearchableSpinner)view.findViewById(R.id.period_spinner);

        branch_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);

        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        // Index 11 is preselected, so the range starts from CollapseCode.setPeriod and not from
        // the server bounds.
        period_spinner.setSelection(11);

        from_date=  view.findViewById(R.id.from_date);
        to_date=  view.findViewById(R.id.to_date);
        show =  view.findViewById(R.id.show);
        close =  view.findViewById(R.id.close);


        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);

            // Date bounds first, then branches through setAllDateResponse.
            calling_orange_service.getAlldate(ip , db);

        } else {

            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


    }


    /**
     * Category profit transaction setup with category, store, branch and period spinners plus a
     * code field. Stores load from the branch selection, categories from the store selection, and
     * the request itself is sent by getCategory_Profit_Transaction for the chosen category and
     * range.
     */
    private void setCategoryProfitTrans(){
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.category_profit_trans_dia, null,false);
        setContentView(view);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        title =  (TextView)  view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        code_edit = (EditText) view.findViewById(R.id.code_edit);
        // Typing or scanning a code selects the matching category through afterTextChanged and
        // setAfterCodeChanged.
        code_edit.addTextChangedListener(this);

        category_name_spinner =  view.findViewById(R.id.category_name_spinner);
        store_spinner =  view.findViewById(R.id.store_spinner);
        branch_spinner =  view.findViewById(R.id.branch_spinner);
        period_spinner= (CustomSearchableSpinner)view.findViewById(R.id.period_spinner);


        store_spinner.setEnabled(false);
        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);


        category_name_spinner.setOnItemSelectedListener(this);
        store_spinner.setOnItemSelectedListener(this);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);


        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);


        category_name_spinner.setTitle(c.getResources().getString(R.string.choose_category_name));
        category_name_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        from_date=  view.findViewById(R.id.from_date);
        to_date=  view.findViewById(R.id.to_date);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        show=  view.findViewById(R.id.show);
        close=  view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);


        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);

            calling_orange_service.getAlldate(ip , db);

        } else {
            showRetrySnackBar("no_network");

            title.setEnabled(true);
        }


    }

    /**
     * Shared setup for category transaction and total category transaction. The two differ only in
     * title and in the variant names. The four variant buttons pick general, price, cost or
     * detailed, and getCategoryTrans sends the chosen name with the request.
     */
    private void setCategoryTrans_totalCategoryTrans(){
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.category_trans_dia_total_category_trans_dia, null,false);
        setContentView(view);

        title =  (TextView)  view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        if(total_category_trans){
            title.setText(R.string.total_category_trans);


        }
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        code_edit= (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);

        category_name_spinner = (CustomSearchableSpinner) view.findViewById(R.id.category_name_spinner);
        store_spinner = (CustomSearchableSpinner) view.findViewById(R.id.store_spinner);
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        period_spinner= view.findViewById(R.id.period_spinner);

        store_spinner.setEnabled(false);
        branch_spinner.setEnabled(false);
        period_spinner.setEnabled(false);

        category_name_spinner.setOnItemSelectedListener(this);
        store_spinner.setOnItemSelectedListener(this);
        branch_spinner.setOnItemSelectedListener(this);
        period_spinner.setOnItemSelectedListener(this);

        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);

        category_name_spinner.setTitle(c.getResources().getString(R.string.choose_category_name));
        category_name_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        period_spinner.setTitle(c.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        store_spinner.setTitle(c.getResources().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(c.getResources().getString(R.string.close));


        from_date= (TextView) view.findViewById(R.id.from_date);
        to_date= (TextView) view.findViewById(R.id.to_date);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);

        general= (Button) view.findViewById(R.id.general);
        explianing_price= (Button) view.findViewById(R.id.explianing_price);
        explaining_cost= (Button) view.findViewById(R.id.explaining_cost);
        detailed=  view.findViewById(R.id.detailed);

        general.setOnClickListener(this);
        explianing_price.setOnClickListener(this);
        detailed.setOnClickListener(this);
        explaining_cost.setOnClickListener(this);


        show= (Button) view.findViewById(R.id.show);
        close= (Button) view.findViewById(R.id.close);

        show.setOnClickListener(this);
        close.setOnClickListener(this);

        // Both modes start with the general variant and highlight its button. The total mode uses
        // the name containing "_total_", as the onClick cases do.
        if(category_trans){
            report_name= "general_category_trans";
            new CollapseCode().setColor(general, explianing_price, explaining_cost, detailed);
        }
        else if(total_category_trans){
            report_name= "general_total_category_trans";

            new CollapseCode().setColor(general, explianing_price, explaining_cost, detailed);

        }


        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);

            calling_orange_service.getAlldate(ip , db);

        } else {
            showRetrySnackBar("no_network");

            title.setEnabled(true);
        }


    }


    /**
     * Starts a barcode scan through the host fragment with IntentIntegrator.forSupportFragment, so
     * the scan result is delivered to that fragment.
     */
    private void scanCategory(){
        IntentIntegrator intentIntegrator = new IntentIntegrator(c);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        intentIntegrator.setPrompt("Dorrora Scan");
        intentIntegrator.setCameraId(0);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setBarcodeImageEnabled(false);
        IntentIntegrator.forSupportFragment(fragment).initiateScan();
    }


    /**
     * Puts a scanned code into code_edit, but only once the list it will be matched against has
     * loaded: categories in the category modes, or stores plus both filter lists in the store
     * modes. The text change then runs afterTextChanged, which selects the match.
     */
    public void searchCode(String code_scan ) {

        dismiss_bar();
        if (category_trans|| category_profit_trans || total_category_trans) {

            // "failed" or "unsuccess" means the last category request did not succeed, so the code
            // is ignored until a reload succeeds.
            if (!category_state.equals("failed") && !category_state.equals("unsuccess")) {
                if (category_data.size() != 0) {
                    code_edit.setText(code_scan);

                }

            }
        }
        else if( store_trans||store_inventory) {
            if (!store_state.equals("failed") && !store_state.equals("unsuccess")) {
                // Both filter lists must have arrived too. This is the same readiness test that
                // afterTextChanged applies.
                if (store_supp_called && store_group_called) {
                    if (store_data.size() != 0) {
                        code_edit.setText(code_scan);
                    }
                }

            }
        }
    }


    @Override
    public void onClick(View view) {
        // Deficiencies toggles flip a 0/1 flag together with their row and button color. Variant,
        // unit and window buttons rewrite report_name. show starts the request for the active
        // mode. Most cases first dismiss any visible snackbar.
        switch (view.getId()) {

            case R.id.supp_filter_deficiencies_category:
                dismiss_bar();
                // The row's visibility is the toggle state. A visible row means the filter is on,
                // so this click turns it off and sends 0 from now on.
                if(supp_spinner_deficiencies_category_layout.getVisibility()==View.VISIBLE){
                    supp_spinner_deficiencies_category_layout.setVisibility(View.INVISIBLE);
                    supp_filter_deficiencies_cate=0;

                    new CollapseCode().setSingleColor(supp_filter_deficiencies_category, "unselected");

                }
                else{
                    new CollapseCode().setSingleColor(supp_filter_deficiencies_category, "selected");
                    supp_filter_deficiencies_cate=1;
                    supp_spinner_deficiencies_category_layout.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.group_filter_deficiencies_category:
                dismiss_bar();
                if(group_spinner_deficiencies_category_layout.getVisibility()==View.VISIBLE) {
                    group_spinner_deficiencies_category_layout.setVisibility(View.INVISIBLE);
                    category_group_filter_deficiencies_cate=0;
                    new CollapseCode().setSingleColor(group_filter_deficiencies_category, "unselected");

                }

                else{
                    category_group_filter_deficiencies_cate=1;

                    new CollapseCode().setSingleColor(group_filter_deficiencies_category, "selected");

                    group_spinner_deficiencies_category_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.category_kind_filter_deficiencies_category:
                dismiss_bar();
                if(category_kind_spinner_deficiencies_category_layout.getVisibility()==View.VISIBLE) {
                    category_kind_spinner_deficiencies_category_layout.setVisibility(View.INVISIBLE);
                    category_kind_filter_deficiencies_cate=0;
                    new CollapseCode().setSingleColor(category_kind_filter_deficiencies_category, "unselected");

                }
                else {
                    category_kind_filter_deficiencies_cate=1;

                    new CollapseCode().setSingleColor(category_kind_filter_deficiencies_category, "selected");
                    category_kind_spinner_deficiencies_category_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.last_transaction_period_deficiencies_category:
                dismiss_bar();
                if(last_transaction_layout.getVisibility()==View.VISIBLE) {
                    last_transaction_layout.setVisibility(View.INVISIBLE);
                    last_period_filter_deficiencies_cate=0;
                    // Turning off the last-transaction filter enables show again if it had been
                    // disabled for empty date bounds, because the dates are no longer required.
                    if(show_disabled ) {
                        new CollapseCode().ButtonState(show, "enable");

                    }
                    new CollapseCode().setSingleColor(last_transaction_period_deficiencies_category, "unselected");

                }
                else {
                    last_period_filter_deficiencies_cate=1;

                    last_transaction_layout.setVisibility(View.VISIBLE);
                    new CollapseCode().setSingleColor(last_transaction_period_deficiencies_category, "selected");
                }
                break;

            case R.id.company_filter_deficiencies_category :
                dismiss_bar();
                if(company_spinner_deficiencies_category_layout.getVisibility()==View.VISIBLE){
                    company_spinner_deficiencies_category_layout.setVisibility(View.INVISIBLE);
                    produce_company_filter=0;
                    // def_count goes down only when the company filter is turned off. Branch
                    // changes and refreshes reset it to 0.
                    def_count--;
                    new CollapseCode().setSingleColor(company_filter_deficiencies_category, "unselected");

                }
                else{
                    new CollapseCode().setSingleColor(company_filter_deficiencies_category, "selected");

                    produce_company_filter=1;

                    company_spinner_deficiencies_category_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.balance_filter_deficiencies_category:
                dismiss_bar();
                if(balance_less_than_layout.getVisibility()==View.VISIBLE){
                    balance_less_than_layout.setVisibility(View.INVISIBLE);

                    new CollapseCode().setSingleColor(balance_filter_deficiencies_category, "unselected");
                    balance_filter_deficiencies_cate=0;
                }
                else{
                    new CollapseCode().setSingleColor(balance_filter_deficiencies_category, "selected");
                    balance_filter_deficiencies_cate=1;
                    balance_less_than_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.close:
                dismiss_bar();
                // Leaves through onBackPressed, so pending requests are cancelled and back_pressed
                // is set before the dialog closes.
                backPressed();
                break;
            case R.id.from_date:
                dismiss_bar();
                // flag tells onDateSet which label the picked date belongs to: 0 here for from, 1
                // in the next case for to.
                flag = 0;
                datepickerdialog.show();
                break;

            case R.id.to_date:
                dismiss_bar();
                flag = 1;
                datepickerdialog.show();
                break;

            case R.id.title:
                dismiss_bar();
                // Reloads this mode's data from the start of its chain.
                Refresh_Retry();
                break;


            case R.id.general:
                dismiss_bar();
                // The variant name is built from the button and the mode. For example, general
                // gives "general_total_category_trans" in the total mode and
                // "general_category_trans" otherwise.
                report_name= total_category_trans ? "general_total_category_trans" : "general_category_trans";
                new CollapseCode().setColor(general, explianing_price, explaining_cost, detailed);

                break;
            case R.id.explianing_price:
                dismiss_bar();
                report_name= total_category_trans ? "explaining_price_total_category_trans" : "explaining_price_category_trans";

                // The pressed button is always passed first to setColor, followed by the other
                // three.
                new CollapseCode().setColor(explianing_price, general, explaining_cost, detailed);
                break;

            case R.id.detailed:
                dismiss_bar();
                report_name= total_category_trans ? "detailed_total_category_trans" : "detailed_category_trans";

                new CollapseCode().setColor(detailed, general, explianing_price, explaining_cost);

                break;

            case R.id.explaining_cost:
                dismiss_bar();
                report_name= total_category_trans ? "explaining_cost_total_category_trans" : "explaining_cost_category_trans";

                new CollapseCode().setColor(explaining_cost, general, explianing_price, detailed);

                break;
            case R.id.within_year:
                dismiss_bar();
                new CollapseCode().setColor(within_year, within_month,  within_four_month, within_eight_month);
                // getDate recomputes from, to and the four boundaries from the current date, and
                // report_name changes to the matching window name, so the request and the report
                // screen agree.
                getDate("within_year");
                report_name="categories_about_expire_within_year";

                break;

            case R.id.within_eight_month:
                dismiss_bar();
                new CollapseCode().setColor(within_eight_month, within_month,  within_four_month, within_year);
                getDate("within_eight_month");
                report_name="categories_about_expire_within_eight_month";

                break;
            case R.id.within_four_month:
                dismiss_bar();
                new CollapseCode().setColor(within_four_month, within_month,  within_eight_month, within_year);
                getDate("within_four_month");
                report_name="categories_about_expire_within_four_month";

                break;
            case R.id.within_month:
                dismiss_bar();
                new CollapseCode().setColor(within_month, within_four_month,  within_eight_month, within_year);
                getDate("within_month");
                report_name="categories_about_expire_within_month";

                break;

            case R.id.with_minor_unity_store_trans_store_inventory:
                dismiss_bar();
                // Unit 0 pairs with the minor-unit name. Store transactions and store inventory
                // use separate names for the same unit.
                unit_store_trans_store_inventory=0;
                if(store_trans){
                    report_name="store_trans_with_minor_unit";
                }
                else if(store_inventory){
                    report_name="store_inventory_with_minor_unit";
                }
                new CollapseCode().setColor(with_minor_unity_store_trans_store_inventory, with_great_unity_store_trans_store_inventory);

                break;

            case R.id.with_great_unity_store_trans_store_inventory:
                dismiss_bar();
                // Unit 1 pairs with the great-unit name. The value is sent as
                // unit_store_trans_store_inventory and copied to the report screen.
                unit_store_trans_store_inventory=1;
                if(store_trans){
                    report_name="store_trans_with_great_unit";
                }
                else if(store_inventory){
                    report_name="store_inventory_with_great_unit";
                }

                new CollapseCode().setColor(with_great_unity_store_trans_store_inventory, with_minor_unity_store_trans_store_inventory);

                break;

            case R.id.show:

                dismiss_bar();


                // Dispatches by mode flag. At most one flag is true, so a press starts at most one
                // request.
                if (category_trans || total_category_trans) {
                    getCategoryTrans(report_name);
                } else if (category_profit_trans) {
                    getCategory_Profit_Transaction();
                } else if (total_category_profit) {

                    getTotalCategoryProfit();
                } else if (category_cause_lose) {

                    getCategoryCauseLosses();
                }
                else if (deficiencies_category) {

                    getCategoriesDefeciencies();
                }
                else if (category_about_to_expire) {

                    getCategoriesAboutExpire();
                }
                else if (store_trans || store_inventory) {

                    // Filter values 4-9 and 11 need the filtered store query
                    if ( filter_value!=4&&  filter_value != 5&&filter_value!=6&&filter_value!=7&&filter_value!=8&&filter_value!=9&&filter_value!=11) {


                        // Filters 0 to 3, 10 and 12 need no typed values. Any id they use is
                        // already in common_id from its spinner.
                        getStoreTransStoreInventoryData();

                    } else {

                        // Filters 4 to 9 and 11 must first read their edit fields. A missing value
                        // stops the request with a toast.
                        getStoreTransInventoryTransFilterValue();
                    }

                }

                break;

        }
    }

    
    
    
    
    

    
    

    
    
    
    
    
    

    
    

    

    

    
    
    

    


    
    


    


    /////////////////////////////Layout////////////////////////////////////////////
    
    


    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////Store Trans Report///////////////////////////////////////////////
    
    


    //////////////////////////////////////Unity///////////////////
    
    
    


    
    
    

    
    


    //////////////// Store Trans Store Inventory Report Filter///////////////////////////
    
    
    
    

    /////////////////////////////////////Balance//////////////
    
    

    /////////////////////////////////////Purchase Price////////
    
    

    
    
    
    
    
    
    
    

    /////////////////////////////////Storage Place/////////////
    
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////Store Trans ,Store Inventory Report Sort////////////////////////////////////
    
    
    

    

    
    
    

    
    
    
    
    
    
    
    
    

    
    
    
    

    
    


    
    
    
    
    


    ///////////////////////////////////////Deficiencies Category////////////////
    
    

    

    
    
    
    
    
    
    
    
    
    
    
    
    

    //Filter Value
    
    
    
    
    
    
    
    

    private void getStoreTransInventoryTransFilterValue(){
        // Reads the typed input for the chosen store filter and then sends the request. If either
        // field of a pair is empty, it only shows a toast. Example: filter 4 with "10" and "50"
        // sets from_value to 10.0 and to_value to 50.0 before getStoreTransStoreInventoryData
        // runs. Each field must hold text that Double.parseDouble accepts.
        if (filter_value == 4) {
            if (!balance_from_store_trans_store_inventory.getText().toString().equals("") && !balance_to_store_trans_store_inventory.getText().toString().equals("")){
                from_value = Double.parseDouble(balance_from_store_trans_store_inventory.getText().toString());
                to_value = Double.parseDouble(balance_to_store_trans_store_inventory.getText().toString());
                getStoreTransStoreInventoryData();
            }else{
                Toast.makeText(c,c.getString(R.string.enter_balance_please)
                        ,Toast.LENGTH_SHORT).show();
            }
        }else if (filter_value == 5) {
            if (!purchase_price_from_store_trans_store_inventory.getText().toString().equals("") && !purchase_price_to_store_trans_store_inventory.getText().toString().equals("")){
                from_value = Double.parseDouble(purchase_price_from_store_trans_store_inventory.getText().toString());
                to_value = Double.parseDouble(purchase_price_to_store_trans_store_inventory.getText().toString());
                getStoreTransStoreInventoryData();
            }else{
                Toast.makeText(c,c.getString(R.string.enter_purchase_price_please)
                        ,Toast.LENGTH_SHORT).show();
            }
        }else if (filter_value == 6) {
            if (!sell_price_from_store_trans_store_inventory.getText().toString().isEmpty() && !sell_price_to_store_trans_store_inventory.getText().toString().isEmpty()){
                from_value = Double.parseDouble(sell_price_from_store_trans_store_inventory.getText().toString());
                to_value = Double.parseDouble(sell_price_to_store_trans_store_inventory.getText().toString());
                getStoreTransStoreInventoryData();
            }else{
                Toast.makeText(c,c.getString(R.string.enter_sell_price_please)
                        ,Toast.LENGTH_SHORT).show();
            }
        }else if (filter_value == 7) {

            if (!tax_from_store_trans_store_inventory.getText().toString().isEmpty() && !tax_to_store_trans_store_inventory.getText().toString().isEmpty()){
                from_value = Double.parseDouble(tax_from_store_trans_store_inventory.getText().toString());
                to_value = Double.parseDouble(tax_to_store_trans_store_inventory.getText().toString());
                getStoreTransStoreInventoryData();
            }else{
                Toast.makeText(c,c.getString(R.string.enter_tax_value_please)
                        ,Toast.LENGTH_SHORT).show();
            }
        }else if (filter_value == 8) {
            if (!purchase_discount_from_store_trans_store_inventory.getText().toString().isEmpty() && !purchase_discount_to_store_trans_store_inventory.getText().toString().isEmpty()){
                from_value = Double.parseDouble(purchase_discount_from_store_trans_store_inventory.getText().toString());
                to_value = Double.parseDouble(purchase_discount_to_store_trans_store_inventory.getText().toString());
                getStoreTransStoreInventoryData();
            }else{
                Toast.makeText(c,c.getString(R.string.enter_purchase_discount_please)
                        ,Toast.LENGTH_SHORT).show();
            }
        }else if (filter_value == 9) {
            if (!sell_discount_from_store_trans_store_inventory.getText().toString().isEmpty() && !sell_discount_to_store_trans_store_inventory.getText().toString().isEmpty()){
                from_value = Double.parseDouble(sell_discount_from_store_trans_store_inventory.getText().toString());
                to_value = Double.parseDouble(sell_discount_to_store_trans_store_inventory.getText().toString());
                getStoreTransStoreInventoryData();
            }else{
                Toast.makeText(c,c.getString(R.string.enter_sell_discount_please)
                        ,Toast.LENGTH_SHORT).show();
            }
        }else if (filter_value == 11) {
            // Filter 11 uses a single text field instead of a numeric pair, and its text is sent
            // as storage_place.
            if (storage_place_edit_store_trans_store_inventory.getText().toString().isEmpty()) {
                Toast.makeText(c,"Enter Storage place please"
                        ,Toast.LENGTH_SHORT).show();
            }else{
                storage_place = storage_place_edit_store_trans_store_inventory.getText().toString();
                getStoreTransStoreInventoryData();
            }
        }
    }


    /**
     * Disables show and every store report input so nothing changes mid-request, then asks for
     * page 1 of the report. setStoreTransResponse or setStoreInventoryResponse enables them again.
     * Without a network it only shows an OK snackbar and leaves the inputs as they were.
     */
    private void getStoreTransStoreInventoryData(){
        if (new CollapseCode().isNetworkAvailable(c)){
            new CollapseCode().ButtonState(show,"disable");
            title.setEnabled(false);
            store_spinner.setEnabled(false);
            code_edit.setEnabled(false);

            with_minor_unity_store_trans_store_inventory.setEnabled(false);
            with_great_unity_store_trans_store_inventory.setEnabled(false);

            branch_spinner.setEnabled(false);
            // Only the transaction layout has period and date fields. The inventory layout has
            // none to disable.
            if (store_trans){
                period_spinner.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
            }

            sort_store_trans_store_inventory_check.setEnabled(false);
            sort_spinner_store_trans_store_inventory.setEnabled(false);

            filter_check_store_trans_store_inventory.setEnabled(false);
            filter_spinner_store_trans_store_inventory.setEnabled(false);
            category_kind_filter_spinner_store_trans_store_inventory.setEnabled(false);
            category_group_filter_spinner_store_trans_store_inventory.setEnabled(false);
            balance_from_store_trans_store_inventory.setEnabled(false);
            balance_to_store_trans_store_inventory.setEnabled(false);
            purchase_price_from_store_trans_store_inventory.setEnabled(false);
            purchase_price_to_store_trans_store_inventory.setEnabled(false);
            sell_price_from_store_trans_store_inventory.setEnabled(false);
            sell_price_to_store_trans_store_inventory.setEnabled(false);
            tax_from_store_trans_store_inventory.setEnabled(false);
            tax_to_store_trans_store_inventory.setEnabled(false);
            purchase_discount_from_store_trans_store_inventory.setEnabled(false);
            purchase_discount_to_store_trans_store_inventory.setEnabled(false);
            sell_discount_from_store_trans_store_inventory.setEnabled(false);
            sell_discount_to_store_trans_store_inventory.setEnabled(false);
            storage_place_edit_store_trans_store_inventory.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);

            if (store_trans) {
                // Store transactions send the from–to range. The inventory request below sends no
                // date range.
                calling_orange_service.getStoreTrans(ip, db, store_id,
                        from, to, unit_store_trans_store_inventory, sort_value, filter_value, common_id, from_value
                        , to_value, storage_place, 1);
            }else if (store_inventory){
                calling_orange_service.getStoreInventory(ip, db, store_id,
                         unit_store_trans_store_inventory, sort_value, filter_value, common_id, from_value
                        , to_value, storage_place, 1);
            }
        }else{
            showOkSnackBar("no_network");
        }
    }


    /**
     * Sends the about-to-expire request for the selected store, with today's date as from and the
     * four period boundaries. The window buttons and spinners are disabled first and re-enabled by
     * setCategoriesAboutExpireResponse.
     */
    private void getCategoriesAboutExpire(){
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            branch_spinner.setEnabled(false);
            store_spinner.setEnabled(false);
            title.setEnabled(false);
            within_month.setEnabled(false);
            within_four_month.setEnabled(false);
            within_eight_month.setEnabled(false);
            within_year.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getCategoriesAboutExpire(ip, db, store_id,from, first_period,second_period,third_period,fourth_period,1);
        } else {
            showRetrySnackBar("no_network");
        }
    }


    // splits the range from today to the end of the chosen window into four periods
    private void getDate(String period) {
        // Every call starts from the current moment, so pressing a window button later moves the
        // whole window with the clock. Example for within_year: the boundaries are today plus 3,
        // 6, 9 and 12 months, and to equals the fourth. Calendar.add clamps to the month's end, so
        // a start on day 31 lands on day 30 in a 30-day month.
        calendar = Calendar.getInstance();
        from = sdf.format(calendar.getTime());
        period_calendar = Calendar.getInstance();

        switch (period) {
            case "within_month":
                // One-month window: to and fourth_period are one calendar month ahead, while the
                // first three boundaries are 7, 14 and 21 days ahead. The last sub-period
                // therefore covers the remaining 7 to 10 days of the month.
                calendar.add(Calendar.MONTH, 1);
                to = sdf.format(calendar
                        .getTime());
                fourth_period = to;
                period_calendar.add(Calendar.DATE, 7);
                first_period = sdf.format(period_calendar
                        .getTime());

                period_calendar.add(Calendar.DATE, 7);
                second_period = sdf.format(period_calendar
                        .getTime());

                period_calendar.add(Calendar.DATE, 7);
                third_period = sdf.format(period_calendar
                        .getTime());
                Log.i("from", from);
                Log.i("to", to);
                Log.i("first_period", first_period);
                Log.i("second_period", second_period);
                Log.i("third_period", third_period);
                Log.i("fourth_period", fourth_period);

                break;

            case "within_four_month":
                // Four months in one-month steps. fourth_period lands on the same date as to.
                calendar.add(Calendar.MONTH, 4);
                to = sdf.format(calendar
                        .getTime());

                period_calendar.add(Calendar.MONTH, 1);
                first_period = sdf.format(period_calendar
                        .getTime());

                period_calendar.add(Calendar.MONTH, 1);
                second_period = sdf.format(period_calendar
                        .getTime());
                period_calendar.add(Calendar.MONTH, 1);
                third_period = sdf.format(period_calendar
                        .getTime());
                period_calendar.add(Calendar.MONTH, 1);
                fourth_period = sdf.format(period_calendar.
                        getTime());
                Log.i("first_period", first_period);
                Log.i("second_period", second_period);
                Log.i("third_period", third_period);
                Log.i("fourth_period", fourth_period);
                break;
            case "within_eight_month":
                // Eight months in two-month steps: the boundaries are today plus 2, 4, 6 and 8
                // months.
                calendar.add(Calendar.MONTH, 8);
                to = sdf.format(calendar
                        .getTime());
                period_calendar.add(Calendar.MONTH, 2);
                first_period = sdf.format(period_calendar.
                        getTime());
                period_calendar.add(Calendar.MONTH, 2);
                second_period = sdf.format(period_calendar
                        .getTime());
                period_calendar.add(Calendar.MONTH, 2);
                third_period = sdf.format(period_calendar.
                        getTime());
                period_calendar.add(Calendar.MONTH, 2);
                fourth_period = sdf.format(period_calendar
                        .getTime());
                Log.i("first_period", first_period);
                Log.i("second_period", second_period);
                Log.i("third_period", third_period);
                Log.i("fourth_period", fourth_period);
                break;

            case "within_year":
                // Twelve months in three-month steps: the boundaries are today plus 3, 6, 9 and 12
                // months.
                calendar.add(Calendar.MONTH, 12);
                to = sdf.format(calendar
                        .getTime());

                period_calendar.add(Calendar.MONTH, 3);
                first_period = sdf.format(period_calendar
                        .getTime());

                period_calendar.add(Calendar.MONTH, 3);
                second_period = sdf.format(period_calendar
                        .getTime());

                period_calendar.add(Calendar.MONTH, 3);
                third_period = sdf.format(period_calendar
                        .getTime());

                period_calendar.add(Calendar.MONTH, 3);
                fourth_period = sdf.format(period_calendar
                        .getTime());
                Log.i("first_period", first_period);
                Log.i("second_period", second_period);
                Log.i("third_period", third_period);
                Log.i("fourth_period", fourth_period);
                break;
        }

    }

    /**
     * Checks the balance field when its filter is on, then disables every deficiencies input and
     * sends each filter's 0/1 flag together with its id, whether or not that flag is set. Example:
     * "12.7" in the balance field becomes balance_filter_value 12 after the int cast.
     */
    private void getCategoriesDefeciencies(){
        if (new CollapseCode().isNetworkAvailable(c)) {
            // With the balance filter on and an empty field, only a toast is shown. Nothing is
            // sent and nothing is disabled.
            if (balance_filter_deficiencies_cate == 1 && balance_less_than_edit_deficiencies_category.getText().toString().equals("")) {
                Toast.makeText(c, "من فضلك ادخل الرصيد", Toast.LENGTH_SHORT).show();
            } else {
                title.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                branch_spinner.setEnabled(false);
                store_spinner.setEnabled(false);
                show_categories_without_balance.setEnabled(false);
                show_categories_reach_demand_limit.setEnabled(false);
                company_filter_deficiencies_category.setEnabled(false);
                company_spinner_deficiencies_category.setEnabled(false);
                supp_filter_deficiencies_category.setEnabled(false);
                supp_spinner_deficiencies_category.setEnabled(false);
                group_spinner_deficiencies_category.setEnabled(false);
                group_filter_deficiencies_category.setEnabled(false);
                category_kind_filter_deficiencies_category.setEnabled(false);
                category_kind_spinner_deficiencies_category.setEnabled(false);
                balance_filter_deficiencies_category.setEnabled(false);
                balance_less_than_edit_deficiencies_category.setEnabled(false);
                last_transaction_period_deficiencies_category.setEnabled(false);
                period_spinner.setEnabled(false);
                from_date.setEnabled(false);
                to_date.setEnabled(false);
                new CollapseCode().ButtonState(show,"disable");
                if (!balance_less_than_edit_deficiencies_category.getText().toString().equals("")) {
                    // When the field is empty, balance_filter_value keeps its previous value.
                    balance_filter_value = (int) Double.parseDouble(balance_less_than_edit_deficiencies_category.getText().toString());
                }

                calling_orange_service.getCategoryDeficiencies(ip, db,
                        store_id, show_no_balance_categories_filter_deficiencies_cate, show_exceed_demand_limit_filter_deficiencies_cate,
                        produce_company_filter, produce_company_id, supp_filter_deficiencies_cate, supp_id,
                        category_group_filter_deficiencies_cate, category_group_id, category_kind_filter_deficiencies_cate, category_kind_id,
                        balance_filter_deficiencies_cate, balance_filter_value, last_period_filter_deficiencies_cate, from, to, 1);
            }
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Cause-losses are requested per branch, so branch_id is sent and no store.
     */
    private void getCategoryCauseLosses(){
        if (new CollapseCode().isNetworkAvailable(c)){
            progressBar.setVisibility(View.VISIBLE);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            title.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getCategoryCauseLosses(ip,db,branch_id,from,to,1);
        }else{
            showOkSnackBar("no_network");
        }
    }

    /**
     * Sends only the category id and the from–to range. Branch and store narrow the category list
     * but are not part of this request.
     */
    private void getCategory_Profit_Transaction(){
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            category_name_spinner.setEnabled(false);
            branch_spinner.setEnabled(false);
            title.setEnabled(false);
            store_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            code_edit.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getCategoryProfitTransaction(ip, db, category_id, from,to, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Sends branch_id and the from–to range. Controls are re-enabled in passTotalCategoriesProfit.
     */
    private void getTotalCategoryProfit(){
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            title.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getTotalCategoriesProfit(ip, db,branch_id, from, to, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * The parameter hides the field of the same name. onClick passes the field, so the current
     * variant name, such as "detailed_category_trans", is sent.
     */
    private void getCategoryTrans(String report_name){
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            code_edit.setEnabled(false);
            category_name_spinner.setEnabled(false);
            branch_spinner.setEnabled(false);
            store_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            general.setEnabled(false);
            explianing_price.setEnabled(false);
            explaining_cost.setEnabled(false);
            detailed.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getCategoryTrans(ip, db, category_id, report_name, from, to, 1);
        } else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * The close button's path into onBackPressed.
     */
    private void backPressed(){
        onBackPressed();
    }


    /**
     * Writes the picked date into myCalendar, then into the label that flag selects and into from
     * or to. Example: with flag 1, only to_date and to change, and from stays as it was.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (flag == 0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from = from_date.getText().toString();

        } else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to = to_date.getText().toString();
        }
        // In the deficiencies mode, once both labels hold text, show is enabled again if it had
        // been disabled for empty bounds.
        if (deficiencies_category) {
            if (show_disabled && !from_date.getText().toString().equals("") && !to_date.getText().toString().equals("")) {
                new CollapseCode().ButtonState(show,"enable");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The identity check makes sure the text that changed belongs to code_edit before any
        // lookup runs.
        if (editable == code_edit.getEditableText()) {
            dismiss_bar();
            if (category_trans || category_profit_trans || total_category_trans) {
                // Category modes: the lookup runs only after a successful category load that
                // produced at least one entry.
                if (!category_state.equals("failed") && !category_state.equals("unsuccess"))
                    if (category_data.size() != 0) {
                        setAfterCodeChanged();
                    }
            } else {
                if (store_trans || store_inventory) {
                    // Store modes additionally need a store list status and both filter lists
                    // loaded.
                    if (store_state != null && !store_state.equals("failed") && !store_state.equals("unsuccess"))
                        if (store_supp_called && store_group_called) {
                            if (store_data.size() != 0) {
                                setAfterCodeChanged();
                            }
                        }
                }
            }
        }
    }

    /**
     * Selects the spinner entry whose code equals the text in code_edit, and enables show only for
     * a real match. The last list entry is the fallback: an empty field, or a code with no match,
     * selects it and disables show. Example with four categories: a code matching index 1 selects
     * 1 and enables show, while an unknown code selects index 3 and disables it.
     */
    private void setAfterCodeChanged() {
        if (category_trans|| total_category_trans|| category_profit_trans) {
            selection = category_data.size() - 1;

            if (code_edit.getText().toString().equals("")) {
                category_name_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show,"disable");
            } else {
                // The loop does not stop at the first hit, so if several entries share a code, the
                // last of them is selected. The comparison is an exact string match.
                for (int i = 0; i < category_data.size(); i++) {
                    if (category_data.get(i).getCategory_code().equals(code_edit.getText().toString())) {
                        selection = i;
                        new CollapseCode().ButtonState(show,"enable");
                    }
                }
            }
            category_name_spinner.setSelection(selection);
            // Reaching the last entry, whether by no match or by matching it, leaves show
            // disabled.
            if (selection == category_data.size() - 1) {
                category_name_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show,"disable");
            } else {
                new CollapseCode().ButtonState(show,"enable");
            }
        } else {
            if (store_trans||store_inventory) {
                selection = store_data.size() - 1;

                if (code_edit.getText().toString().equals("")) {
                    store_spinner.setSelection(selection);
                    new CollapseCode().ButtonState(show,"disable");
                } else {
                    // Store codes are numeric. The text is parsed to a double and compared with
                    // getNum, so "12" and "12.0" both match a store numbered 12.
                    store_code_edit_value = Double.parseDouble(code_edit.getText().toString());
                    for (int i = 0; i < store_data.size(); i++) {
                        if (store_data.get(i).getNum() == store_code_edit_value) {
                            selection = i;
                            new CollapseCode().ButtonState(show,"enable");
                        }
                    }
                }
                store_spinner.setSelection(selection);
                // Same rule as for categories: landing on the last store entry disables show.
                if (selection == store_data.size() - 1) {
                    store_spinner.setSelection(selection);
                    new CollapseCode().ButtonState(show,"disable");
                } else {
                    new CollapseCode().ButtonState(show,"enable");
                }
            }

        }

    }


    
    
    
    
    


    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    


    
    
    
    
    
    


    @Override
    public void onItemSelected(AdapterView<?> parent, View v, final int pos,
                               long id) {

        // Selections are routed by spinner id. Filter and sort spinners set the values sent with
        // the store requests. Period, branch and store spinners move the loading chain forward.
        // Lookup spinners set ids. The category and store spinners keep code_edit in step with the
        // selection.
        switch (((Spinner) parent).getId()) {
            case R.id.filter_spinner_store_trans_store_inventory:
                dismiss_bar();
                filter_name=parent.getItemAtPosition(pos).toString();
                // The position is remembered so the filter checkbox can restore it. filter_value
                // is set directly below, whatever the checkbox state.
                filter_spinner_position=pos;
                // Each position sets filter_value to the same number and shows that filter's row
                // first. Positions 0 and 10 have no input row, so the whole filter area is hidden
                // for them.
                switch (pos){
                    case 0:
                        all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                        filter_value = 0;
                        break;
                    case 1:
                        filter_value = 1;
                        showStoreFilter(category_kind_filter_layout_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory
                                , category_group_filter_layout_store_trans_store_inventory,balance_filter_layout_store_trans_store_inventory
                                , purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory
                                ,purchase_discount_layout_store_trans_store_inventory,sell_discount_layout_store_trans_store_inventory
                                ,storage_place_layout_store_trans_store_inventory,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 2:
                        filter_value = 2;
                        showStoreFilter(supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory
                                , category_group_filter_layout_store_trans_store_inventory,balance_filter_layout_store_trans_store_inventory
                                , purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory
                                ,purchase_discount_layout_store_trans_store_inventory,sell_discount_layout_store_trans_store_inventory
                                ,storage_place_layout_store_trans_store_inventory,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 3:
                        filter_value = 3;
                        showStoreFilter(category_group_filter_layout_store_trans_store_inventory,supp_filter_layout_store_trans_store_inventory
                                ,category_kind_filter_layout_store_trans_store_inventory,balance_filter_layout_store_trans_store_inventory
                                , purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory
                                ,purchase_discount_layout_store_trans_store_inventory,sell_discount_layout_store_trans_store_inventory
                                ,storage_place_layout_store_trans_store_inventory,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 4:
                        filter_value = 4;
                        showStoreFilter(balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory
                                ,purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory
                                ,purchase_discount_layout_store_trans_store_inventory,sell_discount_layout_store_trans_store_inventory
                                ,storage_place_layout_store_trans_store_inventory,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 5:
                        filter_value = 5;
                        showStoreFilter(purchase_price_filter_layout,balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory, sell_price_filter_layout_store_trans_store_inventory
                                ,tax_filter_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory
                                ,sell_discount_layout_store_trans_store_inventory,storage_place_layout_store_trans_store_inventory
                                ,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 6:
                        filter_value = 6;
                        showStoreFilter(sell_price_filter_layout_store_trans_store_inventory,purchase_price_filter_layout
                                ,balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory
                                ,tax_filter_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory
                                ,sell_discount_layout_store_trans_store_inventory,storage_place_layout_store_trans_store_inventory
                                ,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 7:
                        filter_value = 7;
                        showStoreFilter(tax_filter_layout_store_trans_store_inventory,sell_price_filter_layout_store_trans_store_inventory,purchase_price_filter_layout,balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory
                                ,sell_discount_layout_store_trans_store_inventory,storage_place_layout_store_trans_store_inventory
                                ,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 8:
                        filter_value = 8;
                        showStoreFilter(purchase_discount_layout_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory,sell_price_filter_layout_store_trans_store_inventory,purchase_price_filter_layout,balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory,sell_discount_layout_store_trans_store_inventory
                                ,storage_place_layout_store_trans_store_inventory,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 9:
                        filter_value = 9;
                        showStoreFilter(sell_discount_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory,sell_price_filter_layout_store_trans_store_inventory
                                ,purchase_price_filter_layout,balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory,storage_place_layout_store_trans_store_inventory
                                ,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 10:
                        filter_value = 10;
                        all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                        break;
                    case 11:
                        filter_value = 11;
                        showStoreFilter(storage_place_layout_store_trans_store_inventory,sell_discount_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory
                                ,tax_filter_layout_store_trans_store_inventory,sell_price_filter_layout_store_trans_store_inventory,purchase_price_filter_layout
                                ,balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory
                                ,rate_method_layout_store_trans_store_inventory);
                        break;
                    case 12:
                        filter_value = 12;
                        showStoreFilter(rate_method_layout_store_trans_store_inventory,storage_place_layout_store_trans_store_inventory
                                ,sell_discount_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory
                                ,tax_filter_layout_store_trans_store_inventory,sell_price_filter_layout_store_trans_store_inventory,purchase_price_filter_layout
                                ,balance_filter_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory
                                ,supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory);
                        break;
                }
                break;
            case R.id.sort_spinner_store_trans_store_inventory:
                dismiss_bar();
                // The sort value is the position plus one, leaving 0 for the unchecked sort box.
                // Example: position 0 sends sort 1.
                sort_spinner_position=sort_value=pos+1;
                break;
            case R.id.period_spinner:
                // Position 0 means the server's date bounds. Any other position gets from and to
                // from CollapseCode.setPeriod and writes both labels.
                if (pos != 0) {
                    period=parent.getItemAtPosition(pos).toString();
                    Date = new CollapseCode().setPeriod(period,c);
                    from = Date[0];
                    to = Date[1];
                    from_date.setText(from);
                    to_date.setText(to);
                    if (show_disabled) {
                        new CollapseCode().ButtonState(show, "enable");
                    }

                } else {
                    from_date.setText(min_dt);
                    to_date.setText(max_dt);
                    from = min_dt;
                    to = max_dt;
                    // Empty bounds disable show and record show_disabled, so a later date or
                    // period choice can enable it again.
                    if(from_date.getText().toString().equals("")||to_date.getText().toString().equals("")) {
                        new CollapseCode().ButtonState(show, "disable");
                        show_disabled = true;
                    }
                }
                break;
            // Branch change: resets paging and the category list and stores the branch id and
            // name. For each mode it clears the dependent spinners and reloads stores, except the
            // two branch-only reports, which just re-enable their inputs.
            case R.id.branch_spinner:
                page=1;
                category_data.clear();
                dismiss_bar();
                def_count=0;
                if(category_data!=null)
                    category_data.clear();
                // pos is used directly as an index into branch_data.
                branch_id =branch_data.get(pos).getId();
                branch_name=branch_data.get(pos).getName();
                branch_spinner.setEnabled(false);
                // Category modes clear the store and category spinners and disable the code field
                // and show until stores and categories reload.
                if (category_trans||total_category_trans||category_profit_trans) {
                    store_spinner.setAdapter(null);
                    store_spinner.setEnabled(false);
                    new CollapseCode().ButtonState(show, "disable");
                    category_name_spinner.setAdapter(null);
                    code_edit.setEnabled(false);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                    progressBar.setVisibility(View.VISIBLE);
                    calling_orange_service.getStoreData(ip, db, branch_id);
               }else {
                        branch_spinner.setEnabled(true);
                        showRetrySnackBar("no_network");
                    }
                } else if (total_category_profit||category_cause_lose) {
                        // Total profit and cause-losses need no store, so the branch choice is
                        // complete here.
                        progressBar.setVisibility(View.GONE);
                        branch_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                } else if (category_about_to_expire) {
                    // About-to-expire reloads only the stores. setStoreDateResponse enables show
                    // again.
                    store_spinner.setAdapter(null);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        progressBar.setVisibility(View.VISIBLE);
                        calling_orange_service.getStoreData(ip, db, branch_id);
                    } else {
                        branch_spinner.setEnabled(true);
                        showRetrySnackBar("no_network");
                    }
                } else if (store_trans||store_inventory) {
                    // Store modes empty the store spinner and both filter spinners. The progress
                    // bar is shown even when offline, and in that case the retry snackbar hides it
                    // again.
                    store_spinner.setAdapter(null);
                    store_spinner.setEnabled(false);
                    supp_filter_spinner_store_trans_store_inventory.setAdapter(null);
                    category_group_filter_spinner_store_trans_store_inventory.setAdapter(null);
                    code_edit.setEnabled(false);
                    if(store_trans)
                    period_spinner.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        calling_orange_service.getStoreData(ip, db, branch_id);
                }else {
                        showRetrySnackBar("no_network");
                    }
                } else if (deficiencies_category) {
                    // Deficiencies clear the store spinner and the four lookup spinners, which
                    // setCategoryDeficienciesDialogResponse refills for the new branch.
                    progressBar.setVisibility(View.VISIBLE);
                    branch_spinner.setEnabled(false);
                    store_spinner.setAdapter(null);
                    supp_spinner_deficiencies_category.setAdapter(null);
                    group_spinner_deficiencies_category.setAdapter(null);
                    company_spinner_deficiencies_category.setAdapter(null);
                    category_kind_spinner_deficiencies_category.setAdapter(null);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        calling_orange_service.getStoreData(ip, db, branch_id);
                    } else
                        showRetrySnackBar("no_network");
                }
                break;
            // Store change: records the store id and name, and in category modes starts loading
            // category page 1 for this store.
            case R.id.store_spinner:
                page=1;
                category_data.clear();
                dismiss_bar();
                store_spinner.setEnabled(false);
                // The deficiencies and about-to-expire modes keep the store spinner enabled. Store
                // modes re-enable it below, and category modes wait for setCategoryDataResponse.
                if(deficiencies_category||category_about_to_expire)
                    store_spinner.setEnabled(true);
                if(category_data!=null)
                    category_data.clear();
                store_id =store_data.get(pos).getId();
                store_name =store_data.get(pos).getStock_name();
                if (category_trans||total_category_trans||category_profit_trans) {
                    code_edit.setEnabled(false);
                    branch_spinner.setEnabled(false);
                    category_name_spinner.setAdapter(null);
                    new CollapseCode().ButtonState(show, "disable");
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        progressBar.setVisibility(View.VISIBLE);
                        calling_orange_service.getSimplpeCategoryData(ip, db, store_id, page);
                    } else {
                        showRetrySnackBar("no_network");
                    }
                } else if (category_about_to_expire) {
                    // About-to-expire needs nothing more after a store choice.
                    progressBar.setVisibility(View.GONE);
                } else if (store_trans||store_inventory) {
                    store_spinner.setEnabled(true);
                    // The last store entry works as the empty choice: show is disabled and the
                    // code field cleared.
                    if(pos==store_data.size()-1) {
                        new CollapseCode().ButtonState(show, "disable");
                        code_edit.setText("");
                    } else if (!code_edit.getText().toString().equals("")) {
                        // The code text is only rewritten when it differs from the store's number,
                        // so the text change and selection settle after one round. The int cast
                        // drops the decimal: store 12.0 shows as "12".
                        if (Double.parseDouble(code_edit.getText().toString()) != store_data.get(pos).getNum()) {
                            code_edit.setText(""+(int)store_data.get(pos).getNum());
                            code_edit.setSelection(code_edit.getText().length());
                        }
                    } else if (!store_data.get(pos).getStock_name().equals("")) {
                        code_edit.setText(""+(int)store_data.get(pos).getNum());
                        code_edit.setSelection(code_edit.getText().length());
                    }

                    code_edit.setSelection(code_edit.getText().length());
                }
                break;
            case R.id.category_kind_filter_spinner_store_trans_store_inventory:
                dismiss_bar();
                if (category_kind_data!=null && category_kind_data.size() != 0) {
                    // Filter 1's id. common_id takes it too, replacing any id written earlier by
                    // another filter spinner.
                    common_id=category_kind_id = category_kind_data.get(pos).getCategory_kind_id();
                }
                break;
            case R.id.category_group_filter_spinner_store_trans_store_inventory:
                dismiss_bar();
                if (kind_group_data!=null && kind_group_data.size() != 0) {
                    // Filter 3's id. common_id takes it, replacing any earlier id.
                    common_id=category_group_id = kind_group_data.get(pos).getKind_group_id();
                }
                break;
            case R.id.supp_filter_spinner_store_trans_store_inventory:
                dismiss_bar();
                if (supp_data!=null && supp_data.size() != 0){
                    // Filter 2's id. common_id takes it, replacing any earlier id.
                    common_id=supp_id = supp_data.get(pos).getId();
                }
                break;
            case R.id.category_name_spinner:
                dismiss_bar();
                // The last category entry disables show. Otherwise code_edit is rewritten to the
                // entry's code when it differs, and show is enabled.
                category_id=category_data.get(pos).getID();
                category_name=category_data.get(pos).getCategory_name();
                if(pos==category_data.size()-1){
                    new CollapseCode().ButtonState(show, "disable");
                }else if(!code_edit.getText().toString().equals("")) {
                    if(!code_edit.getText().toString().equals(category_data.get(pos).getCategory_code()))
                    { code_edit.setText(category_data.get(pos).getCategory_code());
                    code_edit.setSelection(code_edit.getText().length());
                    new CollapseCode().ButtonState(show, "enable");
                }} else if(!category_data.get(pos).getCategory_name().equals("")) {
                    code_edit.setText(category_data.get(pos).getCategory_code());
                    code_edit.setSelection(code_edit.getText().length());
                    new CollapseCode().ButtonState(show, "enable");
                }
                code_edit.setSelection(code_edit.getText().length());
                break;
            case R.id.rate_method_spinner_store_trans_store_inventory:
                dismiss_bar();
                // For the rate method the position itself is the value, and it is placed in
                // common_id as well.
                rate_method_value=pos;
                common_id=rate_method_value;
                break;
            case R.id.category_kind_spinner_deficiencies_category:
                dismiss_bar();
                // The deficiencies spinners only set their own id fields and leave common_id
                // alone.
                if (category_kind_data.size() != 0) {
                    category_kind_id = category_kind_data.get(pos).getCategory_kind_id();
                }
                break;
            case R.id.supp_spinner_deficiencies_category:
                dismiss_bar();
                if (supp_data!=null && supp_data.size() != 0)
                    supp_id = supp_data.get(pos).getId();
                break;
            case R.id.company_spinner_deficiencies_category:
                dismiss_bar();
                if (produce_company_data.size() != 0)
                    produce_company_id = produce_company_data.get(pos).getProduce_company_id();
                break;
            case R.id.group_spinner_deficiencies_category:
                dismiss_bar();
                if (kind_group_data.size() != 0)
                    category_group_id = kind_group_data.get(pos).getKind_group_id();
                break;


        }

    }

    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
        // Stores the bounds and status, then continues in setAllDateResponse.
        if (!back_pressed) {
            all_date = date_data;
            this.state = state;
            setAllDateResponse();
        }
    }
    /**
     * On success it reads the bounds from the first element and requests branches. Any other
     * status ends the chain with a retry snackbar and an enabled title, so the user can refresh.
     */
    private void setAllDateResponse(){
        if (!back_pressed) {
            if (state.equals("success")) {
                if(all_date.get(0).getMax_dt()!=null&&all_date.get(0).getMin_dt()!=null) {
                    // Keeps the first ten characters, the yyyy-MM-dd part, which matches sdf's
                    // pattern. Both strings must be at least ten characters long.
                    min_dt = all_date.get(0).getMin_dt().substring(0, 10).trim();
                    max_dt = all_date.get(0).getMax_dt().substring(0, 10).trim();
                }else if(all_date.get(0).getMax_dt()==null||all_date.get(0).getMin_dt()==null){
                    min_dt="2008-01-01";
                    max_dt="2028-12-31";
                }

                if (new CollapseCode().isNetworkAvailable(c))
                calling_orange_service.getBranchName(ip, db);
                else
                showRetrySnackBar("no_network");
            } else {
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }



    
    
    

    
    

    
    

    
    
    
    
    

    

    
    
    
    
    

    

    
    


    

    
    
    

    
    
    
    
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> branch_data_returned, String res) {
        // Stores the status and list, then continues in setBranchDataResponse.
        if(!back_pressed){
            state = res;
            branch_data = branch_data_returned;
            setBranchDataResponse();
        }
    }
    private void setBranchDataResponse() {
        if(!back_pressed){
            // The branch spinner adapter is built for every status. Success with no branches shows
            // a toast. Success in the profit and cause-losses modes enables their inputs. Other
            // modes continue from the branch spinner's selection callback.
            branch_adapter = new CollapseCode().setbranchDataResponceforDialog(branch_spinner,state , c,
                    branch_data);
            if (!state.equals("unsuccess") && !state.equals("failed") ) {
                if(branch_data.size() ==0){
                    progressBar.setVisibility(View.GONE);
                    toast_msg = new SpannableString(c.getString(R.string.no_branches));
                    // The toast text gets the app font through a span covering the whole string.
                    toast_msg.setSpan(new CustomTypefaceSpan("" , typeface), 0 , toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(c, toast_msg, Toast.LENGTH_SHORT).show();
                }
                else{
                if(total_category_profit || category_cause_lose){
                        title.setEnabled(true);
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
                        // show is enabled only when both date labels already hold text.
                        if(!from_date.getText().toString().equals("") && !to_date.getText().toString().equals("")){
                            new CollapseCode().ButtonState(show ,"enable");
                        }
                    }
                }
            }
            else{
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }

    @Override
    public void passStoreData(ArrayList<StoreDataModel> store_data_returned, String res) {
        // The status is kept in state for the response helper and in store_state for the later
        // code-lookup checks.
        if(!back_pressed){
            state = res;
            store_state = res;
            store_data = store_data_returned;
            setStoreDateResponse();
        }
    }

    private void setStoreDateResponse() {
        // Store report modes get the store spinner variant named "with_edit", and the others get
        // "without_edit". On success, about-to-expire enables its controls, store and deficiencies
        // modes request the filter lists for the branch, and category modes continue from the
        // store spinner's selection.
        if(!back_pressed){
            if(store_trans || store_inventory){
                store_adapter = new CollapseCode().setStoreDataResponseforDialog(store_spinner,state , c, store_data, "with_edit");
            }
            else{
                store_adapter = new CollapseCode().setStoreDataResponseforDialog(store_spinner,state , c, store_data, "without_edit");
            }
            if (!state.equals("unsuccess")&& !state.equals("failed") ) {
                // No stores: the code field, the category data and the two called flags are reset
                // so code lookups stop, the branch spinner is enabled again and "no_store" is
                // shown.
                if(store_data.size() ==0){
                    branch_spinner.setEnabled(true);
                    if(category_data != null){
                        category_data.clear();
                    }
                    if(category_trans || category_profit_trans || total_category_trans || store_trans || store_inventory)
                        code_edit.setText("");

                    if(store_trans || store_inventory){
                        store_group_called = false;
                        store_supp_called  = false;
                    }
                    showOkSnackBar("no_store");
                    title.setEnabled(true);
                    new CollapseCode().ButtonState(show ,"disable");
                }
                else{
                    if(category_about_to_expire) {
                        progressBar.setVisibility(View.GONE);
                        new CollapseCode().ButtonState(show ,"enable");
                        title.setEnabled(true);
                        branch_spinner.setEnabled(true);
                        store_spinner.setEnabled(true);
                    }
                    else if(store_trans || store_inventory){
                        if (new CollapseCode().isNetworkAvailable(c)) {
                            calling_orange_service.getAllCategoryDeficienciesDialog(ip, db, branch_id);
                        } else {
                            showRetrySnackBar("no_network");
                        }
                    }
                    else if(deficiencies_category){
                        if (new CollapseCode().isNetworkAvailable(c)) {
                            calling_orange_service.getAllCategoryDeficienciesDialog(ip, db, branch_id);
                        } else {
                            showRetrySnackBar("no_network");
                        }
                    }
                }
            } else {
                // A failed store load does the same resets as an empty one but offers a retry.
                showRetrySnackBar(state);
                title.setEnabled(true);
                if(category_trans || category_profit_trans || total_category_trans || store_trans || store_inventory)
                    code_edit.setText("");
                branch_spinner.setEnabled(true);
                new CollapseCode().ButtonState(show ,"disable");
                if(category_data != null){
                    category_data.clear();
                }
                if(store_trans || store_inventory){
                    store_group_called = false;
                    store_supp_called  = false;
                }

            }
        }
    }

    /**
     * Shows an indefinite snackbar whose single action only dismisses it. res selects the text and
     * colors. Text and button are chosen after Snackbar.make and applied with setText and
     * setAction, so for a res not listed the previous text and button are reused.
     */
    public void showOkSnackBar(String res) {
        if(!back_pressed){
            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text , Snackbar.LENGTH_INDEFINITE);
            if (res.equals("no_branch")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));

            } else if (res.equals("no_employee")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));

            } else if (res.equals("no_category")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_category));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));

            } else if (res.equals("no_network")) {
                bar_text = new SpannableString(c.getString(R.string.no_netwrok));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor( R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            } else if (res.equals("no_store")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_stores_in_this_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (res.equals("no_employee")) {
                bar_text = new SpannableString(c.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(c.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack));
            } else if (res.equals("no_data")) {
                bar_text = new SpannableString(c.getString(R.string.no_data));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor( R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.bar_color));
            }else if (res.equals("failed")) {
                bar_text = new SpannableString(c.getString(R.string.failed));
                bar_button = new SpannableString(c.getString(R.string.ok));
                bar.setActionTextColor(c.getResources().getColor( R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            }
            // The font span is applied to both the message and the action text before they are
            // set.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }

    @Override
    public void passSimpleCategoryData(ArrayList<SimpleCategoryDataModel> CatData, String state) {
        // Stores the status in both state and category_state, so the code lookups can see whether
        // categories loaded.
        if(!back_pressed){
            this.state = state;
            category_state = state;
            if (state.equals("success")) {
                // Appends to the list. The list must be cleared before page 1, which branch
                // changes, store changes and refreshes do.
                category_data.addAll(CatData);
                // Pages hold 100 items; a full page means more may follow
                if (CatData.size() < 100) {
                    progressBar.setVisibility(View.GONE);
                    title.setEnabled(true);
                    setCategoryDataResponse();
                } else {
                    // Example: 250 categories arrive as pages of 100, 100 and 50, so page reaches
                    // 3 and the list ends with 250 entries. With exactly 200, a third, empty page
                    // ends the loop.
                    page++;
                    calling_orange_service.getSimplpeCategoryData(ip, db, store_id, page);
                }
            } else {
                // A failed page re-enables the branch and store spinners and the title, but not
                // show, and keeps the pages already appended.
                showOkSnackBar("failed");
                branch_spinner.setEnabled(true);
                store_spinner.setEnabled(true);
                title.setEnabled(true);
            }
        }
    }

    private void setCategoryDataResponse() {
        if(!back_pressed){
            // Builds the category spinner adapter for every status. Success with an empty list
            // shows "no_category". Success with entries enables the code field and inputs. A
            // failure offers a retry.
            category_adapter = new CollapseCode().setCategoryDataforDialog(category_name_spinner, state, c, category_data);
            title.setEnabled(true);
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                if(category_data.size()==0){
                    new CollapseCode().ButtonState(show ,"disable");
                    code_edit.setText("");
                    showOkSnackBar("no_category");
                    branch_spinner.setEnabled(true);
                    store_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                }else{
                    // show is enabled only when both date labels hold text.
                    if(!from_date.getText().toString().equals("") && !to_date.getText().toString().equals("")){
                        new CollapseCode().ButtonState(show ,"enable");
                    }
                    code_edit.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    store_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    category_name_spinner.setEnabled(true);
                }
            } else {
                new CollapseCode().ButtonState(show ,"disable");
                code_edit.setText("");
                showRetrySnackBar(state);
                branch_spinner.setEnabled(true);
                store_spinner.setEnabled(true);
            }
        }
    }

    /**
     * Built the same way as showOkSnackBar, but its action also runs Refresh_Retry. Only "failed",
     * "unsuccess" and "no_network" pick new text, and any other value reuses the previous text and
     * button.
     */
    public void showRetrySnackBar(String res) {
        if(!back_pressed){
            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (res.equals("failed") || res.equals("unsuccess")) {
                bar_text = new SpannableString(c.getString(R.string.failed));
                bar_button = new SpannableString(c.getString(R.string.retry));
                bar.setActionTextColor(c.getResources().getColor( R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            } else if (res.equals("no_network")) {
                bar_text = new SpannableString(c.getString(R.string.no_netwrok));
                bar_button = new SpannableString(c.getString(R.string.retry));
                bar.setActionTextColor(c.getResources().getColor( R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(c, R.color.snack_back));
            }
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bar.dismiss();
                    // The bar is dismissed first, and then the mode's loading chain restarts.
                    Refresh_Retry();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }

    /**
     * Resets paging, the category list and the two called flags, and disables show and the title.
     * It then clears the spinners this mode reloads and restarts the mode's chain: date bounds for
     * the category, profit, cause-losses, store transaction and deficiencies modes, and branches
     * for about-to-expire and inventory.
     */
    private void Refresh_Retry() {
        dismiss_bar();
        def_count = 0;
        page =1;
        category_data.clear();
        if(category_about_to_expire){
            branch_spinner.setAdapter(null);
            store_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            store_spinner.setEnabled(false);
        }
        progressBar.setVisibility(View.VISIBLE);
        new CollapseCode().ButtonState(show ,"disable");
        title.setEnabled(false);
        // Clearing both called flags stops store code lookups until the filter lists arrive again.
        store_supp_called = false;
        store_group_called =false;
        if(category_trans || total_category_trans){
            category_name_spinner.setAdapter(null);
            category_name_spinner.setEnabled(false);
        }
        if(category_trans || total_category_trans || category_profit_trans){
            period_spinner.setEnabled(false);
            title.setEnabled(false);
            code_edit.setEnabled(false);
            if(category_data != null){
                category_data.clear();
            }
            // Setting category_state back to "failed" keeps code lookups off until categories
            // reload.
            category_state = "failed";
            category_name_spinner.setAdapter(null);
            category_name_spinner.setEnabled(false);
            code_edit.setText("");
            branch_spinner.setEnabled(false);
            branch_spinner.setAdapter(null);
            store_spinner.setEnabled(false);
            store_spinner.setAdapter(null);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if (new CollapseCode().isNetworkAvailable(c)) {
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
                title.setEnabled(true);
            }
        }else if(total_category_profit || category_cause_lose){
            period_spinner.setEnabled(false);
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            branch_spinner.setAdapter(null);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            if(new CollapseCode().isNetworkAvailable(c)){
                calling_orange_service.getAlldate(ip,db);
            }
            else{
                showRetrySnackBar("no_network");
                title.setEnabled(true);
            }
        }else{
            if(category_about_to_expire){
                branch_spinner.setAdapter(null);
                store_spinner.setAdapter(null);
                branch_spinner.setEnabled(false);
                store_spinner.setEnabled(false);
                if (new CollapseCode().isNetworkAvailable(c)) {
                    calling_orange_service.getBranchName(ip, db);
                } else {
                    title.setEnabled(true);
                    showRetrySnackBar("no_network");
                }
            }else if(store_trans || store_inventory) {
                if(store_trans){
                    period_spinner.setEnabled(false);
                    from_date.setEnabled(false);
                    to_date.setEnabled(false);
                }
                title.setEnabled(false);
                branch_spinner.setEnabled(false);
                branch_spinner.setAdapter(null);
                code_edit.setEnabled(false);
                store_spinner.setEnabled(false);
                store_spinner.setAdapter(null);
                supp_filter_spinner_store_trans_store_inventory.setEnabled(false);
                supp_filter_spinner_store_trans_store_inventory.setAdapter(null);
                category_group_filter_spinner_store_trans_store_inventory.setEnabled(false);
                category_group_filter_spinner_store_trans_store_inventory.setAdapter(null);
                category_kind_filter_spinner_store_trans_store_inventory.setEnabled(false);
                category_kind_filter_spinner_store_trans_store_inventory.setAdapter(null);
                if(store_trans){
                    if(new CollapseCode().isNetworkAvailable(c)){
                        calling_orange_service.getAlldate(ip,db);
                    }
                    else{
                        showRetrySnackBar("no_network");
                        title.setEnabled(true);
                    }
                }else if(store_inventory){
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        calling_orange_service.getBranchName(ip, db);
                    } else {
                        showRetrySnackBar("no_network");
                        title.setEnabled(true);
                    }
                }
            }
            else if(deficiencies_category){
                branch_spinner.setAdapter(null);
                branch_spinner.setEnabled(false);
                store_spinner.setAdapter(null);
                store_spinner.setEnabled(false);
                category_kind_spinner_deficiencies_category.setAdapter(null);
                category_kind_spinner_deficiencies_category.setEnabled(false);
                company_spinner_deficiencies_category.setAdapter(null);
                supp_spinner_deficiencies_category.setAdapter(null);
                supp_spinner_deficiencies_category.setEnabled(false);
                group_spinner_deficiencies_category.setAdapter(null);
                group_spinner_deficiencies_category.setEnabled(false);
                category_kind_spinner_deficiencies_category.setEnabled(false);
                if (new CollapseCode().isNetworkAvailable(c)) {
                    calling_orange_service.getAlldate(ip, db);
                } else {
                    showRetrySnackBar("no_network");
                    title.setEnabled(true);
                }
            }
        }
    }

    /**
     * Dismisses only a bar that is currently shown. A null or hidden bar is left alone.
     */
    private void dismiss_bar() {
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // back_pressed is set before anything is cancelled, so any callback that still runs is
        // ignored. Each pending request the service keeps in a static field is then cancelled.
        back_pressed = true;
        if(CallingOrangeService.date_returnCall != null){
            CallingOrangeService.date_returnCall.cancel();
        }
        if(CallingOrangeService.call_branch != null){
            CallingOrangeService.call_branch.cancel();
        }
        if(CallingOrangeService.call_store != null){
            CallingOrangeService.call_store.cancel();
        }
        if(CallingOrangeService.simple_category != null){
            CallingOrangeService.simple_category.cancel();
        }
        if(CallingOrangeService.simple_supp != null){
            CallingOrangeService.simple_supp.cancel();
        }
        if(CallingOrangeService.kind_group_returnCall != null){
            CallingOrangeService.kind_group_returnCall.cancel();
        }
        if(CallingOrangeService.produce_company_returnCall !=null){
            CallingOrangeService.produce_company_returnCall.cancel();
        }
        if(CallingOrangeService.category_kind_returnCall != null){
            CallingOrangeService.category_kind_returnCall.cancel();
        }
        if(CallingOrangeService.category_trans_returnCall != null){
            CallingOrangeService.category_trans_returnCall.cancel();
        }
        if(CallingOrangeService.category_profit_transaction_returnCall != null){
            CallingOrangeService.category_profit_transaction_returnCall.cancel();
        }
        if(CallingOrangeService.total_categories_profit_returnCall != null){
            CallingOrangeService.total_categories_profit_returnCall.cancel();
        }
        if(CallingOrangeService.category_deficiencies_dialog_returnCall != null){
            CallingOrangeService.category_deficiencies_dialog_returnCall.cancel();
        }
        if(CallingOrangeService.category_deficeincies_returnCall != null){
            CallingOrangeService.category_deficeincies_returnCall.cancel();
        }
        if(CallingOrangeService.store_inventory_returnCall != null){
            CallingOrangeService.store_inventory_returnCall.cancel();
        }
        if(CallingOrangeService.store_trans_returnCall != null){
            CallingOrangeService.store_trans_returnCall.cancel();
        }
        if(CallingOrangeService.category_cause_losses_returnCall != null){
            CallingOrangeService.category_cause_losses_returnCall.cancel();
        }
        if(CallingOrangeService.categories_about_expire_returnCall != null){
            CallingOrangeService.categories_about_expire_returnCall.cancel();
        }
        // The dialog's own back handling closes it after the requests are cancelled.
        super.onBackPressed();
    }


    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> SuppData, String state) {
        // Stores the supplier list and status, then continues in setSuppDataResponse.
        if(!back_pressed){
            this.state = state;
            supp_data = SuppData;
            setSuppDataResponse();
        }
    }



    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    

    
    

    
    
    
    
    

    
    

    
    

    
    
    
    

    
    
    
    

    
    

    
    

    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    @Override
    public void passKindGroup(ArrayList<KindGroupModel> kind_group, String state) {
        // Stores the kind group list and status, then continues in setKindGroupDataResponse.
        if (!back_pressed) {
            this.state = state;
            kind_group_data = kind_group;
            setKindGroupDataResponse();
        }
    }

    @Override
    public void passCategoryTrans(ArrayList<CategoryTransModel> category_trans, String state) {
        // Hides the progress bar first, then stores the result for setCategoryTransResponse.
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            category_trans_data = category_trans;
            setCategoryTransResponse();
        }
    }

    @Override
    public void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel> category_profit, String state) {
        // Handled inline without a response helper. It re-enables the inputs and show, then shows
        // a failure or "no_data" snackbar, or fills i and starts the report screen. It reads the
        // state parameter and not the field.
        if (!back_pressed) {
            total_category_profit_data = category_profit;
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            title.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");
            if (state.equals("unsuccess") ||  state.equals("failed"))
                showOkSnackBar("failed");
            else {
                if (total_category_profit_data.size() == 0)
                    showOkSnackBar("no_data");
                else {
                    // The list travels as a parcelable extra, together with the variant name and
                    // branch.
                    i.putParcelableArrayListExtra("total_category_profit_data", total_category_profit_data);
                    i.putExtra("report_name", report_name);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    // The dates are read back from the labels, which hold the range last chosen by
                    // the period spinner or picker.
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    c.startActivity(i);
                }
            }
        }
    }


    @Override
    public void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> category_profit_trans, String state) {
        // Stores the result, which the response helper receives as its argument.
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            category_profit_transaction_data = category_profit_trans;
            setCategoryProfitTransResponse(category_profit_transaction_data);
        }
    }

    @Override
    public void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel> category_cause_losses, String state) {
        // Stores the cause-losses result for setCategoryCauseLossesResponse.
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            category_cause_losses_data = category_cause_losses;
            setCategoryCauseLossesResponse();
        }
    }

    @Override
    public void passProduceCompany(ArrayList<ProduceCompanyModel> produce_company, String state) {
        // Stores the company list and continues in setProduceCompanyDataResponse.
        if (!back_pressed) {
            this.state = state;
            produce_company_data = produce_company;
            setProduceCompanyDataResponse();

        }
    }

    @Override
    public void passCategoryKindData(ArrayList<CategoryKindModel> category_kind_data, String state) {
        // Stores the category kinds, replacing any list from an earlier response.
        if (!back_pressed) {
            this.category_kind_data = category_kind_data;
            this.state = state;
            setCategoryKindResponse();
        }
    }

    @Override
    public void passCategoryDeficienciesDialog(ArrayList<ProduceCompanyModel> produce_company_data, ArrayList<SimpleCustSuppModel> supplier_data, ArrayList<KindGroupModel> category_group_data, ArrayList<CategoryKindModel> category_kind_data, String state) {
        // One response carries all four lookup lists. Each replaces its field before
        // setCategoryDeficienciesDialogResponse fills the spinners.
        if (!back_pressed) {
            this.produce_company_data = produce_company_data;
            this.supp_data = supplier_data;
            this.kind_group_data = category_group_data;
            this.category_kind_data = category_kind_data;
            this.state = state;
            setCategoryDeficienciesDialogResponse();
        }

    }

    private void setCategoryDeficienciesDialogResponse() {

        // Fills the four deficiencies lookup spinners or the three store filter spinners, and on
        // success sets both called flags so code lookups can start. A failure offers a retry.
        if (deficiencies_category) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            company_spinner_deficiencies_category.setEnabled(true);
            supp_spinner_deficiencies_category.setEnabled(true);
            group_spinner_deficiencies_category.setEnabled(true);
            category_kind_spinner_deficiencies_category.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            category_kind_spinner_deficiencies_category.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            if (!state.equals("unsuccess") && !state.equals("failed")) {

                produce_company_adapter = new CollapseCode().setProduceCompanyResponse(company_spinner_deficiencies_category, state, c, produce_company_data);
                supp_adapter = new CollapseCode().setCustSuppResponse(supp_spinner_deficiencies_category, state, c, supp_data);
                kind_group_adapter = new CollapseCode().setKindGroupDataResponse(group_spinner_deficiencies_category, state, c, kind_group_data);
                category_kind_adapter = new CollapseCode().setCategoryKindResponse(category_kind_spinner_deficiencies_category, state, c, category_kind_data);
                // With the last-transaction filter on, show is enabled only when both dates are
                // filled. Otherwise it is enabled at once.
                if (last_period_filter_deficiencies_cate == 1) {
                    if (!from_date.getText().toString().equals("") && !to_date.getText().toString().equals("")) {
                        new CollapseCode().ButtonState(show, "enable");
                    }
                } else
                    new CollapseCode().ButtonState(show, "enable");
                store_group_called = true;
                store_supp_called = true;
            } else {
                showRetrySnackBar("failed");
            }

        } else if (store_trans || store_inventory) {
            // Store modes: inputs come back for both reports, and the period and date controls
            // only for store transactions.
            progressBar.setVisibility(View.GONE);
            title.setEnabled(true);
            store_spinner.setEnabled(true);
            code_edit.setEnabled(true);
            branch_spinner.setEnabled(true);
            if (store_trans) {
                period_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
            }
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                supp_adapter = new CollapseCode().setCustSuppResponse(supp_filter_spinner_store_trans_store_inventory, state, c, supp_data);
                kind_group_adapter = new CollapseCode().setKindGroupDataResponse(category_group_filter_spinner_store_trans_store_inventory, state, c, kind_group_data);
                category_kind_adapter = new CollapseCode().setCategoryKindResponse(category_kind_filter_spinner_store_trans_store_inventory, state, c, category_kind_data);
                new CollapseCode().ButtonState(show, "enable");
                store_group_called = true;
                store_supp_called = true;
                supp_filter_spinner_store_trans_store_inventory.setEnabled(true);
                category_group_filter_spinner_store_trans_store_inventory.setEnabled(true);
                category_kind_filter_spinner_store_trans_store_inventory.setEnabled(true);

            } else {
                showRetrySnackBar("failed");
            }
        }
    }

    @Override
    public void passCategoryDeficiencies(ArrayList<CategoriesDeficienciesModel> category_deficiencies_data, String state) {
        // Stores the deficiencies result for setCategoryDeficienciesResponse.
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            categories_deficiencies_data = category_deficiencies_data;
            setCategoryDeficienciesResponse();
        }
    }

    @Override
    public void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel> categories_about_expire_data, String state) {
        // Stores the about-to-expire result for setCategoriesAboutExpireResponse.
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            this.categories_about_expire_data = categories_about_expire_data;
            setCategoriesAboutExpireResponse();
        }
    }

    @Override
    public void passStoreTrans(ArrayList<StoreTransStoreInventoryModel> store_trans_data, String state) {
        // Stores the transaction result for setStoreTransResponse.
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            this.store_trans_data = store_trans_data;
            setStoreTransResponse();
        }
    }

    @Override
    public void passStoreInventory(ArrayList<StoreTransStoreInventoryModel> store_inventory_data, String state) {
        // Stores the inventory result for setStoreInventoryResponse.
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            this.store_inventory_data = store_inventory_data;
            setStoreInventoryResponse();
        }
    }

    /**
     * Re-enables everything getStoreTransStoreInventoryData disabled, except the period and date
     * controls, which the inventory layout does not have. It then shows a failure or "no_data"
     * snackbar, or passes the data and every filter value to the report screen.
     */
    private void setStoreInventoryResponse() {
        if (!back_pressed) {
            new CollapseCode().ButtonState(show, "enable");
            title.setEnabled(true);
            store_spinner.setEnabled(true);
            code_edit.setEnabled(true);
            with_minor_unity_store_trans_store_inventory.setEnabled(true);
            with_great_unity_store_trans_store_inventory.setEnabled(true);
            branch_spinner.setEnabled(true);
            sort_store_trans_store_inventory_check.setEnabled(true);
            sort_spinner_store_trans_store_inventory.setEnabled(true);
            filter_check_store_trans_store_inventory.setEnabled(true);
            filter_spinner_store_trans_store_inventory.setEnabled(true);
            balance_from_store_trans_store_inventory.setEnabled(true);
            balance_to_store_trans_store_inventory.setEnabled(true);
            purchase_price_from_store_trans_store_inventory.setEnabled(true);
            purchase_price_to_store_trans_store_inventory.setEnabled(true);
            sell_price_from_store_trans_store_inventory.setEnabled(true);
            sell_price_to_store_trans_store_inventory.setEnabled(true);
            tax_from_store_trans_store_inventory.setEnabled(true);
            tax_to_store_trans_store_inventory.setEnabled(true);
            purchase_discount_from_store_trans_store_inventory.setEnabled(true);
            purchase_discount_to_store_trans_store_inventory.setEnabled(true);
            sell_discount_from_store_trans_store_inventory.setEnabled(true);
            sell_discount_to_store_trans_store_inventory.setEnabled(true);
            storage_place_edit_store_trans_store_inventory.setEnabled(true);
            category_kind_filter_spinner_store_trans_store_inventory.setEnabled(true);
            category_group_filter_spinner_store_trans_store_inventory.setEnabled(true);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (store_inventory_data.size() == 0)
                    showOkSnackBar("no_data");
                else {
                    // The filter values copied here are the same ones sent in the request.
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("store_name", store_name);
                    // Inventory passes until_date where store transactions pass from and to.
                    i.putExtra("until_date", until_date);
                    i.putExtra("store_id", store_id);
                    i.putExtra("report_name", report_name);
                    i.putExtra("unit_store_trans_store_inventory", unit_store_trans_store_inventory);
                    i.putExtra("sort_value", sort_value);
                    i.putExtra("filter_value", filter_value);
                    i.putExtra("common_id", common_id);
                    i.putExtra("from_value", from_value);
                    i.putExtra("to_value", to_value);
                    i.putExtra("storage_place", storage_place);
                    i.putParcelableArrayListExtra("store_inventory_data", store_inventory_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Like the inventory response, but it also re-enables the period and date controls and passes
     * the from–to range.
     */
    private void setStoreTransResponse() {
        if (!back_pressed) {
            new CollapseCode().ButtonState(show, "enable");
            title.setEnabled(true);
            store_spinner.setEnabled(true);
            code_edit.setEnabled(true);
            with_minor_unity_store_trans_store_inventory.setEnabled(true);
            with_great_unity_store_trans_store_inventory.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            sort_store_trans_store_inventory_check.setEnabled(true);
            sort_spinner_store_trans_store_inventory.setEnabled(true);
            filter_check_store_trans_store_inventory.setEnabled(true);
            filter_spinner_store_trans_store_inventory.setEnabled(true);
            balance_from_store_trans_store_inventory.setEnabled(true);
            balance_to_store_trans_store_inventory.setEnabled(true);
            purchase_price_from_store_trans_store_inventory.setEnabled(true);
            purchase_price_to_store_trans_store_inventory.setEnabled(true);
            sell_price_from_store_trans_store_inventory.setEnabled(true);
            sell_price_to_store_trans_store_inventory.setEnabled(true);
            tax_from_store_trans_store_inventory.setEnabled(true);
            tax_to_store_trans_store_inventory.setEnabled(true);
            purchase_discount_from_store_trans_store_inventory.setEnabled(true);
            purchase_discount_to_store_trans_store_inventory.setEnabled(true);
            sell_discount_from_store_trans_store_inventory.setEnabled(true);
            sell_discount_to_store_trans_store_inventory.setEnabled(true);
            storage_place_edit_store_trans_store_inventory.setEnabled(true);
            category_kind_filter_spinner_store_trans_store_inventory.setEnabled(true);
            category_group_filter_spinner_store_trans_store_inventory.setEnabled(true);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (store_trans_data.size() == 0)
                    showOkSnackBar("no_data");
                else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("store_name", store_name);
                    // Passes the from and to fields. Other reports read the range from the labels.
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("store_id", store_id);
                    i.putExtra("report_name", report_name);
                    i.putExtra("unit_store_trans_store_inventory", unit_store_trans_store_inventory);
                    i.putExtra("sort_value", sort_value);
                    i.putExtra("filter_value", filter_value);
                    i.putExtra("common_id", common_id);
                    i.putExtra("from_value", from_value);
                    i.putExtra("to_value", to_value);
                    i.putExtra("storage_place", storage_place);
                    i.putParcelableArrayListExtra("store_trans_data", store_trans_data);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Re-enables the window buttons and spinners, then shows failure or no data, or starts the
     * report screen with the four boundaries and the window's report name.
     */
    private void setCategoriesAboutExpireResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            store_spinner.setEnabled(true);
            title.setEnabled(true);
            within_month.setEnabled(true);
            within_four_month.setEnabled(true);
            within_eight_month.setEnabled(true);
            within_year.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (categories_about_expire_data.size() == 0)
                    showOkSnackBar("no_data");
                else {
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("store_name", store_name);
                    i.putExtra("from", from);
                    i.putExtra("to", to);
                    i.putExtra("store_id", store_id);
                    i.putExtra("report_name", report_name);
                    // The four boundaries from getDate go along, so the report screen receives the
                    // same split that was sent.
                    i.putExtra("first_period", first_period);
                    i.putExtra("second_period", second_period);
                    i.putExtra("third_period", third_period);
                    i.putExtra("fourth_period", fourth_period);
                    i.putParcelableArrayListExtra("categories_about_expire_data", categories_about_expire_data);

                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * On success it marks suppliers as loaded, fills the supplier spinner of the current layout
     * and requests kind groups next. On failure it shows a retry snackbar and re-enables branch
     * selection with show disabled.
     */
    private void setSuppDataResponse() {
        if (!back_pressed) {
            if (store_trans || store_inventory || deficiencies_category) {
                if (state.equals("unsuccess") || state.equals("failed")) {
                    showRetrySnackBar(state);
                    title.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    new CollapseCode().ButtonState(show, "disable");
                    progressBar.setVisibility(View.GONE);
                } else {
                    store_supp_called = true;
                    if (store_trans || store_inventory) {
                        supp_adapter = new CollapseCode().setCustSuppResponse(supp_filter_spinner_store_trans_store_inventory, state, c, supp_data);
                    } else if (deficiencies_category) {
                        supp_adapter = new CollapseCode().setCustSuppResponse(supp_spinner_deficiencies_category, state, c, supp_data);
                    }
                    // isSuppExist is set to false here when the supplier list is empty.
                    if (supp_data.size() == 0)
                        isSuppExist = false;
                    // Kind groups are requested whether or not the supplier list is empty.
                    if (new CollapseCode().isNetworkAvailable(c))
                        calling_orange_service.getKindgroup(ip, db);
                    else
                        showRetrySnackBar("no_network");

                }
            }

        }
    }




    
    
    

    
    


    
    

    
    
    
    
    
    


    
    
    
    
    
    
    
    

    
    
    

    

    
    /**
     * Re-enables every deficiencies input and show. It then shows failure or no data, or starts
     * the report screen with the result and the full filter set.
     */
    private void setCategoryDeficienciesResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);

            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            title.setEnabled(true);

            store_spinner.setEnabled(true);
            show_categories_without_balance.setEnabled(true);
            show_categories_reach_demand_limit.setEnabled(true);
            company_filter_deficiencies_category.setEnabled(true);
            company_spinner_deficiencies_category.setEnabled(true);
            supp_filter_deficiencies_category.setEnabled(true);
            supp_spinner_deficiencies_category.setEnabled(true);
            group_spinner_deficiencies_category.setEnabled(true);
            group_filter_deficiencies_category.setEnabled(true);
            category_kind_spinner_deficiencies_category_layout.setEnabled(true);
            category_kind_filter_deficiencies_category.setEnabled(true);
            balance_filter_deficiencies_category.setEnabled(true);
            balance_less_than_edit_deficiencies_category.setEnabled(true);
            last_transaction_period_deficiencies_category.setEnabled(true);
            category_kind_spinner_deficiencies_category.setEnabled(true);

            new CollapseCode().ButtonState(show, "enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (categories_deficiencies_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    // All filter flags and ids go with the data, the same values that were sent in
                    // the request.
                    i.putParcelableArrayListExtra("categories_deficiencies_data", categories_deficiencies_data);
                    i.putExtra("report_name", report_name);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("store_name", store_name);
                    i.putExtra("store_id", store_id);
                    i.putExtra("show_no_balance_categories_filter_deficiencies_cate", show_no_balance_categories_filter_deficiencies_cate);
                    i.putExtra("show_exceed_demand_limit_filter_deficiencies_cate", show_exceed_demand_limit_filter_deficiencies_cate);
                    i.putExtra("produce_company_filter", produce_company_filter);
                    i.putExtra("produce_company_id", produce_company_id);
                    i.putExtra("supp_filter_deficiencies_cate", supp_filter_deficiencies_cate);
                    i.putExtra("supp_id", supp_id);
                    i.putExtra("category_group_filter_deficiencies_cate", category_group_filter_deficiencies_cate);
                    i.putExtra("category_group_id", category_group_id);
                    i.putExtra("category_kind_filter_deficiencies_cate", category_kind_filter_deficiencies_cate);
                    i.putExtra("category_kind_id", category_kind_id);
                    i.putExtra("balance_filter_deficiencies_cate", balance_filter_deficiencies_cate);
                    i.putExtra("balance_filter_value", balance_filter_value);
                    i.putExtra("last_period_filter_deficiencies_cate", last_period_filter_deficiencies_cate);
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());

                    c.startActivity(i);

                }
            }
        }
    }

    /**
     * On failure it offers a retry and re-enables the main inputs with show disabled. In the
     * deficiencies mode success enables the lookup spinners, show and the dates, marks the group
     * list as loaded and fills the category kind spinner when the list has entries.
     */
    private void setCategoryKindResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                title.setEnabled(true);
                new CollapseCode().ButtonState(show, "disable");
                store_spinner.setEnabled(true);
                code_edit.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
            } else {
                // store_group_called is set here, but store_supp_called only changes in the
                // supplier and combined responses.
                if (deficiencies_category) {
                    new CollapseCode().ButtonState(show, "enable");
                    store_spinner.setEnabled(true);
                    title.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    supp_spinner_deficiencies_category.setEnabled(true);
                    group_spinner_deficiencies_category.setEnabled(true);
                    category_kind_spinner_deficiencies_category.setEnabled(true);
                    company_spinner_deficiencies_category.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    store_group_called = true;
                }
                if (category_kind_data.size() != 0) {
                    if (deficiencies_category) {
                        category_kind_adapter = new CollapseCode().setCategoryKindResponse(
                                category_kind_spinner_deficiencies_category, state, c, category_kind_data);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Fills the company spinner on success or offers a retry on failure. In either case it then
     * requests the vendor list for the branch.
     */
    private void setProduceCompanyDataResponse() {
        //======================================= Produce Company ================================//
        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetrySnackBar(state);
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            new CollapseCode().ButtonState(show, "disable");
            progressBar.setVisibility(View.GONE);
        } else {
            // The company adapter feeds the deficiencies company spinner, and its selection sets
            // produce_company_id.
            produce_company_adapter = new CollapseCode().setProduceCompanyResponse(
                    company_spinner_deficiencies_category, state, c, produce_company_data);
        }
        //======================================= Supplier ================================//
        if (new CollapseCode().isNetworkAvailable(c))
            calling_orange_service.getSimplpeSuppData(ip, db, branch_id, "vendor", 0);
        else
            showRetrySnackBar("no_network");
    }

    /**
     * Re-enables the branch, period and date inputs and show. It then shows failure or no data, or
     * starts the report screen with the branch and the label dates.
     */
    private void setCategoryCauseLossesResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            title.setEnabled(true);
            to_date.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (category_cause_losses_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putParcelableArrayListExtra("category_cause_losses_data", category_cause_losses_data);
                    i.putExtra("report_name", report_name);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Works on the list passed in, which is the same list just stored in the field.
     */
    private void setCategoryProfitTransResponse(ArrayList<CategoryProfitTransactionModel> category_profit_transaction_data) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            category_name_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            store_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            code_edit.setEnabled(true);
            title.setEnabled(true);


            new CollapseCode().ButtonState(show, "enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (category_profit_transaction_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putParcelableArrayListExtra("category_profit_trans_data", category_profit_transaction_data);
                    i.putExtra("report_name", report_name);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("category_name", category_name);
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("category_id", category_id);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * Re-enables every input getCategoryTrans disabled, including the four variant buttons. It
     * then shows failure or no data, or starts the report screen with the category, store and
     * variant name.
     */
    private void setCategoryTransResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            title.setEnabled(true);
            code_edit.setEnabled(true);
            category_name_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            store_spinner.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            general.setEnabled(true);
            explianing_price.setEnabled(true);
            explaining_cost.setEnabled(true);
            detailed.setEnabled(true);

            new CollapseCode().ButtonState(show, "enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (category_trans_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    i.putParcelableArrayListExtra("category_trans_data", category_trans_data);
                    i.putExtra("report_name", report_name);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("store_name", store_name);
                    i.putExtra("category_name", category_name);
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("category_id", category_id);
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    c.startActivity(i);
                }
            }
        }
    }

    /**
     * On failure it offers a retry with show disabled. On success, deficiencies go on to request
     * category kinds, while store modes end the chain here with their inputs and show enabled.
     */
    private void setKindGroupDataResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                title.setEnabled(true);
                new CollapseCode().ButtonState(show, "disable");
                store_spinner.setEnabled(true);
                code_edit.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
            } else {
                // Deficiencies continue with category kinds. Store modes re-enable their inputs
                // and mark the group list as loaded.
                if (!store_trans && !store_inventory) {
                    if (deficiencies_category)
                        calling_orange_service.getCategoryKind(ip, db);
                } else {
                    code_edit.setEnabled(true);
                    supp_filter_spinner_store_trans_store_inventory.setEnabled(true);
                    category_group_filter_spinner_store_trans_store_inventory.setEnabled(true);
                    title.setEnabled(true);
                    new CollapseCode().ButtonState(show, "enable");
                    store_spinner.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    period_spinner.setEnabled(true);
                    from_date.setEnabled(true);
                    to_date.setEnabled(true);
                    store_group_called = true;
                }
                // isKindGroupExist is set to false when the list is empty, and the group spinner
                // is filled only when it has entries.
                if (kind_group_data.size() == 0) {
                    isKindGroupExist = false;
                } else {
                    if (!store_trans && !store_inventory) {
                        if (deficiencies_category) {
                            kind_group_adapter = new CollapseCode().setKindGroupDataResponse(
                                    group_spinner_deficiencies_category, state, c, kind_group_data);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        kind_group_adapter = new CollapseCode().setKindGroupDataResponse(
                                category_group_filter_spinner_store_trans_store_inventory,
                                state, c, kind_group_data);
                    }
                }
            }
        }
    }



    

    


    


    


    // Shows the filter layout that belongs to the selected report (the first argument of
    // showStoreFilter); reports 0 and 10 have no filters, so the whole filter area is hidden.
    private void show_hide_store_trans_filter(int store_trans_store_inventory_report_selected){

        // Same position-to-row mapping as the filter spinner's onItemSelected, but filter_value is
        // left alone because the checkbox listener sets it right after.
        switch (store_trans_store_inventory_report_selected){

            case 0:
                all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                break;

            case 1:
                showStoreFilter(category_kind_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory,  category_group_filter_layout_store_trans_store_inventory,
                        balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        sell_price_filter_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                        purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;

            case 2:

                showStoreFilter(supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                        balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,
                        tax_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);


                break;

            case 3:

                showStoreFilter(category_group_filter_layout_store_trans_store_inventory,  supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                         balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,
                         tax_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;


            case 4:

                showStoreFilter(balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,  supp_filter_layout_store_trans_store_inventory,
                        category_kind_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,
                       tax_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;


            case 5:

                showStoreFilter(purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                        sell_price_filter_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                        purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;

            case 6:

                showStoreFilter(sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory,
                     category_group_filter_layout_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory,
                        category_kind_filter_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                         purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;

            case 7:

                showStoreFilter(tax_filter_layout_store_trans_store_inventory, sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                         purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;
            case 8:

                showStoreFilter(purchase_discount_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory, sell_price_filter_layout_store_trans_store_inventory,
                       purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;

            case 9:

                showStoreFilter(sell_discount_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                         sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory,
                         category_group_filter_layout_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory,
                        category_kind_filter_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;


            case 10:
                all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                break;

            case 11:

                showStoreFilter(storage_place_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        tax_filter_layout_store_trans_store_inventory,  sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                        supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                         rate_method_layout_store_trans_store_inventory);
                break;


            case 12:

                showStoreFilter(rate_method_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        tax_filter_layout_store_trans_store_inventory,  sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                        supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory);

                break;

        }


    }


    /**
     * Nothing is reset when a spinner loses its selection, so the last chosen ids and values stay
     * in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only afterTextChanged reacts to edits; the other two TextWatcher methods are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
