/*
 * Adapts the base difficulty screen into the second pager page. Once the view is ready, it hides
 * five of the row's views and sets gravity 17 on three text views. A game tap logs an event and
 * starts the energy stepper flow. onCreateView inflates the row layout and stores its binding
 * through setBinding, and onViewReady then reads it back. Each view access re-reads the binding
 * and quietly skips when the binding or the view is null.
 */
package app.ui.stepper;

import app.care.master.R;
import app.ui.binding.ProgressRowBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils;
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteActionStepperKey;

import commonflow.DifficultyFragment;

import app.cooling.FeatureType;

import fragments.Navigator;

/**
 * 일부 행을 숨기고 텍스트를 가운데 정렬하는 스테퍼 페이지 Fragment.
 */
public final class StepperPageFragment extends DifficultyFragment {

    @Override
    public void onViewReady() {
        // Each step fetches the binding again and checks its view, so a null binding or view skips
        // only that step and the rest still run.
        ProgressRowBinding binding = getBinding();
        if (binding != null) {
            View view = binding.labelText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        ProgressRowBinding binding2 = getBinding();
        if (binding2 != null) {
            View view2 = binding2.titleText;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        ProgressRowBinding binding3 = getBinding();
        if (binding3 != null) {
            View view3 = binding3.footerTitleText;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
        ProgressRowBinding binding4 = getBinding();
        if (binding4 != null) {
            TextView textView = binding4.valueText;
            if (textView != null) {
                // Only the value, footer subtitle and subtitle texts get gravity 17; the hidden
                // views are left as they are.
                textView.setGravity(17);
            }
        }
        ProgressRowBinding binding5 = getBinding();
        if (binding5 != null) {
            TextView textView2 = binding5.footerSubtitleText;
            if (textView2 != null) {
                textView2.setGravity(17);
            }
        }
        ProgressRowBinding binding6 = getBinding();
        if (binding6 != null) {
            TextView textView3 = binding6.subtitleText;
            if (textView3 != null) {
                textView3.setGravity(17);
            }
        }
        ProgressRowBinding binding7 = getBinding();
        if (binding7 != null) {
            View view4 = binding7.timeText;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        ProgressRowBinding binding8 = getBinding();
        if (binding8 != null) {
            View view5 = binding8.firstText;
            if (view5 != null) {
                view5.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openGame(AccMainActivity accMainActivity, String str) {
        Intrinsics.checkNotNullParameter(accMainActivity, "activity");
        // The step data for the energy feature starts at the energy_step_1 string and is handed to
        // the stepper key factory below.
        AccWhiteStepperWork.ProcessData claimRewardHandlerKey = new AccWhiteStepperWork.ProcessData(FeatureType.ENERGY, R.string.energy_step_1, 1, null);
        FeatureType featureType = FeatureType.ENERGY;
        // 세 번째 인자는 기본값 사용 (mask 4)
        WhiteStepperUtils.trackFeatureEvent$default(featureType, "tap_" + str, null, 4, null);
        Navigator stepperFragment = accMainActivity.getNavigator();
        // Without a navigator the tap is still logged, but no navigation happens.
        if (stepperFragment != null) {
            stepperFragment.navigate(AccWhiteActionStepperKey.FACTORY.create(claimRewardHandlerKey));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored before the root is returned so that onViewReady can read it.
        setBinding(ProgressRowBinding.inflate(inflater, container, false));
        ProgressRowBinding binding = getBinding();
        Intrinsics.checkNotNull(binding);
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
