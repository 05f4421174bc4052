/*
 * Shows the one-time subscription offer screen: when the view is created it records that the offer
 * was shown, wires the buttons, and either leaves at once when the offer window has already passed
 * or starts a countdown that leaves when it ends. While the screen is started it listens to the
 * billing manager for the offer's price and for a finished purchase. Every way out goes through
 * navigateBack. The binding and the timer exist only between onCreateView and onDestroyView.
 */
package commonflow

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.BillingManager
import app.care.master.R
import app.ui.binding.ItemLayoutBinding
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import offer.OfferDialogState
import offer.timer.OfferTimer
import offer.timer.OnBackPressedListener
import java.util.HashMap

/**
 * The one-time offer: the "one_time_offer" subscription at its first-period price, open for 12
 * hours (the OfferTimer window); the countdown runs on screen and the screen closes when
 * it ends or once the purchase went through.
 */
class AccOfferKeyBuilder : BaseKeyFragment(), OnBackPressedListener, BillingManager.OfferTokensListener,
    BillingManager.StateListener {

    /**
     * Taken from the main activity in onCreateView. It is null when there is no main activity, and
     * every use is null-safe, so the buy button then does nothing.
     */
    private var presenter: BillingManager? = null
    private var binding: ItemLayoutBinding? = null
    private var timer: OfferTimer? = null

    override fun createTransitionOptions(): TransitionOptions = TransitionOptions(false, false, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemLayoutBinding.inflate(inflater, container, false)
        presenter = getMainActivity()?.getSplashAdsHost()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offer is marked before the expiry check, so a screen that closes at once still
        // counts as shown.
        OfferDialogState.markShown(requireContext())
        binding!!.titleText.setText(R.string.offer_title)
        binding!!.subtitleText.setText(R.string.offer_subtitle)
        binding!!.actionButton.setText(R.string.offer_buy)
        binding!!.actionButton.setOnClickListener { presenter?.launchPurchaseFlow(PRODUCT_ID) }
        binding!!.closeImage.setOnClickListener { navigateBack() }
        binding!!.captionText.setOnClickListener { openUrl("https://vendor.example/terms_and_conditions.html") }
        binding!!.detailText.setOnClickListener { openUrl("https://vendor.example/privacy_policy.html") }

        val offerTimer = OfferTimer(requireContext())
        timer = offerTimer
        // isExpired decides whether a countdown is started at all; a passed window never reaches
        // startCountdown.
        if (offerTimer.isExpired) {
            navigateBack()
        } else {
            offerTimer.startCountdown(binding!!.dateText) { navigateBack() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are added in onStart and removed in onStop, so price and purchase callbacks
        // arrive only while the screen is visible, and the billing manager holds no reference to
        // the screen after it stops.
        presenter?.setOfferTokensListener(this)
        presenter?.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        presenter?.setOfferTokensListener(null)
        presenter?.removeListener(this)
    }

    override fun onDestroyView() {
        // The timer is stopped before the binding is released, so the countdown no longer runs
        // against the dateText of a destroyed view.
        timer?.stop()
        timer = null
        binding = null
        super.onDestroyView()
    }

    override fun onOfferTokens(purchasesMap: HashMap<String, String>) {
        // If the map has no entry for this product, the price text keeps whatever it showed
        // before.
        val price = purchasesMap[PRODUCT_ID] ?: return
        binding?.priceText?.text = getString(R.string.offer_price, price)
    }

    // Billing reports the purchase went through: the offer is done.
    override fun onReady() {
        navigateBack()
    }

    override fun onBackPressed(): Boolean {
        navigateBack()
        // Returning true reports the back press as handled, so the default back handling does not
        // run as well.
        return true
    }

    private fun navigateBack() {
        // Navigator.goBack does nothing and returns false when only the home key is left, so the
        // screen then stays.
        getMainActivity()?.navigator?.goBack()
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private companion object {
        const val PRODUCT_ID = "one_time_offer"
    }
}
