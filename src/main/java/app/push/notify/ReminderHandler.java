package app.push.notify;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.trigger.ResourcesListMerger;

import java.util.HashMap;

/**
 * Maps callbacks onto helper notifications: warning to the 30% one, low to the 20% one, and
 * power connected to the charge one.
 */
public final class ReminderHandler implements BatteryHandler {

    private final PushNotificationHelper reminderClass;

    public ReminderHandler(PushNotificationHelper reminderClass1) {
        Intrinsics.checkNotNullParameter(reminderClass1, "reminderClass");
        this.reminderClass = reminderClass1;
    }

    @Override
    public void onBatteryWarning(Context context) {
        showBattery30Reminder(context);
    }

    @Override
    public void onPowerConnected(Context context) {
        // A null context skips the notification silently instead of throwing.
        if (context != null) {
            reminderClass.showChargeNotification(context);
        }
    }

    @Override
    public void onBatteryLow(Context context) {
        showBattery20Reminder(context);
    }

    /**
     * Triggers reminder only if all dependencies are non-null
     * @param context UI context
     * @param dataSource Optional data source (may be null)
     * @param delegate Optional delegate (may be null)
     */
    public void showInstallReminder(Context context, HashMap<String, Drawable> dataSource, ResourcesListMerger.ResourcesList delegate) {
        // Shows the install notification, but only when all three arguments are non-null.
        // Otherwise nothing happens.
        dispatchReminder(context, dataSource, delegate);
    }

    /**
     * Same null rule as showInstallReminder, but it shows the uninstall notification.
     */
    public void showUninstallReminder(Context context, HashMap<String, Drawable> dataSource, ResourcesListMerger.ResourcesList delegate) {
        if (context != null && dataSource != null && delegate != null) {
            reminderClass.showUninstallNotification(context, dataSource, delegate);
        }
    }

    private void dispatchReminder(Context context, HashMap<String, Drawable> dataSource, ResourcesListMerger.ResourcesList delegate) {
        if (delegate != null && dataSource != null && context != null) {
            reminderClass.showInstallNotification(context, dataSource, delegate);
        }
    }

    private void showBattery30Reminder(Context context) {
        if (context != null) {
            reminderClass.showBattery30Notification(context);
        }
    }

    private void showBattery20Reminder(Context context) {
        if (context != null) {
            reminderClass.showBattery20Notification(context);
        }
    }
}
