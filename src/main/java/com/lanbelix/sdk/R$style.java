/*
 * Empty holder class whose private constructor is its only member, so it cannot be instantiated.
 */
package com.lanbelix.sdk;

public final class R$style {

    private R$style() { }
}
