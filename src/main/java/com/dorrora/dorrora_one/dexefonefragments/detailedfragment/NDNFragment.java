/*
 * Shows one of five detailed notification reports (minimum, maximum, recession, expiration,
 * negative balance) as a paged, searchable list; the "report_name" argument picks which one.
 * Requests go to CallingOrangeService with a comma-joined id string and a page number. Results
 * come back through the pass...Categories callbacks, which build the adapter on the first page and
 * append later pages, asking for the next page whenever a full page of 15 arrives. Paging runs
 * over the new ids first and then over the old ids, tracked in the shared fields page, first_time,
 * end_new_categories, data_loaded and state. The menu refresh, swipe refresh, retry view and
 * net_fail view reset or resume this chain, and the badge count can be lowered once paging ends
 * while new ids are present.
 */
package com.dorrora.dorrora_one.dexefonefragments.detailedfragment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.adapters.DetailedNotificationAdapter;
import com.dorrora.dorrora_one.adapters.EndlessRecyclerViewScrollListener;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.dexefonefragments.BaseFragment;
import com.dorrora.dorrora_one.model.DetailedNotificationModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Acts as its own swipe-refresh listener and as the click listener for the retry and net_fail
 * views, so onRefresh and onClick lead back into the same loading code used by the first load.
 */
public class NDNFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    Bundle bundle;

    ViewGroup container;

    View view;

    /**
     * Set by the report_name switch in onCreateView, where each case sets one of these flags.
     * search, Refresh and the net_fail click test them in this order to pick the report's lists
     * and its service call.
     */
    boolean minimum;
    boolean maximum;
    boolean recession;
    boolean expiration;
    boolean negative_balance;

    /**
     * report_name, ip, db and branch_id come from the arguments and go unchanged into every
     * service request. report_name also drives the switches in setNotificationLayout and in the
     * retry click.
     */
    String report_name;
    String ip;
    String db;
    int branch_id;
    /**
     * Comma-joined forms of the id arrays, sent as one request parameter. For example, [4, 7, 9]
     * becomes "4,7,9". Each stays an empty string when its array is empty.
     */
    String new_categories_id = "";
    String old_categories_id = "";

    RecyclerView recyclerView;

    DetailedNotificationAdapter adapter;

    LinearLayoutManager linearLayoutManager;

    /**
     * True when the "new" array has at least one id. countNewCategoriesSeen changes the badge and
     * the stored count only when it is set.
     */
    boolean new_category_exist;
    /**
     * False while pages for the new ids are being fetched. True once paging has moved to the old
     * ids, or from the start when there are no new ids. The getRest methods read it to choose
     * which id string to send.
     */
    boolean end_new_categories;
    boolean end_old_categories;
    /**
     * Raw id arrays from the arguments. Their lengths decide whether new-id and old-id requests
     * are made at all, and the new length is also handed to the adapter.
     */
    int[] new_categories_array;
    int[] old_categories_array;
    SharedPreference shared_preference;

    /**
     * Each report has a pair of lists. The plain list is the one given to the adapter and grows as
     * pages arrive, while the list ending in 1 holds only the page just delivered. On the first
     * page both names point to the same list object.
     */
    ArrayList<DetailedNotificationModel> detailed_maximum;
    ArrayList<DetailedNotificationModel> detailed_maximum1;
    ArrayList<DetailedNotificationModel> detailed_minimum;
    ArrayList<DetailedNotificationModel> detailed_minimum1;
    ArrayList<DetailedNotificationModel> detailed_recession;
    ArrayList<DetailedNotificationModel> detailed_recession1;
    ArrayList<DetailedNotificationModel> detailed_expiration;
    ArrayList<DetailedNotificationModel> detailed_expiration1;
    ArrayList<DetailedNotificationModel> detailed_negative_balance;
    ArrayList<DetailedNotificationModel> detailed_negative_balance1;
    /**
     * Last state string received by a callback. Only "success" lets the getRest methods advance
     * page. "unsuccess" and "failed" show the retry layout instead of touching the list.
     */
    String state;

    CallingOrangeService calling_orange_service;

    DorroraDB dorroraDB;

    /**
     * True until the first page of a load arrives, and it selects the first-time method that
     * creates the adapter over the method that appends. Refresh sets it back to true.
     */
    boolean first_time = true;

    /**
     * Page index sent to the service, starting at 1. Refresh and the net_fail retry reset it to 1.
     * When paging switches from new ids to old ids, the first old-id request is sent for page 1.
     */
    int page = 1;
    /**
     * Set once paging has ended. While it is false and no connection failure is flagged, the
     * scroll listeners show the progress bar when the list end is reached.
     */
    boolean data_loaded;

    ProgressBar progress_bar;

    LinearLayout no_data;

    /**
     * refresh is assigned only in onCreateOptionsMenu, so every use of refresh elsewhere is
     * guarded by this flag to avoid touching a null item before the menu exists.
     */
    boolean menu_inflated;

    SwipeRefreshLayout swipe_refresh;
    RelativeLayout retry_layout;

    /**
     * Refresh menu title with the custom font span applied over its whole length, built once in
     * onCreateView and set as the item title.
     */
    SpannableString refresh_item;

    SpannableString msg;

    /**
     * Set by showRetryLayout and cleared by the retry click and by Refresh. While set, the scroll
     * listeners do not show the progress bar.
     */
    boolean connection_failed;

    LinearLayout net_fail;

    PassDataInterface passDataInterface;

    LinearLayout period_spinner_layout;
    TextView general_name;
    ImageView general_img;
    MenuItem refresh;
    SearchView searchView;
    TextView searchText;
    ImageView search_icon;
    Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments carry report_name, ip, db, branch_id and the "new" and "old" id arrays.
        bundle = this.getArguments();

        // Needed so that onCreateOptionsMenu is called, which adds the refresh and search items.
        setHasOptionsMenu(true);

        this.container = container;

        passDataInterface = this;

        // The service is built with this fragment. The pass...Categories overrides below are where
        // loaded pages and their state strings arrive.
        calling_orange_service = new CallingOrangeService(NDNFragment.this);
        dorroraDB = DorroraDB.getInstance(getActivity());

        // The font is loaded once and reused for the menu title, every toast and the search text.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");

        refresh_item = new SpannableString(getResources().getString(R.string.refresh));
        refresh_item.setSpan(new CustomTypefaceSpan("", typeface), 0, refresh_item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        shared_preference = new SharedPreference(getActivity());

        // Without arguments, view stays null, no layout is set up and no request is sent.
        if (bundle != null) {
            report_name = bundle.getString("report_name");
            ip = bundle.getString("ip");
            db = bundle.getString("db");
            branch_id = bundle.getInt("branch_id");

            // Both arrays have .length read right after this, so the arguments must contain both
            // "new" and "old".
            new_categories_array = bundle.getIntArray("new");

            old_categories_array = bundle.getIntArray("old");

            if (new_categories_array.length == 0)
                new_category_exist = false;
            else
                new_category_exist = true;

            // Builds the id string one element at a time. For [3, 8], the first pass gives "3" and
            // the second gives "3,8".
            for (int i = 0; i < new_categories_array.length; i++) {
                if (i == 0)
                    new_categories_id = new_categories_array[i] + "";
                else
                    new_categories_id = new_categories_id + "," + new_categories_array[i];
            }

            for (int i = 0; i < old_categories_array.length; i++) {
                if (i == 0)
                    old_categories_id = old_categories_array[i] + "";
                else
                    old_categories_id = old_categories_id + "," + old_categories_array[i];
            }

            // Every report inflates the same layout. Only the flag set here differs, and that flag
            // later selects the lists and the service calls.
            switch (report_name) {
                case "minimum":
                    minimum = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    break;
                case "maximum":
                    maximum = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    break;
                case "recession":
                    recession = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    break;
                case "expiration":
                    expiration = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    break;
                case "negative_balance":
                    negative_balance = true;
                    view = inflater.inflate(R.layout.detailed_notifications_customers_supp_fragment, container, false);
                    break;
            }

            // Runs after inflation because it looks up children of view, and it also sends the
            // first request for the report.
            setNotificationLayout();

        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Marks refresh as assigned so that the callbacks and Refresh may use it from now on.
        menu_inflated = true;
        // Inflates through the activity's menu inflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        refresh = menu.findItem(R.id.refresh_item).setTitle(refresh_item);

        Drawable icon = refresh.getIcon();
        // The item starts disabled. A callback or an offline branch enables it, so the menu
        // refresh is unavailable until the first load answers.
        refresh.setEnabled(false);
        // mutate gives this item its own drawable state, so the color filter does not tint other
        // users of the same icon resource.
        icon = icon.mutate();
        icon.setColorFilter(getResources().getColor(R.color.retry), PorterDuff.Mode.SRC_IN);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Opens the search field already expanded, then clears focus so the keyboard does not open
        // along with it.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Lets the expanded field take the full toolbar width instead of the default maximum.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setEnabled(false);

        // search_src_text is the SearchView's own text field. Setting its typeface makes typed
        // text match the screen's font.
        searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(typeface);

        // The close button is disabled and its image removed, so the field cannot be collapsed or
        // cleared through it.
        search_icon = searchView.findViewById(R.id.search_close_btn);
        search_icon.setEnabled(false);

        search_icon.setImageDrawable(null);

        // Attaches the filtering listener to this SearchView.
        search(searchView);
    }

    /**
     * Filters the current report's list on every text change. It first checks that the report's
     * list is non-null and non-empty, because the adapter is only created after a non-empty first
     * page arrives. With no report flag set, nothing is filtered.
     */
    private void search(SearchView searchView) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (minimum) {
                    if (detailed_minimum != null && detailed_minimum.size() != 0) {
                        adapter.getFilter().filter(newText);
                    }
                } else if (maximum) {
                    if (detailed_maximum != null && detailed_maximum.size() != 0) {
                        adapter.getFilter().filter(newText);
                    }
                } else if (recession) {
                    if (detailed_recession != null && detailed_recession.size() != 0) {
                        adapter.getFilter().filter(newText);
                    }
                } else if (expiration) {
                    if (detailed_expiration != null && detailed_expiration.size() != 0) {
                        adapter.getFilter().filter(newText);
                    }
                } else if (negative_balance) {
                    if (detailed_negative_balance != null && detailed_negative_balance.size() != 0) {
                        adapter.getFilter().filter(newText);
                    }
                }
                // Returning true marks each text change as handled.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on each change.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item has its own handling. Every item, refresh included, is still
        // passed on to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.refresh_item:
                Refresh();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts the current report from page 1. It cancels any pending call held in the service's
     * static fields for all five reports, then resets the paging fields and hides the status
     * views. Next it detaches the adapter, clears both lists of the current report and, if the
     * network is available, requests the first page.
     */
    private void Refresh() {
        // Cancelling first keeps a response from the earlier load from landing in the lists that
        // are cleared below.
        if (CallingOrangeService.detailed_minimum_notification_returnCall != null)
            CallingOrangeService.detailed_minimum_notification_returnCall.cancel();

        if (CallingOrangeService.detailed_maximum_notification_returnCall != null)
            CallingOrangeService.detailed_maximum_notification_returnCall.cancel();

        if (CallingOrangeService.detailed_recession_notification_returnCall != null)
            CallingOrangeService.detailed_recession_notification_returnCall.cancel();

        if (CallingOrangeService.detailed_expiration_notification_returnCall != null)
            CallingOrangeService.detailed_expiration_notification_returnCall.cancel();

        if (CallingOrangeService.detailed_negative_balance_notification_returnCall != null)
            CallingOrangeService.detailed_negative_balance_notification_returnCall.cancel();

        // The menu refresh stays off while the new load runs. A callback or the offline branch
        // turns it back on.
        if (menu_inflated)
            refresh.setEnabled(false);

        // first_time makes the next callback rebuild the adapter. page 1 with end_new_categories
        // false starts the chain over the new ids again.
        first_time = true;
        page = 1;
        data_loaded = false;
        // Clears any filter text, since the list is about to be replaced.
        searchText.setText("");
        connection_failed = false;
        end_new_categories = false;
        net_fail.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        retry_layout.setVisibility(View.GONE);
        // Detaching the adapter empties the screen until the first-time method attaches a new one.
        recyclerView.setAdapter(null);

        if (minimum) {
            // Both lists are cleared, because after the first page the plain list and the page
            // list can be the same object.
            if (detailed_minimum != null)
                detailed_minimum.clear();

            if (detailed_minimum1 != null)
                detailed_minimum1.clear();

            CollapseCode new_collapse = new CollapseCode();
            // CollapseCode.isNetworkAvailable decides between sending the request and showing the
            // offline toast.
            if (new_collapse.isNetworkAvailable(getActivity())) {
                // The swipe spinner stays on until a callback stops it.
                swipe_refresh.setRefreshing(true);

                // New ids come first. With none, end_new_categories is set so later pages use the
                // old ids, and page 1 of the old ids is requested if there are any. Unlike the
                // first load, Refresh never calls setOld.
                if (new_categories_array.length != 0) {
                    calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                } else {
                    end_new_categories = true;
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                }

            } else {
                // Offline: no callback will come, so the refresh item is re-enabled and the
                // spinner is stopped here directly.
                if (menu_inflated)
                    refresh.setEnabled(true);
                swipe_refresh.setRefreshing(false);

                // The activity check keeps the toast from being built after the fragment has
                // detached.
                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }

        } else if (maximum) {
            // Same steps as the minimum branch with the maximum lists and service call. Here the
            // offline toast comes before the refresh item is re-enabled.
            if (detailed_maximum != null)
                detailed_maximum.clear();

            if (detailed_maximum1 != null)
                detailed_maximum1.clear();

            CollapseCode new_collapse = new CollapseCode();
            if (new_collapse.isNetworkAvailable(getActivity())) {
                swipe_refresh.setRefreshing(true);

                if (new_categories_array.length != 0) {
                    calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                } else {
                    end_new_categories = true;
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                }

            } else {
                swipe_refresh.setRefreshing(false);

                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                if (menu_inflated)
                    refresh.setEnabled(true);
            }
        } else if (recession) {
            // Recession branch: clear both lists, check the network, then request the new ids or
            // fall back to the old ids.
            if (detailed_recession != null)
                detailed_recession.clear();

            if (detailed_recession1 != null)
                detailed_recession1.clear();

            CollapseCode new_collapse = new CollapseCode();
            if (new_collapse.isNetworkAvailable(getActivity())) {
                swipe_refresh.setRefreshing(true);

                if (new_categories_array.length != 0) {
                    calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                } else {
                    end_new_categories = true;
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                }
            } else {
                swipe_refresh.setRefreshing(false);

                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                if (menu_inflated)
                    refresh.setEnabled(true);
            }
        } else if (expiration) {
            // Expiration branch with the same order of steps and the same fallback to the old ids.
            if (detailed_expiration != null)
                detailed_expiration.clear();

            if (detailed_expiration1 != null)
                detailed_expiration1.clear();

            CollapseCode new_collapse = new CollapseCode();
            if (new_collapse.isNetworkAvailable(getActivity())) {
                swipe_refresh.setRefreshing(true);

                if (new_categories_array.length != 0) {
                    calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                } else {
                    end_new_categories = true;
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                }
            } else {
                swipe_refresh.setRefreshing(false);

                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                if (menu_inflated)
                    refresh.setEnabled(true);
            }
        } else if (negative_balance) {
            // Negative-balance branch with the same order of steps as the other reports.
            if (detailed_negative_balance != null)
                detailed_negative_balance.clear();

            if (detailed_negative_balance1 != null)
                detailed_negative_balance1.clear();

            CollapseCode new_collapse = new CollapseCode();
            if (new_collapse.isNetworkAvailable(getActivity())) {
                swipe_refresh.setRefreshing(true);

                if (new_categories_array.length != 0) {
                    calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                } else {
                    end_new_categories = true;
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                }
            } else {
                swipe_refresh.setRefreshing(false);

                if (getActivity() != null) {
                    msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                    msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
                if (menu_inflated)
                    refresh.setEnabled(true);
            }
        }
    }

    /**
     * Looks up the layout's views, wires the listeners, shows the progress bar and sets the
     * report's title. It then sends the first request, or shows net_fail when offline.
     */
    private void setNotificationLayout() {

        period_spinner_layout = (LinearLayout) view.findViewById(R.id.period_spinner_layout);
        // The shared layout's period selector is hidden, since none of these reports uses it.
        period_spinner_layout.setVisibility(View.GONE);

        general_name = (TextView) view.findViewById(R.id.general_name);
        general_img = (ImageView) view.findViewById(R.id.general_img);

        // swipe_refresh is looked up in the activity's layout, not in this fragment's view.
        // Setting the listener here replaces any earlier listener on that view.
        swipe_refresh = getActivity().findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(NDNFragment.this);
        swipe_refresh.setColorSchemeResources(R.color.border, R.color.super_color);

        general_img.setImageResource(R.drawable.category);
        // Tints the category icon with the border color.
        general_img.setColorFilter(getResources().getColor(R.color.border));

        retry_layout = view.findViewById(R.id.retry_layout);
        // Tapping the retry layout resumes paging where it stopped; see onClick.
        retry_layout.setOnClickListener(NDNFragment.this);

        recyclerView = view.findViewById(R.id.recycler_view);
        // The layout manager is built with the application context.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        progress_bar = view.findViewById(R.id.progress_bar);
        net_fail = view.findViewById(R.id.net_fail);
        no_data = view.findViewById(R.id.no_data);

        // Any touch on the list hides the keyboard. Returning false lets the list still scroll and
        // handle the same touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The window token comes from the container given to onCreateView.
                inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
                return false;
            }
        });

        // net_fail is shown only when the first load finds no network, and a click on it restarts
        // from page 1.
        net_fail.setOnClickListener(NDNFragment.this);
        // Visible until the first callback, or the offline branch below, hides it.
        progress_bar.setVisibility(View.VISIBLE);

        // For each report, sets the title and then either sends the first request or, offline,
        // shows net_fail in place of the progress bar.
        switch (report_name) {

            case "minimum":
                general_name.setText(getActivity().getResources().getString(R.string.under_minimum_cate));
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    // When the new ids are requested, setOld records in DorroraDB that this report,
                    // db and branch have been seen. The old-ids-only path does not call it.
                    if (new_categories_array.length != 0) {
                        calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                        setOld();
                    } else {
                        // With no new ids, the old ids are paged from the start, and setOld is not
                        // called on this path.
                        end_new_categories = true;
                        if (old_categories_array.length != 0)
                            calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    }
                } else {
                    // Offline at the first load: net_fail replaces the progress bar, and clicking
                    // it retries from page 1.
                    net_fail.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
                break;
            case "maximum":
                // Maximum report: same flow as minimum, with the above-maximum title and the
                // maximum service call.
                general_name.setText(getActivity().getResources().getString(R.string.above_maximum_cate));
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    if (new_categories_array.length != 0) {
                        calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                        setOld();
                    } else {
                        end_new_categories = true;
                        if (old_categories_array.length != 0)
                            calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    }
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
                break;
            case "recession":
                // Recession report: same flow, with its own title and service call.
                general_name.setText(getActivity().getResources().getString(R.string.recession_cate));
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    if (new_categories_array.length != 0) {
                        calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                        setOld();
                    } else {
                        end_new_categories = true;
                        if (old_categories_array.length != 0)
                            calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    }
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
                break;
            case "expiration":
                // Expiration report: same flow, with its own title and service call.
                general_name.setText(getActivity().getResources().getString(R.string.expiration_cate));
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    if (new_categories_array.length != 0) {
                        calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                        setOld();
                    } else {
                        end_new_categories = true;
                        if (old_categories_array.length != 0)
                            calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    }
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
                break;
            case "negative_balance":
                // Negative-balance report: same flow, with its own title and service call.
                general_name.setText(getActivity().getResources().getString(R.string.negative_balance_cate));
                if (new CollapseCode().isNetworkAvailable(getActivity())) {

                    if (new_categories_array.length != 0) {
                        calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, new_categories_id, page);
                        setOld();
                    } else {
                        end_new_categories = true;
                        if (old_categories_array.length != 0)
                            calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    }
                } else {
                    net_fail.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Receives a minimum page and its state. It re-enables refresh and swipe, stops both spinners
     * and stores the page. It then shows the retry layout on failure, or hands the page to the
     * first-time method or the follow-up method.
     */
    @Override
    public void passDetailedMinimumCategories(ArrayList<DetailedNotificationModel> minimum_categories, String state) {
        if (menu_inflated)
            refresh.setEnabled(true);
        swipe_refresh.setEnabled(true);
        this.state = state;

        swipe_refresh.setRefreshing(false);
        progress_bar.setVisibility(View.GONE);

        // The page is stored even on failure. The retry path never reads it and resends the
        // request instead.
        detailed_minimum1 = minimum_categories;

        // On "unsuccess" or "failed", first_time is left as it was, so a retried first page still
        // goes to the first-time method.
        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_MinimumCatgeoryFirstTime();
            } else {
                setDetailed_MinimumCatgeory();
            }
        }
    }

    /**
     * Records the current report, db and branch as seen in DorroraDB. It is called only when new ids
     * are requested on page 1.
     */
    void setOld() {
        dorroraDB.setOld(report_name, db, branch_id);
    }

    /** Lowers the badge and the stored count by the new alerts just seen, once a list has all its pages. */
    private void countNewCategoriesSeen() {
        if (new_category_exist) {
            // Example: a stored count of 10 with 3 new ids sets both the badge and the stored
            // count to 7.
            int current_new_number = shared_preference.getNotificationNum();
            ShortcutBadger.applyCount(getActivity(), current_new_number - new_categories_array.length);
            shared_preference.createNotificationSession(current_new_number - new_categories_array.length);
        }
    }

    /**
     * Appends a follow-up minimum page. The page size is 15, so a page with fewer than 15 items is
     * taken as the last page of the current ids. For example, 40 items arrive as 15 + 15 + 10, and
     * the 10 ends the paging of those ids. A short new-id page moves paging to the old ids from
     * page 1, when there are any. The notify call passes the start and the number of rows added.
     */
    private void setDetailed_MinimumCatgeory() {
        // A short or empty new-id page moves paging to the old ids when there are any. Otherwise an
        // empty page means there is nothing more, and end_new_categories is reset to false there,
        // unlike the short-page branch.
        if (!end_new_categories && old_categories_array.length != 0 && detailed_minimum1.size() < 15) {
            // The notify start is the size before the append. With 30 rows and a 7-item page, size
            // becomes 37 and rows 30 to 36 are reported as inserted.
            detailed_minimum.addAll(detailed_minimum1);
            adapter.notifyItemRangeInserted(detailed_minimum.size() - detailed_minimum1.size(), detailed_minimum1.size());
            end_new_categories = true;
            // page goes back to 1 because the old ids are paged from their own first page. The
            // badge is not lowered yet; that waits for the old ids to finish.
            page = 1;
            calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
        } else if (detailed_minimum1.size() == 0) {
            countNewCategoriesSeen();
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);
        } else if (detailed_minimum1.size() < 15) {
            detailed_minimum.addAll(detailed_minimum1);
            data_loaded = true;
            end_new_categories = true;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);
            adapter.notifyItemRangeInserted(detailed_minimum.size() - detailed_minimum1.size(), detailed_minimum1.size());

            countNewCategoriesSeen();
        } else {
            detailed_minimum.addAll(detailed_minimum1);
            adapter.notifyItemRangeInserted(detailed_minimum.size() - detailed_minimum1.size(), detailed_minimum1.size());
            getRestDetailedMinimum();
        }
    }

    /**
     * Handles the first page of a load. It points the plain list at the page, creates and attaches
     * the adapter and adds a scroll listener. It then requests more, switches to the old ids, or
     * ends loading. An empty first page shows no_data instead.
     */
    private void setDetailed_MinimumCatgeoryFirstTime() {
        first_time = false;
        detailed_minimum = detailed_minimum1;
        if (detailed_minimum.size() != 0) {
            if (!end_new_categories) {
                // While the new ids are being paged, the adapter gets the number of new ids. The
                // old-ids-only path below passes -1 instead.
                adapter = new DetailedNotificationAdapter(detailed_minimum, getActivity(), "detailed_minimum_categories", new_categories_array.length);
                recyclerView.setAdapter(adapter);

                // The listener only shows the progress bar near the list end while loading is
                // still going. The next page itself is requested by the callback chain, not by
                // scrolling.
                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }

                });

                // A short first page of new ids means they fit in one page. The old ids are then
                // requested with the current page, which is 1 on a first load. With no old ids,
                // loading ends and the badge is lowered.
                if (detailed_minimum.size() < 15) {
                    end_new_categories = true;
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    else {
                        swipe_refresh.setRefreshing(false);
                        data_loaded = true;
                        if (menu_inflated)
                            refresh.setEnabled(true);

                        countNewCategoriesSeen();
                    }
                } else {
                    // A full first page of 15 leads getRestDetailedMinimum to ask for page 2.
                    getRestDetailedMinimum();
                }
            } else {
                adapter = new DetailedNotificationAdapter(detailed_minimum, getActivity(), "detailed_minimum_categories", -1);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }
                });

                // A short old-id first page ends loading without touching the badge.
                if (detailed_minimum.size() < 15) {
                    data_loaded = true;
                    if (menu_inflated)
                        refresh.setEnabled(true);
                    progress_bar.setVisibility(View.GONE);
                } else
                    getRestDetailedMinimum();
            }
        } else if (detailed_minimum.size() == 0) {
            data_loaded = true;
            end_new_categories = true;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);
            progress_bar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the next page of the current id set. During the chain the refresh item and swipe
     * gesture are disabled, and the callbacks turn them back on. After "success", page is
     * incremented before the call, so 1 becomes 2. After any other state the same page is sent
     * again, which is how the retry click resends a failed page.
     */
    private void getRestDetailedMinimum() {
        if (menu_inflated)
            refresh.setEnabled(false);
        swipe_refresh.setEnabled(false);
        if (!end_new_categories) {
            if (state.equals("success"))
                calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, new_categories_id, ++page);
            else
                calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, new_categories_id, page);
        } else {
            // On the old ids with an empty old array, no request is sent.
            if (old_categories_array.length != 0) {
                if (state.equals("success"))
                    calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, old_categories_id, ++page);
                else
                    calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
            }
        }
    }

    @Override
    public void onRefresh() {
        Refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_layout:
                // Retry resumes rather than restarts. It hides the retry layout, clears
                // connection_failed, shows both spinners and calls the report's getRest method,
                // which resends the failed page because state is not "success".
                if (new CollapseCode().isNetworkAvailable(getActivity())) {
                    retry_layout.setVisibility(View.GONE);
                    connection_failed = false;
                    progress_bar.setVisibility(View.VISIBLE);
                    swipe_refresh.setRefreshing(true);

                    switch (report_name) {

                        case "minimum":
                            getRestDetailedMinimum();
                            break;
                        case "maximum":
                            getRestDetailedMaximum();
                            break;
                        case "recession":
                            getRestDetailedRecession();
                            break;
                        case "expiration":
                            getRestDetailedExpiration();
                            break;
                        case "negative_balance":
                            getRestDetailedNegativeBalance();
                            break;
                    }
                } else {
                    // Offline retry only shows the toast, and the retry layout stays visible for
                    // another attempt.
                    if (getActivity() != null) {
                        msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                        msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // net_fail restarts the report from page 1. It cancels that report's pending call,
            // hides net_fail and requests the first page of the new ids, or of the old ids when
            // there are no new ids. Offline, only the toast is shown. first_time is still true
            // here, since net_fail appears only before any page arrived.
            case R.id.net_fail:
                if (minimum) {
                    if (CallingOrangeService.detailed_minimum_notification_returnCall != null)
                        CallingOrangeService.detailed_minimum_notification_returnCall.cancel();

                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        progress_bar.setVisibility(View.VISIBLE);
                        net_fail.setVisibility(View.GONE);
                        // page is reset to 1 so later getRest calls count on from the first page,
                        // while the request itself passes 1 directly.
                        page = 1;

                        if (new_categories_array.length != 0) {
                            calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, new_categories_id, 1);
                            // As on the first load, setOld is recorded only when the new ids are
                            // requested.
                            setOld();
                        } else {
                            end_new_categories = true;
                            calling_orange_service.getDetailedMinimumCategoriesNotification(ip, db, branch_id, old_categories_id, 1);
                        }

                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (maximum) {
                    if (CallingOrangeService.detailed_maximum_notification_returnCall != null)
                        CallingOrangeService.detailed_maximum_notification_returnCall.cancel();

                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        // For the maximum report, the swipe spinner is shown here rather than the
                        // progress bar.
                        swipe_refresh.setRefreshing(true);
                        net_fail.setVisibility(View.GONE);
                        page = 1;

                        if (new_categories_array.length != 0) {
                            calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, new_categories_id, 1);
                            setOld();
                        } else {
                            end_new_categories = true;
                            calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, old_categories_id, 1);
                        }

                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (recession) {
                    if (CallingOrangeService.detailed_recession_notification_returnCall != null)
                        CallingOrangeService.detailed_recession_notification_returnCall.cancel();

                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        // Recession restart with the same steps as the minimum one.
                        progress_bar.setVisibility(View.VISIBLE);
                        net_fail.setVisibility(View.GONE);
                        page = 1;

                        if (new_categories_array.length != 0) {
                            calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, new_categories_id, 1);
                            setOld();
                        } else {
                            end_new_categories = true;
                            calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, old_categories_id, 1);
                        }
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (expiration) {
                    if (CallingOrangeService.detailed_expiration_notification_returnCall != null)
                        CallingOrangeService.detailed_expiration_notification_returnCall.cancel();


                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        // Expiration restart with the same steps as the minimum one.
                        progress_bar.setVisibility(View.VISIBLE);
                        net_fail.setVisibility(View.GONE);
                        page = 1;

                        if (new_categories_array.length != 0) {
                            calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, new_categories_id, 1);
                            setOld();
                        } else {
                            end_new_categories = true;
                            calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, old_categories_id, 1);
                        }
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (negative_balance) {
                    if (CallingOrangeService.detailed_negative_balance_notification_returnCall != null)
                        CallingOrangeService.detailed_negative_balance_notification_returnCall.cancel();

                    if (new CollapseCode().isNetworkAvailable(getActivity())) {
                        // Negative-balance restart with the same steps as the minimum one.
                        progress_bar.setVisibility(View.VISIBLE);
                        net_fail.setVisibility(View.GONE);

                        page = 1;

                        if (new_categories_array.length != 0) {
                            calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, new_categories_id, 1);
                            setOld();
                        } else {
                            end_new_categories = true;
                            calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, old_categories_id, 1);
                        }
                    } else {
                        if (getActivity() != null) {
                            msg = new SpannableString(getResources().getString(R.string.no_netwrok));
                            msg.setSpan(new CustomTypefaceSpan("", typeface), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                break;
        }
    }

    /**
     * Shown after a failed page. It hides the progress bar and flags connection_failed so the
     * scroll listeners stop showing it. It also re-enables refresh and swipe so the user can
     * either retry the page or start over.
     */
    private void showRetryLayout() {
        progress_bar.setVisibility(View.GONE);
        retry_layout.setVisibility(View.VISIBLE);
        connection_failed = true;
        if (menu_inflated)
            refresh.setEnabled(true);
        swipe_refresh.setEnabled(true);
    }

    /**
     * Maximum counterpart of passDetailedMinimumCategories. Here the refresh item is re-enabled
     * only by showRetryLayout and by the branches that end loading, not at the start.
     */
    @Override
    public void passDetailedMaximumCategories(ArrayList<DetailedNotificationModel> maximum_categories, String state) {
        swipe_refresh.setEnabled(true);
        this.state = state;

        swipe_refresh.setRefreshing(false);
        progress_bar.setVisibility(View.GONE);

        detailed_maximum1 = maximum_categories;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_MaximumCatgeoryFirstTime();
            } else {
                setDetailed_MaximumCatgeory();
            }
        }
    }

    /**
     * Appends a follow-up maximum page with the same checks as the minimum version. A short new-id
     * page moves to the old ids from page 1, and an empty page ends loading. A short page ends
     * loading after appending, and a full page asks for the next one.
     */
    private void setDetailed_MaximumCatgeory() {
        if (!end_new_categories && old_categories_array.length != 0 && detailed_maximum1.size() < 15) {
            detailed_maximum.addAll(detailed_maximum1);
            adapter.notifyItemRangeInserted(detailed_maximum.size() - detailed_maximum1.size(), detailed_maximum1.size());
            end_new_categories = true;
            page = 1;
            calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
        } else if (detailed_maximum1.size() == 0) {
            countNewCategoriesSeen();
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);
        } else if (detailed_maximum1.size() < 15) {
            detailed_maximum.addAll(detailed_maximum1);
            data_loaded = true;
            // After a short final page, end_new_categories is set back to false here, where the
            // minimum version sets it true.
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);
            adapter.notifyItemRangeInserted(detailed_maximum.size() - detailed_maximum1.size(), detailed_maximum1.size());

            countNewCategoriesSeen();
        } else {
            detailed_maximum.addAll(detailed_maximum1);
            adapter.notifyItemRangeInserted(detailed_maximum.size() - detailed_maximum1.size(), detailed_maximum1.size());
            getRestDetailedMaximum();
        }
    }

    /**
     * Same as getRestDetailedMinimum, with the maximum service call: "success" moves to the next
     * page, and any other state resends the current one.
     */
    private void getRestDetailedMaximum() {
        if (menu_inflated)
            refresh.setEnabled(false);
        swipe_refresh.setEnabled(false);
        if (!end_new_categories) {
            if (state.equals("success"))
                calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, new_categories_id, ++page);
            else
                calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, new_categories_id, page);
        } else {
            if (old_categories_array.length != 0) {
                if (state.equals("success"))
                    calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, old_categories_id, ++page);
                else
                    calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
            }
        }
    }

    /**
     * First maximum page, with the same structure as the minimum first-time method and the
     * "detailed_maximum_categories" adapter tag.
     */
    private void setDetailed_MaximumCatgeoryFirstTime() {
        first_time = false;
        detailed_maximum = detailed_maximum1;
        if (detailed_maximum.size() != 0) {
            if (!end_new_categories) {
                adapter = new DetailedNotificationAdapter(detailed_maximum, getActivity(), "detailed_maximum_categories", new_categories_array.length);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }

                });

                // Short first page of new ids: ask for the old ids, or end and lower the badge
                // when there are none.
                if (detailed_maximum.size() < 15) {
                    end_new_categories = true;
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedMaximumCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    else {
                        data_loaded = true;
                        if (menu_inflated)
                            refresh.setEnabled(true);
                        swipe_refresh.setRefreshing(false);

                        countNewCategoriesSeen();
                    }
                } else
                    getRestDetailedMaximum();
            } else {
                adapter = new DetailedNotificationAdapter(detailed_maximum, getActivity(), "detailed_maximum_categories", -1);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }
                });

                // A short old-id first page ends loading and also stops the swipe spinner.
                if (detailed_maximum.size() < 15) {
                    data_loaded = true;
                    if (menu_inflated)
                        refresh.setEnabled(true);
                    swipe_refresh.setRefreshing(false);
                    progress_bar.setVisibility(View.GONE);
                } else
                    getRestDetailedMaximum();
            }
        } else if (detailed_maximum.size() == 0) {
            // Empty first page: loading ends and no_data is shown.
            data_loaded = true;
            end_new_categories = true;
            swipe_refresh.setRefreshing(false);
            progress_bar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recession callback. It hides the progress bar, stops the spinner and then branches like the
     * other callbacks.
     */
    @Override
    public void passDetailedRecessionCategories(ArrayList<DetailedNotificationModel> recession_categories, String state) {
        swipe_refresh.setEnabled(true);
        this.state = state;

        progress_bar.setVisibility(View.GONE);
        swipe_refresh.setRefreshing(false);

        detailed_recession1 = recession_categories;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_RecessionCatgeoryFirstTime();
            } else {
                setDetailed_RecessionCatgeory();
            }
        }
    }

    /**
     * Appends a follow-up recession page. Fewer than 15 items moves paging to the old ids when
     * there are any, and otherwise ends the paging and reduces the badge when new ids existed.
     */
    private void setDetailed_RecessionCatgeory() {
        if (!end_new_categories && old_categories_array.length != 0 && detailed_recession1.size() < 15) {
            detailed_recession.addAll(detailed_recession1);
            adapter.notifyItemRangeInserted(detailed_recession.size() - detailed_recession1.size(), detailed_recession1.size());
            end_new_categories = true;
            // page starts again at 1 so the old ids are fetched from their own first page.
            page = 1;
            calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, old_categories_id, page);
        } else if (detailed_recession1.size() == 0) {
            // Empty page: loading ends, and the badge is lowered when new ids existed.
            countNewCategoriesSeen();
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);
        } else if (detailed_recession1.size() < 15) {
            detailed_recession.addAll(detailed_recession1);
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setRefreshing(false);
            adapter.notifyItemRangeInserted(detailed_recession.size() - detailed_recession1.size(), detailed_recession1.size());

            countNewCategoriesSeen();
        } else {
            detailed_recession.addAll(detailed_recession1);
            adapter.notifyItemRangeInserted(detailed_recession.size() - detailed_recession1.size(), detailed_recession1.size());
            getRestDetailedRecession();
        }
    }

    /**
     * Next recession page. With state "success" and page 3, page 4 is sent; with any other state,
     * page 3 is sent again.
     */
    private void getRestDetailedRecession() {
        if (menu_inflated)
            refresh.setEnabled(false);
        swipe_refresh.setEnabled(false);
        if (!end_new_categories) {
            if (state.equals("success"))
                calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, new_categories_id, ++page);
            else
                calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, new_categories_id, page);
        } else {
            if (old_categories_array.length != 0) {
                if (state.equals("success"))
                    calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, old_categories_id, ++page);
                else
                    calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, old_categories_id, page);
            }
        }
    }

    /**
     * First recession page. On a short new-id page, both spinners are stopped before the old ids
     * are requested.
     */
    private void setDetailed_RecessionCatgeoryFirstTime() {
        first_time = false;
        detailed_recession = detailed_recession1;
        if (detailed_recession.size() != 0) {
            if (!end_new_categories) {
                adapter = new DetailedNotificationAdapter(detailed_recession, getActivity(), "detailed_recession_categories", new_categories_array.length);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }

                });

                if (detailed_recession.size() < 15) {
                    end_new_categories = true;
                    progress_bar.setVisibility(View.GONE);
                    swipe_refresh.setRefreshing(false);
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedRecessionCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    else {
                        data_loaded = true;
                        if (menu_inflated)
                            refresh.setEnabled(true);

                        countNewCategoriesSeen();
                    }
                } else
                    getRestDetailedRecession();
            } else {
                adapter = new DetailedNotificationAdapter(detailed_recession, getActivity(), "detailed_recession_categories", -1);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }
                });

                // A short old-id first page ends loading and re-enables the refresh item.
                if (detailed_recession.size() < 15) {
                    data_loaded = true;
                    if (menu_inflated)
                        refresh.setEnabled(true);
                    swipe_refresh.setRefreshing(false);
                    progress_bar.setVisibility(View.GONE);
                } else
                    getRestDetailedRecession();
            }
        } else if (detailed_recession.size() == 0) {
            data_loaded = true;
            end_new_categories = true;
            swipe_refresh.setRefreshing(false);
            progress_bar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expiration callback, with the same failure check and first-time split as the other reports.
     */
    @Override
    public void passDetailedExpirationCategories(ArrayList<DetailedNotificationModel> expiration_categories, String state) {
        swipe_refresh.setEnabled(true);
        this.state = state;

        progress_bar.setVisibility(View.GONE);
        swipe_refresh.setRefreshing(false);

        detailed_expiration1 = expiration_categories;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_ExpirationCatgeoryFirstTime();
            } else {
                setDetailed_ExpirationCatgeory();
            }
        }
    }

    /**
     * Appends a follow-up expiration page with the same branches as the other reports.
     */
    private void setDetailed_ExpirationCatgeory() {
        if (!end_new_categories && old_categories_array.length != 0 && detailed_expiration1.size() < 15) {
            detailed_expiration.addAll(detailed_expiration1);
            adapter.notifyItemRangeInserted(detailed_expiration.size() - detailed_expiration1.size(), detailed_expiration1.size());
            end_new_categories = true;
            page = 1;
            calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, old_categories_id, page);
        } else if (detailed_expiration1.size() == 0) {
            countNewCategoriesSeen();
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            // The callback already stopped the spinner and enabled the swipe gesture before
            // calling this method, and this branch enables the gesture once more.
            swipe_refresh.setEnabled(true);
        } else if (detailed_expiration1.size() < 15) {
            detailed_expiration.addAll(detailed_expiration1);
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setEnabled(true);
            adapter.notifyItemRangeInserted(detailed_expiration.size() - detailed_expiration1.size(), detailed_expiration1.size());

            countNewCategoriesSeen();
        } else {
            detailed_expiration.addAll(detailed_expiration1);
            adapter.notifyItemRangeInserted(detailed_expiration.size() - detailed_expiration1.size(), detailed_expiration1.size());
            getRestDetailedExpiration();
        }
    }

    /**
     * First expiration page. It follows the other first-time methods and uses
     * "detailed_expiration_categories" as the adapter tag.
     */
    private void setDetailed_ExpirationCatgeoryFirstTime() {
        first_time = false;
        detailed_expiration = detailed_expiration1;

        if (detailed_expiration.size() != 0) {
            if (!end_new_categories) {
                adapter = new DetailedNotificationAdapter(detailed_expiration, getActivity(), "detailed_expiration_categories", new_categories_array.length);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }

                });

                // Short first page of new ids: stop both spinners, then ask for the old ids or end
                // and lower the badge.
                if (detailed_expiration.size() < 15) {
                    end_new_categories = true;
                    progress_bar.setVisibility(View.GONE);
                    swipe_refresh.setRefreshing(false);
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    else {
                        data_loaded = true;
                        if (menu_inflated)
                            refresh.setEnabled(true);

                        countNewCategoriesSeen();
                    }
                } else
                    getRestDetailedExpiration();
            } else {
                adapter = new DetailedNotificationAdapter(detailed_expiration, getActivity(), "detailed_expiration_categories", -1);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }
                });

                if (detailed_expiration.size() < 15) {
                    data_loaded = true;
                    if (menu_inflated)
                        refresh.setEnabled(true);
                    progress_bar.setVisibility(View.GONE);
                } else
                    getRestDetailedExpiration();
            }
        } else if (detailed_expiration.size() == 0) {
            data_loaded = true;
            end_new_categories = true;
            swipe_refresh.setRefreshing(false);
            progress_bar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Next expiration page. This version disables only the swipe gesture, and the refresh item
     * keeps whatever state it had.
     */
    private void getRestDetailedExpiration() {
        swipe_refresh.setEnabled(false);
        if (!end_new_categories) {
            if (state.equals("success"))
                calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, new_categories_id, ++page);
            else
                calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, new_categories_id, page);
        } else {
            if (old_categories_array.length != 0) {
                if (state.equals("success"))
                    calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, old_categories_id, ++page);
                else
                    calling_orange_service.getDetailedExpirationCategoriesNotification(ip, db, branch_id, old_categories_id, page);
            }
        }
    }

    /**
     * Negative-balance callback, with the same failure check and first-time split as the other
     * reports.
     */
    @Override
    public void passDetailedNegativeBalanceCategories(ArrayList<DetailedNotificationModel> negative_balance_categories, String state) {
        swipe_refresh.setEnabled(true);
        this.state = state;

        progress_bar.setVisibility(View.GONE);
        swipe_refresh.setRefreshing(false);

        detailed_negative_balance1 = negative_balance_categories;

        if (state.equals("unsuccess") || state.equals("failed")) {
            showRetryLayout();
        } else {
            if (first_time) {
                setDetailed_Negative_Balance_CatgeoryFirstTime();
            } else {
                setDetailed_Negative_Balance_Catgeory();
            }
        }
    }

    /**
     * Appends a follow-up negative-balance page. A page of fewer than 15 items moves paging to the
     * old ids when there are any, and otherwise ends the paging.
     */
    private void setDetailed_Negative_Balance_Catgeory() {
        if (!end_new_categories && old_categories_array.length != 0 && detailed_negative_balance1.size() < 15) {
            detailed_negative_balance.addAll(detailed_negative_balance1);
            adapter.notifyItemRangeInserted(detailed_negative_balance.size() - detailed_negative_balance1.size(), detailed_negative_balance1.size());
            end_new_categories = true;
            page = 1;
            calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, old_categories_id, page);
        } else if (detailed_negative_balance1.size() == 0) {
            countNewCategoriesSeen();
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            // The callback already stopped the spinner, so this branch only enables the swipe
            // gesture and the refresh item.
            swipe_refresh.setEnabled(true);
        } else if (detailed_negative_balance1.size() < 15) {
            detailed_negative_balance.addAll(detailed_negative_balance1);
            data_loaded = true;
            end_new_categories = false;
            if (menu_inflated)
                refresh.setEnabled(true);
            swipe_refresh.setEnabled(true);
            adapter.notifyItemRangeInserted(detailed_negative_balance.size() - detailed_negative_balance1.size(), detailed_negative_balance1.size());

            countNewCategoriesSeen();
        } else {
            detailed_negative_balance.addAll(detailed_negative_balance1);
            adapter.notifyItemRangeInserted(detailed_negative_balance.size() - detailed_negative_balance1.size(), detailed_negative_balance1.size());
            getRestDetailedNegativeBalance();
        }
    }

    /**
     * First negative-balance page, using "detailed_negative_balance_categories" as the adapter
     * tag.
     */
    private void setDetailed_Negative_Balance_CatgeoryFirstTime() {
        first_time = false;

        detailed_negative_balance = detailed_negative_balance1;

        if (detailed_negative_balance.size() != 0) {
            if (!end_new_categories) {
                adapter = new DetailedNotificationAdapter(detailed_negative_balance, getActivity(), "detailed_negative_balance_categories", new_categories_array.length);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }

                });

                // Short first page of new ids: hide the progress bar, then ask for the old ids or
                // end and lower the badge.
                if (detailed_negative_balance.size() < 15) {
                    end_new_categories = true;
                    progress_bar.setVisibility(View.GONE);
                    if (old_categories_array.length != 0)
                        calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, old_categories_id, page);
                    else {
                        data_loaded = true;
                        if (menu_inflated)
                            refresh.setEnabled(true);
                        swipe_refresh.setEnabled(true);

                        countNewCategoriesSeen();
                    }
                } else
                    getRestDetailedNegativeBalance();
            } else {
                adapter = new DetailedNotificationAdapter(detailed_negative_balance, getActivity(), "detailed_negative_balance_categories", -1);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        if (!data_loaded && !connection_failed)
                            progress_bar.setVisibility(View.VISIBLE);
                    }
                });

                if (detailed_negative_balance.size() < 15) {
                    data_loaded = true;
                    swipe_refresh.setEnabled(true);
                    if (menu_inflated)
                        refresh.setEnabled(true);
                    progress_bar.setVisibility(View.GONE);
                } else
                    getRestDetailedNegativeBalance();
            }
        } else if (detailed_negative_balance.size() == 0) {
            // Empty first page: only the progress bar is hidden here, since the callback already
            // stopped the swipe spinner.
            data_loaded = true;
            end_new_categories = true;
            progress_bar.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Next negative-balance page, with the same choice of id string and page as the other getRest
     * methods.
     */
    private void getRestDetailedNegativeBalance() {
        if (menu_inflated)
            refresh.setEnabled(false);
        swipe_refresh.setEnabled(false);
        if (!end_new_categories) {
            if (state.equals("success"))
                calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, new_categories_id, ++page);
            else
                calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, new_categories_id, page);
        } else {
            if (old_categories_array.length != 0) {
                if (state.equals("success"))
                    calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, old_categories_id, ++page);
                else
                    calling_orange_service.getDetailedNegativeBalanceCategoriesNotification(ip, db, branch_id, old_categories_id, page);
            }
        }
    }
}
