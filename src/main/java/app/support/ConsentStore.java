package app.support;

import android.content.Context;

/**
 * Remembers that the user accepted the consent dialog shown before the apps scan; kept in the
 * same preferences file as the paid/organic flags.
 */
public final class ConsentStore {
    public static final ConsentStore instance = new ConsentStore();
    private static final String KEY_CONSENT_GIVEN = "consent_given";

    private ConsentStore() {
    }

    public boolean isConsentGiven(Context context) {
        return context.getSharedPreferences(TrackingConsent.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_CONSENT_GIVEN, false);
    }

    public void setConsentGiven(Context context) {
        context.getSharedPreferences(TrackingConsent.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_CONSENT_GIVEN, true).apply();
    }
}
