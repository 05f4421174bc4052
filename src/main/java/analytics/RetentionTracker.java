/*
 * Counts whole days since a first-seen timestamp and, when the app is checked on or after day 1, 3
 * or 7, sends one retention postback for the highest milestone not yet passed, using the stored
 * cnv_id and srv_id. checkRetention reads install_time and last_retained_day from retention_prefs.
 * last_retained_day advances in the callback given to sendStatisticSimple. When no milestone
 * applies, the current day is stored directly.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.network.PaymentClient;

import java.util.concurrent.TimeUnit;

public class RetentionTracker {

    private final Context context;
    private final EventDispatcher eventLogger;
    private final PaymentClient sender;
    private final SourceStorage sourceStorage;
    private final SharedPreferences prefs;

    public RetentionTracker(Context context, EventDispatcher eventLogger, PaymentClient sender, SourceStorage sourceStorage) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.sender = sender;
        this.sourceStorage = sourceStorage;
        this.prefs = context.getSharedPreferences("retention_prefs", Context.MODE_PRIVATE);
    }

    private enum RetentionDay {
        RETENTION1, RETENTION3, RETENTION7
    }

    private void logAndRun(RetentionDay day, Runnable action) {
        // The event name is the lowercased enum name, e.g. "retention3", logged before the
        // completion action runs.
        eventLogger.logEventName(day.toString().toLowerCase());
        action.run();
    }

    /**
     * The trailing return only satisfies the compiler; every enum value is covered by the switch.
     */
    private String eventName(RetentionDay day) {
        switch (day) {
            case RETENTION1: return "event3";
            case RETENTION3: return "event4";
            case RETENTION7: return "event5";
        }
        return "event5";
    }

    @Nullable
    private RetentionDay computeRetentionDay(int lastRetainedDay, int currentRetentionDay) {
        if (lastRetainedDay < 7 && currentRetentionDay >= 7) {
            return RetentionDay.RETENTION7;
        } else if (lastRetainedDay < 3 && currentRetentionDay >= 3) {
            return RetentionDay.RETENTION3;
        } else if (lastRetainedDay == 0 && currentRetentionDay >= 1) {
            return RetentionDay.RETENTION1;
        }
        return null;
    }

    private void markRetained(int day) {
        saveLastRetainedDay(day);
    }

    private void saveLastRetainedDay(int day) {
        prefs.edit().putInt("last_retained_day", day).apply();
    }

    private void sendRetentionEvent(RetentionDay day, Runnable onComplete) {
        Runnable logAndOnComplete = () -> logAndRun(day, onComplete);
        sender.sendStatisticSimple(
            sourceStorage.getCnvId(),
            sourceStorage.getSrvId(),
            eventName(day),
            logAndOnComplete,
            null
        );
    }

    private long getInstallTime() {
        long installTime = prefs.getLong("install_time", 0);
        // Zero means not yet recorded, so the first checkRetention call fixes the start time at
        // that moment.
        if (installTime == 0) {
            installTime = System.currentTimeMillis();
            prefs.edit().putLong("install_time", installTime).apply();
        }
        return installTime;
    }

    public void checkRetention() {
        long installTime = getInstallTime();
        long nowTime = System.currentTimeMillis();
        // Integer division floors: 47 hours after start gives day 1.
        int currentDay = (int) ((nowTime - installTime) / TimeUnit.DAYS.toMillis(1));

        int lastRetainedDay = prefs.getInt("last_retained_day", 0);
        RetentionDay retentionDay = computeRetentionDay(lastRetainedDay, currentDay);

        if (retentionDay != null) {
            sendRetentionEvent(retentionDay, () -> markRetained(currentDay));
        } else {
            // With no milestone due, the day is stored immediately. Example: last 3, current 5
            // stores 5, and day 7 still triggers RETENTION7 later.
            saveLastRetainedDay(currentDay);
        }
    }
}
