package app.startup;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.notifications.PackageChangeReceiver;
import app.push.notify.BatteryMonitor;
import app.push.notify.PushNotificationHelper;
import app.push.notify.ReminderHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the device-event triggers when the SDK starts: app installs and removals, and the
 * battery and charger events that lead to trigger pushes.
 */
public final class StartupInitializer {
    private final Context context;

    public StartupInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        registerPackageReceiver();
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
