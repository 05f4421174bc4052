/*
 * Drives one cleaner action step through its dialogs, each found by tag in the step's child
 * fragment manager. Tapping the cleaner home button opens a ProcessStepperFragment. Back shows the
 * stop dialog, during which the progress must not move. Leaving the app and returning shows a
 * checker dialog and then a second confirmation. After the step is run to its result screen, a
 * second leave and return must show no checker dialog on any screen, and back must reach the
 * cleaner home. The shown helper asserts that a dialog exists and is showing before its text is
 * read.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.clean.ui.CleanMainFragment;
import app.clean.ui.CleanerRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionStepDialogsTest {

    @Test
    public void backAsksFirstAndComingBackToTheAppOffersToResume() throws Exception {
        AccMainActivity main = AppRun.start(true, null);
        CleanerRun.tapButton(main);
        // The cast fails the test unless tapping the home button leaves a ProcessStepperFragment
        // on top.
        ProcessStepperFragment step = (ProcessStepperFragment) CleanerRun.top(main);

        // Back: "Stop the process?" while the progress waits; Continue keeps the step.
        main.getOnBackPressedDispatcher().onBackPressed();
        CleanerRun.idle();
        DialogFragment back = shown(step, "back_dialog");
        assertEquals("Stop the process?", text(back, R.id.back_dialog_message));
        // The progress title is read before three seconds of SystemClock time and read again after
        // them; equal values show the progress stays still while the back dialog is open.
        String progress = CleanerRun.text(step.requireView(), R.id.animation_title_text);
        android.os.SystemClock.sleep(3000);
        CleanerRun.idle();
        assertEquals(progress, CleanerRun.text(step.requireView(), R.id.animation_title_text));
        back.requireView().findViewById(R.id.back_dialog_positive).performClick();
        CleanerRun.idle();
        // == demands the same fragment instance, so Continue must keep the step rather than
        // rebuild it.
        assertTrue(CleanerRun.top(main) == step);

        // Leaving the app and coming back: "Continue where you left off?", then "Keep optimizing?".
        CleanerRun.leaveAndReturn(main);
        // The checker dialog appears only after leaving the app and returning, not on the back
        // press.
        DialogFragment checker = shown(step, "back_dialog_checker");
        assertEquals("Continue where you left off?", text(checker, R.id.back_dialog_message));
        checker.requireView().findViewById(R.id.back_dialog_positive).performClick();
        CleanerRun.idle();
        // Confirming the checker is what brings up this second dialog; both hang off the same
        // step.
        DialogFragment fake = shown(step, "back_dialog_fake");
        assertEquals("Keep optimizing?", text(fake, R.id.back_dialog_message));
        fake.requireView().findViewById(R.id.back_dialog_positive).performClick();
        CleanerRun.idle();

        // The step ends on its result screen; leaving the app there and coming back, none of the
        // run's screens asks; back leaves the run: the home screen.
        CleanerRun.runActionStep(main);
        CleanerRun.leaveAndReturn(main);
        // Every top-level fragment's child manager is searched, because after runActionStep the
        // original step may no longer be on top; the failure message names the screen.
        for (Fragment screen : main.getSupportFragmentManager().getFragments()) {
            assertNull(String.valueOf(screen), screen.getChildFragmentManager().findFragmentByTag("back_dialog_checker"));
        }
        main.getOnBackPressedDispatcher().onBackPressed();
        CleanerRun.idle();
        assertTrue(CleanerRun.top(main) instanceof CleanMainFragment);
    }

    /**
     * Fails with the tag as the message unless the fragment exists, owns a Dialog and that Dialog
     * is showing, so a dismissed fragment still held under the tag also fails.
     */
    private static DialogFragment shown(ProcessStepperFragment step, String tag) {
        DialogFragment dialog = (DialogFragment) step.getChildFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * Reads a text view from the dialog fragment's own view, so it works only once the dialog has
     * been shown and its view created.
     */
    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }
}
