/*
 * Concrete AccDeadPixelsActionKey that can be written to and rebuilt from an Android Parcel.
 * writeToParcel stores the data with writeValue, and CREATOR reads it back through the private
 * Parcel constructor, which delegates to the public one so the same null check applies.
 */
package app.care.master.acc_navigation.white_flow.dead_pixels;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;

final class AutoValue_AccDeadPixelsActionKey extends $AutoValue_AccDeadPixelsActionKey {
  public static final Parcelable.Creator<AutoValue_AccDeadPixelsActionKey> CREATOR
      = new Parcelable.Creator<AutoValue_AccDeadPixelsActionKey>() {
    @Override
    public AutoValue_AccDeadPixelsActionKey createFromParcel(Parcel in) {
      return new AutoValue_AccDeadPixelsActionKey(in);
    }

    @Override
    public AutoValue_AccDeadPixelsActionKey[] newArray(int size) {
      return new AutoValue_AccDeadPixelsActionKey[size];
    }
  };

  /**
   * This class's loader is passed to readValue so the class of the stored ProcessData can be
   * resolved when unparcelling.
   */
  private static final ClassLoader CLASS_LOADER = AutoValue_AccDeadPixelsActionKey.class.getClassLoader();

  public AutoValue_AccDeadPixelsActionKey(
      ProcessData data) {
    super(data);
  }

  private AutoValue_AccDeadPixelsActionKey(Parcel in) {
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
