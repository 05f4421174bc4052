/*
 * Base for a key with no properties. equals accepts any AccAppsManagerWhiteWorkKey and hashCode is
 * the constant 1, so all instances act as one value.
 */
package app.care.master.acc_navigation.white_flow.apps_manager;

abstract class $AutoValue_AccAppsManagerWhiteWorkKey extends AccAppsManagerWhiteWorkKey {



  $AutoValue_AccAppsManagerWhiteWorkKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccAppsManagerWhiteWorkKey) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "AccAppsManagerWhiteWorkKey{"
        + "}";
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

}
