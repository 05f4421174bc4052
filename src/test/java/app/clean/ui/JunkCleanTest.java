/*
 * Drives the junk clean end to end under Robolectric: it opens the junk tab, checks its four size
 * labels against the scanner's latest report, starts a clean through the stepper and checks the
 * order of the analytics events. The clean finishes off the main thread, so the test waits for the
 * scheduled alarm and the scanner's empty state before it reads them. The same tab view and
 * scanner are checked before and after the clean with one helper. Firing the alarm at the end
 * shows the junk coming back.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.ProcessStepperFragment;
import app.care.master.acc_fragments.black_flow.stepper.StepperFragment;
import app.cooling.FeatureType;
import app.cooling.JunkScanner;
import app.guard.AdsProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanbelix.sdk.alarms.JunkAlarm;
import com.yandex.metrica.YandexMetrica;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Test
    public void junkTabShowsTheSizesAndStartCleansThenTheAlarmBringsJunkBack() throws Exception {
        // Clearing the reports makes the index comparisons below see only events from this run.
        YandexMetrica.clearReports();
        AccMainActivity main = AppRun.start(true, null);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.nav_clean_junk);
        CleanerRun.idle();

        JunkScanner scanner = AdsProvider.getInstance().getAdContext().getJunkController();
        // requireView throws if the tab fragment has no view yet, which is why the navigation
        // change is idled first.
        View tab = main.getCleanMainFragment().getChildFragmentManager().findFragmentByTag("f3").requireView();
        assertEquals("Cache files", CleanerRun.text(tab, R.id.junk_subtitle_text));
        assertSizes(tab, scanner);
        assertTrue(scanner.hasJunk());

        CleanerRun.tapButton(main);
        ProcessStepperFragment step = (ProcessStepperFragment) CleanerRun.top(main);
        assertEquals(FeatureType.JUNK, step.getProcessData().getFeature());
        assertEquals("Step 1 / 7", CleanerRun.text(step.requireView(), R.id.detail_text));

        // The time is taken before the action step, so the alarm's trigger time can be measured
        // from it.
        long start = System.currentTimeMillis();
        CleanerRun.runActionStep(main);
        assertTrue(CleanerRun.top(main) instanceof StepperFragment);
        // The step events: start, the stepper's step 1 and the action, then the result's next.
        List<String> events = YandexMetrica.getReportedEvents();
        // indexOf gives -1 for an absent event, so a missing start event would pass the first
        // comparison; the contains check closes that case.
        assertTrue(events.toString(), events.indexOf("cache_b_start") < events.indexOf("aws_junk_stepper_1")
                && events.indexOf("aws_junk_stepper_1") < events.indexOf("cache_b_action")
                && events.indexOf("cache_b_action") < events.indexOf("cache_b_next")
                && events.contains("cache_b_start"));

        // The scan (on its own thread) ends with the junk gone and the 20-minute alarm set.
        CleanerRun.waitUntil(() -> CleanerRun.alarmFor(JunkAlarm.class) != null && !scanner.hasJunk());
        ShadowAlarmManager.ScheduledAlarm alarm = CleanerRun.alarmFor(JunkAlarm.class);
        // The long values widen to the double overload: the trigger must fall 1,200,000 ms after
        // start, give or take 60,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(20), alarm.getTriggerAtMs() - start, TimeUnit.MINUTES.toMillis(1));
        assertTrue(scanner.isPending());
        // The label can change after the scanner's state does, so the test waits for "0 MB" before
        // it compares all four labels.
        CleanerRun.waitUntil(() -> CleanerRun.text(tab, R.id.cache_size_text).equals("0 MB"));
        assertSizes(tab, scanner);

        // After the alarm fires and the looper idles, no JunkAlarm is scheduled any more and the
        // scanner has junk again and is no longer pending.
        CleanerRun.alarms().fireAlarm(alarm);
        CleanerRun.idle();
        assertNull(CleanerRun.alarmFor(JunkAlarm.class));
        assertTrue(!scanner.isPending() && scanner.hasJunk());
    }

    /**
     * The listener must be called at once with the current JunkInfo, because info[0] is checked
     * right after removal. A one-element array is used since the lambda can only capture
     * effectively final locals. Each label is expected to read the size followed by " MB".
     */
    private static void assertSizes(View tab, JunkScanner scanner) {
        JunkScanner.JunkInfo[] info = new JunkScanner.JunkInfo[1];
        scanner.addListener("test", junkInfo -> info[0] = junkInfo);
        scanner.removeListener("test");
        assertNotNull(info[0]);
        assertEquals(info[0].getCacheSize() + " MB", CleanerRun.text(tab, R.id.cache_size_text));
        assertEquals(info[0].getSystemSize() + " MB", CleanerRun.text(tab, R.id.system_size_text));
        assertEquals(info[0].getTempSize() + " MB", CleanerRun.text(tab, R.id.temp_size_text));
        assertEquals(info[0].getJunkSize() + " MB", CleanerRun.text(tab, R.id.residual_size_text));
    }
}
