package notification;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Build;

/**
 * Tells the system's refusal to start a foreground service from other failures.
 */
public final class ForegroundExceptions {
    private ForegroundExceptions() {
    }

    /**
     * True only from API 31, where the system throws ForegroundServiceStartNotAllowedException when
     * the app may not start a foreground service now.
     */
    public static boolean isStartNotAllowed(Throwable e) {
        // The version check comes first, so on older versions the instanceof test against a class
        // they lack never runs.
        return Build.VERSION.SDK_INT >= 31 && e instanceof ForegroundServiceStartNotAllowedException;
    }
}
