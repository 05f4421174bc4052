package app.guard;

/**
 * Component started by {@link AdsProvider#startAll}.
 */
public interface ReferrerHandler {
    /**
     * Called once per startSdk run, right after the component is created.
     */
    void start();
}
