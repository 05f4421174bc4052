// Stand-in for Google Mobile Ads' AdView: a banner that is an empty placeholder frame.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
    @Nullable
    private AdListener listener;
    @Nullable
    private String adUnitId;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Nullable
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(@Nullable AdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread; the listener in place then gets the result. */
    public void loadAd(AdRequest request) {
        // The request and ad unit id are ignored; the real SDK sends both to its ad server.
        MobileAds.answerLoad(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded();
                if (isShown()) {
                    listener.onAdImpression();
                }
            }
        }, error -> {
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public void pause() {
        // Nothing runs in the background to pause.
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
