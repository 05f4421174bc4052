/*
 * Callback receiving the result of a task that finished successfully.
 */
package tasks;

public abstract interface OnSuccessListener<ResultT> {
  public abstract void onSuccess(ResultT result);
}
