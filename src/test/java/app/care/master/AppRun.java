package app.care.master;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;


import androidx.startup.InitializationProvider;

import app.care.master.acc_activities.AccGetDataActivity;
import app.care.master.acc_activities.AccMainActivity;
import app.support.TrackingConsent;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.google.android.gms.ads.AdActivity;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way Android does: Robolectric has created the Application (AccApp), then the
 * launcher runs and hands over to the main screen. The host's part is done here: the user allows
 * notifications and comes back from the full-screen-intent settings.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * @param paid a user that earlier runs attributed to paid traffic (the stored flag the
     *             launcher's check reads); false: a first run with no referrer, i.e. organic
     * @param notificationAction the "notification_action" extra a notification would carry, or null
     */
    public static AccMainActivity start(boolean paid, String notificationAction) {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers with the process; Robolectric leaves
        // that to the host. androidx.startup's provider starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        if (paid) {
            // Set before the launcher starts, because the launcher reads the stored flag during
            // its first steps.
            TrackingConsent.getInstance().setPaid(true);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, AccGetDataActivity.class);
        if (notificationAction != null) {
            launch.putExtra("notification_action", notificationAction);
        }
        Activity launcher = Robolectric.buildActivity(AccGetDataActivity.class, launch).setup().get();
        // Five seconds of main-thread time let the launcher's delayed steps run before its first
        // started screen is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // System screens the launcher opens: answer them as the user would.
        while (next != null && !isMainScreen(next)) {
            if (app.getPackageName().equals(packageOf(next))) {
                // Another screen of the app that opened on its own (the new-app banner): the
                // launcher's walk goes on.
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The system permission dialog: the user allows, the system reports back.
                ShadowActivity.PermissionsRequest ask = shadowOf(launcher).getLastRequestedPermission();
                shadowOf(app).grantPermissions(ask.requestedPermissions);
                // new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
                // reported as allowed.
                launcher.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                        new int[ask.requestedPermissions.length]);
            } else {
                // Any other system screen, such as the full-screen-intent settings, returns
                // RESULT_OK with no data.
                shadowOf(launcher).receiveResult(next, Activity.RESULT_OK, null);
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = shadowOf(launcher).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException("the launcher opened no screen");
        }
        Class<? extends AccMainActivity> screen;
        try {
            // isMainScreen has already checked the class, so asSubclass cannot throw here.
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(AccMainActivity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Built from the intent the launcher sent, so the main screen sees the extras the launcher
        // put on it.
        AccMainActivity main = Robolectric.buildActivity(screen, next).setup().get();
        // Thirty seconds let the main screen's delayed startup work run before the test sees it.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        return main;
    }

    private static boolean isMainScreen(Intent intent) {
        // Intents without a component, and classes absent from the test classpath, count as not
        // the main screen.
        try {
            return intent.getComponent() != null
                    && AccMainActivity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The user closes the full-screen ads the screen has opened (the ad stand-ins' own screens),
     * and the app's screens that opened on their own over it (the new-app banner), which would
     * otherwise keep the ads behind them waiting. Other screens (system dialogs) stay for the test.
     */
    public static void closeAds(Activity host) {
        // Peek, not get: the first screen that is not closed here stays queued for the test.
        Intent next = shadowOf(host).peekNextStartedActivity();
        while (next != null && next.getComponent() != null
                && host.getPackageName().equals(next.getComponent().getPackageName()) && !isMainScreen(next)) {
            shadowOf(host).getNextStartedActivity();
            String name = next.getComponent().getClassName();
            // Only the two ad SDK screens are created and closed. The app's own screens are only
            // taken off the queue.
            if (AdActivity.class.getName().equals(name) || AppLovinFullscreenActivity.class.getName().equals(name)) {
                ActivityController<? extends Activity> ad;
                try {
                    // The ad screen is created and then finished and destroyed, as when the user
                    // closes it.
                    ad = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                ad.get().finish();
                ad.pause().stop().destroy();
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = shadowOf(host).peekNextStartedActivity();
        }
    }

    private static String packageOf(Intent intent) {
        // An intent with no component falls back to its set package. With neither, this gives null
        // and the screen is treated as not the app's.
        return intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
    }
}
