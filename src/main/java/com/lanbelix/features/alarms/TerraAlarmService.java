/*
 * Runs as a foreground service while an alarm rings. onStartCommand reads the alarm from the
 * "alarm_item" extra, posts the notification through startForeground and starts the alarm sound,
 * and onDestroy stops the sound. The ringtone field is the only state, shared between startRinging
 * and onDestroy. The notification's Stop and Snooze actions are broadcasts to TerraAlarmReceiver
 * carrying the same alarm.
 */
package com.lanbelix.features.alarms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import trigger.ActivityConfig;
import app.care.master.R;
import app.notifications.NotificationHelper;

/**
 * Rings an alarm: plays the alarm sound until stopped and shows the alarm card (the trigger
 * activity with "from_alarm") as a full-screen notification with Stop and Snooze actions.
 */
public final class TerraAlarmService extends Service {
    /**
     * Differs from the widget service's notification id, so the ringing notification does not
     * replace the widget card.
     */
    private static final int NOTIFICATION_ID = 7302;
    private static final String CHANNEL_ID = "terra_alarm";

    private Ringtone ringtone;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or missing extra gives a null item; the notification is still posted, only
        // without the time title and note text.
        TerraAlarmItem item = intent != null ? intent.getParcelableExtra("alarm_item") : null;
        startForeground(NOTIFICATION_ID, buildNotification(item));
        startRinging();
        // Not sticky, so a killed service is not restarted to ring again with no alarm.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (this.ringtone != null) {
            this.ringtone.stop();
            this.ringtone = null;
        }
        super.onDestroy();
    }

    private void startRinging() {
        // A second start while ringing keeps the current sound rather than playing a second one
        // over it.
        if (this.ringtone != null) {
            return;
        }
        this.ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (this.ringtone != null) {
            // Looping exists only from API 28; below that the default alarm sound plays once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.ringtone.setLooping(true);
            }
            this.ringtone.play();
        }
    }

    private Notification buildNotification(TerraAlarmItem item) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.alarm_channel), NotificationManager.IMPORTANCE_HIGH);
            // The channel is silent because the service plays the sound itself through the
            // ringtone.
            channel.setSound(null, null);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent cardIntent = new Intent(this, ActivityConfig.instance.getTriggerActivity());
        cardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cardIntent.putExtra("from_alarm", true);
        cardIntent.putExtra("alarm_item", item);
        cardIntent.putExtra("notifyID", NOTIFICATION_ID);
        int flags = NotificationHelper.instance.getPendingIntentFlags();
        // The content tap and the full-screen launch share this one PendingIntent, which opens the
        // alarm card.
        PendingIntent cardPendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, cardIntent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.acc_alarm)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setContentIntent(cardPendingIntent)
                .setFullScreenIntent(cardPendingIntent, true)
                .addAction(0, getString(R.string.alarm_stop), receiverIntent("ACTION_STOP", item, flags))
                .addAction(0, getString(R.string.snooze), receiverIntent("ACTION_LATER", item, flags));
        if (item != null) {
            builder.setContentTitle(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(item.getTime())))
                    .setContentText(item.getDescription());
        }
        return builder.build();
    }

    private PendingIntent receiverIntent(String action, TerraAlarmItem item, int flags) {
        Intent intent = new Intent(this, TerraAlarmReceiver.class);
        intent.setAction(action);
        intent.putExtra("alarm_item", item);
        // The request code comes from the action name, so Stop and Snooze each keep their own
        // PendingIntent.
        return PendingIntent.getBroadcast(this, action.hashCode(), intent, flags);
    }
}
