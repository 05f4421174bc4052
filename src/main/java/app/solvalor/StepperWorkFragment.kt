/*
 * Shows an animated call-to-action row that starts the data breach flow. onViewCreated starts an
 * endless bounce on the left image and wires the button. onDestroyView cancels that animation so
 * it does not outlive the view.
 */
package app.solvalor

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import app.care.master.R
import app.care.master.acc_activities.AccMainActivity
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteActionStepperKey
import app.cooling.FeatureType
import app.ui.binding.ImageTextRowBinding

class StepperWorkFragment : Fragment() {

    private var _binding: ImageTextRowBinding? = null
    private val binding get() = _binding!!
    private var animatorSet: ObjectAnimator? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ImageTextRowBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the image 20 px down over 500 ms and then back, repeating without end at a
        // constant speed.
        animatorSet = ObjectAnimator.ofFloat(binding.leftImage, "translationY", 0f, 20f).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
        }

        animatorSet?.start()

        // Records a "start" event for the feature before navigating to the stepper screen built
        // from the process data. The host activity must be AccMainActivity or the cast throws, and
        // with a null navigator no navigation happens.
        binding.actionButton.setOnClickListener {
            val featureName = FeatureType.SOLVALOR
            val titleRes = R.string.solvalor_data_breach_title

            val processData = AccWhiteStepperWork.ProcessData(featureName, titleRes, 1)

            WhiteStepperUtils.trackFeatureEvent(featureName, "start", null)

            (activity as AccMainActivity).navigator?.navigate(
                AccWhiteActionStepperKey.FACTORY.create(processData)
            )

        }
    }
}
