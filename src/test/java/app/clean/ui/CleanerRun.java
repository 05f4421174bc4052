package app.clean.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.care.master.AppRun;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.ProcessStepperFragment;

import fragments.BaseKeyFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What the cleaner tests do as the user and the device: tap, wait, close ads, read alarms. */
public final class CleanerRun {
    private CleanerRun() {
    }

    public static void idle() {
        // Advances the paused main looper's clock by 10 s, running everything posted or delayed
        // within that span.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    /** The device's memory as ActivityManager reports it. */
    public static void setMemory(long totalMb, long availMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // There are 1048576 bytes per MB, so 4000 MB is 4,194,304,000 bytes, beyond int range; the
        // product is taken in long.
        info.totalMem = totalMb * 1048576L;
        info.availMem = availMb * 1048576L;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(info);
    }

    public static BaseKeyFragment top(AccMainActivity main) {
        return main.getCurrentFragment();
    }

    /** Taps the screen's (first shown) button. */
    public static void tapButton(AccMainActivity main) {
        Button button = firstButton(top(main).requireView());
        if (button == null) {
            throw new AssertionError("no button on " + top(main));
        }
        button.performClick();
        idle();
    }

    /**
     * Searches depth first in child order; a subtree whose own view is not VISIBLE is skipped, and
     * any Button subclass counts.
     */
    public static Button firstButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = firstButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        // Fails with a NullPointerException when the id is absent, and with a ClassCastException
        // when the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lets the action step's progress run to its end; a full-screen ad it shows is closed by the
     * user. Returns when another screen is on top (at once when the step, with no ad to wait for,
     * has already ended).
     */
    public static void runActionStep(AccMainActivity main) throws InterruptedException {
        BaseKeyFragment step = top(main);
        if (!(step instanceof ProcessStepperFragment)) {
            return;
        }
        // The ad loads on a background thread: real time passes as well as the screen's.
        for (int i = 0; i < 100 && top(main) == step; i++) {
            // This runs at most 100 rounds, about 500 s of screen time and 5 s of real time, and
            // ads are closed each round so the step can go on.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Thread.sleep(50);
            AppRun.closeAds(main);
        }
        if (top(main) == step) {
            throw new AssertionError("the action step did not end: " + step);
        }
    }

    /** The user leaves the screen for another app's (a system settings screen) and comes back. */
    public static void leaveAndReturn(Activity activity) {
        // The hidden lifecycle methods are looked up by their exact parameter lists, so these
        // calls must match the Activity of the SDK the test runs on. The order pause, stop,
        // restart, resume lets the resume code see what changed meanwhile.
        ReflectionHelpers.callInstanceMethod(activity, "performPause");
        ReflectionHelpers.callInstanceMethod(activity, "performStop",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "leave"));
        ReflectionHelpers.callInstanceMethod(activity, "performRestart", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "return"));
        idle();
    }

    /** Waits (real time) for what the screens' background threads do. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms real time, each also moving the looper on by 10 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more, so one that is met during the last round still
        // passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarm that wakes receiver, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Only alarms whose intent names an explicit component can match, and the first match
            // is returned.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        return null;
    }
}
