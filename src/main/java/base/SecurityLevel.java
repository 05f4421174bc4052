package base;

/**
 * Base of the banner components (AdMob and AppLovin): each hides its banner and container.
 */
public abstract class SecurityLevel {
    /**
     * Implementations hide the banner together with its container, not only one.
     */
    public abstract void hide();
}
