/*
 * Deprecated subclass of config.AdConfig that declares no members of its own.
 */
package VWaCebrtHkde4zO1fcNj0Mz4ac;

@Deprecated
public class LegacyTransitionOptions extends config.AdConfig {
}
