/*
 * Checks what the Application has set up once AppRun.start has run the process start in
 * Robolectric. The first test finds one entry under the unique sync work name in WorkManager, sees
 * an event logged through the AdsProvider singleton reach AppMetrica, and finds the foreground
 * listener, the AccBottomActivity trigger class, the referrer helper and a registered
 * WiFiReceiver. The second test checks where the global RxJava error hook sends errors. Both tests
 * call AppRun.start first, because every check reads state that the start leaves in singletons and
 * in the Robolectric application.
 */
package app.care.master.acc_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.care.master.AppRun;
import app.care.master.acc_activities.AccBottomActivity;
import app.guard.AdsProvider;
import trigger.ActivityConfig;

import com.lanbelix.features.wifisecurity.WiFiReceiver;
import com.yandex.metrica.YandexMetrica;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the Application sets up when the process starts. */
@RunWith(RobolectricTestRunner.class)
public class AccAppTest {
    /**
     * The Application Robolectric built for this test; the cast to AccApp in the first test
     * depends on it being the app's own Application class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void processStartSetsUpTheApp() throws Exception {
        // The start must come first: every assertion below reads state it is expected to have
        // created.
        AppRun.start(false, null);
        AccApp accApp = (AccApp) app;
        AdsProvider hub = AdsProvider.getInstance();

        // WorkManager was initialized by hand and the analytics sync is scheduled on it.
        List<WorkInfo> sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("terra_periodic_sync_work").get();
        // getWorkInfosForUniqueWork returns a future and get() blocks until the query is answered;
        // exactly one entry means one request is stored under that unique name.
        assertEquals(1, sync.size());
        // The analytics sinks are in place: an event reaches AppMetrica.
        YandexMetrica.clearReports();
        // Reports were cleared just before this call, so the contains check below can only be
        // satisfied by this event.
        hub.getEventDispatcher().logEventName("probe_event");
        assertTrue(YandexMetrica.getReportedEvents().toString().contains("probe_event"));
        // Notification card, trigger resources, referrer check, receivers.
        assertNotNull(hub.getForegroundListener());
        // assertSame compares Class objects by identity, so both the trigger resources and the
        // ActivityConfig singleton must name AccBottomActivity itself, not a subclass.
        assertSame(AccBottomActivity.class, hub.getTriggerResources().getActivityClass());
        assertSame(AccBottomActivity.class, ActivityConfig.instance.getTriggerActivity());
        assertNotNull(accApp.getReferrerHelper());
        // Any WiFiReceiver among the shadow application's registered receivers passes; its intent
        // filter is not checked.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof WiFiReceiver));
    }

    @Test
    public void rxErrorsGoToTheCrashHandlerExceptInterruptions() {
        AppRun.start(false, null);
        // Collects whatever reaches the thread's handler so the test can count it.
        List<Throwable> reported = new ArrayList<>();
        Thread thread = Thread.currentThread();
        // The previous handler is kept so the finally block can restore it; otherwise the
        // collecting lambda would stay installed on this thread for later tests.
        Thread.UncaughtExceptionHandler before = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            RxJavaPlugins.onError(new InterruptedException());
            // Zero reports: the interruption must not reach the thread's handler at all.
            assertEquals(0, reported.size());

            java.io.IOException error = new java.io.IOException("lost");
            RxJavaPlugins.onError(error);
            assertEquals(1, reported.size());
            // RxJavaPlugins wraps an error that is not one of its known bug types in
            // UndeliverableException before the handler sees it, keeping the original as the
            // cause, which assertSame checks by identity.
            assertTrue(reported.get(0) instanceof UndeliverableException);
            assertSame(error, reported.get(0).getCause());
        } finally {
            thread.setUncaughtExceptionHandler(before);
        }
    }
}
