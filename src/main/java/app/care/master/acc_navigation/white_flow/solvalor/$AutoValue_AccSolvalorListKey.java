package app.care.master.acc_navigation.white_flow.solvalor;

abstract class $AutoValue_AccSolvalorListKey extends AccSolvalorListKey {



  $AutoValue_AccSolvalorListKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A key with no properties: any AccSolvalorListKey is equal, matching the constant hash of 1.
    if (o instanceof AccSolvalorListKey) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "AccSolvalorListKey{"
        + "}";
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

}
