/*
 * Concrete AccWhiteAfterPushKey that survives an Android Parcel round trip. writeToParcel writes
 * the data with writeValue, which records its type, and CREATOR's createFromParcel reads it back
 * with readValue before delegating to the public constructor and its null check.
 */
package app.care.master.acc_navigation.white_flow.notify;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

final class AutoValue_AccWhiteAfterPushKey extends $AutoValue_AccWhiteAfterPushKey {
  public static final Parcelable.Creator<AutoValue_AccWhiteAfterPushKey> CREATOR
      = new Parcelable.Creator<AutoValue_AccWhiteAfterPushKey>() {
    @Override
    public AutoValue_AccWhiteAfterPushKey createFromParcel(Parcel in) {
      return new AutoValue_AccWhiteAfterPushKey(in);
    }

    @Override
    public AutoValue_AccWhiteAfterPushKey[] newArray(int size) {
      return new AutoValue_AccWhiteAfterPushKey[size];
    }
  };

  private static final ClassLoader CLASS_LOADER = AutoValue_AccWhiteAfterPushKey.class.getClassLoader();

  public AutoValue_AccWhiteAfterPushKey(
      ProcessData data) {
    super(data);
  }

  /**
   * The order of reads must match writeToParcel; here both handle only the one data value.
   */
  private AutoValue_AccWhiteAfterPushKey(Parcel in) {
    this(
      (ProcessData) in.readValue(CLASS_LOADER)
    );
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getData());
  }

}
