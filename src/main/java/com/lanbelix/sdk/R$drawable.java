/*
 * Holds three drawable resource identifiers in a class with a private constructor.
 */
package com.lanbelix.sdk;

public final class R$drawable {

    private R$drawable() { }
    public static final int drawable1 = 0x7f08029d;
    public static final int drawable2 = 0x7f080186;
    public static final int drawable3 = 0x7f08017c;
}
