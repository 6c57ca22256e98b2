/*
 * Shows one of eight review fragments, chosen by the "review_type" intent extra: sales, purchase,
 * invoice payment, expenses, revenue, refund sale, refund purchase and debt collection. onCreate
 * checks the session through SharedPreference. When the user is not logged in, it calls logoutUser
 * and finishes without setting a layout. Otherwise it reads lang, ip and db from the stored user
 * data, passes lang to simple_setLocale, inflates the layout and calls the matching inflate
 * method. Each inflate method builds a new fragment with ip and db in its argument Bundle and
 * replaces whatever is in R.id.container.
 */
package com.dorrora.dorrora_one.view.superinvoicereviewscreen;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.DebtCollectionReview;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.ExpensesReviewFragment;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.InvoicesPaymentReview;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.PurchaseReviewFragment;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.RefundPurchaseReviewFragment;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.RefundSalesReviewFragment;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.RevenueReviewFragment;
import com.dorrora.dorrora_one.dexefonefragments.reviewfragment.SalesReviewFragment;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.HashMap;

//Super invoice review document screen is responsible for inflating all review
//document fragments (sales, purchase revenue expenses)
public class SuperInvoiceReviewScreen extends BaseActivity {

    //shared preference instance to get shared data
    SharedPreference sharedPreference;
    //hmap to get shared data
    HashMap<String, Object> user;

    //language
    String lang;

    //linear layout to contain review document fragment
    LinearLayout container;
    //localization helper to set app language
    Localization local;

    /**
     * Set in onCreate only on the logged-in path, before any inflate method uses it.
     */
    FragmentManager mFragmentManager;
    FragmentTransaction fragmentTransaction;

    //invoice review type to check which review document fragment
    // has to be inflated (sales review, purchase review ,...)
    String invoiceReviewType;
    /**
     * Reassigned by each inflate method; each fragment is handed its own new Bundle through
     * setArguments.
     */
    Bundle bundle;
    //sales review fragment instance
    SalesReviewFragment salesReviewFragment;

    //purchase review fragment instance
    PurchaseReviewFragment purchaseReviewFragment;
    //expenses review document fragment instance
    ExpensesReviewFragment expensesReviewFragment;
    /**
     * One field per review type. Each holds the fragment its inflate method created most recently.
     */
    RefundPurchaseReviewFragment refundPurchaseReviewFragment;
    RefundSalesReviewFragment refundSalesReviewFragment;
    InvoicesPaymentReview invoicesPaymentReview;
    DebtCollectionReview debtCollectionReview ;
    //revenue review document fragment instance
    RevenueReviewFragment revenueReviewFragment ;
    /**
     * Taken from the stored user data, not from the intent, and given to every review fragment
     * under the keys "db" and "ip".
     */
    String db;
    String ip;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new SharedPreference(SuperInvoiceReviewScreen.this);
        // When the user is not logged in, finish is called and no content view is set, so no
        // fragment is created.
        if(!sharedPreference.Loged_In()) {

            sharedPreference.logoutUser();
            finish();

        }
        else {

            user = sharedPreference.getUserData();
            lang = (String) user.get("ar");
            ip = (String) user.get("ip");
            db = (String) user.get("db");
            local = new Localization();

            // The locale call runs before setContentView, so whatever it changes is already in
            // place when the layout is inflated. A null lang skips the call.
            if (lang != null)
                local.simple_setLocale(lang, SuperInvoiceReviewScreen.this);







            setContentView(R.layout.activity_super_invoice_review_screen);
            container=(LinearLayout)findViewById(R.id.container) ;

//check which review document has to be inflated
            invoiceReviewType = getIntent().getStringExtra("review_type");

            mFragmentManager = getSupportFragmentManager();

            // review_type must be in the intent, since a switch on a null String throws
            // NullPointerException. An unknown value leaves the container empty.
            switch (invoiceReviewType)
            {


                case"sale_review":
                    inflateSaleReview();

                    break;
                case"purchase_review":
                    inflatePurchaseReview();
                    break;
                case "invoice_payment_review":
                    inflateInvoicePaymentReview();
                    break;


                case "expenses_review":
                    inflateExpensesReview();

                    break;
                case "revenue_review":
                    inflateRevenueReview();
                    break;
                case "refund_sale_review":
                    inflateRefundSaleReview();

                    break;
                case "refund_purchase_review":
                    inflateRefundPurchaseReview();
                    break;
                case "debt_collection_review":
                    inflateDebtCollectionReview();

                    break;

            }



        }
    }

    /**
     * Every inflate method follows the same steps: begin a transaction, create the fragment,
     * attach a Bundle with ip and db, set the open transition, replace R.id.container and commit.
     * Only the fragment class differs between them.
     */
    private void inflateRevenueReview() {
        fragmentTransaction=mFragmentManager.beginTransaction();
        revenueReviewFragment=new RevenueReviewFragment();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        revenueReviewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // replace removes any fragment already in R.id.container, so only one review fragment is
        // shown at a time.
        fragmentTransaction.replace(R.id.container, revenueReviewFragment);
        fragmentTransaction.commit();

    }

    private void inflateExpensesReview() {
        fragmentTransaction=mFragmentManager.beginTransaction();
        expensesReviewFragment=new ExpensesReviewFragment();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        expensesReviewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, expensesReviewFragment);
        fragmentTransaction.commit();

    }

    /**
     * Invoice payment review takes the same two arguments as the others. No intent data other than
     * review_type reaches any review fragment.
     */
    private void inflateInvoicePaymentReview() {
        fragmentTransaction=mFragmentManager.beginTransaction();
        invoicesPaymentReview=new InvoicesPaymentReview();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        invoicesPaymentReview.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, invoicesPaymentReview);
        fragmentTransaction.commit();

    }

    private void inflateDebtCollectionReview() {
        fragmentTransaction=mFragmentManager.beginTransaction();
        debtCollectionReview=new DebtCollectionReview();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        debtCollectionReview.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, debtCollectionReview);
        fragmentTransaction.commit();

    }

    private void inflateRefundPurchaseReview() {
        fragmentTransaction=mFragmentManager.beginTransaction();
        refundPurchaseReviewFragment=new RefundPurchaseReviewFragment();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        refundPurchaseReviewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, refundPurchaseReviewFragment);
        fragmentTransaction.commit();

    }

    private void inflateRefundSaleReview() {
        fragmentTransaction=mFragmentManager.beginTransaction();
        refundSalesReviewFragment=new RefundSalesReviewFragment();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        refundSalesReviewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, refundSalesReviewFragment);
        fragmentTransaction.commit();

    }

    private void inflatePurchaseReview() {
        //intitalize fragment transaction and inflate the purchase review fragment
        fragmentTransaction=mFragmentManager.beginTransaction();
        purchaseReviewFragment=new PurchaseReviewFragment();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        purchaseReviewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, purchaseReviewFragment);
        fragmentTransaction.commit();

    }

    private void inflateSaleReview() {

        fragmentTransaction=mFragmentManager.beginTransaction();
        salesReviewFragment=new SalesReviewFragment();
        bundle= new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("db", db);
        salesReviewFragment.setArguments(bundle);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container, salesReviewFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes the lang read in onCreate to simple_setLocale again on each configuration change
        // handled by this activity.
        new Localization().simple_setLocale(lang, this);

    }
}
