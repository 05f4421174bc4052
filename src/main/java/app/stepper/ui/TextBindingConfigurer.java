package app.stepper.ui;

import app.ui.binding.TwoTextBinding;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import isKwCcr5RZ.AXcISFgp3JYGPQYABZRCzVRB;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

import o2bOwJiSIIzCgyDoTHbeyqQ.XNRFw0UcGAnp;

/**
 * One stateless shared instance serves every binding; it only hooks a binder onto each one.
 */
final class TextBindingConfigurer extends D8flMuNddsexY implements fVbgcK04I1tSKM6Ub9UhGOQ {
    public static final TextBindingConfigurer INSTANCE = new TextBindingConfigurer();

    TextBindingConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        configure((XNRFw0UcGAnp) obj);
        return AXcISFgp3JYGPQYABZRCzVRB.kSnXuQa03wLtCOYKnMC;
    }

    public final void configure(XNRFw0UcGAnp<WiFiListMapper.WiFiDetailsItem, TwoTextBinding> adapterDelegateViewBinding) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Each binding gets its own TextItemBinder, so the binder always reads the item of that
        // same binding.
        adapterDelegateViewBinding.kSnXuQa03wLtCOYKnMC(new TextItemBinder(adapterDelegateViewBinding));
    }
}
