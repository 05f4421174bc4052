package com.lanbelix.features.alarms

import android.content.Context

/**
 * The next state of a rung [alarm]: [update] gives the request code, text, enabled flag and
 * whether it is a snooze, and its time is a delay. A snooze rings that long after now; otherwise
 * the stored alarm (or [alarm]) moves on by that delay and the store keeps the new time.
 */
fun mergeAlarm(context: Context, alarm: TerraAlarmItem, update: TerraAlarmItem): TerraAlarmItem {
    // A snooze counts from now; anything else counts from the stored time, so late ringing does
    // not shift the schedule.
    val base = if (update.isLater) {
        System.currentTimeMillis()
    } else {
        (AlarmStore.find(context, alarm.alarmId) ?: alarm).time
    }
    val merged = TerraAlarmItem(
        alarm.alarmId, update.requestCode, base + update.time, update.description, update.isEnabled, update.isLater
    )
    // Snoozes are not stored, so the stored time stays on the regular schedule.
    if (!merged.isLater) {
        AlarmStore.put(context, merged)
    }
    return merged
}
