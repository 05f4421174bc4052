/*
 * Listens for connectivity broadcasts and, when the active network is Wi-Fi, asks
 * PushNotificationHelper to post the Wi-Fi security notification. isOnWifi decides from the
 * current network state, not from the intent's extras.
 */
package com.lanbelix.features.wifisecurity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.push.notify.PushNotificationHelper;

/**
 * On a connectivity change that leaves the device on Wi-Fi, posts the Wi-Fi security trigger
 * push. The sticky broadcast replayed at registration is skipped.
 */
public final class WiFiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || isInitialStickyBroadcast()) {
            return;
        }
        if (isOnWifi(context)) {
            new PushNotificationHelper().showWifiSecurityNotification(context);
        }
    }

    private static boolean isOnWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        // No active network, or no capabilities for it, counts as not on Wi-Fi; a Wi-Fi network
        // that also has other transports still counts.
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
