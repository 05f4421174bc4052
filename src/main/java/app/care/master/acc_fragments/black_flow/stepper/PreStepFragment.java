/*
 * Shows the introductory screen of a per-feature stepper flow. It reads a ProcessData argument,
 * builds an ItemState from that feature's string array of pre-step lines, and fills a recycler,
 * icon, subtitle, tint and start button to match the feature. onViewCreated drives the setup: it
 * adds the adapter delegate, then setupState builds the state and hands it through setState to
 * setupRecycler, which also logs a pre_step event. Tapping the start button builds a new
 * ProcessData at step 1, navigates to an action-step key and logs a start event.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import app.ui.binding.RecyclerSectionBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import android.content.Context;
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

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.black_flow.stepper.AccActionStepKey;

import app.cooling.FeatureType;

import com.bytedance.frameworks.encryptor.R;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;
import com.zhuinden.simplestack.StateChange;

import kotlin.collections.ArraysKt;

import app.support.StateHolder;

import java.util.List;

public final class PreStepFragment extends BaseKeyFragment {
    /**
     * Property reference for the delegated data property. Index 0 is passed to the delegate's
     * getValue and setValue so it knows which property it is serving.
     */
    static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreStepFragment.class,
            "data", "getData()Lapp/care/master/acc_fragments/black_flow/stepper/AccBlackStepperWork$ProcessData;", 0))};
    /**
     * Assigned in onCreateView. getBinding asserts it is non-null, so any view access before
     * inflation throws instead of returning null.
     */
    private RecyclerSectionBinding binding;
    /**
     * Holds the state most recently passed to setState.
     */
    private AccBlackStepperWork.ItemState currentState;
    /**
     * Backs getData and setData through StateHolder's argument delegate. onViewCreated reads it
     * before any other setup, so the data has to be available by the time the view is created.
     */
    private final ReadWriteProperty processDataDelegate = StateHolder.createArgumentDelegate();

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, because onCreateView must return an unattached root
        // for the fragment to add itself.
        RecyclerSectionBinding it = RecyclerSectionBinding.inflate(inflater, container, false);
        this.binding = it;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FeatureType feature = getData().getFeature();
        // Registered before setupState so the recycler has a delegate for the items that
        // setupRecycler passes in.
        getBinding().recyclerView.addDelegate(StepperLogKt.createAdapterDelegate());
        setupState();
        updateTitle(feature);
        // The listener forwards to the static handler, which needs this fragment to read the
        // current data.
        getBinding().startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PreStepFragment.onViewCreated$lambda$3(PreStepFragment.this, view2);
            }
        });
    }

    @Override
    public int getTitleResId() {
        int i;
        FeatureType feature = getData().getFeature();
        // Maps the feature to a title string. Any feature other than the four listed falls back to
        // app_name.
        switch (feature) {
            case ENERGY:
                i = R.string.battery_saver_title;
                break;
            case MEMORY:
                i = R.string.memory_title;
                break;
            case CPU:
                i = R.string.cpu_title;
                break;
            case JUNK:
                i = R.string.junk_title;
                break;
            default:
                i = R.string.app_name;
                break;
        }
        return i;
    }

    public final AccBlackStepperWork.ProcessData getData() {
        return (AccBlackStepperWork.ProcessData) this.processDataDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setData(AccBlackStepperWork.ProcessData processData) {
        Intrinsics.checkNotNullParameter(processData, "<set-?>");
        this.processDataDelegate.setValue(this, delegatedProperties[0], processData);
    }

    private final RecyclerSectionBinding getBinding() {
        RecyclerSectionBinding fragmentBlackStepperBinding = this.binding;
        // Throws if called before onCreateView has stored the binding.
        Intrinsics.checkNotNull(fragmentBlackStepperBinding);
        return fragmentBlackStepperBinding;
    }

    private final void setupState() {
        List<String> steps;
        FeatureType feature = getData().getFeature();
        // Chooses the feature's pre-step string array, and the default case reuses the energy
        // array. If getMainActivity returns null, the array stays null and checkNotNull throws, so
        // this can only run while the main activity is available.
        switch (feature) {
            case ENERGY:
                AppCompatActivity activity = getMainActivity();
                Resources resources3;
                String[] stringArray = (activity == null || (resources3 = activity.getResources()) == null) ? null : resources3.getStringArray(R.array.energy_prestep_items);
                Intrinsics.checkNotNull(stringArray);
                steps = ArraysKt.toList(stringArray);
                break;
            case MEMORY:
                AppCompatActivity activity2 = getMainActivity();
                Resources resources2;
                String[] stringArray2 = (activity2 == null || (resources2 = activity2.getResources()) == null) ? null : resources2.getStringArray(R.array.memory_prestep_items);
                Intrinsics.checkNotNull(stringArray2);
                steps = ArraysKt.toList(stringArray2);
                break;
            case CPU:
                AppCompatActivity activity3 = getMainActivity();
                Resources resources;
                String[] stringArray3 = (activity3 == null || (resources = activity3.getResources()) == null) ? null : resources.getStringArray(R.array.cpu_prestep_items);
                Intrinsics.checkNotNull(stringArray3);
                steps = ArraysKt.toList(stringArray3);
                break;
            case JUNK:
                AppCompatActivity activity4 = getMainActivity();
                Resources resources4;
                String[] stringArray4 = (activity4 == null || (resources4 = activity4.getResources()) == null) ? null : resources4.getStringArray(R.array.junk_prestep_items);
                Intrinsics.checkNotNull(stringArray4);
                steps = ArraysKt.toList(stringArray4);
                break;
            default:
                AppCompatActivity activity5 = getMainActivity();
                Resources resources5;
                String[] stringArray5 = (activity5 == null || (resources5 = activity5.getResources()) == null) ? null : resources5.getStringArray(R.array.energy_prestep_items);
                Intrinsics.checkNotNull(stringArray5);
                steps = ArraysKt.toList(stringArray5);
                break;
        }
        // The state combines the feature, the current step taken from the data, and the step lines
        // loaded above.
        setState(new AccBlackStepperWork.ItemState(getData().getFeature(), getData().getCurrentStep(), steps));
    }

    private final void setState(AccBlackStepperWork.ItemState state) {
        this.currentState = state;
        setupRecycler(state);
    }

    private final void setupRecycler(AccBlackStepperWork.ItemState state) {
        ColorStateList valueOf;
        TerraRecyclerView terraRecyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(terraRecyclerView, "recycler");
        // Replaces the recycler contents with the items that AccBlackStepperWork derives from the
        // state. The $default call with mask 2 leaves the second parameter at its default value.
        TerraRecyclerView.setItems$default(terraRecyclerView, AccBlackStepperWork.instance.toItemList(state), null, 2, null);
        FeatureType feature = getData().getFeature();
        // Tints the start button with the feature's color. Unlisted features get the
        // dangerous-apps color.
        switch (feature) {
            case ENERGY:
                valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.feature_energy));
                break;
            case MEMORY:
                valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.feature_memory));
                break;
            case CPU:
                valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.feature_cpu));
                break;
            case JUNK:
                valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.feature_junk));
                break;
            default:
                valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.feature_dangerous_apps));
                break;
        }
        Intrinsics.checkNotNull(valueOf);
        getBinding().startButton.setBackgroundTintList(valueOf);
        // Starts from the energy icon, so ENERGY and any unlisted feature keep it. JUNK uses its
        // own pre-step drawable rather than a feature icon.
        int i = R.drawable.ic_feature_energy;
        switch (state.getFeature()) {
            case MEMORY:
                i = R.drawable.ic_feature_memory;
                break;
            case CPU:
                i = R.drawable.ic_feature_cpu;
                break;
            case JUNK:
                i = R.drawable.ic_junk_prestep;
                break;
            default:
                break;
        }
        getBinding().icon.setImageResource(i);
        // Logs a pre_step event for the state's feature, with mask 4 leaving the third parameter
        // at its default.
        StepperLogKt.logStepperEvent$default(state.getFeature(), "pre_step", null, 4, null);
        updateTitle(getData().getFeature());
        // Show the scroll bar only when the list is taller than the view
        getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the check runs only once, after the new items
                // are laid out and the view height is known.
                PreStepFragment.this.getBinding().recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a scroll range of 1800 px in a 1200 px tall view turns the bar on,
                // while equal values leave it off.
                PreStepFragment.this.getBinding().recyclerView.setVerticalScrollBarEnabled(PreStepFragment.this.getBinding().recyclerView.computeVerticalScrollRange() > PreStepFragment.this.getBinding().recyclerView.getHeight());
            }
        });
    }

    private final void updateTitle(FeatureType feature) {
        // Each branch sets a subtitle and a start-button label for the feature. The label becomes
        // null when no main activity is available, and features outside the four use the CPU
        // subtitle and label.
        if (feature == FeatureType.ENERGY) {
            getBinding().subtitle.setText(R.string.energy_process_subtitle);
            TextView textView = getBinding().startButton;
            Context context = getMainActivity();
            textView.setText(context != null ? context.getString(R.string.last_step_button_memory) : null);
        } else if (feature == FeatureType.MEMORY) {
            getBinding().subtitle.setText(R.string.memory_process_subtitle);
            TextView textView = getBinding().startButton;
            Context context = getMainActivity();
            textView.setText(context != null ? context.getString(R.string.last_step_button_junk) : null);
        } else if (feature == FeatureType.CPU) {
            getBinding().subtitle.setText(R.string.cpu_process_subtitle);
            TextView textView = getBinding().startButton;
            Context context = getMainActivity();
            textView.setText(context != null ? context.getString(R.string.last_step_button_energy) : null);
        } else if (feature == FeatureType.JUNK) {
            getBinding().subtitle.setText(R.string.junk_process_subtitle);
            TextView textView = getBinding().startButton;
            Context context = getMainActivity();
            textView.setText(context != null ? context.getString(R.string.last_step_button_cpu) : null);
        } else {
            getBinding().subtitle.setText(R.string.cpu_process_subtitle);
            TextView textView = getBinding().startButton;
            Context context = getMainActivity();
            textView.setText(context != null ? context.getString(R.string.last_step_button_energy) : null);
        }
    }

    /**
     * Click handler for the start button. It keeps the feature and feature number and restarts the
     * flow on a fresh ProcessData.
     */
    private static final void onViewCreated$lambda$3(PreStepFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FeatureType feature = this$0.getData().getFeature();
        int featureNumber = this$0.getData().getFeatureNumber();
        // The new data sets the step to 1 and the fourth argument to false. Mask 8 leaves the
        // fifth parameter at its default.
        AccBlackStepperWork.ProcessData newData = new AccBlackStepperWork.ProcessData(feature, featureNumber, 1, false, 8, null);
        AccMainActivity mainActivity = this$0.getMainActivity();
        // Navigation is skipped silently when there is no main activity or no navigator.
        if (mainActivity != null) {
            Navigator navigator = mainActivity.getNavigator();
            if (navigator != null) {
                // Passes StateChange.REPLACE as the direction of the change to the action-step key
                // built from the new data.
                navigator.navigate(AccActionStepKey.FACTORY.create(newData), StateChange.REPLACE);
            }
        }
        // Logged whether or not navigation happened, recording step 1 for the feature.
        StepperLogKt.logStepperEvent(this$0.getData().getFeature(), "start", 1);
    }
}
