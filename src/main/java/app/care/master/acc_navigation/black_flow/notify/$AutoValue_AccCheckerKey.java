/*
 * Value base for AccCheckerKey that holds one non-null ProcessData. Equality, hash and text form
 * all come from that data alone, so two keys built from equal data count as the same key. The
 * parcelable subclass AutoValue_AccCheckerKey extends it.
 */
package app.care.master.acc_navigation.black_flow.notify;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;

abstract class $AutoValue_AccCheckerKey extends AccCheckerKey {

  private final AccBlackStepperWork.ProcessData data;

  $AutoValue_AccCheckerKey(
      AccBlackStepperWork.ProcessData data) {
    // Rejecting null here lets equals and hashCode call data without checks.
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
    if (o instanceof AccCheckerKey) {
      AccCheckerKey that = (AccCheckerKey) o;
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
    return "AccCheckerKey{"
        + "data=" + data
        + "}";
  }
}
