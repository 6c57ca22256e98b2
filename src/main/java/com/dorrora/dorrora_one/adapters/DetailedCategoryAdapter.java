/*
 * Shows one of four detailed category reports in a RecyclerView list, with a name or number search
 * filter. The constructor overload picks which list the adapter holds, and report_name picks the
 * layout section, the bound fields and the filter rule. onCreateViewHolder sets one mode flag,
 * which the Filter later reads to pick its list. Each list is kept twice: the full list, and a
 * _format list that onBindViewHolder and getItemCount read and that publishResults swaps for
 * filtered results. All four modes inflate the same layout and make only their own section
 * visible.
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
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryProfitModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryTransitionModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DetailedCategoryAdapter extends RecyclerView.Adapter<DetailedCategoryAdapter.Dorrora_Holder> implements Filterable {
    /**
     * Each report keeps a pair of lists: the plain list always holds every record, and the _format
     * list is what rows show. The filter searches the plain list and replaces only the _format
     * one. Only the pair filled by the chosen constructor is non-null.
     */
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale_purchase;
    ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale_purchase_format;
    ArrayList<DetailedCategoryTransitionModel> detailed_category_month_transaction;
    ArrayList<DetailedCategoryTransitionModel> detailed_category_month_transaction_format;
    ArrayList<DetailedCategoryProfitModel> detailed_category_invoice_profit;
    ArrayList<DetailedCategoryProfitModel> detailed_category_invoice_profit_format;
    ArrayList<DetailedCategoryProfitModel> detailed_category_cust_profit;
    ArrayList<DetailedCategoryProfitModel> detailed_category_cust_profit_format;
    Context context;
    /**
     * Result of the last getItemCount call, kept in a field. If report_name matches no case,
     * getItemCount returns the value from before, which starts at 0.
     */
    int array_size;
    String report_name;
    String currency;
    /**
     * Mode flags that performFiltering and publishResults use to pick a list. They are set only in
     * onCreateViewHolder, so the filter depends on at least one row having been created first.
     */
    boolean sale_purchase;
    boolean transaction;
    boolean category_invoice_profit;
    boolean category_cust_profit;

    /**
     * Sale or purchase report: the list comes first, then report_name, context and currency. The
     * four constructors differ only in parameter order. The displayed list starts as the same
     * object as the full list, so rows show every record until a filter runs.
     */
    public DetailedCategoryAdapter(ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale,String report_name,Context context,String currency){
        this.context = context;
        this.report_name = report_name;
        this.currency = currency;
        this.detailed_category_month_sale_purchase = detailed_category_month_sale;
        this.detailed_category_month_sale_purchase_format = detailed_category_month_sale_purchase;
    }
    /**
     * Transaction report overload: the list, then context, report_name and currency. report_name
     * must be "detailed_category_month_transaction" to match this list.
     */
    public DetailedCategoryAdapter(ArrayList<DetailedCategoryTransitionModel>detailed_category_month_transaction,Context context,String report_name,String currency){
        this.report_name = report_name;
        this.currency = currency;
        this.detailed_category_month_transaction = detailed_category_month_transaction;
        this.detailed_category_month_transaction_format = detailed_category_month_transaction;
        this.context = context;
    }
    /**
     * Per-invoice profit overload: the list, then currency, report_name and context. Both fields
     * of the invoice pair point to the given list.
     */
    public DetailedCategoryAdapter(ArrayList<DetailedCategoryProfitModel>detailed_category_invoice,String currency,String report_name, Context context){
        this.report_name = report_name;
        this.currency = currency;
        this.detailed_category_invoice_profit = detailed_category_invoice;
        this.detailed_category_invoice_profit_format = detailed_category_invoice;
        this.context = context;
    }
    /**
     * Per-customer profit overload: context first, then the list, currency and report_name. It
     * fills the customer profit pair, not the invoice one, even though both hold
     * DetailedCategoryProfitModel.
     */
    public DetailedCategoryAdapter(Context context,ArrayList<DetailedCategoryProfitModel>detailed_category_cust,String currency,String report_name){
        this.report_name = report_name;
        this.currency = currency;
        this.detailed_category_cust_profit = detailed_category_cust;
        this.detailed_category_cust_profit_format = detailed_category_cust;
        this.context = context;
    }
    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A holder built on the parent is the fallback. Each known report_name case replaces it
        // with one built on a freshly inflated row.
        Dorrora_Holder holder = new Dorrora_Holder(parent);
        View view;
        // Every case inflates the same layout. The holder constructor looks up only that report's
        // views, so each case can make visible only the section and card it looked up.
        switch (report_name){
            case "detailed_category_month_sale":
                sale_purchase = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_category_adapter,parent,false);
                holder = new Dorrora_Holder(view);
                holder.detailed_category_sale_purchase.setVisibility(View.VISIBLE);
                holder.detailed_category_sale_purchase_card.setVisibility(View.VISIBLE);
                break;
            case "detailed_category_month_purchase":
                sale_purchase = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_category_adapter,parent,false);
                holder = new Dorrora_Holder(view);
                holder.detailed_category_sale_purchase.setVisibility(View.VISIBLE);
                holder.detailed_category_sale_purchase_card.setVisibility(View.VISIBLE);
                // Purchase rows reuse the sale section and only relabel the name heading with the
                // supplier string.
                holder.client_name.setText(context.getString(R.string.supp_name));
                break;
            case "detailed_category_month_transaction":
                transaction = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_category_adapter,parent,false);
                holder = new Dorrora_Holder(view);
                holder.detailed_category_transaction.setVisibility(View.VISIBLE);
                holder.detailed_category_transaction_card.setVisibility(View.VISIBLE);
                break;
            case "detailed_category_invoice_profit":
                view = LayoutInflater.from(context).inflate(R.layout.detailed_category_adapter,parent,false);
                holder = new Dorrora_Holder(view);
                category_invoice_profit = true;
                holder.detailed_category_invoice_profit_linear.setVisibility(View.VISIBLE);
                holder.detailed_category_invoice_profit_card.setVisibility(View.VISIBLE);
                break;
            case "detailed_category_cust_profit":
                view = LayoutInflater.from(context).inflate(R.layout.detailed_category_adapter,parent,false);
                holder = new Dorrora_Holder(view);
                category_cust_profit = true;
                holder.detailed_category_cust_profit_linear.setVisibility(View.VISIBLE);
                holder.detailed_category_cust_profit_card.setVisibility(View.VISIBLE);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedCategoryAdapter.Dorrora_Holder holder, int position) {
        // Reads the _format list, never the full one, so the shown rows follow the latest filter
        // result. The position must be below the size that getItemCount returned from that same
        // list.
        switch (report_name){
            case "detailed_category_month_sale":
            case "detailed_category_month_purchase":
                // Keeps the first ten characters, trimmed. getDt() must return at least ten
                // characters, or substring throws StringIndexOutOfBoundsException.
                holder.date_text.setText(detailed_category_month_sale_purchase_format.get(position).getDt().substring(0,10).trim());
                holder.trans_num_text.setText(detailed_category_month_sale_purchase_format.get(position).getNum());
                // "#.##" prints at most two decimals and drops trailing zeros: 3.0 shows "3" and
                // 7.126 shows "7.13". A new formatter is made for every value.
                holder.quantity_text.setText(new DecimalFormat("#.##").format(detailed_category_month_sale_purchase_format.get(position).getQty()));
                holder.amount_paid_text.setText(new DecimalFormat("#.##").format(detailed_category_month_sale_purchase_format.get(position).getMoney()));
                holder.client_name_text.setText(detailed_category_month_sale_purchase_format.get(position).getName());
                holder.currency_text.setText(currency);
                // Passes the row position and the section layout to RecordBackground, so the row
                // background can vary by position.
                new RecordBackground().setRecordBackground(position,holder.detailed_category_sale_purchase);

                break;
            case "detailed_category_month_transaction":
                holder.transaction_date_text.setText(detailed_category_month_transaction_format.get(position).getDt().substring(0,10).trim());
                holder.transaction_trans_num_text.setText(detailed_category_month_transaction_format.get(position).getNum());
                holder.transaction_quantity_text.setText(new DecimalFormat("#.##").format(detailed_category_month_transaction_format.get(position).getQty()));
                holder.transaction_amount_text.setText(new DecimalFormat("#.##").format(detailed_category_month_transaction_format.get(position).getMoney()));
                // getDealing() fills the transaction type column, and getName() fills the customer
                // or supplier column below.
                holder.transaction_transaction_text.setText(detailed_category_month_transaction_format.get(position).getDealing());
                holder.transaction_transaction_customer_supplier_text.setText(detailed_category_month_transaction_format.get(position).getName());
                holder.currency_text1.setText(currency);
                new RecordBackground().setRecordBackground(position,holder.detailed_category_transaction);

                break;
            case "detailed_category_invoice_profit":
                holder.cate_invoice_profit_num.setText(detailed_category_invoice_profit_format.get(position).getInvoice_num());
                holder.cate_invoice_profit_date.setText(detailed_category_invoice_profit_format.get(position).getInvoice_dt().substring(0,10).trim());
                holder.cate_invoice_profit_trans.setText(detailed_category_invoice_profit_format.get(position).getInvoice_type());
                // A loss is shown as its absolute value in brackets rather than with a minus sign.
                // For example, -42.5 becomes " [ 42.5 ] ", and 0 or more prints plainly.
                if (detailed_category_invoice_profit_format.get(position).getInvoice_profit()<0){
                    holder.cate_invoice_profit_profit.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(detailed_category_invoice_profit_format.get(position).getInvoice_profit()))+" ] ");
                }else
                holder.cate_invoice_profit_profit.setText(new DecimalFormat("#.##").format(detailed_category_invoice_profit_format.get(position).getInvoice_profit()));
                holder.cate_invoice_profit_currency.setText(currency);
                new RecordBackground().setRecordBackground(position,holder.detailed_category_invoice_profit_linear);
                break;
            case "detailed_category_cust_profit":
                holder.cate_cust_profit_cust_name.setText(detailed_category_cust_profit_format.get(position).getCust_name());
                // Same bracket rule as the invoice case: a customer profit of -10 shows " [ 10 ]
                // ".
                if (detailed_category_cust_profit_format.get(position).getProfit()<0){
                    holder.cate_cust_profit_profit.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(detailed_category_cust_profit_format.get(position).getProfit()))+" ] ");
                }else
                holder.cate_cust_profit_profit.setText(new DecimalFormat("#.##").format(detailed_category_cust_profit_format.get(position).getProfit()));
                holder.cate_cust_profit_currency.setText(currency);
                new RecordBackground().setRecordBackground(position,holder.detailed_category_cust_profit_linear);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Sale and purchase share one list. Each case reads the size of the displayed _format
        // list, so after a filter the count shrinks to the matches.
        switch (report_name){
            case "detailed_category_month_sale":
            case "detailed_category_month_purchase":
                array_size = detailed_category_month_sale_purchase_format.size();
                break;
            case "detailed_category_month_transaction":
                array_size = detailed_category_month_transaction_format.size();
                break;
            case "detailed_category_invoice_profit":
                array_size = detailed_category_invoice_profit_format.size();
                break;
            case "detailed_category_cust_profit":
                array_size = detailed_category_cust_profit_format.size();
                break;
        }
        return array_size;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The search text is compared with contains, so a partial name such as "ali"
                // matches "Alice" in the sale and transaction modes.
                String filterSearch = charSequence.toString();
                // Locals with the field names, so this worker thread leaves the shown lists to
                // publishResults.
                ArrayList<DetailedCategorySalePurchaseModel> detailed_category_month_sale_purchase_format = null;
                ArrayList<DetailedCategoryTransitionModel> detailed_category_month_transaction_format = null;
                ArrayList<DetailedCategoryProfitModel> detailed_category_invoice_profit_format = null, detailed_category_cust_profit_format = null;
                // An empty query points the chosen local back at the full list. publishResults
                // then shows every record again.
                if(filterSearch.isEmpty()){
                    if (sale_purchase){
                        detailed_category_month_sale_purchase_format = detailed_category_month_sale_purchase;
                    }
                    else if (transaction){
                        detailed_category_month_transaction_format = detailed_category_month_transaction;
                    }
                    else if(category_invoice_profit){
                        detailed_category_invoice_profit_format = detailed_category_invoice_profit;
                    }
                    else if(category_cust_profit){
                        detailed_category_cust_profit_format = detailed_category_cust_profit;
                    }
                }else{
                    // Three result lists are made for every query. The two profit modes share the
                    // third, since both hold DetailedCategoryProfitModel.
                    ArrayList<DetailedCategorySalePurchaseModel> listFiltered = new ArrayList<>();
                    ArrayList<DetailedCategoryTransitionModel> filtered_transaction_list = new ArrayList<>();
                    ArrayList<DetailedCategoryProfitModel> filtered_invoice_profit_list = new ArrayList<>();
                    // Sale and purchase matching lowercases both the record name and the query, so
                    // case does not matter here.
                    if (sale_purchase)
                    for (DetailedCategorySalePurchaseModel sale_purchase_modal: detailed_category_month_sale_purchase){

                       if (sale_purchase_modal.getName().toLowerCase().contains(filterSearch.toLowerCase())){
                           listFiltered.add(sale_purchase_modal);
                       }
                    }
                    else if (transaction)
                        for (DetailedCategoryTransitionModel transaction_modal :
                                detailed_category_month_transaction) {
                            // Transaction matching is also case-insensitive and looks only at the
                            // name, not at the number or the type.
                            if (transaction_modal.getName().toLowerCase().contains(filterSearch.toLowerCase())){
                                filtered_transaction_list.add(transaction_modal);
                            }
                        }
                    else if (category_invoice_profit){
                        for(DetailedCategoryProfitModel invoice_profit_modal : detailed_category_invoice_profit){
                            // A record matches if its date's first ten characters or its invoice
                            // number contain the query. Only the date is lowercased; the query and
                            // the number are compared as typed, so letters in the query must match
                            // their case in the number.
                            if(invoice_profit_modal.getInvoice_dt().toLowerCase().substring(0,10).trim().contains(filterSearch) || invoice_profit_modal.getInvoice_num().contains(filterSearch)){
                            filtered_invoice_profit_list.add(invoice_profit_modal);
                            }
                        }
                    }
                    else if (category_cust_profit){
                        for(DetailedCategoryProfitModel cust_profit_modal : detailed_category_cust_profit){
                            // Customer profit matching compares the name with the raw query, so
                            // here case matters: "ali" does not match "Alice".
                            if(cust_profit_modal.getCust_name().contains(filterSearch)){
                                filtered_invoice_profit_list.add(cust_profit_modal);
                            }
                        }
                    }
                    // The chosen list is held in the local copy here. publishResults assigns the
                    // displayed list before notifying.
                    if(sale_purchase)
                    detailed_category_month_sale_purchase_format = listFiltered;
                    else if (transaction)
                    detailed_category_month_transaction_format = filtered_transaction_list;
                    else if (category_invoice_profit)
                        detailed_category_invoice_profit_format = filtered_invoice_profit_list;
                    else if(category_cust_profit)
                        detailed_category_cust_profit_format = filtered_invoice_profit_list;
                }
                // Only one flag is expected to be true, so values carries one list. If no flag is
                // set, values stays null.
                FilterResults filterResults = new FilterResults();
                if(sale_purchase)
                filterResults.values = detailed_category_month_sale_purchase_format;
                else if (transaction)
                filterResults.values = detailed_category_month_transaction_format;
                else if (category_invoice_profit)
                    filterResults.values = detailed_category_invoice_profit_format;
                else if (category_cust_profit)
                    filterResults.values = detailed_category_cust_profit_format;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs after performFiltering and casts values back to the list type of the
                // current mode. Only that mode's _format field changes, and the full lists are
                // left alone.
                if(sale_purchase)
                detailed_category_month_sale_purchase_format = (ArrayList<DetailedCategorySalePurchaseModel>) filterResults.values;
                else if (transaction)
                detailed_category_month_transaction_format = (ArrayList<DetailedCategoryTransitionModel>) filterResults.values;
                else if (category_invoice_profit)
                    detailed_category_invoice_profit_format = (ArrayList<DetailedCategoryProfitModel>) filterResults.values;
                else if (category_cust_profit)
                    detailed_category_cust_profit_format = (ArrayList<DetailedCategoryProfitModel>) filterResults.values;
                // Tells the RecyclerView to rebind everything, so getItemCount and
                // onBindViewHolder read the new _format list.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * An inner class, so its constructor can read the adapter's report_name to decide which views
     * to look up. The views for the other three reports stay null in each holder.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        //for detailed_category_month_sale / detailed_category_month_purchase
        TextView date_text,currency_text,client_name,trans_num_text,quantity_text,amount_paid_text,client_name_text;
        LinearLayout detailed_category_sale_purchase;
        CardView detailed_category_sale_purchase_card;

        //for detailed_category_month_transaction
        TextView currency_text1,transaction_date_text,transaction_trans_num_text,transaction_quantity_text,transaction_amount_text,transaction_transaction_text,transaction_transaction_customer_supplier_text;
        LinearLayout detailed_category_transaction;
        CardView detailed_category_transaction_card;

        //for detailed_category_invoice_profit
        TextView cate_invoice_profit_num,cate_invoice_profit_date,cate_invoice_profit_trans,cate_invoice_profit_profit,cate_invoice_profit_currency;
        LinearLayout detailed_category_invoice_profit_linear;
        CardView detailed_category_invoice_profit_card;

        //for detailed_category_cust_profit
        TextView cate_cust_profit_cust_name,cate_cust_profit_profit,cate_cust_profit_currency,quantity_sold;
        LinearLayout detailed_category_cust_profit_linear;
        CardView detailed_category_cust_profit_card;


        /**
         * A report_name outside the four cases looks up no views. onCreateViewHolder would then
         * set nothing on this holder.
         */
        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            switch (report_name){
                case "detailed_category_month_sale":
                case "detailed_category_month_purchase":
                    initializeDetailedCategoryMonth_sale_purchase();
                    break;
                case "detailed_category_month_transaction":
                    initializeDetailedCategoryMonthTransaction();
                    break;
                case "detailed_category_invoice_profit":
                    initializeDetailedCategoryInvoiceProfit();
                    break;
                case "detailed_category_cust_profit":
                    initializeDetailedCategoryCustInvoice();
                    break;
            }
        }

        /**
         * Looks up the customer profit section. onCreateViewHolder shows the row and card, and
         * onBindViewHolder fills the name, profit and currency.
         */
        private void initializeDetailedCategoryCustInvoice() {
            detailed_category_cust_profit_linear = itemView.findViewById(R.id.detailed_category_cust_profit_linear);
            cate_cust_profit_cust_name = itemView.findViewById(R.id.cate_cust_profit_cust_name);
            cate_cust_profit_profit = itemView.findViewById(R.id.cate_cust_profit_profit);
            cate_cust_profit_currency = itemView.findViewById(R.id.cate_cust_profit_currency);
            detailed_category_cust_profit_card = itemView.findViewById(R.id.detailed_category_cust_profit_card);
        }

        /**
         * Looks up the invoice profit section: number, date, type, profit and currency views, plus
         * the row and card that onCreateViewHolder makes visible.
         */
        private void initializeDetailedCategoryInvoiceProfit() {
            detailed_category_invoice_profit_linear = itemView.findViewById(R.id.detailed_category_invoice_profit_linear);
            cate_invoice_profit_num = itemView.findViewById(R.id.cate_invoice_profit_num);
            cate_invoice_profit_date = itemView.findViewById(R.id.cate_invoice_profit_date);
            cate_invoice_profit_trans = itemView.findViewById(R.id.cate_invoice_profit_trans);
            cate_invoice_profit_profit = itemView.findViewById(R.id.cate_invoice_profit_profit);
            cate_invoice_profit_currency = itemView.findViewById(R.id.cate_invoice_profit_currency);
            detailed_category_invoice_profit_card = itemView.findViewById(R.id.detailed_category_invoice_profit_card);
        }

        /**
         * Looks up the transaction section. Its currency view is currency_text1, which keeps it
         * apart from the sale and purchase currency_text.
         */
        private void initializeDetailedCategoryMonthTransaction() {
            detailed_category_transaction = itemView.findViewById(R.id.detailed_category_transaction);
            transaction_date_text = itemView.findViewById(R.id.transaction_date_text);
            currency_text1 = itemView.findViewById(R.id.currency_text1);
            transaction_trans_num_text = itemView.findViewById(R.id.transaction_trans_num_text);
            transaction_quantity_text = itemView.findViewById(R.id.transaction_quantity_text);
            transaction_amount_text = itemView.findViewById(R.id.transaction_amount_text);
            transaction_transaction_text = itemView.findViewById(R.id.transaction_transaction_text);
            transaction_transaction_customer_supplier_text = itemView.findViewById(R.id.transaction_transaction_customer_supplier_text);
            detailed_category_transaction_card = itemView.findViewById(R.id.detailed_category_transaction_card);
        }

        /**
         * Looks up the section shared by sale and purchase. client_name is the heading that
         * onCreateViewHolder relabels for purchases, while client_name_text holds each row's name.
         */
        private void initializeDetailedCategoryMonth_sale_purchase() {
            detailed_category_sale_purchase = itemView.findViewById(R.id.detailed_category_sale_purchase);
            date_text = itemView.findViewById(R.id.date_text);
            currency_text = itemView.findViewById(R.id.currency_text);
            client_name = itemView.findViewById(R.id.client_name);
            trans_num_text = itemView.findViewById(R.id.trans_num_text);
            quantity_text = itemView.findViewById(R.id.quantity_text);
            amount_paid_text = itemView.findViewById(R.id.amount_paid_text);
            client_name_text = itemView.findViewById(R.id.client_name_text);
            detailed_category_sale_purchase_card = itemView.findViewById(R.id.detailed_category_sale_purchase_card);
        }
    }
}
