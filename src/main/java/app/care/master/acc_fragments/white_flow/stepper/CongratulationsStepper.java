/*
 * Shows the end screen of a white-flow feature run. Its ProcessData is held through an argument
 * delegate. onCreate logs the feature's "finish" event. onViewCreated tells the main activity the
 * step finished and chooses the header by feature. The button logs "tap_finish" and asks the
 * navigator to finish the whole flow.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.support.StateHolder;
import app.ui.binding.ButtonItemBinding;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Last screen of a white-flow feature run (battery modes, a breach check with nothing found): says
 * the work is done; its button ends the flow.
 */
public final class CongratulationsStepper extends BaseKeyFragment {
    /**
     * Property metadata for the processData delegate; getValue and setValue receive entry 0 as the
     * KProperty they serve.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CongratulationsStepper.class, "processData", "getProcessData()Lapp/care/master/acc_fragments/white_flow/stepper/AccWhiteStepperWork$ProcessData;", 0))};
    private final ReadWriteProperty processDataDelegate = StateHolder.createArgumentDelegate();
    private ButtonItemBinding binding;

    /**
     * Read in onCreate, onViewCreated and the click handler, so it must be set before the fragment
     * reaches onCreate.
     */
    public final AccWhiteStepperWork.ProcessData getProcessData() {
        return (AccWhiteStepperWork.ProcessData) this.processDataDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setProcessData(AccWhiteStepperWork.ProcessData data) {
        // Null is rejected, keeping the property non-null for every reader.
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.processDataDelegate.setValue(this, $$delegatedProperties[0], data);
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is null: no extra value goes with this event.
        WhiteStepperUtils.trackFeatureEvent(getProcessData().getFeature(), "finish", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ButtonItemBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AccMainActivity activity = getMainActivity();
        if (activity != null) {
            // A detached fragment has no activity; onFinishStep is then skipped.
            activity.onFinishStep();
        }
        int header;
        // ENERGY and SOLVALOR get their own header. Every other feature uses all_steps_done, so
        // its title and subtitle show the same text.
        switch (getProcessData().getFeature()) {
            case ENERGY:
                header = R.string.energy_done_header;
                break;
            case SOLVALOR:
                header = R.string.breach_none_found;
                break;
            default:
                header = R.string.all_steps_done;
        }
        this.binding.titleText.setText(header);
        this.binding.subtitleText.setText(R.string.all_steps_done);
        this.binding.iconImage.setImageResource(R.drawable.ic_step_done);
        this.binding.actionButton.setText(R.string.stepper_finish_button);
        // The handler reads processData when tapped, not when the listener is set.
        this.binding.actionButton.setOnClickListener(clicked -> onFinishClick());
    }

    @Override
    public void onDestroyView() {
        // Drops the view binding once the view is gone; the next onCreateView inflates a new one.
        this.binding = null;
        super.onDestroyView();
    }

    private void onFinishClick() {
        WhiteStepperUtils.trackFeatureEvent(getProcessData().getFeature(), "tap_finish", null);
        AccMainActivity activity = getMainActivity();
        Navigator navigator = activity != null ? activity.getNavigator() : null;
        if (navigator != null) {
            // Ends the whole flow rather than going back one screen. Without an activity or
            // navigator, the tap only logs.
            navigator.finishFlow();
        }
    }
}
