package app.care.master.acc_activities

import logging.AppLog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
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

class AccMainActivity : AppCompatActivity() {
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
}
