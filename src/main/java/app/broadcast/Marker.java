/*
 * Empty package-private type, passed as null to the ForwardingReceiver constructor.
 */
package app.broadcast;

final class Marker {
}
