package app.transport;

/**
 * Offers methods to send {@link  Event} objects.
 */
public interface Transport<T> {
    /**
     * Transmit the given event.
     *
     * @param event    The event to be sent
     * @param callback Receives the outcome of the attempted send.
     */
    void send(Event<T> event, FailureCallback callback);

    /**
     * Schedules the given event to be transmitted.
     *
     * @param event The event to be sent
     */
    void schedule(Event<T> event);
}
