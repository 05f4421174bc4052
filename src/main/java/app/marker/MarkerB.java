/*
 * Empty final class with no members, fields or behaviour.
 */
package app.marker;

public final class MarkerB {
}
