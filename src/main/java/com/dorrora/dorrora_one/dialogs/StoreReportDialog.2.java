package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Report dialog that builds one of two layouts: store inventory, or categories about to expire.
 * The two builder methods reassign the same shared fields (view, title, progressBar,
 * branch_spinner, store_spinner, show, close), so only the most recently built layout's widgets
 * are reachable through them.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, TextWatcher,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    Button  with_minor_unity_store_trans_store_inventory;
    Button with_great_unity_store_trans_store_inventory;
    TextView title;
    Activity c;
    Button show, close, within_month, within_four_month, within_eight_month, within_year;
    LinearLayout sort_spinner_layout, filter_spinner_layout_store_trans_store_inventory, all_filter_layouts_store_trans_store_inventory,
            category_kind_filter_layout_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory,
            balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
            purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
            purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
            storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory;
    CustomSearchableSpinner category_group_filter_spinner_store_trans_store_inventory, category_kind_filter_spinner_store_trans_store_inventory, supp_filter_spinner_store_trans_store_inventory, rate_method_spinner_store_trans_store_inventory;
    String report_name;
    View view;
    LayoutInflater inflator;
    CustomSearchableSpinner branch_spinner, store_spinner, sort_spinner_store_trans_store_inventory, filter_spinner_store_trans_store_inventory;
    Calendar calendar;
    SimpleDateFormat sdf;
    EditText code_edit, balance_from_store_trans_store_inventory, balance_to_store_trans_store_inventory,
            sell_price_from_store_trans_store_inventory, sell_price_to_store_trans_store_inventory, tax_from_store_trans_store_inventory, tax_to_store_trans_store_inventory,
            purchase_discount_from_store_trans_store_inventory, purchase_discount_to_store_trans_store_inventory, sell_discount_from_store_trans_store_inventory, sell_discount_to_store_trans_store_inventory,
            storage_place_edit_store_trans_store_inventory, purchase_price_from_store_trans_store_inventory, purchase_price_to_store_trans_store_inventory;
    ProgressBar progressBar;

    Typeface typeface;
    boolean store_inventory;

    CheckBox sort_store_trans_store_inventory_check, filter_check_store_trans_store_inventory;
    String until_date, db, ip;
    /**
     * sort_value and filter_value are 0 while their checkbox is unchecked; otherwise they copy the
     * last spinner position. The *_spinner_position fields keep the selection even while the
     * checkbox is off, so re-checking restores it.
     */
    int sort_value, filter_value, sort_spinner_position, filter_spinner_position;
    CallingOrangeService calling_orange_service;

    /**
     * Inflates and wires the store inventory layout. It reads c, sdf, typeface, ip, db and
     * calling_orange_service, so those must be set before it runs; sdf in particular is
     * dereferenced at once to build until_date.
     */
    private void setStoreInventory() {
        inflator = getLayoutInflater();
        // Inflated with a null parent, so layout params on the root come from setContentView
        // rather than the XML root.
        view = inflator.inflate(R.layout.store_inventory_dia, null, false);
        setContentView(view);
        title = view.findViewById(R.id.title);
        // The refresh icon sits on the title's left; the title itself is clickable and is
        // re-enabled below as the retry control when no network is found.
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia,0,0,0);
        // Selected state is set, which TextView marquee scrolling needs for long titles.
        title.setSelected(true);
        title.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress_bar);
        // The title text is only replaced when store_inventory is true; otherwise the layout's own
        // title stays.
        if (store_inventory)
            title.setText(R.string.store_inventory);


        code_edit = view.findViewById(R.id.code_edit);
        code_edit.addTextChangedListener(this);
        // Defaults to the minor-unit variant, matching the minor-unit button shown first in the
        // pair below.
        report_name = "store_inventory_with_minor_unit";
        calendar = Calendar.getInstance();
        // until_date defaults to today, formatted with the dialog's sdf pattern.
        until_date = sdf.format(calendar.getTime());

        store_spinner = view.findViewById(R.id.store_spinner);
        store_spinner.setOnItemSelectedListener(this);
        // Branch and store spinners start disabled and stay so until data arrives from the branch
        // request started further down.
        store_spinner.setEnabled(false);
        with_minor_unity_store_trans_store_inventory = view.findViewById(R.id.with_minor_unity_store_trans_store_inventory);
        with_great_unity_store_trans_store_inventory = view.findViewById(R.id.with_great_unity_store_trans_store_inventory);

        with_great_unity_store_trans_store_inventory.setOnClickListener(this);
        with_minor_unity_store_trans_store_inventory.setOnClickListener(this);
        CollapseCode collapseCode = new CollapseCode();
        // Both unit buttons are passed together so CollapseCode can colour them as one group.
        collapseCode.setColor(with_minor_unity_store_trans_store_inventory,with_great_unity_store_trans_store_inventory);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);

        branch_spinner.setTitle(c.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(c.getResources().getString(R.string.close));
        store_spinner.setTitle(c.getResources().getString(R.string.choose_store_name));
        store_spinner.setPositiveButton(c.getResources().getString(R.string.close));

        sort_store_trans_store_inventory_check = view.findViewById(R.id.sort_store_trans_store_inventory);
        // This listener is replaced a few lines below; setOnCheckedChangeListener keeps only the
        // last one set, so sort checkbox changes go to the anonymous listener, not to this
        // dialog's onCheckedChanged.
        sort_store_trans_store_inventory_check.setOnCheckedChangeListener(this);
        sort_store_trans_store_inventory_check.setTypeface(typeface);

        // Any change to the sort checkbox first hides the bar via dismiss_bar().
        sort_store_trans_store_inventory_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheceked) {
                dismiss_bar();
                // sort_spinner_layout is looked up after this listener is attached; that is only
                // fine because the callback runs on a later user tap, never during setup.
                if (sort_store_trans_store_inventory_check != null)
                    if (sort_store_trans_store_inventory_check.isChecked()) {
                        sort_spinner_layout.setVisibility(View.VISIBLE);
                        sort_value = sort_spinner_position;
                    } else {
                        // INVISIBLE rather than GONE, so the row keeps its space and the layout
                        // does not shift when sorting is toggled.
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
        // As with the sort checkbox, this registration is overridden by the anonymous listener set
        // just after.
        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(this);
        filter_check_store_trans_store_inventory.setTypeface(typeface);

        filter_spinner_layout_store_trans_store_inventory = view.findViewById(R.id.filter_spinner_layout_store_trans_store_inventory);

        filter_check_store_trans_store_inventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheceked) {
                dismiss_bar();
                if (filter_check_store_trans_store_inventory != null)
                    if (filter_check_store_trans_store_inventory.isChecked()){
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.VISIBLE);
                        // Re-applies visibility of the individual filter layouts for the already
                        // chosen filter position before the value is copied, so the shown fields
                        // and filter_value agree.
                        show_hide_store_trans_filter(filter_spinner_position);
                        filter_value = filter_spinner_position;
                    } else {
                        // Unchecking collapses both the filter spinner row and the whole block of
                        // filter fields with GONE, unlike the sort row, which only turns
                        // invisible.
                        filter_value = 0;
                        filter_spinner_layout_store_trans_store_inventory.setVisibility(View.GONE);
                        // all_filter_layouts_store_trans_store_inventory is assigned near the end
                        // of this method; the callback only runs after setup, so it is set by
                        // then.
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
        // The from/to edit pairs below each bound a range for one filter field; every edit gets
        // the dialog typeface.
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
        // The rate method adapter is set here, while the supplier, group and kind spinners are
        // left without an adapter in this method.
        setRateMethodSpinnerAdapter();

        all_filter_layouts_store_trans_store_inventory = view.findViewById(R.id.all_filter_layouts_store_trans_store_inventory);
        show = view.findViewById(R.id.show);
        close = view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);

        // The branch list is requested only when a network is available. The progress bar stays
        // visible until the response handler hides it.
        if (collapseCode.isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            // Without a network the title is enabled so tapping it can retry, and the spinners
            // stay disabled.
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }


        // Searchable spinner titles and close buttons are set after the network call is started.
        // They only matter when a spinner is opened, which the user cannot do before setup ends.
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
     * Inflates and wires the categories-about-to-expire layout. It overwrites the same shared
     * widget fields as the store inventory builder, with the same preconditions on c, ip, db and
     * calling_orange_service.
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
        // The four period buttons are passed together so CollapseCode colours them as one
        // selectable group.
        collapseCode.setColor(within_month,within_four_month, within_eight_month, within_year);
        branch_spinner = view.findViewById(R.id.branch_spinner);
        store_spinner = view.findViewById(R.id.store_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        store_spinner.setOnItemSelectedListener(this);
        // Both spinners stay disabled until the branch request started below returns.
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
        // The default period is one month. The date and report_name are both set to the
        // within-month choice so they match before the user picks another period.
        getDate("within_month");
        // report_name must stay in step with the selected period button. Changing one without the
        // other would request a report for a different range than the date shown.
        report_name = "categories_about_expire_within_month";

        // Same network gate as the inventory layout. When offline, the title becomes the retry
        // control instead of a request being sent.
        if (collapseCode.isNetworkAvailable(c)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getBranchName(ip, db);
        } else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }


}
