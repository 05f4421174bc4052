package com.lanbelix.sdk.push;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.guard.AdsProvider;

/**
 * Server pushes: a message's data (icon, title, body, url, action, uuid, fontColor, bgColorFrom,
 * bgColorTo) goes to FcmWorker, which posts the notification; a new token is kept under "token" in
 * "push_token_prefs" and sent to the back end by the token worker.
 */
public final class PushMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Data.Builder input = new Data.Builder();
        // Every data pair goes into the work input as a string under the server's own key, so
        // FcmWorker reads the same names.
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            input.putString(entry.getKey(), entry.getValue());
        }
        // A new request is enqueued for each message, with no unique name. The notification is
        // built in the worker, not here.
        WorkManager.getInstance(this).enqueue(
                new OneTimeWorkRequest.Builder(FcmWorker.class).setInputData(input.build()).build());
    }

    @Override
    public void onNewToken(String token) {
        // The token is stored before the token worker starts, and that worker sends it to the back
        // end.
        getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        AdsProvider.getInstance().getTriggerManager().startTokenWorker();
    }
}
