/*
 * Holds a single layout resource identifier in a class that cannot be instantiated.
 */
package com.lanbelix.sdk;

public final class R$layout {

    private R$layout() { }
    public static final int layout1 = 0x7f0d00f0;
}
