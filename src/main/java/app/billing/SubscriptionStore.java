package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user holds an active subscription; false until a purchase is processed.
 */
public class SubscriptionStore {

    private final SharedPreferences prefs;

    public SubscriptionStore(Context context) {
        this.prefs = context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE);
    }

    public boolean isSubscribed() {
        // A missing key reads as false, so a fresh install or cleared data counts as not
        // subscribed.
        return prefs.getBoolean("is_subscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        // apply writes to disk in the background, but the new value is readable at once.
        prefs.edit().putBoolean("is_subscribed", subscribed).apply();
    }

    SharedPreferences getPrefs() {
        return prefs;
    }
}
