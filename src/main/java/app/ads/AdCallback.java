/*
 * Declares a public interface in the ads package that has no methods.
 */
package app.ads;

public interface AdCallback {
}
