/*
 * Stores the one ProcessData of an AccDeadPixelsActionKey and derives equality, hash and text from
 * it alone, so keys carrying equal data are interchangeable.
 */
package app.care.master.acc_navigation.white_flow.dead_pixels;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

abstract class $AutoValue_AccDeadPixelsActionKey extends AccDeadPixelsActionKey {
  
  private final ProcessData data;

  $AutoValue_AccDeadPixelsActionKey(
      ProcessData data) {
    // Rejecting null here lets getData, equals and hashCode use data without further checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public ProcessData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccDeadPixelsActionKey) {
      AccDeadPixelsActionKey that = (AccDeadPixelsActionKey) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With data hashing to 0, the result is 1 * 1000003 ^ 0 = 1000003.
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AccDeadPixelsActionKey{"
        + "data=" + data
        + "}";
  }

}
