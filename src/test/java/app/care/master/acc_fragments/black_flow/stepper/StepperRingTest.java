package app.care.master.acc_fragments.black_flow.stepper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.black_flow.stepper.AccResultStepKey;
import app.clean.ui.CleanMainFragment;
import app.clean.ui.CleanerRun;
import app.cooling.FeatureType;

import com.zhuinden.simplestack.StateChange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cleaner stepper: seven steps per feature, four features in a ring, and three steps for a
 * notification run.
 */
@RunWith(RobolectricTestRunner.class)
public class StepperRingTest {

    @Test
    public void stepsRunToSevenThenTheNextFeatureInTheRingUntilTheFourthIsDone() throws Exception {
        AccMainActivity main = AppRun.start(true, null);

        // A result before the last step: the after-result screen, then the next action step.
        main.getNavigator().navigate(AccResultStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(FeatureType.JUNK, 1, 3, false)));
        CleanerRun.idle();
        assertEquals("Step 3 of 7", CleanerRun.text(CleanerRun.top(main).requireView(), R.id.detail_text));
        CleanerRun.tapButton(main);
        AfterResultStep after = (AfterResultStep) CleanerRun.top(main);
        // The after-result screen already carries the next step: 3 becomes 4.
        assertEquals(new AccBlackStepperWork.ProcessData(FeatureType.JUNK, 1, 4, false), after.getData());
        CleanerRun.tapButton(main);
        ProcessStepperFragment action = (ProcessStepperFragment) CleanerRun.top(main);
        // The action screen writes "4 / 7", while the result screen writes "3 of 7".
        assertEquals("Step 4 / 7", CleanerRun.text(action.requireView(), R.id.detail_text));
        // Step 4 shows the MAX interstitial instead of AdMob's; the step ends when it closes.
        CleanerRun.runActionStep(main);
        // The step's result screen keeps step 4; the number moves on only on the after-result
        // screen.
        assertEquals(new AccBlackStepperWork.ProcessData(FeatureType.JUNK, 1, 4, false),
                ((StepperFragment) CleanerRun.top(main)).getData());

        // The last step of each feature leads to the next feature's pre-step screen:
        // JUNK -> MEMORY -> ENERGY -> CPU, counting the features.
        FeatureType[] ring = {FeatureType.JUNK, FeatureType.MEMORY, FeatureType.ENERGY, FeatureType.CPU};
        // (The test skips ahead as a step does: the result screen takes the step screen's place.)
        for (int i = 0; i < 3; i++) {
            // REPLACE keeps the history from growing, as a real step would.
            main.getNavigator().navigate(AccResultStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(ring[i], i + 1, 7, false)), StateChange.REPLACE);
            CleanerRun.idle();
            CleanerRun.tapButton(main);
            PreStepFragment pre = (PreStepFragment) CleanerRun.top(main);
            // Step 0 is the pre-step screen. Example: after JUNK at 1, MEMORY comes as feature 2
            // at step 0.
            assertEquals(new AccBlackStepperWork.ProcessData(ring[i + 1], i + 2, 0, false), pre.getData());
        }
        // The pre-step screen starts the feature at step 1.
        CleanerRun.tapButton(main);
        action = (ProcessStepperFragment) CleanerRun.top(main);
        assertEquals(new AccBlackStepperWork.ProcessData(FeatureType.CPU, 4, 1, false), action.getProcessData());

        // After the fourth feature's last step, Finish closes the stepper: the home screen.
        main.getNavigator().navigate(AccResultStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(FeatureType.CPU, 4, 7, false)), StateChange.REPLACE);
        CleanerRun.idle();
        // Only the fourth feature's last step offers Finish.
        assertEquals("Finish", CleanerRun.firstButton(CleanerRun.top(main).requireView()).getText().toString());
        CleanerRun.tapButton(main);
        assertTrue(CleanerRun.top(main) instanceof CleanMainFragment);
        // The stepper is cleared from the history: only the home is left.
        assertEquals(1, main.getNavigator().getHistory().size());
    }

    @Test
    public void aNotificationRunCountsThreeStepsOfOneFeature() throws Exception {
        AccMainActivity main = AppRun.start(true, null);
        // From a notification the run has 3 steps, not 7, and stays on one feature.
        main.getNavigator().navigate(AccResultStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(FeatureType.MEMORY, 1, 2, true)));
        CleanerRun.idle();
        assertEquals("Step 2 of 3", CleanerRun.text(CleanerRun.top(main).requireView(), R.id.detail_text));
        CleanerRun.tapButton(main);
        // The step still moves on by one: 2 becomes 3, and the notification flag is kept.
        assertEquals(new AccBlackStepperWork.ProcessData(FeatureType.MEMORY, 1, 3, true),
                ((AfterResultStep) CleanerRun.top(main)).getData());
    }
}
