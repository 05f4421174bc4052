/*
 * Shows an intro screen for one feature flow before its steps begin, then sends the user on to
 * that flow. The screen is driven by a ProcessData argument read through getData(), so setData
 * must have stored it before any lifecycle method runs. onCreateView inflates the binding and logs
 * an entry event. onViewCreated registers the row adapter, builds and binds the StepItem
 * (loadStepIds → setStepItem → bindStepItem), tints the start button and wires its click to
 * openStep. Every helper that touches views goes through getBinding(), so they only work between
 * onCreateView and the binding being cleared.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.white_flow.dead_pixels.AccDeadPixelsActionKey;
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteActionStepperKey;

import app.guard.AdsProvider;
import app.ui.binding.RecyclerSectionBinding;

import com.bytedance.frameworks.encryptor.R;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import app.cooling.FeatureType;
import fragments.BaseKeyFragment;
import fragments.Navigator;
import com.zhuinden.simplestack.StateChange;
import fragments.TransitionOptions;
import app.support.StateHolder;

import java.util.List;

public final class WhiteStepperResultFragment extends BaseKeyFragment {

    /**
     * Property references for the delegate; index 0 is the "data" property used by both getData
     * and setData.
     */
    static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(WhiteStepperResultFragment.class, "data", "getData()Lapp/care/master/acc_fragments/white_flow/stepper/AccWhiteStepperWork$ProcessData;", 0))};
    private RecyclerSectionBinding binding;
    /**
     * Storage for "data" comes from StateHolder's argument delegate rather than a plain field, and
     * all reads and writes go through getValue/setValue with delegatedProperties[0].
     */
    private final ReadWriteProperty dataDelegate = StateHolder.createArgumentDelegate();
    /**
     * Written only by setStepItem; nothing shown reads it back.
     */
    private AccWhiteStepperWork.StepItem stepItem;

    private final void openStep() {
        // A copy of the argument whose third constructor value is set to 1, with feature, text
        // resource and extra carried over; only the DEAD_PIXELS branch passes this copy on.
        AccWhiteStepperWork.ProcessData processData = getData().copy(getData().getFeature(), getData().getTextRes(), 1, getData().getExtra());
        // DEAD_PIXELS goes to the dead pixels screen with the copy; every other feature goes to
        // the action stepper with the unmodified getData(). Both navigate with
        // StateChange.REPLACE.
        if (getData().getFeature() == FeatureType.DEAD_PIXELS) {
            AccMainActivity mainActivity = getMainActivity();
            // If the activity or its navigator is null, no navigation happens, but the click event
            // below is still logged.
            if (mainActivity != null) {
                Navigator stepperFlow = mainActivity.getNavigator();
                if (stepperFlow != null) {
                    stepperFlow.navigate(AccDeadPixelsActionKey.FACTORY.create(processData), StateChange.REPLACE);
                }
            }
        } else {
            AccMainActivity mainActivity2 = getMainActivity();
            if (mainActivity2 != null) {
                Navigator stepperFlow2 = mainActivity2.getNavigator();
                if (stepperFlow2 != null) {
                    stepperFlow2.navigate(AccWhiteActionStepperKey.FACTORY.create(getData()), StateChange.REPLACE);
                }
            }
        }
        // Event name is the prefix plus the enum name, e.g. "btn_step2_WIFI_SECURITY".
        AdsProvider.getInstance().getAnalytics().logEventName("btn_step2_" + getData().getFeature().name());
    }

    private final void bindStepItem(AccWhiteStepperWork.StepItem stepItem) {
        TerraRecyclerView recycler = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        // Rows come from AccWhiteStepperWork.Companion.toItems(stepItem); the third argument is
        // left to its Kotlin default. The adapter delegate must already be registered, which
        // onViewCreated does before calling loadStepIds.
        TerraRecyclerView.setItems$default(recycler, AccWhiteStepperWork.Companion.toItems(stepItem), null, 2, null);
        getBinding().title.setText(getString(R.string.prestep_title));
        FeatureType feature = stepItem.getFeature();
        // ENERGY has no case of its own, so it and any unlisted feature fall back to the energy
        // icon.
        int imageRes = R.drawable.ic_feature_energy;
        switch (feature) {
            case SOLVALOR:
                imageRes = R.drawable.ic_feature_data_breach;
                break;
            case DEAD_PIXELS:
                imageRes = R.drawable.ic_feature_dead_pixels;
                break;
            case WIFI_SECURITY:
                imageRes = R.drawable.ic_feature_wifi;
                break;
            default:
                break;
        }
        getBinding().icon.setImageResource(imageRes);
        TextView textView = getBinding().subtitle;
        String str;
        // Switches on getData()'s feature rather than stepItem's; they match because loadStepIds
        // builds the StepItem from getData().getFeature(). ENERGY and unlisted features share the
        // energy subtitle.
        switch (getData().getFeature()) {
            case ENERGY:
                str = getString(R.string.energy_prestep_subtitle);
                break;
            case SOLVALOR:
                str = getString(R.string.breach_prestep_subtitle);
                break;
            case DEAD_PIXELS:
                str = getString(R.string.dead_pixels_prestep_subtitle);
                break;
            case WIFI_SECURITY:
                str = getString(R.string.wifi_prestep_subtitle);
                break;
            default:
                str = getString(R.string.energy_prestep_subtitle);
                break;
        }
        textView.setText(str);
    }

    private final RecyclerSectionBinding getBinding() {
        RecyclerSectionBinding stepperFragmentBinding = this.binding;
        // Throws if called before onCreateView has set the binding.
        Intrinsics.checkNotNull(stepperFragmentBinding);
        return stepperFragmentBinding;
    }

    /**
     * Tints the start button with the feature's color; ENERGY has its own color, while unlisted
     * features use feature_cpu.
     */
    private final void applyTint() {
        ColorStateList colorStateList;
        FeatureType feature = getData().getFeature();
        switch (feature) {
            case ENERGY:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_energy));
                break;
            case SOLVALOR:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_data_breach));
                break;
            case DEAD_PIXELS:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_dead_pixels));
                break;
            case WIFI_SECURITY:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_wifi));
                break;
            default:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_cpu));
                break;
        }
        Intrinsics.checkNotNull(colorStateList);
        getBinding().startButton.setBackgroundTintList(colorStateList);
    }

    private final void setStepItem(AccWhiteStepperWork.StepItem stepItem) {
        this.stepItem = stepItem;
        bindStepItem(stepItem);
    }

    private final void loadStepIds() {
        List<Integer> secondaryIds;
        FeatureType feature = getData().getFeature();
        // Picks the list of step ids for the feature; ENERGY and unlisted features both use
        // getLastIds().
        switch (feature) {
            case ENERGY:
                secondaryIds = WhiteStepperUtils.getLastIds();
                break;
            case SOLVALOR:
                secondaryIds = WhiteStepperUtils.getFourStepIds();
                break;
            case DEAD_PIXELS:
                secondaryIds = WhiteStepperUtils.getThreeStepIds();
                break;
            case WIFI_SECURITY:
                secondaryIds = WhiteStepperUtils.getSecondaryIds();
                break;
            default:
                secondaryIds = WhiteStepperUtils.getLastIds();
                break;
        }
        // The StepItem is created with 0 as its second value; setStepItem then stores it and binds
        // it to the views.
        setStepItem(new AccWhiteStepperWork.StepItem(getData().getFeature(), 0, secondaryIds));
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    @Override
    public int getTitleResId() {
        // Toolbar title resource per feature; unlisted features fall back to app_name.
        FeatureType feature = getData().getFeature();
        int i;
        switch (feature) {
            case ENERGY:
                i = R.string.battery_saver_title;
                break;
            case SOLVALOR:
                i = R.string.data_breach_title;
                break;
            case DEAD_PIXELS:
                i = R.string.dead_pixels_title;
                break;
            case WIFI_SECURITY:
                i = R.string.wifi_security_tab_title;
                break;
            default:
                i = R.string.app_name;
                break;
        }
        return i;
    }

    public final AccWhiteStepperWork.ProcessData getData() {
        // Reads the argument through the delegate and casts it to ProcessData.
        return (AccWhiteStepperWork.ProcessData) this.dataDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, since the fragment framework attaches the
        // returned root.
        this.binding = RecyclerSectionBinding.inflate(inflater, container, false);
        // Logged every time the view is created, e.g. "entry_step2_DEAD_PIXELS", so returning to
        // this screen logs it again.
        AdsProvider.getInstance().getAnalytics().logEventName("entry_step2_" + getData().getFeature().name());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadStepIds so that the rows set in bindStepItem have a delegate to
        // render them.
        getBinding().recyclerView.addDelegate(WhiteStepperUtils.createStepperAdapter());
        loadStepIds();
        applyTint();
        getBinding().startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                WhiteStepperResultFragment.onButtonClick(WhiteStepperResultFragment.this, view2);
            }
        });
    }

    /**
     * Static bridge for the click listener; the clicked view is ignored and openStep does the
     * work.
     */
    private static final void onButtonClick(WhiteStepperResultFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openStep();
    }

    public final void setData(AccWhiteStepperWork.ProcessData processData) {
        // Rejects null before it reaches the delegate.
        Intrinsics.checkNotNullParameter(processData, "<set-?>");
        this.dataDelegate.setValue(this, delegatedProperties[0], processData);
    }
}
