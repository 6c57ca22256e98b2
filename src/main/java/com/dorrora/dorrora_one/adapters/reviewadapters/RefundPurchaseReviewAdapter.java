/*
 * Lists refund purchase invoices in a RecyclerView, one RefundPurchaseInvoiceReviewModel per row,
 * reusing the purchase invoice row layout. Each row is inflated and its views are looked up once.
 * Each bind then fills the row at a position with that record's date, number, statement, net,
 * paid, remaining and currency, and sets its background by position. The RecyclerView only passes
 * positions below getItemCount, so each get(position) call stays in range while the list is
 * unchanged.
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
import com.dorrora.dorrora_one.model.invoicemodel.RefundPurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
  * Refund Purchase Review Adapter to set all refund purchase record data into design
  */
public class RefundPurchaseReviewAdapter extends RecyclerView.Adapter<RefundPurchaseReviewAdapter.Dorrora_Holder> {

    Context context;
    /**
     * This is the caller's list, kept without copying, so after changing it the caller must notify
     * the adapter so that counts and bound rows match.
     */
    ArrayList<RefundPurchaseInvoiceReviewModel> refundPurchaseInvoiceReviewModels;
    public RefundPurchaseReviewAdapter(Context context, ArrayList<RefundPurchaseInvoiceReviewModel> refundPurchaseInvoiceReviewModels) {
        this.context = context;
        this.refundPurchaseInvoiceReviewModels = refundPurchaseInvoiceReviewModels;
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout as the purchase and refund sales adapters, so the holder looks up
        // the same ids.
        View view = LayoutInflater.from(context).inflate(R.layout.new_invoice_review_adapter, parent, false);
        return new Dorrora_Holder(view);

    }

    /**
     * position is used only inside this call, hence the lint suppression. getDT() must give at
     * least ten characters; the date cell keeps those ten and trims them.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {

        DecimalFormat decimalFormat;
        /*** Series ***/
        decimalFormat = new DecimalFormat("#.##");
        // Gives a one-based row number, so position 4 shows "5".
        holder.review_series.setText(decimalFormat.format(position + 1));

        /*** Invoice Date ***/
        holder.review_invoice_date.setText(refundPurchaseInvoiceReviewModels.get(position).getDT().substring(0, 10).trim());

        /*** Invoice Number ***/
        holder.review_invoice_num.setText(refundPurchaseInvoiceReviewModels.get(position).getBillNum());

        /*** Statement ***/
        holder.review_account_name.setText(refundPurchaseInvoiceReviewModels.get(position).getShip());

        /*** Net ***/
        decimalFormat = new DecimalFormat("#.##");
        // Amounts are rounded to at most two decimals, so 75.5 stays "75.5" and 75.0 becomes "75".
        holder.review_net.setText(decimalFormat.format(refundPurchaseInvoiceReviewModels.get(position).getSumBill()));

        /*** Paid ***/
        decimalFormat = new DecimalFormat("#.##");
        holder.review_paid.setText(decimalFormat.format(refundPurchaseInvoiceReviewModels.get(position).getTotalPay()));

        /*** Remaining ***/
        decimalFormat = new DecimalFormat("#.##");
        // The remaining value comes straight from getRemain(); it is not recomputed here as net
        // minus paid.
        holder.review_remain.setText(decimalFormat.format(refundPurchaseInvoiceReviewModels.get(position).getRemain()));


        /*** Currency ***/
        holder.review_currency.setText(refundPurchaseInvoiceReviewModels.get(position).getCurrency());

        /*** Background ***/
        new RecordBackground().setReviewRecordBackground(position, holder.container);



    }

    @Override
    public int getItemCount() {
        return refundPurchaseInvoiceReviewModels.size();
    }

    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        TextView review_series, review_invoice_date, review_invoice_num, review_account_name, review_net, review_paid, review_remain, review_currency;
        LinearLayout container;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            Initializing();
        }

        /**
         * Fills the cached view fields once per holder, so rebinding a recycled row does no view
         * lookups.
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
