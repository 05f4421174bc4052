/*
 * Holds three int constants of the integer kind, each named like a field of R$id but with a
 * different value.
 */
package com.google.android.material;

public final class R$integer {
    private R$integer() {
    }

    public static final int E8xLtGDs7fM = 2131427380;
    public static final int JDiGA2reQAxWoHZzIo = 2131427368;
    public static final int kSnXuQa03wLtCOYKnMC = 2131427332;
}
