/*
 * Holds fifteen view id constants in a class that cannot be instantiated, listed in name order, so
 * id10 to id15 sit between id1 and id2.
 */
package com.lanbelix.sdk;

public final class R$id {

    private R$id() { }
    /**
     * The values do not follow the numeric suffixes, so one id cannot be computed from another.
     */
    public static final int id1 = 0x7f0a03b6;
    public static final int id10 = 0x7f0a03b9;
    public static final int id11 = 0x7f0a03b8;
    public static final int id12 = 0x7f0a035a;
    public static final int id13 = 0x7f0a03b7;
    public static final int id14 = 0x7f0a03bd;
    public static final int id15 = 0x7f0a035d;
    public static final int id2 = 0x7f0a03ba;
    public static final int id3 = 0x7f0a035c;
    public static final int id4 = 0x7f0a03bc;
    public static final int id5 = 0x7f0a035b;
    public static final int id6 = 0x7f0a03b4;
    public static final int id7 = 0x7f0a03b3;
    public static final int id8 = 0x7f0a03b5;
    public static final int id9 = 0x7f0a03bb;
}
