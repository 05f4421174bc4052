/*
 * Supplies a LayoutInflater built from the parent ViewGroup's context, as a one-argument function;
 * the adapter delegate built in StepperLogKt passes it so that stepper rows are inflated with the
 * context of the list they join.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class StepperLogKt$ParentInflaterProvider extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    /**
     * Holds no state, so one shared instance serves every adapter delegate.
     */
    public static final StepperLogKt$ParentInflaterProvider INSTANCE = new StepperLogKt$ParentInflaterProvider();

    public StepperLogKt$ParentInflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
