/*
 * Shows sale invoice review records as RecyclerView rows, one row per element of the list given to
 * the constructor. Each row is inflated from the review item layout. Its holder looks up the row's
 * text views and container once, and onBindViewHolder fills them from the record at that position.
 * The list is kept by reference and not copied, so the row count and content follow whatever the
 * caller's list holds at bind time.
 */
package com.dorrora.dorrora_one.adapters.reviewadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceReviewModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SalesReviewAdapter  extends RecyclerView.Adapter<SalesReviewAdapter.Dorrora_Holder>  {

    Context context ;
    ArrayList<SaleInvoiceReviewModel> saleInvoiceReviewModels;

    public SalesReviewAdapter(Context context, ArrayList<SaleInvoiceReviewModel> saleInvoiceReviewModels) {
        this.context = context;
        this.saleInvoiceReviewModels = saleInvoiceReviewModels;
    }

    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.new_invoice_review_adapter, parent, false);
        return new Dorrora_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {

        // The running number is the position plus one, so the first row shows "1".
        holder.sale_review_series.setText(new DecimalFormat("#.##").format(position+1));

        // Only the first ten characters of the date string are shown. DT must therefore be at
        // least ten characters long, or substring throws.
        holder.sale_review_invoice_date.setText(saleInvoiceReviewModels.get(position).getDT().substring(0,10).trim());
        holder.sale_review_invoice_num.setText(saleInvoiceReviewModels.get(position).getBillNum());
        holder.sale_review_client_name.setText(saleInvoiceReviewModels.get(position).getShip());

        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 12.50 shows
        // as "12.5" and 3.456 rounds to "3.46".
        holder.sale_review_net.setText(new DecimalFormat("#.##").format(saleInvoiceReviewModels.get(position).getSumBill()));
        holder.sale_review_paid.setText(new DecimalFormat("#.##").format(saleInvoiceReviewModels.get(position).getTotalPay()));
        holder.sale_review_remain.setText(new DecimalFormat("#.##").format(saleInvoiceReviewModels.get(position).getRemain()));

        holder.sale_review_currency.setText(saleInvoiceReviewModels.get(position).getCurrency());

        // The container's background is chosen from the row position alone, so rows get the same
        // look whatever record they show.
        RecordBackground recordBackground = new RecordBackground();
        recordBackground.setReviewRecordBackground(position,holder.container);

    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it reflects items the caller has
        // added or removed.
        return saleInvoiceReviewModels.size();
    }

    /**
     * Caches the row's views so binding does not repeat findViewById for every bind.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder {

        TextView sale_review_series ,sale_review_invoice_date, sale_review_invoice_num
                , sale_review_client_name, sale_review_net, sale_review_paid, sale_review_remain, sale_review_currency;
        LinearLayout container ;

        public Dorrora_Holder(View itemView) {
            super(itemView);
            Initilization();
        }

        private void Initilization() {
            sale_review_series = itemView.findViewById(R.id.review_series);
            sale_review_invoice_date = itemView.findViewById(R.id.review_invoice_date);
            sale_review_invoice_num = itemView.findViewById(R.id.review_invoice_num);
            sale_review_client_name = itemView.findViewById(R.id.review_account_name);
            sale_review_net = itemView.findViewById(R.id.review_net);
            sale_review_paid = itemView.findViewById(R.id.review_paid);
            sale_review_remain = itemView.findViewById(R.id.review_remain);
            sale_review_currency = itemView.findViewById(R.id.review_currency);

            container = itemView.findViewById(R.id.container);
        }

    }

}
