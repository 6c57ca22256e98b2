/*
 * Renders the rows of one accounting report in a RecyclerView, with the report chosen by the
 * report_name string given at construction. That one name drives four switches that must agree:
 * onCreateViewHolder picks the row layout, the Dorrora_Holder constructor looks up that layout's
 * views, onBindViewHolder fills them, and getItemCount picks which list to count. Four detail
 * reports read an AccountTransModel list and four period-total reports read a
 * TotalAccountTransModel list, and each constructor fills only one of the two lists. The last row
 * also carries a footer whose totals are summed into instance fields while the static flag
 * AccountsReportActualReport.data_loaded is true, and those sums are set back to zero after use.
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
import com.dorrora.dorrora_one.dexefonefragments.actualreportfragment.AccountsReportActualReport;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.utils.RecordBackground;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter and holder are typed together, so every holder built here is a Dorrora_Holder whose
 * populated fields depend on report_name; onCreateViewHolder ignores viewType, so all rows of one
 * adapter instance share a single layout.
 */
public class AccountsReportsAdapter extends RecyclerView.Adapter<AccountsReportsAdapter.Dorrora_Holder> {

    //
    // Variables Initialization
    //

    // data lists
    ArrayList<AccountTransModel> account_trans_data;

    /**
     * Set only by the constructor that takes Context before the report name; the other constructor
     * leaves it null, so the daily, weekly, monthly and yearly report names must come with that
     * constructor or getItemCount and onBindViewHolder throw NullPointerException on this list.
     */
    ArrayList<TotalAccountTransModel> total_account_trans_data;

    // context
    Context context;

    // report name for initializing the view holder.
    String report_name;

    // array size
    int array_size;

    // totals
    double total_trans_count_value;
    /**
     * Running sums for the period-total footer, shared by the daily, weekly, monthly and yearly
     * cases. Each starts at 0.0, grows during one pass over total_account_trans_data when the last
     * row binds with data_loaded true, and is set back to 0.0 right after that bind whatever the
     * flag was.
     */
    double total_total_credit_value;
    double total_total_debit_value;
    double total_total_balance_value;

    /**
     * Debit and credit sums for the enrollment footer; they are cleared after every bind of the
     * last row, so a second bind starts from zero instead of adding the whole list a second time.
     */
    double explaining_enrollment_account_trans_total_debit_value;
    double explaining_enrollment_account_trans_total_credit_value;

    /**
     * Credit and debit sums for the currency footer; they only grow inside the data_loaded branch
     * and are cleared at the end of that same branch, so they are 0.0 whenever a new pass begins.
     */
    double explaining_currency_account_trans_total_credit_value;
    double explaining_currency_account_trans_total_debit_value;

    /**
     * Credit and debit sums for the detailed footer, kept under the same rule as the currency
     * sums: filled and cleared within one data_loaded branch.
     */
    double detailed_account_trans_total_credit_value;
    double detailed_account_trans_total_debit_value;

    /**
     * Credit and debit sums for the general footer; like the other detail reports, the footer
     * balance is not kept here because it is read from the last row instead of being summed.
     */
    double general_account_trans_total_credit_value;
    double general_account_trans_total_debit_value;

    //
    // Constructor
    //
    public AccountsReportsAdapter(ArrayList<AccountTransModel> account_trans_data, String report_name, Context context) {

        // Used for the four detail reports, whose rows are AccountTransModel. The list is stored
        // by reference, so the caller and the adapter share one ArrayList, and
        // total_account_trans_data stays null.
        this.report_name = report_name;
        this.context = context;
        this.account_trans_data = account_trans_data;
    }

    /**
     * The only difference from the other constructor at the call site is the order of Context and
     * String; this one stores TotalAccountTransModel rows for the period reports and leaves
     * account_trans_data null.
     */
    public AccountsReportsAdapter(ArrayList<TotalAccountTransModel> total_account_trans_data, Context context, String report_name) {

        this.report_name = report_name;
        this.context = context;
        this.total_account_trans_data = total_account_trans_data;
    }


    //
    // View holder holding the views of the layout matching the report.
    //

    public class Dorrora_Holder extends RecyclerView.ViewHolder {

        //
        // Views initialization
        //

        // Explaining Enrollment Account Trans
        LinearLayout explaining_enrollment_account_trans_header;
        TextView explaining_enrollment_account_trans_date;
        TextView explaining_enrollment_account_trans_dealing_num;
        TextView explaining_enrollment_account_trans_dealing_name;
        /**
         * Row body of the enrollment layout, passed with the position to RecordBackground on every
         * bind.
         */
        LinearLayout explaining_enrollment_account_trans_data;
        TextView explaining_enrollment_account_trans_enrollment_num;
        TextView explaining_enrollment_account_trans_account_name;
        TextView explaining_enrollment_account_trans_debit;
        TextView explaining_enrollment_account_trans_credit;
        /**
         * Enrollment footer; onBindViewHolder hides it on every row but the last, and fills its
         * two totals only when data_loaded is true.
         */
        LinearLayout explaining_enrollment_account_trans_bottom;
        TextView explaining_enrollment_account_trans_total_debit;
        TextView explaining_enrollment_account_trans_total_credit;

        // Explaining Currency Account Trans
        TextView explaining_currency_account_trans_series;
        /**
         * Currency row body, handed to RecordBackground the same way as the other reports' data
         * layouts.
         */
        LinearLayout explaining_currency_account_trans_data;
        TextView explaining_currency_account_trans_date_text;
        TextView explaining_currency_account_trans_trans_num_text;
        TextView explaining_currency_account_trans_statement_text;
        TextView explaining_currency_account_trans_cash_amount;
        TextView explaining_currency_account_trans_rate;
        TextView explaining_currency_account_trans_debit_text;
        TextView explaining_currency_account_trans_credit_text;
        TextView explaining_currency_account_trans_balance_text;
        /**
         * Currency footer with summed debit and credit and, unlike the period reports, the last
         * row's own balance rather than a summed one.
         */
        LinearLayout explaining_currency_account_trans_bottom;
        TextView explaining_currency_account_trans_total_debit;
        TextView explaining_currency_account_trans_total_credit;
        TextView explaining_currency_account_trans_total_balance;
        /**
         * Shows the row's currency text as given by the model, with no formatting.
         */
        TextView explaining_currency_account_trans_currency;

        // Detailed Account Trans
        TextView detailed_account_trans_series;
        /**
         * Detailed row body; this layout is the currency one plus an enrollment number cell.
         */
        LinearLayout detailed_account_trans_data;
        TextView detailed_account_trans_date_text;
        TextView detailed_account_trans_trans_num_text;
        TextView detailed_account_trans_enrollment_num_text;
        TextView detailed_account_trans_statement_text;
        TextView detailed_account_trans_cash_amount;
        TextView detailed_account_trans_rate;
        TextView detailed_account_trans_debit_text;
        TextView detailed_account_trans_credit_text;
        TextView detailed_account_trans_balance_text;
        /**
         * Detailed footer, filled by the same rules as the currency footer.
         */
        LinearLayout detailed_account_trans_bottom;
        TextView detailed_account_trans_total_debit;
        TextView detailed_account_trans_total_credit;
        TextView detailed_account_trans_total_balance;
        TextView detailed_account_trans_currency;

        // General Account Trans
        TextView general_account_trans_series;
        /**
         * General row body; this layout has no cash amount, rate, currency or enrollment cells.
         */
        LinearLayout general_account_trans_data;
        TextView general_date_text;
        TextView general_trans_num_text;
        TextView general_statement_text;
        TextView general_debit_text;
        TextView general_credit_text;
        TextView general_balance_text;
        /**
         * General footer with summed debit and credit and the last row's balance.
         */
        LinearLayout general_account_trans_bottom;
        TextView general_account_trans_total_debit;
        TextView general_account_trans_total_credit;
        TextView general_account_trans_total_balance;

        // Total Account Trans
        TextView total_account_trans_series;
        /**
         * Row body shared by all four period reports, since they inflate one layout.
         */
        LinearLayout total_account_trans_data;
        TextView date_text;
        TextView trans_count_text;
        TextView total_debit_text;
        TextView total_credit_text;
        TextView balance_text;
        /**
         * Period footer; its four cells show summed count, credit, debit and balance.
         */
        LinearLayout total_account_trans_bottom;
        TextView total_trans_count;
        TextView total_total_debit;
        TextView total_total_credit;
        TextView total_total_balance;

        /**
         * Runs once per inflated row and reads the enclosing adapter's report_name, so it only
         * works on the layout that onCreateViewHolder inflated for that same name. Fields of the
         * other reports stay null, which holds as long as onBindViewHolder touches only the
         * current report's fields.
         */
        public Dorrora_Holder(View itemView) {
            super(itemView);

            // A switch on a String calls hashCode on it, so a null report_name throws
            // NullPointerException here; a name that matches no case leaves every view field null.
            switch (report_name) {
                case "explaining_enrollment_account_trans": {
                    InitializeExplainingEnrollmentAccountTrans();
                }
                break;

                case "explaining_currency_account_trans": {
                    InitializeExplainingCurrencyAccountTrans();
                }
                break;

                case "detailed_account_trans": {
                    InitializeDetailedAccountTrans();
                }
                break;

                case "general_account_trans": {
                    InitializeGeneralAccountTrans();
                }
                break;

                // The four period reports share one layout and one set of views, so they fall
                // through to the same initializer; what differs between them is only how
                // onBindViewHolder fills the date cell.
                case "daily_total_account_trans":
                case "monthly_total_account_trans":
                case "yearly_total_account_trans":
                case "weekly_total_account_trans": {
                    InitializeTotalAccountTrans();
                }
                break;
            }
        }


        //
        // Methods of which its main task is initializing the views
        //
        private void InitializeTotalAccountTrans() {

            // Initialize Total Account Trans
            total_account_trans_series = (TextView) itemView.findViewById(R.id.total_account_trans_series);
            // findViewById searches only this row's inflated view and returns null when an id is
            // absent from the period layout, which would surface later as a NullPointerException
            // in onBindViewHolder rather than here; each cast assumes the id sits on the view type
            // declared.
            total_account_trans_data = (LinearLayout) itemView.findViewById(R.id.total_account_trans_data);
            date_text = (TextView) itemView.findViewById(R.id.date_text);
            trans_count_text = (TextView) itemView.findViewById(R.id.trans_count_text);
            total_debit_text = (TextView) itemView.findViewById(R.id.total_debit_text);
            total_credit_text = (TextView) itemView.findViewById(R.id.total_credit_text);
            balance_text = (TextView) itemView.findViewById(R.id.balance_text);
            total_account_trans_bottom = (LinearLayout) itemView.findViewById(R.id.total_account_trans_bottom);
            total_trans_count = (TextView) itemView.findViewById(R.id.total_trans_count);
            total_total_credit = (TextView) itemView.findViewById(R.id.total_total_credit);
            total_total_debit = (TextView) itemView.findViewById(R.id.total_total_debit);
            total_total_balance = (TextView) itemView.findViewById(R.id.total_total_balance);
        }

        /**
         * Looks up the enrollment layout's views, including the header block that onBindViewHolder
         * shows or hides per row and the footer it shows only on the last row.
         */
        private void InitializeExplainingEnrollmentAccountTrans() {

            // Initialize Explaining Enrollment Account Trans
            explaining_enrollment_account_trans_header = (LinearLayout) itemView.findViewById(R.id.explaining_enrollment_account_trans_header);
            explaining_enrollment_account_trans_date = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_date);
            explaining_enrollment_account_trans_dealing_num = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_dealing_num);
            explaining_enrollment_account_trans_dealing_name = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_dealing_name);
            explaining_enrollment_account_trans_data = (LinearLayout) itemView.findViewById(R.id.explaining_enrollment_account_trans_data);
            explaining_enrollment_account_trans_enrollment_num = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_enrollment_num);
            explaining_enrollment_account_trans_account_name = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_account_name);
            explaining_enrollment_account_trans_debit = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_debit);
            explaining_enrollment_account_trans_credit = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_credit);
            explaining_enrollment_account_trans_bottom = (LinearLayout) itemView.findViewById(R.id.explaining_enrollment_account_trans_bottom);
            explaining_enrollment_account_trans_total_debit = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_total_debit);
            explaining_enrollment_account_trans_total_credit = (TextView) itemView.findViewById(R.id.explaining_enrollment_account_trans_total_credit);
        }

        /**
         * Looks up the currency layout's views; the ids must exist in
         * explaining_currency_account_trans_adapter, the layout inflated for this report.
         */
        private void InitializeExplainingCurrencyAccountTrans() {

            // Initialize Explaining Currency Account Trans
            explaining_currency_account_trans_series = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_series);
            explaining_currency_account_trans_data = (LinearLayout) itemView.findViewById(R.id.explaining_currency_account_trans_data);
            explaining_currency_account_trans_date_text = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_date_text);
            explaining_currency_account_trans_trans_num_text = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_trans_num_text);
            explaining_currency_account_trans_statement_text = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_statement_text);
            explaining_currency_account_trans_cash_amount = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_cash_amount);
            explaining_currency_account_trans_rate = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_rate);
            explaining_currency_account_trans_debit_text = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_debit_text);
            explaining_currency_account_trans_credit_text = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_credit_text);
            explaining_currency_account_trans_balance_text = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_balance_text);
            explaining_currency_account_trans_bottom = (LinearLayout) itemView.findViewById(R.id.explaining_currency_account_trans_bottom);
            explaining_currency_account_trans_total_credit = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_total_credit);
            explaining_currency_account_trans_total_debit = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_total_debit);
            explaining_currency_account_trans_total_balance = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_total_balance);
            explaining_currency_account_trans_currency = (TextView) itemView.findViewById(R.id.explaining_currency_account_trans_currency);
        }

        /**
         * Looks up the detailed layout's views; the ids must exist in
         * new_detailed_account_trans_adapter, including the enrollment number cell the currency
         * layout lacks.
         */
        private void InitializeDetailedAccountTrans() {

            // Initialize Detailed Account Trans
            detailed_account_trans_series = (TextView) itemView.findViewById(R.id.detailed_account_trans_series);
            detailed_account_trans_data = (LinearLayout) itemView.findViewById(R.id.detailed_account_trans_data);
            detailed_account_trans_date_text = (TextView) itemView.findViewById(R.id.detailed_account_trans_date_text);
            detailed_account_trans_trans_num_text = (TextView) itemView.findViewById(R.id.detailed_account_trans_trans_num_text);
            detailed_account_trans_enrollment_num_text = (TextView) itemView.findViewById(R.id.detailed_account_trans_enrollment_num_text);
            detailed_account_trans_statement_text = (TextView) itemView.findViewById(R.id.detailed_account_trans_statement_text);
            detailed_account_trans_cash_amount = (TextView) itemView.findViewById(R.id.detailed_account_trans_cash_amount);
            detailed_account_trans_rate = (TextView) itemView.findViewById(R.id.detailed_account_trans_rate);
            detailed_account_trans_debit_text = (TextView) itemView.findViewById(R.id.detailed_account_trans_debit_text);
            detailed_account_trans_credit_text = (TextView) itemView.findViewById(R.id.detailed_account_trans_credit_text);
            detailed_account_trans_balance_text = (TextView) itemView.findViewById(R.id.detailed_account_trans_balance_text);
            detailed_account_trans_bottom = (LinearLayout) itemView.findViewById(R.id.detailed_account_trans_bottom);
            detailed_account_trans_total_credit = (TextView) itemView.findViewById(R.id.detailed_account_trans_total_credit);
            detailed_account_trans_total_debit = (TextView) itemView.findViewById(R.id.detailed_account_trans_total_debit);
            detailed_account_trans_total_balance = (TextView) itemView.findViewById(R.id.detailed_account_trans_total_balance);
            detailed_account_trans_currency = (TextView) itemView.findViewById(R.id.detailed_account_trans_currency);
        }

        /**
         * Looks up the general layout's views; the ids must exist in
         * new_general_account_trans_adapter, the smallest of the detail layouts.
         */
        private void InitializeGeneralAccountTrans() {

            // Initialize General Account Trans
            general_account_trans_series = (TextView) itemView.findViewById(R.id.general_account_trans_series);
            general_account_trans_data = (LinearLayout) itemView.findViewById(R.id.general_account_trans_data);
            general_date_text = (TextView) itemView.findViewById(R.id.general_date_text);
            general_trans_num_text = (TextView) itemView.findViewById(R.id.general_trans_num_text);
            general_statement_text = (TextView) itemView.findViewById(R.id.general_statement_text);
            general_credit_text = (TextView) itemView.findViewById(R.id.general_credit_text);
            general_debit_text = (TextView) itemView.findViewById(R.id.general_debit_text);
            general_balance_text = (TextView) itemView.findViewById(R.id.general_balance_text);
            general_account_trans_bottom = (LinearLayout) itemView.findViewById(R.id.general_account_trans_bottom);
            general_account_trans_total_credit = (TextView) itemView.findViewById(R.id.general_account_trans_total_credit);
            general_account_trans_total_debit = (TextView) itemView.findViewById(R.id.general_account_trans_total_debit);
            general_account_trans_total_balance = (TextView) itemView.findViewById(R.id.general_account_trans_total_balance);
        }
    }

    //
    // Inflates the layout matching the report and creates its view holder.
    // Unknown report names give no holder.
    @Override
    public Dorrora_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Initialised to null so the return after the switch compiles even when no case assigns
        // it; that null is what an unmatched name gets back.
        Dorrora_Holder dorrora_holder = null;

        // Assigned in each case just before it is wrapped in a holder, so it needs no initial
        // value.
        View view;

        // The layout depends only on report_name and never on viewType, so the case list here must
        // match the one in the Dorrora_Holder constructor name for name.
        switch (report_name) {
            case "explaining_enrollment_account_trans": {
                // Inflating against parent with attachToRoot false lets the root view take layout
                // params suited to the RecyclerView while leaving the actual attach to
                // RecyclerView itself.
                view = LayoutInflater.from(context).inflate(R.layout.explaining_enrollment_account_trans_adapter, parent, false);
                // The holder constructor re-reads report_name to decide which set of findViewById
                // calls to run, so the layout chosen here and the views looked up there always
                // come from the same case.
                dorrora_holder = new AccountsReportsAdapter.Dorrora_Holder(view);
            }
            break;

            case "explaining_currency_account_trans": {
                view = LayoutInflater.from(context).inflate(R.layout.explaining_currency_account_trans_adapter, parent, false);
                dorrora_holder = new AccountsReportsAdapter.Dorrora_Holder(view);
            }
            break;

            case "detailed_account_trans": {
                // The ids looked up in InitializeDetailedAccountTrans must all exist in this
                // layout.
                view = LayoutInflater.from(context).inflate(R.layout.new_detailed_account_trans_adapter, parent, false);
                dorrora_holder = new AccountsReportsAdapter.Dorrora_Holder(view);
            }
            break;

            case "general_account_trans": {
                // The ids looked up in InitializeGeneralAccountTrans must all exist in this
                // layout.
                view = LayoutInflater.from(context).inflate(R.layout.new_general_account_trans_adapter, parent, false);
                dorrora_holder = new AccountsReportsAdapter.Dorrora_Holder(view);
            }
            break;

            case "daily_total_account_trans":
            case "monthly_total_account_trans":
            case "yearly_total_account_trans":
            case "weekly_total_account_trans": {
                // All four period reports share this layout, which is why
                // InitializeTotalAccountTrans serves them all.
                view = LayoutInflater.from(context).inflate(R.layout.new_total_account_trans_adapter, parent, false);
                dorrora_holder = new AccountsReportsAdapter.Dorrora_Holder(view);
            }
            break;
        }

        // Returned as is, including null for an unmatched report name.
        return dorrora_holder;
    }

    //
    // Fills the holder's views with the row at the given position, depending on the report.
    // The last row also shows the totals when the data is loaded.

    @Override
    public void onBindViewHolder(final Dorrora_Holder holder, int position) {

        {

            // Each case reads the row at position from the list its constructor filled and writes
            // numbers with DecimalFormat("#.##"), which prints at most two decimals, drops
            // trailing zeros and uses no grouping separator: 12.0 gives 12, 3.456 gives 3.46. The
            // period cases differ only in the date cell: daily keeps the first ten characters of
            // dealing_dt, weekly and monthly join the from and to string resources with the start
            // and end of the week or month, and yearly shows dealing_dt unchanged.
            switch (report_name) {

                //
                // The data is loaded here
                //

                // Explaining Enrollment Account Trans
                case "explaining_enrollment_account_trans": {

                    // The first row always opens with the header, so the list never starts without
                    // a dealing date, number and name whatever the first row's show value is.
                    if (position == 0) {
                        holder.explaining_enrollment_account_trans_header.setVisibility(View.VISIBLE);

                        // substring(0, 10) keeps the first ten characters of the dealing date and
                        // then trims them; a date string shorter than ten characters throws
                        // StringIndexOutOfBoundsException, and a null one throws
                        // NullPointerException.
                        holder.explaining_enrollment_account_trans_date.setText(account_trans_data.get(position).getDealing_dt().substring(0, 10).trim());
                        holder.explaining_enrollment_account_trans_dealing_num.setText(account_trans_data.get(position).getDealing_num());
                        holder.explaining_enrollment_account_trans_dealing_name.setText(account_trans_data.get(position).getDealing_name());

                    } else {
                        // Show the header only for rows flagged with show == 1
                        if (account_trans_data.get(position).getShow() == 1) {
                            // The adapter never compares neighbouring rows, so which rows open a
                            // group is decided entirely by the show value the model carries.
                            holder.explaining_enrollment_account_trans_header.setVisibility(View.VISIBLE);

                            holder.explaining_enrollment_account_trans_date.setText(account_trans_data.get(position).getDealing_dt().substring(0, 10).trim());
                            holder.explaining_enrollment_account_trans_dealing_num.setText(account_trans_data.get(position).getDealing_num());
                            holder.explaining_enrollment_account_trans_dealing_name.setText(account_trans_data.get(position).getDealing_name());
                        } else {
                            // Setting GONE here matters because holders are recycled: a holder
                            // that showed a header for an earlier row would otherwise keep showing
                            // it.
                            holder.explaining_enrollment_account_trans_header.setVisibility(View.GONE);
                        }
                    }

                    // Enrollment Num
                    holder.explaining_enrollment_account_trans_enrollment_num.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getRegnum()));

                    // Account Name
                    holder.explaining_enrollment_account_trans_account_name.setText(account_trans_data.get(position).getAccount_name());

                    // Debit
                    holder.explaining_enrollment_account_trans_debit.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDebit()));

                    // Credit
                    holder.explaining_enrollment_account_trans_credit.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getCredit()));

                    //
                    // Check if it the last position here
                    if (position == account_trans_data.size() - 1) {

                        // Reads the static flag at the moment the last row binds; when it is false
                        // no sums are computed and the footer's visibility is left as the recycled
                        // holder had it.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.explaining_enrollment_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (AccountTransModel list : account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                explaining_enrollment_account_trans_total_debit_value += list.getDebit();
                                // One full pass over the list on each bind of the last row, so n
                                // rows cost n additions per footer bind; debits of 10 and 25 give
                                // a footer of 35.
                                explaining_enrollment_account_trans_total_credit_value += list.getCredit();
                            }

                            // Setting credit and debit at the position
                            holder.explaining_enrollment_account_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_enrollment_account_trans_total_debit_value));
                            // The totals use the same pattern as the rows, so 1200.5 prints as
                            // 1200.5 with no grouping separator, and the decimal separator follows
                            // the default locale.
                            holder.explaining_enrollment_account_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_enrollment_account_trans_total_credit_value));

                        }
                        // These resets run after every bind of the last row, flag or not; without
                        // them, scrolling the last row away and back would add the list again and
                        // show 70 instead of 35.
                        explaining_enrollment_account_trans_total_debit_value = 0.0;
                        explaining_enrollment_account_trans_total_credit_value = 0.0;

                    } else {
                        // Every other row hides the footer, which also clears it from a holder
                        // last used for the final row.
                        holder.explaining_enrollment_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.explaining_enrollment_account_trans_data);

                }
                break;

                // Explaining Currency Account Trans
                case "explaining_currency_account_trans": {
                    //Series
                    holder.explaining_currency_account_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                    // Date
                    holder.explaining_currency_account_trans_date_text.setText(account_trans_data.get(position).getDealing_dt().substring(0, 10).trim());

                    // Trans Num
                    holder.explaining_currency_account_trans_trans_num_text.setText(account_trans_data.get(position).getDealing_num());

                    // Statement
                    holder.explaining_currency_account_trans_statement_text.setText(account_trans_data.get(position).getDealing_name() + " . " + account_trans_data.get(position).getShip());

                    //Cash Amount
                    holder.explaining_currency_account_trans_cash_amount.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getCash_amount()));

                    // Currency
                    holder.explaining_currency_account_trans_currency.setText(account_trans_data.get(position).getCurrency());

                    // Rate
                    holder.explaining_currency_account_trans_rate.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getRate()));

                    // Credit
                    holder.explaining_currency_account_trans_credit_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getCredit()));


                    // Debit
                    holder.explaining_currency_account_trans_debit_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDebit()));

                    // Balance
                    if (account_trans_data.get(position).getDealing_balance() >= 0) {

                        // A zero or positive dealing balance is printed as it is.
                        holder.explaining_currency_account_trans_balance_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDealing_balance()));
                    } else {

                        // A negative balance prints as its absolute value in brackets padded by
                        // single spaces, so -250.75 becomes " [ 250.75 ] ", without any minus
                        // sign.
                        holder.explaining_currency_account_trans_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(position).getDealing_balance())) + " ] ");
                    }


                    //
                    // Check if it the last position here
                    if (position == account_trans_data.size() - 1) {

                        // As with the enrollment report, the footer is only filled when
                        // data_loaded is true at bind time.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.explaining_currency_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (AccountTransModel list : account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                explaining_currency_account_trans_total_credit_value += list.getCredit();
                                // Both sums come from one loop over every row, not only the
                                // visible ones, so the footer always reflects the whole list.
                                explaining_currency_account_trans_total_debit_value += list.getDebit();
                            }

                            // Setting credit and debit at the position
                            holder.explaining_currency_account_trans_total_credit.setText(new DecimalFormat("#.##").format(explaining_currency_account_trans_total_credit_value));
                            // Credit is written before debit, but each total has its own field, so
                            // the order has no effect on the shown values.
                            holder.explaining_currency_account_trans_total_debit.setText(new DecimalFormat("#.##").format(explaining_currency_account_trans_total_debit_value));


                            // Balance
                            if (account_trans_data.get(position).getDealing_balance() >= 0) {

                                // The footer balance is not summed: it repeats the dealing balance
                                // of the row at position, which is the last row, so a list ending
                                // at -40 shows " [ 40 ] " in the footer.
                                holder.explaining_currency_account_trans_total_balance.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDealing_balance()));
                            } else {

                                holder.explaining_currency_account_trans_total_balance.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(position).getDealing_balance())) + " ] ");
                            }

                            // Change the value of explaining_currency_account_trans_total_credit_value ie bring it back to zero
                            explaining_currency_account_trans_total_credit_value = 0.0;
                            // The reset sits inside the data_loaded branch, the only place these
                            // sums grow, so they are 0.0 again before any later bind.
                            explaining_currency_account_trans_total_debit_value = 0.0;

                        }

                    } else {
                        // Hidden on every row but the last so a recycled holder never keeps a
                        // footer.
                        holder.explaining_currency_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.explaining_currency_account_trans_data);
                }
                break;

                // Detailed Account Trans
                case "detailed_account_trans": {
                    //Series
                    holder.detailed_account_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                    // Date
                    holder.detailed_account_trans_date_text.setText(account_trans_data.get(position).getDealing_dt().substring(0, 10).trim());

                    // Trans Num
                    holder.detailed_account_trans_trans_num_text.setText(account_trans_data.get(position).getDealing_num());

                    // Enrollment Num
                    holder.detailed_account_trans_enrollment_num_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getRegnum()));

                    // Statement
                    holder.detailed_account_trans_statement_text.setText(account_trans_data.get(position).getDealing_name() + " . " + account_trans_data.get(position).getShip());

                    //Cash Amount
                    holder.detailed_account_trans_cash_amount.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getCash_amount()));

                    // Currency
                    holder.detailed_account_trans_currency.setText(account_trans_data.get(position).getCurrency());

                    // Rate
                    holder.detailed_account_trans_rate.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getRate()));

                    // Credit
                    holder.detailed_account_trans_credit_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getCredit()));


                    // Debit
                    holder.detailed_account_trans_debit_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDebit()));

                    // Balance
                    if (account_trans_data.get(position).getDealing_balance() >= 0) {

                        // Same balance rule as the currency report: zero or positive as is,
                        // negative in brackets.
                        holder.detailed_account_trans_balance_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDealing_balance()));
                    } else {

                        // A balance of -12.5 prints as " [ 12.5 ] ".
                        holder.detailed_account_trans_balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(position).getDealing_balance())) + " ] ");
                    }


                    //
                    // Check if it the last position here
                    if (position == account_trans_data.size() - 1) {

                        // The detailed footer, like the others, depends on the static flag being
                        // true while this last row binds.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.detailed_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (AccountTransModel list : account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                detailed_account_trans_total_credit_value += list.getCredit();
                                // Summed over the whole list each time; credits of 100 and 50.25
                                // give 150.25.
                                detailed_account_trans_total_debit_value += list.getDebit();
                            }

                            // Setting credit and debit at the position
                            holder.detailed_account_trans_total_credit.setText(new DecimalFormat("#.##").format(detailed_account_trans_total_credit_value));
                            // Debit is written after credit but from its own field, so swapping
                            // the two lines changes nothing.
                            holder.detailed_account_trans_total_debit.setText(new DecimalFormat("#.##").format(detailed_account_trans_total_debit_value));


                            // Balance
                            if (account_trans_data.get(position).getDealing_balance() >= 0) {

                                // The footer shows the last row's dealing balance rather than a
                                // sum of balances.
                                holder.detailed_account_trans_total_balance.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDealing_balance()));
                            } else {

                                holder.detailed_account_trans_total_balance.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(position).getDealing_balance())) + " ] ");
                            }

                            // Change the value of detailed_account_trans_total_credit_value ie bring it back to zero
                            detailed_account_trans_total_credit_value = 0.0;
                            // Cleared inside the branch that filled them, leaving 0.0 for the next
                            // bind of the last row.
                            detailed_account_trans_total_debit_value = 0.0;

                        }

                    } else {
                        // Non-final rows hide the footer, which a recycled holder may still show
                        // from an earlier last-row bind.
                        holder.detailed_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.detailed_account_trans_data);
                }
                break;

                // General Account trans
                case "general_account_trans": {
                    //Series
                    holder.general_account_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                    // Date
                    holder.general_date_text.setText(account_trans_data.get(position).getDealing_dt().substring(0, 10).trim());

                    // Trans Num
                    holder.general_trans_num_text.setText(account_trans_data.get(position).getDealing_num());

                    // Statement
                    holder.general_statement_text.setText(account_trans_data.get(position).getDealing_name() + " . " + account_trans_data.get(position).getShip());

                    // Credit
                    holder.general_credit_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getCredit()));


                    // Debit
                    holder.general_debit_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDebit()));

                    // Balance
                    if (account_trans_data.get(position).getDealing_balance() >= 0) {

                        // Non-negative balances print unchanged, for example 75.5 as 75.5.
                        holder.general_balance_text.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDealing_balance()));
                    } else {

                        // The bracket here opens with two spaces, unlike the single space in the
                        // other reports, so -5 prints as " [  5 ] ".
                        holder.general_balance_text.setText(" [  " + new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(position).getDealing_balance())) + " ] ");
                    }

                    //
                    // Check if it the last position here
                    if (position == account_trans_data.size() - 1) {

                        // The general footer is filled only when data_loaded is true while the
                        // last row binds.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.general_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (AccountTransModel list : account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                general_account_trans_total_credit_value += list.getCredit();
                                // One loop over all rows feeds both sums; debits of 20 and 30 give
                                // 50.
                                general_account_trans_total_debit_value += list.getDebit();
                            }

                            // Setting credit and debit at the position
                            holder.general_account_trans_total_credit.setText(new DecimalFormat("#.##").format(general_account_trans_total_credit_value));
                            // The totals print with the same two-decimal pattern as the row cells.
                            holder.general_account_trans_total_debit.setText(new DecimalFormat("#.##").format(general_account_trans_total_debit_value));


                            // Balance
                            if (account_trans_data.get(position).getDealing_balance() >= 0) {

                                // As in the other detail reports, the footer balance is the last
                                // row's balance, not a sum.
                                holder.general_account_trans_total_balance.setText(new DecimalFormat("#.##").format(account_trans_data.get(position).getDealing_balance()));
                            } else {

                                // Here the footer bracket uses single spaces, so the footer and
                                // the rows above it can differ by one space.
                                holder.general_account_trans_total_balance.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(account_trans_data.get(position).getDealing_balance())) + " ] ");
                            }

                            // Change the value of general_account_trans_total_credit_value ie bring it back to zero
                            general_account_trans_total_credit_value = 0.0;
                            // Reset inside the branch, so a later bind of the last row does not
                            // double the totals.
                            general_account_trans_total_debit_value = 0.0;

                        }

                    } else {
                        // All rows before the last hide the general footer.
                        holder.general_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.general_account_trans_data);
                }
                break;

                // Total Account trans
                case "daily_total_account_trans": {
                    //Series
                    holder.total_account_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                    // Date
                    holder.date_text.setText(total_account_trans_data.get(position).getDealing_dt().substring(0, 10).trim());


                    // Trans Count
                    holder.trans_count_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDealing_count()));

                    // Credit
                    holder.total_credit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getCredit()));

                    // Debit
                    holder.total_debit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDebit()));

                    // Balance
                    if (total_account_trans_data.get(position).getBalance() >= 0) {

                        // Period rows carry their own balance, read through getBalance instead of
                        // getDealing_balance.
                        holder.balance_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getBalance()));
                    } else {

                        // A negative period balance of -300 prints as " [ 300 ] ".
                        holder.balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_account_trans_data.get(position).getBalance())) + " ] ");
                    }

                    //
                    // Check if it the last position here
                    if (position == total_account_trans_data.size() - 1) {

                        // The period footer follows the same flag as the detail reports.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.total_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (TotalAccountTransModel list : total_account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                total_trans_count_value += list.getDealing_count();
                                // Transaction counts are added into a double, so counts of 3 and 5
                                // print as 8, the pattern dropping the .0.
                                total_total_credit_value += list.getCredit();
                                total_total_debit_value += list.getDebit();
                                // Unlike the detail reports, the footer balance is the sum of
                                // every row's balance: rows of 100 and -40 give 60.
                                total_total_balance_value += list.getBalance();
                            }

                            // Setting credit and debit at the position
                            holder.total_trans_count.setText(new DecimalFormat("#.##").format(total_trans_count_value));
                            // Credit and debit totals print with the same two-decimal pattern as
                            // the rows.
                            holder.total_total_credit.setText(new DecimalFormat("#.##").format(total_total_credit_value));
                            holder.total_total_debit.setText(new DecimalFormat("#.##").format(total_total_debit_value));

                            // Balance
                            if (total_total_balance_value >= 0) {

                                // The summed balance uses the same sign rule as a row balance.
                                holder.total_total_balance.setText(new DecimalFormat("#.##").format(total_total_balance_value));
                            } else {

                                // A summed balance of -60 prints as " [ 60 ] ".
                                holder.total_total_balance.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_total_balance_value)) + " ] ");
                            }
                        }
                        // These four resets run after every bind of the last row, whether or not
                        // the flag allowed the sums to grow.
                        total_trans_count_value = 0.0;
                        total_total_credit_value = 0.0;
                        total_total_debit_value = 0.0;
                        total_total_balance_value = 0.0;

                    } else {
                        // Non-final rows hide the shared period footer.
                        holder.total_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.total_account_trans_data);
                }
                // Each period case ends here so the next case's different date handling is not
                // reached.
                break;

                // Total Account trans
                case "weekly_total_account_trans": {
                    //Series
                    holder.total_account_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                    // Date
                    holder.date_text.setText(context.getResources().getString(R.string.from) + "  " + total_account_trans_data.get(position).getStart_of_week().substring(0, 10).trim() + " " + context.getResources().getString(R.string.to) + "   " + total_account_trans_data.get(position).getEnd_of_week().substring(0, 10).trim());


                    // Trans Count
                    holder.trans_count_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDealing_count()));

                    // Credit
                    holder.total_credit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getCredit()));

                    // Debit
                    holder.total_debit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDebit()));

                    // Balance
                    if (total_account_trans_data.get(position).getBalance() >= 0) {

                        // The weekly case differs from the daily one only in its date cell, which
                        // joins the from and to resources with the first ten characters of the
                        // week's start and end; the balance rule is the same.
                        holder.balance_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getBalance()));
                    } else {

                        // Negative weekly balances print bracketed without a minus sign.
                        holder.balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_account_trans_data.get(position).getBalance())) + " ] ");
                    }

                    //
                    // Check if it the last position here
                    if (position == total_account_trans_data.size() - 1) {

                        // The weekly footer is filled only while data_loaded is true.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.total_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (TotalAccountTransModel list : total_account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                total_trans_count_value += list.getDealing_count();
                                // Credit, debit and balance sums come from the same single pass as
                                // the count.
                                total_total_credit_value += list.getCredit();
                                total_total_debit_value += list.getDebit();
                                // Summed balances of 200 and -50 across two weeks give 150.
                                total_total_balance_value += list.getBalance();
                            }

                            // Setting credit and debit at the position
                            holder.total_trans_count.setText(new DecimalFormat("#.##").format(total_trans_count_value));
                            // The summed credit prints with at most two decimals.
                            holder.total_total_credit.setText(new DecimalFormat("#.##").format(total_total_credit_value));
                            holder.total_total_debit.setText(new DecimalFormat("#.##").format(total_total_debit_value));

                            // Balance
                            if (total_total_balance_value >= 0) {

                                // Non-negative summed balance printed unchanged.
                                holder.total_total_balance.setText(new DecimalFormat("#.##").format(total_total_balance_value));
                            } else {

                                // A negative summed balance is shown as its absolute value in
                                // brackets.
                                holder.total_total_balance.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_total_balance_value)) + " ] ");
                            }
                        }
                        // Resetting the shared fields here also keeps the sums zeroed for
                        // whichever period case binds next.
                        total_trans_count_value = 0.0;
                        total_total_credit_value = 0.0;
                        total_total_debit_value = 0.0;
                        total_total_balance_value = 0.0;

                    } else {
                        // Only the last weekly row keeps the footer visible.
                        holder.total_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.total_account_trans_data);
                }
                break;

                // Total Account trans
                case "monthly_total_account_trans": {
                    //Series
                    holder.total_account_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                    // Date
                    holder.date_text.setText(context.getResources().getString(R.string.from) + "  " + total_account_trans_data.get(position).getStart_of_month().substring(0, 10).trim() + " " + context.getResources().getString(R.string.to) + "   " + total_account_trans_data.get(position).getEnd_of_month().substring(0, 10).trim());


                    // Trans Count
                    holder.trans_count_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDealing_count()));

                    // Credit
                    holder.total_credit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getCredit()));

                    // Debit
                    holder.total_debit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDebit()));

                    // Balance
                    if (total_account_trans_data.get(position).getBalance() >= 0) {

                        // The monthly case differs from the daily one only in its date cell, built
                        // from the month's start and end trimmed to ten characters between the
                        // from and to resources.
                        holder.balance_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getBalance()));
                    } else {

                        // Negative monthly balances print bracketed without a minus sign.
                        holder.balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_account_trans_data.get(position).getBalance())) + " ] ");
                    }

                    //
                    // Check if it the last position here
                    if (position == total_account_trans_data.size() - 1) {

                        // The monthly footer is filled only while data_loaded is true.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.total_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (TotalAccountTransModel list : total_account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                total_trans_count_value += list.getDealing_count();
                                // The same pass adds counts, credits, debits and balances into the
                                // shared fields.
                                total_total_credit_value += list.getCredit();
                                total_total_debit_value += list.getDebit();
                                total_total_balance_value += list.getBalance();
                            }

                            // Setting credit and debit at the position
                            holder.total_trans_count.setText(new DecimalFormat("#.##").format(total_trans_count_value));
                            // The summed monthly credit prints with at most two decimals.
                            holder.total_total_credit.setText(new DecimalFormat("#.##").format(total_total_credit_value));
                            holder.total_total_debit.setText(new DecimalFormat("#.##").format(total_total_debit_value));

                            // Balance
                            if (total_total_balance_value >= 0) {

                                // Non-negative summed balance printed unchanged.
                                holder.total_total_balance.setText(new DecimalFormat("#.##").format(total_total_balance_value));
                            } else {

                                // A negative summed balance appears as its absolute value in
                                // brackets.
                                holder.total_total_balance.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_total_balance_value)) + " ] ");
                            }
                        }
                        // Cleared after each last-row bind so the next pass starts at zero.
                        total_trans_count_value = 0.0;
                        total_total_credit_value = 0.0;
                        total_total_debit_value = 0.0;
                        total_total_balance_value = 0.0;

                    } else {
                        // Every non-final monthly row hides the footer.
                        holder.total_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.total_account_trans_data);
                }
                break;

                // Total Account trans
                case "yearly_total_account_trans": {
                    //Series
                    holder.total_account_trans_series.setText(new DecimalFormat("#.##").format(position + 1));

                    // Date
                    holder.date_text.setText(total_account_trans_data.get(position).getDealing_dt());


                    // Trans Count
                    holder.trans_count_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDealing_count()));

                    // Credit
                    holder.total_credit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getCredit()));

                    // Debit
                    holder.total_debit_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getDebit()));

                    // Balance
                    if (total_account_trans_data.get(position).getBalance() >= 0) {

                        // The yearly case shows dealing_dt with no trimming, unlike the daily
                        // case; the balance rule is unchanged.
                        holder.balance_text.setText(new DecimalFormat("#.##").format(total_account_trans_data.get(position).getBalance()));
                    } else {

                        // Negative yearly balances print bracketed without a minus sign.
                        holder.balance_text.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_account_trans_data.get(position).getBalance())) + " ] ");
                    }

                    //
                    // Check if it the last position here
                    if (position == total_account_trans_data.size() - 1) {

                        // The yearly footer is filled only while data_loaded is true.
                        if (AccountsReportActualReport.data_loaded) {

                            holder.total_account_trans_bottom.setVisibility(View.VISIBLE);

                            //
                            // Count the credit and debit
                            for (TotalAccountTransModel list : total_account_trans_data) {
                                //
                                // Counting the totals for credit and debit
                                total_trans_count_value += list.getDealing_count();
                                // Sums cover every yearly row, so credits of 1000 and 2500 give
                                // 3500.
                                total_total_credit_value += list.getCredit();
                                total_total_debit_value += list.getDebit();
                                total_total_balance_value += list.getBalance();
                            }

                            // Setting credit and debit at the position
                            holder.total_trans_count.setText(new DecimalFormat("#.##").format(total_trans_count_value));
                            // The summed yearly credit prints with at most two decimals.
                            holder.total_total_credit.setText(new DecimalFormat("#.##").format(total_total_credit_value));
                            holder.total_total_debit.setText(new DecimalFormat("#.##").format(total_total_debit_value));

                            // Balance
                            if (total_total_balance_value >= 0) {

                                // Non-negative summed balance printed unchanged.
                                holder.total_total_balance.setText(new DecimalFormat("#.##").format(total_total_balance_value));
                            } else {

                                // A negative summed balance appears as its absolute value in
                                // brackets.
                                holder.total_total_balance.setText(" [ " + new DecimalFormat("#.##").format(Math.abs(total_total_balance_value)) + " ] ");
                            }
                        }
                        // Cleared after each last-row bind, flag or not, so totals never
                        // accumulate across binds.
                        total_trans_count_value = 0.0;
                        total_total_credit_value = 0.0;
                        total_total_debit_value = 0.0;
                        total_total_balance_value = 0.0;

                    } else {
                        // Every non-final yearly row hides the footer.
                        holder.total_account_trans_bottom.setVisibility(View.GONE);
                    }

                    // Set the alternative background colour
                    new RecordBackground().setRecordBackground(position, holder.total_account_trans_data);
                }
                // A report name with no case here binds nothing, leaving the holder's views as
                // inflated or recycled.
                break;
            }
        }
    }

    /**
     * Picks the list to count by report name, mirroring the constructors; an empty list gives 0,
     * so onBindViewHolder is never called and the last-row checks there, which compare against
     * size() - 1, never meet -1.
     */
    @Override
    public int getItemCount() {

        // A null report_name throws NullPointerException here, and an unmatched name falls through
        // to return whatever array_size held before, 0 on a fresh adapter.
        switch (report_name) {

            case "explaining_enrollment_account_trans":
            case "explaining_currency_account_trans":
            case "detailed_account_trans":
            case "general_account_trans":
                // The four detail reports count account_trans_data, which is null if the adapter
                // was built with the other constructor.
                array_size = account_trans_data.size();
                break;
            case "yearly_total_account_trans":
            case "weekly_total_account_trans":
            case "monthly_total_account_trans":
            case "daily_total_account_trans":
                // The four period reports count total_account_trans_data, the list filled by the
                // constructor that takes Context before the report name.
                array_size = total_account_trans_data.size();
                break;
        }

        // The count is recomputed on every call, so the field only carries the last result between
        // calls.
        return array_size;
    }
}
