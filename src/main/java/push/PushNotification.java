package push;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import display.DisplayMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * A notification ready to post: its id, the builder, the analytics bundle that travels with it
 * and when it may be displayed.
 */
public final class PushNotification {
    private final int id;
    private final NotificationCompat.Builder builder;
    private final Bundle bundle;
    private final DisplayMode displayMode;

    /**
     * Nothing here checks the id, so keeping it apart from other notifications is up to the
     * caller.
     */
    public PushNotification(int id, NotificationCompat.Builder builder, Bundle bundle, DisplayMode displayMode) {
        // builder and displayMode must be non-null, but bundle may be null, so getBundle and
        // getAnalyticsBundle can both return null.
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        this.id = id;
        this.builder = builder;
        this.bundle = bundle;
        this.displayMode = displayMode;
    }

    /**
     * Without a display mode the push is Idle: it is shown only while no screen of the app is.
     */
    public PushNotification(int id, NotificationCompat.Builder builder, Bundle bundle) {
        this(id, builder, bundle, DisplayMode.Idle);
    }

    public final int getId() {
        return this.id;
    }

    public final NotificationCompat.Builder getBuilder() {
        return this.builder;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    /**
     * The same bundle as getBundle; the poster logs it with the "push_intent" event.
     */
    public final Bundle getAnalyticsBundle() {
        return this.bundle;
    }

    public final DisplayMode getDisplayMode() {
        return this.displayMode;
    }
}
