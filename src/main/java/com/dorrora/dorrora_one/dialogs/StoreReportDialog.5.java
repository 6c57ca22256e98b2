package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.ArrayList;

/**
 * One dialog class serves several store and category reports. The boolean report flags pick which
 * layout is inflated, which buttons exist and which request the show button sends, so normally
 * only one of them should be true.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    Button close, show,  with_minor_unity_store_trans_store_inventory,
            with_great_unity_store_trans_store_inventory, supp_filter_deficiencies_category;

    String category_state ="failed",report_name;
    Fragment fragment;
    EditText code_edit ;
    Activity c;


    Button general , explianing_price,explaining_cost,detailed;
    Button within_year,within_eight_month,within_four_month,
            within_month;

    Button balance_filter_deficiencies_category, category_kind_filter_deficiencies_category,
            company_filter_deficiencies_category, group_filter_deficiencies_category,
            last_transaction_period_deficiencies_category;
    LinearLayout balance_less_than_layout, category_kind_spinner_deficiencies_category_layout,
            company_spinner_deficiencies_category_layout, group_spinner_deficiencies_category_layout,
            last_transaction_layout, supp_spinner_deficiencies_category_layout;

    int balance_filter_deficiencies_cate, category_group_filter_deficiencies_cate,
            category_kind_filter_deficiencies_cate, last_period_filter_deficiencies_cate,
            supp_filter_deficiencies_cate, produce_company_filter, def_count, filter_value, flag,
            unit_store_trans_store_inventory;

    boolean category_about_to_expire, category_cause_lose, category_profit_trans, category_trans,
            deficiencies_category, show_disabled, store_group_called, store_inventory, store_supp_called,
            store_trans, total_category_profit, total_category_trans;

    CustomSearchableSpinner branch_spinner, category_name_spinner, period_spinner, store_spinner;
    CallingOrangeService calling_orange_service;
    DatePickerDialog datepickerdialog;
    String db, ip, store_state;
    TextView from_date, to_date, title;
    LayoutInflater inflator;
    ArrayAdapter<String> period_adapter;
    ProgressBar progressBar;
    ArrayList<StoreDataModel> store_data;
    ArrayList<SimpleCategoryDataModel> category_data = new ArrayList<>();
    View view;


    /**
     * Shared by the total-category-profit and category-cause-lose reports. The title is replaced
     * only for cause-lose, so the profit report keeps the layout's own title text.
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
        // Index 11 must exist in the adapter from InitializePeriodAdapterforDialog, so that
        // adapter needs at least 12 entries. The call has to follow setAdapter, because selecting
        // on an empty spinner has nothing to pick.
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

            // The branch and period spinners were disabled above, and this request is the only
            // work started here. Without a network no request is made and the title stays enabled,
            // so tapping it goes through Refresh_Retry and tries again.
            calling_orange_service.getAlldate(ip , db);

        } else {

            showRetrySnackBar("no_network");
            // The title doubles as the refresh control: its click case calls Refresh_Retry.
            // Leaving it enabled is what lets the user retry after the no-network snackbar.
            title.setEnabled(true);
        }


    }




    /**
     * Setup for the category-profit-transaction report. Store, branch and period stay disabled
     * until this dialog enables them again, while the category spinner and code field are usable
     * at once.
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
     * Shared by the category-trans and total-category-trans reports. The title is replaced only
     * for the total variant.
     */
    private void setCategoryTrans_totalCategoryTrans(){
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.category_trans_dia_total_category_trans_dia, null,false);
        setContentView(view);

        title =  (TextView)  view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);

        // Only the total variant replaces the title. category_trans keeps the title given in the
        // layout.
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

        // Sets a default report name and highlights general, so pressing show works before any
        // report type is chosen. If neither flag is set, report_name stays as it was.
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
     * Starts the barcode scan through the support fragment, so the result comes back to that
     * fragment rather than to the activity.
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
     * Takes a scanned barcode and writes it into code_edit only when the current report has loaded
     * data to search. Otherwise the scan is dropped without notice.
     */
    public void searchCode(String code_scan ) {

        // Every action first hides any showing snackbar, so a stale message does not stay over the
        // new state.
        dismiss_bar();
        if (category_trans|| category_profit_trans || total_category_trans) {

            // A scanned code is only put into the field once category data loaded with a state
            // other than "failed" or "unsuccess" and is non-empty. Setting the text fires this
            // dialog's TextWatcher, so a scan takes the same path as typing the code.
            if (!category_state.equals("failed") && !category_state.equals("unsuccess")) {
                if (category_data.size() != 0) {
                    code_edit.setText(code_scan);

                }

            }
        }
        else if( store_trans||store_inventory) {
            // store_state must be non-null whenever store_trans or store_inventory is set, since
            // equals is called on it. Both the supplier and group loads must also have finished
            // before a scanned code is accepted.
            if (!store_state.equals("failed") && !store_state.equals("unsuccess")) {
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
        switch (view.getId()) {

            case R.id.supp_filter_deficiencies_category:
                dismiss_bar();
                // The visibility of each filter layout is the toggle state. The matching int field
                // mirrors it, 1 when shown and 0 when hidden. INVISIBLE is used rather than GONE,
                // so the row keeps its space.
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
                    // Clearing the last-transaction filter turns the show button back on only if
                    // show_disabled is set.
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
                    // def_count is decremented here when the company filter is cleared. No branch
                    // shown increments it, so any other code that counts active filters depends on
                    // this.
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

            // Close goes through backPressed instead of dismissing the dialog directly.
            case R.id.close:
                dismiss_bar();
                backPressed();
                break;
            case R.id.from_date:
                dismiss_bar();
                // flag tells which field the shared date picker is filling: 0 for from_date, 1 for
                // to_date. It must be set before show(), because a single picker serves both
                // fields.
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
                Refresh_Retry();
                break;


            // In each report-type case the pressed button is passed first to setColor and the
            // others follow. report_name is what getCategoryTrans receives when show is pressed.
            case R.id.general:
                dismiss_bar();
                report_name= "general_category_trans";
                new CollapseCode().setColor(general, explianing_price, explaining_cost, detailed);

                break;
            case R.id.explianing_price:
                dismiss_bar();
                report_name="explaining_price_category_trans";

                new CollapseCode().setColor(explianing_price, general, explaining_cost, detailed);
                break;

            case R.id.detailed:
                dismiss_bar();
                report_name="detailed_category_trans";

                new CollapseCode().setColor(detailed, general, explianing_price, explaining_cost);

                break;

            case R.id.explaining_cost:
                dismiss_bar();
                report_name="explaining_cost_category_trans";

                new CollapseCode().setColor(explaining_cost, general, explianing_price, detailed);

                break;
            // In each expiry case, getDate is given the chosen window before show is pressed, and
            // report_name records the same window for the request.
            case R.id.within_year:
                dismiss_bar();
                new CollapseCode().setColor(within_year, within_month,  within_four_month, within_eight_month);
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
                // unit_store_trans_store_inventory is 0 for the minor unit and 1 for the great
                // unit. report_name only changes when store_trans or store_inventory is set;
                // otherwise it keeps its previous value.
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


                // Only the first true flag in this chain is acted on. Its order decides the report
                // if more than one flag is set.
                if (category_trans) {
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


                        getStoreTransStoreInventoryData();

                    } else {

                        getStoreTransInventoryTransFilterValue();
                    }

                }

                break;

        }
    }
}
