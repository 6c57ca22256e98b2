/*
 * Shows three consignment report options and opens a ConsignmentReportDialog for whichever is
 * tapped. onCreateView sets the host activity's title, inflates the layout and registers this
 * fragment as the click listener for all three options. onClick disables the options, shows the
 * dialog for a report name, then re-enables them after a delay, which blocks a quick second tap
 * from opening another dialog.
 */
package com.dorrora.dorrora_one.dexefonefragments.consignment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.dialogs.ConsignmentReportDialog;

public class ConsignmentReportsFragment extends BaseFragment implements View.OnClickListener{
    ConsignmentReportDialog consignmentReportDialog;
    LinearLayout vendor_summary, consignment_vendors_balance, consignment_sales;
    TextView title;
    View view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title view belongs to the activity's layout, not the inflated one, so it is found
        // through getActivity().
        title = (TextView) getActivity().findViewById(R.id.title);
        title.setText(getActivity().getString(R.string.consignment_reports));
        view = inflater.inflate(R.layout.consignment_report_layout, container, false);
        // Must run after the inflate, because setConsignmentReports looks its views up in the view
        // field.
        setConsignmentReports();
        return view;
    }

    private void setConsignmentReports() {
        vendor_summary = (LinearLayout) view.findViewById(R.id.vendor_summary);
        consignment_vendors_balance = (LinearLayout) view.findViewById(R.id.consignment_vendors_balance);
        consignment_sales = (LinearLayout) view.findViewById(R.id.consignment_sales);

        vendor_summary.setOnClickListener(this);
        consignment_vendors_balance.setOnClickListener(this);
        consignment_sales.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case passes a report name string equal to its view id's name; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.vendor_summary:
                disableConsignmetReports();
                loadConsignmentReportsDialog("vendor_summary");
                enableConsignmentReports();
                break;
            case R.id.consignment_vendors_balance:
                disableConsignmetReports();
                loadConsignmentReportsDialog("consignment_vendors_balance");
                enableConsignmentReports();
                break;
            case R.id.consignment_sales:
                disableConsignmetReports();
                loadConsignmentReportsDialog("consignment_sales");
                enableConsignmentReports();
                break;
        }
    }

    private void loadConsignmentReportsDialog(String report_name) {
        // Each tap replaces the field with a new dialog; the previous one is not dismissed here.
        consignmentReportDialog = new ConsignmentReportDialog(getActivity(), report_name);
        consignmentReportDialog.setCanceledOnTouchOutside(false);
        consignmentReportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        consignmentReportDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        consignmentReportDialog.show();
    }

    // Enable Consignment Reports after 600miliseconds
    private void enableConsignmentReports() {
        // The delay counts from when show() returns, not from when the dialog closes, so the
        // options can be enabled again while the dialog is still open.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                vendor_summary.setEnabled(true);
                consignment_vendors_balance.setEnabled(true);
                consignment_sales.setEnabled(true);
            }
        }, 600);
    }

    // Disable consignment Reports options
    private void disableConsignmetReports() {
        vendor_summary.setEnabled(false);
        consignment_vendors_balance.setEnabled(false);
        consignment_sales.setEnabled(false);
    }

}
