/*
 * Decides for each push whether it may be shown, keeping its counters in SharedPreferences so they
 * outlive this instance. Each allow call first rolls the stored day over, then refuses the push if
 * today's count has reached the day limit or if the last accepted push was less than the minimum
 * interval ago, and logs an analytics event with the push bundle when there is one. An accepted
 * push raises the day count and records its time. It gets the big form only when the current time
 * is more than the big-push interval past both the configured delay value and the last recorded
 * big push.
 */
package notification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import analytics.EventDispatcher;

import logging.AppLog;

import push.PushNotification;

public final class DailyNotificationLimiter implements NotificationLimiter {

    public static final Companion companion = new Companion(null);
    /**
     * Used as a point in time: no push is big until now minus this value exceeds the big-push
     * interval.
     */
    private final long bigPushDelayMillis;
    private final EventDispatcher analytics;

    /**
     * Pushes accepted per calendar day; the constructor sets 15, and the interval fields default
     * to 5 minutes and 5 hours.
     */
    private int dayLimit;

    private long minIntervalMillis;

    private final SharedPreferences preferences;
    private long bigPushIntervalMillis;

    public DailyNotificationLimiter(SharedPreferences preferences, long bigPushDelayMillis, EventDispatcher analytics) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.bigPushDelayMillis = bigPushDelayMillis;
        this.analytics = analytics;
        this.dayLimit = 15;
        this.minIntervalMillis = TimeUnit.MINUTES.toMillis(5);
        this.bigPushIntervalMillis = TimeUnit.HOURS.toMillis(5);
        this.preferences = preferences;
    }

    /**
     * Clears the day count when the stored date is absent or differs from today in the default
     * time zone, so getInt then falls back to 0; the stored date is rewritten with today on every
     * call.
     */
    private final void resetDayCountIfNeeded() {
        String lastNotificationString = preferences.getString("key_notification_date", null);
        LocalDate lastNotificationDate = null;
        if (lastNotificationString != null) {
            lastNotificationDate = LocalDate.parse(lastNotificationString, DateTimeFormatter.ISO_LOCAL_DATE);
        }
        LocalDate now = LocalDate.now();
        // areEqual takes a null date, which never equals today, so a first run also clears the
        // count.
        if (!Intrinsics.areEqual(now, lastNotificationDate)) {
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.remove("key_day_notifications_count");
            editor.apply();
        }
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("key_notification_date", now.format(DateTimeFormatter.ISO_LOCAL_DATE));
        editor.apply();
    }

    @Override
    public Allowance allow(PushNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");

        resetDayCountIfNeeded();

        SharedPreferences prefs = preferences;
        // A missing key reads as 0, which is also the state right after a day rollover.
        int notificationsCountToday = prefs.getInt("key_day_notifications_count", 0);
        AppLog.tag("accountant").log("notificationsCountToday " + notificationsCountToday);

        // Once dayLimit pushes were counted today, the next one is refused.
        if (notificationsCountToday >= dayLimit) {
            AppLog.tag("accountant").log("Notification is restricted by day limit");

            Bundle bundle = notification.getBundle();
            if (bundle != null) {
                analytics.logBundleEvent("push_day_limit", bundle);
            }
            // Mask 2 forces the big flag to false, so a refusal is always (false, false).
            return new Allowance(false, false, 2, null);
        }
        AppLog.tag("accountant").log("dayLimit " + dayLimit);
        // A missing timestamp reads as 0, so the first push always clears the interval check.
        long lastNotificationTimestamp = preferences.getLong("key_notification_last_time", 0L);

        long now = System.currentTimeMillis();

        // Example: last accepted push at 1,000,000 ms and now 1,200,000 ms gives 200,000 ms, below
        // the 300,000 ms default, so the push is refused. A refused push leaves the stored time
        // alone, so the window runs from the last accepted push.
        if (now - lastNotificationTimestamp < minIntervalMillis) {
            AppLog.tag("accountant").log("Notification is restricted by time limit");

            Bundle bundle = notification.getBundle();
            if (bundle != null) {
                analytics.logBundleEvent("push_time_limit", bundle);
            }
            return new Allowance(false, false, 2, null);
        }

        // The count and time are written only after both checks pass, so refused pushes never use
        // up the daily quota.
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        AppLog.tag("accountant").log("limit update " + (notificationsCountToday + 1));
        editor.putInt("key_day_notifications_count", notificationsCountToday + 1);
        editor.putLong("key_notification_last_time", now);
        editor.apply();

        long lastBigPushTime = preferences.getLong("key_last_big_push_time", 0L);
        // With a delay value of 0 and no stored big-push time, both differences equal the current
        // epoch time, so the first accepted push is big.
        boolean isAllowedToShowBigNotification =
                (now - bigPushDelayMillis) > bigPushIntervalMillis
                        && (now - lastBigPushTime) > bigPushIntervalMillis;

        // For id 10298 the time is not recorded, so that push does not start a new big-push wait,
        // though the returned Allowance still carries the computed big flag.
        if (isAllowedToShowBigNotification && notification.getId() != 10298) {
            SharedPreferences.Editor editor2 = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor2, "editor");
            editor2.putLong("key_last_big_push_time", now);
            editor2.apply();
        }
        return new Allowance(true, isAllowedToShowBigNotification);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
