package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener,
        TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    Activity c;
    String ip;
    String db;
    CallingOrangeService calling_orange_service;
    String category_state = "failed";

    boolean store_trans;
    boolean store_inventory;

    boolean category_trans;
    boolean total_category_trans;
    boolean category_profit_trans;
    String store_state;
    boolean store_supp_called;
    boolean store_group_called;

    SimpleDateFormat sdf;
    int selection;

    boolean show_disabled;

    double store_code_edit_value;

    double from_value;
    double to_value;
    double common_id;

    int category_id;


    int store_id;
    int branch_id;


    int category_group_id;



    /////////////////////////////Layout////////////////////////////////////////////
    TextView title;
    Button show;




    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////Store Trans Report///////////////////////////////////////////////
    CustomSearchableSpinner store_spinner;
    CustomSearchableSpinner category_name_spinner;


    //////////////////////////////////////Unity///////////////////
    int unit_store_trans_store_inventory;
    Button with_minor_unity_store_trans_store_inventory;
    Button with_great_unity_store_trans_store_inventory;


    CustomSearchableSpinner branch_spinner;
    CustomSearchableSpinner period_spinner;
    TextView from_date;

    TextView to_date;
    int flag;


    //////////////// Store Trans Store Inventory Report Filter///////////////////////////
    int filter_value;
    CustomSearchableSpinner filter_spinner_store_trans_store_inventory;
    CustomSearchableSpinner category_kind_filter_spinner_store_trans_store_inventory;
    CustomSearchableSpinner category_group_filter_spinner_store_trans_store_inventory;

    /////////////////////////////////////Balance//////////////
    EditText balance_from_store_trans_store_inventory;
    EditText balance_to_store_trans_store_inventory;

    /////////////////////////////////////Purchase Price////////
    EditText purchase_price_from_store_trans_store_inventory;
    EditText purchase_price_to_store_trans_store_inventory;

    EditText sell_price_from_store_trans_store_inventory;
    EditText sell_price_to_store_trans_store_inventory;
    EditText tax_from_store_trans_store_inventory;
    EditText tax_to_store_trans_store_inventory;
    EditText purchase_discount_from_store_trans_store_inventory;
    EditText purchase_discount_to_store_trans_store_inventory;
    EditText sell_discount_from_store_trans_store_inventory;
    EditText sell_discount_to_store_trans_store_inventory;

    /////////////////////////////////Storage Place/////////////
    EditText storage_place_edit_store_trans_store_inventory;
    String storage_place = "";
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////Store Trans ,Store Inventory Report Sort////////////////////////////////////
    CheckBox sort_store_trans_store_inventory_check;
    CustomSearchableSpinner sort_spinner_store_trans_store_inventory;
    int sort_value;

    CheckBox filter_check_store_trans_store_inventory;

    String from;
    String to;
    Calendar period_calendar;

    Button general;
    Button explianing_price;
    Button explaining_cost;
    Button detailed;
    EditText code_edit;
    String first_period;
    String second_period;
    String third_period;
    String fourth_period;

    Button within_month;
    Button within_four_month;
    Button within_eight_month;
    Button within_year;

    Calendar myCalendar = Calendar.getInstance();
    Calendar calendar;


    boolean deficiencies_category;
    int balance_filter_value;
    ArrayList<SimpleCategoryDataModel> category_data = new ArrayList<>();
    ArrayList<StoreDataModel> store_data;
    ProgressBar progressBar;



    ///////////////////////////////////////Deficiencies Category////////////////
    int produce_company_filter;
    int produce_company_id;

    int supp_id;

    CheckBox show_categories_without_balance;
    CheckBox show_categories_reach_demand_limit;
    Button company_filter_deficiencies_category;
    CustomSearchableSpinner company_spinner_deficiencies_category;
    Button supp_filter_deficiencies_category;
    CustomSearchableSpinner supp_spinner_deficiencies_category;
    CustomSearchableSpinner group_spinner_deficiencies_category;
    Button group_filter_deficiencies_category;
    Button category_kind_filter_deficiencies_category;
    CustomSearchableSpinner category_kind_spinner_deficiencies_category;
    Button balance_filter_deficiencies_category;
    EditText balance_less_than_edit_deficiencies_category;
    Button last_transaction_period_deficiencies_category;

    //Filter Value
    int show_no_balance_categories_filter_deficiencies_cate;
    int show_exceed_demand_limit_filter_deficiencies_cate;
    int supp_filter_deficiencies_cate;
    int category_kind_filter_deficiencies_cate;
    int category_group_filter_deficiencies_cate;
    int category_kind_id;
    int balance_filter_deficiencies_cate;
    int last_period_filter_deficiencies_cate;

    /**
     * Reads the from/to range for the chosen filter_value and starts the report only when both
     * bounds are filled in. Values 4 to 9 map to balance, purchase price, sell price, tax,
     * purchase discount and sell discount. Value 11 is the storage place. Any other value starts
     * nothing here. Non-numeric text in a bound makes parseDouble throw.
     */
    private void getStoreTransInventoryTransFilterValue(){
        if (filter_value == 4) {
            // Filters 4 and 5 compare with equals(""), and the others use isEmpty(). Both reject
            // only a truly empty field, so a field holding just spaces passes and then fails in
            // parseDouble.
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
     * All inputs are disabled before the request so that the values sent cannot change while it is
     * pending. The trailing argument 1 is passed to every service call in this class. Re-enabling
     * the inputs is not done here.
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
            // Only the transactions report uses the period and date inputs. The inventory report
            // is not date bound, so it neither disables nor sends them.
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

            // If neither store_trans nor store_inventory is set, the inputs stay disabled and the
            // progress bar stays visible with no request sent.
            if (store_trans) {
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
        calendar = Calendar.getInstance();
        from = sdf.format(calendar.getTime());
        period_calendar = Calendar.getInstance();

        switch (period) {
            case "within_month":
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
     * A balance filter with an empty limit is rejected before anything is disabled, so the user
     * can still correct the input. The limit text is truncated to an int, so "12.9" becomes 12. If
     * the field is empty, balance_filter_value keeps whatever it held before.
     */
    private void getCategoriesDefeciencies(){
        if (new CollapseCode().isNetworkAvailable(c)) {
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

    private void getCategoryCauseLosses(){
        if (new CollapseCode().isNetworkAvailable(c)){
            progressBar.setVisibility(View.VISIBLE);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            title.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            // This report and the total-profit report are queried by branch_id, while the category
            // reports use category_id and the store reports use store_id.
            calling_orange_service.getCategoryCauseLosses(ip,db,branch_id,from,to,1);
        }else{
            showOkSnackBar("no_network");
        }
    }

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
            // report_name is passed through unchanged to select the server-side variant of the
            // category transactions report.
            calling_orange_service.getCategoryTrans(ip, db, category_id, report_name, from, to, 1);
        } else {
            showOkSnackBar("no_netwotk");
        }
    }

    private void backPressed(){
        onBackPressed();
    }


    /**
     * flag selects the field being set: 0 fills the from date, and any other value fills the to
     * date. from and to are copied from the displayed text, so they always match what the user
     * sees.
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
        // For the deficiencies report, "show" is re-enabled only when it had been disabled and
        // both dates are now filled in.
        if (deficiencies_category) {
            if (show_disabled && !from_date.getText().toString().equals("") && !to_date.getText().toString().equals("")) {
                new CollapseCode().ButtonState(show,"enable");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Several EditTexts may share this watcher, so only edits to code_edit drive the
        // selection. Selection is attempted only after the matching data load reported neither
        // "failed" nor "unsuccess" and produced a non-empty list.
        if (editable == code_edit.getEditableText()) {
            dismiss_bar();
            if (category_trans || category_profit_trans || total_category_trans) {
                if (!category_state.equals("failed") && !category_state.equals("unsuccess"))
                    if (category_data.size() != 0) {
                        setAfterCodeChanged();
                    }
            } else {
                if (store_trans || store_inventory) {
                    if (!store_state.equals("failed") && !store_state.equals("unsuccess"))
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
     * Selects the spinner row that matches the text in code_edit and enables "show" only on a real
     * match. The last entry of the data list is treated as the "nothing selected" row. Its index,
     * size() - 1, is the fallback selection, and choosing it always leaves "show" disabled. With 5
     * items, no match gives selection 4 and a disabled button, while a match at index 2 gives an
     * enabled one. An empty list gives selection -1.
     */
    private void setAfterCodeChanged() {
        if (category_trans|| total_category_trans|| category_profit_trans) {
            selection = category_data.size() - 1;

            if (code_edit.getText().toString().equals("")) {
                category_name_spinner.setSelection(selection);
                new CollapseCode().ButtonState(show,"disable");
            } else {
                // The loop has no break, so if several categories share the same code, the last
                // matching index wins.
                for (int i = 0; i < category_data.size(); i++) {
                    if (category_data.get(i).getCategory_code().equals(code_edit.getText().toString())) {
                        selection = i;
                        new CollapseCode().ButtonState(show,"enable");
                    }
                }
            }
            category_name_spinner.setSelection(selection);
            // This final check overrides the per-match enable above. A code that matches only the
            // last, "nothing selected" row still leaves "show" disabled.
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
                    // The store code is compared as a number, so "7" and "7.0" match the same
                    // store. Text that is not numeric makes parseDouble throw
                    // NumberFormatException.
                    store_code_edit_value = Double.parseDouble(code_edit.getText().toString());
                    for (int i = 0; i < store_data.size(); i++) {
                        // This is an exact double equality against getNum(), so a fractional code
                        // only matches an identical value.
                        if (store_data.get(i).getNum() == store_code_edit_value) {
                            selection = i;
                            new CollapseCode().ButtonState(show,"enable");
                        }
                    }
                }
                store_spinner.setSelection(selection);
                if (selection == store_data.size() - 1) {
                    store_spinner.setSelection(selection);
                    new CollapseCode().ButtonState(show,"disable");
                } else {
                    new CollapseCode().ButtonState(show,"enable");
                }
            }

        }

    }
}
