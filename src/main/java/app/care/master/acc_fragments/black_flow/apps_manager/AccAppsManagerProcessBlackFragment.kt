/*
 * Shows a processing screen for one app action taken from `ProcessData`, cycles step texts in the
 * subtitle, and then runs the chosen action. If the main activity is missing or `OfferTimer` is
 * finished, an `AccActionAdsDelegate` drives progress and triggers the action from `onFinished`;
 * otherwise a coroutine waits a fixed time instead. A back press opens a leave dialog, and the
 * shared `backDialogShown` flag holds both paths while that dialog is open. Running the action
 * emits the package name on `AccAppsManagerWorkBlack`'s channel and navigates back.
 */
package app.care.master.acc_fragments.black_flow.apps_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import app.care.master.R
import app.care.master.acc_activities.AccMainActivity
import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerWorkBlack.AppAction
import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerWorkBlack.ProcessData
import app.care.master.acc_utilits.action_ads.AccActionAdsDelegate
import app.ui.binding.ItemTitleLottieBinding
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import zenbeRel.AnalyticsTracker.INSTANCE as EventLogger
import offer.timer.AppsBackDialog
import offer.timer.OfferTimer
import offer.timer.OnBackPressedListener
import app.guard.AdsProvider
import app.support.WorkScheduler
import kotlin.properties.Delegates.notNull

class AccAppsManagerProcessBlackFragment : BaseKeyFragment() , OnBackPressedListener {

    private var processingJob: Job? = null
    private var adsDelegate: AccActionAdsDelegate? = null

    /**
     * Set true when the leave dialog opens and cleared by each of its three callbacks; it is read
     * by `isPaused` and by the wait loop in `onViewCreated`.
     */
    private var backDialogShown = false

    private var backDialog: AppsBackDialog? = null

    private var binding: ItemTitleLottieBinding? = null

    /**
     * The `notNull` delegate throws `IllegalStateException` if `data` is read before it is
     * assigned, so it must be set before `onViewCreated` runs.
     */
    private val dataHolder = notNull<ProcessData>()
    var data by dataHolder

    private val adsListener = object : AccActionAdsDelegate.AdCallback {

        override fun onProgress(progress: Int) {

        }

        // Completion of the ad progress runs the action, which also navigates back.
        override fun onFinished() {
            performSelectedAction()
        }

        // Reports the open leave dialog to the delegate as a paused state.
        override fun isPaused(): Boolean = backDialogShown
    }

    override fun createTransitionOptions(): TransitionOptions {
        return TransitionOptions(
            false,
            true,
            false
        )
    }

    override fun getTitleResId(): Int {
        return R.string.ak_processing
    }

    /**
     * Back is always consumed, so leaving this screen goes through the dialog's leave callback.
     */
    override fun onBackPressed(): Boolean {
        showBackDialog()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = ItemTitleLottieBinding.inflate(
            inflater, container, false
        )

        return getBinding().root
    }

    /**
     * Cancelling the wait job and the animators here keeps `performSelectedAction` and the
     * animator callbacks from running once the view is gone.
     */
    override fun onDestroyView() {
        processingJob?.cancel()
        processingJob = null

        adsDelegate?.cancelAnimators()
        adsDelegate = null

        backDialog = null

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {

        super.onViewCreated(view, savedInstanceState)

        with(
            getBinding()
        ) {

            titleView.text = data.name
        }

        animateProcessingText()

        val activity = getMainActivity()

        if (activity == null || OfferTimer.isFinished(activity)) {
            initAdsDelegate()
        }
        else {

            // While the offer timer runs, no ad is shown: the action simply runs after a fixed wait,
            // once the leave dialog is closed and the screen is in the foreground
            processingJob = viewLifecycleOwner.lifecycleScope.launch {

                delay(9_000)
                // Polls every 100 ms, so the action waits until the leave dialog has been closed.
                while (backDialogShown) delay(100)
                // `whenResumed` suspends until the view lifecycle is resumed, so a screen in the
                // background postpones the action.
                viewLifecycleOwner.whenResumed { performSelectedAction() }
            }
        }
    }

    private fun showBackDialog() {

        backDialogShown = true

        adsDelegate?.pauseAnimators()

        val dialog = AppsBackDialog().also { backDialog = it }

        // The first and third callbacks resume the animators and clear the flag. The second clears
        // the flag and navigates back without running the action.
        dialog.setup(
            R.string.key_prompt_leave,
            R.string.key_tap_continue,
            R.string.ak_leave,
            {
                adsDelegate?.resumeAnimators()
                backDialogShown = false
                backDialog = null
            },
            {
                backDialogShown = false
                getMainActivity()?.navigator?.goBack()
                backDialog = null
            },
            {
                adsDelegate?.resumeAnimators()
                backDialogShown = false
                backDialog = null
            }
        )

        backDialog?.show(
            childFragmentManager,
            "back_dialog_apps_process"
        )
    }

    private fun initAdsDelegate() {

        val act = getMainActivity()

        // With no main activity, `adsDelegate` stays null and every later `adsDelegate?.` call
        // does nothing.
        this.adsDelegate = act?.let {

            AccActionAdsDelegate(

                activity = it,

                lifecycleOwner = this,

                placementId = "apps",

                callback = adsListener,

                true
            )
        }

        // Progress starts only when the activity supplies an inter model; otherwise nothing
        // triggers the action.
        val model = getMainActivity()?.getInterModel()

        model?.let {

            adsDelegate?.startProgress(
                it
            )
        }
    }

    private fun getBinding(): ItemTitleLottieBinding {

        // Throws if called before `onCreateView` has assigned the binding.
        return binding!!
    }

    private fun performSelectedAction() {

        // Any other action runs nothing here, but the package name is still emitted and the screen
        // still navigates back.
        when (data.action) {

            AppAction.Uninstall -> {

                EventLogger
                    .logEvent("uninstall_cleaner")

                WorkScheduler.scheduleUninstall(
                    this,
                    data.packageName,
                    AdsProvider.instance().analytics
                )
            }

            AppAction.Trust -> {

                AdsProvider.instance()
                    .startupTasks
                    .appScanner
                    .addTrustedApp(data.packageName)
            }

            AppAction.Settings -> {

                WorkScheduler.scheduleSettings(
                    this,
                    data.packageName,
                    AdsProvider.instance().analytics
                )
            }

            else -> {}
        }

        viewLifecycleOwner.lifecycleScope.launch {

            AccAppsManagerWorkBlack.INSTANCE.channel.emit(
                data.packageName
            )
        }

        getMainActivity()?.navigator?.goBack()
    }

    private fun animateProcessingText() {

        // Cleaner items show the dirty steps, and all others show the trusted steps.
        val steps = if (!data.isCleaner) {
            R.array.ak_trusted_steps
        } else {
            R.array.ak_dirty_steps
        }

        val texts = resources.getStringArray(steps)

        // `index` lives outside `repeatOnLifecycle`, so after a pause the cycle resumes from the
        // next text instead of restarting.
        var index = 0

        viewLifecycleOwner.lifecycleScope.launch {

            // Cycles through the step texts while the fragment is resumed
            repeatOnLifecycle(
                Lifecycle.State.RESUMED
            ) {

                while (isActive) {

                    val text = texts[index]

                    index++

                    if (index == texts.size)
                        // Wraps around, so with three texts the order is 0, 1, 2, 0 and so on. An
                        // empty array makes `texts[0]` throw on the first pass.
                        index = 0

                    fadeOutAndSetText(text)

                    // Each step lasts 1.5 s, which leaves room for the 200 ms fade-out and the 200
                    // ms fade-in.
                    delay(1_500)
                }
            }
        }
    }

    private fun fadeOutAndSetText(
        text: String,
    ) {

        // The text is swapped in `withEndAction`, only after the subtitle is fully transparent, so
        // the change is never seen mid-fade.
        getBinding().subtitleView
            .animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {

                setTextAndFadeIn(
                    text
                )
            }
            .start()
    }

    private fun setTextAndFadeIn(
        text: String,
    ) {

        getBinding().subtitleView
            .text = text

        getBinding().subtitleView
            .animate()
            .alpha(1f)
            .setDuration(200)
            .start()
    }
}
