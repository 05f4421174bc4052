/*
 * Checks the main screen reached by AppRun.start, with a paid or organic flag and an optional
 * notification action. Each test inspects the navigator's key history and the fragment shown for
 * the top key. shown() connects the two by looking up the fragment tagged with the top key's
 * describeKey(). The language test changes the JVM's default locale, so the locale captured when
 * each test instance is made is put back after every test.
 */
package app.care.master.acc_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.care.master.AppRun;
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;
import app.care.master.acc_navigation.AccBaseKey;
import app.care.master.acc_navigation.black_flow.AccMainBlackKey;
import app.care.master.acc_navigation.black_flow.notify.AccCheckerKey;
import app.care.master.acc_navigation.common_flow.apps_manager.AccAppsManagerScanningKey;
import app.care.master.acc_navigation.white_flow.AccMainWhiteKey;
import app.care.master.acc_navigation.white_flow.notify.AccWhiteCheckerKey;
import app.clean.ui.CleanMainFragment;
import app.cooling.FeatureType;
import app.ui.stepper.MainTabsFragment;
import entry.EntryScreenFragment;
import stepper.StepperFragment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: the home per flow, the notification-action router, back and the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class AccMainActivityTest {
    /**
     * JUnit makes a new instance per test, so this holds the default locale from before that test;
     * without restoring it, later tests in the same JVM would run in the language chosen here.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void organicUserStartsOnTheSecurityHome() {
        AccMainActivity organic = AppRun.start(false, null);
        // FACTORY.create() builds a new key, so the check relies on key equality, not identity.
        assertEquals(AccMainWhiteKey.FACTORY.create(), organic.getNavigator().getTopKey());
        assertTrue(shown(organic) instanceof MainTabsFragment);
        assertTrue(organic.getSupportActionBar().isShowing());
    }

    @Test
    public void paidUserStartsOnTheCleanerHome() {
        AccMainActivity paid = AppRun.start(true, null);
        assertEquals(AccMainBlackKey.FACTORY.create(), paid.getNavigator().getTopKey());
        assertTrue(shown(paid) instanceof CleanMainFragment);
        // The fragment found by tag must be the very instance the activity hands out, not an equal
        // copy.
        assertSame(shown(paid), paid.getCleanMainFragment());
    }

    @Test
    public void paidNotificationActionOpensTheCleanerChecker() {
        AccMainActivity main = AppRun.start(true, "clean1");
        AccBaseKey top = main.getNavigator().getTopKey();
        assertTrue(top instanceof AccCheckerKey);
        assertEquals(FeatureType.JUNK, ((AccCheckerKey) top).getData().getFeature());
        assertTrue(((AccCheckerKey) top).getData().isFromNotify());
        assertTrue(shown(main) instanceof StepperFragment);
    }

    @Test
    public void organicNotificationActionOpensTheSecurityChecker() {
        AccMainActivity main = AppRun.start(false, "WiFiSecurity");
        AccBaseKey top = main.getNavigator().getTopKey();
        // The third argument is the starting step: 1 for every feature here, while dead pixels
        // starts at 0 (see the next test).
        assertEquals(AccWhiteCheckerKey.FACTORY.create(new AccWhiteStepperWork.ProcessData(
                FeatureType.WIFI_SECURITY, app.care.master.R.string.wifisecurity_title, 1, null)), top);
        assertTrue(shown(main) instanceof EntryScreenFragment);
    }

    @Test
    public void deadPixelsStartsAtStepZeroAndOtherFeaturesAtOne() {
        AccMainActivity main = AppRun.start(false, "DeadPixels");
        AccWhiteCheckerKey top = (AccWhiteCheckerKey) main.getNavigator().getTopKey();
        assertEquals(FeatureType.DEAD_PIXELS, top.getData().getFeature());
        assertEquals(0, top.getData().getStep());
    }

    @Test
    public void actionOfTheOtherFlowFallsBackToTheAppsScan() {
        // "boost1" is a cleaner action: an organic user gets the apps manager scan instead.
        AccMainActivity main = AppRun.start(false, null);
        // The action is routed on a screen that is already open, not through the launcher intent.
        main.doIntentAction("boost1");
        // Index 1 is the entry directly above the home at index 0; it is checked instead of the
        // top because the scan may have moved on to its result within the idle time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The scan opens on the home (and may already have gone on to its result).
        assertEquals(AccAppsManagerScanningKey.FACTORY.create(), main.getNavigator().getHistory().get(1));
    }

    @Test
    public void actionArrivingWhileOpenIsRoutedToo() {
        AccMainActivity main = AppRun.start(true, null);
        // This calls the activity directly, as Android does for an activity already on top;
        // "unknown" matches no action, so even a paid user falls back to the apps scan.
        main.onNewIntent(new Intent(main, AccMainActivity.class).putExtra("notification_action", "unknown"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(AccAppsManagerScanningKey.FACTORY.create(), main.getNavigator().getHistory().get(1));
    }

    @Test
    public void backGoesToTheHomeAndThenLeaves() {
        AccMainActivity main = AppRun.start(false, "Energy");
        // Two entries, the home and the checker above it, so the toolbar shows the up arrow.
        assertEquals(2, main.getNavigator().getHistory().size());
        assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(AccMainWhiteKey.FACTORY.create(), main.getNavigator().getTopKey());
        assertTrue(shown(main) instanceof MainTabsFragment);
        // Exactly one home-or-entry fragment is left, so the checker's fragment was removed and
        // not just hidden beneath the home.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EntryScreenFragment || f instanceof MainTabsFragment).count());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        // isFinishing is checked without idling, because finish() marks the activity as finishing
        // at once.
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolbarLanguageChoiceIsKeptAndApplied() {
        AccMainActivity main = AppRun.start(true, null);
        // The toolbar's language button is the text view whose text equals the dialog title
        // string.
        View button = find(main.getWindow().getDecorView(), main.getString(app.care.master.R.string.language_dialog_title));
        assertNotNull(button);
        button.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(1).toString().endsWith("Русский"));
        // This clicks row 1, the Russian entry, building its row view with no recycled view.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Mode 0 is MODE_PRIVATE; the choice is stored as the country code under "country".
        assertEquals("RU", main.getSharedPreferences("MyLanguage", 0).getString("country", null));
        // The screen is rebuilt and its context carries the chosen language.
        assertEquals("ru", Locale.getDefault().getLanguage());
    }

    private static Fragment shown(AccMainActivity main) {
        // Returns null when no fragment carries the top key's tag.
        return main.getSupportFragmentManager().findFragmentByTag(main.getNavigator().getTopKey().describeKey());
    }

    private static View find(View view, String text) {
        // contentEquals compares the String with the CharSequence text, so styled text also
        // matches; the search is depth-first, returns the first match and ignores visibility.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
