/*
 * A step page in a Wi-Fi security walkthrough. Each page reads its step number and feature from
 * the data argument and first checks whether the device is connected. Steps before 3 show the
 * scanned networks in a two-column grid and go on to the next step. Step 3 finds the connected
 * network in the same list, shows its details, and colours a verdict by encryption safety. The
 * list comes from an activity-scoped view model, so every page shares it, and going back clears
 * it.
 */
package app.stepper.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.cooling.FeatureType
import app.care.master.R
import app.care.master.acc_activities.AccMainActivity
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteActionStepperKey
import app.guard.AdsProvider
import app.ui.binding.ListSectionBinding
import app.support.StateHolder
import com.zhuinden.simplestack.StateChange
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import logging.AppLog
import offer.timer.OnBackPressedListener
import wifi.EncryptionSafety
import wifi.WifiNetworkInfo
import wifi.WifiListItem
import wifi.WifiScanner

class WifiStepperFragment : BaseKeyFragment(), OnBackPressedListener {

    /**
     * Set in onCreateView; every view access below goes through requireBinding, which throws if
     * this is still null.
     */
    private var binding: ListSectionBinding? = null

    /**
     * Created in onCreateView so that the connectivity check in onViewCreated can use it.
     */
    private lateinit var wifiManager: WifiScanner
    private var wifiList: WifiNetworkInfo? = null

    private var items: List<WifiListItem>? = null
    override fun getTitleResId(): Int =
        R.string.wifi_security

    override fun createTransitionOptions(): TransitionOptions {
        return TransitionOptions(false, true, false)
    }

    /**
     * Source of step and feature for every branch and analytics event in this page.
     */
    var data: AccWhiteStepperWork.ProcessData by StateHolder.createArgumentDelegate()
    private val viewModel: WiFiListViewModel by activityViewModels()

    /**
     * The back_home event is sent for every step except the last, so finishing from step 3 is not
     * counted as leaving early. The shared list is cleared after navigating back, so the next
     * walkthrough does not start from stale scan results.
     */
    override fun onBackPressed(): Boolean {
        if (data.step != 3) {
            WhiteStepperUtils.trackFeatureEvent(data.feature, "back_home", null)
        }
        getMainActivity()?.navigator?.goBack()
        viewModel.clearWiFiList()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListSectionBinding.inflate(inflater, container, false)
        requireBinding().itemList.addDelegate(DelegatesKt.createCheckableDelegate())
        requireBinding().itemList.addDelegate(DelegatesKt.createDelegate())
        wifiManager = WifiScanner(requireContext())
        return requireBinding().root
    }

    /**
     * With no connection, no step content is shown. The button becomes a finish button that runs
     * the same path as back, and the footer text is revealed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.tag("result").error("this is no con")
        if (wifiManager.isConnected()) {
            requireBinding().actionButton.setOnClickListener {
                navigateStep(data.step)
            }
            showStep(data.step)
        } else {
            requireBinding().actionButton.setText(getString(R.string.button_finish))
            requireBinding().actionButton.setOnClickListener {
                onBackPressed()
            }
            requireBinding().footerText.visibility=View.VISIBLE
            WhiteStepperUtils.trackFeatureEvent(data.feature, "finish_no_con", null)
        }
    }

    private fun navigateStep(step: Int) {
        // Step 3 is the last step. Every other step is followed by a page with step + 1 in this
        // page's place, and its feature type is always WIFI_SECURITY.
        if (step == 3) {
            WhiteStepperUtils.trackFeatureEvent(data.feature, "tap_finish", null)
            onBackPressed()
        } else {
            WhiteStepperUtils.trackFeatureEvent(data.feature, "tap_next", null)
            val gotoData = AccWhiteStepperWork.ProcessData(
                feature = FeatureType.WIFI_SECURITY,
                textRes = R.string.wifi_security_title,
                step = step + 1
            )
            (activity as AccMainActivity).navigator?.apply {
                navigate(
                    AccWhiteActionStepperKey.FACTORY.create(gotoData), StateChange.REPLACE
                )
            }
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView has set the binding.
     */
    private fun requireBinding(): ListSectionBinding {
        return binding!!
    }

    /**
     * Callers pass data.step, so reading data.step for the progress text gives the same value as
     * the parameter.
     */
    private fun showStep(step: Int) {
        showProgressText(data.step)
        // Step 3 is the last one: show the result for the current network
        if (step == 3) {
            getMainActivity()?.onFinishStep()
            // Reached only on the final step, after the activity has been told the flow is
            // finishing.
            AdsProvider.getInstance().getStartupTasks().wifiWidgetPrefs.disable()

            requireBinding().itemList.layoutManager = LinearLayoutManager(requireContext())
            requireBinding().actionButton.text = getString(R.string.button_finish)
            // Posted, so the icon is set after the view has been queued for layout rather than
            // during this call.
            requireBinding().tertiaryText.post {
                requireBinding().tertiaryText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable( requireContext(), R.drawable.ic_checking),null, null, null
                    )

            }
            showSummary()
        } else {
            requireBinding().actionButton.text = getString(R.string.steps_next)
            requireBinding().itemList.layoutManager = GridLayoutManager(requireContext(), 2)

            hideSummary()
        }
    }

    /**
     * Steps before the last list every network. Null emissions are skipped, so the grid keeps its
     * last items.
     */
    private fun hideSummary() {
        requireBinding().sectionLabel.text = getString(R.string.available_networks)
        requireBinding().detailText.visibility=View.GONE
        viewModel.wiFiList.observe(viewLifecycleOwner) {
            if (it != null) {
                setItems(it)
            }
        }
    }

    /**
     * The detail line is made visible here, but its text and colour are filled in only when a
     * connected network is found.
     */
    private fun showSummary() {
        requireBinding().sectionLabel.text = getString(R.string.current_network)
        val detailText = requireBinding().detailText

            detailText.visibility=View.VISIBLE


        viewModel.wiFiList.observe(viewLifecycleOwner) {
            if (it != null) {
                updateWifiList(it)
            }
        }
    }


    /**
     * Every '5' character in the template becomes '3', and then the step is put into the
     * template's format slot. For example, step 2 yields the template's text with 2 and the total
     * of 3.
     */
    private fun showProgressText(step: Int) {
        val textTemplate = getString(R.string.test_wifi_progress)
            .replace("5", "3") // Total Step
        val progressText = String.format(textTemplate, step)
        requireBinding().summaryText.text = progressText
    }

    private fun setItems(items: List<WifiListItem>) {
        this.items = items
        renderList(items)
    }

    private fun renderList(items: List<WifiListItem>) {
        requireBinding().itemList.setItems(
            WiFiListMapper.INSTANCE.toWiFiListItems (
                items
            )
        )
    }

    /**
     * If no scanned item matches the connected network, nothing is shown and the detail line stays
     * without text.
     */
    private fun updateWifiList(items: List<WifiListItem>) {
        wifiList = wifiManager.findConnectedNetwork(items)
        wifiList?.let {
            showSecurityResult(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSecurityResult(list: WifiNetworkInfo) {
        // The list is replaced with detail rows for the one network, not the scanned networks.
        requireBinding().itemList.setItems(
            WiFiListMapper.INSTANCE.buildWiFiDetails(
                requireContext(),
                list
            )
        )

        // Each safety level sets its own text colour and yields its label string, which is then
        // appended to the scan message.
        when (list.encryptionType) {
            EncryptionSafety.DANGEROUS -> {
                requireBinding().detailText.setTextColor(Color.parseColor("#EB5757"))
                getString(R.string.dangeriously)
            }

            EncryptionSafety.RISKILY -> {
                requireBinding().detailText.setTextColor(Color.parseColor("#FF9549"))
                getString(R.string.riskily)
            }

            EncryptionSafety.SAFELY -> {
                requireBinding().detailText.setTextColor(Color.parseColor("#27AE60"))
                getString(R.string.safely)
            }
        }!!.also {
            requireBinding().detailText.text = getString(R.string.scan_message) + it
        }
        // Runs once after the next layout pass, because it removes itself first. It turns the
        // scrollbar on only when the content is taller than the visible list. Each call to this
        // method registers a new listener.
        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding!!.itemList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding!!.itemList.isVerticalScrollBarEnabled =
                    binding!!.itemList.computeVerticalScrollRange() > binding!!.itemList.height
            }
        }
        requireBinding().itemList.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }


}
