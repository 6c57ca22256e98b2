/*
 * Lists purchase invoices in a RecyclerView, one PurchaseInvoiceReviewModel per row, using the
 * same row layout as the refund adapters. onCreateViewHolder inflates that layout, and the holder
 * finds its eight text views and its container once. onBindViewHolder then copies the date,
 * number, statement, net, paid, remaining and currency of the record at a position into them. The
 * remaining amount is shown as getRemain() returns it, not worked out from net and paid.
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
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Purchase Review Adapter to set all purchases record data into design
 */
public class PurchasesReviewAdapter extends RecyclerView.Adapter<PurchasesReviewAdapter.Dorrora_Holder> {

    Context context;
    /**
     * Held by reference; getItemCount and each bind read it directly, so it must not be null.
     */
    ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReviewModels;

    public PurchasesReviewAdapter(Context context, ArrayList<PurchaseInvoiceReviewModel> purchaseInvoiceReviewModels) {
        this.context = context;
        this.purchaseInvoiceReviewModels = purchaseInvoiceReviewModels;
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared new_invoice_review_adapter layout must hold every id looked up in
        // Initializing, or that field stays null.
        View view = LayoutInflater.from(context).inflate(R.layout.new_invoice_review_adapter, parent, false);
        return new Dorrora_Holder(view);

    }

    /**
     * Lint's RecyclerView warning is suppressed because position is used only during this call.
     * The invoice date cell shows the first ten characters of getDT(), trimmed, so that string
     * must be at least ten characters long.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {

        DecimalFormat decimalFormat;
        /*** Series ***/
        decimalFormat = new DecimalFormat("#.##");
        // The row number is position + 1, so the first row reads "1".
        holder.review_series.setText(decimalFormat.format(position + 1));

        /*** Invoice Date ***/
        holder.review_invoice_date.setText(purchaseInvoiceReviewModels.get(position).getDT().substring(0, 10).trim());

        /*** Invoice Number ***/
        holder.review_invoice_num.setText(purchaseInvoiceReviewModels.get(position).getBillNum());

        /*** Statement ***/
        holder.review_account_name.setText(purchaseInvoiceReviewModels.get(position).getShip());

        /*** Net ***/
        decimalFormat = new DecimalFormat("#.##");
        // Net, paid and remaining each use "#.##", so 1200.456 shows as "1200.46", with no
        // thousands separator.
        holder.review_net.setText(decimalFormat.format(purchaseInvoiceReviewModels.get(position).getSumBill()));

        /*** Paid ***/
        decimalFormat = new DecimalFormat("#.##");
        holder.review_paid.setText(decimalFormat.format(purchaseInvoiceReviewModels.get(position).getTotalPay()));

        /*** Remaining ***/
        decimalFormat = new DecimalFormat("#.##");
        holder.review_remain.setText(decimalFormat.format(purchaseInvoiceReviewModels.get(position).getRemain()));


        /*** Currency ***/
        holder.review_currency.setText(purchaseInvoiceReviewModels.get(position).getCurrency());

        /*** Background ***/
        new RecordBackground().setReviewRecordBackground(position, holder.container);



    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is empty, so no rows are bound.
        return purchaseInvoiceReviewModels.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        TextView review_series, review_invoice_date, review_invoice_num, review_account_name, review_net, review_paid, review_remain, review_currency;
        LinearLayout container;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            Initializing();
        }

        private void Initializing() {
            review_series = itemView.findViewById(R.id.review_series);
            review_invoice_date = itemView.findViewById(R.id.review_invoice_date);
            review_invoice_num = itemView.findViewById(R.id.review_invoice_num);
            review_account_name = itemView.findViewById(R.id.review_account_name);
            review_net = itemView.findViewById(R.id.review_net);
            review_paid = itemView.findViewById(R.id.review_paid);
            review_remain = itemView.findViewById(R.id.review_remain);
            review_currency = itemView.findViewById(R.id.review_currency);
            container = itemView.findViewById(R.id.container);

        }
    }
}
