/*
 * Declares an empty final class that has only a public no-argument constructor.
 */
package app.notification;

public final class PncPlaceholderOne {
    public PncPlaceholderOne() {
    }
}
