/*
 * Runs one screen of a multi-step, multi-circle flow for a feature, where each circle belongs to
 * one FeatureType and steps advance within it. onViewCreated reads the argument-backed ProcessData
 * and sets the step and circle limits. It then calls loadItems, which builds an ItemState and
 * hands it through setStepState to bindStep, and bindStep fills the list, tint, progress, icon and
 * labels. A button click calls advance. advance either replaces this screen with the next step,
 * starts the next feature's circle, or goes back after the last circle. maxStep, maxCircle and
 * filtered must be set before loadItems, because the binding code compares against them.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import app.ui.binding.RecyclerCardBinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.black_flow.stepper.AccAfterResultKey;
import app.care.master.acc_navigation.black_flow.stepper.AccPreStepKey;

import com.bytedance.frameworks.encryptor.R;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import app.cooling.FeatureType;

import app.support.StateHolder;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;
import com.zhuinden.simplestack.StateChange;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import logging.AppLog;

/**
 * Screen fragment whose whole state comes from the ProcessData argument; it reads the view binding
 * only between onCreateView and view teardown, since getBinding fails on a null binding.
 */
public final class StepperFragment extends BaseKeyFragment {

    // View binding of the stepper layout
    private RecyclerCardBinding binding;

    // Feature circle number at which the flow ends
    private int maxCircle;

    // Flag that indicates if current step flow is reduced/filtered
    private boolean filtered;

    // Full state of current step (type + content + progress)
    private AccBlackStepperWork.ItemState stepState;

    // Max number of step items allowed for current flow
    private int maxStep;

    // State holder for step progress
    private final ReadWriteProperty dataDelegate =
            StateHolder.createArgumentDelegate();

    /**
     * Property metadata for the delegated "data" property; getData and setData pass element 0 to
     * the delegate so it can identify which argument it reads or writes.
     */
    static final KProperty<?>[] DELEGATED_PROPERTIES = {
            Reflection.mutableProperty1(
                    new MutablePropertyReference1Impl(
                            StepperFragment.class,
                            "data",
                            "getData()Lapp/care/master/acc_fragments/black_flow/stepper/AccBlackStepperWork$ProcessData;",
                            0
                    )
            )
    };

    /**
     * Chooses the next screen from the current step and circle, and always navigates with REPLACE
     * so the current stepper screen is swapped out rather than stacked. If the activity or
     * navigator is missing, nothing happens.
     */
    private void advance() {
        AccBlackStepperWork.ProcessData currentData = getData();

        // Within a circle: with maxStep 7, step 2 leads to a screen for step 3, while step 7 falls
        // through to the circle-end branch.
        if (currentData.getCurrentStep() < maxStep) {
            int nextStepIndex = currentData.getCurrentStep() + 1;

            // Copy of the current data with the step index raised by one; this is the only value
            // passed to the copy that comes from this method's own calculation.
            AccBlackStepperWork.ProcessData updatedData =
                    AccBlackStepperWork.ProcessData.copy$default(
                            currentData,
                            null,
                            0,
                            nextStepIndex,
                            false,
                            11,
                            null
                    );

            // The next step is shown through the after-result key, not directly on this fragment.
            AccMainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                Navigator navigator = mainActivity.getNavigator();
                if (navigator != null) {
                    navigator.navigate(AccAfterResultKey.FACTORY.create(updatedData), StateChange.REPLACE);
                }
            }

        } else {
            // Last step of the last circle ends the flow by going back. For example, an unfiltered
            // run at featureNumber 4 and step 7 returns instead of starting a fifth circle.
            if (currentData.getFeatureNumber() == maxCircle) {
                AccMainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    Navigator navigator = mainActivity.getNavigator();
                    if (navigator != null) {
                        navigator.goBack();
                    }
                }
            } else {
                // Otherwise a new circle starts on the following feature. For example, JUNK at
                // featureNumber 2 becomes MEMORY at featureNumber 3 with step 0, shown through the
                // pre-step key.
                FeatureType nextFeatureCategory = mapCategory(currentData.getFeature());

                AccBlackStepperWork.ProcessData nextData =
                        new AccBlackStepperWork.ProcessData(
                                nextFeatureCategory,
                                currentData.getFeatureNumber() + 1,
                                0,
                                false,
                                8,
                                null
                        );

                AccMainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    Navigator navigator = mainActivity.getNavigator();
                    if (navigator != null) {
                        navigator.navigate(AccPreStepKey.FACTORY.create(nextData), StateChange.REPLACE);
                    }
                }
            }
        }
    }

    /**
     * Keeps the field and the views in step: every new ItemState is bound immediately.
     */
    private void setStepState(AccBlackStepperWork.ItemState stateValue) {
        stepState = stateValue;
        bindStep(stateValue);
    }

    /**
     * Builds the progress title in two passes: every "5" in the template is swapped for the item
     * count, then the result is formatted with the current step. For example, 7 items at step 2
     * turns the template into one mentioning 7, then fills in 2.
     */
    private void showProgress(int currentStep, int totalSteps) {
        String base = getString(R.string.step_progress_template);
        Intrinsics.checkNotNullExpressionValue(base, "getString(...)");

        // Literal, case-sensitive text replacement on all occurrences, applied before formatting
        // so the total is fixed text and only currentStep goes through String.format.
        String replaced = StringsKt.replace(base, "5", String.valueOf(totalSteps), false);

        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String formatted = String.format(replaced, Arrays.copyOf(new Object[]{currentStep}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");

        getBinding().titleText.setText(formatted);
    }

    // Feature that follows the given one in the flow
    private FeatureType mapCategory(FeatureType sourceCategory) {
        // Null is handled first because a Java switch on a null enum throws; null starts at JUNK.
        if (sourceCategory == null) {
            return FeatureType.JUNK;
        }

        // Features form the cycle JUNK to MEMORY to ENERGY to CPU and back to JUNK, so four
        // unfiltered circles starting from JUNK visit each feature once.
        switch (sourceCategory) {
            case MEMORY:
                return FeatureType.ENERGY;
            case ENERGY:
                return FeatureType.CPU;
            case JUNK:
                return FeatureType.MEMORY;
            case CPU:
                return FeatureType.JUNK;
            default:
                return FeatureType.JUNK;
        }
    }

    /**
     * Throws if the view is not created or already destroyed, so view-touching methods must run
     * only while the view exists.
     */
    private RecyclerCardBinding getBinding() {
        RecyclerCardBinding b = binding;
        Intrinsics.checkNotNull(b);
        return b;
    }

    /**
     * Tints the action button with the current feature's colour; any other value uses the CPU
     * colour. The feature must be non-null, since the enum switch throws on null.
     */
    private void applyTint() {
        FeatureType category = getData().getFeature();

        ColorStateList tint;
        switch (category) {
            case MEMORY:
                tint = ColorStateList.valueOf(
                        ContextCompat.getColor(requireActivity(), R.color.feature_memory)
                );
                break;
            case ENERGY:
                tint = ColorStateList.valueOf(
                        ContextCompat.getColor(requireActivity(), R.color.feature_energy)
                );
                break;
            case JUNK:
                tint = ColorStateList.valueOf(
                        ContextCompat.getColor(requireActivity(), R.color.feature_junk)
                );
                break;
            case CPU:
                tint = ColorStateList.valueOf(
                        ContextCompat.getColor(requireActivity(), R.color.feature_cpu)
                );
                break;
            default:
                tint = ColorStateList.valueOf(
                        ContextCompat.getColor(requireActivity(), R.color.feature_cpu)
                );
                break;
        }

        Intrinsics.checkNotNull(tint);
        getBinding().actionButton.setBackgroundTintList(tint);
    }

    /**
     * Loads the feature's step texts from a string-array resource and publishes them as a new
     * ItemState. It throws if the main activity is unavailable, because the array is then null and
     * checkNotNull fails.
     */
    private void loadItems() {
        FeatureType feature = getData().getFeature();
        List baseList;

        switch (feature) {
            case MEMORY:
                AppCompatActivity activity = getMainActivity();
                Resources resources = activity != null ? activity.getResources() : null;
                String[] items = resources != null ? resources.getStringArray(R.array.memory_step_items) : null;
                Intrinsics.checkNotNull(items);
                baseList = ArraysKt.toList(items);
                break;
            case ENERGY:
                AppCompatActivity activity2 = getMainActivity();
                Resources resources2 = activity2 != null ? activity2.getResources() : null;
                String[] items2 = resources2 != null ? resources2.getStringArray(R.array.energy_step_items) : null;
                Intrinsics.checkNotNull(items2);
                baseList = ArraysKt.toList(items2);
                break;
            case JUNK:
                AppCompatActivity activity3 = getMainActivity();
                Resources resources3 = activity3 != null ? activity3.getResources() : null;
                String[] items3 = resources3 != null ? resources3.getStringArray(R.array.junk_step_items) : null;
                Intrinsics.checkNotNull(items3);
                baseList = ArraysKt.toList(items3);
                break;
            case CPU:
                AppCompatActivity activity4 = getMainActivity();
                Resources resources4 = activity4 != null ? activity4.getResources() : null;
                String[] items4 = resources4 != null ? resources4.getStringArray(R.array.cpu_step_items) : null;
                Intrinsics.checkNotNull(items4);
                baseList = ArraysKt.toList(items4);
                break;
            default:
                AppCompatActivity activity5 = getMainActivity();
                Resources resources5 = activity5 != null ? activity5.getResources() : null;
                String[] items5 = resources5 != null ? resources5.getStringArray(R.array.cpu_step_items) : null;
                Intrinsics.checkNotNull(items5);
                baseList = ArraysKt.toList(items5);
                break;
        }

        // A filtered run shows at most maxStep entries. For example, with maxStep 3 a seven-item
        // array becomes its first three items; shorter lists are kept whole.
        List finalList = filtered
                ? CollectionsKt.take(baseList, maxStep)
                : baseList;

        // The step index comes from the stored data, so the state reflects the argument at load
        // time.
        setStepState(
                new AccBlackStepperWork.ItemState(
                        getData().getFeature(),
                        getData().getCurrentStep(),
                        finalList
                )
        );
    }

    /**
     * Static accessor used by the anonymous layout listener in bindStep to reach the binding
     * through this fragment.
     */
    public static final RecyclerCardBinding getBindingOf(StepperFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Sets the body and header texts for the feature and, on the last step of a circle, the
     * last-step button text and done header. It runs after bindStep's own header and button
     * updates, so its texts win.
     */
    private void updateLabels(FeatureType category, int currentStep) {
        // Null is treated like CPU here, separately, because the switch below would throw on it.
        if (category == null) {
            getBinding().bodyText.setText(R.string.cpu_step_body);
            getBinding().headerText.setText(R.string.cpu_steps_header);

            // Uses the same equality as the circle-end test in advance, so these texts appear
            // exactly on the step whose click leaves the circle.
            if (currentStep == maxStep) {
                getBinding().actionButton.setText(R.string.last_step_button_cpu);
                getBinding().headerText.setText(R.string.cpu_done_header);
            }
            return;
        }

        switch (category) {
            case MEMORY:
                getBinding().bodyText.setText(R.string.memory_step_body);
                getBinding().headerText.setText(R.string.steps_header);

                if (currentStep == maxStep) {
                    getBinding().actionButton.setText(R.string.last_step_button_memory);
                    getBinding().headerText.setText(R.string.memory_done_header);
                }
                break;

            case ENERGY:
                getBinding().bodyText.setText(R.string.energy_step_body);
                getBinding().headerText.setText(R.string.steps_header);

                if (currentStep == maxStep) {
                    getBinding().actionButton.setText(R.string.last_step_button_energy);
                    getBinding().headerText.setText(R.string.energy_done_header);
                }
                break;

            case JUNK:
                getBinding().bodyText.setText(R.string.junk_step_body);
                getBinding().headerText.setText(R.string.junk_steps_header);

                if (currentStep == maxStep) {
                    getBinding().actionButton.setText(R.string.last_step_button_junk);
                    getBinding().headerText.setText(R.string.junk_done_header);
                }
                break;

            case CPU:
                getBinding().bodyText.setText(R.string.cpu_step_body);
                getBinding().headerText.setText(R.string.cpu_steps_header);

                if (currentStep == maxStep) {
                    getBinding().actionButton.setText(R.string.last_step_button_cpu);
                    getBinding().headerText.setText(R.string.cpu_done_header);
                }
                break;

            default:
                getBinding().bodyText.setText(R.string.cpu_step_body);
                getBinding().headerText.setText(R.string.cpu_steps_header);

                if (currentStep == maxStep) {
                    getBinding().actionButton.setText(R.string.last_step_button_cpu);
                    getBinding().headerText.setText(R.string.cpu_done_header);
                }
                break;
        }
    }

    /**
     * Pushes the state into every view element in a fixed order. Later steps overwrite earlier
     * ones: updateLabels replaces the header, and on the final step of the final circle the finish
     * texts override the done texts.
     */
    private void bindStep(AccBlackStepperWork.ItemState stepState) {
        TerraRecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler");

        List itemList = AccBlackStepperWork.instance.toItemList(stepState);
        // The items are replaced from the state's converted list; the remaining arguments take the
        // library's defaults.
        TerraRecyclerView.setItems$default(recyclerView, itemList, null, 2, null);

        TextView headerText = getBinding().headerText;
        String headerLabel;

        FeatureType headerFeature = stepState.getFeature();
        // Provisional header; updateLabels at the end of this method sets the header again from
        // the stored data.
        switch (headerFeature) {
            case MEMORY:
                headerLabel = getString(R.string.steps_header);
                break;
            case ENERGY:
                headerLabel = getString(R.string.steps_header);
                break;
            case JUNK:
                headerLabel = getString(R.string.junk_steps_header);
                break;
            case CPU:
                headerLabel = getString(R.string.cpu_steps_header);
                break;
            default:
                headerLabel = "";
                break;
        }
        headerText.setText(headerLabel);

        applyTint();

        // The total is the item list size, so a filtered three-item list shows progress out of 3.
        showProgress(getData().getCurrentStep(), stepState.getItemList().size());

        int iconId;
        FeatureType iconFeature = stepState.getFeature();
        switch (iconFeature) {
            case MEMORY:
                iconId = R.drawable.ic_feature_memory;
                break;
            case ENERGY:
                iconId = R.drawable.ic_feature_energy;
                break;
            case JUNK:
                iconId = R.drawable.ic_feature_junk;
                break;
            case CPU:
                iconId = R.drawable.ic_feature_cpu;
                break;
            default:
                iconId = R.drawable.ic_step_done;
                break;
        }

        // While countSteps is below the item count, the feature icon and next button are shown.
        // Otherwise the body shows the all-done text, the progress title is hidden, and the
        // activity is notified.
        if (stepState.getCountSteps() < stepState.getItemList().size()) {
            getBinding().icon.setImageResource(iconId);
            StepperLogKt.logStepperEvent$default(stepState.getFeature(), "next", null, 4, null);
            getBinding().actionButton.setText(getString(R.string.stepper_next_button));
        } else {
            // Notifies the activity that the items are exhausted; onViewCreated makes a separate
            // call when the step equals maxStep.
            AccMainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                mainActivity.onFinishStep();
            }

            View titleView = getBinding().bodyText;
            Intrinsics.checkNotNullExpressionValue(titleView, "title");
            titleView.setVisibility(0);
            getBinding().bodyText.setText(getString(R.string.all_steps_done));
            getBinding().icon.setImageResource(R.drawable.ic_step_done);

            View stepsView = getBinding().titleText;
            Intrinsics.checkNotNullExpressionValue(stepsView, "steps");
            stepsView.setVisibility(8);
            StepperLogKt.logStepperEvent$default(stepState.getFeature(), "next_step", null, 4, null);
        }

        // Final screen of the whole flow: the body, icon and progress are forced to the done state
        // and the button reads finish, whatever the branch above chose.
        if (getData().getCurrentStep() == maxStep &&
                getData().getFeatureNumber() == maxCircle) {

            View titleView = getBinding().bodyText;
            Intrinsics.checkNotNullExpressionValue(titleView, "title");
            titleView.setVisibility(0);

            getBinding().bodyText.setText(getString(R.string.all_steps_done));
            getBinding().icon.setImageResource(R.drawable.ic_step_done);

            View stepsView = getBinding().titleText;
            Intrinsics.checkNotNullExpressionValue(stepsView, "steps");
            stepsView.setVisibility(8);

            getBinding().actionButton.setText(getString(R.string.stepper_finish_button));
            StepperLogKt.logStepperEvent$default(stepState.getFeature(), "finish", null, 4, null);
        }

        // Reads the stored data again rather than the passed state, so the labels follow the
        // argument.
        FeatureType updateFeature = getData().getFeature();
        int updateStep = getData().getCurrentStep();
        updateLabels(updateFeature, updateStep);

        // Scroll range and height are known only after layout, so the check waits for the next
        // global layout pass.
        getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first so the check runs once per bindStep call and does
                        // not repeat on later layouts.
                        StepperFragment.getBindingOf(StepperFragment.this)
                                .recyclerView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        // The scrollbar shows only when content is taller than the list. For
                        // example, a range of 1200 against a height of 900 enables it, and 800
                        // against 900 disables it.
                        StepperFragment.getBindingOf(StepperFragment.this)
                                .recyclerView.setVerticalScrollBarEnabled(
                                        StepperFragment.getBindingOf(StepperFragment.this)
                                                .recyclerView.computeVerticalScrollRange() >
                                                StepperFragment.getBindingOf(StepperFragment.this)
                                                        .recyclerView.getHeight()
                                );
                    }
                }
        );
    }

    /**
     * Static click handler used by the lambda in onViewCreated; each click runs advance with the
     * current data.
     */
    private static final void onNextClick(StepperFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.advance();
    }

    /**
     * Reads the ProcessData from the fragment-argument delegate, so it must have been set before
     * the fragment is shown.
     */
    public final AccBlackStepperWork.ProcessData getData() {
        return (AccBlackStepperWork.ProcessData) dataDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    /**
     * Stores the data through the argument delegate; null is rejected with an exception.
     */
    public final void setData(AccBlackStepperWork.ProcessData processData) {
        Intrinsics.checkNotNullParameter(processData, "<set-?>");
        this.dataDelegate.setValue(
                this,
                DELEGATED_PROPERTIES[0],
                processData
        );
    }

    /**
     * Title resource per feature; unknown values fall back to the app name. A null feature throws
     * in the switch.
     */
    @Override
    public int getTitleResId() {
        FeatureType category = getData().getFeature();

        switch (category) {
            case MEMORY:
                return R.string.memory_title;
            case ENERGY:
                return R.string.battery_saver_title;
            case JUNK:
                return R.string.junk_title;
            case CPU:
                return R.string.cpu_title;
            default:
                return R.string.app_name;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without attaching to the container, as the fragment manager attaches the
        // returned root itself.
        binding = RecyclerCardBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();

        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Sets up the limits, binds the first state, and wires the button; the order matters because
     * loadItems and its callees read maxStep and maxCircle.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        int currentStepValue = getData().getCurrentStep();
        int currentCircleValue = getData().getFeatureNumber();

        // Runs opened from a notification are shortened and switch to the smaller limits below.
        filtered = getData().isFromNotify();

        // The delegate is added before loadItems so the list can render the items it sets.
        getBinding().recyclerView.addDelegate(StepperLogKt.createAdapterDelegate());

        // Filtered runs have one circle of three steps; the full run has four circles of seven
        // steps.
        if (filtered) {
            maxStep = 3;
            maxCircle = 1;
        } else {
            maxStep = 7;
            maxCircle = 4;
        }

        loadItems();

        // Set after loadItems, so on the final screen this text replaces the last-step label that
        // updateLabels wrote.
        if (currentCircleValue == maxCircle && currentStepValue == maxStep) {
            getBinding().actionButton.setText(R.string.stepper_finish_button);
        }

        // On the last step of a circle the host activity is told the feature run finished.
        if (currentStepValue == maxStep) {
            AccMainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                mainActivity.onFinishStep();
            }
        }

        StepperFragment fragment = this;
        // The listener captures this fragment; each click decides navigation from the data at
        // click time.
        getBinding().actionButton.setOnClickListener(v -> onNextClick(fragment, v));

        // Debug trace of the circle limit against the current circle.
        AppLog.tag("steps").log("max circle: " + maxCircle + "  and current circle " + getData().getFeatureNumber());
    }
}
