/*
 * Decides whether to launch ForegroundService and records why it did or did not. A stored boolean
 * in the widget_prefs file gates the boot and notification entry points. Both of those route
 * through startServiceSafely with a callback that logs an analytics event. startServiceSafely
 * skips the launch when notification permission is missing on API 33 and above, or when the
 * service is already reported running; otherwise it hands the launch to NotificationGuard.
 * reportSilentStart logs the same three conditions as flags on one event and launches nothing.
 */
package com.lanbelix.sdk.foreground;

import app.notifications.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import analytics.EventDispatcher;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import push.NotificationGuard;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import notification.ForegroundExceptions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ForegroundDispatcher {
    private final Context context;
    private final EventDispatcher analytics;
    private final SharedPreferences prefs;
    private final NotificationGuard notificationGuard;

    public ForegroundDispatcher(
            Context context,
            EventDispatcher analytics,
            NotificationGuard notificationGuard) {
        this.context = context;
        this.analytics = analytics;
        this.notificationGuard = notificationGuard;
        // Opened once here and shared by the getter and setter of the widget start flag.
        this.prefs = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE);
    }

    public final boolean isWidgetStartEnabled() {
        // Defaults to true, so an install with no stored value counts as enabled.
        return prefs.getBoolean("widget_start", true);
    }

    public final void setWidgetStartEnabled(boolean isStartWidget) {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("widget_start", isStartWidget);
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // following isWidgetStartEnabled call already sees the new value.
        editor.apply();
    }

    public final void startWidgetFromBoot() {
        // When the flag is off nothing happens and no event is logged.
        if (isWidgetStartEnabled()) {
            startServiceSafely(
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            performInvoke();
                            return Unit.INSTANCE;
                        }
                        public final void performInvoke() {
                            analytics.logEventName("start_widget_from_boot_receiver");
                        }
                    });
        }
    }

    public final void startWidgetFromNotification() {
        if (isWidgetStartEnabled()) {
            startServiceSafely(
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            performInvoke();
                            return Unit.INSTANCE;
                        }
                        public final void performInvoke() {
                            analytics.logEventName("start_widget_from_notification");
                        }
                    });
        }
    }

    // Entry point for callers that leave out the callback.
    public static void startServiceSafely$default(ForegroundDispatcher dispatcher, Function0 callback, int mask, Object marker) {
        // Bit 1 of mask marks the callback as omitted, so null is passed. For example, mask 1
        // drops any callback given and mask 0 forwards it; marker is ignored.
        dispatcher.startServiceSafely((mask & 1) != 0 ? null : callback);
    }

    public final void startServiceSafely(Function0<Unit> callback) {
        // On API 33 and above a missing notification permission ends the call silently, with no
        // event and no callback.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!NotificationHelper.instance.hasNotificationPermission(context)) {
                return;
            }
        }
        // Prevents a second start while the service is already reported running.
        if (ForegroundService.ServiceStateChecker.isRunning(context)) {
            return;
        }
        // The launch is wrapped here and handed to NotificationGuard, so this method starts
        // nothing directly.
        Function0<Unit> callback2 = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                performInvoke();
                return Unit.INSTANCE;
            }
            public final void performInvoke() {
                try {
                    Intent intent = new Intent(context, ForegroundService.class);
                    ContextCompat.startForegroundService(context, intent);
                    // The caller's callback runs only if startForegroundService returns without
                    // throwing, so its event marks a start that was actually issued.
                    if (callback != null) {
                        callback.invoke();
                    }
                } catch (RuntimeException e) {
                    // On API 31 and above, exceptions matched by
                    // ForegroundExceptions.isStartNotAllowed become an analytics event and every
                    // other RuntimeException goes to Crashlytics. In both cases the exception is
                    // swallowed.
                    if (Build.VERSION.SDK_INT >= 31 && ForegroundExceptions.isStartNotAllowed(e)) {
                        analytics.logEventName("service_execution_exception_1");
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        };
        notificationGuard.startGuarded(callback2);
    }

    public final void reportSilentStart() {
        // Adds a yes flag for each condition that blocks a start, and the event is still logged
        // when the map stays empty. Unlike startServiceSafely, the permission check here applies
        // on every API level.
        Map linkedHashMap = new LinkedHashMap();
        if (!isWidgetStartEnabled()) {
            Pair event = TuplesKt.to("widget_disabled", "yes");
            linkedHashMap.put(event.getFirst(), event.getSecond());
        }

        if (!NotificationHelper.instance.hasNotificationPermission(context)) {
            Pair event = TuplesKt.to("permission_disabled", "yes");
            linkedHashMap.put(event.getFirst(), event.getSecond());
        }

        if (ForegroundService.ServiceStateChecker.isRunning(context)) {
            Pair event = TuplesKt.to("already_started", "yes");
            linkedHashMap.put(event.getFirst(), event.getSecond());
        }

        analytics.logEvent("silent_widget_start", linkedHashMap);
    }
}
