/*
 * Runs one AdMob app-open ad through a cycle of load, retry, show and dismiss, and reports each
 * step to analytics and to a single listener. subscribe moves the private state from Idle to
 * Loading. The load callbacks then move it to Retrying or Ready, or back to Idle after a final
 * failure. show presents a Ready ad unless it has expired, and dismissal returns the state to Idle
 * so that subscribe can start a new cycle. clear resets the state to Idle at any point, and load
 * callbacks that arrive after that are ignored.
 */
package app.ads

import analytics.AdEventLogger
import analytics.EventDispatcher
import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lanbelix.sdk.ads.AdLoadingException
import com.lanbelix.sdk.ads.AdShowingException
import com.lanbelix.sdk.ads.PendingActionsHolder
import com.yandex.metrica.AdType
import logging.AppLog
import network.NetworkStatus

/**
 * Holds at most one ad at a time, inside State.Ready. The listener lives in pendingActions until
 * clear releases it.
 */
class InterstitialAdManager(
    private val adUnitId: String,
    private val analytics: EventDispatcher,
    private val admobValueCollector: AdRevenueReporter,
    private val adAnalytics: AdEventLogger
) {

    /**
     * subscribe can start a load only from Idle. Loading and Retrying both mean a request is in
     * flight.
     */
    sealed class State {
        object Idle : State()

        object Loading : State()

        /**
         * attempt counts the failed loads so far. The next failure compares attempt + 1 with
         * MAX_REQUEST_ATTEMPTS.
         */
        data class Retrying(val attempt: Int) : State()

        /**
         * timeWhenLoad is the wall-clock time in milliseconds taken in onAdLoaded, and isExpired
         * checks it before showing.
         */
        data class Ready(
            val appOpen: AppOpenAd,
            val timeWhenLoad: Long
        ) : State()
    }

    sealed class Action {
        object Loading : Action()

        object Loaded : Action()

        /**
         * Each subtype carries a throwable, and dispatchAction adds its message to the event
         * parameters.
         */
        sealed class ThrowableAction : Action() {
            abstract val throwable: Throwable
        }

        data class LoadingFailed(
            override val throwable: Throwable
        ) : ThrowableAction()

        data class LoadingAttemptFailed(
            private val attempt: Int,
            override val throwable: Throwable
        ) : ThrowableAction()

        data class DisplayingFailed(
            override val throwable: Throwable
        ) : ThrowableAction()

        object Shown : Action()

        object Closed : Action()
    }

    /**
     * Every assignment is logged before it is stored, even when the new value equals the old one.
     */
    private var state: State = State.Idle
        set(value) {
            AppLog.tag(LOG_TAG).log("Change state from $field to $value")
            field = value
        }

    private val pendingActions = PendingActionsHolder<Listener>()

    init {
        AppLog.tag(LOG_TAG).log("Unit: $adUnitId")
    }

    /**
     * Does nothing unless an ad is Ready. An expired ad is dropped by moving to Idle, and the
     * listener is not told, so the caller must subscribe again.
     */
    fun show(activity: Activity) {
        // The local copy lets the smart cast to Ready hold, because the property is a mutable var.
        val state = state
        if (state !is State.Ready) {
            return
        }
        if (isExpired(state.timeWhenLoad)) {
            this.state = State.Idle
            return
        }

        state.appOpen.showAd(activity)
    }

    fun clear() {
        AppLog.tag(LOG_TAG).log("Subscription is cleared")
        this.state = State.Idle
        pendingActions.release()
    }

    /**
     * Ignored unless the state is Idle. A second call during a load, or while an ad is held,
     * neither replaces the listener nor sends another request.
     */
    fun subscribe(
        activity: ComponentActivity,
        callback: Listener
    ) {
        if (state != State.Idle) {
            return
        }
        // The state changes before the request goes out, so the Idle checks in the load callbacks
        // do not discard the result.
        this.state = State.Loading
        dispatchAction(Action.Loading)

        pendingActions.attach(activity)
        pendingActions.setValue(callback)
        callback.onStart()

        loadAppOpenAd(activity)
    }

    /**
     * Installs the content callback before calling the SDK's own show, so every display event
     * reaches analytics and the listener.
     */
    private fun AppOpenAd.showAd(activity: Activity) {
            fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                dispatchAction(Action.Shown)
                pendingActions.withValue { it.getThrowable() }
            }

            override fun onAdDismissedFullScreenContent() {
                dispatchAction(Action.Closed)
                // Returning to Idle lets subscribe start the next load.
                state = State.Idle
                pendingActions.withValue { it.onDismissed() }
            }

            // The state stays Ready here, so a later show call can try the same ad again until it
            // expires.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                val throwable = AdShowingException(adError)

                dispatchAction(Action.DisplayingFailed(throwable))
                pendingActions.withValue { it.onShowFailed(throwable) }
            }

            override fun onAdImpression() {
                adAnalytics.logImpression(AdEventLogger.AdType.APP_OPEN, adUnitId, "")
            }

            override fun onAdClicked() {
                adAnalytics.logClick(AdEventLogger.AdType.APP_OPEN, adUnitId, "")
            }
        }


        show(activity)
    }

    private fun loadAppOpenAd(context: Context) {
        val request = AdRequestFactory.createAdRequest(context)
        val callback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Idle at this point means clear ran while the request was in flight, so the
                // failure is dropped and no event is sent.
                if (state is State.Idle) {
                    return
                }
                AppLog.tag("acc_animation").log("admob error ${loadAdError}")
                // The decision runs inside whenResumed, so the state is read when the block
                // executes rather than when the error arrived.
                pendingActions.whenResumed { listener ->
                    val attempt = (state as? State.Retrying)?.attempt
                        ?.let { it + 1 } ?: 1
                    // A retry needs all three: the device is online, the error is not no-fill, and
                    // the limit allows it. From Loading the first failure gives attempt 1. From
                    // Retrying(3) the next failure gives 4, which exceeds 3, so one subscribe
                    // makes at most four requests.
                    if (NetworkStatus.isOnline(context)
                        && !loadAdError.isNoFill()
                        && attempt <= MAX_REQUEST_ATTEMPTS
                    ) {
                        val throwable =
                            AdLoadingException(loadAdError)
                        dispatchAction(Action.LoadingAttemptFailed(attempt, throwable))
                        state = State.Retrying(attempt)
                        listener.onRetry(attempt, throwable)
                        loadAppOpenAd(context)
                    } else {
                        val throwable =
                            AdLoadingException(loadAdError)
                        dispatchAction(Action.LoadingFailed(throwable))
                        state = State.Idle
                        listener.onLoadFailed(throwable)
                    }
                }
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                if (state is State.Idle) {
                    return
                }
                state = State.Ready(ad, System.currentTimeMillis())
                dispatchAction(Action.Loaded)

                // Paid events are bound at load time, so revenue is reported whenever the ad is
                // later shown.
                ad.bindPaidEvents()

                pendingActions.whenResumed { it.onLoaded() }
            }
        }
        AppOpenAd.load(
            context,
            adUnitId,
            request.build(),
            callback
        )
    }

    private fun AppOpenAd.bindPaidEvents() {
        // Each paid event reports the value together with the response info, an empty placement
        // string and AdType.OTHER.
        setOnPaidEventListener { value ->
            admobValueCollector.onPaidImpression(
                adUnitId,
                "", AdType.OTHER, value, responseInfo
            )
        }
    }

    // A loaded ad is treated as stale after four hours
    private fun isExpired(timeWhenLoad: Long): Boolean {
        val loadedInMillis = System.currentTimeMillis() - timeWhenLoad
        AppLog.tag(LOG_TAG).log("Time past since loading $loadedInMillis ms")
        return loadedInMillis > 4 * DateUtils.HOUR_IN_MILLIS
    }

    private fun dispatchAction(anp: Action) {
        AppLog.tag(LOG_TAG).log("Action happens ${anp}")
        // The when covers every Action subtype, so a new subtype needs an event name here.
        val name = when (anp) {
            is Action.Loading -> "ad_appopen_load"
            is Action.LoadingFailed -> "ad_appopen_error"
            is Action.Loaded -> "ad_appopen_loaded"
            is Action.LoadingAttemptFailed -> "ad_appopen_retry"

            is Action.DisplayingFailed -> "ad_appopen_show_error"
            is Action.Shown -> "ad_appopen_shown"
            is Action.Closed -> "ad_appopen_closed"
        }
        val params =
            hashMapOf("adUnitId" to adUnitId, "ad_adapter" to "admob").let {
                // For failures the result is the message entry plus the two base entries, and a
                // null message becomes an empty string. For example, LoadingFailed yields
                // adUnitId, ad_adapter and message.
                if (anp is Action.ThrowableAction) {
                    with(anp.throwable) {
                        mapOf("message" to (message ?: ""))
                    }.plus(it)
                } else {
                    it
                }
            }
        analytics.logEvent(
            name,
            params
        )
    }

    private fun LoadAdError.isNoFill(): Boolean {
        // No-fill is the only error code that stops retries by itself. Any other code retries
        // while the device is online and the limit allows.
        return code == AdRequest.ERROR_CODE_NO_FILL
    }

    /**
     * Implementers must supply onStart, onRetry and getThrowable. The other callbacks default to
     * doing nothing.
     */
    interface Listener {
        fun onStart()

        fun onLoaded() {}

        fun onLoadFailed(throwable: Throwable) {}

        fun onRetry(attempt: Int, throwable: Throwable)

        fun onShowFailed(throwable: Throwable) {}

        fun onDismissed() {}

        fun getThrowable()
    }

    /**
     * Open so that callers can override only the callbacks they need.
     */
    open class EmptyListener : Listener {
        override fun onStart() {}

        override fun onRetry(attempt: Int, throwable: Throwable) {}

        override fun getThrowable() {}
    }

    companion object {

        private const val LOG_TAG = "AppOpen"

        /**
         * Counts retries after the first request, not total requests.
         */
        private const val MAX_REQUEST_ATTEMPTS = 3

    }
}
