// Stand-in for Google Mobile Ads' InterstitialAd: a loaded ad shows AdActivity, which the user closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    /**
     * A fixed adapter name, where the SDK reports the adapter that served the ad.
     */
    private final ResponseInfo responseInfo = new ResponseInfo(AdMobAdapter.class.getName());
    @Nullable
    private FullScreenContentCallback callback;
    @Nullable
    private OnPaidEventListener paidListener;
    private boolean shown;

    private InterstitialAd() {
    }

    /**
     * Context, unit id and request are ignored; MobileAds.answerLoad alone decides the answer.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.answerLoad(() -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        AdActivity.start(activity, callback, paidListener, shown);
        shown = true;
    }
}
