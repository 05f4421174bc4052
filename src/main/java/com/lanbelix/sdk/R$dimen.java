/*
 * Holds nine int dimension resource identifiers as static final constants in a class that cannot
 * be instantiated.
 */
package com.lanbelix.sdk;

public final class R$dimen {

    private R$dimen() { }
    /**
     * Being compile-time constants, these values are inlined into code that references them.
     */
    public static final int dimen1 = 0x7f0700df;
    public static final int dimen2 = 0x7f0700d7;
    public static final int dimen3 = 0x7f0700d6;
    public static final int dimen4 = 0x7f0700db;
    public static final int dimen5 = 0x7f0700da;
    public static final int dimen6 = 0x7f0700dd;
    public static final int dimen7 = 0x7f0700d4;
    public static final int dimen8 = 0x7f0700e1;
    public static final int dimen9 = 0x7f0700d8;
}
