/*
 * Shows the main-cash menu inside the host activity. It retitles the activity's title bar, then
 * offers two options that both open SuperCashScreen, passing "invoice_payment" or "receive_cash"
 * as the cash_type extra. Each click first checks InvoiceSharedPreference.isInserted(). When that
 * is false, the screen is not opened and a toast with the cash_settings text, set in the app font,
 * is shown instead. setView must run before any click, since it builds that toast text.
 */
package com.dorrora.dorrora_one.dexefonefragments.maincash;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.supercashscreen.SuperCashScreen;
import com.dorrora.dorrora_one.view.superscreens.InvoiceSharedPreference;

public class SuperMainCashFragment extends BaseFragment implements View.OnClickListener {

    View view;
    Typeface typeface;
    LinearLayout payment_collection,invoice_payment;
    TextView title;
    ImageView im_bar;
    InvoiceSharedPreference invoiceSharedPreference;
    Intent intent;
    SpannableString enter_cash_setting_first;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // title and im_bar are looked up in the activity, not in the fragment's view, so they must
        // exist in the host layout; this lookup does not depend on the inflation that follows.
        title =  getActivity().findViewById(R.id.title);
        im_bar =  getActivity().findViewById(R.id.im_bar);
        title.setText(getActivity().getString(R.string.main_cash));
        im_bar.setImageResource(R.drawable.main_cash_bar);

        view = inflater.inflate(R.layout.fragment_super_main_cash, container, false);
        setView();
        return view;
    }

    private void setView(){

        payment_collection = view.findViewById(R.id.payment_collection);
        invoice_payment = view.findViewById(R.id.invoice_payment);
        payment_collection.setOnClickListener(this);
        invoice_payment.setOnClickListener(this);
        // Built once here and reused by both click cases. The span covers the whole string, so the
        // toast renders entirely in the bundled font.
        enter_cash_setting_first = new SpannableString(getActivity().getString(R.string.cash_settings));
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
        enter_cash_setting_first.setSpan(new CustomTypefaceSpan("", typeface), 0, enter_cash_setting_first.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.invoice_payment:
                // A new preference object is made on each click rather than one kept from
                // onCreateView.
                invoiceSharedPreference = new InvoiceSharedPreference(getActivity().getApplicationContext());
                if(invoiceSharedPreference.isInserted()){
                    startSuperCashScreen("invoice_payment");
                }else{
                    Toast.makeText(getActivity(), enter_cash_setting_first,Toast.LENGTH_SHORT).show();
                }
              break;
            case R.id.payment_collection:
                invoiceSharedPreference = new InvoiceSharedPreference(getActivity().getApplicationContext());
                if(invoiceSharedPreference.isInserted()){
                    startSuperCashScreen("receive_cash");
                }else{
                    Toast.makeText(getActivity(), enter_cash_setting_first,Toast.LENGTH_SHORT).show();
                }
              break;
        }
    }

    private void startSuperCashScreen(String type){

        intent = new Intent(getActivity(), SuperCashScreen.class);
        // cash_type is the only extra passed; onClick chooses between its two values, so the
        // screen opened is the same for both options.
        intent.putExtra("cash_type",type);
        startActivity(intent);
    }

}
