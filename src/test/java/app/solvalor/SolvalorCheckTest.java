/*
 * Runs the data-breach e-mail check end to end under Robolectric, against a server that UserSteps
 * starts before each test. Helpers walk the flow: startFromHomeTab opens the check from the home
 * tabs, and toEmailScreen and toEnd step through the stepper screens, pressing Next on each
 * ResultStepper. submit types an address and presses its button. The tests cover an address with
 * three breaches (list, a detail sheet rebuilt from its arguments, Finish to home), one with none
 * reached from the notification entry, an invalid address, and a lookup that fails with the server
 * down.
 */
package app.solvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.UserSteps;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.CongratulationsStepper;
import app.care.master.acc_fragments.white_flow.stepper.ResultStepper;
import app.ui.binding.ButtonItemBinding;
import app.ui.binding.DividerItemBinding;
import app.ui.binding.EditRowBinding;
import app.ui.binding.IconButtonBinding;
import app.ui.binding.ImageTextRowBinding;
import app.ui.binding.RecyclerCardBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.RecyclerSectionBinding;
import app.ui.binding.TextIconItemBinding;
import app.ui.stepper.MainTabsFragment;

import com.yandex.metrica.YandexMetrica;

import entry.EntryScreenFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The data-breach e-mail check against the stand-in breach lookup. */
@RunWith(RobolectricTestRunner.class)
public class SolvalorCheckTest {
    /**
     * Null once a test has stopped the server itself; stopServer checks for that.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = UserSteps.startServer();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void breachedAddressListsItsBreachesAndOpensTheDetail() throws Exception {
        AccMainActivity main = AppRun.start(false, null);
        startFromHomeTab(main);
        submit(toEmailScreen(main), "leaked@example.com");

        LeaksFragment leaks = (LeaksFragment) toEnd(main);
        RecyclerPanelBinding screen = RecyclerPanelBinding.bind(leaks.requireView());
        // The expected text is formatted from the same string resource with 3, so it matches the
        // screen in any locale.
        assertEquals(leaks.getString(R.string.leaks_found_count, 3), screen.valueText.getText().toString());
        // Without a measure and layout pass the RecyclerView creates no rows, and getChildCount
        // would be 0.
        RecyclerView list = layOut(screen.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(DividerItemBinding.bind(list.getChildAt(i)).subtitle.getText().toString());
        }
        // Rows come in adapter order, so this also fixes the order of the three breaches.
        assertEquals(Arrays.asList("Pixelforge", "Quillbook", "Fernmail"), names);
        // The check is done: the wake-up that brings it back is scheduled.
        List<WorkInfo> wakeUp = WorkManager.getInstance(main).getWorkInfosForUniqueWork("anti_hack_worker").get();
        // Only the first entry under the unique name is checked, and it must be waiting to run.
        assertEquals(WorkInfo.State.ENQUEUED, wakeUp.get(0).getState());

        // Row 1 is the second breach, so the sheet must show Quillbook.
        list.getChildAt(1).performClick();
        UserSteps.wait(main, 2);
        BreachDetailSheet sheet = (BreachDetailSheet) main.getSupportFragmentManager().findFragmentByTag("detail");
        RecyclerListBinding detail = RecyclerListBinding.bind(sheet.requireView());
        assertEquals("Quillbook", detail.title.getText().toString());
        RecyclerView rows = layOut(detail.detailList);
        // Row 0 of the detail holds the domain and row 1 the date.
        assertEquals("quillbook.example", TextIconItemBinding.bind(rows.getChildAt(0)).description.getText().toString());
        assertEquals("2019-11-02", TextIconItemBinding.bind(rows.getChildAt(1)).description.getText().toString());

        // After a restart Android builds the sheet again from its class and its saved arguments.
        Parcel saved = Parcel.obtain();
        // Writing the arguments into a Parcel and reading them back sends every value through
        // parceling, as saved state would; setDataPosition(0) rewinds so that readBundle starts at
        // the data just written.
        saved.writeBundle(sheet.getArguments());
        saved.setDataPosition(0);
        // The factory builds the sheet from its class name alone, so it must get everything it
        // shows from the arguments.
        BreachDetailSheet restored = (BreachDetailSheet) main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), BreachDetailSheet.class.getName());
        restored.setArguments(saved.readBundle(main.getClassLoader()));
        // The old sheet goes first, so only one fragment holds the detail tag when the restored
        // one shows.
        sheet.dismiss();
        restored.show(main.getSupportFragmentManager(), "detail");
        UserSteps.wait(main, 2);
        assertEquals("Quillbook", RecyclerListBinding.bind(restored.requireView()).title.getText().toString());

        // Finish leaves the check for the home.
        restored.dismiss();
        screen.actionButton.performClick();
        UserSteps.wait(main, 1);
        // A history of one entry means the check's screens were all dropped on the way home.
        assertEquals(1, main.getNavigator().getHistory().size());
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
    }

    @Test
    public void notificationActionChecksAnAddressWithNoBreaches() throws Exception {
        AccMainActivity main = AppRun.start(false, "SolvaLor");
        EntryScreenFragment entry = (EntryScreenFragment) main.getCurrentFragment();
        // The notification start lands on the entry screen rather than the home tabs; its action
        // button leads to the steps.
        IconButtonBinding.bind(entry.requireView()).actionButton.performClick();
        UserSteps.wait(main, 1);
        WhiteStepperResultFragment steps = (WhiteStepperResultFragment) main.getCurrentFragment();
        RecyclerSectionBinding.bind(steps.requireView()).startButton.performClick();
        submit(toEmailScreen(main), "nobody@example.com");

        CongratulationsStepper done = (CongratulationsStepper) toEnd(main);
        // An address with no breaches ends on congratulations with the none-found title instead of
        // a list.
        assertEquals(done.getString(R.string.breach_none_found),
                ButtonItemBinding.bind(done.requireView()).titleText.getText().toString());
    }

    @Test
    public void invalidAddressIsRejected() {
        AccMainActivity main = AppRun.start(false, null);
        startFromHomeTab(main);
        SolvalorEmailFragment email = toEmailScreen(main);
        // An address with nothing after the @ fails validation.
        submit(email, "nobody@");

        assertEquals(email.getString(R.string.invalid_email_address), ShadowToast.getTextOfLatestToast());
        // After five more seconds of clock, the flow has still not left the e-mail screen.
        UserSteps.wait(main, 5);
        assertTrue(main.getCurrentFragment() instanceof SolvalorEmailFragment);
    }

    @Test
    public void lookupFailureEndsWithoutAList() throws Exception {
        AccMainActivity main = AppRun.start(false, null);
        startFromHomeTab(main);
        SolvalorEmailFragment email = toEmailScreen(main);
        // The server goes down after the e-mail screen is up and before the lookup; clearing the
        // field keeps stopServer from stopping it twice.
        server.stop();
        server = null;
        // Only events from this submission count toward the checks below.
        YandexMetrica.clearReports();
        submit(email, "leaked@example.com");

        // A failed lookup still ends on congratulations rather than on the breach list.
        assertTrue(toEnd(main) instanceof CongratulationsStepper);
        assertTrue(YandexMetrica.getReportedEvents().toString(), YandexMetrica.getReportedEvents().contains("pwned_failure"));
        assertFalse(YandexMetrica.getReportedEvents().contains("pwned_success"));
    }

    /** White home, tab 2 (data-breach check), Start. */
    private static void startFromHomeTab(AccMainActivity main) {
        main.findViewById(com.bytedance.frameworks.encryptor.R.id.nav_minigame).performClick();
        UserSteps.wait(main, 1);
        // The tab pages live in the current fragment's child manager; the one tagged f2 holds the
        // check's Start button.
        Fragment tab = main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("f2");
        ImageTextRowBinding.bind(tab.requireView()).actionButton.performClick();
    }

    /** Through the steps (Next on each step list) to the e-mail entry. */
    private static SolvalorEmailFragment toEmailScreen(AccMainActivity main) {
        // Up to 20 rounds of five seconds each; only ResultStepper screens are tapped, and the
        // rest get clock time to move on by themselves.
        for (int i = 0; i < 20; i++) {
            UserSteps.wait(main, 5);
            Fragment current = main.getCurrentFragment();
            if (current instanceof SolvalorEmailFragment) {
                return (SolvalorEmailFragment) current;
            }
            tapNext(current);
        }
        throw new AssertionError("no e-mail screen, at " + main.getCurrentFragment());
    }

    /** Through the lookup step to the end of the check: the breach list or congratulations. */
    private static Fragment toEnd(AccMainActivity main) throws InterruptedException {
        // The lookup answers over the network in real time, the step runs on the main clock: as on
        // a phone, the answer comes before the step's progress ends.
        LeaksViewModel lookup = new ViewModelProvider(main).get(LeaksViewModel.class);
        // Up to 200 rounds of 10 ms of main clock and 50 ms of real sleep, so about ten seconds of
        // real time at most, ending as soon as the view model holds breach data; if none comes,
        // the steps below run anyway.
        for (int i = 0; i < 200 && lookup.getBreachData().getValue() == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Then the same stepping as toEmailScreen, stopping at either end screen.
        for (int i = 0; i < 20; i++) {
            UserSteps.wait(main, 5);
            Fragment current = main.getCurrentFragment();
            if (current instanceof LeaksFragment || current instanceof CongratulationsStepper) {
                return current;
            }
            tapNext(current);
        }
        throw new AssertionError("the check did not end, at " + main.getCurrentFragment());
    }

    private static void tapNext(Fragment current) {
        // Other screens have no Next here and are left to advance on their own.
        if (current instanceof ResultStepper) {
            RecyclerCardBinding.bind(current.requireView()).actionButton.performClick();
        }
    }

    private static void submit(SolvalorEmailFragment email, String address) {
        EditRowBinding row = EditRowBinding.bind(email.requireView());
        row.input.setText(address);
        row.button.performClick();
    }

    private static RecyclerView layOut(RecyclerView list) {
        // An exact 480 by 4000 pixel pass; the height leaves room for every row of these short
        // lists to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }
}
