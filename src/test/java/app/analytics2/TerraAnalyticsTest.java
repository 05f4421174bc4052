/*
 * Tests the app's own event queue. After the app starts, an event is logged through the hub's
 * dispatcher. The test then polls two places: the local server's "/events" requests, and the Room
 * queue, read through a blocking call to the storage's getAll. The second test stops the server so
 * that sends fail and the event has to stay queued until the server is back.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import app.analytics.room.AppEvent;
import app.care.master.AppRun;
import app.guard.AdsProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Received;
import server.ServerUp;
import source.ReferrerReader;

/** The own analytics: events queue in Room, go to the analytics server and leave the queue. */
@RunWith(RobolectricTestRunner.class)
public class TerraAnalyticsTest {
    @ClassRule
    public static final ServerUp SERVER = new ServerUp();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eventsAreQueuedSentWithTheirHeadersAndRemoved() {
        AppRun.start(false, null);
        // The event name is used by no other test, so it can be picked out of every batch the
        // server has received.
        AdsProvider.getInstance().getEventDispatcher().logEventName("probe_sent");

        // The foreground sync posts the queue every two seconds.
        waitFor(() -> sentEvent("probe_sent") != null);
        // sentEvent returns the whole request, headers included, not just the matching event.
        JSONObject request = sentEvent("probe_sent");
        JSONObject headers = request.optJSONObject("headers");
        assertEquals("YOUR_SID", headers.optString("sid"));
        assertEquals(app.getPackageName(), headers.optString("client-app"));
        // ReferrerReader hands back the id stored for this install, so the header must carry that
        // same value.
        assertEquals(new ReferrerReader(app).get(), headers.optString("client-id"));
        // An event leaves the queue only after its batch has been sent.
        waitFor(() -> !queued("probe_sent"));
    }

    @Test
    public void aFailedSendKeepsEventsQueuedUntilTheServerAnswers() throws Exception {
        AppRun.start(false, null);
        // With the server down, each sync's send fails.
        SERVER.stop();
        try {
            AdsProvider.getInstance().getEventDispatcher().logEventName("probe_kept");
            waitFor(() -> queued("probe_kept"));
            // Five seconds covers more than two of the two-second syncs, and the event must still
            // be queued afterwards.
            sleep(5000);
            assertTrue(queued("probe_kept"));
        } finally {
            // The server is restarted in finally, so it is back up even when an assertion above
            // fails.
            SERVER.restart();
        }
        // Once the server answers again, the next sync sends them and empties the queue.
        waitFor(() -> sentEvent("probe_kept") != null);
        waitFor(() -> !queued("probe_kept"));
    }

    private static JSONObject sentEvent(String name) {
        JSONArray batches = Received.at("/events");
        for (int i = 0; i < batches.length(); i++) {
            // Each received request has a body whose "events" array is searched for the name.
            JSONArray events = batches.optJSONObject(i).optJSONObject("body").optJSONArray("events");
            for (int j = 0; j < events.length(); j++) {
                if (name.equals(events.optJSONObject(j).optString("eventName"))) {
                    return batches.optJSONObject(i);
                }
            }
        }
        return null;
    }

    private static boolean queued(String name) {
        try {
            // runBlocking waits on the suspend getAll call from this test thread; a null result
            // counts as an empty queue.
            List<AppEvent> events = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> TerraAnalytics.INSTANCE.getStorage().getAll(continuation));
            return events != null && events.stream().anyMatch(event -> name.equals(event.getEventName()));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls every 200 ms and fails with an AssertionError once 30 s have passed.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in 30 s");
            }
            sleep(200);
        }
    }

    private static void sleep(long millis) {
        // Main-looper tasks due within the span run first; the thread then sleeps the same span,
        // so background syncs get real time to run.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
