/*
 * Runs the hub's PaymentClient against a server that the ServerUp rule starts once for the class.
 * It reads back the requests that Received.at returns for a path and checks their bodies and
 * headers. Answers arrive through callbacks, so each one lands in an AtomicReference and is read
 * with waitFor, which idles the main looper between checks. All tests share the server's record,
 * so last picks the most recent request for a path.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.care.master.AppRun;
import app.guard.AdsProvider;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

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

/** The marketing back end's requests as the hub's client sends them, and the answers it reads. */
@RunWith(RobolectricTestRunner.class)
public class PaymentClientTest {
    /**
     * As a ClassRule, the server comes up once before the first test and serves every test in the
     * class.
     */
    @ClassRule
    public static final ServerUp SERVER = new ServerUp();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void purchaseCheckAnswersUnpaid() {
        AppRun.start(true, null);
        AtomicReference<Boolean> valid = new AtomicReference<>();
        // The callback stores the answer. waitFor stops at any non-null value, so a false answer
        // ends the wait too.
        client().verifySubscription("weekly", "token-1", "cnv-1", "srv-1", valid::set);
        assertFalse(waitFor(valid::get));

        // Each recorded request holds its path, body and headers as JSON objects.
        JSONObject request = last("/purchases/check");
        JSONObject body = request.optJSONObject("body");
        assertEquals("weekly", body.optString("productId"));
        assertEquals("token-1", body.optString("purchaseToken"));
        assertEquals("cnv-1", body.optString("conversionId"));
        assertEquals("srv-1", body.optString("serverKey"));
        // Signed: the client key, the send time and the payload hash go as headers.
        JSONObject headers = request.optJSONObject("headers");
        assertEquals("YOUR_APP_KEY", headers.optString("client-id"));
        assertEquals(app.getPackageName(), headers.optString("client-app"));
        // The hash and time change with each send, so only their presence is checked: a non-empty
        // hash and a positive time.
        assertTrue(headers.optString("hash").length() > 0);
        assertTrue(headers.optLong("time") > 0);
    }

    @Test
    public void registrationStatisticAndTokenCarryTheirFields() {
        AppRun.start(true, null);
        AtomicReference<Boolean> done = new AtomicReference<>();
        client().registerSubscription("GPA.1-2", "yearly", 1700000000, "token-2", "cnv-2", null, () -> done.set(true));
        waitFor(done::get);
        JSONObject register = last("/purchases/register").optJSONObject("body");
        assertEquals("GPA.1-2", register.optString("orderId"));
        assertEquals("yearly", register.optString("productId"));
        assertEquals(1700000000, register.optInt("purchaseTime"));
        assertEquals("token-2", register.optString("purchaseToken"));
        assertEquals("cnv-2", register.optString("conversionId"));
        assertFalse(register.has("serverKey"));

        // Resetting to null keeps the next waitFor from returning the earlier true at once.
        done.set(null);
        // Success sets true and failure sets false, so assertTrue passes only if the success
        // callback ran.
        client().sendStatisticSimple("cnv-2", "srv-2", "event4", () -> done.set(true), () -> done.set(false));
        assertTrue(waitFor(done::get));
        JSONObject statistic = last("/device-usage-statistic").optJSONObject("body");
        assertEquals("cnv-2", statistic.optString("conversionId"));
        assertEquals("event4", statistic.optString("eventType"));

        client().sendFcmToken(new PushTokenHolder(app, "fcm-token-9"), 3);
        // The token request goes to "/". The condition is re-read on each poll until the latest
        // request there has a body with a token, and the result is that body.
        JSONObject token = waitFor(() -> last("/").has("body") && last("/").optJSONObject("body").has("token") ? last("/").optJSONObject("body") : null);
        assertEquals("fcm-token-9", token.optString("token"));
        assertEquals("en", token.optString("locale"));
        // The number passed to sendFcmToken, 3, is expected under the empty key of params.
        assertEquals(3, token.optJSONObject("params").optInt(""));
        // The sent token is written to preferences, possibly after the request, so this waits for
        // it too.
        assertEquals("fcm-token-9", waitFor(() -> app.getSharedPreferences("push_token_prefs", 0).getString("sent_token", null)));
    }

    @Test
    public void networkAttributionComesFromTheServersData() {
        AppRun.start(false, null);
        AtomicReference<Boolean> paid = new AtomicReference<>();
        client().fetchNetwork("38400000-8cf0-11bd-b23e-10b96e40000d", paid::set);
        assertTrue(waitFor(paid::get));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d",
                last("/attribution/network").optJSONObject("body").optString("advertisingId"));

        // Reset so the second answer is not confused with the first.
        paid.set(null);
        client().fetchNetwork("00000000-0000-0000-0000-000000000000", paid::set);
        assertFalse(waitFor(paid::get));
    }

    /**
     * The hub's getRemoteConfig returns the PaymentClient that the app itself uses.
     */
    private static PaymentClient client() {
        return AdsProvider.getInstance().getRemoteConfig();
    }

    /**
     * Entries are walked from the end, and only those whose path equals the argument exactly are
     * matched, so the newest one wins.
     */
    private static JSONObject last(String path) {
        JSONArray all = Received.at(path);
        for (int i = all.length() - 1; i >= 0; i--) {
            if (path.equals(all.optJSONObject(i).optString("path"))) {
                return all.optJSONObject(i);
            }
        }
        // With no match the result is an empty object, so callers' has checks read false and keep
        // waiting.
        return new JSONObject();
    }

    /**
     * Waits up to 20 s. Each pass idles the main looper for 100 ms so that posted callbacks run,
     * reads the value, then sleeps 100 ms to give background threads time. A null value means not
     * yet, and the timeout ends in an AssertionError.
     */
    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no answer in 20 s");
    }
}
