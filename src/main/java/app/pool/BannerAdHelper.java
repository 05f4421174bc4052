/*
 * Declares an empty final class with no fields or methods.
 */
package app.pool;

public final class BannerAdHelper {
}
