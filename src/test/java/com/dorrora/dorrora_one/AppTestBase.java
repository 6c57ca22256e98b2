package com.dorrora.dorrora_one;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.dorrora_one.alarmmanager.DorroraDB;
import com.dorrora.dorrora_one.rest.RetrofitClient;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.dorrora.dorrora_one.view.superscreens.StatusSharedPreference;
import com.dorrora.standin.WebServiceStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the web-service stand-in on an ephemeral loopback port for each test class and points the
 * app at it through RetrofitClient's setting; helpers wait for answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static WebServiceStandIn stand_in;
    /** The dispatcher of RetrofitClient's HTTP client: it tells when no request is in flight. */
    protected static final Dispatcher REQUESTS = httpClient().dispatcher();

    @BeforeClass
    public static void startStandIn() {
        stand_in = WebServiceStandIn.start(0);
        System.setProperty("dorrora.server", "http://127.0.0.1:" + stand_in.getPort() + "/");
    }

    @AfterClass
    public static void stopStandIn() {
        stand_in.stop();
        System.clearProperty("dorrora.server");
    }

    /** DorroraDB keeps its instance in a static field, which would outlive each test's application and database. */
    @Before
    public void freshDatabase() throws Exception {
        Field instance = DorroraDB.class.getDeclaredField("dorroraDB");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The session ClientDemo stores after a successful demo verification. */
    protected static void demoSession() {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPreference(context).createLoginSession("203.0.113.10", "DemoDb", "www", "DEMO_PASSWORD", "en",
                "\u062c\u0646\u064a\u0647 \u0645\u0635\u0631\u064a", "EGP", 0);
        new StatusSharedPreference(context).createStatusSession("demo");
    }

    /** The session a successful company login stores (tests of client-only screens begin behind the licence check). */
    protected static void clientSession() {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPreference(context).createLoginSession("198.51.100.25", "NileStarDb", "admin", "", "en",
                "\u062c\u0646\u064a\u0647 \u0645\u0635\u0631\u064a", "EGP");
        new StatusSharedPreference(context).createStatusSession("client");
    }

    /** Clicks a view and runs what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and shows the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            fail("no activity started by " + activity.getClass().getSimpleName());
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until no request has been in flight for a few turns and nothing is left to run. */
    protected static void settle() {
        int[] quiet = {0};
        idleUntil(() -> (REQUESTS.runningCallsCount() + REQUESTS.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle() ? ++quiet[0] : (quiet[0] = 0)) > 3);
    }

    /** A loopback port that nothing listens on, for a server that cannot be reached. */
    protected static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private static OkHttpClient httpClient() {
        try {
            Field client = RetrofitClient.class.getDeclaredField("http_client");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // The clock moves on as a device's would, so layouts and delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** Texts of the shown TextViews (buttons included) under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Texts of the list row at this position, scrolled into view and laid out. */
    protected static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
