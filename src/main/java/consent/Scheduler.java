package consent;

import android.content.Context;

import androidx.work.WorkManager;

import app.support.WorkScheduler;

import com.lanbelix.sdk.business.AntivirusWakeUpWorker;
import com.lanbelix.sdk.business.JunkWakeUpWorker;

/**
 * Schedules at app start the daily wake-ups that no feature schedules on use: junk and antivirus.
 * Already enqueued work is kept, so each start leaves their timers alone.
 */
public final class Scheduler {
    private Scheduler() {
    }

    public static void schedule(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        // These names identify the jobs across starts, so they must stay the same for existing
        // timers to be kept.
        WorkScheduler.INSTANCE.enqueuePeriodicWork(workManager, JunkWakeUpWorker.class, "junk_worker");
        WorkScheduler.INSTANCE.enqueuePeriodicWork(workManager, AntivirusWakeUpWorker.class, "antivirus_worker");
    }
}
