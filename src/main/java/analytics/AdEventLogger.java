/*
 * Builds a Bundle of ad type, placement id and zone id for each ad impression or click, and passes
 * it to the injected EventDispatcher under a fixed event name.
 */
package analytics;

import android.os.Bundle;

public class AdEventLogger {

    public enum AdType {
        INTERSTITIAL,
        REWARDED,
        NATIVE,
        BANNER,
        APP_OPEN,
    }

    private final EventDispatcher logger;

    public AdEventLogger(EventDispatcher logger) {
        this.logger = logger;
    }

    public void logImpression(AdType adType, String placementId, String zoneId) {
        Bundle params = new Bundle();
        params.putString("adType", adType.toString());
        params.putString("placementId", placementId);
        // The zone id is sent under the "action" key, so reports must read it there.
        params.putString("action", zoneId);
        logger.logBundleEvent("ad_impression_mine", params);
    }

    public void logClick(AdType adType, String placementId, String zoneId) {
        Bundle params = new Bundle();
        params.putString("adType", adType.toString());
        params.putString("placementId", placementId);
        params.putString("action", zoneId);
        logger.logBundleEvent("ad_click_mine", params);
    }
}
