package app.threat;

/**
 * Common marker interface for threats.
 */
public interface Threat {
}
