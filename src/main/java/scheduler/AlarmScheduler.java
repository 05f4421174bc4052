package scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.TimeUnit;

import MPZuckCd1DZ0SWQKU7eY63sNc5.AlarmListener;
import app.notifications.NotificationHelper;
import com.lanbelix.features.alarms.TerraAlarmItem;
import com.lanbelix.features.alarms.TerraAlarmReceiver;
import com.lanbelix.features.alarms.TerraAlarmService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts the user's alarm clock items on the system AlarmManager; each fires TerraAlarmReceiver
 * with the "terra_alarm" action and the item as "alarm_item". An item's request code identifies
 * its alarm, so setting an item again replaces it.
 */
public class AlarmScheduler implements AlarmListener {
    private final Context context;
    private final AlarmManager alarmManager;

    public AlarmScheduler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Holding the application context keeps the scheduler from holding a caller's activity
        // alive.
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * One-off wake-up of receiverClass after delayMillis; the request code keeps it apart from
     * other one-off alarms, and a new call replaces a pending one with the same code.
     */
    public static void scheduleAlarm(Context context, Class<? extends BroadcastReceiver> receiverClass, int requestCode, long delayMillis) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(receiverClass, "receiverClass");
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, receiverClass), NotificationHelper.instance.getPendingIntentFlags());
        // The time is wall-clock and wakes the device; a zero or negative delay gives a time that
        // has already passed.
        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
    }

    /**
     * A disabled item is not put on the alarm manager. A time that has already passed rings at the
     * same time of day on the next day it has not passed.
     */
    public void setAlarm(TerraAlarmItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!item.isEnabled()) {
            return;
        }
        long time = item.getTime();
        long now = System.currentTimeMillis();
        // A time equal to now also moves a day ahead. For example, 07:00 three days ago with now
        // at 09:00 steps four days to 07:00 tomorrow. The item's own stored time is not changed.
        while (time <= now) {
            time += TimeUnit.DAYS.toMillis(1);
        }
        PendingIntent pendingIntent = pendingIntent(item);
        // canScheduleExactAlarms exists only from API 31, so the version test must stay ahead of
        // the call.
        if (Build.VERSION.SDK_INT >= 31 && !this.alarmManager.canScheduleExactAlarms()) {
            // Without the exact-alarm permission the system may ring it a little late.
            this.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            // The AlarmClockInfo carries no show intent, only the trigger time.
            this.alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), pendingIntent);
        }
    }

    public void deleteAlarm(TerraAlarmItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Extras take no part in PendingIntent matching, so a changed item still cancels its old
        // alarm through the same request code.
        this.alarmManager.cancel(pendingIntent(item));
    }

    public void updateAlarm(TerraAlarmItem item) {
        // Deleting first means a disabled item ends with no alarm, because setAlarm then returns
        // early.
        deleteAlarm(item);
        setAlarm(item);
    }

    /**
     * An added or changed item replaces its alarm; a disabled one only removes it.
     */
    @Override
    public void onAlarmAdded(TerraAlarmItem alarmItem) {
        updateAlarm(alarmItem);
    }

    @Override
    public void onAlarmRemoved(TerraAlarmItem alarmItem) {
        deleteAlarm(alarmItem);
    }

    /**
     * Stops a ringing alarm.
     */
    @Override
    public void stop() {
        // This stops only the ringing service; alarms already on the alarm manager stay.
        this.context.stopService(new Intent(this.context, TerraAlarmService.class));
    }

    private PendingIntent pendingIntent(TerraAlarmItem item) {
        Intent intent = new Intent(this.context, TerraAlarmReceiver.class);
        intent.setAction("terra_alarm");
        intent.putExtra("alarm_item", item);
        // The request code is the only per-item part of the match, so two items sharing one share
        // a single alarm.
        return PendingIntent.getBroadcast(this.context, item.getRequestCode(), intent,
                NotificationHelper.instance.getPendingIntentFlags());
    }
}
