/*
 * Fans analytics calls out to every AnalyticsSink registered through addProvider, in registration
 * order. Event calls are first written to the TerraAnalytics log, while user properties are
 * forwarded without logging. Map-based events are converted to a Bundle before forwarding, so
 * sinks receive them as Bundle events.
 */
package analytics;

import eventlogging.AnalyticsSink;

import logging.AppLog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventDispatcher implements AnalyticsSink {
    public static final Companion Companion = new Companion();
    private final List<AnalyticsSink> providers = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Long values stay longs and Strings pass through, but Double, Float and Integer values are
     * stored as their String text: 2.5 becomes "2.5" and 7 becomes "7", while 7L stays a long. Any
     * other type, including a null value, throws IllegalArgumentException.
     */
    private final <V> Bundle toBundle(Map<String, ? extends V> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ? extends V> entry : map.entrySet()) {
            String str = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Double) {
                bundle.putString(str, String.valueOf(((Number) value).doubleValue()));
            } else if (value instanceof Float) {
                bundle.putString(str, String.valueOf(((Number) value).floatValue()));
            } else if (value instanceof Integer) {
                bundle.putString(str, String.valueOf(((Number) value).intValue()));
            } else if (value instanceof String) {
                bundle.putString(str, (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(str, ((Number) value).longValue());
            } else {
                StringBuilder sb = new StringBuilder("type of ");
                sb.append(value);
                sb.append(" is not currently supported");
                throw new IllegalArgumentException(sb.toString());
            }
        }
        return bundle;
    }

    public void logEvent(String str, Map<String, ? extends Object> map) {
        AppLog.tag("TerraAnalytics").log("event: " + str + ", params " + map);
        // toBundle runs inside the loop, so each sink gets its own Bundle; with no providers
        // nothing is converted, so unsupported values do not throw.
        for (AnalyticsSink logBundleEvent : this.providers) {
            logBundleEvent.logBundleEvent(str, toBundle(map));
        }
    }

    @Override
    public void logEventName(String str) {
        AppLog.tag("TerraAnalytics").log("event: " + str);
        for (AnalyticsSink logEventName : this.providers) {
            logEventName.logEventName(str);
        }
    }

    public void setUserProperty(String str, String str2) {
        for (AnalyticsSink userProperty : this.providers) {
            userProperty.setUserProperty(str, str2);
        }
    }

    @Override
    public void logBundleEvent(String str, Bundle bundle) {
        AppLog.tag("TerraAnalytics").log("event: " + str + ", params " + bundle);
        // The same Bundle instance is passed to every sink.
        for (AnalyticsSink logBundleEvent : this.providers) {
            logBundleEvent.logBundleEvent(str, bundle);
        }
    }

    /**
     * Duplicates are not checked, so a sink added twice receives each call twice.
     */
    public final void addProvider(AnalyticsSink analyticsSink) {
        this.providers.add(analyticsSink);
    }
}
