/*
 * Singleton that writes each message to the Crashlytics log and to logcat under the "AccCleaner"
 * tag, returning the Log.d result.
 */
package offer.timer;

import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class AccCleanerLogger {
    public static final AccCleanerLogger INSTANCE = new AccCleanerLogger();

    private AccCleanerLogger() {
    }

    @SuppressLint({"LogNotTimber"})
    public final int logMessage(String message) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // A null message throws here, after the Crashlytics instance is fetched but before
        // anything is logged.
        Intrinsics.checkNotNull(message);
        crashlytics.log(message);
        return android.util.Log.d("AccCleaner", message);
    }
}
