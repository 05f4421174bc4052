/*
 * Base with no properties for AccSolvalorCheckEmailKey. Equality is decided by identity or a type
 * match alone, the text form is just the type name with empty braces, and hashCode is fixed at 1.
 */
package app.care.master.acc_navigation.white_flow.solvalor;

abstract class $AutoValue_AccSolvalorCheckEmailKey extends AccSolvalorCheckEmailKey {



  $AutoValue_AccSolvalorCheckEmailKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Every AccSolvalorCheckEmailKey equals every other, so hashCode can stay a constant.
    if (o instanceof AccSolvalorCheckEmailKey) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "AccSolvalorCheckEmailKey{"
        + "}";
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

}
