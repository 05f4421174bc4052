package app.threat;

/**
 * Marker interface refining {@link Threat}.
 */
public interface ThreatKind extends Threat {
}
