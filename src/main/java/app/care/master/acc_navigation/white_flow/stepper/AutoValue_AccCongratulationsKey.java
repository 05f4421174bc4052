/*
 * Makes the congratulations key parcelable: writeToParcel stores its ProcessData as one value, and
 * CREATOR rebuilds a key by reading that value back and passing it through the normal constructor,
 * so the null check still applies.
 */
package app.care.master.acc_navigation.white_flow.stepper;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

final class AutoValue_AccCongratulationsKey extends $AutoValue_AccCongratulationsKey {

  /**
   * Android finds this static field by its name when it turns a parcel back into a key.
   */
  public static final Parcelable.Creator<AutoValue_AccCongratulationsKey> CREATOR =
      new Parcelable.Creator<AutoValue_AccCongratulationsKey>() {
        @Override
        public AutoValue_AccCongratulationsKey createFromParcel(Parcel in) {
          return new AutoValue_AccCongratulationsKey(in);
        }

        @Override
        public AutoValue_AccCongratulationsKey[] newArray(int size) {
          return new AutoValue_AccCongratulationsKey[size];
        }
      };
  /**
   * This class's loader is passed to readValue so the ProcessData class can be resolved.
   */
  private static final ClassLoader classLoader =
      AutoValue_AccCongratulationsKey.class.getClassLoader();


  public AutoValue_AccCongratulationsKey(
      ProcessData data
  ) {
    super(data);
  }

  /**
   * Reads exactly the one value writeToParcel wrote; if it comes back null, the superclass
   * constructor throws.
   */
  private AutoValue_AccCongratulationsKey(Parcel in) {
    this(
        (ProcessData) in.readValue(classLoader)
    );
  }

  @Override
  public int describeContents() {
    // Zero flags the contents as holding no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getData());
  }

}
