/*
 * Periodically checks the server's category alert lists and reports them as a system notification
 * and an app-icon badge count. setAlarm schedules a repeating broadcast to this receiver. Each
 * broadcast calls Alarm, which builds the label strings, loads the saved server ip and db and,
 * when a network is connected, asks CallingOrangeService for the simple notification lists, with
 * this object as the callback. The lists come back through PassSimpleNotificationData. It has
 * DorroraDB.Check turn them into five counts, builds one text line for each nonzero count, posts
 * the text through SendNotification and adds the total to both the stored notification count and
 * the badge. Alarm must run before that callback, because it sets the context, shared_preference
 * and label fields that the callback reads.
 */
package com.dorrora.dorrora_one.alarmmanager;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryProfitModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategorySalePurchaseModel;
import com.dorrora.dorrora_one.categorymodels.DetailedCategoryTransitionModel;
import com.dorrora.dorrora_one.categorymodels.SimpleCategoryDataModel;
import com.dorrora.dorrora_one.categorymodels.StatisticsCategoryModel;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.DateModel;
import com.dorrora.dorrora_one.model.DetailedAccountInfoModel;
import com.dorrora.dorrora_one.model.DetailedCustomerModel;
import com.dorrora.dorrora_one.model.DetailedNotificationModel;
import com.dorrora.dorrora_one.model.DetailedSuppModel;
import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.SimpleNotificationModel;
import com.dorrora.dorrora_one.model.StatisticCustomerModel;
import com.dorrora.dorrora_one.model.StatisticSuppModel;
import com.dorrora.dorrora_one.model.VerifyModel;
import com.dorrora.dorrora_one.model.cashmodel.CashCustData;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashPaidNumWithPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedNumWIthPrefixModel;
import com.dorrora.dorrora_one.model.cashmodel.CashReceivedResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.CashSuppData;
import com.dorrora.dorrora_one.model.cashmodel.CashZemamData;
import com.dorrora.dorrora_one.model.cashmodel.InvoicePaymentResponseModel;
import com.dorrora.dorrora_one.model.cashmodel.ReceivableDealingsModel;
import com.dorrora.dorrora_one.model.contract.ContractDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.BillIndexDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.CategoryDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CurrencyDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.CustinInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.DebtCollectionReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.ExpensesReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoicePaymentReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoiceResultModel;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.PurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundPurchaseInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RefundSaleInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.RegNumDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.RepurchaseInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.ResaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.RevenueReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceNumModel;
import com.dorrora.dorrora_one.model.invoicemodel.SaleInvoiceReviewModel;
import com.dorrora.dorrora_one.model.invoicemodel.TaskDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.UniteDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.VisaDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BankDataInvoiceSettingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StorageDataInvoiceSettingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StoreDataModel;
import com.dorrora.dorrora_one.model.reportmodel.AssetsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.BankDataModel;
import com.dorrora.dorrora_one.model.reportmodel.DuringDealingModel;
import com.dorrora.dorrora_one.model.reportmodel.ShiftsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.TaxDataModel;
import com.dorrora.dorrora_one.model.reportmodel.UserDataModel;
import com.dorrora.dorrora_one.model.reportmodel.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.AccountsDataModel;
import com.dorrora.dorrora_one.model.reportmodel.accountsmodel.TotalAccountTransModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmentSuppSummaryDataModel;
import com.dorrora.dorrora_one.model.reportmodel.consignmnetmodel.ConsignmnetSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustSuppTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomerProfitTransModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.CustomersCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.LateInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppBalanceModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.SuppGroupDataModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalCustomersProfitModel;
import com.dorrora.dorrora_one.model.reportmodel.custsuppmodel.TotalPayableInstallmentsModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.NetPurchaseModel;
import com.dorrora.dorrora_one.model.reportmodel.purchasemodel.PurchaseTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.CollectiveTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.ExpensesTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.PaymentsTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.RevenueTransModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.TreasureTransModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.NetSaleModel;
import com.dorrora.dorrora_one.model.reportmodel.salemodel.SaleTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesAboutExpireModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDataFilterModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoriesDeficienciesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryCauseLossesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryProfitTransactionModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryTransModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ConsignmentSalesModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.StoreTransStoreInventoryModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.TotalCategoriesProfitModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superstatisticsaccessreportscreen.SuperStatisticsAccessReportScreen;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * One instance is both the broadcast receiver and the PassDataInterface callback handed to
 * CallingOrangeService. The fields below carry state from Alarm into PassSimpleNotificationData,
 * so an instance that never ran Alarm has them all null. Every other callback in the class has an
 * empty body.
 */
public class AlarmAction extends BroadcastReceiver implements PassDataInterface {

    /**
     * Set only inside Alarm, from its parameter. isMyServiceRunning, SendNotification and
     * PassSimpleNotificationData read this field, not a parameter, so they depend on Alarm having
     * run first on the same instance.
     */
    Context context;
    /**
     * Obtained through DorroraDB.getInstance on every Alarm call. PassSimpleNotificationData uses
     * it to turn the received lists into the five counts.
     */
    DorroraDB dorroraDB;
    /**
     * Loaded from the app's font asset on every Alarm call and wrapped in a CustomTypefaceSpan on
     * each label string.
     */
    Typeface typeface;
    SharedPreference shared_preference;
    /**
     * A new service object is created on each Alarm call, with this receiver as its callback,
     * before the request is sent.
     */
    CallingOrangeService calling_orange_service;
    /**
     * Always this same object. It is kept as a field only so it can be handed to the
     * CallingOrangeService constructor.
     */
    PassDataInterface passDataInterface;
    /**
     * The saved user map from SharedPreference. Only its "ip" and "db" entries are read here.
     */
    HashMap<String, Object> user;
    /**
     * Server address and database name. They are sent with the notification request and also put
     * as extras on the intent that a tapped notification opens.
     */
    String ip, db;
    /**
     * The five lists from the last response whose status was "success". They are stored before
     * checking whether any of them has items, so an all-empty response still replaces the earlier
     * lists.
     */
    ArrayList<SimpleNotificationModel> minimum_category, maximum_category, recession_category, expiration_catgeory, negative_balance_categoty;
    /**
     * Label strings loaded from resources, each spanned over its full length with the app
     * typeface. They are rebuilt on every Alarm call.
     */
    SpannableString you_have, under_minimum_cate, above_maximum_cate,
            recession_cate, expiration_cate, negative_balance_cate;

    /**
     * Five counts from dorroraDB.Check, indexed 0 to 4 as minimum, maximum, recession, expiration
     * and negative balance. It is replaced on every successful response that has at least one
     * non-empty list.
     */
    int[] Number;
    /**
     * Copied from Alarm's argument. When false, the counts are still computed and the badge and
     * stored count still grow; only the system notification is skipped.
     */
    boolean show_notification;

    /**
     * One text line per alert group. Each is reset to an empty string on every qualifying
     * response, so a group whose count is zero adds nothing to the message.
     */
    String minimum, maximum, recession, expiration, negative_balance;

    /**
     * Entry point for each alarm broadcast. It always asks for a visible notification, and any
     * exception thrown while setting up or sending the request is caught and dropped, so the
     * broadcast returns normally.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Alarm(context, true);
        } catch (Exception e) {
        }
    }

    /**
     * Scans the running services for one whose class name equals the fully qualified
     * OfflineService name, logging "Running" on the first match and "Stopped" when none matches.
     * It reads the context field, so Alarm must have set it first.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE as the limit means the list is not cut short before the match is
        // searched.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The class is matched by a string literal, so renaming or moving OfflineService would
            // make this return false without any compile error.
            if ("com.dorrora.dorrora_one.alarmmanager.OfflineService".equals(service.service.getClassName())) {
                Log.i("MyService", "Running");
                return true;
            }
        }
        Log.i("MyService", "Stopped");
        return false;
    }

    /**
     * Prepares the labels and the service, then sends the notification request; the result arrives
     * later in PassSimpleNotificationData. If anything here throws, the catch at the end swallows
     * it and no request is sent for this run.
     */
    public void Alarm(final Context context, boolean show_notification) {
        try {
            this.show_notification = show_notification;
            dorroraDB = DorroraDB.getInstance(context);
            // Typeface.createFromAsset throws when the asset cannot be read. The throw is caught
            // below and skips every later step, including the network request.
            typeface = Typeface.createFromAsset(context.getAssets(), "font/dorrora.ttf");
            you_have = new SpannableString(context.getString(R.string.you_have));
            // SPAN_EXCLUSIVE_INCLUSIVE covers the whole string, and text inserted at its end would
            // also take the span.
            you_have.setSpan(new CustomTypefaceSpan("", typeface), 0, you_have.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            under_minimum_cate = new SpannableString(context.getString(R.string.under_minimum_cate));
            under_minimum_cate.setSpan(new CustomTypefaceSpan("", typeface), 0, under_minimum_cate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            above_maximum_cate = new SpannableString(context.getString(R.string.above_maximum_cate));
            above_maximum_cate.setSpan(new CustomTypefaceSpan("", typeface), 0, above_maximum_cate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            recession_cate = new SpannableString(context.getString(R.string.recession_cate));
            recession_cate.setSpan(new CustomTypefaceSpan("", typeface), 0, recession_cate.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            expiration_cate = new SpannableString(context.getString(R.string.expiration_cate));
            expiration_cate.setSpan(new CustomTypefaceSpan("", typeface), 0, expiration_cate.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            negative_balance_cate = new SpannableString(context.getString(R.string.negative_balance_cate));
            negative_balance_cate.setSpan(new CustomTypefaceSpan("", typeface), 0, negative_balance_cate.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // The field is assigned only after the labels are built. Those use the parameter,
            // while the later callbacks use this field.
            this.context = context;
            passDataInterface = this;
            // Passing this as the PassDataInterface means the response is delivered to this same
            // instance, where the fields set above are still in place.
            calling_orange_service = new CallingOrangeService(passDataInterface);

            shared_preference = new SharedPreference(context);
            // ip and db are cast directly from the map. A stored value that is not a String throws
            // ClassCastException, which the catch below absorbs, and then nothing is requested.
            user = shared_preference.getUserData();
            ip = (String) user.get("ip");
            db = (String) user.get("db");
            // When offline nothing is requested and no callback follows, so the badge and the
            // stored count stay unchanged until the next alarm fires.
            if (isOnline(context)) {
                calling_orange_service.getSimpleNotification(ip, db);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Schedules a repeating, inexact broadcast to this receiver. The interval 1000 * 60 * 20 =
     * 1,200,000 ms is 20 minutes, and inexact repeating lets the system shift deliveries to batch
     * them with other alarms.
     */
    public static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmAction.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this receiver.
        // Calling setAlarm again therefore replaces the earlier alarm instead of adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.RTC, SystemClock.elapsedRealtime()
                , 1000 * 60 * 20, pendingIntent);
    }

    /**
     * Cancels the alarm set by setAlarm. That works only because the intent targets the same
     * component with the same request code 0, so an equal PendingIntent is produced.
     */
    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, AlarmAction.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    /**
     * Posts one high-priority notification holding the given text. Tapping it opens the statistics
     * report screen, and the CPU is held awake by a partial wake lock while the notification is
     * built and posted.
     */
    void SendNotification(String text) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running but not the screen. It is released at the end
        // of this method.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Dorrora One:tag");
        wakeLock.acquire();

        // pending intent
        Intent intent = new Intent(context, SuperStatisticsAccessReportScreen.class);
        // The report name and the current ip and db travel as extras for
        // SuperStatisticsAccessReportScreen to read when the notification is tapped.
        intent.putExtra("report_name", "statistics_notifications");
        intent.putExtra("ip", ip);
        intent.putExtra("db", db);
        // FLAG_CANCEL_CURRENT cancels any earlier activity PendingIntent with request code 0 and
        // this intent, then creates a new one. The extras therefore always carry the values from
        // this run.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same id is passed to setChannelId below, so the notification is posted into the
        // channel created here.
        String CHANNEL_ID = "my_channel_01";// The id of the channel.
        CharSequence name = "dorrora";// The user-visible name of the channel.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel;

        // Notification channels exist only from Android 8.0 (API 26). Older devices skip this
        // block and rely on the priority and sound defaults set on the notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the notification channel.
            mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Creating a channel whose id already exists does not add a duplicate, so calling this
            // on every notification is harmless.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        context.getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // BigTextStyle shows all five possible lines when the notification is expanded, while
        // setContentText gives the collapsed view the same text.
        builder
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.dorrora_one_notify))
                .setChannelId(CHANNEL_ID)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(Notification.PRIORITY_MAX)
                .setContentText(text)
                .build();

        // getNotification returns the Notification assembled from the builder settings above. This
        // is the object that gets posted.
        Notification n = builder.getNotification();
        // Adds the default sound by OR-ing the flag into the existing defaults, so other default
        // flags already set are kept.
        n.defaults |= Notification.DEFAULT_SOUND;
        // The id is the current time in whole seconds, reduced modulo Integer.MAX_VALUE so it fits
        // an int. For example, 1,700,000,000,500 ms gives 1,700,000,000 s, which is below
        // 2,147,483,647 and stays 1,700,000,000. Two notifications posted within the same second
        // share an id, and the second replaces the first.
        int id = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

        // Posts the notification; the wake lock is released only after notify returns.
        mNotificationManager.notify(id, n);
        wakeLock.release();
    }

    /**
     * Callback for getSimpleNotification. It only acts when status is exactly "success" and at
     * least one list has items. A null status throws NullPointerException at the equals call,
     * because nothing here catches it.
     */
    @Override
    public void PassSimpleNotificationData(ArrayList<SimpleNotificationModel> minimum_category, ArrayList<SimpleNotificationModel> maximum_category, ArrayList<SimpleNotificationModel> recession_category, ArrayList<SimpleNotificationModel> expiration_category, ArrayList<SimpleNotificationModel> negative_balance_category, String status) {
        // Any other status leaves the stored lists, the counts and the badge as they were from the
        // last successful run.
        if (status.equals("success")) {
            this.minimum_category = minimum_category;
            this.maximum_category = maximum_category;
            this.recession_category = recession_category;
            this.expiration_catgeory = expiration_category;
            this.negative_balance_categoty = negative_balance_category;
            // Each list counts only when it is non-null and non-empty. When all five are null or
            // empty, Check is not called and Number keeps its earlier value.
            if ((minimum_category != null && minimum_category.size() != 0) || (maximum_category != null && maximum_category.size() != 0) || (recession_category != null && recession_category.size() != 0) || (expiration_category != null && expiration_category.size() != 0) || (negative_balance_category != null && negative_balance_category.size() != 0)) {
                // Starts at 0 and is overwritten with the stored notification count before it is
                // used.
                int number = 0;
                // dorroraDB.Check returns one count per group, in the order minimum, maximum,
                // recession, expiration, negative balance. Later code reads Number[0] to Number[4]
                // in that order, so the order of arguments here must not change.
                Number = dorroraDB.Check(this.minimum_category, this.maximum_category, this.recession_category, this.expiration_catgeory, this.negative_balance_categoty);
                // Check may return all zeros even when the lists have items. In that case no
                // notification is sent and the badge is not touched.
                if (Number[0] != 0 || Number[1] != 0 || Number[2] != 0 || Number[3] != 0 || Number[4] != 0) {
                    // The reset is needed because these are fields. Without it, a group that was
                    // nonzero in an earlier run would repeat its old line in this message.
                    minimum = "";
                    maximum = "";
                    expiration = "";
                    recession = "";
                    negative_balance = "";
                    if (Number[0] != 0) {
                        // DecimalFormat("#.##") on an int prints it with no fraction, so a count
                        // of 3 becomes "3". The line reads "3", a space, the label text, then a
                        // newline.
                        minimum = new DecimalFormat("#.##").format(Number[0]) + " " + under_minimum_cate + "\n";
                    }

                    if (Number[1] != 0) {
                        maximum = new DecimalFormat("#.##").format(Number[1]) + " " + above_maximum_cate + "\n";
                    }

                    if (Number[2] != 0) {
                        recession = new DecimalFormat("#.##").format(Number[2]) + " " + recession_cate + "\n";
                    }

                    if (Number[3] != 0) {
                        expiration = new DecimalFormat("#.##").format(Number[3]) + " " + expiration_cate + "\n";
                    }
                    if (Number[4] != 0) {
                        negative_balance = new DecimalFormat("#.##").format(Number[4]) + " " + negative_balance_cate + "\n";
                    }
                    // The message is the you_have label, a newline, then the lines in the fixed
                    // order minimum, maximum, recession, expiration, negative balance. For counts
                    // {3, 0, 1, 0, 0}, only the minimum and recession lines appear.
                    if (show_notification)
                        SendNotification(you_have + "\n" + minimum + maximum + recession + expiration + negative_balance);
                    // The previously stored notification count is the base, so the badge keeps
                    // adding up across alarm runs instead of showing only this run's counts.
                    number = shared_preference.getNotificationNum();

                    // The badge is the stored count plus all five counts. With a stored count of 2
                    // and counts {3, 0, 1, 0, 0}, the badge becomes 6.
                    ShortcutBadger.applyCount(context, number + Number[0] + Number[1] +
                            Number[2] + Number[3] + Number[4]);

                    // The same total is saved, so the next run starts from it. This sum and the
                    // badge sum above must stay identical, or the badge and the stored count drift
                    // apart.
                    shared_preference.createNotificationSession(number + Number[0] + Number[1] +
                            Number[2] + Number[3] + Number[4]);
                }
            }
        }
    }

    /**
     * From here on, every PassDataInterface callback has an empty body. Any such result delivered
     * to this receiver is ignored; only PassSimpleNotificationData does work.
     */
    @Override
    public void passVerify(ArrayList<VerifyModel> array, ArrayList<VerifyModel> company_currency, String message) {

    }

    @Override
    public void passBankData(ArrayList<BankDataInvoiceModel> bank_data, String message) {

    }

    @Override
    public void passCurrencyDataInvoice(ArrayList<CurrencyDataInvoiceModel> currency_data, String message) {

    }

    @Override
    public void passInvoiceNum(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> re_sale_invoice_num, ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num, ArrayList<RepurchaseInvoiceNumModel> re_purchase_invoice_num, String message) {

    }

    @Override
    public void passInvoiceNumWithPrefix(ArrayList<SaleInvoiceNumModel> sale_invoice_num, ArrayList<ResaleInvoiceNumModel> re_sale_invoice_num, ArrayList<PurchaseInvoiceNumModel> purchase_invoice_num, ArrayList<RepurchaseInvoiceNumModel> re_purchase_invoice_num, String message) {

    }

    @Override
    public void passCategoryDataInvoice(ArrayList<CategoryDataInvoiceModel> category_data, String message) {

    }

    @Override
    public void passTaskNumRegNum(ArrayList<TaskDataModel> task_data, ArrayList<RegNumDataModel> reg_data, ArrayList<BillIndexDataModel> bill_index_data, String message) {

    }

    @Override
    public void passUnitesData(ArrayList<UniteDataModel> unite_data, String message) {

    }

    @Override
    public void passVisaData(ArrayList<VisaDataInvoiceModel> visa_data, String message) {

    }

    @Override
    public void passCustinInvoiceData(ArrayList<CustinInvoiceModel> array, String message) {

    }

    @Override
    public void passInvoiceResult(ArrayList<InvoiceResultModel> array, String message) {

    }

    @Override
    public void passContractData(ArrayList<ContractDataModel> array, String message) {

    }

    /**
     * Even the detailed category lists, which correspond to the simple ones counted above, are
     * ignored here. This receiver only posts counts, never per-item details.
     */
    @Override
    public void passDetailedMinimumCategories(ArrayList<DetailedNotificationModel> detailed_minimum_categories, String message) {

    }

    @Override
    public void passDetailedMaximumCategories(ArrayList<DetailedNotificationModel> detailed_maximum_categories, String message) {

    }

    @Override
    public void passDetailedRecessionCategories(ArrayList<DetailedNotificationModel> detailed_recession_categories, String message) {

    }

    @Override
    public void passDetailedExpirationCategories(ArrayList<DetailedNotificationModel> detailed_expiration_categories, String message) {

    }

    @Override
    public void passDetailedNegativeBalanceCategories(ArrayList<DetailedNotificationModel> detailed_negative_balance_categories, String message) {

    }

    @Override
    public void passSaleInvoicesReview(ArrayList<SaleInvoiceReviewModel> data, String message) {

    }

    @Override
    public void passRefundSaleInvoiceReview(ArrayList<RefundSaleInvoiceReviewModel> data, String message) {

    }

    @Override
    public void passPurchaseInvoiceReview(ArrayList<PurchaseInvoiceReviewModel> data, String message) {

    }

    @Override
    public void passRefundPurchaseInvoiceReview(ArrayList<RefundPurchaseInvoiceReviewModel> data, String message) {

    }

    @Override
    public void passDebtCollectionReview(ArrayList<DebtCollectionReviewModel> data, String message) {

    }

    @Override
    public void passInvoicePaymentReview(ArrayList<InvoicePaymentReviewModel> data, String message) {

    }

    @Override
    public void passExpensesReview(ArrayList<ExpensesReviewModel> data, String message) {

    }

    @Override
    public void passRevenueReview(ArrayList<RevenueReviewModel> data, String message) {

    }

    /**
     * Empty like the rest; the statistics data is not used by the alarm path.
     */
    @Override
    public void PassStatisticCategoryData(ArrayList<StatisticsCategoryModel> category_cost, ArrayList<StatisticsCategoryModel> total_month_sales, ArrayList<StatisticsCategoryModel> number_of_transaction, ArrayList<StatisticsCategoryModel> qunatity_purchased, ArrayList<StatisticsCategoryModel> category_profit, String message) {

    }

    @Override
    public void PassDetaildCustomerCategories(ArrayList<DetailedCustomerModel> detailed_cust_category, String message) {

    }

    @Override
    public void PassDetailedCustomerOutstandingInvoices(ArrayList<DetailedCustomerModel> data, String message) {

    }

    @Override
    public void PassDetailedCustomerRefundInvoices(ArrayList<DetailedCustomerModel> detailed_cust_refund_invoice, String message) {

    }

    @Override
    public void PassDetailedCustomerSalesInvoices(ArrayList<DetailedCustomerModel> detailed_cust_sale_invoice, String message) {

    }

    @Override
    public void PassDetailedCategoryCustomerProfit(ArrayList<DetailedCategoryProfitModel> cate_cust_profit, String message) {

    }

    @Override
    public void PassDetailedCategoryInvoiceProfit(ArrayList<DetailedCategoryProfitModel> cate_invoice_profit, String message) {

    }

    @Override
    public void PassDetailedCustomerCategoryProfit(ArrayList<DetailedCustomerModel> detailed_customer_category, String message) {

    }

    @Override
    public void PassDetailedCustomerInvoiceProfit(ArrayList<DetailedCustomerModel> detailed_customer_invoice_profit, String message) {

    }

    @Override
    public void PassDetailedCustomerInstallments(ArrayList<DetailedCustomerModel> detailed_customer_installments, String message) {

    }

    @Override
    public void PassDetailedCustomerReceipts(ArrayList<DetailedCustomerModel> detailed_customer_reciepts, String message) {

    }

    @Override
    public void PassDetailedSuppCategories(ArrayList<DetailedSuppModel> detailed_supp_categories, String message) {

    }

    @Override
    public void PassDetailedSuppInstallments(ArrayList<DetailedSuppModel> detailed_supp_installments, String message) {

    }

    @Override
    public void PassDetailedSuppPayableInvoice(ArrayList<DetailedSuppModel> detailed_supp_payable_invoice, String message) {

    }

    @Override
    public void PassDetailedSuppPurchaseInvoice(ArrayList<DetailedSuppModel> detailed_supp_purchase_invoice, String message) {

    }

    @Override
    public void PassDetailedSuppReciepts(ArrayList<DetailedSuppModel> detailed_supp_reciepts, String message) {

    }

    @Override
    public void PassDetailedSuppRefundInvoice(ArrayList<DetailedSuppModel> detailed_supp_refund_invoice, String message) {

    }

    @Override
    public void passDate(ArrayList<DateModel> date_data, ArrayList<DateModel> instalment_date, String message) {

    }

    @Override
    public void passAccountData(ArrayList<AccountsDataModel> data, String message) {

    }

    @Override
    public void passAccountTrans(ArrayList<AccountTransModel> data, String message) {

    }

    @Override
    public void passTotalAccountTrans(ArrayList<TotalAccountTransModel> data, String message) {

    }

    @Override
    public void passAccountInfo(ArrayList<DetailedAccountInfoModel> data, String message) {

    }

    @Override
    public void passSuppBalanceDia(ArrayList<SuppDataModel> supp_data, ArrayList<SuppGroupDataModel> supp_group_data, String message) {

    }

    @Override
    public void passSuppBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String message) {

    }

    @Override
    public void passSuppConsignmentBalanceData(ArrayList<SuppBalanceModel> supp_balance_data, String message) {

    }

    @Override
    public void passCustBalanceDia(ArrayList<CustDataModel> cust_data, ArrayList<CustGroupDataModel> cust_group_data, String message) {

    }

    @Override
    public void passCustBalanceData(ArrayList<CustBalanceModel> cust_balance_data, String message) {

    }

    @Override
    public void passTotalCustomersProfit(ArrayList<TotalCustomersProfitModel> data, String message) {

    }

    @Override
    public void passCustProfitTrans(ArrayList<CustomerProfitTransModel> data, String message) {

    }

    @Override
    public void passTotalPayableInstallments(ArrayList<TotalPayableInstallmentsModel> data, String message) {

    }

    @Override
    public void passLateInstallments(ArrayList<LateInstallmentsModel> data, String message) {

    }

    @Override
    public void passCustomersCauseLosses(ArrayList<CustomersCauseLossesModel> data, String message) {

    }

    @Override
    public void passSimpleCustSuppData(ArrayList<SimpleCustSuppModel> data, String message) {

    }

    @Override
    public void passCustSuppTransData(ArrayList<CustSuppTransModel> data, String message) {

    }

    @Override
    public void passCategorieAboutExpire(ArrayList<CategoriesAboutExpireModel> data, String message) {

    }

    @Override
    public void passCategoryDeficiencies(ArrayList<CategoriesDeficienciesModel> data, String message) {

    }

    @Override
    public void passCategoryDeficienciesDialog(ArrayList<ProduceCompanyModel> produce_company, ArrayList<SimpleCustSuppModel> suppliers, ArrayList<KindGroupModel> kind_group, ArrayList<CategoryKindModel> category_kind, String message) {

    }

    @Override
    public void passCategoryCauseLosses(ArrayList<CategoryCauseLossesModel> data, String message) {

    }

    @Override
    public void passProduceCompany(ArrayList<ProduceCompanyModel> data, String message) {

    }

    @Override
    public void passCategoryKindData(ArrayList<CategoryKindModel> data, String message) {

    }


    @Override
    public void passKindGroup(ArrayList<KindGroupModel> data, String message) {

    }

    @Override
    public void passCategoryProfitTrans(ArrayList<CategoryProfitTransactionModel> data, String message) {

    }

    @Override
    public void passCategoryTrans(ArrayList<CategoryTransModel> data, String message) {

    }

    @Override
    public void passDetailedCategoryMonthTransition(ArrayList<DetailedCategoryTransitionModel> trans_month, String message) {

    }

    @Override
    public void passDetailedCategoryMonthPurchase(ArrayList<DetailedCategorySalePurchaseModel> month_purchase, String message) {

    }

    @Override
    public void passDetailedCategoryMonthSale(ArrayList<DetailedCategorySalePurchaseModel> month_sale, String message) {

    }

    @Override
    public void passSimpleCategoryData(ArrayList<SimpleCategoryDataModel> data, String message) {

    }

    @Override
    public void passTotalCategoriesProfit(ArrayList<TotalCategoriesProfitModel> data, String message) {

    }

    @Override
    public void passStoreInventory(ArrayList<StoreTransStoreInventoryModel> data, String message) {

    }

    @Override
    public void passStoreTrans(ArrayList<StoreTransStoreInventoryModel> data, String message) {

    }

    @Override
    public void passStatisticsSuppData(ArrayList<StatisticSuppModel> supp_tax_credit, ArrayList<StatisticSuppModel> supp_categories, ArrayList<StatisticSuppModel> supp_refund_invoices, ArrayList<StatisticSuppModel> supp_purchase_invoices_discount_cash, ArrayList<StatisticSuppModel> supp_out_standing_invoices_cash, ArrayList<StatisticSuppModel> supp_receipt_paid_number_cash, ArrayList<StatisticSuppModel> supp_installments_number_cash, String message) {

    }

    @Override
    public void passSaleTrans(ArrayList<SaleTransModel> data, String message) {

    }

    @Override
    public void passCollectiveTransData(ArrayList<CollectiveTransModel> data, String message) {

    }

    @Override
    public void passPaymentsTransData(ArrayList<PaymentsTransModel> data, String message) {

    }

    @Override
    public void passPurchaseTrans(ArrayList<PurchaseTransModel> data, String message) {

    }

    @Override
    public void passRevenueTransData(ArrayList<RevenueTransModel> data, String message) {

    }

    @Override
    public void passExpensesTransData(ArrayList<ExpensesTransModel> data, String message) {

    }

    @Override
    public void passStorageData(ArrayList<StorageDataModel> data, String message) {

    }

    @Override
    public void passTreasureTransData(ArrayList<TreasureTransModel> data, String message) {

    }

    @Override
    public void passNetSales(ArrayList<NetSaleModel> data, String message) {

    }

    @Override
    public void passConsignmentSalesReport(ArrayList<ConsignmentSalesModel> data, String message) {

    }

    @Override
    public void passNetPurchases(ArrayList<NetPurchaseModel> data, String message) {

    }

    @Override
    public void passConsignmentSuppSummaryDia(ArrayList<ConsignmnetSuppModel> data, String message) {

    }

    /**
     * The BankDataModel, VisaDataModel and TaxDataModel parameters here are the imported
     * reportmodel types, not the invoicesettings types of the same names used further down.
     */
    @Override
    public void passAllAccountTransWithDia(ArrayList<DuringDealingModel> dealing_data, ArrayList<StorageDataFilterModel> storage_data, ArrayList<CustSuppFilterModel> custsupp_data, ArrayList<BankDataModel> bank_data, ArrayList<VisaDataModel> visa_data, ArrayList<CategoriesDataFilterModel> category_data, ArrayList<UserDataModel> user_data, ArrayList<ShiftsDataModel> shifts_data, ArrayList<AssetsDataModel> assets_data, ArrayList<TaxDataModel> tax_data, String message) {

    }

    /**
     * This parameter is named status rather than message, but the body is empty, so the name has
     * no effect.
     */
    @Override
    public void passConsignmentSuppSummaryData(ArrayList<ConsignmentSuppSummaryDataModel> data, String status) {

    }


    @Override
    public void passStatisticsCustomerData(ArrayList<StatisticCustomerModel> cust_tax_credit, ArrayList<StatisticCustomerModel> cust_categories, ArrayList<StatisticCustomerModel> cust_refund_invoices, ArrayList<StatisticCustomerModel> cust_sale_invoices_discount_cash, ArrayList<StatisticCustomerModel> out_standing_invoices_cash, ArrayList<StatisticCustomerModel> cash_receipts_number_cash, ArrayList<StatisticCustomerModel> installments_number_cash, ArrayList<StatisticCustomerModel> profit_from_cust, String status) {

    }

    /**
     * Written fully qualified because the imported StoreDataModel is the invoicesettings one,
     * which the next method uses.
     */
    @Override
    public void passStoreData(ArrayList<com.dorrora.dorrora_one.model.StoreDataModel> array, String state) {
    }

    /**
     * BranchDataModel and VisaDataModel are fully qualified to the invoicesettings package because
     * the imported names refer to model.BranchDataModel and reportmodel.VisaDataModel.
     */
    @Override
    public void passInvoiceSettingsData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BranchDataModel> branch_data, ArrayList<StoreDataModel> store_data, ArrayList<StorageDataInvoiceSettingsModel> storage_data, ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.VisaDataModel> visa_data, ArrayList<BankDataInvoiceSettingsModel> bank_data, String status) {
    }


    @Override
    public void passCashReceivableDealings(ArrayList<ReceivableDealingsModel> array, String state) {

    }

    @Override
    public void passCashReceivableInvoicePayment(ArrayList<ReceivableDealingsModel> array, String state) {

    }


    @Override
    public void passCashCustData(ArrayList<CashCustData> array, String state) {

    }

    @Override
    public void passCashSuppData(ArrayList<CashSuppData> array, String state) {

    }

    @Override
    public void passCashZemamData(ArrayList<CashZemamData> array, String state) {

    }

    @Override
    public void passCashReceivedNum(ArrayList<CashReceivedNumModel> array, String state) {

    }

    @Override
    public void passCashReceivedNumWithPrefix(ArrayList<CashReceivedNumWIthPrefixModel> array, String state) {

    }

    @Override
    public void passCashPaidNum(ArrayList<CashPaidNumModel> array, String state) {

    }

    @Override
    public void passCashReceivedResponse(ArrayList<CashReceivedResponseModel> array, String state) {

    }

    @Override
    public void passCashPaidNumWithPrefix(ArrayList<CashPaidNumWithPrefixModel> array, String state) {

    }

    @Override
    public void passInvoicePaymentResponse(ArrayList<InvoicePaymentResponseModel> array, String state) {

    }

    /**
     * Fully qualified because the imported TaxDataModel is the reportmodel type.
     */
    @Override
    public void passTaxData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel> tax_data, String state) {

    }


    /**
     * This takes the imported model.BranchDataModel, unlike the invoicesettings type used in
     * passInvoiceSettingsData.
     */
    @Override
    public void PassBranchData(ArrayList<BranchDataModel> array, String state) {

    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null active
     * network, meaning no default network, gives false, and Alarm then sends no request.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
