/*
 * Empty holder for attribute resource ids; no instances can be created.
 */
package com.lanbelix.common;

public final class R$attr {

    private R$attr() {
    }
}
