package app.care.master.acc_fragments.black_flow.apps_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.care.master.AppRun;
import app.care.master.UserSteps;
import app.care.master.PhoneApps;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.guard.AdsProvider;
import com.android.billingclient.api.BillingClient;
import zenbeRel.AnalyticsConsentFragment;
import zenbeRel.FinishFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The cleaner apps list of the paid flow: cleaner-named apps first with Fix it (uninstall), the
 * other apps with several risky groups with Settings, Skip and Trust; each action comes back to
 * the list, and the last one leads to the finish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccAppsManagerBlackWorkFragmentTest {
    /**
     * Each constant stands for one risky permission group; an app's groups decide whether it is
     * listed.
     */
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String SMS = "android.permission.READ_SMS";
    private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private static final String CONTACTS = "android.permission.READ_CONTACTS";

    @Test
    public void uninstallSettingsSkipAndTrustEachComeBackToTheListThenFinish() {
        // Listed even with a single group, because its name marks it as a cleaner, and cleaners
        // come first.
        PhoneApps.install("com.example.cleaner", "Super Cleaner", CAMERA);
        PhoneApps.install("com.example.camera", "Camera Fun", CAMERA, SMS, LOCATION);
        PhoneApps.install("com.example.maps", "Map Pal", LOCATION, CAMERA);
        PhoneApps.install("com.example.chat", "Chat Box", CONTACTS, SMS);
        // One group and no cleaner name, so only 4 of the 5 apps are listed.
        PhoneApps.install("com.example.notes", "Notes", CAMERA);
        Application app = RuntimeEnvironment.getApplication();
        // A subscriber: the scanning screen waits without an ad.
        BillingClient.addTestPurchase(app, "premium_week", BillingClient.ProductType.SUBS, "token", "order", System.currentTimeMillis());
        AccMainActivity main = AppRun.start(true, null);

        // The apps card is the cleaner home's second tab; paid users scan without a consent dialog.
        tap(main.findViewById(R.id.nav_clean_extra));
        AnalyticsConsentFragment card = PhoneApps.find(main.getSupportFragmentManager(), AnalyticsConsentFragment.class);
        tap(card.getView().findViewById(R.id.start));
        // Gives the scan time to finish and show the list.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AccAppsManagerBlackWorkFragment list = (AccAppsManagerBlackWorkFragment) main.getCurrentFragment();
        View screen = list.getView();
        List<String> rows = PhoneApps.texts(screen);
        // Row 1 is the count and row 2 the first app, which is the cleaner.
        assertEquals("Super Cleaner", rows.get(2));
        // Notes holds one risky group only and is no cleaner: not listed.
        assertEquals("4 apps found", rows.get(1));
        assertEquals("0 of 4 apps checked", text(screen, R.id.apps_black_title));

        // The cleaner: Fix it opens the system uninstall dialog.
        assertEquals("Fix it", text(screen, R.id.apps_black_primary));
        // Settings is hidden for a cleaner; Fix it is its only action.
        assertEquals(View.GONE, screen.findViewById(R.id.apps_black_settings).getVisibility());
        runAction(main, screen, R.id.apps_black_primary);
        Intent uninstall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.cleaner", uninstall.getDataString());
        // The counter moves once the action screen returns, whether or not the uninstall went
        // through.
        assertEquals("1 of 4 apps checked", text(screen, R.id.apps_black_title));

        // The others: Skip / Trust and Settings.
        assertEquals("Skip", text(screen, R.id.apps_black_primary));
        assertEquals("Trust", text(screen, R.id.apps_black_secondary));
        // Which app is next comes from the action screen, so the expected package is read there,
        // not hard-coded.
        String settingsFor = runAction(main, screen, R.id.apps_black_settings);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + settingsFor, settings.getDataString());
        assertEquals("2 of 4 apps checked", text(screen, R.id.apps_black_title));

        runAction(main, screen, R.id.apps_black_primary);
        // Skip starts nothing outside the app.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("3 of 4 apps checked", text(screen, R.id.apps_black_title));

        String trusted = runAction(main, screen, R.id.apps_black_secondary);
        // Trust stores the package in the "trusted_apps" set of "SecurityScanPrefs".
        assertTrue(app.getSharedPreferences("SecurityScanPrefs", 0).getStringSet("trusted_apps", null).contains(trusted));
        assertEquals("4 of 4 apps checked", text(screen, R.id.apps_black_title));
        // With every app checked, the finish screen follows once the looper runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() instanceof FinishFragment);
    }

    /**
     * Taps a list button; the action screen runs for the next app and returns. Its package. The
     * action screen waits for its interstitial, which the user closes; when the ad request comes
     * too soon after the last one, no ad loads and the screen goes on at once, so it is read as soon as
     * the tap has opened it.
     */
    private static String runAction(AccMainActivity main, View screen, int button) {
        screen.findViewById(button).performClick();
        // Runs the pending switch now, so the action screen can be read before a missing ad sends
        // it straight back.
        main.getSupportFragmentManager().executePendingTransactions();
        AccAppsManagerProcessBlackFragment process = (AccAppsManagerProcessBlackFragment) main.getCurrentFragment();
        String packageName = process.getData().getPackageName();
        assertTrue(PhoneApps.texts(process.getView()).contains(process.getData().getName()));
        // At most 30 rounds, so a screen that never returns fails the check below instead of
        // hanging the test.
        for (int i = 0; i < 30 && main.getCurrentFragment() instanceof AccAppsManagerProcessBlackFragment; i++) {
            UserSteps.wait(main, 1);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the last app the finish screen comes instead of the list.
        assertTrue(main.getCurrentFragment() instanceof AccAppsManagerBlackWorkFragment
                || main.getCurrentFragment() instanceof FinishFragment);
        return packageName;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
