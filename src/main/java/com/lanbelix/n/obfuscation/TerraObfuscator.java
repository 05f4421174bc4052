/*
 * Wraps three native string methods, with the native library loaded in the constructor, so the
 * methods must be called through a constructed instance.
 */
package com.lanbelix.n.obfuscation;

import android.content.Context;

public final class TerraObfuscator {
    public TerraObfuscator() {
        System.loadLibrary("native_obfuscator");
    }

    public final native String admobDecode(String obfuscated, Context context);

    public final native String process(String input, int mode, String argument);

    public final native String processLight(String input, int mode, String argument);
}
