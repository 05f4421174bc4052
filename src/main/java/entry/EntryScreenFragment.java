/*
 * A fragment screen that introduces one feature, chosen by the FeatureType inside its ProcessData
 * argument. getData and setData read and write that argument through a delegate from StateHolder.
 * onCreateView inflates IconButtonBinding and logs an entry_screen_ event. onViewCreated then sets
 * the icon, label and button tint for the feature and wires up the button. A click replaces the
 * current screen with the after-push key built from the same data and logs a btn_entry_screen_
 * event. getBinding throws while the binding is null, so the binding must be inflated before any
 * apply method runs.
 */
package entry;

import app.guard.AdsProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.support.StateHolder;

import app.cooling.FeatureType;
import app.ui.binding.IconButtonBinding;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;
import app.care.master.acc_navigation.white_flow.notify.AccWhiteAfterPushKey;

import com.bytedance.frameworks.encryptor.R;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import com.zhuinden.simplestack.StateChange;
import fragments.TransitionOptions;

public final class EntryScreenFragment extends BaseKeyFragment {
    /**
     * Holds the single property reference for data; it is passed to dataHolder on every get and
     * set so the delegate knows which property it serves.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(EntryScreenFragment.class, "data", "getData()Lapp/care/master/acc_fragments/white_flow/stepper/AccWhiteStepperWork$ProcessData;", 0))};

    /**
     * Null until onCreateView inflates it; getBinding is the checked way to read it.
     */
    private IconButtonBinding binding;
    /**
     * Backs the data property; getData casts whatever this delegate returns to ProcessData.
     */
    private final ReadWriteProperty dataHolder = StateHolder.createArgumentDelegate();

    public final AccWhiteStepperWork.ProcessData getData() {
        return (AccWhiteStepperWork.ProcessData) this.dataHolder.getValue(this, $$delegatedProperties[0]);
    }

    public final void setData(AccWhiteStepperWork.ProcessData processData) {
        // Rejects a null ProcessData before anything is stored.
        Intrinsics.checkNotNullParameter(processData, "<set-?>");
        this.dataHolder.setValue(this, $$delegatedProperties[0], processData);
    }

    /**
     * Only four features have their own title. DANGEROUS_APPS and any other value fall to
     * app_name, although the icon, tint and label methods do have a DANGEROUS_APPS case.
     */
    @Override
    public int getTitleResId() {
        int i;
        FeatureType featureType = getData().getFeature();

        switch (featureType) {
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
        }

        return i;
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The view is inflated without attaching it to container, and the fragment returns its
        // root itself.
        this.binding = IconButtonBinding.inflate(inflater, container, false);
        // The enum constant name is appended as it stands, so WIFI_SECURITY logs
        // entry_screen_WIFI_SECURITY.
        AdsProvider.getInstance().getAnalytics().logEventName("entry_screen_" + getData().getFeature().name());

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Picks the drawable by feature; any feature not listed gets ic_step_done.
     */
    private final void applyIconForCategory(FeatureType featureType) {
        int i;
        switch (featureType) {
            case ENERGY:
                i = R.drawable.ic_feature_energy;
                break;
            case SOLVALOR:
                i = R.drawable.ic_feature_data_breach;
                break;
            case DEAD_PIXELS:
                i = R.drawable.ic_feature_dead_pixels;
                break;
            case WIFI_SECURITY:
                i = R.drawable.ic_feature_wifi;
                break;
            case DANGEROUS_APPS:
                i = R.drawable.ic_feature_dangerous_apps;
                break;
            default:
                i = R.drawable.ic_step_done;
        }
        getBinding().icon.setImageResource(i);
    }

    /**
     * Colours are resolved against the activity, so this needs the fragment to be attached.
     * Features without a case use feature_cpu.
     */
    private final void applyTintForCategory(FeatureType featureType) {
        ColorStateList valueOf;
        switch (featureType) {
            case ENERGY:
                valueOf = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_energy));
                break;
            case SOLVALOR:
                valueOf = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_data_breach));
                break;
            case DEAD_PIXELS:
                valueOf = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_dead_pixels));
                break;
            case WIFI_SECURITY:
                valueOf = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_wifi));
                break;
            case DANGEROUS_APPS:
                valueOf = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_dangerous_apps));
                break;
            default:
                valueOf = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_cpu));
        }

        Intrinsics.checkNotNull(valueOf);
        getBinding().actionButton.setBackgroundTintList(valueOf);
    }

    private final IconButtonBinding getBinding() {
        IconButtonBinding iconButtonBinding = this.binding;
        Intrinsics.checkNotNull(iconButtonBinding);
        return iconButtonBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The superclass runs first, before the views are filled in for the current feature.
        super.onViewCreated(view, savedInstanceState);

        // All three apply calls read the feature again through getData and depend on the binding
        // that onCreateView set.
        applyIconForCategory(getData().getFeature());

        applyTitleForCategory(getData().getFeature());

        applyTintForCategory(getData().getFeature());

        final EntryScreenFragment entryScreenFragment = this;
        // The listener calls the static bridge with this fragment, which then calls
        // trackEntryClick.
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                handleEntryClick(entryScreenFragment, view);
            }
        });
    }

    /**
     * Builds the label as prefix plus feature text with no separator added; for DEAD_PIXELS that
     * is next_feature_prefix followed by next_feature_dead_pixels. Unlisted features reuse the
     * battery text.
     */
    private final void applyTitleForCategory(FeatureType featureType) {
        String string;
        String string2 = getString(R.string.next_feature_prefix);

        switch (featureType) {
            case ENERGY:
                string = getString(R.string.next_feature_battery);
                break;
            case SOLVALOR:
                string = getString(R.string.next_feature_data_breach);
                break;
            case DEAD_PIXELS:
                string = getString(R.string.next_feature_dead_pixels);
                break;
            case WIFI_SECURITY:
                string = getString(R.string.next_feature_wifi);
                break;
            case DANGEROUS_APPS:
                string = getString(R.string.next_feature_dangerous_apps);
                break;
            default:
                string = getString(R.string.next_feature_battery);
        }

        String string3 = string2 + string;

        getBinding().label.setText(string3);
    }

    private static final void handleEntryClick(EntryScreenFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.trackEntryClick();
    }

    /**
     * Navigation is skipped when there is no main activity or no navigator, but the click event is
     * still logged in both cases.
     */
    private final void trackEntryClick() {
        Navigator lifecycleAwareFlowController;
        AccMainActivity activity = getMainActivity();
        if (activity != null) {
            lifecycleAwareFlowController = activity.getNavigator();
        } else {
            lifecycleAwareFlowController = null;
        }
        if (lifecycleAwareFlowController != null) {
            // REPLACE swaps this screen for the after-push key built from the same ProcessData
            // instead of stacking it on top.
            lifecycleAwareFlowController.navigate(AccWhiteAfterPushKey.FACTORY.create(getData()), StateChange.REPLACE);
        }

        // Event name is btn_entry_screen_ plus the category name, for example
        // btn_entry_screen_SOLVALOR.
        AdsProvider.getInstance().getAnalytics().logEventName("btn_entry_screen_" + getData().getFeature().name());
    }
}
