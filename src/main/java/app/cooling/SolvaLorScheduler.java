package app.cooling;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import app.support.WorkScheduler;

import com.lanbelix.sdk.business.SolvaLorWakeUpWorker;

public final class SolvaLorScheduler {
    public interface Listener {
        void onNeedToUseChanged(boolean needToUse);
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion companion;
    private final SharedPreferences prefs;
    private final WorkManager workManager;
    private Listener listener;

    static {
        companion = new Companion(null);
    }

    public SolvaLorScheduler(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("anti_hacking_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        WorkManager instance = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.workManager = instance;
    }

    public final void activate() {
        this.saveNeedToUse(true);
        this.notifyListener();
    }

    public final void clearListener() {
        this.listener = null;
    }

    public final void deactivate() {
        this.saveNeedToUse(false);
        this.notifyListener();
        this.scheduleWorker();
    }

    public final boolean isNeedToUse() {
        return this.prefs.getBoolean("key_need_to_use", true);
    }

    private final void notifyListener() {
        Listener current = this.listener;
        if(current != null) {
            current.onNeedToUseChanged(this.isNeedToUse());
        }
    }

    private final void saveNeedToUse(boolean needToUse) {
        this.prefs.edit().putBoolean("key_need_to_use", needToUse).apply();
    }

    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.notifyListener();
    }

    private final void scheduleWorker() {
        WorkScheduler.INSTANCE.enqueuePeriodicWork(this.workManager, SolvaLorWakeUpWorker.class, "anti_hack_worker");
    }
}
