/*
 * Robolectric tests that put a fake Play Store on the device, run PaidTrafficCheck and check its
 * verdict. check installs a package with a referrer service, binds the service's action to a stub
 * that returns a chosen referrer string, and then waits for the check's Completable to finish.
 * Each test then reads the TrackingConsent flags and the referrer info the hub holds. It also
 * reads the postbacks that reached the class's local server through Received.
 */
package ads.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import analytics.InstallReferrerHandler;
import app.care.master.AppRun;
import app.guard.AdsProvider;
import app.support.TrackingConsent;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Received;
import server.ServerUp;

/**
 * Paid or organic from the install referrer that a Play Store on the device reports. The app's
 * own start asked before the test could put a Play Store on the device (none answered), so the
 * check runs again here on a referrer handler built as the hub builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidTrafficCheckTest {
    /**
     * check installs a package by this name and registers the referrer service under it with an
     * intent filter for BIND, so a bind for that action resolves to the stub.
     */
    private static final String STORE = "com.android.vending";
    private static final String BIND = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    /**
     * As a class rule, the server stays up for every test in the class, so bodies posted in one
     * test are still there in the next.
     */
    @ClassRule
    public static final ServerUp SERVER = new ServerUp();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void campaignReferrerMakesAPaidUserAndSendsTheInstallPostback() {
        // The app is started first; check then builds its handler from the hub's analytics, remote
        // config and config provider.
        AppRun.start(false, null);
        // Each campaign field shows up in a later assertion: cnv_id becomes the referrer info's
        // cnvId and the postback's conversionId, srv_id becomes serverKey, and zone_id becomes
        // eventParams.zone_id, all in an "event1" postback.
        check("utm_source=ads&cnv_id=cnv-7731&srv_id=srv-12&zone_id=z4");

        assertTrue(TrackingConsent.getInstance().isPaid());
        assertTrue(TrackingConsent.getInstance().isTrafficChecked());
        assertEquals("cnv-7731", AdsProvider.getInstance().getReferrerInfo().getCnvId());
        // The postback may arrive after the check completes, so the test polls for it for up to 20
        // s before reading the body.
        waitForPostback();
        JSONObject postback = Received.lastBody("/device-usage-statistic");
        assertEquals("cnv-7731", postback.optString("conversionId"));
        assertEquals("srv-12", postback.optString("serverKey"));
        assertEquals("event1", postback.optString("eventType"));
        assertEquals("z4", postback.optJSONObject("eventParams").optString("zone_id"));
    }

    @Test
    public void organicReferrerMakesAnOrganicUser() {
        AppRun.start(false, null);
        // Postbacks from the other test may already be on the server, so the count is taken first
        // and the organic check must add none to it.
        int postbacks = Received.at("/device-usage-statistic").length();
        check("utm_source=google-play&utm_medium=organic");

        assertFalse(TrackingConsent.getInstance().isPaid());
        assertTrue(TrackingConsent.getInstance().isTrafficChecked());
        // Running main-looper tasks due within a second lets any queued postback go out before the
        // counts are compared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(postbacks, Received.at("/device-usage-statistic").length());
    }

    /** A Play Store that reports referrer, then the check as the launcher runs it. */
    private void check(String referrer) {
        // The installed store package carries application info under its own package name.
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = STORE;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(STORE,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND));
        // Any bindService for an intent with the BIND action and this component receives the stub
        // below as its binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(BIND).setComponent(service),
                service, new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });

        AdsProvider hub = AdsProvider.getInstance();
        InstallReferrerHandler handler = new InstallReferrerHandler(app, hub.getAnalytics(),
                hub.getRemoteConfig(), hub.getConfigProvider());
        // test() subscribes a TestObserver. The check runs off the test thread, so the loop below
        // polls the observer until it has a value, a completion or an error, or until 20 s have
        // passed.
        TestObserver<Void> run = new PaidTrafficCheck(app, handler).checkIfPaidTraffic().test();
        long end = System.currentTimeMillis() + 20000;
        while (run.valueCount() == 0 && run.completions() == 0 && run.errorCount() == 0
                && System.currentTimeMillis() < end) {
            // Each round runs main-looper tasks due within 100 ms and then sleeps 100 ms, so work
            // on background threads can move on.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pause();
        }
        // This fails on a timeout as well as on an error, because neither one counts as
        // completion.
        run.assertComplete();
    }

    private static void waitForPostback() {
        long end = System.currentTimeMillis() + 20000;
        while (Received.lastBody("/device-usage-statistic") == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pause();
        }
    }

    /**
     * An interrupt becomes an IllegalStateException, so the polling helpers need no throws clause.
     */
    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
