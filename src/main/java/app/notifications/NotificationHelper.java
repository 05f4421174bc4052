/*
 * Builds launch intents for two activity targets and checks the notification permission. It also
 * holds two PendingIntent flag sets that the static block picks once per process from the API
 * level. The static initializer runs when the class loads, so both flag values are fixed before
 * the shared instance is reachable. The two intent builders set the same flags, action and
 * category. They differ only in where the activity class comes from: ActivityConfig.instance or
 * AdsProvider.instance().
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;

import app.guard.AdsProvider;
import trigger.ActivityConfig;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class NotificationHelper {
    public static final NotificationHelper instance = new NotificationHelper();
    /**
     * FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 31 and later.
     */
    private static final int pendingIntentFlags;
    /**
     * Same base as pendingIntentFlags, but it adds FLAG_MUTABLE instead of FLAG_IMMUTABLE on API
     * 31 and later.
     */
    private static final int fallbackPendingIntentFlags;


    private NotificationHelper() {
    }

    public final int getPendingIntentFlags() {
        return pendingIntentFlags;
    }

    static {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        // From Android 12 (API 31) a PendingIntent must state its mutability. Below that, the
        // value stays plain FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        pendingIntentFlags = flags;

        int fbFlags = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            fbFlags |= PendingIntent.FLAG_MUTABLE;
        }
        fallbackPendingIntentFlags = fbFlags;
    }

    /**
     * Creates an intent that launches the start activity from the app settings.
     */
    public final Intent createLaunchIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent launchIntent = new Intent(context, ActivityConfig.instance.getTriggerActivity());
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TOP finishes any
        // activities above an existing instance of it.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        return launchIntent;
    }


    public final int getFallbackPendingIntentFlags() {
        return fallbackPendingIntentFlags;
    }


    public final boolean hasNotificationPermission(Context context) {

        Intrinsics.checkNotNullParameter(context, "<this>");

        // A false result makes NotificationPoster log a denial event instead of posting.
        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    public final Intent createLauncherIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Same intent as createLaunchIntent; only the target activity differs.
        Intent launchIntent = new Intent(context, AdsProvider.instance().getLauncherActivity());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        return launchIntent;

    }
}
