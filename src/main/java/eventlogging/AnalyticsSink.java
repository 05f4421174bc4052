package eventlogging;

import android.os.Bundle;

/**
 * One analytics back end that {@link analytics.EventDispatcher} forwards every event and user
 * property to.
 */
public interface AnalyticsSink {
    void logEventName(String name);

    /**
     * Same event names as logEventName, plus a Bundle of parameters.
     */
    void logBundleEvent(String name, Bundle params);

    void setUserProperty(String name, String value);
}
