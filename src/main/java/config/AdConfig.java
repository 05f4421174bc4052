/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package config;

public final class AdConfig {
}
