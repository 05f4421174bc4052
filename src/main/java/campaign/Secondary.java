package campaign;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import eventlogging.AnalyticsSink;

/**
 * Analytics sink for Crashlytics: events become log lines and user properties custom keys, so a
 * crash report shows what led up to it; the install's client id is the Crashlytics user id.
 */
public final class Secondary implements AnalyticsSink {
    private final FirebaseCrashlytics crashlytics;

    public Secondary(Context context, String clientId) {
        // Initialized first, because getInstance needs a default FirebaseApp to exist.
        FirebaseApp.initializeApp(context);
        this.crashlytics = FirebaseCrashlytics.getInstance();
        this.crashlytics.setUserId(clientId);
    }

    @Override
    public void logEventName(String name) {
        crashlytics.log(name);
    }

    @Override
    public void logBundleEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        for (String key : params.keySet()) {
            // Example: event "scan" with {count=3} is logged as "scan count=3"; an empty Bundle
            // logs the name alone.
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        crashlytics.log(line.toString());
    }

    @Override
    public void setUserProperty(String name, String value) {
        // Stored as a custom key, so a later value for the same name replaces the earlier one.
        crashlytics.setCustomKey(name, value);
    }
}
