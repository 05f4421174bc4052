package workscheduler;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the app may show full-screen screens from its notifications: notifications must be
 * allowed, and from API 34 on the full-screen intent permission must be granted as well.
 */
public final class Helper {
    private Helper() {
    }

    public static boolean isFullScreenAllowed(Context context) {
        // Checked first, so turned-off notifications give false on every API level.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // canUseFullScreenIntent exists only from API 34; below that, enabled notifications
            // are enough.
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            return manager.canUseFullScreenIntent();
        }
        return true;
    }
}
