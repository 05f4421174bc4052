/*
 * Orders scan results by how many threat types each app has, most first, for use as a sort
 * comparator.
 */
package app.cooling;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RiskComparator extends Lambda<Integer> implements Function2<ScanAppInfo, ScanAppInfo, Integer> {
    public static final RiskComparator INSTANCE = new RiskComparator();

    RiskComparator() {
        super(2);
    }

    @Override
    public final Integer invoke(ScanAppInfo first, ScanAppInfo other) {
        Intrinsics.checkNotNullParameter(first, "<name for destructuring parameter 0>");
        Intrinsics.checkNotNullParameter(other, "<name for destructuring parameter 1>");
        // Subtracting in this order sorts descending: 5 and 2 threat items give 2 - 5 = -3, so the
        // first app comes before the other.
        return Integer.valueOf(other.getThreatItems().size() - first.getThreatItems().size());
    }
}
