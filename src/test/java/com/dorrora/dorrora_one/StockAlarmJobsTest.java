/*
 * Boots the app's alarm receiver to arm a repeating alert alarm, then replays that alarm's saved
 * intent into a receiver subclass and checks the notification, the badge broadcast and the stored
 * count. Each test opens a session first, because the boot receiver arms nothing once the user is
 * logged out. The fire helper waits on the probe's flag before anything is asserted, and the same
 * alarm is fired twice to show that repeated alerts post nothing new.
 */
package com.dorrora.dorrora_one;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.dorrora.dorrora_one.alarmmanager.AlarmAction;
import com.dorrora.dorrora_one.alarmmanager.AutoAlarmStart;
import com.dorrora.dorrora_one.model.SimpleNotificationModel;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superstatisticsaccessreportscreen.SuperStatisticsAccessReportScreen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The stock-alert alarm, re-armed at boot, posts new alerts as a notification and the launcher badge. */
public class StockAlarmJobsTest extends AppTestBase {

    /** AlarmAction that tells when the stand-in's answer has been handled. */
    static class Probe extends AlarmAction {
        /**
         * Set only after the parent handler has run, so a true value means the notification and
         * badge work for that answer is finished.
         */
        boolean answered;

        @Override
        public void PassSimpleNotificationData(ArrayList<SimpleNotificationModel> minimum, ArrayList<SimpleNotificationModel> maximum,
                                               ArrayList<SimpleNotificationModel> recession, ArrayList<SimpleNotificationModel> expiration,
                                               ArrayList<SimpleNotificationModel> negative, String status) {
            super.PassSimpleNotificationData(minimum, maximum, recession, expiration, negative, status);
            answered = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** A home screen that takes ShortcutBadger's default badge broadcast, as a launcher with badges does. */
    private void launcher() {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "org.example.home";
        home.activityInfo.name = "org.example.home.BadgeReceiver";
        // Registers a home package that resolves the badge-update action, giving the badge code a
        // receiver to broadcast to.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE"), home);
    }

    private ShadowAlarmManager.ScheduledAlarm bootAlarm() {
        new AutoAlarmStart().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Returns only the next scheduled alarm, or null when the boot receiver armed none, which
        // the logout test relies on.
        return shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    }

    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's pending intent must name AlarmAction, but it is delivered to a Probe so the
        // test can wait until handling ends.
        assertEquals(AlarmAction.class.getName(), intent.getComponent().getClassName());
        Probe receiver = new Probe();
        receiver.onReceive(app, intent);
        idleUntil(() -> receiver.answered);
    }

    private int badge() {
        // Stays -1 when no broadcast carried a badge count.
        int count = -1;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.hasExtra("badge_count")) {
                // Keeps the last count seen, so a later badge update overrides earlier ones.
                count = sent.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    @Test
    public void bootArmsAlarmThatPostsOnlyNewAlertsWithBadge() {
        demoSession();
        launcher();
        ShadowAlarmManager.ScheduledAlarm alarm = bootAlarm();
        // Twenty minutes in milliseconds: 20 × 60 × 1000 = 1,200,000.
        assertEquals(20 * 60 * 1000, alarm.interval);

        fire(alarm);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("Dorrora One alerts", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("You have\n73 Items under minimum\n21 Items above maximum\n80 Slow-moving items\n68 Items near expiry\n"
                + "28 Items with negative balance\n", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // 270 is the sum of the five counts in the text: 73 + 21 + 80 + 68 + 28.
        assertEquals(270, badge());
        assertEquals(270, new SharedPreference(app).getNotificationNum());

        // the same alerts again: nothing new, so no notification and the badge stays
        fire(alarm);
        // The size staying at one shows that no second notification was posted.
        assertEquals(1, notifications.size());
        assertEquals(270, new SharedPreference(app).getNotificationNum());

        // Tapping the notification opens the report screen with the notifications report name, the
        // session's server address and database, which are joined with spaces to compare in one
        // assertion.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SuperStatisticsAccessReportScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("statistics_notifications 203.0.113.10 DemoDb", tap.getStringExtra("report_name") + " "
                + tap.getStringExtra("ip") + " " + tap.getStringExtra("db"));
    }

    @Test
    public void bootRearmsOnlyALoggedInSession() {
        demoSession();
        new SharedPreference(app).logoutUser();
        // A logged-out user must get no alarm at boot.
        assertNull(bootAlarm());
        clientSession();
        // After a client session is opened, boot re-arms the alarm with the same twenty-minute
        // interval.
        assertEquals(20 * 60 * 1000, bootAlarm().interval);
    }
}
