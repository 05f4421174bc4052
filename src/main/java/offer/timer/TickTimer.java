/*
 * Runs the offer countdown shown on screen. OfferTimer.startCountdown builds it with the time left
 * in the window and a one-second interval. Each tick writes the remaining time to the TextView. On
 * finish it clears the OfferTimer's running flag and then runs the optional callback.
 */
package offer.timer;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class TickTimer extends CountDownTimer {
    final TextView val$timerTextView;
    final OfferTimer val$offerTimer;
    final Runnable val$onFinished;

    TickTimer(long millisInFuture, TextView timerTextView, OfferTimer offerTimer, Runnable onFinished, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        val$timerTextView = timerTextView;
        val$offerTimer = offerTimer;
        val$onFinished = onFinished;
    }

    @Override
    public void onFinish() {
        // The flag is cleared first, so the callback already sees getRunning() as false.
        OfferTimer.setRunning(val$offerTimer, false);

        if (val$onFinished != null) {
            val$onFinished.run();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Partial seconds are dropped, so 3,599,500 ms shows as 59:59. From one hour up, the text
        // takes the H:MM:SS form.
        String text =
                DateUtils.formatElapsedTime(
                        TimeUnit.MILLISECONDS.toSeconds(
                                millisUntilFinished
                        )
                );

        val$timerTextView.setText(text);
    }
}
