/*
 * Feeds a RecyclerView with one of twenty transaction reports. The reports cover five record types
 * (payments, treasure, revenue, expenses and collective), and the report is picked by the
 * report_name string given at construction. Each constructor stores only its own type's list, so
 * report_name must name a report of that type, because getItemCount and onBindViewHolder read only
 * that list. onCreateViewHolder inflates the report's row layout, and the inner Dorrora_Holder
 * reads the same report_name to look up only that report's views. onBindViewHolder fills one row
 * and, for enrollment reports, shows a header when the enrollment number changes. On the last row
 * it sums the whole list into accumulator fields, shows them when
 * TakingExchangeReportActualReport.data_loaded is true, and zeroes them again.
 */
package com.dorrora.dorrora_one.adapters.reportadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.TakingExchangeReportActualReport;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All behaviour is chosen by report_name. onCreateViewHolder, onBindViewHolder, getItemCount and
 * the holder constructor each switch on the same twenty string keys. Adding a report therefore
 * means adding a case to all four switches, plus an initializer in the holder. A key left out of
 * one switch makes that step silently do nothing for it.
 */
public class TakingExchangeReportsAdapter extends RecyclerView.Adapter<TakingExchangeReportsAdapter.Dorrora_Holder> {

    /**
     * Used only for LayoutInflater.from in onCreateViewHolder, so any Context that can inflate the
     * row layouts will do.
     */
    Context context;
    /**
     * Key that selects the report. Every switch compares it with String.equals, so it must match a
     * case label exactly, including letter case and underscores. The inner holder reads it too.
     * Nothing in this class reassigns it after construction, so one adapter always shows one
     * report.
     */
    String report_name;
    /**
     * Holds the value getItemCount returns. A known key overwrites it on each call. An unknown key
     * never assigns it, so it keeps its default 0 and the list shows no rows.
     */
    int array_size;
    /**
     * Payments records. Only the constructor taking (list, String, Context) sets this field; under
     * the other four constructors it stays null. The four payments keys are the ones that read it.
     */
    ArrayList<PaymentsTransModel> payments_trans_data;
    /**
     * Treasure records, set only by the (String, Context, list) constructor and read by the four
     * treasure keys. Three of those reports also show each record's dealing balance.
     */
    ArrayList<TreasureTransModel> treasure_trans_data;
    /**
     * Revenue records, set only by the (Context, list, String) constructor and read by the four
     * revenue keys.
     */
    ArrayList<RevenueTransModel> revenue_trans_data;
    /**
     * Expenses records, set only by the (list, Context, String) constructor and read by the four
     * expenses keys.
     */
    ArrayList<ExpensesTransModel> expenses_trans_data;
    /**
     * Collective records, set only by the (Context, String, list) constructor and read by the four
     * collective keys.
     */
    ArrayList<CollectiveTransModel> collective_trans_data;

    /**
     * Footer sums for explaining_enrollment_payments_trans. They are built from zero in one pass
     * over the whole list when the last row is bound with data_loaded true, and set back to 0
     * straight after being shown. Between binds they therefore hold 0.
     */
    double explaining_enrollment_payments_trans_total_debit_value;
    double explaining_enrollment_payments_trans_total_credit_value;

    /**
     * Footer sums for explaining_currency_payments_trans: the first adds each record's cash
     * amount, the second each record's total cash amount. Both are zeroed after display.
     */
    double explaining_currency_payments_trans_total_amount_value;
    double explaining_currency_payments_trans_total_total;

    /**
     * Four footer sums for detailed_payments_trans: amount, discount, extra and total. They are
     * computed in the same pass and zeroed together after display.
     */
    double detailed_payments_trans_total_amount_value;
    double detailed_payments_trans_total_discount_value;
    double detailed_payments_trans_total_extra_value;
    double detailed_payments_trans_total_total_value;

    /**
     * Single footer sum of cash amounts for general_payments_trans, zeroed after display.
     */
    double general_payments_trans_total_amount;



    /**
     * Footer sums for general_treasure_trans. Debit and credit are shown as summed.
     */
    double general_treasure_trans_total_debit_value;
    double general_treasure_trans_total_credit_value;
    /**
     * Summed together with debit and credit and reset with them. The footer's balance cell,
     * however, is filled from the last record's own dealing balance and not from this sum.
     */
    double general_treasure_trans_total_balance_value;

    /**
     * Debit and credit footer sums for explaining_enrollment_treasure_trans, zeroed after display.
     */
    double explaining_enrollment_treasure_trans_total_debit_value;
    double explaining_enrollment_treasure_trans_total_credit_value;

    /**
     * Debit and credit footer sums for explaining_currency_treasure_trans. This report keeps no
     * balance sum; its footer balance comes from the last record.
     */
    double explaining_currency_treasure_trans_total_debit_value;
    double explaining_currency_treasure_trans_total_credit_value;

    /**
     * Debit, credit and balance sums for detailed_treasure_trans. As in the general treasure
     * report, the footer shows the last record's dealing balance, not the balance sum.
     */
    double detailed_treasure_trans_total_debit_value;
    double detailed_treasure_trans_total_credit_value;
    double detailed_treasure_trans_total_balance_value;

    /**
     * Footer sums for explaining_currency_revenue_trans: cash amounts and converted total cash
     * amounts, both zeroed after display.
     */
    double explaining_currency_revenue_trans_total_amount_value;
    double explaining_currency_revenue_trans_total_total_amount_value;

    /**
     * Debit and credit footer sums for explaining_enrollment_revenue_trans, zeroed after display.
     */
    double explaining_enrollment_revenue_trans_total_debit_value;
    double explaining_enrollment_revenue_trans_total_credit_value;

    /**
     * Cash amount and total cash amount footer sums for detailed_revenue_trans. Tax appears on
     * each row but is not summed.
     */
    double detailed_revenue_trans_total_amount_value;
    double detailed_revenue_trans_total_total_amount_value;

    /**
     * Single cash amount footer sum for general_revenue_trans, zeroed after display.
     */
    double general_revenue_trans_total_amount_value;




    /**
     * Single cash amount footer sum for general_expenses_trans, zeroed after display.
     */
    double general_expenses_trans_total_amount_value;



    /**
     * Cash amount and total cash amount footer sums for explaining_currency_expenses_trans, zeroed
     * after display.
     */
    double explaining_currency_expenses_trans_total_amount_value;
    double explaining_currency_expenses_trans_total_total_amount_value;



    /**
     * Debit and credit footer sums for explaining_enrollment_expenses_trans, zeroed after display.
     */
    double explaining_enrollment_expenses_trans_total_debit_value;
    double explaining_enrollment_expenses_trans_total_credit_value;


    /**
     * Cash amount and total cash amount footer sums for detailed_expenses_trans. Tax is shown per
     * row only.
     */
    double detailed_expenses_trans_total_amount_value;
    double detailed_expenses_trans_total_total_amount_value;

    /**
     * Single cash amount footer sum for general_collective_trans, zeroed after display.
     */
    double general_collective_trans_total_amount;

    /**
     * Debit and credit footer sums for explaining_enrollment_collective_trans, zeroed after
     * display.
     */
    double explaining_enrollment_collective_trans_total_debit_value;
    double explaining_enrollment_collective_trans_total_credit_value;


    /**
     * Cash amount and total cash amount footer sums for explaining_currency_collective_trans,
     * zeroed after display.
     */
    double explaining_currency_collective_trans_total_amount_value;
    double explaining_currency_collective_trans_total_total;


    /**
     * Amount, discount, extra and total footer sums for detailed_collective_trans, computed in one
     * pass and zeroed together.
     */
    double detailed_collective_trans_total_amount_value;
    double detailed_collective_trans_total_discount_value;
    double detailed_collective_trans_total_extra_value;
    double detailed_collective_trans_total_total_value;


    /**
     * Treasure constructor. All five constructors take a String, a Context and an ArrayList.
     * Because generic element types are erased, two of them with the same parameter order would
     * clash, so each record type uses its own order. The compiler still checks the element type at
     * the call site, so passing a list of the wrong record type does not compile.
     */
    public TakingExchangeReportsAdapter(String report_name, Context context, ArrayList<TreasureTransModel> treasure_trans_data) {
        this.report_name = report_name;
        this.context = context;
        this.treasure_trans_data = treasure_trans_data;
    }

    /**
     * Collective constructor, in the order (Context, String, list). Use it with the four
     * collective keys; the other four lists stay null.
     */
    public TakingExchangeReportsAdapter(Context context, String report_name, ArrayList<CollectiveTransModel> collective_trans_data) {
        this.report_name = report_name;
        this.context = context;
        this.collective_trans_data = collective_trans_data;
    }

    /**
     * Payments constructor, in the order (list, String, Context). Use it with the four payments
     * keys.
     */
    public TakingExchangeReportsAdapter(ArrayList<PaymentsTransModel> payments_trans_data, String report_name, Context context) {
        this.report_name=report_name;
        this.context = context;
        this.payments_trans_data=payments_trans_data;
    }

    /**
     * Expenses constructor, in the order (list, Context, String). Use it with the four expenses
     * keys.
     */
    public TakingExchangeReportsAdapter(ArrayList<ExpensesTransModel> expenses_trans_data, Context context, String report_name) {
        this.report_name = report_name;
        this.context = context;
        this.expenses_trans_data = expenses_trans_data;
    }

    /**
     * Revenue constructor, in the order (Context, list, String). Use it with the four revenue
     * keys.
     */
    public TakingExchangeReportsAdapter(Context context, ArrayList<RevenueTransModel> revenue_trans_data, String report_name) {
        this.report_name = report_name;
        this.context = context;
        this.revenue_trans_data = revenue_trans_data;
    }

    /**
     * Inflates the row layout for report_name and wraps it in a Dorrora_Holder. viewType is
     * ignored, so every row of a report uses one layout. Headers and footers are therefore
     * sections inside each row that onBindViewHolder shows or hides, not separate item types.
     */
    @Override
    public Dorrora_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Fallback that is returned only when report_name matches no case; its constructor then
        // does no lookups either. For a known key this object is built and then replaced by the
        // holder made below.
        Dorrora_Holder holder = new Dorrora_Holder(parent);
        View view;

        // Each case inflates with attachToRoot false, because RecyclerView attaches the row
        // itself. parent is still passed so the root's layout parameters are resolved against the
        // list.
        switch (report_name){

            // Enrollment layouts carry a header section, a data row and a footer in one item. The
            // visibility of each is decided per position at bind time.
            case "explaining_enrollment_payments_trans":
                view = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_payments_adapter, parent,false);
                holder = new Dorrora_Holder(view);
                break;

            // The general, currency and detailed treasure reports all inflate
            // general_detailed_treasure_trans_adapter and differ only in which section they make
            // visible. The choice is made here once per holder, and since binding never changes
            // it, the choice survives recycling.
            case "general_treasure_trans":
                view = LayoutInflater.from(context).inflate(R.layout.general_detailed_treasure_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                holder.general_treasure_trans.setVisibility(View.VISIBLE);
                break;

            // Reports with a layout of their own need no section toggle, so the new holder is used
            // as it is.
            case "explaining_currency_revenue_trans":
                view = LayoutInflater.from(context).inflate(R.layout.explaining_currency_revenue_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                break;

            case "explaining_currency_payments_trans":
                view = LayoutInflater.from(context).inflate(R.layout.explaining_currency_payments_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                break;

            case "explaining_enrollment_expenses_trans":
                view = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_expenses_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                break;

            case "explaining_currency_expenses_trans":
                view = LayoutInflater.from(context).inflate(R.layout.explaining_currency_expenses_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                break;

            // Shares general_detailed_payments_trans_adapter with general_payments_trans; this
            // case turns on the detailed section. Other sections keep the visibility the layout
            // declares.
            case "detailed_payments_trans":

                view = LayoutInflater.from(context).inflate(R.layout.general_detailed_payments_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                holder.detailed_payments_trans.setVisibility(View.VISIBLE);

                break;

            // Revenue layouts are separate per report, so, unlike payments and collective, no
            // section switch is needed.
            case "detailed_revenue_trans":

                view = LayoutInflater.from(context).inflate(R.layout.detailed_revenue_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);

                break;

            case "explaining_enrollment_revenue_trans":

                view = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_revenue_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);

                break;

            // Shares general_detailed_collective_trans_adapter with detailed_collective_trans and
            // turns on the general section. This call reads a field that the holder constructor
            // has just filled, so it must come after the holder is built.
            case "general_collective_trans":

                view = LayoutInflater.from(context).inflate(R.layout.general_detailed_collective_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                holder.general_collective_trans.setVisibility(View.VISIBLE);

                break;

            // Has its own layout. The holder still looks up the
            // explaining_enrollment_treasure_trans container, but this case leaves its visibility
            // as the layout sets it.
            case "explaining_enrollment_treasure_trans":

                view = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_treasure_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);

                break;

            // Same collective layout as general_collective_trans, with the detailed section turned
            // on instead.
            case "detailed_collective_trans":

                view = LayoutInflater.from(context).inflate(R.layout.general_detailed_collective_trans_adapter,parent,false);
                holder = new Dorrora_Holder(view);
                holder.detailed_collective_trans.setVisibility(View.VISIBLE);
                break;

            case "detailed_expenses_trans":

                view = LayoutInflater.from(context).inflate(R.layout.detailed_expenses_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);

                break;

            // Same payments layout as detailed_payments_trans, with the general section turned on.
            case "general_payments_trans":

                view = LayoutInflater.from(context).inflate(R.layout.general_detailed_payments_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                holder.general_payments_trans.setVisibility(View.VISIBLE);

                break;

            // Third user of the shared treasure layout; it turns on the currency section.
            case "explaining_currency_treasure_trans":
                view = LayoutInflater.from(context).inflate(R.layout.general_detailed_treasure_trans_adapter,parent,false);
                holder = new Dorrora_Holder(view);
                holder.explaining_currency_treasure_trans.setVisibility(View.VISIBLE);
                break;

            case "explaining_currency_collective_trans":

                view = LayoutInflater.from(context).inflate(R.layout.explaining_currency_collective_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);

                break;

            case "explaining_enrollment_collective_trans":

                view = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_collective_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);

                break;

            case "general_expenses_trans":

                view = LayoutInflater.from(context).inflate(R.layout.general_expenses_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);

                break;

            // Shared treasure layout with the detailed section turned on. The detailed section
            // adds enrollment number, amount and currency cells.
            case "detailed_treasure_trans":

                view = LayoutInflater.from(context).inflate(R.layout.general_detailed_treasure_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                holder.detailed_treasure_trans.setVisibility(View.VISIBLE);

                break;

            // General revenue has its own layout and, like general expenses, needs no section
            // toggle.
            case "general_revenue_trans":
                view = LayoutInflater.from(context).inflate(R.layout.general_revenue_trans_adapter,parent,false);
                holder=new Dorrora_Holder(view);
                break;

        }


        // Never null: the fallback from the top remains when no case matched.
        return holder;
    }

    /**
     * Fills the row at position for report_name. Cells, header and footer visibility are rewritten
     * on each bind because holders are recycled: a view left untouched would keep what the
     * previous row put there. The one exception is the last row while data_loaded is false, where
     * the footer's visibility is not touched.
     */
    @Override
    public void onBindViewHolder(Dorrora_Holder holder, int position) {

        // An unknown key binds nothing, which matches the zero rows getItemCount reports for it.
        switch (report_name){

            // Rows are grouped by enrollment number (regnum), and only the previous row is
            // compared. The list must already be ordered so that each group's records are
            // adjacent; otherwise a group's header appears again wherever it resumes.
            case "explaining_enrollment_payments_trans":

                //Header is shown only when the enrollment number changes
                if (position==0){
                    // Position 0 always opens a group, which also keeps position-1 from ever being
                    // read as index -1.
                    holder.explaining_enrollment_payments_trans_header.setVisibility(View.VISIBLE);
                    // Keeps the first ten characters of the dealing date-time and trims them. A
                    // date string shorter than ten characters makes substring throw
                    // StringIndexOutOfBoundsException and aborts the bind.
                    holder.explaining_enrollment_payments_trans_date.setText(payments_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                    // The enrollment reports for payments and collective use getDealing_num_text
                    // here, while the currency, detailed and general payments reports format the
                    // numeric getDealing_num.
                    holder.explaining_enrollment_payments_trans_dealing_num.setText(payments_trans_data.get(position).getDealing_num_text());
                    holder.explaining_enrollment_payments_trans_dealing_name.setText(payments_trans_data.get(position).getPayment_name());
                    // The #.## pattern prints at most two decimals, drops trailing zeros and uses
                    // no grouping. An enrollment number of 42 shows as 42, and 2.125 rounds
                    // half-even to 2.12. The decimal separator follows the device's default
                    // locale.
                    holder.explaining_enrollment_payments_trans_enrollment_num.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getRegnum()));

                }else {
                    // Same regnum as the previous record, so the header is hidden and the group
                    // shows a single header. Example with regnums 5, 5, 7: positions 0 and 2 show
                    // headers and position 1 does not.
                    if (payments_trans_data.get(position-1).getRegnum()==payments_trans_data.get(position).getRegnum()){
                        holder.explaining_enrollment_payments_trans_header.setVisibility(View.GONE);
                    }else {
                        // A new regnum starts a group. Every header cell is rewritten because a
                        // recycled holder may still show another group's values.
                        holder.explaining_enrollment_payments_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_enrollment_payments_trans_date.setText(payments_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                        holder.explaining_enrollment_payments_trans_dealing_num.setText(payments_trans_data.get(position).getDealing_num_text());
                        holder.explaining_enrollment_payments_trans_dealing_name.setText(payments_trans_data.get(position).getPayment_name());
                        holder.explaining_enrollment_payments_trans_enrollment_num.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getRegnum()));
                    }
                }

                //Now Dealing with data

                holder.explaining_enrollment_payments_trans_account_name_text.setText(payments_trans_data.get(position).getAccount_name());
                // Each line inside a group shows its own debit and credit. With #.##, 150.0 prints
                // as 150 and 150.5 as 150.5.
                holder.explaining_enrollment_payments_trans_debit_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getDebit()));
                holder.explaining_enrollment_payments_trans_credit_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getCredit()));

                //Totals are shown under the last record
                if (position==payments_trans_data.size()-1){

                    // data_loaded is a static flag on TakingExchangeReportActualReport. While it
                    // is false, the last row neither computes nor reveals totals, and the footer
                    // keeps whatever visibility the holder last had.
                    if (TakingExchangeReportActualReport.data_loaded) {
                        // The footer is part of the last row's own layout, so it scrolls with the
                        // list as that row does.
                        holder.explaining_enrollment_payments_trans_bottom.setVisibility(View.VISIBLE);

                        // Totals cover the whole list, not only the rows on screen, so every
                        // record is summed again each time the last row is bound. Example: debits
                        // 100 and 40.5 give 140.5.
                        for (PaymentsTransModel model : payments_trans_data) {
                            explaining_enrollment_payments_trans_total_debit_value += model.getDebit();
                            explaining_enrollment_payments_trans_total_credit_value += model.getCredit();
                        }

                        holder.explaining_enrollment_payments_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_payments_trans_total_debit_value));
                        holder.explaining_enrollment_payments_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_payments_trans_total_credit_value));

                        //we should reset the calculating values
                        explaining_enrollment_payments_trans_total_debit_value = 0;
                        // Without this reset, binding the last row again after scrolling away and
                        // back would add the list a second time, showing 281 instead of 140.5.
                        explaining_enrollment_payments_trans_total_credit_value = 0;

                    }

                }else {
                    // Every non-last row hides the footer. A holder that last showed the final row
                    // would otherwise carry its totals onto a middle row.
                    holder.explaining_enrollment_payments_trans_bottom.setVisibility(View.GONE);
                }

                //Record color background
                RecordBackground recordBackground = new RecordBackground();
                // RecordBackground receives only the data row layout, so the header and footer are
                // not passed to it.
                recordBackground.setRecordBackground(position, holder.explaining_enrollment_payments_trans_data);

                break;

            // Flat list with a row number on each line, debit, credit and a dealing balance.
            // Negative balances are shown in brackets.
            case "general_treasure_trans":

                //Bind item data to views

                holder.general_treasure_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                // The row number set above is position plus one, so the first row shows 1. The
                // date is cut to its first ten characters and trimmed, as in the other reports.
                holder.general_treasure_trans_date_text.setText(treasure_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                holder.general_treasure_trans_num_text.setText(treasure_trans_data.get(position).getDealing_num());
                holder.general_treasure_trans_trans_text.setText(treasure_trans_data.get(position).getDealing_name());
                holder.general_treasure_trans_debit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getDebit()));
                holder.general_treasure_trans_credit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getCredit()));
                // A zero or positive balance prints as it is. A negative one prints its absolute
                // value wrapped in spaced brackets, so -250.5 shows as " [ 250.5 ] ".
                if (treasure_trans_data.get(position).getDealing_balance()>=0) {
                    holder.general_treasure_trans_balance_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getDealing_balance()));
                }else {
                    holder.general_treasure_trans_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(treasure_trans_data.get(position).getDealing_balance()))+" ] ");
                }

                // Only the last position can show the footer. An empty list has no last position,
                // so an empty report never shows totals.
                if (position==treasure_trans_data.size()-1){
                    // Totals wait for the fragment's static data_loaded flag, as in every other
                    // report.
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.general_treasure_trans_bottom.setVisibility(View.VISIBLE);
                        // Debit and credit are summed over every record, for example debits 30 and
                        // 70 give 100.
                        for (TreasureTransModel model:treasure_trans_data){
                            general_treasure_trans_total_debit_value += model.getDebit();
                            general_treasure_trans_total_credit_value += model.getCredit();
                            general_treasure_trans_total_balance_value += model.getDealing_balance();
                        }
                        holder.general_treasure_trans_total_debit.setText(new DecimalFormat("#.##").format(general_treasure_trans_total_debit_value));
                        holder.general_treasure_trans_total_credit.setText(new DecimalFormat("#.##").format(general_treasure_trans_total_credit_value));
                        // The footer's balance is the last record's dealing balance with the same
                        // bracket rule. With record balances 100, 60 and -20, the footer shows [
                        // 20 ].
                        if (treasure_trans_data.get(treasure_trans_data.size()-1).getDealing_balance()>=0) {
                            holder.general_treasure_trans_total_balance.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(treasure_trans_data.size() - 1).getDealing_balance()));
                        }else {
                            holder.general_treasure_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(treasure_trans_data.get(treasure_trans_data.size() - 1).getDealing_balance()))+" ] ");
                        }

                        //we should reset the calculating values
                        general_treasure_trans_total_debit_value = 0;
                        general_treasure_trans_total_credit_value = 0;
                        // Cleared together with debit and credit, so that all three accumulators
                        // start from zero on the next bind of the last row.
                        general_treasure_trans_total_balance_value=0;

                    }
                }else {
                    // Non-last rows hide the footer so that recycled holders do not carry totals
                    // to other rows.
                    holder.general_treasure_trans_bottom.setVisibility(View.GONE);
                }

                //Record color background
                RecordBackground recordBackground1 = new RecordBackground();
                recordBackground1.setRecordBackground(position, holder.general_treasure_trans_data);

                break;

            // The currency report lists the original amount, its currency and rate, and the stored
            // converted total. The adapter displays getTotal_cash_amount and never multiplies
            // amount by rate itself.
            case "explaining_currency_revenue_trans":
                holder.explaining_currency_revenue_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.explaining_currency_revenue_trans_date_text.setText(revenue_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // Revenue dealing numbers are strings that are parsed to int before formatting. A
                // non-numeric or out-of-range value throws NumberFormatException during binding.
                // Parsing also drops leading zeros, so "0042" shows as 42.
                holder.explaining_currency_revenue_trans_num_text.setText(new DecimalFormat("#.##").format(Integer.parseInt(revenue_trans_data.get(position).getDealing_num())));
                holder.explaining_currency_revenue_trans_item_kind_text.setText(revenue_trans_data.get(position).getItem_kind());
                holder.explaining_currency_revenue_trans_amount_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getCash_amount()));
                holder.explaining_currency_revenue_trans_currency_text.setText(revenue_trans_data.get(position).getCurrency());
                holder.explaining_currency_revenue_trans_rate_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getRate()));
                holder.explaining_currency_revenue_trans_total_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getTotal_cash_amount()));
                // Notes are set unformatted, so whatever text the model holds is shown as it is.
                holder.explaining_currency_revenue_trans_notes_text.setText(revenue_trans_data.get(position).getNote());

                // Footer logic starts on the last row only; all other rows take the else branch
                // and hide it.
                if (position==revenue_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_currency_revenue_trans_bottom.setVisibility(View.VISIBLE);
                        // Both sums run over the full list. Example: cash amounts 10 and 5 with
                        // totals 37.5 and 5 show 15 and 42.5.
                        for (RevenueTransModel model:revenue_trans_data){
                            explaining_currency_revenue_trans_total_amount_value += model.getCash_amount();
                            explaining_currency_revenue_trans_total_total_amount_value += model.getTotal_cash_amount();
                        }
                        holder.explaining_currency_revenue_trans_total_amount.setText(new DecimalFormat("#.##").format(explaining_currency_revenue_trans_total_amount_value));
                        holder.explaining_currency_revenue_trans_total_total_amount.setText(new DecimalFormat("#.##").format(explaining_currency_revenue_trans_total_total_amount_value));

                        // we should reset the calculating values
                        explaining_currency_revenue_trans_total_amount_value=0;
                        // Reset after display so a later bind of the last row sums from zero
                        // again.
                        explaining_currency_revenue_trans_total_total_amount_value=0;

                    }
                }else {
                    // Hidden for every non-last row, including rows that reuse a holder which once
                    // showed the footer.
                    holder.explaining_currency_revenue_trans_bottom.setVisibility(View.GONE);
                }

                //Record color background
                RecordBackground recordBackground2 = new RecordBackground();
                recordBackground2.setRecordBackground(position, holder.explaining_currency_revenue_trans_data);

                break;

            // Same layout idea as the revenue currency report, but the records are payments and
            // there is no notes cell.
            case "explaining_currency_payments_trans":

                holder.explaining_currency_payments_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                // Unlike most reports, this date is not trimmed after substring, so any spaces
                // within the first ten characters are kept.
                holder.explaining_currency_payments_trans_date_text.setText(payments_trans_data.get(position).getDealing_dt().substring(0,10));
                // getDealing_num goes straight to DecimalFormat. That works only for a number; any
                // other object makes format throw IllegalArgumentException.
                holder.explaining_currency_payments_trans_num_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getDealing_num()));
                // The view named for the customer name is filled with the payment's supplier name
                // from getSupp_name.
                holder.explaining_currency_payments_trans_cust_name_text.setText(payments_trans_data.get(position).getSupp_name());
                holder.explaining_currency_payments_trans_amount_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getCash_amount()));
                holder.explaining_currency_payments_trans_currency_text.setText(payments_trans_data.get(position).getCurrency());
                holder.explaining_currency_payments_trans_rate_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getRate()));
                holder.explaining_currency_payments_trans_total_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getTotal_cash_amount()));

                // Totals appear only under the last payments record.
                if (position==payments_trans_data.size()-1){
                    // Until data_loaded is true the last row leaves the footer as it was.
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_currency_payments_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: cash amounts 200 and 50 with totals 200 and 62.5 give footers
                        // 250 and 262.5.
                        for (PaymentsTransModel model:payments_trans_data){
                            explaining_currency_payments_trans_total_amount_value += model.getCash_amount();
                            explaining_currency_payments_trans_total_total += model.getTotal_cash_amount();
                        }
                        holder.explaining_currency_payments_trans_total_amount.setText(new DecimalFormat("#.##").format(explaining_currency_payments_trans_total_amount_value));
                        holder.explaining_currency_payments_trans_total_total.setText(new DecimalFormat("#.##").format(explaining_currency_payments_trans_total_total));

                        //we should reset the calculating values
                        explaining_currency_payments_trans_total_amount_value=0;
                        // Reset after display to prevent double counting on the next bind of the
                        // last row.
                        explaining_currency_payments_trans_total_total=0;

                    }
                }else {
                    // Non-last rows always hide the footer.
                    holder.explaining_currency_payments_trans_bottom.setVisibility(View.GONE);
                }

                //Record color background
                RecordBackground recordBackground3 = new RecordBackground();
                recordBackground3.setRecordBackground(position, holder.explaining_currency_payments_trans_data);

                break;

            // Expenses version of the grouped enrollment report. Its header also carries the
            // expense name.
            case "explaining_enrollment_expenses_trans":

                // Header rule: shown at position 0 and whenever regnum differs from the previous
                // record, so records must arrive grouped by regnum.
                if (position==0){
                    holder.explaining_enrollment_expenses_trans_header.setVisibility(View.VISIBLE);
                    holder.explaining_enrollment_expenses_trans_date.setText(expenses_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                    // The dealing number string is parsed to int, so it must contain a whole
                    // number in int range or the bind throws.
                    holder.explaining_enrollment_expenses_trans_dealing_num.setText(new DecimalFormat("#.##").format(Integer.parseInt(expenses_trans_data.get(position).getDealing_num())));
                    holder.explaining_enrollment_expenses_trans_enrollment_num.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getRegnum()));
                    holder.explaining_enrollment_expenses_trans_expenses_name.setText(expenses_trans_data.get(position).getExpenses_name());
                    
                }else {

                    // Compares only adjacent records. Regnums 3, 4, 3 produce three headers,
                    // because the second 3 is not next to the first.
                    if (expenses_trans_data.get(position-1).getRegnum()==expenses_trans_data.get(position).getRegnum()){
                        holder.explaining_enrollment_expenses_trans_header.setVisibility(View.GONE);
                    }else {
                        // Full rewrite of the header cells so a recycled header never shows
                        // another group's date, number or name.
                        holder.explaining_enrollment_expenses_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_enrollment_expenses_trans_date.setText(expenses_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                        holder.explaining_enrollment_expenses_trans_dealing_num.setText(new DecimalFormat("#.##").format(Integer.parseInt(expenses_trans_data.get(position).getDealing_num())));
                        holder.explaining_enrollment_expenses_trans_enrollment_num.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getRegnum()));
                        holder.explaining_enrollment_expenses_trans_expenses_name.setText(expenses_trans_data.get(position).getExpenses_name());

                    }

                }

                // Now dealing with data
                holder.explaining_enrollment_expenses_trans_statement_text.setText(expenses_trans_data.get(position).getAccount_name()+"   -   "+expenses_trans_data.get(position).getParent_name());
                // The statement cell above joins account name and parent name with a spaced dash,
                // for example "Cash   -   Assets". A null part appears as the word null, as Java
                // string concatenation does.
                holder.explaining_enrollment_expenses_trans_debit_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getDebit()));
                holder.explaining_enrollment_expenses_trans_credit_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getCredit()));

                //Calculating Bottom data to show
                if (position==expenses_trans_data.size()-1){
                    // Same static data_loaded gate as the other reports.
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_enrollment_expenses_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: debits 80 and 0 with credits 0 and 80 give footers 80 and 80,
                        // and a balanced entry shows equal totals.
                        for (ExpensesTransModel model:expenses_trans_data){
                            explaining_enrollment_expenses_trans_total_debit_value += model.getDebit();
                            explaining_enrollment_expenses_trans_total_credit_value += model.getCredit();
                        }
                        holder.explaining_enrollment_expenses_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_expenses_trans_total_debit_value));
                        holder.explaining_enrollment_expenses_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_expenses_trans_total_credit_value));

                        //Reset Values
                        explaining_enrollment_expenses_trans_total_debit_value=0;
                        // Reset so the next bind of the last row does not add onto these totals.
                        explaining_enrollment_expenses_trans_total_credit_value=0;

                    }
                }else {
                    // Hides the footer on every row except the last.
                    holder.explaining_enrollment_expenses_trans_bottom.setVisibility(View.GONE);
                }

                //Record color background
                RecordBackground recordBackground4 = new RecordBackground();
                recordBackground4.setRecordBackground(position, holder.explaining_enrollment_expenses_trans_data);

                break;

            // Expenses currency listing with amount, currency, rate, converted total and notes on
            // each row.
            case "explaining_currency_expenses_trans":

                holder.explaining_currency_expenses_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.explaining_currency_expenses_trans_date_text.setText(expenses_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // Expenses dealing numbers are strings parsed with Integer.parseInt, so a
                // non-numeric value throws during binding.
                holder.explaining_currency_expenses_trans_num_text.setText(new DecimalFormat("#.##").format(Integer.parseInt(expenses_trans_data.get(position).getDealing_num())));
                // The item-kind view is filled from getStatement for expenses, while the revenue
                // currency report fills its item-kind view from getItem_kind.
                holder.explaining_currency_expenses_trans_item_kind_text.setText(expenses_trans_data.get(position).getStatement());
                holder.explaining_currency_expenses_trans_amount_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getCash_amount()));
                holder.explaining_currency_expenses_trans_currency_text.setText(expenses_trans_data.get(position).getCurrency());
                holder.explaining_currency_expenses_trans_rate_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getRate()));
                holder.explaining_currency_expenses_trans_total_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getTotal_cash_amount()));
                holder.explaining_currency_expenses_trans_notes_text.setText(expenses_trans_data.get(position).getNote());

                // Footer only on the last expenses record.
                if (position==expenses_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_currency_expenses_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: amounts 12.5 and 7.5 give 20; totals 25 and 15 give 40.
                        for (ExpensesTransModel model:expenses_trans_data){
                            explaining_currency_expenses_trans_total_amount_value += model.getCash_amount();
                            explaining_currency_expenses_trans_total_total_amount_value += model.getTotal_cash_amount();
                        }
                        holder.explaining_currency_expenses_trans_total_amount.setText(new DecimalFormat("#.##").format(explaining_currency_expenses_trans_total_amount_value));
                        holder.explaining_currency_expenses_trans_total_total_amount.setText(new DecimalFormat("#.##").format(explaining_currency_expenses_trans_total_total_amount_value));

                        //Reset Values
                        explaining_currency_expenses_trans_total_amount_value=0;
                        // Both sums return to zero so that rebinding shows the same totals.
                        explaining_currency_expenses_trans_total_total_amount_value=0;
                    }
                }else {
                    // Non-last rows hide the footer.
                    holder.explaining_currency_expenses_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground5 = new RecordBackground();
                recordBackground5.setRecordBackground(position, holder.explaining_currency_expenses_trans_data);

                break;

            // Detailed payments rows add discount and extra beside the amount. The total cell
            // comes from the stored total cash amount, not from a calculation in this adapter.
            case "detailed_payments_trans":

                // Row number is position plus one; position 9 shows 10.
                holder.detailed_payments_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.detailed_payments_trans_date_text.setText(payments_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                holder.detailed_payments_trans_supp_name_text.setText(payments_trans_data.get(position).getSupp_name());
                // getDealing_num must be numeric for DecimalFormat; here it is formatted with the
                // #.## pattern.
                holder.detailed_payments_trans_num_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getDealing_num()));
                holder.detailed_payments_trans_amount_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getCash_amount()));
                holder.detailed_payments_trans_currency_text.setText(payments_trans_data.get(position).getCurrency());
                holder.detailed_payments_trans_rate_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getRate()));
                // Discount and extra are shown per row with #.##, so 5.0 prints as 5.
                holder.detailed_payments_trans_discount_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getDiscount()));
                holder.detailed_payments_trans_extra_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getExtra()));
                holder.detailed_payments_trans_total_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getTotal_cash_amount()));

                // Only the last row builds the four-column footer.
                if (position==payments_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.detailed_payments_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: amounts 100 and 50, discounts 5 and 0, extras 0 and 2, totals
                        // 95 and 52 give footers 150, 5, 2 and 147.
                        for (PaymentsTransModel model:payments_trans_data){
                            detailed_payments_trans_total_amount_value += model.getCash_amount();
                            detailed_payments_trans_total_discount_value += model.getDiscount();
                            detailed_payments_trans_total_extra_value += model.getExtra();
                            detailed_payments_trans_total_total_value += model.getTotal_cash_amount();
                        }
                        holder.detailed_payments_trans_total_amount.setText(new DecimalFormat("#.##").format(detailed_payments_trans_total_amount_value));
                        holder.detailed_payments_trans_total_discount.setText(new DecimalFormat("#.##").format(detailed_payments_trans_total_discount_value));
                        holder.detailed_payments_trans_total_extra.setText(new DecimalFormat("#.##").format(detailed_payments_trans_total_extra_value));
                        holder.detailed_payments_trans_total_total.setText(new DecimalFormat("#.##").format(detailed_payments_trans_total_total_value));

                        //Reset Values
                        detailed_payments_trans_total_amount_value=0;
                        detailed_payments_trans_total_discount_value=0;
                        detailed_payments_trans_total_extra_value=0;
                        // All four sums are reset together; leaving one out would double only that
                        // column on the next bind.
                        detailed_payments_trans_total_total_value=0;

                    }
                }else {
                    // Footer hidden on every other row.
                    holder.detailed_payments_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground6 = new RecordBackground();
                recordBackground6.setRecordBackground(position, holder.detailed_payments_trans_data);

                break;

            // Detailed revenue rows add tax and an explanation line beside amount, currency, rate
            // and total.
            case "detailed_revenue_trans":

                holder.detailed_revenue_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.detailed_revenue_trans_date_text.setText(revenue_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // Parsed as int; a value such as "12A" throws NumberFormatException.
                holder.detailed_revenue_trans_num_text.setText(new DecimalFormat("#.##").format(Integer.parseInt(revenue_trans_data.get(position).getDealing_num())));
                holder.detailed_revenue_trans_statement_text.setText(revenue_trans_data.get(position).getStatement());
                holder.detailed_revenue_trans_amount_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getCash_amount()));
                // Tax is displayed per row only and has no footer sum.
                holder.detailed_revenue_trans_tax_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getTax()));
                holder.detailed_revenue_trans_currency_text.setText(revenue_trans_data.get(position).getCurrency());
                holder.detailed_revenue_trans_rate_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getRate()));
                holder.detailed_revenue_trans_total_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getTotal_cash_amount()));
                // The explanation repeats the statement, then " . ", then getExplain. A statement
                // "Rent" with explanation "office" shows "Rent . office".
                holder.detailed_revenue_trans_explain_text.setText(revenue_trans_data.get(position).getStatement()+" . "+revenue_trans_data.get(position).getExplain());

                if (position==revenue_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){

                        // Revealed only on the last row once data_loaded is true.
                        holder.detailed_revenue_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: amounts 300 and 100 with totals 330 and 110 give footers 400
                        // and 440.
                        for (RevenueTransModel model:revenue_trans_data){
                            detailed_revenue_trans_total_amount_value += model.getCash_amount();
                            detailed_revenue_trans_total_total_amount_value += model.getTotal_cash_amount();
                        }
                        holder.detailed_revenue_trans_total_amount.setText(new DecimalFormat("#.##").format(detailed_revenue_trans_total_amount_value));
                        holder.detailed_revenue_trans_total_total_amount.setText(new DecimalFormat("#.##").format(detailed_revenue_trans_total_total_amount_value));

                        //Reset Values
                        detailed_revenue_trans_total_amount_value=0;
                        // Reset so the next bind of the last row starts at zero.
                        detailed_revenue_trans_total_total_amount_value=0;

                    }
                }else {
                    // Non-last rows hide the footer.
                    holder.detailed_revenue_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground7 = new RecordBackground();
                recordBackground7.setRecordBackground(position, holder.detailed_revenue_trans_data);

                break;

            // Revenue version of the grouped enrollment report. Its header carries the revenue
            // name.
            case "explaining_enrollment_revenue_trans":

                // The first row always shows the header and never compares with a previous record.
                if (position==0){

                    holder.explaining_enrollment_revenue_trans_header.setVisibility(View.VISIBLE);
                    holder.explaining_enrollment_revenue_trans_date.setText(revenue_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                    // The dealing number is parsed to int before formatting, so leading zeros
                    // disappear from the header.
                    holder.explaining_enrollment_revenue_trans_dealing_num.setText(new DecimalFormat("#.##").format(Integer.parseInt(revenue_trans_data.get(position).getDealing_num())));
                    holder.explaining_enrollment_revenue_trans_enrollment_num.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getRegnum()));
                    holder.explaining_enrollment_revenue_trans_revenue_name.setText(revenue_trans_data.get(position).getRevenue_name());

                }else {

                    // Rows with the same regnum as the previous one share its header. With regnums
                    // 1, 1, 1 only position 0 shows one.
                    if (revenue_trans_data.get(position-1).getRegnum()==revenue_trans_data.get(position).getRegnum()){
                        holder.explaining_enrollment_revenue_trans_header.setVisibility(View.GONE);
                    }else {
                        // A different regnum rewrites all four header cells for the new group.
                        holder.explaining_enrollment_revenue_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_enrollment_revenue_trans_date.setText(revenue_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                        holder.explaining_enrollment_revenue_trans_dealing_num.setText(new DecimalFormat("#.##").format(Integer.parseInt(revenue_trans_data.get(position).getDealing_num())));
                        holder.explaining_enrollment_revenue_trans_enrollment_num.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getRegnum()));
                        holder.explaining_enrollment_revenue_trans_revenue_name.setText(revenue_trans_data.get(position).getRevenue_name());

                    }
                    
                }

                //Now Dealing with data
                holder.explaining_enrollment_revenue_trans_statement_text.setText(revenue_trans_data.get(position).getAccount_name()+"   -   "+revenue_trans_data.get(position).getParent_name());
                // The statement above joins account and parent names with a spaced dash. Debit and
                // credit follow with #.## formatting.
                holder.explaining_enrollment_revenue_trans_debit_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getDebit()));
                holder.explaining_enrollment_revenue_trans_credit_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getCredit()));

                if (position==revenue_trans_data.size()-1){
                    // Footer waits on the static data_loaded flag.
                    if (TakingExchangeReportActualReport.data_loaded){

                        holder.explaining_enrollment_revenue_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: debits 50 and 25 give 75; credits 0 and 75 give 75.
                        for (RevenueTransModel model:revenue_trans_data){
                            explaining_enrollment_revenue_trans_total_debit_value += model.getDebit();
                            explaining_enrollment_revenue_trans_total_credit_value += model.getCredit();
                        }
                        holder.explaining_enrollment_revenue_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_revenue_trans_total_debit_value));
                        holder.explaining_enrollment_revenue_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_revenue_trans_total_credit_value));

                        //Reset Values
                        explaining_enrollment_revenue_trans_total_debit_value=0;
                        // Both accumulators go back to zero after display.
                        explaining_enrollment_revenue_trans_total_credit_value=0;
                        
                    }
                }else {
                    // Every row except the last hides the footer.
                    holder.explaining_enrollment_revenue_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground8 = new RecordBackground();
                recordBackground8.setRecordBackground(position, holder.explaining_enrollment_revenue_trans_data);

                break;

            // Flat collective list with only a row number, date, dealing number, customer name and
            // amount.
            case "general_collective_trans":

                // Row number is position plus one, formatted with #.##.
                holder.general_collective_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.general_collective_trans_date_text.setText(collective_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // Collective getDealing_num is passed to DecimalFormat, so it must be a number.
                holder.general_collective_trans_num_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getDealing_num()));
                // The customer name comes directly from the collective record.
                holder.general_collective_trans_cust_name_text.setText(collective_trans_data.get(position).getCust_name());
                holder.general_collective_trans_amount_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getCash_amount()));

                // Single-amount footer on the last row only.
                if (position==collective_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.general_collective_trans_bottom.setVisibility(View.VISIBLE);
                        for (CollectiveTransModel model:collective_trans_data){
                            // Example: amounts 20 and 30 give 50.
                            general_collective_trans_total_amount += model.getCash_amount();
                        }
                        holder.general_collective_trans_total_amount.setText(new DecimalFormat("#.##").format(general_collective_trans_total_amount));

                        // Without this reset a second bind of the last row would show 100 instead
                        // of 50.
                        general_collective_trans_total_amount=0;
                    }
                }else {
                    // Footer hidden on every other row.
                    holder.general_collective_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground9 = new RecordBackground();
                recordBackground9.setRecordBackground(position, holder.general_collective_trans_data);

                break;

            // Treasure version of the grouped enrollment report. Its header carries the dealing
            // number and name.
            case "explaining_enrollment_treasure_trans":

                // Position 0 always starts a group.
                if (position==0){
                    holder.explaining_enrollment_treasure_trans_header.setVisibility(View.VISIBLE);
                    holder.explaining_enrollment_treasure_trans_date.setText(treasure_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                    // The treasure dealing number is handed to setText without formatting, as in
                    // the other treasure reports.
                    holder.explaining_enrollment_treasure_trans_dealing_num.setText(treasure_trans_data.get(position).getDealing_num());
                    holder.explaining_enrollment_treasure_trans_dealing_name.setText(treasure_trans_data.get(position).getDealing_name());
                    holder.explaining_enrollment_treasure_trans_enrollment_num.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getRegnum()));
                }else {
                    // Same-regnum check against the previous record only, so records must be
                    // grouped by regnum beforehand.
                    if (treasure_trans_data.get(position-1).getRegnum()==treasure_trans_data.get(position).getRegnum()){
                        holder.explaining_enrollment_treasure_trans_header.setVisibility(View.GONE);
                    }else {
                        // New group: every header cell is rewritten so recycled headers show the
                        // right group.
                        holder.explaining_enrollment_treasure_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_enrollment_treasure_trans_date.setText(treasure_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                        holder.explaining_enrollment_treasure_trans_dealing_num.setText(treasure_trans_data.get(position).getDealing_num());
                        holder.explaining_enrollment_treasure_trans_dealing_name.setText(treasure_trans_data.get(position).getDealing_name());
                        holder.explaining_enrollment_treasure_trans_enrollment_num.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getRegnum()));
                    }
                }

                //Now Dealing with the data
                holder.explaining_enrollment_treasure_trans_account_name_text.setText(treasure_trans_data.get(position).getAccount_name());
                // Each line shows debit and credit with #.##; the account name is set just above.
                holder.explaining_enrollment_treasure_trans_debit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getDebit()));
                holder.explaining_enrollment_treasure_trans_credit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getCredit()));
                if (position == treasure_trans_data.size()-1){
                    // Footer only appears once data_loaded is true.
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_enrollment_treasure_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: debits 10, 20 and 0 with credits 0, 0 and 30 give footers 30
                        // and 30.
                        for (TreasureTransModel model:treasure_trans_data){
                            explaining_enrollment_treasure_trans_total_debit_value += model.getDebit();
                            explaining_enrollment_treasure_trans_total_credit_value += model.getCredit();
                        }
                        holder.explaining_enrollment_treasure_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_treasure_trans_total_debit_value));
                        holder.explaining_enrollment_treasure_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_treasure_trans_total_credit_value));

                        // Now we should reset value
                        explaining_enrollment_treasure_trans_total_debit_value = 0;
                        // Reset after display so totals stay correct on rebinding.
                        explaining_enrollment_treasure_trans_total_credit_value = 0;


                    }
                }else {
                    // Non-last rows hide the footer.
                    holder.explaining_enrollment_treasure_trans_bottom.setVisibility(View.GONE);
                }

                //Record color background
                RecordBackground recordBackground10 = new RecordBackground();
                recordBackground10.setRecordBackground(position, holder.explaining_enrollment_treasure_trans_data);

                break;

            // Collective detail mirrors the detailed payments report, with customer name,
            // currency, rate, discount, extra and total per row.
            case "detailed_collective_trans":
                // Row number is position plus one.
                holder.detailed_collective_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.detailed_collective_trans_date_text.setText(collective_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                holder.detailed_collective_trans_cust_name_text.setText(collective_trans_data.get(position).getCust_name());
                // The numeric dealing number is formatted with #.##, so a value of 7 shows as 7.
                holder.detailed_collective_trans_num_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getDealing_num()));
                holder.detailed_collective_trans_amount_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getCash_amount()));
                holder.detailed_collective_trans_currency_text.setText(collective_trans_data.get(position).getCurrency());
                holder.detailed_collective_trans_rate_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getRate()));
                // Discount and extra per row with #.##; they are summed in the footer.
                holder.detailed_collective_trans_discount_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getDiscount()));
                holder.detailed_collective_trans_extra_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getExtra()));
                holder.detailed_collective_trans_total_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getTotal_cash_amount()));

                // Footer is built only on the last collective record.
                if (position == collective_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.detailed_collective_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: amounts 40 and 60, discounts 4 and 0, extras 0 and 1, totals 36
                        // and 61 give 100, 4, 1 and 97.
                        for (CollectiveTransModel model:collective_trans_data){
                            detailed_collective_trans_total_amount_value += model.getCash_amount();
                            detailed_collective_trans_total_discount_value += model.getDiscount();
                            detailed_collective_trans_total_extra_value += model.getExtra();
                            detailed_collective_trans_total_total_value += model.getTotal_cash_amount();
                        }
                        holder.detailed_collective_trans_total_amount.setText(new DecimalFormat("#.##").format(detailed_collective_trans_total_amount_value));
                        holder.detailed_collective_trans_total_discount.setText(new DecimalFormat("#.##").format(detailed_collective_trans_total_discount_value));
                        holder.detailed_collective_trans_total_extra.setText(new DecimalFormat("#.##").format(detailed_collective_trans_total_extra_value));
                        holder.detailed_collective_trans_total_total.setText(new DecimalFormat("#.##").format(detailed_collective_trans_total_total_value));

                        // Now we should reset the data values
                        detailed_collective_trans_total_amount_value=0;
                        detailed_collective_trans_total_discount_value=0;
                        detailed_collective_trans_total_extra_value=0;
                        // The four sums are cleared together after display.
                        detailed_collective_trans_total_total_value=0;
                    }
                }else {
                    // Every other row hides the footer.
                    holder.detailed_collective_trans_bottom.setVisibility(View.GONE);
                }

                //Record color background
                RecordBackground recordBackground11 = new RecordBackground();
                recordBackground11.setRecordBackground(position, holder.detailed_collective_trans_data);

                break;

            // Detailed expenses rows mirror the detailed revenue ones: statement, amount, tax,
            // currency, rate, total and explanation.
            case "detailed_expenses_trans":

                holder.detailed_expenses_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.detailed_expenses_trans_date_text.setText(expenses_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // The string dealing number is parsed to int; a non-numeric value throws during
                // binding.
                holder.detailed_expenses_trans_num_text.setText(new DecimalFormat("#.##").format(Integer.parseInt(expenses_trans_data.get(position).getDealing_num())));
                // The statement is shown as it is here and repeated at the start of the
                // explanation line.
                holder.detailed_expenses_trans_statement_text.setText(expenses_trans_data.get(position).getStatement());
                holder.detailed_expenses_trans_amount_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getCash_amount()));
                holder.detailed_expenses_trans_tax_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getTax()));
                holder.detailed_expenses_trans_currency_text.setText(expenses_trans_data.get(position).getCurrency());
                holder.detailed_expenses_trans_rate_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getRate()));
                holder.detailed_expenses_trans_total_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getTotal_cash_amount()));
                // Explanation line is the statement, " . ", then getExplain, for example "Fuel .
                // trip".
                holder.detailed_expenses_trans_explain_text.setText(expenses_trans_data.get(position).getStatement()+" . "+expenses_trans_data.get(position).getExplain());

                // Only the last expenses record shows the footer.
                if (position==expenses_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.detailed_expenses_trans_bottom.setVisibility(View.VISIBLE);
                        for (ExpensesTransModel model:expenses_trans_data){
                            // Example: amounts 15 and 35 with totals 16.5 and 38.5 give 50 and 55.
                            detailed_expenses_trans_total_amount_value += model.getCash_amount();
                            detailed_expenses_trans_total_total_amount_value += model.getTotal_cash_amount();
                        }
                        holder.detailed_expenses_trans_total_amount.setText(new DecimalFormat("#.##").format(detailed_expenses_trans_total_amount_value));
                        holder.detailed_expenses_trans_total_total_amount.setText(new DecimalFormat("#.##").format(detailed_expenses_trans_total_total_amount_value));

                        //put back values to zero
                        detailed_expenses_trans_total_amount_value = 0;
                        // Reset after display to avoid adding onto old totals.
                        detailed_expenses_trans_total_total_amount_value = 0;
                    }
                }else {
                    // Non-last rows hide the footer.
                    holder.detailed_expenses_trans_bottom.setVisibility(View.GONE);
                }

                //Record Background
                RecordBackground recordBackground12 = new RecordBackground();
                recordBackground12.setRecordBackground(position,holder.detailed_expenses_trans_data);

                break;



            // Flat payments list: row number, date, numeric dealing number, supplier name and
            // amount.
            case "general_payments_trans":

                // Row number is position plus one.
                holder.general_payments_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.general_payments_trans_date_text.setText(payments_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // Numeric getDealing_num formatted with #.##, unlike the enrollment report's text
                // number.
                holder.general_payments_trans_num_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getDealing_num()));
                holder.general_payments_trans_supp_name_text.setText(payments_trans_data.get(position).getSupp_name());
                holder.general_payments_trans_amount_text.setText(new DecimalFormat("#.##").format(payments_trans_data.get(position).getCash_amount()));

                // Footer on the last row only.
                if (position==payments_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.general_payments_trans_bottom.setVisibility(View.VISIBLE);
                        for (PaymentsTransModel model:payments_trans_data){
                            // Example: amounts 250 and 125.5 give 375.5.
                            general_payments_trans_total_amount += model.getCash_amount();
                        }
                        holder.general_payments_trans_total_amount.setText(new DecimalFormat("#.##").format(general_payments_trans_total_amount));

                        // Reset so a rebind of the last row shows 375.5 again, not 751.
                        general_payments_trans_total_amount=0;
                    }
                }else {
                    // Footer hidden on every other row.
                    holder.general_payments_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground13 = new RecordBackground();
                recordBackground13.setRecordBackground(position, holder.general_payments_trans_data);

                break;

            // Treasure currency listing: row number, date, dealing number and name, currency,
            // rate, debit, credit and bracketed balance.
            case "explaining_currency_treasure_trans":


                // Row number is position plus one; the first row shows 1.
                holder.explaining_currency_treasure_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.explaining_currency_treasure_trans_date_text.setText(treasure_trans_data.get(position).getDealing_dt().substring(0, 10).trim());
                holder.explaining_currency_treasure_trans_num_text.setText(treasure_trans_data.get(position).getDealing_num());
                holder.explaining_currency_treasure_trans_trans_text.setText(treasure_trans_data.get(position).getDealing_name());
                // Currency is shown as text; the rate is formatted with #.##, so 3.675 would round
                // to two decimals.
                holder.explaining_currency_treasure_trans_currency_text.setText(treasure_trans_data.get(position).getCurrency());
                holder.explaining_currency_treasure_trans_rate_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getRate()));
                holder.explaining_currency_treasure_trans_debit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getDebit()));
                holder.explaining_currency_treasure_trans_credit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getCredit()));
                // Zero or positive balances print as they are; negatives show as their absolute
                // value in spaced brackets, -5 as " [ 5 ] ".
                if (treasure_trans_data.get(position).getDealing_balance()>=0) {
                    holder.explaining_currency_treasure_trans_balance_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getDealing_balance()));
                }else {
                    holder.explaining_currency_treasure_trans_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(treasure_trans_data.get(position).getDealing_balance()))+" ] ");
                }

                // Footer only on the last record.
                if (position == treasure_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_currency_treasure_trans_bottom.setVisibility(View.VISIBLE);
                        // Only debit and credit are summed here. Example: debits 10 and 5 give 15.
                        for (TreasureTransModel model:treasure_trans_data){
                            explaining_currency_treasure_trans_total_debit_value += model.getDebit();
                            explaining_currency_treasure_trans_total_credit_value += model.getCredit();
                        }
                        holder.explaining_currency_treasure_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_currency_treasure_trans_total_debit_value));
                        holder.explaining_currency_treasure_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_currency_treasure_trans_total_credit_value));
                        // The footer balance is the last record's dealing balance, bracketed when
                        // negative, so a final balance of -12.5 shows as [ 12.5 ].
                        if (treasure_trans_data.get(treasure_trans_data.size()-1).getDealing_balance()>=0) {
                            holder.explaining_currency_treasure_trans_total_balance.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(treasure_trans_data.size() - 1).getDealing_balance()));
                        }else {
                            holder.explaining_currency_treasure_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(treasure_trans_data.get(treasure_trans_data.size() - 1).getDealing_balance()))+" ] ");
                        }

                        //put the values to zero again
                        explaining_currency_treasure_trans_total_debit_value = 0;
                        // Both sums are cleared after display.
                        explaining_currency_treasure_trans_total_credit_value = 0;

                    }
                }else {
                    // Non-last rows hide the footer.
                    holder.explaining_currency_treasure_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground14 = new RecordBackground();
                recordBackground14.setRecordBackground(position,holder.explaining_currency_treasure_trans_data);

                break;

            // Collective currency listing: row number, date, dealing number, customer, amount,
            // currency, rate and converted total.
            case "explaining_currency_collective_trans":

                holder.explaining_currency_collective_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                // The date is not trimmed here, unlike most other reports.
                holder.explaining_currency_collective_trans_date_text.setText(collective_trans_data.get(position).getDealing_dt().substring(0,10));
                // Collective getDealing_num must be numeric for DecimalFormat.
                holder.explaining_currency_collective_trans_num_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getDealing_num()));
                holder.explaining_currency_collective_trans_cust_name_text.setText(collective_trans_data.get(position).getCust_name());
                holder.explaining_currency_collective_trans_amount_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getCash_amount()));
                holder.explaining_currency_collective_trans_currency_text.setText(collective_trans_data.get(position).getCurrency());
                holder.explaining_currency_collective_trans_rate_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getRate()));
                holder.explaining_currency_collective_trans_total_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getTotal_cash_amount()));

                // Footer built only on the last record.
                if (position==collective_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_currency_collective_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: amounts 100 and 20 with totals 100 and 75 give 120 and 175.
                        for (CollectiveTransModel model:collective_trans_data){
                            explaining_currency_collective_trans_total_amount_value += model.getCash_amount();
                            explaining_currency_collective_trans_total_total += model.getTotal_cash_amount();
                        }
                        holder.explaining_currency_collective_trans_total_amount.setText(new DecimalFormat("#.##").format(explaining_currency_collective_trans_total_amount_value));
                        holder.explaining_currency_collective_trans_total_total.setText(new DecimalFormat("#.##").format(explaining_currency_collective_trans_total_total));

                        // put the values to zero
                        explaining_currency_collective_trans_total_amount_value=0;
                        // Reset after display so rebinding gives the same totals.
                        explaining_currency_collective_trans_total_total=0;
                    }
                }else {
                    // Every other row hides the footer.
                    holder.explaining_currency_collective_trans_bottom.setVisibility(View.GONE);
                }

                //Set data background color
                RecordBackground recordBackground15 = new RecordBackground();
                recordBackground15.setRecordBackground(position, holder.explaining_currency_collective_trans_data);

                break;

            // Collective version of the grouped enrollment report. Its header shows the collective
            // name.
            case "explaining_enrollment_collective_trans":

                // Position 0 always shows the header.
                if (position==0){
                    holder.explaining_enrollment_collective_trans_header.setVisibility(View.VISIBLE);
                    holder.explaining_enrollment_collective_trans_date.setText(collective_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                    // Uses the dealing number's text form, like the payments enrollment report.
                    holder.explaining_enrollment_collective_trans_dealing_num.setText(collective_trans_data.get(position).getDealing_num_text());
                    // The dealing-name cell shows getCollective_name.
                    holder.explaining_enrollment_collective_trans_dealing_name.setText(collective_trans_data.get(position).getCollective_name());
                    holder.explaining_enrollment_collective_trans_enrollment_num.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getRegnum()));

                }else {
                    // Hides the header when regnum equals the previous record's, so only the first
                    // row of each adjacent run shows it.
                    if (collective_trans_data.get(position-1).getRegnum()==collective_trans_data.get(position).getRegnum()){
                        holder.explaining_enrollment_collective_trans_header.setVisibility(View.GONE);

                    }else {
                        // New regnum: all header cells are rewritten.
                        holder.explaining_enrollment_collective_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_enrollment_collective_trans_date.setText(collective_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                        holder.explaining_enrollment_collective_trans_dealing_num.setText(collective_trans_data.get(position).getDealing_num_text());
                        holder.explaining_enrollment_collective_trans_dealing_name.setText(collective_trans_data.get(position).getCollective_name());
                        holder.explaining_enrollment_collective_trans_enrollment_num.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getRegnum()));
                    }
                }

                // Each line shows account name, then debit and credit with #.##.
                holder.explaining_enrollment_collective_trans_account_name_text.setText(collective_trans_data.get(position).getAccount_name());
                holder.explaining_enrollment_collective_trans_debit_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getDebit()));
                holder.explaining_enrollment_collective_trans_credit_text.setText(new DecimalFormat("#.##").format(collective_trans_data.get(position).getCredit()));

                // Footer only on the last record.
                if (position==collective_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.explaining_enrollment_collective_trans_bottom.setVisibility(View.VISIBLE);
                        // Example: debits 60 and 0 with credits 0 and 60 give 60 and 60.
                        for (CollectiveTransModel model:collective_trans_data){
                            explaining_enrollment_collective_trans_total_debit_value += model.getDebit();
                            explaining_enrollment_collective_trans_total_credit_value += model.getCredit();
                        }
                        holder.explaining_enrollment_collective_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_collective_trans_total_debit_value));
                        holder.explaining_enrollment_collective_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_collective_trans_total_credit_value));

                        // we should put back the data to zero
                        explaining_enrollment_collective_trans_total_debit_value=0;
                        // Reset after display.
                        explaining_enrollment_collective_trans_total_credit_value=0;
                    }
                }else {
                    // Non-last rows hide the footer.
                    holder.explaining_enrollment_collective_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground16 = new RecordBackground();
                recordBackground16.setRecordBackground(position,holder.explaining_enrollment_collective_trans_data);

                break;

            // Flat expenses list with row number, date, dealing number, item kind, amount and
            // notes.
            case "general_expenses_trans":

                holder.general_expenses_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.general_expenses_trans_date_text.setText(expenses_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // The dealing number is shown exactly as stored, leading zeros included. The other
                // three expenses reports parse it with Integer.parseInt instead.
                holder.general_expenses_trans_num_text.setText(expenses_trans_data.get(position).getDealing_num());
                // Item kind comes from getItem_kind here, while the expenses currency report fills
                // its item-kind view from getStatement.
                holder.general_expenses_trans_item_kind_text.setText(expenses_trans_data.get(position).getItem_kind());
                holder.general_expenses_trans_amount_text.setText(new DecimalFormat("#.##").format(expenses_trans_data.get(position).getCash_amount()));
                holder.general_expenses_trans_notes_text.setText(expenses_trans_data.get(position).getNote());

                // Footer on the last row only.
                if (position==expenses_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.general_expenses_trans_bottom.setVisibility(View.VISIBLE);
                        for (ExpensesTransModel model:expenses_trans_data){
                            // Example: amounts 9.99 and 0.01 give 10.
                            general_expenses_trans_total_amount_value += model.getCash_amount();
                        }
                        holder.general_expenses_trans_total_amount.setText(new DecimalFormat("#.##").format(general_expenses_trans_total_amount_value));

                        //put the values back to zero
                        general_expenses_trans_total_amount_value=0;
                    }
                }else {
                    // Footer hidden on every other row.
                    holder.general_expenses_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground17 = new RecordBackground();
                recordBackground17.setRecordBackground(position,holder.general_expenses_trans_data);

                break;

            // The detailed treasure row adds the enrollment number, amount and currency to the
            // general treasure columns.
            case "detailed_treasure_trans":
                
                // Row number is position plus one.
                holder.detailed_treasure_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                // Shows the record's regnum with #.##, so this flat list still identifies each
                // record's enrollment.
                holder.detailed_enrollment_num_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getRegnum()));
                holder.detailed_treasure_trans_date_text.setText(treasure_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                holder.detailed_treasure_trans_num_text.setText(treasure_trans_data.get(position).getDealing_num());
                holder.detailed_treasure_trans_trans_text.setText(treasure_trans_data.get(position).getDealing_name());
                // The amount cell is filled from getValue, formatted with #.##.
                holder.detailed_treasure_trans_amount_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getValue()));
                holder.detailed_treasure_trans_currency_text.setText(treasure_trans_data.get(position).getCurrency());
                holder.detailed_treasure_trans_debit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getDebit()));
                holder.detailed_treasure_trans_credit_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getCredit()));
                // Same bracket rule for negative balances as the other treasure reports.
                if (treasure_trans_data.get(position).getDealing_balance()>=0) {
                    holder.detailed_treasure_trans_balance_text.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(position).getDealing_balance()));
                }else {
                    holder.detailed_treasure_trans_balance_text.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(treasure_trans_data.get(position).getDealing_balance()))+" ] ");
                }

                // Footer only on the last record.
                if (position==treasure_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.detailed_treasure_trans_bottom.setVisibility(View.VISIBLE);
                        // Sums debit, credit and balance over every record. Debits 40 and 60 give
                        // 100.
                        for (TreasureTransModel model:treasure_trans_data){
                            detailed_treasure_trans_total_debit_value += model.getDebit();
                            detailed_treasure_trans_total_credit_value += model.getCredit();
                            detailed_treasure_trans_total_balance_value += model.getDealing_balance();
                        }
                        holder.detailed_treasure_trans_total_debit.setText(new DecimalFormat("#.##").format(detailed_treasure_trans_total_debit_value));
                        holder.detailed_treasure_trans_total_credit.setText(new DecimalFormat("#.##").format(detailed_treasure_trans_total_credit_value));
                        // The footer balance is the last record's dealing balance, bracketed when
                        // negative.
                        if (treasure_trans_data.get(treasure_trans_data.size()-1).getDealing_balance()>=0) {
                            holder.detailed_treasure_trans_total_balance.setText(new DecimalFormat("#.##").format(treasure_trans_data.get(treasure_trans_data.size() - 1).getDealing_balance()));
                        }else {
                            holder.detailed_treasure_trans_total_balance.setText(" [ "+new DecimalFormat("#.##").format(Math.abs(treasure_trans_data.get(treasure_trans_data.size() - 1).getDealing_balance()))+" ] ");
                        }

                        //Reset the values
                        detailed_treasure_trans_total_debit_value=0;
                        detailed_treasure_trans_total_credit_value=0;
                        // All three sums are cleared after display.
                        detailed_treasure_trans_total_balance_value=0;

                    }
                }else {
                    // Every other row hides the footer.
                    holder.detailed_treasure_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground18 = new RecordBackground();
                recordBackground18.setRecordBackground(position,holder.detailed_treasure_trans_data);

                break;

            // Flat revenue list: row number, date, dealing number, item kind, amount and notes.
            case "general_revenue_trans":

                holder.general_revenue_trans_series.setText(new DecimalFormat("#.##").format(position+1));
                holder.general_revenue_trans_date_text.setText(revenue_trans_data.get(position).getDealing_dt().substring(0,10).trim());
                // The dealing number is shown exactly as stored; the other revenue reports parse
                // it to int first.
                holder.general_revenue_trans_num_text.setText(revenue_trans_data.get(position).getDealing_num());
                holder.general_revenue_trans_item_kind_text.setText(revenue_trans_data.get(position).getItem_kind());
                holder.general_revenue_trans_amount_text.setText(new DecimalFormat("#.##").format(revenue_trans_data.get(position).getCash_amount()));
                holder.general_revenue_trans_notes_text.setText(revenue_trans_data.get(position).getNote());

                // Footer on the last row only.
                if (position==revenue_trans_data.size()-1){
                    if (TakingExchangeReportActualReport.data_loaded){
                        holder.general_revenue_trans_bottom.setVisibility(View.VISIBLE);
                        for (RevenueTransModel model:revenue_trans_data){
                            // Example: amounts 500 and 250 give 750.
                            general_revenue_trans_total_amount_value += model.getCash_amount();
                        }
                        holder.general_revenue_trans_total_amount.setText(new DecimalFormat("#.##").format(general_revenue_trans_total_amount_value));

                        // reset it to zero
                        general_revenue_trans_total_amount_value=0;

                    }
                }else {
                    // Non-last rows hide the footer.
                    holder.general_revenue_trans_bottom.setVisibility(View.GONE);
                }

                RecordBackground recordBackground19 = new RecordBackground();
                recordBackground19.setRecordBackground(position,holder.general_revenue_trans_data);

                break;



        }

    }

    /**
     * Returns the size of the list for report_name's record type, grouping the twenty keys four
     * per type. RecyclerView only binds positions below this count, so onBindViewHolder's
     * positions always index that same list.
     */
    @Override
    public int getItemCount() {

        // An empty list gives 0 rows, so nothing is bound and neither header nor footer appears.
        switch (report_name){

            case "explaining_enrollment_payments_trans":
            case "explaining_currency_payments_trans":
            case "detailed_payments_trans":
            case "general_payments_trans":
                // Reads payments_trans_data; calling this with a payments key under another
                // constructor finds the field null.
                array_size=payments_trans_data.size();
                break;

            case "general_treasure_trans":
            case "explaining_enrollment_treasure_trans":
            case "explaining_currency_treasure_trans":
            case "detailed_treasure_trans":
                // Treasure keys read treasure_trans_data.
                array_size=treasure_trans_data.size();
                break;

            case "explaining_currency_revenue_trans":
            case "detailed_revenue_trans":
            case "explaining_enrollment_revenue_trans":
            case "general_revenue_trans":
                // Revenue keys read revenue_trans_data.
                array_size=revenue_trans_data.size();
                break;

            case "explaining_enrollment_expenses_trans":
            case "explaining_currency_expenses_trans":
            case "detailed_expenses_trans":
            case "general_expenses_trans":
                // Expenses keys read expenses_trans_data.
                array_size=expenses_trans_data.size();
                break;

            case "general_collective_trans":
            case "detailed_collective_trans":
            case "explaining_currency_collective_trans":
            case "explaining_enrollment_collective_trans":
                // Collective keys read collective_trans_data.
                array_size=collective_trans_data.size();
                break;

        }

        // For an unknown key array_size is never assigned and stays 0.
        return array_size;
    }



    /**
     * Non-static inner class so its constructor can read the adapter's report_name. It declares
     * view fields for all twenty reports but fills only the group for the current key, leaving the
     * rest null. Binding code must therefore touch only the fields of its own report.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder {


        //General Payments Trans
        LinearLayout general_payments_trans;
        /**
         * The general payments section container is turned on in onCreateViewHolder because the
         * layout is shared with detailed payments. These fields are the row cells, the data row
         * given to RecordBackground, and the one-total footer.
         */
        TextView general_payments_trans_series;
        LinearLayout general_payments_trans_data;
        TextView general_payments_trans_date_text;
        TextView general_payments_trans_num_text;
        TextView general_payments_trans_supp_name_text;
        TextView general_payments_trans_amount_text;
        LinearLayout general_payments_trans_bottom;
        TextView general_payments_trans_total_amount;

        //General Treasure Trans
        LinearLayout general_treasure_trans;
        /**
         * Treasure general group. The container above is turned on in onCreateViewHolder; the
         * balance cells hold bracketed text when negative.
         */
        TextView general_treasure_trans_series;
        LinearLayout general_treasure_trans_data;
        TextView general_treasure_trans_date_text;
        TextView general_treasure_trans_num_text;
        TextView general_treasure_trans_trans_text;
        TextView general_treasure_trans_debit_text;
        TextView general_treasure_trans_credit_text;
        TextView general_treasure_trans_balance_text;
        LinearLayout general_treasure_trans_bottom;
        TextView general_treasure_trans_total_debit;
        TextView general_treasure_trans_total_credit;
        TextView general_treasure_trans_total_balance;

        //Explaining Enrollment Payments Trans
        LinearLayout explaining_enrollment_payments_trans_header;
        /**
         * Enrollment payments group: a header container with four cells, a data row with three
         * cells, and a footer with two totals.
         */
        TextView explaining_enrollment_payments_trans_date;
        TextView explaining_enrollment_payments_trans_dealing_num;
        TextView explaining_enrollment_payments_trans_dealing_name;
        TextView explaining_enrollment_payments_trans_enrollment_num;
        LinearLayout explaining_enrollment_payments_trans_data;
        TextView explaining_enrollment_payments_trans_account_name_text;
        TextView explaining_enrollment_payments_trans_debit_text;
        TextView explaining_enrollment_payments_trans_credit_text;
        LinearLayout explaining_enrollment_payments_trans_bottom;
        TextView explaining_enrollment_payments_trans_total_debit;
        TextView explaining_enrollment_payments_trans_total_credit;

        //Explaining Currency Payments Trans
        TextView explaining_currency_payments_trans_series;
        /**
         * Currency payments group, with no section container because this report has a layout of
         * its own.
         */
        TextView explaining_currency_payments_trans_date_text;
        TextView explaining_currency_payments_trans_num_text;
        TextView explaining_currency_payments_trans_cust_name_text;
        TextView explaining_currency_payments_trans_amount_text;
        TextView explaining_currency_payments_trans_currency_text;
        TextView explaining_currency_payments_trans_rate_text;
        TextView explaining_currency_payments_trans_total_text;
        LinearLayout explaining_currency_payments_trans_bottom;
        TextView explaining_currency_payments_trans_total_amount;
        TextView explaining_currency_payments_trans_total_total;
        LinearLayout explaining_currency_payments_trans_data;

        //Detailed Payments Trans
        LinearLayout detailed_payments_trans;
        /**
         * Detailed payments group. Its container is one section of the layout shared with general
         * payments.
         */
        TextView detailed_payments_trans_series;
        LinearLayout detailed_payments_trans_data;
        TextView detailed_payments_trans_date_text;
        TextView detailed_payments_trans_num_text;
        TextView detailed_payments_trans_supp_name_text;
        TextView detailed_payments_trans_amount_text;
        TextView detailed_payments_trans_currency_text;
        TextView detailed_payments_trans_rate_text;
        TextView detailed_payments_trans_discount_text;
        TextView detailed_payments_trans_extra_text;
        TextView detailed_payments_trans_total_text;
        LinearLayout detailed_payments_trans_bottom;
        TextView detailed_payments_trans_total_amount;
        TextView detailed_payments_trans_total_discount;
        TextView detailed_payments_trans_total_extra;
        TextView detailed_payments_trans_total_total;

        //Explaining Enrollment Treasure Trans
        LinearLayout explaining_enrollment_treasure_trans;
        /**
         * Enrollment treasure group, including a container field that binding never reads.
         */
        LinearLayout explaining_enrollment_treasure_trans_header;
        LinearLayout explaining_enrollment_treasure_trans_data;
        TextView explaining_enrollment_treasure_trans_date;
        TextView explaining_enrollment_treasure_trans_dealing_num;
        TextView explaining_enrollment_treasure_trans_dealing_name;
        TextView explaining_enrollment_treasure_trans_enrollment_num;
        TextView explaining_enrollment_treasure_trans_account_name_text;
        TextView explaining_enrollment_treasure_trans_debit_text;
        TextView explaining_enrollment_treasure_trans_credit_text;
        LinearLayout explaining_enrollment_treasure_trans_bottom;
        TextView explaining_enrollment_treasure_trans_total_debit;
        TextView explaining_enrollment_treasure_trans_total_credit;

        //Detailed Treasure Trans
        LinearLayout detailed_treasure_trans;
        /**
         * Detailed treasure group. detailed_enrollment_num_text shows the regnum.
         */
        TextView detailed_treasure_trans_series;
        LinearLayout detailed_treasure_trans_data;
        TextView detailed_enrollment_num_text;
        TextView detailed_treasure_trans_date_text;
        TextView detailed_treasure_trans_num_text;
        TextView detailed_treasure_trans_trans_text;
        TextView detailed_treasure_trans_amount_text;
        TextView detailed_treasure_trans_currency_text;
        TextView detailed_treasure_trans_debit_text;
        TextView detailed_treasure_trans_credit_text;
        TextView detailed_treasure_trans_balance_text;
        LinearLayout detailed_treasure_trans_bottom;
        TextView detailed_treasure_trans_total_debit;
        TextView detailed_treasure_trans_total_credit;
        TextView detailed_treasure_trans_total_balance;

        //Explaining Currency Treasure Trans
        LinearLayout explaining_currency_treasure_trans;
        /**
         * Currency treasure group. Its container is one section of the shared treasure layout.
         */
        TextView explaining_currency_treasure_trans_series;
        LinearLayout explaining_currency_treasure_trans_data;
        TextView explaining_currency_treasure_trans_date_text;
        TextView explaining_currency_treasure_trans_num_text;
        TextView explaining_currency_treasure_trans_trans_text;
        TextView explaining_currency_treasure_trans_currency_text;
        TextView explaining_currency_treasure_trans_rate_text;
        TextView explaining_currency_treasure_trans_debit_text;
        TextView explaining_currency_treasure_trans_credit_text;
        TextView explaining_currency_treasure_trans_balance_text;
        LinearLayout explaining_currency_treasure_trans_bottom;
        TextView explaining_currency_treasure_trans_total_debit;
        TextView explaining_currency_treasure_trans_total_credit;
        TextView explaining_currency_treasure_trans_total_balance;

        //Explaining Currency Revenue Trans
        TextView explaining_currency_revenue_trans_series;
        /**
         * Currency revenue group, including a notes cell.
         */
        LinearLayout explaining_currency_revenue_trans_data;
        TextView explaining_currency_revenue_trans_date_text;
        TextView explaining_currency_revenue_trans_num_text;
        TextView explaining_currency_revenue_trans_item_kind_text;
        TextView explaining_currency_revenue_trans_amount_text;
        TextView explaining_currency_revenue_trans_currency_text;
        TextView explaining_currency_revenue_trans_rate_text;
        TextView explaining_currency_revenue_trans_total_text;
        TextView explaining_currency_revenue_trans_notes_text;
        LinearLayout explaining_currency_revenue_trans_bottom;
        TextView explaining_currency_revenue_trans_total_amount;
        TextView explaining_currency_revenue_trans_total_total_amount;

        //Explaining Enrollment Revenue Trans
        LinearLayout explaining_enrollment_revenue_trans_header;
        /**
         * Enrollment revenue group: header cells, data row cells and a two-total footer.
         */
        TextView explaining_enrollment_revenue_trans_date;
        TextView explaining_enrollment_revenue_trans_dealing_num;
        TextView explaining_enrollment_revenue_trans_enrollment_num;
        TextView explaining_enrollment_revenue_trans_revenue_name;
        LinearLayout explaining_enrollment_revenue_trans_data;
        TextView explaining_enrollment_revenue_trans_statement_text;
        TextView explaining_enrollment_revenue_trans_debit_text;
        TextView explaining_enrollment_revenue_trans_credit_text;
        LinearLayout explaining_enrollment_revenue_trans_bottom;
        TextView explaining_enrollment_revenue_trans_total_debit;
        TextView explaining_enrollment_revenue_trans_total_credit;

        //Detailed Revenue Trans
        TextView detailed_revenue_trans_series;
        /**
         * Detailed revenue group, including tax and explanation cells.
         */
        LinearLayout detailed_revenue_trans_data;
        TextView detailed_revenue_trans_date_text;
        TextView detailed_revenue_trans_num_text;
        TextView detailed_revenue_trans_statement_text;
        TextView detailed_revenue_trans_amount_text;
        TextView detailed_revenue_trans_tax_text;
        TextView detailed_revenue_trans_currency_text;
        TextView detailed_revenue_trans_rate_text;
        TextView detailed_revenue_trans_total_text;
        TextView detailed_revenue_trans_explain_text;
        LinearLayout detailed_revenue_trans_bottom;
        TextView detailed_revenue_trans_total_amount;
        TextView detailed_revenue_trans_total_total_amount;

        //General Revenue Trans
        TextView general_revenue_trans_series;
        /**
         * General revenue group, with a single-total footer.
         */
        LinearLayout general_revenue_trans_data;
        TextView general_revenue_trans_date_text;
        TextView general_revenue_trans_num_text;
        TextView general_revenue_trans_item_kind_text;
        TextView general_revenue_trans_amount_text;
        TextView general_revenue_trans_notes_text;
        LinearLayout general_revenue_trans_bottom;
        TextView general_revenue_trans_total_amount;

        //General Expenses Trans
        TextView general_expenses_trans_series;
        /**
         * General expenses group, with a single-total footer.
         */
        LinearLayout general_expenses_trans_data;
        TextView general_expenses_trans_date_text;
        TextView general_expenses_trans_num_text;
        TextView general_expenses_trans_item_kind_text;
        TextView general_expenses_trans_amount_text;
        TextView general_expenses_trans_notes_text;
        LinearLayout general_expenses_trans_bottom;
        TextView general_expenses_trans_total_amount;

        //Explaining Enrollment Expenses Trans
        LinearLayout explaining_enrollment_expenses_trans_header;
        /**
         * Enrollment expenses group, whose header includes the expense name.
         */
        TextView explaining_enrollment_expenses_trans_date;
        TextView explaining_enrollment_expenses_trans_dealing_num;
        TextView explaining_enrollment_expenses_trans_enrollment_num;
        TextView explaining_enrollment_expenses_trans_expenses_name;
        LinearLayout explaining_enrollment_expenses_trans_data;
        TextView explaining_enrollment_expenses_trans_statement_text;
        TextView explaining_enrollment_expenses_trans_debit_text;
        TextView explaining_enrollment_expenses_trans_credit_text;
        LinearLayout explaining_enrollment_expenses_trans_bottom;
        TextView explaining_enrollment_expenses_trans_total_debit;
        TextView explaining_enrollment_expenses_trans_total_credit;

        //Explaining Currency Expenses Trans
        TextView explaining_currency_expenses_trans_series;
        /**
         * Currency expenses group, including a notes cell.
         */
        LinearLayout explaining_currency_expenses_trans_data;
        TextView explaining_currency_expenses_trans_date_text;
        TextView explaining_currency_expenses_trans_num_text;
        TextView explaining_currency_expenses_trans_item_kind_text;
        TextView explaining_currency_expenses_trans_amount_text;
        TextView explaining_currency_expenses_trans_currency_text;
        TextView explaining_currency_expenses_trans_rate_text;
        TextView explaining_currency_expenses_trans_total_text;
        TextView explaining_currency_expenses_trans_notes_text;
        LinearLayout explaining_currency_expenses_trans_bottom;
        TextView explaining_currency_expenses_trans_total_amount;
        TextView explaining_currency_expenses_trans_total_total_amount;

        //Detailed Expenses Trans
        TextView detailed_expenses_trans_series;
        /**
         * Detailed expenses group, including tax and explanation cells.
         */
        LinearLayout detailed_expenses_trans_data;
        TextView detailed_expenses_trans_date_text;
        TextView detailed_expenses_trans_num_text;
        TextView detailed_expenses_trans_statement_text;
        TextView detailed_expenses_trans_amount_text;
        TextView detailed_expenses_trans_tax_text;
        TextView detailed_expenses_trans_currency_text;
        TextView detailed_expenses_trans_rate_text;
        TextView detailed_expenses_trans_total_text;
        TextView detailed_expenses_trans_explain_text;
        LinearLayout detailed_expenses_trans_bottom;
        TextView detailed_expenses_trans_total_amount;
        TextView detailed_expenses_trans_total_total_amount;


        //General Collective Trans
        LinearLayout general_collective_trans;
        /**
         * General collective group. Its container is one section of the layout shared with
         * detailed collective.
         */
        TextView general_collective_trans_series;
        LinearLayout general_collective_trans_data;
        TextView general_collective_trans_date_text;
        TextView general_collective_trans_num_text;
        TextView general_collective_trans_cust_name_text;
        TextView general_collective_trans_amount_text;
        LinearLayout general_collective_trans_bottom;
        TextView general_collective_trans_total_amount;

        //Detailed Collective Trans
        LinearLayout detailed_collective_trans;
        /**
         * Detailed collective group, with a four-total footer.
         */
        TextView detailed_collective_trans_series;
        LinearLayout detailed_collective_trans_data;
        TextView detailed_collective_trans_date_text;
        TextView detailed_collective_trans_cust_name_text;
        TextView detailed_collective_trans_num_text;
        TextView detailed_collective_trans_amount_text;
        TextView detailed_collective_trans_currency_text;
        TextView detailed_collective_trans_rate_text;
        TextView detailed_collective_trans_discount_text;
        TextView detailed_collective_trans_extra_text;
        TextView detailed_collective_trans_total_text;
        LinearLayout detailed_collective_trans_bottom;
        TextView detailed_collective_trans_total_amount;
        TextView detailed_collective_trans_total_discount;
        TextView detailed_collective_trans_total_extra;
        TextView detailed_collective_trans_total_total;

        //Explaining Enrollment Collective Trans
        LinearLayout explaining_enrollment_collective_trans_header;
        /**
         * Enrollment collective group, whose header shows the collective name.
         */
        TextView explaining_enrollment_collective_trans_date;
        TextView explaining_enrollment_collective_trans_dealing_name;
        TextView explaining_enrollment_collective_trans_dealing_num;
        TextView explaining_enrollment_collective_trans_enrollment_num;
        LinearLayout explaining_enrollment_collective_trans_data;
        TextView explaining_enrollment_collective_trans_account_name_text;
        TextView explaining_enrollment_collective_trans_debit_text;
        TextView explaining_enrollment_collective_trans_credit_text;
        LinearLayout explaining_enrollment_collective_trans_bottom;
        TextView explaining_enrollment_collective_trans_total_debit;
        TextView explaining_enrollment_collective_trans_total_credit;

        //Explaining Currency Collective Trans
        LinearLayout explaining_currency_collective_trans_data;
        /**
         * Currency collective group, with a two-total footer.
         */
        TextView explaining_currency_collective_trans_series;
        TextView explaining_currency_collective_trans_date_text;
        TextView explaining_currency_collective_trans_num_text;
        TextView explaining_currency_collective_trans_cust_name_text;
        TextView explaining_currency_collective_trans_amount_text;
        TextView explaining_currency_collective_trans_currency_text;
        TextView explaining_currency_collective_trans_rate_text;
        TextView explaining_currency_collective_trans_total_text;
        LinearLayout explaining_currency_collective_trans_bottom;
        TextView explaining_currency_collective_trans_total_amount;
        TextView explaining_currency_collective_trans_total_total;

        /**
         * super must run first so itemView is set before the initializers call
         * itemView.findViewById. The view passed in is the inflated row, or the parent for the
         * fallback holder.
         */
        public Dorrora_Holder(View itemView) {
            // The switch below mirrors the one in onCreateViewHolder, so each inflated layout is
            // searched only for its own report's ids.
            super(itemView);

            //Initializing According to report_name
            switch (report_name){
                // Each case calls exactly one initializer. A key missing here leaves every view
                // field null, and binding that key would then fail on its first view access.
                case "explaining_enrollment_payments_trans":
                    InitalizeExplainingEnrollmentPaymentsTrans();
                    break;
                case "general_treasure_trans":
                    InitializeGeneralTreasureTrans();
                    break;
                case "explaining_currency_revenue_trans":
                    InitalizeExplainingCurrencyRevenueTrans();
                    break;
                case "explaining_currency_payments_trans":
                    InitalizeExplainingCurrencyPaymentsTrans();
                    break;
                case "explaining_enrollment_expenses_trans":
                    InitalizeExplainingEnrollmentExpensesTrans();
                    break;
                case "explaining_currency_expenses_trans":
                    InitalizeExplainingCurrencyExpensesTrans();
                    break;
                case "detailed_payments_trans":
                    InitializeDetailedPaymentsTrans();
                    break;
                case "detailed_revenue_trans":
                    InitializeDetailedRevenueTrans();
                    break;
                case "explaining_enrollment_revenue_trans":
                    InitalizeExplainingEnrollmentRevenueTrans();
                    break;
                case "general_collective_trans":
                    InitializeGeneralCollectiveTrans();
                    break;
                case "explaining_enrollment_treasure_trans":
                    InitializeExplainingEnrollmentTreasureTrans();
                    break;
                case "detailed_collective_trans":
                    InitializeDetailedCollectiveTrans();
                    break;
                case "detailed_expenses_trans":
                    InitalizeDetailedExpensesTrans();
                    break;
                case "general_payments_trans":
                    InitializeGeneralPaymentsTrans();
                    break;
                case "explaining_currency_treasure_trans":
                    InitializeExplainingCurrencyTreasureTrans();
                    break;
                case "explaining_currency_collective_trans":
                    InitializeExplainingCurrencyCollectiveTrans();
                    break;
                case "explaining_enrollment_collective_trans":
                    InitializeEnrollmentCollectiveTrans();
                    break;
                case "general_expenses_trans":
                    InitializeGeneralExpensesTrans();
                    break;
                case "detailed_treasure_trans":
                    InitializeDetailedTreasureTrans();
                    break;
                case "general_revenue_trans":
                    InitalizeGeneralRevenueTrans();
                    break;
            }

        }

        //Explaining Currency Revenue Trans
        private void InitalizeExplainingCurrencyRevenueTrans() {
            // findViewById returns null for an id that is not in the inflated layout, so every id
            // here must exist in explaining_currency_revenue_trans_adapter.
            explaining_currency_revenue_trans_series = itemView.findViewById(R.id.explaining_currency_revenue_trans_series);
            explaining_currency_revenue_trans_data = itemView.findViewById(R.id.explaining_currency_revenue_trans_data);
            explaining_currency_revenue_trans_date_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_date_text);
            explaining_currency_revenue_trans_num_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_num_text);
            explaining_currency_revenue_trans_item_kind_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_item_kind_text);
            explaining_currency_revenue_trans_amount_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_amount_text);
            explaining_currency_revenue_trans_currency_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_currency_text);
            explaining_currency_revenue_trans_rate_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_rate_text);
            explaining_currency_revenue_trans_total_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_total_text);
            explaining_currency_revenue_trans_notes_text = itemView.findViewById(R.id.explaining_currency_revenue_trans_notes_text);
            explaining_currency_revenue_trans_bottom = itemView.findViewById(R.id.explaining_currency_revenue_trans_bottom);
            explaining_currency_revenue_trans_total_amount = itemView.findViewById(R.id.explaining_currency_revenue_trans_total_amount);
            explaining_currency_revenue_trans_total_total_amount = itemView.findViewById(R.id.explaining_currency_revenue_trans_total_total_amount);

        }

        //Explaining Enrollment Revenue Trans
        private void InitalizeExplainingEnrollmentRevenueTrans() {
            // Looks up header, data row and footer views. All of them must be in
            // explaining_enrollment_revenue_trans_adapter.
            explaining_enrollment_revenue_trans_header = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_header);
            explaining_enrollment_revenue_trans_date = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_date);
            explaining_enrollment_revenue_trans_dealing_num = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_dealing_num);
            explaining_enrollment_revenue_trans_enrollment_num = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_enrollment_num);
            explaining_enrollment_revenue_trans_revenue_name = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_revenue_name);
            explaining_enrollment_revenue_trans_data = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_data);
            explaining_enrollment_revenue_trans_statement_text = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_statement_text);
            explaining_enrollment_revenue_trans_debit_text = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_debit_text);
            explaining_enrollment_revenue_trans_credit_text = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_credit_text);
            explaining_enrollment_revenue_trans_bottom = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_bottom);
            explaining_enrollment_revenue_trans_total_debit = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_total_debit);
            explaining_enrollment_revenue_trans_total_credit = itemView.findViewById(R.id.explaining_enrollment_revenue_trans_total_credit);
        }

        //Detailed Revenue Trans
        private void InitializeDetailedRevenueTrans() {
            // Ids must exist in detailed_revenue_trans_adapter, including the tax and explanation
            // cells that binding fills.
            detailed_revenue_trans_series = itemView.findViewById(R.id.detailed_revenue_trans_series);
            detailed_revenue_trans_data = itemView.findViewById(R.id.detailed_revenue_trans_data);
            detailed_revenue_trans_date_text = itemView.findViewById(R.id.detailed_revenue_trans_date_text);
            detailed_revenue_trans_num_text = itemView.findViewById(R.id.detailed_revenue_trans_num_text);
            detailed_revenue_trans_statement_text = itemView.findViewById(R.id.detailed_revenue_trans_statement_text);
            detailed_revenue_trans_amount_text = itemView.findViewById(R.id.detailed_revenue_trans_amount_text);
            detailed_revenue_trans_tax_text = itemView.findViewById(R.id.detailed_revenue_trans_tax_text);
            detailed_revenue_trans_currency_text = itemView.findViewById(R.id.detailed_revenue_trans_currency_text);
            detailed_revenue_trans_rate_text = itemView.findViewById(R.id.detailed_revenue_trans_rate_text);
            detailed_revenue_trans_total_text = itemView.findViewById(R.id.detailed_revenue_trans_total_text);
            detailed_revenue_trans_explain_text = itemView.findViewById(R.id.detailed_revenue_trans_explain_text);
            detailed_revenue_trans_bottom = itemView.findViewById(R.id.detailed_revenue_trans_bottom);
            detailed_revenue_trans_total_amount = itemView.findViewById(R.id.detailed_revenue_trans_total_amount);
            detailed_revenue_trans_total_total_amount = itemView.findViewById(R.id.detailed_revenue_trans_total_total_amount);
        }

        //General Revenue Trans
        private void InitalizeGeneralRevenueTrans() {

            // Ids must exist in general_revenue_trans_adapter.
            general_revenue_trans_series = itemView.findViewById(R.id.general_revenue_trans_series);
            general_revenue_trans_data = itemView.findViewById(R.id.general_revenue_trans_data);
            general_revenue_trans_date_text = itemView.findViewById(R.id.general_revenue_trans_date_text);
            general_revenue_trans_num_text = itemView.findViewById(R.id.general_revenue_trans_num_text);
            general_revenue_trans_item_kind_text = itemView.findViewById(R.id.general_revenue_trans_item_kind_text);
            general_revenue_trans_amount_text = itemView.findViewById(R.id.general_revenue_trans_amount_text);
            general_revenue_trans_notes_text = itemView.findViewById(R.id.general_revenue_trans_notes_text);
            general_revenue_trans_bottom = itemView.findViewById(R.id.general_revenue_trans_bottom);
            general_revenue_trans_total_amount = itemView.findViewById(R.id.general_revenue_trans_total_amount);

        }

        //Explaining Currency Expenses Trans
        private void InitalizeExplainingCurrencyExpensesTrans() {

            // Ids must exist in explaining_currency_expenses_trans_adapter.
            explaining_currency_expenses_trans_series = itemView.findViewById(R.id.explaining_currency_expenses_trans_series);
            explaining_currency_expenses_trans_data = itemView.findViewById(R.id.explaining_currency_expenses_trans_data);
            explaining_currency_expenses_trans_date_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_date_text);
            explaining_currency_expenses_trans_num_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_num_text);
            explaining_currency_expenses_trans_item_kind_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_item_kind_text);
            explaining_currency_expenses_trans_amount_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_amount_text);
            explaining_currency_expenses_trans_currency_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_currency_text);
            explaining_currency_expenses_trans_rate_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_rate_text);
            explaining_currency_expenses_trans_total_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_total_text);
            explaining_currency_expenses_trans_notes_text = itemView.findViewById(R.id.explaining_currency_expenses_trans_notes_text);
            explaining_currency_expenses_trans_bottom = itemView.findViewById(R.id.explaining_currency_expenses_trans_bottom);
            explaining_currency_expenses_trans_total_amount = itemView.findViewById(R.id.explaining_currency_expenses_trans_total_amount);
            explaining_currency_expenses_trans_total_total_amount = itemView.findViewById(R.id.explaining_currency_expenses_trans_total_total_amount);

        }

        //Explaining Enrollment Expenses Trans
        private void InitalizeExplainingEnrollmentExpensesTrans() {

            // Header lookups; binding shows or hides the header container per group.
            explaining_enrollment_expenses_trans_header = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_header);
            explaining_enrollment_expenses_trans_date = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_date);
            explaining_enrollment_expenses_trans_dealing_num = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_dealing_num);
            explaining_enrollment_expenses_trans_enrollment_num = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_enrollment_num);
            explaining_enrollment_expenses_trans_expenses_name = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_expenses_name);

            // Data row and footer lookups for explaining_enrollment_expenses_trans_adapter.
            explaining_enrollment_expenses_trans_data = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_data);
            explaining_enrollment_expenses_trans_statement_text = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_statement_text);
            explaining_enrollment_expenses_trans_debit_text = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_debit_text);
            explaining_enrollment_expenses_trans_credit_text = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_credit_text);
            explaining_enrollment_expenses_trans_bottom = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_bottom);
            explaining_enrollment_expenses_trans_total_debit = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_total_debit);
            explaining_enrollment_expenses_trans_total_credit = itemView.findViewById(R.id.explaining_enrollment_expenses_trans_total_credit);

        }

        //Detailed Expenses Trans
        private void InitalizeDetailedExpensesTrans() {

            // Ids must exist in detailed_expenses_trans_adapter.
            detailed_expenses_trans_series = itemView.findViewById(R.id.detailed_expenses_trans_series);
            detailed_expenses_trans_data = itemView.findViewById(R.id.detailed_expenses_trans_data);
            detailed_expenses_trans_date_text = itemView.findViewById(R.id.detailed_expenses_trans_date_text);
            detailed_expenses_trans_num_text = itemView.findViewById(R.id.detailed_expenses_trans_num_text);
            detailed_expenses_trans_statement_text = itemView.findViewById(R.id.detailed_expenses_trans_statement_text);
            detailed_expenses_trans_amount_text = itemView.findViewById(R.id.detailed_expenses_trans_amount_text);
            detailed_expenses_trans_tax_text = itemView.findViewById(R.id.detailed_expenses_trans_tax_text);
            detailed_expenses_trans_currency_text = itemView.findViewById(R.id.detailed_expenses_trans_currency_text);
            detailed_expenses_trans_rate_text = itemView.findViewById(R.id.detailed_expenses_trans_rate_text);
            detailed_expenses_trans_total_text = itemView.findViewById(R.id.detailed_expenses_trans_total_text);
            detailed_expenses_trans_explain_text = itemView.findViewById(R.id.detailed_expenses_trans_explain_text);
            detailed_expenses_trans_bottom = itemView.findViewById(R.id.detailed_expenses_trans_bottom);
            detailed_expenses_trans_total_amount = itemView.findViewById(R.id.detailed_expenses_trans_total_amount);
            detailed_expenses_trans_total_total_amount = itemView.findViewById(R.id.detailed_expenses_trans_total_total_amount);

        }

        //General Expenses Trans
        private void InitializeGeneralExpensesTrans() {

            // Ids must exist in general_expenses_trans_adapter.
            general_expenses_trans_series = itemView.findViewById(R.id.general_expenses_trans_series);
            general_expenses_trans_data = itemView.findViewById(R.id.general_expenses_trans_data);
            general_expenses_trans_date_text = itemView.findViewById(R.id.general_expenses_trans_date_text);
            general_expenses_trans_num_text = itemView.findViewById(R.id.general_expenses_trans_num_text);
            general_expenses_trans_item_kind_text = itemView.findViewById(R.id.general_expenses_trans_item_kind_text);
            general_expenses_trans_amount_text = itemView.findViewById(R.id.general_expenses_trans_amount_text);
            general_expenses_trans_notes_text = itemView.findViewById(R.id.general_expenses_trans_notes_text);
            general_expenses_trans_bottom = itemView.findViewById(R.id.general_expenses_trans_bottom);
            general_expenses_trans_total_amount = itemView.findViewById(R.id.general_expenses_trans_total_amount);

        }

        //Explaining Currency Payments Trans
        private void InitalizeExplainingCurrencyPaymentsTrans() {

            // Ids must exist in explaining_currency_payments_trans_adapter. The data row is looked
            // up last here; the order has no effect.
            explaining_currency_payments_trans_series = itemView.findViewById(R.id.explaining_currency_payments_trans_series);
            explaining_currency_payments_trans_date_text = itemView.findViewById(R.id.explaining_currency_payments_trans_date_text);
            explaining_currency_payments_trans_num_text = itemView.findViewById(R.id.explaining_currency_payments_trans_num_text);
            explaining_currency_payments_trans_cust_name_text = itemView.findViewById(R.id.explaining_currency_payments_trans_cust_name_text);
            explaining_currency_payments_trans_amount_text = itemView.findViewById(R.id.explaining_currency_payments_trans_amount_text);
            explaining_currency_payments_trans_currency_text = itemView.findViewById(R.id.explaining_currency_payments_trans_currency_text);
            explaining_currency_payments_trans_rate_text = itemView.findViewById(R.id.explaining_currency_payments_trans_rate_text);
            explaining_currency_payments_trans_total_text = itemView.findViewById(R.id.explaining_currency_payments_trans_total_text);
            explaining_currency_payments_trans_bottom = itemView.findViewById(R.id.explaining_currency_payments_trans_bottom);
            explaining_currency_payments_trans_total_amount = itemView.findViewById(R.id.explaining_currency_payments_trans_total_amount);
            explaining_currency_payments_trans_total_total = itemView.findViewById(R.id.explaining_currency_payments_trans_total_total);
            explaining_currency_payments_trans_data = itemView.findViewById(R.id.explaining_currency_payments_trans_data);

        }

        //Explaining Enrollment Payments Trans
        private void InitalizeExplainingEnrollmentPaymentsTrans() {

            // Header lookups for explaining_enrollment_payments_adapter.
            explaining_enrollment_payments_trans_header = itemView.findViewById(R.id.explaining_enrollment_payments_trans_header);
            explaining_enrollment_payments_trans_date = itemView.findViewById(R.id.explaining_enrollment_payments_trans_date);
            explaining_enrollment_payments_trans_dealing_num = itemView.findViewById(R.id.explaining_enrollment_payments_trans_dealing_num);
            explaining_enrollment_payments_trans_dealing_name = itemView.findViewById(R.id.explaining_enrollment_payments_trans_dealing_name);
            explaining_enrollment_payments_trans_enrollment_num = itemView.findViewById(R.id.explaining_enrollment_payments_trans_enrollment_num);

            // Data row and footer lookups. The account name cell is looked up twice with the same
            // id.
            explaining_enrollment_payments_trans_data = itemView.findViewById(R.id.explaining_enrollment_payments_trans_data);
            explaining_enrollment_payments_trans_account_name_text = itemView.findViewById(R.id.explaining_enrollment_payments_trans_account_name_text);
            explaining_enrollment_payments_trans_account_name_text = itemView.findViewById(R.id.explaining_enrollment_payments_trans_account_name_text);
            explaining_enrollment_payments_trans_debit_text = itemView.findViewById(R.id.explaining_enrollment_payments_trans_debit_text);
            explaining_enrollment_payments_trans_credit_text = itemView.findViewById(R.id.explaining_enrollment_payments_trans_credit_text);
            explaining_enrollment_payments_trans_bottom = itemView.findViewById(R.id.explaining_enrollment_payments_trans_bottom);
            explaining_enrollment_payments_trans_total_debit = itemView.findViewById(R.id.explaining_enrollment_payments_trans_total_debit);
            explaining_enrollment_payments_trans_total_credit = itemView.findViewById(R.id.explaining_enrollment_payments_trans_total_credit);

        }

        //Detailed Payments Trans
        private void InitializeDetailedPaymentsTrans() {

            // The section container must be found here, because onCreateViewHolder makes it
            // visible right after this constructor returns.
            detailed_payments_trans = itemView.findViewById(R.id.detailed_payments_trans);
            detailed_payments_trans_series = itemView.findViewById(R.id.detailed_payments_trans_series);
            detailed_payments_trans_data = itemView.findViewById(R.id.detailed_payments_trans_data);
            detailed_payments_trans_date_text = itemView.findViewById(R.id.detailed_payments_trans_date_text);
            detailed_payments_trans_num_text = itemView.findViewById(R.id.detailed_payments_trans_num_text);
            detailed_payments_trans_supp_name_text = itemView.findViewById(R.id.detailed_payments_trans_supp_name_text);
            detailed_payments_trans_amount_text = itemView.findViewById(R.id.detailed_payments_trans_amount_text);
            detailed_payments_trans_currency_text = itemView.findViewById(R.id.detailed_payments_trans_currency_text);
            detailed_payments_trans_rate_text = itemView.findViewById(R.id.detailed_payments_trans_rate_text);
            detailed_payments_trans_discount_text = itemView.findViewById(R.id.detailed_payments_trans_discount_text);
            detailed_payments_trans_extra_text = itemView.findViewById(R.id.detailed_payments_trans_extra_text);
            detailed_payments_trans_total_text = itemView.findViewById(R.id.detailed_payments_trans_total_text);
            detailed_payments_trans_bottom = itemView.findViewById(R.id.detailed_payments_trans_bottom);
            detailed_payments_trans_total_amount = itemView.findViewById(R.id.detailed_payments_trans_total_amount);
            detailed_payments_trans_total_discount = itemView.findViewById(R.id.detailed_payments_trans_total_discount);
            detailed_payments_trans_total_extra = itemView.findViewById(R.id.detailed_payments_trans_total_extra);
            detailed_payments_trans_total_total = itemView.findViewById(R.id.detailed_payments_trans_total_total);

        }

        //General Payments Trans
        private void InitializeGeneralPaymentsTrans() {

            // Finds the general section container of the shared payments layout, which
            // onCreateViewHolder then makes visible.
            general_payments_trans = itemView.findViewById(R.id.general_payments_trans);
            general_payments_trans_series = itemView.findViewById(R.id.general_payments_trans_series);
            general_payments_trans_data = itemView.findViewById(R.id.general_payments_trans_data);
            general_payments_trans_date_text = itemView.findViewById(R.id.general_payments_trans_date_text);
            general_payments_trans_num_text = itemView.findViewById(R.id.general_payments_trans_num_text);
            general_payments_trans_supp_name_text = itemView.findViewById(R.id.general_payments_trans_supp_name_text);
            general_payments_trans_amount_text = itemView.findViewById(R.id.general_payments_trans_amount_text);
            general_payments_trans_bottom = itemView.findViewById(R.id.general_payments_trans_bottom);
            general_payments_trans_total_amount = itemView.findViewById(R.id.general_payments_trans_total_amount);

        }

        //Initailize Explaining Enrollment Collective Trans
        private void InitializeEnrollmentCollectiveTrans() {
            // Header lookups for explaining_enrollment_collective_trans_adapter, with the data row
            // and footer following.
            explaining_enrollment_collective_trans_header = itemView.findViewById(R.id.explaining_enrollment_collective_trans_header);
            explaining_enrollment_collective_trans_date = itemView.findViewById(R.id.explaining_enrollment_collective_trans_date);
            explaining_enrollment_collective_trans_dealing_name = itemView.findViewById(R.id.explaining_enrollment_collective_trans_dealing_name);
            explaining_enrollment_collective_trans_dealing_num = itemView.findViewById(R.id.explaining_enrollment_collective_trans_dealing_num);
            explaining_enrollment_collective_trans_enrollment_num = itemView.findViewById(R.id.explaining_enrollment_collective_trans_enrollment_num);

            explaining_enrollment_collective_trans_data = itemView.findViewById(R.id.explaining_enrollment_collective_trans_data);
            explaining_enrollment_collective_trans_account_name_text = itemView.findViewById(R.id.explaining_enrollment_collective_trans_account_name_text);
            explaining_enrollment_collective_trans_debit_text = itemView.findViewById(R.id.explaining_enrollment_collective_trans_debit_text);
            explaining_enrollment_collective_trans_credit_text = itemView.findViewById(R.id.explaining_enrollment_collective_trans_credit_text);
            explaining_enrollment_collective_trans_bottom = itemView.findViewById(R.id.explaining_enrollment_collective_trans_bottom);
            explaining_enrollment_collective_trans_total_debit = itemView.findViewById(R.id.explaining_enrollment_collective_trans_total_debit);
            explaining_enrollment_collective_trans_total_credit = itemView.findViewById(R.id.explaining_enrollment_collective_trans_total_credit);

        }

        //Initailize Explaining Currency Collective Trans
        private void InitializeExplainingCurrencyCollectiveTrans() {
            // Ids must exist in explaining_currency_collective_trans_adapter.
            explaining_currency_collective_trans_data = itemView.findViewById(R.id.explaining_currency_collective_trans_data);
            explaining_currency_collective_trans_series = itemView.findViewById(R.id.explaining_currency_collective_trans_series);
            explaining_currency_collective_trans_date_text = itemView.findViewById(R.id.explaining_currency_collective_trans_date_text);
            explaining_currency_collective_trans_num_text = itemView.findViewById(R.id.explaining_currency_collective_trans_num_text);
            explaining_currency_collective_trans_cust_name_text = itemView.findViewById(R.id.explaining_currency_collective_trans_cust_name_text);
            explaining_currency_collective_trans_amount_text = itemView.findViewById(R.id.explaining_currency_collective_trans_amount_text);
            explaining_currency_collective_trans_currency_text = itemView.findViewById(R.id.explaining_currency_collective_trans_currency_text);
            explaining_currency_collective_trans_rate_text = itemView.findViewById(R.id.explaining_currency_collective_trans_rate_text);
            explaining_currency_collective_trans_total_text = itemView.findViewById(R.id.explaining_currency_collective_trans_total_text);
            explaining_currency_collective_trans_bottom = itemView.findViewById(R.id.explaining_currency_collective_trans_bottom);
            explaining_currency_collective_trans_total_amount = itemView.findViewById(R.id.explaining_currency_collective_trans_total_amount);
            explaining_currency_collective_trans_total_total = itemView.findViewById(R.id.explaining_currency_collective_trans_total_total);

        }

        //Initailize Detailed Collective Trans
        private void InitializeDetailedCollectiveTrans() {
            // Lookup order is free because every field is set before binding. The detailed
            // container found here is made visible in onCreateViewHolder.
            detailed_collective_trans_bottom = itemView.findViewById(R.id.detailed_collective_trans_bottom);
            detailed_collective_trans = itemView.findViewById(R.id.detailed_collective_trans);
            detailed_collective_trans_series = itemView.findViewById(R.id.detailed_collective_trans_series);
            detailed_collective_trans_data = itemView.findViewById(R.id.detailed_collective_trans_data);
            detailed_collective_trans_date_text = itemView.findViewById(R.id.detailed_collective_trans_date_text);
            detailed_collective_trans_num_text = itemView.findViewById(R.id.detailed_collective_trans_num_text);
            detailed_collective_trans_cust_name_text = itemView.findViewById(R.id.detailed_collective_trans_cust_name_text);
            detailed_collective_trans_amount_text = itemView.findViewById(R.id.detailed_collective_trans_amount_text);
            detailed_collective_trans_currency_text = itemView.findViewById(R.id.detailed_collective_trans_currency_text);
            detailed_collective_trans_rate_text = itemView.findViewById(R.id.detailed_collective_trans_rate_text);
            detailed_collective_trans_discount_text = itemView.findViewById(R.id.detailed_collective_trans_discount_text);
            detailed_collective_trans_extra_text = itemView.findViewById(R.id.detailed_collective_trans_extra_text);
            detailed_collective_trans_total_text = itemView.findViewById(R.id.detailed_collective_trans_total_text);
            detailed_collective_trans_total_amount = itemView.findViewById(R.id.detailed_collective_trans_total_amount);
            detailed_collective_trans_total_discount = itemView.findViewById(R.id.detailed_collective_trans_total_discount);
            detailed_collective_trans_total_extra = itemView.findViewById(R.id.detailed_collective_trans_total_extra);
            detailed_collective_trans_total_total = itemView.findViewById(R.id.detailed_collective_trans_total_total);
        }

        //Initailize General Collective Trans
        private void InitializeGeneralCollectiveTrans() {
            // Finds the general section container of the shared collective layout, which
            // onCreateViewHolder then makes visible.
            general_collective_trans = itemView.findViewById(R.id.general_collective_trans);
            general_collective_trans_series = itemView.findViewById(R.id.general_collective_trans_series);
            general_collective_trans_data = itemView.findViewById(R.id.general_collective_trans_data);
            general_collective_trans_date_text = itemView.findViewById(R.id.general_collective_trans_date_text);
            general_collective_trans_num_text = itemView.findViewById(R.id.general_collective_trans_num_text);
            general_collective_trans_cust_name_text = itemView.findViewById(R.id.general_collective_trans_cust_name_text);
            general_collective_trans_amount_text = itemView.findViewById(R.id.general_collective_trans_amount_text);
            general_collective_trans_bottom = itemView.findViewById(R.id.general_collective_trans_bottom);
            general_collective_trans_total_amount = itemView.findViewById(R.id.general_collective_trans_total_amount);
        }

        //Initialize Explaining Currency Treasure Trans
        private void InitializeExplainingCurrencyTreasureTrans() {
            // Finds the currency section container of the shared treasure layout before
            // onCreateViewHolder makes it visible.
            explaining_currency_treasure_trans = itemView.findViewById(R.id.explaining_currency_treasure_trans);
            explaining_currency_treasure_trans_series = itemView.findViewById(R.id.explaining_currency_treasure_trans_series);
            explaining_currency_treasure_trans_data = itemView.findViewById(R.id.explaining_currency_treasure_trans_data);
            explaining_currency_treasure_trans_date_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_date_text);
            explaining_currency_treasure_trans_num_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_num_text);
            explaining_currency_treasure_trans_trans_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_trans_text);
            explaining_currency_treasure_trans_currency_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_currency_text);
            explaining_currency_treasure_trans_rate_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_rate_text);
            explaining_currency_treasure_trans_debit_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_debit_text);
            explaining_currency_treasure_trans_credit_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_credit_text);
            explaining_currency_treasure_trans_balance_text = itemView.findViewById(R.id.explaining_currency_treasure_trans_balance_text);
            explaining_currency_treasure_trans_bottom = itemView.findViewById(R.id.explaining_currency_treasure_trans_bottom);
            explaining_currency_treasure_trans_total_debit = itemView.findViewById(R.id.explaining_currency_treasure_trans_total_debit);
            explaining_currency_treasure_trans_total_credit = itemView.findViewById(R.id.explaining_currency_treasure_trans_total_credit);
            explaining_currency_treasure_trans_total_balance = itemView.findViewById(R.id.explaining_currency_treasure_trans_total_balance);
        }

        /**
         * Looks up the enrollment treasure views, all of which must exist in
         * explaining_enrollment_treasure_trans_adapter.
         */
        private void InitializeExplainingEnrollmentTreasureTrans(){
            explaining_enrollment_treasure_trans = itemView.findViewById(R.id.explaining_enrollment_treasure_trans);
            explaining_enrollment_treasure_trans_header = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_header);
            explaining_enrollment_treasure_trans_date = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_date);
            explaining_enrollment_treasure_trans_dealing_num = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_dealing_num);
            explaining_enrollment_treasure_trans_dealing_name = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_dealing_name);
            explaining_enrollment_treasure_trans_enrollment_num = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_enrollment_num);
            explaining_enrollment_treasure_trans_account_name_text = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_account_name_text);
            explaining_enrollment_treasure_trans_debit_text = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_debit_text);
            explaining_enrollment_treasure_trans_credit_text = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_credit_text);
            explaining_enrollment_treasure_trans_bottom = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_bottom);
            explaining_enrollment_treasure_trans_total_debit = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_total_debit);
            explaining_enrollment_treasure_trans_total_credit = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_total_credit);
            explaining_enrollment_treasure_trans_data = itemView.findViewById(R.id.explaining_enrollment_treasure_trans_data);

        }

        /**
         * Looks up the detailed treasure views, including the detailed container that
         * onCreateViewHolder makes visible.
         */
        private void InitializeDetailedTreasureTrans(){
            detailed_treasure_trans = itemView.findViewById(R.id.detailed_treasure_trans);
            detailed_treasure_trans_data = itemView.findViewById(R.id.detailed_treasure_trans_data);
            detailed_treasure_trans_series = itemView.findViewById(R.id.detailed_treasure_trans_series);
            detailed_enrollment_num_text = itemView.findViewById(R.id.detailed_enrollment_num_text);
            detailed_treasure_trans_date_text = itemView.findViewById(R.id.detailed_treasure_trans_date_text);
            detailed_treasure_trans_num_text = itemView.findViewById(R.id.detailed_treasure_trans_num_text);
            detailed_treasure_trans_trans_text = itemView.findViewById(R.id.detailed_treasure_trans_trans_text);
            detailed_treasure_trans_amount_text = itemView.findViewById(R.id.detailed_treasure_trans_amount_text);
            detailed_treasure_trans_currency_text = itemView.findViewById(R.id.detailed_treasure_trans_currency_text);
            detailed_treasure_trans_debit_text = itemView.findViewById(R.id.detailed_treasure_trans_debit_text);
            detailed_treasure_trans_credit_text = itemView.findViewById(R.id.detailed_treasure_trans_credit_text);
            detailed_treasure_trans_balance_text = itemView.findViewById(R.id.detailed_treasure_trans_balance_text);
            detailed_treasure_trans_bottom = itemView.findViewById(R.id.detailed_treasure_trans_bottom);
            detailed_treasure_trans_total_debit = itemView.findViewById(R.id.detailed_treasure_trans_total_debit);
            detailed_treasure_trans_total_credit = itemView.findViewById(R.id.detailed_treasure_trans_total_credit);
            detailed_treasure_trans_total_balance = itemView.findViewById(R.id.detailed_treasure_trans_total_balance);

        }

        //Initial General Treasure Trans
        private void InitializeGeneralTreasureTrans(){

            // Every id must exist in general_detailed_treasure_trans_adapter, the layout shared by
            // all three flat treasure reports.
            general_treasure_trans_series = itemView.findViewById(R.id.general_treasure_trans_series);
            general_treasure_trans_date_text = itemView.findViewById(R.id.general_treasure_trans_date_text);
            general_treasure_trans_num_text = itemView.findViewById(R.id.general_treasure_trans_num_text);
            general_treasure_trans_trans_text = itemView.findViewById(R.id.general_treasure_trans_trans_text);
            general_treasure_trans_debit_text = itemView.findViewById(R.id.general_treasure_trans_debit_text);
            general_treasure_trans_credit_text = itemView.findViewById(R.id.general_treasure_trans_credit_text);
            general_treasure_trans_balance_text = itemView.findViewById(R.id.general_treasure_trans_balance_text);
            general_treasure_trans_bottom = itemView.findViewById(R.id.general_treasure_trans_bottom);
            general_treasure_trans_total_debit = itemView.findViewById(R.id.general_treasure_trans_total_debit);
            general_treasure_trans_total_credit = itemView.findViewById(R.id.general_treasure_trans_total_credit);
            general_treasure_trans_total_balance = itemView.findViewById(R.id.general_treasure_trans_total_balance);
            general_treasure_trans_data = itemView.findViewById(R.id.general_treasure_trans_data);
            // Looked up last, but still inside the constructor, so it is set before
            // onCreateViewHolder calls setVisibility on it.
            general_treasure_trans = itemView.findViewById(R.id.general_treasure_trans);

        }

    }

}
