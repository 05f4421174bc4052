/*
 * Collects the stepper's static data and wiring. It has getters that return fixed lists of
 * resource ids, and a factory that builds the list adapter delegate for stepper rows from the
 * inflater, matcher and initializer pieces in this package. It also has an analytics helper that
 * prefixes event names by feature, and logs the event with or without a parameter bundle.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import app.care.master.R;
import app.guard.AdsProvider;

import android.os.Bundle;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.cooling.FeatureType;

import items.ListItem;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class WhiteStepperUtils {
    /**
     * Holds three entries that all point at the same raw resource. getFallbackIds and getBackupIds
     * return the same content.
     */
    public static final List<Integer> getPlaceholderIds() {
        return CollectionsKt.listOf(R.raw.loading_animation, R.raw.loading_animation, R.raw.loading_animation);
    }

    public static final List<Integer> getFourStepIds() {
        return CollectionsKt.listOf(R.string.breach_step_1, R.string.breach_step_2, R.string.breach_step_3, R.string.breach_step_4);
    }

    public static final List<Integer> getThreeStepIds() {
        return CollectionsKt.listOf(R.string.dead_pixels_step_1, R.string.dead_pixels_step_2, R.string.dead_pixels_step_3);
    }

    public static final List<Integer> getSecondaryIds() {
        return CollectionsKt.listOf(R.string.wifi_step_1, R.string.wifi_step_2, R.string.wifi_step_3);
    }

    public static final List<Integer> getFallbackIds() {
        return CollectionsKt.listOf(R.raw.loading_animation, R.raw.loading_animation, R.raw.loading_animation);
    }

    public static final List<Integer> getBackupIds() {
        return CollectionsKt.listOf(R.raw.loading_animation, R.raw.loading_animation, R.raw.loading_animation);
    }

    public static final List<Integer> getLastIds() {
        return CollectionsKt.listOf(R.string.energy_step_1, R.string.energy_step_2, R.string.energy_step_3);
    }

    /**
     * The delegate handles only items that StepItemMatcher accepts. For each new holder, it gets
     * the inflater from StepInflaterProvider, the binding from StepBindingInflater and the bind
     * callback through StepperBindingDelegate.
     */
    public static final AdapterDelegate<List<ListItem>> createStepperAdapter() {
        StepperBindingDelegate bindingDelegate = StepperBindingDelegate.INSTANCE;
        return new DslViewBindingListAdapterDelegate<>(StepBindingInflater.INSTANCE, new StepItemMatcher(), bindingDelegate, StepInflaterProvider.INSTANCE);
    }

    // Accepts only stepper items, whatever the list or position.
    private static final class StepItemMatcher extends Lambda implements Function3 {
        StepItemMatcher() {
            super(3);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Unboxes the position and casts the list so the typed overload below can be called.
            // The result is a boxed Boolean.
            return invoke(p1, (List) p2, ((Number) p3).intValue());
        }

        public final Boolean invoke(Object $noName_0, List<? extends Object> $noName_1, int $noName_2) {
            Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
            return Boolean.valueOf($noName_0 instanceof AccWhiteStepperWork.ItemWhiteStepper);
        }
    }

    public static final void trackFeatureEvent(FeatureType feature, String event, Bundle params) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(event, "event");
        // A feature without a case in the switch keeps this empty prefix, so the logged name is
        // just the event.
        String target = "";
        switch (feature) {
            case ENERGY:
                target = "battery_w_";
                break;
            case SOLVALOR:
                target = "solvalor_w_";
                break;
            case DEAD_PIXELS:
                target = "deadpixels_w_";
                break;
            case WIFI_SECURITY:
                target = "wifi_w_";
                break;
        }
        // For example, ENERGY with event "open" gives "battery_w_open".
        String name = target + event;
        // When a bundle is given, the event is logged with its parameters. When params is null,
        // only the name is logged.
        if (params != null) {
            AdsProvider.getInstance().getAnalytics().logBundleEvent(name, params);
        } else {
            AdsProvider.getInstance().getAnalytics().logEventName(name);
        }
    }

    // Default-argument entry point: bit 4 of the mask leaves out the params.
    public static void trackFeatureEvent$default(FeatureType feature, String event, Bundle params, int mask, Object marker) {
        // A mask of 4 drops the params. Feature ENERGY, event "open" and mask 4 log only the name
        // "battery_w_open", even when a bundle was passed. The marker is ignored.
        trackFeatureEvent(feature, event, (mask & 4) != 0 ? null : params);
    }
}
