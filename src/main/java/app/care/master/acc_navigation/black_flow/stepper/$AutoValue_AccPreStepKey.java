/*
 * Wraps the ProcessData of an AccPreStepKey and builds equals, hashCode and toString from that
 * single field, so keys with equal data are interchangeable.
 */
package app.care.master.acc_navigation.black_flow.stepper;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;

abstract class $AutoValue_AccPreStepKey extends AccPreStepKey {

  private final AccBlackStepperWork.ProcessData data;

  $AutoValue_AccPreStepKey(
      AccBlackStepperWork.ProcessData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public AccBlackStepperWork.ProcessData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AccPreStepKey, not only this class, and compares through getData(), so equality
    // depends on the data alone.
    if (o instanceof AccPreStepKey) {
      AccPreStepKey that = (AccPreStepKey) o;
      return this.data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AccPreStepKey{"
        + "data=" + data
        + "}";
  }
}
