package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;

public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    Typeface typeface;// font
    Button close, show, with_minor_unity_store_trans_store_inventory, with_great_unity_store_trans_store_inventory;
    ProgressBar progressBar;
    CustomSearchableSpinner branch_spinner, store_spinner, period_spinner, rate_method_spinner_store_trans_store_inventory;
    ArrayAdapter<String> period_adapter;
    TextView from_date, to_date, title;
    Activity c;
    CallingOrangeService calling_orange_service;
    EditText storage_place_edit_store_trans_store_inventory, code_edit;
    EditText balance_from_store_trans_store_inventory, balance_to_store_trans_store_inventory, sell_discount_from_store_trans_store_inventory, sell_discount_to_store_trans_store_inventory;
    EditText purchase_discount_from_store_trans_store_inventory, purchase_discount_to_store_trans_store_inventory, sell_price_from_store_trans_store_inventory, sell_price_to_store_trans_store_inventory;
    EditText tax_from_store_trans_store_inventory, tax_to_store_trans_store_inventory, purchase_price_from_store_trans_store_inventory, purchase_price_to_store_trans_store_inventory;
    CheckBox sort_store_trans_store_inventory_check, filter_check_store_trans_store_inventory;
    LayoutInflater inflator;
    CustomSearchableSpinner sort_spinner_store_trans_store_inventory, filter_spinner_store_trans_store_inventory, category_kind_filter_spinner_store_trans_store_inventory;
    int sort_spinner_position, filter_spinner_position, filter_value, sort_value;
    CustomSearchableSpinner supp_filter_spinner_store_trans_store_inventory, category_group_filter_spinner_store_trans_store_inventory;
    String db, ip, report_name;
    View view;
    LinearLayout balance_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory, sell_price_filter_layout_store_trans_store_inventory;
    LinearLayout tax_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_discount_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory;
    LinearLayout storage_place_layout_store_trans_store_inventory, all_filter_layouts_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory;
    LinearLayout rate_method_layout_store_trans_store_inventory, sort_spinner_layout, filter_spinner_layout_store_trans_store_inventory;
    boolean store_inventory;
    Intent i;

    //set view for all views relate to get filter info for store transaction report
    private void setStoreTrans() {
        // Every field below is looked up in this freshly inflated view, so this method must run
        // before any listener or adapter that reads those fields.
        inflator = getLayoutInflater();
        view = inflator.inflate(R.layout.store_transaction_dia, null, false);
        setContentView(view);
        title = (TextView) view.findViewById(R.id.title);

        // The refresh icon on the title, together with its click listener, lets the user retry
        // loading data; the title is enabled again when there is no network so that retry is
        // possible.
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Both report kinds share this layout; only the title text changes for store inventory,
        // otherwise the layout's own title stays.
        if (store_inventory)
            title.setText(R.string.store_inventory);
        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);
        // Minor unit is the default report; the two unit buttons below are the way to switch to
        // the other one.
        report_name = "store_trans_with_minor_unit";

        // spinners
        store_spinner = (CustomSearchableSpinner) view.findViewById(R.id.store_spinner);
        store_spinner.setOnItemSelectedListener(this);
        // Disabled until the data call at the end of this method fills the store list.
        store_spinner.setEnabled(false);

        with_minor_unity_store_trans_store_inventory = (Button) view.findViewById(R.id.with_minor_unity_store_trans_store_inventory);
        with_great_unity_store_trans_store_inventory = (Button) view.findViewById(R.id.with_great_unity_store_trans_store_inventory);
        with_great_unity_store_trans_store_inventory.setOnClickListener(this);
        with_minor_unity_store_trans_store_inventory.setOnClickListener(this);
        CollapseCode collapseCode = new CollapseCode();
        // Colours the two unit buttons as a pair so they start in a state matching the minor-unit
        // default above.
        collapseCode.setColor(with_minor_unity_store_trans_store_inventory, with_great_unity_store_trans_store_inventory);
        // spinners
        branch_spinner = (CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        // Disabled until the data call at the end of this method fills the branch list.
        branch_spinner.setEnabled(false);

        // spinners
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setOnItemSelectedListener(this);
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        // Position 11 assumes the period adapter holds at least 12 entries; a shorter list would
        // make this selection out of range.
        period_spinner.setSelection(11);
        // The spinners stay disabled until the data call below returns, so the user cannot pick a
        // period, branch or store before the lists are loaded.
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
        // Replaces the listener set just above: a CompoundButton holds only one
        // OnCheckedChangeListener, so this anonymous one handles sort toggles and the dialog's own
        // onCheckedChanged is never called for this box.
        sort_store_trans_store_inventory_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (sort_store_trans_store_inventory_check != null) {
                    if (sort_store_trans_store_inventory_check.isChecked()) {
                        // sort_spinner_layout is assigned only after this listener is registered,
                        // so the box must not change state before that assignment or this line
                        // would hit a null field.
                        sort_spinner_layout.setVisibility(View.VISIBLE);
                        // Takes the position last stored by the sort spinner; if the spinner has
                        // not reported a selection yet this stays at the int default of 0, the
                        // same value used for "no sort".
                        sort_value = sort_spinner_position;
                    } else {
                        // INVISIBLE keeps the sort row's space in the layout, unlike the filter
                        // row below, which uses GONE and collapses.
                        sort_spinner_layout.setVisibility(View.INVISIBLE);
                        // Zero means no sort is applied, so the chosen spinner position is dropped
                        // while the box is unchecked and restored from sort_spinner_position on
                        // the next check.
                        sort_value = 0;
                    }
                }
            }
        });
        sort_spinner_layout = (LinearLayout) view.findViewById(R.id.sort_spinner_layout);
        sort_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.sort_spinner_store_trans_store_inventory);
        sort_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        // The adapter must be set after the spinner lookup just above, because it is applied
        // directly to that field.
        setSortSpinnerAdapter();
        sort_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.sort_by));
        sort_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));

        // end of sort part
        // filter parts
        filter_check_store_trans_store_inventory = (CheckBox) view.findViewById(R.id.filter_check_store_trans_store_inventory);
        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(this);
        filter_check_store_trans_store_inventory.setTypeface(typeface);
        filter_spinner_layout_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.filter_spinner_layout_store_trans_store_inventory);

        // Replaces the listener set a few lines above, because a CompoundButton keeps only one
        // OnCheckedChangeListener; this anonymous one handles filter toggles instead of the
        // dialog's own onCheckedChanged.
        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (filter_check_store_trans_store_inventory != null) {
                    if (filter_check_store_trans_store_inventory.isChecked()) {
                        // Showing the row alone is not enough; the sub-filter panel for the
                        // current spinner position also has to be re-shown, since unchecking hid
                        // the whole panel.
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.VISIBLE);
                        show_hide_store_trans_filter(filter_spinner_position);
                        filter_value = filter_spinner_position;
                    } else {
                        // Zero means no filter, so the chosen position is dropped while the box is
                        // unchecked and restored from filter_spinner_position on the next check.
                        filter_value = 0;
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.GONE);
                        // all_filter_layouts_store_trans_store_inventory is assigned far below;
                        // the box must not be unchecked before then or this line hits a null
                        // field.
                        all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                    }
                }
            }
        });

        filter_spinner_store_trans_store_inventory = (CustomSearchableSpinner) view.findViewById(R.id.filter_spinner_store_trans_store_inventory);
        filter_spinner_store_trans_store_inventory.setOnItemSelectedListener(this);
        // The filter adapter is applied to the field assigned just above, so the lookup must come
        // first.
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
        // The rate-method adapter is applied to the field assigned just above, so the lookup must
        // come first.
        setRateMethodSpinnerAdapter();
        rate_method_spinner_store_trans_store_inventory.setTitle(c.getResources().getString(R.string.evaluation_method));
        rate_method_spinner_store_trans_store_inventory.setPositiveButton(c.getResources().getString(R.string.close));
        // Looked up last, but both checkbox listeners above use it, so no check change may be
        // fired while this method is still running.
        all_filter_layouts_store_trans_store_inventory = (LinearLayout) view.findViewById(R.id.all_filter_layouts_store_trans_store_inventory);

        // buttons
        show = (Button) view.findViewById(R.id.show);
        close = (Button) view.findViewById(R.id.close);

        show.setOnClickListener(this);
        close.setOnClickListener(this);


        // get data
        if (new CollapseCode().isNetworkAvailable(c)) {

            progressBar.setVisibility(View.VISIBLE);
            // getAlldate receives ip and db, so both must be set before this method runs.
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            // Re-enables the title so that tapping its refresh icon can retry the load once the
            // network is back.
            title.setEnabled(true);
        }
    }

    //show selected filter sub filter
    private void showStoreFilter(LinearLayout... layouts) {
        // The outer panel has to be visible too, because unchecking the filter box hides it as a
        // whole.
        all_filter_layouts_store_trans_store_inventory.setVisibility(View.VISIBLE);
        layouts[0].setVisibility(View.VISIBLE);
        for (int i = 1; i < layouts.length; i++)
            layouts[i].setVisibility(View.GONE);
    }

    //create rate method spinner apdapter
    private void setRateMethodSpinnerAdapter() {

        // All four adapters use the same pattern: the closed view gets size 12 and the drop-down
        // rows size 13, both centred in the dialog typeface, and only the string array differs.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, c.getResources().getStringArray(R.array.store_trans_method)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast to TextView holds because android.R.layout.simple_spinner_item is a
                // single TextView; a layout with any other root would throw here.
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

}
