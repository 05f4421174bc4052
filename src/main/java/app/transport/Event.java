package app.transport;

import androidx.annotation.Nullable;

/** Represents a payload to be sent via {@link Transport}. */
public abstract class Event<T> {
    public abstract Priority getPriority();

    public abstract T getPayload();

    /**
     * Get an optional event code.
     */
    @Nullable
    public abstract Integer getCode();

    /**
     * Passes null as the first SecurityLevel argument and fixes the priority at HIGHEST.
     */
    public static <T> Event<T> ofHighest(T payload) {
        return new SecurityLevel<>(null, payload, Priority.HIGHEST);
    }

    /**
     * Same as ofHighest, but with Priority.DEFAULT.
     */
    public static <T> Event<T> ofDefault(T payload) {
        return new SecurityLevel<>(null, payload, Priority.DEFAULT);
    }
}
