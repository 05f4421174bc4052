package app.care.master.acc_fragments.black_flow.apps_manager;

import java.util.Comparator;

/** Orders scanned apps by slow-down percent, highest first. */
public final class ScannedAppComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((AccAppsManagerWorkBlack.ScannedApp) b).getSlowDownPercent()), Integer.valueOf(((AccAppsManagerWorkBlack.ScannedApp) a).getSlowDownPercent()));
    }
}
