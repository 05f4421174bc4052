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
    private final EventDispatcher config;
    private final AdEventLogger bannerFactory;
    private final AdRevenueReporter adLoader;
    private final ApplovinValueCollector valueCollector;

    public AdHost(Activity activity) {
        this.activity = activity;
        // The same dispatcher instance is shared by all three helpers and returned by getConfig.
        this.config = AdsProvider.getInstance().getAnalytics();

        bannerFactory = new AdEventLogger(config);
        adLoader = new AdRevenueReporter(config);
        valueCollector = new ApplovinValueCollector(config);
    }

    public AdRevenueReporter getAdLoader() {
        return adLoader;
    }

    public AdEventLogger getBannerFactory() {
        return bannerFactory;
    }

    public ApplovinValueCollector getValueCollector() {
        return valueCollector;
    }

    public Activity getActivity() {
        return activity;
    }

    public EventDispatcher getConfig() {
        return config;
    }
}
