/*
 * Fills one stepper row. When the adapter delegate binds a holder, the stored holder supplies both
 * its inflated IconTextBinding and the current ItemBlackStepperList item, and the item's icon
 * resource and text go into the row's views. Each instance belongs to one holder and is created
 * once for it in StepperBindingFactory.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import app.care.master.R;

import app.ui.binding.IconTextBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

final class StepperLogKt$StepperBindingFactory$StepperItemBinder extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    /**
     * Holder this binder was made for; the item is read from it at every bind, so the same binder
     * serves whatever item the holder shows at the time.
     */
    final AdapterDelegateViewBindingViewHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> $this$adapterDelegateViewBinding;

    StepperLogKt$StepperBindingFactory$StepperItemBinder(AdapterDelegateViewBindingViewHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> viewBindingHolder) {
        super(1);
        this.$this$adapterDelegateViewBinding = viewBindingHolder;
    }

    @Override
    public Unit invoke(List<? extends Object> list) {
        bind(list);
        return Unit.INSTANCE;
    }

    /**
     * The payload list is only null-checked and plays no part in what is shown.
     */
    public final void bind(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AdapterDelegateViewBindingViewHolder<AccBlackStepperWork.ItemBlackStepperList, IconTextBinding> viewBindingHolder = this.$this$adapterDelegateViewBinding;
        IconTextBinding iconTextBinding = (IconTextBinding) viewBindingHolder.getBinding();
        iconTextBinding.icon.setImageResource(this.$this$adapterDelegateViewBinding.getItem().getIcon());
        // Only the ic_sd_green_off icon switches the text to the d9d9d9 color; any other icon
        // leaves the text color unchanged.
        if (this.$this$adapterDelegateViewBinding.getItem().getIcon() == R.drawable.ic_sd_green_off) {
            iconTextBinding.text.setTextColor(ContextCompat.getColor(this.$this$adapterDelegateViewBinding.itemView.getContext(), R.color.d9d9d9));
        }
        iconTextBinding.text.setText(this.$this$adapterDelegateViewBinding.getItem().getText());
    }
}
