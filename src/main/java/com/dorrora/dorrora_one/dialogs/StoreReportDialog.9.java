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
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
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
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import java.util.ArrayList;

/**
 * Dialog that collects filters for the store reports, receives each report's result through the
 * pass* callbacks and, when data comes back, starts the activity held in i with the data and
 * filter values as extras. The same Intent i serves every launch, so an extra put again under the
 * same key replaces the earlier value.
 */
public class StoreReportDialog extends BaseDialog
        implements
        DatePickerDialog.OnDateSetListener,
        View.OnClickListener,
        TextWatcher,
        AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    Intent i;
    Activity c;
    CallingOrangeService calling_orange_service;
    String state;
    String ip;
    String db;
    String until_date;
    boolean back_pressed;
    int filter_value;
    int sort_value;
    double to_value;
    double from_value;
    double common_id;
    String store_name;
    int unit_store_trans_store_inventory;
    /**
     * Starts as an empty string rather than null, so the storage_place extra always carries a
     * String until it is reassigned.
     */
    String storage_place = "";

    ArrayList<KindGroupModel> kind_group_data;
    ArrayList<CategoryKindModel> category_kind_data;
    ArrayList<CategoryTransModel> category_trans_data;
    ArrayList<StoreTransStoreInventoryModel> store_trans_data;
    ArrayList<CategoryProfitTransactionModel> category_profit_transaction_data;
    ArrayList<ProduceCompanyModel> produce_company_data;
    ArrayList<SimpleCustSuppModel> supp_data;
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data;
    ArrayList<CategoryCauseLossesModel> category_cause_losses_data;
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data;
    ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data;
    ArrayList<TotalCategoriesProfitModel> total_category_profit_data;

    ArrayAdapter<CategoryKindModel> category_kind_adapter;
    ArrayAdapter<KindGroupModel> kind_group_adapter;
    ArrayAdapter<ProduceCompanyModel> produce_company_adapter;
    ArrayAdapter<SimpleCustSuppModel> supp_adapter;

    int branch_id;
    int store_id;

    String first_period;
    String second_period;
    String third_period;
    String fourth_period;
    int last_period_filter_deficiencies_cate;

    String report_name;
    String branch_name;

    String from;
    String to;

    Button within_month;
    Button within_four_month;
    Button within_eight_month;
    Button within_year;

    TextView title;
    TextView from_date;
    TextView to_date;
    CustomSearchableSpinner period_spinner;

    CustomSearchableSpinner branch_spinner;
    CustomSearchableSpinner store_spinner;

    Button show;
    ProgressBar progressBar;

    CustomSearchableSpinner sort_spinner_store_trans_store_inventory;
    CustomSearchableSpinner filter_spinner_store_trans_store_inventory;
    CheckBox sort_store_trans_store_inventory_check;
    Button with_minor_unity_store_trans_store_inventory;
    Button with_great_unity_store_trans_store_inventory;
    EditText code_edit;
    EditText balance_from_store_trans_store_inventory,
            balance_to_store_trans_store_inventory,
            purchase_price_from_store_trans_store_inventory,
            purchase_price_to_store_trans_store_inventory,
            sell_price_from_store_trans_store_inventory,
            sell_price_to_store_trans_store_inventory,
            tax_from_store_trans_store_inventory,
            tax_to_store_trans_store_inventory,
            purchase_discount_from_store_trans_store_inventory,
            purchase_discount_to_store_trans_store_inventory,
            sell_discount_from_store_trans_store_inventory,
            sell_discount_to_store_trans_store_inventory,
            storage_place_edit_store_trans_store_inventory;

    CustomSearchableSpinner category_group_filter_spinner_store_trans_store_inventory;
    CustomSearchableSpinner category_kind_filter_spinner_store_trans_store_inventory;
    CustomSearchableSpinner supp_filter_spinner_store_trans_store_inventory;
    CheckBox filter_check_store_trans_store_inventory;
    boolean store_trans;
    boolean store_inventory;
    CustomSearchableSpinner company_spinner_deficiencies_category;
    CustomSearchableSpinner supp_spinner_deficiencies_category;
    CustomSearchableSpinner group_spinner_deficiencies_category;
    CustomSearchableSpinner category_kind_spinner_deficiencies_category;
    boolean deficiencies_category;
    boolean store_supp_called;
    boolean store_group_called;
    boolean category_profit_trans;
    boolean category_trans;
    boolean isSuppExist;

    /**
     * Drops the response once back_pressed is set, so a late reply neither touches the dialog's
     * views nor changes its fields.
     */
    @Override
    public void passKindGroup(ArrayList<KindGroupModel> kind_group, String state) {
        if (!back_pressed) {
            this.state = state;
            kind_group_data = kind_group;
            setKindGroupDataResponse();
        }
    }

    /**
     * The progress bar is hidden before the result is handled, so it goes away on failure as well
     * as on success.
     */
    @Override
    public void passCategoryTrans(ArrayList<CategoryTransModel> category_trans, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            category_trans_data = category_trans;
            setCategoryTransResponse();
        }
    }

    /**
     * Unlike the other callbacks, this one reads the state parameter directly and leaves
     * this.state unchanged. The controls are re-enabled before the state is checked, so the user
     * can try again after a failure or an empty result.
     */
    @Override
    public void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel> category_profit, String state) {
        if (!back_pressed) {
            total_category_profit_data = category_profit;
            progressBar.setVisibility(View.GONE);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            title.setEnabled(true);
            new CollapseCode().ButtonState(show, "enable");
            // Only "unsuccess" and "failed" count as failure. Any other state value is treated as
            // success.
            if (state.equals("unsuccess") ||  state.equals("failed"))
                showOkSnackBar("failed");
            else {
                // An empty list shows a message and starts no activity.
                if (total_category_profit_data.size() == 0)
                    showOkSnackBar("no_data");
                else {
                    i.putParcelableArrayListExtra("total_category_profit_data", total_category_profit_data);
                    i.putExtra("report_name", report_name);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("branch_id", branch_id);
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    // The period is read from the date views at launch time rather than from the
                    // from and to fields.
                    i.putExtra("from", from_date.getText().toString());
                    i.putExtra("to", to_date.getText().toString());
                    c.startActivity(i);
                }
            }
        }
    }


    @Override
    public void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> category_profit_trans, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            category_profit_transaction_data = category_profit_trans;
            setCategoryProfitTransResponse(category_profit_transaction_data);
        }
    }

    @Override
    public void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel> category_cause_losses, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            category_cause_losses_data = category_cause_losses;
            setCategoryCauseLossesResponse();
        }
    }

    @Override
    public void passProduceCompany(ArrayList<ProduceCompanyModel> produce_company, String state) {
        if (!back_pressed) {
            this.state = state;
            produce_company_data = produce_company;
            setProduceCompanyDataResponse();

        }
    }

    @Override
    public void passCategoryKindData(ArrayList<CategoryKindModel> category_kind_data, String state) {
        if (!back_pressed) {
            this.category_kind_data = category_kind_data;
            this.state = state;
            setCategoryKindResponse();
        }
    }

    /**
     * Receives the four filter lists in a single reply and stores all of them before building the
     * spinners, so the adapters never mix old and new lists.
     */
    @Override
    public void passCategoryDeficienciesDialog(ArrayList<ProduceCompanyModel> produce_company_data, ArrayList<SimpleCustSuppModel> supplier_data, ArrayList<KindGroupModel> category_group_data, ArrayList<CategoryKindModel> category_kind_data, String state) {
        if (!back_pressed) {
            this.produce_company_data = produce_company_data;
            this.supp_data = supplier_data;
            this.kind_group_data = category_group_data;
            this.category_kind_data = category_kind_data;
            this.state = state;
            setCategoryDeficienciesDialogResponse();
        }

    }

    /**
     * Which filter controls are refreshed depends on the report flags. deficiencies_category is
     * checked first, so if it is set together with store_trans or store_inventory, only the
     * deficiencies spinners are filled.
     */
    private void setCategoryDeficienciesDialogResponse() {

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
            // On failure the adapters keep their previous contents, the two called flags stay
            // unchanged, and a retry message is shown.
            if (!state.equals("unsuccess") && !state.equals("failed")) {

                produce_company_adapter = new CollapseCode().setProduceCompanyResponse(company_spinner_deficiencies_category, state, c, produce_company_data);
                supp_adapter = new CollapseCode().setCustSuppResponse(supp_spinner_deficiencies_category, state, c, supp_data);
                kind_group_adapter = new CollapseCode().setKindGroupDataResponse(group_spinner_deficiencies_category, state, c, kind_group_data);
                category_kind_adapter = new CollapseCode().setCategoryKindResponse(category_kind_spinner_deficiencies_category, state, c, category_kind_data);
                // When last_period_filter_deficiencies_cate is 1, the show button is enabled only
                // after both dates have text. Any other value enables it at once. For example,
                // with from filled and to empty, show stays as it was.
                if (last_period_filter_deficiencies_cate == 1) {
                    if (!from_date.getText().toString().equals("") && !to_date.getText().toString().equals("")) {
                        new CollapseCode().ButtonState(show, "enable");
                    }
                } else
                    new CollapseCode().ButtonState(show, "enable");
                // These flags are set only after the supplier and group lists have loaded
                // successfully.
                store_group_called = true;
                store_supp_called = true;
            } else {
                showRetrySnackBar("failed");
            }

        } else if (store_trans || store_inventory) {
            progressBar.setVisibility(View.GONE);
            title.setEnabled(true);
            store_spinner.setEnabled(true);
            code_edit.setEnabled(true);
            branch_spinner.setEnabled(true);
            // Only the store transactions report has a date period. The inventory report leaves
            // the period spinner and the date views as they are.
            if (store_trans) {
                period_spinner.setEnabled(true);
                from_date.setEnabled(true);
                to_date.setEnabled(true);
            }
            // On success the supplier, group and kind filter spinners are refilled and enabled,
            // and show is enabled.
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
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            categories_deficiencies_data = category_deficiencies_data;
            setCategoryDeficienciesResponse();
        }
    }

    @Override
    public void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel> categories_about_expire_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            this.categories_about_expire_data = categories_about_expire_data;
            setCategoriesAboutExpireResponse();
        }
    }

    /**
     * Stores the list and state on the dialog so setStoreTransResponse can read them. It has no
     * parameters of its own.
     */
    @Override
    public void passStoreTrans(ArrayList<StoreTransStoreInventoryModel> store_trans_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            this.store_trans_data = store_trans_data;
            setStoreTransResponse();
        }
    }

    @Override
    public void passStoreInventory(ArrayList<StoreTransStoreInventoryModel> store_inventory_data, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            this.store_inventory_data = store_inventory_data;
            setStoreInventoryResponse();
        }
    }

    /**
     * Re-enables the inventory inputs whatever the outcome, then starts the report only when the
     * reply is a success and the list is not empty. The period spinner and date views are not
     * touched here.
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
            // Both failure states show the same "failed" message, so the user cannot tell them
            // apart.
            if (state.equals("unsuccess") || state.equals("failed")) {
                showOkSnackBar("failed");
            } else {
                if (store_inventory_data.size() == 0)
                    showOkSnackBar("no_data");
                else {
                    i.putExtra("ip", ip);
                    i.putExtra("db", db);
                    i.putExtra("branch_name", branch_name);
                    i.putExtra("store_name", store_name);
                    // The inventory report is bounded by until_date. The transactions report sends
                    // from and to instead.
                    i.putExtra("until_date", until_date);
                    i.putExtra("store_id", store_id);
                    i.putExtra("report_name", report_name);
                    i.putExtra("unit_store_trans_store_inventory", unit_store_trans_store_inventory);
                    i.putExtra("sort_value", sort_value);
                    i.putExtra("filter_value", filter_value);
                    // common_id, from_value and to_value are passed as doubles, so the receiver
                    // has to read them with the double getter under the same keys.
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
     * Like setStoreInventoryResponse, but it also re-enables the period and date controls and
     * sends a from/to range in place of until_date.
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
                    // from and to are the dialog fields, which may differ from the text shown in
                    // the date views.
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
     * Re-enables the expiry window buttons and the branch and store spinners before it checks the
     * state, so a failed or empty reply leaves the dialog ready for another try.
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
                    // The four period strings are forwarded exactly as the dialog holds them, so
                    // the report can label its expiry windows.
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
     * Handles only the store_trans, store_inventory and deficiencies_category reports. For any
     * other report it does nothing.
     */
    private void setSuppDataResponse() {
        if (!back_pressed) {
            if (store_trans || store_inventory || deficiencies_category) {
                // On failure the retry message is given the raw state, and show is disabled, not
                // enabled, so no report can start without supplier data.
                if (state.equals("unsuccess") || state.equals("failed")) {
                    showRetrySnackBar(state);
                    title.setEnabled(true);
                    branch_spinner.setEnabled(true);
                    new CollapseCode().ButtonState(show, "disable");
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Set before the adapter is built, so it is true even if building the adapter
                    // fails later in this method.
                    store_supp_called = true;
                    // Store reports fill the store filter spinner. The deficiencies report fills
                    // its own supplier spinner.
                    if (store_trans || store_inventory) {
                        supp_adapter = new CollapseCode().setCustSuppResponse(supp_filter_spinner_store_trans_store_inventory, state, c, supp_data);
                    } else if (deficiencies_category) {
                        supp_adapter = new CollapseCode().setCustSuppResponse(supp_spinner_deficiencies_category, state, c, supp_data);
                    }
                    // This line only ever clears isSuppExist. A non-empty list does not set it
                    // back to true.
                    if (supp_data.size() == 0)
                        isSuppExist = false;
                    // Loading the suppliers leads straight into the kind group request, so the
                    // filter lists load one after another. Without a network connection the chain
                    // stops here and the user is offered a retry.
                    if (new CollapseCode().isNetworkAvailable(c))
                        calling_orange_service.getKindgroup(ip, db);
                    else
                        showRetrySnackBar("no_network");

                }
            }

        }
    }


}
