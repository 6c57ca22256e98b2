/*
 * Shows one detailed notification report as a filterable RecyclerView list, where report_name
 * picks which of the report sections each row shows, and the minimum and maximum reports share one
 * section. Both list fields start as the same source list. The filter from getFilter replaces only
 * the shown list, and getItemCount and onBindViewHolder read that shown list. Each view holder
 * looks up only the views of the section that report_name selects. The bind step fills that
 * section, adds a store-name header where the store changes, and marks rows that fall within the
 * first new_number rows of the source list.
 */
package com.dorrora.dorrora_one.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.DetailedNotificationModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Implements Filterable so callers can narrow the rows by category name through getFilter().
 */
public class DetailedNotificationAdapter extends RecyclerView.Adapter<DetailedNotificationAdapter.Dorrora_Holder> implements Filterable {
    /**
     * Full source list as passed in. Filtering reads from it and isNewRow measures positions
     * against it, and it is assigned only in the constructor.
     */
    ArrayList<DetailedNotificationModel> detailed_category;
    /**
     * List actually shown. It starts as the same object as detailed_category and is swapped in
     * publishResults for a filtered list, or back to the source list.
     */
    ArrayList<DetailedNotificationModel> detailed_category_format;

    Context context;
    /**
     * Selects the report type in onCreateViewHolder, onBindViewHolder and the holder constructor.
     * A value outside the listed strings matches no case, and a null value makes each String
     * switch throw NullPointerException.
     */
    String report_name;
    /**
     * Number of leading source-list rows that get the new card. Zero leaves the card's visibility
     * untouched.
     */
    int new_number;

    public DetailedNotificationAdapter(ArrayList<DetailedNotificationModel> detailed_category, Context context, String report_name, int new_number) {
        this.detailed_category = detailed_category;
        // Same reference, not a copy, so both fields see the same items until a filter result is
        // published.
        this.detailed_category_format = detailed_category;

        this.context = context;
        this.report_name = report_name;
        this.new_number = new_number;
    }

    /**
     * Builds one row holder whose visible section depends on report_name.
     */
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This holder is built on the parent, and its constructor runs findViewById against the
        // parent. It is returned only when report_name matches none of the cases below.
        Dorrora_Holder dorrora_holder = new Dorrora_Holder(parent);

        // Inflated with attachToRoot false so RecyclerView attaches the row itself. The one layout
        // carries the views of every report section.
        View use_view = LayoutInflater.from(context).inflate(R.layout.detailed_notifications_adapter, parent, false);

        // Only the section for this report is made visible here. The other sections keep the
        // visibility the layout gives them.
        switch (report_name){
            case "detailed_recession_categories":
                // The holder must be built on use_view, because its constructor looks up this
                // report's views from itemView.
                dorrora_holder = new Dorrora_Holder(use_view);
                dorrora_holder.recession_layout.setVisibility(View.VISIBLE);
                break;
            case "detailed_minimum_categories":
            // Minimum and maximum share one section. The bind step tells them apart by the column
            // label and the value shown.
            case "detailed_maximum_categories":
                dorrora_holder = new Dorrora_Holder(use_view);
                dorrora_holder.minimum_maximum_layout.setVisibility(View.VISIBLE);
                break;
            case "detailed_negative_balance_categories":
                dorrora_holder = new Dorrora_Holder(use_view);
                dorrora_holder.negative_balance_layout.setVisibility(View.VISIBLE);
                break;
            case "detailed_expiration_categories":
                dorrora_holder = new Dorrora_Holder(use_view);
                dorrora_holder.expiration_layout.setVisibility(View.VISIBLE);
                break;
        }

        return dorrora_holder;

    }

    /**
     * Fills one row from the shown list at position. Every branch reads detailed_category_format,
     * not the source list.
     */
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {
        // Each case may touch only the views that Dorrora_Holder looked up for the same report_name.
        // Views for other reports stay null in this holder.
        switch (report_name){
            case "detailed_recession_categories":
                // Header rule: the store name shows on the first row and wherever it differs from
                // the row above in the shown list. For example, stores A, A, B give headers on
                // rows 0 and 2. Both branches set visibility explicitly because a recycled holder
                // keeps its last state.
                if (position == 0){
                    holder.recession_store_name.setVisibility(View.VISIBLE);
                    holder.recession_store_name.setText(detailed_category_format.get(position).getStore_name());

                }else {
                    // equals is called on the previous row's store name, so that value must not be
                    // null.
                    if (detailed_category_format.get(position - 1).getStore_name().equals(detailed_category_format.get(position).getStore_name())){
                        holder.recession_store_name.setVisibility(View.GONE);
                    }else {
                        holder.recession_store_name.setVisibility(View.VISIBLE);
                        holder.recession_store_name.setText(detailed_category_format.get(position).getStore_name());
                    }
                }

                holder.recession_category_code.setText(detailed_category_format.get(position).getCategory_code());
                holder.recession_category_name.setText(detailed_category_format.get(position).getCategory_name());

                // The #.## pattern prints at most two decimals and drops trailing zeros, so 3.0
                // shows as 3. DecimalFormat rounds half-even, so 2.125 shows as 2.12. The decimal
                // separator follows the default locale.
                holder.recession_category_quantity.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getQuantity()));
                holder.recession_alert_limit.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getAlert_limit()));

                // Keeps the first ten characters, so a value shaped yyyy-MM-dd HH:mm:ss shows as
                // yyyy-MM-dd. A string shorter than ten characters throws
                // StringIndexOutOfBoundsException.
                holder.recession_last_sale_dt.setText(detailed_category_format.get(position).getLast_sale_dt().substring(0, 10).trim());

                // The first new_number rows of the source list carry the "new" card. When
                // new_number is 0, the card keeps whatever visibility it already had.
                if (new_number != 0){
                    if (isNewRow(position)){
                        holder.recession_new_card.setVisibility(View.VISIBLE);
                    }else {
                        holder.recession_new_card.setVisibility(View.GONE);
                    }
                }

                // RecordBackground receives the position in the shown list, so after filtering the
                // same item may be passed a different position.
                RecordBackground recordBackground_8 = new RecordBackground();
                recordBackground_8.setRecordBackground(position, holder.recession_category_linear);
                break;

            // min_max is never set in this case, so the column label stays as the layout defines
            // it.
            case "detailed_minimum_categories":
                if (position == 0){
                    holder.store_name.setVisibility(View.VISIBLE);
                    holder.store_name.setText(detailed_category_format.get(position).getStore_name());

                }else {
                    // Same store header rule as the recession case, applied to the shared
                    // section's store_name.
                    if (detailed_category_format.get(position - 1).getStore_name().equals(detailed_category_format.get(position).getStore_name())){
                        holder.store_name.setVisibility(View.GONE);
                    }else {
                        holder.store_name.setVisibility(View.VISIBLE);
                        holder.store_name.setText(detailed_category_format.get(position).getStore_name());
                    }
                }

                holder.category_code.setText(detailed_category_format.get(position).getCategory_code());
                holder.category_name.setText(detailed_category_format.get(position).getCategory_name());

                holder.category_quantity.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getQuantity()));
                // The shared limit column shows the minimum quantity here.
                holder.minimum_maximum.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getMinimum_quantity()));

                if (new_number != 0){
                    if (isNewRow(position)){
                        holder.new_card.setVisibility(View.VISIBLE);
                    }else {
                        holder.new_card.setVisibility(View.GONE);
                    }
                }

                RecordBackground recordBackground_2 = new RecordBackground();
                recordBackground_2.setRecordBackground(position, holder.minimum_category_linear);
                break;
            // Negative balance rows show only the quantity, with no limit or date column.
            case "detailed_negative_balance_categories":
                if (position == 0){
                    holder.negative_balance_store_name.setVisibility(View.VISIBLE);
                    holder.negative_balance_store_name.setText(detailed_category_format.get(position).getStore_name());

                }else {
                    // Same store header rule, with the previous row's store name required to be
                    // non-null.
                    if (detailed_category_format.get(position - 1).getStore_name().equals(detailed_category_format.get(position).getStore_name())){
                        holder.negative_balance_store_name.setVisibility(View.GONE);
                    }else {
                        holder.negative_balance_store_name.setVisibility(View.VISIBLE);
                        holder.negative_balance_store_name.setText(detailed_category_format.get(position).getStore_name());
                    }
                }

                holder.negative_balance_category_code.setText(detailed_category_format.get(position).getCategory_code());
                holder.negative_balance_categ_name.setText(detailed_category_format.get(position).getCategory_name());

                holder.negative_balance_category_quantity.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getQuantity()));

                if (new_number != 0){
                    if (isNewRow(position)){
                        holder.negative_balance_new_card.setVisibility(View.VISIBLE);
                    }else {
                        holder.negative_balance_new_card.setVisibility(View.GONE);
                    }
                }

                RecordBackground recordBackground_3 = new RecordBackground();
                recordBackground_3.setRecordBackground(position, holder.negative_balance_category_linear);
                break;
            case "detailed_maximum_categories":
                // Set on every bind, this label switches the shared column title to the maximum
                // wording.
                holder.min_max.setText(R.string.maximum);

                if (position == 0){
                    holder.store_name.setVisibility(View.VISIBLE);
                    holder.store_name.setText(detailed_category_format.get(position).getStore_name());

                }else {
                    if (detailed_category_format.get(position - 1).getStore_name().equals(detailed_category_format.get(position).getStore_name())){
                        holder.store_name.setVisibility(View.GONE);
                    }else {
                        holder.store_name.setVisibility(View.VISIBLE);
                        holder.store_name.setText(detailed_category_format.get(position).getStore_name());
                    }
                }

                holder.category_code.setText(detailed_category_format.get(position).getCategory_code());
                holder.category_name.setText(detailed_category_format.get(position).getCategory_name());

                holder.category_quantity.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getQuantity()));
                // Same column the minimum report uses, filled with the maximum quantity instead.
                holder.minimum_maximum.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getMaximum_quantity()));

                if (new_number != 0){
                    if (isNewRow(position)){
                        holder.new_card.setVisibility(View.VISIBLE);
                    }else {
                        holder.new_card.setVisibility(View.GONE);
                    }
                }

                RecordBackground recordBackground_4 = new RecordBackground();
                recordBackground_4.setRecordBackground(position, holder.minimum_category_linear);
                break;
            case "detailed_expiration_categories":
                if (position == 0){
                    holder.expiration_store_name.setVisibility(View.VISIBLE);
                    holder.expiration_store_name.setText(detailed_category_format.get(position).getStore_name());

                }else {
                    // Same store header rule, applied to the expiration section.
                    if (detailed_category_format.get(position - 1).getStore_name().equals(detailed_category_format.get(position).getStore_name())){
                        holder.expiration_store_name.setVisibility(View.GONE);
                    }else {
                        holder.expiration_store_name.setVisibility(View.VISIBLE);
                        holder.expiration_store_name.setText(detailed_category_format.get(position).getStore_name());
                    }
                }

                holder.expiration_category_code.setText(detailed_category_format.get(position).getCategory_code());
                holder.expiration_category_name.setText(detailed_category_format.get(position).getCategory_name());

                holder.expiration_category_quantity.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getQuantity()));

                // Same ten-character cut as the last sale date. A shorter expiration string throws
                // StringIndexOutOfBoundsException.
                holder.expiration_dt.setText(detailed_category_format.get(position).getExpiration_date().substring(0, 10).trim());
                // In this report the alert limit fills the pre-expiration column.
                holder.pre_expiration.setText(new DecimalFormat("#.##").format(detailed_category_format.get(position).getAlert_limit()));

                if (new_number != 0){
                    if (isNewRow(position)){
                        holder.expiration_new_card.setVisibility(View.VISIBLE);
                    }else {
                        holder.expiration_new_card.setVisibility(View.GONE);
                    }
                }

                RecordBackground recordBackground_5 = new RecordBackground();
                recordBackground_5.setRecordBackground(position, holder.expiration_category_linear);
                break;
        }
    }

    /**
     * RecyclerView sizes the list from the shown list, not the source list.
     */
    @Override
    public int getItemCount() {
        // The count shrinks when a narrowing filter is published and returns to the full size for
        // an empty query.
        return detailed_category_format.size();
    }

    /**
     * Looks the row up in the full source list, so a row keeps its new mark after filtering. For
     * example, with new_number 3, shown rows taken from source indexes 1 and 5 give true and
     * false. indexOf matches by equals and returns -1 when the row is absent, which is also below
     * new_number. The lookup is linear in the source size on each bind.
     */
    private boolean isNewRow(int position) {
        return detailed_category.indexOf(detailed_category_format.get(position)) < new_number;
    }

    /**
     * A new Filter object is built on each call. Android runs performFiltering on a worker thread
     * and publishResults on the UI thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must not be null, or toString throws.
                String charString = constraint.toString();
                ArrayList<DetailedNotificationModel> resultList;

                // An empty query hands back the source list object itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = detailed_category;
                } else {
                    ArrayList<DetailedNotificationModel> filteredList = new ArrayList<>();

                    for (DetailedNotificationModel row : detailed_category) {

                        // Case-insensitive substring match on the category name only, lowercased
                        // with the default locale. For example, MIL matches Milk and Family. A
                        // null category name throws NullPointerException.
                        if (row.getCategory_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    // The field is assigned only in publishResults, so the shown list changes
                    // together with notifyDataSetChanged().
                    resultList = filteredList;
                }

                // The list travels to publishResults through FilterResults.values. The count field
                // is left unset because only the values are read.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Unchecked cast back to the list type built in performFiltering. After this
                // assignment getItemCount and onBindViewHolder read the new list, and
                // notifyDataSetChanged rebinds every visible row.
                detailed_category_format = (ArrayList<DetailedNotificationModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inner, non-static class, so its constructor can read the adapter's report_name.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        /**
         * Each view field stays null unless the matching Initialize method ran for this holder's
         * report.
         */
        CardView new_card, recession_new_card, minimum_category_card, recession_store_name_card, expiration_store_name_card, negative_balance_new_card, negative_balance_store_name_card, expiration_new_card;
        TextView categ_code, categ_name, categ_quantity, store_name, category_code, category_name, category_quantity, minimum_maximum, min_max, new_category, recession_store_name, recession_category_code, recession_category_name, recession_category_quantity, recession_alert_limit, recession_last_sale_dt,
                expiration_store_name, expiration_category_code, expiration_category_name, expiration_category_quantity, expiration_dt, pre_expiration, negative_balance_store_name, negative_balance_category_code, negative_balance_categ_name, negative_balance_category_quantity;
        LinearLayout recession_category_linear, expiration_category_linear, minimum_category_linear, minimum_maximum_layout, recession_layout, expiration_layout, negative_balance_layout, negative_balance_category_linear;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);

            // One group of views is looked up per holder, matching the section onCreateViewHolder
            // makes visible.
            switch (report_name){
                case "detailed_recession_categories":
                    Initialize_Recession();
                    break;
                case "detailed_minimum_categories":
                case "detailed_maximum_categories":
                    Initialize_Minimum_Maximum();
                    break;
                case "detailed_negative_balance_categories":
                    Initialize_Negative_Balance();
                    break;
                case "detailed_expiration_categories":
                    Initialize_Expiration();
                    break;
            }
        }

        /**
         * Looks up the negative balance section; onBindViewHolder uses its store name, code, name,
         * quantity, new card and row layout.
         */
        private void Initialize_Negative_Balance() {
            negative_balance_layout = itemView.findViewById(R.id.negative_balance_layout);
            negative_balance_category_linear = itemView.findViewById(R.id.negative_balance_category_linear);
            negative_balance_store_name_card = itemView.findViewById(R.id.negative_balance_store_name_card);
            negative_balance_new_card = itemView.findViewById(R.id.negative_balance_new_card);
            negative_balance_store_name = itemView.findViewById(R.id.negative_balance_store_name);
            negative_balance_category_code = itemView.findViewById(R.id.negative_balance_category_code);
            negative_balance_categ_name = itemView.findViewById(R.id.negative_balance_categ_name);
            negative_balance_category_quantity = itemView.findViewById(R.id.negative_balance_category_quantity);
        }

        /**
         * Looks up the expiration section, including the date and pre-expiration fields filled in
         * the expiration bind.
         */
        private void Initialize_Expiration() {
            expiration_layout = itemView.findViewById(R.id.expiration_layout);
            expiration_category_linear = itemView.findViewById(R.id.expiration_category_linear);
            expiration_store_name_card = itemView.findViewById(R.id.expiration_store_name_card);
            expiration_new_card = itemView.findViewById(R.id.expiration_new_card);
            expiration_store_name = itemView.findViewById(R.id.expiration_store_name);
            expiration_category_code = itemView.findViewById(R.id.expiration_category_code);
            expiration_category_name = itemView.findViewById(R.id.expiration_category_name);
            expiration_category_quantity = itemView.findViewById(R.id.expiration_category_quantity);
            expiration_dt = itemView.findViewById(R.id.expiration_dt);
            pre_expiration = itemView.findViewById(R.id.pre_expiration);
        }

        /**
         * Looks up the recession section, including the alert limit and last sale date fields.
         */
        private void Initialize_Recession() {
            recession_layout = itemView.findViewById(R.id.recession_layout);
            recession_category_linear = itemView.findViewById(R.id.recession_category_linear);
            recession_store_name_card = itemView.findViewById(R.id.recession_store_name_card);
            recession_new_card = itemView.findViewById(R.id.recession_new_card);
            recession_store_name = itemView.findViewById(R.id.recession_store_name);
            recession_category_code = itemView.findViewById(R.id.recession_category_code);
            recession_category_name = itemView.findViewById(R.id.recession_category_name);
            recession_category_quantity = itemView.findViewById(R.id.recession_category_quantity);
            recession_alert_limit = itemView.findViewById(R.id.recession_alert_limit);
            recession_last_sale_dt = itemView.findViewById(R.id.recession_last_sale_dt);
        }

        /**
         * Shared by the minimum and maximum reports. min_max is looked up so the maximum bind can
         * relabel the column, while minimum_maximum takes the limit value.
         */
        private void Initialize_Minimum_Maximum() {
            minimum_maximum_layout = itemView.findViewById(R.id.minimum_maximum_layout);
            minimum_category_linear = itemView.findViewById(R.id.minimum_category_linear);

            minimum_category_card = itemView.findViewById(R.id.minimum_category_card);
            new_category = itemView.findViewById(R.id.new_category);
            new_card = itemView.findViewById(R.id.new_card);
            min_max = itemView.findViewById(R.id.min_max);
            categ_code = itemView.findViewById(R.id.categ_code);
            categ_name = itemView.findViewById(R.id.categ_name);
            categ_quantity = itemView.findViewById(R.id.categ_quantity);
            store_name = itemView.findViewById(R.id.store_name);
            category_code = itemView.findViewById(R.id.category_code);
            category_name = itemView.findViewById(R.id.category_name);
            category_quantity = itemView.findViewById(R.id.category_quantity);
            minimum_maximum = itemView.findViewById(R.id.minimum_maximum);
        }

    }

}
