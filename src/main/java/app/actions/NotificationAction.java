/*
 * Immutable value pairing an action type with a drawable resource id. Equality, hash and text form
 * all use exactly these two fields, so two buttons with the same type and icon compare equal and
 * collapse to one entry in a set.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * One button of the foreground-service card: the action it opens and the drawable of its icon.
 */
public final class NotificationAction {
    private final ActionType type;
    private final int icon;

    public NotificationAction(ActionType type, int icon) {
        // Rejects a null type up front, so equals, hashCode and toString can use it without null
        // checks.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.icon = icon;
    }

    public final ActionType getType() {
        return this.type;
    }

    public final int getIcon() {
        return this.icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationAction)) {
            return false;
        }
        NotificationAction action = (NotificationAction) other;
        // Enum constants are singletons, so == on type is a correct comparison.
        return this.type == action.type && this.icon == action.icon;
    }

    @Override
    public int hashCode() {
        // Hash is type hash * 31 + icon, and it depends on the same two fields as equals.
        return this.type.hashCode() * 31 + Integer.hashCode(this.icon);
    }

    @Override
    public String toString() {
        return "NotificationAction(type=" + this.type + ", icon=" + this.icon + ")";
    }
}
