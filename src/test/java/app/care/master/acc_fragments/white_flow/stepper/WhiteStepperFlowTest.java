/*
 * Runs the organic user's stepper screens from the app's start in Robolectric. The battery modes
 * run from the home's bottom tab through their result screens to the congratulations screen,
 * including a detour to grant write-settings. The dead-pixel test runs from its notification to
 * the closing question. Each notification action lands on its entry screen. Other tests push
 * result keys straight onto the navigator to check the step rules and the dead-pixel countdown,
 * and one rebuilds the activity from a parcelled saved state. The setup clears AppMetrica reports
 * and sets the system brightness before each test, and the waits go through idleUntil and
 * awaitBrightness because steps run on delays and on other threads.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;


import app.care.master.AppRun;
import app.care.master.UserSteps;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.white_flow.notify.AccWhiteCheckerKey;
import app.care.master.acc_navigation.white_flow.dead_pixels.AccDeadPixelsActionKey;
import app.care.master.acc_navigation.white_flow.stepper.AccCongratulationsKey;
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteResultStepperKey;
import app.cooling.FeatureType;
import app.display.check.DeadPixelsFragment;
import app.ui.stepper.MainTabsFragment;
import app.ui.stepper.StepperPageFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yandex.metrica.YandexMetrica;

import displaycheck.DisplayCheckFragment;

import entry.EntryScreenFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The organic user's step screens, run from the app's start: the battery modes of the white home,
 * the dead-pixel test, and the landing from a security notification.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteStepperFlowTest {
    /**
     * The Robolectric application that every test and helper reads preferences, system services
     * and WorkManager from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One resolver shared by the setup, the brightness polling and the dead-pixel callback, so all
     * of them see the same Robolectric system settings.
     */
    private final ContentResolver settings = app.getContentResolver();

    @Before
    public void device() throws Exception {
        // Reports are cleared before each test, so the event assertions see only that test's
        // events.
        YandexMetrica.clearReports();
        // The phone's own display settings: automatic brightness at a user level of 100.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        // These are the values the dead-pixel test must find again after its closing question,
        // showing the user's brightness was put back.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 100);
    }

    @Test
    public void batteryModesRunFromTheHomeTabToTheCongratulations() throws Exception {
        AccMainActivity main = AppRun.start(false, null);
        StepperPageFragment page = batteryTab(main);
        List<String> shown = texts(page.requireView());
        // The battery tab must list all three modes before one is tapped.
        assertTrue(shown.toString(), shown.containsAll(List.of("Normal mode", "Extreme mode", "Ultra mode")));

        // Tapping Normal starts the run; the loop below waits for each result screen in turn.
        page.requireView().findViewById(R.id.normal_mode_layout).performClick();

        // Each action step sets one mode (normal, ultra, extreme); its result screen counts it.
        int[] brightness = {200, 40, 20};
        // getLastIds gives the title ids the battery steps use in order; the result key at step n
        // carries the id at index n-1.
        List<Integer> titles = WhiteStepperUtils.getLastIds();
        // Only steps 1 and 2 end on a result screen here; Start on the second result runs step 3,
        // which ends on the congratulations screen. Brightness is 200 after step 1, 40 after step
        // 2 and 20 after the third, which is checked after the loop.
        for (int step = 1; step <= 2; step++) {
            ResultStepper result = idleUntil(main, ResultStepper.class);
            // The history holds just the home key and this result key, so each result screen takes
            // the place of the one before instead of stacking.
            assertEquals(List.of(main.getNavigator().getHistory().get(0), AccWhiteResultStepperKey.FACTORY.create(
                    new AccWhiteStepperWork.ProcessData(FeatureType.ENERGY, titles.get(step - 1), step, null))), main.getNavigator().getHistory());
            // awaitBrightness returns the last value it read, so on a timeout the assertion
            // reports the brightness actually set.
            assertEquals(brightness[step - 1], awaitBrightness(brightness[step - 1]));
            List<String> resultTexts = texts(result.requireView());
            assertTrue(resultTexts.toString(), resultTexts.contains("Step " + step + " of 3"));
            // The subtitle stays hidden on battery result screens; only visible texts are
            // collected by texts().
            assertEquals(View.GONE, result.requireView().findViewById(R.id.recycler_subtitle_text).getVisibility());
            result.requireView().findViewById(R.id.start).performClick();
        }
        CongratulationsStepper done = idleUntil(main, CongratulationsStepper.class);
        assertEquals(20, awaitBrightness(20));
        // After the last step the stored mode under these preference names is EXTREME.
        assertEquals("EXTREME", app.getSharedPreferences("esm", 0).getString("dgg", null));
        assertTrue(texts(done.requireView()).contains("Battery optimized"));
        // uniqueWork also asserts there is exactly one request under the name; ENQUEUED means it
        // is scheduled and has not run yet.
        assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("battery_worker").getState());
        assertTrue(YandexMetrica.getReportedEvents().containsAll(List.of(
                "battery_w_tap_normal", "battery_w_start", "battery_w_step_1", "battery_w_step_3", "battery_w_finish")));

        done.requireView().findViewById(R.id.finish_action_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
        // Finish leaves only the home key in the history.
        assertEquals(1, main.getNavigator().getHistory().size());
    }

    @Test
    public void batteryModeAsksForWriteSettingsFirstAndStartsOnReturn() {
        AccMainActivity main = AppRun.start(false, null);
        // MODE_ERRORED denies the write-settings app op before the tab opens, so the mode tap must
        // ask for the permission instead of starting.
        writeSettings(AppOpsManager.MODE_ERRORED);
        StepperPageFragment page = batteryTab(main);

        page.requireView().findViewById(R.id.ultra_mode_layout).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        // The request names this package, and the home stays current while the system screen is
        // up.
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);

        // The user allows it in the system screen and comes back: the chosen mode starts.
        ActivityController<AccMainActivity> controller = controllerOf(main);
        // Pause and stop stand for leaving to the system screen; the permission is granted while
        // stopped, and restart through resume is the return that must start the chosen mode.
        controller.pause().stop();
        writeSettings(AppOpsManager.MODE_ALLOWED);
        controller.restart().start().resume();
        // Ultra mode also runs as the ENERGY feature; its result screen is reached without another
        // tap.
        assertEquals(FeatureType.ENERGY, idleUntil(main, ResultStepper.class).getProcessData().getFeature());
        assertTrue(YandexMetrica.getReportedEvents().contains("battery_w_tap_ultra"));
    }

    @Test
    public void deadPixelTestFromItsNotificationToTheClosingQuestion() throws Exception {
        // The second argument of AppRun.start is the notification action; DeadPixels opens its
        // entry screen directly.
        AccMainActivity main = AppRun.start(false, "DeadPixels");
        EntryScreenFragment entry = (EntryScreenFragment) main.getCurrentFragment();
        assertTrue(texts(entry.requireView()).contains("Next: dead pixel test"));
        entry.requireView().findViewById(R.id.entry_action_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WhiteStepperResultFragment steps = (WhiteStepperResultFragment) main.getCurrentFragment();
        assertTrue(texts(steps.requireView()).containsAll(List.of("Black and white test", "Color test", "Pattern test")));
        // Each full-screen step as it comes on: the step, the brightness then, and its view.
        List<DeadPixelsFragment> tests = new ArrayList<>();
        List<String> brightness = new ArrayList<>();
        List<View> screens = new ArrayList<>();
        // Registered before Start so each DeadPixelsFragment is caught when its view is created,
        // along with the brightness at that moment; false watches only the activity's own manager,
        // not child managers.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                if (fragment instanceof DeadPixelsFragment) {
                    tests.add((DeadPixelsFragment) fragment);
                    // Recorded as brightness/mode, with -1 for an unset value; step 1 expects
                    // 255/0, full brightness with automatic mode off.
                    brightness.add(Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1) + "/"
                            + Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
                    screens.add(view);
                }
            }
        }, false);
        steps.requireView().findViewById(R.id.start).performClick();

        // Step 1: full screen at full brightness, white then black; the test ends on black.
        ResultStepper result = idleUntil(main, ResultStepper.class);
        assertEquals(1, tests.get(0).getData().getStep());
        assertEquals("255/0", brightness.get(0));
        assertFalse(tests.get(0).createTransitionOptions().isReverse());
        // background reads the ColorDrawable of the view recorded at creation; by the time the
        // result screen is up it holds the step's last colour.
        assertEquals(0xFF000000, background(screens.get(0)));
        assertTrue(texts(result.requireView()).containsAll(List.of("Step 1 of 3",
                "Watch the screen closely: a dead pixel keeps one colour while the rest changes.")));
        result.requireView().findViewById(R.id.start).performClick();

        // Step 2: red, blue, green, then yellow at the end.
        result = idleUntil(main, ResultStepper.class);
        assertEquals(2, tests.get(1).getData().getStep());
        assertEquals(0xFFFFFF00, background(screens.get(1)));
        assertTrue(texts(result.requireView()).contains("Step 2 of 3"));
        result.requireView().findViewById(R.id.start).performClick();

        // The third step ends on the closing question instead of a result screen.
        DisplayCheckFragment question = idleUntil(main, DisplayCheckFragment.class);
        assertEquals(3, tests.get(2).getData().getStep());
        TextView no = question.requireView().findViewById(R.id.card_primary_button);
        assertTrue(texts(question.requireView()).contains("Did you see any dead pixels?"));
        assertEquals("No", no.getText().toString());
        // Answering No returns to the home tabs, and the brightness and mode must be the 100 and 1
        // set in the setup.
        no.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
        // The test over, the phone's brightness is the user's again.
        assertEquals(100, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(1, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertTrue(YandexMetrica.getReportedEvents().containsAll(List.of(
                "deadpixels_w_step_1", "deadpixels_w_step_3", "deadpixels_w_finish", "deadpixels_w_tap_no")));

        // Answered: the check rests, and its wake-up worker asks for it again later.
        assertFalse(app.getSharedPreferences("dead_pixels_prefs", 0).getBoolean("key_need_to_use", true));
        // Answering stored false under key_need_to_use; running the scheduled worker by hand must
        // set it back to true.
        WorkInfo wakeUp = uniqueWork("dead_pixels_worker");
        assertEquals(WorkInfo.State.ENQUEUED, wakeUp.getState());
        // runWorker builds the worker class named in WorkManager's stored spec and calls doWork at
        // once instead of waiting for the schedule.
        assertTrue(runWorker(wakeUp) instanceof ListenableWorker.Result.Success);
        assertTrue(app.getSharedPreferences("dead_pixels_prefs", 0).getBoolean("key_need_to_use", false));
    }

    @Test
    public void securityNotificationsLandOnTheirFeatureThroughEntryAndStepList() {
        // The three arrays line up by index: the action string, the feature it opens and the label
        // its entry screen shows.
        String[] actions = {"Energy", "SolvaLor", "WiFiSecurity", "DeadPixels"};
        FeatureType[] features = {FeatureType.ENERGY, FeatureType.SOLVALOR, FeatureType.WIFI_SECURITY, FeatureType.DEAD_PIXELS};
        String[] entryLabels = {"Next: battery saving", "Next: data breach check", "Next: Wi-Fi check", "Next: dead pixel test"};
        for (int i = 0; i < actions.length; i++) {
            // Each pass starts a fresh activity and finishes it at the end, so one action's
            // screens do not carry over into the next.
            AccMainActivity main = AppRun.start(false, actions[i]);
            Fragment entry = main.getCurrentFragment();
            assertTrue(actions[i], entry instanceof EntryScreenFragment);
            assertEquals(features[i], ((EntryScreenFragment) entry).getData().getFeature());
            assertTrue(texts(entry.requireView()).toString(), texts(entry.requireView()).contains(entryLabels[i]));
            entry.requireView().findViewById(R.id.entry_action_button).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            WhiteStepperResultFragment steps = (WhiteStepperResultFragment) main.getCurrentFragment();
            steps.requireView().findViewById(R.id.start).performClick();
            // The first step runs in their place and its step list follows, one screen above the home.
            ResultStepper result = idleUntil(main, ResultStepper.class);
            assertEquals(features[i], result.getProcessData().getFeature());
            assertEquals(1, result.getProcessData().getStep());
            // Two keys: the home and the result screen that replaced the entry screen and the step
            // list.
            assertEquals(2, main.getNavigator().getHistory().size());
            assertTrue(YandexMetrica.getReportedEvents().containsAll(List.of(
                    "entry_screen_" + features[i].name(), "btn_entry_screen_" + features[i].name(), "btn_step2_" + features[i].name())));
            main.finish();
        }
    }

    @Test
    public void randomAndUnknownNotificationActions() {
        // Random picks one of the four security features; only membership is checked, since the
        // pick can differ from run to run.
        AccMainActivity main = AppRun.start(false, "Random");
        Fragment entry = main.getCurrentFragment();
        assertTrue(entry instanceof EntryScreenFragment);
        assertTrue(List.of(FeatureType.ENERGY, FeatureType.SOLVALOR, FeatureType.DEAD_PIXELS, FeatureType.WIFI_SECURITY)
                .contains(((EntryScreenFragment) entry).getData().getFeature()));
        main.finish();
        // A cleaner action is no security feature: the organic user gets the apps scan instead.
        main = AppRun.start(false, "Memory");
        assertFalse(main.getCurrentFragment() instanceof EntryScreenFragment);
        // The history's toString is searched for the key's class name, so any AccWhiteCheckerKey
        // anywhere in the stack fails.
        assertFalse(main.getNavigator().getHistory().toString().contains("AccWhiteCheckerKey"));
    }

    @Test
    public void stepRulesOrderAndWhereEachFeatureGoes() {
        AccMainActivity main = AppRun.start(false, null);
        // A result screen's step count marks the first steps done and names the next step.
        ResultStepper result = open(main, FeatureType.ENERGY, 2);
        assertTrue(texts(result.requireView()).contains("Step 2 of 3"));
        // stepIcons lays the list out by hand so its rows exist; at step 2 of 3 that gives two
        // done icons, then one pending.
        assertEquals(List.of(R.drawable.ic_step_done, R.drawable.ic_step_done, R.drawable.ic_step_pending), stepIcons(result));
        result.requireView().findViewById(R.id.start).performClick();
        idleUntil(main, CongratulationsStepper.class);
        // The congratulations key carries the third battery title id and step 3.
        assertEquals(AccCongratulationsKey.FACTORY.create(new AccWhiteStepperWork.ProcessData(
                FeatureType.ENERGY, WhiteStepperUtils.getLastIds().get(2), 3, null)), main.getNavigator().getTopKey());
        // finishFlow returns to the home before the next open, so each case starts from the home
        // alone.
        main.getNavigator().finishFlow();

        // The breach check asks for the e-mail half-way (index 2 of 4).
        result = open(main, FeatureType.SOLVALOR, 2);
        result.requireView().findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The key is compared through its toString, which shows a key that carries no data.
        assertEquals("AccSolvalorCheckEmailKey{}", main.getNavigator().getTopKey().toString());

        // The dead-pixel test goes on to its own full-screen step.
        result = open(main, FeatureType.DEAD_PIXELS, 1);
        result.requireView().findViewById(R.id.start).performClick();
        // The action key is checked before idling, while it is still on top; it carries step 2 and
        // the second of the three-step ids.
        assertEquals(AccDeadPixelsActionKey.FACTORY.create(new AccWhiteStepperWork.ProcessData(
                FeatureType.DEAD_PIXELS, WhiteStepperUtils.getThreeStepIds().get(1), 2, null)), main.getNavigator().getTopKey());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // With every step done the button ends the flow.
        result = open(main, FeatureType.ENERGY, 3);
        result.requireView().findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Only the home key is left in the history.
        assertEquals(1, main.getNavigator().getHistory().size());
    }

    @Test
    public void deadPixelStepListCountsDownAndGoesOnByItself() {
        AccMainActivity main = AppRun.start(false, null);
        // Step 0 of the dead-pixel list starts a countdown shown on the Start button from 5; two
        // seconds later it reads 3, and after four more the first full-screen step has run by
        // itself.
        ResultStepper result = open(main, FeatureType.DEAD_PIXELS, 0);
        TextView button = result.requireView().findViewById(R.id.start);
        assertEquals("Start (5)", button.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Start (3)", button.getText().toString());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The first full-screen step ran in the list's place and brought it back at step 1.
        assertEquals(List.of(main.getNavigator().getHistory().get(0), AccWhiteResultStepperKey.FACTORY.create(
                new AccWhiteStepperWork.ProcessData(FeatureType.DEAD_PIXELS, null, 1, null))), main.getNavigator().getHistory());
        // The timed start is reported apart from the step event.
        assertTrue(YandexMetrica.getReportedEvents().containsAll(List.of("deadpixels_w_go_after_time", "deadpixels_w_step_1")));

        // Leaving the list before the end stops the countdown.
        main.getNavigator().finishFlow();
        // Going back right after opening leaves the home; ten seconds of idle would be enough for
        // the countdown to fire, and the home must still be current.
        open(main, FeatureType.DEAD_PIXELS, 0);
        main.getNavigator().goBack();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
    }

    @Test
    public void stepScreensComeBackAfterTheActivityIsRecreated() {
        AccMainActivity main = AppRun.start(false, "Energy");
        AccWhiteCheckerKey key = (AccWhiteCheckerKey) main.getNavigator().getTopKey();
        // The system saves the screen and later builds it again from that state.
        android.os.Bundle saved = new android.os.Bundle();
        // Saves the activity's state as the system would before destroying it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The bundle goes through a Parcel and is read back, so only state that survives
        // parcelling reaches the new activity.
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The test's class loader is passed so the app's own Parcelable keys can be rebuilt.
        android.os.Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        main.finish();
        // The rebuilt activity gets the same intent and the restored bundle, and must bring the
        // checker key and its entry screen back.
        AccMainActivity again = org.robolectric.Robolectric.buildActivity(AccMainActivity.class, main.getIntent()).setup(restored).get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(key, again.getNavigator().getTopKey());
        // The entry screen's data must equal the data of the key it was saved with.
        assertEquals(key.getData(), ((EntryScreenFragment) again.getCurrentFragment()).getData());
    }

    /** Drives the lifecycle of the screen AppRun started (ActivityController.of would attach it again). */
    @SuppressWarnings("unchecked")
    private static ActivityController<AccMainActivity> controllerOf(AccMainActivity main) {
        try {
            // The private (Activity, Intent) constructor wraps the existing instance; any
            // reflection failure becomes an IllegalStateException.
            java.lang.reflect.Constructor<?> constructor =
                    ActivityController.class.getDeclaredConstructor(android.app.Activity.class, Intent.class);
            constructor.setAccessible(true);
            return (ActivityController<AccMainActivity>) constructor.newInstance(main, main.getIntent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's choice in the system's "modify system settings" screen. */
    private void writeSettings(int mode) {
        // Sets the WRITE_SETTINGS app op for this process's uid and package in the shadow
        // AppOpsManager.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    private static StepperPageFragment batteryTab(AccMainActivity main) {
        MainTabsFragment home = (MainTabsFragment) main.getCurrentFragment();
        BottomNavigationView tabs = find(home.requireView(), BottomNavigationView.class);
        // Selecting the nav_reflection item switches the home's bottom bar to the battery page.
        tabs.setSelectedItemId(R.id.nav_reflection);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            // Other tab pages may still be attached, so isResumed picks the one on screen; an
            // AssertionError follows if none is resumed.
            if (child instanceof StepperPageFragment && child.isResumed()) {
                return (StepperPageFragment) child;
            }
        }
        throw new AssertionError("no battery tab");
    }

    /**
     * Pushes a result key for the feature and step with no title id and idles 100 ms: enough for
     * the transaction, not for timed steps such as the five-second countdown.
     */
    private static ResultStepper open(AccMainActivity main, FeatureType feature, int step) {
        main.getNavigator().navigate(AccWhiteResultStepperKey.FACTORY.create(
                new AccWhiteStepperWork.ProcessData(feature, null, step, null)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return (ResultStepper) main.getCurrentFragment();
    }

    private static <T extends Fragment> T idleUntil(AccMainActivity main, Class<T> screen) {
        // Up to 60 one-unit waits through UserSteps, stopping as soon as the wanted screen is
        // current; the failure message names the top key.
        for (int i = 0; i < 60 && !screen.isInstance(main.getCurrentFragment()); i++) {
            UserSteps.wait(main, 1);
        }
        assertTrue(String.valueOf(main.getNavigator().getTopKey()), screen.isInstance(main.getCurrentFragment()));
        return screen.cast(main.getCurrentFragment());
    }

    /** The battery steps write the setting on their own thread. */
    private int awaitBrightness(int expected) throws Exception {
        int value = -1;
        // Up to 50 reads, 20 ms apart (about one second), stopping once the expected value
        // appears; the last value read is returned, so a timeout shows the actual brightness.
        for (int i = 0; i < 50 && value != expected; i++) {
            value = Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS);
            Thread.sleep(20);
        }
        return value;
    }

    private static int background(View screen) {
        // Fails with ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) screen.getBackground()).getColor();
    }

    private static List<Integer> stepIcons(ResultStepper result) {
        androidx.recyclerview.widget.RecyclerView list = result.requireView().findViewById(R.id.item_list);
        // Measures and lays out with fixed bounds so the RecyclerView creates its rows off screen;
        // 1000 by 2000 holds the three rows checked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.ImageView icon = list.getChildAt(i).findViewById(R.id.step_row_icon);
            // getCreatedFromResId gives the drawable resource the icon was loaded from, which is
            // compared with R.drawable ids.
            icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return icons;
    }

    private WorkInfo uniqueWork(String name) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        // Exactly one request must exist under the unique name before its info is returned.
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    /** Runs the work as WorkManager does when it is due: the worker class its stored request names. */
    private Object runWorker(WorkInfo info) throws Exception {
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(app);
        java.util.concurrent.ExecutorService database = java.util.concurrent.Executors.newSingleThreadExecutor();
        // The worker class name is read from the WorkSpec table on a one-thread executor, which is
        // shut down after the query.
        String workerClass = database.submit(() ->
                workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).workerClassName).get();
        database.shutdown();
        // The parameters carry the stored work id, empty input and tags, and Runnable::run as the
        // executor; the remaining collaborators are null.
        WorkerParameters params = new WorkerParameters(info.getId(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, workerClass, params);
        assertNotNull(workerClass, worker);
        // The cast to Worker makes doWork run synchronously; a ListenableWorker that is not a
        // Worker would fail the cast.
        return ((androidx.work.Worker) worker).doWork();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself if it matches, else the first match in child order, else
        // null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so hidden labels never count.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons are TextViews too, so button labels are collected in the same depth-first order
        // as other text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
