package app.stepper.ui;

import app.ui.binding.ItemIconBinding;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import isKwCcr5RZ.AXcISFgp3JYGPQYABZRCzVRB;

import java.util.List;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

import o2bOwJiSIIzCgyDoTHbeyqQ.XNRFw0UcGAnp;

/**
 * Rebinds every view field on each call, so nothing from an earlier item stays behind.
 */
final class CheckItemBinder extends D8flMuNddsexY implements fVbgcK04I1tSKM6Ub9UhGOQ {
    final XNRFw0UcGAnp<WiFiListMapper.WiFiListItem, ItemIconBinding> binding;

    CheckItemBinder(XNRFw0UcGAnp<WiFiListMapper.WiFiListItem, ItemIconBinding> binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object obj) {
        bind((List) obj);
        return AXcISFgp3JYGPQYABZRCzVRB.kSnXuQa03wLtCOYKnMC;
    }

    public final void bind(List<? extends Object> it) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(it, "it");
        XNRFw0UcGAnp binding2 = this.binding;
        ItemIconBinding itemIconBinding = (ItemIconBinding) binding2.JDiGA2reQAxWoHZzIo();
        // SRC_ATOP tints only the icon's opaque pixels with the item color and keeps its
        // transparent areas.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(((WiFiListMapper.WiFiListItem) binding2.zoVgCFpg3V()).getColor(), PorterDuff.Mode.SRC_ATOP);
        itemIconBinding.icon.setColorFilter(porterDuffColorFilter);
        TextView textView = itemIconBinding.subtitleView;
        textView.setText(((WiFiListMapper.WiFiListItem) binding2.zoVgCFpg3V()).getName());
        TextView textView2 = itemIconBinding.titleView;
        // The title comes from a resource id passed through NTGWmEVw13ZOPUqVFq6hORbz0l5Z, unlike
        // the subtitle, which shows the name directly.
        textView2.setText(binding2.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(((WiFiListMapper.WiFiListItem) binding2.zoVgCFpg3V()).getDescriptionResId()));
        // The title uses the same color as the icon tint.
        textView2.setTextColor(((WiFiListMapper.WiFiListItem) binding2.zoVgCFpg3V()).getColor());
        // Both branches set the check visibility and both typefaces, so a view bound earlier to a
        // checked item never keeps the bold or the check mark.
        if (((WiFiListMapper.WiFiListItem) binding2.zoVgCFpg3V()).isChecked()) {
            View leadingImage = itemIconBinding.leadingImage;
            r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(leadingImage, "check");
            // 0 is View.VISIBLE and 1 is Typeface.BOLD.
            leadingImage.setVisibility(0);
            textView.setTypeface((Typeface) null, 1);
            textView2.setTypeface((Typeface) null, 1);
            return;
        }
        View leadingImage2 = itemIconBinding.leadingImage;
        r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(leadingImage2, "check");
        // 8 is View.GONE, which also frees the check's space in the layout; 0 is Typeface.NORMAL.
        leadingImage2.setVisibility(8);
        textView.setTypeface((Typeface) null, 0);
        textView2.setTypeface((Typeface) null, 0);
    }
}
