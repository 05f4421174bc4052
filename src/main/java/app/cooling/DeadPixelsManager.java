package app.cooling;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.lanbelix.sdk.business.DeadPixelsWakeUpWorker;

import app.support.WorkScheduler;

public final class DeadPixelsManager {
    public static final Companion Companion = new Companion(null);
    private Listener listener;
    private final SharedPreferences prefs;
    private final WorkManager workManager;

    /**
     * Persists the flag as false, tells the listener, then queues the periodic wake-up worker.
     */
    public final void disable() {
        setNeedToUse(false);
        notifyListener();
        scheduleWakeUpWorker();
    }

    private final void notifyListener() {
        // An unset flag counts as true.
        final boolean needToUse = prefs.getBoolean("key_need_to_use", true);
        // Reads the field once, so the null check and the call see the same listener.
        Listener localListener = listener;
        if (localListener != null)  localListener.onStateChanged(needToUse);

    }

    public interface Listener {

        void onStateChanged(boolean isNeedToUse);
    }

    public final void enable() {
        setNeedToUse(true);
        notifyListener();
    }

    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The new listener is told the current state right away.
        notifyListener();
    }

    public final void clearListener() {
        this.listener = null;
    }

    private final void scheduleWakeUpWorker() {
        // Only disable() queues this worker; enable() does not cancel it.
        WorkScheduler.INSTANCE.enqueuePeriodicWork(workManager, DeadPixelsWakeUpWorker.class, "dead_pixels_worker");
    }

    public DeadPixelsManager(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("dead_pixels_prefs", 0);
        this.workManager = WorkManager.getInstance(context);

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private final void setNeedToUse(final boolean value) {
        prefs.edit().putBoolean("key_need_to_use", value).apply();
    }
}
