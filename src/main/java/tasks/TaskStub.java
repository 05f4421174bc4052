/*
 * Declares no fields or methods, so it adds no behavior.
 */
package tasks;

public final class TaskStub {
}
