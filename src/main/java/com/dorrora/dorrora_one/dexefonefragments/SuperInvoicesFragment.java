/*
 * Shows an invoices menu inside the host activity and opens the sales invoice screen when its tile
 * is tapped and invoice settings have already been stored. setLayout retitles the activity's
 * shared header, prepares a styled warning message and wires the two tiles to onClick. On a sales
 * tap, onClick checks the stored settings and either starts the invoice screen or shows the
 * warning as a long toast.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.invoicescreen.InvoiceScreen;
import com.dorrora.dorrora_one.view.superscreens.InvoiceSharedPreference;

public class SuperInvoicesFragment extends BaseFragment implements View.OnClickListener {
    LinearLayout sales_invoice,purchases_invoice,sales_review,sales_refund_review,purchase_review,purchases_refund_review,review_invoice_payment,review_debt_collection;
    View view;
    Intent i,reviewIntent;
    InvoiceSharedPreference invoiceSharedPreference;
    SpannableString enterInvoiceSettingFirst;
    ImageView im_bar;
    TextView title;
    Typeface typeface;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.super_invoices_fragment_layout, container, false);

        setLayout();

        return view;
    }
    private void setLayout(){
        // title and im_bar are looked up in the host activity's layout, not in this fragment's
        // view, so setting them here overwrites the header that the whole screen shows.
        title = getActivity().findViewById(R.id.title);

        im_bar = getActivity().findViewById(R.id.im_bar);

        title.setText(R.string.invoices);

        im_bar.setImageResource(R.drawable.invoice_bar);

        // The warning is built once per layout setup, and the custom typeface span covers the
        // whole text, from index 0 to its length, so every character of the toast uses the bundled
        // font.
        enterInvoiceSettingFirst = new SpannableString(getActivity().getString(R.string.enter_invoice_settings_first));
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        enterInvoiceSettingFirst.setSpan(new CustomTypefaceSpan("", typeface), 0, enterInvoiceSettingFirst.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sales_invoice = (LinearLayout)view.findViewById(R.id.sales_invoice);
        purchases_invoice = (LinearLayout)view.findViewById(R.id.purchases_invoice);

        sales_invoice.setOnClickListener(this);
        purchases_invoice.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.sales_invoice){
            // A fresh InvoiceSharedPreference is built on each click from the application context.
            // Only when isInserted() reports stored settings does the sales screen open; otherwise
            // the user sees the styled warning.
            invoiceSharedPreference = new InvoiceSharedPreference(getActivity().getApplicationContext());
            if(invoiceSharedPreference.isInserted()) startSalesInvoiceActivity();
            else Toast.makeText(getActivity(),enterInvoiceSettingFirst,Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Opens the sales invoice screen with the extra "type" set to "sales"; the purchases
     * tile has no branch that reaches here.
     */
    private void startSalesInvoiceActivity() {
        i = new Intent(getActivity(), InvoiceScreen.class);
        i.putExtra("type","sales");
        startActivity(i);
    }
}
