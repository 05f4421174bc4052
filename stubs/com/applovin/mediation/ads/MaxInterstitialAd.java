// Stand-in for AppLovin MAX's MaxInterstitialAd: a loaded ad shows AppLovinFullscreenActivity, which the user closes.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    @Nullable
    private MaxAdListener listener;
    @Nullable
    private MaxAdRevenueListener revenueListener;
    @Nullable
    private MaxAd readyAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(@Nullable MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(@Nullable MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        AppLovinSdk.answerLoad(() -> {
            readyAd = new MaxAdImpl(adUnitId, MaxAdFormat.INTERSTITIAL);
            if (listener != null) {
                listener.onAdLoaded(readyAd);
            }
        }, error -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    /** A ready ad is shown once; with none ready the display fails. */
    public void showAd() {
        MaxAd ad = readyAd;
        readyAd = null;
        if (ad != null) {
            AppLovinFullscreenActivity.start(activity, ad, listener, revenueListener);
            return;
        }
        MaxAdListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.onAdDisplayFailed(new MaxAdImpl(adUnitId, MaxAdFormat.INTERSTITIAL), new MaxErrorImpl(-1, "No ad is ready"));
            }
        });
    }
}
