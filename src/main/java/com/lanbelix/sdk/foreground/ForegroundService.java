/*
 * Keeps a foreground notification with a custom card of action icons. onStartCommand posts it, and
 * buildNotification adds the card only when AdsProvider supplies a NotificationConfig. buildCard
 * turns each configured action into an icon that launches the app. ServiceStateChecker lets other
 * code ask whether this service is already in the foreground.
 */
package com.lanbelix.sdk.foreground;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.List;

import app.actions.NotificationAction;
import app.care.master.R;
import app.guard.AdsProvider;
import app.notifications.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the quick-action card (the "widget") in the notification shade. Each action opens the
 * main screen with its action as "notification_action" and the "fromWidget" flag.
 */
public final class ForegroundService extends Service {
    /**
     * Kept apart from the alarm service's id so the widget and a ringing alarm show as separate
     * notifications.
     */
    private static final int NOTIFICATION_ID = 7301;
    private static final String CHANNEL_ID = "terra_widget";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        // Sticky, so the system restarts the service after killing it and onStartCommand posts the
        // card again.
        return START_STICKY;
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setOngoing(true)
                .setShowWhen(false);
        NotificationConfig config = AdsProvider.getInstance().getForegroundListener();
        // With no config the notification is posted with only the small icon and no card.
        if (config != null) {
            RemoteViews card = buildCard(config);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(card);
        }
        return builder.build();
    }

    /**
     * The container layout gets the card background and one icon per action, tinted with the
     * card's "on" colour.
     */
    private RemoteViews buildCard(NotificationConfig config) {
        NotificationConfig.Container container = config.getContainer();
        // The container supplies both the card layout and its background drawable. The layout must
        // contain terra_container, the view that receives the background and the action icons.
        RemoteViews card = new RemoteViews(getPackageName(), container.getLayout());
        card.setInt(R.id.terra_container, "setBackgroundResource", container.getIcon());
        NotificationConfig.IconColors.ColorSpec on = config.getIconColors().getOn();
        List<NotificationAction> actions = config.getActions();
        // Actions are laid out in list order; with three actions they get request codes 7400, 7401
        // and 7402.
        for (int i = 0; i < actions.size(); i++) {
            NotificationAction action = actions.get(i);
            RemoteViews item = new RemoteViews(getPackageName(), R.layout.terra_action_item);
            item.setImageViewResource(R.id.terra_action_icon, action.getIcon());
            // Only a CustomColor tints the icons; any other colour spec leaves them as drawn.
            if (on instanceof NotificationConfig.IconColors.ColorSpec.CustomColor) {
                item.setInt(R.id.terra_action_icon, "setColorFilter",
                        ((NotificationConfig.IconColors.ColorSpec.CustomColor) on).getColor());
            }
            Intent intent = NotificationHelper.instance.createLauncherIntent(this);
            // The action's enum name is passed, so the launched screen reads it back as a string.
            intent.putExtra("notification_action", action.getType().name());
            intent.putExtra("fromWidget", true);
            // One request code per position keeps the PendingIntents of the actions apart.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 7400 + i, intent,
                    NotificationHelper.instance.getPendingIntentFlags());
            item.setOnClickPendingIntent(R.id.terra_action_icon, pendingIntent);
            card.addView(R.id.terra_container, item);
        }
        return card;
    }

    /**
     * Static helper, usable without a running instance of the service.
     */
    public static final class ServiceStateChecker {
        private ServiceStateChecker() {
        }

        /**
         * True while this service runs in the foreground in this app.
         */
        @SuppressWarnings("deprecation")
        public static boolean isRunning(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningServices is deprecated; on newer Android versions it returns at least the
            // caller's own services, which is all this check needs.
            List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
            if (services == null) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo info : services) {
                // Both conditions are needed: a started service that has not yet called
                // startForeground reports foreground as false.
                if (ForegroundService.class.getName().equals(info.service.getClassName()) && info.foreground) {
                    return true;
                }
            }
            return false;
        }
    }
}
