/*
 * Drives the invoice and cash jobs through the app's screens against the local web service that
 * AppTestBase starts, then checks the saved result twice: on screen, and by asking the service's
 * review endpoints. Each test logs in as the demo company and writes the invoice settings straight
 * into InvoiceSharedPreference, so the jobs can open. The sales test works the totals through two
 * lines and a shared discount. The two cash tests share cashJob and differ only in the tile, the
 * fields and the expected numbers. Private helpers tap, pick, type and read views, and pick waits
 * through settle so the requests a selection starts have been answered.
 */
package com.dorrora.dorrora_one;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.view.invoicescreen.InvoiceScreen;
import com.dorrora.dorrora_one.view.supercashscreen.SuperCashScreen;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.InvoiceSharedPreference;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen against the stand-in: invoice and cash settings, a sales invoice,
 * cash received and invoice payment. The invoice and cash jobs store their settings as the settings save stores them.
 */
public class InvoiceCashJobsTest extends AppTestBase {

    /** What the settings save stores for the demo company's first branch, store, cash box, bank, visa and tax. */
    private static void settings() {
        // Ids of 1 pick the first entry of each list, so the screens open as if the first-choice
        // settings had been saved. The settings chain test instead reads back ids of 2 to 4 after
        // picking other rows.
        new InvoiceSharedPreference(RuntimeEnvironment.getApplication()).createInvoiceSettingsData(1, 1, 1, 1, 1, 1,
                "EGP", 1f, "EGP", 1f, "EGP", 1f, "Main cash box", "National Bank of Egypt", "NBE Visa POS", "VAT 14%", 14f, 1, 1);
    }

    /**
     * Each call builds, creates, starts and resumes a new main screen, which reads the preferences
     * stored so far.
     */
    private static SuperOneScreen main() {
        return Robolectric.buildActivity(SuperOneScreen.class).setup().get();
    }

    /** Clicks a view the user can reach: shown and enabled. */
    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // The message names the view by its resource entry name, such as save, so a failure tells
        // which control was hidden or disabled.
        assertTrue(a.getResources().getResourceEntryName(id) + " usable", v.isEnabled() && v.isShown());
        click(v);
    }

    /**
     * setSelection only posts the selection, so settle idles the looper until the listener has run
     * and the requests it started have been answered.
     */
    private static void pick(Activity a, int id, int position) throws Exception {
        ((Spinner) a.findViewById(id)).setSelection(position);
        settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the comparison fails with
        // a readable value.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // A list with no adapter yet counts as 0 rows, so callers can wait on the count before the
        // first answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The rows the stand-in answers the demo company for a list endpoint, under the answer's only list key. */
    private static Iterable<JsonElement> ask(String name, String query) throws Exception {
        // The ip and database match the demo session, so the service answers for the demo
        // company's data.
        URL url = new URL("http://127.0.0.1:" + stand_in.getPort() + "/Dorrora_HR_WebService.asmx/" + name
                + "?ip=203.0.113.10&database=DemoDb&" + query);
        try (InputStream in = url.openStream()) {
            // The \A delimiter makes the whole body one token, so a single next() reads all of it;
            // an empty body throws.
            JsonObject answer = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            // Only the first entry of the answer object is read, and its value must be a JSON
            // array.
            return answer.entrySet().iterator().next().getValue().getAsJsonArray();
        }
    }

    private static JsonObject row(Iterable<JsonElement> rows, String key, String value) {
        for (JsonElement r : rows) {
            // Values are compared as strings, so a numeric Num of 151 matches "151".
            if (r.getAsJsonObject().has(key) && r.getAsJsonObject().get(key).getAsString().equals(value)) {
                return r.getAsJsonObject();
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no row with " + key + " " + value);
        return null;
    }

    @Test
    public void settingsChainFillsSavesAndUnlocksInvoiceAndCash() throws Exception {
        // Before any settings are stored, each job refuses with a toast and starts no screen.
        demoSession();
        SuperOneScreen main = main();
        tap(main, R.id.invoices);
        tap(main, R.id.sales_invoice);
        assertEquals("Enter the invoice settings first", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Back is pressed before the cash tile is tapped, and tap requires that tile to be shown
        // and enabled.
        main.onBackPressed();
        tap(main, R.id.cash);
        tap(main, R.id.payment_collection);
        assertEquals("Enter the cash settings first", toast());

        tap(main, R.id.invoice_settings);
        Spinner branch = main.findViewById(R.id.branch_spinner), tax = main.findViewById(R.id.tax_spinner),
                visa = main.findViewById(R.id.visa_spinner);
        // the first of each list is chosen as it arrives; a branch chosen then refills the lists that hang on it
        idleUntil(() -> tax.getAdapter() != null);
        settle();
        // Two branches arrive; picking position 1 below moves every dependent list to the second
        // branch's entries.
        assertEquals(2, branch.getAdapter().getCount());
        assertEquals("NBE Visa POS", visa.getSelectedItem().toString());
        // The branch must be picked before tax and discount, because choosing a branch refills the
        // lists that hang on it.
        pick(main, R.id.branch_spinner, 1);
        pick(main, R.id.tax_spinner, 1);
        pick(main, R.id.discount_spinner, 1);
        assertEquals("Alexandria branch, Alexandria warehouse, Alexandria cash box, Commercial International Bank, CIB Visa POS, "
                + "Table tax 5%, Percent", String.join(", ", selected(main, R.id.branch_spinner), selected(main, R.id.store_spinner),
                selected(main, R.id.storage_spinner), selected(main, R.id.bank_spinner), selected(main, R.id.visa_spinner),
                selected(main, R.id.tax_spinner), selected(main, R.id.discount_spinner)));
        tap(main, R.id.save);
        assertEquals("Saved", toast());
        // The TreeMap sorts the keys, so toString gives one fixed order whatever map the
        // preference returns. The rates come with the second branch's bank and visa, both priced
        // in USD.
        assertEquals("{bank_currency=USD, bank_id=3, bank_name=Commercial International Bank, bank_rate=48.5, branch_id=2, "
                + "discount_id=2, entry_tax_id=2, storage_currency=EGP, storage_id=4, storage_name=Alexandria cash box, "
                + "storage_rate=1.0, store_id=3, tax_id=2, tax_name=Table tax 5%, tax_perc=5.0, visa_currency=USD, visa_id=4, "
                + "visa_name=CIB Visa POS, visa_rate=48.5}",
                new TreeMap<>(new InvoiceSharedPreference(RuntimeEnvironment.getApplication()).getInvoiceSettingsData()).toString());

        // A new main screen reads the settings just saved, and now the same taps start the screens
        // with the extras that select each job.
        SuperOneScreen again = main();
        tap(again, R.id.invoices);
        tap(again, R.id.sales_invoice);
        Intent invoice = shadowOf(again).getNextStartedActivity();
        assertEquals(InvoiceScreen.class.getName(), invoice.getComponent().getClassName());
        assertEquals("sales", invoice.getStringExtra("type"));
        again.onBackPressed();
        tap(again, R.id.cash);
        tap(again, R.id.payment_collection);
        Intent cash = shadowOf(again).getNextStartedActivity();
        assertEquals(SuperCashScreen.class.getName(), cash.getComponent().getClassName());
        assertEquals("receive_cash", cash.getStringExtra("cash_type"));
    }

    private static String selected(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItem().toString();
    }

    @Test
    public void salesInvoiceTotalsSaveAndNextNumber() throws Exception {
        demoSession();
        settings();
        // the host's part of the "add" sound: MediaPlayer.create's resource-id source and the name addItems plays
        Context c = RuntimeEnvironment.getApplication();
        // A clip of 200 ms duration and no preparation delay. It is registered for both the
        // resource-id URI and the raw-name URI, so the player finds media whichever form the app
        // passes.
        ShadowMediaPlayer.MediaInfo tone = new ShadowMediaPlayer.MediaInfo(200, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + c.getPackageName() + "/" + R.raw.add), tone);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + c.getPackageName() + "/raw/add"), tone);
        SuperOneScreen main = main();
        tap(main, R.id.invoices);
        tap(main, R.id.sales_invoice);
        Activity inv = startedBy(main);
        idleUntil(() -> inv.findViewById(R.id.save).isEnabled());
        // save is first enabled by the cash entry's chain, while the currency chain still fills the items
        settle();
        // 151 is the next invoice number the service hands out; after a successful save it moves
        // to 152.
        assertEquals("151", text(inv, R.id.invoice_num_edit));
        tap(inv, R.id.save);
        assertEquals("The invoice has no items", toast());
        // an item added and cleared again leaves nothing in the saved total
        pick(inv, R.id.category_spinner, 1);
        tap(inv, R.id.add_item);
        tap(inv, R.id.clear_all);

        // A cash sale, "use tax" unticked: each taxable line pays its item's rate (Sugar's 14 %), however often it is recalculated.
        pick(inv, R.id.category_spinner, 1);
        assertEquals("Sugar 500 g premium / 53.13", selected(inv, R.id.category_spinner) + " / " + text(inv, R.id.price_edit));
        type(inv, R.id.quantity_edit, "3");
        tap(inv, R.id.add_item);
        pick(inv, R.id.category_spinner, 2);
        Spinner unit = inv.findViewById(R.id.unite_spinner);
        // with the server out of reach, a touch asks for the units once and says that it failed
        String server = System.getProperty("dorrora.server");
        // The property is restored in finally, so the retry below and the later tests reach the
        // service again even if this step fails.
        System.setProperty("dorrora.server", "http://127.0.0.1:" + closedPort() + "/");
        try {
            // A single ACTION_UP at the origin counts as the touch that makes the spinner fetch
            // its units.
            unit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            settle();
        } finally {
            System.setProperty("dorrora.server", server);
        }
        assertEquals("Failed, try again", toast());
        unit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleUntil(() -> unit.getAdapter().getCount() == 2);
        pick(inv, R.id.unite_spinner, 1);
        assertEquals("Tea 1 kg / carton / 720.0", selected(inv, R.id.category_spinner) + " / " + unit.getSelectedItem() + " / " + text(inv, R.id.price_edit));
        type(inv, R.id.quantity_edit, "2");
        // An empty price must refuse the line and leave the single Sugar row.
        type(inv, R.id.price_edit, "");
        tap(inv, R.id.add_item);
        assertEquals("Enter all the item data", toast());
        assertEquals(1, rows(inv));
        type(inv, R.id.price_edit, "720.0");
        tap(inv, R.id.add_item);
        assertEquals(2, rows(inv));
        // the bill discount (settings: an amount) is shared over the lines
        type(inv, R.id.discount_edit, "10");
        // Worked through: 159.39 + 2 × 720 = 1599.39. Sugar's share of the 10 discount is 10 ×
        // 159.39 / 1599.39 ≈ 0.9966, which leaves 158.3934; 14% of that is 22.175, shown as 22.18.
        // Tea adds no tax.
        assertEquals("1599.39 / 10.0 / 22.18", text(inv, R.id.total_edit) + " / " + text(inv, R.id.discount_amount_edit) + " / " + text(inv, R.id.tax_amount_edit));
        // then the customer's 14% falls on the taxable line
        pick(inv, R.id.cust_spinner, 1);
        assertEquals("Al Nour Trading", selected(inv, R.id.cust_spinner));
        type(inv, R.id.discount_edit, "10");
        // The totals after the customer is chosen and the discount is retyped equal those above.
        assertEquals("1599.39 / 10.0 / 22.18", text(inv, R.id.total_edit) + " / " + text(inv, R.id.discount_amount_edit) + " / " + text(inv, R.id.tax_amount_edit));
        // 1599.39 − 10 + 22.18 = 1611.57.
        assertEquals(1611.57, Double.parseDouble(text(inv, R.id.total_big_text)), 1e-9);
        tap(inv, R.id.pay);
        // Pay puts the whole payable total into the cash box amount, so nothing is left to pay.
        assertEquals(1611.57, Double.parseDouble(text(inv, R.id.storage_amount_edit)), 1e-9);
        assertEquals("0.0", text(inv, R.id.left_text));
        // The first ten characters of the date field are used as both ends of the review query.
        String day = text(inv, R.id.invoice_date).substring(0, 10);
        tap(inv, R.id.save);
        // The number moving to 152 marks a saved invoice; the form is then reset to an empty total
        // with no rows.
        idleUntil(() -> text(inv, R.id.invoice_num_edit).equals("152"));
        settle();
        assertTrue(shows(inv, "Invoice saved"));
        assertEquals("0 / 0", text(inv, R.id.total_big_text) + " / " + rows(inv));

        JsonObject stored = row(ask("getSaleInvoiceReview", "branch_id=1&from=" + day + "&to=" + day), "Num", "151");
        // www is the user name that demoSession stores, so the service records the session's user
        // as the writer.
        assertEquals("1001 2 1599.39 10 22.18 true www", stored.get("CustID").getAsInt() + " " + stored.get("ItemCount") + " "
                + stored.get("Total") + " " + stored.get("TotalDiscount") + " " + stored.get("BillTax") + " " + stored.get("IsPaid")
                + " " + stored.get("WrittenBy").getAsString());
        assertEquals(1611.57, stored.get("SumBill").getAsDouble(), 1e-9);
    }

    /** The first rows of the open dealings: needed money, dealing number and the part of the amount it takes. */
    private static String dealings(Activity a, int n) {
        // A condition that is already true still lets idleUntil run one 20 ms turn of the main
        // looper before it returns.
        idleUntil(() -> true);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Fresh holders of view type 0 are created and bound for each position, so rows are
            // read whether or not they are laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            out.append(i == 0 ? "" : " | ").append(((TextView) row.findViewById(R.id.amount_required_text)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.trans_num_text)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.collected_edit)).getText());
        }
        return out.toString();
    }

    /** Cash received and invoice payment: an account, its open dealings, an amount spread over them, save, the next number. */
    private static void cashJob(int tile, int dateField, int accountType, String account, int method, int amountField,
                                String number, String spread, String after, String review) throws Exception {
        // Every call starts from a fresh demo session and the same first-choice settings.
        demoSession();
        settings();
        SuperOneScreen main = main();
        tap(main, R.id.cash);
        tap(main, tile);
        Activity s = startedBy(main);
        // The account spinner is enabled once the screen's opening requests have filled it.
        idleUntil(() -> s.findViewById(R.id.account_spinner).isEnabled());
        assertEquals(number, text(s, R.id.cash_num_edit));
        pick(s, R.id.account_type_spinner, accountType);
        // an account without open dealings still takes a change of currency
        Spinner accounts = s.findViewById(R.id.account_spinner);
        // The last account is the one with no open dealings. Changing its currency while no rows
        // are shown checks that the currency spinner still reacts.
        pick(s, R.id.account_spinner, accounts.getAdapter().getCount() - 1);
        idleUntil(() -> rows(s) == 0 && s.findViewById(R.id.currency_spinner).isEnabled());
        pick(s, R.id.currency_spinner, 1);
        pick(s, R.id.account_spinner, 1);
        assertEquals(account, selected(s, R.id.account_spinner));
        idleUntil(() -> s.findViewById(R.id.save).isEnabled());
        // The chosen account must have more than two open dealings, so the spread below reaches a
        // third row.
        assertTrue(rows(s) > 2);
        tap(s, R.id.save);
        // Saving with no amount is refused before any request is sent.
        assertEquals("Please Enter Amount", toast());

        pick(s, R.id.payment_method_spinner, method);
        type(s, amountField, "2000");
        // The amount fills the dealings in list order: 1400 + 600 uses up 2000 on the receive
        // side, and the first dealing of 2200 takes all of it on the payment side. Later rows take
        // 0.
        assertEquals(spread, dealings(s, 3));
        assertEquals("2000.0 / 0", text(s, R.id.paid_text) + " / " + text(s, R.id.left_text));
        // today picked in the date dialog
        tap(s, dateField);
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        String day = text(s, dateField).substring(0, 10);
        tap(s, R.id.save);
        // For example, 46 becomes 47: the screen shows the next number once the save has gone
        // through.
        String next = String.valueOf(Integer.parseInt(number) + 1);
        idleUntil(() -> text(s, R.id.cash_num_edit).equals(next) && s.findViewById(R.id.save).isEnabled());
        settle();
        assertTrue(shows(s, "Done"));
        // After the save the list is reloaded: on the receive side 3100 − 600 leaves 2500 and the
        // fully paid 1400 drops out; on the payment side 2200 − 2000 leaves 200.
        assertEquals(after, dealings(s, 2));
        JsonObject stored = row(ask(review, "branch_id=1&from=" + day + "&to=" + day), "BillNum", number);
        assertEquals(2000, stored.get("total").getAsDouble(), 0);
        // Customer reviews name the account in cust_name and supplier reviews in supp_name.
        assertEquals(account, stored.get(stored.has("cust_name") ? "cust_name" : "supp_name").getAsString());
    }

    @Test
    public void receiveCashSpreadsAmountOverOpenDealings() throws Exception {
        // Account type 0, payment method 0 and the cash box amount field.
        cashJob(R.id.payment_collection, R.id.cash_received_date, 0, "Al Nour Trading", 0, R.id.storage_amount_edit, "46",
                "1400 S-1002 1400.0 | 3100 S-1004 600.0 | 250 S-1008 0.0", "2500 S-1004 0.0 | 250 S-1008 0.0",
                "getDebtCollectionReview");
    }

    @Test
    public void payInvoicesSpreadsAmountOverOpenDealings() throws Exception {
        // Account type 1, payment method 1 and the bank amount field, answered by the invoice
        // payment review.
        cashJob(R.id.invoice_payment, R.id.invoice_payment_date, 1, "Delta Foods", 1, R.id.bank_amount_edit, "41",
                "2200 P-1006 2000.0 | 560 P-1012 0.0 | 3100 P-1018 0.0", "200 P-1006 0.0 | 560 P-1012 0.0",
                "getInvoicePaymentReview");
    }
}
