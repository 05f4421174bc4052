package commonflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.white_flow.AccMainWhiteKey;
import app.ui.binding.ItemLayoutBinding;

import com.android.billingclient.api.BillingClient;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The one-time offer: shown once when the subscription screen is left unbought, open for 12 hours. */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Backing out of the subscription screen shows the offer once. Its 12-hour countdown then
     * returns to the home, and the offer never appears again.
     */
    @Test
    public void offerCountsDownAndClosesWhenItExpires() {
        // "one_time_offer" is the product whose price the offer screen shows.
        BillingClient.addTestProduct(app, "one_time_offer", "subs", "offer-token", "$0.99");
        AccMainActivity main = AppRun.start(false, null);
        SubscriptionTest.openSubscription(main);

        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment top = top(main);
        assertTrue(String.valueOf(top), top instanceof AccOfferKeyBuilder);
        // The offer takes the subscription screen's place; the home stays hidden beneath it.
        assertTrue(home(main).isHidden());
        // The two entries are the home and the offer. The subscription screen was replaced, not
        // stacked.
        assertEquals(2, main.getNavigator().getHistory().size());
        ItemLayoutBinding view = ItemLayoutBinding.bind(top.requireView());
        assertEquals(app.getString(R.string.offer_price, "$0.99"), view.priceText.getText().toString());
        // A second into the 12 hours (the screen's start takes a few milliseconds more).
        assertTrue(view.dateText.getText().toString(), view.dateText.getText().toString().startsWith("11:59:5"));

        // Advancing the looper 12 hours fires the countdown's end, which must leave the home on
        // top.
        ShadowLooper.idleMainLooper(12, TimeUnit.HOURS);
        assertNotNull(home(main));
        assertEquals(home(main), top(main));

        // Once shown, the offer does not come back: leaving the subscription screen goes home.
        SubscriptionTest.openSubscription(main);
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(home(main), top(main));
    }

    private static Fragment top(AccMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Fragment home(AccMainActivity main) {
        // The home is found by the tag its navigation key describes, so it is found even while
        // hidden.
        return main.getSupportFragmentManager().findFragmentByTag(AccMainWhiteKey.FACTORY.create().describeKey());
    }
}
