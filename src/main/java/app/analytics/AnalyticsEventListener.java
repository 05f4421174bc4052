package app.analytics;

import logging.AppLog;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

class AnalyticsEventListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private AnalyticsEventReceiver defaultListener;
    private AnalyticsEventReceiver secondaryListener;

    /**
     * Forwards the event to the appropriate analytics listener based on its origin.
     * Events whose "_o" origin is "clx" are routed to the secondary listener;
     * all other events are routed to the default listener.
     *
     * @param name The event name.
     * @param params The event parameters.
     */
    private void forwardEvent(@NonNull String name, @NonNull Bundle params) {
        // Only an exact "_o" value of "clx" selects the secondary listener; a missing key yields
        // null and falls through to the default listener.
        AnalyticsEventReceiver target =
                "clx".equals(params.getString("_o"))
                        ? secondaryListener
                        : defaultListener;

        dispatchEvent(target, name, params);
    }

    /**
     * Dispatches the event to the provided listener, if it is not null.
     *
     * @param listener The listener to receive the event.
     * @param name The event name.
     * @param params The event parameters.
     */
    private static void dispatchEvent(@Nullable AnalyticsEventReceiver listener, @NonNull String name, @NonNull Bundle params) {
        // Either listener may be unset, so events aimed at an absent listener are dropped silently
        // rather than queued.
        if (listener == null) return;
        listener.onEvent(name, params);
    }


    public void setSecondaryListener(@Nullable AnalyticsEventReceiver listener) {
        this.secondaryListener = listener;
    }

    @Override
    public void onMessageTriggered(int eventCode, @Nullable Bundle extras) {
        final AppLog trackLogger =
                AppLog.tag("AnalyticsEventListener");
        trackLogger.log(
                String.format(
                        Locale.US,
                        "Analytics listener received message. ID: %d, Extras: %s",
                        eventCode, extras));

        // Messages without extras carry no event and are ignored after logging.
        if (extras == null) return;

        final String eventName = extras.getString("name");

        // A message lacking a "name" string is not forwarded; missing "params" becomes an empty
        // Bundle so listeners never receive null.
        if (eventName != null) {
            final Bundle eventParams = extras.getBundle("params");
            forwardEvent(eventName, eventParams == null ? new Bundle() : eventParams);
        }
    }

    public void setDefaultListener(@Nullable AnalyticsEventReceiver listener) {

        defaultListener = listener;

    }
}
