/*
 * Shows a subscription choice between a weekly and a yearly plan and passes purchases, prices and
 * navigation through the activity's BillingManager. The manager is fetched in onCreateView,
 * registered as a listener in onStart and unregistered in onStop, so price text from onOfferTokens
 * only lands while the fragment is started. Two row clicks set isWeeklySelected, which decides the
 * product id the action button sends to launchPurchaseFlow. updateUi switches the layout on
 * rewarded-ad readiness and the current sku, and every back path except onReady goes through
 * navigateBack.
 */
package commonflow

import app.ui.binding.SettingsRowBinding

import app.billing.BillingManager

import fragments.BaseKeyFragment
import offer.OfferDialogState
import app.care.master.acc_navigation.common_flow.AccOfferKey
import fragments.TransitionOptions
import com.zhuinden.simplestack.StateChange

import offer.timer.OnBackPressedListener

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.care.master.R
import app.care.master.acc_activities.AccMainActivity

import java.util.HashMap

class SubscriptionFragment : BaseKeyFragment(), OnBackPressedListener, BillingManager.OfferTokensListener,
    BillingManager.StateListener, BillingManager.SkuListener {

    /**
     * The activity's billing host; it is nullable and every use is a safe call, so calls made
     * before onCreateView do nothing.
     */
    private var presenter: BillingManager? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and every access uses !!, so each
     * caller has to run inside that window.
     */
    private var binding: SettingsRowBinding? = null
    /**
     * True means weekly; the default matches optionOne being drawn checked in onViewCreated.
     */
    private var isWeeklySelected = true
    /**
     * Stays empty until onSku delivers a value; it feeds updateUi and the subscription-management
     * link.
     */
    private var currentSku = ""

    override fun onSku(currentSKU: String) {
        currentSku = currentSKU
    }

    /**
     * When no app can handle the VIEW intent, the exception is caught and printed, so the click
     * has no visible effect.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun updateUi(sku: String) {
        // Assumes the host is AccMainActivity with a non-null consentManager; this flag chooses
        // which of the two layouts below is drawn.
        val isAdsAvailable = (requireActivity() as AccMainActivity).consentManager!!.isRewardedReady()

        if (isAdsAvailable) {
            // With a rewarded ad ready, the action button is hidden and the sku picks the enabled,
            // checked row: "weekly" enables innerLayout and checks optionOne, and "yearly" enables
            // extraLayout and checks optionTwo. An empty or unmatched sku, such as the empty value
            // at first draw, disables both rows.
            when (sku) {
                "one_time_offer" -> {
                    binding!!.actionButton.visibility = View.INVISIBLE
                    binding!!.titleText.visibility = View.VISIBLE
                    binding!!.innerLayout.isEnabled = false
                    binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
                    binding!!.extraLayout.isEnabled = false
                    binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
                }
                "weekly" -> {
                    binding!!.actionButton.visibility = View.INVISIBLE
                    binding!!.titleText.visibility = View.VISIBLE
                    binding!!.innerLayout.isEnabled = true
                    binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_checked)
                    binding!!.extraLayout.isEnabled = false
                    binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
                }
                "yearly" -> {
                    binding!!.actionButton.visibility = View.INVISIBLE
                    binding!!.titleText.visibility = View.VISIBLE
                    binding!!.innerLayout.isEnabled = false
                    binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
                    binding!!.extraLayout.isEnabled = true
                    binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_checked)
                }
                else -> {
                    binding!!.actionButton.visibility = View.INVISIBLE
                    binding!!.titleText.visibility = View.VISIBLE
                    binding!!.innerLayout.isEnabled = false
                    binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
                    binding!!.extraLayout.isEnabled = false
                    binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
                }
            }
        } else {
            // Without a ready ad, the buy button shows, both rows are enabled and optionOne is
            // drawn checked.
            binding!!.actionButton.visibility = View.VISIBLE
            binding!!.titleText.visibility = View.INVISIBLE
            binding!!.innerLayout.isEnabled = true
            binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_checked)
            binding!!.extraLayout.isEnabled = true
            binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
        }
    }

    /**
     * Returns without navigating when there is no main activity.
     */
    private fun navigateBack() {
        val mainActivity = getMainActivity() ?: return
        // Left without buying: the one-time offer takes this screen's place, once.
        if (!OfferDialogState.isShown(mainActivity) && mainActivity.consentManager?.isRewardedReady() != true) {
            mainActivity.navigator?.navigate(AccOfferKey.FACTORY.create(), StateChange.REPLACE)
            return
        }
        // Reached when the offer was already shown or a rewarded ad is ready.
        mainActivity.navigator?.goBack()
    }

    // --- Lifecycle & Listeners ---

    override fun onReady() {
        // Pops this screen directly and skips the offer check that navigateBack applies.
        getMainActivity()?.navigator?.goBack()
    }

    /**
     * Maps product id to price text, and each key updates only its own text when present. A
     * missing key leaves the earlier text in place.
     */
    override fun onOfferTokens(purchasesMap: HashMap<String, String>) {
        if (purchasesMap.containsKey("weekly")) {
            binding!!.footerText.text = getString(R.string.weekly_subscription_fee, purchasesMap["weekly"])
        }
        if (purchasesMap.containsKey("yearly")) {
            binding!!.noteText.text = getString(R.string.yearly_subscription_fee, purchasesMap["yearly"])
        }
    }

    /**
     * Returning true marks the back press as handled, so the activity runs no default back step of
     * its own.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsRowBinding.inflate(inflater, container, false)
        // Fetched here so that the registration in onStart finds a manager.
        presenter = (requireActivity() as AccMainActivity).getSplashAdsHost()
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views past this point; later !! accesses
        // would throw.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter?.setOfferTokensListener(this)
        presenter?.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Clears the offer-tokens listener so a stopped fragment no longer receives price updates.
        presenter?.setOfferTokensListener(null)
        presenter?.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with weekly checked, matching the isWeeklySelected default.
        binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
        binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_checked)

        // Requests the first sku now; the result arrives through onSku, which only stores it and
        // does not redraw.
        presenter?.fetchFirstSku(this)

        // These rows only set the flag and swap drawables. A row that updateUi has disabled does
        // not deliver clicks, so the selection cannot move to it.
        binding!!.extraLayout.setOnClickListener {
            binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_checked)
            binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
            isWeeklySelected = false
        }

        binding!!.innerLayout.setOnClickListener {
            binding!!.optionTwoButton.setButtonDrawable(R.drawable.bg_sub_option_unchecked)
            binding!!.optionOneButton.setButtonDrawable(R.drawable.bg_sub_option_checked)
            isWeeklySelected = true
        }

        binding!!.actionButton.setOnClickListener {
            // Sends "weekly" or "yearly", the same keys that onOfferTokens reads.
            if (isWeeklySelected) {
                presenter?.launchPurchaseFlow("weekly")
            } else {
                presenter?.launchPurchaseFlow("yearly")
            }
        }

        binding!!.titleText.setOnClickListener {
            // Adds currentSku and the package name to the link; before onSku runs, the sku
            // parameter is empty.
            val url = "https://play.google.com/store/account/subscriptions?sku=${currentSku}&package=${requireActivity().packageName}"
            openUrl(url)
        }

        binding!!.captionText.setOnClickListener {
            val url = "https://vendor.example/terms_and_conditions.html"
            openUrl(url)
        }

        binding!!.subtitleText.setOnClickListener {
            val url = "https://vendor.example/privacy_policy.html"
            openUrl(url)
        }

        binding!!.iconImage.setOnClickListener {
            // The icon takes the same path as the system back press, so it can also open the
            // offer.
            navigateBack()
        }

        // Draws with whatever currentSku holds at this point, which is empty unless onSku ran
        // earlier.
        updateUi(currentSku)
    }

    override fun createTransitionOptions(): TransitionOptions {
        return TransitionOptions(false, false, false)
    }
}
