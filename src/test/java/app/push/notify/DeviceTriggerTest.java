package app.push.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccBottomActivity;
import app.care.master.acc_activities.AccMainActivity;
import app.guard.AdsProvider;

import com.yandex.metrica.YandexMetrica;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Trigger pushes raised by device events: app installs and removals, battery level and the charger. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTriggerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void anInstalledAppRaisesTheInstallPushWhoseCardOpensTheMainScreen() {
        AppRun.start(true, null);

        // The package name goes as the URI's scheme-specific part, and the push carries it back as
        // PACKAGE_NAME.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newgame")));
        // A second of main-looper time lets the receiver run and post the push.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The install push is posted under id 410, while the other device pushes use 405 (see
        // shownEvent).
        Notification push = shadowOf(notifications).getNotification(410);
        assertNotNull("no install push", push);
        Intent content = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals("INSTALL", content.getStringExtra("DEVICE_EVENT"));
        assertEquals("com.example.newgame", content.getStringExtra("PACKAGE_NAME"));
        View shown = push.contentView.apply(app, new FrameLayout(app));
        TextView label = shown.findViewById(AdsProvider.getInstance().getTriggerResources().getTextId());
        // The body extra keeps ';' as separators, and the shown label has them as spaces.
        assertEquals(content.getStringExtra("ACTIVITY_BODY").replace(";", " "), label.getText().toString());

        // Big cards come five hours after the install at the earliest.
        assertNull(push.fullScreenIntent);

        // The big card (the full-screen intent of a later push carries the same extras): it shows
        // the push's text and button, and the button opens the main screen as a big-trigger push.
        Intent big = new Intent(content).setClass(app, AccBottomActivity.class).putExtra("push_type", "big_trigger");
        // setup() takes the card through create, start and resume, so its views are bound before
        // they are read.
        AccBottomActivity card = Robolectric.buildActivity(AccBottomActivity.class, big).setup().get();
        ShadowLooper.idleMainLooper();
        TextView button = card.findViewById(R.id.action_card_button);
        assertEquals(content.getStringExtra("ACTIVITY_BUTTON"), button.getText().toString());
        button.performClick();
        Intent opened = shadowOf(card).getNextStartedActivity();
        assertEquals(AccMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("big_trigger", opened.getStringExtra("push_type"));
        assertTrue(card.isFinishing());
    }

    @Test
    public void aRemovedAppRaisesTheUninstallPushAnUpdateDoesNot() {
        // The app runs with no screen shown; the user allowed notifications on an earlier run.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.oldgame"));
        // EXTRA_REPLACING marks an update, a removal followed by a new install, and that raises no
        // push.
        app.sendBroadcast(new Intent(removed).putExtra(Intent.EXTRA_REPLACING, true));
        ShadowLooper.idleMainLooper();
        assertNull(shownEvent());

        // The same intent without the extra is a real removal.
        app.sendBroadcast(removed);
        ShadowLooper.idleMainLooper();
        assertEquals("UNINSTALL", shownEvent());
        assertEquals("com.example.oldgame", shadowOf(shadowOf(notifications).getNotification(405).contentIntent)
                .getSavedIntent().getStringExtra("PACKAGE_NAME"));
    }

    @Test
    public void batteryLevelsAndTheChargerRaiseTheirPushes() {
        // The app runs with no screen shown, for a user who installed it four hours ago (the first
        // three hours are quiet) and allowed notifications then.
        app.getSharedPreferences("app_install", 0).edit()
                .putLong("app_install_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4)).commit();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");

        // 25 of 100 is under 30 %, so BATTERY_30 is raised; 15 later is under 20 %, so BATTERY_20
        // is raised.
        battery(25);
        assertEquals("BATTERY_30", shownEvent());
        // Six minutes clears the five-minute gap, so the next push is not held back. Each new push
        // replaces the last one under id 405, so shownEvent reads the newest.
        lastPushMinutesAgo(6);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        assertEquals("CHARGE", shownEvent());
        lastPushMinutesAgo(6);
        battery(15);
        assertEquals("BATTERY_20", shownEvent());

        // While a screen of the app is shown, the charge push is not posted.
        AppRun.start(false, null);
        lastPushMinutesAgo(6);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        assertNull(shownEvent());
    }

    @Test
    public void withoutTheNotificationPermissionNothingIsPosted() {
        AppRun.start(false, null);
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        // Cleared so the check sees only the events of this broadcast.
        YandexMetrica.clearReports();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newgame")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(notifications).getNotification(410));
        assertTrue(YandexMetrica.getReportedEvents().toString(),
                YandexMetrica.getReportedEvents().contains("ntf_pm_was_denied_we_cant_show"));
    }

    /** Pushes are at least five minutes apart: the last one was shown this long ago. */
    private void lastPushMinutesAgo(int minutes) {
        // The guard reads the last push time from this key, so writing it here sets the gap
        // directly.
        app.getSharedPreferences("notification_guard", 0).edit().putLong("key_notification_last_time",
                System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes)).commit();
    }

    private void battery(int percent) {
        // The level is read against the scale; with a scale of 100 the level is the percentage.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", percent).putExtra("scale", 100));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null while no push is posted under 405; otherwise returns the event of the push now
     * under that id.
     */
    private String shownEvent() {
        Notification push = shadowOf(notifications).getNotification(405);
        return push == null ? null : shadowOf(push.contentIntent).getSavedIntent().getStringExtra("DEVICE_EVENT");
    }
}
