/*
 * Posts and cancels notifications and creates channels through one NotificationManagerCompat bound
 * to the constructor's context. postNotification shows the notification at once when no
 * NotificationGuard was given. Otherwise it hands the guard the notification, a callback that
 * shows it, and the PendingIntent, and the guard decides whether the callback runs. Showing needs
 * notifications enabled and the POST_NOTIFICATIONS grant, and each outcome is recorded through
 * EventDispatcher.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import push.NotificationGuard;
import push.PushNotification;

import kotlin.Unit;

import analytics.EventDispatcher;

import kotlin.jvm.functions.Function0;

public final class NotificationPoster {

    private final Context context;
    private final EventDispatcher analytics;
    /**
     * May be null, since the constructor does not check it; null means notifications are shown
     * without gating.
     */
    private final NotificationGuard guard;

    /**
     * NotificationManagerCompat instance for posting & cancelling notifications.
     */
    private final NotificationManagerCompat notificationManager;

    public NotificationPoster(Context context, EventDispatcher analytics, NotificationGuard guard) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.context = context;
        this.analytics = analytics;
        this.guard = guard;
        NotificationManagerCompat from = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.notificationManager = from;
    }

    /** Default-argument entry point: when bit 2 of {@code mask} is set, the intent is dropped. */
    public static void postNotificationWithDefaults(NotificationPoster poster, PushNotification notification,
            PendingIntent intent, int mask, Object marker) {
        // For example, a mask of 2 or 3 passes a null intent, while a mask of 1 passes the intent
        // unchanged.
        poster.postNotification(notification, (mask & 2) != 0 ? null : intent);
    }

    @SuppressLint("MissingPermission")
    private final void showNotification(PushNotification notification) {
        // With notifications disabled, this returns without logging any event.
        if (!this.notificationManager.areNotificationsEnabled()) {
            return;
        }
        if (NotificationHelper.instance.hasNotificationPermission(this.context)) {
            Bundle eventData = notification.getAnalyticsBundle();
            // The analytics bundle is optional: when it is null, the push_intent event is skipped
            // but the notification is still posted.
            if (eventData != null) {
                this.analytics.logBundleEvent("push_intent", eventData);
            }
            // Posting with an id already on screen replaces that notification, and the builder is
            // built anew on every call.
            this.notificationManager.notify(notification.getId(), notification.getBuilder().build());
            return;
        }
        EventDispatcher analyticsRef = this.analytics;
        // Denied path: only the id is logged, and nothing is posted.
        Bundle eventData2 = new Bundle();
        eventData2.putInt("id", notification.getId());
        Unit unit = Unit.INSTANCE;
        analyticsRef.logBundleEvent("ntf_pm_was_denied_we_cant_show", eventData2);
    }

    public final void cancelAll() {
        this.notificationManager.cancelAll();
    }

    public final void cancelNotification(int notificationId) {
        this.notificationManager.cancel(notificationId);
    }

    public final void postNotification(PushNotification notification, PendingIntent intent) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        NotificationGuard guardRef = this.guard;
        if (guardRef == null) {
            showNotification(notification);
        } else {
            // Captures notification and the enclosing poster, so a later invoke by the guard still
            // shows this exact notification.
            final class ShowNotificationAction extends Lambda implements Function0 {
                ShowNotificationAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    showNotification(notification);
                }
            }
            // The intent may be null when it arrives through postNotificationWithDefaults.
            guardRef.postWithGuard(notification, new ShowNotificationAction(), intent);
        }
    }

    public final void createChannel(NotificationChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        // On API 26 and later, a notification's channel must exist before that notification can be
        // shown.
        this.notificationManager.createNotificationChannel(channel);
    }
}
