/*
 * Runs an app scan behind a loading screen, then sends the user to a results screen or a
 * congratulations screen depending on what the scan found. onViewCreated starts the scan in a
 * coroutine, stores the result in items, and hands it to dispatchItems. That happens either after
 * a fixed nine-second wait or when the ads delegate reports onFinished. Paid users, as reported by
 * TrackingConsent, get the delegate's progress animation and a confirmation dialog on back press.
 * exitRequested is shared by the back dialog and the ad callback so that the delegate reads itself
 * as paused while the dialog is open.
 */
package zenbeRel

import io.reactivex.Single
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.care.master.R
import app.care.master.acc_navigation.AccBaseKey
import app.care.master.acc_navigation.black_flow.apps_manager.AccAppsManagerBlackWorkKey
import app.care.master.acc_navigation.common_flow.apps_manager.AccAppsManagerCongratulationsKey
import app.care.master.acc_navigation.white_flow.apps_manager.AccAppsManagerWhiteWorkKey
import app.care.master.acc_utilits.action_ads.AccActionAdsDelegate
import app.cooling.ScanAppInfo
import app.notification.PushManager
import app.ui.binding.AnimatedLoaderBinding
import app.guard.AdsProvider
import logging.AppLog
import app.support.TrackingConsent
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import offer.OfferDialogState
import offer.timer.AppsBackDialog
import offer.timer.OnBackPressedListener
import kotlinx.coroutines.rx2.await

class ScanningFragment : BaseKeyFragment(), OnBackPressedListener {

    private var scanJob: Job? = null
    private var binding: AnimatedLoaderBinding? = null
    private var adsDelegate: AccActionAdsDelegate? = null

    /**
     * onFinished dispatches only if items is already set, and isPaused mirrors exitRequested so
     * the delegate holds while the back dialog is showing.
     */
    private val adsListener = object : AccActionAdsDelegate.AdCallback {
        override fun onFinished() {
            items?.let { dispatchItems(it) }
        }

        override fun isPaused(): Boolean {
            return exitRequested
        }

        override fun onProgress(progress: Int) {
        }

    }
    /**
     * Null until the scan returns; both dispatch paths read it and do nothing while it is null.
     */
    private var items: List<ScanAppInfo>? = null
    private var backDialog: AppsBackDialog? = null
    /**
     * Set only when the back dialog opens and cleared by each of the dialog's three callbacks.
     */
    private var exitRequested = false

    override fun getTitleResId(): Int {
        return R.string.menu_photo_cleaner_master
    }

    override fun createTransitionOptions(): TransitionOptions {
        return TransitionOptions(
            false,
            true,
            false
        )
    }

    /**
     * Consumes the back press (returns true) only for paid users, who see the dialog instead;
     * everyone else gets the default back handling.
     */
    override fun onBackPressed(): Boolean {
        AppLog.tag("ScanningFragment").log("back_home")
        if (TrackingConsent.getInstanceOrNull()?.isPaid == true) {
            exitRequested = true
            showBackDialog()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.tag("ScanningFragment").log("start")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AnimatedLoaderBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The job is kept so onDestroy can cancel the scan and any pending nine-second delay.
        scanJob = lifecycleScope.launch (Dispatchers.Main) {
            try {
                items = AdsProvider.get()
                    .startupTasks
                    .appScanner
                    .scanAppsAsync()
                    .toDeferred(this)
                    .await()
                AppLog.tag("ApplovinAds")
                    .log("scip scanning ${getMainActivity()?.consentManager?.isRewardedReady()} &&  ${OfferDialogState.isShown(requireActivity())}")
                // If no rewarded ad is ready, the animation path runs; if one is ready, the
                // animation is skipped and the result is dispatched after a flat nine seconds.
                if (getMainActivity()?.consentManager?.isRewardedReady() != true) {
                    startAnimation()
                } else {
                    delay(9000L)
                    items?.let { dispatchItems(it) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AdsProvider.get()
                    .getAnalytics()
                    .logEventName("scanning_is_broken")
                getMainActivity()?.navigator?.goBack()
            }
        }
    }

    override fun onDestroy() {
        scanJob?.cancel()
        scanJob = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Animators are cancelled while the delegate is still referenced, because it is nulled
        // right after.
        adsDelegate?.cancelAnimators()
        adsDelegate = null
        backDialog = null
        super.onDestroyView()
    }

    /**
     * Non-null assertion, valid only after onCreateView has assigned binding.
     */
    private fun getBinding(): AnimatedLoaderBinding = binding!!

    /**
     * Suspending because the unpaid branch waits nine seconds before dispatching.
     */
    private suspend fun startAnimation() {
        if (TrackingConsent.getInstanceOrNull()?.isPaid == true) {
            // Stays null when there is no main activity, in which case the delegate never starts
            // and onFinished never fires.
            adsDelegate = getMainActivity()?.let {
                AccActionAdsDelegate(
                    it,
                    this,
                    "apps",
                    adsListener,
                    true,
                )
            }

            // start is skipped if either the activity or its interModel is null, and then
            // onFinished never dispatches.
            getMainActivity()?.getInterModel()?.let { adsDelegate?.startProgress(it) }
        } else {
            delay(9000L)
            items?.let { dispatchItems(it) }
        }
    }

    private fun openCongratulations() {
        val fragment = AccAppsManagerCongratulationsKey.FACTORY.create()
        getMainActivity()?.navigator?.navigate(fragment)
    }

    private fun openNextScreen() {
        AppLog.tag("ScanningFragment").log("list")
        // Paid users go to the black-flow key; everyone else goes to the white-flow key.
        val fragment: AccBaseKey = if (TrackingConsent.getInstanceOrNull()?.isPaid == true) {
            AccAppsManagerBlackWorkKey.FACTORY.create()
        } else {
            AccAppsManagerWhiteWorkKey.FACTORY.create()
        }
        getMainActivity()?.navigator?.navigate(fragment)
    }

    private fun showBackDialog() {
        // Animators pause while the dialog is up. The first and third callbacks resume them, and
        // the second leaves the screen instead. All three reset exitRequested and backDialog.
        adsDelegate?.pauseAnimators()
        val dialog = AppsBackDialog()
        backDialog = dialog
        dialog.setup(
            R.string.exit_title,
            R.string.exit_message,
            R.string.exit_positive,
            {
                exitRequested = false
                adsDelegate?.resumeAnimators()
                backDialog = null
            },
            {
                exitRequested = false
                getMainActivity()?.navigator?.goBack()
                backDialog = null
            },
            {
                exitRequested = false
                adsDelegate?.resumeAnimators()
                backDialog = null
            }
        )
        backDialog?.show(childFragmentManager, "back_dialog_apps_scanning")
    }

    private fun dispatchItems(list: List<ScanAppInfo>) {
        // The scanning flag is set before navigating, whatever the outcome.
        PushManager.helper.setScanning(true)
        // For example, an empty list goes to congratulations, a list where one entry
        // hasMultipleThreats goes to the next screen, and a non-empty list with no such entry also
        // goes to congratulations.
        if (list.isEmpty()) {
            openCongratulations()
        } else if (list.any { it.hasMultipleThreats() }) {
            openNextScreen()
        } else {
            openCongratulations()
        }
    }

    // Awaits the single inside the given scope so the result can be collected as a Deferred
    private fun <T : Any> Single<T>.toDeferred(j: CoroutineScope): Deferred<T> = j.async { await() }

}
