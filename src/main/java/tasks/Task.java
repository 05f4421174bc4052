/*
 * Abstract view of an asynchronous computation: callers poll isComplete and isSuccessful, read
 * getResult or getException, or register listeners that are handed the outcome. Each add method
 * returns a Task, so registrations can be chained.
 */
package tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class Task<ResultT> {
  @NonNull
  public abstract Task<ResultT> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super ResultT> listener);
  
  @NonNull
  public abstract Task<ResultT> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener);
  
  public abstract boolean isComplete();
  
  @NonNull
  public abstract ResultT getResult();
  
  public abstract boolean isSuccessful();
  
  @Nullable
  public abstract Exception getException();
  
  @NonNull
  public abstract Task<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener);
}
