package app.guard;

/**
 * Process-wide ad settings: test mode (set through the hub's setTestMode) and whether ads are
 * enabled.
 */
public final class AdContext {
    public static final AdContext instance = new AdContext();

    private volatile boolean testMode;
    private volatile boolean adsEnabled = true;

    private AdContext() {
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }
}
