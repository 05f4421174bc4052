/*
 * Declares SavedStateStore as a final class with no fields or methods.
 */
package pelvolix;

public final class SavedStateStore {
}
