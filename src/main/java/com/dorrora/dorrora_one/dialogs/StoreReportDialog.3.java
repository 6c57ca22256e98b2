package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;

/**
 * This dialog collects the branch, store, period and category filters for a store report. The
 * class itself handles clicks, text changes, spinner selections and date picks.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {


    LayoutInflater inflator;
    Activity c;
    View view;
    // Deficiency Category
    int show_no_balance_categories_filter_deficiencies_cate = 0;
    /**
     * This flag is 1 when categories that exceed the demand limit should be shown, and 0
     * otherwise. Only the checkbox listener below changes it.
     */
    int show_exceed_demand_limit_filter_deficiencies_cate = 0;
    String db, ip;
    LinearLayout category_kind_spinner_deficiencies_category_layout, company_spinner_deficiencies_category_layout, last_transaction_layout, balance_less_than_layout;
    LinearLayout supp_spinner_deficiencies_category_layout, group_spinner_deficiencies_category_layout;
    ArrayAdapter<String> period_adapter;
    CallingOrangeService calling_orange_service;
    Button category_kind_filter_deficiencies_category, company_filter_deficiencies_category, balance_filter_deficiencies_category,
            last_transaction_period_deficiencies_category;
    CheckBox show_categories_without_balance, show_categories_reach_demand_limit;
    Button supp_filter_deficiencies_category, group_filter_deficiencies_category, close;
    Button show;
    CustomSearchableSpinner period_spinner, category_kind_spinner_deficiencies_category, company_spinner_deficiencies_category, supp_spinner_deficiencies_category,
            group_spinner_deficiencies_category, store_spinner, branch_spinner;
    ProgressBar progressBar;
    EditText balance_less_than_edit_deficiencies_category;
    TextView title, from_date, to_date;
    Typeface typeface;

    // Builds the deficiencies category dialog and requests its data, or offers a retry when offline
    private void setDeficiencies_category() {
        inflator = getLayoutInflater();
        // The layout is inflated with no parent because the dialog becomes its owner through
        // setContentView.
        view = inflator.inflate(R.layout.deficiencies_category_dia, null, false);
        setContentView(view);
        // Dialog Title
        title = (TextView) view.findViewById(R.id.title);
        // The refresh drawable and the click listener let the title work as a reload control. It
        // is enabled again when the device is offline.
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        // The title is marked selected, which Android needs before a single-line text can
        // marquee-scroll.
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
        period_adapter = new CollapseCode().InitializePeriodAdapterforDialog(c);
        period_spinner.setAdapter(period_adapter);
        // The selection is applied after the adapter is set, because a spinner can only select an
        // index that exists in its adapter. Index 11 must stay below the size of the list that
        // InitializePeriodAdapterforDialog returns, or the selection fails.
        period_spinner.setSelection(11);
        // The period, branch and store spinners start disabled and stay disabled until something
        // else in the dialog enables them, so the user cannot pick from empty or unloaded lists.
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
        // Only the company layout is disabled at startup. The other filter layouts keep their
        // state from the XML.
        company_spinner_deficiencies_category_layout.setEnabled(false);
        category_kind_spinner_deficiencies_category_layout = (LinearLayout) view.findViewById(R.id.category_kind_spinner_deficiencies_category_layout);
        balance_less_than_layout = (LinearLayout) view.findViewById(R.id.balance_less_than_layout);
        last_transaction_layout = (LinearLayout) view.findViewById(R.id.last_transaction_layout);
        // set check box
        show_categories_without_balance = (CheckBox) view.findViewById(R.id.show_categories_without_balance);
        // The typeface field is applied to both checkboxes. If it is still null, the checkboxes
        // keep the default font.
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
        // Each checkbox stores its state as an int flag, 1 when checked and 0 when unchecked. Any
        // change first calls dismiss_bar() so a snackbar from an earlier state goes away.
        show_categories_without_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                dismiss_bar();
                // The flag is read from the checkbox itself rather than from the callback
                // argument. Both hold the same value when this listener runs.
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
        balance_less_than_edit_deficiencies_category = (EditText) view.findViewById(R.id.balance_less_than_edit_deficiencies_category);
        // last transaction filter
        last_transaction_period_deficiencies_category = (Button) view.findViewById(R.id.last_transaction_period_deficiencies_category);
        last_transaction_period_deficiencies_category.setOnClickListener(this);
        period_spinner = (CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        // The period spinner gets its item-selected listener only here, after the adapter and the
        // initial selection are already set above.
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
        // Data is requested only when a network is available. Otherwise the retry snackbar is
        // shown and the title is re-enabled, so tapping it can start the load again.
        if (new CollapseCode().isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar is made visible before the request starts, so the user sees loading
            // until the response handler hides it.
            calling_orange_service.getAlldate(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }

    }


}
