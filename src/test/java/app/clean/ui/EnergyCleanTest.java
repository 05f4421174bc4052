/*
 * Checks the cleaner's battery saver: its tab's three modes with time estimates for the current
 * charge, the write-settings permission detour a mode tap takes, and the system settings and
 * background work each mode leaves behind once its action step runs. Battery level comes from a
 * sticky ACTION_BATTERY_CHANGED broadcast and the permission from the AppOpsManager shadow, both
 * set before the activity starts. CleanerRun.runActionStep drives the action steps. The settings
 * are polled with waitUntil, since that helper waits for work done on the screens' background
 * threads.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_fragments.black_flow.stepper.ProcessStepperFragment;
import app.care.master.acc_fragments.black_flow.stepper.StepperFragment;
import app.care.master.acc_navigation.black_flow.stepper.AccActionStepKey;
import app.cooling.FeatureType;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnergyCleanTest {

    @Test
    public void batteryTabShowsTheModesAndAModeAsksForSettingsThenSavesPower() throws Exception {
        // Only a level extra is sent, with no scale; the estimates below are for this 50.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // MODE_ERRORED denies WRITE_SETTINGS, so a mode tap first sends the user to the system
        // screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), "app.care.master", AppOpsManager.MODE_ERRORED);
        AccMainActivity main = AppRun.start(true, null);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.nav_clean_battery);
        CleanerRun.idle();
        View tab = main.getCleanMainFragment().getChildFragmentManager().findFragmentByTag("f2").requireView();
        assertEquals("Normal mode", CleanerRun.text(tab, R.id.normal_mode_label_text));
        assertEquals("Extreme mode", CleanerRun.text(tab, R.id.extreme_mode_label_text));
        assertEquals("Ultra mode", CleanerRun.text(tab, R.id.ultra_mode_label_text));
        // Estimates at 50 %: extreme 1320 s, ultra 565 s, normal (the current mode) 320 s.
        assertEquals("5 minutes", CleanerRun.text(tab, R.id.normal_mode_time_text));
        // Estimates show whole minutes with the fraction cut: 1320 s is 22, 565 s is 9.4 shown as
        // 9, and 320 s is 5.3 shown as 5.
        assertEquals("22 minutes", CleanerRun.text(tab, R.id.extreme_mode_time_text));
        assertEquals("9 minutes", CleanerRun.text(tab, R.id.ultra_mode_time_text));
        // The time field repeats the current mode's estimate, normal here.
        assertEquals("5 minutes", CleanerRun.text(tab, R.id.time));

        tab.findViewById(R.id.normal_mode_layout).performClick();
        CleanerRun.idle();
        // No action step has started yet; the tap only asked for the permission, passing the app's
        // package as the data URI.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:app.care.master", settings.getDataString());

        // The user allows it and comes back.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), "app.care.master", AppOpsManager.MODE_ALLOWED);
        // leaveAndReturn drives pause, stop, restart and resume; after the resume the energy
        // action step is on top.
        CleanerRun.leaveAndReturn(main);
        ProcessStepperFragment step = (ProcessStepperFragment) CleanerRun.top(main);
        assertEquals(FeatureType.ENERGY, step.getProcessData().getFeature());
        // Runs the step's progress to its end and closes any ad it shows; afterwards the stepper
        // screen is on top.
        CleanerRun.runActionStep(main);
        assertTrue(CleanerRun.top(main) instanceof StepperFragment);

        ContentResolver resolver = main.getContentResolver();
        // Normal mode's results: brightness 200, auto-rotate on, master sync on, and one queued
        // unique battery_worker job.
        CleanerRun.waitUntil(() -> Settings.System.getInt(resolver, "screen_brightness", -1) == 200);
        assertEquals(1, Settings.System.getInt(resolver, "accelerometer_rotation", -1));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        // get() blocks on WorkManager's future; the work is ENQUEUED, so it is scheduled but has
        // not run.
        List<WorkInfo> work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("battery_worker").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void laterEnergyStepsSaveMoreBattery() throws Exception {
        // The steps are entered directly through the navigator, skipping the tab and the
        // permission prompt.
        AccMainActivity main = AppRun.start(true, null);
        ContentResolver resolver = main.getContentResolver();

        // Steps 3-4: extreme mode (step 4 shows the MAX interstitial).
        main.getNavigator().navigate(AccActionStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(FeatureType.ENERGY, 1, 4, false)));
        // idle() lets the navigation commit so runActionStep sees the ProcessStepperFragment;
        // otherwise it would return at once.
        CleanerRun.idle();
        CleanerRun.runActionStep(main);
        // Extreme mode: brightness 20, with auto-rotate and master sync off.
        CleanerRun.waitUntil(() -> Settings.System.getInt(resolver, "screen_brightness", -1) == 20);
        assertEquals(0, Settings.System.getInt(resolver, "accelerometer_rotation", -1));
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        // Steps 5-7: ultra mode.
        main.getNavigator().navigate(AccActionStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(FeatureType.ENERGY, 1, 5, false)));
        // The same idle is needed before this step; this ProcessData differs only in its third
        // argument, 5 instead of 4.
        CleanerRun.idle();
        CleanerRun.runActionStep(main);
        // Ultra mode: brightness 40, with auto-rotate and master sync still off.
        CleanerRun.waitUntil(() -> Settings.System.getInt(resolver, "screen_brightness", -1) == 40);
        assertEquals(0, Settings.System.getInt(resolver, "accelerometer_rotation", -1));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
    }
}
