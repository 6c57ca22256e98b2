/*
 * Binds one of several customer and supplier report lists to a RecyclerView. The report_name
 * string chooses the list, the row layout, the views the holder looks up and how each row is
 * filled. Each constructor stores report_name, the context and one list, and the other lists stay
 * null, so every method switches on report_name before it touches data. onCreateViewHolder
 * inflates the row layout, and the holder constructor runs the matching find-views routine.
 * onBindViewHolder fills the row, and on the last row, once the static
 * CustSuppActualReport.data_loaded flag is set, it shows a footer whose totals are summed over the
 * whole list.
 */
package com.dorrora.dorrora_one.adapters.reportadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.CustSuppActualReport;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * An instance serves a single report for its whole life, because report_name is set once by the
 * constructor. onCreateViewHolder, onBindViewHolder, getItemCount and the inner holder's
 * constructor all read it, so when a report name is added or renamed all four switches must get
 * the same case strings, or a row can be inflated with one layout and bound with the views of
 * another.
 */
public class CustSuppReportsAdapter extends RecyclerView.Adapter<CustSuppReportsAdapter.Dorrora_Holder>{
    /**
     * Selects the branch in every switch. "supp_balance" and "consignment_vendors_balance" share
     * the supplier list and layout. Each transaction report has a _supp_ and a _cust_ spelling
     * that lead to the same branch.
     */
    String report_name;
    /**
     * Used to inflate the row layouts and to read the profit and loss label strings while binding.
     */
    Context context;
    /**
     * Only the list passed to the constructor gets a value, and the other seven stay null. Any
     * code path that reads a list belonging to a different report name would throw
     * NullPointerException.
     */
    ArrayList<SuppBalanceModel> supp_balance_data;
    ArrayList<CustBalanceModel> cust_balance_data;
    ArrayList<CustomerProfitTransModel> cust_profit_trans_data;
    ArrayList<TotalCustomersProfitModel> total_custs_profit_data;
    ArrayList<CustomersCauseLossesModel> customers_cause_losses_data;
    ArrayList<LateInstallmentsModel> late_installment_data;
    ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data;
    /**
     * Shared by all six transaction report names: explaining currency, explaining enrollment and
     * general, each in a supplier and a customer form.
     */
    ArrayList<CustSuppTransModel> cust_supp_trans_data;
    /**
     * Holds the last value computed by getItemCount. It starts at zero, so a report_name that
     * matches no case returns zero on the first call and the previous count on later calls.
     */
    int array_size;
    /**
     * Set to true by onCreateViewHolder when it creates a row for the customer or supplier balance
     * report.
     */
    boolean supp_balance,cust_balance;
    /**
     * Running sums for the footers. They are fields, not locals, and each is added to across the
     * whole list when the last row binds, then set back to zero. Without that reset, a second bind
     * of the last row, for example after scrolling away and back, would add the list again and
     * show double the total.
     */
    double total_supp_balance,total_cust_balance,total_customers_profit_quantity_sold,total_customers_profit_total_revenue,total_customers_profit_total_profit;
    double customer_cause_lose_total_quantity_sold,customers_cause_lose_total_revenue,customers_cause_lose_total_profit;

    /**
     * Footer sums for the two installment reports. Installment counts are summed as doubles and
     * printed through DecimalFormat, so a whole count such as 7 still shows as "7".
     */
    double late_installment_total_insta_number,late_installment_total_insta_value;
    double total_installment_total_installment_value,total_installment_total_installment_number;
    double cust_profit_trans_total_price,cust_profit_trans_total_cost,cust_profit_trans_total_profit;
    /**
     * Debit and credit sums for the transaction footers. The footer balance of the explaining
     * currency and general reports is not summed here but is copied from the last row's own
     * balance.
     */
    double explaining_currency_cust_supp_trans_total_debit,explaining_currency_cust_supp_trans_total_credit;
    double explaining_enrollment_cust_supp_trans_total_debit_value,explaining_enrollment_cust_supp_trans_total_credit_value;
    double general_cust_supp_trans_total_debit,general_cust_supp_trans_total_credit,general_cust_supp_trans_total_balance;

    /** Recycler view constructor for suppliers balance report **/
    public CustSuppReportsAdapter(String report_name, Context context, ArrayList<SuppBalanceModel> supp_balance_data) {
        // The parameter orders differ between constructors because every ArrayList<...> parameter
        // erases to plain ArrayList. Two constructors with the same raw order, such as (String,
        // Context, ArrayList), would have the same erasure and could not both be declared, so each
        // report gets its own order.
        this.report_name=report_name;
        this.context=context;
        this.supp_balance_data=supp_balance_data;
    }

    /** Recycler view constructor for customer balance report **/
    public CustSuppReportsAdapter(Context context, String report_name, ArrayList<CustBalanceModel> cust_balance_data) {
        // Same three parameter types as the supplier balance constructor. Only the order of
        // Context and String tells the two apart, so swapping the arguments at a call site picks
        // the other report's constructor.
        this.report_name=report_name;
        this.context=context;
        this.cust_balance_data=cust_balance_data;
    }

    /** Recycler view constructor for customer profit transaction report **/
    public CustSuppReportsAdapter(String report_name, ArrayList<CustomerProfitTransModel> cust_profit_trans_data, Context context) {
        // The list sits in the middle position, which gives this constructor the raw order
        // (String, ArrayList, Context) that no other constructor uses.
        this.report_name=report_name;
        this.context=context;
        this.cust_profit_trans_data=cust_profit_trans_data;
    }

    /** Recycler view constructor for total customers profit report **/
    public CustSuppReportsAdapter(ArrayList<TotalCustomersProfitModel> total_custs_profit_data, String report_name, Context context) {
        // Uses the raw order (ArrayList, String, Context), which is distinct from the
        // customers-that-cause-losses constructor only because String comes before Context.
        this.report_name=report_name;
        this.context=context;
        this.total_custs_profit_data=total_custs_profit_data;
    }

    /** Recycler view constructor for customers that cause losses report **/
    public CustSuppReportsAdapter(ArrayList<CustomersCauseLossesModel> customers_cause_losses_data, Context context, String report_name) {
        // Has the raw order (ArrayList, Context, String). The two constructors below would have
        // the same order without their extra int parameter.
        this.report_name=report_name;
        this.context=context;
        this.customers_cause_losses_data=customers_cause_losses_data;
    }

    /** Recycler view constructor for all late customers installments report **/
    public CustSuppReportsAdapter(Context context, ArrayList<LateInstallmentsModel> late_installments_data, String report_name) {
        this.report_name=report_name;
        this.context=context;
        this.late_installment_data=late_installments_data;
    }

    /** Recycler view constructor for total receivable installments report **/
    public CustSuppReportsAdapter(ArrayList<TotalPayableInstallmentsModel> total_payable_installments_data, Context context,String report_name,int x) {
        // The int parameter is not stored. It makes this signature differ from (ArrayList,
        // Context, String) of the customers-that-cause-losses constructor, which would otherwise
        // have the same erasure and fail to compile.
        this.report_name=report_name;
        this.context=context;
        this.total_payable_installments_data=total_payable_installments_data;
    }

    /** Recycler view constructor for customers and suppliers transactions reports **/
    public CustSuppReportsAdapter(int x, ArrayList<CustSuppTransModel> cust_supp_trans_data, Context context,String report_name) {
        // As with the installments constructor, the leading int keeps this signature apart from
        // the other ArrayList, Context and String constructors. Its value is not read.
        this.report_name=report_name;
        this.context=context;
        this.cust_supp_trans_data=cust_supp_trans_data;
    }

    @NonNull
    @Override
    public CustSuppReportsAdapter.Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every case below replaces this holder with one built on the inflated row view. This
        // first holder is what the method returns only when report_name matches none of the cases.
        Dorrora_Holder holder=new Dorrora_Holder(parent);

        // The layout chosen here has to contain the ids that Dorrora_Holder looks up for the same
        // report_name. The holder picks its ids from report_name, not from the layout, so a
        // mismatch leaves its fields null and the bind then fails.
        switch (report_name){
            case "cust_balance":
                cust_balance=true;
                // attachToRoot is false because RecyclerView attaches the row view itself. parent
                // is still passed so that the row layout's own width and height parameters are
                // resolved against the list.
                View view2 = LayoutInflater.from(context).inflate(R.layout.cust_balance_adapter,parent,false);
                holder=new Dorrora_Holder(view2);
                break;

            // Both supplier-style names use the supplier balance layout, and in the holder they
            // use the supplier view ids.
            case "supp_balance":case "consignment_vendors_balance":
                supp_balance=true;
                View view = LayoutInflater.from(context).inflate(R.layout.supp_balance_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                break;

            case "cust_profit_trans":
                View view3 = LayoutInflater.from(context).inflate(R.layout.new_cust_profit_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view3);
                break;

            case "total_custs_profits":
                View view4 = LayoutInflater.from(context).inflate(R.layout.total_custs_profit_adapter,parent,false);
                holder=new Dorrora_Holder(view4);
                break;

            case "cust_cause_loses":
                View view5 = LayoutInflater.from(context).inflate(R.layout.customers_cause_lose_adapter,parent,false);
                holder=new Dorrora_Holder(view5);
                break;

            case "late_installments":
                View view6 = LayoutInflater.from(context).inflate(R.layout.late_installments_adapter,parent,false);
                holder=new Dorrora_Holder(view6);
                break;

            // This report name maps to the total_payable_installments layout and list. The report
            // name and the model are worded differently but belong to the same branch in every
            // switch.
            case "total_receivable_installments":
                View view7 = LayoutInflater.from(context).inflate(R.layout.total_payable_installments_adapter,parent,false);
                holder=new Dorrora_Holder(view7);
                break;

            // Both explaining currency report names, supplier and customer, share one layout.
            case "explaining_currency_supp_trans":case "explaining_currency_cust_trans":
                View view8 = LayoutInflater.from(context).inflate(R.layout.explaining_currency_cust_supp_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view8);
                break;

            // Both explaining enrollment report names share the layout that holds a header, a data
            // part and a footer.
            case "explaining_enrollment_cust_trans":case "explaining_enrollment_supp_trans":
                View view9 = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_cust_supp_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view9);
                break;

            // Both general transaction report names share one layout.
            case "general_supp_trans":case "general_cust_trans":
                View view10 = LayoutInflater.from(context).inflate(R.layout.general_cust_supp_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view10);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustSuppReportsAdapter.Dorrora_Holder holder, int position) {
        // Each branch writes a 1-based serial number and formats numbers with
        // DecimalFormat("#.##"), which keeps at most two decimals and drops trailing zeros: 12.0
        // shows as "12" and 3.456 as "3.46". Most amount columns show negative values as their
        // absolute value inside square brackets. On the last position a footer LinearLayout
        // carries the report totals.
        switch (report_name){
            case "cust_balance":
                // The footer belongs only to the last position. An empty list returns zero from
                // getItemCount, so no bind happens and this comparison is never reached with
                // size()-1 equal to -1.
                if (position==cust_balance_data.size()-1){
                    // The static flag from CustSuppActualReport gates the totals. If the last row
                    // binds before the flag is set, this branch neither shows nor hides the footer
                    // and writes no total, so the totals appear once that row is bound again after
                    // loading.
                    if (CustSuppActualReport.data_loaded){
                        holder.cust_balance_bottom.setVisibility(View.VISIBLE);
                        // Sums every row's balance, not only the rows on screen. For example,
                        // balances 150.5 and -200.25 give -49.75, which the check below prints as
                        // " [ 49.75  ] ".
                        for (int j = 0; j< cust_balance_data.size(); j++){
                            total_cust_balance +=cust_balance_data.get(j).getBalance();
                        }

                        // The bracket form depends on the sign of the summed total. A total of
                        // exactly zero takes the else branch and prints "0".
                        if (total_cust_balance <0){
                            holder.total_balance_cust_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_cust_balance))+"  ] ");
                        }
                        else {
                            holder.total_balance_cust_balance.setText(new DecimalFormat("#.##").format(total_cust_balance));
                        }

                        // Reset so that the next bind of the last row sums from zero again instead
                        // of adding to this total.
                        total_cust_balance=0;
                    }
                }
                else {
                    // A recycled holder may still carry a visible footer from an earlier last row,
                    // so every other position hides it explicitly.
                    holder.cust_balance_bottom.setVisibility(View.GONE);
                }

                // The serial number is position plus one, so the first row shows 1.
                final int y=position+1;
                holder.cust_balance_series.setText(new DecimalFormat("#.##").format(y));

                // A negative row balance is shown as its bracketed absolute value: -75.5 becomes "
                // [  75.5  ]  ", with wider spacing than the footer form.
                if (cust_balance_data.get(position).getBalance()<0){
                    holder.balance_cust_balance.setText("  [  "+ new DecimalFormat("#.##").format(Math.abs(cust_balance_data.get(position).getBalance()))+"  ]  ");
                }else {
                    holder.balance_cust_balance.setText(new DecimalFormat("#.##").format(cust_balance_data.get(position).getBalance()));
                }

                holder.cust_name_cust_balance.setText(cust_balance_data.get(position).getCust_name());
                holder.cust_code_cust_balance.setText(cust_balance_data.get(position).getCust_code());
                holder.currency_cust_balance.setText(cust_balance_data.get(position).getCurrency());
                // getLastdeal() must return a non-null string of at least ten characters, because
                // substring(0,10) throws otherwise. Only those first ten characters, trimmed, are
                // shown.
                holder.last_deal_cust_balance.setText(cust_balance_data.get(position).getLastdeal().substring(0,10).trim());
                // The period is formatted like the amounts, so a fractional value keeps up to two
                // decimals and a whole one shows none.
                holder.duration_of_days_cust_balance.setText(new DecimalFormat("#.##").format(cust_balance_data.get(position).getDifferent_period()));
                break;

            case "supp_balance":case "consignment_vendors_balance":
                // use this setText method if loading data are finished.
                if (position==supp_balance_data.size()-1) {
                    if (CustSuppActualReport.data_loaded){
                        holder.supp_balance_bottom.setVisibility(View.VISIBLE);

                        // Totals the supplier balances over the full list. For example, 40 and
                        // 60.126 give 100.126, which prints as "100.13".
                        for (int j = 0; j< supp_balance_data.size(); j++){
                            total_supp_balance +=supp_balance_data.get(j).getBalance();
                        }

                        if (total_supp_balance <0){
                            holder.total_balance_supp_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_supp_balance))+"  ] ");
                        }
                        else {
                            holder.total_balance_supp_balance.setText(new DecimalFormat("#.##").format(total_supp_balance));
                        }

                        // Cleared inside the data_loaded check, which is also the only place where
                        // it is added to.
                        total_supp_balance=0;
                    }
                }
                else{
                    // Hidden on every position other than the last, for the same recycling reason
                    // as the customer balance footer.
                    holder.supp_balance_bottom.setVisibility(View.GONE);
                }

                final int z=position+1;
                // The pattern has no grouping separator, so a large serial number prints as plain
                // digits: position 1233 shows 1234.
                holder.supp_balance_series.setText(new DecimalFormat("#.##").format(z));
                holder.supp_code_supp_balance.setText(supp_balance_data.get(position).getSupp_code());
                holder.supp_name_supp_balance.setText(supp_balance_data.get(position).getSupp_name());

                if (supp_balance_data.get(position).getBalance()<0){
                    holder.balance_supp_balance.setText("  [  "+ new DecimalFormat("#.##").format(Math.abs(supp_balance_data.get(position).getBalance()))+"  ]  ");
                }else {
                    holder.balance_supp_balance.setText(new DecimalFormat("#.##").format(supp_balance_data.get(position).getBalance()));
                }

                holder.currency_supp_balance.setText(supp_balance_data.get(position).getCurrency());
                // Same precondition as the customer branch: the last deal string needs at least
                // ten characters.
                holder.last_deal_supp_balance.setText(supp_balance_data.get(position).getLastdeal().substring(0,10).trim());
                holder.duration_of_days_supp_balance.setText(new DecimalFormat("#.##").format(supp_balance_data.get(position).getDifferent_period()));
                break;

            // Unlike the balance branches, this branch fills the row before it handles the footer.
            // The two parts write different views, so the order does not change the output.
            case "cust_profit_trans":
                final int a=position+1;
                holder.cust_profit_trans_series.setText(new DecimalFormat("#.##").format(a));
                // The dealing date string must have at least ten characters, because only that
                // prefix is kept.
                holder.cust_profit_trans_date_text.setText(cust_profit_trans_data.get(position).getDealing_date().substring(0,10).trim());
                holder.cust_profit_trans_trans_num_text.setText(cust_profit_trans_data.get(position).getDealing_num());

                holder.cust_profit_trans_dealing_text.setText(cust_profit_trans_data.get(position).getDealing_name());

                // Quantity follows the bracket rule: -3 shows as " [ 3 ] ".
                if (cust_profit_trans_data.get(position).getQunatity()<0){
                    holder.cust_profit_trans_quantity_sold.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_profit_trans_data.get(position).getQunatity()))+" ] ");
                }
                else {
                    holder.cust_profit_trans_quantity_sold.setText(new DecimalFormat("#.##").format(cust_profit_trans_data.get(position).getQunatity()));
                }

                // Price and total price skip the sign check, so a negative value here keeps its
                // minus sign instead of brackets.
                holder.cust_profit_trans_price_text.setText(new DecimalFormat("#.##").format(cust_profit_trans_data.get(position).getDealing_price()));
                holder.cust_profit_trans_total_price_text.setText(new DecimalFormat("#.##").format(cust_profit_trans_data.get(position).getTotal_price()));

                if (cust_profit_trans_data.get(position).getItem_cost()<0){
                    holder.cust_profit_trans_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_profit_trans_data.get(position).getItem_cost()))+" ] ");
                }
                else {
                    holder.cust_profit_trans_cost_text.setText(new DecimalFormat("#.##").format(cust_profit_trans_data.get(position).getItem_cost()));
                }

                if (cust_profit_trans_data.get(position).getProfit()<0){
                    holder.cust_profit_trans_profit_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_profit_trans_data.get(position).getProfit()))+" ] ");
                    // The label follows the sign of each row's profit, so a recycled row gets the
                    // right one. profit_lose_contribution is looked up in this layout and in the
                    // total customers profit layout.
                    holder.profit_lose_contribution.setText(context.getString(R.string.lose_contribution));
                }
                else {
                    holder.profit_lose_contribution.setText(context.getString(R.string.profit_contribution));
                    holder.cust_profit_trans_profit_text.setText(new DecimalFormat("#.##").format(cust_profit_trans_data.get(position).getProfit()));
                }

                // The contribution value is printed unchanged apart from rounding, with " % "
                // appended: 33.333 shows as "33.33 % ".
                holder.cust_profit_trans_profit_contribution.setText(new DecimalFormat("#.##").format(cust_profit_trans_data.get(position).getProfit_lose_contribution())+" % ");

                // use this setText method if loading data are finished.
                if (position==cust_profit_trans_data.size()-1) {
                    if (CustSuppActualReport.data_loaded){
                        holder.cust_profit_trans_bottom.setVisibility(View.VISIBLE);

                        // Sums total price, item cost and profit over all rows in one pass. For
                        // example, profits 30 and -50 give -20, printed as " [ 20 ] ". The price
                        // total is printed below without a sign check.
                        for (int j = 0; j< cust_profit_trans_data.size(); j++){
                            cust_profit_trans_total_price +=cust_profit_trans_data.get(j).getTotal_price();
                            cust_profit_trans_total_cost +=cust_profit_trans_data.get(j).getItem_cost();
                            cust_profit_trans_total_profit +=cust_profit_trans_data.get(j).getProfit();
                        }

                        holder.cust_profit_trans_total_price_bottom.setText(new DecimalFormat("#.##").format(cust_profit_trans_total_price));

                        if (cust_profit_trans_total_cost<0){
                            holder.cust_profit_trans_total_cost_bottom.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_profit_trans_total_cost))+" ] ");
                        }
                        else {
                            holder.cust_profit_trans_total_cost_bottom.setText(new DecimalFormat("#.##").format(cust_profit_trans_total_cost));
                        }

                        if (cust_profit_trans_total_profit<0){
                            holder.cust_profit_trans_total_profit_bottom.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_profit_trans_total_profit))+" ] ");
                        }
                        else {
                            holder.cust_profit_trans_total_profit_bottom.setText(new DecimalFormat("#.##").format(cust_profit_trans_total_profit));
                        }
                    }
                    // These resets sit outside the data_loaded check, so they also run when the
                    // last row binds during loading. The sums are zero then anyway, since they are
                    // only added to inside that check.
                    cust_profit_trans_total_price=0;
                    cust_profit_trans_total_cost=0;
                    cust_profit_trans_total_profit=0;
                }
                else{
                    // Hides the footer on recycled holders that now show a row other than the
                    // last.
                    holder.cust_profit_trans_bottom.setVisibility(View.GONE);
                }
                break;

            // Per-customer rows with quantity sold, revenue taken from sale cash, cost, profit,
            // dealing count and contribution. Each quantity and money column uses the bracket
            // rule.
            case "total_custs_profits":
                final int c=position+1;
                holder.total_customers_profit_series.setText(new DecimalFormat("#.##").format(c));
                holder.t_cust_p_client_name_text.setText(total_custs_profit_data.get(position).getCust_name());

                if (total_custs_profit_data.get(position).getQunatity_sold()<0){
                    holder.t_cust_p_sold_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_custs_profit_data.get(position).getQunatity_sold()))+" ] ");
                }
                else {
                    holder.t_cust_p_sold_quantity_text.setText(new DecimalFormat("#.##").format(total_custs_profit_data.get(position).getQunatity_sold()));
                }

                if (total_custs_profit_data.get(position).getSale_cash()<0){
                    holder.t_cust_p_revenue_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_custs_profit_data.get(position).getSale_cash()))+" ] ");
                }
                else {
                    holder.t_cust_p_revenue_text.setText(new DecimalFormat("#.##").format(total_custs_profit_data.get(position).getSale_cash()));
                }

                if (total_custs_profit_data.get(position).getCost()<0){
                    holder.t_cust_p_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_custs_profit_data.get(position).getCost()))+" ] ");
                }
                else {
                    holder.t_cust_p_cost_text.setText(new DecimalFormat("#.##").format(total_custs_profit_data.get(position).getCost()));
                }

                if (total_custs_profit_data.get(position).getProfit()<0){
                    holder.t_cust_p_profit_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_custs_profit_data.get(position).getProfit()))+" ] ");
                    // As in cust_profit_trans, this label follows the sign of the row's profit.
                    holder.profit_lose_contribution.setText(context.getString(R.string.lose_contribution));
                }
                else {
                    holder.profit_lose_contribution.setText(context.getString(R.string.profit_contribution));
                    holder.t_cust_p_profit_text.setText(new DecimalFormat("#.##").format(total_custs_profit_data.get(position).getProfit()));
                }
                // The dealing count uses the same pattern, so a whole count prints without
                // decimals.
                holder.t_cust_p_dealing_time_text.setText(new DecimalFormat("#.##").format(total_custs_profit_data.get(position).getDealing_count()));
                holder.t_cust_p_profit_lose_contribution_text.setText(new DecimalFormat("#.##").format(total_custs_profit_data.get(position).getProfit_lose_contribution())+" % ");

                // use this setText method if loading data are finished.
                if (total_custs_profit_data.size()-1==position){
                    if (CustSuppActualReport.data_loaded){
                        holder.total_custs_profit_bottom.setVisibility(View.VISIBLE);

                        // For example, two rows with revenue 100 and -20 give 80, and quantities 5
                        // and -7 give -2, printed as " [ 2 ] ".
                        for (int j = 0; j< total_custs_profit_data.size(); j++){
                            total_customers_profit_quantity_sold +=total_custs_profit_data.get(j).getQunatity_sold();
                            total_customers_profit_total_revenue +=total_custs_profit_data.get(j).getSale_cash();
                            total_customers_profit_total_profit +=total_custs_profit_data.get(j).getProfit();
                        }

                        if (total_customers_profit_quantity_sold <0){
                            holder.total_custs_profit_quantity_sold.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_customers_profit_quantity_sold))+" ] ");
                        }else {
                            holder.total_custs_profit_quantity_sold.setText(new DecimalFormat("#.##").format(total_customers_profit_quantity_sold));
                        }

                        if (total_customers_profit_total_revenue <0){
                            holder.total_custs_profit_total_revenue.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_customers_profit_total_revenue))+" ] ");
                        }else {
                            holder.total_custs_profit_total_revenue.setText(new DecimalFormat("#.##").format(total_customers_profit_total_revenue));
                        }

                        if (total_customers_profit_total_profit <0){
                            holder.total_custs_profit_total_profit.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(total_customers_profit_total_profit))+" ] ");
                        }else {
                            holder.total_custs_profit_total_profit.setText(new DecimalFormat("#.##").format(total_customers_profit_total_profit));
                        }

                        // Cleared inside the data_loaded check, after the three footer texts have
                        // been set.
                        total_customers_profit_quantity_sold=0;
                        total_customers_profit_total_revenue=0;
                        total_customers_profit_total_profit=0;
                    }
                }
                else{
                    // Non-last rows hide the footer that a recycled holder might still show.
                    holder.total_custs_profit_bottom.setVisibility(View.GONE);
                }
                break;

            // Same columns as the total customers profit branch but with its own views, and
            // without switching the profit or loss label.
            case "cust_cause_loses":
                final int g=position+1;
                holder.customers_cause_loses_series.setText(new DecimalFormat("#.##").format(g));
                holder.c_c_l_client_name_text.setText(customers_cause_losses_data.get(position).getCust_name());

                if (customers_cause_losses_data.get(position).getQunatity_sold()<0){
                    holder.c_c_l_sold_quantity_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(customers_cause_losses_data.get(position).getQunatity_sold()))+" ] ");
                }
                else {
                    holder.c_c_l_sold_quantity_text.setText(new DecimalFormat("#.##").format(customers_cause_losses_data.get(position).getQunatity_sold()));
                }

                if (customers_cause_losses_data.get(position).getSale_cash()<0){
                    holder.c_c_l_revenue_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(customers_cause_losses_data.get(position).getSale_cash()))+" ] ");
                }
                else {
                    holder.c_c_l_revenue_text.setText(new DecimalFormat("#.##").format(customers_cause_losses_data.get(position).getSale_cash()));
                }

                if (customers_cause_losses_data.get(position).getCost()<0){
                    holder.c_c_l_cost_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(customers_cause_losses_data.get(position).getCost()))+" ] ");
                }
                else {
                    holder.c_c_l_cost_text.setText(new DecimalFormat("#.##").format(customers_cause_losses_data.get(position).getCost()));
                }

                if (customers_cause_losses_data.get(position).getProfit()<0){
                    holder.c_c_l_profit_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(customers_cause_losses_data.get(position).getProfit()))+" ] ");
                }
                else {
                    holder.c_c_l_profit_text.setText(new DecimalFormat("#.##").format(customers_cause_losses_data.get(position).getProfit()));
                }
                holder.c_c_l_dealing_time_text.setText(new DecimalFormat("#.##").format(customers_cause_losses_data.get(position).getDealing_count()));
                // The contribution gets " % " appended after rounding, as in the other profit
                // branches.
                holder.c_c_l_lose_contribution_text.setText(new DecimalFormat("#.##").format(customers_cause_losses_data.get(position).getProfit_lose_contribution())+" % ");


                // use this setText method if loading data are finished.
                if (customers_cause_losses_data.size()-1==position){
                    if (CustSuppActualReport.data_loaded){
                        holder.c_c_l_bottom.setVisibility(View.VISIBLE);

                        // Sums quantity, revenue and profit over the whole list. Cost again has no
                        // footer total.
                        for (int j = 0; j< customers_cause_losses_data.size(); j++){
                            customer_cause_lose_total_quantity_sold +=customers_cause_losses_data.get(j).getQunatity_sold();
                            customers_cause_lose_total_revenue +=customers_cause_losses_data.get(j).getSale_cash();
                            customers_cause_lose_total_profit +=customers_cause_losses_data.get(j).getProfit();
                        }

                        if (customer_cause_lose_total_quantity_sold <0){
                            holder.c_c_l_quantity_sold.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(customer_cause_lose_total_quantity_sold))+" ] ");
                        }else {
                            holder.c_c_l_quantity_sold.setText(new DecimalFormat("#.##").format(customer_cause_lose_total_quantity_sold));
                        }

                        if (customers_cause_lose_total_revenue <0){
                            holder.c_c_l_total_revenue.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(customers_cause_lose_total_revenue))+" ] ");
                        }else {
                            holder.c_c_l_total_revenue.setText(new DecimalFormat("#.##").format(customers_cause_lose_total_revenue));
                        }

                        if (customers_cause_lose_total_profit <0){
                            holder.c_c_l_total_profit.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(customers_cause_lose_total_profit))+" ] ");
                        }else {
                            holder.c_c_l_total_profit.setText(new DecimalFormat("#.##").format(customers_cause_lose_total_profit));
                        }

                        // Reset inside the data_loaded check so that the next bind of the last row
                        // starts from zero.
                        customer_cause_lose_total_quantity_sold=0;
                        customers_cause_lose_total_revenue=0;
                        customers_cause_lose_total_profit=0;
                    }
                }
                else{
                    // Keeps the footer off every row but the last when holders are reused.
                    holder.c_c_l_bottom.setVisibility(View.GONE);
                }

                break;

            // Per-customer late installment count and value, with first and last payment dates.
            case"late_installments":
                final int k=position+1;
                holder.late_installment_series.setText(new DecimalFormat("#.##").format(k));
                holder.late_installments_cust_name.setText(late_installment_data.get(position).getCust_name());
                holder.late_insta_insta_number.setText(new DecimalFormat("#.##").format(late_installment_data.get(position).getInstallments_num()));
                holder.late_insta_insta_value.setText(new DecimalFormat("#.##").format(late_installment_data.get(position).getInstallments_value()));

                // Both the min and max date strings must have at least ten characters, because
                // only the first ten are kept after trimming.
                holder.late_insta_first_payment.setText(late_installment_data.get(position).getMin_dt().substring(0,10).trim());
                holder.late_insta_last_payment.setText(late_installment_data.get(position).getMax_dt().substring(0,10).trim());

                // use this setText method if loading data are finished.
                if (position== late_installment_data.size()-1){
                    // Unlike most branches, the footer is made visible before the data_loaded
                    // check. While the flag is false, the two total views keep whatever text they
                    // already had.
                    holder.late_installment_bottom.setVisibility(View.VISIBLE);

                    if (CustSuppActualReport.data_loaded){
                        // Adds counts and values across all rows. For example, counts 2 and 3 with
                        // values 100 and 250.5 give 5 and 350.5.
                        for (int j = 0; j< late_installment_data.size(); j++){
                            late_installment_total_insta_number +=late_installment_data.get(j).getInstallments_num();
                            late_installment_total_insta_value +=late_installment_data.get(j).getInstallments_value();
                        }

                        holder.late_insta_total_insta_number.setText(new DecimalFormat("#.##").format(late_installment_total_insta_number));
                        holder.late_insta_total_insta_value.setText(new DecimalFormat("#.##").format(late_installment_total_insta_value));

                        // Cleared inside the data_loaded check, the only place these sums grow.
                        late_installment_total_insta_number =0;
                        late_installment_total_insta_value =0;
                    }
                }
                else{
                    holder.late_installment_bottom.setVisibility(View.GONE);
                }

                break;

            // Same row and footer shape as late installments, read from the total payable
            // installments list. Here the footer is made visible only inside the data_loaded
            // check.
            case "total_receivable_installments":
                final int b=position+1;
                holder.total_installment_series.setText(new DecimalFormat("#.##").format(b));
                holder.total_installment_cust_name.setText(total_payable_installments_data.get(position).getCust_name());
                holder.total_installment_insta_number.setText(new DecimalFormat("#.##").format(total_payable_installments_data.get(position).getInstallments_num()));
                holder.total_installment_insta_value.setText(new DecimalFormat("#.##").format(total_payable_installments_data.get(position).getInstallments_value()));

                // Same ten-character precondition as the late installment dates.
                holder.total_installment_first_payment.setText(total_payable_installments_data.get(position).getMin_dt().substring(0,10).trim());
                holder.total_installment_last_payment.setText(total_payable_installments_data.get(position).getMax_dt().substring(0,10).trim());

                // use this setText method if loading data are finished.
                if (position== total_payable_installments_data.size()-1){
                    if (CustSuppActualReport.data_loaded){
                        holder.total_installment_bottom.setVisibility(View.VISIBLE);

                        for (int j = 0; j< total_payable_installments_data.size(); j++){
                            // The value is added before the count, the reverse of the late branch.
                            // The order has no effect on either sum.
                            total_installment_total_installment_value +=total_payable_installments_data.get(j).getInstallments_value();
                            total_installment_total_installment_number +=total_payable_installments_data.get(j).getInstallments_num();
                        }

                        holder.total_installment_total_insta_number.setText(new DecimalFormat("#.##").format(total_installment_total_installment_number));
                        holder.total_installment_total_insta_value.setText(new DecimalFormat("#.##").format(total_installment_total_installment_value));

                        total_installment_total_installment_value=0;
                        total_installment_total_installment_number=0;

                    }
                }
                else{
                    // Hides the footer on every non-last row.
                    holder.total_installment_bottom.setVisibility(View.GONE);
                }
                break;

            // Rows carry date, dealing number, statement, amount, currency, rate, debit, credit
            // and a balance for each row.
            case "explaining_currency_supp_trans":case "explaining_currency_cust_trans":
                final int h=position+1;
                holder.explaining_currency_cust_supp_trans_series.setText(new DecimalFormat("#.##").format(h));
                holder.explaining_currency_cust_supp_date_text.setText(cust_supp_trans_data.get(position).getDealing_dt().substring(0,10).trim());

                // When the dealing number is null or empty, the number view is cleared, so a
                // recycled holder does not show the text from an earlier row.
                if (cust_supp_trans_data.get(position).getDealing_num()==null||cust_supp_trans_data.get(position).getDealing_num().equals("")){
                    holder.explaining_currency_cust_supp_trans_num_text.setText("");

                }
                else {
                    holder.explaining_currency_cust_supp_trans_num_text.setText(cust_supp_trans_data.get(position).getDealing_num());
                }

                holder.explaining_currency_cust_supp_statement_text.setText(cust_supp_trans_data.get(position).getDealing_name());
                // Amount and rate skip the sign check, so a negative amount keeps its minus sign.
                holder.explaining_currency_cust_supp_trans_amount_text.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getValue()));
                holder.explaining_currency_cust_supp_trans_currency_text.setText(cust_supp_trans_data.get(position).getCurrency());
                holder.explaining_currency_cust_supp_trans_rate_text.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getRate()));
                holder.explaining_currency_cust_supp_trans_debit_text.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getDebit()));
                holder.explaining_currency_cust_supp_trans_credit_text.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getCredit()));

                // The test is >= 0, so a balance of zero prints as "0" without brackets, while
                // -12.5 prints " [ 12.5 ] ".
                if (cust_supp_trans_data.get(position).getDealing_balance()>=0){
                    holder.explaining_currency_cust_supp_trans_balance_text.setText(new DecimalFormat("#.##").format( cust_supp_trans_data.get(position).getDealing_balance()));
                }
                else {
                    holder.explaining_currency_cust_supp_trans_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_supp_trans_data.get(position).getDealing_balance()))+" ] ");
                }

                // use this setText method if loading data are finished.
                if (position== cust_supp_trans_data.size()-1){
                    if (CustSuppActualReport.data_loaded){
                        holder.explaining_currency_cust_supp_trans_bottom.setVisibility(View.VISIBLE);

                        // Debit and credit are summed over all rows. The balance is not summed.
                        for (int j = 0; j< cust_supp_trans_data.size(); j++){
                            explaining_currency_cust_supp_trans_total_debit +=cust_supp_trans_data.get(j).getDebit();
                            explaining_currency_cust_supp_trans_total_credit +=cust_supp_trans_data.get(j).getCredit();
                        }

                        holder.explaining_currency_cust_supp_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_currency_cust_supp_trans_total_debit));
                        holder.explaining_currency_cust_supp_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_currency_cust_supp_trans_total_credit));

                        // The footer balance repeats the last row's dealing balance instead of a
                        // sum. Rows with balances 100 and then 40 show 40 in the footer.
                        if (cust_supp_trans_data.get(position).getDealing_balance()>=0){
                            holder.explaining_currency_cust_supp_trans_total_balance.setText(new DecimalFormat("#.##").format( cust_supp_trans_data.get(position).getDealing_balance()));
                        }
                        else {
                            holder.explaining_currency_cust_supp_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_supp_trans_data.get(position).getDealing_balance()))+" ] ");
                        }
                        // Only the two sums are reset, because the footer balance is read fresh
                        // from the last row each time.
                        explaining_currency_cust_supp_trans_total_debit=0;
                        explaining_currency_cust_supp_trans_total_credit=0;
                    }
                }
                else{
                    // Other rows hide the footer so that a reused holder does not keep it.
                    holder.explaining_currency_cust_supp_trans_bottom.setVisibility(View.GONE);
                }
                break;

            // Rows are grouped under headers. Each row carries an enrollment number, account name,
            // debit and credit, and a header with date, dealing number and statement is shown on
            // the first row and on any row whose show flag is 1.
            case"explaining_enrollment_supp_trans":case "explaining_enrollment_cust_trans":
                if (position==0){
                    holder.explaining_enrollment_cust_supp_trans_header.setVisibility(View.VISIBLE);
                    holder.explaining_enrollment_cust_supp_trans_date.setText(cust_supp_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                    holder.explaining_enrollment_cust_supp_trans_dealing_num.setText(cust_supp_trans_data.get(position).getDealing_num());
                    holder.explaining_enrollment_cust_supp_trans_statement.setText(cust_supp_trans_data.get(position).getStatement());
                }
                else {
                    // Later rows show the header only when getShow() is exactly 1, and any other
                    // value hides it. A hidden header keeps its old texts, but a GONE view takes
                    // no space and is not drawn.
                    if (cust_supp_trans_data.get(position).getShow()==1){
                        holder.explaining_enrollment_cust_supp_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_enrollment_cust_supp_trans_date.setText(cust_supp_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                        holder.explaining_enrollment_cust_supp_trans_dealing_num.setText(cust_supp_trans_data.get(position).getDealing_num());
                        holder.explaining_enrollment_cust_supp_trans_statement.setText(cust_supp_trans_data.get(position).getStatement());
                    }else {
                        holder.explaining_enrollment_cust_supp_trans_header.setVisibility(View.GONE);
                    }
                }
                // The enrollment number goes through DecimalFormat, so it prints without decimals
                // when it is whole.
                holder.explaining_enrollment_cust_supp_trans_enrollment_num.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getRegnum()));
                holder.explaining_enrollment_cust_supp_trans_account_name.setText(cust_supp_trans_data.get(position).getAccount_name());
                holder.explaining_enrollment_cust_supp_trans_debit.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getDebit()));
                holder.explaining_enrollment_cust_supp_trans_credit.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getCredit()));

                // use this setText method if loading data are finished.
                if (position== cust_supp_trans_data.size()-1){
                    if (CustSuppActualReport.data_loaded){
                        holder.explaining_enrollment_cust_supp_trans_bottom.setVisibility(View.VISIBLE);

                        // For example, debits 10 and 15.5 with credits 0 and 25.5 give totals 25.5
                        // and 25.5.
                        for (int j = 0; j< cust_supp_trans_data.size(); j++){
                            explaining_enrollment_cust_supp_trans_total_debit_value +=cust_supp_trans_data.get(j).getDebit();
                            explaining_enrollment_cust_supp_trans_total_credit_value +=cust_supp_trans_data.get(j).getCredit();
                        }

                        holder.explaining_enrollment_cust_supp_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_cust_supp_trans_total_debit_value));
                        holder.explaining_enrollment_cust_supp_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_cust_supp_trans_total_credit_value));
                    }
                    // Reset outside the data_loaded check, as in the customer profit transaction
                    // branch. Both sums are zero when the check fails, since they only grow inside
                    // it.
                    explaining_enrollment_cust_supp_trans_total_debit_value=0;
                    explaining_enrollment_cust_supp_trans_total_credit_value=0;
                }
                else{
                    // Hides the footer on reused holders bound to a row other than the last.
                    holder.explaining_enrollment_cust_supp_trans_bottom.setVisibility(View.GONE);
                }

                /**
                 * Set the row background depending on its position.
                 */
                RecordBackground recordBackground=new RecordBackground();
                // Only the data layout is passed, not the whole item view or the header, together
                // with the adapter position.
                recordBackground.setRecordBackground(position,holder.explaining_enrollment_cust_supp_trans_data);
                break;

            // Like the explaining currency branch but without the amount, currency and rate
            // columns.
            case "general_supp_trans":case"general_cust_trans":
                final int r=position+1;
                holder.general_cust_supp_trans_series.setText(new DecimalFormat("#.##").format(r));
                holder.general_cust_supp_date_text.setText(cust_supp_trans_data.get(position).getDealing_dt().substring(0,10).trim());

                // As in the currency branch, an empty or null number clears the view's previous
                // text.
                if (cust_supp_trans_data.get(position).getDealing_num()==null||cust_supp_trans_data.get(position).getDealing_num().equals("")){
                    holder.general_cust_supp_trans_num_text.setText("");

                }
                else {
                    holder.general_cust_supp_trans_num_text.setText(cust_supp_trans_data.get(position).getDealing_num());
                }
                holder.general_cust_supp_statement_text.setText(cust_supp_trans_data.get(position).getDealing_name());
                holder.general_cust_supp_trans_debit_text.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getDebit()));
                holder.general_cust_supp_trans_credit_text.setText(new DecimalFormat("#.##").format(cust_supp_trans_data.get(position).getCredit()));

                // A balance of zero or more prints plainly, and a negative balance prints
                // bracketed: -8 shows " [ 8 ] ".
                if (cust_supp_trans_data.get(position).getDealing_balance()>=0){
                    holder.general_cust_supp_trans_balance_text.setText(new DecimalFormat("#.##").format( cust_supp_trans_data.get(position).getDealing_balance()));
                }
                else {
                    holder.general_cust_supp_trans_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_supp_trans_data.get(position).getDealing_balance()))+" ] ");
                }

                // use this setText method if loading data are finished.
                if (position== cust_supp_trans_data.size()-1){
                    if (CustSuppActualReport.data_loaded){
                        holder.general_cust_supp_trans_bottom.setVisibility(View.VISIBLE);
                        // Sums debit and credit over every row. The footer balance below is taken
                        // from the last row.
                        for (int j = 0; j< cust_supp_trans_data.size(); j++){
                            general_cust_supp_trans_total_debit +=cust_supp_trans_data.get(j).getDebit();
                            general_cust_supp_trans_total_credit +=cust_supp_trans_data.get(j).getCredit();
                        }

                        holder.general_cust_supp_trans_total_debit.setText(new DecimalFormat("#.##").format(general_cust_supp_trans_total_debit));
                        holder.general_cust_supp_trans_total_credit.setText(new DecimalFormat("#.##").format(general_cust_supp_trans_total_credit));

                        // As in the explaining currency footer, this shows the last row's dealing
                        // balance, not a sum of balances.
                        if (cust_supp_trans_data.get(position).getDealing_balance()>=0){
                            holder.general_cust_supp_trans_total_balance.setText(new DecimalFormat("#.##").format( cust_supp_trans_data.get(position).getDealing_balance()));
                        }
                        else {
                            holder.general_cust_supp_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(cust_supp_trans_data.get(position).getDealing_balance()))+" ] ");
                        }
                        general_cust_supp_trans_total_debit=0;
                        general_cust_supp_trans_total_credit=0;
                        // Reset together with the two sums. The footer balance shown above does
                        // not read this field.
                        general_cust_supp_trans_total_balance=0;
                    }
                }
                else{
                    // Non-last rows hide the footer.
                    holder.general_cust_supp_trans_bottom.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Stores the size of report_name's list in array_size and returns it. Only that report's
        // list is non-null, so a case that names another report's list would throw
        // NullPointerException.
        switch (report_name) {

            case "cust_balance":
                array_size=cust_balance_data.size();
                break;

            // Both supplier-style report names count the supplier list, matching their shared
            // layout.
            case "supp_balance":case "consignment_vendors_balance":
                array_size=supp_balance_data.size();
                break;

            case "cust_profit_trans":
                array_size=cust_profit_trans_data.size();
                break;

            case "total_custs_profits":
                array_size=total_custs_profit_data.size();
                break;

            case "cust_cause_loses":
                array_size=customers_cause_losses_data.size();
                break;

            case"late_installments":
                array_size=late_installment_data.size();
                break;

            case "total_receivable_installments":
                array_size = total_payable_installments_data.size();
                break;

            // All six transaction report names count the same shared list.
            case "explaining_enrollment_supp_trans":case"explaining_enrollment_cust_trans":
            case "explaining_currency_supp_trans":case"explaining_currency_cust_trans":
            case "general_supp_trans":case"general_cust_trans":
                array_size = cust_supp_trans_data.size();
                break;
        }
        return array_size;
    }

    /**
     * Inner, non-static class, so it reads the outer adapter's report_name. It declares fields for
     * every report, but each instance fills only the set for its own report and leaves the rest
     * null, which is why binding must touch only the matching fields.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder{
        TextView c_c_l_client_name_text,c_c_l_sold_quantity_text,c_c_l_revenue_text,c_c_l_cost_text,c_c_l_profit_text,c_c_l_dealing_time_text,c_c_l_lose_contribution_text;
        TextView customers_cause_loses_series, c_c_l_quantity_sold, c_c_l_total_revenue, c_c_l_total_profit, supp_code_supp_balance, supp_name_supp_balance, balance_supp_balance;
        TextView currency_supp_balance, last_deal_supp_balance, duration_of_days_supp_balance, supp_balance_series,total_balance_supp_balance;
        TextView cust_profit_trans_date_text, cust_profit_trans_trans_num_text, cust_profit_trans_price_text, cust_profit_trans_total_price_text, cust_profit_trans_cost_text, cust_profit_trans_profit_text, cust_profit_trans_profit_contribution, cust_profit_trans_series, cust_profit_trans_quantity_sold, cust_profit_trans_dealing_text;
        TextView total_customers_profit_series, t_cust_p_client_name_text, t_cust_p_sold_quantity_text, t_cust_p_cost_text, t_cust_p_profit_text, t_cust_p_profit_lose_contribution_text, t_cust_p_revenue_text;
        TextView cust_profit_trans_total_price_bottom, cust_profit_trans_total_cost_bottom, cust_profit_trans_total_profit_bottom, total_custs_profit_quantity_sold, total_custs_profit_total_revenue, total_custs_profit_total_profit, t_cust_p_dealing_time_text;
        TextView total_balance_cust_balance, profit_lose_contribution;
        TextView balance_cust_balance, currency_cust_balance, last_deal_cust_balance, duration_of_days_cust_balance, cust_code_cust_balance, cust_name_cust_balance, cust_balance_series;
        TextView late_installments_cust_name, late_insta_insta_number, late_insta_insta_value, late_insta_first_payment, late_insta_last_payment, late_installment_series, late_insta_total_insta_number, late_insta_total_insta_value;
        TextView total_installment_series, total_installment_cust_name, total_installment_insta_number, total_installment_insta_value, total_installment_first_payment, total_installment_last_payment, total_installment_total_insta_value, total_installment_total_insta_number;
        TextView explaining_currency_cust_supp_trans_series, explaining_currency_cust_supp_date_text, explaining_currency_cust_supp_trans_num_text, explaining_currency_cust_supp_statement_text, explaining_currency_cust_supp_trans_amount_text;
        TextView explaining_currency_cust_supp_trans_currency_text, explaining_currency_cust_supp_trans_rate_text, explaining_currency_cust_supp_trans_debit_text, explaining_currency_cust_supp_trans_credit_text, explaining_currency_cust_supp_trans_balance_text;
        TextView explaining_currency_cust_supp_trans_total_credit, explaining_currency_cust_supp_trans_total_debit, explaining_currency_cust_supp_trans_total_balance;
        TextView explaining_enrollment_cust_supp_trans_date, explaining_enrollment_cust_supp_trans_dealing_num, explaining_enrollment_cust_supp_trans_statement;
        TextView explaining_enrollment_cust_supp_trans_enrollment_num, explaining_enrollment_cust_supp_trans_account_name, explaining_enrollment_cust_supp_trans_debit, explaining_enrollment_cust_supp_trans_credit;
        TextView explaining_enrollment_cust_supp_trans_total_debit, explaining_enrollment_cust_supp_trans_total_credit;
        TextView general_cust_supp_trans_series, general_cust_supp_date_text, general_cust_supp_trans_num_text, general_cust_supp_statement_text, general_cust_supp_trans_debit_text, general_cust_supp_trans_credit_text;
        TextView general_cust_supp_trans_balance_text, general_cust_supp_trans_total_credit, general_cust_supp_trans_total_debit, general_cust_supp_trans_total_balance;
        LinearLayout total_custs_profit_bottom, c_c_l_bottom, late_installment_bottom, total_installment_bottom, cust_profit_trans_bottom, supp_balance_bottom, cust_balance_bottom;
        LinearLayout explaining_currency_cust_supp_trans_data, explaining_currency_cust_supp_trans_bottom, explaining_enrollment_cust_supp_trans_header;
        LinearLayout explaining_enrollment_cust_supp_trans_data, general_cust_supp_trans_data, general_cust_supp_trans_bottom, explaining_enrollment_cust_supp_trans_bottom;

        /**
         * Runs exactly one find-views routine, chosen by report_name. It must match the layout
         * that onCreateViewHolder inflated for the same name, because findViewById returns null
         * for ids the layout does not contain.
         */
        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);

            switch (report_name){
                case "cust_balance":
                    InitializeCustBalance();
                    break;

                case "supp_balance":case "consignment_vendors_balance":
                    InitializeSuppBalance();
                    break;

                case "cust_profit_trans" :
                    InitializeCustProfitTrans();
                    break;

                case "total_custs_profits" :
                    InitializeTotalCustProfit();
                    break;

                case "cust_cause_loses" :
                    InitializeCustCauseLose();
                    break;

                case"late_installments" :
                    InitializeLateInstallment();
                    break;

                case "total_receivable_installments" :
                    InitializeTotalPayableInstallments();
                    break;

                case "explaining_currency_supp_trans":case "explaining_currency_cust_trans":
                    InitializeExplainingCurrencyCustSuppTrans();
                    break;

                case"explaining_enrollment_supp_trans":case "explaining_enrollment_cust_trans":
                    InitializeExplainingEnrollmentCustSuppTrans();
                    break;

                case "general_supp_trans":case"general_cust_trans":
                    InitializeGeneralCustSuppTrans();
                    break;
            }
        }

        /**
         * Looks up the header, data and footer parts of the enrollment row. The data layout found
         * here is the one passed to RecordBackground when binding.
         */
        private void InitializeExplainingEnrollmentCustSuppTrans() {
            explaining_enrollment_cust_supp_trans_header=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_header);
            explaining_enrollment_cust_supp_trans_date=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_date);
            explaining_enrollment_cust_supp_trans_dealing_num=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_dealing_num);
            explaining_enrollment_cust_supp_trans_statement=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_statement);
            explaining_enrollment_cust_supp_trans_data=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_data);
            explaining_enrollment_cust_supp_trans_enrollment_num=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_enrollment_num);
            explaining_enrollment_cust_supp_trans_account_name=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_account_name);
            explaining_enrollment_cust_supp_trans_debit=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_debit);
            explaining_enrollment_cust_supp_trans_credit=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_credit);
            explaining_enrollment_cust_supp_trans_bottom=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_bottom);
            explaining_enrollment_cust_supp_trans_total_debit=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_total_debit);
            explaining_enrollment_cust_supp_trans_total_credit=itemView.findViewById(R.id.explaining_enrollment_cust_supp_trans_total_credit);
        }

        /**
         * Looks up the row views, footer LinearLayout and three footer totals for both explaining
         * currency report names.
         */
        private void InitializeExplainingCurrencyCustSuppTrans() {
            explaining_currency_cust_supp_trans_series=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_series);
            explaining_currency_cust_supp_trans_data=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_data);
            explaining_currency_cust_supp_date_text=itemView.findViewById(R.id.explaining_currency_cust_supp_date_text);
            explaining_currency_cust_supp_trans_num_text=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_num_text);
            explaining_currency_cust_supp_statement_text=itemView.findViewById(R.id.explaining_currency_cust_supp_statement_text);
            explaining_currency_cust_supp_trans_amount_text=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_amount_text);
            explaining_currency_cust_supp_trans_currency_text=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_currency_text);
            explaining_currency_cust_supp_trans_rate_text=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_rate_text);
            explaining_currency_cust_supp_trans_debit_text=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_debit_text);
            explaining_currency_cust_supp_trans_credit_text=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_credit_text);
            explaining_currency_cust_supp_trans_balance_text=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_balance_text);
            explaining_currency_cust_supp_trans_bottom=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_bottom);
            explaining_currency_cust_supp_trans_total_debit=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_total_debit);
            explaining_currency_cust_supp_trans_total_credit=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_total_credit);
            explaining_currency_cust_supp_trans_total_balance=itemView.findViewById(R.id.explaining_currency_cust_supp_trans_total_balance);
        }

        /**
         * Looks up the row views and footer views for both general transaction report names,
         * including the balance total that shows the last row's balance.
         */
        private void InitializeGeneralCustSuppTrans() {
            general_cust_supp_trans_series=itemView.findViewById(R.id.general_cust_supp_trans_series);
            general_cust_supp_trans_data=itemView.findViewById(R.id.general_cust_supp_trans_data);
            general_cust_supp_date_text=itemView.findViewById(R.id.general_cust_supp_date_text);
            general_cust_supp_trans_num_text=itemView.findViewById(R.id.general_cust_supp_trans_num_text);
            general_cust_supp_statement_text=itemView.findViewById(R.id.general_cust_supp_statement_text);
            general_cust_supp_trans_debit_text=itemView.findViewById(R.id.general_cust_supp_trans_debit_text);
            general_cust_supp_trans_credit_text=itemView.findViewById(R.id.general_cust_supp_trans_credit_text);
            general_cust_supp_trans_balance_text=itemView.findViewById(R.id.general_cust_supp_trans_balance_text);
            general_cust_supp_trans_bottom=itemView.findViewById(R.id.general_cust_supp_trans_bottom);
            general_cust_supp_trans_total_debit=itemView.findViewById(R.id.general_cust_supp_trans_total_debit);
            general_cust_supp_trans_total_credit=itemView.findViewById(R.id.general_cust_supp_trans_total_credit);
            general_cust_supp_trans_total_balance=itemView.findViewById(R.id.general_cust_supp_trans_total_balance);
        }

        /**
         * Used for the total_receivable_installments report name, whose layout is
         * total_payable_installments_adapter.
         */
        private void InitializeTotalPayableInstallments() {
            total_installment_series=itemView.findViewById(R.id.total_installment_series);
            total_installment_cust_name=itemView.findViewById(R.id.total_installment_cust_name);
            total_installment_insta_number=itemView.findViewById(R.id.total_installment_insta_number);
            total_installment_insta_value=itemView.findViewById(R.id.total_installment_insta_value);
            total_installment_first_payment=itemView.findViewById(R.id.total_installment_first_payment);
            total_installment_last_payment=itemView.findViewById(R.id.total_installment_last_payment);
            total_installment_bottom=itemView.findViewById(R.id.total_installment_bottom);
            total_installment_total_insta_number=itemView.findViewById(R.id.total_installment_total_insta_number);
            total_installment_total_insta_value=itemView.findViewById(R.id.total_installment_total_insta_value);
        }

        /**
         * Looks up the late installment row views, the two footer totals and the footer
         * LinearLayout.
         */
        private void InitializeLateInstallment() {
            late_installment_series=itemView.findViewById(R.id.late_installment_series);
            late_installments_cust_name=itemView.findViewById(R.id.late_installments_cust_name);
            late_insta_insta_number=itemView.findViewById(R.id.late_insta_insta_number);
            late_insta_insta_value=itemView.findViewById(R.id.late_insta_insta_value);
            late_insta_first_payment=itemView.findViewById(R.id.late_insta_first_payment);
            late_insta_last_payment=itemView.findViewById(R.id.late_insta_last_payment);
            late_insta_total_insta_number=itemView.findViewById(R.id.late_insta_total_insta_number);
            late_insta_total_insta_value=itemView.findViewById(R.id.late_insta_total_insta_value);
            late_installment_bottom=itemView.findViewById(R.id.late_installment_bottom);
        }

        /**
         * Looks up the customers-that-cause-losses row views, the footer LinearLayout and its
         * three totals.
         */
        private void InitializeCustCauseLose() {
            customers_cause_loses_series =itemView.findViewById(R.id.customers_cause_loses_series);
            c_c_l_client_name_text=itemView.findViewById(R.id.c_c_l_client_name_text);
            c_c_l_sold_quantity_text=itemView.findViewById(R.id.c_c_l_sold_quantity_text);
            c_c_l_revenue_text=itemView.findViewById(R.id.c_c_l_revenue_text);
            c_c_l_cost_text=itemView.findViewById(R.id.c_c_l_cost_text);
            c_c_l_profit_text=itemView.findViewById(R.id.c_c_l_profit_text);
            c_c_l_dealing_time_text=itemView.findViewById(R.id.c_c_l_dealing_time_text);
            c_c_l_lose_contribution_text=itemView.findViewById(R.id.c_c_l_lose_contribution_text);
            c_c_l_bottom=itemView.findViewById(R.id.c_c_l_bottom);
            c_c_l_quantity_sold=itemView.findViewById(R.id.c_c_l_quantity_sold);
            c_c_l_total_revenue=itemView.findViewById(R.id.c_c_l_total_revenue);
            c_c_l_total_profit=itemView.findViewById(R.id.c_c_l_total_profit);
        }

        /**
         * Besides its own ids, also looks up profit_lose_contribution, which binding sets to the
         * profit or loss label according to the row's profit.
         */
        private void InitializeTotalCustProfit() {
            total_customers_profit_series=itemView.findViewById(R.id.total_customers_profit_series);
            t_cust_p_client_name_text=itemView.findViewById(R.id.t_cust_p_client_name_text);
            t_cust_p_sold_quantity_text=itemView.findViewById(R.id.t_cust_p_sold_quantity_text);
            t_cust_p_revenue_text=itemView.findViewById(R.id.t_cust_p_revenue_text);
            t_cust_p_cost_text=itemView.findViewById(R.id.t_cust_p_cost_text);
            t_cust_p_profit_text=itemView.findViewById(R.id.t_cust_p_profit_text);
            t_cust_p_dealing_time_text=itemView.findViewById(R.id.t_cust_p_dealing_time_text);
            t_cust_p_profit_lose_contribution_text=itemView.findViewById(R.id.t_cust_p_profit_lose_contribution_text);
            total_custs_profit_bottom=itemView.findViewById(R.id.total_custs_profit_bottom);
            total_custs_profit_quantity_sold=itemView.findViewById(R.id.total_custs_profit_quantity_sold);
            total_custs_profit_total_revenue=itemView.findViewById(R.id.total_custs_profit_total_revenue);
            total_custs_profit_total_profit=itemView.findViewById(R.id.total_custs_profit_total_profit);
            profit_lose_contribution=itemView.findViewById(R.id.profit_lose_contribution);
        }

        /**
         * Also looks up profit_lose_contribution, because the customer profit transaction branch
         * sets that label on every bind.
         */
        private void InitializeCustProfitTrans() {
            cust_profit_trans_series=itemView.findViewById(R.id.cust_profit_trans_series);
            cust_profit_trans_date_text=itemView.findViewById(R.id.cust_profit_trans_date_text);
            cust_profit_trans_trans_num_text=itemView.findViewById(R.id.cust_profit_trans_trans_num_text);
            cust_profit_trans_dealing_text=itemView.findViewById(R.id.cust_profit_trans_dealing_text);
            cust_profit_trans_quantity_sold=itemView.findViewById(R.id.cust_profit_trans_quantity_sold);
            cust_profit_trans_price_text=itemView.findViewById(R.id.cust_profit_trans_price_text);
            cust_profit_trans_total_price_text=itemView.findViewById(R.id.cust_profit_trans_total_price_text);
            cust_profit_trans_cost_text=itemView.findViewById(R.id.cust_profit_trans_cost_text);
            cust_profit_trans_profit_text=itemView.findViewById(R.id.cust_profit_trans_profit_text);
            cust_profit_trans_profit_contribution=itemView.findViewById(R.id.cust_profit_trans_profit_contribution);
            cust_profit_trans_bottom=itemView.findViewById(R.id.cust_profit_trans_bottom);
            cust_profit_trans_total_price_bottom=itemView.findViewById(R.id.cust_profit_trans_total_price_bottom);
            cust_profit_trans_total_cost_bottom=itemView.findViewById(R.id.cust_profit_trans_total_cost_bottom);
            cust_profit_trans_total_profit_bottom=itemView.findViewById(R.id.cust_profit_trans_total_profit_bottom);
            profit_lose_contribution=itemView.findViewById(R.id.profit_lose_contribution);
        }

        /**
         * Looks up the customer balance row views, the footer total and the footer LinearLayout
         * that binding shows or hides.
         */
        private void InitializeCustBalance() {
            cust_balance_series=itemView.findViewById(R.id.cust_balance_series);
            cust_code_cust_balance=itemView.findViewById(R.id.cust_code_cust_balance);
            cust_name_cust_balance=itemView.findViewById(R.id.cust_name_cust_balance);
            balance_cust_balance=itemView.findViewById(R.id.balance_cust_balance);
            currency_cust_balance=itemView.findViewById(R.id.currency_cust_balance);
            last_deal_cust_balance=itemView.findViewById(R.id.last_deal_cust_balance);
            duration_of_days_cust_balance=itemView.findViewById(R.id.duration_of_days_cust_balance);
            total_balance_cust_balance=itemView.findViewById(R.id.total_balance_cust_balance);
            cust_balance_bottom=itemView.findViewById(R.id.cust_balance_bottom);
        }

        /**
         * Serves both supplier-style report names and mirrors the customer balance lookups with
         * the supplier ids.
         */
        private void InitializeSuppBalance() {
            supp_balance_series=itemView.findViewById(R.id.supp_balance_series);
            supp_code_supp_balance=itemView.findViewById(R.id.supp_code_supp_balance);
            supp_name_supp_balance=itemView.findViewById(R.id.supp_name_supp_balance);
            balance_supp_balance=itemView.findViewById(R.id.balance_supp_balance);
            currency_supp_balance=itemView.findViewById(R.id.currency_supp_balance);
            last_deal_supp_balance=itemView.findViewById(R.id.last_deal_supp_balance);
            duration_of_days_supp_balance=itemView.findViewById(R.id.duration_of_days_supp_balance);
            total_balance_supp_balance=itemView.findViewById(R.id.total_balance_supp_balance);
            supp_balance_bottom=itemView.findViewById(R.id.supp_balance_bottom);
        }
    }
}
