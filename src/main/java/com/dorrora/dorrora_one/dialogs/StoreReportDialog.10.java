package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import java.util.ArrayList;

/**
 * Report-filter dialog for store reports. Each set...Response method runs after a
 * CallingOrangeService request has filled `state` and the matching data list; it re-enables the
 * inputs that were locked while the request ran, then either shows a snackbar or launches `i` with
 * the results as extras.
 */
public class StoreReportDialog extends BaseDialog
        implements DatePickerDialog.OnDateSetListener, View.OnClickListener,
        TextWatcher, AdapterView.OnItemSelectedListener
        , CompoundButton.OnCheckedChangeListener {

    Button general, explaining_cost, detailed, explianing_price, show;
    TextView from_date, to_date, title;
    Activity c;

    /**
     * Outcome of the last service call. "unsuccess" and "failed" are the error values tested here;
     * anything else is treated as success. Read with equals, so it must be non-null before any
     * response method runs.
     */
    String state;
    ProgressBar progressBar;


    String report_name, branch_name, store_name, category_name, ip, db;
    /**
     * The *_filter_* ints travel unchanged as intent extras next to the matching ids, so the
     * receiving screen gets both the switch and the selected value for each filter.
     */
    int branch_id, store_id, category_id, category_group_id, category_kind_id, supp_id
            , produce_company_id, category_kind_filter_deficiencies_cate
            , balance_filter_deficiencies_cate, last_period_filter_deficiencies_cate
            , show_no_balance_categories_filter_deficiencies_cate
            , show_exceed_demand_limit_filter_deficiencies_cate, produce_company_filter
            , supp_filter_deficiencies_cate, category_group_filter_deficiencies_cate,balance_filter_value;

    CustomSearchableSpinner branch_spinner, store_spinner, category_name_spinner,
            supp_filter_spinner_store_trans_store_inventory, category_group_filter_spinner_store_trans_store_inventory
            , company_spinner_deficiencies_category, supp_spinner_deficiencies_category, group_spinner_deficiencies_category,
            category_kind_spinner_deficiencies_category, period_spinner;
    LinearLayout category_kind_spinner_deficiencies_category_layout;
    Button group_filter_deficiencies_category, supp_filter_deficiencies_category, company_filter_deficiencies_category,
            category_kind_filter_deficiencies_category, balance_filter_deficiencies_category, last_transaction_period_deficiencies_category;
    EditText code_edit, balance_less_than_edit_deficiencies_category;
    CheckBox show_categories_reach_demand_limit, show_categories_without_balance;
    Intent i;


    ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data;
    ArrayList<CategoryTransModel> category_trans_data;
    ArrayList<CategoryProfitTransactionModel> category_profit_transaction_data;
    ArrayList<KindGroupModel> kind_group_data;
    ArrayList<CategoryCauseLossesModel> category_cause_losses_data;
    ArrayList<CategoryKindModel> category_kind_data;
    ArrayList<ProduceCompanyModel> produce_company_data;
    CallingOrangeService calling_orange_service;

    ArrayAdapter<ProduceCompanyModel> produce_company_adapter;
    ArrayAdapter<KindGroupModel> kind_group_adapter;
    ArrayAdapter<CategoryKindModel> category_kind_adapter;

    boolean deficiencies_category, store_group_called, store_trans, store_inventory,
            isKindGroupExist;

    /**
     * When true, every response method except setProduceCompanyDataResponse returns without
     * touching the views or starting an activity.
     */
    boolean back_pressed;
    /**
     * Result of the categories-deficiencies report. Every deficiencies filter control is
     * re-enabled whatever the outcome, so the user can change filters and try again after a
     * failure or an empty result.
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

            // Show is enabled here even on failure; the report can be requested again without
            // reloading the lookup lists.
            new CollapseCode().ButtonState(show, "enable");
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                // An empty success result counts as "no_data"; the activity starts only when at
                // least one row came back.
                if (categories_deficiencies_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    // These extra keys must match what the target activity reads. Every filter
                    // flag is sent next to its id so the receiver can tell an unused filter from a
                    // chosen one.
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
     * Category-kind lookup result. On the deficiencies screen this is the last step of the lookup
     * chain after kind groups, so the form is unlocked here and store_group_called is set.
     */
    private void setCategoryKindResponse() {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                title.setEnabled(true);
                // On failure Show stays disabled, because the lookup lists the report needs did
                // not load; the retry snackbar is the way forward.
                new CollapseCode().ButtonState(show, "disable");
                store_spinner.setEnabled(true);
                code_edit.setEnabled(true);
                branch_spinner.setEnabled(true);
                period_spinner.setEnabled(true);
            } else {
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
                // The adapter is built only for a non-empty list, so with zero kinds the spinner
                // keeps its earlier adapter.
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
     * Produce-company lookup result. Unlike the other handlers it does not check back_pressed.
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
     * Result of the cause-losses report. Only the branch, period and date controls are re-enabled,
     * since this report is filtered by branch and date range only.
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
                // The activity starts only for a non-empty result.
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
     * The parameter shadows the field of the same name; the list passed in is the one checked and
     * sent, not the field.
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
     * Result of the category-transactions report. Besides the common inputs, the four report-style
     * buttons (general, explaining cost, explaining price, detailed) are unlocked again.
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
                    // The category is sent both as category_name for display and as category_id
                    // for any follow-up query by the receiver.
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
     * Kind-group lookup result, shared by the deficiencies, store-trans and store-inventory
     * screens. Which spinner gets the data depends on those flags.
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
                // On the deficiencies screen the next lookup, category kinds, is chained from
                // here, and the form stays locked until setCategoryKindResponse. On store-trans or
                // store-inventory this list is the last lookup, so the form is unlocked here.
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
                // An empty list clears isKindGroupExist and builds no adapter. isKindGroupExist is
                // never set to true in this method.
                if (kind_group_data.size() == 0) {
                    isKindGroupExist = false;
                } else {
                    // When none of the three screen flags is set, the data is neither chained nor
                    // bound to a spinner.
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
}
