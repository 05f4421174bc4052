/*
 * Concrete, parcelable form of the check-email key. Nothing is written to or read from the parcel,
 * and CREATOR rebuilds an instance through the no-arg constructor.
 */
package app.care.master.acc_navigation.white_flow.solvalor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AccSolvalorCheckEmailKey extends $AutoValue_AccSolvalorCheckEmailKey {

  public static final Parcelable.Creator<AutoValue_AccSolvalorCheckEmailKey> CREATOR =
      new Parcelable.Creator<AutoValue_AccSolvalorCheckEmailKey>() {
        @Override
        public AutoValue_AccSolvalorCheckEmailKey createFromParcel(Parcel in) {
          return new AutoValue_AccSolvalorCheckEmailKey(in);
        }

        @Override
        public AutoValue_AccSolvalorCheckEmailKey[] newArray(int size) {
          return new AutoValue_AccSolvalorCheckEmailKey[size];
        }
      };

  private static final ClassLoader classLoader = AutoValue_AccSolvalorCheckEmailKey.class.getClassLoader();

  public AutoValue_AccSolvalorCheckEmailKey() {
    super();
  }

  private AutoValue_AccSolvalorCheckEmailKey(Parcel in) {
    // No fields are read because writeToParcel writes none. The restored key equals the one
    // written, since every key of this type is equal.
    this();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  @Override
  public int describeContents() {
    // Zero flags no file descriptors in the parcel.
    return 0;
  }

}
