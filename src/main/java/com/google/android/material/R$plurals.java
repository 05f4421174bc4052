/*
 * Holds one int constant of the plurals kind, whose name also appears in every sibling class.
 */
package com.google.android.material;

public final class R$plurals {
    private R$plurals() {
    }

    public static final int kSnXuQa03wLtCOYKnMC = 2131820546;
}
