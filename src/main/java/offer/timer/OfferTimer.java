package offer.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * Tracks a 12-hour offer window whose start time is persisted, so the countdown resumes across
 * restarts instead of starting over.
 */
public final class OfferTimer {

    public static final Companion companion = new Companion();

    private static final long OFFER_DURATION_MILLIS =
            TimeUnit.HOURS.toMillis(12);
    private final Context context;
    private CountDownTimer timer;
    private boolean running;

    public OfferTimer(Context context) {
        this.context = context;
    }

    // Returns the stored start time, saving the current time on first use.
    private long getStartTime() {
        SharedPreferences prefs =
                context.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE);

        long time =
                prefs.getLong("offer_timer_start_time", 0L);

        // A stored 0 means no start yet; the first caller fixes the start time for all later
        // calls.
        if (time == 0L) {
            time = System.currentTimeMillis();
            prefs.edit()
                    .putLong("offer_timer_start_time", time)
                    .apply();
        }

        return time;
    }

    public final boolean getRunning() {
        return running;
    }

    public static final void setRunning(OfferTimer offerTimer, boolean b) {
        offerTimer.running = b;
    }

    public final void stop() {
        running = false;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void startCountdown(
            TextView timerTextView,
            Runnable onFinished
    ) {
        // Cancels any earlier timer first, so repeated calls never leave two timers updating the
        // same view.
        stop();

        running = true;

        long elapsed =
                System.currentTimeMillis() - getStartTime();

        // Can be zero or negative once the window has passed; for example 13 hours elapsed gives
        // minus one hour.
        long remaining =
                OFFER_DURATION_MILLIS - elapsed;

        timer = new TickTimer(
                remaining,
                timerTextView,
                this,
                onFinished,
                TimeUnit.SECONDS.toMillis(1)
        ).start();
    }

    // Counts as expired 10 seconds before the full duration has passed.
    public final boolean isExpired() {
        long elapsed =
                System.currentTimeMillis() - getStartTime();

        // With 12 hours, this is true from 11:59:50 of elapsed time onward.
        return elapsed >=
                OFFER_DURATION_MILLIS -
                        TimeUnit.SECONDS.toMillis(10);

    }

    // True unless an offer window is running (shown and not yet over); while it runs, screens skip
    // their ads. Asking does not start a window: only the offer screen's countdown does.
    public static final boolean isFinished(Context context) {
        boolean started = context.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE)
                .getLong("offer_timer_start_time", 0L) != 0L;
        return !started || new OfferTimer(context).isExpired();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
