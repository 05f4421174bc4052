/*
 * Attaches the row-binding step to each view holder the checkable delegate creates, so rows
 * holding WiFiListItem data are drawn by CheckItemBinder. One shared INSTANCE is passed to the
 * delegate, and it keeps no state.
 */
package app.stepper.ui;

import app.ui.binding.ItemIconBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

final class CheckBindingConfigurer extends Lambda implements Function1 {
    public static final CheckBindingConfigurer INSTANCE = new CheckBindingConfigurer();

    CheckBindingConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The raw cast relies on the delegate passing only its own view holder type, and Unit is
        // returned because Function1 must return a value.
        configure((AdapterDelegateViewBindingViewHolder) obj);
        return Unit.INSTANCE;
    }

    public final void configure(AdapterDelegateViewBindingViewHolder<WiFiListMapper.WiFiListItem, ItemIconBinding> adapterDelegateViewBinding) {
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        adapterDelegateViewBinding.bind(new CheckItemBinder(adapterDelegateViewBinding));
    }
}
