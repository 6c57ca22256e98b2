/*
 * Renders one of two consignment reports, chosen by report_name: "consignment_sales" reads
 * ConsignmentSalesModel rows and "vendor_summary" reads ConsignmentSuppSummaryDataModel rows. Each
 * constructor fills only its own list. The create, bind and count methods and the holder
 * constructor all switch on that same name to pick the layout, the views, the values and the list.
 * Each row shows a 1-based serial, item name, sold quantity, sales value, ratio and company and
 * vendor shares. The last row adds a totals footer once StoreReportActualReport.data_loaded is
 * true.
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
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.StoreReportActualReport;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConsignmentReportsAdapter extends RecyclerView.Adapter<ConsignmentReportsAdapter.Dorrora_Holder>{
    Context context;
    ArrayList<ConsignmentSalesModel> consignmentSalesData;
    ArrayList<ConsignmentSuppSummaryDataModel> consignmentSuppSummaryDataModel;
    /**
     * Selects the report in every switch below. Only "consignment_sales" and "vendor_summary" are
     * handled, and a null name throws NullPointerException in a String switch.
     */
    String report_name;
    boolean consignment_sales;
    boolean vendor_summary;
    /**
     * Holds the last count computed in getItemCount. For a name that matches neither case it keeps
     * its previous value, which is 0 until a match sets it.
     */
    int array_size;

    /**
     * Scratch sums for the footer, shared by both report types; they are filled and reset to zero
     * within one bind of the last row.
     */
    double consignment_sales_total_quantitiy_sold_bottom;
    double consignment_sales_total_amount_value_bottom;
    double consignment_sales_total_company_share_bottom;
    double consignment_sales_total_vendor_share_bottom;

    /**
     * Pairs with "consignment_sales". The summary list stays null here, so using this constructor
     * with "vendor_summary" makes getItemCount read a null list.
     */
    public ConsignmentReportsAdapter(Context context, String report_name,ArrayList<ConsignmentSalesModel> consignmentSalesData) {
        this.context=context;
        this.report_name=report_name;
        this.consignmentSalesData=consignmentSalesData;
    }

    /**
     * The parameter order differs from the other constructor because both list types erase to
     * ArrayList. Keeping the same order would give two constructors with one signature.
     */
    public ConsignmentReportsAdapter(String report_name, ArrayList<ConsignmentSuppSummaryDataModel> consignmentSuppSummaryDataModel, Context context) {
        this.context=context;
        this.report_name=report_name;
        this.consignmentSuppSummaryDataModel=consignmentSuppSummaryDataModel;

    }


    @Override
    public Dorrora_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // fallback holder for an unknown report name
        Dorrora_Holder dorrora_holder = new Dorrora_Holder(parent);
        // Each case replaces the fallback holder with one built on the inflated layout.
        // attachToRoot is false because RecyclerView attaches the row itself.
        switch (report_name){
            case "consignment_sales":
                consignment_sales=true;
                view = LayoutInflater.from(context).inflate(R.layout.consignment_sales_adapter, parent, false);
                dorrora_holder=new Dorrora_Holder(view);
                break;
            case "vendor_summary":
                vendor_summary=true;
                view = LayoutInflater.from(context).inflate(R.layout.consignment_supp_summary_adapter, parent, false);
                dorrora_holder=new Dorrora_Holder(view);
                break;

        }

        return dorrora_holder;
    }

    @Override
    public void onBindViewHolder(Dorrora_Holder holder, int pos) {
        switch (report_name) {
            case "consignment_sales":
                // DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros.
                // Position 0 shows "1", a sales value of 1500.00 shows "1500", and 3.456 shows
                // "3.46".
                holder.consignment_sales_series.setText(new DecimalFormat("#.##").format(pos + 1));
                holder.consignment_sales_cateory_name_text.setText(consignmentSalesData.get(pos).getItemName());
                holder.consignment_sales_sold_quantity.setText(new DecimalFormat("#.##").format(consignmentSalesData.get(pos).getSoldQuantity()));
                holder.consignment_sales_sales_value.setText(new DecimalFormat("#.##").format(consignmentSalesData.get(pos).getAmountValue()));
                // The ratio gets a literal percent sign appended, so 12.5 shows "12.5%" and 40
                // shows "40%".
                holder.consignment_sales_ratio.setText(new DecimalFormat("#.##").format(consignmentSalesData.get(pos).getPerc()) + "%");
                holder.consignment_sales_company_share.setText(new DecimalFormat("#.##").format(consignmentSalesData.get(pos).getCompanyShare()));
                holder.consignment_sales_supp_share.setText(new DecimalFormat("#.##").format(consignmentSalesData.get(pos).getVendorShare()));

                holder.consignment_sales_bottom.setVisibility(View.GONE);
                // Only the last position can show the footer, for example position 4 in a five-row
                // list. It also waits for StoreReportActualReport.data_loaded, so a last row bound
                // before that flag is set shows no totals until it is bound again.
                if (pos == consignmentSalesData.size() - 1 ) {
                    if (StoreReportActualReport.data_loaded == true) {

                        // The footer is hidden on every bind above, so a recycled holder shows it
                        // only on the last row.
                        holder.consignment_sales_bottom.setVisibility(View.VISIBLE);

                        // Sums the whole list, not just the visible rows; sold quantities of 2,
                        // 3.5 and 4 give a footer of "9.5".
                        for (ConsignmentSalesModel model : consignmentSalesData) {
                            consignment_sales_total_quantitiy_sold_bottom = consignment_sales_total_quantitiy_sold_bottom + model.getSoldQuantity();
                            consignment_sales_total_amount_value_bottom = consignment_sales_total_amount_value_bottom + model.getAmountValue();
                            consignment_sales_total_company_share_bottom = consignment_sales_total_company_share_bottom + model.getCompanyShare();
                            consignment_sales_total_vendor_share_bottom = consignment_sales_total_vendor_share_bottom + model.getVendorShare();

                        }

                        holder.consignment_sales_total_sold_qunatity.setText(new DecimalFormat("#.##").format(consignment_sales_total_quantitiy_sold_bottom));
                        holder.consignment_sales_total_sales_value.setText(new DecimalFormat("#.##").format(consignment_sales_total_amount_value_bottom));
                        holder.consignment_sales_total_company_share.setText(new DecimalFormat("#.##").format(consignment_sales_total_company_share_bottom));
                        holder.consignment_sales_total_supp_share.setText(new DecimalFormat("#.##").format(consignment_sales_total_vendor_share_bottom));


                        // The reset is needed because the sums are fields. Scrolling the last row
                        // out and back binds it again, and without zeroing, the quantity footer
                        // would read 19 instead of 9.5.
                        consignment_sales_total_quantitiy_sold_bottom = 0.00;
                        consignment_sales_total_amount_value_bottom = 0.00;
                        consignment_sales_total_company_share_bottom = 0.00;
                        consignment_sales_total_vendor_share_bottom = 0.00;
                    }
                }

                break;
            // Mirrors the sales case with the summary views and list, and reuses the same four sum
            // fields.
            case "vendor_summary":
                holder.consignment_supp_summary_series.setText(new DecimalFormat("#.##").format(pos + 1));
                holder.consignment_supp_summary_cateory_name_text.setText(consignmentSuppSummaryDataModel.get(pos).getItemName());
                holder.consignment_supp_summary_sold_quantity.setText(new DecimalFormat("#.##").format(consignmentSuppSummaryDataModel.get(pos).getSoldQuantity()));
                holder.consignment_supp_summary_sales_value.setText(new DecimalFormat("#.##").format(consignmentSuppSummaryDataModel.get(pos).getAmountValue()));
                holder.consignment_supp_summary_ratio.setText(new DecimalFormat("#.##").format(consignmentSuppSummaryDataModel.get(pos).getPerc()) + "%");
                holder.consignment_supp_summary_company_share.setText(new DecimalFormat("#.##").format(consignmentSuppSummaryDataModel.get(pos).getCompanyShare()));
                holder.consignment_supp_summary_supp_share.setText(new DecimalFormat("#.##").format(consignmentSuppSummaryDataModel.get(pos).getVendorShare()));


                holder.consignment_supp_summary_bottom.setVisibility(View.GONE);
                // Follows the same footer rule as the sales case: last position only, and only
                // once data_loaded is true.
                if (pos == consignmentSuppSummaryDataModel.size() - 1 ) {
                    if (StoreReportActualReport.data_loaded == true) {

                        holder.consignment_supp_summary_bottom.setVisibility(View.VISIBLE);

                        // Totals run over every summary row, as in the sales case.
                        for (ConsignmentSuppSummaryDataModel model : consignmentSuppSummaryDataModel) {
                            consignment_sales_total_quantitiy_sold_bottom = consignment_sales_total_quantitiy_sold_bottom + model.getSoldQuantity();
                            consignment_sales_total_amount_value_bottom = consignment_sales_total_amount_value_bottom + model.getAmountValue();
                            consignment_sales_total_company_share_bottom = consignment_sales_total_company_share_bottom + model.getCompanyShare();
                            consignment_sales_total_vendor_share_bottom = consignment_sales_total_vendor_share_bottom + model.getVendorShare();

                        }

                        holder.consignment_supp_summary_total_sold_qunatity.setText(new DecimalFormat("#.##").format(consignment_sales_total_quantitiy_sold_bottom));
                        holder.consignment_supp_summary_total_sales_value.setText(new DecimalFormat("#.##").format(consignment_sales_total_amount_value_bottom));
                        holder.consignment_supp_summary_total_company_share.setText(new DecimalFormat("#.##").format(consignment_sales_total_company_share_bottom));
                        holder.consignment_supp_summary_total_supp_share.setText(new DecimalFormat("#.##").format(consignment_sales_total_vendor_share_bottom));

                        // Zeroed for the same reason as in the sales case, and because the next
                        // bind of either report starts from these same fields.
                        consignment_sales_total_quantitiy_sold_bottom = 0.00;
                        consignment_sales_total_amount_value_bottom = 0.00;
                        consignment_sales_total_company_share_bottom = 0.00;
                        consignment_sales_total_vendor_share_bottom = 0.00;

                    }


                }

                break;
        }
    }

    @Override
    public int getItemCount() {
            // Counts the list that matches report_name, and each case reads only the list its
            // constructor filled.
            switch (report_name){
                case "consignment_sales":
                    array_size=consignmentSalesData.size();
                    break;
                case "vendor_summary":
                    array_size=consignmentSuppSummaryDataModel.size();
                    break;
        }

        return array_size;
    }



    /**
     * Holds view references for both reports. The constructor looks up only the set matching
     * report_name and leaves the other set null; onBindViewHolder reads only the matching set,
     * since it switches on the same name.
     */
    public class Dorrora_Holder extends RecyclerView.ViewHolder {
        TextView consignment_supp_summary_series,consignment_supp_summary_cateory_name_text,consignment_supp_summary_sold_quantity,consignment_supp_summary_sales_value,consignment_supp_summary_ratio,
                consignment_supp_summary_company_share,consignment_supp_summary_supp_share,consignment_supp_summary_total_sold_qunatity,consignment_supp_summary_total_sales_value,
                consignment_supp_summary_total_company_share,consignment_supp_summary_total_supp_share;
        LinearLayout consignment_supp_summary_data, consignment_supp_summary_bottom;

        TextView consignment_sales_series,consignment_sales_cateory_name_text,consignment_sales_sold_quantity,consignment_sales_sales_value,consignment_sales_ratio,
                consignment_sales_company_share,consignment_sales_supp_share,consignment_sales_total_sold_qunatity,consignment_sales_total_sales_value,
                consignment_sales_total_company_share,consignment_sales_total_supp_share;
        LinearLayout consignment_sales_data, consignment_sales_bottom;

        public Dorrora_Holder(View itemView) {
            super(itemView);
            // Reads the outer adapter's report_name, which is possible because this holder is an
            // inner, non-static class.
            switch (report_name){
                case "vendor_summary":
                    InitializingConsignmentSuppShare();
                    break;
                case "consignment_sales":
                    InitializingConsignmentSales();
                    break;
            }
        }

        /**
         * findViewById returns null for any ID missing from the inflated layout, so these IDs have
         * to exist in consignment_supp_summary_adapter.
         */
        private void InitializingConsignmentSuppShare() {

            consignment_supp_summary_series = itemView.findViewById(R.id.consignment_supp_summary_series);
            consignment_supp_summary_data = itemView.findViewById(R.id.consignment_supp_summary_data);
            consignment_supp_summary_bottom = itemView.findViewById(R.id.consignment_supp_summary_bottom);
            consignment_supp_summary_cateory_name_text = itemView.findViewById(R.id.consignment_supp_summary_cateory_name_text);
            consignment_supp_summary_sold_quantity = itemView.findViewById(R.id.consignment_supp_summary_sold_quantity);
            consignment_supp_summary_sales_value = itemView.findViewById(R.id.consignment_supp_summary_sales_value);
            consignment_supp_summary_ratio = itemView.findViewById(R.id.consignment_supp_summary_ratio);
            consignment_supp_summary_company_share = itemView.findViewById(R.id.consignment_supp_summary_company_share);
            consignment_supp_summary_supp_share = itemView.findViewById(R.id.consignment_supp_summary_supp_share);

            consignment_supp_summary_total_sold_qunatity = itemView.findViewById(R.id.consignment_supp_summary_total_sold_qunatity);
            consignment_supp_summary_total_sales_value = itemView.findViewById(R.id.consignment_supp_summary_total_sales_value);
            consignment_supp_summary_total_company_share = itemView.findViewById(R.id.consignment_supp_summary_total_company_share);
            consignment_supp_summary_total_supp_share = itemView.findViewById(R.id.consignment_supp_summary_total_supp_share);

        }

        /**
         * Does the same lookups for the consignment_sales_adapter layout; the bottom layout found
         * here is the footer that onBindViewHolder shows and hides.
         */
        private void InitializingConsignmentSales() {

            consignment_sales_series = itemView.findViewById(R.id.consignment_sales_series);
            consignment_sales_data = itemView.findViewById(R.id.consignment_sales_data);
            consignment_sales_bottom = itemView.findViewById(R.id.consignment_sales_bottom);
            consignment_sales_cateory_name_text = itemView.findViewById(R.id.consignment_sales_cateory_name_text);
            consignment_sales_sold_quantity = itemView.findViewById(R.id.consignment_sales_sold_quantity);
            consignment_sales_sales_value = itemView.findViewById(R.id.consignment_sales_sales_value);
            consignment_sales_ratio = itemView.findViewById(R.id.consignment_sales_ratio);
            consignment_sales_company_share = itemView.findViewById(R.id.consignment_sales_company_share);
            consignment_sales_supp_share = itemView.findViewById(R.id.consignment_sales_supp_share);

            consignment_sales_total_sold_qunatity = itemView.findViewById(R.id.consignment_sales_total_sold_qunatity);
            consignment_sales_total_sales_value = itemView.findViewById(R.id.consignment_sales_total_sales_value);
            consignment_sales_total_company_share = itemView.findViewById(R.id.consignment_sales_total_company_share);
            consignment_sales_total_supp_share = itemView.findViewById(R.id.consignment_sales_total_supp_share);

        }
    }
}
