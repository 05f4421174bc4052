/*
 * Runs once for each view holder the stepper delegate creates. It registers a new StepBindAction
 * tied to that holder as its bind callback, so every later bind of that row goes through that
 * action. WhiteStepperUtils.createStepperAdapter passes the shared instance as the delegate's
 * initializer block.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.ui.binding.IconTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StepperBindingDelegate extends Lambda implements Function1 {
    public static final StepperBindingDelegate INSTANCE = new StepperBindingDelegate();

    StepperBindingDelegate() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        setUp((AdapterDelegateViewBindingViewHolder) p1);
        return Unit.INSTANCE;
    }

    public final void setUp(AdapterDelegateViewBindingViewHolder<AccWhiteStepperWork.ItemWhiteStepper, IconTextBinding> $this$adapterDelegateViewBinding) {
        Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        $this$adapterDelegateViewBinding.bind(new StepBindAction($this$adapterDelegateViewBinding));
    }
}
