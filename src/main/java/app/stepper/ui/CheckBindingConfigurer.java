package app.stepper.ui;

import app.ui.binding.ItemIconBinding;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import isKwCcr5RZ.AXcISFgp3JYGPQYABZRCzVRB;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

import o2bOwJiSIIzCgyDoTHbeyqQ.XNRFw0UcGAnp;

/**
 * One stateless shared instance serves every binding; it hooks a fresh CheckItemBinder onto each
 * one.
 */
final class CheckBindingConfigurer extends D8flMuNddsexY implements fVbgcK04I1tSKM6Ub9UhGOQ {
    public static final CheckBindingConfigurer INSTANCE = new CheckBindingConfigurer();

    CheckBindingConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        configure((XNRFw0UcGAnp) obj);
        return AXcISFgp3JYGPQYABZRCzVRB.kSnXuQa03wLtCOYKnMC;
    }

    public final void configure(XNRFw0UcGAnp<WiFiListMapper.WiFiListItem, ItemIconBinding> adapterDelegateViewBinding) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // A binder per binding keeps each binder tied to the item of its own row.
        adapterDelegateViewBinding.kSnXuQa03wLtCOYKnMC(new CheckItemBinder(adapterDelegateViewBinding));
    }
}
