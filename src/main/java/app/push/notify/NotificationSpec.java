/*
 * Declares an empty final class with no fields or methods.
 */
package app.push.notify;

public final class NotificationSpec {
}
