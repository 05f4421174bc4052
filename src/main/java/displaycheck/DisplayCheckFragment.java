/*
 * Shows the yes/no card at the end of the dead-pixels check. On view creation it refreshes the
 * toolbar, logs "finish", wires both buttons and disables the dead-pixels manager. A yes, a no or
 * a back press all go through trackAnswer, which ends the flow through the activity's navigator
 * and logs which of the three happened. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package displaycheck;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DisplayCheckActionCardBinding;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils;
import app.cooling.FeatureType;
import app.guard.AdsProvider;
import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;
import offer.timer.OnBackPressedListener;

public final class DisplayCheckFragment extends BaseKeyFragment implements OnBackPressedListener {
    private DisplayCheckActionCardBinding binding;

    /**
     * Called from the secondary button's listener set in onViewCreated.
     */
    private static final void onYesClick(DisplayCheckFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.trackAnswer("tap_yes");
    }

    /**
     * Called from the primary button's listener set in onViewCreated.
     */
    private static final void onNoClick(DisplayCheckFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.trackAnswer("tap_no");
    }

    /**
     * Ends the dead-pixels flow (back to the home screen), then logs the answer. With no main
     * activity or no navigator, only the event is logged.
     */
    private final void trackAnswer(String str) {
        AccMainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            Navigator navigator = mainActivity.getNavigator();
            if (navigator != null) {
                navigator.finishFlow();
            }
        }
        // The third argument is left to its default value (mask 4).
        WhiteStepperUtils.trackFeatureEvent$default(FeatureType.DEAD_PIXELS, str, null, 4, null);
    }

    @Override // fragments.BaseKeyFragment
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    private final DisplayCheckActionCardBinding getBinding() {
        DisplayCheckActionCardBinding displayCheckActionCardBinding = this.binding;
        // Fails with an exception if the binding is read before onCreateView or after
        // onDestroyView.
        Intrinsics.checkNotNull(displayCheckActionCardBinding);
        return displayCheckActionCardBinding;
    }

    @Override // fragments.BaseKeyFragment
    public int getTitleResId() {
        return R.string.black_space_check;
    }

    @Override // offer.timer.OnBackPressedListener
    public boolean onBackPressed() {
        // Back follows the same path as an answer: it ends the flow and logs "back_home".
        trackAnswer("back_home");
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = DisplayCheckActionCardBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AccMainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.updateToolbar();
        }
        // onViewCreated runs every time the view is rebuilt, so "finish" is logged again on each
        // rebuild.
        WhiteStepperUtils.trackFeatureEvent$default(FeatureType.DEAD_PIXELS, "finish", null, 4, null);
        DisplayCheckFragment fragment = this;
        // The secondary button records "tap_yes" and the primary button records "tap_no".
        getBinding().secondaryButton.setOnClickListener(view2 -> onYesClick(fragment, view2));
        getBinding().primaryButton.setOnClickListener(view2 -> onNoClick(fragment, view2));
        // This also runs on every view creation, so it repeats whenever the view is rebuilt.
        AdsProvider.getInstance().getStartupTasks().getDeadPixelsManager().disable();
    }
}
