/*
 * Immutable serializable record of one installed app: its display label, its icon and a size.
 * AppInfoRepository builds one per package and keys them by package name. The label must not be
 * null, while the icon may be null.
 */
package app.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class AppInfo implements Serializable {
    private static final long serialVersionUID = 5357647717811259377L;
    public static final Companion Companion = new Companion(null);
    public final String label;
    public final Drawable icon;
    public final long size;

    public AppInfo(String label, Drawable icon, long size) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.icon = icon;
        this.size = size;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
