/*
 * Keeps one "need to use" flag in a private preferences file and reports it to at most one
 * listener. Both enable() and disable() save the flag first and then notify, so the listener sees
 * the value just written. disable() also enqueues a periodic worker under a fixed tag through
 * WorkScheduler. Nothing here cancels that work, so enable() leaves it enqueued.
 */
package app.cooling;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import app.support.WorkScheduler;

import com.lanbelix.sdk.business.WiFiWidgetUpWorker;

public final class WifiWidgetPrefs {
    private static final String KEY_NEED_TO_USE = "key_need_to_use";
    private static final String PREFS_NAME = "wifi_widget_prefs";
    private static final String WORKER_TAG = "wifi_widget_worker";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private WidgetStateListener listener;
    private final SharedPreferences prefs;
    private final WorkManager workManager;

    public WifiWidgetPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        WorkManager instance = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.workManager = instance;
    }

    private final void notifyListener() {
        // An unset flag reads as true, so before any enable or disable the listener is told the
        // widget is needed.
        boolean z = this.prefs.getBoolean(KEY_NEED_TO_USE, true);
        WidgetStateListener widgetStateListener = this.listener;
        if (widgetStateListener != null) {
            widgetStateListener.onNeedToUseChanged(z);
        }
    }

    private final void scheduleWorker() {
        WorkScheduler.INSTANCE.enqueuePeriodicWork(this.workManager, WiFiWidgetUpWorker.class, WORKER_TAG);
    }

    private final void saveNeedToUse(boolean z) {
        // apply() updates the in-memory value at once and writes to disk later, which lets
        // notifyListener read the new value right away.
        this.prefs.edit().putBoolean(KEY_NEED_TO_USE, z).apply();
    }

    public final void enable() {
        saveNeedToUse(true);
        notifyListener();
    }

    public final void setListener(WidgetStateListener widgetStateListener) {
        Intrinsics.checkNotNullParameter(widgetStateListener, "listener");
        this.listener = widgetStateListener;
        // A newly set listener gets the current value at once, without waiting for the next
        // change.
        notifyListener();
    }

    public final void clearListener() {
        // Once cleared, enable and disable still save the flag and disable still schedules the
        // worker, but no callback fires.
        this.listener = null;
    }

    public final void disable() {
        saveNeedToUse(false);
        notifyListener();
        scheduleWorker();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface WidgetStateListener {
        void onNeedToUseChanged(boolean z);
    }
}
