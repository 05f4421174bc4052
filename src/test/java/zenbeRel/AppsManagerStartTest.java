/*
 * Runs the security home's apps-manager card on an organic start, AppRun.start with false, over
 * fake apps installed through PhoneApps. The start button asks for consent in an AppsBackDialog
 * until it is given, ConsentStore keeps the answer, and the scanning screen opens. The scan leads
 * to the apps list when some app holds more than one risky group, and to the finish screen
 * otherwise. Afterwards the card shows the scan's counts.
 */
package zenbeRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.care.master.AppRun;
import app.care.master.PhoneApps;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.apps_manager.WhiteFlowAppsFragment;
import app.support.ConsentStore;
import app.ui.stepper.MainTabsFragment;
import offer.timer.AppsBackDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The apps manager's start card on the security home, its one-time consent dialog, the scanning
 * screen and where the scan leads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsManagerStartTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String SMS = "android.permission.READ_SMS";
    private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    @Test
    public void organicStartAsksConsentOnceScansAndTheCardShowsTheCounts() throws Exception {
        PhoneApps.install("com.example.camera", "Camera Fun", CAMERA, SMS, LOCATION);
        PhoneApps.install("com.example.maps", "Map Pal", LOCATION, CAMERA);
        // Camera Fun holds three of the groups, Map Pal two and Notes one. So two of the three
        // apps hold more than one, giving the 2 and 3 counted below.
        PhoneApps.install("com.example.notes", "Notes", CAMERA);
        AccMainActivity main = AppRun.start(false, null);
        AnalyticsConsentFragment card = PhoneApps.find(main.getSupportFragmentManager(), AnalyticsConsentFragment.class);
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);

        // The privacy link.
        card.getView().findViewById(R.id.title_text).performClick();
        // Tapping the title starts a view intent for the privacy page instead of a screen of the
        // app.
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://company.example/privacy_policy.html", privacy.getDataString());

        // "Not now" leaves the user on the home screen, and the next tap asks again.
        tap(card.getView().findViewById(R.id.start));
        AppsBackDialog dialog = PhoneApps.find(card.getChildFragmentManager(), AppsBackDialog.class);
        // The dialog's first text is its question.
        assertEquals("Allow scanning your apps?", PhoneApps.texts(dialog.getView()).get(0));
        // The secondary button is the not-now answer: no consent is stored and the home screen
        // stays.
        tap(dialog.getView().findViewById(R.id.back_dialog_secondary));
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
        assertFalse(ConsentStore.instance.isConsentGiven(main));

        tap(card.getView().findViewById(R.id.start));
        dialog = PhoneApps.find(card.getChildFragmentManager(), AppsBackDialog.class);
        // Only the positive button stores consent and moves on to scanning.
        tap(dialog.getView().findViewById(R.id.back_dialog_positive));
        assertTrue(ConsentStore.instance.isConsentGiven(main));
        assertTrue(main.getCurrentFragment() instanceof ScanningFragment);

        // Two apps hold more than one risky group: the organic list follows the scan.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() instanceof WhiteFlowAppsFragment);
        // The scan also enqueues the unique apps_manager_worker work, left waiting for its next
        // run.
        List<WorkInfo> worker = WorkManager.getInstance(main).getWorkInfosForUniqueWork("apps_manager_worker").get();
        assertEquals(WorkInfo.State.ENQUEUED, worker.get(0).getState());

        // Back home; the card shows the last scan's counts when its tab comes back.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The two backs, each idled, return from the apps list to the home tabs.
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
        tap(main.findViewById(R.id.nav_reflection));
        // Leaving for another tab and coming back makes the card show the stored counts.
        tap(main.findViewById(R.id.nav_analysis));
        List<String> texts = PhoneApps.texts(card.getView());
        assertTrue(texts.toString(), texts.contains("3 apps scanned"));
        assertTrue(texts.toString(), texts.contains("2 background threads found"));

        // The answer is kept: the next start goes straight to the scan.
        tap(card.getView().findViewById(R.id.start));
        // With consent stored, the start skips the dialog.
        assertNull(PhoneApps.find(card.getChildFragmentManager(), AppsBackDialog.class));
        assertTrue(main.getCurrentFragment() instanceof ScanningFragment);
    }

    @Test
    public void aScanWithNoAppOfSeveralRiskyGroupsEndsOnTheFinishScreen() {
        PhoneApps.install("com.example.notes", "Notes", CAMERA);
        AccMainActivity main = AppRun.start(false, null);
        // Consent is stored beforehand, so the start goes straight to the scan.
        ConsentStore.instance.setConsentGiven(main);
        AnalyticsConsentFragment card = PhoneApps.find(main.getSupportFragmentManager(), AnalyticsConsentFragment.class);
        tap(card.getView().findViewById(R.id.start));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Notes holds one group only, so the scan ends on the finish screen instead of the list.
        assertTrue(main.getCurrentFragment() instanceof FinishFragment);

        // Its button ends the flow on the home screen.
        tap(main.getCurrentFragment().getView().findViewById(R.id.finish_action_button));
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
        // Only the home screen is left in history.
        assertEquals(1, main.getNavigator().getHistory().size());
    }

    private static void tap(View view) {
        // A missing view fails here with a clear assertion and not a later NullPointerException.
        // Each tap then idles a second so posted work runs.
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
