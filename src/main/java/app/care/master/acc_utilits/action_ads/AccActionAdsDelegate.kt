/*
 * Drives a progress animation that stands in front of an interstitial ad and chooses which ad, if
 * any, to show when it ends. startProgress runs a 25 s linear animator from 0 to 100. When it
 * starts, it either begins an AdMob load or goes straight to a shorter speed-up animator. The
 * load's outcome also switches to the speed-up, which runs from the current progress to 100 and
 * then calls showAd. Every path ends in AdCallback.onFinished: after the ad closes, when showing
 * fails, or at once when there is nothing to show. The host lifecycle pauses and resumes both
 * animators.
 */
package app.care.master.acc_utilits.action_ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.ApplovinInterstitialAd
import app.ads.InterstitialLoader
import app.guard.AdsProvider
import app.care.master.acc_activities.AccMainActivity
import com.lanbelix.sdk.ads.AdLoadingException
import app.ads.viewmodel.AdViewModel
import logging.AppLog
import offer.timer.OfferTimer

/**
 * When both isFirstAdmob and isFirstApplovin are true, AdMob wins because showAd and startProgress
 * test it first.
 */
class AccActionAdsDelegate(
    val activity: AccMainActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val placementId: String,
    private val callback: AdCallback,
    private val isFirstAdmob: Boolean = true,
    private val isFirstApplovin: Boolean = false
) : DefaultLifecycleObserver {

    /**
     * Implemented by the host screen, which receives the integer progress and the end of the run,
     * and reports whether animations must stay paused.
     */
    interface AdCallback {
        fun onFinished()
        fun onProgress(progress: Int)
        fun isPaused(): Boolean
    }

    private var speedAnimator: ValueAnimator? = null
    private var interSharedModel: AdViewModel? = null
    /**
     * Set when the AdMob load completes and cleared on error or when the main animator ends, so
     * showAd shows AdMob only after a successful load.
     */
    private var interLoaded = false
    /**
     * Marks an AdMob failure with a load error code in 0..11, which sends showAd to AppLovin
     * instead.
     */
    private var admobNoFill = false
    private var progress = 0

    /**
     * Created with the delegate but only configured and started by startProgress; it is null once
     * the speed-up or cancelAnimators has replaced it.
     */
    private var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f)
    /**
     * Progress is truncated to an integer, so an animated value of 99.6 already counts as
     * complete.
     */
    val isProgressComplete: Boolean get() = progress >= 99

    private fun startSpeedAnimator() {
        // The elapsed play time must be read before the main animator is cancelled and dropped.
        val duration = animator?.currentPlayTime ?: 0L
        // Listeners are removed before cancel so that the main animator's end callback cannot
        // finish the run.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        // For example, after 10 000 ms of the main animation the speed-up lasts 9000 × (1 − 0.4) =
        // 5400 ms. Past 25 000 ms the result would be negative, so 9000 ms is used instead.
        speedAnimator = ValueAnimator.ofFloat(progress.toFloat(), 100f).apply {
            // Speed-up time depends on how long the main 25 s animation has already run
            this.duration = (9000.0 * (1 - duration / 25000.0)).toLong().takeIf { it >= 0 } ?: 9000
            addUpdateListener { onSpeedUpdate(it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    AppLog.tag("animation").log("animation end in speed")
                    // The model is the one handed to startProgress; without it, nothing is shown
                    // or finished here.
                    interSharedModel?.let { showAd(it) }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }
    }

    private fun onSpeedUpdate(animation: ValueAnimator) {
        // Stores the animated float as an integer and forwards it to the host.
        progress = (animation.animatedValue as Float).toInt()
        callback.onProgress(progress)
        callback.isPaused()
    }

    private fun onMainUpdate(animation: ValueAnimator) {
        progress = (animation.animatedValue as Float).toInt()
        callback.onProgress(progress)
        callback.isPaused()
    }

    private val interListener = object : InterstitialLoader.LoadListener {
        override fun onLoading() {}
        override fun onComplete() {
            AppLog.tag("animation").log("inter is load")
            interLoaded = true
            startSpeedAnimator()
        }

        override fun onRetry(attempt: Int, error: Throwable?) {}
        override fun onError(e: Throwable?) {
            AppLog.tag("acc_animation").log("inter is failed $e")
            val bundle = Bundle().apply {
                putString("error", e?.message)
            }
            AdsProvider.get().analyticsLogger().logBundleEvent(ADMOB_ERROR, bundle)
            // Errors that are not AdLoadingException map to −1 and so never set the no-fill flag.
            val code = (e as? AdLoadingException)?.loadError?.code ?: -1
            if (code in 0..11) {
                AdsProvider.get().analyticsLogger().logEventName("admob_no_fill_action")
                admobNoFill = true
            }
            // The speed-up starts on failure too, so the progress still reaches 100 and showAd
            // then decides the fallback.
            startSpeedAnimator()
            interLoaded = false
        }
    }

    private val applovinListener = object : ApplovinInterstitialAd.InterstitialListener {
        override fun onAdLoading() {
            AppLog.tag("acc_animation").log("start applovin")
        }

        override fun onLoadFailed(code: Int, msg: String) {
            AppLog.tag("acc_animation").log("failed applovin")
            // An AppLovin failure ends the run without showing anything.
            callback.onFinished()
        }

        override fun onBeforeShow() {}
        override fun onAdShowed() {
            AppLog.tag("acc_animation").log("showed applovin")
        }

        override fun onAdClosed() {

            callback.onFinished()
        }
    }

    init {
        // Registering here lets onPause and onResume below follow the owner's lifecycle for the
        // whole life of the delegate.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * If AdMob comes first, it was not loaded, and there was no no-fill, the run finishes at once.
     */
    private fun showAd(model: AdViewModel) {
        if (isFirstAdmob) {
            if (interLoaded) {
                AppLog.tag("acc_animation").log("admob if is loaded")
                // Shows through whichever AdMob instance the model currently holds; a null value
                // shows nothing.
                model.admobInterstitial.observe(lifecycleOwner) { admob ->
                    admob?.show(activity, placementId, object : InterstitialLoader.ShowListener {
                        override fun onError(e: Throwable?) {
                            callback.onFinished()
                        }

                        override fun onStart() {}
                        override fun onDismissed() {
                            callback.onFinished()
                            // Reloads after dismissal so the shared model has a fresh interstitial
                            // for later use.
                            model.loadInterstitial(activity)
                        }

                        override fun onShown() {}
                    })
                }
            } else if (admobNoFill) {
                // Reached only after a load error with a code in 0..11.
                model.applovinInterstitial.observe(lifecycleOwner) { applovin ->
                    AppLog.tag("acc_animation").log("applovin if is loaded")
                    applovin?.showInterstitial(true, applovinListener, placementId)
                }
            } else {
                // No interstitial to show (load skipped while the offer timer runs, or failed
                // otherwise): the run goes on after the speed-up.
                callback.onFinished()
            }
        } else if (isFirstApplovin) {
            model.applovinInterstitial.observe(lifecycleOwner) { applovin ->
                AppLog.tag("acc_animation").log("applovin if is loaded")
                applovin?.showInterstitial(true, applovinListener, placementId)
            }
        } else {
            callback.onFinished()
        }
    }

    /**
     * Has effect only while the main animator still exists, so it does nothing after
     * cancelAnimators. Each call adds further listeners to the animator.
     */
    fun startProgress(interSharedModel: AdViewModel) {
        this.interSharedModel = interSharedModel
        animator?.duration = 25000
        animator?.interpolator = LinearInterpolator()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                AppLog.tag("animation").log("start animation")
                // The AdMob load runs only while AdMob comes first and the offer timer has
                // finished. In every other case the speed-up starts at once, from a play time near
                // zero, so it lasts about 9000 ms.
                if (isFirstAdmob && OfferTimer.isFinished(activity))
                    interSharedModel.admobInterstitial.observe(lifecycleOwner) { admob ->
                        admob?.load(activity, interListener)
                    }
                else startSpeedAnimator()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Reached only if the full 25 s ran without a speed-up, which would have nulled
                // the field; the run then ends with no ad.
                if (animator != null) {
                    interLoaded = false
                    callback.onFinished()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.addUpdateListener { onMainUpdate(it) }
        animator?.start()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseAnimators()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A screen that the host reports as paused stays frozen when the lifecycle resumes.
        if (!callback.isPaused()) resumeAnimators()
    }

    /**
     * Either animator may be null or not yet started here.
     */
    fun pauseAnimators() {
        animator?.pause()
        speedAnimator?.pause()
    }

    fun resumeAnimators() {
        if (!callback.isPaused()) {
            animator?.resume()
            speedAnimator?.resume()
        }
    }

    /**
     * Listeners are stripped before each cancel so that no end callback calls showAd or
     * onFinished. Fields are nulled so later pause, resume or start calls do nothing.
     */
    fun cancelAnimators() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        speedAnimator?.removeAllUpdateListeners()
        speedAnimator?.removeAllListeners()
        speedAnimator?.cancel()
        speedAnimator = null
    }

    companion object {
        /**
         * Event name under which the AdMob load error message is logged.
         */
        private const val ADMOB_ERROR = "ad_load_error"
    }
}
