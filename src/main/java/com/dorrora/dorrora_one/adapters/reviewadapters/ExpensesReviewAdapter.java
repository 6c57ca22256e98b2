/*
 * Lists expense records in a RecyclerView, one ExpensesReviewModel per row. Each row is inflated
 * once in onCreateViewHolder, with its views cached in the holder. onBindViewHolder refills those
 * views for whichever position comes into view, so rows are reused as the list scrolls. The
 * statement cell is filled from getShip() and the amount cell from getTotal().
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
import com.dorrora.dorrora_one.model.invoicemodel.ExpensesReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Expense Review Adapter to set all expenses record data into design
 */
public class ExpensesReviewAdapter extends RecyclerView.Adapter<ExpensesReviewAdapter.Dorrora_Holder>{

    Context context;
    /**
     * This is the caller's list itself, and getItemCount reads its size on each call, so an empty
     * list yields no rows and no bind calls.
     */
    ArrayList<ExpensesReviewModel> expensesReviewModels;
    public ExpensesReviewAdapter(Context context, ArrayList<ExpensesReviewModel> expensesReviewModels) {
        this.context = context;
        this.expensesReviewModels = expensesReviewModels;
    }


    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is not attached here; RecyclerView adds it to the parent when it lays it out.
        View view = LayoutInflater.from(context).inflate(R.layout.new_expenses_review_adapter, parent, false);

        return new Dorrora_Holder(view);
    }

    /**
     * Position is read only within this bind, which is why lint's RecyclerView warning is
     * suppressed. The date cell expects getDt() to be at least ten characters long and shows just
     * those first ten, trimmed.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {

        DecimalFormat decimalFormat;

        /*** Series ***/
        decimalFormat = new DecimalFormat("#.##");
        // position + 1 turns the zero-based index into a row number, so the third row shows "3".
        holder.review_series.setText(decimalFormat.format(position + 1));

        /*** Date ***/
        holder.review_date.setText(expensesReviewModels.get(position).getDt().substring(0, 10).trim());

        /*** Expense Number ***/
        holder.review_num.setText(expensesReviewModels.get(position).getBillNum());

        /*** Expense Statement ***/
        holder.review_statement.setText(expensesReviewModels.get(position).getShip());


        /*** Amount Paid ***/
        decimalFormat = new DecimalFormat("#.##");
        holder.review_amount_paid.setText(decimalFormat.format(expensesReviewModels.get(position).getTotal()));

        /*** Items Count ***/
        decimalFormat = new DecimalFormat("#.##");
        // Uses the same two-decimal pattern as the amount, so a whole count such as 4 shows as "4"
        // with no decimal point.
        holder.review_items_count.setText(decimalFormat.format(expensesReviewModels.get(position).getBnod_count()));

        /*** Background ***/
        new RecordBackground().setReviewRecordBackground(position, holder.container);

    }

    @Override
    public int getItemCount() {
        return expensesReviewModels.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        // TextView
        TextView review_series, review_date, review_num, review_statement, review_amount_paid, review_items_count;

        // LinearLayout
        LinearLayout container;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up here once, so each later bind only sets text.
            Initialization();
        }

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
