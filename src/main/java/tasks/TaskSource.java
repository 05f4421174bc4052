/*
 * Non-generic wrapper around one TaskCompletionSource: the setters and try-setters forward to it,
 * and getTask returns that same object, typed as Task.
 */
package tasks;

public final class TaskSource {
  private final TaskCompletionSource source = new TaskCompletionSource();
  
  public final void setResult(Object result) {
    source.setResult(result);
  }

  public final void setException(Exception e) {
    source.setException(e);
  }
  
  public final boolean trySetResult(Object result) {
    return source.trySetResult(result);
  }
  
  public final Task getTask() {
    return source;
  }
  
  public final boolean trySetException(Exception e) {
    return source.trySetException(e);
  }
}
