/*
 * Checks that starting the app starts ForegroundService, and that the service's foreground
 * notification shows four action views, each opening the app from the widget with a distinct
 * action. It also checks that a boot-completed broadcast starts the service again. nextWidgetStart
 * drains the shadow application's queue of started services until it finds this service's
 * component. The service is then built by Robolectric from that captured intent, so its
 * notification can be inflated and clicked.
 */
package com.lanbelix.sdk.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The quick-action card kept in the notification shade by the foreground service. */
@RunWith(RobolectricTestRunner.class)
public class WidgetCardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainScreenStartsTheCardWhoseActionsOpenTheApp() {
        AppRun.start(false, null);
        Intent start = nextWidgetStart();
        assertNotNull("the widget service was not started", start);

        // startCommand(0, 1) passes flags 0 and start id 1, which is enough for the service to
        // post its foreground notification.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1).get();
        Notification card = shadowOf(service).getLastForegroundNotification();
        // apply inflates the RemoteViews into real views under a throwaway FrameLayout parent, so
        // their click handlers can be triggered.
        View shown = card.contentView.apply(app, new FrameLayout(app));
        ViewGroup actions = shown.findViewById(R.id.terra_container);
        assertEquals(4, actions.getChildCount());
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < actions.getChildCount(); i++) {
            actions.getChildAt(i).findViewById(R.id.terra_action_icon).performClick();
            // Idling lets click handling posted to the main looper start its activity before the
            // queue is read.
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertTrue(intent.getBooleanExtra("fromWidget", false));
            opened.add(intent.getStringExtra("notification_action"));
        }
        // A set of size 4 means no two actions carry the same notification_action value.
        assertEquals(4, opened.size());
    }

    @Test
    public void theCardComesBackAfterTheDeviceStarts() {
        AppRun.start(false, null);
        // This drains the starts made by AppRun.start, so the next assertion can only see a start
        // caused by the boot broadcast.
        nextWidgetStart();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull("no start after boot", nextWidgetStart());
    }

    private Intent nextWidgetStart() {
        // Each call first idles two seconds and then consumes queued service starts, discarding
        // starts for other services; null means no start of ForegroundService was queued.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (ForegroundService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }
}
