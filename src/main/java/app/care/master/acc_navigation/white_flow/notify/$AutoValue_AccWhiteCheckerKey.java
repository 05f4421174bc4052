/*
 * Holds the ProcessData of an AccWhiteCheckerKey and makes it the key's only identity: equals,
 * hashCode and toString read that field alone.
 */
package app.care.master.acc_navigation.white_flow.notify;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

abstract class $AutoValue_AccWhiteCheckerKey extends AccWhiteCheckerKey {
  
  private final ProcessData data;

  $AutoValue_AccWhiteCheckerKey(
      ProcessData data) {
    // A null here would make equals and hashCode throw later, so it is rejected at construction.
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
    if (o instanceof AccWhiteCheckerKey) {
      AccWhiteCheckerKey that = (AccWhiteCheckerKey) o;
      return (this.data.equals(that.getData()));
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
    return "AccWhiteCheckerKey{"
        + "data=" + data
        + "}";
  }

}
