/*
 * Drives each of the eight review screens from the main screen and compares the rows its adapter
 * binds with rows built from the same web method's JSON answer, fetched over HTTP with the same
 * branch, store and date range. The Review enum holds, for each review, the tile to tap, the
 * method name for the URL, whether the query carries a store id and which JSON fields a row shows.
 * job runs the shared month-then-all-periods check, and the other tests reuse open, select and
 * assertRows. Both sides are compared as lists of rows whose texts are sorted, so the order of
 * views inside a row is not checked but the order of rows is.
 */
package com.dorrora.dorrora_one;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen → invoices review → each review screen, against the stand-in's documents;
 * then the rules the eight review screens share, each tested once.
 */
public class ReviewJobsTest extends AppTestBase {
    /**
     * These are spinner positions, not ids, because select passes them to setSelection. With
     * ALL_PERIODS the test calls standIn with no from/to; TODAY is paired with a today-to-today
     * range in the no-data test.
     */
    private static final int ALL_PERIODS = 0, TODAY = 13;
    /**
     * A space-separated list of JSON keys that the Review constructor splits. The four invoice
     * reviews share it, and standIn cuts a field named DT (in any case) to its first ten
     * characters.
     */
    private static final String INVOICE_ROW = "DT BillNum Ship SumBill TotalPay Remain Currency";

    /** A review: its tile, the web method it calls, whether it filters by store, the fields a row shows. */
    private enum Review {
        SALES(R.id.sales_review, "getSaleInvoiceReview", true, INVOICE_ROW),
        PURCHASES(R.id.purchase_review, "getPurchaseInvoiceReview", true, INVOICE_ROW),
        SALES_RETURNS(R.id.sales_refund_review, "getRefundSaleInvoiceReview", true, INVOICE_ROW),
        PURCHASE_RETURNS(R.id.purchases_refund_review, "getRefundPurchaseInvoiceReview", true, INVOICE_ROW),
        /**
         * Each review's field list must match the keys of that method's JSON, because standIn
         * calls doc.get(field), and a missing key gives null, which then fails on
         * getAsJsonPrimitive.
         */
        DEBT_COLLECTIONS(R.id.review_debt_collection, "getDebtCollectionReview", false, "Dt BillNum cust_name total written_by"),
        INVOICE_PAYMENTS(R.id.review_invoice_payment, "getInvoicePaymentReview", false, "Dt BillNum supp_name total written_by"),
        EXPENSES(R.id.expenses_review, "getExpensesReview", false, "dt BillNum Ship Total bnod_count"),
        REVENUES(R.id.revenue_review, "getRevenueReview", false, "dt BillNum Ship Total bnod_count");

        final int tile;
        final String method;
        /**
         * When false, standIn leaves store_id out of the query entirely, so whatever store number
         * the caller passes has no effect.
         */
        final boolean stores;
        final String[] fields;

        Review(int tile, String method, boolean stores, String fields) {
            this.tile = tile;
            this.method = method;
            this.stores = stores;
            // The split is done once at construction, so every standIn call walks the same ordered
            // array. A double space in the string would add an empty key.
            this.fields = fields.split(" ");
        }
    }

    /**
     * There is one test per Review constant, so a failing review is reported by name; each test
     * hands all its work to job.
     */
    @Test
    public void salesInvoices() {
        job(Review.SALES);
    }

    @Test
    public void purchaseInvoices() {
        job(Review.PURCHASES);
    }

    @Test
    public void salesReturns() {
        job(Review.SALES_RETURNS);
    }

    @Test
    public void purchaseReturns() {
        job(Review.PURCHASE_RETURNS);
    }

    @Test
    public void debtCollections() {
        job(Review.DEBT_COLLECTIONS);
    }

    @Test
    public void invoicePayments() {
        job(Review.INVOICE_PAYMENTS);
    }

    @Test
    public void expenses() {
        job(Review.EXPENSES);
    }

    @Test
    public void revenues() {
        job(Review.REVENUES);
    }

    /** The screen opens on the first branch (and its first store) for this month, then the user picks all periods. */
    private static void job(Review review) {
        Activity screen = open(review);
        // The first-to-last-day range reproduces the screen's default month period. For example,
        // in a 30-day month standIn gets from day 1 to day 30 of the current month.
        LocalDate today = LocalDate.now();
        assertRows(screen, standIn(review, 1, 1, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())));
        select(screen, R.id.period_spinner, ALL_PERIODS);
        List<List<String>> all = standIn(review, 1, 1, null, null);
        // More than one document is required, so the all-periods check covers several rows and
        // all.get(0) exists.
        assertTrue(all.size() > 1);
        assertRows(screen, all);
        // This check goes through texts(screen) rather than boundRow, so the first row must appear
        // in the screen itself and not only be bindable.
        assertTrue(texts(screen).containsAll(all.get(0)));
    }

    @Test
    public void branchAndStoreFiltersChangeTheRows() {
        Activity screen = open(Review.SALES);
        select(screen, R.id.period_spinner, ALL_PERIODS);
        // The test maps store position 1 of branch 1 to store_id 2 in the query below; it does not
        // read this mapping from the spinner.
        select(screen, R.id.store_spinner, 1);
        assertEquals("Nasr City showroom", ((Spinner) screen.findViewById(R.id.store_spinner)).getSelectedItem().toString());
        assertRows(screen, standIn(Review.SALES, 1, 2, null, null));
        // Changing the branch must refill the store spinner. Branch 2 has a single store that ends
        // up selected, and its rows are queried as branch_id 2 and store_id 3.
        select(screen, R.id.branch_spinner, 1);
        Spinner stores = screen.findViewById(R.id.store_spinner);
        assertEquals(1, stores.getCount());
        assertEquals("Alexandria warehouse", stores.getSelectedItem().toString());
        assertRows(screen, standIn(Review.SALES, 2, 3, null, null));
    }

    @Test
    public void pagesAppendAndTheListScrollsToTheLastOne() {
        Activity screen = open(Review.SALES);
        select(screen, R.id.period_spinner, ALL_PERIODS);
        List<List<String>> all = standIn(Review.SALES, 1, 1, null, null);
        // More than two pages of 15 are needed, so reaching the last row requires more than one
        // appended page.
        assertTrue(all.size() > 2 * 15);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The test relies on this scroll to bring in the later pages; settle lets them finish
        // before the last expected row is looked for.
        list.scrollToPosition(all.size() - 1);
        settle();
        assertTrue(texts(list).containsAll(all.get(all.size() - 1)));
        // Once loading is over, the progress bar must be GONE, not just INVISIBLE.
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aRangeWithNoDocumentsShowsNoData() {
        Activity screen = open(Review.DEBT_COLLECTIONS);
        // Branch position 1 is queried as branch_id 2. Store 0 is passed below only because this
        // review sends no store_id.
        select(screen, R.id.branch_spinner, 1);
        select(screen, R.id.period_spinner, TODAY);
        // This guards the premise: if branch 2 had a document today, the no-data assertions that
        // follow would not test an empty range.
        assertEquals(0, standIn(Review.DEBT_COLLECTIONS, 2, 0, LocalDate.now(), LocalDate.now()).size());
        assertRows(screen, Collections.emptyList());
        assertTrue(shows(screen, screen.getString(R.string.no_data)));
    }

    /** A cash receipt posted through the app's own save call shows in this month's debt collections. */
    @Test
    public void aSavedCashReceiptShowsInDebtCollections() {
        demoSession();
        // A one-element array lets the anonymous callback store a result that the lambda below can
        // read, because captured locals must be effectively final.
        boolean[] saved = new boolean[1];
        // The anonymous BaseFragment overrides only passCashReceivedResponse. A status of
        // "success" there is what the test waits for.
        new CallingOrangeService(new BaseFragment() {
            @Override
            public void passCashReceivedResponse(ArrayList<CashReceivedResponseModel> data, String status) {
                saved[0] = status.equals("success");
            }
        }).saveCashReceived("203.0.113.10", "DemoDb", "", 9001,
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "", 1, 1001,
                "Al Nour Trading", 0, 777.25, "EGP", 777.25, 0, 1, "Main cash box", "", 1, "www", "[]");
        // The screen is opened only after the save reported success, so its first load already
        // includes the new receipt.
        idleUntil(() -> saved[0]);
        Activity screen = open(Review.DEBT_COLLECTIONS);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        boolean found = false;
        // Every bound row is checked and the results are OR-ed, because the receipt's position
        // depends on the month's other documents. 9001, 777.25 and www come straight from the save
        // call's arguments.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            found |= boundRow(list, i).containsAll(List.of("9001", "Al Nour Trading", "777.25", "www"));
        }
        assertTrue(found);
    }

    // ---- helpers ----

    /** Main screen → invoices review tile → the review's tile → SuperInvoiceReviewScreen, settled. */
    private static Activity open(Review review) {
        demoSession();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tiles are clicked.
        Activity main = Robolectric.buildActivity(SuperOneScreen.class).setup().get();
        click(main.findViewById(R.id.invoices_review));
        click(main.findViewById(review.tile));
        // The second click starts the review activity from main. startedBy returns that screen,
        // and settle then lets its first page load.
        Activity screen = startedBy(main);
        settle();
        return screen;
    }

    /**
     * Picks a spinner entry as the spinner's dialog does, through the framework's layout pass: Robolectric's
     * shadow of setSelection(int) also calls the listener at once, which a device never does.
     */
    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position, false);
        // settle lets the layout pass deliver the selection, and any request it fires finish,
        // before the caller asserts.
        settle();
    }

    /** The rows the screen's adapter shows (each sorted), or none and the no-data panel. */
    private static void assertRows(Activity screen, List<List<String>> expected) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<List<String>> shown = new ArrayList<>();
        // A null adapter, as before any data arrives, counts as zero rows instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            shown.add(boundRow(list, i));
        }
        // List equality checks both the number and the order of rows, while the order inside each
        // row is evened out by sorting on both sides.
        assertEquals(expected, shown);
        // The no-data panel must be VISIBLE when no rows are expected and GONE whenever any are.
        assertEquals(expected.isEmpty() ? View.VISIBLE : View.GONE, screen.findViewById(R.id.no_data).getVisibility());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // It asks for the item's own view type, so an adapter with several view types inflates the
        // right layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<String> texts = texts(holder.itemView);
        Collections.sort(texts);
        return texts;
    }

    /** The stand-in's documents for this branch, store and range (all pages), as the rows should show them. */
    private static List<List<String>> standIn(Review review, int branch, int store, LocalDate from, LocalDate to) {
        // store_id is added only for reviews with stores, and from/to only when from is non-null;
        // a null from with a non-null to still queries without any range.
        String query = "ip=203.0.113.10&database=DemoDb&branch_id=" + branch + (review.stores ? "&store_id=" + store : "")
                + (from != null ? "&from=" + from + "&to=" + to : "");
        JsonObject body;
        // openStream sends a GET to the local server on stand_in's port, and the reader decodes
        // the body as UTF-8.
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:" + stand_in.getPort()
                + "/Dorrora_HR_WebService.asmx/" + review.method + "?" + query).openStream(), StandardCharsets.UTF_8)) {
            body = new JsonParser().parse(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked, so the test fails at once instead of comparing
            // against an empty list.
            throw new IllegalStateException(e);
        }
        List<List<String>> rows = new ArrayList<>();
        // The document list is taken from the object's first key, whatever its name. The array's
        // order becomes the row order compared with the adapter.
        for (JsonElement e : body.entrySet().iterator().next().getValue().getAsJsonArray()) {
            JsonObject doc = e.getAsJsonObject();
            List<String> row = new ArrayList<>();
            // Each row starts with its 1-based position, which the screen's row must also contain;
            // for example, the third document gets "3".
            row.add(String.valueOf(rows.size() + 1));
            for (String field : review.fields) {
                JsonElement v = doc.get(field);
                // Numbers are formatted with #.##, so 12.5 stays 12.5, 3.0 becomes 3 and 2.456
                // becomes 2.46. String fields named dt in any case keep only their first ten
                // characters.
                row.add(v.getAsJsonPrimitive().isNumber() ? new DecimalFormat("#.##").format(v.getAsDouble())
                        : field.equalsIgnoreCase("dt") ? v.getAsString().substring(0, 10) : v.getAsString());
            }
            // Sorting mixes the position with the field texts, matching boundRow's sorted texts,
            // so field order within a row is not checked.
            Collections.sort(row);
            rows.add(row);
        }
        return rows;
    }
}
