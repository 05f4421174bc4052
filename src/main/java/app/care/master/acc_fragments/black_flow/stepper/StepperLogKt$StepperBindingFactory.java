package app.care.master.acc_fragments.black_flow.stepper;

import app.ui.binding.IconTextBinding;

import internal.Intrinsics;
import internal.Lambda;

import runtime.Unit;

import functions.Function1;
import dsl.ViewBindingHolder;

/**
 * Stateless singleton that sets up each new view holder by registering the row binder.
 */
final class StepperLogKt$StepperBindingFactory extends Lambda implements Function1<ViewBindingHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding>, Unit> {
    public static final StepperLogKt$StepperBindingFactory INSTANCE = new StepperLogKt$StepperBindingFactory();

    StepperLogKt$StepperBindingFactory() {
        super(1);
    }

    @Override
    public Unit invoke(ViewBindingHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> viewBindingHolder) {
        initDelegate(viewBindingHolder);
        return Unit.INSTANCE;
    }

    public final void initDelegate(ViewBindingHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> adapterDelegateViewBinding) {
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // The binder keeps this holder, so every later bind reads the holder's current item rather
        // than one captured now.
        adapterDelegateViewBinding.onBind(new StepperLogKt$StepperBindingFactory$StepperItemBinder(adapterDelegateViewBinding));
    }
}
