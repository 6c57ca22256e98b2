/*
 * Lists categories, customers or suppliers, or the price lines of one category, choosing layout,
 * binding, row count and click action from the report name passed to the constructor. Each of the
 * three constructors fills only the list for its kind of data. Categories and customers/suppliers
 * keep a full source list and a displayed list, which start as the same object. The Filter narrows
 * the displayed list with a lower-case substring search and swaps it in, and clicking a row opens
 * SuperStatisticsAccessReportScreen with the clicked entry's details. The two view flags that
 * steer filtering and clicks become true only once onCreateViewHolder has run.
 */
package com.dorrora.dorrora_one.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.utils.RecordBackground;
import com.dorrora.dorrora_one.view.superstatisticsaccessreportscreen.SuperStatisticsAccessReportScreen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.Dorrora_Holder> implements Filterable {
    /**
     * In each pair, the first list is the full source and the second is the one shown on screen.
     * Binding, counting and clicks read the second; the filter reads the first.
     */
    private  ArrayList<SimpleCategoryDataModel> simple_category_data,simple_category_data_format;
    private  ArrayList<SimpleCustSuppModel> simple_customer_supp_data,simple_customer_data_supp_format;
    private ArrayList<DetailedAccountInfoModel> category_info;
    /**
     * array_size keeps the last count that getItemCount computed.
     */
    int array_size,branch_id;
    Context context;
    String report_name,currency;
    /**
     * Set inside onCreateViewHolder, not in the constructors, so both stay false until the first
     * holder is created; the category_info report sets neither.
     */
    boolean customer_supplier_view,category_view;
   public SimpleAdapter(ArrayList<SimpleCategoryDataModel> simple_catgory_data,Context context,String report_name) {
       this.context=context;
       // The chained assignment makes both fields refer to the caller's list. Changes the caller
       // makes to that list therefore show in the unfiltered view until a filter result replaces
       // the displayed list.
       simple_category_data = simple_category_data_format = simple_catgory_data;
       this.report_name = report_name;
    }

    public SimpleAdapter(ArrayList<SimpleCustSuppModel> simple_customer_supp_data, String report_name,Context context,int branch_id,String currency) {
       this.context = context;
       this.branch_id = branch_id;
       // Same pairing for customers or suppliers. branch_id is used only in the click extras and
       // currency only in the balance row.
       this.simple_customer_supp_data = simple_customer_data_supp_format = simple_customer_supp_data;
       this.report_name = report_name;
       this.currency = currency;
    }

    /**
     * No second list is kept for category info, so the filter has nothing to narrow for this
     * report.
     */
    public SimpleAdapter(ArrayList<DetailedAccountInfoModel> category_info, String report_name, Context context) {
       this.context = context;
       this.report_name = report_name;
        this.category_info = category_info;
    }

    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = parent;
        switch (report_name){
            // Setting the flag here ties the filter and click behaviour to the kind of layout that
            // was inflated.
            case "categories_review":
                category_view = true;
                view = LayoutInflater.from(context).inflate(R.layout.simple_category_adapter, parent, false);
                break;

            case "customers_review":
            case "suppliers_review":
                customer_supplier_view = true;
                view = LayoutInflater.from(context).inflate(R.layout.simple_customer_supp_adapter, parent, false);
                break;

            case "category_info":
                view = LayoutInflater.from(context).inflate(R.layout.category_account_info_adapter, parent, false);
                break;
        }
        return new Dorrora_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {
        switch (report_name){
            case "categories_review":
                holder.category_name.setText(simple_category_data_format.get(position).getCategory_name());
                // "#.###" prints at most three decimals and no trailing zeros, using the device
                // locale's symbols; for example, 12.5 shows as "12.5" and 3.14159 as "3.142".
                holder.category_balance.setText(new DecimalFormat("#.###").format(simple_category_data_format.get(position).getBalance()));
                // A negative balance paints the row with the negative colour instead of the
                // position-based background.
                if(simple_category_data_format.get(position).getBalance()<0) {
                    holder.simple_category_linear.setBackgroundColor(context.getResources().getColor(R.color.negative));
                }
                else{
                    new RecordBackground().setRecordBackground(position, holder.simple_category_linear);
                }
                break;

            case "customers_review":
                holder.customer_name.setText(simple_customer_data_supp_format.get(position).getName());
                if(simple_customer_data_supp_format.get(position).getBalance()<0) {
                    // A negative balance is shown as its absolute value in brackets, so the
                    // brackets carry the sign; for example, -250.5 shows as " [ 250.5 ] ".
                    holder.customer_balance.setText(" [ "+ new DecimalFormat("#.###").format(Math.abs(simple_customer_data_supp_format.get(position).getBalance())) +" ] ");
                }
                else{
                    holder.customer_balance.setText(new DecimalFormat("#.###").format(simple_customer_data_supp_format.get(position).getBalance()));
                }
                holder.currency.setText(currency);
                new RecordBackground().setRecordBackground(position,holder.simple_customer_linear);
                break;

            // Binds exactly as customers do; suppliers differ only in the icon tint set when the
            // holder is built.
            case "suppliers_review":
                holder.customer_name.setText(simple_customer_data_supp_format.get(position).getName());
                if(simple_customer_data_supp_format.get(position).getBalance()<0) {
                    holder.customer_balance.setText(" [ "+ new DecimalFormat("#.###").format(Math.abs(simple_customer_data_supp_format.get(position).getBalance())) +" ] ");
                }else{
                    holder.customer_balance.setText(new DecimalFormat("#.###").format(simple_customer_data_supp_format.get(position).getBalance()));
                }
                holder.currency.setText(currency);
                new RecordBackground().setRecordBackground(position,holder.simple_customer_linear);
                break;

            case "category_info":
                holder.category_unit.setText(category_info.get(position).getCategory_unit());
                // "#.##" keeps at most two decimals; for example, 9.999 shows as "10" and 4.5 as
                // "4.5".
                holder.purchase_price.setText(new DecimalFormat("#.##").format(category_info.get(position).getCategory_purchase()));
                holder.sale_price.setText(new DecimalFormat("#.##").format(category_info.get(position).getCategory_sale()));

                holder.price1.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice1()));
                holder.price2.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice2()));
                holder.price3.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice3()));
                holder.price4.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice4()));
                holder.price5.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice5()));
                holder.price6.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice6()));
                holder.price7.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice7()));
                holder.price8.setText(new DecimalFormat("#.##").format(category_info.get(position).getPrice8()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the displayed list, so after filtering it is the number of matches.
        // Customers and suppliers share one list.
        switch (report_name){
            case "categories_review":
                array_size  = simple_category_data_format.size();
                break;
            case "customers_review":
            case "suppliers_review":
                array_size  = simple_customer_data_supp_format.size();
                break;
            case "category_info":
                array_size = category_info.size();
                break;
        }
        return array_size;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs performFiltering off the main thread
        // and publishResults on it, so the filtering step only reads the source lists and only
        // publishResults replaces the displayed ones.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lower-casing both the query and each field makes the match case-insensitive; for
                // example, the query "Ab" becomes "ab" and matches a name "Tablet".
                String charString = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                 // An empty query puts the full source list back as the displayed one.
                 if (charString.isEmpty()) {
                     if(category_view)
                     filterResults.values = simple_category_data;
                     else if(customer_supplier_view)
                     filterResults.values = simple_customer_supp_data;
                } else {
                     ArrayList<SimpleCategoryDataModel> filteredCategoryList = new ArrayList<>();
                     ArrayList<SimpleCustSuppModel> filteredCustomerList = new ArrayList<>();
                     if(category_view){
                         for (SimpleCategoryDataModel category_model : simple_category_data) {
                             // A category matches when its name, code or description contains the
                             // query; customers and suppliers are matched on name alone.
                             if (category_model.getCategory_name().toLowerCase().contains(charString) || category_model.getCategory_code().toLowerCase().contains(charString) || category_model.getDiscreption().toLowerCase().contains(charString)) {
                                 filteredCategoryList.add(category_model);
                             }
                         }
                     }
                     else if(customer_supplier_view){
                         for (SimpleCustSuppModel customer_model : simple_customer_supp_data) {
                             if (customer_model.getName().toLowerCase().contains(charString)) {
                                 filteredCustomerList.add(customer_model);
                             }
                         }
                     }

                     if(category_view)
                     filterResults.values = filteredCategoryList;
                     else if(customer_supplier_view)
                     filterResults.values = filteredCustomerList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The casts rely on performFiltering having chosen the list type with the same
                // flags, so each displayed list gets back its own element type.
                if(category_view)
                simple_category_data_format = (ArrayList<SimpleCategoryDataModel>) filterResults.values;
                else if(customer_supplier_view)
                simple_customer_data_supp_format = (ArrayList<SimpleCustSuppModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

  public  class Dorrora_Holder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        TextView  category_name,category_balance,currency,customer_name,customer_balance,end,sale_price,purchase_price,category_unit;
        TextView price1,price2,price3,price4,price5,price6,price7,price8;
        ImageView category_img,customer_img;
        LinearLayout category_info_linear;
        LinearLayout simple_category_linear,simple_customer_linear;

        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            // Every holder listens for clicks on the whole row, but onClick acts only when one of
            // the view flags is set, so category_info rows do nothing when tapped.
            itemView.setOnClickListener(this);
            switch (report_name) {
                case "categories_review":
                    initializeCtaegorySimpleView();
                    break;

                case "customers_review":
                case "suppliers_review":
                    initializeCustomer_Supp_SimpleView();
                    break;

                case "category_info":
                    initializeCategoryInfo();
                    break;
            }
        }

        private void initializeCategoryInfo() {
            category_unit = (TextView)itemView.findViewById(R.id.category_unit);
            purchase_price= (TextView)itemView.findViewById(R.id.purchase_price);
            sale_price    = (TextView)itemView.findViewById(R.id.sale_price);
            category_info_linear = (LinearLayout)itemView.findViewById(R.id.category_info_linear);
            price1 = (TextView)itemView.findViewById(R.id.price1);
            price2 = (TextView)itemView.findViewById(R.id.price2);
            price3 = (TextView)itemView.findViewById(R.id.price3);
            price4 = (TextView)itemView.findViewById(R.id.price4);
            price5 = (TextView)itemView.findViewById(R.id.price5);
            price6 = (TextView)itemView.findViewById(R.id.price6);
            price7 = (TextView)itemView.findViewById(R.id.price7);
            price8 = (TextView)itemView.findViewById(R.id.price8);
        }

        private void initializeCustomer_Supp_SimpleView() {
            customer_name = (TextView)itemView.findViewById(R.id.customer_name);
            customer_balance  = (TextView)itemView.findViewById(R.id.customer_balance);
            currency      = (TextView)itemView.findViewById(R.id.customer_currency);
            customer_img  = (ImageView)itemView.findViewById(R.id.customer_img);
            simple_customer_linear = (LinearLayout)itemView.findViewById(R.id.simple_customer_linear);
            // Only supplier rows get this opaque tint on the shared icon; customer rows keep the
            // icon as drawn.
            if(report_name.equals("suppliers_review"))
            customer_img.setColorFilter(Color.argb(255, 0, 121, 202));
        }

        private void initializeCtaegorySimpleView() {

            category_name = (TextView)itemView.findViewById(R.id.category_name);
            category_balance = (TextView)itemView.findViewById(R.id.category_balance);
            category_img = (ImageView)itemView.findViewById(R.id.category_img);
            end = (TextView)itemView.findViewById(R.id.end);
            simple_category_linear = (LinearLayout)itemView.findViewById(R.id.simple_category_linear);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition indexes the displayed list, so after filtering the extras describe
            // the entry the user tapped, not the one at that index in the full list.
            if(category_view) {
                Intent intent = new Intent(context, SuperStatisticsAccessReportScreen.class);
                intent.putExtra("category_name", simple_category_data_format.get(getLayoutPosition()).getCategory_name());
                intent.putExtra("category_id", simple_category_data_format.get(getLayoutPosition()).getID());
                intent.putExtra("category_code", simple_category_data_format.get(getLayoutPosition()).getCategory_code());
                intent.putExtra("category_balance", simple_category_data_format.get(getLayoutPosition()).getBalance());
                // The receiving screen gets report_name "category_view" here, or "cust_view" or
                // "supp_view" below, which tells it what kind of entry the extras describe.
                intent.putExtra("report_name","category_view");
                context.startActivity(intent);
            }
            else if(customer_supplier_view) {
                Intent intent = new Intent(context, SuperStatisticsAccessReportScreen.class);
                intent.putExtra("customer_supp_name", simple_customer_data_supp_format.get(getLayoutPosition()).getName());
                intent.putExtra("customer_supp_id", simple_customer_data_supp_format.get(getLayoutPosition()).getId());
                // branch_id is passed on as given to the customer/supplier constructor; the other
                // constructors leave it at 0.
                intent.putExtra("branch_id", branch_id);
                intent.putExtra("cust_supp_code", simple_customer_data_supp_format.get(getLayoutPosition()).getCust_supp_code());
                intent.putExtra("cust_supp_balance", simple_customer_data_supp_format.get(getLayoutPosition()).getBalance());
                switch (report_name) {
                    case "customers_review":
                        intent.putExtra("report_name","cust_view");
                        break;

                    case "suppliers_review":
                        intent.putExtra("report_name","supp_view");
                        break;
                }
                context.startActivity(intent);
            }
        }  }
}
