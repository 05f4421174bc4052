package app.care.master.acc_fragments.black_flow.apps_manager;

import java.util.Comparator;

/** Orders scanned apps by slow-down percent, highest first. */
public final class ScannedAppComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Zi7XEezTIphX7L1q4.XNRFw0UcGAnp.kSnXuQa03wLtCOYKnMC(Integer.valueOf(((AccAppsManagerWorkBlack.ScannedApp) b).getSlowDownPercent()), Integer.valueOf(((AccAppsManagerWorkBlack.ScannedApp) a).getSlowDownPercent()));
    }
}
