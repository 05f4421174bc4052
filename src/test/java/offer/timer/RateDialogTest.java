/*
 * Drives the rate dialog through the real main activity under Robolectric. Each run opens the last
 * result screen of a MEMORY run, goes back, and takes the latest dialog shown. Answers are checked
 * by toast text, reported analytics events and whether later runs show the dialog again. The
 * repeat rule rests on start_time in Rate_prefs, which one test moves back.
 */
package offer.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_navigation.black_flow.stepper.AccResultStepKey;
import app.cooling.FeatureType;

import com.yandex.metrica.YandexMetrica;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rate dialog at the end of a feature run, from the second launch on. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void clearReports() {
        // Clearing first makes each contains check see only this test's events.
        YandexMetrica.clearReports();
    }

    @Test
    public void fewerStarsThankTheUserAndEndThePrompts() {
        AccMainActivity main = secondLaunch();
        Dialog dialog = finishStep(main);
        ((RatingBar) dialog.findViewById(R.id.ratingBarWidget)).setRating(3);
        dialog.findViewById(R.id.rate_dialog_button).performClick();
        // Idling lets the posted dismissal and toast run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.thanks_for_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(YandexMetrica.getReportedEvents().contains("review_less_five"));
        // After a rating below five, no later run shows the dialog, even on a new launch.
        assertNull(finishStep(relaunch(main)));
    }

    @Test
    public void fiveStarsAskPlayForTheReviewAndThankWithoutIt() {
        AccMainActivity main = secondLaunch();
        Dialog dialog = finishStep(main);
        // No Play Store here: the served review package fails the request, so the review flow
        // cannot start and five stars end like the others.
        assertTrue(YandexMetrica.getReportedEvents().contains("rate_dialog_error"));
        dialog.findViewById(R.id.rate_dialog_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(dialog.isShowing());
        // The toast is the same thanks given for fewer stars.
        assertEquals(app.getString(R.string.thanks_for_feedback), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterAsksAgainADayAndTwoLaunchesLater() {
        AccMainActivity main = secondLaunch();
        Dialog dialog = finishStep(main);
        // The alternative button is the later answer and closes the dialog at once.
        dialog.findViewById(R.id.rate_dialog_alt_button).performClick();
        assertFalse(dialog.isShowing());

        main = relaunch(main);
        main = relaunch(main);
        // Two more launches alone are not enough: without a day passing, no dialog appears.
        assertNull(finishStep(main));
        // A day passes (the wall clock here stands still: the session start moves back instead).
        android.content.SharedPreferences prefs = app.getSharedPreferences("Rate_prefs", Context.MODE_PRIVATE);
        // Subtracting a day's milliseconds from the stored start_time makes the day count as
        // passed. If nothing was stored, 0 is read.
        prefs.edit().putLong("start_time", prefs.getLong("start_time", 0) - TimeUnit.DAYS.toMillis(1)).commit();
        assertTrue(finishStep(main).isShowing());
    }

    private AccMainActivity secondLaunch() {
        // AppRun.start(true, null) is the first launch, and one relaunch makes the second, the
        // first on which the dialog may show.
        return relaunch(AppRun.start(true, null));
    }

    private static AccMainActivity relaunch(AccMainActivity main) {
        // Reusing the old intent starts the activity as the same launch would. The 30 idle seconds
        // let its startup work run.
        AccMainActivity next = Robolectric.buildActivity(AccMainActivity.class, main.getIntent()).setup().get();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        return next;
    }

    /** A feature run ends on its last result screen; returns the one rate dialog it opened, or null. */
    private static Dialog finishStep(AccMainActivity main) {
        // Resetting drops earlier dialogs, so the count and the latest dialog come from this run
        // only, and null means none opened.
        ShadowDialog.reset();
        main.getNavigator().navigate(AccResultStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(FeatureType.MEMORY, 1, 3, true)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long open = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
        assertTrue(open + " dialogs open", open <= 1);
        main.getNavigator().goBack();
        ShadowLooper.idleMainLooper();
        // The dialog is read after going back, so one shown on leaving the result screen is caught
        // too.
        return ShadowDialog.getLatestDialog();
    }
}
