/*
 * Walks the user through a list of scanned apps one at a time. The first item still in the Idle
 * state sets the button labels and decides which action is sent. loadAppsList builds the first
 * AppsScanState from the scanner's apps. Each action opens a processing screen for that item.
 * Package names that arrive on AccAppsManagerWorkBlack.INSTANCE.channel mark the matching items
 * Fixed. Every change goes through updateState, which stores the state and renders it, and once no
 * Idle item remains, rendering schedules the congratulations screen. Back presses are intercepted
 * and answered with a dialog.
 */
package app.care.master.acc_fragments.black_flow.apps_manager

import zenbeRel.AnalyticsTracker.INSTANCE as EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.guard.AdsProvider
import app.ui.binding.DialogBinding
import app.care.master.R
import app.care.master.acc_navigation.black_flow.apps_manager.AccAppsManagerProcessBlackKey
import app.care.master.acc_navigation.common_flow.apps_manager.AccAppsManagerCongratulationsKey
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import offer.timer.AppsBackDialog
import offer.timer.OnBackPressedListener

class AccAppsManagerBlackWorkFragment : BaseKeyFragment(), OnBackPressedListener {

    private var _binding: DialogBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding: DialogBinding get() = _binding!!
    /**
     * Stays null until loadAppsList runs, and every handler returns early while it is null.
     */
    private var state: AccAppsManagerWorkBlack.AppsScanState? = null
    private var dialog: AppsBackDialog? = null

    override fun createTransitionOptions(): TransitionOptions {
        return TransitionOptions(false, true, false)
    }

    override fun getTitleResId(): Int {
        return R.string.apps_manager_title
    }

    /**
     * Returning true marks the back press as consumed, so the screen stays and the dialog decides
     * what happens next.
     */
    override fun onBackPressed(): Boolean {
        EventLogger.logEvent("back_home")
        showBackDialog()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before loadAppsList calls setItems, so the first render already has this
        // delegate.
        binding.appsList.addDelegate(createAppsDelegate())

        binding.confirmButton.setOnClickListener { onFixAllClick(it) }
        binding.cancelButton.setOnClickListener { onBackButtonClick(it) }
        // primaryButton runs onSecondaryAction, which matches the label renderState gives it: "fix
        // it" (Uninstall) for a cleaner item, otherwise "skip". secondaryButton is wired the same
        // way the other way round.
        binding.primaryButton.setOnClickListener { onSecondaryButtonClick(it) }
        binding.secondaryButton.setOnClickListener { onPrimaryButtonClick(it) }
        binding.action3.setOnClickListener { handleSettingsClick(it) }

        // The collector is launched before the list loads, but markAppFixed ignores any package
        // name that arrives while state is still null.
        subscribeToProcessingUpdates()

        loadAppsList()
    }

    private fun onBackButtonClick(view: View) {
        navigateBack()
    }

    private fun onSecondaryButtonClick(view: View) {
        onSecondaryAction()
    }

    private fun onPrimaryButtonClick(view: View) {
        onPrimaryAction()
    }

    private fun handleSettingsClick(view: View) {
        openSettings()
    }

    private fun openSettings() {
        EventLogger.logEvent("settings")
        applyAction(AccAppsManagerWorkBlack.AppAction.Settings)
    }

    private fun onFixAllClick(view: View) {
        EventLogger.logEvent("tap_fix_all")
        fixAll()
    }

    private fun loadAppsList() {
        // The list starts with isProcessing false, appsCount set to the number of scanned items,
        // and potentialThreats taken from the scanner's thread count.
        val items = AccAppsManagerWorkBlack.INSTANCE.scanApps(AdsProvider.getInstance().startupTasks.appScanner.apps, requireContext())
        updateState(
            AccAppsManagerWorkBlack.AppsScanState(
                false,
                items,
                items.size,
                AdsProvider.getInstance().startupTasks.appScanner.scannedThreadsCount
            )
        )
    }

    private fun subscribeToProcessingUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the view lifecycle is at least CREATED, so results keep arriving
            // while the view is stopped; collection ends when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AccAppsManagerWorkBlack.INSTANCE.channel.collect { packageName ->
                    markAppFixed(packageName)
                }
            }
        }
    }

    /**
     * Only navigates and leaves the item Idle; it becomes Fixed when its package name comes back
     * on the channel. For example, with [A Idle, B Idle], every action targets A until A is
     * reported.
     */
    private fun applyAction(action: AccAppsManagerWorkBlack.AppAction) {
        val currentState = state ?: return
        // With no Idle item left, the action is ignored.
        val nextItem = currentState.apps.firstOrNull { it.state == AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle } ?: return
        getMainActivity()?.navigator?.navigate(
            AccAppsManagerProcessBlackKey.FACTORY.create(
                AccAppsManagerWorkBlack.ProcessData(
                    nextItem.app.packageName,
                    nextItem.app.name,
                    action,
                    nextItem.isCleaner
                )
            )
        )
    }

    private fun onPrimaryAction() {
        val currentState = state ?: return
        val nextItem = currentState.apps.firstOrNull { it.state == AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle } ?: return
        EventLogger.logEvent(if (nextItem.isCleaner) "tap_skip" else "tap_trust")
        applyAction(if (nextItem.isCleaner) AccAppsManagerWorkBlack.AppAction.Skip else AccAppsManagerWorkBlack.AppAction.Trust)
    }

    private fun onSecondaryAction() {
        val currentState = state ?: return
        val nextItem = currentState.apps.firstOrNull { it.state == AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle } ?: return
        EventLogger.logEvent(if (nextItem.isCleaner) "tap_fix_it" else "tap_skip")
        applyAction(if (nextItem.isCleaner) AccAppsManagerWorkBlack.AppAction.Uninstall else AccAppsManagerWorkBlack.AppAction.Skip)
    }

    private fun goToCongratulationsScreen() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while resumed: if the view pauses during the 500 ms delay, the block is
            // cancelled and starts again on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                getMainActivity()?.navigator?.navigate(AccAppsManagerCongratulationsKey.FACTORY.create(), 1)
            }
        }
    }

    private fun markAppFixed(packageName: String) {
        val currentState = state ?: return

        // Every item with the reported package name becomes Fixed. An unknown name leaves the list
        // unchanged, but a step is still logged and the state is re-rendered.
        val updatedItems = currentState.apps.map { item ->
            if (item.app.packageName == packageName) {
                item.copy(item.app, AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Fixed, item.isCleaner, item.slowDownPercent, item.description)
            } else item
        }

        val newState = currentState.copy(currentState.isProcessing, updatedItems, currentState.appsCount, currentState.potentialThreats)
        // Counts every item that is not Idle; with three items and two Fixed, this logs "step_2".
        val fixedCount = newState.apps.count { it.state != AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle }.toLong()

        EventLogger.logEvent("step_$fixedCount")
        updateState(newState)
    }

    private fun fixAll() {
        val currentState = state ?: return
        val nextItem = currentState.apps.firstOrNull { it.state == AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle } ?: return

        // Marked as loading without re-rendering; the list is hidden on the next update
        state = currentState.copy(true, currentState.apps, currentState.appsCount, currentState.potentialThreats)
        // Only the first Idle item is sent here. Because markAppFixed copies isProcessing forward,
        // later renders show the progress container instead of the list.
        applyAction(
            if (nextItem.isCleaner) {
                AccAppsManagerWorkBlack.AppAction.Uninstall
            } else AccAppsManagerWorkBlack.AppAction.Skip
        )
    }

    private fun updateState(newState: AccAppsManagerWorkBlack.AppsScanState) {
        state = newState
        renderState(newState)
    }

    /**
     * The title shows the count of non-Idle items over the total; with five apps of which two are
     * handled, it receives (2, 5).
     */
    private fun renderState(state: AccAppsManagerWorkBlack.AppsScanState) {
        binding.appsList.setItems(AccAppsManagerWorkBlack.INSTANCE.toListItems(state))
        binding.subtitleText.setText(getString(R.string.apps_subtitle, state.appsCount))
        binding.footerText.setText(getString(R.string.apps_fixed_bottom, state.potentialThreats))

        binding.appsContainer.visibility = if (state.isProcessing) View.GONE else View.VISIBLE
        binding.progressContainer.visibility = if (state.isProcessing) View.VISIBLE else View.GONE
        val handledCount = state.apps.count { it.state != AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle }.toLong()
        binding.titleText.setText(getString(R.string.apps_progress_title_template, handledCount, state.apps.size))

        val nextItem = state.apps.firstOrNull { it.state == AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle }
        if (nextItem == null) {
            // Each render with no Idle item left launches another navigation coroutine, and the
            // buttons keep their previous labels.
            goToCongratulationsScreen()
            return
        }

        // The settings action is offered only for items that are not cleaners.
        binding.action3.visibility = if (nextItem.isCleaner) View.GONE else View.VISIBLE
        binding.primaryButton.text = getString(if (nextItem.isCleaner) R.string.apps_fix_it else R.string.skip)
        binding.secondaryButton.text = getString(if (nextItem.isCleaner) R.string.skip else R.string.apps_trust)
    }

    private fun navigateBack() {
        getMainActivity()?.navigator?.goBack()
    }

    private fun showBackDialog() {
        // A new dialog is built on every back press and replaces the stored reference. The first
        // callback leaves the screen, the second runs fixAll, and the third only logs; each one
        // clears the reference.
        dialog = AppsBackDialog()
        dialog?.setup(R.string.apps_exit_title,
            R.string.apps_exit_message,
            R.string.apps_fix_now,
            {
                navigateBack()
                EventLogger.logEvent("popup_ignore")
                dialog = null
            }, {
                EventLogger.logEvent("popup_fix_all")
                fixAll()
                dialog = null
            }, {
                EventLogger.logEvent("popup_ignore")
                dialog = null
            })
        dialog?.show(childFragmentManager, "back_dialog_apps_work")
    }
}
