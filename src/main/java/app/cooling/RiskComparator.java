package app.cooling;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import nE1IkM5cKm0ozl0W.SmQaNUhiKIajxYmReJbwFD;

/**
 * Orders apps by number of threat groups, largest first.
 */
final class RiskComparator extends D8flMuNddsexY<Integer> implements SmQaNUhiKIajxYmReJbwFD<ScanAppInfo, ScanAppInfo, Integer> {
    public static final RiskComparator INSTANCE = new RiskComparator();

    RiskComparator() {
        super(2);
    }

    @Override
    public final Integer invoke(ScanAppInfo first, ScanAppInfo other) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(first, "<name for destructuring parameter 0>");
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(other, "<name for destructuring parameter 1>");
        // Example: sizes 1 and 4 give 4 - 1 = 3, so the four-group app sorts first. Equal sizes
        // give 0.
        return Integer.valueOf(other.getThreatItems().size() - first.getThreatItems().size());
    }
}
