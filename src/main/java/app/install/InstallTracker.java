/*
 * Keeps a first-seen timestamp in the private app_install preferences file: recordInstallTime
 * writes it once and getInstallTime reads it back.
 */
package app.install;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class InstallTracker {
    public static final InstallTracker INSTANCE = new InstallTracker();

    private InstallTracker() {
    }

    public final void recordInstallTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("app_install", 0);
        // The contains check makes later calls do nothing, so the earliest recorded time is kept;
        // apply writes to disk asynchronously.
        if (!prefs.contains("app_install_time")) {
            Intrinsics.checkNotNull(prefs);
            SharedPreferences.Editor editor = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putLong("app_install_time", System.currentTimeMillis());
            editor.apply();
        }
    }

    public final long getInstallTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("app_install", 0);
        // If recordInstallTime has not run yet, the current time is returned instead, so callers
        // get a fresh timestamp on each call until one is saved.
        return prefs.getLong("app_install_time", System.currentTimeMillis());
    }
}
