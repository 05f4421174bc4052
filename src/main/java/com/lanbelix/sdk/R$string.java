/*
 * Holds four string resource identifiers as static constants in a class with a private
 * constructor.
 */
package com.lanbelix.sdk;

public final class R$string {

    private R$string() { }
    public static final int string1 = 0x7f13014a;
    public static final int string2 = 0x7f13010f;
    public static final int string3 = 0x7f1300ae;
    public static final int string4 = 0x7f13025c;
}
