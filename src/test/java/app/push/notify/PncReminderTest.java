/*
 * Sends the screen-unlock broadcast while notifications are allowed and no activity is started,
 * then reads notification 411. Its content intent must carry the PNC event and a button and body
 * taken from the same index of the two string arrays. The body is stored with ';' turned into
 * spaces, and the rendered custom view must show that text.
 */
package app.push.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.care.master.R;
import app.guard.AdsProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The generic reminder push, raised by the screen unlock: a body and button from the app's lists,
 * opening the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PncReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theUnlockShowsTheReminderWithABodyAndItsButtonWhileNoScreenIsShown() {
        // The app runs with no screen shown; the user allowed notifications on an earlier run.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Idling the main looper lets the receiver handle the broadcast and post the notification.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();

        Notification push = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(411);
        assertNotNull("no reminder push", push);
        Intent opens = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals("PNC", opens.getStringExtra("DEVICE_EVENT"));
        String[] bodies = app.getResources().getStringArray(R.array.pnc_bodies);
        String[] buttons = app.getResources().getStringArray(R.array.pnc_buttons);
        // The button text gives the index, and the body must come from the same position in the
        // bodies array.
        int index = Arrays.asList(buttons).indexOf(opens.getStringExtra("ACTIVITY_BUTTON"));
        assertTrue(index >= 0);
        assertEquals(bodies[index].replace(";", " "), opens.getStringExtra("ACTIVITY_BODY"));
        // The RemoteViews are inflated into a throwaway FrameLayout parent; the hub's listener
        // supplies the id of the text view.
        View shown = push.contentView.apply(app, new FrameLayout(app));
        TextView body = shown.findViewById(AdsProvider.getInstance().getListener().getTextId());
        assertEquals(opens.getStringExtra("ACTIVITY_BODY"), body.getText().toString());
    }
}
