package app.stepper.ui;

import app.ui.binding.TwoTextBinding;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import nE1IkM5cKm0ozl0W.SmQaNUhiKIajxYmReJbwFD;

/**
 * The 2 equals the two parameters invoke takes, the inflater and the root.
 */
final class TextBindingInflater extends D8flMuNddsexY<TwoTextBinding> implements SmQaNUhiKIajxYmReJbwFD<LayoutInflater, ViewGroup, TwoTextBinding> {
    public static final TextBindingInflater INSTANCE = new TextBindingInflater();

    TextBindingInflater() {
        super(2);
    }

    @Override
    public final TwoTextBinding invoke(LayoutInflater inflater, ViewGroup root) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(inflater, "inflater");
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(root, "root");
        // With attachToRoot false the root only supplies layout params, and adding the view to the
        // root is left to the caller.
        TwoTextBinding inflate = TwoTextBinding.inflate(inflater, root, false);
        r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(inflate, "inflate(...)");
        return inflate;
    }
}
