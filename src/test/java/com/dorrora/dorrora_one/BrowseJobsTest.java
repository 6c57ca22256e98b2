package com.dorrora.dorrora_one;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the demo session's main screen: the item, customer and supplier lists (paged by the
 * stand-in at 100 rows), a row's hub and its account card.
 */
public class BrowseJobsTest extends AppTestBase {

    /** Main screen → a tile of SuperOneFragment → the screen it starts. */
    static Activity tile(int id) {
        // The demo session is stored before the activity is built, so the main screen is created
        // with a logged-in session.
        demoSession();
        Activity main = Robolectric.buildActivity(SuperOneScreen.class).setup().get();
        click(main.findViewById(id));
        // startedBy fails the test when the click started nothing.
        return startedBy(main);
    }

    /** The list of a screen once it holds at least that many rows. */
    static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter can still be null before the first answer. The test waits for at least count
        // rows, so it returns once that many have arrived even if more pages follow.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return list;
    }

    /** Taps a row and shows the screen it starts (the hub). */
    static Activity open(Activity screen, int position) {
        // position + 1 rows must exist before row position can be shown, e.g. position 0 needs 1
        // row.
        RecyclerView list = rows(screen, position + 1);
        // row scrolls to the position and waits for its view holder, so the lookup on the next
        // line finds one.
        row(list, position);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return startedBy(screen);
    }

    static void search(Activity screen, String query) {
        // The query is put in without being submitted. Callers then wait for the list's count to
        // change, which is how they see that the filter took effect.
        Toolbar bar = screen.findViewById(R.id.toolbar);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /**
     * Only the selection changes here. Each caller waits afterwards for the list to reload.
     */
    static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
    }

    @Test
    public void browseItemsByStorePagedSearchedSortedRefreshed() {
        Activity items = tile(R.id.categories);
        // Branch 1 and its first store are picked; store 1 holds 120 items: a page of 100, then 20 appended.
        RecyclerView list = rows(items, 120);
        assertEquals("Cairo - Main branch", ((Spinner) items.findViewById(R.id.branch_spinner)).getSelectedItem().toString());
        assertEquals("Main warehouse", ((Spinner) items.findViewById(R.id.store_spinner)).getSelectedItem().toString());
        assertEquals(120, list.getAdapter().getItemCount());
        // A row's texts are the item name followed by its quantity.
        assertEquals(Arrays.asList("Rice 250 g", "120"), row(list, 0));

        search(items, "HONEY");
        idleUntil(() -> list.getAdapter().getItemCount() == 8);
        // A code also narrows the list, to the one item that holds it.
        search(items, "IT-1009");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Fava beans 500 g", "500"), row(list, 0));
        // An empty query brings back all 120 rows.
        search(items, "");
        idleUntil(() -> list.getAdapter().getItemCount() == 120);

        select(items, R.id.sort, 1);
        idleUntil(() -> row(list, 0).get(0).equals("White cheese pack of 6 premium"));
        select(items, R.id.sort, 3);
        idleUntil(() -> row(list, 0).get(1).equals("500"));

        // The second store holds 30 items, fewer than one page of 100.
        select(items, R.id.store_spinner, 1);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);
        assertEquals(Arrays.asList("Flour 5 kg", "300"), row(list, 0));

        // Refresh reloads from the branches down: the first branch and store again, unsorted.
        shadowOf(items).clickMenuItem(R.id.refresh_item);
        // The list is looked up again after the refresh and waited on until the full 120 rows are
        // back.
        RecyclerView again = rows(items, 120);
        assertEquals(Arrays.asList("Rice 250 g", "120"), row(again, 0));
    }

    @Test
    public void browseCustomersAndSuppliersWithBalances() {
        Activity customers = tile(R.id.customer);
        RecyclerView list = rows(customers, 120);
        assertEquals(120, list.getAdapter().getItemCount());
        // A customer row reads name, balance, currency.
        assertEquals(Arrays.asList("Al Nour Trading", "15400", "EGP"), row(list, 0));
        // A balance the company owes is shown without its sign, in brackets.
        assertEquals(Arrays.asList("El Salam Supermarket Co.", " [ 2300 ] ", "EGP"), row(list, 1));
        select(customers, R.id.sort, 3);
        // After sort option 3 the row with balance 120000 is first.
        idleUntil(() -> row(list, 0).equals(Arrays.asList("Nile Pharmacy & Sons", "120000", "EGP")));
        search(customers, "pharmacy");
        idleUntil(() -> list.getAdapter().getItemCount() == 17);
        search(customers, "");
        // The search is cleared first, so the 40 rows of the second branch are counted unfiltered.
        select(customers, R.id.branch_spinner, 1);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 40);

        Activity suppliers = tile(R.id.suppliers);
        // 105 suppliers come as a page of 100 and then 5 more.
        RecyclerView supplierList = rows(suppliers, 105);
        assertEquals(105, supplierList.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Delta Foods", " [ 12500 ] ", "EGP"), row(supplierList, 0));
    }

    @Test
    public void hubAndAccountCardOfItemCustomerAndSupplier() {
        Activity item = open(tile(R.id.categories), 0);
        assertEquals("Rice 250 g", text(item, R.id.common_name_text));
        // The item hub hides the payment transactions card that customer and supplier hubs show.
        assertEquals(View.GONE, item.findViewById(R.id.paymnet_trans_card).getVisibility());
        click(item.findViewById(R.id.account_info));
        // The prices list must hold two rows before its texts are read.
        RecyclerView prices = rows(item, 2);
        assertEquals(Arrays.asList("IT-1001", "Rice 250 g", "120", "Stock item"), Arrays.asList(text(item, R.id.category_code),
                text(item, R.id.category_name), text(item, R.id.category_balance), text(item, R.id.category_type)));
        // The first price row starts with the unit name, then the price columns.
        assertEquals(Arrays.asList("bag", "18", "22.5", "22.5", "21.83", "21.38", "20.7", "20.25", "23.63", "24.75", "19.8"), row(prices, 0));
        // A second row prices the big unit (a carton of 12).
        assertEquals(2, prices.getAdapter().getItemCount());

        Activity customer = open(tile(R.id.customer), 0);
        // The customer hub's shown texts: its name and its four sections.
        assertEquals(Arrays.asList("Al Nour Trading", "Customer transactions", "Total customer transactions",
                "Customer information", "Payments transactions"), texts(customer));
        click(customer.findViewById(R.id.account_info));
        // The account card becomes visible only after its data has loaded, so the test waits for
        // it before reading the fields.
        idleUntil(() -> customer.findViewById(R.id.cust_supp_review).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("C-1001", "Al Nour Trading", "15400", "EGP", "Level 1", "01020007919"),
                Arrays.asList(text(customer, R.id.cust_supp_code), text(customer, R.id.cust_supp_name), text(customer, R.id.cust_supp_balance),
                        text(customer, R.id.cust_supp_currency), text(customer, R.id.cust_supp_price_level), text(customer, R.id.phone1)));

        Activity supplier = open(tile(R.id.suppliers), 0);
        click(supplier.findViewById(R.id.account_info));
        idleUntil(() -> supplier.findViewById(R.id.cust_supp_review).getVisibility() == View.VISIBLE);
        // A supplier's balance the company owes uses the same bracket form as in the supplier
        // list.
        assertEquals(Arrays.asList("V-2001", "Delta Foods", " [ 12500 ] "), Arrays.asList(text(supplier, R.id.cust_supp_code),
                text(supplier, R.id.cust_supp_name), text(supplier, R.id.cust_supp_balance)));
    }

    @Test
    public void offlineListShowsRetryThatLoadsOnceOnlineAndUnmatchedSearchEmptiesIt() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved so it can be put back once the offline part is done.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the list screen shows its retry view at once, without a request.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity customers = tile(R.id.customer);
        View retry = customers.findViewById(R.id.net_fail);
        assertEquals(View.VISIBLE, retry.getVisibility());
        click(retry);
        // Retrying while still offline leaves the retry view shown.
        assertEquals(View.VISIBLE, retry.getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        click(retry);
        // Once online, the retry view is hidden and the list loads.
        assertEquals(View.GONE, retry.getVisibility());
        RecyclerView list = rows(customers, 120);
        search(customers, "no such customer");
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // A search that matches nothing empties the list, yet the branch spinner is still shown.
        assertTrue(texts(customers).contains("Cairo - Main branch"));
    }
}
