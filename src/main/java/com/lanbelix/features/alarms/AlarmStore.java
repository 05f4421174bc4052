package com.lanbelix.features.alarms;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The alarms the scheduler works from, kept as JSON in private preferences: the alarm screen
 * syncs its whole list here, and a stopped alarm stores its next time here.
 */
public final class AlarmStore {
    /**
     * Private preferences file; the whole list lives under one key as a JSON array.
     */
    private static final String PREFS = "terra_alarm_store";
    private static final String KEY_ALARMS = "alarms";

    private AlarmStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Never null; empty until something is stored.
     */
    public static List<TerraAlarmItem> getAlarms(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String json = prefs(context).getString(KEY_ALARMS, null);
        // A missing key gives null, and Gson returns null for the JSON text "null", so both fall
        // back to an empty list.
        List<TerraAlarmItem> alarms = json == null ? null
                : new Gson().fromJson(json, new TypeToken<List<TerraAlarmItem>>() {
                }.getType());
        // put changes this list in place, so it has to be mutable; Gson builds an ArrayList for a
        // List type.
        return alarms == null ? new ArrayList<>() : alarms;
    }

    /**
     * Replaces the stored list with alarms, so an alarm left out is no longer stored.
     */
    public static void sync(Context context, List<TerraAlarmItem> alarms) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(alarms, "alarms");
        // apply writes to disk in the background, but a getAlarms straight after already sees the
        // new list.
        prefs(context).edit().putString(KEY_ALARMS, new Gson().toJson(alarms)).apply();
    }

    /**
     * Replaces the stored alarm with the same id; an alarm not stored yet is added.
     */
    static void put(Context context, TerraAlarmItem alarm) {
        // Only the first stored alarm with a matching id is replaced; later duplicates stay as
        // they are.
        List<TerraAlarmItem> alarms = getAlarms(context);
        boolean replaced = false;
        for (int i = 0; i < alarms.size(); i++) {
            // Every stored alarm needs a non-null id, since equals is called on it.
            if (alarms.get(i).getAlarmId().equals(alarm.getAlarmId())) {
                alarms.set(i, alarm);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            alarms.add(alarm);
        }
        sync(context, alarms);
    }

    static TerraAlarmItem find(Context context, String alarmId) {
        for (TerraAlarmItem alarm : getAlarms(context)) {
            if (alarm.getAlarmId().equals(alarmId)) {
                return alarm;
            }
        }
        // null when no stored alarm has that id.
        return null;
    }

    /**
     * A new request code; callers draw again when it is already taken.
     */
    public static int generateId() {
        // Ranges from 0 to Integer.MAX_VALUE - 1; it is random, not unique.
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    /**
     * Runs onPick when exact alarms may be set; otherwise (API 31 and later, permission not
     * granted) opens the system screen that grants it, and the user adds the alarm afterwards.
     */
    public static void pickNewAlarm(Activity activity, Function0<Unit> onPick) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onPick, "onPick");
        // The exact-alarm permission exists from API 31; earlier versions go straight to onPick.
        if (Build.VERSION.SDK_INT >= 31) {
            AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            if (!manager.canScheduleExactAlarms()) {
                // The package URI opens the setting for this app instead of a list of all apps.
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                // onPick is not run after the settings screen closes; nothing here waits for the
                // grant.
                return;
            }
        }
        onPick.invoke();
    }
}
