/*
 * Keeps one boolean flag in its own private preferences file. isShown reads the flag and gives
 * false until markShown has set it.
 */
package offer;

import android.content.Context;

/**
 * Whether the one-time offer screen has been shown on this install.
 */
public final class OfferDialogState {

    private static final String PREFS = "offer_dialog_state";
    private static final String KEY_SHOWN = "shown";

    private OfferDialogState() {
    }

    public static boolean isShown(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHOWN, false);
    }

    public static void markShown(Context context) {
        // apply writes to disk in the background, but an isShown call in the same process reads
        // true right away.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
