/*
 * Holds the session and device ids in static fields, so each setter call overwrites one shared
 * value.
 */
package app.guard;

public final class SessionConfig {
    public static String sessionId;
    public static String deviceId;

    public static final SessionConfig instance = new SessionConfig();

    private SessionConfig() {}

    public final void setSessionId(String s) {
        sessionId = s;
    }

    public final void setDeviceId(String s) {
        deviceId = s;
    }
}
