/*
 * Shows a dialog where the user picks a branch, a date range and a report variant, then fetches
 * either sales transactions or net sales and opens the report screen with the results. The mode
 * comes from the constructor string and is kept in the sales_trans or net_sales flag. After that,
 * report_name is reused for the chosen variant. Loading runs as a chain of callbacks: getAlldate
 * leads to passDate, which calls getBranchName, which leads to PassBranchData and enables the
 * inputs. The show button calls getSaleTrans or getNetSale, and passSaleTrans or passNetSales then
 * starts the report activity. The back_pressed flag makes every late callback do nothing once the
 * dialog has closed.
 */
package com.dorrora.dorrora_one.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superdexefonereportscreen.SuperDorroraOneReportScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class SalesReportDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * The four variant buttons of each mode exist only in that mode's layout, so the buttons of
     * the other mode stay null.
     */
    Button show,close,general_sales_trans, detailed_sales_trans,explaining_enrollment_sales_trans,explaining_currency_sales_trans,weekly,monthly,daily,yearly;
    TextView from_date,to_date,title;
    Calendar calendar;
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog datepickerdialog;
    SimpleDateFormat sdf;
    String myFormat;
    /**
     * Date holds the pair returned by setPeriod, from first and to second. min_dt and max_dt hold
     * the server's date bounds, which period position 0 restores. state holds the status string of
     * the latest service callback.
     */
    String Date[],period,from,to,state,min_dt,max_dt;
    SharedPreference shared_preference;
    HashMap<String, Object> user;
    String ip,db;
    PassDataInterface passDataInterface;
    CallingOrangeService calling_orange_service;
    ArrayList<DateModel> all_date;
    ArrayList<BranchDataModel> branch_data;
    ArrayAdapter<String> period_adapter;
    ArrayAdapter<BranchDataModel> branch_adapter;
    CustomSearchableSpinner branch_spinner,period_spinner;
    /**
     * flag tells onDateSet which field to fill: 0 for the from date, any other value for the to
     * date. branch_id is the id of the branch currently selected in branch_spinner.
     */
    int flag,branch_id;
    LayoutInflater inflator;
    View view;
    String branch_name;
    ProgressBar progressBar;
    SpannableString toast_msg,bar_text,bar_button;
    Typeface typeface;
    Activity activity;
    /**
     * back_pressed becomes true in onBackPressed and is never cleared. Every callback and snackbar
     * checks it, so no work is done on a dismissed dialog. Exactly one of sales_trans and
     * net_sales is set in onCreate, for a recognised report_name.
     */
    boolean sales_trans,back_pressed,net_sales;
    ArrayList<SaleTransModel> sale_trans_data;
    ArrayList<NetSaleModel> netSales;
    Snackbar bar;
    /**
     * The intent is built once and reused for every report launch. Each launch overwrites the
     * extras under the same keys, so a later request replaces the values of an earlier one.
     */
    Intent intent;
    String report_name;
    /**
     * report_name must be "sales_trans" or "net_sales". With any other value, onCreate sets no
     * layout and no mode flag.
     */
    public SalesReportDialog(Activity activity,String report_name) {
        super(activity);
        this.activity=activity;
        intent=new Intent(activity, SuperDorroraOneReportScreen.class);
        this.report_name=report_name;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which runs later inside
        // setSalesTrans or setNetSales.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/dorrora.ttf");
        shared_preference=new SharedPreference(activity);
        user=shared_preference.getUserData();
        ip=(String)user.get("ip");
        db=(String)user.get("db");
        // Service callbacks reach this dialog through the PassDataInterface methods overridden
        // below: passDate, PassBranchData, passSaleTrans and passNetSales.
        passDataInterface=this;
        calling_orange_service=new CallingOrangeService(SalesReportDialog.this);
        // Keeps the soft keyboard hidden when the dialog opens, since every input here is a
        // spinner, a button or a date picker.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // One picker serves both date fields. It opens on today's date, and onDateSet uses flag to
        // choose which field receives the pick.
        datepickerdialog= new DatePickerDialog(activity,this  ,myCalendar .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
        myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits of the yyyy-MM-dd text in ASCII, whatever the device locale.
        // The server requests send this text as is.
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Both the layout and the mode flag are chosen here. Every later method branches on
        // sales_trans or net_sales, not on report_name, because report_name is overwritten with
        // the default variant below.
        switch (report_name){
            case "sales_trans":
                sales_trans=true;
                setSalesTrans();
                break;
            case "net_sales":
                net_sales=true;
                setNetSales();
                break;
        }
    }

    /**
     * Builds the net sales layout and starts the first step of the loading chain. The branch and
     * period spinners stay disabled until setBranchDataResponse enables them after branches
     * arrive.
     */
    private void setNetSales() {
        inflator=getLayoutInflater();
        view=inflator.inflate(R.layout.net_sales_dia, null, false);
        setContentView(view);
        title=(TextView)view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        show=(Button)view.findViewById(R.id.show);
        close=(Button)view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        progressBar=(ProgressBar)view.findViewById(R.id.progress_bar);
        branch_spinner=(CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);
        period_spinner=(CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);
        branch_spinner.setTitle(activity.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        period_spinner.setTitle(activity.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        daily=(Button)view.findViewById(R.id.daily);
        weekly=(Button)view.findViewById(R.id.weekly);
        monthly=(Button)view.findViewById(R.id.monthly);
        yearly=(Button)view.findViewById(R.id.yearly);
        daily.setOnClickListener(this);
        weekly.setOnClickListener(this);
        monthly.setOnClickListener(this);
        yearly.setOnClickListener(this);
        // setColor receives the highlighted button first and the other three after it. Daily is
        // therefore the preselected variant, matching report_name below.
        new CollapseCode().setColor(daily,weekly,monthly,yearly);
        report_name="daily";
        period_adapter=new CollapseCode().InitializePeriodAdapterforDialog(activity);
        period_spinner.setAdapter(period_adapter);
        // Preselects position 11 of the period list. This is a nonzero position, so onItemSelected
        // fills the fields from setPeriod rather than from the server bounds.
        period_spinner.setSelection(11);
        period_spinner.setOnItemSelectedListener(this);
        from_date=(TextView)view.findViewById(R.id.from_date);
        to_date=(TextView)view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        // When online, the progress bar shows while getAlldate runs, and passDate continues the
        // chain. When offline, only the title is enabled, so the user can retry by tapping it or
        // through the snackbar.
        if (new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip,db);
        }else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }

    /**
     * Does the same as setNetSales with the sales transaction layout. Its four variant buttons
     * replace daily, weekly, monthly and yearly, and general_sale_trans is the default variant.
     */
    private void setSalesTrans() {
        inflator=getLayoutInflater();
        view=inflator.inflate(R.layout.sales_trans_dia, null, false);
        setContentView(view);
        title=(TextView)view.findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
        title.setSelected(true);
        title.setOnClickListener(this);
        show=(Button)view.findViewById(R.id.show);
        close=(Button)view.findViewById(R.id.close);
        show.setOnClickListener(this);
        close.setOnClickListener(this);
        progressBar=(ProgressBar)view.findViewById(R.id.progress_bar);
        branch_spinner=(CustomSearchableSpinner) view.findViewById(R.id.branch_spinner);
        branch_spinner.setOnItemSelectedListener(this);
        branch_spinner.setEnabled(false);
        period_spinner=(CustomSearchableSpinner) view.findViewById(R.id.period_spinner);
        period_spinner.setEnabled(false);
        branch_spinner.setTitle(activity.getResources().getString(R.string.choose_branch_name));
        branch_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        period_spinner.setTitle(activity.getResources().getString(R.string.choose_period));
        period_spinner.setPositiveButton(activity.getResources().getString(R.string.close));
        general_sales_trans=(Button)view.findViewById(R.id.general_sales_trans);
        detailed_sales_trans=(Button)view.findViewById(R.id.detailed_sales_trans);
        explaining_enrollment_sales_trans=(Button)view.findViewById(R.id.explaining_enrollment_sales_trans);
        explaining_currency_sales_trans=(Button)view.findViewById(R.id.explaining_currency_sales_trans);
        general_sales_trans.setOnClickListener(this);
        detailed_sales_trans.setOnClickListener(this);
        explaining_enrollment_sales_trans.setOnClickListener(this);
        explaining_currency_sales_trans.setOnClickListener(this);
        new CollapseCode().setColor(general_sales_trans,detailed_sales_trans,explaining_enrollment_sales_trans,explaining_currency_sales_trans);
        report_name="general_sale_trans";
        period_adapter=new CollapseCode().InitializePeriodAdapterforDialog(activity);
        period_spinner.setAdapter(period_adapter);
        period_spinner.setSelection(11);
        period_spinner.setOnItemSelectedListener(this);
        from_date=(TextView)view.findViewById(R.id.from_date);
        to_date=(TextView)view.findViewById(R.id.to_date);
        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        if (new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            calling_orange_service.getAlldate(ip,db);
        }else {
            showRetrySnackBar("no_network");
            title.setEnabled(true);
        }
    }
    /**
     * Shows an indefinite snackbar whose action re-runs the whole loading chain through
     * Refresh_Retry. It handles "failed", "unsuccess" and "no_network". The snackbar is made first
     * and its text is set after the state picks the message.
     */
    private void showRetrySnackBar(String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("failed") || state.equals("unsuccess")) {
                bar_text = new SpannableString(activity.getString(R.string.failed));
                bar_button = new SpannableString(activity.getString(R.string.retry));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(activity.getString(R.string.no_netwrok));
                bar_button = new SpannableString(activity.getString(R.string.retry));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            }
            // The custom typeface spans the whole text. SPAN_EXCLUSIVE_INCLUSIVE also stretches it
            // over any text added at the end.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                    // The bar is dismissed before the retry so the new attempt starts without the
                    // old message. Refresh_Retry may show a fresh bar if it fails again.
                    Refresh_Retry();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }
    /**
     * Resets the dialog to its loading state and starts again from getAlldate. The branch adapter
     * is cleared and the inputs are disabled, so no request can use stale branch data before
     * PassBranchData refills it. The title is disabled too, which stops repeated taps from
     * starting parallel reloads.
     */
    private void Refresh_Retry() {
        if (sales_trans || net_sales) {
            dismissBar();
            progressBar.setVisibility(View.VISIBLE);
            branch_spinner.setAdapter(null);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            to_date.setEnabled(false);
            from_date.setEnabled(false);
            title.setEnabled(false);
            new CollapseCode().ButtonState(show, "disable");
            if (new CollapseCode().isNetworkAvailable(activity)) {
                calling_orange_service.getAlldate(ip, db);
            } else {
                showRetrySnackBar("no_network");
                title.setEnabled(true);
            }
        }
    }
    @Override
    public void onClick(View view) {
        // The title doubles as a refresh control. The date fields open the shared picker, and the
        // variant buttons only change report_name and the highlight; nothing is sent until show is
        // pressed.
        switch (view.getId()){
            case R.id.show:
                dismissBar();
                // show picks its request by mode flag, because by now report_name holds the chosen
                // variant, not the mode.
                if (sales_trans){
                    getSaleTrans();
                }else if (net_sales){
                  getNetSale();
                }
                break;
            case R.id.close:
                dismissBar();
                backPressed();
                break;
            case R.id.title:
                dismissBar();
                Refresh_Retry();
                break;
            case R.id.from_date:
                dismissBar();
                    dismissBar();
                    // flag is set before the picker opens, so onDateSet writes the picked date
                    // into the from field.
                    flag=0;
                    datepickerdialog.show();
                break;
            case R.id.to_date:
                dismissBar();
                    dismissBar();
                    // flag set to 1 routes the picked date into the to field.
                    flag=1;
                    datepickerdialog.show();
                break;
            case R.id.general_sales_trans:
                dismissBar();
                // These keys become the report_name sent to getSaleTrans and passed to the report
                // screen. Each button puts itself first in setColor so that it becomes the
                // highlighted one.
                report_name="general_sale_trans";
                new CollapseCode().setColor(general_sales_trans,detailed_sales_trans,explaining_enrollment_sales_trans,explaining_currency_sales_trans);
                break;
            case R.id.detailed_sales_trans:
                dismissBar();
                report_name="detailed_sale_trans";
                new CollapseCode().setColor(detailed_sales_trans,general_sales_trans,explaining_enrollment_sales_trans,explaining_currency_sales_trans);
                break;
            case R.id.explaining_enrollment_sales_trans:
                dismissBar();
                report_name="explaining_enrollment_sale_trans";
                new CollapseCode().setColor(explaining_enrollment_sales_trans,detailed_sales_trans,general_sales_trans,explaining_currency_sales_trans);
                break;
            case R.id.explaining_currency_sales_trans:
                dismissBar();
                report_name="explaining_currency_sale_trans";
                new CollapseCode().setColor(explaining_currency_sales_trans,explaining_enrollment_sales_trans,detailed_sales_trans,general_sales_trans);
                break;
            case R.id.daily:
                dismissBar();
                // For net sales, report_name carries the grouping chosen here: daily, weekly,
                // monthly or yearly.
                report_name="daily";
                new CollapseCode().setColor(daily,weekly,monthly,yearly);
                break;
            case R.id.weekly:
                dismissBar();
                report_name="weekly";
                new CollapseCode().setColor(weekly,daily,monthly,yearly);
                break;
            case R.id.monthly:
                dismissBar();
                report_name="monthly";
                new CollapseCode().setColor(monthly,daily,weekly,yearly);
                break;
            case R.id.yearly:
                dismissBar();
                report_name="yearly";
                new CollapseCode().setColor(yearly,daily,weekly,monthly);
                break;
        }
    }

    /**
     * Sends the net sales request with the selected branch_id, the text of the two date fields and
     * the current variant. All inputs stay disabled until passNetSales re-enables them, so the
     * values sent cannot change while the request runs. When offline, an OK snackbar is shown and
     * the inputs are left as they were.
     */
    private void getNetSale() {
        if ( new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            daily.setEnabled(false);
            weekly.setEnabled(false);
            monthly.setEnabled(false);
            yearly.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            // The dates are read from the TextViews rather than the from and to fields. Both
            // always hold the same text, since every writer updates both.
            calling_orange_service.getNetSale(ip,db,branch_id, from_date.getText().toString(),to_date.getText().toString(),report_name,1);
        }else {
            showOkSnackBar("no_network");
        }
    }

    /**
     * Does the same as getNetSale for sales transactions. It disables the four variant buttons
     * instead of the period buttons.
     */
    private void getSaleTrans() {
        if ( new CollapseCode().isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            title.setEnabled(false);
            branch_spinner.setEnabled(false);
            period_spinner.setEnabled(false);
            from_date.setEnabled(false);
            to_date.setEnabled(false);
            general_sales_trans.setEnabled(false);
            detailed_sales_trans.setEnabled(false);
            explaining_enrollment_sales_trans.setEnabled(false);
            explaining_currency_sales_trans.setEnabled(false);
            new CollapseCode().ButtonState(show,"disable");
            calling_orange_service.getSaleTrans(ip,db,branch_id, from_date.getText().toString(),to_date.getText().toString(),report_name,1);
        }else {
            showOkSnackBar("no_network");
        }
    }
    /**
     * Shows an indefinite snackbar whose action only dismisses it, for results the user cannot
     * retry from here. Most states get the Source action colour and the snack background.
     * "no_network" and "failed" use the same colours as the retry bar, and "no_data" uses the
     * bar_color background.
     */
    private void showOkSnackBar(String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            bar = Snackbar.make(view, bar_text, Snackbar.LENGTH_INDEFINITE);
            if (state.equals("no_branch")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_cust")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_cust));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_supp")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_supp));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_category")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_category));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_network")) {
                bar_text = new SpannableString(activity.getString(R.string.no_netwrok));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            } else if (state.equals("no_store")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_stores_in_this_branch));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_employee")) {
                bar_text = new SpannableString(activity.getResources().getString(R.string.no_employee));
                bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack));
            } else if (state.equals("no_data")) {
                bar_text = new SpannableString(activity.getString(R.string.no_data));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.Source));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.bar_color));
            }else if (state.equals("failed")) {
                bar_text = new SpannableString(activity.getString(R.string.failed));
                bar_button = new SpannableString(activity.getString(R.string.ok));
                bar.setActionTextColor(activity.getResources().getColor(R.color.snack_text_color));
                bar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.snack_back));
            }
            // Some branches have already applied this span to bar_text. Here it is applied again
            // to whichever message was chosen, so every state ends up in the custom typeface.
            bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            bar.setAction(bar_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bar.dismiss();
                }
            });
            bar.setText(bar_text);
            bar.show();
        }
    }


    /**
     * The null check covers clicks before any snackbar exists. isShown avoids dismissing a bar
     * that has already gone.
     */
    private void dismissBar() {
        if (bar != null && bar.isShown())
            bar.dismiss();
    }
    private void backPressed() {
        onBackPressed();
    }
    /**
     * Cancels the branch, date and sale transaction calls stored in static fields of
     * CallingOrangeService. It then sets back_pressed before closing, so any response that still
     * arrives is ignored by the guards in the callbacks.
     */
    @Override
    public void onBackPressed() {
        if (CallingOrangeService.call_branch != null){
            CallingOrangeService.call_branch.cancel();
        }
        if (CallingOrangeService.date_returnCall != null){
            CallingOrangeService.date_returnCall.cancel();
        }
        if (CallingOrangeService.sale_trans_returnCall != null){
            CallingOrangeService.sale_trans_returnCall.cancel();
        }
        back_pressed=true;
        super.onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Both spinners share this listener and are told apart by view id.
        switch (((Spinner)adapterView).getId()){
            case R.id.branch_spinner:
                dismissBar();
                // The position indexes branch_data directly. This relies on the adapter built in
                // setBranchDataResponse listing the branches in the same order as branch_data.
                branch_id=branch_data.get(pos).getId();
                branch_name=branch_data.get(pos).getName();
                break;
            case R.id.period_spinner:
                // Position 0 restores the full server range in min_dt and max_dt. Any other
                // position asks CollapseCode.setPeriod for a pair, where element 0 becomes from
                // and element 1 becomes to.
                if (pos!=0) {
                    period = adapterView.getItemAtPosition(pos).toString();
                    String date[] = new CollapseCode().setPeriod(period, activity);
                    Date = date;
                    from = Date[0];
                    to = Date[1];
                    from_date.setText(from);
                    to_date.setText(to);
                }else {
                    from_date.setText(min_dt);
                    to_date.setText(max_dt);
                    from=min_dt;
                    to=max_dt;
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month the DatePicker reports counts from zero, the same as Calendar.MONTH, so it is
        // stored without adjustment.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        // The picked date is written into one field and copied back into the matching string
        // field, so from and to always equal what the user sees.
        if (flag==0) {
            from_date.setText(sdf.format(myCalendar.getTime()));
            from=from_date.getText().toString();
        }
        else {
            to_date.setText(sdf.format(myCalendar.getTime()));
            to=to_date.getText().toString();
        }
    }

    /**
     * First callback of the loading chain. instalment_date is not used in this dialog.
     */
    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String state) {
        if (!back_pressed) {
            all_date=date_data;
            this.state=state;
            setDateDataResponse();
        }
    }

    /**
     * On success, reads the date bounds from the first element, then asks for branches. The
     * progress bar stays visible until PassBranchData hides it. Any other state hides the bar,
     * shows a retry snackbar with that state and enables only the title.
     */
    private void setDateDataResponse() {
        if (!back_pressed) {
            if (state.equals("success")) {
                // Assumes date_data holds at least one element on success. Each bound is used only
                // when both bounds are present.
                if (all_date.get(0).getMax_dt() != null && all_date.get(0).getMin_dt() != null) {
                    // Keeps the first ten characters, the same length as the yyyy-MM-dd text
                    // written by sdf. Each string must be at least ten characters long, since
                    // substring throws otherwise.
                    min_dt = (all_date.get(0).getMin_dt().substring(0, 10).trim());
                    max_dt = (all_date.get(0).getMax_dt().substring(0, 10).trim());
                }else {
                    // no data range from the server, use a wide default range
                    min_dt="2008-01-01";
                    max_dt="2028-12-31";
                }
                if (new CollapseCode().isNetworkAvailable(activity)) {
                    calling_orange_service.getBranchName(ip, db);
                } else {
                    showRetrySnackBar("no_network");
                }
            } else {
                progressBar.setVisibility(View.GONE);
                showRetrySnackBar(state);
                title.setEnabled(true);
            }
        }
    }

    /**
     * Hides the progress bar for every outcome, because this callback ends the loading chain.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
        if (!back_pressed) {
            progressBar.setVisibility(View.GONE);
            this.state = state;
            branch_data = array;
            setBranchDataResponse();
        }
    }

    private void setBranchDataResponse() {
        if (!back_pressed) {
            // The adapter is applied to the spinner by CollapseCode whatever the state. Only after
            // that does the state decide between retry, empty or ready.
            branch_adapter = new CollapseCode().setbranchDataResponceforDialog(branch_spinner, state, activity, branch_data);
            if (state.equals("unsuccess") || state.equals("failed")) {
                showRetrySnackBar(state);
                title.setEnabled(true);
            } else {
                // With no branches, a toast is shown and the inputs stay disabled, so no report
                // can be requested.
                if (branch_data.size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    toast_msg = new SpannableString(activity.getString(R.string.no_branches));
                    toast_msg.setSpan(new CustomTypefaceSpan("", typeface), 0, toast_msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(activity, toast_msg, Toast.LENGTH_SHORT).show();
                } else {
                    // The mode check keeps the inputs disabled for a dialog opened with an
                    // unrecognised report name.
                    if (sales_trans || net_sales) {
                        title.setEnabled(true);
                        branch_spinner.setEnabled(true);
                        period_spinner.setEnabled(true);
                        from_date.setEnabled(true);
                        to_date.setEnabled(true);
                        new CollapseCode().ButtonState(show,"enable");
                    }
                }
            }
        }
    }

    /**
     * Stores the result and its status for setSaleTransResponse. The progress bar hides whatever
     * the outcome.
     */
    @Override
    public void passSaleTrans(ArrayList<SaleTransModel> sale_trans_data, String state) {
        if (!back_pressed) {
            this.sale_trans_data = sale_trans_data;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setSaleTransResponse();
        }
    }

    /**
     * Does the same as passSaleTrans for net sales data, handing off to setNetSaleResponse.
     */
    @Override
    public void passNetSales(ArrayList<NetSaleModel> netSales, String state) {
        if (!back_pressed) {
            this.netSales = netSales;
            this.state = state;
            progressBar.setVisibility(View.GONE);
            setNetSaleResponse();
        }
    }

    /**
     * Re-enables every input that getNetSale disabled, first and whatever the outcome, so the user
     * can change the filters and send again. Then it shows a failure bar, a no_data bar for an
     * empty list, or opens the report screen.
     */
    private void setNetSaleResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            daily.setEnabled(true);
            weekly.setEnabled(true);
            monthly.setEnabled(true);
            yearly.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (state.equals("unsuccess")||state.equals("failed")) {
                showOkSnackBar("failed");
            }else {
                if (netSales.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    // The report screen receives the connection values, the displayed date range,
                    // the branch, the variant and the rows under "netSalesData". The net sales and
                    // transaction paths differ only in that last key.
                    intent.putExtra("ip", ip);
                    intent.putExtra("db", db);
                    intent.putExtra("from", from_date.getText().toString());
                    intent.putExtra("to", to_date.getText().toString());
                    intent.putExtra("branch_name", branch_name);
                    intent.putExtra("branch_id", branch_id);
                    intent.putExtra("report_name",report_name);
                    intent.putParcelableArrayListExtra("netSalesData", netSales);
                    // The report activity starts on top of the hosting activity, and this dialog
                    // stays open behind it with its inputs enabled.
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Mirrors setNetSaleResponse for sales transactions. It re-enables the four variant buttons
     * and passes the rows under "sale_trans_data".
     */
    private void setSaleTransResponse() {
        if (!back_pressed) {
            title.setEnabled(true);
            branch_spinner.setEnabled(true);
            period_spinner.setEnabled(true);
            from_date.setEnabled(true);
            to_date.setEnabled(true);
            general_sales_trans.setEnabled(true);
            detailed_sales_trans.setEnabled(true);
            explaining_enrollment_sales_trans.setEnabled(true);
            explaining_currency_sales_trans.setEnabled(true);
            new CollapseCode().ButtonState(show,"enable");
            if (state.equals("unsuccess")||state.equals("failed")) {
                showOkSnackBar("failed");
            }else {
                // An empty list with a success status counts as no data, not as a failure, so the
                // user gets an OK bar rather than a retry.
                if (sale_trans_data.size() == 0) {
                    showOkSnackBar("no_data");
                } else {
                    intent.putExtra("ip", ip);
                    intent.putExtra("db", db);
                    intent.putExtra("from", from_date.getText().toString());
                    intent.putExtra("to", to_date.getText().toString());
                    intent.putExtra("branch_name", branch_name);
                    intent.putExtra("branch_id", branch_id);
                    intent.putExtra("report_name",report_name);
                    intent.putParcelableArrayListExtra("sale_trans_data", sale_trans_data);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
