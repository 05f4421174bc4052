package app.care.master.acc_fragments.black_flow.stepper;

import app.care.master.R;

import app.ui.binding.IconTextBinding;

import internal.Intrinsics;
import internal.Lambda;

import androidx.core.content.ContextCompat;

import runtime.Unit;

import java.util.List;

import functions.Function1;
import dsl.ViewBindingHolder;

/**
 * Binds one stepper row's icon and text each time the holder is bound; the payload list is only
 * checked for null.
 */
final class StepperLogKt$StepperBindingFactory$StepperItemBinder extends Lambda implements Function1<List<? extends Object>, Unit> {
    final ViewBindingHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> $this$adapterDelegateViewBinding;

    StepperLogKt$StepperBindingFactory$StepperItemBinder(ViewBindingHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> viewBindingHolder) {
        super(1);
        this.$this$adapterDelegateViewBinding = viewBindingHolder;
    }

    @Override
    public Unit invoke(List<? extends Object> list) {
        bind(list);
        return Unit.INSTANCE;
    }

    public final void bind(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ViewBindingHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> viewBindingHolder = this.$this$adapterDelegateViewBinding;
        IconTextBinding iconTextBinding = (IconTextBinding) viewBindingHolder.getBinding();
        iconTextBinding.icon.setImageResource(this.$this$adapterDelegateViewBinding.getItem().getIcon());
        // Only the off icon gets the grey text color. Other icons never reset it, so a reused row
        // can keep the grey from an earlier bind.
        if (this.$this$adapterDelegateViewBinding.getItem().getIcon() == R.drawable.ic_sd_green_off) {
            iconTextBinding.text.setTextColor(ContextCompat.getColor(this.$this$adapterDelegateViewBinding.itemView.getContext(), R.color.d9d9d9));
        }
        iconTextBinding.text.setText(this.$this$adapterDelegateViewBinding.getItem().getText());
    }
}
