package app.ads;

import android.app.Activity;

import analytics.AdEventLogger;
import analytics.EventDispatcher;

import app.guard.AdsProvider;

import com.lanbelix.sdk.ads.ApplovinValueCollector;

/**
 * Builds the logger, the revenue reporter and the value collector once, all sharing the dispatcher
 * taken from the AdsProvider singleton.
 */
public class AdHost {

    private final Activity activity;
    private final EventDispatcher analytics;
    private final AdEventLogger adEventLogger;
    private final AdRevenueReporter revenueReporter;
    private final ApplovinValueCollector valueCollector;

    public AdHost(Activity activity) {
        this.activity = activity;
        // The same dispatcher instance is shared by all three helpers and returned by getAnalytics.
        this.analytics = AdsProvider.getInstance().getAnalytics();

        adEventLogger = new AdEventLogger(analytics);
        revenueReporter = new AdRevenueReporter(analytics);
        valueCollector = new ApplovinValueCollector(analytics);
    }

    public AdRevenueReporter getRevenueReporter() {
        return revenueReporter;
    }

    public AdEventLogger getAdEventLogger() {
        return adEventLogger;
    }

    public ApplovinValueCollector getValueCollector() {
        return valueCollector;
    }

    public Activity getActivity() {
        return activity;
    }

    public EventDispatcher getAnalytics() {
        return analytics;
    }
}
