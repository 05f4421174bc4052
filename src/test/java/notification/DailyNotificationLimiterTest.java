/*
 * Checks a push limiter that keeps its state in a shared-preferences store. The test writes that
 * store's keys directly instead of waiting: the last-shown time, the day being counted and the
 * last big push time. Each allow call returns an Allowance. Its first part says whether the push
 * is shown, and its second whether it may be a big card.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.guard.AdsProvider;

import com.yandex.metrica.YandexMetrica;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushNotification;

/** The daily push limits: 15 a day, 5 minutes apart, a big card at most every 5 hours. */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationLimiterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("limiter_test", 0);

    private DailyNotificationLimiter limiter(long referenceMillis) {
        return new DailyNotificationLimiter(prefs, referenceMillis, AdsProvider.getInstance().getAnalytics());
    }

    private PushNotification push(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        return new PushNotification(id, new NotificationCompat.Builder(app, "c"), bundle);
    }

    private static long hoursAgo(double hours) {
        // Fractions of an hour become whole milliseconds, so 5.0 / 60 hours is exactly 300000 ms
        // before now, the five-minute gap.
        return System.currentTimeMillis() - (long) (hours * TimeUnit.HOURS.toMillis(1));
    }

    /** The last push was shown this long ago. */
    private void lastPush(double hoursAgo) {
        prefs.edit().putLong("key_notification_last_time", hoursAgo(hoursAgo)).commit();
    }

    @Test
    public void fifteenPushesADayAtLeastFiveMinutesApart() {
        DailyNotificationLimiter limiter = limiter(System.currentTimeMillis());
        YandexMetrica.clearReports();
        assertTrue(limiter.allow(push(1)).getAllowedToDisplayNotification());
        // Straight after push 1 the gap is not over, so push 2 is refused and reported as
        // push_time_limit. The refusal is not counted, since 15 pushes still pass in all.
        assertFalse(limiter.allow(push(2)).getAllowedToDisplayNotification());
        assertTrue(YandexMetrica.getReportedEvents().contains("push_time_limit"));
        for (int i = 2; i <= 15; i++) {
            // A gap of exactly five minutes is enough, so pushes 2 to 15 pass and, with push 1,
            // make the 15 of the day.
            lastPush(5.0 / 60);
            assertTrue("push " + i, limiter.allow(push(i)).getAllowedToDisplayNotification());
        }
        lastPush(1);
        // The 16th push is refused even after an hour, so this refusal comes from the day count
        // and not from the gap.
        assertFalse("push 16", limiter.allow(push(16)).getAllowedToDisplayNotification());
        assertTrue(YandexMetrica.getReportedEvents().contains("push_day_limit"));

        // A new day starts a new count.
        prefs.edit().putString("key_notification_date", LocalDate.now().minusDays(1).toString()).commit();
        // With the stored day set to yesterday the count starts over.
        assertTrue(limiter.allow(push(17)).getAllowedToDisplayNotification());
    }

    @Test
    public void bigCardsComeFiveHoursAfterTheReferenceAndFiveHoursApart() {
        assertEquals(new Allowance(true, false), limiter(hoursAgo(4.9)).allow(push(1)));

        DailyNotificationLimiter limiter = limiter(hoursAgo(5.1));
        lastPush(1);
        // Push 2 comes 5.1 hours after the reference with no big card stored, so it may be big.
        assertEquals(new Allowance(true, true), limiter.allow(push(2)));
        lastPush(1);
        // Push 3 comes one hour after big push 2, short of five hours, so it is shown small.
        assertEquals(new Allowance(true, false), limiter.allow(push(3)));

        // Push 10298 may be big without starting a new 5-hour gap.
        prefs.edit().putLong("key_last_big_push_time", hoursAgo(5.1)).commit();
        lastPush(1);
        assertEquals(new Allowance(true, true), limiter.allow(push(10298)));
        lastPush(1);
        // The stored big time is still 5.1 hours old after push 10298, so push 4 passes the gap
        // and is big too.
        assertEquals(new Allowance(true, true), limiter.allow(push(4)));
    }
}
