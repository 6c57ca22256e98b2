/*
 * Lists revenue records in a RecyclerView, one RevenueReviewModel per row. It uses the same cells
 * as the expenses list: row number, date, number, statement, amount and item count. Rows are
 * inflated once and their views are cached in the holder. Each bind refills a row for the record
 * at its position, then sets its background by position.
 */
package com.dorrora.dorrora_one.adapters.reviewadapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.invoicemodel.RevenueReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *  Revenue Review Adapter to set all revenues record data into design
 */
public class RevenueReviewAdapter extends RecyclerView.Adapter<RevenueReviewAdapter.Dorrora_Holder>{

    Context context;
    /**
     * Not copied from the caller, so getItemCount returns the list's current size.
     */
    ArrayList<RevenueReviewModel> revenueReviewModels;
    public RevenueReviewAdapter(Context context, ArrayList<RevenueReviewModel> revenueReviewModels) {
        this.context = context;
        this.revenueReviewModels = revenueReviewModels;
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates new_revenue_review_adapter without attaching it, since RecyclerView handles
        // that.
        View view = LayoutInflater.from(context).inflate(R.layout.new_revenue_review_adapter, parent, false);

        return new Dorrora_Holder(view);
    }

    /**
     * Lint's RecyclerView warning is suppressed because position is not kept past this call.
     * getDt() must be ten or more characters long; only the first ten, trimmed, reach the date
     * cell.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {

        DecimalFormat decimalFormat;

        /*** Series ***/
        decimalFormat = new DecimalFormat("#.##");
        // Row numbers start at 1, so position 0 reads "1".
        holder.review_series.setText(decimalFormat.format(position + 1));

        /*** Date ***/
        holder.review_date.setText(revenueReviewModels.get(position).getDt().substring(0, 10).trim());

        /*** Revenue Number ***/
        holder.review_num.setText(revenueReviewModels.get(position).getBillNum());

        /*** Revenue Statement ***/
        holder.review_statement.setText(revenueReviewModels.get(position).getShip());


        /*** Amount Paid ***/
        decimalFormat = new DecimalFormat("#.##");
        // Rounded to at most two decimals, so 19.999 shows as "20" and 19.5 as "19.5".
        holder.review_amount_paid.setText(decimalFormat.format(revenueReviewModels.get(position).getTotal()));

        /*** Items Count ***/
        decimalFormat = new DecimalFormat("#.##");
        // The count goes through the same pattern, so a whole number shows without decimals.
        holder.review_items_count.setText(decimalFormat.format(revenueReviewModels.get(position).getBnod_count()));



        /*** Background ***/
        new RecordBackground().setReviewRecordBackground(position, holder.container);

    }

    @Override
    public int getItemCount() {
        return revenueReviewModels.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        TextView review_series, review_date, review_num, review_statement, review_amount_paid, review_items_count;
        LinearLayout container;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            Initialization();
        }

        /**
         * Called once from the constructor, so every field is set before the first bind.
         */
        private void Initialization() {

            container = itemView.findViewById(R.id.container);
            review_series = itemView.findViewById(R.id.review_series);
            review_date = itemView.findViewById(R.id.review_date);
            review_num = itemView.findViewById(R.id.review_num);
            review_statement = itemView.findViewById(R.id.review_statement);
            review_amount_paid = itemView.findViewById(R.id.review_amount_paid);
            review_items_count = itemView.findViewById(R.id.review_items_count);
        }
    }
}
