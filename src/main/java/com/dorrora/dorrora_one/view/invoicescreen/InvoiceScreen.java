/*
 * Hosts an invoice screen. On creation it checks the saved login, loads the user's connection
 * values and language from shared preferences, and then places a fragment in the layout's
 * container based on the "type" intent extra. The ip and db values read from the user map reach
 * the fragment through its arguments, so they must be loaded before the helper runs. A user who is
 * not logged in is logged out, and the activity closes without adding any fragment.
 */
package com.dorrora.dorrora_one.view.invoicescreen;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.SalesInvoiceFragment;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.HashMap;

public class InvoiceScreen extends BaseActivity{

    //===========================================================
    //========================Declaration========================
    //===========================================================
    //Connection, language and invoice type
    String ip,db,lang,type;

    //Container
    LinearLayout container;

    //Localization
    Localization local;

    HashMap<String,Object> user;

    SharedPreference shared_preference;

    //Fragment
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    SalesInvoiceFragment sales_invoice_fragment;
    Bundle bundle;
    //==========================================================================
    //========================AppCompatActivity==Overrides======================
    //==========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_invoice_screen);


        fragmentManager = getSupportFragmentManager();

        //Shared Preferance
        shared_preference = new SharedPreference(getApplicationContext());
        // Only a logged-in user gets a fragment; otherwise the session is cleared and the activity
        // finishes, so nothing below runs with a null user map.
        if(shared_preference.Loged_In()){
            user = shared_preference.getUserData();
            // The language is stored under the "ar" key; when it is null the locale is left
            // unchanged.
            lang = (String) user.get("ar");
            ip = (String) user.get("ip");
            db = (String) user.get("db");

            local = new Localization();
            if (lang != null){
                local.simple_setLocale(lang, this);
            }
            // The "type" extra must be present, because a switch on a null String throws; values
            // other than "sales" and "purchases" add no fragment.
            type = getIntent().getStringExtra("type");
            switch (type){
                case "sales":{
                    inflatSalesFragment();
                    break;
                }
                case "purchases":{
                    inflatPurchasesFragment();
                    break;
                }
            }
        }
        else {
            shared_preference.logoutUser();
            finish();
        }

    }//end of onCreate

    //==================================================
    //========================Helpers===================
    //==================================================
    private void inflatSalesFragment(){
        ft = fragmentManager.beginTransaction();
        sales_invoice_fragment = new SalesInvoiceFragment();
        // Only ip and db are passed, so the fragment gets everything else it needs on its own.
        bundle = new Bundle();
        bundle.putString("ip",ip);
        bundle.putString("db",db);
        sales_invoice_fragment.setArguments(bundle);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Uses replace rather than add, so a second call swaps the fragment in R.id.container
        // instead of stacking another on top.
        ft.replace(R.id.container,sales_invoice_fragment);
        ft.commit();
    }
    private void inflatPurchasesFragment(){

    }

}//end of InvoiceScreen
