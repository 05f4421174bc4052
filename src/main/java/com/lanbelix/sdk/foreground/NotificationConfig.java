/*
 * Immutable value object describing a notification. It holds a Container with integer layout and
 * icon values, IconColors with on and off colors for day and night, a list of NotificationAction
 * entries and an optional close icon. Each class defines equals, hashCode and toString over all of
 * its fields, so configurations built from the same values compare equal. On colors are ColorSpec
 * objects, of which CustomColor is the shown subclass, while off colors are plain ints.
 */
package com.lanbelix.sdk.foreground;

import app.actions.NotificationAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationConfig {
    /**
     * Stored exactly as passed, without copying. Equality compares the list contents, so the order
     * of the actions matters.
     */
    private final List<NotificationAction> actions;
    private final Container container;
    private final IconColors iconColors;
    /**
     * Nullable: a null value hashes as 0, and two nulls compare equal.
     */
    private final Integer closeIcon;

    /**
     * Pairs a layout value with an icon value and is equal to another Container only when both
     * ints match.
     */
    public static final class Container {
        private final int layout;
        private final int icon;

        public final int getLayout() {
            return layout;
        }

        public final int getIcon() {
            return icon;
        }

        public Container(int layout, int icon) {
            this.layout = layout;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return "Container(layout=" + layout + ", icon=" + icon + ")";
        }

        @Override
        public int hashCode() {
            // Example: layout 2 and icon 5 give 2*31+5 = 67.
            return Integer.hashCode(layout) * 31 + Integer.hashCode(icon);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Container)) {
                return false;
            }
            Container container = (Container) obj;
            if (layout != container.layout) {
                return false;
            }
            return icon == container.icon;
        }
    }

    /**
     * Day and night color variants. on and nightOn are required, and the constructor throws if
     * either is null; off and nightOff are raw ints.
     */
    public static final class IconColors {
        private final ColorSpec on;
        private final ColorSpec nightOn;
        private final int off;
        private final int nightOff;

        public IconColors(ColorSpec on, ColorSpec nightOn, int off, int nightOff) {
            Intrinsics.checkNotNullParameter(on, "on");
            Intrinsics.checkNotNullParameter(nightOn, "nightOn");
            this.on = on;
            this.nightOn = nightOn;
            this.off = off;
            this.nightOff = nightOff;
        }

        public final ColorSpec getOn() {
            return on;
        }

        public final int getOff() {
            return off;
        }

        public final ColorSpec getNightOn() {
            return nightOn;
        }

        public final int getNightOff() {
            return nightOff;
        }

        @Override
        public String toString() {
            ColorSpec colorSpec = on;
            ColorSpec colorSpec2 = nightOn;
            int i = off;
            int i2 = nightOff;
            // The output starts with the label Colors(, followed by each field's own string form.
            return "Colors(on=" + colorSpec + ", nightOn=" + colorSpec2 + ", off=" + i + ", nightOff=" + i2 + ")";
        }

        @Override
        public int hashCode() {
            // Folds on, nightOn, off and nightOff in that order with multiplier 31. Int overflow
            // simply wraps.
            return (((((on.hashCode() * 31) + nightOn.hashCode()) * 31) + Integer.hashCode(off)) * 31) + Integer.hashCode(nightOff);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IconColors)) {
                return false;
            }
            IconColors colors = (IconColors) obj;
            if (!Intrinsics.areEqual(on, colors.on)) {
                return false;
            }
            if (!Intrinsics.areEqual(nightOn, colors.nightOn)) {
                return false;
            }
            if (off != colors.off) {
                return false;
            }
            return nightOff == colors.nightOff;
        }

        /**
         * Base type for on colors. CustomColor reaches the private no-arg constructor through the
         * marker constructor, passing null as the marker, and the marker is ignored.
         */
        public static abstract class ColorSpec {

            /**
             * Wraps a single int color. Both equality and hash use that int alone, so
             * CustomColor(7) equals any other CustomColor(7).
             */
            public static final class CustomColor extends ColorSpec {
                private final int color;

                public CustomColor(int color) {
                    super(null);
                    this.color = color;
                }

                public final int getColor() {
                    return color;
                }

                @Override
                public String toString() {
                    return "Custom(color=" + color + ")";
                }

                @Override
                public int hashCode() {
                    return Integer.hashCode(color);
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof CustomColor)) {
                        return false;
                    }
                    CustomColor customColor = (CustomColor) obj;
                    return color == customColor.color;
                }
            }

            public ColorSpec(DefaultConstructorMarker marker) {
                this();
            }

            private ColorSpec() {
            }
        }
    }

    /**
     * container, iconColors and actions must be non-null or the constructor throws; closeIcon may
     * be null.
     */
    public NotificationConfig(Container container, IconColors iconColors, List<NotificationAction> actions, Integer closeIcon) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(iconColors, "iconColors");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.container = container;
        this.iconColors = iconColors;
        this.actions = actions;
        this.closeIcon = closeIcon;
    }

    public final Container getContainer() {
        return container;
    }

    public final IconColors getIconColors() {
        return iconColors;
    }

    public final List<NotificationAction> getActions() {
        return actions;
    }

    public final Integer getCloseIcon() {
        return closeIcon;
    }

    @Override
    public String toString() {
        Container container = this.container;
        IconColors iconColors = this.iconColors;
        List actions = this.actions;
        Integer closeIcon = this.closeIcon;
        // Printed under the label Configuration, with each nested value using its own toString.
        return "Configuration(container=" + container + ", iconColors=" + iconColors + ", actions=" + actions + ", closeIcon=" + closeIcon + ")";
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31 in declaration order. A null closeIcon
        // contributes 0.
        int hashCode = (((((container.hashCode() * 31) + iconColors.hashCode()) * 31) + actions.hashCode()) * 31) + (closeIcon == null ? 0 : closeIcon.hashCode());
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationConfig)) {
            return false;
        }
        NotificationConfig configuration = (NotificationConfig) obj;
        // Intrinsics.areEqual tolerates null, but only closeIcon can actually be null, because the
        // other three fields are checked at construction.
        if (!Intrinsics.areEqual(container, configuration.container)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconColors, configuration.iconColors)) {
            return false;
        }
        if (!Intrinsics.areEqual(actions, configuration.actions)) {
            return false;
        }
        return Intrinsics.areEqual(closeIcon, configuration.closeIcon);
    }
}
