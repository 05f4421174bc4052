package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.guard.AdsProvider;
import app.network.PushTokenHolder;

/**
 * Sends the push token to the back end when it has not been accepted yet, with the campaign
 * conversion id when the install referrer named one (0 otherwise). The token is the one the
 * messaging service stored under "token" in "push_token_prefs" (Firebase Messaging is not part of
 * this build, so without it there is no token and nothing is sent).
 */
public final class PushTokenWorker extends Worker {
    public PushTokenWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null || token.equals(prefs.getString("sent_token", null))) {
            return Result.success();
        }
        AdsProvider hub = AdsProvider.getInstance();
        hub.getRemoteConfig().sendFcmToken(new PushTokenHolder(getApplicationContext(), token),
                conversionId(hub.getConfigProvider().getCnvId()));
        return Result.success();
    }

    private static int conversionId(String cnvId) {
        if (cnvId == null) {
            return 0;
        }
        try {
            return Integer.parseInt(cnvId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
