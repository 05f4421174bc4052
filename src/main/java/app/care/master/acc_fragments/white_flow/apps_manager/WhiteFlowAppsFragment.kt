/*
 * Drives the white-flow apps list. onViewCreated fills the list from the startup app scanner, and
 * each of the three buttons opens the action screen for the first app still Idle. The action
 * screen writes the handled package name into an activity-scoped view model. The observer here
 * marks that app Fixed, clears the value and rebuilds the state. updateState is the single place
 * that stores state and redraws counts, title and list. Once no app is Idle, it posts navigation
 * to the congratulations screen.
 */
package app.care.master.acc_fragments.white_flow.apps_manager

import zenbeRel.AnalyticsTracker.INSTANCE as EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.care.master.R
import app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerWorkWhite.AppListItem
import app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerWorkWhite.ButtonAction
import app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerWorkWhite.ScannedApp
import app.care.master.acc_navigation.common_flow.apps_manager.AccAppsManagerCongratulationsKey
import app.care.master.acc_navigation.white_flow.apps_manager.AccAppsManagerProcessWhiteKey
import app.guard.AdsProvider
import app.ui.binding.AppScanItemBinding
import app.ui.binding.DialogBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import items.ListItem
import viewmodels.AccAppsManagerProcessViewModel

/**
 * White-flow apps list: up to five apps holding several risky permissions. For the first one not
 * yet handled the user picks Trust, Settings or Skip; each runs through the action screen, which
 * reports the handled package back through the shared view model.
 */
class WhiteFlowAppsFragment : BaseKeyFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: DialogBinding? = null
    private val binding: DialogBinding get() = _binding!!
    /**
     * Lives on the fragment instance, not the view, so when the view is recreated onViewCreated
     * reuses it instead of rebuilding from the scanner, and handled marks persist.
     */
    private var state: AccAppsManagerWorkWhite.State? = null
    /**
     * Scoped to the activity, so the action screen gets the same instance and can report back
     * through it.
     */
    private val processViewModel: AccAppsManagerProcessViewModel by activityViewModels()

    override fun createTransitionOptions(): TransitionOptions = TransitionOptions(false, true, false)

    override fun getTitleResId(): Int = R.string.apps_manager_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appsList.addDelegate(createWhiteAppsDelegate())
        binding.confirmButton.visibility = View.GONE
        binding.primaryButton.text = getString(R.string.apps_trust)
        binding.secondaryButton.text = getString(R.string.skip)
        binding.primaryButton.setOnClickListener { onAction(ButtonAction.Trust, "tap_trust") }
        binding.secondaryButton.setOnClickListener { onAction(ButtonAction.Next, "tap_skip") }
        binding.action3.setOnClickListener { onAction(ButtonAction.Settings, "settings") }
        // Leaves without changing state; no app is marked.
        binding.cancelButton.setOnClickListener { getMainActivity()?.navigator?.goBack() }

        val scanner = AdsProvider.getInstance().startupTasks.appScanner
        val apps = AccAppsManagerWorkWhite.INSTANCE.pickUnlistedApps(scanner.apps)
        // Fields in order: not processing, the picked apps, their count, the scanner's threat
        // count, and 0 handled.
        updateState(state ?: AccAppsManagerWorkWhite.State(false, apps, apps.size, scanner.scannedThreadsCount, 0))

        // The action screen hands back the package it handled before it returns here.
        processViewModel.packageName.observe(viewLifecycleOwner) { packageName ->
            if (packageName != null) {
                markHandled(packageName)
                // LiveData hands its last value to each new observer, so resetting to null keeps a
                // recreated view from marking the same package again.
                processViewModel.setPackageName(null)
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun onAction(action: ButtonAction, event: String) {
        // Uses list order. With no Idle app, or no state yet, a tap does nothing and logs no
        // event.
        val next = state?.apps?.firstOrNull { it.state == ScannedApp.ScanStatus.Idle } ?: return
        EventLogger.logEvent(event)
        // The ButtonAction inside ProcessData tells the action screen what to do; Skip is sent as
        // Next.
        navigate(
            AccAppsManagerProcessWhiteKey.FACTORY.create(
                AccAppsManagerWorkWhite.ProcessData(next.app.packageName, next.app.name, action)
            )
        )
    }

    private fun markHandled(packageName: String) {
        val current = state ?: return
        val apps = current.apps.map {
            // Only the status changes. Any row with that package becomes Fixed whatever button was
            // used, so a skipped app counts as handled.
            if (it.app.packageName == packageName) it.copy(it.app, ScannedApp.ScanStatus.Fixed) else it
        }
        // Counts all non-Idle rows. For example, 3 of 5 done logs "step_3" and stores 3 as
        // trustedApps.
        val handled = apps.count { it.state != ScannedApp.ScanStatus.Idle }
        EventLogger.logEvent("step_$handled")
        // appsCount and potentialThreats carry over unchanged.
        updateState(current.copy(false, apps, current.appsCount, current.potentialThreats, handled))
    }

    private fun updateState(newState: AccAppsManagerWorkWhite.State) {
        state = newState
        binding.appsList.setItems(AccAppsManagerWorkWhite.INSTANCE.buildListItems(newState))
        binding.subtitleText.text = getString(R.string.apps_subtitle, newState.appsCount)
        binding.footerText.text = getString(R.string.apps_fixed_bottom, newState.trustedApps)
        // Uses the handled count and the list size; for example, 3 of 5 fills the template with 3
        // and 5.
        binding.titleText.text = getString(R.string.apps_progress_title_template, newState.trustedApps, newState.apps.size)
        binding.appsContainer.visibility = if (newState.isProcessing) View.GONE else View.VISIBLE
        binding.progressContainer.visibility = if (newState.isProcessing) View.VISIBLE else View.GONE
        // Every app handled (or none to handle): the congratulations screen follows, once the
        // action screen that reported the last app has brought the list back.
        if (newState.apps.none { it.state == ScannedApp.ScanStatus.Idle }) {
            // Posting defers navigation until the current callback (onViewCreated or the observer)
            // has returned.
            binding.root.post { navigate(AccAppsManagerCongratulationsKey.FACTORY.create()) }
        }
    }

    /**
     * Like the black-flow row, but it hides the description and shows the permission count where
     * the slow-down figure was.
     */
    private fun createWhiteAppsDelegate(): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<AppListItem, ListItem, AppScanItemBinding>(
            { inflater, root -> AppScanItemBinding.inflate(inflater, root, false) },
            { item, _, _ -> item is AppListItem }
        ) {
            bind {
                with(binding) {
                    icon.setImageDrawable(item.icon)
                    name.text = item.name
                    description.visibility = View.GONE
                    badge.text = context.getString(R.string.app_permissions_count, item.permissionsCount)
                    badge.setTextColor(ContextCompat.getColor(context, item.permissionsColor))
                    // Only Fixed shows the mark; visibility is set both ways for recycled rows.
                    status.visibility = if (item.state == ScannedApp.ScanStatus.Fixed) View.VISIBLE else View.GONE
                }
            }
        }
}
