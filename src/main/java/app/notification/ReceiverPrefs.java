/*
 * Stores three long time values and two shown flags in the private SharedPreferences file
 * "RECEIVER_PREFS". Every getter and setter reopens the file through getPrefs using the stored
 * Context, so an instance caches no values of its own. Setters use apply(), which updates the
 * in-memory copy at once and writes to disk in the background.
 */
package app.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class ReceiverPrefs {
    /**
     * The companion declares no members and exists only as this static instance.
     */
    public static final ReceiverPrefsCompanion Companion = new ReceiverPrefsCompanion(null);
    private final Context context;

    public ReceiverPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static final class ReceiverPrefsCompanion {
        public ReceiverPrefsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ReceiverPrefsCompanion() {
        }
    }

    /**
     * Each access goes through here, so all keys share one file in MODE_PRIVATE.
     */
    private final SharedPreferences getPrefs() {
        SharedPreferences prefs = context.getSharedPreferences("RECEIVER_PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        return prefs;
    }

    public final long getExtremeTime() {
        // Returns 0 until setExtremeTime has stored a value; the ultra and charging getters follow
        // the same rule.
        return getPrefs().getLong("RECEIVER_EXTREME", 0L);
    }

    public final void setExtremeTime(long time) {
        getPrefs().edit().putLong("RECEIVER_EXTREME", time).apply();
    }

    public final long getUltraTime() {
        return getPrefs().getLong("RECEIVER_ULTRA", 0L);
    }

    public final void setUltraTime(long time) {
        getPrefs().edit().putLong("RECEIVER_ULTRA", time).apply();
    }

    public final long getChargingTime() {
        return getPrefs().getLong("RECEIVER_CHARGING", 0L);
    }

    public final void setChargingTime(long time) {
        getPrefs().edit().putLong("RECEIVER_CHARGING", time).apply();
    }

    public final boolean isExtremePushShown() {
        // Defaults to true, so before any call to setExtremePushShown the extreme push reads as
        // already shown.
        return getPrefs().getBoolean("HAS_SHOW_EXTREME_PUSH", true);
    }

    public final void setExtremePushShown(boolean shown) {
        getPrefs().edit().putBoolean("HAS_SHOW_EXTREME_PUSH", shown).apply();
    }

    public final boolean isUltraPushShown() {
        // Defaults to true as well, so an unset ultra flag reads as already shown.
        return getPrefs().getBoolean("HAS_SHOW_ULTRA_PUSH", true);
    }

    public final void setUltraPushShown(boolean shown) {
        getPrefs().edit().putBoolean("HAS_SHOW_ULTRA_PUSH", shown).apply();
    }
}
