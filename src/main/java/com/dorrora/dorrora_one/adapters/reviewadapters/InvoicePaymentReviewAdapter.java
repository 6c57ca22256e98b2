/*
 * Lists invoice payment records in a RecyclerView, one InvoicePaymentReviewModel per row. The
 * RecyclerView asks onCreateViewHolder for rows, and their holders find their views once. It calls
 * onBindViewHolder to write the record at a position into a row, and getItemCount bounds those
 * positions. The account name cell here shows the supplier name from getSupp_name().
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
import com.dorrora.dorrora_one.model.invoicemodel.InvoicePaymentReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *  Invoice Payment Review Adapter to set invoice payments record data into design
 */
public class InvoicePaymentReviewAdapter extends RecyclerView.Adapter<InvoicePaymentReviewAdapter.Dorrora_Holder>{


    Context context;
    ArrayList<InvoicePaymentReviewModel> invoicePaymentReviewModels;
    /**
     * Stores both arguments as given, with no copy or check, so a null list makes getItemCount
     * throw NullPointerException.
     */
    public InvoicePaymentReviewAdapter(Context context, ArrayList<InvoicePaymentReviewModel> invoicePaymentReviewModels) {
        this.context = context;
        this.invoicePaymentReviewModels = invoicePaymentReviewModels;
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the layout's size parameters
        // apply, while RecyclerView keeps control of adding the row.
        View view = LayoutInflater.from(context).inflate(R.layout.new_invoice_payment_review_adapter, parent, false);
        return new Dorrora_Holder(view);
    }

    /**
     * Each bind reads the model at position several times. The date cell needs getDt() to have ten
     * or more characters and shows only those ten, trimmed.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {
        DecimalFormat decimalFormat;
        /*** SERIES ***/
        decimalFormat = new DecimalFormat("#.##");
        // The zero-based position becomes a one-based row number, so position 9 shows "10".
        holder.review_series.setText(decimalFormat.format(position + 1));


        /*** DATE ***/
        holder.review_date.setText(invoicePaymentReviewModels.get(position).getDt().substring(0, 10).trim());


        /*** Transaction Reference Number ***/
        holder.review_trans_num.setText(invoicePaymentReviewModels.get(position).getBillNum());

        /*** SUPPLIER NAME ***/
        holder.review_account_name.setText(invoicePaymentReviewModels.get(position).getSupp_name());

        /*** TOTAL ***/
        decimalFormat = new DecimalFormat("#.##");
        // Shows at most two decimals with trailing zeros removed: 250.5 shows as "250.5", and
        // 99.999 rounds to "100".
        holder.review_total.setText(decimalFormat.format(invoicePaymentReviewModels.get(position).getTotal()));

        /*** USER ***/
        holder.review_user_name.setText(invoicePaymentReviewModels.get(position).getWritten_by());

        /*** BACKGROUND ***/
        new RecordBackground().setReviewRecordBackground(position, holder.container);

    }

    @Override
    public int getItemCount() {
        return invoicePaymentReviewModels.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        // TextView
        TextView review_series, review_trans_num, review_date, review_account_name, review_total, review_user_name;

        // LinearLayout
        LinearLayout container;


        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            Initalization();
        }

        /**
         * Called from the constructor, so the cached views are ready before the first bind.
         */
        private void Initalization() {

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
