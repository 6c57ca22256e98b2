/*
 * Runs the app's entry and account flows against the local web service: the splash and privacy
 * policy, the demo login, company login by fields or by contract number, linking and removing
 * saved companies, logging out and the uncaught-exception screen. Before each test the phone-state
 * permission is granted and a fixed ANDROID_ID is set, and the base class clears the database
 * singleton, so each test starts from an empty store. Company logins pass the user and password
 * checks but stop at the activation dialog, which shows that device id. Helpers open dialogs, fill
 * the forms and wait on the main looper for dialogs and started screens.
 */
package com.dorrora.dorrora_one;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.alarmmanager.AlarmAction;
import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.dialogs.CompanyDialog;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.ExceptionHandler;
import com.dorrora.dorrora_one.view.classiclogin.ClassicLogin;
import com.dorrora.dorrora_one.view.clientdemo.ClientDemo;
import com.dorrora.dorrora_one.view.onelogin.OneLogIn;
import com.dorrora.dorrora_one.view.onesplash.OneSplash;
import com.dorrora.dorrora_one.view.privacypolicy.PrivacyPolicy;
import com.dorrora.dorrora_one.view.superonescreen.SuperOneScreen;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;
import com.dorrora.dorrora_one.view.superscreens.UnCaughtedExceptionScreen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login jobs: privacy policy, demo, company login (ClassicLogin, OneLogIn), linking and removing
 * companies, logging out and the crash screen. The licence check stays in force: no serial matches
 * this device, so a company login ends at the activation dialog.
 */
public class LoginJobsTest extends AppTestBase {
    /**
     * Stored as ANDROID_ID and saved with each company row, so the activation text and the
     * activation request can be matched against it.
     */
    private static final String DEVICE_ID = "5f3c9a0d1e2b4c67";
    private Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without this permission the app could not read the phone state it uses around the
        // serial.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    @Test
    public void privacyPolicyIsAcceptedOnce() {
        OneSplash splash = Robolectric.buildActivity(OneSplash.class).setup().get();
        // The policy shows only while it has not yet been accepted; clicking agree stores the
        // acceptance, so the second splash goes straight to ClientDemo.
        PrivacyPolicy policy = startedAfterDelay(splash);
        click(policy.findViewById(R.id.agree_continue));
        ClientDemo demo = startedBy(policy);
        assertTrue(shows(demo, app.getString(R.string.lbl_demo)));
        // The next start skips the policy.
        OneSplash again = Robolectric.buildActivity(OneSplash.class).setup().get();
        assertTrue(LoginJobsTest.<Activity>startedAfterDelay(again) instanceof ClientDemo);
    }

    @Test
    public void demoOpensTheMainMenuAndArmsTheAlarm() {
        ClientDemo demo = Robolectric.buildActivity(ClientDemo.class).setup().get();
        click(demo.findViewById(R.id.demo));
        // The demo login answers on OkHttp's threads, so the test waits for the start instead of
        // reading it at once.
        idleUntil(() -> shadowOf(demo).peekNextStartedActivity() != null);
        SuperOneScreen main = startedBy(demo);
        // A successful demo stores the login session and the demo status, opens the main menu and
        // schedules exactly one alarm.
        assertTrue(new SharedPreference(app).Loged_In());
        assertEquals("DemoDb", new SharedPreference(app).getUserData().get("db"));
        assertEquals("demo", new StatusSharedPreference(app).getStatusData().get("non"));
        assertTrue(shows(main, app.getString(R.string.lbl_category_desc)));
        assertTrue(shows(main, app.getString(R.string.lbl_companies_description)));
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void demoWithTheServerUnreachableOffersRetry() throws Exception {
        ClientDemo demo = Robolectric.buildActivity(ClientDemo.class).setup().get();
        String server = System.getProperty("dorrora.server");
        // The property is restored in finally, so the retry below reaches the service again.
        System.setProperty("dorrora.server", "http://127.0.0.1:" + closedPort() + "/");
        try {
            click(demo.findViewById(R.id.demo));
            idleUntil(() -> shows(demo, app.getString(R.string.failed)));
        } finally {
            System.setProperty("dorrora.server", server);
        }
        assertFalse(new SharedPreference(app).Loged_In());
        assertNull(shadowOf(demo).peekNextStartedActivity());
        // The retry bar's action asks again, now with the server back.
        click(textView(demo.getWindow().getDecorView(), app.getString(R.string.retry)));
        idleUntil(() -> shadowOf(demo).peekNextStartedActivity() != null);
        assertTrue(AppTestBase.<Activity>startedBy(demo) instanceof SuperOneScreen);
    }

    @Test
    public void companyLoginEndsAtTheActivationDialog() {
        DorroraDB db = DorroraDB.getInstance(app);
        // Two rows are saved for the same device. The admin row is the one whose values fill
        // ClassicLogin's fields.
        db.insertCompanyData("198.51.100.25", "NileStarDb", "sales1", "Sales#2024", "Nile Star Sales", "", "EGP", DEVICE_ID, 0, false);
        db.insertCompanyData("198.51.100.25", "NileStarDb", "admin", "NileStar@2024", "Nile Star Trading", "", "EGP", DEVICE_ID, 1, false);
        ClientDemo demo = Robolectric.buildActivity(ClientDemo.class).setup().get();
        click(demo.findViewById(R.id.dorrora_client));
        OneLogIn contractLogin = startedBy(demo);
        click(contractLogin.findViewById(R.id.classic_login));
        ClassicLogin login = startedBy(contractLogin);
        // The active saved company fills the fields.
        assertEquals("admin", this.<EditText>view(login, R.id.username).getText().toString());
        click(login.findViewById(R.id.log_in));
        Dialog dialog = idleUntilDialog();
        assertTrue(shows(dialog, app.getString(R.string.dorrora_activation)));
        // The activation text is followed by one space and the device id.
        assertTrue(shows(dialog, app.getString(R.string.dorrora_activation_text) + " " + DEVICE_ID));
        assertFalse(new SharedPreference(app).Loged_In());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void companyLoginChecksUserAndPassword() {
        ClassicLogin login = Robolectric.buildActivity(ClassicLogin.class).setup().get();
        fill(login, "Nile Star Trading", "198.51.100.25", "NileStarDb", "nobody", "x");
        click(login.findViewById(R.id.log_in));
        idleUntil(() -> shows(login, app.getString(R.string.not_exist)));
        // The password differs from the stored one only in letter case and is refused, so the
        // comparison is case-sensitive.
        fill(login, "Nile Star Trading", "198.51.100.25", "NileStarDb", "admin", "nilestar@2024");
        click(login.findViewById(R.id.log_in));
        idleUntil(() -> shows(login, app.getString(R.string.wrong_pass)));
        // sales1's password is stored as its MD5: the typed password passes, the serial does not.
        fill(login, "Nile Star Trading", "198.51.100.25", "NileStarDb", "sales1", "Sales#2024");
        click(login.findViewById(R.id.log_in));
        assertTrue(shows(idleUntilDialog(), DEVICE_ID));
        assertFalse(new SharedPreference(app).Loged_In());
    }

    @Test
    public void companyLoginFieldsShowTheirErrors() {
        ClassicLogin login = Robolectric.buildActivity(ClassicLogin.class).setup().get();
        fill(login, "Nile Star Trading", "198.51.100.25", "NileStarDb", "admin", "NileStar@2024");
        assertTrue(login.findViewById(R.id.log_in).isEnabled());
        int[] fields = {R.id.company_name, R.id.ip, R.id.db, R.id.username, R.id.password};
        int[] errors = {R.string.empty_company, R.string.empty_ip, R.string.empty_database, R.string.empty_username, R.string.empty_password};
        // Fields are emptied one after another and stay empty, so log_in stays disabled from the
        // first onward while each field shows its own error.
        for (int i = 0; i < fields.length; i++) {
            EditText field = view(login, fields[i]);
            field.setText("");
            assertEquals(app.getString(errors[i]), String.valueOf(field.getError()));
            assertFalse(login.findViewById(R.id.log_in).isEnabled());
        }
        EditText ip = view(login, R.id.ip);
        // An address of three parts is rejected.
        ip.setText("198.51.100");
        assertEquals(app.getString(R.string.invalid_ip), String.valueOf(ip.getError()));
    }

    @Test
    public void companyLoginSendsTheChosenLanguage() {
        ClassicLogin login = Robolectric.buildActivity(ClassicLogin.class).setup().get();
        assertTrue(this.<RadioButton>view(login, R.id.english).isChecked());
        click(login.findViewById(R.id.arabic));
        fill(login, "Nile Star Trading", "198.51.100.25", "NileStarDb", "admin", "NileStar@2024");
        click(login.findViewById(R.id.log_in));
        // verify_call is read straight after the click: by then the request has been built with
        // the language the radio buttons chose.
        assertEquals("ar", CallingOrangeService.verify_call.request().url().queryParameter("lang"));
        // Waiting for the dialog lets the login request finish before the test ends.
        idleUntilDialog();
    }

    @Test
    public void contractLoginListsTheCompaniesAndEndsAtTheActivationDialog() {
        ClientDemo demo = Robolectric.buildActivity(ClientDemo.class).setup().get();
        click(demo.findViewById(R.id.dorrora_client));
        OneLogIn login = startedBy(demo);
        EditText contract = view(login, R.id.contract_no);
        // The text is set and then cleared, because the error appears only when the text changes
        // to empty.
        contract.setText("1");
        contract.setText("");
        assertEquals(app.getString(R.string.empty_contract_no), String.valueOf(contract.getError()));
        contract.setText("70412");
        click(login.findViewById(R.id.load_data));
        RecyclerView cards = view(login, R.id.recycler_view);
        // Children appear once the contract's companies have arrived and been laid out.
        idleUntil(() -> cards.getChildCount() > 0);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Nile Star Trading", cardName(card(cards, 0)));
        // The cards run sideways, one a screen: the user swipes to the second and taps it.
        cards.scrollToPosition(1);
        idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Nile Star Alexandria", cardName(card(cards, 1)));
        click(card(cards, 1).findViewById(R.id.constarintLayout));
        // Tapping a card shows its ip and database joined by two spaces.
        assertEquals("198.51.100.25  NileStarAlexDb", ShadowToast.getTextOfLatestToast());
        this.<EditText>view(login, R.id.username).setText("admin");
        this.<EditText>view(login, R.id.password).setText("Alex@2024");
        click(login.findViewById(R.id.log_in));
        assertTrue(shows(idleUntilDialog(), app.getString(R.string.dorrora_activation_text) + " " + DEVICE_ID));
        assertFalse(new SharedPreference(app).Loged_In());
        // A login that stops at activation saves no company row.
        assertTrue(DorroraDB.getInstance(app).getCompanyLoginData().isEmpty());
    }

    @Test
    public void linkingACompanyIsRefusedByActivation() {
        loggedInClient();
        Dialog dialog = companyDialog(R.id.company_link);
        fillLink(dialog, "sales1", "wrong");
        click(dialog.findViewById(R.id.link));
        idleUntil(() -> shows(dialog, app.getString(R.string.wrong_pass)));
        fillLink(dialog, "sales1", "Sales#2024");
        click(dialog.findViewById(R.id.link));
        // The expected toast is compared as an exact string; it appears after the right password,
        // once the activation request has been answered.
        idleUntil(() -> "\u0641\u0634\u0644 \u0627\u0644\u062a\u0641\u0639\u064a\u0644".equals(ShadowToast.getTextOfLatestToast()));
        // Activation was asked for the serial stored at login; the stand-in refused it.
        assertEquals(DEVICE_ID, ((CompanyDialog) dialog).activation_call.request().url().queryParameter("serial_number"));
        assertEquals(1, DorroraDB.getInstance(app).getCompanyLoginData().size());
    }

    @Test
    public void inactiveCompaniesAreRemoved() {
        loggedInClient();
        DorroraDB db = DorroraDB.getInstance(app);
        db.insertCompanyData("198.51.100.25", "NileStarDb", "sales1", "Sales#2024", "Nile Star Sales", "", "EGP", DEVICE_ID, 0, false);
        db.insertCompanyData("198.51.100.25", "NileStarAlexDb", "admin", "Alex@2024", "Nile Star Alexandria", "", "EGP", DEVICE_ID, 0, false);
        Dialog dialog = companyDialog(R.id.discard_company_link);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.company_name_spinner);
        // Only two of the three saved companies are offered for removal.
        assertEquals(2, spinner.getCount());
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first discard removes the row at position 1, the second takes the other one that was
        // offered, and with nothing left to offer the button is disabled.
        click(dialog.findViewById(R.id.discard));
        assertEquals(app.getString(R.string.data_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals("[Nile Star Trading, Nile Star Sales]", String.valueOf(db.getCompanyLoginData()));
        click(dialog.findViewById(R.id.discard));
        assertEquals("[Nile Star Trading]", String.valueOf(db.getCompanyLoginData()));
        assertFalse(dialog.findViewById(R.id.discard).isEnabled());
    }

    // Log out
    @Test
    public void logOutClearsTheSessionAndStartsAgainByStatus() {
        loggedInClient();
        // Acceptance is stored and an alarm is armed first, so the test can see logging out cancel
        // it and the splash skip the policy.
        new CollapseCode().AcceptPrivacyPolicy(app);
        AlarmAction.setAlarm(app);
        SuperOneScreen main = Robolectric.buildActivity(SuperOneScreen.class).setup().get();
        click(main.findViewById(R.id.log_out));
        assertFalse(new SharedPreference(app).Loged_In());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertTrue(main.isFinishing());
        OneSplash splash = startedBy(main);
        // The status stays client after logging out, so the splash routes to ClassicLogin rather
        // than to ClientDemo.
        assertTrue(LoginJobsTest.<Activity>startedAfterDelay(splash) instanceof ClassicLogin);
    }

    @Test
    public void startRoutesByTheSavedStatus() {
        new CollapseCode().AcceptPrivacyPolicy(app);
        demoSession();
        // A stored demo status routes the splash to the main menu; after logoutUser it routes to
        // ClientDemo.
        assertTrue(LoginJobsTest.<Activity>startedAfterDelay(Robolectric.buildActivity(OneSplash.class).setup().get()) instanceof SuperOneScreen);
        new SharedPreference(app).logoutUser();
        assertTrue(LoginJobsTest.<Activity>startedAfterDelay(Robolectric.buildActivity(OneSplash.class).setup().get()) instanceof ClientDemo);
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreen() throws Exception {
        demoSession();
        SuperOneScreen main = Robolectric.buildActivity(SuperOneScreen.class).setup().get();
        // The previous handler is kept and put back in finally, so later tests in this JVM do not
        // run the app's handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Integer> exits = new ArrayList<>();
        try {
            // The main menu's fragment installed utils/ExceptionHandler for its activity when attached.
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
            // The handler ends with System.exit; a security manager turns that into an exception, which
            // the JVM reports ("thrown from the UncaughtExceptionHandler") and drops. ShadowProcess
            // only records killProcess.
            System.setSecurityManager(new SecurityManager() {
                // Leaving checkPermission empty permits everything else; only exit is intercepted.
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    // The status is recorded before the exception, so the test can check that the
                    // handler asked to exit with 0.
                    exits.add(status);
                    throw new SecurityException("exit " + status);
                }
            });
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            crashing.start();
            // join waits until the handler has run on the crashing thread before the results are
            // checked.
            crashing.join();
        } finally {
            System.setSecurityManager(null);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("[0]", String.valueOf(exits));
        // Besides exiting, the handler kills its own process, and the shadow records that kill.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(UnCaughtedExceptionScreen.class.getName(), next.getComponent().getClassName());
        // Only these two flags are masked out and compared, so any other flags the handler sets do
        // not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        UnCaughtedExceptionScreen crash = startedBy(main);
        assertTrue(shows(crash, app.getString(R.string.failed)));
        // Restart from the crash screen goes back to the splash.
        click(crash.findViewById(R.id.restart));
        assertTrue(AppTestBase.<Activity>startedBy(crash) instanceof OneSplash);
    }

    /** The session, and the company row, that a successful ClassicLogin stores. */
    private void loggedInClient() {
        clientSession();
        // The row is saved with flag 1 and the same device id, as after a ClassicLogin.
        DorroraDB.getInstance(app).insertCompanyData("198.51.100.25", "NileStarDb", "admin", "NileStar@2024",
                "Nile Star Trading", "\u062c\u0646\u064a\u0647 \u0645\u0635\u0631\u064a", "EGP", DEVICE_ID, 1, false);
    }

    /**
     * Opens the companies tile on a new main screen, then the given option; the latest dialog is
     * the one that option opened.
     */
    private Dialog companyDialog(int link) {
        SuperOneScreen main = Robolectric.buildActivity(SuperOneScreen.class).setup().get();
        click(main.findViewById(R.id.companies));
        click(main.findViewById(link));
        return ShadowDialog.getLatestDialog();
    }

    private static void fillLink(Dialog dialog, String user, String password) {
        ((EditText) dialog.findViewById(R.id.company_name)).setText("Nile Star Sales");
        ((EditText) dialog.findViewById(R.id.ip_text)).setText("198.51.100.25");
        ((EditText) dialog.findViewById(R.id.db_name)).setText("NileStarDb");
        ((EditText) dialog.findViewById(R.id.user_name)).setText(user);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
    }

    private void fill(ClassicLogin login, String company, String ip, String db, String user, String password) {
        this.<EditText>view(login, R.id.company_name).setText(company);
        this.<EditText>view(login, R.id.ip).setText(ip);
        this.<EditText>view(login, R.id.db).setText(db);
        this.<EditText>view(login, R.id.username).setText(user);
        this.<EditText>view(login, R.id.password).setText(password);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    private static boolean shows(Dialog dialog, String text) {
        // The dialog's shown texts are joined, so the check passes when any one of them contains
        // the text.
        return String.join("\n", texts(dialog.getWindow().getDecorView())).contains(text);
    }

    private static TextView textView(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case;
        // with no match, get(0) throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    private static View card(RecyclerView cards, int position) {
        // The card must already be laid out; otherwise the holder is null and this throws.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String cardName(View card) {
        return ((TextView) card.findViewById(R.id.company_name_text)).getText().toString();
    }

    private static Dialog idleUntilDialog() {
        // The dialog must exist and also be showing, because the latest dialog can be one that has
        // already been dismissed.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The screen the splash starts once its delay has passed. */
    private static <T extends Activity> T startedAfterDelay(OneSplash splash) {
        // Moves the main looper's clock forward 500 ms, so the splash's delayed start has run
        // before startedBy reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return startedBy(splash);
    }

    private ShadowAlarmManager alarms() {
        // The shadow of the app's AlarmManager lists the alarms scheduled so far.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }
}
