/*
 * Runs once for each view holder the adapter delegate creates and registers the bind callback that
 * later fills that holder's row each time an item is shown. The delegate built in StepperLogKt
 * passes the shared instance as its initializer.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import app.ui.binding.IconTextBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

final class StepperLogKt$StepperBindingFactory extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding>, Unit> {
    public static final StepperLogKt$StepperBindingFactory INSTANCE = new StepperLogKt$StepperBindingFactory();

    StepperLogKt$StepperBindingFactory() {
        super(1);
    }

    @Override
    public Unit invoke(AdapterDelegateViewBindingViewHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> viewBindingHolder) {
        initDelegate(viewBindingHolder);
        return Unit.INSTANCE;
    }

    public final void initDelegate(AdapterDelegateViewBindingViewHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> adapterDelegateViewBinding) {
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // A new StepperItemBinder is built for each holder, because the binder keeps that holder
        // as its own state.
        adapterDelegateViewBinding.bind(new StepperLogKt$StepperBindingFactory$StepperItemBinder(adapterDelegateViewBinding));
    }
}
