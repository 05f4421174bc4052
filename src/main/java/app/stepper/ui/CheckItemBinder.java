/*
 * Fills one icon row from the WiFiListItem currently bound to the holder, each time the list binds
 * it: tinted icon, name, description title and checked styling. CheckBindingConfigurer creates one
 * binder per view holder and hands it to bind, so the binder reads that holder's binding and item
 * on every call instead of caching them.
 */
package app.stepper.ui;

import app.ui.binding.ItemIconBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

final class CheckItemBinder extends Lambda implements Function1 {
    final AdapterDelegateViewBindingViewHolder<WiFiListMapper.WiFiListItem, ItemIconBinding> binding;

    CheckItemBinder(AdapterDelegateViewBindingViewHolder<WiFiListMapper.WiFiListItem, ItemIconBinding> binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object obj) {
        bind((List) obj);
        return Unit.INSTANCE;
    }

    /**
     * The list holds payloads. It is null-checked but never read, so every call redraws the whole
     * row.
     */
    public final void bind(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AdapterDelegateViewBindingViewHolder binding2 = this.binding;
        ItemIconBinding itemIconBinding = (ItemIconBinding) binding2.getBinding();
        // SRC_ATOP keeps the icon's shape and paints its visible pixels in the item's color. The
        // same color is also applied to the title text below.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(((WiFiListMapper.WiFiListItem) binding2.getItem()).getColor(), PorterDuff.Mode.SRC_ATOP);
        itemIconBinding.icon.setColorFilter(porterDuffColorFilter);
        TextView textView = itemIconBinding.subtitleView;
        textView.setText(((WiFiListMapper.WiFiListItem) binding2.getItem()).getName());
        TextView textView2 = itemIconBinding.titleView;
        // The title comes from a resource id passed through getString, unlike
        // the subtitle, which shows the name directly.
        textView2.setText(binding2.getString(((WiFiListMapper.WiFiListItem) binding2.getItem()).getDescriptionResId()));
        textView2.setTextColor(((WiFiListMapper.WiFiListItem) binding2.getItem()).getColor());
        // Both branches set visibility and typeface on all three views, since a recycled holder
        // would otherwise keep the styling of the row it showed before. Checked gives VISIBLE (0)
        // and BOLD (1), and unchecked gives GONE (8) and NORMAL (0).
        if (((WiFiListMapper.WiFiListItem) binding2.getItem()).isChecked()) {
            View leadingImage = itemIconBinding.leadingImage;
            Intrinsics.checkNotNullExpressionValue(leadingImage, "check");
            leadingImage.setVisibility(0);
            textView.setTypeface((Typeface) null, 1);
            textView2.setTypeface((Typeface) null, 1);
            return;
        }
        View leadingImage2 = itemIconBinding.leadingImage;
        Intrinsics.checkNotNullExpressionValue(leadingImage2, "check");
        leadingImage2.setVisibility(8);
        textView.setTypeface((Typeface) null, 0);
        textView2.setTypeface((Typeface) null, 0);
    }
}
