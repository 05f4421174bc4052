/*
 * Tests InterstitialLimiter.instance against its "AD_PREFS_HELPER" preferences. Time passing is
 * shown by writing its stored timestamps back into the past.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interstitial frequency cap: 10 loads per 30-minute window in the app's test mode, 10 s apart. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialLimiterTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final InterstitialLimiter limiter = InterstitialLimiter.instance;

    @Test
    public void tenPerWindowThenCappedUntilTheWindowEnds() {
        // Each call counts one load: the first ten return false and the eleventh returns true, the
        // capped state.
        for (int i = 0; i < 10; i++) {
            assertFalse("load " + (i + 1), limiter.canShowInterstitial(app));
        }
        assertTrue(limiter.canShowInterstitial(app));

        SharedPreferences prefs = app.getSharedPreferences("AD_PREFS_HELPER", Context.MODE_PRIVATE);
        // A window that began 29 minutes ago is still open, so the cap holds; one that began 31
        // minutes ago has ended, and the count starts over.
        prefs.edit().putLong("inter_set_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(29)).commit();
        assertTrue(limiter.canShowInterstitial(app));
        prefs.edit().putLong("inter_set_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31)).commit();
        assertFalse(limiter.canShowInterstitial(app));
    }

    @Test
    public void requestsWithinTenSecondsAreThrottled() {
        assertFalse(limiter.isRequestThrottled(app));
        limiter.recordRequest(app);
        assertTrue(limiter.isRequestThrottled(app));

        // A last request 11 s back is beyond the 10 s spacing, so requests are no longer
        // throttled.
        app.getSharedPreferences("AD_PREFS_HELPER", Context.MODE_PRIVATE).edit()
                .putLong("LAST_REQUEST_TIME", System.currentTimeMillis() - 11_000L).commit();
        assertFalse(limiter.isRequestThrottled(app));
    }
}
