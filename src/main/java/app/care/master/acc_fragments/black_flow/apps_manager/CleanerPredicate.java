package app.care.master.acc_fragments.black_flow.apps_manager;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import app.cooling.ScanAppInfo;

import java.util.List;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

/** Accepts apps that are not already listed as cleaners and that are scannable. */
final class CleanerPredicate extends D8flMuNddsexY<Boolean>
        implements fVbgcK04I1tSKM6Ub9UhGOQ<ScanAppInfo, Boolean> {
    final List<ScanAppInfo> cleanerApps;

    CleanerPredicate(List<ScanAppInfo> cleanerApps) {
        super(1);
        this.cleanerApps = cleanerApps;
    }

    @Override
    public final Boolean invoke(ScanAppInfo app) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(app, "app");
        for (ScanAppInfo cleaner : cleanerApps) {
            if (r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(cleaner.getPackageName(), app.getPackageName())) {
                return false;
            }
        }
        return app.isScannable();
    }
}
