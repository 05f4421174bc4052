package app.cooling;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

/**
 * Holds one on/off flag in SharedPreferences and reports it to a single listener.
 */
public final class AntivirusManager {
    public static final Companion Companion = new Companion(null);
    private StateListener listener;


    private final SharedPreferences prefs;
    private final WorkManager workManager;

    public interface StateListener {
        void onStateChanged(boolean isAntivirusNeeded);
    }

    public final boolean isNeedToUse() {
        // An unset flag counts as true, so a fresh install starts with the feature needed.
        return prefs.getBoolean("key_need_to_use", true);
    }

    public final void setListener(StateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The new listener gets the current state at once, without waiting for a change.
        notifyListener();
    }

    public final void clearListener() {
        this.listener = null;
    }

    public final void enable() {
        setNeedToUse(true);
        // apply() updates the in-memory preferences before returning, so the listener reads the
        // new value.
        notifyListener();
    }

    private final void notifyListener() {
        if (listener != null) {
            listener.onStateChanged(isNeedToUse());
        }
    }

    public AntivirusManager(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("antivirus_prefs", 0);

        this.workManager = WorkManager.getInstance(context);
    }



    private final void setNeedToUse(final boolean value) {
        prefs.edit().putBoolean("key_need_to_use", value).apply();
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
