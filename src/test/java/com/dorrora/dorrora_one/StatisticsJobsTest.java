/*
 * Walks from the demo main screen to the statistics hubs of an item, a customer and a supplier. It
 * checks the totals they show, the tabbed and plain lists their tiles open, the stock-alert
 * screens and behaviour the tabs share. statistics, tap and rows form the usual chain: open a list
 * row's hub, press statistics and wait for the totals, tap a tile to get the started activity,
 * then settle and assert the adapter's row count. Tab lists are reached through each fragment
 * class's static getInstance rather than through the activity. Expected values are the demo data
 * as the screens format it.
 */
package com.dorrora.dorrora_one;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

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
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superstatisticsaccessreportscreen.SuperStatisticsAccessReportScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.dorrora.dorrora_one.BrowseJobsTest.open;
import static com.dorrora.dorrora_one.BrowseJobsTest.row;
import static com.dorrora.dorrora_one.BrowseJobsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the demo session's main screen: the statistics of an item (Sugar 500 g premium), a
 * customer (El Salam Supermarket Co.) and a supplier (Delta Foods), the lists their tiles open, and
 * the stock alerts; then the rules the tab screens share, each tested once.
 */
public class StatisticsJobsTest extends AppTestBase {
    /**
     * These are main-screen list ids passed to tile(); the row position then picks the record. For
     * example, CUSTOMER positions 0 and 1 are different customers, and SUPPLIER position 1 has no
     * dealings.
     */
    private static final int ITEM = R.id.categories, CUSTOMER = R.id.customer, SUPPLIER = R.id.suppliers;

    /** Main screen → a list → its row → the hub → statistics, once the totals show. */
    static Activity statistics(int list, int position) {
        Activity hub = open(tile(list), position);
        click(hub.findViewById(R.id.statistics));
        // Waiting for the totals layout to become VISIBLE ensures later reads of the statistic
        // texts see loaded values.
        idleUntil(() -> hub.findViewById(R.id.total_statistic_layout).getVisibility() == View.VISIBLE);
        return hub;
    }

    /** Taps a tile of a statistics screen and shows the screen it starts. */
    static Activity tap(Activity screen, int tile) {
        click(screen.findViewById(tile));
        // Callers that go on to check tab fragments through getInstance often ignore the returned
        // activity.
        return startedBy(screen);
    }

    /** The list of a tab (or of a detail screen) once no request is left in flight: all its pages are in. */
    static RecyclerView rows(View root, int count) {
        // settle runs first, so the asserted count is the final one after every page, not a first
        // page of 15.
        settle();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // A missing adapter counts as zero rows, so a count of 0 passes for a list that was never
        // filled.
        assertEquals(count, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        return list;
    }

    static RecyclerView rows(Fragment tab, int count) {
        // settle runs before getView is read, so the fragment's view and its loads are in place.
        settle();
        return rows(tab.getView(), count);
    }

    static void firstRowShows(RecyclerView list, String... texts) {
        // The first row only has to contain each text, in any order, and a failure message prints
        // the whole row.
        List<String> first = row(list, 0);
        assertTrue(first.toString(), first.containsAll(Arrays.asList(texts)));
    }

    static List<String> shown(Activity screen, int... ids) {
        // The id order is kept, so the result can be compared with an expected list position by
        // position. An id that is not a TextView fails with ClassCastException.
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = ((TextView) screen.findViewById(ids[i])).getText().toString();
        }
        return Arrays.asList(out);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void itemStatistics() {
        Activity item = statistics(ITEM, 1);
        // Ten expected texts pair with ten ids in order. Numbers appear as the screen formats
        // them, e.g. 42.5 and 3060 with no trailing zeros.
        assertEquals(Arrays.asList("Sugar 500 g premium", "IT-1002", "8", "42.5", "15", "796.95", "3", "72", "3060", "159.45"),
                shown(item, R.id.category_name_text, R.id.category_code_text, R.id.category_balance_text, R.id.category_cost_text,
                        R.id.total_sale_text, R.id.total_sale_money_text, R.id.number_of_transaction_text,
                        R.id.quantity_purchase_text, R.id.total_purchase_money_text, R.id.total_earning_from_category));
    }

    @Test
    public void itemSalesTransactionsAndPurchasesTabs() {
        Activity tabs = tap(statistics(ITEM, 1), R.id.saled_layout);
        TabLayout bar = tabs.findViewById(R.id.tabs);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            // Tab labels come from custom tab views, so each tab's getCustomView is cast to
            // TextView.
            labels.add(((TextView) bar.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(Arrays.asList(tabs.getString(R.string.tab_sold), tabs.getString(R.string.tab_transactions),
                tabs.getString(R.string.tab_purchased)), labels);
        // Each tab has its own list, here 3 sold rows, 3 transactions and 2 purchases, read
        // through the fragment instances.
        firstRowShows(rows(TCategorySoldFragment.getInstance(), 3), "Al Nour Trading", "30", "53.13");
        firstRowShows(rows(TCategoryTransactionsFragment.getInstance(), 3), "Sales invoice", "Al Nour Trading", "53.13");
        firstRowShows(rows(TCategoryPurchasedFragment.getInstance(), 2), "Delta Foods", "P-30", "60", "2550");
        assertTrue(texts(tabs).contains("Sugar 500 g premium"));
    }

    @Test
    public void itemProfitPerInvoiceAndPerCustomer() {
        Activity item = statistics(ITEM, 1);
        // The hub's total profit is parsed before tapping, so it can be compared with the
        // per-invoice rows.
        double profit = Double.parseDouble(text(item, R.id.total_earning_from_category));
        tap(item, R.id.category_earn_layout);
        RecyclerView invoices = rows(TCategoryInvoiceProfitFragment.getInstance(), 3);
        firstRowShows(invoices, "30", "Sales invoice", "10.63");
        // Each invoice's profit is money: together they make the item's profit.
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            // Index 3 of each row's texts is taken as that invoice's profit.
            sum += Double.parseDouble(row(invoices, i).get(3));
        }
        // A 0.02 tolerance leaves room for the rounding of each row's two-decimal value.
        assertEquals(profit, sum, 0.02);
        firstRowShows(rows(TCategoryCustProfitFragment.getInstance(), 2), "Al Nour Trading", "53.15");
    }

    @Test
    public void customerStatistics() {
        Activity customer = statistics(CUSTOMER, 1);
        // Seventeen expected texts pair in order with seventeen ids; reordering either list breaks
        // the pairing.
        assertEquals(Arrays.asList("El Salam Supermarket Co.", "C-1002", "302-174-306", "100000", "2", "31", "1867.5", "3", "1",
                "25", "3", "2328.5", "1", "1200", "2", "1250", "373.5"), shown(customer, R.id.customer_name_text,
                R.id.customer_code_text, R.id.tax_num_text, R.id.credit_limit_text, R.id.category_number_text,
                R.id.category_quantity_text, R.id.cash_text, R.id.sale_invoices_number_text, R.id.return_invoices_number_text,
                R.id.total_invoice_discount_text, R.id.out_standing_invoice_text, R.id.out_standing_invoice_cash_text,
                R.id.cash_receipt_num_text, R.id.cash_receipt_amount_text, R.id.installment_cash_text,
                R.id.installment_cash_amount_text, R.id.total_earn_text));
    }

    @Test
    public void itemsBoughtByCustomerAndSuppliedBySupplier() {
        Activity bought = tap(statistics(CUSTOMER, 1), R.id.customer_category_layout);
        // These lists have no period: their show button is hidden with the period row.
        assertFalse(bought.findViewById(R.id.show).isShown());
        // This list screen has no tabs, so its list is found from the window's decor view.
        firstRowShows(rows(bought.getWindow().getDecorView(), 2), "Tea 1 kg", "12", "1440");
        // 33 items come in pages of 15, each appended to the list.
        Activity supplied = tap(statistics(SUPPLIER, 0), R.id.supp_category_layout);
        firstRowShows(rows(supplied.getWindow().getDecorView(), 33), "Tea 1 kg", "432", "41472");
    }

    @Test
    public void customerAndSupplierInvoicesAndReturns() {
        // The same invoice and refund tab classes serve customers and suppliers. After the second
        // tap, getInstance must give the supplier's tabs, with 26 and 10 rows.
        tap(statistics(CUSTOMER, 1), R.id.invoices_layout);
        firstRowShows(rows(TCustomerSalesSuppPurchaseInvoices.getInstance(), 3), "25", "325", "162.5", "3");
        firstRowShows(rows(TCustomerSuppRefundInvoices.getInstance(), 1), "1", "980");
        tap(statistics(SUPPLIER, 0), R.id.supp_invoices_layout);
        firstRowShows(rows(TCustomerSalesSuppPurchaseInvoices.getInstance(), 26), "3", "2622");
        rows(TCustomerSuppRefundInvoices.getInstance(), 10);
    }

    @Test
    public void customerAndSupplierCashTabs() {
        // Al Nour Trading's 17 installments come in two pages.
        tap(statistics(CUSTOMER, 0), R.id.cash_layout);
        // Customer position 0 is a different customer from the one in customerStatistics, with 38
        // outstanding invoices, 16 receipts and 17 installments.
        rows(TCustomerSuppOutstandingPayableInvoices.getInstance(), 38);
        rows(TCustomer_Supp_Receipts.getInstance(), 16);
        rows(TCustomerSuppInstallments.getInstance(), 17);
        // A range picked with the date fields and shown is the installments tab's range too.
        Activity customer = statistics(CUSTOMER, 0);
        Calendar day = Calendar.getInstance();
        // One Calendar is moved back 200 days for the from date and then forward 180 days for the
        // to date, so the range runs from 200 to 20 days ago.
        day.add(Calendar.DAY_OF_MONTH, -200);
        click(customer.findViewById(R.id.from_date));
        // Calendar.MONTH is zero-based, as updateDate expects, so it passes through unchanged.
        pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, 180);
        click(customer.findViewById(R.id.to_date));
        pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(customer.findViewById(R.id.show));
        // The test waits for the show button to be enabled again before it reads the installment
        // totals.
        idleUntil(() -> customer.findViewById(R.id.show).isEnabled());
        assertEquals(Arrays.asList("7", "8000"), shown(customer, R.id.installment_cash_text, R.id.installment_cash_amount_text));
        // Tapping cash from this hub must carry the picked range, so the installments tab then
        // holds only the 7 installments counted above.
        tap(customer, R.id.cash_layout);
        rows(TCustomerSuppInstallments.getInstance(), 7);
        tap(statistics(SUPPLIER, 0), R.id.supp_cash_layout);
        firstRowShows(rows(TCustomerSuppOutstandingPayableInvoices.getInstance(), 23), "3", "2622");
        firstRowShows(rows(TCustomer_Supp_Receipts.getInstance(), 17), "3", "1200");
        firstRowShows(rows(TCustomerSuppInstallments.getInstance(), 11), "4", "2000");
    }

    @Test
    public void customerProfitPerInvoiceAndPerItem() {
        tap(statistics(CUSTOMER, 1), R.id.earn_layout);
        firstRowShows(rows(TCustomerInvoiceProfit.getInstance(), 3), "23", "Sales invoice", "181.5");
        firstRowShows(rows(TCustomerCategoryProfit.getInstance(), 2), "Tea 1 kg", "288");
    }

    @Test
    public void supplierStatistics() {
        Activity supplier = statistics(SUPPLIER, 0);
        assertEquals(Arrays.asList("Delta Foods", "V-2001", "401-141-259", "30000", "33", "2496", "219069", "26", "10", "3750",
                "23", "277692.6", "17", "109200", "11", "35500"), shown(supplier, R.id.supp_name_text, R.id.supp_code_text,
                R.id.supp_tax_num_text, R.id.supp_credit_limit_text, R.id.supp_category_number_text,
                R.id.supp_category_quantity_text, R.id.supp_cash_text, R.id.purchase_invoices_number_text,
                R.id.supp_return_invoices_number_text, R.id.supp_total_invoice_discount_text, R.id.supp_out_standing_invoice_text,
                R.id.supp_out_standing_invoice_cash_text, R.id.supp_cash_receipt_num_text, R.id.supp_cash_receipt_amount_text,
                R.id.supp_installment_cash_text, R.id.supp_installment_cash_amount_text));
    }

    @Test
    public void stockAlertsOverviewThenDetailMarksRowsSeen() {
        demoSession();
        Activity main = Robolectric.buildActivity(SuperOneScreen.class).setup().get();
        click(main.findViewById(R.id.alert_manage));
        // The click only records an intent in Robolectric. The test builds the activity from it so
        // it keeps the controller for pause and resume later.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SuperStatisticsAccessReportScreen.class.getName(), intent.getComponent().getClassName());
        ActivityController<SuperStatisticsAccessReportScreen> overview =
                Robolectric.buildActivity(SuperStatisticsAccessReportScreen.class, intent).setup();
        Activity alerts = overview.get();
        int[] totals = {R.id.minimum_cate_number_text, R.id.maximum_cate_number_text, R.id.recession_cate_number_text,
                R.id.expiration_cate_number_text, R.id.negative_balance_cate_number_text};
        int[] news = {R.id.new_minimum_cate_number_text, R.id.new_maximum_cate_number_text, R.id.new_recession_cate_number_text,
                R.id.new_expiration_cate_number_text, R.id.new_negative_balance_cate_number_text};
        // Branch 1's alerts (the first branch is picked), all new at first; the badge also counts branch 2's 43.
        idleUntil(() -> text(alerts.getWindow().getDecorView(), R.id.minimum_cate_number_text).equals("62"));
        assertEquals(Arrays.asList("62", "19", "70", "53", "23"), shown(alerts, totals));
        // Before anything has been viewed, each total equals its new count.
        assertEquals(Arrays.asList("62", "19", "70", "53", "23"), shown(alerts, news));
        SharedPreference session = new SharedPreference(alerts);
        // The badge count kept in SharedPreference is 270: the five branch-1 counts add up to 227
        // (62+19+70+53+23), plus branch 2's 43.
        assertEquals(270, session.getNotificationNum());

        Activity minimum = tap(alerts, R.id.minimum_maximum_layout);
        assertFalse(minimum.findViewById(R.id.show).isShown());
        RecyclerView list = rows(minimum.getWindow().getDecorView(), 62);
        assertTrue(row(list, 0).containsAll(Arrays.asList("New", "IT-1002", "Sugar 500 g premium", "8", "20")));
        // Opening the minimum list marks its 62 rows seen, so the badge drops from 270 to 208.
        assertEquals(208, session.getNotificationNum());

        overview.pause().resume();
        // After pause and resume, the overview must show 62 in total and 0 new.
        assertEquals(Arrays.asList("62", "0"), shown(alerts, R.id.minimum_cate_number_text, R.id.new_minimum_cate_number_text));
        Activity again = tap(alerts, R.id.minimum_maximum_layout);
        assertFalse(row(rows(again.getWindow().getDecorView(), 62), 0).contains("New"));
        // Opening already-seen rows again leaves the badge at 208, and the first row loses its New
        // label.
        assertEquals(208, session.getNotificationNum());

        // Branch 2's 15 new near-expiry alerts fill a whole page; the empty page after it ends the list.
        ((Spinner) alerts.findViewById(R.id.branch_spinner)).setSelection(1);
        // The one-argument setSelection is used here, and the wait is on the new expiry count
        // reaching 15.
        idleUntil(() -> text(alerts.getWindow().getDecorView(), R.id.new_expiration_cate_number_text).equals("15"));
        rows(tap(alerts, R.id.expiration_layout).getWindow().getDecorView(), 15);
        // Seeing branch 2's 15 expiry alerts takes the badge from 208 to 193.
        assertEquals(193, session.getNotificationNum());
    }

    /** The period spinner and the show button of one tab put the same range on its sibling tabs. */
    @Test
    public void tabsKeepTheirPeriodInStepAndARangeWithoutRowsShowsNoData() {
        tap(statistics(ITEM, 1), R.id.saled_layout);
        // The sold tab's rows are waited for through its fragment, and the purchases tab's view is
        // checked directly below.
        rows(TCategorySoldFragment.getInstance(), 3);
        View sales = TCategorySoldFragment.getInstance().getView();
        View transactions = TCategoryTransactionsFragment.getInstance().getView();
        View purchases = TCategoryPurchasedFragment.getInstance().getView();
        rows(purchases, 2);
        // The tabs' own first choices reach their siblings 500 ms after each was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();

        // "Last seven days" in the first tab: after its 500 ms the other two tabs pick it too.
        ((Spinner) sales.findViewById(R.id.period_spinner)).setSelection(13);
        for (View tab : Arrays.asList(transactions, purchases)) {
            // Each sibling must reach position 13 and show the first tab's from date. idleUntil
            // waits through the delay instead of a fixed sleep.
            idleUntil(() -> ((Spinner) tab.findViewById(R.id.period_spinner)).getSelectedItemPosition() == 13);
            idleUntil(() -> text(tab, R.id.from_date).equals(text(sales, R.id.from_date)));
        }

        // A range with no dealings, picked in the first tab and shown: every tab says so.
        settle();
        click(sales.findViewById(R.id.from_date));
        // Month arguments are zero-based, so 0 and 11 are the first and last months, which the
        // date fields show as 01 and 12.
        pick(2009, 0, 1);
        click(sales.findViewById(R.id.to_date));
        pick(2009, 11, 31);
        click(sales.findViewById(R.id.show));
        for (View tab : Arrays.asList(sales, transactions, purchases)) {
            idleUntil(() -> tab.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
            assertEquals(Arrays.asList("2009-01-01", "2009-12-31"), Arrays.asList(text(tab, R.id.from_date), text(tab, R.id.to_date)));
            // A range with no rows leaves the adapter null, not empty, while the no_data view is
            // visible.
            assertNull(((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter());
        }
    }

    private static void pick(int year, int month, int day) {
        // This relies on the click before it having opened a DatePickerDialog as the latest
        // dialog. BUTTON_POSITIVE confirms the date as a user would.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A tab appends its later pages (customer 1001 has 52 invoices, 15 a page) and its search filters the rows. */
    @Test
    public void tabPagesAppendAndSearchFiltersRows() {
        Activity tabs = tap(statistics(CUSTOMER, 0), R.id.invoices_layout);
        RecyclerView invoices = rows(TCustomerSalesSuppPurchaseInvoices.getInstance(), 52);
        // Index 0 of a row is taken as its day text. Using it as the query means at least the
        // first row must survive the filter.
        String day = row(invoices, 0).get(0);
        Toolbar bar = tabs.findViewById(R.id.toolbar);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // With submit set to false, the query filters as the user types, and the test waits for
        // the count to drop below the full 52.
        search.setQuery(day, false);
        idleUntil(() -> invoices.getAdapter().getItemCount() < 52);
        assertTrue(invoices.getAdapter().getItemCount() >= 1);
        assertEquals(day, row(invoices, 0).get(0));
        // Clearing the query must bring back all 52 rows, not just a first page.
        search.setQuery("", false);
        idleUntil(() -> invoices.getAdapter().getItemCount() == 52);
    }

    @Test
    public void tileOfNoDealingsOpensNothing() {
        // Nile Valley Mills Co. (the second supplier) has no purchases or returns: its tiles open no list.
        Activity supplier = statistics(SUPPLIER, 1);
        assertEquals(Arrays.asList("0", "0", "0"), shown(supplier, R.id.supp_category_number_text,
                R.id.purchase_invoices_number_text, R.id.supp_return_invoices_number_text));
        click(supplier.findViewById(R.id.supp_invoices_layout));
        click(supplier.findViewById(R.id.supp_category_layout));
        // getNextStartedActivity is null only if neither click started anything, so one check
        // covers both zero-count tiles.
        assertNull(shadowOf(supplier).getNextStartedActivity());
    }
}
