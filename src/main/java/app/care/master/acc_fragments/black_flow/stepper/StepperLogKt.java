/*
 * Builds the list adapter delegate for stepper rows and sends analytics events for the stepper
 * flow. createAdapterDelegate wires four parts together: StepperItemMatcher decides which list
 * items the delegate takes, StepperViewInflater creates the row binding with the inflater from
 * ParentInflaterProvider, and StepperBindingFactory attaches the binder that fills each row.
 * logStepperEvent builds an event name from a feature prefix and sends it through the analytics
 * object from AdsProvider, with the step number as a parameter when one is given.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function3;
import app.cooling.FeatureType;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import items.ListItem;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import app.guard.AdsProvider;

public final class StepperLogKt {

    @SuppressLint("ResourceAsColor")
    public static final AdapterDelegate<List<ListItem>> createAdapterDelegate() {
        /*
         * делегат принимает только элементы AccBlackStepperWork.ItemBlackStepperList
         * */
        final class StepperItemMatcher extends Lambda implements Function3 {
            public StepperItemMatcher() {
                super(3);
            }

            @Override
            public Object invoke(Object item, Object items, Object position) {
                // Generic entry point: it casts the list and unboxes the position, then calls the
                // typed overload. Only the item's type decides the match.
                return invoke(item, (List) items, ((Number) position).intValue());
            }

            public final Boolean invoke(Object item, List<Object> noName_1, int noName_2) {
                Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
                return Boolean.valueOf(item instanceof AccBlackStepperWork.ItemBlackStepperList);
            }
        }
        return new DslViewBindingListAdapterDelegate<>(
                StepperLogKt$StepperViewInflater.INSTANCE,
                new StepperItemMatcher(),
                StepperLogKt$StepperBindingFactory.INSTANCE,
                StepperLogKt$ParentInflaterProvider.INSTANCE
        );
    }

    // вариант с номером шага по умолчанию: бит 4 в маске означает, что шаг не передан
    public static void logStepperEvent$default(FeatureType feature, String event, Integer stepNumber, int mask,
            Object marker) {
        // With mask 6, 6 & 4 = 4, so stepNumber is dropped and null is passed on. With mask 3, 3 &
        // 4 = 0, so stepNumber is passed through unchanged.
        logStepperEvent(feature, event, (mask & 4) != 0 ? null : stepNumber);
    }

    /**
     * логирует событие с префиксом фичи; при событии "action" с номером шага
     * дополнительно логируется событие шага степпера
     */
    public static final void logStepperEvent(FeatureType feature, String event, Integer stepNumber) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(event, "event");

        String featurePrefix = "";
        // Any FeatureType not listed here keeps the empty prefix, so the event name is just the
        // event itself.
        switch (feature) {
            case CPU:
                featurePrefix = "cpu_b_";
                break;
            case ENERGY:
                featurePrefix = "battery_b_";
                break;
            case JUNK:
                featurePrefix = "cache_b_";
                break;
            case MEMORY:
                featurePrefix = "memory_b_";
                break;
        }

        // For event "action" with step 2, this extra event ends in _stepper_2, uses the feature's
        // toString lowercased with the default locale, and is sent before the prefixed event
        // below.
        if (Intrinsics.areEqual(event, "action") && stepNumber != null) {
            // Специальный случай для aws_ события
            String stepEventName = "aws_" + feature.toString().toLowerCase(Locale.getDefault()) + "_stepper_" + stepNumber;
            AdsProvider.getInstance().getAnalytics().logEventName(stepEventName);
        }

        // Формируем имя события
        String eventName = featurePrefix + event;

        // Если есть номер шага - отправляем его параметром
        if (stepNumber != null) {
            // The step goes into the bundle under the key step; events without a step are sent
            // with no bundle at all.
            Bundle bundle = new Bundle();
            bundle.putInt("step", stepNumber);
            AdsProvider.getInstance().getAnalytics().logBundleEvent(eventName, bundle);
        } else {
            // Если нет параметров - обычное событие
            AdsProvider.getInstance().getAnalytics().logEventName(eventName);
        }
    }

}
