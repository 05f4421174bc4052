/*
 * Concrete AccDeadPixelsCongratulationsKey that makes a Parcel round trip without writing
 * anything, since the key holds no state. CREATOR rebuilds it by calling the no-argument
 * constructor, and because all instances are equal, the rebuilt key matches the original.
 */
package app.care.master.acc_navigation.white_flow.dead_pixels;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AccDeadPixelsCongratulationsKey extends $AutoValue_AccDeadPixelsCongratulationsKey {
  public static final Parcelable.Creator<AutoValue_AccDeadPixelsCongratulationsKey> CREATOR
      = new Parcelable.Creator<AutoValue_AccDeadPixelsCongratulationsKey>() {
    @Override
    public AutoValue_AccDeadPixelsCongratulationsKey createFromParcel(Parcel in) {
      return new AutoValue_AccDeadPixelsCongratulationsKey(in);
    }

    @Override
    public AutoValue_AccDeadPixelsCongratulationsKey[] newArray(int size) {
      return new AutoValue_AccDeadPixelsCongratulationsKey[size];
    }
  };

  private static final ClassLoader CLASS_LOADER = AutoValue_AccDeadPixelsCongratulationsKey.class.getClassLoader();

  public AutoValue_AccDeadPixelsCongratulationsKey() {
    super();
  }

  /**
   * Reads nothing from the parcel, matching writeToParcel, which writes nothing; reading here
   * would go past the data this key wrote.
   */
  private AutoValue_AccDeadPixelsCongratulationsKey(Parcel in) {
    this(
    );
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

}
