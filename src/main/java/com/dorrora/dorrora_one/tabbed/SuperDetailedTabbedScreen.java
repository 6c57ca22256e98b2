/*
 * Shows one of several tabbed report screens, choosing the layout, page count and page fragments
 * from the report_name intent extra. onCreate checks the saved session, sets the layout, then
 * copies the other intent extras into fields that the inner SectionsPagerAdapter reads when it
 * builds each page, so report_name and those fields are shared between the activity and the
 * adapter. The ViewPager and TabLayout are linked both ways, so swipes and tab taps stay in step,
 * and pos records the visible tab. Back and the toolbar home button first return to tab 0; only
 * from tab 0 do they cancel the non-null calls held in CallingOrangeService and close the screen.
 */
package com.dorrora.dorrora_one.tabbed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCategoryCustProfitFragment;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCategoryInvoiceProfitFragment;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCategoryPurchasedFragment;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCategorySoldFragment;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCategoryTransactionsFragment;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCustomerCategoryProfit;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCustomerInvoiceProfit;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCustomerSalesSuppPurchaseInvoices;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCustomerSuppInstallments;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCustomerSuppOutstandingPayableInvoices;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCustomerSuppRefundInvoices;
import com.dorrora.dorrora_one.dexefonefragments.detailedfragment.tabbedfragments.TCustomer_Supp_Receipts;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.Localization;
import com.dorrora.dorrora_one.view.BaseActivity;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Locale;

/**
 * Every report parameter is read from the launching intent once, in onCreate, and is later passed
 * as newInstance arguments to whichever page fragment the adapter builds.
 */
public class SuperDetailedTabbedScreen extends BaseActivity {

    /**
     * Built in onCreate. Its getCount and getItem both switch on report_name, so report_name must
     * be set before the adapter is first asked for pages.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    TabLayout tabs ;
    Typeface typeface ;
    HashMap<String,Object> user ;
    /**
     * pos is the index of the tab now selected and decides what Back does; selection is the tab
     * asked for by the tab_num extra and is used once, after a 50 ms delay.
     */
    int category_id , branch_id ,customer_id ,cust_supp_id, selection ,pos;
    /**
     * cust_supp_name and cust_supp_id are filled from either the customer extras or the supplier
     * extras, depending on report_name. installment_from and installment_to are passed only to
     * page 2 of the cash reports.
     */
    String category_name , ip , db , from , to , customer_name , cust_supp_name ,report_name , installment_from ,installment_to;
    /**
     * with_custom is passed unchanged to every page fragment that takes it; the profit pages do
     * not receive it.
     */
    boolean with_custom;
    private ViewPager mViewPager ;
    SharedPreference shared_preference ;
    /**
     * Starts as the device language and is replaced by the session's "ar" entry when a user is
     * logged in. Only TCategoryInvoiceProfitFragment receives it.
     */
    String lang;

    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SharedPreference holds the login state and user map. It is built from the application
        // context, so it does not keep this activity alive.
        shared_preference = new SharedPreference(getApplicationContext());
        lang = Locale.getDefault().getLanguage();
        // A logged-in user's map supplies the language code under the key "ar". The same key is
        // read again in onConfigurationChanged.
        if (shared_preference.Loged_In()) {
            user = shared_preference.getUserData();
            lang = (String)user.get("ar");
        }
        else {
            // Without a session, logoutUser clears the stored login and finish asks the system to
            // close the activity. user is left unassigned on this path.
            shared_preference.logoutUser();
            finish();
        }

        // report_name is required. A switch on a null String throws NullPointerException, and a
        // name with no matching case leaves no layout set. So the extra must be one of the seven
        // names below.
        report_name = getIntent().getStringExtra("report_name");
        switch (report_name){
            case "detailed_customer_profit":
                setContentView(R.layout.super_detailed_customer_profit_tabbed_screen);
                break;
            case "detailed_category_profit":
                setContentView(R.layout.super_detailed_category_profit_tabbed_screen);
                break;
            case "detailed_category_data":
                setContentView(R.layout.super_category_tabbed_screen);
                break;
            case "detailed_customer_invoices":
                setContentView(R.layout.super_detailed_customer_invoices_tabbed_screen);
                break;
            // The cash and receipt reports share one layout. They also share the same offscreen
            // limit, page count and page builder further down.
            case "detailed_customer_cash":
            case "detailed_customer_receipt":
                setContentView(R.layout.super_detailed_customer_cash_tabbes_screen);
                break;
            case "detailed_supp_invoices":
                setContentView(R.layout.super_detailed_supp_invoice_tabbed);
                break;
            case "detailed_supp_cash":
                setContentView(R.layout.super_detailed_supp_cash_tabbed_screen);
                break;
        }

        // The activity's layout is already set when BaseActivity.onCreate runs. branch_id and pos
        // default to 0 when the extras are absent.
        super.onCreate(savedInstanceState);
        branch_id = getIntent().getIntExtra("branch_id",0);
        pos = getIntent().getIntExtra("position",0);

        // setupToolbar looks up R.id.toolbar, so it depends on setContentView having run above.
        // Each of the seven layouts must contain a view with that id.
        setupToolbar();

        typeface =  Typeface.createFromAsset(getAssets(), "font/dorrora.ttf");

        // getItem reads category_id, ip, from, to and the other fields assigned further down. They
        // must be set before the pager first builds its pages, not merely before this line.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabs = findViewById(R.id.tabs);
        // selection is a tab index that defaults to 0. It must be less than the tab count, because
        // getTabAt returns null for an index out of range and the select call would then fail.
        selection = getIntent().getIntExtra("tab_num",0);

        //noinspection deprecation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabs.getTabAt(selection).select();
            }
        }, 50);
        // This colour list holds only until the adapter's getItem runs, because getItem sets the
        // tab text colours again.
        tabs.setTabTextColors(ContextCompat.getColorStateList(this , R.color.supp));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps pos in step with the visible tab whether the change came from a tap, a
                // swipe or a select call. onBackPressed relies on this to know whether the user is
                // on tab 0.
                pos = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        category_id = getIntent().getIntExtra("category_id",0);
        category_name = getIntent().getStringExtra("category_name");

        ip = getIntent().getStringExtra("ip");
        db = getIntent().getStringExtra("db");

        from = getIntent().getStringExtra("from");
        to = getIntent().getStringExtra("to");

        with_custom = getIntent().getBooleanExtra("with_custom",false);

        installment_from = getIntent().getStringExtra("installment_from");
        installment_to = getIntent().getStringExtra("installment_to");

        customer_name = getIntent().getStringExtra("customer_name");
        customer_id = getIntent().getIntExtra("customer_id",0);


        // Customer reports read customer_name and customer_id. Supplier reports read supp_name and
        // supp_id. The category and profit reports leave cust_supp_name null and cust_supp_id 0.
        switch (report_name){
            case "detailed_customer_cash":
            case "detailed_customer_invoices":
            case "detailed_customer_receipt":
                cust_supp_name = getIntent().getStringExtra("customer_name");
                cust_supp_id = getIntent().getIntExtra("customer_id",0);
                break;
            case "detailed_supp_cash":
            case "detailed_supp_invoices":
                cust_supp_name = getIntent().getStringExtra("supp_name");
                cust_supp_id = getIntent().getIntExtra("supp_id",0);
                break;
        }
               mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // ViewPager keeps this many pages on each side of the current one. With 2 pages and a
        // limit of 1, or 3 pages and a limit of 2, every page stays loaded once built. For
        // example, on page 0 of a cash report, pages 1 and 2 are both within distance 2.
        switch (report_name){
            case "detailed_customer_profit":
            case "detailed_supp_invoices":
            case "detailed_customer_invoices":
            case "detailed_category_profit":
                mViewPager.setOffscreenPageLimit(1);
                break;
            case "detailed_category_data":
            case "detailed_customer_cash":
            case "detailed_customer_receipt":
            case "detailed_supp_cash":
                mViewPager.setOffscreenPageLimit(2);
                break;
        }
        // Selecting a tab, including the delayed select of selection and the select of tab 0 from
        // onBackPressed, makes the pager show that page.
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // The custom tab views are attached only after the ViewPager adapter is set, so each tab
        // created from the layout gets the dorrora font.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // A new TextView is inflated for each tab. One view instance cannot serve as the
            // custom view of two tabs.
            LayoutInflater inflater = LayoutInflater.from(this);
            TextView text_view = (TextView) inflater.inflate(R.layout.tab_text, null);
            text_view.setTypeface(typeface);
            // getTabAt(i) is non-null for every i from 0 to getTabCount() - 1, so this loop covers
            // exactly the tabs the layout declared.
            tabs.getTabAt(i).setCustomView(text_view);
        }
    }

    /**
     * The title text is hidden and the up arrow is shown. Taps on the arrow arrive in
     * onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it follows the same rule as the Back key:
        // return to tab 0 first, then close.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
     * position. Each page's newInstance therefore runs at most once while its fragment exists, and
     * later changes to the activity's fields do not reach pages already built.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The indicator height is 5 dp converted to pixels and cast to int. For example, at
            // density 2.0 it is (int) (5 * 2.0) = 10 px, and at density 1.5 it is 7 px.
            tabs.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
            // Unselected tab text is grey and selected text is green. These values replace the
            // colour list set in onCreate and are applied again on every getItem call.
            tabs.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#0F9D58"));

            // Each case hands off to a per-report builder that switches on position. The invoice
            // and cash builders are shared by the customer and supplier variants, which they tell
            // apart through the report_name argument.
            switch (report_name) {
                case "detailed_customer_profit":
                    return setDetailedCustomerProfit(position);
                case "detailed_category_profit":
                    return setDetailedCategoryProfit(position);
                case "detailed_category_data":
                    return setDetailedCustomerCategories(position);
                case "detailed_customer_invoices":
                case "detailed_supp_invoices":
                    return setDetailedCustomerSuppInvoices(position);
                case "detailed_customer_cash":
                case "detailed_customer_receipt":
                case "detailed_supp_cash":
                    return setDetailedCustomerSuppCash(position);
    }
            // detailed_customer_receipt shares the cash pages, since it uses the same layout and
            // three-page count as detailed_customer_cash.
            return null;
        }

        /**
         * Page 0 is the invoice profit list, the only page given lang. Page 1 is the customer
         * profit list. getCount returns 2 here, so the default branch, which repeats page 0, is
         * reached only for a position above 1.
         */
        private Fragment setDetailedCategoryProfit(int position) {
            switch (position) {
                case 0:
                    TCategoryInvoiceProfitFragment detailedCategoryInvoiceProfitFragment;
                    detailedCategoryInvoiceProfitFragment = TCategoryInvoiceProfitFragment.newInstance(category_name
                            , category_id
                            , ip
                            , db
                            , from
                            , to
                            , lang);
                    return detailedCategoryInvoiceProfitFragment;
                case 1:
                    TCategoryCustProfitFragment detailedCategoryCustomerProfitFragment;
                    detailedCategoryCustomerProfitFragment = TCategoryCustProfitFragment.newInstance(category_name
                            , category_id
                            , ip
                            , db
                            , from
                            , to);
                    return detailedCategoryCustomerProfitFragment;
                default:
                    TCategoryInvoiceProfitFragment detailedCategoryInvoiceProfitFragment2;
                    detailedCategoryInvoiceProfitFragment2 = TCategoryInvoiceProfitFragment.newInstance(category_name
                            , category_id
                            , ip
                            , db
                            , from
                            , to
                            , lang);
                    return detailedCategoryInvoiceProfitFragment2;
            }
        }

        /**
         * Page 0 is invoice profit and page 1 is category profit, both for one customer in one
         * branch over from to to. The default branch repeats page 0 and is reached only for a
         * position above 1.
         */
        private Fragment setDetailedCustomerProfit(int position) {
            switch (position) {
                case 0:
                    TCustomerInvoiceProfit customerInvoiceProfitFragment;
                    customerInvoiceProfitFragment = TCustomerInvoiceProfit.newInstance(customer_name
                            , branch_id
                            , customer_id
                            , ip
                            , db
                            , from
                            , to);
                    return customerInvoiceProfitFragment;
                case 1:
                    TCustomerCategoryProfit customerCategoryProfitFragment;
                    customerCategoryProfitFragment = TCustomerCategoryProfit.newInstance(customer_name
                            , branch_id
                            , customer_id
                            , ip
                            , db
                            , from
                            , to);
                    return customerCategoryProfitFragment;
                default:
                    TCustomerInvoiceProfit customerInvoiceProfitFragment2;
                    customerInvoiceProfitFragment2 = TCustomerInvoiceProfit.newInstance(customer_name
                            , branch_id
                            , customer_id
                            , ip
                            , db
                            , from
                            , to);
                    return customerInvoiceProfitFragment2;
            }
        }

        /**
         * Page 0 is outstanding payable invoices, page 1 is receipts, and page 2 is installments.
         * Page 2 takes the installment_from and installment_to range where the other pages take
         * from and to. With getCount at 3, the default branch is reached only for a position above
         * 2.
         */
        private Fragment setDetailedCustomerSuppCash(int position) {
            switch (position) {
                case 0:
                    TCustomerSuppOutstandingPayableInvoices detailedCustomerSalesInvoicesFragment;
                    detailedCustomerSalesInvoicesFragment = TCustomerSuppOutstandingPayableInvoices.newInstance(report_name
                            , cust_supp_name
                            , branch_id
                            , cust_supp_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCustomerSalesInvoicesFragment;
                case 1:
                    TCustomer_Supp_Receipts detailedCustomerOutstandingInvoicesFragment;
                    detailedCustomerOutstandingInvoicesFragment = TCustomer_Supp_Receipts.newInstance(report_name
                            , cust_supp_name
                            , branch_id
                            , cust_supp_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCustomerOutstandingInvoicesFragment;
                case 2:
                    TCustomerSuppInstallments detailedCustomerReceiptsFragment;
                    detailedCustomerReceiptsFragment = TCustomerSuppInstallments.newInstance(report_name
                            , cust_supp_name
                            , branch_id
                            , cust_supp_id
                            , ip
                            , db
                            , installment_from
                            , installment_to
                            , with_custom);
                    return detailedCustomerReceiptsFragment;
                default:
                    TCustomerSuppInstallments detailedCustomerReceiptsFragment2;
                    detailedCustomerReceiptsFragment2 = TCustomerSuppInstallments.newInstance(report_name
                            , cust_supp_name
                            , branch_id
                            , cust_supp_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCustomerReceiptsFragment2;
            }
        }

        /**
         * Page 0 is sold items, page 1 is transactions, and page 2 is purchased items for one
         * category. The default branch, which repeats page 2, is reached only for a position above
         * 2, which getCount's value of 3 does not produce.
         */
        private Fragment setDetailedCustomerCategories(int position) {
            switch (position) {
                case 0:
                    TCategorySoldFragment detailedCategorySoldFragment;
                    detailedCategorySoldFragment = TCategorySoldFragment.newInstance(category_name
                            , category_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCategorySoldFragment;
                case 1:
                    TCategoryTransactionsFragment detailedCategoryTransactionsFragment;
                    detailedCategoryTransactionsFragment = TCategoryTransactionsFragment.newInstance(category_name
                            , category_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCategoryTransactionsFragment;
                case 2:
                    TCategoryPurchasedFragment detailedCategoryPurchasedFragment;
                    detailedCategoryPurchasedFragment = TCategoryPurchasedFragment.newInstance(category_name
                            , category_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCategoryPurchasedFragment;
                default:
                    TCategoryPurchasedFragment detailedCategoryPurchasedFragment2;
                    detailedCategoryPurchasedFragment2 = TCategoryPurchasedFragment.newInstance(category_name
                            , category_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCategoryPurchasedFragment2;
            }
        }

        /**
         * Used for both customer and supplier invoices. Page 0 is sales or purchase invoices and
         * page 1 is refund invoices, with report_name telling the fragments which side applies.
         * The default branch repeats page 0.
         */
        private Fragment setDetailedCustomerSuppInvoices(int position) {
            switch (position) {
                case 0:
                    TCustomerSalesSuppPurchaseInvoices detailedCustomerSalesInvoicesFragment;
                    detailedCustomerSalesInvoicesFragment = TCustomerSalesSuppPurchaseInvoices.newInstance(report_name
                            , cust_supp_name
                            , branch_id
                            , cust_supp_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCustomerSalesInvoicesFragment;
                case 1:
                    TCustomerSuppRefundInvoices detailedCustomerOutstandingInvoicesFragment;
                    detailedCustomerOutstandingInvoicesFragment = TCustomerSuppRefundInvoices.newInstance(report_name
                            , cust_supp_name
                            , branch_id
                            , cust_supp_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCustomerOutstandingInvoicesFragment;
                default:
                    TCustomerSalesSuppPurchaseInvoices detailedCustomerSalesInvoicesFragment2;
                    detailedCustomerSalesInvoicesFragment2 = TCustomerSalesSuppPurchaseInvoices.newInstance(report_name
                            , cust_supp_name
                            , branch_id
                            , cust_supp_id
                            , ip
                            , db
                            , from
                            , to
                            , with_custom);
                    return detailedCustomerSalesInvoicesFragment2;
            }
        }

        /**
         * These four reports have 2 pages. Every other name, including the three cash-style
         * reports, gets 3. The count must agree with the number of tabs in the chosen layout so
         * that tab indexes and page indexes line up.
         */
        @Override
        public int getCount() {
            switch (report_name) {
                case "detailed_customer_profit":
                case "detailed_category_profit":
                case "detailed_supp_invoices":
                case "detailed_customer_invoices":
                    return 2;
                default:
                    return 3;
            }
        }
    }

    /**
     * Reapplies the session's "ar" language through Localization after a configuration change, so
     * the activity's resources use the stored language rather than the one the system restores.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Localization().simple_setLocale((String) user.get("ar") , this);
    }


    /**
     * Two-step exit. On tab 2, Back selects tab 0, the tab listener sets pos to 0, and the pager
     * moves to page 0. A second Back, now with pos at 0, cancels the calls and closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (pos ==0){
            // The calls are static fields shared across screens. Each null check skips a request
            // that was never started, and cancel() is called on every call still held, whatever
            // the report.
            if (CallingOrangeService.category_trans_call != null)
                CallingOrangeService.category_trans_call.cancel();
            if (CallingOrangeService.month_sale_call != null)
                CallingOrangeService.month_sale_call.cancel();
            if (CallingOrangeService.month_purchase_call != null)
                CallingOrangeService.month_purchase_call.cancel();
            if (CallingOrangeService.date_returnCall != null)
                CallingOrangeService.date_returnCall.cancel();
            if (CallingOrangeService.detailed_cate_invoice_profit_call != null)
                CallingOrangeService.detailed_cate_invoice_profit_call.cancel();
            if (CallingOrangeService.detailed_cate_cust_profit_call != null)
                CallingOrangeService.detailed_cate_cust_profit_call.cancel();
            if (CallingOrangeService.detailed_cust_sale_invoice_call != null)
                CallingOrangeService.detailed_cust_sale_invoice_call.cancel();
            if (CallingOrangeService.detailed_cust_refund_invoice_call != null)
                CallingOrangeService.detailed_cust_refund_invoice_call.cancel();
            if (CallingOrangeService.detailed_cust_outstanding_invoices_call != null)
                CallingOrangeService.detailed_cust_outstanding_invoices_call.cancel();
            if (CallingOrangeService.detailed_cust_receipts_call != null)
                CallingOrangeService.detailed_cust_receipts_call.cancel();
            if (CallingOrangeService.detailed_cust_installments_call != null)
                CallingOrangeService.detailed_cust_installments_call.cancel();
            if (CallingOrangeService.detailed_cust_invoice_profit_call != null)
                CallingOrangeService.detailed_cust_invoice_profit_call.cancel();
            if (CallingOrangeService.detailed_cust_category_profit_call != null)
                CallingOrangeService.detailed_cust_category_profit_call.cancel();
            if (CallingOrangeService.detailed_supp_purchase_invoice_call != null)
                CallingOrangeService.detailed_supp_purchase_invoice_call.cancel();
            if (CallingOrangeService.detailed_supp_refund_invoice_call != null)
                CallingOrangeService.detailed_supp_refund_invoice_call.cancel();
            if (CallingOrangeService.detailed_supp_payable_invoice_call != null)
                CallingOrangeService.detailed_supp_payable_invoice_call.cancel();
            if (CallingOrangeService.detailed_supp_installments_call != null)
                CallingOrangeService.detailed_supp_installments_call.cancel();
            if (CallingOrangeService.detailed_supp_reciepts_call != null)
                CallingOrangeService.detailed_supp_reciepts_call.cancel();
            // super.onBackPressed already finishes an activity on the back stack. The explicit
            // finish() makes sure the screen closes even if BaseActivity overrides onBackPressed.
            super.onBackPressed();
            finish();
        }
        else
            tabs.getTabAt(0).select();
    }
}
