// Stand-in for the AppLovin SDK's internal MaxAd: an ad the stand-in served, which earned nothing.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

public final class MaxAdImpl implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAdImpl(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        // Always this fixed name, whereas the SDK reports whichever mediated network filled the
        // ad.
        return "AppLovin";
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String getRevenuePrecision() {
        return "undefined";
    }
}
