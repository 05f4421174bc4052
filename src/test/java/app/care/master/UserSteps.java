package app.care.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.care.master.acc_activities.AccMainActivity;

import java.net.BindException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * What a user does between the steps of a job: waits, closes the full-screen ads the app shows over
 * the main screen, and answers the system's permission requests.
 */
public final class UserSteps {
    private UserSteps() {
    }

    /** Lets the given seconds pass on the main thread, closing each full-screen ad as it opens. */
    public static void wait(AccMainActivity main, int seconds) {
        // Each second advances the main looper, closes open ads, then sleeps 50 ms of real time.
        // wait(main, 10) gives 10 s of main-thread time and 0.5 s of real time.
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppRun.closeAds(main);
            try {
                // The ad loader works on its own thread, in real time.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Answers the system's permission request that main has opened: the user allows all, or denies
     * all. Returns the permissions asked.
     */
    public static String[] answerPermissionRequest(AccMainActivity main, boolean allow) {
        // getNextStartedActivity consumes each screen, so the skipped ones leave the queue for
        // good.
        Intent request = shadowOf(main).getNextStartedActivity();
        // Screens the app opens meanwhile on its own (the new-app notice...) are left unanswered.
        while (request != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            request = shadowOf(main).getNextStartedActivity();
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Both are needed: the intent to answer, and the shadow's record of the permissions asked.
        if (request == null || asked == null) {
            throw new IllegalStateException("no permission request open: " + request);
        }
        String[] permissions = asked.requestedPermissions;
        // All zeros means PERMISSION_GRANTED for every permission, unless the deny branch refills
        // the array.
        int[] grants = new int[permissions.length];
        if (allow) {
            // Granting in the package state keeps later permission checks consistent with the
            // reported result.
            shadowOf(main.getApplication()).grantPermissions(permissions);
        } else {
            Arrays.fill(grants, PackageManager.PERMISSION_DENIED);
            // After a first refusal Android lets the app explain and ask again.
            for (String permission : permissions) {
                shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }
        // The result goes back as the system permission screen returns it: the names and grant
        // codes as extras.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants));
        ShadowLooper.idleMainLooper();
        return permissions;
    }

    /** Starts the stand-in server, waiting while another run on this machine holds its port. */
    public static StandInServer startServer() throws Exception {
        // Up to 121 attempts 2 s apart, so about four minutes, before the last BindException is
        // rethrown.
        for (int i = 0; ; i++) {
            try {
                return new StandInServer().start();
            } catch (BindException e) {
                if (i >= 120) {
                    throw e;
                }
                Thread.sleep(2000);
            }
        }
    }
}
