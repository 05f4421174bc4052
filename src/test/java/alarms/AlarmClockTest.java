/*
 * Robolectric tests that drive the alarm tab the way a user would. They open the app, select the
 * bottom bar's fourth tab, and add or edit alarms through the tab's dialog and the system time
 * picker. They then check the list rows, the toasts, and the alarms the shadow AlarmManager holds,
 * read back through each alarm's "alarm_item" extra. The ringing test fires a scheduled
 * PendingIntent and builds the ringing service from the intent it starts. It then works the
 * notification's actions and the full-screen card. After each click the helpers run the main
 * looper, because the UI posts its work.
 */
package alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccBottomActivity;
import app.care.master.acc_activities.AccMainActivity;
import app.ui.stepper.MainTabsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanbelix.features.alarms.AlarmStore;
import com.lanbelix.features.alarms.TerraAlarmItem;
import com.lanbelix.features.alarms.TerraAlarmService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The alarm clock on the white home's fourth tab, and a set alarm ringing. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {
    /**
     * One minute in ms; it is the unit for the snooze offsets, and 5 s is the tolerance around
     * them.
     */
    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The application's AlarmManager; shadowOf on it lists the alarms the app has set.
     */
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void addEditSwitchAndRemoveAlarmsFromTheAlarmTab() {
        // openAlarmTab starts the app fresh, so the list begins empty in each test.
        AccAlarmFragment tab = openAlarmTab();
        long now = System.currentTimeMillis();
        // Two hours ahead is still to come, so this alarm is scheduled with the time of day the
        // picker set.
        pick(tab, tab.requireView().findViewById(R.id.alarms_add_button), now + TimeUnit.HOURS.toMillis(2), "Wake up");
        // Today at 07:00, read by hour and minute only; if 7:00 has already passed, the app puts
        // it on a later day.
        Calendar seven = Calendar.getInstance();
        seven.set(Calendar.HOUR_OF_DAY, 7);
        seven.set(Calendar.MINUTE, 0);
        pick(tab, tab.requireView().findViewById(R.id.alarms_add_button), seven.getTimeInMillis(), "Gym");
        // Both picks added rows, and both enabled items are on the alarm manager.
        assertEquals(2, rows(tab).getChildCount());
        // scheduledDescriptions sorts any "Wake" entry first, so the order does not depend on
        // trigger times.
        assertEquals(List.of("Wake up", "Gym"), scheduledDescriptions());

        // Edit the first alarm: half an hour later, a new note.
        View first = rows(tab).getChildAt(0);
        // Clicking a row opens the same dialog as the add button, filled with that item, and
        // confirming replaces both its row and its scheduled alarm.
        pick(tab, first, now + TimeUnit.HOURS.toMillis(2) + 30 * MINUTE, "Wake up!");
        assertEquals("Wake up!", ((TextView) rows(tab).getChildAt(0).findViewById(R.id.alarm_item_caption)).getText().toString());
        assertEquals(List.of("Wake up!", "Gym"), scheduledDescriptions());

        // Open the 7:00 one and save it with no new pick: it keeps its time.
        rows(tab).getChildAt(1).performClick();
        // The row click opens "alarm_dialog"; it is confirmed here with no time picked.
        ShadowLooper.idleMainLooper();
        tab.getChildFragmentManager().findFragmentByTag("alarm_dialog").requireView().findViewById(R.id.time_picker_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The store keeps list order, so index 1 is still the Gym item.
        seven.setTimeInMillis(AlarmStore.getAlarms(app).get(1).getTime());
        // Only hour and minute are compared, because a 7:00 that has passed may have moved to
        // another day.
        assertEquals("07:00", String.format("%02d:%02d", seven.get(Calendar.HOUR_OF_DAY), seven.get(Calendar.MINUTE)));

        // Switch the second one off: its alarm is taken off the alarm manager, the row stays.
        rows(tab).getChildAt(1).findViewById(R.id.alarm_item_toggle).performClick();
        // The toggle's effect is posted, so the looper runs before the alarm manager is checked.
        ShadowLooper.idleMainLooper();
        // The disabled Gym item is gone from the alarm manager, and "Wake up!" is still set.
        assertEquals(List.of("Wake up!"), scheduledDescriptions());

        // Remove the edited one: nothing rings any more.
        rows(tab).getChildAt(0).findViewById(R.id.alarm_item_delete).performClick();
        ShadowLooper.idleMainLooper();
        // One row is left, Gym, and it is off, so no alarm remains.
        assertEquals(1, rows(tab).getChildCount());
        assertEquals(List.of(), scheduledDescriptions());

        // The list survives a restart of the app.
        AccAlarmFragment again = openAlarmTab();
        // Opening the tab again restarts the app, so this row comes from the stored list.
        assertEquals(1, rows(again).getChildCount());
        TextView caption = rows(again).getChildAt(0).findViewById(R.id.alarm_item_caption);
        assertEquals("Gym", caption.getText().toString());
        // The off state is stored along with the item.
        assertTrue(!((android.widget.Checkable) rows(again).getChildAt(0).findViewById(R.id.alarm_item_toggle)).isChecked());
    }

    @Test
    public void anAlarmAddedAfterARemovalKeepsItsTimeThroughARestart() {
        AccAlarmFragment tab = openAlarmTab();
        View add = tab.requireView().findViewById(R.id.alarms_add_button);
        long now = System.currentTimeMillis();
        pick(tab, add, now + TimeUnit.HOURS.toMillis(1), "One");
        pick(tab, add, now + TimeUnit.HOURS.toMillis(2), "Two");
        // Removing the first row leaves "Two" at index 0, so "Three" becomes row 1.
        rows(tab).getChildAt(0).findViewById(R.id.alarm_item_delete).performClick();
        ShadowLooper.idleMainLooper();
        pick(tab, add, now + TimeUnit.HOURS.toMillis(3), "Three");
        // The time text is read before the restart so it can be compared with what the reloaded
        // row shows.
        String three = ((TextView) rows(tab).getChildAt(1).findViewById(R.id.alarm_item_time)).getText().toString();

        AccAlarmFragment again = openAlarmTab();
        assertEquals("Three", ((TextView) rows(again).getChildAt(1).findViewById(R.id.alarm_item_caption)).getText().toString());
        assertEquals(three, ((TextView) rows(again).getChildAt(1).findViewById(R.id.alarm_item_time)).getText().toString());
    }

    @Test
    public void timeLeftCountsToTheNextTimeTheClockShowsThePickedTime() {
        AccAlarmFragment tab = openAlarmTab();
        long now = System.currentTimeMillis();
        // The picker keeps only hour and minute, so the alarm lands on a whole minute. At
        // 10:00:40, picking 12:05 leaves 2 h 4 min 20 s, and the toast may show 124 minutes, which
        // assertMinutesLeft accepts for 125.
        pick(tab, tab.requireView().findViewById(R.id.alarms_add_button), now + TimeUnit.HOURS.toMillis(2) + 5 * MINUTE, "");
        assertMinutesLeft(2 * 60 + 5);
        // A time already gone today rings tomorrow.
        pick(tab, tab.requireView().findViewById(R.id.alarms_add_button), now - TimeUnit.HOURS.toMillis(1), "");
        assertMinutesLeft(23 * 60);
        // Editing a time to an earlier one moves it a day ahead of that time of day today.
        Calendar earlier = Calendar.getInstance();
        // earlier holds the time an hour from now; today copies its hour and minute onto today's
        // date with the seconds cleared.
        earlier.setTimeInMillis(now + TimeUnit.HOURS.toMillis(1));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, earlier.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, earlier.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, 0);
        // Row 0 holds the 2 h 5 min alarm, and it is moved to an hour from now.
        pick(tab, rows(tab).getChildAt(0), earlier.getTimeInMillis(), "");
        // The expected wait is that time of day tomorrow minus now, truncated to minutes. At 10:00
        // with a pick of 11:00 that is 25 h, not 1 h.
        assertMinutesLeft((int) TimeUnit.MILLISECONDS.toMinutes(today.getTimeInMillis() + TimeUnit.DAYS.toMillis(1) - now));
        // Saved with no time picked: the field's starting time, 00:00, rings at the next midnight.
        tab.requireView().findViewById(R.id.alarms_add_button).performClick();
        ShadowLooper.idleMainLooper();
        // The clock is read before confirming, to work out the minutes to the next midnight.
        Calendar clock = Calendar.getInstance();
        tab.getChildFragmentManager().findFragmentByTag("alarm_dialog").requireView().findViewById(R.id.time_picker_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At 22:15 this expects 24*60 − 22*60 − 15 = 105 minutes, which the toast shows as "Alarm
        // in 1 h 45 min" or one minute less.
        assertMinutesLeft(24 * 60 - clock.get(Calendar.HOUR_OF_DAY) * 60 - clock.get(Calendar.MINUTE));
    }

    @Test
    public void aSetAlarmRingsAndItsCardStopsOrSnoozesIt() {
        AccAlarmFragment tab = openAlarmTab();
        pick(tab, tab.requireView().findViewById(R.id.alarms_add_button), System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2), "Wake up");
        // ringTime is taken from the alarm that was just set; Stop is later expected to move it
        // exactly one day on.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        long ringTime = alarm.getTriggerAtMs();

        // The alarm manager fires: the receiver starts the ringing service.
        Intent service = ring(alarm.operation);
        // Firing the alarm's PendingIntent runs the receiver, and the receiver starts
        // TerraAlarmService.
        assertEquals(TerraAlarmService.class.getName(), service.getComponent().getClassName());
        // The service is built from the intent the receiver started, so it sees the same extras;
        // startCommand makes it post its foreground notification.
        TerraAlarmService ringing = Robolectric.buildService(TerraAlarmService.class, service).create().startCommand(0, 1).get();
        Notification notification = shadowOf(ringing).getLastForegroundNotification();
        // The notification shows the note, and its actions are in the order Stop, then Snooze.
        assertEquals("Wake up", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Stop", notification.actions[0].title.toString());
        assertEquals("Snooze", notification.actions[1].title.toString());

        // The card the full-screen intent opens: Stop sets the alarm for the same time tomorrow.
        AccBottomActivity stopCard = Robolectric.buildActivity(AccBottomActivity.class,
                shadowOf(notification.fullScreenIntent).getSavedIntent()).setup().get();
        // The card's setup posts work, which has to run before its buttons are read.
        ShadowLooper.idleMainLooper();
        TextView stop = stopCard.findViewById(R.id.action_card_button);
        assertEquals("Stop", stop.getText().toString());
        stop.performClick();
        // Stop closes the card and moves the stored time one day on.
        assertTrue(stopCard.isFinishing());
        assertEquals(ringTime + TimeUnit.DAYS.toMillis(1), AlarmStore.getAlarms(app).get(0).getTime());
        // Every scheduled alarm is scanned, rather than only the next one, because more than one
        // may be set at this point.
        boolean tomorrow = false;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmManager).getScheduledAlarms()) {
            tomorrow |= a.getTriggerAtMs() == ringTime + TimeUnit.DAYS.toMillis(1);
        }
        assertTrue(tomorrow);

        // Snooze from the notification: the service stops and a snooze rings a minute from now.
        long now = System.currentTimeMillis();
        // Sending the Snooze action should stop the ringing service and set a new alarm one minute
        // from now.
        send(notification.actions[1].actionIntent);
        // getNextStoppedService takes the oldest stop from the shadow's queue, so each later check
        // sees only its own stop.
        assertEquals(TerraAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm snooze = shadowOf(alarmManager).getNextScheduledAlarm();
        // The 5 s tolerance covers the time between reading now and the receiver setting the
        // alarm.
        assertTrue(Math.abs(snooze.getTriggerAtMs() - (now + MINUTE)) < 5000);

        // Stop from the notification stops the ringing service.
        send(notification.actions[0].actionIntent);
        // Stop from the notification also ends the ringing service.
        assertEquals(TerraAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Snooze on the card rings again three minutes from now.
        AccBottomActivity card = Robolectric.buildActivity(AccBottomActivity.class,
                shadowOf(notification.fullScreenIntent).getSavedIntent()).setup().get();
        // A second card is opened from the same full-screen intent, so it carries the same item.
        ShadowLooper.idleMainLooper();
        assertEquals("Wake up", ((TextView) card.findViewById(R.id.action_card_description)).getText().toString());
        TextView later = card.findViewById(R.id.action_card_action);
        assertEquals("Later", later.getText().toString());
        // The time is taken just before the click; Later is expected to set an alarm three minutes
        // from then, within 5 s.
        long snoozedAt = System.currentTimeMillis();
        later.performClick();
        assertTrue(card.isFinishing());
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmManager).getScheduledAlarms()) {
            times.add(a.getTriggerAtMs());
        }
        // On failure, the message lists every trigger time found.
        assertTrue(times.toString(), times.stream().anyMatch(t -> Math.abs(t - (snoozedAt + 3 * MINUTE)) < 5000));
    }

    private Intent ring(PendingIntent operation) {
        // The loop empties the queue of services started earlier, so the next read after send
        // returns the service the receiver started.
        while (shadowOf(app).getNextStartedService() != null) {
            // services the app started before (the notification card)
        }
        send(operation);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the receiver started no service", started);
        return started;
    }

    /**
     * A cancelled PendingIntent fails the test. After the send, the main looper runs so the
     * receiver gets the broadcast.
     */
    private static void send(PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    private List<String> scheduledDescriptions() {
        List<String> descriptions = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // The extras class loader has to be set before the TerraAlarmItem parcelable can be
            // read from the saved intent.
            intent.setExtrasClassLoader(TerraAlarmItem.class.getClassLoader());
            TerraAlarmItem item = intent.getParcelableExtra("alarm_item");
            descriptions.add(item.getDescription());
        }
        // The comparator puts an entry starting with "Wake" first; with one Wake and one Gym item
        // this gives [Wake…, Gym].
        descriptions.sort((a, b) -> a.startsWith("Wake") ? -1 : 1);
        return descriptions;
    }

    private static void assertMinutesLeft(int minutes) {
        // The regex reads the latest toast "Alarm in H h M min"; hours and minutes may carry a
        // minus sign, and any other text fails the match.
        Matcher m = Pattern.compile("Alarm in (-?\\d+) h (-?\\d+) min").matcher(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), m.matches());
        int left = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
        // One minute less is allowed because the alarm falls on a whole minute while now has
        // seconds, so the shown time is rounded down.
        assertTrue(ShadowToast.getTextOfLatestToast(), left == minutes || left == minutes - 1);
    }

    /**
     * Twenty rounds of a 10 ms sleep plus looper idling give the background diff about 200 ms to
     * post its result to the main thread.
     */
    private static RecyclerView rows(AccAlarmFragment tab) {
        // The list diffs new items on a background thread, then shows them on the main thread.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = tab.requireView().findViewById(R.id.alarms_list);
        // The list is measured 1080 px wide with unspecified height and then laid out, so its rows
        // become children that getChildAt can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Clicks view (add button or a row), picks the time of day of millis in the clock dialog, writes the note, confirms. */
    private static void pick(AccAlarmFragment tab, View view, long millis, String note) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = tab.getChildFragmentManager().findFragmentByTag("alarm_dialog");
        assertNotNull("no time picker", dialog);
        dialog.requireView().findViewById(R.id.time_picker_time).performClick();
        ShadowLooper.idleMainLooper();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        // Clicking the time field opened a TimePickerDialog, and it is the latest dialog shown.
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only hour and minute of millis reach the picker; its date and seconds are dropped.
        clock.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) dialog.requireView().findViewById(R.id.time_picker_note)).setText(note);
        dialog.requireView().findViewById(R.id.time_picker_confirm).performClick();
        // Confirming posts delayed work, so the looper runs for a second before the list or alarms
        // are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Starts the app (organic: the white home) and taps the bottom bar's alarm tab. */
    private AccAlarmFragment openAlarmTab() {
        // Passing false starts the app into the white home, where MainTabsFragment sits among the
        // activity's fragments.
        AccMainActivity main = AppRun.start(false, null);
        MainTabsFragment tabs = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabsFragment) {
                tabs = (MainTabsFragment) f;
            }
        }
        assertNotNull("no white home", tabs);
        BottomNavigationView nav = tabs.getBinding().bottomNavigation;
        // Menu index 3 is the fourth tab, the alarm tab, and the pager is expected to follow it to
        // page 3.
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, tabs.getBinding().pager.getCurrentItem());
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof AccAlarmFragment) {
                // The shadow is set to report the exact-alarm permission as granted before the tab
                // is handed back.
                ShadowAlarmManager.setCanScheduleExactAlarms(true);
                return (AccAlarmFragment) f;
            }
        }
        // Reached only if the pager holds no alarm fragment.
        throw new AssertionError("no alarm tab");
    }
}
