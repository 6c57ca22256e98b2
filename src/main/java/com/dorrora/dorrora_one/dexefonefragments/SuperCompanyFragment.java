/*
 * Screen with two links that both open the same company dialog, passing a different mode string to
 * it. When the view is created, it inflates its layout, changes the host activity's shared header
 * (title text and bar image), and registers itself as the click listener for both links. A click
 * is routed by view ID to a helper that builds, styles and shows a new dialog.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dialogs.CompanyDialog;

public class SuperCompanyFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout company_link, discard_company_link;
    View view;

    TextView title;
    ImageView im_bar;

    CompanyDialog companyDialog;

    SubReportFragment sub_report_fragment;
    Bundle bundle;
    FragmentTransaction ft;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_super_company, container, false);
        setLayout();
        return view;
    }


    private void setLayout() {
        // Title and bar image are looked up in the host activity, not in this fragment's view, so
        // the activity layout must contain both IDs or these calls fail.
        title = (TextView) getActivity().findViewById(R.id.title);

        im_bar = (ImageView) getActivity().findViewById(R.id.im_bar);
        im_bar.setImageResource(R.drawable.companies_bar);

        title.setText(getString(R.string.companies));

        // Links are found in the inflated layout, so view must be assigned in onCreateView before
        // this runs.
        company_link = view.findViewById(R.id.company_link);
        discard_company_link = view.findViewById(R.id.discard_company_link);

        company_link.setOnClickListener(this);
        discard_company_link.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.company_link: {
                loadCompanyLinkDialog("company_link");
                break;
            }
            case R.id.discard_company_link: {
                loadCompanyLinkDialog("discard_company");
                break;
            }

        }
    }


    /**
     * Each call builds a new dialog and replaces the field. Touching outside the dialog does not
     * close it, and its window gets a transparent background and the DialogTheme animations before
     * it is shown.
     */
    private void loadCompanyLinkDialog(String report_name) {
        companyDialog = new CompanyDialog(getActivity(), report_name);

        companyDialog.setCanceledOnTouchOutside(false);
        companyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        companyDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        companyDialog.show();

    }

}
