/*
 * Gives AccDeadPixelsCongratulationsKey value semantics without fields, so all its instances are
 * equal.
 */
package app.care.master.acc_navigation.white_flow.dead_pixels;

abstract class $AutoValue_AccDeadPixelsCongratulationsKey extends AccDeadPixelsCongratulationsKey {
  

  $AutoValue_AccDeadPixelsCongratulationsKey() {
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // There is no state to compare, so any instance matches; the constant hashCode of 1 keeps this
    // consistent.
    if (o instanceof AccDeadPixelsCongratulationsKey) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "AccDeadPixelsCongratulationsKey{"
        + "}";
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

}
