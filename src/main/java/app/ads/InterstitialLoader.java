/*
 * Loads one interstitial ad and shows it, using RxJava Completables that run on the IO scheduler
 * and report back on the activity's main executor. A load runs the request under a timeout, and
 * failed attempts may be retried by handleLoadError, up to three times. LoadCallback stores the
 * loaded ad in interstitialAd, and show presents it once through ShowCallback, which clears it
 * again. Listeners are kept in two PendingActionsHolder instances tied to the activity. The two
 * disposables stop overlapping loads and overlapping shows, and destroy tears everything down.
 */
package app.ads;

import analytics.AdEventLogger;
import analytics.EventDispatcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanbelix.sdk.ads.AdLoadingException;
import com.lanbelix.sdk.ads.PendingActionsHolder;

import kotlin.Unit;
import com.yandex.metrica.AdType;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.reactivestreams.Publisher;

public class InterstitialLoader {

    /**
     * Ad ready to show. LoadCallback sets it after a successful load, and ShowCallback or destroy
     * clear it. It is package-private so those callbacks can write it.
     */
    @Nullable
    InterstitialAd interstitialAd;
    /**
     * Non-null while a load chain is running. load checks it so that a second call joins the
     * running chain instead of starting another.
     */
    @Nullable
    private Disposable loadDisposable;
    /**
     * Non-null while a show is in progress. show returns early while it is set.
     */
    @Nullable
    private Disposable showDisposable;

    private final PendingActionsHolder<LoadListener> loadListeners;
    private final PendingActionsHolder<ShowListener> showListeners;

    private final EventDispatcher analyticsLogger;
    final AdEventLogger adTracker;

    private final AdRevenueReporter revenueTracker;
    final String adUnitId;

    /**
     * A value of -1 makes load use a 25-second timeout instead.
     */
    private final int timeoutSeconds;
    /**
     * Number of retries in the current load. load resets it, and handleLoadError increases it.
     */
    private int retryCount;

    public InterstitialLoader(String adUnitId, AdRevenueReporter revenueTracker,
                              EventDispatcher analyticsLogger, AdEventLogger adTracker,
                              int timeoutSeconds) {
        this.adUnitId = adUnitId;
        this.revenueTracker = revenueTracker;
        this.analyticsLogger = analyticsLogger;
        this.adTracker = adTracker;
        this.timeoutSeconds = timeoutSeconds;

        loadListeners = new PendingActionsHolder<>();
        showListeners = new PendingActionsHolder<>();
    }

    public interface LoadListener {
        void onLoading();

        void onComplete();

        void onRetry(int retryCount, Throwable e);

        void onError(Throwable throwable);
    }

    public static class EmptyLoadListener implements LoadListener {
        @Override
        public void onLoading() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onRetry(int retryCount, Throwable e) {

        }

        @Override
        public void onError(Throwable throwable) {

        }
    }

    public interface ShowListener {
        void onShown();

        void onError(Throwable throwable);

        void onDismissed();

        void onStart();
    }

    /**
     * Disposing the chains also disposes their emitters, so a late LoadCallback or ShowCallback
     * result is ignored.
     */
    public void destroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        if (showDisposable != null) {
            showDisposable.dispose();
            showDisposable = null;
        }

        interstitialAd = null;

        loadListeners.release();
        showListeners.release();
    }

    /**
     * Does nothing unless an ad is loaded and no show is running. The result arrives through
     * onShowDismissed or onShowFailed on the main executor.
     */
    public void show(ComponentActivity activity, String placement, ShowListener showListener) {
        if (interstitialAd == null || showDisposable != null) return;

        showListeners.attach(activity);
        showListeners.setValue(showListener);

        // The Completable ends only when ShowCallback signals dismissal or failure on the emitter.
        showDisposable = Completable.create(emitter -> showAd(placement, showListener, activity, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(activity)))
                .subscribe(() -> onShowDismissed(showListener), e -> onShowFailed(showListener, e));
    }

    /**
     * If an ad is already loaded, the listener gets onComplete at once and is not registered.
     */
    public void load(ComponentActivity activity, @NonNull InterstitialLoader.LoadListener loadListener) {
        if (interstitialAd != null) {
            loadListener.onComplete();
            return;
        }

        loadListeners.attach(activity);
        loadListeners.setValue(loadListener);
        // onLoading fires even when a load is already running, so a caller that joins that load
        // still sees the loading state.
        loadListener.onLoading();

        if (loadDisposable != null) return;

        // Each new chain starts with zero retries, so the three-retry limit applies per load call.
        retryCount = 0;
        final Completable request;
        if (this.timeoutSeconds == -1) {
            request = this.requestAd(activity).timeout(25, TimeUnit.SECONDS);
        } else {
            request = this.requestAd(activity).timeout(this.timeoutSeconds, TimeUnit.SECONDS);
        }

        this.logEvent("ad_inter_load");

        // The timeout wraps a single request before retryWhen is applied, so each attempt gets its
        // own timer. An attempt that times out raises TimeoutException, which handleLoadError does
        // not retry.
        loadDisposable = chainLoad(request, activity)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(activity)))
                .subscribe(this::onLoadSuccess, this::onLoadFailed);
    }

    private static void logMessage(String message) {
    }

    private Completable chainLoad(@NonNull Completable interLoader, Context context) {
        return interLoader.retryWhen(errors -> loadWithFallback(context, errors));
    }

    private Publisher<?> loadWithFallback(Context context, Flowable<Throwable> flowable) {
        return flowable.flatMap(throwable -> handleLoadError(context, throwable));
    }

    /**
     * The AdRequest is built once per load call. A retry resubscribes and runs only the create
     * lambda, so every attempt reuses this same request.
     */
    private Completable requestAd(Context context) {
        AdRequest request = AdRequestFactory.createAdRequest(context).build();
        return Completable.create(emitter -> this.performLoad(context, request, emitter));
    }

    /**
     * Both limiter checks fail the attempt with code 531, which shouldRetry never retries. The
     * disposal check keeps a disposed emitter from being signalled.
     */
    private void performLoad(Context context, AdRequest request, CompletableEmitter emitter) {
        InterstitialLimiter limiter = InterstitialLimiter.instance;
        // 531 marks a request skipped by the local request limiter
        if (limiter.isRequestThrottled(context) && !emitter.isDisposed()) {
            LoadAdError loadAdError = new LoadAdError(531, "Too fast request", "", null, null);
            logEvent("ad_load_skip_delay");
            emitter.onError(new AdLoadingException(loadAdError));
            return;
        }

        // This second limiter check also skips the request, but it is logged under a different
        // event name.
        if (limiter.canShowInterstitial(context) && !emitter.isDisposed()) {
            LoadAdError loadAdError = new LoadAdError(531, "Too much request", "", null, null);
            logEvent("ad_load_skip_throttling");
            emitter.onError(new AdLoadingException(loadAdError));
            return;
        }

        // A request is recorded only after both checks pass, so skipped attempts are not counted.
        limiter.recordRequest(context);

        // LoadCallback completes or fails the emitter when the load finishes.
        InterstitialAd.load(context, this.adUnitId, request, new LoadCallback(this, emitter));
    }

    /**
     * Emitting a value resubscribes once the limiter's 10-second request window has passed, so the
     * retry is not skipped as too fast. An error ends the chain and reaches onLoadFailed. Only
     * AdLoadingException is retried, and only while a network is connected.
     */
    private Publisher<?> handleLoadError(Context context, Throwable throwable) {
        if (throwable instanceof AdLoadingException) {
            if (isNetworkAvailable(context)) {
                int errorCode = ((AdLoadingException) throwable).loadError.getCode();
                // Listeners hear about each retry before the 10-second wait starts.
                if (shouldRetry(errorCode)) {
                    this.retryCount++;
                    loadListeners.withValue(listener -> {
                        this.retryLoad(throwable, listener);
                        return Unit.INSTANCE;
                    });

                    Bundle bundle = new Bundle();
                    bundle.putString("retry", String.valueOf(retryCount));
                    analyticsLogger.logBundleEvent("inter_retrying_to_load", bundle);

                    logMessage("Loading is failed. Message: " + ((AdLoadingException) throwable).loadError.getMessage() + "; retry: " + this.retryCount);

                    return Flowable.timer(10, TimeUnit.SECONDS);
                }

                return Flowable.error(throwable);
            }

            return Flowable.error(throwable);
        }

        // A timeout is only logged here, with error code -1, and then ends the chain like every
        // other non-retried error.
        if (throwable instanceof TimeoutException) {
            logMessage("Loading is failed by timeout");
            logErrorEvent("failed_load_inter", -1, "timeout");
        }
        return Flowable.error(throwable);
    }

    /**
     * Example: code 2 fails with retryCount 0, so 0 < 3 and a retry runs. After three retries
     * retryCount is 3, so the fourth failure goes to onLoadFailed. That makes at most four
     * attempts per load.
     */
    private boolean shouldRetry(int errorCode) {
        // Skipped requests (531) and AdMob error codes 1 and 3 are not retried
        return retryCount < 3
                && errorCode != 531 && errorCode != 1 && errorCode != 3;
    }

    private void retryLoad(Throwable e, LoadListener loadListener) {
        loadListener.onRetry(retryCount, e);
    }

    /**
     * Returns false when there is no active network, so errors that happen offline are not
     * retried.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The content callback is set before presentation is queued, so every show event reaches
     * ShowCallback. Presentation waits on showListeners.whenResumed.
     */
    private void showAd(String placement, ShowListener showListener, ComponentActivity activity, CompletableEmitter emitter) {
        interstitialAd.setFullScreenContentCallback(new ShowCallback(this, placement, emitter, showListener));
        showListeners.whenResumed(listener -> {
            presentAd(activity, listener);
            return Unit.INSTANCE;
        });
    }

    /**
     * The paid listener keeps the ResponseInfo of the load that produced the ad, so revenue is
     * reported with that response.
     */
    void attachPaidListener(ResponseInfo responseInfo) {
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(adValue -> this.reportPaidEvent(responseInfo, adValue));
        }
    }

    private void reportPaidEvent(ResponseInfo responseInfo, AdValue value) {
        revenueTracker.onPaidImpression(adUnitId, "", AdType.INTERSTITIAL, value, responseInfo);
    }

    /**
     * onStart runs before show, so the listener hears about it before the ad takes the screen.
     */
    private void presentAd(ComponentActivity activity, ShowListener outerShowListener) {
        outerShowListener.onStart();
        interstitialAd.show(activity);
    }

    /**
     * Clearing loadDisposable first lets a later load call start a new chain. The listener is
     * notified through whenResumed and then cleared.
     */
    private void onLoadSuccess() {
        loadDisposable = null;
        loadListeners.whenResumed(loadListener -> {
            notifyLoadComplete(loadListener);
            return Unit.INSTANCE;
        });
    }

    private void notifyLoadComplete(LoadListener loadListener) {
        loadListener.onComplete();
        loadListeners.clear();
    }

    /**
     * Handles any error that ended the chain: a non-retried load error, a timeout, or the last
     * failed retry.
     */
    private void onLoadFailed(Throwable throwable) {
        loadDisposable = null;
        loadListeners.whenResumed(loadListener -> {
            notifyLoadError(throwable, loadListener);
            return Unit.INSTANCE;
        });
    }

    private void notifyLoadError(Throwable e, LoadListener loadListener) {
        loadListener.onError(e);
        loadListeners.clear();
    }

    /**
     * The disposable is reset before the listener runs, so the listener can call show or load
     * again from its callback.
     */
    private void onShowDismissed(ShowListener showListener) {
        showDisposable = null;
        showListeners.clear();
        showListener.onDismissed();
    }

    private void onShowFailed(ShowListener showListener, Throwable throwable) {
        showDisposable = null;
        showListeners.clear();
        showListener.onError(throwable);
    }

    /**
     * Every event is tagged with the ad unit and the admob adapter name.
     */
    void logEvent(String event) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit", adUnitId);
        bundle.putString("ad_adapter", "admob");
        analyticsLogger.logBundleEvent(event, bundle);
    }

    /**
     * Uses the same tags as logEvent, plus the error code and message. The message may be null.
     */
    void logErrorEvent(String event, int errorCode, @Nullable String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", errorCode);
        bundle.putString("error_message", errorMessage);
        bundle.putString("ad_unit", adUnitId);
        bundle.putString("ad_adapter", "admob");
        analyticsLogger.logBundleEvent(event, bundle);
    }
}
