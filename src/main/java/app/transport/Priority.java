package app.transport;

/**
 * Priority values which can be associated with an event.
 */
public enum Priority {
    /**
     * Declaration order fixes each constant's ordinal(), so reordering changes ordinal and
     * compareTo results.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
