/*
 * Lists refund sale invoices in a RecyclerView, one RefundSaleInvoiceReviewModel per row, with the
 * same row layout and cells as the purchase invoice adapters. onCreateViewHolder builds a row, and
 * its holder caches the views. onBindViewHolder writes the record at the given position into them,
 * formatting amounts to at most two decimals. It then hands the position and container to
 * RecordBackground for styling.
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
import com.dorrora.dorrora_one.model.invoicemodel.RefundSaleInvoiceReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Refund Sales Review Adapter to set all refund sales record data into design
 */
public class RefundSalesReviewAdapter extends RecyclerView.Adapter<RefundSalesReviewAdapter.Dorrora_Holder>{

    Context context;
    /**
     * Read on every bind and count; with an empty list, getItemCount returns 0 and
     * onBindViewHolder is never called.
     */
    ArrayList<RefundSaleInvoiceReviewModel> refundSaleInvoiceReviewModels;
    public RefundSalesReviewAdapter(Context context, ArrayList<RefundSaleInvoiceReviewModel> refundSaleInvoiceReviewModels) {
        this.context = context;
        this.refundSaleInvoiceReviewModels = refundSaleInvoiceReviewModels;
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not this method, attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.new_invoice_review_adapter, parent, false);
        return new Dorrora_Holder(view);
    }

    /**
     * The date cell takes getDT().substring(0, 10) and trims it, so a shorter string throws
     * StringIndexOutOfBoundsException. Position is used only during this call, which is what the
     * lint suppression relies on.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {
        DecimalFormat decimalFormat;
        /*** Series ***/
        decimalFormat = new DecimalFormat("#.##");
        // position starts at 0, so adding one gives the number shown, such as "1" for the top row.
        holder.review_series.setText(decimalFormat.format(position + 1));

        /*** Invoice Date ***/
        holder.review_invoice_date.setText(refundSaleInvoiceReviewModels.get(position).getDT().substring(0, 10).trim());

        /*** Invoice Number ***/
        holder.review_invoice_num.setText(refundSaleInvoiceReviewModels.get(position).getBillNum());

        /*** Statement ***/
        holder.review_account_name.setText(refundSaleInvoiceReviewModels.get(position).getShip());

        /*** Net ***/
        decimalFormat = new DecimalFormat("#.##");
        // "#.##" asks for no minimum integer digit, so 0.25 shows as ".25" while 0 shows as "0".
        holder.review_net.setText(decimalFormat.format(refundSaleInvoiceReviewModels.get(position).getSumBill()));

        /*** Paid ***/
        decimalFormat = new DecimalFormat("#.##");
        holder.review_paid.setText(decimalFormat.format(refundSaleInvoiceReviewModels.get(position).getTotalPay()));

        /*** Remaining ***/
        decimalFormat = new DecimalFormat("#.##");
        // Remaining is displayed as returned by getRemain(), with the same rounding as net and
        // paid.
        holder.review_remain.setText(decimalFormat.format(refundSaleInvoiceReviewModels.get(position).getRemain()));


        /*** Currency ***/
        holder.review_currency.setText(refundSaleInvoiceReviewModels.get(position).getCurrency());

        /*** Background ***/
        new RecordBackground().setReviewRecordBackground(position, holder.container);

    }

    @Override
    public int getItemCount() {
        return refundSaleInvoiceReviewModels.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        TextView review_series, review_invoice_date, review_invoice_num, review_account_name, review_net, review_paid, review_remain, review_currency;
        LinearLayout container;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            Initializing();
        }

        /**
         * Each view is looked up once here; if the layout lacks an id, that field is null and the
         * bind that uses it throws.
         */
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
