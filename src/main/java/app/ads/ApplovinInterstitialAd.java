/*
 * Loads and shows one AppLovin MAX interstitial ad unit, and reports each load, show, click,
 * failure and timeout to the host's analytics and to an optional listener. The public show methods
 * log a request and then call loadInterstitial, which either starts a load or shows an ad that is
 * already ready. The SDK callbacks on this object drive the rest: a successful load shows the ad
 * if a show was requested, a failed load is retried up to three times, and closing the ad starts a
 * new preload. The fields isLoading, suppressCallbacks and retryCount tie these paths together,
 * and one Handler holds the pending 30-second timeout.
 */
package app.ads;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import analytics.AdEventLogger;

import logging.AppLog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class ApplovinInterstitialAd implements MaxAdListener {

    /**
     * Delay before onLoadTimeout runs; the timer is armed only when a load is started with
     * showAfterLoaded set.
     */
    private static final long SHOW_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30L);

    /**
     * Codes of this class's own that reach onLoadFailed for the not-resumed case and the timeout
     * case.
     */
    int notResumedErrorCode = -6603;
    int timeoutErrorCode = -6604;
    private final AdHost host;
    private final ForegroundChecker foregroundChecker;
    private final String adUnitId;
    private final String adUnitKey;
    private MaxInterstitialAd interstitialAd;
    @Nullable
    private InterstitialListener listener;
    /**
     * Holds only timeout runnables, so removeCallbacksAndMessages(null) cancels the timeout; the
     * other posts use fresh Handlers and are not affected by it.
     */
    private final Handler handler = new Handler();
    /**
     * Counts consecutive load failures that were retried; onAdLoaded resets it to 0.
     */
    private int retryCount = 0;
    /**
     * True from loadAd() until onAdLoaded or onAdLoadFailed, so that a second loadAd is not
     * started while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Set once the timeout has reported a failure; the next load result, click, impression or
     * dismiss is then consumed once and the flag is cleared.
     */
    private boolean suppressCallbacks = false;
    /**
     * Time of the last real loadAd call, used for the latency figures; it is 0 before any load.
     */
    private long loadStartTime = 0;
    private String placement = "";
    /**
     * The last isRetry value passed in; showInterstitial, showInterstitialDefault and loadAgain
     * reuse it.
     */
    private boolean retryAllowed = true;
    /**
     * Updated only when loadInterstitial gets past the resumed check; onAdLoaded reads it to
     * decide whether to show.
     */
    private boolean showAfterLoaded;


    public ApplovinInterstitialAd(
            final AdHost host,
            final ForegroundChecker foregroundChecker,
            String adUnitId,
            String adUnitKey
    ) {
        AppLog.tag("inter_issue").log("ApplovinInterstitialAdUtil");
        this.host = host;
        this.foregroundChecker = foregroundChecker;
        this.adUnitId = adUnitId;
        this.adUnitKey = adUnitKey;

        // One MaxInterstitialAd serves every load and show of this instance, and revenue events go
        // to the host's value collector.
        this.interstitialAd = new MaxInterstitialAd(adUnitId, host.getActivity());
        this.interstitialAd.setListener(this);
        this.interstitialAd.setRevenueListener(maxAd -> trackRevenue(host, adUnitKey, maxAd));
    }


    public interface InterstitialListener {
        void onBeforeShow();

        void onLoadFailed(int code, String mes);

        void onAdLoading();

        void onAdClosed();

        void onAdShowed();
    }

    /**
     * Shows a ready ad when the unit is resumed; when it is not resumed, a dismiss is faked after
     * 100 ms so the listener still gets onAdClosed and a preload starts; when the ad is not ready,
     * it asks for a load that shows on success.
     */
    private void displayInterstitial() {
        AppLog.tag("inter_issue").log("displayInterstitial");
        if (interstitialAd.isReady()) {
            if (listener != null) {
                listener.onBeforeShow();
            }
            if (foregroundChecker.isResumed(adUnitKey)) {
                // Cancels the pending timeout first, so it cannot report a failure for an ad that
                // is already being shown.
                handler.removeCallbacksAndMessages(null);
                Runnable r = () -> ApplovinInterstitialAd.this.runShowOnUiThread();
                postRunnable(r, loadStartTime);
            } else {
                new Handler().postDelayed(ApplovinInterstitialAd.this::onAdDismissed, 100);
            }
        } else {
            loadAgain(true, listener);
        }
    }

    private void notifyListenerError(int code, String mes) {
        if (listener != null) {
            listener.onLoadFailed(code, mes);
        }
    }

    private static void trackRevenue(AdHost host, String adUnitKey, MaxAd maxAd) {
        host.getValueCollector().onAdRevenuePaid(maxAd, adUnitKey);
    }

    /**
     * Shared close path for a hidden ad, a failed display and the not-resumed skip; unless
     * suppressed, it notifies the listener and then preloads without showing.
     */
    private void onAdDismissed() {
        AppLog.tag("inter_issue").log("afterAdClosed");
        if (suppressCallbacks) {
            suppressCallbacks = false;
            return;
        }
        AppLog.tag("inter_issue").log("afterAdClosed:mListener=" + listener);

        if (listener != null) {
            listener.onAdClosed();
        }
        // The null listener replaces this.listener inside loadInterstitial, so the caller stops
        // getting callbacks after a close.
        loadAgain(false, null);
    }

    // The delay argument is not used; the runnable is posted right away.
    private void postRunnable(Runnable r, long postTime) {
        new Handler().post(r);
    }


    /**
     * Runs 30 s after a show-after-load request unless a load result cancels it first, and acts
     * only when a listener is attached; suppressCallbacks makes the late SDK result be swallowed.
     */
    private void onLoadTimeout(Bundle bundle) {
        AppLog.tag("inter_issue").log("TIMEOUT, mListener = " + listener);
        if (listener != null) {
            suppressCallbacks = true;
            Bundle b = new Bundle();
            b.putString("ad_unit_id", adUnitId);
            b.putString("ad_adapter", "applovin");
            host.getAnalytics().logBundleEvent("interstitial_timeout", b);
            handleLoadFailure(timeoutErrorCode, "TIMEOUT");
        }
    }

    private void runShowOnUiThread() {
        // The SDK show call is run on the host activity's UI thread.
        host.getActivity().runOnUiThread(this::showAd);
    }

    private void showAd() {
        interstitialAd.showAd();
    }

    private void handleLoadFailure(int errorCode, String mes) {
        AppLog.tag("inter_issue").log("handleAdLoadingFailure: errorMessage = " + mes);
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", errorCode);
        // Keeps at most 10 characters: "app is NOT resumed" is logged as "app is NOT", and shorter
        // messages are kept whole.
        bundle.putString("error_message", mes.substring(0, Math.min(10, mes.length())));
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_adapter", "applovin");


        // toSeconds truncates, so a load of 0 to 999 ms gives 0, which is logged as 1; 2500 ms
        // gives 2.
        long latencySec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - loadStartTime);

        bundle.putLong("latency", latencySec > 0 ? latencySec : 1); // In seconds
        host.getAnalytics().logBundleEvent("failed_load_inter", bundle);

        AppLog.tag("inter_issue").log("handleAdLoadingFailure: mListener = " + listener);
        if (listener != null) {
            // notifyListenerError reads the field when it runs, so a listener removed before then
            // gets no callback.
            Runnable r = () -> notifyListenerError(errorCode, mes);
            postRunnable(r, loadStartTime);
        }


    }

    /**
     * Reloads with the stored retryAllowed value; the "afterSplash" unit is never reloaded here,
     * so nothing follows once it closes or fails.
     */
    private void loadAgain(boolean showAfterLoaded, @Nullable InterstitialListener listener) {
        AppLog.tag("inter_issue").log("loadInterstitialAgain");
        if (!adUnitKey.equals("afterSplash")) {
            loadInterstitial(showAfterLoaded, listener, retryAllowed);
        }
    }


    /**
     * Replaces the listener and clears suppressCallbacks on every call, even when the listener is
     * null. When not resumed, it reports notResumedErrorCode without loading. If a load is already
     * pending, it only waits, and that result uses the new showAfterLoaded and listener.
     */
    private void loadInterstitial(boolean showAfterLoaded, @Nullable InterstitialListener listener, boolean isRetry) {
        AppLog.tag("inter_issue").log("loadInterstitial");
        this.retryAllowed = isRetry;
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_adapter", "applovin");
        host.getAnalytics().logBundleEvent("load_inter_started", bundle);
        suppressCallbacks = false;
        this.listener = listener;
        AppLog.tag("inter_issue").log("loadInterstitial: mListener=" + this.listener);

        if (!foregroundChecker.isResumed(adUnitKey)) {
            handler.removeCallbacksAndMessages(null);
            handleLoadFailure(notResumedErrorCode, "app is NOT resumed");
            return;
        }
        this.showAfterLoaded = showAfterLoaded;

        AppLog.tag("inter_issue").log("loadInterstitial: showAfterLoaded=" + showAfterLoaded);
        if (showAfterLoaded) {
            // Each call with showAfterLoaded arms another timer, and one
            // removeCallbacksAndMessages clears them all.
            handler.postDelayed(() -> onLoadTimeout(bundle), SHOW_TIMEOUT_MILLIS);
        }

        AppLog.tag("inter_issue").log("loadInterstitial: interstitialAd.isReady()=" + interstitialAd.isReady());
        AppLog.tag("inter_issue").log("loadInterstitial: isInterstitialLoading=" + isLoading);

        if (!interstitialAd.isReady() && !isLoading) {
            loadStartTime = System.currentTimeMillis();
            host.getAnalytics().logBundleEvent("load_inter_started_real", bundle);
            AppLog.tag("inter_issue").log("loadInterstitial: loadAd()");
            interstitialAd.loadAd();
            isLoading = true;
            if (this.listener != null) {
                this.listener.onAdLoading();
            }
        } else if (interstitialAd.isReady() && showAfterLoaded) {
            AppLog.tag("inter_issue").log("loadInterstitial: displayInterstitial()");
            displayInterstitial();
        }
    }








    /**
     * Passes on the stored retryAllowed as isRetry.
     */
    public void showInterstitial(boolean showAfterLoaded, @Nullable InterstitialListener listener, String placement) {
        showInterstitialWithPlacement(showAfterLoaded, listener, retryAllowed, placement);
    }

    /**
     * Stores the placement that later click and impression logs carry, then goes through the
     * normal load path.
     */
    public void showInterstitialWithPlacement(boolean showAfterLoaded, @Nullable InterstitialListener listener, boolean isRetry, String placement) {
        this.placement = placement;
        Bundle bundle = new Bundle();
        bundle.putString("adUnitId", adUnitId);
        bundle.putString("adUnitKey", adUnitKey);
        bundle.putString("ad_adapter", "applovin");
        host.getAnalytics().logBundleEvent("ad_inter_show", bundle);
        loadInterstitial(showAfterLoaded, listener, isRetry);
    }

    /**
     * Only detaches callbacks; a load or show already under way goes on.
     */
    public void removeListener() {
        AppLog.tag("inter_issue").log("removeListener");
        listener = null;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        AppLog.tag("inter_issue").log("onAdClicked");
        if (!suppressCallbacks) {
            host.getAdEventLogger().logClick(
                    AdEventLogger.AdType.INTERSTITIAL,
                    adUnitId,
                    placement
            );
        }
        // The flag is cleared whether or not the click was logged.
        suppressCallbacks = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AppLog.tag("inter_issue").log("onAdDisplayFailed: mes = " + maxError.getMessage());
        // A display failure is handled like a close, so the listener gets onAdClosed and a preload
        // starts.
        onAdDismissed();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppLog.tag("inter_issue").log("onAdDisplayed: unitId = " + maxAd.getAdUnitId());
        if (!suppressCallbacks) {
            host.getAdEventLogger().logImpression(
                    AdEventLogger.AdType.INTERSTITIAL,
                    adUnitId,
                    placement
            );
        }
        suppressCallbacks = false;
        // onAdShowed is sent even when the impression log was skipped.
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AppLog.tag("inter_issue").log("onAdHidden");
        onAdDismissed();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        AppLog.tag("inter_issue").log("onAdLoadFailed: mes = " + maxError.getMessage() + ", code = " + maxError.getCode());
        // A failure that arrives after the timeout has already been reported is swallowed here. It
        // also clears the timer and resets isLoading.
        if (suppressCallbacks) {
            suppressCallbacks = false;
            isLoading = false;
            handler.removeCallbacksAndMessages(null);
            return;
        }
        isLoading = false;
        // Only an active network that reports not connected fails at once without retry; a null
        // netInfo falls through to the retry rules.
        ConnectivityManager cm = (ConnectivityManager) host.getActivity().getSystemService("connectivity");
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && !netInfo.isConnected()) {
            handler.removeCallbacksAndMessages(null);
            handleLoadFailure(maxError.getCode(), maxError.getMessage());
            return;
        }
        // 204 is AppLovin's "no fill" code; it is not retried
        if (maxError.getCode() != 204 && retryCount < 3 && !adUnitKey.equals("afterSplash")
        ) {
            Bundle bundle = new Bundle();
            bundle.putInt("error_code", maxError.getCode());
            bundle.putString("error_message", maxError.getMessage());
            bundle.putString("ad_unit_id", adUnitId);
            bundle.putString("ad_adapter", "applovin");
            long latencySec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - loadStartTime);
            bundle.putLong("latency", latencySec > 0 ? latencySec : 1); // In seconds
            host.getAnalytics().logBundleEvent("failed_load_inter", bundle);
            retryCount++;
            Bundle bundle2 = new Bundle();
            bundle2.putInt("retry", retryCount);
            bundle2.putString("ad_unit_id", adUnitId);
            host.getAnalytics().logBundleEvent("inter_retrying_to_load", bundle2);
            loadAgain(showAfterLoaded, listener);
        } else {
            handler.removeCallbacksAndMessages(null);
            handleLoadFailure(maxError.getCode(), maxError.getMessage());
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        AppLog.tag("inter_issue").log("onAdLoaded");

        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_adapter", "applovin");

        long latencySec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - loadStartTime);

        bundle.putLong("latency", latencySec > 0 ? latencySec : 1); // In seconds
        host.getAnalytics().logBundleEvent("load_inter_success", bundle);
        isLoading = false;
        retryCount = 0;
        // Success cancels the timeout and clears the retry count.
        handler.removeCallbacksAndMessages(null);
        // An ad that loads after the timeout was reported stays cached but is not shown.
        if (showAfterLoaded && !suppressCallbacks) {
            displayInterstitial();
        }
        suppressCallbacks = false;
    }

    /**
     * Same as showInterstitial with an empty placement.
     */
    public void showInterstitialDefault(boolean showAfterLoaded, @Nullable InterstitialListener listener) {
        showInterstitialWithPlacement(showAfterLoaded, listener, retryAllowed, "");
    }
}
