package app.stepper.ui;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

/**
 * Takes the inflater from the parent's context, so inflated rows pick up the parent's theme.
 */
public final class ParentInflaterProvider extends D8flMuNddsexY<LayoutInflater> implements fVbgcK04I1tSKM6Ub9UhGOQ<ViewGroup, LayoutInflater> {
    public static final ParentInflaterProvider INSTANCE = new ParentInflaterProvider();

    public ParentInflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(parent, "parent");
        // A new inflater comes from the parent on every call, and none is cached.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(from, "from(parent.context)");
        return from;
    }
}
