/*
 * Drives a splash screen's progress bar and decides whether an interstitial ad is shown before the
 * app moves on. A 25 s linear animator reports progress to the SplashCallback, and when it starts
 * it requests consent, either at once or after the referrer parser's first callback. The consent
 * listener pauses the animators while consent is pending and resumes them afterwards. An AdMob
 * load, its one-time AppLovin fallback or a failure then swaps the long animator for a shorter one
 * that finishes the bar from its current value. That animator's end either shows the loaded AdMob
 * ad or calls loadAd to continue.
 */
package app.care.master.acc_utilits.splash_ads

import analytics.ActivityEventTracker.logActivityEvent
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.ApplovinInterstitialAd
import app.ads.InterstitialAdManager
import app.ads.PrivacyHelper
import app.care.master.acc_activities.AccMainActivity
import com.applovin.sdk.AppLovinPrivacySettings
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.lanbelix.sdk.ads.AdLoadingException
import offer.timer.ConsentHelper
import logging.AppLog
import app.guard.AdsProvider

/**
 * startSplash begins the flow. clearAnimators tears down the animators and consent objects, while
 * release tears down only the two ad objects, so each must be called for its own part.
 */
class AccSplashAdsDelegate(
    val activity: AccMainActivity,
    lifecycleOwner: LifecycleOwner,
    private val callback: SplashCallback
) : DefaultLifecycleObserver {

    /**
     * loadAd is the continuation the delegate calls whenever the splash ends without an ad or
     * after an ad closes or fails to show. showAd is called once, when the long animation starts,
     * and onProgress receives integers from 0 to 100.
     */
    interface SplashCallback {
        fun loadAd(adUnitId: String, params: Bundle)
        fun showAd(adUnitId: String, params: Bundle)
        val isAdEnabled: Boolean
        fun onProgress(progress: Int)
        val adUnitId: String
        val analyticsParams: Bundle
    }

    private var adManager: InterstitialAdManager? = null
    private var appLovinAd: ApplovinInterstitialAd? = null
    /**
     * Set true only by the AdMob onLoaded callback. It is read at the end of the short animation
     * to choose between showing the AdMob ad and calling loadAd.
     */
    private var adReady = false
    private var noFillFallback = false
    /**
     * True between the consent listener's first and second callbacks, so a lifecycle onResume
     * cannot restart the bar while consent is pending.
     */
    private var paused = false

    /**
     * Becomes null once the short animation replaces it or clearAnimators runs, and its own
     * onAnimationEnd uses that null check.
     */
    private var durationAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f)
    private var speedAnimator: ValueAnimator? = null
    private var consentRequester: PrivacyHelper? = null
    private var consentHelper: PrivacyHelper.ReferrerListener? = null
    /**
     * The short animator starts from this value, so the bar never jumps backwards when the
     * animators are swapped.
     */
    private var progress = 0

    private val admobCallback: InterstitialAdManager.Listener =
        object : InterstitialAdManager.EmptyListener() {
            // The ad is not shown here: the short animation finishes the bar first, and
            // showAdOrFallback shows the ad at its end.
            override fun onLoaded() {
                adReady = true
                startSpeedAnimation()
            }

            override fun onDismissed() {
                callback.loadAd(callback.adUnitId, callback.analyticsParams)
            }

            override fun onShowFailed(throwable: Throwable) {
                callback.loadAd(callback.adUnitId, callback.analyticsParams)
            }

            override fun onLoadFailed(throwable: Throwable) {
                val bundleError = Bundle().apply { putString("error", throwable.message) }
                AdsProvider.getInstance().analyticsTracker().logBundleEvent("ad_open_load_error", bundleError)

                // The code is -1 for other exception types and null when the AdLoadingException
                // has no loadError; both take the short-animation branch. Example: a first error
                // with code 3 tries AppLovin, and a later code 3 starts the short animation.
                val code = if (throwable is AdLoadingException) throwable.loadError?.code else -1
                AppLog.tag("acc_animation").log("error admob $code")

                // Codes 0..11 fall back to the AppLovin interstitial, only once
                if (code != null && code in 0..11 && !noFillFallback) {
                    noFillFallback = true
                    AdsProvider.getInstance().analyticsTracker().logEventName("admob_no_fill_splash")
                    // When appLovinAd is null, nothing happens here and the long animator keeps
                    // running to its own 25 s end.
                    appLovinAd?.showInterstitialDefault(true, applovinCallback)
                } else {
                    startSpeedAnimation()
                }
                adReady = false
            }
        }

    private val applovinCallback: ApplovinInterstitialAd.InterstitialListener =
        object : ApplovinInterstitialAd.InterstitialListener {
            override fun onAdLoading() {
                AppLog.tag("acc_animation").log("start loading applovin")
            }

            // adReady stays false on this path, so the short animation's end takes the loadAd
            // branch of showAdOrFallback.
            override fun onBeforeShow() {
                AppLog.tag("acc_animation").log("loaded applovin")
                startSpeedAnimation()
            }

            override fun onAdShowed() {
                AppLog.tag("acc_animation").log("showed applovin")
            }

            override fun onAdClosed() {
                callback.loadAd(callback.adUnitId, callback.analyticsParams)
            }

            override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                adReady = false
                startSpeedAnimation()
            }
        }

    init {
        // Throws if consentManager or newSplashAdmobManager gives null; the delegate cannot be
        // built without the AdMob manager.
        adManager = activity.consentManager?.newSplashAdmobManager()!!
        // May be null, which disables the AppLovin fallback.
        appLovinAd = activity.consentManager?.newSplashAdManager()

        consentRequester = PrivacyHelper(activity, AdsProvider.getInstance().analyticsTracker())

        // The second lambda picks the next step. With consent and ads enabled, it subscribes to
        // AdMob, whose callbacks start the short animation; otherwise it starts the short
        // animation directly.
        consentHelper = ConsentHelper(callback.analyticsParams, {
            paused = true
            pauseAnimators()
        }, {
            AppLog.tag("animation").log("start after consent ${callback.isAdEnabled}")
            // Must be cleared before resumeAnimators, which returns early while paused is true.
            paused = false
            resumeAnimators()
            if (PrivacyHelper.isConsentGiven(activity)) {
                if (callback.isAdEnabled) {
                    adManager?.subscribe(activity, admobCallback)
                } else {
                    startSpeedAnimation()
                }
            } else {
                startSpeedAnimation()
            }
            // Copies the consent result into the AppLovin and MBridge privacy settings, using
            // status 1 for consent and 0 for none, with do-not-track and do-not-sell set to the
            // opposite.
            if (PrivacyHelper.isConsentGiven(activity)) {
                AppLovinPrivacySettings.setHasUserConsent(true, activity)
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, 1)
                MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)
                AppLovinPrivacySettings.setDoNotSell(false, activity)
            } else {
                AppLovinPrivacySettings.setHasUserConsent(false, activity)
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, 0)
                MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(true)
                AppLovinPrivacySettings.setDoNotSell(true, activity)
            }
        })
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Pauses whichever animator is running while the owner is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseAnimators()
    }

    /**
     * Resumes the animators unless the consent listener is still holding them paused.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeAnimators()
    }

    // Replaces the long splash animation with a short one that finishes the progress from its current value
    private fun startSpeedAnimation() {
        // When durationAnimator is already null, as on a second call, currentTime is 0 and the
        // short animation gets the full 9000 ms.
        val currentTime = durationAnimator?.currentPlayTime ?: 0L
        durationAnimator?.apply {
            // Listeners are removed before cancel, because cancel ends the animator and would
            // otherwise run its onAnimationEnd, calling loadAd and clearAnimators.
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        durationAnimator = null

        speedAnimator = ValueAnimator.ofFloat(progress.toFloat(), 100f)
        // The duration shrinks in proportion to how much of the 25 s long animation has run.
        // Example: 12000 ms played gives 9000 * (1 - 0.48) = 4680; 25000 ms played gives 0.
        val duration = (9000.0 * (1.0 - currentTime / 25000.0)).toLong()
        // A played time above 25000 ms gives a negative duration, which falls back to 9000 ms.
        speedAnimator?.duration = if (duration >= 0) duration else 9000L

        speedAnimator?.addUpdateListener { anim ->
            progress = (anim.animatedValue as Float).toInt()
            callback.onProgress(progress)
        }

        speedAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                AppLog.tag("animation").log("animation end in speed")
                // Without consent, no ad is shown and the splash continues straight to loadAd.
                if (PrivacyHelper.isConsentGiven(activity)) {
                    showAdOrFallback()
                } else {
                    callback.loadAd(callback.adUnitId, callback.analyticsParams)
                }
            }
        })
        speedAnimator?.start()
    }

    private fun resumeAnimators() {
        if (paused) return
        durationAnimator?.resume()
        speedAnimator?.resume()
    }

    private fun pauseAnimators() {
        durationAnimator?.pause()
        speedAnimator?.pause()
    }

    /**
     * Also drops the consent requester and consent listener, so consent callbacks arriving later
     * find null and do nothing.
     */
    fun clearAnimators() {
        durationAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        durationAnimator = null

        // Removed before cancel so the short animator's end handler, which would call
        // showAdOrFallback or loadAd, does not run.
        speedAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        speedAnimator = null

        consentRequester?.clearListener()
        consentHelper = null
        consentRequester = null
    }

    fun startSplash() {
        // With ads disabled, the splash ends at once: no animation runs and no consent is
        // requested.
        if (callback.isAdEnabled) {
            durationAnimator?.apply {
                duration = 25000L
                interpolator = LinearInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        AppLog.tag("animation").log("start animation")
                        callback.showAd(callback.adUnitId, callback.analyticsParams)

                        // On the first run the flag is false, so consent waits for the referrer
                        // parser's callback, which sets the flag; later runs request consent
                        // immediately.
                        val splashPrefs = activity.getSharedPreferences("SplashInterPrefs", Context.MODE_PRIVATE)
                        val firstTimeEnded = splashPrefs.getBoolean("referrer_settings_has_checked", false)

                        if (firstTimeEnded) {
                            AppLog.tag("animation").log("check anything consent")
                            consentRequester?.requestConsent(consentHelper)
                        } else {
                            AdsProvider.getInstance().referrerParser().setCallback {
                                checkFirstConsent(splashPrefs)
                            }
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Non-null here means the long animation ran its full 25 s without being
                        // replaced, so no ad result arrived in time and the splash continues
                        // without an ad.
                        if (durationAnimator != null) {
                            adReady = false
                            callback.loadAd(callback.adUnitId, callback.analyticsParams)
                            clearAnimators()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    private fun checkFirstConsent(splashPrefs: SharedPreferences) {
                        AppLog.tag("animation").log("check first consent")
                        logActivityEvent("parser_callback_invoked", callback.analyticsParams)
                        splashPrefs.edit().putBoolean("referrer_settings_has_checked", true).apply()
                        consentRequester?.requestConsent(consentHelper)
                    }
                })

                addUpdateListener { anim ->
                    progress = (anim.animatedValue as Float).toInt()
                    callback.onProgress(progress)
                }
                start()
            }
        } else {
            callback.loadAd(callback.adUnitId, callback.analyticsParams)
        }
    }

    /**
     * Leaves any animator running. After this call, a later showAdOrFallback with adReady true
     * finds adManager null and shows nothing.
     */
    fun release() {
        adManager?.clear()
        adManager = null
        appLovinAd?.removeListener()
        appLovinAd = null
    }

    /**
     * False when no consent requester exists, including after clearAnimators.
     */
    fun isConsentRequested(): Boolean = consentRequester?.isRequested() == true

    private fun showAdOrFallback() {
        // Both conditions must hold. A loaded AdMob ad is still skipped in favour of loadAd if
        // isAdEnabled has turned false.
        if (adReady && callback.isAdEnabled) {
            adManager?.show(activity)
        } else {
            callback.loadAd(callback.adUnitId, callback.analyticsParams)
        }
    }

    companion object
}
