/*
 * Declares an empty holder class whose private constructor is its only member, so no instances can
 * exist.
 */
package com.lanbelix.legacy.translates;

public final class R$string {

    private R$string() { }
}
