/*
 * Holds the single ProcessData of a result stepper key and gives the key value semantics: null is
 * rejected once at construction, and equals, hashCode and toString all derive from that field.
 */
package app.care.master.acc_navigation.white_flow.stepper;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

abstract class $AutoValue_AccWhiteResultStepperKey extends AccWhiteResultStepperKey {

  private final ProcessData data;

  $AutoValue_AccWhiteResultStepperKey(
      ProcessData data) {
    // Null is refused here so later methods can use data without checks.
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
  public String toString() {
    return "AccWhiteResultStepperKey{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccWhiteResultStepperKey with equal getData matches, whatever its concrete class.
    if (o instanceof AccWhiteResultStepperKey) {
      AccWhiteResultStepperKey that = (AccWhiteResultStepperKey) o;
      return this.data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, a data.hashCode() of 5 gives 1000003 ^ 5 = 1000006.
    int h = 1000003;
    h ^= data.hashCode();
    return h;
  }

}
