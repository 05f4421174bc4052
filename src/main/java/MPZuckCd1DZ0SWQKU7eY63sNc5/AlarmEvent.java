/*
 * Declares an empty final class with no fields or methods of its own.
 */
package MPZuckCd1DZ0SWQKU7eY63sNc5;

public final class AlarmEvent {
}
