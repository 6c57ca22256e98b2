package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;

/**
 * Dialog that collects the filters for one of several store and category reports. Exactly which
 * report is chosen by the boolean flags below, and each flag decides which spinners are used,
 * which service call starts the chain, and what a retry reloads. Every server callback first
 * checks back_pressed, so a response that arrives after the dialog is closed leaves the views
 * alone.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    View view;
    Activity c;
    Intent i;

    Typeface typeface;
    /**
     * Set once in onBackPressed and never cleared here. From then on every callback and snackbar
     * method returns without touching the views.
     */
    boolean back_pressed;

    Snackbar bar;
    SpannableString toast_msg, bar_text, bar_button;

    TextView title;
    Button show;
    ProgressBar progressBar;
    CallingOrangeService calling_orange_service;
    /**
     * Holds the result string of the latest callback of any kind. The set...Response methods read
     * it after the matching pass... callback has stored it, so those two steps must stay in that
     * order.
     */
    String state, ip, db;

    CustomSearchableSpinner branch_spinner, store_spinner, supp_filter_spinner_store_trans_store_inventory
            , category_group_filter_spinner_store_trans_store_inventory, category_kind_filter_spinner_store_trans_store_inventory
            , category_name_spinner, period_spinner, category_kind_spinner_deficiencies_category, group_spinner_deficiencies_category
            , company_spinner_deficiencies_category, supp_spinner_deficiencies_category;

    ArrayAdapter<BranchDataModel> branch_adapter;
    ArrayList<BranchDataModel> branch_data;
    ArrayAdapter<StoreDataModel> store_adapter;
    ArrayList<StoreDataModel> store_data;
    ArrayAdapter<SimpleCategoryDataModel> category_adapter;

    ArrayList<SimpleCustSuppModel> supp_data;

    EditText code_edit;
    TextView from_date, to_date;


    int store_id;

    /**
     * One-based page index for the paged category request. Refresh_Retry puts it back to 1.
     */
    int page = 1;
    /**
     * Starts as "failed" and is set back to "failed" on retry, so the category list counts as not
     * loaded until a page comes back with "success".
     */
    String category_state = "failed";
    /**
     * Gathers every page of categories, so it must be cleared before a new load starts. Otherwise
     * a reload would append the same items a second time.
     */
    ArrayList<SimpleCategoryDataModel> category_data = new ArrayList<>();

    /**
     * store_supp_called and store_group_called are cleared whenever the store list is empty or
     * fails, and again on retry. This lets the supplier and group lookups run once more for the
     * next store.
     */
    boolean store_supp_called, store_group_called, total_category_trans, category_profit_trans, store_trans, store_inventory
            , category_trans, total_category_profit, category_cause_lose, category_about_to_expire, deficiencies_category;
    int def_count;
    int branch_id;
    String store_state;
    /**
     * Branch list callback. The response is stored and then applied only while the dialog is still
     * open.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> branch_data_returned, String res) {
        if(!back_pressed){
            state = res;
            branch_data = branch_data_returned;
            setBranchDataResponse();
        }
    }
    /**
     * Fills the branch spinner first, whatever the result. Then it handles success by unlocking
     * the controls, and failure by offering a retry. For total_category_profit and
     * category_cause_lose, Show is enabled only when both dates already hold text.
     */
    private void setBranchDataResponse() {
        if(!back_pressed){
            branch_adapter = new CollapseCode().setbranchDataResponceforDialog(branch_spinner,state , c,
                    branch_data);
            // Both "unsuccess" and "failed" count as failure. Any other result, including
            // "success", takes the success branch.
            if (!state.equals("unsuccess") && !state.equals("failed") ) {
                // A successful but empty list only hides the progress bar and shows a toast. The
                // controls stay as they are, so no report can be started without a branch.
                if(branch_data.size() ==0){
                    progressBar.setVisibility(View.GONE);
                    toast_msg = new SpannableString(c.getString(R.string.no_branches));
                    toast_msg.setSpan(new CustomTypefaceSpan("" , typeface), 0 , toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(c, toast_msg, Toast.LENGTH_SHORT).show();
                }
                else{
                if(total_category_profit || category_cause_lose){
                        title.setEnabled(true);
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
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

    /**
     * store_state keeps the store result apart from state, because state is overwritten by later
     * callbacks.
     */
    @Override
    public void passStoreData(ArrayList<StoreDataModel> store_data_returned, String res) {
        if(!back_pressed){
            state = res;
            store_state = res;
            store_data = store_data_returned;
            setStoreDateResponse();
        }
    }

    /**
     * The store and inventory reports build the store spinner in "with_edit" mode, and all other
     * reports use "without_edit". When the list is not empty, the next request depends on the
     * report: about-to-expire finishes here, while the store, inventory and deficiencies reports
     * go on to load the category deficiency data for branch_id.
     */
    private void setStoreDateResponse() {
        if(!back_pressed){
            if(store_trans || store_inventory){
                store_adapter = new CollapseCode().setStoreDataResponseforDialog(store_spinner,state , c, store_data, "with_edit");
            }
            else{
                store_adapter = new CollapseCode().setStoreDataResponseforDialog(store_spinner,state , c, store_data, "without_edit");
            }
            if (!state.equals("unsuccess")&& !state.equals("failed") ) {
                // No stores in the branch. Everything that depends on a store is cleared:
                // categories, the code text and the supplier and group flags. Show is disabled
                // while the branch spinner is enabled again, so the user can pick another branch.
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
                        // The network is checked before each request. When it is offline, a retry
                        // snackbar is shown and no call is sent.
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
     * Shows an indefinite snackbar that stays until its OK action is tapped. The res key selects
     * the message, action colour and background colour. The typeface span is applied again after
     * the branches, so every message ends up in the dialog font.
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

    /**
     * Paged category callback. Each successful page is appended to category_data. The spinner is
     * built only once a page holds fewer than 100 items. For example, 250 categories need three
     * requests of 100, 100 and 50. With exactly 200, a third request returns 0 items, which ends
     * the loop.
     */
    @Override
    public void passSimpleCategoryData(ArrayList<SimpleCategoryDataModel> CatData, String state) {
        if(!back_pressed){
            this.state = state;
            category_state = state;
            if (state.equals("success")) {
                category_data.addAll(CatData);
                // Pages hold 100 items; a full page means more may follow
                if (CatData.size() < 100) {
                    progressBar.setVisibility(View.GONE);
                    title.setEnabled(true);
                    setCategoryDataResponse();
                } else {
                    // The page number must go up before the next request, or the same page would
                    // be fetched again and again.
                    page++;
                    calling_orange_service.getSimplpeCategoryData(ip, db, store_id, page);
                }
            } else {
                // A page that fails stops the paging. Items from earlier pages stay in
                // category_data until Refresh_Retry clears them.
                showOkSnackBar("failed");
                branch_spinner.setEnabled(true);
                store_spinner.setEnabled(true);
                title.setEnabled(true);
            }
        }
    }

    /**
     * Called only after the last page has arrived, so category_data holds the full list. When
     * categories exist, the category spinner and code field are enabled. Show additionally needs
     * both dates to hold text.
     */
    private void setCategoryDataResponse() {
        if(!back_pressed){
            category_adapter = new CollapseCode().setCategoryDataforDialog(category_name_spinner, state, c, category_data);
            title.setEnabled(true);
            if (!state.equals("unsuccess") && !state.equals("failed")) {
                // An empty category list disables Show and clears the code. The store, period and
                // date controls are enabled again, so the user can pick another store.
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
     * Shows an indefinite snackbar whose Retry action dismisses it and calls Refresh_Retry. It
     * sets its text for "failed", "unsuccess" and "no_network".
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
                    Refresh_Retry();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }

    /**
     * Restarts the whole load chain for the active report. Shared state is reset first: page back
     * to 1, the category list emptied and the deficiency count set to 0. Then every control that
     * the chain will fill again is emptied and disabled, and the first request is sent. Controls
     * are enabled again only by the callbacks, so the user cannot pick from stale lists while the
     * reload runs.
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
        // The progress bar is shown before the network check. If the device is offline,
        // showRetrySnackBar hides it again.
        progressBar.setVisibility(View.VISIBLE);
        new CollapseCode().ButtonState(show ,"disable");
        title.setEnabled(false);
        store_supp_called = false;
        store_group_called =false;
        // The category, category profit and total category reports restart from getAlldate, and so
        // do the total profit, cause of loss, store transaction and deficiency reports.
        // About-to-expire and inventory start instead from getBranchName.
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
                // Title is enabled again when offline, because no callback will arrive to do it.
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
                // Only the store transaction report uses a period and dates, so only it locks them
                // here.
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
     * Safe to call when no snackbar has been shown yet, because of the null check.
     */
    private void dismiss_bar() {
        if (bar != null && bar.isShown()) {
            bar.dismiss();
        }
    }

    /**
     * back_pressed is set before any request is cancelled. A callback fired by a cancellation then
     * finds the flag set and skips the UI work. Each request is held in a static field of
     * CallingOrangeService and may be null if it was never started, which is why each one is
     * checked before cancel. super.onBackPressed runs last, after every request has been
     * cancelled.
     */
    @Override
    public void onBackPressed() {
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
        super.onBackPressed();
    }


    /**
     * The supplier list is stored and applied only while the dialog is still open. state is
     * overwritten here like in the other callbacks.
     */
    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> SuppData, String state) {
        if(!back_pressed){
            this.state = state;
            supp_data = SuppData;
            setSuppDataResponse();
        }
    }
}
