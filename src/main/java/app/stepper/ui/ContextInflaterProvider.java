package app.stepper.ui;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

/**
 * Same logic as ParentInflaterProvider: the inflater comes from the parent's context and so
 * carries its theme.
 */
public final class ContextInflaterProvider extends D8flMuNddsexY<LayoutInflater> implements fVbgcK04I1tSKM6Ub9UhGOQ<ViewGroup, LayoutInflater> {
    public static final ContextInflaterProvider INSTANCE = new ContextInflaterProvider();

    public ContextInflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(parent, "parent");
        // Nothing is cached, so each call reads the parent's current context.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(from, "from(parent.context)");
        return from;
    }
}
