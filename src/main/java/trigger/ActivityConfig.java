/*
 * Process-wide configuration kept in static fields and reached through the single instance: the
 * app name, the trigger and secondary activity classes, the icon drawable and the session flags.
 * appName and triggerActivity must be set before their getters run, or Kotlin's
 * uninitialized-property exception is thrown. Since all values are static, a change made through
 * instance is seen by every caller.
 */
package trigger;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class ActivityConfig {
    public static final ActivityConfig instance = new ActivityConfig();

    /**
     * Public and static, so it can be assigned directly, which skips the null check in setAppName.
     */
    public static String appName;

    public static Class<? extends Activity> triggerActivity;
    public static Class<? extends Activity> secondaryActivity;

    /**
     * Drawable of the app icon shown with triggers; 0 until setIconRes is called.
     */
    public static int iconRes;

    /**
     * Starts at 0 and changes only through setSessionFlags.
     */
    private static int sessionFlags;

    private ActivityConfig() {
    }

    public final String getAppName() {
        String str = appName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appName");
        return null;
    }

    public final void setAppName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        appName = str;
    }

    public final Class<? extends Activity> getTriggerActivity() {
        Class cls = triggerActivity;
        if (cls != null) {
            return cls;
        }
        Intrinsics.throwUninitializedPropertyAccessException("triggerActivity");
        return null;
    }

    public final void setTriggerActivity(Class<? extends Activity> cls) {
        Intrinsics.checkNotNullParameter(cls, "<set-?>");
        triggerActivity = cls;
    }

    public final void setSecondaryActivity(Class<? extends Activity> cls) {
        Intrinsics.checkNotNullParameter(cls, "<set-?>");
        secondaryActivity = cls;
    }

    public final void setIconRes(int i) {
        iconRes = i;
    }

    public final int getSessionFlags() {
        return sessionFlags;
    }

    /**
     * Replaces the whole value rather than combining it with the bits already set.
     */
    public final void setSessionFlags(int i) {
        sessionFlags = i;
    }
}
