/*
 * Callback receiving the exception of a task that finished unsuccessfully.
 */
package tasks;

public abstract interface OnFailureListener {
  public abstract void onFailure(Exception e);
}
