/*
 * Fills a two-line text row from the WiFiDetailsItem bound to the holder, each time the list binds
 * it. TextBindingConfigurer creates one binder per view holder, and the binder reads that holder's
 * current item and views on every call.
 */
package app.stepper.ui;

import app.ui.binding.TwoTextBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

final class TextItemBinder extends Lambda implements Function1 {
    final AdapterDelegateViewBindingViewHolder<WiFiListMapper.WiFiDetailsItem, TwoTextBinding> binding;

    TextItemBinder(AdapterDelegateViewBindingViewHolder<WiFiListMapper.WiFiDetailsItem, TwoTextBinding> binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object obj) {
        bind((List) obj);
        return Unit.INSTANCE;
    }

    public final void bind(List<? extends Object> it) {
        // The payload list is only null-checked, so each bind rewrites both lines in full. With no
        // other view state to reset, nothing carries over from a recycled row.
        Intrinsics.checkNotNullParameter(it, "it");
        AdapterDelegateViewBindingViewHolder binding2 = this.binding;
        TwoTextBinding twoTextBinding = (TwoTextBinding) binding2.getBinding();
        // The name goes to the secondary line after passing through getString,
        // while the description fills the primary line as given.
        twoTextBinding.secondaryText.setText(binding2.getString(((WiFiListMapper.WiFiDetailsItem) binding2.getItem()).getName()));
        twoTextBinding.primaryText.setText(((WiFiListMapper.WiFiDetailsItem) binding2.getItem()).getDescription());
    }
}
