/*
 * Builds and posts custom-layout notifications for device events: an app install or uninstall,
 * charging, two battery cases and Wi-Fi security. Each public show method reads its text, icon id,
 * push id and action, either from the ResourcesList it is given or from a trigger-resource list in
 * AdsProvider. It then puts those values into a launch Intent, wraps that Intent in an activity
 * PendingIntent, fills a RemoteViews from the layout ids in AdConfig, and hands everything to
 * postNotification. postNotification creates the notification channel, picks a DisplayMode and
 * passes a PushNotification to the shared NotificationPoster.
 */
package app.push.notify;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.actions.ActionType;
import app.guard.AdsProvider;
import app.device.MiuiChecker;
import app.notifications.NotificationHelper;
import app.notifications.NotificationPoster;
import app.trigger.ResourcesListMerger;
import app.trigger.AdConfig;

import com.lanbelix.sdk.R;

import display.DisplayMode;
import push.PushNotification;
import logging.AppLog;
import kotlin.text.StringsKt;

import app.extras.Extras;
import app.support.TrackingConsent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PushNotificationHelper {

    /**
     * Notification id shared by the uninstall, charge, battery and Wi-Fi alerts; the same value is
     * also put into the intents under NOTIFY_ID.
     */
    private static final int ANDROID_9_NOTIFY_ID = 405;
    /**
     * Notification id used only by the install alert, which posts under it and copies it into both
     * install intents.
     */
    private static final int NOTIFY_ID_INSTALL_4_CASE = 410;
    /**
     * Extra keys and values written into the launch intents; the activity that is launched reads
     * them back by these exact strings.
     */
    private static final String PACKAGE_NAME = "PACKAGE_NAME";
    private static final String DEVICE_EVENT = "DEVICE_EVENT";
    private static final String INSTALL = "INSTALL";
    private static final String UNINSTALL = "UNINSTALL";
    private static final String CHARGE = "CHARGE";
    private static final String BATTERY_20 = "BATTERY_20";
    private static final String BATTERY_30 = "BATTERY_30";
    private static final String WIFI_SECURITY = "WIFI_SECURITY";
    /**
     * API level where notification channels exist; postNotification creates its channel only at or
     * above this level.
     */
    private static final int VERSION_8_0_0 = Build.VERSION_CODES.O;
    /**
     * Channel id passed both to the NotificationChannel and to NotificationCompat.Builder, so both
     * must keep the same string.
     */
    private static final String CHANNEL_ID_NOTI_PUSH = "10213";
    private static final String CHANNEL_NAME_NOTI_PUSH = "noti_push_channel";
    private static final String NOTI_DESCRIPTION = "Remind Push Notification";
    private static final String APP_LAUNCH = "fromNotification";
    private static final String PUSH_ID = "PUSH_ID";
    private static final String PUSH_TYPE = "push_type";
    /**
     * Push-type value when TrackingConsent reports a paid state; the next constant is used in
     * every other case.
     */
    private static final String PUSH_TYPE_VALUE = "trigger";
    private static final String PUSH_TYPE_VALUE_WITHOUT_PERMISSION = "trigger_w";
    private static final String NOTIFICATION_ACTION = "notification_action";
    private static final String ACTIVITY_ICON = "ACTIVITY_ICON";
    private static final String ACTIVITY_BODY = "ACTIVITY_BODY";
    private static final String ACTIVITY_BUTTON = "ACTIVITY_BUTTON";
    private static final String NOTIFY_ID = "notifyID";
    private static final String EMPTY = "";
    private static final String NOTIFICATION_CHANNEL = "alarm";
    /**
     * Request code for the content intent; the next constant is kept distinct so the optional
     * second PendingIntent stays separate from the content one.
     */
    private static final int PUSH_REQUEST_CODE_1 = 56215;
    private static final int PUSH_REQUEST_CODE_2 = 56216;

    /**
     * Kotlin-style companion holder, reached from inside this class as Companion.toBitmap.
     */
    public static final Companion Companion = new Companion(null);


    /**
     * Stateless helper holder; the constructor that takes a DefaultConstructorMarker delegates to
     * the private no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns a BitmapDrawable's own bitmap when it has one. Otherwise it renders the drawable
         * into a new ARGB_8888 bitmap at the drawable's intrinsic size, for example 48x48 gives
         * 48x48, and falls back to 1x1 when either dimension is zero or negative (such as -1 for a
         * colour drawable).
         */
        public final Bitmap toBitmap(final Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(...)");
                return bitmap;
            }
            // Drawables without an intrinsic size are drawn onto a 1x1 bitmap
            final Bitmap bitmap = drawable. getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                    ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNull(bitmap);
            // Draws through a Canvas backed by the new bitmap, so the returned bitmap holds the
            // drawable's pixels.
            final Canvas canvas = new Canvas(bitmap);
            // Stretches the drawable to fill the whole bitmap; this overwrites the drawable's own
            // bounds, which also affects any other user of that Drawable instance.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }


    /**
     * Fills the trigger layout with a label, button text and a bitmap icon from a Drawable; the
     * view ids come from AdConfig, so the layout and ids must belong together.
     */
    private final RemoteViews buildBigPictureViews(final Context context, final String label, final String buttonText, final Drawable bitmapIcon) {
        final AdConfig triggerResources = AdsProvider.getInstance().getTriggerResources();
        final int layout = triggerResources.getLayout(), resIdIcon = triggerResources.getIconId(),
                layoutLabel = triggerResources.getTextId(), layoutButton = triggerResources.getButtonId();
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
        // The RemoteViews icon slot takes a Bitmap, so the Drawable is converted first.
        final Bitmap largeIcon = Companion.toBitmap(bitmapIcon);
        // Sets the text by calling setText on the target view through RemoteViews, which requires
        // that view to be a TextView or a subclass.
        remoteViews.setCharSequence(layoutLabel, "setText", label);
        remoteViews.setImageViewBitmap(resIdIcon, largeIcon);
        remoteViews.setCharSequence(layoutButton, "setText", buttonText);
        return remoteViews;
    }

    /**
     * Posts the uninstall alert under ANDROID_9_NOTIFY_ID with hasAdOrCp false, so its DisplayMode
     * is always Idle.
     */
    public final void showUninstallNotification(final Context context, final HashMap<String, Drawable> packageAndIcon, final ResourcesListMerger.ResourcesList resourcesList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageAndIcon, "packageAndIcon");
        Intrinsics.checkNotNullParameter(resourcesList, "resourcesList");
        // Stays empty when the map is empty or every key is null, and the empty string is then
        // sent as PACKAGE_NAME.
        String packageName = EMPTY;
        Drawable drawable = null;
        // The last entry of the map provides the package name and icon
        for (Map.Entry<String, Drawable> entry : packageAndIcon.entrySet()) {
            final String key = entry.getKey();
            // Taken even when the value is null; an empty map leaves it null, and the text-only
            // layout is used instead.
            drawable = entry.getValue();
            if (key != null) packageName = key;
        }
        final String buttonText = resourcesList.getButtonText();
        final String textLabel = resourcesList.getLabel();
        // Semicolons become spaces only for the displayed label; the intents below still carry the
        // raw textLabel. For example, "Clean;now" is shown as "Clean now".
        final String label = StringsKt.replace(textLabel, ";", " ", false);
        final int resIdIcon = resourcesList.getIcon();
        // The two intents carry the same payload but come from different launcher helpers and use
        // different push types; the second goes to postNotification as the optional second
        // PendingIntent.
        final Intent uninstallIntent = buildPushIntent(context, resourcesList.getIdValue(), resIdIcon, textLabel, buttonText, resourcesList.getAction().name());
        final Intent uninstallBigIntent = buildBigTriggerIntent(context, resourcesList.getIdValue(), resIdIcon, textLabel, buttonText, resourcesList.getAction().name());
        // Both intents get the same event, package and notify-id extras, so whichever one launches
        // the activity can identify the alert.
        uninstallBigIntent.putExtra(DEVICE_EVENT, UNINSTALL);
        uninstallBigIntent.putExtra(PACKAGE_NAME, packageName);
        uninstallBigIntent.putExtra(NOTIFY_ID, ANDROID_9_NOTIFY_ID);
        uninstallIntent.putExtra(DEVICE_EVENT, UNINSTALL);
        uninstallIntent.putExtra(PACKAGE_NAME, packageName);
        uninstallIntent.putExtra(NOTIFY_ID, ANDROID_9_NOTIFY_ID);
        final NotificationPoster notificationSender = AdsProvider.getInstance().getNotificationSender();
        // Cancels the sender's current notifications before posting, so earlier alerts from this
        // helper are removed.
        notificationSender.cancelAll();
        final PendingIntent actionPendingIntent = createActivityPendingIntent(context, uninstallIntent, PUSH_REQUEST_CODE_1);
        // Uses the app icon as a bitmap when a drawable was found, otherwise the icon resource id
        // from the ResourcesList.
        final RemoteViews remoteViews = null != drawable ? buildBigPictureViews(context, label, buttonText, drawable) : buildTextViews(context, label, buttonText, resIdIcon);
        // The big intent is passed, so postNotification also builds a second PendingIntent with
        // PUSH_REQUEST_CODE_2.
        postNotification(context, notificationSender, ANDROID_9_NOTIFY_ID, remoteViews, actionPendingIntent, uninstallIntent, uninstallBigIntent, false);
    }

    /**
     * Same flow as the uninstall alert, but it uses NOTIFY_ID_INSTALL_4_CASE and passes hasAdOrCp
     * true, so the DisplayMode depends on the cpl parameter.
     */
    public final void showInstallNotification(final Context context, final HashMap<String, Drawable> packageAndIcon, final ResourcesListMerger.ResourcesList resourcesList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageAndIcon, "packageAndIcon");
        Intrinsics.checkNotNullParameter(resourcesList, "resourcesList");
        String packageName = EMPTY;
        Drawable drawable = null;
        // The last entry of the map provides the package name and icon
        for (Map.Entry<String, Drawable> entry : packageAndIcon.entrySet()) {
            final String key = entry.getKey();
            drawable = entry.getValue();
            if (key != null) packageName = key;
        }
        final String buttonText = resourcesList.getButtonText();
        final String textLabel = resourcesList.getLabel();
        final String label = StringsKt.replace(textLabel, ";", " ", false);
        final int resIdIcon = resourcesList.getIcon();
        final Intent installIntent = buildPushIntent(context, resourcesList.getIdValue(), resIdIcon, textLabel, buttonText, resourcesList.getAction().name());
        final Intent installBigIntent = buildBigTriggerIntent(context, resourcesList.getIdValue(), resIdIcon, textLabel, buttonText, resourcesList.getAction().name());
        // Both install intents get the same three extras, in a different order from the uninstall
        // method; the order of putExtra calls has no effect on the result.
        installBigIntent.putExtra(NOTIFY_ID, NOTIFY_ID_INSTALL_4_CASE);
        installBigIntent.putExtra(PACKAGE_NAME, packageName);
        installBigIntent.putExtra(DEVICE_EVENT, INSTALL);
        installIntent.putExtra(NOTIFY_ID, NOTIFY_ID_INSTALL_4_CASE);
        installIntent.putExtra(PACKAGE_NAME, packageName);
        installIntent.putExtra(DEVICE_EVENT, INSTALL);
        final NotificationPoster notificationSender = AdsProvider.getInstance().getNotificationSender();
        notificationSender.cancelAll();
        final PendingIntent actionPendingIntent = createActivityPendingIntent(context, installIntent, PUSH_REQUEST_CODE_1);
        final RemoteViews remoteViews = null != drawable ? buildBigPictureViews(context, label, buttonText, drawable) : buildTextViews(context, label, buttonText, resIdIcon);
        // hasAdOrCp is true here, unlike the uninstall path.
        postNotification(context, notificationSender, NOTIFY_ID_INSTALL_4_CASE, remoteViews, actionPendingIntent, installIntent, installBigIntent, true);
    }

    /**
     * Charge alert: unlike install and uninstall, its resources come from the charge list in
     * AdConfig rather than from the caller, and no package name is sent.
     */
    public final void showChargeNotification(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final List<ResourcesListMerger.ResourcesList> chargeEntry = AdsProvider.getInstance().getTriggerResources().getChargeList();
        // Reduces the charge list to one ResourcesList; everything shown and sent below comes from
        // that single result.
        final ResourcesListMerger.ResourcesList resourcesList = ResourcesListMerger.instance.buildResourcesList(chargeEntry);
        final int id = resourcesList.getId(), resIdIcon = resourcesList.getIconValue();
        final String label = resourcesList.getText(), buttonText = resourcesList.getButtonLabel();
        final ActionType actionTarget = resourcesList.getActionTarget();
        // Display title with semicolons turned into spaces; the intents receive the unchanged
        // label.
        final String notifyTitle = StringsKt.replace(StringsKt.replace(label, ";", " ", false), ";", " ", false);
        final Intent pushIntent = buildPushIntent(context, id, resIdIcon, label, buttonText, actionTarget.name());
        // The charge alert is the only trigger-list alert that also builds a big intent, so it
        // gets a second PendingIntent.
        final Intent pushBigIntent = buildBigTriggerIntent(context, id, resIdIcon, label, buttonText, actionTarget.name());
        pushBigIntent.putExtra(DEVICE_EVENT, CHARGE);
        pushBigIntent.putExtra(NOTIFY_ID, ANDROID_9_NOTIFY_ID);
        pushIntent.putExtra(DEVICE_EVENT, CHARGE);
        pushIntent.putExtra(NOTIFY_ID, ANDROID_9_NOTIFY_ID);
        final NotificationPoster sender = AdsProvider.getInstance().getNotificationSender();
        sender.cancelAll();
        PendingIntent action = createActivityPendingIntent(context, pushIntent, PUSH_REQUEST_CODE_1);
        final RemoteViews textViews = buildTextViews(context, notifyTitle, buttonText, resIdIcon);
        // Always uses the text layout with a resource icon, and hasAdOrCp is false, so the
        // DisplayMode is Idle.
        postNotification(context, sender, ANDROID_9_NOTIFY_ID, textViews, action, pushIntent, pushBigIntent, false);
    }

    /**
     * Battery alert built from the twenty list: it has only one intent, so null is passed as
     * bigAction and no second PendingIntent is created.
     */
    public final void showBattery20Notification(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final List<ResourcesListMerger.ResourcesList> twentyEntry = AdsProvider.getInstance().getTriggerResources().getBatteryTwentyList();
        final ResourcesListMerger.ResourcesList resourcesList = ResourcesListMerger.instance.buildResourcesList(twentyEntry);
        final int id = resourcesList.getId(), resIdIcon = resourcesList.getIconValue();
        final String label = resourcesList.getText(), buttonText = resourcesList.getButtonLabel();
        final ActionType actionTarget = resourcesList.getActionTarget();
        final String notifyTitle = StringsKt.replace(label, ";", " ", false);
        final Intent pushIntent = buildPushIntent(context, id, resIdIcon, label, buttonText, actionTarget.name());
        // Only the content intent exists here, so the notify id and event type are put on it
        // alone.
        pushIntent.putExtra(NOTIFY_ID, ANDROID_9_NOTIFY_ID);
        pushIntent.putExtra(DEVICE_EVENT, BATTERY_20);
        final NotificationPoster sender = AdsProvider.getInstance().getNotificationSender();
        sender.cancelAll();
        PendingIntent action = createActivityPendingIntent(context, pushIntent, PUSH_REQUEST_CODE_1);
        final RemoteViews textViews = buildTextViews(context, notifyTitle, buttonText, resIdIcon);
        // hasAdOrCp is true, so this alert becomes AlwaysDisplayable unless cpl is "1".
        postNotification(context, sender, ANDROID_9_NOTIFY_ID, textViews, action, pushIntent, null, true);
    }

    /**
     * Same as the twenty-battery alert except that it reads the thirty list and sends BATTERY_30
     * as the event.
     */
    public final void showBattery30Notification(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final List<ResourcesListMerger.ResourcesList> batteryThirtyList = AdsProvider.getInstance().getTriggerResources().getBatteryThirtyList();
        final ResourcesListMerger.ResourcesList resourcesList = ResourcesListMerger.instance.buildResourcesList(batteryThirtyList);
        final int id = resourcesList.getId(), resIdIcon = resourcesList.getIconValue();
        final String label = resourcesList.getText(), buttonText = resourcesList.getButtonLabel();
        final ActionType actionTarget = resourcesList.getActionTarget();
        final String title = StringsKt.replace(label, ";", " ", false);
        final Intent pushIntent = buildPushIntent(context, id, resIdIcon, label, buttonText, actionTarget.name());
        pushIntent.putExtra(NOTIFY_ID, ANDROID_9_NOTIFY_ID);
        pushIntent.putExtra(DEVICE_EVENT, BATTERY_30);
        final NotificationPoster sender = AdsProvider.getInstance().getNotificationSender();
        sender.cancelAll();
        PendingIntent action = createActivityPendingIntent(context, pushIntent, PUSH_REQUEST_CODE_1);
        final RemoteViews textViews = buildTextViews(context, title, buttonText, resIdIcon);
        // No big intent, and hasAdOrCp is true, as in the other battery alert.
        postNotification(context, sender, ANDROID_9_NOTIFY_ID, textViews, action, pushIntent, null, true);
    }

    /**
     * Same as the charge alert, from the Wi-Fi trigger resources; it carries no big intent.
     */
    public final void showWifiSecurityNotification(final Context context) {
        // Reads from the Wi-Fi list and passes hasAdOrCp false, so the DisplayMode is always Idle.
        Intrinsics.checkNotNullParameter(context, "context");
        final List<ResourcesListMerger.ResourcesList> wifiList = AdsProvider.getInstance().getTriggerResources().getWifiList();
        final ResourcesListMerger.ResourcesList resourcesList = ResourcesListMerger.instance.buildResourcesList(wifiList);
        final int id = resourcesList.getId(), resIdIcon = resourcesList.getIconValue();
        final String label = resourcesList.getText(), buttonText = resourcesList.getButtonLabel();
        final ActionType actionTarget = resourcesList.getActionTarget();
        final String title = StringsKt.replace(label, ";", " ", false);
        final Intent pushIntent = buildPushIntent(context, id, resIdIcon, label, buttonText, actionTarget.name());
        pushIntent.putExtra(NOTIFY_ID, ANDROID_9_NOTIFY_ID);
        pushIntent.putExtra(DEVICE_EVENT, WIFI_SECURITY);
        final NotificationPoster sender = AdsProvider.getInstance().getNotificationSender();
        sender.cancelAll();
        PendingIntent action = createActivityPendingIntent(context, pushIntent, PUSH_REQUEST_CODE_1);
        final RemoteViews textViews = buildTextViews(context, title, buttonText, resIdIcon);
        // Passes null for bigAction, so only the content PendingIntent is attached.
        postNotification(context, sender, ANDROID_9_NOTIFY_ID, textViews, action, pushIntent, null, false);
    }

    /**
     * Shared poster. bigAction may be null, and notificationSender is checked for null, in which
     * case the builder is prepared but nothing is posted.
     */
    private void postNotification(
            final Context context, final NotificationPoster notificationSender,
            final int notifyId, final RemoteViews remoteViews, final PendingIntent contentPendingIntent,
            final Intent action, final Intent bigAction, final boolean hasAdOrCp) {
        // Channels exist only from API level 26, so below that the channel step is skipped and the
        // builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= VERSION_8_0_0) {
            final NotificationChannel notiPushChannel = new NotificationChannel(CHANNEL_ID_NOTI_PUSH, CHANNEL_NAME_NOTI_PUSH, NotificationManager.IMPORTANCE_HIGH);
            notiPushChannel.setDescription(NOTI_DESCRIPTION);
            // Creating the channel is left to the sender, so it happens only when a sender is
            // present.
            if (null != notificationSender) notificationSender.createChannel(notiPushChannel);
        }
        // The extras bundle for the PushNotification is read from the content intent, not from
        // bigAction.
        final Bundle bundle = Extras.getBundle(action, "trigger");
        // The title is empty because the visible text lives in the custom RemoteViews. Priority 1
        // is PRIORITY_HIGH, sound is cleared, the category string matches CATEGORY_ALARM, and
        // auto-cancel removes the notification when it is tapped.
        final NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, CHANNEL_ID_NOTI_PUSH)
                        .setContentTitle(EMPTY)
                        .setSmallIcon(R.drawable.notification_small_icon)
                        .setPriority(1)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setCustomContentView(remoteViews)
                        .setContentIntent(contentPendingIntent)
                        .setSound(null)
                        .setCategory(NOTIFICATION_CHANNEL)
                        .setAutoCancel(true);
        // The same RemoteViews is set a second time as the expanded view, except on MIUI.
        if (!MiuiChecker.isMiui(context)) {
            notification.setCustomBigContentView(remoteViews);
        }
        // Without a sender there is no config read, no DisplayMode and no second PendingIntent.
        if (null != notificationSender) {
            final Map<String, String> map = AdsProvider.getInstance().getConfig().getParams();
            // True only when the cpl parameter exists and is exactly "1"; a missing key or any
            // other value, such as "0", gives false.
            final boolean hasCP = map.containsKey("cpl") && Intrinsics.areEqual("1", map.get("cpl"));
            // Trace: install or battery with cpl absent gives AlwaysDisplayable; the same with cpl
            // "1" gives Idle; uninstall, charge and Wi-Fi pass false and always get Idle.
            final DisplayMode type = hasAdOrCp && !hasCP ? DisplayMode.AlwaysDisplayable : DisplayMode.Idle;
            AppLog.tag("accountant").log("type %s", type);
            // Uses the second request code so this PendingIntent is not matched with the content
            // PendingIntent created with the first code.
            final PendingIntent intentBase = null != bigAction ? createActivityPendingIntent(context, bigAction, PUSH_REQUEST_CODE_2) : null;
            // Bundles the id, builder, extras and mode; the optional second PendingIntent is
            // passed separately.
            notificationSender.postNotification(new PushNotification(notifyId, notification, bundle, type), intentBase);
        }
    }

    /**
     * Builds the content intent from NotificationHelper's launcher intent, adding body, button,
     * icon, push id, action name and the launch flag.
     */
    private Intent buildPushIntent(final Context context, final int id, final int resIdIcon, final String textLabel, final String buttonLabel, final String action) {
        final Intent i = NotificationHelper.instance.createLauncherIntent(context);
        i.putExtra(ACTIVITY_BODY, textLabel);
        i.putExtra(ACTIVITY_BUTTON, buttonLabel);
        i.putExtra(ACTIVITY_ICON, resIdIcon);
        i.putExtra(APP_LAUNCH, true);
        i.putExtra(PUSH_ID, id);
        i.putExtra(NOTIFICATION_ACTION, action);
        // A null instance counts as not paid, so the push type falls back to the
        // without-permission value.
        final TrackingConsent trackingConsentCurrent = TrackingConsent.getInstanceOrNull();
        if (trackingConsentCurrent != null && trackingConsentCurrent.isPaid()) {
            i.putExtra(PUSH_TYPE, PUSH_TYPE_VALUE);
        } else {
            i.putExtra(PUSH_TYPE, PUSH_TYPE_VALUE_WITHOUT_PERMISSION);
        }
        return i;
    }

    /**
     * Second launch intent, built from createLaunchIntent rather than createLauncherIntent. Its
     * push type is fixed and it has no consent check.
     */
    private Intent buildBigTriggerIntent(Context context, int id, int resIdIcon, String label, String buttonText, String action) {
        final Intent i = NotificationHelper.instance.createLaunchIntent(context);
        i.putExtra(NOTIFICATION_ACTION, action);
        // Fixed push type that lets the launched activity tell this intent apart from the content
        // intent's trigger values.
        i.putExtra(PUSH_TYPE, "big_trigger");
        i.putExtra(APP_LAUNCH, true);
        i.putExtra(PUSH_ID, id);
        i.putExtra(ACTIVITY_BODY, label);
        i.putExtra(ACTIVITY_BUTTON, buttonText);
        i.putExtra(ACTIVITY_ICON, resIdIcon);
        return i;
    }

    /**
     * Text-only version of the trigger layout. The layout's icon view id comes from AdConfig,
     * while the image shown is the resource id passed in.
     */
    private RemoteViews buildTextViews(final Context context, final String label, final String buttonText, final int resIdIcon) {
        final AdConfig triggerResources = AdsProvider.getInstance().getTriggerResources();
        final int layout = triggerResources.getLayout();
        final int resIdIcon2 = triggerResources.getIconId();
        final int layoutLabel = triggerResources.getTextId();
        final int layoutButton = triggerResources.getButtonId();
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
        remoteViews.setViewPadding(layout, 0, 0, 0, 0);
        remoteViews.setCharSequence(layoutLabel, "setText", label);
        // resIdIcon2 is the ImageView id in the layout; resIdIcon is the drawable resource drawn
        // in it.
        remoteViews.setImageViewResource(resIdIcon2, resIdIcon);
        remoteViews.setCharSequence(layoutButton, "setText", buttonText);
        return remoteViews;
    }

    /**
     * Wraps a single intent with getActivities. Lint's immutable-flag check is suppressed here
     * because the flags come from getPendingIntentFlags.
     */
    @SuppressLint({"UnspecifiedImmutableFlag"})
    private PendingIntent createActivityPendingIntent(Context context, Intent i, int requestCode) {
        // The request code, together with the intent, decides which PendingIntent the system
        // returns or reuses, which is why callers pass distinct codes.
        final PendingIntent createActivityPendingIntent = PendingIntent.getActivities(context, requestCode,
                new Intent[]{i}, NotificationHelper.instance.getPendingIntentFlags());
        Intrinsics.checkNotNullExpressionValue(createActivityPendingIntent, "getActivities(...)");
        return createActivityPendingIntent;
    }


}
