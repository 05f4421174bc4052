/*
 * Holds two int array resource identifiers as constants in a class whose private constructor
 * blocks instances.
 */
package com.lanbelix.sdk;

public final class R$array {

    private R$array() { }
    public static final int arrayItem1 = 0x7f03003d;
    public static final int arrayItem2 = 0x7f03003c;
}
