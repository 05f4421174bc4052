/*
 * Shows one text input and a button where the user types an email for a breach search, checks it,
 * then opens a processing stepper screen. A text watcher copies each edit into the email field.
 * The keyboard's Done key and the button both call validateAndSubmit, which re-reads the input and
 * shows a toast when the text is not a valid address. Otherwise submitEmail logs a tap event,
 * builds ProcessData for the SOLVALOR feature and replaces the current screen with the stepper
 * key. A back press is only logged.
 */
package app.solvalor;

import app.ui.binding.EditRowBinding;

import kotlin.jvm.internal.Intrinsics;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import com.zhuinden.simplestack.StateChange;
import fragments.TransitionOptions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils;
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteActionStepperKey;

import app.cooling.FeatureType;

import offer.timer.OnBackPressedListener;

public final class SolvalorEmailFragment extends BaseKeyFragment implements OnBackPressedListener {
    private EditRowBinding binding;
    /**
     * Starts empty and follows the input text through setEmail.
     */
    private String email = "";

    /**
     * Static setter that the anonymous watcher calls to store the latest text.
     */
    public static final void setEmail(SolvalorEmailFragment this$0, String str) {
        this$0.email = str;
    }

    @Override
    public int getTitleResId() {
        return R.string.breach_search;
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    @Override
    public boolean onBackPressed() {
        WhiteStepperUtils.trackFeatureEvent$default(FeatureType.SOLVALOR, "back_home", null, 4, null);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is assigned here, and getBinding throws until this has run.
        this.binding = EditRowBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(textView, "input");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SolvalorEmailFragment solvalorEmailFragment = SolvalorEmailFragment.this;
                SolvalorEmailFragment.setEmail(solvalorEmailFragment, String.valueOf(s));
            }
        });
        // Handlers are attached here, after inflation, because getBinding needs the binding.
        getBinding().input.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(this, v, actionId, event));
        getBinding().button.setOnClickListener(v -> onSubmitClick(this, v));
    }

    /**
     * Intrinsics.checkNotNull throws NullPointerException if this is called before onCreateView
     * assigned the binding.
     */
    private final EditRowBinding getBinding() {
        EditRowBinding editRowBinding = this.binding;
        Intrinsics.checkNotNull(editRowBinding);
        return editRowBinding;
    }

    private static final void onSubmitClick(SolvalorEmailFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.validateAndSubmit();
    }

    private static final boolean handleEditorAction(SolvalorEmailFragment this$0, TextView textView, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false and keep their default
        // handling; Done submits and reports the event as consumed.
        if (actionId != 6) {
            return false;
        }
        this$0.validateAndSubmit();
        return true;
    }

    private final void validateAndSubmit() {
        // Reads the live input text rather than the email field.
        String raw = String.valueOf(getBinding().input.getText());
        // matches() needs the whole string to fit Patterns.EMAIL_ADDRESS, so empty text or text
        // with surrounding spaces shows the toast and nothing is submitted.
        if (!Patterns.EMAIL_ADDRESS.matcher(raw).matches()) {
            Toast.makeText(requireContext(), R.string.invalid_email_address, Toast.LENGTH_SHORT).show();
        } else {
            submitEmail(raw);
        }
    }

    private final void submitEmail(String str) {
        FeatureType featureType;
        AccWhiteStepperWork.ProcessData data = new AccWhiteStepperWork.ProcessData(featureType = FeatureType.SOLVALOR, Integer.valueOf(R.string.breach_processing), 3, str);
        // The event is logged before navigation, so it is recorded even when no activity or
        // navigator exists. In that case the submission does nothing more.
        WhiteStepperUtils.trackFeatureEvent$default(featureType, "tap_check", null, 4, null);
        AccMainActivity acc = getMainActivity();
        if (acc != null) {
            Navigator navigator = acc.getNavigator();
            if (navigator != null) {
                // REPLACE swaps the current screen for the stepper instead of stacking on top of
                // it.
                navigator.navigate(AccWhiteActionStepperKey.FACTORY.create(data), StateChange.REPLACE);
            }
        }
    }
}
