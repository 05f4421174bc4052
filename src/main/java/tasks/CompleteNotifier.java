/*
 * Runnable that, when run, hands its task to the dispatcher's completion listener while holding
 * the dispatcher's lock.
 */
package tasks;

final class CompleteNotifier implements Runnable {
  final CompletionDispatcher dispatcher;
  final Task task;
  
  CompleteNotifier(CompletionDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }
  
  @Override
  public final void run() {
    synchronized(CompletionDispatcher.getLock(this.dispatcher)) {
      CompletionDispatcher dispatcher = this.dispatcher;
      // A null listener makes the run a no-op.
      if (CompletionDispatcher.getListener(dispatcher) != null)
        CompletionDispatcher.getListener(dispatcher).onComplete(this.task);
    }
  }
}
