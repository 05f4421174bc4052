/*
 * Shows a processing screen for one app action, then applies the action and navigates on. The view
 * cycles loading strings while either a 9-second timer or an ad delegate runs, and the ad delegate
 * reports completion through adsListener. Both paths end in finishProcess, which uses the argument
 * data and the activity-scoped view model. A counter in that view model alternates the path on
 * each visit.
 */
package app.care.master.acc_fragments.white_flow.apps_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import app.care.master.R
import app.care.master.acc_navigation.white_flow.apps_manager.AccAppsManagerWhiteWorkKey
import app.care.master.acc_utilits.action_ads.AccActionAdsDelegate
import app.guard.AdsProvider
import app.ui.binding.ItemTitleLottieBinding
import offer.timer.OnBackPressedListener
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import app.support.WorkScheduler
import app.support.StateHolder
import viewmodels.AccAppsManagerProcessViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AccAppsManagerProcessWhiteFragment : BaseKeyFragment(), OnBackPressedListener {

    //Адс

    private val adsListener = object : AccActionAdsDelegate.AdCallback {
        override fun onProgress(progress: Int) {
        }

        // Ad completion is one of the two ways finishProcess runs; returning false from isPaused
        // reports the screen as never paused.
        override fun onFinished() {
            finishProcess()
        }

        override fun isPaused(): Boolean {
            return false
        }
    }

    /**
     * Set only on the ad path, and cleared in onDestroyView.
     */
    private var adsDelegate: AccActionAdsDelegate? = null

    /**
     * Состояние для хранения аргументов через делегат.
     */
    private val dataHolder = StateHolder.createArgumentDelegate<AccAppsManagerWorkWhite.ProcessData>()
    /**
     * Read in onViewCreated and finishProcess, so arguments must be set before the view is
     * created.
     */
    var data: AccAppsManagerWorkWhite.ProcessData by dataHolder

    /**
     * ViewModel, общая с активностью, создаётся через делегат.
     */
    private val viewModelDelegate by activityViewModels<AccAppsManagerProcessViewModel>()

    private val processViewModel: AccAppsManagerProcessViewModel
        get() = viewModelDelegate

    /**
     * ViewBinding для фрагмента.
     */
    private var binding: ItemTitleLottieBinding? = null
    /**
     * Valid only after onCreateView has assigned binding; earlier access throws.
     */
    private val bind: ItemTitleLottieBinding get() = binding!!

    /**
     * Анимация плавного изменения текста.
     */
    private fun fadeOutThenSetText(newText: String) {
        // Fading out for 200 ms and back in for 200 ms takes 400 ms, well inside the 1500 ms loop
        // delay.
        bind.subtitleView.animate().alpha(0f).setDuration(200).withEndAction {
            bind.subtitleView.text = newText
            bind.subtitleView.animate().alpha(1f).setDuration(200).start()
        }.start()
    }

    /**
     * Анимация с чередованием текста состояния загрузки.
     */
    private fun animateProcessingText() {
        val arr: Array<String> = resources.getStringArray(R.array.acc_decade_process)
        var index = 0

        // repeatOnLifecycle stops the loop below RESUMED and restarts it on resume, and index
        // lives outside the block, so the rotation continues where it stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    val str: String = arr[index]
                    index += 1
                    // With three strings, the order is 0, 1, 2, 0 and so on.
                    if (index == arr.size) index = 0
                    fadeOutThenSetText(str)
                    delay(1500)
                }
            }
        }
    }

    /**
     * Обрабатывает завершение процесса действия (стандартно).
     */
    private fun finishProcess() {
        // Trust marks the package as trusted and Settings schedules settings work, while any other
        // action goes straight to navigation.
        when (data.action) {
            AccAppsManagerWorkWhite.ButtonAction.Trust -> {
                val name = data.packageName
                AdsProvider.getInstance().startupTasks.appScanner.addTrustedApp(name)
            }
            AccAppsManagerWorkWhite.ButtonAction.Settings ->{
                WorkScheduler.scheduleSettings(acc = this, applicationPackage = data.packageName, analytics = AdsProvider.getInstance().analytics)
            }
            else -> {}
        }
        // Stored in the activity-scoped model, which outlives this fragment.
        processViewModel.setPackageName(data.packageName)
        mainActivity?.navigator?.navigate(AccAppsManagerWhiteWorkKey.FACTORY.create())
    }

    override fun createTransitionOptions(): TransitionOptions =
        TransitionOptions(false, true, false)

    override fun getTitleResId(): Int = R.string.label__settings

    /**
     * Always consumes the back press after navigating back.
     */
    override fun onBackPressed(): Boolean {
        mainActivity?.navigator?.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View {
        binding = ItemTitleLottieBinding.inflate(inflater, group, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.titleView.text = data.name
        animateProcessingText()

        val counter = processViewModel.getCounter().value

        // An even counter takes the timer path and an odd one takes the ad path, so values 0, 1, 2
        // give timer, ads, timer; a null counter takes the ad path.
        if (counter != null && counter % 2 == 0) {
            // Через 9 секунд колбэк
            viewLifecycleOwner.lifecycleScope.launch {
                delay(9000L)
                // whenResumed holds finishProcess until the view is resumed.
                viewLifecycleOwner.whenResumed { finishProcess() }
            }
        } else {
            setupAds()
        }

        // The counter increases after the path is chosen, so the next visit takes the other path;
        // a null counter is left unset.
        if (counter != null) { processViewModel.setCounter(counter + 1) }
    }

    private fun setupAds() {

        // If there is no activity, the delegate stays null and no ads start.
        adsDelegate = mainActivity?.let {
            AccActionAdsDelegate(
                activity = it, lifecycleOwner = this@AccAppsManagerProcessWhiteFragment, placementId = "apps", callback =  adsListener, isFirstAdmob = true
            )
        }

        val model = mainActivity?.getInterModel()
        model?.let { adsDelegate?.startProgress(it) }
    }

    override fun onDestroyView() {
        // Animators are cancelled before the view is torn down.
        adsDelegate?.cancelAnimators()
        adsDelegate = null
        super.onDestroyView()
    }
}
