package app.care.master.acc_activities

import logging.AppLog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.ForegroundChecker
import app.ads.AdsManager
import app.ads.viewmodel.AdViewModel
import app.ads.viewmodel.AdViewModelFactory
import app.billing.BillingManager
import app.care.master.R
import app.care.master.acc_navigation.AccBaseKey
import app.care.master.acc_navigation.common_flow.AccSubsKey
import app.care.master.acc_navigation.black_flow.AccMainBlackKey
import app.care.master.acc_navigation.white_flow.AccMainWhiteKey
import app.care.master.acc_utilits.splash_ads.AccSplashAdsDelegate
import app.clean.ui.CleanMainFragment
import app.guard.AdsProvider
import base.BaseActivity
import com.zhuinden.simplestack.StateChange
import fragments.BaseKeyFragment
import fragments.FragmentStateChanger
import fragments.Navigator
import offer.timer.OnBackPressedListener
import offer.timer.RateDialogHelper
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork
import app.care.master.acc_fragments.black_flow.stepper.StepperLogKt.logStepperEvent
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork
import app.care.master.acc_navigation.black_flow.notify.AccCheckerKey
import app.care.master.acc_navigation.common_flow.apps_manager.AccAppsManagerScanningKey
import app.care.master.acc_navigation.white_flow.notify.AccWhiteCheckerKey
import app.cooling.FeatureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.support.TrackingConsent
import offer.timer.FeatureMapper

/**
 * The one screen host: a toolbar over the key history (home screen first), the per-screen ad and
 * billing owners, the splash cover, and the router for notification actions.
 */
open class AccMainActivity : BaseActivity(), ForegroundChecker {

    var navigator: Navigator? = null
        private set
    var consentManager: AdsManager? = null
        private set
    /** The screen on top of the history, as the state changer last reported it. */
    var currentFragment: BaseKeyFragment? = null
        private set

    private var interModel: AdViewModel? = null
    private var splashDelegate: AccSplashAdsDelegate? = null
    private var toolbar: Toolbar? = null
    private var splashLayout: View? = null
    private var splashProgress: ProgressBar? = null
    private var lastStopTime = 0L
    private var rateDialog: Dialog? = null

    fun getInterModel(): AdViewModel? = interModel

    fun getSplashAdsHost(): BillingManager? = consentManager?.rewardedAdHelper

    /** The paid-flow home, when it is in the history. */
    fun getCleanMainFragment(): CleanMainFragment? =
        supportFragmentManager.findFragmentByTag(AccMainBlackKey.FACTORY.create().describeKey()) as? CleanMainFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_main_activity)
        toolbar = findViewById(R.id.main_toolbar)
        setSupportActionBar(toolbar)
        splashLayout = findViewById(R.id.splash_layout)
        splashProgress = findViewById(R.id.splash_progress)

        val hub = AdsProvider.getInstance()
        val ads = AdsManager(this, this, true)
        consentManager = ads
        // The ads manager's billing client is this screen's billing owner; start() connects it.
        ads.start()
        interModel = ViewModelProvider(this, AdViewModelFactory(ads)).get(AdViewModel::class.java)

        val stateChanger = FragmentStateChanger(supportFragmentManager, R.id.main_container) { fragment ->
            onScreenChanged(fragment)
        }
        val nav = Navigator(stateChanger)
        navigator = nav
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val screen = currentFragment
                if (screen is OnBackPressedListener && screen.onBackPressed()) return
                if (!nav.goBack()) finish()
            }
        })

        val savedHistory = savedInstanceState?.getParcelableArrayList<AccBaseKey>(KEY_HISTORY)
        if (!savedHistory.isNullOrEmpty()) {
            // The fragment manager has restored the screens; the history finds them by tag.
            nav.setHistory(savedHistory, StateChange.REPLACE)
            return
        }
        nav.setHistory(listOf(homeKey()), StateChange.REPLACE)
        // The home screen must be attached before a notification action routes through it.
        supportFragmentManager.executePendingTransactions()
        hub.ratePrefs.incrementStartCount()
        // Each app open checks whether a retention day (1, 3, 7) is due for its postback.
        hub.retentionTracker.checkRetention()
        hub.handleNewIntent(this, intent)
        startSplash(ads)
        intent.getStringExtra(EXTRA_NOTIFICATION_ACTION)?.let { doIntentAction(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        AdsProvider.getInstance().handleNewIntent(this, intent)
        intent.getStringExtra(EXTRA_NOTIFICATION_ACTION)?.let { doIntentAction(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigator?.let { outState.putParcelableArrayList(KEY_HISTORY, it.history) }
    }

    override fun onStop() {
        super.onStop()
        lastStopTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        splashDelegate?.release()
        splashDelegate = null
        consentManager?.rewardedAdHelper?.release()
        super.onDestroy()
    }

    /** Paid users get the cleaner home, everyone else the security home. */
    private fun homeKey(): AccBaseKey {
        val trackingConsent = TrackingConsent.getInstanceOrNull()
        return if (trackingConsent != null && trackingConsent.isPaid) {
            AccMainBlackKey.FACTORY.create()
        } else {
            AccMainWhiteKey.FACTORY.create()
        }
    }

    private fun onScreenChanged(fragment: Fragment?) {
        currentFragment = fragment as? BaseKeyFragment
        updateToolbar()
    }

    /**
     * Shows the top screen's toolbar. Its TransitionOptions read as: second flag = toolbar shown
     * (off for the full-screen dead-pixel test and the paywall), third flag with endAction = the
     * screen's toolbar action (the home's language choice), fourth value = toolbar background.
     */
    fun updateToolbar() {
        val screen = currentFragment ?: return
        val bar = supportActionBar ?: return
        val options = screen.createTransitionOptions()
        if (options.isReverse) bar.show() else bar.hide()
        bar.setDisplayHomeAsUpEnabled((navigator?.history?.size ?: 0) > 1)
        val titleResId = screen.titleResId
        if (titleResId != 0) bar.setTitle(titleResId)
        if (options.priority != 0) {
            toolbar?.setBackgroundResource(options.priority)
        } else {
            toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_primary))
        }
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val options = currentFragment?.createTransitionOptions()
        val action = options?.endAction
        if (options != null && options.isHideOld && action != null) {
            menu.add(R.string.language_dialog_title)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                .setOnMenuItemClickListener {
                    action.run()
                    true
                }
            // The home's way to the subscription screen (which also manages a subscription held).
            menu.add(R.string.subscription_action)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                .setOnMenuItemClickListener {
                    navigator?.navigate(AccSubsKey.FACTORY.create())
                    true
                }
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** Foreground check of the ad loaders: ads load and show only while this screen is resumed. */
    override fun isResumed(key: String): Boolean =
        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Whether the pause that began at pauseTime took the app to the background (this screen was
     * stopped since), rather than a short interruption such as the notification shade.
     */
    fun isPausedLongEnough(pauseTime: Long): Boolean = lastStopTime >= pauseTime

    /** A feature run has finished: the moment to ask for a rating, once it is due and not open. */
    fun onFinishStep() {
        val ratePrefs = AdsProvider.getInstance().ratePrefs
        if (isFinishing || !ratePrefs.shouldShowRatePrompt() || rateDialog?.isShowing == true) return
        // The dialog marks the prompt done once rated; Later or cancel starts the count again.
        rateDialog = RateDialogHelper(this).show(this)
    }

    /**
     * The splash cover shows while the splash ad flow runs (consent, app-open ad); without ads
     * (subscribers) the delegate ends it at once.
     */
    private fun startSplash(ads: AdsManager) {
        val params = Bundle().apply {
            putLong("timestamp", System.currentTimeMillis())
            putBoolean("on_create", true)
            putString("action", intent.action)
            putBundle("extras", intent.extras)
            putBoolean("is_premium", ads.isRewardedReady())
        }
        val delegate = AccSplashAdsDelegate(this, this, object : AccSplashAdsDelegate.SplashCallback {
            override fun showAd(adUnitId: String, params: Bundle) {
                splashLayout?.visibility = View.VISIBLE
            }

            override fun loadAd(adUnitId: String, params: Bundle) {
                splashLayout?.visibility = View.GONE
                splashDelegate?.clearAnimators()
            }

            override val isAdEnabled: Boolean
                get() = consentManager?.isRewardedReady() != true

            override fun onProgress(progress: Int) {
                splashProgress?.progress = progress
            }

            override val adUnitId: String = SPLASH_PLACEMENT
            override val analyticsParams: Bundle = params
        })
        splashDelegate = delegate
        delegate.startSplash()
    }

    /**
     * Routes a notification action to a screen. Paid users get the black checker flow. Everyone
     * else, including when no TrackingConsent instance exists, gets the white flow. Unmapped
     * actions in either flow fall back to the apps manager scan.
     */
    fun doIntentAction(intentAction: String?) {
        lifecycleScope.launch {
            // Fragment navigation runs on the main thread.
            withContext(Dispatchers.Main) {
                val trackingConsent = TrackingConsent.getInstanceOrNull()
                if (trackingConsent != null && trackingConsent.isPaid) {
                    // Callers must pass a non-null action, because both branches assert it with !!
                    // and throw on null. Paid users map it through featureFromIntentAction, others
                    // through featureFromAction.
                    val featureType = FeatureMapper.instance.featureFromIntentAction(intentAction!!)
                    AppLog.tag("notification_action").log("black do intent %s", featureType)
                    if (featureType != null) {
                        logStepperEvent(featureType, "start", 1)
                        // When currentFragment is null the navigation call is skipped.
                        currentFragment?.navigate(
                            AccCheckerKey.FACTORY.create(
                                AccBlackStepperWork.ProcessData(featureType, 1, 1, true)
                            )
                        )
                    } else {
                        currentFragment?.navigate(AccAppsManagerScanningKey.FACTORY.create())
                    }
                } else {
                    val featureType2 = FeatureMapper.instance.featureFromAction(intentAction!!)
                    if (featureType2 != null) {
                        val titleResId = FeatureMapper.instance.getTitleResId(featureType2)
                        // DEAD_PIXELS is the only feature created with 0 as the third ProcessData
                        // argument. Every other feature gets 1.
                        if (featureType2 == FeatureType.DEAD_PIXELS) {
                            currentFragment?.navigate(
                                AccWhiteCheckerKey.FACTORY.create(
                                    AccWhiteStepperWork.ProcessData(
                                        featureType2,
                                        titleResId,
                                        0
                                    )
                                )
                            )
                        } else {
                            currentFragment?.navigate(
                                AccWhiteCheckerKey.FACTORY.create(
                                    AccWhiteStepperWork.ProcessData(
                                        featureType2,
                                        titleResId,
                                        1
                                    )
                                )
                            )
                        }
                    } else {
                        currentFragment?.navigate(AccAppsManagerScanningKey.FACTORY.create())
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_HISTORY = "navigator_history"
        private const val EXTRA_NOTIFICATION_ACTION = "notification_action"
        private const val SPLASH_PLACEMENT = "splash"
    }
}
