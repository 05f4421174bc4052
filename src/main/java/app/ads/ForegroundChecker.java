/*
 * Tells the ad code whether loading and showing may go ahead for a unit key.
 */
package app.ads;

public interface ForegroundChecker {
    boolean isResumed(String key);
}
