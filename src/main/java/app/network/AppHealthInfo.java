/*
 * Immutable, serializable result of an app health check: a banned flag plus optional details of
 * another app (icon URL, name, package, URL), which stay null when the server sends none.
 */
package app.network;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class AppHealthInfo implements Serializable {

    private static final long serialVersionUID = 570212782789175457L;

    public final boolean banned;

    @Nullable
    public final String iconUrl;

    @Nullable
    public final String appName;

    @Nullable
    public final String packageName;

    @Nullable
    public final String url;

    /**
     * Used by PaymentClient.parseAppHealth when the response has no newAppInfo object, so all four
     * detail fields become null.
     */
    AppHealthInfo(boolean banned) {
        this(banned, null, null, null, null);
    }

    public AppHealthInfo(boolean banned,
                         @Nullable String iconUrl,
                         @Nullable String appName,
                         @Nullable String packageName,
                         @Nullable String url) {

        this.banned = banned;
        this.iconUrl = iconUrl;
        this.appName = appName;
        this.packageName = packageName;
        this.url = url;
    }
}
