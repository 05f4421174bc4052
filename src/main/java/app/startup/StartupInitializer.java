package app.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.notification.PncNotificationHelper;
import app.notifications.PackageChangeReceiver;
import app.push.notify.BatteryMonitor;
import app.push.notify.PushNotificationHelper;
import app.push.notify.ReminderHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the device-event triggers when the SDK starts: app installs and removals, the battery
 * and charger events that lead to trigger pushes, and the screen unlock that leads to the reminder.
 */
public final class StartupInitializer {
    private final Context context;

    public StartupInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        registerPackageReceiver();
        registerUnlockReceiver();
        startBatteryMonitor();
    }

    /**
     * Package broadcasts reach apps since API 26 only through a receiver registered at run time.
     */
    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(context, new PackageChangeReceiver(), filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /** The screen unlock, like the package broadcasts, reaches only a receiver registered at run time. */
    private void registerUnlockReceiver() {
        ContextCompat.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                PncNotificationHelper.INSTANCE.sendPncNotification(context);
            }
        }, new IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_EXPORTED);
    }

    private void startBatteryMonitor() {
        final ReminderHandler handler = new ReminderHandler(new PushNotificationHelper());
        new BatteryMonitor(context).startMonitoring(new BatteryMonitor.BatteryListener() {
            @Override
            public void onPowerConnected() {
                handler.onPowerConnected(context);
            }

            @Override
            public void onBatteryLow() {
                handler.onBatteryLow(context);
            }

            @Override
            public void onBatteryWarning() {
                handler.onBatteryWarning(context);
            }
        });
    }
}
