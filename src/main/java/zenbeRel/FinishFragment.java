/*
 * Shows the final screen of the flow. Creating the fragment logs "finish" once. Each new view
 * reports onFinishStep to the activity and wires the button. A tap logs "tap_finish" and then asks
 * the Navigator to finish the flow. The binding exists only between onCreateView and
 * onDestroyView.
 */
package zenbeRel;

import app.care.master.R;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ButtonItemBinding;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.care.master.acc_activities.AccMainActivity;

import offer.timer.OnBackPressedListener;

/**
 * Last screen of the flow. Its only button ends the flow through the activity's Navigator.
 */
public final class FinishFragment extends BaseKeyFragment implements OnBackPressedListener {

    /**
     * Non-null only from onCreateView until onDestroyView clears it; getBinding throws outside
     * that window.
     */
    private ButtonItemBinding binding;

    /**
     * Logs before navigating, so the tap is recorded even when the activity or its navigator is
     * null and nothing else happens.
     */
    private static final void onFinishClick$lambda$0(FinishFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsTracker.INSTANCE.logEvent("tap_finish");
        AccMainActivity activity = fragment.getMainActivity();
        if (activity != null) {
            Navigator flowNavigator = activity.getNavigator();
            if (flowNavigator != null) {
                flowNavigator.finishFlow();
            }
        }
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        // Differs from AnalyticsConsentFragment's options only in the third flag, which is false
        // here.
        return new TransitionOptions(false, true, false);
    }

    @Override
    public int getTitleResId() {
        return R.string.apps_manager_title;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Logged in onCreate rather than with the view, so rebuilding the view on the same
        // fragment instance does not log the event again.
        super.onCreate(bundle);
        AnalyticsTracker.INSTANCE.logEvent("finish");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ButtonItemBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the destroyed view's binding is not held. Any getBinding call
        // after this throws until onCreateView runs again.
        this.binding = null;
        super.onDestroyView();
    }

    private final ButtonItemBinding getBinding() {
        ButtonItemBinding buttonItemBinding = this.binding;
        Intrinsics.checkNotNull(buttonItemBinding);
        return buttonItemBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AccMainActivity activity = getMainActivity();
        if (activity != null) {
            // Runs on every view creation, so the activity is told about the finish step again
            // whenever the view is rebuilt.
            activity.onFinishStep();
        }
        getBinding().actionButton.setOnClickListener(view1 -> onFinishClick$lambda$0(this, view1));
    }
}
