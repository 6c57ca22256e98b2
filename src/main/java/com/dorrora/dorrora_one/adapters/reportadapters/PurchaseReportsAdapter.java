/*
 * Fills RecyclerView rows for purchase reports. One adapter class serves five row layouts, and a
 * report-name string fixed at construction picks which one. The period names (weekly, monthly,
 * yearly, daily) read a NetPurchaseModel list; the four transaction reports read a
 * PurchaseTransModel list, and the constructor overload used decides which list is stored while
 * the other stays null. RecyclerView asks getItemCount for the size, onCreateViewHolder inflates
 * the layout and builds a holder that looks up only that report's views, and onBindViewHolder
 * fills them. On the last row, once the static PurchaseReportActualReport.data_loaded flag is
 * true, the whole list is summed into running fields, shown in a footer, and the fields are reset
 * to zero.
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
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.PurchaseReportActualReport;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter for all purchase reports. report_name picks the row layout, the fields the holder looks
 * up, the binding branch and the list used for the count, so the same strings must appear in
 * onCreateViewHolder, onBindViewHolder, getItemCount and the Dorrora_Holder constructor. A name
 * added to only some of these switches gets a holder whose views were never looked up.
 */
public class PurchaseReportsAdapter extends RecyclerView.Adapter<PurchaseReportsAdapter.Dorrora_Holder> {
    /**
     * Last count computed by getItemCount. It is returned unchanged when report_name matches none
     * of that method's cases, which gives 0 for a fresh adapter.
     */
    int array_size;
    /**
     * Set only by the two constructors here. Every switch in the adapter and in the holder
     * constructor reads it, so a holder created under one name keeps the views of that name's
     * layout.
     */
    String report_name;
    /**
     * Used only to obtain a LayoutInflater in onCreateViewHolder.
     */
    Context context;
    //net purchase
    double sum_invoice_value, sum_paid_value,sum_remain_value;
    //general_trans
    double general_purchase_trans_total_total_value, general_purchase_trans_total_net_value, general_purchase_trans_total_paid_value;
    //detailed_purchase_trans
    double detailed_purchase_trans_total_total_value,detailed_purchase_trans_total_net_value;
    //explanining enrollment purchase trans
    double explaining_enrollment_purchase_trans_total_debit,explaining_enrollment_purchase_trans_total_credit;
    //explaining currency purchase trans
    double explaining_currency_purchase_trans_total_total_value,  explaining_currency_purchase_trans_total_net_value;
    /**
     * Assigned only by the (Context, String, list) constructor, so it is null when the other
     * overload was used. A period report name then throws NullPointerException in getItemCount.
     */
    ArrayList<NetPurchaseModel> netPurchaseData;
    /**
     * Rows for the four transaction reports. For the three grouped reports, rows sharing a regnum
     * must sit next to each other, because the header check compares each row only with the row
     * before it.
     */
    ArrayList<PurchaseTransModel> purchase_trans_data;
    int series;
    /**
     * Overload for the transaction reports, told apart from the other one by argument order
     * (String first, then Context). It stores the caller's list reference itself, so later changes
     * to that list show up on the next count or bind.
     */
    public PurchaseReportsAdapter(String report_name, Context context, ArrayList<PurchaseTransModel> purchase_trans_data) {
        this.report_name = report_name;
        this.context = context;
        this.purchase_trans_data = purchase_trans_data;
    }

    /**
     * Overload for the net purchase period reports (Context first, then String). It leaves
     * purchase_trans_data null, so none of the transaction report names may be used with it.
     */
    public PurchaseReportsAdapter(Context context, String report_name, ArrayList<NetPurchaseModel> netPurchaseData) {
        this.report_name = report_name;
        this.context = context;
        this.netPurchaseData = netPurchaseData;
    }

    /**
     * viewType is ignored, so every row of one adapter instance uses the same layout, chosen by
     * report_name. The holder constructor reads report_name too, which works here because both
     * constructors set it before RecyclerView can call this method.
     */
    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fallback result when report_name matches no case below; each listed case replaces it
        // with a holder around the inflated row. Its constructor still runs the report switch
        // against parent itself.
        Dorrora_Holder holder = new Dorrora_Holder(parent);

        switch (report_name) {


            // All four period names share one layout and one binding branch. They differ only in
            // the data the caller supplies.
            case "weekly":
            case "monthly":
            case "yearly":
            case "daily":
                // attachToRoot is false because RecyclerView attaches rows itself. Passing parent
                // still lets the inflater build layout params that fit the list.
                View ne = LayoutInflater.from(context).inflate(R.layout.net_purchase_adapter, parent, false);
                holder = new Dorrora_Holder(ne);
                break;

            // Each transaction report inflates its own layout, whose view ids must match the
            // lookups in the matching Initialize method of Dorrora_Holder.
            case "explaining_currency_purchase_trans":
                View exlpaining_currency_purchase_trans = LayoutInflater.from(context).inflate(R.layout.explaining_currency_purchase_trans_adapter, parent, false);
                holder = new Dorrora_Holder(exlpaining_currency_purchase_trans);
                break;

            case "explaining_enrollment_purchase_trans":
                View explaining_enrollment_purchase_trans = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_purchase_trans_adapter, parent, false);
                holder = new Dorrora_Holder(explaining_enrollment_purchase_trans);
                break;

            case "detailed_purchase_trans":
                View detailed_purchase_trans = LayoutInflater.from(context).inflate(R.layout.detailed_purchase_trans_adapter, parent, false);
                holder = new Dorrora_Holder(detailed_purchase_trans);
                break;

            case "general_purchase_trans":
                View general_purchase_trans = LayoutInflater.from(context).inflate(R.layout.general_purchase_trans_adapter, parent, false);
                holder = new Dorrora_Holder(general_purchase_trans);
                break;

        }


        // The returned holder has its views already looked up, so onBindViewHolder only sets text
        // and visibility.
        return holder;
    }

    /**
     * Binds one row by report_name. Every branch that has a footer also sets its visibility on
     * every row, because RecyclerView reuses holders and a view made visible for the last position
     * could otherwise show on another row.
     */
    @Override
    public void onBindViewHolder(@NonNull final Dorrora_Holder holder, final int position) {

        // A name with no case here leaves the row unbound, with whatever text its recycled views
        // last held.
        switch (report_name) {

            //net purchase report
            case "weekly":
            case "monthly":
            case "yearly":
            case "daily":

                // The series number is position + 1, so the first row shows "1" and the tenth
                // shows "10". Formatting an int with "#.##" yields plain digits.
                holder.net_purchases_series.setText(new DecimalFormat("#.##").format(position+1));
                // Keeps the first ten characters of the transaction date. A date string shorter
                // than ten characters throws StringIndexOutOfBoundsException, and a null one
                // throws NullPointerException.
                holder.date_text.setText(netPurchaseData.get(position).getTransactionDate().substring(0, 10).trim());
                holder.transition_text.setText(netPurchaseData.get(position).getTransactionName());
                // Invoice count goes through the same "#.##" pattern, so a whole count such as 3.0
                // prints as "3".
                holder.number_text.setText(new DecimalFormat("#.##").format(netPurchaseData.get(position).getInvoiceCount()));
                // "#.##" prints at most two fraction digits and drops trailing zeros, with no
                // grouping: 1500.0 gives "1500", 12.5 gives "12.5", 7.126 gives "7.13". The
                // decimal symbol comes from the default locale.
                holder.invoice_value_text.setText(new DecimalFormat("#.##").format(netPurchaseData.get(position).getTotal()));
                holder.paid_text.setText(new DecimalFormat("#.##").format(netPurchaseData.get(position).getTotalPay()));
                holder.remain_text.setText(new DecimalFormat("#.##").format(netPurchaseData.get(position).getRemain()));
                holder.tax_text.setText(new DecimalFormat("#.##").format(netPurchaseData.get(position).getBillTax()));
                holder.discount_text.setText(new DecimalFormat("#.##").format(netPurchaseData.get(position).getTotalDiscount()));
                //***********Check if it is a bottom net purchase item*******************//
                if (position == (netPurchaseData.size() - 1)) {
                    // Totals are computed only on the last row and only once the static
                    // data_loaded flag owned by PurchaseReportActualReport is true. When it is
                    // false, this branch sets no footer text and leaves the footer visibility as
                    // it was.
                    if (PurchaseReportActualReport.data_loaded) {
                        //**************show the bottom layout ****************//
                        holder.net_purchase_bottom.setVisibility(View.VISIBLE);



                        //************Calculating Total price********************//
                        //loop to calculate total invoice, paid and remain values
                        for (NetPurchaseModel purchase : netPurchaseData) {
                            // Sums over the whole list, not just the rows on screen. For example,
                            // totals 100, 250.5 and 49.5 give 400, shown as "400".
                            sum_invoice_value += purchase.getTotal();
                            sum_paid_value += purchase.getTotalPay();
                            sum_remain_value += purchase.getRemain();
                        }
                        //***********Set bottom datas********************//
                        holder.total_invoice_value.setText(new DecimalFormat("#.##").format(sum_invoice_value));
                        // Paid and remain totals come from the same single pass as the invoice
                        // total, so all three always describe the same list contents.
                        holder.total_paid.setText(new DecimalFormat("#.##").format(sum_paid_value));
                        holder.total_remain.setText(new DecimalFormat("#.##").format(sum_remain_value));
                    }
                    // Reset after every bind of the last row, whether or not totals were shown.
                    // Otherwise each rebind of that row, for example after scrolling away and
                    // back, would add the whole list again and double the figures.
                    sum_invoice_value =0.0d;
                    sum_paid_value =0.0d;
                    sum_remain_value =0.0d;
                } else {
                    // Every non-last row hides the footer because a recycled holder may have shown
                    // it for the last position earlier.
                    holder.net_purchase_bottom.setVisibility(View.GONE);
                }
                break;


            //general purchase report
            case "general_purchase_trans":
                //set series
                holder.general_purchase_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                // Supplier name, invoice number and cash figures come straight from the row's
                // PurchaseTransModel. Only the date is cut to ten characters.
                holder.general_purchase_trans_supp_name.setText(purchase_trans_data.get(position).getSupp_name());
                // Same ten-character date rule as the net purchase branch: shorter strings throw.
                holder.general_purchase_trans_date_text.setText(purchase_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                holder.general_purchase_trans_trans_num_text.setText(purchase_trans_data.get(position).getInvoice_num());
                holder.general_purchase_trans_discount.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getDiscount_cash()));
                holder.general_purchase_trans_total.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getTotal_cash()));
                holder.general_purchase_trans_tax.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getTax()));
                holder.general_purchase_trans_net.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getNet_cash()));

                // Paid and remain appear on each row, but the footer below totals only total, net
                // and paid. Tax, discount and remain have no total.
                holder.general_purchase_trans_paid.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getCash_paid()));
                holder.general_purchase_trans_remain.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getRemain()));

                // Same last-row rule as the net purchase report: the footer is filled only when
                // this is the final position and data_loaded is true.
                if (position == (purchase_trans_data.size() - 1)) {
                    if (PurchaseReportActualReport.data_loaded) {

                        //show the bottom layout
                        holder.general_purchase_trans_bottom.setVisibility(View.VISIBLE);

                        //loop to calculate total, net and paid values
                        for (PurchaseTransModel purchase_trans : purchase_trans_data) {
                            // Sums cash total, net and paid across every row. For example, net
                            // values 80 and 20.25 give a net total of 100.25.
                            general_purchase_trans_total_total_value += purchase_trans.getTotal_cash();
                            general_purchase_trans_total_net_value += purchase_trans.getNet_cash();
                            general_purchase_trans_total_paid_value += purchase_trans.getCash_paid();
                        }

                        //set total datas
                        holder.general_purchase_trans_total_total.setText(new DecimalFormat("#.##").format(general_purchase_trans_total_total_value));
                        holder.general_purchase_trans_total_net.setText(new DecimalFormat("#.##").format(general_purchase_trans_total_net_value));
                        holder.general_purchase_trans_total_paid.setText(new DecimalFormat("#.##").format(general_purchase_trans_total_paid_value));

                    }
                    // Cleared after the last row for the same reason as the net purchase sums:
                    // repeated binds must not add up across each other.
                    general_purchase_trans_total_total_value = 0d;
                    general_purchase_trans_total_net_value = 0d;
                    general_purchase_trans_total_paid_value = 0d;
                } else {
                    // Hidden on all other rows so recycled holders do not carry the footer into
                    // the middle of the list.
                    holder.general_purchase_trans_bottom.setVisibility(View.GONE);
                }
                //set puchase trans data background
                RecordBackground record = new RecordBackground();
                // RecordBackground receives the position and the row's data layout. It runs on
                // every position of this report, so any per-position styling it applies is
                // refreshed on recycled views.
                record.setRecordBackground(position, holder.general_purchase_trans_data );
                break;

            //detailed purchase trans
            case "detailed_purchase_trans":

                // Position 0 always opens a group, since there is no earlier row to compare with.
                if (position == 0) {
                    //show the header adapter
                    holder.detailed_purchase_trans_header.setVisibility(View.VISIBLE);
                    // Header text is written only when the header is shown. A hidden header may
                    // keep stale text from a recycled holder, but it is not visible.
                    holder.detailed_purchase_trans_date.setText(purchase_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                    holder.detailed_purchase_trans_dealing_num.setText(purchase_trans_data.get(position).getInvoice_num());
                    holder.detailed_purchase_trans_supp_name.setText(purchase_trans_data.get(position).getSupp_name());

                } else {

                    // Compares the previous row's regnum with this one using ==, and shows a
                    // header only when they differ. Regnums 5, 5, 7 give headers on rows 0 and 2.
                    // Unsorted data such as 5, 7, 5 gives three headers, one for each run.
                    if (
                            //get previous regnum
                            purchase_trans_data.get(position - 1).getRegnum() == (
                                    //get current regnum
                                    purchase_trans_data.get(position).getRegnum()
                            )
                    ) {
                        //hide the header adapter
                        holder.detailed_purchase_trans_header.setVisibility(View.GONE);
                    } else {
                        //show the header adapter
                        holder.detailed_purchase_trans_header.setVisibility(View.VISIBLE);
                        holder.detailed_purchase_trans_date.setText(purchase_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                        holder.detailed_purchase_trans_dealing_num.setText(purchase_trans_data.get(position).getInvoice_num());
                        holder.detailed_purchase_trans_supp_name.setText(purchase_trans_data.get(position).getSupp_name());

                    }
                }
                // Item fields are set on every row, header or not, so each line of a grouped
                // invoice shows its own category, quantity and prices.
                holder.detailed_purchase_trans_category_name.setText(purchase_trans_data.get(position).getCategory_name());
                // The getter keeps its spelling, getQunatity. Quantities print through "#.##", so
                // 2.0 shows as "2".
                holder.detailed_purchase_trans_quantity.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getQunatity()));
                holder.detailed_purchase_trans_unit.setText(purchase_trans_data.get(position).getUnite());
                holder.detailed_purchase_trans_price.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getPrice()));
                holder.detailed_purchase_trans_total_price.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getTotal_price()));
                holder.detailed_purchase_trans_discount.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getDiscount()));
                holder.detailed_purchase_trans_tax.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getTax()));
                holder.detailed_purchase_trans_net.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getNet_cash()));

                // Same footer condition as the other reports: last position and data_loaded both
                // hold.
                if (position == (purchase_trans_data.size() - 1)) {
                    if (PurchaseReportActualReport.data_loaded) {
                        //show the bottom layout
                        holder.detailed_purchase_trans_bottom.setVisibility(View.VISIBLE);

                        //loop to calculate total and net values
                        for (PurchaseTransModel purchase_trans : purchase_trans_data) {
                            // This report totals getTotal_price per item, not getTotal_cash as the
                            // general report does, so the two footers may differ for the same
                            // invoices.
                            detailed_purchase_trans_total_total_value += purchase_trans.getTotal_price();
                            detailed_purchase_trans_total_net_value += purchase_trans.getNet_cash();
                        }

                        //set total datas
                        holder.detailed_purchase_trans_total_total.setText(new DecimalFormat("#.##").format(detailed_purchase_trans_total_total_value));
                        holder.detailed_purchase_trans_total_net.setText(new DecimalFormat("#.##").format(detailed_purchase_trans_total_net_value));

                    }
                    // Reset after the last row so the next bind of that row starts from zero.
                    detailed_purchase_trans_total_total_value = 0d;
                    detailed_purchase_trans_total_net_value = 0d;
                } else {
                    // Hidden on other positions because of holder recycling.
                    holder.detailed_purchase_trans_bottom.setVisibility(View.GONE);
                }
                //set puchase trans data background
                RecordBackground detailed_purchase_trans_record_background = new RecordBackground();
                // Background styling is applied per position, as in the general report, to the
                // row's data layout.
                detailed_purchase_trans_record_background.setRecordBackground(position, holder.detailed_purchase_trans_data );
                break;


            //explaining enrollment purchase trans
            case "explaining_enrollment_purchase_trans":

                // Same grouping as the detailed report: position 0 always shows the invoice
                // header.
                if (position == 0) {
                    //show the header adapter
                    holder.explaining_enrollment_purchase_trans_header.setVisibility(View.VISIBLE);
                    holder.explaining_enrollment_purchase_trans_date.setText(purchase_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                    holder.explaining_enrollment_purchase_trans_dealing_num.setText(purchase_trans_data.get(position).getInvoice_num());
                    holder.explaining_enrollment_purchase_trans_supp_name.setText(purchase_trans_data.get(position).getSupp_name());

                } else {

                    // A header appears only where the regnum changes from the row before; adjacent
                    // rows with an equal regnum share the first row's header.
                    if (
                            //get previous regnum
                            purchase_trans_data.get(position - 1).getRegnum() == (
                                    //get current regnum
                                    purchase_trans_data.get(position).getRegnum()
                            )
                    ) {
                        //hide the header adapter
                        holder.explaining_enrollment_purchase_trans_header.setVisibility(View.GONE);
                    } else {
                        //show the header adapter
                        holder.explaining_enrollment_purchase_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_enrollment_purchase_trans_date.setText(purchase_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                        holder.explaining_enrollment_purchase_trans_dealing_num.setText(purchase_trans_data.get(position).getInvoice_num());
                        holder.explaining_enrollment_purchase_trans_supp_name.setText(purchase_trans_data.get(position).getSupp_name());

                    }
                }
                // The regnum is printed as the enrollment number through "#.##", so a whole value
                // prints without decimals.
                holder.explaining_enrollment_purchase_trans_enrollment_num.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getRegnum()));
                holder.explaining_enrollment_purchase_trans_account_name.setText(purchase_trans_data.get(position).getAccount_name());
                holder.explaining_enrollment_purchase_trans_debit.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getDebit()));
                holder.explaining_enrollment_purchase_trans_credit.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getCredit()));
                                // On the last row, with data_loaded true, the footer totals debit
                                // and credit. For example, debits 300 and 0 with credits 0 and 300
                                // show "300" in both columns.
                                if (position == (purchase_trans_data.size() - 1)) {
                    if (PurchaseReportActualReport.data_loaded) {
                        //show the bottom layout
                        holder.explaining_enrollment_purchase_trans_bottom.setVisibility(View.VISIBLE);

                        //loop to calculate total debit and credit
                        for (PurchaseTransModel purchase_trans_model : purchase_trans_data) {
                            // Both sums run in one pass over the whole list, not only over the
                            // last group.
                            explaining_enrollment_purchase_trans_total_debit += purchase_trans_model.getDebit();
                            explaining_enrollment_purchase_trans_total_credit += purchase_trans_model.getCredit();
                        }

                        //set total datas
                        holder.explaining_enrollment_purchase_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_purchase_trans_total_debit));
                        holder.explaining_enrollment_purchase_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_purchase_trans_total_credit));

                    }
                    // Cleared so that rebinding the last row does not add the debit and credit
                    // totals again.
                    explaining_enrollment_purchase_trans_total_debit = 0d;
                    explaining_enrollment_purchase_trans_total_credit = 0d;
                } else {
                    // Other positions hide the footer to undo any visibility left by a recycled
                    // holder.
                    holder.explaining_enrollment_purchase_trans_bottom.setVisibility(View.GONE);
                }
                //set puchase trans data background
                RecordBackground expl_enrollment_record = new RecordBackground();
                // Same per-position background call as the other transaction reports, applied to
                // this layout's data row.
                expl_enrollment_record.setRecordBackground(position, holder.explaining_enrollment_purchase_trans_data );
                break;


//explaining currency purchase trans
            case "explaining_currency_purchase_trans":

                // Same header grouping as the detailed and enrollment reports, starting with a
                // forced header at position 0.
                if (position == 0) {
                    //show the header adapter
                    holder.explaining_currency_purchase_trans_header.setVisibility(View.VISIBLE);
                    holder.explaining_currency_purchase_trans_date.setText(purchase_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                    holder.explaining_currency_purchase_trans_dealing_num.setText(purchase_trans_data.get(position).getInvoice_num());
                    holder.explaining_currency_purchase_trans_supp_name.setText(purchase_trans_data.get(position).getSupp_name());

                } else {

                    // Shows the header only when this row's regnum differs from the previous
                    // row's, compared with ==.
                    if (
                            //get previous regnum
                            purchase_trans_data.get(position - 1).getRegnum() == (
                                    //get current regnum
                                    purchase_trans_data.get(position).getRegnum()
                            )
                    ) {
                        //hide the header adapter
                        holder.explaining_currency_purchase_trans_header.setVisibility(View.GONE);
                    } else {
                        //show the header adapter
                        holder.explaining_currency_purchase_trans_header.setVisibility(View.VISIBLE);
                        holder.explaining_currency_purchase_trans_date.setText(purchase_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                        holder.explaining_currency_purchase_trans_dealing_num.setText(purchase_trans_data.get(position).getInvoice_num());
                        holder.explaining_currency_purchase_trans_supp_name.setText(purchase_trans_data.get(position).getSupp_name());

                    }
                }
                // Fills the same item fields as the detailed report, then adds currency and rate.
                holder.explaining_currency_purchase_trans_category_name.setText(purchase_trans_data.get(position).getCategory_name());
                holder.explaining_currency_purchase_trans_quantity.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getQunatity()));
                holder.explaining_currency_purchase_trans_unit.setText(purchase_trans_data.get(position).getUnite());
                holder.explaining_currency_purchase_trans_price.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getPrice()));
                holder.explaining_currency_purchase_trans_total_price.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getTotal_price()));
                holder.explaining_currency_purchase_trans_discount.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getDiscount()));
                holder.explaining_currency_purchase_trans_tax.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getTax()));
                holder.explaining_currency_purchase_trans_net.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getNet_cash()));
                // Currency is shown as returned by the model, with no formatting.
                holder.explaining_currency_purchase_trans_currency.setText(purchase_trans_data.get(position).getCurrency());
                // Rate uses "#.##", so 3.6725 shows as "3.67" and 1.0 as "1".
                holder.explaining_currency_purchase_trans_rate.setText(new DecimalFormat("#.##").format(purchase_trans_data.get(position).getRate()));

                // Footer appears on the final position once data_loaded is true.
                if (position == (purchase_trans_data.size() - 1)) {
                    if (PurchaseReportActualReport.data_loaded) {
                        //show the bottom layout
                        holder.explaining_currency_purchase_trans_bottom.setVisibility(View.VISIBLE);

                        //loop to calculate total and net values
                        for (PurchaseTransModel purchase_trans : purchase_trans_data) {
                            // Totals use getTotal_price and getNet_cash, the same pair as the
                            // detailed report, over every row in the list.
                            explaining_currency_purchase_trans_total_total_value += purchase_trans.getTotal_price();
                            explaining_currency_purchase_trans_total_net_value += purchase_trans.getNet_cash();
                        }

                        //set total datas
                        holder.explaining_currency_purchase_trans_total_total.setText(new DecimalFormat("#.##").format(explaining_currency_purchase_trans_total_total_value));
                        holder.explaining_currency_purchase_trans_total_net.setText(new DecimalFormat("#.##").format(explaining_currency_purchase_trans_total_net_value));

                    }
                    // Reset after the last row whether or not the totals were shown.
                    explaining_currency_purchase_trans_total_total_value = 0d;
                    explaining_currency_purchase_trans_total_net_value = 0d;
                } else {
                    // Hidden on non-last rows because views are recycled between positions.
                    holder.explaining_currency_purchase_trans_bottom.setVisibility(View.GONE);
                }
                //set puchase trans data background
                RecordBackground explaining_currency_trans_account_name = new RecordBackground();
                // The local is named after an account name but only holds the RecordBackground
                // used to style this row's data layout.
                explaining_currency_trans_account_name.setRecordBackground(position, holder.explaining_currency_purchase_trans_data);
                break;



        }


    }

    /**
     * The count comes from the list that matches report_name. That list must be non-null, or this
     * method throws before anything is drawn.
     */
    @Override
    public int getItemCount() {
        switch (report_name) {


            case "general_purchase_trans":
            case "explaining_enrollment_purchase_trans":
            case "explaining_currency_purchase_trans":
            case "detailed_purchase_trans":
                // The four transaction reports all count purchase_trans_data, the list set by the
                // (String, Context, list) constructor.
                array_size = purchase_trans_data.size();
                break;
            case "weekly":
            case "monthly":
            case "yearly":
            case "daily":
                // The period reports count netPurchaseData, the list set by the (Context, String,
                // list) constructor.
                array_size=netPurchaseData.size();
                break;
        }
        // For an unlisted name this returns the previously stored size, 0 on a fresh adapter, so
        // the list stays empty.
        return array_size;
    }



    /**
     * Non-static inner class, so its constructor reads the adapter's current report_name. It holds
     * the view fields of all five layouts, but only the active report's fields get looked up; the
     * rest stay null.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        //general purchase trans
        LinearLayout general_purchase_trans_bottom,general_purchase_trans_data;
        TextView general_purchase_trans_series,general_purchase_trans_date_text,
                general_purchase_trans_trans_num_text
                ,general_purchase_trans_total
                 ,general_purchase_trans_discount
                ,general_purchase_trans_tax
                ,general_purchase_trans_net,general_purchase_trans_paid,
                general_purchase_trans_remain,
                general_purchase_trans_total_total,
                general_purchase_trans_total_net,
                general_purchase_trans_supp_name,
                general_purchase_trans_total_paid;
        //net purchase report
        TextView net_purchases_series,date_text,transition_text,number_text,invoice_value_text,paid_text,remain_text,tax_text,discount_text,total_invoice_value,total_paid,
                total_remain
                ;
        /**
         * Footer container for the net purchase layout. onBindViewHolder shows it only on the last
         * row.
         */
        LinearLayout net_purchase_bottom;
        //detailed purchase trans
        LinearLayout detailed_purchase_trans_header,detailed_purchase_trans_data ,detailed_purchase_trans_bottom;
        TextView detailed_purchase_trans_date,detailed_purchase_trans_dealing_num,detailed_purchase_trans_supp_name,
                detailed_purchase_trans_category_name,
                detailed_purchase_trans_quantity,
                detailed_purchase_trans_unit,
                detailed_purchase_trans_price,
                detailed_purchase_trans_total_price,
                detailed_purchase_trans_discount,
                detailed_purchase_trans_tax,
                detailed_purchase_trans_net,
                detailed_purchase_trans_total_total,
                detailed_purchase_trans_total_net
        ;
        //explaining enrollment purchase trans
        LinearLayout explaining_enrollment_purchase_trans_header,explaining_enrollment_purchase_trans_data ,explaining_enrollment_purchase_trans_bottom;
        TextView explaining_enrollment_purchase_trans_date,explaining_enrollment_purchase_trans_dealing_num,explaining_enrollment_purchase_trans_supp_name,
                explaining_enrollment_purchase_trans_enrollment_num,
                explaining_enrollment_purchase_trans_account_name,
                explaining_enrollment_purchase_trans_debit,
                explaining_enrollment_purchase_trans_credit,
                explaining_enrollment_purchase_trans_total_debit,
                explaining_enrollment_purchase_trans_total_credit;
        //explacining currency purchase trans
        LinearLayout explaining_currency_purchase_trans_header,explaining_currency_purchase_trans_data ,explaining_currency_purchase_trans_bottom;
        TextView
                explaining_currency_purchase_trans_date,
                explaining_currency_purchase_trans_dealing_num,
                explaining_currency_purchase_trans_supp_name,
                explaining_currency_purchase_trans_category_name,
                explaining_currency_purchase_trans_quantity,
                explaining_currency_purchase_trans_unit,
                explaining_currency_purchase_trans_price,
                explaining_currency_purchase_trans_total_price,
                explaining_currency_purchase_trans_discount,
                explaining_currency_purchase_trans_tax,
                explaining_currency_purchase_trans_net,
                explaining_currency_purchase_trans_currency,
                explaining_currency_purchase_trans_rate,
                explaining_currency_purchase_trans_total_total,
                explaining_currency_purchase_trans_total_net;
        /**
         * Runs once per created holder. The views looked up here are reused every time
         * RecyclerView rebinds this holder to another position.
         */
        public Dorrora_Holder(View itemView) {
            super(itemView);
            // Picks which set of ids to look up. A name not listed looks up nothing, and binding
            // under that name then finds only null fields.
            switch (report_name) {
                case "weekly":
                case "monthly":
                case "yearly":
                case "daily":
                    InitializingNetPurchase();
                    break;

                case "explaining_currency_purchase_trans":
                    InitalizeExplainingCurrencyPurchasetrans();
                    break;

                case "explaining_enrollment_purchase_trans":
                    InitalizeExplaningEnrollmentPurchaseTrans();
                    break;
                case "detailed_purchase_trans":
                    InitalizeDetailedPurchaseTrans();
                    break;

                case "general_purchase_trans":
                    InitializeGeneralPurchaseTrans();
                    break;

            }
        }

        /**
         * findViewById returns null for an id missing from the inflated layout. That shows up
         * later as a NullPointerException in onBindViewHolder rather than here.
         */
        private void InitializingNetPurchase() {
            net_purchases_series=itemView.findViewById(R.id.net_purchases_series);
            date_text=itemView.findViewById(R.id.date_text);
            transition_text=itemView.findViewById(R.id.transition_text);
            number_text=itemView.findViewById(R.id.number_text);
            invoice_value_text=itemView.findViewById(R.id.invoice_value_text);
            paid_text=itemView.findViewById(R.id.paid_text);
            remain_text=itemView.findViewById(R.id.remain_text);
            total_invoice_value=itemView.findViewById(R.id.total_invoice_value);
            total_paid=itemView.findViewById(R.id.total_paid);
            total_remain=itemView.findViewById(R.id.total_remain);
            net_purchase_bottom=itemView.findViewById(R.id.net_purchase_bottom);
            tax_text=itemView.findViewById(R.id.tax_text);
            discount_text=itemView.findViewById(R.id.discount_text);
        }

        /**
         * Looks up the header, the data row, the footer and every field of the currency layout,
         * including currency and rate, which the detailed layout lacks.
         */
        private void InitalizeExplainingCurrencyPurchasetrans() {
            explaining_currency_purchase_trans_header=itemView.findViewById(R.id.explaining_currency_purchase_trans_header);
            explaining_currency_purchase_trans_date=itemView.findViewById(R.id.explaining_currency_purchase_trans_date);
            explaining_currency_purchase_trans_dealing_num=itemView.findViewById(R.id.explaining_currency_purchase_trans_dealing_num);
            explaining_currency_purchase_trans_supp_name=itemView.findViewById(R.id.explaining_currency_purchase_trans_supp_name);
            explaining_currency_purchase_trans_data=itemView.findViewById(R.id.explaining_currency_purchase_trans_data);
            explaining_currency_purchase_trans_category_name=itemView.findViewById(R.id.explaining_currency_purchase_trans_category_name);
            explaining_currency_purchase_trans_quantity=itemView.findViewById(R.id.explaining_currency_purchase_trans_quantity);
            explaining_currency_purchase_trans_unit=itemView.findViewById(R.id.explaining_currency_purchase_trans_unit);
            explaining_currency_purchase_trans_currency=itemView.findViewById(R.id.explaining_currency_purchase_trans_currency);
            explaining_currency_purchase_trans_rate=itemView.findViewById(R.id.explaining_currency_purchase_trans_rate);
            explaining_currency_purchase_trans_price=itemView.findViewById(R.id.explaining_currency_purchase_trans_price);
            explaining_currency_purchase_trans_total_price=itemView.findViewById(R.id.explaining_currency_purchase_trans_total_price);
            explaining_currency_purchase_trans_discount=itemView.findViewById(R.id.explaining_currency_purchase_trans_discount);
            explaining_currency_purchase_trans_tax=itemView.findViewById(R.id.explaining_currency_purchase_trans_tax);
            explaining_currency_purchase_trans_net=itemView.findViewById(R.id.explaining_currency_purchase_trans_net);
            explaining_currency_purchase_trans_bottom=itemView.findViewById(R.id.explaining_currency_purchase_trans_bottom);
            explaining_currency_purchase_trans_total_total=itemView.findViewById(R.id.explaining_currency_purchase_trans_total_total);
            explaining_currency_purchase_trans_total_net=itemView.findViewById(R.id.explaining_currency_purchase_trans_total_net);

        }

        /**
         * Enrollment layout lookups: the header fields, the enrollment number, account, debit and
         * credit cells, and the two footer totals.
         */
        private void InitalizeExplaningEnrollmentPurchaseTrans() {
            explaining_enrollment_purchase_trans_header=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_header);
            explaining_enrollment_purchase_trans_date=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_date);
            explaining_enrollment_purchase_trans_dealing_num=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_dealing_num);
            explaining_enrollment_purchase_trans_supp_name=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_supp_name);
            explaining_enrollment_purchase_trans_data=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_data);
            explaining_enrollment_purchase_trans_enrollment_num=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_enrollment_num);
            explaining_enrollment_purchase_trans_account_name=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_account_name);
            explaining_enrollment_purchase_trans_debit=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_debit);
            explaining_enrollment_purchase_trans_credit=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_credit);
            explaining_enrollment_purchase_trans_bottom=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_bottom);
            explaining_enrollment_purchase_trans_total_debit=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_total_debit);
            explaining_enrollment_purchase_trans_total_credit=itemView.findViewById(R.id.explaining_enrollment_purchase_trans_total_credit);
        }
        /**
         * Detailed layout lookups. The header, data and footer containers are needed for the
         * visibility and background calls in onBindViewHolder.
         */
        private void InitalizeDetailedPurchaseTrans() {
            detailed_purchase_trans_header=itemView.findViewById(R.id.detailed_purchase_trans_header);
            detailed_purchase_trans_data=itemView.findViewById(R.id.detailed_purchase_trans_data);
            detailed_purchase_trans_bottom=itemView.findViewById(R.id.detailed_purchase_trans_bottom);
            detailed_purchase_trans_date=itemView.findViewById(R.id.detailed_purchase_trans_date);
            detailed_purchase_trans_dealing_num=itemView.findViewById(R.id.detailed_purchase_trans_dealing_num);
            detailed_purchase_trans_supp_name=itemView.findViewById(R.id.detailed_purchase_trans_supp_name);
            detailed_purchase_trans_category_name=itemView.findViewById(R.id.detailed_purchase_trans_category_name);
            detailed_purchase_trans_quantity=itemView.findViewById(R.id.detailed_purchase_trans_quantity);
            detailed_purchase_trans_unit=itemView.findViewById(R.id.detailed_purchase_trans_unit);
            detailed_purchase_trans_price=itemView.findViewById(R.id.detailed_purchase_trans_price);
            detailed_purchase_trans_total_price=itemView.findViewById(R.id.detailed_purchase_trans_total_price);
            detailed_purchase_trans_discount=itemView.findViewById(R.id.detailed_purchase_trans_discount);
            detailed_purchase_trans_tax=itemView.findViewById(R.id.detailed_purchase_trans_tax);
            detailed_purchase_trans_net=itemView.findViewById(R.id.detailed_purchase_trans_net);
            detailed_purchase_trans_total_total=itemView.findViewById(R.id.detailed_purchase_trans_total_total);
            detailed_purchase_trans_total_net=itemView.findViewById(R.id.detailed_purchase_trans_total_net);
        }
        /**
         * General layout lookups. The order does not matter because each findViewById call is
         * independent.
         */
        private void InitializeGeneralPurchaseTrans() {
            general_purchase_trans_series=itemView.findViewById(R.id.general_purchase_trans_series);
            general_purchase_trans_supp_name=itemView.findViewById(R.id.general_purchase_trans_supp_name);
            general_purchase_trans_date_text=itemView.findViewById(R.id.general_purchase_trans_date_text);
            general_purchase_trans_trans_num_text=itemView.findViewById(R.id.general_purchase_trans_trans_num_text);
            general_purchase_trans_discount=itemView.findViewById(R.id.general_purchase_trans_discount);
            general_purchase_trans_tax=itemView.findViewById(R.id.general_purchase_trans_tax);
            general_purchase_trans_net=itemView.findViewById(R.id.general_purchase_trans_net);

            general_purchase_trans_paid=itemView.findViewById(R.id.general_purchase_trans_paid);
            general_purchase_trans_remain=itemView.findViewById(R.id.general_purchase_trans_remain);

            general_purchase_trans_bottom=itemView.findViewById(R.id.general_purchase_trans_bottom);
            general_purchase_trans_total_total=itemView.findViewById(R.id.general_purchase_trans_total_total);
            general_purchase_trans_total_net=itemView.findViewById(R.id.general_purchase_trans_total_net);
            general_purchase_trans_total_paid=itemView.findViewById(R.id.general_purchase_trans_total_paid);
            // The per-row total cell is looked up here, separate from the footer's
            // general_purchase_trans_total_total.
            general_purchase_trans_total=itemView.findViewById(R.id.general_purchase_trans_total);
            general_purchase_trans_data=itemView.findViewById(R.id.general_purchase_trans_data);
        }


    }
}
