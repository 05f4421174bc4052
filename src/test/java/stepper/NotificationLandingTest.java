/*
 * Starts the main activity as if from a notification action and walks the cleaner flow's screens
 * with CleanerRun helpers: the entry screen, a second screen, then numbered action steps and their
 * results. For cpu1 it also checks the cooling side effect, a value under gsa in the cm store and
 * a CoolAlarm twenty minutes out. It also checks that Finish ends on the home screen. The other
 * test checks only which feature each action's entry screen carries.
 */
package stepper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_fragments.black_flow.stepper.ProcessStepperFragment;
import app.care.master.acc_fragments.black_flow.stepper.StepperFragment;
import app.clean.ui.CleanMainFragment;
import app.clean.ui.CleanerRun;
import app.cooling.FeatureType;

import com.lanbelix.sdk.alarms.CoolAlarm;

import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationLandingTest {

    @Test
    public void cpuNotificationLeadsThroughTheEntryScreensToCoolingAndItsAlarm() throws Exception {
        AccMainActivity main = AppRun.start(true, "cpu1");

        // This package's StepperFragment is the entry screen, while the imported StepperFragment
        // is the result screen checked further on.
        stepper.StepperFragment entry = (stepper.StepperFragment) CleanerRun.top(main);
        assertEquals(new AccBlackStepperWork.ProcessData(FeatureType.CPU, 1, 1, true), entry.getData());
        CleanerRun.tapButton(main);
        Step2Fragment second = (Step2Fragment) CleanerRun.top(main);
        assertEquals(FeatureType.CPU, second.getData().getFeature());
        CleanerRun.tapButton(main);

        ProcessStepperFragment step = (ProcessStepperFragment) CleanerRun.top(main);
        // The step screen writes "Step 1 / 3" and its result screen "Step 1 of 3", so the two
        // strings differ on purpose.
        assertEquals("Step 1 / 3", CleanerRun.text(step.requireView(), R.id.detail_text));
        // The time is taken just before the step runs, so the alarm delay is measured from about
        // when it was set. The one-minute tolerance covers the difference.
        long start = System.currentTimeMillis();
        CleanerRun.runActionStep(main);
        StepperFragment result = (StepperFragment) CleanerRun.top(main);
        assertEquals("Step 1 of 3", CleanerRun.text(result.requireView(), R.id.detail_text));

        // Cooling (on its own thread) stores a cooled 24-28 degrees and sets the 20-minute alarm.
        CleanerRun.waitUntil(() -> CleanerRun.alarmFor(CoolAlarm.class) != null);
        ShadowAlarmManager.ScheduledAlarm alarm = CleanerRun.alarmFor(CoolAlarm.class);
        assertEquals(TimeUnit.MINUTES.toMillis(20), alarm.getTriggerAtMs() - start, TimeUnit.MINUTES.toMillis(1));
        int cooled = main.getSharedPreferences("cm", Context.MODE_PRIVATE).getInt("gsa", 0);
        assertTrue(cooled + " degrees", cooled >= 24 && cooled <= 28);

        // Firing the alarm removes it and brings the stored value back into 30 to 34.
        CleanerRun.alarms().fireAlarm(alarm);
        CleanerRun.idle();
        assertNull(CleanerRun.alarmFor(CoolAlarm.class));
        int warm = main.getSharedPreferences("cm", Context.MODE_PRIVATE).getInt("gsa", 0);
        assertTrue(warm + " degrees", warm >= 30 && warm <= 34);

        // Steps 2 and 3 through the after-result screen; Finish then closes the run: the home
        // screen, which back would also have reached from any step.
        for (int i = 2; i <= 3; i++) {
            // Two taps move on from a result screen to the next step, whose action then runs.
            CleanerRun.tapButton(main);
            CleanerRun.tapButton(main);
            CleanerRun.runActionStep(main);
        }
        assertEquals(new AccBlackStepperWork.ProcessData(FeatureType.CPU, 1, 3, true),
                ((StepperFragment) CleanerRun.top(main)).getData());
        // Finish drops one of the two history entries, leaving the home screen alone.
        assertEquals(2, main.getNavigator().getHistory().size());
        CleanerRun.tapButton(main);
        assertTrue(CleanerRun.top(main) instanceof CleanMainFragment);
        assertEquals(1, main.getNavigator().getHistory().size());
    }

    @Test
    public void eachCleanerActionOpensItsFeaturesEntryScreen() {
        // random1 may open any of the four cleaner features, so its expected value is a set
        // instead of one feature.
        String[] actions = {"battery1", "boost1", "clean1", "random1"};
        Object[] expected = {FeatureType.ENERGY, FeatureType.MEMORY, FeatureType.JUNK,
                EnumSet.of(FeatureType.ENERGY, FeatureType.MEMORY, FeatureType.JUNK, FeatureType.CPU)};
        for (int i = 0; i < actions.length; i++) {
            AccMainActivity main = AppRun.start(true, actions[i]);
            AccBlackStepperWork.ProcessData data = ((stepper.StepperFragment) CleanerRun.top(main)).getData();
            // Every action's entry data is marked as coming from a notification.
            assertTrue(data.isFromNotify());
            if (expected[i] instanceof EnumSet) {
                assertTrue(((EnumSet<?>) expected[i]).contains(data.getFeature()));
            } else {
                assertEquals(actions[i], expected[i], data.getFeature());
            }
        }
    }
}
