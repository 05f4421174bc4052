/*
 * Feeds messaging intents straight into PushMessagingService and checks two outcomes. A data
 * message yields one FcmWorker request whose run posts notification 3548. A new token yields a
 * unique upload work that sends the token to a local HTTP server and records it in shared
 * preferences. Work is run explicitly through WorkRun, and waitFor polls because results come from
 * background threads and are handed back through the main looper. The plain message is checked by
 * its title, text and content-intent extras; the coloured one is checked by inflating its custom
 * layout and reading the title colour.
 */
package com.lanbelix.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.care.master.AppRun;
import app.care.master.WorkRun;
import app.care.master.R;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Received;
import server.StandInServer;

/** Server pushes: a message becomes FcmWorker work and a notification; a new token is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ServerPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void aServerMessageIsPostedPlainOrInItsOwnColours() throws Exception {
        AppRun.start(false, null);
        // The icon extra is a resource URI built from the package name and a drawable id, so it
        // points at the app's own image.
        String icon = "android.resource://" + app.getPackageName() + "/" + R.drawable.ic_notification;
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("icon", icon).putExtra("title", "Phone is slow").putExtra("body", "Tap to check")
                .putExtra("action", "clean1").putExtra("uuid", "u-1"));
        // The notification is looked for only after the queued worker has been run.
        runServerPushWork();
        // Both message kinds are expected under the same notification id, 3548.
        waitFor(() -> shadowOf(notifications).getNotification(3548) != null);
        Notification plain = shadowOf(notifications).getNotification(3548);
        assertEquals("Phone is slow", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to check", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(plain.contentIntent).getSavedIntent();
        assertEquals("clean1", opens.getStringExtra("notification_action"));
        assertEquals("SERVER", opens.getStringExtra("DEVICE_EVENT"));

        // Clearing the first notification keeps the second wait on the same id from passing on the
        // old one.
        notifications.cancelAll();
        // With a font colour and two background colours present, the notification is expected to
        // use a custom content view.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("icon", icon).putExtra("title", "Custom").putExtra("body", "Coloured")
                .putExtra("fontColor", "#FFFFFF").putExtra("bgColorFrom", "#3F51B5").putExtra("bgColorTo", "#2196F3"));
        runServerPushWork();
        waitFor(() -> shadowOf(notifications).getNotification(3548) != null);
        View custom = shadowOf(notifications).getNotification(3548).contentView.apply(app, new FrameLayout(app));
        TextView title = custom.findViewById(R.id.notification_title);
        assertEquals("Custom", title.getText().toString());
        // A six-digit colour such as "#FFFFFF" parses with full alpha, giving opaque white,
        // 0xFFFFFFFF as an int.
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
    }

    @Test
    public void aNewTokenIsSentToTheBackEnd() throws Exception {
        // The server is started before the app so the upload has somewhere to go, and it is
        // stopped in finally even when an assertion fails.
        StandInServer server = new StandInServer().start();
        try {
            AppRun.start(false, null);
            deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-123"));
            // get(0) relies on the token delivery having already enqueued the unique work by the
            // time the service call returns.
            WorkInfo upload = WorkManager.getInstance(app).getWorkInfosForUniqueWork("push_token_worker").get().get(0);
            assertEquals(ListenableWorker.Result.success(), WorkRun.enqueued(app, upload.getId()));
            // The first wait checks that the token reached the server's root path; the second
            // checks that the app then stored it as sent.
            waitFor(() -> Received.at("/").toString().contains("token-123"));
            waitFor(() -> "token-123".equals(app.getSharedPreferences("push_token_prefs", 0).getString("sent_token", null)));
        } finally {
            server.stop();
        }
    }

    /** The message became one FcmWorker request; the system runs it. */
    private void runServerPushWork() throws Exception {
        // WorkManager tags each request with its worker's class name, so this lists every
        // FcmWorker request, whatever its state.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(FcmWorker.class.getName()).get();
        WorkInfo pending = null;
        for (WorkInfo info : work) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                // A second ENQUEUED entry fails here, so each message must produce exactly one
                // pending request.
                assertEquals("one request per message", null, pending);
                pending = info;
            }
        }
        assertNotNull(pending);
        assertEquals(ListenableWorker.Result.success(), WorkRun.enqueued(app, pending.getId()));
        // Cancelling after the run stops this request from counting as ENQUEUED when the next
        // message is processed.
        WorkManager.getInstance(app).cancelWorkById(pending.getId());
    }

    private void deliver(Intent intent) {
        // setClass aims the intent at the service component before the service is built with it.
        intent.setClass(app, PushMessagingService.class);
        Robolectric.buildService(PushMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** WorkManager, Glide and Volley work on their own threads and answer on the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each of 50 ms real sleep plus 100 ms of looper time, which is 15 s of
        // wall time and 30 s of shadow clock at most; the final check decides the result.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
