/*
 * Value-type base for a key wrapping one ProcessData. It rejects null at construction, and then
 * derives equality, hash and text from that single value.
 */
package app.care.master.acc_navigation.white_flow.apps_manager;

import app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerWorkWhite;

abstract class $AutoValue_AccAppsManagerProcessWhiteKey extends AccAppsManagerProcessWhiteKey {

  private final AccAppsManagerWorkWhite.ProcessData processData;

  $AutoValue_AccAppsManagerProcessWhiteKey(
      AccAppsManagerWorkWhite.ProcessData processData) {
    // A null ProcessData fails fast here, so equals and hashCode can use the field without checks.
    if (processData == null) {
      throw new NullPointerException("Null data");
    }
    this.processData = processData;
  }

  @Override
  public AccAppsManagerWorkWhite.ProcessData getProcessData() {
    return processData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccAppsManagerProcessWhiteKey) {
      AccAppsManagerProcessWhiteKey that = (AccAppsManagerProcessWhiteKey) o;
      // Any AccAppsManagerProcessWhiteKey subclass counts as equal when its data is equal.
      return this.processData.equals(that.getProcessData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Hash is (1 * 1000003) ^ processData.hashCode(). For a data hash of 0 the result is 1000003,
    // so two keys hash equal exactly when their data hashes match.
    h *= 1000003;
    h ^= processData.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AccAppsManagerProcessWhiteKey{"
        + "data=" + processData
        + "}";
  }

}
