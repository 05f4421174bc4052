/*
 * Holds the single ProcessData of the black-flow action key and bases equals, hashCode and
 * toString on it alone. Two keys built with equal data therefore name the same screen in the
 * navigator history.
 */
package app.care.master.acc_navigation.black_flow.apps_manager;

import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerWorkBlack;

abstract class $AutoValue_AccAppsManagerProcessBlackKey extends AccAppsManagerProcessBlackKey {

  private final AccAppsManagerWorkBlack.ProcessData data;

  $AutoValue_AccAppsManagerProcessBlackKey(
      AccAppsManagerWorkBlack.ProcessData data) {
    // Rejecting null here lets equals and hashCode dereference data without checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public AccAppsManagerWorkBlack.ProcessData getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AccAppsManagerProcessBlackKey and compares through getData, not the field, so
    // other subclasses compare the same way.
    if (o instanceof AccAppsManagerProcessBlackKey) {
      AccAppsManagerProcessBlackKey that = (AccAppsManagerProcessBlackKey) o;
      return this.data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Hash is 1 * 1000003 XOR data's hash. It depends only on data, which keeps it consistent with
    // equals.
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AccAppsManagerProcessBlackKey{"
        + "data=" + data
        + "}";
  }
}
