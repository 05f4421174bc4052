/*
 * Runnable queued by OnFailureDispatcher for a failed task; when run, it passes the task's
 * exception to the dispatcher's failure listener while holding the dispatcher's lock.
 */
package tasks;

final class FailureNotifier implements Runnable {
  final OnFailureDispatcher dispatcher;
  final Task task;
  
  FailureNotifier(OnFailureDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }
  
  @Override
  public final void run() {
    synchronized(OnFailureDispatcher.getLock(dispatcher)) {
      OnFailureDispatcher dispatcher = this.dispatcher;
      // Does nothing when no listener is set.
      if (OnFailureDispatcher.getListener(dispatcher) != null)
        OnFailureDispatcher.getListener(dispatcher).onFailure(this.task.getException());
    }
  }
}
