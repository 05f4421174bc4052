/*
 * Shows one step of a multi-step flow and then moves on to a result screen. The feature and step
 * in the fragment's argument data choose the title, the looping animation and a background task.
 * The SolvaLor and Wi-Fi tasks publish their results to activity-scoped view models that later
 * screens can read. setupAds must run after the feature branch in onViewCreated has set
 * analyticsKey. The ads delegate then reports percent progress and calls onFinished, which
 * navigates away.
 */
package app.care.master.acc_fragments.white_flow.stepper

import app.guard.AdsProvider
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.solvalor.LeaksViewModel
import app.care.master.R
import app.care.master.acc_navigation.AccBaseKey
import app.care.master.acc_navigation.white_flow.AccWiFiSecurityResultKey
import app.care.master.acc_navigation.white_flow.stepper.AccCongratulationsKey
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteResultStepperKey
import app.care.master.acc_utilits.action_ads.AccActionAdsDelegate
import app.cooling.FeatureType
import app.stepper.ui.WiFiListViewModel
import app.support.StateHolder
import app.ui.binding.LottieStateBinding
import com.lanbelix.features.solvalor.SolvaLorApi
import com.lanbelix.features.solvalor.trymonad.Try
import com.zhuinden.simplestack.StateChange
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import logging.AppLog
import offer.timer.OnBackPressedListener
import provider.AntiHackProvider
import wifi.WifiScanner

class ActionStepper : BaseKeyFragment(), OnBackPressedListener {

    private var _binding: LottieStateBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: LottieStateBinding get() = _binding!!
    private val dataDelegate = StateHolder.createArgumentDelegate<AccWhiteStepperWork.ProcessData>()
    var data: AccWhiteStepperWork.ProcessData by dataDelegate
    /**
     * Holds the copy of data that is handed to the next screen's key.
     */
    private var processDataCopy: AccWhiteStepperWork.ProcessData? = null
    private var analyticsKey: String = ""

    private var loadRunnable: Runnable = Runnable {
        showResultFragment()
    }
    private val solvaLorViewModel: LeaksViewModel by activityViewModels()
    private val stepperViewModel: WiFiListViewModel by activityViewModels()
    private var adsDelegate: AccActionAdsDelegate? = null
    /**
     * onProgress writes the percent into the subtitle, so 40 shows as "40 %". isPaused always
     * returns false, so this fragment never asks the delegate to pause. onFinished starts the
     * navigation.
     */
    private val adsListener = object : AccActionAdsDelegate.AdCallback {
        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Int) {
            binding.subtitle.text = "$progress %"
        }

        override fun isPaused(): Boolean {
            return false
        }

        override fun onFinished() {
            loadRunnable.run()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = LottieStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the delegate's animators before the reference is dropped, so the delegate and its
        // listener are released together with the view.
        adsDelegate?.cancelAnimators()
        adsDelegate = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.animation.scaleType = ImageView.ScaleType.CENTER_CROP

        binding.title.text = when (data.feature) {
            // The solvalor title is the statement text followed by the step text.
            FeatureType.SOLVALOR -> getString(R.string.SolvaLor_statement) + data.textRes?.let { getString(it) }
            else -> data.textRes?.let { getString(it) }
        }
        applyAnimation(data.feature, data.step)

        // Only the first step logs the "start" event, so a flow records it once.
        if (data.step == 1) {
            WhiteStepperUtils.trackFeatureEvent(data.feature, "start", null)
        }

        // Each branch sets analyticsKey. setupAds reads it later in this method, so the two calls
        // must stay in this order.
        val runnable: Runnable = when (data.feature) {
            FeatureType.ENERGY -> {
                analyticsKey = "energy"
                // Energy work runs on every step, and the step number picks the battery mode.
                Runnable { runStepperAction() }
            }

            FeatureType.SOLVALOR -> {
                analyticsKey = "solvalor"
                Runnable {
                    // Only step 3 queries breaches. Other solvalor steps just show the animation.
                    if (data.step == 3) {
                        startSolvalor()
                    }
                }
            }

            FeatureType.WIFI_SECURITY -> {
                analyticsKey = "wifi"
                Runnable {
                    // Only step 2 scans Wi-Fi. Other steps run an empty task.
                    if (data.step == 2) {
                        startWiFiSecurity()
                    }
                }
            }

            else -> Runnable { }
        }


        // Work runs on its own thread, off the main thread. The solvalor and Wi-Fi steps only
        // launch coroutines from there, and lifecycleScope dispatches those back to the main
        // thread.
        val executor: Executor = Executors.newSingleThreadExecutor()
        executor.execute(runnable)

        setupAds()
    }

    /**
     * Features outside the three known ones fall back to the app name string.
     */
    override fun getTitleResId(): Int = when (data.feature) {
        FeatureType.ENERGY -> R.string.energy_saver
        FeatureType.SOLVALOR -> R.string.CheckPwned
        FeatureType.WIFI_SECURITY -> R.string.WiFi_security_white
        else -> com.bytedance.frameworks.encryptor.R.string.app_name
    }

    override fun createTransitionOptions(): TransitionOptions {
        return TransitionOptions(false, true, false)
    }

    override fun onBackPressed(): Boolean {
        // Once the delegate reports progress complete, this returns true without logging.
        // Otherwise it logs "back_home" with type "action" and returns false.
        if (adsDelegate?.isProgressComplete == true) {
            return true
        }
        val bundle = Bundle().apply {
            putString("type", "action")
        }
        WhiteStepperUtils.trackFeatureEvent(data.feature, "back_home", bundle)
        return false
    }

    private fun runStepperAction() {
        // Runs on the executor thread. Step 1 selects normal mode, 2 ultra and 3 extreme, and any
        // other step changes nothing.
        val bsm = AdsProvider.getInstance().managers.batterySaverManager
        when (data.step) {
            1 -> bsm.enableNormalMode()
            2 -> bsm.enableUltraMode()
            3 -> bsm.enableExtremeMode()
        }

    }

    private fun startSolvalor() {
        lifecycleScope.launch {
            val api: SolvaLorApi = AntiHackProvider.getApi()
            // With no extra the coroutine ends early, and the view model keeps whatever breach
            // data it already had.
            val source = data.extra ?: return@launch
            val result = api.getBreaches(requireActivity().packageName, source)

            // A failure becomes an empty list, so once getBreaches returns, the view model always
            // receives a list.
            val model = when (result) {
                is Try.Success -> {
                    result.value.also {
                        AppLog.tag("TAG").log("success: ")
                        AdsProvider.getInstance().analytics.logEventName("pwned_success")

                    }
                }

                is Try.Failure -> {
                    AppLog.tag("TAG").log("error: ${result.error.message}")
                    AdsProvider.getInstance().analytics.logEventName("pwned_failure")

                    emptyList()
                }
            }
            solvaLorViewModel.setBreachData(model)
        }
    }

    private fun startWiFiSecurity() {
        lifecycleScope.launch {
            val wifiList = WifiScanner(requireContext())
            // Without permissions the coroutine stops before scanning, and the view model keeps
            // its previous list.
            if (!wifiList.hasPermissions()) return@launch
            val scanResult = wifiList.scanNetworks()
            // An empty scan result logs the device's manufacturer and model before the empty list
            // is published.
            if (scanResult.isEmpty()) {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val bundle = Bundle().apply {
                    putString("manufacturer", manufacturer)
                    putString("model", model)
                }
                AdsProvider.getInstance().analytics.logBundleEvent("wifi_w_details", bundle)
            }
            stepperViewModel.setWiFiList(scanResult)
            AppLog.tag("pcc_network").log("networks: ${scanResult.size}")
        }
    }

    private fun showResultFragment() {
        if (activity == null && !isAdded) return
        // The event name combines the step number, so step 2 logs "step_2".
        val stringBuilder = "step_" + data.step
        AppLog.tag("currentStep:").log("${data.step}")
        WhiteStepperUtils.trackFeatureEvent(data.feature, stringBuilder, null)
        processDataCopy = data.copy()
        // Wi-Fi security at step 2 or later goes to the Wi-Fi result screen, and energy at step 3
        // or later goes to congratulations. Everything else, such as energy at step 2 or any
        // SolvaLor step, goes to the white result stepper.
        val key: AccBaseKey = when {
            data.step >= 2 && data.feature == FeatureType.WIFI_SECURITY -> AccWiFiSecurityResultKey.FACTORY.create(processDataCopy!!)
            data.step > 2 && data.feature == FeatureType.ENERGY -> AccCongratulationsKey.FACTORY.create(processDataCopy!!)
            else -> AccWhiteResultStepperKey.FACTORY.create(processDataCopy!!)
        }
        // Navigation runs in lifecycleScope because onFinished can arrive outside a coroutine.
        // REPLACE swaps this screen out rather than stacking on it.
        lifecycleScope.launch {
            mainActivity?.navigator?.navigate(key, StateChange.REPLACE)
        }
    }

    // Ads only on even steps, and only when the manager exists and reports no rewarded ad ready.
    private fun shouldShowAds(): Boolean {
        val act = mainActivity
        val mannager = act?.consentManager
        // With a manager present and no rewarded ad ready, step 4 gives 4 % 2 == 0, so the result
        // is true. Step 3 gives false.
        return if (mannager == null || mannager.isRewardedReady()) false else !(data.step % 2 == 1)
    }

    @SuppressLint("SetTextI18n")
    private fun setupAds() {
        // With no mainActivity no delegate is created, so onFinished never fires and this path
        // never navigates.
        adsDelegate = mainActivity?.let { AccActionAdsDelegate(it, this, analyticsKey, adsListener, shouldShowAds()) }
        mainActivity?.getInterModel()?.let { adsDelegate?.startProgress(it) }
        // A repeat count of -1 loops the animation until the view is destroyed.
        binding.animation.repeatCount = -1
        binding.animation.playAnimation()
    }

    private fun applyAnimation(
        feature: FeatureType,
        step: Int
    ) {
        val animResId = when (feature) {
            // step is 1-based, so step 1 reads index 0. A step beyond the list's size throws an
            // index error.
            FeatureType.ENERGY -> WhiteStepperUtils.getPlaceholderIds()[step - 1]
            FeatureType.SOLVALOR -> WhiteStepperUtils.getFallbackIds()[step - 1]
            FeatureType.WIFI_SECURITY -> WhiteStepperUtils.getBackupIds()[step - 1]
            else -> 0
        }
        // A 0 id, used for other features, leaves the animation the layout already had.
        if (animResId != 0) binding.animation.setAnimation(animResId)
    }
}
