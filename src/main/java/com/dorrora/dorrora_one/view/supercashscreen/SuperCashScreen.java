/*
 * Hosts one cash fragment, chosen by the "cash_type" intent extra: "receive_cash" puts a
 * CashReceivedFragment into R.id.container and "invoice_payment" puts an InvoicePaymentFragment
 * there. onCreate reads the session through SharedPreference. When Loged_In is true, it takes the
 * language from the "ar" entry of the user data. That value is kept in lang so
 * onConfigurationChanged can pass it to simple_setLocale again.
 */
package com.dorrora.dorrora_one.view.supercashscreen;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.maincash.CashReceivedFragment;
import com.dorrora.dorrora_one.dexefonefragments.maincash.InvoicePaymentFragment;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.HashMap;

//Super cash screen is responsible for inflating all cash fragments (receive cash , invoice payment)
public class SuperCashScreen extends BaseActivity {

    //fragmentanager to inflate fragment
    FragmentManager fm;
    //fragmenttransaction to inflate fragment
    FragmentTransaction ft;
    //cash type passed by the intent
    String cash_type;

    /**
     * Created only when the session is logged in; otherwise it stays null, and so does lang.
     */
    Localization localization;
    HashMap<String, Object> shared_data;
    SharedPreference shared_preference;

    //language
    String lang;

    CashReceivedFragment cashReceivedFragment;
    InvoicePaymentFragment invoicePaymentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_cash_screen);

        // fm must be set before either inflate method runs, because both begin their transaction
        // on it.
        fm = getSupportFragmentManager();

        //check which cash type need to be inflated
        cash_type = getIntent().getStringExtra("cash_type");
        shared_preference = new SharedPreference(SuperCashScreen.this);
        shared_data = shared_preference.getUserData();


        if (shared_preference.Loged_In()) {



            //set app language
            lang = (String) shared_data.get("ar");
            localization = new Localization();

            if (lang != null) {
                localization.simple_setLocale(lang, SuperCashScreen.this);
            }


        }
        // cash_type must be in the intent, since a switch on a null String throws
        // NullPointerException. Any other value matches no case, so no fragment is added and the
        // container stays empty.
        switch (cash_type)
        {
            case"receive_cash":
                inflateCashReceivedFragment();
                break;
            case"invoice_payment":
                inflateInvoicePaymentFragment();
                break;
        }



    }

    private void inflateInvoicePaymentFragment() {

        ft = fm.beginTransaction();
        invoicePaymentFragment = new InvoicePaymentFragment() ;
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // replace removes any fragment already in R.id.container before adding the new one, so
        // only one cash fragment is shown at a time.
        ft.replace(R.id.container, invoicePaymentFragment);
        ft.commit();

    }

    private void inflateCashReceivedFragment() {
        //intitalize fragment transaction and inflate the cash received fragment
        ft = fm.beginTransaction();
        cashReceivedFragment = new CashReceivedFragment() ;
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.container, cashReceivedFragment);
        ft.commit();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // lang is null when the session was not logged in or had no "ar" entry, and then the
        // locale call is skipped.
        if (lang != null) {
            new Localization().simple_setLocale(lang, this);
        }

    }
}
