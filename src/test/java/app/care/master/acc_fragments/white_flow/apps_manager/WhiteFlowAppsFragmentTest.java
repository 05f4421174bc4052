/*
 * Checks the organic apps list reached from the home screen. Fake apps are installed through
 * PhoneApps, consent is stored, and Start on the AnalyticsConsentFragment card runs the scan until
 * WhiteFlowAppsFragment is current. One test acts on the only listed app and follows it through
 * the action screen to the finish screen, then rescans with the AppScanner from the AdsProvider
 * startup tasks. The other opens an app's system settings and checks that the list returns with
 * one app counted. The list's counter title is the shared measure of progress in both tests.
 */
package app.care.master.acc_fragments.white_flow.apps_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.care.master.AppRun;
import app.care.master.PhoneApps;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.cooling.AppScanner;
import app.cooling.ScanAppInfo;
import app.guard.AdsProvider;
import app.support.ConsentStore;
import zenbeRel.AnalyticsConsentFragment;
import zenbeRel.FinishFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The organic apps list after a scan: each action runs on the action screen and comes back to the
 * list, which marks the app; with every app handled the finish screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteFlowAppsFragmentTest {
    /**
     * Permission strings as PhoneApps.install takes them; how many of them an app holds decides
     * whether it is listed.
     */
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String SMS = "android.permission.READ_SMS";
    private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    @Test
    public void trustingTheOnlyListedAppKeepsItOutOfScansAndFinishes() {
        // Camera Fun holds three of the permissions and is listed as "3 permissions"; Notes holds
        // only CAMERA and must stay off the list.
        PhoneApps.install("com.example.camera", "Camera Fun", CAMERA, SMS, LOCATION);
        PhoneApps.install("com.example.notes", "Notes", CAMERA);
        AccMainActivity main = scanFromTheHome();
        WhiteFlowAppsFragment list = (WhiteFlowAppsFragment) main.getCurrentFragment();
        List<String> rows = PhoneApps.texts(list.getView());
        assertTrue(rows.toString(), rows.contains("Camera Fun"));
        assertTrue(rows.toString(), rows.contains("3 permissions"));
        assertFalse(rows.toString(), rows.contains("Notes"));

        // The primary button of the first row opens the action screen for that app; in this list
        // it leads to the trust result checked at the end.
        tap(list.getView().findViewById(R.id.apps_black_primary));
        assertTrue(main.getCurrentFragment() instanceof AccAppsManagerProcessWhiteFragment);
        assertTrue(PhoneApps.texts(main.getCurrentFragment().getView()).contains("Camera Fun"));
        // Ten seconds of main-looper time let the action screen finish, return to the list and,
        // with its only app handled, move on to the finish screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals("1 of 1 apps checked", ((TextView) list.getView().findViewById(R.id.apps_black_title)).getText().toString());
        assertTrue(main.getCurrentFragment() instanceof FinishFragment);
        // The scanner comes from the AdsProvider singleton's startup tasks, so it reflects what
        // the list action stored.
        AppScanner scanner = AdsProvider.getInstance().getStartupTasks().getAppScanner();
        // One threat fewer, and the trusted app is left out of the next scan.
        assertFalse(scanner.hasScanResults());
        List<String> scanned = new ArrayList<>();
        // The rescan returns only Notes: the trusted Camera Fun is left out, while Notes is still
        // scanned even though the list never showed it.
        for (ScanAppInfo app : scanner.scanInstalledApps()) {
            scanned.add(app.getPackageName());
        }
        assertEquals(List.of("com.example.notes"), scanned);
    }

    @Test
    public void settingsOpensTheAppsSystemSettingsAndComesBackToTheList() {
        PhoneApps.install("com.example.camera", "Camera Fun", CAMERA, SMS, LOCATION);
        PhoneApps.install("com.example.maps", "Map Pal", LOCATION, CAMERA);
        AccMainActivity main = scanFromTheHome();
        WhiteFlowAppsFragment list = (WhiteFlowAppsFragment) main.getCurrentFragment();
        // The counter starts at zero of the two listed apps, which hold three and two of the
        // permissions.
        assertEquals("0 of 2 apps checked", ((TextView) list.getView().findViewById(R.id.apps_black_title)).getText().toString());

        tap(list.getView().findViewById(R.id.apps_black_settings));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // getNextStartedActivity returns the intent the activity started; its data names Camera
        // Fun, so the settings button acts on the top row.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.camera", settings.getDataString());
        // With one of the two apps still open the list stays current instead of moving to the
        // finish screen.
        assertTrue(main.getCurrentFragment() instanceof WhiteFlowAppsFragment);
        assertEquals("1 of 2 apps checked", ((TextView) list.getView().findViewById(R.id.apps_black_title)).getText().toString());
    }

    /** An organic user who already allowed the scan taps Start on the home's apps card. */
    private static AccMainActivity scanFromTheHome() {
        AccMainActivity main = AppRun.start(false, null);
        // Consent is stored on the started activity before the card is found, so the Start tap
        // goes straight to the scan.
        ConsentStore.instance.setConsentGiven(main);
        AnalyticsConsentFragment card = PhoneApps.find(main.getSupportFragmentManager(), AnalyticsConsentFragment.class);
        tap(card.getView().findViewById(R.id.start));
        // Ten seconds of looper time let the scan finish; the assertion below fails if another
        // screen is on top.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() instanceof WhiteFlowAppsFragment);
        return main;
    }

    /**
     * Clicks, then runs one second of main-looper tasks so posted transactions and short delays
     * take effect before the next check.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
