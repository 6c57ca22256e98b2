/*
 * Feeds a RecyclerView with one of several store and category reports, chosen by a string key
 * passed in at construction. Each overloaded constructor stores that report's list.
 * onCreateViewHolder, the holder's constructor, onBindViewHolder and getItemCount each switch on
 * the same key to pick the layout, the views to look up, the fields to fill and the list to count.
 * Most negative numbers are shown as their absolute value in square brackets. On the last row,
 * several reports call the bottom-reached listener, and when the fragment's static data_loaded
 * flag is set they also show a footer or totals row. A Filter narrows the category-transaction and
 * total-category-profit lists by a search text.
 */
package com.dorrora.dorrora_one.adapters.reportadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.StoreReportActualReport;
import com.dorrora.dorrora_one.interfaces.OnBottomReachedListener;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The adapter serves one report for its whole life. report_name never changes after construction,
 * and only the list passed to the chosen constructor is non-null, so every switch below must reach
 * the branch that reads that same list. Holder creation, binding, counting and filtering all
 * compare against the same key strings, so a new report needs a matching case in each of them. For
 * example, "category_causes_lose" is the key that pairs with the CategoryCauseLossesModel
 * constructor, and a key naming a different report than the constructor's list sends the bind and
 * count switches to a list that was never set.
 */
public class StoreReportsAdapter extends RecyclerView.Adapter<StoreReportsAdapter.Dorrora_Holder> implements Filterable {

   //Declare variables.
    String report_name;
    /**
     * Used to inflate each row layout and to read label strings such as
     * R.string.lose_contribution, R.string.profit_contribution, R.string.untile_day and
     * R.string.until_month. Every constructor stores it.
     */
    Context context;
    /**
     * Called with the position when the last row is bound in the total-category-profit,
     * category-profit-transaction, category-causes-lose and all four category-transaction reports.
     * The field has the same name as its type. Java resolves the name to the variable before the
     * type, so OnBottomReachedListener.onBottomReached in onBindViewHolder is an instance call on
     * this field, not a static call.
     */
    OnBottomReachedListener OnBottomReachedListener;
    /**
     * Holds the count last computed by getItemCount. When report_name matches no case there, it
     * keeps its previous value, which starts at 0.
     */
    int array_size;
    /**
     * Rows for the two store_trans reports. The minor-unit report reads only the max_* getters,
     * while the great-unit report pairs each max_* value with its min_* counterpart in the same
     * text field.
     */
    ArrayList<StoreTransStoreInventoryModel> store_trans_data;
    /**
     * Rows for the two store_inventory reports. Its constructor differs from the store_trans one
     * only in parameter order, so the argument order alone decides which of these two lists gets
     * filled.
     */
    ArrayList<StoreTransStoreInventoryModel> store_inventory_data;
    /**
     * Rows for the four categories_about_expire reports. Each row carries an expired amount plus
     * four per-period amounts, which line up with the four entries of periods_name.
     */
    ArrayList<CategoriesAboutExpireModel> categories_about_expire_data;
    /**
     * Heading labels for the four expiry periods, shared by every row. onBindViewHolder reads
     * indices 0 to 3, so the list must hold at least four entries. For every expiry report except
     * the within-month one, each entry must also have at least seven characters, because it is cut
     * with substring(0,7).
     */
    ArrayList<String> periods_name;
    /**
     * Rows for the deficiencies_category report. It has no totals row, only an end-of-report
     * marker on the last row.
     */
    ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data;
    /**
     * Rows for the category_profit_transaction report. There is no filter for this report, so
     * binding, counting, the last-row test and the totals all read this one list.
     */
    ArrayList<CategoryProfitTransactionModel> category_profit_transaction_data;
    /**
     * Rows for the category_causes_lose report. On the last row they are summed into the three
     * category_cause_lose_total_* fields.
     */
    ArrayList<CategoryCauseLossesModel> category_cause_losses_data;
    /**
     * Unfiltered total-category-profit rows. The filter searches this list, the last-row test uses
     * its size, and the totals row sums all of its items even while a search narrows what is
     * shown.
     */
    ArrayList<TotalCategoriesProfitModel> total_categories_profit_data;
    /**
     * Displayed total-category-profit rows, which getItemCount counts and onBindViewHolder reads.
     * The constructor points this at the same list object as total_categories_profit_data, and
     * publishResults later replaces it with the filter's result list.
     */
    ArrayList<TotalCategoriesProfitModel> total_categories_profit_data_format;
    /**
     * Displayed rows for the four category-transaction reports. It refers to the same list as
     * category_trans_data until a filter result replaces it. Per-row text comes from here, while
     * totals and the last-row test use category_trans_data.
     */
    ArrayList<CategoryTransModel> category_trans_data_format;
    /**
     * Unfiltered category-transaction rows. The filter always searches this full list, so a new
     * search starts from every row, not from the previous search's result.
     */
    ArrayList<CategoryTransModel> category_trans_data;
    /**
     * Set by onCreateViewHolder for any of the four category-transaction keys. Both filter
     * callbacks branch on it, so a search only narrows these lists after at least one holder has
     * been created.
     */
    boolean category_trans;
    /**
     * Same role as category_trans, for the total_category_profit key. Every filter branch checks
     * it after category_trans. Because report_name is fixed and each key sets at most one of the
     * two flags, no adapter ever has both set.
     */
    boolean total_category_profit_boolean;
    /**
     * Accumulators for the total-category-profit totals row. The last-row loop adds into them, and
     * each is reset to 0 right after its text is written, so the next bind of the last row sums
     * from zero instead of adding onto the earlier totals.
     */
    double total_category_profit_total_quantity_sold = 0.0, total_category_profit_total_revenue = 0.0, total_category_profit_total_profit = 0.0;
    /**
     * Quantity accumulator shared by all four category-transaction reports for their totals row.
     * Each report resets it to 0 after writing it.
     */
    double category_trans_total_quantity = 0.0;
    /**
     * Accumulators for the category_causes_lose totals row. Each is reset to 0.0 immediately after
     * its own text is set.
     */
    double category_cause_lose_total_quantity_sold = 0.0;
    double category_cause_lose_total_revenue = 0.0;
    double category_cause_lose_total_profit = 0.0;
    /**
     * Accumulators for the category_profit_transaction totals row. All three are reset together,
     * after all three texts have been written.
     */
    double category_profit_trans_total_price = 0.0;
    double category_profit_trans_total_cost = 0.0;
    double category_profit_trans_total_profit = 0.0;

    /**
     * Constructor for the four category-transaction keys: general, explaining price, explaining
     * cost and detailed. The source list and the displayed list start as the same reference, so
     * until a search runs, the filtered and unfiltered views are identical.
     */
    public StoreReportsAdapter(String report_name, Context context , ArrayList<CategoryTransModel> category_trans_data , OnBottomReachedListener OnBottomReachedListener){
      this.report_name = report_name;
       this.context = context;
      this.category_trans_data = category_trans_data;
      this.category_trans_data_format = category_trans_data;
      this.OnBottomReachedListener = OnBottomReachedListener;
    }
    /**
     * Constructor for the category_profit_transaction key. Overloads cannot differ only in the
     * list's element type, because ArrayList of one model and ArrayList of another erase to the
     * same type. Each overload here therefore uses its own parameter order, and callers must match
     * that order exactly.
     */
    public StoreReportsAdapter(String report_name, ArrayList<CategoryProfitTransactionModel> category_profit_transaction_data ,OnBottomReachedListener OnBottomReachedListener, Context context){
        this.report_name = report_name;
        this.context = context;
        this.category_profit_transaction_data = category_profit_transaction_data;
        this.OnBottomReachedListener = OnBottomReachedListener;
    }
    /**
     * Constructor for the total_category_profit key. Like the category-transaction constructor, it
     * makes the displayed list the same object as the source list, so the filter can later swap in
     * a narrower one without touching the source.
     */
    public StoreReportsAdapter(String report_name, ArrayList<TotalCategoriesProfitModel> total_categories_profit_data ,Context context,OnBottomReachedListener OnBottomReachedListener){
        this.report_name = report_name;
        this.context = context;
        this.total_categories_profit_data = total_categories_profit_data;
        this.total_categories_profit_data_format = total_categories_profit_data;
        this.OnBottomReachedListener = OnBottomReachedListener;
    }
    /**
     * Constructor for the category_causes_lose key. It keeps no separate displayed list, so this
     * report is always shown in full.
     */
    public StoreReportsAdapter(ArrayList<CategoryCauseLossesModel> category_cause_losses_data , String report_name ,OnBottomReachedListener OnBottomReachedListener,Context context){
        this.report_name = report_name;
        this.context = context;
        this.category_cause_losses_data = category_cause_losses_data;
        this.OnBottomReachedListener = OnBottomReachedListener;
    }
      /**
       * Constructor for the deficiencies_category key. The listener is stored, but this report's
       * bind branch never calls it.
       */
      public StoreReportsAdapter(ArrayList<CategoriesDeficienciesModel> categories_deficiencies_data , OnBottomReachedListener OnBottomReachedListener,String report_name , Context context){
       this.report_name = report_name;
       this.context = context;
       this.categories_deficiencies_data = categories_deficiencies_data;
       this.OnBottomReachedListener = OnBottomReachedListener;
      }
    /**
     * Constructor for the four categories_about_expire keys. It is the only overload that takes
     * the period labels, which become the column headings of every row.
     */
    public StoreReportsAdapter(ArrayList<CategoriesAboutExpireModel> categories_about_expire_data , ArrayList<String> period_name, OnBottomReachedListener OnBottomReachedListener ,
                               Context context ,String report_name){
        this.report_name = report_name;
        this.periods_name = period_name;
        this.context = context;
        this.categories_about_expire_data = categories_about_expire_data;
        this.OnBottomReachedListener = OnBottomReachedListener;
    }
    /**
     * Constructor for the two store_trans keys. Its parameters differ from the store-inventory
     * overload only in order: here the listener comes before the Context, there it comes last.
     * Passing the arguments in the other order fills store_inventory_data instead.
     */
    public StoreReportsAdapter(ArrayList<StoreTransStoreInventoryModel> store_trans_data , OnBottomReachedListener OnBottomReachedListener, Context context ,String report_name){
        this.report_name = report_name;
        this.context = context;
        this.store_trans_data = store_trans_data;
        this.OnBottomReachedListener = OnBottomReachedListener;
    }
    /**
     * Constructor for the two store_inventory keys. This report's bind branch does not call the
     * bottom-reached listener, though the listener is stored like in every other overload.
     */
    public StoreReportsAdapter(ArrayList<StoreTransStoreInventoryModel> store_inventory_data , Context context ,String report_name, OnBottomReachedListener OnBottomReachedListener){
        this.report_name = report_name;
        this.context = context;
        this.store_inventory_data = store_inventory_data;
        this.OnBottomReachedListener = OnBottomReachedListener;
    }

    /**
     * Builds a holder whose view fields match report_name. The holder constructor looks up views
     * in whatever view it receives, so each case first inflates the report's layout and then
     * builds a fresh holder from it. The first holder, built on the parent, is replaced in every
     * case and is only returned when the key matches none. The four category-transaction keys
     * share one layout and differ only in which section they make visible.
     */
    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Declare variables.
        Dorrora_Holder dorrora_holder = new Dorrora_Holder(parent);

        //Inflate the layout and passes it to the Dorrora holder.
        switch (report_name){
            case "total_category_profit":
                // Setting this flag here, rather than in the constructor, means filtering by
                // category name only works once RecyclerView has asked for at least one holder.
                total_category_profit_boolean = true;
                // attachToRoot is false because RecyclerView attaches rows to the parent itself.
                // Inflating with true would attach the row here as well.
                View view1 = LayoutInflater.from(context).inflate(R.layout.total_category_profit_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view1);
                break;

            case "category_profit_transaction":
                View view2 = LayoutInflater.from(context).inflate(R.layout.category_profit_trans_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view2);
                break;

            case"category_causes_lose":
                View view3 = LayoutInflater.from(context).inflate(R.layout.category_cause_losses_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view3);
                break;

            case "deficiencies_category":
                View view4 = LayoutInflater.from(context).inflate(R.layout.categories_deficiencies_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view4);
                break;

            // All four expiry horizons share one row layout. They differ only in how binding
            // labels the period headings.
            case "categories_about_expire_within_year":
            case "categories_about_expire_within_month":
            case "categories_about_expire_within_four_month":
            case "categories_about_expire_within_eight_month":
                View view5 = LayoutInflater.from(context).inflate(R.layout.categories_about_expire_adapter,parent,false);
               dorrora_holder = new Dorrora_Holder(view5);
                break;

            // Both inventory unit variants share one layout. The great-unit variant writes two
            // numbers into the same balance field during binding.
            case "store_inventory_with_minor_unit":
            case "store_inventory_with_great_unit":
                View view6 = LayoutInflater.from(context).inflate(R.layout.new_store_inventory_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view6);
                break;

            // Both store-transaction unit variants share one layout. The great-unit variant writes
            // max and min pairs into the same fields.
            case "store_trans_with_minor_unit":
            case "store_trans_with_great_unit":
                View view7 = LayoutInflater.from(context).inflate(R.layout.new_store_trans_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view7);
                break;

            case "general_category_trans":
                // Marks this adapter as filterable by dealing name; the same is done for the other
                // three transaction keys below.
                category_trans = true;
                View view8 = LayoutInflater.from(context).inflate(R.layout.category_trans_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view8);
                // Only the general section of the shared layout is made visible. An adapter serves
                // only one key, so the other three sections keep whatever visibility the layout
                // file gives them.
                dorrora_holder.general_category_trans.setVisibility(View.VISIBLE);
                break;
            case "explaining_price_category_trans":
                category_trans = true;
                View view9 = LayoutInflater.from(context).inflate(R.layout.category_trans_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view9);
                // Reveals the price-explaining section of the shared transaction layout.
                dorrora_holder.explainig_price_category_trans.setVisibility(View.VISIBLE);
                break;
            case "explaining_cost_category_trans":
                category_trans = true;
                View view10 = LayoutInflater.from(context).inflate(R.layout.category_trans_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view10);
                // Reveals the cost-explaining section of the shared transaction layout.
                dorrora_holder.explainig_cost_category_trans.setVisibility(View.VISIBLE);
                break;
            case "detailed_category_trans":
                category_trans = true;
                View view11 = LayoutInflater.from(context).inflate(R.layout.category_trans_adapter,parent,false);
                dorrora_holder = new Dorrora_Holder(view11);
                // Reveals the detailed section of the shared transaction layout.
                dorrora_holder.detailed_category_trans.setVisibility(View.VISIBLE);
                break;

        }

        // This is the holder built on the parent when report_name matches no case, and the
        // inflated one otherwise.
        return dorrora_holder;
    }

    /**
     * Fills one row. Each case first handles the last position, then writes the row's fields.
     * Negative numbers are shown as their absolute value in square brackets, so -4.5 becomes " [
     * 4.5 ] ". DecimalFormat("#.##") keeps at most two decimals and drops trailing zeros, so 7.456
     * shows as "7.46" and 2.0 as "2". The serial number is position+1 passed through the same
     * format, so position 0 shows "1".
     */
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {
       switch (report_name){
           case "total_category_profit":
            // The last-row test uses the unfiltered list's size, while the row fields come from
            // total_categories_profit_data_format. When a search hides any row, no bound position
            // reaches the unfiltered last index, so the totals row stays hidden until the search
            // is cleared.
            if(position == total_categories_profit_data.size()-1){
                // Called on every bind of the last row, before the data_loaded check, including
                // binds caused by scrolling back down. For a 20-item list it receives 19.
                OnBottomReachedListener.onBottomReached(position);
              // data_loaded is a static field of StoreReportActualReport, read at bind time. Its
              // value when the last row is bound decides whether the totals appear on that row.
              if(StoreReportActualReport.data_loaded){
                  holder.total_category_profit_bottom.setVisibility(View.VISIBLE);
                 // Totals cover every unfiltered item, not only the visible ones. For example,
                 // sold quantities 5, -2 and 3 sum to 6, and the field shows "6".
                 for(TotalCategoriesProfitModel total_categories_profit: total_categories_profit_data){
                     total_category_profit_total_quantity_sold +=total_categories_profit.getQuantity_sold();
                     total_category_profit_total_revenue +=total_categories_profit.getSale_cash();
                     total_category_profit_total_profit +=total_categories_profit.getCategory_profit();
                 }
                 // A negative total, such as -8.25, is written as " [ 8.25 ] ". Zero and positive
                 // totals are written without brackets.
                 if(total_category_profit_total_quantity_sold < 0){
                     holder.total_category_profit_quantity_sold.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_category_profit_total_quantity_sold))+ " ] ");
                 }else{
                     holder.total_category_profit_quantity_sold.setText(new DecimalFormat("#.##").format(total_category_profit_total_quantity_sold));
                 }
                  total_category_profit_total_quantity_sold =0;
                 if(total_category_profit_total_revenue < 0){
                     holder.total_category_profit_total_revenue.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_category_profit_total_revenue))+ " ] ");
                 }else{
                     holder.total_category_profit_total_revenue.setText(new DecimalFormat("#.##").format(total_category_profit_total_revenue));
                 }
                 total_category_profit_total_revenue =0;
                 if(total_category_profit_total_profit < 0){
                     holder.total_category_profit_total_profit.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_category_profit_total_profit))+ " ] ");
                 }else{
                     holder.total_category_profit_total_profit.setText(new DecimalFormat("#.##").format(total_category_profit_total_profit));
                 }
                 total_category_profit_total_profit =0;
              }
            }else{
                // Every non-last row hides the totals row. This matters because a recycled holder
                // may have shown it while bound to the last position.
                holder.total_category_profit_bottom.setVisibility(View.GONE);
            }
            // The contribution label follows the row's own profit sign. Both branches set it, so
            // each bind picks the wording from this item's profit.
            if(total_categories_profit_data_format.get(position).getCategory_profit()<0){
                holder.profit_lose_contribution.setText(context.getString(R.string.lose_contribution));
            }else{
                holder.profit_lose_contribution.setText(context.getString(R.string.profit_contribution));
            }
            // The serial number comes from the displayed position, so numbering restarts at 1
            // within filtered results.
            holder.total_category_profit_series.setText(new DecimalFormat("#.##").format(position+1));
            holder.t_c_p_category_name_text.setText(total_categories_profit_data_format.get(position).getCategory_name());
            if(total_categories_profit_data_format.get(position).getQuantity_sold() < 0){
                holder.t_c_p_sold_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_categories_profit_data_format.get(position).getQuantity_sold()))+ " ] ");
            }else{
                holder.t_c_p_sold_quantity_text.setText(new DecimalFormat("#.##").format(total_categories_profit_data_format.get(position).getQuantity_sold()));
            }
            if(total_categories_profit_data_format.get(position).getSale_cash() < 0){
                holder.t_c_p_revenue_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_categories_profit_data_format.get(position).getSale_cash()))+ " ] ");
            }else{
                holder.t_c_p_revenue_text.setText(new DecimalFormat("#.##").format(total_categories_profit_data_format.get(position).getSale_cash()));
            }
            if(total_categories_profit_data_format.get(position).getCategory_cost() < 0){
                holder.t_c_p_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_categories_profit_data_format.get(position).getCategory_cost()))+ " ] ");
            }else{
                holder.t_c_p_cost_text.setText(new DecimalFormat("#.##").format(total_categories_profit_data_format.get(position).getCategory_cost()));
            }
            if(total_categories_profit_data_format.get(position).getCategory_profit() < 0){
                holder.t_c_p_profit_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_categories_profit_data_format.get(position).getCategory_profit()))+ " ] ");
            }else{
                holder.t_c_p_profit_text.setText(new DecimalFormat("#.##").format(total_categories_profit_data_format.get(position).getCategory_profit()));
            }
            if(total_categories_profit_data_format.get(position).getProfit_lose_contribution() < 0){
                // The contribution is shown as a percentage. A value of -12.5 becomes " [ 12.5 ]
                // % " and 30 becomes "30 % ".
                holder.t_c_p_profit_contribution_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_categories_profit_data_format.get(position).getProfit_lose_contribution()))+ " ]  % ");
            }else{
                holder.t_c_p_profit_contribution_text.setText(new DecimalFormat("#.##").format(total_categories_profit_data_format.get(position).getProfit_lose_contribution())+" % ");
            }
             // Passes the position and the row's data container to RecordBackground. The
             // deficiencies and expiry reports make the same call, but the store inventory and
             // store transaction reports do not.
             new RecordBackground().setRecordBackground(position,holder.total_category_profit_data);

               break;

           case "category_profit_transaction":
            // Rows, the last-row test and the totals all use the same list here, so the totals row
            // always matches the rows on screen.
            if(position == category_profit_transaction_data.size()-1){
                // The bottom-reached call comes before the data_loaded check, as in the other
                // paged reports.
                OnBottomReachedListener.onBottomReached(position);
                if(StoreReportActualReport.data_loaded){
                    holder.category_profit_trans_bottom.setVisibility(View.VISIBLE);
                    // Sums the price, cost and profit columns over every transaction. Prices 100
                    // and 50, for example, give "150".
                    for(CategoryProfitTransactionModel category_profit_transaction: category_profit_transaction_data){
                        category_profit_trans_total_price +=category_profit_transaction.getTotal_dealing_price();
                        category_profit_trans_total_cost +=category_profit_transaction.getCost();
                        category_profit_trans_total_profit +=category_profit_transaction.getProfit();
                    }
                   if(category_profit_trans_total_price<0){
                       holder.category_profit_trans_total_price_bottom.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_trans_total_price))+ " ] ");
                   }else{
                       holder.category_profit_trans_total_price_bottom.setText(new DecimalFormat("#.##").format(category_profit_trans_total_price));
                   }
                   if(category_profit_trans_total_cost < 0){
                       holder.category_profit_trans_total_cost_bottom.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_trans_total_cost))+ " ] ");
                   }else{
                       holder.category_profit_trans_total_cost_bottom.setText(new DecimalFormat("#.##").format(category_profit_trans_total_cost));
                   }
                   if(category_profit_trans_total_profit < 0){
                       holder.category_profit_trans_total_profit_bottom.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_trans_total_profit))+ " ] ");
                   }else{
                       holder.category_profit_trans_total_profit_bottom.setText(new DecimalFormat("#.##").format(category_profit_trans_total_profit));
                   }
                     category_profit_trans_total_price = 0.0;
                    category_profit_trans_total_cost = 0.0;
                    category_profit_trans_total_profit = 0.0;
                }
            }else{
                holder.category_profit_trans_bottom.setVisibility(View.GONE);
            }
             // Shows the loss wording in the shared contribution label when this transaction's
             // profit is negative.
             if(category_profit_transaction_data.get(position).getProfit()<0){
                 holder.profit_lose_contribution.setText(context.getString(R.string.lose_contribution));
             }
             holder.category_profit_trans_series.setText(new DecimalFormat("#.##").format(position+1));
             // Keeps the first ten characters of the transaction date string and trims them. A
             // value shorter than ten characters makes substring throw
             // StringIndexOutOfBoundsException, and a null date throws NullPointerException.
             holder.category_profit_trans_dt_text.setText(category_profit_transaction_data.get(position).getDealing_dt().substring(0,10).trim());
             holder.category_profit_trans_num_text.setText(category_profit_transaction_data.get(position).getDealing_num());
             holder.category_profit_trans_transition_text.setText(category_profit_transaction_data.get(position).getDealing_name());
             if(category_profit_transaction_data.get(position).getQuantity() < 0){
                 holder.category_profit_trans_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_transaction_data.get(position).getQuantity()))+ " ] ");
             }else{
                 holder.category_profit_trans_quantity_text.setText(new DecimalFormat("#.##").format(category_profit_transaction_data.get(position).getQuantity()));
             }
            if(category_profit_transaction_data.get(position).getTotal_dealing_price() < 0){
                holder.category_profit_trans_total_price_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_transaction_data.get(position).getTotal_dealing_price()))+ " ] ");
            }else{
                holder.category_profit_trans_total_price_text.setText(new DecimalFormat("#.##").format(category_profit_transaction_data.get(position).getTotal_dealing_price()));
            }
            if(category_profit_transaction_data.get(position).getCost() < 0){
                holder.category_profit_trans_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_transaction_data.get(position).getCost()))+ " ] ");
            }else{
                holder.category_profit_trans_cost_text.setText(new DecimalFormat("#.##").format(category_profit_transaction_data.get(position).getCost()));
            }
            if(category_profit_transaction_data.get(position).getProfit() < 0){
                holder.category_profit_trans_profit_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_transaction_data.get(position).getProfit()))+ " ] ");
            }else{
                holder.category_profit_trans_profit_text.setText(new DecimalFormat("#.##").format(category_profit_transaction_data.get(position).getProfit()));
            }
            if(category_profit_transaction_data.get(position).getProfit_lose_contribution() < 0){
                holder.category_profit_trans_profit_contribution_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_profit_transaction_data.get(position).getProfit_lose_contribution()))+ " ]  % ");
            }else{
                holder.category_profit_trans_profit_contribution_text.setText(new DecimalFormat("#.##").format(category_profit_transaction_data.get(position).getProfit_lose_contribution())+" % ");
            }
            new RecordBackground().setRecordBackground(position, holder.category_profit_trans_data);
               break;

           case "category_causes_lose":
            // The sums below cover the same list that feeds the rows, so the totals row agrees
            // with what is displayed.
            if(position == category_cause_losses_data.size()-1){
                OnBottomReachedListener.onBottomReached(position);
               if(StoreReportActualReport.data_loaded){
                   holder.category_causes_lose_bottom.setVisibility(View.VISIBLE);
                   for(CategoryCauseLossesModel category_causes_lose: category_cause_losses_data){
                       category_cause_lose_total_quantity_sold +=category_causes_lose.getQuantity_sold();
                       category_cause_lose_total_revenue += category_causes_lose.getSale_cash();
                       category_cause_lose_total_profit +=category_causes_lose.getProfit();
                   }
                   if(category_cause_lose_total_quantity_sold < 0){
                       holder.category_causes_lose_total_quantity_sold.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_cause_lose_total_quantity_sold))+ " ] ");
                   }else {
                       holder.category_causes_lose_total_quantity_sold.setText(new DecimalFormat("#.##").format(category_cause_lose_total_quantity_sold));
                   }
                    // Reset immediately so the revenue and profit sums that follow are not
                    // affected and the next last-row bind starts from zero.
                    category_cause_lose_total_quantity_sold = 0.0;
                   if(category_cause_lose_total_revenue < 0){
                       holder.category_causes_lose_total_revenue.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_cause_lose_total_revenue))+ " ] ");
                   }else{
                       holder.category_causes_lose_total_revenue.setText(new DecimalFormat("#.##").format(category_cause_lose_total_revenue));
                   }
                   category_cause_lose_total_revenue = 0.0;
                   if(category_cause_lose_total_profit < 0){
                       holder.category_causes_lose_total_profit.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_cause_lose_total_profit))+ " ] ");
                   }else{
                       holder.category_causes_lose_total_profit.setText(new DecimalFormat("#.##").format(category_cause_lose_total_profit));
                   }
                   category_cause_lose_total_profit = 0.0;
               }
            }else{
                holder.category_causes_lose_bottom.setVisibility(View.GONE);
            }
             holder.category_cause_losses_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.category_cause_losses_category_name_text.setText(category_cause_losses_data.get(position).getCategory_name());
             if(category_cause_losses_data.get(position).getQuantity_sold() < 0){
                 holder.category_cause_losses_sold_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_cause_losses_data.get(position).getQuantity_sold()))+ " ] ");
             }else {
                 holder.category_cause_losses_sold_quantity_text.setText(new DecimalFormat("#.##").format(category_cause_losses_data.get(position).getQuantity_sold()));
             }
            if(category_cause_losses_data.get(position).getSale_cash() < 0){
                holder.category_cause_losses_revenue_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs( category_cause_losses_data.get(position).getSale_cash()))+ " ] ");
            }else{
                holder.category_cause_losses_revenue_text.setText(new DecimalFormat("#.##").format( category_cause_losses_data.get(position).getSale_cash()));
            }
            if(category_cause_losses_data.get(position).getCost() < 0){
                holder.category_cause_losses_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs( category_cause_losses_data.get(position).getCost()))+ " ] ");
            }else{
                holder.category_cause_losses_cost_text.setText(new DecimalFormat("#.##").format( category_cause_losses_data.get(position).getCost()));
            }
            if(category_cause_losses_data.get(position).getProfit() < 0){
                holder.category_cause_losses_profit_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs( category_cause_losses_data.get(position).getProfit()))+ " ] ");
            }else{
                holder.category_cause_losses_profit_text.setText(new DecimalFormat("#.##").format( category_cause_losses_data.get(position).getProfit()));
            }
            if(category_cause_losses_data.get(position).getLose_contribution() < 0){
                holder.category_cause_losses_lose_contribution_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs( category_cause_losses_data.get(position).getLose_contribution()))+ " ]  % ");
            }else{
                // The loss contribution is a percentage with the bracket rule, so -3 becomes " [ 3
                // ]  % ".
                holder.category_cause_losses_lose_contribution_text.setText(new DecimalFormat("#.##").format( category_cause_losses_data.get(position).getLose_contribution())+" % ");
            }
            new RecordBackground().setRecordBackground(position, holder.category_cause_losses_data);
               break;

           case "deficiencies_category":
            // This report has no totals and no bottom-reached call. The last row only shows an
            // end-of-report marker once data_loaded is set.
            if(position == categories_deficiencies_data.size()-1){
              if(StoreReportActualReport.data_loaded){
                  holder.category_deficiencies_end_report.setVisibility(View.VISIBLE);
              }
            }else{
                holder.category_deficiencies_end_report.setVisibility(View.GONE);
            }
             holder.category_deficiencies_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.category_deficiencies_category_name_text.setText(categories_deficiencies_data.get(position).getCategory_name());
             // The category code is set as returned, without the numeric formatting used for the
             // balance and demand limit.
             holder.category_deficiencies_category_code_text.setText(categories_deficiencies_data.get(position).getCategory_code());
             if(categories_deficiencies_data.get(position).getBalance()< 0){
                 holder.category_deficiencies_category_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(categories_deficiencies_data.get(position).getBalance()))+ " ] ");
             }else{
                 holder.category_deficiencies_category_balance.setText(new DecimalFormat("#.##").format(categories_deficiencies_data.get(position).getBalance()));

             }
            if(categories_deficiencies_data.get(position).getDemand_limit() < 0){
                holder.category_deficiencies_demand_limit.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(categories_deficiencies_data.get(position).getDemand_limit()))+ " ] ");
            }else{
                holder.category_deficiencies_demand_limit.setText(new DecimalFormat("#.##").format(categories_deficiencies_data.get(position).getDemand_limit()));

            }
            // Company name and last-sale date may be null, and their texts are set only when a
            // value is present. The last-sale date is cut to its first ten characters like the
            // other date fields.
            if(categories_deficiencies_data.get(position).getCompany_name()!=null){
                holder.category_deficiencies_company_name.setText(categories_deficiencies_data.get(position).getCompany_name());
            }
            if(categories_deficiencies_data.get(position).getLast_sale()!=null){
                holder.category_deficiencies_last_sale_dt.setText(categories_deficiencies_data.get(position).getLast_sale().substring(0,10).trim());
            }
            new RecordBackground().setRecordBackground(position,holder.categories_deficiencies_data);
               break;
           // All four expiry keys share this branch. A nested switch on report_name then chooses
           // how the period headings are labelled.
           case "categories_about_expire_within_four_month":
           case "categories_about_expire_within_month":
           case "categories_about_expire_within_year":
           case "categories_about_expire_within_eight_month":
               // Only the end-of-report marker depends on the last row here. There are no totals,
               // no bottom-reached call and no filter for the expiry reports.
               if(position == categories_about_expire_data.size()-1){
                   if(StoreReportActualReport.data_loaded){
                       holder.category_about_expire_end_report.setVisibility(View.VISIBLE);
                   }
               }else{
                   holder.category_about_expire_end_report.setVisibility(View.GONE);
               }
               holder.category_about_to_expire_series.setText(new DecimalFormat("#.##").format(position+1));
               holder.category_code_text_about_expire.setText(categories_about_expire_data.get(position).getCategory_code());
               holder.category_name_text_about_expire.setText(categories_about_expire_data.get(position).getCategory_name());
               // The headings are rewritten on every row bind because they are views inside each
               // row's layout, looked up from itemView, not a separate header.
               switch (report_name){
                   case "categories_about_expire_within_month":
                       // The within-month report prefixes each full period label with
                       // R.string.untile_day. Entries 0 to 3 map to the first through fourth
                       // headings.
                       holder.first_period_about_expire.setText(context.getString(R.string.untile_day)+"  "+periods_name.get(0));
                       holder.second_period_about_expire.setText(context.getString(R.string.untile_day)+"  "+periods_name.get(1));
                       holder.third_period_about_expire.setText(context.getString(R.string.untile_day)+"  "+periods_name.get(2));
                       holder.fourth_period_about_expire.setText(context.getString(R.string.untile_day)+"  "+periods_name.get(3));
                       break;
                   case "categories_about_expire_within_four_month":
                   case "categories_about_expire_within_year":
                   case "categories_about_expire_within_eight_month":
                       // The longer horizons label by month. Each period string is cut to its
                       // first seven characters and given the R.string.until_month prefix, so
                       // every label must be at least seven characters long.
                       holder.first_period_about_expire.setText(context.getString(R.string.until_month )+"  "+periods_name.get(0).substring(0,7).trim());
                       holder.second_period_about_expire.setText(context.getString(R.string.until_month )+"  "+periods_name.get(1).substring(0,7).trim());
                       holder.third_period_about_expire.setText(context.getString(R.string.until_month )+"  "+periods_name.get(2).substring(0,7).trim());
                       holder.fourth_period_about_expire.setText(context.getString(R.string.until_month )+"  "+periods_name.get(3).substring(0,7).trim());
                       break;
               }
               // Expiry amounts use the two-decimal format without the bracket rule, so a negative
               // amount keeps DecimalFormat's minus sign, such as "-2".
               holder.expired_text_about_expire.setText(new DecimalFormat("#.##").format(categories_about_expire_data.get(position).getExpired()));
               holder.first_period_about_expire_text.setText(new DecimalFormat("#.##").format(categories_about_expire_data.get(position).getFirst_period_expired()));
               holder.second_period_about_expire_text.setText(new DecimalFormat("#.##").format(categories_about_expire_data.get(position).getSecond_period_expired()));
               holder.third_period_about_expire_text.setText(new DecimalFormat("#.##").format(categories_about_expire_data.get(position).getThird_period_expired()));
               holder.fourh_period_about_expire_text.setText(new DecimalFormat("#.##").format(categories_about_expire_data.get(position).getFourth_period_expired()));
               // The background is applied with the same RecordBackground call as the profit and
               // loss reports.
               new RecordBackground().setRecordBackground(position, holder.category_about_expire_data);
               break;

           // Minor-unit inventory shows a single balance taken from getMax_current_balance. This
           // report calls neither the bottom-reached listener nor RecordBackground.
           case "store_inventory_with_minor_unit":
            if(position == store_inventory_data.size()-1){
             if(StoreReportActualReport.data_loaded){
                 // Shows the end-of-report marker on the last row once data_loaded is set. Other
                 // rows hide it in the else branch.
                 holder.store_inventory_end_report.setVisibility(View.VISIBLE);
             }
            }else{
                holder.store_inventory_end_report.setVisibility(View.GONE);
            }
             holder.store_inventory_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.store_inventory_code_text.setText(store_inventory_data.get(position).getCategory_code());
             holder.store_inventory_category_name_text.setText(store_inventory_data.get(position).getCategory_name());
             if(store_inventory_data.get(position).getMax_current_balance() < 0){
                 holder.store_inventory_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_inventory_data.get(position).getMax_current_balance()))+" ] ");
             }else{
                 holder.store_inventory_balance.setText(new DecimalFormat("#.##").format(store_inventory_data.get(position).getMax_current_balance()));
             }
             holder.store_inventory_unite.setText(store_inventory_data.get(position).getUnite());
               break;

           // Great-unit inventory shows two balances in one field, max first and min second,
           // separated by a colon. Each is bracketed when negative.
           case "store_inventory_with_great_unit":
           if(position == store_inventory_data.size()-1){
               if(StoreReportActualReport.data_loaded){
                   holder.store_inventory_end_report.setVisibility(View.VISIBLE);
               }
           }else{
               holder.store_inventory_end_report.setVisibility(View.GONE);
           }
           holder.store_inventory_series.setText(new DecimalFormat("#.##").format(position+1));
           holder.store_inventory_code_text.setText(store_inventory_data.get(position).getCategory_code());
           holder.store_inventory_category_name_text.setText(store_inventory_data.get(position).getCategory_name());
             // The four branches cover every sign combination of max and min. Max -3 with min 2
             // gives " [ 3 ]  : 2". Max 4 with min -1 gives "4 :  [ 1 ] ". Two non-negatives, 4
             // and 2, give "4 : 2".
             if(store_inventory_data.get(position).getMax_current_balance() < 0 && store_inventory_data.get(position).getMin_current_balance() >= 0){
                 holder.store_inventory_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_inventory_data.get(position).getMax_current_balance()))+" ]  : "+new DecimalFormat("#.##").format(store_inventory_data.get(position).getMin_current_balance()));
             }else if(store_inventory_data.get(position).getMax_current_balance() < 0 && store_inventory_data.get(position).getMin_current_balance()< 0){
                 holder.store_inventory_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_inventory_data.get(position).getMax_current_balance()))+" ]  :  [ "+new DecimalFormat("#.##").format(Math.abs(store_inventory_data.get(position).getMin_current_balance()))+ " ] ");
             }else if(store_inventory_data.get(position).getMax_current_balance() >= 0 && store_inventory_data.get(position).getMin_current_balance() < 0){
                 holder.store_inventory_balance.setText(new DecimalFormat("#.##").format(store_inventory_data.get(position).getMax_current_balance())+" :  [ "+new DecimalFormat("#.##").format(Math.abs(store_inventory_data.get(position).getMin_current_balance()))+ " ] ");
             }else if(store_inventory_data.get(position).getMax_current_balance() >= 0 && store_inventory_data.get(position).getMin_current_balance() >= 0){
                 holder.store_inventory_balance.setText(new DecimalFormat("#.##").format(store_inventory_data.get(position).getMax_current_balance())+" : "+new DecimalFormat("#.##").format(store_inventory_data.get(position).getMin_current_balance()));
             }
           holder.store_inventory_unite.setText(store_inventory_data.get(position).getUnite());
               break;

           // Minor-unit store transactions show four single figures per row: previous balance,
           // incoming, outgoing and end-of-period balance, each from its max_* getter.
           case "store_trans_with_minor_unit":
            if(position == store_trans_data.size()-1){
                if(StoreReportActualReport.data_loaded){
                    holder.store_trans_end_report.setVisibility(View.VISIBLE);
                }
            }else{
                holder.store_trans_end_report.setVisibility(View.GONE);
            }
             holder.store_trans_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.store_trans_code_text.setText(store_trans_data.get(position).getCategory_code());
             holder.store_trans_category_name_text.setText(store_trans_data.get(position).getCategory_name());
             if(store_trans_data.get(position).getMax_previous_balance() < 0){
                 holder.store_trans_previous_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_previous_balance()))+" ] ");
             }else{
                 holder.store_trans_previous_balance.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_previous_balance()));
             }
             // The unit text is set as returned, between the previous balance and the movement
             // columns.
             holder.store_trans_unite.setText(store_trans_data.get(position).getUnite());
             if(store_trans_data.get(position).getMax_qtyin() < 0){
                 holder.store_trans_income.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_qtyin()))+" ] ");
             }else{
                holder.store_trans_income.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_qtyin()));
             }
             if(store_trans_data.get(position).getMax_qtyout() < 0){
                 holder.store_trans_outgoing.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_qtyout()))+" ] ");
             }else{
                 holder.store_trans_outgoing.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_qtyout()));
             }
             if(store_trans_data.get(position).getMax_current_balance() < 0){
                 holder.store_trans_balance_end_period.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_current_balance()))+" ] ");
             }else{
                 holder.store_trans_balance_end_period.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_current_balance()));
             }
               break;

           // Great-unit store transactions apply the same max-and-min pairing as great-unit
           // inventory, once for each of the four figures.
           case "store_trans_with_great_unit":
            if(position == store_trans_data.size()-1){
                if(StoreReportActualReport.data_loaded){
                    holder.store_trans_end_report.setVisibility(View.VISIBLE);
                }
            }else{
                holder.store_trans_end_report.setVisibility(View.GONE);
            }
             holder.store_trans_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.store_trans_code_text.setText(store_trans_data.get(position).getCategory_code());
             holder.store_trans_category_name_text.setText(store_trans_data.get(position).getCategory_name());
             // Previous-balance pair. Max -10 with min -2 gives " [ 10 ]  :  [ 2 ] ".
             if(store_trans_data.get(position).getMax_previous_balance() <0 && store_trans_data.get(position).getMin_previous_balance() >= 0){
                 holder.store_trans_previous_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_previous_balance()))+" ]  : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_previous_balance()));
             }else if (store_trans_data.get(position).getMax_previous_balance() <0 && store_trans_data.get(position).getMin_previous_balance()< 0){
                 holder.store_trans_previous_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_previous_balance()))+" ]  :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_previous_balance()))+ " ] ");
             }else if (store_trans_data.get(position).getMax_previous_balance() >= 0 && store_trans_data.get(position).getMin_previous_balance() < 0){
                 holder.store_trans_previous_balance.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_previous_balance())+" :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_previous_balance()))+ " ] ");
             }else if (store_trans_data.get(position).getMax_previous_balance() >= 0 && store_trans_data.get(position).getMin_previous_balance() >= 0){
                 holder.store_trans_previous_balance.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_previous_balance())+" : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_previous_balance()));
             }
             holder.store_trans_unite.setText(store_trans_data.get(position).getUnite());
             // Incoming pair, following the same four sign cases. Max 6 with min 0 gives "6 : 0",
             // because zero counts as non-negative.
             if(store_trans_data.get(position).getMax_qtyin()<0 && store_trans_data.get(position).getMin_qtyin() >= 0){
                 holder.store_trans_income.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_qtyin()))+" ]  : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_qtyin()));
             }else if(store_trans_data.get(position).getMax_qtyin()<0 && store_trans_data.get(position).getMin_qtyin() < 0) {
                 holder.store_trans_income.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_qtyin()))+" ]  :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_qtyin()))+ " ] ");
             }else if(store_trans_data.get(position).getMax_qtyin()>=0 && store_trans_data.get(position).getMin_qtyin() < 0){
                 holder.store_trans_income.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_qtyin())+" :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_qtyin()))+ " ] ");
             }else if(store_trans_data.get(position).getMax_qtyin()>=0 && store_trans_data.get(position).getMin_qtyin() >= 0){
                 holder.store_trans_income.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_qtyin())+" : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_qtyin()));
             }
             // Outgoing pair. Max -1.5 with min 0.25 gives " [ 1.5 ]  : 0.25".
             if(store_trans_data.get(position).getMax_qtyout()<0 && store_trans_data.get(position).getMin_qtyout() >= 0){
                 holder.store_trans_outgoing.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_qtyout()))+" ]  : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_qtyout()));
             }else if(store_trans_data.get(position).getMax_qtyout()<0 && store_trans_data.get(position).getMin_qtyout() < 0) {
                 holder.store_trans_outgoing.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_qtyout()))+" ]  :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_qtyout()))+ " ] ");
             }else if (store_trans_data.get(position).getMax_qtyout()>=0 && store_trans_data.get(position).getMin_qtyout() < 0){
                 holder.store_trans_outgoing.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_qtyout())+" :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_qtyout()))+" ] ");
             }else if (store_trans_data.get(position).getMax_qtyout()>=0 && store_trans_data.get(position).getMin_qtyout() >= 0){
                 holder.store_trans_outgoing.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_qtyout())+" : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_qtyout()));
             }
             // End-of-period balance pair, the last of the four paired fields in the row.
             if(store_trans_data.get(position).getMax_current_balance()< 0 && store_trans_data.get(position).getMin_current_balance() >= 0){
                 holder.store_trans_balance_end_period.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_current_balance()))+" ]  : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_current_balance()));
             }else if(store_trans_data.get(position).getMax_current_balance()< 0 && store_trans_data.get(position).getMin_current_balance() < 0){
                 holder.store_trans_balance_end_period.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMax_current_balance()))+" ]  :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_current_balance()))+ " ] ");
             }else if (store_trans_data.get(position).getMax_current_balance()>= 0 && store_trans_data.get(position).getMin_current_balance() < 0){
                 holder.store_trans_balance_end_period.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_current_balance())+" :  [ "+new DecimalFormat("#.##").format(Math.abs(store_trans_data.get(position).getMin_current_balance()))+ " ] ");
             }else if (store_trans_data.get(position).getMax_current_balance()>= 0 && store_trans_data.get(position).getMin_current_balance() >= 0){
                 holder.store_trans_balance_end_period.setText(new DecimalFormat("#.##").format(store_trans_data.get(position).getMax_current_balance())+" : "+new DecimalFormat("#.##").format(store_trans_data.get(position).getMin_current_balance()));
             }
               break;

           // General transactions. The last row calls the bottom-reached listener and, once
           // loaded, shows a totals row with a closing balance and a summed quantity.
           case "general_category_trans":
            if(position == category_trans_data.size()-1){
                OnBottomReachedListener.onBottomReached(position);
               if(StoreReportActualReport.data_loaded){
                   holder.general_category_trans_bottom.setVisibility(View.VISIBLE);
                   // The total balance is not a sum. It is the balance of the last item in the
                   // unfiltered list, so rows ending with a balance of 40 show "40" in the totals
                   // row.
                   if(category_trans_data.get(position).getBalance() < 0){
                       holder.general_category_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data.get(position).getBalance()))+" ] ");
                   }else {
                       holder.general_category_trans_total_balance.setText(new DecimalFormat("#.##").format(category_trans_data.get(position).getBalance()));
                   }
                   // The quantity total sums every unfiltered transaction. Quantities 10, -4 and 6
                   // give "12".
                   for(CategoryTransModel category_trans_details: category_trans_data ){
                       category_trans_total_quantity += category_trans_details.getQuantity();
                   }
                   if(category_trans_total_quantity<0){
                       holder.general_category_trans_total_quantity.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_total_quantity))+" ] ");
                   }else {
                       holder.general_category_trans_total_quantity.setText(new DecimalFormat("#.##").format(category_trans_total_quantity));
                   }
                   category_trans_total_quantity = 0;
               }
            }else{
                holder.general_category_trans_bottom.setVisibility(View.GONE);
            }
             // Per-row fields come from category_trans_data_format, so they follow the current
             // search. The last-row test and the totals above use the unfiltered list.
             holder.general_category_trans_series.setText(new DecimalFormat("#.##").format(position+1));
             // The date keeps its first ten characters, so a date string must be at least that
             // long.
             holder.general_date_text.setText(category_trans_data_format.get(position).getDealing_dt().substring(0,10).trim());
             holder.general_trans_num_text.setText(category_trans_data_format.get(position).getDealing_num());
             holder.general_trans_text.setText(category_trans_data_format.get(position).getDealing_name());
             if(category_trans_data_format.get(position).getQuantity() < 0){
                holder.general_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getQuantity()))+" ] ");
             }else{
                 holder.general_quantity_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getQuantity()));

             }
             if(category_trans_data_format.get(position).getBalance() < 0){
                 holder.general_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getBalance()))+" ] ");
             }else{
                 holder.general_balance_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getBalance()));

             }
             new RecordBackground().setRecordBackground(position,holder.general_category_trans_data);
               break;

           // Price-explaining transactions share the last-row and totals logic of the general
           // report. They add unit price and total price columns.
           case "explaining_price_category_trans":
            if(position == category_trans_data.size()-1){
                OnBottomReachedListener.onBottomReached(position);
              if(StoreReportActualReport.data_loaded){
                  holder.explaining_price_category_trans_bottom.setVisibility(View.VISIBLE);
                  // The closing balance again comes from the last unfiltered item, not from a sum.
                  if(category_trans_data.get(position).getBalance() < 0){
                      holder.explaining_price_category_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data.get(position).getBalance()))+" ] ");
                  }else {
                      holder.explaining_price_category_trans_total_balance.setText(new DecimalFormat("#.##").format(category_trans_data.get(position).getBalance()));
                  }
                  for(CategoryTransModel category_trans_details: category_trans_data ){
                      category_trans_total_quantity += category_trans_details.getQuantity();
                  }
                  if(category_trans_total_quantity<0){
                      holder.explaining_price_category_trans_total_quantity.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_total_quantity))+" ] ");
                  }else {
                      holder.explaining_price_category_trans_total_quantity.setText(new DecimalFormat("#.##").format(category_trans_total_quantity));
                  }
                  category_trans_total_quantity = 0;
              }
            }else{
                holder.explaining_price_category_trans_bottom.setVisibility(View.GONE);
            }
             holder.explianing_price_category_trans_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.explainig_price_date_text.setText(category_trans_data_format.get(position).getDealing_dt().substring(0,10).trim());
             holder.explainig_price_trans_num_text.setText(category_trans_data_format.get(position).getDealing_num());
             holder.explainig_price_trans_text.setText(category_trans_data_format.get(position).getDealing_name());
             if(category_trans_data_format.get(position).getQuantity() < 0){
                 holder.explainig_price_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getQuantity()))+" ] ");
             }else{
                 holder.explainig_price_quantity_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getQuantity()));
             }
             // Unit price and total price follow the same bracket rule as quantity and balance.
             if(category_trans_data_format.get(position).getPrice()<0){
                 holder.explainig_price_price_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getPrice()))+" ] ");
             }else{
                 holder.explainig_price_price_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getPrice()));

             }
             if(category_trans_data_format.get(position).getTotal_price()<0){
                 holder.explainig_price_total_price_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getTotal_price()))+" ] ");
             }else{
                 holder.explainig_price_total_price_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getTotal_price()));
             }
             if(category_trans_data_format.get(position).getBalance() < 0){
                 holder.explainig_price_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getBalance()))+" ] ");
             }else{
                 holder.explainig_price_balance_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getBalance()));
             }
             new RecordBackground().setRecordBackground(position,holder.explaining_price_category_trans_data);
               break;

           // Cost-explaining transactions share the same last-row and totals logic. They show net
           // price, average cost and total cost instead of prices.
           case "explaining_cost_category_trans":
            if(position == category_trans_data.size()-1){
                OnBottomReachedListener.onBottomReached(position);
              if(StoreReportActualReport.data_loaded){
                  holder.explaining_cost_category_trans_bottom.setVisibility(View.VISIBLE);
                  if(category_trans_data.get(position).getBalance() < 0){
                      holder.explaining_cost_category_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data.get(position).getBalance()))+" ] ");
                  }else {
                      holder.explaining_cost_category_trans_total_balance.setText(new DecimalFormat("#.##").format(category_trans_data.get(position).getBalance()));
                  }
                  for(CategoryTransModel category_trans_details: category_trans_data ){
                      category_trans_total_quantity += category_trans_details.getQuantity();
                  }
                  if(category_trans_total_quantity<0){
                      holder.explaining_cost_category_trans_total_quantity.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_total_quantity))+" ] ");
                  }else {
                      holder.explaining_cost_category_trans_total_quantity.setText(new DecimalFormat("#.##").format(category_trans_total_quantity));
                  }
                  category_trans_total_quantity = 0;
              }
            }else{
                holder.explaining_cost_category_trans_bottom.setVisibility(View.GONE);
            }
             holder.explainig_cost_date_text.setText(category_trans_data_format.get(position).getDealing_dt().substring(0,10).trim());
             holder.explianing_cost_category_trans_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.explainig_cost_trans_num_text.setText(category_trans_data_format.get(position).getDealing_num());
             holder.explainig_cost_trans_text.setText(category_trans_data_format.get(position).getDealing_name());
             if(category_trans_data_format.get(position).getQuantity() < 0){
                holder.explainig_cost_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getQuantity()))+" ] ");
             }else{
                 holder.explainig_cost_quantity_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getQuantity()));
             }
             // getCost_price feeds the net-price column, followed by average cost and total cost,
             // all with the bracket rule.
             if(category_trans_data_format.get(position).getCost_price()<0){
                 holder.explainig_cost_net_price_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getCost_price()))+" ] ");
             }else{
                 holder.explainig_cost_net_price_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getCost_price()));
             }
             if(category_trans_data_format.get(position).getAverage_cost()<0){
                 holder.explainig_cost_average_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getAverage_cost()))+" ] ");
             }else{
                 holder.explainig_cost_average_cost_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getAverage_cost()));
             }
            if(category_trans_data_format.get(position).getTotal_cost()<0){
                holder.explainig_cost_total_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getTotal_cost()))+" ] ");
            }else{
                holder.explainig_cost_total_cost_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getTotal_cost()));
            }
            if(category_trans_data_format.get(position).getBalance()<0){
                holder.explainig_cost_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getBalance()))+" ] ");
            }else{
                holder.explainig_cost_balance_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getBalance()));
            }
            new RecordBackground().setRecordBackground(position,holder.explaining_cost_category_trans_data);
               break;

           // Detailed transactions have the widest row: price, total price, discount, extra
           // amount, bounce quantity and balance, with the same totals row as the other three
           // transaction variants.
           case "detailed_category_trans":
            if(position == category_trans_data.size()-1){
                OnBottomReachedListener.onBottomReached(position);
              if( StoreReportActualReport.data_loaded){
                  holder.detailed_category_trans_bottom.setVisibility(View.VISIBLE);
                  // The closing balance in the totals row is the last unfiltered item's balance,
                  // bracketed when negative.
                  if(category_trans_data.get(position).getBalance() < 0){
                      holder.detailed_category_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data.get(position).getBalance()))+" ] ");
                  }
                  else {
                      holder.detailed_category_trans_total_balance.setText(new DecimalFormat("#.##").format(category_trans_data.get(position).getBalance()));
                  }
                  for(CategoryTransModel category_trans: category_trans_data){
                      category_trans_total_quantity += category_trans.getQuantity();
                  }
                  if(category_trans_total_quantity < 0){
                      holder.detailed_category_trans_total_quantity.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_total_quantity))+" ] ");
                  }else{
                      holder.detailed_category_trans_total_quantity.setText(new DecimalFormat("#.##").format(category_trans_total_quantity));
                  }
                   category_trans_total_quantity = 0;
              }
            }else{
                holder.detailed_category_trans_bottom.setVisibility(View.GONE);
            }
             holder.detailed_category_trans_series.setText(new DecimalFormat("#.##").format(position+1));
             holder.detailed_date_text.setText(category_trans_data_format.get(position).getDealing_dt().substring(0,10).trim());
             holder.detailed_trans_num_text.setText(category_trans_data_format.get(position).getDealing_num());
             holder.detailed_trans_text.setText(category_trans_data_format.get(position).getDealing_name());
             if(category_trans_data_format.get(position).getQuantity() < 0){
                holder.detailed_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getQuantity()))+" ] ");
             }else{
                 holder.detailed_quantity_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getQuantity()));
             }
             if(category_trans_data_format.get(position).getPrice()<0){
                 holder.detailed_price_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getPrice()))+" ] ");
             }else{
                 holder.detailed_price_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getPrice()));
             }
            if(category_trans_data_format.get(position).getTotal_price()<0){
                holder.detailed_total_price_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getTotal_price()))+" ] ");
            }else{
                holder.detailed_total_price_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getTotal_price()));
            }
            // Discount cash, extra cash and bounce quantity each follow the bracket rule. Extra
            // cash goes to detailed_bouns_amount_text and bounce quantity goes to
            // detailed_bouns_quantity_text.
            if(category_trans_data_format.get(position).getDiscount_cash()<0){
                holder.detailed_discount_amount_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getDiscount_cash()))+" ] ");
            }else {
                holder.detailed_discount_amount_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getDiscount_cash()));
            }
            if(category_trans_data_format.get(position).getExtra_cash()<0){
                holder.detailed_bouns_amount_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getExtra_cash()))+" ] ");
            }else {
                holder.detailed_bouns_amount_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getExtra_cash()));
            }
            if(category_trans_data_format.get(position).getBounce_quantity() < 0){
                holder.detailed_bouns_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getBounce_quantity()))+" ] ");
            }else {
                holder.detailed_bouns_quantity_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getBounce_quantity()));
            }
            if(category_trans_data_format.get(position).getBalance() < 0){
                holder.detailed_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(category_trans_data_format.get(position).getBalance()))+" ] ");
            }else {
                holder.detailed_balance_text.setText(new DecimalFormat("#.##").format(category_trans_data_format.get(position).getBalance()));
            }
            // As in the other three transaction variants, the row background is applied after all
            // texts are set.
            new RecordBackground().setRecordBackground(position,holder.detailed_category_trans_data);
               break;

       }
    }

    /**
     * Returns the size of the list the current report binds from. The two filterable reports count
     * their displayed list, so a search shrinks the count. Every other report counts its source
     * list directly.
     */
    @Override
    public int getItemCount() {
        switch (report_name){
            case "store_trans_with_great_unit":
            case "store_trans_with_minor_unit":
                array_size = store_trans_data.size();
                break;
            case "category_causes_lose":
                array_size = category_cause_losses_data.size();
                break;
            case "store_inventory_with_great_unit":
            case "store_inventory_with_minor_unit":
                array_size = store_inventory_data.size();
                break;
            case "deficiencies_category":
                array_size  = categories_deficiencies_data.size();
                break;
            case "categories_about_expire_within_year":
            case "categories_about_expire_within_month":
            case "categories_about_expire_within_four_month":
            case "categories_about_expire_within_eight_month":
                  array_size  = categories_about_expire_data.size();
                break;
            case "category_profit_transaction":
                  array_size  = category_profit_transaction_data.size();
                break;
            case "total_category_profit":
                  // Counts the displayed list, so after a search the row count matches the
                  // filter's result list.
                  array_size  = total_categories_profit_data_format.size();
                break;
            case "general_category_trans":
            case "explaining_price_category_trans":
            case "explaining_cost_category_trans":
            case "detailed_category_trans":
                // All four transaction keys count the same displayed list, which the filter may
                // have narrowed.
                array_size = category_trans_data_format.size();
                break;


        }
        // Returns array_size as last assigned, so a key matching no case returns the previous
        // count, or 0 on the first call.
        return array_size;
    }

    /**
     * Builds a new Filter on each call. Its two callbacks read the category_trans and
     * total_category_profit_boolean flags to choose which source list to search and which
     * displayed list to replace. For any other report the result carries no values, and
     * publishResults only triggers a redraw.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                //Searching text entered by the user.
               String search_text = constraint.toString();
               // Both result variables start as the full source lists, so an empty search returns
               // those same lists. The assignments in the empty branch leave these starting values
               // unchanged.
               ArrayList<CategoryTransModel> category_trans_result = category_trans_data;
               ArrayList<TotalCategoriesProfitModel> total_category_profit_result = total_categories_profit_data;
               //Check if searching text is empty returns all data on screen.
              if(search_text.isEmpty()){
                  // Because the empty case returns the source list itself, clearing the search
                  // makes the displayed list and the source list the same object again.
                  if(category_trans){
                      category_trans_result = category_trans_data;
                  }
                  else if (total_category_profit_boolean){
                     total_category_profit_result = total_categories_profit_data;
                  }
               }else{
                  //declare a filter list.
                  ArrayList<CategoryTransModel>filter_category_trans_list = new ArrayList<>();
                  // Both lists are created on every non-empty search, but only the one chosen by
                  // the flags is filled.
                  ArrayList<TotalCategoriesProfitModel> filter_total_category_profit_list= new ArrayList<>();
                  // Category-transaction search matches against the dealing name of each
                  // unfiltered item.
                  if(category_trans){
                      for(CategoryTransModel category_trans: category_trans_data){
                          // Both the name and the search text are lower-cased with the default
                          // locale before a substring test, so "ret" keeps a dealing named "Sales
                          // Return". Dealing names must be non-null for this call.
                          if(category_trans.getDealing_name().toLowerCase().contains(search_text.toLowerCase())){
                              filter_category_trans_list.add(category_trans);
                          }
                      }
                  }else if(total_category_profit_boolean){
                      for(TotalCategoriesProfitModel total_categories_profit: total_categories_profit_data){
                          // Total-profit search matches against the category name, using the same
                          // lower-case substring test.
                          if(total_categories_profit.getCategory_name().toLowerCase().contains(search_text.toLowerCase())){
                              filter_total_category_profit_list.add(total_categories_profit);
                           }
                      }
                  }
                // performFiltering only builds the result on the filter's worker thread.
                // publishResults assigns the displayed list on the main thread.
                if(category_trans){
                    category_trans_result = filter_category_trans_list;
                 }else if (total_category_profit_boolean){
                    total_category_profit_result = filter_total_category_profit_list;
               }

               }
              // Only values is set here, and count keeps its default. publishResults reads values
              // alone.
              FilterResults filterResults = new FilterResults();
              // The same flag order as the search above decides which list is returned. If neither
              // flag is set, values stays null.
              if(category_trans){
                  filterResults.values = category_trans_result;
              }else if(total_category_profit_boolean){
                  filterResults.values = total_category_profit_result;
              }
              return filterResults;
            }

            // Runs on the main thread after performFiltering. It replaces the displayed list
            // reference with the result. The unchecked cast matches because performFiltering
            // stored a list of the same element type under the same flag.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
               if(category_trans){
                   // The displayed list is reassigned from the results here, on the main thread.
                   category_trans_data_format = (ArrayList<CategoryTransModel>) results.values;
               }else if(total_category_profit_boolean){
                   total_categories_profit_data_format = (ArrayList<TotalCategoriesProfitModel>) results.values;
               }

              // Makes RecyclerView re-query getItemCount and rebind every visible row, which picks
              // up the new displayed list and the new serial numbers.
              notifyDataSetChanged();
            }
        };
    }

    /**
     * Holder with a field for every view in every report layout. Only the fields looked up by the
     * current report's initializer are set; the rest stay null. It is an inner class, so its
     * constructor reads the adapter's report_name directly.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder{
       TextView total_category_profit_series,profit_lose_contribution;
       TextView t_c_p_category_name_text;
       TextView t_c_p_sold_quantity_text;
       TextView t_c_p_revenue_text;
       TextView t_c_p_cost_text;
       TextView t_c_p_profit_text;
       TextView t_c_p_profit_contribution_text;
       TextView total_category_profit_quantity_sold;
       TextView total_category_profit_total_revenue;
       TextView total_category_profit_total_profit;
       TextView category_profit_trans_series, category_profit_trans_dt_text;
       TextView category_profit_trans_num_text;
       TextView category_profit_trans_transition_text;
       TextView category_profit_trans_quantity_text;
       TextView category_profit_trans_total_price_text;
       TextView category_profit_trans_cost_text;
       TextView category_profit_trans_profit_text;
       TextView category_profit_trans_profit_contribution_text;
       TextView category_causes_lose_total_quantity_sold;
       TextView category_causes_lose_total_revenue;
       TextView category_causes_lose_total_profit;
       TextView category_cause_losses_series;
       TextView category_cause_losses_category_name_text;
       TextView category_cause_losses_sold_quantity_text;
       TextView category_cause_losses_revenue_text;
       TextView category_cause_losses_cost_text;
       TextView category_cause_losses_profit_text;
       TextView category_cause_losses_lose_contribution_text;
       TextView category_deficiencies_end_report,category_deficiencies_series;
       TextView category_deficiencies_category_name_text,category_deficiencies_category_code_text,category_deficiencies_category_balance;
       TextView category_deficiencies_demand_limit,category_deficiencies_company_name,category_deficiencies_last_sale_dt;
       TextView category_about_to_expire_series;
       TextView category_name_text_about_expire,category_code_text_about_expire;
       TextView  first_period_about_expire,first_period_about_expire_text;
       TextView second_period_about_expire,second_period_about_expire_text;
       TextView third_period_about_expire ,third_period_about_expire_text;
       TextView fourth_period_about_expire;
       TextView category_about_expire_end_report;
       TextView expired_text_about_expire, fourh_period_about_expire_text;
       TextView category_profit_trans_total_price_bottom,category_profit_trans_total_cost_bottom;
       TextView category_profit_trans_total_profit_bottom;
       TextView store_inventory_series,store_inventory_category_name_text,store_inventory_code_text;
       TextView store_inventory_balance,store_inventory_unite,store_inventory_end_report;
       TextView store_trans_category_name_text;
       TextView store_trans_code_text;
       TextView store_trans_series;
       TextView store_trans_previous_balance;
       TextView store_trans_unite;
       TextView store_trans_income;
       TextView store_trans_outgoing;
       TextView store_trans_balance_end_period;
       TextView store_trans_end_report;
       TextView general_date_text;
       TextView general_trans_num_text;
       TextView general_trans_text;
       TextView general_quantity_text;
       TextView general_balance_text;
       TextView general_category_trans_series;
       TextView explainig_price_date_text;
       TextView explainig_price_trans_num_text;
       TextView explainig_price_trans_text;
       TextView explainig_price_quantity_text;
       TextView explainig_price_price_text;
       TextView explainig_price_total_price_text;
       TextView explainig_price_balance_text;
       TextView explianing_price_category_trans_series;
       TextView explainig_cost_date_text;
       TextView explianing_cost_category_trans_series;
       TextView explainig_cost_trans_num_text;
       TextView explainig_cost_trans_text;
       TextView explainig_cost_quantity_text;
       TextView explainig_cost_net_price_text;
       TextView explainig_cost_average_cost_text;
       TextView explainig_cost_total_cost_text;
       TextView explainig_cost_balance_text;
       TextView detailed_date_text;
       TextView detailed_trans_num_text;
       TextView detailed_trans_text;
       TextView detailed_quantity_text;
       TextView detailed_price_text;
       TextView detailed_total_price_text;
       TextView detailed_discount_amount_text;
       TextView detailed_bouns_amount_text;
       TextView detailed_bouns_quantity_text;
       TextView detailed_balance_text;
       TextView detailed_category_trans_series;
       /**
        * Row containers that onBindViewHolder passes to RecordBackground, one per report that uses
        * it.
        */
       LinearLayout total_category_profit_data;
       /**
        * Totals rows for the profit and loss reports. Binding shows them on the last row only and
        * hides them elsewhere.
        */
       LinearLayout total_category_profit_bottom;
       LinearLayout category_profit_trans_data;
       LinearLayout category_profit_trans_bottom;
       LinearLayout category_cause_losses_data;
       LinearLayout categories_deficiencies_data;
       LinearLayout category_about_expire_data;
       LinearLayout category_about_to_expire_layout;
       LinearLayout total_category_profit_layout;
       LinearLayout category_profit_trans_layout;
       LinearLayout category_causes_lose_bottom;
       LinearLayout category_cause_losses_layout;
       LinearLayout category_deficiencies_layout;
       LinearLayout store_inventory_layout;
       LinearLayout store_trans_layout;
       /**
        * Section containers of the shared category-transaction layout. onCreateViewHolder makes
        * one of them visible, depending on the key.
        */
       LinearLayout general_category_trans;
       LinearLayout explainig_price_category_trans;
       LinearLayout explainig_cost_category_trans;
       LinearLayout detailed_category_trans;
       /**
        * Totals rows of the four transaction sections. Binding shows them only on the last row
        * once data_loaded is set.
        */
       LinearLayout general_category_trans_bottom;
       LinearLayout general_category_trans_data;
       LinearLayout explaining_price_category_trans_data;
       LinearLayout explaining_cost_category_trans_data;
       LinearLayout detailed_category_trans_data;
       LinearLayout explaining_cost_category_trans_bottom;
       LinearLayout explaining_price_category_trans_bottom;
       LinearLayout detailed_category_trans_bottom;
       /**
        * Totals texts of the transaction sections: a summed quantity and a closing balance taken
        * from the last unfiltered item.
        */
       TextView general_category_trans_total_quantity;
       TextView general_category_trans_total_balance;
       TextView explaining_price_category_trans_total_quantity;
       TextView explaining_price_category_trans_total_balance;
       TextView explaining_cost_category_trans_total_quantity;
       TextView explaining_cost_category_trans_total_balance;
       TextView detailed_category_trans_total_balance;
       TextView detailed_category_trans_total_quantity;

        /**
         * Chooses the lookup routine from report_name. Because the lookups happen in the
         * constructor, the itemView passed in must already be the inflated layout for that key.
         * The temporary holder onCreateViewHolder builds on the parent runs the same lookups on
         * the parent.
         */
        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);
            // The case groups mirror those in onCreateViewHolder, so each layout gets the
            // initializer that knows its ids.
            switch (report_name){
                case "total_category_profit":
                    InitalizeTotalCategoryProfit();
                    break;
                case "category_profit_transaction":
                    InitalizeCategoryProfitTrans();
                    break;
                case "category_causes_lose":
                    InitalizeCategoryCauseLosses();
                    break;
                case "deficiencies_category":
                    InitializeCategoryDeficiencies();
                    break;
                case "categories_about_expire_within_year":
                case "categories_about_expire_within_four_month":
                case "categories_about_expire_within_month":
                case "categories_about_expire_within_eight_month":
                    InitalizeCategoriesAboutExpire();
                    break;
                case "store_inventory_with_great_unit":
                case "store_inventory_with_minor_unit":
                    InitalizeStoreInventory();
                    break;
                case "store_trans_with_minor_unit":
                case "store_trans_with_great_unit":
                    InitializeStoreTrans();
                    break;
                case "general_category_trans":
                case "explaining_price_category_trans":
                case "explaining_cost_category_trans":
                case "detailed_category_trans":
                    InitalizeCategoryTrans();
                    break;
            }
        }

        /**
         * Looks up the views of all four transaction sections at once. The four keys share one
         * layout, and binding reads only the section for its own key.
         */
        private void InitalizeCategoryTrans() {
            //Assign ids to its respected view from the xml layout.
            general_category_trans_data = itemView.findViewById(R.id.general_category_trans_data);
            explaining_price_category_trans_data = itemView.findViewById(R.id.explaining_price_category_trans_data);
            explaining_cost_category_trans_data = itemView.findViewById(R.id.explaining_cost_category_trans_data);
            detailed_category_trans_data = itemView.findViewById(R.id.detailed_category_trans_data);
            general_category_trans = itemView.findViewById(R.id.general_category_trans);
            general_category_trans_series = itemView.findViewById(R.id.general_category_trans_series);
            general_date_text = itemView.findViewById(R.id.general_date_text);
            general_trans_num_text = itemView.findViewById(R.id.general_trans_num_text);
            general_trans_text = itemView.findViewById(R.id.general_trans_text);
            general_quantity_text = itemView.findViewById(R.id.general_quantity_text);
            general_balance_text = itemView.findViewById(R.id.general_balance_text);
            general_category_trans_bottom = itemView.findViewById(R.id.general_category_trans_bottom);
            general_category_trans_total_quantity = itemView.findViewById(R.id.general_category_trans_total_quantity);
            general_category_trans_total_balance = itemView.findViewById(R.id.general_category_trans_total_balance);
            explainig_price_category_trans = itemView.findViewById(R.id.explainig_price_category_trans);
            explianing_price_category_trans_series = itemView.findViewById(R.id.explianing_price_category_trans_series);
            explainig_price_date_text = itemView.findViewById(R.id.explainig_price_date_text);
            explainig_price_trans_num_text = itemView.findViewById(R.id.explainig_price_trans_num_text);
            explainig_price_trans_text = itemView.findViewById(R.id.explainig_price_trans_text);
            explainig_price_quantity_text = itemView.findViewById(R.id.explainig_price_quantity_text);
            explainig_price_price_text = itemView.findViewById(R.id.explainig_price_price_text);
            explainig_price_total_price_text = itemView.findViewById(R.id.explainig_price_total_price_text);
            explainig_price_balance_text = itemView.findViewById(R.id.explainig_price_balance_text);
            explaining_price_category_trans_bottom = itemView.findViewById(R.id.explaining_price_category_trans_bottom);
            explaining_price_category_trans_total_quantity = itemView.findViewById(R.id.explaining_price_category_trans_total_quantity);
            explaining_price_category_trans_total_balance = itemView.findViewById(R.id.explaining_price_category_trans_total_balance);
            explainig_cost_category_trans = itemView.findViewById(R.id.explainig_cost_category_trans);
            explianing_cost_category_trans_series = itemView.findViewById(R.id.explianing_cost_category_trans_series);
            explainig_cost_date_text = itemView.findViewById(R.id.explainig_cost_date_text);
            explainig_cost_trans_num_text = itemView.findViewById(R.id.explainig_cost_trans_num_text);
            explainig_cost_trans_text = itemView.findViewById(R.id.explainig_cost_trans_text);
            explainig_cost_quantity_text = itemView.findViewById(R.id.explainig_cost_quantity_text);
            explainig_cost_net_price_text = itemView.findViewById(R.id.explainig_cost_net_price_text);
            explainig_cost_average_cost_text = itemView.findViewById(R.id.explainig_cost_average_cost_text);
            explainig_cost_total_cost_text = itemView.findViewById(R.id.explainig_cost_total_cost_text);
            explainig_cost_balance_text = itemView.findViewById(R.id.explainig_cost_balance_text);
            explaining_cost_category_trans_bottom = itemView.findViewById(R.id.explaining_cost_category_trans_bottom);
            explaining_cost_category_trans_total_quantity = itemView.findViewById(R.id.explaining_cost_category_trans_total_quantity);
            explaining_cost_category_trans_total_balance = itemView.findViewById(R.id.explaining_cost_category_trans_total_balance);
            detailed_category_trans = itemView.findViewById(R.id.detailed_category_trans);
            detailed_category_trans_series = itemView.findViewById(R.id.detailed_category_trans_series);
            detailed_date_text = itemView.findViewById(R.id.detailed_date_text);
            detailed_trans_num_text = itemView.findViewById(R.id.detailed_trans_num_text);
            detailed_trans_text = itemView.findViewById(R.id.detailed_trans_text);
            detailed_quantity_text = itemView.findViewById(R.id.detailed_quantity_text);
            detailed_price_text = itemView.findViewById(R.id.detailed_price_text);
            detailed_total_price_text = itemView.findViewById(R.id.detailed_total_price_text);
            detailed_discount_amount_text = itemView.findViewById(R.id.detailed_discount_amount_text);
            detailed_bouns_amount_text = itemView.findViewById(R.id.detailed_bouns_amount_text);
            detailed_bouns_quantity_text = itemView.findViewById(R.id.detailed_bouns_quantity_text);
            detailed_balance_text = itemView.findViewById(R.id.detailed_balance_text);
            detailed_category_trans_bottom = itemView.findViewById(R.id.detailed_category_trans_bottom);
            detailed_category_trans_total_quantity = itemView.findViewById(R.id.detailed_category_trans_total_quantity);
            detailed_category_trans_total_balance = itemView.findViewById(R.id.detailed_category_trans_total_balance);
        }

        /**
         * Store-transaction lookups, used by both the minor-unit and great-unit keys.
         */
        private void InitializeStoreTrans() {
            //Assign ids to its respected view from the xml layout.
            store_trans_layout = itemView.findViewById(R.id.store_trans_layout);
            store_trans_series = itemView.findViewById(R.id.store_trans_series);
            store_trans_code_text = itemView.findViewById(R.id.store_trans_code_text);
            store_trans_category_name_text = itemView.findViewById(R.id.store_trans_category_name_text);
            store_trans_previous_balance = itemView.findViewById(R.id.store_trans_previous_balance);
            store_trans_unite = itemView.findViewById(R.id.store_trans_unite);
            store_trans_income = itemView.findViewById(R.id.store_trans_income);
            store_trans_outgoing = itemView.findViewById(R.id.store_trans_outgoing);
            store_trans_balance_end_period = itemView.findViewById(R.id.store_trans_balance_end_period);
            store_trans_end_report = itemView.findViewById(R.id.store_trans_end_report);
        }

        /**
         * Store-inventory lookups, used by both unit variants.
         */
        private void InitalizeStoreInventory() {
            //Assign ids to its respected view from the xml layout.
            store_inventory_layout = itemView.findViewById(R.id.store_inventory_layout);
            store_inventory_series = itemView.findViewById(R.id.store_inventory_series);
            store_inventory_code_text = itemView.findViewById(R.id.store_inventory_code_text);
            store_inventory_category_name_text = itemView.findViewById(R.id.store_inventory_category_name_text);
            store_inventory_balance = itemView.findViewById(R.id.store_inventory_balance);
            store_inventory_unite = itemView.findViewById(R.id.store_inventory_unite);
            store_inventory_end_report = itemView.findViewById(R.id.store_inventory_end_report);
        }

        /**
         * Expiry lookups. The heading labels and the amount texts of all four periods are both
         * inside the row layout.
         */
        private void InitalizeCategoriesAboutExpire() {
            //Assign ids to its respected view from the xml layout.
            category_about_expire_data = itemView.findViewById(R.id.category_about_expire_data);
            category_about_to_expire_layout = itemView.findViewById(R.id.category_about_to_expire_layout);
            category_about_to_expire_series = itemView.findViewById(R.id.category_about_to_expire_series);
            category_code_text_about_expire = itemView.findViewById(R.id.category_code_text_about_expire);
            category_name_text_about_expire = itemView.findViewById(R.id.category_name_text_about_expire);
            first_period_about_expire = itemView.findViewById(R.id.first_period_about_expire);
            first_period_about_expire_text = itemView.findViewById(R.id.first_period_about_expire_text);
            second_period_about_expire = itemView.findViewById(R.id.second_period_about_expire);
            second_period_about_expire_text = itemView.findViewById(R.id.second_period_about_expire_text);
            third_period_about_expire = itemView.findViewById(R.id.third_period_about_expire);
            third_period_about_expire_text = itemView.findViewById(R.id.third_period_about_expire_text);
            fourth_period_about_expire = itemView.findViewById(R.id.fourth_period_about_expire);
            // The field name fourh_period_about_expire_text differs from its id,
            // fourth_period_about_expire_text. Binding writes the fourth amount through this
            // field.
            fourh_period_about_expire_text = itemView.findViewById(R.id.fourth_period_about_expire_text);
            category_about_expire_end_report = itemView.findViewById(R.id.category_about_expire_end_report);
            expired_text_about_expire = itemView.findViewById(R.id.expired_text_about_expire);
        }

        /**
         * Deficiencies lookups, including the end-of-report marker shown on the last row.
         */
        private void InitializeCategoryDeficiencies() {
            //Assign ids to its respected view from the xml layout.
            category_deficiencies_layout = itemView.findViewById(R.id.category_deficiencies_layout);
            category_deficiencies_series = itemView.findViewById(R.id.category_deficiencies_series);
            category_deficiencies_category_name_text = itemView.findViewById(R.id.category_deficiencies_category_name_text);
            category_deficiencies_category_code_text = itemView.findViewById(R.id.category_deficiencies_category_code_text);
            category_deficiencies_category_balance = itemView.findViewById(R.id.category_deficiencies_category_balance);
            category_deficiencies_demand_limit = itemView.findViewById(R.id.category_deficiencies_demand_limit);
            category_deficiencies_company_name = itemView.findViewById(R.id.category_deficiencies_company_name);
            category_deficiencies_last_sale_dt = itemView.findViewById(R.id.category_deficiencies_last_sale_dt);
            category_deficiencies_end_report = itemView.findViewById(R.id.category_deficiencies_end_report);
            categories_deficiencies_data = itemView.findViewById(R.id.categories_deficiencies_data);
        }

        /**
         * Cause-of-losses lookups, including the three totals fields of its bottom row.
         */
        private void InitalizeCategoryCauseLosses()
        {
            //Assign ids to its respected view from the xml layout.
            category_cause_losses_data = itemView.findViewById(R.id.category_cause_losses_data);
            category_cause_losses_layout = itemView.findViewById(R.id.category_cause_losses_layout);
            category_causes_lose_bottom = itemView.findViewById(R.id.category_causes_lose_bottom);
            category_cause_losses_series = itemView.findViewById(R.id.category_cause_losses_series);
            category_cause_losses_category_name_text = itemView.findViewById(R.id.category_cause_losses_category_name_text);
            category_cause_losses_sold_quantity_text = itemView.findViewById(R.id.category_cause_losses_sold_quantity_text);
            category_cause_losses_revenue_text = itemView.findViewById(R.id.category_cause_losses_revenue_text);
            category_cause_losses_cost_text = itemView.findViewById(R.id.category_cause_losses_cost_text);
            category_cause_losses_profit_text = itemView.findViewById(R.id.category_cause_losses_profit_text);
            category_cause_losses_lose_contribution_text = itemView.findViewById(R.id.category_cause_losses_lose_contribution_text);
            category_causes_lose_total_quantity_sold = itemView.findViewById(R.id.category_causes_lose_total_quantity_sold);
            category_causes_lose_total_revenue = itemView.findViewById(R.id.category_causes_lose_total_revenue);
            category_causes_lose_total_profit = itemView.findViewById(R.id.category_causes_lose_total_profit);
        }
        /**
         * Profit-transaction lookups, including the three bottom totals and the shared
         * contribution label.
         */
        private void InitalizeCategoryProfitTrans(){
            //Assign ids to its respected view from the xml layout.
            category_profit_trans_data = itemView.findViewById(R.id.category_profit_trans_data);
            category_profit_trans_layout = itemView.findViewById(R.id.category_profit_trans_layout);
            category_profit_trans_bottom = itemView.findViewById(R.id.category_profit_trans_bottom);
            category_profit_trans_series = itemView.findViewById(R.id.category_profit_trans_series);
            category_profit_trans_dt_text = itemView.findViewById(R.id.category_profit_trans_dt_text);
            category_profit_trans_num_text = itemView.findViewById(R.id.category_profit_trans_num_text);
            category_profit_trans_transition_text = itemView.findViewById(R.id.category_profit_trans_transition_text);
            category_profit_trans_quantity_text = itemView.findViewById(R.id.category_profit_trans_quantity_text);
            category_profit_trans_total_price_text = itemView.findViewById(R.id.category_profit_trans_total_price_text);
            category_profit_trans_cost_text = itemView.findViewById(R.id.category_profit_trans_cost_text);
            category_profit_trans_profit_text = itemView.findViewById(R.id.category_profit_trans_profit_text);
            category_profit_trans_profit_contribution_text = itemView.findViewById(R.id.category_profit_trans_profit_contribution_text);
            category_profit_trans_total_price_bottom = itemView.findViewById(R.id.category_profit_trans_total_price_bottom);
            category_profit_trans_total_cost_bottom = itemView.findViewById(R.id.category_profit_trans_total_cost_bottom);
            category_profit_trans_total_profit_bottom = itemView.findViewById(R.id.category_profit_trans_total_profit_bottom);
            // The total-profit initializer looks up the same id, so profit_lose_contribution
            // always refers to the view in whichever layout the current report inflated.
            profit_lose_contribution = itemView.findViewById(R.id.profit_lose_contribution);
        }
        /**
         * Total-category-profit lookups, including the three bottom totals and the contribution
         * label that binding switches by profit sign.
         */
        private void InitalizeTotalCategoryProfit(){
            //Assign ids to its respected view from the xml layout.
            total_category_profit_data = itemView.findViewById(R.id.total_category_profit_data);
            total_category_profit_layout = itemView.findViewById(R.id.total_category_profit_layout);
            total_category_profit_bottom = itemView.findViewById(R.id.total_category_profit_bottom);
            total_category_profit_series = itemView.findViewById(R.id.total_category_profit_series);
            t_c_p_category_name_text = itemView.findViewById(R.id.t_c_p_category_name_text);
            t_c_p_sold_quantity_text = itemView.findViewById(R.id.t_c_p_sold_quantity_text);
            t_c_p_revenue_text = itemView.findViewById(R.id.t_c_p_revenue_text);
            t_c_p_cost_text = itemView.findViewById(R.id.t_c_p_cost_text);
            t_c_p_profit_text = itemView.findViewById(R.id.t_c_p_profit_text);
            t_c_p_profit_contribution_text = itemView.findViewById(R.id.t_c_p_profit_contribution_text);
            total_category_profit_quantity_sold = itemView.findViewById(R.id.total_category_profit_quantity_sold);
            total_category_profit_total_revenue = itemView.findViewById(R.id.total_category_profit_total_revenue);
            total_category_profit_total_profit = itemView.findViewById(R.id.total_category_profit_total_profit);
            profit_lose_contribution = itemView.findViewById(R.id.profit_lose_contribution);
        }
    }

}
