/*
 * Drives the launcher activity under Robolectric. Each test builds it with a main intent carrying
 * a notification_action extra and answers its notification-permission request by hand. The test
 * then checks that the next activity it starts is AccMainActivity with that extra passed on and
 * from_splash set, and that the launcher finishes. The grant path also walks through the
 * full-screen-intent settings screen, which is fed back a cancel; the deny path expects no
 * settings screen before the main one.
 */
package app.care.master.acc_activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;


import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The launcher: notification permission, full-screen-intent settings, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccGetDataActivityTest {

    @Test
    public void launcherAsksForNotificationsAndFullScreenThenOpensTheMainScreen() {
        Activity launcher = launch();
        ShadowActivity.PermissionsRequest ask = shadowOf(launcher).getLastRequestedPermission();
        // Exactly one permission, and only the notification one, in the first request.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, ask.requestedPermissions);
        answer(launcher, PackageGrant.GRANTED);

        Intent settings = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, settings.getAction());
        assertEquals("package:" + launcher.getPackageName(), settings.getDataString());
        // Android answers a result launch in a new task with a cancel at once, before the user decides.
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Feeds back a cancel as that screen's result; the launcher has to move on to the main
        // screen even so.
        shadowOf(launcher).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Lets the work the launcher posts in reply run before the next started activity is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertOpensMain(launcher);
    }

    @Test
    public void deniedNotificationsGoStraightToTheMainScreen() {
        Activity launcher = launch();
        answer(launcher, PackageGrant.DENIED);
        // assertOpensMain reads the very next started activity, so a settings screen launched on
        // denial would fail its class-name check.
        assertOpensMain(launcher);
    }

    private enum PackageGrant { GRANTED, DENIED }

    private static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("notification_action", "clean1");
        Activity launcher = Robolectric.buildActivity(AccGetDataActivity.class, intent).setup().get();
        // Five seconds of main clock, so anything the launcher posts at start, the permission
        // request included, has run before the tests read it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return launcher;
    }

    /** The system permission dialog: the user answers, the system reports back to the screen. */
    private static void answer(Activity launcher, PackageGrant grant) {
        ShadowActivity.PermissionsRequest ask = shadowOf(launcher).getLastRequestedPermission();
        // Drops one queued started activity, so the next read sees only what the launcher starts
        // after the answer.
        shadowOf(launcher).getNextStartedActivity();
        if (grant == PackageGrant.GRANTED) {
            // Granting in the application's shadow keeps later permission checks in line with the
            // result delivered below.
            shadowOf(launcher.getApplication()).grantPermissions(ask.requestedPermissions);
        }
        // One result per requested permission, all granted or all denied.
        int[] results = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(results, grant == PackageGrant.GRANTED
                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        launcher.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void assertOpensMain(Activity launcher) {
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AccMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("from_splash", false));
        assertEquals("clean1", main.getStringExtra("notification_action"));
        // The launcher also finishes itself, so Back from the main screen does not return to it.
        assertTrue(launcher.isFinishing());
    }
}
