/*
 * Stores the ProcessData of an AccWhiteAfterPushKey and bases equality, hash and text solely on
 * it. Any AccWhiteAfterPushKey with equal data compares equal, because equals checks the abstract
 * type and calls getData.
 */
package app.care.master.acc_navigation.white_flow.notify;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

abstract class $AutoValue_AccWhiteAfterPushKey extends AccWhiteAfterPushKey {
  
  private final ProcessData data;

  $AutoValue_AccWhiteAfterPushKey(
      ProcessData data) {
    // Null is refused up front, including when the Parcel constructor reads back a null value.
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
    if (o instanceof AccWhiteAfterPushKey) {
      AccWhiteAfterPushKey that = (AccWhiteAfterPushKey) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // For example, data hashing to 5 gives 1000003 ^ 5 = 1000006.
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AccWhiteAfterPushKey{"
        + "data=" + data
        + "}";
  }

}
