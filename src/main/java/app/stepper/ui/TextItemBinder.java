package app.stepper.ui;

import app.ui.binding.TwoTextBinding;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import isKwCcr5RZ.AXcISFgp3JYGPQYABZRCzVRB;

import java.util.List;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

import o2bOwJiSIIzCgyDoTHbeyqQ.XNRFw0UcGAnp;

/**
 * Rebinds the item held by its binding into TwoTextBinding; the list passed to invoke is only
 * cast, never read.
 */
final class TextItemBinder extends D8flMuNddsexY implements fVbgcK04I1tSKM6Ub9UhGOQ {
    final XNRFw0UcGAnp<WiFiListMapper.WiFiDetailsItem, TwoTextBinding> binding;

    TextItemBinder(XNRFw0UcGAnp<WiFiListMapper.WiFiDetailsItem, TwoTextBinding> binding) {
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
        TwoTextBinding twoTextBinding = (TwoTextBinding) binding2.JDiGA2reQAxWoHZzIo();
        // The name goes to the secondary line after passing through NTGWmEVw13ZOPUqVFq6hORbz0l5Z,
        // while the description fills the primary line as given.
        twoTextBinding.secondaryText.setText(binding2.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(((WiFiListMapper.WiFiDetailsItem) binding2.zoVgCFpg3V()).getName()));
        twoTextBinding.primaryText.setText(((WiFiListMapper.WiFiDetailsItem) binding2.zoVgCFpg3V()).getDescription());
    }
}
