/*
 * Completion listener that reacts only to unsuccessful tasks: it checks that a listener is set,
 * then queues a FailureNotifier on its executor, which reaches the lock and listener through the
 * static accessors.
 */
package tasks;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

final class OnFailureDispatcher implements CompletionListener {
  private final Object lock = new Object();
  private final Executor executor;
  
  @Nullable
  private final OnFailureListener listener;
  
  public OnFailureDispatcher(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }
  
  /**
   * The static accessors let FailureNotifier read the private lock and listener.
   */
  static Object getLock(OnFailureDispatcher dispatcher) {
    return dispatcher.lock;
  }
  
  static OnFailureListener getListener(OnFailureDispatcher dispatcher) {
    return dispatcher.listener;
  }

  @Override
  public final void onComplete(Task task) {
    if (task.isSuccessful()) return;

    synchronized(this.lock) {
      if (this.listener == null) return;
    }
    
    this.executor.execute(new FailureNotifier(this, task));
  }
}
