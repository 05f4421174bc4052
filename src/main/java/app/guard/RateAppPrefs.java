/*
 * Keeps rate-prompt state in the Rate_prefs preferences: a start counter, a start timestamp and a
 * shown flag, which shouldShowRatePrompt combines to decide whether the prompt is due.
 */
package app.guard;

import android.content.Context;
import android.content.SharedPreferences;

import logging.AppLog;

public final class RateAppPrefs {
    private final SharedPreferences prefs;

    public RateAppPrefs(Context context) {
        prefs = context.getSharedPreferences("Rate_prefs", Context.MODE_PRIVATE);
    }

    public final void markRatePromptShown() {
        prefs.edit().putBoolean("is_rate_show", true).apply();
    }

    public final void incrementStartCount() {
        int count = prefs.getInt("start_app", 0) + 1;
        prefs.edit().putInt("start_app", count).apply();
    }

    public final void resetSession() {
        prefs.edit().putLong("start_time", System.currentTimeMillis()).apply();
        prefs.edit().putInt("start_app", 0).apply();
    }

    public final void saveStartTime() {
        prefs.edit().putLong("start_time", System.currentTimeMillis()).apply();
    }

    public final boolean shouldShowRatePrompt() {
        int startApps = prefs.getInt("start_app", 0);
        boolean isRate = prefs.getBoolean("is_rate_show", false);
        // Counts whole days since the stored start time; with no stored time the base is 0, so
        // this is days since the epoch.
        long daysSinceStart = (System.currentTimeMillis() - prefs.getLong("start_time", 0L)) / 86400000L;

        AppLog.tag("rate_dialog").log(
                "is day " + daysSinceStart + "\nstart app: " + startApps + "\nis rate: " + isRate
        );

        // The prompt is due only after two or more counted starts and one full day, and never once
        // it is marked shown; for example, three starts and 25 hours give true.
        return startApps >= 2 && daysSinceStart >= 1 && !isRate;
    }

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion Companion = new Companion();

}
