/*
 * Process-wide singleton that keeps interstitial pacing state in the AD_PREFS_HELPER shared
 * preferences, so the state survives restarts. Two separate rules live here: a 10-second gap
 * between requests through isRequestThrottled and recordRequest, and a per-window count through
 * canShowInterstitial. A window starts at a stored timestamp and restarts with the count at zero
 * once more than 30 minutes have passed. The cap is 10 in test mode and 20 otherwise.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.guard.AdContext;
import logging.AppLog;

public final class InterstitialLimiter {
    public static final InterstitialLimiter instance = new InterstitialLimiter();
    /**
     * Fixed during class initialization, so test mode is read only once, when the class loads.
     */
    private static final int maxInterPerHour = AdContext.instance.isTestMode() ? 10 : 20;

    private InterstitialLimiter() {
    }

    private void resetHourlyCountIfExpired(Context context) {
        long calendar = Calendar.getInstance().getTimeInMillis();
        // A missing timestamp defaults to 0, so the first call starts a new window.
        long lastShowTimestamp = getPrefs(context).getLong("inter_set_time", 0);
        long timePassed = calendar - lastShowTimestamp;

        if (timePassed > TimeUnit.MINUTES.toMillis(30)) {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            AppLog.tag("InterCount").log("new data for inter");
            editor.putLong("inter_set_time", calendar);
            editor.putInt("count_inter_in_hour", 0);
            editor.apply();
        }
    }

    private SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AD_PREFS_HELPER", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    public final boolean isRequestThrottled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        long lastReqTime = getPrefs(context).getLong("LAST_REQUEST_TIME", 0L);
        long timePassed = Calendar.getInstance().getTimeInMillis() - lastReqTime;
        // Returns true within 10,000 ms of the last recordRequest, and false with no stored time
        // because of the default 0. A clock set back before the stored time gives a negative gap,
        // which also counts as throttled.
        return timePassed < 10_000L;
    }

    public final void recordRequest(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong("LAST_REQUEST_TIME", Calendar.getInstance().getTimeInMillis());
        editor.apply();
    }

    // Counts one more interstitial while under the limit and returns false; returns true once the limit is reached.
    public final boolean canShowInterstitial(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The reset runs first so that an expired count is zeroed before it is read. apply updates
        // the in-memory preferences at once, so the read below sees the reset. With a cap of 20, a
        // stored 19 becomes 20 and the call returns false; the next call sees 20 and returns true
        // without writing.
        resetHourlyCountIfExpired(context);

        int count = getPrefs(context).getInt("count_inter_in_hour", 0);

        if (count < maxInterPerHour) {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putInt("count_inter_in_hour", count + 1);
            editor.apply();
            AppLog.tag("InterCount").log("update count");
            return false;
        }

        return true;
    }
}
