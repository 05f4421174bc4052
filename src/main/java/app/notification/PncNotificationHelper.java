/*
 * Builds and posts one high-priority notification with a custom layout, using a body and button
 * text pair and an icon picked at random. sendPncNotification is the entry point. It picks the
 * strings from resource arrays, puts them on a launcher intent, clears earlier notifications
 * through the poster from AdsProvider and wraps the intent in a PendingIntent. It then calls
 * buildRemoteViews and showNotification, in that order. The layout and view ids come from the
 * AdConfig held by AdsProvider, while the channel id "10213" and notification id 411 are fixed
 * values shared between the methods.
 */
package app.notification;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.guard.AdsProvider;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lanbelix.sdk.R;

import app.device.MiuiChecker;

import push.PushNotification;

import app.notifications.NotificationPoster;
import app.notifications.NotificationHelper;

import app.extras.Extras;

import java.util.Random;

public final class PncNotificationHelper {
    public static final PncNotificationHelper INSTANCE = new PncNotificationHelper();

    private PncNotificationHelper() {
    }

    /**
     * Picks one of the two drawables with equal odds, using a new Random on each call.
     */
    private final int randomIcon() {
        int[] iconPool = new int[]{
                R.drawable.ic_pnc_primary,
                R.drawable.ic_pnc_alternate,
        };
        return iconPool[new Random().nextInt(iconPool.length)];
    }

    /**
     * Inflates the layout named by the AdConfig from AdsProvider and fills the views it names.
     * Those ids must exist in that layout, because setCharSequence calls setText by name on each
     * view when the RemoteViews is applied.
     */
    private final RemoteViews buildRemoteViews(Context context, String body, String buttonText, int icon) {
        app.trigger.AdConfig remote = AdsProvider.getInstance().getListener();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), remote.getLayout());
        remoteViews.setCharSequence(remote.getTextId(), "setText", body);
        remoteViews.setImageViewResource(remote.getIconId(), icon);
        remoteViews.setCharSequence(remote.getButtonId(), "setText", buttonText);
        return remoteViews;
    }

    /**
     * Registers the channel on Android O and later, then posts. A null poster means no channel is
     * created and nothing is posted, but the builder is still made.
     */
    private final void showNotification(Context context, NotificationPoster notificationHelper, RemoteViews remoteViews, PendingIntent pendingIntent, Intent intent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel id must equal the id given to the builder below; otherwise, on API 26
            // and later, the notification is posted to a channel that does not exist.
            NotificationChannel channel = new NotificationChannel("10213", "pnc_push_channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Remind Push Notification");
            if (notificationHelper != null) {
                notificationHelper.createChannel(channel);
            }
        }

        // Reads the "trigger" bundle from the launch intent so that it travels with the posted
        // PushNotification.
        Bundle bundle = Extras.getBundle(intent, "trigger");
        // With no sound and auto-cancel set, a tap fires pendingIntent and dismisses the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "10213")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setCategory("alarm")
                .setAutoCancel(true);
        Intrinsics.checkNotNullExpressionValue(builder, "setAutoCancel(...)");
        // On MIUI only the collapsed custom view is set; elsewhere the same views also fill the
        // expanded form.
        if (!MiuiChecker.isMiui(context)) {
            builder.setCustomBigContentView(remoteViews);
        }
        if (notificationHelper != null) {
            // Id 411 is the same value stored as notifyID on the launch intent.
            NotificationPoster.postNotificationWithDefaults(
                    notificationHelper,
                    new PushNotification(411, builder, bundle),
                    null,
                    2,
                    null
            );
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final void sendPncNotification(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent firstActivity = NotificationHelper.instance.createLauncherIntent(context);
        Intent[] activityChain = new Intent[]{firstActivity};

        String[] bodyList = context.getResources().getStringArray(R.array.pnc_bodies);
        Intrinsics.checkNotNullExpressionValue(bodyList, "getStringArray(...)");
        String[] buttonList = context.getResources().getStringArray(R.array.pnc_buttons);
        Intrinsics.checkNotNullExpressionValue(buttonList, "getStringArray(...)");

        // The index is drawn from the button array and reused for the body array, so bodies and
        // buttons pair by position. bodyList must be at least as long as buttonList, and an empty
        // buttonList makes nextInt throw IllegalArgumentException. With three buttons, the index
        // is 0, 1 or 2.
        int index = new Random().nextInt(buttonList.length);
        String rawBody = bodyList[index];
        String buttonText = buttonList[index];
        Intrinsics.checkNotNull(rawBody);
        // Replaces each semicolon with a space, case-sensitively, so "Charge now;Save power"
        // becomes "Charge now Save power".
        String body = StringsKt.replace(rawBody, ";", " ", false);

        int icon = randomIcon();
        // Extras go on before getActivities so that the PendingIntent carries them; the launched
        // activity gets the same text and icon that the notification shows.
        firstActivity.putExtra("ACTIVITY_BODY", body);
        firstActivity.putExtra("ACTIVITY_BUTTON", buttonText);
        firstActivity.putExtra("ACTIVITY_ICON", icon);
        firstActivity.putExtra("notifyID", 411);
        firstActivity.putExtra("fromNotification", true);
        firstActivity.putExtra("DEVICE_EVENT", "PNC");
        firstActivity.putExtra("fromPncNotification", true);

        NotificationPoster notificationHelper = AdsProvider.getInstance().getEventLogger();
        // Clears notifications posted earlier through this poster before the new one goes out.
        notificationHelper.cancelAll();
        // Request code 56215 and the flags from NotificationHelper decide whether an existing
        // PendingIntent for the same intent is reused or replaced.
        PendingIntent pendingIntent = PendingIntent.getActivities(
                context,
                56215,
                activityChain,
                NotificationHelper.instance.getPendingIntentFlags()
        );
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivities(...)");

        Intrinsics.checkNotNull(body);
        Intrinsics.checkNotNull(buttonText);
        // The views are built first, then posted with pendingIntent as the content intent.
        RemoteViews remoteViews = buildRemoteViews(context, body, buttonText, icon);
        showNotification(context, notificationHelper, remoteViews, pendingIntent, firstActivity);
    }
}
