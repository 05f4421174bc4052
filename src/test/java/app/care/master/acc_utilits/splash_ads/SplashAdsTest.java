/*
 * Drives the main screen's launch splash under Robolectric through three outcomes: consent given
 * and the AdMob app-open ad shown, AdMob no-fill with an AppLovin interstitial shown instead, and
 * a failed consent check with no ad at all. Each test starts the activity through AppRun. It then
 * reads the consent flags written to shared preferences and to the AppLovin and MBridge SDK stubs.
 * Next it pulls the started ad screen out of the activity's started-intent queue with nextAd, runs
 * it so the impression is reported, and closes it with closeAd. The @Before and @After methods
 * reset the static stub and report state that every test shares.
 */
package app.care.master.acc_utilits.splash_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.white_flow.AccMainWhiteKey;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The splash on the main screen: consent, the app-open ad (or its fallback), then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    /**
     * Shared by the tests and the setup method; the preferences read and written through it belong
     * to the application under test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void returningUser() {
        // Clears the AppMetrica event and revenue lists so each test's contains checks, and the
        // get(0) in the no-fill test, see only that test's reports; commit() writes the referrer
        // flag synchronously, so it is in place before any test body starts the activity.
        YandexMetrica.clearReports();
        // An earlier launch has waited for the install referrer (which this host never answers), so
        // this launch asks for consent at once.
        app.getSharedPreferences("SplashInterPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("referrer_settings_has_checked", true).commit();
    }

    /**
     * Puts the no-fill and offline stubs back to normal after every test; they are static
     * switches, so without this a test that fails midway would leak no-fill or offline state into
     * the next one.
     */
    @After
    public void fillAgain() {
        MobileAds.setStubNoFill(false);
        UserMessagingPlatform.setStubOffline(false);
    }

    @Test
    public void consentThenAppOpenAdThenHome() {
        AccMainActivity main = AppRun.start(false, null);

        View splash = main.findViewById(R.id.splash_layout);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // By the time start returns, the splash's progress bar is already full at 100 while the
        // splash itself is still visible.
        assertEquals(100, ((ProgressBar) main.findViewById(R.id.splash_progress)).getProgress());
        assertTrue(app.getSharedPreferences("consent_prefs", Context.MODE_PRIVATE).getBoolean("consent_was_given", false));
        assertTrue(AppLovinPrivacySettings.hasUserConsent(app));
        assertFalse(AppLovinPrivacySettings.isDoNotSell(app));
        // A status of 1 with do-not-track off is what the given-consent path leaves in the MBridge
        // stub; the failure test expects 0 with do-not-track on.
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().getStubConsentStatus());
        assertFalse(MBridgeSDKFactory.getMBridgeSDK().getStubDoNotTrackStatus());
        assertTrue(YandexMetrica.getReportedEvents().contains("ias_consent_was_given"));

        // nextAd drains the activity's started intents, so a second call would not return this ad
        // again.
        Intent shown = nextAd(main);
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        // setup() runs the ad activity through create, start and resume; the impression and its
        // revenue are reported during that, which is why the checks come after it.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, shown).setup();
        // The impression's revenue goes to analytics and to AppMetrica.
        assertTrue(YandexMetrica.getReportedEvents().contains("paid_ad_impression"));
        // Exactly one revenue entry, which depends on @Before having cleared the list.
        assertEquals(1, YandexMetrica.getReportedAdRevenues().size());

        closeAd(ad);
        // Closing the ad alone does not hide the splash; one second of main-looper time lets the
        // splash's pending work run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.getVisibility());
        // The home screen is looked up by the tag its navigation key describes, so the lookup
        // follows whatever describeKey returns.
        assertNotNull(main.getSupportFragmentManager()
                .findFragmentByTag(AccMainWhiteKey.FACTORY.create().describeKey()));
    }

    @Test
    public void appOpenNoFillFallsBackToApplovinInterstitial() {
        // Set before start so the first app-open request gets no fill.
        MobileAds.setStubNoFill(true);
        AccMainActivity main = AppRun.start(false, null);

        assertTrue(YandexMetrica.getReportedEvents().contains("admob_no_fill_splash"));
        Intent shown = nextAd(main);
        assertEquals(AppLovinFullscreenActivity.class.getName(), shown.getComponent().getClassName());
        ActivityController<AppLovinFullscreenActivity> ad =
                Robolectric.buildActivity(AppLovinFullscreenActivity.class, shown).setup();
        // MAX's revenue goes the same two ways, as a USD interstitial.
        assertTrue(YandexMetrica.getReportedEvents().contains("paid_ad_impression"));
        // Index 0 is this test's entry because the list was cleared in @Before; the MAX revenue is
        // recorded as an interstitial in USD.
        AdRevenue revenue = YandexMetrica.getReportedAdRevenues().get(0);
        assertEquals(AdType.INTERSTITIAL, revenue.adType);
        assertEquals("USD", revenue.currency.getCurrencyCode());
        closeAd(ad);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, main.findViewById(R.id.splash_layout).getVisibility());
    }

    @Test
    public void failedConsentCheckShowsNoAd() {
        // With the consent stub offline, the consent check fails.
        UserMessagingPlatform.setStubOffline(true);
        AccMainActivity main = AppRun.start(false, null);

        assertTrue(YandexMetrica.getReportedEvents().contains("ias_consent_was_failure"));
        assertFalse(app.getSharedPreferences("consent_prefs", Context.MODE_PRIVATE).getBoolean("consent_was_checked", false));
        assertFalse(AppLovinPrivacySettings.hasUserConsent(app));
        assertTrue(AppLovinPrivacySettings.isDoNotSell(app));
        assertEquals(0, MBridgeSDKFactory.getMBridgeSDK().getStubConsentStatus());
        assertTrue(MBridgeSDKFactory.getMBridgeSDK().getStubDoNotTrackStatus());
        // No ad was requested: the splash just ends.
        assertNull(nextAd(main));
        // Unlike the ad paths, the splash is already gone once start returns, with no extra
        // idling.
        assertEquals(View.GONE, main.findViewById(R.id.splash_layout).getVisibility());
    }

    /** The user closes the full-screen ad. */
    public static void closeAd(ActivityController<? extends Activity> ad) {
        // finish() comes first so the activity is already finishing when the controller drives
        // pause, stop and destroy, in the order a real close takes.
        ad.get().finish();
        ad.pause().stop().destroy();
    }

    /** The next full-screen ad the screen started, skipping other screens it opened; null if none. */
    public static Intent nextAd(Activity host) {
        // Each getNextStartedActivity call removes the intent it returns, so screens skipped here
        // are lost to later checks; the loop ends on null when the queue is empty.
        for (Intent next = shadowOf(host).getNextStartedActivity(); next != null; next = shadowOf(host).getNextStartedActivity()) {
            // An intent without an explicit component maps to an empty name, which matches neither
            // ad class and is skipped rather than throwing.
            String screen = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (screen.equals(AdActivity.class.getName()) || screen.equals(AppLovinFullscreenActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }
}
