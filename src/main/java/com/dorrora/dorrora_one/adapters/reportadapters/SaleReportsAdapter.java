/*
 * Feeds a RecyclerView with the rows of one of several sale reports, chosen by the report_name
 * string given at construction. The four period names weekly, monthly, yearly and daily share one
 * net-sale layout backed by netSalesData, and four transaction names each have their own layout
 * backed by sale_trans_data. The same string drives four switches: the layout in
 * onCreateViewHolder, the views the holder looks up, the list getItemCount counts and the bind
 * method onBindViewHolder runs, so all four must stay in step when a report type is added. Each
 * bind method fills one row from the list at its position, and three of the transaction reports
 * show a group header where a new record starts. On the last row a bind method totals the whole
 * list into the adapter's sum fields, shows them in a footer only when
 * SaleReportActualReport.data_loaded is true, then resets the sums to zero.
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
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.SaleReportActualReport;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One adapter class serves all eight report names; the double sum fields below are scratch totals
 * that hold zero between binds of the last row.
 */
public class SaleReportsAdapter extends RecyclerView.Adapter<SaleReportsAdapter.Dorrora_Holder> {

    /**
     * Holds the last count computed by getItemCount; if report_name matches none of its cases, the
     * previous value (zero at first) is returned.
     */
    int array_size;

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    Context context;
    /**
     * Selects the layout, the view lookups, the source list and the bind method, and is compared
     * as an exact, case-sensitive string in every switch.
     */
    String report_name;
    /**
     * Source list for the weekly, monthly, yearly and daily reports. Only the second constructor
     * fills it and it is null otherwise, so those names must be paired with that constructor or
     * getItemCount dereferences null.
     */
    ArrayList<NetSaleModel> netSalesData;
    /**
     * Source list for the four transaction reports, filled only by the first constructor. Its
     * order matters: headers compare neighbouring rows, and the footer goes on the last index.
     */
    ArrayList<SaleTransModel> sale_trans_data;

    /************************ net sale **////////////////////

    //  Sum Variables for Net Sale
    double sum_invoice_value=0,
            sum_paid_value=0,
            sum_remain_value=0;

    /************************ general_sale_trans **////////////////////

    //  Sum Variables for General Sale Trans
    double general_sale_trans_total_total_value=0,
            general_sale_trans_total_net_value=0,
            general_sale_trans_total_received_value=0;

    //  Sum Variables for Explaining Currency Sale Trans

    double explaining_currency_sale_trans_total_total_value=0,
            explaining_currency_sale_trans_total_net_value=0;

    /************************ detailed_sale_trans **////////////////////

    //  Sum Variables for Detailed Sale Trans

    double detailed_sale_trans_total_total_value=0,
            detailed_sale_trans_total_net_value=0;

    /************************ explaining_enrollment_sale_trans **////////////////////

    //  Sum Variables for Explaining Enrollment Sale Trans
    double explaining_enrollment_sale_trans_total_debit=0,
            explaining_enrollment_sale_trans_total_credit=0;


    //*********************** constructors **//////////////////

    public SaleReportsAdapter(ArrayList<SaleTransModel> sale_trans_data,  String report_name, Context context) {
        // Transaction-report constructor. The two overloads differ only in parameter order (list
        // first and context last here), so the argument order picks which list field is set;
        // netSalesData stays null.
        this.report_name = report_name;
        this.context = context;
        this.sale_trans_data = sale_trans_data;
    }

    /**
     * Net-sale constructor, taking the context before the report name. sale_trans_data stays null
     * when this one is used, so report_name must be one of the four period names.
     */
    public SaleReportsAdapter(ArrayList<NetSaleModel> netSalesData, Context context, String report_name) {
        this.report_name = report_name;
        this.context = context;
        this.netSalesData = netSalesData;
    }


    //  Dorrora Holder
    public class Dorrora_Holder extends RecyclerView.ViewHolder{

        /**
         * Views of the net-sale row and its footer totals. They are set only when report_name is a
         * period name and are null otherwise.
         */
        TextView net_sales_series, date_text, transition_text, number_text, invoice_value_text,
                paid_text, remain_text, total_invoice_value, total_paid, total_remain,tax_text, discount_text;

        TextView detailed_sale_trans_date, detailed_sale_trans_dealing_num, detailed_sale_trans_cust_name, detailed_sale_trans_category_name,
                detailed_sale_trans_quantity, detailed_sale_trans_unit, detailed_sale_trans_price, detailed_sale_trans_total_price,
                detailed_sale_trans_discount, detailed_sale_trans_tax, detailed_sale_trans_net, detailed_sale_trans_total_total, detailed_sale_trans_total_net;

        /**
         * Row sections that the bind methods toggle: the net-sale footer, plus the detailed
         * report's header, data area and footer.
         */
        LinearLayout net_sale_bottom, detailed_sale_trans_header, detailed_sale_trans_data, detailed_sale_trans_bottom;

        /**
         * Views for the enrollment report: group header fields, per-line entry number, account,
         * debit and credit columns, and the debit and credit totals in the footer.
         */
        TextView explaining_enrollment_sale_trans_date, explaining_enrollment_sale_trans_dealing_num, explaining_enrollment_sale_trans_cust_name,
                explaining_enrollment_sale_trans_enrollment_num, explaining_enrollment_sale_trans_account_name, explaining_enrollment_sale_trans_debit,
            explaining_enrollment_sale_trans_credit, explaining_enrollment_sale_trans_total_debit, explaining_enrollment_sale_trans_total_credit;

        LinearLayout explaining_enrollment_sale_trans_header, explaining_enrollment_sale_trans_data, explaining_enrollment_sale_trans_bottom;


        /**
         * Views for the currency report, which adds currency and rate columns to the detailed
         * report's line columns.
         */
        TextView explaining_currency_sale_trans_date, explaining_currency_sale_trans_dealing_num, explaining_currency_sale_trans_cust_name,
                explaining_currency_sale_trans_category_name, explaining_currency_sale_trans_currency, explaining_currency_sale_trans_quantity,
                explaining_currency_sale_trans_unit, explaining_currency_sale_trans_rate, explaining_currency_sale_trans_price,
                explaining_currency_sale_trans_total_price, explaining_currency_sale_trans_discount, explaining_currency_sale_trans_tax,
                explaining_currency_sale_trans_net, explaining_currency_sale_trans_total_total, explaining_currency_sale_trans_total_net;

        LinearLayout explaining_currency_sale_trans_header, explaining_currency_sale_trans_data, explaining_currency_sale_trans_bottom;


        /**
         * Views for the general report: one line per invoice with a running series number, a
         * three-value footer and no group header.
         */
        TextView general_sale_trans_series, general_sale_trans_date_text, general_sale_trans_trans_num_text, general_sale_trans_cust_name,
                general_sale_trans_total, general_sale_trans_discount, general_sale_trans_tax, general_sale_trans_net, general_sale_trans_received,
                general_sale_trans_remain, general_sale_trans_total_total, general_sale_trans_total_net, general_sale_trans_total_received;

        /**
         * Footer of the general report. There is no header or data layout field here, so no
         * RecordBackground call is made for this report.
         */
        LinearLayout general_sale_trans_bottom;

        /**
         * Inner, non-static holder that reads the enclosing adapter's report_name, so it can only
         * be built by an adapter whose constructor has already stored that name.
         */
        public Dorrora_Holder(View itemView) {
            super(itemView);

            // Looks up only the views that exist in the layout chosen for this report and leaves
            // every other view field null. A bind method run under a different report name than
            // the one used here would therefore hit a null view.
            switch (report_name){
                case "weekly":
                    InitalizingNetSaleData();
                    break;
                case "monthly":
                    InitalizingNetSaleData();
                    break;
                case "yearly":
                    InitalizingNetSaleData();
                    break;
                case "daily":
                    InitalizingNetSaleData();
                    break;
                case "detailed_sale_trans":
                    InitializeDetailedSaleTrans();
                    break;
                case "explaining_enrollment_sale_trans":
                    InitializeExplainingEnrollmentSaleTrans();
                    break;
                case "explaining_currency_sale_trans":
                    InitializeExplainingCurrencySaleTrans();
                    break;
                case "general_sale_trans":
                    InitializeGeneralSaleTrans();
                    break;
            }

        }

        /**
         * Resolves the net-sale row and footer views from the item view; findViewById returns null
         * for any id the inflated layout lacks.
         */
        private void InitalizingNetSaleData() {
            net_sales_series = itemView.findViewById(R.id.net_sales_series);
            date_text = itemView.findViewById(R.id.date_text);
            transition_text = itemView.findViewById(R.id.transition_text);
            number_text = itemView.findViewById(R.id.number_text);
            invoice_value_text = itemView.findViewById(R.id.invoice_value_text);
            paid_text = itemView.findViewById(R.id.paid_text);
            remain_text = itemView.findViewById(R.id.remain_text);
            net_sale_bottom = itemView.findViewById(R.id.net_sale_bottom);
            total_invoice_value = itemView.findViewById(R.id.total_invoice_value);
            total_paid = itemView.findViewById(R.id.total_paid);
            total_remain = itemView.findViewById(R.id.total_remain);
            tax_text = itemView.findViewById(R.id.tax_text);
            discount_text = itemView.findViewById(R.id.discount_text);
        }

        /**
         * Resolves the currency report's header, data row and footer views, including the currency
         * and rate columns that the detailed report lacks.
         */
        private void InitializeExplainingCurrencySaleTrans() {
            explaining_currency_sale_trans_header = itemView.findViewById(R.id.explaining_currency_sale_trans_header);
            explaining_currency_sale_trans_date = itemView.findViewById(R.id.explaining_currency_sale_trans_date);
            explaining_currency_sale_trans_dealing_num = itemView.findViewById(R.id.explaining_currency_sale_trans_dealing_num);
            explaining_currency_sale_trans_cust_name = itemView.findViewById(R.id.explaining_currency_sale_trans_cust_name);
            explaining_currency_sale_trans_data = itemView.findViewById(R.id.explaining_currency_sale_trans_data);
            explaining_currency_sale_trans_category_name = itemView.findViewById(R.id.explaining_currency_sale_trans_category_name);
            explaining_currency_sale_trans_quantity = itemView.findViewById(R.id.explaining_currency_sale_trans_quantity);
            explaining_currency_sale_trans_unit = itemView.findViewById(R.id.explaining_currency_sale_trans_unit);
            explaining_currency_sale_trans_currency = itemView.findViewById(R.id.explaining_currency_sale_trans_currency);
            explaining_currency_sale_trans_rate = itemView.findViewById(R.id.explaining_currency_sale_trans_rate);
            explaining_currency_sale_trans_price = itemView.findViewById(R.id.explaining_currency_sale_trans_price);
            explaining_currency_sale_trans_total_price = itemView.findViewById(R.id.explaining_currency_sale_trans_total_price);
            explaining_currency_sale_trans_discount = itemView.findViewById(R.id.explaining_currency_sale_trans_discount);
            explaining_currency_sale_trans_tax = itemView.findViewById(R.id.explaining_currency_sale_trans_tax);
            explaining_currency_sale_trans_net = itemView.findViewById(R.id.explaining_currency_sale_trans_net);
            explaining_currency_sale_trans_bottom = itemView.findViewById(R.id.explaining_currency_sale_trans_bottom);
            explaining_currency_sale_trans_total_total = itemView.findViewById(R.id.explaining_currency_sale_trans_total_total);
            explaining_currency_sale_trans_total_net = itemView.findViewById(R.id.explaining_currency_sale_trans_total_net);
        }

        /**
         * Resolves the enrollment report's header, line and footer views. This layout has no
         * quantity or price columns, only entry number, account name, debit and credit.
         */
        private void InitializeExplainingEnrollmentSaleTrans() {
            explaining_enrollment_sale_trans_header = itemView.findViewById(R.id.explaining_enrollment_sale_trans_header);
            explaining_enrollment_sale_trans_data = itemView.findViewById(R.id.explaining_enrollment_sale_trans_data);
            explaining_enrollment_sale_trans_date = itemView.findViewById(R.id.explaining_enrollment_sale_trans_date);
            explaining_enrollment_sale_trans_dealing_num = itemView.findViewById(R.id.explaining_enrollment_sale_trans_dealing_num);
            explaining_enrollment_sale_trans_cust_name = itemView.findViewById(R.id.explaining_enrollment_sale_trans_cust_name);
            explaining_enrollment_sale_trans_enrollment_num = itemView.findViewById(R.id.explaining_enrollment_sale_trans_enrollment_num);
            explaining_enrollment_sale_trans_account_name = itemView.findViewById(R.id.explaining_enrollment_sale_trans_account_name);
            explaining_enrollment_sale_trans_debit = itemView.findViewById(R.id.explaining_enrollment_sale_trans_debit);
            explaining_enrollment_sale_trans_credit = itemView.findViewById(R.id.explaining_enrollment_sale_trans_credit);
            explaining_enrollment_sale_trans_bottom = itemView.findViewById(R.id.explaining_enrollment_sale_trans_bottom);
            explaining_enrollment_sale_trans_total_debit = itemView.findViewById(R.id.explaining_enrollment_sale_trans_total_debit);
            explaining_enrollment_sale_trans_total_credit = itemView.findViewById(R.id.explaining_enrollment_sale_trans_total_credit);
        }

        /**
         * Resolves the detailed report's header, line and footer views: the same set as the
         * currency report, minus currency and rate.
         */
        private void InitializeDetailedSaleTrans() {

            detailed_sale_trans_header = itemView.findViewById(R.id.detailed_sale_trans_header);
            detailed_sale_trans_date = itemView.findViewById(R.id.detailed_sale_trans_date);
            detailed_sale_trans_dealing_num = itemView.findViewById(R.id.detailed_sale_trans_dealing_num);
            detailed_sale_trans_cust_name = itemView.findViewById(R.id.detailed_sale_trans_cust_name);
            detailed_sale_trans_data = itemView.findViewById(R.id.detailed_sale_trans_data);
            detailed_sale_trans_category_name = itemView.findViewById(R.id.detailed_sale_trans_category_name);
            detailed_sale_trans_quantity = itemView.findViewById(R.id.detailed_sale_trans_quantity);
            detailed_sale_trans_unit = itemView.findViewById(R.id.detailed_sale_trans_unit);
            detailed_sale_trans_price = itemView.findViewById(R.id.detailed_sale_trans_price);
            detailed_sale_trans_total_price = itemView.findViewById(R.id.detailed_sale_trans_total_price);
            detailed_sale_trans_discount = itemView.findViewById(R.id.detailed_sale_trans_discount);
            detailed_sale_trans_tax = itemView.findViewById(R.id.detailed_sale_trans_tax);
            detailed_sale_trans_net = itemView.findViewById(R.id.detailed_sale_trans_net);
            detailed_sale_trans_bottom = itemView.findViewById(R.id.detailed_sale_trans_bottom);
            detailed_sale_trans_total_total = itemView.findViewById(R.id.detailed_sale_trans_total_total);
            detailed_sale_trans_total_net = itemView.findViewById(R.id.detailed_sale_trans_total_net);
        }

        /**
         * Resolves the general report's row and footer views, with separate fields for received
         * and remaining cash per invoice.
         */
        private void InitializeGeneralSaleTrans() {
            general_sale_trans_series = itemView.findViewById(R.id.general_sale_trans_series);
            general_sale_trans_cust_name = itemView.findViewById(R.id.general_sale_trans_cust_name);
            general_sale_trans_date_text = itemView.findViewById(R.id.general_sale_trans_date_text);
            general_sale_trans_trans_num_text = itemView.findViewById(R.id.general_sale_trans_trans_num_text);
            general_sale_trans_total = itemView.findViewById(R.id.general_sale_trans_total);
            general_sale_trans_discount = itemView.findViewById(R.id.general_sale_trans_discount);
            general_sale_trans_tax = itemView.findViewById(R.id.general_sale_trans_tax);
            general_sale_trans_net = itemView.findViewById(R.id.general_sale_trans_net);
            general_sale_trans_received = itemView.findViewById(R.id.general_sale_trans_received);
            general_sale_trans_remain = itemView.findViewById(R.id.general_sale_trans_remain);
            general_sale_trans_bottom = itemView.findViewById(R.id.general_sale_trans_bottom);
            general_sale_trans_total_total = itemView.findViewById(R.id.general_sale_trans_total_total);
            general_sale_trans_total_net = itemView.findViewById(R.id.general_sale_trans_total_net);
            general_sale_trans_total_received = itemView.findViewById(R.id.general_sale_trans_total_received);
        }
    }

    /**
     * Inflates the layout for the current report name without attaching it to the parent, since
     * RecyclerView attaches rows itself. The view is wrapped in a holder whose constructor runs
     * the matching lookups; viewType is not read because all rows of one adapter use the same
     * layout.
     */
    @Override
    public Dorrora_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starting value of holder, built around the parent view itself. Every matched case
        // replaces it, so it is returned unchanged only when report_name matches no case.
        Dorrora_Holder holder = new Dorrora_Holder(parent);
        View view;
        // The four period names share net_sales_adapter; each transaction name has its own layout,
        // whose ids match the holder's lookup for that name.
        switch (report_name){
            case "weekly":
                view = LayoutInflater.from(context).inflate(R.layout.net_sales_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
            case "monthly":
                view = LayoutInflater.from(context).inflate(R.layout.net_sales_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
            case "yearly":
                view = LayoutInflater.from(context).inflate(R.layout.net_sales_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
            case "daily":
                view = LayoutInflater.from(context).inflate(R.layout.net_sales_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
            case "detailed_sale_trans":
                view = LayoutInflater.from(context).inflate(R.layout.detailed_sale_trans_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
            case "general_sale_trans":
                view = LayoutInflater.from(context).inflate(R.layout.general_sale_trans_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
            case "explaining_enrollment_sale_trans":
                view = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_sale_trans_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
            case "explaining_currency_sale_trans":
                view = LayoutInflater.from(context).inflate(R.layout.explaining_currency_sale_trans_adapter, parent, false);
                holder = new Dorrora_Holder(view);
                break;
        }
        return holder;
    }

    /**
     * Dispatches on report_name to one bind method. Position indexes straight into the list that
     * getItemCount counted, because headers and footers live inside rows rather than as separate
     * positions.
     */
    @Override
    public void onBindViewHolder(final Dorrora_Holder holder, int position) {
        switch (report_name){
            case "weekly":
                InitializeNetSale(holder, position);
                break;
            case "monthly":
                InitializeNetSale(holder, position);
                break;
            case "yearly":
                InitializeNetSale(holder, position);
                break;
            case "daily":
                InitializeNetSale(holder, position);
                break;
            case "detailed_sale_trans":
                InitializeDetailedSaleTrans(holder, position);
                break;
            case "general_sale_trans":
                InitializeGeneralSaleTrans(holder, position);
                break;
            case "explaining_enrollment_sale_trans":
                InitializeExplainingEnrollmentSaleTrans(holder, position);
                break;
            case "explaining_currency_sale_trans":
                InitializeExplainingCurrencySaleTrans(holder, position);
                break;
        }
    }

    /**
     * Returns the size of the list that belongs to the report name, storing it in array_size on
     * the way.
     */
    @Override
    public int getItemCount() {
        switch (report_name){
            case "weekly":
                array_size = netSalesData.size();
                break;
            case "monthly":
                array_size = netSalesData.size();
                break;
            case "yearly":
                array_size = netSalesData.size();
                break;
            case "daily":
                array_size = netSalesData.size();
                break;
            case "detailed_sale_trans":
                array_size = sale_trans_data.size();
                break;
            case "general_sale_trans":
                array_size = sale_trans_data.size();
                break;
            case "explaining_enrollment_sale_trans":
                array_size = sale_trans_data.size();
                break;
            case "explaining_currency_sale_trans":
                array_size = sale_trans_data.size();
                break;
        }
        return array_size;
    }

    //  Initialize General Sale Transition
    private void InitializeGeneralSaleTrans(Dorrora_Holder holder, int position) {
        // The series number is the one-based position, so position 0 shows 1. The pattern "#.##"
        // here and in the money columns prints at most two decimals and drops trailing zeros,
        // using the device locale's symbols; for example 12.50 shows as 12.5 and 3.456 as 3.46.
        holder.general_sale_trans_series.setText(new DecimalFormat("#.##").format(position+1));
        holder.general_sale_trans_cust_name.setText(sale_trans_data.get(position).getCust_name());
        // Keeps the first ten characters of the invoice date and trims them; a date string shorter
        // than ten characters throws StringIndexOutOfBoundsException.
        holder.general_sale_trans_date_text.setText(sale_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
        holder.general_sale_trans_trans_num_text.setText(sale_trans_data.get(position).getInvoice_num());
        holder.general_sale_trans_total.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getTotal_cash()));
        holder.general_sale_trans_discount.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getDiscount_cash()));
        holder.general_sale_trans_tax.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getTax()));
        holder.general_sale_trans_net.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getNet_cash()));
        holder.general_sale_trans_received.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getCash_received()));
        holder.general_sale_trans_remain.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getRemain()));

        // Only the row at the last index carries the footer. The totals are computed at bind time
        // over the whole list, so they cover rows that were never bound.
        if (position == sale_trans_data.size()-1){
            // The footer waits on the static SaleReportActualReport.data_loaded flag, read at bind
            // time; when it is false, this method changes neither the footer's visibility nor its
            // totals.
            if (SaleReportActualReport.data_loaded){
                holder.general_sale_trans_bottom.setVisibility(View.VISIBLE);
                // Sums every item in the list; for example, total cash of 100, 250.5 and 49.5
                // shows 400 in the total column.
                for (SaleTransModel item:sale_trans_data){
                    general_sale_trans_total_total_value += item.getTotal_cash();
                    general_sale_trans_total_net_value += item.getNet_cash();
                    general_sale_trans_total_received_value+=item.getCash_received();
                }
                holder.general_sale_trans_total_total.setText(new DecimalFormat("#.##").format(general_sale_trans_total_total_value));
                holder.general_sale_trans_total_net.setText(new DecimalFormat("#.##").format(general_sale_trans_total_net_value));
                holder.general_sale_trans_total_received.setText(new DecimalFormat("#.##").format(general_sale_trans_total_received_value));
            }
            // The reset runs whether or not the footer was shown, so the next bind of the last row
            // (after a scroll or a data change) starts from zero instead of adding the list onto
            // the old total.
            general_sale_trans_total_total_value = 0;
            general_sale_trans_total_net_value = 0;
            general_sale_trans_total_received_value = 0;
        } else {
            // Rows other than the last hide the footer. This is needed because a recycled holder
            // that once showed the last row would otherwise keep its footer visible.
            holder.general_sale_trans_bottom.setVisibility(View.GONE);
        }
    }

    //  Initialize Net Sale
    private void InitializeNetSale(Dorrora_Holder holder, int position) {

        // One-based series number, formatted as in the general report.
        holder.net_sales_series.setText(new DecimalFormat("#.##").format(position+1));
        // The date is the first ten characters of the transaction date, so the string must be at
        // least that long.
        holder.date_text.setText(netSalesData.get(position).getTransactionDate().substring(0, 10).trim());
        holder.transition_text.setText(netSalesData.get(position).getTransactionName());
        // The invoice count goes through the same "#.##" pattern, so a whole count prints without
        // decimals.
        holder.number_text.setText(new DecimalFormat("#.##").format(netSalesData.get(position).getInvoiceCount()));
        holder.invoice_value_text.setText(new DecimalFormat("#.##").format(netSalesData.get(position).getTotal()));
        holder.paid_text.setText(new DecimalFormat("#.##").format(netSalesData.get(position).getTotalPay()));
        holder.remain_text.setText(new DecimalFormat("#.##").format(netSalesData.get(position).getRemain()));
        holder.discount_text.setText(new DecimalFormat("#.##").format(netSalesData.get(position).getTotalDiscount()));
        holder.tax_text.setText(new DecimalFormat("#.##").format(netSalesData.get(position).getBillTax()));

        // The footer totals only the invoice, paid and remaining values; discount and tax are
        // shown per row but not summed.
        if (position == netSalesData.size()-1){
            if (SaleReportActualReport.data_loaded){
                holder.net_sale_bottom.setVisibility(View.VISIBLE);
                // For example, invoice totals 10.5 and 20 with paid values 10 and 15 give footer
                // values 30.5 and 25; the remain column is summed the same way.
                for (NetSaleModel item:netSalesData){
                    sum_invoice_value+=item.getTotal();
                    sum_paid_value+=item.getTotalPay();
                    sum_remain_value+=item.getRemain();
                }
                holder.total_invoice_value.setText(new DecimalFormat("#.##").format(sum_invoice_value));
                holder.total_paid.setText(new DecimalFormat("#.##").format(sum_paid_value));
                holder.total_remain.setText(new DecimalFormat("#.##").format(sum_remain_value));
            }
            // Cleared after display so that a later rebind of the last row recomputes the totals
            // rather than doubling them.
            sum_invoice_value = 0;
            sum_paid_value = 0;
            sum_remain_value = 0;
        } else {
            // Hidden for all other rows, because recycled holders carry over the last row's
            // visible footer.
            holder.net_sale_bottom.setVisibility(View.GONE);
        }
    }

    //  Initialize Detailed Sale Transition
    private void InitializeDetailedSaleTrans(Dorrora_Holder holder, int position) {
        // The first row always opens a group, so it shows the header with the invoice date,
        // invoice number and customer name.
        if (position == 0) {
            holder.detailed_sale_trans_header.setVisibility(View.VISIBLE);
            holder.detailed_sale_trans_date.setText(sale_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
            holder.detailed_sale_trans_dealing_num.setText(sale_trans_data.get(position).getInvoice_num());
            holder.detailed_sale_trans_cust_name.setText(sale_trans_data.get(position).getCust_name());
        } else {
            // Later rows show the header only when their regnum differs from the previous row's.
            // Lines of one record must therefore be adjacent, and equal regnums that are not
            // adjacent each start their own group; for example, regnums 5, 5, 7 put headers on
            // rows 0 and 2 only.
            if (sale_trans_data.get(position-1).getRegnum() == sale_trans_data.get(position).getRegnum()) {
                // Hidden explicitly because the recycled holder may have shown a header for an
                // earlier row.
                holder.detailed_sale_trans_header.setVisibility(View.GONE);
            } else {
                holder.detailed_sale_trans_header.setVisibility(View.VISIBLE);
                holder.detailed_sale_trans_date.setText(sale_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                holder.detailed_sale_trans_dealing_num.setText(sale_trans_data.get(position).getInvoice_num());
                holder.detailed_sale_trans_cust_name.setText(sale_trans_data.get(position).getCust_name());
            }
        }

        // Line columns are set on every row, whether or not it shows a header.
        holder.detailed_sale_trans_category_name.setText(sale_trans_data.get(position).getCategory_name());
        holder.detailed_sale_trans_quantity.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getQunatity()));
        holder.detailed_sale_trans_unit.setText(sale_trans_data.get(position).getUnite());
        holder.detailed_sale_trans_price.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getPrice()));
        holder.detailed_sale_trans_total_price.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getTotal_price()));
        holder.detailed_sale_trans_discount.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getDiscount()));
        holder.detailed_sale_trans_tax.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getTax()));
        holder.detailed_sale_trans_net.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getNet_cash()));

        // The footer sums total price and net cash over every line; discount and tax are not
        // totalled.
        if (position == sale_trans_data.size()-1){
            if (SaleReportActualReport.data_loaded){
                holder.detailed_sale_trans_bottom.setVisibility(View.VISIBLE);
                for (SaleTransModel item:sale_trans_data){
                    detailed_sale_trans_total_total_value+= item.getTotal_price();
                    detailed_sale_trans_total_net_value+= item.getNet_cash();
                }
                holder.detailed_sale_trans_total_total.setText(new DecimalFormat("#.##").format(detailed_sale_trans_total_total_value));
                holder.detailed_sale_trans_total_net.setText(new DecimalFormat("#.##").format(detailed_sale_trans_total_net_value));
            }
            // Reset after display, for the same reason as in the other reports.
            detailed_sale_trans_total_total_value = 0;
            detailed_sale_trans_total_net_value = 0;
        } else {
            holder.detailed_sale_trans_bottom.setVisibility(View.GONE);
        }

        // Called on every bind with the row's data layout and position, so whatever
        // RecordBackground applies follows the row's current position rather than the one the
        // recycled holder last showed.
        new RecordBackground().setRecordBackground(position, holder.detailed_sale_trans_data);
    }

    //  Initialize Explaining Enrollment Sale Transition
    private void InitializeExplainingEnrollmentSaleTrans(Dorrora_Holder holder, int position) {

        // As in the detailed report, row 0 always shows the header.
        if (position == 0){
            holder.explaining_enrollment_sale_trans_header.setVisibility(View.VISIBLE);
            holder.explaining_enrollment_sale_trans_date.setText(sale_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
            holder.explaining_enrollment_sale_trans_dealing_num.setText(sale_trans_data.get(position).getInvoice_num());
            holder.explaining_enrollment_sale_trans_cust_name.setText(sale_trans_data.get(position).getCust_name());
        } else {
            // Grouping here uses the row's show value instead of comparing regnum with the
            // previous row. A value of 1 shows the header and any other value hides it, so the
            // data source decides where groups begin.
            if (sale_trans_data.get(position).getShow() == 1){
                holder.explaining_enrollment_sale_trans_header.setVisibility(View.VISIBLE);
                holder.explaining_enrollment_sale_trans_date.setText(sale_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                holder.explaining_enrollment_sale_trans_dealing_num.setText(sale_trans_data.get(position).getInvoice_num());
                holder.explaining_enrollment_sale_trans_cust_name.setText(sale_trans_data.get(position).getCust_name());
            } else {
                holder.explaining_enrollment_sale_trans_header.setVisibility(View.GONE);
            }
        }

        // The regnum appears as the entry number column and is formatted with "#.##", so it is
        // treated as a number here.
        holder.explaining_enrollment_sale_trans_enrollment_num.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getRegnum()));
        holder.explaining_enrollment_sale_trans_account_name.setText(sale_trans_data.get(position).getAccount_name());
        holder.explaining_enrollment_sale_trans_debit.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getDebit()));
        holder.explaining_enrollment_sale_trans_credit.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getCredit()));

        // The footer totals debit and credit over the whole list; for example, debits 100 and 0
        // with credits 0 and 100 show 100 and 100.
        if (position == sale_trans_data.size()-1){
            if (SaleReportActualReport.data_loaded){
                holder.explaining_enrollment_sale_trans_bottom.setVisibility(View.VISIBLE);
                for (SaleTransModel item:sale_trans_data){
                    explaining_enrollment_sale_trans_total_debit+= item.getDebit();
                    explaining_enrollment_sale_trans_total_credit+= item.getCredit();
                }
                holder.explaining_enrollment_sale_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_sale_trans_total_debit));
                holder.explaining_enrollment_sale_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_sale_trans_total_credit));
            }
            // Reset so that the next bind of the last row starts the sums from zero.
            explaining_enrollment_sale_trans_total_debit = 0;
            explaining_enrollment_sale_trans_total_credit = 0;
        } else {
            holder.explaining_enrollment_sale_trans_bottom.setVisibility(View.GONE);
        }

        // Same per-position call as in the detailed report, applied to the enrollment data layout.
        new RecordBackground().setRecordBackground(position, holder.explaining_enrollment_sale_trans_data);
    }

    //  Initialize Explaining Currency Sale Transition
    private void InitializeExplainingCurrencySaleTrans(Dorrora_Holder holder, int position) {

        // Row 0 opens the first group and always shows the header.
        if (position == 0){
            holder.explaining_currency_sale_trans_header.setVisibility(View.VISIBLE);
            holder.explaining_currency_sale_trans_date.setText(sale_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
            holder.explaining_currency_sale_trans_dealing_num.setText(sale_trans_data.get(position).getInvoice_num());
            holder.explaining_currency_sale_trans_cust_name.setText(sale_trans_data.get(position).getCust_name());
        } else {
            // Grouping matches the detailed report: the header is hidden when the previous row has
            // the same regnum.
            if (sale_trans_data.get(position-1).getRegnum() == sale_trans_data.get(position).getRegnum()){
                holder.explaining_currency_sale_trans_header.setVisibility(View.GONE);
            } else {
                holder.explaining_currency_sale_trans_header.setVisibility(View.VISIBLE);
                holder.explaining_currency_sale_trans_date.setText(sale_trans_data.get(position).getInvoice_dt().substring(0, 10).trim());
                holder.explaining_currency_sale_trans_dealing_num.setText(sale_trans_data.get(position).getInvoice_num());
                holder.explaining_currency_sale_trans_cust_name.setText(sale_trans_data.get(position).getCust_name());
            }
        }

        holder.explaining_currency_sale_trans_category_name.setText(sale_trans_data.get(position).getCategory_name());
        holder.explaining_currency_sale_trans_quantity.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getQunatity()));
        holder.explaining_currency_sale_trans_unit.setText(sale_trans_data.get(position).getUnite());
        holder.explaining_currency_sale_trans_price.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getPrice()));
        holder.explaining_currency_sale_trans_total_price.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getTotal_price()));
        holder.explaining_currency_sale_trans_discount.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getDiscount()));
        holder.explaining_currency_sale_trans_tax.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getTax()));
        holder.explaining_currency_sale_trans_net.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getNet_cash()));
        // Currency is shown as text, while the rate goes through "#.##", so a rate of 3.75 shows
        // as 3.75 and 1.0 as 1.
        holder.explaining_currency_sale_trans_currency.setText(sale_trans_data.get(position).getCurrency());
        holder.explaining_currency_sale_trans_rate.setText(new DecimalFormat("#.##").format(sale_trans_data.get(position).getRate()));

        // The totals are plain sums of total price and net cash across lines, with no use of the
        // rate, so the numbers of every line are added as they stand.
        if (position == sale_trans_data.size()-1){
            if (SaleReportActualReport.data_loaded){
                holder.explaining_currency_sale_trans_bottom.setVisibility(View.VISIBLE);
                for (SaleTransModel item:sale_trans_data){
                    explaining_currency_sale_trans_total_total_value+= item.getTotal_price();
                    explaining_currency_sale_trans_total_net_value+= item.getNet_cash();
                }
                holder.explaining_currency_sale_trans_total_total.setText(new DecimalFormat("#.##").format(explaining_currency_sale_trans_total_total_value));
                holder.explaining_currency_sale_trans_total_net.setText(new DecimalFormat("#.##").format(explaining_currency_sale_trans_total_net_value));
            }
            // These currency sums are reset after display, so a rebind of the last row recomputes
            // them from zero.
            explaining_currency_sale_trans_total_total_value = 0;
            explaining_currency_sale_trans_total_net_value = 0;
        } else {
            holder.explaining_currency_sale_trans_bottom.setVisibility(View.GONE);
        }

        // Same per-position call as in the other grouped reports, applied to the currency data
        // layout.
        new RecordBackground().setRecordBackground(position, holder.explaining_currency_sale_trans_data);
    }

}
