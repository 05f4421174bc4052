// Stand-in for Google Mobile Ads' AppOpenAd: a loaded ad shows AdActivity, which the user closes.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd {
    /**
     * A fixed adapter name: the SDK reports whichever adapter actually served the ad.
     */
    private final ResponseInfo responseInfo = new ResponseInfo(AdMobAdapter.class.getName());
    @Nullable
    private FullScreenContentCallback callback;
    @Nullable
    private OnPaidEventListener paidListener;
    private boolean shown;

    private AppOpenAd() {
    }

    /**
     * Context, unit id and request are ignored: every load answers as MobileAds.answerLoad
     * decides, where the SDK asks its ad server.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        MobileAds.answerLoad(() -> loadCallback.onAdLoaded(new AppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
