/*
 * Shows an in-between screen in a multi-step feature flow: it reads a ProcessData value through a
 * delegated property and, once the view exists, sets an icon, a next-step label and a button tint,
 * each chosen by the data's feature. Pressing the button swaps this screen for the action step
 * built from the same data and logs an analytics event; creating the view logs another. The
 * binding is set in onCreateView, so every helper that touches views must run after it, which
 * onViewCreated guarantees.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.black_flow.stepper.AccActionStepKey;

import com.bytedance.frameworks.encryptor.R;

import app.support.StateHolder;
import app.ui.binding.IconButtonBinding;
import app.cooling.FeatureType;
import app.guard.AdsProvider;
import kotlin.collections.ArraysKt;
import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;
import com.zhuinden.simplestack.StateChange;
import kotlin.properties.ReadWriteProperty;

import java.util.List;

public final class AfterResultStep extends BaseKeyFragment {
    // Property reference for the delegated "data" property.
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AfterResultStep.class, "data", "getData()Lapp/care/master/acc_fragments/black_flow/stepper/AccBlackStepperWork$ProcessData;", 0))};
    /**
     * Null until onCreateView assigns it; reads go through getBinding, which throws rather than
     * returning null if called before then.
     */
    private IconButtonBinding binding;
    /**
     * Backing delegate for the data property; getData and setData pass it the property reference
     * at index 0 of delegatedProperties.
     */
    private final ReadWriteProperty dataHolder = StateHolder.createArgumentDelegate();

    /**
     * Static with the fragment passed explicitly so the click lambda can forward to it. Navigation
     * is skipped without error when there is no main activity or navigator, but the analytics
     * event is logged either way. The feature name is appended with no separator, so CPU gives
     * "btn_rslt_between_startCPU".
     */
    private static final void onStartClick(AfterResultStep afterResultStep, View view) {
        Intrinsics.checkNotNullParameter(afterResultStep, "this$0");
        AccMainActivity mainActivity = afterResultStep.getMainActivity();
        if (mainActivity != null) {
            Navigator navigator = mainActivity.getNavigator();
            if (navigator != null) {
                navigator.navigate(AccActionStepKey.FACTORY.create(afterResultStep.getData()), StateChange.REPLACE);
            }
        }
        AdsProvider.getInstance().getAnalytics().logEventName("btn_rslt_between_start" + afterResultStep.getData().getFeature().name());
    }

    /**
     * ENERGY, MEMORY, CPU and JUNK get their own drawables; any other feature, such as
     * DANGEROUS_APPS, falls to the step-done drawable.
     */
    private final void applyIcon(FeatureType featureType) {
        int i;
        switch (featureType) {
            case ENERGY:
                i = R.drawable.ic_feature_energy;
                break;
            case MEMORY:
                i = R.drawable.ic_feature_memory;
                break;
            case CPU:
                i = R.drawable.ic_feature_cpu;
                break;
            case JUNK:
                i = R.drawable.ic_feature_junk;
                break;
            default:
                i = R.drawable.ic_step_done;
                break;
        }
        getBinding().icon.setImageResource(i);
    }

    /**
     * Intrinsics.checkNotNull throws a NullPointerException if binding has not been set yet.
     */
    private final IconButtonBinding getBinding() {
        IconButtonBinding iconButtonLabelBinding = this.binding;
        Intrinsics.checkNotNull(iconButtonLabelBinding);
        return iconButtonLabelBinding;
    }

    /**
     * Handles five features, one more than applyIcon: DANGEROUS_APPS gets its own colour here, and
     * any other value reuses the CPU colour. requireActivity throws if the fragment is not
     * attached, so this must run while it is.
     */
    private final void applyTint(FeatureType featureType) {
        ColorStateList colorStateList;
        switch (featureType) {
            case ENERGY:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_energy));
                break;
            case MEMORY:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_memory));
                break;
            case CPU:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_cpu));
                break;
            case JUNK:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_junk));
                break;
            case DANGEROUS_APPS:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_dangerous_apps));
                break;
            default:
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_cpu));
                break;
        }
        Intrinsics.checkNotNull(colorStateList);
        getBinding().actionButton.setBackgroundTintList(colorStateList);
    }

    /**
     * Builds the label as a localized prefix plus one item from the feature's step array, picked
     * by the current step. With currentStep 2 the item at index 1 is used; a step of 0 or one past
     * the array length makes list.get throw IndexOutOfBoundsException.
     */
    @SuppressLint({"SetTextI18n"})
    private final void updateDescription() {
        List<String> list;
        String string = getString(R.string.next_feature_prefix);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Starts as null so each case's checkNotNull throws if the main activity or its resources
        // were unavailable, instead of reading a stale array.
        String[] strArr = null;
        switch (getData().getFeature()) {
            case ENERGY: {
                AppCompatActivity appCompatActivity = getMainActivity();
                if (appCompatActivity != null) {
                    Resources resources = appCompatActivity.getResources();
                    if (resources != null) {
                        strArr = resources.getStringArray(R.array.energy_step_items);
                    }
                }
                Intrinsics.checkNotNull(strArr);
                list = ArraysKt.toList(strArr);
                break;
            }
            case MEMORY: {
                AppCompatActivity appCompatActivity2 = getMainActivity();
                if (appCompatActivity2 != null) {
                    Resources resources2 = appCompatActivity2.getResources();
                    if (resources2 != null) {
                        strArr = resources2.getStringArray(R.array.memory_step_items);
                    }
                }
                Intrinsics.checkNotNull(strArr);
                list = ArraysKt.toList(strArr);
                break;
            }
            case CPU: {
                AppCompatActivity appCompatActivity3 = getMainActivity();
                if (appCompatActivity3 != null) {
                    Resources resources3 = appCompatActivity3.getResources();
                    if (resources3 != null) {
                        strArr = resources3.getStringArray(R.array.cpu_step_items);
                    }
                }
                Intrinsics.checkNotNull(strArr);
                list = ArraysKt.toList(strArr);
                break;
            }
            case JUNK: {
                AppCompatActivity appCompatActivity4 = getMainActivity();
                if (appCompatActivity4 != null) {
                    Resources resources4 = appCompatActivity4.getResources();
                    if (resources4 != null) {
                        strArr = resources4.getStringArray(R.array.junk_step_items);
                    }
                }
                Intrinsics.checkNotNull(strArr);
                list = ArraysKt.toList(strArr);
                break;
            }
            // DANGEROUS_APPS and any other unlisted feature reuse the CPU step texts.
            default: {
                AppCompatActivity appCompatActivity5 = getMainActivity();
                if (appCompatActivity5 != null) {
                    Resources resources5 = appCompatActivity5.getResources();
                    if (resources5 != null) {
                        strArr = resources5.getStringArray(R.array.cpu_step_items);
                    }
                }
                Intrinsics.checkNotNull(strArr);
                list = ArraysKt.toList(strArr);
                break;
            }
        }
        // Steps are 1-based, the description array is 0-based.
        getBinding().label.setText(string + list.get(getData().getCurrentStep() - 1));
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    /**
     * Picks the screen title from the same four features as applyIcon; any other feature shows the
     * app name.
     */
    @Override
    public int getTitleResId() {
        int i;
        switch (getData().getFeature()) {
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

    /**
     * Rejects null through checkNotNullParameter before storing the value in the delegate.
     */
    public final void setData(AccBlackStepperWork.ProcessData processData) {
        Intrinsics.checkNotNullParameter(processData, "<set-?>");
        this.dataHolder.setValue(this, delegatedProperties[0], processData);
    }

    public final AccBlackStepperWork.ProcessData getData() {
        return (AccBlackStepperWork.ProcessData) this.dataHolder.getValue(this, delegatedProperties[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = IconButtonBinding.inflate(layoutInflater, viewGroup, false);
        AdsProvider.getInstance().getAnalytics().logEventName("rslt_between_show_" + getData().getFeature().name());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        applyIcon(getData().getFeature());
        updateDescription();
        applyTint(getData().getFeature());
        // The listener captures this fragment and forwards each click to the static onStartClick.
        AfterResultStep step = this;
        getBinding().actionButton.setOnClickListener(clicked -> onStartClick(step, clicked));
    }
}
