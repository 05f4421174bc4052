/*
 * Bridges the ad SDK's full-screen callbacks to the show Completable and to analytics. Dismissal
 * completes the emitter, and a show failure errors it with AdShowingException. In both cases the
 * shown ad is cleared so it is never shown twice. Impressions and clicks are logged with the
 * placement that show received.
 */
package app.ads;

import analytics.AdEventLogger;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanbelix.sdk.ads.AdShowingException;

import io.reactivex.rxjava3.core.CompletableEmitter;

class ShowCallback extends FullScreenContentCallback {
    final InterstitialLoader loader;
    final String placement;
    final CompletableEmitter emitter;
    final InterstitialLoader.ShowListener listener;

    ShowCallback(InterstitialLoader loader, String placement, CompletableEmitter emitter, InterstitialLoader.ShowListener showListener) {
        this.loader = loader;
        this.placement = placement;
        this.emitter = emitter;
        this.listener = showListener;
    }

    /**
     * This runs even if the emitter was disposed, so the shown event and onShown are not skipped.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        this.loader.logEvent("ad_inter_show");
        this.listener.onShown();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        if (!this.emitter.isDisposed()) {
            this.loader.logErrorEvent("failed_show_inter", adError.getCode(), adError.getMessage());
            // The ad is cleared before the error is signalled, so a failed ad is not offered again
            // and the next load requests a new one.
            this.loader.interstitialAd = null;
            this.emitter.onError(new AdShowingException(adError));
        }

    }

    @Override
    public void onAdImpression() {
        this.loader.adTracker.logImpression(AdEventLogger.AdType.INTERSTITIAL, this.loader.adUnitId, this.placement);
    }

    @Override
    public void onAdClicked() {
        this.loader.adTracker.logClick(AdEventLogger.AdType.INTERSTITIAL, this.loader.adUnitId, this.placement);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the ad before completing means that when onShowDismissed runs, a new load call
        // requests a fresh ad instead of reporting the used one as complete.
        if (!this.emitter.isDisposed()) {
            this.loader.interstitialAd = null;
            this.emitter.onComplete();
        }

    }
}
