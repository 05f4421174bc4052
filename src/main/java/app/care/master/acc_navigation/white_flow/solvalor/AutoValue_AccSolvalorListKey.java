/*
 * Concrete, parcelable form of the list key. Parceling stores no data, so CREATOR just constructs
 * a fresh instance, and newArray allocates typed arrays of the requested size.
 */
package app.care.master.acc_navigation.white_flow.solvalor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AccSolvalorListKey extends $AutoValue_AccSolvalorListKey {

  public static final Parcelable.Creator<AutoValue_AccSolvalorListKey> CREATOR =
      new Parcelable.Creator<AutoValue_AccSolvalorListKey>() {
        @Override
        public AutoValue_AccSolvalorListKey createFromParcel(Parcel in) {
          return new AutoValue_AccSolvalorListKey(in);
        }

        @Override
        public AutoValue_AccSolvalorListKey[] newArray(int size) {
          return new AutoValue_AccSolvalorListKey[size];
        }
      };

  private static final ClassLoader classLoader = AutoValue_AccSolvalorListKey.class.getClassLoader();

  public AutoValue_AccSolvalorListKey() {
    super();
  }

  private AutoValue_AccSolvalorListKey(Parcel in) {
    // The Parcel is ignored because writeToParcel leaves it empty, and the new key equals any
    // other list key.
    this();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  @Override
  public int describeContents() {
    // Returning 0 marks no file descriptors among the parcel's contents.
    return 0;
  }

}
