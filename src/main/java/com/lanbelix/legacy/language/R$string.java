/*
 * Holds a single int constant, firstString; the private constructor prevents instantiation.
 */
package com.lanbelix.legacy.language;

public final class R$string {
    public static final int firstString = 2131951959;

    private R$string() {
    }
}
