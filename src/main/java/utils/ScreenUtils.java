/*
 * Gives screen sizes in pixels: the width comes from the context's display metrics, and dp values
 * are scaled by the system display density.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        // The result is rounded to the nearest pixel, so 3 dp at density 1.5 gives 4.5, which
        // becomes 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
