package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.guard.AdsProvider;

/**
 * Whether this is a debuggable build (android:debuggable), read from the installed app's flags.
 */
public final class DebugFlags {
    public static final DebugFlags INSTANCE = new DebugFlags();

    private DebugFlags() {
    }

    /**
     * False until the hub holds the application context.
     */
    public boolean isDebug() {
        AdsProvider hub = AdsProvider.getInstance();
        if (hub == null) {
            return false;
        }
        Context context = hub.getAppContext();
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
