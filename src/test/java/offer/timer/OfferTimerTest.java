/*
 * Checks OfferTimer's countdown and expiry on Robolectric's main looper, whose clock the test
 * moves forward. The countdown writes the time left into a TextView and then runs its end
 * callback. Expiry is read from a start time in the timer_prefs store, which the test writes
 * before it builds a new timer.
 */
package offer.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The one-time offer's 12-hour window. */
@RunWith(RobolectricTestRunner.class)
public class OfferTimerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countdownShowsTheTimeLeftAndEnds() {
        TextView view = new TextView(context);
        OfferTimer timer = new OfferTimer(context);
        AtomicBoolean finished = new AtomicBoolean();

        timer.startCountdown(view, () -> finished.set(true));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(timer.getRunning());
        // One second into the 12-hour window the view shows 12 hours minus 1 second as hours,
        // minutes and seconds.
        assertEquals("11:59:59", view.getText().toString());

        // Twelve more hours pass the end, so the timer stops and runs the callback.
        ShadowLooper.idleMainLooper(12, TimeUnit.HOURS);
        assertFalse(timer.getRunning());
        assertTrue(finished.get());
    }

    @Test
    public void offerExpiresTenSecondsBeforeTwelveHours() {
        long twelveHours = TimeUnit.HOURS.toMillis(12);
        setStart(System.currentTimeMillis() - twelveHours + TimeUnit.SECONDS.toMillis(20));
        assertFalse(new OfferTimer(context).isExpired());
        setStart(System.currentTimeMillis() - twelveHours + TimeUnit.SECONDS.toMillis(5));
        // With 20 s left the offer holds, and with 5 s left it has expired, so the cutoff lies
        // between the two.
        assertTrue(new OfferTimer(context).isExpired());
    }

    private void setStart(long millis) {
        context.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE).edit()
                .putLong("offer_timer_start_time", millis).commit();
    }
}
