/*
 * Attaches the row-binding step to each view holder the details delegate creates, so rows holding
 * WiFiDetailsItem data are drawn by TextItemBinder. The shared INSTANCE keeps no state.
 */
package app.stepper.ui;

import app.ui.binding.TwoTextBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

final class TextBindingConfigurer extends Lambda implements Function1 {
    public static final TextBindingConfigurer INSTANCE = new TextBindingConfigurer();

    TextBindingConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        configure((AdapterDelegateViewBindingViewHolder) obj);
        return Unit.INSTANCE;
    }

    public final void configure(AdapterDelegateViewBindingViewHolder<WiFiListMapper.WiFiDetailsItem, TwoTextBinding> adapterDelegateViewBinding) {
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Builds a new binder per holder that captures that holder, so later bind calls read
        // whatever item the holder has at that time.
        adapterDelegateViewBinding.bind(new TextItemBinder(adapterDelegateViewBinding));
    }
}
