/*
 * Concrete, parcelable form of the apps key with no arguments. writeToParcel stores nothing, and
 * the Parcel constructor reads nothing and just delegates to the no-arg constructor.
 */
package app.care.master.acc_navigation.white_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AccAppsManagerWhiteWorkKey extends $AutoValue_AccAppsManagerWhiteWorkKey {

  public static final Parcelable.Creator<AutoValue_AccAppsManagerWhiteWorkKey> CREATOR =
      new Parcelable.Creator<AutoValue_AccAppsManagerWhiteWorkKey>() {
        @Override
        public AutoValue_AccAppsManagerWhiteWorkKey createFromParcel(Parcel in) {
          return new AutoValue_AccAppsManagerWhiteWorkKey(in);
        }

        @Override
        public AutoValue_AccAppsManagerWhiteWorkKey[] newArray(int size) {
          return new AutoValue_AccAppsManagerWhiteWorkKey[size];
        }
      };

  private static final ClassLoader classLoader = AutoValue_AccAppsManagerWhiteWorkKey.class.getClassLoader();

  public AutoValue_AccAppsManagerWhiteWorkKey() {
    super();
  }

  private AutoValue_AccAppsManagerWhiteWorkKey(Parcel in) {
    // The parcel is left untouched to match the empty writeToParcel. Any restored instance equals
    // every other key of this type.
    this();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

}
