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

/**
 * Filter dialog for the store and category reports. onCreate picks the report type
 * from report_name and sets up the matching screen.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener,
        TextWatcher,AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    Fragment fragment;
    String report_name;
    Activity c;
    boolean  deficiencies_category,store_trans,category_profit_trans,category_trans,total_category_trans,
            total_category_profit,store_inventory,category_cause_lose,category_about_to_expire;

    ProgressBar progressBar;

    View view;
    LinearLayout company_spinner_deficiencies_category_layout,group_spinner_deficiencies_category_layout
            ,category_kind_spinner_deficiencies_category_layout,last_transaction_layout,
            supp_spinner_deficiencies_category_layout;
    CustomSearchableSpinner company_spinner_deficiencies_category,category_kind_spinner_deficiencies_category,
            group_spinner_deficiencies_category,supp_spinner_deficiencies_category;
    Button company_filter_deficiencies_category,group_filter_deficiencies_category,
            supp_filter_deficiencies_category,category_kind_filter_deficiencies_category,last_transaction_period_deficiencies_category;
    EditText balance_less_than_edit_deficiencies_category;
    Button within_month,within_four_month,within_eight_month,within_year,balance_filter_deficiencies_category,show,close;
    LinearLayout balance_less_than_layout;

    LayoutInflater inflator;
    SharedPreference shared_preference;
    HashMap<String,Object> user;
    PassDataInterface passDataInterface;
    CallingOrangeService calling_orange_service;
    /**
     * category_state starts as "failed" until a category lookup sets it otherwise.
     */
    String ip,db,myFormat,min_dt,max_dt,state,from,to,period,filter_name,category_state="failed",store_name,branch_name
            ,category_name;
    SimpleDateFormat sdf;
    Calendar calendar,period_calendar;
    Snackbar bar;
    SpannableString bar_text,bar_button;

    TextView from_date,to_date;
    DatePickerDialog datepickerdialog;
    Calendar myCalendar = Calendar.getInstance();
    String until_date,store_state;
    int store_id,balance_filter_value,last_period_filter_deficiencies_cate,balance_filter_deficiencies_cate,supp_filter_deficiencies_cate,
            category_kind_filter_deficiencies_cate,show_exceed_demand_limit_filter_deficiencies_cate,
            show_no_balance_categories_filter_deficiencies_cate;
    double from_value,to_value;
    Typeface typeface;
    Button explaining_cost,explianing_price,general,detailed,with_great_unity_store_trans_store_inventory,
            with_minor_unity_store_trans_store_inventory;

    LinearLayout filter_spinner_layout_store_trans_store_inventory,sort_spinner_layout,
            rate_method_layout_store_trans_store_inventory,
            category_group_filter_layout_store_trans_store_inventory,supp_filter_layout_store_trans_store_inventory,
            category_kind_filter_layout_store_trans_store_inventory,
            all_filter_layouts_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory,purchase_discount_layout_store_trans_store_inventory,
            sell_discount_layout_store_trans_store_inventory,purchase_price_filter_layout,balance_filter_layout_store_trans_store_inventory,
            sell_price_filter_layout_store_trans_store_inventory;

    CustomSearchableSpinner store_spinner,filter_spinner_store_trans_store_inventory,rate_method_spinner_store_trans_store_inventory,sort_spinner_store_trans_store_inventory,category_group_filter_spinner_store_trans_store_inventory,
            supp_filter_spinner_store_trans_store_inventory,category_kind_filter_spinner_store_trans_store_inventory,branch_spinner,
            category_name_spinner;
    CheckBox filter_check_store_trans_store_inventory,sort_store_trans_store_inventory_check,
            show_categories_without_balance_store_trans_store_inventory_check;
    EditText tax_from_store_trans_store_inventory,tax_to_store_trans_store_inventory,
            purchase_discount_from_store_trans_store_inventory,purchase_discount_to_store_trans_store_inventory,
            sell_discount_from_store_trans_store_inventory,sell_discount_to_store_trans_store_inventory,purchase_price_from_store_trans_store_inventory,
            purchase_price_to_store_trans_store_inventory,sell_price_from_store_trans_store_inventory,sell_price_to_store_trans_store_inventory,
            balance_from_store_trans_store_inventory,balance_to_store_trans_store_inventory,
            storage_place_edit_store_trans_store_inventory;
    LinearLayout storage_place_layout_store_trans_store_inventory;

    TextView title;
    String[] Date;
    ArrayList<DateModel> all_date;

    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data,store_inventory_data;
    ArrayList<StoreDataModel> store_data;
    ArrayList<ProduceCompanyModel> produce_company_data;
    ArrayList<KindGroupModel> kind_group_data;
    /**
     * category_data is created up front and is never null, unlike the other result lists, which
     * stay null until they are filled.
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

    int sort_spinner_position,sort_value,filter_spinner_position,filter_value,rate_method_value,branch_id,
            category_group_filter_deficiencies_cate;
    int unit_store_trans_store_inventory,produce_company_id,category_kind_id,category_id
            ,produce_company_filter,supp_id,category_group_id;
    double common_id;

    boolean back_pressed,store_group_called,store_supp_called;

    SpannableString toast_msg;
    String first_period,second_period,third_period,fourth_period;

    ArrayList<String>a;
    ArrayAdapter<String>period_adapter;
    CustomSearchableSpinner period_spinner;
    CheckBox display_with_heterogeneous_unites,show_all_categories,show_categories_without_balance,
            show_required_categories_manually,show_categories_reach_demand_limit;

    /**
     * Paging starts at 1, not 0.
     */
    int page = 1;
    int flag,month,selection,def_count,code_edit_value;
    double store_code_edit_value;
    boolean show_disabled,isKindGroupExist,isSuppExist;
    Intent i;

    public StoreReportDialog(Fragment fragment, String report_name) {
        // The dialog's context comes from the fragment, so the fragment must be attached when the
        // dialog is constructed.
        super(fragment.getContext());
        this.fragment = fragment;
        // The activity is captured at construction, so the fragment must already be attached; if
        // getActivity returns null the Intent below has no context.
        c = fragment.getActivity();
        // The report screen Intent is built once here and reused for whichever report this dialog
        // opens.
        i = new Intent(c,SuperDorroraOneReportScreen.class);
        this.report_name = report_name;
    }

    /**
     * storage_place defaults to the empty string and is not null until a value is entered.
     */
    String storage_place="";
    EditText code_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The font file is read from the activity's assets each time the dialog is created. If the
        // asset is missing, Typeface.createFromAsset throws.
        typeface = Typeface.createFromAsset(c.getAssets(),"font/dorrora.ttf");
        shared_preference = new SharedPreference(c);
        user = shared_preference.getUserData();
        // ip and db are read from the stored user data as Strings. A value of any other type there
        // fails this cast.
        ip = (String)user.get("ip");
        db = (String)user.get("db");
        // The dialog passes itself as the callback that receives service results, so responses are
        // delivered back to this dialog.
        passDataInterface = this;
        calling_orange_service = new CallingOrangeService(c,this);

        // The keyboard stays hidden when the dialog opens, so it does not cover the filter
        // controls before the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The date picker is built once, opening on the current day from myCalendar. Picked dates
        // come back through this dialog's onDateSet.
        datepickerdialog = new DatePickerDialog(c,StoreReportDialog.this,myCalendar.get(Calendar.YEAR)
                ,myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Dates use the yyyy-MM-dd pattern with Locale.US so the digits are always ASCII whatever
        // the device language is; 5 March 2024 formats as 2024-03-05.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        // report_name selects exactly one screen setup. A name that matches no case leaves every
        // report flag false and sets up no screen, and the code_edit check below is skipped.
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
                // category_transaction and total_category_transaction share one setup method, so
                // that method has to read the category_trans and total_category_trans flags to
                // tell the two apart. Each flag is set before its setup call.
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
                // total_category_profit and category_causes_lose share one setup method, and the
                // flag set just before the call is what tells the two reports apart.
                total_category_profit = true;
                setTotalCategoryProfit_CategoryCauseLose();
                break;
            case "category_causes_lose":
                category_cause_lose = true;
                setTotalCategoryProfit_CategoryCauseLose();
                break;
            // This is the last case, so it needs no break. A case added after it would need this
            // case to get one first.
            case "category_about_to_expire":
                category_about_to_expire = true;
                setCategoryabouttoexpire();
        }

        if (category_trans || category_profit_trans){
            // code_edit is only assigned by the category transaction and category profit setups,
            // so the listener is attached only for those two report types; for any other report
            // code_edit is still null here.
            code_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search action on the keyboard triggers scanCategory; other editor
                    // actions are ignored.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH){
                        scanCategory();
                    }
                    // Returning false leaves the action unconsumed, so the default IME handling
                    // still runs after scanCategory.
                    return false;
                }
            });
        }
    }

}
