/*
 * Sends event names to AdsProvider's analytics through a single shared instance. logEvent chooses
 * the prefix, and a missing TrackingConsent instance counts as not paid, so it gets "da_w_".
 */
package zenbeRel;

import kotlin.jvm.internal.Intrinsics;

import app.guard.AdsProvider;

import app.support.TrackingConsent;

/**
 * 根据 TrackingConsent 的状态为事件名添加 'da_b_' 或 'da_w_' 前缀后记录。
 */
public final class AnalyticsTracker {

    /**
     * The only instance; the private constructor forces callers to go through INSTANCE.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public final void logWebEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "name");
        AdsProvider.getInstance().getAnalytics().logEventName("da_w_" + eventName);
    }

    /**
     * For example, logEvent("finish") with no TrackingConsent instance or an unpaid one sends
     * "da_w_finish", and with a paid instance it sends "da_b_finish".
     */
    public final void logEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "name");
        TrackingConsent instance = TrackingConsent.getInstanceOrNull();
        if (instance != null && instance.isPaid()) {
            logBasicEvent(eventName);
        } else {
            logWebEvent(eventName);
        }
    }

    public final void logBasicEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "name");
        AdsProvider.getInstance().getAnalytics().logEventName("da_b_" + eventName);
    }
}
