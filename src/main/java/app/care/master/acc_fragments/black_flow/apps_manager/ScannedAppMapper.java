package app.care.master.acc_fragments.black_flow.apps_manager;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import app.cooling.ScanAppInfo;

import com.lanbelix.sdk.utils.Text;

import nE1IkM5cKm0ozl0W.fVbgcK04I1tSKM6Ub9UhGOQ;

import ranges.z74mq4BMHiYrZ4;

import ssRLkqnna0QcjSfqhSfCzDqX.fwmTjf3wQHHg02XcVgx7GfhbWJg;

/** Turns an app that is not a cleaner into a scanned entry with a random slow-down and description. */
final class ScannedAppMapper extends D8flMuNddsexY<AccAppsManagerWorkBlack.ScannedApp>
        implements fVbgcK04I1tSKM6Ub9UhGOQ<ScanAppInfo, AccAppsManagerWorkBlack.ScannedApp> {
    final String[] descriptions;

    ScannedAppMapper(String[] descriptions) {
        super(1);
        this.descriptions = descriptions;
    }

    @Override
    public final AccAppsManagerWorkBlack.ScannedApp invoke(ScanAppInfo app) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(app, "app");
        AccAppsManagerWorkBlack.ScannedApp.ScannedAppState state = AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle;
        z74mq4BMHiYrZ4 range = new z74mq4BMHiYrZ4(5, 20);
        drmRxascrVJfP2i748dVvRDKt.iSZZ8nFg87WyvOpKUOgEVWvo6.XNRFw0UcGAnp random = drmRxascrVJfP2i748dVvRDKt.iSZZ8nFg87WyvOpKUOgEVWvo6.VR4J8lT7T5UrFy2P3UCL;
        int slowDownPercent = pdEF59LJnzkeHO.zBFe3bQgTzI.n72271Ma0TDvI0vm95QbraWG(range, random);
        Object description = fwmTjf3wQHHg02XcVgx7GfhbWJg.pX786RJmuojp8jZYju3BPTr(descriptions, random);
        r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(description, "random(...)");
        Text.PlainText text = new Text.PlainText((String) description);
        return new AccAppsManagerWorkBlack.ScannedApp(app, state, false, slowDownPercent, text);
    }
}
