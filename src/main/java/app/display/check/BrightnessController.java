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
    private int savedBrightness;

    public BrightnessController(Context context) {
        this.context = context;
    }

    /**
     * Writes back the value saved by enableMaxBrightness; if that never ran, the field still holds
     * 0.
     */
    public final void restoreBrightness() {
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", savedBrightness);
        ContentResolver.setMasterSyncAutomatically(true);
    }

    public final void enableMaxBrightness() {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Mode 1 is automatic. It is switched to manual first so the fixed value set below is
            // not overridden.
            if (Settings.System.getInt(contentResolver, "screen_brightness_mode") == 1) {
                Settings.System.putInt(contentResolver, "screen_brightness_mode", 0);
            }
            // Saved before overwriting, so restoreBrightness can return to the user's level.
            savedBrightness = Settings.System.getInt(contentResolver, "screen_brightness");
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
