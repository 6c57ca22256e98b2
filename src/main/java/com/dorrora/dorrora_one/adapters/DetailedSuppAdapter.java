/*
 * Shows one of six supplier report tables in a RecyclerView: purchased categories, purchase
 * invoices, refund invoices, payable invoices, receipts or installments. The report_name string
 * given at construction picks the table. Each constructor fills one pair of lists, a full source
 * list and a displayed list that start as the same object, and every later method switches on
 * report_name to reach that pair. onCreateViewHolder inflates one shared row layout, shows the
 * card for the active kind and raises that kind's flag; the holder finds only that kind's views,
 * and binding writes formatted numbers, trimmed dates and the currency into them. The filter reads
 * the flags to choose a list, builds the matching rows off the UI thread and swaps them into the
 * displayed list before a refresh, so it changes no list until at least one row has been created.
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
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The RecyclerView calls getItemCount, onCreateViewHolder and onBindViewHolder, and all three
 * branch on the same six report_name strings, so report_name must be exactly one of them for rows
 * to be counted, laid out and filled.
 */
public class DetailedSuppAdapter extends RecyclerView.Adapter<DetailedSuppAdapter.Dorrora_Holder> implements Filterable {


    /**
     * Each pair serves one report kind. The plain list is the full data from the constructor and
     * nothing here changes it, while the _format list is what binding and counting read and what a
     * published filter result replaces. Only one pair is set per adapter instance; the other five
     * stay null.
     */
    ArrayList<DetailedSuppModel> detailed_supp_categories, detailed_supp_categories_format;
    ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice, detailed_supp_purchase_invoice_format;
    ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, detailed_supp_refund_invoice_format;
    ArrayList<DetailedSuppModel> detailed_supp_receipts, detailed_supp_receipts_format;
    ArrayList<DetailedSuppModel> detailed_supp_installments, detailed_supp_installments_format;
    ArrayList<DetailedSuppModel> detailed_supp_payable_invoice, detailed_supp_payable_invoice_format;
    /**
     * Overwritten and returned by getItemCount; if report_name matches no case it keeps its last
     * value, which is 0 when it was never set.
     */
    int array_size;
    /**
     * report_name is compared by exact string in every switch; currency is copied as plain text
     * into each currency label of a row.
     */
    String report_name, currency;
    Context context;
    /**
     * Raised in onCreateViewHolder for the active kind and never cleared. The filter tests them in
     * a fixed order (categories, purchase, refund, payable, receipts, installments) and acts on
     * the first one that is true.
     */
    boolean supp_categories_purchased, supp_purchase_invoice, supp_receipts, supp_installments, supp_payable_invoice, supp_refund_invoice;


    /**
     * The six constructors take the same types in different orders, and the order alone decides
     * which list pair is filled. This one fills the categories pair, so report_name must be
     * "detailed_supp_category" or binding and counting will read an unset list. Here report_name
     * comes first and currency last, and swapping the two String arguments still compiles.
     */
    public DetailedSuppAdapter(String report_name, ArrayList<DetailedSuppModel> detailed_supp_categories,
                               Context context, String currency) {

        this.report_name = report_name;
        this.detailed_supp_categories = detailed_supp_categories;
        this.detailed_supp_categories_format = detailed_supp_categories;
        this.context = context;
        this.currency = currency;

    }


    /**
     * Fills the purchase invoice pair and is meant for "detailed_supp_purchase_invoice"; currency
     * is passed before report_name here.
     */
    public DetailedSuppAdapter(ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice, Context context,
                               String currency, String report_name) {
        this.report_name = report_name;
        this.detailed_supp_purchase_invoice = detailed_supp_purchase_invoice;
        this.detailed_supp_purchase_invoice_format = detailed_supp_purchase_invoice;
        this.context = context;
        this.currency = currency;
    }


    /**
     * Fills the refund invoice pair for "detailed_supp_refund_invoice", a kind that shares the
     * invoice card and views with purchase invoices.
     */
    public DetailedSuppAdapter(ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, String currency, String report_name, Context context) {
        this.report_name = report_name;
        this.detailed_supp_refund_invoice = detailed_supp_refund_invoice;
        this.detailed_supp_refund_invoice_format = detailed_supp_refund_invoice;
        this.context = context;
        this.currency = currency;


    }

    /**
     * Fills the payable invoice pair for "detailed_supp_payable_invoice"; only the position of the
     * Context tells it apart from the refund constructor.
     */
    public DetailedSuppAdapter(ArrayList<DetailedSuppModel> detailed_supp_payable_invoice, String currency, Context context, String report_name) {
        this.report_name = report_name;
        this.detailed_supp_payable_invoice = detailed_supp_payable_invoice;
        this.detailed_supp_payable_invoice_format = detailed_supp_payable_invoice;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Fills the receipts pair for "detailed_supp_receipts".
     */
    public DetailedSuppAdapter(String currency, Context context, ArrayList<DetailedSuppModel> detailed_supp_receipts, String report_name) {
        this.report_name = report_name;
        this.detailed_supp_receipts = detailed_supp_receipts;
        this.detailed_supp_receipts_format = detailed_supp_receipts;
        this.context = context;
        this.currency = currency;
    }

    /**
     * Fills the installments pair for "detailed_supp_installments".
     */
    public DetailedSuppAdapter(Context context, String currency, ArrayList<DetailedSuppModel> detailed_supp_installments, String report_name) {
        this.report_name = report_name;
        this.detailed_supp_installments = detailed_supp_installments;
        this.detailed_supp_installments_format = detailed_supp_installments;
        this.context = context;
        this.currency = currency;
    }

    /**
     * All rows of one adapter take the same case, so each call only raises the same flag again.
     * Each case inflates the shared detailed_supp_adapter layout without attaching it to parent,
     * wraps it in a holder whose constructor finds that kind's views, then makes the kind's card
     * visible; the other cards are not touched here.
     */
    @NonNull
    @Override
    public Dorrora_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // This holder wraps parent itself and is replaced in every case below; it is returned only
        // when report_name matches no case.
        Dorrora_Holder supp_holder = new Dorrora_Holder(parent);

        // A String switch compares with equals, so a null report_name throws NullPointerException
        // here, in the holder and in getItemCount.
        switch (report_name) {

            case "detailed_supp_category":
                // Raising the flag here is what lets the filter know which list to work on.
                supp_categories_purchased = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_supp_adapter, parent, false);
                supp_holder = new Dorrora_Holder(view);
                supp_holder.supp_category_card.setVisibility(View.VISIBLE);

                break;

            case "detailed_supp_purchase_invoice":
                supp_purchase_invoice = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_supp_adapter, parent, false);
                supp_holder = new Dorrora_Holder(view);
                supp_holder.supp_invoices_card.setVisibility(View.VISIBLE);

                break;

            case "detailed_supp_receipts":
                supp_receipts = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_supp_adapter, parent, false);
                supp_holder = new Dorrora_Holder(view);
                supp_holder.supp_receipets_card.setVisibility(View.VISIBLE);
                break;
            case "detailed_supp_installments":
                supp_installments = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_supp_adapter, parent, false);
                supp_holder = new Dorrora_Holder(view);
                supp_holder.supp_installment_card.setVisibility(View.VISIBLE);
                break;
            case "detailed_supp_payable_invoice":
                supp_payable_invoice = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_supp_adapter, parent, false);
                supp_holder = new Dorrora_Holder(view);
                supp_holder.supp_payable_invoices_card.setVisibility(View.VISIBLE);
                break;

            case "detailed_supp_refund_invoice":
                supp_refund_invoice = true;
                view = LayoutInflater.from(context).inflate(R.layout.detailed_supp_adapter, parent, false);
                supp_holder = new Dorrora_Holder(view);
                // Refund rows use the same invoice card as purchase rows, matching the holder,
                // which loads the invoice views for both kinds.
                supp_holder.supp_invoices_card.setVisibility(View.VISIBLE);
                break;
        }

        return supp_holder;
    }

    /**
     * Holds only the views of the adapter's current kind. The constructor runs one lookup chosen
     * by report_name and leaves every field of the other kinds null, so binding must take the same
     * report_name case or it will reach a null view.
     */
    class Dorrora_Holder extends RecyclerView.ViewHolder {

        /**
         * The numbered currency labels belong to kinds: currency_text and currency_text1 to
         * categories, 2 to 5 to invoices, 6 to 8 to payable invoices, 9 to receipts and 10 to
         * installments. supp_category_number is an invoice field, filled from getCategory_number.
         */
        TextView supp_category_name, supp_category_quantity_purchased, supp_category_amount, supp_category_discount, supp_category_number,
                supp_invoice_date, supp_invoices_discount, supp_invoice_value, supp_invoice_paid, supp_invoice_remain, supp_installment_num,
                supp_installment_date, supp_installment_amount, supp_receipet_num, supp_receipt_date, supp_receipt_amount, supp_payable_invoice_date,
                supp_payable_invoices_num, supp_payable_invoice_value, supp_payable_invoice_paid, supp_payable_invoice_remain, currency_text10,
                currency_text9, currency_text8, currency_text7, currency_text6, currency_text5, currency_text4, currency_text3, currency_text2,
                currency_text1, currency_text;

        /**
         * The cards are what onCreateViewHolder makes visible, and the linear layouts are handed
         * to RecordBackground for each bound row.
         */
        CardView supp_category_card, supp_invoices_card, supp_installment_card, supp_receipets_card, supp_payable_invoices_card;
        LinearLayout supp_category_linear, supp_invoices_linear, supp_installment_linear, supp_receipets_linear,
                supp_payable_invoices_linear;

        /**
         * Being an inner class, the holder reads the enclosing adapter's report_name while
         * onCreateViewHolder runs and looks up only the views that kind will bind.
         */
        public Dorrora_Holder(@NonNull View itemView) {
            super(itemView);

            switch (report_name) {
                case "detailed_supp_category":
                    InitializeSuppCategories();

                    break;

                // No break: purchase invoices fall through to the refund case and load the same
                // invoice views.
                case "detailed_supp_purchase_invoice":

                case "detailed_supp_refund_invoice":
                    InitializeSuppInvoices();
                    break;

                case "detailed_supp_receipts":
                    InitalizeSuppReceipts();
                    break;

                case "detailed_supp_installments":
                    InitalizeSuppInstallments();
                    break;

                case "detailed_supp_payable_invoice":
                    InitializeSuppPayableInvoice();
                    break;
            }


        }

        /**
         * findViewById yields null for an id not in the inflated layout; nothing in these lookups
         * checks for that.
         */
        private void InitalizeSuppInstallments() {
            supp_installment_card = itemView.findViewById(R.id.supp_installment_card);
            supp_installment_linear = itemView.findViewById(R.id.supp_installment_linear);
            supp_installment_num = itemView.findViewById(R.id.supp_installment_num);
            supp_installment_date = itemView.findViewById(R.id.supp_installment_date);
            supp_installment_amount = itemView.findViewById(R.id.supp_installment_amount);
            currency_text10 = itemView.findViewById(R.id.currency_text10);
        }

        private void InitalizeSuppReceipts() {
            supp_receipets_card = itemView.findViewById(R.id.supp_receipets_card);
            supp_receipets_linear = itemView.findViewById(R.id.supp_receipets_linear);
            supp_receipet_num = itemView.findViewById(R.id.supp_receipet_num);
            supp_receipt_date = itemView.findViewById(R.id.supp_receipt_date);
            supp_receipt_amount = itemView.findViewById(R.id.supp_receipt_amount);
            currency_text9 = itemView.findViewById(R.id.currency_text9);
        }

        private void InitializeSuppPayableInvoice() {
            supp_payable_invoices_card = itemView.findViewById(R.id.supp_payable_invoices_card);
            supp_payable_invoices_linear = itemView.findViewById(R.id.supp_payable_invoices_linear);
            supp_payable_invoice_date = itemView.findViewById(R.id.supp_payable_invoice_date);
            supp_payable_invoices_num = itemView.findViewById(R.id.supp_payable_invoices_num);
            supp_payable_invoice_value = itemView.findViewById(R.id.supp_payable_invoice_value);
            currency_text6 = itemView.findViewById(R.id.currency_text6);
            supp_payable_invoice_paid = itemView.findViewById(R.id.supp_payable_invoice_paid);
            currency_text7 = itemView.findViewById(R.id.currency_text7);
            supp_payable_invoice_remain = itemView.findViewById(R.id.supp_payable_invoice_remain);
            currency_text8 = itemView.findViewById(R.id.currency_text8);
        }

        /**
         * Used by both purchase and refund invoices, which bind the same eleven views.
         */
        private void InitializeSuppInvoices() {
            supp_invoices_card = itemView.findViewById(R.id.supp_invoices_card);
            supp_invoices_linear = itemView.findViewById(R.id.supp_invoices_linear);
            supp_invoice_date = itemView.findViewById(R.id.supp_invoice_date);
            supp_category_number = itemView.findViewById(R.id.supp_category_number);
            supp_invoices_discount = itemView.findViewById(R.id.supp_invoices_discount);
            currency_text2 = itemView.findViewById(R.id.currency_text2);
            supp_invoice_value = itemView.findViewById(R.id.supp_invoice_value);
            currency_text3 = itemView.findViewById(R.id.currency_text3);
            supp_invoice_paid = itemView.findViewById(R.id.supp_invoice_paid);
            currency_text4 = itemView.findViewById(R.id.currency_text4);
            supp_invoice_remain = itemView.findViewById(R.id.supp_invoice_remain);
            currency_text5 = itemView.findViewById(R.id.currency_text5);
        }

        /**
         * Category rows use two currency labels, one after the amount and one after the discount.
         */
        private void InitializeSuppCategories() {
            supp_category_card = itemView.findViewById(R.id.supp_category_card);
            supp_category_linear = itemView.findViewById(R.id.supp_category_linear);
            supp_category_name = itemView.findViewById(R.id.supp_category_name);
            supp_category_quantity_purchased = itemView.findViewById(R.id.supp_category_quantity_purchased);
            supp_category_amount = itemView.findViewById(R.id.supp_category_amount);
            currency_text = itemView.findViewById(R.id.currency_text);
            supp_category_discount = itemView.findViewById(R.id.supp_category_discount);
            currency_text1 = itemView.findViewById(R.id.currency_text1);
        }
    }

    /**
     * Every row is read from the displayed (_format) list of the active kind, so after a filter
     * the position indexes the filtered list. Numbers go through DecimalFormat("#.##"), which
     * keeps at most two decimals and drops trailing zeros. Fields that can go below zero are shown
     * as their absolute value inside brackets instead of with a minus sign.
     */
    @Override
    public void onBindViewHolder(@NonNull Dorrora_Holder holder, int position) {

        switch (report_name) {

            case "detailed_supp_category":

                holder.supp_category_name.setText(detailed_supp_categories_format.get(position).getCategory_name());

                // If the quantity is -2.5 the text becomes " [ 2.5 ] " with the spaces, and a
                // quantity of 1.456 shows as 1.46.
                if (detailed_supp_categories_format.get(position).getCategory_qty() < 0) {
                    holder.supp_category_quantity_purchased.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_categories_format.get(position).getCategory_qty())) + " ] ");

                } else {
                    holder.supp_category_quantity_purchased.setText(new DecimalFormat("#.##").format(detailed_supp_categories_format.get(position).getCategory_qty()));
                }

                if (detailed_supp_categories_format.get(position).getPurchased_cash() < 0) {
                    holder.supp_category_amount.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_categories_format.get(position).getPurchased_cash())) + " ] ");

                } else {
                    holder.supp_category_amount.setText(new DecimalFormat("#.##").format(detailed_supp_categories_format.get(position).getPurchased_cash()));
                }

                if (detailed_supp_categories_format.get(position).getDiscount_cash() < 0) {
                    holder.supp_category_discount.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_categories_format.get(position).getDiscount_cash())) + " ] ");

                } else {
                    holder.supp_category_discount.setText(new DecimalFormat("#.##").format(detailed_supp_categories_format.get(position).getDiscount_cash()));
                }
                holder.currency_text.setText(currency);
                holder.currency_text1.setText(currency);

                // RecordBackground gets the position and the row's linear layout. The variable is
                // declared in this case and reassigned in later ones, which Java allows because
                // all cases of one switch share a block scope.
                RecordBackground new_record_bkgd = new RecordBackground();
                new_record_bkgd.setRecordBackground(position, holder.supp_category_linear);
                break;


            case "detailed_supp_purchase_invoice":

                // The date is the first ten characters of getDt, then trimmed; getDt must hold at
                // least ten characters or substring throws StringIndexOutOfBoundsException. The
                // same rule applies to every date below.
                holder.supp_invoice_date.setText(detailed_supp_purchase_invoice_format.get(position).getDt().substring(0, 10).trim());

                holder.supp_category_number.setText(new DecimalFormat("#.##").format(detailed_supp_purchase_invoice_format.get(position).getCategory_number()));

                if (detailed_supp_purchase_invoice_format.get(position).getTotal_invoice_discount() < 0) {
                    holder.supp_invoices_discount.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_purchase_invoice_format.get(position).getTotal_invoice_discount())) + " ] ");

                } else {
                    holder.supp_invoices_discount.setText(new DecimalFormat("#.##").format(detailed_supp_purchase_invoice_format.get(position).getTotal_invoice_discount()));
                }

                // The invoice value is formatted as it is, so a negative value here keeps its
                // minus sign instead of taking brackets.
                holder.supp_invoice_value.setText(new DecimalFormat("#.##").format(detailed_supp_purchase_invoice_format.get(position).getTotal_invoice_cash()));

                if (detailed_supp_purchase_invoice_format.get(position).getTotal_pay_cash() < 0) {
                    holder.supp_invoice_paid.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_purchase_invoice_format.get(position).getTotal_pay_cash())) + " ] ");
                } else {
                    holder.supp_invoice_paid.setText(new DecimalFormat("#.##").format(detailed_supp_purchase_invoice_format.get(position).getTotal_pay_cash()));
                }

                if (detailed_supp_purchase_invoice_format.get(position).getTotal_remain_cash() < 0) {
                    holder.supp_invoice_remain.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_purchase_invoice_format.get(position).getTotal_remain_cash())) + " ] ");

                } else {
                    holder.supp_invoice_remain.setText(new DecimalFormat("#.##").format(detailed_supp_purchase_invoice_format.get(position).getTotal_remain_cash()));
                }
                holder.currency_text5.setText(currency);
                holder.currency_text4.setText(currency);
                holder.currency_text3.setText(currency);
                holder.currency_text2.setText(currency);
                // A new RecordBackground is assigned before use, since the declaration in the
                // category case is in scope but was never initialized on this path.
                new_record_bkgd = new RecordBackground();
                new_record_bkgd.setRecordBackground(position, holder.supp_invoices_linear);
                break;

            case "detailed_supp_refund_invoice":

                holder.supp_invoice_date.setText(detailed_supp_refund_invoice_format.get(position).getDt().substring(0, 10).trim());

                holder.supp_category_number.setText(new DecimalFormat("#.##").format(detailed_supp_refund_invoice_format.get(position).getCategory_number()));

                if (detailed_supp_refund_invoice_format.get(position).getTotal_invoice_discount() < 0) {
                    holder.supp_invoices_discount.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_refund_invoice_format.get(position).getTotal_invoice_discount())) + " ] ");

                } else {
                    holder.supp_invoices_discount.setText(new DecimalFormat("#.##").format(detailed_supp_refund_invoice_format.get(position).getTotal_invoice_discount()));
                }

                // In refund rows the invoice value also gets the bracket treatment.
                if (detailed_supp_refund_invoice_format.get(position).getTotal_invoice_cash() < 0) {
                    holder.supp_invoice_value.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_refund_invoice_format.get(position).getTotal_invoice_cash())) + " ] ");

                } else {
                    holder.supp_invoice_value.setText(new DecimalFormat("#.##").format(detailed_supp_refund_invoice_format.get(position).getTotal_invoice_cash()));
                }

                if (detailed_supp_refund_invoice_format.get(position).getTotal_pay_cash() < 0) {
                    holder.supp_invoice_paid.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_refund_invoice_format.get(position).getTotal_pay_cash())) + " ] ");
                } else {
                    holder.supp_invoice_paid.setText(new DecimalFormat("#.##").format(detailed_supp_refund_invoice_format.get(position).getTotal_pay_cash()));
                }

                if (detailed_supp_refund_invoice_format.get(position).getTotal_remain_cash() < 0) {
                    holder.supp_invoice_remain.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_refund_invoice_format.get(position).getTotal_remain_cash())) + " ] ");

                } else {
                    holder.supp_invoice_remain.setText(new DecimalFormat("#.##").format(detailed_supp_refund_invoice_format.get(position).getTotal_remain_cash()));
                }
                holder.currency_text5.setText(currency);
                holder.currency_text4.setText(currency);
                holder.currency_text3.setText(currency);
                holder.currency_text2.setText(currency);
                new_record_bkgd = new RecordBackground();
                new_record_bkgd.setRecordBackground(position, holder.supp_invoices_linear);
                break;

            case "detailed_supp_receipts":

                // Receipt and installment rows show their number, date and amount with no bracket
                // handling, so a negative amount keeps its minus sign.
                holder.supp_receipet_num.setText(new DecimalFormat("#.##").format(detailed_supp_receipts_format.get(position).getReceipt_num()));
                holder.supp_receipt_date.setText(detailed_supp_receipts_format.get(position).getDt().substring(0, 10).trim());
                holder.supp_receipt_amount.setText(new DecimalFormat("#.##").format(detailed_supp_receipts_format.get(position).getReceipt_cash()));
                holder.currency_text9.setText(currency);
                new_record_bkgd = new RecordBackground();
                new_record_bkgd.setRecordBackground(position, holder.supp_receipets_linear);
                break;

            case "detailed_supp_installments":

                holder.supp_installment_num.setText(new DecimalFormat("#.##").format(detailed_supp_installments_format.get(position).getInstallment_num()));
                holder.supp_installment_date.setText(detailed_supp_installments_format.get(position).getDt().substring(0, 10).trim());
                holder.supp_installment_amount.setText(new DecimalFormat("#.##").format(detailed_supp_installments_format.get(position).getInstallment_cash()));
                holder.currency_text10.setText(currency);
                new_record_bkgd = new RecordBackground();
                new_record_bkgd.setRecordBackground(position, holder.supp_installment_linear);
                break;

            case "detailed_supp_payable_invoice":

                holder.supp_payable_invoice_date.setText(detailed_supp_payable_invoice_format.get(position).getDt().substring(0, 10).trim());
                holder.supp_payable_invoices_num.setText(new DecimalFormat("#.##").format(detailed_supp_payable_invoice_format.get(position).getInvoice_num()));
                // The payable invoice value is shown plain, while the paid and remaining amounts
                // below use brackets for negatives.
                holder.supp_payable_invoice_value.setText(new DecimalFormat("#.##").format(detailed_supp_payable_invoice_format.get(position).getTotal_invoice_cash()));

                if (detailed_supp_payable_invoice_format.get(position).getTotal_pay_cash() < 0) {
                    holder.supp_payable_invoice_paid.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_payable_invoice_format.get(position).getTotal_pay_cash())) + " ] ");

                } else {
                    holder.supp_payable_invoice_paid.setText(new DecimalFormat("#.##").format(detailed_supp_payable_invoice_format.get(position).getTotal_pay_cash()));
                }

                if (detailed_supp_payable_invoice_format.get(position).getTotal_remain_cash() < 0) {
                    holder.supp_payable_invoice_remain.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(detailed_supp_payable_invoice_format.get(position).getTotal_remain_cash())) + " ] ");
                } else {
                    holder.supp_payable_invoice_remain.setText(new DecimalFormat("#.##").format(detailed_supp_payable_invoice_format.get(position).getTotal_remain_cash()));
                }
                holder.currency_text6.setText(currency);
                holder.currency_text7.setText(currency);
                holder.currency_text8.setText(currency);
                new_record_bkgd = new RecordBackground();
                new_record_bkgd.setRecordBackground(position, holder.supp_payable_invoices_linear);
                break;

        }
    }

    /**
     * Counts the displayed list, so after a filter it returns the number of matches. The active
     * kind's list must be non-null, which holds when report_name matches the constructor used.
     */
    @Override
    public int getItemCount() {

        switch (report_name) {
            case "detailed_supp_category":
                array_size = detailed_supp_categories_format.size();

                break;

            case "detailed_supp_purchase_invoice":
                array_size = detailed_supp_purchase_invoice_format.size();

                break;

            case "detailed_supp_refund_invoice":
                array_size = detailed_supp_refund_invoice_format.size();

                break;

            case "detailed_supp_receipts":
                array_size = detailed_supp_receipts_format.size();

                break;


            case "detailed_supp_installments":
                array_size = detailed_supp_installments_format.size();

                break;

            case "detailed_supp_payable_invoice":
                array_size = detailed_supp_payable_invoice_format.size();

                break;
        }
        return array_size;
    }

    /**
     * Each call returns a new Filter. Android's Filter runs performFiltering on a worker thread
     * and publishResults on the UI thread, and hands the result between them through
     * FilterResults.values.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            // Each run starts from the full source list, not the current displayed one, so a new
            // query replaces the last result instead of narrowing it further. The query must be
            // non-null, since toString is called on it.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Filtering runs on a background thread, while the _format fields are also read by
                // binding on the UI thread, so the lists are built in locals with the field names
                // and publishResults assigns the fields.
                String charString = charSequence.toString();
                // Starting at null, only the active kind's local gets a value. The source lists,
                // whose names lack _format, still refer to the adapter's fields.
                ArrayList<DetailedSuppModel> detailed_supp_categories_format = null, detailed_supp_purchase_invoice_format = null,
                        detailed_supp_refund_invoice_format = null, detailed_supp_payable_invoice_format = null,
                        detailed_supp_receipts_format = null, detailed_supp_installments_format = null;

                // An empty query restores the full list by handing over the source object itself,
                // not a copy.
                if (charString.isEmpty()) {

                    if (supp_categories_purchased)
                        detailed_supp_categories_format = detailed_supp_categories;

                    else if (supp_purchase_invoice)
                        detailed_supp_purchase_invoice_format = detailed_supp_purchase_invoice;

                    else if (supp_refund_invoice)
                        detailed_supp_refund_invoice_format = detailed_supp_refund_invoice;

                    else if (supp_payable_invoice)
                        detailed_supp_payable_invoice_format = detailed_supp_payable_invoice;

                    else if (supp_receipts)
                        detailed_supp_receipts_format = detailed_supp_receipts;

                    else if (supp_installments)
                        detailed_supp_installments_format = detailed_supp_installments;

                } else {

                    // The matches go into a new list, so the source list is never changed by
                    // filtering.
                    ArrayList<DetailedSuppModel> filteredList = new ArrayList<>();

                    if (supp_categories_purchased) {
                        for (DetailedSuppModel row : detailed_supp_categories) {

                            // Rows with a null category name are skipped. Both sides are
                            // lowercased, so a query "Oil" matches a name "olive oil".
                            if (row.getCategory_name() != null) {
                                if (row.getCategory_name().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(row);
                                }
                            }
                        }
                    } else if (supp_purchase_invoice) {

                        for (DetailedSuppModel row : detailed_supp_purchase_invoice) {

                            // Only the row's date is lowercased; the query is compared as typed.
                            // The match is a substring of the first ten characters, so a query
                            // "05" keeps every row whose date part contains "05".
                            if (row.getDt().toLowerCase().substring(0, 10).trim().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                    } else if (supp_refund_invoice) {

                        // Refund rows are matched by the same ten-character date rule.
                        for (DetailedSuppModel row : detailed_supp_refund_invoice) {

                            if (row.getDt().toLowerCase().substring(0, 10).trim().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                    } else if (supp_refund_invoice) {

                        for (DetailedSuppModel row : detailed_supp_refund_invoice) {

                            if (row.getDt().toLowerCase().substring(0, 10).trim().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                    } else if (supp_payable_invoice) {

                        // Payable invoice rows are matched by the same date rule; receipts and
                        // installments below use it too.
                        for (DetailedSuppModel row : detailed_supp_payable_invoice) {

                            if (row.getDt().toLowerCase().substring(0, 10).trim().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                    } else if (supp_receipts) {

                        for (DetailedSuppModel row : detailed_supp_receipts) {

                            if (row.getDt().toLowerCase().substring(0, 10).trim().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                    } else if (supp_installments) {

                        for (DetailedSuppModel row : detailed_supp_installments) {

                            if (row.getDt().toLowerCase().substring(0, 10).trim().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                    }

                    // The filtered list is held in the local copy here until publishResults runs.
                    if (supp_categories_purchased)
                        detailed_supp_categories_format = filteredList;

                    else if (supp_purchase_invoice)
                        detailed_supp_purchase_invoice_format = filteredList;

                    else if (supp_refund_invoice)
                        detailed_supp_refund_invoice_format = filteredList;

                    else if (supp_payable_invoice)
                        detailed_supp_payable_invoice_format = filteredList;

                    else if (supp_receipts)
                        detailed_supp_receipts_format = filteredList;

                    else if (supp_installments)
                        detailed_supp_installments_format = filteredList;
                }

                // values stays null when no flag is set, which is the case before any row has been
                // created; publishResults then assigns no list.
                FilterResults filterResults = new FilterResults();

                if (supp_categories_purchased)
                    filterResults.values = detailed_supp_categories_format;

                else if (supp_purchase_invoice)
                    filterResults.values = detailed_supp_purchase_invoice_format;

                else if (supp_refund_invoice)
                    filterResults.values = detailed_supp_refund_invoice_format;

                else if (supp_payable_invoice)
                    filterResults.values = detailed_supp_payable_invoice_format;

                else if (supp_receipts)
                    filterResults.values = detailed_supp_receipts_format;

                else if (supp_installments)
                    filterResults.values = detailed_supp_installments_format;

                return filterResults;
            }

            // Runs on the UI thread, so the displayed list only changes on the thread that binds
            // rows. The unchecked cast holds because performFiltering stores only an
            // ArrayList<DetailedSuppModel> in values.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                if (supp_categories_purchased)
                    detailed_supp_categories_format = (ArrayList<DetailedSuppModel>) filterResults.values;

                else if (supp_purchase_invoice)
                    detailed_supp_purchase_invoice_format = (ArrayList<DetailedSuppModel>) filterResults.values;

                else if (supp_refund_invoice)
                    detailed_supp_refund_invoice_format = (ArrayList<DetailedSuppModel>) filterResults.values;

                else if (supp_payable_invoice)
                    detailed_supp_payable_invoice_format = (ArrayList<DetailedSuppModel>) filterResults.values;

                else if (supp_receipts)
                    detailed_supp_receipts_format = (ArrayList<DetailedSuppModel>) filterResults.values;

                else if (supp_installments)
                    detailed_supp_installments_format = (ArrayList<DetailedSuppModel>) filterResults.values;

                // refresh the list with filter data
                notifyDataSetChanged();
            }
        };
    }
}
