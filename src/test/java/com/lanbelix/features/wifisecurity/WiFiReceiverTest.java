/*
 * Checks under Robolectric that a connectivity broadcast posts a notification when the active
 * network reports the Wi-Fi transport, and does not when it reports cellular. It also checks that
 * the notification's content intent carries an action that leads to the Wi-Fi security entry
 * screen. Each step sets the capabilities of the shadow connectivity manager's active network and
 * sends the connectivity broadcast. It then idles the main looper so the receiver's work finishes
 * before the notification manager is read. The action string taken from the notification is fed to
 * AppRun.start, which ties the notification to the screen it opens.
 */
package com.lanbelix.features.wifisecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.care.master.AppRun;
import app.care.master.acc_activities.AccMainActivity;

import entry.EntryScreenFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The Wi-Fi trigger: the receiver the app registers at start, on a connectivity change. */
@RunWith(RobolectricTestRunner.class)
public class WiFiReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void joiningWifiPostsTheSecurityCheckPushThatOpensTheCheck() {
        // The app is not on screen; its notifications were allowed on an earlier run.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The cellular case comes first as a negative check: the same broadcast with only the
        // cellular transport must post nothing.
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The capabilities are attached to whatever network getActiveNetwork returns, so the
        // receiver sees them when it asks about the active network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling a second lets any work the receiver posted or delayed on the main thread run
        // before the assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Replacing the capabilities on the same active network switches the reported transport to
        // Wi-Fi without changing the network itself.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification shows that the Wi-Fi broadcast posts once and the earlier
        // cellular broadcast left nothing behind.
        assertEquals(1, posted.size());
        // getSavedIntent reads the intent wrapped in the pending intent, so these are the extras a
        // tap would deliver.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        String action = opens.getStringExtra("notification_action");
        assertEquals("WiFiSecurity", action);

        // Passing the extra as the launch action checks the route from the notification to an
        // entry fragment whose feature is WIFI_SECURITY.
        AccMainActivity main = AppRun.start(false, action);
        EntryScreenFragment entry = (EntryScreenFragment) main.getCurrentFragment();
        assertEquals("WIFI_SECURITY", entry.getData().getFeature().name());
    }
}
