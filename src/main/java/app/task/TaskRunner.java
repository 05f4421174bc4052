/*
 * Interface that runs a Task and returns a result of the task's type.
 */
package app.task;

public interface TaskRunner {

    <T> T run(Task<T> task);

    interface Task<T> {
        T execute();
    }
}
