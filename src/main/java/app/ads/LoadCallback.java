/*
 * Bridges the ad SDK's load callback to the load Completable's emitter: a loaded ad is stored on
 * the loader, and a failure is wrapped in AdLoadingException so the loader's retry logic can
 * examine its code.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanbelix.sdk.ads.AdLoadingException;

import io.reactivex.rxjava3.core.CompletableEmitter;

class LoadCallback extends InterstitialAdLoadCallback {
    final InterstitialLoader loader;
    final CompletableEmitter emitter;

    LoadCallback(InterstitialLoader loader, CompletableEmitter emitter) {
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // Once the emitter is disposed, by a timeout or by destroy, a late ad is dropped and not
        // stored.
        if (!this.emitter.isDisposed()) {
            // The ad is stored first because attachPaidListener reads loader.interstitialAd and
            // does nothing while it is null.
            this.loader.interstitialAd = interstitialAd;
            this.loader.attachPaidListener(interstitialAd.getResponseInfo());
            this.loader.logEvent("ad_inter_loaded");
            this.emitter.onComplete();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        if (!this.emitter.isDisposed()) {
            this.loader.logErrorEvent("failed_load_inter", loadAdError.getCode(), loadAdError.getMessage());
            this.emitter.onError(new AdLoadingException(loadAdError));
        }
    }
}
