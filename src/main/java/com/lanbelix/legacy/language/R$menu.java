/*
 * Declares no members, and its private constructor leaves nothing to instantiate.
 */
package com.lanbelix.legacy.language;

public final class R$menu {
    private R$menu() {
    }
}
