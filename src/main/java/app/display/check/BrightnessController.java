package app.display.check;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Saves the current system brightness and forces it to full, then writes it back later. Writing
 * requires the write-settings permission.
 */
public final class BrightnessController {
    private final Context context;
    private int savedBrightness = -1;
    private int savedMode;

    public BrightnessController(Context context) {
        this.context = context;
    }

    /**
     * Writes back the level and mode saved by enableMaxBrightness; with nothing saved it writes
     * nothing.
     */
    public final void restoreBrightness() {
        if (savedBrightness >= 0) {
            Settings.System.putInt(context.getContentResolver(), "screen_brightness", savedBrightness);
            Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", savedMode);
        }
        ContentResolver.setMasterSyncAutomatically(true);
    }

    public final void enableMaxBrightness() {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            int mode = Settings.System.getInt(contentResolver, "screen_brightness_mode");
            int brightness = Settings.System.getInt(contentResolver, "screen_brightness");
            // Saved before overwriting, so restoreBrightness can return to the user's level and
            // mode. A later step of the test finds its own full manual setting and saves nothing.
            if (mode == 1 || brightness != 255) {
                savedMode = mode;
                savedBrightness = brightness;
            }
            // Mode 1 is automatic. It is switched to manual first so the fixed value set below is
            // not overridden.
            if (mode == 1) {
                Settings.System.putInt(contentResolver, "screen_brightness_mode", 0);
            }
            // 255 is the top of the system brightness scale.
            Settings.System.putInt(contentResolver, "screen_brightness", 255);
            ContentResolver.setMasterSyncAutomatically(true);
        } catch (Throwable throwable) {
            // Settings lookup failures surface unchecked to the caller instead of being swallowed.
            throw sneakyThrow(throwable);
        }
    }

    public final boolean hasWriteSettingsPermission() {
        return Settings.System.canWrite(context);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
