/*
 * Concrete AccWhiteCheckerKey that Android can parcel. The data is written as one typed value,
 * CREATOR rebuilds an equal key from it, and newArray sizes arrays for the framework.
 */
package app.care.master.acc_navigation.white_flow.notify;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

final class AutoValue_AccWhiteCheckerKey extends $AutoValue_AccWhiteCheckerKey {
  public static final Parcelable.Creator<AutoValue_AccWhiteCheckerKey> CREATOR
      = new Parcelable.Creator<AutoValue_AccWhiteCheckerKey>() {
    @Override
    public AutoValue_AccWhiteCheckerKey createFromParcel(Parcel in) {
      return new AutoValue_AccWhiteCheckerKey(in);
    }

    @Override
    public AutoValue_AccWhiteCheckerKey[] newArray(int size) {
      return new AutoValue_AccWhiteCheckerKey[size];
    }
  };

  /**
   * Resolved once; readValue uses it to load the class of the stored ProcessData.
   */
  private static final ClassLoader CLASS_LOADER = AutoValue_AccWhiteCheckerKey.class.getClassLoader();

  public AutoValue_AccWhiteCheckerKey(
      ProcessData data) {
    super(data);
  }

  private AutoValue_AccWhiteCheckerKey(Parcel in) {
    this(
      (ProcessData) in.readValue(CLASS_LOADER)
    );
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getData());
  }

}
