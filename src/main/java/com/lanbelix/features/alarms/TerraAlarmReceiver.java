/*
 * Handles three broadcast actions for alarms. The item is read from the "alarm_item" extra, using
 * the typed lookup on API 33+ and a checked cast before that. "terra_alarm" starts
 * TerraAlarmService in the foreground with the item. "ACTION_STOP" stops playback through
 * AlarmScheduler and re-registers the item. "ACTION_LATER" stops the service and schedules a copy
 * one minute later. Any exception during handling is caught and printed, so a bad intent never
 * escapes onReceive.
 */
package com.lanbelix.features.alarms;

import logging.AppLog;

import scheduler.AlarmScheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

public final class TerraAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context leaves the broadcast unhandled.
        if (context != null) {
            try {
                AlarmScheduler alarmManager = new AlarmScheduler(context);
                AppLog.tag("AlarmFrag").log("action is " + (intent != null ? intent.getAction() : null));
                TerraAlarmItem alarmItem = null;
                if (intent != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        alarmItem =  intent.getParcelableExtra("alarm_item", TerraAlarmItem.class);
                    } else {
                        Parcelable parcelableExtra = intent.getParcelableExtra("alarm_item");
                        // An extra of any other type becomes null instead of raising a
                        // ClassCastException.
                        alarmItem = (TerraAlarmItem) (!(parcelableExtra instanceof TerraAlarmItem) ? null : parcelableExtra);
                    }
                }
                String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    // The hash picks a case and equals confirms the exact text, so an action that
                    // only shares a hash falls through to return. Unknown actions are ignored.
                    switch (action.hashCode()) {
                        case -734241950:
                            if (action.equals("terra_alarm")) {
                                Intent intent2 = new Intent(context, TerraAlarmService.class);
                                intent2.putExtra("alarm_item", alarmItem);
                                ContextCompat.startForegroundService(context, intent2);
                                return;
                            }
                            return;
                        case -528730005:
                            if (action.equals("ACTION_STOP")) {
                                alarmManager.stop();
                                if (alarmItem != null) {
                                    // A snoozed item is only re-added. A regular item is also
                                    // merged with a one-day copy (time 86400000, later forced
                                    // false by mask 32), and the merged result goes to
                                    // onAlarmRemoved.
                                    if (alarmItem.isLater()) {
                                        alarmManager.onAlarmAdded(alarmItem);
                                        return;
                                    }
                                    alarmManager.onAlarmAdded(alarmItem);
                                    alarmManager.onAlarmRemoved(AlarmUtilsKt.mergeAlarm(context, alarmItem, new TerraAlarmItem(alarmItem.getAlarmId(), alarmItem.getRequestCode(), TimeUnit.DAYS.toMillis(1L), alarmItem.getDescription(), alarmItem.isEnabled(), false, 32, null)));
                                    return;
                                }
                                return;
                            }
                            return;
                        case 782212899:
                            if (action.equals("ACTION_LATER")) {
                                AppLog.tag("AlarmFrag").log("try to later");
                                // This path stops TerraAlarmService directly rather than calling
                                // alarmManager.stop().
                                context.stopService(new Intent(context, TerraAlarmService.class));
                                if (alarmItem != null) {
                                    alarmManager.onAlarmAdded(alarmItem);
                                    alarmManager.onAlarmRemoved(AlarmUtilsKt.mergeAlarm(context, alarmItem, new TerraAlarmItem(alarmItem.getAlarmId(), alarmItem.getRequestCode(), TimeUnit.DAYS.toMillis(1L), alarmItem.getDescription(), alarmItem.isEnabled(), false, 32, null)));
                                    // The snooze copy uses requestCode + 1 (for example 7 becomes
                                    // 8), time 60000 ms (one minute) and later=true; mergeAlarm
                                    // combines it with the original before setAlarm.
                                    alarmManager.setAlarm(AlarmUtilsKt.mergeAlarm(context, alarmItem, new TerraAlarmItem(alarmItem.getAlarmId(), alarmItem.getRequestCode() + 1, 60000L, alarmItem.getDescription(), alarmItem.isEnabled(), true)));
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            } catch (Exception e) {
                // The stack trace is printed and the broadcast ends without rethrowing.
                e.printStackTrace();
            }
        }
    }
}
