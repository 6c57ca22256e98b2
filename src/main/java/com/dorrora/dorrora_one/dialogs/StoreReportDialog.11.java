package com.dorrora.dorrora_one.dialogs;

import android.app.DatePickerDialog;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Dialog for choosing a store report and its filters. It is its own listener for date picks,
 * clicks, text edits, spinner selections and check changes, so every interface method must exist
 * here, even the empty ones.
 */
public class StoreReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener ,View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {



    /**
     * Filter rows for kind, supplier and group. Each one is passed to showStoreFilter in every
     * filtered report case, so a new row must be added to all of those calls.
     */
    LinearLayout category_kind_filter_layout_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory,
            category_group_filter_layout_store_trans_store_inventory ;

    /**
     * Filter rows for balance, prices, tax and discounts. purchase_price_filter_layout lacks the
     * common suffix but belongs to the same set of eleven.
     */
    LinearLayout balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,
            tax_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
            sell_discount_layout_store_trans_store_inventory;





    /**
     * Storage place and rate method rows, selected by reports 11 and 12.
     */
    LinearLayout storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory;




    /**
     * Container holding all eleven filter rows. Hiding it hides every filter at once, whatever
     * each row's own visibility is.
     */
    LinearLayout all_filter_layouts_store_trans_store_inventory;



    // Shows the filter layout that belongs to the selected report (the first argument of
    // showStoreFilter); reports 0 and 10 have no filters, so the whole filter area is hidden.
    private void show_hide_store_trans_filter(int store_trans_store_inventory_report_selected){

        // Values outside 0 to 12 match no case, so the filter area keeps whatever state the
        // previous selection left.
        switch (store_trans_store_inventory_report_selected){

            case 0:
                // Only the container is hidden here. The individual rows keep their last
                // visibility, so they reappear as they were if the container is shown again.
                all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                break;

            case 1:
                // Every filtered case passes all eleven rows, with the selected one first and the
                // other ten after it in varying order. Dropping a row from one call leaves it out
                // of that report's handling.
                showStoreFilter(category_kind_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory,  category_group_filter_layout_store_trans_store_inventory,
                        balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        sell_price_filter_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                        purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;

            // Report 2 puts the supplier row first.
            case 2:

                showStoreFilter(supp_filter_layout_store_trans_store_inventory,category_kind_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                        balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,
                        tax_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);


                break;

            // Report 3 puts the group row first.
            case 3:

                showStoreFilter(category_group_filter_layout_store_trans_store_inventory,  supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                         balance_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,
                         tax_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;


            // Report 4 puts the balance row first.
            case 4:

                showStoreFilter(balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,  supp_filter_layout_store_trans_store_inventory,
                        category_kind_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, sell_price_filter_layout_store_trans_store_inventory,
                       tax_filter_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;


            // Report 5 puts the purchase price row first.
            case 5:

                showStoreFilter(purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                        sell_price_filter_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                        purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;

            // Report 6 puts the sell price row first.
            case 6:

                showStoreFilter(sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory,
                     category_group_filter_layout_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory,
                        category_kind_filter_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                         purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;

            // Report 7 puts the tax row first.
            case 7:

                showStoreFilter(tax_filter_layout_store_trans_store_inventory, sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                         purchase_discount_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory,
                        storage_place_layout_store_trans_store_inventory, rate_method_layout_store_trans_store_inventory);
                break;
            // Report 8 puts the purchase discount row first.
            case 8:

                showStoreFilter(purchase_discount_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory, sell_price_filter_layout_store_trans_store_inventory,
                       purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                         supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;

            // Report 9 puts the sell discount row first.
            case 9:

                showStoreFilter(sell_discount_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory, tax_filter_layout_store_trans_store_inventory,
                         sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout, balance_filter_layout_store_trans_store_inventory,
                         category_group_filter_layout_store_trans_store_inventory, supp_filter_layout_store_trans_store_inventory,
                        category_kind_filter_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        rate_method_layout_store_trans_store_inventory);
                break;


            // Report 10, like report 0, has no filter row of its own, so only the container is
            // hidden.
            case 10:
                all_filter_layouts_store_trans_store_inventory.setVisibility(View.GONE);
                break;

            // Report 11 puts the storage place row first. Report numbering skips 10 here, so the
            // case numbers do not match the field order one to one.
            case 11:

                showStoreFilter(storage_place_layout_store_trans_store_inventory, sell_discount_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        tax_filter_layout_store_trans_store_inventory,  sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                        supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory,
                         rate_method_layout_store_trans_store_inventory);
                break;


            // Report 12 puts the rate method row first and closes the list. A new report needs
            // both a case here and a row passed in every call above.
            case 12:

                showStoreFilter(rate_method_layout_store_trans_store_inventory, storage_place_layout_store_trans_store_inventory,
                        sell_discount_layout_store_trans_store_inventory, purchase_discount_layout_store_trans_store_inventory,
                        tax_filter_layout_store_trans_store_inventory,  sell_price_filter_layout_store_trans_store_inventory, purchase_price_filter_layout,
                        balance_filter_layout_store_trans_store_inventory, category_group_filter_layout_store_trans_store_inventory,
                        supp_filter_layout_store_trans_store_inventory, category_kind_filter_layout_store_trans_store_inventory);

                break;

        }



    }



    /**
     * Left empty, so clearing the spinner selection leaves the filter visibility unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Required by TextWatcher. Edits are not acted on before they are applied.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Required by TextWatcher. Edits are not acted on while they are being made either.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }



    /**
     * Left empty, so toggling a check box in this dialog changes nothing here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
