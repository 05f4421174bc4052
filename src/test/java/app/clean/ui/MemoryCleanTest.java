/*
 * Checks the memory boost. The memory is set to 4000 and 1500, which the last assertion reads as
 * 2500 MB used. One user app is installed and the kill permission is granted, then the stepper's
 * action step is run. The boost finishes on another thread, so the test waits for the BoostAlarm.
 * It then checks which package was stopped, the alarm's 20-minute delay and the freed amount.
 * Firing the alarm restores the used figure.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.ProcessStepperFragment;
import app.care.master.acc_fragments.black_flow.stepper.StepperFragment;
import app.cooling.BoostManager;
import app.cooling.FeatureType;
import app.guard.AdsProvider;

import com.lanbelix.sdk.alarms.BoostAlarm;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanTest {

    @Test
    public void boostStopsBackgroundAppsFreesMemoryAndComesBackAfterTwentyMinutes() throws Exception {
        CleanerRun.setMemory(4000, 1500);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // A normal permission: the install grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.KILL_BACKGROUND_PROCESSES");
        AccMainActivity main = AppRun.start(true, null);

        CleanerRun.tapButton(main);
        ProcessStepperFragment step = (ProcessStepperFragment) CleanerRun.top(main);
        assertEquals(FeatureType.MEMORY, step.getProcessData().getFeature());
        assertEquals("Step 1 / 7", CleanerRun.text(step.requireView(), R.id.detail_text));
        // Taken before the action step so the alarm's trigger time can be measured from it, with a
        // one-minute tolerance.
        long start = System.currentTimeMillis();
        CleanerRun.runActionStep(main);
        assertTrue(CleanerRun.top(main) instanceof StepperFragment);

        // The boost runs on its own thread: other apps' background processes stop, the 20-minute
        // alarm is set and up to a tenth of the memory counts as freed.
        CleanerRun.waitUntil(() -> CleanerRun.alarmFor(BoostAlarm.class) != null);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's activity-manager shadow keeps the package last passed to
        // killBackgroundProcesses.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        ShadowAlarmManager.ScheduledAlarm alarm = CleanerRun.alarmFor(BoostAlarm.class);
        assertEquals(TimeUnit.MINUTES.toMillis(20), alarm.getTriggerAtMs() - start, TimeUnit.MINUTES.toMillis(1));
        BoostManager boost = AdsProvider.getInstance().getServices().getBoostManager();
        long used = boost.getUsedMemoryMb();
        // Used memory was 2500 MB before the boost. The window 2100 < used <= 2500 accepts less
        // than 400 MB freed, which is a tenth of 4000 MB.
        assertTrue(used + " MB used", used <= 2500 && used > 2100);
        // While the boost alarm is pending, another boost returns 0.
        assertEquals(0, boost.boost());

        CleanerRun.alarms().fireAlarm(alarm);
        CleanerRun.idle();
        assertNull(CleanerRun.alarmFor(BoostAlarm.class));
        // Once the alarm has fired, used memory is back at the full 2500 MB.
        assertEquals(2500, boost.getUsedMemoryMb());
    }
}
