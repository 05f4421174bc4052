package app.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.HashMap;

import analytics.EventDispatcher;
import app.guard.AdsProvider;
import app.info.AppInfoRepository;
import app.push.notify.PushNotificationHelper;
import app.push.notify.ReminderHandler;
import app.trigger.ResourcesListMerger;
import kotlin.jvm.internal.Intrinsics;

/**
 * The trigger manager: turns app installs and removals into trigger pushes and starts the upload
 * of the push token.
 */
public final class PushManager {
    /**
     * What the user is doing in the app, shared by the screens.
     */
    public static final Helper helper = new Helper();

    private final Context context;
    private final AppInfoRepository storage;
    private final EventDispatcher analytics;

    public PushManager(Context context, AppInfoRepository storage, EventDispatcher analytics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.context = context;
        this.storage = storage;
        this.analytics = analytics;
    }

    public final AppInfoRepository getStorage() {
        return this.storage;
    }

    /**
     * Uploads the push token once in the background; a start while one is pending is ignored.
     */
    public final void startTokenWorker() {
        WorkManager.getInstance(this.context).enqueueUniqueWork("push_token_worker", ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(PushTokenWorker.class).build());
    }

    /**
     * Posts the install trigger push for the package an ACTION_PACKAGE_ADDED intent names, with
     * that app's icon.
     */
    public final void handleInstall(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData();
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        if (packageName == null) {
            return;
        }
        Drawable icon;
        try {
            icon = this.context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = null;
        }
        HashMap<String, Drawable> packageAndIcon = new HashMap<>();
        packageAndIcon.put(packageName, icon);
        ResourcesListMerger.ResourcesList resources = ResourcesListMerger.instance.buildResourcesList(
                AdsProvider.getInstance().getTriggerResources().getInstallList());
        new ReminderHandler(new PushNotificationHelper()).showInstallReminder(this.context, packageAndIcon, resources);
    }

    /**
     * Posts the uninstall trigger push for a removed package; its icon went with it, so the push
     * shows the trigger's own icon.
     */
    public final void handleUninstall(String packageName) {
        HashMap<String, Drawable> packageAndIcon = new HashMap<>();
        packageAndIcon.put(packageName, null);
        new ReminderHandler(new PushNotificationHelper()).showUninstallReminder(this.context, packageAndIcon,
                ResourcesListMerger.instance.buildResourcesList(AdsProvider.getInstance().getTriggerResources().getUninstallList()));
    }

    public static final class Helper {
        private volatile boolean userAction;
        private volatile boolean scanning;

        private Helper() {
        }

        public final void markUserAction(boolean userAction) {
            this.userAction = userAction;
        }

        public final boolean isUserAction() {
            return this.userAction;
        }

        public final void setScanning(boolean scanning) {
            this.scanning = scanning;
        }

        public final boolean isScanning() {
            return this.scanning;
        }
    }
}
