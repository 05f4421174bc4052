/*
 * Immutable pair of flags returned by a notification limiter: whether a push may be shown at all,
 * and whether it may use the big form. Equality, hashing and the string form all cover both flags,
 * so two results with the same flags compare equal.
 */
package notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Allowance {
    private final boolean isAllowedToDisplayNotification;
    private final boolean isAllowedToDisplayBigNotification;

    public final boolean getAllowedToDisplayNotification() {
        return isAllowedToDisplayNotification;
    }

    public Allowance(boolean isAllowedToDisplayNotification, boolean isAllowedToDisplayBigNotification) {
        this.isAllowedToDisplayNotification = isAllowedToDisplayNotification;
        this.isAllowedToDisplayBigNotification = isAllowedToDisplayBigNotification;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Allowance)) return false;
        Allowance other = (Allowance) obj;
        if (this.isAllowedToDisplayNotification != other.isAllowedToDisplayNotification) return false;
        return this.isAllowedToDisplayBigNotification == other.isAllowedToDisplayBigNotification;
    }

    @Override
    public int hashCode() {
        // The first flag is weighted by 31 so the four combinations hash apart: (false,false) is
        // 0, (false,true) is 1, (true,false) is 31 and (true,true) is 32.
        int i = (isAllowedToDisplayNotification ? 1 : 0) * 31;
        return i + (isAllowedToDisplayBigNotification ? 1 : 0);
    }

    public final boolean getAllowedToDisplayBigNotification() {
        return isAllowedToDisplayBigNotification;
    }

    @Override
    public String toString() {
        return "Allowance(isAllowedToDisplayNotification=" + isAllowedToDisplayNotification + ", isAllowedToDisplayBigNotification=" + isAllowedToDisplayBigNotification + ")";
    }

    // Default-argument constructor: the big-notification flag falls back to false when bit 2 of the mask is set
    public Allowance(boolean isAllowedToDisplayNotification, boolean isAllowedToDisplayBigNotification, int mask, DefaultConstructorMarker marker) {
        // With mask 2 a passed true still becomes false, and with mask 0 the argument is kept; the
        // limiter passes (false, false, 2), which gives (false, false).
        this(isAllowedToDisplayNotification, (mask & 2) != 0 ? false : isAllowedToDisplayBigNotification);
    }
}
