package app.device;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

public final class ScreenInfo {
    public static final ScreenInfo instance = new ScreenInfo();

    /**
     * Returns width of screen in pixels
     * @param activity activity
     * @return the width of screen in pixels.
     */
    @SuppressWarnings({"deprecation"})
    public int getScreenWidth(Activity activity) {
        final int screenWidth;
        // Any exception here, including one from a null activity, falls back to the system display
        // width.
        try {
            final Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        } catch (Exception e) {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    /**
     * Converts density independent pixel into pixel
     * @param dp number of dp's
     * @return number of pixels corresponding to dp's
     */
    public int dpToPx(int dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Truncates toward zero: 10 dp at density 2.5 gives 25 px, and at density 2.625 gives 26.
        return (int) (dp * metrics.density);
    }

    private ScreenInfo() {}
}
