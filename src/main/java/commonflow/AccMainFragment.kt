/*
 * Base fragment for a paged screen. Once its view exists, it attaches the pager callback, lets
 * subclasses set up pages and load data, registers with the activity's billing manager, and then
 * starts the widget or asks the user to re-enable it. Subclasses must implement setupPages and
 * onDataLoaded. Callers set the binding and page listener through the setters before the startup
 * block runs, and onDestroyView unregisters that listener.
 */
package commonflow

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.guard.AdsProvider
import app.billing.BillingManager
import app.care.master.R
import app.care.master.acc_activities.AccMainActivity
import app.language.LanguageManager
import app.navigation.BottomNavPageListener
import app.ui.binding.PagerNavBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fragments.BaseKeyFragment
import fragments.TransitionOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.DialogInterface

abstract class AccMainFragment : BaseKeyFragment(), BillingManager.StateListener {

    /**
     * The click action opens the language dialog with the key "MyLanguage" and does nothing when
     * there is no main activity.
     */
    private val toolbarConfig = TransitionOptions(
        true,
        true,
        true,
        R.drawable.bg_main_toolbar
    ) {
        getMainActivity()?.let { activity ->
            LanguageManager.INSTANCE.showLanguageDialog(
                activity,
                "MyLanguage"
            )
        }
    }

    private var pageChangeCallback: BottomNavPageListener? = null
    private var binding: PagerNavBinding? = null
    private var widgetManager: BillingManager? = null

    fun setBinding(pagerBinding: PagerNavBinding?) {
        binding = pagerBinding
    }

    fun getBinding(): PagerNavBinding? {
        return binding
    }


    fun setPageChangeCallback(listener: BottomNavPageListener?) {
        this.pageChangeCallback = listener
    }

    /** ====================== Flow Start ====================== */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is tied to the view's scope, so it is cancelled when the view is
        // destroyed. The steps run in order: the pager is attached, then data loads, then the
        // billing manager is registered, then the widget is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            this@AccMainFragment.repeatOnLifecycle(Lifecycle.State.CREATED
            ) {
                postPageCallbackAttach()
                onDataLoaded()
                initWidget()
                showWidget()
            }
        }
    }

    private fun showWidget() {
        AdsProvider.get().analytics().logEventName("show_widget")
        // With widget start enabled, the widget starts about 1000 ms later on the main thread, and
        // any exception goes to Crashlytics. Otherwise a confirm dialog appears, but only while
        // the fragment is attached.
        if (AdsProvider.get().foregroundDispatcher.isWidgetStartEnabled()) {
            lifecycleScope.launch {
                try {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        AdsProvider.get().foregroundDispatcher.startWidgetFromBoot()
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        } else {
            if (isAdded && !isDetached) {
                showConfirmDialog()
            }
        }
    }

    private fun showConfirmDialog() {
        val act = getMainActivity()
        // A null activity throws here, and a finishing one skips the dialog.
        if (act?.isFinishing ?: throw NullPointerException()) return
        // Both buttons share this listener, but only the positive button re-enables and starts the
        // widget, so "no" just closes the dialog.
        val startAppListener =
            DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        AdsProvider.get().analytics().logEventName("widget_opened_again")
                        AdsProvider.get().foregroundDispatcher.setWidgetStartEnabled(true)
                        AdsProvider.get().foregroundDispatcher.startWidgetFromBoot()
                    }
                }
            }

        val startDialogBuilder = AlertDialog.Builder(getMainActivity()!!, R.style.MyAlertDialogTheme)
        startDialogBuilder.setTitle(resources.getString(R.string.myn_start_header))
            .setPositiveButton(resources.getString(R.string.yes), startAppListener)
            .setNegativeButton(resources.getString(R.string.no), startAppListener)
            .show()
    }

    private fun initWidget() {
        // This guard keeps the fragment from being added as a listener twice if the startup block
        // runs again.
        if(widgetManager!=null) return
        widgetManager = (requireActivity() as AccMainActivity).getSplashAdsHost()
        widgetManager?.addListener(this@AccMainFragment)
        // If a reward is already ready, onReady is called at once instead of waiting for a later
        // callback.
        getMainActivity()?.consentManager?.let { consent ->
            if (consent.isRewardedReady()) {
                onReady()
            }
        }
    }

    /**
     * The default does nothing, and subclasses may override it.
     */
    override fun onReady() {

    }

    abstract fun setupPages()

    private fun postPageCallbackAttach() {
        try {
            // Posting to the pager delays page setup and callback registration until the pager's
            // queued work runs. Errors inside the posted block are recorded separately from an
            // IllegalStateException thrown while posting.
            binding?.pager?.let { vp ->
                vp.post {
                    try {
                        setupPages()
                        pageChangeCallback?.let { listener ->
                            binding?.pager?.registerOnPageChangeCallback(listener)
                        }
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }
        } catch (ise: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("ViewPager didn't attach")
            )
        }
    }

    abstract fun onDataLoaded()

    /** ====================== Options ====================== */

    override fun createTransitionOptions(): TransitionOptions {
        return toolbarConfig
    }

    /** ====================== CleanUp ====================== */
    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed only if the binding still holds a pager; with a null binding
        // nothing is unregistered.
        pageChangeCallback?.let { callback ->
            binding?.pager?.unregisterOnPageChangeCallback(callback)
        }
    }

}
