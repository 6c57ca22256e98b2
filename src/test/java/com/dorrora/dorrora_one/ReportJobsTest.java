/*
 * Opens each report dialog from SuperOneScreen through the reports tile and the menu ids given to
 * dialog(), sets its filters with pick, date or a click, and taps show. When a report activity
 * starts, its intent goes through a Parcel and SuperDorroraOneReportScreen is built from the copy.
 * show returns null when the dialog stays open, which the tests pair with the dialog's "No data"
 * text. The field main is set by dialog() and read by show() and by the scan step, so within a
 * test show() works on the most recent dialog() call's main screen.
 */
package com.dorrora.dorrora_one;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.view.superdexefonereportscreen.SuperDorroraOneReportScreen;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen → reports → a report menu → its dialog, whose filters load from the stand-in,
 * and "show" → SuperDorroraOneReportScreen with the matching report fragment.
 */
public class ReportJobsTest extends AppTestBase {
    /**
     * Replaced by every dialog() call. It is the activity whose started intents and results the
     * helpers read.
     */
    private SuperOneScreen main;

    // ---- shared rules (shown on the sales transactions report) ----

    /** The first page travels with the intent; the report then fetches the rest, up to the totals at the list's end. */
    @Test
    public void reportLoadsFurtherPagesAndFollowsItsFilters() {
        Dialog dialog = dialog(R.id.sales_reports, R.id.sales_trans);
        assertEquals("Cairo - Main branch", selected(dialog, R.id.branch_spinner));
        pick(dialog, R.id.period_spinner, "All");
        RecyclerView list = list(show(dialog));
        // 331 rows arrive in all; the last, at position 330, carries the totals.
        assertEquals(331, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Delta Trading & Sons", "K1015-2", "1430.7")));
        assertTrue(row(list, 330).containsAll(List.of("Golden Hypermarket & Sons", "509414", "564865.41", "223614.68")));

        // The same dialog stays open after show, so a changed filter can be shown again and starts
        // a new report.
        pick(dialog, R.id.branch_spinner, "Alexandria");
        list = list(show(dialog));
        assertEquals(69, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Misr Trading & Sons", "866.4")));
    }

    @Test
    public void emptyResultShowsNoData() {
        Dialog dialog = dialog(R.id.sales_reports, R.id.sales_trans);
        // Months are 0-based in the date picker, so 0 is January. The range holds no transactions.
        date(dialog, R.id.from_date, 2008, 0, 1);
        date(dialog, R.id.to_date, 2008, 0, 31);
        // show returns null because no report activity was started.
        assertNull(show(dialog));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("No data"));
    }

    // ---- jobs ----

    /** item transactions for the default item and for a scanned code; deficiencies of one producer. */
    @Test
    public void storeReports() {
        Dialog dialog = dialog(R.id.stores_reports, R.id.category_trans);
        // The first store is picked by default.
        assertEquals("Main warehouse", selected(dialog, R.id.store_spinner));
        pick(dialog, R.id.period_spinner, "All");
        RecyclerView list = list(show(dialog));
        assertEquals(57, count(list));
        assertTrue(texts(list.getRootView()).contains("Rice 250 g"));

        // the scanner's answer comes back to SubReportFragment, which hands the code to the dialog
        ((EditText) dialog.findViewById(R.id.code_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The scan request is started for a result through the main activity, so its result is
        // delivered there. The test answers with the code IT-1002.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "IT-1002"));
        settle();
        // The scanned code selects the matching item in the dialog's item spinner.
        assertEquals("Sugar 500 g premium", selected(dialog, R.id.category_name_spinner));
        list = list(show(dialog));
        assertEquals(3, count(list));
        assertTrue(texts(list.getRootView()).contains("Sugar 500 g premium"));
        dialog.dismiss();

        // the item's profit rows, page after page
        dialog = dialog(R.id.stores_reports, R.id.category_profit_trans);
        pick(dialog, R.id.period_spinner, "All");
        // The item's profit rows cover the same 57 transactions as its movements under "All".
        assertEquals(57, count(list(show(dialog))));
        dialog.dismiss();

        dialog = dialog(R.id.stores_reports, R.id.categories_deficiencies);
        assertEquals(55, count(list(show(dialog))));
        // The company filter is switched on before a company is picked from its spinner.
        click(dialog.findViewById(R.id.company_filter_deficiencies_category));
        pick(dialog, R.id.company_spinner_deficiencies_category, "Delta Foods");
        list = list(show(dialog));
        assertEquals(16, count(list));
        assertTrue(row(list, 15).containsAll(List.of("White cheese 250 g", "Delta Foods")));
    }

    /** vendor summary of two vendors and of one with no consignment sales; consignment sales. */
    @Test
    public void consignmentReports() {
        // A three-step path: the stores tile, the consignment menu, then vendor summary.
        Dialog dialog = dialog(R.id.stores_reports, R.id.consignment, R.id.vendor_summary);
        assertEquals("Upper Egypt Dairy", selected(dialog, R.id.supp_spinner));
        pick(dialog, R.id.period_spinner, "All");
        RecyclerView list = list(show(dialog));
        assertEquals(6, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Sunflower oil 250 g", "345", "310.5")));
        pick(dialog, R.id.supp_spinner, "Nile Valley Plastics");
        list = list(show(dialog));
        assertEquals(5, count(list));
        assertTrue(row(list, 0).containsAll(List.of("White cheese 250 g premium", "78.75")));
        pick(dialog, R.id.supp_spinner, "Delta Agro");
        // A vendor with no consignment sales leaves the dialog open with "No data".
        assertNull(show(dialog));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("No data"));
        dialog.dismiss();

        dialog = dialog(R.id.stores_reports, R.id.consignment, R.id.consignment_sales);
        pick(dialog, R.id.period_spinner, "All");
        list = list(show(dialog));
        assertEquals(59, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Sugar 250 g", "1875", "1640.63")));
    }

    /** transactions of two customers; customer balances, all and of one group (kept on every page). */
    @Test
    public void customerSupplierReports() {
        Dialog dialog = dialog(R.id.customer_supp_reports, R.id.customer_trans);
        assertEquals("Al Nour Trading", selected(dialog, R.id.cust_supp_spinner));
        pick(dialog, R.id.period_spinner, "All");
        RecyclerView list = list(show(dialog));
        assertEquals(52, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Sales invoice", "108.87")));
        pick(dialog, R.id.cust_supp_spinner, "Delta Trading & Sons");
        list = list(show(dialog));
        assertEquals(3, count(list));
        assertTrue(row(list, 0).containsAll(List.of("K1015-2", "1430.7")));
        dialog.dismiss();

        dialog = dialog(R.id.customer_supp_reports, R.id.customer_balance);
        list = list(show(dialog));
        assertEquals(160, count(list));
        // The group filter is switched on before a group is picked.
        click(dialog.findViewById(R.id.group_cust_balance));
        pick(dialog, R.id.group_spinner_cust_balance, "Government");
        list = list(show(dialog));
        assertEquals(32, count(list));
        assertTrue(row(list, 0).containsAll(List.of("C-1004", "Delta Group")));
        // Row 31 is the last of the 32 rows, reached after further pages.
        assertTrue(row(list, 31).containsAll(List.of("C-1159", "1060622")));
    }

    /** purchase transactions of the second branch; net purchases per day and per month. */
    @Test
    public void purchaseReports() {
        Dialog dialog = dialog(R.id.purchases_reports, R.id.purchase_trans);
        pick(dialog, R.id.period_spinner, "All");
        pick(dialog, R.id.branch_spinner, "Alexandria");
        RecyclerView list = list(show(dialog));
        assertEquals(15, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Giza Distribution Co.", "P-10", "2300", "2622")));
        assertTrue(row(list, 14).containsAll(List.of("P-31", "32750", "37335", "28984.5")));
        dialog.dismiss();

        dialog = dialog(R.id.purchases_reports, R.id.net_purchases);
        pick(dialog, R.id.period_spinner, "All");
        list = list(show(dialog));
        assertEquals(51, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Purchase invoices", "12500", "7039.5")));
        // Monthly grouping gives fewer rows than the 51 daily ones, and each row's second text is
        // the first day of a month.
        click(dialog.findViewById(R.id.monthly));
        list = list(show(dialog));
        assertTrue(count(list) < 51);
        assertTrue(row(list, 0).get(1).matches("\\d{4}-\\d{2}-01"));
    }

    /** net sales per day and per year. */
    @Test
    public void salesReports() {
        Dialog dialog = dialog(R.id.sales_reports, R.id.net_sales);
        pick(dialog, R.id.period_spinner, "All");
        RecyclerView list = list(show(dialog));
        assertEquals(112, count(list));
        assertTrue(row(list, 0).containsAll(List.of("Sales invoices", "1280", "715.35")));
        // Yearly grouping leaves at most two rows, each dated the first of January.
        click(dialog.findViewById(R.id.yearly));
        list = list(show(dialog));
        assertTrue(count(list) <= 2);
        assertTrue(row(list, 0).get(1).matches("\\d{4}-01-01"));
    }

    /** transactions of two treasuries; detailed expenses of the second branch. */
    @Test
    public void receivingExchangeReports() {
        Dialog dialog = dialog(R.id.taking_exchange, R.id.treasury_trans);
        assertEquals("Main cash box", selected(dialog, R.id.treasure_name_spinner));
        pick(dialog, R.id.period_spinner, "All");
        RecyclerView list = list(show(dialog));
        assertEquals(38, count(list));
        assertTrue(row(list, 0).containsAll(List.of("2006", "Cash sale", "408")));
        pick(dialog, R.id.treasure_name_spinner, "Showroom");
        list = list(show(dialog));
        assertEquals(20, count(list));
        assertTrue(row(list, 0).containsAll(List.of("2003", "Cash payment", "279")));
        assertTrue(row(list, 19).containsAll(List.of("22855", "13215")));
        dialog.dismiss();

        dialog = dialog(R.id.taking_exchange, R.id.expenses_trans);
        pick(dialog, R.id.period_spinner, "All");
        pick(dialog, R.id.branch_spinner, "Alexandria");
        // The detailed option lists expense items, 11 rows for the second branch.
        click(dialog.findViewById(R.id.common_detailed));
        list = list(show(dialog));
        assertEquals(11, count(list));
        assertTrue(row(list, 0).containsAll(List.of("3", "Salaries - Monthly payroll", "42000", "5880")));
        assertTrue(row(list, 10).contains("108195"));
    }

    /**
     * A parent account without moves, then two accounts' transactions; an account's totals per day and month;
     * the bank transactions dialog fills its banks.
     */
    @Test
    public void accountsReports() {
        Dialog dialog = dialog(R.id.accounts_report, R.id.account_trans);
        assertEquals("Assets", selected(dialog, R.id.account_name_spinner));
        pick(dialog, R.id.period_spinner, "All");
        // "Assets" is a parent account with no moves of its own, so nothing opens.
        assertNull(show(dialog));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("No data"));
        pick(dialog, R.id.account_name_spinner, "Main cash box");
        RecyclerView list = list(show(dialog));
        assertEquals(38, count(list));
        assertTrue(row(list, 0).containsAll(List.of("1005", "435")));
        assertTrue(row(list, 37).containsAll(List.of("15314", "20883")));
        pick(dialog, R.id.account_name_spinner, "Banks");
        list = list(show(dialog));
        assertEquals(10, count(list));
        assertTrue(row(list, 0).containsAll(List.of("1013", "731")));
        dialog.dismiss();

        dialog = dialog(R.id.accounts_report, R.id.total_account_trans);
        pick(dialog, R.id.period_spinner, "All");
        pick(dialog, R.id.account_name_spinner, "Main cash box");
        list = list(show(dialog));
        assertEquals(37, count(list));
        assertTrue(row(list, 36).containsAll(List.of("15314", "20883")));
        click(dialog.findViewById(R.id.monthly));
        list = list(show(dialog));
        assertTrue(count(list) < 37);
        // The row's texts are joined so the period label can be matched across separate views.
        assertTrue(String.join(" ", row(list, 0)).matches(".*From +\\d{4}-\\d{2}-01 To .*"));
        dialog.dismiss();

        dialog = dialog(R.id.accounts_report, R.id.bank_trans);
        // Opening the bank dialog fills the account spinner with banks, and the first one is
        // selected.
        assertEquals("National Bank of Egypt", selected(dialog, R.id.account_name_spinner));
    }

    // ---- helpers ----

    /** Main screen → reports tile → each of the given views in turn; returns the dialog the last one opened. */
    private Dialog dialog(int... path) {
        // Every call stores a fresh demo session and builds a new main screen, so dialogs from
        // earlier calls no longer belong to main.
        demoSession();
        main = Robolectric.buildActivity(SuperOneScreen.class).setup().get();
        click(main.findViewById(R.id.reports));
        for (int id : path) {
            // Each id is looked up in the main screen's views and clicked in turn, with the main
            // looper run after each click.
            click(main.findViewById(id));
        }
        // Waits until the dialog's filter lists have loaded and no request is left in flight.
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the first item of a spinner whose text contains the given text, as its search dialog does. */
    private static void pick(Dialog dialog, int spinner, String text) {
        Spinner s = dialog.findViewById(spinner);
        SpinnerAdapter adapter = s.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // String.valueOf lets items of any type be matched by their text. The first match
            // wins, e.g. "Alexandria" picks the first item that contains it.
            if (String.valueOf(adapter.getItem(i)).contains(text)) {
                s.setSelection(i);
                // A new selection can load other filters, so the looper is settled before
                // returning.
                settle();
                return;
            }
        }
        // Reached only when no item contains the text.
        fail("no " + text + " in the spinner");
    }

    /** Sets a date field through its date picker. */
    private static void date(Dialog dialog, int field, int year, int month, int day) {
        click(dialog.findViewById(field));
        // The newest dialog is the date picker the field click just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The date is set only when the positive button is clicked.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Taps "show"; when the report screen starts, passes its intent through a Parcel as the system does and
     * builds it with the copy, then waits for its further pages. Returns null when the dialog stays.
     */
    private Activity show(Dialog dialog) {
        click(dialog.findViewById(R.id.show));
        settle();
        // getNextStartedActivity removes the intent it returns, so a later show sees only intents
        // started after this one.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        // Fails when the parcelled intent reaches 200,000 bytes or more.
        assertTrue("extras of " + parcel.dataSize() + " bytes", parcel.dataSize() < 200_000);
        // The Parcel is rewound so the copy is read from its start.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras are read with the app's class loader, so any app-defined parcelable extras
        // can be unmarshalled.
        copy.setExtrasClassLoader(SuperDorroraOneReportScreen.class.getClassLoader());
        Activity report = Robolectric.buildActivity(SuperDorroraOneReportScreen.class, copy).setup().get();
        // Waits while the report fetches its further pages.
        settle();
        return report;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Text of a spinner's selected item. */
    private static String selected(Dialog dialog, int spinner) {
        // Gives "null" when the spinner has nothing selected.
        return String.valueOf(((Spinner) dialog.findViewById(spinner)).getSelectedItem());
    }

    private static RecyclerView list(Activity report) {
        RecyclerView list = report.findViewById(R.id.recycler_view);
        // Fails here, not later, when the started screen has no list.
        assertNotNull(list);
        return list;
    }
}
