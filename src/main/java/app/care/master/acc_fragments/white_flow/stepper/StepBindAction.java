/*
 * Binds one stepper row by reading the holder's current item, setting the icon from its icon
 * resource, giving the done icon its own text color, and setting the title from its string
 * resource. StepperBindingDelegate creates one instance per holder and registers it as that
 * holder's bind callback, so it runs each time the adapter binds the row.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import app.care.master.R;
import androidx.core.content.ContextCompat;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.ui.binding.IconTextBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StepBindAction extends Lambda implements Function1 {
    /**
     * This is the holder the action was created for. Every bind reads the binding and the current
     * item through it, so one action serves each item the recycled row later shows.
     */
    final AdapterDelegateViewBindingViewHolder<AccWhiteStepperWork.ItemWhiteStepper, IconTextBinding> $viewBinding;

    StepBindAction(AdapterDelegateViewBindingViewHolder<AccWhiteStepperWork.ItemWhiteStepper, IconTextBinding> $receiver) {
        super(1);
        this.$viewBinding = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        onBind((List) p1);
        return Unit.INSTANCE;
    }

    /**
     * Everything shown comes from the holder's item, not from the list argument, which only has to
     * be non-null.
     */
    public final void onBind(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        IconTextBinding itemBinding = this.$viewBinding.getBinding();
        AdapterDelegateViewBindingViewHolder<AccWhiteStepperWork.ItemWhiteStepper, IconTextBinding> $receiver = this.$viewBinding;
        itemBinding.icon.setImageResource($receiver.getItem().getIconRes());
        // Steps showing this particular icon also get a distinct text color.
        if ($receiver.getItem().getIconRes() == R.drawable.ic_step_done) {
            itemBinding.text.setTextColor(ContextCompat.getColor($receiver.itemView.getContext(), R.color.step_done_text));
        }
        itemBinding.text.setText($receiver.getString($receiver.getItem().getTitleRes()));
    }
}
