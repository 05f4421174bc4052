/*
 * Static helpers for making already-finished tasks and for blocking on a task. forResult and
 * forException set a fresh completion source. await returns at once for a complete task; otherwise
 * it registers one listener for both outcomes, waits on it, then reads the outcome and throws
 * ExecutionException on failure.
 */
package tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;

public final class Tasks {
  public static Task forResult(Object result) {
    TaskCompletionSource source = new TaskCompletionSource();
    source.setResult(result);
    return source;
  }

  public static Task forException(Exception e) {
    TaskCompletionSource source = new TaskCompletionSource();
    source.setException(e);
    return source;
  }
  
  private static void addCompletionListener(Task task, SuccessFailureListener listener) {
    Executor executor = DirectExecutor.INSTANCE;
    // The same listener is registered for success and for failure, so it hears either outcome.
    task.addOnSuccessListener(executor, listener);
    task.addOnFailureListener(executor, listener);
  }
  
  public static <ResultT> ResultT await(@NonNull Task<ResultT> task) throws ExecutionException, InterruptedException {
    Preconditions.checkNotNull(task, "Task must not be null");
    if (task.isComplete())
      return (ResultT) getResultOrThrow(task);

    // Block until the task reports success or failure
    Waiter waiter = new Waiter(null);
    addCompletionListener(task, waiter);
    waiter.await();
    return (ResultT) getResultOrThrow(task);
  }
  
  /**
   * A failure is thrown as an ExecutionException whose cause is the task's exception; a success
   * returns getResult.
   */
  private static Object getResultOrThrow(Task task) throws ExecutionException {
    if (!task.isSuccessful())
      throw new ExecutionException(task.getException());
    return task.getResult();
  }
}
