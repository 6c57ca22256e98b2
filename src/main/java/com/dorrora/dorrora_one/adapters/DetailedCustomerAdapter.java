/*
 * Feeds a RecyclerView with one of eight per-customer reports, chosen by the report_name string
 * that every switch in the adapter and its holder reads. Each constructor differs only in
 * parameter order and stores one list twice, as the full source and as the shown _format list.
 * onCreateViewHolder inflates one shared layout, reveals the card for the report and sets that
 * report's flag. onBindViewHolder and getItemCount read the _format list, and getFilter narrows it
 * by name or date and swaps the result in. The filter routes on the flags rather than report_name,
 * so it changes nothing until at least one holder has been created.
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
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DetailedCustomerAdapter extends RecyclerView.Adapter<DetailedCustomerAdapter.Dorrora_Holder> implements Filterable {

    /**
     * report_name must be non-null, since a switch on a null String throws NullPointerException,
     * and should equal one of the eight case labels, or binding does nothing and counting reuses
     * the last stored size. currency is copied as-is into every currency TextView of the row.
     */
    String report_name, currency;
    Context context;
    /**
     * One flag per report, set to true in onCreateViewHolder and never reset. The filter tests
     * them in a fixed else-if order, so only the first true flag in that order counts, and all are
     * false before the first holder exists.
     */
    boolean cust_categories_sold,cust_sale_invoice,cust_refund_invoice,cust_outstanding_invoice,
            cust_receipts,cust_installments,cust_invoice_profit,cust_category_profit;
    /**
     * Holds the last size computed by getItemCount. Because it is a field, an unmatched
     * report_name returns whatever was stored before, which is zero if nothing has matched yet.
     */
    int array_size;



    /*Arrays*/

    ArrayList<DetailedCustomerModel> detailed_customer_categories;
    /**
     * Each report has a pair of lists. The plain list holds every record and is read only by the
     * filter. The _format list is what binding and counting show. Constructors point both at the
     * same list object, and publishResults later replaces the _format one with a new filtered list
     * or with the full one again.
     */
    ArrayList<DetailedCustomerModel> detailed_customer_categories_format;
    ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice;
    ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice_format;
    ArrayList<DetailedCustomerModel> detailed_cust_refund_invoice;
    ArrayList<DetailedCustomerModel> detailed_cust_refund_invoice_format;
    ArrayList<DetailedCustomerModel> detailed_cust_outstanding_invoice;
    ArrayList<DetailedCustomerModel> detailed_cust_outstanding_invoice_format;
    ArrayList<DetailedCustomerModel> detailed_cust_receipts;
    ArrayList<DetailedCustomerModel> detailed_cust_receipts_format;
    ArrayList<DetailedCustomerModel> detailed_cust_installments;
    ArrayList<DetailedCustomerModel> detailed_cust_installments_format;
    ArrayList<DetailedCustomerModel> detailed_cust_invoice_profits;
    ArrayList<DetailedCustomerModel> detailed_cust_invoice_profits_format;
    ArrayList<DetailedCustomerModel> detailed_cust_category_profits;
    ArrayList<DetailedCustomerModel> detailed_cust_category_profits_format;



    /**
     * All constructors have the same shape and differ only in parameter order, which Java overload
     * resolution uses to pick the report whose list pair is filled. Only that pair is set and the
     * other seven stay null, so report_name must name the same report, or binding and counting
     * will dereference a null list. This order, (String, List, Context, String), fills the
     * categories pair.
     */
    public DetailedCustomerAdapter(String report_name, ArrayList<DetailedCustomerModel> detailed_customer_categories, Context context, String currency) {
        this.report_name = report_name;
        this.detailed_customer_categories = detailed_customer_categories;
        this.detailed_customer_categories_format = detailed_customer_categories;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Order (List, String, Context, String) fills the sale-invoice pair and pairs with report_name
     * detailed_customers_sale_invoice.
     */
    public DetailedCustomerAdapter(ArrayList<DetailedCustomerModel> detailed_customer_sale, String report_name, Context context, String currency) {
        this.report_name = report_name;
        this.detailed_cust_sale_invoice = detailed_customer_sale;
        this.detailed_cust_sale_invoice_format = detailed_customer_sale;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Order (List, Context, String, String) fills the refund pair. The refund report later reuses
     * the holder's invoice views.
     */
    public DetailedCustomerAdapter(ArrayList<DetailedCustomerModel> detailed_customer_refund, Context context, String report_name, String currency) {
        this.report_name = report_name;
        this.detailed_cust_refund_invoice = detailed_customer_refund;
        this.detailed_cust_refund_invoice_format = detailed_customer_refund;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Order (String, Context, String, List) fills the outstanding-invoice pair. Here currency
     * comes first and report_name third, so swapped strings would send the report name to the
     * labels.
     */
    public DetailedCustomerAdapter(String currency, Context context, String report_name, ArrayList<DetailedCustomerModel> customer_outstanding_invoice) {
        this.report_name = report_name;
        this.detailed_cust_outstanding_invoice = customer_outstanding_invoice;
        this.detailed_cust_outstanding_invoice_format = customer_outstanding_invoice;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Order (Context, String, String, List) fills the receipts pair, with currency before
     * report_name.
     */
    public DetailedCustomerAdapter(Context context, String currency, String report_name, ArrayList<DetailedCustomerModel> customer_receipts) {
        this.report_name = report_name;
        this.detailed_cust_receipts = customer_receipts;
        this.detailed_cust_receipts_format = customer_receipts;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Order (String, String, List, Context) fills the installments pair, with currency before
     * report_name.
     */
    public DetailedCustomerAdapter(String currency, String report_name, ArrayList<DetailedCustomerModel> customer_installment, Context context) {
        this.report_name = report_name;
        this.detailed_cust_installments = customer_installment;
        this.detailed_cust_installments_format = customer_installment;
        this.context = context;
        this.currency = currency;
    }



    /**
     * Order (String, String, Context, List) fills the invoice-profit pair, and here report_name
     * comes before currency. This differs from the categories constructor only in where the list
     * sits.
     */
    public DetailedCustomerAdapter(String report_name, String currency, Context context, ArrayList<DetailedCustomerModel> customer_profit) {
        this.report_name = report_name;
        this.detailed_cust_invoice_profits = customer_profit;
        this.detailed_cust_invoice_profits_format = customer_profit;
        this.context = context;
        this.currency = currency;
    }


    /**
     * Order (String, List, String, Context) fills the category-profit pair, with currency first
     * and report_name third.
     */
    public DetailedCustomerAdapter(String currency, ArrayList<DetailedCustomerModel> customer_profit, String report_name, Context context) {
        this.report_name = report_name;
        this.detailed_cust_category_profits = customer_profit;
        this.detailed_cust_category_profits_format = customer_profit;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Every case inflates the same detailed_customer_adapter layout. The cases differ only in
     * which card is made visible and which flag is set, and that flag is what later routes the
     * filter. The holder constructor reads report_name to look up only that report's views, so the
     * card set visible here is always one it found.
     */
    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Fallback holder built on the parent view itself. Every matched case replaces it, so it
        // is returned only when report_name fits no case. Its constructor still runs the
        // report_name switch, looking up ids inside parent.
        Dorrora_Holder dorrora_holder = new Dorrora_Holder(parent);

        View detailed_customer_adapter;

        switch (report_name) {
            case "detailed_customers_category":
                // Setting the flag on every creation repeats harmlessly, because it only ever
                // moves from false to true.
                cust_categories_sold = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_category_card.setVisibility(View.VISIBLE);
                break;
            case "detailed_customers_sale_invoice":
                cust_sale_invoice = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_invoices_card.setVisibility(View.VISIBLE);
                break;

            case "detailed_customers_refund_invoice":
                // Refund invoices show the same invoice card as sale invoices. Only the flag and
                // the source list differ.
                cust_refund_invoice = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_invoices_card.setVisibility(View.VISIBLE);
                break;

            case "detailed_customer_outstanding_invoices":
                cust_outstanding_invoice = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_outstanding_invoices_card.setVisibility(View.VISIBLE);
                break;

            case "detailed_customer_receipts":
                cust_receipts = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_receipets_card.setVisibility(View.VISIBLE);
                break;

            case "detailed_customer_installments":
                cust_installments = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_istallment_card.setVisibility(View.VISIBLE);
                break;

            case "detailed_customer_invoice_profit":
                cust_invoice_profit = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_invoice_profit_card.setVisibility(View.VISIBLE);
                break;

            case "detailed_customer_category_profit":
                cust_category_profit = true;
                detailed_customer_adapter = LayoutInflater.from(context).inflate(R.layout.detailed_customer_adapter, parent, false);
                dorrora_holder = new Dorrora_Holder(detailed_customer_adapter);
                dorrora_holder.customers_category_profit_card.setVisibility(View.VISIBLE);
                break;

        }


        return dorrora_holder;

    }

    /**
     * Reads the record at position from the report's _format list, so after a filter, positions
     * index the filtered list and not the full one. Amounts go through DecimalFormat("#.##"),
     * which gives at most two decimals and no trailing zeros: 12.0 shows as 12 and 3.456 as 3.46.
     */
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {



        // A new RecordBackground is made on each bind. Every case ends by passing it the row
        // position and that card's inner LinearLayout.
        RecordBackground recordBackground = new RecordBackground();

        switch (report_name) {

            case "detailed_customers_category":
                // The category name is set directly. A null name is not filtered out here, unlike
                // in the search.
                holder.customer_category_name.setText(detailed_customer_categories_format.get(position).getCategory_name());
                // Quantity uses the same pattern, so 2.5 stays 2.5 while 2.0 shows as 2.
                holder.customer_category_quantity_sold.setText(new DecimalFormat("#.##").format(detailed_customer_categories_format.get(position).getCategory_qty()));

                // A negative amount is shown as its absolute value inside brackets instead of with
                // a minus sign. For example, -45.5 becomes " [ 45.5 ] " with the surrounding
                // spaces, while 45.5 stays 45.5. Zero takes the plain branch.
                if((detailed_customer_categories_format.get(position).getSold_cash()) < 0)
                {
                    holder.customer_category_amount.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_customer_categories_format.get(position).getSold_cash())) + " ] ");
                }
                else {
                    holder.customer_category_amount.setText(new DecimalFormat("#.##").format(detailed_customer_categories_format.get(position).getSold_cash()));

                }

                // The discount follows the same bracket rule as the sold amount.
                if((detailed_customer_categories_format.get(position).getDiscount_cash()) < 0)
                {
                    holder.customer_category_discount.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_customer_categories_format.get(position).getDiscount_cash())) + " ] ");
                }
                else {
                    holder.customer_category_discount.setText(new DecimalFormat("#.##").format(detailed_customer_categories_format.get(position).getDiscount_cash()));

                }


                                                                                                                                        /****CURRENCY ******/

                holder.currency_text.setText(currency);
                // The categories card has two currency labels, both given the same currency
                // string.
                holder.currency_text1.setText(currency);
                // This must use the categories layout, because only InitializeCustCategories fills
                // customer_category_linear.
                recordBackground.setRecordBackground(position, holder.customer_category_linear);

                break;


            case "detailed_customers_sale_invoice":

                    // Keeps the first ten characters of the date string and then trims. getDt must
                    // return at least ten characters, or substring throws
                    // StringIndexOutOfBoundsException. The filter cuts the same way, so the text
                    // searched is the text shown.
                    holder.customer_invoice_date.setText(detailed_cust_sale_invoice_format.get(position).getDt().substring(0,10).trim());
                    // The category count goes through the number format, so a whole value shows
                    // without decimals.
                    holder.customer_category_number.setText(new DecimalFormat("#.##").format(detailed_cust_sale_invoice_format.get(position).getCategory_number()));
                    // Discount and invoice value are not bracketed, so a negative value here shows
                    // with a leading minus sign.
                    holder.customer_invoices_discount.setText(new DecimalFormat("#.##").format(detailed_cust_sale_invoice_format.get(position).getTotal_invoice_discount()));
                    holder.customer_invoice_value.setText(new DecimalFormat("#.##").format(detailed_cust_sale_invoice_format.get(position).getTotal_invoice_cash()));

                    // The paid total uses the bracket rule, so -30 shows as " [ 30 ] ".
                    if((detailed_cust_sale_invoice_format.get(position).getTotal_pay_cash()) < 0)
                    {
                        holder.customer_invoice_paid.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_cust_sale_invoice_format.get(position).getTotal_pay_cash())) + " ] ");
                    }
                    else {
                        holder.customer_invoice_paid.setText(new DecimalFormat("#.##").format(detailed_cust_sale_invoice_format.get(position).getTotal_pay_cash()));
                    }


                    // The remaining total uses the bracket rule too, so the row can show both paid
                    // and remaining in brackets.
                    if((detailed_cust_sale_invoice_format.get(position).getTotal_remain_cash()) < 0 )
                    {
                        holder.customer_invoice_remain.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_cust_sale_invoice_format.get(position).getTotal_remain_cash())) + " ] ");

                    }
                    else {
                        holder.customer_invoice_remain.setText(new DecimalFormat("#.##").format(detailed_cust_sale_invoice_format.get(position).getTotal_remain_cash()));

                    }

                                                                                                                                              /*****CURRENCY ******/

                    holder.currency_text2.setText(currency);
                    // The invoice card has four currency labels, each set to the same string.
                    holder.currency_text3.setText(currency);
                    holder.currency_text4.setText(currency);
                    holder.currency_text5.setText(currency);

                // The sale and refund reports share customer_invoice_linear, filled by
                // IntializingCustomerInvoices.
                recordBackground.setRecordBackground(position, holder.customer_invoice_linear);

                break;


            case "detailed_customers_refund_invoice":

                // This case matches the sale-invoice case view for view but reads the refund
                // _format list. The same ten-character date precondition applies.
                holder.customer_invoice_date.setText(detailed_cust_refund_invoice_format.get(position).getDt().substring(0,10).trim());
                holder.customer_category_number.setText(new DecimalFormat("#.##").format(detailed_cust_refund_invoice_format.get(position).getCategory_number()));
                holder.customer_invoices_discount.setText(new DecimalFormat("#.##").format(detailed_cust_refund_invoice_format.get(position).getTotal_invoice_discount()));
                holder.customer_invoice_value.setText(new DecimalFormat("#.##").format(detailed_cust_refund_invoice_format.get(position).getTotal_invoice_cash()));

                // Paid and remaining refund totals use the bracket rule, and discount and value
                // print their minus sign directly.
                if((detailed_cust_refund_invoice_format.get(position).getTotal_pay_cash()) < 0)
                {
                    holder.customer_invoice_paid.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_cust_refund_invoice_format.get(position).getTotal_pay_cash())) + " ] ");

                }else {
                    holder.customer_invoice_paid.setText(new DecimalFormat("#.##").format(detailed_cust_refund_invoice_format.get(position).getTotal_pay_cash()));
                }

                if(detailed_cust_refund_invoice_format.get(position).getTotal_remain_cash() < 0)
                {
                    holder.customer_invoice_remain.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_cust_refund_invoice_format.get(position).getTotal_remain_cash())) + " ] ");

                }
                else {
                    holder.customer_invoice_remain.setText(new DecimalFormat("#.##").format(detailed_cust_refund_invoice_format.get(position).getTotal_remain_cash()));

                }

                                                                                                                                          /*****CURRENCY ******/

                holder.currency_text2.setText(currency);
                // These are the same four invoice-card currency labels as in the sale case.
                holder.currency_text3.setText(currency);
                holder.currency_text4.setText(currency);
                holder.currency_text5.setText(currency);

               recordBackground.setRecordBackground(position, holder.customer_invoice_linear);

                break;


            case "detailed_customer_outstanding_invoices":

                // The outstanding-invoice card has its own date and number views, looked up in
                // InitializeCustOutstandingInvoice.
                holder.cust_invoices_outstanding_date.setText(detailed_cust_outstanding_invoice_format.get(position).getDt().substring(0,10).trim());
                // The invoice number is formatted as a number, so 105.0 shows as 105.
                holder.cust_oustanding_invoices_num.setText(new DecimalFormat("#.##").format(detailed_cust_outstanding_invoice_format.get(position).getInvoice_num()));
                holder.customer_outstanding_invoice_value.setText(new DecimalFormat("#.##").format(detailed_cust_outstanding_invoice_format.get(position).getTotal_invoice_cash()));

                // Only the paid amount is bracketed when negative on this card.
                if(detailed_cust_outstanding_invoice_format.get(position).getTotal_pay_cash() < 0)
                {
                    holder.customer_outstanding_invoice_paid.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_cust_outstanding_invoice_format.get(position).getTotal_pay_cash())) + " ] ");

                }
                else {
                    holder.customer_outstanding_invoice_paid.setText(new DecimalFormat("#.##").format(detailed_cust_outstanding_invoice_format.get(position).getTotal_pay_cash()));

                }

                // The remaining amount is formatted directly, so a negative value appears with a
                // leading minus sign rather than in brackets.
                holder.customer_outstanding_invoice_remain.setText(new DecimalFormat("#.##").format(detailed_cust_outstanding_invoice_format.get(position).getTotal_remain_cash()));


                                                                                                                                       /******CURRENCY *********/

                holder.currency_text6.setText(currency);
                // The outstanding card's three currency labels are the ones numbered 6 to 8.
                holder.currency_text7.setText(currency);
                holder.currency_text8.setText(currency);


                recordBackground.setRecordBackground(position, holder.customers_outstanding_invoices_linear);

                break;


            case "detailed_customer_receipts":

                // The receipt number also goes through DecimalFormat, so 17.0 shows as 17.
                holder.cust_receipet_num.setText(new DecimalFormat("#.##").format( detailed_cust_receipts_format.get(position).getReceipt_num()));
                // The date is shown with the ten-character cut, which the receipt filter also
                // searches.
                holder.cust_receipt_date.setText(detailed_cust_receipts_format.get(position).getDt().substring(0,10).trim());
                // A negative receipt amount is not bracketed and shows with a minus sign.
                holder.cust_receipt_amount.setText(new DecimalFormat("#.##").format( detailed_cust_receipts_format.get(position).getReceipt_cash()));

                                                                                                                      /******CURRENCY ********/
                holder.currency_text9.setText(currency);

                recordBackground.setRecordBackground(position, holder.customers_receipets_linear);

                break;


            case "detailed_customer_installments":

                // The installment number, date and amount use the same formatting as receipts,
                // with no bracket rule on the amount.
                holder.cust_installment_num.setText(new DecimalFormat("#.##").format( detailed_cust_installments_format.get(position).getInstallment_num()));
                holder.cust_installment_date.setText(detailed_cust_installments_format.get(position).getDt().substring(0,10).trim());
                holder.cust_installment_amount.setText(new DecimalFormat("#.##").format(detailed_cust_installments_format.get(position).getInstallment_cash()));

                                                                                                            /*****CURRENCY ******/
                holder.currency_text10.setText(currency);

                recordBackground.setRecordBackground(position, holder.customers_istallment_linear);

                break;



            case "detailed_customer_invoice_profit":

                // The invoice number and the dealing text are set as plain strings with no number
                // formatting. The date comes from getInvoice_dt rather than getDt, and the filter
                // searches that same field.
                holder.customer_profit_invoice_num.setText(detailed_cust_invoice_profits_format.get(position).getInvoice_n());
                holder.customer_profit_invoice_dt.setText(detailed_cust_invoice_profits_format.get(position).getInvoice_dt().substring(0,10).trim());
                holder.customer_profit_invoice_transaction.setText(detailed_cust_invoice_profits_format.get(position).getDealing());

                // A negative profit, meaning a loss, uses brackets, so -8.25 shows as " [ 8.25 ]
                // ".
                if(detailed_cust_invoice_profits_format.get(position).getProfit() < 0)
                {
                    holder.customer_invoice_profit.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_cust_invoice_profits_format.get(position).getProfit())) + " ] ");
                }
                else {
                    holder.customer_invoice_profit.setText(new DecimalFormat("#.##").format(detailed_cust_invoice_profits_format.get(position).getProfit()));
                }
                                                                                                                       /****CURRENCY****/

                holder.currency_text11.setText(currency);
                recordBackground.setRecordBackground(position, holder.customers_invoice_profit_linear);

                break;


            case "detailed_customer_category_profit":

                // Only the category name and profit are bound for this report. The holder's
                // profit-category fields other than these are not looked up.
                holder.customer_category_profit_name.setText(detailed_cust_category_profits_format.get(position).getCategory_name());

                // Category profit follows the same bracket rule as invoice profit.
                if(detailed_cust_category_profits_format.get(position).getProfit() < 0)
                {
                    holder.customer_category_profit.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_cust_category_profits_format.get(position).getProfit())) +  " ] " );

                }else {
                    holder.customer_category_profit.setText(new DecimalFormat("#.##").format(detailed_cust_category_profits_format.get(position).getProfit()));

                }

                                                                                                                            /******CURRENCY****/
                holder.currency_text12.setText(currency);

                // This card's inner layout comes from InitializeCustCategoryProfit.
                recordBackground.setRecordBackground(position, holder.customers_category_profit_linear);

                break;

        }


    }

    /**
     * RecyclerView calls this to learn the row count. It returns the size of the report's _format
     * list, so after filtering it counts only the matches. The list for the named report must be
     * non-null, as only its own constructor sets it.
     */
    @Override
    public int getItemCount() {

        switch (report_name) {

            case "detailed_customers_sale_invoice":
                array_size = detailed_cust_sale_invoice_format.size();
                break;

            case "detailed_customers_category":
                array_size = detailed_customer_categories_format.size();
                break;

            case "detailed_customers_refund_invoice":
                array_size = detailed_cust_refund_invoice_format.size();
                break;

            case "detailed_customer_outstanding_invoices":
                array_size = detailed_cust_outstanding_invoice_format.size();
                break;

            case "detailed_customer_receipts":
                array_size = detailed_cust_receipts_format.size();
                break;

            case "detailed_customer_installments":
                array_size = detailed_cust_installments_format.size();
                break;

            case "detailed_customer_invoice_profit":
                array_size = detailed_cust_invoice_profits_format.size();
                break;

            case "detailed_customer_category_profit":
                array_size = detailed_cust_category_profits_format.size();
                break;

        }


        // An unmatched report_name leaves array_size untouched, so the previous count is returned.
        return array_size;
    }

    /**
     * An inner, non-static class, so it can read the adapter's report_name while being built. Each
     * instance looks up the views of a single report and leaves the rest null. Sale and refund
     * invoices share the same invoice fields.
     */
    class Dorrora_Holder extends RecyclerView.ViewHolder {

        TextView customer_category_name,customer_category_quantity_sold,customer_category_amount,customer_category_discount;
        TextView customer_invoice_date,customer_invoices_discount,customer_invoice_value,customer_invoice_paid,customer_invoice_remain,
                customer_category_number;
        TextView cust_invoices_outstanding_date,cust_oustanding_invoices_num,customer_outstanding_invoice_value,
                customer_outstanding_invoice_paid,customer_outstanding_invoice_remain;
        TextView cust_receipet_num,cust_receipt_date,cust_receipt_amount;
        TextView cust_installment_num,cust_installment_date,cust_installment_amount;
        TextView customer_invoice_profit,customer_profit_invoice_num,customer_profit_invoice_dt,customer_profit_invoice_transaction;
        TextView customer_profit_category_num,customer_profit_category_date,customer_profit_category_transaction;

        TextView customer_category_profit,customer_category_profit_name;
                                            /******Global Currency*******/
        TextView currency_text,currency_text1,currency_text2,currency_text3,currency_text4,currency_text5,currency_text6,currency_text7,currency_text8,currency_text9,
                currency_text10,currency_text11,currency_text12;

        CardView customers_category_profit_card;
        LinearLayout customers_category_profit_linear;                                                                                    /*******Customers Category Profits*****/

            CardView customers_invoice_profit_card;
            LinearLayout customers_invoice_profit_linear;                                                                                    /*******Customers Invoice Profit*****/

        CardView customers_category_card;
        LinearLayout  customer_category_linear;                                                                                          /****Customers Categories******/

        CardView customers_invoices_card;
        LinearLayout customer_invoice_linear;                                                                                            /****Customers Invoices****/

        CardView customers_receipets_card;
        LinearLayout customers_receipets_linear;                                                                                          /*******Customers Receipts****/

        CardView customers_istallment_card;
        LinearLayout customers_istallment_linear;                                                                                        /****Customers Istallment****/

        CardView customers_outstanding_invoices_card;
        LinearLayout customers_outstanding_invoices_linear;                                                                               /********Customers outstanding invoices*****/



        /**
         * super must run first so that itemView is set before the initializers call
         * itemView.findViewById. The switch picks which ids to look up, and an unmatched
         * report_name looks up nothing.
         */
        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);

            switch (report_name) {

                case "detailed_customers_category":
                    InitializeCustCategories();
                    break;

                case "detailed_customers_sale_invoice":
                    IntializingCustomerInvoices();
                    break;

                case "detailed_customers_refund_invoice":
                    IntializingCustomerInvoices();
                    break;

                case "detailed_customer_outstanding_invoices":
                        InitializeCustOutstandingInvoice();
                        break;

                case "detailed_customer_receipts":
                               InitializeCustReceipts();
                                break;


                case "detailed_customer_installments":
                    InitializeCustInstallments();
                    break;

                case "detailed_customer_invoice_profit":
                        InitializeCustInvoiceProfit();
                        break;

                case "detailed_customer_category_profit":
                        InitializeCustCategoryProfit();
                        break;

            }

        }

        /**
         * Looks up the categories card, its inner layout, the four value TextViews and two
         * currency labels. onCreateViewHolder needs the card, and onBindViewHolder needs the rest.
         */
        private void InitializeCustCategories() {

            customers_category_card = itemView.findViewById(R.id.customers_category_card);
            customer_category_linear = itemView.findViewById(R.id.customer_category_linear);
            customer_category_name = itemView.findViewById(R.id.customer_category_name);
            customer_category_quantity_sold = itemView.findViewById(R.id.customer_category_quantity_sold);
            customer_category_amount = itemView.findViewById(R.id.customer_category_amount);
            customer_category_discount = itemView.findViewById(R.id.customer_category_discount);

            currency_text = itemView.findViewById(R.id.currency_text);
            currency_text1 = itemView.findViewById(R.id.currency_text1);

        }

        /**
         * Used for both sale and refund invoices. It finds six value views and the currency labels
         * numbered 2 to 5.
         */
        private void IntializingCustomerInvoices()
        {
            customers_invoices_card = itemView.findViewById(R.id.customers_invoices_card); /**OUTER CARD VIEW **/
            customer_invoice_linear = itemView.findViewById(R.id.customer_invoice_linear);  /**INNER LINEAR LAYOUT**/

            customer_invoice_date = itemView.findViewById(R.id.customer_invoice_date);
            customer_category_number = itemView.findViewById(R.id.customer_category_number);
            customer_invoices_discount = itemView.findViewById(R.id.customer_invoices_discount);
            customer_invoice_value = itemView.findViewById(R.id.customer_invoice_value);
            customer_invoice_paid = itemView.findViewById(R.id.customer_invoice_paid);
            customer_invoice_remain = itemView.findViewById(R.id.customer_invoice_remain);

            currency_text2 = itemView.findViewById(R.id.currency_text2);
            currency_text3 = itemView.findViewById(R.id.currency_text3);
            currency_text4 = itemView.findViewById(R.id.currency_text4);
            currency_text5 = itemView.findViewById(R.id.currency_text5);

        }

        /**
         * Finds the outstanding card, its five value views, the inner layout and the currency
         * labels numbered 6 to 8.
         */
        private void InitializeCustOutstandingInvoice() {

            customers_outstanding_invoices_card = itemView.findViewById(R.id.customers_outstanding_invoices_card);
            cust_invoices_outstanding_date = itemView.findViewById(R.id.cust_invoices_outstanding_date);
            cust_oustanding_invoices_num = itemView.findViewById(R.id.cust_oustanding_invoices_num);
            customer_outstanding_invoice_value = itemView.findViewById(R.id.customer_outstanding_invoice_value);
            customer_outstanding_invoice_paid = itemView.findViewById(R.id.customer_outstanding_invoice_paid);
            customer_outstanding_invoice_remain = itemView.findViewById(R.id.customer_outstanding_invoice_remain);
            customers_outstanding_invoices_linear = itemView.findViewById(R.id.customers_outstanding_invoices_linear);

            currency_text6 = itemView.findViewById(R.id.currency_text6);
            currency_text7 = itemView.findViewById(R.id.currency_text7);
            currency_text8 = itemView.findViewById(R.id.currency_text8);

        }

        /**
         * Finds the receipts card, its inner layout, three value views and currency_text9.
         */
        private void InitializeCustReceipts() {
            customers_receipets_card = itemView.findViewById(R.id.customers_receipets_card);
            customers_receipets_linear = itemView.findViewById(R.id.customers_receipets_linear);
            cust_receipet_num = itemView.findViewById(R.id.cust_receipet_num);
            cust_receipt_date = itemView.findViewById(R.id.cust_receipt_date);
            cust_receipt_amount = itemView.findViewById(R.id.cust_receipt_amount);

            currency_text9 = itemView.findViewById(R.id.currency_text9);

        }

        /**
         * Finds the installments card, its inner layout, three value views and currency_text10.
         */
        private void InitializeCustInstallments() {

            customers_istallment_card = itemView.findViewById(R.id.customers_istallment_card);
            customers_istallment_linear = itemView.findViewById(R.id.customers_istallment_linear);
            cust_installment_num = itemView.findViewById(R.id.cust_installment_num);
            cust_installment_date = itemView.findViewById(R.id.cust_installment_date);
            cust_installment_amount = itemView.findViewById(R.id.cust_installment_amount);

            currency_text10 = itemView.findViewById(R.id.currency_text10);

        }


        /**
         * Finds the invoice-profit card, its inner layout, four value views and currency_text11.
         */
        private void InitializeCustInvoiceProfit() {
            customers_invoice_profit_card = itemView.findViewById(R.id.customers_invoice_profit_card);
            customers_invoice_profit_linear = itemView.findViewById(R.id.customers_invoice_profit_linear);

            customer_invoice_profit = itemView.findViewById(R.id.customer_invoice_profit);
            customer_profit_invoice_num = itemView.findViewById(R.id.customer_profit_invoice_num);
            customer_profit_invoice_dt = itemView.findViewById(R.id.customer_profit_invoice_dt);
            customer_profit_invoice_transaction = itemView.findViewById(R.id.customer_profit_invoice_transaction);

            currency_text11 = itemView.findViewById(R.id.currency_text11);

        }

        /**
         * Finds the category-profit card, its inner layout, the name and profit views and
         * currency_text12.
         */
        private void InitializeCustCategoryProfit() {
            customers_category_profit_card = itemView.findViewById(R.id.customers_category_profit_card);
            customers_category_profit_linear = itemView.findViewById(R.id.customers_category_profit_linear);

            customer_category_profit = itemView.findViewById(R.id.customer_category_profit);
            customer_category_profit_name = itemView.findViewById(R.id.customer_category_profit_name);

            currency_text12 = itemView.findViewById(R.id.currency_text12);

        }

    }

    /**
     * Returns a new Filter on each call. Android's Filter runs performFiltering on a worker thread
     * and publishResults on the UI thread, so the adapter's fields are reassigned only in
     * publishResults.
     */
    @Override
    public Filter getFilter() {
        // performFiltering expects a non-null constraint, since it calls toString on it directly.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Compared against lower-cased record text
                String searchString = constraint.toString().toLowerCase();

                // Locals with the field names, so this worker thread leaves the shown lists to
                // publishResults.
                ArrayList<DetailedCustomerModel> detailed_customer_categories_format = null, detailed_cust_sale_invoice_format = null,
                        detailed_cust_refund_invoice_format = null, detailed_cust_outstanding_invoice_format = null,
                        detailed_cust_receipts_format = null, detailed_cust_installments_format = null,
                        detailed_cust_invoice_profits_format = null, detailed_cust_category_profits_format = null;

                // An empty query restores the full list for the first report whose flag is set.
                // This is the same list object the constructor stored, not a copy.
                if (searchString.isEmpty()) {

                    if(cust_categories_sold)
                    {
                        detailed_customer_categories_format = detailed_customer_categories;

                    }
                    else if(cust_sale_invoice)
                    {
                        detailed_cust_sale_invoice_format = detailed_cust_sale_invoice;
                    }

                    else if(cust_refund_invoice)
                    {
                        detailed_cust_refund_invoice_format = detailed_cust_refund_invoice;
                    }

                    else if(cust_outstanding_invoice)
                    {
                        detailed_cust_outstanding_invoice_format = detailed_cust_outstanding_invoice;
                    }

                    else if (cust_receipts)
                    {
                        detailed_cust_receipts_format = detailed_cust_receipts;
                    }

                    else if(cust_installments)
                    {
                        detailed_cust_installments_format = detailed_cust_installments;
                    }

                    else if (cust_invoice_profit)
                    {
                        detailed_cust_invoice_profits_format = detailed_cust_invoice_profits;
                    }

                    else if(cust_category_profit)
                    {
                        detailed_cust_category_profits_format = detailed_cust_category_profits;
                    }
                } else {

                    // Matches are collected in the order of the full list, so the filtered rows
                    // keep that order, and a record listed twice stays listed twice.
                    ArrayList<DetailedCustomerModel> detailedCustomerModels = new ArrayList<>();

                    if(cust_categories_sold)
                    {
                        // Category search is a case-insensitive substring match on the name, and a
                        // record with a null name never matches. For example, the query "Oil"
                        // becomes "oil" and matches both "Olive oil" and "OIL FILTER".
                        for(DetailedCustomerModel str : detailed_customer_categories)
                            if (str.getCategory_name() != null) {
                                if (str.getCategory_name().toLowerCase().contains(searchString)) {
                                    detailedCustomerModels.add(str);
                                }
                            }

                    }
                    else if (cust_sale_invoice)
                    {
                        // Date search uses the same trimmed ten-character cut that the row shows,
                        // so anything past the tenth character is never searchable. Each record
                        // needs a date of at least ten characters, or the search throws.
                        for(DetailedCustomerModel str : detailed_cust_sale_invoice)
                            if(str.getDt().substring(0,10).trim().toLowerCase().contains(searchString))
                            {
                                detailedCustomerModels.add(str);
                            }
                    }

                    else if (cust_refund_invoice)
                    {
                        // Refunds are searched by date exactly like sale invoices.
                        for(DetailedCustomerModel str : detailed_cust_refund_invoice)
                            if(str.getDt().substring(0,10).trim().toLowerCase().contains(searchString))
                            {
                                detailedCustomerModels.add(str);
                            }
                    }

                    else if (cust_outstanding_invoice)
                            {
                                // Outstanding invoices are searched by the same ten-character date
                                // cut.
                                for(DetailedCustomerModel str : detailed_cust_outstanding_invoice)
                                    if(str.getDt().substring(0,10).trim().toLowerCase().contains(searchString))
                                    {
                                        detailedCustomerModels.add(str);
                                    }
                            }

                    else if (cust_receipts)
                    {
                        // Receipts are searched by date, not by receipt number.
                        for(DetailedCustomerModel str : detailed_cust_receipts)
                            if(str.getDt().substring(0,10).trim().toLowerCase().contains(searchString))
                            {
                                detailedCustomerModels.add(str);
                            }
                    }


                    else if (cust_installments)
                    {
                        // Installments are also searched only by their date.
                        for(DetailedCustomerModel str : detailed_cust_installments)
                            if(str.getDt().substring(0,10).trim().toLowerCase().contains(searchString))
                            {
                                detailedCustomerModels.add(str);
                            }
                    }

                    else if (cust_invoice_profit) {
                        // Invoice profits are searched by getInvoice_dt, the field their rows
                        // display.
                        for(DetailedCustomerModel str : detailed_cust_invoice_profits)
                            if(str.getInvoice_dt().substring(0,10).trim().toLowerCase().contains(searchString))
                            {
                                detailedCustomerModels.add(str);
                            }
                    }

                    else if (cust_category_profit) {
                        // Category profits are searched by name, with the null check folded into
                        // the same condition.
                        for(DetailedCustomerModel str : detailed_cust_category_profits)
                            if(str.getCategory_name() != null && str.getCategory_name().toLowerCase().contains(searchString))
                            {
                                detailedCustomerModels.add(str);
                            }
                    }

                    // The chosen list is held in the local copy here. publishResults assigns the
                    // shown list from the results.
                    if(cust_categories_sold)
                    {
                        detailed_customer_categories_format = detailedCustomerModels;

                    }
                    else if(cust_sale_invoice)
                    {
                        detailed_cust_sale_invoice_format = detailedCustomerModels;
                    }

                    else if(cust_refund_invoice)
                    {
                        detailed_cust_refund_invoice_format = detailedCustomerModels;
                    }

                    else if(cust_outstanding_invoice)
                    {
                        detailed_cust_outstanding_invoice_format = detailedCustomerModels;
                    }

                    else if (cust_receipts)
                    {
                        detailed_cust_receipts_format = detailedCustomerModels;
                    }

                    else if(cust_installments)
                    {
                        detailed_cust_installments_format = detailedCustomerModels;
                    }

                    else if (cust_invoice_profit)
                    {
                        detailed_cust_invoice_profits_format = detailedCustomerModels;
                    }

                    else if(cust_category_profit)
                    {
                        detailed_cust_category_profits_format = detailedCustomerModels;
                    }

                }

                // If no flag is set, values stays null, and publishResults then assigns nothing
                // but still refreshes the list.
                FilterResults filterResults = new FilterResults();

                if(cust_categories_sold)
                {
                    // The same priority order as above picks which local list becomes the result,
                    // so the list built and the list returned always belong to the same report.
                    filterResults.values = detailed_customer_categories_format;

                }
                else if(cust_sale_invoice)
                {
                    filterResults.values = detailed_cust_sale_invoice_format;
                }

                else if(cust_refund_invoice)
                {
                    filterResults.values = detailed_cust_refund_invoice_format;
                }

                else if(cust_outstanding_invoice)
                {
                    filterResults.values = detailed_cust_outstanding_invoice_format;
                }

                else if (cust_receipts)
                {
                    filterResults.values = detailed_cust_receipts_format;
                }

                else if(cust_installments)
                {
                    filterResults.values = detailed_cust_installments_format;
                }

                else if (cust_invoice_profit)
                {
                    filterResults.values = detailed_cust_invoice_profits_format;
                }

                else if(cust_category_profit)
                {
                    filterResults.values = detailed_cust_category_profits_format;
                }
                // Only values is filled and count is left unset. publishResults reads values
                // alone.
                return filterResults;
            }

            // Runs on the UI thread. It casts results.values back to a list and stores it in the
            // _format field of the first set flag, using the same order as performFiltering, so
            // the result lands in the list it was built for.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                if(cust_categories_sold)
                {
                    detailed_customer_categories_format = (ArrayList<DetailedCustomerModel>) results.values;

                }
                else if(cust_sale_invoice)
                {
                    detailed_cust_sale_invoice_format = (ArrayList<DetailedCustomerModel>) results.values;
                }

                else if(cust_refund_invoice)
                {
                    detailed_cust_refund_invoice_format = (ArrayList<DetailedCustomerModel>) results.values;
                }

                else if(cust_outstanding_invoice)
                {
                    detailed_cust_outstanding_invoice_format = (ArrayList<DetailedCustomerModel>) results.values;
                }

                else if (cust_receipts)
                {
                    detailed_cust_receipts_format = (ArrayList<DetailedCustomerModel>) results.values;
                }

                else if(cust_installments)
                {
                    detailed_cust_installments_format = (ArrayList<DetailedCustomerModel>) results.values;
                }

                else if (cust_invoice_profit)
                {
                    detailed_cust_invoice_profits_format = (ArrayList<DetailedCustomerModel>) results.values;
                }

                else if(cust_category_profit)
                {
                    detailed_cust_category_profits_format = (ArrayList<DetailedCustomerModel>) results.values;
                }
                // Refreshes every row, so getItemCount and onBindViewHolder read the new _format
                // list. Without this call, the shown rows would not change.
                notifyDataSetChanged();
            }
        };

    }
}
