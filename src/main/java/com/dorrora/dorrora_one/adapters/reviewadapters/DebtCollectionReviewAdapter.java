/*
 * Shows debt collection records as rows of a RecyclerView list. The RecyclerView calls
 * onCreateViewHolder to inflate a row, and that row's holder looks up its views once. It then
 * calls onBindViewHolder whenever a row comes into view, to copy the record at that position into
 * those views. getItemCount gives the list size, which bounds the positions passed to the bind
 * step.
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
import com.dorrora.dorrora_one.model.invoicemodel.DebtCollectionReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *  Debt Collection Review Adapter to set debt collection record data into design
 */
public class DebtCollectionReviewAdapter extends RecyclerView.Adapter<DebtCollectionReviewAdapter.Dorrora_Holder>{

    Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show once the
     * RecyclerView is told to rebind.
     */
    ArrayList<DebtCollectionReviewModel> debtCollectionReviewModels;
    public DebtCollectionReviewAdapter(Context context, ArrayList<DebtCollectionReviewModel> debtCollectionReviewModels) {
        this.context = context;
        this.debtCollectionReviewModels = debtCollectionReviewModels;
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.new_debt_collection_review_adapter, parent, false);
        return new Dorrora_Holder(view);
    }

    /**
     * Lint's RecyclerView check is silenced because position is only read during this call and
     * never stored. The date cell keeps the first ten characters of getDt() and trims them, so
     * that string must hold at least ten characters or substring throws.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {
        DecimalFormat decimalFormat;
        /*** SERIES ***/
        decimalFormat = new DecimalFormat("#.##");
        // Rows are numbered from one, so position 0 shows as "1".
        holder.review_series.setText(decimalFormat.format(position + 1));

        /*** DATE ***/
        holder.review_date.setText(debtCollectionReviewModels.get(position).getDt().substring(0, 10).trim());

        /*** REFERENCE NUMBER ***/
        holder.review_trans_num.setText(debtCollectionReviewModels.get(position).getBillNum());

        /*** ACCOUNT NAME ***/
        holder.review_account_name.setText(debtCollectionReviewModels.get(position).getCust_name());

        /*** TOTAL ***/
        decimalFormat = new DecimalFormat("#.##");
        // The "#.##" pattern rounds to at most two decimals and drops trailing zeros, so 3.14159
        // shows as "3.14" and 10.0 as "10".
        holder.review_total.setText(decimalFormat.format(debtCollectionReviewModels.get(position).getTotal()));

        /*** USER ***/
        holder.review_user_name.setText(debtCollectionReviewModels.get(position).getWritten_by());


        /*** BACKGROUND ***/
        new RecordBackground().setReviewRecordBackground(position, holder.container);

    }

    @Override
    public int getItemCount() {
        return debtCollectionReviewModels.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        // TextView
        TextView review_series, review_trans_num, review_date, review_account_name, review_total, review_user_name;

        // LinearLayout
        LinearLayout container;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            Initialization();
        }

        /**
         * Runs once per holder so that binds reuse these views; an id missing from the inflated
         * layout leaves its field null.
         */
        private void Initialization() {

            container = itemView.findViewById(R.id.container);
            review_series = itemView.findViewById(R.id.review_series);
            review_trans_num = itemView.findViewById(R.id.review_trans_num);
            review_date = itemView.findViewById(R.id.review_date);
            review_account_name = itemView.findViewById(R.id.review_account_name);
            review_total = itemView.findViewById(R.id.review_total);
            review_user_name = itemView.findViewById(R.id.review_user_name);

        }
    }

}
