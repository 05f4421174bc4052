/*
 * Success counterpart of OnFailureDispatcher: onComplete skips failed tasks, returns when no
 * listener is set, and otherwise queues a SuccessNotifier on the given executor.
 */
package tasks;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

final class OnSuccessDispatcher implements CompletionListener {
  private final Object lock = new Object();
  private final Executor executor;

  @Nullable
  private final OnSuccessListener listener;

  public OnSuccessDispatcher(Executor executor, OnSuccessListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static Object getLock(OnSuccessDispatcher dispatcher) {
    return dispatcher.lock;
  }

  static OnSuccessListener getListener(OnSuccessDispatcher dispatcher) {
    return dispatcher.listener;
  }

  @Override
  public final void onComplete(Task task) {
    if (!task.isSuccessful()) return;

    // Only the null check runs under the lock; execute runs outside it, so the notifier reads the
    // listener again under the lock.
    synchronized(this.lock) {
      if (this.listener == null) return;
    }
    
    this.executor.execute(new SuccessNotifier(this, task));
  }
}
