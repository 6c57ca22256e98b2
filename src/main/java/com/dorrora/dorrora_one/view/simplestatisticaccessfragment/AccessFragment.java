/*
 * Shows an action menu for one category, customer or supplier, chosen by the "layout_name"
 * argument, and sends each tap to a detail screen or a nested fragment. onCreateView copies the
 * arguments into fields, then setAccessLayout styles the shared layout for the chosen mode and
 * sets one of three review flags. onClick reads those flags to pick a target. Transaction and
 * payment taps start SuperDetailedTabbedScreen with a report name and the stored ids, while
 * statistics and account info taps replace statistics_report_container with a new fragment pushed
 * on the back stack.
 */
package com.dorrora.dorrora_one.view.simplestatisticaccessfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.tabbed.SuperDetailedTabbedScreen;
import com.dorrora.dorrora_one.view.accountinfo.AccountInfo;

public class AccessFragment extends BaseFragment implements View.OnClickListener {
    //====================================Declaration================================
    View view;

    //Views
    ImageView common_img;
    TextView common_name_text,transaction,paymnet_trans,statistics,account_info;
    CardView transaction_card,payment_card,statistics_card,account_info_card;
    SwipeRefreshLayout swipeRefreshLayout;
    //Fragment
    FragmentTransaction fragmentTransaction ;
    FragmentManager fragmentManager;
    Bundle bundle;
    StatisticsViewFragment statistics_view_fragment;
    AccountInfo account_info_instance;

    //String Category View or Analysis
    String report_name,category_code,cust_supp_code,db,ip, category_name,
            supp_name;
    /**
     * Ids read from the arguments; each defaults to 0 when its key is absent, and that 0 is
     * forwarded as is to the next screen.
     */
    int category_id,customer_id,branch_id,supp_id;
    double category_balance,cust_supp_balance;

    //String Customer
    String customer_name;

    //boolean
    boolean category_review,cust_review,supp_review;

    //Intent
    Intent i;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundle =this.getArguments();
        if(this.bundle != null){
            // layout_name is required: setAccessLayout and the statistics helper both switch on
            // it, and a switch on a null String throws.
            report_name = bundle.getString("layout_name");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            category_name = bundle.getString("category_name");
            category_id = bundle.getInt("category_id",0);
            customer_name = bundle.getString("customer_name");
            supp_name = bundle.getString("supp_name");
            customer_id = bundle.getInt("customer_id",0);
            branch_id = bundle.getInt("branch_id",0);
            supp_id = bundle.getInt("supp_id",0);
            category_code = bundle.getString("category_code");
            category_balance = bundle.getDouble("category_balance");
            cust_supp_code = bundle.getString("cust_supp_code");
            cust_supp_balance = bundle.getDouble("cust_supp_balance");

        }
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; setAccessLayout looks views up in this view, so it must run after.
        view = inflater.inflate(R.layout.access_layout,container,false);
        setAccessLayout();
        return view;
    }

    private void setAccessLayout(){
        // Reaches into the host activity, which must contain swipe_refresh and toolbar views;
        // these are turned off and hidden while this fragment shows.
        swipeRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setEnabled(false);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        common_img = (ImageView)view.findViewById(R.id.common_img);
        common_name_text = (TextView)view.findViewById(R.id.common_name_text);
        transaction = (TextView)view.findViewById(R.id.transaction);
        paymnet_trans = (TextView)view.findViewById(R.id.paymnet_trans);
        statistics = (TextView)view.findViewById(R.id.statistics);
        account_info = (TextView)view.findViewById(R.id.account_info);

        transaction.setOnClickListener(this);
        paymnet_trans.setOnClickListener(this);
        statistics.setOnClickListener(this);
        account_info.setOnClickListener(this);
        // Only the payment card is looked up, because only category mode changes it; the other
        // CardView fields stay null.
        payment_card = (CardView)view.findViewById(R.id.paymnet_trans_card);
        // Each case sets its review flag, the title, the labels and the colours. A value outside
        // the three cases sets no flag, so later transaction and payment taps do nothing.
        switch (report_name){
            case "category_view":{
                category_review = true;
                common_name_text.setText(category_name);
                // In category mode the whole payment card is hidden, so its tap can only come from
                // the customer or supplier views.
                payment_card.setVisibility(View.GONE);
                account_info.setText(getResources().getString(R.string.category_info));
                statistics.setText(getResources().getString(R.string.total_category_trans));
                transaction.setText(getResources().getString(R.string.category_transaction_trans));
                account_info.setTextColor(getResources().getColor(R.color.border));
                transaction.setTextColor(getResources().getColor(R.color.border));
                statistics.setTextColor(getResources().getColor(R.color.border));
                break;
            }
            case "cust_view":{
                cust_review = true;
                common_name_text.setText(customer_name);
                common_img.setImageResource(R.drawable.clients_suppliers);
                common_img.setColorFilter(getResources().getColor(R.color.cust));
                account_info.setText(getResources().getString(R.string.cust_info));
                statistics.setText(getResources().getString(R.string.total_cust_trans));
                transaction.setText(getResources().getString(R.string.cust_transaction_trans));
                account_info.setTextColor(getResources().getColor(R.color.cust));
                transaction.setTextColor(getResources().getColor(R.color.cust));
                statistics.setTextColor(getResources().getColor(R.color.cust));
                paymnet_trans.setTextColor(getResources().getColor(R.color.cust));
                break;
            }
            case "supp_view":{
                supp_review = true;
                common_name_text.setText(supp_name);
                common_img.setImageResource(R.drawable.clients_suppliers);
                common_img.setColorFilter(getResources().getColor(R.color.supp));
                account_info.setText(getResources().getString(R.string.supp_info));
                statistics.setText(getResources().getString(R.string.total_supp_trans));
                transaction.setText(getResources().getString(R.string.supp_transaction_trans));
                account_info.setTextColor(getResources().getColor(R.color.supp));
                transaction.setTextColor(getResources().getColor(R.color.supp));
                statistics.setTextColor(getResources().getColor(R.color.supp));
                paymnet_trans.setTextColor(getResources().getColor(R.color.supp));
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Statistics and account info work in every mode; transaction and payment depend on the
        // review flag set in setAccessLayout.
        switch (v.getId()){
            case R.id.account_info:{
                inflateAccountInfo();
                break;
            }
            case R.id.statistics:{
                infalte_statistics_fragment(report_name);
                break;
            }
            case R.id.transaction:{
                // Flags are tested in category, customer, supplier order; setAccessLayout sets at
                // most one per view creation.
                if(category_review){
                    start_category_transaction();
                }
                else if (cust_review){
                    startCustomerInvoiceActivity();
                }
                else if (supp_review){
                    startSuppInvoiceActivity();
                }
                break;
            }
            case R.id.paymnet_trans:{
                if(cust_review){
                    inflate_customer_cash();
                }
                else if (supp_review){
                    infate_supp_cash();
                }
                break;
            }
        }
    }
    /**
     * Opens the supplier cash report on tab 1 with with_custom false; branch_id, supp_name and
     * supp_id identify the account.
     */
    private void infate_supp_cash(){
        String report_name;
        report_name = "detailed_supp_cash";
        i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
        i.putExtra("report_name", report_name);
        i.putExtra("ip", ip);
        i.putExtra("db", db);
        i.putExtra("branch_id", branch_id);
        i.putExtra("supp_name", supp_name);
        i.putExtra("supp_id", supp_id);
        i.putExtra("tab_num",1);
        i.putExtra("with_custom",false);
        startActivity(i);
    }//end of infate_supp_cash
    /**
     * Same target as the cash report, but with report detailed_supp_invoices and no tab_num extra,
     * so the receiving screen decides the tab itself.
     */
    private void startSuppInvoiceActivity(){
        String report_name;
        report_name = "detailed_supp_invoices";
        i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
        i.putExtra("report_name", report_name);
        i.putExtra("ip", ip);
        i.putExtra("db", db);
        i.putExtra("branch_id", branch_id);
        i.putExtra("supp_name", supp_name);
        i.putExtra("supp_id", supp_id);
        i.putExtra("with_custom",false);
        startActivity(i);
    }//end of startSuppInvoiceActivity
    /**
     * Customer counterpart of infate_supp_cash: customer_name and customer_id replace the supplier
     * extras, again on tab 1.
     */
    private void inflate_customer_cash(){
        String report_name;
        report_name = "detailed_customer_cash";
        i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
        i.putExtra("report_name", report_name);
        i.putExtra("ip", ip);
        i.putExtra("db", db);
        i.putExtra("branch_id", branch_id);
        i.putExtra("customer_name", customer_name);
        i.putExtra("customer_id", customer_id);
        i.putExtra("with_custom",false);
        i.putExtra("tab_num",1);
        startActivity(i);
    }//end of inflate_customer_cash

    /**
     * Customer invoices; like the supplier invoices, it sets no tab_num.
     */
    private void startCustomerInvoiceActivity(){
        String report_name;
        report_name = "detailed_customer_invoices";
        i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
        i.putExtra("report_name", report_name);
        i.putExtra("ip", ip);
        i.putExtra("db", db);
        i.putExtra("branch_id", branch_id);
        i.putExtra("customer_name", customer_name);
        i.putExtra("customer_id", customer_id);
        i.putExtra("with_custom",false);
        startActivity(i);
    }//end of startCustomerInvoiceActivity
    /**
     * Category transactions carry category_id and category_name but no branch_id, and open on tab
     * 1.
     */
    private void start_category_transaction(){
        i = new Intent(getActivity(), SuperDetailedTabbedScreen.class);
        i.putExtra("category_id", category_id);
        i.putExtra("category_name", category_name);
        i.putExtra("ip", ip);
        i.putExtra("db", db);
        i.putExtra("tab_num",1);
        i.putExtra("report_name", "detailed_category_data");
        i.putExtra("with_custom",false);

        startActivity(i);

    }

    /**
     * The parameter shadows the field, so the mapping below changes only the local copy, and the
     * field keeps the view name for later taps.
     */
    void infalte_statistics_fragment(String report_name){

        // Maps the view name to a statistics report, e.g. "supp_view" becomes
        // "statistics_supplier_report"; an unknown name becomes the empty string and is still
        // sent.
        switch (report_name){

            case "category_view":
                report_name = "statistics_category_report";
                break;
            case "supp_view":
                report_name = "statistics_supplier_report";
                break;
            case "cust_view":
                report_name = "statistics_customer_report";
                break;
            default:
                report_name = "";
                break;

        }

        // On a fragment, getFragmentManager returns the manager this fragment belongs to, so the
        // replacement targets statistics_report_container in the host's view hierarchy.
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        statistics_view_fragment = new StatisticsViewFragment();
        // A new local Bundle rather than the field, so the received arguments held in the field
        // are not touched.
        Bundle bundle = new Bundle();
        bundle.putString("layout_name", report_name);
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        bundle.putString("category_name", category_name);
        bundle.putInt("category_id", category_id);
        bundle.putString("customer_name", customer_name);
        bundle.putString("supp_name", supp_name);

        bundle.putInt("customer_id", customer_id);
        bundle.putInt("branch_id", branch_id);
        bundle.putInt("supp_id", supp_id);
        bundle.putString("category_code", category_code);
        bundle.putString("cust_supp_code", cust_supp_code);

        statistics_view_fragment.setArguments(bundle);
        // addToBackStack lets the back button pop the statistics fragment and restore what the
        // container held before.
        fragmentTransaction.replace(R.id.statistics_report_container, statistics_view_fragment).addToBackStack(null);
        fragmentTransaction.commit();
    }
    private void inflateAccountInfo(){
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        account_info_instance = new AccountInfo();
        Bundle bundle = new Bundle();
        bundle.putInt("category_id",category_id);
        // The customer id goes under "cust_id" here, while the statistics bundle uses
        // "customer_id"; AccountInfo must read this key.
        bundle.putInt("cust_id",customer_id);
        bundle.putInt("supp_id",supp_id);
        bundle.putString("ip",ip);
        bundle.putString("db",db);
        // The review key tells AccountInfo which of the three ids applies; when no flag is set,
        // the key is left out.
        if(category_review){
            bundle.putString("review","category_review");
        }
        else if(cust_review){
            bundle.putString("review","cust_review");
        }
        else if(supp_review){
            bundle.putString("review","supp_review");
        }
        account_info_instance.setArguments(bundle);
        // Uses the same container and back-stack handling as the statistics fragment, so a later
        // statistics or account info tap replaces whatever that container holds.
        fragmentTransaction.replace(R.id.statistics_report_container,account_info_instance).addToBackStack(null);
        fragmentTransaction.commit();

    }
}//end of AccessFragment
