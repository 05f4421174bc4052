package com.lanbelix.sdk.foreground;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.guard.AdsProvider;

/**
 * Brings the quick-action card back after the device starts (the dispatcher logs
 * "start_widget_from_boot_receiver"), when the user has left the widget on.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or a null intent, is ignored.
        if (intent != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AdsProvider.getInstance().foregroundDispatcher.startWidgetFromBoot();
        }
    }
}
