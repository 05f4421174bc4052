/*
 * Joins both callbacks so one object can be registered for either outcome.
 */
package tasks;

interface SuccessFailureListener extends OnSuccessListener, OnFailureListener {

}
