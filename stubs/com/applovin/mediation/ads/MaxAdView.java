// Stand-in for AppLovin MAX's MaxAdView: a banner that is an empty placeholder frame.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    @Nullable
    private MaxAdViewAdListener listener;
    @Nullable
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(@Nullable MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(@Nullable MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        // Extra parameters are stored but never read, so none of them changes how this banner
        // loads or sizes, unlike the SDK.
        extraParameters.put(key, value);
    }

    /** Answers on the main thread: loaded and paid for (nothing), or no fill. */
    public void loadAd() {
        // Each call answers exactly once; unlike the SDK's banners, this one never reloads by
        // itself on a refresh interval.
        AppLovinSdk.answerLoad(() -> {
            if (destroyed) {
                return;
            }
            MaxAd ad = new MaxAdImpl(adUnitId, MaxAdFormat.BANNER);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }, error -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
