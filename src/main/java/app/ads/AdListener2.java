package app.ads;

public interface AdListener2 {
    /**
     * Returns whether the screen for this ad key is in the foreground.
     */
    boolean isResumed(String key);
}
