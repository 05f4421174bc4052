/*
 * Shows an image-and-button card whose left image bounces without end, and starts the Wi-Fi
 * security stepper when the button is tapped. The binding and animator are created with the view
 * and released in onDestroyView, so binder may be used only while the view exists. A tap builds
 * first-step process data, navigates through the host activity's navigator and records a tap_start
 * analytics event.
 */
package app.stepper.ui

import app.care.master.R
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import app.ui.binding.ImageTextCardBinding
import app.care.master.acc_activities.AccMainActivity
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteActionStepperKey
import app.cooling.FeatureType

class StepperStartFragment : Fragment() {

    private var binding: ImageTextCardBinding? = null
    private val binder get() = binding!!
    private var bounceAnimator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageTextCardBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the infinite animation so it no longer drives the destroyed image view.
        bounceAnimator?.cancel()
        bounceAnimator = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start the bounce animation
        bounceAnimator = ObjectAnimator.ofFloat(binder.leftImage, "translationY", 0f, 20f).apply {
            duration = 500
            repeatMode = ObjectAnimator.REVERSE
            // With REVERSE and INFINITE repeats, the image moves 20 pixels down over 500 ms and
            // back up over the next 500 ms, forever.
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.also { it.start() }
        binder.actionButton.setOnClickListener {
            startStepper()
        }
    }

    /**
     * Casts the host to AccMainActivity, so it throws if the activity is null or of another type.
     */
    private fun startStepper() {
        // Start the stepper process with WIFI_SECURITY feature
        val stepperData = AccWhiteStepperWork.ProcessData(
            FeatureType.WIFI_SECURITY,
            R.string.wifi_step_1,
            1
        )
        
        // Navigate to the stepper
        val navigator = (activity as AccMainActivity).navigator
        val stepperKey = AccWhiteActionStepperKey.FACTORY.create(stepperData)
        // When navigator is null nothing is shown, yet the tap is still logged below.
        navigator?.navigate(stepperKey)
        
        // Log analytics for start action
        WhiteStepperUtils.trackFeatureEvent(FeatureType.WIFI_SECURITY, "tap_start", null)
    }
    
}
