/*
 * Concrete, parcelable form of the process key. writeToParcel stores the ProcessData as one value,
 * and CREATOR reads it back through the private Parcel constructor, which reuses the public
 * constructor and its null check.
 */
package app.care.master.acc_navigation.white_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerWorkWhite;

final class AutoValue_AccAppsManagerProcessWhiteKey extends $AutoValue_AccAppsManagerProcessWhiteKey {

  public static final Parcelable.Creator<AutoValue_AccAppsManagerProcessWhiteKey> CREATOR =
      new Parcelable.Creator<AutoValue_AccAppsManagerProcessWhiteKey>() {
        @Override
        public AutoValue_AccAppsManagerProcessWhiteKey createFromParcel(Parcel in) {
          return new AutoValue_AccAppsManagerProcessWhiteKey(in);
        }

        @Override
        public AutoValue_AccAppsManagerProcessWhiteKey[] newArray(int size) {
          return new AutoValue_AccAppsManagerProcessWhiteKey[size];
        }
      };

  private static final ClassLoader classLoader = AutoValue_AccAppsManagerProcessWhiteKey.class.getClassLoader();

  public AutoValue_AccAppsManagerProcessWhiteKey(
      AccAppsManagerWorkWhite.ProcessData processData) {
    super(processData);
  }

  private AutoValue_AccAppsManagerProcessWhiteKey(Parcel in) {
    // readValue needs this class's loader to resolve the stored ProcessData class. If a null value
    // is read back, the superclass constructor throws NullPointerException.
    this((app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerWorkWhite.ProcessData) in.readValue(classLoader));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // ProcessData must be a type Parcel.writeValue accepts, such as Parcelable or Serializable, or
    // writing throws.
    dest.writeValue(getProcessData());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
