/*
 * Singleton that reads and writes ad display flags in the private "WAD_HELPER" shared preferences
 * file. Each call fetches the preferences from the context it is given, so no context is held
 * between calls.
 */
package offer.timer;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AdStatePrefs {
    public static final AdStatePrefs instance;

    private AdStatePrefs() {
    }

    static {
        AdStatePrefs singleton = new AdStatePrefs();
        instance = singleton;
    }

    private final SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("WAD_HELPER", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    public final boolean markInterShowing(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("INTER_SHOWING", true);
        // apply() writes in the background, so the returned true does not confirm the write
        // reached disk.
        editor.apply();
        return true;
    }

    public final boolean isBannerShowing(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A key that was never written reads as true.
        return getPrefs(context).getBoolean("BANNER_SHOWING", true);
    }
}
