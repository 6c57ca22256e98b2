package com.dorrora.dorrora_one;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The README's start command (mvn test -Dtest=AppStart): the stand-in, then the launcher activity found
 * through the manifest, with OrangeAPP as the application, under Robolectric; prints the texts that each
 * screen shows once it has settled.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        // get(0) takes the first launcher match. The manifest must declare one, or get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        // setup() runs create, start and resume and lays the screen out, so its texts are there to
        // print.
        Activity screen = Robolectric.buildActivity(activityClass(info.activityInfo.name), launcher).setup().get();
        System.out.println("Application: " + screen.getApplication().getClass().getName());
        print(screen);
        // The splash moves on after its delay; the screen it starts is shown next.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric only records the started intent, so the next screen is built here. The
        // intent is null when nothing was started within the 2 s.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            print(Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next).setup().get());
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("   " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
