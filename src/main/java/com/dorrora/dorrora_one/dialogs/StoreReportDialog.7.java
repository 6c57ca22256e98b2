package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import java.util.ArrayList;

/**
 * One dialog that serves several store reports; the boolean flags (store_trans, store_inventory,
 * deficiencies_category, category_trans and the rest) pick which report it is, and onItemSelected
 * branches on them to decide which spinners to reset and which data to request.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener
{
    Activity c;
    Button show;
    CustomSearchableSpinner store_spinner, branch_spinner, category_name_spinner
            ,category_group_filter_spinner_store_trans_store_inventory
            ,supp_filter_spinner_store_trans_store_inventory,
            group_spinner_deficiencies_category,supp_spinner_deficiencies_category,company_spinner_deficiencies_category,category_kind_spinner_deficiencies_category;
    EditText code_edit;
    LinearLayout balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
            sell_price_filter_layout_store_trans_store_inventory,tax_filter_layout_store_trans_store_inventory,
            purchase_discount_layout_store_trans_store_inventory,sell_discount_layout_store_trans_store_inventory,
            storage_place_layout_store_trans_store_inventory,rate_method_layout_store_trans_store_inventory,category_group_filter_layout_store_trans_store_inventory,
            category_kind_filter_layout_store_trans_store_inventory,all_filter_layouts_store_trans_store_inventory,supp_filter_layout_store_trans_store_inventory;


    TextView title, from_date, to_date;
    boolean store_trans, store_inventory, deficiencies_category, category_trans ,total_category_trans,category_about_to_expire,total_category_profit
            ,category_profit_trans,category_cause_lose;
    ProgressBar progressBar;
    CallingOrangeService calling_orange_service;

    String min_dt, max_dt, state, ip, db, period;
    String[] Date;
    double common_id;
    String branch_name,store_name,category_name;
    String from, to;
    CustomSearchableSpinner period_spinner;
    int filter_value,rate_method_value,supp_id,category_group_id,category_kind_id
            ,produce_company_id,category_id,branch_id,store_id,filter_spinner_position;
    boolean show_disabled;
    int sort_spinner_position,sort_value,page=1;
    ArrayList<BranchDataModel> branch_data;
    ArrayList<StoreDataModel> store_data;
    ArrayList<SimpleCustSuppModel> supp_data;
    ArrayList<KindGroupModel> kind_group_data;
    ArrayList<SimpleCategoryDataModel> category_data = new  ArrayList<>();


    ArrayList<CategoryKindModel> category_kind_data;
    ArrayList<ProduceCompanyModel> produce_company_data;
    ArrayList<DateModel> all_date;
    boolean back_pressed;
    String filter_name;
    int def_count;


    @Override
    public void onItemSelected(AdapterView<?> parent, View v, final int pos,
                               long id) {

        // Every spinner in the dialog shares this listener, so the view id picks the handler. An
        // id with no case here is ignored.
        switch (((Spinner) parent).getId()) {
            case R.id.filter_spinner_store_trans_store_inventory:
                dismiss_bar();
                filter_name=parent.getItemAtPosition(pos).toString();
                filter_spinner_position=pos;
                // The position maps one-to-one onto filter_value, 0 through 12, so reordering the
                // filter spinner's entries changes the value sent for each filter. Positions 0 and
                // 10 have no extra input and hide the whole filter area instead of calling
                // showStoreFilter.
                switch (pos){
                    case 0:
                        all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                        filter_value = 0;
                        break;
                    case 1:
                        filter_value = 1;
                        // The first layout passed is the filter area for this position; the
                        // remaining ten are every other filter layout, so adding a new filter
                        // layout means appending it to every call below.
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
                // The sort value is one-based, so the first entry sends 1, not 0; both fields get
                // the same number.
                sort_spinner_position=sort_value=pos+1;
                break;
            case R.id.period_spinner:
                // Position 0 means no named period: the range falls back to min_dt and max_dt from
                // the date response. Any other entry is turned into a from/to pair by
                // CollapseCode.setPeriod, and the result is read as Date[0] as the start and
                // Date[1] as the end.
                if (pos != 0) {
                    period=parent.getItemAtPosition(pos).toString();
                    Date = new CollapseCode().setPeriod(period,c);
                    from = Date[0];
                    to = Date[1];
                    from_date.setText(from);
                    to_date.setText(to);
                    // Only re-enable show if an empty range disabled it earlier, so picking a
                    // period does not undo a disable caused by a missing store or category.
                    if (show_disabled) {
                        new CollapseCode().ButtonState(show, "enable");
                    }

                } else {
                    from_date.setText(min_dt);
                    to_date.setText(max_dt);
                    from = min_dt;
                    to = max_dt;
                    // min_dt and max_dt are still empty until the date response arrives, so
                    // choosing position 0 before that leaves no range and show is disabled.
                    if(from_date.getText().toString().equals("")||to_date.getText().toString().equals("")) {
                        new CollapseCode().ButtonState(show, "disable");
                        show_disabled = true;
                    }
                }
                break;
            case R.id.branch_spinner:
                // A new branch invalidates the paged category list, so paging restarts at 1 and
                // the list is emptied before anything that depends on the branch is reloaded.
                page=1;
                category_data.clear();
                dismiss_bar();
                def_count=0;
                if(category_data!=null)
                    category_data.clear();
                branch_id =branch_data.get(pos).getId();
                branch_name=branch_data.get(pos).getName();
                // The branch spinner stays locked while the store request is in flight, so a
                // second pick cannot start an overlapping load. It is unlocked here only on the
                // offline path; otherwise the response handling is expected to unlock it.
                branch_spinner.setEnabled(false);
                // Each report type clears a different set of dependent spinners, because each one
                // is filled again from the store list fetched for the new branch.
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
                        progressBar.setVisibility(View.GONE);
                        branch_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                } else if (category_about_to_expire) {
                    store_spinner.setAdapter(null);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        progressBar.setVisibility(View.VISIBLE);
                        calling_orange_service.getStoreData(ip, db, branch_id);
                    } else {
                        branch_spinner.setEnabled(true);
                        showRetrySnackBar("no_network");
                    }
                } else if (store_trans||store_inventory) {
                    store_spinner.setAdapter(null);
                    store_spinner.setEnabled(false);
                    supp_filter_spinner_store_trans_store_inventory.setAdapter(null);
                    category_group_filter_spinner_store_trans_store_inventory.setAdapter(null);
                    code_edit.setEnabled(false);
                    // Only the store-transactions report uses a period, so only it locks the
                    // period spinner during the reload.
                    if(store_trans)
                    period_spinner.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    if (new CollapseCode().isNetworkAvailable(c)) {
                        calling_orange_service.getStoreData(ip, db, branch_id);
                }else {
                        showRetrySnackBar("no_network");
                    }
                } else if (deficiencies_category) {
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
            case R.id.store_spinner:
                page=1;
                category_data.clear();
                dismiss_bar();
                // The store spinner is locked while categories for the store load, except in the
                // deficiencies and about-to-expire reports, which load nothing here.
                store_spinner.setEnabled(false);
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
                    progressBar.setVisibility(View.GONE);
                } else if (store_trans||store_inventory) {
                    store_spinner.setEnabled(true);
                    // The last store entry is treated as a no-selection placeholder: show is
                    // disabled and the code field is cleared.
                    if(pos==store_data.size()-1) {
                        new CollapseCode().ButtonState(show, "disable");
                        code_edit.setText("");
                    } else if (!code_edit.getText().toString().equals("")) {
                        // code_edit holds the store number. It is rewritten only when it differs
                        // from the picked store, and the number is cast to int so "5" is shown,
                        // not "5.0". Non-numeric text here would make parseDouble throw.
                        if (Double.parseDouble(code_edit.getText().toString()) != store_data.get(pos).getNum()) {
                            code_edit.setText(""+(int)store_data.get(pos).getNum());
                            // Keep the cursor at the end of the rewritten code so further typing
                            // appends to it.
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
                    // common_id holds the id of whichever filter was chosen last, so the kind,
                    // group, supplier and rate-method pickers overwrite each other's value there.
                    common_id=category_kind_id = category_kind_data.get(pos).getCategory_kind_id();
                }
                break;
            case R.id.category_group_filter_spinner_store_trans_store_inventory:
                dismiss_bar();
                if (kind_group_data!=null && kind_group_data.size() != 0) {
                    common_id=category_group_id = kind_group_data.get(pos).getKind_group_id();
                }
                break;
            case R.id.supp_filter_spinner_store_trans_store_inventory:
                dismiss_bar();
                if (supp_data!=null && supp_data.size() != 0){
                    common_id=supp_id = supp_data.get(pos).getId();
                }
                break;
            case R.id.category_name_spinner:
                dismiss_bar();
                // As with stores, the last category entry acts as a placeholder and disables show.
                // Otherwise the code field is synced to the category code and show is enabled.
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
                // The rate method is sent as its spinner position, so its entry order is part of
                // the request.
                rate_method_value=pos;
                common_id=rate_method_value;
                break;
            case R.id.category_kind_spinner_deficiencies_category:
                dismiss_bar();
                // Unlike the store filters above, these deficiency handlers check only the size,
                // so the list must already be loaded, possibly empty, when the spinner fires.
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
        // Responses that arrive after the dialog was backed out of are dropped, so they do not
        // touch views the user has left.
        if (!back_pressed) {
            all_date = date_data;
            this.state = state;
            setAllDateResponse();
        }
    }
    private void setAllDateResponse(){
        if (!back_pressed) {
            if (state.equals("success")) {
                // Only the first date record is used, and it must exist. Each date keeps its first
                // 10 characters, so "2020-05-01 00:00:00" becomes "2020-05-01"; a value shorter
                // than 10 characters would make substring throw.
                if(all_date.get(0).getMax_dt()!=null&&all_date.get(0).getMin_dt()!=null) {
                    min_dt = all_date.get(0).getMin_dt().substring(0, 10).trim();
                    max_dt = all_date.get(0).getMax_dt().substring(0, 10).trim();
                }else if(all_date.get(0).getMax_dt()==null||all_date.get(0).getMin_dt()==null){
                    // If either bound is missing, a fixed wide range is used so the report still
                    // has dates to query.
                    min_dt="2008-01-01";
                    max_dt="2028-12-31";
                }

                // The branch list is requested only after the dates are set, which keeps the
                // loading steps in order: dates first, then branches.
                if (new CollapseCode().isNetworkAvailable(c))
                calling_orange_service.getBranchName(ip, db);
                else
                showRetrySnackBar("no_network");
            } else {
                progressBar.setVisibility(View.GONE);
                // On failure the state string is passed to the retry snackbar, and the title is
                // re-enabled so the user can act again.
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }
}
