/*
 * Declares an empty final class, like the fragments package's version, whose private constructor
 * prevents instances.
 */
package com.zhuinden.simplestackextensions.fragmentsktx;

public final class R$animator {

    private R$animator() {
    }
}
