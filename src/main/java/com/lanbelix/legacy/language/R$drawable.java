/*
 * Holds thirteen int constants named first through thirteenth. Their values run consecutively, one
 * apart in name order from firstDrawable to thirteenthDrawable, though the fields are declared out
 * of that order. The private constructor prevents instantiation.
 */
package com.lanbelix.legacy.language;

public final class R$drawable {
    public static final int eighthDrawable = 2131231132;
    public static final int twelfthDrawable = 2131231136;
    public static final int thirdDrawable = 2131231127;
    public static final int secondDrawable = 2131231126;
    public static final int sixthDrawable = 2131231130;
    public static final int fifthDrawable = 2131231129;
    public static final int seventhDrawable = 2131231131;
    public static final int thirteenthDrawable = 2131231137;
    public static final int eleventhDrawable = 2131231135;
    public static final int tenthDrawable = 2131231134;
    public static final int firstDrawable = 2131231125;
    public static final int ninthDrawable = 2131231133;
    public static final int fourthDrawable = 2131231128;

    private R$drawable() {
    }
}
