/*
 * Waits for the app's start to open the new-app banner by itself, then builds that banner. It
 * checks the title, then clicks the try button and checks that a chooser opens. The chooser must
 * wrap a VIEW intent for the offered app's store page.
 */
package app.care.master.acc_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import app.care.master.R;

import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ServerUp;

/** The app-health answer offers a new app: the banner opens on its own and leads to the store. */
@RunWith(RobolectricTestRunner.class)
public class AccShowNewAppActivityTest {
    @ClassRule
    public static final ServerUp SERVER = new ServerUp();

    @Test
    public void offeredAppOpensTheBannerWhichOpensTheStoreLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The process start asked the server for the app's health.
        Intent banner = null;
        // The deadline is 20 seconds of real time; each round advances the main looper 100 ms and
        // also sleeps 100 ms, so work on other threads, such as the server answer, can arrive.
        long end = System.currentTimeMillis() + 20000;
        while (banner == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The application's shadow collects activities started from the app context; any other
            // started screen is taken off the queue and dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && AccShowNewAppActivity.class.getName().equals(next.getComponent().getClassName())) {
                banner = next;
            }
            Thread.sleep(100);
        }
        assertNotNull(banner);

        Activity screen = Robolectric.buildActivity(AccShowNewAppActivity.class, banner).setup().get();
        assertEquals("New app: Phone Care Plus", ((TextView) screen.findViewById(R.id.app_name)).getText().toString());
        screen.findViewById(R.id.try_btn).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser carries the real target intent in its EXTRA_INTENT extra.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app.care.master.plus", view.getDataString());
    }
}
