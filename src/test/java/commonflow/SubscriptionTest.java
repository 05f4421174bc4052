/*
 * Drives the subscription screen through the home toolbar action and the test billing client,
 * covering five cases. It shows prices from registered test products, and a billing error toast
 * when there are none. A purchase is reported to the back end, acknowledged, and turns ads off. A
 * subscriber sees a manage link and the legal links. openSubscription and find are package-level
 * so other tests here, such as OfferTest, reach the screen the same way; queryPurchases opens its
 * own billing connection to read back the acknowledged state.
 */
package commonflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_utilits.splash_ads.SplashAdsTest;
import app.ui.binding.SettingsRowBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The subscription screen, opened from the home toolbar; billing is the unpaid stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void unpaidScreenShowsPricesAndKeepsAds() {
        // Products are registered before AppRun.start, ahead of any billing query the start or the
        // screen makes.
        BillingClient.addTestProduct(app, "weekly", "subs", "weekly-offer", "$4.99");
        BillingClient.addTestProduct(app, "yearly", "subs", "yearly-offer", "$29.99");
        AccMainActivity main = AppRun.start(false, null);

        SubscriptionFragment screen = openSubscription(main);
        SettingsRowBinding view = SettingsRowBinding.bind(screen.requireView());
        // Each price is shown through its own string resource, so "$4.99" appears as the weekly
        // fee string formatted with that argument.
        assertEquals(app.getString(R.string.weekly_subscription_fee, "$4.99"), view.footerText.getText().toString());
        assertEquals(app.getString(R.string.yearly_subscription_fee, "$29.99"), view.noteText.getText().toString());
        assertEquals(View.VISIBLE, view.actionButton.getVisibility());

        // The stand-in store takes no payment: the flow ends cancelled and the user stays unpaid.
        view.actionButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The purchase test expects true here after buying, so false means the user is still
        // unpaid and keeps ads.
        assertFalse(main.getConsentManager().isRewardedReady());
        // After the cancelled flow the subscription screen is still the top fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof SubscriptionFragment);
    }

    @Test
    public void buyingWithoutProductsShowsTheBillingError() {
        // No products are registered, so the tap has nothing to buy and the billing error toast is
        // expected at once, without idling.
        AccMainActivity main = AppRun.start(false, null);
        SubscriptionFragment screen = openSubscription(main);

        SettingsRowBinding.bind(screen.requireView()).actionButton.performClick();
        assertEquals(app.getString(R.string.billing_error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseIsAcknowledgedReportedAndTurnsAdsOff() throws Exception {
        // A concurrent map is used because the server's handler thread writes to it while the test
        // thread reads.
        Map<String, JSONObject> received = new ConcurrentHashMap<>();
        // Every request under /purchases/ goes to answer; register and check are the two paths
        // asserted below.
        StandInServer server = new StandInServer()
                .route("/purchases/", exchange -> answer(exchange, received))
                .start();
        try {
            // An earlier run attributed the install to a campaign: purchases are reported with it.
            app.getSharedPreferences("source_prefs", Context.MODE_PRIVATE).edit()
                    .putString("cnv_id_string", "cnv-7").commit();
            BillingClient.addTestProduct(app, "weekly", "subs", "weekly-offer", "$4.99");
            AccMainActivity main = AppRun.start(true, null);
            openSubscription(main);

            BillingClient.addTestPurchase(app, "weekly", "subs", "token-1", "GPA.1", 1_700_000_000_000L);
            // Polls for up to 100 rounds of 100 ms looper time and 20 ms sleep, stopping once both
            // the register and check bodies have arrived.
            for (int i = 0; i < 100 && received.size() < 2; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // One more second lets main-thread work that follows the replies, such as closing the
            // screen, finish before the checks.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            JSONObject register = received.get("/purchases/register");
            assertNotNull(register);
            assertEquals("GPA.1", register.getString("orderId"));
            assertEquals("weekly", register.getString("productId"));
            assertEquals("token-1", register.getString("purchaseToken"));
            // The campaign id stored under cnv_id_string is sent as conversionId.
            assertEquals("cnv-7", register.getString("conversionId"));
            assertEquals("token-1", received.get("/purchases/check").getString("purchaseToken"));
            // queryPurchases reads the purchase back through a new client; if nothing came back,
            // get(0) throws.
            assertTrue(queryPurchases().get(0).isAcknowledged());

            // Subscribed: the screen closes, and the next launch has no splash ad.
            assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof SubscriptionFragment);
            assertTrue(main.getConsentManager().isRewardedReady());
            // A fresh activity built from the same intent acts as the next launch; 30 s of looper
            // time lets its splash phase run out before the layout and ad are checked.
            AccMainActivity next = Robolectric.buildActivity(AccMainActivity.class, main.getIntent()).setup().get();
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            assertEquals(View.GONE, next.findViewById(R.id.splash_layout).getVisibility());
            assertNull(SplashAdsTest.nextAd(next));
        } finally {
            server.stop();
        }
    }

    @Test
    public void subscriberSeesManageLinkAndTheLinksOpen() {
        // The purchase is registered before the start, so the app starts as a subscriber.
        BillingClient.addTestPurchase(app, "weekly", "subs", "token-1", "GPA.1", 1_700_000_000_000L);
        AccMainActivity main = AppRun.start(false, null);
        SettingsRowBinding view = SettingsRowBinding.bind(openSubscription(main).requireView());

        // Screens the start opened (e.g. the back end's new-app notice) are not the links' concern.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // INVISIBLE hides the buy button but keeps its space in the layout.
        assertEquals(View.INVISIBLE, view.actionButton.getVisibility());
        assertEquals(View.VISIBLE, view.titleText.getVisibility());
        view.titleText.performClick();
        assertEquals("https://play.google.com/store/account/subscriptions?sku=weekly&package=app.care.master",
                shadowOf(main).getNextStartedActivity().getDataString());
        view.captionText.performClick();
        assertEquals("https://vendor.example/terms_and_conditions.html", shadowOf(main).getNextStartedActivity().getDataString());
        view.subtitleText.performClick();
        assertEquals("https://vendor.example/privacy_policy.html", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Taps the home toolbar's subscription action. */
    static SubscriptionFragment openSubscription(AccMainActivity main) {
        // The action is located by its visible label: find walks the whole decor view for a shown
        // TextView with that exact text.
        View action = find(main.getWindow().getDecorView(), main.getString(R.string.subscription_action));
        assertNotNull("no subscription action on the home toolbar", action);
        action.performClick();
        // Idling lets the fragment transaction commit, so the container's top fragment is the new
        // screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(String.valueOf(top), top instanceof SubscriptionFragment);
        return (SubscriptionFragment) top;
    }

    static View find(View view, String text) {
        // contentEquals compares the String with any CharSequence, including styled text, and
        // isShown needs the view and all its ancestors visible, so hidden copies of the label are
        // skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // The search is depth-first and returns the first match in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no shown TextView carried the text anywhere in this subtree.
        return null;
    }

    private List<Purchase> queryPurchases() {
        List<Purchase> found = new ArrayList<>();
        // The purchases listener does nothing, because only the query result is used.
        BillingClient client = BillingClient.newBuilder(app).enablePendingPurchases()
                .setListener((result, list) -> { }).build();
        client.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
                // The query runs once setup has finished, and its callback appends the results to
                // found.
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build(), (r, list) -> found.addAll(list));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // Idling lets the connection and query callbacks run before the connection is closed and
        // found is returned; if they have not run, found stays empty.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        client.endConnection();
        return found;
    }

    private static void answer(HttpExchange exchange, Map<String, JSONObject> received) throws IOException {
        try {
            // The body is parsed as JSON and stored under the request path; a later request to the
            // same path replaces the earlier one.
            received.put(exchange.getRequestURI().getPath(), new JSONObject(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (org.json.JSONException e) {
            // A parse failure is rethrown as IOException to fit the handler's checked exception.
            throw new IOException(e);
        }
        // Every request gets the same 200 reply, with data.valid set to true.
        byte[] body = "{\"data\":{\"valid\":true}}".getBytes(StandardCharsets.UTF_8);
        // The declared length matches the body bytes, and try-with-resources closes the response
        // stream, which completes the exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
