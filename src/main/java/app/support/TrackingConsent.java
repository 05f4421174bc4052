package app.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The paid/organic flag store (not GDPR consent): PaidTrafficCheck writes whether this install came
 * from paid traffic and whether that check is done; the rest of the app reads the flow from it.
 * Null until init has run.
 */
public final class TrackingConsent {
    static final String PREFS_NAME = "tracking_consent";
    private static final String KEY_PAID = "is_paid";
    private static final String KEY_TRAFFIC_CHECKED = "traffic_checked";

    private static volatile TrackingConsent instance;

    private final SharedPreferences prefs;

    private TrackingConsent(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Only the first call creates the store; later calls keep it. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new TrackingConsent(context.getApplicationContext());
        }
    }

    public static TrackingConsent getInstanceOrNull() {
        return instance;
    }

    public static TrackingConsent getInstance() {
        TrackingConsent consent = instance;
        if (consent == null) {
            throw new IllegalStateException("TrackingConsent.init has not run");
        }
        return consent;
    }

    /** True for paid traffic (the "black" cleaner flow), false for organic users. */
    public boolean isPaid() {
        return prefs.getBoolean(KEY_PAID, false);
    }

    public void setPaid(boolean paid) {
        prefs.edit().putBoolean(KEY_PAID, paid).apply();
    }

    /** True once the paid/organic check has reached a decision. */
    public boolean isTrafficChecked() {
        return prefs.getBoolean(KEY_TRAFFIC_CHECKED, false);
    }

    public void setTrafficChecked(boolean checked) {
        prefs.edit().putBoolean(KEY_TRAFFIC_CHECKED, checked).apply();
    }
}
