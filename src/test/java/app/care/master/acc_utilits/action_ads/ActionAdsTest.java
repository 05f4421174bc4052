/*
 * Checks under Robolectric when the interstitial appears between the apps manager scan and its
 * result. Before each test, io() work is made to run on the calling thread, the analytics reports
 * are cleared and the offer timer is set 13 hours back. Each test then reads the next ad intent
 * through SplashAdsTest, the reported events and ad revenues, and the fragment left in
 * main_container. One test shows and closes the ad; two cover cases where none may load, a
 * subscription and a running offer window.
 */
package app.care.master.acc_utilits.action_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_utilits.splash_ads.SplashAdsTest;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdActivity;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import zenbeRel.ScanningFragment;

/** The interstitial between a scan and its result (apps manager scan, opened by a notification). */
@RunWith(RobolectricTestRunner.class)
public class ActionAdsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void offerWindowOver() {
        // The ad loads at once, as the scan starts: the loader's worker thread would race the
        // main clock, which the test runs ahead in one go.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        // Events from an earlier test would otherwise satisfy or break the contains checks below.
        YandexMetrica.clearReports();
        // The one-time offer's 12 hours (no action ads meanwhile) ended in an earlier run.
        app.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE).edit()
                .putLong("offer_timer_start_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(13)).commit();
    }

    @After
    public void realThreads() {
        // Restores the default schedulers, so the trampoline does not carry into other test
        // classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void interstitialShowsAfterTheScanThenTheResultOpens() {
        AccMainActivity main = AppRun.start(true, "apps1");

        Intent shown = SplashAdsTest.nextAd(main);
        // The message carries the reported events and the top fragment, to show where the flow
        // stopped.
        assertNotNull("no interstitial; events " + YandexMetrica.getReportedEvents() + ", at " + top(main), shown);
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        SplashAdsTest.closeAd(Robolectric.buildActivity(AdActivity.class, shown).setup());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(AdType.INTERSTITIAL, YandexMetrica.getReportedAdRevenues().get(0).adType);
        // Once the ad closes, the scan screen must have made way for its result.
        assertFalse(String.valueOf(top(main)), top(main) instanceof ScanningFragment);
    }

    @Test
    public void subscribedUserGetsNoInterstitial() {
        BillingClient.addTestPurchase(app, "weekly", "subs", "token-1", "GPA.1", 1_700_000_000_000L);
        AccMainActivity main = AppRun.start(true, "apps1");

        // Ads themselves are ready, so the missing interstitial below comes from the purchase and
        // not from a failed load.
        assertTrue(main.getConsentManager().isRewardedReady());
        assertNull(SplashAdsTest.nextAd(main));
        assertFalse(YandexMetrica.getReportedEvents().contains("ad_inter_load"));
        assertFalse(String.valueOf(top(main)), top(main) instanceof ScanningFragment);
    }

    @Test
    public void noInterstitialWhileTheOfferWindowRuns() {
        // Runs after the Before method, so this start time of now replaces the 13-hour-old one and
        // the window is open.
        app.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE).edit()
                .putLong("offer_timer_start_time", System.currentTimeMillis()).commit();
        AccMainActivity main = AppRun.start(true, "apps1");
        // A minute of main clock, time enough for an interstitial to have been requested if the
        // window allowed one.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);

        assertNull(SplashAdsTest.nextAd(main));
        assertFalse(YandexMetrica.getReportedEvents().contains("ad_inter_load"));
        assertFalse(String.valueOf(top(main)), top(main) instanceof ScanningFragment);
    }

    private static Fragment top(AccMainActivity main) {
        // The fragment in main_container is the screen the user sees; the ScanningFragment checks
        // read it.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
