/*
 * Shows a menu of report categories and replaces the host's container with a SubReportFragment for
 * whichever category is tapped. setLayout retitles the activity header and wires six tiles. Then
 * onClick maps each tile to a fixed key, and inflate_sub_fragment passes that key to the new
 * fragment as its "layout_name" argument and pushes the change onto the back stack.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;

public class SuperReportFragment extends BaseFragment implements View.OnClickListener {
    LinearLayout accounts_report, stores_reports, customer_supp_reports, taking_exchange, sales_reports, purchases_reports;
    View view;
    TextView title;
    Bundle bundle;
    FragmentTransaction ft;
    ImageView im_bar;
    SubReportFragment sub_report_fragment;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.super_report_fragment, container, false);

        setLayout();
        return view;
    }

    private void setLayout() {
        // The header views belong to the host activity, so this fragment changes the title and
        // icon shown for the whole screen.
        title = getActivity().findViewById(R.id.title);
        im_bar = getActivity().findViewById(R.id.im_bar);
        im_bar.setImageResource(R.drawable.reports);
        title.setText(getString(R.string.reports));

        accounts_report = (LinearLayout) view.findViewById(R.id.accounts_report);
        stores_reports = (LinearLayout) view.findViewById(R.id.stores_reports);
        customer_supp_reports = (LinearLayout) view.findViewById(R.id.customer_supp_reports);
        // These three lookups use the generic findViewById, so the LinearLayout type is inferred
        // and no cast is needed, unlike the first three.
        purchases_reports = view.findViewById(R.id.purchases_reports);
        sales_reports = view.findViewById(R.id.sales_reports);
        taking_exchange = view.findViewById(R.id.taking_exchange);
        accounts_report.setOnClickListener(this);
        stores_reports.setOnClickListener(this);
        customer_supp_reports.setOnClickListener(this);
        purchases_reports.setOnClickListener(this);
        sales_reports.setOnClickListener(this);
        taking_exchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tile sends its own key; for example, the customer and supplier tile sends
        // "cust_supp_reports". SubReportFragment must recognise these exact strings.
        switch (view.getId()) {
            case R.id.accounts_report:
                inflate_sub_fragment("accounts_reports");
                break;
            case R.id.customer_supp_reports:
                inflate_sub_fragment("cust_supp_reports");
                break;
            case R.id.purchases_reports:
                inflate_sub_fragment("purchases_reports");
                break;
            case R.id.sales_reports:
                inflate_sub_fragment("sales_reports");
                break;
            case R.id.stores_reports:
                inflate_sub_fragment("stores_reports");
                break;
            case R.id.taking_exchange:
                inflate_sub_fragment("taking_exchange");
                break;
        }
    }

    /**
     * Clears SuperOneScreen.flag just as the home grid does when it leaves. Unlike the home grid's
     * replacements, no transition animation is set here.
     */
    private void inflate_sub_fragment(String params) {
        SuperOneScreen.flag = 0;
        ft = getFragmentManager().beginTransaction();
        sub_report_fragment = new SubReportFragment();
        bundle = new Bundle();
        bundle.putString("layout_name", params);
        sub_report_fragment.setArguments(bundle);
        // addToBackStack lets back return to this category menu, which is then recreated and runs
        // setLayout again.
        ft.replace(R.id.container, sub_report_fragment).addToBackStack(null);
        ft.commit();
    }
}
